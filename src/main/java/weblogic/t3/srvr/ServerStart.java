/*
 * Starts and stops one server process from a domain configuration file. start loads the
 * configuration into the platform MBeanServer, registers the deployer runtime, starts replication,
 * opens the JMX connector and RMI registry on loopback, registers the admin-facing beans, the SSL
 * manager and runtime beans, then starts the web service list and the slave deployer subsystem
 * list and runs servlet initialization. shutdown undoes these steps and checks each field for
 * null, so it copes with a start that stopped partway; main calls it after a failed start, and a
 * shutdown hook calls it at exit.
 */
package weblogic.t3.srvr;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.lang.management.ManagementFactory;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.RMIClientSocketFactory;
import java.rmi.server.RMIServerSocketFactory;
import java.rmi.server.UnicastRemoteObject;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.management.MBeanServer;
import javax.management.remote.JMXConnectorServer;
import javax.management.remote.JMXConnectorServerFactory;
import javax.management.remote.JMXServiceURL;
import javax.management.remote.rmi.RMIConnectorServer;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

import weblogic.cluster.migration.MigratableServiceCoordinator;

import weblogic.drs.internal.DataReplicationService;
import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.MigratableTargetMBean;
import weblogic.management.configuration.RepositoryMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.deploy.DeployerRuntime;
import weblogic.management.internal.ConfigFile;
import weblogic.management.internal.MBeanHomeImpl;
import weblogic.management.internal.MigratableTargetMBeanImpl;
import weblogic.management.internal.MigratableTargetsRepository;
import weblogic.management.remote.RemoteAccess;
import weblogic.management.runtime.DeployerRuntimeMBean;
import weblogic.management.runtime.MigratableServiceCoordinatorRuntimeMBean;
import weblogic.management.runtime.ServerRuntimeMBean;
import weblogic.servlet.internal.WebService;
import java.security.AccessController;
import weblogic.management.ManagementException;
import weblogic.management.runtime.RuntimeMBeanDelegate;
import weblogic.nodemanager.NodeManagerRuntime;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SSLManager;
import weblogic.security.service.SecurityService;
import weblogic.security.service.SecurityServiceManager;

/**
 * Starts a server: <code>java weblogic.t3.srvr.ServerStart config.xml</code>, the server
 * named by -Dweblogic.Name (else the first in the file). Reads the domain's configuration,
 * registers its beans in the platform MBeanServer, opens the JMX connector on 127.0.0.1 at
 * the server's ListenPort, starts the web container (127.0.0.1 at HttpPort) and the slave
 * deployer, and stops them in reverse order on shutdown.
 */
public class ServerStart {

    /**
     * Class names for ServerServiceList; the WebService entry must match the name looked up with
     * getService in start.
     */
    static final String[] SERVICES = {"weblogic.servlet.internal.WebService"};
    /**
     * Class names for ServerLifeCycleList, which start initializes and resumes.
     */
    static final String[] SUBSYSTEMS =
        {"weblogic.management.deploy.slave.SlaveDeployerLifeCycle"};

    private final File configFile;
    /**
     * This field and the ones below are set by start and stay null until reached, which is what
     * shutdown's null checks rely on.
     */
    private ConfigFile config;
    private Registry registry;
    private JMXConnectorServer connector;
    private ServerServiceList services;
    private ServerLifeCycleList subsystems;
    private JMXServiceURL jmxURL;

    public ServerStart(File configFile) {
        this.configFile = configFile;
    }

    public static void main(String[] args) throws Exception {
        if (args.length != 1) {
            System.err.println("Usage: java [-Dweblogic.Name=server] weblogic.t3.srvr.ServerStart"
                               + " <config file>");
            System.exit(1);
        }
        final ServerStart start = new ServerStart(new File(args[0]));
        try {
            start.start();
        } catch (Exception e) {
            // A failed start is reported, whatever was already opened is released by shutdown, and
            // the process exits with status 1; the hook is only registered after a successful
            // start, so shutdown does not run twice on failure.
            System.out.println("<Critical> The server failed to start: " + e);
            e.printStackTrace();
            start.shutdown();
            System.exit(1);
        }
        // The hook runs on normal JVM exit, on System.exit (as ServerRuntime.shutdown calls) and
        // on an interrupt or termination signal.
        Runtime.getRuntime().addShutdownHook(new Thread("server shutdown") {
            public void run() {
                start.shutdown();
            }
        });
    }

