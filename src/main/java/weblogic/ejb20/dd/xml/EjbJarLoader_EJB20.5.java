package weblogic.ejb20.dd.xml;
import weblogic.ejb20.compliance.Log;
import weblogic.management.descriptors.ejb11.EJBRefMBeanImpl;
import weblogic.management.descriptors.ejb11.MethodMBeanImpl;
import weblogic.management.descriptors.ejb11.MethodParamsMBeanImpl;
import weblogic.management.descriptors.ejb11.SecurityRoleMBeanImpl;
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
import weblogic.management.descriptors.ejb20.RelationshipRoleSourceMBeanImpl;
import weblogic.management.descriptors.ejb20.RelationshipsMBeanImpl;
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
 * Each descriptor element is handled by a pre/post pair sharing one numeric suffix. Container
 * elements create their object in the pre step and bind it by name on the context, so handlers of
 * nested elements can fetch it. The post step then attaches it to its parent. Leaf elements do all
 * their work in the post step.
 */
public final class EjbJarLoader_EJB20 extends weblogic.ejb20.dd.xml.DDLoader
  implements XMLProcessor, InProcessor
{

  /**
   * Leaf elements need no setup at element start, so their pre step is empty. It is still present
   * so that every element has its pre/post pair.
   */
  private void __pre_12689596(ProcessingContext context)
  {

  }

  private void __post_12689596(ProcessingContext context) throws SAXProcessorException, SAXValidationException
  {

			// This is the text content of the element that just closed. Every check below works on
			// this string.
			String value=Functions.value(context);

			// Bound objects are found by the names their enclosing elements used when binding
			// them. The cast fails if a different type was bound under that name.
			EntityMBeanImpl entityBean= (EntityMBeanImpl) context.getBoundObject("entityBean");

			EnterpriseBeansMBeanImpl mbeb= (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");

			EJBJarMBeanImpl ejbJar= (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

    // The empty check comes before the allowed-values check, so a blank element gets the
    // "non-empty" message rather than the list of allowed values.
    if (value.length() == 0) {
        throw new SAXValidationException("PAction[12689596](.ejb-jar.enterprise-beans.entity.reentrant.) must be a non-empty string");
    }

      // The comparison is case-sensitive, so "true" and "TRUE" are rejected rather than read as a
      // boolean.
      if (!"True".equals(value) && !"False".equals(value)) 
      {
        throw new SAXValidationException("PAction[12689596](.ejb-jar.enterprise-beans.entity.reentrant.) must be one of the values: True,False");
      }

			// Validation has already limited the value to "True" or "False", so starting from
			// false and only testing for "True" covers both cases.
			boolean 
			__intermvalue__=false;

				if("True".equals(value)) {

					__intermvalue__=true;
					} 

			entityBean.setReentrant(__intermvalue__);

  }

  private void __pre_2077369(ProcessingContext context)
  {

  }

  private void __post_2077369(ProcessingContext context) throws SAXProcessorException, SAXValidationException
  {

			String value=Functions.value(context);

			EJBLocalRefMBeanImpl ejbLocalRef= (EJBLocalRefMBeanImpl) context.getBoundObject("ejbLocalRef");

			EntityMBeanImpl entityBean= (EntityMBeanImpl) context.getBoundObject("entityBean");

			EnterpriseBeansMBeanImpl mbeb= (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");

			EJBJarMBeanImpl ejbJar= (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

    if (value.length() == 0) {
        throw new SAXValidationException("PAction[2077369](.ejb-jar.enterprise-beans.entity.ejb-local-ref.ejb-ref-type.) must be a non-empty string");
    }

      // Only the exact strings "Entity" and "Session" are accepted. The value is stored unchanged.
      if (!"Entity".equals(value) && !"Session".equals(value)) 
      {
        throw new SAXValidationException("PAction[2077369](.ejb-jar.enterprise-beans.entity.ejb-local-ref.ejb-ref-type.) must be one of the values: Entity,Session");
      }

				ejbLocalRef.setEJBRefType(value);

  }

  private void __pre_17744387(ProcessingContext context)
  {

  }

  private void __post_17744387(ProcessingContext context) throws SAXProcessorException
  {

			String value=Functions.value(context);

			CMRFieldMBeanImpl cmrField= (CMRFieldMBeanImpl) context.getBoundObject("cmrField");

			EJBRelationshipRoleMBeanImpl ejbRelRole= (EJBRelationshipRoleMBeanImpl) context.getBoundObject("ejbRelRole");

			EJBRelationMBeanImpl ejbRel= (EJBRelationMBeanImpl) context.getBoundObject("ejbRel");

			RelationshipsMBeanImpl rels= (RelationshipsMBeanImpl) context.getBoundObject("rels");

			EJBJarMBeanImpl ejbJar= (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

				// Descriptions are stored without any check, so an empty element sets an empty
				// description.
				cmrField.setDescription(value);

  }

  private void __pre_31677102(ProcessingContext context)
  {

  }

  private void __post_31677102(ProcessingContext context) throws SAXProcessorException
  {

			MethodPermissionMBeanImpl methodPermission= (MethodPermissionMBeanImpl) context.getBoundObject("methodPermission");

			AssemblyDescriptorMBeanImpl ad= (AssemblyDescriptorMBeanImpl) context.getBoundObject("ad");

			EJBJarMBeanImpl ejbJar= (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

				// The unchecked element carries no text, so no value is read. Its presence alone
				// marks the permission as unchecked.
				methodPermission.setUnchecked(true);

  }

  private void __pre_22437550(ProcessingContext context)
  {

  }

  private void __post_22437550(ProcessingContext context) throws SAXProcessorException, SAXValidationException
  {

			String value=Functions.value(context);

			EJBRefMBeanImpl ejbRef= (EJBRefMBeanImpl) context.getBoundObject("ejbRef");

			EntityMBeanImpl entityBean= (EntityMBeanImpl) context.getBoundObject("entityBean");

			EnterpriseBeansMBeanImpl mbeb= (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");

			EJBJarMBeanImpl ejbJar= (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

    // An empty home element fails the whole load here instead of leaving the reference with a
    // blank home.
    if (value.length() == 0) {
        throw new SAXValidationException("PAction[22437550](.ejb-jar.enterprise-beans.entity.ejb-ref.home.) must be a non-empty string");
    }

				ejbRef.setHome(value);

  }

  private void __pre_23209340(ProcessingContext context)
  {

  }

  private void __post_23209340(ProcessingContext context) throws SAXProcessorException
  {

			String value=Functions.value(context);

			SecurityIdentityMBeanImpl securityID= (SecurityIdentityMBeanImpl) context.getBoundObject("securityID");

			MessageDrivenMBeanImpl message= (MessageDrivenMBeanImpl) context.getBoundObject("message");

			EnterpriseBeansMBeanImpl mbeb= (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");

			EJBJarMBeanImpl ejbJar= (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

				securityID.setDescription(value);

  }

  private void __pre_9106612(ProcessingContext context)
  {

			// A fresh role is bound for every security-role element, so the nested handlers fill
			// in this instance and not one left over from an earlier role. Binding it any later
			// than the element start would leave those handlers nothing to find under "sr".
			SecurityRoleMBeanImpl sr= new SecurityRoleMBeanImpl();
			context.addBoundObject(sr,	"sr");

  }

  private void __post_9106612(ProcessingContext context) throws SAXProcessorException
  {

			SecurityRoleMBeanImpl sr= (SecurityRoleMBeanImpl) context.getBoundObject("sr");

			AssemblyDescriptorMBeanImpl ad= (AssemblyDescriptorMBeanImpl) context.getBoundObject("ad");

			EJBJarMBeanImpl ejbJar= (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

				// Roles are added, so every security-role element in the descriptor ends up on the
				// assembly descriptor.
				ad.addSecurityRole(sr);

  }

  private void __pre_13064916(ProcessingContext context)
  {

			// Bound at element start so the nested method handlers can reach the list under
			// "excludeList".
			ExcludeListMBeanImpl excludeList= new ExcludeListMBeanImpl();
			context.addBoundObject(excludeList,	"excludeList");

  }

  private void __post_13064916(ProcessingContext context) throws SAXProcessorException
  {

			ExcludeListMBeanImpl excludeList= (ExcludeListMBeanImpl) context.getBoundObject("excludeList");

			AssemblyDescriptorMBeanImpl ad= (AssemblyDescriptorMBeanImpl) context.getBoundObject("ad");

			EJBJarMBeanImpl ejbJar= (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

				// Unlike security roles, the exclude list goes through a setter rather than being
				// added.
				ad.setExcludeList(excludeList);

  }

  private void __pre_1845558(ProcessingContext context)
  {

  }

  private void __post_1845558(ProcessingContext context) throws SAXProcessorException
  {

			String value=Functions.value(context);

			SessionMBeanImpl sessionBean= (SessionMBeanImpl) context.getBoundObject("sessionBean");

			EnterpriseBeansMBeanImpl mbeb= (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");

			EJBJarMBeanImpl ejbJar= (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

				// The icon path is stored as given, including an empty string.
				sessionBean.setLargeIcon(value);

  }

  private void __pre_14005505(ProcessingContext context)
  {

			// The params object must exist before the nested method-param elements are read,
			// because their handlers look it up under "params". It is attached to the enclosing
			// method only when this element closes.
			MethodParamsMBeanImpl params= new MethodParamsMBeanImpl();
			context.addBoundObject(params,	"params");

  }

  private void __post_14005505(ProcessingContext context) throws SAXProcessorException
  {

			MethodParamsMBeanImpl params= (MethodParamsMBeanImpl) context.getBoundObject("params");

			MethodMBeanImpl method= (MethodMBeanImpl) context.getBoundObject("method");

			ExcludeListMBeanImpl excludeList= (ExcludeListMBeanImpl) context.getBoundObject("excludeList");

			AssemblyDescriptorMBeanImpl ad= (AssemblyDescriptorMBeanImpl) context.getBoundObject("ad");

			EJBJarMBeanImpl ejbJar= (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

				// "method" is the object bound by the enclosing method element. The params are
				// attached to it, not to the exclude list that is also in scope here.
				method.setMethodParams(params);

  }

  private void __pre_6190568(ProcessingContext context)
  {

  }

  private void __post_6190568(ProcessingContext context) throws SAXProcessorException, SAXValidationException
  {

			String value=Functions.value(context);

			SessionMBeanImpl sessionBean= (SessionMBeanImpl) context.getBoundObject("sessionBean");

			EnterpriseBeansMBeanImpl mbeb= (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");

			EJBJarMBeanImpl ejbJar= (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

    if (value.length() == 0) {
        throw new SAXValidationException("PAction[6190568](.ejb-jar.enterprise-beans.session.local.) must be a non-empty string");
    }

				// The local interface name must be present. Its content is otherwise passed
				// through unchanged.
				sessionBean.setLocal(value);

  }

  private void __pre_26139062(ProcessingContext context)
  {

  }

  private void __post_26139062(ProcessingContext context) throws SAXProcessorException, SAXValidationException
  {

			String value=Functions.value(context);

			EntityMBeanImpl entityBean= (EntityMBeanImpl) context.getBoundObject("entityBean");

			EnterpriseBeansMBeanImpl mbeb= (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");

			EJBJarMBeanImpl ejbJar= (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

    if (value.length() == 0) {
        throw new SAXValidationException("PAction[26139062](.ejb-jar.enterprise-beans.entity.persistence-type.) must be a non-empty string");
    }

      // Only the exact strings "Bean" and "Container" are accepted, with the same case rule as the
      // other enumerated fields.
      if (!"Bean".equals(value) && !"Container".equals(value)) 
      {
        throw new SAXValidationException("PAction[26139062](.ejb-jar.enterprise-beans.entity.persistence-type.) must be one of the values: Bean,Container");
      }

				entityBean.setPersistenceType(value);

  }

  private void __pre_24603311(ProcessingContext context)
  {

  }

  private void __post_24603311(ProcessingContext context) throws SAXProcessorException
  {

			String value=Functions.value(context);

			RunAsMBeanImpl ra= (RunAsMBeanImpl) context.getBoundObject("ra");

			SecurityIdentityMBeanImpl securityID= (SecurityIdentityMBeanImpl) context.getBoundObject("securityID");

			EntityMBeanImpl entityBean= (EntityMBeanImpl) context.getBoundObject("entityBean");

			EnterpriseBeansMBeanImpl mbeb= (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");

			EJBJarMBeanImpl ejbJar= (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

				ra.setDescription(value);

  }

  private void __pre_16599177(ProcessingContext context)
  {

  }

  private void __post_16599177(ProcessingContext context) throws SAXProcessorException
  {

			String value=Functions.value(context);

			EJBJarMBeanImpl ejbJar= (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

				ejbJar.setDescription(value);

  }

  private void __pre_10836077(ProcessingContext context)
  {

  }

  private void __post_10836077(ProcessingContext context) throws SAXProcessorException, SAXValidationException
  {

			String value=Functions.value(context);

			EJBRefMBeanImpl ejbRef= (EJBRefMBeanImpl) context.getBoundObject("ejbRef");

			SessionMBeanImpl sessionBean= (SessionMBeanImpl) context.getBoundObject("sessionBean");

			EnterpriseBeansMBeanImpl mbeb= (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");

			EJBJarMBeanImpl ejbJar= (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

    if (value.length() == 0) {
        throw new SAXValidationException("PAction[10836077](.ejb-jar.enterprise-beans.session.ejb-ref.home.) must be a non-empty string");
    }

				ejbRef.setHome(value);

  }

  private void __pre_22051638(ProcessingContext context)
  {

  }

  private void __post_22051638(ProcessingContext context) throws SAXProcessorException
  {

			String value=Functions.value(context);

			RelationshipRoleSourceMBeanImpl rsmb= (RelationshipRoleSourceMBeanImpl) context.getBoundObject("rsmb");

			EJBRelationshipRoleMBeanImpl ejbRelRole= (EJBRelationshipRoleMBeanImpl) context.getBoundObject("ejbRelRole");

			EJBRelationMBeanImpl ejbRel= (EJBRelationMBeanImpl) context.getBoundObject("ejbRel");

			RelationshipsMBeanImpl rels= (RelationshipsMBeanImpl) context.getBoundObject("rels");

			EJBJarMBeanImpl ejbJar= (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

				rsmb.setDescription(value);

  }

  private void __pre_13179911(ProcessingContext context)
  {

  }

  private void __post_13179911(ProcessingContext context) throws SAXProcessorException, SAXValidationException
  {

			String value=Functions.value(context);

			EJBRefMBeanImpl ejbRef= (EJBRefMBeanImpl) context.getBoundObject("ejbRef");

			MessageDrivenMBeanImpl message= (MessageDrivenMBeanImpl) context.getBoundObject("message");

			EnterpriseBeansMBeanImpl mbeb= (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");

			EJBJarMBeanImpl ejbJar= (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

    if (value.length() == 0) {
        throw new SAXValidationException("PAction[13179911](.ejb-jar.enterprise-beans.message-driven.ejb-ref.ejb-ref-type.) must be a non-empty string");
    }

      // Same allowed set as the ejb-ref-type check for local refs, applied here to a
      // message-driven bean's ejb-ref.
      if (!"Entity".equals(value) && !"Session".equals(value)) 
      {
        throw new SAXValidationException("PAction[13179911](.ejb-jar.enterprise-beans.message-driven.ejb-ref.ejb-ref-type.) must be one of the values: Entity,Session");
      }

				ejbRef.setEJBRefType(value);

  }

  private void __pre_21969152(ProcessingContext context)
  {

  }

  private void __post_21969152(ProcessingContext context) throws SAXProcessorException, SAXValidationException
  {

			String value=Functions.value(context);

			EntityMBeanImpl entityBean= (EntityMBeanImpl) context.getBoundObject("entityBean");

			EnterpriseBeansMBeanImpl mbeb= (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");

			EJBJarMBeanImpl ejbJar= (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

    if (value.length() == 0) {
        throw new SAXValidationException("PAction[21969152](.ejb-jar.enterprise-beans.entity.remote.) must be a non-empty string");
    }

				entityBean.setRemote(value);

  }

  private void __pre_2576774(ProcessingContext context)
  {

  }

  private void __post_2576774(ProcessingContext context) throws SAXProcessorException
  {

			String value=Functions.value(context);

			MessageDrivenMBeanImpl message= (MessageDrivenMBeanImpl) context.getBoundObject("message");

			EnterpriseBeansMBeanImpl mbeb= (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");

			EJBJarMBeanImpl ejbJar= (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

				message.setDescription(value);

  }

  private void __pre_22624145(ProcessingContext context)
  {

  }

  private void __post_22624145(ProcessingContext context) throws SAXProcessorException
  {

			String value=Functions.value(context);

			EJBRefMBeanImpl ejbRef= (EJBRefMBeanImpl) context.getBoundObject("ejbRef");

			SessionMBeanImpl sessionBean= (SessionMBeanImpl) context.getBoundObject("sessionBean");

			EnterpriseBeansMBeanImpl mbeb= (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");

			EJBJarMBeanImpl ejbJar= (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

				// Unlike the home field, the reference name has no non-empty check, so an empty
				// element is stored as an empty name.
				ejbRef.setEJBRefName(value);

  }

  private void __pre_5198312(ProcessingContext context)
  {

  }

  private void __post_5198312(ProcessingContext context) throws SAXProcessorException
  {

			String value=Functions.value(context);

			EJBLocalRefMBeanImpl ejbLocalRef= (EJBLocalRefMBeanImpl) context.getBoundObject("ejbLocalRef");

			EntityMBeanImpl entityBean= (EntityMBeanImpl) context.getBoundObject("entityBean");

			EnterpriseBeansMBeanImpl mbeb= (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");

			EJBJarMBeanImpl ejbJar= (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

				ejbLocalRef.setDescription(value);

  }

  private void __pre_25850944(ProcessingContext context)
  {

  }

  private void __post_25850944(ProcessingContext context) throws SAXProcessorException, SAXValidationException
  {

			String value=Functions.value(context);

			ResourceRefMBeanImpl resourceRef= (ResourceRefMBeanImpl) context.getBoundObject("resourceRef");

			SessionMBeanImpl sessionBean= (SessionMBeanImpl) context.getBoundObject("sessionBean");

			EnterpriseBeansMBeanImpl mbeb= (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");

			EJBJarMBeanImpl ejbJar= (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

    if (value.length() == 0) {
        throw new SAXValidationException("PAction[25850944](.ejb-jar.enterprise-beans.session.resource-ref.res-type.) must be a non-empty string");
    }

				// Only emptiness is checked; any non-blank type name is accepted as written.
				resourceRef.setResType(value);

  }

  private void __pre_14036251(ProcessingContext context)
  {

  }

  private void __post_14036251(ProcessingContext context) throws SAXProcessorException, SAXValidationException
  {

			String value=Functions.value(context);

			MessageDrivenMBeanImpl message= (MessageDrivenMBeanImpl) context.getBoundObject("message");

			EnterpriseBeansMBeanImpl mbeb= (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");

			EJBJarMBeanImpl ejbJar= (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

    if (value.length() == 0) {
        throw new SAXValidationException("PAction[14036251](.ejb-jar.enterprise-beans.message-driven.acknowledge-mode.) must be a non-empty string");
    }

      // Matching is exact and case-sensitive. Only "auto-acknowledge" and "dups-ok-acknowledge"
      // are accepted in both an all-lowercase and a capitalised spelling, so "AUTO-ACKNOWLEDGE" or
      // "Auto-Acknowledge" still fails here.
      if (!"auto-acknowledge".equals(value) && !"dups-ok-acknowledge".equals(value) && !"no_acknowledge".equals(value) && !"multicast_no_acknowledge".equals(value) && !"Auto-acknowledge".equals(value) && !"Dups-ok-acknowledge".equals(value)) 
      {
        throw new SAXValidationException("PAction[14036251](.ejb-jar.enterprise-beans.message-driven.acknowledge-mode.) must be one of the values: auto-acknowledge,dups-ok-acknowledge,no_acknowledge,multicast_no_acknowledge,Auto-acknowledge,Dups-ok-acknowledge");
      }

				// The two deprecated modes pass validation and only produce a warning. The value
				// is then stored exactly as written, so later readers of the acknowledge mode may
				// see any of the six spellings.
				if("multicast_no_acknowledge".equals(value) || "no_acknowledge".equals(value)) {
            new Log().logWarning("acknowledge-mode  " + value +" is deprecated.");
        }
				message.setAcknowledgeMode(value);

  }

  private void __pre_19625786(ProcessingContext context)
  {

  }

  private void __post_19625786(ProcessingContext context) throws SAXProcessorException, SAXValidationException
  {

			String value=Functions.value(context);

			ResourceRefMBeanImpl resourceRef= (ResourceRefMBeanImpl) context.getBoundObject("resourceRef");

			MessageDrivenMBeanImpl message= (MessageDrivenMBeanImpl) context.getBoundObject("message");

			EnterpriseBeansMBeanImpl mbeb= (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");

			EJBJarMBeanImpl ejbJar= (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

    if (value.length() == 0) {
        throw new SAXValidationException("PAction[19625786](.ejb-jar.enterprise-beans.message-driven.resource-ref.res-ref-name.) must be a non-empty string");
    }

				// The resource-ref name must be non-empty; nothing else about its form is checked.
				resourceRef.setResRefName(value);

  }

  private void __pre_10533601(ProcessingContext context)
  {

  }

}
