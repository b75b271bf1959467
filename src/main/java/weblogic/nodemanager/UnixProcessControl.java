/*
 * Each command gets a new instance built from that command's properties, and the static servers
 * map is the only state shared between commands. startServer builds a ServerProcess, launches it,
 * stores it under weblogic.Name and then starts its monitor thread; the other commands find that
 * entry by the same name. The monitor thread of each ServerProcess checks its process about once a
 * second. kill and shutdown set stopRequested before ending the process, so the monitor sees the
 * flag when the process ends and does not restart it.
 */
package weblogic.nodemanager;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.concurrent.TimeUnit;

import javax.management.JMX;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;

import weblogic.management.WebLogicObjectName;
import weblogic.management.runtime.ServerRuntimeMBean;

/**
 * Runs the server commands with plain Java processes. The servers this daemon started are
 * kept by name with their last start settings; a server being monitored is restarted when
 * its process ends (autoRestart, at most restartMax times per restartInterval, after
 * restartDelay) and health-checked by a connect to its listen port (killed on failure if
 * autoKillIfFailed).
 */
class UnixProcessControl implements ProcessControl {

	/**
	 * Keyed by weblogic.Name and guarded by synchronizing on the map itself. Entries are never
	 * removed: a start replaces a dead entry, so an ended server stays listed until it is started
	 * again.
	 */
	private static final Map servers = new HashMap();

	private final OutputHandler oh;
	private final Properties props;
	private final String name;

	UnixProcessControl(OutputHandler oh, OutputStream t, Properties p) {
		this.oh = oh;
		this.props = p;
		// A command without weblogic.Name gives null, which HashMap accepts as a key.
		this.name = p.getProperty("weblogic.Name");
	}

	/**
	 * Counts only entries whose process is still alive, because ended servers stay in the map.
	 */
	static int getRunningServers() {
		int n = 0;
		synchronized (servers) {
			for (Iterator it = servers.values().iterator(); it.hasNext();) {
				if (((ServerProcess) it.next()).isAlive()) n++;
			}
		}
		return n;
	}

	private ServerProcess lookup() {
		synchronized (servers) {
			return (ServerProcess) servers.get(name);
		}
	}

	/**
	 * Used by kill, startMonitoring and stopMonitoring; the thrown message is the reason the
	 * command fails.
	 */
	private ServerProcess running() throws Exception {
		ServerProcess sp = lookup();
		if (sp == null || !sp.isAlive()) throw new Exception("Server " + name + " is not running");
		return sp;
	}

	public void startServer() throws Exception {
		ServerProcess sp;
		// The check and the launch share one lock so that two concurrent starts of the same name
		// cannot both launch. If launch throws, the old entry is kept.
		synchronized (servers) {
			sp = (ServerProcess) servers.get(name);
			if (sp != null && sp.isAlive()) {
				throw new Exception("Server " + name + " is already running");
			}
			sp = new ServerProcess(name, props);
			sp.launch();
			servers.put(name, sp);
		}
		// Called outside the map lock; it is a no-op when a monitor thread of this ServerProcess
		// is already alive.
		sp.startMonitor();
		oh.println("Server " + name + " started, process id " + sp.process.pid() + ", output in "
		           + sp.outFile);
	}

	public void kill() throws Exception {
		ServerProcess sp = running();
		// Set before the process is destroyed so the monitor, on seeing the end, returns instead
		// of restarting. The wait is at most 30 s.
		sp.stopRequested = true;
		sp.process.destroyForcibly();
		sp.process.waitFor(30, TimeUnit.SECONDS);
		NodeManagerHelper.printLog("Killed server " + name, "Info");
		oh.println("Server " + name + " killed");
	}

