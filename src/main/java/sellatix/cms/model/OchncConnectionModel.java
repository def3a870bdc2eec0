/*
 * Models one OCHNC connection on a node by wrapping a remote CORBA OchncConnection reference and
 * exposing its attributes through small inner cached-value classes. Each inner class reads from
 * the reference in getValue and, where it is writable, writes back in setValue. setAttributes
 * fills those caches from an sOchncConnectionItem. Most getters catch CORBA UserException, log it,
 * and return a sentinel such as null, -1 or -2. update reacts to change messages by refreshing all
 * caches or overwriting only the service state. After destroy clears the reference, any further
 * remote access throws CmsObjectNotExistException.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Circuits.xInvalidCircuitName;
import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.eEdAdminStateCmd;
import sellatix.cms.idl.Common.sServiceState;
import sellatix.cms.idl.If.xInvalidState;
import sellatix.cms.idl.SonetTopology.OchncConnection;
import sellatix.cms.idl.SonetTopology.eConnectionType;
import sellatix.cms.idl.SonetTopology.sOchncConnectionItem;
import sellatix.cms.idl.SonetTopology.sOchncPathDef;
import sellatix.cms.idl.SonetTopology.xBusy;
import sellatix.cms.idl.SonetTopology.xConnectionInLoopback;
import sellatix.cms.idl.SonetTopology.xTestAccessActive;
import sellatix.cms.model.event.AttributeValue;
import sellatix.cms.model.event.ObjectMessageInfo;
import sellatix.util.EMC;
import sellatix.util.EnumStrings;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Observable;

import org.omg.CORBA.UserException;

/**
 * Connection Model
 */
public class OchncConnectionModel extends ConnectionModel implements IOchncConnectionModel {

   /**
    * Every inner value class reaches the remote object through getConnectionRef, which reads this
    * field, so nulling it here cuts off all of them at once.
    */
   private OchncConnection ochncConnectionRef;
   private ObjIndex objIndex;
   /**
    * Held as a NonCachedValue, so each localDestroy call reaches the remote destroy instead of
    * reusing a stored result.
    */
   private Destroy destroy = null;
   private CircuitId circuitId ;
   private ConnectionType connectionType ;
   private AdminState adminState ;
   private ServiceState serviceState ;

   private Paths paths = null;
   private ConnectionName connectionName = null;

   public OchncConnectionModel(NodeModelDelegate nmd,
			               OchncConnection connectionRef,
			               Connections connections) {
      super(nmd, connections,
	    nmd.getChildDebug(OchncConnectionModel.class));
      this.ochncConnectionRef = connectionRef;

      // The wrappers only keep the delegate and a name here; remote reads happen later through
      // getConnectionRef, so the reference assigned above must be in place before any get.
      destroy = new Destroy(nmd, "OchncConnectionModel.destroy");
	  objIndex = new ObjIndex(nmd, "OchncConnectionModel.objIndex");
	  circuitId = new CircuitId(nmd, "OchncConnectionModel.circuitId");
	  connectionType = new ConnectionType(nmd, "OchncConnectionModel.connectionType");
	  adminState = new AdminState(nmd, "OchncConnectionModel.adminState");
	  serviceState = new ServiceState(nmd, "OchncConnectionModel.serviceState");
	  paths = new Paths(nmd, "OchncConnectionModel.paths");
	  connectionName = new ConnectionName(nmd, "OchncConnectionModel.connectionName");
   }

   public OchncConnectionModel(NodeModelDelegate nmd,
			       sOchncConnectionItem item,
			       Connections connections) {
      // After the reference constructor runs, the caches are seeded from the item's fields.
      this(nmd, item.ochncConn, connections);
      setAttributes(item);
   }

   public void init() {
      super.init();
   }

   /**
    * Each item field goes into its matching cache. objIndex is boxed because ObjIndex stores an
    * Integer, and Paths.setValueExternally turns the raw sOchncPathDef[] into path models.
    */
   public void setAttributes(sOchncConnectionItem item) {
	  adminState.setValueExternally(item.adminState);
	  serviceState.setValueExternally(item.serviceState);
      circuitId.setValueExternally(item.circuitId);
      connectionName.setValueExternally(item.name);
      connectionType.setValueExternally(item.connectionType);
      objIndex.setValueExternally(new Integer(item.objIndex));
      paths.setValueExternally(item.paths);
   }

