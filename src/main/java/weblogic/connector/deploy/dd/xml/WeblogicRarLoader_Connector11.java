/*
 * Parses a connection-factory deployment descriptor and builds a WeblogicRAMBeanImpl from it, then
 * hands that bean to the inherited descrMBean. The process overloads pass input to a
 * ProcessorDriver, which reports each element path back through preProc and postProc. Both methods
 * look the path up in the static paths table and switch to a pre or post handler for that path.
 * Handlers share state through objects bound on the ProcessingContext under "wlRAMBean",
 * "mapEntry" and "mapConfigProp", and through collections inherited from DDLoader. Several
 * handlers read values set by earlier elements, so the order of elements in the document changes
 * the result.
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
 * Acts as its own SAX callback: the driver it builds is given this instance, so every preProc and
 * postProc call for the document lands back here.
 */
public final class WeblogicRarLoader_Connector11 extends DDLoader implements XMLProcessor, InProcessor {

	/**
	 * Also used as the validating flag by the no-argument constructor, so that constructor builds
	 * a validating driver.
	 */
	private static final boolean debug = true;
	private static final boolean verbose = true;

	/**
	 * Maps a dot-framed element path to the int code that both switch statements dispatch on; it
	 * is filled once in the static block and only read afterwards.
	 */
	private static final Map paths = new HashMap();
	private ProcessorDriver driver;
	/**
	 * The public identifier and the classpath resource of the DTD are both handed to the
	 * ProcessorDriver in the constructor.
	 */
	private static final String publicId = "-//BEA Systems, Inc.//DTD WebLogic 7.0.0 Connector//EN";
	private static final String localDTDResourceName = "/weblogic/connector/deploy/dd/xml/weblogic700-ra.dtd";

	static {
		// Each key starts and ends with a dot and lists the nested element names from the root,
		// matching the form returned by ProcessingContext.getPath; every value added here needs a
		// case in both preProc and postProc, or the default branch throws.
		paths.put(
			".weblogic-connection-factory-dd.map-config-property.map-config-property-value.",
			new Integer(18611714));
		paths.put(
			".weblogic-connection-factory-dd.connection-factory-name.",
			new Integer(12666441));
		paths.put(
			".weblogic-connection-factory-dd.security-principal-map.map-entry.resource-principal.",
			new Integer(15564205));
		paths.put(".weblogic-connection-factory-dd.pool-params.shrink-period-minutes.", new Integer(30812398));
		paths.put(
			".weblogic-connection-factory-dd.security-principal-map.map-entry.resource-principal.resource-username.",
			new Integer(18434087));
		paths.put(".weblogic-connection-factory-dd.pool-params.connection-duration-time.", new Integer(13641252));		
		paths.put(
				".weblogic-connection-factory-dd.native-libdir.",
				new Integer(24644359));
		paths.put(
			".weblogic-connection-factory-dd.security-principal-map.map-entry.resource-principal.resource-password.",
				new Integer(1846690));
		paths.put(
				".weblogic-connection-factory-dd.description.",
				new Integer(33039695));
		paths.put(
				".weblogic-connection-factory-dd.ra-link-ref.",
				new Integer(5869197));
		paths.put(".weblogic-connection-factory-dd.pool-params.connection-profiling-enabled.", new Integer(27124154));
		paths.put(
				".weblogic-connection-factory-dd.map-config-property.map-config-property-name.",
				new Integer(5148853));
		paths.put(
				".weblogic-connection-factory-dd.logging-enabled.",
				new Integer(33448028));
		paths.put(
				".weblogic-connection-factory-dd.log-filename.",
				new Integer(23613076));
		paths.put(
				".weblogic-connection-factory-dd.pool-params.initial-capacity.",
				new Integer(16710706));
		paths.put(".weblogic-connection-factory-dd.pool-params.connection-maxidle-time.", new Integer(6252375));
		paths.put(".weblogic-connection-factory-dd.pool-params.connection-cleanup-frequency.", new Integer(24747172));
		paths.put(
			".weblogic-connection-factory-dd.pool-params.max-capacity.",
			new Integer(18541660));
		// The root element's own entry; its pre handler binds the bean that every other handler
		// fetches, so it must be reached before any child handler runs.
		paths.put(".weblogic-connection-factory-dd.", new Integer(9674770));
		paths.put(
			".weblogic-connection-factory-dd.security-principal-map.map-entry.initiating-principal.",
			new Integer(32647980));
		paths.put(
			".weblogic-connection-factory-dd.map-config-property.",
			new Integer(32536717));
		paths.put(
				".weblogic-connection-factory-dd.pool-params.capacity-increment.",
				new Integer(8034811));
		paths.put(
				".weblogic-connection-factory-dd.jndi-name.",
				new Integer(18040999));
		paths.put(
				".weblogic-connection-factory-dd.security-principal-map.map-entry.",
				new Integer(17234862));
		paths.put(
				".weblogic-connection-factory-dd.pool-params.shrinking-enabled.",
				new Integer(24472421));		
	}
	/**
	 * Exposes the driver built in the constructor; it is never replaced afterwards.
	 */
	public ProcessorDriver getDriver() {
		return driver;
	}
	/**
	 * Delegates with debug, which is true, so documents read through this constructor are
	 * validated against the DTD.
	 */
	public WeblogicRarLoader_Connector11() {
		this(debug);
	}

