package weblogic.ejb20.dd.xml;

import weblogic.ejb20.EJBLogger;
import weblogic.logging.Loggable;
import weblogic.management.descriptors.ejb11.CMPFieldMBeanImpl;
import weblogic.management.descriptors.ejb11.ContainerTransactionMBeanImpl;
import weblogic.management.descriptors.ejb11.EJBRefMBeanImpl;
import weblogic.management.descriptors.ejb11.EnvEntryMBeanImpl;
import weblogic.management.descriptors.ejb11.MethodMBeanImpl;
import weblogic.management.descriptors.ejb11.SecurityRoleMBeanImpl;
import weblogic.management.descriptors.ejb20.AssemblyDescriptorMBeanImpl;
import weblogic.management.descriptors.ejb20.EJBJarMBeanImpl;
import weblogic.management.descriptors.ejb20.EJBLocalRefMBeanImpl;
import weblogic.management.descriptors.ejb20.EJBRelationMBeanImpl;
import weblogic.management.descriptors.ejb20.EJBRelationshipRoleMBeanImpl;
import weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl;
import weblogic.management.descriptors.ejb20.EntityMBeanImpl;
import weblogic.management.descriptors.ejb20.MessageDrivenMBeanImpl;
import weblogic.management.descriptors.ejb20.MethodPermissionMBeanImpl;
import weblogic.management.descriptors.ejb20.QueryMBeanImpl;
import weblogic.management.descriptors.ejb20.QueryMethodMBeanImpl;
import weblogic.management.descriptors.ejb20.RelationshipRoleSourceMBeanImpl;
import weblogic.management.descriptors.ejb20.RelationshipsMBeanImpl;
import weblogic.management.descriptors.ejb20.ResourceEnvRefMBeanImpl;
import weblogic.management.descriptors.ejb20.ResourceRefMBeanImpl;
import weblogic.management.descriptors.ejb20.SecurityIdentityMBeanImpl;
import weblogic.management.descriptors.ejb20.SessionMBeanImpl;
import weblogic.xml.process.Functions;
import weblogic.xml.process.InProcessor;
import weblogic.xml.process.ProcessingContext;
import weblogic.xml.process.SAXProcessorException;
import weblogic.xml.process.SAXValidationException;
import weblogic.xml.process.XMLProcessor;

/**
 * Paired pre- and post-processing handlers that read element values from the EJB 2.0
 * deployment descriptor and store them on the matching management beans.
 */