   /**
    * Refreshes the cached attribute values and notifies observers.
    */
   protected void updateLocal() {
      if (db.on) db.println("OchncConnectionModel Update Local called:" + Integer.toHexString(index));

      // Refreshes the six attribute caches; objIndex is not refreshed here. The object is marked
      // changed before the superclass step runs.
      adminState.update();
      serviceState.update();
      circuitId.update();
      connectionType.update();
      paths.update();
      connectionName.update();

      setChanged();
      super.updateLocal();
   }

   /**
    * Disposes the same six caches that updateLocal refreshes, then lets the superclass finish.
    */
   public void dispose() {
      adminState.dispose();
      serviceState.dispose();
      circuitId.dispose();
      connectionType.dispose();
      paths.dispose();
      connectionName.dispose();
      super.dispose();
   }

   public void destroy() {
      super.destroy();
      // Cleared only after the superclass has run, so later calls to getConnectionRef throw
      // instead of reaching a stale reference.
      ochncConnectionRef = null;
   }

   public sellatix.cms.idl.SonetTopology.OchncConnection getConnectionRef() {
      // Because the method declares no throws clause, CmsObjectNotExistException here must be
      // unchecked, so callers are not forced to handle it.
      if (ochncConnectionRef == null) {
	    throw new CmsObjectNotExistException(ErrorMsg.getString(EMC.EID_ERROR_ACCESS_OCHNCCONNECTION));
      } else {
	    return ochncConnectionRef;
      }
   }

   public IOchncPathDefModel[] getPaths() {
      if (db.on())
	      db.println("getPaths called on" + this);

      IOchncPathDefModel[] result = null;
      try {
	     // The cache holds IOchncPathDefModel[], since Paths converts on both the remote and the
	     // external route. On a UserException, null is returned.
	     result = (IOchncPathDefModel[]) paths.get();
		 if (db.on)
             db.println("Paths(size=" + result.length + ")= " + Arrays.asList(result));
      } catch (UserException e) {
	     db.println("OchncConnectionModel.getPaths(): caught CORBA UserException");
	     SDebug.printStackTrace(e);
      }
      return result;
   }

   public List getPathList() {
	  return Arrays.asList(getPaths());
   }

   /**
    * Only xBusy reaches the caller, wrapped as Busy. Other user exceptions are logged and the
    * method returns normally.
    */
   public void localDestroy() throws Busy {
      try {
	     destroy.get();
      } catch (xBusy e) {
	     throw new Busy(e);
      } catch (UserException e) {
	   db.println("OchncConnectionModel.destroy(): caught CORBA UserException");
	   SDebug.printStackTrace(e);
      }
   }

   public int getOptDir() {
       // A fixed -1; this model reports no direction.
       return -1;
   }

   public int getOptChannel() {
	   int result = -1;
	   // Takes the channel from the first path only. For example, with paths on channels 5 and 7
	   // the result is 5.
	   IOchncPathDefModel paths[] = getPaths();
	   result = paths[0].getOptChannel();
	   return result;
   }

   public ICircuitId getCircuitId() {
      ICircuitId result;
      try {
	// The cached IDL struct sCircuitId is turned into the model interface by CircuitIdFactory; any
	// UserException gives null.
	result = CircuitIdFactory.getICircuitId((sCircuitId)circuitId.get());
      } catch (UserException e) {
	db.println("OchncConnectionModel.getCircuitId(): caught CORBA UserException");
	SDebug.printStackTrace(e);
	result = null;
      }
      return result;
   }

   public String getConnectionName() {
      String result;
      try {
		// A null return means the remote read failed.
		result = (String)connectionName.get();
      } catch (UserException e) {
	    db.println("OchncConnectionModel.getConnactionName(): caught CORBA UserException");
	    SDebug.printStackTrace(e);
	    result = null;
      }
      return result;
   }

   /**
    * Only xInvalidCircuitName propagates, as InvalidCircuitName; other failures are logged and the
    * name may stay unchanged.
    */
   public void setConnectionName(String value) throws InvalidCircuitName {
      try {
			 connectionName.set(value);
      } catch (xInvalidCircuitName e) {
	     throw new InvalidCircuitName(e);
      } catch (UserException e) {
	     db.println("OchncConnectionModel.setConnectionName(): caught CORBA UserException");
	     SDebug.printStackTrace(e);
      }
   }

   public int getObjIndex() {
      int result;
      try {
	// On a UserException the method returns -1, which getShelfId then passes to the entity lookup.
	result = ((Integer)objIndex.get()).intValue();
      } catch (UserException e) {
	db.println("OchncConnectionModel.getObjIndex(): caught CORBA UserException");
	SDebug.printStackTrace(e);
	result = -1;
      }
      return result;
   }

