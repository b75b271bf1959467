package weblogic.management.info;

import javax.management.MBeanAttributeInfo;

/**
 * The description of a management bean's attribute, telling whether its value is secret
 * (shown masked) and whether it is left out of listings that ask for it.
 */
public class ExtendedAttributeInfo extends MBeanAttributeInfo {

  private final boolean encrypted;
  private final boolean excluded;

  public ExtendedAttributeInfo(MBeanAttributeInfo info, boolean encrypted, boolean excluded) {
    super(info.getName(), info.getType(), info.getDescription(), info.isReadable(),
          info.isWritable(), info.isIs(), info.getDescriptor());
    this.encrypted = encrypted;
    this.excluded = excluded;
  }

  public boolean isEncrypted() {
    return encrypted;
  }

  public boolean isExcluded() {
    return excluded;
  }
}
