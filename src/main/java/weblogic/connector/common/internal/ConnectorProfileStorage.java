/*
 * Keeps records of idle and leaked connections, each holding a pool name and a stack trace, as
 * one-line XML entries appended to two files, and reads them back as ConnectionLeakProfile
 * objects. Each file is named from the server's name, a suffix and ".tsf". Writes go through a
 * cached append-mode Writer per file, created on first use by getWriter, flushed after every
 * record and closed in finalize. Each count or read call opens a fresh reader, so a count taken
 * first and a read that follows see the file as it stood at each open.
 */
package weblogic.connector.common.internal;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.Writer;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import weblogic.jdbc.common.internal.ConnectionLeakProfile;
import weblogic.server.Server;

public final class ConnectorProfileStorage {

  /**
   * The server-name prefix gives each server its own pair of files; ".tsf" is appended when a file
   * is opened.
   */
  private static final String STORAGE_IDLE_CONNECTION = Server.getConfig().getName() + "sicn";
  private static final String STORAGE_LEAKED_CONNECTION = Server.getConfig().getName() + "slcn";
  
  /**
   * Maps a storage name to its Writer. If the file could not be opened the entry is null, and
   * because get then returns null, the next getWriter call tries to open it again.
   */
  private HashMap writers = null;
  
  public ConnectorProfileStorage() {
    this.writers = new HashMap(2);
  }  

  /**
   * The count is the number of lines in the file, so it matches the number of records only while
   * each record occupies exactly one line.
   */
  public int ConnectionIdleProfileCount() {
    return getProfileCount(STORAGE_IDLE_CONNECTION);
  }
  
  public int ConnectionLeakProfileCount() {
    return getProfileCount(STORAGE_LEAKED_CONNECTION);
  }

  /**
   * Each Writer is closed inside its own try so that one failure, including a null entry, does not
   * stop the others from closing.
   */
  public void finalize() {
    if (this.writers != null) {
      Iterator iter = this.writers.values().iterator();
      while (iter.hasNext()) {
        try {
          Writer out = (Writer) iter.next();
          out.flush();
          out.close();
        }catch (Exception e) { // ignore it
	}    
      }        
    }  
  }
  
  /**
   * The file is reopened after counting, so records appended between the two opens are cut off by
   * the count.
   */
  public ConnectionLeakProfile[] getConnectionIdleProfiles() {
    return getConnectionIdleProfiles(0, ConnectionIdleProfileCount());
  }

