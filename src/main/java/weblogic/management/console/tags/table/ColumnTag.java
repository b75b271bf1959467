/*
 * Describes one column of an enclosing TableTag: the column adds itself to the table when its tag
 * starts, and the table later asks it for the header and for each row's cell. Header and cell each
 * use the first source that is set, in a fixed precedence.
 */
package weblogic.management.console.tags.table;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.TagSupport;

import weblogic.management.console.info.LongAsDateAttribute;

/**
 * A column of a TableTag: an attribute of the row's bean, an attribute shown as a date, or
 * what a cell printer writes for the bean.
 */
public class ColumnTag extends TagSupport {

  private String attribute;
  private String name;
  private LongAsDateAttribute attributeInstance;
  private RowToolsCellPrinter cellPrinter;

  /**
   * Setting context and parent here lets the column be built in code; the parent must be a
   * TableTag, since doStartTag and printCell cast it to one.
   */
  public ColumnTag(PageContext pc, TableTag table) {
    setPageContext(pc);
    setParent(table);
  }

  public void setAttribute(String attribute) {
    this.attribute = attribute;
  }

  /**
   * The column's heading; by default the attribute's name.
   */
  public void setName(String name) {
    this.name = name;
  }

  public void setAttributeInstance(LongAsDateAttribute attributeInstance) {
    this.attributeInstance = attributeInstance;
  }

  public void setCellPrinter(RowToolsCellPrinter cellPrinter) {
    this.cellPrinter = cellPrinter;
  }

  public int doStartTag() throws JspException {
    ((TableTag) getParent()).addColumn(this);
    return SKIP_BODY;
  }

  public int doEndTag() throws JspException {
    return EVAL_PAGE;
  }

  String getHeader() {
    if (name != null) return name;
    if (attribute != null) return attribute;
    if (attributeInstance != null) return attributeInstance.getName();
    return "";
  }

  /**
   * A cell printer wins over a date attribute, which wins over a plain attribute; with none set
   * the cell stays empty, and a null plain value prints as the text "null".
   */
  void printCell(Object bean) throws Exception {
    if (cellPrinter != null) {
      cellPrinter.doCellContents(bean);
    } else if (attributeInstance != null) {
      pageContext.getOut().print(TableTag.escape(attributeInstance.format(bean)));
    } else if (attribute != null) {
      Object v = ((TableTag) getParent()).value(bean, attribute);
      pageContext.getOut().print(TableTag.escape(String.valueOf(v)));
    }
  }
}
