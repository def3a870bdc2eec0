/*
 * Keeps the high-order STS vcat termination models of a node, keyed by each item's object index in
 * the inherited vcatTermModels map. Item lists and single items come from the Sonet factory
 * reference through two NonCachedValue helpers, so each read goes to the node. updateStsStructure
 * compares the node's current items with the stored models, creating and initialising models for
 * keys returned by getAddedObjects and calling delete on those returned by getDeletedObjects; it
 * runs from updateStructure and from the debug hook. add builds one model on demand and notifies
 * observers, while discover fills a caller-supplied map without initialising models.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.SonetTopology.StsVcatTerm;
import sellatix.cms.idl.SonetTopology.sStsVcatTermItem;
import sellatix.cms.idl.SonetTopology.xNoSuchVcat;
import sellatix.util.SDebug;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Observer;

import org.omg.CORBA.UserException;

public class HoVcatTermsMap extends AbstractVcatTermsMap implements Observer{

    private static final String MY_DEBUG_KEY = "HoVcatTermsMap";

    GetStsVcatTerms getStsVcatTerms;
    GetStsVcatTermItemFromPort getStsVcatTermItemFromPort;

    /**
     * Debug node installed as db in the constructor; its update lets the debug console force a
     * structure resync, and printVcatTerms dumps the current map.
     */
    public class HoVcatTermDebug extends SDebug {

        HoVcatTermDebug(SDebug parent) {
            super(parent,MY_DEBUG_KEY);
        }

        public final void update() {
            updateStsStructure();
        }

        public final  void printVcatTerms() {
            HoVcatTermsMap.this.db.println("Printing List of LO VcatTerms \n");
            HoVcatTermsMap.this.printVcatTermsMapString(this);
        }
    }

    private class GetStsVcatTerms extends NonCachedValue {
        public GetStsVcatTerms(NodeModelDelegate NodeModel,String name) {
            super(NodeModel, name);
        }

        protected Object getValue() throws UserException{
            return getSonetFactoryRef().getAllStsVcatTerms();
        }

        public Object outer() {
            return HoVcatTermsMap.this;
        }
    }

    private class GetStsVcatTermItemFromPort extends NonCachedValue {
        public GetStsVcatTermItemFromPort(NodeModelDelegate NodeModel,String name) {
            super(NodeModel, name);
        }

        protected Object getValue(Object arg) throws UserException{
            return getSonetFactoryRef().getStsVcatTerm( (Integer) arg);
        }

        public Object outer() {
            return HoVcatTermsMap.this;
        }
    }

    /**
     * db is replaced by this map's debug node before the two fetch helpers are built on the node
     * delegate.
     */
    public HoVcatTermsMap(VcatTermModelsDelegate cmod) {
        super(cmod);
        db = new HoVcatTermDebug(node.db);
        getStsVcatTerms = new GetStsVcatTerms(node,"HoVcatTermsMap.getStsVcatTerms");
        getStsVcatTermItemFromPort = new GetStsVcatTermItemFromPort(node,"HoVcatTermsMap.getStsVcatTermItemFromPort");
    }

    protected ObjectType getObjectType() {
        return ObjectType.ObjectStsVcatTermList;
    }

    protected boolean updateStructure() {
        return updateStsStructure();
    }


    /** Looks up the vcat term item on the given port and adds a model for it.
     */

    protected HoVcatTermModel add(StsVcatTerm hoVcatTermRef,int portIdx) {
        HoVcatTermModel hoVcatTermModel = null;
        sStsVcatTermItem hoVcatTermItem = null;
        try {
            hoVcatTermItem = getStsVcatTermItemFromPort(new Integer(portIdx));
        } catch(NoSuchVcat n) {
            db.println("Exception occured in add-stsVcatTerm "+n);
            db.println("Unabe to find vcat on port:"+Integer.toHexString(portIdx));
            SDebug.printStackTrace(n);
            return null;
        }
        return add(hoVcatTermItem);
    }

    protected HoVcatTermModel add(sStsVcatTermItem newSts) {
        // Runs initReal the first time a model is added before it has run.
        if (!isInitedRealState) {
            initReal();
        }
        HoVcatTermModel hoVcatTermModel = null;
        if (newSts == null) {
            return null;
        }
        // Lookup and insert share the map's lock, so two callers adding the same objIndex get a
        // single model, and an existing model is returned unchanged.
        synchronized(this) {
            hoVcatTermModel = (HoVcatTermModel) findVcatTermModelInCache(newSts.objIndex);
            if (hoVcatTermModel == null) {
                try {
                    hoVcatTermModel = new HoVcatTermModel(node,newSts,this);
                    // If the constructor or init throws AbstractCmsIOException, nothing is put
                    // into the map, any partly built model is disposed and null is returned.
                    hoVcatTermModel.init();
                    vcatTermModels.put(new Integer(newSts.objIndex),hoVcatTermModel);
                    setChanged();
                } catch(AbstractCmsIOException a) {
                    if (db.on()) {
                        db.println("Exception occured in add-stsVcatTerm "+a);
                        SDebug.printStackTrace(a);
                    }
                    if (hoVcatTermModel != null) {
                        hoVcatTermModel.dispose();
                        hoVcatTermModel = null;
                    }
                }
            }
        }
        // Notification runs after the synchronized block has released the lock.
        notifyObservers(ModelUpdateType.ADDED);
        return hoVcatTermModel;
    }



  /**
   * Puts a fresh, uninitialised model per non-null item into the caller's map keyed by objIndex,
   * leaving vcatTermModels untouched; a null item list leaves the map unchanged.
   */
  protected synchronized void discover(Map map) {
    sStsVcatTermItem[] hoVcatTermItems = getStsVcatTerms();
    if (hoVcatTermItems == null) {
      db.println("Error in getting StsVcatTerms (null) VcatTermModels::discoverStsVcatTerms");
      return;
    }
    for(int i=0; i < hoVcatTermItems.length; i++) {
      if (hoVcatTermItems[i] != null) {
        map.put(new Integer(hoVcatTermItems[i].objIndex),new HoVcatTermModel(node,hoVcatTermItems[i],this));
      }
    }
  }
  /**
   * Builds an objIndex to item map from the node's list, skipping nulls; a later item with a
   * duplicate objIndex replaces the earlier one, and null means the list could not be read.
   */
  private Map getStsVcatTermsMap() {
    sStsVcatTermItem[] hoVcatTermItems = getStsVcatTerms();
    if (hoVcatTermItems == null) {
      db.println("Error in getting StsVcatTerms (null) VcatTermModels::discoverStsVcatTerms");
      return null;
    }
    Map m = new HashMap();

    for(int i=0; i < hoVcatTermItems.length; i++) {
      if (hoVcatTermItems[i] != null) {
        m.put(new Integer(hoVcatTermItems[i].objIndex),hoVcatTermItems[i]);
      }
    }
    return m;
  }

  private sStsVcatTermItem[] getStsVcatTerms() {
    // On a 600 platform no STS list is fetched; the null result makes updateStsStructure return
    // false and discover leave its map as it was.
    if (node.getPlatform().is600() ){
      return null;
    }
    sStsVcatTermItem[] list = null;
    try {
        list = (sStsVcatTermItem[]) getStsVcatTerms.get();
    } catch(UserException ex) {
      db.println("Error in getting StsVcatTerms "+ex);
      SDebug.printStackTrace(ex);
      return null;
    }
    return list;
  }

  private synchronized boolean  updateStsStructure() {
    if (db.on()) {db.println("Entry:: VcatTermModels::updateStsStructure");}
    boolean changed = false;
    Iterator iter = null;
    // Current list of terminations, keyed by object index
    Map add_map = getStsVcatTermsMap();
    if (add_map == null) {
      db.println("Could not find StsVcatTerm Indexes returning ..");
      return false;
    }

    // Each key from getAddedObjects is looked up in add_map for its item, and the new model is
    // initialised before it is stored under that key.
    Collection addCol = getAddedObjects(add_map.keySet(), vcatTermModels.keySet());
    iter = addCol.iterator();
    if (addCol.size() > 0) {
      if (db.on()) {db.println("New sts found # "+addCol.size());}
      while(iter.hasNext()) {
        Integer idx = (Integer) iter.next();
        if (db.on()) {db.println("Adding Sts # "+idx+" to List");}
        sStsVcatTermItem item = (sStsVcatTermItem) add_map.get(idx);
        HoVcatTermModel cmdl = new HoVcatTermModel(node,item,this);
        cmdl.init();
        vcatTermModels.put(idx,cmdl);
      }
      changed = true;
    }
    // Models under the keys from getDeletedObjects are told to delete themselves; this method does
    // not itself remove them from vcatTermModels.
    Collection delCol = getDeletedObjects(add_map.keySet(), vcatTermModels.keySet());
     if (delCol.size() > 0) {
        iter = delCol.iterator();
       changed = true;
       if (db.on()) { db.println("Sts Deleted found # "+delCol.size()); }
       while(iter.hasNext()) {
         Object key = iter.next();
         HoVcatTermModel cmdl = (HoVcatTermModel) vcatTermModels.get(key);
         cmdl.delete();
       }
     }
    if (db.on()) {db.println("Exit:: VcatTermModels::updateStsStructure");}
    return changed;
  }


    /**
     * Fetches one item by port index from the node on each call; xNoSuchVcat becomes NoSuchVcat,
     * while any other user exception is logged and returns null, which add then turns into a null
     * model.
     */
    protected sStsVcatTermItem getStsVcatTermItemFromPort(Integer portIdx ) throws NoSuchVcat {
        try {
            return (sStsVcatTermItem) getStsVcatTermItemFromPort.get(portIdx);
        } catch(xNoSuchVcat ex) {
            throw new NoSuchVcat(ex);
        }catch(UserException ex) {
            SDebug.printStackTrace(ex);
            return null;
        }
    }


}
