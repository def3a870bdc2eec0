/*
 * Models one VT cross-connection on the client side, reached through a remote CORBA VtConnection
 * reference, and exposes its attributes and operations to the rest of the model layer. Each
 * attribute or operation is wrapped in a private inner class derived from CachedValue or
 * NonCachedValue, whose getValue and setValue hooks make the remote call. Public methods on the
 * outer class call get or set on these holders, cast the result, and turn CORBA user exceptions
 * into the model's own checked exceptions, into a CORBA UNKNOWN, or into a logged default such as
 * -1, null or false. Holders are seeded from an sVtConnectionItem by setAttributes, refreshed
 * together by updateLocal, and partly patched by update when an observable reports changed values.
 * Topology upgrade requests go through the SONET factory and produce a lazily built conversion
 * model kept in the inherited ccm field.
 */
package sellatix.cms.model;

import sellatix.cms.IPlatform;
import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Circuits.xInvalidCircuitName;
import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.eEdAdminStateCmd;
import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Common.sPmStat;
import sellatix.cms.idl.Common.sRevertiveBehavior;
import sellatix.cms.idl.Common.sServiceState;
import sellatix.cms.idl.Common.xInvalidRange;
import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xInvalidState;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.SonetMedia.eDriNodeType;
import sellatix.cms.idl.SonetTopology.SonetFactory;
import sellatix.cms.idl.SonetTopology.VtConnection;
import sellatix.cms.idl.SonetTopology.eConnectionType;
import sellatix.cms.idl.SonetTopology.eProtectionOp;
import sellatix.cms.idl.SonetTopology.eTopologyUpgradeState;
import sellatix.cms.idl.SonetTopology.eTopologyUpgradeType;
import sellatix.cms.idl.SonetTopology.sConnCreateAttrs;
import sellatix.cms.idl.SonetTopology.sVtConnectionItem;
import sellatix.cms.idl.SonetTopology.sVtDef;
import sellatix.cms.idl.SonetTopology.sVtTopologyUpgradeItem;
import sellatix.cms.idl.SonetTopology.xBusy;
import sellatix.cms.idl.SonetTopology.xConnectionInLoopback;
import sellatix.cms.idl.SonetTopology.xConnectionInRoll;
import sellatix.cms.idl.SonetTopology.xConnectionInTestAccess;
import sellatix.cms.idl.SonetTopology.xConnectionInTopologyUpgrade;
import sellatix.cms.idl.SonetTopology.xConnectionTypeError;
import sellatix.cms.idl.SonetTopology.xDeleteInstead;
import sellatix.cms.idl.SonetTopology.xInvalidPath;
import sellatix.cms.idl.SonetTopology.xInvalidProtectionOp;
import sellatix.cms.idl.SonetTopology.xNoSuchConnection;
import sellatix.cms.idl.SonetTopology.xPathInUse;
import sellatix.cms.idl.SonetTopology.xPathListIncomplete;
import sellatix.cms.idl.SonetTopology.xPathNotSupported;
import sellatix.cms.idl.SonetTopology.xTestAccessActive;
import sellatix.cms.idl.SonetTopology.xTopologyUpgradeNotAllowed;
import sellatix.cms.idl.SonetTopology.xVcatMemberNotOutOfGroup;
import sellatix.cms.model.event.AttributeValue;
import sellatix.cms.model.event.ObjectMessageInfo;
import sellatix.util.EnumStrings;
import sellatix.util.ILoNum;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Observable;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.UserException;

/**
 * Uses state inherited from ConnectionModel (db, nmd, ccm, getIndex) and its Observable behaviour
 * (setChanged, notifyObservers). Every remote access in this class goes through
 * getVtConnectionRef, so it stops working once destroy has run.
 */
public class LoConnectionModel extends ConnectionModel implements ILoConnectionModel, UpsrSelector {

  /**
   * Holds the active paths as ILoDefModel objects, converted from the sVtDef structs the remote
   * side returns.
   */
  private ActivePaths activePaths = null;

  private AdminState adminState = null;

  private ServiceState serviceState = null;

  private ConnectionName connectionName = null;

  private CircuitId circuitId = null;

  private ConnectionType connectionType = null;

  private ObjIndex objIndex = null;

  private Paths paths = null;

  private ProtectionOp protectionOp = null;

  private ReverseProtectionOp reverseProtectionOp = null;

  private HoldoffTime holdoffTime = null;

  private ReverseHoldoffTime reverseHoldoffTime = null;

  private HoldoffTimeForPath holdoffTimeForPath = null;

  private UpsrReversion upsrReversion = null;

  /**
   * Reading and writing the reverse reversion setting go through two separate holders, one with
   * only a getValue hook and one with only a setValue hook.
   */
  private GetReverseUpsrReversion getReverseUpsrReversion = null;

  private SetReverseUpsrReversion setReverseUpsrReversion = null;

  private UpsrSwitchOnPdiP upsrSwitchOnPdiP = null;

  /**
   * The reverse switch-on setting is also split into a read-only holder and a write-only holder,
   * mirroring the reversion pair above.
   */
  private GetReverseUpsrSwitchOnPdiP getReverseUpsrSwitchOnPdiP = null;

  private SetReverseUpsrSwitchOnPdiP setReverseUpsrSwitchOnPdiP = null;

  private ValidAdminStateTransitions validAdminStateTransitions = null;

  private TopologyUpgrade topologyUpgrade = null;

  private IsInTopologyUpgrade isInTopologyUpgrade = null;

  private UpsrSdBerLevel upsrSdBerLevel;

  private UpsrSfBerLevel upsrSfBerLevel;

  private ReverseUpsrSdBerLevel reverseUpsrSdBerLevel;

  private ReverseUpsrSfBerLevel reverseUpsrSfBerLevel;

  private UpsrSdBerLevelForPath upsrSdBerLevelForPath = null;

  private UpsrSfBerLevelForPath upsrSfBerLevelForPath = null;

  private AddOutput addOutput = null;

  private ChangeIntendedType changeIntendedType = null;

  private Destroy destroy = null;

  private GetSwitchCount getSwitchCount = null;

  private GetReverseSwitchCount getReverseSwitchCount = null;

  private ClearSwitchCount clearSwitchCount = null;

  private RemoveOutput removeOutput = null;

  private SetProtectionOp setProtectionOp = null;

  private SetReverseProtectionOp setReverseProtectionOp = null;

  /**
   * Remote handle for the connection; set once by the constructor and cleared by destroy, after
   * which getVtConnectionRef throws.
   */
  private VtConnection vtConnRef = null;

  /**
   * Resolves each path to the entity model of its pool; see PathEntities for how a missing pool
   * empties the whole result.
   */
  private PathEntities pathEntities = null;

  /**
   * Holds a HashMap from port model to either null or a list of line interface models, built by
   * PortEntities and read by getPortModels and hasLoopback.
   */
  private PortEntities portEntities = null;

  private DriNodeType driNodeType = null; 

  /**
   * Caches the text built by toString; it stays null until the first successful build and is reset
   * by dispose.
   */
  private String myString; 

  private InRoll inRoll = null; 


  /**
   * Builds one holder per attribute or operation, each tagged with a debug name. The holders reach
   * the remote object only through getVtConnectionRef, so vtConnRef must be stored before any
   * holder is asked for a value.
   */
  public LoConnectionModel(NodeModelDelegate nmd, VtConnection vtConnRef, Connections connections) {
    // Passes a debug channel derived from the delegate for this class; it becomes the db used for
    // all logging below.
    super(nmd, connections, 
          nmd.getChildDebug(LoConnectionModel.class));

    this.vtConnRef = vtConnRef;

    upsrSdBerLevel = new UpsrSdBerLevel(nmd, "LoConnectionModel.upsrSdBerLevel");
    upsrSfBerLevel = new UpsrSfBerLevel(nmd, "LoConnectionModel.upsrSfBerLevel");

    reverseUpsrSdBerLevel = new ReverseUpsrSdBerLevel(nmd, "LoConnectionModel.reverseUpsrBerLevel");
    reverseUpsrSfBerLevel = new ReverseUpsrSfBerLevel(nmd, "LoConnectionModel.reverseUpsrSfBerLevel");

    upsrSdBerLevelForPath = new UpsrSdBerLevelForPath(nmd, "LoConnectionModel.upsrSdBerLevelForPath");
    upsrSfBerLevelForPath = new UpsrSfBerLevelForPath(nmd, "LoConnectionModel.upsrSfBerLevelForPath");

    activePaths = new ActivePaths(nmd, "LoConnectionModel.activePaths");
    addOutput = new AddOutput(nmd, "LoConnectionModel.addOutput");
    adminState = new AdminState(nmd, "LoConnectionModel.adminState");
    serviceState = new ServiceState(nmd, "LoConnectionModel.serviceState");
    connectionName = new ConnectionName(nmd, "LoConnectionModel.connectionName");
    changeIntendedType = new ChangeIntendedType(nmd, "LoConnectionModel.changeIntendedType");
    circuitId = new CircuitId(nmd, "LoConnectionModel.circuitId");
    connectionType = new ConnectionType(nmd, "LoConnectionModel.connectionType");
    destroy = new Destroy(nmd, "LoConnectionModel.destroy");
    getSwitchCount = new GetSwitchCount(nmd, "LoConnectionModel.getSwitchCount");
    getReverseSwitchCount =
      new GetReverseSwitchCount(nmd, "VtConnectionModel.getReverseSwitchCount");
    clearSwitchCount = new ClearSwitchCount(nmd, "LoConnectionModel.clearSwitchCount");
    objIndex = new ObjIndex(nmd, "LoConnectionModel.objIndex");
    paths = new Paths(nmd, "LoConnectionModel.paths");
    pathEntities = new PathEntities(nmd, "LoConnectionModel.pathEntities");
    protectionOp = new ProtectionOp(nmd, "LoConnectionModel.protectionOp");
    reverseProtectionOp = new ReverseProtectionOp(nmd, "LoConnectionModel.reverseProtectionOp");
    holdoffTime = new HoldoffTime(nmd, "LoConnectionModel.holdoffTime");
    reverseHoldoffTime = new ReverseHoldoffTime(nmd, "LoConnectionModel.reverseHoldoffTime");
    holdoffTimeForPath = new HoldoffTimeForPath(nmd, "LoConnectionModel.holdoffTimeForPath");
    removeOutput = new RemoveOutput(nmd, "LoConnectionModel.removeOutput");
    setProtectionOp = new SetProtectionOp(nmd, "LoConnectionModel.setProtectioOp");
    setReverseProtectionOp =
      new SetReverseProtectionOp(nmd, "LoConnectionModel.setReverseProtectioOp");
    upsrReversion = new UpsrReversion(nmd, "LoConnectionModel.upsrReversion");
    getReverseUpsrReversion = new GetReverseUpsrReversion(nmd, "LoConnectionModel.getReverseUpsrReversion");
    setReverseUpsrReversion = new SetReverseUpsrReversion(nmd, "LoConnectionModel.setReverseUpsrReversion");
    upsrSwitchOnPdiP = new UpsrSwitchOnPdiP(nmd, "LoConnectionModel.upsrSwitchOnPdiP");
    getReverseUpsrSwitchOnPdiP = new GetReverseUpsrSwitchOnPdiP(nmd, "LoConnectionModel.getReverseUpsrSwitchOnPdiP");
    setReverseUpsrSwitchOnPdiP = new SetReverseUpsrSwitchOnPdiP(nmd, "LoConnectionModel.setReverseUpsrSwitchOnPdiP");
    pathEntities = new PathEntities(nmd, "LoConnectionModel.pathEntities");
    portEntities = new PortEntities(nmd, "LoConnectionModel.getPortModels");
    validAdminStateTransitions = new ValidAdminStateTransitions(nmd, "LoConnectionModel.validAdminStateTransitions");
    inRoll = new InRoll(nmd, "LoConnectionModel.inRoll");
    driNodeType = new DriNodeType(nmd, "LoConnectionModel.driNodeType");  
    topologyUpgrade = new TopologyUpgrade(nmd, "LoConnectionModel.topologyUpgrade");
    isInTopologyUpgrade = new IsInTopologyUpgrade(nmd, "LoConnectionModel.isInTopologyUpgrade");

    myString = null;
  }


