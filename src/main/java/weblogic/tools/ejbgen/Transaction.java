/*
 * Holds the transaction attribute for one bean method and renders it as a container-transaction
 * element of the ejb-jar descriptor. Instances are immutable after construction; equals and
 * hashCode use the EJB name, method name and parameters, so duplicates can be found in hash-based
 * collections. A null method interface acts as a wildcard in equals.
 */
package weblogic.tools.ejbgen;

/**
 * Represents a transaction descriptor for a method.
 *
 */
public class Transaction {
   //-------------------------------------------------------------------------
   //  C L A S S
   //-------------------------------------------------------------------------

   /** indentation levels */
   private static final String m_sp1 = "    ";
   /**
    * Only the first level is used, by toDDXML.
    */
   private static final String m_sp2 = "      ";
   private static final String m_sp3 = "        ";
   private static final String m_sp4 = "          ";

   //-------------------------------------------------------------------------
   //  V A R I A B L E S
   //-------------------------------------------------------------------------

   private String m_ejbName;
   private String m_methodIntf;
   private String m_methodName;
   /**
    * The array is stored as given, and getParameters hands out that same array.
    */
   private Parameter[] m_parameters;
   private String m_transactionAttribute;

   //-------------------------------------------------------------------------
   //  C O N S T R U C T O R S
   //-------------------------------------------------------------------------

   public Transaction(final String ejbName, final String methodIntf,
                      final String methodName, final Parameter[] parameters,
                      final String transactionAttribute)
   {
      m_ejbName = ejbName;
      m_methodIntf = methodIntf;
      m_methodName = methodName;
      m_parameters = parameters;
      m_transactionAttribute = transactionAttribute;
   }

   //-------------------------------------------------------------------------
   //  M E T H O D S
   //-------------------------------------------------------------------------

   public boolean equals(Object obj) {
      // A non-Transaction argument is rejected by the ClassCastException catch below rather than
      // by an instanceof check.
      if (obj == null) {
         return false;
      }
      try {
         Transaction other = (Transaction)obj;

         // m_methodIntf may be null, then any interface matches
         String thisMethodIntf = getMethodIntf();
            	 
         boolean matchMethodIntf = true;
         // The wildcard works one way only: if this side names an interface and the other side is
         // null, they do not match.
         if(thisMethodIntf != null){
          matchMethodIntf = thisMethodIntf.equals(other.getMethodIntf());
         }
         boolean equal = getMethodName().equals(other.getMethodName()) &&
            getEJBName().equals(other.getEJBName()) &&
            matchMethodIntf &&
            getParameters().length == other.getParameters().length;

         if (equal) {
            // Parameters are compared pairwise in order with Parameter.equals, so the same types
            // in a different order are unequal.
            for (int i = 0; i < getParameters().length; i++) {
               if (!getParameters()[i].equals(other.getParameters()[i])) {
                  return false;
               }
            }
            return equal;
         } else {
            return equal;
         }
      } catch (ClassCastException ex) {
         return false;
      }
   }

   public String getEJBName() {
      return m_ejbName;
   }

   public String getMethodIntf() {
      return m_methodIntf;
   }

   public String getMethodName() {
      return m_methodName;
   }

   public Parameter[] getParameters() {
      return m_parameters;
   }

   public String getTransactionAttribute() {
      return m_transactionAttribute;
   }

   /**
    * The method interface is left out of the hash, which keeps hashes equal for objects that
    * equals matches through a null wildcard interface.
    */
   public int hashCode() {
      // The key mixes the EJB name, the method name's hash number and each
      // parameter. For example, "Acct@12345 p1 p2".
      String s = getEJBName() + "@" + getMethodName().hashCode();
      for (int i = 0; i < getParameters().length; i++) {
         // Each parameter enters through its string form, so parameters that print alike hash
         // alike.
         s += " " + getParameters()[i];
      }
      return s.hashCode();
   }

   /**
    * Writes a "[Transaction]"-prefixed line to standard output.
    */
   private static void ppp(String s) {
      System.out.println("[Transaction] " + s);
   }

   public String toDDXML() {
      StringBuffer sb = new StringBuffer();
      sb.append(m_sp1).append("<container-transaction>\n");
      sb.append(Utils.methodToXML("", getEJBName(), m_methodIntf, 
				getMethodName(), m_parameters));
      // The trans-attribute element comes after the method element inside container-transaction,
      // as the ejb-jar DTD requires.
      sb.append(Utils.xml(m_sp1, "trans-attribute", getTransactionAttribute()));
      sb.append(m_sp1).append("</container-transaction>\n");
      return sb.toString();
   }

}
