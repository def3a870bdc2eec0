/*
 * Exposes the path trace and payload label settings of one lower-order interface of a node model.
 * Most settings are CachedValue objects kept in a LoPathTraceAttrs state, which
 * getLoPathTraceAttrs looks up again on every call. The current payload label and the received
 * trace are instead read from the Sonet reference by interface index on each get, through two
 * NonCachedValue inner objects. Most accessors turn the IDL x-exceptions into the model's own
 * exception types and pass any other UserException to doUnknown. Change notices arrive at update,
 * which refreshes the attrs with the update sequence number before marking the model changed.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Event.eUpdateType;
import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xUnsupportedOperation;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.cms.idl.SonetMedia.eConsAction;
import sellatix.cms.idl.SonetMedia.ePathTraceFormat;
import sellatix.cms.idl.SonetMedia.ePathTraceMode;
import sellatix.cms.idl.SonetMedia.tPathTraceArrayHolder;
import sellatix.cms.model.event.IObjectMessageInfo;
import sellatix.cms.model.event.ObjectMessageInfo;
import sellatix.util.EnumStrings;

import java.lang.reflect.Field;
import java.util.Observable;

import org.omg.CORBA.UserException;

//
// ** class LoPathTraceModel **
//    This class represents a vt term path trace attribute.
//
public class LoPathTraceModel
   extends InterfaceDelegateModel
   implements IPathTraceModel
{
   /**
    * Built once in the constructor; its get reads from the device each time instead of from the
    * attrs state.
    */
   private VtTermCurrentPayloadLabel vtTermCurrentPayloadLabel;
   private VtReceivedPathTrace vtReceivedPathTrace;

   /**
    * State object for the persist type given by LoPathTraceAttrs.getCookie; only getAttrsField and
    * setAttrsField read or replace it.
    */
   private AbstractPersistableModelState attrs;

//==============================
// constructor
//==============================
   public LoPathTraceModel(InterfaceModel ifModel)
   {
      super(_me(), ifModel);
      init0();

      // set up non cached attrs
      NodeModelDelegate nodeModel;

      // The cast needs the interface's node model to be a NodeModelDelegate, or a
      // ClassCastException is thrown.
      nodeModel = (NodeModelDelegate)ifModel.getNodeModel();
      vtTermCurrentPayloadLabel = new VtTermCurrentPayloadLabel(nodeModel,
        "PathTraceModel::vtTermCurrentPayloadLabel");
      vtReceivedPathTrace = new VtReceivedPathTrace(nodeModel,
        "PathTraceModel::vtReceivedPathTrace");
   }

//================================================
// getCurrentPayloadLabel (interface method)
//   Returns the current payload label
//================================================
   public byte getCurrentPayloadLabel()
      throws NoSuchInterface, WrongInterfaceType, InternalCommError
   {
      try
      {
         // VtTermCurrentPayloadLabel.getValue wraps the device byte in a Byte, so this cast and
         // unboxing return that byte unchanged.
         return ((Byte)vtTermCurrentPayloadLabel.get()).byteValue();
      }
      catch (xNoSuchInterface e)
      {
         throw new NoSuchInterface(e);
      }
      catch (xWrongInterfaceType e)
      {
         throw new WrongInterfaceType(e);
      }
      catch (xInternalCommError e)
      {
         throw new InternalCommError(e);
      }
      catch (UserException e)
      {
         // The specific catches come before this one; any other UserException is handed to
         // doUnknown and its result is thrown.
         throw doUnknown("getCurrentPayloadLabel", e);
      }
   }

//=========================================
// getPathTraceFormat (interface method)
//   Returns the path trace format
//=========================================
   public int getPathTraceFormat()
   {
      // value returned when the format cannot be read
      int ret = 1;
      // Unlike the other accessors, a failed read is only logged through db and then dropped, so
      // callers get the preset 1 and can't tell it from a stored format of 1.
      try {
         ret = ((ePathTraceFormat)getVtPathTraceFormatCV().get()).value();
      }
      catch (UserException ex) {
         db.println("Caught UserException in getPathTraceFormat...");
         db.printStackTrace(ex);
      }
      return ret;
   }

