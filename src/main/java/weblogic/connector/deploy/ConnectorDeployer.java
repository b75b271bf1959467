/*
 * Deploys resource adapters in two phases: prepare reads the adapter's deployment descriptors into
 * its configuration bean, checks that its JNDI name is free and extracts native libraries, and
 * activate adds the adapter's classes to its class loader, binds a Reference in JNDI and registers
 * a managed connection factory with the pool manager. An adapter that names a link reference
 * copies its unset settings from an already deployed adapter whose connection factory name
 * matches. If no such adapter is deployed yet, prepare parks it in two waiting tables and flags it
 * for delayed binding, and a later activate of the matching target binds it through lateDeploy.
 * Three static tables, shared by every deployer instance, track waiting, parked and bound
 * adapters, and undeploy reverses whichever state a bean is in. prepare must run on a bean before
 * activate.
 */
package weblogic.connector.deploy;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.AccessController;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import javax.management.InvalidAttributeValueException;
import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.InvalidNameException;
import javax.naming.NamingException;
import javax.naming.RefAddr;
import javax.naming.Reference;
import javax.naming.StringRefAddr;
import javax.resource.ResourceException;

import weblogic.connector.ConnectorLogger;
import weblogic.connector.common.ConnectorService;
import weblogic.connector.common.internal.ConnectionPoolManager;
import weblogic.connector.deploy.dd.xml.DDLoader;
import weblogic.j2ee.J2EEApplicationService;
import weblogic.jndi.Environment;
import weblogic.management.DeploymentException;
import weblogic.management.UndeploymentException;
import weblogic.management.configuration.ConnectorComponentMBean;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SupplementalPolicyObject;
import weblogic.utils.classloaders.ClasspathClassFinder;
import weblogic.utils.classloaders.GenericClassLoader;
import weblogic.utils.classloaders.MultiClassFinder;
import weblogic.utils.classloaders.RAClassFinder;
import weblogic.utils.jars.VirtualJarFile;
import weblogic.xml.process.ProcessorFactory;

public final class ConnectorDeployer {
	/**
	 * Fetched once at class load through a privileged action; used as the caller identity when
	 * policies are added and removed.
	 */
	private static AuthenticatedSubject kernelID =
		(AuthenticatedSubject) AccessController.doPrivileged(
			PrivilegedActions.getKernelIdentityAction() );

	/**
	 * Maps a target connection factory name to a Vector of adapter beans whose link reference
	 * names it. prepare fills it, activate of the target drains it, and undeploy trims it.
	 */
	public static Hashtable undeployedRaLinkrefs = new Hashtable();
	/**
	 * Parked adapter beans mapped to the deployer that prepared them; lateDeploy moves each entry
	 * into deployedRAs, so the preparing deployer stays the value.
	 */
	public static Hashtable undeployedRAs = new Hashtable();
	/**
	 * Bound adapter beans mapped to their deployer. prepare scans its keys for a link target, and
	 * undeploy only unbinds beans found here.
	 */
	public static Hashtable deployedRAs = new Hashtable();

