package weblogic.ejb20.dd.xml;
import weblogic.management.descriptors.ejb11.CMPFieldMBeanImpl;
import weblogic.management.descriptors.ejb11.ContainerTransactionMBeanImpl;
import weblogic.management.descriptors.ejb11.EJBRefMBeanImpl;
import weblogic.management.descriptors.ejb11.EnvEntryMBeanImpl;
import weblogic.management.descriptors.ejb11.MethodMBeanImpl;
import weblogic.management.descriptors.ejb11.MethodParamsMBeanImpl;
import weblogic.management.descriptors.ejb20.AssemblyDescriptorMBeanImpl;
import weblogic.management.descriptors.ejb20.EJBJarMBeanImpl;
import weblogic.management.descriptors.ejb20.EJBLocalRefMBeanImpl;
import weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl;
import weblogic.management.descriptors.ejb20.EntityMBeanImpl;
import weblogic.management.descriptors.ejb20.ExcludeListMBeanImpl;
import weblogic.management.descriptors.ejb20.MessageDrivenDestinationMBeanImpl;
import weblogic.management.descriptors.ejb20.MessageDrivenMBeanImpl;
import weblogic.management.descriptors.ejb20.QueryMBeanImpl;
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
 * Loads an EJB 2.0 ejb-jar descriptor by pairing each element with a pre handler, which runs when
 * the element opens, and a post handler, which runs when it closes. Pre handlers bind a fresh
 * MBean into the ProcessingContext under a fixed name. Nested post handlers fetch it by that name
 * and fill it in. The parent's post handler then attaches it. Renaming a binding string in one
 * handler breaks every handler that looks it up.
 */
public final class EjbJarLoader_EJB20 extends DDLoader implements XMLProcessor, InProcessor {

	private void __post_19862813(ProcessingContext pc) throws SAXProcessorException{
	ResourceRefMBeanImpl resourceRef = (ResourceRefMBeanImpl)pc.getBoundObject("resourceRef");
	SessionMBeanImpl sessionBean = (SessionMBeanImpl)pc.getBoundObject("sessionBean");
	EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
	EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
	sessionBean.addResourceRef( resourceRef );
	}

	/**
	 * Nothing to bind for a text-only element. The post handler works on objects bound by
	 * enclosing elements.
	 */
	private void __pre_1267671(ProcessingContext pc) {
	}

	/**
	 * No emptiness check here, unlike env-entry-type, so an empty env-entry-value is stored as the
	 * empty string.
	 */
	private void __post_1267671(ProcessingContext pc) throws SAXProcessorException,SAXValidationException {
	// The element's text content is what every setter in this handler receives.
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
	 * The EJB QL text is stored as given, and an empty query body is accepted.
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
	 * An empty local-home is a validation error. The message carries the element path so the bad
	 * element can be found in the descriptor.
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
	 * A new EJBRefMBeanImpl is bound for each ejb-ref element, so every reference gets its own
	 * object. The next ejb-ref replaces the binding rather than reusing this one.
	 */
	private void __pre_25893557(ProcessingContext pc) {
	pc.addBoundObject(new EJBRefMBeanImpl(),"ejbRef");
	}

	/**
	 * Attaches the finished ejb-ref to the enclosing entity bean. Its nested fields were set by
	 * their own post handlers before this element closed.
	 */
	private void __post_25893557(ProcessingContext pc) throws SAXProcessorException{
	EJBRefMBeanImpl ejbRef = (EJBRefMBeanImpl)pc.getBoundObject("ejbRef");
	EntityMBeanImpl entityBean = (EntityMBeanImpl)pc.getBoundObject("entityBean");
	EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
	EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
	entityBean.addEJBRef( ejbRef );
	}

	private void __pre_25594598(ProcessingContext pc) {
	pc.addBoundObject(new EnvEntryMBeanImpl(),"envEntry");
	}

	private void __post_25594598(ProcessingContext pc) throws SAXProcessorException{
	EnvEntryMBeanImpl envEntry = (EnvEntryMBeanImpl)pc.getBoundObject("envEntry");
	EntityMBeanImpl entityBean = (EntityMBeanImpl)pc.getBoundObject("entityBean");
	EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
	EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
	entityBean.addEnvEntry( envEntry );
	}

	/**
	 * Binds the root MBean under "ejbJar". Nested post handlers look it up by this name, so the
	 * binding has to happen before any child element is handled.
	 */
	private void __pre_590808(ProcessingContext pc) {
	pc.addBoundObject(new EJBJarMBeanImpl(),"ejbJar");
	}

	/**
	 * Runs last, when the root element closes, so the MBean handed to ejbDescriptor already holds
	 * everything attached below it.
	 */
	private void __post_590808(ProcessingContext pc) throws SAXProcessorException{
	EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
	ejbDescriptor.setEJBJarMBean ( ejbJar );
	}

	private void __pre_31168114(ProcessingContext pc) {
	}

	/**
	 * Reads "ejbRef" under a session bean. The binding name is shared with the entity-bean
	 * handlers, so one name serves both parents.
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
	 * A CMP field name may not be empty. The field MBean itself is bound under "field" by an
	 * enclosing handler.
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
	 * Binds the run-as MBean under "ra" for the nested elements. The post handler then attaches it
	 * to the security identity bound as "securityID".
	 */
	private void __pre_25414437(ProcessingContext pc) {
	pc.addBoundObject(new RunAsMBeanImpl(),"ra");
	}

	private void __post_25414437(ProcessingContext pc) throws SAXProcessorException{
	RunAsMBeanImpl ra = (RunAsMBeanImpl)pc.getBoundObject("ra");
	SecurityIdentityMBeanImpl securityID = (SecurityIdentityMBeanImpl)pc.getBoundObject("securityID");
	EntityMBeanImpl entityBean = (EntityMBeanImpl)pc.getBoundObject("entityBean");
	EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
	EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
	securityID.setRunAs( ra );
	}

	/**
	 * Binds method-params under "params". Its post handler sets it on the method bound as
	 * "method", so the method must already be bound by an enclosing element.
	 */
	private void __pre_26082919(ProcessingContext pc) {
	pc.addBoundObject(new MethodParamsMBeanImpl(),"params");
	}

	private void __post_26082919(ProcessingContext pc) throws SAXProcessorException{
	MethodParamsMBeanImpl params = (MethodParamsMBeanImpl)pc.getBoundObject("params");
	MethodMBeanImpl method = (MethodMBeanImpl)pc.getBoundObject("method");
	ContainerTransactionMBeanImpl containerTX = (ContainerTransactionMBeanImpl)pc.getBoundObject("containerTX");
	AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)pc.getBoundObject("ad");
	EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
	method.setMethodParams( params );
	}

