/*
 * Runs one administrative command from the command line against the management MBeans of a
 * WebLogic server. A constructor parses or takes the arguments and calls doCommandline.
 * doCommandline looks up an MBeanHome over JNDI, may hand the work to the Commo admin tool for
 * model MBeans, and fills matchedMBeans. It then creates an OutputFormatter and dispatches on the
 * operation code to get, set, create, delete, invoke or migrate. The shared fields params,
 * adminHome, matchedMBeans and out are set in that order, and the get, set, delete and invoke
 * steps read all of them. Set, create, delete and invoke save the domain through doSave, and
 * errors go through printException, whose detail depends on the verbose flag.
 */
package weblogic.management.commandline;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.InstanceNotFoundException;
import javax.management.JMException;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.MBeanOperationInfo;
import javax.management.MBeanParameterInfo;
import javax.management.MBeanRegistrationException;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;
import javax.management.ReflectionException;
import javax.management.RuntimeErrorException;
import javax.management.RuntimeOperationsException;
import javax.naming.AuthenticationException;
import javax.naming.CommunicationException;
import javax.naming.Context;
import javax.naming.NamingException;

import weblogic.Admin;
import weblogic.jndi.Environment;
import weblogic.management.MBeanCreationException;
import weblogic.management.MBeanHome;
import weblogic.management.ManagementError;
import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;
import weblogic.management.commo.CommoAdminTool;
import weblogic.management.commo.CommoMBeanServer;
import weblogic.management.commo.Config;
import weblogic.management.configuration.ConfigurationException;
import weblogic.management.configuration.ConfigurationMBean;
import weblogic.management.configuration.MigratableTargetMBean;
import weblogic.management.configuration.RepositoryMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.info.ExtendedAttributeInfo;
import weblogic.management.internal.Helper;
import weblogic.management.internal.ManagementTextTextFormatter;
import weblogic.management.runtime.MigratableServiceCoordinatorRuntimeMBean;
import weblogic.management.runtime.MigrationException;
import weblogic.management.runtime.ServerRuntimeMBean;
import weblogic.rjvm.PeerGoneException;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.utils.Debug;
import weblogic.utils.StackTraceUtils;

/***********************************************************************
 *
 * This is the main class of CommandLineAdmin.
 *
 ***********************************************************************
 */
public final class CommandLine
{

  private static final boolean debug = false;

  /**
   * Printed through out after create, delete, set and invoke finish, and after a migration
   * succeeds.
   */
  static final String OK_STRING = "Ok";

  /**
   * Every later step reads its URL, credentials, operation code and MBean selection from these
   * parsed arguments.
   */
  CommandLineArgs params = null;
  /**
   * Set by findMBeanHome, either to the local home of the server at the given URL or to the admin
   * home. All lookups, creation, deletion and saving go through it.
   */
  MBeanHome adminHome = null;
  /**
   * The JNDI context from which adminHome was looked up.
   */
  Context ctx = null;
  /**
   * Filled by listMatchedMBeans. It stays null for create and migrate, which never read it.
   */
  Set matchedMBeans = null;
  /**
   * Created in doCommandline just before doOperation, so it exists only once connecting and
   * matching are done.
   */
  OutputFormatter out = null;

  // used as arguments to printErrorMessage() for readability
  private boolean CONTINUE = true;
  /**
   * Passed as the cont argument of printErrorMessage, as in doCreate when more than one parent key
   * is found. doCreate still returns on its own right after that call.
   */
  private boolean EXIT = false;


  /**
   * Takes arguments that are already parsed and runs the command at once, so constructing the
   * object is the whole run.
   */
  public CommandLine(CommandLineArgs inputParams)
  {

    params = inputParams;
    doCommandline();
  }

  /**
   * Parses the raw arguments first. Bad arguments, or a help request that the parser reports the
   * same way, print the message and the usage text, and nothing runs.
   */
  public CommandLine(String[] args)
  {

    try {
      params = new CommandLineArgs(args);
    } catch (IllegalArgumentException e) {
      printErrorMessage(e.getMessage(), CONTINUE);
      System.err.println("\n\nUsage:\n"+CommandLineArgs.getUsageString()+"\n\n");

      // if user asked for help, thats why there was a exception
      // (entire usage message was printed above)
      return;
    }

    doCommandline();
  }


