/*
 * Exercises VersionTracker's per-version state table and the Semaphore wait helper in three
 * independent JUnit tests. The first checks that the active version moves only when a version
 * reaches STATE_COMPLETE and never drops back to a lower number. The second checks that
 * cancelIfStaging cancels and releases only a version that still holds a staging stream. The third
 * checks the timed wait, both when it expires and when another thread sets the value. Each test
 * builds its own tracker or semaphore, so no state is shared between them.
 */
package weblogic.management.deploy.slave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.junit.Test;

import weblogic.management.deploy.DeploymentTaskRuntime;
import weblogic.management.deploy.OamVersion;

public class VersionTrackerTest {

  @Test
  public void activeVersionRisesOnlyOnCompleteAndOnlyUpward() {
    VersionTracker t = new VersionTracker();
    OamVersion v1 = new OamVersion(1);
    OamVersion v2 = new OamVersion(2);
    t.addTask(v1, null);
    t.addTask(v2, null);
    // Preparing alone is not enough: the active version stays at 0 until some version is
    // completed.
    t.setState(v2, VersionTracker.STATE_PREPARED);
    assertEquals(0, t.getActiveVersion().getVersionNumber());
    t.setState(v2, VersionTracker.STATE_COMPLETE);
    assertEquals(2, t.getActiveVersion().getVersionNumber());
    // Completing version 1 after version 2 leaves the active version at 2, because it only rises.
    t.setState(v1, VersionTracker.STATE_COMPLETE);
    assertEquals(2, t.getActiveVersion().getVersionNumber());
    // versions are looked up by number
    assertEquals(VersionTracker.STATE_COMPLETE, t.getState(new OamVersion(1)));
    // A version that was never added reports STATE_UNDEFINED rather than failing.
    assertEquals(VersionTracker.STATE_UNDEFINED, t.getState(new OamVersion(3)));
  }

  @Test
  public void cancelOnlyWhileStaging() throws Exception {
    VersionTracker t = new VersionTracker();
    OamVersion staging = new OamVersion(1);
    OamVersion prepared = new OamVersion(2);
    DeploymentTaskRuntime task =
      new DeploymentTaskRuntime("vt", 1, null, null, new String[0], false, "d");
    t.addTask(staging, task);
    t.addTask(prepared, task);
    // The one-element array lets the anonymous stream record that close() ran, since locals
    // captured by an inner class must be final.
    final boolean[] closed = new boolean[1];
    t.setStaging(staging, new ByteArrayInputStream(new byte[0]) {
      public void close() throws IOException {
        closed[0] = true;
      }
    });
    t.setState(prepared, VersionTracker.STATE_PREPARED);

    // Cancelling the staging version returns STATE_CANCELLED, closes its stream and drops its
    // task, while the prepared version is left as it was.
    assertEquals(VersionTracker.STATE_CANCELLED, t.cancelIfStaging(staging));
    assertTrue(closed[0]);
    assertNull(t.getTaskForVersion(staging));

    assertEquals(VersionTracker.STATE_PREPARED, t.cancelIfStaging(prepared));
    assertEquals(VersionTracker.STATE_PREPARED, t.getState(prepared));
    assertNotNull(t.getTaskForVersion(prepared));
    // An unknown version number yields STATE_UNDEFINED from cancelIfStaging.
    assertEquals(VersionTracker.STATE_UNDEFINED, t.cancelIfStaging(new OamVersion(9)));
  }

  @Test
  public void semaphoreWaitsUntilSetOrTimedOut() throws Exception {
    final Semaphore s = new Semaphore(false);
    long before = System.currentTimeMillis();
    // With nothing setting the value, waitFor returns false only after at least the 100 ms timeout
    // has passed.
    assertFalse(s.waitFor(true, 100));
    assertTrue(System.currentTimeMillis() - before >= 100);
    new Thread() {
      public void run() {
        s.setValue(true);
      }
    }.start();
    // The 10 s limit only bounds a failure; the call should return true as soon as the other
    // thread sets the value.
    assertTrue(s.waitFor(true, 10000));
  }
}
