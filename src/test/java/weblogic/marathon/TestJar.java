/*
 * Writes a jar with one entry, META-INF/ejb-jar.xml, copied from the ejb-jar.xml resource beside
 * TestJar on the class path, and returns the jar's relative path. load then initialises the shared
 * Model singleton with that path.
 */
package weblogic.marathon;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import weblogic.marathon.old.model.Model;

/** Packs the test ejb-jar.xml into target/marathon-test-ejb.jar and loads it into the Model. */
public class TestJar {
  public static String path() throws Exception {
    File jar = new File("target/marathon-test-ejb.jar");
    // Each call rewrites the jar from scratch, and the target directory must already exist because
    // FileOutputStream does not create it.
    JarOutputStream out = new JarOutputStream(new FileOutputStream(jar));
    out.putNextEntry(new JarEntry("META-INF/ejb-jar.xml"));
    // The resource is resolved relative to the weblogic.marathon package.
    InputStream in = TestJar.class.getResourceAsStream("ejb-jar.xml");
    out.write(in.readAllBytes());
    in.close();
    out.close();
    return jar.getPath();
  }

  public static Model load() throws Exception {
    // Model is a singleton, so each caller of load gets the same instance, re-initialised with
    // this jar.
    Model.getInstance().init(path());
    return Model.getInstance();
  }
}
