/*
 * Manages one managed connection for XA transactions. It wraps the connection's XAResource,
 * enlists it in the caller's transaction each time a handle is handed out, and counts the open
 * handles. When the handle count drops to zero it gives the connection back to the pool's free
 * list, or recycles it if the pool is over capacity. A listener, registered when the first handle
 * is created, turns connection events into closeConnection or destroyConnection calls. Physical
 * cleanup is put off while the connection is enlisted or other handles are still open;
 * transactionCompleted runs it later if no handle is open by then.
 */
package weblogic.connector.common.internal;

import java.util.HashSet;

import javax.resource.ResourceException;
import javax.resource.spi.ConnectionEvent;
import javax.resource.spi.ConnectionEventListener;
import javax.resource.spi.ManagedConnection;
import javax.transaction.SystemException;
import javax.transaction.Transaction;
import javax.transaction.xa.XAResource;

import weblogic.connector.ConnectorLogger;
import weblogic.connector.common.ConnectorDebug;
import weblogic.transaction.TxHelper;

final public class XATransResourceFactory implements ResourceFactory {

	/**
	 * numActiveConns counts handles open right now, numTotalConns counts every handle created, and
	 * activeHigh is the highest value numActiveConns has reached.
	 */
	int numActiveConns, numTotalConns, activeHigh;
    /**
     * enlistableXARes becomes false when getXAResource throws NoEnlistXAResourceException;
     * wrappedXARes then stays null and enListResource never enlists.
     */
    boolean regListener, inTrans, conOpen, beingShared, enlistableXARes;
    SecurityContext secCtx;
    ManagedConnection mc;
	ConnectionPool connPool;
	ConnectionEventListener listener;
	Transaction tx;
	XATransXAWrapper wrappedXARes;
    /**
     * handleCreateTime is the time the most recent handle was created, or 0 once no handle is
     * open; durationTime is in milliseconds.
     */
    long handleCreateTime, durationTime;
    boolean localTransactionInProgress = false;
    /**
     * Holds the handles returned by getConnection that have not yet been reported closed; while it
     * is non-empty, cleanUp skips mc.cleanup.
     */
    private HashSet sharedConnections = new HashSet();
    
    /**
     * Obtains the XA resource of the managed connection and registers it dynamically,
     * unless the resource adapter marks it as unenlistable.
     * 
     * @param mc
     * @param connPool
     * @param secCtx
     * @exception ResourceException
     */
	public XATransResourceFactory(ManagedConnection mc, ConnectionPool connPool,
			SecurityContext secCtx) throws ResourceException {
		
		this.mc = mc;
		this.connPool = connPool;
		this.secCtx = secCtx;
		
		numActiveConns = 0;
		numTotalConns = 0;
		activeHigh = 0;
		regListener = false;
		inTrans = false;
		conOpen = false;
		beingShared = false;
		enlistableXARes = true;		// hopeful...
		handleCreateTime = 0;
		// Multiplying by 1000L makes the product a long, so large values do not overflow int; for
		// example 30 seconds becomes 30000 ms.
		durationTime = connPool.getConnectionDurationTime() * 1000L;
		
		XAResource xaResource = null;

		try {
			xaResource = mc.getXAResource();
				// The null check sits inside the try so that this ResourceException goes through
				// the catch below, where it is logged and rethrown like an adapter failure.
				if (xaResource == null) {
					throw new ResourceException("The Resource Adapter's implementation of ManagedConnection.getXAResource() returned null");
				}
		  } catch (NoEnlistXAResourceException ex) {  // handle marker exception here
			 enlistableXARes = false;
			 if (ConnectorDebug.debugConnectorXAResource)
				  ConnectorDebug.debug(connPool.getPoolName(), 
						  "XATransResourceFactory:  Using Unenlistable XA Resource");
		} catch (ResourceException re) {
			if (ConnectorDebug.debugConnectorXAResource) {
				ConnectorDebug.debug(connPool.getPoolName(), 
						"XATransResourceFactory:  ResourceException during constructor, " + re.getMessage());
				if (re.getLinkedException() != null) {
					ConnectorDebug.debug(connPool.getPoolName(), 
							"XATransResourceFactory:  ResourceException has Linked Exception, " + 
							re.getLinkedException().getMessage());					
				}
			}
			re.printStackTrace();
			throw re;
		}

		if (enlistableXARes == false)
			return;  //  no need to create or enlist enlistableXARes

        wrappedXARes = new XATransXAWrapper(xaResource,this);
		
		try {
			// Registers the wrapper dynamically with the transaction manager.
			wrappedXARes.registerDynamic();
		} 
		catch (SystemException se) {
			ConnectorLogger.logRegisterXAResourceError(connPool.getPoolName(), se.getMessage());
			if (ConnectorDebug.debugConnectorXAResource)
				ConnectorDebug.debug(connPool.getPoolName(), "XATransResourceFactory:  failed to register XA resource, SystemException:  " + se.getMessage());
			se.printStackTrace();
			// A registration failure is logged but not thrown, so the factory is still built with
			// its wrapper in place.
			return;
		}
     }

