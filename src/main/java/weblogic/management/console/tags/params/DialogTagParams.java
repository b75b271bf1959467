package weblogic.management.console.tags.params;

import java.io.Serializable;

/**
 * What a dialog page needs to show its tabs.
 */
public interface DialogTagParams {

  String getDialogTab();

  Serializable getDialogTypeKey();

  String getRequestedTab();

  boolean isOtherTabsEnabled();
}
