package weblogic.ejb20.dd.xml;
import weblogic.management.descriptors.ejb11.ContainerTransactionMBeanImpl;
import weblogic.management.descriptors.ejb11.EJBRefMBeanImpl;
import weblogic.management.descriptors.ejb11.EnvEntryMBeanImpl;
import weblogic.management.descriptors.ejb11.MethodMBeanImpl;
import weblogic.management.descriptors.ejb20.AssemblyDescriptorMBeanImpl;
import weblogic.management.descriptors.ejb20.CMRFieldMBeanImpl;
import weblogic.management.descriptors.ejb20.EJBJarMBeanImpl;
import weblogic.management.descriptors.ejb20.EJBLocalRefMBeanImpl;
import weblogic.management.descriptors.ejb20.EJBRelationMBeanImpl;
import weblogic.management.descriptors.ejb20.EJBRelationshipRoleMBeanImpl;
import weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl;
import weblogic.management.descriptors.ejb20.EntityMBeanImpl;
import weblogic.management.descriptors.ejb20.MessageDrivenDestinationMBeanImpl;
import weblogic.management.descriptors.ejb20.MessageDrivenMBeanImpl;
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
 * Processes XML files that conform to the element .ejb-jar. and
 * fills the descriptor MBeans bound in the processing context.
 */

public final class EjbJarLoader_EJB20 extends DDLoader implements XMLProcessor, InProcessor {

  private void __post_10533601(ProcessingContext context) throws SAXProcessorException {
    String cData_description = Functions.value(context);
    // The description goes to whatever is bound as "ejbRef" at this point; the message-driven,
    // enterprise-beans and ejb-jar lookups are not used to store it.
    EJBRefMBeanImpl ref_ejbRef = (EJBRefMBeanImpl) context.getBoundObject("ejbRef");
    MessageDrivenMBeanImpl ref_message = (MessageDrivenMBeanImpl) context.getBoundObject("message");
    EnterpriseBeansMBeanImpl ref_mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
    EJBJarMBeanImpl ref_ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

    ref_ejbRef.setDescription(cData_description);
  }

  /**
   * Nothing needs to exist before this element's text is read. The value is validated and stored
   * in the matching __post_ handler.
   */
  private void __pre_5060937(ProcessingContext context) {
  }

  private void __post_5060937(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
{
    // Reads the element text before any check, so every rule below applies to the text exactly as
    // returned.
    String cData_destinationType = Functions.value(context);
    MessageDrivenDestinationMBeanImpl ref_mdd = (MessageDrivenDestinationMBeanImpl) context.getBoundObject("mdd");
    MessageDrivenMBeanImpl ref_message = (MessageDrivenMBeanImpl) context.getBoundObject("message");
    EnterpriseBeansMBeanImpl ref_mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
    EJBJarMBeanImpl ref_ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");


          // An empty value is rejected here and never reaches setDestinationType.
          if (cData_destinationType.length() == 0) {
            // The element must not be an empty string, otherwise generate an exception
            throw new SAXValidationException("PAction[5060937](.ejb-jar.enterprise-beans.message-driven.message-driven-destination.destination-type.) must be a non-empty string");
          }

          // The match is exact and case-sensitive, with no trimming here, so "javax.jms.queue" or
          // a value with surrounding spaces is rejected. An empty string would also fail this
          // test; the earlier check only gives it its own message.
          if (!"javax.jms.Queue".equals(cData_destinationType) && !"javax.jms.Topic".equals(cData_destinationType)) {
            // The element must be one of the values: javax.jms.Queue,javax.jms.Topic.
            throw new SAXValidationException("PAction[5060937](.ejb-jar.enterprise-beans.message-driven.message-driven-destination.destination-type.) must be one of the values: javax.jms.Queue,javax.jms.Topic");
          }

    ref_mdd.setDestinationType(cData_destinationType);
  }
  }

  private void __pre_32245388(ProcessingContext context) {
  }

