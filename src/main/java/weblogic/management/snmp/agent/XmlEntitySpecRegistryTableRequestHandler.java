package weblogic.management.snmp.agent;

import java.util.Vector;

import com.adventnet.snmp.snmp2.agent.RegistrationListener;
import com.adventnet.snmp.snmp2.agent.TrapGenListener;

/**
 * Request handler of an SNMP registry table. Its bean info describes the
 * registration and trap-request event sets it fires.
 */
public class XmlEntitySpecRegistryTableRequestHandler {

    private Vector registrationListeners = new Vector();
    private Vector trapGenListeners = new Vector();

    public void addRegistrationListener(RegistrationListener l) {
        registrationListeners.addElement(l);
    }

    public void removeRegistrationListener(RegistrationListener l) {
        registrationListeners.removeElement(l);
    }

    public void addTrapGenListener(TrapGenListener l) {
        trapGenListeners.addElement(l);
    }

    public void removeTrapGenListener(TrapGenListener l) {
        trapGenListeners.removeElement(l);
    }
}