  /**
   * Errors while connecting or matching are printed and end the run, except as the last catch
   * notes. The operation itself has its own guard, so an IOException while writing output gets its
   * own message.
   */
  private void doCommandline() {
    try {
      // Bad credentials, an unreachable URL or a failed lookup arrive here as
      // IllegalArgumentException and are caught below.
      findMBeanHome(params.getT3URL(), params.getUsername(), params.getPassword());

      // if --comco was specified:
      if (params.getCommoType())
        processCommoMBeans();

      // if -oname was given
      if(params.getMBeanObjName() != null)
      {
        // isInstanceOf needs the MBean to be registered, so a missing instance is ignored here and
        // the standard path below goes on.
        try
        {
          // if Commo Mbean, hand it over to the Commo tool
          if(adminHome.getMBeanServer().isInstanceOf(new ObjectName(params.getMBeanObjName()),
            "javax.management.modelmbean.RequiredModelMBean"))
          {
            // The Commo tool runs the command itself for model MBeans. The standard matching and
            // operation below still run afterwards.
            processCommoMBeans();
          }
        }
        catch(InstanceNotFoundException e)
        {
          // not registered (yet), nothing to do here
        }
      }

      // migration (operation 50) works without matched MBeans
      if( params.getOperation()!=50 )
        listMatchedMBeans();
    }catch (IllegalArgumentException e){
      // Connection failures reach this point already turned into a readable
      // IllegalArgumentException.
      printException(e);
      return;
    }catch (MalformedObjectNameException e){
      // A malformed -oname value shows a stack trace in verbose mode, followed by the usage text.
      printException(e,true);
      System.err.println("Usage:\n"+CommandLineArgs.getUsageString());
      return;
    }catch (InstanceNotFoundException e){
      ManagementTextTextFormatter txtFmt = new ManagementTextTextFormatter();
      // The message names the object name taken from the arguments.
      System.err.println(txtFmt.getCouldNotFindInstance(params.getMBeanObjName()));
      return;
    } catch (RemoteRuntimeException rre) {
      // A PeerGoneException means the server connection dropped, and the run ends without a
      // message.
      if (rre.getNestedException() instanceof PeerGoneException) return;
      printException(rre,true);
      return;
    } catch (Exception e){
      // A RuntimeOperationsException is printed and ends the command. Every other exception in
      // this last branch falls through, so doOperation below still runs.
      if( e instanceof RuntimeOperationsException)
      {
        printException(e, true);
        return;
      }
      else
      {
        printException(e, true);
      }
    }

    // The isPretty flag from the arguments selects the formatter's layout.
    out = new OutputFormatter( System.out, params.isPretty());
    try {
      doOperation();
    } catch (IOException ioe) {
      ManagementTextTextFormatter txtFmt = new ManagementTextTextFormatter();
      // An IOException from any of the do* methods gets a lead message about writing.
      printException(txtFmt.getErrorWriting(), ioe);
    } catch (Exception e) {
      printException(e);
    }
  }


