package weblogic.management.console.info;

import java.lang.reflect.Method;
import java.util.Date;

/**
 * An attribute of a bean class whose long value (milliseconds) is shown as a date; 0 shows
 * as empty.
 */
public class LongAsDateAttribute {

  private final String className;
  private final String attribute;

  public LongAsDateAttribute(String className, String attribute) {
    this.className = className;
    this.attribute = attribute;
  }

  public String getName() {
    return attribute;
  }

  /**
   * The bean's value of the attribute as a date.
   */
  public String format(Object bean) throws Exception {
    Method m = Class.forName(className).getMethod("get" + attribute, new Class[0]);
    long value = ((Number) m.invoke(bean, new Object[0])).longValue();
    return value == 0 ? "" : new Date(value).toString();
  }
}
