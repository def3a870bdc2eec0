/*
 * Implements the StsConnection servant by delegation. Each operation required by the
 * StsConnectionPOA base is forwarded, with the same arguments, to a StsConnectionOperations object
 * held in _delegate, and its result or exception goes back unchanged. As a result, the connection
 * logic can live in a class that does not extend the POA base. The delegate is set at construction
 * and can be swapped later. An optional POA given to the second constructor overrides the default
 * POA that the servant reports. Besides the operations in StsConnectionOperations, the tie
 * forwards those inherited from StsCircuitPartOperations, such as the connection name, admin state
 * and circuit id.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.sPmStat;
import sellatix.cms.idl.Common.sRevertiveBehavior;
import sellatix.cms.idl.Common.sServiceState;
import sellatix.cms.idl.SonetMedia.eDriNodeType;
import sellatix.cms.idl.SonetMedia.sStsPathDef;

import org.omg.PortableServer.POA;

public class StsConnectionPOATie extends StsConnectionPOA
{

  /**
   * Target of every forwarded call. It is read afresh on each call, so a replacement set through
   * _delegate(StsConnectionOperations) applies from the next call on. A null value makes each
   * forwarded operation throw NullPointerException.
   */
  private StsConnectionOperations _delegate;

  /**
   * Stays null unless the two-argument constructor is used; while null, _default_POA defers to the
   * base class.
   */
  private POA _poa;

  // Constructors

  public StsConnectionPOATie(StsConnectionOperations delegate)
  {
    // Leaves _poa null, so the servant reports the POA chosen by the base class.
    this._delegate = delegate;
  }
  public StsConnectionPOATie(StsConnectionOperations delegate, POA poa)
  {
    // Both the delegate and the POA are fixed here; a null poa behaves the same as using the
    // one-argument constructor.
    this._delegate = delegate;
    this._poa = poa;
  }
  public StsConnection _this()
  {
    // _this_object() from the servant base yields the CORBA reference for this servant, and
    // StsConnectionHelper.narrow types it as StsConnection; the ORB overload below passes the ORB
    // to use.
    return StsConnectionHelper.narrow(_this_object());
  }
  public StsConnection _this(org.omg.CORBA.ORB orb)
  {
    return StsConnectionHelper.narrow(_this_object(orb));
  }
  public StsConnectionOperations _delegate()
  {
    // Returns the current target, which is whatever was last set by a constructor or the setter
    // below.
    return this._delegate;
  }
  public void _delegate(StsConnectionOperations delegate)
  {
    // Swaps the target without touching _poa or the servant's activation; calls already running
    // keep using the object they started with.
    this._delegate = delegate;
  }
  public POA _default_POA()
  {
    // A POA supplied at construction takes precedence; otherwise the base class decides.
    if (_poa != null)
      return _poa;
    else
      return super._default_POA();
  }
  /**
   * Each method from here on is a one-line forward. None checks arguments or catches exceptions,
   * so declared IDL exceptions and any runtime exception from the delegate reach the skeleton
   * unchanged.
   */
  public sBridgePortAssociation[] bridgePortAssociationList ()
  {
    return this._delegate.bridgePortAssociationList ();
  } // bridgePortAssociationList

  public void changeIntendedType (sellatix.cms.idl.SonetTopology.eConnectionType adminValue) throws sellatix.cms.idl.SonetTopology.xConnectionInTestAccess, sellatix.cms.idl.SonetTopology.xConnectionInLoopback, sellatix.cms.idl.SonetTopology.xConnectionInTopologyUpgrade, sellatix.cms.idl.SonetTopology.xConnectionTypeError, sellatix.cms.idl.SonetTopology.xConnectionInRoll
  {
    this._delegate.changeIntendedType (adminValue);
  } // changeIntendedType

  public void addOutput (sStsPathDef path) throws sellatix.cms.idl.SonetTopology.xInvalidPath, sellatix.cms.idl.SonetTopology.xConnectionTypeError, sellatix.cms.idl.SonetTopology.xInvalidDriDrop, sellatix.cms.idl.SonetTopology.xDropsExceedMax, sellatix.cms.idl.SonetTopology.xConnectionInRoll, sellatix.cms.idl.SonetTopology.xPathNotSupported, sellatix.cms.idl.SonetTopology.xPathInUse, sellatix.cms.idl.SonetTopology.xConnectionInTestAccess, sellatix.cms.idl.SonetTopology.xConnectionInLoopback, sellatix.cms.idl.SonetTopology.xConnectionInTopologyUpgrade
  {
    // The path is handed over as is, so checks such as xInvalidPath, xPathInUse and
    // xDropsExceedMax happen only in the delegate.
    this._delegate.addOutput (path);
  } // addOutput

  public void removeOutput (sStsPathDef path) throws sellatix.cms.idl.SonetTopology.xConnectionInTestAccess, sellatix.cms.idl.SonetTopology.xInvalidPath, sellatix.cms.idl.SonetTopology.xConnectionInLoopback, sellatix.cms.idl.SonetTopology.xDeleteInstead, sellatix.cms.idl.SonetTopology.xConnectionInTopologyUpgrade, sellatix.cms.idl.SonetTopology.xConnectionTypeError, sellatix.cms.idl.SonetTopology.xConnectionInRoll
  {
    this._delegate.removeOutput (path);
  } // removeOutput

  public eDriNodeType getDriNodeType ()
  {
    return this._delegate.getDriNodeType ();
  } // getDriNodeType

  public void setDriNodeType (eDriNodeType driNodeType) throws sellatix.cms.idl.SonetTopology.xConnectionTypeError
  {
    this._delegate.setDriNodeType (driNodeType);
  } // setDriNodeType

  /**
   * Reverse getters and setters forward exactly like the plain ones; whether a connection type
   * supports them is decided by the delegate through xConnectionTypeError.
   */
  public sRevertiveBehavior getReverseUpsrReversion () throws sellatix.cms.idl.SonetTopology.xConnectionTypeError
  {
    return this._delegate.getReverseUpsrReversion ();
  } // getReverseUpsrReversion

  public void setReverseUpsrReversion (sellatix.cms.idl.Common.sRevertiveBehavior behavior) throws sellatix.cms.idl.SonetTopology.xConnectionTypeError
  {
    // The tie uses its own parameter names (behavior, enable, ms, berLevel) but passes arguments
    // by position, so only their order has to match the delegate's signature.
    this._delegate.setReverseUpsrReversion (behavior);
  } // setReverseUpsrReversion

  public sRevertiveBehavior getUpsrReversionForPath (sStsPathDef path) throws sellatix.cms.idl.SonetTopology.xInvalidPath, sellatix.cms.idl.SonetTopology.xConnectionTypeError
  {
    return this._delegate.getUpsrReversionForPath (path);
  } // getUpsrReversionForPath

  public void setUpsrReversionForPath (sRevertiveBehavior behavior, sStsPathDef path) throws sellatix.cms.idl.SonetTopology.xInvalidPath, sellatix.cms.idl.SonetTopology.xConnectionTypeError
  {
    // The value comes first and the path second, the same order StsConnectionOperations declares.
    this._delegate.setUpsrReversionForPath (behavior, path);
  } // setUpsrReversionForPath

  public boolean getUpsrSwitchOnPdiP () throws sellatix.cms.idl.SonetTopology.xConnectionTypeError
  {
    return this._delegate.getUpsrSwitchOnPdiP ();
  } // getUpsrSwitchOnPdiP

  public void setUpsrSwitchOnPdiP (boolean enable) throws sellatix.cms.idl.SonetTopology.xConnectionTypeError
  {
    this._delegate.setUpsrSwitchOnPdiP (enable);
  } // setUpsrSwitchOnPdiP

  public boolean getReverseUpsrSwitchOnPdiP () throws sellatix.cms.idl.SonetTopology.xConnectionTypeError
  {
    return this._delegate.getReverseUpsrSwitchOnPdiP ();
  } // getReverseUpsrSwitchOnPdiP

  public void setReverseUpsrSwitchOnPdiP (boolean enable) throws sellatix.cms.idl.SonetTopology.xConnectionTypeError
  {
    this._delegate.setReverseUpsrSwitchOnPdiP (enable);
  } // setReverseUpsrSwitchOnPdiP

  public boolean getUpsrSwitchOnPdiPForPath (sStsPathDef path) throws sellatix.cms.idl.SonetTopology.xInvalidPath, sellatix.cms.idl.SonetTopology.xConnectionTypeError
  {
    return this._delegate.getUpsrSwitchOnPdiPForPath (path);
  } // getUpsrSwitchOnPdiPForPath

  public void setUpsrSwitchOnPdiPForPath (boolean enable, sStsPathDef path) throws sellatix.cms.idl.SonetTopology.xInvalidPath, sellatix.cms.idl.SonetTopology.xConnectionTypeError
  {
    this._delegate.setUpsrSwitchOnPdiPForPath (enable, path);
  } // setUpsrSwitchOnPdiPForPath

  public sPmStat getSwitchCount (sellatix.cms.idl.Common.eIntervalType interval, short offset) throws sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.SonetTopology.xConnectionTypeError, sellatix.cms.idl.OnsError.xProvisionError
  {
    // interval and offset pass through untouched; the tie does no range check on the short offset.
    return this._delegate.getSwitchCount (interval, offset);
  } // getSwitchCount

  public sPmStat getReverseSwitchCount (sellatix.cms.idl.Common.eIntervalType interval, short offset) throws sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.SonetTopology.xConnectionTypeError, sellatix.cms.idl.OnsError.xProvisionError
  {
    return this._delegate.getReverseSwitchCount (interval, offset);
  } // getReverseSwitchCount

  public void clearSwitchCount (sellatix.cms.idl.Common.eIntervalType interval) throws sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.SonetTopology.xConnectionTypeError, sellatix.cms.idl.OnsError.xProvisionError
  {
    this._delegate.clearSwitchCount (interval);
  } // clearSwitchCount

  public eProtectionOp protectionOp ()
  {
    // The protection getters declare no exceptions, so a failure in the delegate can surface only
    // as a runtime exception.
    return this._delegate.protectionOp ();
  } // protectionOp

  public eProtectionOp reverseProtectionOp ()
  {
    return this._delegate.reverseProtectionOp ();
  } // reverseProtectionOp

  public void setProtectionOp (eProtectionOp protectionOp) throws sellatix.cms.idl.SonetTopology.xConnectionInTestAccess, sellatix.cms.idl.SonetTopology.xConnectionInLoopback, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.SonetTopology.xConnectionTypeError, sellatix.cms.idl.SonetTopology.xInvalidProtectionOp
  {
    this._delegate.setProtectionOp (protectionOp);
  } // setProtectionOp

  public void setReverseProtectionOp (eProtectionOp protectionOp) throws sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.SonetTopology.xConnectionTypeError, sellatix.cms.idl.SonetTopology.xInvalidProtectionOp
  {
    this._delegate.setReverseProtectionOp (protectionOp);
  } // setReverseProtectionOp

  public void setProtectionOpForPath (eProtectionOp op, sStsPathDef path) throws sellatix.cms.idl.SonetTopology.xInvalidPath, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.SonetTopology.xConnectionTypeError, sellatix.cms.idl.SonetTopology.xInvalidProtectionOp
  {
    // Only a per-path setter exists; there is no per-path protection getter to forward.
    this._delegate.setProtectionOpForPath (op, path);
  } // setProtectionOpForPath

  public void setHoldoffTime (int ms) throws sellatix.cms.idl.Common.xInvalidRange, sellatix.cms.idl.SonetTopology.xConnectionTypeError
  {
    // The int is forwarded unchanged, and range validation is left to the delegate through
    // xInvalidRange.
    this._delegate.setHoldoffTime (ms);
  } // setHoldoffTime

  public void setReverseHoldoffTime (int ms) throws sellatix.cms.idl.Common.xInvalidRange, sellatix.cms.idl.SonetTopology.xConnectionTypeError
  {
    this._delegate.setReverseHoldoffTime (ms);
  } // setReverseHoldoffTime

  public int getHoldoffTimeForPath (sStsPathDef path) throws sellatix.cms.idl.SonetTopology.xInvalidPath, sellatix.cms.idl.SonetTopology.xConnectionTypeError
  {
    return this._delegate.getHoldoffTimeForPath (path);
  } // getHoldoffTimeForPath

  public void setHoldoffTimeForPath (int ms, sStsPathDef path) throws sellatix.cms.idl.SonetTopology.xInvalidPath, sellatix.cms.idl.Common.xInvalidRange, sellatix.cms.idl.SonetTopology.xConnectionTypeError
  {
    this._delegate.setHoldoffTimeForPath (ms, path);
  } // setHoldoffTimeForPath

  public ePathType getPathType (sStsPathDef path) throws sellatix.cms.idl.SonetTopology.xInvalidPath, sellatix.cms.idl.SonetTopology.xConnectionTypeError
  {
    return this._delegate.getPathType (path);
  } // getPathType

  public boolean isPathOnSelector (sStsPathDef path) throws sellatix.cms.idl.SonetTopology.xInvalidPath
  {
    // Forwards the selector check, which can fail only with xInvalidPath or a runtime exception.
    return this._delegate.isPathOnSelector (path);
  } // isPathOnSelector

  public void upsrSfBerLevel (short berLevel)
  {
    // Setter half of the upsrSfBerLevel attribute pair; its getter is forwarded further down, next
    // to the upsrSdBerLevel getter.
    this._delegate.upsrSfBerLevel (berLevel);
  } // upsrSfBerLevel

  public short getReverseUpsrSfBerLevel () throws sellatix.cms.idl.SonetTopology.xConnectionTypeError
  {
    return this._delegate.getReverseUpsrSfBerLevel ();
  } // getReverseUpsrSfBerLevel

  public void setReverseUpsrSfBerLevel (short berLevel) throws sellatix.cms.idl.SonetTopology.xConnectionTypeError, sellatix.cms.idl.OnsError.xProvisionError
  {
    this._delegate.setReverseUpsrSfBerLevel (berLevel);
  } // setReverseUpsrSfBerLevel

  public short getUpsrSfBerLevelForPath (sStsPathDef path) throws sellatix.cms.idl.SonetTopology.xInvalidPath, sellatix.cms.idl.SonetTopology.xConnectionTypeError
  {
    return this._delegate.getUpsrSfBerLevelForPath (path);
  } // getUpsrSfBerLevelForPath

  public void setUpsrSfBerLevelForPath (short berLevel, sStsPathDef path) throws sellatix.cms.idl.SonetTopology.xInvalidPath, sellatix.cms.idl.SonetTopology.xConnectionTypeError
  {
    this._delegate.setUpsrSfBerLevelForPath (berLevel, path);
  } // setUpsrSfBerLevelForPath

  public void upsrSdBerLevel (short berLevel)
  {
    // Setter half of the upsrSdBerLevel pair; like the upsrSfBerLevel setter, it declares no
    // exception.
    this._delegate.upsrSdBerLevel (berLevel);
  } // upsrSdBerLevel

  public short getReverseUpsrSdBerLevel () throws sellatix.cms.idl.SonetTopology.xConnectionTypeError
  {
    return this._delegate.getReverseUpsrSdBerLevel ();
  } // getReverseUpsrSdBerLevel

  public void setReverseUpsrSdBerLevel (short berLevel) throws sellatix.cms.idl.SonetTopology.xConnectionTypeError, sellatix.cms.idl.OnsError.xProvisionError
  {
    this._delegate.setReverseUpsrSdBerLevel (berLevel);
  } // setReverseUpsrSdBerLevel

  public short getUpsrSdBerLevelForPath (sStsPathDef path) throws sellatix.cms.idl.SonetTopology.xInvalidPath, sellatix.cms.idl.SonetTopology.xConnectionTypeError
  {
    return this._delegate.getUpsrSdBerLevelForPath (path);
  } // getUpsrSdBerLevelForPath

  public void setUpsrSdBerLevelForPath (short berLevel, sStsPathDef path) throws sellatix.cms.idl.SonetTopology.xInvalidPath, sellatix.cms.idl.SonetTopology.xConnectionTypeError
  {
    this._delegate.setUpsrSdBerLevelForPath (berLevel, path);
  } // setUpsrSdBerLevelForPath

  public void destroy (boolean testAccess) throws sellatix.cms.idl.SonetTopology.xConnectionInTestAccess, sellatix.cms.idl.SonetTopology.xBusy, sellatix.cms.idl.SonetTopology.xConnectionInTopologyUpgrade, sellatix.cms.idl.SonetTopology.xVcatMemberNotOutOfGroup, sellatix.cms.idl.SonetTopology.xConnectionInRoll
  {
    // The tie's parameter is named testAccess, but it is passed as the delegate's single boolean,
    // which StsConnectionOperations names forceDestroy.
    this._delegate.destroy (testAccess);
  } // destroy

  public short upsrSfBerLevel ()
  {
    return this._delegate.upsrSfBerLevel ();
  } // upsrSfBerLevel

  public short upsrSdBerLevel ()
  {
    return this._delegate.upsrSdBerLevel ();
  } // upsrSdBerLevel

  public sStsPathDef[] activePaths ()
  {
    // Returns the delegate's array itself; the tie makes no copy.
    return this._delegate.activePaths ();
  } // activePaths

  public sStsPathDef[] paths ()
  {
    return this._delegate.paths ();
  } // paths

  public sellatix.cms.idl.SonetTopology.eConnectionType intendedType ()
  {
    return this._delegate.intendedType ();
  } // intendedType

  public sRevertiveBehavior upsrReversion ()
  {
    return this._delegate.upsrReversion ();
  } // upsrReversion

  public void upsrReversion (sellatix.cms.idl.Common.sRevertiveBehavior revBehavior)
  {
    // Setter half of the upsrReversion pair, forwarded without the xConnectionTypeError that the
    // Reverse and ForPath forms carry.
    this._delegate.upsrReversion (revBehavior);
  } // upsrReversion

  public short upsrBerLevel ()
  {
    // Read-only value: no setter for upsrBerLevel exists in the interface, so the tie forwards
    // only this getter.
    return this._delegate.upsrBerLevel ();
  } // upsrBerLevel

  public boolean inRoll ()
  {
    return this._delegate.inRoll ();
  } // inRoll

  public boolean isInTopologyUpgrade ()
  {
    return this._delegate.isInTopologyUpgrade ();
  } // isInTopologyUpgrade

  public void setConnectionName (String connName) throws sellatix.cms.idl.Circuits.xInvalidCircuitName
  {
    // This and the following operations are not declared in StsConnectionOperations itself, so
    // they come from the StsCircuitPartOperations it extends; setConnectionName can be refused
    // with xInvalidCircuitName.
    this._delegate.setConnectionName (connName);
  } // setConnectionName

  public String getConnectionName ()
  {
    return this._delegate.getConnectionName ();
  } // getConnectionName

  public short pathWidth ()
  {
    return this._delegate.pathWidth ();
  } // pathWidth

  public sellatix.cms.idl.SonetTopology.eConnectionType connectionType ()
  {
    return this._delegate.connectionType ();
  } // connectionType

  public void setAdminState (sellatix.cms.idl.Common.eAdminState adminState, sellatix.cms.idl.Common.eEdAdminStateCmd cmd) throws sellatix.cms.idl.SonetTopology.xTestAccessActive, sellatix.cms.idl.SonetTopology.xConnectionInLoopback, sellatix.cms.idl.If.xInvalidState, sellatix.cms.idl.SonetTopology.xNoSuchConnection, sellatix.cms.idl.SonetTopology.xConnectionInRoll
  {
    // Both the target state and the eEdAdminStateCmd are forwarded together; test access,
    // loopback, invalid state, missing connection and roll are all reported by the delegate.
    this._delegate.setAdminState (adminState, cmd);
  } // setAdminState

  public eAdminState adminState ()
  {
    return this._delegate.adminState ();
  } // adminState

  public sServiceState getServiceState ()
  {
    return this._delegate.getServiceState ();
  } // getServiceState

  public int getHoldoffTime ()
  {
    // The hold-off getters declare no exceptions, unlike their setters and the per-path getter.
    return this._delegate.getHoldoffTime ();
  } // getHoldoffTime

  public int getReverseHoldoffTime ()
  {
    return this._delegate.getReverseHoldoffTime ();
  } // getReverseHoldoffTime

  public void circuitId (sCircuitId id)
  {
    // Overloaded circuitId pair: the one-argument form writes and the no-argument form reads.
    this._delegate.circuitId (id);
  } // circuitId

  public sCircuitId circuitId ()
  {
    return this._delegate.circuitId ();
  } // circuitId

  public eAdminState[] validStates ()
  {
    return this._delegate.validStates ();
  } // validStates

  public boolean validateNewState (sellatix.cms.idl.Common.eAdminState newState)
  {
    // Returns the delegate's boolean verdict on the proposed state; nothing is thrown here.
    return this._delegate.validateNewState (newState);
  } // validateNewState

  public int objIndex ()
  {
    // Forwards the delegate's integer index without interpreting it.
    return this._delegate.objIndex ();
  } // objIndex

} // class StsConnectionPOATie