  /**
   * Builds the holders through the main constructor and then fills the cached ones from the item's
   * fields, so the first reads can use the item's data.
   */
  public LoConnectionModel(NodeModelDelegate nmd, sVtConnectionItem item, 
      Connections connections) {
    this(nmd, item.vtConn, connections);

    setAttributes(item);
  }

  /**
   * Guards every remote call: once destroy has nulled the reference, any holder that tries to
   * reach the remote object gets CmsObjectNotExistException instead of a null pointer.
   */
  public VtConnection getVtConnectionRef() {
    if(vtConnRef == null) 
      throw new CmsObjectNotExistException("Attempt to access a VtConnection that has been destroyed.");
    return vtConnRef;
  }

  public void init() {
    super.init();
  }

  protected ObjectType getObjectType() {
    return ObjectType.ObjectVtConnection;
  }

  /**
   * Returns the cached object index, or -1 when the holder reports a CORBA user exception.
   */
  public int getObjIndex() {
    try {
      return ((Integer)objIndex.get()).intValue();
    } catch(UserException ce) {
      db.println("LoConnectionModel: user exception in getObjIndex");
      db.printStackTrace(ce);
      return -1;
    }
  }

  /**
   * Asks every cached holder to refresh, marks the model changed, drops any conversion model, then
   * lets the superclass finish. The per-path and operation holders are not listed because they
   * have no stored value to refresh.
   */
  protected void updateLocal() {
    upsrSdBerLevel.update();
    upsrSfBerLevel.update();
    reverseUpsrSdBerLevel.update();
    reverseUpsrSfBerLevel.update();
    activePaths.update();
    adminState.update();
    serviceState.update();
    connectionName.update();
    circuitId.update();
    connectionType.update();
    paths.update();
    protectionOp.update();
    reverseProtectionOp.update();
    holdoffTime.update();
    reverseHoldoffTime.update();
    driNodeType.update();   
    upsrReversion.update();
    upsrSwitchOnPdiP.update();
    pathEntities.update();
    portEntities.update();
    validAdminStateTransitions.update();
    inRoll.update();
    topologyUpgrade.update();
    isInTopologyUpgrade.update();

    setChanged();

    //
    // Make sure we dont reuse an old ConnectionConversionModel
    // if this is a connection that is in the process of undergoing
    // a topology upgrade
    //
    this.ccm = null;
    super.updateLocal();
  }

  /**
   * Releases every cached holder and clears the toString text and the conversion model before the
   * superclass disposes its own state.
   */
  public void dispose() {
    upsrSdBerLevel.dispose();
    upsrSfBerLevel.dispose();
    reverseUpsrSdBerLevel.dispose();
    reverseUpsrSfBerLevel.dispose();
    activePaths.dispose();
    adminState.dispose();
    serviceState.dispose();
    connectionName.dispose();
    circuitId.dispose();
    connectionType.dispose();
    paths.dispose();
    protectionOp.dispose();
    reverseProtectionOp.dispose();
    holdoffTime.dispose();
    reverseHoldoffTime.dispose();
    upsrReversion.dispose();
    upsrSwitchOnPdiP.dispose();
    inRoll.dispose();
    pathEntities.dispose();
    portEntities.dispose();
    validAdminStateTransitions.dispose();
    driNodeType.dispose();
    topologyUpgrade.dispose();
    isInTopologyUpgrade.dispose();
    myString = null;
    this.ccm = null;
    super.dispose();
  }

  /**
   * The superclass destroy runs first, while the reference is still set; only afterwards is
   * vtConnRef nulled, which makes later remote access fail fast.
   */
  public void destroy() {
    super.destroy();
    vtConnRef = null;
  }

  /**
   * Reports false both when the connection is not in a roll and when the flag cannot be read.
   */
  public boolean inRoll() {
    boolean retval = false;
    try {
      retval = ((Boolean)inRoll.get()).booleanValue();
    } catch(UserException ue) {
      db.println(
          "LoConnectionModel.inRoll(): caught CORBA UserException");
    }
    return retval;
  }


  /**
   * Wraps a CORBA user exception into an UNKNOWN system exception whose message carries the method
   * name and the original exception text; callers throw the result.
   */
  protected UNKNOWN doUnknown(String name, UserException ue) {
    db.println("Caught unexpected exception in " + name);
    return new UNKNOWN("Caught unexpected exception in " + name + " : " + ue);
  } 

  /**
   * The threshold is readable only on the first two platform kinds, or on the next two when the
   * delegate also reports isXCVXCCapable; anything else throws UnsupportedOperationException.
   */
  public short getUpsrSfBerLevel() {
    try {
      IPlatform ip = getNodeModelDelegate().getPlatform();
      if (ip.is310cl() || ip.is310ma()) {
        return ((Short)upsrSfBerLevel.get()).shortValue();
      } else if ((ip.is454() || ip.is455()) && getNodeModelDelegate().isXCVXCCapable()) {
        return ((Short)upsrSfBerLevel.get()).shortValue();
      } else {
        // UnsupportedOperationException is unchecked and not a UserException, so it passes the
        // catch below and reaches the caller unchanged.
        throw new UnsupportedOperationException(
            "VT path selector does not support SF BER threshold on this platform");
      }    
    } catch (UserException ue) {
      // Any CORBA user exception from the holder becomes an UNKNOWN system exception, so this
      // getter declares no checked exceptions.
      throw NodeModelDelegate.doUnknown(db, "getUpsrSfBerLevel", ue);
    }
  }

  /**
   * Uses the same platform test as the getter; the value is boxed into a Short because the holder
   * stores objects.
   */
  public void setUpsrSfBerLevel(short val) {
    try {
      IPlatform ip = getNodeModelDelegate().getPlatform();
      if (ip.is310cl() || ip.is310ma()) {
        upsrSfBerLevel.set(new Short(val));
      } else if ((ip.is454() || ip.is455()) && getNodeModelDelegate().isXCVXCCapable()) {
        upsrSfBerLevel.set(new Short(val));
      } else {
        throw new UnsupportedOperationException(
            "VT path selector does not support SF BER threshold on this platform");
      }      
    } catch (UserException ue) {
      throw NodeModelDelegate.doUnknown(db, "setUpsrSfBerLevel", ue);
    }
  }

  /**
   * Same platform gate and error handling as getUpsrSfBerLevel, applied to the SD threshold
   * holder.
   */
  public short getUpsrSdBerLevel() {
    try {
      IPlatform ip = getNodeModelDelegate().getPlatform();
      if (ip.is310cl() || ip.is310ma()) {
        return ((Short)upsrSdBerLevel.get()).shortValue();
      } else if ((ip.is454() || ip.is455()) && getNodeModelDelegate().isXCVXCCapable()) {
        return ((Short)upsrSdBerLevel.get()).shortValue();
      } else {
        throw new UnsupportedOperationException(
            "VT path selector does not support SD BER threshold on this platform");
      }      
    } catch (UserException ue) {
      throw NodeModelDelegate.doUnknown(db, "getUpsrSdBerLevel", ue);
    }
  }

  /**
   * Writes the SD threshold under the same platform gate; an unsupported platform throws before
   * any remote call is made.
   */
  public void setUpsrSdBerLevel(short val) {
    try {
      IPlatform ip = getNodeModelDelegate().getPlatform();
      if (ip.is310cl() || ip.is310ma()) {
        upsrSdBerLevel.set(new Short(val));
      } else if ((ip.is454() || ip.is455()) && getNodeModelDelegate().isXCVXCCapable()) {
        upsrSdBerLevel.set(new Short(val));
      } else {
        throw new UnsupportedOperationException(
            "VT path selector does not support SD BER threshold on this platform");
      }      
    } catch (UserException ue) {
      throw NodeModelDelegate.doUnknown(db, "setUpsrSdBerLevel", ue);
    }
  }

  /**
   * Returns null when the holder fails, so callers must be ready for a null array.
   */
  public ILoDefModel[] getActivePaths() {
    ILoDefModel[] activePaths = null;
    try {
      activePaths = (ILoDefModel[])this.activePaths.get();
    } catch (UserException ce) {
      db.println("LoConnectionModel: user exception in getActivePaths");
      db.printStackTrace(ce);
    }
    return activePaths;
  }

  /**
   * Arrays.asList gives a fixed-size list backed by the returned array, so add and remove on it
   * throw UnsupportedOperationException.
   */
  public List getActivePathList() {
    return Arrays.asList(getActivePaths());
  }

  /**
   * Converts the CORBA circuit id struct to the model interface through CircuitIdFactory; returns
   * null after logging on failure.
   */
  public ICircuitId getCircuitId() {
    try {
      return CircuitIdFactory.getICircuitId((sCircuitId)circuitId.get());
    } catch (UserException ce) {
      db.println("LoConnectionModel: user exception in getCircuitId");
      db.printStackTrace(ce);
      return null;
    }
  }

  /**
   * Converts the model circuit id back into the CORBA struct before handing it to the holder;
   * failures are logged, not thrown.
   */
  public void setCircuitId(ICircuitId circuitIdVal) {
    try {
      circuitId.set(CircuitIdFactory.getCircuitId(circuitIdVal));
    } catch (UserException ce) {
      db.println("LoConnectionModel: user exception in setCircuitId");
      db.printStackTrace(ce);
    }
  }

  /**
   * Returns the integer value of the eConnectionType enum, or -1 on a user exception.
   */
  public int getConnectionType() {
    try {
      return ((eConnectionType)connectionType.get()).value();
    } catch (UserException ce) {
      db.println("LoConnectionModel: user exception in getConnectionType");
      db.printStackTrace(ce);
      return -1;
    }
  }

  /**
   * Unlike most getters here, a failure is not turned into a default: the user exception becomes
   * an UNKNOWN system exception.
   */
  public ILoDefModel[] getPaths() throws CmsObjectNotExistException {
    try {
      return (ILoDefModel[])paths.get();
    } catch (UserException ue) {
      throw NodeModelDelegate.doUnknown(db, "getPaths", ue);
    }
  }

  /**
   * Refreshes the adit model behind every current path. Each adit must actually be a LoAditModel,
   * since the cast is not checked. An AbstractCmsIOException while listing paths is logged and the
   * remaining adits are skipped.
   */
  protected void markAditsDirty() {
    try {
      ILoDefModel[] pathList = getPaths();
      for (int i = 0; i < pathList.length; i++) {
        ((LoAditModel)pathList[i].getLoAdit()).updateLocal();
      }
    } catch (AbstractCmsIOException e) {
      db.printStackTrace(e);
    }
  }

  /**
   * Converts the cached ILoDefModel array back into CORBA sVtDef structs; returns null on failure.
   */
  public sVtDef[] getPathDefs() {
    try {
      return LoDefModelFactory.getVtDefArray((ILoDefModel[])paths.get());
    } catch (UserException ce) {
      db.println("LoConnectionModel: user exception in getPathDefs");
      db.printStackTrace(ce);
      return null;
    }
  }

  /**
   * Returns the entity list built by PathEntities, or null after logging if the holder fails.
   */
  public IEntityModel[] getPathEntities() {
    try {
      return (EntityModel[])pathEntities.get();
    } catch (UserException ce) {
      db.println("LoConnectionModel: user exception in getPathEntities");
      db.printStackTrace(ce);
      return null;
    }
  }

  /**
   * Takes the shelf from the first path entity; with no entities, or a failed lookup, it falls
   * back to shelf 1. For example, an empty array gives 1.
   */
  public int getShelfId() {
    IEntityModel[] em = getPathEntities();
    return ((em != null && em.length > 0) ? em[0].getShelfId() : 1);
  }

  /**
   * Fixed-size list view over getPaths; a failure in getPaths propagates as UNKNOWN.
   */
  public List getPathList() {
    return Arrays.asList(getPaths());
  }

