/*
 * Builds a WeblogicRAMBeanImpl from a connector-factory deployment descriptor by reacting to
 * element events during an XML parse. A ProcessorDriver created in the constructor parses the
 * input handed to any process overload and calls back into preProc and postProc for each element.
 * Both methods look up the element's path in a static map and switch on the integer found there to
 * one handler. The root pre handler creates the bean and binds it in the ProcessingContext as
 * "wlRAMBean"; child post handlers read it back and set fields from the element text, and the root
 * post handler attaches it to descrMBean. Several checks read fields set by sibling elements, so
 * handlers run in document order and that order matters.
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
 * DD loader for the WebLogic 8.1 connector descriptor.
 */
public final class WeblogicRarLoader_Connector12 extends DDLoader implements XMLProcessor, InProcessor {

    // debugging parameters

    /**
     * Debugging output flag.
     */
    private final static boolean debug = true;

    /**
     * Verbose debugging output flag.
     */
    private final static boolean verbose = true;


    // PathId hashtable

    private static final Map paths;

    static {
        // Keys are dot-delimited element paths from the root, each ending in a dot. Values are
        // only identifiers for the switches in preProc and postProc, and every one of the 36
        // values has a case in both. A path missing from the map gets no handling, so container
        // elements such as pool-params and security-principal-map pass through silently while
        // their children are still handled.
        paths = new HashMap();
        paths.put(".weblogic-connection-factory-dd.use-connection-proxies.",
                  new Integer(21132614));
        paths.put(".weblogic-connection-factory-dd.map-config-property.map-config-property-value.",
                  new Integer(2193023));
        paths.put(".weblogic-connection-factory-dd.connection-factory-name.",
                  new Integer(15378332));
        paths.put(".weblogic-connection-factory-dd.security-principal-map.map-entry.resource-principal.",
                  new Integer(27401022));
        paths.put(".weblogic-connection-factory-dd.pool-params.test-frequency-seconds.",
                  new Integer(27954038));
        paths.put(".weblogic-connection-factory-dd.pool-params.shrink-period-minutes.",
                  new Integer(27926270));
        paths.put(".weblogic-connection-factory-dd.security-principal-map.map-entry.resource-principal.resource-username.",
                  new Integer(30982875));
        paths.put(".weblogic-connection-factory-dd.pool-params.connection-duration-time.",
                  new Integer(31519034));
        paths.put(".weblogic-connection-factory-dd.native-libdir.",
                  new Integer(16603245));
        paths.put(".weblogic-connection-factory-dd.security-principal-map.map-entry.resource-principal.resource-password.",
                  new Integer(12083383));
        paths.put(".weblogic-connection-factory-dd.pool-params.match-connections-supported.",
                  new Integer(14002014));
        paths.put(".weblogic-connection-factory-dd.res-auth.",
                  new Integer(14620942));
        paths.put(".weblogic-connection-factory-dd.pool-params.highest-num-unavailable.",
                  new Integer(15081741));
        paths.put(".weblogic-connection-factory-dd.description.",
                  new Integer(8644403));
        paths.put(".weblogic-connection-factory-dd.ra-link-ref.",
                  new Integer(29347261));
        paths.put(".weblogic-connection-factory-dd.pool-params.connection-profiling-enabled.",
                  new Integer(22828554));
        paths.put(".weblogic-connection-factory-dd.map-config-property.map-config-property-name.",
                  new Integer(18144899));
        paths.put(".weblogic-connection-factory-dd.logging-enabled.",
                  new Integer(18641719));
        paths.put(".weblogic-connection-factory-dd.log-filename.",
                  new Integer(13654501));
        paths.put(".weblogic-connection-factory-dd.pool-params.initial-capacity.",
                  new Integer(12438228));
        paths.put(".weblogic-connection-factory-dd.pool-params.use-first-available-connection.",
                  new Integer(5194611));
        paths.put(".weblogic-connection-factory-dd.pool-params.connection-maxidle-time.",
                  new Integer(30759990));
        paths.put(".weblogic-connection-factory-dd.pool-params.connection-cleanup-frequency.",
                  new Integer(10018609));
        paths.put(".weblogic-connection-factory-dd.pool-params.connection-creation-retry-frequency-seconds.",
                  new Integer(6627542));
        paths.put(".weblogic-connection-factory-dd.pool-params.connection-reserve-timeout-seconds.",
                  new Integer(21952293));
        paths.put(".weblogic-connection-factory-dd.pool-params.max-capacity.",
                  new Integer(21217974));
        paths.put(".weblogic-connection-factory-dd.pool-params.highest-num-waiters.",
                  new Integer(27542420));
        // The bare root path. Its pre handler creates the bean that every child handler reads, so
        // it must fire before anything beneath it.
        paths.put(".weblogic-connection-factory-dd.",
                  new Integer(22079209));
        paths.put(".weblogic-connection-factory-dd.security-principal-map.map-entry.initiating-principal.",
                  new Integer(6810751));
        // Path of one map-config-property element. Its pre handler binds a fresh property object
        // that the name and value handlers below it fill in.
        paths.put(".weblogic-connection-factory-dd.map-config-property.",
                  new Integer(14129547));
        paths.put(".weblogic-connection-factory-dd.pool-params.capacity-increment.",
                  new Integer(10595981));
        paths.put(".weblogic-connection-factory-dd.jndi-name.",
                  new Integer(13293943));
        paths.put(".weblogic-connection-factory-dd.pool-params.inactive-connection-timeout-seconds.",
                  new Integer(25897626));
        paths.put(".weblogic-connection-factory-dd.pool-params.shrink-frequency-seconds.",
                  new Integer(26870265));
        // Path of one map-entry element. Its pre handler binds a fresh entry, and its post handler
        // files the entry and resets the shared initiating-principal list.
        paths.put(".weblogic-connection-factory-dd.security-principal-map.map-entry.",
                  new Integer(33010551));
        paths.put(".weblogic-connection-factory-dd.pool-params.shrinking-enabled.",
                  new Integer(19367721));
    }

