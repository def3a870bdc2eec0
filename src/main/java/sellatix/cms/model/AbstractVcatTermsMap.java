/*
 * Keeps one VcatTermModel per Integer index for a node and keeps the map in step with dispatcher
 * messages for the subclass's object type. init registers with the dispatcher. The first get,
 * getVcatTermModels or update call then runs initReal, which calls the subclass's discover to fill
 * the map and inits each model. After that, update hands a change message to
 * container.updateLocal, and a structure message to updateStructure, which leads to an ADDED
 * notice when it returns true. dispose unregisters, empties the map and destroys the models.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.SonetTopology.SonetFactory;
import sellatix.cms.model.event.IObjectMessageInfo;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

public abstract class AbstractVcatTermsMap extends CmsObservable implements Observer {

  protected VcatTermModelsDelegate container;
  protected NodeModelDelegate node;
  protected HashMap vcatTermModels;
  /**
   * Set once the map has been discovered. dispose resets it, so the next access discovers again.
   */
  protected boolean isInitedRealState;
  private EventDispatcher dispatcher;
  protected SDebug db;

  public AbstractVcatTermsMap(VcatTermModelsDelegate container) {
    this.container = container;
    this.node = container.node;
    vcatTermModels = new HashMap();
  }

  /**
   * The flag is set before discover, so a call that re-enters from discover or from a model's init
   * returns at once and does not recurse. Models are initialized only after the map is complete.
   */
  protected synchronized void initReal() {
    if (isInitedRealState) {
      return;
    }
    isInitedRealState = true;
    discover(vcatTermModels);

    // init each model once the map has been filled
    Collection c = vcatTermModels.values();

    for (Iterator i = c.iterator(); i.hasNext(); ) {
      VcatTermModel r = (VcatTermModel) i.next();

      r.init();
    }
  }

  public void init() {
    dispatcher = node.getDispatcher();

    if (dispatcher != null) {
      dispatcher.addObserver(getObjectType(), 0, this);
    }
  }

  protected abstract ObjectType getObjectType();

  protected SonetFactory getSonetFactoryRef() {
    return container.getSonetFactoryRef();
  }

  public Collection getVcatTermModels() {
    // The flag is read outside the lock, so two threads may both call initReal; the method is
    // synchronized, and the second call finds the flag set and returns.
    if (!isInitedRealState) {
      initReal();
    }
    // Returns the map's live values view, not a copy, so later removals show through it.
    return vcatTermModels.values();
  }

  protected abstract void discover(Map map);

  /**
   * Returns a new set of the elements in newVcatTerms that are not in oldVcatTerms, compared by
   * equals and hashCode, and leaves both inputs as they were. For example, new {a, b, c} and old
   * {b, d} give {a, c}.
   */
  public static Collection getAddedObjects(Collection newVcatTerms, Collection oldVcatTerms) {

    // remove all of the oldRoutingARs from the newRoutingARs
    Collection newRoutingARList = new HashSet(newVcatTerms);
    Collection oldRoutingARList = new HashSet(oldVcatTerms);

    newRoutingARList.removeAll(oldRoutingARList);
    return newRoutingARList;
  }

  /**
   * Mirror of getAddedObjects: new {a, b, c} and old {b, d} give {d}.
   */
  public static Collection getDeletedObjects(Collection newVcatTerms, Collection oldVcatTerms) {

    // remove all of the newRoutingARs from the oldRoutingARs
    Collection newRoutingARList = new HashSet(newVcatTerms);
    Collection oldRoutingARList = new HashSet(oldVcatTerms);

    oldRoutingARList.removeAll(newRoutingARList);
    return oldRoutingARList;
  }

  /**
   * Only drops the map entry. The model is neither destroyed nor notified, and an absent index
   * does nothing.
   */
  public synchronized void remove(int vcatTermIndex) {
    vcatTermModels.remove(new Integer(vcatTermIndex));
  }

  public synchronized void remove(VcatTermModel vcatTerm) {
    remove(vcatTerm.getIndex());
  }

  /**
   *  Looks up a cached model by index; the table is populated on first use.
   *
   *  @param index
   *  @return the cached model, or null if none
   */
  protected VcatTermModel findVcatTermModelInCache(int index) {

    VcatTermModel vcatTermModel = null;

    if (!isInitedRealState) {
      initReal();
    }
    synchronized (this) {
      vcatTermModel = (VcatTermModel) vcatTermModels.get(new Integer(index));
    }

    if (null == vcatTermModel) {
      if (db.on()) {
        db.println("Could not find the VcatTermModel in the cache ");
      }
    }

    return vcatTermModel;

  }

  public VcatTermModel get(int index) {
    return findVcatTermModelInCache(index);
  }

  /**
   * Makes sure the map is built before acting on a message. info must be an IObjectMessageInfo or
   * the cast fails. Type 0 is ignored.
   */
  public void update(Observable source, Object info) {
    if (!isInitedRealState) {
      initReal();
    }
    int updateType = ((IObjectMessageInfo) info).getUpdateType();

    switch (updateType) {

      case 0:
        break;

      case 1:
        if (db.on) {
          db.println("Got a Changed Message for VcatTerms");
        }
        container.updateLocal();
        break;

      case 2:
        if (db.on) {
          db.println("Got an UpdateStructure Message for VcatTerms");
        }
        boolean result = updateStructure();

        if (result) {
          if (db.on) {
            db.println("Going to notify about update");
          }
          setChanged();
          notifyObservers(ModelUpdateType.ADDED);
        }
        break;

      // Unknown types are logged with a stack trace and not thrown, so the dispatcher goes on
      // delivering.
      default:

        String message = "Unknown update message (" + updateType + ") on VcatTerms";

        db.println(message);

        SDebug.printStackTrace(new IllegalArgumentException(message));
        break;
    }

  }

  protected abstract boolean updateStructure();

  /**
   * Unregisters first so no update arrives during teardown.
   */
  public void dispose() {
    if (dispatcher != null) {
      dispatcher.deleteObserver(getObjectType(), 0, this);
    }
    isInitedRealState = false;

    ArrayList list;

    // Values are copied and the map is cleared under the lock, then destroyed outside it, so
    // destroy callbacks do not run while the monitor is held.
    synchronized (this) {
      list = new ArrayList(vcatTermModels.values());
      vcatTermModels.clear();
    }

    // iterate throught the collection
    for (Iterator i = list.iterator(); i.hasNext(); ) {
      // A failing destroy is logged and the rest of the models are still destroyed.
      try {
        ((VcatTermModel) i.next()).destroy();
      } catch (Exception e) {
        db.println("Exception caught while deleting circuit " + e);
        SDebug.printStackTrace(e);
      }
    }
  }

  /**
   * Reads the map without the lock. A model whose printing throws is logged, and the loop goes on
   * to the others.
   */
  protected void printVcatTermsMapString(SDebug db){
     if(vcatTermModels == null || vcatTermModels.size() == 0) {
       db.println("No VcatTerm Models ..");
     } else {
       for (Iterator i = vcatTermModels.values().iterator(); i.hasNext(); ) {
          try{
            VcatTermModel vcatTermModel = (VcatTermModel) i.next();
            db.println("=============================\n");
            db.println("VcatTerm Class is " + vcatTermModel.getClass().getName());
            vcatTermModel.printString(db);
          } catch (Exception e) {
            db.println("Got Exception " + e);
            SDebug.printStackTrace(e);
          }
       }
     }
   }

}
