/*
 * Reads a WebLogic connector deployment descriptor whose root is weblogic-connection-factory-dd
 * and builds a WeblogicRAMBeanImpl from it. Each process overload hands the input to a
 * ProcessorDriver, which calls preProc when an element opens and postProc when it closes. Both
 * look up the element's dotted path in the static paths map and switch on the integer id to a
 * matching __pre_ or __post_ handler. The root pre handler binds the bean under "wlRAMBean" in the
 * context, child post handlers read element text into it, and the root post handler hands it to
 * descrMBean. Nested security map entries and config properties get their own bound beans and are
 * gathered in the shared lists mapEntries, mapConfigProps and initiatingPrincipals.
 */
package weblogic.connector.deploy.dd.xml;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

import org.xml.sax.InputSource;

import weblogic.connector.descriptor.MapConfigPropertyMBeanImpl;
import weblogic.connector.descriptor.SecurityPrincipalMapEntryMBeanImpl;
import weblogic.connector.descriptor.WeblogicRAMBeanImpl;
import weblogic.management.descriptors.connector.MapConfigPropertyMBean;
import weblogic.management.descriptors.connector.SecurityPrincipalMapEntryMBean;
import weblogic.utils.Debug;
import weblogic.xml.process.InProcessor;
import weblogic.xml.process.ProcessingContext;
import weblogic.xml.process.ProcessorDriver;
import weblogic.xml.process.SAXProcessorException;
import weblogic.xml.process.SAXValidationException;
import weblogic.xml.process.XMLParsingException;
import weblogic.xml.process.XMLProcessingException;
import weblogic.xml.process.XMLProcessor;

/**
 * Instances of this class can be used to extract the configuration
 * data from an instance of the XML corresponding to the
 * <code>weblogic-connection-factory-dd</code> element type.
 */
