/*
 * Keeps the client's set of VT vcat termination models in step with the node. Two NonCachedValue
 * helpers call the SONET factory: one fetches the full list of sVtVcatTermItem entries, the other
 * the item on one port. updateVtStructure maps the current items by objIndex, builds and inits a
 * LoVcatTermModel for each new index and calls delete on models that are gone. add builds a single
 * model on demand and notifies observers with ADDED. Each LoVcatTermModel re-reads its own item
 * through getVtVcatTermItemFromPort, so this map both owns the models and supplies their data.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.SonetTopology.VtVcatTerm;
import sellatix.cms.idl.SonetTopology.sVtVcatTermItem;
import sellatix.cms.idl.SonetTopology.xNoSuchVcat;
import sellatix.util.SDebug;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Observer;

import org.omg.CORBA.UserException;

/**
 * Keeps one LoVcatTermModel per VT vcat termination on the node, keyed by objIndex as an Integer.
 */
public class LoVcatTermsMap extends AbstractVcatTermsMap implements Observer{

    private static final String MY_DEBUG_KEY = "LoVcatTermsMap";

    /**
     * Fetches the full list of terminations; read by getVtVcatTerms.
     */
    GetVtVcatTerms getVtVcatTerms;
    /**
     * Fetches one item by port; used by add and by each model's item holder.
     */
    GetVtVcatTermItemFromPort getVtVcatTermItemFromPort;

    /**
     * Debug hooks: update runs a full structure resync, and printVcatTerms prints the current map
     * through the enclosing instance.
     */
    public class LoVcatTermDebug extends SDebug {

        LoVcatTermDebug(SDebug parent) {
            super(parent,MY_DEBUG_KEY);
        }

        public final void update() {
            updateVtStructure();
        }

        public final  void printVcatTerms() {
            LoVcatTermsMap.this.db.println("Printing List of LO VcatTerms \n");
            LoVcatTermsMap.this.printVcatTermsMapString(this);
        }
    }

    private class GetVtVcatTerms extends NonCachedValue {
        public GetVtVcatTerms(NodeModelDelegate NodeModel,String name) {
            super(NodeModel, name);
        }

        protected Object getValue() throws UserException{
            return getSonetFactoryRef().getAllVtVcatTerms();
        }

        public Object outer() {
            return LoVcatTermsMap.this;
        }
    }

    private class GetVtVcatTermItemFromPort extends NonCachedValue {
        public GetVtVcatTermItemFromPort(NodeModelDelegate NodeModel,String name) {
            super(NodeModel, name);
        }

        protected Object getValue(Object arg) throws UserException{
            return getSonetFactoryRef().getVtVcatTerm( (Integer) arg);
        }

        public Object outer() {
            return LoVcatTermsMap.this;
        }
    }

    public LoVcatTermsMap(VcatTermModelsDelegate cmod) {
        super(cmod);
        // Replaces db with a LoVcatTermDebug under the node's debug channel, which exposes the
        // update and print hooks.
        db = new LoVcatTermDebug(node.db);
        getVtVcatTerms = new GetVtVcatTerms(node,"LoVcatTermsMap.getVtVcatTerms");
        getVtVcatTermItemFromPort = new GetVtVcatTermItemFromPort(node,"LoVcatTermsMap.getVtVcatTermItemFromPort");
    }

    protected ObjectType getObjectType() {
        return ObjectType.ObjectVtVcatTermList;
    }

    protected boolean updateStructure() {
        return updateVtStructure();
    }


    /** Looks up the vcat term item on the given port and adds a model for it.
     */

    protected LoVcatTermModel add(VtVcatTerm loVcatTermRef,int portIdx) {
        LoVcatTermModel loVcatTermModel = null;
        sVtVcatTermItem loVcatTermItem = null;
        try {
            // If no vcat exists on the port, this logs the port in hex and returns null without
            // adding anything.
            loVcatTermItem = getVtVcatTermItemFromPort(new Integer(portIdx));
        } catch(NoSuchVcat n) {
            db.println("Exception occured in add-vtVcatTerm "+n);
            db.println("Unabe to find vcat on port:"+Integer.toHexString(portIdx));
            SDebug.printStackTrace(n);
            return null;
        }
        // The single-item add also returns null when the lookup returned null after another
        // UserException.
        return add(loVcatTermItem);
    }

    protected LoVcatTermModel add(sVtVcatTermItem newVt) {
        // Runs initReal first if the real state has not been set up yet.
        if (!isInitedRealState) {
            initReal();
        }
        LoVcatTermModel loVcatTermModel = null;
        // A null item, such as one from a failed port lookup, adds nothing.
        if (newVt == null) {
            return null;
        }
        // Lookup and insert share the lock that updateVtStructure and discover hold, so two adds
        // for one objIndex cannot both build a model. An existing model is returned unchanged.
        synchronized(this) {
            loVcatTermModel = (LoVcatTermModel) findVcatTermModelInCache(newVt.objIndex);
            if (loVcatTermModel == null) {
                try {
                    loVcatTermModel = new LoVcatTermModel(node,newVt,this);
                    loVcatTermModel.init();
                    vcatTermModels.put(new Integer(newVt.objIndex),loVcatTermModel);
                    // Only a newly inserted model marks the map as changed.
                    setChanged();
                } catch(AbstractCmsIOException a) {
                    if (db.on()) {
                        db.println("Exception occured in add-vtVcatTerm "+a);
                        SDebug.printStackTrace(a);
                    }
                    // If init threw after the model was built, that model is disposed and null is
                    // returned; if the constructor threw, the variable is still null.
                    if (loVcatTermModel != null) {
                        loVcatTermModel.dispose();
                        loVcatTermModel = null;
                    }
                }
            }
        }
        // Runs after the lock is released, whether or not a model was added.
        notifyObservers(ModelUpdateType.ADDED);
        return loVcatTermModel;
    }



