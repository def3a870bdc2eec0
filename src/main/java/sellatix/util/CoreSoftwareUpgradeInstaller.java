/*
 * Downloads a newer release's jars from network elements that report the latest version, then
 * records them in preference files. A job from createCoreSoftwareUpgradeJob runs executeJob, which
 * calls upgradeCtcCoreSoftware. That method takes the DownloadArea path for versions at or above
 * "08.00" and the per-jar path below it, and each path tries the nodes in list order until one
 * succeeds. Most failures are caught and stored in four shared boolean flags, which
 * determineJobStatus reads to pick the status and the message posted on the event bus. The job's
 * aborted field is polled between node attempts and between jar downloads.
 */
package sellatix.util;

import sellatix.cms.topo.NetElement;
import sellatix.launcher.CachedJar;
import sellatix.launcher.CachedJarFactory;
import sellatix.launcher.ClassLoaderFactory;
import sellatix.util.job.IJobControl;
import sellatix.util.job.JobStatus;
import sellatix.version.NetworkVersionMonitor;
import sellatix.version.Ngrp;

import com.cisco.ctc.core.CoreException;
import com.cisco.ctc.core.DownloadArea;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Iterator;

public class CoreSoftwareUpgradeInstaller {
	/**
	 * Created lazily by instance() and then shared, so the flags below belong to whichever job
	 * last ran through it.
	 */
	private static CoreSoftwareUpgradeInstaller instance;
	/**
	 * True only while executeJob's upgrade call runs; isUpgradeInProgress reports it.
	 */
	private boolean upgradeInProgress = false;
	/**
	 * The four error flags are cleared at the start of upgradeCtcCoreSoftware and again after a
	 * failed, non-aborted status is built. determineJobStatus checks them in the order declared
	 * here, so when several are set the earliest one decides the message.
	 */
	private boolean communicationsError = false;
	private boolean preferenceError = false;
	private boolean noNodesAvailableError = false;
	private boolean invalidUpgradeError = false;
	
	private static final SDebug db = new SDebug("CoreSoftwareUpgradeInstaller");

	public static CoreSoftwareUpgradeInstaller instance() {
		if (instance == null)
			instance = new CoreSoftwareUpgradeInstaller();

		return instance;
	}
	
	public boolean isUpgradeInProgress() {
	    return upgradeInProgress;
	}
	
	// download the jar from the first node that can be reached.
	private CachedJar upgradeCtcJarFile(String jarName, ArrayList ctcnes, CoreSoftwareUpgradeJob job) {
		CachedJar jar = null;
		boolean badCommunications = false;
		Iterator iter = ctcnes.iterator();
		
		// This do-while always tries at least one node, so ctcnes must not be empty; its callers
		// run only after upgradeCtcCoreSoftware has checked that. The loop stops at the first node
		// whose download raises no IOException, when the nodes run out, or when the job is
		// aborted. Example: with three nodes, where the first fails and the second succeeds, it
		// runs twice and returns the second node's jar.
		do {
			NetElement ne = (NetElement) iter.next();
			String host = ne.getHostName();
			String url = "http://" + host;
			CachedJarFactory factory = new CachedJarFactory(url, jarName, host);
				
			try {
				jar = factory.create(); // don't force a download, just create a instance of the
									    // cachedJar class that can download the correct version
				if (db.on()) db.println("Downloading the " + jarName + " jar file from " + url + ".");
				
				ClassLoaderFactory.download(jar, false, false);
				// The reset is needed because an earlier node may have failed; success here ends
				// the loop.
				badCommunications = false;
			}
			catch (IOException e) {
			    if (db.on()) db.println("IOException caught while downloading jar upgrade from: " + host);
			    
				badCommunications = true;
			}
		} while (badCommunications && iter.hasNext() && !job.aborted);
		
		// If the last attempt failed, the jar made for that node is dropped and the shared flag is
		// set, so the caller gets null.
		if (badCommunications) {
			communicationsError = true;
			jar = null;
		}
		
		return jar;
	}

