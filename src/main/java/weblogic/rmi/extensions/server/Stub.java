package weblogic.rmi.extensions.server;

import weblogic.rmi.internal.StubInfo;

/**
 * Base of the generated client stubs.
 */
public abstract class Stub {

  protected Stub(StubInfo info) {
  }
}
