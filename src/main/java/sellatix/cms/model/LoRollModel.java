/*
 * Models one VT roll on a node. The whole roll is read as one sVtRollItem, which LoRollItemCache
 * turns into resolved path models, circuit ids and flags, held by the LoRollItem cached value. The
 * constructor seeds that cache straight from the given item; on a fetch, LoRollItem asks the Sonet
 * factory for the roll at connectionIndex. Each getter reads one field of the cache through
 * getRollItemCache, which turns a failed fetch into IllegalStateException, while getRollReference
 * returns null instead.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.SonetTopology.Roll;
import sellatix.cms.idl.SonetTopology.VtRoll;
import sellatix.cms.idl.SonetTopology.eRollFinish;
import sellatix.cms.idl.SonetTopology.eRollMode;
import sellatix.cms.idl.SonetTopology.sVtRollItem;

import org.omg.CORBA.UserException;

//
// ** class LoRollModel **
//    This class represents a VT roll on the NE.
//
public class LoRollModel
   extends RollModel
   implements ILoRollModel
{

////
//// Cached value defs:

   protected class LoRollItemCache
   {
      /**
       * The three paths are turned into ILoDefModel objects by LoDefModelFactory against the node,
       * once per cache build.
       */
      ILoDefModel rollPath;
      ILoDefModel rollFromPath;
      ILoDefModel rollToPath;
      ICircuitId rollFromCircuit;
      ICircuitId rollToCircuit;
      eRollMode rollMode;
      eRollFinish rollFinish;
      VtRoll rollRef;
      boolean rollValidSignal;
      boolean rollAcknowledge;
      int connectionIndex;

      short circuitRollMode;
      short circuitRollNumber;

      sVtRollItem rollItemSrc;

      public LoRollItemCache(sVtRollItem rollItem)
      {
         rollPath =
           LoDefModelFactory.getILoDef(node, rollItem.rollPath);
         rollFromPath =
           LoDefModelFactory.getILoDef(node, rollItem.rollFromPath);
         rollToPath =
           LoDefModelFactory.getILoDef(node, rollItem.rollToPath);

         rollValidSignal = rollItem.rollValidSignal;
         // rollAcknowledge is filled from the item's rollControlled flag and is returned by
         // isAcknowledged.
         rollAcknowledge = rollItem.rollControlled;
         rollMode = rollItem.rollMode;
         rollFinish = rollItem.rollFinish;
         connectionIndex = rollItem.connectionIndex;
         // The from circuit is not in the item; it is taken from the lo connection model found at
         // connectionIndex among the node's connection models.
         rollFromCircuit =
           (node.getConnectionModels().findLoConnectionModel(connectionIndex)).getCircuitId();
         // The to circuit is built from the item's new circuit id.
         rollToCircuit =
           CircuitIdFactory.getICircuitId(rollItem.newCircuitId);

         rollRef = rollItem.rollRef;

         circuitRollMode = rollItem.circuitData.circuitRollMode;
         // circuitRollNumber holds the item's numCircuitRolls count.
         circuitRollNumber = rollItem.circuitData.numCircuitRolls;

      }
   }


   public class LoRollItem
      extends CachedValue
   {

      public LoRollItem(NodeModelDelegate nodeModel, String name)
      {
          super(nodeModel, name);
      }

       /**
        * Type of get operation supported by CachedValue.
        * @return java.lang.Object
        * @exception org.omg.CORBA.UserException
        */
       protected java.lang.Object getValue() throws org.omg.CORBA.UserException
       {
           // Uses the outer connectionIndex, so setValueExternally must have set it before the
           // first fetch.
           sVtRollItem svi = LoRollModel.this.getSonetFactoryRef().getVtRoll(LoRollModel.this.connectionIndex);
           LoRollItemCache cache = new LoRollItemCache(svi);
           return cache;
       }

       /**
        * Type of set operation supported by CachedValue.
        * @param value java.lang.Object
        * @exception org.omg.CORBA.UserException
        */
       protected void setValue(java.lang.Object value) throws org.omg.CORBA.UserException
       {
       }
   }