  /**
   * Builds the object name from -name, -type and a domain, or else from -oname. It then creates
   * the MBean under at most one parent and saves the domain. A type ending in Config or Runtime is
   * refused. If creation fails because the MBean class is missing and both -oname and -type were
   * given, the Commo tool gets a turn before the error is printed.
   */
  void doCreate() throws IOException {
    WebLogicObjectName wlon = null;
    try{
        if( params.getNewMBeanName()!=null )
        {
            String domain=params.getDomainName();
            // With no explicit domain, getDefaultDomain supplies the domain of the first
            // ServerRuntime MBean, or mydomain.
            if(domain==null) domain = getDefaultDomain();
            wlon = new WebLogicObjectName(params.getNewMBeanName(),params.getMBeanType(),domain);
        }
        else if( params.getMBeanObjName()!=null )
            wlon = new WebLogicObjectName(params.getMBeanObjName());

        String type = wlon.getType();
        String name = wlon.getName();
        String mbean_domain = wlon.getDomain();

        ConfigurationMBean parent = null;
        // Key properties other than Name, Type and Location name a parent MBean. For example,
        // mydomain:Name=q1,Type=ExecuteQueue,Server=ms1 leads to
        // findOrCreateAdminMBean("ms1","Server","mydomain").
        Hashtable ht = wlon.getKeyPropertyList();
        Enumeration keys = ht.keys();
        while( keys.hasMoreElements() )
        {
            String key = (String)keys.nextElement();
            if( key.equals("Name") || key.equals("Type") || key.equals("Location") ) continue;
            String def_name = (String)ht.get(key);
            // Only one parent is supported. A second qualifying key stops the command with an
            // error before the MBean itself is created, though the first parent may already have
            // been found or created.
            if( parent == null )
            {
                parent = adminHome.findOrCreateAdminMBean(def_name,key,mbean_domain);
            }
            else
            {
                ManagementTextTextFormatter txtFmt = new ManagementTextTextFormatter();
                printErrorMessage(txtFmt.getMoreThanOneParentsError(params.getMBeanObjName()), EXIT);
                return;
            }
        }

        // Rejected types throw MBeanCreationException, which the catch below handles like any
        // other creation failure.
        if( type.endsWith("Config") )
        {
            ManagementTextTextFormatter txtFmt = new ManagementTextTextFormatter();
            throw new MBeanCreationException(txtFmt.getConfigCreateError());
        }
        else if(  type.endsWith("Runtime") )
        {
            ManagementTextTextFormatter txtFmt = new ManagementTextTextFormatter();
            throw new MBeanCreationException(txtFmt.getRuntimeCreateError());
        }
        else if( parent!=null )
            adminHome.createAdminMBean(name,type,mbean_domain,parent);
        else
            adminHome.createAdminMBean(name,type,mbean_domain);

      // The domain is saved only after a successful create, because every failure path returns
      // before reaching here.
      doSave();
    }catch (MBeanCreationException e){
      // if -comco taking care of Commo DomainMBean's and we couldn't find Java class
      if (e.getNestedException() instanceof ClassNotFoundException && params.getMBeanObjName() != null && params.getMBeanType() != null) {
        try {
          // so, lets try the Commo part
          processCommoMBeans();
        } catch (JMException jmex) {
          printException(jmex);
          return;
        }
      }
      // Verbose mode shows the exception class, while otherwise only the failed-while text and the
      // message are printed.
      if( params.isVerbose() )
        printException(e);
      else{
        ManagementTextTextFormatter txtFmt = new ManagementTextTextFormatter();
        printErrorMessage(txtFmt.getFailedWhile()+e.getMessage(), CONTINUE);
      }
      return;
    }catch(MalformedObjectNameException monex){
      printException(monex);
      return;
    }
    out.println(OK_STRING);
  }

  /**
   * Deletes the matched MBeans one at a time and stops at the first one that is not found or fails
   * to unregister. In that case the deletions already made are not followed by a save and Ok is
   * not printed.
   */
  void doDelete() throws IOException {
    Iterator iter = matchedMBeans.iterator();
    // An empty match set prints a message and leaves the configuration untouched.
    if(iter.hasNext() != true){
      ManagementTextTextFormatter txtFmt = new ManagementTextTextFormatter();
      System.err.println(txtFmt.getNoMBeansFound() );
      return;
    }
    WebLogicMBean object;
    while(iter.hasNext()){
      try{
        object = (WebLogicMBean)iter.next();
        adminHome.deleteMBean(object);
      }catch (InstanceNotFoundException e){
        printException(e);
        return;
      } catch (MBeanRegistrationException e){
        printException(e);
        return;
      }
    }
    doSave();
    out.println(OK_STRING);
  }

