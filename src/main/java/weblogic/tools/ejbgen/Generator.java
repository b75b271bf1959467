/*
 * The shown generators rely on generateCode running before afterGenerateCode.
 */
package weblogic.tools.ejbgen;

import java.io.IOException;

public interface Generator {

    public void afterGenerateCode();

    public void beforeGenerateCode();

    public void generateCode(Bean[] beans)
        throws IOException;

}
