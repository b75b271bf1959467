package weblogic.t3.srvr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import weblogic.server.FailedStateCallback;
import weblogic.server.ServerLifeCycle;
import weblogic.server.ServerService;
import weblogic.server.SuspendCompletedCallback;

public class ServerListsTest {

  static final List events = new ArrayList();

  public static class A implements ServerService, ServerLifeCycle {
    String name() { return getClass().getSimpleName(); }
    public void initialize() { events.add(name() + " init"); }
    public void start() { events.add(name() + " start"); }
    public void suspend() { events.add(name() + " suspend"); }
    public void shutdown() { events.add(name() + " shutdown"); }
    public void initialize(FailedStateCallback c) { events.add(name() + " init"); }
    public void prepareToSuspend(SuspendCompletedCallback c) { events.add(name() + " prepare"); }
    public void forceSuspend() { events.add(name() + " suspend"); }
    public void resume() { events.add(name() + " resume"); }
  }

  public static class B extends A {
  }

  private static final String[] NAMES =
    {"weblogic.t3.srvr.ServerListsTest$A", "weblogic.t3.srvr.ServerListsTest$B"};

  @Before
  public void clear() {
    events.clear();
  }

  @Test
  public void servicesStartInOrderAndStopInReverse() throws Exception {
    ServerServiceList list = new ServerServiceList(NAMES);
    list.initialize();
    list.start();
    list.suspend();
    list.shutdown();
    assertEquals(Arrays.asList(new String[] {"A init", "B init", "A start", "B start",
                                             "B suspend", "A suspend",
                                             "B shutdown", "A shutdown"}), events);
    // exact class name only: B is also an A
    assertSame(B.class, list.getService(NAMES[1]).getClass());
    assertSame(A.class, list.getService(NAMES[0]).getClass());
    assertNull(list.getService("weblogic.server.ServerService"));
  }

  @Test
  public void subsystemsStartInOrderAndStopInReverse() throws Exception {
    ServerLifeCycleList list = new ServerLifeCycleList(NAMES);
    list.initialize(null);
    list.resume();
    list.prepareToSuspend(null);
    list.forceSuspend();
    list.shutdown();
    assertEquals(Arrays.asList(new String[] {"A init", "B init", "A resume", "B resume",
                                             "B prepare", "A prepare", "B suspend",
                                             "A suspend", "B shutdown", "A shutdown"}), events);
  }

  @Test
  public void badClassNamesFailTheList() {
    // not found, not instantiable, not implementing the interface
    String[][] bad = {{"weblogic.t3.srvr.NoSuchService"}, {"weblogic.server.ServerService"},
                      {"weblogic.t3.srvr.ServerListsTest"}};
    for (int i = 0; i < bad.length; i++) {
      try {
        new ServerServiceList(bad[i]);
        fail(bad[i][0]);
      } catch (weblogic.utils.AssertionError expected) {
      }
      try {
        new ServerLifeCycleList(bad[i]);
        fail(bad[i][0]);
      } catch (weblogic.utils.AssertionError expected) {
      }
    }
  }
}
