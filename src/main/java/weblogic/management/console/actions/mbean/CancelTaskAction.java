/*
 * Cancels a deployment task by invoking cancel, with the task's id, on the domain's
 * ApplicationsMaster bean in the platform MBean server. It then returns the action given at
 * construction, so the servlet performs that action next.
 */
package weblogic.management.console.actions.mbean;

import java.lang.management.ManagementFactory;

import javax.management.ObjectName;

import weblogic.management.Admin;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.runtime.DeploymentTaskRuntimeMBean;
import weblogic.management.runtime.TaskRuntimeMBean;

/**
 * Cancels a running deployment task through the applications master
 * (domain:Name=domain,Type=ApplicationsMaster), then goes back to the action it was
 * reached from.
 */
public class CancelTaskAction implements RequestableAction {

  private final TaskRuntimeMBean task;
  private final RequestableAction back;

  public CancelTaskAction(TaskRuntimeMBean task, RequestableAction back) {
    this.task = task;
    this.back = back;
  }

  public Action perform(ActionContext ctx) throws Exception {
    String domain = Admin.getInstance().getDomainName();
    // The task must be a DeploymentTaskRuntimeMBean, since its id comes from that interface; any
    // other task type fails with a ClassCastException before the invoke.
    ManagementFactory.getPlatformMBeanServer().invoke(
      new ObjectName(domain + ":Name=" + domain + ",Type=ApplicationsMaster"), "cancel",
      new Object[] {((DeploymentTaskRuntimeMBean) task).getId()},
      new String[] {"java.lang.String"});
    return back;
  }
}
