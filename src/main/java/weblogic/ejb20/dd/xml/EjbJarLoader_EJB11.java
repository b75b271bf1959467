/*
 * Builds an in-memory EJB 1.1 ejb-jar descriptor model from XML by reacting to element start and
 * end events. A ProcessorDriver, created in the constructor with this loader as its processor,
 * parses whatever input a process overload receives. It reports each element's path to preProc at
 * the start and to postProc at the end. Both callbacks resolve the path through the static paths
 * table and switch on the id to a handler pair. Start handlers bind fresh model objects in the
 * ProcessingContext under fixed names. End handlers validate the element's text, store it on those
 * objects, attach finished objects to their parent, and at the root pass the whole jar model to
 * the inherited ejbDescriptor.
 */
package weblogic.ejb20.dd.xml;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

import org.xml.sax.InputSource;

import weblogic.ejb20.EJBLogger;
import weblogic.ejb20.dd.EnvironmentEntry;
import weblogic.ejb20.dd.FieldDescriptor;
import weblogic.ejb20.dd.ResourceReference;
import weblogic.logging.Loggable;
import weblogic.management.descriptors.ejb11.AssemblyDescriptorMBeanImpl;
import weblogic.management.descriptors.ejb11.CMPFieldMBeanImpl;
import weblogic.management.descriptors.ejb11.ContainerTransactionMBeanImpl;
import weblogic.management.descriptors.ejb11.EJBJarMBeanImpl;
import weblogic.management.descriptors.ejb11.EJBRefMBeanImpl;
import weblogic.management.descriptors.ejb11.EnterpriseBeansMBeanImpl;
import weblogic.management.descriptors.ejb11.EntityMBeanImpl;
import weblogic.management.descriptors.ejb11.EnvEntryMBeanImpl;
import weblogic.management.descriptors.ejb11.MethodMBeanImpl;
import weblogic.management.descriptors.ejb11.MethodParamsMBeanImpl;
import weblogic.management.descriptors.ejb11.MethodPermissionMBeanImpl;
import weblogic.management.descriptors.ejb11.ResourceRefMBeanImpl;
import weblogic.management.descriptors.ejb11.SecurityRoleMBeanImpl;
import weblogic.management.descriptors.ejb11.SecurityRoleRefMBeanImpl;
import weblogic.management.descriptors.ejb11.SessionMBeanImpl;
import weblogic.utils.Debug;
import weblogic.xml.process.Functions;
import weblogic.xml.process.InProcessor;
import weblogic.xml.process.ProcessingContext;
import weblogic.xml.process.ProcessorDriver;
import weblogic.xml.process.SAXProcessorException;
import weblogic.xml.process.SAXValidationException;
import weblogic.xml.process.XMLParsingException;
import weblogic.xml.process.XMLProcessingException;
import weblogic.xml.process.XMLProcessor;

/**
 * Loader for the EJB 1.1 ejb-jar deployment descriptor.
 */
public final class EjbJarLoader_EJB11 extends DDLoader implements XMLProcessor, InProcessor {

  private static final boolean debug = true;
  private static final boolean verbose = true;

  /**
   * Maps each exact element path, written with a leading and trailing dot such as
   * ".ejb-jar.enterprise-beans.", to the integer id that preProc and postProc switch on. It is
   * static and is filled once by the static block when the class initializes. The shown code only
   * reads it after that, so every loader instance shares one table. A path that is not a key here
   * is ignored by both callbacks.
   */
  private static final Map paths = new HashMap();

  /**
   * Assigned once in the constructor and used by every process overload. Parsing several documents
   * with one loader therefore goes through the same driver and the same callbacks each time.
   */
  private ProcessorDriver driver;

  /**
   * Obtain the driver for this Loader.
   */
  public ProcessorDriver getDriver() {
    // Never null on a constructed loader, because the boolean constructor always assigns it and
    // the no-argument constructor delegates there.
    return driver;
  }

  /**
   * Passes true as the driver's validate flag; callers who want that flag off must use the boolean
   * constructor instead.
   */
  public EjbJarLoader_EJB11() {
    this(true);
  }

  /**
   * Hands the driver this loader, the EJB 1.1 DTD public identifier and the bundled DTD's resource
   * name. The two strings are compile-time constants (static final with literal initializers), so
   * they are already usable here even though they are declared further down the class.
   */
  public EjbJarLoader_EJB11(boolean validate) {
    driver = new ProcessorDriver
      (this,
       publicId,
       localDTDResourceName,
       validate);
  }

  /**
   * Each process overload hands its input straight to the driver and returns nothing. The result
   * of a load is the EJBJarMBeanImpl that postEjbJar passes to ejbDescriptor when the root element
   * ends. A SAXValidationException thrown by a handler arises inside this call.
   */
  public void process(String uri) throws IOException, XMLParsingException, XMLProcessingException {
    driver.process(uri);
  }

  /**
   * Same delegation as the String overload, for input read from a file.
   */
  public void process(File file) throws IOException, XMLParsingException, XMLProcessingException {
    driver.process(file);
  }

  /**
   * Same delegation, for character input that the caller has already decoded from bytes.
   */
  public void process(Reader reader)  throws IOException, XMLParsingException, XMLProcessingException {
    driver.process(reader);
  }

  /**
   * An InputSource lets the caller attach a system id or encoding to the input before handing it
   * to the driver.
   */
  public void process(InputSource is) throws IOException, XMLParsingException, XMLProcessingException {
    driver.process(is);
  }

  /**
   * Same delegation, for raw byte input whose encoding is left for the parser to work out.
   */
  public void process(InputStream is) throws IOException, XMLParsingException, XMLProcessingException {
    driver.process(is);
  }

  /**
   * Start-of-element callback. It maps the element's path to an id through paths and runs the
   * matching pre handler. Most pre handlers do nothing, but container elements bind a new model
   * object for their children to fill. Example: ".ejb-jar.enterprise-beans.session." maps to
   * 25939781, which reaches preEnterpriseBeansSession and binds a fresh SessionMBeanImpl as
   * "sessionBean" before any session child is seen.
   */
  public void preProc(ProcessingContext context) throws SAXProcessorException {

    // Checks up front that a context was supplied, before getPath is called on it.
    Debug.assertion(context != null);

    String path = context.getPath();

    // A null path would make the map lookup below return null and the element would be ignored
    // silently, so it is checked explicitly.
    Debug.assertion(path != null);

    // Exact string lookup. The path must match a key character for character, including the
    // leading and trailing dots, or no handler runs.
    Integer p = (Integer) paths.get(path);

    // Elements with no table entry are skipped without error, so an element this loader does not
    // model has no effect on the result.
    if (p == null) {
      return;
    }

    // The case labels are the ids stored in paths. Their order has no meaning; a path reaches only
    // the handler that its id selects.
    switch (p.intValue()) {
    case 452849:
      preEnterpriseBeansSessionEjbRefEjbRefName(context);
      break;
    case 1979608:
      preEnterpriseBeansSessionSmallIcon(context);
      break;
    case 2533264:
      preAssemblyDescriptorContainerTransaction(context);
      break;
    case 2660228:
      preAssemblyDescriptorMethodPermission(context);
      break;
    case 2806758:
      preAssemblyDescriptorMethodPermissionMethodDescription(context);
      break;
    case 3391104:
      preAssemblyDescriptorMethodPermissionMethodMethodName(context);
      break;
    case 4185365:
      preEnterpriseBeansEntityPrimkeyField(context);
      break;
    case 4191371:
      preEnterpriseBeansEntityEnvEntryEnvEntryName(context);
      break;
    case 4196138:
      preEnterpriseBeansEntityEjbRefEjbRefName(context);
      break;
    case 4468614:
      preEnterpriseBeansSessionResourceRef(context);
      break;
    case 4747539:
      preEnterpriseBeansEntitySmallIcon(context);
      break;
    case 5276164:
      preAssemblyDescriptorSecurityRoleDescription(context);
      break;
    case 5863467:
      preEnterpriseBeansEntityPersistenceType(context);
      break;
    case 6473026:
      preEnterpriseBeansEntityEnvEntryDescription(context);
      break;
    case 6531552:
      preEnterpriseBeansEntityResourceRef(context);
      break;
    case 6539389:
      preEnterpriseBeansSessionSecurityRoleRefRoleLink(context);
      break;
    case 6969540:
      preEnterpriseBeansSessionEjbRefEjbLink(context);
      break;
    case 7056656:
      preLargeIcon(context);
      break;
    case 7770870:
      preEnterpriseBeansSessionSecurityRoleRef(context);
      break;
    case 8250609:
      preEnterpriseBeansEntityEjbRefDescription(context);
      break;
    case 8684740:
      preAssemblyDescriptorContainerTransactionMethodEjbName(context);
      break;
    case 9179605:
      preAssemblyDescriptorMethodPermissionDescription(context);
      break;
    case 9344717:
      preEjbJar(context);
      break;
    case 9793281:
      preEnterpriseBeansEntityEnvEntryEnvEntryValue(context);
      break;
    case 10263180:
      preEnterpriseBeansEntityReentrant(context);
      break;
    case 10447915:
      preEnterpriseBeansSessionLargeIcon(context);
      break;
    case 10875079:
      preAssemblyDescriptorContainerTransactionDescription(context);
      break;
    case 11175937:
      preAssemblyDescriptor(context);
      break;
    case 11189873:
      preAssemblyDescriptorContainerTransactionTransAttribute(context);
      break;
    case 11276149:
      preEnterpriseBeansSessionEnvEntryEnvEntryType(context);
      break;
    case 12701700:
      preEnterpriseBeansEntityCmpFieldFieldName(context);
      break;
    case 13352195:
      preAssemblyDescriptorMethodPermissionMethodMethodParamsMethodParam(context);
      break;
    case 13635943:
      preAssemblyDescriptorContainerTransactionMethodMethodParams(context);
      break;
    case 13758501:
      preEnterpriseBeansEntity(context);
      break;
    case 13914843:
      preEnterpriseBeansEntityPrimKeyClass(context);
      break;
    case 14254960:
      preEnterpriseBeansSessionSecurityRoleRefDescription(context);
      break;
    case 15548370:
      preEnterpriseBeansSessionResourceRefResRefName(context);
      break;
    case 15822300:
      preEnterpriseBeansSessionTransactionType(context);
      break;
    case 15963298:
      preAssemblyDescriptorSecurityRoleRoleName(context);
      break;
    case 16420089:
      preEnterpriseBeans(context);
      break;
    case 16755890:
      preSmallIcon(context);
      break;
    case 16863080:
      preEnterpriseBeansEntitySecurityRoleRefDescription(context);
      break;
    case 16970222:
      preEnterpriseBeansSessionRemote(context);
      break;
    case 17061423:
      preEnterpriseBeansSessionDisplayName(context);
      break;
    case 17949900:
      preEnterpriseBeansSessionSecurityRoleRefRoleName(context);
      break;
    case 18270237:
      preEnterpriseBeansEntityEjbRefRemote(context);
      break;
    case 18374450:
      preEnterpriseBeansSessionEjbRefHome(context);
      break;
    case 18497412:
      preEnterpriseBeansEntitySecurityRoleRefRoleName(context);
      break;
    case 18598737:
      preEnterpriseBeansEntityEnvEntry(context);
      break;
    case 18834765:
      preEnterpriseBeansEntityEjbRefHome(context);
      break;
    case 18844528:
      preEnterpriseBeansEntityCmpField(context);
      break;
    case 18873862:
      preEnterpriseBeansEntityResourceRefDescription(context);
      break;
    case 19256634:
      preEnterpriseBeansEntityEjbRefEjbLink(context);
      break;
    case 19339693:
      preEnterpriseBeansEntityDescription(context);
      break;
    case 19859748:
      preEnterpriseBeansEntitySecurityRoleRefRoleLink(context);
      break;
    case 20177587:
      preEnterpriseBeansSessionDescription(context);
      break;
    case 20470747:
      preEnterpriseBeansSessionSessionType(context);
      break;
    case 20800839:
      preEjbClientJar(context);
      break;
    case 20812305:
      preEnterpriseBeansEntityDisplayName(context);
      break;
    case 21013493:
      preEnterpriseBeansEntitySecurityRoleRef(context);
      break;
    case 21077230:
      preEnterpriseBeansEntityHome(context);
      break;
    case 21922972:
      preEnterpriseBeansSessionEjbRefDescription(context);
      break;
    case 22044106:
      preAssemblyDescriptorMethodPermissionMethodMethodParams(context);
      break;
    case 22311543:
      preEnterpriseBeansEntityRemote(context);
      break;
    case 22493271:
      preAssemblyDescriptorMethodPermissionMethod(context);
      break;
    case 22505415:
      preEnterpriseBeansEntityEjbRef(context);
      break;
    case 22953873:
      preAssemblyDescriptorSecurityRole(context);
      break;
    case 22968333:
      preAssemblyDescriptorMethodPermissionMethodEjbName(context);
      break;
    case 23485860:
      preEnterpriseBeansSessionResourceRefResAuth(context);
      break;
    case 23617175:
      preAssemblyDescriptorMethodPermissionMethodMethodIntf(context);
      break;
    case 24445931:
      preEnterpriseBeansEntityEnvEntryEnvEntryType(context);
      break;
    case 25695327:
      preEnterpriseBeansSessionResourceRefDescription(context);
      break;
    case 25927067:
      preEnterpriseBeansSessionEjbName(context);
      break;
    case 25939781:
      preEnterpriseBeansSession(context);
      break;
    case 26070839:
      preEnterpriseBeansEntityLargeIcon(context);
      break;
    case 26635544:
      preAssemblyDescriptorContainerTransactionMethodDescription(context);
      break;
    case 26769089:
      preEnterpriseBeansEntityEjbClass(context);
      break;
    case 27462097:
      preEnterpriseBeansSessionEjbRefEjbRefType(context);
      break;
    case 27481527:
      preEnterpriseBeansEntityCmpFieldDescription(context);
      break;
    case 27743331:
      preEnterpriseBeansSessionResourceRefResType(context);
      break;
    case 28722932:
      preEnterpriseBeansSessionEjbRefRemote(context);
      break;
    case 29162347:
      preAssemblyDescriptorContainerTransactionMethodMethodIntf(context);
      break;
    case 29217110:
      preEnterpriseBeansSessionEnvEntryEnvEntryName(context);
      break;
    case 29250564:
      preEnterpriseBeansSessionEjbRef(context);
      break;
    case 29448278:
      preDisplayName(context);
      break;
    case 29552756:
      preEnterpriseBeansSessionEnvEntryDescription(context);
      break;
    case 29631811:
      preEnterpriseBeansSessionEjbClass(context);
      break;
    case 29632850:
      preAssemblyDescriptorMethodPermissionRoleName(context);
      break;
    case 29822069:
      preEnterpriseBeansSessionEnvEntry(context);
      break;
    case 30719713:
      preAssemblyDescriptorContainerTransactionMethodMethodName(context);
      break;
    case 31489642:
      preDescription(context);
      break;
    case 31729579:
      preEnterpriseBeansEntityEjbName(context);
      break;
    case 31867815:
      preEnterpriseBeansSessionHome(context);
      break;
    case 31908695:
      preEnterpriseBeansSessionEnvEntryEnvEntryValue(context);
      break;
    case 32001945:
      preEnterpriseBeansEntityResourceRefResRefName(context);
      break;
    case 32100608:
      preEnterpriseBeansEntityEjbRefEjbRefType(context);
      break;
    case 32272989:
      preEnterpriseBeansEntityResourceRefResType(context);
      break;
    case 33004721:
      preAssemblyDescriptorContainerTransactionMethodMethodParamsMethodParam(context);
      break;
    case 33101656:
      preEnterpriseBeansEntityResourceRefResAuth(context);
      break;
    case 33256704:
      preAssemblyDescriptorContainerTransactionMethod(context);
      break;
      
    // Reached only when paths holds an id with no case here. Adding a path therefore needs a table
    // entry plus a case in this switch and in postProc's switch.
    default:
      throw new weblogic.utils.AssertionError(p.toString());
    }
  }