public final class WeblogicRarLoader_Connector10 extends DDLoader 
    implements XMLProcessor, InProcessor {
    private static final boolean debug = true;
    private static final boolean verbose = true;

    /**
     * Maps each handled element path, written with a leading and a trailing dot, to the integer id
     * the two switches dispatch on. It is filled once by the static block and shared by every
     * instance. It is declared before that block, so it already exists when the block runs.
     */
    private static final Map paths = new HashMap();

    /**
     * Built in the constructor with this object as its processor, so any process call on the
     * driver calls back into preProc and postProc on this same instance.
     */
    private ProcessorDriver driver;

    public ProcessorDriver getDriver() {
      return driver;
    }

    /**
     * The no-argument form turns DTD validation on.
     */
    public WeblogicRarLoader_Connector10() {
        this(true);
    }

    /**
     *
     * @param validate whether or not to validate the source document
     * against the dtd
     */
    public WeblogicRarLoader_Connector10(boolean validate) {
      // The driver gets the public identifier and the local DTD resource path declared at the
      // bottom of the class, together with the validate flag.
      driver = new ProcessorDriver(this, publicId, localDTDResourceName, validate);
    }

    /**
     * The five process overloads differ only in how the input is supplied. Each forwards it to the
     * driver and lets the I/O, parsing and processing exceptions pass through unchanged.
     */
    public void process(String systemId)
      throws IOException, XMLParsingException, XMLProcessingException
    {
      driver.process(systemId);
    }

    public void process(File file)
      throws IOException, XMLParsingException, XMLProcessingException
    {
      driver.process(file);
    }

    public void process(Reader stream)
      throws IOException, XMLParsingException, XMLProcessingException
    {
      driver.process(stream);
    }

    public void process(InputSource input)
      throws IOException, XMLParsingException, XMLProcessingException
    {
      driver.process(input);
    }

    public void process(InputStream stream)
      throws IOException, XMLParsingException, XMLProcessingException
    {
      driver.process(stream);
    }

    /**
     * Pre-processes the XML element at the context's current path.
     * This method is called by the driver during a parsing operation.
     */
    public void preProc(ProcessingContext ctx) throws SAXProcessorException {
      Debug.assertion(ctx != null);
      String path = ctx.getPath();
      Debug.assertion(path != null);
      // Elements with no entry in paths are ignored. For example,
      // ".weblogic-connection-factory-dd.pool-params." and the security-principal-map element have
      // no id, so only their children are handled.
      Integer pathId = (Integer) paths.get(path);
      if (pathId == null) return;
      // The case values only need to match the ids stored in the static block. They carry no other
      // meaning.
      switch (pathId.intValue()) {
        case 2231581:
            __pre_2231581(ctx);
            return;
        case 306291:
            __pre_306291(ctx);
            return;
        case 318315:
            __pre_318315(ctx);
            return;
        case 8438038:
            __pre_8438038(ctx);
            return;
        case 8377797:
            __pre_8377797(ctx);
            return;
        case 17077726:
            __pre_17077726(ctx);
            return;
        case 4321717:
            __pre_4321717(ctx);
            return;
        case 317569:
            __pre_317569(ctx);
            return;
        case 2231174:
            __pre_2231174(ctx);
            return;
        case 19041154:
            __pre_19041154(ctx);
            return;
        case 14196108:
            __pre_14196108(ctx);
            return;
        case 14007632:
            __pre_14007632(ctx);
            return;
        case 11242299:
            __pre_11242299(ctx);
            return;
        case 8695563:
            __pre_8695563(ctx);
            return;
        case 18247738:
            __pre_18247738(ctx);
            return;
        case 25896046:
            __pre_25896046(ctx);
            return;
        case 14776286:
            __pre_14776286(ctx);
            return;
        case 731788:
            __pre_731788(ctx);
            return;
        case 16058493:
            __pre_16058493(ctx);
            return;
        case 21990978:
            __pre_21990978(ctx);
            return;
        case 8169999:
            __pre_8169999(ctx);
            return;
        case 16803016:
            __pre_16803016(ctx);
            return;
        case 23318622:
            __pre_23318622(ctx);
            return;
        default:
            // This is reached only when an id is in paths but has no case here. It keeps the map
            // and the switch in step.
            throw new weblogic.utils.AssertionError(pathId.toString());
      }
    }

    /**
     * Post-processes the XML element at the context's current path.
     * This method is called by the driver during a parsing operation.
     */
    public void postProc(ProcessingContext ctx) throws SAXProcessorException {
      // Mirrors preProc over the same ids. Every handler that reads element text or collects a
      // nested bean runs from this switch.
      Debug.assertion(ctx != null);
      String path = ctx.getPath();
      Debug.assertion(path != null);
      Integer pathId = (Integer) paths.get(path);
      if (pathId == null) return;
      switch (pathId.intValue()) {
        case 2231581:
            __post_2231581(ctx);
            return;
        case 306291:
            __post_306291(ctx);
            return;
        case 318315:
            __post_318315(ctx);
            return;
        case 8438038:
            __post_8438038(ctx);
            return;
        case 8377797:
            __post_8377797(ctx);
            return;
        case 17077726:
            __post_17077726(ctx);
            return;
        case 4321717:
            __post_4321717(ctx);
            return;
        case 317569:
            __post_317569(ctx);
            return;
        case 2231174:
            __post_2231174(ctx);
            return;
        case 19041154:
            __post_19041154(ctx);
            return;
        case 14196108:
            __post_14196108(ctx);
            return;
        case 14007632:
            __post_14007632(ctx);
            return;
        case 11242299:
            __post_11242299(ctx);
            return;
        case 8695563:
            __post_8695563(ctx);
            return;
        case 18247738:
            __post_18247738(ctx);
            return;
        case 25896046:
            __post_25896046(ctx);
            return;
        case 14776286:
            __post_14776286(ctx);
            return;
        case 731788:
            __post_731788(ctx);
            return;
        case 16058493:
            __post_16058493(ctx);
            return;
        case 21990978:
            __post_21990978(ctx);
            return;
        case 8169999:
            __post_8169999(ctx);
            return;
        case 16803016:
            __post_16803016(ctx);
            return;
        case 23318622:
            __post_23318622(ctx);
            return;
        default:
            throw new weblogic.utils.AssertionError(pathId.toString());
      }
    }

    private void __pre_8169999(ProcessingContext ctx) {
    }

    /**
     * Sets the value of the config property that the enclosing map-config-property pre handler
     * bound as "mapConfigProp". There is no emptiness check, so empty text is stored as an empty
     * string.
     */
    private void __post_8169999(ProcessingContext ctx) throws SAXProcessorException {
        // triplet with value defined
        String value;
        value = weblogic.xml.process.Functions.value(ctx);
        // end value defined

        // use var named "mapConfigProp"
        MapConfigPropertyMBeanImpl mapConfigProp = (MapConfigPropertyMBeanImpl)
            ctx.getBoundObject("mapConfigProp"
        );

        // use var named "wlRAMBean"
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl)
            ctx.getBoundObject("wlRAMBean"
        );

mapConfigProp.setConfigPropertyValue(value.trim());
    }

    private void __pre_8438038(ProcessingContext ctx) {
    }

    /**
     * connection-factory-name must not be empty. An exception from the setter is wrapped in
     * SAXProcessorException, so the driver sees a SAX-level failure.
     */
    private void __post_8438038(ProcessingContext ctx) throws SAXProcessorException, SAXValidationException {
        // triplet with value defined
        String value;
        value = weblogic.xml.process.Functions.value(ctx);
        // end value defined

        // use var named "wlRAMBean"
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl)
            ctx.getBoundObject("wlRAMBean"
        );


