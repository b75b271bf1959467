package weblogic.management.console.actions;

/**
 * Base of the console's requestable actions.
 */
public abstract class RequestableActionSupport implements RequestableAction {

  public abstract Action perform(ActionContext ctx) throws Exception;
}
