package weblogic.marathon.old.model;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.management.descriptors.cmp20.FieldMapMBean;
import weblogic.management.descriptors.cmp20.TableMapMBean;

/**
 * Container Managed Persistent field.
 * @see CMField
 */
public class CMPField extends CMField {
    
    /**
     * Defaults to false; only the five-argument constructor sets it.
     */
    private boolean m_isPrimKeyField = false;

    /**
     * Create a CMPField.
     * @param name Name of the field.
     * @param type The type of the field (field objects in declaration should be
     *             objects wrappers for native types).
     * @param column Name of the column.
     * @param columnType Name of the column type.
     * @param isPrimKeyField
     */
    public CMPField (String 	name, 
                     String 	type,
                     String 	column,
                     String 	columnType,
                     boolean 	isPrimKeyField) {
        
        // Always marked as CMP. This class adds only the primary key flag.
        super(name, type, column, columnType, true /* is_cmp */);
        m_isPrimKeyField = isPrimKeyField;
    }
    /**
     * Create the CMPField of a bean's descriptor: the column is the one the RDBMS mapping gives
     * the field; the descriptors hold no field type.
     */
    public CMPField (	CompositeMBeanDescriptor cmp_desc, 
                        String cmpFieldName)	{
        super(cmpFieldName, null, null, null, true /* is_cmp */);
        TableMapMBean[] tables = cmp_desc.getRDBMSBean().getTableMaps();
        for (int i = 0; i < tables.length; i++) {
            FieldMapMBean[] maps = tables[i].getFieldMaps();
            for (int j = 0; j < maps.length; j++) {
                if (maps[j].getName().equals(cmpFieldName)) {
                    setColumn(maps[j].getDBMSColumn());
                    return;
                }
            }
        }
    }

    /**
     * Is this a primary key field.
     * @return <b>true</b> if this is a primary key field
     */
    public boolean isPrimKeyField() { return m_isPrimKeyField; }

    private static void ppp(String s) {
        System.out.println("[CMPField] " + s);
    }
    
}