	/**
	 * Each container-transaction element gets a fresh MBean. Its post handler adds it to the
	 * assembly descriptor bound as "ad".
	 */
	private void __pre_20528067(ProcessingContext pc) {
	pc.addBoundObject(new ContainerTransactionMBeanImpl(),"containerTX");
	}

	private void __post_20528067(ProcessingContext pc) throws SAXProcessorException{
	ContainerTransactionMBeanImpl containerTX = (ContainerTransactionMBeanImpl)pc.getBoundObject("containerTX");
	AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)pc.getBoundObject("ad");
	EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
	ad.addContainerTransaction( containerTX );
	}

	/**
	 * Binds the destination for a message-driven bean. The post handler sets it on the bean bound
	 * as "message".
	 */
	private void __pre_8559233(ProcessingContext pc) {
	pc.addBoundObject(new MessageDrivenDestinationMBeanImpl(),"mdd");
	}

	private void __post_8559233(ProcessingContext pc) throws SAXProcessorException{
	MessageDrivenDestinationMBeanImpl mdd = (MessageDrivenDestinationMBeanImpl)pc.getBoundObject("mdd");
	MessageDrivenMBeanImpl message = (MessageDrivenMBeanImpl)pc.getBoundObject("message");
	EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
	EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
	message.setMessageDrivenDestination( mdd );
	}

	private void __pre_7187517(ProcessingContext pc) {
	}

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
	 * Validates env-entry-type for a session env-entry. It rejects empty text first, so the empty
	 * case gets its own message before the allowed-type check runs.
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
	// The value must exactly equal one of nine java.lang wrapper class names. The match is
	// case-sensitive, so "String" or "java.lang.string" is rejected.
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
	// Reached only when both checks pass, so the stored type is always one of the nine names.
	envEntry.setEnvEntryType ( pcdata );
	}

	private void __pre_24717583(ProcessingContext pc) {
	}

	/**
	 * An empty local-home on a session bean is a validation error. The check runs before the
	 * setter, so an invalid value is never stored.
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
	 * Binds the enterprise-beans container under "mbeb". The bean-level handlers inside it look it
	 * up by that name.
	 */
	private void __pre_30678290(ProcessingContext pc) {
	pc.addBoundObject(new EnterpriseBeansMBeanImpl(),"mbeb");
	}

	/**
	 * Hangs the bean container on the root. This works only because "ejbJar" was bound earlier,
	 * when the enclosing root element opened.
	 */
	private void __post_30678290(ProcessingContext pc) throws SAXProcessorException{
	EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
	EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
	ejbJar.setEnterpriseBeans ( mbeb );
	}

	private void __pre_12621046(ProcessingContext pc) {
	}

	/**
	 * Descriptions are stored without validation, so an empty description is accepted.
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
	 * The element carries no text. Its presence alone sets use-caller-identity to true.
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
	 * Inside exclude-list, the method's ejb-name must be non-empty. The method MBean is looked up
	 * under "method", the same name used under container-transaction.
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
}