	/**
	 * Shuts the server down through its ServerRuntime bean at serverListenHost:Port with the
	 * credentials ts1/ts2; force ends the process if that fails.
	 */
	public void shutdown(boolean force) throws Exception {
		ServerProcess sp = lookup();
		// A server not in the map can still be shut down through JMX; there is then no process to
		// wait for.
		if (sp != null) sp.stopRequested = true;
		try {
			String host = props.getProperty("serverListenHost");
			String port = props.getProperty("serverListenPort");
			JMXServiceURL url = new JMXServiceURL("service:jmx:rmi://" + host + ":" + port
			                                      + "/jndi/rmi://" + host + ":" + port + "/jmxrmi");
			Map env = new HashMap();
			String ts2 = props.getProperty("ts2");
			// ts2 is held encrypted and decrypted through the shared EncryptionService; when it is
			// absent, a null password is sent.
			env.put(JMXConnector.CREDENTIALS, new String[] {props.getProperty("ts1"),
				ts2 == null ? null : NodeManager.getEncryptionService().decrypt(ts2)});
			JMXConnector c = JMXConnectorFactory.connect(url, env);
			try {
				ServerRuntimeMBean srm = (ServerRuntimeMBean) JMX.newMBeanProxy(
					c.getMBeanServerConnection(),
					new WebLogicObjectName(name, "ServerRuntime", props.getProperty("weblogic.Domain"),
					                       name),
					ServerRuntimeMBean.class);
				new ShutdownAction(srm).run();
			} finally {
				try {
					c.close();
				} catch (Exception e) {
					// the server is going away
				}
			}
		} catch (Exception e) {
			// Without force, or without a live tracked process, the failure goes back to the
			// client. stopRequested is cleared only when the process still runs, so the monitor
			// can restart it again later. With force, destroy asks the process to end normally,
			// unlike the destroyForcibly of kill, and the method then falls through to the wait.
			if (!force || sp == null || !sp.isAlive()) {
				if (sp != null && sp.isAlive()) sp.stopRequested = false;
				throw new Exception("Shutdown of server " + name + " failed: " + e);
			}
			NodeManagerHelper.printLog("Shutdown of server " + name + " failed (" + e
			                           + "), ending its process", "Warning");
			sp.process.destroy();
		}
		// Waits up to 60 s for a tracked process and fails the command if it is still alive then.
		if (sp != null && !sp.process.waitFor(60, TimeUnit.SECONDS)) {
			throw new Exception("Server " + name + " did not end after the shutdown");
		}
		NodeManagerHelper.printLog("Shut down server " + name, "Info");
		oh.println("Server " + name + " shut down");
	}

	/**
	 * The start mode (RUNNING or STANDBY) of a live server, else SHUTDOWN.
	 */
	public void getState() throws Exception {
		ServerProcess sp = lookup();
		// Reads the startup mode from the settings the running process was launched with, not from
		// this command's properties.
		oh.println(sp != null && sp.isAlive()
		           ? sp.settings.getProperty("weblogic.management.startupMode", "RUNNING")
		           : "SHUTDOWN");
	}

	public void getLogs() throws Exception {
		// The file path is computed from this command's domain and name, not from the map, so logs
		// of a server that is not tracked can still be read. For WL_error with domain d and server
		// s1 it is NodeManagerLogs/d_s1/s1_error.log next to the daemon's log.
		String type = props.getProperty("nodemanager.logType");
		File f;
		if ("WL_output".equals(type)) {
			f = ServerProcess.logFile(props, "output");
		} else if ("WL_error".equals(type)) {
			f = ServerProcess.logFile(props, "error");
		} else if ("NM_output".equals(type)) {
			f = NodeManagerHelper.getLogFile();
		} else {
			throw new Exception("Unknown log type " + type);
		}
		if (!f.exists()) throw new Exception("No log " + f);
		oh.printFile(f);
	}

	public void startMonitoring() throws Exception {
		ServerProcess sp = running();
		// Replaces the monitor settings with those of this command and sets monitoring to true
		// again, so monitoring resumes after stopMonitoring.
		sp.setMonitorSettings(props);
		sp.startMonitor();
		oh.println("Monitoring of server " + name + " started");
	}

	public void stopMonitoring() throws Exception {
		ServerProcess sp = running();
		// The loop of run reads this flag about once a second, so the monitor stops within roughly
		// a second and no restart is tried after that.
		sp.monitoring = false;
		oh.println("Monitoring of server " + name + " stopped");
	}

	/**
	 * A server process and its monitor.
	 */
	static final class ServerProcess implements Runnable {

		final String name;
		final Properties settings;
		final File outFile;
		final File errFile;
		/**
		 * Volatile because a restart from the monitor thread replaces the process while command
		 * threads read it.
		 */
		volatile Process process;
		volatile boolean stopRequested;
		volatile boolean monitoring = true;
		private Thread monitor;
		/**
		 * Start times in milliseconds of the restarts that restartAllowed permitted.
		 */
		private final List restarts = new ArrayList();
		private boolean autoRestart;
		private boolean autoKill;
		private int restartMax;
		private int restartInterval;
		/**
		 * The delay, interval and timeout fields are in seconds.
		 */
		private int restartDelay;
		private int checkStartDelay;
		private int checkInterval;
		private int checkTimeout;

