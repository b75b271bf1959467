/*
 * Reads a running-managed-servers XML descriptor by handing all parsing to a ProcessorDriver,
 * built with this object as its callback together with a public id and a local DTD resource. The
 * driver gives each ProcessingContext to preProc and postProc, which look up the context's dotted
 * path in the static paths table and switch on the resulting number to reach a pre/post handler
 * pair. The managed-server pre handler binds a new ManagedServer under "ms" in the context. The
 * child handlers fetch that object and set its fields, and the managed-server post handler adds it
 * to dd. The drsversion, description and root handlers write straight to dd.
 */
package weblogic.management.xml;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

import org.xml.sax.InputSource;

import weblogic.utils.Debug;
import weblogic.xml.process.Functions;
import weblogic.xml.process.InProcessor;
import weblogic.xml.process.ProcessingContext;
import weblogic.xml.process.ProcessorDriver;
import weblogic.xml.process.SAXProcessorException;
import weblogic.xml.process.XMLParsingException;
import weblogic.xml.process.XMLProcessingException;
import weblogic.xml.process.XMLProcessor;

public final class ManagedServerDescriptorReader_WLS600 extends
	ManagedServerDescriptorReader implements XMLProcessor, InProcessor
{
    private final static boolean		debug = true;
    private final static boolean		verbose = true;
    /**
     * Maps full dotted element paths, with a leading and a trailing dot, to the switch keys used
     * by preProc and postProc. It is filled once by the static initializer, shared by every
     * instance and only read afterwards.
     */
    private final static Map 		paths = new HashMap();
    /**
     * Set once in the constructor; every process overload forwards to it, so parsing state lives
     * in the driver rather than in this class.
     */
    private ProcessorDriver 	driver;

    public ProcessorDriver getDriver()
    {
	return this.driver;
    }
    private static final String publicId = 
 "-//BEA Systems, Inc.//DTD WebLogic 6.0.0 ManagedServer//EN";
    private static final String localDTDResourceName = 
 "/weblogic/management/xml/managed-server.dtd";


    public ManagedServerDescriptorReader_WLS600()
    {
	// Delegates with validate set to true, so the no-argument form always asks the driver to
	// validate.
	this (true);
    }
	
    public ManagedServerDescriptorReader_WLS600(boolean validate)
    {
	// The driver receives this object as its processor, which is how preProc and postProc get
	// called during parsing.
	this.driver =  new ProcessorDriver (this, publicId, 
	    localDTDResourceName, validate);
    }

    
    public  void process(String systemId) throws IOException,
	XMLParsingException, XMLProcessingException
    {
	this.driver.process(systemId);
    }

    public  void process(File file) throws IOException,
	XMLParsingException, XMLProcessingException
    {
	this.driver.process(file);
    }
    public  void process(Reader reader) throws IOException,
	XMLParsingException, XMLProcessingException
    {
	this.driver.process(reader);
    }
   
    public  void process(InputSource is) throws IOException,
	XMLParsingException, XMLProcessingException
    {
	this.driver.process(is);
    }

    public  void process(InputStream in) throws IOException, 
	XMLParsingException, XMLProcessingException 
    {
	this.driver.process(in);
    }




    public void preProc(ProcessingContext ctx)
	throws SAXProcessorException
    {
	Debug.assertion(ctx != null);
	// Paths absent from the table are ignored by the early return below, so elements without
	// handlers pass through silently.
	String path = ctx.getPath();
	Debug.assertion(path != null);
	Integer which = (Integer)paths.get(path);
	if (which == null) return;
	// For example, the path ".running-managed-servers.managed-server." maps to 3267540, so
	// __pre_3267540 runs and binds a fresh ManagedServer.
	switch (which.intValue()) {
	case 3267540:
		__pre_3267540(ctx);
		break;
	case 4021683:
		__pre_4021683(ctx);
		break;
	case 4134251:
		__pre_4134251(ctx);
		break;
	case 11733409:
		__pre_11733409(ctx);
		break;
	case 20787795:
		__pre_20787795(ctx);
		break;
	case 22504295:
		__pre_22504295(ctx);
		break;
	case 24638454:
		__pre_24638454(ctx);
		break;
	case 26697843:
		__pre_26697843(ctx);
		break;
	case 26791905:
		__pre_26791905(ctx);
		break;
	default:
		// Reached only if the table holds a number that has no case here; the number is passed
		// along as the error text.
		throw new weblogic.utils.AssertionError(which.toString());
	}
	}

    public void postProc(ProcessingContext ctx)
	throws SAXProcessorException
    {
	Debug.assertion(ctx != null);
	String path = ctx.getPath();
	Debug.assertion(path != null);
	// Uses the same lookup as preProc, so a path that has a pre handler also has its post handler.
	Integer which = (Integer)paths.get(path);
	if (which == null) return;
	switch (which.intValue()) {
	case 3267540:
		__post_3267540(ctx);
		break;
	case 4021683:
		__post_4021683(ctx);
		break;
	case 4134251:
		__post_4134251(ctx);
		break;
	case 11733409:
		__post_11733409(ctx);
		break;
	case 20787795:
		__post_20787795(ctx);
		break;
	case 22504295:
		__post_22504295(ctx);
		break;
	case 24638454:
		__post_24638454(ctx);
		break;
	case 26697843:
		__post_26697843(ctx);
		break;
	case 26791905:
		__post_26791905(ctx);
		break;
	default:
		throw new weblogic.utils.AssertionError(which.toString());
	}
	}

    private void __pre_26791905(ProcessingContext ctx)
    {
    }
    private void __post_26791905(ProcessingContext ctx)
	throws SAXProcessorException
    {
	String value = Functions.value(ctx);
	dd.setDRSVersion(value);
    }

    private void __pre_24638454(ProcessingContext ctx)
    {
    }
    private void __post_24638454(ProcessingContext ctx)
	throws SAXProcessorException
    {
	String value = Functions.value(ctx);
	// The enclosing managed-server pre handler must already have bound "ms"; otherwise the object
	// fetched here does not belong to this element.
	ManagedServer ms = (ManagedServer)ctx.getBoundObject("ms");
	ms.setServerName(value);
    }

    private void __pre_3267540(ProcessingContext ctx)
    {
	// A new object for each managed-server element keeps each server's fields apart; binding it
	// under "ms" lets the child handlers reach it.
	ManagedServer ms = new ManagedServer();
	ctx.addBoundObject(ms, "ms");
    }
    private void __post_3267540(ProcessingContext ctx)
	throws SAXProcessorException
    {
	ManagedServer ms = (ManagedServer)ctx.getBoundObject("ms");
	// Runs after the child post handlers have filled in the fields, so dd receives a completed
	// server.
	dd.addManagedServer(ms);
    }

    private void __pre_22504295(ProcessingContext ctx)
    {
    }
    private void __post_22504295(ProcessingContext ctx)
	throws SAXProcessorException
    {
	// Stores the fixed "6.0.0" and ignores the element's content.
	dd.setServerVersion("6.0.0");
    }

    private void __pre_4134251(ProcessingContext ctx)
    {
    }
    private void __post_4134251(ProcessingContext ctx)
	throws SAXProcessorException
    {
	String value = Functions.value(ctx);
	ManagedServer ms = (ManagedServer)ctx.getBoundObject("ms");
	ms.setListenAddress(value);
    }

    private void __pre_26697843(ProcessingContext ctx)
    {
    }
    private void __post_26697843(ProcessingContext ctx)
	throws SAXProcessorException
    {
	String value = Functions.value(ctx);
	ManagedServer ms = (ManagedServer)ctx.getBoundObject("ms");
	// The secure flag is passed on as the raw string; no conversion happens here.
	ms.setListenPortSecure(value);
    }

    private void __pre_20787795(ProcessingContext ctx)
    {
    }
    private void __post_20787795(ProcessingContext ctx)
	throws SAXProcessorException
    {
	String value = Functions.value(ctx);
	ManagedServer ms = (ManagedServer)ctx.getBoundObject("ms");
	// The port is also passed on as a string, exactly as it was read.
	ms.setListenPort(value);
    }

    private void __pre_11733409(ProcessingContext ctx)
    {
    }
    private void __post_11733409(ProcessingContext ctx)
	throws SAXProcessorException
    {
	String value = Functions.value(ctx);
	ManagedServer ms = (ManagedServer)ctx.getBoundObject("ms");
	ms.setState(value);
    }

    private void __pre_4021683(ProcessingContext ctx)
    {
    }
    private void __post_4021683(ProcessingContext ctx)
	throws SAXProcessorException
    {
	String value = Functions.value(ctx);
	dd.setDescription(value);
    }

    static {
	// Each number here must match a case in both preProc and postProc. A new path needs matching
	// cases and a handler pair, or the default branch throws.
	paths.put(".running-managed-servers.drsversion.", new Integer(26791905));
	paths.put(".running-managed-servers.managed-server.server-name.", new Integer(24638454));
	paths.put(".running-managed-servers.managed-server.", new Integer(3267540));
	paths.put(".running-managed-servers.", new Integer(22504295));
	paths.put(".running-managed-servers.managed-server.listen-address.", new Integer(4134251));
	paths.put(".running-managed-servers.managed-server.is-listen-port-secure.", new Integer(26697843));
	paths.put(".running-managed-servers.managed-server.listen-port.", new Integer(20787795));
	paths.put(".running-managed-servers.managed-server.state.", new Integer(11733409));
	paths.put(".running-managed-servers.description.", new Integer(4021683));
    }
}
