/*
 * Declares the calls on the equipment table. They read a change value and lists of entities and
 * protection groups, provision protection groups, modules, pluggables, ports and shelves, and run
 * equipment-wide actions. They also read and write defaults keyed by card or port type. Every
 * setDefault and getDefault call declares xNotSupportedOnEquipment, so callers must handle it even
 * for reads.
 */
package sellatix.cms.idl.Equipment;

public interface EntityTableOperations 
{
  /**
   * A Java long here corresponds to a 64-bit IDL long long.
   */
  long lastChange ();
  sEntityListElem[] entityList ();
  sProtGroupListElem[] protectionGroupList ();
  /**
   * These three calls give one-element-at-a-time access keyed by an int serial, as an alternative
   * to fetching the whole array from entityList.
   */
  sEntityListElem entityListFirst ();
  sEntityListElem entityListNext (int serial);
  sEntityListElem entityListElement (int serial);
  /**
   * Returns an object reference to the new group; among the provisioning calls only this one also
   * declares xMissingEquipment.
   */
  ProtectionGroup provisionProtectionGroup (sProtectionConfig conf, boolean plannedProv) throws sellatix.cms.idl.Equipment.xMissingEquipment, sellatix.cms.idl.Equipment.xInUse, sellatix.cms.idl.OnsError.xProvisionError;
  /**
   * Module and pluggable provisioning take a slot id and an eEqType, and return object references
   * rather than data structs.
   */
  IModule provisionModule (int slotId, eEqType modType) throws sellatix.cms.idl.Equipment.xInUse, sellatix.cms.idl.OnsError.xProvisionError;
  PluggableModule provisionPluggable (int slotId, eEqType modType) throws sellatix.cms.idl.Equipment.xInUse, sellatix.cms.idl.OnsError.xProvisionError;
  eEqType[] getPortTypeList (int modId, int portId) throws sellatix.cms.idl.Equipment.xInUse, sellatix.cms.idl.OnsError.xProvisionError;
  /**
   * The main equipment type is passed as a plain int, while the subtype uses the eEqType enum;
   * success is reported as a boolean.
   */
  boolean provisionPort (int portId, int eqType, eEqType eqSubType) throws sellatix.cms.idl.Equipment.xInUse, sellatix.cms.idl.OnsError.xProvisionError;
  boolean unprovisionPort (int portId) throws sellatix.cms.idl.Equipment.xInUse, sellatix.cms.idl.OnsError.xProvisionError;
  void testAllLeds ();
  void cutoffAllAudibleAlarms ();
  sellatix.cms.idl.Common.sServiceState getServiceStateOnSlot (int slotId);
  /**
   * The only call here that declares xCommFail, in addition to the usual provisioning exceptions.
   */
  sXconDiagInfo[] runXconDiags () throws sellatix.cms.idl.Equipment.xInUse, sellatix.cms.idl.OnsError.xProvisionError, sellatix.cms.idl.Equipment.xCommFail;
  /**
   * The setter takes three eEqType values, while the getter below takes only the first two and
   * returns the third.
   */
  void setDefaultPluggableType (sellatix.cms.idl.Equipment.eEqType cardType, sellatix.cms.idl.Equipment.eEqType OTNtype, sellatix.cms.idl.Equipment.eEqType MtMtype) throws sellatix.cms.idl.OnsError.xProvisionError, sellatix.cms.idl.Equipment.xNotSupportedOnEquipment;
  sellatix.cms.idl.Equipment.eEqType getDefaultPluggableType (sellatix.cms.idl.Equipment.eEqType cardType, sellatix.cms.idl.Equipment.eEqType OTNtype) throws sellatix.cms.idl.Equipment.xNotSupportedOnEquipment;
  void setDefaultCardOperMode (sellatix.cms.idl.Equipment.eEqType cardType, sellatix.cms.idl.Equipment.eCardOperMode defMode) throws sellatix.cms.idl.OnsError.xProvisionError, sellatix.cms.idl.Equipment.xUnsupportedOperMode, sellatix.cms.idl.Equipment.xNotSupportedOnEquipment;
  sellatix.cms.idl.Equipment.eCardOperMode getDefaultCardOperMode (sellatix.cms.idl.Equipment.eEqType cardType) throws sellatix.cms.idl.Equipment.xNotSupportedOnEquipment;
  /**
   * The shelf type is passed as a short, and the position as an sShelfPosition struct.
   */
  ChassisModule provisionShelf (short shelfType, sellatix.cms.idl.Equipment.sShelfPosition shelfPos) throws sellatix.cms.idl.Equipment.xInvalidData, sellatix.cms.idl.OnsError.xProvisionError, sellatix.cms.idl.Equipment.xNotSupportedOnEquipment;
  /**
   * Takes an array of the same sShelfInfoSubset type that getShelfInfo returns, so a
   * read-modify-write round trip uses one shape.
   */
  void setShelfInfo (sellatix.cms.idl.Equipment.sShelfInfoSubset[] shelfInfoVect) throws sellatix.cms.idl.Equipment.xInvalidData, sellatix.cms.idl.OnsError.xProvisionError;
  sellatix.cms.idl.Equipment.sShelfInfoSubset[] getShelfInfo ();
  sEntityListElem[] getShelfEntities ();
  /**
   * Selects entities by an int index, returning the same element type as entityList.
   */
  sEntityListElem[] getEntitiesByIndex (int idx);
  void setDefaultCardTransportMode (sellatix.cms.idl.Equipment.eEqType cardType, sellatix.cms.idl.Equipment.eCardTransportMode defTransMode) throws sellatix.cms.idl.Equipment.xUnsupportedTransportMode, sellatix.cms.idl.Equipment.xNotSupportedOnEquipment;
  sellatix.cms.idl.Equipment.eCardTransportMode getDefaultCardTransportMode (sellatix.cms.idl.Equipment.eEqType cardType) throws sellatix.cms.idl.Equipment.xNotSupportedOnEquipment;
  void setDefaultCardRetimingEnabled (sellatix.cms.idl.Equipment.eEqType cardType, boolean enable) throws sellatix.cms.idl.Equipment.xInvalidData, sellatix.cms.idl.Equipment.xNotSupportedOnEquipment;
  boolean getDefaultCardRetimingEnabled (sellatix.cms.idl.Equipment.eEqType cardType) throws sellatix.cms.idl.Equipment.xNotSupportedOnEquipment;
  void setDefaultPortToVtMappingMode (sellatix.cms.idl.Equipment.eEqType portType, sellatix.cms.idl.Equipment.ePortToVtMappingMode defPortToVtMappingMode) throws sellatix.cms.idl.Equipment.xNotSupportedOnEquipment;
  sellatix.cms.idl.Equipment.ePortToVtMappingMode getDefaultPortToVtMappingMode (sellatix.cms.idl.Equipment.eEqType portType) throws sellatix.cms.idl.Equipment.xNotSupportedOnEquipment;
} // interface EntityTableOperations
