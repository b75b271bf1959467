package weblogic.marathon.old.model;

/**
 * Told when the Model changes.
 */
public interface ModelListener
{
    void onModelModified(String earFile, String jarFile, String beanName);
}
