/*
 * Keeps the client-side model of one node's circuits: a map from each circuit's unique id, boxed
 * as an Integer, to its CircuitModel, kept in step with the node's circuit factory over CORBA.
 * getInstance gives out one delegate per node, and init must run before use, because it registers
 * for circuit-list events on the node's dispatcher and loads and initializes every circuit. After
 * that, a structure-update event drives updateStructure, which fetches the remote id list,
 * compares it with the map keys, and builds or destroys models to match. createCircuit and add
 * insert circuits directly. Map changes happen under the circuitMap lock, and observers are told
 * ModelUpdateType.ADDED when circuits appear.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Circuits.CircuitFactory;
import sellatix.cms.idl.Circuits.CircuitInfo;
import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Circuits.sCircuitInfo;
import sellatix.cms.idl.Circuits.sCircuitInfoItem;
import sellatix.cms.idl.Circuits.sUniqueCktIdPart;
import sellatix.cms.idl.Circuits.xCouldNotGenerateUniqueId;
import sellatix.cms.idl.Circuits.xIdAlreadyPresent;
import sellatix.cms.idl.Circuits.xInvalidCircuitInfoParameters;
import sellatix.cms.idl.Circuits.xInvalidCircuitName;
import sellatix.cms.idl.Circuits.xNoSuchCircuit;
import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Event.eUpdateType;
import sellatix.cms.model.event.IObjectMessageInfo;
import sellatix.util.EnumStrings;
import sellatix.util.KDebug;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Observable;

import org.omg.CORBA.UserException;

public class CircuitFactoryModelDelegate
    extends Model
    implements ICircuitFactoryModel{
  
  /**
   * Wrappers for the remote factory calls; each inner class supplies getValue, and callers reach
   * it through the wrapper's get method.
   */
  private CreateCircuit createCircuit;
  private CircuitList circuitList;
  private NodeModelDelegate node;
  private EventDispatcher dispatcher;
  /**
   * Keys are Integer unique ids, the same values getCircuitIdList produces, so the two can be
   * compared directly in updateStructure.
   */
  private Map circuitMap;

  private GetCircuitIdList getCircuitIdList;
  private GetCircuitInfoItem getCircuitInfoItem;
  
  /**
   * Lazily fetched on the first getInstance call and keyed by node, so repeat calls for the same
   * node return the same delegate.
   */
  private static ModelSingletonCollection circuitFactoryModelDelegateSingletons;
  
  private static final String CF_DEBUG_KEY = "CircuitFactoryModelDelegate";

  /**
   * The static lock makes the lookup and the add one step, so two threads asking for the same node
   * cannot build two delegates.
   */
  public static synchronized CircuitFactoryModelDelegate
      getInstance(NodeModelDelegate node) {
    if (circuitFactoryModelDelegateSingletons == null)
      circuitFactoryModelDelegateSingletons = 
        ModelSingletonCollection.getMSCInstanceByName(CF_DEBUG_KEY);
    CircuitFactoryModelDelegate cf = (CircuitFactoryModelDelegate)
        circuitFactoryModelDelegateSingletons.get(node);
    if (cf == null) {
      cf = new CircuitFactoryModelDelegate(node);
      circuitFactoryModelDelegateSingletons.add(node, cf);
    }
    return cf;


  }

  /**
   * Only getInstance calls this; the wrappers are built here, but nothing remote is contacted
   * until init.
   */
  private CircuitFactoryModelDelegate(NodeModelDelegate node) {
    super(null);
    this.node = node;
    super.index = 0;
    createCircuit = new CreateCircuit("CircuitFactoryModelDelegate.createCircuit");
    circuitList = new CircuitList("CircuitFactoryModelDelegate.circuitList");
                                  
    getCircuitIdList = new GetCircuitIdList("CircuitFactoryModelDelegate::getCircuitIdList"); 
    getCircuitInfoItem = new GetCircuitInfoItem("CircuitFactoryModelDelegate::getCircuitInfoItem");
    
    circuitMap = Collections.synchronizedMap(new HashMap());

    // The debug channel is set only if none exists yet and hangs off the node's own debug object.
    if (db == null) db = new CfDebug(node.db);

  }


