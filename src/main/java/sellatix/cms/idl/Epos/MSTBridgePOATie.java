/*
 * Serves MSTBridge requests by forwarding each operation to a separate MSTBridgeOperations object,
 * so the implementation can be any such object rather than a subclass of MSTBridgePOA. Every
 * operation method here passes its arguments unchanged to _delegate and returns its result, and
 * any user exception the delegate throws propagates as is. The delegate can be replaced at runtime
 * through _delegate(MSTBridgeOperations). A POA given at construction overrides the default one.
 */
package sellatix.cms.idl.Epos;

import org.omg.PortableServer.POA;

/**
* sellatix/cms/idl/Epos/MSTBridgePOATie.java .
*
*
* Java interface to ONS15454 EPOS MSTBridge CORBA interface.
*/

public class MSTBridgePOATie extends MSTBridgePOA
{
  /**
   * Target of every forwarded call, set by both constructors and by the setter; if it is null, the
   * first operation fails with NullPointerException.
   */
  private MSTBridgeOperations _delegate;

  /**
   * Null unless the two-argument constructor set it.
   */
  private POA _poa;
  public MSTBridgePOATie(MSTBridgeOperations delegate)
  {
    this._delegate = delegate;
  }
  public MSTBridgePOATie(MSTBridgeOperations delegate, POA poa)
  {
    this._delegate = delegate;
    this._poa = poa;
  }
  public MSTBridge _this()
  {
    // Gets this servant's reference from _this_object and narrows it with MSTBridgeHelper.narrow.
    // Unless the reference already implements MSTBridge, that narrow checks the MSTBridge
    // repository ID with _is_a.
    return MSTBridgeHelper.narrow(_this_object());
  }
  public MSTBridge _this(org.omg.CORBA.ORB orb)
  {
    // Same as _this(), but passes the given ORB to _this_object to obtain the reference.
    return MSTBridgeHelper.narrow(_this_object(orb));
  }
  public MSTBridgeOperations _delegate()
  {
    return this._delegate;
  }
  public void _delegate(MSTBridgeOperations delegate)
  {
    // Swapping the delegate redirects all later calls; a call already running keeps the delegate
    // it read.
    this._delegate = delegate;
  }
  public POA _default_POA()
  {
    // A POA passed to the two-argument constructor wins; with none, the superclass default is
    // used.
    if (_poa != null)
    {
      return _poa;
    }
    else
    {
      return super._default_POA();
    }
  }
  public void setPortVlanTaggingNoProv (int portId, short policy) throws sellatix.cms.idl.Epos.xNoSuchVlan, sellatix.cms.idl.Epos.xVlanHardwareViolation, sellatix.cms.idl.If.xNoSuchInterface
  {
    // Forwards without touching its arguments, so any check on policy or portId is left to the
    // delegate.
    _delegate.setPortVlanTaggingNoProv (portId, policy);
  } // setPortVlanTaggingNoProv

  public void addStaticAddress (sellatix.cms.idl.Epos.sStaticAddress address) throws sellatix.cms.idl.Epos.xDuplicateStaticAddress, sellatix.cms.idl.Epos.xNoSuchVlan, sellatix.cms.idl.Epos.xNoMoreStaticAddress
  {
    // The sStaticAddress reaches the delegate as the same object, with no copy or check here.
    _delegate.addStaticAddress (address);
  } // addStaticAddress

  public void createVlan (short vlanId, String vlanName) throws sellatix.cms.idl.Epos.xNoMoreVlan, sellatix.cms.idl.Epos.xVlanNameTooLong, sellatix.cms.idl.Epos.xDuplicateVlan, sellatix.cms.idl.Epos.xVlanIdOutOfRange
  {
    // The VLAN ID range and the name length are not checked here; the delegate reports them
    // through xVlanIdOutOfRange and xVlanNameTooLong.
    _delegate.createVlan (vlanId, vlanName);
  } // createVlan

  public int[] getSpanningTreePortList (short spanningTreeId)
  {
    // Returns the delegate's array itself, so whatever the delegate returns passes through as is.
    return _delegate.getSpanningTreePortList (spanningTreeId);
  } // getSpanningTreePortList

  public int[] getPortList ()
  {
    return _delegate.getPortList ();
  } // getPortList

  public short getNextVlan (short prevVlanId) throws sellatix.cms.idl.Epos.xNoSuchVlan
  {
    // prevVlanId is passed on unchanged; which VLAN comes next is decided by the delegate.
    return _delegate.getNextVlan (prevVlanId);
  } // getNextVlan

  public boolean isVlanInUse (short vlanId) throws sellatix.cms.idl.Epos.xNoSuchVlan
  {
    return _delegate.isVlanInUse (vlanId);
  } // isVlanInUse