	// creates the download area on the first try, or points it at the given node's host on later tries.
	private DownloadArea setupDownloadArea(DownloadArea area, NetElement ne) {
		DownloadArea retDownloadArea = area;
		
		// The area's version comes from the first node only; later nodes just change the hostname.
		// Any exception leaves the area as passed in, so a null area gets another creation attempt
		// on the next node.
		try {
			if (retDownloadArea == null) {				
			    // if it is the first time through, create it
			    String swVersion = ne.getNodeModel().getSwVersion();
			    retDownloadArea = new DownloadArea(ne.getHostName(), swVersion);
			}
			else {
				// on subsequent tries, update the hostname
				retDownloadArea.setDownloadHostname(ne.getHostName());
			}
		}
		catch (Exception e) {
            if (db.on()) db.println("General error occured attempting to perform a future proof upgrade.");
            if (db.on()) db.println("Error creating DownloadArea.");
            if (db.on()) db.printStackTrace(e);
		}		
		
		return retDownloadArea;
	}
	
	// will download, extract, and verify that it has completed.  Returns true if it was complete, and updates global
	// boolean fields as to the success of the download if it failed.
	private boolean completeDownloadArea(DownloadArea area) {
		boolean areaIsComplete = false;

		// Exceptions map to flags: CoreException sets invalidUpgradeError and IOException sets
		// communicationsError. Any other exception sets none, which leaves determineJobStatus to
		// fall through to its generic branch unless another flag is set.
		try {			
			if (area != null)
				area.completeArea(); // may throw IOException or CoreException
		}
	    catch (CoreException e) {
            if (db.on()) db.println("CoreException caught during core sw upgrade: " + e.getMessage());
            if (db.on()) db.printStackTrace(e);

            invalidUpgradeError = true;
	    }
		catch (IOException e) {
			if (db.on()) db.println("IOException caught during core sw upgrade.");
			if (db.on()) db.printStackTrace(e);
			
			communicationsError = true;
		}
		catch (Exception e){
            if (db.on()) db.println("General failure occurred during future proof core sw upgrade.");
            if (db.on()) db.printStackTrace(e);
		}
	
		// Completion is read from the area itself even after an exception was caught above; a null
		// area counts as incomplete.
		areaIsComplete = (area != null)? area.isAreaComplete() : false;
		
		// Preferences are written only for a complete area, the directory preference before the
		// launcher one. A failure in either sets preferenceError but still returns true.
		if (areaIsComplete) {
			try {
				area.storeDirPreference();
				updateFutureProofLauncherPreference(area);
			}
			catch (Exception e) {
			    if (db.on()) db.println("Error occurred attempting to store the download area preferences.");
			    
				preferenceError = true;
			}
		}
		
		return areaIsComplete;
	}
	
	// method to handle the downloading, extraction, and preferences storing for a future proof ctc version.
	private boolean futureProofUpgrade(CoreSoftwareUpgradeJob job, ArrayList ctcnes) {
		boolean downloadIsComplete = false;
		// One area object serves every node: it is created for the first node and pointed at each
		// later one.
		DownloadArea downloadArea = null;
		Iterator iter = ctcnes.iterator();
		
		// keep going while the area is not complete, there are more nodes to try, and the user didn't abort the upgrade.
		while (!downloadIsComplete && iter.hasNext() && !job.aborted) {
			NetElement ne = (NetElement) iter.next();
	
			// If creation failed, the area stays null and completeDownloadArea returns false, so
			// the loop moves on to the next node.
			downloadArea = setupDownloadArea(downloadArea, ne);				
			downloadIsComplete = completeDownloadArea(downloadArea);
		} 
		
		// if any upgrade error occurred, clean up the downloaded/partial files and folders.
		if ((!downloadIsComplete || preferenceError) && downloadArea != null) {
			try {
				downloadArea.cleanArea();
			}
			catch (Exception e) {
			    if (db.on()) db.println("Error occurred attempting to clean up the download area after failure.");
			    if (db.on()) db.printStackTrace(e);
			}
		}
		
		// Example: the area completes on the second node but storing preferences throws, so
		// completeDownloadArea returns true, the area is cleaned and this returns false.
		return downloadIsComplete && !preferenceError;
	}
	
