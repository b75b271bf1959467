/*
 * Creates UnixProcessControl objects for ProcessControlFactory; the constructor first tries to
 * load the NodeManager native library and silently swallows any failure.
 */
package weblogic.nodemanager;

import java.io.OutputStream;
import java.util.Properties;

final class UnixProcessControlFactory implements ProcessControlFactory {
    UnixProcessControlFactory(){
        try {
        	System.loadLibrary("NodeManager");
        } catch (Throwable e){
        
        }
    }
    
    public ProcessControl createProcessControl(OutputHandler oh, 
                OutputStream t, Properties p){
        return new UnixProcessControl(oh, t, p);      
    
    }
}
