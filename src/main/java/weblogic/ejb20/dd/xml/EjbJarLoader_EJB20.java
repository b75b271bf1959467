/*
 * Turns an EJB 2.0 ejb-jar deployment descriptor into a tree of descriptor MBean objects. A
 * ProcessorDriver, built with this loader, the EJB 2.0 public identifier, a local DTD resource
 * path and a validating flag, reads the XML and calls preProc when an element starts and postProc
 * when it ends. Each callback looks up the element's dotted path in a static table, gets an
 * integer code and switches on it to one private __pre_ or __post_ handler. Pre handlers of
 * container elements bind a new MBean into the ProcessingContext under a fixed name. Post handlers
 * of leaf elements check the text and set it on the object bound for the enclosing element, and
 * post handlers of containers attach their object to its parent. The root's post handler hands the
 * finished tree to the inherited ejbDescriptor, and some handlers reject duplicate bean or
 * relation names across the document.
 */
package weblogic.ejb20.dd.xml;
import java.util.HashMap;
import java.util.Map;
import weblogic.xml.process.InProcessor;
import weblogic.xml.process.ProcessorDriver;
import weblogic.xml.process.XMLProcessor;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import org.xml.sax.InputSource;
import weblogic.utils.Debug;
import weblogic.xml.process.ProcessingContext;
import weblogic.xml.process.SAXProcessorException;
import weblogic.xml.process.XMLParsingException;
import weblogic.xml.process.XMLProcessingException;
import weblogic.management.descriptors.ejb11.EJBRefMBeanImpl;
import weblogic.management.descriptors.ejb11.MethodMBeanImpl;
import weblogic.management.descriptors.ejb20.AssemblyDescriptorMBeanImpl;
import weblogic.management.descriptors.ejb20.EJBJarMBeanImpl;
import weblogic.management.descriptors.ejb20.EJBLocalRefMBeanImpl;
import weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl;
import weblogic.management.descriptors.ejb20.EntityMBeanImpl;
import weblogic.management.descriptors.ejb20.ExcludeListMBeanImpl;
import weblogic.management.descriptors.ejb20.MessageDrivenMBeanImpl;
import weblogic.management.descriptors.ejb20.MethodPermissionMBeanImpl;
import weblogic.management.descriptors.ejb20.ResourceRefMBeanImpl;
import weblogic.management.descriptors.ejb20.SecurityIdentityMBeanImpl;
import weblogic.management.descriptors.ejb20.SessionMBeanImpl;
import weblogic.xml.process.Functions;
import weblogic.xml.process.SAXValidationException;
import weblogic.management.descriptors.ejb11.CMPFieldMBeanImpl;
import weblogic.management.descriptors.ejb11.ContainerTransactionMBeanImpl;
import weblogic.management.descriptors.ejb11.EnvEntryMBeanImpl;
import weblogic.management.descriptors.ejb11.MethodParamsMBeanImpl;
import weblogic.management.descriptors.ejb20.MessageDrivenDestinationMBeanImpl;
import weblogic.management.descriptors.ejb20.QueryMBeanImpl;
import weblogic.management.descriptors.ejb20.ResourceEnvRefMBeanImpl;
import weblogic.management.descriptors.ejb20.RunAsMBeanImpl;
import weblogic.ejb20.compliance.Log;
import weblogic.management.descriptors.ejb11.SecurityRoleMBeanImpl;
import weblogic.management.descriptors.ejb20.CMRFieldMBeanImpl;
import weblogic.management.descriptors.ejb20.EJBRelationMBeanImpl;
import weblogic.management.descriptors.ejb20.EJBRelationshipRoleMBeanImpl;
import weblogic.management.descriptors.ejb20.RelationshipRoleSourceMBeanImpl;
import weblogic.management.descriptors.ejb20.RelationshipsMBeanImpl;
import weblogic.management.descriptors.ejb20.QueryMethodMBeanImpl;
import weblogic.management.descriptors.ejb11.SecurityRoleRefMBeanImpl;
import weblogic.ejb20.EJBLogger;
import weblogic.logging.Loggable;

/**
 * Loads EJB 2.0 ejb-jar deployment descriptors.
 */
