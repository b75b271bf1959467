package weblogic.management.console.helpers;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.PageContext;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ForwardAction;

/**
 * URLs of console actions: a page's URL for a ForwardAction; for any other action the URL
 * of the action servlet with the number under which the action is kept in the session.
 */
public class UrlHelper {

  /** The session attribute that maps numbers to actions. */
  public static final String ACTIONS = "weblogic.management.console.actions";
  /** Where the action servlet is mapped. */
  public static final String SERVLET_PATH = "/action";

  private final PageContext pc;

  UrlHelper(PageContext pc) {
    this.pc = pc;
  }

  public String getUrl(Action action) {
    HttpServletRequest req = (HttpServletRequest) pc.getRequest();
    if (action instanceof ForwardAction) {
      return req.getContextPath() + ((ForwardAction) action).getPath();
    }
    HttpSession session = req.getSession(true);
    synchronized (session) {
      Map actions = (Map) session.getAttribute(ACTIONS);
      if (actions == null) {
        actions = new HashMap();
        session.setAttribute(ACTIONS, actions);
      }
      String id = Integer.toString(actions.size() + 1);
      actions.put(id, action);
      return req.getContextPath() + SERVLET_PATH + "?id=" + id;
    }
  }
}