    public void start() throws Exception {
        MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();
        config = new ConfigFile(configFile);
        // When weblogic.Name is unset, getProperty returns null, and that null is passed on.
        config.load(mbs, System.getProperty("weblogic.Name"));
        ServerMBean server = config.getServer();
        String domain = config.getDomain().getName();
        System.out.println("<Notice> Starting server " + server.getName() + " of domain " + domain);

        // The deployer runtime is registered under the server's name, type DeployerRuntime, in the
        // domain.
        config.getHome().register(new WebLogicObjectName(server.getName(), "DeployerRuntime",
                                                         domain),
                                  DeployerRuntime.getDeployerRuntime(), DeployerRuntimeMBean.class);
        // the replication master registers itself and takes the configured applications
        DataReplicationService.getDataReplicationService();
        // The connector must be running before startAdminAccess, which passes it to
        // RemoteAccess.install.
        startConnector(mbs, server.getListenPort());
        startAdminAccess(server, domain);
        registerNodeManagerRuntime(server);

        services = new ServerServiceList(SERVICES);
        // Services are initialized before they are started; the WebService instance is fetched
        // only after both.
        services.initialize();
        services.start();
        // The cast relies on the list having created an instance of the class named in SERVICES.
        WebService web = (WebService) services.getService("weblogic.servlet.internal.WebService");
        // The web service reaches the application container factory before the subsystems resume
        // below.
        DeployerRuntime.getApplicationContainerFactory().setWebService(web);

        subsystems = new ServerLifeCycleList(SUBSYSTEMS);
        // Subsystems are initialized, then resumed; shutdown suspends them before shutting them
        // down.
        subsystems.initialize(null);
        subsystems.resume();

        // Servlet initialization runs once, after the web service has started.
        new ServletInitRunner(server, null, web).run();
        System.out.println("<Notice> Server " + server.getName() + " of domain " + domain
                           + " is RUNNING: JMX " + jmxURL + ", HTTP http://127.0.0.1:"
                           + server.getHttpPort() + "/");
    }

    /**
     * The JDK's JMX RMI connector with its registry, both on 127.0.0.1 at port.
     */
    private void startConnector(MBeanServer mbs, int port) throws IOException {
        // Stubs handed to clients carry this hostname; defaulting it to loopback matches the
        // loopback sockets below, and a value set by the user is kept.
        if (System.getProperty("java.rmi.server.hostname") == null) {
            System.setProperty("java.rmi.server.hostname", "127.0.0.1");
        }
        // One factory instance serves the registry and the connector's exported server object, so
        // both listen on the same port.
        RMIServerSocketFactory ssf = new LoopbackServerSocketFactory();
        // A null client factory means clients connect with default sockets.
        RMIClientSocketFactory csf = null;
        registry = LocateRegistry.createRegistry(port, csf, ssf);
        jmxURL = new JMXServiceURL("service:jmx:rmi://127.0.0.1:" + port
                                   + "/jndi/rmi://127.0.0.1:" + port + "/jmxrmi");
        Map env = new HashMap();
        // Without this attribute the connector would export with the default factory, bound to all
        // interfaces and not sharing the registry's port.
        env.put(RMIConnectorServer.RMI_SERVER_SOCKET_FACTORY_ATTRIBUTE, ssf);
        connector = JMXConnectorServerFactory.newJMXConnectorServer(jmxURL, env, mbs);
        // Starting binds the connector stub into the registry named in the URL, so the registry
        // has to exist first.
        connector.start();
    }

    /**
     * The address of the JMX connector.
     */
    public JMXServiceURL getJMXServiceURL() {
        // Null until start has opened the connector.
        return jmxURL;
    }

    /**
     * Suspends and shuts down the subsystems, then the services (each list in reverse order),
     * then closes the connector and unregisters the beans.
     */
    public void shutdown() {
        System.out.println("<Notice> Server shutting down");
        try {
            // Subsystems go through prepareToSuspend, forceSuspend and shutdown in that order; one
            // try covers all three, so a failure skips the rest of them but the services below are
            // still stopped.
            if (subsystems != null) {
                subsystems.prepareToSuspend(null);
                subsystems.forceSuspend();
                subsystems.shutdown();
            }
        } catch (Exception e) {
            System.out.println("<Error> Shutting down the subsystems failed: " + e);
        }
        if (services != null) {
            try {
                // A failed suspend is only reported; services.shutdown runs anyway.
                services.suspend();
            } catch (Exception e) {
                System.out.println("<Error> Suspending the services failed: " + e);
            }
            services.shutdown();
        }
        try {
            // The connector is stopped before the registry is unexported; passing true unexports
            // even while calls are in progress.
            if (connector != null) connector.stop();
            if (registry != null) UnicastRemoteObject.unexportObject(registry, true);
        } catch (IOException e) {
            System.out.println("<Error> Closing the JMX connector failed: " + e);
        }
        // getHome is checked too, since config may exist without having loaded.
        if (config != null && config.getHome() != null) config.getHome().unregisterAll();
        System.out.println("<Notice> Server shut down");
    }