  /**
   * Puts models into the given map without calling init on them, unlike add and
   * updateVtStructure.
   */
  protected synchronized void discover(Map map) {
    // A failed fetch leaves map untouched, and null entries in the list are skipped.
    sVtVcatTermItem[] loVcatTermItems = getVtVcatTerms();
    if (loVcatTermItems == null) {
      db.println("Error in getting VtVcatTerms (null) VcatTermModels::discoverVtVcatTerms");
      return;
    }
    for(int i=0; i < loVcatTermItems.length; i++) {
      if (loVcatTermItems[i] != null) {
        map.put(new Integer(loVcatTermItems[i].objIndex),new LoVcatTermModel(node,loVcatTermItems[i],this));
      }
    }
  }
  /**
   * Builds an objIndex-to-item map of what the node reports, or returns null when the fetch
   * failed.
   */
  private Map getVtVcatTermsMap() {
    sVtVcatTermItem[] loVcatTermItems = getVtVcatTerms();
    if (loVcatTermItems == null) {
      db.println("Error in getting VtVcatTerms (null) VcatTermModels::discoverVtVcatTerms");
      return null;
    }
    Map m = new HashMap();

    for(int i=0; i < loVcatTermItems.length; i++) {
      if (loVcatTermItems[i] != null) {
        m.put(new Integer(loVcatTermItems[i].objIndex),loVcatTermItems[i]);
      }
    }
    return m;
  }

  /**
   * Returns null after logging when the factory call throws a UserException.
   */
  private sVtVcatTermItem[] getVtVcatTerms() {
    sVtVcatTermItem[] list = null;
    try {
        list = (sVtVcatTermItem[]) getVtVcatTerms.get();
    } catch(UserException ex) {
      db.println("Error in getting VtVcatTerms "+ex);
      SDebug.printStackTrace(ex);
      return null;
    }
    return list;
  }

  /**
   * Resyncs the models with the node and returns true if any were added or any were found gone. A
   * failed fetch returns false with nothing touched.
   */
  private synchronized boolean  updateVtStructure() {
    if (db.on()) {db.println("Entry:: VcatTermModels::updateVtStructure");}
    boolean changed = false;
    Iterator iter = null;
    // Current list of terminations, keyed by object index
    Map add_map = getVtVcatTermsMap();
    if (add_map == null) {
      db.println("Could not find VtVcatTerm Indexes returning ..");
      return false;
    }

    // Each key in addCol is looked up in add_map, so it must be an objIndex the node reported.
    Collection addCol = getAddedObjects(add_map.keySet(), vcatTermModels.keySet());
    iter = addCol.iterator();
    if (addCol.size() > 0) {
      if (db.on()) {db.println("New vt found # "+addCol.size());}
      while(iter.hasNext()) {
        Integer idx = (Integer) iter.next();
        if (db.on()) {db.println("Adding Vt # "+idx+" to List");}
        sVtVcatTermItem item = (sVtVcatTermItem) add_map.get(idx);
        // New models are built and init'ed directly rather than through add, so this path sends no
        // ADDED notification; the return value reports the change.
        LoVcatTermModel cmdl = new LoVcatTermModel(node,item,this);
        cmdl.init();
        vcatTermModels.put(idx,cmdl);
      }
      changed = true;
    }
    // Computed after the additions, so vcatTermModels already holds the new indexes at this point.
    Collection delCol = getDeletedObjects(add_map.keySet(), vcatTermModels.keySet());
     if (delCol.size() > 0) {
        iter = delCol.iterator();
       changed = true;
       if (db.on()) { db.println("Vt Deleted found # "+delCol.size()); }
       while(iter.hasNext()) {
         Object key = iter.next();
         LoVcatTermModel cmdl = (LoVcatTermModel) vcatTermModels.get(key);
         // This loop calls delete on each gone model and does not itself remove its key from
         // vcatTermModels.
         cmdl.delete();
       }
     }
    if (db.on()) {db.println("Exit:: VcatTermModels::updateVtStructure");}
    return changed;
  }


    /**
     * xNoSuchVcat is rethrown as NoSuchVcat; any other UserException is printed and null goes back
     * to the caller.
     */
    protected sVtVcatTermItem getVtVcatTermItemFromPort(Integer portIdx ) throws NoSuchVcat {
        try {
            return (sVtVcatTermItem) getVtVcatTermItemFromPort.get(portIdx);
        } catch(xNoSuchVcat ex) {
            throw new NoSuchVcat(ex);
        }catch(UserException ex) {
            SDebug.printStackTrace(ex);
            return null;
        }
    }


}