	/**
	 * Creates a driver bound to this processor; each process overload afterwards reuses this one
	 * driver.
	 */
	public WeblogicRarLoader_Connector11(boolean validating) {
		driver =
			new ProcessorDriver(
				this,
				publicId,
				localDTDResourceName,
				validating);
	}

	/**
	 * Each process overload only forwards its input to the driver, which then calls preProc and
	 * postProc while it reads; parsing and processing failures reach the caller as the declared
	 * exceptions.
	 */
	public void process(String filename)
		throws IOException, XMLParsingException, XMLProcessingException {
		driver.process(filename);
	}

	public void process(File file)
		throws IOException, XMLParsingException, XMLProcessingException {
		driver.process(file);
	}

	public void process(Reader reader)
		throws IOException, XMLParsingException, XMLProcessingException {
		driver.process(reader);
	}

	public void process(InputSource input)
		throws IOException, XMLParsingException, XMLProcessingException {
		driver.process(input);
	}

	public void process(InputStream in)
		throws IOException, XMLParsingException, XMLProcessingException {
		driver.process(in);
	}

	/**
	 * Runs the pre handler for the current element path, if that path has one.
	 */
	public void preProc(ProcessingContext context)
		throws SAXProcessorException {
		Debug.assertion(context != null);
		String path = context.getPath();
		Debug.assertion(path != null);
		// Paths with no entry, such as ".weblogic-connection-factory-dd.pool-params.", give null
		// here and are ignored.
		Integer code = (Integer) paths.get(path);
		if (code == null)
			return;
		// Each case calls the pre handler whose suffix is the same code; only the root, map-entry
		// and map-config-property pre handlers do any work.
		switch (code.intValue()) {
			case 18611714 :
				__pre_18611714(context);
				break;
			case 5148853 :
				__pre_5148853(context);
				break;
			case 33448028 :
				__pre_33448028(context);
				break;
			case 23613076 :
				__pre_23613076(context);
				break;
			case 16710706 :
				__pre_16710706(context);
				break;
			case 6252375 :
				__pre_6252375(context);
				break;
			case 24747172 :
				__pre_24747172(context);
				break;
			case 18541660 :
				__pre_18541660(context);
				break;
			case 9674770 :
				__pre_9674770(context);
				break;
			case 32647980 :
				__pre_32647980(context);
				break;
			case 12666441 :
				__pre_12666441(context);
				break;
			case 15564205 :
				__pre_15564205(context);
				break;
			case 32536717 :
				__pre_32536717(context);
				break;
			case 30812398 :
				__pre_30812398(context);
				break;
			case 18434087 :
				__pre_18434087(context);
				break;
			case 13641252 :
				__pre_13641252(context);
				break;
			case 24644359 :
				__pre_24644359(context);
				break;
			case 1846690 :
				__pre_1846690(context);
				break;
			case 24472421 :
				__pre_24472421(context);
				break;
			case 17234862 :
				__pre_17234862(context);
				break;
			case 33039695 :
				__pre_33039695(context);
				break;
			case 8034811 :
				__pre_8034811(context);
				break;
			case 18040999 :
				__pre_18040999(context);
				break;
			case 5869197 :
				__pre_5869197(context);
				break;
			case 27124154 :
				__pre_27124154(context);
				break;
			// Reached only if paths holds a code that has no case here.
			default :
				throw new weblogic.utils.AssertionError(code.toString());
			}
	}