  private void __post_32245388(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
{
    String cData_envEntryName = Functions.value(context);
    EnvEntryMBeanImpl ref_envEntry = (EnvEntryMBeanImpl) context.getBoundObject("envEntry");
    MessageDrivenMBeanImpl ref_message = (MessageDrivenMBeanImpl) context.getBoundObject("message");
    EnterpriseBeansMBeanImpl ref_mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
    EJBJarMBeanImpl ref_ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");


          // A SAXValidationException here stops the store, so the env entry keeps whatever name it
          // had.
          if (cData_envEntryName.length() == 0) {
            // The element must not be an empty string, otherwise generate an exception
            throw new SAXValidationException("PAction[32245388](.ejb-jar.enterprise-beans.message-driven.env-entry.env-entry-name.) must be a non-empty string");
          }

    ref_envEntry.setEnvEntryName(cData_envEntryName);
  }
  }

  private void __pre_10619842(ProcessingContext context) {
  }

  private void __post_10619842(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
{
    String cData_ejbLink = Functions.value(context);
    EJBLocalRefMBeanImpl ref_ejbLocalRef = (EJBLocalRefMBeanImpl) context.getBoundObject("ejbLocalRef");
    EntityMBeanImpl ref_entityBean = (EntityMBeanImpl) context.getBoundObject("entityBean");
    EnterpriseBeansMBeanImpl ref_mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
    EJBJarMBeanImpl ref_ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");


          // An empty ejb-link is rejected before it is stored on the local ref.
          if (cData_ejbLink.length() == 0) {
            // The element must not be an empty string, otherwise generate an exception
            throw new SAXValidationException("PAction[10619842](.ejb-jar.enterprise-beans.entity.ejb-local-ref.ejb-link.) must be a non-empty string");
          }

    ref_ejbLocalRef.setEJBLink(cData_ejbLink);
  }
  }

  private void __pre_11668910(ProcessingContext context) {
  }

  private void __post_11668910(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
{
    String cData_envEntryValue = Functions.value(context);
    EnvEntryMBeanImpl ref_envEntry = (EnvEntryMBeanImpl) context.getBoundObject("envEntry");
    MessageDrivenMBeanImpl ref_message = (MessageDrivenMBeanImpl) context.getBoundObject("message");
    EnterpriseBeansMBeanImpl ref_mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
    EJBJarMBeanImpl ref_ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

    // Unlike env-entry-name, this value has no empty-string check, so an empty env-entry-value is
    // stored as given.
    ref_envEntry.setEnvEntryValue(cData_envEntryValue);
  }
  }

  private void __pre_27269853(ProcessingContext context) {
  }

  private void __post_27269853(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
{
    String cData_methodParam = Functions.value(context);
    weblogic.management.descriptors.ejb20.MethodParamsMBeanImpl ref_methodParams = (weblogic.management.descriptors.ejb20.MethodParamsMBeanImpl) context.getBoundObject("methodParams");
    QueryMethodMBeanImpl ref_queryMethod = (QueryMethodMBeanImpl) context.getBoundObject("queryMethod");
    QueryMBeanImpl ref_query = (QueryMBeanImpl) context.getBoundObject("query");
    EntityMBeanImpl ref_entityBean = (EntityMBeanImpl) context.getBoundObject("entityBean");
    EnterpriseBeansMBeanImpl ref_mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
    EJBJarMBeanImpl ref_ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");


          if (cData_methodParam.length() == 0) {
            // The element must not be an empty string, otherwise generate an exception
            throw new SAXValidationException("PAction[27269853](.ejb-jar.enterprise-beans.entity.query.query-method.method-params.method-param.) must be a non-empty string");
          }

    // Called once per method-param element, so the parameters are added in document order. An
    // empty entry is rejected before anything is added.
    ref_methodParams.addMethodParam(cData_methodParam);
  }
  }

  private void __pre_4438148(ProcessingContext context) {
  }

