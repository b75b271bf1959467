/*
 * A message-driven bean described by @ejbgen: tags, naming a queue destination and a message
 * selector; onMessage and each lifecycle callback are empty, so messages have no effect.
 */
package bank;

import javax.ejb.MessageDrivenBean;
import javax.ejb.MessageDrivenContext;
import javax.jms.Message;
import javax.jms.MessageListener;

/**
 * @ejbgen:message-driven ejb-name = Audit destination-jndi-name = auditQueue
 *   destination-type = javax.jms.Queue message-selector = "kind <> 'audit'"
 */
public class AuditBean implements MessageDrivenBean, MessageListener {
    public void onMessage(Message m) {}
    public void ejbCreate() {}
    public void setMessageDrivenContext(MessageDrivenContext c) {}
    public void ejbRemove() {}
}
