/*
 * Starts a SOAP-over-HTTP server from command-line options: it reads port, document root,
 * verbosity and a properties file that maps URL paths to service class names. The map is read from
 * a file path, or else as a class-path resource. main then builds this server or, with -ssl, an
 * HTTPS subclass loaded by name, and runs it on a new thread. run opens the listening socket
 * through getServerSocket and starts one HttpProcessor thread per accepted connection, all sharing
 * one codec factory.
 */
package weblogic.soap.server.http;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Properties;

import weblogic.soap.codec.CodecFactory;
import weblogic.soap.codec.SoapEncodingCodec;

/**
 * HttpSoapServer to support SOAP requests over HTTP transport.
 */
public class HttpSoapServer
  implements Runnable
{
  private int port;
  private String docRoot;
  private Properties map;
  private boolean ssl;
  /**
   * Read by each HttpProcessor when it is built, so -verbose affects every connection.
   */
  public static boolean verbose = false;

  public HttpSoapServer( String docRoot, Properties map, int port )
  {
    this.docRoot = docRoot;
    this.map = map;
    this.port = port;
  }

  public static void main(String argv[]) 
  {
    boolean ssl = false;
    int port = 8001;
    String docRoot = ".";
    String map = "soap.properties";

    for( int i=0; i<argv.length; i++ )
    {
      // Any unknown option, or a value-taking option given last, prints usage and exits without
      // starting a server.
      if( argv[ i ].equals( "/?" ) ) { usage(); return; }
      else if( argv[ i ].equals( "-ssl" ) ) ssl = true;
      else if( argv[ i ].equals( "-port" ) )
      {
        if( i >= argv.length - 1 ) { usage(); return; }
        // A non-numeric port throws NumberFormatException and ends main.
        port = Integer.parseInt( argv[ ++i ] );
      } 
      else if( argv[ i ].equals( "-docroot" ) )
      {
        if( i >= argv.length - 1 ) { usage(); return; }
        docRoot = argv[ ++i ];
      }
      else if( argv[ i ].equals( "-verbose" ) )
      {
        verbose = true;
      }
      else if( argv[ i ].equals( "-map" ) )
      {
        if( i >= argv.length - 1 ) { usage(); return; }
        map = argv[ ++i ];
      }
      else
      {
        usage();
        return;
      }
    }

    File mapFile = new File( map );
    Properties mapping = new Properties();
    // A file path takes precedence; only when no such file exists is the name looked up as a
    // class-path resource.
    if( mapFile.exists() )
    {
      try
      {
        FileInputStream fis = new FileInputStream( mapFile );
        try
        {
          mapping.load( fis );
        }
        finally
        {
          fis.close();
        }
      }
      catch( Exception ex )
      {
        // Load failures only warn; the server still starts with an empty map, so every POST gets
        // 400.
        System.out.println( "Warning: Could not load SOAP properties file: " + map );
      }
    }
    else
    {
      ClassLoader loader = HttpSoapServer.class.getClassLoader();
      InputStream is;
      if( loader == null )
      {
        is = ClassLoader.getSystemResourceAsStream( map );
      }
      else
      {
        is = loader.getResourceAsStream( map );
      }
      if( is != null )
      {
        try
        {
          mapping.load( is );
        }
        catch( Exception ex )
        {
          System.out.println( "Warning: Could not load SOAP properties file: " + map );
        }
        finally
        {
          try
          {
            is.close();
          }
          catch( IOException ex )
          {
          }
        }
      }
      else
      {
        System.out.println( "Warning: Could not find SOAP properties file: " + map );
      }
    }

    HttpSoapServer server = null;
    if( ssl == false )
    {
      server = new HttpSoapServer( docRoot, mapping, port );
    }
    else
    {
      System.out.println( "Creating SSL server" );
      try
      {
        // Loaded by name, so it is only needed at run time when -ssl is given; its constructor
        // must take (String, Properties, int).
        Class serverClass = Class.forName( "weblogic.soap.server.http.HttpsSoapServer" );
        Constructor constructor = serverClass.getConstructor( 
                                    new Class[]{ String.class, 
                                                 Properties.class, 
                                                 Integer.TYPE } );
        server = (HttpSoapServer) constructor.newInstance( 
                                    new Object[]{ docRoot, mapping, new Integer( port ) } );
      }
      catch( Exception ex )
      {
        System.err.println( "Could not create HTTPS server: " + ex );
        if( verbose )
        {
          ex.printStackTrace();
        }
        return;
      }
    }

    new Thread( server ).start();
  }

  public void run()
  {
    try
    {
      // One codec factory with SOAP encoding registered is shared by all connection threads.
      CodecFactory cf = CodecFactory.newInstance();
      cf.register( new SoapEncodingCodec() );

      ServerSocket ss = getServerSocket( port );
      System.out.println( "Http server listening on port " + port );

      while( true ) 
      {
        Socket s;
        try
        {
          s = ss.accept();
        }
        catch( IOException e )
        {
          System.out.println( "Accept failed on port " + port );
          if( verbose )
          {
            e.printStackTrace();
          }
          // A failed accept is logged and the loop keeps listening.
          continue;
        }
        HttpProcessor processor = new HttpProcessor( docRoot, map, cf, s );
        new Thread( processor ).start();
      }
    }
    catch(IOException e) 
    {
      System.out.println("Accept failed.  Another process might be bound to port " + port );
      if( verbose )
      {
        e.printStackTrace();
      }
    }
  }

  /**
   * Protected so a subclass can return a different kind of listening socket.
   */
  protected ServerSocket getServerSocket( int port ) throws IOException
  {
    return new ServerSocket( port );
  }

  static private void usage() 
  {
    System.out.println(
      "Usage: httpd [-ssl certfile] [-port port] [-docroot path] [-verbose] [-map mapfile] [/?]");
  }
}