  private void __post_4438148(ProcessingContext context) throws SAXProcessorException {
    String cData_description = Functions.value(context);
    ResourceEnvRefMBeanImpl ref_resEnvRef = (ResourceEnvRefMBeanImpl) context.getBoundObject("resEnvRef");
    SessionMBeanImpl ref_sessionBean = (SessionMBeanImpl) context.getBoundObject("sessionBean");
    EnterpriseBeansMBeanImpl ref_mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
    EJBJarMBeanImpl ref_ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

    // A description has no empty-string check, so an empty one is stored as given.
    ref_resEnvRef.setDescription(cData_description);
  }

  private void __pre_461376(ProcessingContext context) {
  }

  private void __post_461376(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
{
    String cData_local = Functions.value(context);
    EJBLocalRefMBeanImpl ref_ejbLocalRef = (EJBLocalRefMBeanImpl) context.getBoundObject("ejbLocalRef");
    MessageDrivenMBeanImpl ref_message = (MessageDrivenMBeanImpl) context.getBoundObject("message");
    EnterpriseBeansMBeanImpl ref_mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
    EJBJarMBeanImpl ref_ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");


          // An empty local interface name is rejected before it reaches the local ref.
          if (cData_local.length() == 0) {
            // The element must not be an empty string, otherwise generate an exception
            throw new SAXValidationException("PAction[461376](.ejb-jar.enterprise-beans.message-driven.ejb-local-ref.local.) must be a non-empty string");
          }

    ref_ejbLocalRef.setLocal(cData_local);
  }
  }

  /**
   * Binds a new message-driven bean under "message". The handlers for its nested elements look it
   * up by that exact name, so renaming it here breaks all of them.
   */
  private void __pre_3281047(ProcessingContext context) {
    MessageDrivenMBeanImpl ref_message = new MessageDrivenMBeanImpl();

    context.addBoundObject(ref_message, "message");
  }

  private void __post_3281047(ProcessingContext context) throws SAXProcessorException {
    MessageDrivenMBeanImpl ref_message = (MessageDrivenMBeanImpl) context.getBoundObject("message");
    EnterpriseBeansMBeanImpl ref_mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
    EJBJarMBeanImpl ref_ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

    // Runs after the nested handlers have filled the bean bound as "message", and only then
    // attaches it to the enterprise-beans object bound as "mbeb".
    ref_mbeb.addMessageDriven(ref_message);
  }

  private void __pre_14627016(ProcessingContext context) {
  }

  private void __post_14627016(ProcessingContext context) throws SAXProcessorException {
    String cData_ejbRefName = Functions.value(context);
    EJBLocalRefMBeanImpl ref_ejbLocalRef = (EJBLocalRefMBeanImpl) context.getBoundObject("ejbLocalRef");
    MessageDrivenMBeanImpl ref_message = (MessageDrivenMBeanImpl) context.getBoundObject("message");
    EnterpriseBeansMBeanImpl ref_mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
    EJBJarMBeanImpl ref_ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

    // No empty-string check is made here, so an empty ejb-ref-name is stored as given.
    ref_ejbLocalRef.setEJBRefName(cData_ejbRefName);
  }

  /**
   * Each ejb-local-ref gets a fresh object under "ejbLocalRef", and the ejb-link, local and
   * ejb-ref-name handlers write into it. Both the entity and the message-driven paths read this
   * name, so it must stay the same in both.
   */
  private void __pre_16504951(ProcessingContext context) {
    EJBLocalRefMBeanImpl ref_ejbLocalRef = new EJBLocalRefMBeanImpl();

    context.addBoundObject(ref_ejbLocalRef, "ejbLocalRef");
  }

  private void __post_16504951(ProcessingContext context) throws SAXProcessorException {
    EJBLocalRefMBeanImpl ref_ejbLocalRef = (EJBLocalRefMBeanImpl) context.getBoundObject("ejbLocalRef");
    MessageDrivenMBeanImpl ref_message = (MessageDrivenMBeanImpl) context.getBoundObject("message");
    EnterpriseBeansMBeanImpl ref_mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
    EJBJarMBeanImpl ref_ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

    // Attaches the filled local ref to the message-driven bean. A ref left bound under
    // "ejbLocalRef" but never passing through here is not part of the descriptor.
    ref_message.addEJBLocalRef(ref_ejbLocalRef);
  }

