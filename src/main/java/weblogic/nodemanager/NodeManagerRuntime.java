package weblogic.nodemanager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.util.Properties;

import javax.management.InstanceNotFoundException;
import javax.management.MalformedObjectNameException;

import weblogic.management.Admin;
import weblogic.management.ManagementException;
import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.MachineMBean;
import weblogic.management.configuration.NodeManagerMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.ServerStartMBean;
import weblogic.management.internal.ManagementLogger;
import weblogic.management.runtime.NodeManagerRuntimeMBean;
import weblogic.management.runtime.RuntimeMBeanDelegate;
import weblogic.management.runtime.ServerRuntimeMBean;
import weblogic.utils.NestedRuntimeException;

/**
 * This class implements <code>NodeManagerRuntimeMBean</code>.
 * 
 */ 
public final class NodeManagerRuntime extends RuntimeMBeanDelegate implements NodeManagerRuntimeMBean {

  public static final String CMD_START = "start";
  public static final String CMD_START_TAG = "online";
  public static final String CMD_STARTINSTANDBY= "startInStandby";
  public static final String CMD_SHUTDOWN = "shutdown";
  public static final String CMD_FORCESHUTDOWN = "forceShutdown";
  public static final String CMD_KILL = "kill";
  public static final String CMD_KILL_TAG = "offline";
  public static final String CMD_STARTMONITORING = "startMonitoring";
  public static final String CMD_STOPMONITORING = "stopMonitoring";
  public static final String CMD_GETSTATE = "getState";
  public static final String CMD_GETLOGS = "getLogs";

  public static final String CMD_GETNMLOG = "getNMLog";
  public static final String CMD_PING = "ping";

  /**
   * Constructs a NodeManagerRuntime MBean.
   */
  public NodeManagerRuntime(String name) throws ManagementException {
    // Registers under the type name NodeManagerRuntime.
    super(name, "NodeManagerRuntime");
  }

