package weblogic.soap.codec;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import javax.xml.stream.XMLStreamException;

/**
 * The codecs known by encoding style.
 */
public class CodecFactory
{
  private Map codecs = new HashMap();

  public static CodecFactory newInstance()
  {
    return new CodecFactory();
  }

  public void register( Codec codec )
  {
    codecs.put( codec.getEncodingStyle(), codec );
  }

  /**
   * The codec of the first known style in a list of encoding style URIs.
   */
  public Codec getCodec( String encodingStyle ) throws XMLStreamException
  {
    StringTokenizer st = new StringTokenizer( encodingStyle == null ? "" : encodingStyle );
    while( st.hasMoreTokens() )
    {
      Codec codec = (Codec)codecs.get( st.nextToken() );
      if( codec != null )
      {
        return codec;
      }
    }
    throw new XMLStreamException( "No codec for encoding style: " + encodingStyle );
  }
}