  private void __pre_4222767(ProcessingContext context) {
  }

  private void __post_4222767(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
{
    String cData_local = Functions.value(context);
    EntityMBeanImpl ref_entityBean = (EntityMBeanImpl) context.getBoundObject("entityBean");
    EnterpriseBeansMBeanImpl ref_mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
    EJBJarMBeanImpl ref_ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");


          // An empty local interface name is rejected before it is stored on the entity bean.
          if (cData_local.length() == 0) {
            // The element must not be an empty string, otherwise generate an exception
            throw new SAXValidationException("PAction[4222767](.ejb-jar.enterprise-beans.entity.local.) must be a non-empty string");
          }

    ref_entityBean.setLocal(cData_local);
  }
  }

  /**
   * A fresh method object is bound under "method" so that the ejb-name handler can set its name
   * before it is attached to the container transaction.
   */
  private void __pre_4427887(ProcessingContext context) {
    MethodMBeanImpl ref_method = new MethodMBeanImpl();

    context.addBoundObject(ref_method, "method");
  }

  private void __post_4427887(ProcessingContext context) throws SAXProcessorException {
    MethodMBeanImpl ref_method = (MethodMBeanImpl) context.getBoundObject("method");
    ContainerTransactionMBeanImpl ref_containerTX = (ContainerTransactionMBeanImpl) context.getBoundObject("containerTX");
    AssemblyDescriptorMBeanImpl ref_ad = (AssemblyDescriptorMBeanImpl) context.getBoundObject("ad");
    EJBJarMBeanImpl ref_ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

    // Attaches the method to the transaction bound as "containerTX". The lookup casts without
    // checking, so that name must hold a ContainerTransactionMBeanImpl when this runs.
    ref_containerTX.addMethod(ref_method);
  }

  private void __pre_29325826(ProcessingContext context) {
  }

  private void __post_29325826(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
{
    String cData_resultTypeMapping = Functions.value(context);
    QueryMBeanImpl ref_query = (QueryMBeanImpl) context.getBoundObject("query");
    EntityMBeanImpl ref_entityBean = (EntityMBeanImpl) context.getBoundObject("entityBean");
    EnterpriseBeansMBeanImpl ref_mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
    EJBJarMBeanImpl ref_ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");


          if (cData_resultTypeMapping.length() == 0) {
            // The element must not be an empty string, otherwise generate an exception
            throw new SAXValidationException("PAction[29325826](.ejb-jar.enterprise-beans.entity.query.result-type-mapping.) must be a non-empty string");
          }

          // The match is exact and case-sensitive, so "remote" or "LOCAL" is rejected. As with
          // other enumerated values, the empty check above only changes which message an empty
          // value gets.
          if (!"Remote".equals(cData_resultTypeMapping) && !"Local".equals(cData_resultTypeMapping)) {
            // The element must be one of the values: Remote,Local.
            throw new SAXValidationException("PAction[29325826](.ejb-jar.enterprise-beans.entity.query.result-type-mapping.) must be one of the values: Remote,Local");
          }

    ref_query.setResultTypeMapping(cData_resultTypeMapping);
  }
  }

  /**
   * Binds a new EJB ref under "ejbRef". The description handler writes to the same name, so both
   * must agree.
   */
  private void __pre_31670837(ProcessingContext context) {
    EJBRefMBeanImpl ref_ejbRef = new EJBRefMBeanImpl();

    context.addBoundObject(ref_ejbRef, "ejbRef");
  }

  private void __post_31670837(ProcessingContext context) throws SAXProcessorException {
    EJBRefMBeanImpl ref_ejbRef = (EJBRefMBeanImpl) context.getBoundObject("ejbRef");
    SessionMBeanImpl ref_sessionBean = (SessionMBeanImpl) context.getBoundObject("sessionBean");
    EnterpriseBeansMBeanImpl ref_mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
    EJBJarMBeanImpl ref_ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

    // Attaches the ref to the bean bound as "sessionBean". The cast fails if that name holds
    // another type.
    ref_sessionBean.addEJBRef(ref_ejbRef);
  }