	// method to handle an upgrade to a version prior to and not including 8.0
	private boolean nonFutureProofUpgrade(CoreSoftwareUpgradeJob job, ArrayList ctcnes) {
		// Collects every jar downloaded, launcher first, for the preference pass at the end.
		ArrayList jarCache = new ArrayList();
		// Counts the launcher plus each core jar that downloaded; success needs it to equal the
		// length of the name list read from the launcher jar.
		int jarDownloadCount = 0;
		String[] coreJarNames = null;
		
		// download the LAUNCHER jar separately since you cannot be sure of what any latest core jar contains.
		CachedJar jarFile = upgradeCtcJarFile("LAUNCHER", ctcnes, job);
		
		// If the launcher jar cannot be fetched, the count stays zero and the core jar loop below
		// does not run.
		if (jarFile != null) {
			jarDownloadCount++;
			coreJarNames = getLatestCoreJarNames(jarFile); // based on latest core jar contents.
			jarCache.add(jarFile);
		}		
		
		// download each core jar individually so that you will know which one failed.
		for (int i = 0; jarDownloadCount > 0 && i < coreJarNames.length && !job.aborted; i++) {
			// don't download the launcher jar again
			if (coreJarNames[i] == "LAUNCHER") 
				continue;
			
			// Each jar is tried against the nodes in turn; null means every attempt failed, which
			// leaves the count short.
			CachedJar coreJar = upgradeCtcJarFile(coreJarNames[i], ctcnes, job);
			
			if (coreJar != null) {
				// successful download, add to cache to preference save them all later.
				jarCache.add(coreJar);
				if (db.on()) db.println("Successfully downloaded the " + coreJarNames[i] + " jar file.");
				jarDownloadCount++;
			}
		}
		
		// The launcher is counted once above and skipped in the loop. Example: if the list holds
		// LAUNCHER, A and B and all of them download, the count is 1 + 2 = 3, equal to the length.
		if (jarDownloadCount == coreJarNames.length && !job.aborted) {
		    // Third-party jars are fetched before any preference is written, so if they fail no
		    // preference is changed.
		    if (!upgradeThirdPartyJars(jarFile, ctcnes, job)) {
                return false;
            }
		    
			if (db.on()) db.println("Successful download of all core jar files.  Updating preferences.");
			
			// The launcher jar is stored in the launcher preference file here and again in the
			// other file as the first entry of jarCache.
			try {			
				// store the preferences in the launcher preference file.
				updateJarPreferences(jarFile, true);

				// store the cache preferences in the ctc preference file.
				for (Iterator iter = jarCache.iterator(); iter.hasNext();) {
					jarFile = (CachedJar) iter.next();
					updateJarPreferences(jarFile, false);			
				}		

				return true;
			}
			catch (Exception e) {
			    if (db.on()) db.println("Error occurred saving preferences.");
				preferenceError = true;
			}
		}	
		return false;
	}
	
