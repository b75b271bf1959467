package weblogic.ejb20.dd.xml;
import weblogic.management.descriptors.ejb11.CMPFieldMBeanImpl;
import weblogic.management.descriptors.ejb11.ContainerTransactionMBeanImpl;
import weblogic.management.descriptors.ejb11.EJBRefMBeanImpl;
import weblogic.management.descriptors.ejb11.MethodMBeanImpl;
import weblogic.management.descriptors.ejb11.MethodParamsMBeanImpl;
import weblogic.management.descriptors.ejb11.SecurityRoleMBeanImpl;
import weblogic.management.descriptors.ejb20.AssemblyDescriptorMBeanImpl;
import weblogic.management.descriptors.ejb20.EJBJarMBeanImpl;
import weblogic.management.descriptors.ejb20.EJBLocalRefMBeanImpl;
import weblogic.management.descriptors.ejb20.EJBRelationMBeanImpl;
import weblogic.management.descriptors.ejb20.EJBRelationshipRoleMBeanImpl;
import weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl;
import weblogic.management.descriptors.ejb20.EntityMBeanImpl;
import weblogic.management.descriptors.ejb20.ExcludeListMBeanImpl;
import weblogic.management.descriptors.ejb20.MessageDrivenDestinationMBeanImpl;
import weblogic.management.descriptors.ejb20.MessageDrivenMBeanImpl;
import weblogic.management.descriptors.ejb20.QueryMBeanImpl;
import weblogic.management.descriptors.ejb20.QueryMethodMBeanImpl;
import weblogic.management.descriptors.ejb20.RelationshipRoleSourceMBeanImpl;
import weblogic.management.descriptors.ejb20.RelationshipsMBeanImpl;
import weblogic.management.descriptors.ejb20.ResourceEnvRefMBeanImpl;
import weblogic.management.descriptors.ejb20.ResourceRefMBeanImpl;
import weblogic.management.descriptors.ejb20.SessionMBeanImpl;
import weblogic.xml.process.Functions;
import weblogic.xml.process.InProcessor;
import weblogic.xml.process.ProcessingContext;
import weblogic.xml.process.SAXProcessorException;
import weblogic.xml.process.SAXValidationException;
import weblogic.xml.process.XMLProcessor;

/**
 * Each descriptor element is handled by a __pre_/__post_ pair. The pair's number also appears in
 * its PAction[...] error messages, so a validation failure names the handler that raised it. A
 * __pre_ that binds an object under a name must run before any nested handler looks that name up.
 * The matching __post_ then attaches the finished object to its parent.
 */