  /**
   * Prints the requested attributes, or all of them, for each matched MBean as one block per
   * MBean. Values of attributes marked encrypted are masked.
   */
  void doGet() throws IOException {
    WebLogicMBean mbean;
    AttributeList attribs = new AttributeList();
    String[] attrcriteria = null;
    Iterator iter = matchedMBeans.iterator();

    if(iter.hasNext() != true){
      ManagementTextTextFormatter txtFmt = new ManagementTextTextFormatter();
      System.err.println(txtFmt.getNoMBeansFound());
      return;
    }
    while(iter.hasNext()){
      mbean = (WebLogicMBean)iter.next();
      try{
        // Names come from the -property list, or from the MBean metadata when none were given,
        // minus excluded ones. See getAllAttribute.
        attrcriteria = getAllAttribute(mbean);
        attribs = mbean.getAttributes(attrcriteria);

        MBeanAttributeInfo attrInfo [] = mbean.getMBeanInfo().getAttributes();
        ExtendedAttributeInfo eai[] = null;
        // Extended information exists only when the server returns an ExtendedAttributeInfo array.
        // Without it, eai stays null and nothing is masked.
        if(attrInfo!=null)
          if (ExtendedAttributeInfo[].class
            .isAssignableFrom(attrInfo.getClass()))
            eai = (ExtendedAttributeInfo[])attrInfo;

        // mask the values of encrypted attributes
        for (int i = 0; i < attribs.size(); i++){
           Attribute at;
           String attrName;
           at = (Attribute)attribs.get(i);
           attrName = at.getName();
           for (int j = 0; eai != null && j < eai.length; j++) {
             if (eai[j].getName().equals(attrName))
             {
                if( eai[j].isEncrypted() )
                {
                    // A null encrypted value stays null, and any other value is replaced by six
                    // asterisks before printing.
                    if( at.getValue() != null )
                    {
                        attribs.set(i, new Attribute(attrName, "******"));
                    }
                }
             }
          }
        }
      }catch (InstanceNotFoundException e){
        printException(e);
        return;
      } catch (ReflectionException e){
        printException(e);
        return;
      } catch (RemoteRuntimeException rre) {
        if (rre.getNestedException() instanceof PeerGoneException) return;
        printException(rre);
        return;
      } catch (RuntimeErrorException e){
        // A runtime error that is not a ManagementError is printed and ends the command.
        if (!(e.getTargetError() instanceof ManagementError)) {
          printException(e);
          return;
        }
        // if this was due to a bad attribute name
        if (( (ManagementError)e.getTargetError()).getNestedError() instanceof AttributeNotFoundException){
          // Only a missing attribute gets the invalid-parameter message, which lists every
          // requested name. For requested names Foo and Bar the list is " Foo Bar". Any other
          // ManagementError falls through, and the MBean's block is still printed.
          String strAttr = "";
          for (int i=0;i<attrcriteria.length;i++){
            strAttr += (" " +  attrcriteria[i]);
          }
          ManagementTextTextFormatter txtFmt = new ManagementTextTextFormatter();
          System.err.println(txtFmt.getInvalidParameterError(strAttr));
          return;
        }
      }
      // Each MBean's output is framed by mbeanBegin and mbeanEnd, labelled with its object name.
      out.mbeanBegin( mbean.getObjectName().toString() );
      out.printAttribs( attribs, attrcriteria);
      out.mbeanEnd();
    }
  }

  /**
   * Invokes the named operation on each matched MBean, converting the arguments to the resolved
   * signature, and prints each return value. A failure stops at that MBean without saving. The
   * domain is saved and Ok printed only after every MBean succeeds.
   */
  void doInvoke() throws IOException {
    WebLogicMBean object;
    Object result=null;
    Iterator iter = matchedMBeans.iterator();

    if(iter.hasNext() != true){
      ManagementTextTextFormatter txtFmt = new ManagementTextTextFormatter();
      System.err.println(txtFmt.getNoMBeansFound());
      return;
    }
    while(iter.hasNext()){
      result=null;
      object = (WebLogicMBean)iter.next();
      try{
        // The signature is that of the first same-named operation whose parameter types the
        // arguments convert to. The same conversion is done again for the actual call.
        String[] sig = getMethodSignature(object , params.getMethodName() );
        result = object.invoke(params.getMethodName(), params.getMethodArguments(sig), sig);
      }catch (IllegalArgumentException e){
        printException(e);
        return;
      } catch (InstanceNotFoundException e){
        printException(e);
        return;
      } catch (MBeanException e){
        printException(e);
        return;
      } catch (ReflectionException e){
        printException(e);
        return;
      } catch (RemoteRuntimeException rre) {
        if (rre.getNestedException() instanceof PeerGoneException) return;
        printException(rre);
        return;
      } catch (Throwable e) {
          ManagementTextTextFormatter txtFmt = new ManagementTextTextFormatter();
          System.err.println(txtFmt.getCouldNotInvoke() + object.getObjectName() + ", " + e);
          e.printStackTrace();
          return;
      }
      out.mbeanBegin( object.getObjectName().toString() );
      out.printReturnValue( params.getMethodName(), result );
      out.mbeanEnd();
    }

    doSave();
    out.println(OK_STRING);
  }

