/*
 * A web-application component, built entirely by the component base class from the owning
 * application, name, type and URI.
 */
package weblogic.management.internal;

import weblogic.management.configuration.WebAppComponentMBean;

public class WebAppComponentMBeanImpl extends ComponentMBeanImpl
  implements WebAppComponentMBean
{
  public WebAppComponentMBeanImpl(ApplicationMBeanImpl app, String name, String type,
                                  String uri) {
    super(app, name, type, uri);
  }
}
