/*
 * Copies the build.xm resource line by line into an output file, replacing at most one @keyword
 * per line with the source path, the project name or the doclet path. generateCode reads the
 * property defaults first, then sets the source path from the beans, and only then streams the
 * template. The values sit in static fields that substituteLine reads, so they must be set before
 * any line is substituted.
 */
package weblogic.tools.ejbgen;

import com.sun.javadoc.ClassDoc;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;

/*
 * Produces an ANT xml file from the build.xm template, substituting
 * the @srcPath, @projectName and @docletPath keywords.
 */
public class ANTGenerator
{
  static String m_srcPath;
  static String m_projectName;
  static String m_docletPath;
  static String m_xmlFileName;

  private static String
  PROP_BUILD_FILE_NAME = "ant.buildFileName",
  PROP_PROJECT_NAME    = "ant.projectName",
  PROP_DOCLET_PATH     = "ant.docletPath";

  private static String
  extractKeyword(String s) {
    // Collects the leading run of letters and digits, so "srcPath}/x" gives "srcPath", and a first
    // character that is neither gives an empty string.
    StringBuffer sb = new StringBuffer();
    
	for(int i = 0; i < s.length(); i++) {
		char c = s.charAt(i);
		if (!(Character.isDigit(c) || Character.isLetter(c))) {
			break;
		}
		sb.append(c);
	}
	return sb.toString();
  }
  
  public void
  generateCode(Bean[] beans, ClassDoc[] enumClasses)
  throws IOException
  {
      initProperties();
      ClassLoader cl      = getClass().getClassLoader();
      String      resName = "weblogic/tools/ejbgen/build.xm";
      InputStream rin     = cl.getResourceAsStream(resName);

      Debug.assertion(rin != null,
		     "Couldn't find " + resName + " in the distribution");
      BufferedReader in = new BufferedReader(new InputStreamReader(rin));

      
      // The output file name comes from initProperties, so the ant.buildFileName property must
      // already have been read at this point.
      PrintWriter out = Utils.getPrintWriter( "", m_xmlFileName);
 
      out.print("<!-- This is a build file for ant  -->\n");
      out.print("\n");

      // the source path of the last bean wins
      for (int i=0; i< beans.length; i++) {
      	Bean b = beans[i];

      	// With an empty beans array m_srcPath keeps its earlier value, which is null before any
      	// run and is then appended as "null".
      	m_srcPath   = Utils.classToPath(b.getPackage());
      	b.getName();
      }


      try {
        String s = in.readLine();
        while (s != null) {
           out.print(substituteLine(s));
           out.print("\n");
           s = in.readLine();
        }
      } catch (java.io.IOException e) {
          e.printStackTrace();
      } finally {
          // The reader is closed even when readLine fails; such an IOException is only printed,
          // and the partly written output is still closed below.
          in.close();
      }    
      out.close();
  }


  
  private void 
  initProperties() {
  	// defaults can be overridden through system properties
  	m_xmlFileName = System.getProperty(PROP_BUILD_FILE_NAME, "ejbgen-build.xml");
    m_projectName = System.getProperty(PROP_PROJECT_NAME, "DefaultProjectName");
    m_docletPath  = System.getProperty(PROP_DOCLET_PATH,  "../../ejbgen.jar");
  }
  
	private static String
	substituteLine(String s) {
		StringBuffer sb = new StringBuffer(s);
		// Only the first @ is examined. For example, "name=@projectName x" gives marker 5, prefix
		// "name=", keyword "projectName" and suffix " x", which becomes "name=DefaultProjectName
		// x" with the default.
		int marker = s.indexOf("@");

		if( marker  != -1) {
			sb = new StringBuffer(s.substring(0, marker));
			String keyword = extractKeyword( s.substring(marker +1));

		    if("srcPath".equals(keyword)) {
		      sb.append(m_srcPath);
		    } else
		    if("projectName".equals(keyword)) {
		      sb.append(m_projectName);
		    } else
			if("docletPath".equals(keyword)) {
				sb.append(m_docletPath);
			} else {
				// For an unknown keyword nothing is appended in its place, so the keyword text
				// drops out while the prefix and the suffix are kept.
				Utils.error(null, "Unknown keyword in ANT file:" + keyword);
			}
			// The suffix starts just past the keyword, and any further @ inside it is copied
			// unchanged.
			String suffix = s.substring(marker +1 +keyword.length());

			suffix.indexOf("@");
      	sb.append(suffix);
		 }
    return sb.toString();
  }
}
