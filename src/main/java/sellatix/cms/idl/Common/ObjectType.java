/*
 * Enumerates object kinds as a closed set of singleton ObjectType instances, each paired with a
 * public int code from 0 to 87. The int codes are the external form: value() turns an instance
 * into its code, and from_int turns a code back into the one shared instance, throwing BAD_PARAM
 * for any code outside its switch. Because from_int hands out only the static instances, and
 * readResolve routes Java deserialization through it, ObjectType values can be compared with ==.
 * Adding a kind means adding its code, its instance and its case together.
 */
package sellatix.cms.idl.Common;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public final class ObjectType implements IDLEntity {

  /**
   * Code of this instance. The -1 initializer is always overwritten by the constructor, so each
   * static instance below holds its own code between 0 and 87.
   */
  private int value = -1;

  /**
   * Each kind is declared as an int code followed by the singleton built from it; codes start at 0
   * and rise by one with no gaps up to 87. Being compile-time constants, these ints are copied
   * into from_int's case labels and into any class that reads them, so changing a number means
   * recompiling those classes.
   */
  public static final int _ObjectNone = 0;

  /**
   * Instances are created once, while the class initializes, in declaration order. The constructor
   * only stores an int, so no instance depends on another being built first. Example:
   * ObjectNone.value() is 0, and from_int(0) returns this very object.
   */
  public static final ObjectType ObjectNone = new ObjectType(_ObjectNone);

  public static final int _ObjectEntityTable = 1;

  /**
   * The code line and the instance line must agree: this instance is built from 1 and the switch
   * maps 1 back to it, so mixing up the pair would break the round trip through from_int.
   */
  public static final ObjectType ObjectEntityTable = new ObjectType(
      _ObjectEntityTable);

  public static final int _ObjectEntity = 2;

  public static final ObjectType ObjectEntity = new ObjectType(_ObjectEntity);

  public static final int _ObjectInterface = 3;

  /**
   * from_int(3) returns this instance, and ObjectInterface.value() returns 3; the same pairing
   * holds for every kind declared here.
   */
  public static final ObjectType ObjectInterface = new ObjectType(
      _ObjectInterface);

  public static final int _ObjectOspf = 4;

  public static final ObjectType ObjectOspf = new ObjectType(_ObjectOspf);

  public static final int _ObjectProtectionGroup = 5;

  public static final ObjectType ObjectProtectionGroup = new ObjectType(
      _ObjectProtectionGroup);

  public static final int _ObjectSdccTerm = 6;

  public static final ObjectType ObjectSdccTerm = new ObjectType(_ObjectSdccTerm);

  public static final int _ObjectSync = 7;

  public static final ObjectType ObjectSync = new ObjectType(_ObjectSync);

  public static final int _ObjectSecurity = 8;

  public static final ObjectType ObjectSecurity = new ObjectType(_ObjectSecurity);

  /**
   * Codes must stay unique: a second constant equal to 9 would give from_int two identical case
   * labels, and the class would no longer compile.
   */
  public static final int _ObjectTopologyElement = 9;

  public static final ObjectType ObjectTopologyElement = new ObjectType(
      _ObjectTopologyElement);

  public static final int _ObjectTopologyElementList = 10;

  /**
   * A list kind has a code of its own, here 10 beside 9 for the single kind. from_int matches
   * whole numbers, so no code is built from another by arithmetic or flags.
   */
  public static final ObjectType ObjectTopologyElementList = new ObjectType(
      _ObjectTopologyElementList);

  public static final int _ObjectSystem = 11;

  public static final ObjectType ObjectSystem = new ObjectType(_ObjectSystem);

  public static final int _ObjectProtectionGroupList = 12;

  public static final ObjectType ObjectProtectionGroupList = new ObjectType(
      _ObjectProtectionGroupList);

  public static final int _ObjectStsConnection = 13;

  /**
   * Instances carry only their code, and equals and hashCode are not overridden, so identity is
   * what tells kinds apart. That works because from_int and readResolve hand out the shared
   * objects.
   */
  public static final ObjectType ObjectStsConnection = new ObjectType(
      _ObjectStsConnection);

  public static final int _ObjectStsConnectionList = 14;

  public static final ObjectType ObjectStsConnectionList = new ObjectType(
      _ObjectStsConnectionList);

  public static final int _ObjectVtConnection = 15;

  public static final ObjectType ObjectVtConnection = new ObjectType(
      _ObjectVtConnection);

  public static final int _ObjectVtConnectionList = 16;

  public static final ObjectType ObjectVtConnectionList = new ObjectType(
      _ObjectVtConnectionList);

  public static final int _ObjectSonetPool = 17;

  public static final ObjectType ObjectSonetPool = new ObjectType(_ObjectSonetPool);

  public static final int _ObjectSonetPoolList = 18;

  public static final ObjectType ObjectSonetPoolList = new ObjectType(
      _ObjectSonetPoolList);

  public static final int _ObjectEtherBridge = 19;

  public static final ObjectType ObjectEtherBridge = new ObjectType(
      _ObjectEtherBridge);

  public static final int _ObjectSpanningTree = 20;

  public static final ObjectType ObjectSpanningTree = new ObjectType(
      _ObjectSpanningTree);

  public static final int _ObjectVlan = 21;

  public static final ObjectType ObjectVlan = new ObjectType(_ObjectVlan);

  public static final int _ObjectCircuit = 22;

  /**
   * from_int(22) yields ObjectCircuit and from_int(23) yields ObjectCircuitList; each lookup
   * returns the same reference every time it is called.
   */
  public static final ObjectType ObjectCircuit = new ObjectType(_ObjectCircuit);

  public static final int _ObjectCircuitList = 23;

  public static final ObjectType ObjectCircuitList = new ObjectType(
      _ObjectCircuitList);

  public static final int _ObjectNodeStatusList = 24;

  public static final ObjectType ObjectNodeStatusList = new ObjectType(
      _ObjectNodeStatusList);

  public static final int _ObjectRmonAlarm = 25;

  public static final ObjectType ObjectRmonAlarm = new ObjectType(_ObjectRmonAlarm);

  public static final int _ObjectAlarmManager = 26;

  public static final ObjectType ObjectAlarmManager = new ObjectType(
      _ObjectAlarmManager);

  public static final int _ObjectTap = 27;

  public static final ObjectType ObjectTap = new ObjectType(_ObjectTap);

  public static final int _ObjectTapList = 28;

  public static final ObjectType ObjectTapList = new ObjectType(_ObjectTapList);

  public static final int _ObjectEtherTrunkConnection = 29;

  public static final ObjectType ObjectEtherTrunkConnection = new ObjectType(
      _ObjectEtherTrunkConnection);

  public static final int _ObjectOwireTunnelXcList = 30;

  public static final ObjectType ObjectOwireTunnelXcList = new ObjectType(
      _ObjectOwireTunnelXcList);

  public static final int _ObjectOverheadTerm = 31;

  public static final ObjectType ObjectOverheadTerm = new ObjectType(
      _ObjectOverheadTerm);

  public static final int _ObjectOverheadTermList = 32;

  public static final ObjectType ObjectOverheadTermList = new ObjectType(
      _ObjectOverheadTermList);

  public static final int _ObjectOverheadXcon = 33;

  public static final ObjectType ObjectOverheadXcon = new ObjectType(
      _ObjectOverheadXcon);

  public static final int _ObjectOverheadXconList = 34;

  public static final ObjectType ObjectOverheadXconList = new ObjectType(
      _ObjectOverheadXconList);

  public static final int _ObjectUcpNode = 35;

  public static final ObjectType ObjectUcpNode = new ObjectType(_ObjectUcpNode);

  public static final int _ObjectUcpNeighbor = 36;

  public static final ObjectType ObjectUcpNeighbor = new ObjectType(
      _ObjectUcpNeighbor);

  public static final int _ObjectUcpNeighborList = 37;

  public static final ObjectType ObjectUcpNeighborList = new ObjectType(
      _ObjectUcpNeighborList);

  /**
   * Here the list code 38 comes before the single kind 39, the reverse of 9 and 10; nothing in
   * this class depends on which of the two is numbered first.
   */
  public static final int _ObjectIpccList = 38;

  public static final ObjectType ObjectIpccList = new ObjectType(_ObjectIpccList);

  public static final int _ObjectIpcc = 39;

  public static final ObjectType ObjectIpcc = new ObjectType(_ObjectIpcc);

  public static final int _ObjectUcpInterfaceList = 40;

  public static final ObjectType ObjectUcpInterfaceList = new ObjectType(
      _ObjectUcpInterfaceList);

  public static final int _ObjectUcpInterface = 41;

  public static final ObjectType ObjectUcpInterface = new ObjectType(
      _ObjectUcpInterface);

  public static final int _ObjectUcpOriginList = 42;

  public static final ObjectType ObjectUcpOriginList = new ObjectType(
      _ObjectUcpOriginList);

  public static final int _ObjectUcpOrigin = 43;

  public static final ObjectType ObjectUcpOrigin = new ObjectType(_ObjectUcpOrigin);

  public static final int _ObjectUcpTerminationList = 44;

  public static final ObjectType ObjectUcpTerminationList = new ObjectType(
      _ObjectUcpTerminationList);

  public static final int _ObjectUcpTermination = 45;

  public static final ObjectType ObjectUcpTermination = new ObjectType(
      _ObjectUcpTermination);

  public static final int _ObjectOverheadCircuit = 46;

  public static final ObjectType ObjectOverheadCircuit = new ObjectType(
      _ObjectOverheadCircuit);

  public static final int _ObjectOverheadCircuitList = 47;

  public static final ObjectType ObjectOverheadCircuitList = new ObjectType(
      _ObjectOverheadCircuitList);

  public static final int _ObjectVirtualTrunkConnection = 48;

  public static final ObjectType ObjectVirtualTrunkConnection = new ObjectType(
      _ObjectVirtualTrunkConnection);

  public static final int _ObjectIosConfig = 49;

  public static final ObjectType ObjectIosConfig = new ObjectType(_ObjectIosConfig);

  public static final int _ObjectLoggedOnUserList = 50;

  public static final ObjectType ObjectLoggedOnUserList = new ObjectType(
      _ObjectLoggedOnUserList);

  public static final int _ObjectStsRoll = 51;

  public static final ObjectType ObjectStsRoll = new ObjectType(_ObjectStsRoll);

  public static final int _ObjectRollList = 52;

  public static final ObjectType ObjectRollList = new ObjectType(_ObjectRollList);

  public static final int _ObjectLoopback = 53;

  public static final ObjectType ObjectLoopback = new ObjectType(_ObjectLoopback);

  public static final int _ObjectLoopbackList = 54;

  public static final ObjectType ObjectLoopbackList = new ObjectType(
      _ObjectLoopbackList);

  public static final int _ObjectPmReptSched = 55;

  public static final ObjectType ObjectPmReptSched = new ObjectType(
      _ObjectPmReptSched);

  public static final int _ObjectOpticalPatchCord = 56;

  public static final ObjectType ObjectOpticalPatchCord = new ObjectType(
      _ObjectOpticalPatchCord);

  public static final int _ObjectOpticalPatchCordList = 57;

  public static final ObjectType ObjectOpticalPatchCordList = new ObjectType(
      _ObjectOpticalPatchCordList);

  /**
   * Codes are plain ints with no range type, so from_int, not a cast or an array index, is the way
   * to turn a number like 58 into ObjectDwdmOpticalSetup.
   */
  public static final int _ObjectDwdmOpticalSetup = 58;

  public static final ObjectType ObjectDwdmOpticalSetup = new ObjectType(
      _ObjectDwdmOpticalSetup);

  public static final int _ObjectDwdmOpticalParam = 59;

  public static final ObjectType ObjectDwdmOpticalParam = new ObjectType(
      _ObjectDwdmOpticalParam);

  public static final int _ObjectDwdmOpticalParamList = 60;

  public static final ObjectType ObjectDwdmOpticalParamList = new ObjectType(
      _ObjectDwdmOpticalParamList);

  public static final int _ObjectOchncConnection = 61;

  public static final ObjectType ObjectOchncConnection = new ObjectType(
      _ObjectOchncConnection);

  public static final int _ObjectOchncConnectionList = 62;

  public static final ObjectType ObjectOchncConnectionList = new ObjectType(
      _ObjectOchncConnectionList);

  public static final int _ObjectOchTrailConnection = 63;

  public static final ObjectType ObjectOchTrailConnection = new ObjectType(
      _ObjectOchTrailConnection);

  public static final int _ObjectOchTrailConnectionList = 64;

  public static final ObjectType ObjectOchTrailConnectionList = new ObjectType(
      _ObjectOchTrailConnectionList);

  public static final int _ObjectStsVcatTerm = 65;

  public static final ObjectType ObjectStsVcatTerm = new ObjectType(
      _ObjectStsVcatTerm);

  public static final int _ObjectStsVcatTermList = 66;

  public static final ObjectType ObjectStsVcatTermList = new ObjectType(
      _ObjectStsVcatTermList);

  public static final int _ObjectVtVcatTerm = 67;

  public static final ObjectType ObjectVtVcatTerm = new ObjectType(_ObjectVtVcatTerm);

  public static final int _ObjectVtVcatTermList = 68;

  public static final ObjectType ObjectVtVcatTermList = new ObjectType(
      _ObjectVtVcatTermList);

  /**
   * Moving these declarations around changes nothing, since each instance is built from its named
   * constant; only editing a number changes which instance from_int returns for it.
   */
  public static final int _ObjectFCTrunkConnection = 69;

  public static final ObjectType ObjectFCTrunkConnection = new ObjectType(
      _ObjectFCTrunkConnection);

  public static final int _ObjectFCAlarm = 70;

  public static final ObjectType ObjectFCAlarm = new ObjectType(_ObjectFCAlarm);

  public static final int _ObjectVirtualLink = 71;

  public static final ObjectType ObjectVirtualLink = new ObjectType(
      _ObjectVirtualLink);

  public static final int _ObjectVirtualLinkList = 72;

  public static final ObjectType ObjectVirtualLinkList = new ObjectType(
      _ObjectVirtualLinkList);

  public static final int _ObjectVtRoll = 73;

  public static final ObjectType ObjectVtRoll = new ObjectType(_ObjectVtRoll);

  public static final int _ObjectLapdTermList = 74;

  public static final ObjectType ObjectLapdTermList = new ObjectType(
      _ObjectLapdTermList);

  public static final int _ObjectTarpConfig = 75;

  public static final ObjectType ObjectTarpConfig = new ObjectType(_ObjectTarpConfig);

  public static final int _ObjectOsiRouterList = 76;

  public static final ObjectType ObjectOsiRouterList = new ObjectType(
      _ObjectOsiRouterList);

  public static final int _ObjectOsiSubnetList = 77;

  public static final ObjectType ObjectOsiSubnetList = new ObjectType(
      _ObjectOsiSubnetList);

  public static final int _ObjectOsiConfig = 78;

  public static final ObjectType ObjectOsiConfig = new ObjectType(_ObjectOsiConfig);

  public static final int _ObjectChassisList = 79;

  public static final ObjectType ObjectChassisList = new ObjectType(
      _ObjectChassisList);

  public static final int _ObjectOchTrailAdit = 80;

  public static final ObjectType ObjectOchTrailAdit = new ObjectType(
      _ObjectOchTrailAdit);

  public static final int _ObjectOchTrailAditList = 81;

  public static final ObjectType ObjectOchTrailAditList = new ObjectType(
      _ObjectOchTrailAditList);

  public static final int _ObjectStsTrailCTPList = 82;

  public static final ObjectType ObjectStsTrailCTPList = new ObjectType(
      _ObjectStsTrailCTPList);

  public static final int _ObjectVtTrailCTPList = 83;

  public static final ObjectType ObjectVtTrailCTPList = new ObjectType(
      _ObjectVtTrailCTPList);

  public static final int _ObjectControlChannelList = 84;

  public static final ObjectType ObjectControlChannelList = new ObjectType(
      _ObjectControlChannelList);

  public static final int _ObjectTELinkList = 85;

  public static final ObjectType ObjectTELinkList = new ObjectType(_ObjectTELinkList);

  public static final int _ObjectDataLinkList = 86;

  public static final ObjectType ObjectDataLinkList = new ObjectType(
      _ObjectDataLinkList);

  /**
   * 87 is the highest code, so from_int(88) matches no case and throws BAD_PARAM. A new kind needs
   * the next number, an instance and a case in from_int, all together.
   */
  public static final int _ObjectRPRStation = 87;

  public static final ObjectType ObjectRPRStation = new ObjectType(_ObjectRPRStation);

  /**
   * Returns the code given to the constructor. For each static instance x, from_int(x.value()) ==
   * x, which is the round trip readResolve relies on.
   */
  public int value() {
    return value;
  }

  /**
   * Maps a code to its shared instance through a switch with one case per constant, 88 in all. It
   * creates nothing, so equal codes always give the same reference. Example: from_int(13) returns
   * ObjectStsConnection, whose value() is 13.
   */
  public static ObjectType from_int(int value) {
    switch (value) {
      // Case labels name the constants instead of literals, so each case follows its constant if
      // the number is edited.
      case _ObjectNone:
        return ObjectNone;
      case _ObjectEntityTable:
        return ObjectEntityTable;
      case _ObjectEntity:
        return ObjectEntity;
      case _ObjectInterface:
        return ObjectInterface;
      case _ObjectOspf:
        return ObjectOspf;
      case _ObjectProtectionGroup:
        return ObjectProtectionGroup;
      case _ObjectSdccTerm:
        return ObjectSdccTerm;
      case _ObjectSync:
        return ObjectSync;
      case _ObjectSecurity:
        return ObjectSecurity;
      case _ObjectTopologyElement:
        return ObjectTopologyElement;
      case _ObjectTopologyElementList:
        return ObjectTopologyElementList;
      case _ObjectSystem:
        return ObjectSystem;
      case _ObjectProtectionGroupList:
        return ObjectProtectionGroupList;
      case _ObjectStsConnection:
        return ObjectStsConnection;
      case _ObjectStsConnectionList:
        return ObjectStsConnectionList;
      case _ObjectVtConnection:
        return ObjectVtConnection;
      case _ObjectVtConnectionList:
        return ObjectVtConnectionList;
      case _ObjectSonetPool:
        return ObjectSonetPool;
      case _ObjectSonetPoolList:
        return ObjectSonetPoolList;
      case _ObjectEtherBridge:
        return ObjectEtherBridge;
      case _ObjectSpanningTree:
        return ObjectSpanningTree;
      case _ObjectVlan:
        return ObjectVlan;
      case _ObjectCircuit:
        return ObjectCircuit;
      case _ObjectCircuitList:
        return ObjectCircuitList;
      case _ObjectNodeStatusList:
        return ObjectNodeStatusList;
      case _ObjectRmonAlarm:
        return ObjectRmonAlarm;
      case _ObjectAlarmManager:
        return ObjectAlarmManager;
      case _ObjectTap:
        return ObjectTap;
      case _ObjectTapList:
        return ObjectTapList;
      case _ObjectEtherTrunkConnection:
        return ObjectEtherTrunkConnection;
      case _ObjectOwireTunnelXcList:
        return ObjectOwireTunnelXcList;
      case _ObjectOverheadTerm:
        return ObjectOverheadTerm;
      case _ObjectOverheadTermList:
        return ObjectOverheadTermList;
      case _ObjectOverheadXcon:
        return ObjectOverheadXcon;
      case _ObjectOverheadXconList:
        return ObjectOverheadXconList;
      case _ObjectUcpNode:
        return ObjectUcpNode;
      case _ObjectUcpNeighbor:
        return ObjectUcpNeighbor;
      case _ObjectUcpNeighborList:
        return ObjectUcpNeighborList;
      // Each label is matched exactly, so the list-first numbering of 38 and 39 has no effect
      // here; from_int(38) returns ObjectIpccList.
      case _ObjectIpccList:
        return ObjectIpccList;
      case _ObjectIpcc:
        return ObjectIpcc;
      case _ObjectUcpInterfaceList:
        return ObjectUcpInterfaceList;
      case _ObjectUcpInterface:
        return ObjectUcpInterface;
      case _ObjectUcpOriginList:
        return ObjectUcpOriginList;
      case _ObjectUcpOrigin:
        return ObjectUcpOrigin;
      case _ObjectUcpTerminationList:
        return ObjectUcpTerminationList;
      case _ObjectUcpTermination:
        return ObjectUcpTermination;
      case _ObjectOverheadCircuit:
        return ObjectOverheadCircuit;
      case _ObjectOverheadCircuitList:
        return ObjectOverheadCircuitList;
      case _ObjectVirtualTrunkConnection:
        return ObjectVirtualTrunkConnection;
      case _ObjectIosConfig:
        return ObjectIosConfig;
      case _ObjectLoggedOnUserList:
        return ObjectLoggedOnUserList;
      case _ObjectStsRoll:
        return ObjectStsRoll;
      case _ObjectRollList:
        return ObjectRollList;
      case _ObjectLoopback:
        return ObjectLoopback;
      case _ObjectLoopbackList:
        return ObjectLoopbackList;
      case _ObjectPmReptSched:
        return ObjectPmReptSched;
      case _ObjectOpticalPatchCord:
        return ObjectOpticalPatchCord;
      case _ObjectOpticalPatchCordList:
        return ObjectOpticalPatchCordList;
      case _ObjectDwdmOpticalSetup:
        return ObjectDwdmOpticalSetup;
      case _ObjectDwdmOpticalParam:
        return ObjectDwdmOpticalParam;
      case _ObjectDwdmOpticalParamList:
        return ObjectDwdmOpticalParamList;
      case _ObjectOchncConnection:
        return ObjectOchncConnection;
      case _ObjectOchncConnectionList:
        return ObjectOchncConnectionList;
      case _ObjectOchTrailConnection:
        return ObjectOchTrailConnection;
      case _ObjectOchTrailConnectionList:
        return ObjectOchTrailConnectionList;
      case _ObjectStsVcatTerm:
        return ObjectStsVcatTerm;
      case _ObjectStsVcatTermList:
        return ObjectStsVcatTermList;
      case _ObjectVtVcatTerm:
        return ObjectVtVcatTerm;
      case _ObjectVtVcatTermList:
        return ObjectVtVcatTermList;
      case _ObjectFCTrunkConnection:
        return ObjectFCTrunkConnection;
      case _ObjectFCAlarm:
        return ObjectFCAlarm;
      case _ObjectVirtualLink:
        return ObjectVirtualLink;
      case _ObjectVirtualLinkList:
        return ObjectVirtualLinkList;
      case _ObjectVtRoll:
        return ObjectVtRoll;
      case _ObjectLapdTermList:
        return ObjectLapdTermList;
      case _ObjectTarpConfig:
        return ObjectTarpConfig;
      case _ObjectOsiRouterList:
        return ObjectOsiRouterList;
      case _ObjectOsiSubnetList:
        return ObjectOsiSubnetList;
      case _ObjectOsiConfig:
        return ObjectOsiConfig;
      case _ObjectChassisList:
        return ObjectChassisList;
      case _ObjectOchTrailAdit:
        return ObjectOchTrailAdit;
      case _ObjectOchTrailAditList:
        return ObjectOchTrailAditList;
      case _ObjectStsTrailCTPList:
        return ObjectStsTrailCTPList;
      case _ObjectVtTrailCTPList:
        return ObjectVtTrailCTPList;
      case _ObjectControlChannelList:
        return ObjectControlChannelList;
      case _ObjectTELinkList:
        return ObjectTELinkList;
      case _ObjectDataLinkList:
        return ObjectDataLinkList;
      // The last label covers 87. A code added above without a matching label here would make
      // from_int throw BAD_PARAM for that kind, and readResolve with it.
      case _ObjectRPRStation:
        return ObjectRPRStation;
    }

    // Reached for every code without a case, such as -1, 88 or Integer.MAX_VALUE. BAD_PARAM is an
    // unchecked CORBA system exception, so callers are not made to catch it.
    throw new BAD_PARAM();
  }

  /**
   * Only stores the code, with no range check. The static fields are built through it, and an
   * object made here directly would not be == to the shared instance with the same code.
   */
  protected ObjectType(int value) {
    this.value = value;
  }

  /**
   * Java serialization calls this after reading an ObjectType, since IDLEntity extends
   * Serializable. It swaps the fresh copy for the shared instance with the same code, so ==
   * comparisons survive a round trip; a stored code with no case makes it throw BAD_PARAM.
   */
  Object readResolve() throws ObjectStreamException {
    return from_int(value());
  }
}
