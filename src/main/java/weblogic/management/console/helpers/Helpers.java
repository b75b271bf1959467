package weblogic.management.console.helpers;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.PageContext;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ForwardAction;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.extensibility.Catalog;

/**
 * What console pages and tags reach from their page context.
 */
public final class Helpers {

  /** The request attribute that holds the action being performed. */
  public static final String ACTION = "weblogic.management.console.action";

  private Helpers() {}

  public static Catalog catalog(PageContext pc) {
    return Catalog.Factory.getCatalog(pc);
  }

  public static UrlHelper url(PageContext pc) {
    return new UrlHelper(pc);
  }

  /**
   * The action the page was reached by; for a page requested directly, an action that
   * shows the page again.
   */
  public static Action action(PageContext pc) {
    Action a = (Action) pc.getRequest().getAttribute(ACTION);
    if (a != null) return a;
    HttpServletRequest req = (HttpServletRequest) pc.getRequest();
    String page = req.getServletPath() + (req.getPathInfo() == null ? "" : req.getPathInfo())
      + (req.getQueryString() == null ? "" : "?" + req.getQueryString());
    return new PageAction(page);
  }

  /**
   * Shows a page of the console again.
   */
  static class PageAction implements RequestableAction {

    private final String page;

    PageAction(String page) {
      this.page = page;
    }

    public Action perform(weblogic.management.console.actions.ActionContext ctx) {
      return new ForwardAction(page);
    }
  }
}
