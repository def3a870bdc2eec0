/*
 * Declares the chassis-level operations that ChassisModulePOATie forwards, on top of those
 * inherited from IModuleOperations. They cover multishelf enabling, disabling and role changes;
 * power-monitor voltage values and their defaults; shelf information, temperature and supply
 * voltages; and cutting off audible alarms.
 */
package sellatix.cms.idl.Equipment;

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

public interface ChassisModuleOperations  extends IModuleOperations
{
  void enableMultishelfAsNc (eMultishelfLanConfig config) throws xProvisionError, xNotSupportedOnEquipment;
  /**
   * The shelf-id methods enableMultishelfAsSc and changeShelfRoleToSc declare xInvalidData. Their
   * counterparts enableMultishelfAsNc and changeShelfRoleToNc take an eMultishelfLanConfig instead
   * and do not declare it.
   */
  void enableMultishelfAsSc (short shelfId) throws xInvalidData, xProvisionError, xNotSupportedOnEquipment;
  void disableMultishelf () throws xInUse, xProvisionError;
  void changeShelfRoleToNc (eMultishelfLanConfig config) throws xInUse, xProvisionError;
  void changeShelfRoleToSc (short newId) throws xInvalidData, xInUse, xProvisionError;
  void setMultishelfLanConfig (eMultishelfLanConfig config) throws xProvisionError;
  sPwrMonVoltage getPwrMonValues ();
  /**
   * Rejections are reported through the listed checked exceptions. setDefaultPwrMonValues declares
   * the same set plus xInvalidOperation.
   */
  void setPwrMonValues (sPwrMonVoltage power) throws xPwrMonInvalidInc, xPwrMonInvalidLo, xPwrMonSavLimits, xPwrMonInvalidHi, xNotSupportedOnEquipment, xPwrMonOrderError;
  sPwrMonVoltage getDefaultPwrMonValues (eChassisVoltageType voltType);
  void setDefaultPwrMonValues (sPwrMonVoltage power) throws xPwrMonInvalidInc, xPwrMonInvalidLo, xPwrMonSavLimits, xPwrMonInvalidHi, xNotSupportedOnEquipment, xInvalidOperation, xPwrMonOrderError;
  sShelfInfo getShelfInfo ();
  int getTemp () throws xNotSupportedOnEquipment;
  sVoltageInfo[] getPowerVoltage () throws xNotSupportedOnEquipment;
  void cutoffAllAudibleAlarms ();
} // interface ChassisModuleOperations
