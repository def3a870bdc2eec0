/*
 * Receives incoming remote requests for a chassis-module object and routes each one to the
 * matching abstract operation, which a subclass implements. _invoke looks the operation name up in
 * the static m_opsHash table to get an index. Its switch then unmarshals the arguments from the
 * request stream in declared order, opens a normal reply, calls the operation and marshals any
 * result into that reply. When the operation throws one of the user exceptions listed for that
 * case, the reply is replaced by an exception reply carrying the marshalled exception. The ids
 * array names the interfaces this servant reports, and the _this overloads turn the servant into a
 * typed object reference.
 */
package sellatix.cms.idl.Equipment;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.eAdminStateHelper;
import sellatix.cms.idl.Common.eEdAdminStateCmd;
import sellatix.cms.idl.Common.eEdAdminStateCmdHelper;
import sellatix.cms.idl.Common.sServiceStateHelper;
import sellatix.cms.idl.Common.xInvalidUpperBoundHelper;
import sellatix.cms.idl.Node.eChassisVoltageType;
import sellatix.cms.idl.Node.eChassisVoltageTypeHelper;
import sellatix.cms.idl.Node.sPwrMonVoltage;
import sellatix.cms.idl.Node.sPwrMonVoltageHelper;
import sellatix.cms.idl.Node.sVoltageInfoListHelper;
import sellatix.cms.idl.Node.xInvalidOperationHelper;
import sellatix.cms.idl.Node.xPwrMonInvalidHiHelper;
import sellatix.cms.idl.Node.xPwrMonInvalidIncHelper;
import sellatix.cms.idl.Node.xPwrMonInvalidLoHelper;
import sellatix.cms.idl.Node.xPwrMonOrderErrorHelper;
import sellatix.cms.idl.Node.xPwrMonSavLimitsHelper;
import sellatix.cms.idl.OnsError.xProvisionErrorHelper;

import java.util.Hashtable;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.Servant;

/**
 * Subclasses supply the ChassisModuleOperations methods, and this class adds only request
 * decoding, reply encoding and the interface list. Changing an operation's parameters, result or
 * declared exceptions therefore means changing its case in _invoke to match, since the reads and
 * writes there are spelled out by hand.
 */