  /**
   * End-of-element callback, run after the element's children have ended. It uses the same table
   * as preProc, so a path's pre and post handlers are always selected by one id. Post handlers
   * read the element's text, check it, store it on an object bound earlier, or attach a finished
   * object to its parent. Example: ending ".ejb-jar.enterprise-beans.session." gives 25939781, and
   * postEnterpriseBeansSession adds the session to the bound EnterpriseBeansMBeanImpl.
   */
  public void postProc(ProcessingContext context) throws SAXProcessorException {

    Debug.assertion(context != null);

    String path = context.getPath();

    // As in preProc, the path must be present before it is used as a map key.
    Debug.assertion(path != null);

    Integer p = (Integer) paths.get(path);

    // An unlisted path is ignored here too, so an element the loader does not model cannot stop
    // the load at its end tag.
    if (p == null) {
      return;
    }
    
    // Must cover the same ids as preProc's switch. A case missing only here would show up at the
    // element's end, after its start handler has already bound objects.
    switch (p.intValue()) {
    case 452849:
      postEnterpriseBeansSessionEjbRefEjbRefName(context);
      break;
    case 1979608:
      postEnterpriseBeansSessionSmallIcon(context);
      break;
    case 2533264:
      postAssemblyDescriptorContainerTransaction(context);
      break;
    case 2660228:
      postAssemblyDescriptorMethodPermission(context);
      break;
    case 2806758:
      postAssemblyDescriptorMethodPermissionMethodDescription(context);
      break;
    case 3391104:
      postAssemblyDescriptorMethodPermissionMethodMethodName(context);
      break;
    case 4185365:
      postEnterpriseBeansEntityPrimkeyField(context);
      break;
    case 4191371:
      postEnterpriseBeansEntityEnvEntryEnvEntryName(context);
      break;
    case 4196138:
      postEnterpriseBeansEntityEjbRefEjbRefName(context);
      break;
    case 4468614:
      postEnterpriseBeansSessionResourceRef(context);
      break;
    case 4747539:
      postEnterpriseBeansEntitySmallIcon(context);
      break;
    case 5276164:
      postAssemblyDescriptorSecurityRoleDescription(context);
      break;
    case 5863467:
      postEnterpriseBeansEntityPersistenceType(context);
      break;
    case 6473026:
      postEnterpriseBeansEntityEnvEntryDescription(context);
      break;
    case 6531552:
      postEnterpriseBeansEntityResourceRef(context);
      break;
    case 6539389:
      postEnterpriseBeansSessionSecurityRoleRefRoleLink(context);
      break;
    case 6969540:
      postEnterpriseBeansSessionEjbRefEjbLink(context);
      break;
    case 7056656:
      postLargeIcon(context);
      break;
    case 7770870:
      postEnterpriseBeansSessionSecurityRoleRef(context);
      break;
    case 8250609:
      postEnterpriseBeansEntityEjbRefDescription(context);
      break;
    case 8684740:
      postAssemblyDescriptorContainerTransactionMethodEjbName(context);
      break;
    case 9179605:
      postAssemblyDescriptorMethodPermissionDescription(context);
      break;
    case 9344717:
      postEjbJar(context);
      break;
    case 9793281:
      postEnterpriseBeansEntityEnvEntryEnvEntryValue(context);
      break;
    case 10263180:
      postEnterpriseBeansEntityReentrant(context);
      break;
    case 10447915:
      postEnterpriseBeansSessionLargeIcon(context);
      break;
    case 10875079:
      postAssemblyDescriptorContainerTransactionDescription(context);
      break;
    case 11175937:
      postAssemblyDescriptor(context);
      break;
    case 11189873:
      postAssemblyDescriptorContainerTransactionTransAttribute(context);
      break;
    case 11276149:
      postEnterpriseBeansSessionEnvEntryEnvEntryType(context);
      break;
    case 12701700:
      postEnterpriseBeansEntityCmpFieldFieldName(context);
      break;
    case 13352195:
      postAssemblyDescriptorMethodPermissionMethodMethodParamsMethodParam(context);
      break;
    case 13635943:
      postAssemblyDescriptorContainerTransactionMethodMethodParams(context);
      break;
    case 13758501:
      postEnterpriseBeansEntity(context);
      break;
    case 13914843:
      postEnterpriseBeansEntityPrimKeyClass(context);
      break;
    case 14254960:
      postEnterpriseBeansSessionSecurityRoleRefDescription(context);
      break;
    case 15548370:
      postEnterpriseBeansSessionResourceRefResRefName(context);
      break;
    case 15822300:
      postEnterpriseBeansSessionTransactionType(context);
      break;
    case 15963298:
      postAssemblyDescriptorSecurityRoleRoleName(context);
      break;
    case 16420089:
      postEnterpriseBeans(context);
      break;
    case 16755890:
      postSmallIcon(context);
      break;
    case 16863080:
      postEnterpriseBeansEntitySecurityRoleRefDescription(context);
      break;
    case 16970222:
      postEnterpriseBeansSessionRemote(context);
      break;
    case 17061423:
      postEnterpriseBeansSessionDisplayName(context);
      break;
    case 17949900:
      postEnterpriseBeansSessionSecurityRoleRefRoleName(context);
      break;
    case 18270237:
      postEnterpriseBeansEntityEjbRefRemote(context);
      break;
    case 18374450:
      postEnterpriseBeansSessionEjbRefHome(context);
      break;
    case 18497412:
      postEnterpriseBeansEntitySecurityRoleRefRoleName(context);
      break;
    case 18598737:
      postEnterpriseBeansEntityEnvEntry(context);
      break;
    case 18834765:
      postEnterpriseBeansEntityEjbRefHome(context);
      break;
    case 18844528:
      postEnterpriseBeansEntityCmpField(context);
      break;
    case 18873862:
      postEnterpriseBeansEntityResourceRefDescription(context);
      break;
    case 19256634:
      postEnterpriseBeansEntityEjbRefEjbLink(context);
      break;
    case 19339693:
      postEnterpriseBeansEntityDescription(context);
      break;
    case 19859748:
      postEnterpriseBeansEntitySecurityRoleRefRoleLink(context);
      break;
    case 20177587:
      postEnterpriseBeansSessionDescription(context);
      break;
    case 20470747:
      postEnterpriseBeansSessionSessionType(context);
      break;
    case 20800839:
      postEjbClientJar(context);
      break;
    case 20812305:
      postEnterpriseBeansEntityDisplayName(context);
      break;
    case 21013493:
      postEnterpriseBeansEntitySecurityRoleRef(context);
      break;
    case 21077230:
      postEnterpriseBeansEntityHome(context);
      break;
    case 21922972:
      postEnterpriseBeansSessionEjbRefDescription(context);
      break;
    case 22044106:
      postAssemblyDescriptorMethodPermissionMethodMethodParams(context);
      break;
    case 22311543:
      postEnterpriseBeansEntityRemote(context);
      break;
    case 22493271:
      postAssemblyDescriptorMethodPermissionMethod(context);
      break;
    case 22505415:
      postEnterpriseBeansEntityEjbRef(context);
      break;
    case 22953873:
      postAssemblyDescriptorSecurityRole(context);
      break;
    case 22968333:
      postAssemblyDescriptorMethodPermissionMethodEjbName(context);
      break;
    case 23485860:
      postEnterpriseBeansSessionResourceRefResAuth(context);
      break;
    case 23617175:
      postAssemblyDescriptorMethodPermissionMethodMethodIntf(context);
      break;
    case 24445931:
      postEnterpriseBeansEntityEnvEntryEnvEntryType(context);
      break;
    case 25695327:
      postEnterpriseBeansSessionResourceRefDescription(context);
      break;
    case 25927067:
      postEnterpriseBeansSessionEjbName(context);
      break;
    case 25939781:
      postEnterpriseBeansSession(context);
      break;
    case 26070839:
      postEnterpriseBeansEntityLargeIcon(context);
      break;
    case 26635544:
      postAssemblyDescriptorContainerTransactionMethodDescription(context);
      break;
    case 26769089:
      postEnterpriseBeansEntityEjbClass(context);
      break;
    case 27462097:
      postEnterpriseBeansSessionEjbRefEjbRefType(context);
      break;
    case 27481527:
      postEnterpriseBeansEntityCmpFieldDescription(context);
      break;
    case 27743331:
      postEnterpriseBeansSessionResourceRefResType(context);
      break;
    case 28722932:
      postEnterpriseBeansSessionEjbRefRemote(context);
      break;
    case 29162347:
      postAssemblyDescriptorContainerTransactionMethodMethodIntf(context);
      break;
    case 29217110:
      postEnterpriseBeansSessionEnvEntryEnvEntryName(context);
      break;
    case 29250564:
      postEnterpriseBeansSessionEjbRef(context);
      break;
    case 29448278:
      postDisplayName(context);
      break;
    case 29552756:
      postEnterpriseBeansSessionEnvEntryDescription(context);
      break;
    case 29631811:
      postEnterpriseBeansSessionEjbClass(context);
      break;
    case 29632850:
      postAssemblyDescriptorMethodPermissionRoleName(context);
      break;
    case 29822069:
      postEnterpriseBeansSessionEnvEntry(context);
      break;
    case 30719713:
      postAssemblyDescriptorContainerTransactionMethodMethodName(context);
      break;
    case 31489642:
      postDescription(context);
      break;
    case 31729579:
      postEnterpriseBeansEntityEjbName(context);
      break;
    case 31867815:
      postEnterpriseBeansSessionHome(context);
      break;
    case 31908695:
      postEnterpriseBeansSessionEnvEntryEnvEntryValue(context);
      break;
    case 32001945:
      postEnterpriseBeansEntityResourceRefResRefName(context);
      break;
    case 32100608:
      postEnterpriseBeansEntityEjbRefEjbRefType(context);
      break;
    case 32272989:
      postEnterpriseBeansEntityResourceRefResType(context);
      break;
    case 33004721:
      postAssemblyDescriptorContainerTransactionMethodMethodParamsMethodParam(context);
      break;
    case 33101656:
      postEnterpriseBeansEntityResourceRefResAuth(context);
      break;
    case 33256704:
      postAssemblyDescriptorContainerTransactionMethod(context);
      break;
      
    // Reached only when the table holds an id with no case in this switch. The thrown error's
    // message is that id.
    default:
      throw new weblogic.utils.AssertionError(p.toString());
    }
  }

  /**
   * EJB 1.1 ejb-jar DTD public identifier. It is passed to the driver in the constructor together
   * with localDTDResourceName.
   */
  private static final String publicId = "-//Sun Microsystems, Inc.//DTD Enterprise JavaBeans 1.1//EN";

  /**
   * Resource name of a DTD copy shipped with the loader. It is given to the driver next to
   * publicId in the constructor.
   */
  private static final String localDTDResourceName =
    "/weblogic/ejb20/dd/xml/ejb11-jar.dtd";