public final class EjbJarLoader_EJB20
    extends DDLoader
    implements XMLProcessor, InProcessor
{
    /**
     * Pre handlers run when an element opens and post handlers when it closes. Objects bound in a
     * pre handler are visible by name to every nested handler until the matching post handler. An
     * empty pre handler means the element only carries text and builds no bean of its own.
     */
    private void __pre_27152267(ProcessingContext pc) {
    }

    /**
     * The ejbLocalRef bound by the enclosing entity element's handler must exist when this runs.
     * The other lookups are read but not used here.
     */
    private void __post_27152267(ProcessingContext pc)
        throws SAXProcessorException, SAXValidationException {
        String val = Functions.value(pc);
        EJBLocalRefMBeanImpl ejbLocalRef = (EJBLocalRefMBeanImpl)pc.getBoundObject("ejbLocalRef");
        EntityMBeanImpl ebean = (EntityMBeanImpl)pc.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");

        // The empty value is rejected before the setter, so the ref's local interface stays unset
        // when validation fails.
        if (val.length() == 0) {
           throw new SAXValidationException("PAction[27152267](.ejb-jar.enterprise-beans.entity.ejb-local-ref.local.) must be a non-empty string");
        }
        ejbLocalRef.setLocal(val);

    }

    private void __pre_7876481(ProcessingContext pc) {
    }

    private void __post_7876481(ProcessingContext pc)
        throws SAXProcessorException, SAXValidationException {
        String val = Functions.value(pc);
        RelationshipRoleSourceMBeanImpl rsmb = (RelationshipRoleSourceMBeanImpl)pc.getBoundObject("rsmb");
        EJBRelationshipRoleMBeanImpl ejbRelRole = (EJBRelationshipRoleMBeanImpl)pc.getBoundObject("ejbRelRole");
        EJBRelationMBeanImpl ejbRel = (EJBRelationMBeanImpl)pc.getBoundObject("ejbRel");
        RelationshipsMBeanImpl rels = (RelationshipsMBeanImpl)pc.getBoundObject("rels");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");

        if (val.length() == 0) {
           // An empty role-source ejb-name throws before rsmb is touched.
           throw new SAXValidationException("PAction[7876481](.ejb-jar.relationships.ejb-relation.ejb-relationship-role.relationship-role-source.ejb-name.) must be a non-empty string");
        }
        rsmb.setEJBName(val);

    }

    private void __pre_7790392(ProcessingContext pc) {
    }

    private void __post_7790392(ProcessingContext pc)
        throws SAXProcessorException {
        String val = Functions.value(pc);
        EntityMBeanImpl ebean = (EntityMBeanImpl)pc.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");


        // There is no empty check, so an empty description is stored as the empty string.
        ebean.setDescription(val);

    }

    private void __pre_3727104(ProcessingContext pc) {
    }

    private void __post_3727104(ProcessingContext pc)
        throws SAXProcessorException, SAXValidationException {
        String val = Functions.value(pc);
        EnvEntryMBeanImpl envEntry = (EnvEntryMBeanImpl)pc.getBoundObject("envEntry");
        EntityMBeanImpl ebean = (EntityMBeanImpl)pc.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");



        // An empty env-entry-value is accepted and stored as is.
        envEntry.setEnvEntryValue(val);

    }

    private void __pre_28874460(ProcessingContext pc) {
    }

    private void __post_28874460(ProcessingContext pc)
        throws SAXProcessorException, SAXValidationException {
        String val = Functions.value(pc);
        QueryMethodMBeanImpl queryMethod = (QueryMethodMBeanImpl)pc.getBoundObject("queryMethod");
        QueryMBeanImpl query = (QueryMBeanImpl)pc.getBoundObject("query");
        EntityMBeanImpl ebean = (EntityMBeanImpl)pc.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");

        if (val.length() == 0) {
           throw new SAXValidationException("PAction[28874460](.ejb-jar.enterprise-beans.entity.query.query-method.method-name.) must be a non-empty string");
        }
        queryMethod.setMethodName(val);

        // The method name is already stored on queryMethod before this check runs, so a rejected
        // descriptor still leaves it set. The comparison ignores case, so "FINDBYPRIMARYKEY" or
        // "findbyprimarykey" is refused just like the exact name. The error text comes from the
        // logger's message rather than a fixed string.
        if ("findByPrimaryKey".equalsIgnoreCase(val) ) {
            Loggable loggable = EJBLogger.logdontDefineFindByPrimaryKeyLoggable();
            throw new SAXValidationException(loggable.getMessage());
        }

    }

    private void __pre_28867780(ProcessingContext pc) {
    }

    private void __post_28867780(ProcessingContext pc)
        throws SAXProcessorException, SAXValidationException {
        String val = Functions.value(pc);
        ContainerTransactionMBeanImpl containerTX = (ContainerTransactionMBeanImpl)pc.getBoundObject("containerTX");
        AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)pc.getBoundObject("ad");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");

        if (val.length() == 0) {
           throw new SAXValidationException("PAction[28867780](.ejb-jar.assembly-descriptor.container-transaction.trans-attribute.) must be a non-empty string");
        }
        // Matching is exact and case-sensitive against the six listed values. For example,
        // "required" or " Required" with a space is refused. The empty check above runs first, so
        // an empty value gets the non-empty message rather than this one.
        if ((!"NotSupported".equals(val) && !"Supports".equals(val) && !"Required".equals(val) && !"RequiresNew".equals(val) && !"Mandatory".equals(val) && !"Never".equals(val))) {
           throw new SAXValidationException("PAction[28867780](.ejb-jar.assembly-descriptor.container-transaction.trans-attribute.) must be one of the values: NotSupported,Supports,Required,RequiresNew,Mandatory,Never");
        }
        containerTX.setTransAttribute(val);

    }

    private void __pre_17250862(ProcessingContext pc) {
    }

    private void __post_17250862(ProcessingContext pc)
        throws SAXProcessorException, SAXValidationException {
        String val = Functions.value(pc);
        MethodMBeanImpl method = (MethodMBeanImpl)pc.getBoundObject("method");
        ContainerTransactionMBeanImpl containerTX = (ContainerTransactionMBeanImpl)pc.getBoundObject("containerTX");
        AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)pc.getBoundObject("ad");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");

        if (val.length() == 0) {
           throw new SAXValidationException("PAction[17250862](.ejb-jar.assembly-descriptor.container-transaction.method.method-intf.) must be a non-empty string");

        }
        // Only the four interface names are accepted, compared case-sensitively. For example,
        // "remote" is refused.
        if ( ! ( ("Home".equals(val)) || ("Remote".equals(val)) || ("LocalHome".equals(val)) ||   ("Local".equals(val)) )) {
           throw new SAXValidationException("PAction[17250862](.ejb-jar.assembly-descriptor.container-transaction.method.method-intf.) must be one of the values: Home,Remote,LocalHome,Local");
        }
        method.setMethodIntf(val);
    }

    private void __pre_24950015(ProcessingContext pc) {
        // A fresh ref is created for each resource-env-ref element. Nested value handlers reach it
        // through the "resEnvRef" binding, so this name must match the lookup in the post handler.
        ResourceEnvRefMBeanImpl resEnvRef = new ResourceEnvRefMBeanImpl();
        pc.addBoundObject(resEnvRef, "resEnvRef");
    }

    private void __post_24950015(ProcessingContext pc)
        throws SAXProcessorException {
        ResourceEnvRefMBeanImpl resEnvRef = (ResourceEnvRefMBeanImpl)pc.getBoundObject("resEnvRef");
        EntityMBeanImpl ebean = (EntityMBeanImpl)pc.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");

        // The ref is attached to the entity bean only after its child elements have filled it in.
        ebean.addResourceEnvRef(resEnvRef);
   
    }

    private void __pre_5181878(ProcessingContext pc) {
    }

    private void __post_5181878(ProcessingContext pc)
        throws SAXProcessorException {
        String val = Functions.value(pc);
        EnvEntryMBeanImpl envEntry = (EnvEntryMBeanImpl)pc.getBoundObject("envEntry");
        // Message-driven beans are bound under "message", not under the variable's name.
        MessageDrivenMBeanImpl mdb = (MessageDrivenMBeanImpl)pc.getBoundObject("message");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");


        // An empty description is stored without complaint.
        envEntry.setDescription(val);   

    }

    private void __pre_18073334(ProcessingContext pc) {
    }

    private void __post_18073334(ProcessingContext pc)
        throws SAXProcessorException {
        String val = Functions.value(pc);
        SessionMBeanImpl sbean = (SessionMBeanImpl)pc.getBoundObject("sessionBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
        // The small icon is stored without checking for an empty value.
        sbean.setSmallIcon(val);

    }

    private void __pre_23812518(ProcessingContext pc) {
    }

    private void __post_23812518(ProcessingContext pc)
        throws SAXProcessorException, SAXValidationException {
        String val = Functions.value(pc);
        EJBRelationshipRoleMBeanImpl ejbRelRole = (EJBRelationshipRoleMBeanImpl)pc.getBoundObject("ejbRelRole");
        EJBRelationMBeanImpl ejbRel = (EJBRelationMBeanImpl)pc.getBoundObject("ejbRel");
        RelationshipsMBeanImpl rels = (RelationshipsMBeanImpl)pc.getBoundObject("rels");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");

        if (val.length() == 0) {
            throw new SAXValidationException("PAction[23812518](.ejb-jar.relationships.ejb-relation.ejb-relationship-role.ejb-relationship-role-name.) must be a non-empty string");

        }
        ejbRelRole.setEJBRelationshipRoleName(val);

    }

    private void __pre_13280798(ProcessingContext pc) {
        // This single container collects every ejb-relation nested inside the element. It must be
        // bound as "rels" because the relation and role handlers look it up under that name.
        RelationshipsMBeanImpl rels = new RelationshipsMBeanImpl();


        pc.addBoundObject(rels, "rels");

    }

    private void __post_13280798(ProcessingContext pc)
        throws SAXProcessorException {

 
        RelationshipsMBeanImpl rels = (RelationshipsMBeanImpl)pc.getBoundObject("rels");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
        // It is attached to the jar only on close, after all nested relations have been added.
        ejbJar.setRelationships(rels);

    }

    private void __pre_6303819(ProcessingContext pc) {
        // The field is bound as "field" so nested handlers can fill it before the post handler
        // adds it to the entity bean.
        CMPFieldMBeanImpl field = new CMPFieldMBeanImpl();
        pc.addBoundObject(field, "field");
    }

    private void __post_6303819(ProcessingContext pc)
        throws SAXProcessorException {

        CMPFieldMBeanImpl field = (CMPFieldMBeanImpl)pc.getBoundObject("field");
        EntityMBeanImpl ebean = (EntityMBeanImpl)pc.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
        // Each cmp-field element adds one new field. Duplicate field names are not checked here.
        ebean.addCMPField(field);

    }

    private void __pre_16944420(ProcessingContext pc) {
    }

    private void __post_16944420(ProcessingContext pc)
        throws SAXProcessorException {
        SecurityIdentityMBeanImpl securityID = (SecurityIdentityMBeanImpl)pc.getBoundObject("securityID");
        MessageDrivenMBeanImpl med = (MessageDrivenMBeanImpl)pc.getBoundObject("message");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
        // Only the element's presence is used, and no text is read. Reaching this handler always
        // sets use-caller-identity to true on the bound security identity.
        securityID.setUseCallerIdentity(true);

    }


    private void __pre_8418445(ProcessingContext pc) {
    }

    private void __post_8418445(ProcessingContext pc)
        throws SAXProcessorException {
        String val = Functions.value(pc);
        EJBRefMBeanImpl ejbRef = (EJBRefMBeanImpl)pc.getBoundObject("ejbRef");
        EntityMBeanImpl ebean = (EntityMBeanImpl)pc.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
        ejbRef.setDescription(val);

    }

    private void __pre_23322757(ProcessingContext pc) {
        // A new query is created per query element and bound as "query". The query-method handler
        // expects this binding to exist.
        QueryMBeanImpl query = new QueryMBeanImpl();
        pc.addBoundObject(query, "query");
    }

    private void __post_23322757(ProcessingContext pc)
        throws SAXProcessorException {
        QueryMBeanImpl query = (QueryMBeanImpl)pc.getBoundObject("query");
        EntityMBeanImpl ebean = (EntityMBeanImpl)pc.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
        // The query is added to the entity only after its query-method and other children have
        // closed.
        ebean.addQuery(query);

    }

    private void __pre_2712174(ProcessingContext pc) {
    }

    private void __post_2712174(ProcessingContext pc)
        throws SAXProcessorException {
        String val = Functions.value(pc);
        ContainerTransactionMBeanImpl containerTX = (ContainerTransactionMBeanImpl)pc.getBoundObject("containerTX");
        AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)pc.getBoundObject("ad");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");

        // There is no empty check, so an empty container-transaction description is kept.
        containerTX.setDescription(val);

    }

    private void __pre_16591096(ProcessingContext pc) {
    }

    private void __post_16591096(ProcessingContext pc)
        throws SAXProcessorException, SAXValidationException {
        String val = Functions.value(pc);
        EJBLocalRefMBeanImpl ejbLocalRef = (EJBLocalRefMBeanImpl)pc.getBoundObject("ejbLocalRef");
        MessageDrivenMBeanImpl mdb = (MessageDrivenMBeanImpl)pc.getBoundObject("message");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");

        if (val.length() == 0) {
           // An empty ejb-link throws, so the local ref is never linked to an empty name.
           throw new SAXValidationException("PAction[16591096](.ejb-jar.enterprise-beans.message-driven.ejb-local-ref.ejb-link.) must be a non-empty string");
        }
        ejbLocalRef.setEJBLink(val);

    }

    private void __pre_9225146(ProcessingContext pc) {
        // Bound as "methodPermission" so nested handlers can populate it before it is added to the
        // assembly descriptor.
        MethodPermissionMBeanImpl methodPermission = new MethodPermissionMBeanImpl();
        pc.addBoundObject(methodPermission, "methodPermission");
    }

    private void __post_9225146(ProcessingContext pc)
        throws SAXProcessorException {
        MethodPermissionMBeanImpl methodPermission = (MethodPermissionMBeanImpl)pc.getBoundObject("methodPermission");
        AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)pc.getBoundObject("ad");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
        // One permission is added per element, in document order.
        ad.addMethodPermission(methodPermission);

    }

    private void __pre_25556468(ProcessingContext pc) {
    }

    private void __post_25556468(ProcessingContext pc)
        throws SAXProcessorException {
        String val = Functions.value(pc);
        EJBRefMBeanImpl ejbRef = (EJBRefMBeanImpl)pc.getBoundObject("ejbRef");
        MessageDrivenMBeanImpl mdb = (MessageDrivenMBeanImpl)pc.getBoundObject("message");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");

        // Unlike the validated fields, an empty ejb-ref-name is stored without a check.
        ejbRef.setEJBRefName(val);

    }

    private void __pre_30830114(ProcessingContext pc) {
    }

    private void __post_30830114(ProcessingContext pc)
        throws SAXProcessorException, SAXValidationException {
        String val = Functions.value(pc);
        ResourceRefMBeanImpl resourceRef = (ResourceRefMBeanImpl)pc.getBoundObject("resourceRef");
        SessionMBeanImpl sbean = (SessionMBeanImpl)pc.getBoundObject("sessionBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
        if (val.length() == 0) {
           throw new SAXValidationException("PAction[30830114](.ejb-jar.enterprise-beans.session.resource-ref.res-sharing-scope.) must be a non-empty string");
        }
        // Exact, case-sensitive match against the two scopes. For example, "shareable" throws.
        if ((!"Shareable".equals(val) && !"Unshareable".equals(val))) {
           throw new SAXValidationException("PAction[30830114](.ejb-jar.enterprise-beans.session.resource-ref.res-sharing-scope.) must be one of the values: Shareable,Unshareable");
        }
        resourceRef.setResSharingScope(val);

    }

    private void __pre_14191759(ProcessingContext pc) {
    }

    private void __post_14191759(ProcessingContext pc)
        throws SAXProcessorException, SAXValidationException {
        String val = Functions.value(pc);
        SecurityRoleMBeanImpl sr = (SecurityRoleMBeanImpl)pc.getBoundObject("sr");
        AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)pc.getBoundObject("ad");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");

        if (val.length() == 0) {
           // A security role must have a non-empty name. Duplicates are not detected here.
           throw new SAXValidationException("PAction[14191759](.ejb-jar.assembly-descriptor.security-role.role-name.) must be a non-empty string");
        }
        sr.setRoleName(val);

    }

    private void __pre_16001735(ProcessingContext pc) {
    }

    private void __post_16001735(ProcessingContext pc)
        throws SAXProcessorException, SAXValidationException {
        String val = Functions.value(pc);
        MessageDrivenMBeanImpl mdb = (MessageDrivenMBeanImpl)pc.getBoundObject("message");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
        // The empty check comes first, so an empty transaction type reports the non-empty rule
        // rather than the allowed-values rule.
        if (val.length() == 0) {
           throw new SAXValidationException("PAction[16001735](.ejb-jar.enterprise-beans.message-driven.transaction-type.) must be a non-empty string");
        }
        // Exact, case-sensitive match. "bean" or "container" in lower case throws.
        if ((!"Bean".equals(val) && !"Container".equals(val))) {
           throw new SAXValidationException("PAction[16001735](.ejb-jar.enterprise-beans.message-driven.transaction-type.) must be one of the values: Bean,Container");
        }
        mdb.setTransactionType(val);

    }

    private void __pre_2388578(ProcessingContext pc) {
    }

    private void __post_2388578(ProcessingContext pc)
        throws SAXProcessorException {
        String val = Functions.value(pc);
        MessageDrivenMBeanImpl mdb = (MessageDrivenMBeanImpl)pc.getBoundObject("message");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");

        // The display name is stored as given, including an empty string.
        mdb.setDisplayName(val);

    }

    private void __pre_13730843(ProcessingContext pc) {
    }

    
}
