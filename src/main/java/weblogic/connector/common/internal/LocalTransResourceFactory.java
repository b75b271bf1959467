package weblogic.connector.common.internal;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.LinkedList;

import javax.resource.ResourceException;
import javax.resource.spi.ConnectionEvent;
import javax.resource.spi.ConnectionEventListener;
import javax.resource.spi.LocalTransaction;
import javax.resource.spi.ManagedConnection;
import javax.transaction.SystemException;
import javax.transaction.Transaction;

import weblogic.connector.ConnectorLogger;
import weblogic.connector.common.ConnectorDebug;
import weblogic.transaction.TxHelper;

/**
*LocalTransResourceFactory
*This class implements the ConnectionEvent ListenerInterface and corresponding
*functionality  to support local Transactions. On creation, create an XAResource from
*the ManagedConnection,  and enlist in the active transaction as necessary. Maintain a
*list of  connection handles that were taken out in the tx. Maintain a
*flag on if there is  a local transaction in progress.
*/
public final class LocalTransResourceFactory extends NoTransResourceFactory {

  private LocalTransXAWrapper localTransactionXaWrapper;
  private Transaction transaction;

  // represent the state of a local tx
  private boolean localTransactionInProgress = false;
  /**
   * Maps each handle to its creation time in milliseconds; only handles from createConnection are
   * entered here.
   */
  Hashtable handleCreateTimes =  new Hashtable();

  //linked list to maintain the list of connection hadles for sharing
  LinkedList sharedConnectionList = new LinkedList();

  public LocalTransResourceFactory(ManagedConnection mc, ConnectionPool cp,
      SecurityContext sc) throws ResourceException {
    super(mc, cp, sc);

    //create the xa resource;
    try {
      // A failed registration is only logged. If getLocalTransaction or the wrapper constructor
      // throws, the factory cannot work and the failure is passed on.
      LocalTransaction lt = mc.getLocalTransaction();

      // Register a local transaction handler with tx manager
      localTransactionXaWrapper = new LocalTransXAWrapper(lt, this);

      // register the XA resoruce with the transaction manager
      localTransactionXaWrapper.registerDynamic();
    }
    catch(SystemException se) {
      ConnectorLogger.logRegisterXAResourceError(
          cp.getPoolName(), se.getMessage());
      if (ConnectorDebug.debugConnectorXAResource) {
        ConnectorDebug.debug(cp.getPoolName(),
            "LocalTransResourceFactory:  failed to register XA resource, " +
            "SystemException:  " + se.getMessage());
      }
      se.printStackTrace();
    } 
    catch(Exception e) {
      if (ConnectorDebug.debugConnectorXAResource) {
        ConnectorDebug.debug(cp.getPoolName(),
            "LocalTransResourceFactory:  exception during constructor, " +
             e.getMessage());
      }
      e.printStackTrace();
      if (localTransactionXaWrapper == null) {
        throw new ResourceException(e.toString());
      }
    }
  }

  /**
   * Method ot identify if a base connection handle is being shared
   * @return true if has at least 1 connection handle else false
   */
  public boolean beingShared() {
    if(sharedConnectionList.size() >  0)
      return true;
    return false;
  }

  /**
   * 1. getConnection from managed connection
   *2. if there is no listener registered with this managed connection,
   *   add the listener
   *3. enlist the resource in the active transaction -- Tx is
   *   obtained from TxHelper
   *4. add the handle to the shared connection list
   *5. add this handle to the hash table keyed by the connection
   *   handle
   */
  public Object createConnection(SecurityContext sc) 
  throws ResourceException {

    Object obj = null;

    //get obj from managed connection
    obj = this.mc.getConnection(sc.getSubject(), sc.getClientInfo());

    // The first handle takes the managed connection off the pool's free list; later handles share
    // it.
    if(numActiveConns == 0) {
      //this is the first connection handle
      connPool.removeFree(this.mc);
    }
    numActiveConns++;

    // The listener is added once per factory, not once per handle.
    if(!regListener) {
      // register an Event listener with the resource if this is for the
      // first connection handle
      listener = new ConnectionEventListenerImpl(this);
      //register listener with ManagedConnection
      mc.addConnectionEventListener(listener);
      regListener = true;
    }

    // enlist the resource in the tx
    enListResource();

    // add the connection handle to the conn handle dispatch vecor
    sharedConnectionList.add(obj);

    // Recording the creation time makes the handle eligible for destroyTimedOutConnections; this
    // is reached only if enListResource did not throw, by which point numActiveConns has already
    // been raised.
    handleCreateTimes.put(obj, new Long(System.currentTimeMillis()) );

    return obj;
  }

