package weblogic.drs;

import java.util.ArrayList;

/**
 * A receiver of replicated data updates, in two phases: prepare, then commit or cancel.
 */
public interface Slave {

  /**
   * @param deltas the updates, in version order
   * @param commit true to commit at once after preparing
   */
  void prepareUpdate(ArrayList deltas, boolean commit);

  void commitUpdate(Version version);

  /**
   * Cancels the versions from startVersion to version.
   */
  void cancelUpdate(Version version, Version startVersion);
}