//=========================================
// getPathTraceFormatEnum (interface method)
//=========================================
   public ePathTraceFormat getPathTraceFormatEnum()
   {
      // The int comes from getPathTraceFormat, so a failed read is turned into the enum for 1.
      return ePathTraceFormat.from_int(getPathTraceFormat());
   }

//=============================================
// setPathTraceFormat (interface method)
//   Sets the path trace format
//=============================================
   public void setPathTraceFormat(int val)
   {
      try {
         // from_int throws BAD_PARAM for an int outside the enum's range; that runtime exception
         // isn't caught here, while a UserException from set is only logged and the caller isn't
         // told.
         getVtPathTraceFormatCV().set(ePathTraceFormat.from_int(val));
      }
      catch (UserException ex) {
         db.println("Caught UserException in setPathTraceFormat...");
         db.printStackTrace(ex);
      }
   }

//===============================================
// setPathTraceFormatEnum (interface method)
//   Sets the path trace format
//===============================================
   public void setPathTraceFormatEnum(ePathTraceFormat val)
   {
      // Delegates through the int form, so both setters share the same logging of a failed write.
      setPathTraceFormat(val.value());
   }

//======================================================
// getPathTraceMode (interface method)
//   Returns the path trace mode
//======================================================
   public int getPathTraceMode()
      throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation
   {
      // Exceptions from the enum form pass through unchanged; only the enum's int value is added.
      return getPathTraceModeEnum().value();
   }

//===============================================
// getPathTraceModeEnum (interface method)
//   Returns the path trace mode
//===============================================
   public ePathTraceMode getPathTraceModeEnum()
      throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation
   {
      try
      {
         return (ePathTraceMode)getVtPathTraceModeCV().get();
      }
      catch (xNoSuchInterface e)
      {
         throw new NoSuchInterface(e);
      }
      catch (xWrongInterfaceType e)
      {
         throw new WrongInterfaceType(e);
      }
      catch (xUnsupportedOperation e)
      {
         throw new UnsupportedOperation(e);
      }
      catch (UserException e)
      {
         throw doUnknown("getPathTraceMode", e);
      }
   }

//===============================================
// setPathTraceMode (interface method)
//   Sets the path trace mode
//===============================================
   public void setPathTraceMode(int val)
      throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation
   {
      // The int is turned into an enum first, so an out-of-range value fails in from_int before
      // any write is tried.
      setPathTraceModeEnum(ePathTraceMode.from_int(val));
   }

//===============================================
// setPathTraceModeEnum (interface method)
//   Sets the path trace mode
//===============================================
   public void setPathTraceModeEnum(ePathTraceMode val)
      throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation
   {
      try
      {
         getVtPathTraceModeCV().set(val);
      }
      catch (xNoSuchInterface e)
      {
         throw new NoSuchInterface(e);
      }
      catch (xWrongInterfaceType e)
      {
         throw new WrongInterfaceType(e);
      }
      catch (xUnsupportedOperation e)
      {
         throw new UnsupportedOperation(e);
      }
      catch (UserException e)
      {
         throw doUnknown("setPathTraceMode", e);
      }
   }


//==========================================================
// getPayloadMode (interface method)
//   Returns the payload consequent action mode
//==========================================================
   public int getPayloadMode()
      throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation
   {
      // Same pattern as getPathTraceMode: the enum read does the exception mapping and only
      // value() is added.
      return getPayloadModeEnum().value();
   }

//=================================================
// getPayloadModeEnum (interface method)
//   Returns the payload consequent action mode
//=================================================
   public eConsAction getPayloadModeEnum()
      throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation
   {
      try
      {
         return (eConsAction)getVtPayloadModeCV().get();
      }
      catch (xNoSuchInterface e)
      {
         throw new NoSuchInterface(e);
      }
      catch (xWrongInterfaceType e)
      {
         throw new WrongInterfaceType(e);
      }
      catch (xUnsupportedOperation e)
      {
         throw new UnsupportedOperation(e);
      }
      catch (UserException e)
      {
         throw doUnknown("getPayloadMode", e);
      }
   }

