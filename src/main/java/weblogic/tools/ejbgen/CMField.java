package weblogic.tools.ejbgen;

import java.util.Comparator;

/**
 * A container-managed field: bean field name, Java type, column, column type and an ordering
 * number held as a string.
 */
public class CMField {
    private String m_name;
    private String m_type;
    private String m_column;
    private String m_columnType;
    private String m_orderingNumber;

    // Orders by ordering number when both fields have one (-1 means none);
    // fields without one follow those with one, and are ordered by name.
    public static Comparator Compare =
        new Comparator() {
            public int compare(Object obj1, Object obj2) {
                CMField f1 = (CMField)obj1;
                CMField f2 = (CMField)obj2;
                
                // The name comparison is the fallback, used when both ordering numbers are null or
                // -1.
                int cmp = f1.getName().compareTo(f2.getName());
                // Ordering numbers must parse as integers; any other text throws
                // NumberFormatException.
                int n1 = f1.getOrderingNumber() == null ? -1 : Integer.parseInt(f1.getOrderingNumber());
                int n2 = f2.getOrderingNumber() == null ? -1 : Integer.parseInt(f2.getOrderingNumber());
                if (n1 != -1 && n2 != -1) {
                    // For example, ordering numbers 2 and 5 give -3, so the field numbered 2
                    // sorts first whatever the names.
                    cmp = n1-n2;
                } else if (n1 != -1 || n2 != -1) {
                    // A field with an ordering number sorts before one without.
                    cmp = (n1 != -1) ? -1 : 1;
                }
                return cmp;
            }
        };
        
    public CMField(String name, String type, String column, String columnType, String orderingNumber) {
        m_name=name;
        m_type=type;
        m_column=column;
        m_columnType=columnType;
        m_orderingNumber=orderingNumber;
    }

    public String getColumn() {
        return m_column;
    }

    public String getColumnType() {
        return m_columnType;
    }

    public String getName() {
        return m_name;
    }

    public String getOrderingNumber() {
        return m_orderingNumber;
    }

    public String getType() {
        return m_type;
    }

    public void setColumn(String columnName) {
        m_column = columnName;
    }

    public void setColumnType(String columnType) {
        m_columnType = columnType;
    }

    public void setName(String name) {
        m_name = name;
    }

    public void setType(String type) {
        m_type = type;
    }

    public String toString() {
        return "[CMField name:"+m_name+" type:"+m_type+"]";
    }

}