if (value.length() == 0)
   throw new SAXValidationException(
   "PAction[8438038](.weblogic-connection-factory-dd.connection-factory-name.) must be a non-empty string");
 else {
   try {
      wlRAMBean.setConnectionFactoryName(value.trim());
   } catch (Exception ex) {
      throw new SAXProcessorException(ex);
   }
 }

    }

    private void __pre_17077726(ProcessingContext ctx) {
    }

    /**
     * When resource-principal closes, the names gathered so far in initiatingPrincipals are copied
     * into an array on the current map entry. Only initiating-principal elements that closed
     * earlier in the same map-entry are included, because the list is cleared when the map-entry
     * closes.
     */
    private void __post_17077726(ProcessingContext ctx) throws SAXProcessorException {
        // use var named "mapEntry"
        SecurityPrincipalMapEntryMBeanImpl mapEntry = (SecurityPrincipalMapEntryMBeanImpl)
            ctx.getBoundObject("mapEntry"
        );

        // use var named "wlRAMBean"
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl)
            ctx.getBoundObject("wlRAMBean"
        );

mapEntry.setInitiatingPrincipals((String[]) initiatingPrincipals.toArray(new String[initiatingPrincipals.size()]));
    }

    private void __pre_731788(ProcessingContext ctx) {
    }

    /**
     * The deprecation warning is printed every time this element closes, even when it is empty. A
     * non-blank value must parse as an int; otherwise Integer.parseInt throws
     * NumberFormatException, which is not wrapped here.
     */
    private void __post_731788(ProcessingContext ctx) throws SAXProcessorException {
        // triplet with value defined
        String value;
        value = weblogic.xml.process.Functions.value(ctx);
        // end value defined

        // use var named "wlRAMBean"
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl)
            ctx.getBoundObject("wlRAMBean"
        );


printDeprecationWarning("connection-cleanup-frequency", null);
if (value.trim().length() != 0) {
   wlRAMBean.setConnectionCleanupFrequency(
      Integer.parseInt(value.trim().trim())
   );
 }

    }

    private void __pre_18247738(ProcessingContext ctx) {
    }

    /**
     * The limit is checked against the initial capacity and ra-link-ref that the bean holds at
     * this moment. So validateMaxCapacity sees only the values of those elements that closed
     * before this one.
     */
    private void __post_18247738(ProcessingContext ctx) throws SAXProcessorException {
        // triplet with value defined
        String value;
        value = weblogic.xml.process.Functions.value(ctx);
        // end value defined

        // use var named "wlRAMBean"
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl)
            ctx.getBoundObject("wlRAMBean"
        );


