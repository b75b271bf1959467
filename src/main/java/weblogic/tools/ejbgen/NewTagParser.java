/*
 * Reads javadoc tags on an EJB bean class and turns them into model objects for code generation:
 * create, home, remote and local business methods, environment entries, references, role mappings
 * and a few class-level options. Each finder asks XJavadoc for the properties of a class-level or
 * method-level tag and pulls named keys out of the returned Properties. It then builds one object
 * per tag or method and collects them in a HashMap keyed by name or by the object's toString(), so
 * a later entry with the same key replaces an earlier one. The finders share only the ClassDoc and
 * Bean kept by BaseTagParser, so they can be called in any order.
 */
package weblogic.tools.ejbgen;

import com.sun.javadoc.ClassDoc;
import com.sun.javadoc.MethodDoc;
import com.sun.javadoc.Type;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Properties;

public class NewTagParser extends BaseTagParser
{
   /**
    * Marks where the superclass walk in findCreateMethods stops, compared against
    * ClassDoc.toString().
    */
   private static final String OBJECT = "java.lang.Object";

   public NewTagParser(ClassDoc cd, Bean bean) {
      super(cd, bean);
   }

   /**
    * Only the tag's presence matters; any properties written on it are ignored.
    */
   public boolean findCreateDefaultRdbmsTables() {
      Properties props = 
         XJavadoc.findOptionalTag(this.getClassDoc(),
                                  NewTags.CREATE_DEFAULT_DBMS_TABLES);
      return props != null;
   }   

   public Collection findCreateMethods() {
      return this.findCreateMethods(false);
   }

   /**
    * Collects ejbCreate methods from the bean class and every superclass below java.lang.Object.
    * Results are keyed by toString(), so when a superclass method gives the same string as a
    * subclass one, the superclass one, found later, replaces it.
    */
   private Collection findCreateMethods(boolean isLocal) {
      HashMap results = new HashMap();
      
      ClassDoc classDoc = this.getClassDoc();
      // Stops at a null superclass or at java.lang.Object, so Object's methods are never scanned.
      while (classDoc != null &&
             !OBJECT.equals(classDoc.toString()))
      {
         MethodDoc[] methods = classDoc.methods();
         for (int i=0; i<methods.length; i++) {
            String methodName = methods [i].name();
            // indexOf == 0 is a prefix test, so both ejbCreate and names such as ejbCreateWithId
            // qualify.
            if (methodName.indexOf ("ejbCreate") == 0) {

               // Local create methods take the bean's local name, remote ones its remote name;
               // everything else is built the same way.
               if (isLocal) {
                  LocalCreateMethod m = new LocalCreateMethod
                     (this.getBean().getLocalName(),
                      Utils.unprefixField("ejb", methodName),
                      Utils.convertParameters (methods[i].parameters()),
                      Utils.convertExceptions (methods[i].thrownExceptions()),
                      null, methods [i].tags());

                  results.put (m.toString(), m);
               } else {
                  CreateMethod m = new CreateMethod
                     (this.getBean().getRemoteName(),
                      Utils.unprefixField("ejb", methodName), 
                      Utils.convertParameters (methods[i].parameters()), 
                      Utils.convertExceptions (methods[i].thrownExceptions()),
                      null, methods [i].tags());

                  results.put (m.toString(), m);
               }
            }
         }
         // Moves one level up the hierarchy; a null here ends the loop.
         classDoc = classDoc.superclass();
      } 
      return results.values();
   }

   /**
    * Returns null when the tag is absent or has no file-name property.
    */
   public String findEJBClientJar() {
      String result = null;      
      Properties props =
         XJavadoc.findOptionalTag(this.getClassDoc(),
                                  NewTags.EJB_CLIENT_JAR);
      if (props != null) {
         result = props.getProperty("file-name");
      }
      return result;
   }   

   /**
    * Builds one EJBLocalRef per tag, keyed by its name property. Missing properties are passed on
    * as null, and two tags with the same name leave only the last one.
    */
   public HashMap findEJBLocalRefs() {
      HashMap result = new HashMap();
      Collection c = 
         XJavadoc.findTags(this.getClassDoc(), NewTags.EJB_LOCAL_REF);
      for (Iterator it=c.iterator(); it.hasNext();) {
         Properties props = (Properties)(it.next());
         String name = props.getProperty("name");
         String type = props.getProperty("type");
         String home = props.getProperty("home");
         String local = props.getProperty("local");
         String jndiName = props.getProperty("jndi-name");
         String link = props.getProperty("link");
         result.put(name,
                    new EJBLocalRef(name, type, home, local, jndiName, link));
      }
      return result;
   }   