////
//// Object members

   LoRollItem loRollItem;

   //---------------------------
   // setValueExternally
   //---------------------------
   private void setValueExternally(sVtRollItem rollItem)
   {
      // The cache is set from the item directly, with no device read, and the index is stored for
      // later fetches.
      loRollItem.setValueExternally(new LoRollItemCache(rollItem));
      connectionIndex = rollItem.connectionIndex;
   }

   //----------------------
   // getRollItemCache
   //----------------------
   private
   LoRollItemCache getRollItemCache()
   {
      try {
         // A failed read throws IllegalStateException, carrying the UserException as its cause.
         return (LoRollItemCache)loRollItem.get();
      }
      catch (UserException ex) {
         throw new IllegalStateException("Roll fetch failed for connection index " + connectionIndex, ex);
      }
   }

   // ====================================================
   // LoRollModel
   //
   // ====================================================

   public LoRollModel(NodeModelDelegate parent, LoRolls loRolls,
                      sVtRollItem rollItem)
   {

      super(parent, loRolls, parent.getChildDebug(LoRollModel.class));

      // Must be built before setValueExternally, which writes into it.
      loRollItem = new LoRollItem(parent, "LoRollModel::getLoRollItem");
      setValueExternally(rollItem);
   }

   // ========================================
   // getObjectType
   // ========================================
   public sellatix.cms.idl.Common.ObjectType getObjectType()
   {
      return ObjectType.ObjectVtRoll;
   }

   // ########################
   // # UPDATE METHODS
   // ########################

   protected void updateLocal()
   {
      // The roll cache is refreshed before the superclass update runs.
      loRollItem.update();
      super.updateLocal();
   }

   // ########################
   // # NON-INTERFACE METHODS
   // ########################

   public boolean isValidRoll()
   {
      // False both when the roll has no reference and when fetching the cache failed.
      if (getRollReference() == null) return false;
      return true;
   }

   public int getConnectionIndex()
   {
      return connectionIndex;
   }

   protected Roll getRollReference()
   {
      try {
         // A failed fetch gives null here rather than IllegalStateException.
         return ((LoRollItemCache)loRollItem.get()).rollRef;
      }
      catch (UserException ex) { return null; }
   }

   // ========================================
   // getRollMode
   // ========================================
   public int getRollMode()
   {
      // Returns the int value of the cached eRollMode.
      return getRollItemCache().rollMode.value();
   }

   // ========================================
   // getRollFinish
   // ========================================
   public int getRollFinish()
   {
      return getRollItemCache().rollFinish.value();
   }

   // ========================================
   // getRollValidSignal
   // ========================================
   public boolean getRollValidSignal()
   {
      return getRollItemCache().rollValidSignal;
   }

   // ========================================
   // isAcknowledged
   // ========================================
   public boolean isAcknowledged()
   {
      return getRollItemCache().rollAcknowledge;
   }

   // ========================================
   // getRollPath
   // ========================================
   public ILoDefModel getRollPath()
   {
      return getRollItemCache().rollPath;
   }

   // ========================================
   // getRollFromPath
   // ========================================
   public ILoDefModel getRollFromPath()
   {
      return getRollItemCache().rollFromPath;
   }

   // ========================================
   // getRollToPath
   // ========================================
   public ILoDefModel getRollToPath()
   {
      return getRollItemCache().rollToPath;
   }

   // ========================================
   // getRollFromCircuit
   // ========================================
   public ICircuitId getRollFromCircuit()
   {
      return getRollItemCache().rollFromCircuit;
   }

   // ========================================
   // getRollToCircuit
   // ========================================
   public ICircuitId getRollToCircuit()
   {
      return getRollItemCache().rollToCircuit;
   }

   // ========================================
   // getCircuitRollNumber
   // ========================================
   public short getCircuitRollNumber()
   {
      return getRollItemCache().circuitRollNumber;
   }

   // ========================================
   // getCircuitRollMode
   // ========================================
   public short getCircuitRollMode()
   {
      return getRollItemCache().circuitRollMode;
   }


   public void dispose()
   {
      // The cached value is disposed before the superclass disposal.
      loRollItem.dispose();
      super.dispose();
   }

   public void destroy() {
      super.destroy();
   }

}
