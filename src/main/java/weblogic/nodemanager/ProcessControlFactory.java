package weblogic.nodemanager;

import java.io.OutputStream;
import java.util.Properties;

/**
 * Makes the process control that runs one command.
 */
interface ProcessControlFactory {

	ProcessControl createProcessControl(OutputHandler oh, OutputStream t, Properties p);
}
