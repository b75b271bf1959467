/*
 * Extends the Geronimo transaction manager with a registry of named XA resources, plus suspend and
 * resume calls that throw unchecked exceptions. Dynamic and static resources share one namespace:
 * a name may be in only one of the two maps, and unregisterResource removes it from whichever map
 * holds it. The registry methods synchronize on the instance, so a duplicate check and its put
 * cannot interleave with another registration.
 */
package weblogic.transaction;

import java.util.HashMap;
import java.util.Map;

import javax.transaction.SystemException;
import javax.transaction.Transaction;
import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;

import org.apache.geronimo.transaction.manager.TransactionManagerImpl;

/**
 * The transaction manager of this server (in memory, no recovery log), with its registry of
 * named resources; a name is registered once.
 */
class ServerTransactionManager extends TransactionManagerImpl implements TransactionManager {

  /**
   * Maps each name to its XAResource. It is kept apart from staticResources so the kind chosen at
   * registration is remembered.
   */
  private final Map dynamicResources = new HashMap();
  private final Map staticResources = new HashMap();

  ServerTransactionManager() throws XAException {
  }

  public synchronized void registerDynamicResource(String name, XAResource res)
    throws SystemException
  {
    if (dynamicResources.containsKey(name) || staticResources.containsKey(name)) {
      throw new SystemException("Resource " + name + " is already registered");
    }
    dynamicResources.put(name, res);
  }

  public synchronized void registerStaticResource(String name, XAResource res)
    throws SystemException
  {
    if (dynamicResources.containsKey(name) || staticResources.containsKey(name)) {
      throw new SystemException("Resource " + name + " is already registered");
    }
    staticResources.put(name, res);
  }

  public synchronized void unregisterResource(String name) throws SystemException {
    // The && short-circuits, so staticResources is searched only when the name was not dynamic.
    // That is enough because registration never puts a name in both maps.
    if (dynamicResources.remove(name) == null && staticResources.remove(name) == null) {
      throw new SystemException("Resource " + name + " is not registered");
    }
  }

  public Transaction forceSuspend() {
    try {
      return suspend();
    } catch (SystemException e) {
      // Wraps the checked SystemException so callers need no throws clause; the cause survives
      // only as text in the message.
      throw new IllegalStateException("Cannot suspend the transaction: " + e);
    }
  }

  public void forceResume(Transaction tx) {
    // A null transaction, as forceSuspend returns when the thread had none, is a no-op, so a
    // suspend/resume pair works either way.
    if (tx == null) return;
    try {
      resume(tx);
    } catch (Exception e) {
      throw new IllegalStateException("Cannot resume the transaction: " + e);
    }
  }
}