    /**
     * Set once in the constructor and never replaced. Every process overload forwards to it, and
     * it carries the validate choice made at construction.
     */
    private ProcessorDriver driver;
    public ProcessorDriver getDriver(){ return driver; }
    public WeblogicRarLoader_Connector12() {
        // The no-argument form turns validation on.
        this(true);
    }

    public WeblogicRarLoader_Connector12(boolean validate) {
        super();
        // Passing this makes the driver call preProc and postProc as elements open and close. The
        // public id and local DTD resource name come from the static constants at the end of the
        // class and are handed over together with the validate flag.
        driver = new ProcessorDriver(this, publicId, localDTDResourceName,
                                     validate);
    }

    // process methods

    public void process(String filename)
        throws IOException, XMLParsingException,
        XMLProcessingException {
        // Each process overload only forwards its input to the driver. Nothing is returned: the
        // parsed bean reaches descrMBean through the root post handler.
        driver.process(filename);
    }

    public void process(File xmlFile)
        throws IOException, XMLParsingException,
        XMLProcessingException {
        driver.process(xmlFile);
    }

    public void process(Reader reader)
        throws IOException, XMLParsingException,
        XMLProcessingException {
        driver.process(reader);
    }

    public void process(InputSource input)
        throws IOException, XMLParsingException,
        XMLProcessingException {
        driver.process(input);
    }

    public void process(InputStream ins)
        throws IOException, XMLParsingException,
        XMLProcessingException {
        driver.process(ins);
    }

    // processors methods

    public void preProc(ProcessingContext context) throws SAXProcessorException {
        Debug.assertion(context != null);
        // The path string is the only lookup key, so the map must hold exactly the form that
        // getPath produces, trailing dot included.
        String path = context.getPath();
        Debug.assertion(path != null);
        // A null lookup means the element is not one this loader acts on, and the method returns
        // without doing anything.
        Integer pathId = (Integer) paths.get(path);
        // pathId == null if it's a path we dont care about
        if (pathId == null)
            return;
        // Each id selects exactly one __pre_ handler. The default branch throws only if the map
        // gains an id that has no matching case.
        switch (pathId.intValue()) {
            case 2193023:
                __pre_2193023 (context);
                break;
            case 5194611:
                __pre_5194611 (context);
                break;
            case 6627542:
                __pre_6627542 (context);
                break;
            case 6810751:
                __pre_6810751 (context);
                break;
            case 8644403:
                __pre_8644403 (context);
                break;
            case 10018609:
                __pre_10018609 (context);
                break;
            case 10595981:
                __pre_10595981 (context);
                break;
            case 12083383:
                __pre_12083383 (context);
                break;
            case 12438228:
                __pre_12438228 (context);
                break;
            case 13293943:
                __pre_13293943 (context);
                break;
            case 13654501:
                __pre_13654501 (context);
                break;
            case 14002014:
                __pre_14002014 (context);
                break;
            case 14129547:
                __pre_14129547 (context);
                break;
            case 14620942:
                __pre_14620942 (context);
                break;
            case 15081741:
                __pre_15081741 (context);
                break;
            case 15378332:
                __pre_15378332 (context);
                break;
            case 16603245:
                __pre_16603245 (context);
                break;
            case 18144899:
                __pre_18144899 (context);
                break;
            case 18641719:
                __pre_18641719 (context);
                break;
            case 19367721:
                __pre_19367721 (context);
                break;
            case 21132614:
                __pre_21132614 (context);
                break;
            case 21217974:
                __pre_21217974 (context);
                break;
            case 21952293:
                __pre_21952293 (context);
                break;
            case 22079209:
                __pre_22079209 (context);
                break;
            case 22828554:
                __pre_22828554 (context);
                break;
            case 25897626:
                __pre_25897626 (context);
                break;
            case 26870265:
                __pre_26870265 (context);
                break;
            case 27401022:
                __pre_27401022 (context);
                break;
            case 27542420:
                __pre_27542420 (context);
                break;
            case 27926270:
                __pre_27926270 (context);
                break;
            case 27954038:
                __pre_27954038 (context);
                break;
            case 29347261:
                __pre_29347261 (context);
                break;
            case 30759990:
                __pre_30759990 (context);
                break;
            case 30982875:
                __pre_30982875 (context);
                break;
            case 31519034:
                __pre_31519034 (context);
                break;
            case 33010551:
                __pre_33010551 (context);
                break;
            default:
                throw new weblogic.utils.AssertionError(pathId.toString());
        }
    }