  /**
   * Runs one server command through that server's machine's Node Manager. Preconditions are
   * checked in a fixed order, and each failure is logged and thrown as NodeManagerException.
   * Returns the state line for getState and the client output file for every other command.
   */
  private Object executeCommand(
    ServerMBean server, String cmd, String logType)
    throws NodeManagerException {

    NodeManagerDebug.log("> NodeManagerRuntime::executeCommand() 5 " + cmd);

    NodeManagerTextTextFormatter nmFmt = new NodeManagerTextTextFormatter();

    String serverName = server.getName();
    if (serverName == null || serverName.equals("")) {
      NodeManagerLogger.logErrorNoServerName(cmd);
      NodeManagerDebug.log("<* NodeManagerRuntime::executeCommand() 10");
      throw new NodeManagerException(nmFmt.cmdFailed(cmd));
    }

    // The domain name is part of the properties sent and of the log directory name, so it is
    // required.
    String domainName = (Admin.getInstance()).getDomainName();
    if ((domainName == null) || (domainName.equals(""))) {
      NodeManagerLogger.logErrorNoDomainName(cmd,serverName);
      NodeManagerDebug.log("<* NodeManagerRuntime::executeCommand() 15");
      throw new NodeManagerException(nmFmt.cmdFailedSvr(cmd, serverName));
    }

    // Commands may only be issued from the admin server, which owns the MBeans read below.
    if (!(Admin.getInstance().isAdminServer())) {
      NodeManagerLogger.logErrorNotAdminSvr(cmd,serverName);
      NodeManagerDebug.log("<* NodeManagerRuntime::executeCommand() 25");
      throw new NodeManagerException(nmFmt.cmdFailedSvr(cmd, serverName));
    }

    // Every command aimed at the local server fails here, because only managed servers go through
    // the Node Manager. The three branches only choose the log message. Any other command still
    // throws without a specific log entry.
    if (serverName.equals((Admin.getInstance()).getLocalServer().getName()))
      {
	// local (admin) server
		String logMessage = "";

		if (((cmd).equals(CMD_START)) || ((cmd).equals(CMD_STARTINSTANDBY)) || 
			((cmd).equals(CMD_KILL)) || ((cmd).equals(CMD_SHUTDOWN)) ||
			((cmd).equals(CMD_FORCESHUTDOWN)))
		{
			NodeManagerLogger.logErrorAdminSvrStart(cmd, serverName);
		}
		else if ((cmd).equals(CMD_GETLOGS))
		{
			NodeManagerLogger.logErrorAdminSvrGetLogs(cmd, serverName);
		}
		else if (((cmd).equals(CMD_STARTMONITORING)) || ((cmd).equals(CMD_GETSTATE)) ||
				 ((cmd).equals(CMD_STOPMONITORING)))
		{
			NodeManagerLogger.logErrorAdminSvrMonitor(cmd, serverName);
		}

		NodeManagerDebug.log("<* NodeManagerRuntime::executeCommand() 30");
		throw new NodeManagerException(nmFmt.cmdFailedSvr(cmd, serverName));
      } // end if local admin server

    // start commands fail if the server is already running
    if ((cmd.equals(CMD_START)) || (cmd.equals(CMD_STARTINSTANDBY))) {
      // A start is refused when a ServerRuntime MBean is registered for this server. That MBean is
      // taken to mean the server is already running.
      ServerRuntimeMBean runningServer = lookupServerRuntime(server);
      if ( runningServer != null) {
	NodeManagerDebug.log("<* NodeManagerRuntime::executeCommand() 55");
        throw new NodeManagerException("Could not execute command " + cmd +
				       " for server " + serverName +
				       " via the Node Manager, " +
				       "reason: server is already running.");
      }
    }

    // Standby start is allowed only with the administration port enabled, because that port is the
    // one reached later in standby.
    if (cmd.equals(CMD_STARTINSTANDBY)) {
      if (!server.isAdministrationPortEnabled()) {
	NodeManagerLogger.logErrorNoAdminPort(serverName);
	NodeManagerDebug.log("<* NodeManagerRuntime::executeCommand() 56");
        throw new NodeManagerException(nmFmt.cmdFailedSvr(cmd, serverName));
      }
    }

    MachineMBean m = server.getMachine();
    // A server with no machine cannot be reached through a Node Manager. The branches below only
    // pick the log message, and the command fails either way.
    if (m == null) {
      if ((cmd.equals(CMD_START)) || (cmd.equals(CMD_STARTINSTANDBY)) || 
	  (cmd.equals(CMD_KILL)) || (cmd.equals(CMD_SHUTDOWN)) || 
	  (cmd.equals(CMD_FORCESHUTDOWN)))
      {
	NodeManagerLogger.logErrorNoMachine(cmd, serverName);
      }
      else if ((cmd.equals(CMD_GETLOGS)) || (cmd.equals(CMD_STARTMONITORING)) || 
	  (cmd.equals(CMD_STOPMONITORING)) || (cmd.equals(CMD_GETSTATE)))
      {
	NodeManagerLogger.logErrorNotViaNM(cmd, serverName);
      }

      NodeManagerDebug.log("<* NodeManagerRuntime::executeCommand() 57");
      throw new NodeManagerException(nmFmt.cmdFailedSvr
				     (cmd, serverName));
    }
    NodeManagerMBean nm = m.getNodeManager();
    // Same rule for a machine that has no Node Manager configured.
    if (nm == null) {
	if ((cmd.equals(CMD_START)) || (cmd.equals(CMD_STARTINSTANDBY)) || 
		(cmd.equals(CMD_KILL)) || (cmd.equals(CMD_SHUTDOWN)) || 
		(cmd.equals(CMD_FORCESHUTDOWN)))
	{
           NodeManagerLogger.logErrorNoNM(cmd, serverName, m.getName());
      	}
	else if ((cmd.equals(CMD_GETLOGS)) || (cmd.equals(CMD_STARTMONITORING)) || 
			 (cmd.equals(CMD_STOPMONITORING)) || (cmd.equals(CMD_GETSTATE)))
	{
           NodeManagerLogger.logErrorNoNMNotViaNM(cmd, serverName, m.getName());
	}

      NodeManagerDebug.log("<* NodeManagerRuntime::executeCommand() 60");
      throw new NodeManagerException(nmFmt.cmdFailedSvr
				     (cmd, serverName));
    }

    boolean nm_debugEnabled = nm.isDebugEnabled();    
    String nm_addr = nm.getListenAddress();
    // An unset Node Manager address defaults to localhost; the port has no default and must be
    // positive.
    if (nm_addr == null || nm_addr.equals("")) {
      nm_addr = "localhost";
    }
    int nm_port = nm.getListenPort();
    if (nm_port <= 0) {
      NodeManagerLogger.logErrorNoPort(cmd, serverName);
      NodeManagerDebug.log("<* NodeManagerRuntime::executeCommand() 62");
      throw new NodeManagerException(nmFmt.cmdFailedSvr(cmd, serverName));
    }

    // build commandline properties
    Properties props = new Properties();

    // name of server
    props.setProperty("weblogic.Name",serverName);

    // name of domain
    props.setProperty("weblogic.Domain",domainName);

    ServerStartMBean serverMBean = server.getServerStart();
    if (serverMBean == null) {
      NodeManagerLogger.logErrorNoStart(cmd, serverName);
      NodeManagerDebug.log("<* NodeManagerRuntime::executeCommand() 63");
      throw new NodeManagerException(nmFmt.cmdFailedSvr(cmd, serverName));
    }

    //
    // for start/startInStandby cmd only
    //
    if ((cmd.equals(CMD_START)) || (cmd.equals(CMD_STARTINSTANDBY)))
      {

	// BEA home directory
	String prop = serverMBean.getBeaHome();
	// Empty or missing start settings are sent as the literal string "NULL", never omitted, so
	// every start carries all six keys.
	if (prop == null || prop.equals("")) {
	  prop = "NULL";
	}
	props.setProperty("bea.home", prop);
    
	// java home
	prop = serverMBean.getJavaHome();
	if (prop == null || prop.equals("")) {
	  prop = "NULL";
	}
	props.setProperty("javaHome", prop);

	// RootDirectory
	prop = serverMBean.getRootDirectory();
	if (prop == null || prop.equals("")) {
	  prop = "NULL";
	}
	props.setProperty("RootDirectory", prop);

	// classpath
	prop = serverMBean.getClassPath();
	if (prop == null || prop.equals("")) {
	  prop = "NULL";
	}
	props.setProperty("classpath", prop);

	// security policy file path
	prop = serverMBean.getSecurityPolicyFile();
	if (prop == null || prop.equals("")) {
	  prop = "NULL";
	}
	props.setProperty("java.security.policy", prop);

	// additional java args
	prop = serverMBean.getArguments();
	if (prop == null || prop.equals("")) {
	  prop = "NULL";
	}
	props.setProperty("serverStartArgs", prop);

	// admin server url
	prop = (Admin.getInstance()).getAdminHttpUrl();
	props.setProperty("weblogic.management.server", prop);
    
	// startup mode
	if (cmd.equals(CMD_START))
	  props.setProperty("weblogic.management.startupMode", "RUNNING");
	else
	  props.setProperty("weblogic.management.startupMode", "STANDBY");
    
	// SSL 
	if (server.getSSL().isEnabled()) {
	  props.setProperty("server.sslEnabled", "true");
	}
	else {
	  props.setProperty("server.sslEnabled", "false");
	}

	if (server.getHostsMigratableServices()) {
	  props.setProperty("hostsMigratableServices", "true");
	}
	else {
	  props.setProperty("hostsMigratableServices", "false");
	}

	// target machine name
	prop = m.getName();
	// Lets the Node Manager see which machine the start was requested for.
	props.setProperty("targetMachineName", prop);
      }

    //
    // add start, startinStandby, shutdown, forceShutdown, startmonitor cmd variables
    //
    if ((cmd.equals(CMD_START)) || (cmd.equals(CMD_STARTINSTANDBY)) || 
	(cmd.equals(CMD_SHUTDOWN)) || (cmd.equals(CMD_FORCESHUTDOWN)) ||
	(cmd.equals(CMD_STARTMONITORING))) 
      {

	String tmp_username = serverMBean.getUsername();
	String tmp_passwd = serverMBean.getPassword();
	// Both values must be present; an empty string passes this check.
	if (tmp_username == null || tmp_passwd == null) {
	  NodeManagerLogger.logErrorNoUser(cmd, serverName);
	  NodeManagerDebug.log("<* NodeManagerRuntime::executeCommand() 64");
	  throw new NodeManagerException(nmFmt.cmdFailedSvr(cmd, serverName));
	}

	// Credentials travel under the keys ts1 and ts2. Kill, getState, getLogs and stopMonitoring
	// send no credentials, and the debug line below masks the password.
	props.setProperty("ts1", tmp_username);
	props.setProperty("ts2", tmp_passwd);

	NodeManagerDebug.log("NodeManagerRuntime:executeCommand: ts1 = " + 
			     tmp_username + ", ts2 = ********");
      }

    //
    // add start, startInStandby, startmonitor, shutdown, forceShutdown cmd variables
    //
    if ((cmd.equals(CMD_START))  || (cmd.equals(CMD_STARTINSTANDBY)) ||
	(cmd.equals(CMD_STARTMONITORING)) || (cmd.equals(CMD_SHUTDOWN)) || 
	(cmd.equals(CMD_FORCESHUTDOWN))) 
      {
	String prop;
	prop = server.getListenAddress();
	if (prop == null || prop.equals("")) {
	  NodeManagerLogger.logErrorNoSvrAddr(cmd, serverName);
	  NodeManagerDebug.log("<* NodeManagerRuntime::executeCommand() 65");
	  throw new NodeManagerException(nmFmt.cmdFailedSvr(cmd, serverName));
	}
	props.setProperty("serverListenHost", prop);

	String protocol;
	int serverListenPort = server.getListenPort();
	protocol = "http";

	// The administration port takes precedence and is reached over https; the plain listen port
	// (http) comes next, then the SSL listen port (https). If none is enabled, the plain listen
	// port and http from above are kept.
	if (server.isAdministrationPortEnabled()) {
	  serverListenPort = server.getAdministrationPortAfterOverride();
	  protocol = "https";
	}
	else if (server.isListenPortEnabled()) {
	  serverListenPort = server.getListenPort();
	  protocol = "http";
	}
	else if (server.getSSL().isListenPortEnabled()) {
	  serverListenPort = server.getSSL().getListenPort();
	  protocol = "https";
	}

	// A zero port rejects the command for start, startInStandby, startMonitoring, shutdown and
	// forceShutdown, since these all need the server's address.
	if (serverListenPort == 0 || protocol == null) {
	  NodeManagerLogger.logErrorNoSvrPort(cmd, serverName);
	  NodeManagerDebug.log("<* NodeManagerRuntime::executeCommand() 66");
	  throw new NodeManagerException(nmFmt.cmdFailedSvr(cmd, serverName));
	}
	else {
	  props.setProperty("serverListenProtocol", protocol);
	  props.setProperty("serverListenPort", Integer.toString(serverListenPort));
	}
      }
    
    //
    // add start, startInStandby cmd, startmonitor variables
    //
    if ((cmd.equals(CMD_START))  || (cmd.equals(CMD_STARTINSTANDBY)) ||
	(cmd.equals(CMD_STARTMONITORING)))
      {
	String prop;
	// Restart and health-check settings go only with start and startMonitoring, written as
	// "true"/"false" and decimal strings.
	prop = new Boolean(server.getAutoKillIfFailed()).toString();
	props.setProperty("serverAutoKillIfFailedEnabled", prop);

	prop = new Boolean(server.getAutoRestart()).toString();
	props.setProperty("serverAutoRestartEnabled", prop);

	int ival;
	ival = server.getRestartMax();
	prop = Integer.toString(ival);
	props.setProperty("serverRestartMax", prop);
    
	ival = server.getRestartIntervalSeconds();
	prop = Integer.toString(ival);
	props.setProperty("serverRestartIntervalSeconds", prop);

	ival = server.getHealthCheckStartDelaySeconds();
	prop = Integer.toString(ival);
	props.setProperty("serverHealthCheckStartDelaySeconds", prop);

	ival = server.getHealthCheckIntervalSeconds();
	prop = Integer.toString(ival);
	props.setProperty("serverHealthCheckIntervalSeconds", prop);

	ival = server.getHealthCheckTimeoutSeconds();
	prop = Integer.toString(ival);
	props.setProperty("serverHealthCheckTimeoutSeconds", prop);

	ival = server.getRestartDelaySeconds();
	prop = Integer.toString(ival);
	props.setProperty("serverRestartDelaySeconds", prop);
      }

    // variables for getLogs command only
    if (cmd.equals(CMD_GETLOGS)) {
      // Only the three known log types are accepted; a null type is rejected here as well.
      if ((logType != null) && (logType.equals("WL_output") || 
      			       logType.equals("WL_error") ||
      			       logType.equals("NM_output")))
      {
	props.setProperty("nodemanager.logType",logType);
      }
      else {
	NodeManagerLogger.logErrorLogType(cmd, serverName);
	NodeManagerDebug.log("<* NodeManagerRuntime::executeCommand() 67");
	throw new NodeManagerException(nmFmt.cmdFailedSvr(cmd, serverName));
      }
    }

    // enable nodemanager debug if enabled on the NodeManager MBean
    if (nm_debugEnabled) {
      // The debug and SSL flags are always sent, whichever command runs, so the Node Manager never
      // has to assume a default.
      props.setProperty("nodemanager.debugEnabled","true");
    } else {
      props.setProperty("nodemanager.debugEnabled","false");
    }

    // enable SSL within the NodeManager if enabled on the NodeManager MBean
    if (nm.isSSLEnabled()) {
      props.setProperty("nodemanager.sslEnabled", "true");
    } else {
      props.setProperty("nodemanager.sslEnabled", "false");
    }

    // The send is logged when either global debug or this Node Manager's debug is on.
    if (NodeManagerDebug.debugEnabled() || nm_debugEnabled)
      {
	NodeManagerDebug.log("Sending command '" + cmd + 
			     "' to node manager at addr: " + 
			     "'" + nm_addr +
			     "', port: '" + nm_port + 
			     "', commandDescriptor: \n");
      }

    String logDir;
    String fName;

    // Client output goes to <admin
    // root>/NodeManagerClientLogs/<domain>_<server>/<prefix>_<millis>.log. For example, starting
    // ms1 of mydomain at 1000 ms gives NodeManagerClientLogs/mydomain_ms1/startserver_1000.log.
    logDir = (Admin.getInstance()).getLocalServer().getRootDirectory() + 
        File.separator + "NodeManagerClientLogs";

    long currentTime = System.currentTimeMillis();
    fName = "";

    if (cmd.equals(CMD_START) || cmd.equals(CMD_STARTINSTANDBY))
    {
        // start and startInStandby share the startserver_ prefix.
        fName = "startserver_" + currentTime + ".log";
    }
    else if(cmd.equals(CMD_SHUTDOWN))
    {
        fName = "shutdownserver_" + currentTime + ".log";
    }
    else if(cmd.equals(CMD_FORCESHUTDOWN))
    {
        fName = "forceShutdownserver_" + currentTime + ".log";
    }
    else if(cmd.equals(CMD_KILL))
    {
        fName = "killserver_" + currentTime + ".log";
    }
    else if(cmd.equals(CMD_GETLOGS))
    {
        fName = "getlogs_" + currentTime + ".log";
    }
    else if(cmd.equals(CMD_STARTMONITORING))
    {
        fName = "startmonitoring_" + currentTime + ".log";
    }
    else if(cmd.equals(CMD_STOPMONITORING))
    {
        fName = "stopmonitoring_" + currentTime + ".log";
    }
    else if(cmd.equals(CMD_GETSTATE))
    {
        fName = "getstate_" + currentTime + ".log";
    }

    File outputFile = getLogFile(fName, logDir, domainName + "_" + serverName);

    if (outputFile == null) {
      NodeManagerLogger.logErrorFileCreate(cmd, serverName, fName, logDir);
      NodeManagerDebug.log("<* NodeManagerRuntime::executeCommand() 68");
      throw new NodeManagerException(nmFmt.cmdFailedSvr(cmd, serverName));
    }

    // The path is recorded on the ServerStart MBean before the client runs, so it stays set even
    // when the command then fails.
    if ((cmd.equals(CMD_START)) || (cmd.equals(CMD_STARTINSTANDBY))) {
      // set the server's output file path
      serverMBean.setOutputFile(outputFile.getAbsolutePath());
    }
	
    try {
      NodeManagerClient client = new NodeManagerClient();
      client.executeCommand(nm_addr, nm_port, outputFile, props, cmd);
    } catch (NodeManagerException e) {
       
      NodeManagerDebug.log("<* NodeManagerRuntime::executeCommand() 70");
      // The client's failure message is kept as the reason in the new exception.
      throw new NodeManagerException(nmFmt.cmdFailedSvrReason(cmd, serverName, e.getMessage()));
    }

    
    // Only the first line of the output is the state. An empty file yields a null state, and a
    // read error becomes a NodeManagerException.
    if (cmd.equals(CMD_GETSTATE)) {

      BufferedReader out = new BufferedReader(this.getFileReader(outputFile));
      try {
	String state = out.readLine();
	NodeManagerDebug.log("< NodeManagerRuntime::executeCommand() 80" + 
			     " state = " + state);
	return state;
      } catch (Exception ie) {
	NodeManagerLogger.logErrorInternal(cmd, serverName);
	NodeManagerDebug.log("<* NodeManagerRuntime::executeCommand() 85");
	throw new NodeManagerException(nmFmt.cmdFailedSvr(cmd, serverName));
      } finally {
	try { out.close(); } catch (Exception ce) { }
      }
    }

    NodeManagerDebug.log("< NodeManagerRuntime::executeCommand() 90");     
    return outputFile;

  }