   public int getShelfId() {
      int result=0;
      EntityTableModel entityTable = nmd.getEntityTableModel();
      try {
	// Finds the entity whose index equals this connection's objIndex. If no entity matches, the
	// shelf defaults to 1.
	EntityModel entity = (EntityModel) entityTable.getEntityModelByIndex(getObjIndex());
	result = entity.getShelfId();
      }
      catch (AbstractCmsNoSuchEntityException ex) {
	db.fine("no such entity for " + getObjIndex());
	result = 1;
      }

      return result;
   }

   protected ObjectType getObjectType() {
      return ObjectType.ObjectOchncConnection;
   }

    public void setCircuitId(ICircuitId value) {
        try {
            // setCircuitId is the reverse of getCircuitId: the factory converts the model
            // interface back to the IDL struct before it is written.
            circuitId.set(CircuitIdFactory.getCircuitId(value));
        } catch (UserException e) {
            db.println("OchncConnectionModel.setCircuitId(): caught CORBA UserException");
            SDebug.printStackTrace(e);
        }
    }


   public int getConnectionType() {
      int result = -1;
      try {
	     // Returns the enum's int value, or -1 on failure.
	     result = ((eConnectionType)connectionType.get()).value();

      } catch (UserException e) {
	     db.println("OchncConnectionModel.getConnectionType(): caught CORBA UserException");
	     SDebug.printStackTrace(e);
      }
      return result;
   }

   public eAdminState getAdminStateEnum() throws AbstractCmsIOException {
      eAdminState result = null;
      try {
	    // Returns null if the remote read fails.
	    result = (eAdminState)adminState.get();
      } catch (UserException e) {
	    db.severe("OchncConnectionModel: user exception in getAdminState");
	    SDebug.printStackTrace(e);
      }
      return result;
   }

   /**
    * The specific IDL exceptions map to model exceptions and must be caught before the general
    * UserException. xInvalidState first logs the rejected value; other user exceptions are
    * swallowed.
    */
   public void setAdminState(eAdminState value) throws TestAccessActive, ConnectionInLoopback, AbstractCmsIOException, InvalidState {
      try {
	    adminState.set(value);
      } catch (xTestAccessActive e) {
	    throw new TestAccessActive(e);
      } catch (xConnectionInLoopback e) {
	    throw new ConnectionInLoopback(e);
      } catch (xInvalidState e) {
	db.println("OchncConnectionModel.setAdminState: state = "+value.value());
	throw new InvalidState(e);
      }catch (UserException e) {
	    db.severe("OchncConnectionModel: user exception in setAdminState");
	    SDebug.printStackTrace(e);
      }
   }

   /** Returns the service state as its int type, or -2 on failure.
    */
   public int getServiceState() throws AbstractCmsIOException {
      try {
	    // The sServiceState struct is converted by ServiceStateFactory and its type int is
	    // returned.
	    return ServiceStateFactory.getServiceState((sServiceState)serviceState.get()).getType();
      } catch (UserException e) {
	    db.severe("OchncConnectionModel: user exception in getServiceState");
	    SDebug.printStackTrace(e);
        return(-2);
      }
   }

   /** (for debugging)
    */
   protected void printString(SDebug db) {
       IOchncPathDefModel[] paths = getPaths();

       // The int from getConnectionType is used as an index into the string array that EnumStrings
       // gives for eConnectionType.
       db.println("Connection Type "+EnumStrings.getStrings(eConnectionType.OCHNC_TWOWAY)[getConnectionType()]);
       db.println("CktName =  "+getConnectionName());
       db.println("Observers are :");
       this.printObservers();
       db.println("Number of Paths Are " + paths.length);
       for (int i = 0; i < paths.length; i++) {
            db.println("Path "+i+paths[i]);
       }
   }

    public List getPortModels() {
        // This connection has no port models; each call returns a fresh, empty list.
        return new LinkedList();
    }

    public boolean inRoll() {
        // Always false.
        return false;
    }

    /**
     * Validation of the new TargetAdminState; always accepted.
     */
    public boolean validateNewAdminState(int value) throws AbstractCmsIOException {
        // Any admin state value passes this check.
        return true;
    }

