package weblogic.ejb20.dd.xml;
import java.util.HashMap;
import java.util.Map;
import weblogic.xml.process.InProcessor;
import weblogic.xml.process.ProcessorDriver;
import weblogic.xml.process.XMLProcessor;

/**
 * Loads EJB 2.0 ejb-jar deployment descriptors.
 */
public final class EjbJarLoader_EJB20
    extends DDLoader
    implements XMLProcessor, InProcessor
{
    /**
     * Both flags are compile-time constants set to true, so every branch they guard runs on every
     * call. Setting one to false lets javac drop the guarded code entirely rather than test it at
     * run time.
     */
    private static final boolean debug   = true;
    private static final boolean verbose = true;

    // Maps descriptor element paths to integer element codes.
    private final static Map paths = new HashMap();

    /**
     * A per-instance field, not a static one, so each loader keeps its own driver. It has no
     * initializer and stays null until assigned.
     */
    private ProcessorDriver driver;

    /**
     * Public identifier of the EJB 2.0 ejb-jar DTD, in the form a descriptor's DOCTYPE declares
     * it. An entity resolver that compares identifiers as strings needs an exact match, including
     * spacing, commas and slashes. Any difference means the document is not recognized as this
     * version.
     */
    private static final String publicId =
        "-//Sun Microsystems, Inc.//DTD Enterprise JavaBeans 2.0//EN";

    /**
     * Classpath resource name of a DTD kept with this package. When passed to Class.getResource or
     * getResourceAsStream, the leading slash makes the name resolve from the classpath root, not
     * relative to this class's package. The file must then sit at exactly this location in the
     * jar, or the lookup returns null.
     */
    private static final String localDTDResourceName =
        "/weblogic/ejb20/dd/xml/ejb20-jar.dtd";

    static {
        // Each key is the chain of element names from the root element down, with a dot before the
        // first name and after every name. For example, an ejb-name element inside session, inside
        // enterprise-beans, inside ejb-jar, has the key
        // ".ejb-jar.enterprise-beans.session.ejb-name.". HashMap lookups compare the whole string
        // exactly. A path built without the leading or trailing dot, or with another separator,
        // therefore matches nothing, and get returns null.
        paths.put(".ejb-jar.assembly-descriptor.method-permission.method.method-intf.",new Integer(4779993));
        // The map is filled only here, during class initialization. The Java memory model orders
        // that before any other thread uses the class, and no shown code writes to the map
        // afterwards. Each code is boxed with new Integer, which always creates a new object. So
        // compare a looked-up code with equals or intValue, never with ==. A second put with an
        // existing key would silently replace the earlier code. The order of the puts has no
        // effect, because HashMap neither keeps insertion order nor depends on it.
        paths.put(".ejb-jar.enterprise-beans.entity.ejb-ref.ejb-ref-name.",new Integer(8033756));
        paths.put(".ejb-jar.enterprise-beans.session.ejb-local-ref.ejb-ref-name.",new Integer(303837));
        paths.put(".ejb-jar.enterprise-beans.session.security-identity.use-caller-identity.",new Integer(6320049));
        paths.put(".ejb-jar.enterprise-beans.session.",new Integer(21295766));
        paths.put(".ejb-jar.enterprise-beans.session.ejb-local-ref.ejb-ref-type.",new Integer(26374181));
        // The same element name can appear in several contexts, each under its own key. For
        // instance, small-icon, description and display-name occur directly under the root and
        // again under each bean kind. The root, session and entity description entries carry
        // different codes, so a lookup tells which context an element came from.
        paths.put(".ejb-jar.small-icon.",new Integer(16828522));
        paths.put(".ejb-jar.enterprise-beans.session.ejb-ref.ejb-ref-type.",new Integer(6664421));
        paths.put(".ejb-jar.assembly-descriptor.exclude-list.method.description.",new Integer(4232934));
        paths.put(".ejb-jar.enterprise-beans.message-driven.large-icon.",new Integer(7533809));
        // The trailing dot keeps one element name from reading as the start of a longer one.
        // ".ejb-jar.enterprise-beans.session.local." is not a prefix of
        // ".ejb-jar.enterprise-beans.session.local-home.", although the same strings without the
        // final dot would be. This matters only where paths are compared by prefix rather than by
        // exact lookup.
        paths.put(".ejb-jar.enterprise-beans.session.resource-ref.",new Integer(19862813));
        paths.put(".ejb-jar.enterprise-beans.session.env-entry.env-entry-value.",new Integer(1267671));
        paths.put(".ejb-jar.enterprise-beans.entity.query.ejb-ql.",new Integer(32245547));
        paths.put(".ejb-jar.enterprise-beans.entity.ejb-local-ref.local-home.",new Integer(13287953));
        paths.put(".ejb-jar.enterprise-beans.entity.ejb-ref.",new Integer(25893557));
        paths.put(".ejb-jar.enterprise-beans.entity.env-entry.",new Integer(25594598));
        // The root element has its own entry. So do container elements such as enterprise-beans
        // and session, which hold other elements rather than text. Codes exist for the listed
        // intermediate levels as well as for the leaf elements.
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
        // method-params and method-param are separate entries. The list element ends in
        // "method-params." and each parameter inside it ends in "method-params.method-param.". The
        // key for a single parameter must include both segments. Stopping at the list level
        // returns the list's code instead.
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

} // EjbJarLoader_EJB20