  // maps each element path to the id of its pre/post handler
  static {

    // Runs once at class initialization, after paths is created, because the field's initializer
    // comes earlier in the source. Each key is the full chain from the root, so the same child
    // element under different parents is a different key. For example,
    // ".ejb-jar.enterprise-beans.session.ejb-ref.home." and
    // ".ejb-jar.enterprise-beans.entity.ejb-ref.home." reach separate handlers. The two handlers
    // do the same work but read the reference bound under their own parent.
    paths.put(".ejb-jar.assembly-descriptor.method-permission.method.", new Integer(22493271));
    paths.put(".ejb-jar.enterprise-beans.session.description.", new Integer(20177587));
    paths.put(".ejb-jar.assembly-descriptor.method-permission.method.method-intf.", new Integer(23617175));
    paths.put(".ejb-jar.enterprise-beans.entity.security-role-ref.role-name.", new Integer(18497412));
    paths.put(".ejb-jar.enterprise-beans.entity.ejb-ref.ejb-ref-name.", new Integer(4196138));
    paths.put(".ejb-jar.assembly-descriptor.container-transaction.method.description.", new Integer(26635544));
    paths.put(".ejb-jar.enterprise-beans.entity.prim-key-class.", new Integer(13914843));
    // Container entry. Its start handler binds "sessionBean", which every key under
    // ".ejb-jar.enterprise-beans.session." relies on.
    paths.put(".ejb-jar.enterprise-beans.session.", new Integer(25939781));
    paths.put(".ejb-jar.assembly-descriptor.container-transaction.method.method-name.", new Integer(30719713));
    paths.put(".ejb-jar.enterprise-beans.entity.primkey-field.", new Integer(4185365));
    // method-param occurs under both method-permission and container-transaction. Each handler
    // appends to whatever object its enclosing method-params start handler bound as "params".
    paths.put(".ejb-jar.assembly-descriptor.method-permission.method.method-params.method-param.", new Integer(13352195));
    paths.put(".ejb-jar.enterprise-beans.session.home.", new Integer(31867815));
    paths.put(".ejb-jar.enterprise-beans.session.security-role-ref.role-link.", new Integer(6539389));
    // Jar-level icon directly under the root. Its handler writes only to the root EJBJarMBeanImpl,
    // not to any bean.
    paths.put(".ejb-jar.small-icon.", new Integer(16755890));
    paths.put(".ejb-jar.enterprise-beans.session.ejb-ref.ejb-ref-type.", new Integer(27462097));
    paths.put(".ejb-jar.enterprise-beans.session.security-role-ref.description.", new Integer(14254960));
    paths.put(".ejb-jar.enterprise-beans.session.resource-ref.", new Integer(4468614));
    paths.put(".ejb-jar.assembly-descriptor.method-permission.description.", new Integer(9179605));
    paths.put(".ejb-jar.enterprise-beans.session.env-entry.env-entry-value.", new Integer(31908695));
    // Container entry whose start handler binds "ejbRef" for an entity. Session references reuse
    // the same binding name under their own key.
    paths.put(".ejb-jar.enterprise-beans.entity.ejb-ref.", new Integer(22505415));
    paths.put(".ejb-jar.assembly-descriptor.method-permission.method.ejb-name.", new Integer(22968333));
    paths.put(".ejb-jar.enterprise-beans.entity.env-entry.", new Integer(18598737));
    paths.put(".ejb-jar.display-name.", new Integer(29448278));
    // Root entry. Its start handler runs first and binds "ejbJar", which all other handlers fetch.
    // Its end handler runs last and publishes the finished model.
    paths.put(".ejb-jar.", new Integer(9344717));
    paths.put(".ejb-jar.enterprise-beans.session.ejb-ref.description.", new Integer(21922972));
    paths.put(".ejb-jar.enterprise-beans.entity.ejb-name.", new Integer(31729579));
    paths.put(".ejb-jar.enterprise-beans.entity.resource-ref.res-ref-name.", new Integer(32001945));
    paths.put(".ejb-jar.enterprise-beans.entity.cmp-field.field-name.", new Integer(12701700));
    paths.put(".ejb-jar.enterprise-beans.entity.env-entry.env-entry-name.", new Integer(4191371));
    paths.put(".ejb-jar.assembly-descriptor.container-transaction.method.method-params.", new Integer(13635943));
    // Container entry whose start handler binds "containerTX" for trans-attribute, description and
    // the method children.
    paths.put(".ejb-jar.assembly-descriptor.container-transaction.", new Integer(2533264));
    paths.put(".ejb-jar.enterprise-beans.session.env-entry.description.", new Integer(29552756));
    paths.put(".ejb-jar.enterprise-beans.session.session-type.", new Integer(20470747));
    paths.put(".ejb-jar.enterprise-beans.entity.ejb-ref.remote.", new Integer(18270237));
    paths.put(".ejb-jar.enterprise-beans.session.env-entry.env-entry-type.", new Integer(11276149));
    paths.put(".ejb-jar.assembly-descriptor.method-permission.method.description.", new Integer(2806758));
    paths.put(".ejb-jar.enterprise-beans.session.env-entry.env-entry-name.", new Integer(29217110));
    // Container entry whose start handler binds "mbeb". Session and entity end handlers add their
    // beans to that object, so this start must come first.
    paths.put(".ejb-jar.enterprise-beans.", new Integer(16420089));
    paths.put(".ejb-jar.ejb-client-jar.", new Integer(20800839));
    paths.put(".ejb-jar.enterprise-beans.session.ejb-class.", new Integer(29631811));
    paths.put(".ejb-jar.enterprise-beans.session.ejb-ref.ejb-link.", new Integer(6969540));
    paths.put(".ejb-jar.enterprise-beans.entity.ejb-ref.ejb-ref-type.", new Integer(32100608));
    paths.put(".ejb-jar.enterprise-beans.entity.ejb-class.", new Integer(26769089));
    paths.put(".ejb-jar.enterprise-beans.entity.reentrant.", new Integer(10263180));
    paths.put(".ejb-jar.enterprise-beans.session.resource-ref.res-auth.", new Integer(23485860));
    paths.put(".ejb-jar.enterprise-beans.entity.large-icon.", new Integer(26070839));
    paths.put(".ejb-jar.enterprise-beans.entity.ejb-ref.home.", new Integer(18834765));
    paths.put(".ejb-jar.assembly-descriptor.method-permission.method.method-name.", new Integer(3391104));
    paths.put(".ejb-jar.enterprise-beans.entity.resource-ref.description.", new Integer(18873862));
    paths.put(".ejb-jar.assembly-descriptor.security-role.", new Integer(22953873));
    paths.put(".ejb-jar.enterprise-beans.session.large-icon.", new Integer(10447915));
    paths.put(".ejb-jar.enterprise-beans.session.security-role-ref.", new Integer(7770870));
    // Container entry whose start handler binds "ad". The container-transaction, method-permission
    // and security-role end handlers attach to it.
    paths.put(".ejb-jar.assembly-descriptor.", new Integer(11175937));
    paths.put(".ejb-jar.enterprise-beans.session.env-entry.", new Integer(29822069));
    paths.put(".ejb-jar.enterprise-beans.session.remote.", new Integer(16970222));
    paths.put(".ejb-jar.enterprise-beans.entity.persistence-type.", new Integer(5863467));
    paths.put(".ejb-jar.description.", new Integer(31489642));
    paths.put(".ejb-jar.enterprise-beans.session.ejb-name.", new Integer(25927067));
    paths.put(".ejb-jar.enterprise-beans.session.ejb-ref.home.", new Integer(18374450));
    paths.put(".ejb-jar.enterprise-beans.session.security-role-ref.role-name.", new Integer(17949900));
    paths.put(".ejb-jar.assembly-descriptor.method-permission.role-name.", new Integer(29632850));
    paths.put(".ejb-jar.enterprise-beans.entity.env-entry.env-entry-type.", new Integer(24445931));
    paths.put(".ejb-jar.enterprise-beans.entity.remote.", new Integer(22311543));
    paths.put(".ejb-jar.enterprise-beans.entity.description.", new Integer(19339693));
    paths.put(".ejb-jar.enterprise-beans.session.ejb-ref.ejb-ref-name.", new Integer(452849));
    paths.put(".ejb-jar.enterprise-beans.session.resource-ref.res-type.", new Integer(27743331));
    paths.put(".ejb-jar.enterprise-beans.entity.env-entry.env-entry-value.", new Integer(9793281));
    paths.put(".ejb-jar.assembly-descriptor.container-transaction.trans-attribute.", new Integer(11189873));
    paths.put(".ejb-jar.assembly-descriptor.container-transaction.method.method-intf.", new Integer(29162347));
    paths.put(".ejb-jar.enterprise-beans.session.small-icon.", new Integer(1979608));
    paths.put(".ejb-jar.enterprise-beans.entity.cmp-field.", new Integer(18844528));
    // A container-transaction method binds "method", the same name that method-permission methods
    // use. A method's start handler always runs before its children read the binding.
    paths.put(".ejb-jar.assembly-descriptor.container-transaction.method.", new Integer(33256704));
    paths.put(".ejb-jar.enterprise-beans.session.ejb-ref.", new Integer(29250564));
    paths.put(".ejb-jar.enterprise-beans.entity.ejb-ref.description.", new Integer(8250609));
    paths.put(".ejb-jar.enterprise-beans.entity.home.", new Integer(21077230));
    paths.put(".ejb-jar.assembly-descriptor.container-transaction.description.", new Integer(10875079));
    paths.put(".ejb-jar.enterprise-beans.entity.env-entry.description.", new Integer(6473026));
    paths.put(".ejb-jar.assembly-descriptor.container-transaction.method.ejb-name.", new Integer(8684740));
    // Container entry whose start handler binds "methodPermission" for its role-name, description
    // and method children.
    paths.put(".ejb-jar.assembly-descriptor.method-permission.", new Integer(2660228));
    paths.put(".ejb-jar.assembly-descriptor.security-role.role-name.", new Integer(15963298));
    paths.put(".ejb-jar.enterprise-beans.entity.cmp-field.description.", new Integer(27481527));
    paths.put(".ejb-jar.assembly-descriptor.security-role.description.", new Integer(5276164));
    paths.put(".ejb-jar.enterprise-beans.session.resource-ref.description.", new Integer(25695327));
    paths.put(".ejb-jar.enterprise-beans.session.transaction-type.", new Integer(15822300));
    paths.put(".ejb-jar.enterprise-beans.entity.resource-ref.", new Integer(6531552));
    paths.put(".ejb-jar.enterprise-beans.entity.ejb-ref.ejb-link.", new Integer(19256634));
    // Container entry whose start handler binds "entityBean", which every key under
    // ".ejb-jar.enterprise-beans.entity." relies on.
    paths.put(".ejb-jar.enterprise-beans.entity.", new Integer(13758501));
    paths.put(".ejb-jar.enterprise-beans.session.resource-ref.res-ref-name.", new Integer(15548370));
    paths.put(".ejb-jar.enterprise-beans.entity.resource-ref.res-auth.", new Integer(33101656));
    paths.put(".ejb-jar.large-icon.", new Integer(7056656));
    paths.put(".ejb-jar.enterprise-beans.entity.security-role-ref.role-link.", new Integer(19859748));
    paths.put(".ejb-jar.enterprise-beans.entity.security-role-ref.description.", new Integer(16863080));
    paths.put(".ejb-jar.enterprise-beans.session.display-name.", new Integer(17061423));
    paths.put(".ejb-jar.enterprise-beans.session.ejb-ref.remote.", new Integer(28722932));
    paths.put(".ejb-jar.enterprise-beans.entity.resource-ref.res-type.", new Integer(32272989));
    paths.put(".ejb-jar.enterprise-beans.entity.small-icon.", new Integer(4747539));
    // The container-transaction counterpart of the method-permission method-param key. It reaches
    // a different handler with the same body.
    paths.put(".ejb-jar.assembly-descriptor.container-transaction.method.method-params.method-param.", new Integer(33004721));
    paths.put(".ejb-jar.assembly-descriptor.method-permission.method.method-params.", new Integer(22044106));
    paths.put(".ejb-jar.enterprise-beans.entity.display-name.", new Integer(20812305));
    paths.put(".ejb-jar.enterprise-beans.entity.security-role-ref.", new Integer(21013493));
  }

  /**
   * Binds a fresh MethodMBeanImpl as "method" for this method element's ejb-name, method-name,
   * method-intf, method-params and description handlers to fill. The container-transaction method
   * uses the same binding name, so children always read the method begun by the nearest enclosing
   * start.
   */
  private void preAssemblyDescriptorMethodPermissionMethod(ProcessingContext context) {
    context.addBoundObject(new MethodMBeanImpl(), "method");
  }