    public void postProc(ProcessingContext context) throws SAXProcessorException {
        Debug.assertion(context != null);
        String path = context.getPath();
        Debug.assertion(path != null);
        Integer pathId = (Integer) paths.get(path);
        // pathId == null if it's a path we dont care about
        if (pathId == null)
            return;
        // Mirrors preProc but calls the __post_ handlers. Every read of element text through
        // Functions.value happens in these post handlers, and so does every write to the bean.
        switch (pathId.intValue()) {
            case 2193023:
                __post_2193023 (context);
                break;
            case 5194611:
                __post_5194611 (context);
                break;
            case 6627542:
                __post_6627542 (context);
                break;
            case 6810751:
                __post_6810751 (context);
                break;
            case 8644403:
                __post_8644403 (context);
                break;
            case 10018609:
                __post_10018609 (context);
                break;
            case 10595981:
                __post_10595981 (context);
                break;
            case 12083383:
                __post_12083383 (context);
                break;
            case 12438228:
                __post_12438228 (context);
                break;
            case 13293943:
                __post_13293943 (context);
                break;
            case 13654501:
                __post_13654501 (context);
                break;
            case 14002014:
                __post_14002014 (context);
                break;
            case 14129547:
                __post_14129547 (context);
                break;
            case 14620942:
                __post_14620942 (context);
                break;
            case 15081741:
                __post_15081741 (context);
                break;
            case 15378332:
                __post_15378332 (context);
                break;
            case 16603245:
                __post_16603245 (context);
                break;
            case 18144899:
                __post_18144899 (context);
                break;
            case 18641719:
                __post_18641719 (context);
                break;
            case 19367721:
                __post_19367721 (context);
                break;
            case 21132614:
                __post_21132614 (context);
                break;
            case 21217974:
                __post_21217974 (context);
                break;
            case 21952293:
                __post_21952293 (context);
                break;
            case 22079209:
                __post_22079209 (context);
                break;
            case 22828554:
                __post_22828554 (context);
                break;
            case 25897626:
                __post_25897626 (context);
                break;
            case 26870265:
                __post_26870265 (context);
                break;
            case 27401022:
                __post_27401022 (context);
                break;
            case 27542420:
                __post_27542420 (context);
                break;
            case 27926270:
                __post_27926270 (context);
                break;
            case 27954038:
                __post_27954038 (context);
                break;
            case 29347261:
                __post_29347261 (context);
                break;
            case 30759990:
                __post_30759990 (context);
                break;
            case 30982875:
                __post_30982875 (context);
                break;
            case 31519034:
                __post_31519034 (context);
                break;
            case 33010551:
                __post_33010551 (context);
                break;
            default:
                throw new weblogic.utils.AssertionError(pathId.toString());
        }
    }

    // processor methods

    private void __pre_21132614(ProcessingContext context) {
    }

    /**
     * Handles use-connection-proxies. The flag is stored before it is checked. For false, it then
     * requires connection-maxidle-time to be 0, connection-profiling-enabled to be false and
     * inactive-connection-timeout-seconds to be 0, reading whatever values earlier elements have
     * already set. These SAXValidationExceptions are thrown inside the try block, so the catch
     * rethrows them wrapped in a SAXProcessorException.
     */
    private void __post_21132614(ProcessingContext context)
            throws SAXProcessorException, SAXValidationException {
        String value = Functions.value(context);
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");

        // The emptiness and true/false tests use the untrimmed text. " true" with padding
        // therefore fails the second test, even though the later trim would accept it.
        if (value.length() == 0)
            throw new SAXValidationException("PAction[21132614](.weblogic-connection-factory-dd.use-connection-proxies.) must be a non-empty string");
        if (!"true".equals(value) && !"false".equals(value))
            throw new SAXValidationException("PAction[21132614](.weblogic-connection-factory-dd.use-connection-proxies.) must be one of the values: true,false");

        try {
            boolean b = (Boolean.valueOf(value.trim())).booleanValue();
            wlRAMBean.setUseConnectionProxies(b);
            // For example, false after connection-maxidle-time 300 throws the first message. False
            // after connection-maxidle-time 0, with profiling false and timeout 0, passes.
            if (!b) {
                if (wlRAMBean.getConnectionMaxIdleTime() != 0) {
                    throw new SAXValidationException("connection-maxidle-time must be zero in order to set use-connection-proxies to false");
                }
                if (wlRAMBean.getConnectionProfilingEnabled()) {
                    throw new SAXValidationException("connection-profiling-enabled must be false in order to set use-connection-proxies to false");
                }
                if (wlRAMBean.getInactiveConnectionTimeoutSeconds() != 0) {
                    throw new SAXValidationException("inactive-connection-timeout-seconds must be zero in order to set use-connection-proxies to false");
                }
            }
        } catch (Exception e) {
            throw new SAXProcessorException(e);
        }
    }