  private void __pre_17807355(ProcessingContext context) {
  }

  private void __post_17807355(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
{
    String cData_home = Functions.value(context);
    EntityMBeanImpl ref_entityBean = (EntityMBeanImpl) context.getBoundObject("entityBean");
    EnterpriseBeansMBeanImpl ref_mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
    EJBJarMBeanImpl ref_ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");


          // An empty home interface name is rejected before it is stored on the entity bean.
          if (cData_home.length() == 0) {
            // The element must not be an empty string, otherwise generate an exception
            throw new SAXValidationException("PAction[17807355](.ejb-jar.enterprise-beans.entity.home.) must be a non-empty string");
          }

    ref_entityBean.setHome(cData_home);
  }
  }

  /**
   * Binds a fresh relationship role under "ejbRelRole". The cmr-field handlers reach it through
   * this name.
   */
  private void __pre_16240292(ProcessingContext context) {
    EJBRelationshipRoleMBeanImpl ref_ejbRelRole = new EJBRelationshipRoleMBeanImpl();

    context.addBoundObject(ref_ejbRelRole, "ejbRelRole");
  }

  private void __post_16240292(ProcessingContext context) throws SAXProcessorException {
    EJBRelationshipRoleMBeanImpl ref_ejbRelRole = (EJBRelationshipRoleMBeanImpl) context.getBoundObject("ejbRelRole");
    EJBRelationMBeanImpl ref_ejbRel = (EJBRelationMBeanImpl) context.getBoundObject("ejbRel");
    RelationshipsMBeanImpl ref_rels = (RelationshipsMBeanImpl) context.getBoundObject("rels");
    EJBJarMBeanImpl ref_ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

    // The role name is validated against its relation before the role is added to that relation.
    // If the validation throws, the relation never receives this role.
    validateEjbRelationshipRoleName(ref_ejbRelRole.getEJBRelationshipRoleName(), ref_ejbRel, ref_ejbRelRole);
    ref_ejbRel.addEJBRelationshipRole(ref_ejbRelRole);
  }

  private void __pre_18852851(ProcessingContext context) {
  }

  private void __post_18852851(ProcessingContext context) throws SAXProcessorException {
    String cData_description = Functions.value(context);
    RunAsMBeanImpl ref_ra = (RunAsMBeanImpl) context.getBoundObject("ra");
    SecurityIdentityMBeanImpl ref_securityID = (SecurityIdentityMBeanImpl) context.getBoundObject("securityID");
    MessageDrivenMBeanImpl ref_message = (MessageDrivenMBeanImpl) context.getBoundObject("message");
    EnterpriseBeansMBeanImpl ref_mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
    EJBJarMBeanImpl ref_ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

    // The description goes to the run-as object bound as "ra". No empty check is made.
    ref_ra.setDescription(cData_description);
  }

  private void __pre_5379446(ProcessingContext context) {
  }

  private void __post_5379446(ProcessingContext context) throws SAXProcessorException {
    String cData_description = Functions.value(context);
    EnvEntryMBeanImpl ref_envEntry = (EnvEntryMBeanImpl) context.getBoundObject("envEntry");
    EntityMBeanImpl ref_entityBean = (EntityMBeanImpl) context.getBoundObject("entityBean");
    EnterpriseBeansMBeanImpl ref_mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
    EJBJarMBeanImpl ref_ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

    // The description goes to the env entry bound as "envEntry" and is stored even when empty.
    ref_envEntry.setDescription(cData_description);
  }

  private void __pre_16723337(ProcessingContext context) {
  }

