/*
 * Adapts a resource adapter's LocalTransaction so a transaction manager can drive it as an
 * XAResource. start begins the local transaction for a new association, and commit or rollback
 * finishes it and then asks the owning LocalTransResourceFactory to clean up. end, forget and
 * recover only write debug output, while prepare, the timeout methods and isSameRM return fixed
 * values, so the wrapper keeps no two-phase or recovery state. The expected order is start, then
 * commit or rollback. registerStatic, registerDynamic and unregister all key the resource by
 * toString(), so unregister only finds the entry while toString() returns the value used at
 * registration.
 */
package weblogic.connector.common.internal;

import javax.resource.ResourceException;
import javax.resource.spi.LocalTransaction;
import javax.transaction.SystemException;
import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

import weblogic.connector.common.ConnectorDebug;
import weblogic.transaction.TxHelper;

/**
 * A simple XAResource wrapper for the resource adapter's LocalTransaction
 * instance, mapping start, commit and rollback onto the local transaction.
*/

public final class LocalTransXAWrapper implements XAResource {

  /**
   * When true, commit fails at once and rollback returns at once, without touching the local transaction or
   * running the factory cleanup.
   */
  boolean isConnectionErrorOccurred;
  /**
   * True from a successful begin in start until commit succeeds or rollback finishes; a failed
   * commit leaves it true.
   */
  boolean isInTransaction;

  /**
   * The adapter's local transaction; every begin, commit and rollback in this class goes to this
   * one object.
   */
  LocalTransaction  localTransaction;
  /**
   * Owning factory: supplies the pool name for debug output, the in-progress check in start, and
   * the cleanup after commit and rollback.
   */
  LocalTransResourceFactory resFactory;

  /**
   * Stores both references without checks, so a null argument only fails when a method later uses
   * it.
   */
  LocalTransXAWrapper(LocalTransaction localTransaction,
             LocalTransResourceFactory resFactory) {
    this.localTransaction = localTransaction;
    this.resFactory = resFactory;
  }

  /**
   * onePhase is only logged; the local transaction is committed the same way either way, since
   * nothing is prepared beforehand.
   */
  public void commit(Xid xid, boolean onePhase) throws XAException
  {
    if (ConnectorDebug.debugConnectorXAResource) {
      ConnectorDebug.debug(resFactory.connPool.getPoolName(), new StringBuffer().append(
            "LocalTransXAResourceWrapper: ").append( this ).append( 
            " - commit request for xid: " ).append( xid ).append( 
            " with onePhase=: " ).append(
            onePhase ? "true" : "false" ).toString() );
    }

    // After a connection error the commit is skipped, and the caller is told the work was rolled back.
    if (isConnectionErrorOccurred) {
      throw new XAException(XAException.XA_RBROLLBACK);
    }

    try {
      // Cleanup follows only a successful commit; on ResourceException the flag and the factory
      // are left as they were.
      localTransaction.commit();
      isInTransaction=false;
      resFactory.doCleanUpIfRequired();
    } catch (ResourceException e) {
       if (ConnectorDebug.debugConnectorXAResource) {
         ConnectorDebug.debug(resFactory.connPool.getPoolName(), new StringBuffer().append(
               "LocalTransXAResourceWrapper:  ResourceException during commit request: " ).append(
               e.getMessage() ).toString() );
         if ( e.getLinkedException() != null ) {
            ConnectorDebug.debug(resFactory.connPool.getPoolName(), 
            new StringBuffer().append( "LocalTransXAWrapper:  ResourceException has Linked Exception : " ).append( 
               e.getLinkedException().getMessage() ).toString() );
         }
       }

       e.printStackTrace();
       // The XAException is built from text alone, so its errorCode stays at the default 0, unlike
       // the XA_RBROLLBACK thrown above.
       throw new XAException(e.toString());
    }

  }