    private void __pre_2193023(ProcessingContext context) {
    }

    /**
     * Writes into the property object bound by the map-config-property pre handler. Unlike the
     * name, an empty value is accepted and stored as the empty string.
     */
    private void __post_2193023(ProcessingContext context)
            throws SAXProcessorException {
        String value = Functions.value(context);
        MapConfigPropertyMBeanImpl mapConfigProp = (MapConfigPropertyMBeanImpl) context.getBoundObject("mapConfigProp");
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");

        mapConfigProp.setConfigPropertyValue(value.trim());
    }

    private void __pre_15378332(ProcessingContext context) {
    }

    private void __post_15378332(ProcessingContext context)
            throws SAXProcessorException, SAXValidationException {
        String value = Functions.value(context);
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");

        // Only a zero-length value is rejected here. The stored name is the trimmed text.
        if (value.length() == 0)
            throw new SAXValidationException("PAction[15378332](.weblogic-connection-factory-dd.connection-factory-name.) must be a non-empty string");

        try {
            wlRAMBean.setConnectionFactoryName(value.trim());
        } catch (Exception e) {
            throw new SAXProcessorException(e);
        }
    }

    private void __pre_27401022(ProcessingContext context) {
    }

    /**
     * Copies the initiatingPrincipals collected so far into the current map entry. Only
     * initiating-principal elements that closed before this resource-principal element closed are
     * included. The list is emptied only when the enclosing map-entry ends.
     */
    private void __post_27401022(ProcessingContext context)
            throws SAXProcessorException {
        SecurityPrincipalMapEntryMBeanImpl mapEntry = (SecurityPrincipalMapEntryMBeanImpl) context.getBoundObject("mapEntry");
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");

        mapEntry.setInitiatingPrincipals((String[]) initiatingPrincipals.toArray(new String[initiatingPrincipals.size()]));
    }

    private void __pre_27954038(ProcessingContext context) {
    }

    private void __post_27954038(ProcessingContext context)
            throws SAXProcessorException {
        String value = Functions.value(context);
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");

        // Whitespace-only text returns early and leaves the bean's existing value. Otherwise " 60
        // " becomes 60. Non-numeric text makes parseInt throw NumberFormatException, which the
        // catch wraps in a SAXProcessorException.
        if (value.trim().length() == 0)
            return;

        try {
            wlRAMBean.setTestFrequencySeconds(Integer.parseInt(value.trim().trim()));
        } catch (Exception e) {
            throw new SAXProcessorException(e);
        }

    }

    private void __pre_27926270(ProcessingContext context) {
    }

    private void __post_27926270(ProcessingContext context)
            throws SAXProcessorException {
        String value = Functions.value(context);
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");

        // The deprecation warning, which names shrink-frequency-seconds as the replacement, is
        // printed before the emptiness test. Even an empty shrink-period-minutes element produces
        // it.
        printDeprecationWarning("shrink-period-minutes",
                                "shrink-frequency-seconds");

        if (value.trim().length() == 0)
            return;

        // Any NumberFormatException from parseInt is not caught here and propagates unwrapped. The
        // value is stored only after validateShrinkPeriodMinutes returns.
        int minutes = Integer.parseInt(value.trim().trim());
        validateShrinkPeriodMinutes(minutes);
        wlRAMBean.setShrinkPeriodMinutes(minutes);
    }

    private void __pre_30982875(ProcessingContext context) {
    }

    private void __post_30982875(ProcessingContext context)
            throws SAXProcessorException, SAXValidationException {
        String value = Functions.value(context);
        SecurityPrincipalMapEntryMBeanImpl mapEntry = (SecurityPrincipalMapEntryMBeanImpl) context.getBoundObject("mapEntry");
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");

        // A zero-length username is rejected. The entry written to is the one bound by the current
        // map-entry pre handler.
        if (value.length() == 0)
            throw new SAXValidationException("PAction[30982875](.weblogic-connection-factory-dd.security-principal-map.map-entry.resource-principal.resource-username.) must be a non-empty string");

        mapEntry.setResourceUsername(value.trim());
    }

    private void __pre_31519034(ProcessingContext context) {
    }

    private void __post_31519034(ProcessingContext context)
            throws SAXProcessorException {
        String value = Functions.value(context);
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");

        // Passing null instead of a replacement name means the warning offers no alternative
        // element. It is printed even for an empty element.
        printDeprecationWarning("connection-duration-time", null);

        if (value.trim().length() == 0)
            return;

        // A non-numeric value throws NumberFormatException from here without wrapping.
        wlRAMBean.setConnectionDurationTime(Integer.parseInt(value.trim().trim()));
    }

    private void __pre_16603245(ProcessingContext context) {
    }

    private void __post_16603245(ProcessingContext context)
            throws SAXProcessorException {
        String value = Functions.value(context);
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");

        // An optional element: blank text leaves the native library directory unset.
        if (value.trim().length() == 0)
            return;

        try {
            wlRAMBean.setNativeLibDir(value.trim());
        } catch (Exception e) {
            throw new SAXProcessorException(e);
        }
    }

