package weblogic.ejb20.dd.xml;

import weblogic.ejb20.EJBLogger;
import weblogic.logging.Loggable;
import weblogic.management.descriptors.ejb11.EJBRefMBeanImpl;
import weblogic.management.descriptors.ejb11.EnvEntryMBeanImpl;
import weblogic.management.descriptors.ejb11.MethodMBeanImpl;
import weblogic.management.descriptors.ejb11.MethodParamsMBeanImpl;
import weblogic.management.descriptors.ejb11.SecurityRoleRefMBeanImpl;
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
import weblogic.management.descriptors.ejb20.QueryMBeanImpl;
import weblogic.management.descriptors.ejb20.QueryMethodMBeanImpl;
import weblogic.management.descriptors.ejb20.RelationshipsMBeanImpl;
import weblogic.management.descriptors.ejb20.ResourceEnvRefMBeanImpl;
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
 * Loader for ejb-jar descriptor elements. Each numbered pair works through the shared
 * ProcessingContext. A __pre_ method either binds a fresh MBean under a fixed name or does
 * nothing. The matching __post_ method reads that binding back by name and attaches it to its
 * parent. For text elements, the __post_ method copies the element value onto an object that an
 * enclosing element bound.
 */
public final class EjbJarLoader_EJB20 extends DDLoader implements XMLProcessor, InProcessor {

    /**
     * Binds the entity under "entityBean". Every later handler that reads "entityBean" gets this
     * same object until a later __pre_6120504 rebinds the name.
     */
    private void __pre_6120504(ProcessingContext context) {
        context.addBoundObject(new EntityMBeanImpl(), "entityBean");
    }

    /**
     * Relies on __pre_6120504 having bound "entityBean" and on an enclosing handler having bound
     * "mbeb".
     */
    private void __post_6120504(ProcessingContext context) throws SAXProcessorException {
        EntityMBeanImpl entityBean = (EntityMBeanImpl) context.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");
        // The entity reaches mbeb only here. If a nested handler throws SAXValidationException
        // first, that entity is never added.
        mbeb.addEntity(entityBean);
    }

    private void __pre_22981160(ProcessingContext context) {
        context.addBoundObject(new EnvEntryMBeanImpl(), "envEntry");
    }

    private void __post_22981160(ProcessingContext context) throws SAXProcessorException {
        EnvEntryMBeanImpl envEntry = (EnvEntryMBeanImpl) context.getBoundObject("envEntry");
        MessageDrivenMBeanImpl message = (MessageDrivenMBeanImpl) context.getBoundObject("message");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");
        message.addEnvEntry(envEntry);
    }

    private void __pre_32848181(ProcessingContext context) {
        context.addBoundObject(new EJBRefMBeanImpl(), "ejbRef");
    }

    private void __post_32848181(ProcessingContext context) throws SAXProcessorException {
        EJBRefMBeanImpl ejbRef = (EJBRefMBeanImpl) context.getBoundObject("ejbRef");
        MessageDrivenMBeanImpl message = (MessageDrivenMBeanImpl) context.getBoundObject("message");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");
        message.addEJBRef(ejbRef);
    }

    /**
     * Binds nothing, because the role name goes onto the "ra" object that an enclosing element
     * already bound.
     */
    private void __pre_32756213(ProcessingContext context) {
    }

    /**
     * An empty value is stored as the role name unchanged. No non-empty check is made here.
     */
    private void __post_32756213(ProcessingContext context) throws SAXProcessorException {
        String value = Functions.value(context);
        RunAsMBeanImpl ra = (RunAsMBeanImpl) context.getBoundObject("ra");
        SecurityIdentityMBeanImpl securityID = (SecurityIdentityMBeanImpl) context.getBoundObject("securityID");
        EntityMBeanImpl entityBean = (EntityMBeanImpl) context.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");
        ra.setRoleName(value);
    }

    private void __pre_20451645(ProcessingContext context) {
    }