  /**
   * Sends a command to the Node Manager itself rather than to a server, so there is no
   * admin-server, machine or credential check. Returns String[6] for ping and the output File for
   * getNMLog.
   */
  private Object executeNMCommand(String cmd, NodeManagerMBean nm)
    throws NodeManagerException {

    NodeManagerDebug.log("> NodeManagerRuntime::executeNMCommand() 5 cmd = " +
			 cmd);

    NodeManagerTextTextFormatter nmFmt = new NodeManagerTextTextFormatter();

    boolean nm_debugEnabled = nm.isDebugEnabled();    
    String nm_addr = nm.getListenAddress();
    if (nm_addr == null || nm_addr.equals("")) {
      nm_addr = "localhost";
    }
    int nm_port = nm.getListenPort();
    if (nm_port <= 0) {
      NodeManagerDebug.log("<* NodeManagerRuntime::executeNMCommand() 10");
      throw new NodeManagerException(nmFmt.msgErrorNMCmdFailedNoPort(cmd));
    }

    // build commandline properties
    Properties props = new Properties();

    // getNMLog reuses the log-type key with the fixed value NM_output.
    if (cmd.equals(CMD_GETNMLOG)) {
      props.setProperty("nodemanager.logType","NM_output");
    }

    // enable SSL within the NodeManager if enabled on the NodeManager MBean
    if (nm.isSSLEnabled()) {
      props.setProperty("nodemanager.sslEnabled", "true");
    } else {
      props.setProperty("nodemanager.sslEnabled", "false");
    }

    if (NodeManagerDebug.debugEnabled() || nm_debugEnabled)
      {
	NodeManagerDebug.log("Sending command '" + cmd + 
			     "' to node manager at addr: " + 
			     "'" + nm_addr +
			     "', port: '" + nm_port + 
			     "', commandDescriptor: \n");
      }

    String logDir;
    String fName;

    logDir = (Admin.getInstance()).getLocalServer().getRootDirectory() + 
        File.separator + "NodeManagerClientLogs";

    long currentTime = System.currentTimeMillis();
    fName = "";

    if(cmd.equals(CMD_PING))
    {
        fName = "ping_" + currentTime + ".log";
    }
    else if(cmd.equals(CMD_GETNMLOG))
    {
        fName = "getNMLog_" + currentTime + ".log";
    }


    // Output is kept per Node Manager endpoint, for example NM_localhost_5555/ping_1000.log.
    File outputFile = getLogFile(fName, logDir, "NM_" + nm_addr + "_" + nm_port);

    if (outputFile == null) {
      NodeManagerDebug.log("<* NodeManagerRuntime::executeNMCommand() 15");
      throw new NodeManagerException(
		nmFmt.msgErrorNMCmdFailedFileCreate(
			cmd,fName,logDir));
    }
	
    try {
      NodeManagerClient client = new NodeManagerClient();
      client.executeCommand(nm_addr, nm_port, outputFile, props, cmd);
    } catch (NodeManagerException e) {
       
      NodeManagerDebug.log("<* NodeManagerRuntime::executeNMCommand() 20");
      throw new NodeManagerException(
		nmFmt.msgErrorNMCmdFailedReason(cmd,e.toString()));
    }

    try {
      if (cmd.equals(CMD_PING)) {
        BufferedReader out = new BufferedReader(this.getFileReader(outputFile));
        try {
        // Lines missing from the reply come back as null entries, so callers always receive six
        // slots.
        String obj[] = new String[6];

        // the first six lines of the reply are returned
        obj[0] = out.readLine();
        obj[1] = out.readLine();
        obj[2] = out.readLine();
        obj[3] = out.readLine();
        obj[4] = out.readLine();
        obj[5] = out.readLine();

        // the following line is read and discarded
        out.readLine();

        NodeManagerDebug.log("< NodeManagerRuntime::executeNMCommand() 25");     

    	return obj;
        } finally {
          try { out.close(); } catch (Exception ce) { }
        }
      }
      else if (cmd.equals(CMD_GETNMLOG))
      {
          return outputFile;
      }

    } catch (Exception ie) {
      NodeManagerDebug.log("<* NodeManagerRuntime::executeNMCommand() 30");
      throw new NodeManagerException(
             nmFmt.msgErrorNMCmdFailedReason(cmd,ie.toString()));
    }

    NodeManagerDebug.log("<* NodeManagerRuntime::executeNMCommand() 35");
    // Reached only for commands other than ping and getNMLog, after the client has already run
    // them.
    throw new NodeManagerException("NodeManager - Internal Error..");
  }

