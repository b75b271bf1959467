package weblogic.connector.common.internal;

import javax.resource.ResourceException;
import javax.resource.spi.ConnectionEvent;
import javax.resource.spi.ConnectionEventListener;
import javax.resource.spi.ManagedConnection;

import weblogic.connector.ConnectorLogger;

/*----------------------------------------------------------------------------*/
// This class handles the ManagedConnection lifecycle when sharing is not
// enabled and the associated resource adapter is not transaction aware,
// i.e. it does not implement LocalTransaction.
/*----------------------------------------------------------------------------*/
public class NoTransResourceFactory implements ResourceFactory {

	SecurityContext secCtx;
	ManagedConnection mc;
        ConnectionPool connPool;
        ConnectionEventListener listener;
        /**
         * Counts handles open on mc. The connection goes back to the free pool only when this
         * falls to zero.
         */
        int	  numActiveConns;
	int	  numTotalConns;
        int 	  activeHigh;
	long	  handleCreateTime;
        /**
         * Held in milliseconds. For example, a pool duration of 300 seconds gives 300000.
         */
        long      durationTime;           // Max life span of a connection handle
		boolean   leakDetectAbort=false;  // Leak Detection
        boolean regListener;


	public NoTransResourceFactory(ManagedConnection mc,
              ConnectionPool connPool,
              SecurityContext secCtx) {
          this.mc   = mc;
          this.connPool = connPool;
          this.secCtx = secCtx;

          this.numActiveConns = 0;
          this.numTotalConns = 0;
          this.activeHigh = 0;
          this.handleCreateTime = 0L;
          this.regListener = false;

          // The pool value is in seconds and is multiplied by 1000 to get milliseconds.
          this.durationTime = connPool.getConnectionDurationTime()*1000L;

	}

	public boolean beingShared() {
		return false;
	}

	/**
	 * Called when a handle is closed. It releases one handle and frees mc once no handles remain.
	 */
	public void closeConnection() {
          try {
            // cleanup invalidates every handle on mc, so only the last one to close runs it
            if (numActiveConns <= 1) {
	      mc.cleanup();
            }
          }
          catch (javax.resource.spi.IllegalStateException ise) {
            ConnectorLogger.logCloseConnectionError("No Transaction");
            ise.printStackTrace();
			
	    // Flag the leak detection abort and leave the connection
	    // out of the pool.
            leakDetectAbort = true;
			
            return;
          }
          catch (ResourceException rex) {
            ConnectorLogger.logCloseConnectionError("No Transaction");
            rex.printStackTrace();
            // destroyConnection decrements the count itself, so the return skips the decrement
            // below.
            destroyConnection();
            return;
          }

          // The decrement and the pool update happen together under the pool lock.
          synchronized (connPool) {
            numActiveConns--;
            // Return the connection only if there are no more
            // application connection handles currently open on that 
            // physical connection
            if (numActiveConns == 0) {
              // Add Connection back to free pool only if pool has not grown
              // too greedy
              if (connPool.getSize() <= connPool.getMaxCapacity()) {
                connPool.addFree(mc);
              }
              else {
                // The pool is above its maximum capacity, so mc is recycled instead of being kept
                // free.
                connPool.recycle(mc);
              }
            }
	  }
          // Resetting the creation time means the timeout check starts fresh for the next handle.
          if (numActiveConns == 0) {
            handleCreateTime = 0L;
          }
	}

  public Object createConnection(SecurityContext securityCtx)
        throws ResourceException {

    Object conn = null;
    

    conn = mc.getConnection(securityCtx.getSubject(),
                              securityCtx.getClientInfo());
    
    // The first handle takes mc out of the free pool. Later handles share it.
    if (numActiveConns == 0) {
      connPool.removeFree(mc);
    }

    numTotalConns = numTotalConns + 1;
    numActiveConns++;
    if (numActiveConns > activeHigh) activeHigh = numActiveConns;

    // The listener is added only once per factory. destroy removes it.
    if (!regListener) {
      listener = new ConnectionEventListenerImpl(this);
      mc.addConnectionEventListener(listener);
      regListener = true;
    }
    // Each new handle restarts the timer, so the timeout is measured from the most recent handle
    // creation.
    handleCreateTime = System.currentTimeMillis();
    return conn;
  }

  public Object createSharedConnection(SecurityContext securityCtx)
        throws ResourceException {
        throw new RuntimeException("This method should be invoked only on tx-capable ResourceFactories");
  }

  public void destroy() {
    mc.removeConnectionEventListener(listener);
  }

  /**
   * Marks mc borrowed, then recycles it and drops it from the free pool. The count is decremented
   * under the pool lock.
   */
  public void destroyConnection() {
    connPool.setBorrowed(mc, true); 
    synchronized(connPool){
        connPool.recycle(mc);
        connPool.removeFree(mc);
        numActiveConns--;
    }
    handleCreateTime = 0L;
    return;
  }

  /**
   *  Check to see if there is a connection that needs to be reclaimed
   *  from an application.
*/

  public void destroyTimedOutConnections() {
    if (numActiveConns>0) {
      // For example, with handleCreateTime 1000 and durationTime 300000, the handle is closed on
      // the first check after 301000. With a duration of 0, any open handle is closed on the next
      // check.
      if (System.currentTimeMillis()>(handleCreateTime+durationTime)) {
        closeConnection();
      }
    }
  }

  public void enListResource() throws ResourceException {
    return;
  }


  /**
    * Gets the number of connection handles currently open.
    *
    * @return the count of active handles
    */

  public int getActiveHandlesCurrentCount() {
    return numActiveConns;
  }

  /**
    * Gets the high watermark of open connection handles.
    *
    * @return the high count of active handles
    */

  public int getActiveHandlesHighCount() {
    return activeHigh;
  }

  /**
    * Gets total number of connection handles created.
    *
    * @return the total number of connection handles
    */

  public int getHandlesCreatedTotalCount() {
    return numTotalConns;
  }

  public SecurityContext getSecurityContext() {
    return secCtx;
  }

  public boolean inTransaction() {
      return false;
  }

  public void resetSecurityContext(SecurityContext secCtx) {
    this.secCtx = secCtx;
  }

  class ConnectionEventListenerImpl implements ConnectionEventListener {

    private NoTransResourceFactory resourceFactory;

    public ConnectionEventListenerImpl(NoTransResourceFactory resourceFactory) {
      this.resourceFactory = resourceFactory;
    }

    public void connectionClosed(ConnectionEvent connEvent) {
      resourceFactory.closeConnection();
    }

    public void connectionErrorOccurred(ConnectionEvent connEvent) {
      resourceFactory.destroyConnection();
    }

    public void localTransactionCommitted(ConnectionEvent connEvent) {
      throw new IllegalStateException("Local Transaction not supported for this Resource Adapter");
    }

    public void localTransactionRolledback(ConnectionEvent connEvent) {
      throw new IllegalStateException("Local Transaction not supported for this Resource Adapter");
    }

    public void localTransactionStarted(ConnectionEvent connEvent) {
      throw new IllegalStateException("Local Transaction not supported for this Resource Adapter");
    }
  }
}