  public sellatix.cms.idl.Epos.sStaticAddress[] getStaticAddressList ()
  {
    return _delegate.getStaticAddressList ();
  } // getStaticAddressList

  public boolean deleteLearnedAddressList (int ethernetCardId, sellatix.cms.idl.Epos.sLearnedAddress[] learnedAddresses, boolean staticSrcOverride, boolean staticSrcOnly, boolean allAddrs) throws sellatix.cms.idl.Equipment.xNoSuchEquipment
  {
    // The address array and the three flags are handed over in declaration order. All three flags
    // are boolean, so reordering them here would still compile but would give the delegate the
    // wrong flags.
    return _delegate.deleteLearnedAddressList (ethernetCardId, learnedAddresses, staticSrcOverride, staticSrcOnly, allAddrs);
  } // deleteLearnedAddressList

  public boolean clearAllLearnedAddresses (int ethernetCardId) throws sellatix.cms.idl.Equipment.xNoSuchEquipment
  {
    return _delegate.clearAllLearnedAddresses (ethernetCardId);
  } // clearAllLearnedAddresses

  public void deleteVlan (short vlanId) throws sellatix.cms.idl.Epos.xVlanInUse, sellatix.cms.idl.Epos.xNoSuchVlan
  {
    // xVlanInUse from the delegate propagates to the caller; no isVlanInUse check is made here
    // first.
    _delegate.deleteVlan (vlanId);
  } // deleteVlan

  public sellatix.cms.idl.Epos.sSpanningTreeAdminInfo getSpanningTreeAdminInfo (short spanningTreeId) throws sellatix.cms.idl.Epos.xNoSuchSpanningTree
  {
    return _delegate.getSpanningTreeAdminInfo (spanningTreeId);
  } // getSpanningTreeAdminInfo

  public void setPortAdminInfoNoProv (int portId, sellatix.cms.idl.Epos.sBridgePortAdminInfo adminInfo) throws sellatix.cms.idl.Epos.xVlanHardwareViolation, sellatix.cms.idl.If.xNoSuchInterface
  {
    // Forwards to the NoProv form only; nothing here also calls setPortAdminInfo or
    // finalizePortProvisioning.
    _delegate.setPortAdminInfoNoProv (portId, adminInfo);
  } // setPortAdminInfoNoProv

  public sellatix.cms.idl.Epos.sEtherCardAdminInfo getEtherCardAdminInfo (int ethernetCardId) throws sellatix.cms.idl.Equipment.xNoSuchEquipment
  {
    return _delegate.getEtherCardAdminInfo (ethernetCardId);
  } // getEtherCardAdminInfo

  public void setPortVlanTagging (int portId, short policy) throws sellatix.cms.idl.Epos.xNoSuchVlan, sellatix.cms.idl.Epos.xVlanHardwareViolation, sellatix.cms.idl.If.xNoSuchInterface
  {
    _delegate.setPortVlanTagging (portId, policy);
  } // setPortVlanTagging

  public void finalizePortProvisioning ()
  {
    // Takes no input and has no result, so any effect rests entirely with the delegate.
    _delegate.finalizePortProvisioning ();
  } // finalizePortProvisioning

  public String getVlanName (short vlanId) throws sellatix.cms.idl.Epos.xNoSuchVlan
  {
    return _delegate.getVlanName (vlanId);
  } // getVlanName

  public void createCircuit (sellatix.cms.idl.Circuits.sCircuitId id, short[] vlans) throws sellatix.cms.idl.Epos.xDuplicateCircuit, sellatix.cms.idl.Epos.xNoSuchCircuit, sellatix.cms.idl.Epos.xNoSuchVlan, sellatix.cms.idl.Epos.xNoMoreEtherCircuit, sellatix.cms.idl.Epos.xVlanSpanningTreeViolation, sellatix.cms.idl.Epos.xNoMoreSpanningTree
  {
    // The circuit ID and VLAN array are passed on as given; rejecting duplicate or unknown VLANs
    // is left to the delegate.
    _delegate.createCircuit (id, vlans);
  } // createCircuit

  public sellatix.cms.idl.Epos.sBridgePortInfo getPortInfo (int portId) throws sellatix.cms.idl.If.xNoSuchInterface
  {
    return _delegate.getPortInfo (portId);
  } // getPortInfo

  public boolean getCircuitEndPorts (sellatix.cms.idl.Circuits.sCircuitId id, org.omg.CORBA.IntHolder port1, org.omg.CORBA.IntHolder port2) throws sellatix.cms.idl.Epos.xNoSuchCircuit
  {
    // port1 and port2 are the caller's own IntHolder objects, so any values the delegate stores in
    // them reach the caller after return.
    return _delegate.getCircuitEndPorts (id, port1, port2);
  } // getCircuitEndPorts