  /**
   * Returns a list of the ports in the loAdit that sources this connection.
   *
   * @return A list of PortModel objects.
   */
  public List getPortModels() {
    // The ports are the keys of the HashMap built by PortEntities, copied into a new LinkedList in
    // the map's iteration order, which is unspecified.
    try {
      HashMap entityList = (HashMap)portEntities.get();
      return new LinkedList(entityList.keySet());
    } catch (UserException ue) {
      // A failed lookup gives an empty list rather than null, so callers can iterate without a
      // check.
      if(db.on()) {
        db.printStackTrace(ue);
      }
      return new LinkedList();
    }
  }

  /**
   * Walks the port map. An entry with a list of line interface models counts as looped back when
   * any of them reports a non-zero loopback value. An entry with a null value falls back to the
   * port's own isInLoopback. The first hit returns true.
   */
  public boolean hasLoopback() {
    try {
      HashMap entityList = (HashMap)portEntities.get();
      for(Iterator itr = entityList.entrySet().iterator(); 
          itr.hasNext();) {
        Map.Entry pair = (Map.Entry)itr.next();
        List list = (List)pair.getValue();
        if(list != null) {
          for(int i = 0; i < list.size(); ++i) {
            // Each list element must be an IDs123LineModel; that is the type PortEntities stores
            // through getLineInterfaceModel for modules of the Ds3xm kind.
            if(((IDs123LineModel)list.get(i)).getLoopbackAsInt() != 0) {
              return true;
            }
          }
        } else {
          IPortModel portModel = (IPortModel)pair.getKey();
          if(portModel.isInLoopback()) {
            return true;
          }
        }
      }
    } catch(NoSuchInterface nsi) {
      if(db.on()) {
        db.printStackTrace(nsi);
      }
    } catch(WrongInterfaceType wit) {
      if(db.on()) {
        db.printStackTrace(wit);
      }
    } catch(UserException ue) {
      if(db.on()) {
        db.printStackTrace(ue);
      }
    }

    return false;
  }

  /**
   * Returns the protection op enum value, or -1 on failure; getReverseProtectionOp follows the
   * same pattern.
   */
  public int getProtectionOp() {
    try {
      return ((eProtectionOp)protectionOp.get()).value();
    } catch (UserException ce) {
      db.println("LoConnectionModel: user exception in getProtectionOp");
      db.printStackTrace(ce);
      return -1;
    }
  }

  public int getReverseProtectionOp() {
    try {
      return ((eProtectionOp)reverseProtectionOp.get()).value();
    } catch (UserException ce) {
      db.println("LoConnectionModel: user exception in getReverseProtectionOp");
      db.printStackTrace(ce);
      return -1;
    }
  }

  /**
   * Starts at -1 so that a failed read returns -1 instead of a stale value.
   */
  public int getHoldoffTime() {
    int retval = -1;
    try {
      retval = ((Integer)holdoffTime.get()).intValue();
    } catch(UserException ce) {
      db.println("LoConnectionModel.getHoldoffTime(): caught CORBA UserException");
      db.printStackTrace(ce);
    }
    return retval;
  }

  public int getReverseHoldoffTime() {
    int retval = -1;
    try {
      retval = ((Integer)reverseHoldoffTime.get()).intValue();
    } catch(UserException ce) {
      db.println("LoConnectionModel.getReverseHoldoffTime(): caught CORBA UserException");
      db.printStackTrace(ce);
    }
    return retval;
  }

  /**
   * Reverse thresholds share the same platform gate. Here xConnectionTypeError is caught ahead of
   * the general UserException so it surfaces as the checked ConnectionTypeError; other user
   * exceptions become UNKNOWN through the local doUnknown.
   */
  public short getReverseUpsrSdBerLevel() throws ConnectionTypeError {
    try {
      IPlatform ip = getNodeModelDelegate().getPlatform();
      if (ip.is310cl() || ip.is310ma()) {
        return ((Short)reverseUpsrSdBerLevel.get()).shortValue();
      } else if ((ip.is454() || ip.is455()) && getNodeModelDelegate().isXCVXCCapable()) {
        return ((Short)reverseUpsrSdBerLevel.get()).shortValue();
      } else {
        throw new UnsupportedOperationException(
            "VT path selector does not support SF BER threshold on this platform");
      }      
    } catch (xConnectionTypeError ce) {
      throw new ConnectionTypeError(ce);
    } catch (UserException ue) {
      throw doUnknown("getReverseUpsrSdBerLevel (LoConn)", ue);
    }
  }

  public short getReverseUpsrSfBerLevel() throws ConnectionTypeError {
    try {
      IPlatform ip = getNodeModelDelegate().getPlatform();
      if (ip.is310cl() || ip.is310ma()) {
        return ((Short)reverseUpsrSfBerLevel.get()).shortValue();
      } else if ((ip.is454() || ip.is455()) && getNodeModelDelegate().isXCVXCCapable()) {
        return ((Short)reverseUpsrSfBerLevel.get()).shortValue();
      } else {
        throw new UnsupportedOperationException(
            "VT path selector does not support SF BER threshold on this platform");
      }      
    } catch (xConnectionTypeError ce) {
      throw new ConnectionTypeError(ce);
    } catch (UserException ue) {
      throw doUnknown("getReverseUpsrSfBerLevel (LoConn)", ue);
    } 
  }

  /**
   * Writes the reverse SD threshold under the same platform gate; a connection type error is
   * rethrown as checked, any other user exception becomes UNKNOWN.
   */
  public void setReverseUpsrSdBerLevel(short val) throws ConnectionTypeError {
    try {
      IPlatform ip = getNodeModelDelegate().getPlatform();
      if (ip.is310cl() || ip.is310ma()) {
        reverseUpsrSdBerLevel.set(new Short(val));
      } else if ((ip.is454() || ip.is455()) && getNodeModelDelegate().isXCVXCCapable()) {
        reverseUpsrSdBerLevel.set(new Short(val));
      } else {
        throw new UnsupportedOperationException(
            "VT path selector does not support SF BER threshold on this platform");
      }      
    } catch (xConnectionTypeError ce) {
      throw new ConnectionTypeError(ce);
    } catch (UserException ue) {
      throw doUnknown("setReverseUpsrSdBerLevel (LoConn)", ue);
    }
  }

  public void setReverseUpsrSfBerLevel(short val) throws ConnectionTypeError {
    try {
      IPlatform ip = getNodeModelDelegate().getPlatform();
      if (ip.is310cl() || ip.is310ma()) {
        reverseUpsrSfBerLevel.set(new Short(val));
      } else if ((ip.is454() || ip.is455()) && getNodeModelDelegate().isXCVXCCapable()) {
        reverseUpsrSfBerLevel.set(new Short(val));
      } else {
        throw new UnsupportedOperationException(
            "VT path selector does not support SF BER threshold on this platform");
      }      
    } catch (xConnectionTypeError ce) {
      throw new ConnectionTypeError(ce);
    } catch (UserException ue) {
      throw doUnknown("setReverseUpsrSfBerLevel (LoConn)", ue);
    }
  }

  /**
   * The path model is converted to its sVtDef before the try block, so a failure in that
   * conversion is not mapped by the catches below. The struct is passed as the single get
   * argument.
   */
  public short getUpsrSdBerLevelForPath(ILoDefModel path) 
  throws InvalidPath, ConnectionTypeError, ProvisionError {
    sVtDef pathDef = LoDefModelFactory.getVtDef(path);
    try {
      return (((Short)upsrSdBerLevelForPath.get(pathDef)).shortValue());
    } catch (xInvalidPath ce) {
      throw new InvalidPath(ce);
    } catch (xConnectionTypeError ce) {
      throw new ConnectionTypeError(ce);
    } catch (xProvisionError ce) {
      throw new ProvisionError(ce);
    } catch (UserException ue) {
      throw doUnknown("getUpsrSdBerLevelForPath (LoConn)", ue);
    }
  }

  /**
   * Packs the value at index 0 and the path struct at index 1; UpsrSdBerLevelForPath.setValue
   * unpacks in exactly that order, so the two must stay in step.
   */
  public void setUpsrSdBerLevelForPath(short upsrSdBer, ILoDefModel path) 
  throws InvalidPath, ConnectionTypeError, ProvisionError {
    sVtDef pathDef = LoDefModelFactory.getVtDef(path);
    try {
      upsrSdBerLevelForPath.set(new Object[] {new Short(upsrSdBer), pathDef});
    } catch(xInvalidPath ce) {
      throw new InvalidPath(ce);
    } catch(xConnectionTypeError ce) {
      throw new ConnectionTypeError(ce);
    } catch (xProvisionError ce) {
      throw new ProvisionError(ce);
    } catch (UserException ue) {
      throw doUnknown("setUpsrSdBerLevelForPath (LoConn)", ue);
    }
  }

  /**
   * Per-path SF read; same conversion and exception mapping as the SD variant.
   */
  public short getUpsrSfBerLevelForPath(ILoDefModel path) 
  throws InvalidPath, ConnectionTypeError, ProvisionError {
    sVtDef pathDef = LoDefModelFactory.getVtDef(path);
    try {
      return (((Short)upsrSfBerLevelForPath.get(pathDef)).shortValue());
    } catch (xInvalidPath ce) {
      throw new InvalidPath(ce);
    } catch (xConnectionTypeError ce) {
      throw new ConnectionTypeError(ce);
    } catch (xProvisionError ce) {
      throw new ProvisionError(ce);
    } catch (UserException ue) {
      throw doUnknown("getUpsrSfBerLevelForPath (LoConn)", ue);
    }
  }

  /**
   * Same two-slot layout as the SD setter: threshold first, path struct second.
   */
  public void setUpsrSfBerLevelForPath(short upsrSfBer, ILoDefModel path) 
  throws InvalidPath, ConnectionTypeError, ProvisionError {
    sVtDef pathDef = LoDefModelFactory.getVtDef(path);
    try {
      upsrSfBerLevelForPath.set(new Object[] {new Short(upsrSfBer), pathDef});
    } catch(xInvalidPath ce) {
      throw new InvalidPath(ce);
    } catch(xConnectionTypeError ce) {
      throw new ConnectionTypeError(ce);
    } catch (xProvisionError ce) {
      throw new ProvisionError(ce);
    } catch (UserException ue) {
      throw doUnknown("setUpsrSfBerLevelForPath (LoConn)", ue);
    }
  }

  /**
   * Returns -1 when an unexpected user exception occurs, while invalid path and connection type
   * errors are rethrown as checked exceptions.
   */
  public int getHoldoffTimeForPath(ILoDefModel path)
  throws InvalidPath, ConnectionTypeError {
    int retval = -1;
    sVtDef pathDef = LoDefModelFactory.getVtDef(path);
    try {
      retval = ((Integer)holdoffTimeForPath.get(pathDef)).intValue();
    } catch (xInvalidPath ce) {
      throw new InvalidPath(ce);
    } catch (xConnectionTypeError ce) {
      throw new ConnectionTypeError(ce);
    } catch (UserException ue) {
      db.printStackTrace(ue);
    }

    return retval;
  }

  /**
   * Converts the CORBA revertive behaviour struct to the model interface; returns null on failure.
   */
  public IRevertiveBehavior getUpsrReversion() {
    try {
      return RevertiveBehaviorFactory.getIRevertiveBehavior((sRevertiveBehavior)
          upsrReversion.get());
    } catch (UserException ue) {
      db.println("LoConnectionModel: user exception in getUpsrReversion");
      db.printStackTrace(ue);
      return null;
    }
  }

  /**
   * Reads through the read-only reverse holder; a connection type error is rethrown, other
   * failures leave the result null.
   */
  public IRevertiveBehavior getReverseUpsrReversion()
  throws ConnectionTypeError {
    IRevertiveBehavior irb = null;
    try {
      irb = RevertiveBehaviorFactory.getIRevertiveBehavior(
        (sRevertiveBehavior)getReverseUpsrReversion.get());
    } catch(xConnectionTypeError ce) {
      throw new ConnectionTypeError(ce);
    } catch(UserException ue) {
      db.println("LoConnectionModel.getReverseUpsrReversion(): caught CORBA UserException");
      db.printStackTrace(ue);
    }
    return irb;
  }