   /**
    * Builds one EJBRef per tag, keyed by name, with the same last-wins rule for duplicate names.
    */
   public HashMap findEJBRefs() {
      HashMap result = new HashMap();
      Collection c = 
         XJavadoc.findTags(this.getClassDoc(), NewTags.EJB_REF);
      for (Iterator it=c.iterator(); it.hasNext();) {
         Properties props = (Properties)(it.next());
         String name = props.getProperty("name");
         String type = props.getProperty("type");
         String home = props.getProperty("home");
         String remote = props.getProperty("remote");
         String jndiName = props.getProperty("jndi-name");
         String link = props.getProperty("link");
         // build a synthetic name if it was not defined in the ejbgen tag        
         if (name == null) name = new StringBuffer("ejb/").append(link).toString();         
         // For example, link=AccountBean with no name gives the key ejb/AccountBean. With neither
         // property set, StringBuffer appends the text "null", giving ejb/null.
         result.put(name, new EJBRef(name, type, home, remote, jndiName, link));
      }
      return result;
   }   
   
   /**
    * A list keeps every tag in the order XJavadoc returns them, duplicates included, unlike the
    * map-based finders.
    */
   public Collection findEnvEntries() {
      LinkedList result = new LinkedList();
      Collection c = 
         XJavadoc.findTags(this.getClassDoc(), NewTags.ENV_ENTRY);
      for (Iterator it=c.iterator(); it.hasNext();) {
         Properties props = (Properties)(it.next());
         String name = props.getProperty("name");
         String type = props.getProperty("type");
         String value = props.getProperty("value");
         result.add(new EnvEntry(name, type, value));
      }
      return result;
   }   

   /**
    * Every given method must start with ejbHome; the first one that doesn't throws EJBGenException
    * and nothing is returned. isRemote picks HomeMethod or LocalHomeMethod, and tag tells
    * findMethodProperties which tag's properties to read. The return type string is passed on as
    * is, without Utils.rewriteType.
    */
   public Collection findHomeMethods(MethodDoc[] methodDocs, boolean isRemote, 
                                     EJBGenTag tag) 
   {
      HashMap results = new HashMap();
      for (int i=0; i<methodDocs.length; i++) {
         String name = methodDocs[i].name();
         if (name.indexOf("ejbHome") != 0) {
            throw new EJBGenException(
               "Method "+name+
               " was tagged as a home method but\n"+
               "doesn't start with \"ejbHome\""
            );
         }
         Properties props = XJavadoc.findMethodProperties(this.getClassDoc(), 
                                                          methodDocs[i],
                                                          tag);
         // transaction-attribute is passed to the method object and may be null when the tag omits
         // it.
         String transactionAttribute =
            props.getProperty("transaction-attribute");
         String isolationLevel = props.getProperty("isolation-level");
         String t = null;
         if (isRemote) {
            HomeMethod m = 
               new HomeMethod(methodDocs[i].returnType().toString(), 
                              Utils.unprefixField("ejbHome", name), 
                              Utils.convertParameters(methodDocs[i].parameters()),
                              Utils.convertExceptions(methodDocs[i].thrownExceptions()),
                              transactionAttribute,
                              t, methodDocs [i].tags());
            results.put(m.toString(), m);
         } else {
            LocalHomeMethod m = 
               new LocalHomeMethod(methodDocs[i].returnType().toString(), 
                              Utils.unprefixField("ejbHome", name), 
                              Utils.convertParameters(methodDocs[i].parameters()),
                              Utils.convertExceptions(methodDocs[i].thrownExceptions()),
                              transactionAttribute,
                              t, methodDocs [i].tags());
            results.put(m.toString(), m);
         }
      }
      return results.values();
   }

   public Collection findLocalCreateMethods() {
      return this.findCreateMethods(true);
   }   

   /**
    * Feeds every method carrying the local-home tag through findHomeMethods with isRemote false.
    */
   public Collection findLocalHomeMethods() {
      return this.findHomeMethods(
         XJavadoc.findAllMethodsThatHaveTag(this.getClassDoc(), 
                                            NewTags.LOCAL_HOME_METHOD.getName()),
         false,
         NewTags.LOCAL_HOME_METHOD
      );
   }

   public Collection findLocalMethods() {
      return this.findRemoteOrLocalMethods(false);
   }

   /**
    * For each tag in possibleTags, finds the methods carrying it, reads transaction-attribute and
    * isolation-level from that tag, and builds a BusinessMethod when isRemote is true or a
    * LocalMethod when it is false. Keying by toString() means a method reached through two tags
    * appears once.
    */
   private Collection findRemoteAndLocalMethods(EJBGenTag[] possibleTags, 
      boolean isRemote)
   {
      HashMap results = new HashMap();
      for (int i=0; i<possibleTags.length; i++) {
         MethodDoc[] methods = 
            XJavadoc.findAllMethodsThatHaveTag(this.getClassDoc(), 
                                               possibleTags[i].getName());
         for (int j=0; j<methods.length; j++) {
            Properties props = XJavadoc.findMethodProperties(this.getClassDoc(), 
                                                             methods[j],
                                                             possibleTags[i]);            
            // The return type goes through Utils.rewriteType before use, unlike in
            // findHomeMethods.
            Type t = methods[j].returnType();
            
            String transactionAttribute =
               props.getProperty("transaction-attribute");
            String isolationLevel = props.getProperty("isolation-level");
            // No tag property is read for this value, so every method is built with a null result
            // type mapping.
            String resultTypeMapping = null;
            if (isRemote) {
               BusinessMethod method = 
                  new BusinessMethod(Utils.rewriteType(t.toString()), 
                                     methods[j].name(), 
                                     Utils.convertParameters(methods[j].parameters()),
                                     Utils.convertExceptions(methods[j].thrownExceptions()),
                                     transactionAttribute, 
                                     isolationLevel, 
                                     resultTypeMapping, methods [j].tags()
                  );
               results.put(method.toString(), method);
            } else {
               LocalMethod lm = 
                  new LocalMethod(Utils.rewriteType(t.toString()), 
                                  methods [j].name(), 
                                  Utils.convertParameters(methods[j].parameters()),
                                  Utils.convertExceptions(methods[j].thrownExceptions()),
                                  transactionAttribute, isolationLevel, resultTypeMapping, 
                                  methods [j].tags());
               results.put(lm.toString(), lm);
            }
         }
      }
      return results.values();
   }