//===============================================
// setPayloadMode (interface method)
//   Sets the payload consequent action mode
//===============================================
   public void setPayloadMode(int val)
      throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation
   {
      // Converts with eConsAction.from_int before delegating, so the enum setter holds the only
      // exception mapping.
      setPayloadModeEnum(eConsAction.from_int(val));
   }

//===============================================
// setPayloadModeEnum (interface method)
//   Sets the payload consequent action mode
//===============================================
   public void setPayloadModeEnum(eConsAction val)
      throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation
   {
      try
      {
         getVtPayloadModeCV().set(val);
      }
      catch (xNoSuchInterface e)
      {
         throw new NoSuchInterface(e);
      }
      catch (xWrongInterfaceType e)
      {
         throw new WrongInterfaceType(e);
      }
      catch (xUnsupportedOperation e)
      {
         throw new UnsupportedOperation(e);
      }
      catch (UserException e)
      {
         throw doUnknown("setPayloadMode", e);
      }
   }

//===========================================
// setExpectedPayloadCode (interface method)
//   Sets the expected payload code
//===========================================
   public void setExpectedPayloadCode(byte val)
      throws NoSuchInterface, WrongInterfaceType
   {
      try
      {
         // The byte is boxed because CachedValue.set takes an Object; getExpectedPayloadCode casts
         // it back to Byte.
         getVtTermExpectedPayloadCodeCV().set(new Byte(val));
      }
      catch (xNoSuchInterface e)
      {
         throw new NoSuchInterface(e);
      }
      catch (xWrongInterfaceType e)
      {
         throw new WrongInterfaceType(e);
      }
      catch (UserException e)
      {
         throw doUnknown("setVtTermCurrentPayloadLabel", e);
      }
   }

//===========================================
// getExpectedPayloadCode (interface method)
//   Returns the expected payload code
//===========================================
   public byte getExpectedPayloadCode()
      throws NoSuchInterface, WrongInterfaceType
   {
      try
      {
         // The cast expects the cached value to hold a Byte, as written by setExpectedPayloadCode.
         return ((Byte)getVtTermExpectedPayloadCodeCV().get()).byteValue();
      }
      catch (xNoSuchInterface e)
      {
         throw new NoSuchInterface(e);
      }
      catch (xWrongInterfaceType e)
      {
         throw new WrongInterfaceType(e);
      }
      catch (UserException e)
      {
         throw doUnknown("getExpectedPayloadCode", e);
      }
   }

//=========================================
// getExpectedPathTrace (interface method)
//   Returns the expected path trace
//=========================================
   public char[] getExpectedPathTrace()
      throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation
   {
      try {
         // The array is the object the cached value holds; no copy is made here.
         return (char[])getVtExpectedPathTraceCV().get();
      }
      catch (xNoSuchInterface e)
      {
         throw new NoSuchInterface(e);
      }
      catch (xWrongInterfaceType e)
      {
         throw new WrongInterfaceType(e);
      }
      catch (xUnsupportedOperation e)
      {
         throw new UnsupportedOperation(e);
      }
      catch (UserException e)
      {
         throw doUnknown("getExpectedPathTrace", e);
      }
   }

//=========================================
// setExpectedPathTrace (interface method)
//   Sets the expected path trace
//=========================================
   public void setExpectedPathTrace(String val)
      throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation
   {
      try {
         // The String is handed to the cached value as given, while getExpectedPathTrace casts
         // what it reads to char[].
         getVtExpectedPathTraceCV().set(val);
      }
      catch (xNoSuchInterface e)
      {
         throw new NoSuchInterface(e);
      }
      catch (xWrongInterfaceType e)
      {
         throw new WrongInterfaceType(e);
      }
      catch (xUnsupportedOperation e)
      {
         throw new UnsupportedOperation(e);
      }
      catch (UserException e)
      {
         throw doUnknown("setExpectedPathTrace", e);
      }
   }

