package weblogic.connector.common.internal;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import javax.resource.ResourceException;
import javax.resource.spi.ConnectionManager;
import javax.resource.spi.ConnectionRequestInfo;
import javax.resource.spi.ManagedConnection;
import javax.resource.spi.ManagedConnectionFactory;
import javax.transaction.SystemException;
import javax.transaction.Transaction;

import weblogic.management.configuration.ConnectorComponentMBean;
import weblogic.transaction.TxHelper;

/**
 * The managed connections of one deployed resource adapter, and the ConnectionManager its
 * connection factories get handles through. Each managed connection has a ResourceInfo and a
 * resource factory of the adapter's transaction-support (NoTransaction, LocalTransaction,
 * XATransaction) that hands out its handles; a managed connection with no open handle is on
 * the free list. Inside a transaction that already holds one of the pool's managed
 * connections, a new handle shares it. At most max-capacity managed connections exist;
 * initial-capacity of them are made at deployment. Every connection-cleanup-frequency seconds
 * the handles open longer than connection-duration-time are closed.
 */
public class ConnectionPool implements ConnectionManager {

  /**
   * Transaction to the index of the managed connection enlisted in it.
   */
  public Map txToIndexMap = new Hashtable();
  /**
   * Managed connection to its index.
   */
  public Map resourceToIndexMap = new Hashtable();

  private final Map indexToResource = new Hashtable();
  private final LinkedList free = new LinkedList();
  private final ConnectorComponentMBean ra;
  private final ManagedConnectionFactory mcf;
  private final Timer timer;
  private int nextIndex;

  ConnectionPool(ConnectorComponentMBean ra, ManagedConnectionFactory mcf)
    throws ResourceException
  {
    this.ra = ra;
    this.mcf = mcf;
    synchronized (this) {
      try {
        for (int i = 0; i < ra.getInitialCapacity(); i++) {
          addFree(create(new SecurityContext(null, null)));
        }
      } catch (ResourceException e) {
        shutdown();
        throw e;
      }
    }
    if (ra.getConnectionCleanupFrequency() > 0) {
      long period = ra.getConnectionCleanupFrequency() * 1000L;
      timer = new Timer("ConnectionPool " + getPoolName(), true);
      timer.schedule(new TimerTask() {
          public void run() {
            destroyTimedOutConnections();
          }
        }, period, period);
    } else {
      timer = null;
    }
  }

  public String getPoolName() {
    return ra.getJndiName();
  }

  public ManagedConnectionFactory getManagedConnectionFactory() {
    return mcf;
  }

  /**
   * The number of managed connections in the pool, free or in use.
   */
  public int getSize() {
    return resourceToIndexMap.size();
  }

  public int getMaxCapacity() {
    return ra.getMaxCapacity();
  }

  public int getConnectionDurationTime() {
    return ra.getConnectionDurationTime();
  }

  public synchronized int getFreeCount() {
    return free.size();
  }

  public synchronized void addFree(ManagedConnection mc) {
    if (!free.contains(mc)) free.add(mc);
    setBorrowed(mc, false);
  }

  public synchronized void removeFree(ManagedConnection mc) {
    if (free.remove(mc)) setBorrowed(mc, true);
  }

  public void setBorrowed(ManagedConnection mc, boolean borrowed) {
    ResourceInfo info = getInfo(mc);
    if (info != null) info.setBorrowed(borrowed);
  }

  /**
   * Takes the managed connection out of the pool and destroys it.
   */
  public synchronized void recycle(ManagedConnection mc) {
    Integer index = (Integer) resourceToIndexMap.remove(mc);
    if (index == null) return;
    ResourceInfo info = (ResourceInfo) indexToResource.remove(index);
    free.remove(mc);
    for (Iterator it = txToIndexMap.values().iterator(); it.hasNext();) {
      if (index.equals(it.next())) it.remove();
    }
    ResourceFactory factory = info.getResourceFactory();
    factory.destroy();
    try {
      if (factory instanceof XATransResourceFactory
          && ((XATransResourceFactory) factory).wrappedXARes != null) {
        ((XATransResourceFactory) factory).unregisterResource();
      } else if (factory instanceof LocalTransResourceFactory) {
        ((LocalTransResourceFactory) factory).unregisterResource();
      }
    } catch (SystemException e) {
      // its registration had failed
    }
    try {
      mc.destroy();
    } catch (ResourceException e) {
      e.printStackTrace();
    }
  }

