/*
 * Passes every constructor argument unchanged to FinderMethod and adds no fields or behavior of
 * its own.
 */
package weblogic.marathon.old.model;

/**
 * Basically the same as FinderMethod.
 */
public class SelectMethod extends FinderMethod
{
	public SelectMethod(String name, String returnType, String modifiers, Parameter[] params, String[] exceptions, EJBQL query)
	{
		super(name, returnType, modifiers, params, exceptions, query);
	}
}