	/**
	 * enlists the resource AND stores mapping of tx and index
	 * @throws ResourceException
	 */
	public void enListResource() throws ResourceException {
		
		// Kept in a field so that transactionCompleted can remove this transaction's entry from
		// the pool's map.
		tx = TxHelper.getTransaction();
		
		// only enlist when a transaction is active and the resource is enlistable
		if ((tx != null) && (enlistableXARes)) {
			try {
				tx.enlistResource(wrappedXARes);
				connPool.txToIndexMap.put(tx,connPool.resourceToIndexMap.get(mc)); // store index of conn pool creds for rollback tx
			} 
			catch (Exception ex) {
				if (ConnectorDebug.debugConnectorXAResource)
					ConnectorDebug.debug(connPool.getPoolName(), "XATransResourceFactory:  Exception during enListResource, " + ex.getMessage());
				ex.printStackTrace();
			    throw new ResourceException(ex.toString());
			}
			// Set only after both the enlistment and the map update succeed; any failure is
			// rethrown as a ResourceException and leaves inTrans unchanged.
			inTrans = true;
		}
	}
	
	private void cleanUp() throws ResourceException {

        // While the connection is enlisted, or other handles are still open, the physical cleanup
        // is deferred.
        if (inTrans || (!sharedConnections.isEmpty())) {
            // skip cleanup
        } else {
            try {
                mc.cleanup();
            } catch (javax.resource.spi.IllegalStateException ise) {
                if (ConnectorDebug.debugConnectorXAResource) {
                    ConnectorDebug.debug(connPool.getPoolName(),
                            "XATransResourceFactory:  IllegalStateException during cleanUp, " + ise.getMessage());
                }
                ConnectorLogger.logCloseConnectionError("XA Transaction");
                ise.printStackTrace();
                throw new javax.resource.spi.IllegalStateException(ise.getMessage());

            } catch (ResourceException re) {
                if (ConnectorDebug.debugConnectorXAResource) {
                    ConnectorDebug.debug(connPool.getPoolName(),
                            "XATransResourceFactory:  ResourceException during cleanUp, " + re.getMessage());
                    if (re.getLinkedException() != null) {
                        ConnectorDebug.debug(connPool.getPoolName(),
                                "XATransResourceFactory:  ResourceException has LinkedException, " + re.getLinkedException().getMessage());
                    }
                }

                ConnectorLogger.logCloseConnectionError("XA Transaction");
                re.printStackTrace();
                throw new ResourceException(re.getMessage());

            }
        }

        // The count drops on every close, even when cleanup was skipped. Only the close that
        // brings it to zero releases the connection. Example: with two handles, the first close
        // goes 2→1 and nothing happens; the second goes 1→0 and calls addFree if pool size ≤ max
        // capacity, otherwise recycle.
        synchronized (connPool) {
            numActiveConns--;
            if (numActiveConns == 0) {
                if (connPool.getSize() <= connPool.getMaxCapacity())
                    connPool.addFree(mc);
                else
                    connPool.recycle(mc);
            }
        }
	}
	
	/**
	 *  After completing the transaction, the resource factory signals the completion
	 *  of the transaction
	 */
	public void transactionCompleted() {
		if (tx != null) 
			connPool.txToIndexMap.remove(tx);  // remove the entry for the tx, cuz tx is done
		// Clearing tx and inTrans lets a later cleanUp run mc.cleanup again.
		tx = null;
		inTrans = false;
		// A handle closed during the transaction deferred its cleanup to this point. If it fails,
		// the physical connection is destroyed instead of staying in the pool.
		if (conOpen == false) {  // since conn was closed out during tx, cleanup resource
			try {
				mc.cleanup();
			} 
			catch (ResourceException re) {
				destroyConnection();
			}
		}
	}
	