	private boolean upgradeCtcCoreSoftware(CoreSoftwareUpgradeJob job) {
		// Nodes reported at the latest version; after a successful upgrade, the first entry's
		// version is recorded as upgraded.
		ArrayList ctcnes = NetworkVersionMonitor.instance().getLatestVersionElements();
		boolean downloadIsComplete = false;
		// Clears the flags so this run's status reflects only its own failures.
		preferenceError = false;
		communicationsError = false;
		noNodesAvailableError = false;
		invalidUpgradeError = false;
		String latestVersion = NetworkVersionMonitor.instance().getLatestVersionAvailable();
		String abbrevLatestVersion = Ngrp.getAbbreviatedCustomerVisibleFormat(latestVersion);
		
		// An empty list sets noNodesAvailableError. An abort before starting sets no flag and
		// returns false, which determineJobStatus reports as cancelled.
		if (!ctcnes.isEmpty() && !job.aborted) {
			String msg = "The update of the CTC software" + " to " + "R" +
				abbrevLatestVersion + " is now in progess. To cancel the update,\n" +
				"select \"Cancel CTC Update\" from the Tools menu.";
			DetailedLog detailedLog = new DetailedLog(1, msg);
			
			EventBus.instance().notifyEvent(EventBusServices.BG_STATUS_COLLECTOR, detailedLog);
			
			// Example: "09.01" compares at or above "08.00" and takes the DownloadArea path, while
			// "07.10" takes the per-jar path.
			if (upgradeVersionSupportsFutureProofing(latestVersion)) {
				downloadIsComplete = futureProofUpgrade(job, ctcnes);
			}
			else {
				downloadIsComplete = nonFutureProofUpgrade(job, ctcnes);
			}
			
			// Only a full success updates the monitor's upgraded version.
			if (downloadIsComplete) {
			    NetworkVersionMonitor.instance().setLatestVersionUpgraded(
			            ((NetElement)ctcnes.get(0)).getSwVersion());
			}
		}
		else if (ctcnes.isEmpty()) {
		    noNodesAvailableError = true;
		}

		return downloadIsComplete;
	}
	
	private String[] getLatestCoreJarNames(CachedJar jarFile) {
		String[] coreJarNames = null;
	
		try {
			URL[] ctcJarURL = jarFile.getURLs();
			// With a null parent the loader does not delegate to this application's class path, so
			// the interface and its field come from the downloaded jar.
			URLClassLoader loader = new URLClassLoader(ctcJarURL, null);
			Class jarNames = loader.loadClass("sellatix.util.ICtcCoreJarFileNames");
			Field jarNamesField = jarNames.getField("coreJarNames");
			
			// The field is static, so the object passed to get is ignored.
			coreJarNames = (String[]) jarNamesField.get(jarNames);
		}
		catch (Exception e) {
		    if (db.on()) db.println("Exception occurred attempting to retrieve the latest core jar names.");
		    if (db.on()) db.printStackTrace(e);			
			// Any failure gives an empty array; nonFutureProofUpgrade then compares its launcher
			// count of 1 with a length of 0, and the upgrade fails.
			coreJarNames = new String[0];
		}
		
		return coreJarNames;
	}

	private Object[] getLatestVersionThirdPartyJarTypes(URLClassLoader loader)
            throws ClassNotFoundException, NoSuchMethodException,
            InvocationTargetException, IllegalAccessException {
        // Calls a static method of the downloaded jar's Bootstrap class by reflection, with a null
        // target; any reflection failure reaches upgradeThirdPartyJars.
        Class bootStrap = loader.loadClass("sellatix.launcher.Bootstrap");
        Method getTypes = bootStrap.getMethod("getThirdPartyJarTypes");
        
        return (Object[]) getTypes.invoke(null, null);
    }
    
	private boolean upgradeThirdPartyJars(CachedJar jarFile, ArrayList ctcnes, CoreSoftwareUpgradeJob job) {
		// Starts at -1 so an exception before the length is read can never match jarDownloadCount,
		// which starts at 0.
		int thirdPartyJarCount = -1;
		int jarDownloadCount = 0;
		try {
			URL[] ctcJarURL = jarFile.getURLs();
			URLClassLoader loader = new URLClassLoader(ctcJarURL, null);
			
			Object[] thirdPartyJarTypes = getLatestVersionThirdPartyJarTypes(loader);
			
			// getFileName and getVersion are looked up on the interface from the downloaded jar
			// and called on each returned object.
			Class thirdPartyClass = loader.loadClass("sellatix.util.IThirdPartyJar");
			Method getVersion = thirdPartyClass.getMethod("getVersion");
			Method getFileName = thirdPartyClass.getMethod("getFileName");

			
			thirdPartyJarCount = thirdPartyJarTypes.length;
						
			// Every jar is attempted even after an earlier one fails. Example: three types with
			// two downloads gives 2 against 3, so the result is false.
			for(int i = 0; i < thirdPartyJarTypes.length; i++) {
				String fileName = (String) getFileName.invoke(thirdPartyJarTypes[i], null);
				String version = (String) getVersion.invoke(thirdPartyJarTypes[i], null);
					
				if (downloadThirdPartyJar(fileName, version, ctcnes, job))
					jarDownloadCount++;
			}				
		}
		catch (Exception e) {
		    if (db.on()) db.print("Exception occurred trying to retrieve third party class information.");
		    if (db.on()) db.printStackTrace(e);
			thirdPartyJarCount = -1; // guarantee an unsuccessful download
		}
		
		// An empty type list gives 0 against 0, which counts as success.
		return jarDownloadCount == thirdPartyJarCount;
	}

