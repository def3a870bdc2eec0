/*
 * Adapts any ChassisModuleOperations implementation into a ChassisModulePOA servant by delegation.
 * Each operation method passes its arguments straight to the held delegate and returns the result
 * unchanged. This covers the chassis calls for multishelf roles, power-monitor values,
 * temperature, voltages and alarm cutoff, as well as the general module calls. The only state is
 * the delegate and an optional POA. Checked exceptions thrown by the delegate propagate exactly as
 * declared. A typed ChassisModule reference comes from _this, and the POA used is the one given to
 * the constructor or else the inherited default.
 */
package sellatix.cms.idl.Equipment;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.eEdAdminStateCmd;
import sellatix.cms.idl.Common.sServiceState;
import sellatix.cms.idl.Common.xInvalidUpperBound;
import sellatix.cms.idl.Node.eChassisVoltageType;
import sellatix.cms.idl.Node.sPwrMonVoltage;
import sellatix.cms.idl.Node.sVoltageInfo;
import sellatix.cms.idl.Node.xInvalidOperation;
import sellatix.cms.idl.Node.xPwrMonInvalidHi;
import sellatix.cms.idl.Node.xPwrMonInvalidInc;
import sellatix.cms.idl.Node.xPwrMonInvalidLo;
import sellatix.cms.idl.Node.xPwrMonOrderError;
import sellatix.cms.idl.Node.xPwrMonSavLimits;
import sellatix.cms.idl.OnsError.xProvisionError;

import org.omg.PortableServer.POA;

public class ChassisModulePOATie extends ChassisModulePOA
{
  /**
   * Single forwarding target shared by every operation. It is not null-checked, so a null delegate
   * makes each call fail with NullPointerException.
   */
  private ChassisModuleOperations _delegate;

  /**
   * Remains null with the one-argument constructor, which makes _default_POA defer to the
   * superclass.
   */
  private POA _poa;
  public ChassisModulePOATie (ChassisModuleOperations delegate)
  {
    this._delegate = delegate;
  }
  /**
   * Supplying a POA here makes _default_POA, and so any implicit activation through _this, use it.
   */
  public ChassisModulePOATie (ChassisModuleOperations delegate, POA poa)
  {
    this._delegate = delegate;
    this._poa = poa;
  }
  /**
   * ChassisModuleHelper.narrow returns the object directly if it already implements ChassisModule.
   * Otherwise it checks _is_a and wraps the reference's delegate in a _ChassisModuleStub.
   */
  public ChassisModule _this()
  {
    return ChassisModuleHelper.narrow(_this_object());
  }
  /**
   * Associates the servant with the given ORB first, then narrows the resulting reference the same
   * way as the no-argument form.
   */
  public ChassisModule _this(org.omg.CORBA.ORB orb)
  {
    return ChassisModuleHelper.narrow(_this_object(orb));
  }
  public ChassisModuleOperations _delegate()
  {
    return this._delegate;
  }
  /**
   * A swap affects only operations invoked afterwards; the servant's activation and POA stay as
   * they were.
   */
  public void _delegate(ChassisModuleOperations delegate)
  {
    this._delegate = delegate;
  }
  /**
   * Returns the constructor-supplied POA if present, otherwise the superclass default.
   */
  public POA _default_POA()
  {
    if (_poa != null)
      return _poa;
    else
      return super._default_POA();
  }

  public eEqState state ()
  {
    return _delegate.state ();
  }

  public long lastInterfaceChange ()
  {
    return _delegate.lastInterfaceChange ();
  }

  /**
   * Forwarded unchanged; xInUse and xProvisionError can only come from the delegate.
   */
  public void disableMultishelf () throws xInUse, xProvisionError
  {
    _delegate.disableMultishelf ();
  }

  public int getTemp () throws xNotSupportedOnEquipment
  {
    return _delegate.getTemp ();
  }

  public void changeShelfRoleToSc (short newId) throws xInvalidData, xInUse, xProvisionError
  {
    _delegate.changeShelfRoleToSc (newId);
  }

  public sShelfInfo getShelfInfo ()
  {
    return _delegate.getShelfInfo ();
  }

  public boolean everPluggedIn ()
  {
    return _delegate.everPluggedIn ();
  }

