/*
 * Checks that ConnectorProfileStorage stores leaked and idle connection profiles and returns them
 * with their counts, as a full list, and as a slice from a start position. The storage files are
 * named after the configured server and lie in the working directory. They are deleted before and
 * after each test, so every test starts with no stored profiles.
 */
package weblogic.connector.common.internal;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import weblogic.jdbc.common.internal.ConnectionLeakProfile;
import weblogic.management.Admin;
import weblogic.management.internal.DomainMBeanImpl;
import weblogic.management.internal.ServerMBeanImpl;
import weblogic.server.Server;

/**
 * Idle and leaked connection profiles are stored one per line in the server's files in the
 * working directory and read back from a start position.
 */
public class ConnectorProfileStorageTest {

  @Before
  @After
  public void removeFiles() {
    // Admin is set up once per JVM with a test domain and server, so that Server.getConfig() has a
    // name to build file names from; if another test has already set it up, it is left alone.
    if (Admin.getInstance() == null) {
      Admin.initialize(new DomainMBeanImpl("testdomain"),
                       new ServerMBeanImpl("testdomain", "profileserver", null), null);
    }
    // Relative paths, so the files are in the working directory.
    new File(Server.getConfig().getName() + "sicn.tsf").delete();
    new File(Server.getConfig().getName() + "slcn.tsf").delete();
  }

  @Test
  public void profilesAreStoredAndReadFromStartPosition() throws Exception {
    ConnectorProfileStorage s = new ConnectorProfileStorage();
    for (int i = 0; i < 3; i++) {
      s.storeLeakedConnTrace(new ConnectionLeakProfile("eis/Pool", "at <leak" + i + ">\n"));
    }
    s.storeIdleConnTrace(new ConnectionLeakProfile("eis/Pool", "idle"));
    // Called directly before the reads, which expect every stored profile to be in the files.
    s.finalize();
    assertEquals(3, s.ConnectionLeakProfileCount());
    assertEquals(1, s.ConnectionIdleProfileCount());
    ConnectionLeakProfile[] all = s.getConnectionLeakProfiles();
    assertEquals(3, all.length);
    assertEquals("eis/Pool", all[0].getPoolName());
    assertEquals("at <leak0>\n", all[0].getStackTrace());
    // Start position 1 and count 2 give the second and third leaks, leak1 and leak2.
    ConnectionLeakProfile[] tail = s.getConnectionLeakProfiles(1, 2);
    assertEquals(2, tail.length);
    assertEquals("at <leak1>\n", tail[0].getStackTrace());
    assertEquals("at <leak2>\n", tail[1].getStackTrace());
    assertEquals("idle", s.getConnectionIdleProfiles(0, 1)[0].getStackTrace());
  }

  @Test
  public void poolNamesWithMarkupAreReadBack() throws Exception {
    ConnectorProfileStorage s = new ConnectorProfileStorage();
    // The ampersand and angle brackets must come back exactly as given.
    s.storeLeakedConnTrace(new ConnectionLeakProfile("eis/A&B<1>", "first"));
    s.storeLeakedConnTrace(new ConnectionLeakProfile("eis/Pool", "second"));
    s.finalize();
    ConnectionLeakProfile[] all = s.getConnectionLeakProfiles();
    assertEquals(2, all.length);
    assertEquals("eis/A&B<1>", all[0].getPoolName());
  }
}