//====================================
// getReceivedPathTrace (interface method)
// Returns the path trace received from the other end.
//====================================
   public char[] getReceivedPathTrace()
      throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation, InternalCommError
   {
      try {
         // Read through the non-cached VtReceivedPathTrace, so each call goes to the device; it is
         // the only path trace accessor that maps xInternalCommError.
         return (char[])vtReceivedPathTrace.get();
      }
      catch (xNoSuchInterface e)
      {
         throw new NoSuchInterface(e);
      }
      catch (xWrongInterfaceType e)
      {
         throw new WrongInterfaceType(e);
      }
      catch (xUnsupportedOperation e)
      {
         throw new UnsupportedOperation(e);
      }
      catch (xInternalCommError e)
      {
         throw new InternalCommError(e);
      }
      catch (UserException e)
      {
         throw doUnknown("getReceivedPathTrace", e);
      }
   }

//======================================
// setSendPathTrace (interface method)
//   Enables a user to send a path trace
//======================================
   public void setSendPathTrace(String val)
      throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation
   {
      try
      {
         // Stored through the send path trace cached value, which getSendPathTrace reads back as a
         // String.
         getVtTermSendPathTraceCV().set(val);
      }
      catch (xNoSuchInterface e)
      {
         throw new NoSuchInterface(e);
      }
      catch (xWrongInterfaceType e)
      {
         throw new WrongInterfaceType(e);
      }
      catch (xUnsupportedOperation e)
      {
         throw new UnsupportedOperation(e);
      }
      catch (UserException e)
      {
         throw doUnknown("setSendPathTrace", e);
      }
   }

//======================================
// getSendPathTrace (interface method)
//   Returns the last path trace sent
//======================================
   public String getSendPathTrace()
      throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation
   {
      try
      {
         return (String)getVtTermSendPathTraceCV().get();
      }
      catch (xNoSuchInterface e)
      {
         throw new NoSuchInterface(e);
      }
      catch (xWrongInterfaceType e)
      {
         throw new WrongInterfaceType(e);
      }
      catch (xUnsupportedOperation e)
      {
         throw new UnsupportedOperation(e);
      }
      catch (UserException e)
      {
         throw doUnknown("getSendPathTrace", e);
      }
   }

// ####################
// # OBSERVABLE STUFF
// ####################

//=============================================
// method "update" (from Observer)
//   Notified when model is changed
//=============================================
   public void update(Observable From, Object arg)
   {
      // The cast needs every notice to carry an IObjectMessageInfo; any other arg throws
      // ClassCastException.
      IObjectMessageInfo oi = (IObjectMessageInfo)arg;
      int updateType = oi.getUpdateType();
      // updateType indexes the eUpdateType name table only for this debug text, so the lookup runs
      // only when db is on.
      if (db.on())
         db.println("update(): this=" + this
            + ", From=" + From + ", arg="
            + EnumStrings.getStrings(eUpdateType.class)[updateType]);

      // -1 stands for no sequence number: it is kept when the notice isn't an ObjectMessageInfo,
      // and a stored 0 is also turned into -1, so a notice numbered 0 and an unnumbered one reach
      // updateLocal alike.
      long updateSeqNum = -1;
      if (oi instanceof ObjectMessageInfo)
      {
         updateSeqNum = ((ObjectMessageInfo)oi).getUpdateSeqNum();
         if (updateSeqNum == 0)
            updateSeqNum = -1;
      }

      // Only type 1 refreshes the model; any other type is logged and ignored, so nothing is
      // marked changed for it.
      switch (updateType)
      {
      case 1: // CHANGED
         if (db.on()) db.println("update(): this CHANGED");
         updateLocal(updateSeqNum);
         break;

      default:
         if (db.on()) db.println("update(): UNKNOWN NE UPDATE TYPE"
            + updateType);
         break;
      }
   }