    /**
     * Runs two checks in order: the name must be non-empty, then it must not repeat an EJB name
     * that addEJBName has already accepted.
     */
    private void __post_20451645(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
        String value = Functions.value(context);
        MessageDrivenMBeanImpl message = (MessageDrivenMBeanImpl) context.getBoundObject("message");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");
        // Rejects the empty case before any setter runs. The message carries the handler number
        // and the element path, for example
        // "PAction[20451645](.ejb-jar.enterprise-beans.message-driven.ejb-name.) must be a
        // non-empty string".
        if (value.length()==0) {throw new SAXValidationException("PAction["+(20451645)+"](.ejb-jar.enterprise-beans.message-driven.ejb-name.) must be a non-empty string");}
        // The name is set before the duplicate check. When addEJBName returns false, the message
        // bean already holds the duplicate name at the moment the exception is thrown.
        message.setEJBName(value);
        // A false result means this name was already recorded. The thrown exception reuses the
        // text of the logger's duplicate-name message.
        if (!addEJBName(value)) {
        Loggable logger = EJBLogger.logduplicateEJBNameLoggable(value);
        throw new SAXValidationException(logger.getMessage() );
        }
    }

    private void __pre_16357(ProcessingContext context) {
    }

    private void __post_16357(ProcessingContext context) throws SAXProcessorException {
        String value = Functions.value(context);
        RelationshipsMBeanImpl rels = (RelationshipsMBeanImpl) context.getBoundObject("rels");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");
        rels.setDescription(value);
    }

    private void __pre_2045949(ProcessingContext context) {
    }

    private void __post_2045949(ProcessingContext context) throws SAXProcessorException {
        String value = Functions.value(context);
        EntityMBeanImpl entityBean = (EntityMBeanImpl) context.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");
        entityBean.setDisplayName(value);
    }

    private void __pre_8318607(ProcessingContext context) {
    }

    private void __post_8318607(ProcessingContext context) throws SAXProcessorException {
        String value = Functions.value(context);
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");
        ejbJar.setLargeIcon(value);
    }

    private void __pre_24701168(ProcessingContext context) {
    }

    private void __post_24701168(ProcessingContext context) throws SAXProcessorException {
        String value = Functions.value(context);
        EJBRelationshipRoleMBeanImpl ejbRelRole = (EJBRelationshipRoleMBeanImpl) context.getBoundObject("ejbRelRole");
        EJBRelationMBeanImpl ejbRel = (EJBRelationMBeanImpl) context.getBoundObject("ejbRel");
        RelationshipsMBeanImpl rels = (RelationshipsMBeanImpl) context.getBoundObject("rels");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");
        ejbRelRole.setDescription(value);
    }

    private void __pre_24825447(ProcessingContext context) {
    }

