package weblogic.t3.srvr;

import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.List;

import weblogic.common.internal.LogOutputStream;
import weblogic.management.configuration.ServerMBean;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityServiceManager;
import weblogic.servlet.internal.WebService;

/**
 * ServletInitRunner is responsible for running any servlets that need
 * to be initialized at startup.
 */
class ServletInitRunner extends ClassRunner {

    private List webapps;
    private WebService webservice;
    /**
     * Fetched once at class load under doPrivileged and reused for every run.
     */
    private static final AuthenticatedSubject kernelId = 
        (AuthenticatedSubject) AccessController.doPrivileged(
            PrivilegedActions.getKernelIdentityAction());

    /**
     * Leaves webservice unset. Only the three-argument constructor sets it, and run() needs it.
     */
    public ServletInitRunner(ServerMBean server) {
        super(server);
    }

    /**
     * Initialize the ServletInitRunner with the appropriate servlet stub
     */
    public ServletInitRunner(ServerMBean server,
                             LogOutputStream out,
                             WebService webservice) {
        // The out stream is accepted but not kept.
        this(server);
        this.webservice = webservice;
    }

    /**
     * Run any servlets preloaded at startup.
     */
    public void run() {
        // preload the servlets as the kernel identity
        SecurityServiceManager.runAs(kernelId, kernelId,
            new PrivilegedAction() {
                // Runs under kernelId, which is passed to runAs for both of its subject arguments.
                public Object run() {
                    webservice.preloadServlets();
                    return null;
                }
            }
        );
    }
}
