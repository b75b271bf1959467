/*
 * Client stub that forwards the two RemoteMigrationControl calls to a remote object through the
 * RemoteReference taken from StubInfo. The first construction fills the static method table and
 * descriptors once. Each call then suspends the caller's transaction, invokes the matching remote
 * method with its arguments packed in order, and resumes the transaction in finally. Errors,
 * runtime exceptions, RemoteException and MigrationException are rethrown; any other Throwable is
 * wrapped in RemoteRuntimeException.
 */
package weblogic.cluster.migration;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.transaction.Transaction;

import weblogic.management.configuration.MigratableTargetMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.MethodDescriptor;
import weblogic.rmi.internal.StubInfo;
import weblogic.rmi.internal.StubInfoIntf;
import weblogic.rmi.utils.Utilities;
import weblogic.transaction.TransactionHelper;

public final class MigrationManager_814_WLStub extends Stub
   implements StubInfoIntf, RemoteMigrationControl {
   private static RuntimeMethodDescriptor activateDescriptor;
   private static Method[] remoteMethods;
   private final RemoteReference remoteObjectRef;
   private static boolean initialized;
   private static RuntimeMethodDescriptor deactivateDescriptor;
   private final StubInfo stubinfo;

   public MigrationManager_814_WLStub(StubInfo stubinfo) {
      super(stubinfo);
      this.stubinfo = stubinfo;
      // Must run before the reference is used, because both calls read the static descriptors it
      // creates.
      ensureInitialized(this.stubinfo);
      this.remoteObjectRef = this.stubinfo.getRemoteRef();
   }

   public StubInfo getStubInfo() {
      return this.stubinfo;
   }

   /**
    * Static and synchronized, so concurrent constructors build the descriptors only once per
    * class. activate is bound to remoteMethods[0] and deactivate to remoteMethods[1], so both rely
    * on the order getRemoteRMIMethods returns.
    */
   private static synchronized void ensureInitialized(StubInfo info) {
      if (!initialized) {
         remoteMethods = Utilities.getRemoteRMIMethods(info.getInterfaces(info.getClassLoader()));
         activateDescriptor = new MethodDescriptor(remoteMethods[0], RemoteMigrationControl.class, false, false, false, false, 0);
         deactivateDescriptor = new MethodDescriptor(remoteMethods[1], RemoteMigrationControl.class, false, false, false, false, 0);
         initialized = true;
      }
   }

   public void activateTarget(MigratableTargetMBean bean) throws RemoteException, MigrationException {
      // Suspending first makes the remote call run outside the caller's transaction; the finally
      // block resumes it even when invoke throws.
      Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

      try {
         Object[] args = new Object[]{bean};
         this.remoteObjectRef.invoke(null, activateDescriptor, args, remoteMethods[0]);
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (MigrationException e) {
         throw e;
      } catch (Throwable e) {
         // Only checked throwables other than RemoteException and MigrationException reach this
         // point.
         throw new RemoteRuntimeException("Unexpected Exception", e);
      } finally {
         TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
      }

   }

   public void deactivateTarget(MigratableTargetMBean bean, ServerMBean server) throws RemoteException, MigrationException {
      Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

      try {
         Object[] args = new Object[]{bean, server};
         // Arguments go in parameter order, bean then server, matching the remote method's
         // signature.
         this.remoteObjectRef.invoke(null, deactivateDescriptor, args, remoteMethods[1]);
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (MigrationException e) {
         throw e;
      } catch (Throwable e) {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      } finally {
         TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
      }

   }

   public String toString() {
      return this.stubinfo.toString();
   }
}
