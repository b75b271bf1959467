/*
 * Produces a WSDL 1.1 rpc/encoded document for a class by printing text lines. It collects the
 * public methods not declared by Object, keeps one per name in name order, and drops any whose
 * parameter or return types SoapEncodingCodec cannot encode. It then writes a request and a
 * response message per method, a portType, a SOAP binding, and a service whose address is the
 * given location. Every message and body uses the fixed namespace urn:local.
 */
package weblogic.soap.wsdl;

import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import weblogic.soap.codec.SoapEncodingCodec;

/**
 * Writes a WSDL 1.1 rpc/encoded description of a class's public methods.
 */
public class Java2WSDL
{
  /**
   * Serves as both the target namespace and the soap:body namespace.
   */
  private static final String NS = "urn:local";

  public static void transform( String className, String location, PrintWriter out )
    throws ClassNotFoundException
  {
    // Class.forName also initializes the class, so its static initializers run.
    Class c = Class.forName( className );
    String name = c.getSimpleName();

    // one operation per name, the last one the way the server maps them
    Map methods = new TreeMap();
    Method[] all = c.getMethods();
    for( int i=0; i<all.length; i++ )
    {
      if( all[ i ].getDeclaringClass() != Object.class )
      {
        // The TreeMap orders names alphabetically, so output order is stable; of overloads, only
        // the last one returned by getMethods survives, and that order is not fixed by the JDK.
        methods.put( all[ i ].getName(), all[ i ] );
      }
    }
    for( Iterator it = methods.values().iterator(); it.hasNext(); )
    {
      // Removing through the values iterator removes the whole entry, so the name also leaves the
      // keySet used below; as overloads are merged first, a name is dropped when its kept overload
      // is not encodable, even if another overload is.
      if( !isEncodable( (Method)it.next() ) ) it.remove();
    }

    out.println( "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" );
    out.println( "<definitions name=\"" + name + "\" targetNamespace=\"" + NS + "\" xmlns:tns=\"" + NS + "\"" );
    out.println( "    xmlns=\"http://schemas.xmlsoap.org/wsdl/\" xmlns:soap=\"http://schemas.xmlsoap.org/wsdl/soap/\"" );
    out.println( "    xmlns:xsd=\"" + SoapEncodingCodec.XSD_NS + "\">" );
    for( Iterator it = methods.values().iterator(); it.hasNext(); )
    {
      Method m = (Method)it.next();
      out.println( "  <message name=\"" + m.getName() + "Request\">" );
      // Parameter names are the real ones only when the class was compiled with -parameters;
      // otherwise they read arg0, arg1 and so on.
      Parameter[] params = m.getParameters();
      for( int i=0; i<params.length; i++ )
      {
        // getXsdType cannot return null here, since isEncodable has already filtered every
        // parameter type.
        out.println( "    <part name=\"" + params[ i ].getName() + "\" type=\"xsd:" +
                     SoapEncodingCodec.getXsdType( params[ i ].getType() ) + "\"/>" );
      }
      out.println( "  </message>" );
      out.println( "  <message name=\"" + m.getName() + "Response\">" );
      // A void method gets a response message with no parts.
      if( m.getReturnType() != void.class )
      {
        out.println( "    <part name=\"return\" type=\"xsd:" + SoapEncodingCodec.getXsdType( m.getReturnType() ) + "\"/>" );
      }
      out.println( "  </message>" );
    }

    out.println( "  <portType name=\"" + name + "PortType\">" );
    for( Iterator it = methods.keySet().iterator(); it.hasNext(); )
    {
      String op = (String)it.next();
      out.println( "    <operation name=\"" + op + "\">" );
      out.println( "      <input message=\"tns:" + op + "Request\"/>" );
      out.println( "      <output message=\"tns:" + op + "Response\"/>" );
      out.println( "    </operation>" );
    }
    out.println( "  </portType>" );

    // The same soap:body element is used for input and output of every operation.
    String body = "<soap:body use=\"encoded\" namespace=\"" + NS + "\" encodingStyle=\"" +
                  SoapEncodingCodec.ENCODING_STYLE + "\"/>";
    out.println( "  <binding name=\"" + name + "Binding\" type=\"tns:" + name + "PortType\">" );
    out.println( "    <soap:binding style=\"rpc\" transport=\"http://schemas.xmlsoap.org/soap/http\"/>" );
    for( Iterator it = methods.keySet().iterator(); it.hasNext(); )
    {
      // keySet iterates in the same sorted order as the portType above, so the two lists line up.
      out.println( "    <operation name=\"" + it.next() + "\">" );
      out.println( "      <soap:operation soapAction=\"\"/>" );
      out.println( "      <input>" + body + "</input>" );
      out.println( "      <output>" + body + "</output>" );
      out.println( "    </operation>" );
    }
    out.println( "  </binding>" );

    out.println( "  <service name=\"" + name + "\">" );
    out.println( "    <port name=\"" + name + "Port\" binding=\"tns:" + name + "Binding\">" );
    // Only location is escaped; the other names come from Java identifiers, which cannot contain
    // these characters.
    out.println( "      <soap:address location=\"" + escape( location ) + "\"/>" );
    out.println( "    </port>" );
    out.println( "  </service>" );
    out.println( "</definitions>" );
  }

  private static boolean isEncodable( Method m )
  {
    Class[] types = m.getParameterTypes();
    for( int i=0; i<types.length; i++ )
    {
      if( SoapEncodingCodec.getXsdType( types[ i ] ) == null ) return false;
    }
    // void counts as encodable; any other return type must be in the table, so a method returning
    // Object or an array is left out.
    return m.getReturnType() == void.class || SoapEncodingCodec.getXsdType( m.getReturnType() ) != null;
  }

  private static String escape( String s )
  {
    // The ampersand has to be replaced first, or the one in "&lt;" would be escaped again into
    // "&amp;lt;". Double quotes are escaped because the value sits in a double-quoted attribute.
    return s.replace( "&", "&amp;" ).replace( "<", "&lt;" ).replace( "\"", "&quot;" );
  }
}
