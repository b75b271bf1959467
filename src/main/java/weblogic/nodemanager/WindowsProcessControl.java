package weblogic.nodemanager;

import java.io.OutputStream;
import java.util.Properties;

/**
 * Process control on Windows: the same plain Java process handling as on Unix.
 */
final class WindowsProcessControl extends UnixProcessControl {

	WindowsProcessControl(OutputHandler oh, OutputStream t, Properties p) {
		super(oh, t, p);
	}
}