  /**
   * Converts the model behaviour into the CORBA struct before storing it; failures are logged
   * only.
   */
  public void setUpsrReversion(IRevertiveBehavior revBehavior) {
    try {
      sRevertiveBehavior rb = RevertiveBehaviorFactory.getRevertiveBehavior(
          revBehavior);
      upsrReversion.set(rb);
    } catch (UserException ue) {
      db.println("LoConnectionModel: user exception in setUpsrReversion");
      db.printStackTrace(ue);
    }
  }

  /**
   * Writes through the write-only reverse holder, so this setter does not touch the value read by
   * getReverseUpsrReversion.
   */
  public void setReverseUpsrReversion(IRevertiveBehavior revBehavior)
  throws ConnectionTypeError {
    try {
      setReverseUpsrReversion.set(
        RevertiveBehaviorFactory.getRevertiveBehavior(revBehavior));
    } catch(xConnectionTypeError ce) {
      throw new ConnectionTypeError(ce);
    } catch(UserException ue) {
      db.println("LoConnectionModel.setReverseUpsrReversion(): caught CORBA UserException");
      db.printStackTrace(ue);
    }
  }

  /**
   * Returns false when an unexpected user exception occurs; only a connection type error reaches
   * the caller.
   */
  public boolean getUpsrSwitchOnPdiP() throws ConnectionTypeError {
    boolean retval = false;

    try {
      retval = ((Boolean)upsrSwitchOnPdiP.get()).booleanValue();
    } catch(xConnectionTypeError ce) {
      throw new ConnectionTypeError(ce);
    } catch(UserException ue) {
      db.println("LoConnectionModel.getUpsrSwichOnPdiP(): caught CORBA UserException");
      db.printStackTrace(ue);
    }
    return retval;
  }

  /**
   * The reverse read can also fail with an invalid path, which is rethrown as InvalidPath.
   */
  public boolean getReverseUpsrSwitchOnPdiP() 
  throws ConnectionTypeError, InvalidPath {

    boolean retval = false;

    try {
      retval = ((Boolean)getReverseUpsrSwitchOnPdiP.get()).booleanValue();
    } catch(xConnectionTypeError ce) {
      throw new ConnectionTypeError(ce);
    } catch(xInvalidPath ip) {
      throw new InvalidPath(ip);
    } catch(UserException ue) {
      db.println("LoConnectionModel.getReverseUpsrSwichOnPdiP(): caught CORBA UserException");
      db.printStackTrace(ue);
    }
    return retval;
  }

  /**
   * Boxes the flag for the cached holder; only a connection type error is rethrown.
   */
  public void setUpsrSwitchOnPdiP(boolean switchOnPdiP) throws ConnectionTypeError {
    try {
      upsrSwitchOnPdiP.set(new Boolean(switchOnPdiP));
    } catch(xConnectionTypeError ce) {
      throw new ConnectionTypeError(ce);
    } catch(UserException ue) {
      db.println("LoConnectionModel.setUpsrSwitchOnPdiP(): caught CORBA UserException");
      db.printStackTrace(ue);
    }    
  }

  /**
   * Writes through the dedicated reverse setter holder; connection type and invalid path errors
   * are rethrown as checked exceptions.
   */
  public void setReverseUpsrSwitchOnPdiP(boolean switchOnPdiP) 
  throws ConnectionTypeError, InvalidPath {

    try {
      setReverseUpsrSwitchOnPdiP.set(new Boolean(switchOnPdiP));
    } catch(xConnectionTypeError ce) {
      throw new ConnectionTypeError(ce);
    } catch(xInvalidPath ip) {
      throw new InvalidPath(ip);
    } catch(UserException ue) {
      db.println("LoConnectionModel.setReverseUpsrSwitchOnPdiP(): caught CORBA UserException");
      db.printStackTrace(ue);
    }    
  }

  /**
   * The add operation is issued through get with a one-element argument array holding the path
   * struct; the holder returns null. Known CORBA errors map to their model exceptions and any
   * other user exception is wrapped in CTCUserException.
   */
  public void addOutput(ILoDefModel pathDef) throws InvalidPath, 
  PathInUse, ConnectionTypeError, PathNotSupported, CTCUserException {
    sVtDef sTsPath = LoDefModelFactory.getVtDef(pathDef);
    try {
      addOutput.get(new Object[] {sTsPath});
    } catch (xInvalidPath ce) {
      throw new InvalidPath(ce);
    } catch (xPathInUse ce) {
      throw new PathInUse(ce);
    } catch (xConnectionTypeError ce) {
      throw new ConnectionTypeError(ce);
    } catch (xPathNotSupported ce) {
      throw new PathNotSupported(ce);
    } catch (UserException ue) {
      db.println("LoConnectionModel: user exception in addOutput");
      db.printStackTrace(ue);
      throw new CTCUserException(ue);
    }
  }

  /**
   * Converts the integer to eConnectionType with from_int before the call; connection type errors
   * are rethrown, others logged.
   */
  public void changeIntendedType(int intendedType) throws ConnectionTypeError {
    try {
      changeIntendedType.get(new Object[] {eConnectionType.from_int(intendedType)});
    } catch (xConnectionTypeError ce) {
      throw new ConnectionTypeError(ce);
    } catch (UserException ue) {
      db.println("LoConnectionModel: user exception in changeIntendedType");
      db.printStackTrace(ue);
    }
  }

  public void localDestroy() throws Busy {
  }

  /**
   * Refreshes the adits of all current paths first, while the path list can still be read, and
   * then issues the remote destroy with the localOnly flag as its only argument.
   */
  public void localDestroy(boolean localOnly) throws Busy,
  ConnectionInTopologyUpgrade, VcatMemberNotOutOfGroup {

    markAditsDirty();

    try {
      // Busy, topology upgrade and VCAT group errors map to checked exceptions; any other user
      // exception is logged and swallowed.
      destroy.get(new Object[] {new Boolean(localOnly)});
    } catch (xBusy ce) {
      throw new Busy(ce);
    } catch (xConnectionInTopologyUpgrade ce) {
      throw new ConnectionInTopologyUpgrade(ce);
    } catch (xVcatMemberNotOutOfGroup e) {
      throw new VcatMemberNotOutOfGroup(e);
    } catch (UserException ue) {
      db.println("LoConnectionModel: user exception in destroy");
      db.printStackTrace(ue);
    }
  }

  /**
   * Clears the counter for the interval converted from the integer by eIntervalType.from_int.
   */
  public void clearSwitchCountStat(int intervalType) {
    try {
      clearSwitchCount.set(new Object[] {eIntervalType.from_int(intervalType)});
    } catch (UserException ce) {
      db.println("LoConnectionModel: user exception in clearSwitchCount");
      db.printStackTrace(ce);
    }
  }

  /**
   * Asks for the count with a two-slot argument, interval enum then endpoint as Short, matching
   * GetSwitchCount.getValue. On any user exception it returns PmStatFactory.NULL_PMSTAT instead of
   * null.
   */
  public IPmStat getSwitchCountStat(int intervalType, short endpoint) {
    try {
      Object sPmStat = getSwitchCount.get(new Object[] {eIntervalType.from_int(intervalType),
          new Short(endpoint)});
      return PmStatFactory.getIPmStat((sPmStat)sPmStat);
    } catch(xConnectionTypeError ce) {
      db.println("StsConnectionModel.getSwitchCountStat(): caught CORBA xConnection");
    } catch(xInternalCommError ce) {
      db.println("StsConnectionModel.getSwitchCountStat(): caught CORBA xInternalComm");
    } catch (UserException ce) {
      db.println("LoConnectionModel: user exception in getSwitchCount");
      db.printStackTrace(ce);
    }
    return PmStatFactory.NULL_PMSTAT;
  }

  /**
   * Issues its own get call and returns only the cnt field, or -1 on failure; reading the count
   * and the validity flag separately therefore makes two calls.
   */
  public int getSwitchCount(int intervalType, short endpoint) {
    try {
      sPmStat stat = (sPmStat)getSwitchCount.get(new Object[] {eIntervalType.from_int(intervalType),
          new Short(endpoint)});
      return stat.cnt;
    } catch (UserException ce) {
      db.println("LoConnectionModel: user exception in getSwitchCount");
      db.printStackTrace(ce);
      return -1;
    }
  }

  /**
   * Returns the valid flag of the stat, or false if the call fails.
   */
  public boolean getSwitchCountValidity(int intervalType, short endpoint) {
    try {
      sPmStat stat = (sPmStat)getSwitchCount.get(new Object[] {eIntervalType.from_int(intervalType),
          new Short(endpoint)});
      return stat.valid;
    } catch (UserException ce) {
      db.println("LoConnectionModel: user exception in getSwitchCountValidity");
      db.printStackTrace(ce);
      return false;
    }
  }

  /**
   * Same shape as getSwitchCountStat but reads the reverse counter; failures yield
   * PmStatFactory.NULL_PMSTAT.
   */
  public IPmStat getReverseSwitchCountStat(int intervalType, short endpoint) {
    try {
      Object sPmStat = getReverseSwitchCount.get(new Object[] {eIntervalType.from_int(intervalType),
          new Short(endpoint)});
      return PmStatFactory.getIPmStat((sPmStat)sPmStat);
    } catch(xConnectionTypeError ce) {
      db.println("LoConnectionModel.getReverseSwitchCountStat(): caught CORBA xConnection");
    } catch(xInternalCommError ce) {
      db.println("LoConnectionModel.getReverseSwitchCountStat(): caught CORBA xInternalComm");
    } catch (UserException ce) {
      db.println("LoConnectionModel: user exception in getReverseSwitchCount");
      db.printStackTrace(ce);
    }
    return PmStatFactory.NULL_PMSTAT;
  }

  /**
   * Reverse counterpart of getSwitchCount; returns -1 on failure.
   */
  public int getReverseSwitchCount(int intervalType, short endpoint) {
    try {
      sPmStat stat =
        (sPmStat)getReverseSwitchCount.get(new Object[] {eIntervalType.from_int(intervalType),
          new Short(endpoint)});
      return stat.cnt;
    } catch (UserException ce) {
      db.println("VtConnectionModel: user exception in getReverseSwitchCount");
      db.printStackTrace(ce);
      return -1;
    }
  }

  /**
   * Reverse counterpart of getSwitchCountValidity; returns false on failure.
   */
  public boolean getReverseSwitchCountValidity(int intervalType, short endpoint) {
    try {
      sPmStat stat =
        (sPmStat)getReverseSwitchCount.get(new Object[] {eIntervalType.from_int(intervalType),
          new Short(endpoint)});
      return stat.valid;
    } catch (UserException ce) {
      db.println("VtConnectionModel: user exception in getReverseSwitchCountValidity");
      db.printStackTrace(ce);
      return false;
    }
  }

  /**
   * Like addOutput, the removal is issued through get with the path struct as its one argument; an
   * xDeleteInstead from the remote side surfaces as DeleteInstead.
   */
  public void removeOutput(ILoDefModel path) throws InvalidPath,
  DeleteInstead, ConnectionTypeError {
    try {
      removeOutput.get(new Object[] {LoDefModelFactory.getVtDef(path)});
    } catch (xInvalidPath ce) {
      throw new InvalidPath(ce);
    } catch (xDeleteInstead ce) {
      throw new DeleteInstead(ce);
    } catch (xConnectionTypeError ce) {
      throw new ConnectionTypeError(ce);
    } catch (UserException ue) {
      db.println("LoConnectionModel: user exception in removeOutput");
      db.printStackTrace(ue);
    }
  }

  /**
   * Routes the change through get on a holder whose getValue performs the remote set. Unexpected
   * user exceptions become UNKNOWN here, whereas setReverseProtectionOp only logs them.
   */
  public void setProtectionOp(int protOp) throws InvalidProtectionOp, InternalCommError, ConnectionTypeError {
    try {
      setProtectionOp.get(new Object[] {eProtectionOp.from_int(protOp)});
    } catch (xInvalidProtectionOp ce) {
      throw new InvalidProtectionOp(ce);
    } catch(xInternalCommError ce) {
      throw new InternalCommError(ce);
    } catch(xConnectionTypeError ce) {
      throw new ConnectionTypeError(ce);
    } catch (UserException ue) {
      throw NodeModelDelegate.doUnknown(db, "setProtectionOp", ue);
    }
  }

