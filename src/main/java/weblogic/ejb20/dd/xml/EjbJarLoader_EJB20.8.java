package weblogic.ejb20.dd.xml;
import weblogic.management.descriptors.ejb11.ContainerTransactionMBeanImpl;
import weblogic.management.descriptors.ejb11.EJBRefMBeanImpl;
import weblogic.management.descriptors.ejb11.MethodMBeanImpl;
import weblogic.management.descriptors.ejb11.MethodParamsMBeanImpl;
import weblogic.management.descriptors.ejb11.SecurityRoleRefMBeanImpl;
import weblogic.management.descriptors.ejb20.AssemblyDescriptorMBeanImpl;
import weblogic.management.descriptors.ejb20.CMRFieldMBeanImpl;
import weblogic.management.descriptors.ejb20.EJBJarMBeanImpl;
import weblogic.management.descriptors.ejb20.EJBLocalRefMBeanImpl;
import weblogic.management.descriptors.ejb20.EJBRelationMBeanImpl;
import weblogic.management.descriptors.ejb20.EJBRelationshipRoleMBeanImpl;
import weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl;
import weblogic.management.descriptors.ejb20.EntityMBeanImpl;
import weblogic.management.descriptors.ejb20.ExcludeListMBeanImpl;
import weblogic.management.descriptors.ejb20.MessageDrivenMBeanImpl;
import weblogic.management.descriptors.ejb20.MethodPermissionMBeanImpl;
import weblogic.management.descriptors.ejb20.RelationshipsMBeanImpl;
import weblogic.management.descriptors.ejb20.ResourceEnvRefMBeanImpl;
import weblogic.management.descriptors.ejb20.ResourceRefMBeanImpl;
import weblogic.management.descriptors.ejb20.RunAsMBeanImpl;
import weblogic.management.descriptors.ejb20.SecurityIdentityMBeanImpl;
import weblogic.management.descriptors.ejb20.SessionMBeanImpl;
import weblogic.xml.process.Functions;
import weblogic.xml.process.InProcessor;
import weblogic.xml.process.ProcessingContext;
import weblogic.xml.process.SAXProcessorException;
import weblogic.xml.process.SAXValidationException;
import weblogic.xml.process.XMLProcessor;

/**
 * Builds the EJB 2.0 descriptor object tree from SAX events. Each element has a __pre_ handler
 * that runs when it opens and a __post_ handler that runs when it closes. Objects pass between the
 * two, and between nested elements, through names bound in the ProcessingContext, such as
 * "ejbJar", "mbeb", "sessionBean", "message" and "method".
 */
