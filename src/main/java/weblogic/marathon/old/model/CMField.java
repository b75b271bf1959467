package weblogic.marathon.old.model;

/**
 * Base for persistent fields. The CMP flag separates CMP fields from CMR fields, which reuse the
 * column slots for relation data.
 */
public class CMField {
    
    private String 	m_name;
    private String 	m_type;

    private String 	m_column;
    private String 	m_columnType;
    private boolean m_isCMP;
    
    /**
     * Leaves every string null and isCMP false, the same state as a CMR field.
     */
    public CMField() {
        
    }

    /**
     * Create a CMField.
     * @param name Name of the field.
     * @param type The type of the field (field objects in declaration should be
     *             objects wrappers for native types).
     * @param column Name of the column.
     * @param column_type Name of the column type.
     * @param is_cmp indicates if this is a CMP field
     */
    public CMField(String 	name, 
                   String 	type,
                   String 	column,
                   String 	column_type,
                   boolean 	is_cmp)	{
        m_name 	 		= 	name;
        m_type   		= 	type;
        
        m_column 		= 	column;
        m_columnType 	= 	column_type; 
        m_isCMP         =   is_cmp;
    }
    
    /**
     * Get the name of the column.
     * @return the name of the column
     */
    public String getColumn() { return m_column; }

    /**
     * Get the column type.
     * @return the type of the column
     */
    public String getColumnType() { return m_columnType; }

    /**
     * Get the field name.
     * @return the name of the field
     */
    public String getName() { return m_name; }

    /**
     * Get the field type.
     * @return the type of the field
     */
    public String getType() { return m_type; }

    /**
     * Check if this is a CMP field.
     * @return true if this is a CMP field 
     */
    public boolean isCMP() { return m_isCMP;}
    
    /**
     * Set the field column name.
     * @param column the field column name
     */
    public void setColumn(String column) { m_column = column; }

    /**
     * Set the type of the column.
     * @param column_type the type of the column
     */
    public void setColumnType(String column_type) { m_columnType = column_type;}

    /**
     * Set the name of the field.
     * @param name the name of the field
     */
    public void setName(String name) { m_name = name; }

    /**
     * Set the type of the field (field objects in declaration should be
     * objects wrappers for native types).
     * @param type the type of the field
     */
    public void setType(String type) { m_type = type;}
    
    /**
     * The column and column type are not part of the text form.
     */
    public String toString() {
        return "[CMField name:" + m_name + " type:" + m_type + "]";
    }
}