if (value.trim().length() != 0) {
   int maxCapacity = Integer.parseInt(value.trim());
   validateMaxCapacity(maxCapacity,
     wlRAMBean.getInitialCapacity(),
     wlRAMBean.getRaLinkRef());
   wlRAMBean.setMaxCapacity(maxCapacity);
 }

    }

    /**
     * Binds the one bean that every other handler fetches by the name "wlRAMBean". The root opens
     * before any child, so this runs first.
     */
    private void __pre_2231581(ProcessingContext ctx) {
ctx.addBoundObject(new WeblogicRAMBeanImpl(), "wlRAMBean");
    }

    /**
     * Runs after every child element has closed, so the bean it hands to descrMBean is fully
     * populated. It also sets the bean's version string, and a failure in either step is wrapped
     * in SAXProcessorException.
     */
    private void __post_2231581(ProcessingContext ctx) throws SAXProcessorException {
        // use var named "wlRAMBean"
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl)
            ctx.getBoundObject("wlRAMBean"
        );


try {
        descrMBean.setWeblogicRAMBean(wlRAMBean);
wlRAMBean.setVersion("Weblogic v6.0");
    } catch (Exception e) {
       throw new SAXProcessorException( e );
    }

    }

    private void __pre_25896046(ProcessingContext ctx) {
    }

    /**
     * shrink-period-minutes prints a warning that names shrink-frequency-seconds as its
     * replacement. A non-blank value is parsed, checked by validateShrinkPeriodMinutes and then
     * stored.
     */
    private void __post_25896046(ProcessingContext ctx) throws SAXProcessorException {
        // triplet with value defined
        String value;
        value = weblogic.xml.process.Functions.value(ctx);
        // end value defined

        // use var named "wlRAMBean"
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl)
            ctx.getBoundObject("wlRAMBean"
        );


printDeprecationWarning("shrink-period-minutes", "shrink-frequency-seconds");
if (value.trim().length() != 0) {
   final int shrinkFreq = Integer.parseInt(value.trim().trim());
   validateShrinkPeriodMinutes(shrinkFreq);
   wlRAMBean.setShrinkPeriodMinutes(shrinkFreq);
 }

    }

    private void __pre_317569(ProcessingContext ctx) {
    }

    /**
     * The resource user name is required and is stored trimmed on the map entry bound by the
     * enclosing map-entry.
     */
    private void __post_317569(ProcessingContext ctx) throws SAXProcessorException, SAXValidationException {
        // triplet with value defined
        String value;
        value = weblogic.xml.process.Functions.value(ctx);
        // end value defined

        // use var named "mapEntry"
        SecurityPrincipalMapEntryMBeanImpl mapEntry = (SecurityPrincipalMapEntryMBeanImpl)
            ctx.getBoundObject("mapEntry"
        );

        // use var named "wlRAMBean"
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl)
            ctx.getBoundObject("wlRAMBean"
        );


if (value.length() == 0)
   throw new SAXValidationException(
   "PAction[317569](.weblogic-connection-factory-dd.security-principal-map.map-entry.resource-principal.resource-username.) must be a non-empty string");
 else {
   mapEntry.setResourceUsername(value.trim());
 }

    }

    private void __pre_2231174(ProcessingContext ctx) {
    }

    /**
     * Each initiating principal is appended to the shared initiatingPrincipals list rather than
     * set on the entry. The list becomes the entry's array when resource-principal closes.
     */
    private void __post_2231174(ProcessingContext ctx) throws SAXProcessorException, SAXValidationException {
        // triplet with value defined
        String value;
        value = weblogic.xml.process.Functions.value(ctx);
        // end value defined

        // use var named "mapEntry"
        SecurityPrincipalMapEntryMBeanImpl mapEntry = (SecurityPrincipalMapEntryMBeanImpl)
            ctx.getBoundObject("mapEntry"
        );

        // use var named "wlRAMBean"
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl)
            ctx.getBoundObject("wlRAMBean"
        );


