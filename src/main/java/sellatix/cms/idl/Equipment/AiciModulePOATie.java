/*
 * Lets any AiciModuleOperations implementation act as a CORBA servant without extending
 * AiciModulePOA. Each operation method hands its arguments straight to the held delegate and
 * returns the delegate's result. Checked exceptions from the delegate pass through unchanged, and
 * nothing is validated or cached here. Only two pieces of state are kept: the delegate, which can
 * be swapped at any time, and an optional POA fixed at construction. _this and _default_POA
 * connect the servant to an ORB and POA so callers can obtain a typed AiciModule reference.
 */
package sellatix.cms.idl.Equipment;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.eEdAdminStateCmd;
import sellatix.cms.idl.Common.sServiceState;
import sellatix.cms.idl.Common.xInvalidUpperBound;
import sellatix.cms.idl.OnsError.xProvisionError;

import org.omg.PortableServer.POA;

public class AiciModulePOATie extends AiciModulePOA
{
  /**
   * Receives every forwarded call. It is never null-checked, so a null delegate makes any
   * operation throw NullPointerException.
   */
  private AiciModuleOperations _delegate;

  /**
   * Stays null when the one-argument constructor is used, and then _default_POA falls back to the
   * inherited choice.
   */
  private POA _poa;
  public AiciModulePOATie (AiciModuleOperations delegate)
  {
    this._delegate = delegate;
  }
  /**
   * Use this form to pin the servant to a specific POA, which _default_POA then returns instead of
   * the inherited default.
   */
  public AiciModulePOATie (AiciModuleOperations delegate, POA poa)
  {
    this._delegate = delegate;
    this._poa = poa;
  }
  /**
   * Outside a request, _this_object may implicitly activate the servant on the POA reported by
   * _default_POA, so the constructor's POA decides where the reference is created. The result is
   * then narrowed to AiciModule through AiciModuleHelper.
   */
  public AiciModule _this()
  {
    return AiciModuleHelper.narrow(_this_object());
  }
  /**
   * Connects the servant to the given ORB before obtaining the reference, for a servant not yet
   * associated with any ORB.
   */
  public AiciModule _this(org.omg.CORBA.ORB orb)
  {
    return AiciModuleHelper.narrow(_this_object(orb));
  }
  public AiciModuleOperations _delegate()
  {
    return this._delegate;
  }
  /**
   * Replaces the forwarding target without touching activation or the POA. Operations invoked
   * after the swap go to the new delegate.
   */
  public void _delegate(AiciModuleOperations delegate)
  {
    this._delegate = delegate;
  }
  /**
   * Returns the constructor-supplied POA when one was given, otherwise defers to the superclass.
   */
  public POA _default_POA()
  {
    if (_poa != null)
      return _poa;
    else
      return super._default_POA();
  }

  public String stationNum ()
  {
    return _delegate.stationNum ();
  }

  public boolean getInputOutputPortMode ()
  {
    return _delegate.getInputOutputPortMode ();
  }

  public eEqState state ()
  {
    return _delegate.state ();
  }

  public long lastInterfaceChange ()
  {
    return _delegate.lastInterfaceChange ();
  }

  public boolean everPluggedIn ()
  {
    return _delegate.everPluggedIn ();
  }

  public boolean getCardRetimingEnabled () throws xNotSupportedOnEquipment
  {
    return _delegate.getCardRetimingEnabled ();
  }

  public eBackPlaneRate getBackPlaneRate () throws xProvisionError, xNotSupportedOnEquipment
  {
    return _delegate.getBackPlaneRate ();
  }

  public sMfgData mfgData ()
  {
    return _delegate.mfgData ();
  }

  public eAiciExtAlarms extAlarmUsage ()
  {
    return _delegate.extAlarmUsage ();
  }

  /**
   * grpId is passed on as is, with no range check here, so rejecting an unknown group is left to
   * the delegate.
   */
  public boolean isPortGroupStateClosed (short grpId) throws xProvisionError, xNotSupportedOnEquipment
  {
    return _delegate.isPortGroupStateClosed (grpId);
  }

  public ProtectionGroup protectionGrp ()
  {
    return _delegate.protectionGrp ();
  }

  public void setInventoryCode (String code) throws xProvisionError
  {
    _delegate.setInventoryCode (code);
  }

  public String getAlarmProfileName ()
  {
    return _delegate.getAlarmProfileName ();
  }

  public void setStationNum (String num) throws xInvalidData
  {
    _delegate.setStationNum (num);
  }

  public short getSlotsOccupied ()
  {
    return _delegate.getSlotsOccupied ();
  }

  /**
   * Returns the delegate's array reference directly; no copy is made at this level.
   */
  public eCardOperMode[] getCardOperModeList ()
  {
    return _delegate.getCardOperModeList ();
  }