   public Collection findRemoteHomeMethods() {
      // Same path as findLocalHomeMethods, but with the remote-home tag and isRemote true.
      return this.findHomeMethods(
         XJavadoc.findAllMethodsThatHaveTag(this.getClassDoc(), 
                                            NewTags.REMOTE_HOME_METHOD.getName()),
         true,
         NewTags.REMOTE_HOME_METHOD
      );
   }
   
   public Collection findRemoteMethods() {
      return this.findRemoteOrLocalMethods(true);
   }
   /**
    * Chooses a one-element tag array: REMOTE_METHOD when isRemote, otherwise LOCAL_METHOD.
    */
   private Collection findRemoteOrLocalMethods(boolean isRemote) {
      EJBGenTag[] tags = new EJBGenTag[]{
         NewTags.REMOTE_METHOD
      };
      if (! isRemote) tags = new EJBGenTag[]{
         NewTags.LOCAL_METHOD
      };
      return this.findRemoteAndLocalMethods(tags, isRemote);      
   }

   /**
    * One ResourceEnvRef per tag keyed by name; a repeated name keeps the last.
    */
   public HashMap findResourceEnvRefs() {
      HashMap result = new HashMap();
      Collection c = 
         XJavadoc.findTags(this.getClassDoc(), NewTags.RESOURCE_ENV_REF);
      for (Iterator it=c.iterator(); it.hasNext();) {
         Properties props = (Properties)(it.next());
         String name = props.getProperty("name");
         String type = props.getProperty("type");
         String jndiName = props.getProperty("jndi-name");
         result.put(name, new ResourceEnvRef(name, type, jndiName));
      }
      return result;
   }   

   /**
    * One ResourceRef per tag keyed by name. sharing-scope is read before jndi-name and passed in
    * that order to the constructor.
    */
   public HashMap findResourceRefs() {
      HashMap result = new HashMap();
      Collection c = 
         XJavadoc.findTags(this.getClassDoc(), NewTags.RESOURCE_REF);
      for (Iterator it=c.iterator(); it.hasNext();) {
         Properties props = (Properties)(it.next());
         String name = props.getProperty("name");
         String type = props.getProperty("type");
         String auth = props.getProperty("auth");
         String jndiName = props.getProperty("jndi-name");
         String sharingScope = props.getProperty("sharing-scope");
         result.put(name, 
                    new ResourceRef(name, type, auth, sharingScope, jndiName));
      }
      return result;
   }   

   /**
    * Keyed by role-name; principals is passed on as the raw property string.
    */
   public HashMap findRoleMappings() {
      HashMap result = new HashMap();
      Collection c = 
         XJavadoc.findTags(this.getClassDoc(), NewTags.ROLE_MAPPING);
      for (Iterator it=c.iterator(); it.hasNext();) {
         Properties props = (Properties)(it.next());
         String roleName = props.getProperty("role-name");
         String principals = props.getProperty("principals");
         result.put(roleName, new RoleMapping(roleName, principals));
      }
      return result;
   }   

   /**
    * Defaults to "Value" when the tag or its reference property is missing.
    */
   public String findValueObjectReference() {
      String result = "Value";
      Properties props =
         XJavadoc.findOptionalTag(this.getClassDoc(),
                                  NewTags.VALUE_OBJECT);
      if (props != null) {
         String reference = props.getProperty("reference");
         if (reference != null) {
            // The check ignores case and keeps the text as written, so reference=LOCAL returns
            // "LOCAL".
            if ("value".equalsIgnoreCase(reference) ||
                "local".equalsIgnoreCase(reference))
            {
               result = reference;
            } else {
               // Any other reference is reported through Utils.error; if that call returns, the
               // result stays "Value".
               Utils.error(
                  "",
                  "@"+NewTags.VALUE_OBJECT+" reference="+
                  " must be either Value or Local, not "+
                  reference
               );
            }
         }
      }
      return result;
   }   

   /**
    * Prefixes console output with the class name.
    */
   private static void ppp(String msg) {
      System.out.println("[NewTagParser] "+msg);
   }

}
