/*
 * Wraps a managed connection's XAResource and forwards each XA call to it unchanged. After commit
 * or rollback it also tells the XATransResourceFactory that the transaction completed, whether the
 * call succeeded or threw. Commit, rollback, start, end and prepare log a debug line tagged with
 * the pool name when the connector XA debug flag is on. registerDynamic and unregister add and
 * remove this wrapper at the transaction manager under its toString() name, so both must see the
 * same name.
 */
package weblogic.connector.common.internal;

import javax.transaction.SystemException;
import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

import weblogic.connector.common.ConnectorDebug;
import weblogic.transaction.TxHelper;

/**
 * Wraps the XAResource of a managed connection: every call goes to it, and the end of a
 * transaction (commit or rollback) is reported to the resource factory.
 */
public final class XATransXAWrapper implements XAResource {

  private final XAResource xaResource;
  private final XATransResourceFactory resFactory;

  /**
   * Package-private, so only classes of this package create wrappers.
   */
  XATransXAWrapper(XAResource xaResource, XATransResourceFactory resFactory) {
    this.xaResource = xaResource;
    this.resFactory = resFactory;
  }

  public void commit(Xid xid, boolean onePhase) throws XAException {
    debug("commit request for xid: " + xid + " with onePhase=: " + onePhase);
    // The finally block reports completion even when the resource's commit throws an XAException,
    // and the exception still reaches the caller.
    try {
      xaResource.commit(xid, onePhase);
    } finally {
      resFactory.transactionCompleted();
    }
  }

  public void rollback(Xid xid) throws XAException {
    debug("rollback request for xid: " + xid);
    // As in commit, the finally block reports completion even when the rollback fails.
    try {
      xaResource.rollback(xid);
    } finally {
      resFactory.transactionCompleted();
    }
  }

  public void start(Xid xid, int flags) throws XAException {
    debug("start request for xid: " + xid + " with flags: "
          + LocalTransXAWrapper.flagsToString(flags));
    xaResource.start(xid, flags);
  }

  public void end(Xid xid, int flags) throws XAException {
    debug("end request for xid: " + xid + " with flags: "
          + LocalTransXAWrapper.flagsToString(flags));
    xaResource.end(xid, flags);
  }

  public int prepare(Xid xid) throws XAException {
    debug("prepare request for xid: " + xid);
    // Only commit and rollback report completion; a prepare vote alone does not reach the factory.
    return xaResource.prepare(xid);
  }

  public void forget(Xid xid) throws XAException {
    xaResource.forget(xid);
  }

  public Xid[] recover(int flag) throws XAException {
    return xaResource.recover(flag);
  }

  public int getTransactionTimeout() throws XAException {
    return xaResource.getTransactionTimeout();
  }

  public boolean setTransactionTimeout(int seconds) throws XAException {
    return xaResource.setTransactionTimeout(seconds);
  }

  public boolean isSameRM(XAResource other) throws XAException {
    // Unwraps the other wrapper so the underlying resource is compared with the resource inside it
    // rather than with the wrapper object.
    if (other instanceof XATransXAWrapper) other = ((XATransXAWrapper) other).xaResource;
    return xaResource.isSameRM(other);
  }

  /**
   * Registers this wrapper with the transaction manager under toString().
   */
  public void registerDynamic() throws SystemException {
    TxHelper.getTransactionManager().registerDynamicResource(toString(), this);
  }

  public void unregister() throws SystemException {
    // The class is final and does not override toString, so the name is Object's class name plus
    // hash code, the same one registerDynamic used for this instance.
    TxHelper.getTransactionManager().unregisterResource(toString());
  }

  private void debug(String msg) {
    // Callers build the message string first; this check only decides whether it is logged.
    if (ConnectorDebug.debugConnectorXAResource) {
      ConnectorDebug.debug(resFactory.connPool.getPoolName(), "XATransXAWrapper: " + this
                           + " - " + msg);
    }
  }
}
