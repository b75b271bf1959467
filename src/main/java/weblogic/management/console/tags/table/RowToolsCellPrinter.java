package weblogic.management.console.tags.table;

/**
 * Writes the contents of a table cell for a row's bean itself (e.g. buttons for the row).
 */
public abstract class RowToolsCellPrinter {

  public abstract void doCellContents(Object bean) throws Exception;
}