public abstract class ChassisModulePOA extends Servant implements InvokeHandler, ChassisModuleOperations
{
  /**
   * Maps each operation name as it arrives on the wire to a switch index in _invoke. Attribute
   * reads and writes appear under their _get_ and _set_ names, such as _get_state and
   * _set_suppressAlarms. Indices 0 to 52 each have exactly one case, so a name added here needs a
   * matching case. A name missing here is rejected before any argument is read.
   */
  private static final Hashtable m_opsHash = new Hashtable();
  /**
   * Runs once when the class loads, so the table is complete before any request can reach _invoke,
   * and after that it is only read. The numbers carry no meaning of their own but must stay unique
   * and must agree with the case labels below.
   */
  static
  {
    m_opsHash.put("_get_state", new Integer(0));
    m_opsHash.put("_get_lastInterfaceChange", new Integer(1));
    m_opsHash.put("disableMultishelf", new Integer(2));
    m_opsHash.put("getTemp", new Integer(3));
    m_opsHash.put("changeShelfRoleToSc", new Integer(4));
    m_opsHash.put("getShelfInfo", new Integer(5));
    m_opsHash.put("_get_everPluggedIn", new Integer(6));
    m_opsHash.put("setPwrMonValues", new Integer(7));
    m_opsHash.put("getCardRetimingEnabled", new Integer(8));
    m_opsHash.put("getBackPlaneRate", new Integer(9));
    m_opsHash.put("_get_mfgData", new Integer(10));
    m_opsHash.put("isPortGroupStateClosed", new Integer(11));
    m_opsHash.put("_get_protectionGrp", new Integer(12));
    m_opsHash.put("getPowerVoltage", new Integer(13));
    m_opsHash.put("getPwrMonValues", new Integer(14));
    m_opsHash.put("setInventoryCode", new Integer(15));
    m_opsHash.put("getAlarmProfileName", new Integer(16));
    m_opsHash.put("getDefaultPwrMonValues", new Integer(17));
    m_opsHash.put("getSlotsOccupied", new Integer(18));
    m_opsHash.put("getCardOperModeList", new Integer(19));
    m_opsHash.put("setMultishelfLanConfig", new Integer(20));
    m_opsHash.put("setAdminState", new Integer(21));
    m_opsHash.put("_get_unprovisionOnExtract", new Integer(22));
    m_opsHash.put("changeCardEqType", new Integer(23));
    m_opsHash.put("enableMultishelfAsNc", new Integer(24));
    m_opsHash.put("getCardTransportMode", new Integer(25));
    m_opsHash.put("cutoffAllAudibleAlarms", new Integer(26));
    m_opsHash.put("_get_serviceState", new Integer(27));
    m_opsHash.put("doCommand", new Integer(28));
    m_opsHash.put("getPluggableTypeList", new Integer(29));
    m_opsHash.put("enableMultishelfAsSc", new Integer(30));
    m_opsHash.put("setAlarmProfileName", new Integer(31));
    m_opsHash.put("unprovision", new Integer(32));
    m_opsHash.put("getAdminState", new Integer(33));
    m_opsHash.put("setCardTransportMode", new Integer(34));
    m_opsHash.put("getFpgaVersion", new Integer(35));
    m_opsHash.put("getCardOperMode", new Integer(36));
    m_opsHash.put("getPortToVtMappingMode", new Integer(37));
    m_opsHash.put("getOcnPortGroupNumber", new Integer(38));
    m_opsHash.put("_get_entityInfo", new Integer(39));
    m_opsHash.put("programMfgData", new Integer(40));
    m_opsHash.put("inUse", new Integer(41));
    m_opsHash.put("_get_protectionState", new Integer(42));
    m_opsHash.put("_get_suppressAlarms", new Integer(43));
    m_opsHash.put("setCardRetimingEnabled", new Integer(44));
    m_opsHash.put("setDefaultPwrMonValues", new Integer(45));
    m_opsHash.put("_set_suppressAlarms", new Integer(46));
    m_opsHash.put("_get_mfgData_2_01", new Integer(47));
    m_opsHash.put("setPortToVtMappingMode", new Integer(48));
    m_opsHash.put("setBackPlaneRate", new Integer(49));
    m_opsHash.put("changeShelfRoleToNc", new Integer(50));
    m_opsHash.put("setCardOperMode", new Integer(51));
    m_opsHash.put("setPortGroupState", new Integer(52));
  }
  /**
   * Repository ids returned by _all_interfaces, with the most-derived interface first and then the
   * other interfaces this servant also reports. These strings are compared when a reference is
   * checked for a given interface, so changing one changes which type checks succeed.
   */
  private String[] ids = {"IDL:Equipment/ChassisModule:1.0", "IDL:Equipment/Entity:1.0", "IDL:Equipment/IModule:1.0"};

  /**
   * Returns a typed reference to this servant by asking the Servant base for its object reference
   * and narrowing it to ChassisModule. With no ORB argument, this relies on the servant already
   * being associated with an ORB, for example while it is serving a request.
   */
  public ChassisModule _this()
  {
    return ChassisModuleHelper.narrow(_this_object());
  }

  /**
   * This overload first associates the servant with the given ORB, so a reference can be obtained
   * before the servant has served any request. The narrowing step is the same as in the overload
   * without an ORB.
   */
  public ChassisModule _this(org.omg.CORBA.ORB orb)
  {
    return ChassisModuleHelper.narrow(_this_object(orb));
  }

