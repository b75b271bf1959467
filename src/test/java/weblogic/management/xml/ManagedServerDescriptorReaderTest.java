/*
 * Feeds a small running-managed-servers document through the XML processor factory and checks the
 * descriptor that results. The DOCTYPE public id is read by reflection from the static publicId
 * field of the WLS600 reader, so the factory picks that reader for the document. The processor is
 * then cast to ManagedServerDescriptorReader to get the result. The assertions cover the
 * description, the drsversion, the server version the reader supplies, and fields of both
 * managed-server entries in document order.
 */
package weblogic.management.xml;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;

import junit.framework.TestCase;

import weblogic.xml.process.ProcessorFactory;
import weblogic.xml.process.XMLProcessor;

public class ManagedServerDescriptorReaderTest extends TestCase {

  public void testReadsTwoServers() throws Exception {
    Field f = ManagedServerDescriptorReader_WLS600.class.getDeclaredField("publicId");
    f.setAccessible(true);
    String xml = "<?xml version=\"1.0\"?>\n"
      + "<!DOCTYPE running-managed-servers PUBLIC \"" + f.get(null) + "\" \"managed-server.dtd\">\n"
      + "<running-managed-servers>\n"
      + "  <description>two servers</description>\n"
      + "  <drsversion>7</drsversion>\n"
      + "  <managed-server><server-name>one</server-name><listen-address>127.0.0.1</listen-address>"
      + "<listen-port>7101</listen-port><is-listen-port-secure>false</is-listen-port-secure>"
      + "<state>RUNNING</state></managed-server>\n"
      + "  <managed-server><server-name>two</server-name><listen-address>127.0.0.1</listen-address>"
      + "<listen-port>7102</listen-port><is-listen-port-secure>true</is-listen-port-secure>"
      + "<state>STANDBY</state></managed-server>\n"
      + "</running-managed-servers>\n";
    // The factory gets one stream only to choose a processor from the DOCTYPE; process gets a
    // second, fresh stream, since the first may already be read.
    XMLProcessor p = new ProcessorFactory().getProcessor(new ByteArrayInputStream(xml.getBytes()), null);
    p.process(new ByteArrayInputStream(xml.getBytes()));
    ManagedServerDescriptor dd = ((ManagedServerDescriptorReader) p).getManagedServerDescriptor();
    assertEquals("two servers", dd.getDescription());
    assertEquals("7", dd.getDRSVersion());
    // The server version does not appear in the document; the expected 6.0.0 comes from the reader
    // chosen by the public id.
    assertEquals("6.0.0", dd.getServerVersion());
    ManagedServer[] ms = dd.getManagedServers();
    assertEquals(2, ms.length);
    assertEquals("one", ms[0].getServerName());
    assertEquals("7101", ms[0].getListenPort());
    assertEquals("two", ms[1].getServerName());
    assertEquals("true", ms[1].getListenPortSecure());
    assertEquals("STANDBY", ms[1].getState());
  }
}
