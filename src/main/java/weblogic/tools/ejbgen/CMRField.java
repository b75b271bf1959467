/*
 * A container-managed field that also records the name of the relation it belongs to.
 */
package weblogic.tools.ejbgen;

public class CMRField extends CMField {

    private String m_relationName=null;

    public CMRField(String name, String type, String column, String columnType, String relationName, String orderingNumber) {
	super(name, type, column, columnType, orderingNumber);
	m_relationName=relationName;
    }

    public String getRelationName() {
	return m_relationName;
    }
}