	/**
	 * Mirrors preProc for element exits; the post handlers read the element text and copy it into
	 * the bound beans.
	 */
	public void postProc(ProcessingContext context)
		throws SAXProcessorException {
		Debug.assertion(context != null);
		String path = context.getPath();
		Debug.assertion(path != null);
		Integer code = (Integer) paths.get(path);
		if (code == null)
			return;
		switch (code.intValue()) {
			case 18611714 :
				__post_18611714(context);
				break;
			case 5148853 :
				__post_5148853(context);
				break;
			case 33448028 :
				__post_33448028(context);
				break;
			case 23613076 :
				__post_23613076(context);
				break;
			case 16710706 :
				__post_16710706(context);
				break;
			case 6252375 :
				__post_6252375(context);
				break;
			case 24747172 :
				__post_24747172(context);
				break;
			case 18541660 :
				__post_18541660(context);
				break;
			case 9674770 :
				__post_9674770(context);
				break;
			case 32647980 :
				__post_32647980(context);
				break;
			case 12666441 :
				__post_12666441(context);
				break;
			case 15564205 :
				__post_15564205(context);
				break;
			case 32536717 :
				__post_32536717(context);
				break;
			case 30812398 :
				__post_30812398(context);
				break;
			case 18434087 :
				__post_18434087(context);
				break;
			case 13641252 :
				__post_13641252(context);
				break;
			case 24644359 :
				__post_24644359(context);
				break;
			case 1846690 :
				__post_1846690(context);
				break;
			case 24472421 :
				__post_24472421(context);
				break;
			case 17234862 :
				__post_17234862(context);
				break;
			case 33039695 :
				__post_33039695(context);
				break;
			case 8034811 :
				__post_8034811(context);
				break;
			case 18040999 :
				__post_18040999(context);
				break;
			case 5869197 :
				__post_5869197(context);
				break;
			case 27124154 :
				__post_27124154(context);
				break;
			// Same guard as in preProc: a code in paths without a case here throws AssertionError.
			default :
				throw new weblogic.utils.AssertionError(code.toString());
			}
	}

	//map-config-property.map-config-property-value

	private void __pre_18611714(ProcessingContext context) {
	}

	/**
	 * Stores the trimmed text on the map-config-property object bound by the map-config-property
	 * pre handler; the value is accepted even when empty.
	 */
	private void __post_18611714(ProcessingContext context) throws SAXProcessorException {
		String ___val = Functions.value(context);

		MapConfigPropertyMBeanImpl mapConfigProp = (MapConfigPropertyMBeanImpl)context.getBoundObject("mapConfigProp");
		WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl)context.getBoundObject("wlRAMBean");
			
