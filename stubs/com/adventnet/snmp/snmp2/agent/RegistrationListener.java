package com.adventnet.snmp.snmp2.agent;

import java.util.EventListener;
import java.util.EventObject;

/**
 * Stand-in for the registration listener of the SNMP agent library, which no
 * registry serves: only the one method the bean infos name.
 */
public interface RegistrationListener extends EventListener {
    void registrationPerformed(EventObject event);
}
