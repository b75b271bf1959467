/*
 * Static helpers that throw an EJBGenException when a condition fails, and print debugging lines
 * to standard output.
 */
package weblogic.tools.ejbgen;

public class Debug {

    public static void assert_(boolean x) {
	assertion(x,"");
    }

    public static void assertion(boolean x) {
	assertion(x,"");
    }

    public static void assertion(boolean x, String msg) {
       if (!x) {
	  // Message is "Assertion violated:" followed directly by msg, with no space between them.
	  throw new EJBGenException("Assertion violated:"+msg);
       }
    }

    public static void p(String msg) {
	System.out.println("@@@ " + msg);
    }

    public static void say(String msg) {
	System.out.println("    " + msg);
    }
}
