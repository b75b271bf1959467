package weblogic.ejb20.dd.xml;

import weblogic.ejb20.EJBLogger;
import weblogic.logging.Loggable;
import weblogic.management.descriptors.ejb11.EnvEntryMBeanImpl;
import weblogic.management.descriptors.ejb11.MethodMBeanImpl;
import weblogic.management.descriptors.ejb11.SecurityRoleRefMBeanImpl;
import weblogic.management.descriptors.ejb20.AssemblyDescriptorMBeanImpl;
import weblogic.management.descriptors.ejb20.CMRFieldMBeanImpl;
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
 * XML Loader for EJB DD. <p> This class loads a XML deployment descriptor
 * of type ejb-jar.
 */
public final class EjbJarLoader_EJB20 extends DDLoader
        implements XMLProcessor, InProcessor {

    //
    // private implementations of the pre/post events
    //

    private final void __post_4566153(ProcessingContext ctx)
            throws SAXProcessorException, SAXValidationException {
        // This is the element's text content. Handlers below that store it without a length check
        // also accept an empty string.
        String value = Functions.value(ctx);
        ResourceRefMBeanImpl resourceRef = (ResourceRefMBeanImpl) ctx.getBoundObject("resourceRef");
        SessionMBeanImpl sessionBean = (SessionMBeanImpl) ctx.getBoundObject("sessionBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) ctx.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) ctx.getBoundObject("ejbJar");

        String expectedValue = null;
        // An empty res-auth is rejected first, with its own message, before the allowed values are
        // checked.
        if (value.length() == 0) {
            throw new SAXValidationException
                    ("PAction[4566153](.ejb-jar.enterprise-beans.session.resource-ref.res-auth.) must be a non-empty string");
        }

        // The comparison is exact and case-sensitive. "Application" and "Container" pass, while
        // "application" or " Container" fail.
        expectedValue = "Application";
        if (!expectedValue.equals(value)) {
            expectedValue = "Container";
            if (!expectedValue.equals(value)) {
                throw new SAXValidationException
                        ("PAction[4566153](.ejb-jar.enterprise-beans.session.resource-ref.res-auth.) must be one of the values: Application,Container");
            }
        }
        resourceRef.setResAuth(value);

    }

    /**
     * There is no object to bind, because this element holds only text. All of its work is done in
     * the matching post handler.
     */
    private final void __pre_4350674(ProcessingContext ctx) {
    }

    private final void __post_4350674(ProcessingContext ctx)
            throws SAXProcessorException {
        String value = Functions.value(ctx);
        EJBLocalRefMBeanImpl ejbLocalRef = (EJBLocalRefMBeanImpl) ctx.getBoundObject("ejbLocalRef");
        EntityMBeanImpl entityBean = (EntityMBeanImpl) ctx.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) ctx.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) ctx.getBoundObject("ejbJar");

        // There is no emptiness check, so an empty ejb-ref-name is stored as is.
        ejbLocalRef.setEJBRefName(value);

    }

    private final void __pre_6671411(ProcessingContext ctx) {
    }

    private final void __post_6671411(ProcessingContext ctx)
            throws SAXProcessorException {
        String value = Functions.value(ctx);
        EntityMBeanImpl entityBean = (EntityMBeanImpl) ctx.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) ctx.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) ctx.getBoundObject("ejbJar");

        // The icon path is stored as written, including an empty string.
        entityBean.setLargeIcon(value);

    }

    private final void __pre_21062123(ProcessingContext ctx) {
    }

    private final void __post_21062123(ProcessingContext ctx)
            throws SAXProcessorException, SAXValidationException {
        String value = Functions.value(ctx);
        EnvEntryMBeanImpl envEntry = (EnvEntryMBeanImpl) ctx.getBoundObject("envEntry");
        // Message-driven beans are bound under the key "message", not "messageDriven". Lookups
        // must use that key, whatever the local variable is called.
        MessageDrivenMBeanImpl messageDriven = (MessageDrivenMBeanImpl) ctx.getBoundObject("message");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) ctx.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) ctx.getBoundObject("ejbJar");

        String expectedValue = null;
        // An empty env-entry-type is rejected before the list check, so the two failures give
        // different messages.
        if (value.length() == 0) {
            throw new SAXValidationException
                    ("PAction[21062123](.ejb-jar.enterprise-beans.message-driven.env-entry.env-entry-type.) must be a non-empty string");
        }

        // Only the nine fully qualified class names pass. Short forms such as "Integer" or
        // primitives such as "int" are rejected. The order of the chain does not change which
        // values are accepted.
        expectedValue = "java.lang.String";
        if (!expectedValue.equals(value)) {
            expectedValue = "java.lang.Integer";
            if (!expectedValue.equals(value)) {
                expectedValue = "java.lang.Double";
                if (!expectedValue.equals(value)) {
                    expectedValue = "java.lang.Byte";
                    if (!expectedValue.equals(value)) {
                        expectedValue = "java.lang.Short";
                        if (!expectedValue.equals(value)) {
                            expectedValue = "java.lang.Long";
                            if (!expectedValue.equals(value)) {
                                expectedValue = "java.lang.Float";
                                if (!expectedValue.equals(value)) {
                                    expectedValue = "java.lang.Boolean";
                                    if (!expectedValue.equals(value)) {
                                        expectedValue = "java.lang.Character";
                                        if (!expectedValue.equals(value)) {
                                            throw new SAXValidationException
                                                    ("PAction[21062123](.ejb-jar.enterprise-beans.message-driven.env-entry.env-entry-type.) must be one of the values: java.lang.String,java.lang.Integer,java.lang.Double,java.lang.Byte,java.lang.Short,java.lang.Long,java.lang.Float,java.lang.Boolean,java.lang.Character");
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This point is reached only with one of the nine accepted names.
        envEntry.setEnvEntryType(value);

    }

    private final void __pre_25403772(ProcessingContext ctx) {
    }

    private final void __post_25403772(ProcessingContext ctx)
            throws SAXProcessorException, SAXValidationException {
        String value = Functions.value(ctx);
        CMRFieldMBeanImpl cmrField = (CMRFieldMBeanImpl) ctx.getBoundObject("cmrField");
        EJBRelationshipRoleMBeanImpl ejbRelRole = (EJBRelationshipRoleMBeanImpl) ctx.getBoundObject("ejbRelRole");
        EJBRelationMBeanImpl ejbRel = (EJBRelationMBeanImpl) ctx.getBoundObject("ejbRel");
        RelationshipsMBeanImpl rels = (RelationshipsMBeanImpl) ctx.getBoundObject("rels");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) ctx.getBoundObject("ejbJar");

        String expectedValue = null;
        if (value.length() == 0) {
            throw new SAXValidationException
                    ("PAction[25403772](.ejb-jar.relationships.ejb-relation.ejb-relationship-role.cmr-field.cmr-field-type.) must be a non-empty string");
        }

        // Only "java.util.Set" and "java.util.Collection" pass. "java.util.List", or "Set" without
        // its package, is rejected.
        expectedValue = "java.util.Set";
        if (!expectedValue.equals(value)) {
            expectedValue = "java.util.Collection";
            if (!expectedValue.equals(value)) {
                throw new SAXValidationException
                        ("PAction[25403772](.ejb-jar.relationships.ejb-relation.ejb-relationship-role.cmr-field.cmr-field-type.) must be one of the values: java.util.Set,java.util.Collection");
            }
        }
        // This point is reached only with one of the two accepted collection types.
        cmrField.setCMRFieldType(value);

    }

    private final void __pre_14613939(ProcessingContext ctx) {
    }

    private final void __post_14613939(ProcessingContext ctx)
            throws SAXProcessorException, SAXValidationException {
        String value = Functions.value(ctx);
        MethodMBeanImpl method = (MethodMBeanImpl) ctx.getBoundObject("method");
        MethodPermissionMBeanImpl methodPermission = (MethodPermissionMBeanImpl) ctx.getBoundObject("methodPermission");
        AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl) ctx.getBoundObject("ad");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) ctx.getBoundObject("ejbJar");

        if (value.length() == 0) {
            throw new SAXValidationException
                    ("PAction[14613939](.ejb-jar.assembly-descriptor.method-permission.method.method-name.) must be a non-empty string");
        }

        // The method name must be non-empty. Beyond that it is stored exactly as written.
        method.setMethodName(value);

    }

    private final void __pre_31588230(ProcessingContext ctx) {
    }

    private final void __post_31588230(ProcessingContext ctx)
            throws SAXProcessorException {
        String value = Functions.value(ctx);
        ResourceRefMBeanImpl resourceRef = (ResourceRefMBeanImpl) ctx.getBoundObject("resourceRef");
        EntityMBeanImpl entityBean = (EntityMBeanImpl) ctx.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) ctx.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) ctx.getBoundObject("ejbJar");

        // A description may be empty; the value is stored without validation.
        resourceRef.setDescription(value);

    }

    private final void __pre_5170045(ProcessingContext ctx) {
    }

    private final void __post_5170045(ProcessingContext ctx)
            throws SAXProcessorException {
        String value = Functions.value(ctx);
        EJBRelationMBeanImpl ejbRel = (EJBRelationMBeanImpl) ctx.getBoundObject("ejbRel");
        RelationshipsMBeanImpl rels = (RelationshipsMBeanImpl) ctx.getBoundObject("rels");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) ctx.getBoundObject("ejbJar");

        // A description may be empty; the relation keeps whatever text the element held.
        ejbRel.setDescription(value);

    }

    private final void __pre_20528997(ProcessingContext ctx) {
        // Bound when the element opens, so the nested role-name handler (__post_8065947) can find
        // it under "securityRoleRef" and fill it. It is attached to the session bean only when the
        // element closes.
        SecurityRoleRefMBeanImpl securityRoleRef = new SecurityRoleRefMBeanImpl();
        ctx.addBoundObject(securityRoleRef, "securityRoleRef");
    }

    private final void __post_20528997(ProcessingContext ctx)
            throws SAXProcessorException {
        SecurityRoleRefMBeanImpl securityRoleRef = (SecurityRoleRefMBeanImpl) ctx.getBoundObject("securityRoleRef");
        SessionMBeanImpl sessionBean = (SessionMBeanImpl) ctx.getBoundObject("sessionBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) ctx.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) ctx.getBoundObject("ejbJar");

        // Runs after all children are processed, so the session bean receives a role ref that
        // already holds its role name.
        sessionBean.addSecurityRoleRef(securityRoleRef);
    }

    private final void __pre_24198147(ProcessingContext ctx) {
        // Created when the element opens so nested method-permission handlers can find it under
        // "ad". It is set on ejbJar only when the element closes, after all its children are read.
        AssemblyDescriptorMBeanImpl ad = new AssemblyDescriptorMBeanImpl();
        ctx.addBoundObject(ad, "ad");
    }

    private final void __post_24198147(ProcessingContext ctx)
            throws SAXProcessorException {
        AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl) ctx.getBoundObject("ad");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) ctx.getBoundObject("ejbJar");
        // The descriptor is handed over complete; ejbJar never sees a partly read assembly
        // descriptor through this path.
        ejbJar.setAssemblyDescriptor(ad);
    }

    private final void __pre_18540978(ProcessingContext ctx) {
        // This is the same ejb11 class as the imported EnvEntryMBeanImpl. The env-entry-type
        // handlers cast the bound "envEntry" object to it.
        weblogic.management.descriptors.ejb11.EnvEntryMBeanImpl envEntry = new weblogic.management.descriptors.ejb11.EnvEntryMBeanImpl();
        ctx.addBoundObject(envEntry, "envEntry");
    }

    private final void __post_18540978(ProcessingContext ctx)
            throws SAXProcessorException {
        weblogic.management.descriptors.ejb11.EnvEntryMBeanImpl envEntry = (weblogic.management.descriptors.ejb11.EnvEntryMBeanImpl) ctx.getBoundObject("envEntry");
        SessionMBeanImpl sessionBean = (SessionMBeanImpl) ctx.getBoundObject("sessionBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) ctx.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) ctx.getBoundObject("ejbJar");

        // The entry is attached after its children, including env-entry-type, have been processed.
        sessionBean.addEnvEntry(envEntry);
    }

    private final void __pre_31768141(ProcessingContext ctx) {
    }

    private final void __post_31768141(ProcessingContext ctx)
            throws SAXProcessorException {
        String value = Functions.value(ctx);
        MessageDrivenMBeanImpl messageDriven = (MessageDrivenMBeanImpl) ctx.getBoundObject("message");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) ctx.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) ctx.getBoundObject("ejbJar");

        // The icon path is stored as written, including an empty string.
        messageDriven.setSmallIcon(value);

    }

    private final void __pre_9036131(ProcessingContext ctx) {
    }

    private final void __post_9036131(ProcessingContext ctx)
            throws SAXProcessorException, SAXValidationException {
        String value = Functions.value(ctx);
        SessionMBeanImpl sessionBean = (SessionMBeanImpl) ctx.getBoundObject("sessionBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) ctx.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) ctx.getBoundObject("ejbJar");

        if (value.length() == 0) {
            throw new SAXValidationException
                    ("PAction[9036131](.ejb-jar.enterprise-beans.session.remote.) must be a non-empty string");
        }

        // The remote interface name must be non-empty. It is not checked as a loadable class here.
        sessionBean.setRemote(value);

    }

    private final void __pre_2905585(ProcessingContext ctx) {
        // Bound as "methodParams" for nested parameter handlers, then attached to the query method
        // when the element closes.
        weblogic.management.descriptors.ejb20.MethodParamsMBeanImpl methodParams = new weblogic.management.descriptors.ejb20.MethodParamsMBeanImpl();
        ctx.addBoundObject(methodParams, "methodParams");
    }

    private final void __post_2905585(ProcessingContext ctx)
            throws SAXProcessorException {
        weblogic.management.descriptors.ejb20.MethodParamsMBeanImpl methodParams = (weblogic.management.descriptors.ejb20.MethodParamsMBeanImpl) ctx.getBoundObject("methodParams");
        QueryMethodMBeanImpl queryMethod = (QueryMethodMBeanImpl) ctx.getBoundObject("queryMethod");
        QueryMBeanImpl query = (QueryMBeanImpl) ctx.getBoundObject("query");
        EntityMBeanImpl entityBean = (EntityMBeanImpl) ctx.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) ctx.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) ctx.getBoundObject("ejbJar");

        // The parameters are attached only after all parameter elements have been read.
        queryMethod.setMethodParams(methodParams);
    }

    private final void __pre_12473809(ProcessingContext ctx) {
    }

    private final void __post_12473809(ProcessingContext ctx)
            throws SAXProcessorException {
        String value = Functions.value(ctx);
        SecurityIdentityMBeanImpl securityID = (SecurityIdentityMBeanImpl) ctx.getBoundObject("securityID");
        EntityMBeanImpl entityBean = (EntityMBeanImpl) ctx.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) ctx.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) ctx.getBoundObject("ejbJar");

        // A description may be empty; it is set on the identity bound under "securityID".
        securityID.setDescription(value);

    }

    private final void __pre_32786750(ProcessingContext ctx) {
        // Created when run-as opens, filled with a role name by __post_11338735, and attached to
        // the security identity when run-as closes.
        RunAsMBeanImpl ra = new RunAsMBeanImpl();
        ctx.addBoundObject(ra, "ra");
    }

    private final void __post_32786750(ProcessingContext ctx)
            throws SAXProcessorException {
        RunAsMBeanImpl ra = (RunAsMBeanImpl) ctx.getBoundObject("ra");
        SecurityIdentityMBeanImpl securityID = (SecurityIdentityMBeanImpl) ctx.getBoundObject("securityID");
        // The run-as is attached to whichever security identity is bound under "securityID" at
        // close time. The message-driven bean fetched here is not written to.
        MessageDrivenMBeanImpl messageDriven = (MessageDrivenMBeanImpl) ctx.getBoundObject("message");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) ctx.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) ctx.getBoundObject("ejbJar");

        securityID.setRunAs(ra);
    }

    private final void __pre_16034656(ProcessingContext ctx) {
    }

    private final void __post_16034656(ProcessingContext ctx)
            throws SAXProcessorException {
        String value = Functions.value(ctx);
        ResourceEnvRefMBeanImpl resEnvRef = (ResourceEnvRefMBeanImpl) ctx.getBoundObject("resEnvRef");
        EntityMBeanImpl entityBean = (EntityMBeanImpl) ctx.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) ctx.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) ctx.getBoundObject("ejbJar");

        // A description may be empty; it is set on the resource-env-ref bound under "resEnvRef".
        resEnvRef.setDescription(value);

    }

    private final void __pre_18829054(ProcessingContext ctx) {
    }

    private final void __post_18829054(ProcessingContext ctx)
            throws SAXProcessorException, SAXValidationException {
        String value = Functions.value(ctx);
        SessionMBeanImpl sessionBean = (SessionMBeanImpl) ctx.getBoundObject("sessionBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) ctx.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) ctx.getBoundObject("ejbJar");

        // The ejb-name must be non-empty before the duplicate check, so an empty name never
        // reaches addEJBName.
        if (value.length() == 0) {
            throw new SAXValidationException
                    ("PAction[18829054](.ejb-jar.enterprise-beans.session.ejb-name.) must be a non-empty string");
        }

        sessionBean.setEJBName(value);
        // The name is stored on the session bean before the uniqueness check. When addEJBName
        // reports a name already registered in this jar, the bean already carries it. The load is
        // then stopped by a validation exception whose text comes from the logger's loggable, not
        // by logging alone.
        if (!addEJBName(value)) {
            Loggable l = EJBLogger.logduplicateEJBNameLoggable(value);
            throw new SAXValidationException(l.getMessage());
        }

    }

    private final void __pre_8065947(ProcessingContext ctx) {
    }

    private final void __post_8065947(ProcessingContext ctx)
            throws SAXProcessorException, SAXValidationException {
        String value = Functions.value(ctx);
        SecurityRoleRefMBeanImpl securityRoleRef = (SecurityRoleRefMBeanImpl) ctx.getBoundObject("securityRoleRef");
        SessionMBeanImpl sessionBean = (SessionMBeanImpl) ctx.getBoundObject("sessionBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) ctx.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) ctx.getBoundObject("ejbJar");

        if (value.length() == 0) {
            throw new SAXValidationException
                    ("PAction[8065947](.ejb-jar.enterprise-beans.session.security-role-ref.role-name.) must be a non-empty string");
        }

        // A non-empty role name is required. It is stored on the role ref bound by __pre_20528997.
        securityRoleRef.setRoleName(value);

    }

    private final void __pre_4470739(ProcessingContext ctx) {
        // Bound early so the nested description handler (__post_5170045) and name handling can
        // fill the relation before it reaches rels.
        EJBRelationMBeanImpl ejbRel = new EJBRelationMBeanImpl();
        ctx.addBoundObject(ejbRel, "ejbRel");
    }

    private final void __post_4470739(ProcessingContext ctx)
            throws SAXProcessorException {
        EJBRelationMBeanImpl ejbRel = (EJBRelationMBeanImpl) ctx.getBoundObject("ejbRel");
        RelationshipsMBeanImpl rels = (RelationshipsMBeanImpl) ctx.getBoundObject("rels");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) ctx.getBoundObject("ejbJar");
        // A relation with no ejb-relation-name gets a generated one before it is added, so every
        // relation added to rels here has a non-null name.
        if (ejbRel.getEJBRelationName() == null) {
            createEjbRelationName(ejbRel);
        }
        // Added last, so rels only ever holds relations whose children are processed and whose
        // name is set.
        rels.addEJBRelation(ejbRel);
    }


    private final void __pre_11338735(ProcessingContext ctx) {
    }

    private final void __post_11338735(ProcessingContext ctx)
            throws SAXProcessorException, SAXValidationException {
        String value = Functions.value(ctx);
        RunAsMBeanImpl ra = (RunAsMBeanImpl) ctx.getBoundObject("ra");
        SecurityIdentityMBeanImpl securityID = (SecurityIdentityMBeanImpl) ctx.getBoundObject("securityID");
        SessionMBeanImpl sessionBean = (SessionMBeanImpl) ctx.getBoundObject("sessionBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) ctx.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) ctx.getBoundObject("ejbJar");

        if (value.length() == 0) {
            throw new SAXValidationException
                    ("PAction[11338735](.ejb-jar.enterprise-beans.session.security-identity.run-as.role-name.) must be a non-empty string");
        }

        // The role name is non-empty but not checked against the declared security roles here.
        ra.setRoleName(value);

    }

    private final void __pre_14510672(ProcessingContext ctx) {
    }

    private final void __post_14510672(ProcessingContext ctx)
            throws SAXProcessorException, SAXValidationException {
        String value = Functions.value(ctx);
        MethodPermissionMBeanImpl methodPermission = (MethodPermissionMBeanImpl) ctx.getBoundObject("methodPermission");
        AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl) ctx.getBoundObject("ad");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) ctx.getBoundObject("ejbJar");

        if (value.length() == 0) {
            throw new SAXValidationException
                    ("PAction[14510672](.ejb-jar.assembly-descriptor.method-permission.role-name.) must be a non-empty string");
        }

        // Each role-name element inside one method-permission adds another role. Later names do
        // not replace earlier ones.
        methodPermission.addRoleName(value);

    }

    private final void __pre_7264721(ProcessingContext ctx) {
    }

    private final void __post_7264721(ProcessingContext ctx)
            throws SAXProcessorException, SAXValidationException {
        String value = Functions.value(ctx);
        EnvEntryMBeanImpl envEntry = (EnvEntryMBeanImpl) ctx.getBoundObject("envEntry");
        EntityMBeanImpl entityBean = (EntityMBeanImpl) ctx.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) ctx.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) ctx.getBoundObject("ejbJar");

        String expectedValue = null;
        // The same rule as the message-driven env-entry-type: empty is rejected first, then only
        // the nine exact class names are accepted.
        if (value.length() == 0) {
            throw new SAXValidationException
                    ("PAction[7264721](.ejb-jar.enterprise-beans.entity.env-entry.env-entry-type.) must be a non-empty string");
        }

        expectedValue = "java.lang.String";
        if (!expectedValue.equals(value)) {
            expectedValue = "java.lang.Integer";
            if (!expectedValue.equals(value)) {
                expectedValue = "java.lang.Double";
                if (!expectedValue.equals(value)) {
                    expectedValue = "java.lang.Byte";
                    if (!expectedValue.equals(value)) {
                        expectedValue = "java.lang.Short";
                        if (!expectedValue.equals(value)) {
                            expectedValue = "java.lang.Long";
                            if (!expectedValue.equals(value)) {
                                expectedValue = "java.lang.Float";
                                if (!expectedValue.equals(value)) {
                                    expectedValue = "java.lang.Boolean";
                                    if (!expectedValue.equals(value)) {
                                        expectedValue = "java.lang.Character";
                                        if (!expectedValue.equals(value)) {
                                            throw new SAXValidationException
                                                    ("PAction[7264721](.ejb-jar.enterprise-beans.entity.env-entry.env-entry-type.) must be one of the values: java.lang.String,java.lang.Integer,java.lang.Double,java.lang.Byte,java.lang.Short,java.lang.Long,java.lang.Float,java.lang.Boolean,java.lang.Character");
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        envEntry.setEnvEntryType(value);

    }

}
