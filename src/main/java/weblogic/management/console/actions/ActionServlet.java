/*
 * Resolves the request to a first action. That is either one stored under ?id=, or a new instance
 * of the RequestableAction class named by ?class=, optionally swapped for a dialog's tab action.
 * It then performs actions in a chain, each result becoming the next action, until a
 * non-requestable action comes back or the step limit is hit. It forwards to the path of a final
 * ForwardAction. A JSP page context is created for the chain and released afterwards.
 */
package weblogic.management.console.actions;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.PageContext;

import weblogic.management.console.actions.common.DialogAction;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.helpers.UrlHelper;

/**
 * The console's action controller: performs the action a URL names (?class=action class,
 * with ?tab= for a dialog's tab, or ?id= of an action kept by a page's URL), the actions it
 * leads to, and shows the page the last one forwards to.
 */
public class ActionServlet extends HttpServlet {

  /**
   * Caps the chain so actions that keep returning requestable actions cannot loop forever; after
   * ten steps, a still-requestable action ends in a 500 error.
   */
  private static final int MAX_STEPS = 10;

  protected void doGet(HttpServletRequest req, HttpServletResponse resp)
    throws ServletException, IOException
  {
    doPost(req, resp);
  }

  protected void doPost(HttpServletRequest req, HttpServletResponse resp)
    throws ServletException, IOException
  {
    Action action;
    try {
      action = requested(req);
    } catch (Exception e) {
      resp.sendError(HttpServletResponse.SC_BAD_REQUEST, e.getMessage());
      return;
    }
    if (action == null) {
      resp.sendError(HttpServletResponse.SC_NOT_FOUND, "No such action");
      return;
    }
    JspFactory factory = JspFactory.getDefaultFactory();
    PageContext pc = factory.getPageContext(this, req, resp, null, true, 8192, true);
    try {
      for (int i = 0; i < MAX_STEPS && action instanceof RequestableAction; i++) {
        // Each step stores the current action under Helpers.ACTION, so the forwarded page sees the
        // last requestable action performed.
        req.setAttribute(Helpers.ACTION, action);
        action = ((RequestableAction) action).perform(new ActionContext(pc));
      }
      if (action instanceof ForwardAction) {
        pc.forward(((ForwardAction) action).getPath());
      } else {
        resp.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, "The action led nowhere");
      }
    } catch (IOException e) {
      throw e;
    } catch (ServletException e) {
      throw e;
    } catch (Exception e) {
      throw new ServletException(e);
    } finally {
      factory.releasePageContext(pc);
    }
  }

  private static Action requested(HttpServletRequest req) throws Exception {
    String id = req.getParameter("id");
    // An id takes precedence over a class parameter.
    if (id != null) return UrlHelper.getAction(req.getSession(false), id);
    String cls = req.getParameter("class");
    if (cls == null) return null;
    Class c = Class.forName(cls);
    if (!RequestableAction.class.isAssignableFrom(c)) {
      throw new IllegalArgumentException(cls + " is no console action");
    }
    Action action = (Action) c.getDeclaredConstructor().newInstance();
    String tab = req.getParameter("tab");
    if (tab != null && action instanceof DialogAction) {
      action = ((DialogAction) action).getDialogAction(tab);
    }
    return action;
  }
}
