/*
 * Contract for the per-connection factory: it hands out plain or shared handles, closes or reaps
 * timed-out ones, reports transaction and sharing state, holds the security context, and exposes
 * handle counters.
 */
package weblogic.connector.common.internal;

import javax.resource.ResourceException;

public interface ResourceFactory {

  public void closeConnection();
  public void destroyTimedOutConnections();
  public Object createConnection(
                   SecurityContext secCtx) throws ResourceException;
  public Object createSharedConnection(
                SecurityContext secCtx) throws ResourceException;
  public void enListResource() throws ResourceException;
  public boolean inTransaction();
  public boolean beingShared();
  public SecurityContext getSecurityContext();
  public void resetSecurityContext(SecurityContext secCtx);

  public void destroy();

  public int getActiveHandlesCurrentCount();
  public int getActiveHandlesHighCount();
  public int getHandlesCreatedTotalCount();

}
