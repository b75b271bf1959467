/*
 * Renders beans as an HTML table whose columns come from ColumnTags nested in its body. doStartTag
 * clears the column list and evaluates the body, where each ColumnTag registers itself; doEndTag
 * copies and optionally sorts the beans, writes a header row, then one row per bean in which each
 * column prints its cell. Values come from getters found by reflection, and text is escaped before
 * it is written.
 */
package weblogic.management.console.tags.table;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;
import javax.servlet.jsp.tagext.TagSupport;

import weblogic.management.console.utils.NestedJspException;

/**
 * An HTML table of beans, one row each, with the columns (ColumnTag) started inside it, in
 * that order; rows sorted by the sort attribute. Attributes are read through the getters of
 * the bean class.
 */
public class TableTag extends TagSupport {

  private boolean customizable;
  /**
   * Empty by default, so a table given no beans prints only its header row.
   */
  private Collection beans = new ArrayList();
  private String className;
  private String sort;
  private final List columns = new ArrayList();

  public TableTag(PageContext pc, Tag parent) {
    setPageContext(pc);
    setParent(parent);
  }

  /**
   * Whether the user may choose the columns; tables here show the columns they are given.
   */
  public void setCustomizable(boolean customizable) {
    this.customizable = customizable;
  }

  public void setBeans(Collection beans) {
    this.beans = beans;
  }

  public void setClass(String className) {
    this.className = className;
  }

  public void setSort(String sort) {
    this.sort = sort;
  }

  void addColumn(ColumnTag column) {
    columns.add(column);
  }

  public int doStartTag() throws JspException {
    // Clearing here keeps columns from an earlier use of a reused tag instance out of this table.
    columns.clear();
    return EVAL_BODY_INCLUDE;
  }

  public int doEndTag() throws JspException {
    try {
      // Sorting a copy leaves the caller's collection in its own order; beans must not be null
      // here.
      List rows = new ArrayList(beans);
      if (sort != null) {
        Collections.sort(rows, new Comparator() {
          public int compare(Object a, Object b) {
            try {
              Comparable x = (Comparable) value(a, sort);
              Comparable y = (Comparable) value(b, sort);
              // Nulls sort first, and other values must be mutually Comparable: sort values "b",
              // null, "a" order as null, "a", "b". Reflection failures leave compare as unchecked
              // exceptions, and the outer catch wraps them.
              return x == null ? (y == null ? 0 : -1) : y == null ? 1 : x.compareTo(y);
            } catch (Exception e) {
              throw new IllegalStateException(e);
            }
          }
        });
      }
      JspWriter out = pageContext.getOut();
      out.print("<table class='table'><tr>");
      for (Iterator it = columns.iterator(); it.hasNext();) {
        out.print("<th>" + escape(((ColumnTag) it.next()).getHeader()) + "</th>");
      }
      out.print("</tr>");
      for (Iterator r = rows.iterator(); r.hasNext();) {
        Object bean = r.next();
        out.print("<tr>");
        for (Iterator it = columns.iterator(); it.hasNext();) {
          out.print("<td>");
          ((ColumnTag) it.next()).printCell(bean);
          out.print("</td>");
        }
        out.print("</tr>");
      }
      out.print("</table>");
      return EVAL_PAGE;
    } catch (Exception e) {
      throw new NestedJspException(e);
    }
  }

  /**
   * The bean's value of the attribute, read through the getter of the table's bean class.
   */
  Object value(Object bean, String attribute) throws Exception {
    // The configured class, if set, is used for every bean; otherwise each bean's own class is
    // used.
    Class c = className != null ? Class.forName(className) : bean.getClass();
    Method m;
    try {
      // The attribute is appended as given: "Name" finds getName(), else isName(); if neither
      // exists, NoSuchMethodException propagates to the caller.
      m = c.getMethod("get" + attribute, new Class[0]);
    } catch (NoSuchMethodException e) {
      m = c.getMethod("is" + attribute, new Class[0]);
    }
    return m.invoke(bean, new Object[0]);
  }

  /**
   * Replaces the five characters significant in HTML text and quoted attributes; a null string
   * throws.
   */
  static String escape(String s) {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < s.length(); i++) {
      char ch = s.charAt(i);
      if (ch == '<') sb.append("&lt;");
      else if (ch == '>') sb.append("&gt;");
      else if (ch == '&') sb.append("&amp;");
      else if (ch == '\'') sb.append("&#39;");
      else if (ch == '"') sb.append("&quot;");
      else sb.append(ch);
    }
    return sb.toString();
  }
}