  /**
   * Moves a migratable target to a destination server through the
   * MigratableServiceCoordinatorRuntime MBean. With the JTA option, it moves the named server's
   * JTA migratable target instead. The destination must be one of the target's candidate servers.
   * Otherwise the error message depends on whether the target has constrained candidate servers.
   */
  void doMigrate() throws IOException {
    ManagementTextTextFormatter formatter = ManagementTextTextFormatter.getInstance();
    try {
      Set coords = adminHome.getMBeansByType(Helper.getMBeanTypeName(MigratableServiceCoordinatorRuntimeMBean.class));
      // Exactly one coordinator is expected, and its first element is used.
      Debug.assertion( coords.size() == 1 );
      MigratableServiceCoordinatorRuntimeMBean coordinator = (MigratableServiceCoordinatorRuntimeMBean)coords.iterator().next();
      Debug.assertion( coordinator != null , "coordinator must not be null");
      MigratableTargetMBean mt;
      try {
        if (params.getMigrateJTA()) {
          // With the JTA option, the target name is looked up as a server, and that server's JTA
          // migratable target is moved.
          mt = ((ServerMBean)adminHome.getAdminMBean(params.getMigratableTargetName(),Helper.getMBeanTypeName(ServerMBean.class))).getJTAMigratableTarget();
        } else {
          mt = (MigratableTargetMBean)adminHome.getAdminMBean(params.getMigratableTargetName(),Helper.getMBeanTypeName(MigratableTargetMBean.class));
        }
        try {
          ServerMBean destination = (ServerMBean)adminHome.getAdminMBean(params.getDestinationServerName(),Helper.getMBeanTypeName(ServerMBean.class));
          int i = 0;
          boolean found = false;
          // A linear search that stops at the first candidate equal to the destination, calling
          // getAllCandidateServers on each pass. With candidates [ms1, ms2] and destination ms2,
          // i=0 does not match and i=1 sets found.
          while (i<mt.getAllCandidateServers().length && !found) {
            if (mt.getAllCandidateServers()[i++].equals(destination)) {
              found = true;
            }
          }
          if (found) {
            try {
              System.out.println(formatter.getMigrationStarted(params.getMigrateJTA() ? formatter.getMigrationJTAPrefix() : "",params.getMigratableTargetName(),params.getDestinationServerName()));
              if (params.getMigrateJTA()) {
                // Each down flag from the arguments is passed negated, so a source reported as
                // down is passed as false.
                coordinator.migrateJTA(mt,destination,!params.getSourceDown(),!params.getDestinationDown());
              } else {
                coordinator.migrate(mt,destination,!params.getSourceDown(),!params.getDestinationDown());
              }
              System.out.println(formatter.getMigrationSucceeded(params.getMigrateJTA() ? formatter.getMigrationJTAPrefix() : ""));
              out.println(OK_STRING);
            } catch (MigrationException e) {
              // A migration failure goes to standard output, like the start and success messages,
              // and Ok is not printed.
              System.out.println(formatter.getMigrationFailed(params.getMigrateJTA() ? formatter.getMigrationJTAPrefix() : "",e.getMessage()));
            }
          } else {
            // The target's constrained candidate list decides which of the two destination errors
            // is printed.
            if (mt.getConstrainedCandidateServers().length > 0) {
            System.err.println(formatter.getMigrationErrorDestinationNotAmongCandidateServers(params.getDestinationServerName(),params.getMigratableTargetName()));
            } else {
              System.err.println(formatter.getMigrationErrorDestinationNotAmongClusterMembers(params.getDestinationServerName(),params.getMigratableTargetName()));
            }
          }
        } catch (InstanceNotFoundException mig) {
          // The nested try blocks tell a missing destination server apart from a missing
          // migratable target.
          System.err.println(formatter.getMigrationUnknownDestinationServer(params.getDestinationServerName()));
        }
      } catch (InstanceNotFoundException mt_ex) {
        System.err.println(formatter.getMigrationUnknownMigratableTarget(params.getMigratableTargetName()));
      }
    } catch (Exception ex) {
      // Any other exception prints an internal-problem line and the full stack trace.
      System.err.println("Internal problem: "+ex);
      System.err.println(StackTraceUtils.throwable2StackTrace(ex));
    }
  }

  /**
   * Dispatches on the operation code. A code that matches no case does nothing.
   */
  void doOperation() throws IOException {
    switch(params.getOperation()){
      case CommandLineArgs.GET:
        doGet();
        break;
      case CommandLineArgs.SET:
        doSet();
        break;
      case CommandLineArgs.CREATE:
        doCreate();
        break;
      case CommandLineArgs.DELETE:
        doDelete();
        break;
      case CommandLineArgs.INVOKE:
        doInvoke();
        break;
      case CommandLineArgs.MIGRATE:
        doMigrate();
        break;
    }
  }

