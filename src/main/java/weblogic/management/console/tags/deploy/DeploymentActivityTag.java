/*
 * Renders a table of deployment tasks under a heading taken from the catalog. It lists the set
 * application's tasks if one is given, otherwise the component's recent tasks. doStartTag builds a
 * TableTag and five ColumnTags in code and then drives their start and end calls by hand: the
 * table opens first, each column opens and closes inside it, and the table closes last. The JSP
 * sets mApplication and mComponent, and release clears them. The inner CancelButtonsPrinter fills
 * the last column with a cancel form for each running task, and any failure is printed and
 * rethrown wrapped in a NestedJspException.
 */
package weblogic.management.console.tags.deploy;

import java.util.Collection;
import java.util.Iterator;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.mbean.CancelTaskAction;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.info.LongAsDateAttribute;
import weblogic.management.console.tags.table.ColumnTag;
import weblogic.management.console.tags.table.RowToolsCellPrinter;
import weblogic.management.console.tags.table.TableTag;
import weblogic.management.console.utils.MBeans;
import weblogic.management.console.utils.NestedJspException;
import weblogic.management.runtime.TaskRuntimeMBean;

/**
 * Prints a table of the deployment tasks for an application or component.
 * This table will be loaded with the deployment tasks that are in process
 * or completed for the application or component chosen. Running tasks can
 * be cancelled.
 */
public final class DeploymentActivityTag extends TagSupport {

  private static final boolean VERBOSE = false;

  /**
   * These descriptors show TaskRuntimeMBean's BeginTime and EndTime long values as dates in their
   * columns.
   */
  private LongAsDateAttribute BEGIN_TIME = new LongAsDateAttribute(TaskRuntimeMBean.class.getName(), "BeginTime");
  private LongAsDateAttribute END_TIME = new LongAsDateAttribute(TaskRuntimeMBean.class.getName(), "EndTime");

  private ComponentMBean mComponent = null;
  private ApplicationMBean mApplication = null;

  public int doEndTag() throws JspException {
    return EVAL_PAGE;
  }

  public int doStartTag() throws JspException {
    try {
    Collection tasks;
    // The application takes precedence, so when both beans are set the component is ignored.
    if (mApplication != null) {
      tasks = MBeans.getDeploymentTasksFor(mApplication);
    } else {
      tasks = MBeans.getRecentDeploymentTasksFor(mComponent);
    }
    boolean found = false;
    Iterator it = tasks.iterator();
    while (!found && it.hasNext()) {
      if (((TaskRuntimeMBean)it.next()).isRunning()) {
        found = true;
      }
    }
    // With neither bean set, or with no tasks, nothing is written, not even the heading, and the
    // page goes on.
    if ((mComponent == null && mApplication == null) || tasks == null || tasks.size() == 0) {
      return EVAL_PAGE;
    }
    JspWriter out = pageContext.getOut();
    out.print("<h3>");
    out.print(Helpers.catalog(pageContext).getText("DeploymentActivityTag.title"));
    out.print("</h3>");
    TableTag table = new TableTag(pageContext, this.getParent());
    table.setCustomizable(false);
    table.setBeans(tasks);
    table.setClass(TaskRuntimeMBean.class.getName());
    // Rows are sorted by BeginTime, the same name given to the begin time column below.
    table.setSort("BeginTime");

    ColumnTag descriptionColumn = new ColumnTag(pageContext, table);
    descriptionColumn.setAttribute("Description");
    ColumnTag statusColumn = new ColumnTag(pageContext, table);
    statusColumn.setAttribute("Status");
    ColumnTag beginTimeColumn = new ColumnTag(pageContext, table);
    beginTimeColumn.setName("BeginTime");
    beginTimeColumn.setAttributeInstance(BEGIN_TIME);
    ColumnTag endTimeColumn = new ColumnTag(pageContext, table);
    endTimeColumn.setAttributeInstance(END_TIME);

    ColumnTag cancelColumn = new ColumnTag(pageContext, table);
    cancelColumn.setCellPrinter(new CancelButtonsPrinter());

    // Columns render in the order description, status, begin time, end time and cancel, and each
    // one's start and end both run before the table's doEndTag.
    table.doStartTag();
    descriptionColumn.doStartTag();
    descriptionColumn.doEndTag();
    statusColumn.doStartTag();
    statusColumn.doEndTag();
    beginTimeColumn.doStartTag();
    beginTimeColumn.doEndTag();
    endTimeColumn.doStartTag();
    endTimeColumn.doEndTag();
    cancelColumn.doStartTag();
    cancelColumn.doEndTag();
    table.doEndTag();
    return EVAL_PAGE;
    } catch (Exception e) {
        e.printStackTrace();
      throw new NestedJspException(e);

    }
  }

  public ApplicationMBean getApplication() {
    return mApplication;
  }

  public ComponentMBean getComponent() {
    return mComponent;
  }

  /**
   * Clears both beans so that a reused handler starts with neither one set.
   */
  public void release() {
    mComponent = null;
    mApplication = null;
  }

  public void setApplication(ApplicationMBean app) {
    mApplication = app;
  }

  public void setComponent(ComponentMBean component) {
    mComponent = component;
  }

  /**
   * If the Task is running, prints a cancel button. If the Task is not running,
   * prints &nbsp;
   */
  public class CancelButtonsPrinter extends RowToolsCellPrinter {
    public void doCellContents(Object bean) throws Exception {
      TaskRuntimeMBean task = (TaskRuntimeMBean) bean;
      JspWriter out = pageContext.getOut();
      // A finished task gets a non-breaking space instead of a button.
      if (!task.isRunning()) {
        out.print("&nbsp;");
      } else {
        out.print("<form method='POST' action='");
        // The form posts to a URL for a CancelTaskAction built from this task and the page's
        // current action.
        out.print(Helpers.url(pageContext).getUrl(
                  new CancelTaskAction(task,
                      (RequestableAction) Helpers.action(pageContext))));
        out.print("' style='margin-bottom:0'><input style='width:96' type='submit' value='");
        out.print(Helpers.catalog(pageContext).getText("button.cancel"));
        out.print("'></form>");
      }
    }
  }
}
