package weblogic.soap.codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.xml.sax.InputSource;

import weblogic.xml.babel.parsers.BabelXMLEventStream;

import static org.junit.Assert.assertEquals;

public class SoapMessageTest
{
  static final Class[] TYPES = { String.class, Boolean.TYPE, Integer.class, Double.TYPE };

  static List read( byte[] xml, String operation ) throws Exception
  {
    CodecFactory cf = CodecFactory.newInstance();
    cf.register( new SoapEncodingCodec() );
    BabelXMLEventStream stream = new BabelXMLEventStream();
    stream.startDocument( new InputSource( new ByteArrayInputStream( xml ) ) );
    Map types = new HashMap();
    types.put( operation, TYPES );
    SoapMessage message = new SoapMessage( cf );
    message.setOperationTypeMap( types );
    message.read( stream );
    return Arrays.asList( message.getOperation().values().toArray() );
  }

  @Test
  public void valuesAreReadByPositionWithTheEnvelopesEncodingStyle() throws Exception
  {
    String xml =
      "<E:Envelope xmlns:E=\"http://schemas.xmlsoap.org/soap/envelope/\" " +
      "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" " +
      "E:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">" +
      "<E:Header><h E:encodingStyle=\"urn:other\">x</h></E:Header>" +
      "<E:Body><m:f xmlns:m=\"urn:m\"><z> a b </z><y>1</y><x xsi:nil=\"true\"/><w> 2.5 </w></m:f></E:Body>" +
      "</E:Envelope>";
    assertEquals( Arrays.asList( " a b ", Boolean.TRUE, null, Double.valueOf( 2.5 ) ),
                  read( xml.getBytes( "UTF-8" ), "f" ) );
  }

  @Test
  public void writtenValuesReadBackAndTypedNullStaysNull() throws Exception
  {
    Operation response = new Operation( "fResponse", "urn:local", SoapEncodingCodec.ENCODING_STYLE );
    response.put( "s", "<&>" );
    response.put( "b", Boolean.FALSE );
    response.put( "i", Integer.class );
    response.put( "d", Double.valueOf( -1.5 ) );
    CodecFactory cf = CodecFactory.newInstance();
    cf.register( new SoapEncodingCodec() );
    SoapMessage message = new SoapMessage( cf );
    message.putOperation( response );
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    message.write( out );
    assertEquals( Arrays.asList( "<&>", Boolean.FALSE, null, Double.valueOf( -1.5 ) ),
                  read( out.toByteArray(), "fResponse" ) );
  }
}
