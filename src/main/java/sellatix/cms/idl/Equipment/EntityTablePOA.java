/*
 * Receives CORBA requests for the EntityTable interface and routes each one to the matching
 * abstract operation that a subclass implements. _invoke looks the operation name up in a static
 * table of 31 names and reads the arguments from the request stream in their declared order. It
 * then calls the operation and writes either the result into a normal reply or a caught user
 * exception into an exception reply. Names in the _get_ form, such as _get_lastChange, are
 * attribute reads and map to the parameterless accessor methods. The opsHash table is filled once
 * when the class loads and is only read by _invoke after that, so every instance shares it.
 */
package sellatix.cms.idl.Equipment;

import sellatix.cms.idl.Common.sServiceStateHelper;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.OnsError.xProvisionErrorHelper;

import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

/**
 * Abstract servant that the ORB reaches through InvokeHandler._invoke; a concrete subclass, such
 * as EntityTablePOATie, supplies the EntityTableOperations bodies that the switch calls.
 */
public abstract class EntityTablePOA
		extends Servant
		implements InvokeHandler, EntityTableOperations
{
  /**
   * Maps each operation name exactly as clients send it to the case number used by the switch in
   * _invoke. Values run from 0 through 30 with no gaps, one per case, so a misspelled key leaves
   * that operation unreachable and its callers get BAD_OPERATION.
   */
  private static final Hashtable opsHash;
  static {
    opsHash = new Hashtable();
    opsHash.put ( "getEntitiesByIndex", new Integer(0));
    opsHash.put ( "_get_lastChange", new Integer(1));
    opsHash.put ( "_get_entityList", new Integer(2));
    opsHash.put ( "getDefaultPluggableType", new Integer(3));
    opsHash.put ( "setDefaultPortToVtMappingMode", new Integer(4));
    opsHash.put ( "provisionModule", new Integer(5));
    opsHash.put ( "getDefaultCardRetimingEnabled", new Integer(6));
    opsHash.put ( "getShelfEntities", new Integer(7));
    opsHash.put ( "provisionShelf", new Integer(8));
    opsHash.put ( "cutoffAllAudibleAlarms", new Integer(9));
    opsHash.put ( "entityListNext", new Integer(10));
    opsHash.put ( "runXconDiags", new Integer(11));
    opsHash.put ( "getDefaultPortToVtMappingMode", new Integer(12));
    opsHash.put ( "setDefaultCardTransportMode", new Integer(13));
    opsHash.put ( "_get_protectionGroupList", new Integer(14));
    opsHash.put ( "getPortTypeList", new Integer(15));
    opsHash.put ( "testAllLeds", new Integer(16));
    opsHash.put ( "entityListElement", new Integer(17));
    opsHash.put ( "_get_entityListFirst", new Integer(18));
    opsHash.put ( "setDefaultCardRetimingEnabled", new Integer(19));
    opsHash.put ( "provisionPort", new Integer(20));
    opsHash.put ( "setDefaultCardOperMode", new Integer(21));
    opsHash.put ( "getServiceStateOnSlot", new Integer(22));
    opsHash.put ( "setShelfInfo", new Integer(23));
    opsHash.put ( "setDefaultPluggableType", new Integer(24));
    opsHash.put ( "getShelfInfo", new Integer(25));
    opsHash.put ( "provisionPluggable", new Integer(26));
    opsHash.put ( "getDefaultCardTransportMode", new Integer(27));
    opsHash.put ( "provisionProtectionGroup", new Integer(28));
    opsHash.put ( "unprovisionPort", new Integer(29));
    opsHash.put ( "getDefaultCardOperMode", new Integer(30));
  }
  /**
   * Repository id list that _all_interfaces hands back; it holds the only interface id this
   * servant reports.
   */
  private String[] ids = {
    "IDL:Equipment/EntityTable:1.0"
  };

  /**
   * Converts the generic reference from Servant._this_object into a typed EntityTable through
   * EntityTableHelper.narrow.
   */
  public EntityTable _this ()
  {
    return EntityTableHelper.narrow (_this_object ());
  }

  /**
   * Same conversion, but passes the given ORB on to _this_object.
   */
  public EntityTable _this ( ORB orb )
  {
    return EntityTableHelper.narrow (_this_object (orb));
  }

  /**
   * Called by the ORB for each request; the returned stream is the reply. Each case reads exactly
   * the parameters it expects and nothing more, so its read sequence must match the IDL parameter
   * list in both type and order.
   */
  public OutputStream _invoke (
      String opName,
      InputStream _input,
      ResponseHandler rh ) throws SystemException
  {
    OutputStream _output = null;
    // A null lookup result means the client named an operation that is not in opsHash.
    Integer _opnum = (Integer)opsHash.get (opName);
    if (null == _opnum)
    {
      // Unknown names become a CORBA system exception whose message is the name followed by " not
      // found", so an operation named foo yields "foo not found".
      throw new BAD_OPERATION (opName + " not found");
    }
    // There is no default branch. This works only because every value in opsHash has a case; a
    // table entry added without a case would fall through and return a null reply stream.
    switch (_opnum.intValue ())
    {
      case  0: // getEntitiesByIndex
      {
        // An IDL unsigned long arrives in a Java int, so values above 2147483647 appear negative:
        // 4294967295 reads as -1 and is passed on unchanged.
        int start = _input.read_ulong ();
        // The reply stream is created before the operation runs, and the result is marshalled
        // straight into it.
        _output = rh.createReply ();
        sEntityListHelper.write (_output, getEntitiesByIndex (start));
        break;
      }
      case  1: // _get_lastChange
      {
        _output = rh.createReply ();
        // The attribute is written as an IDL long long from the Java long, with no conversion.
        _output.write_longlong (lastChange ());
        break;
      }
      case  2: // _get_entityList
      {
        _output = rh.createReply ();
        sEntityListHelper.write (_output, entityList ());
        break;
      }
      case  3: // getDefaultPluggableType
      {
        try
        {
          // The stream is sequential, so arguments must be read in IDL order: cardType first, then
          // portType. Swapping the two reads would hand each value to the other parameter.
          eEqType cardType = eEqTypeHelper.read (_input);
          eEqType portType = eEqTypeHelper.read (_input);
          _output = rh.createReply ();
          eEqTypeHelper.write (_output, getDefaultPluggableType (cardType, portType));
        }
        catch ( xNotSupportedOnEquipment _exception )
        {
          // A caught user exception replaces the normal reply: createExceptionReply starts a new
          // stream, and the one from the earlier createReply is never returned.
          _output = rh.createExceptionReply ();
          xNotSupportedOnEquipmentHelper.write (_output, _exception);
        }
        break;
      }
      case  4: // setDefaultPortToVtMappingMode
      {
        try
        {
          eEqType cardType = eEqTypeHelper.read (_input);
          ePortToVtMappingMode mode = ePortToVtMappingModeHelper.read (_input);
          _output = rh.createReply ();
          // This is a void operation, so once it returns the reply created above carries no body.
          setDefaultPortToVtMappingMode (cardType, mode);
        }
        catch ( xNotSupportedOnEquipment _exception )
        {
          _output = rh.createExceptionReply ();
          xNotSupportedOnEquipmentHelper.write (_output, _exception);
        }
        break;
      }
      case  5: // provisionModule
      {
        try
        {
          int slotId = _input.read_ulong ();
          eEqType moduleType = eEqTypeHelper.read (_input);
          // Each caught exception type is written with its own helper. Any exception not caught
          // here, including runtime errors from the implementation, leaves _invoke and goes back
          // to the ORB.
          _output = rh.createReply ();
          IModuleHelper.write (_output, provisionModule (slotId, moduleType));
        }
        catch ( xInUse _exception )
        {
          _output = rh.createExceptionReply ();
          xInUseHelper.write (_output, _exception);
        }
        catch ( xProvisionError _exception )
        {
          _output = rh.createExceptionReply ();
          xProvisionErrorHelper.write (_output, _exception);
        }
        break;
      }
      case  6: // getDefaultCardRetimingEnabled
      {
        try
        {
          eEqType moduleType = eEqTypeHelper.read (_input);
          _output = rh.createReply ();
          _output.write_boolean (getDefaultCardRetimingEnabled (moduleType));
        }
        catch ( xNotSupportedOnEquipment _exception )
        {
          _output = rh.createExceptionReply ();
          xNotSupportedOnEquipmentHelper.write (_output, _exception);
        }
        break;
      }
      case  7: // getShelfEntities
      {
        _output = rh.createReply ();
        sEntityListHelper.write (_output, getShelfEntities ());
        break;
      }
      case  8: // provisionShelf
      {
        try
        {
          // An IDL unsigned short arrives in a Java short, so 65535 reads as -1; the shelf
          // position struct follows it in the stream.
          short startShelfId = _input.read_ushort ();
          sShelfPosition shPos = sShelfPositionHelper.read (_input);
          _output = rh.createReply ();
          ChassisModuleHelper.write (_output, provisionShelf (startShelfId, shPos));
        }
        catch ( xInvalidData _exception )
        {
          _output = rh.createExceptionReply ();
          xInvalidDataHelper.write (_output, _exception);
        }
        catch ( xProvisionError _exception )
        {
          _output = rh.createExceptionReply ();
          xProvisionErrorHelper.write (_output, _exception);
        }
        catch ( xNotSupportedOnEquipment _exception )
        {
          _output = rh.createExceptionReply ();
          xNotSupportedOnEquipmentHelper.write (_output, _exception);
        }
        break;
      }
      case  9: // cutoffAllAudibleAlarms
      {
        _output = rh.createReply ();
        // This operation takes no arguments and writes nothing, so the reply only confirms that
        // cutoffAllAudibleAlarms returned.
        cutoffAllAudibleAlarms ();
        break;
      }
      case 10: // entityListNext
      {
        int index = _input.read_ulong ();
        _output = rh.createReply ();
        sEntityListElemHelper.write (_output, entityListNext (index));
        break;
      }
      case 11: // runXconDiags
      {
        try
        {
          // With no arguments to read, the reply is created first inside the try; any of the three
          // caught exceptions swaps it for an exception reply.
          _output = rh.createReply ();
          sXconDiagInfoListHelper.write (_output, runXconDiags ());
        }
        catch ( xInUse _exception )
        {
          _output = rh.createExceptionReply ();
          xInUseHelper.write (_output, _exception);
        }
        catch ( xProvisionError _exception )
        {
          _output = rh.createExceptionReply ();
          xProvisionErrorHelper.write (_output, _exception);
        }
        catch ( xCommFail _exception )
        {
          _output = rh.createExceptionReply ();
          xCommFailHelper.write (_output, _exception);
        }
        break;
      }
      case 12: // getDefaultPortToVtMappingMode
      {
        try
        {
          eEqType cardType = eEqTypeHelper.read (_input);
          _output = rh.createReply ();
          ePortToVtMappingModeHelper.write (_output, getDefaultPortToVtMappingMode (cardType));
        }
        catch ( xNotSupportedOnEquipment _exception )
        {
          _output = rh.createExceptionReply ();
          xNotSupportedOnEquipmentHelper.write (_output, _exception);
        }
        break;
      }
      case 13: // setDefaultCardTransportMode
      {
        try
        {
          eEqType cardType = eEqTypeHelper.read (_input);
          eCardTransportMode mode = eCardTransportModeHelper.read (_input);
          _output = rh.createReply ();
          setDefaultCardTransportMode (cardType, mode);
        }
        catch ( xUnsupportedTransportMode _exception )
        {
          _output = rh.createExceptionReply ();
          xUnsupportedTransportModeHelper.write (_output, _exception);
        }
        catch ( xNotSupportedOnEquipment _exception )
        {
          _output = rh.createExceptionReply ();
          xNotSupportedOnEquipmentHelper.write (_output, _exception);
        }
        break;
      }
      case 14: // _get_protectionGroupList
      {
        _output = rh.createReply ();
        sProtGroupListHelper.write (_output, protectionGroupList ());
        break;
      }
      case 15: // getPortTypeList
      {
        try
        {
          // slotId is read as an unsigned long but portId as a signed long; both land in a Java
          // int, so only slotId's wire value can exceed 2147483647 and turn negative.
          int slotId = _input.read_ulong ();
          int portId = _input.read_long ();
          _output = rh.createReply ();
          sPortTypeListHelper.write (_output, getPortTypeList (slotId, portId));
        }
        catch ( xInUse _exception )
        {
          _output = rh.createExceptionReply ();
          xInUseHelper.write (_output, _exception);
        }
        catch ( xProvisionError _exception )
        {
          _output = rh.createExceptionReply ();
          xProvisionErrorHelper.write (_output, _exception);
        }
        break;
      }
      case 16: // testAllLeds
      {
        _output = rh.createReply ();
        testAllLeds ();
        break;
      }
      case 17: // entityListElement
      {
        int index = _input.read_ulong ();
        _output = rh.createReply ();
        sEntityListElemHelper.write (_output, entityListElement (index));
        break;
      }
      case 18: // _get_entityListFirst
      {
        _output = rh.createReply ();
        sEntityListElemHelper.write (_output, entityListFirst ());
        break;
      }
      case 19: // setDefaultCardRetimingEnabled
      {
        try
        {
          eEqType moduleType = eEqTypeHelper.read (_input);
          // The boolean follows the module type in the stream; reading it first would misalign
          // both values.
          boolean retimingEnabled = _input.read_boolean ();
          _output = rh.createReply ();
          setDefaultCardRetimingEnabled (moduleType, retimingEnabled);
        }
        catch ( xInvalidData _exception )
        {
          _output = rh.createExceptionReply ();
          xInvalidDataHelper.write (_output, _exception);
        }
        catch ( xNotSupportedOnEquipment _exception )
        {
          _output = rh.createExceptionReply ();
          xNotSupportedOnEquipmentHelper.write (_output, _exception);
        }
        break;
      }
      case 20: // provisionPort
      {
        try
        {
          int slotId = _input.read_ulong ();
          int portId = _input.read_long ();
          eEqType portType = eEqTypeHelper.read (_input);
          _output = rh.createReply ();
          // The boolean result of provisionPort makes up the whole reply body.
          _output.write_boolean (provisionPort (slotId, portId, portType));
        }
        catch ( xInUse _exception )
        {
          _output = rh.createExceptionReply ();
          xInUseHelper.write (_output, _exception);
        }
        catch ( xProvisionError _exception )
        {
          _output = rh.createExceptionReply ();
          xProvisionErrorHelper.write (_output, _exception);
        }
        break;
      }
      case 21: // setDefaultCardOperMode
      {
        try
        {
          eEqType equipmentType = eEqTypeHelper.read (_input);
          eCardOperMode operMode = eCardOperModeHelper.read (_input);
          _output = rh.createReply ();
          setDefaultCardOperMode (equipmentType, operMode);
        }
        catch ( xProvisionError _exception )
        {
          _output = rh.createExceptionReply ();
          xProvisionErrorHelper.write (_output, _exception);
        }
        catch ( xUnsupportedOperMode _exception )
        {
          _output = rh.createExceptionReply ();
          xUnsupportedOperModeHelper.write (_output, _exception);
        }
        catch ( xNotSupportedOnEquipment _exception )
        {
          _output = rh.createExceptionReply ();
          xNotSupportedOnEquipmentHelper.write (_output, _exception);
        }
        break;
      }
      case 22: // getServiceStateOnSlot
      {
        // The slot number is read as an unsigned long and passed on; the state it returns is
        // marshalled with the helper from the Common package.
        int index = _input.read_ulong ();
        _output = rh.createReply ();
        sServiceStateHelper.write (_output, getServiceStateOnSlot (index));
        break;
      }
      case 23: // setShelfInfo
      {
        try
        {
          // The whole sequence is read into one array before the reply is created, and that array
          // goes to setShelfInfo as a single argument.
          sShelfInfoSubset[] infoSubset = sShelfInfoSubsetListHelper.read (_input);
          _output = rh.createReply ();
          setShelfInfo (infoSubset);
        }
        catch ( xInvalidData _exception )
        {
          _output = rh.createExceptionReply ();
          xInvalidDataHelper.write (_output, _exception);
        }
        catch ( xProvisionError _exception )
        {
          _output = rh.createExceptionReply ();
          xProvisionErrorHelper.write (_output, _exception);
        }
        break;
      }
      case 24: // setDefaultPluggableType
      {
        try
        {
          eEqType cardType = eEqTypeHelper.read (_input);
          eEqType portType = eEqTypeHelper.read (_input);
          // Three equipment types are read in order: card, then port, then pluggable.
          eEqType pluggableType = eEqTypeHelper.read (_input);
          _output = rh.createReply ();
          setDefaultPluggableType (cardType, portType, pluggableType);
        }
        catch ( xProvisionError _exception )
        {
          _output = rh.createExceptionReply ();
          xProvisionErrorHelper.write (_output, _exception);
        }
        catch ( xNotSupportedOnEquipment _exception )
        {
          _output = rh.createExceptionReply ();
          xNotSupportedOnEquipmentHelper.write (_output, _exception);
        }
        break;
      }
      case 25: // getShelfInfo
      {
        _output = rh.createReply ();
        sShelfInfoSubsetListHelper.write (_output, getShelfInfo ());
        break;
      }
      case 26: // provisionPluggable
      {
        try
        {
          int slotId = _input.read_ulong ();
          eEqType pluggableType = eEqTypeHelper.read (_input);
          _output = rh.createReply ();
          PluggableModuleHelper.write (_output, provisionPluggable (slotId, pluggableType));
        }
        catch ( xInUse _exception )
        {
          _output = rh.createExceptionReply ();
          xInUseHelper.write (_output, _exception);
        }
        catch ( xProvisionError _exception )
        {
          _output = rh.createExceptionReply ();
          xProvisionErrorHelper.write (_output, _exception);
        }
        break;
      }
      case 27: // getDefaultCardTransportMode
      {
        try
        {
          eEqType cardType = eEqTypeHelper.read (_input);
          _output = rh.createReply ();
          eCardTransportModeHelper.write (_output, getDefaultCardTransportMode (cardType));
        }
        catch ( xNotSupportedOnEquipment _exception )
        {
          _output = rh.createExceptionReply ();
          xNotSupportedOnEquipmentHelper.write (_output, _exception);
        }
        break;
      }
      case 28: // provisionProtectionGroup
      {
        try
        {
          sProtectionConfig protConfig = sProtectionConfigHelper.read (_input);
          // In the stream the protection config struct comes before the allowUpgrade flag.
          boolean allowUpgrade = _input.read_boolean ();
          _output = rh.createReply ();
          ProtectionGroupHelper.write (_output, provisionProtectionGroup (protConfig, allowUpgrade));
        }
        catch ( xMissingEquipment _exception )
        {
          _output = rh.createExceptionReply ();
          xMissingEquipmentHelper.write (_output, _exception);
        }
        catch ( xInUse _exception )
        {
          _output = rh.createExceptionReply ();
          xInUseHelper.write (_output, _exception);
        }
        catch ( xProvisionError _exception )
        {
          _output = rh.createExceptionReply ();
          xProvisionErrorHelper.write (_output, _exception);
        }
        break;
      }
      case 29: // unprovisionPort
      {
        try
        {
          // Here portId is read as an unsigned long, whereas provisionPort and getPortTypeList
          // read their portId as a signed long.
          int portId = _input.read_ulong ();
          _output = rh.createReply ();
          _output.write_boolean (unprovisionPort (portId));
        }
        catch ( xInUse _exception )
        {
          _output = rh.createExceptionReply ();
          xInUseHelper.write (_output, _exception);
        }
        catch ( xProvisionError _exception )
        {
          _output = rh.createExceptionReply ();
          xProvisionErrorHelper.write (_output, _exception);
        }
        break;
      }
      case 30: // getDefaultCardOperMode
      {
        try
        {
          eEqType cardEquipmentType = eEqTypeHelper.read (_input);
          _output = rh.createReply ();
          eCardOperModeHelper.write (_output, getDefaultCardOperMode (cardEquipmentType));
        }
        catch ( xNotSupportedOnEquipment _exception )
        {
          _output = rh.createExceptionReply ();
          xNotSupportedOnEquipmentHelper.write (_output, _exception);
        }
        break;
      }
    }
    // Holds whichever stream the matching case created last, either the normal reply or the
    // exception reply.
    return _output;
  }

  /**
   * Ignores both the POA and the object id. It returns the ids array itself and not a copy, so a
   * caller that changes it changes what later calls report.
   */
  public String[] _all_interfaces (POA poa, byte[] objectId)
  {
    return ids;
  }

}
