package weblogic.xml.schema.binding.internal;

import weblogic.xml.schema.binding.BindingConfiguration;

/**
 * The defaults: output to the current directory, no (de)serializers, no annotation attributes,
 * generated classes of other namespaces in the unnamed package.
 */
public class BindingConfigurationBase implements BindingConfiguration {

    private String beanOutputDirectory = ".";
    private boolean autoCreateSerials = false;
    private boolean includeAnnotationAttributes = false;
    private String packageBase = "";

    public BindingConfigurationBase() {
    }

    public String getBeanOutputDirectory() { return beanOutputDirectory; }
    public void setBeanOutputDirectory(String dir) { beanOutputDirectory = dir; }

    public boolean isAutoCreateSerials() { return autoCreateSerials; }
    public void setAutoCreateSerials(boolean b) { autoCreateSerials = b; }

    public boolean isIncludeAnnotationAttributes() { return includeAnnotationAttributes; }
    public void setIncludeAnnotationAttributes(boolean b) { includeAnnotationAttributes = b; }

    public String getPackageBase() { return packageBase; }
}