	public void activate(
		ConnectorComponentMBean ra,
		VirtualJarFile adapter,
		ClassLoader loader)
		throws DeploymentException {

		JarFile adapterJar = null;

		// An exploded adapter has no JarFile, so adapterJar stays null and the directory path is
		// used as a classpath entry below.
		if (!adapter.isDirectory())
			adapterJar = adapter.getJarFile();

		// Linked adapters skip class loader setup here; cloneMBean gives them the target's loader
		// when theirs is null.
		if (ra.getRALinkRef() == null) {

			try {
				// The casts assume the loader is a GenericClassLoader whose class finder is a
				// MultiClassFinder; any other loader fails with ClassCastException.
				GenericClassLoader cl = (GenericClassLoader) loader;
				ra.setClassLoader(cl);

				MultiClassFinder cf = (MultiClassFinder) cl.getClassFinder();
				if (adapterJar != null) {
					RAClassFinder rcf = new RAClassFinder(adapterJar);
					cf.addFinder(rcf);
					J2EEApplicationService.addClassFinder(cl, rcf);
				} else {
					String cpath = adapter.getDirectory().toString();

					ClasspathClassFinder clcf = new ClasspathClassFinder(cpath);
					cf.addFinder(clcf);
					J2EEApplicationService.addClassFinder(cl, clcf);

				}

			} catch (InvalidAttributeValueException iave) {
				iave.printStackTrace();
				throw new DeploymentException(
					"InvalidAttributeValueException "
						+ "when setting classpath for "
						+ ra.getJndiName());
			}

			// Example: if prepare parked B and C under "cf1" because no bound adapter had that
			// name, activating A with connection factory name "cf1" binds B, then C, and drops the
			// "cf1" entry.
			if (ra.getConnectionFactoryName() != null
				&& undeployedRaLinkrefs.get(ra.getConnectionFactoryName())
				!= null) {

				Vector v = null;

				if (undeployedRaLinkrefs.get(ra.getConnectionFactoryName())
					!= null)
					v =
						(Vector) undeployedRaLinkrefs.get(
							ra.getConnectionFactoryName());

				if (v != null) {
					for (int i = 0; i < v.size(); i++) {
						lateDeploy(ra, (ConnectorComponentMBean) v.elementAt(i));
					}
				}
				undeployedRaLinkrefs.remove(ra.getConnectionFactoryName());
			}
		}

		// Set by prepare on linked adapters whose target was not bound yet; they are neither
		// bound, pooled nor added to deployedRAs here.
		if (ra.isDelayedBinding()) {
			return;
		}

		// jndiBind throws if the name is taken, so pool registration and the deployedRAs entry
		// only follow a successful bind.
		jndiBind(ra);

		try {
			ConnectionPoolManager.getPoolManager().addManagedConnectionFactory(ra);
		} catch (ResourceException re) {
			re.printStackTrace();
			throw new DeploymentException(
				"ResourceException when adding "
					+ "ManagedConnectionFactory for "
					+ ra.getJndiName());
		}
		deployedRAs.put(ra, this);
	}

	/**
	 * Throws when the flag is true, so callers pass the failure condition rather than the expected
	 * state.
	 */
	private void assertDeployment(boolean td, String msg)
		throws DeploymentException {
		if (td)
			throw new DeploymentException(msg);
	}

	/**
	 * Merges two tables with dest winning on shared keys. For example, src {a=1,b=2} and dest
	 * {b=3} give {a=1,b=3}. When one side is null the other table itself is returned; otherwise
	 * src is cloned, so neither input is changed.
	 */
	private Hashtable overwriteSrcWithDest(Hashtable src, Hashtable dest) {
		if (dest == null) {
			return src;
		} else {
			if (src == null) {
				return dest;
			} else {
				Hashtable result = (Hashtable) src.clone();
				result.putAll(dest);
				return result;
			}
		}
	}