  /**
   * Same argument layout as setProtectionOp; only invalid op and internal communication errors
   * reach the caller.
   */
  public void setReverseProtectionOp(int protOp) throws InvalidProtectionOp, InternalCommError {
    try {
      setReverseProtectionOp.get(new Object[] {eProtectionOp.from_int(protOp)});
    } catch (xInvalidProtectionOp ce) {
      throw new InvalidProtectionOp(ce);
    } catch(xInternalCommError ce) {
      throw new InternalCommError(ce);
    } catch (UserException ue) {
      db.println("LoConnectionModel: user exception in setReverseProtectionOp");
      db.printStackTrace(ue);
    }
  }

  /**
   * Boxes the time for the cached holder; a range error from the remote side becomes InvalidRange.
   */
  public void setHoldoffTime(int holdoffTime) throws ConnectionTypeError,
         InvalidRange {
    try {
      this.holdoffTime.set(new Integer(holdoffTime));
    } catch(xConnectionTypeError ce) {
      throw new ConnectionTypeError(ce);
    } catch(xInvalidRange ce) {
      throw new InvalidRange(ce);
    } catch (UserException ue) {
      db.printStackTrace(ue);
    }
  }

  /**
   * Same as setHoldoffTime but for the reverse direction holder.
   */
  public void setReverseHoldoffTime(int holdoffTime) throws ConnectionTypeError,
         InvalidRange {
    try {
      reverseHoldoffTime.set(new Integer(holdoffTime));
    } catch(xConnectionTypeError ce) {
      throw new ConnectionTypeError(ce);
    } catch(xInvalidRange ce) {
      throw new InvalidRange(ce);
    } catch (UserException ue) {
      db.printStackTrace(ue);
    }
  }

  /**
   * Packs the time at index 0 and the path struct at index 1, the order
   * HoldoffTimeForPath.setValue expects.
   */
  public void setHoldoffTimeForPath(int holdoffTime, ILoDefModel path) 
  throws InvalidPath, ConnectionTypeError, InvalidRange { 
    sVtDef pathDef = LoDefModelFactory.getVtDef(path);
    try {
      holdoffTimeForPath.set(new Object[] {new Integer(holdoffTime), pathDef});
    } catch(xInvalidPath ce) {
      throw new InvalidPath(ce);
    } catch(xConnectionTypeError ce) {
      throw new ConnectionTypeError(ce);
    } catch(xInvalidRange ce) {
      throw new InvalidRange(ce);
    } catch (UserException ue) {
      db.printStackTrace(ue);
    }
  }

  /**
   * Seeds each cached holder from the item without a remote call. Path arrays go through the
   * holders' overridden setValueExternally, which turns the raw sVtDef structs into ILoDefModel
   * objects.
   */
  public void setAttributes(sVtConnectionItem info) {
    objIndex.setValueExternally(new Integer(info.objIndex));
    activePaths.setValueExternally(info.activePaths);
    adminState.setValueExternally(info.adminState);
    serviceState.setValueExternally(info.serviceState);
    circuitId.setValueExternally(info.circuitId);
    connectionName.setValueExternally(info.name);
    connectionType.setValueExternally(info.connectionType);
    paths.setValueExternally(info.paths);
    inRoll.setValueExternally(info.inRoll);
    isInTopologyUpgrade.setValueExternally(new Boolean(info.inTopologyUpgrade));    
    driNodeType.setValueExternally(info.driNodeType); 
  }

  /**
   * Returns null after logging when the name cannot be read.
   */
  public String getConnectionName() {
    try {
      return (String)connectionName.get();
    } catch (UserException ue) {
      db.println("UserException caught in CircuitModel::setName");
      db.printStackTrace(ue);
      return null;
    }
  }

  /**
   * An invalid name from the remote side becomes InvalidCircuitName; other failures are logged
   * only.
   */
  public void setConnectionName(String name) throws InvalidCircuitName {
    try {
      connectionName.set(name);
    } catch(xInvalidCircuitName ce) {
      throw new InvalidCircuitName(ce);
    } catch(UserException ue) {
      db.println("UserException caught in CircuitModel::setName");
      db.printStackTrace(ue);
    }
  }

  /**
   * Looks the name up by circuit id in the node's connection models delegate, not through this
   * connection's own name holder.
   */
  public String getName() {
    return ((ConnectionModelsDelegate)nmd.getConnectionModels()).getCircuitName(getCircuitId());
  }

  /**
   * Writes a multi-line description to the given debug channel. The type name comes from indexing
   * the string table of eConnectionType by the integer type value.
   */
  protected void printString(SDebug db) {
    db.println("VT Connection Type " +
        EnumStrings.getStrings(eConnectionType.TWOWAY)[getConnectionType()]);
    db.println("Circuit Name " + getConnectionName());
    db.println("Paths ");
    ILoDefModel[] paths = getPaths();
    for(int i = 0; i < paths.length; ++i) {
      db.println("        Path " + i + " = " + paths[i]);
    }
    db.println("Observers are :");
    printObservers();
  }

  /**
   * Builds the description once and keeps it in myString. If building throws, a fixed fallback is
   * returned and nothing is cached, so the next call tries again.
   */
  public String toString() {
    if(myString == null) {
      try {
        myString = "Info on Connection: \nConnection Index = " + getIndex() +
        "\n" + "Connection Type = " +
        EnumStrings.getStrings(eConnectionType.TWOWAY)[getConnectionType()]
        +"\n" + "Connection Name =  " + getConnectionName() + "\n";
      } catch(Exception e) {
        return "LoConnectionModel";
      }
    }
    return myString;
  }


  /**
   * Tri-state result: null when the valid transitions cannot be read, TRUE when the requested
   * state appears in the list, FALSE otherwise, including when the list itself is null.
   */
  public Boolean validateNewAdminStateEnum(eAdminState adminState) throws AbstractCmsIOException {
    eAdminState[] validStates = null;
    try {
      validStates = (eAdminState[])this.validAdminStateTransitions.get();
    } catch (UserException ue) {
      db.severe("LoConnectionModel: user exception in validateNewAdminStateEnum");
      db.printStackTrace(ue);
      return null;
    }
    if (validStates != null) {
      for (int i = 0; i < validStates.length; i++) {
        if (adminState.equals(validStates[i])) {
          return Boolean.TRUE;
        }
      }
    }
    return Boolean.FALSE;
  }

  /**
   * Maps the null of the enum variant to false; for example a failed transition fetch gives false,
   * the same as a state that is not in the list.
   */
  public boolean validateNewAdminState(int adminState)
    throws AbstractCmsIOException {
    Boolean retval = validateNewAdminStateEnum(eAdminState.from_int(adminState));
    return (retval == null ? false : retval.booleanValue());
  }

  /**
   * Returns null after logging a severe message if the state cannot be read.
   */
  public eAdminState getAdminStateEnum() throws AbstractCmsIOException {
    try {
      return (eAdminState)adminState.get();
    } catch (UserException ce) {
      db.severe("VtConnectionModel: user exception in getAdminState");
      db.printStackTrace(ce);
      return null;
    }
  }

  /**
   * The new state is sent with EDSTATE_ED by AdminState.setValue. Test access and invalid state
   * errors are rethrown, the latter after logging the numeric value; other failures are logged
   * only.
   */
  public void setAdminState(eAdminState adminState)
    throws TestAccessActive, AbstractCmsIOException, InvalidState {
    try {
      this.adminState.set(adminState);
    } catch (xTestAccessActive ce) {
      throw new TestAccessActive(ce);
    } catch (xInvalidState ce) {
      db.println("LoConnectionModel.setAdminState: state = "+adminState.value());
      throw new InvalidState(ce);
    } catch (UserException ce) {
      db.severe("VtConnectionModel: user exception in setAdminState");
      db.printStackTrace(ce);
    }
  }

  /**
   * Refreshes the holders that a topology upgrade changes: the upgrade flag, the paths and the
   * connection type.
   */
  protected void markDirty() {
    this.isInTopologyUpgrade.update();
    this.paths.update();
    this.connectionType.update();
  }

  /**
   * Packs the request into a nine-slot array whose order must match TopologyUpgrade.setValue. Slot
   * 0 holds path structs, then upgrade type, circuit id, topology circuit ids, new type, create
   * attributes, start state and the two flags. The lists must hold ILoDefModel and ICircuitId
   * objects, or the toArray calls throw ArrayStoreException.
   */
  public IConnectionConversionModel createConnectionConversionModel(
      List inRollPaths, int topoUpgradeType, ICircuitId inRollCircuitId, List topoPaths,
      int newConnectionType, IConnCreateAttrs connCreateAttrs, int upgradeState, 
      boolean udcManaged, boolean useExistingDcc)
  throws NoSuchConnection, Busy, PathListIncomplete, ConnectionInRoll,
  ConnectionInTopologyUpgrade, ConnectionInTestAccess, ConnectionInLoopback,
  TopologyUpgradeNotAllowed, PathInUse {

    Object[] o = new Object[9];

    ILoDefModel[] inRollPathArr = (ILoDefModel[])inRollPaths.toArray(new ILoDefModel[0]);
    sVtDef[] inRollSVtArr = LoDefModelFactory.getVtDefArray(inRollPathArr);
    o[0] = inRollSVtArr;
    o[1] = eTopologyUpgradeType.from_int(topoUpgradeType);
    o[2] = CircuitIdFactory.getCircuitId(inRollCircuitId);
    ICircuitId[] topoCircuits = (ICircuitId[])topoPaths.toArray(new ICircuitId[0]);
    o[3] = CircuitIdFactory.getCircuitId(topoCircuits);
    o[4] = eConnectionType.from_int(newConnectionType);
    o[5] = ConnCreateAttrsFactory.getConnCreateAttrs(connCreateAttrs);
    o[6] = eTopologyUpgradeState.from_int(upgradeState);
    o[7] = new Boolean(udcManaged);
    o[8] = new Boolean(useExistingDcc);

    if (db.on()) {
      db.println("createConnectionConversionModel:"
          +" creating new conn conv model, conn type => "
          +EnumStrings.getString(IConnectionType.class,newConnectionType));
    }
    try {
      // After a successful request, markDirty refreshes isInTopologyUpgrade before
      // getConnectionConversionModel reads it through inConnectionConversion; with a stale false
      // flag the method would return null.
      topologyUpgrade.set(o);
      if (db.on()) {
        db.println("createConnectionConversionModel: creation was successful");
      }
      markDirty();

      return getConnectionConversionModel();
    } catch (xNoSuchConnection ce) {
      throw new NoSuchConnection(ce);
    } catch (xBusy e) {
      throw new Busy(e);
    } catch (xPathListIncomplete e) {
      throw new PathListIncomplete(e);
    } catch (xConnectionInRoll e) {
      throw new ConnectionInRoll(e);
    } catch (xConnectionInTopologyUpgrade e) {
      throw new ConnectionInTopologyUpgrade(e);
    } catch (xConnectionInTestAccess e) {
      throw new ConnectionInTestAccess(e);
    } catch (xConnectionInLoopback e) {
      throw new ConnectionInLoopback(e);
    } catch (xTopologyUpgradeNotAllowed e) {
      throw new TopologyUpgradeNotAllowed(e);
    } catch (xPathInUse e) {
      throw new PathInUse(e);
    } catch (UserException ue) {
      throw NodeModelDelegate.doUnknown(db, "createConnectionConversionModel", ue); 
    }
  }



  /**
   * Returns false when the flag cannot be read, which also makes getConnectionConversionModel drop
   * its cached model.
   */
  public boolean inConnectionConversion() {
    boolean inConnConv = false;
    try {
      inConnConv = ((Boolean)isInTopologyUpgrade.get()).booleanValue();
    } catch (UserException ue) {
      if (db.on) db.println("Could not retrieve IsInTopologyUpgrade");
    }
    return inConnConv;
  }

