/*
 * Keeps a map from tap number to tap model for one node, with subclasses supplying the hooks that
 * discover tap items and build models from them. init registers with the node's dispatcher for
 * tap-list messages, builds the map and notifies observers with ADDED. An incoming update of type
 * 2 runs updateStructure, which adds models for new taps and disposes models whose taps are gone.
 * dispose unregisters, disposes every model and notifies DELETED, and destroy also drops its
 * references.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.SonetTopology.SonetFactory;
import sellatix.cms.model.event.IObjectMessageInfo;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;

public abstract class TapModels extends CmsObservable implements Observer {

    public class TapModelDebug extends SDebug {
        public TapModelDebug(SDebug parent, String sig) {
            super(parent, sig);
        }
        /**
         * Lets debug tooling force the enclosing object to rediscover its taps.
         */
        public final void updateTapStructure() {
            TapModels.this.updateStructure();
        }
    }

    /**
     * Keys are Short tap numbers; init replaces the whole map, while updateStructure and delete
     * edit it in place.
     */
    HashMap tapModelMap = new HashMap();

    NodeModelDelegate node;

    SonetFactory sf;

    TapModelCollection parent;

    private EventDispatcher dispatcher;
    protected TapModelDebug db;

    public TapModels(TapModelCollection parent, String name) {
        this.parent = parent;
        node = parent.getNodeModel();
        db = new TapModelDebug(node.db, name);
        // Stays null until init, so dispose before init skips unregistering.
        dispatcher = null;
    }

    public void init() {
        dispatcher = node.getDispatcher();
        if ( dispatcher != null ) {
            dispatcher.addObserver( ObjectType.ObjectTapList, 0, this );
        }

        sf = getSonetFactoryRef();


        synchronized (this) {
            tapModelMap = discover();
        }

        setChanged();
        notifyObservers(ModelUpdateType.ADDED);
    }

    public void dispose() {
        if (dispatcher != null) {
            dispatcher.deleteObserver(ObjectType.ObjectTapList, 0, this);
            dispatcher = null;
        }
        HashMap tempList = null;
        synchronized (this) {
            // The clone lets each model's dispose run without holding this lock, and the per-model
            // catch keeps one failure from stopping the rest.
            tempList = (HashMap) tapModelMap.clone();
        }
        for (Iterator i = tempList.values().iterator(); i.hasNext(); ) {
            try {
                ((TapModel) i.next()).dispose();
            } catch (Exception e) {
                db.println("Unexpected exception " + e);
                db.printStackTrace(e);
            }
        }
        setChanged();
        notifyObservers(ModelUpdateType.DELETED);
    }

    public SonetFactory getSonetFactoryRef() {
        return node.getIorRepository().getSonetFactoryRef();
    }

    //////////////////////////////////////////////////////////////////////
    //
    // These methods must be overriden in the sub-classes.

    protected abstract void discoverTapItems(HashMap items);
    protected abstract void addTapModels(HashMap items, HashMap models);

    //
    //////////////////////////////////////////////////////////////////////


  private synchronized HashMap discover() {
    HashMap tapModels = new HashMap();
    HashMap items = new HashMap();
    // discoverTapItems fills the raw items and addTapModels turns them into models in the new map.
    discoverTapItems(items);
    addTapModels(items, tapModels);
    return tapModels;
  }

  /**
   * Rediscovers the taps, adds models for new ones and disposes of the
   * models whose taps are gone.
   */
  protected void updateStructure() {
    synchronized (this) {
        // discover all the taps again
        HashMap allTapModels = new HashMap();
        // This holds discovered tap items rather than models; after the loop only ids with no
        // model yet remain. Example: existing {1,2} and discovered {2,3} leave {3} to add and put
        // model 1 in deadTaps.
        discoverTapItems(allTapModels);

        Iterator keySet = tapModelMap.keySet().iterator();
        ArrayList deadTaps = new ArrayList();
        while (keySet.hasNext()) {
            Short tapId = (Short) keySet.next();

            if (allTapModels.containsKey(tapId)) {
                if (db.on) {
                    db.println("Removing " + tapId + " from New List");
                }
                allTapModels.remove(tapId);
            }
            else {
                if (db.on) {
                    db.println("Adding " + tapId + " to Deleted List");
                }
                // Dead models are collected instead of removed here, since removing from
                // tapModelMap while iterating its key set would break the iterator.
                deadTaps.add(tapModelMap.get(tapId));
            }
        }

        if (allTapModels.size() > 0) {
            if (db.on) {
                db.println(allTapModels.size() + " New Taps have been added");
            }
            addTapModels(allTapModels, tapModelMap);
            setChanged();
        }
	    // Runs while the lock is still held; deleteTaps is synchronized on the same object, and
	    // the lock is reentrant.
	    deleteTaps(deadTaps);
    }
    // setChanged is called above only when new taps were added, not for deletions alone.
    notifyObservers(ModelUpdateType.ADDED);
  }



  public void update(Observable o, Object arg) {
    int info;
    if(o instanceof CmsObservable) {
        // The argument is cast to IObjectMessageInfo, and only update type 2 is handled.
        info = ((IObjectMessageInfo)arg).getUpdateType();
        switch(info){
        case 2:
            updateStructure();
            break;
        default:
            if (db.on) {
                db.println("Unexpected Update type in " + getClass().getName());
                db.println("Update type is " + info);
            }
        }
    }
  }

  protected synchronized void deleteTaps(ArrayList taps) {
        for(Iterator i = taps.iterator(); i.hasNext(); ) {
          TapModel tap = (TapModel) i.next();
          if (db.on) {
            db.println("Deleting " + tap + " from Main list");
          }
          // Removes the model from the map before disposing it.
          delete(tap);
          tap.dispose();
      }
  }

  /**
   * @param tap of type TapModel
   */
  protected synchronized void delete(TapModel tap) {
   // The tap number is boxed as a Short to match the map's key type.
   tapModelMap.remove(new Short(tap.getTapNumber()));
  }

  public void destroy() {
        dispose();
        // destroy always disposes first, then clears the references.
        tapModelMap = null;
        node = null;
        parent = null;
        if (db != null) {
            db.dispose();
            db = null;
        }
    }
}
