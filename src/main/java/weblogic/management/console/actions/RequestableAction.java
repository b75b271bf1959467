package weblogic.management.console.actions;

/**
 * An action a console URL names; the action servlet performs it.
 */
public interface RequestableAction extends Action {

  /**
   * Does the action's work and tells what comes next.
   */
  Action perform(ActionContext ctx) throws Exception;
}