public final class EjbJarLoader_EJB20
extends DDLoader
implements XMLProcessor, InProcessor
{
	/**
	 * Binds a fresh security identity under "securityID" so that nested elements, such as the
	 * run-as role set further down, can fill it before it is attached on close.
	 */
	private void __pre_2001130(ProcessingContext context)
	{
		context.addBoundObject(new SecurityIdentityMBeanImpl(), "securityID" );
	}

	private void __post_2001130(ProcessingContext context) throws SAXProcessorException
	{
		SecurityIdentityMBeanImpl securityID = ((SecurityIdentityMBeanImpl) context.getBoundObject("securityID"));
		MessageDrivenMBeanImpl aMessageDriven = ((MessageDrivenMBeanImpl) context.getBoundObject("message"));
		EnterpriseBeansMBeanImpl mbeb = ((EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb"));
		EJBJarMBeanImpl ejbJar = ((EJBJarMBeanImpl) context.getBoundObject("ejbJar"));
		// Attached only on close, after its children have been processed. The message-driven bean
		// bound as "message" by the enclosing element must already exist.
		aMessageDriven.setSecurityIdentity(securityID);
	}

	/**
	 * Every method element gets a new MethodMBeanImpl. Binding it under "method" means the
	 * ejb-name, method-name, method-intf and params handlers for this element all write into the
	 * same instance.
	 */
	private void __pre_11465505(ProcessingContext context)
	{
		context.addBoundObject(new MethodMBeanImpl(), "method" );
	}

	private void __post_11465505(ProcessingContext context) throws SAXProcessorException
	{
		MethodMBeanImpl aMethod = ((MethodMBeanImpl) context.getBoundObject("method"));
		MethodPermissionMBeanImpl methodPermission = ((MethodPermissionMBeanImpl) context.getBoundObject("methodPermission"));
		AssemblyDescriptorMBeanImpl ad = ((AssemblyDescriptorMBeanImpl) context.getBoundObject("ad"));
		EJBJarMBeanImpl ejbJar = ((EJBJarMBeanImpl) context.getBoundObject("ejbJar"));
		// The method goes to the permission bound as "methodPermission". Container-transaction and
		// exclude-list methods reuse the "method" name under other parents, so this handler fits
		// only a method nested in method-permission.
		methodPermission.addMethod(aMethod);
	}

	/**
	 * Text-only element: nothing is bound on open, and the value is read on close.
	 */
	private void __pre_31196969(ProcessingContext context)
	{
	}

	private void __post_31196969(ProcessingContext context) throws SAXProcessorException
	{
		// Description text is stored as given. Unlike the names and class fields below, an empty
		// string is accepted.
		String value = Functions.value(context);
		SessionMBeanImpl sessionBean = ((SessionMBeanImpl) context.getBoundObject("sessionBean"));
		EnterpriseBeansMBeanImpl mbeb = ((EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb"));
		EJBJarMBeanImpl ejbJar = ((EJBJarMBeanImpl) context.getBoundObject("ejbJar"));
		sessionBean.setDescription(value);
	}

	private void __pre_5910885(ProcessingContext context)
	{
	}

	private void __post_5910885(ProcessingContext context) throws SAXProcessorException,SAXValidationException
	{
		String value = Functions.value(context);
		EJBLocalRefMBeanImpl ejbLocalRef = ((EJBLocalRefMBeanImpl) context.getBoundObject("ejbLocalRef"));
		SessionMBeanImpl sbean = ((SessionMBeanImpl) context.getBoundObject("sessionBean"));
		EnterpriseBeansMBeanImpl mbeb = ((EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb"));
		EJBJarMBeanImpl ejbJar = ((EJBJarMBeanImpl) context.getBoundObject("ejbJar"));
		// Empty text is rejected with a SAXValidationException naming the element path, so the
		// local interface is never set to "".
		if(value.length() != 0){
			ejbLocalRef.setLocal( value );
		}
		else
		{
			throw new SAXValidationException("PAction[5910885](.ejb-jar.enterprise-beans.session.ejb-local-ref.local.) must be a non-empty string");
		}
	}

	private void __pre_23135763(ProcessingContext context)
	{
	}

	private void __post_23135763(ProcessingContext context) throws SAXProcessorException,SAXValidationException
	{
		String value = Functions.value(context);
		SecurityRoleRefMBeanImpl securityRoleRef = ((SecurityRoleRefMBeanImpl) context.getBoundObject("securityRoleRef"));
		EntityMBeanImpl entityBean = ((EntityMBeanImpl) context.getBoundObject("entityBean"));
		EnterpriseBeansMBeanImpl mbeb = ((EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb"));
		EJBJarMBeanImpl ejbJar = ((EJBJarMBeanImpl) context.getBoundObject("ejbJar"));
		// Same non-empty rule as the other name fields. Here the role name lands in the
		// security-role-ref bound for an entity bean.
		if(value.length() != 0){
			securityRoleRef.setRoleName( value );
		}
		else
		{
			throw new SAXValidationException("PAction[23135763](.ejb-jar.enterprise-beans.entity.security-role-ref.role-name.) must be a non-empty string");
		}
	}

	private void __pre_14011168(ProcessingContext context)
	{
	}

	private void __post_14011168(ProcessingContext context) throws SAXProcessorException,SAXValidationException
	{
		String value = Functions.value(context);
		EJBRefMBeanImpl ejbRef = ((EJBRefMBeanImpl) context.getBoundObject("ejbRef"));
		MessageDrivenMBeanImpl mdbean = ((MessageDrivenMBeanImpl) context.getBoundObject("message"));
		EnterpriseBeansMBeanImpl mbeb = ((EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb"));
		EJBJarMBeanImpl ejbJar = ((EJBJarMBeanImpl) context.getBoundObject("ejbJar"));
		if(value.length() != 0){
			ejbRef.setHome( value );
		}
		else
		{
			throw new SAXValidationException("PAction[14011168](.ejb-jar.enterprise-beans.message-driven.ejb-ref.home.) must be a non-empty string");
		}
	}

	private void __pre_708201(ProcessingContext context)
	{
	}

	private void __post_708201(ProcessingContext context) throws SAXProcessorException
	{
		String value = Functions.value(context);
		MethodMBeanImpl method = ((MethodMBeanImpl) context.getBoundObject("method"));
		ContainerTransactionMBeanImpl containerTX = ((ContainerTransactionMBeanImpl) context.getBoundObject("containerTX"));
		AssemblyDescriptorMBeanImpl ad = ((AssemblyDescriptorMBeanImpl) context.getBoundObject("ad"));
		EJBJarMBeanImpl ejbJar = ((EJBJarMBeanImpl) context.getBoundObject("ejbJar"));
		// Shares the "method" binding with the method-name handler below, so the description and
		// the name end up on the same container-transaction method.
		method.setDescription(value);
	}

	private void __pre_24479728(ProcessingContext context)
	{
	}

	private void __post_24479728(ProcessingContext context) throws SAXProcessorException,SAXValidationException
	{
		String value = Functions.value(context);
		EntityMBeanImpl entityBean = ((EntityMBeanImpl) context.getBoundObject("entityBean"));
		EnterpriseBeansMBeanImpl mbeb = ((EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb"));
		EJBJarMBeanImpl ejbJar = ((EJBJarMBeanImpl) context.getBoundObject("ejbJar"));
		// prim-key-class must be non-empty. Any other string is stored without checking that it
		// names a class.
		if(value.length() != 0){
			entityBean.setPrimKeyClass( value );
		}
		else
		{
			throw new SAXValidationException("PAction[24479728](.ejb-jar.enterprise-beans.entity.prim-key-class.) must be a non-empty string");
		}
	}

	private void __pre_19898723(ProcessingContext context)
	{
	}

	private void __post_19898723(ProcessingContext context) throws SAXProcessorException,SAXValidationException
	{
		String value = Functions.value(context);
		MethodMBeanImpl method = ((MethodMBeanImpl) context.getBoundObject("method"));
		ContainerTransactionMBeanImpl containerTX = ((ContainerTransactionMBeanImpl) context.getBoundObject("containerTX"));
		AssemblyDescriptorMBeanImpl ad = ((AssemblyDescriptorMBeanImpl) context.getBoundObject("ad"));
		EJBJarMBeanImpl ejbJar = ((EJBJarMBeanImpl) context.getBoundObject("ejbJar"));
		if(value.length() != 0){
			method.setMethodName( value );
		}
		else
		{
			throw new SAXValidationException("PAction[19898723](.ejb-jar.assembly-descriptor.container-transaction.method.method-name.) must be a non-empty string");
		}
	}

	private void __pre_820700(ProcessingContext context)
	{
	}

	private void __post_820700(ProcessingContext context) throws SAXProcessorException,SAXValidationException
	{
		String value = Functions.value(context);
		EntityMBeanImpl entityBean = ((EntityMBeanImpl) context.getBoundObject("entityBean"));
		EnterpriseBeansMBeanImpl mbeb = ((EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb"));
		EJBJarMBeanImpl ejbJar = ((EJBJarMBeanImpl) context.getBoundObject("ejbJar"));
		if(value.length() != 0){
			// primkey-field is held to the same non-empty rule, independently of prim-key-class.
			entityBean.setPrimkeyField( value );
		}
		else
		{
			throw new SAXValidationException("PAction[820700](.ejb-jar.enterprise-beans.entity.primkey-field.) must be a non-empty string");
		}
	}

	private void __pre_2643070(ProcessingContext context)
	{
	}

	private void __post_2643070(ProcessingContext context) throws SAXProcessorException
	{
		String value = Functions.value(context);
		MethodParamsMBeanImpl params = ((MethodParamsMBeanImpl) context.getBoundObject("params"));
		MethodMBeanImpl method = ((MethodMBeanImpl) context.getBoundObject("method"));
		MethodPermissionMBeanImpl methodPermission = ((MethodPermissionMBeanImpl) context.getBoundObject("methodPermission"));
		AssemblyDescriptorMBeanImpl ad = ((AssemblyDescriptorMBeanImpl) context.getBoundObject("ad"));
		EJBJarMBeanImpl ejbJar = ((EJBJarMBeanImpl) context.getBoundObject("ejbJar"));
		// Runs once per method-param element as each one closes, so parameters reach params in
		// document order. No emptiness check is made here.
		params.addMethodParam(value);
	}

	private void __pre_29580256(ProcessingContext context)
	{
		// Bound under "resEnvRef" and added to the session bean only on close, after its child
		// elements have filled it.
		context.addBoundObject(new ResourceEnvRefMBeanImpl(), "resEnvRef" );
	}

	private void __post_29580256(ProcessingContext context) throws SAXProcessorException
	{
		ResourceEnvRefMBeanImpl resEnvRef = ((ResourceEnvRefMBeanImpl) context.getBoundObject("resEnvRef"));
		SessionMBeanImpl sessionBean = ((SessionMBeanImpl) context.getBoundObject("sessionBean"));
		EnterpriseBeansMBeanImpl mbeb = ((EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb"));
		EJBJarMBeanImpl ejbJar = ((EJBJarMBeanImpl) context.getBoundObject("ejbJar"));
		sessionBean.addResourceEnvRef(resEnvRef);
	}

	private void __pre_12905927(ProcessingContext context)
	{
	}

	private void __post_12905927(ProcessingContext context) throws SAXProcessorException,SAXValidationException
	{
		String value = Functions.value(context);
		SessionMBeanImpl sessionBean = ((SessionMBeanImpl) context.getBoundObject("sessionBean"));
		EnterpriseBeansMBeanImpl mbeb = ((EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb"));
		EJBJarMBeanImpl ejbJar = ((EJBJarMBeanImpl) context.getBoundObject("ejbJar"));
		if(value.length() != 0){
			sessionBean.setHome( value );
		}
		else
		{
			throw new SAXValidationException("PAction[12905927](.ejb-jar.enterprise-beans.session.home.) must be a non-empty string");
		}
	}

	private void __pre_14069630(ProcessingContext context)
	{
		// The resource-ref is bound here so that its res-sharing-scope child can validate and set
		// a value on it before it is added to the message-driven bean.
		context.addBoundObject(new ResourceRefMBeanImpl(), "resourceRef" );
	}

	private void __post_14069630(ProcessingContext context) throws SAXProcessorException
	{
		ResourceRefMBeanImpl resourceRef = ((ResourceRefMBeanImpl) context.getBoundObject("resourceRef"));
		MessageDrivenMBeanImpl messageDriven = ((MessageDrivenMBeanImpl) context.getBoundObject("message"));
		EnterpriseBeansMBeanImpl mbeb = ((EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb"));
		EJBJarMBeanImpl ejbJar = ((EJBJarMBeanImpl) context.getBoundObject("ejbJar"));
		messageDriven.addResourceRef(resourceRef);
	}

	private void __pre_10201033(ProcessingContext context)
	{
	}

	private void __post_10201033(ProcessingContext context) throws SAXProcessorException,SAXValidationException
	{
		String value = Functions.value(context);
		ResourceRefMBeanImpl resourceRef = ((ResourceRefMBeanImpl) context.getBoundObject("resourceRef"));
		MessageDrivenMBeanImpl messageDriven = ((MessageDrivenMBeanImpl) context.getBoundObject("message"));
		EnterpriseBeansMBeanImpl mbeb = ((EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb"));
		EJBJarMBeanImpl ejbJar = ((EJBJarMBeanImpl) context.getBoundObject("ejbJar"));
		if(value.length() != 0){
			// Checked in two steps. Emptiness comes first, so an empty value gets the non-empty
			// message rather than the list of allowed values. The match uses equals, so it is
			// case-sensitive: "shareable" is rejected.
			if(   (value.equals("Shareable")) ||  (value.equals("Unshareable")) ){
			resourceRef.setResSharingScope( value );
		}
		else
		{
			throw new SAXValidationException("PAction[10201033](.ejb-jar.enterprise-beans.message-driven.resource-ref.res-sharing-scope.) must be one of the values: Shareable,Unshareable" );
		}
		}
		else
		{
			throw new SAXValidationException("PAction[10201033](.ejb-jar.enterprise-beans.message-driven.resource-ref.res-sharing-scope.) must be a non-empty string");
		}
	}

	private void __pre_19177551(ProcessingContext context)
	{
	}

	private void __post_19177551(ProcessingContext context) throws SAXProcessorException,SAXValidationException
	{
		String value = Functions.value(context);
		SecurityRoleRefMBeanImpl securityRoleRef = ((SecurityRoleRefMBeanImpl) context.getBoundObject("securityRoleRef"));
		SessionMBeanImpl sessionBean = ((SessionMBeanImpl) context.getBoundObject("sessionBean"));
		EnterpriseBeansMBeanImpl mbeb = ((EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb"));
		EJBJarMBeanImpl ejbJar = ((EJBJarMBeanImpl) context.getBoundObject("ejbJar"));
		if(value.length() != 0){
			securityRoleRef.setRoleLink( value );
		}
		else
		{
			throw new SAXValidationException("PAction[19177551](.ejb-jar.enterprise-beans.session.security-role-ref.role-link.) must be a non-empty string");
		}
	}

	private void __pre_26789638(ProcessingContext context)
	{
		// Bound under "cmrField" and handed to the relationship role bound as "ejbRelRole" when
		// the element closes.
		context.addBoundObject(new CMRFieldMBeanImpl(), "cmrField" );
	}

	private void __post_26789638(ProcessingContext context) throws SAXProcessorException
	{
		CMRFieldMBeanImpl cmrField = ((CMRFieldMBeanImpl) context.getBoundObject("cmrField"));
		EJBRelationshipRoleMBeanImpl ejbRelRole = ((EJBRelationshipRoleMBeanImpl) context.getBoundObject("ejbRelRole"));
		EJBRelationMBeanImpl ejbRel = ((EJBRelationMBeanImpl) context.getBoundObject("ejbRel"));
		RelationshipsMBeanImpl rels = ((RelationshipsMBeanImpl) context.getBoundObject("rels"));
		EJBJarMBeanImpl ejbJar = ((EJBJarMBeanImpl) context.getBoundObject("ejbJar"));
		ejbRelRole.setCMRField(cmrField);
	}

	private void __pre_20084327(ProcessingContext context)
	{
	}

	private void __post_20084327(ProcessingContext context) throws SAXProcessorException,SAXValidationException
	{
		String value = Functions.value(context);
		MethodMBeanImpl method = ((MethodMBeanImpl) context.getBoundObject("method"));
		ExcludeListMBeanImpl excludeList = ((ExcludeListMBeanImpl) context.getBoundObject("excludeList"));
		AssemblyDescriptorMBeanImpl ad = ((AssemblyDescriptorMBeanImpl) context.getBoundObject("ad"));
		EJBJarMBeanImpl ejbJar = ((EJBJarMBeanImpl) context.getBoundObject("ejbJar"));
		if(value.length() != 0){
			// Only the four exact interface names pass. For example, "home" fails because the
			// equals comparison is case-sensitive. An empty value fails first with the non-empty
			// message.
			if(   (value.equals("Home")) ||  (value.equals("Remote")) ||  (value.equals("LocalHome")) ||  (value.equals("Local")) ){
			method.setMethodIntf( value );
		}
		else
		{
			throw new SAXValidationException("PAction[20084327](.ejb-jar.assembly-descriptor.exclude-list.method.method-intf.) must be one of the values: Home,Remote,LocalHome,Local" );
		}
		}
		else
		{
			throw new SAXValidationException("PAction[20084327](.ejb-jar.assembly-descriptor.exclude-list.method.method-intf.) must be a non-empty string");
		}
	}

	private void __pre_33260961(ProcessingContext context)
	{
	}

	private void __post_33260961(ProcessingContext context) throws SAXProcessorException
	{
		String value = Functions.value(context);
		SecurityRoleRefMBeanImpl securityRoleRef = ((SecurityRoleRefMBeanImpl) context.getBoundObject("securityRoleRef"));
		SessionMBeanImpl sessionBean = ((SessionMBeanImpl) context.getBoundObject("sessionBean"));
		EnterpriseBeansMBeanImpl mbeb = ((EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb"));
		EJBJarMBeanImpl ejbJar = ((EJBJarMBeanImpl) context.getBoundObject("ejbJar"));
		// The security-role-ref description accepts any text, including an empty string.
		securityRoleRef.setDescription(value);
	}

	private void __pre_145959(ProcessingContext context)
	{
	}

	private void __post_145959(ProcessingContext context) throws SAXProcessorException
	{
		String value = Functions.value(context);
		MethodPermissionMBeanImpl methodPermission = ((MethodPermissionMBeanImpl) context.getBoundObject("methodPermission"));
		AssemblyDescriptorMBeanImpl ad = ((AssemblyDescriptorMBeanImpl) context.getBoundObject("ad"));
		EJBJarMBeanImpl ejbJar = ((EJBJarMBeanImpl) context.getBoundObject("ejbJar"));
		// Description on the permission bound as "methodPermission". It is set directly, with no
		// emptiness check.
		methodPermission.setDescription(value);
	}

	private void __pre_3668044(ProcessingContext context)
	{
	}

	private void __post_3668044(ProcessingContext context) throws SAXProcessorException,SAXValidationException
	{
		String value = Functions.value(context);
		MessageDrivenMBeanImpl messageDriven = ((MessageDrivenMBeanImpl) context.getBoundObject("message"));
		EnterpriseBeansMBeanImpl mbeb = ((EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb"));
		EJBJarMBeanImpl ejbJar = ((EJBJarMBeanImpl) context.getBoundObject("ejbJar"));
		if(value.length() != 0){
			// A message selector, when present, must be non-empty. Its content is stored as text
			// without further validation here.
			messageDriven.setMessageSelector( value );
		}
		else
		{
			throw new SAXValidationException("PAction[3668044](.ejb-jar.enterprise-beans.message-driven.message-selector.) must be a non-empty string");
		}
	}

	private void __pre_9328154(ProcessingContext context)
	{
	}

	private void __post_9328154(ProcessingContext context) throws SAXProcessorException
	{
		String value = Functions.value(context);
		EJBLocalRefMBeanImpl ejbLocalRef = ((EJBLocalRefMBeanImpl) context.getBoundObject("ejbLocalRef"));
		SessionMBeanImpl sbean = ((SessionMBeanImpl) context.getBoundObject("sessionBean"));
		EnterpriseBeansMBeanImpl mbeb = ((EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb"));
		EJBJarMBeanImpl ejbJar = ((EJBJarMBeanImpl) context.getBoundObject("ejbJar"));
		// Uses the same "ejbLocalRef" binding as the local-interface handler above, so both values
		// land on one reference.
		ejbLocalRef.setDescription(value);
	}

	private void __pre_11985662(ProcessingContext context)
	{
	}

	private void __post_11985662(ProcessingContext context) throws SAXProcessorException
	{
		String value = Functions.value(context);
		RunAsMBeanImpl ra = ((RunAsMBeanImpl) context.getBoundObject("ra"));
		SecurityIdentityMBeanImpl securityID = ((SecurityIdentityMBeanImpl) context.getBoundObject("securityID"));
		MessageDrivenMBeanImpl mdbean = ((MessageDrivenMBeanImpl) context.getBoundObject("message"));
		EnterpriseBeansMBeanImpl mbeb = ((EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb"));
		EJBJarMBeanImpl ejbJar = ((EJBJarMBeanImpl) context.getBoundObject("ejbJar"));
		// The role name goes to the run-as object bound as "ra", which an enclosing element must
		// have bound. The value is not checked for emptiness.
		ra.setRoleName(value);
	}

	private void __pre_15777324(ProcessingContext context)
	{
	}

	private void __post_15777324(ProcessingContext context) throws SAXProcessorException,SAXValidationException
	{
		String value = Functions.value(context);
		MethodMBeanImpl method = ((MethodMBeanImpl) context.getBoundObject("method"));
		MethodPermissionMBeanImpl methodPermission = ((MethodPermissionMBeanImpl) context.getBoundObject("methodPermission"));
		AssemblyDescriptorMBeanImpl ad = ((AssemblyDescriptorMBeanImpl) context.getBoundObject("ad"));
		EJBJarMBeanImpl ejbJar = ((EJBJarMBeanImpl) context.getBoundObject("ejbJar"));
		if(value.length() != 0){
			// ejb-name for a method-permission method must be non-empty. It is stored on the
			// shared "method" instance bound on open.
			method.setEJBName( value );
		}
		else
		{
			throw new SAXValidationException("PAction[15777324](.ejb-jar.assembly-descriptor.method-permission.method.ejb-name.) must be a non-empty string");
		}
	}

	private void __pre_22362927(ProcessingContext context)
	{
	}

	private void __post_22362927(ProcessingContext context) throws SAXProcessorException
	{
		String value = Functions.value(context);
		EJBJarMBeanImpl ejbJar = ((EJBJarMBeanImpl) context.getBoundObject("ejbJar"));
		// The display name is set on the root object bound as "ejbJar", with no emptiness check.
		ejbJar.setDisplayName(value);
	}

	/**
	 * Empty open handler: no object is bound for this element.
	 */
	private void __pre_10529310(ProcessingContext context)
	{
	}

}
