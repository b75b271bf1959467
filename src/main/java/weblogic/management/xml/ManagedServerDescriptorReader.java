package weblogic.management.xml;

import weblogic.xml.process.XMLProcessor;

/**
 * A reader of running-managed-servers files; what it reads goes into dd.
 */
public abstract class ManagedServerDescriptorReader implements XMLProcessor {
  protected ManagedServerDescriptor dd = new ManagedServerDescriptor();

  public ManagedServerDescriptor getManagedServerDescriptor() {
    return dd;
  }
}