	public void unregisterResource() throws SystemException {
		wrappedXARes.unregister();
	}

	/**
	 * Enlists, obtains a handle from the managed connection, takes the connection off the free
	 * list if this is its first open handle, and updates the counters.
	 */
	public Object createConnection(SecurityContext secCtx) throws ResourceException {
          
		Object con = null;
		
		// The resource is enlisted before the handle is obtained. The counters, handle set and
		// listener change only if both succeed.
		enListResource();
		
		con = mc.getConnection(secCtx.getSubject(),secCtx.getClientInfo());
		
		// A null handle is not tracked, but it is still counted below.
		if (con != null) {
			synchronized(sharedConnections) {
				sharedConnections.add(con);
			}
		}
		
		//	remove from free container if no current nums
		if (numActiveConns == 0) 
			connPool.removeFree(mc);
	
		// Trace: open, open, close, open gives total 3, active 2 and high 2, because the high mark
		// only moves when active goes beyond it.
		numTotalConns++;  // increase the total count
		
		numActiveConns++; // increase the number active connections

		if (numActiveConns > activeHigh)
			activeHigh = numActiveConns;
		
		// The listener is added only once per factory; destroy removes it.
		if (regListener == false) {
			listener = new ConnectionEventListenerImpl(this);
			mc.addConnectionEventListener(listener);
			regListener = true;
		}
		
		// used by the duration timeout
		handleCreateTime = System.currentTimeMillis();
		// Marks the connection open; closeConnection clears this only when no tracked handle is
		// left.
		conOpen = true;
		return con;
	}

	/**
	 * There is currently no need to differentiate XATransResourceFactory.createSharedConnection()
	 * from createConnection().
	 * 
	 * @param secCtx
	 * @return Object
	 * @throws ResourceException
	 */
	public Object createSharedConnection(SecurityContext secCtx) throws ResourceException {
		// Delegates, so a shared handle goes through the same enlistment and counting.
		return createConnection(secCtx);
	}

	public void closeConnection() {
        if(sharedConnections.isEmpty()) { // Only when no connections are active, should the connection be flagged as not open.
            conOpen = false;
            this.handleCreateTime = 0;
        }

		try {
			// javax.resource.spi.IllegalStateException extends ResourceException, so it must be
			// caught first. In that case cleanUp threw before decrementing and the count is left
			// as it was. Any other ResourceException destroys the physical connection.
			cleanUp();
		} catch (javax.resource.spi.IllegalStateException ise2) {
            if (ConnectorDebug.debugConnectorXAResource) {
                ConnectorDebug.debug(this.connPool.getPoolName(),
                        "XATransResourceFactory:  IllegalStateException during closeConnection, " + ise2.getMessage());
            }
            return;
        } catch (ResourceException re2) {
            if (ConnectorDebug.debugConnectorXAResource) {
                ConnectorDebug.debug(connPool.getPoolName(),
                        "XATransResourceFactory:  ResourceException during closeConnection, " + re2.getMessage());
                if (re2.getLinkedException() != null) {
                    ConnectorDebug.debug(connPool.getPoolName(),
                            "XATransResourceFactory:  ResourceException has LinkedException, " + re2.getLinkedException().getMessage());
                }
            }
            // close the physical connection
            destroyConnection();
            return;
        }
	} 
	
	public void destroyConnection() {
		        // The connection is marked borrowed before it is recycled.
		        connPool.setBorrowed(mc, true);
			// Recycling and removal from the free list happen together under the pool lock.
			synchronized (connPool) {
				connPool.recycle(mc);
				connPool.removeFree(mc);
			}		

		// This clears the count however many handles are open, then forgets every tracked
		// handle.
		numActiveConns = 0;
		this.handleCreateTime = 0;  // for duration governor
		conOpen = false;

        this.sharedConnections.clear();
	}