  /**
   * The power object is passed by reference with no validation here. Each of the six declared
   * exceptions originates in the delegate.
   */
  public void setPwrMonValues (sPwrMonVoltage power) throws xPwrMonInvalidInc, xPwrMonInvalidLo, xPwrMonSavLimits, xPwrMonInvalidHi, xNotSupportedOnEquipment, xPwrMonOrderError
  {
    _delegate.setPwrMonValues (power);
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

  public boolean isPortGroupStateClosed (short grpId) throws xProvisionError, xNotSupportedOnEquipment
  {
    return _delegate.isPortGroupStateClosed (grpId);
  }

  public ProtectionGroup protectionGrp ()
  {
    return _delegate.protectionGrp ();
  }

  public sVoltageInfo[] getPowerVoltage () throws xNotSupportedOnEquipment
  {
    return _delegate.getPowerVoltage ();
  }

  public sPwrMonVoltage getPwrMonValues ()
  {
    return _delegate.getPwrMonValues ();
  }

  public void setInventoryCode (String code) throws xProvisionError
  {
    _delegate.setInventoryCode (code);
  }

  public String getAlarmProfileName ()
  {
    return _delegate.getAlarmProfileName ();
  }

  /**
   * voltType selects which default set the delegate returns. A null voltType is passed on as is.
   */
  public sPwrMonVoltage getDefaultPwrMonValues (eChassisVoltageType voltType)
  {
    return _delegate.getDefaultPwrMonValues (voltType);
  }

  public short getSlotsOccupied ()
  {
    return _delegate.getSlotsOccupied ();
  }

  public eCardOperMode[] getCardOperModeList ()
  {
    return _delegate.getCardOperModeList ();
  }

  public void setMultishelfLanConfig (eMultishelfLanConfig config) throws xProvisionError
  {
    _delegate.setMultishelfLanConfig (config);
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

  /**
   * config reaches the delegate untouched. Compare enableMultishelfAsSc, which takes a shelf id
   * rather than a LAN configuration.
   */
  public void enableMultishelfAsNc (eMultishelfLanConfig config) throws xProvisionError, xNotSupportedOnEquipment
  {
    _delegate.enableMultishelfAsNc (config);
  }

  public eCardTransportMode getCardTransportMode ()
  {
    return _delegate.getCardTransportMode ();
  }

  /**
   * Declares no checked exceptions, so the only failures a caller can see are unchecked ones from
   * the delegate.
   */
  public void cutoffAllAudibleAlarms ()
  {
    _delegate.cutoffAllAudibleAlarms ();
  }

  public sServiceState serviceState ()
  {
    return _delegate.serviceState ();
  }

  public void doCommand (eModuleOp operation) throws xWorkingLocked, xProtectFailedOrMissing, xDuplexLocked, xProtectActive, xWorkingFailedOrMissing, xSwitchMatrixFailure, xAlreadyLocked, xProtectLocked, xBusy, xProvisionError, xDuplexUnlocked, xInvalidState
  {
    _delegate.doCommand (operation);
  }

  /**
   * nStartIdx is not checked here; what it selects is up to the delegate.
   */
  public eEqType[] getPluggableTypeList (int nStartIdx)
  {
    return _delegate.getPluggableTypeList (nStartIdx);
  }

  public void enableMultishelfAsSc (short shelfId) throws xInvalidData, xProvisionError, xNotSupportedOnEquipment
  {
    _delegate.enableMultishelfAsSc (shelfId);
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

  /**
   * port and setNumber are forwarded unchanged, and the short result is whatever the delegate
   * computes.
   */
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

  /**
   * Declares seven exceptions: the six of setPwrMonValues plus xInvalidOperation, all raised by
   * the delegate.
   */
  public void setDefaultPwrMonValues (sPwrMonVoltage power) throws xPwrMonInvalidInc, xPwrMonInvalidLo, xPwrMonSavLimits, xPwrMonInvalidHi, xNotSupportedOnEquipment, xInvalidOperation, xPwrMonOrderError
  {
    _delegate.setDefaultPwrMonValues (power);
  }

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

  /**
   * Mirrors changeShelfRoleToSc but takes a LAN configuration instead of a new shelf id, and does
   * not declare xInvalidData.
   */
  public void changeShelfRoleToNc (eMultishelfLanConfig config) throws xInUse, xProvisionError
  {
    _delegate.changeShelfRoleToNc (config);
  }

  public void setCardOperMode (eCardOperMode mode) throws xInUse, xProvisionError, xUnsupportedOperMode
  {
    _delegate.setCardOperMode (mode);
  }

  public void setPortGroupState (short grpId, boolean bClose) throws xProvisionError, xNotSupportedOnEquipment
  {
    _delegate.setPortGroupState (grpId, bClose);
  }

}