  /**
   * Skips startPos lines and then parses up to count lines. For example, startPos 2 and count 3 on
   * a ten-line file return lines three to five. A count of zero or less never reaches zero in the
   * stop test, so reading runs to the end of the file.
   */
  public ConnectionLeakProfile[] getConnectionIdleProfiles(int startPos, int count) {
  
     DocumentBuilderFactory factory = null;
     DocumentBuilder builder = null;
     Document doc = null;
     Element elem = null;
     LineNumberReader reader = null;
     String readStr = null;
     String poolName = null;
     String stacktrace = null;
     Vector pl = new Vector();
     
     try {
       factory = DocumentBuilderFactory.newInstance();
       builder = factory.newDocumentBuilder();


       reader = makeLineNumberReader(STORAGE_IDLE_CONNECTION);
       if (reader != null) {
         boolean doneFlag = false;

         // Reading past the end here just returns null, and the loop below then stops on its first
         // pass.
         for (int i = 0; i < startPos; i++) reader.readLine();

         while(!doneFlag) {	
           readStr = null;
	   poolName = null;
	   stacktrace = null;
	   readStr = reader.readLine();	   
	   if (readStr != null ) {
             // Prepending the XML declaration lets each stored line be parsed as a standalone
             // document.
             readStr = "<?xml version=\"1.0\"?>" + readStr;      

             // Load the DOM from the specified string
             doc = builder.parse(new InputSource(new StringReader(readStr)));
	   
             elem = doc.getDocumentElement();

             NodeList nlist = doc.getElementsByTagName("pool");
	   
	     if (nlist.getLength() > 0) {
	       // If the pool element is empty, getFirstChild returns null and the read ends through
	       // the catch below.
	       poolName = nlist.item(0).getFirstChild().getNodeValue();
	     }
        
	     nlist = elem.getElementsByTagName("stacktrace");	   
	     if (nlist.getLength() > 0) {
	       // Reverses the URL encoding applied in storeIdleConnTrace, which restores the newlines
	       // in the trace.
	       stacktrace = URLDecoder.decode(nlist.item(0).getFirstChild().getNodeValue());
	     }
	     
	     pl.add(new ConnectionLeakProfile(poolName, stacktrace));     

	   }
	   
	   // The counter is decremented before the comparison, so it stops after exactly count records
	   // or at the end of the file.
	   if ((--count == 0) || (readStr == null)) {
	     doneFlag = true;
	   }
         } 	 
	 reader.close();
	 reader = null;
       }
     } catch (Exception e) {
       if (reader != null) {
         try {
           reader.close();
         } catch (IOException ioe) {
         }
       }
     }     
     int size = pl.size();
     ConnectionLeakProfile[] cl = new ConnectionLeakProfile[size];
     for (int i = 0; i < size; i++) {
       cl[i] = (ConnectionLeakProfile) pl.get(i);
     }
     pl = null;
     builder = null;
     return cl;
  }
  
  public ConnectionLeakProfile[] getConnectionLeakProfiles() {
    return getConnectionLeakProfiles(0, ConnectionLeakProfileCount());
  }

  /**
   * Works the same way as the idle reader but on the leak file; only the pool and stacktrace tags
   * are read, not the root element name.
   */
  public ConnectionLeakProfile[] getConnectionLeakProfiles(int startPos, int count) {
  
     DocumentBuilderFactory factory = null;
     DocumentBuilder builder = null;
     Document doc = null;
     Element elem = null;
     LineNumberReader reader = null;
     String readStr = null;
     String poolName = null;
     String stacktrace = null;
     Vector pl = new Vector();
     
     try {
       factory = DocumentBuilderFactory.newInstance();
       builder = factory.newDocumentBuilder();

       reader = makeLineNumberReader(STORAGE_LEAKED_CONNECTION);
       if (reader != null) {
         boolean doneFlag = false;

         for (int i = 0; i < startPos; i++) reader.readLine();

         while(!doneFlag) {	
           readStr = null;
	   poolName = null;
	   stacktrace = null;
	   readStr = reader.readLine();	   
	   if (readStr != null ) {
             readStr = "<?xml version=\"1.0\"?>" + readStr;      

             // Load the DOM from the specified string
             doc = builder.parse(new InputSource(new StringReader(readStr)));
	   
             elem = doc.getDocumentElement();

             NodeList nlist = doc.getElementsByTagName("pool");
	   
	     if (nlist.getLength() > 0) {
	       poolName = nlist.item(0).getFirstChild().getNodeValue();
	     }
        
	     nlist = elem.getElementsByTagName("stacktrace");	   
	     if (nlist.getLength() > 0) {
	       stacktrace = URLDecoder.decode(nlist.item(0).getFirstChild().getNodeValue());
	     }
	     
	     pl.add(new ConnectionLeakProfile(poolName, stacktrace));     

	   }
	   
	   if ((--count == 0) || (readStr == null)) {
	     doneFlag = true;
	   }
         } 	 
	 reader.close();
	 reader = null;
       }
     } catch (Exception e) {
       if (reader != null) {
         try {
           reader.close();
         } catch (IOException ioe) {
         }
       }
     }     
     int size = pl.size();
     ConnectionLeakProfile[] cl = new ConnectionLeakProfile[size];
     for (int i = 0; i < size; i++) {
       cl[i] = (ConnectionLeakProfile) pl.get(i);
     }
     pl = null;
     builder = null;
     return cl;
  }

