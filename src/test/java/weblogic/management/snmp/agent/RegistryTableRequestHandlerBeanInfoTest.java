/*
 * Uses the standard java.beans Introspector to check that each of the three XML registry table
 * request handlers exposes exactly two event sets. For each handler, every set is flattened into
 * name:first-listener-method:add-method, and these are joined with semicolons. The test then looks
 * for the registration entry and the trap request entry in that string, so the order of the sets
 * does not matter.
 */
package weblogic.management.snmp.agent;

import java.beans.EventSetDescriptor;
import java.beans.Introspector;
import java.lang.reflect.Method;

import org.junit.Test;
import static org.junit.Assert.*;

public class RegistryTableRequestHandlerBeanInfoTest {

    @Test
    public void eachHandlerHasTheTwoEventSetsOfItsBeanInfo() throws Exception {
        Class[] handlers = {XmlRegistryTableRequestHandler.class,
                            XmlEntitySpecRegistryTableRequestHandler.class,
                            XmlParserSelectRegistryTableRequestHandler.class};
        for (int i = 0; i < handlers.length; i++) {
            EventSetDescriptor[] sets =
                Introspector.getBeanInfo(handlers[i]).getEventSetDescriptors();
            // Exactly two sets means the two substring checks below account for every set found.
            assertEquals(2, sets.length);
            StringBuffer sb = new StringBuffer();
            for (int j = 0; j < sets.length; j++) {
                Method[] m = sets[j].getListenerMethods();
                sb.append(sets[j].getName()).append(':').append(m[0].getName()).append(':')
                  .append(sets[j].getAddListenerMethod().getName()).append(';');
            }
            String s = sb.toString();
            // The joined string is also the failure message, so a mismatch shows what the handler
            // actually exposes.
            assertTrue(s, s.indexOf("Registration Event:registrationPerformed:addRegistrationListener;") >= 0);
            assertTrue(s, s.indexOf("TrapRequest Event:sendTrap:addTrapGenListener;") >= 0);
        }
    }
}
