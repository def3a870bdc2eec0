/*
 * Tracks the software versions reported by discovered network elements and reports when any
 * element runs a release later than the running client. Each element is kept in two maps, element
 * to recorded version and version to element list, and is observed for CHANGED and DELETED
 * notifications that move or remove it. latestVersionAvailable follows the highest version that
 * has elements, compared as plain strings, and a status message goes to the event bus each time it
 * rises above the running version. initialize must be called on the shared instance to subscribe
 * to element creation, and subscribes only when jar downloading is permitted.
 */
package sellatix.version;

import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.topo.NetElement;
import sellatix.cms.topo.Network;
import sellatix.launcher.CachedJar;
import sellatix.util.BuildInfo;
import sellatix.util.DetailedLog;
import sellatix.util.EventBus;
import sellatix.util.EventBusServices;
import sellatix.util.IObservable;
import sellatix.util.IObserver;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class NetworkVersionMonitor implements IObserver {

    /**
     * Highest version seen; it rises in evaluateForLatestVersionFound and falls back to a lower
     * populated version in evaluateForLatestVersionLost.
     */
    private String latestVersionAvailable;
    /**
     * Set from outside; isLaterVersionAvailable compares against it so a release already upgraded
     * to is not reported again.
     */
    private String latestVersionUpgraded;
    /**
     * Version string to ArrayList of NetElement; lists may become empty while their keys remain.
     */
    private HashMap networkElementVersions;
    /**
     * NetElement to the version recorded when it was last seen, used to find its old list on
     * CHANGED.
     */
    private HashMap allNetworkElements;
    private static NetworkVersionMonitor instance;

    private final NetVersionMonitorDebug db = new NetVersionMonitorDebug("NetworkVersionMonitor");

    /**
     * Non-static so the dump methods read the monitor's fields; both print through the monitor's
     * own db instance.
     */
    public class NetVersionMonitorDebug extends SDebug {
        public NetVersionMonitorDebug(String t) 
        {
            super(t);
        }

        public final void dumpLatestVersion() {
            db.println("Latest Version Available: " + latestVersionAvailable);
            db.println("Latest Version Upgraded: " + latestVersionUpgraded);
            db.println("Current Running Version: " + getCurrentVersion());
        }

        public final void dump() {
            db.println("================================");
            // Prints one block per version key, including versions whose lists are now empty.
            Iterator it = networkElementVersions.keySet().iterator();
            while (it.hasNext()) {
                String key = (String)it.next();
                db.println("");
                db.println("Version "+key+" nodes");
                db.println("-----------------------------");
                ArrayList list = (ArrayList) networkElementVersions.get(key);
                if(list!=null) {
                    Iterator listIt = list.iterator();
                    while (listIt.hasNext()) {
                        NetElement ne = (NetElement)listIt.next();
                        db.println(ne.getHostName());
                    }
                }
            }
            db.println("================================");
        }
    }

    public NetworkVersionMonitor() {
        // Both fields start at the running version, so isLaterVersionAvailable is false until an
        // element with a later version appears.
        latestVersionAvailable = getCurrentVersion();
        latestVersionUpgraded = latestVersionAvailable;
        networkElementVersions = new HashMap();
        allNetworkElements = new HashMap();
    }

    public static NetworkVersionMonitor instance() {
        // Created on first call; the constructor is public, so other instances can exist beside
        // the shared one.
        if(instance==null) {
            instance = new NetworkVersionMonitor();
        }
        return instance;
    }

    public void initialize() {
        if(isVersionMonitoringSupported()) {
            Network.instance().addNetElementCreationObserver(this);
        }
    }

    public boolean isVersionMonitoringSupported() {
        return CachedJar.isDownloadingPermitted();
    }

    public void setLatestVersionUpgraded(String latestVersion) {
        latestVersionUpgraded = latestVersion;
    }

    public String getLatestVersionUpgraded() {
        return latestVersionUpgraded;
    }

    public String getLatestVersionAvailable() {
        return latestVersionAvailable;
    }

    public ArrayList getLatestVersionElements() {
        // Returns the stored list itself, so caller changes alter the monitor's state; a fresh
        // empty list is returned when the latest version has no entry, as right after
        // construction.
        ArrayList list = (ArrayList)networkElementVersions.get(
                                    latestVersionAvailable);
        if(list==null) {
            list = new ArrayList();
        }
        return list;
    }


    public boolean isLaterVersionAvailable() {
        // Both tests must pass. Example: running "1.0", upgraded "1.0", available "2.0" gives
        // true; after setLatestVersionUpgraded("2.0") it gives false.
        if (isLaterVersion(latestVersionAvailable, getCurrentVersion()) &&
            isLaterVersion(latestVersionAvailable, latestVersionUpgraded)) {
            return true;
        }
        return false;
    }

    public void update(IObservable obs, Object arg) {
        if (obs instanceof Network.NetElementCreationNotifier &&
            arg instanceof NetElement) {

            NetElement ne = (NetElement)arg;
            newNetworkElementFound(ne,ne.getSwVersion());
        
        } else if ((obs instanceof NetElement) &&
                   (arg instanceof Integer)) {
            // Notifications from an element itself carry a ModelUpdateType value as an Integer.
            networkElementUpdate((NetElement)obs,(Integer)arg);
        } else {
            if (db.on()) {
                db.println("Error in update - non NetElement notification received - aborting.");
            }
        }
    }    
    
    private void networkElementUpdate(NetElement ne, Integer modelType) {
        if(modelType == ModelUpdateType.DELETED) {
            allNetworkElements.remove(ne);
            // The list is located by the element's current software version.
            String swver = ne.getSwVersion();
            ArrayList list = (ArrayList)networkElementVersions.get(swver);
            if(list!=null) {
                list.remove(ne);
            }
            // Re-evaluated after removal so the latest version can fall back if this element was
            // the last one on it.
            evaluateForLatestVersionLost(swver);
            if (db.on()) {
                db.println("Received DELETED notification for "+ne.getHostName()+
                           ". Removed this element from the version lists.");
            }
            ne.deleteObserver(this);
        } else if(modelType == ModelUpdateType.CHANGED) {
            String oldVersion = (String)allNetworkElements.get(ne);
            String newVersion = ne.getSwVersion();

            // Skips elements with no recorded version, an empty version on either side, or no
            // actual change.
            if(oldVersion==null || oldVersion.equals("") ||
               newVersion.equals("") ||
               oldVersion.equals(newVersion))
                return;

            ArrayList oldList = (ArrayList)networkElementVersions.get(oldVersion);
            // The recorded version is updated only when a list existed for the old version; the
            // element is added to the new list in every case.
            if(oldList!=null) {
                oldList.remove(ne);
                allNetworkElements.put(ne,newVersion);
            }
            addElementToVersionMappedList(ne,newVersion);
            // Found runs before lost: when the element moved up, the latest version rises first,
            // and the lost check on the old version then does nothing because it is no longer the
            // latest.
            evaluateForLatestVersionFound(newVersion);
            evaluateForLatestVersionLost(oldVersion);
            if (db.on()) {
                db.println("Upon CHANGED notification, moved "+ne.getHostName()+ " from the "+oldVersion+
                           " to the "+newVersion+" list.");
            }
        }
    }

    private void addElementToVersionMappedList(NetElement ne, String theVersion) {
        // Creates the list on first use of a version; no duplicate check, so adding one element
        // twice lists it twice.
        ArrayList list = (ArrayList)networkElementVersions.get(theVersion);
        if(list==null) {
            list = new ArrayList();
            list.add(ne);
            networkElementVersions.put(theVersion,list);
        } else {
            list.add(ne);
        }
    }

    private void evaluateForLatestVersionFound(String theVersion) {
        // Strictly later only; an equal version changes nothing and posts no message.
        if (isLaterVersion(theVersion, latestVersionAvailable)) {
            latestVersionAvailable = theVersion;

            // A message is posted only when the new latest also exceeds the running version, and
            // once per rise: a second element on the same version adds none.
            if (isLaterVersion(theVersion, getCurrentVersion())) {
                String theLatestVersion 
                    = Ngrp.getAbbreviatedCustomerVisibleFormat(latestVersionAvailable);
                
                String theCurrentVersion
                    = Ngrp.getAbbreviatedCustomerVisibleFormat(getCurrentVersion());
                
                String message = "You are currently running Software Release "
                    + theCurrentVersion + " of the Example Transport Controller "
                    + "(CTC).\n"
                    + "A network element running R" + theLatestVersion
                    + " has been discovered but cannot be managed from this "
                    + "CTC session.\n"
                    + "If you would like to manage this network element, you "
                    + "must download and install CTC R" + theLatestVersion 
                    + " on your computer.\n"
                    + "To do so, please select \"Update CTC\" from the Tools menu.";
                
                DetailedLog aLog = new DetailedLog(1, message);

                // The log entry is delivered to the background status collector channel of the
                // event bus.
                EventBus.instance().notifyEvent(
                    EventBusServices.BG_STATUS_COLLECTOR, aLog);
            }
        }
    }

    private void evaluateForLatestVersionLost(String theVersion) {
        if(theVersion.equals(latestVersionAvailable)) {
            // Acts only when the lost version was the latest and its list is now empty.
            if(((ArrayList)networkElementVersions.get(theVersion)).isEmpty()) {
                // Starts from the empty string, which every non-empty version compares later than,
                // and keeps the highest version whose list still has elements. Example: "2.0"
                // empty, "1.5" and "1.0" each with one element give "1.5".
                String latestLeftVersion = "";
                Iterator it = networkElementVersions.keySet().iterator();
                while(it.hasNext()) {
                    String currentVersion = (String)it.next();
                    if(isLaterVersion(currentVersion,latestLeftVersion) &&
                       !((ArrayList)networkElementVersions.
                         get(currentVersion)).isEmpty()) {
                        latestLeftVersion = currentVersion;
                    }
                }
                // When no populated version remains, the latest value is left unchanged.
                if(!latestLeftVersion.equals("")) {
                    latestVersionAvailable = latestLeftVersion;
                }
            }
        }
    }

    private void newNetworkElementFound(NetElement ne,
                                        String  theVersion) {

        allNetworkElements.put(ne, theVersion);
        addElementToVersionMappedList(ne,theVersion);

        // Observing the element delivers its later CHANGED and DELETED notifications to update.
        ne.addObserver(this);
        if (db.on()) {
            db.println("newNetworkElementFound - adding node: " + ne.getHostName() + 
                       "with version: " + theVersion + " to known versions.");
        }

        evaluateForLatestVersionFound(theVersion);
    }

    private boolean isLaterVersion(String version1, String version2) {
        // Plain lexicographic String.compareTo, character by character, with no numeric parsing of
        // version parts.
        if (version1.compareTo(version2) > 0) {
            return true;
        } else {
            return false;
        }
    }

    private String getCurrentVersion() {
        // Only the first five characters of the build version take part in comparisons.
        return BuildInfo.version.substring(0, 5);
    }
}
