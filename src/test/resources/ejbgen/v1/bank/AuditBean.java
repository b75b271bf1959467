/*
 * A message-driven bean in 1.0 tag syntax, whose class comment names it and its queue destination;
 * every callback body is empty, so messages do nothing.
 */
package bank;

import javax.ejb.MessageDrivenBean;
import javax.ejb.MessageDrivenContext;
import javax.jms.Message;
import javax.jms.MessageListener;

/**
 * @ejb-name Audit
 * @destination-jndi-name auditQueue
 * @message-driven-destination javax.jms.Queue
 */
public class AuditBean implements MessageDrivenBean, MessageListener {
    public void onMessage(Message m) {}
    public void ejbCreate() {}
    public void setMessageDrivenContext(MessageDrivenContext c) {}
    public void ejbRemove() {}
}