if (value.length() == 0)
   throw new SAXValidationException(
   "PAction[2231174](.weblogic-connection-factory-dd.security-principal-map.map-entry.initiating-principal.) must be a non-empty string");
 else {
   initiatingPrincipals.add(value.trim());
 }

    }

    private void __pre_19041154(ProcessingContext ctx) {
    }

    /**
     * Blank text is skipped, so the bean keeps whatever native library directory it already had. A
     * setter failure is wrapped in SAXProcessorException.
     */
    private void __post_19041154(ProcessingContext ctx) throws SAXProcessorException {
        // triplet with value defined
        String value;
        value = weblogic.xml.process.Functions.value(ctx);
        // end value defined

        // use var named "wlRAMBean"
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl)
            ctx.getBoundObject("wlRAMBean"
        );


if (value.trim().length() != 0) {
   try {
      wlRAMBean.setNativeLibDir(value.trim());
      } catch (Exception e) {
      throw new SAXProcessorException( e );
   }
 }

    }

    private void __pre_16058493(ProcessingContext ctx) {
    }

    /**
     * Handled the same way as connection-cleanup-frequency: the warning is always printed, and a
     * non-blank value is parsed as an int and stored.
     */
    private void __post_16058493(ProcessingContext ctx) throws SAXProcessorException {
        // triplet with value defined
        String value;
        value = weblogic.xml.process.Functions.value(ctx);
        // end value defined

        // use var named "wlRAMBean"
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl)
            ctx.getBoundObject("wlRAMBean"
        );


printDeprecationWarning("connection-duration-time", null);
if (value.trim().length() != 0) {
   wlRAMBean.setConnectionDurationTime(
      Integer.parseInt(value.trim().trim())
   );
 }

    }

    private void __pre_16803016(ProcessingContext ctx) {
    }

    /**
     * The password has no emptiness check, so an empty element stores an empty string.
     */
    private void __post_16803016(ProcessingContext ctx) throws SAXProcessorException {
        // triplet with value defined
        String value;
        value = weblogic.xml.process.Functions.value(ctx);
        // end value defined

        // use var named "mapEntry"
        SecurityPrincipalMapEntryMBeanImpl mapEntry = (SecurityPrincipalMapEntryMBeanImpl)
            ctx.getBoundObject("mapEntry"
        );

        // use var named "wlRAMBean"
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl)
            ctx.getBoundObject("wlRAMBean"
        );

mapEntry.setResourceUserpassword(value.trim());
    }

    /**
     * Each map-config-property gets its own fresh bean, which its name and value children fill
     * before the post handler collects it.
     */
    private void __pre_14196108(ProcessingContext ctx) {
ctx.addBoundObject(new MapConfigPropertyMBeanImpl(), "mapConfigProp");
    }

    /**
     * The property is appended to mapConfigProps, and the bean receives a new array of every
     * property collected so far. For example, after the second property closes, the array holds
     * two entries in document order.
     */
    private void __post_14196108(ProcessingContext ctx) throws SAXProcessorException {
        // use var named "mapConfigProp"
        MapConfigPropertyMBeanImpl mapConfigProp = (MapConfigPropertyMBeanImpl)
            ctx.getBoundObject("mapConfigProp"
        );

        // use var named "wlRAMBean"
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl)
            ctx.getBoundObject("wlRAMBean"
        );

mapConfigProps.add(mapConfigProp);
wlRAMBean.setMapConfigProperties(
   (MapConfigPropertyMBean[])
   mapConfigProps.toArray(new MapConfigPropertyMBean[mapConfigProps.size()]));
    }

    private void __pre_21990978(ProcessingContext ctx) {
    }

    /**
     * The description is stored trimmed with no emptiness check. A setter failure is wrapped in
     * SAXProcessorException.
     */
    private void __post_21990978(ProcessingContext ctx) throws SAXProcessorException {
        // triplet with value defined
        String value;
        value = weblogic.xml.process.Functions.value(ctx);
        // end value defined

        // use var named "wlRAMBean"
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl)
            ctx.getBoundObject("wlRAMBean"
        );