  public boolean createPointToPointCircuitTest (short[] vlans) throws sellatix.cms.idl.Epos.xNoSuchCircuit, sellatix.cms.idl.Epos.xNoSuchVlan, sellatix.cms.idl.Epos.xVlanSpanningTreeViolation, sellatix.cms.idl.Epos.xNoMoreSpanningTree
  {
    // The Test variants forward like the rest and return the delegate's boolean unchanged.
    return _delegate.createPointToPointCircuitTest (vlans);
  } // createPointToPointCircuitTest

  public boolean changeCircuitTest (sellatix.cms.idl.Circuits.sCircuitId id, short[] vlans) throws sellatix.cms.idl.Epos.xNoSuchCircuit, sellatix.cms.idl.Epos.xNoSuchVlan, sellatix.cms.idl.Epos.xNoMoreSpanningTree, sellatix.cms.idl.Epos.xVlanSpanningTreeViolation
  {
    return _delegate.changeCircuitTest (id, vlans);
  } // changeCircuitTest

  public void setPortAdminInfoNoProv_2_2 (int portId, sellatix.cms.idl.Epos.sBridgePortAdminInfo_2_2 adminInfo) throws sellatix.cms.idl.Epos.xNoMoreSpanningTree, sellatix.cms.idl.Epos.xVlanSpanningTreeViolation, sellatix.cms.idl.Epos.xVlanHardwareViolation, sellatix.cms.idl.If.xNoSuchInterface
  {
    // The _2_2 NoProv setter shares nothing with the plain NoProv setter here; each forwards to
    // its own delegate method.
    _delegate.setPortAdminInfoNoProv_2_2 (portId, adminInfo);
  } // setPortAdminInfoNoProv_2_2

  public short[] getSpanningTreeList ()
  {
    return _delegate.getSpanningTreeList ();
  } // getSpanningTreeList

  public sellatix.cms.idl.Epos.sSpanningTreeInfo getSpanningTreeInfo (short spanningTreeId) throws sellatix.cms.idl.Epos.xNoSuchSpanningTree
  {
    return _delegate.getSpanningTreeInfo (spanningTreeId);
  } // getSpanningTreeInfo

  public void setPortAdminInfo_2_2 (int portId, sellatix.cms.idl.Epos.sBridgePortAdminInfo_2_2 adminInfo) throws sellatix.cms.idl.Epos.xNoMoreSpanningTree, sellatix.cms.idl.Epos.xVlanSpanningTreeViolation, sellatix.cms.idl.Epos.xVlanHardwareViolation, sellatix.cms.idl.If.xNoSuchInterface
  {
    _delegate.setPortAdminInfo_2_2 (portId, adminInfo);
  } // setPortAdminInfo_2_2

  public short[] getPortVlans (int portId) throws sellatix.cms.idl.If.xNoSuchInterface
  {
    return _delegate.getPortVlans (portId);
  } // getPortVlans

  public void setEtherCardAdminInfo (int ethernetCardId, sellatix.cms.idl.Epos.sEtherCardAdminInfo adminInfo) throws sellatix.cms.idl.Equipment.xInUse, sellatix.cms.idl.Equipment.xNoSuchEquipment
  {
    // xInUse and xNoSuchEquipment from the delegate reach the caller unchanged.
    _delegate.setEtherCardAdminInfo (ethernetCardId, adminInfo);
  } // setEtherCardAdminInfo

  public void setPortVlans (int portId, short[] vlans) throws sellatix.cms.idl.Epos.xNoSuchVlan, sellatix.cms.idl.Epos.xNoMoreSpanningTree, sellatix.cms.idl.Epos.xVlanSpanningTreeViolation, sellatix.cms.idl.Epos.xVlanHardwareViolation, sellatix.cms.idl.If.xNoSuchInterface
  {
    // The vlans array is passed by reference, not copied.
    _delegate.setPortVlans (portId, vlans);
  } // setPortVlans

  public sellatix.cms.idl.Epos.sBridgePortAdminInfo getPortAdminInfo (int portId) throws sellatix.cms.idl.If.xNoSuchInterface
  {
    return _delegate.getPortAdminInfo (portId);
  } // getPortAdminInfo

  public sellatix.cms.idl.Epos.sBridgePortAdminInfo_2_2 getPortAdminInfo_2_2 (int portId) throws sellatix.cms.idl.If.xNoSuchInterface
  {
    // A separate getter for the _2_2 admin structure; it does not call getPortAdminInfo.
    return _delegate.getPortAdminInfo_2_2 (portId);
  } // getPortAdminInfo_2_2

  public boolean deleteCircuitTest (sellatix.cms.idl.Circuits.sCircuitId id) throws sellatix.cms.idl.Epos.xNoSuchCircuit, sellatix.cms.idl.Epos.xVlanInUse
  {
    return _delegate.deleteCircuitTest (id);
  } // deleteCircuitTest

