/*
 * Keeps, for one node, a map of ProtectionGroupModel objects keyed by index and keeps that map in
 * step with the node's protection group list. getInstance hands out one instance per
 * NodeModelDelegate. init registers with the node's dispatcher for protection-group-list events
 * and then runs discoverProtectionGroups to fill the map. Each model is built by
 * makeProtectionGroupModel, which reads the name, type, protect module and main modules from the
 * ProtectionGroup reference through the inner reader classes and resolves the modules to
 * ModuleModel objects through the entity table. Later ADDED events go through update into
 * updateStructure, which compares the map's keys with a fresh list, destroys stale models, builds
 * new ones and notifies observers.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Equipment.IModule;
import sellatix.cms.idl.Equipment.ProtectionGroup;
import sellatix.cms.idl.Equipment.eProtectionType;
import sellatix.cms.idl.Equipment.sProtGroupListElem;
import sellatix.cms.idl.Event.eUpdateType;
import sellatix.cms.model.event.IObjectMessageInfo;
import sellatix.util.EnumStrings;
import sellatix.util.SDebug;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Set;

import org.omg.CORBA.UserException;

public class ProtectionGroupModels extends Model {

  NodeModelDelegate node;

  // access to protection groups is managed with a Map
  // KEYS: Integer objects (from ProtectionGroup index)
  // VALUES: ProtectionGroupModel objects
  Map pgs = new HashMap();

  private EntityIndex entityIndex = null;
  private Name name = null;
  private ProtectType protectType = null;
  private MainModules mainModules = null;
  private IModuleEntityIndex imoduleEntityIndex = null;

  private EventDispatcher dispatcher;

  private static ModelSingletonCollection protectionGroupModelsSingletons;

  /**
   * Lazily fetches the shared collection named ProtectionGroupModels, then returns the instance
   * stored for this node, creating and registering one on the first request. The method lock keeps
   * two threads from building two instances for one node. The returned object still needs init
   * before its map is filled.
   */
  public static synchronized ProtectionGroupModels getInstance(NodeModelDelegate node) {
    if (protectionGroupModelsSingletons == null) {
      protectionGroupModelsSingletons = ModelSingletonCollection.getMSCInstanceByName("ProtectionGroupModels");
    }

    ProtectionGroupModels singleton = (ProtectionGroupModels)protectionGroupModelsSingletons.get(node);
    if (singleton == null) {
      singleton = new ProtectionGroupModels(node);
      protectionGroupModelsSingletons.add(node, singleton);
    }

    return singleton;
  }

  /**
   * Builds one reader object for each ProtectionGroup attribute and registers a dump debug
   * command. The dispatcher stays null until init, so no events are received before then.
   */
  private ProtectionGroupModels(NodeModelDelegate node) {
    super(node.getChildDebug(ProtectionGroupModels.class));
    this.node = node;
    index = 0;
    entityIndex = new EntityIndex(node, "ProtectionGroupModels.entityIndex");
    name = new Name(node, "ProtectionGroupModels.name");
    protectType = new ProtectType(node, "ProtectionGroupModels.protectType");
    mainModules = new MainModules(node, "ProtectiongroupModels.mainModules");
    dispatcher = null;
    db.addCommand(this, "dump", "Dump the Protection Groups");
  }

  /**
   * Replaces the main-module index reader with a fresh one; makeProtectionGroupModel calls this
   * before each main-module loop.
   */
  private void initIModuleEntityIndex() {
    imoduleEntityIndex = new IModuleEntityIndex(node,
      "ProtectionGroupModels.moduleEntityIndex");
  }

  public void init() {
    super.init0();
    if (db.on()) {db.println("init()");}

    // Registration happens before discovery so that list changes arriving after the first fetch
    // still reach update. With no dispatcher, the map is filled once and never refreshed by
    // events.
    dispatcher = node.getDispatcher();
    if (dispatcher != null) {
      dispatcher.addObserver(ObjectType.ObjectProtectionGroupList, 0, this);
    }

    discoverProtectionGroups();
  }

  public INodeModel getNodeModel() {
    return node;
  }

  public NodeModelDelegate getNodeModelDelegate() {
    return node;
  }

  public void dispose() {
    if (db.on()) {db.println("dispose(): entry");}

    if (dispatcher != null) {
      dispatcher.deleteObserver(ObjectType.ObjectProtectionGroupList, 0, this);
    }

    Collection pgMapValues;

    // Swaps in an empty map under the lock and keeps the old map's values view. The old models are
    // then destroyed outside the lock, while later lookups already see the empty map.
    synchronized(this) {
      pgMapValues = pgs.values();
      pgs = new HashMap();
    }

    if (db.on()) {db.println("dispose(): Delete PGModel from Collection");}
    Iterator pgIters = pgMapValues.iterator();
    while (pgIters.hasNext()) {
      ((ProtectionGroupModel)pgIters.next()).destroy();
    }

    super.dispose();
  }

  public void destroy() {
    super.destroy();
  }

  /**
   * Get the ProtectionGroupModel associated with the protection
   * group index <i>groupIndex</i>.  This does not make the
   * ProtectionGroupModel, i.e. it does not contact the CMS Server
   * NodeModel.
   *@param groupIndex the protection group's index
   *@return the ProtectionGroupModel object for <i>groupIndex</i>;
   *        null if <i>groupIndex</i> is invalid, or the
   *        ProtectionGroupModel has not been discovered.
   */
  public ProtectionGroupModel getProtectionGroupModel(int groupIndex) {
    /*DEBUG*/if (db.on()) {db.println("getProtectionGroupModel("+Integer.toHexString(groupIndex)+")");}
    // Boxes the index to use as the map key; an index that was never put gives null.
    return (ProtectionGroupModel)pgs.get(new Integer(groupIndex));
  }


  /**
   * Constructs the model and stores it under its own getIndex() value. A model already held for
   * that index is replaced without being destroyed.
   */
  private ProtectionGroupModel makeProtectionGroupModel(ProtectionGroup pgRef,
                                                        String name,
                                                        eProtectionType type,
                                                        ModuleModel protectModuleModel,
                                                        ModuleModel[] mainModels) {
    /*DEBUG*/if (db.on()) {db.println("makeProtectionGroupModel(...) entry");}

    ProtectionGroupModel newModel;
    newModel = new ProtectionGroupModel(pgRef, name, type,
                                        protectModuleModel,
                                        mainModels);
    pgs.put(new Integer(newModel.getIndex()), newModel);

    /*DEBUG*/if (db.on()) {db.println("makeProtectionGroupModel(...) exit    newModel = "+newModel);}

    return newModel;
  }


  /**
   * Make the ProtectionGroupModel associated with the
   * entity referenced by the given ProtectionGroup.
   */
  public ProtectionGroupModel makeProtectionGroupModel(ProtectionGroup pgRef) {
    try {
      String name = (String)this.name.get(pgRef);
      if (db.on) {
        db.println("makeProtectionGroupModel(pgRef): entry");
        db.println("     name = "+name);
      }

      // The protect module's entity index is looked up in the entity table. If that entity is
      // absent, the whole group is skipped and null is returned.
      int entityIndex = ((Integer)this.entityIndex.get(pgRef)).intValue();
      if (db.on) {
        db.println("     entityIndex = "+Integer.toHexString(entityIndex));
        db.println("     node = "+node);
      }

      /*DEBUG*/try {
        if (db.on()) {db.println("     node.getEntityTableModel()"+
                  "getEntityModelByIndex(entityIndex) = "+
                  node.getEntityTableModel().getEntityModelByIndex(entityIndex));}
      } catch (AbstractCmsNoSuchEntityException anse) {
        if (db.on()) {SDebug.printStackTrace(anse);}
      }
      ModuleModel protectModuleModel = null;
      try {
        protectModuleModel = (ModuleModel)node.getEntityTableModel().
          getEntityModelByIndex(entityIndex);
      } catch (AbstractCmsNoSuchEntityException anse) {
        if (db.on()) {SDebug.printStackTrace(anse);}
        return null;
      }

      //Make ModuleModel[] mainModuleModels from main IModule[] mainModules:
      //  Make it by reading all of the refs from mainModules[] and adding each
      //  module's ModuleModel to the list.
      IModule[] mainModules = (IModule[])this.mainModules.get(pgRef);
      // Each main module is resolved the same way, but a missing entity is only logged and left
      // out, so the array can be shorter than mainModules. For example, three main modules with
      // one unknown entity give a two-element array.
      int maincount = mainModules.length;

      List mainModuleModelsList = new LinkedList();
      ModuleModel mm;
      this.initIModuleEntityIndex();
      for (int i = 0; i < maincount; i++) {
        int mmEntityIndex = ((Integer)imoduleEntityIndex.get(mainModules[i]))
          .intValue();

        try {
          mm = (ModuleModel)node.getEntityTableModel().
            getEntityModelByIndex(mmEntityIndex);
          mainModuleModelsList.add(mm);
        } catch (AbstractCmsNoSuchEntityException anse) {
          if (db.on()) {SDebug.printStackTrace(anse);}
        }
      }
      ModuleModel[] mainModuleModels =
        (ModuleModel[])mainModuleModelsList.toArray(new ModuleModel[mainModuleModelsList.size()]);

      return makeProtectionGroupModel(pgRef, name,
        (eProtectionType)protectType.get(pgRef),
        protectModuleModel, mainModuleModels);
    } catch (UserException ue) {
      // Any UserException from reading the remote attributes is printed and ends in a null return,
      // so callers must handle null.
      SDebug.printStackTrace(ue);
    }

    return null;
  }

  /**
   * Get the list of discovered ProtectionGroupModel objects.
   *@return a non-<b>null</b> array of all ProtectionGroupModel objects
   */
  public ProtectionGroupModel[] getProtectionGroupModelArray() {
    /*DEBUG*/if (db.on()) {db.println("getProtectionGroupModelArray()");}
    // Copies the current values into a new array, so later map changes do not alter the result; an
    // empty map gives a zero-length array.
    return (ProtectionGroupModel[])pgs.values().
      toArray(new ProtectionGroupModel[0]);
  }

  /**
   * Get the list of discovered ProtectionGroupModel objects.
   *@return a non-<b>null</b> array of ProtectionGroupModel objects whose
   * protect module is on the given chassis
   */
  public ProtectionGroupModel[] getProtectionGroupModelArray(IChassisModel node) {
    db.fine("getProtectionGroupModelArray("+node+")");
    Set set = new HashSet();
    Collection values = pgs.values();
    Iterator iter = values.iterator();
    while (iter.hasNext()) {
      ProtectionGroupModel item = (ProtectionGroupModel)iter.next();

      IChassisModel tnode = ((ModuleModel)item.getProtectModuleModel()).getChassis();
      // Matches by object identity, not equals, against the protect module's chassis. Because the
      // matches are collected in a HashSet, the order of the result is unspecified.
      if (tnode == node) {
        set.add(item);
      }
    }
    return (ProtectionGroupModel[])set.toArray(new ProtectionGroupModel[set.size()]);
  }


  /** Removes the protection group with the given index and then
   * refreshes the collection from the node's protection group list. */
  protected void remove(int index) {
    if (db.on()) {db.println("remove("+Integer.toHexString(index)+"): entry");}

    // Drops and destroys the model first and then re-reads the node's list, so a group the node
    // still lists is rebuilt by updateStructure.
    internalRemove(index);

    NodeModelDelegate node = (NodeModelDelegate)this.getNodeModel().getDelegate();
    updateStructure();

    if (db.on()) {
      db.println("remove("+Integer.toHexString(index)+"): exit");
    }
  }

  /**
   * Does nothing when the key is absent. Otherwise it removes the entry before destroying the
   * model, so a lookup cannot return a destroyed model.
   */
  private void internalRemove(int index) {
    Integer key = new Integer(index);
    if (pgs != null) {
      if (pgs.containsKey(key)) {
        ProtectionGroupModel pgModel = (ProtectionGroupModel)pgs.get(key);
        pgs.remove(key);
        if (pgModel != null) {
          pgModel.destroy();
        }
      }
    }
  }

  /** Brings the collection of ProtectionGroupModels in line with the
   * node's protection group list and notifies observers. */
  private synchronized void updateStructure() {
    // Synchronized so that comparisons run for concurrent events do not interleave. If the list
    // cannot be fetched, the map is unchanged and observers are not notified.
    ProtectionGroup pgRef = null;

    Map newPgRefMap = new HashMap();

    //Check that the collection contains exactly the protection groups
    //in the node's protection group list; add missing members and
    //remove stale ones.

    Set oldPgIndexes = pgs.keySet();
    Set newPgIndexes = new HashSet();

    if (db.on()) {db.println("--------- updateStructure() entry -----------");}

    sProtGroupListElem[] pgList = null;
    try {
      pgList = node.getEntityTableModel().getProtectionGroupList();
    } catch (AbstractCmsIOException acie) {
      if (db.on()) {printStackTrace(acie);}
      return;
    }

    if (db.on()) {
      if (db.on()) {db.println("    ProtectionGroup indexes:");}

      if (pgList.length > 0) {
        String pgIndexListString =
          "    "+Integer.toHexString(pgList[0].protModuleIdx);
        for (int i=1; i < pgList.length; i++) {
          pgIndexListString += ", "+Integer.toHexString(pgList[i].protModuleIdx);
        }
        if (db.on()) {db.println(pgIndexListString);}
      }
      if (db.on()) {db.println("");}
    }

    Integer pgIndex;
    ProtectionGroup protGroup;
    // Keys each list element by protModuleIdx and remembers its ProtectionGroup reference for the
    // additions step.
    for (int i = 0; i < pgList.length; i++) {
      pgIndex = new Integer(pgList[i].protModuleIdx);
      newPgIndexes.add(pgIndex);
      newPgRefMap.put(pgIndex, pgList[i].protGroup);
    }

    // oldPgIndexes is a live view of the map's keys, so both difference sets are copied into new
    // HashSets before any removal or addition changes the map. If the map holds keys 1 and 2 and
    // the list gives 2 and 3, addedPgs becomes {3} and deletedPgs becomes {1}, and key 2 keeps its
    // model.
    Set addedPgs = new HashSet(newPgIndexes);
    addedPgs.removeAll(oldPgIndexes);
    if (db.on()) {
      if (db.on()) {db.println("addedPgs:");}
      Iterator iter = addedPgs.iterator();
      while (iter.hasNext()) {
        if (db.on()) {db.println("    "+Integer.toHexString(((Integer)iter.next()).intValue()));}
      }
    }
    Set deletedPgs = new HashSet(oldPgIndexes);
    deletedPgs.removeAll(newPgIndexes);
    if (db.on()) {
      if (db.on()) {db.println("deletedPgs:");}
      Iterator iter = deletedPgs.iterator();
      while (iter.hasNext()) {
        if (db.on()) {db.println("    "+Integer.toHexString(((Integer)iter.next()).intValue()));}
      }
    }

    int numAdded = addedPgs.size();
    int numDeleted = deletedPgs.size();

    /*DEBUG*/if (db.on()) {db.println("Added "+numAdded+
      " Protection Groups, and deleted "+numDeleted+" Protection Groups.");}

    // When neither set has members, the map is left alone.
    if (numAdded <= 0 && numDeleted <= 0) {
      /*DEBUG*/if (db.on()) {db.println("--------- updateStructure() exit [no changes to structure] ------------");}
    } else {

      // Process any deletions of Protection Groups.
      Iterator iter;
      if (numDeleted > 0) {
        iter = deletedPgs.iterator();
        while (iter.hasNext()) {
          int index = ((Integer)iter.next()).intValue();
          /*DEBUG*/if (db.on()) {db.println("DELETING Protection Group #"+Integer.toHexString(index));}
            internalRemove(index);
        }
        // Marks the model changed only when something was removed; additions mark it again below.
        setChanged();
      }

      // Process any additions of Protection Groups.
      if (numAdded > 0) {
        iter = addedPgs.iterator();
        while (iter.hasNext()) {
          int index = ((Integer)iter.next()).intValue();
          /*DEBUG*/if (db.on()) {db.println("ADDING Protection Group #"+Integer.toHexString(index));}
          // Skips an index that already has a model and any element whose reference was null.
          // makeProtectionGroupModel may still return null, which leaves that index out of the
          // map, so the next update treats it as added again.
          if (getProtectionGroupModel(index)==null) {
            protGroup = (ProtectionGroup)newPgRefMap.get(new Integer(index));
            if (protGroup != null) {
              makeProtectionGroupModel(protGroup);
            }
          }
        }

        setChanged();
      }

      /*DEBUG*/if (db.on()) {db.println("--------- updateStructure() exit --------");}
    }

    if (hasChanged()) {
      /*DEBUG*/if (db.on()) {db.println("updateStructure(): Will notifyObservers(ADDED)");}
    }
    // Called after every successful list fetch, whether or not setChanged was called above.
    notifyObservers(ModelUpdateType.ADDED);

    if (db.on()) {db.println("updateStructure(): exit");}
  }

  /**
   *Makes a ProtectionGroupModel for each ProtectionGroup in the
   * protection group list (sProtGroupListElem[]) retrieved through
   * the node's entity table model.
   */
  public void discoverProtectionGroups() {
    
    if (db.on()) {db.println("discoverProtectionGroups: entry");}
    
    // fetch the protection group list
    sProtGroupListElem[] pgs = null;
    try {
      // Reads the node's current list; on an I/O failure the map stays as it was.
      pgs = node.getEntityTableModel().getProtectionGroupList();
    } catch (AbstractCmsIOException acie) {
      if (db.on()) {db.println("Caught AbstractCmsIOException");}
      SDebug.printStackTrace(acie);
      return;
    }
    
    ProtectionGroup protGroup;
    for (int i = 0; i < pgs.length; i++) {

      // Null elements and elements without a reference are skipped. Each remaining group is built
      // and put in the map, replacing rather than destroying any model already held at that index.
      if (pgs[i] != null) {
        protGroup = pgs[i].protGroup;
        if (protGroup != null) {
          if (db.on()) {
            db.println("     node = "+this.node);
            db.println("     node.getProtectionGroupModels() = "+this.node.getProtectionGroupModels());
          }
          
          this.makeProtectionGroupModel(protGroup);
        }
      }
    }

    if (db.on()) {db.println("discoverProtectionGroups: exit");}
  }


  public void update(Observable from, Object arg) {
    if (db.on()) {db.println("update(): entry");}

    // Only events from a CmsObservable are handled, and arg must then be an IObjectMessageInfo or
    // the cast throws.
    if (from instanceof CmsObservable) {
      int updateType = ((IObjectMessageInfo)arg).getUpdateType();
      /*DEBUG*/if (db.on()) {db.println("update(): this=" + this.toString() + ", From=" + from + ", arg=" + EnumStrings.getStrings(eUpdateType.class)[updateType]);}

      NodeModelDelegate node =  (NodeModelDelegate)this.getNodeModel().getDelegate();

      // Only update type 2, which the debug text labels ADDED, rebuilds the map through
      // updateStructure. Types 0 and 1 are only logged, and any other value passes through the
      // switch with no effect.
      switch (updateType) {
      case 0 :
        /*DEBUG*/if (db.on()) {db.println("update(): DELETED should not have occurred.");}
        break;
      case 1 :
        /*DEBUG*/if (db.on()) {db.println("update(): CHANGED should not have occurred.");}
        break;
      case 2 :
        /*DEBUG*/if (db.on()) {db.println("update(): ADDED");}
        updateStructure();
        break;
      }
    } else {
      /*DEBUG*/if (db.on()) {db.println("update(): Unrecognized Observable = "+from+", arg = "+arg);}
    }

    if (db.on()) {db.println("update(): exit");}
  }


  /**
   * Debug command registered in the constructor. It prints each held model on its own line under
   * the node's debug name.
   */
  public final void dump() {
    db.println(node.dbName()+" protection groups:");
    Collection values = pgs.values();
    Iterator iter = values.iterator();
    while (iter.hasNext()) {
      db.println("\t"+iter.next());
    }
  }

  public String toString() {
    return "ProtectionGroupModels";
  }

  /**
   * Reads the protect module's entity index from a ProtectionGroup reference and boxes it as an
   * Integer. The readers below follow the same pattern for the name, the protection type and the
   * main modules.
   */
  class EntityIndex extends NonCachedValue {
    public EntityIndex(NodeModelDelegate node, String name) {
      super(node, name);
    }

    protected Object getValue(Object reference) throws UserException {
      return new Integer(
        ((ProtectionGroup)reference).protectModule().entityInfo().index);
    }

    public Object outer() { return ProtectionGroupModels.this; }
  }

  class Name extends NonCachedValue {
    public Name(NodeModelDelegate node, String name) {
      super(node, name);
    }

    protected Object getValue(Object reference) throws UserException {
      return ((ProtectionGroup)reference).name();
    }

    public Object outer() { return ProtectionGroupModels.this; }
  }

  class ProtectType extends NonCachedValue {
    public ProtectType(NodeModelDelegate node, String name) {
      super(node, name);
    }

    protected Object getValue(Object reference) throws UserException {
      return ((ProtectionGroup)reference).protectType();
    }

    public Object outer() { return ProtectionGroupModels.this; }
  }

  class MainModules extends NonCachedValue {
    public MainModules(NodeModelDelegate node, String name) {
      super(node, name);
    }

    protected Object getValue(Object reference) throws UserException {
      return ((ProtectionGroup)reference).mainModules();
    }

    public Object outer() { return ProtectionGroupModels.this; }
  }

  /**
   * Takes an IModule rather than a ProtectionGroup, so it is applied to each element of the
   * main-modules array.
   */
  class IModuleEntityIndex extends NonCachedValue {
    public IModuleEntityIndex(NodeModelDelegate node, String name) {
      super(node, name);
    }

    protected Object getValue(Object reference) throws UserException {
      return new Integer(
        ((IModule)reference).entityInfo().index);
    }

    public Object outer() { return ProtectionGroupModels.this; }
  }
  
}
