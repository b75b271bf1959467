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
      Actions actions = (Actions) session.getAttribute(ACTIONS);
      if (actions == null) {
        actions = new Actions();
        session.setAttribute(ACTIONS, actions);
      }
      String id = Integer.toString(actions.map.size() + 1);
      actions.map.put(id, action);
      return req.getContextPath() + SERVLET_PATH + "?id=" + id;
    }
  }

  /**
   * The action kept in the session under the number, or null.
   */
  public static Action getAction(HttpSession session, String id) {
    if (session == null) return null;
    synchronized (session) {
      Actions actions = (Actions) session.getAttribute(ACTIONS);
      return actions == null ? null : (Action) actions.map.get(id);
    }
  }

  /**
   * The actions of a session; not serializable, so they are not kept when the session is
   * saved.
   */
  static class Actions {
    final Map map = new HashMap();
  }
}