  public void setVlanName (short vlanId, String vlanName) throws sellatix.cms.idl.Epos.xVlanNameTooLong, sellatix.cms.idl.Epos.xNoSuchVlan, sellatix.cms.idl.Epos.xDuplicateVlan
  {
    // Renaming can raise xDuplicateVlan from the delegate, the same exception createVlan declares.
    _delegate.setVlanName (vlanId, vlanName);
  } // setVlanName

  public short[] getVlanList ()
  {
    return _delegate.getVlanList ();
  } // getVlanList

  public void setPortAdminInfo (int portId, sellatix.cms.idl.Epos.sBridgePortAdminInfo adminInfo) throws sellatix.cms.idl.Epos.xVlanHardwareViolation, sellatix.cms.idl.If.xNoSuchInterface
  {
    _delegate.setPortAdminInfo (portId, adminInfo);
  } // setPortAdminInfo

  public void setPortVlansNoProv (int portId, short[] vlans) throws sellatix.cms.idl.Epos.xNoSuchVlan, sellatix.cms.idl.Epos.xNoMoreSpanningTree, sellatix.cms.idl.Epos.xVlanSpanningTreeViolation, sellatix.cms.idl.Epos.xVlanHardwareViolation, sellatix.cms.idl.If.xNoSuchInterface
  {
    // Declares the same five exceptions as setPortVlans; only the delegate method called differs.
    _delegate.setPortVlansNoProv (portId, vlans);
  } // setPortVlansNoProv

  public short[] getCircuitVlans (sellatix.cms.idl.Circuits.sCircuitId id) throws sellatix.cms.idl.Epos.xNoSuchCircuit
  {
    return _delegate.getCircuitVlans (id);
  } // getCircuitVlans

  public boolean createCircuitTest (short[] vlans) throws sellatix.cms.idl.Epos.xDuplicateCircuit, sellatix.cms.idl.Epos.xNoSuchVlan, sellatix.cms.idl.Epos.xNoMoreEtherCircuit, sellatix.cms.idl.Epos.xVlanSpanningTreeViolation, sellatix.cms.idl.Epos.xNoMoreSpanningTree
  {
    return _delegate.createCircuitTest (vlans);
  } // createCircuitTest

  public void changeCircuit (sellatix.cms.idl.Circuits.sCircuitId id, short[] vlans) throws sellatix.cms.idl.Epos.xNoSuchCircuit, sellatix.cms.idl.Epos.xNoSuchVlan, sellatix.cms.idl.Epos.xNoMoreSpanningTree, sellatix.cms.idl.Epos.xVlanSpanningTreeViolation
  {
    _delegate.changeCircuit (id, vlans);
  } // changeCircuit

  public short getPortVlanTagging (int portId) throws sellatix.cms.idl.If.xNoSuchInterface
  {
    // The short policy comes straight from the delegate with no mapping.
    return _delegate.getPortVlanTagging (portId);
  } // getPortVlanTagging

  public void deleteCircuit (sellatix.cms.idl.Circuits.sCircuitId id) throws sellatix.cms.idl.Epos.xNoSuchCircuit, sellatix.cms.idl.Epos.xVlanInUse
  {
    // No deleteCircuitTest call is made first; the real delete goes straight to the delegate.
    _delegate.deleteCircuit (id);
  } // deleteCircuit

  public sellatix.cms.idl.Epos.sLearnedAddress[] getLearnedAddressList (int ethernetCardId) throws sellatix.cms.idl.Equipment.xNoSuchEquipment
  {
    return _delegate.getLearnedAddressList (ethernetCardId);
  } // getLearnedAddressList

  public void removeStaticAddress (sellatix.cms.idl.Common.sEtherMacAddr addr, short vlan) throws sellatix.cms.idl.Epos.xNoSuchVlan, sellatix.cms.idl.Epos.xNoSuchStaticAddress
  {
    // Removal is keyed by MAC address and VLAN, both passed through unchanged.
    _delegate.removeStaticAddress (addr, vlan);
  } // removeStaticAddress

  public sellatix.cms.idl.Vlan.sVlanInfo[] getVlanInfoList ()
  {
    // Returns the delegate's sVlanInfo array as is.
    return _delegate.getVlanInfoList ();
  } // getVlanInfoList

  public void setSpanningTreeAdminInfo (short spanningTreeId, sellatix.cms.idl.Epos.sSpanningTreeAdminInfo adminInfo) throws sellatix.cms.idl.Epos.xNoSuchSpanningTree
  {
    // adminInfo reaches the delegate uncopied, like every other structure argument in this class.
    _delegate.setSpanningTreeAdminInfo (spanningTreeId, adminInfo);
  } // setSpanningTreeAdminInfo

} // class MSTBridgePOATie