  /**
   * Get a connection handle from the managed connection and add it to the
   * shared connection list
   * @param sc security context for the connection
   * @return connection object
   */
  public Object createSharedConnection(SecurityContext sc) throws ResourceException {

    // Unlike createConnection, this neither counts the handle in numActiveConns, enlists it, nor
    // records a creation time, so destroyTimedOutConnections never times it out.
    Object   obj  = null;

    obj = this.mc.getConnection(sc.getSubject(), sc.getClientInfo());

    if (obj != null) {
      // add the connection handle to the connction dispatch vector
      sharedConnectionList.add(obj);
    }

    return obj;
  }

  /**
   * A delist request is initiated. remove the connection handle from the
   * sharedConnectionList, and remove it from the hashtable
   * @param connectionHandle the connection handle to delist
   */
  private void delistConnection(Object connectionHandle) {

    // Recorded before cleanup runs so the undo path knows whether to re-enlist.
    boolean isConnForTx = false;

    try {
      if(transaction != null) {
	if (localTransactionXaWrapper.isInTransaction) {
	  isConnForTx = true;
          if (ConnectorDebug.debugConnectorXAResource) {
            ConnectorDebug.debug(connPool.getPoolName(),
                "LocalTransResourceFactory:  Connection: " +
                 sharedConnectionList.indexOf(connectionHandle) );
	  }
	}
      }

      sharedConnectionList.remove(connectionHandle);
      handleCreateTimes.remove(connectionHandle);
      // The flag is cleared first so that only an abort raised during this cleanup counts. When it
      // is set, the handle is put back with a new creation time, restarting its timeout, and
      // re-enlisted if a transaction was active.
      leakDetectAbort = false;
      doCleanUpIfRequired();
      if (leakDetectAbort) {
	// The cleanup was aborted, so undo the delist:
	// re-enlist the resource and restore the connection handle.
        if (isConnForTx) {
	  transaction.enlistResource(localTransactionXaWrapper);
	}
	sharedConnectionList.add(connectionHandle);
	handleCreateTimes.put(connectionHandle, new Long(System.currentTimeMillis()) );
      }
      // Cleared again so that a stale abort does not affect the next delist.
      leakDetectAbort = false;
    }
    catch(Exception e) {
      if (ConnectorDebug.debugConnectorXAResource) {
        ConnectorDebug.debug(connPool.getPoolName(),
            "LocalTransResourceFactory:  Exception during delistConnection, " +
            e.getMessage());
      }
      e.printStackTrace();
    }
  } // delistconnection

  /**
   * Delist the connection handles that have been held longer than
   * durationTime.
   */
  public void destroyTimedOutConnections() {
    Object ch = null;
    Long longCreateTime = null;

    // Hashtable key enumerations are not fail-fast, so delistConnection may remove or re-add
    // entries during this loop without an exception.
    for(Enumeration e = handleCreateTimes.keys(); 
        e.hasMoreElements() == true;) {
      ch = e.nextElement();
      longCreateTime = (Long)handleCreateTimes.get(ch);

      // The comparison is strictly greater: a handle created at 1000 ms with durationTime 5000 is
      // delisted on the first call after 6000 ms.
      if(System.currentTimeMillis() > longCreateTime.longValue() + durationTime) {
        delistConnection(ch);
      }
    } 	  	
  }

  /**
   * Clean up the resource after a tx is done. The connection is closed only
   * if at most one connection handle is left in the shared connection list
   * and the resource is not in a transaction.
   */
  void doCleanUpIfRequired() {
    // The single & evaluates both sides, so isInTransaction is read even when more than one handle
    // remains. The connection is closed when zero or one handle is left and no transaction is
    // active.
    if((sharedConnectionList.size() <= 1) & ! localTransactionXaWrapper.isInTransaction) {

      if (ConnectorDebug.debugConnectorXAResource) {
        ConnectorDebug.debug(connPool.getPoolName(),
            "LocalTransResourceFactory:  Cleaning up the connection");
      }   
      closeConnection();
      if(!leakDetectAbort) {
	// remove tx to index mapping
	if (transaction != null) {
	  connPool.txToIndexMap.remove(transaction);
	}
      }
    }
    else {
      if (ConnectorDebug.debugConnectorXAResource) {
        ConnectorDebug.debug(connPool.getPoolName(),
            "LocalTransResourceFactory:  isCleanUprequired == false, ");
      }
    }
  }

