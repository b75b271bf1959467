/*
 * Per-connection bookkeeping record: the allocated object, allocation call stack, borrowed flag,
 * creation and last-use times, and the owning ResourceFactory, which decides whether the last-use
 * time is reported.
 */
package weblogic.connector.common.internal;

import java.util.Date;

/*----------------------------------------------------------------------------*/
//
// This class holds information concerning connections that are currently
// allocated.
//
/*----------------------------------------------------------------------------*/
class ResourceInfo {

  private Object 	allocated = null;
  private String 	allocationCallStack = "";
  private boolean 	borrowed = false;
  /**
   * Stamped when the record is built; setCreated can overwrite it.
   */
  private long   	created = System.currentTimeMillis();
  private Object	connectionRMBean = null;
  private ResourceFactory resourceFactory = null;
  private Object	connInstance = null;
  private long            lastUsage = 0L;

  public Object getAllocated() {
    return(allocated);
  }

  public String getAllocationCallStack() {
    return(allocationCallStack);
  }

  public boolean getBorrowed() {
    return(borrowed);
  }

  public Object getConnectionInstance() {
    return(connInstance);
  }

  public Object getConnectionRMBean() {
    return(connectionRMBean);
  }

  public long getCreated() {
    return(created);
  }

  /**
   * Reports 0 while the factory has no open handles; resourceFactory must be set first, or this
   * throws NullPointerException.
   */
  public long getLastUsage() {
    if (resourceFactory.getActiveHandlesCurrentCount()>0)
      return(lastUsage);
    return 0L;
  }

  /**
   * Same rule as getLastUsage, but returns an empty string when no handles are open.
   */
  public String getLastUsageString() {
    if (resourceFactory.getActiveHandlesCurrentCount()>0)
      return(new Date(lastUsage).toString());
    return "";
  }

  public ResourceFactory getResourceFactory() {
     return resourceFactory;
  }

  /**
   * Copies each field's reference, so the copy shares the same allocated object, bean, instance
   * and factory.
   */
  public ResourceInfo makeCopy() {
    ResourceInfo resInfo = new ResourceInfo();
    resInfo.allocated = this.allocated;
    resInfo.allocationCallStack = this.allocationCallStack;
    resInfo.borrowed  = this.borrowed;
    resInfo.connectionRMBean = this.connectionRMBean;
    resInfo.connInstance     = this.connInstance;
    resInfo.created 	= this.created;
    resInfo.lastUsage   = this.lastUsage;
    resInfo.resourceFactory = this.resourceFactory;   
    return resInfo;
  }

  public void setAllocated(Object allocated) {
    this.allocated = allocated;
  }

  public void setAllocationCallStack(String allocationCallStack) {
    this.allocationCallStack = allocationCallStack;
  }

  public void setBorrowed(boolean borrowed) {
    // Both borrowing and returning stamp lastUsage, so it records the most recent change of the
    // borrowed state.
    this.borrowed = borrowed;
    this.lastUsage = System.currentTimeMillis();
  }

  public void setConnectionInstance(Object connInstance) {
    this.connInstance = connInstance;
  }

  public void setConnectionRMBean(Object connectionRMBean) {
    this.connectionRMBean = connectionRMBean;
  }

  public void setCreated(long created) {
    this.created = created;
  }

  public void setLastUsage(long lastUsage) {
    this.lastUsage=lastUsage;
  }

  public void setResourceFactory(ResourceFactory resourceFactory) {
    this.resourceFactory = resourceFactory;
  }

}