  /**
   * Only logs; the local transaction stays open after end and is finished by commit or rollback.
   */
  public void end(Xid xid, int flags) throws XAException
  {
    if (ConnectorDebug.debugConnectorXAResource) {
      ConnectorDebug.debug(resFactory.connPool.getPoolName(),
         new StringBuffer().append( "LocalTransResourceXAWrapper: " ).append(
         this ).append( "  - end request for xid: " ).append( xid ).append(
         " with flags=: " ).append( flagsToString(flags) ).toString() );
    }
  }


    /**
     * Names a flags value only when it equals exactly one of these constants; anything else, such
     * as combined bits, comes back as upper-case hex, e.g. 255 gives "FF".
     */
    static String flagsToString(int flags) {

        switch (flags)
        {
            case XAResource.TMNOFLAGS:  return "TMNOFLAGS" ;
            case XAResource.TMJOIN:     return "TMJOIN";
            case XAResource.TMSUSPEND:  return "TMSUSPEND";
            case XAResource.TMSUCCESS:  return "TMSUCCESS";
            case XAResource.TMRESUME:   return "TMRESUME";
            case XAResource.TMFAIL:     return "TMFAIL";
            case XAResource.TMONEPHASE: return "TMONEPHASE";
            default:                    return Integer.toHexString(flags).toUpperCase();
        }

    }



  /**
   * Only logs, since no branch outcome is remembered that could be forgotten.
   */
  public void forget(Xid xid) throws XAException
  {
    if (ConnectorDebug.debugConnectorXAResource) {
      ConnectorDebug.debug(resFactory.connPool.getPoolName(), new StringBuffer().append(
            "LocalTransResourceXAWrapper: " ).append( this ).append(
            "  - forget request for xid: " ).append( xid ).toString() );
    }
  }

  /**
   * Fixed value; no timeout is kept for this resource.
   */
  public int getTransactionTimeout() throws XAException
  {
    return -1;
  }

  /**
   * Returning false makes every wrapper count as its own resource manager, so two wrappers are
   * never treated as one branch.
   */
  public boolean isSameRM(XAResource xares) throws XAException
  {
    return false;
  }

  /**
   * Does no work and returns -1 for every xid; the local transaction is only finished by commit or
   * rollback.
   */
  public int prepare(Xid xid) throws XAException
  {
      return -1;
  }

  /**
   * No branch is ever recorded, so the list of in-doubt xids is always empty.
   */
  public Xid[] recover(int flag) throws XAException
  {

    if (ConnectorDebug.debugConnectorXAResource) {
      ConnectorDebug.debug(resFactory.connPool.getPoolName(), new StringBuffer().append(
            "LocalTransResourceXAWrapper: " ).append( this ).append(
            "  - recover request with flag: " ).append( flag ).toString() );
    }

    return new Xid[0];
  }

  /**
   * Registered under toString(), the same key unregister removes.
   */
  public void registerDynamic() throws SystemException
  {
        TxHelper.getTransactionManager().registerDynamicResource(toString(), this);
  }

   /**
    * Registers this wrapper as a static resource with the transaction manager.
    * @see #unregister()
    */

  public void registerStatic() throws SystemException
  {
    TxHelper.getTransactionManager().registerStaticResource(toString(), this);
  }

  /**
   * Runs the local rollback, then always clears the flag and asks the factory to clean up.
   */
  public void rollback(Xid xid) throws XAException
  {

    if (ConnectorDebug.debugConnectorXAResource) {
      ConnectorDebug.debug(resFactory.connPool.getPoolName(), new StringBuffer().append(
            "LocalTransResourceXAWrapper: " ).append( this ).append(
            "  - rollback request for xid: " ).append( xid ).toString() );
    }

    // After a connection error the rollback is treated as already done, and neither the flag nor
    // the factory is touched.
    if (isConnectionErrorOccurred) {
      return;
    }

    try {
      localTransaction.rollback();
    } catch (ResourceException e) {
      if (ConnectorDebug.debugConnectorXAResource) {
         ConnectorDebug.debug(resFactory.connPool.getPoolName(), new StringBuffer().append(
               "LocalTransWrapper: " ).append( this ).append(
               "  - rollback for xid: " ).append( xid ).append( 
               " ResourceException : " ).append(
               e.getMessage() ).toString() );
         if ( e.getLinkedException() != null ) {
            ConnectorDebug.debug(resFactory.connPool.getPoolName(), 
            new StringBuffer().append( "LocalTransXAWrapper: " ).append( 
               this ).append(
               " - rollback for xid: " ).append( xid ).append( 
               " ResourceException has Linked Exception : " ).append( 
               e.getLinkedException().getMessage() ).toString() );
         }
      }

      e.printStackTrace();
      throw new XAException("Rollback failed, " + e.getMessage());

      } finally
   {
      // In the finally block so the flag is cleared and cleanup runs even when rollback throws.
      isInTransaction=false;
      resFactory.doCleanUpIfRequired();
    }

  }

