package weblogic.ejb20.dd.xml;

import java.util.HashMap;
import java.util.Map;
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
import weblogic.utils.Debug;
import weblogic.xml.process.Functions;
import weblogic.xml.process.InProcessor;
import weblogic.xml.process.ProcessingContext;
import weblogic.xml.process.SAXProcessorException;
import weblogic.xml.process.SAXValidationException;
import weblogic.xml.process.XMLProcessor;

/**
 * Loads an EJB 2.0 ejb-jar descriptor into descriptor MBeans. Each element path maps to a numeric
 * action id. A __pre_ handler for that id binds objects into the processing context by name, and
 * the matching __post_ handler reads the element text and writes it into objects bound by this or
 * enclosing elements.
 */
public final class EjbJarLoader_EJB20 extends DDLoader implements XMLProcessor, InProcessor {

   /* Element path to action id mapping */
   private final static Map paths = new HashMap();

   public void postProc(ProcessingContext cx) throws SAXProcessorException {
      // Both the context and its path are required: the lookup in paths needs the path, and every
      // handler reads its bound objects from the context.
      Debug.assertion(cx != null);
      String path = cx.getPath();
      Debug.assertion(path != null);
      // The cast needs every value in paths to be an Integer. The id in the table, the case label
      // and the handler suffix must all be the same number.
      final Integer id = (Integer)paths.get(path);
      // A path with no entry in the paths table returns without error. Elements nobody mapped are
      // therefore accepted and dropped rather than rejected.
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

         // Reached only when the paths table holds an id that has no case here. The id becomes the
         // error message so the entry can be traced, which means adding a path needs both a table
         // entry and a matching case and handler.
         default:
            throw new weblogic.utils.AssertionError(id.toString());
      }

   }

   /**
    * Nothing to bind here; the post handler works only on objects bound by enclosing elements.
    */
   private void __pre_4779993(ProcessingContext cx) {

   }

   /**
    * Stores method-intf on the method bound by the enclosing method element of a
    * method-permission. Only the four listed values pass, compared case-sensitively, so "home" or
    * "local" is rejected.
    */
   private void __post_4779993(ProcessingContext cx)
      throws SAXProcessorException,
             SAXValidationException
   {
      // ".ejb-jar.assembly-descriptor.method-permission.method.method-intf"
      String text, val;

      // The lookups below use the names bound by enclosing elements, and must match those names
      // exactly.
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
      // The empty check runs before the list check so an empty element gets its own message
      // instead of the list of allowed values.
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
      // Reached only with one of the four allowed values, so the method never holds an unchecked
      // interface name.
      method.setMethodIntf(val);
   }

   private void __pre_8033756(ProcessingContext cx) {

   }

   /**
    * The ref name is copied as read, with no empty or format check, unlike the enumerated
    * elements. An empty element stores an empty name.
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
    * Writes the name onto the local ref bound as "ejbLocalRef", not onto "ejbRef". A session's
    * local and remote refs keep their names apart.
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
    * The element carries no value: its presence alone sets the flag to true. No text is read, so
    * any content is ignored, and when the element is absent the flag is left untouched.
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

   /**
    * Binds a new SessionMBeanImpl for every session element, so values from one session never
    * carry into the next. Nested handlers reach it only under the exact name "sessionBean";
    * renaming it here means renaming every lookup.
    */
   private void __pre_21295766(ProcessingContext cx) {
      // .ejb-jar.enterprise-beans.session
      // binds a new weblogic.management.descriptors.ejb20.SessionMBeanImpl for the nested elements
      cx.addBoundObject(new weblogic.management.descriptors.ejb20.SessionMBeanImpl(), "sessionBean");

   }

   /**
    * Runs when the session element closes, after its nested elements have written into the bound
    * bean, and hands that bean to the enterprise-beans object bound as "mbeb". Each session
    * element adds one bean, and nothing here checks for a repeated bean.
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
    * Validates the ref type of a session's local EJB reference and stores it on the object bound
    * as "ejbLocalRef". That is a separate object from "ejbRef", so local and remote refs do not
    * overwrite each other.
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
      // Only "Entity" and "Session" are accepted, case-sensitively. An empty value has already
      // been rejected above.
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
    * The small icon belongs to the top-level ejbJar object and is stored unchecked.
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
    * Same rule as the local-ref type, applied to a session's remote EJB reference bound as
    * "ejbRef".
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
      // Only "Entity" or "Session" reaches the setter, with exact case.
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
    * The description goes onto the method bound inside the exclude list. No value check applies,
    * so an empty description is stored as read.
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
    * The icon is written onto the message-driven bean bound as "message", with no check on the
    * path text.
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

   /**
    * Binds a new ResourceRefMBeanImpl under "resourceRef", so each resource-ref element fills its
    * own object. Nested handlers must look it up by that exact name.
    */
   private void __pre_19862813(ProcessingContext cx) {
      // resource-ref
      // binds a new weblogic.management.descriptors.ejb20.ResourceRefMBeanImpl for the nested elements
      cx.addBoundObject(new ResourceRefMBeanImpl(), "resourceRef");

   }

}
