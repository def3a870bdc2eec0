/*
 * Models a piece of module equipment, exposing its manufacturing data, equipment state,
 * administrative state, service state and inventory code. The manufacturing data goes through a
 * lazily created MfgDataHelper. The state values are cached, and the inventory code is written
 * straight through with no caching. Incoming change and delete messages refresh those caches and
 * compare the equipment state before and after. A move into DELETED removes the model locally, and
 * a move out of DELETED rebuilds and re-announces the whole subtree.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.eEdAdminStateCmd;
import sellatix.cms.idl.Common.sServiceState;
import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.IModule;
import sellatix.cms.idl.Equipment.IModuleHelper;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqState;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Equipment.sMfgData_2_01;
import sellatix.cms.idl.Equipment.xInvalidState;
import sellatix.cms.idl.Equipment.xNotSupportedOnEquipment;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.model.event.AttributeValue;
import sellatix.cms.model.event.ObjectMessageInfo;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import org.omg.CORBA.UserException;

public class MfgEntityModel extends EntityModel implements IMfgData
{
   /**
    * Narrowed from entityRef on first use by getIModuleRef and then reused.
    */
   protected IModule moduleRef;
   /**
    * Stays null until getMfgDataHelper first runs; dispose tests the field, so it never creates a
    * helper just to release it.
    */
   protected MfgDataHelper mfgData = null;

   protected EqState eqState = new EqState("ModuleModel.eqState");
   protected AdminState adminState = new AdminState("ModuleModel.adminState");
   protected ServiceState serviceState = new ServiceState(
      "ModuleModel.serviceState");
   protected InventoryCode inventoryCode = new InventoryCode(
      "ModuleModel.inventoryCode");

   /**
    * Uncached: the write sets the inventory code on the module, while the read returns the full
    * manufacturing-data struct.
    */
   private class InventoryCode extends NonCachedValue
   {
      public InventoryCode(String name)
      {
         super(MfgEntityModel.this.node, name);
      }

      protected void setValue(Object obj) throws xProvisionError
      {
         getIModuleRef().setInventoryCode((String) obj);
      }

      protected Object getValue() throws UserException
      {
         return getIModuleRef().mfgData_2_01();
      }

      public Object outer()
      {
         return MfgEntityModel.this;
      }
   }

   /**
    * Read-only cache: it has no write hook, and changedReceived can overwrite it from message
    * contents without a remote read.
    */
   class ServiceState extends CachedValue
   {
      public ServiceState(String name)
      {
         super(MfgEntityModel.this.node, name);
      }

      protected Object getValue()
      {
         return getIModuleRef().serviceState();
      }

      public Object outer()
      {
         return MfgEntityModel.this;
      }
   }

   private class EqState extends CachedValue
   {
      public EqState(String name)
      {
         super(MfgEntityModel.this.node, name);
      }

      protected Object getValue() throws UserException
      {
         return getIModuleRef().state();
      }

      public Object outer()
      {
         return MfgEntityModel.this;
      }
   }

   /**
    * Writes send the requested state with the EDSTATE_ED command. The invalid-state and
    * not-supported exceptions propagate to setAdminState, which maps them.
    */
   private class AdminState extends CachedValue
   {
      public AdminState(String name)
      {
         super(MfgEntityModel.this.node, name);
      }

      protected void setValue(Object obj) throws UserException,
         xNotSupportedOnEquipment, xInvalidState
      {
         eAdminState as = (eAdminState) obj;
         getIModuleRef().setAdminState(as, eEdAdminStateCmd.EDSTATE_ED);
      }

      protected Object getValue() throws UserException
      {
         return getIModuleRef().getAdminState();
      }

      public Object outer()
      {
         return MfgEntityModel.this;
      }
   }

   /**
    * Convenience form that takes its debug channel from the node's per-class child debug.
    */
   public MfgEntityModel(NodeModelDelegate node, Entity entRef, int idx,
                         eEqType eqType, eClass eqClass, int posInParent)
   {
      this(node, entRef, idx, eqType, eqClass, posInParent,
           node.getChildDebug(MfgEntityModel.class));
   }

   public MfgEntityModel(NodeModelDelegate node, Entity entRef, int idx,
                         eEqType eqType, eClass eqClass, int posInParent,
                         SDebug db)
   {
      super(node, entRef, idx, eqType, eqClass, posInParent, db);
   }

   /**
    * Synchronized so that concurrent first calls create exactly one helper bound to the module
    * reference.
    */
   synchronized protected MfgDataHelper getMfgDataHelper()
   {
      if (mfgData == null)
      {
         mfgData = new MfgDataHelper(getIModuleRef(), this);
      }
      return mfgData;
   }

   protected IModule getRefFromHelper(Entity entRef)
   {
      return IModuleHelper.narrow(entRef);
   }

   public IModule getIModuleRef()
   {
      if (moduleRef == null)
         moduleRef = getRefFromHelper(entityRef);
      return moduleRef;
   }

   /**
    * The provision error must be caught before the general UserException so it is mapped to
    * ProvisionError. Any other user exception becomes the result of doUnknown.
    */
   public void setInventoryCode(String str) throws ProvisionError
   {
      try
      {
         inventoryCode.set(str);
      }
      catch (xProvisionError e)
      {
         throw new ProvisionError(e);
      }
      catch (UserException e)
      {
         throw doUnknown("setInventoryCode", e);
      }
   }

   public sMfgData_2_01 getMfgData()
   {
      return getMfgDataHelper().getMfgData();
   }

   public void setMfgData(sMfgData_2_01 mfgData)
   {
      getMfgDataHelper().setMfgData(mfgData);
   }

   public Map getExtraInfoMap()
   {
      return getMfgDataHelper().getExtraInfoMap();
   }

   public void setExtraInfoMap(Map map)
   {
      getMfgDataHelper().setExtraInfoMap(map);
   }

   /**
    * When the object no longer exists remotely, returns the last cached state instead of throwing.
    * The admin and service state getters rethrow in that case.
    */
   public eEqState getState() throws AbstractCmsObjectNotExistException
   {
      try
      {
         return (eEqState) eqState.get();
      }
      catch (UserException e)
      {
         throw doUnknown("getState", e);
      }
      catch (AbstractCmsObjectNotExistException e)
      {
         if (db.on())
            db.printStackTrace(e);
         return (eEqState) eqState.getCachedValue();
      }
   }

   public eAdminState getAdminStateEnum()
      throws AbstractCmsObjectNotExistException
   {
      try
      {
         return (eAdminState) adminState.get();
      }
      catch (UserException e)
      {
         throw doUnknown("getAdminStateEnum", e);
      }
      catch (AbstractCmsObjectNotExistException e)
      {
         if (db.on())
            db.printStackTrace(e);
         throw e;
      }
   }

   public void setAdminState(eAdminState adminState) throws InvalidState,
      UnsupportedOperation
   {
      try
      {
         this.adminState.set(adminState);
      }
      catch (xInvalidState e)
      {
         throw new InvalidState(e);
      }
      catch (xNotSupportedOnEquipment e)
      {
         throw new UnsupportedOperation(e);
      }
      catch (UserException e)
      {
         throw doUnknown("setAdminState", e);
      }
   }

   public sServiceState getServiceState()
      throws AbstractCmsObjectNotExistException
   {
      try
      {
         return (sServiceState) serviceState.get();
      }
      catch (UserException e)
      {
         throw doUnknown("getServiceStateEnum", e);
      }
      catch (AbstractCmsObjectNotExistException e)
      {
         if (db.on())
            db.printStackTrace(e);
         throw e;
      }
   }

   public IServiceState getServiceSt() throws AbstractCmsObjectNotExistException
   {
      return ServiceStateFactory.getServiceState(getServiceState());
   }

   /**
    * Integer form of the admin state, with -1 standing for a null enum.
    */
   public int getAdminState() throws AbstractCmsObjectNotExistException
   {
      eAdminState a = getAdminStateEnum();
      return (a == null) ? -1 : a.value();
   }

   /**
    * Runs when the equipment leaves DELETED. It first tells observers that every node in the
    * subtree is deleted, then reinitialises each node. Finally it re-adds parentless nodes as
    * chassis and sends each parent the list of its children.
    */
   private void resurrect()
   {
      // Breadth-first walk from this model. allNodes keeps the collected set under the model
      // comparator, and nodeList is the work queue.
      TreeSet allNodes = new TreeSet(comparator);
      ArrayList nodeList = new ArrayList();
      allNodes.add(this);
      nodeList.add(this);

      while (nodeList.size() > 0)
      {
         EntityModel m = (EntityModel) nodeList.remove(0);
         // Children are read under the list's own lock, so the walk sees a consistent child list
         // for each node.
         synchronized (m.children)
         {
            Iterator it = m.children.iterator();
            while (it.hasNext())
            {
               EntityModel child = (EntityModel) it.next();
               allNodes.add(child);
               nodeList.add(child);
            }
         }
      }

      // DELETED notifications go out in ChildComparator order.
      TreeSet sortedNodes = new TreeSet(new ChildComparator());
      sortedNodes.addAll(allNodes);
      Iterator it = sortedNodes.iterator();
      while (it.hasNext())
      {
         EntityModel m = (EntityModel) it.next();
         m.setChanged();
         m.notifyObservers(ModelUpdateType.DELETED);
      }

      TreeMap parentChildren = new TreeMap(new ParentComparator());
      ArrayList rootChildren = null;
      // Reinitialisation runs in ParentComparator order. Each node is grouped under its parent, or
      // kept as a root when it has no parent.
      sortedNodes = new TreeSet(new ParentComparator());
      sortedNodes.addAll(allNodes);
      it = sortedNodes.iterator();
      while (it.hasNext())
      {
         EntityModel child = (EntityModel) it.next();
         EntityModel parent = child.parent;
         if (parent == null)
         {
            if (rootChildren == null)
               rootChildren = new ArrayList();
            rootChildren.add(child);
         }
         else
         {
            ArrayList children = (ArrayList) parentChildren.get(parent);
            if (children == null)
               parentChildren.put(parent, children = new ArrayList());
            children.add(child);
         }
         // Equipment nodes refresh their state cache before init0, so initialisation reads the
         // current state rather than the stale DELETED value.
         if (child instanceof MfgEntityModel)
            ((MfgEntityModel) child).eqState.update();
         child.init0();
      }
      if (rootChildren != null)
      {
         ChassisModels cModels = node.getChassisModelsInstance();
         it = rootChildren.iterator();
         while (it.hasNext())
         {
            IChassisModel child = (IChassisModel) it.next();
            cModels.addChassis(child);
         }
      }

      it = parentChildren.entrySet().iterator();
      while (it.hasNext())
      {
         Map.Entry e = (Map.Entry) it.next();
         EntityModel parent = (EntityModel) e.getKey();
         ArrayList children = (ArrayList) e.getValue();
         parent.sendUpdates(children);
      }
   }

   /**
    * Only transitions into or out of DELETED act: entering it deletes locally and updates the
    * structure, leaving it resurrects the subtree. Other changes, and equal states, do nothing.
    */
   private void checkForStateChange(eEqState oldState)
   {
      try
      {
         eEqState state = getState();
         if (oldState != state)
         {
            if (state == eEqState.DELETED)
            {
               deleteLocal();
               updateStructure();
            }
            else if (oldState == eEqState.DELETED)
            {
               resurrect();
            }
         }
      }
      catch (AbstractCmsObjectNotExistException e)
      {
         if (db.on)
            db.printStackTrace(e);
      }
   }

   protected void changedReceived(CmsObservable ob, ObjectMessageInfo omi)
   {
      // An empty change list means a full refresh. The old state is captured before updateLocal
      // refreshes the caches, so the transition can be detected.
      ArrayList changeList = omi.getChangedValues();
      if (changeList.isEmpty())
      {
         eEqState oldState = getState();
         updateLocal();
         checkForStateChange(oldState);
      }
      else
      {
         Iterator it = changeList.iterator();
         while (it.hasNext())
         {
            AttributeValue av = (AttributeValue) it.next();
            // Only attribute 0, the service state, is applied from the message; other attributes
            // are ignored, but observers are still told CHANGED.
            switch (av.getName())
            {
            case 0:
               serviceState.setValueExternally(av.getValue());
               break;
            default:
               break;
            }
         }
         setChanged();
         notifyObservers(ModelUpdateType.CHANGED);
      }
   }

   protected void deletedReceived(CmsObservable ob, ObjectMessageInfo omi)
   {
      super.deletedReceived(ob, omi);
      // The state is re-read only while an entity reference remains. The old value is taken first
      // so checkForStateChange can compare it with the refreshed one.
      if (entityRef != null)
      {
         eEqState oldState = getState();
         eqState.update();
         checkForStateChange(oldState);
      }
   }

   /**
    * The inventory code is not refreshed here because it is never cached. setChanged is set before
    * the superclass update runs.
    */
   protected void updateLocal()
   {
      getMfgDataHelper().update();
      eqState.update();
      adminState.update();
      serviceState.update();
      setChanged();
      super.updateLocal();
   }

   public void dispose()
   {
      if (mfgData != null)
         mfgData.dispose();
      eqState.dispose();
      adminState.dispose();
      serviceState.dispose();
      super.dispose();
   }

   /**
    * Defaults to "Chassis". On a platform with more than one fan, a FAN_TRAY reports its slot; for
    * example, position 3 gives "Fan_Slot_3".
    */
   public String getLocation()
   {
      String location = "Chassis";
      if (node.getPlatform().getFanCount() > 1
          && eqType2Name(getNodeModelDelegate().getTDMTerminology(), getEqType()).equals("FAN_TRAY"))
      {
         location = "Fan_Slot_" + getPositionInParent();
      }
      return location;
   }

   public String toString()
   {
      return "MfgEntityModel[" + toShortString() + "]";
   }
}