    /**
     * Server sockets bound to 127.0.0.1; all instances are equal, so the registry and the
     * connector share one port.
     */
    static class LoopbackServerSocketFactory implements RMIServerSocketFactory, Serializable {
        public ServerSocket createServerSocket(int port) throws IOException {
            // A backlog of 0 makes ServerSocket use its default backlog length; only the loopback
            // address accepts connections.
            return new ServerSocket(port, 0, InetAddress.getLoopbackAddress());
        }

        public boolean equals(Object o) {
            // All instances are equal, so RMI treats the registry's and the connector's factories
            // as one and lets them share a listening port.
            return o instanceof LoopbackServerSocketFactory;
        }

        public int hashCode() {
            // A single constant hash keeps hashCode consistent with equals.
            return LoopbackServerSocketFactory.class.hashCode();
        }
    }

    /**
     * What the admin command line reaches over the connector: the repository also as
     * weblogic:Name=Default,Type=Repository, the migratable targets of the
     * configuration file (MigratableTarget elements) and each server's JTA target, the
     * migration coordinator, and the management home (see RemoteAccess).
     */
    private void startAdminAccess(ServerMBean server, String domain) throws Exception {
        MBeanHomeImpl home = config.getHome();
        home.register(new WebLogicObjectName("Default", "Repository", "weblogic"),
                      new MigratableTargetsRepository(home, domain),
                      RepositoryMBean.class);
        MigratableServiceCoordinator coordinator =
            new MigratableServiceCoordinator(server.getName(), domain);
        // The file is parsed a second time as DOM, apart from ConfigFile; getElementsByTagName
        // finds MigratableTarget elements at any depth.
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(configFile)
            .getDocumentElement();
        NodeList mts = root.getElementsByTagName("MigratableTarget");
        for (int i = 0; i < mts.getLength(); i++) {
            Element e = (Element) mts.item(i);
            MigratableTargetMBeanImpl mt =
                new MigratableTargetMBeanImpl(domain, e.getAttribute("Name"), "MigratableTarget", home);
            NamedNodeMap attrs = e.getAttributes();
            for (int j = 0; j < attrs.getLength(); j++) {
                // Every attribute but Name is copied as a string: a MigratableTarget with
                // Name="mt1" and UserPreferredServer="s1" becomes target mt1 with
                // UserPreferredServer set to s1.
                if (!attrs.item(j).getNodeName().equals("Name")) {
                    mt.setAttribute(attrs.item(j).getNodeName(), attrs.item(j).getNodeValue());
                }
            }
            home.register(mt, MigratableTargetMBean.class);
            coordinator.addTarget(mt);
        }
        // Each Server bean gets its own JTAMigratableTarget, named after the server and preferring
        // that same server.
        for (Iterator it = home.getMBeansByType("Server").iterator(); it.hasNext();) {
            String name = ((ServerMBean) it.next()).getName();
            MigratableTargetMBeanImpl jta =
                new MigratableTargetMBeanImpl(domain, name, "JTAMigratableTarget", home);
            jta.setAttribute("UserPreferredServer", name);
            home.register(jta, MigratableTargetMBean.class);
            coordinator.addTarget(jta);
        }
        // The coordinator is registered only after all targets have been added to it.
        home.register(coordinator, MigratableServiceCoordinatorRuntimeMBean.class);
        // Relies on the connector started earlier in start.
        RemoteAccess.install(connector, home, domain);
    }

    /**
     * Registers the server's SSL identity as the SSLManager of the default realm, its
     * ServerRuntime bean (through which a Node Manager shuts it down) and the
     * NodeManagerRuntime through which it runs the servers of its machines.
     */
    private void registerNodeManagerRuntime(ServerMBean server) throws ManagementException {
        // The kernel identity is obtained inside doPrivileged and then passed to
        // setSecurityService.
        AuthenticatedSubject kernelId = (AuthenticatedSubject)
            AccessController.doPrivileged(PrivilegedActions.getKernelIdentityAction());
        // The SSL manager built from the server's SSL configuration is set on the realm named
        // weblogicDEFAULT.
        SecurityServiceManager.setSecurityService(kernelId, "weblogicDEFAULT",
                                                  SecurityService.ServiceType.SSLMANAGER,
                                                  new SSLManager(server.getSSL()));
        // No reference to either runtime object is kept here.
        new ServerRuntime(server.getName());
        new NodeManagerRuntime(server.getName());
    }

    /**
     * This server as a runtime bean: shutdown() ends the process, whose shutdown hook shuts
     * the server down.
     */
    static class ServerRuntime extends RuntimeMBeanDelegate implements ServerRuntimeMBean {
        ServerRuntime(String name) throws ManagementException {
            super(name, "ServerRuntime", name);
        }

        public void shutdown() {
            // The exit runs on a new thread, so shutdown() returns to its caller at once; the hook
            // registered in main then shuts the server down.
            new Thread("server shutdown request") {
                public void run() {
                    System.exit(0);
                }
            }.start();
        }
    }
}
