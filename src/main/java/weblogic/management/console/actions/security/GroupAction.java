/*
 * Backs the group dialog with a tab held in mTab, which both getDialogAction and setTab set.
 * getDialogTab reports the held tab, or "general" when none was given. When performed, the action
 * logs the selectedUsers request parameter to standard output and forwards to /security/Group.jsp.
 */
package weblogic.management.console.actions.security;

import java.io.Serializable;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ForwardAction;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.actions.common.DialogAction;
import weblogic.management.console.tags.params.DialogTagParams;

public class GroupAction extends RequestableActionSupport
        implements DialogAction, DialogTagParams {
    private boolean mReloadNav = false;
    private String mTab;
    private String mDefaultTab = "general";

    /**
     * Stores the tab on this same instance and returns it, so the tab chosen here is what
     * getRequestedTab and getDialogTab report later.
     */
    public RequestableAction getDialogAction(String tab) {
        mTab = tab;
        return this;
    }

    public String getDialogTab() {
        String tab = getRequestedTab();
        // A null tab, as when neither setTab nor getDialogAction has run, yields "general".
        return (tab != null) ? tab : mDefaultTab;
    }

    public Serializable getDialogTypeKey() {
        return null;
    }

    public String getRequestedTab() {
        return mTab;
    }

    public boolean isOtherTabsEnabled() {
        return true;
    }

    public void setTab(String tab) {
        System.out.println("GroupAction.setTab tab is " + tab);
        mTab = tab;
    }

    /**
     * Forwards to the group page.
     */
    public Action perform(ActionContext ctx) {
        String selectedUsers = ctx.getPageContext().getRequest().getParameter(
                "selectedUsers");
        System.out.println("selectedUsers is " + selectedUsers);
        // A fresh ForwardAction is returned on each call, and the request's selectedUsers value
        // does not affect where it forwards.
        return new ForwardAction("/security/Group.jsp");
    }
}
