package weblogic.security.spi;

/**
 * A protected resource. Its string form names it; resources form a tree through their parents.
 */
public interface Resource {

  /**
   * The enclosing resource, or null at the top.
   */
  public Resource getParentResource();
}
