/*
 * Declares the MSTBridge operations without any CORBA plumbing: MSTBridge extends this interface
 * for client references, and MSTBridgePOATie calls an implementation of it for each request. Ports
 * and Ethernet cards are addressed by int IDs, and VLANs and spanning trees by short IDs. Several
 * operations come in parallel forms: plain and NoProv, base and _2_2, and real and Test. These
 * forms differ in argument type, return type or declared exceptions.
 */
package sellatix.cms.idl.Epos;

/**
* sellatix/cms/idl/Epos/MSTBridgeOperations.java .
*
*
* Java interface to ONS15454 EPOS MSTBridge CORBA interface.
*/

public interface MSTBridgeOperations
{
  short[] getSpanningTreeList ();
  int[] getPortList ();
  /**
   * Unlike getSpanningTreeInfo, this declares no checked exception for an unknown spanning tree
   * ID.
   */
  int[] getSpanningTreePortList (short spanningTreeId);
  sellatix.cms.idl.Epos.sStaticAddress[] getStaticAddressList ();
  void addStaticAddress (sellatix.cms.idl.Epos.sStaticAddress address) throws sellatix.cms.idl.Epos.xDuplicateStaticAddress, sellatix.cms.idl.Epos.xNoSuchVlan, sellatix.cms.idl.Epos.xNoMoreStaticAddress;
  /**
   * Removes by a MAC address and VLAN pair rather than by a whole sStaticAddress, and can fail on
   * either the VLAN lookup or the address lookup.
   */
  void removeStaticAddress (sellatix.cms.idl.Common.sEtherMacAddr addr, short vlan) throws sellatix.cms.idl.Epos.xNoSuchVlan, sellatix.cms.idl.Epos.xNoSuchStaticAddress;
  sellatix.cms.idl.Epos.sLearnedAddress[] getLearnedAddressList (int ethernetCardId) throws sellatix.cms.idl.Equipment.xNoSuchEquipment;
  boolean clearAllLearnedAddresses (int ethernetCardId) throws sellatix.cms.idl.Equipment.xNoSuchEquipment;
  /**
   * Besides the list to delete, takes three boolean flags whose handling is left to the
   * implementation; the result is a plain boolean, and only an unknown card is raised as an
   * exception.
   */
  boolean deleteLearnedAddressList (int ethernetCardId, sellatix.cms.idl.Epos.sLearnedAddress[] learnedAddresses, boolean staticSrcOverride, boolean staticSrcOnly, boolean allAddrs) throws sellatix.cms.idl.Equipment.xNoSuchEquipment;
  short[] getVlanList ();
  void createVlan (short vlanId, String vlanName) throws sellatix.cms.idl.Epos.xNoMoreVlan, sellatix.cms.idl.Epos.xVlanNameTooLong, sellatix.cms.idl.Epos.xDuplicateVlan, sellatix.cms.idl.Epos.xVlanIdOutOfRange;
  void deleteVlan (short vlanId) throws sellatix.cms.idl.Epos.xVlanInUse, sellatix.cms.idl.Epos.xNoSuchVlan;
  short getNextVlan (short prevVlanId) throws sellatix.cms.idl.Epos.xNoSuchVlan;
  sellatix.cms.idl.Epos.sSpanningTreeInfo getSpanningTreeInfo (short spanningTreeId) throws sellatix.cms.idl.Epos.xNoSuchSpanningTree;
  sellatix.cms.idl.Epos.sSpanningTreeAdminInfo getSpanningTreeAdminInfo (short spanningTreeId) throws sellatix.cms.idl.Epos.xNoSuchSpanningTree;
  void setSpanningTreeAdminInfo (short spanningTreeId, sellatix.cms.idl.Epos.sSpanningTreeAdminInfo adminInfo) throws sellatix.cms.idl.Epos.xNoSuchSpanningTree;
  sellatix.cms.idl.Epos.sBridgePortInfo getPortInfo (int portId) throws sellatix.cms.idl.If.xNoSuchInterface;
  sellatix.cms.idl.Epos.sBridgePortAdminInfo getPortAdminInfo (int portId) throws sellatix.cms.idl.If.xNoSuchInterface;
  /**
   * The _2_2 getter returns sBridgePortAdminInfo_2_2 for the same port ID. The _2_2 setters below
   * declare xNoMoreSpanningTree and xVlanSpanningTreeViolation in addition to the two exceptions
   * of the plain setters.
   */
  sellatix.cms.idl.Epos.sBridgePortAdminInfo_2_2 getPortAdminInfo_2_2 (int portId) throws sellatix.cms.idl.If.xNoSuchInterface;
  void setPortAdminInfo (int portId, sellatix.cms.idl.Epos.sBridgePortAdminInfo adminInfo) throws sellatix.cms.idl.Epos.xVlanHardwareViolation, sellatix.cms.idl.If.xNoSuchInterface;
  void setPortAdminInfo_2_2 (int portId, sellatix.cms.idl.Epos.sBridgePortAdminInfo_2_2 adminInfo) throws sellatix.cms.idl.Epos.xNoMoreSpanningTree, sellatix.cms.idl.Epos.xVlanSpanningTreeViolation, sellatix.cms.idl.Epos.xVlanHardwareViolation, sellatix.cms.idl.If.xNoSuchInterface;
  /**
   * Each NoProv setter declares the same exceptions as its counterpart without the suffix, so
   * callers can switch between the two without changing their handlers.
   */
  void setPortAdminInfoNoProv (int portId, sellatix.cms.idl.Epos.sBridgePortAdminInfo adminInfo) throws sellatix.cms.idl.Epos.xVlanHardwareViolation, sellatix.cms.idl.If.xNoSuchInterface;
  void setPortAdminInfoNoProv_2_2 (int portId, sellatix.cms.idl.Epos.sBridgePortAdminInfo_2_2 adminInfo) throws sellatix.cms.idl.Epos.xNoMoreSpanningTree, sellatix.cms.idl.Epos.xVlanSpanningTreeViolation, sellatix.cms.idl.Epos.xVlanHardwareViolation, sellatix.cms.idl.If.xNoSuchInterface;
  String getVlanName (short vlanId) throws sellatix.cms.idl.Epos.xNoSuchVlan;
  void setVlanName (short vlanId, String vlanName) throws sellatix.cms.idl.Epos.xVlanNameTooLong, sellatix.cms.idl.Epos.xNoSuchVlan, sellatix.cms.idl.Epos.xDuplicateVlan;
  short[] getPortVlans (int portId) throws sellatix.cms.idl.If.xNoSuchInterface;
  /**
   * Declares five exceptions: an unknown VLAN, an unknown interface, running out of spanning
   * trees, a spanning tree violation and a hardware violation.
   */
  void setPortVlans (int portId, short[] vlans) throws sellatix.cms.idl.Epos.xNoSuchVlan, sellatix.cms.idl.Epos.xNoMoreSpanningTree, sellatix.cms.idl.Epos.xVlanSpanningTreeViolation, sellatix.cms.idl.Epos.xVlanHardwareViolation, sellatix.cms.idl.If.xNoSuchInterface;
  void setPortVlansNoProv (int portId, short[] vlans) throws sellatix.cms.idl.Epos.xNoSuchVlan, sellatix.cms.idl.Epos.xNoMoreSpanningTree, sellatix.cms.idl.Epos.xVlanSpanningTreeViolation, sellatix.cms.idl.Epos.xVlanHardwareViolation, sellatix.cms.idl.If.xNoSuchInterface;
  short getPortVlanTagging (int portId) throws sellatix.cms.idl.If.xNoSuchInterface;
  void setPortVlanTagging (int portId, short policy) throws sellatix.cms.idl.Epos.xNoSuchVlan, sellatix.cms.idl.Epos.xVlanHardwareViolation, sellatix.cms.idl.If.xNoSuchInterface;
  void setPortVlanTaggingNoProv (int portId, short policy) throws sellatix.cms.idl.Epos.xNoSuchVlan, sellatix.cms.idl.Epos.xVlanHardwareViolation, sellatix.cms.idl.If.xNoSuchInterface;
  /**
   * Takes an sCircuitId and a VLAN list and declares six exceptions, including xNoSuchCircuit
   * alongside xDuplicateCircuit.
   */
  void createCircuit (sellatix.cms.idl.Circuits.sCircuitId id, short[] vlans) throws sellatix.cms.idl.Epos.xDuplicateCircuit, sellatix.cms.idl.Epos.xNoSuchCircuit, sellatix.cms.idl.Epos.xNoSuchVlan, sellatix.cms.idl.Epos.xNoMoreEtherCircuit, sellatix.cms.idl.Epos.xVlanSpanningTreeViolation, sellatix.cms.idl.Epos.xNoMoreSpanningTree;
  void changeCircuit (sellatix.cms.idl.Circuits.sCircuitId id, short[] vlans) throws sellatix.cms.idl.Epos.xNoSuchCircuit, sellatix.cms.idl.Epos.xNoSuchVlan, sellatix.cms.idl.Epos.xNoMoreSpanningTree, sellatix.cms.idl.Epos.xVlanSpanningTreeViolation;
  void deleteCircuit (sellatix.cms.idl.Circuits.sCircuitId id) throws sellatix.cms.idl.Epos.xNoSuchCircuit, sellatix.cms.idl.Epos.xVlanInUse;
  /**
   * The Test variants return a boolean instead of void, and neither of these two takes a circuit
   * ID. Only the point-to-point form declares xNoSuchCircuit, while only createCircuitTest
   * declares xDuplicateCircuit and xNoMoreEtherCircuit.
   */
  boolean createCircuitTest (short[] vlans) throws sellatix.cms.idl.Epos.xDuplicateCircuit, sellatix.cms.idl.Epos.xNoSuchVlan, sellatix.cms.idl.Epos.xNoMoreEtherCircuit, sellatix.cms.idl.Epos.xVlanSpanningTreeViolation, sellatix.cms.idl.Epos.xNoMoreSpanningTree;
  boolean createPointToPointCircuitTest (short[] vlans) throws sellatix.cms.idl.Epos.xNoSuchCircuit, sellatix.cms.idl.Epos.xNoSuchVlan, sellatix.cms.idl.Epos.xVlanSpanningTreeViolation, sellatix.cms.idl.Epos.xNoMoreSpanningTree;
  /**
   * changeCircuitTest and deleteCircuitTest declare exactly the same exceptions as changeCircuit
   * and deleteCircuit.
   */
  boolean changeCircuitTest (sellatix.cms.idl.Circuits.sCircuitId id, short[] vlans) throws sellatix.cms.idl.Epos.xNoSuchCircuit, sellatix.cms.idl.Epos.xNoSuchVlan, sellatix.cms.idl.Epos.xNoMoreSpanningTree, sellatix.cms.idl.Epos.xVlanSpanningTreeViolation;
  boolean deleteCircuitTest (sellatix.cms.idl.Circuits.sCircuitId id) throws sellatix.cms.idl.Epos.xNoSuchCircuit, sellatix.cms.idl.Epos.xVlanInUse;
  short[] getCircuitVlans (sellatix.cms.idl.Circuits.sCircuitId id) throws sellatix.cms.idl.Epos.xNoSuchCircuit;
  /**
   * Returns the two ports through the IntHolder out arguments, whose value fields the
   * implementation sets; the boolean result comes back separately.
   */
  boolean getCircuitEndPorts (sellatix.cms.idl.Circuits.sCircuitId id, org.omg.CORBA.IntHolder port1, org.omg.CORBA.IntHolder port2) throws sellatix.cms.idl.Epos.xNoSuchCircuit;
  boolean isVlanInUse (short vlanId) throws sellatix.cms.idl.Epos.xNoSuchVlan;
  /**
   * Declares no exceptions, so an implementation can report failure here only through unchecked
   * exceptions such as CORBA system exceptions.
   */
  void finalizePortProvisioning ();
  sellatix.cms.idl.Epos.sEtherCardAdminInfo getEtherCardAdminInfo (int ethernetCardId) throws sellatix.cms.idl.Equipment.xNoSuchEquipment;
  /**
   * Setting card admin info can fail with xInUse as well as xNoSuchEquipment, while the getter
   * declares only xNoSuchEquipment.
   */
  void setEtherCardAdminInfo (int ethernetCardId, sellatix.cms.idl.Epos.sEtherCardAdminInfo adminInfo) throws sellatix.cms.idl.Equipment.xInUse, sellatix.cms.idl.Equipment.xNoSuchEquipment;
  sellatix.cms.idl.Vlan.sVlanInfo[] getVlanInfoList ();
} // interface MSTBridgeOperations
