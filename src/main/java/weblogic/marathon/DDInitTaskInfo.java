/*
 * Maps a deployment-module model class to the Ant task class that initializes its descriptors,
 * covering EJB jar, EAR and web modules. Each instance builds its own lookup map in the
 * constructor and resolves the task class once, and getTaskClass returns that result. The target
 * classes are loaded by name through class$ and cached in static fields shared by all instances.
 */
package weblogic.marathon;

import java.util.HashMap;

class DDInitTaskInfo
{
  /**
   * Each of these six fields reuses the static cache when it is set, otherwise loads the class by
   * name and stores it, so a class that cannot be found makes construction fail with
   * NoClassDefFoundError.
   */
  private final Class EJB_DDINIT_CLAZZ = DDInitTaskInfo.class$weblogic$ant$taskdefs$ejb20$DDInit != null ? DDInitTaskInfo.class$weblogic$ant$taskdefs$ejb20$DDInit : (DDInitTaskInfo.class$weblogic$ant$taskdefs$ejb20$DDInit = class$("weblogic.ant.taskdefs.ejb20.DDInit"));
  private final Class EAR_DDINIT_CLAZZ = DDInitTaskInfo.class$weblogic$ant$taskdefs$ear$DDInit != null ? DDInitTaskInfo.class$weblogic$ant$taskdefs$ear$DDInit : (DDInitTaskInfo.class$weblogic$ant$taskdefs$ear$DDInit = class$("weblogic.ant.taskdefs.ear.DDInit"));
  private final Class WAR_DDINIT_CLAZZ = DDInitTaskInfo.class$weblogic$ant$taskdefs$war$DDInit != null ? DDInitTaskInfo.class$weblogic$ant$taskdefs$war$DDInit : (DDInitTaskInfo.class$weblogic$ant$taskdefs$war$DDInit = class$("weblogic.ant.taskdefs.war.DDInit"));
  private final Class EJB_MODULE_CLAZZ = DDInitTaskInfo.class$weblogic$marathon$model$EJBJarCMBean != null ? DDInitTaskInfo.class$weblogic$marathon$model$EJBJarCMBean : (DDInitTaskInfo.class$weblogic$marathon$model$EJBJarCMBean = class$("weblogic.marathon.model.EJBJarCMBean"));
  private final Class WAR_MODULE_CLAZZ = DDInitTaskInfo.class$weblogic$marathon$model$WebBean != null ? DDInitTaskInfo.class$weblogic$marathon$model$WebBean : (DDInitTaskInfo.class$weblogic$marathon$model$WebBean = class$("weblogic.marathon.model.WebBean"));
  private final Class EAR_MODULE_CLAZZ = DDInitTaskInfo.class$weblogic$marathon$model$EarCMBean != null ? DDInitTaskInfo.class$weblogic$marathon$model$EarCMBean : (DDInitTaskInfo.class$weblogic$marathon$model$EarCMBean = class$("weblogic.marathon.model.EarCMBean"));
  private final HashMap taskClasses = new HashMap();
  private Class taskClass;
  static Class class$weblogic$ant$taskdefs$ejb20$DDInit;
  static Class class$weblogic$ant$taskdefs$ear$DDInit;
  static Class class$weblogic$ant$taskdefs$war$DDInit;
  static Class class$weblogic$marathon$model$EJBJarCMBean;
  static Class class$weblogic$marathon$model$WebBean;
  static Class class$weblogic$marathon$model$EarCMBean;
  
  public DDInitTaskInfo(Class moduleClass)
  {
    this.taskClasses.put(this.EJB_MODULE_CLAZZ, this.EJB_DDINIT_CLAZZ);
    this.taskClasses.put(this.EAR_MODULE_CLAZZ, this.EAR_DDINIT_CLAZZ);
    this.taskClasses.put(this.WAR_MODULE_CLAZZ, this.WAR_DDINIT_CLAZZ);
    // Lookup goes by Class identity, so a subclass of a mapped model class finds no entry and is
    // rejected below; a null argument also yields null.
    this.taskClass = ((Class)this.taskClasses.get(moduleClass));
    if (this.taskClass == null) {
      throw new IllegalArgumentException("No task class found corresponding to class: " + moduleClass);
    }
  }
  
  static Class class$(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException notFound)
    {
      // Turns the checked exception into an Error so the field initializers can call this without
      // a throws clause.
      throw new NoClassDefFoundError(notFound.getMessage());
    }
  }
  
  public Class getTaskClass()
  {
    return this.taskClass;
  }
}