	/**
	 * Copies each field of ra into cloned only where cloned's value is null, so values from the
	 * linked adapter's own weblogic-ra.xml survive.
	 */
	private void cloneMBean(
		ConnectorComponentMBean ra,
		ConnectorComponentMBean cloned)
		throws DeploymentException {

		try {
			if (cloned.getDisplayName() == null) {
				cloned.setDisplayName(ra.getDisplayName());
			}
			if (cloned.getDescription() == null) {
				cloned.setDescription(ra.getDescription());
			}
			if (cloned.getSmallIcon() == null) {
				cloned.setSmallIcon(ra.getSmallIcon());
			}
			if (cloned.getLargeIcon() == null) {
				cloned.setLargeIcon(ra.getLargeIcon());
			}
			if (cloned.getVendorName() == null) {
				cloned.setVendorName(ra.getVendorName());
			}
			if (cloned.getSpecVersion() == null) {
				cloned.setSpecVersion(ra.getSpecVersion());
			}
			if (cloned.getEisType() == null) {
				cloned.setEisType(ra.getEisType());
			}
			if (cloned.getVersion() == null) {
				cloned.setVersion(ra.getVersion());
			}
			if (cloned.getLicenseDescription() == null) {
				cloned.setLicenseDescription(ra.getLicenseDescription());
			}
			if (cloned.getManagedConnectionFactoryClass() == null) {
				cloned.setManagedConnectionFactoryClass(
					ra.getManagedConnectionFactoryClass());
			}
			if (cloned.getConnectionFactoryInterface() == null) {
				cloned.setConnectionFactoryInterface(
					ra.getConnectionFactoryInterface());
			}
			if (cloned.getConnectionFactoryImpl() == null) {
				cloned.setConnectionFactoryImpl(ra.getConnectionFactoryImpl());
			}
			if (cloned.getConnectionInterface() == null) {
				cloned.setConnectionInterface(ra.getConnectionInterface());
			}
			if (cloned.getTransactionSupport() == null) {
				cloned.setTransactionSupport(ra.getTransactionSupport());
			}
			if (cloned.getAuthenticationMechanisms() == null) {
				cloned.setAuthenticationMechanisms(
					ra.getAuthenticationMechanisms());
			}
			if (cloned.getSecurityPermissions() == null) {
				cloned.setSecurityPermissions(ra.getSecurityPermissions());
			}
			if (cloned.getClassLoader() == null) {
				cloned.setClassLoader(ra.getClassLoader());
			}
			if (cloned.getSecurityPrincipalMaps() == null) {
				cloned.setSecurityPrincipalMaps(ra.getSecurityPrincipalMaps());
			}
			// numeric settings still at their defaults are inherited from the linked adapter
			if (cloned.getShrinkPeriodMinutes() == 15) {
				cloned.setShrinkPeriodMinutes(ra.getShrinkPeriodMinutes());
			}
			if (cloned.getCapacityIncrement() == 1) {
				cloned.setCapacityIncrement(ra.getCapacityIncrement());
			}
			// A value equal to the default counts as unset, so a clone whose max capacity is 10
			// takes ra's value, for example 20.
			if (cloned.getMaxCapacity() == 10) {
				cloned.setMaxCapacity(ra.getMaxCapacity());
			}

			Hashtable clonedConfigProps = cloned.getConfigProperties();
			Hashtable raConfigProps = ra.getConfigProperties();
			// ra's properties form the base and the clone's entries override them.
			Hashtable finalConfigProps =
				overwriteSrcWithDest(raConfigProps, clonedConfigProps);
			cloned.setConfigProperties(finalConfigProps);

			Hashtable clonedMapConfigProps = cloned.getMapConfigProperties();
			Hashtable raMapConfigProps = ra.getMapConfigProperties();
			Hashtable finalMapConfigProps =
				overwriteSrcWithDest(raMapConfigProps, clonedMapConfigProps);
			cloned.setMapConfigProperties(finalMapConfigProps);

		} catch (InvalidAttributeValueException iave) {
			throw new DeploymentException(
				"InvalidAttributeValueException "
					+ "when setting ra-link-ref mbean value for "
					+ cloned.getJndiName());
		}
	}

	/**
	 * Applies the adapter's security permissions before binding. The bound Reference names the
	 * connection factory implementation as its class and JNDIHandler as its object factory, so
	 * lookups of the name are resolved through that handler.
	 */
	private void jndiBind(ConnectorComponentMBean ra)
		throws DeploymentException {

		Reference ref = null;
		Context ctx = null;
		Object obj = null;

		setSecurityPermissions(ra);

		try {
			Environment env = new Environment();
			// Intermediate contexts are created, so a compound name binds even when its parent
			// contexts do not exist yet.
			env.setCreateIntermediateContexts(true);
			env.setReplicateBindings(false);
			ctx = env.getInitialContext();

			RefAddr ra1 =
				new StringRefAddr("fullJndiName", ra.getJndiName());
            // The reference carries the full JNDI name as its address.
            String hndlrName = JNDIHandler.class.getName();
			// A null factory location means the factory class is loaded from the local class path.
			ref = new Reference(
				ra.getConnectionFactoryImpl(),
				ra1,
                hndlrName,
				null);

			// A failed lookup leaves obj null, which is treated as the name being free.
			try {
				obj = ctx.lookup(ra.getJndiName());
			} catch (Exception e) {	/* swallow */
			}
			assertDeployment(
				obj != null,
				"Resource Adapter with JNDIName: "
					+ ra.getJndiName()
					+ " already deployed: ");
			ctx.bind(new CompositeName(ra.getJndiName()), ref);
		} catch (InvalidNameException ex) {
			throw new DeploymentException(
				"InvalidNameException: Problem binding resource adapter "
					+ ra.getJndiName());
		} catch (NamingException itex) {
			throw new DeploymentException(
				"NamingException: Problem binding resource adapter "
					+ ra.getJndiName());
		}

	}