  /**
   * Saves the active domain through the Repository MBean named Default in the weblogic domain.
   * Failures are printed and not rethrown, so the caller carries on.
   */
  private void doSave() throws IOException {
    ManagementTextTextFormatter txtFmt;
    RepositoryMBean rmb = null;
    try {
       // A dropped connection returns without a message, like elsewhere in this class.
       rmb = ( RepositoryMBean )adminHome.getMBean("Default","Repository","weblogic");
       rmb.saveDomain( adminHome.getActiveDomain().getName() );
    } catch (InstanceNotFoundException e) {
        txtFmt = new ManagementTextTextFormatter();
        printException(txtFmt.getRepMBeanNotFound(),e);
    } catch (RemoteRuntimeException rre) {
      if (rre.getNestedException() instanceof PeerGoneException) return;
      txtFmt = new ManagementTextTextFormatter();
      printException(txtFmt.getRemExpRepMBean(),rre);
    } catch (ConfigurationException e) {
       txtFmt = new ManagementTextTextFormatter();
       printException(txtFmt.getUnableToSave(),e);
    }
  }


  /**
   * Applies the same attribute list to every matched MBean, then saves once. An empty match set or
   * an empty property list prints a message and changes nothing.
   */
  void doSet() throws IOException {
    WebLogicMBean mbean;
    Iterator iter = matchedMBeans.iterator();

    if(iter.hasNext() != true){
      ManagementTextTextFormatter txtFmt = new ManagementTextTextFormatter();
      System.err.println(txtFmt.getNoMBeansFound());
      return;
    }
    AttributeList attribList = params.getAttribList();
    if(attribList.size() == 0)
    {
      ManagementTextTextFormatter txtFmt = new ManagementTextTextFormatter();
      System.err.println(txtFmt.getNoProp());
      return;
    }
    while(iter.hasNext()){
      mbean = (WebLogicMBean)iter.next();
      mbean.setAttributes(attribList);
    }

    doSave();
    out.println(OK_STRING);
  }




/*****************************************************************
* This method locates admin server
* If user chose to select MBeans from MBean server not the MBeanHome
* it logs on into that server
*****************************************************************/
  void findMBeanHome (String url, String username, String passwd) throws IllegalArgumentException{
    // Each JNDI failure becomes an IllegalArgumentException with a readable message, which
    // doCommandline prints before stopping.
    ManagementTextTextFormatter txtFmt = null;
    try {
      Environment env = new Environment();
      env.setProviderUrl(url);
      env.setSecurityPrincipal(username);
      env.setSecurityCredentials(passwd);

      ctx = env.getInitialContext();

      // When params reports a URL as set, the local MBeanHome of that server is used, and
      // otherwise the admin home.
      if (params.isURLset()) {
         adminHome = (MBeanHome) ctx.lookup("weblogic.management.home.localhome");
      } else {
          adminHome = (MBeanHome) ctx.lookup("weblogic.management.adminhome");
      }

    }catch (AuthenticationException e){
      printException(e);
      txtFmt = new ManagementTextTextFormatter();
      throw new IllegalArgumentException(txtFmt.getWrongUsernamePwdErr());

    }catch (CommunicationException e){
      printException(e);
      String ex_url;
      // A null URL is shown as the default local address in the error message.
      if(url==null) ex_url="t3://localhost:7001";
      else ex_url=url;

      txtFmt = new ManagementTextTextFormatter();
      throw new IllegalArgumentException(txtFmt.getUrlException(ex_url));
    }catch (NamingException e){
      // Other naming failures append the exception to the generic JNDI message, without printing
      // it first.
      txtFmt = new ManagementTextTextFormatter();
      throw new IllegalArgumentException(txtFmt.getJndiException()+e);
    }

  }