public final class EjbJarLoader_EJB20
    extends DDLoader
    implements XMLProcessor, InProcessor
{
    private static final boolean debug   = true;
    private static final boolean verbose = true;

    // Maps descriptor element paths to integer element codes.
    private final static Map paths = new HashMap();

    /**
     * Created in the constructor and never reassigned; every process overload forwards to it, and
     * getDriver hands it out.
     */
    private ProcessorDriver driver;

    /**
     * Holds the same public identifier string that the constructor passes to the driver as a
     * literal.
     */
    private static final String publicId =
        "-//Sun Microsystems, Inc.//DTD Enterprise JavaBeans 2.0//EN";

    /**
     * Holds the same DTD resource path that the constructor passes to the driver next to the
     * public identifier.
     */
    private static final String localDTDResourceName =
        "/weblogic/ejb20/dd/xml/ejb20-jar.dtd";

    static {
        // Each key is an element path with element names joined by dots and a leading and trailing
        // dot, e.g. .ejb-jar.enterprise-beans.session. for a session element; each value is the
        // code both switches branch on. An element whose path is missing here gets no handler at
        // all. Supporting a new element therefore takes an entry here, a case in preProc, a case
        // in postProc and the two handler methods; a key without cases ends in an AssertionError.
        paths.put(".ejb-jar.assembly-descriptor.method-permission.method.method-intf.",new Integer(4779993));
        paths.put(".ejb-jar.enterprise-beans.entity.ejb-ref.ejb-ref-name.",new Integer(8033756));
        paths.put(".ejb-jar.enterprise-beans.session.ejb-local-ref.ejb-ref-name.",new Integer(303837));
        paths.put(".ejb-jar.enterprise-beans.session.security-identity.use-caller-identity.",new Integer(6320049));
        // The session entry: its pre handler binds the SessionMBeanImpl that every handler under a
        // session reads as sessionBean, and its post handler adds the bean to the enterprise-beans
        // container.
        paths.put(".ejb-jar.enterprise-beans.session.",new Integer(21295766));
        paths.put(".ejb-jar.enterprise-beans.session.ejb-local-ref.ejb-ref-type.",new Integer(26374181));
        paths.put(".ejb-jar.small-icon.",new Integer(16828522));
        paths.put(".ejb-jar.enterprise-beans.session.ejb-ref.ejb-ref-type.",new Integer(6664421));
        paths.put(".ejb-jar.assembly-descriptor.exclude-list.method.description.",new Integer(4232934));
        paths.put(".ejb-jar.enterprise-beans.message-driven.large-icon.",new Integer(7533809));
        paths.put(".ejb-jar.enterprise-beans.session.resource-ref.",new Integer(19862813));
        paths.put(".ejb-jar.enterprise-beans.session.env-entry.env-entry-value.",new Integer(1267671));
        paths.put(".ejb-jar.enterprise-beans.entity.query.ejb-ql.",new Integer(32245547));
        paths.put(".ejb-jar.enterprise-beans.entity.ejb-local-ref.local-home.",new Integer(13287953));
        paths.put(".ejb-jar.enterprise-beans.entity.ejb-ref.",new Integer(25893557));
        paths.put(".ejb-jar.enterprise-beans.entity.env-entry.",new Integer(25594598));
        // The root entry: its handlers create the EJBJarMBeanImpl that every other handler fetches
        // as ejbJar, and at the end pass it to ejbDescriptor.
        paths.put(".ejb-jar.",new Integer(590808));
        paths.put(".ejb-jar.enterprise-beans.session.ejb-ref.description.",new Integer(31168114));
        paths.put(".ejb-jar.enterprise-beans.entity.cmp-field.field-name.",new Integer(24263743));
        paths.put(".ejb-jar.enterprise-beans.entity.resource-ref.res-ref-name.",new Integer(13731138));
        paths.put(".ejb-jar.enterprise-beans.entity.security-identity.run-as.",new Integer(25414437));
        paths.put(".ejb-jar.assembly-descriptor.container-transaction.method.method-params.",new Integer(26082919));
        paths.put(".ejb-jar.assembly-descriptor.container-transaction.",new Integer(20528067));
        paths.put(".ejb-jar.enterprise-beans.message-driven.message-driven-destination.",new Integer(8559233));
        paths.put(".ejb-jar.enterprise-beans.entity.ejb-ref.remote.",new Integer(7187517));
        paths.put(".ejb-jar.enterprise-beans.session.env-entry.env-entry-type.",new Integer(4651216));
        paths.put(".ejb-jar.enterprise-beans.session.local-home.",new Integer(24717583));
        paths.put(".ejb-jar.enterprise-beans.session.ejb-local-ref.ejb-link.",new Integer(24564220));
        // The enterprise-beans entry binds the container that session, entity and message-driven
        // handlers fetch as mbeb.
        paths.put(".ejb-jar.enterprise-beans.",new Integer(30678290));
        paths.put(".ejb-jar.enterprise-beans.message-driven.resource-ref.description.",new Integer(12621046));
        paths.put(".ejb-jar.enterprise-beans.session.security-identity.description.",new Integer(24368941));
        paths.put(".ejb-jar.enterprise-beans.entity.resource-env-ref.resource-env-ref-name.",new Integer(3408766));
        paths.put(".ejb-jar.enterprise-beans.entity.query.description.",new Integer(13725269));
        paths.put(".ejb-jar.enterprise-beans.session.ejb-class.",new Integer(27431410));
        paths.put(".ejb-jar.enterprise-beans.entity.security-identity.use-caller-identity.",new Integer(1816343));
        paths.put(".ejb-jar.assembly-descriptor.exclude-list.method.ejb-name.",new Integer(26312045));
        paths.put(".ejb-jar.enterprise-beans.entity.reentrant.",new Integer(12689596));
        paths.put(".ejb-jar.enterprise-beans.entity.ejb-local-ref.ejb-ref-type.",new Integer(2077369));
        paths.put(".ejb-jar.relationships.ejb-relation.ejb-relationship-role.cmr-field.description.",new Integer(17744387));
        paths.put(".ejb-jar.assembly-descriptor.method-permission.unchecked.",new Integer(31677102));
        paths.put(".ejb-jar.enterprise-beans.entity.ejb-ref.home.",new Integer(22437550));
        paths.put(".ejb-jar.enterprise-beans.message-driven.security-identity.description.",new Integer(23209340));
        paths.put(".ejb-jar.assembly-descriptor.security-role.",new Integer(9106612));
        paths.put(".ejb-jar.assembly-descriptor.exclude-list.",new Integer(13064916));
        paths.put(".ejb-jar.enterprise-beans.session.large-icon.",new Integer(1845558));
        paths.put(".ejb-jar.assembly-descriptor.exclude-list.method.method-params.",new Integer(14005505));
        paths.put(".ejb-jar.enterprise-beans.session.local.",new Integer(6190568));
        paths.put(".ejb-jar.enterprise-beans.entity.persistence-type.",new Integer(26139062));
        paths.put(".ejb-jar.enterprise-beans.entity.security-identity.run-as.description.",new Integer(24603311));
        paths.put(".ejb-jar.description.",new Integer(16599177));
        paths.put(".ejb-jar.enterprise-beans.session.ejb-ref.home.",new Integer(10836077));
        paths.put(".ejb-jar.relationships.ejb-relation.ejb-relationship-role.relationship-role-source.description.",new Integer(22051638));
        paths.put(".ejb-jar.enterprise-beans.message-driven.ejb-ref.ejb-ref-type.",new Integer(13179911));
        paths.put(".ejb-jar.enterprise-beans.entity.remote.",new Integer(21969152));
        paths.put(".ejb-jar.enterprise-beans.message-driven.description.",new Integer(2576774));
        paths.put(".ejb-jar.enterprise-beans.session.ejb-ref.ejb-ref-name.",new Integer(22624145));
        paths.put(".ejb-jar.enterprise-beans.entity.ejb-local-ref.description.",new Integer(5198312));
        paths.put(".ejb-jar.enterprise-beans.session.resource-ref.res-type.",new Integer(25850944));
        paths.put(".ejb-jar.enterprise-beans.message-driven.acknowledge-mode.",new Integer(14036251));
        paths.put(".ejb-jar.enterprise-beans.message-driven.resource-ref.res-ref-name.",new Integer(19625786));
        paths.put(".ejb-jar.enterprise-beans.message-driven.ejb-ref.description.",new Integer(10533601));
        paths.put(".ejb-jar.enterprise-beans.message-driven.message-driven-destination.destination-type.",new Integer(5060937));
        paths.put(".ejb-jar.enterprise-beans.message-driven.env-entry.env-entry-name.",new Integer(32245388));
        paths.put(".ejb-jar.enterprise-beans.entity.ejb-local-ref.ejb-link.",new Integer(10619842));
        paths.put(".ejb-jar.enterprise-beans.message-driven.env-entry.env-entry-value.",new Integer(11668910));
        paths.put(".ejb-jar.enterprise-beans.entity.query.query-method.method-params.method-param.",new Integer(27269853));
        paths.put(".ejb-jar.enterprise-beans.session.resource-env-ref.description.",new Integer(4438148));
        paths.put(".ejb-jar.enterprise-beans.message-driven.ejb-local-ref.local.",new Integer(461376));
        paths.put(".ejb-jar.enterprise-beans.message-driven.",new Integer(3281047));
        paths.put(".ejb-jar.enterprise-beans.message-driven.ejb-local-ref.ejb-ref-name.",new Integer(14627016));
        paths.put(".ejb-jar.enterprise-beans.message-driven.ejb-local-ref.",new Integer(16504951));
        paths.put(".ejb-jar.enterprise-beans.entity.local.",new Integer(4222767));
        paths.put(".ejb-jar.assembly-descriptor.container-transaction.method.",new Integer(4427887));
        paths.put(".ejb-jar.enterprise-beans.entity.query.result-type-mapping.",new Integer(29325826));
        paths.put(".ejb-jar.enterprise-beans.session.ejb-ref.",new Integer(31670837));
        paths.put(".ejb-jar.enterprise-beans.entity.home.",new Integer(17807355));
        paths.put(".ejb-jar.relationships.ejb-relation.ejb-relationship-role.",new Integer(16240292));
        paths.put(".ejb-jar.enterprise-beans.message-driven.security-identity.run-as.description.",new Integer(18852851));
        paths.put(".ejb-jar.enterprise-beans.entity.env-entry.description.",new Integer(5379446));
        paths.put(".ejb-jar.enterprise-beans.entity.resource-env-ref.resource-env-ref-type.",new Integer(16723337));
        paths.put(".ejb-jar.assembly-descriptor.container-transaction.method.ejb-name.",new Integer(17202657));
        paths.put(".ejb-jar.relationships.ejb-relation.ejb-relationship-role.cmr-field.cmr-field-name.",new Integer(20084927));
        paths.put(".ejb-jar.enterprise-beans.session.security-identity.",new Integer(9794931));
        paths.put(".ejb-jar.enterprise-beans.entity.cmp-field.description.",new Integer(5369354));
        paths.put(".ejb-jar.assembly-descriptor.exclude-list.description.",new Integer(14877152));
        paths.put(".ejb-jar.enterprise-beans.entity.query.query-method.method-intf.",new Integer(26221736));
        paths.put(".ejb-jar.assembly-descriptor.security-role.description.",new Integer(4811470));
        paths.put(".ejb-jar.relationships.ejb-relation.ejb-relationship-role.relationship-role-source.",new Integer(211489));
        paths.put(".ejb-jar.enterprise-beans.session.resource-ref.description.",new Integer(31287617));
        paths.put(".ejb-jar.enterprise-beans.message-driven.message-driven-destination.subscription-durability.",new Integer(19487109));
        paths.put(".ejb-jar.enterprise-beans.entity.resource-ref.",new Integer(28589522));
        paths.put(".ejb-jar.enterprise-beans.message-driven.resource-env-ref.resource-env-ref-type.",new Integer(4638116));
        paths.put(".ejb-jar.enterprise-beans.entity.ejb-ref.ejb-link.",new Integer(5870637));
        paths.put(".ejb-jar.enterprise-beans.session.resource-ref.res-ref-name.",new Integer(17774691));
        paths.put(".ejb-jar.enterprise-beans.entity.resource-ref.res-auth.",new Integer(4124467));
        paths.put(".ejb-jar.enterprise-beans.session.ejb-local-ref.",new Integer(30030577));
        paths.put(".ejb-jar.enterprise-beans.message-driven.ejb-local-ref.ejb-ref-type.",new Integer(31710080));
        paths.put(".ejb-jar.enterprise-beans.session.ejb-ref.remote.",new Integer(6276604));
        paths.put(".ejb-jar.enterprise-beans.session.display-name.",new Integer(29309741));
        paths.put(".ejb-jar.assembly-descriptor.exclude-list.method.",new Integer(29757557));
        paths.put(".ejb-jar.enterprise-beans.entity.resource-ref.res-type.",new Integer(6455973));
        paths.put(".ejb-jar.enterprise-beans.message-driven.ejb-local-ref.description.",new Integer(24070372));
        paths.put(".ejb-jar.enterprise-beans.message-driven.resource-env-ref.",new Integer(18518603));
        paths.put(".ejb-jar.enterprise-beans.entity.cmp-version.",new Integer(24818672));
        paths.put(".ejb-jar.assembly-descriptor.container-transaction.method.method-params.method-param.",new Integer(12277094));
        paths.put(".ejb-jar.enterprise-beans.entity.resource-ref.res-sharing-scope.",new Integer(14917636));
        paths.put(".ejb-jar.enterprise-beans.message-driven.security-identity.",new Integer(2001130));
        paths.put(".ejb-jar.assembly-descriptor.method-permission.method.",new Integer(11465505));
        paths.put(".ejb-jar.enterprise-beans.session.description.",new Integer(31196969));
        paths.put(".ejb-jar.enterprise-beans.session.ejb-local-ref.local.",new Integer(5910885));
        paths.put(".ejb-jar.enterprise-beans.entity.security-role-ref.role-name.",new Integer(23135763));
        paths.put(".ejb-jar.enterprise-beans.message-driven.ejb-ref.home.",new Integer(14011168));
        paths.put(".ejb-jar.assembly-descriptor.container-transaction.method.description.",new Integer(708201));
        paths.put(".ejb-jar.enterprise-beans.entity.prim-key-class.",new Integer(24479728));
        paths.put(".ejb-jar.assembly-descriptor.container-transaction.method.method-name.",new Integer(19898723));
        paths.put(".ejb-jar.enterprise-beans.entity.primkey-field.",new Integer(820700));
        paths.put(".ejb-jar.assembly-descriptor.method-permission.method.method-params.method-param.",new Integer(2643070));
        paths.put(".ejb-jar.enterprise-beans.session.resource-env-ref.",new Integer(29580256));
        paths.put(".ejb-jar.enterprise-beans.session.home.",new Integer(12905927));
        paths.put(".ejb-jar.enterprise-beans.message-driven.resource-ref.",new Integer(14069630));
        paths.put(".ejb-jar.enterprise-beans.message-driven.resource-ref.res-sharing-scope.",new Integer(10201033));
        paths.put(".ejb-jar.enterprise-beans.session.security-role-ref.role-link.",new Integer(19177551));
        paths.put(".ejb-jar.relationships.ejb-relation.ejb-relationship-role.cmr-field.",new Integer(26789638));
        paths.put(".ejb-jar.assembly-descriptor.exclude-list.method.method-intf.",new Integer(20084327));
        paths.put(".ejb-jar.enterprise-beans.session.security-role-ref.description.",new Integer(33260961));
        paths.put(".ejb-jar.assembly-descriptor.method-permission.description.",new Integer(145959));
        paths.put(".ejb-jar.enterprise-beans.message-driven.message-selector.",new Integer(3668044));
        paths.put(".ejb-jar.enterprise-beans.session.ejb-local-ref.description.",new Integer(9328154));
        paths.put(".ejb-jar.enterprise-beans.message-driven.security-identity.run-as.role-name.",new Integer(11985662));
        paths.put(".ejb-jar.assembly-descriptor.method-permission.method.ejb-name.",new Integer(15777324));
        paths.put(".ejb-jar.display-name.",new Integer(22362927));
        paths.put(".ejb-jar.enterprise-beans.entity.ejb-name.",new Integer(10529310));
        paths.put(".ejb-jar.relationships.ejb-relation.ejb-relationship-role.cascade-delete.",new Integer(43873));
        paths.put(".ejb-jar.enterprise-beans.message-driven.ejb-class.",new Integer(32746983));
        paths.put(".ejb-jar.enterprise-beans.entity.env-entry.env-entry-name.",new Integer(18761953));
        paths.put(".ejb-jar.relationships.ejb-relation.ejb-relationship-role.multiplicity.",new Integer(21151966));
        paths.put(".ejb-jar.enterprise-beans.message-driven.resource-ref.res-type.",new Integer(25440382));
        paths.put(".ejb-jar.enterprise-beans.entity.ejb-local-ref.",new Integer(25930292));
        paths.put(".ejb-jar.relationships.ejb-relation.ejb-relation-name.",new Integer(5464747));
        paths.put(".ejb-jar.enterprise-beans.session.resource-env-ref.resource-env-ref-type.",new Integer(7530628));
        paths.put(".ejb-jar.enterprise-beans.session.env-entry.description.",new Integer(33512812));
        paths.put(".ejb-jar.enterprise-beans.session.session-type.",new Integer(5144660));
        paths.put(".ejb-jar.assembly-descriptor.exclude-list.method.method-name.",new Integer(30090393));
        paths.put(".ejb-jar.assembly-descriptor.method-permission.method.description.",new Integer(30398855));
        paths.put(".ejb-jar.enterprise-beans.session.env-entry.env-entry-name.",new Integer(13780893));
        paths.put(".ejb-jar.enterprise-beans.entity.local-home.",new Integer(22788023));
        paths.put(".ejb-jar.ejb-client-jar.",new Integer(8025345));
        paths.put(".ejb-jar.enterprise-beans.session.ejb-ref.ejb-link.",new Integer(26715996));
        paths.put(".ejb-jar.enterprise-beans.message-driven.resource-ref.res-auth.",new Integer(23903256));
        paths.put(".ejb-jar.enterprise-beans.entity.ejb-ref.ejb-ref-type.",new Integer(28379631));
        paths.put(".ejb-jar.enterprise-beans.entity.security-identity.",new Integer(218063));
        paths.put(".ejb-jar.enterprise-beans.entity.ejb-class.",new Integer(7559895));
        paths.put(".ejb-jar.enterprise-beans.message-driven.ejb-ref.ejb-link.",new Integer(22085751));
        paths.put(".ejb-jar.enterprise-beans.session.security-identity.run-as.",new Integer(16095698));
        paths.put(".ejb-jar.enterprise-beans.session.resource-ref.res-auth.",new Integer(4566153));
        paths.put(".ejb-jar.enterprise-beans.entity.ejb-local-ref.ejb-ref-name.",new Integer(4350674));
        paths.put(".ejb-jar.enterprise-beans.entity.large-icon.",new Integer(6671411));
        paths.put(".ejb-jar.enterprise-beans.message-driven.env-entry.env-entry-type.",new Integer(21062123));
        paths.put(".ejb-jar.relationships.ejb-relation.ejb-relationship-role.cmr-field.cmr-field-type.",new Integer(25403772));
        paths.put(".ejb-jar.assembly-descriptor.method-permission.method.method-name.",new Integer(14613939));
        paths.put(".ejb-jar.enterprise-beans.entity.resource-ref.description.",new Integer(31588230));
        paths.put(".ejb-jar.relationships.ejb-relation.description.",new Integer(5170045));
        paths.put(".ejb-jar.enterprise-beans.session.security-role-ref.",new Integer(20528997));
        // The assembly-descriptor entry binds the object that method permissions, container
        // transactions, security roles and the exclude list attach to.
        paths.put(".ejb-jar.assembly-descriptor.",new Integer(24198147));
        paths.put(".ejb-jar.enterprise-beans.session.env-entry.",new Integer(18540978));
        paths.put(".ejb-jar.enterprise-beans.message-driven.small-icon.",new Integer(31768141));
        paths.put(".ejb-jar.enterprise-beans.session.remote.",new Integer(9036131));
        paths.put(".ejb-jar.enterprise-beans.entity.query.query-method.method-params.",new Integer(2905585));
        paths.put(".ejb-jar.enterprise-beans.entity.security-identity.description.",new Integer(12473809));
        paths.put(".ejb-jar.enterprise-beans.message-driven.security-identity.run-as.",new Integer(32786750));
        paths.put(".ejb-jar.enterprise-beans.entity.resource-env-ref.description.",new Integer(16034656));
        paths.put(".ejb-jar.enterprise-beans.session.ejb-name.",new Integer(18829054));
        paths.put(".ejb-jar.enterprise-beans.session.security-role-ref.role-name.",new Integer(8065947));
        paths.put(".ejb-jar.relationships.ejb-relation.",new Integer(4470739));
        paths.put(".ejb-jar.enterprise-beans.session.security-identity.run-as.role-name.",new Integer(11338735));
        paths.put(".ejb-jar.assembly-descriptor.method-permission.role-name.",new Integer(14510672));
        paths.put(".ejb-jar.enterprise-beans.entity.env-entry.env-entry-type.",new Integer(7264721));
        paths.put(".ejb-jar.enterprise-beans.entity.ejb-local-ref.local.",new Integer(27152267));
        paths.put(".ejb-jar.relationships.ejb-relation.ejb-relationship-role.relationship-role-source.ejb-name.",new Integer(7876481));
        paths.put(".ejb-jar.enterprise-beans.entity.description.",new Integer(7790392));
        paths.put(".ejb-jar.enterprise-beans.entity.env-entry.env-entry-value.",new Integer(3727104));
        paths.put(".ejb-jar.enterprise-beans.entity.query.query-method.method-name.",new Integer(28874460));
        paths.put(".ejb-jar.assembly-descriptor.container-transaction.trans-attribute.",new Integer(28867780));
        paths.put(".ejb-jar.assembly-descriptor.container-transaction.method.method-intf.",new Integer(17250862));
        paths.put(".ejb-jar.enterprise-beans.entity.resource-env-ref.",new Integer(24950015));
        paths.put(".ejb-jar.enterprise-beans.message-driven.env-entry.description.",new Integer(5181878));
        paths.put(".ejb-jar.enterprise-beans.session.small-icon.",new Integer(18073334));
        paths.put(".ejb-jar.relationships.ejb-relation.ejb-relationship-role.ejb-relationship-role-name.",new Integer(23812518));
        // The relationships entry binds rels, the container that each ejb-relation is added to at
        // its end.
        paths.put(".ejb-jar.relationships.",new Integer(13280798));
        paths.put(".ejb-jar.enterprise-beans.entity.cmp-field.",new Integer(6303819));
        paths.put(".ejb-jar.enterprise-beans.message-driven.security-identity.use-caller-identity.",new Integer(16944420));
        paths.put(".ejb-jar.enterprise-beans.entity.ejb-ref.description.",new Integer(8418445));
        paths.put(".ejb-jar.enterprise-beans.entity.query.",new Integer(23322757));
        paths.put(".ejb-jar.assembly-descriptor.container-transaction.description.",new Integer(2712174));
        paths.put(".ejb-jar.enterprise-beans.message-driven.ejb-local-ref.ejb-link.",new Integer(16591096));
        paths.put(".ejb-jar.assembly-descriptor.method-permission.",new Integer(9225146));
        paths.put(".ejb-jar.enterprise-beans.message-driven.ejb-ref.ejb-ref-name.",new Integer(25556468));
        paths.put(".ejb-jar.enterprise-beans.session.resource-ref.res-sharing-scope.",new Integer(30830114));
        paths.put(".ejb-jar.assembly-descriptor.security-role.role-name.",new Integer(14191759));
        paths.put(".ejb-jar.enterprise-beans.message-driven.transaction-type.",new Integer(16001735));
        paths.put(".ejb-jar.enterprise-beans.message-driven.display-name.",new Integer(2388578));
        paths.put(".ejb-jar.enterprise-beans.session.transaction-type.",new Integer(13730843));
        paths.put(".ejb-jar.enterprise-beans.message-driven.ejb-name.",new Integer(20451645));
        paths.put(".ejb-jar.enterprise-beans.entity.security-identity.run-as.role-name.",new Integer(32756213));
        // The entity entry binds entityBean, read by every handler whose path continues below
        // .ejb-jar.enterprise-beans.entity.
        paths.put(".ejb-jar.enterprise-beans.entity.",new Integer(6120504));
        paths.put(".ejb-jar.enterprise-beans.message-driven.env-entry.",new Integer(22981160));
        paths.put(".ejb-jar.enterprise-beans.message-driven.ejb-ref.",new Integer(32848181));
        paths.put(".ejb-jar.large-icon.",new Integer(8318607));
        paths.put(".ejb-jar.enterprise-beans.entity.security-role-ref.role-link.",new Integer(23068141));
        paths.put(".ejb-jar.enterprise-beans.message-driven.resource-env-ref.description.",new Integer(18342578));
        paths.put(".ejb-jar.enterprise-beans.message-driven.resource-env-ref.resource-env-ref-name.",new Integer(19153097));
        paths.put(".ejb-jar.enterprise-beans.entity.security-role-ref.description.",new Integer(18447858));
        paths.put(".ejb-jar.enterprise-beans.session.security-identity.run-as.description.",new Integer(10200233));
        paths.put(".ejb-jar.enterprise-beans.message-driven.ejb-ref.remote.",new Integer(5737466));
        paths.put(".ejb-jar.enterprise-beans.entity.abstract-schema-name.",new Integer(27713748));
        paths.put(".ejb-jar.enterprise-beans.session.resource-env-ref.resource-env-ref-name.",new Integer(15897250));
        paths.put(".ejb-jar.relationships.ejb-relation.ejb-relationship-role.description.",new Integer(24701168));
        paths.put(".ejb-jar.enterprise-beans.entity.query.query-method.",new Integer(17109620));
        paths.put(".ejb-jar.enterprise-beans.message-driven.ejb-local-ref.local-home.",new Integer(33457766));
        paths.put(".ejb-jar.enterprise-beans.entity.small-icon.",new Integer(19514835));
        paths.put(".ejb-jar.assembly-descriptor.exclude-list.method.method-params.method-param.",new Integer(24825447));
        paths.put(".ejb-jar.enterprise-beans.session.ejb-local-ref.local-home.",new Integer(25482798));
        paths.put(".ejb-jar.assembly-descriptor.method-permission.method.method-params.",new Integer(629005));
        paths.put(".ejb-jar.enterprise-beans.entity.display-name.",new Integer(2045949));
        paths.put(".ejb-jar.enterprise-beans.entity.security-role-ref.",new Integer(26534894));
        paths.put(".ejb-jar.relationships.description.",new Integer(16357));
    };



   /**
    * Returns the driver made in the constructor, so a caller can reach it after construction; the
    * loader never replaces it.
    */
   public ProcessorDriver getDriver()
   {
       return this.driver;
   }

   /**
    * Validating by default: delegates to the one-argument constructor with true.
    */
   public EjbJarLoader_EJB20()
   {
      this(true);
   }

   /**
    * Passes this loader as the processor, which is how the driver's element callbacks arrive at
    * preProc and postProc here, together with the EJB 2.0 public identifier, the bundled DTD path
    * and the validating flag; what the flag changes is decided by the driver.
    */
   public EjbJarLoader_EJB20(boolean validating)
   {
       this.driver = new ProcessorDriver(
           this,
           "-//Sun Microsystems, Inc.//DTD Enterprise JavaBeans 2.0//EN",
           "/weblogic/ejb20/dd/xml/ejb20-jar.dtd",
           validating
       );
   }

   /**
    * The five process overloads differ only in the kind of input they accept (URI string, File,
    * Reader, InputSource, InputStream); each passes it unchanged to the one driver, and any
    * IOException, parsing or processing exception from the driver propagates to the caller.
    */
   public void process(String uri)
      throws IOException, XMLParsingException, XMLProcessingException
   {
       this.driver.process( uri );
   }

   public void process(File file)
      throws IOException, XMLParsingException, XMLProcessingException 
   {
       this.driver.process( file );
   }

   public void process(Reader r)
      throws IOException, XMLParsingException, XMLProcessingException

   {
       this.driver.process( r );
   }

   public void process(InputSource i)
      throws IOException, XMLParsingException, XMLProcessingException
   {
       this.driver.process( i );
   }

   public void process(InputStream istream)
      throws IOException, XMLParsingException, XMLProcessingException
   {
       this.driver.process( istream );
   }

   /**
    * Start-of-element callback. Both assertions require a context and a path. An unmapped path
    * returns at once, so elements outside the table are skipped without error. A mapped path runs
    * exactly one __pre_ handler; most of them are empty, and the rest bind a fresh MBean that the
    * element's nested handlers fill and its own post handler attaches.
    */
   public void preProc(ProcessingContext ctx)
      throws SAXProcessorException
   {
      Debug.assertion(ctx != null);

      String path = ctx.getPath();
      Debug.assertion(path != null);

      // Exact lookup: a path that differs only in case, such as .ejb-jar.Enterprise-beans., finds
      // no entry and is treated as unmapped.
      Integer mid = (Integer) paths.get(path);
      if (mid == null)
      {
         return;
      }

      // Each case calls its handler and returns, so no case falls through to another.
      switch (mid.intValue())
      {
         case 16357:
            __pre_16357(ctx);
            return;

         case 43873:
            __pre_43873(ctx);
            return;


         case 145959:
            __pre_145959(ctx);
            return;

         case 211489:
            __pre_211489(ctx);
            return;

         case 218063:
            __pre_218063(ctx);
            return;

         case 303837:
            __pre_303837(ctx);
            return;

         case 461376:
            __pre_461376(ctx);
            return;


         case 590808:
            __pre_590808(ctx);
            return;


         case 629005:
            __pre_629005(ctx);
            return;

         case 708201:
            __pre_708201(ctx);
            return;

         case 820700:
            __pre_820700(ctx);
            return;

         case 1267671:
            __pre_1267671(ctx);
            return;

         case 1816343:
            __pre_1816343(ctx);
            return;

         case 1845558:
            __pre_1845558(ctx);
            return;


         case 2001130:
            __pre_2001130(ctx);
            return;


         case 2045949:
            __pre_2045949(ctx);
            return;

         case 2077369:
            __pre_2077369(ctx);
            return;

         case 2388578:
            __pre_2388578(ctx);
            return;

         case 2576774:
            __pre_2576774(ctx);
            return;

         case 2643070:
            __pre_2643070(ctx);
            return;

         case 2712174:
            __pre_2712174(ctx);
            return;

         case 2905585:
            __pre_2905585(ctx);
            return;

         case 3281047:
            __pre_3281047(ctx);
            return;

         case 3408766:
            __pre_3408766(ctx);
            return;

         case 3668044:
            __pre_3668044(ctx);
            return;


         case 3727104:
            __pre_3727104(ctx);
            return;

         case 4124467:
            __pre_4124467(ctx);
            return;

         case 4222767:
            __pre_4222767(ctx);
            return;

         case 4232934:
            __pre_4232934(ctx);
            return;


         case 4350674:
            __pre_4350674(ctx);
            return;

         case 4427887:
            __pre_4427887(ctx);
            return;

         case 4438148:
            __pre_4438148(ctx);
            return;

         case 4470739:
            __pre_4470739(ctx);
            return;

         case 4566153:
            __pre_4566153(ctx);
            return;

         case 4638116:
            __pre_4638116(ctx);
            return;

         case 4651216:
            __pre_4651216(ctx);
            return;

         case 4779993:
            __pre_4779993(ctx);
            return;

         case 4811470:
            __pre_4811470(ctx);
            return;


         case 5060937:
            __pre_5060937(ctx);
            return;


         case 5144660:
            __pre_5144660(ctx);
            return;

         case 5170045:
            __pre_5170045(ctx);
            return;

         case 5181878:
            __pre_5181878(ctx);
            return;

         case 5198312:
            __pre_5198312(ctx);
            return;

         case 5369354:
            __pre_5369354(ctx);
            return;

         case 5379446:
            __pre_5379446(ctx);
            return;

         case 5464747:
            __pre_5464747(ctx);
            return;

         case 5737466:
            __pre_5737466(ctx);
            return;

         case 5870637:
            __pre_5870637(ctx);
            return;

         case 5910885:
            __pre_5910885(ctx);
            return;

         case 6120504:
            __pre_6120504(ctx);
            return;


         case 6190568:
            __pre_6190568(ctx);
            return;

         case 6276604:
            __pre_6276604(ctx);
            return;

         case 6303819:
            __pre_6303819(ctx);
            return;

         case 6320049:
            __pre_6320049(ctx);
            return;

         case 6455973:
            __pre_6455973(ctx);
            return;


         case 6664421:
            __pre_6664421(ctx);
            return;

         case 6671411:
            __pre_6671411(ctx);
            return;


         case 7187517:
            __pre_7187517(ctx);
            return;

         case 7264721:
            __pre_7264721(ctx);
            return;

         case 7530628:
            __pre_7530628(ctx);
            return;


         case 7533809:
            __pre_7533809(ctx);
            return;


         case 7559895:
            __pre_7559895(ctx);
            return;


         case 7790392:
            __pre_7790392(ctx);
            return;


         case 7876481:
            __pre_7876481(ctx);
            return;


         case 8025345:
            __pre_8025345(ctx);
            return;


         case 8033756:
            __pre_8033756(ctx);
            return;


         case 8065947:
            __pre_8065947(ctx);
            return;


         case 8318607:
            __pre_8318607(ctx);
            return;

         case 8418445:
            __pre_8418445(ctx);
            return;

         case 8559233:
            __pre_8559233(ctx);
            return;

         case 9036131:
            __pre_9036131(ctx);
            return;

         case 9106612:
            __pre_9106612(ctx);
            return;

         case 9225146:
            __pre_9225146(ctx);
            return;

         case 9328154:
            __pre_9328154(ctx);
            return;


         case 9794931:
            __pre_9794931(ctx);
            return;


         case 10200233:
            __pre_10200233(ctx);
            return;

         case 10201033:
            __pre_10201033(ctx);
            return;

         case 10529310:
            __pre_10529310(ctx);
            return;

         case 10533601:
            __pre_10533601(ctx);
            return;


         case 10619842:
            __pre_10619842(ctx);
            return;


         case 10836077:
            __pre_10836077(ctx);
            return;


         case 11338735:
            __pre_11338735(ctx);
            return;

         case 11465505:
            __pre_11465505(ctx);
            return;

         case 11668910:
            __pre_11668910(ctx);
            return;

         case 11985662:
            __pre_11985662(ctx);
            return;


         case 12277094:
            __pre_12277094(ctx);
            return;


         case 12473809:
            __pre_12473809(ctx);
            return;


         case 12621046:
            __pre_12621046(ctx);
            return;

         case 12689596:
            __pre_12689596(ctx);
            return;

         case 12905927:
            __pre_12905927(ctx);
            return;


         case 13064916:
            __pre_13064916(ctx);
            return;

         case 13179911:
            __pre_13179911(ctx);
            return;

         case 13280798:
            __pre_13280798(ctx);
            return;


         case 13287953:
            __pre_13287953(ctx);
            return;


         case 13725269:
            __pre_13725269(ctx);
            return;

         case 13730843:
            __pre_13730843(ctx);
            return;

         case 13731138:
            __pre_13731138(ctx);
            return;


         case 13780893:
            __pre_13780893(ctx);
            return;


         case 14005505:
            __pre_14005505(ctx);
            return;


         case 14011168:
            __pre_14011168(ctx);
            return;

         case 14036251:
            __pre_14036251(ctx);
            return;


         case 14069630:
            __pre_14069630(ctx);
            return;


         case 14191759:
            __pre_14191759(ctx);
            return;


         case 14510672:
            __pre_14510672(ctx);
            return;

         case 14613939:
            __pre_14613939(ctx);
            return;

         case 14627016:
            __pre_14627016(ctx);
            return;

         case 14877152:
            __pre_14877152(ctx);
            return;


         case 14917636:
            __pre_14917636(ctx);
            return;


         case 15777324:
            __pre_15777324(ctx);
            return;


         case 15897250:
            __pre_15897250(ctx);
            return;


         case 16001735:
            __pre_16001735(ctx);
            return;


         case 16034656:
            __pre_16034656(ctx);
            return;


         case 16095698:
            __pre_16095698(ctx);
            return;


         case 16240292:
            __pre_16240292(ctx);
            return;


         case 16504951:
            __pre_16504951(ctx);
            return;


         case 16591096:
            __pre_16591096(ctx);
            return;


         case 16599177:
            __pre_16599177(ctx);
            return;


         case 16723337:
            __pre_16723337(ctx);
            return;


         case 16828522:
            __pre_16828522(ctx);
            return;


         case 16944420:
            __pre_16944420(ctx);
            return;


         case 17109620:
            __pre_17109620(ctx);
            return;


         case 17202657:
            __pre_17202657(ctx);
            return;


         case 17250862:
            __pre_17250862(ctx);
            return;


         case 17744387:
            __pre_17744387(ctx);
            return;


         case 17774691:
            __pre_17774691(ctx);
            return;


         case 17807355:
            __pre_17807355(ctx);
            return;


         case 18073334:
            __pre_18073334(ctx);
            return;


         case 18342578:
            __pre_18342578(ctx);
            return;


         case 18447858:
            __pre_18447858(ctx);
            return;


         case 18518603:
            __pre_18518603(ctx);
            return;


         case 18540978:
            __pre_18540978(ctx);
            return;


         case 18761953:
            __pre_18761953(ctx);
            return;


         case 18829054:
            __pre_18829054(ctx);
            return;


         case 18852851:
            __pre_18852851(ctx);
            return;


         case 19153097:
            __pre_19153097(ctx);
            return;


         case 19177551:
            __pre_19177551(ctx);
            return;


         case 19487109:
            __pre_19487109(ctx);
            return;


         case 19514835:
            __pre_19514835(ctx);
            return;


         case 19625786:
            __pre_19625786(ctx);
            return;


         case 19862813:
            __pre_19862813(ctx);
            return;


         case 19898723:
            __pre_19898723(ctx);
            return;


         case 20084327:
            __pre_20084327(ctx);
            return;


         case 20084927:
            __pre_20084927(ctx);
            return;


         case 20451645:
            __pre_20451645(ctx);
            return;


         case 20528067:
            __pre_20528067(ctx);
            return;


         case 20528997:
            __pre_20528997(ctx);
            return;


         case 21062123:
            __pre_21062123(ctx);
            return;


         case 21151966:
            __pre_21151966(ctx);
            return;


         case 21295766:
            __pre_21295766(ctx);
            return;


         case 21969152:
            __pre_21969152(ctx);
            return;


         case 22051638:
            __pre_22051638(ctx);
            return;


         case 22085751:
            __pre_22085751(ctx);
            return;


         case 22362927:
            __pre_22362927(ctx);
            return;


         case 22437550:
            __pre_22437550(ctx);
            return;


         case 22624145:
            __pre_22624145(ctx);
            return;


         case 22788023:
            __pre_22788023(ctx);
            return;


         case 22981160:
            __pre_22981160(ctx);
            return;


         case 23068141:
            __pre_23068141(ctx);
            return;


         case 23135763:
            __pre_23135763(ctx);
            return;


         case 23209340:
            __pre_23209340(ctx);
            return;


         case 23322757:
            __pre_23322757(ctx);
            return;


         case 23812518:
            __pre_23812518(ctx);
            return;


         case 23903256:
            __pre_23903256(ctx);
            return;


         case 24070372:
            __pre_24070372(ctx);
            return;


         case 24198147:
            __pre_24198147(ctx);
            return;


         case 24263743:
            __pre_24263743(ctx);
            return;


         case 24368941:
            __pre_24368941(ctx);
            return;


         case 24479728:
            __pre_24479728(ctx);
            return;


         case 24564220:
            __pre_24564220(ctx);
            return;


         case 24603311:
            __pre_24603311(ctx);
            return;


         case 24701168:
            __pre_24701168(ctx);
            return;


         case 24717583:
            __pre_24717583(ctx);
            return;


         case 24818672:
            __pre_24818672(ctx);
            return;


         case 24825447:
            __pre_24825447(ctx);
            return;


         case 24950015:
            __pre_24950015(ctx);
            return;


         case 25403772:
            __pre_25403772(ctx);
            return;


         case 25414437:
            __pre_25414437(ctx);
            return;


         case 25440382:
            __pre_25440382(ctx);
            return;


         case 25482798:
            __pre_25482798(ctx);
            return;


         case 25556468:
            __pre_25556468(ctx);
            return;


         case 25594598:
            __pre_25594598(ctx);
            return;


         case 25850944:
            __pre_25850944(ctx);
            return;


         case 25893557:
            __pre_25893557(ctx);
            return;


         case 25930292:
            __pre_25930292(ctx);
            return;


         case 26082919:
            __pre_26082919(ctx);
            return;


         case 26139062:
            __pre_26139062(ctx);
            return;


         case 26221736:
            __pre_26221736(ctx);
            return;


         case 26312045:
            __pre_26312045(ctx);
            return;


         case 26374181:
            __pre_26374181(ctx);
            return;


         case 26534894:
            __pre_26534894(ctx);
            return;


         case 26715996:
            __pre_26715996(ctx);
            return;


         case 26789638:
            __pre_26789638(ctx);
            return;


         case 27152267:
            __pre_27152267(ctx);
            return;


         case 27269853:
            __pre_27269853(ctx);
            return;


         case 27431410:
            __pre_27431410(ctx);
            return;


         case 27713748:
            __pre_27713748(ctx);
            return;


         case 28379631:
            __pre_28379631(ctx);
            return;


         case 28589522:
            __pre_28589522(ctx);
            return;


         case 28867780:
            __pre_28867780(ctx);
            return;


         case 28874460:
            __pre_28874460(ctx);
            return;


         case 29309741:
            __pre_29309741(ctx);
            return;


         case 29325826:
            __pre_29325826(ctx);
            return;


         case 29580256:
            __pre_29580256(ctx);
            return;


         case 29757557:
            __pre_29757557(ctx);
            return;


         case 30030577:
            __pre_30030577(ctx);
            return;


         case 30090393:
            __pre_30090393(ctx);
            return;


         case 30398855:
            __pre_30398855(ctx);
            return;


         case 30678290:
            __pre_30678290(ctx);
            return;


         case 30830114:
            __pre_30830114(ctx);
            return;


         case 31168114:
            __pre_31168114(ctx);
            return;


         case 31196969:
            __pre_31196969(ctx);
            return;


         case 31287617:
            __pre_31287617(ctx);
            return;


         case 31588230:
            __pre_31588230(ctx);
            return;


         case 31670837:
            __pre_31670837(ctx);
            return;


         case 31677102:
            __pre_31677102(ctx);
            return;


         case 31710080:
            __pre_31710080(ctx);
            return;


         case 31768141:
            __pre_31768141(ctx);
            return;


         case 32245388:
            __pre_32245388(ctx);
            return;


         case 32245547:
            __pre_32245547(ctx);
            return;


         case 32746983:
            __pre_32746983(ctx);
            return;


         case 32756213:
            __pre_32756213(ctx);
            return;


         case 32786750:
            __pre_32786750(ctx);
            return;


         case 32848181:
            __pre_32848181(ctx);
            return;


         case 33260961:
            __pre_33260961(ctx);
            return;


         case 33457766:
            __pre_33457766(ctx);
            return;


         case 33512812:
            __pre_33512812(ctx);
            return;


         // Reached only when a code from the table has no case in this switch; the AssertionError
         // carries that code in its message.
         default:
            throw new weblogic.utils.AssertionError(mid.toString());

      }
   }



   /**
    * End-of-element callback with the same lookup and null handling as preProc. The cases are in a
    * different order than in preProc, but each code still selects only its own __post_ handler, so
    * the order has no effect. Here leaf values are stored and finished children are attached to
    * their parents, which makes the tree grow from the inside out.
    */
   public void postProc(ProcessingContext cx) throws SAXProcessorException {
      Debug.assertion(cx != null);
      String path = cx.getPath();
      Debug.assertion(path != null);
      // A null code means the element has no handler, so nothing is stored and no error is raised.
      final Integer id = (Integer)paths.get(path);
      if (id == null) return;
      switch (id.intValue()) {

   
         case 820700: __post_820700(cx); break;
   
         case 708201: __post_708201(cx); break;
   
         case 590808: __post_590808(cx); break;
   
         case 3281047: __post_3281047(cx); break;
   
         case 2388578: __post_2388578(cx); break;
   
         case 4566153: __post_4566153(cx); break;
   
         case 4350674: __post_4350674(cx); break;
   
         case 2576774: __post_2576774(cx); break;
   
         case 3408766: __post_3408766(cx); break;
   
         case 7264721: __post_7264721(cx); break;
   
         case 7876481: __post_7876481(cx); break;
   
         case 4438148: __post_4438148(cx); break;
   
         case 11338735: __post_11338735(cx); break;
   
         case 7559895: __post_7559895(cx); break;
   
         case 18342578: __post_18342578(cx); break;
   
         case 2001130: __post_2001130(cx); break;
   
         case 22624145: __post_22624145(cx); break;
   
         case 18518603: __post_18518603(cx); break;
   
         case 13064916: __post_13064916(cx); break;
   
         case 16504951: __post_16504951(cx); break;
   
         case 5737466: __post_5737466(cx); break;
   
         case 27431410: __post_27431410(cx); break;
   
         case 12277094: __post_12277094(cx); break;
   
         case 13731138: __post_13731138(cx); break;
   
         case 43873: __post_43873(cx); break;
   
         case 17744387: __post_17744387(cx); break;
   
         case 16095698: __post_16095698(cx); break;
   
         case 3668044: __post_3668044(cx); break;
   
         case 19153097: __post_19153097(cx); break;
   
         case 26221736: __post_26221736(cx); break;
   
         case 4779993: __post_4779993(cx); break;
   
         case 12473809: __post_12473809(cx); break;
   
         case 9225146: __post_9225146(cx); break;
   
         case 6455973: __post_6455973(cx); break;
   
         case 5464747: __post_5464747(cx); break;
   
         case 28589522: __post_28589522(cx); break;
   
         case 14191759: __post_14191759(cx); break;
   
         case 22051638: __post_22051638(cx); break;
   
         case 211489: __post_211489(cx); break;
   
         case 13280798: __post_13280798(cx); break;
   
         case 629005: __post_629005(cx); break;
   
         case 32245547: __post_32245547(cx); break;
   
         case 15897250: __post_15897250(cx); break;
   
         case 1845558: __post_1845558(cx); break;
   
         case 13287953: __post_13287953(cx); break;
   
         case 145959: __post_145959(cx); break;
   
         case 11668910: __post_11668910(cx); break;
   
         case 2077369: __post_2077369(cx); break;
   
         case 10533601: __post_10533601(cx); break;
   
         case 24818672: __post_24818672(cx); break;
   
         case 16034656: __post_16034656(cx); break;
   
         case 4470739: __post_4470739(cx); break;
   
         case 21151966: __post_21151966(cx); break;
   
         case 28867780: __post_28867780(cx); break;
   
         case 24950015: __post_24950015(cx); break;
   
         case 16723337: __post_16723337(cx); break;
   
         case 17807355: __post_17807355(cx); break;
   
         case 6120504: __post_6120504(cx); break;
   
         case 16240292: __post_16240292(cx); break;
   
         case 17109620: __post_17109620(cx); break;
   
         case 23812518: __post_23812518(cx); break;
   
         case 6190568: __post_6190568(cx); break;
   
         case 24479728: __post_24479728(cx); break;
   
         case 26082919: __post_26082919(cx); break;
   
         case 19514835: __post_19514835(cx); break;
   
         case 7530628: __post_7530628(cx); break;
   
         case 33457766: __post_33457766(cx); break;
   
         case 5870637: __post_5870637(cx); break;
   
         case 29757557: __post_29757557(cx); break;
   
         case 30678290: __post_30678290(cx); break;
   
         case 14877152: __post_14877152(cx); break;
   
         case 7187517: __post_7187517(cx); break;
   
         case 22788023: __post_22788023(cx); break;
   
         case 8318607: __post_8318607(cx); break;
   
         case 1267671: __post_1267671(cx); break;
   
         case 4811470: __post_4811470(cx); break;
   
         case 12905927: __post_12905927(cx); break;
   
         case 24603311: __post_24603311(cx); break;
   
         case 19625786: __post_19625786(cx); break;
   
         case 23135763: __post_23135763(cx); break;
   
         case 26312045: __post_26312045(cx); break;
   
         case 6671411: __post_6671411(cx); break;
   
         case 9794931: __post_9794931(cx); break;
   
         case 32245388: __post_32245388(cx); break;
   
         case 10836077: __post_10836077(cx); break;
   
         case 25850944: __post_25850944(cx); break;
   
         case 13179911: __post_13179911(cx); break;
   
         case 29309741: __post_29309741(cx); break;
   
         case 27152267: __post_27152267(cx); break;
   
         case 25403772: __post_25403772(cx); break;
   
         case 25930292: __post_25930292(cx); break;
   
         case 5170045: __post_5170045(cx); break;
   
         case 28379631: __post_28379631(cx); break;
   
         case 12689596: __post_12689596(cx); break;
   
         case 16591096: __post_16591096(cx); break;
   
         case 24368941: __post_24368941(cx); break;
   
         case 31196969: __post_31196969(cx); break;
   
         case 26789638: __post_26789638(cx); break;
   
         case 16944420: __post_16944420(cx); break;
   
         case 16599177: __post_16599177(cx); break;
   
         case 17774691: __post_17774691(cx); break;
   
         case 8025345: __post_8025345(cx); break;
   
         case 13725269: __post_13725269(cx); break;
   
         case 5181878: __post_5181878(cx); break;
   
         case 31670837: __post_31670837(cx); break;
   
         case 30090393: __post_30090393(cx); break;
   
         case 13780893: __post_13780893(cx); break;
   
         case 2643070: __post_2643070(cx); break;
   
         case 14613939: __post_14613939(cx); break;
   
         case 14917636: __post_14917636(cx); break;
   
         case 9106612: __post_9106612(cx); break;
   
         case 12621046: __post_12621046(cx); break;
   
         case 23903256: __post_23903256(cx); break;
   
         case 19177551: __post_19177551(cx); break;
   
         case 18447858: __post_18447858(cx); break;
   
         case 6303819: __post_6303819(cx); break;
   
         case 218063: __post_218063(cx); break;
   
         case 14069630: __post_14069630(cx); break;
   
         case 16001735: __post_16001735(cx); break;
   
         case 9036131: __post_9036131(cx); break;
   
         case 28874460: __post_28874460(cx); break;
   
         case 24825447: __post_24825447(cx); break;
   
         case 30398855: __post_30398855(cx); break;
   
         case 19487109: __post_19487109(cx); break;
   
         case 13730843: __post_13730843(cx); break;
   
         case 10201033: __post_10201033(cx); break;
   
         case 8559233: __post_8559233(cx); break;
   
         case 24263743: __post_24263743(cx); break;
   
         case 33512812: __post_33512812(cx); break;
   
         case 30830114: __post_30830114(cx); break;
   
         case 24070372: __post_24070372(cx); break;
   
         case 7790392: __post_7790392(cx); break;
   
         case 14005505: __post_14005505(cx); break;
   
         case 1816343: __post_1816343(cx); break;
   
         case 25556468: __post_25556468(cx); break;
   
         case 26139062: __post_26139062(cx); break;
   
         case 31677102: __post_31677102(cx); break;
   
         case 5198312: __post_5198312(cx); break;
   
         case 5144660: __post_5144660(cx); break;
   
         case 16357: __post_16357(cx); break;
   
         case 4222767: __post_4222767(cx); break;
   
         case 22362927: __post_22362927(cx); break;
   
         case 23209340: __post_23209340(cx); break;
   
         case 17250862: __post_17250862(cx); break;
   
         case 22085751: __post_22085751(cx); break;
   
         case 22437550: __post_22437550(cx); break;
   
         case 26534894: __post_26534894(cx); break;
   
         case 18073334: __post_18073334(cx); break;
   
         case 17202657: __post_17202657(cx); break;
   
         case 19898723: __post_19898723(cx); break;
   
         case 31710080: __post_31710080(cx); break;
   
         case 18761953: __post_18761953(cx); break;
   
         case 32848181: __post_32848181(cx); break;
   
         case 7533809: __post_7533809(cx); break;
   
         case 32756213: __post_32756213(cx); break;
   
         case 3727104: __post_3727104(cx); break;
   
         case 33260961: __post_33260961(cx); break;
   
         case 29580256: __post_29580256(cx); break;
   
         case 20451645: __post_20451645(cx); break;
   
         case 20528067: __post_20528067(cx); break;
   
         case 4124467: __post_4124467(cx); break;
   
         case 8065947: __post_8065947(cx); break;
   
         case 303837: __post_303837(cx); break;
   
         case 10529310: __post_10529310(cx); break;
   
         case 2045949: __post_2045949(cx); break;
   
         case 14627016: __post_14627016(cx); break;
   
         case 24564220: __post_24564220(cx); break;
   
         case 24198147: __post_24198147(cx); break;
   
         case 22981160: __post_22981160(cx); break;
   
         case 31588230: __post_31588230(cx); break;
   
         case 20528997: __post_20528997(cx); break;
   
         case 31287617: __post_31287617(cx); break;
   
         case 11465505: __post_11465505(cx); break;
   
         case 5060937: __post_5060937(cx); break;
   
         case 9328154: __post_9328154(cx); break;
   
         case 18829054: __post_18829054(cx); break;
   
         case 27269853: __post_27269853(cx); break;
   
         case 27713748: __post_27713748(cx); break;
   
         case 25414437: __post_25414437(cx); break;
   
         case 6276604: __post_6276604(cx); break;
   
         case 26715996: __post_26715996(cx); break;
   
         case 4427887: __post_4427887(cx); break;
   
         case 29325826: __post_29325826(cx); break;
   
         case 4232934: __post_4232934(cx); break;
   
         case 24717583: __post_24717583(cx); break;
   
         case 10200233: __post_10200233(cx); break;
   
         case 23068141: __post_23068141(cx); break;
   
         case 8418445: __post_8418445(cx); break;
   
         case 23322757: __post_23322757(cx); break;
   
         case 11985662: __post_11985662(cx); break;
   
         case 14036251: __post_14036251(cx); break;
   
         case 14510672: __post_14510672(cx); break;
   
         case 21969152: __post_21969152(cx); break;
   
         case 18540978: __post_18540978(cx); break;
   
         case 21062123: __post_21062123(cx); break;
   
         case 19862813: __post_19862813(cx); break;
   
         case 25594598: __post_25594598(cx); break;
   
         case 31168114: __post_31168114(cx); break;
   
         case 15777324: __post_15777324(cx); break;
   
         case 30030577: __post_30030577(cx); break;
   
         case 25482798: __post_25482798(cx); break;
   
         case 8033756: __post_8033756(cx); break;
   
         case 24701168: __post_24701168(cx); break;
   
         case 5379446: __post_5379446(cx); break;
   
         case 6320049: __post_6320049(cx); break;
   
         case 26374181: __post_26374181(cx); break;
   
         case 21295766: __post_21295766(cx); break;
   
         case 6664421: __post_6664421(cx); break;
   
         case 25893557: __post_25893557(cx); break;
   
         case 4638116: __post_4638116(cx); break;
   
         case 20084327: __post_20084327(cx); break;
   
         case 18852851: __post_18852851(cx); break;
   
         case 4651216: __post_4651216(cx); break;
   
         case 16828522: __post_16828522(cx); break;
   
         case 20084927: __post_20084927(cx); break;
   
         case 25440382: __post_25440382(cx); break;
   
         case 31768141: __post_31768141(cx); break;
   
         case 32746983: __post_32746983(cx); break;
   
         case 461376: __post_461376(cx); break;
   
         case 2712174: __post_2712174(cx); break;
   
         case 2905585: __post_2905585(cx); break;
   
         case 5369354: __post_5369354(cx); break;
   
         case 5910885: __post_5910885(cx); break;
   
         case 10619842: __post_10619842(cx); break;
   
         case 14011168: __post_14011168(cx); break;
   
         case 32786750: __post_32786750(cx); break;

         default:
            // Reached only for a code that is in the table but has no case here; the code is put
            // into the AssertionError message.
            throw new weblogic.utils.AssertionError(id.toString());
      }

   }

   private void __pre_4779993(ProcessingContext cx) {

   }

   /**
    * Stores the method-intf of a method listed under a method-permission on the MethodMBeanImpl
    * that the enclosing method element bound as method. The comparison is case-sensitive:
    * "LocalHome" is stored, while "localhome" fails the list check and nothing is set.
    */
   private void __post_4779993(ProcessingContext cx)
      throws SAXProcessorException,
             SAXValidationException
   {
      // ".ejb-jar.assembly-descriptor.method-permission.method.method-intf"
      String text, val;

      text = Functions.value(cx);

      //  weblogic.management.descriptors.ejb11.MethodMBeanImpl
      MethodMBeanImpl method = (MethodMBeanImpl) cx.getBoundObject("method");
      //  weblogic.management.descriptors.ejb20.MethodPermissionMBeanImpl
      MethodPermissionMBeanImpl methodPermission = (MethodPermissionMBeanImpl) cx.getBoundObject("methodPermission");
      //  weblogic.management.descriptors.ejb20.AssemblyDescriptorMBeanImpl
      AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl) cx.getBoundObject("ad");
      //  weblogic.management.descriptors.ejb20.EJBJarMBeanImpl
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) cx.getBoundObject("ejbJar");

      // method.method-intf : String = boundString X methodIntf
      val = text;
      // The empty check runs before the list check, so an empty element reports the non-empty
      // message rather than the list of allowed values.
      if (val.length() == 0) {
         throw new SAXValidationException("PAction[4779993](.ejb-jar.assembly-descriptor.method-permission.method.method-intf.) must be a non-empty string");
      }
      if (!
           (   "Home".equals(val) ||
               "Remote".equals(val) ||
               "LocalHome".equals(val) ||
               "Local".equals(val)
           )) {
         throw new SAXValidationException("PAction[4779993](.ejb-jar.assembly-descriptor.method-permission.method.method-intf.) must be one of the values: Home,Remote,LocalHome,Local");
      }
      method.setMethodIntf(val);
   }

   private void __pre_8033756(ProcessingContext cx) {

   }

   /**
    * Sets the ejb-ref-name of an entity's ejb-ref on the EJBRefMBeanImpl bound as ejbRef by that
    * ejb-ref's pre handler. No check runs, so an empty name is stored as an empty string.
    */
   private void __post_8033756(ProcessingContext cx)
      throws SAXProcessorException
   {
      // ".ejb-jar.enterprise-beans.entity.ejb-ref.ejb-ref-name"
      String text;

      text = Functions.value(cx);

      //  weblogic.management.descriptors.ejb11.EJBRefMBeanImpl
      EJBRefMBeanImpl ejbRef = (EJBRefMBeanImpl) cx.getBoundObject("ejbRef");
      //  weblogic.management.descriptors.ejb20.EntityMBeanImpl
      EntityMBeanImpl entityBean = (EntityMBeanImpl) cx.getBoundObject("entityBean");
      //  weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl
      EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) cx.getBoundObject("mbeb");
      //  weblogic.management.descriptors.ejb20.EJBJarMBeanImpl
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) cx.getBoundObject("ejbJar");

      // ejb-ref.ejb-ref-name : String = boundString X EJBRefName
      ejbRef.setEJBRefName(text);
   }

   private void __pre_303837(ProcessingContext cx) {

   }

   /**
    * Sets the ejb-ref-name of a session's ejb-local-ref on the EJBLocalRefMBeanImpl bound as
    * ejbLocalRef by the session ejb-local-ref pre handler; like the entity variant, it accepts an
    * empty name.
    */
   private void __post_303837(ProcessingContext cx)
      throws SAXProcessorException
   {
      // ".ejb-jar.enterprise-beans.session.ejb-local-ref.ejb-ref-name"
      String text;

      text = Functions.value(cx);

      //  weblogic.management.descriptors.ejb20.EJBLocalRefMBeanImpl
      EJBLocalRefMBeanImpl ejbLocalRef = (EJBLocalRefMBeanImpl) cx.getBoundObject("ejbLocalRef");
      //  weblogic.management.descriptors.ejb20.SessionMBeanImpl
      SessionMBeanImpl sessionBean = (SessionMBeanImpl) cx.getBoundObject("sessionBean");
      //  weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl
      EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) cx.getBoundObject("mbeb");
      //  weblogic.management.descriptors.ejb20.EJBJarMBeanImpl
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) cx.getBoundObject("ejbJar");

      // ejb-local-ref.ejb-ref-name : String = boundString X EJBRefName
      ejbLocalRef.setEJBRefName(text);
   }

   private void __pre_6320049(ProcessingContext cx) {

   }

   /**
    * use-caller-identity carries no value: reaching its end sets the flag true on the session's
    * security identity, bound as securityID by the security-identity pre handler. No handler sets
    * the flag to false.
    */
   private void __post_6320049(ProcessingContext cx)
      throws SAXProcessorException
   {
      // ".ejb-jar.enterprise-beans.session.security-identity.use-caller-identity"

      //  weblogic.management.descriptors.ejb20.SecurityIdentityMBeanImpl
      SecurityIdentityMBeanImpl securityID = (SecurityIdentityMBeanImpl) cx.getBoundObject("securityID");
      //  weblogic.management.descriptors.ejb20.SessionMBeanImpl
      SessionMBeanImpl sessionBean = (SessionMBeanImpl) cx.getBoundObject("sessionBean");
      //  weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl
      EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) cx.getBoundObject("mbeb");
      //  weblogic.management.descriptors.ejb20.EJBJarMBeanImpl
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) cx.getBoundObject("ejbJar");

      // security-identity.use-caller-identity : boolean = boundBoolean X UseCallerIdentity
      securityID.setUseCallerIdentity(true);
   }

   private void __pre_21295766(ProcessingContext cx) {
      // .ejb-jar.enterprise-beans.session
      // binds a new weblogic.management.descriptors.ejb20.SessionMBeanImpl for the nested elements
      cx.addBoundObject(new weblogic.management.descriptors.ejb20.SessionMBeanImpl(), "sessionBean");

   }

   /**
    * Runs when a session ends, after all its nested handlers have filled the bean, and adds it to
    * the enterprise-beans container. The mbeb binding is always present because this path only
    * matches below .ejb-jar.enterprise-beans.
    */
   private void __post_21295766(ProcessingContext cx)
      throws SAXProcessorException
   {
      // ".ejb-jar.enterprise-beans.session"

      //  weblogic.management.descriptors.ejb20.SessionMBeanImpl
      SessionMBeanImpl sessionBean = (SessionMBeanImpl) cx.getBoundObject("sessionBean");
      //  weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl
      EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) cx.getBoundObject("mbeb");
      //  weblogic.management.descriptors.ejb20.EJBJarMBeanImpl
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) cx.getBoundObject("ejbJar");

      // session : MBean = session X addSession
      mbeb.addSession(sessionBean);

   }

   private void __pre_26374181(ProcessingContext cx) {

   }

   /**
    * ejb-ref-type for a session's ejb-local-ref must be exactly Entity or Session. For example
    * "Session" is stored, while "session" or "Stateless" throws SAXValidationException before the
    * setter runs.
    */
   private void __post_26374181(ProcessingContext cx)
      throws SAXProcessorException,
             SAXValidationException
   {
      // ".ejb-jar.enterprise-beans.session.ejb-local-ref.ejb-ref-type"
      String text, val;

      text = Functions.value(cx);

      //  weblogic.management.descriptors.ejb20.EJBLocalRefMBeanImpl
      EJBLocalRefMBeanImpl ejbLocalRef = (EJBLocalRefMBeanImpl) cx.getBoundObject("ejbLocalRef");
      //  weblogic.management.descriptors.ejb20.SessionMBeanImpl
      SessionMBeanImpl sessionBean = (SessionMBeanImpl) cx.getBoundObject("sessionBean");
      //  weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl
      EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) cx.getBoundObject("mbeb");
      //  weblogic.management.descriptors.ejb20.EJBJarMBeanImpl
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) cx.getBoundObject("ejbJar");

      // ejb-local-ref.ejb-ref-type : String = boundString X EJBRefType
      val = text;
      if (val.length() == 0) {
         throw new SAXValidationException("PAction[26374181](.ejb-jar.enterprise-beans.session.ejb-local-ref.ejb-ref-type.) must be a non-empty string");
      }
      if (!
           (   "Entity".equals(val) ||
               "Session".equals(val)
           )) {
         throw new SAXValidationException("PAction[26374181](.ejb-jar.enterprise-beans.session.ejb-local-ref.ejb-ref-type.) must be one of the values: Entity,Session");
      }
      ejbLocalRef.setEJBRefType(val);
   }

   private void __pre_16828522(ProcessingContext cx) {

   }

   /**
    * The jar-level small-icon is stored unchecked on the root object, which the root pre handler
    * created before any child could end.
    */
   private void __post_16828522(ProcessingContext cx)
      throws SAXProcessorException
   {
      // ".ejb-jar.small-icon"
      String text;

      text = Functions.value(cx);

      //  weblogic.management.descriptors.ejb20.EJBJarMBeanImpl
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) cx.getBoundObject("ejbJar");

      // ejb-jar.small-icon : String = boundString X SmallIcon
      ejbJar.setSmallIcon(text);
   }

   private void __pre_6664421(ProcessingContext cx) {

   }

   /**
    * ejb-ref-type for a session's remote ejb-ref takes the same two values, Entity or Session, as
    * the local-ref form; an empty value fails first with the non-empty message.
    */
   private void __post_6664421(ProcessingContext cx)
      throws SAXProcessorException,
             SAXValidationException
   {
      // ".ejb-jar.enterprise-beans.session.ejb-ref.ejb-ref-type"
      String text, val;

      text = Functions.value(cx);

      //  weblogic.management.descriptors.ejb11.EJBRefMBeanImpl
      EJBRefMBeanImpl ejbRef = (EJBRefMBeanImpl) cx.getBoundObject("ejbRef");
      //  weblogic.management.descriptors.ejb20.SessionMBeanImpl
      SessionMBeanImpl sessionBean = (SessionMBeanImpl) cx.getBoundObject("sessionBean");
      //  weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl
      EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) cx.getBoundObject("mbeb");
      //  weblogic.management.descriptors.ejb20.EJBJarMBeanImpl
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) cx.getBoundObject("ejbJar");

      // ejb-ref.ejb-ref-type : String = boundString X EJBRefType
      val = text;
      if (val.length() == 0) {
         throw new SAXValidationException("PAction[6664421](.ejb-jar.enterprise-beans.session.ejb-ref.ejb-ref-type.) must be a non-empty string");
      }
      if (!
           (   "Entity".equals(val) ||
               "Session".equals(val)
           )) {
         throw new SAXValidationException("PAction[6664421](.ejb-jar.enterprise-beans.session.ejb-ref.ejb-ref-type.) must be one of the values: Entity,Session");
      }
      ejbRef.setEJBRefType(val);
   }

   private void __pre_4232934(ProcessingContext cx) {

   }

   /**
    * The description belongs to one method inside the exclude-list, so it lands on the
    * MethodMBeanImpl bound by the exclude-list method pre handler, not on the exclude-list itself;
    * no check runs, so empty text is kept.
    */
   private void __post_4232934(ProcessingContext cx)
      throws SAXProcessorException
   {
      // ".ejb-jar.assembly-descriptor.exclude-list.method.description"
      String text;

      text = Functions.value(cx);

      //  weblogic.management.descriptors.ejb11.MethodMBeanImpl
      MethodMBeanImpl method = (MethodMBeanImpl) cx.getBoundObject("method");
      //  weblogic.management.descriptors.ejb20.ExcludeListMBeanImpl
      ExcludeListMBeanImpl excludeList = (ExcludeListMBeanImpl) cx.getBoundObject("excludeList");
      //  weblogic.management.descriptors.ejb20.AssemblyDescriptorMBeanImpl
      AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl) cx.getBoundObject("ad");
      //  weblogic.management.descriptors.ejb20.EJBJarMBeanImpl
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) cx.getBoundObject("ejbJar");

      // description : String = boundString X Description
      method.setDescription(text);
   }

   private void __pre_7533809(ProcessingContext cx) {

   }

   /**
    * A message-driven bean's large-icon is stored unchecked on the MessageDrivenMBeanImpl bound as
    * message.
    */
   private void __post_7533809(ProcessingContext cx)
      throws SAXProcessorException
   {
      // ".ejb-jar.enterprise-beans.message-driven.large-icon"
      String text;

      text = Functions.value(cx);

      //  weblogic.management.descriptors.ejb20.MessageDrivenMBeanImpl
      MessageDrivenMBeanImpl message = (MessageDrivenMBeanImpl) cx.getBoundObject("message");
      //  weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl
      EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) cx.getBoundObject("mbeb");
      //  weblogic.management.descriptors.ejb20.EJBJarMBeanImpl
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) cx.getBoundObject("ejbJar");

      // message-driven.large-icon : String = boundString X LargeIcon
      message.setLargeIcon(text);
   }

   private void __pre_19862813(ProcessingContext cx) {
      // resource-ref
      // binds a new weblogic.management.descriptors.ejb20.ResourceRefMBeanImpl for the nested elements
      cx.addBoundObject(new ResourceRefMBeanImpl(), "resourceRef");

   }


	/**
	 * At the end of a session's resource-ref, adds the ResourceRefMBeanImpl, already holding its
	 * name, type, auth and sharing scope, to the session. Entity and message-driven resource-refs
	 * bind under the same name but attach to their own beans.
	 */
	private void __post_19862813(ProcessingContext pc) throws SAXProcessorException{
	ResourceRefMBeanImpl resourceRef = (ResourceRefMBeanImpl)pc.getBoundObject("resourceRef");
	SessionMBeanImpl sessionBean = (SessionMBeanImpl)pc.getBoundObject("sessionBean");
	EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
	EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
	sessionBean.addResourceRef( resourceRef );
	}

	private void __pre_1267671(ProcessingContext pc) {
	}

	/**
	 * The session env-entry value is stored as plain text with no check, so an empty value is
	 * accepted here while env-entry-name and env-entry-type reject empty text; nothing here
	 * compares the value with the declared type.
	 */
	private void __post_1267671(ProcessingContext pc) throws SAXProcessorException,SAXValidationException {
	String pcdata = Functions.value ( pc );
	EnvEntryMBeanImpl envEntry = (EnvEntryMBeanImpl)pc.getBoundObject("envEntry");
	SessionMBeanImpl sessionBean = (SessionMBeanImpl)pc.getBoundObject("sessionBean");
	EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
	EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
	envEntry.setEnvEntryValue ( pcdata );
	}

	private void __pre_32245547(ProcessingContext pc) {
	}

	/**
	 * The EJB QL text goes unchecked to the query bound by the query pre handler; an empty ejb-ql
	 * element stores an empty string.
	 */
	private void __post_32245547(ProcessingContext pc) throws SAXProcessorException,SAXValidationException {
	String pcdata = Functions.value ( pc );
	QueryMBeanImpl query = (QueryMBeanImpl)pc.getBoundObject("query");
	EntityMBeanImpl entityBean = (EntityMBeanImpl)pc.getBoundObject("entityBean");
	EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
	EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
	query.setEJBQl ( pcdata );
	}

	private void __pre_13287953(ProcessingContext pc) {
	}

	/**
	 * local-home of an entity's ejb-local-ref must be non-empty; any non-empty text, such as a
	 * class name, is stored without a format check.
	 */
	private void __post_13287953(ProcessingContext pc) throws SAXProcessorException,SAXValidationException {
	String pcdata = Functions.value ( pc );
	EJBLocalRefMBeanImpl ejbLocalRef = (EJBLocalRefMBeanImpl)pc.getBoundObject("ejbLocalRef");
	EntityMBeanImpl entityBean = (EntityMBeanImpl)pc.getBoundObject("entityBean");
	EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
	EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
	{
	if ( pcdata.length() == 0 ) {
	throw new SAXValidationException( "PAction[13287953](.ejb-jar.enterprise-beans.entity.ejb-local-ref.local-home.) must be a non-empty string");
	}
	}
	ejbLocalRef.setLocalHome ( pcdata );
	}

	/**
	 * Binds a fresh EJBRefMBeanImpl for the name, type, home, remote, link and description
	 * handlers nested in this entity ejb-ref.
	 */
	private void __pre_25893557(ProcessingContext pc) {
	pc.addBoundObject(new EJBRefMBeanImpl(),"ejbRef");
	}

	/**
	 * Each entity ejb-ref element gets its own object from the pre handler and its own addEJBRef
	 * call here, so two ejb-ref elements produce two separate objects.
	 */
	private void __post_25893557(ProcessingContext pc) throws SAXProcessorException{
	EJBRefMBeanImpl ejbRef = (EJBRefMBeanImpl)pc.getBoundObject("ejbRef");
	EntityMBeanImpl entityBean = (EntityMBeanImpl)pc.getBoundObject("entityBean");
	EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
	EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
	entityBean.addEJBRef( ejbRef );
	}

	/**
	 * Binds a fresh EnvEntryMBeanImpl for the name, type, value and description handlers of this
	 * entity env-entry.
	 */
	private void __pre_25594598(ProcessingContext pc) {
	pc.addBoundObject(new EnvEntryMBeanImpl(),"envEntry");
	}

	/**
	 * Attaches the finished env-entry to the entity; its name and type have been checked by then,
	 * but its value has not.
	 */
	private void __post_25594598(ProcessingContext pc) throws SAXProcessorException{
	EnvEntryMBeanImpl envEntry = (EnvEntryMBeanImpl)pc.getBoundObject("envEntry");
	EntityMBeanImpl entityBean = (EntityMBeanImpl)pc.getBoundObject("entityBean");
	EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
	EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
	entityBean.addEnvEntry( envEntry );
	}

	/**
	 * Root start: creates the EJBJarMBeanImpl that every other handler fetches as ejbJar. Since
	 * the root starts before any other element, every later lookup of ejbJar finds this object.
	 */
	private void __pre_590808(ProcessingContext pc) {
	pc.addBoundObject(new EJBJarMBeanImpl(),"ejbJar");
	}

	/**
	 * Root end, the last post handler for a document: every bean, the assembly descriptor and the
	 * relationships have already been attached by inner handlers, so the complete tree goes to the
	 * inherited ejbDescriptor here.
	 */
	private void __post_590808(ProcessingContext pc) throws SAXProcessorException{
	EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
	ejbDescriptor.setEJBJarMBean ( ejbJar );
	}

	private void __pre_31168114(ProcessingContext pc) {
	}

	/**
	 * A session ejb-ref's description is stored unchecked; empty text is kept.
	 */
	private void __post_31168114(ProcessingContext pc) throws SAXProcessorException{
	String pcdata = Functions.value ( pc );
	EJBRefMBeanImpl ejbRef = (EJBRefMBeanImpl)pc.getBoundObject("ejbRef");
	SessionMBeanImpl sessionBean = (SessionMBeanImpl)pc.getBoundObject("sessionBean");
	EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
	EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
	ejbRef.setDescription ( pcdata );
	}

	private void __pre_24263743(ProcessingContext pc) {
	}

	/**
	 * The CMP field name is set on the CMPFieldMBeanImpl bound as field by the cmp-field pre
	 * handler; an empty name throws before the setter runs.
	 */
	private void __post_24263743(ProcessingContext pc) throws SAXProcessorException,SAXValidationException {
	String pcdata = Functions.value ( pc );
	CMPFieldMBeanImpl field = (CMPFieldMBeanImpl)pc.getBoundObject("field");
	EntityMBeanImpl entityBean = (EntityMBeanImpl)pc.getBoundObject("entityBean");
	EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
	EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
	{
	if ( pcdata.length() == 0 ) {
	throw new SAXValidationException( "PAction[24263743](.ejb-jar.enterprise-beans.entity.cmp-field.field-name.) must be a non-empty string");
	}
	}
	field.setFieldName ( pcdata );
	}

	private void __pre_13731138(ProcessingContext pc) {
	}

	/**
	 * res-ref-name of an entity resource-ref must be non-empty; it is stored on the
	 * ResourceRefMBeanImpl that the entity resource-ref pre handler bound.
	 */
	private void __post_13731138(ProcessingContext pc) throws SAXProcessorException,SAXValidationException {
	String pcdata = Functions.value ( pc );
	ResourceRefMBeanImpl resourceRef = (ResourceRefMBeanImpl)pc.getBoundObject("resourceRef");
	EntityMBeanImpl entityBean = (EntityMBeanImpl)pc.getBoundObject("entityBean");
	EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
	EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
	{
	if ( pcdata.length() == 0 ) {
	throw new SAXValidationException( "PAction[13731138](.ejb-jar.enterprise-beans.entity.resource-ref.res-ref-name.) must be a non-empty string");
	}
	}
	resourceRef.setResRefName ( pcdata );
	}

	/**
	 * Binds a RunAsMBeanImpl for the role-name and description handlers of an entity's run-as; the
	 * session and message-driven run-as pre handlers bind the same name, ra.
	 */
	private void __pre_25414437(ProcessingContext pc) {
	pc.addBoundObject(new RunAsMBeanImpl(),"ra");
	}

	/**
	 * At the end of an entity's run-as, its role name and description are already stored, so the
	 * object is set on the entity's security identity as a whole.
	 */
	private void __post_25414437(ProcessingContext pc) throws SAXProcessorException{
	RunAsMBeanImpl ra = (RunAsMBeanImpl)pc.getBoundObject("ra");
	SecurityIdentityMBeanImpl securityID = (SecurityIdentityMBeanImpl)pc.getBoundObject("securityID");
	EntityMBeanImpl entityBean = (EntityMBeanImpl)pc.getBoundObject("entityBean");
	EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
	EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
	securityID.setRunAs( ra );
	}

	/**
	 * Binds an ejb11 MethodParamsMBeanImpl as params; each method-param below this
	 * container-transaction method adds one entry to it.
	 */
	private void __pre_26082919(ProcessingContext pc) {
	pc.addBoundObject(new MethodParamsMBeanImpl(),"params");
	}

	/**
	 * Attaches the collected parameter list to the container-transaction method. A method-params
	 * element with no method-param children still attaches an object, just one on which
	 * addMethodParam was never called.
	 */
	private void __post_26082919(ProcessingContext pc) throws SAXProcessorException{
	MethodParamsMBeanImpl params = (MethodParamsMBeanImpl)pc.getBoundObject("params");
	MethodMBeanImpl method = (MethodMBeanImpl)pc.getBoundObject("method");
	ContainerTransactionMBeanImpl containerTX = (ContainerTransactionMBeanImpl)pc.getBoundObject("containerTX");
	AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)pc.getBoundObject("ad");
	EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
	method.setMethodParams( params );
	}

	/**
	 * Binds the ContainerTransactionMBeanImpl that the nested method, description and
	 * trans-attribute handlers fill.
	 */
	private void __pre_20528067(ProcessingContext pc) {
	pc.addBoundObject(new ContainerTransactionMBeanImpl(),"containerTX");
	}

	/**
	 * Adds the finished container transaction to the assembly descriptor; each
	 * container-transaction element produces its own object and its own add call.
	 */
	private void __post_20528067(ProcessingContext pc) throws SAXProcessorException{
	ContainerTransactionMBeanImpl containerTX = (ContainerTransactionMBeanImpl)pc.getBoundObject("containerTX");
	AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)pc.getBoundObject("ad");
	EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
	ad.addContainerTransaction( containerTX );
	}

	/**
	 * Binds the MessageDrivenDestinationMBeanImpl that the destination-type and
	 * subscription-durability handlers write to.
	 */
	private void __pre_8559233(ProcessingContext pc) {
	pc.addBoundObject(new MessageDrivenDestinationMBeanImpl(),"mdd");
	}

	/**
	 * Sets the destination on the message-driven bean after its type and durability have been
	 * checked and stored.
	 */
	private void __post_8559233(ProcessingContext pc) throws SAXProcessorException{
	MessageDrivenDestinationMBeanImpl mdd = (MessageDrivenDestinationMBeanImpl)pc.getBoundObject("mdd");
	MessageDrivenMBeanImpl message = (MessageDrivenMBeanImpl)pc.getBoundObject("message");
	EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
	EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
	message.setMessageDrivenDestination( mdd );
	}

	private void __pre_7187517(ProcessingContext pc) {
	}

	/**
	 * remote of an entity's ejb-ref must be non-empty; the interface name itself is not checked
	 * further.
	 */
	private void __post_7187517(ProcessingContext pc) throws SAXProcessorException,SAXValidationException {
	String pcdata = Functions.value ( pc );
	EJBRefMBeanImpl ejbRef = (EJBRefMBeanImpl)pc.getBoundObject("ejbRef");
	EntityMBeanImpl entityBean = (EntityMBeanImpl)pc.getBoundObject("entityBean");
	EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
	EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
	{
	if ( pcdata.length() == 0 ) {
	throw new SAXValidationException( "PAction[7187517](.ejb-jar.enterprise-beans.entity.ejb-ref.remote.) must be a non-empty string");
	}
	}
	ejbRef.setRemote ( pcdata );
	}

	private void __pre_4651216(ProcessingContext pc) {
	}

	/**
	 * env-entry-type of a session env-entry must be one of nine fully spelled java.lang wrapper
	 * class names. "java.lang.Integer" passes; "Integer", "int" or "java.lang.integer" throws,
	 * because the match is exact and case-sensitive.
	 */
	private void __post_4651216(ProcessingContext pc) throws SAXProcessorException,SAXValidationException {
	String pcdata = Functions.value ( pc );
	EnvEntryMBeanImpl envEntry = (EnvEntryMBeanImpl)pc.getBoundObject("envEntry");
	SessionMBeanImpl sessionBean = (SessionMBeanImpl)pc.getBoundObject("sessionBean");
	EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
	EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
	{
	if ( pcdata.length() == 0 ) {
	throw new SAXValidationException( "PAction[4651216](.ejb-jar.enterprise-beans.session.env-entry.env-entry-type.) must be a non-empty string");
	}
	if ( !
	("java.lang.String".equals(pcdata) ||
	"java.lang.Integer".equals(pcdata) ||
	"java.lang.Double".equals(pcdata) ||
	"java.lang.Byte".equals(pcdata) ||
	"java.lang.Short".equals(pcdata) ||
	"java.lang.Long".equals(pcdata) ||
	"java.lang.Float".equals(pcdata) ||
	"java.lang.Boolean".equals(pcdata) ||
	"java.lang.Character".equals(pcdata) ) )
	{
	throw new SAXValidationException( "PAction[4651216](.ejb-jar.enterprise-beans.session.env-entry.env-entry-type.) must be one of the values: java.lang.String,java.lang.Integer,java.lang.Double,java.lang.Byte,java.lang.Short,java.lang.Long,java.lang.Float,java.lang.Boolean,java.lang.Character" );
	}
	}
	envEntry.setEnvEntryType ( pcdata );
	}

	private void __pre_24717583(ProcessingContext pc) {
	}

	/**
	 * A session's local-home must be non-empty and is stored as given.
	 */
	private void __post_24717583(ProcessingContext pc) throws SAXProcessorException,SAXValidationException {
	String pcdata = Functions.value ( pc );
	SessionMBeanImpl sessionBean = (SessionMBeanImpl)pc.getBoundObject("sessionBean");
	EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
	EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
	{
	if ( pcdata.length() == 0 ) {
	throw new SAXValidationException( "PAction[24717583](.ejb-jar.enterprise-beans.session.local-home.) must be a non-empty string");
	}
	}
	sessionBean.setLocalHome ( pcdata );
	}

	private void __pre_24564220(ProcessingContext pc) {
	}

	/**
	 * ejb-link of a session's ejb-local-ref must be non-empty; which bean it names is not checked
	 * here.
	 */
	private void __post_24564220(ProcessingContext pc) throws SAXProcessorException,SAXValidationException {
	String pcdata = Functions.value ( pc );
	EJBLocalRefMBeanImpl ejbLocalRef = (EJBLocalRefMBeanImpl)pc.getBoundObject("ejbLocalRef");
	SessionMBeanImpl sessionBean = (SessionMBeanImpl)pc.getBoundObject("sessionBean");
	EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
	EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
	{
	if ( pcdata.length() == 0 ) {
	throw new SAXValidationException( "PAction[24564220](.ejb-jar.enterprise-beans.session.ejb-local-ref.ejb-link.) must be a non-empty string");
	}
	}
	ejbLocalRef.setEJBLink ( pcdata );
	}

	/**
	 * Binds the EnterpriseBeansMBeanImpl that the session, entity and message-driven post handlers
	 * add their beans to.
	 */
	private void __pre_30678290(ProcessingContext pc) {
	pc.addBoundObject(new EnterpriseBeansMBeanImpl(),"mbeb");
	}

	/**
	 * By the time enterprise-beans ends, each bean has been added by its own post handler, so the
	 * filled container is set on the root in one step.
	 */
	private void __post_30678290(ProcessingContext pc) throws SAXProcessorException{
	EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
	EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
	ejbJar.setEnterpriseBeans ( mbeb );
	}

	private void __pre_12621046(ProcessingContext pc) {
	}

	/**
	 * A message-driven resource-ref's description is stored unchecked on the bound resource-ref.
	 */
	private void __post_12621046(ProcessingContext pc) throws SAXProcessorException{
	String pcdata = Functions.value ( pc );
	ResourceRefMBeanImpl resourceRef = (ResourceRefMBeanImpl)pc.getBoundObject("resourceRef");
	MessageDrivenMBeanImpl message = (MessageDrivenMBeanImpl)pc.getBoundObject("message");
	EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
	EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
	resourceRef.setDescription ( pcdata );
	}

	private void __pre_24368941(ProcessingContext pc) {
	}

	/**
	 * The description of a session's security identity is stored unchecked on the object bound as
	 * securityID.
	 */
	private void __post_24368941(ProcessingContext pc) throws SAXProcessorException{
	String pcdata = Functions.value ( pc );
	SecurityIdentityMBeanImpl securityID = (SecurityIdentityMBeanImpl)pc.getBoundObject("securityID");
	SessionMBeanImpl sessionBean = (SessionMBeanImpl)pc.getBoundObject("sessionBean");
	EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
	EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
	securityID.setDescription ( pcdata );
	}

	private void __pre_3408766(ProcessingContext pc) {
	}

	/**
	 * resource-env-ref-name under an entity must be non-empty; it is stored on the
	 * ResourceEnvRefMBeanImpl bound as resEnvRef.
	 */
	private void __post_3408766(ProcessingContext pc) throws SAXProcessorException,SAXValidationException {
	String pcdata = Functions.value ( pc );
	ResourceEnvRefMBeanImpl resEnvRef = (ResourceEnvRefMBeanImpl)pc.getBoundObject("resEnvRef");
	EntityMBeanImpl entityBean = (EntityMBeanImpl)pc.getBoundObject("entityBean");
	EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
	EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
	{
	if ( pcdata.length() == 0 ) {
	throw new SAXValidationException( "PAction[3408766](.ejb-jar.enterprise-beans.entity.resource-env-ref.resource-env-ref-name.) must be a non-empty string");
	}
	}
	resEnvRef.setResourceEnvRefName ( pcdata );
	}

	private void __pre_13725269(ProcessingContext pc) {
	}

	/**
	 * A query's description is stored unchecked on the query bound by the query pre handler.
	 */
	private void __post_13725269(ProcessingContext pc) throws SAXProcessorException{
	String pcdata = Functions.value ( pc );
	QueryMBeanImpl query = (QueryMBeanImpl)pc.getBoundObject("query");
	EntityMBeanImpl entityBean = (EntityMBeanImpl)pc.getBoundObject("entityBean");
	EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
	EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
	query.setDescription ( pcdata );
	}

	private void __pre_27431410(ProcessingContext pc) {
	}

	/**
	 * A session's ejb-class must be non-empty; the class name is stored without being loaded or
	 * resolved here.
	 */
	private void __post_27431410(ProcessingContext pc) throws SAXProcessorException,SAXValidationException {
	String pcdata = Functions.value ( pc );
	SessionMBeanImpl sessionBean = (SessionMBeanImpl)pc.getBoundObject("sessionBean");
	EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
	EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
	{
	if ( pcdata.length() == 0 ) {
	throw new SAXValidationException( "PAction[27431410](.ejb-jar.enterprise-beans.session.ejb-class.) must be a non-empty string");
	}
	}
	sessionBean.setEJBClass ( pcdata );
	}

	private void __pre_1816343(ProcessingContext pc) {
	}

	/**
	 * An entity's use-caller-identity has no value: reaching its end sets the flag true on the
	 * entity's security identity.
	 */
	private void __post_1816343(ProcessingContext pc) throws SAXProcessorException{
	SecurityIdentityMBeanImpl securityID = (SecurityIdentityMBeanImpl)pc.getBoundObject("securityID");
	EntityMBeanImpl entityBean = (EntityMBeanImpl)pc.getBoundObject("entityBean");
	EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
	EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
	securityID.setUseCallerIdentity ( true );
	}

	private void __pre_26312045(ProcessingContext pc) {
	}

	/**
	 * ejb-name of a method in the exclude-list must be non-empty and is stored on that method
	 * object.
	 */
	private void __post_26312045(ProcessingContext pc) throws SAXProcessorException,SAXValidationException {
	String pcdata = Functions.value ( pc );
	MethodMBeanImpl method = (MethodMBeanImpl)pc.getBoundObject("method");
	ExcludeListMBeanImpl excludeList = (ExcludeListMBeanImpl)pc.getBoundObject("excludeList");
	AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)pc.getBoundObject("ad");
	EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
	{
	if ( pcdata.length() == 0 ) {
	throw new SAXValidationException( "PAction[26312045](.ejb-jar.assembly-descriptor.exclude-list.method.ejb-name.) must be a non-empty string");
	}
	}
	method.setEJBName ( pcdata );
	}

  private void __pre_12689596(ProcessingContext context)
  {

  }

  /**
   * Turns the reentrant text into a boolean. Only "True" and "False" pass, so "true" or "yes"
   * throws; "True" yields true and "False" yields false.
   */
  private void __post_12689596(ProcessingContext context) throws SAXProcessorException, SAXValidationException
  {

			String value=Functions.value(context);

			EntityMBeanImpl entityBean= (EntityMBeanImpl) context.getBoundObject("entityBean");

			EnterpriseBeansMBeanImpl mbeb= (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");

			EJBJarMBeanImpl ejbJar= (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

    if (value.length() == 0) {
        throw new SAXValidationException("PAction[12689596](.ejb-jar.enterprise-beans.entity.reentrant.) must be a non-empty string");
    }

      if (!"True".equals(value) && !"False".equals(value)) 
      {
        throw new SAXValidationException("PAction[12689596](.ejb-jar.enterprise-beans.entity.reentrant.) must be one of the values: True,False");
      }

			// The flag starts false and becomes true only on an exact "True"; the list check above
			// has already limited the text to the two values, so the result always matches what
			// the text says.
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

  /**
   * ejb-ref-type for an entity's ejb-local-ref takes only Entity or Session; empty text fails
   * first with the non-empty message.
   */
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

      if (!"Entity".equals(value) && !"Session".equals(value)) 
      {
        throw new SAXValidationException("PAction[2077369](.ejb-jar.enterprise-beans.entity.ejb-local-ref.ejb-ref-type.) must be one of the values: Entity,Session");
      }

				ejbLocalRef.setEJBRefType(value);

  }

  private void __pre_17744387(ProcessingContext context)
  {

  }

  /**
   * A CMR field's description is stored unchecked on the CMRFieldMBeanImpl bound by the cmr-field
   * pre handler.
   */
  private void __post_17744387(ProcessingContext context) throws SAXProcessorException
  {

			String value=Functions.value(context);

			CMRFieldMBeanImpl cmrField= (CMRFieldMBeanImpl) context.getBoundObject("cmrField");

			EJBRelationshipRoleMBeanImpl ejbRelRole= (EJBRelationshipRoleMBeanImpl) context.getBoundObject("ejbRelRole");

			EJBRelationMBeanImpl ejbRel= (EJBRelationMBeanImpl) context.getBoundObject("ejbRel");

			RelationshipsMBeanImpl rels= (RelationshipsMBeanImpl) context.getBoundObject("rels");

			EJBJarMBeanImpl ejbJar= (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

				cmrField.setDescription(value);

  }

  private void __pre_31677102(ProcessingContext context)
  {

  }

  /**
   * unchecked is an empty marker element: its end marks the enclosing method-permission unchecked.
   * No handler sets it back to false, so presence is the only signal.
   */
  private void __post_31677102(ProcessingContext context) throws SAXProcessorException
  {

			MethodPermissionMBeanImpl methodPermission= (MethodPermissionMBeanImpl) context.getBoundObject("methodPermission");

			AssemblyDescriptorMBeanImpl ad= (AssemblyDescriptorMBeanImpl) context.getBoundObject("ad");

			EJBJarMBeanImpl ejbJar= (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

				methodPermission.setUnchecked(true);

  }

  private void __pre_22437550(ProcessingContext context)
  {

  }

  /**
   * home of an entity's ejb-ref must be non-empty before it is stored.
   */
  private void __post_22437550(ProcessingContext context) throws SAXProcessorException, SAXValidationException
  {

			String value=Functions.value(context);

			EJBRefMBeanImpl ejbRef= (EJBRefMBeanImpl) context.getBoundObject("ejbRef");

			EntityMBeanImpl entityBean= (EntityMBeanImpl) context.getBoundObject("entityBean");

			EnterpriseBeansMBeanImpl mbeb= (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");

			EJBJarMBeanImpl ejbJar= (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

    if (value.length() == 0) {
        throw new SAXValidationException("PAction[22437550](.ejb-jar.enterprise-beans.entity.ejb-ref.home.) must be a non-empty string");
    }

				ejbRef.setHome(value);

  }

  private void __pre_23209340(ProcessingContext context)
  {

  }

  /**
   * The description of a message-driven bean's security identity is stored unchecked.
   */
  private void __post_23209340(ProcessingContext context) throws SAXProcessorException
  {

			String value=Functions.value(context);

			SecurityIdentityMBeanImpl securityID= (SecurityIdentityMBeanImpl) context.getBoundObject("securityID");

			MessageDrivenMBeanImpl message= (MessageDrivenMBeanImpl) context.getBoundObject("message");

			EnterpriseBeansMBeanImpl mbeb= (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");

			EJBJarMBeanImpl ejbJar= (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

				securityID.setDescription(value);

  }

  /**
   * Binds a fresh SecurityRoleMBeanImpl for the role-name and description handlers of this
   * security-role.
   */
  private void __pre_9106612(ProcessingContext context)
  {

			SecurityRoleMBeanImpl sr= new SecurityRoleMBeanImpl();
			context.addBoundObject(sr,	"sr");

  }

  /**
   * Adds the finished role to the assembly descriptor; each security-role element yields its own
   * object.
   */
  private void __post_9106612(ProcessingContext context) throws SAXProcessorException
  {

			SecurityRoleMBeanImpl sr= (SecurityRoleMBeanImpl) context.getBoundObject("sr");

			AssemblyDescriptorMBeanImpl ad= (AssemblyDescriptorMBeanImpl) context.getBoundObject("ad");

			EJBJarMBeanImpl ejbJar= (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

				ad.addSecurityRole(sr);

  }

  /**
   * Binds the ExcludeListMBeanImpl that the exclude-list's description and method handlers fill.
   */
  private void __pre_13064916(ProcessingContext context)
  {

			ExcludeListMBeanImpl excludeList= new ExcludeListMBeanImpl();
			context.addBoundObject(excludeList,	"excludeList");

  }

  /**
   * Hands the exclude list, with all its methods already added, to the assembly descriptor through
   * a setter rather than an add.
   */
  private void __post_13064916(ProcessingContext context) throws SAXProcessorException
  {

			ExcludeListMBeanImpl excludeList= (ExcludeListMBeanImpl) context.getBoundObject("excludeList");

			AssemblyDescriptorMBeanImpl ad= (AssemblyDescriptorMBeanImpl) context.getBoundObject("ad");

			EJBJarMBeanImpl ejbJar= (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

				ad.setExcludeList(excludeList);

  }

  private void __pre_1845558(ProcessingContext context)
  {

  }

  /**
   * A session's large-icon is stored unchecked.
   */
  private void __post_1845558(ProcessingContext context) throws SAXProcessorException
  {

			String value=Functions.value(context);

			SessionMBeanImpl sessionBean= (SessionMBeanImpl) context.getBoundObject("sessionBean");

			EnterpriseBeansMBeanImpl mbeb= (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");

			EJBJarMBeanImpl ejbJar= (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

				sessionBean.setLargeIcon(value);

  }

  /**
   * Binds an ejb11 MethodParamsMBeanImpl as params for the method-param children of an
   * exclude-list method.
   */
  private void __pre_14005505(ProcessingContext context)
  {

			MethodParamsMBeanImpl params= new MethodParamsMBeanImpl();
			context.addBoundObject(params,	"params");

  }

  /**
   * Attaches the collected parameters to the exclude-list method bound as method.
   */
  private void __post_14005505(ProcessingContext context) throws SAXProcessorException
  {

			MethodParamsMBeanImpl params= (MethodParamsMBeanImpl) context.getBoundObject("params");

			MethodMBeanImpl method= (MethodMBeanImpl) context.getBoundObject("method");

			ExcludeListMBeanImpl excludeList= (ExcludeListMBeanImpl) context.getBoundObject("excludeList");

			AssemblyDescriptorMBeanImpl ad= (AssemblyDescriptorMBeanImpl) context.getBoundObject("ad");

			EJBJarMBeanImpl ejbJar= (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

				method.setMethodParams(params);

  }

  private void __pre_6190568(ProcessingContext context)
  {

  }

  /**
   * A session's local interface name must be non-empty.
   */
  private void __post_6190568(ProcessingContext context) throws SAXProcessorException, SAXValidationException
  {

			String value=Functions.value(context);

			SessionMBeanImpl sessionBean= (SessionMBeanImpl) context.getBoundObject("sessionBean");

			EnterpriseBeansMBeanImpl mbeb= (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");

			EJBJarMBeanImpl ejbJar= (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

    if (value.length() == 0) {
        throw new SAXValidationException("PAction[6190568](.ejb-jar.enterprise-beans.session.local.) must be a non-empty string");
    }

				sessionBean.setLocal(value);

  }

  private void __pre_26139062(ProcessingContext context)
  {

  }

  /**
   * persistence-type must be exactly Bean or Container; "container" in lower case is rejected.
   */
  private void __post_26139062(ProcessingContext context) throws SAXProcessorException, SAXValidationException
  {

			String value=Functions.value(context);

			EntityMBeanImpl entityBean= (EntityMBeanImpl) context.getBoundObject("entityBean");

			EnterpriseBeansMBeanImpl mbeb= (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");

			EJBJarMBeanImpl ejbJar= (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

    if (value.length() == 0) {
        throw new SAXValidationException("PAction[26139062](.ejb-jar.enterprise-beans.entity.persistence-type.) must be a non-empty string");
    }

      if (!"Bean".equals(value) && !"Container".equals(value)) 
      {
        throw new SAXValidationException("PAction[26139062](.ejb-jar.enterprise-beans.entity.persistence-type.) must be one of the values: Bean,Container");
      }

				entityBean.setPersistenceType(value);

  }

  private void __pre_24603311(ProcessingContext context)
  {

  }

  /**
   * The description of an entity's run-as is stored unchecked on the RunAsMBeanImpl bound as ra.
   */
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

  /**
   * The jar-level description is stored unchecked on the root object.
   */
  private void __post_16599177(ProcessingContext context) throws SAXProcessorException
  {

			String value=Functions.value(context);

			EJBJarMBeanImpl ejbJar= (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

				ejbJar.setDescription(value);

  }

  private void __pre_10836077(ProcessingContext context)
  {

  }

  /**
   * home of a session's ejb-ref must be non-empty.
   */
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

  /**
   * A relationship-role-source description is stored unchecked on the
   * RelationshipRoleSourceMBeanImpl bound as rsmb.
   */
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

  /**
   * ejb-ref-type of a message-driven bean's ejb-ref takes only Entity or Session.
   */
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

      if (!"Entity".equals(value) && !"Session".equals(value)) 
      {
        throw new SAXValidationException("PAction[13179911](.ejb-jar.enterprise-beans.message-driven.ejb-ref.ejb-ref-type.) must be one of the values: Entity,Session");
      }

				ejbRef.setEJBRefType(value);

  }

  private void __pre_21969152(ProcessingContext context)
  {

  }

  /**
   * An entity's remote interface name must be non-empty.
   */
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

  /**
   * A message-driven bean's description is stored unchecked.
   */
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

  /**
   * A session ejb-ref's name is stored with no check, so an empty name is accepted here.
   */
  private void __post_22624145(ProcessingContext context) throws SAXProcessorException
  {

			String value=Functions.value(context);

			EJBRefMBeanImpl ejbRef= (EJBRefMBeanImpl) context.getBoundObject("ejbRef");

			SessionMBeanImpl sessionBean= (SessionMBeanImpl) context.getBoundObject("sessionBean");

			EnterpriseBeansMBeanImpl mbeb= (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");

			EJBJarMBeanImpl ejbJar= (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

				ejbRef.setEJBRefName(value);

  }

  private void __pre_5198312(ProcessingContext context)
  {

  }

  /**
   * An entity ejb-local-ref's description is stored unchecked.
   */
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

  /**
   * res-type of a session resource-ref must be non-empty, but any non-empty type name is accepted.
   */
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

				resourceRef.setResType(value);

  }

  private void __pre_14036251(ProcessingContext context)
  {

  }

  /**
   * acknowledge-mode accepts six exact spellings: the lower- and capitalised forms of
   * auto-acknowledge and dups-ok-acknowledge, plus no_acknowledge and multicast_no_acknowledge.
   * For example "Auto-acknowledge" is stored as is, not normalised.
   */
  private void __post_14036251(ProcessingContext context) throws SAXProcessorException, SAXValidationException
  {

			String value=Functions.value(context);

			MessageDrivenMBeanImpl message= (MessageDrivenMBeanImpl) context.getBoundObject("message");

			EnterpriseBeansMBeanImpl mbeb= (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");

			EJBJarMBeanImpl ejbJar= (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

    if (value.length() == 0) {
        throw new SAXValidationException("PAction[14036251](.ejb-jar.enterprise-beans.message-driven.acknowledge-mode.) must be a non-empty string");
    }

      if (!"auto-acknowledge".equals(value) && !"dups-ok-acknowledge".equals(value) && !"no_acknowledge".equals(value) && !"multicast_no_acknowledge".equals(value) && !"Auto-acknowledge".equals(value) && !"Dups-ok-acknowledge".equals(value)) 
      {
        throw new SAXValidationException("PAction[14036251](.ejb-jar.enterprise-beans.message-driven.acknowledge-mode.) must be one of the values: auto-acknowledge,dups-ok-acknowledge,no_acknowledge,multicast_no_acknowledge,Auto-acknowledge,Dups-ok-acknowledge");
      }

				// The two underscore values still pass and are stored, but first a warning is
				// logged that calls them deprecated; e.g. "no_acknowledge" logs and is then set.
				if("multicast_no_acknowledge".equals(value) || "no_acknowledge".equals(value)) {
            new Log().logWarning("acknowledge-mode  " + value +" is deprecated.");
        }
				message.setAcknowledgeMode(value);

  }

  private void __pre_19625786(ProcessingContext context)
  {

  }

  /**
   * res-ref-name of a message-driven resource-ref must be non-empty.
   */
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

				resourceRef.setResRefName(value);

  }

  private void __pre_10533601(ProcessingContext context)
  {

  }


  /**
   * A message-driven ejb-ref's description is stored unchecked.
   */
  private void __post_10533601(ProcessingContext context) throws SAXProcessorException {
    String cData_description = Functions.value(context);
    EJBRefMBeanImpl ref_ejbRef = (EJBRefMBeanImpl) context.getBoundObject("ejbRef");
    MessageDrivenMBeanImpl ref_message = (MessageDrivenMBeanImpl) context.getBoundObject("message");
    EnterpriseBeansMBeanImpl ref_mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
    EJBJarMBeanImpl ref_ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

    ref_ejbRef.setDescription(cData_description);
  }

  private void __pre_5060937(ProcessingContext context) {
  }

  /**
   * destination-type must be exactly javax.jms.Queue or javax.jms.Topic; a short form such as
   * "Queue" throws.
   */
  private void __post_5060937(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
{
    String cData_destinationType = Functions.value(context);
    MessageDrivenDestinationMBeanImpl ref_mdd = (MessageDrivenDestinationMBeanImpl) context.getBoundObject("mdd");
    MessageDrivenMBeanImpl ref_message = (MessageDrivenMBeanImpl) context.getBoundObject("message");
    EnterpriseBeansMBeanImpl ref_mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
    EJBJarMBeanImpl ref_ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");


          if (cData_destinationType.length() == 0) {
            // The element must not be an empty string, otherwise generate an exception
            throw new SAXValidationException("PAction[5060937](.ejb-jar.enterprise-beans.message-driven.message-driven-destination.destination-type.) must be a non-empty string");
          }

          if (!"javax.jms.Queue".equals(cData_destinationType) && !"javax.jms.Topic".equals(cData_destinationType)) {
            // The element must be one of the values: javax.jms.Queue,javax.jms.Topic.
            throw new SAXValidationException("PAction[5060937](.ejb-jar.enterprise-beans.message-driven.message-driven-destination.destination-type.) must be one of the values: javax.jms.Queue,javax.jms.Topic");
          }

    ref_mdd.setDestinationType(cData_destinationType);
  }
  }

  private void __pre_32245388(ProcessingContext context) {
  }

  /**
   * env-entry-name of a message-driven env-entry must be non-empty.
   */
  private void __post_32245388(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
{
    String cData_envEntryName = Functions.value(context);
    EnvEntryMBeanImpl ref_envEntry = (EnvEntryMBeanImpl) context.getBoundObject("envEntry");
    MessageDrivenMBeanImpl ref_message = (MessageDrivenMBeanImpl) context.getBoundObject("message");
    EnterpriseBeansMBeanImpl ref_mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
    EJBJarMBeanImpl ref_ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");


          if (cData_envEntryName.length() == 0) {
            // The element must not be an empty string, otherwise generate an exception
            throw new SAXValidationException("PAction[32245388](.ejb-jar.enterprise-beans.message-driven.env-entry.env-entry-name.) must be a non-empty string");
          }

    ref_envEntry.setEnvEntryName(cData_envEntryName);
  }
  }

  private void __pre_10619842(ProcessingContext context) {
  }

  /**
   * ejb-link of an entity's ejb-local-ref must be non-empty.
   */
  private void __post_10619842(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
{
    String cData_ejbLink = Functions.value(context);
    EJBLocalRefMBeanImpl ref_ejbLocalRef = (EJBLocalRefMBeanImpl) context.getBoundObject("ejbLocalRef");
    EntityMBeanImpl ref_entityBean = (EntityMBeanImpl) context.getBoundObject("entityBean");
    EnterpriseBeansMBeanImpl ref_mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
    EJBJarMBeanImpl ref_ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");


          if (cData_ejbLink.length() == 0) {
            // The element must not be an empty string, otherwise generate an exception
            throw new SAXValidationException("PAction[10619842](.ejb-jar.enterprise-beans.entity.ejb-local-ref.ejb-link.) must be a non-empty string");
          }

    ref_ejbLocalRef.setEJBLink(cData_ejbLink);
  }
  }

  private void __pre_11668910(ProcessingContext context) {
  }

  /**
   * A message-driven env-entry value is stored as text with no check, the same as for sessions and
   * entities.
   */
  private void __post_11668910(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
{
    String cData_envEntryValue = Functions.value(context);
    EnvEntryMBeanImpl ref_envEntry = (EnvEntryMBeanImpl) context.getBoundObject("envEntry");
    MessageDrivenMBeanImpl ref_message = (MessageDrivenMBeanImpl) context.getBoundObject("message");
    EnterpriseBeansMBeanImpl ref_mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
    EJBJarMBeanImpl ref_ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

    ref_envEntry.setEnvEntryValue(cData_envEntryValue);
  }
  }

  private void __pre_27269853(ProcessingContext context) {
  }

  /**
   * Adds one parameter type to the ejb20 MethodParamsMBeanImpl bound as methodParams. This is a
   * different class and bound name from the ejb11 params used under method elements, so query
   * parameters and method parameters never mix; two method-param elements give two adds in
   * document order.
   */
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

    ref_methodParams.addMethodParam(cData_methodParam);
  }
  }

  private void __pre_4438148(ProcessingContext context) {
  }

  /**
   * A session resource-env-ref's description is stored unchecked.
   */
  private void __post_4438148(ProcessingContext context) throws SAXProcessorException {
    String cData_description = Functions.value(context);
    ResourceEnvRefMBeanImpl ref_resEnvRef = (ResourceEnvRefMBeanImpl) context.getBoundObject("resEnvRef");
    SessionMBeanImpl ref_sessionBean = (SessionMBeanImpl) context.getBoundObject("sessionBean");
    EnterpriseBeansMBeanImpl ref_mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
    EJBJarMBeanImpl ref_ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

    ref_resEnvRef.setDescription(cData_description);
  }

  private void __pre_461376(ProcessingContext context) {
  }

  /**
   * local of a message-driven ejb-local-ref must be non-empty.
   */
  private void __post_461376(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
{
    String cData_local = Functions.value(context);
    EJBLocalRefMBeanImpl ref_ejbLocalRef = (EJBLocalRefMBeanImpl) context.getBoundObject("ejbLocalRef");
    MessageDrivenMBeanImpl ref_message = (MessageDrivenMBeanImpl) context.getBoundObject("message");
    EnterpriseBeansMBeanImpl ref_mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
    EJBJarMBeanImpl ref_ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");


          if (cData_local.length() == 0) {
            // The element must not be an empty string, otherwise generate an exception
            throw new SAXValidationException("PAction[461376](.ejb-jar.enterprise-beans.message-driven.ejb-local-ref.local.) must be a non-empty string");
          }

    ref_ejbLocalRef.setLocal(cData_local);
  }
  }

  /**
   * Binds the MessageDrivenMBeanImpl that every handler below
   * .ejb-jar.enterprise-beans.message-driven. reads as message.
   */
  private void __pre_3281047(ProcessingContext context) {
    MessageDrivenMBeanImpl ref_message = new MessageDrivenMBeanImpl();

    context.addBoundObject(ref_message, "message");
  }

  /**
   * Adds the finished message-driven bean to the enterprise-beans container when its element ends.
   */
  private void __post_3281047(ProcessingContext context) throws SAXProcessorException {
    MessageDrivenMBeanImpl ref_message = (MessageDrivenMBeanImpl) context.getBoundObject("message");
    EnterpriseBeansMBeanImpl ref_mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
    EJBJarMBeanImpl ref_ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

    ref_mbeb.addMessageDriven(ref_message);
  }

  private void __pre_14627016(ProcessingContext context) {
  }

  /**
   * A message-driven ejb-local-ref's name is stored with no check.
   */
  private void __post_14627016(ProcessingContext context) throws SAXProcessorException {
    String cData_ejbRefName = Functions.value(context);
    EJBLocalRefMBeanImpl ref_ejbLocalRef = (EJBLocalRefMBeanImpl) context.getBoundObject("ejbLocalRef");
    MessageDrivenMBeanImpl ref_message = (MessageDrivenMBeanImpl) context.getBoundObject("message");
    EnterpriseBeansMBeanImpl ref_mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
    EJBJarMBeanImpl ref_ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

    ref_ejbLocalRef.setEJBRefName(cData_ejbRefName);
  }

  /**
   * Binds a fresh EJBLocalRefMBeanImpl for the nested handlers of this message-driven
   * ejb-local-ref.
   */
  private void __pre_16504951(ProcessingContext context) {
    EJBLocalRefMBeanImpl ref_ejbLocalRef = new EJBLocalRefMBeanImpl();

    context.addBoundObject(ref_ejbLocalRef, "ejbLocalRef");
  }

  /**
   * Attaches the finished local reference to the message-driven bean.
   */
  private void __post_16504951(ProcessingContext context) throws SAXProcessorException {
    EJBLocalRefMBeanImpl ref_ejbLocalRef = (EJBLocalRefMBeanImpl) context.getBoundObject("ejbLocalRef");
    MessageDrivenMBeanImpl ref_message = (MessageDrivenMBeanImpl) context.getBoundObject("message");
    EnterpriseBeansMBeanImpl ref_mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
    EJBJarMBeanImpl ref_ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

    ref_message.addEJBLocalRef(ref_ejbLocalRef);
  }

  private void __pre_4222767(ProcessingContext context) {
  }

  /**
   * An entity's local interface name must be non-empty.
   */
  private void __post_4222767(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
{
    String cData_local = Functions.value(context);
    EntityMBeanImpl ref_entityBean = (EntityMBeanImpl) context.getBoundObject("entityBean");
    EnterpriseBeansMBeanImpl ref_mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
    EJBJarMBeanImpl ref_ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");


          if (cData_local.length() == 0) {
            // The element must not be an empty string, otherwise generate an exception
            throw new SAXValidationException("PAction[4222767](.ejb-jar.enterprise-beans.entity.local.) must be a non-empty string");
          }

    ref_entityBean.setLocal(cData_local);
  }
  }

  /**
   * Binds a MethodMBeanImpl as method for the children of a container-transaction method; the
   * exclude-list and method-permission method pre handlers bind the same name.
   */
  private void __pre_4427887(ProcessingContext context) {
    MethodMBeanImpl ref_method = new MethodMBeanImpl();

    context.addBoundObject(ref_method, "method");
  }

  /**
   * Adds the method, with its name, interface and parameters already set, to the container
   * transaction bound as containerTX.
   */
  private void __post_4427887(ProcessingContext context) throws SAXProcessorException {
    MethodMBeanImpl ref_method = (MethodMBeanImpl) context.getBoundObject("method");
    ContainerTransactionMBeanImpl ref_containerTX = (ContainerTransactionMBeanImpl) context.getBoundObject("containerTX");
    AssemblyDescriptorMBeanImpl ref_ad = (AssemblyDescriptorMBeanImpl) context.getBoundObject("ad");
    EJBJarMBeanImpl ref_ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

    ref_containerTX.addMethod(ref_method);
  }

  private void __pre_29325826(ProcessingContext context) {
  }

  /**
   * result-type-mapping must be exactly Remote or Local.
   */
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

          if (!"Remote".equals(cData_resultTypeMapping) && !"Local".equals(cData_resultTypeMapping)) {
            // The element must be one of the values: Remote,Local.
            throw new SAXValidationException("PAction[29325826](.ejb-jar.enterprise-beans.entity.query.result-type-mapping.) must be one of the values: Remote,Local");
          }

    ref_query.setResultTypeMapping(cData_resultTypeMapping);
  }
  }

  /**
   * Binds a fresh EJBRefMBeanImpl for this session ejb-ref's nested handlers.
   */
  private void __pre_31670837(ProcessingContext context) {
    EJBRefMBeanImpl ref_ejbRef = new EJBRefMBeanImpl();

    context.addBoundObject(ref_ejbRef, "ejbRef");
  }

  /**
   * Attaches the finished ejb-ref to the session bean.
   */
  private void __post_31670837(ProcessingContext context) throws SAXProcessorException {
    EJBRefMBeanImpl ref_ejbRef = (EJBRefMBeanImpl) context.getBoundObject("ejbRef");
    SessionMBeanImpl ref_sessionBean = (SessionMBeanImpl) context.getBoundObject("sessionBean");
    EnterpriseBeansMBeanImpl ref_mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
    EJBJarMBeanImpl ref_ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

    ref_sessionBean.addEJBRef(ref_ejbRef);
  }

  private void __pre_17807355(ProcessingContext context) {
  }

  /**
   * An entity's home interface name must be non-empty.
   */
  private void __post_17807355(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
{
    String cData_home = Functions.value(context);
    EntityMBeanImpl ref_entityBean = (EntityMBeanImpl) context.getBoundObject("entityBean");
    EnterpriseBeansMBeanImpl ref_mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
    EJBJarMBeanImpl ref_ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");


          if (cData_home.length() == 0) {
            // The element must not be an empty string, otherwise generate an exception
            throw new SAXValidationException("PAction[17807355](.ejb-jar.enterprise-beans.entity.home.) must be a non-empty string");
          }

    ref_entityBean.setHome(cData_home);
  }
  }

  /**
   * Binds the EJBRelationshipRoleMBeanImpl that the role's name, multiplicity, cascade-delete,
   * source and cmr-field handlers fill.
   */
  private void __pre_16240292(ProcessingContext context) {
    EJBRelationshipRoleMBeanImpl ref_ejbRelRole = new EJBRelationshipRoleMBeanImpl();

    context.addBoundObject(ref_ejbRelRole, "ejbRelRole");
  }

  /**
   * At the role's end, runs the inherited role-name validation and only then adds the role to its
   * relation; if validation throws, the role is never added.
   */
  private void __post_16240292(ProcessingContext context) throws SAXProcessorException {
    EJBRelationshipRoleMBeanImpl ref_ejbRelRole = (EJBRelationshipRoleMBeanImpl) context.getBoundObject("ejbRelRole");
    EJBRelationMBeanImpl ref_ejbRel = (EJBRelationMBeanImpl) context.getBoundObject("ejbRel");
    RelationshipsMBeanImpl ref_rels = (RelationshipsMBeanImpl) context.getBoundObject("rels");
    EJBJarMBeanImpl ref_ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

    // The role name is read back from the bean, so a role without an ejb-relationship-role-name
    // element passes whatever the bean returns when no name was set.
    validateEjbRelationshipRoleName(ref_ejbRelRole.getEJBRelationshipRoleName(), ref_ejbRel, ref_ejbRelRole);
    ref_ejbRel.addEJBRelationshipRole(ref_ejbRelRole);
  }

  private void __pre_18852851(ProcessingContext context) {
  }

  /**
   * The description of a message-driven run-as is stored unchecked.
   */
  private void __post_18852851(ProcessingContext context) throws SAXProcessorException {
    String cData_description = Functions.value(context);
    RunAsMBeanImpl ref_ra = (RunAsMBeanImpl) context.getBoundObject("ra");
    SecurityIdentityMBeanImpl ref_securityID = (SecurityIdentityMBeanImpl) context.getBoundObject("securityID");
    MessageDrivenMBeanImpl ref_message = (MessageDrivenMBeanImpl) context.getBoundObject("message");
    EnterpriseBeansMBeanImpl ref_mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
    EJBJarMBeanImpl ref_ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

    ref_ra.setDescription(cData_description);
  }

  private void __pre_5379446(ProcessingContext context) {
  }

  /**
   * An entity env-entry's description is stored unchecked.
   */
  private void __post_5379446(ProcessingContext context) throws SAXProcessorException {
    String cData_description = Functions.value(context);
    EnvEntryMBeanImpl ref_envEntry = (EnvEntryMBeanImpl) context.getBoundObject("envEntry");
    EntityMBeanImpl ref_entityBean = (EntityMBeanImpl) context.getBoundObject("entityBean");
    EnterpriseBeansMBeanImpl ref_mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
    EJBJarMBeanImpl ref_ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

    ref_envEntry.setDescription(cData_description);
  }

  private void __pre_16723337(ProcessingContext context) {
  }

  /**
   * resource-env-ref-type under an entity must be non-empty; the type name is not checked against
   * a list.
   */
  private void __post_16723337(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
{
    String cData_resourceEnvRefType = Functions.value(context);
    ResourceEnvRefMBeanImpl ref_resEnvRef = (ResourceEnvRefMBeanImpl) context.getBoundObject("resEnvRef");
    EntityMBeanImpl ref_entityBean = (EntityMBeanImpl) context.getBoundObject("entityBean");
    EnterpriseBeansMBeanImpl ref_mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
    EJBJarMBeanImpl ref_ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");


          if (cData_resourceEnvRefType.length() == 0) {
            // The element must not be an empty string, otherwise generate an exception
            throw new SAXValidationException("PAction[16723337](.ejb-jar.enterprise-beans.entity.resource-env-ref.resource-env-ref-type.) must be a non-empty string");
          }

    ref_resEnvRef.setResourceEnvRefType(cData_resourceEnvRefType);
  }
  }

  private void __pre_17202657(ProcessingContext context) {
  }

  /**
   * ejb-name of a container-transaction method must be non-empty before it is stored.
   */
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

    // The name is set before validateContainerTransaction runs with the jar and the name, so if
    // that check throws, the method already holds the name when the exception leaves this handler.
    ref_method.setEJBName(cData_ejbName);
  // call to business rule action
 

                validateContainerTransaction(ref_ejbJar, cData_ejbName);
              
  }
  }

  private void __pre_20084927(ProcessingContext context) {
  }

  /**
   * cmr-field-name must be non-empty before it is set on the bound CMR field.
   */
  private void __post_20084927(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
{
    String cData_cmrFieldName = Functions.value(context);
    CMRFieldMBeanImpl ref_cmrField = (CMRFieldMBeanImpl) context.getBoundObject("cmrField");
    EJBRelationshipRoleMBeanImpl ref_ejbRelRole = (EJBRelationshipRoleMBeanImpl) context.getBoundObject("ejbRelRole");
    EJBRelationMBeanImpl ref_ejbRel = (EJBRelationMBeanImpl) context.getBoundObject("ejbRel");
    RelationshipsMBeanImpl ref_rels = (RelationshipsMBeanImpl) context.getBoundObject("rels");
    EJBJarMBeanImpl ref_ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");


          if (cData_cmrFieldName.length() == 0) {
            // The element must not be an empty string, otherwise generate an exception
            throw new SAXValidationException("PAction[20084927](.ejb-jar.relationships.ejb-relation.ejb-relationship-role.cmr-field.cmr-field-name.) must be a non-empty string");
          }

    ref_cmrField.setCMRFieldName(cData_cmrFieldName);
  }
  }

  /**
   * Binds the SecurityIdentityMBeanImpl for a session's security-identity; entity and
   * message-driven beans bind the same name, securityID.
   */
  private void __pre_9794931(ProcessingContext context) {
    SecurityIdentityMBeanImpl ref_securityID = new SecurityIdentityMBeanImpl();

    context.addBoundObject(ref_securityID, "securityID");
  }

  /**
   * Sets the finished security identity on the session, after use-caller-identity or run-as and
   * the description have been stored on it.
   */
  private void __post_9794931(ProcessingContext context) throws SAXProcessorException {
    SecurityIdentityMBeanImpl ref_securityID = (SecurityIdentityMBeanImpl) context.getBoundObject("securityID");
    SessionMBeanImpl ref_sessionBean = (SessionMBeanImpl) context.getBoundObject("sessionBean");
    EnterpriseBeansMBeanImpl ref_mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
    EJBJarMBeanImpl ref_ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

    ref_sessionBean.setSecurityIdentity(ref_securityID);
  }

  private void __pre_5369354(ProcessingContext context) {
  }

  /**
   * A CMP field's description is stored unchecked on the field bound by the cmp-field pre handler.
   */
  private void __post_5369354(ProcessingContext context) throws SAXProcessorException {
    String value = Functions.value(context);
    CMPFieldMBeanImpl field = (CMPFieldMBeanImpl)context.getBoundObject("field");
    EntityMBeanImpl entityBean = (EntityMBeanImpl)context.getBoundObject("entityBean");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    field.setDescription(value);
  }

  private void __pre_14877152(ProcessingContext context) { }
  /**
   * The exclude-list's own description, as opposed to a method's, is stored unchecked.
   */
  private void __post_14877152(ProcessingContext context) throws SAXProcessorException {
    String value = Functions.value(context);
    ExcludeListMBeanImpl excludeList = (ExcludeListMBeanImpl)context.getBoundObject("excludeList");
    AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)context.getBoundObject("ad");
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    excludeList.setDescription(value);
  }

  private void __pre_26221736(ProcessingContext context) { }
  /**
   * method-intf of a query-method takes the same four exact values as method elements: Home,
   * Remote, LocalHome or Local.
   */
  private void __post_26221736(ProcessingContext context)
    throws SAXProcessorException, SAXValidationException {

    String value = Functions.value(context);
    QueryMethodMBeanImpl queryMethod = (QueryMethodMBeanImpl)context.getBoundObject("queryMethod");
    QueryMBeanImpl query = (QueryMBeanImpl)context.getBoundObject("query");
    EntityMBeanImpl entityBean = (EntityMBeanImpl)context.getBoundObject("entityBean");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");

    if (value.length()==0) {
      throw new SAXValidationException("PAction[26221736](.ejb-jar.enterprise-beans.entity.query.query-method.method-intf.) must be a non-empty string");
    }
    if(!"Home".equals(value) &&
      !"Remote".equals(value) &&
      !"LocalHome".equals(value) &&
      !"Local".equals(value)) {
      throw new SAXValidationException("PAction[26221736](.ejb-jar.enterprise-beans.entity.query.query-method.method-intf.) must be one of the values: Home,Remote,LocalHome,Local");
    }
    queryMethod.setMethodIntf(value);
  }

  private void __pre_4811470(ProcessingContext context) { }
  /**
   * A security role's description is stored unchecked.
   */
  private void __post_4811470(ProcessingContext context) throws SAXProcessorException {
    String value = Functions.value(context);
    SecurityRoleMBeanImpl sr = (SecurityRoleMBeanImpl)context.getBoundObject("sr");
    AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)context.getBoundObject("ad");
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    sr.setDescription(value);
  }

  /**
   * Binds the RelationshipRoleSourceMBeanImpl that the ejb-name and description handlers of this
   * source write to.
   */
  private void __pre_211489(ProcessingContext context) {
    context.addBoundObject(new RelationshipRoleSourceMBeanImpl(), "rsmb");
  }
  /**
   * Sets the finished source on the enclosing relationship role.
   */
  private void __post_211489(ProcessingContext context) throws SAXProcessorException {
    RelationshipRoleSourceMBeanImpl rsmb = (RelationshipRoleSourceMBeanImpl)context.getBoundObject("rsmb");
    EJBRelationshipRoleMBeanImpl ejbRelRole = (EJBRelationshipRoleMBeanImpl)context.getBoundObject("ejbRelRole");
    EJBRelationMBeanImpl ejbRel = (EJBRelationMBeanImpl)context.getBoundObject("ejbRel");
    RelationshipsMBeanImpl rels = (RelationshipsMBeanImpl)context.getBoundObject("rels");
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    ejbRelRole.setRelationshipRoleSource(rsmb);
  }

  private void __pre_31287617(ProcessingContext context) { }
  /**
   * A session resource-ref's description is stored unchecked.
   */
  private void __post_31287617(ProcessingContext context) throws SAXProcessorException {
    String value = Functions.value(context);
    ResourceRefMBeanImpl resourceRef = (ResourceRefMBeanImpl)context.getBoundObject("resourceRef");
    SessionMBeanImpl sessionBean = (SessionMBeanImpl)context.getBoundObject("sessionBean");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    resourceRef.setDescription(value);
  }

  private void __pre_19487109(ProcessingContext context) { }
  /**
   * subscription-durability must be exactly Durable or NonDurable; "Non-Durable" is rejected.
   */
  private void __post_19487109(ProcessingContext context)
    throws SAXProcessorException, SAXValidationException {

    String value = Functions.value(context);
    MessageDrivenDestinationMBeanImpl mdd = (MessageDrivenDestinationMBeanImpl)context.getBoundObject("mdd");
    MessageDrivenMBeanImpl message = (MessageDrivenMBeanImpl)context.getBoundObject("message");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");

 if (value.length()==0) {
      throw new SAXValidationException("PAction[19487109](.ejb-jar.enterprise-beans.message-driven.message-driven-destination.subscription-durability.) must be a non-empty string");
    }
    if(!"Durable".equals(value) &&
      !"NonDurable".equals(value)) {
      throw new SAXValidationException("PAction[19487109](.ejb-jar.enterprise-beans.message-driven.message-driven-destination.subscription-durability.) must be one of the values: Durable,NonDurable");
    }
    mdd.setSubscriptionDurability(value);
  }

  /**
   * Binds a fresh ResourceRefMBeanImpl for this entity resource-ref's nested handlers.
   */
  private void __pre_28589522(ProcessingContext context) {
    context.addBoundObject(new ResourceRefMBeanImpl(), "resourceRef");
  }
  /**
   * Attaches the finished resource-ref to the entity.
   */
  private void __post_28589522(ProcessingContext context) throws SAXProcessorException {
    ResourceRefMBeanImpl resourceRef = (ResourceRefMBeanImpl)context.getBoundObject("resourceRef");
    EntityMBeanImpl entityBean = (EntityMBeanImpl)context.getBoundObject("entityBean");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    entityBean.addResourceRef(resourceRef);
  }

  private void __pre_4638116(ProcessingContext context) { }
  /**
   * resource-env-ref-type under a message-driven bean must be non-empty.
   */
  private void __post_4638116(ProcessingContext context)
    throws SAXProcessorException, SAXValidationException {

    String value = Functions.value(context);
    ResourceEnvRefMBeanImpl resEnvRef = (ResourceEnvRefMBeanImpl)context.getBoundObject("resEnvRef");
    MessageDrivenMBeanImpl message = (MessageDrivenMBeanImpl)context.getBoundObject("message");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");

    if (value.length()==0) {
      throw new SAXValidationException("PAction[4638116](.ejb-jar.enterprise-beans.message-driven.resource-env-ref.resource-env-ref-type.) must be a non-empty string");
    }
    resEnvRef.setResourceEnvRefType(value);
  }

  private void __pre_5870637(ProcessingContext context) { }
  /**
   * ejb-link of an entity's ejb-ref must be non-empty.
   */
  private void __post_5870637(ProcessingContext context)
    throws SAXProcessorException, SAXValidationException {

    String value = Functions.value(context);
    EJBRefMBeanImpl ejbRef = (EJBRefMBeanImpl)context.getBoundObject("ejbRef");
    EntityMBeanImpl entityBean = (EntityMBeanImpl)context.getBoundObject("entityBean");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");

    if (value.length()==0) {
      throw new SAXValidationException("PAction[5870637](.ejb-jar.enterprise-beans.entity.ejb-ref.ejb-link.) must be a non-empty string");
    }
    ejbRef.setEJBLink(value);
  }

  private void __pre_17774691(ProcessingContext context) { }
  /**
   * res-ref-name of a session resource-ref must be non-empty.
   */
  private void __post_17774691(ProcessingContext context)
    throws SAXProcessorException, SAXValidationException {

    String value = Functions.value(context);
    ResourceRefMBeanImpl resourceRef = (ResourceRefMBeanImpl)context.getBoundObject("resourceRef");
    SessionMBeanImpl sessionBean = (SessionMBeanImpl)context.getBoundObject("sessionBean");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");

    if (value.length()==0) {
      throw new SAXValidationException("PAction[17774691](.ejb-jar.enterprise-beans.session.resource-ref.res-ref-name.) must be a non-empty string");
    }
    resourceRef.setResRefName(value);
  }

  private void __pre_4124467(ProcessingContext context) { }
  /**
   * res-auth of an entity resource-ref must be exactly Application or Container.
   */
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
    if(!"Application".equals(value) &&
      !"Container".equals(value)) {
      throw new SAXValidationException("PAction[4124467](.ejb-jar.enterprise-beans.entity.resource-ref.res-auth.) must be one of the values: Application,Container");
    }
    resourceRef.setResAuth(value);
  }

  /**
   * Binds a fresh EJBLocalRefMBeanImpl for this session ejb-local-ref's nested handlers.
   */
  private void __pre_30030577(ProcessingContext context) {
    context.addBoundObject(new EJBLocalRefMBeanImpl(), "ejbLocalRef");
  }
  /**
   * Attaches the finished local reference to the session bean.
   */
  private void __post_30030577(ProcessingContext context) throws SAXProcessorException {
    EJBLocalRefMBeanImpl ejbLocalRef = (EJBLocalRefMBeanImpl)context.getBoundObject("ejbLocalRef");
    SessionMBeanImpl sessionBean = (SessionMBeanImpl)context.getBoundObject("sessionBean");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    sessionBean.addEJBLocalRef(ejbLocalRef);
  }

  private void __pre_31710080(ProcessingContext context) { }
  /**
   * ejb-ref-type of a message-driven ejb-local-ref takes only Entity or Session.
   */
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
    if(!"Entity".equals(value) &&
      !"Session".equals(value)) {
      throw new SAXValidationException("PAction[31710080](.ejb-jar.enterprise-beans.message-driven.ejb-local-ref.ejb-ref-type.) must be one of the values: Entity,Session");
    }
    ejbLocalRef.setEJBRefType(value);
  }

  private void __pre_6276604(ProcessingContext context) { }
  /**
   * remote of a session's ejb-ref must be non-empty.
   */
  private void __post_6276604(ProcessingContext context)
    throws SAXProcessorException, SAXValidationException {

    String value = Functions.value(context);
    EJBRefMBeanImpl ejbRef = (EJBRefMBeanImpl)context.getBoundObject("ejbRef");
    SessionMBeanImpl sessionBean = (SessionMBeanImpl)context.getBoundObject("sessionBean");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");

    if (value.length()==0) {
      throw new SAXValidationException("PAction[6276604](.ejb-jar.enterprise-beans.session.ejb-ref.remote.) must be a non-empty string");
    }
    ejbRef.setRemote(value);
  }

  private void __pre_29309741(ProcessingContext context) { }
  /**
   * A session's display-name is stored unchecked.
   */
  private void __post_29309741(ProcessingContext context) throws SAXProcessorException {
    String value = Functions.value(context);
    SessionMBeanImpl sessionBean = (SessionMBeanImpl)context.getBoundObject("sessionBean");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    sessionBean.setDisplayName(value);
  }

  /**
   * Binds a fresh MethodMBeanImpl for an exclude-list method's children.
   */
  private void __pre_29757557(ProcessingContext context) {
    context.addBoundObject(new MethodMBeanImpl(), "method");
  }
  /**
   * Adds the finished method to the exclude list; each method element under the exclude-list
   * yields one add.
   */
  private void __post_29757557(ProcessingContext context) throws SAXProcessorException {
    MethodMBeanImpl method = (MethodMBeanImpl)context.getBoundObject("method");
    ExcludeListMBeanImpl excludeList = (ExcludeListMBeanImpl)context.getBoundObject("excludeList");
    AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)context.getBoundObject("ad");
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    excludeList.addMethod(method);
  }

  private void __pre_6455973(ProcessingContext context) { }
  /**
   * res-type of an entity resource-ref must be non-empty; any type name passes.
   */
  private void __post_6455973(ProcessingContext context)
    throws SAXProcessorException, SAXValidationException {

    String value = Functions.value(context);
    ResourceRefMBeanImpl resourceRef = (ResourceRefMBeanImpl)context.getBoundObject("resourceRef");
    EntityMBeanImpl entityBean = (EntityMBeanImpl)context.getBoundObject("entityBean");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");

    if (value.length()==0) {
      throw new SAXValidationException("PAction[6455973](.ejb-jar.enterprise-beans.entity.resource-ref.res-type.) must be a non-empty string");
    }
    resourceRef.setResType(value);
  }

  private void __pre_24070372(ProcessingContext context) { }
  /**
   * A message-driven ejb-local-ref's description is stored unchecked.
   */
  private void __post_24070372(ProcessingContext context) throws SAXProcessorException {
    String value = Functions.value(context);
    EJBLocalRefMBeanImpl ejbLocalRef = (EJBLocalRefMBeanImpl)context.getBoundObject("ejbLocalRef");
    MessageDrivenMBeanImpl message = (MessageDrivenMBeanImpl)context.getBoundObject("message");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    ejbLocalRef.setDescription(value);
  }

  /**
   * Binds a fresh ResourceEnvRefMBeanImpl for this message-driven resource-env-ref.
   */
  private void __pre_18518603(ProcessingContext context) {
    context.addBoundObject(new ResourceEnvRefMBeanImpl(), "resEnvRef");
  }
  /**
   * Attaches the finished resource-env-ref to the message-driven bean.
   */
  private void __post_18518603(ProcessingContext context) throws SAXProcessorException {
    ResourceEnvRefMBeanImpl resEnvRef = (ResourceEnvRefMBeanImpl)context.getBoundObject("resEnvRef");
    MessageDrivenMBeanImpl message = (MessageDrivenMBeanImpl)context.getBoundObject("message");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    message.addResourceEnvRef(resEnvRef);
  }

  private void __pre_24818672(ProcessingContext context) { }
  /**
   * cmp-version must be exactly 1.x or 2.x; "2.0" or "2" throws.
   */
  private void __post_24818672(ProcessingContext context)
    throws SAXProcessorException, SAXValidationException {

    String value = Functions.value(context);
    EntityMBeanImpl entityBean = (EntityMBeanImpl)context.getBoundObject("entityBean");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");

    if (value.length()==0) {
      throw new SAXValidationException("PAction[24818672](.ejb-jar.enterprise-beans.entity.cmp-version.) must be a non-empty string");
    }
    if(!"1.x".equals(value) &&
      !"2.x".equals(value)) {
      throw new SAXValidationException("PAction[24818672](.ejb-jar.enterprise-beans.entity.cmp-version.) must be one of the values: 1.x,2.x");
    }
    entityBean.setCMPVersion(value);
  }

  private void __pre_12277094(ProcessingContext context) { }
  /**
   * Adds one parameter type to the container-transaction method's parameter list; unlike
   * query-method parameters, empty text is not rejected here.
   */
  private void __post_12277094(ProcessingContext context) throws SAXProcessorException {
    String value = Functions.value(context);
    MethodParamsMBeanImpl params = (MethodParamsMBeanImpl)context.getBoundObject("params");
    MethodMBeanImpl method = (MethodMBeanImpl)context.getBoundObject("method");
    ContainerTransactionMBeanImpl containerTX = (ContainerTransactionMBeanImpl)context.getBoundObject("containerTX");
    AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)context.getBoundObject("ad");
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    params.addMethodParam(value);
  }

  private void __pre_14917636(ProcessingContext context) { }
  /**
   * res-sharing-scope of an entity resource-ref must be exactly Shareable or Unshareable.
   */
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
    if(!"Shareable".equals(value) &&
      !"Unshareable".equals(value)) {
      throw new SAXValidationException("PAction[14917636](.ejb-jar.enterprise-beans.entity.resource-ref.res-sharing-scope.) must be one of the values: Shareable,Unshareable");
    }
    resourceRef.setResSharingScope(value);
  }
	/**
	 * Binds a SecurityIdentityMBeanImpl for a message-driven bean's security-identity.
	 */
	private void __pre_2001130(ProcessingContext context)
	{
		context.addBoundObject(new SecurityIdentityMBeanImpl(), "securityID" );
	}

	/**
	 * Sets the finished security identity on the message-driven bean.
	 */
	private void __post_2001130(ProcessingContext context) throws SAXProcessorException
	{
		SecurityIdentityMBeanImpl securityID = ((SecurityIdentityMBeanImpl) context.getBoundObject("securityID"));
		MessageDrivenMBeanImpl aMessageDriven = ((MessageDrivenMBeanImpl) context.getBoundObject("message"));
		EnterpriseBeansMBeanImpl mbeb = ((EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb"));
		EJBJarMBeanImpl ejbJar = ((EJBJarMBeanImpl) context.getBoundObject("ejbJar"));
		aMessageDriven.setSecurityIdentity(securityID);
	}

	/**
	 * Binds a fresh MethodMBeanImpl for a method inside a method-permission.
	 */
	private void __pre_11465505(ProcessingContext context)
	{
		context.addBoundObject(new MethodMBeanImpl(), "method" );
	}

	/**
	 * Adds the finished method to the method-permission bound as methodPermission.
	 */
	private void __post_11465505(ProcessingContext context) throws SAXProcessorException
	{
		MethodMBeanImpl aMethod = ((MethodMBeanImpl) context.getBoundObject("method"));
		MethodPermissionMBeanImpl methodPermission = ((MethodPermissionMBeanImpl) context.getBoundObject("methodPermission"));
		AssemblyDescriptorMBeanImpl ad = ((AssemblyDescriptorMBeanImpl) context.getBoundObject("ad"));
		EJBJarMBeanImpl ejbJar = ((EJBJarMBeanImpl) context.getBoundObject("ejbJar"));
		methodPermission.addMethod(aMethod);
	}

	private void __pre_31196969(ProcessingContext context)
	{
	}

	/**
	 * A session's description is stored unchecked.
	 */
	private void __post_31196969(ProcessingContext context) throws SAXProcessorException
	{
		String value = Functions.value(context);
		SessionMBeanImpl sessionBean = ((SessionMBeanImpl) context.getBoundObject("sessionBean"));
		EnterpriseBeansMBeanImpl mbeb = ((EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb"));
		EJBJarMBeanImpl ejbJar = ((EJBJarMBeanImpl) context.getBoundObject("ejbJar"));
		sessionBean.setDescription(value);
	}

	private void __pre_5910885(ProcessingContext context)
	{
	}

	/**
	 * local of a session's ejb-local-ref must be non-empty; here the check is written as an
	 * if/else, with the store in the non-empty branch and the exception in the other.
	 */
	private void __post_5910885(ProcessingContext context) throws SAXProcessorException,SAXValidationException
	{
		String value = Functions.value(context);
		EJBLocalRefMBeanImpl ejbLocalRef = ((EJBLocalRefMBeanImpl) context.getBoundObject("ejbLocalRef"));
		SessionMBeanImpl sbean = ((SessionMBeanImpl) context.getBoundObject("sessionBean"));
		EnterpriseBeansMBeanImpl mbeb = ((EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb"));
		EJBJarMBeanImpl ejbJar = ((EJBJarMBeanImpl) context.getBoundObject("ejbJar"));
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

	/**
	 * role-name of an entity's security-role-ref must be non-empty before it is stored on the
	 * bound SecurityRoleRefMBeanImpl.
	 */
	private void __post_23135763(ProcessingContext context) throws SAXProcessorException,SAXValidationException
	{
		String value = Functions.value(context);
		SecurityRoleRefMBeanImpl securityRoleRef = ((SecurityRoleRefMBeanImpl) context.getBoundObject("securityRoleRef"));
		EntityMBeanImpl entityBean = ((EntityMBeanImpl) context.getBoundObject("entityBean"));
		EnterpriseBeansMBeanImpl mbeb = ((EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb"));
		EJBJarMBeanImpl ejbJar = ((EJBJarMBeanImpl) context.getBoundObject("ejbJar"));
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

	/**
	 * home of a message-driven ejb-ref must be non-empty.
	 */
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

	/**
	 * A container-transaction method's description is stored unchecked on that method.
	 */
	private void __post_708201(ProcessingContext context) throws SAXProcessorException
	{
		String value = Functions.value(context);
		MethodMBeanImpl method = ((MethodMBeanImpl) context.getBoundObject("method"));
		ContainerTransactionMBeanImpl containerTX = ((ContainerTransactionMBeanImpl) context.getBoundObject("containerTX"));
		AssemblyDescriptorMBeanImpl ad = ((AssemblyDescriptorMBeanImpl) context.getBoundObject("ad"));
		EJBJarMBeanImpl ejbJar = ((EJBJarMBeanImpl) context.getBoundObject("ejbJar"));
		method.setDescription(value);
	}

	private void __pre_24479728(ProcessingContext context)
	{
	}

	/**
	 * An entity's prim-key-class must be non-empty.
	 */
	private void __post_24479728(ProcessingContext context) throws SAXProcessorException,SAXValidationException
	{
		String value = Functions.value(context);
		EntityMBeanImpl entityBean = ((EntityMBeanImpl) context.getBoundObject("entityBean"));
		EnterpriseBeansMBeanImpl mbeb = ((EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb"));
		EJBJarMBeanImpl ejbJar = ((EJBJarMBeanImpl) context.getBoundObject("ejbJar"));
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

	/**
	 * method-name of a container-transaction method must be non-empty; no value list is enforced,
	 * so "*" or any method name passes.
	 */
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

	/**
	 * An entity's primkey-field must be non-empty.
	 */
	private void __post_820700(ProcessingContext context) throws SAXProcessorException,SAXValidationException
	{
		String value = Functions.value(context);
		EntityMBeanImpl entityBean = ((EntityMBeanImpl) context.getBoundObject("entityBean"));
		EnterpriseBeansMBeanImpl mbeb = ((EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb"));
		EJBJarMBeanImpl ejbJar = ((EJBJarMBeanImpl) context.getBoundObject("ejbJar"));
		if(value.length() != 0){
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

	/**
	 * Adds one parameter type to a method-permission method's list; empty text is accepted.
	 */
	private void __post_2643070(ProcessingContext context) throws SAXProcessorException
	{
		String value = Functions.value(context);
		MethodParamsMBeanImpl params = ((MethodParamsMBeanImpl) context.getBoundObject("params"));
		MethodMBeanImpl method = ((MethodMBeanImpl) context.getBoundObject("method"));
		MethodPermissionMBeanImpl methodPermission = ((MethodPermissionMBeanImpl) context.getBoundObject("methodPermission"));
		AssemblyDescriptorMBeanImpl ad = ((AssemblyDescriptorMBeanImpl) context.getBoundObject("ad"));
		EJBJarMBeanImpl ejbJar = ((EJBJarMBeanImpl) context.getBoundObject("ejbJar"));
		params.addMethodParam(value);
	}

	/**
	 * Binds a fresh ResourceEnvRefMBeanImpl for this session resource-env-ref.
	 */
	private void __pre_29580256(ProcessingContext context)
	{
		context.addBoundObject(new ResourceEnvRefMBeanImpl(), "resEnvRef" );
	}

	/**
	 * Attaches the finished resource-env-ref to the session bean.
	 */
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

	/**
	 * A session's home interface name must be non-empty.
	 */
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

	/**
	 * Binds a fresh ResourceRefMBeanImpl for this message-driven resource-ref.
	 */
	private void __pre_14069630(ProcessingContext context)
	{
		context.addBoundObject(new ResourceRefMBeanImpl(), "resourceRef" );
	}

	/**
	 * Attaches the finished resource-ref to the message-driven bean.
	 */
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

	/**
	 * res-sharing-scope of a message-driven resource-ref: the outer branch rejects empty text, and
	 * the inner branch accepts only Shareable or Unshareable, with the same results as the flat
	 * checks of the session and entity forms.
	 */
	private void __post_10201033(ProcessingContext context) throws SAXProcessorException,SAXValidationException
	{
		String value = Functions.value(context);
		ResourceRefMBeanImpl resourceRef = ((ResourceRefMBeanImpl) context.getBoundObject("resourceRef"));
		MessageDrivenMBeanImpl messageDriven = ((MessageDrivenMBeanImpl) context.getBoundObject("message"));
		EnterpriseBeansMBeanImpl mbeb = ((EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb"));
		EJBJarMBeanImpl ejbJar = ((EJBJarMBeanImpl) context.getBoundObject("ejbJar"));
		if(value.length() != 0){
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

	/**
	 * role-link of a session's security-role-ref must be non-empty.
	 */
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

	/**
	 * Binds a fresh CMRFieldMBeanImpl for the cmr-field's name, type and description handlers.
	 */
	private void __pre_26789638(ProcessingContext context)
	{
		context.addBoundObject(new CMRFieldMBeanImpl(), "cmrField" );
	}

	/**
	 * Sets the finished CMR field on the enclosing relationship role.
	 */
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

	/**
	 * method-intf of an exclude-list method: empty text fails in the outer else, and a non-empty
	 * value must be exactly Home, Remote, LocalHome or Local.
	 */
	private void __post_20084327(ProcessingContext context) throws SAXProcessorException,SAXValidationException
	{
		String value = Functions.value(context);
		MethodMBeanImpl method = ((MethodMBeanImpl) context.getBoundObject("method"));
		ExcludeListMBeanImpl excludeList = ((ExcludeListMBeanImpl) context.getBoundObject("excludeList"));
		AssemblyDescriptorMBeanImpl ad = ((AssemblyDescriptorMBeanImpl) context.getBoundObject("ad"));
		EJBJarMBeanImpl ejbJar = ((EJBJarMBeanImpl) context.getBoundObject("ejbJar"));
		if(value.length() != 0){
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

	/**
	 * A session security-role-ref's description is stored unchecked.
	 */
	private void __post_33260961(ProcessingContext context) throws SAXProcessorException
	{
		String value = Functions.value(context);
		SecurityRoleRefMBeanImpl securityRoleRef = ((SecurityRoleRefMBeanImpl) context.getBoundObject("securityRoleRef"));
		SessionMBeanImpl sessionBean = ((SessionMBeanImpl) context.getBoundObject("sessionBean"));
		EnterpriseBeansMBeanImpl mbeb = ((EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb"));
		EJBJarMBeanImpl ejbJar = ((EJBJarMBeanImpl) context.getBoundObject("ejbJar"));
		securityRoleRef.setDescription(value);
	}

	private void __pre_145959(ProcessingContext context)
	{
	}

	/**
	 * The method-permission's own description is stored unchecked.
	 */
	private void __post_145959(ProcessingContext context) throws SAXProcessorException
	{
		String value = Functions.value(context);
		MethodPermissionMBeanImpl methodPermission = ((MethodPermissionMBeanImpl) context.getBoundObject("methodPermission"));
		AssemblyDescriptorMBeanImpl ad = ((AssemblyDescriptorMBeanImpl) context.getBoundObject("ad"));
		EJBJarMBeanImpl ejbJar = ((EJBJarMBeanImpl) context.getBoundObject("ejbJar"));
		methodPermission.setDescription(value);
	}

	private void __pre_3668044(ProcessingContext context)
	{
	}

	/**
	 * A message-driven bean's message-selector must be non-empty; its syntax is not checked here.
	 */
	private void __post_3668044(ProcessingContext context) throws SAXProcessorException,SAXValidationException
	{
		String value = Functions.value(context);
		MessageDrivenMBeanImpl messageDriven = ((MessageDrivenMBeanImpl) context.getBoundObject("message"));
		EnterpriseBeansMBeanImpl mbeb = ((EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb"));
		EJBJarMBeanImpl ejbJar = ((EJBJarMBeanImpl) context.getBoundObject("ejbJar"));
		if(value.length() != 0){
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

	/**
	 * A session ejb-local-ref's description is stored unchecked.
	 */
	private void __post_9328154(ProcessingContext context) throws SAXProcessorException
	{
		String value = Functions.value(context);
		EJBLocalRefMBeanImpl ejbLocalRef = ((EJBLocalRefMBeanImpl) context.getBoundObject("ejbLocalRef"));
		SessionMBeanImpl sbean = ((SessionMBeanImpl) context.getBoundObject("sessionBean"));
		EnterpriseBeansMBeanImpl mbeb = ((EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb"));
		EJBJarMBeanImpl ejbJar = ((EJBJarMBeanImpl) context.getBoundObject("ejbJar"));
		ejbLocalRef.setDescription(value);
	}

	private void __pre_11985662(ProcessingContext context)
	{
	}

	/**
	 * The role-name of a message-driven run-as is stored with no empty check, unlike the session
	 * form, which rejects empty text.
	 */
	private void __post_11985662(ProcessingContext context) throws SAXProcessorException
	{
		String value = Functions.value(context);
		RunAsMBeanImpl ra = ((RunAsMBeanImpl) context.getBoundObject("ra"));
		SecurityIdentityMBeanImpl securityID = ((SecurityIdentityMBeanImpl) context.getBoundObject("securityID"));
		MessageDrivenMBeanImpl mdbean = ((MessageDrivenMBeanImpl) context.getBoundObject("message"));
		EnterpriseBeansMBeanImpl mbeb = ((EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb"));
		EJBJarMBeanImpl ejbJar = ((EJBJarMBeanImpl) context.getBoundObject("ejbJar"));
		ra.setRoleName(value);
	}

	private void __pre_15777324(ProcessingContext context)
	{
	}

	/**
	 * ejb-name of a method-permission method must be non-empty.
	 */
	private void __post_15777324(ProcessingContext context) throws SAXProcessorException,SAXValidationException
	{
		String value = Functions.value(context);
		MethodMBeanImpl method = ((MethodMBeanImpl) context.getBoundObject("method"));
		MethodPermissionMBeanImpl methodPermission = ((MethodPermissionMBeanImpl) context.getBoundObject("methodPermission"));
		AssemblyDescriptorMBeanImpl ad = ((AssemblyDescriptorMBeanImpl) context.getBoundObject("ad"));
		EJBJarMBeanImpl ejbJar = ((EJBJarMBeanImpl) context.getBoundObject("ejbJar"));
		if(value.length() != 0){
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

	/**
	 * The jar-level display-name is stored unchecked.
	 */
	private void __post_22362927(ProcessingContext context) throws SAXProcessorException
	{
		String value = Functions.value(context);
		EJBJarMBeanImpl ejbJar = ((EJBJarMBeanImpl) context.getBoundObject("ejbJar"));
		ejbJar.setDisplayName(value);
	}

	private void __pre_10529310(ProcessingContext context)
	{
	}


	/**
	 * An entity's ejb-name must be non-empty. The name is set on the bean first and then
	 * registered with the inherited addEJBName; a false result turns the logger's duplicate-name
	 * message into a SAXValidationException.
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

		 if ( value . length ( ) == 0 ) throw new SAXValidationException( "PAction[10529310](.ejb-jar.enterprise-beans.entity.ejb-name.) must be a non-empty string" ) ; 
		entity . setEJBName ( value ) ;
		// Session and message-driven ejb-name handlers call the same addEJBName, so for example an
		// entity named Foo after a session named Foo is judged by that one shared registration.
		if (!addEJBName(value)) {
			Loggable l = EJBLogger.logduplicateEJBNameLoggable(value);
			throw new SAXValidationException(l.getMessage());
		}
	}

	private void __pre_43873(ProcessingContext context) {
		
	}

	/**
	 * cascade-delete is an empty marker: its end sets the flag true on the enclosing relationship
	 * role, and no handler sets it false.
	 */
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

		 relate . setCascadeDelete ( true ) ;
	}

	private void __pre_32746983(ProcessingContext context) {
		
	}

	/**
	 * A message-driven bean's ejb-class must be non-empty.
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

	/**
	 * env-entry-name of an entity env-entry must be non-empty.
	 */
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
	 * multiplicity accepts one, many, One or Many and stores the lower-case form, so "Many" is
	 * stored as "many" and "ONE" is rejected by the first check.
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

		 if ( value . length ( ) == 0 ) throw new SAXValidationException( "PAction[21151966](.ejb-jar.relationships.ejb-relation.ejb-relationship-role.multiplicity.) must be a non-empty string" ) ; 
		String multiplicityTemp = value;
		
		if (!("one".equals(multiplicityTemp) ||
			"many".equals(multiplicityTemp) ||
			"One".equals(multiplicityTemp) ||
			"Many".equals(multiplicityTemp))) {
			throw new SAXValidationException( "PAction[21151966](.ejb-jar.relationships.ejb-relation.ejb-relationship-role.multiplicity.) must be " +
				"one of the values: one,many,One,Many");
		}
		
		String multiplicityTemp2 = multiplicityTemp;
		String multiplicityTemp3 = null;
		// equalsIgnoreCase maps both spellings of each value to one lower-case string; the
		// AssertionError branch cannot be reached after the list check above.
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

	/**
	 * res-type of a message-driven resource-ref must be non-empty.
	 */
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

	/**
	 * Binds a fresh EJBLocalRefMBeanImpl for this entity ejb-local-ref.
	 */
	private void __pre_25930292(ProcessingContext context) {
		
		context.addBoundObject(new EJBLocalRefMBeanImpl(), "ejbLocalRef");
	}

	/**
	 * Attaches the finished local reference to the entity.
	 */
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

		 entity . addEJBLocalRef ( ejbLocalRef ) ;
	}

	private void __pre_5464747(ProcessingContext context) {
		
	}

	/**
	 * ejb-relation-name must be non-empty and unique among the names gathered in relationNames;
	 * the name is added there only after the contains check, so a second relation named R throws
	 * with the logger's duplicate-relation message.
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

		 if ( value . length ( ) == 0 ) throw new SAXValidationException( "PAction[5464747](.ejb-jar.relationships.ejb-relation.ejb-relation-name.) must be a non-empty string" ) ; 
		String temp = value;
		// The duplicate check runs before the name is stored, so a rejected relation never
		// receives the name.
		if (relationNames.contains(temp)) {
			Loggable l = EJBLogger.logDuplicateEJBRelationNameLoggable(temp);
			throw new SAXValidationException(l.getMessage());
		}
		relationNames.add(temp);
		related . setEJBRelationName ( temp ) ;
	}

	private void __pre_7530628(ProcessingContext context) {
		
	}

	/**
	 * resource-env-ref-type under a session must be non-empty.
	 */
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

	/**
	 * A session env-entry's description is stored unchecked.
	 */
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

		 envEntry . setDescription ( value ) ;
	}

	private void __pre_5144660(ProcessingContext context) {
		
	}

	/**
	 * session-type must be exactly Stateful or Stateless.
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
		
		if (!("Stateful".equals(value) ||
			"Stateless".equals(value))) {
			throw new SAXValidationException( "PAction[5144660](.ejb-jar.enterprise-beans.session.session-type.) must be " +
				"one of the values: Stateful,Stateless");
		}
		
		session . setSessionType ( value ) ;
	}

	private void __pre_30090393(ProcessingContext context) {
		
	}

	/**
	 * method-name of an exclude-list method must be non-empty.
	 */
	private void __post_30090393(ProcessingContext context)
		throws SAXProcessorException, SAXValidationException {

		String value = Functions.value(context);
		MethodMBeanImpl method =
			(MethodMBeanImpl)context.getBoundObject("method");
		ExcludeListMBeanImpl excludeList =
			(ExcludeListMBeanImpl)context.getBoundObject("excludeList");
		AssemblyDescriptorMBeanImpl ad =
			(AssemblyDescriptorMBeanImpl)context.getBoundObject("ad");
		EJBJarMBeanImpl bean =
			(EJBJarMBeanImpl)context.getBoundObject("ejbJar");

		 if ( value . length ( ) == 0 ) throw new SAXValidationException( "PAction[30090393](.ejb-jar.assembly-descriptor.exclude-list.method.method-name.) must be a non-empty string" ) ; 
		method . setMethodName ( value ) ;
	}

	private void __pre_30398855(ProcessingContext context) {
		
	}

	/**
	 * A method-permission method's description is stored unchecked.
	 */
	private void __post_30398855(ProcessingContext context)
		throws SAXProcessorException {

		String value = Functions.value(context);
		MethodMBeanImpl method =
			(MethodMBeanImpl)context.getBoundObject("method");
		MethodPermissionMBeanImpl methodPermission =
			(MethodPermissionMBeanImpl)context.getBoundObject("methodPermission");
		AssemblyDescriptorMBeanImpl ad =
			(AssemblyDescriptorMBeanImpl)context.getBoundObject("ad");
		EJBJarMBeanImpl bean =
			(EJBJarMBeanImpl)context.getBoundObject("ejbJar");

		 method . setDescription ( value ) ;
	}

	private void __pre_13780893(ProcessingContext context) {
		
	}

	/**
	 * env-entry-name of a session env-entry must be non-empty.
	 */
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

	/**
	 * An entity's local-home must be non-empty.
	 */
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

	/**
	 * ejb-client-jar is stored on the root unchecked, so an empty element sets an empty string.
	 */
	private void __post_8025345(ProcessingContext context)
		throws SAXProcessorException {

		String value = Functions.value(context);
		EJBJarMBeanImpl bean =
			(EJBJarMBeanImpl)context.getBoundObject("ejbJar");

		 bean . setEJBClientJar ( value ) ;
	}

	private void __pre_26715996(ProcessingContext context) {
		
	}

	/**
	 * ejb-link of a session ejb-ref must be non-empty.
	 */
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
	 * res-auth of a message-driven resource-ref must be exactly Application or Container.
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
	 * ejb-ref-type of an entity ejb-ref takes only Entity or Session.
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
		
		if (!("Entity".equals(value) ||
			"Session".equals(value))) {
			throw new SAXValidationException( "PAction[28379631](.ejb-jar.enterprise-beans.entity.ejb-ref.ejb-ref-type.) must be " +
				"one of the values: Entity,Session");
		}
		
		ejbRef . setEJBRefType ( value ) ;
	}

	/**
	 * Binds a SecurityIdentityMBeanImpl for an entity's security-identity.
	 */
	private void __pre_218063(ProcessingContext context) {
		
		context.addBoundObject(new SecurityIdentityMBeanImpl(), "securityID");
	}

	/**
	 * Sets the finished security identity on the entity.
	 */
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

	/**
	 * An entity's ejb-class must be non-empty.
	 */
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

	/**
	 * ejb-link of a message-driven ejb-ref must be non-empty.
	 */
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

	/**
	 * Binds a RunAsMBeanImpl for a session's run-as children.
	 */
	private void __pre_16095698(ProcessingContext context) {
		
		context.addBoundObject(new RunAsMBeanImpl(), "ra");
	}

	/**
	 * Sets the finished run-as on the session's security identity.
	 */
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

		 securityID . setRunAs ( ra ) ;
	}

	private void __pre_4566153(ProcessingContext context) {
		
	}


    //
    // private implementations of the pre/post events
    //

    private final void __post_4566153(ProcessingContext ctx)
            throws SAXProcessorException, SAXValidationException {
        // res-auth of a session resource-ref must be non-empty and exactly Application or
        // Container; the chain below tries each allowed value in turn.
        String value = Functions.value(ctx);
        ResourceRefMBeanImpl resourceRef = (ResourceRefMBeanImpl) ctx.getBoundObject("resourceRef");
        SessionMBeanImpl sessionBean = (SessionMBeanImpl) ctx.getBoundObject("sessionBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) ctx.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) ctx.getBoundObject("ejbJar");

        String expectedValue = null;
        if (value.length() == 0) {
            throw new SAXValidationException
                    ("PAction[4566153](.ejb-jar.enterprise-beans.session.resource-ref.res-auth.) must be a non-empty string");
        }

        // expectedValue steps through the allowed values: "Application" matches at once,
        // "Container" falls to the second test, and anything else throws.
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

    private final void __pre_4350674(ProcessingContext ctx) {
    }

    /**
     * An entity ejb-local-ref's name is stored with no check.
     */
    private final void __post_4350674(ProcessingContext ctx)
            throws SAXProcessorException {
        String value = Functions.value(ctx);
        EJBLocalRefMBeanImpl ejbLocalRef = (EJBLocalRefMBeanImpl) ctx.getBoundObject("ejbLocalRef");
        EntityMBeanImpl entityBean = (EntityMBeanImpl) ctx.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) ctx.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) ctx.getBoundObject("ejbJar");

        ejbLocalRef.setEJBRefName(value);

    }

    private final void __pre_6671411(ProcessingContext ctx) {
    }

    /**
     * An entity's large-icon is stored unchecked.
     */
    private final void __post_6671411(ProcessingContext ctx)
            throws SAXProcessorException {
        String value = Functions.value(ctx);
        EntityMBeanImpl entityBean = (EntityMBeanImpl) ctx.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) ctx.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) ctx.getBoundObject("ejbJar");

        entityBean.setLargeIcon(value);

    }

    private final void __pre_21062123(ProcessingContext ctx) {
    }

    /**
     * env-entry-type of a message-driven env-entry takes the same nine java.lang wrapper names as
     * the session form, tested here one by one in a nested chain.
     */
    private final void __post_21062123(ProcessingContext ctx)
            throws SAXProcessorException, SAXValidationException {
        String value = Functions.value(ctx);
        EnvEntryMBeanImpl envEntry = (EnvEntryMBeanImpl) ctx.getBoundObject("envEntry");
        MessageDrivenMBeanImpl messageDriven = (MessageDrivenMBeanImpl) ctx.getBoundObject("message");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) ctx.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) ctx.getBoundObject("ejbJar");

        String expectedValue = null;
        if (value.length() == 0) {
            throw new SAXValidationException
                    ("PAction[21062123](.ejb-jar.enterprise-beans.message-driven.env-entry.env-entry-type.) must be a non-empty string");
        }

        // Each level assigns the next allowed name and tests it; only when all nine fail does the
        // innermost branch throw, e.g. "java.lang.Object" reaches it and is rejected.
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
        envEntry.setEnvEntryType(value);

    }

    private final void __pre_25403772(ProcessingContext ctx) {
    }

    /**
     * cmr-field-type must be exactly java.util.Set or java.util.Collection; "java.util.List"
     * throws.
     */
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

        expectedValue = "java.util.Set";
        if (!expectedValue.equals(value)) {
            expectedValue = "java.util.Collection";
            if (!expectedValue.equals(value)) {
                throw new SAXValidationException
                        ("PAction[25403772](.ejb-jar.relationships.ejb-relation.ejb-relationship-role.cmr-field.cmr-field-type.) must be one of the values: java.util.Set,java.util.Collection");
            }
        }
        cmrField.setCMRFieldType(value);

    }

    private final void __pre_14613939(ProcessingContext ctx) {
    }

    /**
     * method-name of a method-permission method must be non-empty.
     */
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

        method.setMethodName(value);

    }

    private final void __pre_31588230(ProcessingContext ctx) {
    }

    /**
     * An entity resource-ref's description is stored unchecked.
     */
    private final void __post_31588230(ProcessingContext ctx)
            throws SAXProcessorException {
        String value = Functions.value(ctx);
        ResourceRefMBeanImpl resourceRef = (ResourceRefMBeanImpl) ctx.getBoundObject("resourceRef");
        EntityMBeanImpl entityBean = (EntityMBeanImpl) ctx.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) ctx.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) ctx.getBoundObject("ejbJar");

        resourceRef.setDescription(value);

    }

    private final void __pre_5170045(ProcessingContext ctx) {
    }

    /**
     * An ejb-relation's description is stored unchecked.
     */
    private final void __post_5170045(ProcessingContext ctx)
            throws SAXProcessorException {
        String value = Functions.value(ctx);
        EJBRelationMBeanImpl ejbRel = (EJBRelationMBeanImpl) ctx.getBoundObject("ejbRel");
        RelationshipsMBeanImpl rels = (RelationshipsMBeanImpl) ctx.getBoundObject("rels");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) ctx.getBoundObject("ejbJar");

        ejbRel.setDescription(value);

    }

    /**
     * Binds a fresh SecurityRoleRefMBeanImpl for this session security-role-ref.
     */
    private final void __pre_20528997(ProcessingContext ctx) {
        SecurityRoleRefMBeanImpl securityRoleRef = new SecurityRoleRefMBeanImpl();
        ctx.addBoundObject(securityRoleRef, "securityRoleRef");
    }

    /**
     * Attaches the finished security-role-ref to the session.
     */
    private final void __post_20528997(ProcessingContext ctx)
            throws SAXProcessorException {
        SecurityRoleRefMBeanImpl securityRoleRef = (SecurityRoleRefMBeanImpl) ctx.getBoundObject("securityRoleRef");
        SessionMBeanImpl sessionBean = (SessionMBeanImpl) ctx.getBoundObject("sessionBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) ctx.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) ctx.getBoundObject("ejbJar");

        sessionBean.addSecurityRoleRef(securityRoleRef);
    }

    /**
     * Binds the AssemblyDescriptorMBeanImpl that security roles, method permissions, container
     * transactions and the exclude list attach to.
     */
    private final void __pre_24198147(ProcessingContext ctx) {
        AssemblyDescriptorMBeanImpl ad = new AssemblyDescriptorMBeanImpl();
        ctx.addBoundObject(ad, "ad");
    }

    /**
     * Sets the filled assembly descriptor on the root at its end.
     */
    private final void __post_24198147(ProcessingContext ctx)
            throws SAXProcessorException {
        AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl) ctx.getBoundObject("ad");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) ctx.getBoundObject("ejbJar");
        ejbJar.setAssemblyDescriptor(ad);
    }

    /**
     * Binds a fresh ejb11 EnvEntryMBeanImpl, the same class as the import, for a session
     * env-entry.
     */
    private final void __pre_18540978(ProcessingContext ctx) {
        weblogic.management.descriptors.ejb11.EnvEntryMBeanImpl envEntry = new weblogic.management.descriptors.ejb11.EnvEntryMBeanImpl();
        ctx.addBoundObject(envEntry, "envEntry");
    }

    /**
     * Attaches the finished env-entry to the session bean.
     */
    private final void __post_18540978(ProcessingContext ctx)
            throws SAXProcessorException {
        weblogic.management.descriptors.ejb11.EnvEntryMBeanImpl envEntry = (weblogic.management.descriptors.ejb11.EnvEntryMBeanImpl) ctx.getBoundObject("envEntry");
        SessionMBeanImpl sessionBean = (SessionMBeanImpl) ctx.getBoundObject("sessionBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) ctx.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) ctx.getBoundObject("ejbJar");

        sessionBean.addEnvEntry(envEntry);
    }

    private final void __pre_31768141(ProcessingContext ctx) {
    }

    /**
     * A message-driven bean's small-icon is stored unchecked.
     */
    private final void __post_31768141(ProcessingContext ctx)
            throws SAXProcessorException {
        String value = Functions.value(ctx);
        MessageDrivenMBeanImpl messageDriven = (MessageDrivenMBeanImpl) ctx.getBoundObject("message");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) ctx.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) ctx.getBoundObject("ejbJar");

        messageDriven.setSmallIcon(value);

    }

    private final void __pre_9036131(ProcessingContext ctx) {
    }

    /**
     * A session's remote interface name must be non-empty.
     */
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

        sessionBean.setRemote(value);

    }

    /**
     * Binds the ejb20 MethodParamsMBeanImpl under methodParams for a query-method's parameters,
     * separate from the ejb11 params binding used under method elements.
     */
    private final void __pre_2905585(ProcessingContext ctx) {
        weblogic.management.descriptors.ejb20.MethodParamsMBeanImpl methodParams = new weblogic.management.descriptors.ejb20.MethodParamsMBeanImpl();
        ctx.addBoundObject(methodParams, "methodParams");
    }

    /**
     * Sets the collected parameters on the query-method bound as queryMethod.
     */
    private final void __post_2905585(ProcessingContext ctx)
            throws SAXProcessorException {
        weblogic.management.descriptors.ejb20.MethodParamsMBeanImpl methodParams = (weblogic.management.descriptors.ejb20.MethodParamsMBeanImpl) ctx.getBoundObject("methodParams");
        QueryMethodMBeanImpl queryMethod = (QueryMethodMBeanImpl) ctx.getBoundObject("queryMethod");
        QueryMBeanImpl query = (QueryMBeanImpl) ctx.getBoundObject("query");
        EntityMBeanImpl entityBean = (EntityMBeanImpl) ctx.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) ctx.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) ctx.getBoundObject("ejbJar");

        queryMethod.setMethodParams(methodParams);
    }

    private final void __pre_12473809(ProcessingContext ctx) {
    }

    /**
     * The description of an entity's security identity is stored unchecked.
     */
    private final void __post_12473809(ProcessingContext ctx)
            throws SAXProcessorException {
        String value = Functions.value(ctx);
        SecurityIdentityMBeanImpl securityID = (SecurityIdentityMBeanImpl) ctx.getBoundObject("securityID");
        EntityMBeanImpl entityBean = (EntityMBeanImpl) ctx.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) ctx.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) ctx.getBoundObject("ejbJar");

        securityID.setDescription(value);

    }

    /**
     * Binds a RunAsMBeanImpl for a message-driven bean's run-as.
     */
    private final void __pre_32786750(ProcessingContext ctx) {
        RunAsMBeanImpl ra = new RunAsMBeanImpl();
        ctx.addBoundObject(ra, "ra");
    }

    /**
     * Sets the finished run-as on the message-driven bean's security identity.
     */
    private final void __post_32786750(ProcessingContext ctx)
            throws SAXProcessorException {
        RunAsMBeanImpl ra = (RunAsMBeanImpl) ctx.getBoundObject("ra");
        SecurityIdentityMBeanImpl securityID = (SecurityIdentityMBeanImpl) ctx.getBoundObject("securityID");
        MessageDrivenMBeanImpl messageDriven = (MessageDrivenMBeanImpl) ctx.getBoundObject("message");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) ctx.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) ctx.getBoundObject("ejbJar");

        securityID.setRunAs(ra);
    }

    private final void __pre_16034656(ProcessingContext ctx) {
    }

    /**
     * An entity resource-env-ref's description is stored unchecked.
     */
    private final void __post_16034656(ProcessingContext ctx)
            throws SAXProcessorException {
        String value = Functions.value(ctx);
        ResourceEnvRefMBeanImpl resEnvRef = (ResourceEnvRefMBeanImpl) ctx.getBoundObject("resEnvRef");
        EntityMBeanImpl entityBean = (EntityMBeanImpl) ctx.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) ctx.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) ctx.getBoundObject("ejbJar");

        resEnvRef.setDescription(value);

    }

    private final void __pre_18829054(ProcessingContext ctx) {
    }

    /**
     * A session's ejb-name must be non-empty; it is set on the bean and then registered with
     * addEJBName, and a false result becomes a duplicate-name SAXValidationException.
     */
    private final void __post_18829054(ProcessingContext ctx)
            throws SAXProcessorException, SAXValidationException {
        String value = Functions.value(ctx);
        SessionMBeanImpl sessionBean = (SessionMBeanImpl) ctx.getBoundObject("sessionBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) ctx.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) ctx.getBoundObject("ejbJar");

        if (value.length() == 0) {
            throw new SAXValidationException
                    ("PAction[18829054](.ejb-jar.enterprise-beans.session.ejb-name.) must be a non-empty string");
        }

        sessionBean.setEJBName(value);
        if (!addEJBName(value)) {
            Loggable l = EJBLogger.logduplicateEJBNameLoggable(value);
            throw new SAXValidationException(l.getMessage());
        }

    }

    private final void __pre_8065947(ProcessingContext ctx) {
    }

    /**
     * role-name of a session security-role-ref must be non-empty.
     */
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

        securityRoleRef.setRoleName(value);

    }

    /**
     * Binds the EJBRelationMBeanImpl that the relation's name, description and role handlers fill.
     */
    private final void __pre_4470739(ProcessingContext ctx) {
        EJBRelationMBeanImpl ejbRel = new EJBRelationMBeanImpl();
        ctx.addBoundObject(ejbRel, "ejbRel");
    }

    /**
     * Adds the finished relation to the relationships container, first filling in a generated name
     * when none was given.
     */
    private final void __post_4470739(ProcessingContext ctx)
            throws SAXProcessorException {
        EJBRelationMBeanImpl ejbRel = (EJBRelationMBeanImpl) ctx.getBoundObject("ejbRel");
        RelationshipsMBeanImpl rels = (RelationshipsMBeanImpl) ctx.getBoundObject("rels");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) ctx.getBoundObject("ejbJar");
        // A relation without an ejb-relation-name element still reaches the container with a name,
        // because the inherited createEjbRelationName runs whenever the getter returns null.
        if (ejbRel.getEJBRelationName() == null) {
            createEjbRelationName(ejbRel);
        }
        rels.addEJBRelation(ejbRel);
    }


    private final void __pre_11338735(ProcessingContext ctx) {
    }

    /**
     * role-name of a session run-as must be non-empty.
     */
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

        ra.setRoleName(value);

    }

    private final void __pre_14510672(ProcessingContext ctx) {
    }

    /**
     * A method-permission role-name must be non-empty; each role-name element adds one role, so a
     * permission can list several roles.
     */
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

        methodPermission.addRoleName(value);

    }

    private final void __pre_7264721(ProcessingContext ctx) {
    }

    /**
     * env-entry-type of an entity env-entry: the same nine-value nested chain as the
     * message-driven form, and it throws only when no wrapper name matches.
     */
    private final void __post_7264721(ProcessingContext ctx)
            throws SAXProcessorException, SAXValidationException {
        String value = Functions.value(ctx);
        EnvEntryMBeanImpl envEntry = (EnvEntryMBeanImpl) ctx.getBoundObject("envEntry");
        EntityMBeanImpl entityBean = (EntityMBeanImpl) ctx.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) ctx.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) ctx.getBoundObject("ejbJar");

        String expectedValue = null;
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

    private void __pre_27152267(ProcessingContext pc) {
    }

    /**
     * local of an entity ejb-local-ref must be non-empty.
     */
    private void __post_27152267(ProcessingContext pc)
        throws SAXProcessorException, SAXValidationException {
        String val = Functions.value(pc);
        EJBLocalRefMBeanImpl ejbLocalRef = (EJBLocalRefMBeanImpl)pc.getBoundObject("ejbLocalRef");
        EntityMBeanImpl ebean = (EntityMBeanImpl)pc.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");

        if (val.length() == 0) {
           throw new SAXValidationException("PAction[27152267](.ejb-jar.enterprise-beans.entity.ejb-local-ref.local.) must be a non-empty string");
        }
        ejbLocalRef.setLocal(val);

    }

    private void __pre_7876481(ProcessingContext pc) {
    }

    /**
     * The ejb-name of a relationship-role-source must be non-empty; it is stored on the source
     * object bound as rsmb.
     */
    private void __post_7876481(ProcessingContext pc)
        throws SAXProcessorException, SAXValidationException {
        String val = Functions.value(pc);
        RelationshipRoleSourceMBeanImpl rsmb = (RelationshipRoleSourceMBeanImpl)pc.getBoundObject("rsmb");
        EJBRelationshipRoleMBeanImpl ejbRelRole = (EJBRelationshipRoleMBeanImpl)pc.getBoundObject("ejbRelRole");
        EJBRelationMBeanImpl ejbRel = (EJBRelationMBeanImpl)pc.getBoundObject("ejbRel");
        RelationshipsMBeanImpl rels = (RelationshipsMBeanImpl)pc.getBoundObject("rels");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");

        if (val.length() == 0) {
           throw new SAXValidationException("PAction[7876481](.ejb-jar.relationships.ejb-relation.ejb-relationship-role.relationship-role-source.ejb-name.) must be a non-empty string");
        }
        rsmb.setEJBName(val);

    }

    private void __pre_7790392(ProcessingContext pc) {
    }

    /**
     * An entity's description is stored unchecked.
     */
    private void __post_7790392(ProcessingContext pc)
        throws SAXProcessorException {
        String val = Functions.value(pc);
        EntityMBeanImpl ebean = (EntityMBeanImpl)pc.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");


        ebean.setDescription(val);

    }

    private void __pre_3727104(ProcessingContext pc) {
    }

    /**
     * An entity env-entry value is stored as text with no check.
     */
    private void __post_3727104(ProcessingContext pc)
        throws SAXProcessorException, SAXValidationException {
        String val = Functions.value(pc);
        EnvEntryMBeanImpl envEntry = (EnvEntryMBeanImpl)pc.getBoundObject("envEntry");
        EntityMBeanImpl ebean = (EntityMBeanImpl)pc.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");



        envEntry.setEnvEntryValue(val);

    }

    private void __pre_28874460(ProcessingContext pc) {
    }

    /**
     * method-name of a query-method must be non-empty. After storing it, a case-insensitive match
     * with findByPrimaryKey throws the logger's message, so "FINDBYPRIMARYKEY" is rejected too.
     */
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

        // This check runs after the setter, so the query-method already holds the name when the
        // exception leaves the handler.
        if ("findByPrimaryKey".equalsIgnoreCase(val) ) {
            Loggable loggable = EJBLogger.logdontDefineFindByPrimaryKeyLoggable();
            throw new SAXValidationException(loggable.getMessage());
        }

    }

    private void __pre_28867780(ProcessingContext pc) {
    }

    /**
     * trans-attribute must be one of six exact values: NotSupported, Supports, Required,
     * RequiresNew, Mandatory or Never; "Not_Supported" throws.
     */
    private void __post_28867780(ProcessingContext pc)
        throws SAXProcessorException, SAXValidationException {
        String val = Functions.value(pc);
        ContainerTransactionMBeanImpl containerTX = (ContainerTransactionMBeanImpl)pc.getBoundObject("containerTX");
        AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)pc.getBoundObject("ad");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");

        if (val.length() == 0) {
           throw new SAXValidationException("PAction[28867780](.ejb-jar.assembly-descriptor.container-transaction.trans-attribute.) must be a non-empty string");
        }
        if ((!"NotSupported".equals(val) && !"Supports".equals(val) && !"Required".equals(val) && !"RequiresNew".equals(val) && !"Mandatory".equals(val) && !"Never".equals(val))) {
           throw new SAXValidationException("PAction[28867780](.ejb-jar.assembly-descriptor.container-transaction.trans-attribute.) must be one of the values: NotSupported,Supports,Required,RequiresNew,Mandatory,Never");
        }
        containerTX.setTransAttribute(val);

    }

    private void __pre_17250862(ProcessingContext pc) {
    }

    /**
     * method-intf of a container-transaction method takes the same four exact values as the other
     * method forms.
     */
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
        if ( ! ( ("Home".equals(val)) || ("Remote".equals(val)) || ("LocalHome".equals(val)) ||   ("Local".equals(val)) )) {
           throw new SAXValidationException("PAction[17250862](.ejb-jar.assembly-descriptor.container-transaction.method.method-intf.) must be one of the values: Home,Remote,LocalHome,Local");
        }
        method.setMethodIntf(val);
    }

    /**
     * Binds a fresh ResourceEnvRefMBeanImpl for this entity resource-env-ref.
     */
    private void __pre_24950015(ProcessingContext pc) {
        ResourceEnvRefMBeanImpl resEnvRef = new ResourceEnvRefMBeanImpl();
        pc.addBoundObject(resEnvRef, "resEnvRef");
    }

    /**
     * Attaches the finished resource-env-ref to the entity.
     */
    private void __post_24950015(ProcessingContext pc)
        throws SAXProcessorException {
        ResourceEnvRefMBeanImpl resEnvRef = (ResourceEnvRefMBeanImpl)pc.getBoundObject("resEnvRef");
        EntityMBeanImpl ebean = (EntityMBeanImpl)pc.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");

        ebean.addResourceEnvRef(resEnvRef);
   
    }

    private void __pre_5181878(ProcessingContext pc) {
    }

    /**
     * A message-driven env-entry's description is stored unchecked.
     */
    private void __post_5181878(ProcessingContext pc)
        throws SAXProcessorException {
        String val = Functions.value(pc);
        EnvEntryMBeanImpl envEntry = (EnvEntryMBeanImpl)pc.getBoundObject("envEntry");
        MessageDrivenMBeanImpl mdb = (MessageDrivenMBeanImpl)pc.getBoundObject("message");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");


        envEntry.setDescription(val);   

    }

    private void __pre_18073334(ProcessingContext pc) {
    }

    /**
     * A session's small-icon is stored unchecked.
     */
    private void __post_18073334(ProcessingContext pc)
        throws SAXProcessorException {
        String val = Functions.value(pc);
        SessionMBeanImpl sbean = (SessionMBeanImpl)pc.getBoundObject("sessionBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
        sbean.setSmallIcon(val);

    }

    private void __pre_23812518(ProcessingContext pc) {
    }

    /**
     * ejb-relationship-role-name must be non-empty; it is the name the role's post handler later
     * passes to validateEjbRelationshipRoleName.
     */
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

    /**
     * Binds the RelationshipsMBeanImpl that each ejb-relation's post handler adds to.
     */
    private void __pre_13280798(ProcessingContext pc) {
        RelationshipsMBeanImpl rels = new RelationshipsMBeanImpl();


        pc.addBoundObject(rels, "rels");

    }

    /**
     * Sets the filled relationships container on the root at its end.
     */
    private void __post_13280798(ProcessingContext pc)
        throws SAXProcessorException {

 
        RelationshipsMBeanImpl rels = (RelationshipsMBeanImpl)pc.getBoundObject("rels");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
        ejbJar.setRelationships(rels);

    }

    /**
     * Binds a fresh CMPFieldMBeanImpl for the cmp-field's name and description handlers.
     */
    private void __pre_6303819(ProcessingContext pc) {
        CMPFieldMBeanImpl field = new CMPFieldMBeanImpl();
        pc.addBoundObject(field, "field");
    }

    /**
     * Adds the finished CMP field to the entity; each cmp-field element yields one add.
     */
    private void __post_6303819(ProcessingContext pc)
        throws SAXProcessorException {

        CMPFieldMBeanImpl field = (CMPFieldMBeanImpl)pc.getBoundObject("field");
        EntityMBeanImpl ebean = (EntityMBeanImpl)pc.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
        ebean.addCMPField(field);

    }

    private void __pre_16944420(ProcessingContext pc) {
    }

    /**
     * A message-driven bean's use-caller-identity is an empty marker that sets the flag true on
     * its security identity.
     */
    private void __post_16944420(ProcessingContext pc)
        throws SAXProcessorException {
        SecurityIdentityMBeanImpl securityID = (SecurityIdentityMBeanImpl)pc.getBoundObject("securityID");
        MessageDrivenMBeanImpl med = (MessageDrivenMBeanImpl)pc.getBoundObject("message");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
        securityID.setUseCallerIdentity(true);

    }


    private void __pre_8418445(ProcessingContext pc) {
    }

    /**
     * An entity ejb-ref's description is stored unchecked.
     */
    private void __post_8418445(ProcessingContext pc)
        throws SAXProcessorException {
        String val = Functions.value(pc);
        EJBRefMBeanImpl ejbRef = (EJBRefMBeanImpl)pc.getBoundObject("ejbRef");
        EntityMBeanImpl ebean = (EntityMBeanImpl)pc.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
        ejbRef.setDescription(val);

    }

    /**
     * Binds the QueryMBeanImpl that the query-method, ejb-ql, result-type-mapping and description
     * handlers fill.
     */
    private void __pre_23322757(ProcessingContext pc) {
        QueryMBeanImpl query = new QueryMBeanImpl();
        pc.addBoundObject(query, "query");
    }

    /**
     * Adds the finished query to the entity.
     */
    private void __post_23322757(ProcessingContext pc)
        throws SAXProcessorException {
        QueryMBeanImpl query = (QueryMBeanImpl)pc.getBoundObject("query");
        EntityMBeanImpl ebean = (EntityMBeanImpl)pc.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
        ebean.addQuery(query);

    }

    private void __pre_2712174(ProcessingContext pc) {
    }

    /**
     * A container transaction's description is stored unchecked.
     */
    private void __post_2712174(ProcessingContext pc)
        throws SAXProcessorException {
        String val = Functions.value(pc);
        ContainerTransactionMBeanImpl containerTX = (ContainerTransactionMBeanImpl)pc.getBoundObject("containerTX");
        AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)pc.getBoundObject("ad");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");

        containerTX.setDescription(val);

    }

    private void __pre_16591096(ProcessingContext pc) {
    }

    /**
     * ejb-link of a message-driven ejb-local-ref must be non-empty.
     */
    private void __post_16591096(ProcessingContext pc)
        throws SAXProcessorException, SAXValidationException {
        String val = Functions.value(pc);
        EJBLocalRefMBeanImpl ejbLocalRef = (EJBLocalRefMBeanImpl)pc.getBoundObject("ejbLocalRef");
        MessageDrivenMBeanImpl mdb = (MessageDrivenMBeanImpl)pc.getBoundObject("message");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");

        if (val.length() == 0) {
           throw new SAXValidationException("PAction[16591096](.ejb-jar.enterprise-beans.message-driven.ejb-local-ref.ejb-link.) must be a non-empty string");
        }
        ejbLocalRef.setEJBLink(val);

    }

    /**
     * Binds the MethodPermissionMBeanImpl that the role-name, unchecked, method and description
     * handlers fill.
     */
    private void __pre_9225146(ProcessingContext pc) {
        MethodPermissionMBeanImpl methodPermission = new MethodPermissionMBeanImpl();
        pc.addBoundObject(methodPermission, "methodPermission");
    }

    /**
     * Adds the finished method permission to the assembly descriptor.
     */
    private void __post_9225146(ProcessingContext pc)
        throws SAXProcessorException {
        MethodPermissionMBeanImpl methodPermission = (MethodPermissionMBeanImpl)pc.getBoundObject("methodPermission");
        AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)pc.getBoundObject("ad");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
        ad.addMethodPermission(methodPermission);

    }

    private void __pre_25556468(ProcessingContext pc) {
    }

    /**
     * A message-driven ejb-ref's name is stored with no check.
     */
    private void __post_25556468(ProcessingContext pc)
        throws SAXProcessorException {
        String val = Functions.value(pc);
        EJBRefMBeanImpl ejbRef = (EJBRefMBeanImpl)pc.getBoundObject("ejbRef");
        MessageDrivenMBeanImpl mdb = (MessageDrivenMBeanImpl)pc.getBoundObject("message");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");

        ejbRef.setEJBRefName(val);

    }

    private void __pre_30830114(ProcessingContext pc) {
    }

    /**
     * res-sharing-scope of a session resource-ref must be exactly Shareable or Unshareable.
     */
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
        if ((!"Shareable".equals(val) && !"Unshareable".equals(val))) {
           throw new SAXValidationException("PAction[30830114](.ejb-jar.enterprise-beans.session.resource-ref.res-sharing-scope.) must be one of the values: Shareable,Unshareable");
        }
        resourceRef.setResSharingScope(val);

    }

    private void __pre_14191759(ProcessingContext pc) {
    }

    /**
     * A security-role's role-name must be non-empty.
     */
    private void __post_14191759(ProcessingContext pc)
        throws SAXProcessorException, SAXValidationException {
        String val = Functions.value(pc);
        SecurityRoleMBeanImpl sr = (SecurityRoleMBeanImpl)pc.getBoundObject("sr");
        AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)pc.getBoundObject("ad");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");

        if (val.length() == 0) {
           throw new SAXValidationException("PAction[14191759](.ejb-jar.assembly-descriptor.security-role.role-name.) must be a non-empty string");
        }
        sr.setRoleName(val);

    }

    private void __pre_16001735(ProcessingContext pc) {
    }

    /**
     * transaction-type of a message-driven bean must be exactly Bean or Container.
     */
    private void __post_16001735(ProcessingContext pc)
        throws SAXProcessorException, SAXValidationException {
        String val = Functions.value(pc);
        MessageDrivenMBeanImpl mdb = (MessageDrivenMBeanImpl)pc.getBoundObject("message");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
        if (val.length() == 0) {
           throw new SAXValidationException("PAction[16001735](.ejb-jar.enterprise-beans.message-driven.transaction-type.) must be a non-empty string");
        }
        if ((!"Bean".equals(val) && !"Container".equals(val))) {
           throw new SAXValidationException("PAction[16001735](.ejb-jar.enterprise-beans.message-driven.transaction-type.) must be one of the values: Bean,Container");
        }
        mdb.setTransactionType(val);

    }

    private void __pre_2388578(ProcessingContext pc) {
    }

    /**
     * A message-driven bean's display-name is stored unchecked.
     */
    private void __post_2388578(ProcessingContext pc)
        throws SAXProcessorException {
        String val = Functions.value(pc);
        MessageDrivenMBeanImpl mdb = (MessageDrivenMBeanImpl)pc.getBoundObject("message");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");

        mdb.setDisplayName(val);

    }

    /**
     * Empty start handler for a session's transaction-type; its end handler appears further down.
     */
    private void __pre_13730843(ProcessingContext pc) {
    }

    

    /**
     * Binds the EntityMBeanImpl that every handler below .ejb-jar.enterprise-beans.entity. reads
     * as entityBean.
     */
    private void __pre_6120504(ProcessingContext context) {
        context.addBoundObject(new EntityMBeanImpl(), "entityBean");
    }

    /**
     * Adds the finished entity to the enterprise-beans container when its element ends.
     */
    private void __post_6120504(ProcessingContext context) throws SAXProcessorException {
        EntityMBeanImpl entityBean = (EntityMBeanImpl) context.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");
        mbeb.addEntity(entityBean);
    }

    /**
     * Binds a fresh EnvEntryMBeanImpl for a message-driven env-entry.
     */
    private void __pre_22981160(ProcessingContext context) {
        context.addBoundObject(new EnvEntryMBeanImpl(), "envEntry");
    }

    /**
     * Attaches the finished env-entry to the message-driven bean.
     */
    private void __post_22981160(ProcessingContext context) throws SAXProcessorException {
        EnvEntryMBeanImpl envEntry = (EnvEntryMBeanImpl) context.getBoundObject("envEntry");
        MessageDrivenMBeanImpl message = (MessageDrivenMBeanImpl) context.getBoundObject("message");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");
        message.addEnvEntry(envEntry);
    }

    /**
     * Binds a fresh EJBRefMBeanImpl for a message-driven ejb-ref.
     */
    private void __pre_32848181(ProcessingContext context) {
        context.addBoundObject(new EJBRefMBeanImpl(), "ejbRef");
    }

    /**
     * Attaches the finished ejb-ref to the message-driven bean.
     */
    private void __post_32848181(ProcessingContext context) throws SAXProcessorException {
        EJBRefMBeanImpl ejbRef = (EJBRefMBeanImpl) context.getBoundObject("ejbRef");
        MessageDrivenMBeanImpl message = (MessageDrivenMBeanImpl) context.getBoundObject("message");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");
        message.addEJBRef(ejbRef);
    }

    private void __pre_32756213(ProcessingContext context) {
    }

    /**
     * The role-name of an entity's run-as is stored with no empty check.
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
     * A message-driven bean's ejb-name must be non-empty; like the session and entity forms, it is
     * set and then registered with addEJBName, and a false result throws the duplicate-name
     * message.
     */
    private void __post_20451645(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
        String value = Functions.value(context);
        MessageDrivenMBeanImpl message = (MessageDrivenMBeanImpl) context.getBoundObject("message");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");
        if (value.length()==0) {throw new SAXValidationException("PAction["+(20451645)+"](.ejb-jar.enterprise-beans.message-driven.ejb-name.) must be a non-empty string");}
        message.setEJBName(value);
        if (!addEJBName(value)) {
        Loggable logger = EJBLogger.logduplicateEJBNameLoggable(value);
        throw new SAXValidationException(logger.getMessage() );
        }
    }

    private void __pre_16357(ProcessingContext context) {
    }

    /**
     * The relationships container's own description is stored unchecked.
     */
    private void __post_16357(ProcessingContext context) throws SAXProcessorException {
        String value = Functions.value(context);
        RelationshipsMBeanImpl rels = (RelationshipsMBeanImpl) context.getBoundObject("rels");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");
        rels.setDescription(value);
    }

    private void __pre_2045949(ProcessingContext context) {
    }

    /**
     * An entity's display-name is stored unchecked.
     */
    private void __post_2045949(ProcessingContext context) throws SAXProcessorException {
        String value = Functions.value(context);
        EntityMBeanImpl entityBean = (EntityMBeanImpl) context.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");
        entityBean.setDisplayName(value);
    }

    private void __pre_8318607(ProcessingContext context) {
    }

    /**
     * The jar-level large-icon is stored unchecked on the root.
     */
    private void __post_8318607(ProcessingContext context) throws SAXProcessorException {
        String value = Functions.value(context);
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");
        ejbJar.setLargeIcon(value);
    }

    private void __pre_24701168(ProcessingContext context) {
    }

    /**
     * A relationship role's description is stored unchecked.
     */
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
     * Adds one parameter type to an exclude-list method's list; empty text is accepted.
     */
    private void __post_24825447(ProcessingContext context) throws SAXProcessorException {
        String value = Functions.value(context);
        MethodParamsMBeanImpl params = (MethodParamsMBeanImpl) context.getBoundObject("params");
        MethodMBeanImpl method = (MethodMBeanImpl) context.getBoundObject("method");
        ExcludeListMBeanImpl excl = (ExcludeListMBeanImpl) context.getBoundObject("excludeList");
        AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl) context.getBoundObject("ad");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");
        params.addMethodParam(value);
    }

    private void __pre_23068141(ProcessingContext context) {
    }

    /**
     * role-link of an entity security-role-ref must be non-empty.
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

    /**
     * An entity security-role-ref's description is stored unchecked.
     */
    private void __post_18447858(ProcessingContext context) throws SAXProcessorException {
        String value = Functions.value(context);
        SecurityRoleRefMBeanImpl securityRoleRef = (SecurityRoleRefMBeanImpl) context.getBoundObject("securityRoleRef");
        EntityMBeanImpl entityBean = (EntityMBeanImpl) context.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");
        securityRoleRef.setDescription(value);
    }

    /**
     * Binds the QueryMethodMBeanImpl that the method-name, method-intf and method-params handlers
     * fill.
     */
    private void __pre_17109620(ProcessingContext context) {
        context.addBoundObject(new QueryMethodMBeanImpl(), "queryMethod");
    }

    /**
     * Sets the finished query-method on its query; its name has already passed the
     * findByPrimaryKey check by then.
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

    /**
     * A message-driven resource-env-ref's description is stored unchecked.
     */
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

    /**
     * resource-env-ref-name under a message-driven bean must be non-empty.
     */
    private void __post_19153097(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
        String value = Functions.value(context);
        ResourceEnvRefMBeanImpl resEnvRef = (ResourceEnvRefMBeanImpl) context.getBoundObject("resEnvRef");
        MessageDrivenMBeanImpl message = (MessageDrivenMBeanImpl) context.getBoundObject("message");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");
        if (value.length()==0) {throw new SAXValidationException("PAction["+(19153097)+"](.ejb-jar.enterprise-beans.message-driven.resource-env-ref.resource-env-ref-name.) must be a non-empty string");}
        resEnvRef.setResourceEnvRefName(value);
    }

    private void __pre_15897250(ProcessingContext context) {
    }

    /**
     * resource-env-ref-name under a session must be non-empty.
     */
    private void __post_15897250(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
        String value = Functions.value(context);
        ResourceEnvRefMBeanImpl resEnvRef = (ResourceEnvRefMBeanImpl) context.getBoundObject("resEnvRef");
        SessionMBeanImpl sessionBean = (SessionMBeanImpl) context.getBoundObject("sessionBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");
        if (value.length()==0) {throw new SAXValidationException("PAction["+(15897250)+"](.ejb-jar.enterprise-beans.session.resource-env-ref.resource-env-ref-name.) must be a non-empty string");}
        resEnvRef.setResourceEnvRefName(value);
    }

    private void __pre_33457766(ProcessingContext context) {
    }

    /**
     * local-home of a message-driven ejb-local-ref must be non-empty.
     */
    private void __post_33457766(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
        String value = Functions.value(context);
        EJBLocalRefMBeanImpl ejbLocalRef = (EJBLocalRefMBeanImpl) context.getBoundObject("ejbLocalRef");
        MessageDrivenMBeanImpl message = (MessageDrivenMBeanImpl) context.getBoundObject("message");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");
        if (value.length()==0) {throw new SAXValidationException("PAction["+(33457766)+"](.ejb-jar.enterprise-beans.message-driven.ejb-local-ref.local-home.) must be a non-empty string");}
        ejbLocalRef.setLocalHome(value);
    }

    private void __pre_10200233(ProcessingContext context) {
    }

    /**
     * The description of a session's run-as is stored unchecked.
     */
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
     * Binds a fresh SecurityRoleRefMBeanImpl for this entity security-role-ref.
     */
    private void __pre_26534894(ProcessingContext context) {
        context.addBoundObject(new SecurityRoleRefMBeanImpl(), "securityRoleRef");
    }

    /**
     * Attaches the finished security-role-ref to the entity.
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

    /**
     * An entity's small-icon is stored unchecked.
     */
    private void __post_19514835(ProcessingContext context) throws SAXProcessorException {
        String value = Functions.value(context);
        EntityMBeanImpl entityBean = (EntityMBeanImpl) context.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");
        entityBean.setSmallIcon(value);
    }

    private void __pre_27713748(ProcessingContext context) {
    }

    /**
     * An entity's abstract-schema-name must be non-empty.
     */
    private void __post_27713748(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
        String value = Functions.value(context);
        EntityMBeanImpl entityBean = (EntityMBeanImpl) context.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");
        if (value.length()==0) {throw new SAXValidationException("PAction["+(27713748)+"](.ejb-jar.enterprise-beans.entity.abstract-schema-name.) must be a non-empty string");}
        entityBean.setAbstractSchemaName(value);
    }

    private void __pre_5737466(ProcessingContext context) {
    }

    /**
     * remote of a message-driven ejb-ref must be non-empty.
     */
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
     * A session's transaction-type must be non-empty and exactly Bean or Container, the same rule
     * as for message-driven beans.
     */
    private void __post_13730843(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
        String value = Functions.value(context);
        SessionMBeanImpl sessionBean = (SessionMBeanImpl) context.getBoundObject("sessionBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");
        if (value.length()==0) {throw new SAXValidationException("PAction["+(13730843)+"](.ejb-jar.enterprise-beans.session.transaction-type.) must be a non-empty string");}
        if (!"Bean".equals(value)&&!"Container".equals(value)) {throw new SAXValidationException("PAction["+(13730843)+"](.ejb-jar.enterprise-beans.session.transaction-type.) must be one of the values: Bean,Container");}
        sessionBean.setTransactionType(value);
    }

    private void __pre_25482798(ProcessingContext context) {
    }

    /**
     * local-home of a session ejb-local-ref must be non-empty.
     */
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
     * Binds an ejb11 MethodParamsMBeanImpl as params for a method-permission method's parameters.
     */
    private void __pre_629005(ProcessingContext context) {
        context.addBoundObject(new MethodParamsMBeanImpl(), "params");
    }

    /**
     * Sets the collected parameters on the method-permission method bound as method.
     */
    private void __post_629005(ProcessingContext context) throws SAXProcessorException {
        MethodParamsMBeanImpl params = (MethodParamsMBeanImpl) context.getBoundObject("params");
        MethodMBeanImpl method = (MethodMBeanImpl) context.getBoundObject("method");
        MethodPermissionMBeanImpl methodPermission = (MethodPermissionMBeanImpl) context.getBoundObject("methodPermission");
        AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl) context.getBoundObject("ad");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");
        method.setMethodParams(params);
    }

} // EjbJarLoader_EJB20
