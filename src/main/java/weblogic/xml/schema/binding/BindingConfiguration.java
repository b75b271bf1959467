package weblogic.xml.schema.binding;

/**
 * Settings of a binding run, taken from the tool's options.
 */
public interface BindingConfiguration {

    public String getBeanOutputDirectory();

    public void setBeanOutputDirectory(String dir);

    public boolean isAutoCreateSerials();

    public void setAutoCreateSerials(boolean b);

    public boolean isIncludeAnnotationAttributes();

    public void setIncludeAnnotationAttributes(boolean b);

    /**
     * @return the package of the classes generated for a namespace that names none
     */
    public String getPackageBase();
}