    /**
     * Fills the "params" object that __pre_629005 created. Line 339 then attaches that object to
     * "method".
     */
    private void __post_24825447(ProcessingContext context) throws SAXProcessorException {
        String value = Functions.value(context);
        MethodParamsMBeanImpl params = (MethodParamsMBeanImpl) context.getBoundObject("params");
        MethodMBeanImpl method = (MethodMBeanImpl) context.getBoundObject("method");
        ExcludeListMBeanImpl excl = (ExcludeListMBeanImpl) context.getBoundObject("excludeList");
        AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl) context.getBoundObject("ad");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");
        // Each value is passed to addMethodParam in document order, so one params element can
        // collect several types.
        params.addMethodParam(value);
    }

    private void __pre_23068141(ProcessingContext context) {
    }

    /**
     * A role link must be non-empty. The description handler for the same reference accepts an
     * empty string.
     */
    private void __post_23068141(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
        String value = Functions.value(context);
        SecurityRoleRefMBeanImpl securityRoleRef = (SecurityRoleRefMBeanImpl) context.getBoundObject("securityRoleRef");
        EntityMBeanImpl entityBean = (EntityMBeanImpl) context.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");
        if (value.length()==0) {throw new SAXValidationException("PAction["+(23068141)+"](.ejb-jar.enterprise-beans.entity.security-role-ref.role-link.) must be a non-empty string");}
        securityRoleRef.setRoleLink(value);
    }

    private void __pre_18447858(ProcessingContext context) {
    }

    private void __post_18447858(ProcessingContext context) throws SAXProcessorException {
        String value = Functions.value(context);
        SecurityRoleRefMBeanImpl securityRoleRef = (SecurityRoleRefMBeanImpl) context.getBoundObject("securityRoleRef");
        EntityMBeanImpl entityBean = (EntityMBeanImpl) context.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");
        securityRoleRef.setDescription(value);
    }

    /**
     * Starts a new query method for the enclosing "query". Nested handlers between this binding
     * and __post_17109620 fill it in.
     */
    private void __pre_17109620(ProcessingContext context) {
        context.addBoundObject(new QueryMethodMBeanImpl(), "queryMethod");
    }

    /**
     * Relies on an enclosing element having bound "query". The query method is attached only once
     * its own element completes.
     */
    private void __post_17109620(ProcessingContext context) throws SAXProcessorException {
        QueryMethodMBeanImpl queryMethod = (QueryMethodMBeanImpl) context.getBoundObject("queryMethod");
        QueryMBeanImpl query = (QueryMBeanImpl) context.getBoundObject("query");
        EntityMBeanImpl entityBean = (EntityMBeanImpl) context.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");
        query.setQueryMethod(queryMethod);
    }

    private void __pre_18342578(ProcessingContext context) {
    }

    private void __post_18342578(ProcessingContext context) throws SAXProcessorException {
        String value = Functions.value(context);
        ResourceEnvRefMBeanImpl resEnvRef = (ResourceEnvRefMBeanImpl) context.getBoundObject("resEnvRef");
        MessageDrivenMBeanImpl message = (MessageDrivenMBeanImpl) context.getBoundObject("message");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");
        resEnvRef.setDescription(value);
    }

    private void __pre_19153097(ProcessingContext context) {
    }

    private void __post_19153097(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
        String value = Functions.value(context);
        ResourceEnvRefMBeanImpl resEnvRef = (ResourceEnvRefMBeanImpl) context.getBoundObject("resEnvRef");
        MessageDrivenMBeanImpl message = (MessageDrivenMBeanImpl) context.getBoundObject("message");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");
        // Same rule as the session-bean resource-env-ref-name handler. The only difference is
        // which bean binding is read.
        if (value.length()==0) {throw new SAXValidationException("PAction["+(19153097)+"](.ejb-jar.enterprise-beans.message-driven.resource-env-ref.resource-env-ref-name.) must be a non-empty string");}
        resEnvRef.setResourceEnvRefName(value);
    }

    private void __pre_15897250(ProcessingContext context) {
    }

    private void __post_15897250(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
        String value = Functions.value(context);
        ResourceEnvRefMBeanImpl resEnvRef = (ResourceEnvRefMBeanImpl) context.getBoundObject("resEnvRef");
        SessionMBeanImpl sessionBean = (SessionMBeanImpl) context.getBoundObject("sessionBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");
        // The same non-empty rule applies to resource-env-ref names under session beans as under
        // message-driven beans.
        if (value.length()==0) {throw new SAXValidationException("PAction["+(15897250)+"](.ejb-jar.enterprise-beans.session.resource-env-ref.resource-env-ref-name.) must be a non-empty string");}
        resEnvRef.setResourceEnvRefName(value);
    }

    private void __pre_33457766(ProcessingContext context) {
    }

    private void __post_33457766(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
        String value = Functions.value(context);
        EJBLocalRefMBeanImpl ejbLocalRef = (EJBLocalRefMBeanImpl) context.getBoundObject("ejbLocalRef");
        MessageDrivenMBeanImpl message = (MessageDrivenMBeanImpl) context.getBoundObject("message");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");
        // A local home must be non-empty. The same check is repeated in __post_25482798 for
        // session beans.
        if (value.length()==0) {throw new SAXValidationException("PAction["+(33457766)+"](.ejb-jar.enterprise-beans.message-driven.ejb-local-ref.local-home.) must be a non-empty string");}
        ejbLocalRef.setLocalHome(value);
    }

    private void __pre_10200233(ProcessingContext context) {
    }

    private void __post_10200233(ProcessingContext context) throws SAXProcessorException {
        String value = Functions.value(context);
        RunAsMBeanImpl ra = (RunAsMBeanImpl) context.getBoundObject("ra");
        SecurityIdentityMBeanImpl securityID = (SecurityIdentityMBeanImpl) context.getBoundObject("securityID");
        SessionMBeanImpl sessionBean = (SessionMBeanImpl) context.getBoundObject("sessionBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");
        ra.setDescription(value);
    }

    /**
     * The binding name is shared. Whatever handler reads "securityRoleRef" next gets this object,
     * including the role-link and description handlers.
     */
    private void __pre_26534894(ProcessingContext context) {
        context.addBoundObject(new SecurityRoleRefMBeanImpl(), "securityRoleRef");
    }

    /**
     * The role reference goes into the entity bound as "entityBean" only after its nested
     * role-link and description handlers have run.
     */
    private void __post_26534894(ProcessingContext context) throws SAXProcessorException {
        SecurityRoleRefMBeanImpl securityRoleRef = (SecurityRoleRefMBeanImpl) context.getBoundObject("securityRoleRef");
        EntityMBeanImpl entityBean = (EntityMBeanImpl) context.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");
        entityBean.addSecurityRoleRef(securityRoleRef);
    }

    private void __pre_19514835(ProcessingContext context) {
    }

    private void __post_19514835(ProcessingContext context) throws SAXProcessorException {
        String value = Functions.value(context);
        EntityMBeanImpl entityBean = (EntityMBeanImpl) context.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");
        entityBean.setSmallIcon(value);
    }

    private void __pre_27713748(ProcessingContext context) {
    }

    private void __post_27713748(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
        String value = Functions.value(context);
        EntityMBeanImpl entityBean = (EntityMBeanImpl) context.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");
        // An empty abstract schema name is rejected. Other entity text fields, such as the display
        // name and small icon, are stored even when empty.
        if (value.length()==0) {throw new SAXValidationException("PAction["+(27713748)+"](.ejb-jar.enterprise-beans.entity.abstract-schema-name.) must be a non-empty string");}
        entityBean.setAbstractSchemaName(value);
    }

    private void __pre_5737466(ProcessingContext context) {
    }

    private void __post_5737466(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
        String value = Functions.value(context);
        EJBRefMBeanImpl ejbRef = (EJBRefMBeanImpl) context.getBoundObject("ejbRef");
        MessageDrivenMBeanImpl message = (MessageDrivenMBeanImpl) context.getBoundObject("message");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");
        if (value.length()==0) {throw new SAXValidationException("PAction["+(5737466)+"](.ejb-jar.enterprise-beans.message-driven.ejb-ref.remote.) must be a non-empty string");}
        ejbRef.setRemote(value);
    }

    /**
     * Validates the session transaction type. The handler checks that the value is non-empty
     * before it checks the allowed values.
     */
    private void __post_13730843(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
        String value = Functions.value(context);
        SessionMBeanImpl sessionBean = (SessionMBeanImpl) context.getBoundObject("sessionBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");
        // The emptiness check comes first so that a blank value gets the "non-empty" message
        // instead of the list of allowed values.
        if (value.length()==0) {throw new SAXValidationException("PAction["+(13730843)+"](.ejb-jar.enterprise-beans.session.transaction-type.) must be a non-empty string");}
        // The comparison is exact and case-sensitive. "Bean" and "Container" pass, while "bean" or
        // " Bean" are rejected.
        if (!"Bean".equals(value)&&!"Container".equals(value)) {throw new SAXValidationException("PAction["+(13730843)+"](.ejb-jar.enterprise-beans.session.transaction-type.) must be one of the values: Bean,Container");}
        sessionBean.setTransactionType(value);
    }

    private void __pre_25482798(ProcessingContext context) {
    }

    private void __post_25482798(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
        String value = Functions.value(context);
        EJBLocalRefMBeanImpl ejbLocalRef = (EJBLocalRefMBeanImpl) context.getBoundObject("ejbLocalRef");
        SessionMBeanImpl sessionBean = (SessionMBeanImpl) context.getBoundObject("sessionBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");
        if (value.length()==0) {throw new SAXValidationException("PAction["+(25482798)+"](.ejb-jar.enterprise-beans.session.ejb-local-ref.local-home.) must be a non-empty string");}
        ejbLocalRef.setLocalHome(value);
    }

    /**
     * A fresh params object is bound for each method-params element. Parameters from one method
     * therefore never mix into another.
     */
    private void __pre_629005(ProcessingContext context) {
        context.addBoundObject(new MethodParamsMBeanImpl(), "params");
    }

    private void __post_629005(ProcessingContext context) throws SAXProcessorException {
        MethodParamsMBeanImpl params = (MethodParamsMBeanImpl) context.getBoundObject("params");
        MethodMBeanImpl method = (MethodMBeanImpl) context.getBoundObject("method");
        MethodPermissionMBeanImpl methodPermission = (MethodPermissionMBeanImpl) context.getBoundObject("methodPermission");
        AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl) context.getBoundObject("ad");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");
        // Attaches the params that __post_24825447 filled to the "method" bound by an enclosing
        // element. That method must already be bound when this runs.
        method.setMethodParams(params);
    }

}
