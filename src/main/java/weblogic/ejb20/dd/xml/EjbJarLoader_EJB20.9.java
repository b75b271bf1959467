package weblogic.ejb20.dd.xml;

import weblogic.ejb20.EJBLogger;
import weblogic.logging.Loggable;
import weblogic.management.descriptors.ejb11.EJBRefMBeanImpl;
import weblogic.management.descriptors.ejb11.EnvEntryMBeanImpl;
import weblogic.management.descriptors.ejb11.MethodMBeanImpl;
import weblogic.management.descriptors.ejb20.AssemblyDescriptorMBeanImpl;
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

/*
 * Pre- and post-processing actions that read values from the ejb-jar XML,
 * validate them, and store them on the descriptor beans bound to the
 * processing context.
 */
public final class EjbJarLoader_EJB20
	extends DDLoader
	implements XMLProcessor, InProcessor
{

	/**
	 * Post action for an entity's ejb-name. The text must be non-empty and not already used as an
	 * ejb-name.
	 */
	private void __post_10529310(ProcessingContext context)
		throws SAXProcessorException, SAXValidationException {

		String value = Functions.value(context);
		EntityMBeanImpl entity =
			(EntityMBeanImpl)context.getBoundObject("entityBean");
		EnterpriseBeansMBeanImpl mbeb =
			(EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
		EJBJarMBeanImpl bean =
			(EJBJarMBeanImpl)context.getBoundObject("ejbJar");

		 // The empty check runs before the setter and the name registry, so a blank ejb-name
		 // reaches neither.
		 if ( value . length ( ) == 0 ) throw new SAXValidationException( "PAction[10529310](.ejb-jar.enterprise-beans.entity.ejb-name.) must be a non-empty string" ) ; 
		entity . setEJBName ( value ) ;
		// The name is set on the entity before the uniqueness check, so a duplicate is still
		// written to this bean. The exception that follows then ends the load. A false result from
		// addEJBName is treated as a duplicate ejb-name.
		if (!addEJBName(value)) {
			Loggable l = EJBLogger.logduplicateEJBNameLoggable(value);
			throw new SAXValidationException(l.getMessage());
		}
	}

	/**
	 * Nothing is bound on entry. The post action works only on objects bound by enclosing
	 * elements.
	 */
	private void __pre_43873(ProcessingContext context) {
		
	}

	private void __post_43873(ProcessingContext context)
		throws SAXProcessorException {

		EJBRelationshipRoleMBeanImpl relate =
			(EJBRelationshipRoleMBeanImpl)context.getBoundObject("ejbRelRole");
		EJBRelationMBeanImpl related =
			(EJBRelationMBeanImpl)context.getBoundObject("ejbRel");
		RelationshipsMBeanImpl rels =
			(RelationshipsMBeanImpl)context.getBoundObject("rels");
		EJBJarMBeanImpl bean =
			(EJBJarMBeanImpl)context.getBoundObject("ejbJar");

		 // This element carries no text. Its presence alone turns on cascade delete for the role
		 // bound as ejbRelRole. Without the element, the role's setting is left as it was.
		 relate . setCascadeDelete ( true ) ;
	}

	private void __pre_32746983(ProcessingContext context) {
		
	}

	/**
	 * Post action for a message-driven bean's ejb-class. The text must be non-empty.
	 */
	private void __post_32746983(ProcessingContext context)
		throws SAXProcessorException, SAXValidationException {

		String value = Functions.value(context);
		MessageDrivenMBeanImpl message =
			(MessageDrivenMBeanImpl)context.getBoundObject("message");
		EnterpriseBeansMBeanImpl mbeb =
			(EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
		EJBJarMBeanImpl bean =
			(EJBJarMBeanImpl)context.getBoundObject("ejbJar");

		 if ( value . length ( ) == 0 ) throw new SAXValidationException( "PAction[32746983](.ejb-jar.enterprise-beans.message-driven.ejb-class.) must be a non-empty string" ) ; 
		message . setEJBClass ( value ) ;
	}

	private void __pre_18761953(ProcessingContext context) {
		
	}

	private void __post_18761953(ProcessingContext context)
		throws SAXProcessorException, SAXValidationException {

		String value = Functions.value(context);
		EnvEntryMBeanImpl envEntry =
			(EnvEntryMBeanImpl)context.getBoundObject("envEntry");
		EntityMBeanImpl entity =
			(EntityMBeanImpl)context.getBoundObject("entityBean");
		EnterpriseBeansMBeanImpl mbeb =
			(EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
		EJBJarMBeanImpl bean =
			(EJBJarMBeanImpl)context.getBoundObject("ejbJar");

		 if ( value . length ( ) == 0 ) throw new SAXValidationException( "PAction[18761953](.ejb-jar.enterprise-beans.entity.env-entry.env-entry-name.) must be a non-empty string" ) ; 
		envEntry . setEnvEntryName ( value ) ;
	}

	private void __pre_21151966(ProcessingContext context) {
		
	}

	/**
	 * Post action for a relationship role's multiplicity. It validates the spelling, then stores
	 * the lower-case form.
	 */
	private void __post_21151966(ProcessingContext context)
		throws SAXProcessorException, SAXValidationException {

		String value = Functions.value(context);
		EJBRelationshipRoleMBeanImpl relate =
			(EJBRelationshipRoleMBeanImpl)context.getBoundObject("ejbRelRole");
		EJBRelationMBeanImpl related =
			(EJBRelationMBeanImpl)context.getBoundObject("ejbRel");
		RelationshipsMBeanImpl rels =
			(RelationshipsMBeanImpl)context.getBoundObject("rels");
		EJBJarMBeanImpl bean =
			(EJBJarMBeanImpl)context.getBoundObject("ejbJar");

		 // A blank multiplicity fails here, before the list check.
		 if ( value . length ( ) == 0 ) throw new SAXValidationException( "PAction[21151966](.ejb-jar.relationships.ejb-relation.ejb-relationship-role.multiplicity.) must be a non-empty string" ) ; 
		String multiplicityTemp = value;
		
		// Exactly four spellings pass: lower case and capitalised. Any other casing, such as
		// "ONE", is rejected.
		if (!("one".equals(multiplicityTemp) ||
			"many".equals(multiplicityTemp) ||
			"One".equals(multiplicityTemp) ||
			"Many".equals(multiplicityTemp))) {
			throw new SAXValidationException( "PAction[21151966](.ejb-jar.relationships.ejb-relation.ejb-relationship-role.multiplicity.) must be " +
				"one of the values: one,many,One,Many");
		}
		
		// Normalise to lower case so the role only ever holds "one" or "many"; for example "Many"
		// is stored as "many". The else branch is reached only if the accepted list above gains a
		// spelling that this mapping does not cover.
		String multiplicityTemp2 = multiplicityTemp;
		String multiplicityTemp3 = null;
		if (multiplicityTemp2.equalsIgnoreCase("one")) {
			multiplicityTemp3 = "one";
		}
		else if (multiplicityTemp2.equalsIgnoreCase("many")) {
			multiplicityTemp3 = "many";
		}
		else {
			throw new weblogic.utils.AssertionError("Impossible multiplicity: " +
				multiplicityTemp2);
		}
		relate . setMultiplicity ( multiplicityTemp3 ) ;
	}

	private void __pre_25440382(ProcessingContext context) {
		
	}

	private void __post_25440382(ProcessingContext context)
		throws SAXProcessorException, SAXValidationException {

		String value = Functions.value(context);
		ResourceRefMBeanImpl resourceRef =
			(ResourceRefMBeanImpl)context.getBoundObject("resourceRef");
		MessageDrivenMBeanImpl message =
			(MessageDrivenMBeanImpl)context.getBoundObject("message");
		EnterpriseBeansMBeanImpl mbeb =
			(EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
		EJBJarMBeanImpl bean =
			(EJBJarMBeanImpl)context.getBoundObject("ejbJar");

		 if ( value . length ( ) == 0 ) throw new SAXValidationException( "PAction[25440382](.ejb-jar.enterprise-beans.message-driven.resource-ref.res-type.) must be a non-empty string" ) ; 
		resourceRef . setResType ( value ) ;
	}

	private void __pre_25930292(ProcessingContext context) {
		
		// A new local-ref bean is bound before the children of ejb-local-ref run, so their actions
		// fill this instance under the key "ejbLocalRef".
		context.addBoundObject(new EJBLocalRefMBeanImpl(), "ejbLocalRef");
	}

	private void __post_25930292(ProcessingContext context)
		throws SAXProcessorException {

		EJBLocalRefMBeanImpl ejbLocalRef =
			(EJBLocalRefMBeanImpl)context.getBoundObject("ejbLocalRef");
		EntityMBeanImpl entity =
			(EntityMBeanImpl)context.getBoundObject("entityBean");
		EnterpriseBeansMBeanImpl mbeb =
			(EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
		EJBJarMBeanImpl bean =
			(EJBJarMBeanImpl)context.getBoundObject("ejbJar");

		 // The reference is added only after its nested elements have been processed, so the
		 // entity receives the populated instance bound by the pre action.
		 entity . addEJBLocalRef ( ejbLocalRef ) ;
	}

	private void __pre_5464747(ProcessingContext context) {
		
	}

	/**
	 * Post action for ejb-relation-name. The name must be non-empty and unique among relation
	 * names already read.
	 */
	private void __post_5464747(ProcessingContext context)
		throws SAXProcessorException, SAXValidationException {

		String value = Functions.value(context);
		EJBRelationMBeanImpl related =
			(EJBRelationMBeanImpl)context.getBoundObject("ejbRel");
		RelationshipsMBeanImpl rels =
			(RelationshipsMBeanImpl)context.getBoundObject("rels");
		EJBJarMBeanImpl bean =
			(EJBJarMBeanImpl)context.getBoundObject("ejbJar");

		 // A blank relation name fails before the uniqueness check, so it never enters
		 // relationNames.
		 if ( value . length ( ) == 0 ) throw new SAXValidationException( "PAction[5464747](.ejb-jar.relationships.ejb-relation.ejb-relation-name.) must be a non-empty string" ) ; 
		String temp = value;
		// Relation names must be unique. The set is checked before it is added to, so a rejected
		// duplicate is never recorded in relationNames or stored on the relation.
		if (relationNames.contains(temp)) {
			Loggable l = EJBLogger.logDuplicateEJBRelationNameLoggable(temp);
			throw new SAXValidationException(l.getMessage());
		}
		relationNames.add(temp);
		related . setEJBRelationName ( temp ) ;
	}

	private void __pre_7530628(ProcessingContext context) {
		
	}

	private void __post_7530628(ProcessingContext context)
		throws SAXProcessorException, SAXValidationException {

		String value = Functions.value(context);
		ResourceEnvRefMBeanImpl resEnvRef =
			(ResourceEnvRefMBeanImpl)context.getBoundObject("resEnvRef");
		SessionMBeanImpl session =
			(SessionMBeanImpl)context.getBoundObject("sessionBean");
		EnterpriseBeansMBeanImpl mbeb =
			(EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
		EJBJarMBeanImpl bean =
			(EJBJarMBeanImpl)context.getBoundObject("ejbJar");

		 if ( value . length ( ) == 0 ) throw new SAXValidationException( "PAction[7530628](.ejb-jar.enterprise-beans.session.resource-env-ref.resource-env-ref-type.) must be a non-empty string" ) ; 
		resEnvRef . setResourceEnvRefType ( value ) ;
	}

	private void __pre_33512812(ProcessingContext context) {
		
	}

	private void __post_33512812(ProcessingContext context)
		throws SAXProcessorException {

		String value = Functions.value(context);
		EnvEntryMBeanImpl envEntry =
			(EnvEntryMBeanImpl)context.getBoundObject("envEntry");
		SessionMBeanImpl session =
			(SessionMBeanImpl)context.getBoundObject("sessionBean");
		EnterpriseBeansMBeanImpl mbeb =
			(EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
		EJBJarMBeanImpl bean =
			(EJBJarMBeanImpl)context.getBoundObject("ejbJar");

		 // No empty check here, so a blank description is stored as given.
		 envEntry . setDescription ( value ) ;
	}

	private void __pre_5144660(ProcessingContext context) {
		
	}

	/**
	 * Post action for session-type. The text must be one of the two exact values.
	 */
	private void __post_5144660(ProcessingContext context)
		throws SAXProcessorException, SAXValidationException {

		String value = Functions.value(context);
		SessionMBeanImpl session =
			(SessionMBeanImpl)context.getBoundObject("sessionBean");
		EnterpriseBeansMBeanImpl mbeb =
			(EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
		EJBJarMBeanImpl bean =
			(EJBJarMBeanImpl)context.getBoundObject("ejbJar");

		 if ( value . length ( ) == 0 ) throw new SAXValidationException( "PAction[5144660](.ejb-jar.enterprise-beans.session.session-type.) must be a non-empty string" ) ; 
		
		// Matching is case-sensitive. Only "Stateful" or "Stateless" pass, unlike multiplicity,
		// which also takes capitalised forms.
		if (!("Stateful".equals(value) ||
			"Stateless".equals(value))) {
			throw new SAXValidationException( "PAction[5144660](.ejb-jar.enterprise-beans.session.session-type.) must be " +
				"one of the values: Stateful,Stateless");
		}
		
		session . setSessionType ( value ) ;
	}

	private void __pre_30090393(ProcessingContext context) {
		
	}

	private void __post_30090393(ProcessingContext context)
		throws SAXProcessorException, SAXValidationException {

		String value = Functions.value(context);
		MethodMBeanImpl method1 =
			(MethodMBeanImpl)context.getBoundObject("method");
		ExcludeListMBeanImpl excludeList =
			(ExcludeListMBeanImpl)context.getBoundObject("excludeList");
		AssemblyDescriptorMBeanImpl ad =
			(AssemblyDescriptorMBeanImpl)context.getBoundObject("ad");
		EJBJarMBeanImpl bean =
			(EJBJarMBeanImpl)context.getBoundObject("ejbJar");

		 if ( value . length ( ) == 0 ) throw new SAXValidationException( "PAction[30090393](.ejb-jar.assembly-descriptor.exclude-list.method.method-name.) must be a non-empty string" ) ; 
		method1 . setMethodName ( value ) ;
	}

	private void __pre_30398855(ProcessingContext context) {
		
	}

	private void __post_30398855(ProcessingContext context)
		throws SAXProcessorException {

		String value = Functions.value(context);
		MethodMBeanImpl method1 =
			(MethodMBeanImpl)context.getBoundObject("method");
		MethodPermissionMBeanImpl methodPermission =
			(MethodPermissionMBeanImpl)context.getBoundObject("methodPermission");
		AssemblyDescriptorMBeanImpl ad =
			(AssemblyDescriptorMBeanImpl)context.getBoundObject("ad");
		EJBJarMBeanImpl bean =
			(EJBJarMBeanImpl)context.getBoundObject("ejbJar");

		 // The method description may be empty. It is stored without validation.
		 method1 . setDescription ( value ) ;
	}

	private void __pre_13780893(ProcessingContext context) {
		
	}

	private void __post_13780893(ProcessingContext context)
		throws SAXProcessorException, SAXValidationException {

		String value = Functions.value(context);
		EnvEntryMBeanImpl envEntry =
			(EnvEntryMBeanImpl)context.getBoundObject("envEntry");
		SessionMBeanImpl sessionBean =
			(SessionMBeanImpl)context.getBoundObject("sessionBean");
		EnterpriseBeansMBeanImpl mbeb =
			(EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
		EJBJarMBeanImpl bean =
			(EJBJarMBeanImpl)context.getBoundObject("ejbJar");

		 if ( value . length ( ) == 0 ) throw new SAXValidationException( "PAction[13780893](.ejb-jar.enterprise-beans.session.env-entry.env-entry-name.) must be a non-empty string" ) ; 
		envEntry . setEnvEntryName ( value ) ;
	}

	private void __pre_22788023(ProcessingContext context) {
		
	}

	private void __post_22788023(ProcessingContext context)
		throws SAXProcessorException, SAXValidationException {

		String value = Functions.value(context);
		EntityMBeanImpl entity =
			(EntityMBeanImpl)context.getBoundObject("entityBean");
		EnterpriseBeansMBeanImpl mbeb =
			(EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
		EJBJarMBeanImpl bean =
			(EJBJarMBeanImpl)context.getBoundObject("ejbJar");

		 if ( value . length ( ) == 0 ) throw new SAXValidationException( "PAction[22788023](.ejb-jar.enterprise-beans.entity.local-home.) must be a non-empty string" ) ; 
		entity . setLocalHome ( value ) ;
	}

	private void __pre_8025345(ProcessingContext context) {
		
	}

	private void __post_8025345(ProcessingContext context)
		throws SAXProcessorException {

		String value = Functions.value(context);
		EJBJarMBeanImpl bean =
			(EJBJarMBeanImpl)context.getBoundObject("ejbJar");

		 // The client jar name has no empty check, so an empty element leaves an empty string on
		 // the jar bean.
		 bean . setEJBClientJar ( value ) ;
	}

	private void __pre_26715996(ProcessingContext context) {
		
	}

	private void __post_26715996(ProcessingContext context)
		throws SAXProcessorException, SAXValidationException {

		String value = Functions.value(context);
		EJBRefMBeanImpl ejbRef =
			(EJBRefMBeanImpl)context.getBoundObject("ejbRef");
		SessionMBeanImpl sessionBean =
			(SessionMBeanImpl)context.getBoundObject("sessionBean");
		EnterpriseBeansMBeanImpl mbeb =
			(EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
		EJBJarMBeanImpl bean =
			(EJBJarMBeanImpl)context.getBoundObject("ejbJar");

		 if ( value . length ( ) == 0 ) throw new SAXValidationException( "PAction[26715996](.ejb-jar.enterprise-beans.session.ejb-ref.ejb-link.) must be a non-empty string" ) ; 
		ejbRef . setEJBLink ( value ) ;
	}

	private void __pre_23903256(ProcessingContext context) {
		
	}

	/**
	 * Post action for a message-driven resource-ref's res-auth. The text must be one of the two
	 * exact values.
	 */
	private void __post_23903256(ProcessingContext context)
		throws SAXProcessorException, SAXValidationException {

		String value = Functions.value(context);
		ResourceRefMBeanImpl resourceRef =
			(ResourceRefMBeanImpl)context.getBoundObject("resourceRef");
		MessageDrivenMBeanImpl message =
			(MessageDrivenMBeanImpl)context.getBoundObject("message");
		EnterpriseBeansMBeanImpl mbeb =
			(EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
		EJBJarMBeanImpl bean =
			(EJBJarMBeanImpl)context.getBoundObject("ejbJar");

		 if ( value . length ( ) == 0 ) throw new SAXValidationException( "PAction[23903256](.ejb-jar.enterprise-beans.message-driven.resource-ref.res-auth.) must be a non-empty string" ) ; 
		
		// Case-sensitive: "container" or "application" in lower case is rejected. The accepted
		// value is stored exactly as written.
		if (!("Application".equals(value) ||
			"Container".equals(value))) {
			throw new SAXValidationException( "PAction[23903256](.ejb-jar.enterprise-beans.message-driven.resource-ref.res-auth.) must be " +
				"one of the values: Application,Container");
		}
		
		resourceRef . setResAuth ( value ) ;
	}

	private void __pre_28379631(ProcessingContext context) {
		
	}

	/**
	 * Post action for an entity ejb-ref's ejb-ref-type. The text must be one of the two exact
	 * values.
	 */
	private void __post_28379631(ProcessingContext context)
		throws SAXProcessorException, SAXValidationException {

		String value = Functions.value(context);
		EJBRefMBeanImpl ejbRef =
			(EJBRefMBeanImpl)context.getBoundObject("ejbRef");
		EntityMBeanImpl entity =
			(EntityMBeanImpl)context.getBoundObject("entityBean");
		EnterpriseBeansMBeanImpl mbeb =
			(EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
		EJBJarMBeanImpl bean =
			(EJBJarMBeanImpl)context.getBoundObject("ejbJar");

		 if ( value . length ( ) == 0 ) throw new SAXValidationException( "PAction[28379631](.ejb-jar.enterprise-beans.entity.ejb-ref.ejb-ref-type.) must be a non-empty string" ) ; 
		
		// Only "Entity" or "Session" pass, compared with exact case.
		if (!("Entity".equals(value) ||
			"Session".equals(value))) {
			throw new SAXValidationException( "PAction[28379631](.ejb-jar.enterprise-beans.entity.ejb-ref.ejb-ref-type.) must be " +
				"one of the values: Entity,Session");
		}
		
		ejbRef . setEJBRefType ( value ) ;
	}

	private void __pre_218063(ProcessingContext context) {
		
		// Bound before the children run, so nested actions such as run-as can look it up as
		// "securityID". The post action then attaches this same instance to the entity.
		context.addBoundObject(new SecurityIdentityMBeanImpl(), "securityID");
	}

	private void __post_218063(ProcessingContext context)
		throws SAXProcessorException {

		SecurityIdentityMBeanImpl securityID =
			(SecurityIdentityMBeanImpl)context.getBoundObject("securityID");
		EntityMBeanImpl entity =
			(EntityMBeanImpl)context.getBoundObject("entityBean");
		EnterpriseBeansMBeanImpl mbeb =
			(EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
		EJBJarMBeanImpl bean =
			(EJBJarMBeanImpl)context.getBoundObject("ejbJar");

		 entity . setSecurityIdentity ( securityID ) ;
	}

	private void __pre_7559895(ProcessingContext context) {
		
	}

	private void __post_7559895(ProcessingContext context)
		throws SAXProcessorException, SAXValidationException {

		String value = Functions.value(context);
		EntityMBeanImpl entityBean =
			(EntityMBeanImpl)context.getBoundObject("entityBean");
		EnterpriseBeansMBeanImpl mbeb =
			(EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
		EJBJarMBeanImpl bean =
			(EJBJarMBeanImpl)context.getBoundObject("ejbJar");

		 if ( value . length ( ) == 0 ) throw new SAXValidationException( "PAction[7559895](.ejb-jar.enterprise-beans.entity.ejb-class.) must be a non-empty string" ) ; 
		entityBean . setEJBClass ( value ) ;
	}

	private void __pre_22085751(ProcessingContext context) {
		
	}

	private void __post_22085751(ProcessingContext context)
		throws SAXProcessorException, SAXValidationException {

		String value = Functions.value(context);
		EJBRefMBeanImpl ejbRef =
			(EJBRefMBeanImpl)context.getBoundObject("ejbRef");
		MessageDrivenMBeanImpl message =
			(MessageDrivenMBeanImpl)context.getBoundObject("message");
		EnterpriseBeansMBeanImpl mbeb =
			(EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
		EJBJarMBeanImpl bean =
			(EJBJarMBeanImpl)context.getBoundObject("ejbJar");

		 if ( value . length ( ) == 0 ) throw new SAXValidationException( "PAction[22085751](.ejb-jar.enterprise-beans.message-driven.ejb-ref.ejb-link.) must be a non-empty string" ) ; 
		ejbRef . setEJBLink ( value ) ;
	}

	private void __pre_16095698(ProcessingContext context) {
		
		// A new run-as bean is bound for the nested elements to fill. The post action hangs it on
		// the security identity.
		context.addBoundObject(new RunAsMBeanImpl(), "ra");
	}

	private void __post_16095698(ProcessingContext context)
		throws SAXProcessorException {

		RunAsMBeanImpl ra =
			(RunAsMBeanImpl)context.getBoundObject("ra");
		SecurityIdentityMBeanImpl securityID =
			(SecurityIdentityMBeanImpl)context.getBoundObject("securityID");
		SessionMBeanImpl session =
			(SessionMBeanImpl)context.getBoundObject("sessionBean");
		EnterpriseBeansMBeanImpl mbeb =
			(EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
		EJBJarMBeanImpl bean =
			(EJBJarMBeanImpl)context.getBoundObject("ejbJar");

		 // Run-as is stored on the bound security identity, not on the session. This depends on
		 // the enclosing security-identity pre action having bound "securityID" first.
		 securityID . setRunAs ( ra ) ;
	}

	private void __pre_4566153(ProcessingContext context) {
		
	}

}