	/**
	 * Closes one handle when handles are open and the duration has passed; for example, a handle
	 * created at 1,000,000 ms with a duration of 30,000 ms is closed on the first check after
	 * 1,030,000 ms.
	 */
	public void destroyTimedOutConnections() {

		// check for duration timeout
		if ((numActiveConns > 0) &&
				(System.currentTimeMillis() > this.handleCreateTime + durationTime)) 
				this.closeConnection();
	}

	/**
	 * Detaches the event listener from the managed connection.
	 */
	public void destroy() {
		mc.removeConnectionEventListener(listener);

	}
	
	public int getActiveHandlesCurrentCount() {
		return numActiveConns;
	}

	public int getActiveHandlesHighCount() {
		return activeHigh;
	}

	public int getHandlesCreatedTotalCount() {
		return numTotalConns;
	}
	
	public SecurityContext getSecurityContext() {
		return secCtx;
	}

	/**
	 * Replaces the security context returned by getSecurityContext.
	 */
	public void resetSecurityContext(SecurityContext newSecCtx) {
		this.secCtx = newSecCtx;
	}

	public boolean inTransaction() {
		return inTrans;
	}
	
	public boolean beingShared() {
		return beingShared;	
	}


	/**
	 * Forwards connection events to the factory it was built with and keeps the local-transaction
	 * flag in step with them.
	 */
	class ConnectionEventListenerImpl implements ConnectionEventListener {
		
		private XATransResourceFactory resourceFactory;

		public ConnectionEventListenerImpl (XATransResourceFactory resourceFactory ) {
			this.resourceFactory =  resourceFactory;
		}

		public void connectionClosed(ConnectionEvent evt) {
			 resourceFactory.setLocalTransactionInProgress(false);
			 Object conn = evt.getConnectionHandle();
			 // The handle is removed before closeConnection so that the empty check there sees the
			 // updated set.
			 sharedConnections.remove(conn);
			 resourceFactory.closeConnection();
			 if (ConnectorDebug.debugConnectorXAResource) 
			 	ConnectorDebug.debug(resourceFactory.connPool.getPoolName(), "XATransResourceFactory:  localTransactionClosed");
		 }
		
		 public void connectionErrorOccurred(ConnectionEvent evt) {
			 resourceFactory.setLocalTransactionInProgress(false);
			 // An error event discards the physical connection and forgets every tracked handle.
			 resourceFactory.destroyConnection();
			 if (ConnectorDebug.debugConnectorXAResource) 
			 	ConnectorDebug.debug(resourceFactory.connPool.getPoolName(), "XATransResourceFactory:  localTransactionErrorOccurred, see log for details");
   		 
				Throwable ex = evt.getException();
                String errorMsg = "Connection Error Occurred:  EventId=" + evt.getId();
                if (ex != null)
                    errorMsg += ", Exception information:  " + ex.toString();			    
		 }
		
		 public void localTransactionCommitted(ConnectionEvent evt) {
			 resourceFactory.setLocalTransactionInProgress(false);
			 if (ConnectorDebug.debugConnectorXAResource) 
			 	ConnectorDebug.debug(resourceFactory.connPool.getPoolName(), "XATransResourceFactory:  localTransactionCommitted");
		}
		
		 public void localTransactionRolledback(ConnectionEvent evt) {
			 resourceFactory.setLocalTransactionInProgress(false);
			 if (ConnectorDebug.debugConnectorXAResource) 
			 	ConnectorDebug.debug(resourceFactory.connPool.getPoolName(), "XATransResourceFactory:  localTransactionRolledback");
		}
		
		 /**
		  * Only this event sets the flag to true; commit, rollback, close and error events all
		  * clear it.
		  */
		 public void localTransactionStarted(ConnectionEvent evt) {
			 resourceFactory.setLocalTransactionInProgress(true);
			 if (ConnectorDebug.debugConnectorXAResource) 
			 	ConnectorDebug.debug(resourceFactory.connPool.getPoolName(), "XATransResourceFactory:  localTransactionStarted");
		}
		
    }
	
	public boolean isLocalTransactionInProgress() {
		return localTransactionInProgress;
	}
	
	/**
	 * Set by the listener's local-transaction events and read through
	 * isLocalTransactionInProgress.
	 */
	public void setLocalTransactionInProgress(boolean flag) {
		localTransactionInProgress = flag;
	}	
}