  /**
   * A missing file gives 0. An IOException partway through returns the lines counted up to that
   * point.
   */
  protected int getProfileCount(String storage) {

    LineNumberReader reader = makeLineNumberReader(storage);
    int count = 0;
    if (reader != null) {
      try {
        while(reader.readLine() != null) {
          count++;
        }	
      }catch (IOException e) {
      }	
      try {
        reader.close();
      }catch (IOException e) {
      }	
      reader = null;
    }  
    return count;
  }
  
  /**
   * Append mode keeps existing records when the file is reopened. Synchronization keeps two
   * threads from both creating a Writer for the same name.
   */
  protected synchronized Writer getWriter(String storage) {
    Writer writer = (Writer) this.writers.get(storage);
    if (writer == null) {
      try {
        writer = new PrintWriter(new FileOutputStream(storage+".tsf",true));
      }	catch (FileNotFoundException e) {
      }
      this.writers.put(storage, writer);
    }
    return writer;
  }  
  
  /**
   * Returns null when the file does not exist yet, and callers treat that as zero records.
   */
  protected synchronized LineNumberReader makeLineNumberReader(String storage) {
    LineNumberReader reader = null;
    try { 
      reader = new LineNumberReader(new FileReader(storage+".tsf"));
    }catch (FileNotFoundException e) { 
    }	
    return reader;
  }  
      	
  /**
   * Only &, < and > are replaced, which is enough for element text since quotes matter only in
   * attributes.
   */
  private static String escapeXml(String s) {
    StringBuffer buf = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      if (c == '&') buf.append("&amp;");
      else if (c == '<') buf.append("&lt;");
      else if (c == '>') buf.append("&gt;");
      else buf.append(c);
    }
    return buf.toString();
  }

  /**
   * A profile is written only if both its pool name and stack trace are non-null; otherwise it is
   * dropped without notice.
   */
  public void storeIdleConnTrace(ConnectionLeakProfile cProfile) {
    if ((cProfile.getPoolName() != null) && (cProfile.getStackTrace() != null)) {
      StringBuffer strBuf = new StringBuffer();
      strBuf.append("<connidle>");
      strBuf.append("<pool>").append(escapeXml(cProfile.getPoolName())).append("</pool>");
      // URL encoding turns spaces into + and newlines into %0A, so a multi-line trace stays on one
      // record line.
      strBuf.append("<stacktrace>").append(URLEncoder.encode(cProfile.getStackTrace())).append("</stacktrace>");
      strBuf.append("</connidle>");
      
      this.writeString(STORAGE_IDLE_CONNECTION, strBuf.toString());

      strBuf = null;
    }
  }
  
  public void storeLeakedConnTrace(ConnectionLeakProfile cProfile) {
    if ((cProfile.getPoolName() != null) && (cProfile.getStackTrace() != null)) {
      StringBuffer strBuf = new StringBuffer();
      strBuf.append("<connleak>");
      strBuf.append("<pool>").append(escapeXml(cProfile.getPoolName())).append("</pool>");
      strBuf.append("<stacktrace>").append(URLEncoder.encode(cProfile.getStackTrace())).append("</stacktrace>");
      strBuf.append("</connleak>");

      writeString(STORAGE_LEAKED_CONNECTION, strBuf.toString());

      strBuf = null;
    }
  }
  
  /**
   * Synchronized so that a record and its newline are never interleaved with another write.
   * Flushing at once makes the record visible to the next reader, and a null Writer or an
   * IOException drops the record.
   */
  protected synchronized void writeString(String storage, String str) {
    Writer out = getWriter(storage);
    if (out != null) {
      try {
        out.write(str);
        out.write("\n");
        out.flush();
      } catch (IOException e) {
      }    
    }
  }
}
