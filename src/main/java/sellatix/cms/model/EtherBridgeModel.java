/*
 * Keeps a client-side model of one node's Ethernet bridge: VLANs and spanning tree instances live
 * in two maps keyed by Short id, and every remote operation goes through an inner NonCachedValue
 * helper that calls the node's ether bridge reference. getInstance hands out one instance per
 * NodeModelDelegate, but construction only wires up the helpers; init must run to discover the
 * maps, register for dispatcher events and tell observers ADDED. Remote calls that change VLANs or
 * circuits turn the node's typed exceptions into model exceptions and log any other UserException.
 * Dispatcher events of update type 1 are forwarded as CHANGED, and type 2 makes the model
 * rediscover both maps and send ADDED when an entry was added.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Epos.eEncapsulationType;
import sellatix.cms.idl.Epos.sBridgePortAdminInfo;
import sellatix.cms.idl.Epos.sBridgePortAdminInfo_2_2;
import sellatix.cms.idl.Epos.sBridgePortInfo;
import sellatix.cms.idl.Epos.xDuplicateCircuit;
import sellatix.cms.idl.Epos.xDuplicateVlan;
import sellatix.cms.idl.Epos.xNoMoreEtherCircuit;
import sellatix.cms.idl.Epos.xNoMoreSpanningTree;
import sellatix.cms.idl.Epos.xNoMoreVlan;
import sellatix.cms.idl.Epos.xNoSuchCircuit;
import sellatix.cms.idl.Epos.xNoSuchVlan;
import sellatix.cms.idl.Epos.xVlanIdOutOfRange;
import sellatix.cms.idl.Epos.xVlanInUse;
import sellatix.cms.idl.Epos.xVlanNameTooLong;
import sellatix.cms.idl.Epos.xVlanSpanningTreeViolation;
import sellatix.cms.idl.Event.eUpdateType;
import sellatix.cms.idl.Vlan.sVlanInfo;
import sellatix.cms.model.event.IObjectMessageInfo;
import sellatix.cms.ui.helper.PortHelper;
import sellatix.util.EnumStrings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.TreeMap;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.UserException;

public class EtherBridgeModel extends Model implements IEtherBridgeModel {
 
    /**
     * Helper that returns the node's VLAN ids as an ArrayList of Short, so they can be diffed
     * against vlanMap's keys in updateVlanStructure and returned by getVlanIdList.
     */
    private VlanList vlanList;
    /**
     * Helper returning an sVlanInfo array with id and name per VLAN; only discoverVlans uses it,
     * so names are known only for VLANs found at init.
     */
    private VlanInfoList vlanInfoList;
    
    /**
     * Each helper field in this group wraps one remote call, defined in the inner class of the
     * same type; multi-argument calls are packed into an Object array whose element order must
     * match the casts in that inner class.
     */
    private CreateVlan    createVlan;
    private DeleteVlan    deleteVlan;
    private FinalizePortProvisioning provAllPorts;  
    
    /**
     * Returns the node's spanning tree instance ids as a short array.
     */
    private SpanningTreeList spanningTreeList;

    private CreateCircuit createCircuit;
    private ChangeCircuit changeCircuit;
    private DeleteCircuit deleteCircuit;
    
    /**
     * These return the node's Boolean answer to the matching test operation; no caller of them
     * changes vlanMap or spanningTreeMap.
     */
    private CreateCircuitTest createCircuitTest;
    private ChangeCircuitTest changeCircuitTest;
    private DeleteCircuitTest deleteCircuitTest;
    
    /**
     * Looked up with an Integer port index; returns that port's sBridgePortInfo.
     */
    private PortInfo portInfo;
    /**
     * Writes a circuit's two end port indices into the IntHolders passed with the circuit id.
     */
    private GetCircuitEndPorts getCircuitEndPorts;
    
    
    /**
     * TreeMap from Short VLAN id to VlanModel; code that adds or removes entries locks on the map
     * itself.
     */
    private Map vlanMap;

    /**
     * TreeMap from Short spanning tree id to SpanningTreeModel, locked the same way as vlanMap.
     */
    private Map spanningTreeMap;

    private CreatePointToPointCircuitTest createPointToPointCircuitTest;
    
    /**
     * Per-node PM model whose init, destroy and dispose are driven from this model's own lifecycle
     * methods.
     */
    private EtherPmModel etherPmModel;
    
    /**
     * Stays null until init obtains it from the delegate, and is set back to null by dispose once
     * this model is unregistered.
     */
    private EventDispatcher dispatcher;

  /**
   * Looked up by name on first use and shared by all nodes; it maps each NodeModelDelegate to its
   * EtherBridgeModel.
   */
  private static ModelSingletonCollection etherBridgeModelSingletons = null;
  private NodeModelDelegate nmd;

  /**
   * Static and synchronized, so two threads asking for the same delegate cannot both build and add
   * an instance. The returned model is not initialized here; callers still need init before the
   * maps hold anything.
   */
  public static synchronized EtherBridgeModel getInstance(NodeModelDelegate nmd) {
    if (etherBridgeModelSingletons == null) {
      etherBridgeModelSingletons = ModelSingletonCollection.getMSCInstanceByName("EtherBridgeModel");
    }
    EtherBridgeModel instance = (EtherBridgeModel)etherBridgeModelSingletons.get(nmd);
    if (instance == null) {
      instance = new EtherBridgeModel(nmd);
      etherBridgeModelSingletons.add(nmd, instance);
    }
    return instance;
  }

  /**
   * Only creates the helpers and empty maps; none of the helpers is called here, so building the
   * model makes no remote calls of its own.
   */
  private EtherBridgeModel(NodeModelDelegate tmd) {
    super(tmd.getChildDebug(EtherBridgeModel.class)); 
    nmd = tmd;
    // The same index is the object index used when registering with and removing from the
    // dispatcher.
    index = 0; 

        spanningTreeList = new SpanningTreeList (nmd, "EtherBridgeModel::spanningTreeList");
        vlanList         = new VlanList         (nmd, "EtherBridgeModel::vlanList");
        vlanInfoList     = new VlanInfoList     (nmd, "EtherBridgeModel::vlanInfoList");
        createVlan       = new CreateVlan       (nmd, "EtherBridgeModel::createVlan");
        deleteVlan       = new DeleteVlan       (nmd, "EtherBridgeModel::deleteVlan");

        provAllPorts     = new FinalizePortProvisioning(nmd, "EtherBridgeModel::provAllPorts");

        createCircuit     = new CreateCircuit (nmd, "EtherBridgeModel::createCircuit");
        changeCircuit     = new ChangeCircuit (nmd, "EtherBridgeModel::changeCircuit");
        deleteCircuit     = new DeleteCircuit (nmd, "EtherBridgeModel::deleteCircuit");
                          
        createCircuitTest = new CreateCircuitTest(nmd, "EtherBridgeModel::createCircuit");
        changeCircuitTest = new ChangeCircuitTest(nmd, "EtherBridgeModel::changeCircuit");
        deleteCircuitTest = new DeleteCircuitTest(nmd, "EtherBridgeModel::deleteCircuit");
                          
        getCircuitEndPorts  = new GetCircuitEndPorts(nmd, "EtherBridgeModel::getCircuitEndPorts");
        portInfo          = new PortInfo           (nmd, "EtherBridgeModel::getPortInfo"); 
    
    createPointToPointCircuitTest = new CreatePointToPointCircuitTest 
                         (nmd, "EtherBridgeModel::createPointToPointCircuitTest");
  
        // A TreeMap keyed by Short makes getVlanList and getSpanningTreeList return models in
        // ascending id order.
        vlanMap  = (Map) new TreeMap();
    spanningTreeMap = (Map) new TreeMap();

    etherPmModel =  EtherPmModel.getInstance(nmd);

    dispatcher = null;
  }

  /**
   * Fills the VLAN map, then the spanning tree map, then registers for events and initializes the
   * PM model; observers are told ADDED only after both maps are filled.
   */
  public void init() 
  {
    super.init0();
    if (db.on())
      db.println("EtherBridgeModel::init");

    // Holding the lock across discovery and init means removeVlan and updateVlanStructure, which
    // lock the same map, wait until every discovered model has been initialized.
    synchronized (vlanMap) {
      discoverVlans(vlanMap);
      initializeVlans();
    }

    synchronized (spanningTreeMap) {
      // The boolean from discoverSpanningTree is ignored here, so a failed discovery leaves a
      // partial or empty map and init carries on.
      discoverSpanningTree(spanningTreeMap);
      initializeSpanningTreeModels();
    }

    dispatcher = getNodeModelDelegate().getDispatcher();
    // With no dispatcher, the model is never registered and gets no remote update events.
    if (dispatcher != null) { 
      dispatcher.addObserver(ObjectType.ObjectEtherBridge, index, this);
    }
    
    etherPmModel.init();

    setChanged();
    notifyObservers(ModelUpdateType.ADDED);
    
  }
  
  public INodeModel getNodeModel() {
    return (INodeModel)getNodeModelDelegate();
  }

  public NodeModelDelegate getNodeModelDelegate()
  {
    return nmd;
  }

  private void disposeEtherPmModel()
  {
    etherPmModel.dispose();
  }

  /**
   * Builds a VlanModel with id and name for each entry; if the node reports one id twice, the
   * later model replaces the earlier one in the map. A UserException is logged and leaves whatever
   * was added before it, with no result returned.
   */
  private void discoverVlans(Map trm)
      
  {
    Object o = null;
    try {
      sVlanInfo[] vlanList = (sVlanInfo[])vlanInfoList.get();
      for (int i=0; i<vlanList.length; i++) {
        VlanModel vlanModel = new VlanModel(nmd, vlanList[i].vlanId, vlanList[i].vlanName);
        trm.put(new Short(vlanList[i].vlanId),vlanModel);
      }
    } catch (UserException che) {
      db.println("EtherBridgeModel.discoverVlans(): CORBA user exception");
      db.printStackTrace(che);
    }
  }

  /**
   * Fills trm with one SpanningTreeModel per id reported by the node, keyed by Short id. On
   * failure it logs and returns false with a partial or empty map.
   */
  private boolean discoverSpanningTree(Map trm)
  {
    Object o = null;
    try {
      // The local array shadows the field, which is why the helper is reached through this.
      short[] spanningTreeList = (short[])this.spanningTreeList.get();
      for (int i=0; i<spanningTreeList.length; i++) {
        SpanningTreeModel spanningTree = new SpanningTreeModel(nmd, spanningTreeList[i]);
        trm.put(new Short(spanningTreeList[i]),spanningTree);
      }
    } catch (UserException che) {
      db.println("EtherBridgeModel.discoverSpanningTree(): CORBA user exception");
      db.printStackTrace(che);
      return false;
    }
    return true;
  }

  /**
   * Re-locking vlanMap is harmless when called from init, because Java monitors are reentrant for
   * the thread already holding them.
   */
  private void initializeVlans() 
  {
    synchronized (vlanMap) {
      Collection tc = vlanMap.values();
      for (Iterator i = tc.iterator(); i.hasNext(); ) {
        ((VlanModel) i.next()).init();
      }
    }
  }
  
  private void initializeSpanningTreeModels() 
  {
    synchronized (spanningTreeMap){
      Collection tc = spanningTreeMap.values();
      for (Iterator i = tc.iterator(); i.hasNext(); ) {
        ((SpanningTreeModel) i.next()).init();
      }
    }
  }

  /**
   * Destroys each VlanModel and then empties the map, so after dispose getVlanList returns an
   * empty array.
   */
  private void destroyVlans() 
  {
    synchronized (vlanMap) {
      Collection tc = vlanMap.values();
      for (Iterator i = tc.iterator(); i.hasNext(); ) {
        ((VlanModel) i.next()).destroy();
      }
      vlanMap.clear();
    }
  }

  /**
   * Same as destroyVlans for the spanning tree models.
   */
  private void destroySpanningTreeModels() 
  {
    synchronized (spanningTreeMap) {
      Collection tc = spanningTreeMap.values();
      for (Iterator i = tc.iterator(); i.hasNext(); ) {
        ((SpanningTreeModel) i.next()).destroy();
      }
      spanningTreeMap.clear();
    }
  }

    /**
     * A null array returns false without a remote call. Otherwise each model's id is copied in
     * order, for example models with ids 10 and 20 give {10, 20}. The four named remote exceptions
     * are rethrown as model exceptions, and any other UserException is logged and gives false.
     */
    public boolean createPointToPointCircuitTest(IVlanModel[] vmids)
      throws NoSuchVlan, NoMoreSpanningTree, VlanSpanningTreeViolation, NoSuchCircuit
    { 
    if (vmids == null) {
      return false;
    }
    short[] vids = new short[vmids.length];
    Object o = null;
    for (int i = 0; i < vmids.length; i++) {
      vids[i] = vmids[i].getId();
    }
    try {
      return ((Boolean)createPointToPointCircuitTest.get(vids)).booleanValue();
    } catch (xNoSuchVlan x) {
      throw new NoSuchVlan(x);
    } catch (xNoMoreSpanningTree x) {
      throw new NoMoreSpanningTree(x);
    } catch (xVlanSpanningTreeViolation x) {
            throw new VlanSpanningTreeViolation(x);
        } catch (xNoSuchCircuit x) {
      throw new NoSuchCircuit(x);
    } catch (UserException usere) {
            db.println("user exception in createPointToPointCircuitTest");
            db.printStackTrace(usere);
    }
    return false;
}

    public EtherPmModel getEtherPmModel() {
        return etherPmModel;

    }


  /**
   * Same result as getEtherPmModel.
   */
  public EtherPmModel getEtherPm()
  {
    return getEtherPmModel();
  }

    /**
     * Unlike dispose, this leaves the VLAN and spanning tree maps and the dispatcher registration
     * as they are.
     */
    public void destroy()
    {
    super.destroy();
    etherPmModel.destroy();
  }

  /**
   * Removes the dispatcher registration first, so update stops being called from it, then destroys
   * the child models and the PM model before the superclass disposes.
   */
  public void dispose() 
  {
    if (db.on()) 
      db.println("EtherBridgeModel::dispose");

    // This stops receiving remote events.
    if (dispatcher != null) { 
      dispatcher.deleteObserver(ObjectType.ObjectEtherBridge, index, this);
      dispatcher = null;
    }

    destroyVlans();
    destroySpanningTreeModels();
    disposeEtherPmModel();

    super.dispose();
  }


    /**
     * The method has no throws clause, so whatever doUnknown returns must be unchecked; a failure
     * reaches the caller as that thrown object.
     */
    public void finalizePortProvisioning() {
        db.fine("EtherBridgeModel::finalizePortProvisioning");
        try {
            provAllPorts.set();
        } catch (UserException x) {
      throw NodeModelDelegate.doUnknown(db, "finalizePortProvisioning", x);
        }
    }
    
    /**
     * Snapshot array in ascending id order; later map changes do not alter an array already
     * returned.
     */
    public SpanningTreeModel[] getSpanningTreeList() {
        db.fine("EtherBridgeModel::getSpanningTreeList");
        return (SpanningTreeModel[])spanningTreeMap.values().toArray(new SpanningTreeModel[0]);
    }
    
    /**
     * The Object array is Short id then name, the order CreateVlan.setValue expects. Only a
     * successful call reaches updateStructure, which pulls the new VLAN into vlanMap and notifies
     * observers; translated exceptions and the logged UserException skip that refresh.
     */
    public void createVlan(short vlanId, String vlanName) throws VlanIdOutOfRange, NoMoreVlan, DuplicateVlan, VlanNameTooLong 
  {
        try {
            Object[] o = new Object[2];
            o[0]=new Short (vlanId);
            o[1]=vlanName;
            createVlan.set(o);
        } catch (xVlanIdOutOfRange x) {
            throw new VlanIdOutOfRange(x);
        } catch (xNoMoreVlan x) {
            throw new NoMoreVlan(x);
        } catch (xDuplicateVlan x) {
            throw new DuplicateVlan(x);
        } catch (xVlanNameTooLong x) {
            throw new VlanNameTooLong(x);
        } catch (UserException usere) {
            db.println("user exception in createVlan");
            db.printStackTrace(usere);
      return;
        } 
    updateStructure();
    }
    
  /**
   * Unlike createVlan this does not call updateStructure, so the deleted VLAN stays in vlanMap
   * until a structure update or removeVlan takes it out.
   */
  public void deleteVlan(short vlanId) throws VlanInUse, NoSuchVlan 
  {
        try {
            Object o=new Object();
            o= new Short (vlanId);
            deleteVlan.set(o);
        } catch (xVlanInUse x) {
            throw new VlanInUse(x);
        } catch (xNoSuchVlan x) {
            throw new NoSuchVlan(x);
        } catch (UserException usere) {
            db.printStackTrace(usere);
        }
    }
    
    /**
     * A null vlan array fails on its length before any remote call. A UserException other than the
     * five named ones is only logged, so the caller sees a normal return; no local map is
     * refreshed here.
     */
    public void createCircuit(ICircuitId circuitId, IVlanModel[] vlan) throws NoMoreEtherCircuit, 
                    NoMoreSpanningTree, NoSuchVlan, VlanSpanningTreeViolation, 
                    DuplicateCircuit
    {
    short[] vlanId = new short[vlan.length];
    sCircuitId cId = CircuitIdFactory.getCircuitId(circuitId);
    for(int i=0;i<vlan.length;i++)
    vlanId[i]=vlan[i].getId();

    try {
            Object[] args = new Object[2];
            args[0]=cId;
            args[1]=vlanId;
            createCircuit.set(args);
        } catch (xNoMoreEtherCircuit x) {
            throw new NoMoreEtherCircuit(x);
        } catch (xNoMoreSpanningTree x) {
            throw new NoMoreSpanningTree(x);
        } catch (xNoSuchVlan x) {
            throw new NoSuchVlan(x);
        } catch (xVlanSpanningTreeViolation x) {
            throw new VlanSpanningTreeViolation(x);
        } catch (xDuplicateCircuit x) {
            throw new DuplicateCircuit(x);
        } catch (UserException usere) {
            db.printStackTrace(usere);
        }
    }
    
    /**
     * Same argument packing as createCircuit, Object array of circuit id then VLAN ids, with four
     * named exceptions translated and any other UserException logged and swallowed.
     */
    public void changeCircuit(ICircuitId circuitId, IVlanModel[] vlan) throws VlanSpanningTreeViolation,
                    NoMoreSpanningTree, NoSuchVlan, NoSuchCircuit 
  {
    sCircuitId cId = CircuitIdFactory.getCircuitId(circuitId);
    short[] vlanId = new short[vlan.length];
    for(int i=0;i<vlan.length;i++)
    vlanId[i]=vlan[i].getId();
    try {
            Object[] args = new Object[2];
            args[0]=cId;
            args[1]=vlanId;
            changeCircuit.set(args);
        } catch (xVlanSpanningTreeViolation x) {
            throw new VlanSpanningTreeViolation(x);
        } catch (xNoMoreSpanningTree x) {
            throw new NoMoreSpanningTree(x);
        } catch (xNoSuchVlan x) {
            throw new NoSuchVlan(x);
        } catch (xNoSuchCircuit x) {
            throw new NoSuchCircuit(x);
        } catch (UserException usere) {
            db.printStackTrace(usere);
        }
    }
    
  /**
   * The IntHolders start at 0 and act as out parameters that the node fills with the two end port
   * indices. For example indices 3 and 0 skip the copy below and return the node's flag as is.
   */
  public boolean getCircuitEndPorts(ICircuitId circuitId, 
      IBridgePortInfo portInfo1, IBridgePortInfo portInfo2) throws NoSuchCircuit 
  {
    boolean f = false;
    Object o = null;
    IntHolder index1   = new IntHolder(0);
    IntHolder index2   = new IntHolder(0);
    sCircuitId cId = CircuitIdFactory.getCircuitId(circuitId);
    try {
      Object[] args = new Object[3];
      args[0]=cId;
      args[1]=index1;
      args[2]=index2;
      f = ((Boolean)getCircuitEndPorts.get(args)).booleanValue();
    } catch (xNoSuchCircuit x) {
      throw new NoSuchCircuit(x);
    } catch (UserException usere) {
      db.println("user exception in getCircuitEndPorts");
      db.printStackTrace(usere);
      return false;
    } 
    // Port details are copied only when both end indices are nonzero, but the flag from the node
    // is returned either way. The copies go into the caller's portInfo1 and portInfo2 arguments,
    // which are BridgePortInfo objects.
    if (index1.value!=0 && index2.value!=0){
      try {
        copyPortInfo((BridgePortInfo) portInfo1, (sBridgePortInfo) portInfo.get(new Integer(index1.value)));
        copyPortInfo((BridgePortInfo) portInfo2, (sBridgePortInfo) portInfo.get(new Integer(index2.value)));
      } catch (UserException usere) {
        db.println("user exception in getCircuitEndPorts/copyPortInfo");
        db.printStackTrace(usere);
        return false;
      } 
    }
    return f;
  }
    
  /**
   * Copies field by field into the caller's object; the MAC address and bridge ids are wrapped
   * through their factories, and portState is stored as the enum's int value.
   */
  private void copyPortInfo (BridgePortInfo i, sBridgePortInfo j) 
  {
    i.macAddr                = EtherMacAddrFactory.getIEtherMacAddr(j.macAddr);
    i.portId                 = j.portId;
    i.portState              = j.portState.value();
    i.spanningTreeInstance   = j.spanningTreeInstance;
    i.stpDesignatedBridge    = BridgeIdFactory.getIBridgeId(j.stpDesignatedBridge);
    i.stpDesignatedCost      = j.stpDesignatedCost;
    i.stpDesignatedPort      = j.stpDesignatedPort;
    i.stpDesignatedRoot      = BridgeIdFactory.getIBridgeId(j.stpDesignatedRoot);
    i.stpForwardTransitions  = j.stpForwardTransitions;
  }
    
  /**
   * Named remote exceptions become VlanInUse or NoSuchCircuit; any other UserException is logged
   * and the method returns normally.
   */
  public void deleteCircuit(ICircuitId circuitId) throws VlanInUse, NoSuchCircuit
  {
    sCircuitId cId = CircuitIdFactory.getCircuitId(circuitId);
    try {
      deleteCircuit.set(cId);
    } catch (xVlanInUse x) {
      throw new VlanInUse(x);
    } catch (xNoSuchCircuit x) {
      throw new NoSuchCircuit(x);
    } catch (UserException usere) {
      db.printStackTrace(usere);
    }
  }
    
  /**
   * False means either the node answered false or a UserException other than the five named ones
   * was logged; the caller cannot tell the two apart.
   */
  public boolean createCircuitTest(IVlanModel[] vlans) throws NoMoreEtherCircuit, 
            NoMoreSpanningTree, NoSuchVlan, VlanSpanningTreeViolation, 
            DuplicateCircuit
  {
    short[] vlanIds = new short[vlans.length];
    for(int i=0;i<vlans.length;i++)
    vlanIds[i] = vlans[i].getId();
    try {
      return ((Boolean)createCircuitTest.get(vlanIds)).booleanValue();
    } catch (xNoMoreEtherCircuit x) {
      throw new NoMoreEtherCircuit(x);
    } catch (xNoMoreSpanningTree x) {
      throw new NoMoreSpanningTree(x);
    } catch (xNoSuchVlan x) {
      throw new NoSuchVlan(x);
    } catch (xVlanSpanningTreeViolation x) {
      throw new VlanSpanningTreeViolation(x);
    } catch (xDuplicateCircuit x) {
      throw new DuplicateCircuit(x);
    } catch (UserException usere) {
      db.printStackTrace(usere);
    }
    return false;
  }
    
    
    
  /**
   * Sends an Object array of circuit id then VLAN ids; unnamed UserExceptions are logged and give
   * false.
   */
  public boolean changeCircuitTest(ICircuitId circuitId, IVlanModel[] vlans) throws  
        VlanSpanningTreeViolation, NoMoreSpanningTree, NoSuchVlan, NoSuchCircuit
  {
    short[] vlanIds = new short[vlans.length];
    sCircuitId cId = CircuitIdFactory.getCircuitId(circuitId);
    for(int i=0;i<vlans.length;i++)
    vlanIds[i] = vlans[i].getId();
    try {
      Object[] args = new Object[2];
      args[0]=cId;
      args[1]=vlanIds;
      return ((Boolean)changeCircuitTest.get(args)).booleanValue();
    } catch (xVlanSpanningTreeViolation x) {
      throw new VlanSpanningTreeViolation(x);
    } catch (xNoMoreSpanningTree x) {
      throw new NoMoreSpanningTree(x);
    } catch (xNoSuchVlan x) {
      throw new NoSuchVlan(x);
    } catch (xNoSuchCircuit x) {
      throw new NoSuchCircuit(x);
    } catch (UserException usere) {
      db.printStackTrace(usere);
    }
    return false;
  }
    
  /**
   * Returns the node's answer, or false after logging a UserException other than VlanInUse or
   * NoSuchCircuit.
   */
  public boolean deleteCircuitTest(ICircuitId circuitId) throws VlanInUse, NoSuchCircuit
  {
    sCircuitId cId = CircuitIdFactory.getCircuitId(circuitId);
    try {
      return ((Boolean)deleteCircuitTest.get(cId)).booleanValue();
    } catch (xVlanInUse x) {
      throw new VlanInUse(x);
    } catch (xNoSuchCircuit x) {
      throw new NoSuchCircuit(x);
    } catch (UserException usere) {
      db.printStackTrace(usere);
    }
    return false;
  }
    

  /**
   * Reads only the local map, so the result reflects the last discovery or structure update rather
   * than the node's current list.
   */
  public IVlanModel[]  getVlanList()
  {
    if (db.on()) 
      db.println("EtherBridgeModel::getVlanList");
    return (IVlanModel[])vlanMap.values().toArray(new IVlanModel[0]);
  }

    /**
     * No remote call is made; an id not in vlanMap gives null. VLANs added by updateVlanStructure
     * are built without a name, so the returned name is whatever VlanModel holds for them.
     */
    public String getVlanName(short vlanId) {
        VlanModel vm = (VlanModel)vlanMap.get(new Short(vlanId));
        if (vm!=null) {
          return vm.getName();        
        }
        return null; 
    }
    
    /**
     * On failure this returns an empty list, which a caller cannot tell apart from a node with
     * no VLANs.
     */
    public Collection getVlanIdList(){
        // Stays an empty list when the remote call throws; otherwise it is replaced by the
        // ArrayList of Short ids from VlanList.
        Collection vlans = new ArrayList();
        try {
            vlans = (Collection)vlanList.get();
        } catch (UserException x){
            db.printStackTrace(x);
        }
        return vlans;
    }
  /**
   * Only drops the entry from the map; the model is not destroyed and observers are not notified.
   */
  public void removeVlan(IVlanModel vModel) {
    Object o = null;
    synchronized (vlanMap) {
      o = vlanMap.remove(new Short(vModel.getId()));
    }
    if (db.on()) 
      db.println("In removeVlan Deleted " + o);
  }

  public void removeSpanningTree(SpanningTreeModel spanningTree) {
    Object o = null;
    synchronized (spanningTreeMap) {
      // The map is keyed by Short spanning tree ids.
      o = spanningTreeMap.remove(new Short((short) spanningTree.getIndex()));
    }
    if (db.on()) 
      db.println("In removeSpanningTree Deleted " + o);
  }

  // The first entry of the returned list is the port's untagged vlan.
    public IVlanModel[] getPortVlanList(IPortModel port) throws IllegalArgumentException 
  {
    if (db.on())
      db.println("EtherBridgeModel::getPortVlanList");

    // This check is outside the try, so the IllegalArgumentException reaches the caller instead of
    // being turned into an empty array.
    if (!(port instanceof EtherPortModel)) {
      throw new IllegalArgumentException("Not an EtherPortModel:"+port);
    }

    try {
            EtherPortModel etherPort  = (EtherPortModel) port;
      short []  vlansList           = etherPort.getPortVlanIDs();
            IVlanModel vlanTagging  = etherPort.getPortVlanTagging();
      List templist    = new LinkedList();
      
      // The untagged VLAN model is added as is, without a vlanMap lookup, so a null from
      // getPortVlanTagging ends up as the first element.
      templist.add(vlanTagging);

      // Ids with no model in vlanMap are logged and skipped. For example ids {5, 7} with only 5
      // known give [untagged, VLAN 5], two entries rather than three.
      for (int i=0; i<vlansList.length; i++) {
        IVlanModel tempVlanModel = (IVlanModel)vlanMap.get(new Short(vlansList[i]));
        if (tempVlanModel==null) {
          db.println("Can't find vlan model for id="+vlansList[i]);
        } else {
          templist.add(tempVlanModel);
        }
      }

      IVlanModel[] rval = (IVlanModel[]) templist.toArray(new IVlanModel[0]);

      if (db.on()) {
        db.println("Vlan list for slot="+etherPort.getSlot()+" port="+
                PortHelper.getConcatenatedString(etherPort.getPortNum()) +
                " [first is untagged vlan]");

        for (int i=0; i<rval.length; i++) {
          db.println("   " + rval[i]);
        }
      }
      return rval;
    } catch (Exception e) {
      db.printStackTrace(e);
      return new VlanModel[0];
    }
  }

    /**
     * Returns the port's spanning tree instance from the node, or -1 when the lookup throws; the
     * port type check is outside the try and propagates.
     */
    public int getPortStpId(IPortModel thisPort)
    {
    int port_index;
    int stpid = -1; 

    if (!(thisPort instanceof EtherPortModel)) {
      throw new IllegalArgumentException("Not an EtherPortModel:"+thisPort);
    }
    
    try {  
            port_index =  thisPort.getIndex();    
            sBridgePortInfo bridgePortInfo =  (sBridgePortInfo) portInfo.get(new Integer(port_index));
            stpid      =  bridgePortInfo.spanningTreeInstance;  
    } catch (Exception e) {
      db.printStackTrace(e); 
    }
    return stpid;
  }

    public IPortModel [] getStpFrontPorts()
    {
      List frontPortList = new LinkedList();
      // Every element returned is cast to IPortModel before the EtherPortModel check, and only
      // ether ports whose admin info has stpEnabled are kept.
      List all =  nmd.getNcChassis().getDescendantsOfClassType(7);
      for (Iterator itr = all.iterator(); itr.hasNext();) { 
            IPortModel tempPort = (IPortModel) itr.next(); 
            if (tempPort instanceof EtherPortModel) {
          EtherPortModel tempEtherPort = (EtherPortModel) tempPort;
                    if (tempEtherPort.getBridgePortAdminInfo().stpEnabled) {
                        frontPortList.add(tempEtherPort);
                    }
            }
      }
      return (IPortModel [])frontPortList.toArray(new IPortModel[0]);
    }
    
    /**
     * Uses the first nonzero end port index, preferring the first; for example indices 0 and 4
     * read port 4's spanning tree instance. The Boolean from the end ports call is not used. It
     * returns -1 when both indices are 0 or a UserException other than NoSuchCircuit is thrown.
     */
    public int getCircuitStpId(ICircuitId circuitId ) throws NoSuchCircuit
  {
    IntHolder index1   = new IntHolder(0);
    IntHolder index2   = new IntHolder(0);
    sCircuitId cId = CircuitIdFactory.getCircuitId(circuitId);
    sBridgePortInfo info1 = new sBridgePortInfo();
    sBridgePortInfo info2 = new sBridgePortInfo();
    try {
      Object[] args = new Object[3];
      args[0]=cId;
      args[1]=index1;
      args[2]=index2;
      getCircuitEndPorts.get(args);
    } catch (xNoSuchCircuit x) {
      throw new NoSuchCircuit(x);
    } catch (UserException usere) {
      db.printStackTrace(usere);
      return -1;
    } 
    int index = index1.value;
    if (index == 0) {
      index = index2.value;
    }
    if (index == 0) {
      db.println("getCircuitEndPorts returned 2 null indices for " + 
          circuitId);
      return -1;
    }
    
    sBridgePortInfo pinfo = null;
    try {
        pinfo = (sBridgePortInfo) portInfo.get(new Integer(index));
    } catch (UserException e) {
        db.printStackTrace(e);
        return -1;
    }
    return pinfo.spanningTreeInstance;
  }
    
    /**
     * Only a CmsObservable source is acted on, and its arg must be an IObjectMessageInfo. Update
     * type 1 forwards CHANGED to this model's observers, type 2 rebuilds the maps through
     * updateStructure, and any other type is ignored.
     */
    public void update(Observable source, Object arg)
    {
        if (db.on()) 
      db.println("EtherBridgeModel::update");
        if (source instanceof CmsObservable) {
      IObjectMessageInfo objectMessageInfo = (IObjectMessageInfo)arg;
            int arg1 = objectMessageInfo.getUpdateType();
            if (db.on()) {
                db.println("update(): this=" + this.toString() + 
                                        ", From=" + source + ", arg=" +
        EnumStrings.getStrings(eUpdateType.class)[arg1]);
            }
              switch (arg1) {
                case  1:
                    setChanged();
          notifyObservers(ModelUpdateType.CHANGED);
                    break;    
                case  2: 
                    if (db.on())
                        db.println("Making structural changes.");
                    updateStructure();
                    break;
              default:
                    break;
              }      
        } else {  
            if (db.on())
        db.println("update(): Unrecognized Observable = " + source +
          ", arg = " + arg);
        }        
    }
    
    /**
     * Both updates run into separate variables before the test, so the spanning tree map is
     * refreshed even when the VLAN map already changed; ADDED is sent if either reports a change.
     */
    private void updateStructure()
    {
        boolean vlanStructureChanged = updateVlanStructure();
        boolean spanningTreeStructureChanged = updateSpanningTreeStructure();
        if (vlanStructureChanged || spanningTreeStructureChanged) {
            if (db.on()) {
                db.println("Sending UpdateStructure");
            }
            setChanged();
            notifyObservers(ModelUpdateType.ADDED);
        }
    }
    
    /**
     * Diffs vlanMap's keys against the node's id list, for example map {1, 2, 3} and node {2, 3,
     * 4} add 4 and remove 1. New models get only an id and are initialized before insertion. Only
     * additions set changed, so a pass that only removes VLANs returns false and sends no
     * notification.
     */
    private boolean updateVlanStructure() 
  {
    boolean changed = false;
    if (db.on()) 
      db.println("Enter updateVlanStructure()");
        
    VlanModel vm;
    Collection noOfVlanIds, left, missing;
    synchronized (vlanMap) {
      try {
        // On failure the method returns false before computing any diff, leaving vlanMap
        // unchanged.
        noOfVlanIds = (Collection)vlanList.get();
      } catch (UserException x) {
        db.printStackTrace(x);
        return false;
      }
      left = getAddedObjects(vlanMap.keySet(),noOfVlanIds);
      missing = getDeletedObjects(vlanMap.keySet(),noOfVlanIds);
      if (db.on()) 
        db.println("No of added Vlans " + left.size());
      if (db.on()) 
        db.println("No of deleted Vlans" + missing.size());
            
      for (Iterator itr = left.iterator(); itr.hasNext();){
        Object key = itr.next();
        vm = new VlanModel(nmd, ((Short)key).shortValue());
        vm.init();
        if (db.on()) 
          db.println("Found a new Vlan adding it " + vm);
        vlanMap.put(key, vm);
        changed = true;
      }

      for (Iterator itr = missing.iterator(); itr.hasNext();){
        Object key = itr.next();
        vm = (VlanModel)vlanMap.get(key);  
        if (db.on()) 
          db.println("Deleting a Vlan " + vm);
        vlanMap.remove(key);
        // The entry is removed from the map before its model is destroyed.
        vm.destroy();
      }
    }
    if (db.on()) 
      db.println("Exit UpdateVlanStructure()");    
        
    return changed;
  }
    
  /**
   * Discovers into a fresh map and diffs its keys against spanningTreeMap. New ids take the model
   * built during discovery, initialized before insertion, while discovered models for ids already
   * present are dropped without init. A failed discovery returns false and leaves the map
   * untouched, and as with VLANs only additions set changed.
   */
  private boolean updateSpanningTreeStructure() 
  {
    SpanningTreeModel spanningTree = null;
    boolean changed = false;

    if (db.on()) 
      db.println("Enter updateVlanStructure()");
    Map stSet = new HashMap();
    Collection left;
    Collection missing;
    synchronized (spanningTreeMap) {
      if (!discoverSpanningTree(stSet)) {
        return false;
      }
      left = getAddedObjects(spanningTreeMap.keySet(),stSet.keySet());
      missing = getDeletedObjects(spanningTreeMap.keySet(),stSet.keySet());
      if (db.on())
        db.println("No of added SpanningTree " + left.size());
      if (db.on())
        db.println("No of deleted SpanningTree" + missing.size());

      for (Iterator itr = left.iterator(); itr.hasNext();) {
        Object key = itr.next();
        spanningTree = (SpanningTreeModel) stSet.get(key);
        spanningTree.init();
        if (db.on())
          db.println("Found a new SpanningTree adding it " + spanningTree);
        spanningTreeMap.put(key, spanningTree);
        changed = true;
      }

      for (Iterator itr = missing.iterator(); itr.hasNext();) {
        Object key = itr.next();
        spanningTree = (SpanningTreeModel) spanningTreeMap.get(key);
        if (db.on()) 
          db.println("Deleting a Vlan " + spanningTree);
        spanningTreeMap.remove(key);
        spanningTree.destroy();
      }
    }
    if (db.on()) 
      db.println("Exit UpdateVlanStructure()");
        
    return changed;
  }

    /**
     * Copying into a HashSet matters because callers pass keySet views; removeAll on such a view
     * would delete entries from the map itself. Returns keys in newSet but not in original.
     */
    private Collection getAddedObjects(Collection original, Collection newSet) {
        Collection dummy = new HashSet(newSet);
        dummy.removeAll(original);
        return dummy;

    }

    /**
     * Returns keys in original but not in newSet, again working on a copy so the map's key set is
     * left unchanged.
     */
    private Collection getDeletedObjects(Collection original, Collection newSet) {
        Collection dummy = new HashSet(original);
        dummy.removeAll(newSet);
        return dummy;
    }


    /**
     * Copies the six shared fields in constructor order and fills the two extra fields of the 2_2
     * form with true and NONLEX.
     */
    public sBridgePortAdminInfo_2_2 convertBridgePortAdminInfo_2_2(sBridgePortAdminInfo source) {
      return new sBridgePortAdminInfo_2_2(source.portEnabled,source.stpPriority,source.stpPathCost,source.queuingPriority,
            source.broadcastLimit,source.cir,true,eEncapsulationType.NONLEX);
    }
    
    /**
     * Keeps the six shared fields and drops the two extra ones.
     */
    public sBridgePortAdminInfo convertBridgePortAdminInfo(sBridgePortAdminInfo_2_2 source) {
      return new sBridgePortAdminInfo(source.portEnabled,source.stpPriority,source.stpPathCost,source.queuingPriority,
            source.broadcastLimit,source.cir);
    }

  /**
   * getValue expects the short array of VLAN ids and wraps the node's boolean in a Boolean. outer
   * returns the enclosing model, as in every helper below.
   */
  class CreatePointToPointCircuitTest extends NonCachedValue 
  {
    public CreatePointToPointCircuitTest(NodeModelDelegate node, String msg)
    {
      super(node, msg);
    }

    protected Object  getValue(Object arg) throws UserException 
    {
      return new Boolean (node.getIorRepository().getEtherBridgeRef().createPointToPointCircuitTest((short[]) arg));
    }
    public Object outer() {
      return EtherBridgeModel.this;
    }
  }


  /**
   * The argument must be an Integer port index; the result is that port's sBridgePortInfo.
   */
  class PortInfo extends NonCachedValue 
  {
    public PortInfo(NodeModelDelegate node, String msg)
    {
      super(node, msg);
    }

    protected Object  getValue(Object o_index) throws UserException 
    {
      return node.getIorRepository().getEtherBridgeRef().getPortInfo((Integer) o_index);
    }
    public Object outer() {
      return EtherBridgeModel.this;
    }
  }

  /**
   * Expects an sCircuitId and returns the node's answer as a Boolean.
   */
  class DeleteCircuitTest extends NonCachedValue 
  {
    public DeleteCircuitTest(NodeModelDelegate node, String msg)
    {
      super(node, msg);
    }

    protected Object  getValue(Object circuitId) throws UserException 
    {
      return new Boolean (node.getIorRepository().getEtherBridgeRef().deleteCircuitTest((sCircuitId) circuitId));
    }
    public Object outer() {
      return EtherBridgeModel.this;
    }
  }


  /**
   * Expects an Object array of sCircuitId then short array of VLAN ids.
   */
  class ChangeCircuitTest extends NonCachedValue 
  {
    public ChangeCircuitTest(NodeModelDelegate node, String msg)
    {
      super(node, msg);
    }

    protected Object  getValue(Object circuitId_vlan) throws UserException 
    {
      Object[] circuitId_vlanArray = (Object[]) circuitId_vlan;
      return new Boolean (node.getIorRepository().getEtherBridgeRef().changeCircuitTest((sCircuitId)circuitId_vlanArray[0], 
                                                    (short[])circuitId_vlanArray[1]));
    }
    public Object outer() {
      return EtherBridgeModel.this;
    }
  }


  /**
   * Expects only the short array of VLAN ids; no circuit id is sent.
   */
  class CreateCircuitTest extends NonCachedValue 
  {
    public CreateCircuitTest(NodeModelDelegate node, String msg)
    {
      super(node, msg);
    }

    protected Object  getValue(Object vlanId) throws UserException 
    {
      return new Boolean (node.getIorRepository().getEtherBridgeRef().createCircuitTest((short[])vlanId));
    }
    public Object outer() {
      return EtherBridgeModel.this;
    }
  }

  /**
   * Expects a single sCircuitId; setValue returns nothing, so success shows only as the absence of
   * an exception.
   */
  class DeleteCircuit extends NonCachedValue
  {
    public DeleteCircuit(NodeModelDelegate node, String msg)
    {
      super(node, msg);
    }

    protected void  setValue(Object circuitKey) throws UserException 
    {
      node.getIorRepository().getEtherBridgeRef().deleteCircuit((sCircuitId)circuitKey);
    }
    public Object outer() {
      return EtherBridgeModel.this;
    }
  }


  /**
   * Expects an Object array of sCircuitId then short array of VLAN ids, like ChangeCircuitTest.
   */
  class ChangeCircuit extends NonCachedValue 
  {
    public ChangeCircuit(NodeModelDelegate node, String msg)
    {
      super(node, msg);
    }

    protected void  setValue(Object circuitKey_vlanIDs) throws UserException 
    {
      Object[] circuitKey_vlanIDsArray = (Object[]) circuitKey_vlanIDs;
      node.getIorRepository().getEtherBridgeRef().changeCircuit((sCircuitId)circuitKey_vlanIDsArray[0], 
                                (short[])circuitKey_vlanIDsArray[1]);
    }
    public Object outer() {
      return EtherBridgeModel.this;
    }
  }

  /**
   * Same argument layout as ChangeCircuit, sent to the node's create operation.
   */
  class CreateCircuit extends NonCachedValue 
  {
    public CreateCircuit(NodeModelDelegate node, String msg)
    {
      super(node, msg);
    }

    protected void  setValue(Object circuitKey_vlanIDs) throws UserException 
    {
      Object[] circuitKey_vlanIDsArray = (Object[]) circuitKey_vlanIDs;
      node.getIorRepository().getEtherBridgeRef().createCircuit((sCircuitId)circuitKey_vlanIDsArray[0], 
                                (short[])circuitKey_vlanIDsArray[1]);
    }
    public Object outer() {
      return EtherBridgeModel.this;
    }
  }

  /**
   * getValue is synchronized on the helper, so concurrent callers fetch the list one at a time.
   */
  class SpanningTreeList extends NonCachedValue {

    public SpanningTreeList(NodeModelDelegate node, String msg)
    {
      super(node, msg);
    }
    protected synchronized Object getValue() throws UserException 
    {
      return node.getIorRepository().getEtherBridgeRef().getSpanningTreeList();
    }
    public Object outer() {
      return EtherBridgeModel.this;
    }
  }

  /**
   * Expects an Object array of sCircuitId and two IntHolders; the remote call fills the holders,
   * which the caller reads after get returns.
   */
  class GetCircuitEndPorts extends NonCachedValue
  {
    public GetCircuitEndPorts(NodeModelDelegate node, String msg)
    {
      super(node, msg);
    }
    protected Object  getValue(Object o) throws UserException 
    {
      Object[] oArray = (Object[]) o;
      boolean ret;
      ret = node.getIorRepository().getEtherBridgeRef().getCircuitEndPorts(
           (sCircuitId)oArray[0], (IntHolder) oArray[1], (IntHolder)oArray[2]);
      return new Boolean(ret);
    }
    public Object outer() {
      return EtherBridgeModel.this;
    }
  }

  /**
   * Takes no argument and returns the node's sVlanInfo array unchanged.
   */
  class VlanInfoList extends NonCachedValue
  {
    public VlanInfoList(NodeModelDelegate node, String msg)
    {
      super(node, msg);
    }
    protected Object getValue() throws UserException 
    {
      return node.getIorRepository().getEtherBridgeRef().getVlanInfoList();
    }
    public Object outer() {
      return EtherBridgeModel.this;
    }
  }

  /**
   * Boxes each short so the list's elements compare equal to vlanMap's Short keys in the HashSet
   * diffs.
   */
  class VlanList extends NonCachedValue
  {
    public VlanList(NodeModelDelegate node, String msg)
    {
      super(node, msg);
    }
    protected Object getValue() throws UserException 
    {
      short[] vlans=node.getIorRepository().getEtherBridgeRef().getVlanList();
      ArrayList vlanList=new ArrayList();
      for(int i=0;i<vlans.length;i++){
        vlanList.add(new Short(vlans[i]));
      }
      return vlanList;
    }
    public Object outer() {
      return EtherBridgeModel.this;
    }
  }

  /**
   * Takes no argument and declares no UserException.
   */
  class FinalizePortProvisioning extends NonCachedValue
  {
    public FinalizePortProvisioning(NodeModelDelegate node, String msg)
    {
      super(node, msg);
    }
    protected void setValue() {
      node.getIorRepository().getEtherBridgeRef().finalizePortProvisioning();
    }
    public Object outer() {
      return EtherBridgeModel.this;
    }
  }
  
  /**
   * Expects a Short VLAN id.
   */
  class DeleteVlan extends NonCachedValue
  {
    public DeleteVlan(NodeModelDelegate node, String msg)
    {
      super(node, msg);
    }
    protected void setValue(Object vlanId) throws UserException {
      node.getIorRepository().getEtherBridgeRef().deleteVlan(((Short)vlanId).shortValue());
    }
    public Object outer() {
      return EtherBridgeModel.this;
    }
  }

  /**
   * Expects an Object array of Short id then String name, as built in createVlan.
   */
  class CreateVlan extends NonCachedValue
  {
    public CreateVlan(NodeModelDelegate node, String msg)
    {
      super(node, msg);
    }
    protected void setValue(Object vlanId_name) throws UserException {
      Object[] vlanId_nameArray = (Object[])vlanId_name;
      node.getIorRepository().getEtherBridgeRef().createVlan(((Short)vlanId_nameArray[0]).shortValue(),
                                                        (String)vlanId_nameArray[1]);
    }
    public Object outer() {
      return EtherBridgeModel.this;
    }
  }

}
