/*
 * Pushes the text of one text field or text area into a property of a model bean whenever that
 * component loses focus, and enables the owning panel's Apply and Cancel buttons. The setter is
 * found by reflection from the attribute name, so this one class can serve any String property of
 * any bean.
 */
package weblogic.marathon.ejb.panels;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.lang.reflect.Method;

import javax.swing.JComponent;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import weblogic.marathon.model.IBaseCMBean;

//////////////////////////////////////////////////////////////////////////////// 
// Name:                 MarathonFocusListener.java
// Location:                             marathon.ejb.panels
//////////////////////////////////////////////////////////////////////////////// 
class MarathonFocusListener implements FocusListener 
	{
	JComponent m_component = null;
	String m_property = null;
	IBaseCMBean m_cmBean = null;
	String m_attributeName = null;
	BasePanel m_basePanel = null;

public MarathonFocusListener(BasePanel basePanel, JComponent component, IBaseCMBean cmBean, String property, String attribute) 

	{
		this.m_basePanel = basePanel;
		this.m_component = component;
		this.m_cmBean = cmBean;
		this.m_property = property;
		this.m_attributeName  = attribute;
	}



public void focusGained(FocusEvent focusEvent)
	{
	}

public void focusLost(FocusEvent focusEvent) {

	Object value = null;	
	// Update the CMBean
	if (focusEvent.getSource() == m_component) 
		{
		// Both buttons are enabled on every focus loss of the watched component, even when the
		// text did not change.
		m_basePanel.getApplyButton().setEnabled(true);
		m_basePanel.getCancelButton().setEnabled(true);
		String v = null;
		if (m_component instanceof JTextField)
			{
			v = ((JTextField)m_component).getText();
			value = v;
			}
		else if (m_component instanceof JTextArea)
			{
			v = ((JTextArea)m_component).getText();
			value = v;
			}
		else ppp("Can't handle focusLost on:"+m_component.getClass());
		// we know the bean and the attribute to set
		// compute relevant method name
		String name = "set"+m_attributeName;
		// The setter name is "set" plus the attribute exactly as given, so attribute "Description"
		// looks up a public setDescription(String). A component other than a text field or text
		// area leaves value null for this call.
		try 
			{
			Method m = m_cmBean.getClass().getMethod(name, 
							new Class[] { String.class });
			m.invoke(m_cmBean, new Object[] { value });
			}
		catch (java.lang.reflect.InvocationTargetException e) 
			{
			// Exceptions thrown inside the setter are only printed, so the focus change still
			// completes.
			e.printStackTrace();
			}
	
		catch (java.lang.NoSuchMethodException e) 
			{
			ppp("[ERROR] Couldn't find method "+name+" on "+m_cmBean.getClass());
			}
	
		catch (java.lang.IllegalAccessException e) 
			{
			e.printStackTrace();
			}
		} // EO if the source is the component being listened to
	}

private void ppp(String msg) 

	{
		System.out.println("[MarathonFocusListener] "+msg);
	}

}