  /**
   * Returns the names of the attributes to read. With no -property names it takes every attribute
   * in the MBean info except MBeanInfo, and that branch needs extended info, since with plain info
   * nothing is added. With names given it keeps each one except MBeanInfo and any that extended
   * info marks excluded while exclusion is on.
   */
  private String[] getAllAttribute(WebLogicMBean mbean)
  throws InstanceNotFoundException,ReflectionException{
    ArrayList attribList = params.getAttribList();
    int nLen = attribList.size();
    String[] arrString = null;
    ArrayList v = new ArrayList();

    MBeanAttributeInfo attrInfo [] = mbean.getMBeanInfo().getAttributes();
    ExtendedAttributeInfo eai[] = null;
    if(attrInfo!=null)
      if(ExtendedAttributeInfo[].class.isAssignableFrom(attrInfo.getClass()))
        eai = (ExtendedAttributeInfo[])attrInfo;

    // For example, with no names given, attributes Name, MBeanInfo and an excluded Password, and
    // exclusion on, the result is [Name]. With exclusion off it is [Name, Password].
    if(nLen == 0){
      for(int i=0;i<attrInfo.length;i++){
        if(!attrInfo[i].getName().equals("MBeanInfo") && eai!=null
            && (!eai[i].isExcluded() || !params.exclude()))
          v.add(attrInfo[i].getName());
      }
    }else{
      for(int i = 0; i< nLen; i++){
        Attribute attr = (Attribute) attribList.get(i);
        if(!attr.getName().equals("MBeanInfo")){
          boolean excluded=false;
          // Names that the extended info does not list are kept, so getAttributes still receives
          // them.
          if(eai!=null)
            for(int j=0;j<eai.length;j++)
              if(eai[j].getName().equals(attr.getName())){
                if(eai[j].isExcluded()&&params.exclude()){
                  excluded = true;
                  break;
                }
              }
          if(!excluded)
            v.add(attr.getName());
       }
      }
    }
    arrString = new String[v.size()];
    v.toArray(arrString);
    return arrString;
  }

  private String getDefaultDomain()
  {
        // domain of the first server runtime found, "mydomain" otherwise
        ServerRuntimeMBean srmb = null;
        String defaultDomain="mydomain";
        try
        {
          // When several servers exist, the iteration order of the set decides which one counts as
          // first.
          Set srmbs = adminHome.getMBeansByType("ServerRuntime");
          Iterator it = srmbs.iterator();
          if( it.hasNext() )
          {
            srmb = (ServerRuntimeMBean)it.next();
            WebLogicObjectName name = srmb.getObjectName();
            defaultDomain = name.getDomain();
          }
        }
        catch(RemoteRuntimeException rre)
        {
          // A dropped connection returns the fallback without a message. Other remote errors are
          // printed and also fall back.
          if (rre.getNestedException() instanceof PeerGoneException) return defaultDomain;
          ManagementTextTextFormatter txtFmt = new ManagementTextTextFormatter();
          printException(txtFmt.getRemExpServerRuntime(), rre);
        }
        return defaultDomain;
  }

  /**
   * Returns the parameter types of the first operation whose name matches case-insensitively and
   * whose parameters the command-line arguments convert to. If some operation matched by name but
   * every conversion failed, the last conversion error is rethrown. If no name matched, an
   * InstanceNotFoundException names the method and the MBean.
   */
  public String[] getMethodSignature( WebLogicMBean mb, String methodName )
  throws InstanceNotFoundException
  {
          MBeanInfo info = mb.getMBeanInfo();
          String signature[] = null;
          Exception exp = null;
          MBeanOperationInfo operations[] = info.getOperations();
          for( int k=0; k < operations.length; k++ ) {
                  String methName = operations[k].getName();
                  if( methName.equalsIgnoreCase(methodName) ) {
                          // This local params array shadows the field, which is why the field is
                          // reached through this.params below.
                          MBeanParameterInfo params[] = operations[k].getSignature();
                          signature = new String[params.length];
                          for(int j=0; j<params.length;j++){
                                signature[j] = params[j].getType();
                          }
                          // Check if we got arguments passed.
                          try{
                            // Only the conversion is tested here. The converted values are
                            // discarded, and doInvoke converts again.
                            this.params.getMethodArguments(signature);
                            return signature;
                          }
                          catch(IllegalArgumentException e)
                          {
                            exp =  e;
                            continue;
                          }
                  }
          }
          if(exp != null) throw (IllegalArgumentException )exp;
          ManagementTextTextFormatter txtFmt = new ManagementTextTextFormatter();
          throw new InstanceNotFoundException(txtFmt.getInstanceMethNotFound(methodName,  mb.getObjectName().toString()));
  }


/********************************************************************
* This method fills matchedMBeans with the MBeans matching the arguments:
* one element when -oname argument was provided
* or one or more elements if -type
********************************************************************/
  void listMatchedMBeans() throws MalformedObjectNameException, InstanceNotFoundException{
    // nothing to match for create (operation 33)
    if(this.params.getOperation() == CommandLineArgs.CREATE)
    {
      return;
    }
    // A set, so each MBean is held once.
    matchedMBeans = new HashSet();
    if(params.getMBeanObjName() != null)
    {
      WebLogicObjectName objName = new WebLogicObjectName(params.getMBeanObjName());
      matchedMBeans.add( adminHome.getMBean(objName));
    }
    else
    {
      if( params.getMBeanType()==null )
      {
          ManagementTextTextFormatter txtFmt = new ManagementTextTextFormatter();
          throw new InstanceNotFoundException(txtFmt.getNoMBeanNameOrType());
      }

      // Matching by type takes every registered MBean of that type, possibly none.
      Set beans = adminHome.getMBeansByType(params.getMBeanType());

     // if no MBeans of that type were found, try Commo MBeans
     if (beans.size() == 0 ) {
       try {
         // An empty result hands the command to the Commo tool, and a JMException from the tool is
         // only printed. matchedMBeans then stays empty, and the standard operation prints that no
         // MBeans were found.
         processCommoMBeans();
       } catch (JMException wex) {
         printException(wex, false);
       }
     }
     matchedMBeans.addAll(beans);
    }
  }

