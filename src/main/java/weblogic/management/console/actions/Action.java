package weblogic.management.console.actions;

/**
 * What the console does next: a page to show (ForwardAction) or an action to perform
 * (RequestableAction).
 */
public interface Action {
}