  /**
   * Force the managed server to shut down.
   * @param server the server instance identifying the server. The name
   *        will be the same as a server.
   * @throws NodeManagerException admin server issued error
   */
  public File forceShutdown(ServerMBean server)
    throws NodeManagerException {

    return (File)executeCommand(server, CMD_FORCESHUTDOWN, null);

  }

  //
  // opens a reader on the given log file, or returns null on failure
  //
  private Reader getFileReader(File logFile) {
    // Returns null when there is no file or it cannot be opened; the open failure is logged, not
    // thrown.
    if (logFile == null) {
       return null;
    }
    FileReader out = null;
    try {
      out = new FileReader(logFile);
    } catch (Exception e) {
       ManagementLogger.logNodeManagerError("Could not get file reader for " +
					    "file '" + logFile + "'");
    }
    return out;
  }

  //
  // creates a new log file, keeping an existing one as <name>_prev;
  // returns null on failure
  //
  private File getLogFile(String fName, 
			  String logDir, 
			  String managedName) {

    File dir = null;
    if (logDir == null || logDir.equals("")) {
      // With no log directory, the per-target directory is resolved against the process working
      // directory.
      dir = new File(managedName);
    }
    else {
      File rootDir = new File(logDir);
      if (!rootDir.exists()) {
	// mkdir creates only the last directory level and its result is ignored. If it fails, the
	// dir.mkdir call below also fails and null is returned.
	rootDir.mkdir();
      }
      dir = new File(rootDir, managedName);
    }

    // Null is returned whenever the directory or file cannot be created, and every caller treats
    // null as failure.
    File outputFile = null;

    // do nothing if specified directory already exists
    if (!dir.exists()) {
      if (!dir.mkdir()) {
	String failedMsg = "getLogFile: '" + fName + "' for server '" +
	  managedName +  "' failed to create directory '" +
	  dir.getAbsolutePath() + "' for saved logs";
	ManagementLogger.logNodeManagerError(failedMsg);
	return outputFile;
      }
    }
    
    try {
      // if file exists, first move old log to file_prev
      File x = new File(dir,fName);
      // A name can repeat only when the same command runs for the same target within one
      // millisecond. Only the latest earlier file survives, as <name>_prev.
      if (x.exists()) {
	String prevFile = fName + "_prev";
	File newFile = new File(dir,prevFile);
	x.renameTo(newFile);
      }
      outputFile = new File(dir,fName);
      outputFile.createNewFile();
    } catch (Exception e) {
      outputFile = null;
      String failedMsg = "getLogFile: '" + fName + "' for server '" +
        managedName +  "' failed " + e.getMessage();
      ManagementLogger.logNodeManagerError(failedMsg);
      return outputFile;
    }
    return outputFile;
  }