  /**
   * All work happens in the constructor.
   */
  public static void main(String args[]){

    new CommandLine(args);
  }


  /**
   * Delegates to Admin, passing on the continue flag unchanged.
   */
  private void printErrorMessage(String msg, boolean cont) {
    Admin.printErrorMessage( msg, cont );
  }

  private void printException(Exception e) {
    printException(null,e,false);
  }

  private void printException(Exception e, boolean showStackTrace) {
    printException(null,e,showStackTrace);
  }

  private void printException(String lead, Exception e) {
    printException(lead,e,false);
  }

  /**
   * Verbose mode prints the lead, the exception class and the exception; otherwise it prints only
   * the lead and the message. JMX wrapper exceptions also print what they wrap. A stack trace
   * appears only when it is both requested and verbose.
   */
  private void printException(String lead, Exception e, boolean showStackTrace) {
    if( params.isVerbose() ) {
      // With a null lead and an IOException with message x, this prints "java.io.IOException:
      // java.io.IOException: x".
      System.err.println( ((lead!=null)?lead:"")+e.getClass().getName()+": "+e);
    }else{
      if( lead == null )
          Admin.printErrorMessage(e.getMessage(), CONTINUE);
      else
          printErrorMessage(lead+" : "+e.getMessage(), CONTINUE);
    }
    if (e instanceof RuntimeErrorException) {
      RuntimeErrorException ree = (RuntimeErrorException)e;
      ManagementTextTextFormatter txtFmt = new ManagementTextTextFormatter();
      System.err.println(txtFmt.getPrintExceptionErr() +ree.getTargetError() ) ;

    } else if (e instanceof RuntimeOperationsException){
      RuntimeOperationsException exception = (RuntimeOperationsException)e;
      ManagementTextTextFormatter txtFmt = new ManagementTextTextFormatter();
      System.err.println(txtFmt.getPrintExceptionExp() + exception.getTargetException());
    }
    if( showStackTrace && params.isVerbose() )
        e.printStackTrace();
  }


// hands the command over to the Commo admin tool

  void processCommoMBeans() throws JMException {

 	  // Opens a Commo MBean server connection using the server name, URL and credentials. It runs
 	  // the whole command through CommoAdminTool with the default domain and closes the connection
 	  // afterwards, even when the tool throws.
 	  CommoMBeanServer mbeanServer = null;

		// a failure here is only reported
		try {
			mbeanServer = Config.getMBeanServer(adminHome.getMBeanServer().getServerName(), params.getURL(),
			params.getUsername(), params.getPassword());
		} catch (JMException jme) {
			printException(jme, true);
		}

		try {
			// JMExceptions from the tool propagate to the caller after the finally block has run.
			CommoAdminTool.doIt(params,mbeanServer,this.getDefaultDomain());
		} finally {
			// the connection was opened for this command alone
			if (mbeanServer != null) {
				try {
					mbeanServer.close();
				} catch (IOException e) {
					// it is gone already
				}
			}
		}
	}

}
