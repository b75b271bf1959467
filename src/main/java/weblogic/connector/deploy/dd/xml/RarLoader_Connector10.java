/*
 * Turns a Connector 1.0 resource-adapter deployment descriptor into descriptor beans while the XML
 * is parsed. Each process overload hands its input to a ProcessorDriver built with this object as
 * its processor. The driver reports element starts and ends through preProc and postProc, which
 * look up the element's path in a static table and call the matching handler. The start of the
 * connector element binds one RAMBeanImpl in the processing context, and every other handler reads
 * it back by name. Authentication-mechanism, config-property and security-permission elements each
 * bind a fresh child bean at their start; their child elements fill it, and the parent's end
 * handler appends it to a list and sets the whole array on the RAMBeanImpl, which is handed to the
 * descriptor bean when connector closes.
 */
package weblogic.connector.deploy.dd.xml;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

import org.xml.sax.InputSource;

import weblogic.connector.descriptor.AuthenticationMechanismMBeanImpl;
import weblogic.connector.descriptor.ConfigPropertyMBeanImpl;
import weblogic.connector.descriptor.RAMBeanImpl;
import weblogic.connector.descriptor.SecurityPermissionMBeanImpl;
import weblogic.management.descriptors.connector.AuthenticationMechanismMBean;
import weblogic.management.descriptors.connector.ConfigPropertyMBean;
import weblogic.management.descriptors.connector.SecurityPermissionMBean;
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
 * This is the external interface for all RAParsers dealing with /weblogic/connector/deploy/dd/xml/connector_1_0.dtd version 'Connector 1.0'.
 */
