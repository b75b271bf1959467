package com.adventnet.snmp.snmp2.agent;

import java.util.EventListener;
import java.util.EventObject;

/**
 * Stand-in for the trap listener of the SNMP agent library, which no
 * registry serves: only the one method the bean infos name.
 */
public interface TrapGenListener extends EventListener {
    void sendTrap(EventObject event);
}