   public void update(Observable source, Object arg) {
      // Messages from sources that are not a CmsObservable are ignored.
      if (source instanceof CmsObservable) {
	     // Update type 1, which the debug line calls CHANGED, is handled here; every other type
	     // goes to the superclass.
	     switch(((ObjectMessageInfo) arg).getUpdateType()) {
	        case 1:
		         if (db.on())
                        db.println("OchncConnectionModel update(): this CHANGED");
		         ArrayList changed = ((ObjectMessageInfo)arg).getChangedValues();
		         // An empty change list means the sender named no attributes, so all caches are
		         // refreshed.
		         if (changed.isEmpty()) {
		            this.updateLocal();
		         } else {
				    for (Iterator iterator = changed.iterator(); iterator.hasNext();) {
					   AttributeValue attributeValue = (AttributeValue)iterator.next();
					   // Only attribute 0 is used, and its value replaces the cached service state
					   // without a remote read; other attribute names are skipped.
					   switch(attributeValue.getName()) {
					      case 0:
					             serviceState.setValueExternally(attributeValue.getValue());
						         break;

					      default:
						         break;
					    }
					}

					// Observers receive CHANGED even if none of the listed attributes matched.
					setChanged();
					notifyObservers(ModelUpdateType.CHANGED);

				  }
		        break;

	        default:
		         super.update(source, arg);
		        break;
	        }
         }
   }

   /**
    * A cache for the circuit id that is both readable and writable through the reference.
    */
   private class CircuitId extends CachedValue {
      public CircuitId(NodeModelDelegate nmd, String name) {
	       super(nmd, name);
      }
      protected Object getValue() throws UserException {
	      return getConnectionRef().circuitId();
      }

      protected void setValue(Object o) throws UserException {
	      getConnectionRef().circuitId((sCircuitId)o);
      }
   }

   /**
    * Read-only: there is no setValue override, so the connection type can only be read or seeded
    * externally.
    */
   private class ConnectionType extends CachedValue {
      public ConnectionType(NodeModelDelegate nmd, String name) {
	   super(nmd, name);
      }
      protected Object getValue() throws UserException {
	   return getConnectionRef().connectionType();
      }

   }

   private class AdminState extends CachedValue {
      public AdminState(NodeModelDelegate nmd, String name) {
	   super(nmd, name);
      }
      protected Object getValue() throws UserException {
	   return getConnectionRef().adminState();
      }
      protected void setValue(Object o) throws UserException {
	   // Writes always send the EDSTATE_ED command together with the new state.
	   getConnectionRef().setAdminState((eAdminState)o, eEdAdminStateCmd.EDSTATE_ED);
      }
      /**
       * Cloning goes through CloneHelper on the cached eAdminState.
       */
      protected  Object cloneValue() {
	   return CloneHelper.clone((eAdminState)value);
      }
   }

   private class ServiceState extends CachedValue {
      public ServiceState(NodeModelDelegate nmd, String name) {
	   super(nmd, name);
       }

      /**
       * Read-only; update can also overwrite it directly with setValueExternally.
       */
      protected Object getValue() throws UserException {
	   return getConnectionRef().getServiceState();
      }
      protected  Object cloneValue() {
	   return CloneHelper.clone((sServiceState)value);
      }
   }

   private class ObjIndex extends CachedValue {
      public ObjIndex(NodeModelDelegate nmd, String name) {
	   super(nmd, name);
      }

      protected Object getValue() throws UserException {
	   // The remote int is boxed because getObjIndex unboxes an Integer.
	   int oi = getConnectionRef().objIndex();
	   return new Integer(oi);
      }
   }


   private class Destroy extends NonCachedValue {
      public Destroy(NodeModelDelegate nmd, String name) {
	   super(nmd, name);
      }
      protected Object getValue() throws UserException {
	   // Reading this value is what destroys the remote connection; the returned null carries no
	   // meaning.
	   getConnectionRef().destroy();
	   return null;
      }
   }

   private class ConnectionName extends CachedValue {
      public ConnectionName(NodeModelDelegate nmd, String name) {
	   super(nmd, name);
      }
      protected Object getValue() throws UserException {
	   // Readable and writable; setConnectionName passes through here.
	   return getConnectionRef().getConnectionName();
      }
      protected void setValue(Object o) throws UserException {
	   getConnectionRef().setConnectionName((String)o);
      }
   }

   private class Paths extends CachedValue {
      public Paths(NodeModelDelegate nmd, String name) {
	   super(nmd, name);
      }
      protected Object getValue() throws UserException {
	   // Remote path structs are converted to path models for this node.
	   return OchncPathDefModelFactory.getIOchncPathDefArray(node, getConnectionRef().paths());
      }
      public void setValueExternally(Object value) {
	   // Applies the same conversion to externally supplied structs, so cloneValue and getPaths
	   // always see IOchncPathDefModel[].
	   super.setValueExternally(OchncPathDefModelFactory.getIOchncPathDefArray(node, (sOchncPathDef[])value));
      }
      protected Object cloneValue() {
	   return CloneHelper.clone((IOchncPathDefModel[])value);
      }
   }

}