	/**
	 * Any unbind failure is printed and ignored, so the module's security policies are removed
	 * afterwards in every case.
	 */
	private void jndiUnBind(ConnectorComponentMBean ra)
		throws UndeploymentException {

		Context ctx = null;

		try {
			Environment env = new Environment();
			env.setCreateIntermediateContexts(true);
			env.setReplicateBindings(true);
			ctx = env.getInitialContext();
			ctx.unbind(new CompositeName(ra.getJndiName()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		unSetSecurityPermissions(ra);
	}
	/**
	 * Binds an adapter that was waiting for ra. It copies unset settings from ra, binds and pools
	 * the clone, then moves it from undeployedRAs to deployedRAs, keeping the original deployer as
	 * the value.
	 */
	private void lateDeploy(
		ConnectorComponentMBean ra,
		ConnectorComponentMBean clone)
		throws DeploymentException {
		cloneMBean(ra, clone);
		jndiBind(clone);
		try {
			ConnectionPoolManager.getPoolManager().addManagedConnectionFactory(clone);
		} catch (ResourceException re) {
			throw new DeploymentException(
				"ResourceException when adding "
					+ "ManagedConnectionFactory for "
					+ clone.getJndiName());
		}
		deployedRAs.put(clone, undeployedRAs.get(clone));
		undeployedRAs.remove(clone);
	}

	/**
	 * weblogic-ra.xml is always read. ra.xml is read only for adapters without a link reference,
	 * because linked adapters take those settings from their target.
	 */
	public void prepare(ConnectorComponentMBean ra, VirtualJarFile adapter)
		throws DeploymentException {

		Context ctx = null;
		Object obj = null;

        // -------- license enforcement --------
        if( !ConnectorService.isValidProcess() )
            throw new DeploymentException( "J2EE Connector Architecture License Failure" );
        // -------------------------------------

		DDLoader processor = null;
		ProcessorFactory factory = new ProcessorFactory();

		try {
			// The entry is opened twice: once for the factory to choose a processor, and again as
			// a fresh stream for that processor to parse.
			processor =
				(DDLoader) factory.getProcessor(
					adapter.getInputStream(
						adapter.getEntry("META-INF/weblogic-ra.xml")),
					null);
			try {
				// The flag tells the loader which descriptor it is filling: true for
				// weblogic-ra.xml, false for the ra.xml pass below.
				processor.setMbean(ra, true);
			} catch (InvalidAttributeValueException iave) {
				throw new DeploymentException(iave);
			}
			processor.process(
				new InputStreamReader(
					adapter.getInputStream(
						adapter.getEntry("META-INF/weblogic-ra.xml"))));
		} catch (Exception e) {
            // Every failure in this pass is logged with the descriptor name and rethrown as a
            // DeploymentException.
            ConnectorLogger.logDDProcessingError( "weblogic-ra.xml", ra.getJndiName(), e.toString() );
			throw new DeploymentException(
				"Exception processing weblogic-ra.xml for: "
					+ ra.getJndiName()
					+ ": "
					+ e.toString());
		}

		try {
			Environment env = new Environment();
			env.setCreateIntermediateContexts(true);
			env.setReplicateBindings(false);
			ctx = env.getInitialContext();
			try {
				obj = ctx.lookup(ra.getJndiName());
			} catch (Exception e) {	/* swallow */
			}
			// The same check that jndiBind makes, done here so a name clash fails before any
			// native libraries are written.
			if (obj != null)
				throw new DeploymentException(
					"Resource Adapter with JNDIName: "
						+ ra.getJndiName()
						+ " already deployed: ");
		} catch (NamingException ex) {
			throw new DeploymentException(
				"NamingException for " + ra.getJndiName());
		}

		// Both values come from the weblogic-ra.xml pass and are set for linked and unlinked
		// adapters alike.
		ra.setMapConfigProperties(processor.mapConfigProperties);
		ra.setSecurityPrincipalMaps(processor.securityPrincipalMap);
		String linkedRA = ra.getRALinkRef();

		if (linkedRA != null) {
			ConnectorComponentMBean earlyRA = null;

			// Linear search of the bound adapters. earlyRA is reset to null after each miss, so it
			// is non-null after the loop only on a match.
			for (java.util.Enumeration e = deployedRAs.keys();
				e.hasMoreElements();
				) {
				earlyRA = (ConnectorComponentMBean) e.nextElement();
				String connectionFactoryName =
					earlyRA.getConnectionFactoryName();
				if (connectionFactoryName != null
					&& connectionFactoryName.equals(linkedRA)) {
					break;
				}
				earlyRA = null;
			}

			// Example: a bean linked to "cf1" with nothing bound under that name is appended to
			// the "cf1" vector, recorded in undeployedRAs and flagged delayed, and no native
			// libraries are extracted for it.
			if (earlyRA == null) {

				Vector v = null;
				if (undeployedRaLinkrefs.get(ra.getRALinkRef()) != null)
					v =
						(Vector) undeployedRaLinkrefs.get(ra.getRALinkRef());
				else
					v = new Vector();

				v.add(ra);
				undeployedRaLinkrefs.put(ra.getRALinkRef(), v);
				undeployedRAs.put(ra, this);
				ra.setDelayedBinding(true);
				return;
			}
			cloneMBean(earlyRA, ra);
		} else {
			try {
				processor =
					(DDLoader) factory.getProcessor(
						adapter.getInputStream(
							adapter.getEntry("META-INF/ra.xml")),
						null);
				try {
					processor.setMbean(ra, false);
				} catch (InvalidAttributeValueException iave) {
					throw new DeploymentException(iave);
				}
				processor.process(
					new InputStreamReader(
						adapter.getInputStream(
							adapter.getEntry("META-INF/ra.xml"))));

				// Only the unlinked path sets config properties, authentication mechanisms and
				// permissions from ra.xml; linked beans get them from cloneMBean.
				ra.setConfigProperties(processor.configProperties);
				ra.setAuthenticationMechanisms(processor.authMechanisms);
				ra.setSecurityPermissions(processor.securityPermissions);
			} catch (Exception e) {
                ConnectorLogger.logDDProcessingError( "ra.xml", ra.getJndiName(), e.toString() );
				throw new DeploymentException(
					"Exception processing ra.xml for: "
						+ ra.getJndiName()
						+ ": "
						+ e.toString());
			}
		}

		/*
		 * Extract the native library files (.dll|.so|.sl) into nativelibdir.
		 * Simple file i/o.
		 */
		if (ra.getNativeLibDir() != null) {

			File nld = new File(ra.getNativeLibDir());
			// A directory that cannot be created is only printed here. Deployment fails only if a
			// later write throws.
			if (!nld.exists() && !nld.mkdirs()
				|| !nld.isDirectory()) {
				(
					new IOException(
						"error.create.dir "
							+ nld.getPath())).printStackTrace();
			}

			// Iterate over the loose elements (files) of the adapter, archived or exploded
			for (Enumeration entries = adapter.entries();
				entries.hasMoreElements();
				) {
				ZipEntry file = (ZipEntry) entries.nextElement();
				String files = file.getName();

				// Only the extension is checked, and the entry name keeps its archive path, so
				// "lib/x.so" maps to nativeLibDir/lib/x.so.
				if (files.endsWith(".dll")
					|| files.endsWith(".so")
					|| files.endsWith(".sl")) {

					try {
						File target =
							new File(
								ra.getNativeLibDir()
									+ File.separator
									+ file.getName());
						// Canonical paths resolve ".." segments, so an entry such as "../x.so"
						// that lands outside the directory stops the deployment.
						if (!isWithinDirectory(nld, target)) {
							throw new DeploymentException(
								"Invalid native library entry "
									+ files
									+ " for "
									+ ra.getJndiName());
						}
						InputStream jis = adapter.getInputStream(file);
						try {
							FileOutputStream enf =
								new FileOutputStream(target);
							try {
								// Copies in 512-byte chunks until read returns -1. The nested
								// finally blocks close the output and then the input, even on
								// failure.
								byte[] bytearray = new byte[512];
								int i;

								while ((i = jis.read(bytearray, 0, bytearray.length))
									!= -1) {
									enf.write(bytearray, 0, i);
								}
							} finally {
								enf.close();
							}
						} finally {
							jis.close();
						}
					} catch (FileNotFoundException fnfe) {
						fnfe.printStackTrace();
						throw new DeploymentException(
							"FileNotFoundException when creating "
								+ "native lib dir for "
								+ ra.getJndiName());
					} catch (IOException ioe) {
						ioe.printStackTrace();
						throw new DeploymentException(
							"IOException when creating "
								+ "native lib dir for "
								+ ra.getJndiName());
					}
				}
			} // for
		} // native libs
	}

	/**
	 * The trailing separator stops sibling prefixes from matching. For dir /opt/libs and target
	 * /opt/libs2/a.so, "/opt/libs2/a.so" does not start with "/opt/libs/", so false is returned.
	 */
	private static boolean isWithinDirectory(File dir, File target)
		throws IOException {
		String base = dir.getCanonicalPath();
		if (!base.endsWith(File.separator)) {
			base = base + File.separator;
		}
		return target.getCanonicalPath().startsWith(base);
	}

	public void undeploy(ConnectorComponentMBean ra)
		throws UndeploymentException {

		// An adapter still waiting for its link target is taken out of the waiting tables so
		// that it is not bound later; removing an adapter that was never bound does nothing.
		if (undeployedRAs.remove(ra) != null) {
			Vector v = (Vector) undeployedRaLinkrefs.get(ra.getRALinkRef());
			if (v != null) {
				v.remove(ra);
				if (v.isEmpty())
					undeployedRaLinkrefs.remove(ra.getRALinkRef());
			}
			return;
		}
		// Beans that are neither waiting nor bound are ignored.
		if (!deployedRAs.containsKey(ra))
			return;
		try {
			// Every bound adapter, linked or not, removes its pool entry by JNDI name.
			ConnectionPoolManager.getPoolManager().removeManagedConnectionFactory(
				ra.getJndiName());
			// If pool removal throws, the bean stays in deployedRAs and the error is wrapped in an
			// UndeploymentException.
			deployedRAs.remove(ra);
			jndiUnBind(ra);
		} catch (Exception e) {
			throw new UndeploymentException(e);
		}
	}

	/**
	 * Adds one grant per permission entry under the module root URL in the "CONNECTOR" category,
	 * reading each entry's "security-permission-spec" key. With no permission set, one call is
	 * made with spec null.
	 */
	private void setSecurityPermissions(ConnectorComponentMBean ra)
		throws DeploymentException {

		URL moduleRootURL = null;

		try {
			moduleRootURL = J2EEApplicationService.getModuleRoot( ra ).toURL();
		} catch (MalformedURLException e) {
			throw new DeploymentException(
				"MalformedURLException when obtaining URL for "
					+ ra.getJndiName());
		}

		HashSet rps = ra.getSecurityPermissions();
		Iterator i = null;
		String spec = null;
		Hashtable policy = null;

		if (rps != null) {
			i = rps.iterator();
			while (i.hasNext() && !rps.isEmpty()) {
				policy = (Hashtable) i.next();
				spec = (String) policy.get("security-permission-spec");
                SupplementalPolicyObject.setPoliciesFromGrantStatement(
                    kernelID,
                    moduleRootURL,
                    spec,
                    "CONNECTOR" );
			}
		} else {
			SupplementalPolicyObject.setPoliciesFromGrantStatement(
                kernelID,
				moduleRootURL,
				spec,
                "CONNECTOR");
		}
	}

	/**
	 * Removes every policy recorded for the module root, however many grants
	 * setSecurityPermissions added.
	 */
	private void unSetSecurityPermissions(ConnectorComponentMBean ra)
		throws UndeploymentException {

		URL moduleRootURL = null;
		try {
			moduleRootURL = J2EEApplicationService.getModuleRoot( ra ).toURL();
		} catch (MalformedURLException e) {
			throw new UndeploymentException(
				"MalformedURLException when obtaining URL for "
					+ ra.getJndiName());
		}
		SupplementalPolicyObject.removePolicies( kernelID, moduleRootURL );
	}
}