//=============================================
// method "updateLocal" 
//=============================================
   protected void updateLocal(long updateSeqNum)
   {
      if (db.on())
         db.println("updateLocal(): will notifyObservers(CHANGED)");

      // The attrs are refreshed first so that observers told of the change later read current
      // values.
      getLoPathTraceAttrs().update(updateSeqNum);
      // java.util.Observable sends nothing from notifyObservers unless setChanged was called, so
      // this must come before the superclass update.
      setChanged();
      super.updateLocal(updateSeqNum);
   }
   
   public void dispose() {
      // The model type is worked out before stopObserving and then passed to dispose(int).
      int persistType = getModelType(_getPersistType());
      stopObserving();
      dispose(persistType);
   }
   
   public void destroy() {
      // The persist type is read before super.destroy runs and is then passed to destroy(int).
      int persistType = getModelType(_getPersistType());
      super.destroy();
      destroy(persistType);
   }


// ========================================================
// CachedValues
// ========================================================

//===========================================
// getVtTermExpectedPayloadCodeCV
//   Gets the (expected) VT term payload code
//===========================================
   CachedValue getVtTermExpectedPayloadCodeCV()
   {
      // Each CV getter looks the attrs up again rather than keeping a reference, so a state object
      // replaced through setAttrsField is picked up on the next call.
      return getLoPathTraceAttrs().getVtTermExpectedPayloadCode();
   }

//=================================================
//getVtTermSendPathTraceCV
//   Gets the VT term send path trace
//=================================================
   CachedValue getVtTermSendPathTraceCV()
   {
      return getLoPathTraceAttrs().getVtTermSendPathTrace();
   }

//=================================================
// getVtExpectedPathTraceCV
//   Gets the expected path trace
//=================================================
   CachedValue getVtExpectedPathTraceCV()
   {
      return getLoPathTraceAttrs().getVtExpectedPathTrace();
   }

//================================
// getVtPathTraceModeCV
//   Gets the path trace mode (mode)
//================================
   CachedValue getVtPathTraceModeCV()
   {
      return getLoPathTraceAttrs().getVtPathTraceMode();
   }

//==================================
// getVtPathTraceFormatCV
//   Gets the path trace mode (format)
//==================================
   CachedValue getVtPathTraceFormatCV()
   {
      return getLoPathTraceAttrs().getVtPathTraceFormat();
   }

//================================
// getVtPayloadModeCV
//   Gets the path trace payload mode
//================================
   CachedValue getVtPayloadModeCV()
   {
      return getLoPathTraceAttrs().getVtPayloadMode();
   }

   private LoPathTraceAttrs getLoPathTraceAttrs()
   {
      // A model whose slot number is -1 asks retrieveAttrs with slot type -1; otherwise
      // getModelType derives the slot type from the persist type. The cast needs the stored state
      // to be a LoPathTraceAttrs.
      int persistType = _getPersistType();
      int slotType = -1;
      if (getSlotNum() != -1)
         slotType = getModelType(persistType);
      return (LoPathTraceAttrs)retrieveAttrs(slotType, persistType);
   }

   private static Class _me() {
      // Class token passed to the superclass constructor and to getAttrsFields.
      return LoPathTraceModel.class;
   }
   private static Class _state() {
      return LoPathTraceAttrs.class;
   }
   private int _getPersistType() {
      // The cookie is this model's one persist type; state, createInitialStateValue, getAttrsField
      // and setAttrsField all compare against it.
      return LoPathTraceAttrs.getCookie();
   }
   public static Field[] getAttrFields(Class callingClass) {
      // Static, so callers can get the attribute fields without an instance; it pairs this class
      // with LoPathTraceAttrs.
      return getAttrsFields(callingClass, _me(), _state());
   }

   protected Class state(int persistType) {
      Class state = null;
      // Only this model's own persist type has a state class; any other value throws
      // IllegalArgumentException.
      if (persistType == _getPersistType())
         return _state();
      throw new IllegalArgumentException("state error: unrecognized persistType: " + persistType);
   }
   protected AbstractPersistableModelState createInitialStateValue(int persistType) {
      // -1 is also accepted and builds a fresh LoPathTraceAttrs; any other persist type returns
      // null.
      if (persistType == -1 || persistType == _getPersistType())
         return createInitialStateValue(_state());
      return null;
   }