  /**
   * Get the managed server logs.
   * @param server the server instance identifying the server. The name
   *        will be the same as a server.
   * @param logType valid type are WL_output, WL_error, and NM_output
   * @throws NodeManagerException admin server issued error
   */
  public File getLogs(ServerMBean server, String logType)
       throws NodeManagerException {

    return (File)executeCommand(server, CMD_GETLOGS, logType);
  }

  /**
   * Get the NM logs.
   * @param nm the NM instance identifying the NM.
   * @throws NodeManagerException admin server issued error
   */
  public File getNMLog(NodeManagerMBean nm)
    throws NodeManagerException {

    return (File)executeNMCommand(CMD_GETNMLOG, nm);
  }

  /**
   * Get the state of the managed server.
   * @param server the server instance identifying the server. The name
   *        will be the same as a server.
   * @throws NodeManagerException admin server issued error
   */
  public String getState(ServerMBean server)
    throws NodeManagerException {

    return (String)executeCommand(server, CMD_GETSTATE, null);
  }

  /**
   * Kill the managed server.
   * @param server the server instance identifying the server. The name
   *        will be the same as a server.
   * @throws NodeManagerException admin server issued error
   */
  public File kill(ServerMBean server)
    throws NodeManagerException {

    return (File)executeCommand(server, CMD_KILL, null);

  }