  /**
   * Any non-zero value from getDriNodeType counts as true.
   */
  public boolean isBlsrDri() {
    return (getDriNodeType() != 0);
  }

  /**
   * Builds the conversion model lazily while the connection is in a topology upgrade and reuses it
   * on later calls. When the connection is no longer converting, the cache is cleared. A failed
   * fetch leaves ccm null, so the next call retries.
   */
  public IConnectionConversionModel getConnectionConversionModel() {
    if (inConnectionConversion()) {
      if (ccm == null) {
        try {
          ccm = (ConnectionConversionModel)ConnectionConversionFactory.getIConnectionConversionModel(
              (sVtTopologyUpgradeItem)topologyUpgrade.get(), 
              getNodeModelDelegate(), this);
        } catch (UserException ue) {
          if (db.on) db.println("Failed to retrieve Topology Upgrade");
        }
      }
    } else {
      this.ccm = null;
    }
    return ccm;
  }

  /**
   * The SONET factory reference comes from the delegate's IOR repository; TopologyUpgrade uses it
   * instead of the connection reference.
   */
  private SonetFactory getSonetFactoryRef() {
    return (getNodeModelDelegate().getIorRepository().getSonetFactoryRef());
  }

  /**
   * Returns the type of the service state built by ServiceStateFactory, or -2 after logging on
   * failure.
   */
  public int getServiceState() throws AbstractCmsIOException {
    try {
      return ServiceStateFactory.getServiceState((sServiceState)serviceState.get()).getType();
    } catch (UserException ce) {
      db.severe("VtConnectionModel: user exception in getServiceState");
      db.printStackTrace(ce);
      return -2;
    }
  }

  /**
   * Compares every path of this connection with the E and F paths of every LO test access model on
   * the node; one match is enough. With no paths the answer is false.
   */
  public boolean hasTestAccess() {
    ILoDefModel[] pathModels = getPaths();
    if (pathModels == null) return false;

    LoTapModel[] loAdapters = 
      getNodeModelDelegate().getTapModels().getLoTapModels().getLoTapModels();
    for (int i = 0; i < loAdapters.length; i++) {
      for (int j = 0; j < pathModels.length; j++) {
        if (pathModels[j].equals(loAdapters[i].getPathE())
            || pathModels[j].equals(loAdapters[i].getPathF())) {
          return true;
        }
      }
    }
    return false;
  }


  /**
   * Returns the enum value of the node type, or -1 on either an I/O or a user exception. The debug
   * message indexes the eDriNodeType string table with the returned value.
   */
  public int getDriNodeType() {
    if (db.on) db.print("In LoConnectionModel::getDriNodeType  ");
    try {
      int retVal = ((eDriNodeType)driNodeType.get()).value();
      if (db.on) db.println(
          "returning DriNodeType = " +
          EnumStrings.getStrings(eDriNodeType.class)[retVal]);
      return retVal;
    } catch (AbstractCmsIOException ce) {
      db.println("LoConnectionModel: i/0 exception in getDriNodeType");
      db.printStackTrace(ce);
      return -1;
    } catch (UserException ce) {
      db.println("LoConnectionModel: user exception in getDriNodeType");
      db.printStackTrace(ce);
      return -1;
    }
  }

  /**
   * The debug line indexes the string table with the caller's value before it is sent, and
   * from_int converts it to the enum for the holder. Only a connection type error reaches the
   * caller.
   */
  public void setDriNodeType(int driNodeTypeValue) throws ConnectionTypeError {
    if (db.on) db.print("In LoConnectionModel::setDriNodeType   ");
    if (db.on) db.println(
        "setting DriNodeType = " +
        EnumStrings.getStrings(eDriNodeType.class)[driNodeTypeValue]);
    try {
      driNodeType.set(eDriNodeType.from_int(driNodeTypeValue));
    } catch (xConnectionTypeError ce) {
      throw new ConnectionTypeError(ce);
    } catch (AbstractCmsIOException ce) {
      db.println("LoConnectionModel: i/0 exception in setDriNodeType");
      db.printStackTrace(ce);
    } catch (UserException ce) {
      db.println("LoConnectionModel: user exception in setDriNodeType");
      db.printStackTrace(ce);
    }
  }

  /**
   * Handles only notifications from a CmsObservable whose argument is an ObjectMessageInfo. Update
   * type 1 with no changed values triggers a full updateLocal. Otherwise only attribute 0 is
   * applied, to the service state, and observers are told CHANGED. Other update types go to the
   * superclass.
   */
  public void update(Observable o, Object arg) {
    if(o instanceof CmsObservable) {
      ObjectMessageInfo mi = (ObjectMessageInfo)arg;
      switch(mi.getUpdateType()) {
        case 1:
          if(db.on()) {
            db.println("HoLoConnectionModel update(): this CHANGED");
          }
          ArrayList list = mi.getChangedValues();
          // An empty change list means nothing specific was reported, so every holder is refreshed
          // instead of patching individual values.
          if(list.isEmpty()) {
            updateLocal();
          } else {
            for(Iterator itr = list.iterator(); itr.hasNext();) {
              AttributeValue av = (AttributeValue)itr.next();
              // Attribute names other than 0 fall through the switch and are ignored; the
              // observers are still notified once after the loop.
              switch(av.getName()) {
                case 0:
                  serviceState.setValueExternally(av.getValue());
                  break;
              }
            }
            setChanged();
            notifyObservers(ModelUpdateType.CHANGED);
          }
          break;
        default:
          super.update(o, arg);
      }
    }
  }

  /**
   * Fetches the active paths and converts each sVtDef into an ILoDefModel through
   * LoDefModelFactory, using the inherited node.
   */
  private class ActivePaths extends CachedValue {

    public ActivePaths(NodeModelDelegate nmd, String debugName) {
      super(nmd, debugName);
    }

    protected Object getValue() throws UserException {
      ILoDefModel[] activeDefs = null;
      sVtDef[] sVtDefs = getVtConnectionRef().activePaths();
      activeDefs = LoDefModelFactory.getILoDefModelArray(node, sVtDefs);
      return activeDefs;
    }

    /**
     * The active path set cannot be written from this model, so the hook does nothing.
     */
    protected void setValue(Object val) throws UserException {
      // immutable
    }

    /**
     * Callers pass the raw sVtDef array, for example from setAttributes; it is converted here so
     * the stored value always has the ILoDefModel array type that get callers cast to.
     */
    public void setValueExternally(Object value) {
      super.setValueExternally(LoDefModelFactory.getILoDefModelArray(node,
            (sVtDef[])value));
    }

    /**
     * Copies the stored array through CloneHelper, passing a null value straight through.
     */
    protected Object cloneValue() {
      if (value == null) {
        return null;
      } else {
        return CloneHelper.clone((ILoDefModel[])value);
      }
    }


  }

  /**
   * Reads and writes the administrative state through the remote reference; writes use the
   * EDSTATE_ED command.
   */
  private class AdminState extends CachedValue {

    public AdminState(NodeModelDelegate nmd, String debugName) {
      super(nmd, debugName);
    }

    protected Object getValue() throws UserException {
      return getVtConnectionRef().adminState();
    }

    protected void setValue(Object val) throws UserException {
      getVtConnectionRef().setAdminState((eAdminState)val, eEdAdminStateCmd.EDSTATE_ED);
    }

    protected Object cloneValue() {
      return CloneHelper.clone((eAdminState)value);
    }

  }

  /**
   * Read-only holder; it defines no setValue, and update also patches it directly through
   * setValueExternally when attribute 0 changes.
   */
  private class ServiceState extends CachedValue {

    public ServiceState(NodeModelDelegate nmd, String debugName) {
      super(nmd, debugName);
    }

    protected Object getValue() throws UserException {
      if(LoConnectionModel.this.db.on)
        LoConnectionModel.this.db.println("Making CORBA call to get serviceState");

      return getVtConnectionRef().getServiceState();
    }

    protected Object cloneValue() {
      return CloneHelper.clone((sServiceState)value);
    }
  }

  /**
   * Reads and writes the name as a plain String; no clone hook is defined.
   */
  private class ConnectionName extends CachedValue {

    public ConnectionName(NodeModelDelegate nmd, String debugName) {
      super(nmd, debugName);
    }

    protected Object getValue() throws UserException {
      return getVtConnectionRef().getConnectionName();
    }

    protected void setValue(Object val) throws UserException {
      getVtConnectionRef().setConnectionName((String)val);
    }

  }

  /**
   * Fetches the array of administrative states the connection may move to next;
   * validateNewAdminStateEnum searches it.
   */
  class ValidAdminStateTransitions extends CachedValue {

    public ValidAdminStateTransitions(NodeModelDelegate nmd, String debugName) {
      super(nmd, debugName);
    }

    protected Object getValue() throws UserException {
      return getVtConnectionRef().validStates();
    }

    protected Object cloneValue() {
      return CloneHelper.clone((eAdminState[])value);
    }
  }

  /**
   * Boxes the remote object index into an Integer; writes are ignored.
   */
  private class ObjIndex extends CachedValue {

    public ObjIndex(NodeModelDelegate nmd, String debugName) {
      super(nmd, debugName);
    }

    protected Object getValue() throws UserException {
      int val = getVtConnectionRef().objIndex();
      return new Integer(val);
    }
    
    protected void setValue(Object val) throws UserException {
    }

    protected Object cloneValue() {
      return CloneHelper.clone((Integer)value);
    }
  }

  /**
   * Reads and writes the CORBA circuit id struct; conversion to and from the model interface
   * happens in the outer getter and setter.
   */
  private class CircuitId extends CachedValue {

    public CircuitId(NodeModelDelegate nmd, String debugName) {
      super(nmd, debugName);
    }

    protected Object getValue() throws UserException {
      if (LoConnectionModel.this.db.on) LoConnectionModel.this.db.println("Making CORBA call for circuitId");
      return getVtConnectionRef().circuitId();
    }

    protected void setValue(Object val) throws UserException {
      getVtConnectionRef().circuitId((sCircuitId)val);
    }

    protected Object cloneValue() {
      return CloneHelper.clone((sCircuitId)value);
    }
  }

  /**
   * The connection type is fetched but never written through this holder; changes go through
   * ChangeIntendedType or a topology upgrade.
   */
  private class ConnectionType extends CachedValue {

    public ConnectionType(NodeModelDelegate nmd, String debugName) {
      super(nmd, debugName);
    }

    protected Object getValue() throws UserException {
      return getVtConnectionRef().connectionType();
    }

    protected void setValue(Object val) throws UserException {
      // immutable
    }

    protected Object cloneValue() {
      return CloneHelper.clone((eConnectionType)value);
    }
  }

  /**
   * Converts the remote sVtDef array into ILoDefModel objects. Unlike most holders, getValue
   * declares no user exception, so remote failures surface as unchecked exceptions.
   */
  private class Paths extends CachedValue {

    public Paths(NodeModelDelegate nmd, String debugName) {
      super(nmd, debugName);
    }

    protected Object getValue() {
      sVtDef[] directPaths = getVtConnectionRef().paths();
      ILoDefModel[] indirectPaths = LoDefModelFactory.getILoDefModelArray(node, directPaths);
      return indirectPaths;
    }
    
    protected void setValue(Object val) throws UserException {
      // immutable
    }

    /**
     * Same conversion as ActivePaths: the raw struct array from setAttributes becomes an
     * ILoDefModel array before it is stored.
     */
    public void setValueExternally(Object value) {
      super.setValueExternally(LoDefModelFactory.getILoDefModelArray(node,
            (sVtDef[])value));
    }

    protected Object cloneValue() {
      return CloneHelper.clone((ILoDefModel[])value);
    }

  }

  /**
   * Read-only view of the protection op; writes go through the SetProtectionOp operation holder.
   */
  private class ProtectionOp extends CachedValue {

    public ProtectionOp(NodeModelDelegate nmd, String debugName) {
      super(nmd, debugName);
    }

    protected Object getValue() throws UserException {
      return getVtConnectionRef().protectionOp();
    }

    protected void setValue(Object val) throws UserException {
      // immutable
    }