  /**
   * Called by the ORB once per request: method is the operation name, _is holds the marshalled
   * arguments, and _rh creates the reply stream that is returned. The returned stream carries
   * either the normal result or a declared user exception. Anything else thrown inside a case,
   * including a SystemException or a failed argument read, is not caught here and propagates to
   * the ORB.
   */
  public OutputStream _invoke(String method, InputStream _is, ResponseHandler _rh) throws SystemException
  {
    // Starts as null, and each case assigns it a reply before the switch ends normally.
    org.omg.CORBA.portable.OutputStream out = null;
    // parsing the method
    java.lang.Integer opsIndex = (java.lang.Integer) m_opsHash.get(method);
    if (null == opsIndex)
      throw new org.omg.CORBA.BAD_OPERATION(method + " not found");
    // Each case follows the same order: read all in parameters from _is, create a normal reply,
    // call the operation, then write the result. Parameters must be read in exactly the order the
    // client wrote them, because the stream has no field names. Swapping two reads of the same
    // width would misread the values without any error.
    switch (opsIndex.intValue())    {
      // Attribute getters take no arguments and declare no user exceptions, so they run without a
      // try block. Any exception they throw leaves _invoke unhandled.
      case 0: {    // _get_state
        out = _rh.createReply();
        eEqStateHelper.write(out,state());
        break;
      }
      case 1: {    // _get_lastInterfaceChange
        out = _rh.createReply();
        // The long long attribute maps to a Java long, so the full 64-bit value is sent unchanged.
        out.write_longlong(lastInterfaceChange());
        break;
      }
      case 2: {    // disableMultishelf
        try {
        out = _rh.createReply();
        // A void operation returns an empty normal reply once the call completes.
        disableMultishelf();
        } catch (sellatix.cms.idl.Equipment.xInUse _ex) {
	  // Reassigning out drops the normal reply created before the call, so the client receives
	  // only the exception reply with the marshalled xInUse. The same pattern repeats in every
	  // catch block below.
	  out = _rh.createExceptionReply();
	  xInUseHelper.write(out,_ex);
        }
        catch (sellatix.cms.idl.OnsError.xProvisionError _ex) {
	  out = _rh.createExceptionReply();
	  xProvisionErrorHelper.write(out,_ex);
        }
        break;
      }
      case 3: {    // getTemp
        try {
        out = _rh.createReply();
        // getTemp's int result is written as an unsigned long, so a negative Java value reaches
        // the client as a large unsigned number. For example, -1 arrives as 4294967295.
        out.write_ulong(getTemp());
        } catch (sellatix.cms.idl.Equipment.xNotSupportedOnEquipment _ex) {
	  out = _rh.createExceptionReply();
	  xNotSupportedOnEquipmentHelper.write(out,_ex);
        }
        break;
      }
      case 4: {    // changeShelfRoleToSc
        try {
        // IDL unsigned short maps to Java short, so a shelf id above 32767 arrives negative: 40000
        // is read as 40000 - 65536 = -25536. Code that needs the full range recovers it with
        // shelfId & 0xFFFF. The same mapping applies to every read_ushort below.
        short shelfId = _is.read_ushort();
        out = _rh.createReply();
        changeShelfRoleToSc(shelfId);
        } catch (sellatix.cms.idl.Equipment.xInvalidData _ex) {
	  out = _rh.createExceptionReply();
	  xInvalidDataHelper.write(out,_ex);
        }
        catch (sellatix.cms.idl.Equipment.xInUse _ex) {
	  out = _rh.createExceptionReply();
	  xInUseHelper.write(out,_ex);
        }
        catch (sellatix.cms.idl.OnsError.xProvisionError _ex) {
	  out = _rh.createExceptionReply();
	  xProvisionErrorHelper.write(out,_ex);
        }
        break;
      }
      case 5: {    // getShelfInfo
        out = _rh.createReply();
        sShelfInfoHelper.write(out,getShelfInfo());
        break;
      }
      case 6: {    // _get_everPluggedIn
        out = _rh.createReply();
        out.write_boolean(everPluggedIn());
        break;
      }
      case 7: {    // setPwrMonValues
        try {
        // The whole power-monitor structure is read by its helper before the reply is opened. If
        // reading it fails, the resulting exception is not one of those caught below, so it leaves
        // _invoke.
        sPwrMonVoltage list = sPwrMonVoltageHelper.read(_is);
        out = _rh.createReply();
        setPwrMonValues(list);
        } catch (sellatix.cms.idl.Node.xPwrMonInvalidInc _ex) {
	  // setPwrMonValues declares six user exceptions, and each is written with its own helper, so
	  // the client can tell which check failed. setDefaultPwrMonValues further down has the same
	  // set plus xInvalidOperation.
	  out = _rh.createExceptionReply();
	  xPwrMonInvalidIncHelper.write(out,_ex);
        }
        catch (sellatix.cms.idl.Node.xPwrMonInvalidLo _ex) {
	  out = _rh.createExceptionReply();
	  xPwrMonInvalidLoHelper.write(out,_ex);
        }
        catch (sellatix.cms.idl.Node.xPwrMonSavLimits _ex) {
	  out = _rh.createExceptionReply();
	  xPwrMonSavLimitsHelper.write(out,_ex);
        }
        catch (sellatix.cms.idl.Node.xPwrMonInvalidHi _ex) {
	  out = _rh.createExceptionReply();
	  xPwrMonInvalidHiHelper.write(out,_ex);
        }
        catch (sellatix.cms.idl.Equipment.xNotSupportedOnEquipment _ex) {
	  out = _rh.createExceptionReply();
	  xNotSupportedOnEquipmentHelper.write(out,_ex);
        }
        catch (sellatix.cms.idl.Node.xPwrMonOrderError _ex) {
	  out = _rh.createExceptionReply();
	  xPwrMonOrderErrorHelper.write(out,_ex);
        }
        break;
      }
      case 8: {    // getCardRetimingEnabled
        try {
        out = _rh.createReply();
        out.write_boolean(getCardRetimingEnabled());
        } catch (sellatix.cms.idl.Equipment.xNotSupportedOnEquipment _ex) {
	  out = _rh.createExceptionReply();
	  xNotSupportedOnEquipmentHelper.write(out,_ex);
        }
        break;
      }
      case 9: {    // getBackPlaneRate
        try {
        out = _rh.createReply();
        // getBackPlaneRate() is evaluated before the helper writes anything, so if it throws, the
        // normal reply is still empty when it is replaced. The same holds for every getter that is
        // wrapped in a try block.
        eBackPlaneRateHelper.write(out,getBackPlaneRate());
        } catch (sellatix.cms.idl.OnsError.xProvisionError _ex) {
	  out = _rh.createExceptionReply();
	  xProvisionErrorHelper.write(out,_ex);
        }
        catch (sellatix.cms.idl.Equipment.xNotSupportedOnEquipment _ex) {
	  out = _rh.createExceptionReply();
	  xNotSupportedOnEquipmentHelper.write(out,_ex);
        }
        break;
      }
      case 10: {    // _get_mfgData
        out = _rh.createReply();
        sMfgDataHelper.write(out,mfgData());
        break;
      }
      case 11: {    // isPortGroupStateClosed
        try {
        short slotId = _is.read_ushort();
        out = _rh.createReply();
        out.write_boolean(isPortGroupStateClosed(slotId));
        } catch (sellatix.cms.idl.OnsError.xProvisionError _ex) {
	  out = _rh.createExceptionReply();
	  xProvisionErrorHelper.write(out,_ex);
        }
        catch (sellatix.cms.idl.Equipment.xNotSupportedOnEquipment _ex) {
	  out = _rh.createExceptionReply();
	  xNotSupportedOnEquipmentHelper.write(out,_ex);
        }
        break;
      }
      case 12: {    // _get_protectionGrp
        out = _rh.createReply();
        ProtectionGroupHelper.write(out,protectionGrp());
        break;
      }
      case 13: {    // getPowerVoltage
        try {
        out = _rh.createReply();
        sVoltageInfoListHelper.write(out,getPowerVoltage());
        } catch (sellatix.cms.idl.Equipment.xNotSupportedOnEquipment _ex) {
	  out = _rh.createExceptionReply();
	  xNotSupportedOnEquipmentHelper.write(out,_ex);
        }
        break;
      }
      case 14: {    // getPwrMonValues
        out = _rh.createReply();
        sPwrMonVoltageHelper.write(out,getPwrMonValues());
        break;
      }
      case 15: {    // setInventoryCode
        try {
        String code = _is.read_string();
        out = _rh.createReply();
        setInventoryCode(code);
        } catch (sellatix.cms.idl.OnsError.xProvisionError _ex) {
	  out = _rh.createExceptionReply();
	  xProvisionErrorHelper.write(out,_ex);
        }
        break;
      }
      case 16: {    // getAlarmProfileName
        out = _rh.createReply();
        out.write_string(getAlarmProfileName());
        break;
      }
      case 17: {    // getDefaultPwrMonValues
        // This case has no try block, so both the enum read and the call run unguarded, and any
        // exception from either leaves _invoke.
        eChassisVoltageType type = eChassisVoltageTypeHelper.read(_is);
        out = _rh.createReply();
        sPwrMonVoltageHelper.write(out,getDefaultPwrMonValues(type));
        break;
      }
      case 18: {    // getSlotsOccupied
        out = _rh.createReply();
        // getSlotsOccupied returns a Java short that is written as unsigned, so -1 arrives at the
        // client as 65535.
        out.write_ushort(getSlotsOccupied());
        break;
      }
      case 19: {    // getCardOperModeList
        out = _rh.createReply();
        sCardOperModeListHelper.write(out,getCardOperModeList());
        break;
      }
      case 20: {    // setMultishelfLanConfig
        try {
        eMultishelfLanConfig type = eMultishelfLanConfigHelper.read(_is);
        out = _rh.createReply();
        setMultishelfLanConfig(type);
        } catch (sellatix.cms.idl.OnsError.xProvisionError _ex) {
	  out = _rh.createExceptionReply();
	  xProvisionErrorHelper.write(out,_ex);
        }
        break;
      }
      case 21: {    // setAdminState
        try {
        // Two enums are read in sequence, the admin state first and then the command, and the
        // operation receives them in that same order.
        eAdminState adminState = eAdminStateHelper.read(_is);
        eEdAdminStateCmd adminStateCmd = eEdAdminStateCmdHelper.read(_is);
        out = _rh.createReply();
        setAdminState(adminState,adminStateCmd);
        } catch (sellatix.cms.idl.Equipment.xInvalidState _ex) {
	  out = _rh.createExceptionReply();
	  xInvalidStateHelper.write(out,_ex);
        }
        catch (sellatix.cms.idl.Equipment.xNotSupportedOnEquipment _ex) {
	  out = _rh.createExceptionReply();
	  xNotSupportedOnEquipmentHelper.write(out,_ex);
        }
        break;
      }
      case 22: {    // _get_unprovisionOnExtract
        out = _rh.createReply();
        out.write_boolean(unprovisionOnExtract());
        break;
      }
      case 23: {    // changeCardEqType
        try {
        eEqType newEqType = eEqTypeHelper.read(_is);
        // The sequence that follows the new equipment type is read into a Java array. The array's
        // length is the element count the client sent, and the operation receives it after
        // newEqType.
        eEqType subEquip[] = sCarrierSubEntityListHelper.read(_is);
        out = _rh.createReply();
        changeCardEqType(newEqType,subEquip);
        } catch (sellatix.cms.idl.Equipment.xInUse _ex) {
	  out = _rh.createExceptionReply();
	  xInUseHelper.write(out,_ex);
        }
        catch (sellatix.cms.idl.OnsError.xProvisionError _ex) {
	  out = _rh.createExceptionReply();
	  xProvisionErrorHelper.write(out,_ex);
        }
        break;
      }
      case 24: {    // enableMultishelfAsNc
        try {
        eMultishelfLanConfig multishelfConfig = eMultishelfLanConfigHelper.read(_is);
        out = _rh.createReply();
        enableMultishelfAsNc(multishelfConfig);
        } catch (sellatix.cms.idl.OnsError.xProvisionError _ex) {
	  out = _rh.createExceptionReply();
	  xProvisionErrorHelper.write(out,_ex);
        }
        catch (sellatix.cms.idl.Equipment.xNotSupportedOnEquipment _ex) {
	  out = _rh.createExceptionReply();
	  xNotSupportedOnEquipmentHelper.write(out,_ex);
        }
        break;
      }
      case 25: {    // getCardTransportMode
        out = _rh.createReply();
        eCardTransportModeHelper.write(out,getCardTransportMode());
        break;
      }
      case 26: {    // cutoffAllAudibleAlarms
        out = _rh.createReply();
        cutoffAllAudibleAlarms();
        break;
      }
      case 27: {    // _get_serviceState
        out = _rh.createReply();
        sServiceStateHelper.write(out,serviceState());
        break;
      }
      case 28: {    // doCommand
        try {
        // doCommand declares twelve user exceptions, each written with its own helper into an
        // exception reply. An exception that is not in this list escapes _invoke.
        eModuleOp op = eModuleOpHelper.read(_is);
        out = _rh.createReply();
        doCommand(op);
        } catch (sellatix.cms.idl.Equipment.xWorkingLocked _ex) {
	  out = _rh.createExceptionReply();
	  xWorkingLockedHelper.write(out,_ex);
        }
        catch (sellatix.cms.idl.Equipment.xProtectFailedOrMissing _ex) {
	  out = _rh.createExceptionReply();
	  xProtectFailedOrMissingHelper.write(out,_ex);
        }
        catch (sellatix.cms.idl.Equipment.xDuplexLocked _ex) {
	  out = _rh.createExceptionReply();
	  xDuplexLockedHelper.write(out,_ex);
        }
        catch (sellatix.cms.idl.Equipment.xProtectActive _ex) {
	  out = _rh.createExceptionReply();
	  xProtectActiveHelper.write(out,_ex);
        }
        catch (sellatix.cms.idl.Equipment.xWorkingFailedOrMissing _ex) {
	  out = _rh.createExceptionReply();
	  xWorkingFailedOrMissingHelper.write(out,_ex);
        }
        catch (sellatix.cms.idl.Equipment.xSwitchMatrixFailure _ex) {
	  out = _rh.createExceptionReply();
	  xSwitchMatrixFailureHelper.write(out,_ex);
        }
        catch (sellatix.cms.idl.Equipment.xAlreadyLocked _ex) {
	  out = _rh.createExceptionReply();
	  xAlreadyLockedHelper.write(out,_ex);
        }
        catch (sellatix.cms.idl.Equipment.xProtectLocked _ex) {
	  out = _rh.createExceptionReply();
	  xProtectLockedHelper.write(out,_ex);
        }
        catch (sellatix.cms.idl.Equipment.xBusy _ex) {
	  out = _rh.createExceptionReply();
	  xBusyHelper.write(out,_ex);
        }
        catch (sellatix.cms.idl.OnsError.xProvisionError _ex) {
	  out = _rh.createExceptionReply();
	  xProvisionErrorHelper.write(out,_ex);
        }
        catch (sellatix.cms.idl.Equipment.xDuplexUnlocked _ex) {
	  out = _rh.createExceptionReply();
	  xDuplexUnlockedHelper.write(out,_ex);
        }
        catch (sellatix.cms.idl.Equipment.xInvalidState _ex) {
	  out = _rh.createExceptionReply();
	  xInvalidStateHelper.write(out,_ex);
        }
        break;
      }
      case 29: {    // getPluggableTypeList
        // IDL unsigned long maps to Java int, so values above 2147483647 arrive negative:
        // 3000000000 is read as 3000000000 - 4294967296 = -1294967296. The call sits outside any
        // try block because getPluggableTypeList declares no user exceptions.
        int pluggableType = _is.read_ulong();
        out = _rh.createReply();
        sPluggableTypeListHelper.write(out,getPluggableTypeList(pluggableType));
        break;
      }
      case 30: {    // enableMultishelfAsSc
        try {
        short shelfId = _is.read_ushort();
        out = _rh.createReply();
        enableMultishelfAsSc(shelfId);
        } catch (sellatix.cms.idl.Equipment.xInvalidData _ex) {
	  out = _rh.createExceptionReply();
	  xInvalidDataHelper.write(out,_ex);
        }
        catch (sellatix.cms.idl.OnsError.xProvisionError _ex) {
	  out = _rh.createExceptionReply();
	  xProvisionErrorHelper.write(out,_ex);
        }
        catch (sellatix.cms.idl.Equipment.xNotSupportedOnEquipment _ex) {
	  out = _rh.createExceptionReply();
	  xNotSupportedOnEquipmentHelper.write(out,_ex);
        }
        break;
      }
      case 31: {    // setAlarmProfileName
        try {
        // The string is passed on as read, with no length check in this method. Its only declared
        // failure, xInvalidUpperBound, goes back to the client as an exception reply.
        String title = _is.read_string();
        out = _rh.createReply();
        setAlarmProfileName(title);
        } catch (sellatix.cms.idl.Common.xInvalidUpperBound _ex) {
	  out = _rh.createExceptionReply();
	  xInvalidUpperBoundHelper.write(out,_ex);
        }
        break;
      }
      case 32: {    // unprovision
        try {
        out = _rh.createReply();
        unprovision();
        } catch (sellatix.cms.idl.Equipment.xInUse _ex) {
	  out = _rh.createExceptionReply();
	  xInUseHelper.write(out,_ex);
        }
        catch (sellatix.cms.idl.OnsError.xProvisionError _ex) {
	  out = _rh.createExceptionReply();
	  xProvisionErrorHelper.write(out,_ex);
        }
        break;
      }
      case 33: {    // getAdminState
        out = _rh.createReply();
        eAdminStateHelper.write(out,getAdminState());
        break;
      }
      case 34: {    // setCardTransportMode
        try {
        eCardTransportMode newTransportMode = eCardTransportModeHelper.read(_is);
        out = _rh.createReply();
        setCardTransportMode(newTransportMode);
        } catch (sellatix.cms.idl.OnsError.xProvisionError _ex) {
	  out = _rh.createExceptionReply();
	  xProvisionErrorHelper.write(out,_ex);
        }
        catch (sellatix.cms.idl.Equipment.xNotSupportedOnEquipment _ex) {
	  out = _rh.createExceptionReply();
	  xNotSupportedOnEquipmentHelper.write(out,_ex);
        }
        catch (sellatix.cms.idl.Equipment.xUnsupportedTransportMode _ex) {
	  out = _rh.createExceptionReply();
	  xUnsupportedTransportModeHelper.write(out,_ex);
        }
        break;
      }
      case 35: {    // getFpgaVersion
        out = _rh.createReply();
        out.write_string(getFpgaVersion());
        break;
      }
      case 36: {    // getCardOperMode
        out = _rh.createReply();
        eCardOperModeHelper.write(out,getCardOperMode());
        break;
      }
      case 37: {    // getPortToVtMappingMode
        out = _rh.createReply();
        ePortToVtMappingModeHelper.write(out,getPortToVtMappingMode());
        break;
      }
      case 38: {    // getOcnPortGroupNumber
        try {
        // The slot id is an unsigned long and the port number an unsigned short, read in that
        // order. Both follow the signed Java mapping, so large values appear negative.
        int slotId = _is.read_ulong();
        short portNumber = _is.read_ushort();
        out = _rh.createReply();
        out.write_ushort(getOcnPortGroupNumber(slotId,portNumber));
        } catch (sellatix.cms.idl.OnsError.xProvisionError _ex) {
	  out = _rh.createExceptionReply();
	  xProvisionErrorHelper.write(out,_ex);
        }
        catch (sellatix.cms.idl.Equipment.xNotSupportedOnEquipment _ex) {
	  out = _rh.createExceptionReply();
	  xNotSupportedOnEquipmentHelper.write(out,_ex);
        }
        break;
      }
      case 39: {    // _get_entityInfo
        out = _rh.createReply();
        sEntityHelper.write(out,entityInfo());
        break;
      }
      case 40: {    // programMfgData
        // programMfgData declares no user exceptions, so unlike most setters here it runs without
        // a try block, and a failed read or call propagates to the ORB.
        sMfgData_2_01 mfgData = sMfgData_2_01Helper.read(_is);
        out = _rh.createReply();
        programMfgData(mfgData);
        break;
      }
      case 41: {    // inUse
        out = _rh.createReply();
        out.write_boolean(inUse());
        break;
      }
      case 42: {    // _get_protectionState
        out = _rh.createReply();
        eProtectionStateHelper.write(out,protectionState());
        break;
      }
      case 43: {    // _get_suppressAlarms
        out = _rh.createReply();
        out.write_boolean(suppressAlarms());
        break;
      }
      case 44: {    // setCardRetimingEnabled
        try {
        boolean enable = _is.read_boolean();
        out = _rh.createReply();
        setCardRetimingEnabled(enable);
        } catch (sellatix.cms.idl.OnsError.xProvisionError _ex) {
	  out = _rh.createExceptionReply();
	  xProvisionErrorHelper.write(out,_ex);
        }
        catch (sellatix.cms.idl.Equipment.xNotSupportedOnEquipment _ex) {
	  out = _rh.createExceptionReply();
	  xNotSupportedOnEquipmentHelper.write(out,_ex);
        }
        break;
      }
      case 45: {    // setDefaultPwrMonValues
        try {
        sPwrMonVoltage list = sPwrMonVoltageHelper.read(_is);
        out = _rh.createReply();
        setDefaultPwrMonValues(list);
        } catch (sellatix.cms.idl.Node.xPwrMonInvalidInc _ex) {
	  out = _rh.createExceptionReply();
	  xPwrMonInvalidIncHelper.write(out,_ex);
        }
        catch (sellatix.cms.idl.Node.xPwrMonInvalidLo _ex) {
	  out = _rh.createExceptionReply();
	  xPwrMonInvalidLoHelper.write(out,_ex);
        }
        catch (sellatix.cms.idl.Node.xPwrMonSavLimits _ex) {
	  out = _rh.createExceptionReply();
	  xPwrMonSavLimitsHelper.write(out,_ex);
        }
        catch (sellatix.cms.idl.Node.xPwrMonInvalidHi _ex) {
	  out = _rh.createExceptionReply();
	  xPwrMonInvalidHiHelper.write(out,_ex);
        }
        catch (sellatix.cms.idl.Equipment.xNotSupportedOnEquipment _ex) {
	  out = _rh.createExceptionReply();
	  xNotSupportedOnEquipmentHelper.write(out,_ex);
        }
        catch (sellatix.cms.idl.Node.xInvalidOperation _ex) {
	  out = _rh.createExceptionReply();
	  xInvalidOperationHelper.write(out,_ex);
        }
        catch (sellatix.cms.idl.Node.xPwrMonOrderError _ex) {
	  out = _rh.createExceptionReply();
	  xPwrMonOrderErrorHelper.write(out,_ex);
        }
        break;
      }
      case 46: {    // _set_suppressAlarms
        out = _rh.createReply();
        // This attribute setter reads its boolean after creating the reply and passes it straight
        // to the one-argument suppressAlarms. The normal reply carries no data.
        suppressAlarms(_is.read_boolean());
        break;
      }
      case 47: {    // _get_mfgData_2_01
        out = _rh.createReply();
        sMfgData_2_01Helper.write(out,mfgData_2_01());
        break;
      }
      case 48: {    // setPortToVtMappingMode
        try {
        ePortToVtMappingMode mode = ePortToVtMappingModeHelper.read(_is);
        out = _rh.createReply();
        setPortToVtMappingMode(mode);
        } catch (sellatix.cms.idl.OnsError.xProvisionError _ex) {
	  out = _rh.createExceptionReply();
	  xProvisionErrorHelper.write(out,_ex);
        }
        catch (sellatix.cms.idl.Equipment.xNoSuchEquipment _ex) {
	  out = _rh.createExceptionReply();
	  xNoSuchEquipmentHelper.write(out,_ex);
        }
        catch (sellatix.cms.idl.Equipment.xNotSupportedOnEquipment _ex) {
	  out = _rh.createExceptionReply();
	  xNotSupportedOnEquipmentHelper.write(out,_ex);
        }
        break;
      }
      case 49: {    // setBackPlaneRate
        try {
        eBackPlaneRate backPlaneRate = eBackPlaneRateHelper.read(_is);
        out = _rh.createReply();
        setBackPlaneRate(backPlaneRate);
        } catch (sellatix.cms.idl.OnsError.xProvisionError _ex) {
	  out = _rh.createExceptionReply();
	  xProvisionErrorHelper.write(out,_ex);
        }
        catch (sellatix.cms.idl.Equipment.xNotSupportedOnEquipment _ex) {
	  out = _rh.createExceptionReply();
	  xNotSupportedOnEquipmentHelper.write(out,_ex);
        }
        break;
      }
      case 50: {    // changeShelfRoleToNc
        try {
        eMultishelfLanConfig type = eMultishelfLanConfigHelper.read(_is);
        out = _rh.createReply();
        changeShelfRoleToNc(type);
        } catch (sellatix.cms.idl.Equipment.xInUse _ex) {
	  out = _rh.createExceptionReply();
	  xInUseHelper.write(out,_ex);
        }
        catch (sellatix.cms.idl.OnsError.xProvisionError _ex) {
	  out = _rh.createExceptionReply();
	  xProvisionErrorHelper.write(out,_ex);
        }
        break;
      }
      case 51: {    // setCardOperMode
        try {
        eCardOperMode mode = eCardOperModeHelper.read(_is);
        out = _rh.createReply();
        setCardOperMode(mode);
        } catch (sellatix.cms.idl.Equipment.xInUse _ex) {
	  out = _rh.createExceptionReply();
	  xInUseHelper.write(out,_ex);
        }
        catch (sellatix.cms.idl.OnsError.xProvisionError _ex) {
	  out = _rh.createExceptionReply();
	  xProvisionErrorHelper.write(out,_ex);
        }
        catch (sellatix.cms.idl.Equipment.xUnsupportedOperMode _ex) {
	  out = _rh.createExceptionReply();
	  xUnsupportedOperModeHelper.write(out,_ex);
        }
        break;
      }
      case 52: {    // setPortGroupState
        try {
        // The group number is read before the closed flag, matching the parameter order of
        // setPortGroupState.
        short portGropuNumber = _is.read_ushort();
        boolean closed = _is.read_boolean();
        out = _rh.createReply();
        setPortGroupState(portGropuNumber,closed);
        } catch (sellatix.cms.idl.OnsError.xProvisionError _ex) {
	  out = _rh.createExceptionReply();
	  xProvisionErrorHelper.write(out,_ex);
        }
        catch (sellatix.cms.idl.Equipment.xNotSupportedOnEquipment _ex) {
	  out = _rh.createExceptionReply();
	  xNotSupportedOnEquipmentHelper.write(out,_ex);
        }
        break;
      }
    }
    // Every index stored in m_opsHash has a case, so the switch needs no default, and each case
    // that ends normally has assigned out by this point.
    return out;
  }

  /**
   * The POA calls this to learn which interfaces the servant implements. Both arguments are
   * ignored, so every object id served by this servant reports the same three ids.
   */
  public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
  {
    // The field itself is returned rather than a copy, so every caller gets the same array
    // instance.
    return (String[])ids;
  }
}