  /**
   * Returns the ServerRuntimeMBean for an executing Server
   * or returns null if the Server isn't currently executing.
   *
   */
  public ServerRuntimeMBean lookupServerRuntime(ServerMBean server) {
    try {
      // The name is keyed by the server name as both name and location, with the current domain.
      // Unregistered servers yield null; a malformed name surfaces as an unchecked exception.
      WebLogicObjectName searchPattern = 
	new WebLogicObjectName(server.getName(), 
			       "ServerRuntime", 
			       (Admin.getInstance()).getDomainName(), 
			       server.getName());
      return
	(ServerRuntimeMBean) ((Admin.getInstance())
			      .getAdminMBeanHome()).getMBean(searchPattern);
    } catch (InstanceNotFoundException e) {
      return null;
    } catch (MalformedObjectNameException me) {
      throw new NestedRuntimeException(me);
    }
  }

  private String nodeManagerUsageMessage(String cmdName,
					 String managedName) {
    return "\nFor details on how to '" +
      cmdName + "' server '" + managedName +
      "', see the section on 'The NodeManager' in 'The " +
      "BEA WebLogic Server Administration Guide'";
  }

  /**
   * Pings the NodeManager to check its current status
   */
  public String[] ping(NodeManagerMBean nm)
    throws NodeManagerException {

    return (String[])executeNMCommand(CMD_PING, nm);
  }


