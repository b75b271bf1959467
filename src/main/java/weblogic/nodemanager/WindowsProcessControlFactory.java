/*
 * Supplies WindowsProcessControl instances; the constructor first tries to load the nodemanager
 * native library and ignores any Throwable, so construction succeeds even without it.
 */
package weblogic.nodemanager;

import java.io.OutputStream;
import java.util.Properties;

/**
 * ProcessControlFactory for Windows ProcessControl objects.
 */
final class WindowsProcessControlFactory implements ProcessControlFactory {
    WindowsProcessControlFactory() {
        try {
            System.loadLibrary("nodemanager");
        } catch (Throwable ignore) {

        }
    }

    public ProcessControl createProcessControl(OutputHandler oh, OutputStream t, Properties p) {
        return new WindowsProcessControl(oh, t, p);
    }
}
