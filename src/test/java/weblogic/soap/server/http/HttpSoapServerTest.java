/*
 * Starts HttpSoapServer in this JVM over a temporary directory: the docroot holds index.html,
 * secret.txt sits one level above it, and a map file binds /calc to Calc. The tests cover SOAP
 * calls over POST, WSDL generation, static GET confined to the docroot, protocol errors, and SSL
 * in a separate JVM. post sends well-formed requests through HttpURLConnection, while raw writes
 * bytes to a socket for requests that a URL connection cannot express.
 */
package weblogic.soap.server.http;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.file.Files;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HttpSoapServerTest
{
  /**
   * Target mapped to /calc; every SOAP request here asks for add(2, 3), so a reply must contain 5.
   */
  public static class Calc
  {
    public int add( int a, int b )
    {
      return a + b;
    }
  }

  /**
   * A SOAP 1.1 RPC-encoded call of add in namespace urn:calc with a=2 and b=3.
   */
  static final String ADD =
    "<?xml version=\"1.0\"?>" +
    "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\"><SOAP-ENV:Body>" +
    "<m:add xmlns:m=\"urn:calc\" SOAP-ENV:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">" +
    "<a>2</a><b>3</b></m:add></SOAP-ENV:Body></SOAP-ENV:Envelope>";

  static File dir;
  static int port;

  @BeforeClass
  public static void startServer() throws Exception
  {
    dir = Files.createTempDirectory( "soap" ).toFile();
    new File( dir, "www" ).mkdir();
    write( new File( dir, "www/index.html" ), "hello" );
    write( new File( dir, "secret.txt" ), "secret" );
    // One mapping line in properties form: URL path = class name.
    write( new File( dir, "soap.properties" ), "/calc=" + Calc.class.getName() );
    port = freePort();
    HttpSoapServer.main( new String[]{ "-port", "" + port, "-docroot", dir + "/www",
                                       "-map", dir + "/soap.properties" } );
    // Retries the connection up to 101 times at 50 ms intervals and rethrows the last failure, so
    // the tests start only once the port accepts.
    for( int i = 0; ; i++ )
    {
      try
      {
        new Socket( "localhost", port ).close();
        break;
      }
      catch( Exception e )
      {
        if( i == 100 ) throw e;
        Thread.sleep( 50 );
      }
    }
  }

  @Test
  public void postOfAddReturnsSum() throws Exception
  {
    HttpURLConnection c = (HttpURLConnection)new URL( "http://localhost:" + port + "/calc" ).openConnection();
    String reply = post( c, ADD );
    assertEquals( 200, c.getResponseCode() );
    // The response element is in namespace urn:local, not the request's urn:calc.
    assertTrue( reply, reply.contains( "<m:addResponse xmlns:m=\"urn:local\"" ) );
    assertTrue( reply, reply.contains( "<return xsi:type=\"xsd:int\">5</return>" ) );
  }

  @Test
  public void envelopesEncodingStyleHoldsInTheBodyNotTheHeaders() throws Exception
  {
    HttpURLConnection c = (HttpURLConnection)new URL( "http://localhost:" + port + "/calc" ).openConnection();
    // The encoding style is set on the envelope and overridden on a header element only; the body
    // argument " 2 " must still read as 2.
    String reply = post( c,
      "<E:Envelope xmlns:E=\"http://schemas.xmlsoap.org/soap/envelope/\" " +
      "E:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">" +
      "<E:Header><h E:encodingStyle=\"urn:other\">x</h></E:Header>" +
      "<E:Body><m:add xmlns:m=\"urn:calc\"><a> 2 </a><b>3</b></m:add></E:Body></E:Envelope>" );
    assertEquals( reply, 200, c.getResponseCode() );
    assertTrue( reply, reply.contains( "<return xsi:type=\"xsd:int\">5</return>" ) );
  }

  @Test
  public void lowerCaseLengthHeaderIsRead() throws Exception
  {
    // The content-length header is lower case. ADD is ASCII, so its length in characters equals
    // its length in bytes; raw adds a blank line after the body.
    String reply = raw( "POST /calc HTTP/1.0\r\nConnection: Keep-Alive\r\ncontent-length: "
                        + ADD.length() + "\r\n\r\n" + ADD );
    assertTrue( reply, reply.contains( "<return xsi:type=\"xsd:int\">5</return>" ) );
  }

  @Test
  public void postToUnmappedUrlIsBadRequest() throws Exception
  {
    HttpURLConnection c = (HttpURLConnection)new URL( "http://localhost:" + port + "/nothing" ).openConnection();
    post( c, ADD );
    assertEquals( 400, c.getResponseCode() );
  }

  @Test
  public void getServesFilesUnderDocRootOnly() throws Exception
  {
    HttpURLConnection c = (HttpURLConnection)new URL( "http://localhost:" + port + "/index.html" ).openConnection();
    assertEquals( "hello", read( c.getInputStream() ) );
    // "/../" would reach the file above the docroot; the reply must be 403 and must not contain
    // the file's text.
    String reply = raw( "GET /../secret.txt HTTP/1.0" );
    assertTrue( reply, reply.startsWith( "HTTP/1.0 403 " ) );
    assertTrue( reply, !reply.contains( "secret" ) );
  }

  @Test
  public void badProtocolIsAnsweredOnce() throws Exception
  {
    String reply = raw( "GET /index.html FOO/1.0" );
    assertTrue( reply, reply.startsWith( "HTTP/1.0 400 Bad protocol" ) );
    // The reply ends right after the error page, so no second response followed it within raw's
    // wait.
    assertTrue( reply, reply.endsWith( "Bad protocol: FOO/1.0</h1>" ) );
  }

  @Test
  public void getOfWsdlDescribesMappedClass() throws Exception
  {
    HttpURLConnection c = (HttpURLConnection)new URL( "http://localhost:" + port + "/calc.wsdl" ).openConnection();
    String wsdl = read( c.getInputStream() );
    assertTrue( wsdl, wsdl.contains( "<operation name=\"add\">" ) );
    assertTrue( wsdl, wsdl.contains( "<part name=\"return\" type=\"xsd:int\"/>" ) );
    assertTrue( wsdl, wsdl.contains( "<soap:address location=\"http://localhost:" + port + "/calc\"/>" ) );
  }

  @Test
  public void sslServesTheSameCall() throws Exception
  {
    File keyStore = new File( dir, "server.p12" );
    // An EC key with SAN dns:localhost, so HTTPS hostname checks for "localhost" pass; valid one
    // day.
    Process keytool = new ProcessBuilder( System.getProperty( "java.home" ) + "/bin/keytool", "-genkeypair",
      "-alias", "soap", "-keyalg", "EC", "-dname", "CN=localhost", "-ext", "SAN=dns:localhost",
      "-validity", "1", "-storetype", "PKCS12", "-keystore", keyStore.getPath(), "-storepass", "changeit" )
      .redirectErrorStream( true ).start();
    read( keytool.getInputStream() );
    assertEquals( 0, keytool.waitFor() );

    int sslPort = freePort();
    // The key store goes to a fresh JVM as javax.net.ssl system properties, so this JVM's SSL
    // settings are untouched.
    Process server = new ProcessBuilder( System.getProperty( "java.home" ) + "/bin/java",
      "-cp", System.getProperty( "java.class.path" ),
      "-Djavax.net.ssl.keyStore=" + keyStore, "-Djavax.net.ssl.keyStorePassword=changeit",
      HttpSoapServer.class.getName(), "-ssl", "-port", "" + sslPort,
      "-docroot", dir + "/www", "-map", dir + "/soap.properties" ).redirectErrorStream( true ).start();
    try
    {
      BufferedReader out = new BufferedReader( new InputStreamReader( server.getInputStream() ) );
      // readLine blocks until the server prints these two lines, which makes them the readiness
      // signal.
      assertEquals( "Creating SSL server", out.readLine() );
      assertEquals( "Http server listening on port " + sslPort, out.readLine() );

      // Trust is built from the same p12 the server uses, so the client accepts the server's
      // self-signed certificate.
      KeyStore trusted = KeyStore.getInstance( "PKCS12" );
      trusted.load( new FileInputStream( keyStore ), "changeit".toCharArray() );
      TrustManagerFactory tmf = TrustManagerFactory.getInstance( TrustManagerFactory.getDefaultAlgorithm() );
      tmf.init( trusted );
      SSLContext context = SSLContext.getInstance( "TLS" );
      context.init( null, tmf.getTrustManagers(), null );

      HttpsURLConnection c = (HttpsURLConnection)new URL( "https://localhost:" + sslPort + "/calc" ).openConnection();
      c.setSSLSocketFactory( context.getSocketFactory() );
      String reply = post( c, ADD );
      assertEquals( 200, c.getResponseCode() );
      assertTrue( reply, reply.contains( "<return xsi:type=\"xsd:int\">5</return>" ) );
    }
    finally
    {
      // In finally, so the child JVM ends even when an assertion fails.
      server.destroy();
    }
  }

  static String post( HttpURLConnection c, String body ) throws Exception
  {
    c.setReadTimeout( 5000 );
    c.setDoOutput( true );
    c.setRequestProperty( "Content-Type", "text/xml" );
    OutputStream os = c.getOutputStream();
    os.write( body.getBytes( "UTF-8" ) );
    os.close();
    // Replies of 400 and above come from the error stream, since getInputStream throws on them.
    return read( c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream() );
  }

  /** Sends a request line; returns all that comes back within a short wait. */
  static String raw( String requestLine ) throws Exception
  {
    Socket s = new Socket( "localhost", port );
    try
    {
      // Reads until end of stream or a 500 ms silence; the timeout is swallowed, so whatever
      // arrived is returned even if the server keeps the connection open.
      s.setSoTimeout( 500 );
      s.getOutputStream().write( ( requestLine + "\r\n\r\n" ).getBytes( "ISO-8859-1" ) );
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      try
      {
        InputStream is = s.getInputStream();
        for( int b; ( b = is.read() ) != -1; ) bytes.write( b );
      }
      catch( SocketTimeoutException e )
      {
      }
      // ISO-8859-1 maps each byte to one character.
      return bytes.toString( "ISO-8859-1" );
    }
    finally
    {
      s.close();
    }
  }

  static String read( InputStream is ) throws Exception
  {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    is.transferTo( bytes );
    is.close();
    return bytes.toString( "UTF-8" );
  }

  static void write( File f, String text ) throws Exception
  {
    FileWriter w = new FileWriter( f );
    w.write( text );
    w.close();
  }

  /**
   * Binds on all addresses and, unlike the other tests' versions, does not remember ports it has
   * handed out.
   */
  static int freePort() throws Exception
  {
    ServerSocket s = new ServerSocket( 0 );
    int p = s.getLocalPort();
    s.close();
    return p;
  }
}
