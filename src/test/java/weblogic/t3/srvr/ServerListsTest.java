/*
 * Checks that ServerServiceList and ServerLifeCycleList build instances from class names, call
 * them in list order for the starting phases and in reverse for the stopping phases, and reject
 * bad names. The stubs log each call into a shared list that is cleared before each test.
 */
package weblogic.t3.srvr;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import static org.junit.Assert.*;

import weblogic.server.FailedStateCallback;
import weblogic.server.ServerLifeCycle;
import weblogic.server.ServerService;
import weblogic.server.SuspendCompletedCallback;

public class ServerListsTest {

    /**
     * Static because the lists create the instances from class names, so a test cannot hand them
     * objects; entries read "phase SimpleClassName".
     */
    static final List calls = new ArrayList();

    public static class ServiceA implements ServerService {
        public void initialize() { calls.add("init " + name()); }
        public void start() { calls.add("start " + name()); }
        public void suspend() { calls.add("suspend " + name()); }
        public void shutdown() { calls.add("shutdown " + name()); }
        String name() { return getClass().getSimpleName(); }
    }

    /**
     * Subclasses reuse A's methods, and getSimpleName tells the two instances apart in the log.
     */
    public static class ServiceB extends ServiceA {}

    public static class LifeA implements ServerLifeCycle {
        public void initialize(FailedStateCallback c) { calls.add("init " + name()); }
        public void prepareToSuspend(SuspendCompletedCallback c) { calls.add("prepare " + name()); }
        public void forceSuspend() { calls.add("force " + name()); }
        public void resume() { calls.add("resume " + name()); }
        public void shutdown() { calls.add("shutdown " + name()); }
        String name() { return getClass().getSimpleName(); }
    }

    public static class LifeB extends LifeA {}

    @Before
    public void clear() {
        calls.clear();
    }

    @Test
    public void servicesStartInOrderAndStopInReverse() throws Exception {
        ServerServiceList list = new ServerServiceList(new String[] {
            ServiceA.class.getName(), ServiceB.class.getName()});
        list.initialize();
        list.start();
        list.suspend();
        list.shutdown();
        assertEquals("[init ServiceA, init ServiceB, start ServiceA, start ServiceB, "
            + "suspend ServiceB, suspend ServiceA, shutdown ServiceB, shutdown ServiceA]",
            calls.toString());
        assertSame(ServiceB.class, list.getService(ServiceB.class.getName()).getClass());
        // The name of an interface that was never listed gives null.
        assertNull(list.getService(ServerService.class.getName()));
    }

    @Test
    public void lifeCyclesResumeInOrderAndSuspendInReverse() throws Exception {
        ServerLifeCycleList list = new ServerLifeCycleList(new String[] {
            LifeA.class.getName(), LifeB.class.getName()});
        // The stubs ignore their callbacks, so null is enough here.
        list.initialize(null);
        list.resume();
        list.prepareToSuspend(null);
        list.forceSuspend();
        list.shutdown();
        assertEquals("[init LifeA, init LifeB, resume LifeA, resume LifeB, prepare LifeB, "
            + "prepare LifeA, force LifeB, force LifeA, shutdown LifeB, shutdown LifeA]",
            calls.toString());
        assertEquals(2, list.getSrvrSubsystemListSz());
    }

    @Test
    public void badClassNamesFailConstruction() {
        try {
            new ServerServiceList(new String[] {"no.such.Service"});
            fail();
        } catch (weblogic.utils.AssertionError e) {
            // Both constructors throw weblogic.utils.AssertionError; an index above 0 means the
            // phrase appears after other text in the message. The second case names a
            // ServerService class, which is not a ServerLifeCycle.
            assertTrue(e.getMessage().indexOf("not found") > 0);
        }
        try {
            new ServerLifeCycleList(new String[] {ServiceA.class.getName()});
            fail();
        } catch (weblogic.utils.AssertionError e) {
            assertTrue(e.getMessage(), e.getMessage().indexOf("doesn't implement") > 0);
        }
    }
}