  /**
   * Shutdown the managed server.
   * @param server the server instance identifying the server. The name
   *        will be the same as a server.
   * @throws NodeManagerException admin server issued error
   */
  public File shutdown(ServerMBean server)
    throws NodeManagerException {
    return (File)executeCommand(server, CMD_SHUTDOWN, null);
  }

  /**
   * Start the managed server.
   * @param server the server instance identifying the server. The name
   *        will be the same as a server.
   * @throws NodeManagerException admin server issued error
   */
  public File start(ServerMBean server)
    throws NodeManagerException {
    return (File)executeCommand(server, CMD_START, null);
  }

  /**
   * Start the managed server in STANDBY mode.
   * @param server the server instance identifying the server. The name
   *        will be the same as a server.
   * @throws NodeManagerException admin server issued error
   */
  public File startInStandby(ServerMBean server)
    throws NodeManagerException {
    return (File)executeCommand(server, CMD_STARTINSTANDBY, null);
  }

  /**
   * Start Monitoring of the Managed Server.
   * @param server the server instance identifying the server. The name
   *        will be the same as a server.
   * @throws NodeManagerException admin server issued error
   */
  public File startMonitoring(ServerMBean server) throws NodeManagerException {

    return (File)executeCommand(server, CMD_STARTMONITORING, null);

  }

  /**
   * Stop Monitoring of the Managed Server.
   * @param server the server instance identifying the server. The name
   *        will be the same as a server.
   * @throws NodeManagerException admin server issued error
   */
  public File stopMonitoring(ServerMBean server)
    throws NodeManagerException {

    return (File)executeCommand(server, CMD_STOPMONITORING, null);

  }

}