public final class EjbJarLoader_EJB20
extends DDLoader
implements XMLProcessor, InProcessor {
  private void __post_5369354(ProcessingContext context) throws SAXProcessorException {
    String value = Functions.value(context);
    CMPFieldMBeanImpl field = (CMPFieldMBeanImpl)context.getBoundObject("field");
    EntityMBeanImpl entityBean = (EntityMBeanImpl)context.getBoundObject("entityBean");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    // Descriptions are stored as read with no checks, so empty text is accepted here and in the
    // other description setters.
    field.setDescription(value);
  }

  private void __pre_14877152(ProcessingContext context) { }
  private void __post_14877152(ProcessingContext context) throws SAXProcessorException {
    String value = Functions.value(context);
    ExcludeListMBeanImpl excludeList = (ExcludeListMBeanImpl)context.getBoundObject("excludeList");
    AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)context.getBoundObject("ad");
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    excludeList.setDescription(value);
  }

  private void __pre_26221736(ProcessingContext context) { }
  private void __post_26221736(ProcessingContext context)
    throws SAXProcessorException, SAXValidationException {

    String value = Functions.value(context);
    QueryMethodMBeanImpl queryMethod = (QueryMethodMBeanImpl)context.getBoundObject("queryMethod");
    QueryMBeanImpl query = (QueryMBeanImpl)context.getBoundObject("query");
    EntityMBeanImpl entityBean = (EntityMBeanImpl)context.getBoundObject("entityBean");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");

    // The empty check comes before the enumeration check so an empty method-intf gets its own
    // message. Without it the empty string would still be rejected, but only with the "must be one
    // of the values" message.
    if (value.length()==0) {
      throw new SAXValidationException("PAction[26221736](.ejb-jar.enterprise-beans.entity.query.query-method.method-intf.) must be a non-empty string");
    }
    // Matching is exact and case-sensitive: "LocalHome" passes, while "localhome" or "Local Home"
    // throws and setMethodIntf is never called.
    if(!"Home".equals(value) &&
      !"Remote".equals(value) &&
      !"LocalHome".equals(value) &&
      !"Local".equals(value)) {
      throw new SAXValidationException("PAction[26221736](.ejb-jar.enterprise-beans.entity.query.query-method.method-intf.) must be one of the values: Home,Remote,LocalHome,Local");
    }
    queryMethod.setMethodIntf(value);
  }

  private void __pre_4811470(ProcessingContext context) { }
  private void __post_4811470(ProcessingContext context) throws SAXProcessorException {
    String value = Functions.value(context);
    SecurityRoleMBeanImpl sr = (SecurityRoleMBeanImpl)context.getBoundObject("sr");
    AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)context.getBoundObject("ad");
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    sr.setDescription(value);
  }

  private void __pre_211489(ProcessingContext context) {
    // The source is bound when the element starts so that nested handlers can fill it in through
    // the name "rsmb" before the __post_ below hands it to the role.
    context.addBoundObject(new RelationshipRoleSourceMBeanImpl(), "rsmb");
  }
  private void __post_211489(ProcessingContext context) throws SAXProcessorException {
    RelationshipRoleSourceMBeanImpl rsmb = (RelationshipRoleSourceMBeanImpl)context.getBoundObject("rsmb");
    EJBRelationshipRoleMBeanImpl ejbRelRole = (EJBRelationshipRoleMBeanImpl)context.getBoundObject("ejbRelRole");
    EJBRelationMBeanImpl ejbRel = (EJBRelationMBeanImpl)context.getBoundObject("ejbRel");
    RelationshipsMBeanImpl rels = (RelationshipsMBeanImpl)context.getBoundObject("rels");
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    // The source is attached only when its element ends, after its own children were processed. It
    // relies on "ejbRelRole" still being bound by the enclosing element.
    ejbRelRole.setRelationshipRoleSource(rsmb);
  }

  private void __pre_31287617(ProcessingContext context) { }
  private void __post_31287617(ProcessingContext context) throws SAXProcessorException {
    String value = Functions.value(context);
    ResourceRefMBeanImpl resourceRef = (ResourceRefMBeanImpl)context.getBoundObject("resourceRef");
    SessionMBeanImpl sessionBean = (SessionMBeanImpl)context.getBoundObject("sessionBean");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    resourceRef.setDescription(value);
  }

  private void __pre_19487109(ProcessingContext context) { }
  private void __post_19487109(ProcessingContext context)
    throws SAXProcessorException, SAXValidationException {

    String value = Functions.value(context);
    MessageDrivenDestinationMBeanImpl mdd = (MessageDrivenDestinationMBeanImpl)context.getBoundObject("mdd");
    MessageDrivenMBeanImpl message = (MessageDrivenMBeanImpl)context.getBoundObject("message");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");

 // This is the same two-stage check as method-intf, empty first and then the fixed set, so only
 // "Durable" or "NonDurable" reaches the setter.
 if (value.length()==0) {
      throw new SAXValidationException("PAction[19487109](.ejb-jar.enterprise-beans.message-driven.message-driven-destination.subscription-durability.) must be a non-empty string");
    }
    if(!"Durable".equals(value) &&
      !"NonDurable".equals(value)) {
      throw new SAXValidationException("PAction[19487109](.ejb-jar.enterprise-beans.message-driven.message-driven-destination.subscription-durability.) must be one of the values: Durable,NonDurable");
    }
    mdd.setSubscriptionDurability(value);
  }

  private void __pre_28589522(ProcessingContext context) {
    // A new instance on every element start means two resource-ref elements never share one
    // object. The name "resourceRef" is the one the res-auth, res-type and res-sharing-scope
    // handlers read, so renaming it here breaks them.
    context.addBoundObject(new ResourceRefMBeanImpl(), "resourceRef");
  }
  private void __post_28589522(ProcessingContext context) throws SAXProcessorException {
    ResourceRefMBeanImpl resourceRef = (ResourceRefMBeanImpl)context.getBoundObject("resourceRef");
    EntityMBeanImpl entityBean = (EntityMBeanImpl)context.getBoundObject("entityBean");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    // The reference is added to the entity only at element end, after its child values were set.
    entityBean.addResourceRef(resourceRef);
  }

  private void __pre_4638116(ProcessingContext context) { }
  private void __post_4638116(ProcessingContext context)
    throws SAXProcessorException, SAXValidationException {

    String value = Functions.value(context);
    ResourceEnvRefMBeanImpl resEnvRef = (ResourceEnvRefMBeanImpl)context.getBoundObject("resEnvRef");
    MessageDrivenMBeanImpl message = (MessageDrivenMBeanImpl)context.getBoundObject("message");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");

    // The type is free-form, so only emptiness is checked and any non-empty text is stored.
    if (value.length()==0) {
      throw new SAXValidationException("PAction[4638116](.ejb-jar.enterprise-beans.message-driven.resource-env-ref.resource-env-ref-type.) must be a non-empty string");
    }
    resEnvRef.setResourceEnvRefType(value);
  }

  private void __pre_5870637(ProcessingContext context) { }
  private void __post_5870637(ProcessingContext context)
    throws SAXProcessorException, SAXValidationException {

    String value = Functions.value(context);
    EJBRefMBeanImpl ejbRef = (EJBRefMBeanImpl)context.getBoundObject("ejbRef");
    EntityMBeanImpl entityBean = (EntityMBeanImpl)context.getBoundObject("entityBean");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");

    // The link is free-form, so only emptiness is checked before it is stored.
    if (value.length()==0) {
      throw new SAXValidationException("PAction[5870637](.ejb-jar.enterprise-beans.entity.ejb-ref.ejb-link.) must be a non-empty string");
    }
    ejbRef.setEJBLink(value);
  }

  private void __pre_17774691(ProcessingContext context) { }
  private void __post_17774691(ProcessingContext context)
    throws SAXProcessorException, SAXValidationException {

    String value = Functions.value(context);
    ResourceRefMBeanImpl resourceRef = (ResourceRefMBeanImpl)context.getBoundObject("resourceRef");
    SessionMBeanImpl sessionBean = (SessionMBeanImpl)context.getBoundObject("sessionBean");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");

    // An empty res-ref-name throws here; any other text is stored unchanged.
    if (value.length()==0) {
      throw new SAXValidationException("PAction[17774691](.ejb-jar.enterprise-beans.session.resource-ref.res-ref-name.) must be a non-empty string");
    }
    resourceRef.setResRefName(value);
  }

  private void __pre_4124467(ProcessingContext context) { }
  private void __post_4124467(ProcessingContext context)
    throws SAXProcessorException, SAXValidationException {

    String value = Functions.value(context);
    ResourceRefMBeanImpl resourceRef = (ResourceRefMBeanImpl)context.getBoundObject("resourceRef");
    EntityMBeanImpl entityBean = (EntityMBeanImpl)context.getBoundObject("entityBean");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");

    if (value.length()==0) {
      throw new SAXValidationException("PAction[4124467](.ejb-jar.enterprise-beans.entity.resource-ref.res-auth.) must be a non-empty string");
    }
    // Only "Application" or "Container" is stored; any other spelling throws before setResAuth
    // runs.
    if(!"Application".equals(value) &&
      !"Container".equals(value)) {
      throw new SAXValidationException("PAction[4124467](.ejb-jar.enterprise-beans.entity.resource-ref.res-auth.) must be one of the values: Application,Container");
    }
    resourceRef.setResAuth(value);
  }

  private void __pre_30030577(ProcessingContext context) {
    // A fresh local reference is created per element. Its name "ejbLocalRef" is what the
    // ejb-ref-type and description handlers look up.
    context.addBoundObject(new EJBLocalRefMBeanImpl(), "ejbLocalRef");
  }
  private void __post_30030577(ProcessingContext context) throws SAXProcessorException {
    EJBLocalRefMBeanImpl ejbLocalRef = (EJBLocalRefMBeanImpl)context.getBoundObject("ejbLocalRef");
    SessionMBeanImpl sessionBean = (SessionMBeanImpl)context.getBoundObject("sessionBean");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    // The local reference is added to the session bean once the element is complete.
    sessionBean.addEJBLocalRef(ejbLocalRef);
  }

  private void __pre_31710080(ProcessingContext context) { }
  private void __post_31710080(ProcessingContext context)
    throws SAXProcessorException, SAXValidationException {

    String value = Functions.value(context);
    EJBLocalRefMBeanImpl ejbLocalRef = (EJBLocalRefMBeanImpl)context.getBoundObject("ejbLocalRef");
    MessageDrivenMBeanImpl message = (MessageDrivenMBeanImpl)context.getBoundObject("message");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");

    if (value.length()==0) {
      throw new SAXValidationException("PAction[31710080](.ejb-jar.enterprise-beans.message-driven.ejb-local-ref.ejb-ref-type.) must be a non-empty string");
    }
    // A local reference accepts only "Entity" or "Session", matched exactly, so "entity" throws.
    if(!"Entity".equals(value) &&
      !"Session".equals(value)) {
      throw new SAXValidationException("PAction[31710080](.ejb-jar.enterprise-beans.message-driven.ejb-local-ref.ejb-ref-type.) must be one of the values: Entity,Session");
    }
    ejbLocalRef.setEJBRefType(value);
  }

  private void __pre_6276604(ProcessingContext context) { }
  private void __post_6276604(ProcessingContext context)
    throws SAXProcessorException, SAXValidationException {

    String value = Functions.value(context);
    EJBRefMBeanImpl ejbRef = (EJBRefMBeanImpl)context.getBoundObject("ejbRef");
    SessionMBeanImpl sessionBean = (SessionMBeanImpl)context.getBoundObject("sessionBean");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");

    // Only emptiness is checked for the remote interface name.
    if (value.length()==0) {
      throw new SAXValidationException("PAction[6276604](.ejb-jar.enterprise-beans.session.ejb-ref.remote.) must be a non-empty string");
    }
    ejbRef.setRemote(value);
  }

  private void __pre_29309741(ProcessingContext context) { }
  private void __post_29309741(ProcessingContext context) throws SAXProcessorException {
    String value = Functions.value(context);
    SessionMBeanImpl sessionBean = (SessionMBeanImpl)context.getBoundObject("sessionBean");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    // The display name has no validation; empty text is stored as is.
    sessionBean.setDisplayName(value);
  }

  private void __pre_29757557(ProcessingContext context) {
    // A fresh MethodMBeanImpl is created per method element, so repeated method entries stay
    // separate objects.
    context.addBoundObject(new MethodMBeanImpl(), "method");
  }
  private void __post_29757557(ProcessingContext context) throws SAXProcessorException {
    MethodMBeanImpl method = (MethodMBeanImpl)context.getBoundObject("method");
    ExcludeListMBeanImpl excludeList = (ExcludeListMBeanImpl)context.getBoundObject("excludeList");
    AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)context.getBoundObject("ad");
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    // The method is added to the exclude list at element end, after nested handlers have filled it
    // in.
    excludeList.addMethod(method);
  }

  private void __pre_6455973(ProcessingContext context) { }
  private void __post_6455973(ProcessingContext context)
    throws SAXProcessorException, SAXValidationException {

    String value = Functions.value(context);
    ResourceRefMBeanImpl resourceRef = (ResourceRefMBeanImpl)context.getBoundObject("resourceRef");
    EntityMBeanImpl entityBean = (EntityMBeanImpl)context.getBoundObject("entityBean");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");

    // Only emptiness is checked for res-type.
    if (value.length()==0) {
      throw new SAXValidationException("PAction[6455973](.ejb-jar.enterprise-beans.entity.resource-ref.res-type.) must be a non-empty string");
    }
    resourceRef.setResType(value);
  }

  private void __pre_24070372(ProcessingContext context) { }
  private void __post_24070372(ProcessingContext context) throws SAXProcessorException {
    String value = Functions.value(context);
    EJBLocalRefMBeanImpl ejbLocalRef = (EJBLocalRefMBeanImpl)context.getBoundObject("ejbLocalRef");
    MessageDrivenMBeanImpl message = (MessageDrivenMBeanImpl)context.getBoundObject("message");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    ejbLocalRef.setDescription(value);
  }

  private void __pre_18518603(ProcessingContext context) {
    // The name "resEnvRef" bound here is the one the resource-env-ref-type handler reads.
    context.addBoundObject(new ResourceEnvRefMBeanImpl(), "resEnvRef");
  }
  private void __post_18518603(ProcessingContext context) throws SAXProcessorException {
    ResourceEnvRefMBeanImpl resEnvRef = (ResourceEnvRefMBeanImpl)context.getBoundObject("resEnvRef");
    MessageDrivenMBeanImpl message = (MessageDrivenMBeanImpl)context.getBoundObject("message");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    // The environment reference is added to the message-driven bean only when the element ends.
    message.addResourceEnvRef(resEnvRef);
  }

  private void __pre_24818672(ProcessingContext context) { }
  private void __post_24818672(ProcessingContext context)
    throws SAXProcessorException, SAXValidationException {

    String value = Functions.value(context);
    EntityMBeanImpl entityBean = (EntityMBeanImpl)context.getBoundObject("entityBean");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");

    if (value.length()==0) {
      throw new SAXValidationException("PAction[24818672](.ejb-jar.enterprise-beans.entity.cmp-version.) must be a non-empty string");
    }
    // The version is compared as a string, not as a number. "2.x" is accepted, but "2.0" or "2"
    // fails with the enumeration message and setCMPVersion is not called.
    if(!"1.x".equals(value) &&
      !"2.x".equals(value)) {
      throw new SAXValidationException("PAction[24818672](.ejb-jar.enterprise-beans.entity.cmp-version.) must be one of the values: 1.x,2.x");
    }
    entityBean.setCMPVersion(value);
  }

  private void __pre_12277094(ProcessingContext context) { }
  private void __post_12277094(ProcessingContext context) throws SAXProcessorException {
    String value = Functions.value(context);
    MethodParamsMBeanImpl params = (MethodParamsMBeanImpl)context.getBoundObject("params");
    MethodMBeanImpl method = (MethodMBeanImpl)context.getBoundObject("method");
    ContainerTransactionMBeanImpl containerTX = (ContainerTransactionMBeanImpl)context.getBoundObject("containerTX");
    AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)context.getBoundObject("ad");
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    // This handler runs once per method-param element in document order, so the parameter list is
    // built by appending. Unlike most values here it is not checked for emptiness, so an empty
    // parameter is added as given.
    params.addMethodParam(value);
  }

  private void __pre_14917636(ProcessingContext context) { }
  private void __post_14917636(ProcessingContext context)
    throws SAXProcessorException, SAXValidationException {

    String value = Functions.value(context);
    ResourceRefMBeanImpl resourceRef = (ResourceRefMBeanImpl)context.getBoundObject("resourceRef");
    EntityMBeanImpl entityBean = (EntityMBeanImpl)context.getBoundObject("entityBean");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");

    if (value.length()==0) {
      throw new SAXValidationException("PAction[14917636](.ejb-jar.enterprise-beans.entity.resource-ref.res-sharing-scope.) must be a non-empty string");
    }
    // The allowed values are "Shareable" and "Unshareable" in exactly that case; anything else
    // throws before the setter.
    if(!"Shareable".equals(value) &&
      !"Unshareable".equals(value)) {
      throw new SAXValidationException("PAction[14917636](.ejb-jar.enterprise-beans.entity.resource-ref.res-sharing-scope.) must be one of the values: Shareable,Unshareable");
    }
    resourceRef.setResSharingScope(value);
  }
}