  /**
   * Returning false tells the caller the timeout was not applied.
   */
  public boolean setTransactionTimeout(int value) throws XAException
  {
    return false;
  }


   /**
    * Invokes localTransaction.begin() unless the flags resume or join
    * an existing association.
    * @exception XAException
    *            If a local transaction is already in progress or begin fails.
    * @see #end(Xid, int)
    */

  public void start(Xid xid, int flags) throws XAException
  {

        if (ConnectorDebug.debugConnectorXAResource) {
           ConnectorDebug.debug(resFactory.connPool.getPoolName(), new StringBuffer().append(
                                "LocalTransResourceXAWrapper: " ).append( this ).append(
                                "  - start request for xid: " ).append( 
                                xid ).append( " with flags: " ).append(
                                flagsToString(flags) ).toString() );
        }

        try {
                // TMRESUME and TMJOIN continue an existing association, so begin is skipped; any
                // other flag, e.g. TMNOFLAGS, begins a new local transaction.
                if (flags != XAResource.TMRESUME && flags != XAResource.TMJOIN) {
                    // If the factory already reports a local transaction running, the global
                    // branch is refused instead of calling begin a second time.
                    if ( resFactory.isLocalTransactionInProgress() )
                    {
                        XAException e = new XAException("LocalTransXAWrapper.start:  Attempt to start global transaction while local transaction is already in progress");
                        if ( ConnectorDebug.debugConnectorXAResource )
                                ConnectorDebug.debug(resFactory.connPool.getPoolName(), new StringBuffer().append( "LocalTransXAWrapper: " ).append( this ).append( "  - start for xid: " ).append( xid ).append( " with flags: " ).append( flagsToString( flags ) ).append( " XAException:  " ).append( e.getMessage() ).toString() );
                        e.printStackTrace();
                        throw e;
                     }
                    localTransaction.begin();
                    // Set only after begin returns, so a failed begin leaves the flag unchanged.
                    isInTransaction = true;
                }
        } catch (ResourceException e) {
                if (ConnectorDebug.debugConnectorXAResource) {
                ConnectorDebug.debug(resFactory.connPool.getPoolName(), new StringBuffer().append(
                                     "LocalTransXAWrapper: " ).append( this ).append(
                                     "  - start for xid: " ).append( xid ).append( 
                                     " with flags: " ).append(
                                     flagsToString(flags) ).append( 
                                     " ResourceException: " ).append(
                                                                       e.getMessage() ).toString() );
                                                if ( e.getLinkedException() != null )
                                                ConnectorDebug.debug(resFactory.connPool.getPoolName(), new StringBuffer().append( "LocalTransXAWrapper: " ).append( this ).append( " - start for xid: " ).append( xid ).append( " ResourceException has Linked Exception : " ).append( e.getLinkedException().getMessage() ).toString() );
                }

                e.printStackTrace();
                // The ResourceException from begin is rethrown as an XAException, the only checked
                // type start may throw.
                throw new XAException("LocalTransaction.begin failed, " + e.toString());
        }
  }

  /**
   * Removes the entry registered under toString() by registerStatic or registerDynamic.
   */
  public void unregister() throws SystemException
  {
    TxHelper.getTransactionManager().unregisterResource(
                                     toString());
  }


}