  private void __post_16723337(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
{
    String cData_resourceEnvRefType = Functions.value(context);
    ResourceEnvRefMBeanImpl ref_resEnvRef = (ResourceEnvRefMBeanImpl) context.getBoundObject("resEnvRef");
    EntityMBeanImpl ref_entityBean = (EntityMBeanImpl) context.getBoundObject("entityBean");
    EnterpriseBeansMBeanImpl ref_mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
    EJBJarMBeanImpl ref_ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");


          // An empty type is rejected before it is stored on the resource env ref.
          if (cData_resourceEnvRefType.length() == 0) {
            // The element must not be an empty string, otherwise generate an exception
            throw new SAXValidationException("PAction[16723337](.ejb-jar.enterprise-beans.entity.resource-env-ref.resource-env-ref-type.) must be a non-empty string");
          }

    ref_resEnvRef.setResourceEnvRefType(cData_resourceEnvRefType);
  }
  }

  private void __pre_17202657(ProcessingContext context) {
  }

  private void __post_17202657(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
{
    String cData_ejbName = Functions.value(context);
    MethodMBeanImpl ref_method = (MethodMBeanImpl) context.getBoundObject("method");
    ContainerTransactionMBeanImpl ref_containerTX = (ContainerTransactionMBeanImpl) context.getBoundObject("containerTX");
    AssemblyDescriptorMBeanImpl ref_ad = (AssemblyDescriptorMBeanImpl) context.getBoundObject("ad");
    EJBJarMBeanImpl ref_ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");


          if (cData_ejbName.length() == 0) {
            // The element must not be an empty string, otherwise generate an exception
            throw new SAXValidationException("PAction[17202657](.ejb-jar.assembly-descriptor.container-transaction.method.ejb-name.) must be a non-empty string");
          }

    // The name is stored on the method before the business rule runs, so it is already set if
    // validateContainerTransaction throws. Only the empty-string case is rejected before the
    // store.
    ref_method.setEJBName(cData_ejbName);
  // call to business rule action
 

                validateContainerTransaction(ref_ejbJar, cData_ejbName);
              
  }
  }

  private void __pre_20084927(ProcessingContext context) {
  }

  private void __post_20084927(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
{
    String cData_cmrFieldName = Functions.value(context);
    CMRFieldMBeanImpl ref_cmrField = (CMRFieldMBeanImpl) context.getBoundObject("cmrField");
    EJBRelationshipRoleMBeanImpl ref_ejbRelRole = (EJBRelationshipRoleMBeanImpl) context.getBoundObject("ejbRelRole");
    EJBRelationMBeanImpl ref_ejbRel = (EJBRelationMBeanImpl) context.getBoundObject("ejbRel");
    RelationshipsMBeanImpl ref_rels = (RelationshipsMBeanImpl) context.getBoundObject("rels");
    EJBJarMBeanImpl ref_ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");


          // An empty field name is rejected before it reaches the CMR field bound as "cmrField".
          if (cData_cmrFieldName.length() == 0) {
            // The element must not be an empty string, otherwise generate an exception
            throw new SAXValidationException("PAction[20084927](.ejb-jar.relationships.ejb-relation.ejb-relationship-role.cmr-field.cmr-field-name.) must be a non-empty string");
          }

    ref_cmrField.setCMRFieldName(cData_cmrFieldName);
  }
  }

  /**
   * A fresh security identity is bound under "securityID" so that nested handlers such as the
   * run-as description can reach it through the context.
   */
  private void __pre_9794931(ProcessingContext context) {
    SecurityIdentityMBeanImpl ref_securityID = new SecurityIdentityMBeanImpl();

    context.addBoundObject(ref_securityID, "securityID");
  }

  private void __post_9794931(ProcessingContext context) throws SAXProcessorException {
    SecurityIdentityMBeanImpl ref_securityID = (SecurityIdentityMBeanImpl) context.getBoundObject("securityID");
    SessionMBeanImpl ref_sessionBean = (SessionMBeanImpl) context.getBoundObject("sessionBean");
    EnterpriseBeansMBeanImpl ref_mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
    EJBJarMBeanImpl ref_ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

    // The identity is set rather than added, so the session bean holds it as a single value.
    ref_sessionBean.setSecurityIdentity(ref_securityID);
  }

  private void __pre_5369354(ProcessingContext context) {
  }

}
