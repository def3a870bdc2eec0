/*
 * Abstract observable cache of ConnectionModel instances keyed by connection index, filled by each
 * subclass's updateStructure(). get() falls back to updateStructure() on a cache miss and, when
 * that reports additions, notifies observers with ADDED after leaving the lock. Reads and writes
 * of the map in remove, get, dispose and cloneConnectionModels all synchronize on this object.
 * Static helpers return set differences between a new and an old collection.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public abstract class Connections extends CmsObservable {
    private static final SDebug db = new SDebug("Connections");
    
    /**
     * Keys are Integer connection indexes and values are ConnectionModel; ConnectionModel.delete()
     * removes entries by its own index.
     */
    protected HashMap connectionModels = new HashMap();
    
    
    protected IConnectionModel findConnectionModel(Collection connectionModels, 
                                                            sCircuitId circuitId) {
        // Linear scan matching on both the circuit's unique id and its node id; every element must
        // be a ConnectionModel or the cast fails.
        for(Iterator itr = connectionModels.iterator(); itr.hasNext();)        {
            ConnectionModel cm = (ConnectionModel)itr.next();
            if(circuitId.uniquePart.uniqueId == cm.getCircuitId().getUniquePart().getUniqueId() 
                                    && circuitId.nodeId == cm.getCircuitId().getNodeId()) {
                return cm;
            }    
        }
        return null;
    }    
    
    public static Collection getAddedObjects(Collection newCollection, Collection oldCollection) {
        // Uses element equals and hashCode, and duplicates collapse; for example new {1,2,3}
        // against old {2,3,4} returns {1}.
        Set newSet = new HashSet(newCollection);
        Set oldSet = new HashSet(oldCollection);

        newSet.removeAll(oldSet);
        return newSet;
    }
    
    public static Collection getDeletedObjects(Collection newCollection, Collection oldCollection) {
        // Same inputs as above, {1,2,3} new against {2,3,4} old, return {4}.
        Set newSet = new HashSet(newCollection);
        Set oldSet = new HashSet(oldCollection);

        oldSet.removeAll(newSet);
        return oldSet;
    }
    
    synchronized public void remove(int connectionIndex)
    {
        connectionModels.remove(new Integer(connectionIndex));
    }
   
    public ConnectionModel get(int connIndex) {
        boolean added = false;
        ConnectionModel cm;
        synchronized(this)
        {
            // On a miss the refresh and the second lookup stay inside the lock, so no writer
            // changes the map between them.
            cm =  (ConnectionModel) connectionModels.get(new Integer(connIndex));
            if(cm == null) {
                if(db.on()) db.println("Unable to find ConnectionModel " + connIndex + " in local cache of " + this);
                if(db.on()) db.println("Forcing an updateStructure");
                added = updateStructure();
                
                cm = (ConnectionModel) connectionModels.get(new Integer(connIndex));
                if(db.on())   {
                    if(cm == null)
                        db.println("Sorry! Still cannot find ConnectionModel");
                    else    
                        db.println("Success! Found ConnectionModel on the node");
                }
            }
        }
            
        // Notifying after the lock is released means observers run without holding this cache's
        // lock.
        if(added) {
            if(db.on()) db.println("Going to notify about update");
            notifyObservers(ModelUpdateType.ADDED);
        }    
        
        return cm;    // a null would not harm
    }
    
    
    abstract protected boolean updateStructure();
    
    public void dispose() {
        ArrayList cms = null;
        // Takes a snapshot and clears the map under the lock, then destroys each model outside it.
        synchronized(this) {
            cms = new ArrayList(connectionModels.values());
            connectionModels.clear(); 
        }
        
        for(Iterator itr = cms.iterator(); itr.hasNext(); ) {
            // Each model is guarded on its own, so one failure is logged and the remaining models
            // are still destroyed.
            try {
               ConnectionModel cm = (ConnectionModel)itr.next();
               cm.destroy();
            } catch (Exception e) {
               db.println("Exception caught while deleting circuit " + e);
               db.printStackTrace(e);
            }
        }
    }
    
    protected Collection toCollection(int[] intArr) {
		ArrayList cArray = new ArrayList();

        // A null array gives an empty list; for example {4, 7} gives [4, 7] as Integer objects.
        if(intArr == null)
            return cArray;

        for (int j=0; j<intArr.length; j++)
			cArray.add(new Integer(intArr[j]));

		return cArray;
	}
    protected void printConnectionString(SDebug db) {
        
        db.println("Connections in " + this.getClass().getName());
        if(connectionModels == null || connectionModels.size() == 0)
        {
            db.println("No Connection Models ..");
            return;
        }

        // Iterates a clone taken under the lock, so printing each model does not hold the lock.
        for (Iterator it = cloneConnectionModels().values().iterator(); it.hasNext();)
        {
            try {
                ConnectionModel cModel = (ConnectionModel) it.next();
                db.println ("=============================\n");
                db.println ("Connection Class is " + cModel.getClass().getName());
                cModel.printString(db);
            } catch (Exception e) {
                db.println("Got Exception " + e);
                db.printStackTrace(e);
            } 
        }
    }
    
    public HashMap cloneConnectionModels() {
        // This locks this object, the same lock the writers use.
        synchronized (this) {
            // A shallow copy: callers may change the returned map, but the models in it are the
            // same instances.
            return (HashMap) connectionModels.clone();
        }                        
    }    
}