//==========================================================================
// accessors for setAttrs (AbstractPersistableModelState) and getAttrs
//==========================================================================

   protected AbstractPersistableModelState getAttrsField(int persistType) {
      AbstractPersistableModelState attrs = null;

      // A different persist type gets null, not the stored state.
      if (persistType == _getPersistType()) {
         attrs = this.attrs;
      }
      return attrs;
   }

   /**
    * Any other case, such as persist type -1 with a non-null state that isn't a LoPathTraceAttrs,
    * leaves attrs as it was.
    */
   protected void setAttrsField(AbstractPersistableModelState newAttrs, int persistType) {
      //
      // Take the new state for this model's persist type or state class;
      // a null state for the non-persisted slot unlinks the old one.
      //
      if (persistType == _getPersistType() || newAttrs instanceof LoPathTraceAttrs) {
         attrs = newAttrs;
      } else if (persistType == -1 && newAttrs == null) {
         if (attrs != null) {
            // The old state's model link is cleared before the reference is dropped, so it no
            // longer points back to this model.
            attrs.linkModel(null);
         }
         attrs = null;
      }
   }

   void allAttributesIndicateWriteAccess(long updateSeqNum) {
      // Marks every attribute in the current state with the given sequence number in one call.
      LoPathTraceAttrs attrs = getLoPathTraceAttrs();
      attrs.indicateWriteAccess(updateSeqNum);
   }

// ========================================================
// XML InterfaceModel class initialization method
// ========================================================

//====================================================
// This method is used to pre-instantiate the path trace
// child of the interface model at the given index, so
// that it is part of the XML representation.
//====================================================

   public static void xmlInit(NodeModelDelegate nodeModel, Class repository, int index)
   {
      // The cast needs the node's interface models to be an InterfaceModels.
      InterfaceModels interfaceModels = (InterfaceModels)nodeModel.getInterfaceModels();
      InterfaceModel ifModel = null;
      try {
         // Interface types other than the three checked below are left alone, and the getters'
         // results are discarded: they are called only so that the child model is created.
         ifModel = interfaceModels.getInterfaceModel(index);
      }
      catch (NoSuchInterface ex) {
         // no interface at this index: nothing to initialize
         return;
      }
      // ... the following nested if statement accesses getLoPathTraceModel
      // on the interface sub-class that provides it:

      if (ifModel instanceof TdmLoModel)
      {
         ((TdmLoModel)ifModel).getLoPathTraceModel();
      }
      else if (ifModel instanceof L2scLineModel)
      {
         ((L2scLineModel)ifModel).getLoPathTraceModel();
      }
      else if (ifModel instanceof ML2PosLineModel)
      {
         ((ML2PosLineModel)ifModel).getLoPathTraceModel();
      }
   }

// ########################
// # CACHED VALUES
// ########################

//====================================
// class VtReceivedPathTrace
//====================================
   class VtReceivedPathTrace extends NonCachedValue
   {
      public VtReceivedPathTrace(NodeModelDelegate parent, String subName)
      {
         super(parent, subName);
      }
      protected Object getValue() throws UserException
      {
         // tPathTraceArrayHolder acts as the IDL out parameter: the call fills holder.value, which
         // is then returned.
         tPathTraceArrayHolder holder = new tPathTraceArrayHolder();
         // The enclosing model's index selects which interface's received trace is read.
         LoPathTraceModel.this.getSonetRef().getVtReceivedPathTrace(LoPathTraceModel.this.getIndex(), holder);
         return holder.value;
      }
      public Object outer()
      {
         // Returns the enclosing model rather than this inner value.
         return LoPathTraceModel.this;
      }
   }

//====================================
// class VtTermCurrentPayloadLabel
//====================================
   class VtTermCurrentPayloadLabel extends NonCachedValue
   {
      public VtTermCurrentPayloadLabel(NodeModelDelegate parent, String subName)
      {
         super(parent, subName);
      }
      protected Object getValue() throws UserException
      {
         // Boxed as a Byte to match the cast in getCurrentPayloadLabel.
         return new Byte(LoPathTraceModel.this.getSonetRef()
            .getVtTermCurrentPayloadLabel(LoPathTraceModel.this.getIndex()));
      }
      public Object outer()
      {
         return LoPathTraceModel.this;
      }
   }
}
