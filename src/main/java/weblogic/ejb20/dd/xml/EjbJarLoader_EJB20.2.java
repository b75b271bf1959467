package weblogic.ejb20.dd.xml;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

import org.xml.sax.InputSource;
import weblogic.utils.Debug;
import weblogic.xml.process.InProcessor;
import weblogic.xml.process.ProcessingContext;
import weblogic.xml.process.ProcessorDriver;
import weblogic.xml.process.SAXProcessorException;
import weblogic.xml.process.XMLParsingException;
import weblogic.xml.process.XMLProcessingException;
import weblogic.xml.process.XMLProcessor;

/**
 * Loader for ejb-jar deployment descriptors declared against the EJB 2.0 DTD. It is passed to its
 * own ProcessorDriver as the processor, and it implements InProcessor, whose preProc is handed
 * each element's context. preProc picks a handler by looking up the element's tree path in the
 * static paths table and switching on the Integer key found there. Being static, that table is
 * shared by every loader instance.
 */
public final class EjbJarLoader_EJB20 extends DDLoader
   implements XMLProcessor, InProcessor
{
   /**
    *  Maps each XML tree-path to an Integer key for the method
    *  that is used to process that path.
    */
   private static final Map paths = new HashMap();

   /**
    * Set once per loader in the constructor and never reassigned in this class. Every process call
    * and every caller of getDriver therefore works with the same driver.
    */
   private ProcessorDriver driver;

   /**
    * Returns the live driver, not a new one, so any state changed through it carries over to later
    * process calls on this loader.
    */
   public ProcessorDriver getDriver()
   {
       return this.driver;
   }

   public EjbJarLoader_EJB20()
   {
      // Validation defaults to true. The boolean constructor differs only in the flag it passes on
      // to the driver.
      this(true);
   }

   public EjbJarLoader_EJB20(boolean validating)
   {
       // The public identifier is the one EJB 2.0 descriptors declare in their DOCTYPE. The second
       // argument is the resource path of the DTD copy paired with that identifier. This object is
       // passed as the processor, so the driver and this loader are bound one to one.
       this.driver = new ProcessorDriver(
           this,
           "-//Sun Microsystems, Inc.//DTD Enterprise JavaBeans 2.0//EN",
           "/weblogic/ejb20/dd/xml/ejb20-jar.dtd",
           validating
       );
   }

   /**
    * Every process overload forwards its input to the driver unchanged; they differ only in the
    * kind of source. Failures reach the caller as the declared IOException, XMLParsingException or
    * XMLProcessingException, since nothing here catches them.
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
    * Runs once for each element context it is given. A path with no entry in the table is ignored,
    * so elements the loader has no handler for pass through without error. A matched key runs
    * exactly one __pre_ handler, named with the same number as its case label, and then returns.
    */
   public void preProc(ProcessingContext ctx)
      throws SAXProcessorException
   {
      // A null context or a null path is treated as a programming error, not as input to skip.
      Debug.assertion(ctx != null);

      String path = ctx.getPath();
      Debug.assertion(path != null);

      // The lookup uses the exact path string, so a path differing in any character finds no entry
      // and takes the early return below.
      Integer mid = (Integer) paths.get(path);
      // Absence from the table is the only condition under which an element is skipped; any key
      // that is present must have a case below.
      if (mid == null)
      {
         return;
      }

      // Keys in the table and case labels here must stay in step. A new path needs both a table
      // entry and a matching case; a case removed while its entry remains sends that path to the
      // default branch, which throws.
      switch (mid.intValue())
      {
         case 16357:
            __pre_16357(ctx);
            // Each case returns right after its handler, so there is no fall-through into the next
            // case's handler.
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


         // Reached only when the table maps a path to a key that has no case above. The assertion
         // message is that key in decimal, which identifies the table entry lacking a case.
         default:
            throw new weblogic.utils.AssertionError(mid.toString());

      }
   }

}