	private boolean downloadThirdPartyJar(String fileName, String version, ArrayList ctcnes, CoreSoftwareUpgradeJob job) {
		boolean badCommunications = false;
		Iterator iter = ctcnes.iterator();
		
		// Tries the nodes in list order until one forced download throws nothing, the nodes run
		// out, or the job is aborted; ctcnes must not be empty.
		do {
			NetElement ne = (NetElement) iter.next();
			String host = ne.getHostName();
							
			try {
				ClassLoaderFactory.forceDownloadThirdPartyJar(fileName, version, host, false);
				badCommunications = false;
			}
			catch (Exception e) {
			    if (db.on()) db.println("Exception caught while attempt to download the " + fileName + " version " + version + "jar file upgrade.");
			    db.printStackTrace(e);			    
				
				badCommunications = true;
			}
		} while (badCommunications && iter.hasNext() && !job.aborted);
		
		// Only a failure on the last node tried sets the shared flag.
		if (badCommunications) {
			communicationsError = true;
		}
		
		return !badCommunications;
	}

	private void updateFutureProofLauncherPreference(DownloadArea downloadArea) throws FileNotFoundException, InterruptedIOException, IOException {
		String launcherPath = downloadArea.getLauncherPath();
		Preferences launcherPrefs = Preferences.instance(Preferences.getDefaultLauncherPrefsFileName());
		
		// Holding the preference object's lock keeps both settings and the store together for
		// other code that locks the same object.
		synchronized (launcherPrefs) {
			String launcherEntry = "ctc.launcher";
			launcherPrefs.setProperty(launcherEntry, "ctc-jar-futurelauncher", launcherPath);
			launcherPrefs.setProperty(launcherEntry, "ctc-jar-futurelauncher-version", 
			Ngrp.getAbbreviatedCustomerVisibleFormat(NetworkVersionMonitor.instance().getLatestVersionAvailable()));
			launcherPrefs.store();
		}
	}
	
	private void updateJarPreferences(CachedJar jarFile, boolean useLauncherPrefs) throws FileNotFoundException, IOException {
		String jarName = jarFile.getCachedName();
		Preferences prefs = null;
		
		// Chooses which preference file gets the entry; the jar's cached name is passed as its
		// name.
		if (useLauncherPrefs)
			prefs = Preferences.instance(Preferences.getDefaultLauncherPrefsFileName());
		else
			prefs = Preferences.instance(Preferences.getDefaultCtcPrefsFileName());
		
		jarFile.storeJarPreference(jarName, prefs, true, true);		
	}
	
	private boolean isLaterOrSameVersion(String server, String version) {
		// Compares character by character: "10.00" against "08.00" differs at the first character,
		// '1' after '0', so it counts as later.
		return (server.compareTo(version) >= 0);
	}
		
	// determines if the upgrade version supports "future proofing" (version 08.00 or later).
	private boolean upgradeVersionSupportsFutureProofing(String upgradeVersion) {
		return isLaterOrSameVersion(upgradeVersion, "08.00");			
	}

	public CoreSoftwareUpgradeJob createCoreSoftwareUpgradeJob() {
		return new CoreSoftwareUpgradeJob();
	}
	
