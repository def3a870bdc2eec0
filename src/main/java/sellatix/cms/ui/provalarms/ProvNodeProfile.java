package sellatix.cms.ui.provalarms;

import sellatix.cms.model.INodeModel;
import sellatix.cms.model.NodeModel;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Observable;
import java.util.Observer;

/**
 * Class ProvNodeProfile.
 * Contains a node name and corresponding profile list. Provides clean access to these 2 parts.
 */
class ProvNodeProfile implements Comparable, Observer {
    /**
     * Holds a node's name and its profile names. Changes to the profile list go through a lock on
     * the list itself.
     */
    private static final SDebug db = new SDebug("ProvNodeProfile");
    // attributes
    protected String nodeName;
    protected ArrayList profileList;
    protected INodeModel nodeModel;
    protected String version;

    public String dump() {
        StringBuffer stringBuffer = new StringBuffer(nodeName + "::");
        synchronized (profileList) {
            for (int i = 0; i < profileList.size(); i++) {
                stringBuffer.append(profileList.get(i) + " ");
            }
        }
        return (stringBuffer.toString());
    }

    public String toString() {
        return nodeName;
    }

    /**
     * Equality is by name only, matching compareTo, so two profiles for the same node name are
     * equal whatever their lists hold.
     */
    public boolean equals(Object obj) {
        return compareTo(obj) == 0;
    }

    /**
     * Compares against obj.toString(), so any object whose text matches the node name counts as
     * equal.
     */
    public int compareTo(Object obj) {
        return toString().compareTo(obj.toString());
    }

    public String getNodeName() {
        return nodeName;
    }

    public INodeModel getNodeModel() {
        return nodeModel;
    }

    /**
     * The model may be null, leaving the name null. A non-null model must be a NodeModel, since it
     * is cast in order to register for name changes.
     */
    public ProvNodeProfile(INodeModel model) {
        nodeModel = model;
        /* we are made sensitive to changes to the model's name
         */
        if (model != null) {
            nodeName = model.getName();
            ((NodeModel) model).addObserver(this);
        }
        profileList = new ArrayList();
    }

    public void setVersionString(String inString) {
        version = inString;
    }

    public String getVersionString() {
        return version;
    }

    /**
     * Returns the live list, not a copy; callers reading it bypass the lock.
     */
    public ArrayList getProfileList() {
        return profileList;
    }

    public int numberOfProfiles() {
        return profileList.size();
    }

    protected void deleteAllProfiles() {
        synchronized (profileList) {
            profileList.clear();
        }
    }

    public boolean containsAllProfiles(Collection profiles) {
        synchronized (profileList) {
            return profileList.containsAll(profiles);
        }
    }

    public boolean containsProfile(String profileName) {
        synchronized (profileList) {
            return profileList.contains(profileName);
        }
    }

    /**
     * Add unique profile name to this entity.
     *
     * @param profileName Profile name to add to list.
     * @return index of inserted profile, -1 if profile already exists.
     */
    public int addProfile(String profileName) {
        // The list is kept sorted, so the returned index reflects the sorted position, not
        // insertion order. The nested lock inside containsProfile is reentrant.
        synchronized (profileList) {
            if (!containsProfile(profileName)) {
                profileList.add(profileName);
                Collections.sort(profileList);
                return profileList.indexOf(profileName);
            } else {
                return -1;
            }
        }
    }

    /**
     * Delete profile from this entity.
     *
     * @param profileName Profile name to delete from list.
     * @return whether profile was deleted.
     */
    public boolean deleteProfile(String profileName) {
        synchronized (profileList) {
            if (!containsProfile(profileName)) {
                db.println("profile " + profileName + " on node " + nodeName + " not found for delete.");
                return false;
            } else {
                profileList.remove(profileName);
                return true;
            }
        }
    }

    /**
     * Notify ProvNodeProfile when model or when model name changes.
     */
    public void update(Observable modelUpdate, Object arg) {
        // see if it is from our saved model
        if (modelUpdate instanceof INodeModel) {
            String newName = ((INodeModel) modelUpdate).getName();
            // Reference comparison: any new String object replaces the name, even one with equal
            // text.
            if (newName != nodeName) {
                nodeName = newName;
            }
        }
    }

    /**
     * Unregisters from the model so it no longer holds this object as an observer.
     */
    public void dispose() {
        deleteAllProfiles();
        if (nodeModel != null) {
            ((NodeModel) nodeModel).deleteObserver(this);
        }
    }
}