    private void __pre_12083383(ProcessingContext context) {
    }

    private void __post_12083383(ProcessingContext context)
            throws SAXProcessorException {
        String value = Functions.value(context);
        SecurityPrincipalMapEntryMBeanImpl mapEntry = (SecurityPrincipalMapEntryMBeanImpl) context.getBoundObject("mapEntry");
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");

        // There is no emptiness check, so an empty resource-password is stored as the empty
        // string.
        mapEntry.setResourceUserpassword(value.trim());
    }

    private void __pre_14002014(ProcessingContext context) {
    }

    private void __post_14002014(ProcessingContext context)
            throws SAXProcessorException, SAXValidationException {
        String value = Functions.value(context);
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");

        // Exact "true" or "false" only, matched against the untrimmed text.
        // use-first-available-connection later reads the stored value.
        if (value.length() == 0)
            throw new SAXValidationException("PAction[14002014](.weblogic-connection-factory-dd.pool-params.match-connections-supported.) must be a non-empty string");
        if (!"true".equals(value) && !"false".equals(value))
            throw new SAXValidationException("PAction[14002014](.weblogic-connection-factory-dd.pool-params.match-connections-supported.) must be one of the values: true,false");

        try {
            wlRAMBean.setMatchConnectionsSupported((Boolean.valueOf(value.trim())).booleanValue());
        } catch (Exception e) {
            throw new SAXProcessorException(e);
        }
    }

    private void __pre_14620942(ProcessingContext context) {
    }

    private void __post_14620942(ProcessingContext context)
            throws SAXProcessorException, SAXValidationException {
        String value = Functions.value(context);
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");

        if (value.length() == 0)
            throw new SAXValidationException("PAction[14620942](.weblogic-connection-factory-dd.res-auth.) must be a non-empty string");
        // Accepts only the exact, case-sensitive strings Application or Container. For example,
        // "container" is rejected.
        if (!"Application".equals(value) && !"Container".equals(value))
            throw new SAXValidationException("PAction[14620942](.weblogic-connection-factory-dd.res-auth.) must be one of the values: Application,Container");

        wlRAMBean.setResAuth(value.trim());

    }

    private void __pre_15081741(ProcessingContext context) {
    }

    private void __post_15081741(ProcessingContext context)
            throws SAXProcessorException {
        String value = Functions.value(context);
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");

        // Blank text keeps the bean's existing value. Non-numeric text is wrapped in a
        // SAXProcessorException.
        if (value.trim().length() == 0)
            return;

        try {
            wlRAMBean.setHighestNumUnavailable(Integer.parseInt(value.trim().trim()));
        } catch (Exception e) {
            throw new SAXProcessorException(e);
        }
    }

    private void __pre_8644403(ProcessingContext context) {
    }

    private void __post_8644403(ProcessingContext context)
            throws SAXProcessorException {
        String value = Functions.value(context);
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");

        // There is no emptiness check, so an empty description is stored as the empty string.
        try {
            wlRAMBean.setDescription(value.trim());
        } catch (Exception e) {
            throw new SAXProcessorException(e);
        }
    }

    private void __pre_29347261(ProcessingContext context) {
    }

    private void __post_29347261(ProcessingContext context)
            throws SAXProcessorException {
        String value = Functions.value(context);
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");

        // Blank text leaves ra-link-ref unset. The value stored here is later passed to
        // validateMaxCapacity when max-capacity is processed.
        if (value.trim().length() == 0)
            return;

        try {
            wlRAMBean.setRaLinkRef(value.trim());
        } catch (Exception e) {
            throw new SAXProcessorException(e);
        }
    }

    private void __pre_22828554(ProcessingContext context) {
    }

    private void __post_22828554(ProcessingContext context)
            throws SAXProcessorException, SAXValidationException {
        String value = Functions.value(context);
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");

        // The stored flag is one of the values the use-connection-proxies false check reads.
        if (value.length() == 0)
            throw new SAXValidationException("PAction[22828554](.weblogic-connection-factory-dd.pool-params.connection-profiling-enabled.) must be a non-empty string");
        if (!"true".equals(value) && !"false".equals(value))
            throw new SAXValidationException("PAction[22828554](.weblogic-connection-factory-dd.pool-params.connection-profiling-enabled.) must be one of the values: true,false");

        try {
            wlRAMBean.setConnectionProfilingEnabled((Boolean.valueOf(value.trim())).booleanValue());
        } catch (Exception e) {
            throw new SAXProcessorException(e);
        }
    }

    private void __pre_18144899(ProcessingContext context) {
    }

    private void __post_18144899(ProcessingContext context)
            throws SAXProcessorException, SAXValidationException {
        String value = Functions.value(context);
        MapConfigPropertyMBeanImpl mapConfigProp = (MapConfigPropertyMBeanImpl) context.getBoundObject("mapConfigProp");
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");

        // A zero-length name is rejected. The name is set on the object bound by the enclosing
        // map-config-property pre handler.
        if (value.length() == 0)
            throw new SAXValidationException("PAction[18144899](.weblogic-connection-factory-dd.map-config-property.map-config-property-name.) must be a non-empty string");

        mapConfigProp.setConfigPropertyName(value.trim());
    }