try {

      wlRAMBean.setDescription(value.trim());
   } catch (Exception e) {
      throw new SAXProcessorException( e );
}

    }

    private void __pre_306291(ProcessingContext ctx) {
    }

    /**
     * A non-blank link is stored; blank text is ignored. The max-capacity handler later reads this
     * value back through getRaLinkRef.
     */
    private void __post_306291(ProcessingContext ctx) throws SAXProcessorException {
        // triplet with value defined
        String value;
        value = weblogic.xml.process.Functions.value(ctx);
        // end value defined

        // use var named "wlRAMBean"
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl)
            ctx.getBoundObject("wlRAMBean"
        );


if (value.trim().length() != 0) {
   try {
      wlRAMBean.setRaLinkRef(value.trim());
      } catch (Exception e) {
      throw new SAXProcessorException( e );
   }
 }

    }

    private void __pre_14007632(ProcessingContext ctx) {
    }

    /**
     * A property name is required and is stored trimmed on the property bound by the enclosing
     * map-config-property.
     */
    private void __post_14007632(ProcessingContext ctx) throws SAXProcessorException, SAXValidationException {
        // triplet with value defined
        String value;
        value = weblogic.xml.process.Functions.value(ctx);
        // end value defined

        // use var named "mapConfigProp"
        MapConfigPropertyMBeanImpl mapConfigProp = (MapConfigPropertyMBeanImpl)
            ctx.getBoundObject("mapConfigProp"
        );

        // use var named "wlRAMBean"
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl)
            ctx.getBoundObject("wlRAMBean"
        );


if (value.length() == 0)
   throw new SAXValidationException(
   "PAction[14007632](.weblogic-connection-factory-dd.map-config-property.map-config-property-name.) must be a non-empty string");
 else {
   mapConfigProp.setConfigPropertyName(value.trim());
 }

    }

    private void __pre_8377797(ProcessingContext ctx) {
    }

    /**
     * The JNDI name is required. A setter failure is wrapped in SAXProcessorException.
     */
    private void __post_8377797(ProcessingContext ctx) throws SAXProcessorException, SAXValidationException {
        // triplet with value defined
        String value;
        value = weblogic.xml.process.Functions.value(ctx);
        // end value defined

        // use var named "wlRAMBean"
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl)
            ctx.getBoundObject("wlRAMBean"
        );


  if (value.length() == 0)
     throw new SAXValidationException(
     "PAction[8377797](.weblogic-connection-factory-dd.jndi-name.) must be a non-empty string");
   else {
     try {
      wlRAMBean.setJndiName(value.trim());
      } catch (Exception e) {
      throw new SAXProcessorException( e );
     }
  }

    }

    private void __pre_11242299(ProcessingContext ctx) {
    }

    /**
     * The increment is checked against the max and initial capacities read from the bean now. If
     * max-capacity appears after capacity-increment, the check uses whatever maximum the bean held
     * before.
     */
    private void __post_11242299(ProcessingContext ctx) throws SAXProcessorException {
        // triplet with value defined
        String value;
        value = weblogic.xml.process.Functions.value(ctx);
        // end value defined

        // use var named "wlRAMBean"
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl)
            ctx.getBoundObject("wlRAMBean"
        );


if (value.trim().length() != 0) {
   int capacityIncrement = Integer.parseInt(value.trim().trim());
   validateCapacityIncrement(capacityIncrement,
      wlRAMBean.getMaxCapacity(),
      wlRAMBean.getInitialCapacity());
   wlRAMBean.setCapacityIncrement(capacityIncrement);
 }

    }

    /**
     * Each map-entry gets a fresh bean. The child handlers for the resource principal and user
     * name fill it.
     */
    private void __pre_4321717(ProcessingContext ctx) {
ctx.addBoundObject(new SecurityPrincipalMapEntryMBeanImpl(), "mapEntry");
    }

    /**
     * Clearing initiatingPrincipals lets the next map-entry start with an empty list. The entry is
     * then appended to mapEntries, and the bean receives a new array of all entries collected so
     * far.
     */
    private void __post_4321717(ProcessingContext ctx) throws SAXProcessorException {
        // use var named "mapEntry"
        SecurityPrincipalMapEntryMBeanImpl mapEntry = (SecurityPrincipalMapEntryMBeanImpl)
            ctx.getBoundObject("mapEntry"
        );

        // use var named "wlRAMBean"
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl)
            ctx.getBoundObject("wlRAMBean"
        );