  public void setAdminState (eAdminState state, eEdAdminStateCmd command) throws xInvalidState, xNotSupportedOnEquipment
  {
    _delegate.setAdminState (state, command);
  }

  public boolean unprovisionOnExtract ()
  {
    return _delegate.unprovisionOnExtract ();
  }

  public void changeCardEqType (eEqType transport, eEqType[] plugs) throws xInUse, xProvisionError
  {
    _delegate.changeCardEqType (transport, plugs);
  }

  public eCardTransportMode getCardTransportMode ()
  {
    return _delegate.getCardTransportMode ();
  }

  public sServiceState serviceState ()
  {
    return _delegate.serviceState ();
  }

  /**
   * All twelve declared exceptions originate in the delegate and reach the caller exactly as
   * thrown. None is caught or translated here.
   */
  public void doCommand (eModuleOp operation) throws xWorkingLocked, xProtectFailedOrMissing, xDuplexLocked, xProtectActive, xWorkingFailedOrMissing, xSwitchMatrixFailure, xAlreadyLocked, xProtectLocked, xBusy, xProvisionError, xDuplexUnlocked, xInvalidState
  {
    _delegate.doCommand (operation);
  }

  /**
   * nStartIdx is forwarded unchanged; what the index selects is decided entirely by the delegate.
   */
  public eEqType[] getPluggableTypeList (int nStartIdx)
  {
    return _delegate.getPluggableTypeList (nStartIdx);
  }

  public void setInputOutputPortMode (boolean mode) throws xProvisionError, xNoSuchEquipment
  {
    _delegate.setInputOutputPortMode (mode);
  }

  public void setAlarmProfileName (String profile) throws xInvalidUpperBound
  {
    _delegate.setAlarmProfileName (profile);
  }

  public void unprovision () throws xInUse, xProvisionError
  {
    _delegate.unprovision ();
  }

  public eAdminState getAdminState ()
  {
    return _delegate.getAdminState ();
  }

  public void setCardTransportMode (eCardTransportMode transportMode) throws xProvisionError, xNotSupportedOnEquipment, xUnsupportedTransportMode
  {
    _delegate.setCardTransportMode (transportMode);
  }

  public String getFpgaVersion ()
  {
    return _delegate.getFpgaVersion ();
  }

  public eCardOperMode getCardOperMode ()
  {
    return _delegate.getCardOperMode ();
  }

  public ePortToVtMappingMode getPortToVtMappingMode ()
  {
    return _delegate.getPortToVtMappingMode ();
  }

  public short getOcnPortGroupNumber (int port, short setNumber) throws xProvisionError, xNotSupportedOnEquipment
  {
    return _delegate.getOcnPortGroupNumber (port, setNumber);
  }

  public sEntity entityInfo ()
  {
    return _delegate.entityInfo ();
  }

  public void programMfgData (sMfgData_2_01 mfgData)
  {
    _delegate.programMfgData (mfgData);
  }

  public boolean inUse ()
  {
    return _delegate.inUse ();
  }

  public eProtectionState protectionState ()
  {
    return _delegate.protectionState ();
  }

  public boolean suppressAlarms ()
  {
    return _delegate.suppressAlarms ();
  }

  public void setCardRetimingEnabled (boolean isEnabled) throws xProvisionError, xNotSupportedOnEquipment
  {
    _delegate.setCardRetimingEnabled (isEnabled);
  }

  public void setExtAlarmUsage (eAiciExtAlarms extAlarm) throws xProvisionError
  {
    _delegate.setExtAlarmUsage (extAlarm);
  }

  /**
   * Overloaded with the no-argument suppressAlarms: that form reads the flag, and this form writes
   * it. Both forward directly.
   */
  public void suppressAlarms (boolean isSuppressed)
  {
    _delegate.suppressAlarms (isSuppressed);
  }

  public sMfgData_2_01 mfgData_2_01 ()
  {
    return _delegate.mfgData_2_01 ();
  }

  public void setPortToVtMappingMode (ePortToVtMappingMode mode) throws xProvisionError, xNoSuchEquipment, xNotSupportedOnEquipment
  {
    _delegate.setPortToVtMappingMode (mode);
  }

  public void setBackPlaneRate (eBackPlaneRate rate) throws xProvisionError, xNotSupportedOnEquipment
  {
    _delegate.setBackPlaneRate (rate);
  }

  public void setCardOperMode (eCardOperMode mode) throws xInUse, xProvisionError, xUnsupportedOperMode
  {
    _delegate.setCardOperMode (mode);
  }

  /**
   * grpId and bClose go to the delegate together. isPortGroupStateClosed reads back the same
   * per-group state through its own forwarded call.
   */
  public void setPortGroupState (short grpId, boolean bClose) throws xProvisionError, xNotSupportedOnEquipment
  {
    _delegate.setPortGroupState (grpId, bClose);
  }

}