    private void __pre_18641719(ProcessingContext context) {
    }

    private void __post_18641719(ProcessingContext context)
            throws SAXProcessorException, SAXValidationException {
        String value = Functions.value(context);
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");

        // The stored flag is read by the log-filename handler to decide whether an empty filename
        // is an error.
        if (value.length() == 0)
            throw new SAXValidationException("PAction[18641719](.weblogic-connection-factory-dd.logging-enabled.) must be a non-empty string");
        if (!"true".equals(value) && !"false".equals(value))
            throw new SAXValidationException("PAction[18641719](.weblogic-connection-factory-dd.logging-enabled.) must be one of the values: true,false");

        try {
            wlRAMBean.setLoggingEnabled((Boolean.valueOf(value.trim())).booleanValue());
        } catch (Exception e) {
            throw new SAXProcessorException(e);
        }
    }

    private void __pre_13654501(ProcessingContext context) {
    }

    private void __post_13654501(ProcessingContext context)
            throws SAXProcessorException, SAXValidationException {
        String value = Functions.value(context);
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");

        // Non-blank text is stored after trimming. Blank text is an error only if logging-enabled
        // was already processed as true. For example, logging-enabled true followed by an empty
        // log-filename throws, while an empty log-filename that comes before logging-enabled
        // passes.
        if (value.trim().length() != 0) {
            try {
                wlRAMBean.setLogFilename(value.trim());
            } catch (Exception e) {
                throw new SAXProcessorException(e);
            }
        } else {
            // maybe it's empty but logging-enabled is TRUE.
            if (wlRAMBean.getLoggingEnabled()) {
                throw new SAXValidationException("Empty log-filename specified with logging-enabled true");
            }
        }

    }

    private void __pre_12438228(ProcessingContext context) {
    }

    private void __post_12438228(ProcessingContext context)
            throws SAXProcessorException {
        String value = Functions.value(context);
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");

        // Blank text keeps the bean's existing initial capacity.
        if (value.trim().length() == 0)
            return;

        // parseInt is called outside any try, so non-numeric text propagates as
        // NumberFormatException. The stored capacity is later read by the max-capacity and
        // capacity-increment handlers.
        int initCap = Integer.parseInt(value.trim());
        validateInitialCapacity(initCap);
        wlRAMBean.setInitialCapacity(initCap);
    }

    private void __pre_5194611(ProcessingContext context) {
    }

    private void __post_5194611(ProcessingContext context)
            throws SAXProcessorException, SAXValidationException {
        String value = Functions.value(context);
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");

        // The raw text must be exactly "true" or "false".
        if (value.length() == 0)
            throw new SAXValidationException("PAction[5194611](.weblogic-connection-factory-dd.pool-params.use-first-available-connection.) must be a non-empty string");
        if (!"true".equals(value) && !"false".equals(value)) {
            throw new SAXValidationException("PAction[5194611](.weblogic-connection-factory-dd.pool-params.use-first-available-connection.) must be one of the values: true,false");
        }

        try {
            // The flag is stored before the dependency check. True requires
            // match-connections-supported to be true already. For example,
            // match-connections-supported false followed by use-first-available-connection true
            // fails, and the failure is wrapped by the catch into a SAXProcessorException.
            boolean useFirstAvailable = (Boolean.valueOf(value.trim())).booleanValue();
            wlRAMBean.setUseFirstAvailable(useFirstAvailable);

            if (useFirstAvailable) {
                if (!wlRAMBean.isMatchConnectionsSupported()) {
                    throw new SAXValidationException("match-connections-supported must be true in order to set use-first-available-connection to true");
                }
            }
        } catch (Exception e) {
            throw new SAXProcessorException(e);
        }
    }

    private void __pre_30759990(ProcessingContext context) {
    }

    private void __post_30759990(ProcessingContext context)
            throws SAXProcessorException {
        String value = Functions.value(context);
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");

        // The warning names inactive-connection-timeout-seconds as the replacement and is printed
        // even for an empty element.
        printDeprecationWarning("connection-maxidle-time",
                                "inactive-connection-timeout-seconds");

        if (value.trim().length() == 0)
            return;

        // The stored value is stored only after validateMaxIdleTime returns. It is one of the
        // values the use-connection-proxies false check requires to be 0.
        int maxIdleTime = Integer.parseInt(value.trim().trim());
        validateMaxIdleTime(maxIdleTime);
        wlRAMBean.setConnectionMaxIdleTime(maxIdleTime);
    }

    private void __pre_10018609(ProcessingContext context) {
    }

    private void __post_10018609(ProcessingContext context)
            throws SAXProcessorException {
        String value = Functions.value(context);
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");

        // Warned with no replacement name. Blank text is skipped, and non-numeric text throws
        // NumberFormatException unwrapped.
        printDeprecationWarning("connection-cleanup-frequency", null);

        if (value.trim().length() != 0)
            wlRAMBean.setConnectionCleanupFrequency(Integer.parseInt(value.trim().trim()));
    }

