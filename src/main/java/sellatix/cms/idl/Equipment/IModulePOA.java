/*
 * Server-side skeleton that turns incoming IModule requests into calls on the IModuleOperations
 * methods, which a concrete subclass must supply. _invoke looks up the operation name in a static
 * table to get an index. A switch on that index then reads the arguments from the request stream
 * in declaration order, opens a normal reply, calls the method and writes its result. When the
 * method throws one of its declared user exceptions, an exception reply carrying that exception
 * replaces the normal reply. The repository ids returned by _all_interfaces tell the ORB which
 * interfaces the servant answers for.
 */
package sellatix.cms.idl.Equipment;

import sellatix.cms.idl.Common.eAdminStateHelper;
import sellatix.cms.idl.Common.eEdAdminStateCmdHelper;
import sellatix.cms.idl.Common.sServiceStateHelper;
import sellatix.cms.idl.Common.xInvalidUpperBound;
import sellatix.cms.idl.Common.xInvalidUpperBoundHelper;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.OnsError.xProvisionErrorHelper;

/**
 * Interface definition: IModule.
 * 
 */

public abstract class IModulePOA extends org.omg.PortableServer.Servant
        implements org.omg.CORBA.portable.InvokeHandler, IModuleOperations {

    /**
     * Maps each operation name a client can send to the switch case in _invoke that handles it.
     * Names starting with _get_ or _set_ are the wire names of attribute reads and writes. The
     * table is filled once when the class loads and is only read afterwards. Each integer here
     * must equal its case label in _invoke: renumbering one side alone would route a request to a
     * different method. A name absent from the table is rejected with BAD_OPERATION.
     */
    private static final java.util.Hashtable m_opsHash = new java.util.Hashtable();
    static {
        m_opsHash.put("_get_state", new java.lang.Integer(0));
        m_opsHash.put("_get_lastInterfaceChange", new java.lang.Integer(1));
        m_opsHash.put("_get_everPluggedIn", new java.lang.Integer(2));
        m_opsHash.put("getCardRetimingEnabled", new java.lang.Integer(3));
        m_opsHash.put("getBackPlaneRate", new java.lang.Integer(4));
        m_opsHash.put("_get_mfgData", new java.lang.Integer(5));
        m_opsHash.put("isPortGroupStateClosed", new java.lang.Integer(6));
        m_opsHash.put("_get_protectionGrp", new java.lang.Integer(7));
        m_opsHash.put("setInventoryCode", new java.lang.Integer(8));
        m_opsHash.put("getAlarmProfileName", new java.lang.Integer(9));
        m_opsHash.put("getSlotsOccupied", new java.lang.Integer(10));
        m_opsHash.put("getCardOperModeList", new java.lang.Integer(11));
        m_opsHash.put("setAdminState", new java.lang.Integer(12));
        m_opsHash.put("_get_unprovisionOnExtract", new java.lang.Integer(13));
        m_opsHash.put("changeCardEqType", new java.lang.Integer(14));
        m_opsHash.put("getCardTransportMode", new java.lang.Integer(15));
        m_opsHash.put("_get_serviceState", new java.lang.Integer(16));
        m_opsHash.put("doCommand", new java.lang.Integer(17));
        m_opsHash.put("getPluggableTypeList", new java.lang.Integer(18));
        m_opsHash.put("setAlarmProfileName", new java.lang.Integer(19));
        m_opsHash.put("unprovision", new java.lang.Integer(20));
        m_opsHash.put("getAdminState", new java.lang.Integer(21));
        m_opsHash.put("setCardTransportMode", new java.lang.Integer(22));
        m_opsHash.put("getFpgaVersion", new java.lang.Integer(23));
        m_opsHash.put("getCardOperMode", new java.lang.Integer(24));
        m_opsHash.put("getPortToVtMappingMode", new java.lang.Integer(25));
        m_opsHash.put("getOcnPortGroupNumber", new java.lang.Integer(26));
        m_opsHash.put("_get_entityInfo", new java.lang.Integer(27));
        m_opsHash.put("programMfgData", new java.lang.Integer(28));
        m_opsHash.put("inUse", new java.lang.Integer(29));
        m_opsHash.put("_get_protectionState", new java.lang.Integer(30));
        m_opsHash.put("_get_suppressAlarms", new java.lang.Integer(31));
        m_opsHash.put("setCardRetimingEnabled", new java.lang.Integer(32));
        // _set_suppressAlarms (33) and _get_suppressAlarms (31) dispatch to two overloads of
        // suppressAlarms, one taking a boolean and one returning it.
        m_opsHash.put("_set_suppressAlarms", new java.lang.Integer(33));
        m_opsHash.put("setPortToVtMappingMode", new java.lang.Integer(34));
        // The _2_01 attribute read (35) pairs with programMfgData (28), since both move an
        // sMfgData_2_01, while _get_mfgData (5) returns the separate sMfgData type.
        m_opsHash.put("_get_mfgData_2_01", new java.lang.Integer(35));
        m_opsHash.put("setBackPlaneRate", new java.lang.Integer(36));
        m_opsHash.put("setCardOperMode", new java.lang.Integer(37));
        m_opsHash.put("setPortGroupState", new java.lang.Integer(38));
    }

    /**
     * Repository ids of the interfaces this servant answers for, IModule first and then Entity;
     * _all_interfaces returns this array as is.
     */
    private String[] ids = { "IDL:Equipment/IModule:1.0", "IDL:Equipment/Entity:1.0" };

    // Methods

    public IModule _this() {
        // Narrows the object reference obtained for this servant to the typed IModule interface,
        // so callers can invoke IModule operations on it directly.
        return IModuleHelper.narrow(_this_object());
    }

    public IModule _this(org.omg.CORBA.ORB orb) {
        // Same as _this(), but obtains the reference through the supplied ORB.
        return IModuleHelper.narrow(_this_object(orb));
    }

    /**
     * Called by the ORB with the operation name, the request body and a handler that creates reply
     * streams; returns the stream the reply was written to. Arguments must be read from in with
     * the same order and types the client wrote them, because the stream carries no field names.
     * Runtime exceptions, and any exception a case does not catch, leave this method and are left
     * to the ORB.
     */
    public org.omg.CORBA.portable.OutputStream _invoke(String opName, org.omg.CORBA.portable.InputStream in,
            org.omg.CORBA.portable.ResponseHandler s) throws org.omg.CORBA.SystemException {
        // Every case below assigns out, so a known operation never returns null.
        org.omg.CORBA.portable.OutputStream out = null;
        java.lang.Integer opsIndex = (java.lang.Integer) m_opsHash.get(opName);
        if (null == opsIndex) {
            // Unknown names fail here with a CORBA system exception before anything is read or any
            // reply is opened.
            throw new org.omg.CORBA.BAD_OPERATION(opName + " not found");
        }
        switch (opsIndex.intValue()) {
        case 0: {
            eEqState _result;
            // Attribute reads take no arguments, so the reply is opened at once and the result is
            // written straight into it.
            out = s.createReply();
            _result = state();
            eEqStateHelper.write(out, _result);
            break;
        }

        case 1: {
            long _result;
            out = s.createReply();
            _result = lastInterfaceChange();
            // The long result goes out as a 64-bit longlong, and the client must read it back with
            // the same width.
            out.write_longlong(_result);
            break;
        }

        case 2: {
            boolean _result;
            out = s.createReply();
            _result = everPluggedIn();
            out.write_boolean(_result);
            break;
        }

        case 3: {
            boolean _result;
            try {
                // The reply is opened before the call. If the method throws a declared exception,
                // that stream is dropped and out is replaced by an exception reply, so the client
                // gets either the result or the exception, never both.
                out = s.createReply();
                _result = getCardRetimingEnabled();
                out.write_boolean(_result);
            } catch (xNotSupportedOnEquipment _ex) {
                out = s.createExceptionReply();
                xNotSupportedOnEquipmentHelper.write(out, _ex);
            }
            // Both the normal and the exception path fall through to the single return at the end
            // of _invoke.
            break;
        }

        case 4: {
            sellatix.cms.idl.Equipment.eBackPlaneRate _result;
            try {
                out = s.createReply();
                // Either of two declared exceptions can leave getBackPlaneRate, and each has its
                // own catch because each is written with its own helper.
                _result = getBackPlaneRate();
                eBackPlaneRateHelper.write(out, _result);
            } catch (xProvisionError _ex) {
                out = s.createExceptionReply();
                xProvisionErrorHelper.write(out, _ex);
            } catch (xNotSupportedOnEquipment _ex) {
                out = s.createExceptionReply();
                xNotSupportedOnEquipmentHelper.write(out, _ex);
            }
            break;
        }

        case 5: {
            sMfgData _result;
            out = s.createReply();
            // mfgData returns the older sMfgData struct, written with sMfgDataHelper; the _2_01
            // variant is handled in its own case.
            _result = mfgData();
            sMfgDataHelper.write(out, _result);
            break;
        }

        case 6: {
            boolean _result;
            try {
                // The index travels as an unsigned 16-bit value but lands in a signed Java short,
                // so wire values above 32767 arrive negative: 40000, for example, is passed on as
                // -25536.
                short portGrpIdx = in.read_ushort();
                out = s.createReply();
                _result = isPortGroupStateClosed(portGrpIdx);
                out.write_boolean(_result);
            } catch (xProvisionError _ex) {
                out = s.createExceptionReply();
                xProvisionErrorHelper.write(out, _ex);
            } catch (xNotSupportedOnEquipment _ex) {
                out = s.createExceptionReply();
                xNotSupportedOnEquipmentHelper.write(out, _ex);
            }
            break;
        }

        case 7: {
            ProtectionGroup _result;
            out = s.createReply();
            _result = protectionGrp();
            ProtectionGroupHelper.write(out, _result);
            break;
        }

        case 8: {
            try {
                // Setter operations read their argument before opening the reply. A void method
                // writes nothing more, so a successful reply has an empty body.
                String _arg0 = in.read_string();
                out = s.createReply();
                setInventoryCode(_arg0);
            } catch (xProvisionError _ex) {
                out = s.createExceptionReply();
                xProvisionErrorHelper.write(out, _ex);
            }
            break;
        }

        case 9: {
            String _result;
            out = s.createReply();
            _result = getAlarmProfileName();
            out.write_string(_result);
            break;
        }

        case 10: {
            short _result;
            out = s.createReply();
            _result = getSlotsOccupied();
            // Written as unsigned 16-bit, so a negative short from getSlotsOccupied reaches the
            // client as its unsigned equivalent, for example -1 as 65535.
            out.write_ushort(_result);
            break;
        }

        case 11: {
            sellatix.cms.idl.Equipment.eCardOperMode _result[];
            out = s.createReply();
            _result = getCardOperModeList();
            // The array goes out through its sequence helper, which writes the element count ahead
            // of the elements.
            sCardOperModeListHelper.write(out, _result);
            break;
        }

        case 12: {
            try {
                // The two enums are read in this fixed order, the target admin state first and
                // then the command value sent with it; swapping the reads would misread both.
                sellatix.cms.idl.Common.eAdminState _arg0 = eAdminStateHelper.read(in);
                sellatix.cms.idl.Common.eEdAdminStateCmd _arg1 = eEdAdminStateCmdHelper.read(in);
                out = s.createReply();
                setAdminState(_arg0, _arg1);
            } catch (xInvalidState _ex) {
                out = s.createExceptionReply();
                xInvalidStateHelper.write(out, _ex);
            } catch (xNotSupportedOnEquipment _ex) {
                out = s.createExceptionReply();
                xNotSupportedOnEquipmentHelper.write(out, _ex);
            }
            break;
        }

        case 13: {
            boolean _result;
            out = s.createReply();
            _result = unprovisionOnExtract();
            out.write_boolean(_result);
            break;
        }

        case 14: {
            try {
                sellatix.cms.idl.Equipment.eEqType _arg0 = eEqTypeHelper.read(in);
                // The child type list is decoded as a sequence through
                // sCarrierSubEntityListHelper, so the client must send it as that same sequence
                // type, after the single eEqType.
                sellatix.cms.idl.Equipment.eEqType _arg1[] = sCarrierSubEntityListHelper.read(in);
                out = s.createReply();
                changeCardEqType(_arg0, _arg1);
            } catch (xInUse _ex) {
                out = s.createExceptionReply();
                xInUseHelper.write(out, _ex);
            } catch (xProvisionError _ex) {
                out = s.createExceptionReply();
                xProvisionErrorHelper.write(out, _ex);
            }
            break;
        }

        case 15: {
            sellatix.cms.idl.Equipment.eCardTransportMode _result;
            out = s.createReply();
            _result = getCardTransportMode();
            eCardTransportModeHelper.write(out, _result);
            break;
        }

        case 16: {
            sellatix.cms.idl.Common.sServiceState _result;
            out = s.createReply();
            // The service state struct belongs to the Common module and is written with the helper
            // from there.
            _result = serviceState();
            sServiceStateHelper.write(out, _result);
            break;
        }

        case 17: {
            try {
                // doCommand can raise twelve distinct user exceptions, and each catch writes only
                // its own type. Any exception outside this list leaves _invoke instead of becoming
                // an exception reply.
                eModuleOp _arg0 = eModuleOpHelper.read(in);
                out = s.createReply();
                doCommand(_arg0);
            } catch (xWorkingLocked _ex) {
                out = s.createExceptionReply();
                xWorkingLockedHelper.write(out, _ex);
            } catch (xProtectFailedOrMissing _ex) {
                out = s.createExceptionReply();
                xProtectFailedOrMissingHelper.write(out, _ex);
            } catch (xDuplexLocked _ex) {
                out = s.createExceptionReply();
                xDuplexLockedHelper.write(out, _ex);
            } catch (xProtectActive _ex) {
                out = s.createExceptionReply();
                xProtectActiveHelper.write(out, _ex);
            } catch (xWorkingFailedOrMissing _ex) {
                out = s.createExceptionReply();
                xWorkingFailedOrMissingHelper.write(out, _ex);
            } catch (xSwitchMatrixFailure _ex) {
                out = s.createExceptionReply();
                xSwitchMatrixFailureHelper.write(out, _ex);
            } catch (xAlreadyLocked _ex) {
                out = s.createExceptionReply();
                xAlreadyLockedHelper.write(out, _ex);
            } catch (xProtectLocked _ex) {
                out = s.createExceptionReply();
                xProtectLockedHelper.write(out, _ex);
            } catch (xBusy _ex) {
                out = s.createExceptionReply();
                xBusyHelper.write(out, _ex);
            } catch (xProvisionError _ex) {
                out = s.createExceptionReply();
                xProvisionErrorHelper.write(out, _ex);
            } catch (xDuplexUnlocked _ex) {
                out = s.createExceptionReply();
                xDuplexUnlockedHelper.write(out, _ex);
            } catch (xInvalidState _ex) {
                out = s.createExceptionReply();
                xInvalidStateHelper.write(out, _ex);
            }
            break;
        }

        case 18: {
            sellatix.cms.idl.Equipment.eEqType _result[];
            // The port index arrives as an unsigned 32-bit value in a signed int, so values above
            // 2147483647 appear negative. No user exception is declared here, so a failure inside
            // getPluggableTypeList propagates to the ORB.
            int _arg0 = in.read_ulong();
            out = s.createReply();
            _result = getPluggableTypeList(_arg0);
            sPluggableTypeListHelper.write(out, _result);
            break;
        }

        case 19: {
            try {
                String _arg0 = in.read_string();
                out = s.createReply();
                // The only declared failure is xInvalidUpperBound, which comes from the Common
                // module rather than this one.
                setAlarmProfileName(_arg0);
            } catch (xInvalidUpperBound _ex) {
                out = s.createExceptionReply();
                xInvalidUpperBoundHelper.write(out, _ex);
            }
            break;
        }

        case 20: {
            try {
                out = s.createReply();
                // unprovision takes no arguments, so nothing is read from in before the reply is
                // opened.
                unprovision();
            } catch (xInUse _ex) {
                out = s.createExceptionReply();
                xInUseHelper.write(out, _ex);
            } catch (xProvisionError _ex) {
                out = s.createExceptionReply();
                xProvisionErrorHelper.write(out, _ex);
            }
            break;
        }

        case 21: {
            sellatix.cms.idl.Common.eAdminState _result;
            out = s.createReply();
            _result = getAdminState();
            eAdminStateHelper.write(out, _result);
            break;
        }

        case 22: {
            try {
                // Three declared exceptions are possible here, including
                // xUnsupportedTransportMode, which no other case in this switch writes.
                sellatix.cms.idl.Equipment.eCardTransportMode _arg0 = eCardTransportModeHelper.read(in);
                out = s.createReply();
                setCardTransportMode(_arg0);
            } catch (xProvisionError _ex) {
                out = s.createExceptionReply();
                xProvisionErrorHelper.write(out, _ex);
            } catch (xNotSupportedOnEquipment _ex) {
                out = s.createExceptionReply();
                xNotSupportedOnEquipmentHelper.write(out, _ex);
            } catch (xUnsupportedTransportMode _ex) {
                out = s.createExceptionReply();
                xUnsupportedTransportModeHelper.write(out, _ex);
            }
            break;
        }

        case 23: {
            String _result;
            out = s.createReply();
            _result = getFpgaVersion();
            out.write_string(_result);
            break;
        }

        case 24: {
            eCardOperMode _result;
            out = s.createReply();
            _result = getCardOperMode();
            eCardOperModeHelper.write(out, _result);
            break;
        }

        case 25: {
            ePortToVtMappingMode _result;
            out = s.createReply();
            _result = getPortToVtMappingMode();
            ePortToVtMappingModeHelper.write(out, _result);
            break;
        }

        case 26: {
            short _result;
            try {
                // Read order matters: the ulong ocn value comes before the ushort slot, matching
                // the parameter order of getOcnPortGroupNumber. Both are subject to the signed
                // wrap described above.
                int ocn = in.read_ulong();
                short slot = in.read_ushort();
                out = s.createReply();
                _result = getOcnPortGroupNumber(ocn, slot);
                out.write_ushort(_result);
            } catch (xProvisionError _ex) {
                out = s.createExceptionReply();
                xProvisionErrorHelper.write(out, _ex);
            } catch (xNotSupportedOnEquipment _ex) {
                out = s.createExceptionReply();
                xNotSupportedOnEquipmentHelper.write(out, _ex);
            }
            break;
        }

        case 27: {
            sEntity _result;
            out = s.createReply();
            _result = entityInfo();
            sEntityHelper.write(out, _result);
            break;
        }

        case 28: {
            // programMfgData declares no user exceptions, so there is no catch, and a runtime
            // failure in it escapes _invoke after the reply stream has already been created.
            sMfgData_2_01 _arg0 = sMfgData_2_01Helper.read(in);
            out = s.createReply();
            programMfgData(_arg0);
            break;
        }

        case 29: {
            boolean _result;
            out = s.createReply();
            _result = inUse();
            out.write_boolean(_result);
            break;
        }

        case 30: {
            eProtectionState _result;
            out = s.createReply();
            _result = protectionState();
            eProtectionStateHelper.write(out, _result);
            break;
        }

        case 31: {
            boolean _result;
            out = s.createReply();
            _result = suppressAlarms();
            out.write_boolean(_result);
            break;
        }

        case 32: {
            try {
                boolean _arg0 = in.read_boolean();
                out = s.createReply();
                setCardRetimingEnabled(_arg0);
            } catch (xProvisionError _ex) {
                out = s.createExceptionReply();
                xProvisionErrorHelper.write(out, _ex);
            } catch (xNotSupportedOnEquipment _ex) {
                out = s.createExceptionReply();
                xNotSupportedOnEquipmentHelper.write(out, _ex);
            }
            break;
        }

        case 33: {
            // This attribute write opens the reply before reading its boolean and declares no
            // exceptions, so success always yields an empty reply.
            out = s.createReply();
            boolean _arg0 = in.read_boolean();
            suppressAlarms(_arg0);
            break;
        }

        case 34: {
            try {
                // This is the only case in the switch that can answer with xNoSuchEquipment.
                ePortToVtMappingMode _arg0 = ePortToVtMappingModeHelper.read(in);
                out = s.createReply();
                setPortToVtMappingMode(_arg0);
            } catch (xProvisionError _ex) {
                out = s.createExceptionReply();
                xProvisionErrorHelper.write(out, _ex);
            } catch (xNoSuchEquipment _ex) {
                out = s.createExceptionReply();
                xNoSuchEquipmentHelper.write(out, _ex);
            } catch (xNotSupportedOnEquipment _ex) {
                out = s.createExceptionReply();
                xNotSupportedOnEquipmentHelper.write(out, _ex);
            }
            break;
        }

        case 35: {
            sMfgData_2_01 _result;
            out = s.createReply();
            _result = mfgData_2_01();
            sMfgData_2_01Helper.write(out, _result);
            break;
        }

        case 36: {
            try {
                sellatix.cms.idl.Equipment.eBackPlaneRate _arg0 = eBackPlaneRateHelper.read(in);
                out = s.createReply();
                setBackPlaneRate(_arg0);
            } catch (xProvisionError _ex) {
                out = s.createExceptionReply();
                xProvisionErrorHelper.write(out, _ex);
            } catch (xNotSupportedOnEquipment _ex) {
                out = s.createExceptionReply();
                xNotSupportedOnEquipmentHelper.write(out, _ex);
            }
            break;
        }

        case 37: {
            try {
                eCardOperMode _arg0 = eCardOperModeHelper.read(in);
                out = s.createReply();
                // setCardOperMode can fail with xInUse or xUnsupportedOperMode as well as
                // xProvisionError, and each maps to its own exception reply.
                setCardOperMode(_arg0);
            } catch (xInUse _ex) {
                out = s.createExceptionReply();
                xInUseHelper.write(out, _ex);
            } catch (xProvisionError _ex) {
                out = s.createExceptionReply();
                xProvisionErrorHelper.write(out, _ex);
            } catch (xUnsupportedOperMode _ex) {
                out = s.createExceptionReply();
                xUnsupportedOperModeHelper.write(out, _ex);
            }
            break;
        }

        case 38: {
            try {
                // The group number is read as an unsigned 16-bit value into a short, followed by
                // the closed flag, and the client must send them in that order.
                short portGroup = in.read_ushort();
                boolean closed = in.read_boolean();
                out = s.createReply();
                setPortGroupState(portGroup, closed);
            } catch (xProvisionError _ex) {
                out = s.createExceptionReply();
                xProvisionErrorHelper.write(out, _ex);
            } catch (xNotSupportedOnEquipment _ex) {
                out = s.createExceptionReply();
                xNotSupportedOnEquipmentHelper.write(out, _ex);
            }
            break;
        }

        } // switch
        // Holds either the normal reply or the exception reply chosen above, and the ORB sends
        // whichever stream is returned.
        return out;
    } // _invoke

    // Type-specific CORBA::Object operations
    public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId) {
        // Ignores both the POA and the object id, so every object served by this class reports the
        // same ids.
        return ids;
    }
} // class IModulePOA