	/**
	 * As an inner class it reads and resets the enclosing installer's flags, and the download
	 * loops read its aborted field through the job passed to them.
	 */
	public class CoreSoftwareUpgradeJob implements IJobControl {
		/**
		 * Set by abortJob and never cleared, so running executeJob again on an aborted job skips
		 * every download.
		 */
		protected boolean aborted = false;
		
		public String getName() {
			return "Core Software Upgrade";
		}
		
		public JobStatus executeJob() {
			boolean success = false;
			
			// Read before the upgrade so the final message names the version that was targeted.
			String latestVersion = NetworkVersionMonitor.instance().getLatestVersionAvailable();
			
            // With no later version it reports failure at once, without touching the error flags
            // or upgradeInProgress.
            if (!NetworkVersionMonitor.instance().isLaterVersionAvailable()) {
                String msg = "The CTC software update could not be completed.\n" +
                    "No later version of the CTC is available.";    
                DetailedLog detailedLog = new DetailedLog(1, msg);
    
                EventBus.instance().notifyEvent(EventBusServices.BG_STATUS_COLLECTOR, detailedLog);
    
                return new JobStatus(2, new Exception("No later version is available"));
            }
            
			// An Exception escaping the upgrade counts as failure; upgradeInProgress is cleared
			// after the try, whether it returned or caught one.
			try {
				upgradeInProgress = true;
				success = upgradeCtcCoreSoftware(this);
			}
			catch (Exception e) {
				success = false;
			}
			upgradeInProgress = false;

			return determineJobStatus(success, latestVersion);
		}
		
		public void abortJob() {
			aborted = true;
		}
		
		private JobStatus determineJobStatus(boolean success, String latestVersion) {
			JobStatus jobStatus = null;
			String abbrevLatestVersion = Ngrp.getAbbreviatedCustomerVisibleFormat(latestVersion);
			String msg = "The CTC software update to " + "R" + abbrevLatestVersion;
									
			// Checks run in a fixed order: success, abort, then the flags. Example: a
			// communications error followed by a preference error still reports the communications
			// message.
			if (success) {
				jobStatus = new JobStatus(4);			
				msg += " is now complete. To begin using\n the new version, please restart the CTC.";			
			}
			else {
			    if (aborted) {
			        jobStatus = new JobStatus(3, new Exception("Cancelled by user."));
	    			msg += " was aborted at the user's request.";
			    }
			    else {
			        if (communicationsError) {
			            jobStatus = new JobStatus(2, new Exception("Communications error occurred"));
			            msg += " could not be completed.\nA communications error occurred during the attempt to update the CTC software.";
			        }
			        else if (preferenceError) {
			            jobStatus = new JobStatus(2, new Exception("Preference saving error occurred"));
			            msg += " could not be completed.\nAn error occurred while attempting to save the CTC preferences.";
			        }
			        else if (noNodesAvailableError) {
                        jobStatus = new JobStatus(2, new Exception("No later version is available"));
                        msg += " could not be completed.\nNo nodes with a later version of the CTC were found.\n";
                        msg += "Connectivity may be unavailable to node(s) with a later version."; 
                    }
			        else if (invalidUpgradeError) {
			            jobStatus = new JobStatus(2, new Exception("Unable to upgrade to selected version"));
                        msg += " could not be completed.\nCTC is unable to update the current version to R" +
                            abbrevLatestVersion + "\ndue to a known incompatibility in the update process between these two versions.";
			        }
			        else {
			            jobStatus = new JobStatus(2, new Exception("CTC upgrade error occurred"));
			            msg += " could not be completed.\nAn error occurred while attempting to update the CTC software";
			        }
			        
					// Flags are cleared only on this failed, non-aborted branch.
					communicationsError = false;
					preferenceError = false;
					noNodesAvailableError = false;
			        invalidUpgradeError = false;
			    }
			}
			
			// Every outcome posts its message to the event bus before the status is returned.
			DetailedLog detailedLog = new DetailedLog(1, msg);	
			EventBus.instance().notifyEvent(EventBusServices.BG_STATUS_COLLECTOR, detailedLog);

			return jobStatus;
		}
	}
}