    private void __pre_6627542(ProcessingContext context) {
    }

    private void __post_6627542(ProcessingContext context)
            throws SAXProcessorException {
        String value = Functions.value(context);
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");

        // Blank text is skipped. A parse failure is wrapped in a SAXProcessorException.
        if (value.trim().length() != 0) {
            try {
                wlRAMBean.setConnectionCreationRetryFrequencySeconds(Integer.parseInt(value.trim().trim()));
            } catch (Exception e) {
                throw new SAXProcessorException(e);
            }
        }
    }

    private void __pre_21952293(ProcessingContext context) {
    }

    private void __post_21952293(ProcessingContext context)
            throws SAXProcessorException {
        String value = Functions.value(context);
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");

        // Blank text is skipped. A parse failure is wrapped in a SAXProcessorException.
        if (value.trim().length() != 0) {
            try {
                wlRAMBean.setConnectionReserveTimeoutSeconds(Integer.parseInt(value.trim().trim()));
            } catch (Exception e) {
                throw new SAXProcessorException(e);
            }
        }
    }

    private void __pre_21217974(ProcessingContext context) {
    }

    private void __post_21217974(ProcessingContext context)
            throws SAXProcessorException {
        String value = Functions.value(context);
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");

        // Blank text keeps the bean's existing max capacity.
        if (value.trim().length() == 0)
            return;

        // validateMaxCapacity receives the initial capacity and ra-link-ref as they stand at this
        // point, so only values from elements processed earlier count. For example, with
        // initial-capacity 5 already set, max-capacity " 10 " is parsed as 10 and checked against
        // 5. The value is stored only after the check returns.
        int maxCap = Integer.parseInt(value.trim());
        validateMaxCapacity(maxCap, wlRAMBean.getInitialCapacity(),
                            wlRAMBean.getRaLinkRef());
        wlRAMBean.setMaxCapacity(maxCap);
    }

    private void __pre_27542420(ProcessingContext context) {
    }

    private void __post_27542420(ProcessingContext context)
            throws SAXProcessorException {
        String value = Functions.value(context);
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");

        // Blank text keeps the bean's existing value. A parse failure is wrapped in a
        // SAXProcessorException.
        if (value.trim().length() == 0)
            return;

        try {
            wlRAMBean.setHighestNumWaiters(Integer.parseInt(value.trim().trim()));
        } catch (Exception e) {
            throw new SAXProcessorException(e);
        }
    }

    private void __pre_22079209(ProcessingContext context) {
        // Creates the single bean for the whole document and binds it under "wlRAMBean". Every
        // child handler fetches it by that name.
        WeblogicRAMBeanImpl wlrambean = new WeblogicRAMBeanImpl();
        context.addBoundObject(wlrambean, "wlRAMBean");
    }

    private void __post_22079209(ProcessingContext context)
            throws SAXProcessorException {
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");

        try {
            // The root closes after all its children, so the bean handed to descrMBean already
            // carries every child setting. The version string is set after the hand-off.
            descrMBean.setWeblogicRAMBean(wlRAMBean);
            wlRAMBean.setVersion("Weblogic v8.1");
        } catch (Exception e) {
            throw new SAXProcessorException(e);
        }
    }

    private void __pre_6810751(ProcessingContext context) {
    }

    private void __post_6810751(ProcessingContext context)
            throws SAXProcessorException, SAXValidationException {
        String value = Functions.value(context);
        SecurityPrincipalMapEntryMBeanImpl mapEntry = (SecurityPrincipalMapEntryMBeanImpl) context.getBoundObject("mapEntry");
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");

        // A zero-length principal is rejected. Accepted values are added to the shared
        // initiatingPrincipals list, not to the entry directly.
        if (value.length() == 0)
            throw new SAXValidationException("PAction[6810751](.weblogic-connection-factory-dd.security-principal-map.map-entry.initiating-principal.) must be a non-empty string");

        // The list keeps accumulating until the map-entry post handler clears it. The
        // resource-principal handler copies whatever the list holds at that moment.
        initiatingPrincipals.add(value.trim());
    }

    private void __pre_14129547(ProcessingContext context) {
        // A new object per map-config-property element keeps each property's name and value
        // separate from those of earlier properties.
        MapConfigPropertyMBeanImpl mapConfigProp = new MapConfigPropertyMBeanImpl();
        context.addBoundObject(mapConfigProp, "mapConfigProp");
    }

    private void __post_14129547(ProcessingContext context)
            throws SAXProcessorException {
        MapConfigPropertyMBeanImpl mapConfigProp = (MapConfigPropertyMBeanImpl) context.getBoundObject("mapConfigProp");
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");

        // Appends to the running mapConfigProps list and replaces the bean's whole array on every
        // property. For example, after the second property closes, the bean holds an array of
        // length 2 containing both properties in document order.
        mapConfigProps.add(mapConfigProp);
        wlRAMBean.setMapConfigProperties((MapConfigPropertyMBean[]) mapConfigProps.toArray(new MapConfigPropertyMBean[mapConfigProps.size()]));
    }

