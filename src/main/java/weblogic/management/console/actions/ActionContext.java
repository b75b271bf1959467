package weblogic.management.console.actions;

import javax.servlet.jsp.PageContext;

/**
 * The request an action is performed for.
 */
public class ActionContext {

  private final PageContext pageContext;

  public ActionContext(PageContext pageContext) {
    this.pageContext = pageContext;
  }

  public PageContext getPageContext() {
    return pageContext;
  }
}