    protected Object cloneValue() {
      return CloneHelper.clone((eProtectionOp)value);
    }
  }

  /**
   * Read-only view of the reverse protection op; writes go through SetReverseProtectionOp.
   */
  private class ReverseProtectionOp extends CachedValue {

    public ReverseProtectionOp(NodeModelDelegate nmd, String debugName) {
      super(nmd, debugName);
    }

    protected Object getValue() throws UserException {
      return getVtConnectionRef().reverseProtectionOp();
    }

    protected void setValue(Object val) throws UserException {
      // immutable
    }

    protected Object cloneValue() {
      return CloneHelper.clone((eProtectionOp)value);
    }
  }

  /**
   * Boxes the hold-off time as an Integer and unboxes it for writes.
   */
  private class HoldoffTime extends CachedValue {

    public HoldoffTime(NodeModelDelegate nmd, String debugName) {
      super(nmd, debugName);
    }

    protected Object getValue() throws UserException {
      return new Integer(getVtConnectionRef().getHoldoffTime());
    }

    protected void setValue(Object value) throws UserException {
      getVtConnectionRef().setHoldoffTime(((Integer)value).intValue());
    }

  }

  /**
   * Reverse direction counterpart of HoldoffTime.
   */
  private class ReverseHoldoffTime extends CachedValue {

    public ReverseHoldoffTime(NodeModelDelegate nmd, String debugName) {
      super(nmd, debugName);
    }

    protected Object getValue() throws UserException {
      return new Integer(getVtConnectionRef().getReverseHoldoffTime());
    }

    protected void setValue(Object value) throws UserException {
      getVtConnectionRef().setReverseHoldoffTime(((Integer)value).intValue());
    }

  }

  /**
   * Per-path hold-off time. Reads take the path struct directly as the parameter. Writes take a
   * two-slot array holding the time first and the path second.
   */
  private class HoldoffTimeForPath extends NonCachedValue {

    public HoldoffTimeForPath(NodeModelDelegate nmd, String debugName) {
      super(nmd, debugName);
    }

    protected Object getValue(Object parameter) throws UserException {
      sVtDef pathDef = (sVtDef)parameter;
      return new Integer(getVtConnectionRef().getHoldoffTimeForPath(pathDef));
    }

    protected void setValue(Object parameter) throws UserException {
      Object[] parameters = (Object[])parameter;
      int holdoffTime = ((Integer)parameters[0]).intValue();
      sVtDef pathDef = (sVtDef)parameters[1];
      getVtConnectionRef().setHoldoffTimeForPath(holdoffTime, pathDef);
    }

  }

  /**
   * Reads and writes the CORBA revertive behaviour struct, cloned through CloneHelper.
   */
  private class UpsrReversion extends CachedValue {

    public UpsrReversion(NodeModelDelegate nmd, String debugName) {
      super(nmd, debugName);
    }

    protected Object getValue() throws UserException {
      return getVtConnectionRef().upsrReversion();
    }

    protected void setValue(Object value) throws UserException {
      getVtConnectionRef().upsrReversion((sRevertiveBehavior)value);
    }

    protected Object cloneValue() {
      return CloneHelper.clone((sRevertiveBehavior)value);
    }
  }

  /**
   * Read-only access to the reverse reversion through a no-argument getValue.
   */
  private class GetReverseUpsrReversion extends NonCachedValue {

    public GetReverseUpsrReversion(NodeModelDelegate nmd, String debugName) {
      super(nmd, debugName);
    }

    protected Object getValue() throws UserException {
      return getVtConnectionRef().getReverseUpsrReversion();
    }

    /**
     * Exposes the enclosing LoConnectionModel instance to code that holds only this holder.
     */
    public Object outer() {
      return LoConnectionModel.this;
    }
  }

  /**
   * Write-only counterpart of GetReverseUpsrReversion; it defines only setValue.
   */
  private class SetReverseUpsrReversion extends NonCachedValue {

    public SetReverseUpsrReversion(NodeModelDelegate nmd, String debugName) {
      super(nmd, debugName);
    }

    protected void setValue(Object value) throws UserException {
      getVtConnectionRef().setReverseUpsrReversion((sRevertiveBehavior)value);
    }
  }

  /**
   * Boxes the switch flag as a Boolean; both hooks narrow their throws clauses to
   * xConnectionTypeError.
   */
  private class UpsrSwitchOnPdiP extends CachedValue {

    public UpsrSwitchOnPdiP(NodeModelDelegate nmd, String debugName) {
      super(nmd, debugName);
    }

    protected Object getValue() throws xConnectionTypeError {
      return new Boolean(getVtConnectionRef().getUpsrSwitchOnPdiP());
    }

    protected void setValue(Object value) throws xConnectionTypeError {
      getVtConnectionRef().setUpsrSwitchOnPdiP(
        ((Boolean)value).booleanValue());
    }

    protected Object cloneValue() {
      return CloneHelper.clone((Boolean)value);
    }
  }

  /**
   * Read-only holder for the reverse switch flag, also exposing the enclosing model through outer.
   */
  private class GetReverseUpsrSwitchOnPdiP extends NonCachedValue {

    public GetReverseUpsrSwitchOnPdiP(NodeModelDelegate nmd, String debugName) {
      super(nmd, debugName);
    }

    protected Object getValue() throws UserException {
      return new Boolean(getVtConnectionRef().getReverseUpsrSwitchOnPdiP());
    }

    public Object outer() {
      return LoConnectionModel.this;
    }
  }

  /**
   * Write-only holder for the reverse switch flag.
   */
  private class SetReverseUpsrSwitchOnPdiP extends NonCachedValue {

    public SetReverseUpsrSwitchOnPdiP(NodeModelDelegate nmd, String debugName) {
      super(nmd, debugName);
    }

    protected void setValue(Object value) throws UserException {
      getVtConnectionRef().setReverseUpsrSwitchOnPdiP(
        ((Boolean)value).booleanValue());
    }
  }

  /**
   * Operation holder: the remote add is performed inside getValue, reading the path struct from
   * slot 0 of the argument array, and the result is always null.
   */
  private class AddOutput extends NonCachedValue {

    public AddOutput(NodeModelDelegate nmd, String debugName) {
      super(nmd, debugName);
    }

    protected Object getValue(Object parameter) throws UserException {
      Object[] parameters = (Object[])parameter;
      getVtConnectionRef().addOutput((sVtDef)parameters[0]);
      return null;
    }

  }

  /**
   * Operation holder that changes the intended type using the enum at slot 0 and returns null.
   */
  private class ChangeIntendedType extends NonCachedValue {

    public ChangeIntendedType(NodeModelDelegate nmd, String debugName) {
      super(nmd, debugName);
    }

    protected Object getValue(Object parameter) throws UserException {
      Object[] parameters = (Object[])parameter;
      getVtConnectionRef().changeIntendedType((eConnectionType)parameters[0]);
      return null;
    }

  }  

  /**
   * Operation holder that issues the remote destroy with the Boolean at slot 0 as the local-only
   * flag.
   */
  private class Destroy extends NonCachedValue {

    public Destroy(NodeModelDelegate nmd, String debugName) {
      super(nmd, debugName);
    }

    protected Object getValue(Object parameter) throws UserException {
      Object[] parameters = (Object[])parameter;
      getVtConnectionRef().destroy(((Boolean)parameters[0]).booleanValue());
      return null;
    }

  }

  /**
   * Reads the forward switch counter; slot 0 is the interval enum and slot 1 the endpoint as a
   * Short, as built by the outer getters.
   */
  private class GetSwitchCount extends NonCachedValue {

    public GetSwitchCount(NodeModelDelegate nmd, String debugName) {
      super(nmd, debugName);
    }

    protected Object getValue(Object parameter) throws UserException {
      Object[] parameters = (Object[])parameter;
      return getVtConnectionRef().getSwitchCount((eIntervalType)parameters[0],
          ((Short)parameters[1]).shortValue());
    }

  }

  /**
   * Same two-slot layout as GetSwitchCount, for the reverse counter.
   */
  private class GetReverseSwitchCount extends NonCachedValue {

    public GetReverseSwitchCount(NodeModelDelegate nmd, String debugName) {
      super(nmd, debugName);
    }

    protected Object getValue(Object parameter) throws UserException {
      Object[] parameters = (Object[])parameter;
      return getVtConnectionRef().getReverseSwitchCount((eIntervalType)parameters[0],
          ((Short)parameters[1]).shortValue());
    }

  }

  /**
   * Clears the counter for the interval enum at slot 0 of the argument array.
   */
  private class ClearSwitchCount extends NonCachedValue {

    public ClearSwitchCount(NodeModelDelegate nmd, String debugName) {
      super(nmd, debugName);
    }

    protected void setValue(Object parameter) throws UserException {
      Object[] parameters = (Object[])parameter;
      getVtConnectionRef().clearSwitchCount((eIntervalType)parameters[0]);
    }

  }

  /**
   * Operation holder for removing the output path given at slot 0; returns null.
   */
  private class RemoveOutput extends NonCachedValue {

    public RemoveOutput(NodeModelDelegate nmd, String debugName) {
      super(nmd, debugName);
    }

    protected Object getValue(Object parameter) throws UserException {
      Object[] parameters = (Object[])parameter;
      getVtConnectionRef().removeOutput((sVtDef)parameters[0]);
      return null;
    }

  }

  /**
   * Applies a protection op from slot 0 inside getValue; the narrowed throws clause lists exactly
   * the three errors the outer setter maps.
   */
  private class SetProtectionOp extends NonCachedValue {

    public SetProtectionOp(NodeModelDelegate nmd, String debugName) {
      super(nmd, debugName);
    }

    protected Object getValue(Object parameter) throws xInvalidProtectionOp,
              xInternalCommError, xConnectionTypeError {
      Object[] parameters = (Object[])parameter;
      getVtConnectionRef().setProtectionOp((eProtectionOp)parameters[0]);
      return null;
    }

  }

  /**
   * Reverse direction counterpart of SetProtectionOp.
   */
  private class SetReverseProtectionOp extends NonCachedValue {

    public SetReverseProtectionOp(NodeModelDelegate nmd, String debugName) {
      super(nmd, debugName);
    }

    protected Object getValue(Object parameter) throws UserException {
      Object[] parameters = (Object[])parameter;
      getVtConnectionRef().setReverseProtectionOp((eProtectionOp)parameters[0]);
      return null;
    }

  }

  /**
   * Holds the topology upgrade record, fetched from the SONET factory by this connection's index
   * rather than through the connection reference.
   */
  private class TopologyUpgrade extends CachedValue {

    public TopologyUpgrade(NodeModelDelegate nmd, String debugName) {
      super(nmd, debugName);
    }

    protected Object getValue() throws xNoSuchConnection {
      return getSonetFactoryRef().getVtTopologyUpgrade(getIndex());
    }

    /**
     * Unpacks the nine-slot array built by createConnectionConversionModel, in the same slot
     * order. It then asks the SONET factory to start the upgrade, keyed by this connection's
     * index.
     */
    protected void setValue(Object value) throws xNoSuchConnection, 
              xBusy, xPathListIncomplete, xConnectionInRoll, xConnectionInTopologyUpgrade,
              xConnectionInTestAccess, xConnectionInLoopback, xTopologyUpgradeNotAllowed,
              xPathInUse {
      Object[] parameters = (Object[])value;
      sVtDef[] newPathDefs = (sVtDef[])parameters[0];
      int conversionConnectionIndex = getIndex();
      eTopologyUpgradeType upgradeType = (eTopologyUpgradeType)parameters[1];
      sCircuitId newCircuitId = (sCircuitId)parameters[2];
      sCircuitId[] topoPathCircuitIds = (sCircuitId[])parameters[3];
      eConnectionType newConnectionType = (eConnectionType)parameters[4];
      sConnCreateAttrs connCreateAttrs = (sConnCreateAttrs)parameters[5];
      eTopologyUpgradeState startUpgradeState = (eTopologyUpgradeState)parameters[6];
      boolean udcManaged = ((Boolean)parameters[7]).booleanValue();
      boolean useExistingDcc = ((Boolean)parameters[8]).booleanValue();

      getSonetFactoryRef().createVtTopologyUpgrade(
          newPathDefs,
          conversionConnectionIndex,
          upgradeType,
          topoPathCircuitIds,
          newConnectionType,
          connCreateAttrs,
          startUpgradeState,
          useExistingDcc,
          udcManaged);
    }


  }

