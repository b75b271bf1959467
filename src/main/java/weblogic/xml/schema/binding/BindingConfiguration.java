package weblogic.xml.schema.binding;

/**
 * Settings of a binding run, taken from the tool's options.
 */
public interface BindingConfiguration {

    public String getBeanOutputDirectory();

    public void setBeanOutputDirectory(String dir);

    public void setAutoCreateSerials(boolean b);

    public boolean isIncludeAnnotationAttributes();

    public void setIncludeAnnotationAttributes(boolean b);
}