  /**
   * enlist the XAResource with the Transaction only if there is an active
   * transaction
   */
  public void enListResource()
  throws ResourceException {
    // Get the txn associated with this thread,
    transaction = TxHelper.getTransaction();
    // The field now holds the calling thread's transaction, or null outside one, replacing any
    // earlier value; delistConnection and cleanup read it later.
    if(transaction != null) {
      try {
        //enlist this resource with the tx.
        transaction.enlistResource(localTransactionXaWrapper);

        // register the tx as a map of the resource factory
        // for later use. shared connection call can use
        // this for recovery
        connPool.txToIndexMap.put(transaction, connPool.resourceToIndexMap.get(this.mc));
      }
      catch(Exception e) {
        if (ConnectorDebug.debugConnectorXAResource) {
          ConnectorDebug.debug(connPool.getPoolName(),
              "LocalTransResourceFactory:  Exception during enListResource, " +
              e.getMessage());
        }
        e.printStackTrace();
        // The original exception is passed on only as text.
        throw new ResourceException(e.toString());
      }
    }
  }

  public boolean inTransaction() {
    return localTransactionXaWrapper.isInTransaction;
  }

  // Get the boolean representing if a local transaction is in progress
  public boolean isLocalTransactionInProgress() {
    return localTransactionInProgress;
  }

  // called from ConnectionEventListener
  private void setLocalTransactionInProgress(boolean value) {
    localTransactionInProgress = value;
  }

  //unregister the resource with transaction manager
  public void unregisterResource() throws SystemException {
    localTransactionXaWrapper.unregister();
  }

  /**
   * Connection event listener implementation class.
   */
  class ConnectionEventListenerImpl implements ConnectionEventListener {
    private LocalTransResourceFactory resourceFactory;

    public ConnectionEventListenerImpl(
        LocalTransResourceFactory resourceFactory) {
      this.resourceFactory = resourceFactory;
    }

    /**
    *connection close event.  Remove this connction handle from the list of
    *connection handles.
    */
    public void connectionClosed(ConnectionEvent event) {
      // Cleared on close whether or not a commit or rollback event was received.
      resourceFactory.setLocalTransactionInProgress(false);
      resourceFactory.delistConnection(event.getConnectionHandle());
    }

    /**
    *connection error event.  The connection is in error, so destroy
    *the connection.
    */
    public void connectionErrorOccurred(ConnectionEvent event) {
      try {
        resourceFactory.setLocalTransactionInProgress(false);
        // Set before destroyConnection, so the wrapper carries the flag even if destroyConnection
        // throws.
        resourceFactory.localTransactionXaWrapper.isConnectionErrorOccurred =
            true;
        resourceFactory.destroyConnection();
        if (ConnectorDebug.debugConnectorXAResource) {
          Throwable ex = event.getException();
          String msg = "connectionErrorOccurred:  EventId=" + event.getId();
          if (ex != null)
            msg += ", Exception information:  " + ex.toString();
          ConnectorDebug.debug(connPool.getPoolName(),
              "LocalTransResourceFactory:  " + msg);
        }
      }
      catch(Exception e) {
        if (ConnectorDebug.debugConnectorXAResource) {
          ConnectorDebug.debug(connPool.getPoolName(),
              "LocalTransResourceFactory:  Exception during " +
              "connectionErrorOccurred, " + e.getMessage());
        }
        e.printStackTrace();
      }
    }

    /**
    *transaction is committed successfully. set the local transaciton in
    *progress to false
    */
    public void localTransactionCommitted(ConnectionEvent event) {
      resourceFactory.setLocalTransactionInProgress(false);
      if (ConnectorDebug.debugConnectorXAResource) {
        ConnectorDebug.debug(connPool.getPoolName(),
            "LocalTransResourceFactory:  localTransactionCommitted");
      }
    }

    /**
    *transaction is rolled back. set the local transaction in progress
    *to false
    */
    public void localTransactionRolledback(ConnectionEvent event) {
      resourceFactory.setLocalTransactionInProgress(false);
      if (ConnectorDebug.debugConnectorXAResource) {
        ConnectorDebug.debug(connPool.getPoolName(),
            "LocalTransResourceFactory:  localTransactionRolledback");
      }
    }

    // transaction is started. simply set the flag
    public void localTransactionStarted(ConnectionEvent event) {
      resourceFactory.setLocalTransactionInProgress(true);
      if (ConnectorDebug.debugConnectorXAResource) {
        ConnectorDebug.debug(connPool.getPoolName(),
            "LocalTransResourceFactory:  localTransactionStarted");
      }
    }
  } // class ConnectionEventListenerImpl

} // class LocalTransResourceFactory