  /**
   * Caches whether the connection is in a topology upgrade; setAttributes seeds it from the item
   * and markDirty refreshes it after an upgrade request.
   */
  private class IsInTopologyUpgrade extends CachedValue {

    public IsInTopologyUpgrade(NodeModelDelegate nmd, String debugName) {
      super(nmd, debugName);
    }

    protected Object getValue() throws UserException {
      return new Boolean(getVtConnectionRef().isInTopologyUpgrade());
    }

    public void setValueExternally(Object value) {
      super.setValueExternally((Boolean)value);
    }
  }

  /**
   * Boxes the SD threshold as a Short and unboxes it for writes.
   */
  private class UpsrSdBerLevel extends CachedValue {

    public UpsrSdBerLevel(NodeModelDelegate nmd, String debugName) {
      super(nmd, debugName);
    }

    protected Object getValue() throws UserException {
      return new Short(getVtConnectionRef().upsrSdBerLevel());
    }

    protected void setValue(Object value) throws UserException {
      getVtConnectionRef().upsrSdBerLevel(((Short)value).shortValue());
    }

    protected Object cloneValue() {
      return CloneHelper.clone((Short)value);
    }

  }

  /**
   * Boxes the SF threshold as a Short and unboxes it for writes.
   */
  private class UpsrSfBerLevel extends CachedValue {

    public UpsrSfBerLevel(NodeModelDelegate nmd, String debugName) {
      super(nmd, debugName);
    }

    protected Object getValue() throws UserException {
      return new Short(getVtConnectionRef().upsrSfBerLevel());
    }

    protected void setValue(Object value) throws UserException {
      getVtConnectionRef().upsrSfBerLevel(((Short)value).shortValue());
    }

    protected Object cloneValue() {
      return CloneHelper.clone((Short)value);
    }

  }

  /**
   * Reverse direction SD threshold; the write can also raise xProvisionError, which the outer
   * setter turns into UNKNOWN.
   */
  private class ReverseUpsrSdBerLevel extends CachedValue {

    public ReverseUpsrSdBerLevel(NodeModelDelegate nmd, String debugName) {
      super(nmd, debugName);
    }

    protected Object getValue() throws xConnectionTypeError {
      return new Short(getVtConnectionRef().getReverseUpsrSdBerLevel());
    }

    protected void setValue(Object value) throws xConnectionTypeError,
              xProvisionError {
      getVtConnectionRef().setReverseUpsrSdBerLevel(((Short)value).shortValue());
    }

  }

  /**
   * Reverse direction SF threshold, with the same exception set as the SD holder.
   */
  private class ReverseUpsrSfBerLevel extends CachedValue {

    public ReverseUpsrSfBerLevel(NodeModelDelegate nmd, String debugName) {
      super(nmd, debugName);
    }

    protected Object getValue() throws xConnectionTypeError {
      return new Short(getVtConnectionRef().getReverseUpsrSfBerLevel());
    }

    protected void setValue(Object value) throws xConnectionTypeError,
              xProvisionError {
      getVtConnectionRef().setReverseUpsrSfBerLevel(((Short)value).shortValue());
    }

  }

  /**
   * Per-path SD threshold. Reads receive the path struct directly. Writes receive a two-slot array
   * of threshold then path.
   */
  private class UpsrSdBerLevelForPath extends NonCachedValue {

    public UpsrSdBerLevelForPath(NodeModelDelegate nmd, String debugName) {
      super(nmd, debugName);
    }

    protected Object getValue(Object value) throws xInvalidPath, 
              xConnectionTypeError, xProvisionError {      
      return new Short(getVtConnectionRef().getUpsrSdBerLevelForPath((sVtDef)value));
    }

    protected void setValue(Object value) throws xInvalidPath, xConnectionTypeError,
              xProvisionError {
      Object[] parameters = (Object[])value;
      short upsrSdBer = ((Short)parameters[0]).shortValue();
      sVtDef pathDef = (sVtDef)parameters[1];

      getVtConnectionRef().setUpsrSdBerLevelForPath(upsrSdBer, pathDef);
    }

  }

  /**
   * Per-path SF threshold with the same parameter layout as the SD holder.
   */
  private class UpsrSfBerLevelForPath extends NonCachedValue {

    public UpsrSfBerLevelForPath(NodeModelDelegate nmd, String debugName) {
      super(nmd, debugName);
    }

    protected Object getValue(Object value) throws xInvalidPath,
              xConnectionTypeError, xProvisionError {
      return new Short(getVtConnectionRef().getUpsrSfBerLevelForPath((sVtDef)value));
    }

    protected void setValue(Object value) throws xInvalidPath, xConnectionTypeError,
              xProvisionError {
      Object[] parameters = (Object[])value;
      short upsrSfBer = ((Short)parameters[0]).shortValue();
      sVtDef pathDef = (sVtDef)parameters[1];

      getVtConnectionRef().setUpsrSfBerLevelForPath(upsrSfBer, pathDef);
    }

  }

  private class PathEntities extends CachedValue {

    public PathEntities(NodeModelDelegate nmd, String debugName) {
      super(nmd, debugName);
    }

    /**
     * A path whose pool cannot be found makes getPathEntityModels throw, and this turns the whole
     * result into an empty array instead of a partial one.
     */
    protected Object getValue() throws UserException {
      try {
        return getPathEntityModels();
      } catch (AbstractCmsNoSuchEntityException cmse) {
        if(LoConnectionModel.this.db.on()) {
          LoConnectionModel.this.db.println("no such entity in PathEntities.getValue");
          LoConnectionModel.this.db.printStackTrace(cmse);
        }
        return new EntityModel[0];
      }
    }

    protected void setValue(Object val) throws UserException {
      // immutable
    }

    /**
     * Maps every path definition to an entity model in order, so entity i belongs to path i. The
     * first path without a pool throws CmsNoSuchEntityException, so callers get either every
     * entity or the exception.
     */
    public IEntityModel[] getPathEntityModels() throws AbstractCmsNoSuchEntityException {
      sVtDef[] pathDefs = getPathDefs();
      EntityModel[] entities = new EntityModel[0];
      IEntityModel[] retval = null;

      if(LoConnectionModel.this.paths == null) {
        return entities;
      }
      
      retval = new EntityModel[pathDefs.length];
      for(int i = 0; i < pathDefs.length; i++) {
        retval[i] = getEntityModelForPathDef(pathDefs[i]);
        if(retval[i] == null) {
          throw new CmsNoSuchEntityException("Cannot find entity for StsPathDef");
        }
      }
      return retval;
    }

    // the pathDef is being used to return the entity
    protected IEntityModel getEntityModelForPathDef(sVtDef pathDef) throws AbstractCmsNoSuchEntityException {
      Object em = null;
      PoolModelsDelegate pmd = (PoolModelsDelegate)LoConnectionModel.this.nmd.getPoolModels();
      IPoolModel m =
        pmd.find(pathDef.adit.getPathDef().stsPool);
      
      if (m==null) {
        if (LoConnectionModel.this.db.on()) {
          LoConnectionModel.this.db.println("PoolM is null \nindex = " 
              + pathDef.adit.getPathDef().stsPool.objIndex());
        }
        return null;
      }
      return m.getEntityModel();
    }
  }

  private class PortEntities extends CachedValue {

    public PortEntities(NodeModelDelegate nmd, String debugName) {
      super(nmd, debugName);
    }

    /**
     * Builds a map keyed by port model. For each path with an adit and a high-order path
     * definition, it finds that pool's ports. A null value means the port itself should be
     * checked; a list holds line interface models for modules of the Ds3xm kind.
     */
    protected Object getValue() throws UserException {
      PoolModel pModel = null;
      IEntityModel iem = null;
      List portList = null;
      HashMap entityList = new HashMap();
      ILoDefModel loDefModels[] = null;
      IHoPathDefModel hoPathDefModel = null;
      ILoNum loNum = null;
      Iterator itr = null;
      IPortModel portModel = null;
      List linePorts = null;

      // If the paths cannot be fetched, the empty map is returned so readers see no ports instead
      // of an exception.
      try {
        loDefModels = getPaths();
      } catch(CmsObjectNotExistException cmse) {
          if(LoConnectionModel.this.db.on()) {
            LoConnectionModel.this.db.printStackTrace(cmse);
          }
        return entityList;
      }

      if (loDefModels != null) {
        for (int i = 0; i < loDefModels.length; ++i) {
          try {
            // Paths lacking an adit or a high-order definition are skipped, since no pool can be
            // found for them.
            if(loDefModels[i] == null ||
                loDefModels[i].getLoAdit() == null ||
                loDefModels[i].getLoAdit().getHo() == null) {
              continue;
            }

            hoPathDefModel = loDefModels[i].getLoAdit().getHo();
            pModel = (PoolModel)hoPathDefModel.getPool();
            portList = pModel.getPortModels();
            iem = pModel.getEntityModel();
            IModuleModel m = iem.getModuleModel();
            loNum = loDefModels[i].getLoNum();

            // With several ports on the pool, the module picks the port carrying this path from
            // the lo number and starting high-order path; if that port belongs to the pool it
            // alone is recorded, with a null value. For example, a pool with three ports that maps
            // the path to its second port yields only that port.
            if(portList.size() > 1) {
              portModel = m.getPortModelForPath(iem, loNum, hoPathDefModel.getStartingHo());
              if(portList.contains(portModel)) {
                entityList.put(portModel, null);
                continue;
              }
            }

            // Fallback, also used for single-port pools: every port of the pool is recorded. For
            // non-Ds3xm modules the value stays null.
            itr = portList.iterator();
            boolean isDs3xm = m instanceof Ds3xmModuleModel;
            while(itr.hasNext()) {
              portModel = (IPortModel)itr.next();
              linePorts = null;
              if(isDs3xm) {
                // An existing list is reused, so several paths on the same port add their line
                // interface models to one list.
                linePorts = (List)entityList.get(portModel);
                if(linePorts == null) {
                  linePorts = new LinkedList();
                }
                try {
                  ITdmLoModel tm = portModel.getTdmLoModel(loNum);
                  if(tm != null) {
                    linePorts.add(tm.getLineInterfaceModel());
                  }
                } catch(Exception wit) {
                  if(LoConnectionModel.this.db.on()) {
                    LoConnectionModel.this.db.printStackTrace(wit);
                  }
                }
              }
              entityList.put(portModel, linePorts);
           }
          } catch(AbstractCmsNoSuchEntityException nse) {
            if(LoConnectionModel.this.db.on()) {
              LoConnectionModel.this.db.printStackTrace(nse);
            }
          }
        }
      }
      return entityList;
    }

    protected void setValue(Object value) throws UserException {
      // immutable
    }
  }

  /**
   * Read-only cached roll flag; the overloaded setValueExternally boxes a primitive boolean before
   * storing it.
   */
  private class InRoll extends CachedValue {

    public InRoll(NodeModelDelegate nmd, String debugName) {
      super(nmd,debugName);
    }

    protected Object getValue() throws UserException {
      return new Boolean(getVtConnectionRef().inRoll());
    }

    public void setValueExternally(boolean param) {
      super.setValueExternally(new Boolean(param));
    }

    protected void setValue(Object param) throws UserException {
      // attribute is read-only
    }

  }

  /**
   * Reads and writes the node type enum through the connection reference.
   */
  private class DriNodeType extends CachedValue {

    public DriNodeType(NodeModelDelegate nmd, String debugName) {
      super(nmd,debugName);
    }

    protected Object getValue() throws UserException {
      return getVtConnectionRef().getDriNodeType();
    }

    protected void setValue(Object param) throws UserException {
      getVtConnectionRef().setDriNodeType((eDriNodeType)param);
    }

  }

}
