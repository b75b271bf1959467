package weblogic.management.console.actions.common;

import weblogic.management.console.actions.RequestableAction;

/**
 * An action of a dialog with tabs.
 */
public interface DialogAction extends RequestableAction {

  /**
   * The action that shows the dialog at the tab.
   */
  RequestableAction getDialogAction(String tab);
}