initiatingPrincipals.clear();
mapEntries.add(mapEntry);
wlRAMBean.setSecurityPrincipalMapEntries(
 (SecurityPrincipalMapEntryMBean[]) mapEntries.toArray(
   new SecurityPrincipalMapEntryMBean[mapEntries.size()]));
    }

    private void __pre_23318622(ProcessingContext ctx) {
    }

    /**
     * The value must be exactly "true" or "false", and the comparison uses the untrimmed text. For
     * example, "true " with a trailing space is rejected. An accepted value is stored as a
     * Boolean.
     */
    private void __post_23318622(ProcessingContext ctx) throws SAXProcessorException, SAXValidationException {
        // triplet with value defined
        String value;
        value = weblogic.xml.process.Functions.value(ctx);
        // end value defined

        // use var named "wlRAMBean"
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl)
            ctx.getBoundObject("wlRAMBean"
        );


if (value.length() == 0)
   throw new SAXValidationException(
   "PAction[23318622](.weblogic-connection-factory-dd.logging-enabled.) must be a non-empty string");
 else if (!("true".equals(value) || "false".equals(value)))
   throw new SAXValidationException(
   "PAction[23318622](.weblogic-connection-factory-dd.logging-enabled.) must be one of the values: true,false");
 else {
   try {
      wlRAMBean.setLoggingEnabled(Boolean.valueOf(value.trim()));
      } catch (Exception e) {
      throw new SAXProcessorException( e );
   }
 }

    }

    private void __pre_318315(ProcessingContext ctx) {
    }

    /**
     * A non-blank file name is stored. Blank text is rejected only if the bean already has logging
     * enabled, which depends on logging-enabled having closed earlier.
     */
    private void __post_318315(ProcessingContext ctx) throws SAXProcessorException, SAXValidationException {
        // triplet with value defined
        String value;
        value = weblogic.xml.process.Functions.value(ctx);
        // end value defined

        // use var named "wlRAMBean"
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl)
            ctx.getBoundObject("wlRAMBean"
        );


if (value.trim().length() != 0) {
   try {

      wlRAMBean.setLogFilename(value.trim());
      } catch (Exception e) {
      throw new SAXProcessorException( e );
   }
 } else if (wlRAMBean.getLoggingEnabled())
   throw new SAXValidationException(
   "Empty log-filename specified with logging-enabled true");

    }

    private void __pre_14776286(ProcessingContext ctx) {
    }

    /**
     * Uses the same rules as logging-enabled: the element must not be empty, and it must read
     * exactly "true" or "false" before trimming.
     */
    private void __post_14776286(ProcessingContext ctx) throws SAXProcessorException, SAXValidationException {
        // triplet with value defined
        String value;
        value = weblogic.xml.process.Functions.value(ctx);
        // end value defined

        // use var named "wlRAMBean"
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl)
            ctx.getBoundObject("wlRAMBean"
        );


if (value.length() == 0)
   throw new SAXValidationException(
   "PAction[14776286](.weblogic-connection-factory-dd.pool-params.shrinking-enabled.) must be a non-empty string");
 else if (!("true".equals(value) || "false".equals(value)))
   throw new SAXValidationException(
   "PAction[14776286](.weblogic-connection-factory-dd.pool-params.shrinking-enabled.) must be one of the values: true,false");
 else {
   try {
      wlRAMBean.setShrinkingEnabled(Boolean.valueOf(value.trim()));
      } catch (Exception e) {
      throw new SAXProcessorException( e );
   }
 }

    }

    private void __pre_8695563(ProcessingContext ctx) {
    }

    /**
     * The initial capacity is checked on its own by validateInitialCapacity and then stored. The
     * max-capacity and capacity-increment checks read it back from the bean when they run.
     */
    private void __post_8695563(ProcessingContext ctx) throws SAXProcessorException {
        // triplet with value defined
        String value;
        value = weblogic.xml.process.Functions.value(ctx);
        // end value defined

        // use var named "wlRAMBean"
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl)
            ctx.getBoundObject("wlRAMBean"
        );