public final class RarLoader_Connector10 extends DDLoader
    implements XMLProcessor, InProcessor
{

	/*------------------------------------------------------------------------------
	 * debug
	 *
	 * Debug flag.
	 */
	private static final boolean debug = true;

	/*------------------------------------------------------------------------------
	 * verbose
	 *
	 * Verbose flag.
	 */
	private static final boolean verbose = true;

	// path -> Integer
	private static final Map paths = new HashMap();

	static {
		// Maps each element path, written as the dotted chain of element names with a leading and
		// a trailing dot, to the integer key that preProc and postProc switch on. The keys only
		// need to be distinct and to match a case in both switches. A path with no entry here is
		// skipped without error, so handling a new element takes an entry here, a case in each
		// switch, and a pre and a post handler. For example, the path
		// ".connector.icon.large-icon." yields 4126296, which routes to preLargeIcon and
		// postLargeIcon.
		paths.put(".connector.resourceadapter.authentication-mechanism.", new Integer(31030949));
		paths.put(".connector.resourceadapter.security-permission.security-permission-spec.", new Integer(631125));
		paths.put(".connector.icon.large-icon.", new Integer(4126296));
		paths.put(".connector.version.", new Integer(27211421));
		paths.put(".connector.resourceadapter.connection-impl-class.", new Integer(29013938));
		paths.put(".connector.icon.small-icon.", new Integer(24251682));
		paths.put(".connector.", new Integer(12335898));
		paths.put(".connector.resourceadapter.authentication-mechanism.description.", new Integer(30157936));
		paths.put(".connector.spec-version.", new Integer(24751509));
		paths.put(".connector.resourceadapter.reauthentication-support.", new Integer(24331845));
		paths.put(".connector.resourceadapter.config-property.description.", new Integer(17469451));
		paths.put(".connector.resourceadapter.config-property.config-property-name.", new Integer(7798062));
		paths.put(".connector.license.", new Integer(31978750));
		paths.put(".connector.license.license-required.", new Integer(25525711));
		paths.put(".connector.resourceadapter.managedconnectionfactory-class.", new Integer(17213169));
		paths.put(".connector.resourceadapter.security-permission.description.", new Integer(28986901));
		paths.put(".connector.resourceadapter.connectionfactory-interface.", new Integer(6053691));
		paths.put(".connector.resourceadapter.connection-interface.", new Integer(7348436));
		paths.put(".connector.resourceadapter.transaction-support.", new Integer(24854674));
		paths.put(".connector.resourceadapter.config-property.", new Integer(13394224));
		paths.put(".connector.resourceadapter.connectionfactory-impl-class.", new Integer(47776));
		paths.put(".connector.resourceadapter.config-property.config-property-type.", new Integer(31221922));
		paths.put(".connector.resourceadapter.security-permission.", new Integer(22643298));
		paths.put(".connector.eis-type.", new Integer(25096613));
		paths.put(".connector.description.", new Integer(19578303));
		paths.put(".connector.resourceadapter.config-property.config-property-value.", new Integer(17780057));
		paths.put(".connector.vendor-name.", new Integer(27215884));
		paths.put(".connector.resourceadapter.authentication-mechanism.authentication-mechanism-type.",
				new Integer(3350041));
		paths.put(".connector.resourceadapter.authentication-mechanism.credential-interface.", new Integer(33362689));
		paths.put(".connector.display-name.", new Integer(32159240));
		paths.put(".connector.license.description.", new Integer(5566780));
	}

    /**
     * Set once per loader by the constructor; every process overload and getDriver use this single
     * instance.
     */
    private ProcessorDriver driver;

    /**
     * Returns the driver created in the constructor; both constructors assign it, so it is set
     * once construction completes.
     */
    public ProcessorDriver getDriver() {
        return driver;
    }

	/**
	 * Default constructor.  Default is validate xml.
	 */
	public RarLoader_Connector10()
	{
		// The no-argument form passes true, so XML validation is requested unless a caller chooses
		// false. The value checks inside the post handlers, such as those for transaction-support
		// and license-required, run whatever this flag is.
		this(true);
	}

	/**
	 * Constructor.
	 */
	public RarLoader_Connector10(boolean validateXML)
	{

		/*
		 * Set up the processor driver for this loader.
		 */
		driver = new ProcessorDriver(this, publicId, localDTDResourceName, validateXML);

	}

	/*------------------------------------------------------------------------------
	 * publicId
	 *
	 * This is the publicId as declared in the DTD.
	 */
	private static final String publicId = "-//Sun Microsystems, Inc.//DTD Connector 1.0//EN";

	/*------------------------------------------------------------------------------
	 * localDTDResourceName
	 *
	 * The resource name where the local dtd is located.
	 */
	private static final String localDTDResourceName = "/weblogic/connector/deploy/dd/xml/connector_1_0.dtd";

	/* 
	 * XMLProcessor implementation
	 *
	 * These methods delegate the processing to the driver.
	 */

	public void process(String systemID)
		throws
			IOException,
			XMLParsingException,
			XMLProcessingException
	{
		// Forwards the system identifier to the driver, which parses the input and reports each
		// element back through preProc and postProc on this object.
		driver.process(systemID);
	}

	public void process(File file)
		throws
			IOException,
			XMLParsingException,
			XMLProcessingException
	{
		// Same delegation for a file; only the form of the input differs.
		driver.process(file);
	}

	public void process(Reader reader)
		throws
			IOException,
			XMLParsingException,
			XMLProcessingException
	{
		// A Reader supplies characters, so decoding the bytes is the caller's job before this
		// point.
		driver.process(reader);
	}

	public void process(InputSource source)
		throws
			IOException,
			XMLParsingException,
			XMLProcessingException
	{
		// The InputSource is passed on as is, with whatever system id, byte stream or character
		// stream it carries.
		driver.process(source);
	}

	public void process(InputStream stream)
		throws
			IOException,
			XMLParsingException,
			XMLProcessingException
	{
		// Byte-stream form of the same delegation; the driver receives the stream unchanged.
		driver.process(stream);
	}

	/**
	 * Implement the preProc() method of the InProcessor.  Dispatches on
	 * the current path; unknown paths are ignored.
	 */
	public void preProc(ProcessingContext c)
		throws
			SAXProcessorException
	{
		// A null path fails this assertion instead of reaching HashMap.get(null), which would
		// return null and let the element be skipped as if it were unknown.
		Debug.assertion(c!=null);
		String sPath = c.getPath();
		Debug.assertion(sPath!=null);

		// Elements whose path is not in the table return here with no effect, so only the listed
		// elements are handled.
		Integer pathID = (Integer)paths.get(sPath);
		if (pathID == null) {
			return;
		}

        // Each key stored in the table has a case here. The default branch is reached only if the
        // table gains an entry without a matching case.
        switch (pathID.intValue()) {
		case 4126296:
			preLargeIcon(c); break;
		case 27211421:
			preVersion(c); break;
		case 29013938:
			preConnectionImplClass(c); break;
		case 24251682:
			preSmallIcon(c); break;
		case 12335898:
			preConnector(c); break;
		case 30157936:
			preAuthenticationMechanismDescription(c); break;
		case 24751509:
			preSpecVersion(c); break;
		case 24331845:
			preReauthenticationSupport(c); break;
		case 17469451:
			preConfigPropertyDescription(c); break;
		case 7798062:
			preConfigPropertyName(c); break;
		case 31978750:
			preLicense(c); break;
		case 25525711:
			preLicenseRequired(c); break;
		case 17213169:
			preManagedconnectionfactoryClass(c); break;
		case 28986901:
			preSecurityPermissionDescription(c); break;
		case 6053691:
			preConnectionfactoryInterface(c); break;
		case 7348436:
			preConnectionInterface(c); break;
		case 24854674:
			preTransactionSupport(c); break;
		case 13394224:
			preConfigProperty(c); break;
		case 47776:
			preConnectionfactoryImplClass(c); break;
		case 31221922:
			preConfigPropertyType(c); break;
		case 22643298:
			preSecurityPermission(c); break;
		case 25096613:
			preEisType(c); break;
		case 19578303:
			preDescription(c); break;
		case 17780057:
			preConfigPropertyValue(c); break;
		case 27215884:
			preVendorName(c); break;
		case 3350041:
			preAuthenticationMechanismType(c); break;
		case 31030949:
			preAuthenticationMechanism(c); break;
		case 5566780:
			preLicenseDescription(c); break;
		case 33362689:
			preCredentialInterface(c); break;
		case 32159240:
			preDisplayName(c); break;
		case 631125:
			preSecurityPermissionSpec(c); break;
        default:
            // The error message carries the unmatched key, which identifies the table entry that
            // has no case.
            throw new weblogic.utils.AssertionError(pathID.toString());
		}

	}


	/**
	 * Implement the postProc() method for the InProcessor.
	 */
	public void postProc(ProcessingContext c)
		throws
			SAXProcessorException
	{

		// Runs when an element ends. Element text is read only in the post handlers, while the pre
		// handlers at most create and bind beans, so this method does most of the work.
		Debug.assertion(c!=null);
		String sPath = c.getPath();
		Debug.assertion(sPath!=null);

		// Unknown paths are ignored at element end just as at element start, so an unlisted
		// element never touches the bound beans.
		Integer pathID = (Integer)paths.get(sPath);
		if (pathID == null) {
            return;
		}        

        // Keep this switch in step with the one in preProc: a key handled in one and not the other
        // lands in the default branch here.
        switch (pathID.intValue()) {
		case 4126296:
			postLargeIcon(c); break;
		case 27211421:
			postVersion(c); break;
		case 29013938:
			postConnectionImplClass(c); break;
		case 24251682:
			postSmallIcon(c); break;
		case 12335898:
			postConnector(c); break;
		case 30157936:
			postAuthenticationMechanismDescription(c); break;
		case 24751509:
			postSpecVersion(c); break;
		case 24331845:
			postReauthenticationSupport(c); break;
		case 17469451:
			postConfigPropertyDescription(c); break;
		case 7798062:
			postConfigPropertyName(c); break;
		case 31978750:
			postLicense(c); break;
		case 25525711:
			postLicenseRequired(c); break;
		case 17213169:
			postManagedconnectionfactoryClass(c); break;
		case 28986901:
			postSecurityPermissionDescription(c); break;
		case 6053691:
			postConnectionfactoryInterface(c); break;
		case 7348436:
			postConnectionInterface(c); break;
		case 24854674:
			postTransactionSupport(c); break;
		case 13394224:
			postConfigProperty(c); break;
		case 47776:
			postConnectionfactoryImplClass(c); break;
		case 31221922:
			postConfigPropertyType(c); break;
		case 22643298:
			postSecurityPermission(c); break;
		case 25096613:
			postEisType(c); break;
		case 19578303:
			postDescription(c); break;
		case 17780057:
			postConfigPropertyValue(c); break;
		case 27215884:
			postVendorName(c); break;
		case 3350041:
			postAuthenticationMechanismType(c); break;
		case 31030949:
			postAuthenticationMechanism(c); break;
		case 5566780:
			postLicenseDescription(c); break;
		case 33362689:
			postCredentialInterface(c); break;
		case 32159240:
			postDisplayName(c); break;
		case 631125:
			postSecurityPermissionSpec(c); break;
        default:
            throw new weblogic.utils.AssertionError(pathID.toString());
		}     
              
	}
    

    /**
     * Values on the .connector.resourceadapter.authentication-mechanism. path we bind 
     * an AuthenticationMechanismMBeanImpl.
     */
    private void preAuthenticationMechanism( ProcessingContext c ) 
    {
        // A new bean for each authentication-mechanism element, so each mechanism's description,
        // type and credential interface land on their own object.
        AuthenticationMechanismMBeanImpl authMech = new AuthenticationMechanismMBeanImpl();
        // The child handlers and postAuthenticationMechanism look this object up as "authMech", so
        // the name must match their getBoundObject calls exactly.
        c.addBoundObject(authMech, "authMech");
    }

    /**
     * Values on the .connector.resourceadapter.authentication-mechanism. path we add
     * to the RAMBean's authentication mechanisms.
     */
    private void postAuthenticationMechanism( ProcessingContext c ) 
        throws SAXProcessorException
    {
        // Grab the authentication mechanism and raMBean objects
        AuthenticationMechanismMBeanImpl authMech = 
            (AuthenticationMechanismMBeanImpl)c.getBoundObject( "authMech" );
        // Relies on preConnector having bound "raMBean" earlier, which the nesting under the
        // connector element provides. If it were absent, the setter call below would throw
        // NullPointerException.
        RAMBeanImpl raMBean = (RAMBeanImpl)c.getBoundObject( "raMBean" );
        // Each closed mechanism is appended, and the whole list is copied into a fresh array and
        // set again. With two mechanisms, the first close sets an array of length 1, and the
        // second replaces it with one of length 2 in document order. The setter call sits outside
        // any try block, so its runtime exceptions propagate unwrapped.
        authMechs.add( authMech );
        // convert the authentication mechanisms to an array and set on raMBean
        raMBean.setAuthenticationMechanisms((AuthenticationMechanismMBean[])authMechs
                .toArray(new AuthenticationMechanismMBean[authMechs.size()]));                                    
    }

    /**
     * Nothing happens at element start; postSecurityPermissionSpec reads the text when the element
     * ends.
     */
    private void preSecurityPermissionSpec( ProcessingContext c ) 
    {
    }

    /**
     * Values on the .connector.resourceadapter.security-permission.security-permission-spec.
     * path we just set the SecPermBean's secPermSpec.
     */
    private void postSecurityPermissionSpec( ProcessingContext c ) 
        throws SAXProcessorException
    {
        // Reads the text of the element that just closed.
        String secPermSpec = Functions.value( c );
        SecurityPermissionMBeanImpl secPerm = (SecurityPermissionMBeanImpl)c.getBoundObject( "secPerm" );
        RAMBeanImpl raMBean = (RAMBeanImpl)c.getBoundObject( "raMBean" );
        // Stores the text on the bean bound by preSecurityPermission for the enclosing
        // security-permission element. It reaches the RAMBeanImpl only when that element closes.
        secPerm.setSecurityPermissionSpec(secPermSpec); 
    }

    /**
     * Start handlers like this one have no work to do, but each must exist because the dispatch
     * switch calls it by name.
     */
    private void preLargeIcon( ProcessingContext c ) 
    {
    }

    /**
     * Values on the .connector.icon.large-icon. path we just set the RARBean's
     * largeIcon.
     */
    private void postLargeIcon( ProcessingContext c ) 
        throws SAXProcessorException
    {
        // Functions.value gives the text of the closing element; here it becomes the large icon on
        // the shared RAMBeanImpl, with no format check.
        String largeIcon = Functions.value( c );
        RAMBeanImpl raMBean = (RAMBeanImpl)c.getBoundObject( "raMBean" );
        // The setter is guarded, so any exception it raises is turned into a processing failure
        // below.
        try {
            raMBean.setLargeIcon(largeIcon);
        }
        catch( Exception e ) {
          // Wrapping any exception, checked or runtime, in SAXProcessorException lets it leave
          // through postProc, whose throws clause names only that type.
          throw new SAXProcessorException(e);
        }
    }

    private void preVersion( ProcessingContext c ) 
    {
    }

    /**
     * Values on the .connector.version. path we just set the RARBean's
     * connectorVersion.
     */
    private void postVersion( ProcessingContext c ) 
        throws SAXProcessorException
    {
        // The version text is stored without any check on its form.
        String rarVersion = Functions.value( c );
        RAMBeanImpl raMBean = (RAMBeanImpl)c.getBoundObject( "raMBean" );
        try {
          // A failure here is wrapped in the same way as in postLargeIcon.
          raMBean.setConnectorVersion(rarVersion);
        }
        catch( Exception e ) {
          throw new SAXProcessorException(e);
        }
    }

    private void preConnectionImplClass( ProcessingContext c ) 
    {
    }

    /**
     * Values on the .connector.resourceadapter.connection-impl-class. path we just set 
     * the RARBean's connectionImplClassName.
     */
    private void postConnectionImplClass( ProcessingContext c ) 
        throws SAXProcessorException
    {
        // The class name is kept as text; nothing here loads or checks the class.
        String connImplClassName = Functions.value( c );
        RAMBeanImpl raMBean = (RAMBeanImpl)c.getBoundObject( "raMBean" );
        try {
          // Exceptions from this setter are wrapped as SAXProcessorException below.
          raMBean.setResourceadapterConnectionImplClass(connImplClassName);
        }
        catch( Exception e ) {
          throw new SAXProcessorException(e);
        }
    }

    private void preSmallIcon( ProcessingContext c ) 
    {
    }

    /**
     * Values on the .connector.icon.small-icon. path we just set the RARBean's
     * smallIcon.
     */
    private void postSmallIcon( ProcessingContext c ) 
        throws SAXProcessorException
    {
        // Icon text stored as given, like the large icon.
        String smallIcon = Functions.value( c );
        RAMBeanImpl raMBean = (RAMBeanImpl)c.getBoundObject( "raMBean" );
        try {
          raMBean.setSmallIcon(smallIcon);
        }
        catch( Exception e ) {
          throw new SAXProcessorException(e);
        }
        
    }

    /**
     * Bind a RAMBeanImpl object to the document for use within it.
     */
    private void preConnector( ProcessingContext c ) 
    {       
        // One RAMBeanImpl for the whole descriptor. It must be bound before any child element
        // closes, because every post handler fetches it by the name "raMBean"; element nesting
        // makes this start handler run first.
        RAMBeanImpl raMBean = new RAMBeanImpl();
        c.addBoundObject(raMBean, "raMBean");  // bind the RAMBeanImpl obj for use in the document.
    }

    /**
     * At the end of the .connector. element we set the RAMBean
     * on the descriptor MBean.
     */
    private void postConnector( ProcessingContext c ) 
        throws SAXProcessorException
    {
        // The bean now holds every value set by the child handlers, since all of them closed
        // before connector does.
        RAMBeanImpl raMBean = (RAMBeanImpl)c.getBoundObject( "raMBean" );
        try {
            // Hands the filled bean to the descriptor bean. Because connector is the outermost
            // path in the table, no handler of this class changes the RAMBeanImpl after this call.
            descrMBean.setRAMBean(raMBean);
        }
        catch( Exception e ) {
          // A failure here surfaces as a SAXProcessorException from postProc, just as in the other
          // guarded setters.
          throw new SAXProcessorException(e);
        }
    }

    private void preAuthenticationMechanismDescription( ProcessingContext c ) 
    {

    }

    /**
     * Values on the .connector.resourceadapter.authentication-mechanism.description.
     * path we set the bound AuthenticationMechanismMBeanImpl's description.
     */
    private void postAuthenticationMechanismDescription( ProcessingContext c ) 
        throws SAXProcessorException
    {
        // Description text of the closing element, taken as given.
        String value = Functions.value( c );
        
        // Grab the authentication mechanism and raMBean objects
        AuthenticationMechanismMBeanImpl authMech = 
            (AuthenticationMechanismMBeanImpl)c.getBoundObject( "authMech" );
        RAMBeanImpl raMBean = (RAMBeanImpl)c.getBoundObject( "raMBean" );        
        // Sets the description on the mechanism bound by the enclosing preAuthenticationMechanism,
        // not on the RAMBeanImpl.
        authMech.setDescription( value );                      
    }

    private void preSpecVersion( ProcessingContext c ) 
    {
    }

    /**
     * Values on the .connector.spec-version. path we just set the RARBean's
     * connectorSpecVersion.
     */
    private void postSpecVersion( ProcessingContext c ) 
        throws SAXProcessorException
    {
        // Spec version text, stored with no check on its form.
        String specVersion = Functions.value( c );
        RAMBeanImpl raMBean = (RAMBeanImpl)c.getBoundObject( "raMBean" );
        try {
          raMBean.setConnectorSpecVersion(specVersion);
        }
        catch( Exception e ) {
          throw new SAXProcessorException(e);
        }
    }

    private void preReauthenticationSupport( ProcessingContext c ) 
    {
    }

    /**
     * Values on the .connector.resourceadapter.reauthentication-support. path we just set the RARBean's
     * reauthenticationSupport.
     */
    private void postReauthenticationSupport( ProcessingContext c ) 
        throws SAXProcessorException, SAXValidationException
    {
        // Read before validation, so the check below sees the raw text.
        String value = Functions.value( c );
        RAMBeanImpl raMBean = (RAMBeanImpl)c.getBoundObject( "raMBean" );
        // An exact, case-sensitive match: "TRUE" fails, as does "true" with surrounding spaces,
        // and a null value fails too because equals(null) is false. The check runs even when the
        // loader was built with validateXML false.
        if (!("true".equals(value) || "false".equals(value))) {
            throw new SAXValidationException("PAction[24331845](.connector.resourceadapter.reauthentication-support.) must be one of the values: true,false");
        }
        try {
            // Boolean.valueOf(String) gives TRUE only for "true" in any case, so after the check
            // "true" maps to TRUE and "false" maps to FALSE.
            raMBean.setReauthenticationSupport(Boolean.valueOf(value.trim()));                
         }
        catch( Exception e ) {
          throw new SAXProcessorException(e);
        }
    }

    private void preConfigPropertyDescription( ProcessingContext c ) 
    {

    }

    /**
     * Values on the .connector.resourceadapter.config-property.description. path we set
     * the bound ConfigPropertyMBeanImpl's description.
     */
    private void postConfigPropertyDescription( ProcessingContext c ) 
        throws SAXProcessorException
    {
        // Text of the description element inside config-property.
        String value = Functions.value( c );
        
        // Grab the config property and raMBean objects
        ConfigPropertyMBeanImpl configProp = 
            (ConfigPropertyMBeanImpl)c.getBoundObject( "configProp" );
        RAMBeanImpl raMBean = (RAMBeanImpl)c.getBoundObject( "raMBean" );
        // Goes on the config property bound by preConfigProperty for the enclosing element. Unlike
        // the RAMBeanImpl setters, this call is not wrapped in SAXProcessorException.
        configProp.setDescription( value );
      
    }

    private void preConfigPropertyName( ProcessingContext c ) 
    {
    }

    /**
     * Values on the .connector.resourceadapter.config-property.config-property-name. 
     * path we just set a ConfigPropertyMBeanImpl's configPropertyName.
     */
    private void postConfigPropertyName( ProcessingContext c ) 
        throws SAXProcessorException
    {
        // Grab the config property and raMBean objects
        String name = Functions.value( c );
        // The config property bound at the start of the enclosing config-property element; the
        // name is set on it with no check.
        ConfigPropertyMBeanImpl configProp = 
            (ConfigPropertyMBeanImpl)c.getBoundObject( "configProp" );
        RAMBeanImpl raMBean = (RAMBeanImpl)c.getBoundObject( "raMBean" );
        // The name is stored as given, so duplicate names across config-property elements are all
        // kept.
        configProp.setConfigPropertyName( name );     
        
    }

    /**
     * Nothing is done at the start of the .connector. license. path.
     */
    private void preLicense( ProcessingContext c ) 
    {

    }

    /**
     * Nothing is set at the end of the .connector.license. path.
     */
    private void postLicense( ProcessingContext c ) 
        throws SAXProcessorException
    {
       // The license element has no value of its own; license-required and license description are
       // stored by their own handlers.
       RAMBeanImpl raMBean = (RAMBeanImpl)c.getBoundObject( "raMBean" );
       
    }

    private void preLicenseRequired( ProcessingContext c )
    {
    }

    /**
     * Values on the .connector.license.license-required. path we just set a RARBean's
     * licenseRequired.
     */
    private void postLicenseRequired( ProcessingContext c ) 
        throws SAXProcessorException, SAXValidationException
    {
        // Raw text, checked below before it is converted.
        String value = Functions.value( c );
        RAMBeanImpl raMBean = (RAMBeanImpl)c.getBoundObject( "raMBean" );
        // The same exact "true" or "false" rule as reauthentication-support: any other text,
        // including a null value, raises SAXValidationException before the RAMBeanImpl changes.
        if (!("true".equals(value) || "false".equals(value))) {
            throw new SAXValidationException("PAction[25525711](.connector.license.license-required.) must be one of the values: true,false"); 
        }
        try {
            // After the check, "true" becomes TRUE and "false" becomes FALSE.
            raMBean.setLicenseRequired(Boolean.valueOf(value.trim()));
        }
        catch( Exception e ) {
          throw new SAXProcessorException(e);
        }
    }

    private void preManagedconnectionfactoryClass( ProcessingContext c ) 
    {
    }

    /**
     * Values on the .connector.resourceadapter.managedconnectionfactory-class. path we just set 
     * the RARBean's managedConnectionFactoryClassName.
     */
    private void postManagedconnectionfactoryClass( ProcessingContext c ) 
        throws SAXProcessorException
    {
        // The class name is stored as text and is not loaded here.
        String mcfClassName = Functions.value( c );
        RAMBeanImpl raMBean = (RAMBeanImpl)c.getBoundObject( "raMBean" );
        try {
          raMBean.setResourceadapterManagedconnectionfactoryClass(mcfClassName);
        }
        catch( Exception e ) {
          throw new SAXProcessorException(e);
        }
    }

    private void preSecurityPermissionDescription( ProcessingContext c ) 
    {

    }

    /**
     * Values on the .connector.resourceadapter.security-permission.description. path we set
     * the bound SecurityPermissionMBeanImpl's description.
     */
    private void postSecurityPermissionDescription( ProcessingContext c ) 
        throws SAXProcessorException
    {
        // Description text for the current security permission.
        String value = Functions.value( c );
        
        // Grab the security permission and raMBean objects
        SecurityPermissionMBeanImpl secPerm = 
            (SecurityPermissionMBeanImpl)c.getBoundObject( "secPerm" );
        RAMBeanImpl raMBean = (RAMBeanImpl)c.getBoundObject( "raMBean" );
        // Set on the bean bound by preSecurityPermission; it reaches the RAMBeanImpl's array only
        // when the security-permission element closes.
        secPerm.setDescription( value );                      
    }

    private void preConnectionfactoryInterface( ProcessingContext c ) 
    {
    }

    /**
     * Values on the .connector.resourceadapter.connectionfactory-interface. path we just set 
     * the RARBean's connectionFactoryInterface.
     */
    private void postConnectionfactoryInterface( ProcessingContext c ) 
        throws SAXProcessorException
    {
        // The interface name is stored as text with no check that it names a real type.
        String connFactInterface = Functions.value( c );
        RAMBeanImpl raMBean = (RAMBeanImpl)c.getBoundObject( "raMBean" );
        try {
            raMBean.setResourceadapterConnectionfactoryInterface(connFactInterface);
        }
        catch( Exception e ) {
          throw new SAXProcessorException(e);
        }
    }

    private void preConnectionInterface( ProcessingContext c ) 
    {
    }

    /**
     * Values on the .connector.resourceadapter.connection-interface. path we just set 
     * the RARBean's connectionInterface.
     */
    private void postConnectionInterface( ProcessingContext c ) 
        throws SAXProcessorException
    {
        // Also stored as text only; a setter failure is wrapped below.
        String connectionInterface = Functions.value( c );
        RAMBeanImpl raMBean = (RAMBeanImpl)c.getBoundObject( "raMBean" );
        try {
            raMBean.setResourceadapterConnectionInterface(connectionInterface);
        }
        catch( Exception e ) {
          throw new SAXProcessorException(e);
        }
    }

    private void preTransactionSupport( ProcessingContext c ) 
    {
    }

    /**
     * Values on the .connector.resourceadapter.transaction-support. path we just set 
     * the RARBean's transactionSupport.
     */
    private void postTransactionSupport( ProcessingContext c ) 
        throws SAXProcessorException, SAXValidationException
    {
        // Raw transaction-support text, validated next.
        String txSupport = Functions.value( c );
        RAMBeanImpl raMBean = (RAMBeanImpl)c.getBoundObject( "raMBean" );
        // Only three values are accepted, matched exactly and case-sensitively. For example,
        // "xatransaction" raises SAXValidationException before the RAMBeanImpl changes.
        if (!("NoTransaction".equals(txSupport)
                || "LocalTransaction".equals(txSupport) 
                || "XATransaction".equals(txSupport) )) {
            throw new SAXValidationException("PAction[24854674](.connector.resourceadapter.transaction-support.) must be one of the values: NoTransaction,LocalTransaction,XATransaction");
        }   
        try {
            // The validated string is stored as is, not as a code or enum.
            raMBean.setTransactionSupport(txSupport);
        }
        catch( Exception e ) {
          throw new SAXProcessorException(e);
        }
    }

    /**
     * Values on the .connector.resourceadapter.config-property. path we bind a 
     * ConfigPropertyMBeanImpl.
     */
    private void preConfigProperty( ProcessingContext c ) 
    {
        // A fresh bean for each config-property element, so name, type, value and description of
        // one property never mix with another's.
        ConfigPropertyMBeanImpl configProp = new ConfigPropertyMBeanImpl();
        // The four child handlers and postConfigProperty fetch this bean as "configProp".
        c.addBoundObject( configProp, "configProp" );
    }

    /**
     * Values on the .connector.resourceadapter.config-property. path we 
     * add to the RAMBean's ConfigProperty objs.
     */
    private void postConfigProperty( ProcessingContext c ) 
        throws SAXProcessorException
    {
        // The bean bound by preConfigProperty for this element, now filled by its child handlers.
        ConfigPropertyMBeanImpl configProp = 
            (ConfigPropertyMBeanImpl)c.getBoundObject( "configProp");
        RAMBeanImpl raMBean = (RAMBeanImpl)c.getBoundObject( "raMBean" );
        // Same accumulation as for authentication mechanisms: after the third config-property
        // closes, the RAMBeanImpl holds a new array of length 3 in document order. The setter call
        // is not wrapped, so its exceptions propagate as is.
        configProps.add( configProp );
        // convert the config properties to an array and set on raMBean
        raMBean.setConfigProperties((ConfigPropertyMBean[])configProps
                .toArray(new ConfigPropertyMBean[configProps.size()]));                 
    }

    private void preConnectionfactoryImplClass( ProcessingContext c ) 
    {
    }

    /**
     * Values on the .connector.resourceadapter.connectionfactory-impl-class. path we just set 
     * the RARBean's connectionFactoryImplClass.
     */
    private void postConnectionfactoryImplClass( ProcessingContext c ) 
        throws SAXProcessorException
    {
        // The factory implementation class name is stored as text only.
        String connFactImplClassName = Functions.value( c );
        RAMBeanImpl raMBean = (RAMBeanImpl)c.getBoundObject( "raMBean" );
        try {
            raMBean.setResourceadapterConnectionfactoryImplClass(connFactImplClassName);
         }
        catch( Exception e ) {
          throw new SAXProcessorException(e);
        }
    }

    private void preConfigPropertyType( ProcessingContext c ) 
    {
    }

    /**
     * Values on the .connector.resourceadapter.config-property.config-property-type. path we just 
     * set a ConfigPropertyMBeanImpl's configPropertyType.
     */
    private void postConfigPropertyType( ProcessingContext c ) 
        throws SAXProcessorException
    {
        // Grab the config property and raMBean objects
        String type = Functions.value( c );
        // Current config property, bound when the enclosing config-property element started.
        ConfigPropertyMBeanImpl configProp = 
            (ConfigPropertyMBeanImpl)c.getBoundObject( "configProp" );
        RAMBeanImpl raMBean = (RAMBeanImpl)c.getBoundObject( "raMBean" );
        // The type text is stored with no check against any list of allowed types.
        configProp.setConfigPropertyType( type );
    }

    /**
     * Grab the security-permission element and bind a SecurityPermissionMBeanImpl.
     */
    private void preSecurityPermission( ProcessingContext c ) 
    {
        // A fresh bean for each security-permission element, which its description and spec
        // handlers fill.
        SecurityPermissionMBeanImpl secPerm = new SecurityPermissionMBeanImpl();
        // Bound as "secPerm", the name that the child handlers and postSecurityPermission look up.
        c.addBoundObject( secPerm, "secPerm" );
    }
    
    /**
     * Grab the .connector.resourceadapter.security-permission. and add it to the
     * RAMBean's array of security permissions.
     */
    private void postSecurityPermission( ProcessingContext c ) 
        throws SAXProcessorException
    {
        // Grab the security permission and raMBean objects
        SecurityPermissionMBeanImpl secPerm = 
            (SecurityPermissionMBeanImpl)c.getBoundObject( "secPerm" );
        RAMBeanImpl raMBean = (RAMBeanImpl)c.getBoundObject( "raMBean" );
        // Appends this permission and sets a new array of all permissions closed so far on the
        // RAMBeanImpl, in document order.
        secPerms.add( secPerm );
        // convert the security permissions to an array and set on raMBean
        raMBean.setSecurityPermissions((SecurityPermissionMBean[])secPerms
                .toArray(new SecurityPermissionMBean[secPerms.size()]));            
    }

    /**
     * We do nothing with the pre of this element.
     */
    private void preEisType( ProcessingContext c ) 
    {
    }

    /**
     * Values on the .connector.eis-type. path we just set the RARBean's
     * connectorEisType.
     */
    private void postEisType( ProcessingContext c ) 
        throws SAXProcessorException
    {
        // EIS type text, stored without a check.
        String eisType = Functions.value( c );
        RAMBeanImpl raMBean = (RAMBeanImpl)c.getBoundObject( "raMBean" );
        try {
            raMBean.setConnectorEisType(eisType);
        }
        catch( Exception e ) {
          throw new SAXProcessorException(e);
        }
    }

    private void preDescription( ProcessingContext c ) 
    {
    }

    /**
     * Values on the .connector.description. path we just set a RARBean's
     * connectorDescription.
     */
    private void postDescription( ProcessingContext c ) 
        throws SAXProcessorException
    {
        // The top-level description only; nested description elements have their own paths and
        // handlers.
        String desc = Functions.value( c );
        RAMBeanImpl raMBean = (RAMBeanImpl)c.getBoundObject( "raMBean" );
        try {
          raMBean.setConnectorDescription(desc);
        }
        catch( Exception e ) {
          throw new SAXProcessorException(e);
        }
    }

    private void preConfigPropertyValue( ProcessingContext c ) 
    {
    }

    /**
     * Values on the .connector.resourceadapter.config-property.config-property-value. 
     * path we just 
     * set a ConfigPropertyMBeanImpl's configPropertyValue.
     */
    private void postConfigPropertyValue( ProcessingContext c ) 
        throws SAXProcessorException
    {
    
        // Grab the config property and raMBean objects
        String defaultValue = Functions.value( c );
        // The config property bound by the enclosing element's start handler.
        ConfigPropertyMBeanImpl configProp = 
            (ConfigPropertyMBeanImpl)c.getBoundObject( "configProp" );
        RAMBeanImpl raMBean = (RAMBeanImpl)c.getBoundObject( "raMBean" );
        // The value is stored as text, whatever the declared config-property-type is.
        configProp.setConfigPropertyValue( defaultValue );
        
    }

    private void preVendorName( ProcessingContext c ) 
    {
    }

    /**
     * Values on the .connector.vendor-name. path we just set a RARBean's
     * connectorVendorName.
     */
    private void postVendorName( ProcessingContext c ) 
        throws SAXProcessorException
    {
        // Vendor name text, stored as given.
        String vendorName = Functions.value( c );
        RAMBeanImpl raMBean = (RAMBeanImpl)c.getBoundObject( "raMBean" );
        try {
            raMBean.setConnectorVendorName(vendorName);
        }
        catch( Exception e ) {
          throw new SAXProcessorException(e);
        }
    }

    private void preAuthenticationMechanismType( ProcessingContext c ) 
    {
    }

    /**
     * Values on the .connector.resourceadapter.authentication-mechanism.authentication-mechanism-type.
     * path we just 
     * set an AuthenticationMechanismMBeanImpl's type.
     */
    private void postAuthenticationMechanismType( ProcessingContext c ) 
        throws SAXProcessorException, SAXValidationException
    {
        // Raw mechanism type, validated before it is stored.
        String value = Functions.value( c );
        
        // Grab the authentication mechanism and raMBean objects
        AuthenticationMechanismMBeanImpl authMech = 
            (AuthenticationMechanismMBeanImpl)c.getBoundObject( "authMech" );
        RAMBeanImpl raMBean = (RAMBeanImpl)c.getBoundObject( "raMBean" );
        // Exactly "BasicPassword" is accepted; any other text, including a null value, raises
        // SAXValidationException, and the bound mechanism keeps no type.
        if( !"BasicPassword".equals(value)){
            throw new SAXValidationException("PAction[3350041](.connector.resourceadapter.authentication-mechanism.authentication-mechanism-type.) must be one of the values: BasicPassword");
        }                
        // Reached only with "BasicPassword", so this is the only type a mechanism can hold after
        // this handler.
        authMech.setAuthenticationMechanismType( value );                      
    }

    private void preCredentialInterface( ProcessingContext c ) 
    {
    }

    /**
     * Values on the .connector.resourceadapter.authentication-mechanism.credential-interface.
     * path we just 
     * set an AuthenticationMechanismMBeanImpl's credentialInterface.
     */
    private void postCredentialInterface( ProcessingContext c ) 
        throws SAXProcessorException, SAXValidationException
    {
        // Raw credential interface name, validated next.
        String value = Functions.value( c );
        
        // Grab the authentication mechanism and raMBean objects
        AuthenticationMechanismMBeanImpl authMech = 
            (AuthenticationMechanismMBeanImpl)c.getBoundObject( "authMech" );
        RAMBeanImpl raMBean = (RAMBeanImpl)c.getBoundObject( "raMBean" );
        // Only the two fully qualified PasswordCredential class names are accepted, compared as
        // exact strings. The class is never loaded, so either name passes whether or not that
        // class exists.
        if (!("javax.resource.spi.security.PasswordCredential".equals(value) ||
                "javax.resource.security.PasswordCredential".equals(value))) {
            throw new SAXValidationException("PAction[33362689](.connector.resourceadapter.authentication-mechanism.credential-interface.) must be one of the values: javax.resource.spi.security.PasswordCredential,javax.resource.security.PasswordCredential");
        }        
        // Stored as the validated string on the current mechanism.
        authMech.setCredentialInterface( value );                      
    }

    private void preDisplayName( ProcessingContext c ) 
    {
    }

    /**
     * Values on the .connector.display-name. path we just set a RARBean's
     * connectorDisplayName.
     */
    private void postDisplayName( ProcessingContext c ) 
        throws SAXProcessorException
    {
        // Display name text, stored as given.
        String name = Functions.value( c );
        RAMBeanImpl raMBean = (RAMBeanImpl)c.getBoundObject( "raMBean" );
        try {
          raMBean.setConnectorDisplayName(name);
        }
        catch( Exception e ) {
          throw new SAXProcessorException(e);
        }
    }

    private void preLicenseDescription( ProcessingContext c ) 
    {
    }

    /**
     * Values on the .connector.license.description. path we just set a RARBean's
     * licenseDescription.
     */
    private void postLicenseDescription( ProcessingContext c ) 
        throws SAXProcessorException
    {
      // The license description, set on the RAMBeanImpl directly rather than on a license bean,
      // since no license bean is bound.
      String desc = Functions.value( c );
      RAMBeanImpl raMBean = (RAMBeanImpl)c.getBoundObject( "raMBean" );
      try {
          raMBean.setLicenseDescription(desc);
      }
      catch( Exception e ) {
          throw new SAXProcessorException(e);
      }
    }
}
