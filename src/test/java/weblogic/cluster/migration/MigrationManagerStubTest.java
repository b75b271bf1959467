/*
 * Drives MigrationManager_814_WLStub over a fake RemoteReference that records the invoked method's
 * name and argument count. The fake also suspends and records whatever transaction is on the
 * thread at that moment, then throws the exception the test has chosen. Because the fake and the
 * test share the thread and the transaction manager, the fields show what the stub did around the
 * remote call.
 */
package weblogic.cluster.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.transaction.Transaction;

import org.junit.Test;

import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;
import weblogic.rmi.internal.StubInfo;
import weblogic.transaction.TransactionHelper;
import weblogic.transaction.TransactionManager;

/**
 * The generated stub: each call runs outside the caller's transaction, reaches the method of
 * its own name, and passes the declared exceptions through while wrapping others.
 */
public class MigrationManagerStubTest {

  /**
   * The same manager serves the test and the fake, and both run on one thread, so each sees the
   * other's transaction changes.
   */
  private final TransactionManager tm =
    TransactionHelper.getTransactionHelper().getTransactionManager();
  private String called;
  private Transaction during;
  private Throwable toThrow;

  private RemoteMigrationControl stub() {
    RemoteReference ref = new RemoteReference() {
      public Object invoke(Remote stub, RuntimeMethodDescriptor d, Object[] args, Method m)
        throws Throwable {
        // For example, activateTarget(null) records "activateTarget/1".
        called = m.getName() + "/" + args.length;
        // forceSuspend detaches and returns the thread's transaction; a null here shows that the
        // stub had suspended the caller's transaction before invoking.
        during = tm.forceSuspend();
        if (toThrow != null) throw toThrow;
        return null;
      }
    };
    // StubInfo names RemoteMigrationControl as the remote interface that the stub implements.
    return new MigrationManager_814_WLStub(new StubInfo(
      ref, getClass().getClassLoader(), new String[] {RemoteMigrationControl.class.getName()}));
  }

  @Test
  public void callRunsOutsideTheCallersTransaction() throws Exception {
    tm.begin();
    Transaction tx = tm.getTransaction();
    stub().activateTarget(null);
    assertEquals("activateTarget/1", called);
    assertNull(during);
    // After the call the caller's transaction is back on the thread; suspending it again returns
    // the same object.
    assertSame(tx, tm.forceSuspend());

    toThrow = new MigrationException("refused");
    // Resumed because the line above suspended it again.
    tm.forceResume(tx);
    try {
      stub().deactivateTarget(null, null);
      fail();
    } catch (MigrationException e) {
      assertSame(toThrow, e);
    }
    assertEquals("deactivateTarget/2", called);
    assertSame(tx, tm.forceSuspend());
    // Rolled back so that no transaction is left open once the test ends.
    tx.rollback();
  }

  @Test
  public void undeclaredExceptionsAreWrapped() throws Exception {
    // RemoteException comes back unchanged, not wrapped.
    toThrow = new RemoteException("gone");
    try {
      stub().activateTarget(null);
      fail();
    } catch (RemoteException e) {
      assertSame(toThrow, e);
    }
    // A checked exception that the methods do not declare arrives as a RemoteRuntimeException that
    // holds the original.
    toThrow = new Exception("odd");
    try {
      stub().activateTarget(null);
      fail();
    } catch (RemoteRuntimeException e) {
      assertSame(toThrow, e.getNestedException());
    }
  }
}
