/*
 * Declares the per-circuit operations behind a CircuitInfo reference. They cover reading the id
 * and circuit data, renaming, setting and freeing the id, editing drops, VLANs and sources, and
 * deleting the circuit. Only some operations declare exceptions, such as xCannotDeleteLastDrop on
 * delDrop and xErrorWritingToDb on deleteCircuit, and callers must handle those.
 */
package sellatix.cms.idl.Circuits;

public interface CircuitInfoOperations 
{

  sellatix.cms.idl.Circuits.sCircuitId circuitId ();
  sellatix.cms.idl.Circuits.sCircuitInfo cktInfo ();
  void renameCircuit (String name) throws sellatix.cms.idl.Circuits.xInvalidCircuitName;
  /**
   * Declares two exceptions, xIdAlreadyPresent and xCouldNotGenerateUniqueId, and callers must
   * handle both.
   */
  sellatix.cms.idl.Circuits.sCircuitId setCircuitId ()     throws sellatix.cms.idl.Circuits.xIdAlreadyPresent, sellatix.cms.idl.Circuits.xCouldNotGenerateUniqueId;
  void freeCircuitId ();
  /**
   * Declares xOnlyOneDropPerBidirCktAllowed, so callers of addDrop must handle that refusal.
   */
  void addDrop (sellatix.cms.idl.Circuits.sCircuitDropInfo newDrop) throws sellatix.cms.idl.Circuits.xOnlyOneDropPerBidirCktAllowed;
  void delDrop (sellatix.cms.idl.Circuits.sCircuitEnd delTerminus)      throws sellatix.cms.idl.Circuits.xCannotDeleteLastDrop;
  void addVlan (sellatix.cms.idl.Vlan.sVlanInfo newVlan);
  void delVlan (sellatix.cms.idl.Vlan.sVlanInfo delVlan);
  void updateVlanList (sellatix.cms.idl.Vlan.sVlanInfo[] newVlanList);
  void renameVlan (sellatix.cms.idl.Vlan.sVlanInfo vlan);
  void changeDrop (sellatix.cms.idl.Circuits.sCircuitDropInfo oldDrop, sellatix.cms.idl.Circuits.sCircuitDropInfo newDrop);
  void changePrimarySrc (sellatix.cms.idl.Circuits.sCircuitEnd newPrimarySource);
  void changeSecondarySrc (sellatix.cms.idl.Circuits.sCircuitEnd newSecondarySource);
  void deleteCircuit ()     throws sellatix.cms.idl.Circuits.xErrorWritingToDb;
} // interface CircuitInfoOperations
