/*
 * Models one Ethernet bridge port as a PortModel whose bridge-side state is read and written
 * through the node's MSTBridge reference, using small inner value holders each bound to this
 * port's entity index. Admin info, VLAN ids and VLAN tagging sit in CachedValue holders that init
 * sets up, updateLocal refreshes and dispose releases, while port info and the VLAN list adapters
 * are NonCachedValue holders that none of these three steps touch. The public getters and setters
 * unwrap these holders and turn a missing-interface error into IllegalArgumentException.
 * maybeSetAdminState maps a requested admin state onto the portEnabled flag, and destroy removes
 * the cached back plane interface model for the slot types it checks.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Epos.MSTBridge;
import sellatix.cms.idl.Epos.sBridgePortAdminInfo;
import sellatix.cms.idl.Epos.sBridgePortAdminInfo_2_2;
import sellatix.cms.idl.Epos.sBridgePortInfo;
import sellatix.cms.idl.Epos.sCIR;
import sellatix.cms.idl.Epos.xNoMoreSpanningTree;
import sellatix.cms.idl.Epos.xNoSuchVlan;
import sellatix.cms.idl.Epos.xVlanHardwareViolation;
import sellatix.cms.idl.Epos.xVlanSpanningTreeViolation;
import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;

import org.omg.CORBA.UserException;

public class EtherPortModel extends PortModel
{
   /**
    * Creates all six value holders, each with its own log tag; init, updateLocal and dispose
    * dereference three of them, so they must exist before any of those calls.
    */
   public EtherPortModel(NodeModelDelegate delegate, Entity entity, int entityIndex,
                         eEqType entityType, eClass lineType, int carrierType)
   {
      super(delegate, entity, entityIndex, entityType, lineType, carrierType,
            delegate.getChildDebug(EtherPortModel.class));

      portInfo = new PortInfo(delegate, "EtherPortModel::portInfo");
      portAdminInfo = new PortAdminInfo(delegate, "EtherPortModel::portAdminInfo");
      vlanIds = new VlanIds(delegate, "EtherPortModel::vlanIds");
      vlanTagging = new VlanTagging(delegate, "EtherPortModel::vlanTagging");
      bridgePortVlans = new BridgePortVlans(delegate, "EtherPortModel::bridgePortVlans");
      portVlansNoProv = new PortVlansNoProv(delegate, "EtherPortModel::portVlansNoProv");
   }

   /**
    * Runs super.init first, registers for interface-object updates keyed by this port's entity
    * index when a dispatcher exists, then initialises the three cached holders and records the
    * equipment type.
    */
   public void init()
   {
      if(db.on())
         db.println("EtherPortModel::init() entry");

      super.init();

      // asynchronous updates per ENT
      if(dispatcher != null)
         dispatcher.addObserver(
            ObjectType.ObjectInterface,
            getEntityIndex(), this);

      portAdminInfo.init();
      vlanIds.init();
      vlanTagging.init();

      try
      {
         // A failed type read is ignored, so type keeps its previous value, which is 0 until a
         // read succeeds; destroy then skips the back plane cleanup.
         type = getEqType();
      }
      catch (AbstractCmsIOException e)
      {
      }

      if(db.on())
         db.println("EtherPortModel::init() exit");
   }

   /**
    * Releases in the reverse order of init: the cached holders first, then the observer
    * registration, and the superclass last.
    */
   public void dispose()
   {
      portAdminInfo.dispose();
      vlanIds.dispose();
      vlanTagging.dispose();

      if(dispatcher != null)
         dispatcher.deleteObserver(ObjectType.ObjectInterface, getEntityIndex(), this);
      super.dispose();
   }

   /**
    * Refreshes the three cached holders and the equipment type, and marks the model changed before
    * the superclass update runs.
    */
   protected void updateLocal()
   {
      if(db.on())
         db.println("EtherPortModel::updateLocal");

      portAdminInfo.update();
      vlanIds.update();
      vlanTagging.update();

      try
      {
         type = getEqType();
      }
      catch (AbstractCmsIOException e)
      {
      }

      setChanged();
      super.updateLocal();
   }

   /**
    * The slot type checked here is the one last read by init or updateLocal, so the cleanup
    * depends on a type read having succeeded earlier.
    */
   public void destroy()
   {
      super.destroy();

      // if an ethernet slot is un-plugged, delete back plane interface model
      if (type == 35 || type == 36)
      {
         // Only the cache is searched, so destroying the port never creates a back plane interface
         // model just to delete it.
         InterfaceModel im = findEtherBackPlaneInterfaceModelInCache();
         if (im != null)
            im.deleteAll();
      }
   }

   /**
    * Returns the interface model for the back plane interface of this
    * ethernet slot, but only if a matching interface model is found in the cache.
    * If not found in the cache, null is returned.
    */
   private InterfaceModel findEtherBackPlaneInterfaceModelInCache()
   {
      IfModels ifModels = getNodeModelDelegate().getIfModels();
      // For example, entity index 5 gives the key 17.
      int key = getEntityIndex() + 12; // head to back plane interface
      return ifModels.findInterfaceModelInCache(key);
   }

   /**
    * The cast throws ClassCastException if the interface model is not an EtherLineModel.
    */
   public EtherLineModel getEtherLineModel(){return (EtherLineModel) getInterfaceModel();}

   /**
    * Fetches fresh data through portInfo on every call; any user error other than a missing
    * interface is only printed, so callers receive null and must check for it.
    */
   public sBridgePortInfo getBridgePortInfo()
      throws IllegalArgumentException, AbstractCmsIOException
   {
      if(db.on())
         db.println("EtherPortModel::getBridgePortInfo");

      try { return (sBridgePortInfo) portInfo.get(); }
      catch(xNoSuchInterface e)
      { throw new IllegalArgumentException("Attempted to access a non-existent interface [ EtherPortModel.getBridgePortInfo(" + entityIndex + ", ...) ]."); }
      catch (UserException e)
      {
         SDebug.printStackTrace(e);
         return null;
      }
   }

   /**
    * Returns the holder's value of the newer admin-info type whatever the node supports, because
    * PortAdminInfo converts older data; returns null after printing any user error except a
    * missing interface.
    */
   public sBridgePortAdminInfo_2_2 getBridgePortAdminInfo()
      throws IllegalArgumentException
   {
      if(db.on())
         db.println("EtherPortModel::getBridgePortAdminInfo");

      try { return (sBridgePortAdminInfo_2_2) portAdminInfo.get(); }
      catch (xNoSuchInterface e)
      { throw new IllegalArgumentException("Attempted to access a non-existent interface [ EtherPortModel.getBridgePortAdminInfo(" + entityIndex + ", ...) ]."); }
      catch (UserException e)
      {
         SDebug.printStackTrace(e);
         return null;
      }
   }

   /**
    * The three VLAN and spanning-tree exceptions are rethrown unchanged so callers can tell them
    * apart; they are caught before UserException, and any other user error becomes an
    * IllegalArgumentException rather than a null result.
    */
   public void setBridgePortAdminInfoNoProv(sBridgePortAdminInfo_2_2 bai)
         throws xVlanSpanningTreeViolation, xNoMoreSpanningTree,
                xVlanHardwareViolation, IllegalArgumentException
   {
      if(db.on())
      {
         db.println("EtherPortModel::setBridgePortAdminInfo");
      }
      try{ portAdminInfo.set(bai); }
      catch(xVlanSpanningTreeViolation e) { throw e; }
      catch(xNoMoreSpanningTree e) { throw e; }
      catch(xVlanHardwareViolation e){ throw e; }
      catch(xNoSuchInterface e)
      { throw new IllegalArgumentException("Attempted to access a non-existent interface [ EtherPortModel.setBridgePortAdminInfo(" + entityIndex + ", ...) ]."); }
      catch (UserException e)
      {
         SDebug.printStackTrace(e);
         throw new IllegalArgumentException("Failed to set the bridge port admin info [ EtherPortModel.setBridgePortAdminInfo(" + entityIndex + ", ...) ].");
      }
   }

   /**
    * Adapts getBridgePortVlans to the NonCachedValue interface, and outer exposes the owning port
    * model.
    */
   public class BridgePortVlans extends NonCachedValue
   {
      public BridgePortVlans(NodeModelDelegate delegate, String logTag)
      { super(delegate, logTag); }

      protected Object getValue() throws UserException
      { return getBridgePortVlans(); }

      public Object outer(){ return EtherPortModel.this; }
   }

   /**
    * Resolves each VLAN id held for this port against the chassis bridge's VLAN list by a nested
    * linear search. The result keeps the order and length of the id array, and ids with no
    * matching VLAN leave a null slot; for example, ids {10, 20} against a list holding only VLAN
    * 20 give [null, VLAN 20].
    */
   public IVlanModel[] getBridgePortVlans()
      throws IllegalArgumentException, AbstractCmsIOException
   {
      if(db.on())
         db.println("EtherPortModel::getBridgePortVlans");

      try
      {
         short[] portVlanIDs = (short[]) vlanIds.get();
         IVlanModel[] vlans =
            getChassis().getEtherBridgeModel().getVlanList();
         IVlanModel[] rtnVlans = new IVlanModel[portVlanIDs.length];
         for (int i=0; i<portVlanIDs.length; i++)
            for(int j=0; j<vlans.length; j++)
               if (portVlanIDs[i]== vlans[j].getId())
               {
                  rtnVlans[i] = vlans[j];
                  break;
               }
         return rtnVlans;
      }
      catch(xNoSuchInterface e)
      {
         throw new IllegalArgumentException("Attempted to access a non-existent interface [ EtherPortModel.getBridgePortVlans(" + entityIndex + ", ...) ].");
      }
      catch (UserException e)
      {
         SDebug.printStackTrace(e);
         return null;
      }
   }

   /**
    * Returns the raw id array from the holder; any user error other than a missing interface
    * yields null.
    */
   public short[] getPortVlanIDs() throws IllegalArgumentException, AbstractCmsIOException
   {
      try
      { return (short[]) vlanIds.get(); }
      catch(xNoSuchInterface e)
      {
         throw new IllegalArgumentException("Attempted to access a non-existent interface [ EtherPortModel.getBridgePortVlans(" + entityIndex + ", ...) ].");
      }
      catch (UserException e)
      {
         SDebug.printStackTrace(e);
         return null;
      }
   }

   /**
    * A null array is a no-op and an empty array writes an empty id list; each model is reduced to
    * its id, in order. Any user error not rethrown is only printed, so the caller gets no sign
    * that the write failed.
    */
   public void setPortVlansNoProv(IVlanModel[] vlans)
         throws IllegalArgumentException, xVlanSpanningTreeViolation, xNoMoreSpanningTree, xVlanHardwareViolation, xNoSuchVlan
   {
      if(db.on())
         db.println("EtherPortModel::setPortVlans");

      try
      {
         if(vlans == null) return;
         short[] shorts = new short[vlans.length];
         for(int i=0; i<vlans.length; i++)
            shorts[i] = vlans[i].getId();
         vlanIds.set(shorts);
      }
      catch(xVlanSpanningTreeViolation e) { throw e; }
      catch(xNoMoreSpanningTree e) { throw e; }
      catch(xVlanHardwareViolation e) { throw e; }
      catch(xNoSuchVlan e) { throw e; }
      catch(xNoSuchInterface e)
      {
         throw new IllegalArgumentException(
            "Attempted to access a non-existent interface [ EtherPortModel.getPortVlans(" +
            entityIndex + ", ...) ].");
      }
      catch (UserException e)
      {
         SDebug.printStackTrace(e);
      }
   }

   /**
    * Adapts setPortVlansNoProv to the NonCachedValue interface; it has no getValue of its own.
    */
   public class PortVlansNoProv extends NonCachedValue
   {
      public PortVlansNoProv(NodeModelDelegate delegate, String logTag)
      { super(delegate, logTag); }

      // copy the objects into a vlan model array and set them on the port
      protected void setValue(Object obj) throws UserException
      {
         // The argument must be an Object array whose elements are all IVlanModel, otherwise the
         // casts throw ClassCastException.
         Object objs[] = (Object[]) obj;
         IVlanModel vlans[] = new IVlanModel[objs.length];
         for(int i=0; i<vlans.length; i++)
            vlans[i] = (IVlanModel)objs[i];
         setPortVlansNoProv(vlans);
      }


      public Object outer(){ return EtherPortModel.this; }
   }

   /**
    * Returns null both when the tagged id has no matching VLAN model and after printing a user
    * error that is not a missing interface.
    */
   public IVlanModel getPortVlanTagging() throws AbstractCmsIOException, IllegalArgumentException
   {
      if(db.on())
         db.println("EtherPortModel::getPortVlanTagging");
      try
      { return (IVlanModel) vlanTagging.get(); }
      catch(xNoSuchInterface e)
      {
         throw new IllegalArgumentException("Attempted to access a non-existent interface [ EtherPortModel.setPortVlanTagging(" + entityIndex + ", ...) ].");
      }
      catch (UserException e)
      { SDebug.printStackTrace(e); }
      return null;
   }

   /**
    * Maps the portEnabled flag to 102 when it is set and to 103 when it is not.
    */
   public int getServiceStateType()
   {
      sBridgePortAdminInfo_2_2 info = getBridgePortAdminInfo();
      return (info.portEnabled)
         ? 102 : 103;
   }

   /**
    * Passes the VLAN model to the holder, which sends only its id; a user error not rethrown is
    * only printed.
    */
   public void setPortVlanTaggingNoProv(IVlanModel vlan)
         throws AbstractCmsIOException, IllegalArgumentException, xNoSuchVlan, xVlanHardwareViolation
   {
      if(db.on())
         db.println("EtherPortModel::setPortVlanTagging");
      try
      { vlanTagging.set(vlan); }
      catch(xVlanHardwareViolation e) { throw e; }
      catch(xNoSuchVlan e) { throw e; }
      catch(xNoSuchInterface e)
      {
         throw new IllegalArgumentException("Attempted to access a non-existent interface [ EtherPortModel.setPortVlanTagging(" + entityIndex + ", ...) ].");
      }
      catch (UserException e)
      { SDebug.printStackTrace(e); }
   }

   /**
    * Reads port info straight from the bridge for this entity index; setValue is empty, so writing
    * through this holder has no effect.
    */
   class PortInfo extends NonCachedValue
   {
      public PortInfo(NodeModelDelegate delegate, String logTag)
      { super(delegate, logTag); }

      protected Object getValue() throws UserException
      {
         return getEtherBridgeRef().getPortInfo(entityIndex);
      }

      protected void setValue(Object obj) throws UserException
      { }

      public Object outer(){ return EtherPortModel.this; }
   }

   /**
    * Hides the bridge interface version: with Feature.IDL_220 the newer admin-info calls are used
    * directly, otherwise EtherBridgeModel converts between the older and newer structures in both
    * directions.
    */
   class PortAdminInfo extends CachedValue
   {
      public PortAdminInfo(NodeModelDelegate delegate, String logTag)
      { super(delegate, logTag); }

      protected void setValue(Object obj) throws UserException
      {
         if (node.provides(Feature.IDL_220))
            getEtherBridgeRef().setPortAdminInfoNoProv_2_2(
                  entityIndex, (sBridgePortAdminInfo_2_2) obj);
         else
         {
            sBridgePortAdminInfo bridgePortAdminInfo =
               ((EtherBridgeModel)node.getEtherBridgeModel()).
               convertBridgePortAdminInfo((sBridgePortAdminInfo_2_2) obj);
            getEtherBridgeRef().setPortAdminInfoNoProv(entityIndex, bridgePortAdminInfo);
         }
      }

      protected Object getValue() throws UserException
      {
         sBridgePortAdminInfo_2_2 portAdminInfo_2_2 = null;

         if (node.provides(Feature.IDL_220))
            portAdminInfo_2_2 = getEtherBridgeRef().getPortAdminInfo_2_2(entityIndex);
         else
         {
            sBridgePortAdminInfo portAdminInfo =
               getEtherBridgeRef().getPortAdminInfo(entityIndex);
            portAdminInfo_2_2 =
               ((EtherBridgeModel)node.
               getEtherBridgeModel()).convertBridgePortAdminInfo_2_2(portAdminInfo);
         }
         return portAdminInfo_2_2;
      }
      
      protected Object cloneValue()
      {
         // Builds a new structure with its own sCIR, so changing the copy's cir fields does not
         // reach the held value.
         sBridgePortAdminInfo_2_2 src = (sBridgePortAdminInfo_2_2) value;
         sCIR src_cir = src.cir;
         sCIR dest_cir = new sCIR(src_cir.cirRate, src_cir.cirBurst, src_cir.eirRate, src_cir.eirBurst);
         return new sBridgePortAdminInfo_2_2(src.portEnabled, src.stpPriority, src.stpPathCost,
                  src.queuingPriority, src.broadcastLimit, dest_cir, src.stpEnabled,src.encapType);
      }

      public Object outer(){ return EtherPortModel.this; }
   }

   /**
    * Holds the VLAN id array for this port, read and written through the bridge reference by
    * entity index.
    */
   class VlanIds extends CachedValue
   {
      public VlanIds(NodeModelDelegate delegate, String logTag) { super(delegate, logTag); }

      protected void setValue(Object obj) throws UserException, xNoSuchVlan
      {
         getEtherBridgeRef().setPortVlansNoProv(entityIndex, (short[]) obj);
      }

      protected Object getValue() throws UserException
      {
         return getEtherBridgeRef().getPortVlans(entityIndex);
      }

      public Object outer(){ return EtherPortModel.this; }
   }

   /**
    * Stores only the VLAN id on the bridge and maps the id back to a VLAN model when reading.
    */
   class VlanTagging extends CachedValue
   {
      public VlanTagging(NodeModelDelegate delegate, String logTag) { super(delegate, logTag); }

      /**
       * A null argument throws NullPointerException here when getId is called.
       */
      protected void setValue(Object obj) throws UserException
      { getEtherBridgeRef().setPortVlanTaggingNoProv(entityIndex, ((IVlanModel) obj).getId()); }

      protected Object getValue() throws UserException
      {
         // The id is matched against the chassis VLAN list; null is returned when no VLAN in that
         // list has it.
         short id = (getEtherBridgeRef().getPortVlanTagging(entityIndex));
         IVlanModel vlans[] = getChassis().getEtherBridgeModel().getVlanList();
         for(int i=0; i<vlans.length; i++)
            if(id == vlans[i].getId())
               return vlans[i];
         return null;
      }

      public Object outer(){ return EtherPortModel.this; }
   }

   public String toString(){ return "Ether" + super.toString(); }

   /**
    * Equipment type from the last successful read in init or updateLocal; 0 until one succeeds.
    */
   private int type;
   PortInfo portInfo;
   PortAdminInfo portAdminInfo;
   VlanIds vlanIds;
   VlanTagging vlanTagging;
   BridgePortVlans bridgePortVlans;
   PortVlansNoProv portVlansNoProv;

   /**
    * Returns false when there is no interface model or adminState is -1. Otherwise 0 enables and 1
    * disables the port, and any other value throws UnsupportedOperation. Returns true even when
    * the port already had the wanted state and nothing was written; for example, adminState 1 on
    * an enabled port writes portEnabled false, finalises provisioning and returns true.
    */
   public boolean maybeSetAdminState(int adminState, int policy, int circuitSize)
      throws NoSuchInterface, LoopbackActive, UnsupportedOperation
   {
      boolean adminStateChanged = false;
      InterfaceModel e_im = (InterfaceModel) getInterfaceModel();
      if (e_im != null)
      {
         db.info("EtherPortModel" + this +
                 ".maybeSetAdminState(): targetState:" + adminState +
                 ", policy:" + policy + ", circuitSize:" + circuitSize);

         // check if explicit admin state is passed in
         if (adminState != -1)
         {
            boolean en;  // target portEnabled value

            TDMTerminology tdmTerminology = getNodeModel().getTDMTerminology();

            // The default branch throws, so en is always assigned before it is used below.
            switch (adminState)
            {
            default:
               throw new UnsupportedOperation(
                  "Ethernet ports only support " +
                  AdminState.getAdminTermIS(tdmTerminology) + " and " +
                  AdminState.getAdminTermDSBLD(tdmTerminology) + " states");

            case 1:
               en = false;
               break;

            case 0:
               en = true;
               break;
            }

            // Every failure in this block, including the IllegalArgumentException raised for a
            // missing interface, is logged as severe and rethrown as UnsupportedOperation.
            try
            {
               sBridgePortAdminInfo_2_2 bpai =
                     getBridgePortAdminInfo();
               // Null means the read failed with a user error other than a missing interface.
               if (bpai == null)
                  throw new UnsupportedOperation("Unable to read the bridge port admin info");
               // The write and the finalisation happen only when the flag actually differs.
               if (bpai.portEnabled != en)
               {
                  bpai.portEnabled = en;
                  setBridgePortAdminInfoNoProv(bpai); // set portEnabled value in interface

                  // Provisioning is finalised only after the set call returns without an
                  // exception.
                  getChassis().getEtherBridgeModel().
                  finalizePortProvisioning();
               }
            }
            catch(xVlanSpanningTreeViolation e)
            {
               db.severe(e.toString());
               throw new UnsupportedOperation(e.toString());
            }
            catch(xNoMoreSpanningTree e)
            {
               db.severe(e.toString());
               throw new UnsupportedOperation(e.toString());
            }
            catch(xVlanHardwareViolation e){
               db.severe(e.toString());
               throw new UnsupportedOperation(e.toString());
            }
            catch (IllegalArgumentException e)
            {
               db.severe(e.toString());
               throw new UnsupportedOperation(e.toString());
            }
            catch (UserException e)
            {
               db.severe(e.toString());
               throw new UnsupportedOperation(e.toString());
            }

            adminStateChanged = true;
         }
      }
      return adminStateChanged;
   }

   /**
    * The bridge reference is looked up from the node's IOR repository on every call rather than
    * stored in the model.
    */
   private MSTBridge getEtherBridgeRef()
   {
      return node.getIorRepository().getEtherBridgeRef();
   }
}