if (value.trim().length() != 0) {
   int initialCapacity = Integer.parseInt(value.trim());
   validateInitialCapacity(initialCapacity);
   wlRAMBean.setInitialCapacity(initialCapacity);
 }

    }

  /**
   * Passed to the driver together with localDTDResourceName when the driver is built in the
   * constructor.
   */
  private static final String publicId =
    "-//BEA Systems, Inc.//DTD WebLogic 6.0.0 Connector//EN";

  private static final String localDTDResourceName =
  "/weblogic/connector/deploy/dd/xml/weblogic600-ra.dtd";

static {
// Each id added here needs a matching case in both preProc and postProc, or dispatch hits the
// AssertionError default. A path left out of this block is silently skipped during parsing.
paths.put(
  ".weblogic-connection-factory-dd.map-config-property.map-config-property-value.",
  new Integer(8169999));
paths.put(
  ".weblogic-connection-factory-dd.connection-factory-name.",
  new Integer(8438038));
paths.put(
  ".weblogic-connection-factory-dd.security-principal-map.map-entry.resource-principal.",
  new Integer(17077726));
paths.put(
  ".weblogic-connection-factory-dd.pool-params.connection-cleanup-frequency.",
  new Integer(731788));
paths.put(
  ".weblogic-connection-factory-dd.pool-params.max-capacity.",
  new Integer(18247738));
paths.put(
  ".weblogic-connection-factory-dd.",
  new Integer(2231581));
paths.put(
  ".weblogic-connection-factory-dd.pool-params.shrink-period-minutes.",
  new Integer(25896046));
paths.put(
  ".weblogic-connection-factory-dd.security-principal-map.map-entry.resource-principal.resource-username.",
  new Integer(317569));
paths.put(
  ".weblogic-connection-factory-dd.security-principal-map.map-entry.initiating-principal.",
  new Integer(2231174));
paths.put(
  ".weblogic-connection-factory-dd.native-libdir.",
  new Integer(19041154));
paths.put(
  ".weblogic-connection-factory-dd.pool-params.connection-duration-time.",
  new Integer(16058493));
paths.put(
  ".weblogic-connection-factory-dd.security-principal-map.map-entry.resource-principal.resource-password.",
  new Integer(16803016));
paths.put(
  ".weblogic-connection-factory-dd.map-config-property.",
  new Integer(14196108));
paths.put(
  ".weblogic-connection-factory-dd.description.",
  new Integer(21990978));
paths.put(
  ".weblogic-connection-factory-dd.ra-link-ref.",
  new Integer(306291));
paths.put(
  ".weblogic-connection-factory-dd.map-config-property.map-config-property-name.",
  new Integer(14007632));
paths.put(
  ".weblogic-connection-factory-dd.jndi-name.",
  new Integer(8377797));
paths.put(
  ".weblogic-connection-factory-dd.pool-params.capacity-increment.",
  new Integer(11242299));
paths.put(
  ".weblogic-connection-factory-dd.security-principal-map.map-entry.",
  new Integer(4321717));
paths.put(
  ".weblogic-connection-factory-dd.logging-enabled.",
  new Integer(23318622));
paths.put(
  ".weblogic-connection-factory-dd.log-filename.",
  new Integer(318315));
paths.put(
  ".weblogic-connection-factory-dd.pool-params.shrinking-enabled.",
  new Integer(14776286));
paths.put(
  ".weblogic-connection-factory-dd.pool-params.initial-capacity.",
  new Integer(8695563));
  }
}
