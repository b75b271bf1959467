package weblogic.marathon.old.model;

/**
 * Basically the same as FinderMethod.
 */
public class SelectMethod extends FinderMethod
{
	/**
	 * Passes every argument unchanged to the FinderMethod constructor.
	 */
	public SelectMethod(String m_descr, String name, String result, Parameter[] params, String[] exceptions, EJBQL query)
	{
		super(m_descr, name, result, params, exceptions, query);
	}
}