		mapConfigProp.setConfigPropertyValue(___val.trim());
	}

	//connection-factory-name

	private void __pre_12666441(ProcessingContext context) {
	}

	/**
	 * Rejects empty text with a validation error, then stores the trimmed name; any exception from
	 * the setter is wrapped in SAXProcessorException.
	 */
	private void __post_12666441(ProcessingContext context)
		throws SAXProcessorException, SAXValidationException {
		String ___val = Functions.value(context);

		WeblogicRAMBeanImpl wlRAMBean =
			(WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");

		if (___val.length() == 0) {
			throw new SAXValidationException(
				"PAction[12666441](.weblogic-connection-factory-dd.connection-factory-name.) must be a non-empty string");
		}
		try {
			wlRAMBean.setConnectionFactoryName(___val.trim());
		} catch (Exception e) {
			throw new SAXProcessorException(e);
		}
	}

	//security-principal-map.map-entry.resource-principal
	private void __pre_15564205(ProcessingContext context)
	{
	}

	/**
	 * Copies every initiating principal collected so far for the current map entry into that
	 * entry. Names from initiating-principal elements that come after resource-principal in the
	 * same entry are not included, because the list is cleared when the entry ends.
	 */
	private void __post_15564205(ProcessingContext context)
		throws SAXProcessorException
	{
		SecurityPrincipalMapEntryMBeanImpl mapEntry = (SecurityPrincipalMapEntryMBeanImpl)context.getBoundObject("mapEntry");
		WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl)context.getBoundObject("wlRAMBean");		
		mapEntry.setInitiatingPrincipals((String[])initiatingPrincipals.toArray(new String[initiatingPrincipals.size()]));	
	}	

	//pool-params.shrink-period-minutes

	private void __pre_30812398(ProcessingContext context) {
	}

	/**
	 * Always prints a deprecation warning naming shrink-frequency-seconds as the replacement, even
	 * for empty text. Non-empty text is trimmed and parsed, for example " 15 " gives 15, then
	 * checked by validateShrinkPeriodMinutes before it is stored. Non-numeric text makes
	 * Integer.parseInt throw NumberFormatException.
	 */
	private void __post_30812398(ProcessingContext context)
		throws SAXProcessorException {
		String ___val = Functions.value(context);

		WeblogicRAMBeanImpl wlRAMBean =
			(WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");
		int shrinkPeriodMinutes;

		printDeprecationWarning("shrink-period-minutes", "shrink-frequency-seconds");
		
		if (___val.trim().length() != 0) {
			shrinkPeriodMinutes = Integer.parseInt(___val.trim().trim());
			validateShrinkPeriodMinutes(shrinkPeriodMinutes);
			wlRAMBean.setShrinkPeriodMinutes(shrinkPeriodMinutes);
		}
	}

	//security-principal-map.map-entry.resource-principal.resource-username
	
	private void __pre_18434087(ProcessingContext context) {
	}

	/**
	 * Requires a non-empty user name and stores the trimmed value on the entry bound under
	 * "mapEntry".
	 */
	private void __post_18434087(ProcessingContext context)
		throws SAXProcessorException, SAXValidationException {
		String ___val = Functions.value(context);
			
		SecurityPrincipalMapEntryMBeanImpl mapEntry = (SecurityPrincipalMapEntryMBeanImpl) context.getBoundObject("mapEntry");
		WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");
		if (___val.length() == 0)
		{
			throw new SAXValidationException(
				"PAction[18434087](.weblogic-connection-factory-dd.security-principal-map.map-entry.resource-principal.resource-username.) must be a non-empty string");
		}	
		mapEntry.setResourceUsername(___val.trim());
	}

	//pool-params.connection-duration-time
	private void __pre_13641252(ProcessingContext context) {	}
	/**
	 * Warns with no replacement name; empty or blank text leaves the bean's current duration
	 * unchanged, and other text must parse as an int.
	 */
	private void __post_13641252(ProcessingContext context) throws SAXProcessorException {
		String ___val = Functions.value(context);
		WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");
		
		printDeprecationWarning("connection-duration-time", null);
		if (___val.trim().length() != 0)
			wlRAMBean.setConnectionDurationTime(Integer.parseInt(___val.trim().trim()));
	}

	//native-libdir

	private void __pre_24644359(ProcessingContext context) {
	}

	/**
	 * Blank text is skipped, so an empty native-libdir element keeps whatever directory the bean
	 * already holds.
	 */
	private void __post_24644359(ProcessingContext context)
		throws SAXProcessorException {
		String ___val = Functions.value(context);

		WeblogicRAMBeanImpl wlRAMBean =
			(WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");

		if (___val.trim().length() != 0) {
			try {
				wlRAMBean.setNativeLibDir(___val.trim());
			} catch (Exception e) {
				throw new SAXProcessorException(e);
			}
		}
	}

	//security-principal-map.map-entry.resource-principal.resource-password

	private void __pre_1846690(ProcessingContext context) {
	}

	/**
	 * Stores the trimmed password on the current map entry with no emptiness check, so an empty
	 * password is accepted.
	 */
	private void __post_1846690(ProcessingContext context)
		throws SAXProcessorException {
		String ___val = Functions.value(context);

		SecurityPrincipalMapEntryMBeanImpl mapEntry = (SecurityPrincipalMapEntryMBeanImpl)context.getBoundObject("mapEntry");
		WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl)context.getBoundObject("wlRAMBean");			
		mapEntry.setResourceUserpassword(___val.trim());
	}

	//description

	private void __pre_33039695(ProcessingContext context) {
	}

	/**
	 * The description is stored even when empty, unlike the optional string fields that skip blank
	 * text.
	 */
	private void __post_33039695(ProcessingContext context)
		throws SAXProcessorException {
		String ___val = Functions.value(context);

		WeblogicRAMBeanImpl wlRAMBean =
			(WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");
		try {
			wlRAMBean.setDescription(___val.trim());
		} catch (Exception e) {
			throw new SAXProcessorException(e);
		}
	}

	//ra-link-ref

	private void __pre_5869197(ProcessingContext context) {
	}

	/**
	 * Only non-blank text replaces the bean's ra-link-ref; max-capacity validation later reads
	 * this value, so it affects that element only if it appears earlier in the document.
	 */
	private void __post_5869197(ProcessingContext context)
		throws SAXProcessorException {
		String ___val = Functions.value(context);

		WeblogicRAMBeanImpl wlRAMBean =
			(WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");

		if (___val.trim().length() != 0) {
			try {
				wlRAMBean.setRaLinkRef(___val.trim());
			} catch (Exception e) {
				throw new SAXProcessorException(e);
			}
		}
	}

	//pool-params.connection-profiling-enabled

	private void __pre_27124154(ProcessingContext context) {
	}

	/**
	 * Empty text and any text other than exactly "true" or "false" raise SAXValidationException.
	 * The equality test runs on the untrimmed text, so surrounding whitespace is also rejected.
	 * For example, "true" is stored as Boolean.TRUE.
	 */
	private void __post_27124154(ProcessingContext context)
		throws SAXProcessorException, SAXValidationException {
		String ___val = Functions.value(context);

		WeblogicRAMBeanImpl wlRAMBean =
			(WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");
		if (___val.length() == 0) {
			throw new SAXValidationException(
				"PAction[27124154](.weblogic-connection-factory-dd.pool-params.connection-profiling-enabled.) must be a non-empty string");
		} else if (
			!"true".equals(___val) && !"false".equals(___val)) {
			throw new SAXValidationException(
				"PAction[27124154](.weblogic-connection-factory-dd.pool-params.connection-profiling-enabled.) must be one of the values: true,false");
		}
		try {
			wlRAMBean.setConnectionProfilingEnabled(Boolean.valueOf(___val.trim()));
		} catch (Exception e) {
			throw new SAXProcessorException(e);
		}
	}

	//map-config-property.map-config-property-name

	private void __pre_5148853(ProcessingContext context) {
	}

	/**
	 * Requires a non-empty property name and sets it on the map-config-property object bound for
	 * the enclosing element.
	 */
	private void __post_5148853(ProcessingContext context)
		throws SAXProcessorException, SAXValidationException {
		String ___val = Functions.value(context);

		MapConfigPropertyMBeanImpl mapConfigProp =
			(MapConfigPropertyMBeanImpl) context.getBoundObject("mapConfigProp");
		WeblogicRAMBeanImpl wlRAMBean =
			(WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");

		if (___val.length() == 0) {
			throw new SAXValidationException(
				"PAction[5148853](.weblogic-connection-factory-dd.map-config-property.map-config-property-name.) must be a non-empty string");
		}

		mapConfigProp.setConfigPropertyName(___val.trim());
	}

	//logging-enabled

	private void __pre_33448028(ProcessingContext context) {
	}

	/**
	 * Same exact "true"/"false" check as the other boolean elements. log-filename reads this flag
	 * later, so the order of the two elements matters.
	 */
	private void __post_33448028(ProcessingContext context)
		throws SAXProcessorException, SAXValidationException {
		String ___val = Functions.value(context);

		WeblogicRAMBeanImpl wlRAMBean =
			(WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");
		if (___val.length() == 0) {
			throw new SAXValidationException(
				"PAction[33448028](.weblogic-connection-factory-dd.logging-enabled.) must be a non-empty string");
		} else if (
			!"true".equals(___val) && !"false".equals(___val)) {
			throw new SAXValidationException(
				"PAction[33448028](.weblogic-connection-factory-dd.logging-enabled.) must be one of the values: true,false");
		}
		try {
			wlRAMBean.setLoggingEnabled(Boolean.valueOf(___val.trim()));
		} catch (Exception e) {
			throw new SAXProcessorException(e);
		}
	}

	//log-filename

	private void __pre_23613076(ProcessingContext context) {
	}

	/**
	 * Non-blank text sets the log file name. Blank text keeps the existing name, but it fails
	 * validation if logging-enabled was already processed as true. If logging-enabled comes after
	 * this element, the blank name is not caught here.
	 */
	private void __post_23613076(ProcessingContext context)
		throws SAXProcessorException, SAXValidationException {
		String ___val = Functions.value(context);

		WeblogicRAMBeanImpl wlRAMBean =
			(WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");

		// we got a log file name, lets set it
		if (___val.trim().length() != 0) {
			try {
				wlRAMBean.setLogFilename(___val.trim());
			} catch (Exception e) {
				throw new SAXProcessorException(e);
			}
		} else //if it is of zero length don't change the existing one.
			{
			// if the FileName is empty that is basically OK unless the Logging enabled is also set to TRUE
			if (wlRAMBean.getLoggingEnabled())
				throw new SAXValidationException(
					"Empty log-filename specified with logging-enabled true");
		}
	}

	//pool-params.initial-capacity

	private void __pre_16710706(ProcessingContext context) {
	}

	/**
	 * Empty text leaves the current initial capacity in place. Otherwise the trimmed number, for
	 * example "5" giving 5, goes through validateInitialCapacity before it is stored. max-capacity
	 * and capacity-increment read this value when they are processed later.
	 */
	private void __post_16710706(ProcessingContext context) throws SAXProcessorException {
		String ___val = Functions.value(context);
		
		WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl)context.getBoundObject("wlRAMBean");
		
		if (___val.trim().length() != 0) {
			int initialCapacity = Integer.parseInt(___val.trim());			
			validateInitialCapacity(initialCapacity);			
			wlRAMBean.setInitialCapacity(initialCapacity);			
		}			
	}

	//pool-params.connection-maxidle-time

	private void __pre_6252375(ProcessingContext context) {
	}

	/**
	 * Warns that inactive-connection-timeout-seconds replaces this element, then parses, validates
	 * and stores any non-blank value.
	 */
	private void __post_6252375(ProcessingContext context)
		throws SAXProcessorException {
		String ___val = Functions.value(context);

		WeblogicRAMBeanImpl wlRAMBean =
			(WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");
		int connectionMaxIdleTime;
		printDeprecationWarning("connection-maxidle-time", "inactive-connection-timeout-seconds");
		if (___val.trim().length() != 0) {
			connectionMaxIdleTime = Integer.parseInt(___val.trim().trim());
			validateMaxIdleTime(connectionMaxIdleTime);
			wlRAMBean.setConnectionMaxIdleTime(connectionMaxIdleTime);
		}
	}

	//pool-params.connection-cleanup-frequency
	private void __pre_24747172(ProcessingContext context) {		
	}	
	/**
	 * Warns with no replacement named and stores the parsed frequency only when the text is not
	 * blank.
	 */
	private void __post_24747172(ProcessingContext context) throws SAXProcessorException {
		String ___val = Functions.value(context);
		WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");
		printDeprecationWarning("connection-cleanup-frequency", null);
		if (___val.trim().length() != 0)
		{
			wlRAMBean.setConnectionCleanupFrequency(Integer.parseInt(___val.trim().trim()));
		}
	}	

	//pool-params.max-capacity

	private void __pre_18541660(ProcessingContext context) {
	}

	/**
	 * Blank text keeps the current maximum. Otherwise the parsed value is validated against
	 * whatever initial capacity and ra-link-ref the bean holds at this moment, so those elements
	 * count only if they appear earlier.
	 */
	private void __post_18541660(ProcessingContext context)
		throws SAXProcessorException {
		String ___val = Functions.value(context);

		WeblogicRAMBeanImpl wlRAMBean =
			(WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");
		int maxCapacity;
			
		if (___val.trim().length() != 0) {
			maxCapacity = Integer.parseInt(___val.trim());				
			validateMaxCapacity(maxCapacity, wlRAMBean.getInitialCapacity(), wlRAMBean.getRaLinkRef());
			wlRAMBean.setMaxCapacity(maxCapacity);						
		}
	}

	//action for rule: #"weblogic-connection-factory-dd"
	private void __pre_9674770(ProcessingContext context) {
		// Binds a fresh bean for this document under "wlRAMBean"; every post handler casts and
		// writes to this object.
		context.addBoundObject(new WeblogicRAMBeanImpl(), "wlRAMBean");
	}
	
	/**
	 * Runs when the root element is closed, after all child handlers have filled the bean.
	 */
	private void __post_9674770(ProcessingContext context)
		throws SAXProcessorException {
		WeblogicRAMBeanImpl wlRAMBean =
			(WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");
		try {
			// Attaches the finished bean to the inherited descrMBean and stamps its version
			// string; any failure from either call is wrapped in SAXProcessorException.
			descrMBean.setWeblogicRAMBean(wlRAMBean);			
			wlRAMBean.setVersion("Weblogic v7.0");			
		} catch (Exception e) {
			throw new SAXProcessorException(e);
		}
	
	}

	//security-principal-map.map-entry.initiating-principal
	private void __pre_32647980(ProcessingContext context)
	{
	}

	/**
	 * Rejects an empty principal name, then appends the trimmed name to the inherited
	 * initiatingPrincipals list. The list is copied into the entry when resource-principal is
	 * closed.
	 */
	private void __post_32647980(ProcessingContext context)
		throws SAXProcessorException, SAXValidationException
	{
		String ___val = Functions.value(context);
		SecurityPrincipalMapEntryMBeanImpl mapEntry = (SecurityPrincipalMapEntryMBeanImpl)context.getBoundObject("mapEntry");
		WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl)context.getBoundObject("wlRAMBean");			
		if (___val.length() == 0)
		{
			throw new SAXValidationException(
				"PAction[32647980](.weblogic-connection-factory-dd.security-principal-map.map-entry.initiating-principal.) must be a non-empty string");
		}		
		// The list is shared state across handlers and is emptied only when the enclosing
		// map-entry ends.
		initiatingPrincipals.add(___val.trim());
	}
		
	//map-config-property
	private void __pre_32536717(ProcessingContext context)
	{
		// Each map-config-property element gets its own new object, which the name and value
		// handlers fill before the property is closed.
		context.addBoundObject(new MapConfigPropertyMBeanImpl(),"mapConfigProp");
	}	
	
	/**
	 * Appends the finished property to the inherited mapConfigProps list and replaces the bean's
	 * whole array with the list contents. After the third property, for example, the bean holds an
	 * array of three.
	 */
	private void __post_32536717(ProcessingContext context)
			throws SAXProcessorException
		{
			MapConfigPropertyMBeanImpl mapConfigProp = (MapConfigPropertyMBeanImpl)context.getBoundObject("mapConfigProp");
			WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl)context.getBoundObject("wlRAMBean");		
			mapConfigProps.add(mapConfigProp);
			wlRAMBean.setMapConfigProperties((MapConfigPropertyMBean[])mapConfigProps.toArray(new MapConfigPropertyMBean[mapConfigProps.size()]));						
		}

	//pool-params.capacity-increment

	private void __pre_8034811(ProcessingContext context) {
	}

	/**
	 * Blank text is skipped. Otherwise the parsed increment is validated against the bean's
	 * current max and initial capacities, so both should appear earlier in pool-params for the
	 * check to see them.
	 */
	private void __post_8034811(ProcessingContext context)
		throws SAXProcessorException {
		String ___val = Functions.value(context);

		WeblogicRAMBeanImpl wlRAMBean =
			(WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");
		int capacityIncrement;
		
		if (___val.trim().length() != 0) {						
			capacityIncrement = Integer.parseInt(___val.trim().trim());
			validateCapacityIncrement(capacityIncrement, wlRAMBean.getMaxCapacity(), 
										wlRAMBean.getInitialCapacity());

			wlRAMBean.setCapacityIncrement(capacityIncrement);
		}
	}
		
	//jndi-name
	private void __pre_18040999(ProcessingContext context) {
	}

	/**
	 * Requires non-empty text and stores the trimmed JNDI name; setter exceptions are wrapped in
	 * SAXProcessorException.
	 */
	private void __post_18040999(ProcessingContext context) 
		throws SAXProcessorException,SAXValidationException {
			String ___val = Functions.value(context);
			
		WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl)context.getBoundObject("wlRAMBean");			
		if (___val.length() == 0)
			{
				throw new SAXValidationException(
					"PAction[18040999](.weblogic-connection-factory-dd.jndi-name.) must be a non-empty string");
			}		
			try {
				wlRAMBean.setJndiName(___val.trim());
			} catch (Exception e) {
				throw new SAXProcessorException(e);
			}				
	}	
	//security-principal-map.map-entry
	private void __pre_17234862(ProcessingContext context)
	{
		// Binds a new entry under "mapEntry" so the principal handlers inside this map-entry write
		// to it and not to a previous entry.
		context.addBoundObject(new SecurityPrincipalMapEntryMBeanImpl(),"mapEntry");		
	}
	/**
	 * Finishes one map entry: it clears the shared principal list for the next entry, appends this
	 * entry to mapEntries and replaces the bean's entry array with everything collected so far.
	 */
	private void __post_17234862(ProcessingContext context)
		throws SAXProcessorException
	{
		SecurityPrincipalMapEntryMBeanImpl mapEntry = (SecurityPrincipalMapEntryMBeanImpl)context.getBoundObject("mapEntry");
		WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl)context.getBoundObject("wlRAMBean");		

		
		// Without this clear, principals from this entry would also be copied into the next entry
		// when its resource-principal is closed.
		initiatingPrincipals.clear();
		mapEntries.add(mapEntry);
		
		wlRAMBean.setSecurityPrincipalMapEntries((SecurityPrincipalMapEntryMBean[])mapEntries.toArray(new SecurityPrincipalMapEntryMBean[mapEntries.size()]));						
	}
	//pool-params.shrinking-enabled
	private void __pre_24472421(ProcessingContext context) {
	}

	/**
	 * Same exact "true"/"false" validation as the other boolean elements before the parsed Boolean
	 * is stored on the bean.
	 */
	private void __post_24472421(ProcessingContext context)
		throws SAXProcessorException, SAXValidationException {
		String ___val = Functions.value(context);

		WeblogicRAMBeanImpl wlRAMBean =
			(WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");
			
		if (___val.length() == 0) {
			throw new SAXValidationException(
				"PAction[24472421](.weblogic-connection-factory-dd.pool-params.shrinking-enabled.) must be a non-empty string");
		} else if (
			!"true".equals(___val) && !"false".equals(___val)) {
			throw new SAXValidationException(
				"PAction[24472421](.weblogic-connection-factory-dd.pool-params.shrinking-enabled.) must be one of the values: true,false");
		}
		try {
			wlRAMBean.setShrinkingEnabled(Boolean.valueOf(___val.trim()));
		} catch (Exception e) {
			throw new SAXProcessorException(e);
		}			
	}
}
