package weblogic.nodemanager;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.management.ManagementFactory;
import java.nio.file.Files;
import java.util.Arrays;

import javax.management.MBeanException;
import javax.management.MBeanServer;

import weblogic.management.Admin;
import weblogic.management.MBeanHome;
import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.MachineMBean;
import weblogic.management.configuration.NodeManagerMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.t3.srvr.ServerStart;

/**
 * The admin server of NodeManagerTest, in its own process: starts the server of the config
 * file given, then runs each line read, "operation server [logType]" (ping and getNMLog take a
 * machine), on its NodeManagerRuntime bean through the MBeanServer and prints "OK " and the
 * result (a file's lines joined by " | ") or "ERR " and the failure.
 */
public class AdminDriver {

  public static void main(String[] args) throws Exception {
    ServerStart start = new ServerStart(new File(args[0]));
    start.start();
    MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();
    MBeanHome home = Admin.getInstance().getMBeanHome();
    String self = Admin.getInstance().getServerName();
    WebLogicObjectName nm =
      new WebLogicObjectName(self, "NodeManagerRuntime", Admin.getInstance().getDomainName());
    System.out.println("READY");
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    String line;
    while ((line = in.readLine()) != null && !line.equals("quit")) {
      String[] w = line.split(" ");
      Object[] params;
      String[] sig;
      if (w[0].equals("ping") || w[0].equals("getNMLog")) {
        params = new Object[] {((MachineMBean) home.getAdminMBean(w[1], "Machine")).getNodeManager()};
        sig = new String[] {NodeManagerMBean.class.getName()};
      } else if (w.length > 2) {
        params = new Object[] {home.getAdminMBean(w[1], "Server"), w[2]};
        sig = new String[] {ServerMBean.class.getName(), String.class.getName()};
      } else {
        params = new Object[] {home.getAdminMBean(w[1], "Server")};
        sig = new String[] {ServerMBean.class.getName()};
      }
      try {
        Object r = mbs.invoke(nm, w[0], params, sig);
        if (r instanceof File) {
          r = String.join(" | ", Files.readAllLines(((File) r).toPath()));
        } else if (r instanceof String[]) {
          r = String.join(" | ", Arrays.asList((String[]) r));
        }
        System.out.println("OK " + r);
      } catch (MBeanException e) {
        System.out.println("ERR " + e.getCause().getMessage());
      }
    }
    start.shutdown();
    System.exit(0);
  }
}
