/*
 * Holds one side of a container-managed relationship between EJBs: role name, source EJB name, CMR
 * field, multiplicity, a map from foreign key column to key column, and a joint table name. Both
 * constructors funnel into init, and the second first turns a collection of column-map beans into
 * that map through parseColumns. Getters and setters read and replace the fields freely.
 * toEJBRelationshipRoleMBean copies the role name, multiplicity, source EJB and CMR field into a
 * new descriptor bean.
 */
package weblogic.marathon.old.model;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import weblogic.management.descriptors.cmp20.ColumnMapMBean;
import weblogic.management.descriptors.cmp20.WeblogicRelationshipRoleMBean;
import weblogic.management.descriptors.ejb20.CMRFieldMBean;
import weblogic.management.descriptors.ejb20.CMRFieldMBeanImpl;
import weblogic.management.descriptors.ejb20.EJBRelationshipRoleMBean;
import weblogic.management.descriptors.ejb20.EJBRelationshipRoleMBeanImpl;
import weblogic.management.descriptors.ejb20.RelationshipRoleSourceMBean;
import weblogic.management.descriptors.ejb20.RelationshipRoleSourceMBeanImpl;

public class RelationRole
{
	private String m_roleName = null;
	private String m_sourceEJBName = null;
	/**
	 * May be null; getCMRFieldName, getCMRFieldType and toEJBRelationshipRoleMBean each check it
	 * before use and give null or skip the field.
	 */
	private CMRField m_cmrField = null;
	private String m_multiplicity = null;
	/**
	 * Keyed by foreign key column and valued by key column, as parseColumns builds it;
	 * getPKColumns and getPKMapping both return this same map.
	 */
	private HashMap m_pkColumns;
	private String m_jointTable = null;


	// Constructors.  ////////////////////////////////////////////
	public RelationRole(String roleName, String sourceEJBName, CMRField cmrField, String multiplicity, HashMap pkMapping, String jointTable)
	{
	    init(roleName, sourceEJBName, cmrField, multiplicity, pkMapping, jointTable);
	}
	/**
	 * Builds the key map from column-map beans; a null collection gives an empty map rather than
	 * null.
	 */
	public RelationRole(String roleName, String sourceEJBName, CMRField cmrField, String multiplicity, Collection columns, String jointTable)
	{
	    HashMap pkMapping = parseColumns(columns);
	    init(roleName, sourceEJBName, cmrField, multiplicity, pkMapping, jointTable);
	}

	// Implementation.  //////////////////////////////////////////
	public CMRField getCMRField()
	{
	    return m_cmrField;
	}

	public String getCMRFieldName()
	{
		String theReply = null;
		if (m_cmrField != null)
			theReply = m_cmrField.getName();
		return theReply;
	}

	public String getCMRFieldType()
	{
		String theReply = null;
		if (m_cmrField != null)
			theReply = m_cmrField.getType();
		return theReply;
	}

	public String getJointTable()
	{
		return m_jointTable;
	}

	public String getMultiplicity()
	{
		return m_multiplicity;
	}

	public HashMap getPKColumns()
	{
		return m_pkColumns;
	}

	public HashMap getPKMapping()
	{
		return m_pkColumns;
	}

	public String getRoleName()
	{
		return m_roleName;
	}

	public String getSourceEJBName()
	{
		return m_sourceEJBName;
	}

	/**
	 * Stores each argument as given; the map is kept by reference, so later changes made through
	 * the caller's map are seen by getPKMapping.
	 */
	private void init(String roleName, String sourceEJBName, CMRField cmrField, String multiplicity, HashMap pkMapping, String jointTable)
	{
		m_roleName = roleName;
		m_sourceEJBName = sourceEJBName;
		m_cmrField = cmrField;
		m_multiplicity = multiplicity;
		m_jointTable = jointTable;
		m_pkColumns = pkMapping;
	}

	/**
	 * The match ignores case, so "Many" and "MANY" give true and "One" gives false; a null
	 * multiplicity throws NullPointerException from toLowerCase.
	 */
	public boolean isMany()
	{
	    return "many".equals(getMultiplicity().toLowerCase());
	}

	/**
	 * Each element must be a ColumnMapMBean or the cast fails. A column with foreign key column
	 * A_ID and key column ID adds A_ID -> ID; two columns with the same foreign key column leave
	 * only the later key column.
	 */
	private HashMap parseColumns(Collection columns)
	{
	    HashMap theReply = new HashMap();
		if (columns == null)
			return theReply;

	    for (Iterator iterColumns = columns.iterator(); iterColumns.hasNext();)
		{
	    	ColumnMapMBean currColumn = (ColumnMapMBean)iterColumns.next();
    		theReply.put(currColumn.getForeignKeyColumn(), currColumn.getKeyColumn());
		}
	    return theReply;
	}

	// Helper.  //////////////////////////////////////////////////
	private static void ppp(String msg)
	{
		System.out.println("[RelationRole] " + msg);
	}

	// Mutator.  /////////////////////////////////////////////////
	public void setCMRField(CMRField val)
	{
		m_cmrField = val;
	}

	public void setJointTable(String val)
	{
		m_jointTable = val;
	}

	public void setMultiplicity(String val)
	{
		m_multiplicity = val;
	}

	public void setPKMapping(HashMap val)
	{
		m_pkColumns = val;
	}

	public void setRoleName(String val)
	{
		m_roleName = val;
	}

	public void setSourceEJBName(String val)
	{
		m_sourceEJBName = val;
	}

	/**
	 * StringBuffer.append writes a null field as "null", so unset fields do not stop the output;
	 * the CMR field appears through its own toString.
	 */
	public String toDebug()
	{
		StringBuffer theReply = new StringBuffer();
		theReply.append("[Relation ");

		theReply.append(getRoleName());
		theReply.append(" from:");
		theReply.append(getSourceEJBName());
		theReply.append(" cmr:");
		theReply.append(m_cmrField);
		theReply.append(" mult:");
		theReply.append(m_multiplicity);
		theReply.append(" joint:");
		theReply.append(m_jointTable);

		theReply.append("]");
		return theReply.toString();
	}

	/**
	 * The role source is always created, even when the source EJB name is null, while the CMR
	 * field element is set only when a CMR field is present; the key map and joint table are not
	 * carried into the result.
	 */
	public EJBRelationshipRoleMBean toEJBRelationshipRoleMBean()
	{
	    EJBRelationshipRoleMBean theReply = new EJBRelationshipRoleMBeanImpl();

	    theReply.setEJBRelationshipRoleName(getRoleName());
	    theReply.setMultiplicity(getMultiplicity());
	    RelationshipRoleSourceMBean source = new RelationshipRoleSourceMBeanImpl();
	    source.setEJBName(getSourceEJBName());
	    theReply.setRelationshipRoleSource(source);
	    CMField f = getCMRField();
	    if(f!=null)
	    {
		    CMRFieldMBean cmrField = new CMRFieldMBeanImpl();
		    cmrField.setCMRFieldName(f.getName());
		    cmrField.setCMRFieldType(f.getType());
		    theReply.setCMRField(cmrField);
	    }
	    return theReply;
	}

	// Object stuff.  ////////////////////////////////////////////
	public String toString()
	{
		return toDebug();
	}

	public WeblogicRelationshipRoleMBean toWLRelationshipRoleMBean()
	{
		return null;
	}

}