  /**
   * Gives a connection handle of the adapter: shared with the managed connection the caller's
   * transaction holds, else from a free managed connection the factory matches, else from a
   * new one while the pool is below max-capacity.
   */
  public synchronized Object allocateConnection(ManagedConnectionFactory factory,
                                                ConnectionRequestInfo cri)
    throws ResourceException
  {
    SecurityContext secCtx = new SecurityContext(null, cri);
    Transaction tx = TxHelper.getTransaction();
    if (tx != null) {
      Integer index = (Integer) txToIndexMap.get(tx);
      if (index != null) {
        ResourceInfo info = (ResourceInfo) indexToResource.get(index);
        if (info != null) return info.getResourceFactory().createSharedConnection(secCtx);
      }
    }
    ManagedConnection mc = null;
    if (!free.isEmpty()) {
      Set candidates = new HashSet(free);
      mc = mcf.matchManagedConnections(candidates, null, cri);
    }
    if (mc == null) {
      if (getSize() >= getMaxCapacity()) {
        throw new ResourceException("No resources currently available in pool " + getPoolName()
                                    + " to allocate to applications (max-capacity "
                                    + getMaxCapacity() + ")");
      }
      mc = create(secCtx);
      addFree(mc);
    }
    ResourceInfo info = getInfo(mc);
    info.getResourceFactory().resetSecurityContext(secCtx);
    return info.getResourceFactory().createConnection(secCtx);
  }

  private ManagedConnection create(SecurityContext secCtx) throws ResourceException {
    ManagedConnection mc = mcf.createManagedConnection(secCtx.getSubject(),
                                                       secCtx.getClientInfo());
    ResourceFactory factory;
    String txSupport = ra.getTransactionSupport();
    if ("XATransaction".equals(txSupport)) {
      factory = new XATransResourceFactory(mc, this, secCtx);
    } else if ("LocalTransaction".equals(txSupport)) {
      factory = new LocalTransResourceFactory(mc, this, secCtx);
    } else {
      factory = new NoTransResourceFactory(mc, this, secCtx);
    }
    ResourceInfo info = new ResourceInfo();
    info.setConnectionInstance(mc);
    info.setResourceFactory(factory);
    Integer index = new Integer(nextIndex++);
    indexToResource.put(index, info);
    resourceToIndexMap.put(mc, index);
    return mc;
  }

  private ResourceInfo getInfo(ManagedConnection mc) {
    Integer index = (Integer) resourceToIndexMap.get(mc);
    return index == null ? null : (ResourceInfo) indexToResource.get(index);
  }

  /**
   * Closes the handles open longer than connection-duration-time.
   */
  public void destroyTimedOutConnections() {
    List factories = new ArrayList();
    synchronized (this) {
      for (Iterator it = indexToResource.values().iterator(); it.hasNext();) {
        factories.add(((ResourceInfo) it.next()).getResourceFactory());
      }
    }
    for (int i = 0; i < factories.size(); i++) {
      ((ResourceFactory) factories.get(i)).destroyTimedOutConnections();
    }
  }

  /**
   * Stops the cleanup and destroys every managed connection.
   */
  synchronized void shutdown() {
    if (timer != null) timer.cancel();
    Object[] mcs = resourceToIndexMap.keySet().toArray();
    for (int i = 0; i < mcs.length; i++) {
      recycle((ManagedConnection) mcs[i]);
    }
  }
}