  /**
   * At the method's end tag, adds the filled method to the MethodPermissionMBeanImpl bound by
   * preAssemblyDescriptorMethodPermission. A permission listing three method elements therefore
   * receives three addMethod calls, one per end tag.
   */
  private void postAssemblyDescriptorMethodPermissionMethod(ProcessingContext context) throws SAXProcessorException {
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)context.getBoundObject("ad");
    MethodPermissionMBeanImpl mp = (MethodPermissionMBeanImpl)context.getBoundObject("methodPermission");
    MethodMBeanImpl method = (MethodMBeanImpl)context.getBoundObject("method");
    mp.addMethod(method);
  }

  /**
   * No setup is needed: a description has no children, and its text is read once the element ends.
   */
  private void preEnterpriseBeansSessionDescription(ProcessingContext context) {}

  /**
   * Copies the text into the session bound by preEnterpriseBeansSession. Unlike required fields, a
   * description gets no length check, so an empty description element is accepted.
   */
  private void postEnterpriseBeansSessionDescription(ProcessingContext context) throws SAXProcessorException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    SessionMBeanImpl sessionBean = (SessionMBeanImpl)context.getBoundObject("sessionBean");
    sessionBean.setDescription(value);
  }

  private void preAssemblyDescriptorMethodPermissionMethodMethodIntf(ProcessingContext context) {}

  /**
   * Validates in two steps: empty text is rejected first, then only the exact, case-sensitive
   * strings Home and Remote pass. For example, "remote" fails the second check and throws
   * SAXValidationException. The error message names id 23617175 and this path, the same pair as
   * the table entry, so it can be traced to this handler.
   */
  private void postAssemblyDescriptorMethodPermissionMethodMethodIntf(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)context.getBoundObject("ad");
    MethodPermissionMBeanImpl mp = (MethodPermissionMBeanImpl)context.getBoundObject("methodPermission");
    MethodMBeanImpl method = (MethodMBeanImpl)context.getBoundObject("method");
    if (value.length() == 0) throw new SAXValidationException("PAction[23617175](.ejb-jar.assembly-descriptor.method-permission.method.method-intf.) must be a non-empty string");
    if (!("Home".equals(value)) && !("Remote".equals(value))) throw new SAXValidationException("PAction[23617175](.ejb-jar.assembly-descriptor.method-permission.method.method-intf.) must be one of the values: Home,Remote");
    // Only a value that passed both checks is stored, so a rejected method-intf leaves the bound
    // method unchanged.
    method.setMethodIntf(value);
  }

  private void preEnterpriseBeansEntitySecurityRoleRefRoleName(ProcessingContext context) {}

  /**
   * Requires non-empty text and stores it on the SecurityRoleRefMBeanImpl bound by
   * preEnterpriseBeansEntitySecurityRoleRef. Nothing here compares the name with the roles
   * declared under assembly-descriptor.
   */
  private void postEnterpriseBeansEntitySecurityRoleRefRoleName(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EntityMBeanImpl entityBean = (EntityMBeanImpl)context.getBoundObject("entityBean");
    SecurityRoleRefMBeanImpl securityRoleRef = (SecurityRoleRefMBeanImpl)context.getBoundObject("securityRoleRef");
    if (value.length() == 0) throw new SAXValidationException("PAction[18497412](.ejb-jar.enterprise-beans.entity.security-role-ref.role-name.) must be a non-empty string");
    securityRoleRef.setRoleName(value);
  }

  private void preEnterpriseBeansEntityEjbRefEjbRefName(ProcessingContext context) {}

  /**
   * Stores the reference name on the "ejbRef" bound by preEnterpriseBeansEntityEjbRef. Unlike the
   * ejb-link, home and remote handlers of the same reference, this one makes no length check, so
   * an empty name is accepted.
   */
  private void postEnterpriseBeansEntityEjbRefEjbRefName(ProcessingContext context) throws SAXProcessorException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EntityMBeanImpl entityBean = (EntityMBeanImpl)context.getBoundObject("entityBean");
    EJBRefMBeanImpl ejbRef = (EJBRefMBeanImpl)context.getBoundObject("ejbRef");
    ejbRef.setEJBRefName(value);
  }

  private void preAssemblyDescriptorContainerTransactionMethodDescription(ProcessingContext context) {}

  /**
   * Stores the description on the method bound by preAssemblyDescriptorContainerTransactionMethod.
   * No check is made, as with the other description handlers.
   */
  private void postAssemblyDescriptorContainerTransactionMethodDescription(ProcessingContext context) throws SAXProcessorException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)context.getBoundObject("ad");
    ContainerTransactionMBeanImpl containerTX = (ContainerTransactionMBeanImpl)context.getBoundObject("containerTX");
    MethodMBeanImpl method = (MethodMBeanImpl)context.getBoundObject("method");
    method.setDescription(value);
  }

  private void preEnterpriseBeansEntityPrimKeyClass(ProcessingContext context) {}

  /**
   * Requires non-empty text and stores the class name as a plain string on the entity. Nothing
   * here loads the class or checks that it exists.
   */
  private void postEnterpriseBeansEntityPrimKeyClass(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EntityMBeanImpl entityBean = (EntityMBeanImpl)context.getBoundObject("entityBean");
    if (value.length() == 0) throw new SAXValidationException("PAction[13914843](.ejb-jar.enterprise-beans.entity.prim-key-class.) must be a non-empty string");
    entityBean.setPrimKeyClass(value);
  }

  /**
   * Binds a new SessionMBeanImpl as "sessionBean". Every session child handler reads this binding,
   * so names, interfaces, references, env entries and role references of this session all land on
   * this object.
   */
  private void preEnterpriseBeansSession(ProcessingContext context) {
    context.addBoundObject(new SessionMBeanImpl(), "sessionBean");
  }

  /**
   * Adds the completed session to the EnterpriseBeansMBeanImpl bound by preEnterpriseBeans. It
   * runs at the session's end tag, so every child handler has already filled the session by the
   * time it is attached.
   */
  private void postEnterpriseBeansSession(ProcessingContext context) throws SAXProcessorException {
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    SessionMBeanImpl sessionBean = (SessionMBeanImpl)context.getBoundObject("sessionBean");
    mbeb.addSession(sessionBean);
  }

  private void preAssemblyDescriptorContainerTransactionMethodMethodName(ProcessingContext context) {}

  /**
   * Requires non-empty text. Any such value, even a single character such as *, is stored
   * unchanged on the container-transaction method; no pattern is checked.
   */
  private void postAssemblyDescriptorContainerTransactionMethodMethodName(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)context.getBoundObject("ad");
    ContainerTransactionMBeanImpl containerTX = (ContainerTransactionMBeanImpl)context.getBoundObject("containerTX");
    MethodMBeanImpl method = (MethodMBeanImpl)context.getBoundObject("method");
    if (value.length() == 0) throw new SAXValidationException("PAction[30719713](.ejb-jar.assembly-descriptor.container-transaction.method.method-name.) must be a non-empty string");
    method.setMethodName(value);
  }

  /**
   * No setup; the field name is plain text read at the end tag.
   */
  private void preEnterpriseBeansEntityPrimkeyField(ProcessingContext context) {}

  /**
   * Requires non-empty text. The name is not compared here with the cmp-field names of the same
   * entity.
   */
  private void postEnterpriseBeansEntityPrimkeyField(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EntityMBeanImpl entityBean = (EntityMBeanImpl)context.getBoundObject("entityBean");
    if (value.length() == 0) throw new SAXValidationException("PAction[4185365](.ejb-jar.enterprise-beans.entity.primkey-field.) must be a non-empty string");
    entityBean.setPrimkeyField(value);
  }

  private void preAssemblyDescriptorMethodPermissionMethodMethodParamsMethodParam(ProcessingContext context) {}

  /**
   * Appends one parameter type to the MethodParamsMBeanImpl bound as "params" by
   * preAssemblyDescriptorMethodPermissionMethodMethodParams. Two method-param elements give two
   * addMethodParam calls in document order. No length check is made, so an empty method-param is
   * added as well.
   */
  private void postAssemblyDescriptorMethodPermissionMethodMethodParamsMethodParam(ProcessingContext context) throws SAXProcessorException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)context.getBoundObject("ad");
    MethodPermissionMBeanImpl mp = (MethodPermissionMBeanImpl)context.getBoundObject("methodPermission");
    MethodMBeanImpl method = (MethodMBeanImpl)context.getBoundObject("method");
    MethodParamsMBeanImpl params = (MethodParamsMBeanImpl)context.getBoundObject("params");
    params.addMethodParam(value);
  }

  private void preEnterpriseBeansSessionHome(ProcessingContext context) {}

  /**
   * Requires non-empty text and records the home interface name on the current session as a
   * string, without loading it.
   */
  private void postEnterpriseBeansSessionHome(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    SessionMBeanImpl sessionBean = (SessionMBeanImpl)context.getBoundObject("sessionBean");
    if (value.length() == 0) throw new SAXValidationException("PAction[31867815](.ejb-jar.enterprise-beans.session.home.) must be a non-empty string");
    sessionBean.setHome(value);
  }

  private void preEnterpriseBeansSessionSecurityRoleRefRoleLink(ProcessingContext context) {}

  /**
   * Requires non-empty text. The role link is stored on the session's current security role
   * reference and is not matched against declared security roles here.
   */
  private void postEnterpriseBeansSessionSecurityRoleRefRoleLink(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    SessionMBeanImpl sessionBean = (SessionMBeanImpl)context.getBoundObject("sessionBean");
    SecurityRoleRefMBeanImpl securityRoleRef = (SecurityRoleRefMBeanImpl)context.getBoundObject("securityRoleRef");
    if (value.length() == 0) throw new SAXValidationException("PAction[6539389](.ejb-jar.enterprise-beans.session.security-role-ref.role-link.) must be a non-empty string");
    securityRoleRef.setRoleLink(value);
  }

  /**
   * No setup; the jar-level icon is plain text read at the end tag.
   */
  private void preSmallIcon(ProcessingContext context) {}

  /**
   * Jar-level small icon. Only the root object is fetched, because this element sits directly
   * under ejb-jar. The value is stored without a check.
   */
  private void postSmallIcon(ProcessingContext context) throws SAXProcessorException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    ejbJar.setSmallIcon(value);
  }

  private void preEnterpriseBeansSessionEjbRefEjbRefType(ProcessingContext context) {}

  /**
   * Empty text is rejected first. Then only the exact strings Entity or Session pass: "session" or
   * "Stateless" fails with a SAXValidationException naming id 27462097. The accepted string is
   * stored on the session's current ejb reference.
   */
  private void postEnterpriseBeansSessionEjbRefEjbRefType(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    SessionMBeanImpl sessionBean = (SessionMBeanImpl)context.getBoundObject("sessionBean");
    EJBRefMBeanImpl ejbRef = (EJBRefMBeanImpl)context.getBoundObject("ejbRef");
    if (value.length() == 0) throw new SAXValidationException("PAction[27462097](.ejb-jar.enterprise-beans.session.ejb-ref.ejb-ref-type.) must be a non-empty string");
    if (!("Entity".equals(value)) && !("Session".equals(value))) throw new SAXValidationException("PAction[27462097](.ejb-jar.enterprise-beans.session.ejb-ref.ejb-ref-type.) must be one of the values: Entity,Session");
    ejbRef.setEJBRefType(value);
  }

  private void preEnterpriseBeansSessionSecurityRoleRefDescription(ProcessingContext context) {}

  /**
   * Stores the text on the security role reference bound by
   * preEnterpriseBeansSessionSecurityRoleRef. No check is made, so an empty description is kept.
   */
  private void postEnterpriseBeansSessionSecurityRoleRefDescription(ProcessingContext context) throws SAXProcessorException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    SessionMBeanImpl sessionBean = (SessionMBeanImpl)context.getBoundObject("sessionBean");
    SecurityRoleRefMBeanImpl securityRoleRef = (SecurityRoleRefMBeanImpl)context.getBoundObject("securityRoleRef");
    securityRoleRef.setDescription(value);
  }

  /**
   * Binds two objects for one resource-ref: a ResourceReference as "rr" and a ResourceRefMBeanImpl
   * as "resourceRef". The res-ref-name, res-type, res-auth and description handlers write each
   * value into both, so the two stay in step field by field.
   */
  private void preEnterpriseBeansSessionResourceRef(ProcessingContext context) {
    context.addBoundObject(new ResourceReference(), "rr");
    context.addBoundObject(new ResourceRefMBeanImpl(), "resourceRef");
  }

  /**
   * Adds the filled ResourceRefMBeanImpl to the session. This method attaches only that object;
   * the ResourceReference filled in parallel is not passed to the session here.
   */
  private void postEnterpriseBeansSessionResourceRef(ProcessingContext context) throws SAXProcessorException {
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    SessionMBeanImpl sessionBean = (SessionMBeanImpl)context.getBoundObject("sessionBean");
    ResourceReference rr = (ResourceReference)context.getBoundObject("rr");
    ResourceRefMBeanImpl resourceRef = (ResourceRefMBeanImpl)context.getBoundObject("resourceRef");
    sessionBean.addResourceRef(resourceRef);
  }

  private void preAssemblyDescriptorMethodPermissionDescription(ProcessingContext context) {}

  /**
   * Stores the text on the MethodPermissionMBeanImpl bound by
   * preAssemblyDescriptorMethodPermission, as the permission's own description rather than any
   * method's.
   */
  private void postAssemblyDescriptorMethodPermissionDescription(ProcessingContext context) throws SAXProcessorException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)context.getBoundObject("ad");
    MethodPermissionMBeanImpl mp = (MethodPermissionMBeanImpl)context.getBoundObject("methodPermission");
    mp.setDescription(value);
  }

  private void preEnterpriseBeansSessionEnvEntryEnvEntryValue(ProcessingContext context) {}

  /**
   * Requires non-empty text. It then writes the same string to the EnvironmentEntry and to the
   * EnvEntryMBeanImpl bound by preEnterpriseBeansSessionEnvEntry. The value stays a string and is
   * not converted to the declared env-entry-type here. For example, "abc" is accepted even when
   * the type is java.lang.Integer.
   */
  private void postEnterpriseBeansSessionEnvEntryEnvEntryValue(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    SessionMBeanImpl sessionBean = (SessionMBeanImpl)context.getBoundObject("sessionBean");
    EnvEntryMBeanImpl envEntry = (EnvEntryMBeanImpl)context.getBoundObject("envEntry");
    EnvironmentEntry env = (EnvironmentEntry)context.getBoundObject("env");
    // The check comes before both setters, so a rejected value leaves both objects untouched.
    if (value.length() == 0) throw new SAXValidationException("PAction[31908695](.ejb-jar.enterprise-beans.session.env-entry.env-entry-value.) must be a non-empty string");
    env.setValue(value);
    envEntry.setEnvEntryValue(value);
  }

  /**
   * Binds a new EJBRefMBeanImpl as "ejbRef" for this entity reference. The session reference
   * handlers use the same name, and each ejb-ref start provides the object its own children see.
   */
  private void preEnterpriseBeansEntityEjbRef(ProcessingContext context) {
    context.addBoundObject(new EJBRefMBeanImpl(), "ejbRef");
  }

  /**
   * At the reference's end tag, adds the filled reference to the entity bound by
   * preEnterpriseBeansEntity.
   */
  private void postEnterpriseBeansEntityEjbRef(ProcessingContext context) throws SAXProcessorException {
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EntityMBeanImpl entityBean = (EntityMBeanImpl)context.getBoundObject("entityBean");
    EJBRefMBeanImpl ejbRef = (EJBRefMBeanImpl)context.getBoundObject("ejbRef");
    entityBean.addEJBRef(ejbRef);
  }

  private void preAssemblyDescriptorMethodPermissionMethodEjbName(ProcessingContext context) {}

  /**
   * Requires non-empty text and stores it on the method-permission method. Unlike the
   * container-transaction ejb-name handler, it does not call validateContainerTransaction.
   */
  private void postAssemblyDescriptorMethodPermissionMethodEjbName(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)context.getBoundObject("ad");
    MethodPermissionMBeanImpl mp = (MethodPermissionMBeanImpl)context.getBoundObject("methodPermission");
    MethodMBeanImpl method = (MethodMBeanImpl)context.getBoundObject("method");
    if (value.length() == 0) throw new SAXValidationException("PAction[22968333](.ejb-jar.assembly-descriptor.method-permission.method.ejb-name.) must be a non-empty string");
    method.setEJBName(value);
  }

  /**
   * Binds an EnvironmentEntry as "env" and an EnvEntryMBeanImpl as "envEntry". The name, type,
   * value and description handlers fill both with the same strings.
   */
  private void preEnterpriseBeansEntityEnvEntry(ProcessingContext context) {
    context.addBoundObject(new EnvironmentEntry(), "env");
    context.addBoundObject(new EnvEntryMBeanImpl(), "envEntry");
  }

  /**
   * Adds only the EnvEntryMBeanImpl to the entity. The EnvironmentEntry filled alongside it is
   * fetched but not attached by this method.
   */
  private void postEnterpriseBeansEntityEnvEntry(ProcessingContext context) throws SAXProcessorException {
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EntityMBeanImpl entityBean = (EntityMBeanImpl)context.getBoundObject("entityBean");
    EnvEntryMBeanImpl envEntry = (EnvEntryMBeanImpl)context.getBoundObject("envEntry");
    EnvironmentEntry env = (EnvironmentEntry)context.getBoundObject("env");
    entityBean.addEnvEntry(envEntry);
  }

  /**
   * No setup; the jar's display name is plain text read at the end tag.
   */
  private void preDisplayName(ProcessingContext context) {}

  /**
   * Stores the display name on the root object without a check, so an empty display-name element
   * is accepted.
   */
  private void postDisplayName(ProcessingContext context) throws SAXProcessorException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    ejbJar.setDisplayName(value);
  }

  /**
   * Runs at the root element's start and binds the EJBJarMBeanImpl that every other handler
   * fetches as "ejbJar". A new loader run therefore starts from a fresh jar object.
   */
  private void preEjbJar(ProcessingContext context) {
    context.addBoundObject(new EJBJarMBeanImpl(), "ejbJar");
  }

  /**
   * Runs at the root end tag, the last event of the document. It hands the assembled jar model to
   * the inherited ejbDescriptor. By this point each nested object has been attached by its own end
   * handler.
   */
  private void postEjbJar(ProcessingContext context) throws SAXProcessorException {
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    ejbDescriptor.setEJBJarMBean(ejbJar);
  }

  private void preEnterpriseBeansSessionEjbRefDescription(ProcessingContext context) {}

  /**
   * Stores the description on the session's current ejb reference, bound by
   * preEnterpriseBeansSessionEjbRef, without a check.
   */
  private void postEnterpriseBeansSessionEjbRefDescription(ProcessingContext context) throws SAXProcessorException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    SessionMBeanImpl sessionBean = (SessionMBeanImpl)context.getBoundObject("sessionBean");
    EJBRefMBeanImpl ejbRef = (EJBRefMBeanImpl)context.getBoundObject("ejbRef");
    ejbRef.setDescription(value);
  }

  private void preEnterpriseBeansEntityEjbName(ProcessingContext context) {}

  /**
   * Rejects empty text and stores the name on the entity. It then registers the name through the
   * inherited addEJBName. A false result throws a SAXValidationException carrying the message that
   * EJBLogger builds for a duplicate EJB name. The name is set on the bean before the check, so a
   * bean that fails here already holds the name. The session ejb-name handler calls the same
   * addEJBName.
   */
  private void postEnterpriseBeansEntityEjbName(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EntityMBeanImpl entityBean = (EntityMBeanImpl)context.getBoundObject("entityBean");
    if (value.length() == 0) throw new SAXValidationException("PAction[31729579](.ejb-jar.enterprise-beans.entity.ejb-name.) must be a non-empty string");
    entityBean.setEJBName(value);
    // The order matters: the emptiness check runs first, so an empty name is never registered
    // through addEJBName.
    if (!addEJBName(value)) {
        Loggable loggable =EJBLogger.logduplicateEJBNameLoggable(value);
        throw new SAXValidationException(loggable.getMessage());
    }
  }

  private void preEnterpriseBeansEntityResourceRefResRefName(ProcessingContext context) {}

  /**
   * Requires non-empty text and records it as the resource name on both the ResourceReference and
   * the ResourceRefMBeanImpl of the current entity resource-ref.
   */
  private void postEnterpriseBeansEntityResourceRefResRefName(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EntityMBeanImpl entityBean = (EntityMBeanImpl)context.getBoundObject("entityBean");
    ResourceRefMBeanImpl resourceRef = (ResourceRefMBeanImpl)context.getBoundObject("resourceRef");
    ResourceReference rr = (ResourceReference)context.getBoundObject("rr");
    if (value.length() == 0) throw new SAXValidationException("PAction[32001945](.ejb-jar.enterprise-beans.entity.resource-ref.res-ref-name.) must be a non-empty string");
    rr.setName(value);
    resourceRef.setResRefName(value);
  }

  /**
   * No setup; the cmp field's name is text read at the end tag.
   */
  private void preEnterpriseBeansEntityCmpFieldFieldName(ProcessingContext context) {}

  /**
   * Requires non-empty text and writes it to both the FieldDescriptor bound as "f" and the
   * CMPFieldMBeanImpl bound as "field" by preEnterpriseBeansEntityCmpField. The name is not
   * compared with the entity class's fields here.
   */
  private void postEnterpriseBeansEntityCmpFieldFieldName(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EntityMBeanImpl entityBean = (EntityMBeanImpl)context.getBoundObject("entityBean");
    CMPFieldMBeanImpl field = (CMPFieldMBeanImpl)context.getBoundObject("field");
    FieldDescriptor f = (FieldDescriptor)context.getBoundObject("f");
    if (value.length() == 0) throw new SAXValidationException("PAction[12701700](.ejb-jar.enterprise-beans.entity.cmp-field.field-name.) must be a non-empty string");
    f.setName(value);
    field.setFieldName(value);
  }

  private void preEnterpriseBeansEntityEnvEntryEnvEntryName(ProcessingContext context) {}

  /**
   * Requires non-empty text and writes the name to both objects bound by
   * preEnterpriseBeansEntityEnvEntry. The check runs before either setter, so a rejected name
   * changes neither.
   */
  private void postEnterpriseBeansEntityEnvEntryEnvEntryName(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EntityMBeanImpl entityBean = (EntityMBeanImpl)context.getBoundObject("entityBean");
    EnvEntryMBeanImpl envEntry = (EnvEntryMBeanImpl)context.getBoundObject("envEntry");
    EnvironmentEntry env = (EnvironmentEntry)context.getBoundObject("env");
    if (value.length() == 0) throw new SAXValidationException("PAction[4191371](.ejb-jar.enterprise-beans.entity.env-entry.env-entry-name.) must be a non-empty string");
    env.setName(value);
    envEntry.setEnvEntryName(value);
  }

  /**
   * Binds a fresh MethodParamsMBeanImpl as "params". The method-param children append to it, and
   * the matching end handler hands it to the container-transaction method.
   */
  private void preAssemblyDescriptorContainerTransactionMethodMethodParams(ProcessingContext context) {
    context.addBoundObject(new MethodParamsMBeanImpl(), "params");
  }

  /**
   * Attaches the parameter list to the method once all method-param children have been appended. A
   * method-params element with no children still attaches an empty list object.
   */
  private void postAssemblyDescriptorContainerTransactionMethodMethodParams(ProcessingContext context) throws SAXProcessorException {
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)context.getBoundObject("ad");
    ContainerTransactionMBeanImpl containerTX = (ContainerTransactionMBeanImpl)context.getBoundObject("containerTX");
    MethodMBeanImpl method = (MethodMBeanImpl)context.getBoundObject("method");
    MethodParamsMBeanImpl params = (MethodParamsMBeanImpl)context.getBoundObject("params");
    method.setMethodParams(params);
  }

  /**
   * Binds a new ContainerTransactionMBeanImpl as "containerTX" to collect this element's
   * description, trans-attribute and method children.
   */
  private void preAssemblyDescriptorContainerTransaction(ProcessingContext context) {
    context.addBoundObject(new ContainerTransactionMBeanImpl(), "containerTX");
  }

  /**
   * Adds the finished container transaction to the AssemblyDescriptorMBeanImpl bound by
   * preAssemblyDescriptor, after all its methods have been added to it.
   */
  private void postAssemblyDescriptorContainerTransaction(ProcessingContext context) throws SAXProcessorException {
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)context.getBoundObject("ad");
    ContainerTransactionMBeanImpl containerTX = (ContainerTransactionMBeanImpl)context.getBoundObject("containerTX");
    ad.addContainerTransaction(containerTX);
  }

  private void preEnterpriseBeansSessionEnvEntryDescription(ProcessingContext context) {}

  /**
   * Writes the same description to the EnvironmentEntry and the EnvEntryMBeanImpl of the current
   * session env-entry, without a check.
   */
  private void postEnterpriseBeansSessionEnvEntryDescription(ProcessingContext context) throws SAXProcessorException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    SessionMBeanImpl sessionBean = (SessionMBeanImpl)context.getBoundObject("sessionBean");
    EnvEntryMBeanImpl envEntry = (EnvEntryMBeanImpl)context.getBoundObject("envEntry");
    EnvironmentEntry env = (EnvironmentEntry)context.getBoundObject("env");
    env.setDescription(value);
    envEntry.setDescription(value);
  }

  private void preEnterpriseBeansSessionSessionType(ProcessingContext context) {}

  /**
   * Empty text is rejected, then only the exact strings Stateful or Stateless pass. For example,
   * "stateless" fails because equals is case-sensitive, while "Stateless" is stored on the
   * session.
   */
  private void postEnterpriseBeansSessionSessionType(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    SessionMBeanImpl sessionBean = (SessionMBeanImpl)context.getBoundObject("sessionBean");
    if (value.length() == 0) throw new SAXValidationException("PAction[20470747](.ejb-jar.enterprise-beans.session.session-type.) must be a non-empty string");
    if (!("Stateful".equals(value)) && !("Stateless".equals(value))) throw new SAXValidationException("PAction[20470747](.ejb-jar.enterprise-beans.session.session-type.) must be one of the values: Stateful,Stateless");
    sessionBean.setSessionType(value);
  }

  private void preEnterpriseBeansEntityEjbRefRemote(ProcessingContext context) {}

  /**
   * Requires non-empty text and records the remote interface name on the entity's current ejb
   * reference as a string.
   */
  private void postEnterpriseBeansEntityEjbRefRemote(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EntityMBeanImpl entityBean = (EntityMBeanImpl)context.getBoundObject("entityBean");
    EJBRefMBeanImpl ejbRef = (EJBRefMBeanImpl)context.getBoundObject("ejbRef");
    if (value.length() == 0) throw new SAXValidationException("PAction[18270237](.ejb-jar.enterprise-beans.entity.ejb-ref.remote.) must be a non-empty string");
    ejbRef.setRemote(value);
  }

  private void preEnterpriseBeansSessionEnvEntryEnvEntryType(ProcessingContext context) {}

  /**
   * Empty text is rejected. Then the value must equal one of eight fully qualified wrapper names,
   * from java.lang.String to java.lang.Boolean. A short name such as "Integer", a primitive such
   * as "int" or another class such as "java.lang.Character" is rejected. The accepted name goes to
   * both env objects.
   */
  private void postEnterpriseBeansSessionEnvEntryEnvEntryType(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    SessionMBeanImpl sessionBean = (SessionMBeanImpl)context.getBoundObject("sessionBean");
    EnvEntryMBeanImpl envEntry = (EnvEntryMBeanImpl)context.getBoundObject("envEntry");
    EnvironmentEntry env = (EnvironmentEntry)context.getBoundObject("env");
    if (value.length() == 0) throw new SAXValidationException("PAction[11276149](.ejb-jar.enterprise-beans.session.env-entry.env-entry-type.) must be a non-empty string");
    // Each comparison is negated and the results are joined with and, so the exception is thrown
    // only when the value differs from all eight names.
    if (!("java.lang.String".equals(value)) && !("java.lang.Integer".equals(value)) && !("java.lang.Double".equals(value)) && !("java.lang.Byte".equals(value)) && !("java.lang.Short".equals(value)) && !("java.lang.Long".equals(value)) && !("java.lang.Float".equals(value)) && !("java.lang.Boolean".equals(value))) throw new SAXValidationException("PAction[11276149](.ejb-jar.enterprise-beans.session.env-entry.env-entry-type.) must be one of the values: java.lang.String,java.lang.Integer,java.lang.Double,java.lang.Byte,java.lang.Short,java.lang.Long,java.lang.Float,java.lang.Boolean");
    env.setType(value);
    envEntry.setEnvEntryType(value);
  }

  private void preAssemblyDescriptorMethodPermissionMethodDescription(ProcessingContext context) {}

  /**
   * Stores the description on the method-permission method bound by
   * preAssemblyDescriptorMethodPermissionMethod, without a check.
   */
  private void postAssemblyDescriptorMethodPermissionMethodDescription(ProcessingContext context) throws SAXProcessorException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)context.getBoundObject("ad");
    MethodPermissionMBeanImpl mp = (MethodPermissionMBeanImpl)context.getBoundObject("methodPermission");
    MethodMBeanImpl method = (MethodMBeanImpl)context.getBoundObject("method");
    method.setDescription(value);
  }

  private void preEnterpriseBeansSessionEnvEntryEnvEntryName(ProcessingContext context) {}

  /**
   * Requires non-empty text and writes the name to both the EnvironmentEntry and the
   * EnvEntryMBeanImpl of the current session env-entry.
   */
  private void postEnterpriseBeansSessionEnvEntryEnvEntryName(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    SessionMBeanImpl sessionBean = (SessionMBeanImpl)context.getBoundObject("sessionBean");
    EnvEntryMBeanImpl envEntry = (EnvEntryMBeanImpl)context.getBoundObject("envEntry");
    EnvironmentEntry env = (EnvironmentEntry)context.getBoundObject("env");
    if (value.length() == 0) throw new SAXValidationException("PAction[29217110](.ejb-jar.enterprise-beans.session.env-entry.env-entry-name.) must be a non-empty string");
    env.setName(value);
    envEntry.setEnvEntryName(value);
  }

  /**
   * Binds a new EnterpriseBeansMBeanImpl as "mbeb". It collects every session and entity whose end
   * tags occur inside this element.
   */
  private void preEnterpriseBeans(ProcessingContext context) {
    context.addBoundObject(new EnterpriseBeansMBeanImpl(), "mbeb");
  }

  /**
   * Attaches the bean collection to the root jar. It runs after every session and entity inside
   * has been added to it.
   */
  private void postEnterpriseBeans(ProcessingContext context) throws SAXProcessorException {
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    ejbJar.setEnterpriseBeans(mbeb);
  }

  private void preEjbClientJar(ProcessingContext context) {}

  /**
   * Stores the client jar name on the root object without any check, so any text, including an
   * empty string, is kept.
   */
  private void postEjbClientJar(ProcessingContext context) throws SAXProcessorException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    ejbJar.setEJBClientJar(value);
  }

  private void preEnterpriseBeansSessionEjbClass(ProcessingContext context) {}

  /**
   * Requires non-empty text and records the bean class name on the session as a string. The class
   * is not loaded here.
   */
  private void postEnterpriseBeansSessionEjbClass(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    SessionMBeanImpl sessionBean = (SessionMBeanImpl)context.getBoundObject("sessionBean");
    if (value.length() == 0) throw new SAXValidationException("PAction[29631811](.ejb-jar.enterprise-beans.session.ejb-class.) must be a non-empty string");
    sessionBean.setEJBClass(value);
  }

  private void preEnterpriseBeansSessionEjbRefEjbLink(ProcessingContext context) {}

  /**
   * Requires non-empty text. The link target is stored on the session's current ejb reference and
   * is not checked here against the ejb-name values in this jar.
   */
  private void postEnterpriseBeansSessionEjbRefEjbLink(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    SessionMBeanImpl sessionBean = (SessionMBeanImpl)context.getBoundObject("sessionBean");
    EJBRefMBeanImpl ejbRef = (EJBRefMBeanImpl)context.getBoundObject("ejbRef");
    if (value.length() == 0) throw new SAXValidationException("PAction[6969540](.ejb-jar.enterprise-beans.session.ejb-ref.ejb-link.) must be a non-empty string");
    ejbRef.setEJBLink(value);
  }

  private void preEnterpriseBeansEntityEjbRefEjbRefType(ProcessingContext context) {}

  /**
   * Same rule as for session references: empty text is rejected, then only the exact strings
   * Entity or Session are stored on the entity's current ejb reference.
   */
  private void postEnterpriseBeansEntityEjbRefEjbRefType(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EntityMBeanImpl entityBean = (EntityMBeanImpl)context.getBoundObject("entityBean");
    EJBRefMBeanImpl ejbRef = (EJBRefMBeanImpl)context.getBoundObject("ejbRef");
    if (value.length() == 0) throw new SAXValidationException("PAction[32100608](.ejb-jar.enterprise-beans.entity.ejb-ref.ejb-ref-type.) must be a non-empty string");
    if (!("Entity".equals(value)) && !("Session".equals(value))) throw new SAXValidationException("PAction[32100608](.ejb-jar.enterprise-beans.entity.ejb-ref.ejb-ref-type.) must be one of the values: Entity,Session");
    ejbRef.setEJBRefType(value);
  }

  private void preEnterpriseBeansEntityEjbClass(ProcessingContext context) {}

  /**
   * Requires non-empty text and records the entity's bean class name as a string, without loading
   * it.
   */
  private void postEnterpriseBeansEntityEjbClass(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EntityMBeanImpl entityBean = (EntityMBeanImpl)context.getBoundObject("entityBean");
    if (value.length() == 0) throw new SAXValidationException("PAction[26769089](.ejb-jar.enterprise-beans.entity.ejb-class.) must be a non-empty string");
    entityBean.setEJBClass(value);
  }

  private void preEnterpriseBeansEntityReentrant(ProcessingContext context) {}

  /**
   * Turns the text into a boolean in two steps. Empty text is rejected, then only the exact
   * strings True or False pass, and "True".equals(value) yields the flag. For example, "True"
   * gives true and "False" gives false. "true" in lower case throws a SAXValidationException
   * before anything is set.
   */
  private void postEnterpriseBeansEntityReentrant(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EntityMBeanImpl entityBean = (EntityMBeanImpl)context.getBoundObject("entityBean");
    if (value.length() == 0) throw new SAXValidationException("PAction[10263180](.ejb-jar.enterprise-beans.entity.reentrant.) must be a non-empty string");
    if (!("True".equals(value)) && !("False".equals(value))) throw new SAXValidationException("PAction[10263180](.ejb-jar.enterprise-beans.entity.reentrant.) must be one of the values: True,False");
    entityBean.setReentrant("True".equals(value));
  }

  private void preEnterpriseBeansSessionResourceRefResAuth(ProcessingContext context) {}

  /**
   * Empty text is rejected, then only Application or Container is accepted, exact case. The value
   * is written as the auth mode of the ResourceReference and as res-auth of the
   * ResourceRefMBeanImpl of the current session resource-ref.
   */
  private void postEnterpriseBeansSessionResourceRefResAuth(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    SessionMBeanImpl sessionBean = (SessionMBeanImpl)context.getBoundObject("sessionBean");
    ResourceRefMBeanImpl resourceRef = (ResourceRefMBeanImpl)context.getBoundObject("resourceRef");
    ResourceReference rr = (ResourceReference)context.getBoundObject("rr");
    if (value.length() == 0) throw new SAXValidationException("PAction[23485860](.ejb-jar.enterprise-beans.session.resource-ref.res-auth.) must be a non-empty string");
    if (!("Application".equals(value)) && !("Container".equals(value))) throw new SAXValidationException("PAction[23485860](.ejb-jar.enterprise-beans.session.resource-ref.res-auth.) must be one of the values: Application,Container");
    rr.setResourceAuthMode(value);
    resourceRef.setResAuth(value);
  }

  private void preEnterpriseBeansEntityLargeIcon(ProcessingContext context) {}

  /**
   * Stores the entity's large icon without a check.
   */
  private void postEnterpriseBeansEntityLargeIcon(ProcessingContext context) throws SAXProcessorException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EntityMBeanImpl entityBean = (EntityMBeanImpl)context.getBoundObject("entityBean");
    entityBean.setLargeIcon(value);
  }

  private void preEnterpriseBeansEntityEjbRefHome(ProcessingContext context) {}

  /**
   * Requires non-empty text and records the home interface name on the entity's current ejb
   * reference.
   */
  private void postEnterpriseBeansEntityEjbRefHome(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EntityMBeanImpl entityBean = (EntityMBeanImpl)context.getBoundObject("entityBean");
    EJBRefMBeanImpl ejbRef = (EJBRefMBeanImpl)context.getBoundObject("ejbRef");
    if (value.length() == 0) throw new SAXValidationException("PAction[18834765](.ejb-jar.enterprise-beans.entity.ejb-ref.home.) must be a non-empty string");
    ejbRef.setHome(value);
  }

  private void preAssemblyDescriptorMethodPermissionMethodMethodName(ProcessingContext context) {}

  /**
   * Requires non-empty text and stores it on the method-permission method. As with
   * container-transaction methods, any non-empty name, including *, is kept unchanged.
   */
  private void postAssemblyDescriptorMethodPermissionMethodMethodName(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)context.getBoundObject("ad");
    MethodPermissionMBeanImpl mp = (MethodPermissionMBeanImpl)context.getBoundObject("methodPermission");
    MethodMBeanImpl method = (MethodMBeanImpl)context.getBoundObject("method");
    if (value.length() == 0) throw new SAXValidationException("PAction[3391104](.ejb-jar.assembly-descriptor.method-permission.method.method-name.) must be a non-empty string");
    method.setMethodName(value);
  }

  private void preEnterpriseBeansEntityResourceRefDescription(ProcessingContext context) {}

  /**
   * Writes the same description to both objects of the current entity resource-ref, without a
   * check.
   */
  private void postEnterpriseBeansEntityResourceRefDescription(ProcessingContext context) throws SAXProcessorException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EntityMBeanImpl entityBean = (EntityMBeanImpl)context.getBoundObject("entityBean");
    ResourceRefMBeanImpl resourceRef = (ResourceRefMBeanImpl)context.getBoundObject("resourceRef");
    ResourceReference rr = (ResourceReference)context.getBoundObject("rr");
    rr.setDescription(value);
    resourceRef.setDescription(value);
  }

  /**
   * Binds a new SecurityRoleMBeanImpl as "sr" for the role-name and description handlers of this
   * security-role element.
   */
  private void preAssemblyDescriptorSecurityRole(ProcessingContext context) {
    context.addBoundObject(new SecurityRoleMBeanImpl(), "sr");
  }

  /**
   * Adds the finished security role to the assembly descriptor once its name and description have
   * been set.
   */
  private void postAssemblyDescriptorSecurityRole(ProcessingContext context) throws SAXProcessorException {
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)context.getBoundObject("ad");
    SecurityRoleMBeanImpl sr = (SecurityRoleMBeanImpl)context.getBoundObject("sr");
    ad.addSecurityRole(sr);
  }

  private void preEnterpriseBeansSessionLargeIcon(ProcessingContext context) {}

  /**
   * Stores the session's large icon without a check.
   */
  private void postEnterpriseBeansSessionLargeIcon(ProcessingContext context) throws SAXProcessorException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    SessionMBeanImpl sessionBean = (SessionMBeanImpl)context.getBoundObject("sessionBean");
    sessionBean.setLargeIcon(value);
  }

  /**
   * Binds a new SecurityRoleRefMBeanImpl as "securityRoleRef" for this session role reference. The
   * entity handlers use the same name under their own bean.
   */
  private void preEnterpriseBeansSessionSecurityRoleRef(ProcessingContext context) {
    context.addBoundObject(new SecurityRoleRefMBeanImpl(), "securityRoleRef");
  }

  /**
   * Adds the finished role reference to the session bound by preEnterpriseBeansSession.
   */
  private void postEnterpriseBeansSessionSecurityRoleRef(ProcessingContext context) throws SAXProcessorException {
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    SessionMBeanImpl sessionBean = (SessionMBeanImpl)context.getBoundObject("sessionBean");
    SecurityRoleRefMBeanImpl securityRoleRef = (SecurityRoleRefMBeanImpl)context.getBoundObject("securityRoleRef");
    sessionBean.addSecurityRoleRef(securityRoleRef);
  }

  /**
   * Binds a new AssemblyDescriptorMBeanImpl as "ad". Container transactions, method permissions
   * and security roles are attached to it as each of them ends.
   */
  private void preAssemblyDescriptor(ProcessingContext context) {
    context.addBoundObject(new AssemblyDescriptorMBeanImpl(), "ad");
  }

  /**
   * Attaches the assembly descriptor to the root jar after all of its children have been added to
   * it.
   */
  private void postAssemblyDescriptor(ProcessingContext context) throws SAXProcessorException {
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)context.getBoundObject("ad");
    ejbJar.setAssemblyDescriptor(ad);
  }

  /**
   * Binds an EnvironmentEntry as "env" and an EnvEntryMBeanImpl as "envEntry" for this session
   * env-entry. Both are filled with the same strings by the child handlers.
   */
  private void preEnterpriseBeansSessionEnvEntry(ProcessingContext context) {
    context.addBoundObject(new EnvironmentEntry(), "env");
    context.addBoundObject(new EnvEntryMBeanImpl(), "envEntry");
  }

  /**
   * Adds only the EnvEntryMBeanImpl to the session. The EnvironmentEntry is fetched but not
   * attached by this method.
   */
  private void postEnterpriseBeansSessionEnvEntry(ProcessingContext context) throws SAXProcessorException {
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    SessionMBeanImpl sessionBean = (SessionMBeanImpl)context.getBoundObject("sessionBean");
    EnvEntryMBeanImpl envEntry = (EnvEntryMBeanImpl)context.getBoundObject("envEntry");
    EnvironmentEntry env = (EnvironmentEntry)context.getBoundObject("env");
    sessionBean.addEnvEntry(envEntry);
  }

  private void preEnterpriseBeansSessionRemote(ProcessingContext context) {}

  /**
   * Requires non-empty text and records the session's remote interface name as a string.
   */
  private void postEnterpriseBeansSessionRemote(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    SessionMBeanImpl sessionBean = (SessionMBeanImpl)context.getBoundObject("sessionBean");
    if (value.length() == 0) throw new SAXValidationException("PAction[16970222](.ejb-jar.enterprise-beans.session.remote.) must be a non-empty string");
    sessionBean.setRemote(value);
  }

  private void preEnterpriseBeansEntityPersistenceType(ProcessingContext context) {}

  /**
   * Empty text is rejected, then only Bean or Container is accepted, exact case. For example,
   * "container" throws a SAXValidationException naming id 5863467. The accepted string is stored
   * on the entity as is.
   */
  private void postEnterpriseBeansEntityPersistenceType(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EntityMBeanImpl entityBean = (EntityMBeanImpl)context.getBoundObject("entityBean");
    if (value.length() == 0) throw new SAXValidationException("PAction[5863467](.ejb-jar.enterprise-beans.entity.persistence-type.) must be a non-empty string");
    if (!("Bean".equals(value)) && !("Container".equals(value))) throw new SAXValidationException("PAction[5863467](.ejb-jar.enterprise-beans.entity.persistence-type.) must be one of the values: Bean,Container");
    entityBean.setPersistenceType(value);
  }

  /**
   * No setup; the jar-level description is plain text read at the end tag.
   */
  private void preDescription(ProcessingContext context) {}

  /**
   * Stores the jar-level description on the root object without a check.
   */
  private void postDescription(ProcessingContext context) throws SAXProcessorException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    ejbJar.setDescription(value);
  }

  private void preEnterpriseBeansSessionEjbName(ProcessingContext context) {}

  /**
   * Requires non-empty text, sets the name on the session, then registers it through the inherited
   * addEJBName. A false result throws a SAXValidationException with the duplicate-name message
   * from EJBLogger. The entity ejb-name handler registers through the same method, so whether a
   * session and an entity may share a name is decided there.
   */
  private void postEnterpriseBeansSessionEjbName(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    SessionMBeanImpl sessionBean = (SessionMBeanImpl)context.getBoundObject("sessionBean");
    if (value.length() == 0) throw new SAXValidationException("PAction[25927067](.ejb-jar.enterprise-beans.session.ejb-name.) must be a non-empty string");
    sessionBean.setEJBName(value);
    if (!addEJBName(value)) {
        Loggable loggable =EJBLogger.logduplicateEJBNameLoggable(value);
        throw new SAXValidationException(loggable.getMessage());
    }
  }

  private void preEnterpriseBeansSessionEjbRefHome(ProcessingContext context) {}

  /**
   * Requires non-empty text and records the home interface name on the session's current ejb
   * reference.
   */
  private void postEnterpriseBeansSessionEjbRefHome(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    SessionMBeanImpl sessionBean = (SessionMBeanImpl)context.getBoundObject("sessionBean");
    EJBRefMBeanImpl ejbRef = (EJBRefMBeanImpl)context.getBoundObject("ejbRef");
    if (value.length() == 0) throw new SAXValidationException("PAction[18374450](.ejb-jar.enterprise-beans.session.ejb-ref.home.) must be a non-empty string");
    ejbRef.setHome(value);
  }

  private void preEnterpriseBeansSessionSecurityRoleRefRoleName(ProcessingContext context) {}

  /**
   * Requires non-empty text and stores the role name on the session's current security role
   * reference.
   */
  private void postEnterpriseBeansSessionSecurityRoleRefRoleName(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    SessionMBeanImpl sessionBean = (SessionMBeanImpl)context.getBoundObject("sessionBean");
    SecurityRoleRefMBeanImpl securityRoleRef = (SecurityRoleRefMBeanImpl)context.getBoundObject("securityRoleRef");
    if (value.length() == 0) throw new SAXValidationException("PAction[17949900](.ejb-jar.enterprise-beans.session.security-role-ref.role-name.) must be a non-empty string");
    securityRoleRef.setRoleName(value);
  }

  private void preAssemblyDescriptorMethodPermissionRoleName(ProcessingContext context) {}

  /**
   * Requires non-empty text for each role name. Every role-name element makes its own addRoleName
   * call on the permission bound by preAssemblyDescriptorMethodPermission, so a permission with
   * two role names receives both.
   */
  private void postAssemblyDescriptorMethodPermissionRoleName(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)context.getBoundObject("ad");
    MethodPermissionMBeanImpl methodPermission = (MethodPermissionMBeanImpl)context.getBoundObject("methodPermission");
    if (value.length() == 0) throw new SAXValidationException("PAction[29632850](.ejb-jar.assembly-descriptor.method-permission.role-name.) must be a non-empty string");
    methodPermission.addRoleName(value);
  }

  private void preEnterpriseBeansEntityEnvEntryEnvEntryType(ProcessingContext context) {}

  /**
   * Same eight-name rule as the session handler. An empty value or any other name, for example
   * "java.lang.Object", throws a SAXValidationException naming id 24445931. An accepted name is
   * written to both env objects of the current entity env-entry.
   */
  private void postEnterpriseBeansEntityEnvEntryEnvEntryType(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EntityMBeanImpl entityBean = (EntityMBeanImpl)context.getBoundObject("entityBean");
    EnvEntryMBeanImpl envEntry = (EnvEntryMBeanImpl)context.getBoundObject("envEntry");
    EnvironmentEntry env = (EnvironmentEntry)context.getBoundObject("env");
    if (value.length() == 0) throw new SAXValidationException("PAction[24445931](.ejb-jar.enterprise-beans.entity.env-entry.env-entry-type.) must be a non-empty string");
    if (!("java.lang.String".equals(value)) && !("java.lang.Integer".equals(value)) && !("java.lang.Double".equals(value)) && !("java.lang.Byte".equals(value)) && !("java.lang.Short".equals(value)) && !("java.lang.Long".equals(value)) && !("java.lang.Float".equals(value)) && !("java.lang.Boolean".equals(value))) throw new SAXValidationException("PAction[24445931](.ejb-jar.enterprise-beans.entity.env-entry.env-entry-type.) must be one of the values: java.lang.String,java.lang.Integer,java.lang.Double,java.lang.Byte,java.lang.Short,java.lang.Long,java.lang.Float,java.lang.Boolean");
    env.setType(value);
    envEntry.setEnvEntryType(value);
  }

  private void preEnterpriseBeansEntityRemote(ProcessingContext context) {}

  /**
   * Requires non-empty text and records the entity's remote interface name as a string.
   */
  private void postEnterpriseBeansEntityRemote(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EntityMBeanImpl entityBean = (EntityMBeanImpl)context.getBoundObject("entityBean");
    if (value.length() == 0) throw new SAXValidationException("PAction[22311543](.ejb-jar.enterprise-beans.entity.remote.) must be a non-empty string");
    entityBean.setRemote(value);
  }

  private void preEnterpriseBeansEntityDescription(ProcessingContext context) {}

  /**
   * Stores the entity's description without a check.
   */
  private void postEnterpriseBeansEntityDescription(ProcessingContext context) throws SAXProcessorException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EntityMBeanImpl entityBean = (EntityMBeanImpl)context.getBoundObject("entityBean");
    entityBean.setDescription(value);
  }

  private void preEnterpriseBeansSessionEjbRefEjbRefName(ProcessingContext context) {}

  /**
   * Stores the name on the session's current ejb reference. As with entity references, this name
   * gets no length check.
   */
  private void postEnterpriseBeansSessionEjbRefEjbRefName(ProcessingContext context) throws SAXProcessorException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    SessionMBeanImpl sessionBean = (SessionMBeanImpl)context.getBoundObject("sessionBean");
    EJBRefMBeanImpl ejbRef = (EJBRefMBeanImpl)context.getBoundObject("ejbRef");
    ejbRef.setEJBRefName(value);
  }

  private void preEnterpriseBeansSessionResourceRefResType(ProcessingContext context) {}

  /**
   * Requires non-empty text and writes the resource type to both the ResourceReference and the
   * ResourceRefMBeanImpl of the current session resource-ref. The type is not loaded or checked as
   * a class.
   */
  private void postEnterpriseBeansSessionResourceRefResType(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    SessionMBeanImpl sessionBean = (SessionMBeanImpl)context.getBoundObject("sessionBean");
    ResourceRefMBeanImpl resourceRef = (ResourceRefMBeanImpl)context.getBoundObject("resourceRef");
    ResourceReference rr = (ResourceReference)context.getBoundObject("rr");
    if (value.length() == 0) throw new SAXValidationException("PAction[27743331](.ejb-jar.enterprise-beans.session.resource-ref.res-type.) must be a non-empty string");
    rr.setResourceType(value);
    resourceRef.setResType(value);
  }

  private void preEnterpriseBeansEntityEnvEntryEnvEntryValue(ProcessingContext context) {}

  /**
   * Requires non-empty text and writes the value, still as a string, to both env objects of the
   * current entity env-entry. No conversion to the declared type happens here.
   */
  private void postEnterpriseBeansEntityEnvEntryEnvEntryValue(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EntityMBeanImpl entityBean = (EntityMBeanImpl)context.getBoundObject("entityBean");
    EnvEntryMBeanImpl envEntry = (EnvEntryMBeanImpl)context.getBoundObject("envEntry");
    EnvironmentEntry env = (EnvironmentEntry)context.getBoundObject("env");
    if (value.length() == 0) throw new SAXValidationException("PAction[9793281](.ejb-jar.enterprise-beans.entity.env-entry.env-entry-value.) must be a non-empty string");
    env.setValue(value);
    envEntry.setEnvEntryValue(value);
  }

  private void preAssemblyDescriptorContainerTransactionTransAttribute(ProcessingContext context) {}

  /**
   * Empty text is rejected, then the value must exactly equal one of six attribute names. For
   * example, "Required" is stored on the container transaction, while "REQUIRED" or "Required "
   * with a trailing space throws a SAXValidationException naming id 11189873.
   */
  private void postAssemblyDescriptorContainerTransactionTransAttribute(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)context.getBoundObject("ad");
    ContainerTransactionMBeanImpl containerTX = (ContainerTransactionMBeanImpl)context.getBoundObject("containerTX");
    if (value.length() == 0) throw new SAXValidationException("PAction[11189873](.ejb-jar.assembly-descriptor.container-transaction.trans-attribute.) must be a non-empty string");
    if (!("NotSupported".equals(value)) && !("Supports".equals(value)) && !("Required".equals(value)) && !("RequiresNew".equals(value)) && !("Mandatory".equals(value)) && !("Never".equals(value))) throw new SAXValidationException("PAction[11189873](.ejb-jar.assembly-descriptor.container-transaction.trans-attribute.) must be one of the values: NotSupported,Supports,Required,RequiresNew,Mandatory,Never");
    containerTX.setTransAttribute(value);
  }

  private void preAssemblyDescriptorContainerTransactionMethodMethodIntf(ProcessingContext context) {}

  /**
   * Same Home or Remote rule as the method-permission method-intf handler, applied to the
   * container-transaction method bound as "method".
   */
  private void postAssemblyDescriptorContainerTransactionMethodMethodIntf(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)context.getBoundObject("ad");
    ContainerTransactionMBeanImpl containerTX = (ContainerTransactionMBeanImpl)context.getBoundObject("containerTX");
    MethodMBeanImpl method = (MethodMBeanImpl)context.getBoundObject("method");
    if (value.length() == 0) throw new SAXValidationException("PAction[29162347](.ejb-jar.assembly-descriptor.container-transaction.method.method-intf.) must be a non-empty string");
    if (!("Home".equals(value)) && !("Remote".equals(value))) throw new SAXValidationException("PAction[29162347](.ejb-jar.assembly-descriptor.container-transaction.method.method-intf.) must be one of the values: Home,Remote");
    method.setMethodIntf(value);
  }

  private void preEnterpriseBeansSessionSmallIcon(ProcessingContext context) {}

  /**
   * Stores the session's small icon without a check.
   */
  private void postEnterpriseBeansSessionSmallIcon(ProcessingContext context) throws SAXProcessorException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    SessionMBeanImpl sessionBean = (SessionMBeanImpl)context.getBoundObject("sessionBean");
    sessionBean.setSmallIcon(value);
  }

  /**
   * Binds a FieldDescriptor as "f" and a CMPFieldMBeanImpl as "field" for one cmp-field. The
   * field-name and description handlers write each value to both.
   */
  private void preEnterpriseBeansEntityCmpField(ProcessingContext context) {
    context.addBoundObject(new FieldDescriptor(), "f");
    context.addBoundObject(new CMPFieldMBeanImpl(), "field");
  }

  /**
   * Adds only the CMPFieldMBeanImpl to the entity. The FieldDescriptor filled alongside it is
   * fetched but not attached by this method.
   */
  private void postEnterpriseBeansEntityCmpField(ProcessingContext context) throws SAXProcessorException {
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EntityMBeanImpl entityBean = (EntityMBeanImpl)context.getBoundObject("entityBean");
    CMPFieldMBeanImpl field = (CMPFieldMBeanImpl)context.getBoundObject("field");
    FieldDescriptor f = (FieldDescriptor)context.getBoundObject("f");
    entityBean.addCMPField(field);
  }

  /**
   * Binds a fresh MethodMBeanImpl as "method" for this container-transaction method. The binding
   * name is shared with method-permission methods, and a new one is bound at each method start.
   */
  private void preAssemblyDescriptorContainerTransactionMethod(ProcessingContext context) {
    context.addBoundObject(new MethodMBeanImpl(), "method");
  }

  /**
   * Adds the finished method to the container transaction bound by
   * preAssemblyDescriptorContainerTransaction. One container transaction collects one method per
   * method element.
   */
  private void postAssemblyDescriptorContainerTransactionMethod(ProcessingContext context) throws SAXProcessorException {
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)context.getBoundObject("ad");
    ContainerTransactionMBeanImpl containerTX = (ContainerTransactionMBeanImpl)context.getBoundObject("containerTX");
    MethodMBeanImpl method = (MethodMBeanImpl)context.getBoundObject("method");
    containerTX.addMethod(method);
  }

  /**
   * Binds a new EJBRefMBeanImpl as "ejbRef" for this session reference. Its ejb-ref-name, type,
   * home, remote, link and description children fill it.
   */
  private void preEnterpriseBeansSessionEjbRef(ProcessingContext context) {
    context.addBoundObject(new EJBRefMBeanImpl(), "ejbRef");
  }

  /**
   * Adds the finished reference to the session bound by preEnterpriseBeansSession.
   */
  private void postEnterpriseBeansSessionEjbRef(ProcessingContext context) throws SAXProcessorException {
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    SessionMBeanImpl sessionBean = (SessionMBeanImpl)context.getBoundObject("sessionBean");
    EJBRefMBeanImpl ejbRef = (EJBRefMBeanImpl)context.getBoundObject("ejbRef");
    sessionBean.addEJBRef(ejbRef);
  }

  private void preEnterpriseBeansEntityEjbRefDescription(ProcessingContext context) {}

  /**
   * Stores the description on the entity's current ejb reference without a check.
   */
  private void postEnterpriseBeansEntityEjbRefDescription(ProcessingContext context) throws SAXProcessorException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EntityMBeanImpl entityBean = (EntityMBeanImpl)context.getBoundObject("entityBean");
    EJBRefMBeanImpl ejbRef = (EJBRefMBeanImpl)context.getBoundObject("ejbRef");
    ejbRef.setDescription(value);
  }

  private void preEnterpriseBeansEntityHome(ProcessingContext context) {}

  /**
   * Requires non-empty text and records the entity's home interface name as a string.
   */
  private void postEnterpriseBeansEntityHome(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EntityMBeanImpl entityBean = (EntityMBeanImpl)context.getBoundObject("entityBean");
    if (value.length() == 0) throw new SAXValidationException("PAction[21077230](.ejb-jar.enterprise-beans.entity.home.) must be a non-empty string");
    entityBean.setHome(value);
  }

  private void preAssemblyDescriptorContainerTransactionDescription(ProcessingContext context) {}

  /**
   * Stores the description on the container transaction bound as "containerTX" without a check.
   */
  private void postAssemblyDescriptorContainerTransactionDescription(ProcessingContext context) throws SAXProcessorException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)context.getBoundObject("ad");
    ContainerTransactionMBeanImpl containerTX = (ContainerTransactionMBeanImpl)context.getBoundObject("containerTX");
    containerTX.setDescription(value);
  }

  private void preEnterpriseBeansEntityEnvEntryDescription(ProcessingContext context) {}

  /**
   * Writes the same description to both env objects of the current entity env-entry.
   */
  private void postEnterpriseBeansEntityEnvEntryDescription(ProcessingContext context) throws SAXProcessorException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EntityMBeanImpl entityBean = (EntityMBeanImpl)context.getBoundObject("entityBean");
    EnvEntryMBeanImpl envEntry = (EnvEntryMBeanImpl)context.getBoundObject("envEntry");
    EnvironmentEntry env = (EnvironmentEntry)context.getBoundObject("env");
    env.setDescription(value);
    envEntry.setDescription(value);
  }

  private void preAssemblyDescriptorContainerTransactionMethodEjbName(ProcessingContext context) {}

  /**
   * Requires non-empty text, stores the name on the container-transaction method, then calls the
   * inherited validateContainerTransaction with the jar model and that name. In the EJB 1.1 DTD,
   * enterprise-beans precedes assembly-descriptor. So for a document in that order,
   * postEnterpriseBeans has already attached the beans to ejbJar when this runs, and the check
   * sees every declared bean.
   */
  private void postAssemblyDescriptorContainerTransactionMethodEjbName(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)context.getBoundObject("ad");
    ContainerTransactionMBeanImpl containerTX = (ContainerTransactionMBeanImpl)context.getBoundObject("containerTX");
    MethodMBeanImpl method = (MethodMBeanImpl)context.getBoundObject("method");
    if (value.length() == 0) throw new SAXValidationException("PAction[8684740](.ejb-jar.assembly-descriptor.container-transaction.method.ejb-name.) must be a non-empty string");
    String ejbName = value;
    method.setEJBName(ejbName);
    // Runs after the name is set, so the method already holds the name even if this call throws.
    validateContainerTransaction(ejbJar, ejbName);
  }

  /**
   * Binds a new MethodPermissionMBeanImpl as "methodPermission". Its role-name, description and
   * method children add to it before the end handler attaches it.
   */
  private void preAssemblyDescriptorMethodPermission(ProcessingContext context) {
    context.addBoundObject(new MethodPermissionMBeanImpl(), "methodPermission");
  }

  /**
   * Adds the finished method permission to the assembly descriptor, after all of its roles and
   * methods have been added.
   */
  private void postAssemblyDescriptorMethodPermission(ProcessingContext context) throws SAXProcessorException {
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)context.getBoundObject("ad");
    MethodPermissionMBeanImpl mp = (MethodPermissionMBeanImpl)context.getBoundObject("methodPermission");
    ad.addMethodPermission(mp);
  }

  private void preAssemblyDescriptorSecurityRoleRoleName(ProcessingContext context) {}

  /**
   * Requires non-empty text and stores the role's name on the security role bound by
   * preAssemblyDescriptorSecurityRole.
   */
  private void postAssemblyDescriptorSecurityRoleRoleName(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)context.getBoundObject("ad");
    SecurityRoleMBeanImpl sr = (SecurityRoleMBeanImpl)context.getBoundObject("sr");
    if (value.length() == 0) throw new SAXValidationException("PAction[15963298](.ejb-jar.assembly-descriptor.security-role.role-name.) must be a non-empty string");
    sr.setRoleName(value);
  }

  private void preEnterpriseBeansEntityCmpFieldDescription(ProcessingContext context) {}

  /**
   * Writes the same description to both the FieldDescriptor and the CMPFieldMBeanImpl of the
   * current cmp-field.
   */
  private void postEnterpriseBeansEntityCmpFieldDescription(ProcessingContext context) throws SAXProcessorException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EntityMBeanImpl entityBean = (EntityMBeanImpl)context.getBoundObject("entityBean");
    CMPFieldMBeanImpl field = (CMPFieldMBeanImpl)context.getBoundObject("field");
    FieldDescriptor f = (FieldDescriptor)context.getBoundObject("f");
    f.setDescription(value);
    field.setDescription(value);
  }

  private void preAssemblyDescriptorSecurityRoleDescription(ProcessingContext context) {}

  /**
   * Stores the description on the security role bound as "sr" without a check.
   */
  private void postAssemblyDescriptorSecurityRoleDescription(ProcessingContext context) throws SAXProcessorException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)context.getBoundObject("ad");
    SecurityRoleMBeanImpl sr = (SecurityRoleMBeanImpl)context.getBoundObject("sr");
    sr.setDescription(value);
  }

  private void preEnterpriseBeansSessionResourceRefDescription(ProcessingContext context) {}

  /**
   * Writes the same description to both objects of the current session resource-ref.
   */
  private void postEnterpriseBeansSessionResourceRefDescription(ProcessingContext context) throws SAXProcessorException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    SessionMBeanImpl sessionBean = (SessionMBeanImpl)context.getBoundObject("sessionBean");
    ResourceRefMBeanImpl resourceRef = (ResourceRefMBeanImpl)context.getBoundObject("resourceRef");
    ResourceReference rr = (ResourceReference)context.getBoundObject("rr");
    rr.setDescription(value);
    resourceRef.setDescription(value);
  }

  private void preEnterpriseBeansSessionTransactionType(ProcessingContext context) {}

  /**
   * Empty text is rejected, then only Bean or Container is accepted, exact case. The string is
   * stored on the session; "bean" in lower case throws a SAXValidationException naming id
   * 15822300.
   */
  private void postEnterpriseBeansSessionTransactionType(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    SessionMBeanImpl sessionBean = (SessionMBeanImpl)context.getBoundObject("sessionBean");
    if (value.length() == 0) throw new SAXValidationException("PAction[15822300](.ejb-jar.enterprise-beans.session.transaction-type.) must be a non-empty string");
    if (!("Bean".equals(value)) && !("Container".equals(value))) throw new SAXValidationException("PAction[15822300](.ejb-jar.enterprise-beans.session.transaction-type.) must be one of the values: Bean,Container");
    sessionBean.setTransactionType(value);
  }

  /**
   * Binds a ResourceReference as "rr" and a ResourceRefMBeanImpl as "resourceRef" for one entity
   * resource-ref. The binding names match the session case.
   */
  private void preEnterpriseBeansEntityResourceRef(ProcessingContext context) {
    context.addBoundObject(new ResourceReference(), "rr");
    context.addBoundObject(new ResourceRefMBeanImpl(), "resourceRef");
  }

  /**
   * Adds only the ResourceRefMBeanImpl to the entity. The ResourceReference filled alongside it is
   * fetched but not attached here.
   */
  private void postEnterpriseBeansEntityResourceRef(ProcessingContext context) throws SAXProcessorException {
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EntityMBeanImpl entityBean = (EntityMBeanImpl)context.getBoundObject("entityBean");
    ResourceReference rr = (ResourceReference)context.getBoundObject("rr");
    ResourceRefMBeanImpl resourceRef = (ResourceRefMBeanImpl)context.getBoundObject("resourceRef");
    entityBean.addResourceRef(resourceRef);
  }

  private void preEnterpriseBeansEntityEjbRefEjbLink(ProcessingContext context) {}

  /**
   * Requires non-empty text. The link is stored on the entity's current ejb reference without
   * being matched against this jar's ejb-name values.
   */
  private void postEnterpriseBeansEntityEjbRefEjbLink(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EntityMBeanImpl entityBean = (EntityMBeanImpl)context.getBoundObject("entityBean");
    EJBRefMBeanImpl ejbRef = (EJBRefMBeanImpl)context.getBoundObject("ejbRef");
    if (value.length() == 0) throw new SAXValidationException("PAction[19256634](.ejb-jar.enterprise-beans.entity.ejb-ref.ejb-link.) must be a non-empty string");
    ejbRef.setEJBLink(value);
  }

  /**
   * Binds a new EntityMBeanImpl as "entityBean". Every entity child handler reads this binding, so
   * all entity data, references and cmp fields land on this object.
   */
  private void preEnterpriseBeansEntity(ProcessingContext context) {
    context.addBoundObject(new EntityMBeanImpl(), "entityBean");
  }

  /**
   * Adds the completed entity to the bean collection bound by preEnterpriseBeans, once all its
   * children have ended.
   */
  private void postEnterpriseBeansEntity(ProcessingContext context) throws SAXProcessorException {
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EntityMBeanImpl entityBean = (EntityMBeanImpl)context.getBoundObject("entityBean");
    mbeb.addEntity(entityBean);
  }

  private void preEnterpriseBeansSessionResourceRefResRefName(ProcessingContext context) {}

  /**
   * Requires non-empty text and records the resource name on both objects of the current session
   * resource-ref.
   */
  private void postEnterpriseBeansSessionResourceRefResRefName(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    SessionMBeanImpl sessionBean = (SessionMBeanImpl)context.getBoundObject("sessionBean");
    ResourceRefMBeanImpl resourceRef = (ResourceRefMBeanImpl)context.getBoundObject("resourceRef");
    ResourceReference rr = (ResourceReference)context.getBoundObject("rr");
    if (value.length() == 0) throw new SAXValidationException("PAction[15548370](.ejb-jar.enterprise-beans.session.resource-ref.res-ref-name.) must be a non-empty string");
    rr.setName(value);
    resourceRef.setResRefName(value);
  }

  private void preEnterpriseBeansEntityResourceRefResAuth(ProcessingContext context) {}

  /**
   * Same Application or Container rule as the session handler, applied to the current entity
   * resource-ref. Both the ResourceReference and the ResourceRefMBeanImpl receive the accepted
   * value.
   */
  private void postEnterpriseBeansEntityResourceRefResAuth(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EntityMBeanImpl entityBean = (EntityMBeanImpl)context.getBoundObject("entityBean");
    ResourceRefMBeanImpl resourceRef = (ResourceRefMBeanImpl)context.getBoundObject("resourceRef");
    ResourceReference rr = (ResourceReference)context.getBoundObject("rr");
    if (value.length() == 0) throw new SAXValidationException("PAction[33101656](.ejb-jar.enterprise-beans.entity.resource-ref.res-auth.) must be a non-empty string");
    if (!("Application".equals(value)) && !("Container".equals(value))) throw new SAXValidationException("PAction[33101656](.ejb-jar.enterprise-beans.entity.resource-ref.res-auth.) must be one of the values: Application,Container");
    rr.setResourceAuthMode(value);
    resourceRef.setResAuth(value);
  }

  private void preLargeIcon(ProcessingContext context) {}

  /**
   * Stores the jar-level large icon on the root object without a check.
   */
  private void postLargeIcon(ProcessingContext context) throws SAXProcessorException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    ejbJar.setLargeIcon(value);
  }

  private void preEnterpriseBeansEntitySecurityRoleRefRoleLink(ProcessingContext context) {}

  /**
   * Requires non-empty text and stores the role link on the entity's current security role
   * reference, without matching it against declared roles.
   */
  private void postEnterpriseBeansEntitySecurityRoleRefRoleLink(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EntityMBeanImpl entityBean = (EntityMBeanImpl)context.getBoundObject("entityBean");
    SecurityRoleRefMBeanImpl securityRoleRef = (SecurityRoleRefMBeanImpl)context.getBoundObject("securityRoleRef");
    if (value.length() == 0) throw new SAXValidationException("PAction[19859748](.ejb-jar.enterprise-beans.entity.security-role-ref.role-link.) must be a non-empty string");
    securityRoleRef.setRoleLink(value);
  }

  private void preEnterpriseBeansEntitySecurityRoleRefDescription(ProcessingContext context) {}

  /**
   * Stores the description on the entity's current security role reference without a check.
   */
  private void postEnterpriseBeansEntitySecurityRoleRefDescription(ProcessingContext context) throws SAXProcessorException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EntityMBeanImpl entityBean = (EntityMBeanImpl)context.getBoundObject("entityBean");
    SecurityRoleRefMBeanImpl securityRoleRef = (SecurityRoleRefMBeanImpl)context.getBoundObject("securityRoleRef");
    securityRoleRef.setDescription(value);
  }

  private void preEnterpriseBeansSessionDisplayName(ProcessingContext context) {}

  /**
   * Stores the session's display name without a check, so an empty display-name is kept.
   */
  private void postEnterpriseBeansSessionDisplayName(ProcessingContext context) throws SAXProcessorException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    SessionMBeanImpl sessionBean = (SessionMBeanImpl)context.getBoundObject("sessionBean");
    sessionBean.setDisplayName(value);
  }

  private void preEnterpriseBeansSessionEjbRefRemote(ProcessingContext context) {}

  /**
   * Requires non-empty text and records the remote interface name on the session's current ejb
   * reference.
   */
  private void postEnterpriseBeansSessionEjbRefRemote(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    SessionMBeanImpl sessionBean = (SessionMBeanImpl)context.getBoundObject("sessionBean");
    EJBRefMBeanImpl ejbRef = (EJBRefMBeanImpl)context.getBoundObject("ejbRef");
    if (value.length() == 0) throw new SAXValidationException("PAction[28722932](.ejb-jar.enterprise-beans.session.ejb-ref.remote.) must be a non-empty string");
    ejbRef.setRemote(value);
  }

  private void preEnterpriseBeansEntityResourceRefResType(ProcessingContext context) {}

  /**
   * Requires non-empty text and writes the resource type to both objects of the current entity
   * resource-ref.
   */
  private void postEnterpriseBeansEntityResourceRefResType(ProcessingContext context) throws SAXProcessorException, SAXValidationException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EntityMBeanImpl entityBean = (EntityMBeanImpl)context.getBoundObject("entityBean");
    ResourceRefMBeanImpl resourceRef = (ResourceRefMBeanImpl)context.getBoundObject("resourceRef");
    ResourceReference rr = (ResourceReference)context.getBoundObject("rr");
    if (value.length() == 0) throw new SAXValidationException("PAction[32272989](.ejb-jar.enterprise-beans.entity.resource-ref.res-type.) must be a non-empty string");
    rr.setResourceType(value);
    resourceRef.setResType(value);
  }

  private void preEnterpriseBeansEntitySmallIcon(ProcessingContext context) {}

  /**
   * Stores the entity's small icon without a check.
   */
  private void postEnterpriseBeansEntitySmallIcon(ProcessingContext context) throws SAXProcessorException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EntityMBeanImpl entityBean = (EntityMBeanImpl)context.getBoundObject("entityBean");
    entityBean.setSmallIcon(value);
  }

  private void preAssemblyDescriptorContainerTransactionMethodMethodParamsMethodParam(ProcessingContext context) {}

  /**
   * Appends one parameter type to the "params" list of the current container-transaction method.
   * Order follows the document: two method-param elements give two addMethodParam calls in turn,
   * with no length check.
   */
  private void postAssemblyDescriptorContainerTransactionMethodMethodParamsMethodParam(ProcessingContext context) throws SAXProcessorException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)context.getBoundObject("ad");
    ContainerTransactionMBeanImpl containerTX = (ContainerTransactionMBeanImpl)context.getBoundObject("containerTX");
    MethodMBeanImpl method = (MethodMBeanImpl)context.getBoundObject("method");
    MethodParamsMBeanImpl params = (MethodParamsMBeanImpl)context.getBoundObject("params");
    params.addMethodParam(value);
  }

  /**
   * Binds a fresh MethodParamsMBeanImpl as "params" for a method-permission method. The
   * container-transaction method-params use the same binding name.
   */
  private void preAssemblyDescriptorMethodPermissionMethodMethodParams(ProcessingContext context) {
    context.addBoundObject(new MethodParamsMBeanImpl(), "params");
  }

  /**
   * Attaches the collected parameter list to the method-permission method once its method-param
   * children have ended.
   */
  private void postAssemblyDescriptorMethodPermissionMethodMethodParams(ProcessingContext context) throws SAXProcessorException {
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)context.getBoundObject("ad");
    MethodPermissionMBeanImpl mp = (MethodPermissionMBeanImpl)context.getBoundObject("methodPermission");
    MethodMBeanImpl method = (MethodMBeanImpl)context.getBoundObject("method");
    MethodParamsMBeanImpl params = (MethodParamsMBeanImpl)context.getBoundObject("params");
    method.setMethodParams(params);
  }

  private void preEnterpriseBeansEntityDisplayName(ProcessingContext context) {}

  /**
   * Stores the entity's display name without a check.
   */
  private void postEnterpriseBeansEntityDisplayName(ProcessingContext context) throws SAXProcessorException {
    String value = Functions.value( context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EntityMBeanImpl entityBean = (EntityMBeanImpl)context.getBoundObject("entityBean");
    entityBean.setDisplayName(value);
  }

  /**
   * Binds a new SecurityRoleRefMBeanImpl as "securityRoleRef" for this entity role reference. Its
   * role-name, role-link and description children fill it.
   */
  private void preEnterpriseBeansEntitySecurityRoleRef(ProcessingContext context) {
    context.addBoundObject(new SecurityRoleRefMBeanImpl(), "securityRoleRef");
  }

  /**
   * Adds the finished role reference to the entity bound by preEnterpriseBeansEntity.
   */
  private void postEnterpriseBeansEntitySecurityRoleRef(ProcessingContext context) throws SAXProcessorException {
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    EntityMBeanImpl entityBean = (EntityMBeanImpl)context.getBoundObject("entityBean");
    SecurityRoleRefMBeanImpl securityRoleRef = (SecurityRoleRefMBeanImpl)context.getBoundObject("securityRoleRef");
    entityBean.addSecurityRoleRef(securityRoleRef);
  }


}