    private void __pre_10595981(ProcessingContext context) {
    }

    private void __post_10595981(ProcessingContext context)
            throws SAXProcessorException {
        String value = Functions.value(context);
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");

        // Blank text keeps the bean's existing increment.
        if (value.trim().length() == 0)
            return;

        // Non-numeric text throws NumberFormatException unwrapped. validateCapacityIncrement
        // receives the max and initial capacities already on the bean, and the increment is stored
        // only after it returns.
        int capInc = Integer.parseInt(value.trim().trim());

        validateCapacityIncrement(capInc, wlRAMBean.getMaxCapacity(),
                                  wlRAMBean.getInitialCapacity());

        wlRAMBean.setCapacityIncrement(capInc);
    }

    private void __pre_13293943(ProcessingContext context) {
    }

    private void __post_13293943(ProcessingContext context)
            throws SAXProcessorException, SAXValidationException {
        String value = Functions.value(context);
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");

        // A zero-length JNDI name is rejected. A failure in the setter is wrapped in a
        // SAXProcessorException.
        if (value.length() == 0)
            throw new SAXValidationException("PAction[13293943](.weblogic-connection-factory-dd.jndi-name.) must be a non-empty string");

        try {
            wlRAMBean.setJndiName(value.trim());
        } catch (Exception e) {
            throw new SAXProcessorException(e);
        }
    }

    private void __pre_25897626(ProcessingContext context) {
    }

    private void __post_25897626(ProcessingContext context)
            throws SAXProcessorException {
        String value = Functions.value(context);
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");

        // Blank text keeps the bean's existing timeout.
        if (value.trim().length() == 0)
            return;

        // Stored only after validateInactiveConnectionTimeoutSeconds returns. The
        // use-connection-proxies false check requires this value to be 0.
        int timeout = Integer.parseInt(value.trim().trim());
        validateInactiveConnectionTimeoutSeconds(timeout);
        wlRAMBean.setInactiveConnectionTimeoutSeconds(timeout);
    }

    private void __pre_26870265(ProcessingContext context) {
    }

    private void __post_26870265(ProcessingContext context)
            throws SAXProcessorException {
        String value = Functions.value(context);
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");

        // Blank text keeps the bean's existing shrink frequency.
        if (value.trim().length() == 0)
            return;

        // Non-numeric text throws NumberFormatException unwrapped. The value is stored only after
        // validateShrinkFrequencySeconds returns.
        int shrinkFrequency = Integer.parseInt(value.trim().trim());
        validateShrinkFrequencySeconds(shrinkFrequency);
        wlRAMBean.setShrinkFrequencySeconds(shrinkFrequency);
    }

    private void __pre_33010551(ProcessingContext context) {
        // Binds a fresh entry under "mapEntry" for each map-entry element. The username, password,
        // and resource-principal handlers beneath it write into this object.
        SecurityPrincipalMapEntryMBeanImpl mapEntryMBean = new SecurityPrincipalMapEntryMBeanImpl();
        context.addBoundObject(mapEntryMBean, "mapEntry");
    }

    private void __post_33010551(ProcessingContext context)
            throws SAXProcessorException {
        SecurityPrincipalMapEntryMBeanImpl mapEntry = (SecurityPrincipalMapEntryMBeanImpl) context.getBoundObject("mapEntry");
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");

        // Clearing here, at the end of each entry, keeps one entry's initiating principals from
        // leaking into the next. The bean's entry array is then rebuilt from the full running
        // mapEntries list, in document order.
        initiatingPrincipals.clear();
        mapEntries.add(mapEntry);
        wlRAMBean.setSecurityPrincipalMapEntries((SecurityPrincipalMapEntryMBean[]) mapEntries.toArray(new SecurityPrincipalMapEntryMBean[mapEntries.size()]));
    }

    private void __pre_19367721(ProcessingContext context) {
    }

    private void __post_19367721(ProcessingContext context)
            throws SAXProcessorException, SAXValidationException {
        String value = Functions.value(context);
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");

        // Only the exact untrimmed strings "true" or "false" pass this check, so an empty
        // shrinking-enabled element is rejected here.
        if (!"true".equals(value) && !"false".equals(value))
            throw new SAXValidationException("PAction[19367721](.weblogic-connection-factory-dd.pool-params.shrinking-enabled.) must be one of the values: true,false");

        if (value.trim().length() == 0)
            return;

        try {
            wlRAMBean.setShrinkingEnabled((Boolean.valueOf(value.trim())).booleanValue());
        } catch (Exception e) {
            throw new SAXProcessorException(e);
        }
    }

    /**
     * Public identifier handed to the ProcessorDriver with the validate flag.
     */
    private static final String publicId =
            "-//BEA Systems, Inc.//DTD WebLogic 8.1.0 Connector//EN";

    /**
     * Classpath location of the local DTD resource handed to the ProcessorDriver.
     */
    private static final String localDTDResourceName =
            "/weblogic/connector/deploy/dd/xml/weblogic810-ra.dtd";
}
