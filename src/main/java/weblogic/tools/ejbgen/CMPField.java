/*
 * Adds nothing to CMField; persistent fields get their own type, built from the same values.
 */
package weblogic.tools.ejbgen;

/**
 * A container-managed persistent field.
 */
public class CMPField extends CMField {

    public CMPField(String name, String type, String column, String columnType, String orderingNumber) {
        super(name, type, column, columnType, orderingNumber);
    }
}
