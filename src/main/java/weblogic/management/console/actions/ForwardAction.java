package weblogic.management.console.actions;

/**
 * Shows the console page at a path of the console application.
 */
public class ForwardAction implements Action {

  private final String path;

  public ForwardAction(String path) {
    this.path = path;
  }

  public String getPath() {
    return path;
  }
}