		/**
		 * The log paths are fixed here, and the start settings are kept for every relaunch.
		 */
		ServerProcess(String name, Properties settings) {
			this.name = name;
			this.settings = settings;
			outFile = logFile(settings, "output");
			errFile = logFile(settings, "error");
			setMonitorSettings(settings);
		}

		/**
		 * NodeManagerLogs/&lt;domain&gt;_&lt;server&gt;/&lt;server&gt;_&lt;kind&gt;.log next to
		 * the daemon's log.
		 */
		static File logFile(Properties p, String kind) {
			// With the daemon log at /x/NodeManagerLogs/NodeManager.log, domain dom and server s1,
			// kind output gives /x/NodeManagerLogs/dom_s1/s1_output.log. A missing domain gives
			// the directory null_s1.
			File dir = new File(NodeManagerHelper.getLogFile().getParentFile(),
			                    p.getProperty("weblogic.Domain") + "_" + p.getProperty("weblogic.Name"));
			return new File(dir, p.getProperty("weblogic.Name") + "_" + kind + ".log");
		}

		synchronized void setMonitorSettings(Properties p) {
			// Only the exact string true turns either flag on.
			autoRestart = "true".equals(p.getProperty("serverAutoRestartEnabled"));
			autoKill = "true".equals(p.getProperty("serverAutoKillIfFailedEnabled"));
			// With the default of 0, restartAllowed refuses even the first restart, so autoRestart
			// takes effect only with serverRestartMax above 0.
			restartMax = intValue(p, "serverRestartMax", 0);
			restartInterval = intValue(p, "serverRestartIntervalSeconds", 3600);
			restartDelay = intValue(p, "serverRestartDelaySeconds", 0);
			checkStartDelay = intValue(p, "serverHealthCheckStartDelaySeconds", 120);
			checkInterval = intValue(p, "serverHealthCheckIntervalSeconds", 180);
			checkTimeout = intValue(p, "serverHealthCheckTimeoutSeconds", 60);
			monitoring = true;
		}

		private static int intValue(Properties p, String key, int dflt) {
			String v = p.getProperty(key);
			// A non-numeric value throws NumberFormatException; from the constructor it fails
			// startServer before anything is launched.
			return v == null ? dflt : Integer.parseInt(v);
		}

		private String setting(String key) {
			String v = settings.getProperty(key);
			// The string NULL counts as absent, the same as a missing key.
			return v == null || v.equals("NULL") ? null : v;
		}

		boolean isAlive() {
			return process != null && process.isAlive();
		}

		/**
		 * Starts weblogic.t3.srvr.ServerStart config.xml in the server's root directory.
		 */
		void launch() throws Exception {
			String javaHome = setting("javaHome");
			String classpath = setting("classpath");
			String root = setting("RootDirectory");
			List cmd = new ArrayList();
			// Without javaHome, classpath or RootDirectory, the daemon's own java.home, class path
			// and working directory are used.
			cmd.add((javaHome == null ? System.getProperty("java.home") : javaHome)
			        + File.separator + "bin" + File.separator + "java");
			cmd.add("-classpath");
			cmd.add(classpath == null ? System.getProperty("java.class.path") : classpath);
			cmd.add("-Dweblogic.Name=" + name);
			cmd.add("-Dweblogic.Domain=" + settings.getProperty("weblogic.Domain"));
			if (setting("bea.home") != null) cmd.add("-Dbea.home=" + setting("bea.home"));
			if (setting("java.security.policy") != null) {
				cmd.add("-Djava.security.policy=" + setting("java.security.policy"));
			}
			if (setting("weblogic.management.server") != null) {
				cmd.add("-Dweblogic.management.server=" + setting("weblogic.management.server"));
			}
			cmd.add("-Dweblogic.management.startupMode="
			        + settings.getProperty("weblogic.management.startupMode", "RUNNING"));
			if (setting("ts1") != null) cmd.add("-Dweblogic.management.username=" + setting("ts1"));
			if (setting("serverStartArgs") != null) {
				// The arguments are split on whitespace with no quoting: -Xms256m -Dfoo=a b gives
				// the three tokens -Xms256m, -Dfoo=a and b.
				for (StringTokenizer st = new StringTokenizer(setting("serverStartArgs"));
				     st.hasMoreTokens();) {
					cmd.add(st.nextToken());
				}
			}
			cmd.add("weblogic.t3.srvr.ServerStart");
			cmd.add("config.xml");
			// Creates the server's log directory before the redirects, which append, so output
			// from all restarts ends up in the same files.
			outFile.getParentFile().mkdirs();
			ProcessBuilder pb = new ProcessBuilder(cmd);
			// the password goes in the server's environment, which other users cannot read, not
			// in its arguments
			if (setting("ts2") != null) {
				pb.environment().put("weblogic.management.password",
				                     NodeManager.getEncryptionService().decrypt(setting("ts2")));
			}
			pb.directory(new File(root == null ? System.getProperty("user.dir") : root));
			pb.redirectOutput(ProcessBuilder.Redirect.appendTo(outFile));
			pb.redirectError(ProcessBuilder.Redirect.appendTo(errFile));
			// Runs on a command thread at start and on the monitor thread at a restart.
			process = pb.start();
			NodeManagerHelper.printLog("Started server " + name + ", process id " + process.pid(),
			                           "Info");
		}