/****************************************************************
   * We discover the current list of circuits here. These circuits
   * are not necessarily completely initialized when this method
   * is called. This is why we call initializeCircuits after all
   * of the circuits are created. Because someone in the initialization
   * of the circuit might need to get to an incompletely initialized
   * Ciruit. E.g. when we do the lookup of the src end of a circuit we need
   * the both the control objects of the circuit and also the timeslot
   * structure of the ports.
 ************************************************************************/  public void init() {
    if (db.on())
      db.println("CircuitFactoryModelDelegate::init");
    super.init0();
    // Registering before discovery lets the delegate receive a change that arrives while circuits
    // are still loading; that event then waits on the circuitMap lock.
    dispatcher = node.getDispatcher();
    if (dispatcher != null)
      dispatcher.addObserver(ObjectType.ObjectCircuitList, 0, this);

    /*****
     * Let the circuits initialize in their own time, nobody
     * will be able to access them until we return from here anyway
     * ****/
    synchronized (circuitMap) {
      // Every circuit is put into the map before any init runs, so a circuit's init can look up
      // another circuit that is not yet initialized.
      circuitMap.putAll(discoverCircuits());
      initializeCircuits();
    }
    // Observers are told only after the lock is released, so their callbacks can read the map
    // without waiting.
    setChanged();
    notifyObservers(ModelUpdateType.ADDED);
  }
  /**
   * Returns the model already in the map when one has the same unique id, so adding the same
   * circuit twice keeps the first one and skips init. The argument must be a CircuitModel, because
   * it is cast to one.
   */
  public ICircuitModel add(ICircuitModel ckt) {
    CircuitModel newCkt = null;
    synchronized (circuitMap) {
      CircuitModel rv = getCircuitById(ckt.getId());
      if (rv != null) return rv;
      newCkt = (CircuitModel) ckt;
      newCkt.init();
      // The key is the unique part alone, not the node id, which matches the keys CircuitList and
      // getCircuitIdList produce.
      circuitMap.put(new Integer(newCkt.getId().getUniquePart().getUniqueId()), newCkt);
    }
    setChanged();
    notifyObservers(ModelUpdateType.ADDED);
    return newCkt;
  }  


  /**
   * Returns the map CircuitList builds from the remote circuit list; on a CORBA user exception the
   * error is logged and null is returned.
   */
  private HashMap discoverCircuits() {
    try {
    return (HashMap) circuitList.get();
    }
    catch (UserException ue) {
      db.println("UserException caught in CircuitFactoryModelDelegate::discoverCircuits");
      db.printStackTrace(ue);
    }
    return null;
  }

  /**
   * Callers already hold the circuitMap lock, and the nested lock is re-entrant, so this is safe
   * to call from init.
   */
  private void initializeCircuits() {
    synchronized (circuitMap) {
      Iterator it = circuitMap.values().iterator();
      while (it.hasNext()) {
        CircuitModel cd = (CircuitModel) it.next();
        cd.init();
      }
    }
  }
  /**
   * The delegate unregisters first, so no structure update can arrive while the circuits are being
   * torn down.
   */
  public void dispose() {
    if (db.on())
      db.println("CircuitFactoryModelDelegate::dispose");
    if (dispatcher != null) {
      dispatcher.deleteObserver(ObjectType.ObjectCircuitList, 0, this);
      dispatcher = null;
    }

    synchronized (circuitMap) {
      Iterator it = circuitMap.values().iterator();
      while (it.hasNext()) {
        CircuitModel cd = (CircuitModel) it.next();
        // A failure in one circuit's destroy is logged and the loop goes on, so the remaining
        // circuits are still destroyed before the map is cleared.
        try {
          cd.destroy();
        }
        catch (Exception e) {
          db.println("Exception while destroying circuits" + e);
          db.printStackTrace(e);
        }
      }
      circuitMap.clear();
    }

    super.dispose();
  }
  /**
   * After this, getNodeModel and the wrappers that use the node have nothing to work with, so it
   * belongs after dispose.
   */
  public void destroy() {
    super.destroy();
    node = null;
  }

  /**
   * Rebuilds the map from the remote id list. For example, remote ids {1,2,3} against keys {2,3,4}
   * give added {1} and deleted {4}; model 1 is fetched, initialized and put in the map, and model
   * 4 is removed and destroyed. Only additions set changed, so a pass that only deletes sends no
   * notification.
   */
  public void updateStructure() {
    boolean changed = false;
    if (db.on()) db.println("Update Structure Called ");
    synchronized (circuitMap) {
      Collection newCktIds = getCircuitIdList();
      if (db.on())
        db.println("Size of new Circuits " + newCktIds.size());
     
      // Both differences are worked out from the key set before the map is changed, so the
      // removals and insertions below do not affect them.
      Collection added = getAddedObjects(newCktIds,
          circuitMap.keySet());
      Collection deleted = getDeletedObjects(newCktIds,
          circuitMap.keySet());

      Iterator it = added.iterator();
      if (db.on())
        db.println("No. of aded ckts " + added.size());
      if (db.on())
        db.println("No of deleted ckts " + deleted.size());
      while (it.hasNext()) {
        Integer cuid = (Integer)it.next();
        sCircuitInfoItem ci = null;
        try {
          ci = getCircuitInfoItem (cuid);
        }
        catch (xNoSuchCircuit nsc) {
          if (db.on)
            db.println("Caught no Such Circuit for Circuit " + cuid);
          // A circuit that vanished between fetching the list and fetching its details is skipped;
          // the next structure update will settle it.
          continue;
        }
        if (db.on())
          db.println("Adding new CircuitInfo " + cuid);
        CircuitModel cd = new CircuitModel (node, ci);
        cd.init();
        circuitMap.put(cuid,cd);
        changed = true;
      }
      it = deleted.iterator();
      while (it.hasNext()) {
        Integer cuid = (Integer) it.next();
        // Removing before destroying ensures the map never holds a destroyed model; a missing key
        // is only logged.
        CircuitModel cd = (CircuitModel) circuitMap.remove(cuid);
        if (cd != null) cd.destroy();
        else
          db.println("Could not find Circuit Id to destory " + cuid);
      }
    }
    if (changed) {
      setChanged();
      notifyObservers(ModelUpdateType.ADDED);
    }
  }
  public INodeModel getNodeModel(){
    if (db.on())
      db.println("CircuitFactoryModelDelegate::getNodeModel");
    return getNodeModelDelegate();
  }
  protected NodeModelDelegate getNodeModelDelegate(){
    return node;
  }
  public ICircuitModel getCircuitModelById(ICircuitId ckt){
    
    return null;
  }

  /**
   * No explicit lock is needed, because a single get on the synchronized map is atomic; only the
   * unique part of the id is used for the lookup.
   */
  public CircuitModel getCircuitById(ICircuitId i) {
    return (CircuitModel) circuitMap.get(new Integer(i.getUniquePart().getUniqueId()));
  }
  
  public ICircuitModel[] getCircuits(){
    ICircuitModel[] rv;
    synchronized (circuitMap) {
      // Iterating a synchronized map's view requires holding its lock; the result is a snapshot
      // array, empty when there are no circuits.
      rv = (ICircuitModel[])
        circuitMap.values().toArray(new ICircuitModel[0]);
    }
    return rv;
  }
  /**
   * Converts the IDL exceptions from the remote create into this model's own exception types. Any
   * other user exception is logged, and null is returned.
   */
  public ICircuitModel
      createCircuit(ICircuitInfo c)
        throws InvalidCircuitInfoParameters, CouldNotGenerateUniqueId,
               IdAlreadyPresent, InvalidCircuitName
      {

    ICircuitModel rv = null;
    if (db.on())
      db.println("CircuitFactoryModelDelegate::createCircuit");
    try {
      // The new model goes through add, so a circuit whose id is already mapped yields the
      // existing model instead.
      rv = add((ICircuitModel)createCircuit.get(c));
     }
     catch (xInvalidCircuitInfoParameters e) {
       throw new InvalidCircuitInfoParameters(e);
     }
     catch (xCouldNotGenerateUniqueId e) {
       throw new CouldNotGenerateUniqueId(e);
     }
     catch (xInvalidCircuitName e) {
       throw new InvalidCircuitName(e);
     }
     catch (xIdAlreadyPresent e) {
       throw new IdAlreadyPresent(e);
     }

    catch (UserException ue) {
      db.printStackTrace(ue);
      db.println("UserException caught in CircuitFactoryModelDelegate::createCircuit");
      db.printStackTrace(ue);
    }
    return rv;
  }
  
  /**
   * Drops the circuit's entry by its unique part. With structureChange set, it then asks the node
   * for the full list again, which can bring the circuit back if the node still has it.
   */
  public void removeContainee
      (Object containee, boolean structureChange) {
    synchronized (circuitMap) {
      CircuitModel ckt = (CircuitModel) containee;
      int uniqueCktId = ckt.getUniquePart();
      circuitMap.remove(new Integer(uniqueCktId));
    }
    if (structureChange) updateStructure();
  }
  /***************************************************************************
   * This is the fundamental named List in the system, which is on the node, and
   * we should be receiving UpdateStructures Events every time there is a change
   * in here.
   ***********************************************************************************/
  public void update(Observable from, Object arg) {
    if (db.on())
      db.println("CircuitFactoryModelDelegate::update");
    // Only messages from CmsObservable carry an IObjectMessageInfo; anything else is logged and
    // ignored.
    if (from instanceof CmsObservable) {
      IObjectMessageInfo iFromInfo = (IObjectMessageInfo)arg;
      int updateType = iFromInfo.getUpdateType();
      if (db.on())
        db.println("update(): " +
            "this=" + this.toString() + ", From=" + from +
            ", arg=" + EnumStrings.getStrings(eUpdateType.class)[updateType]);

      // Update type 2 is the structure update; every other type falls through and does nothing.
      switch (updateType) {
        case 2: // structure update
          if (db.on())
            db.println("Making structural changes.");
          updateStructure();
          break;
      }
      return;
    }
    else {
      if (db.on())
        db.println("update(): Unrecognized Observable = " + from +  ", arg = "+ arg);
    }
  }

  /**
   * Returns the items in newObjects that are not in currentObjects, copied so the caller's
   * collections are left as they are.
   */
  protected Collection getAddedObjects(Collection newObjects, Collection currentObjects) {
    Collection c = new ArrayList(newObjects);
    c.removeAll(currentObjects);
    return c;
  }

  /**
   * The mirror of getAddedObjects: it returns the current items that are absent from the new list.
   */
  protected Collection getDeletedObjects(Collection newObjects, Collection currentObjects){
    Collection c = new ArrayList(currentObjects);
    c.removeAll(newObjects);
    return c;
  }

  /**********
   * These go through the NonCachedValue wrappers rather than
   * calling the CORBA reference directly.
   ****************/
  private Collection getCircuitIdList() {
    try {
      // Turns each remote id into an Integer of its unique part so it can be compared with the
      // circuitMap keys; on other user exceptions it logs and returns null.
      Collection rv = new ArrayList();
      sCircuitId[] siddar =
          (sCircuitId[]) getCircuitIdList.get();
      if (db.on)
        db.println("getCircuitIdList returned list of size " + siddar.length);
      for (int i = 0; i < siddar.length; i++) {
        rv.add(new Integer(siddar[i].uniquePart.uniqueId));
      }
      return rv;
    }
    catch (org.omg.CORBA.UserException ue) {
      db.printStackTrace(ue);
    }
    return null;
  }


  private sCircuitInfoItem getCircuitInfoItem (Integer cuid)
      throws xNoSuchCircuit {
    try {
      // Rebuilds a full remote id from this delegate's node id and the unique part, since the map
      // keeps only the unique part.
      sCircuitId sid = new sCircuitId(node.getNodeId(), 
                                      new sUniqueCktIdPart(cuid.intValue()));

      return (sCircuitInfoItem) getCircuitInfoItem.get (sid);
    }
    catch (xNoSuchCircuit nsc) {
      // This exception is passed on so updateStructure can skip the circuit; any other user
      // exception is logged, and null is returned.
      throw nsc;
    }
    catch (org.omg.CORBA.UserException ue) {
      db.printStackTrace(ue);
    }
    return null;
  }

  
  public String toString() {
    return "CircuitFactory";
  }
  /**
   * The factory reference is looked up on every call instead of being kept in a field.
   */
  private CircuitFactory getCircuitFactoryRef() {
    return getNodeModelDelegate().getIorRepository().getCircuitFactoryRef();

  }

  /************************** Inner Classes ***********************/
  class GetCircuitIdList extends NonCachedValue {
    /**
     * Each wrapper passes the enclosing node and a label to NonCachedValue.
     */
    public GetCircuitIdList(String debugString) {
      super (CircuitFactoryModelDelegate.this.node, debugString);
    }

    /**
     * Takes no argument and returns the raw sCircuitId array from the node's factory.
     */
    protected Object getValue() throws org.omg.CORBA.UserException {
      return node.getIorRepository().getCircuitFactoryRef().getCircuitIdList();
    }

    public Object outer() {
      return CircuitFactoryModelDelegate.this;
    }

  }

  class GetCircuitInfoItem extends NonCachedValue {
    public GetCircuitInfoItem(String debugString) {
      super (CircuitFactoryModelDelegate.this.node, debugString);
    }
    /**
     * Expects an sCircuitId as its argument, as built in getCircuitInfoItem.
     */
    protected Object getValue(Object arg) throws org.omg.CORBA.UserException {
      return node.getIorRepository().getCircuitFactoryRef().getCircuitInfoItem((sCircuitId) arg);
    }
    public Object outer() {
      return CircuitFactoryModelDelegate.this;
    }

  }

  private class CreateCircuit extends NonCachedValue {
    public CreateCircuit(String debugString) {
      super(CircuitFactoryModelDelegate.this.node, debugString);
    }
    /**
     * Converts the model's circuit info to the IDL struct, asks the factory to create the circuit,
     * sets the id on the returned info, and wraps it in a new, not yet initialized CircuitModel.
     */
    protected Object getValue (Object spec) throws org.omg.CORBA.UserException {
      sCircuitInfo circuitInfo;
      circuitInfo = CircuitInfoFactory.getCircuitInfo((ICircuitInfo) spec);
      CircuitInfo ci = getCircuitFactoryRef().CreateCircuit(circuitInfo);
      ci.setCircuitId();

      return new CircuitModel(getNodeModelDelegate(), ci);
    }

    public Object outer() {
      return CircuitFactoryModelDelegate.this;
    }

  }


  private class CircuitList extends NonCachedValue {
    public CircuitList(String debugString) {
      super(CircuitFactoryModelDelegate.this.node, debugString);
    }
    /**
     * Builds a map of uninitialized models keyed by unique id; init puts the map in circuitMap and
     * then initializes each model.
     */
    protected Object getValue() throws org.omg.CORBA.UserException {
      sCircuitInfoItem[] ckiiarray = getCircuitFactoryRef().getCircuitList();
      HashMap h = new HashMap(ckiiarray.length);
      for (int i=0; i < ckiiarray.length; i++) {
        CircuitModel c = new CircuitModel(getNodeModelDelegate(), ckiiarray[i]);
        ICircuitId id = CircuitIdFactory.getICircuitId(ckiiarray[i].id);
        h.put(new Integer(id.getUniquePart().getUniqueId()), c);
      }
      return h;
    }
    public Object outer() {
      return CircuitFactoryModelDelegate.this;
    }
  }
  /**
   * A debug channel whose hooks act on the enclosing delegate's state.
   */
  public class CfDebug extends SDebug{
    CfDebug(KDebug p) {
      super(p, CF_DEBUG_KEY);
    }

    /**
     * Runs a full resynchronization with the node on demand.
     */
    public final void update() {
      updateStructure();
    }
    public final void dumpCircuits() {
      // Iterates under the map lock, so a concurrent change waits until the dump is done.
      synchronized (circuitMap) {
      Iterator it = circuitMap.values().iterator();
      while (it.hasNext()) {
        // A failure while printing one circuit is logged, and the dump goes on with the next.
        try {
          println("============================================");
          ((CircuitModel) it.next()).printString(this);
        }
        catch (Exception e) {
          println("Caught exception " + e);
          printStackTrace(e);
        }
      }
      }
    }
  }
  
}