		synchronized void startMonitor() {
			// Keeps to at most one live monitor thread per ServerProcess; as a daemon thread it
			// does not keep the JVM running.
			if (monitor != null && monitor.isAlive()) return;
			monitor = new Thread(this, "NodeManager monitor " + name);
			monitor.setDaemon(true);
			monitor.start();
		}

		public void run() {
			// With the defaults, the first health check is 120 s after the start and later checks
			// come every 180 s.
			long checkAt = System.currentTimeMillis() + checkStartDelay * 1000L;
			try {
				while (monitoring) {
					// The one-second wait is the loop's tick: it returns true once the process has
					// ended, and otherwise the monitoring flag and the check time are looked at
					// again.
					if (process.waitFor(1, TimeUnit.SECONDS)) {
						NodeManagerHelper.printLog("Server " + name + " ended, exit code "
						                           + process.exitValue(), "Info");
						// Returning ends the monitor thread. restartAllowed also records the
						// restart time when it allows the restart.
						if (stopRequested || !autoRestart || !restartAllowed()) return;
						Thread.sleep(restartDelay * 1000L);
						// Checked again because kill, shutdown or stopMonitoring may have arrived
						// during the delay.
						if (stopRequested || !monitoring) return;
						NodeManagerHelper.printLog("Restarting server " + name, "Info");
						// If the relaunch throws, the catch below logs it and monitoring ends.
						launch();
						// The new process gets the full start delay again before its first health
						// check.
						checkAt = System.currentTimeMillis() + checkStartDelay * 1000L;
					} else if (System.currentTimeMillis() >= checkAt) {
						// The next check is set before this one runs, so it counts from now rather
						// than from when a slow connect returns.
						checkAt = System.currentTimeMillis() + checkInterval * 1000L;
						if (!healthy()) {
							NodeManagerHelper.printLog("Server " + name + " failed its health check", "Warning");
							// The next wait then sees the process end, so with autoRestart on, a
							// failed health check leads to a restart through the branch above.
							if (autoKill) process.destroyForcibly();
						}
					}
				}
			} catch (Exception e) {
				NodeManagerHelper.printLog("Monitoring of server " + name + " failed: " + e, "Error");
			}
		}

		/**
		 * Keeps a sliding window. With restartMax 2 and an interval of 3600 s, after restarts at 0
		 * s and 600 s an end at 1200 s is refused. At 3700 s the 0 s entry is older than 3700 -
		 * 3600 = 100 s and is dropped, leaving one entry, so the restart is allowed.
		 */
		private synchronized boolean restartAllowed() {
			long now = System.currentTimeMillis();
			for (Iterator it = restarts.iterator(); it.hasNext();) {
				if (((Long) it.next()).longValue() < now - restartInterval * 1000L) it.remove();
			}
			if (restarts.size() >= restartMax) {
				NodeManagerHelper.printLog("Server " + name + " was restarted " + restarts.size()
				                           + " times within " + restartInterval + " s, not again",
				                           "Warning");
				return false;
			}
			restarts.add(Long.valueOf(now));
			return true;
		}

		private boolean healthy() {
			try {
				// Only a TCP connect, with checkTimeout turned into milliseconds. Any exception,
				// including an unparsable port, counts as unhealthy, and the socket is closed
				// either way.
				Socket s = new Socket();
				try {
					s.connect(new InetSocketAddress(settings.getProperty("serverListenHost"),
					                                Integer.parseInt(settings.getProperty("serverListenPort"))),
					          checkTimeout * 1000);
				} finally {
					s.close();
				}
				return true;
			} catch (Exception e) {
				return false;
			}
		}
	}
}
