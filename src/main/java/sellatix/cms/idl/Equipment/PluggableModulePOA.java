/*
 * Server-side dispatch base for PluggableModule objects. The ORB calls _invoke with an operation
 * name, which is looked up in a shared static table to get an index. The switch on that index
 * reads the arguments from the request stream in order, calls the abstract operation that a
 * subclass implements, and writes the result or a declared user exception into the reply. _this
 * turns the activated servant into a typed reference through the helper's narrow, and
 * _all_interfaces reports the repository ids the servant supports. The table and the switch must
 * stay in step: every name maps to exactly one case.
 */
package sellatix.cms.idl.Equipment;

/**
 * Abstract: a concrete servant must implement every method of PluggableModuleOperations and of the
 * IModuleOperations it extends, since _invoke calls them directly.
 */
public abstract class PluggableModulePOA
        extends org.omg.PortableServer.Servant
        implements org.omg.CORBA.portable.InvokeHandler, sellatix.cms.idl.Equipment.PluggableModuleOperations {

    /**
     * Maps each operation name sent by clients to the case label used in _invoke. Because it is
     * static, one table is shared by all servants and is filled once when the class loads. Names
     * prefixed _get_ and _set_ are attribute accessors, dispatched to the plain attribute method,
     * for example _get_state to state().
     */
    private static final java.util.Hashtable m_opsHash = new java.util.Hashtable();

    static {
        // Indices run without gaps from 0 to 40. A new operation needs both an entry here and a
        // matching case: without the entry the request fails with BAD_OPERATION, and without the
        // case out stays null.
        m_opsHash.put("_get_state", 0);
        m_opsHash.put("_get_lastInterfaceChange", 1);
        m_opsHash.put("_get_everPluggedIn", 2);
        m_opsHash.put("getCardRetimingEnabled", 3);
        m_opsHash.put("getBackPlaneRate", 4);
        m_opsHash.put("_get_mfgData", 5);
        m_opsHash.put("isPortGroupStateClosed", 6);
        m_opsHash.put("_get_protectionGrp", 7);
        m_opsHash.put("setInventoryCode", 8);
        m_opsHash.put("getAlarmProfileName", 9);
        m_opsHash.put("getSlotsOccupied", 10);
        m_opsHash.put("getCardOperModeList", 11);
        m_opsHash.put("setAdminState", 12);
        m_opsHash.put("_get_unprovisionOnExtract", 13);
        m_opsHash.put("changeCardEqType", 14);
        m_opsHash.put("getCardTransportMode", 15);
        m_opsHash.put("_get_serviceState", 16);
        m_opsHash.put("doCommand", 17);
        m_opsHash.put("getPluggableTypeList", 18);
        // Indices 19 and 20 are the two operations declared on PluggableModule itself; every other
        // name belongs to the inherited interfaces.
        m_opsHash.put("changePPMPortType", 19);
        m_opsHash.put("getAllPPMPortTypeList", 20);
        m_opsHash.put("setAlarmProfileName", 21);
        m_opsHash.put("unprovision", 22);
        m_opsHash.put("getAdminState", 23);
        m_opsHash.put("setCardTransportMode", 24);
        m_opsHash.put("getFpgaVersion", 25);
        m_opsHash.put("getCardOperMode", 26);
        m_opsHash.put("getPortToVtMappingMode", 27);
        m_opsHash.put("getOcnPortGroupNumber", 28);
        m_opsHash.put("_get_entityInfo", 29);
        m_opsHash.put("programMfgData", 30);
        m_opsHash.put("inUse", 31);
        m_opsHash.put("_get_protectionState", 32);
        m_opsHash.put("_get_suppressAlarms", 33);
        m_opsHash.put("setCardRetimingEnabled", 34);
        m_opsHash.put("_set_suppressAlarms", 35);
        m_opsHash.put("_get_mfgData_2_01", 36);
        m_opsHash.put("setPortToVtMappingMode", 37);
        m_opsHash.put("setBackPlaneRate", 38);
        m_opsHash.put("setCardOperMode", 39);
        m_opsHash.put("setPortGroupState", 40);
    }

    /**
     * Repository ids this servant answers for: the most derived interface first, then Entity and
     * IModule. _all_interfaces hands back this same array.
     */
    private String[] ids = {
            "IDL:Equipment/PluggableModule:1.0",
            "IDL:Equipment/Entity:1.0",
            "IDL:Equipment/IModule:1.0"
    };

    /**
     * Obtains the reference for this servant and narrows it to the typed interface through
     * PluggableModuleHelper, which may call _is_a on that reference.
     */
    public sellatix.cms.idl.Equipment.PluggableModule _this() {
        return sellatix.cms.idl.Equipment.PluggableModuleHelper.narrow(_this_object());
    }

    /**
     * Same as _this(), but obtains the reference through the given ORB.
     */
    public sellatix.cms.idl.Equipment.PluggableModule _this(org.omg.CORBA.ORB orb) {
        return sellatix.cms.idl.Equipment.PluggableModuleHelper.narrow(_this_object(orb));
    }

    /**
     * Called by the ORB for each request to this servant. method is the operation name, _input
     * holds the arguments in IDL order, and handler creates the reply stream that is returned.
     * Declared user exceptions are written into an exception reply; any other exception propagates
     * out of this method.
     */
    public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler) throws org.omg.CORBA.SystemException {
        org.omg.CORBA.portable.OutputStream out = null;
        // The table holds Integer values, so an unknown name yields null here rather than
        // throwing.
        java.lang.Integer opsIndex = (java.lang.Integer) m_opsHash.get(method);

        // An unknown operation name goes back to the client as a BAD_OPERATION system exception
        // that names the operation.
        if (null == opsIndex) {
            throw new org.omg.CORBA.BAD_OPERATION(method + " not found");
        }

        // The Integer is unboxed for the switch; the null check above guarantees this cannot fail.
        switch (opsIndex) {
            // Attribute reads such as this one take no arguments, so nothing is read from _input
            // and the value goes straight into a normal reply.
            case 0: {
                out = handler.createReply();
                sellatix.cms.idl.Equipment.eEqStateHelper.write(out, state());
                break;
            }

            case 1: {
                out = handler.createReply();
                out.write_longlong(lastInterfaceChange());
                break;
            }

            case 2: {
                out = handler.createReply();
                out.write_boolean(everPluggedIn());
                break;
            }

            case 3: {
                try {
                    // The normal reply is created before the operation runs. If the operation
                    // throws a declared exception, the catch replaces out with an exception reply,
                    // so the client receives only the exception.
                    out = handler.createReply();
                    out.write_boolean(getCardRetimingEnabled());
                } catch (sellatix.cms.idl.Equipment.xNotSupportedOnEquipment _ex0) {
                    out = handler.createExceptionReply();
                    sellatix.cms.idl.Equipment.xNotSupportedOnEquipmentHelper.write(out, _ex0);
                }
                break;
            }

            case 4: {
                try {
                    // Two exception types can arise here. Each catch writes its exception with its
                    // own helper, so the client can rebuild the exact type.
                    out = handler.createReply();
                    sellatix.cms.idl.Equipment.eBackPlaneRateHelper.write(out, getBackPlaneRate());
                } catch (sellatix.cms.idl.OnsError.xProvisionError _ex0) {
                    out = handler.createExceptionReply();
                    sellatix.cms.idl.OnsError.xProvisionErrorHelper.write(out, _ex0);
                } catch (sellatix.cms.idl.Equipment.xNotSupportedOnEquipment _ex1) {
                    out = handler.createExceptionReply();
                    sellatix.cms.idl.Equipment.xNotSupportedOnEquipmentHelper.write(out, _ex1);
                }
                break;
            }

            case 5: {
                out = handler.createReply();
                sellatix.cms.idl.Equipment.sMfgDataHelper.write(out, mfgData());
                break;
            }

            case 6: {
                try {
                    // IDL unsigned short maps to Java short, so group numbers above 32767 arrive
                    // negative: 40000 is read as 40000 - 65536 = -25536 and passed on as that
                    // value.
                    short portGrpNumber = _input.read_ushort();

                    out = handler.createReply();
                    out.write_boolean(isPortGroupStateClosed(portGrpNumber));
                } catch (sellatix.cms.idl.OnsError.xProvisionError _ex0) {
                    out = handler.createExceptionReply();
                    sellatix.cms.idl.OnsError.xProvisionErrorHelper.write(out, _ex0);
                } catch (sellatix.cms.idl.Equipment.xNotSupportedOnEquipment _ex1) {
                    out = handler.createExceptionReply();
                    sellatix.cms.idl.Equipment.xNotSupportedOnEquipmentHelper.write(out, _ex1);
                }
                break;
            }

            case 7: {
                out = handler.createReply();
                sellatix.cms.idl.Equipment.ProtectionGroupHelper.write(out, protectionGrp());
                break;
            }

            case 8: {
                try {
                    // Arguments must be read from _input in the order the client wrote them,
                    // before the reply is created.
                    String invCode = _input.read_string();

                    out = handler.createReply();
                    // A void operation: the reply has no body, so the client learns only of
                    // success or of the xProvisionError caught below.
                    setInventoryCode(invCode);
                } catch (sellatix.cms.idl.OnsError.xProvisionError _ex0) {
                    out = handler.createExceptionReply();
                    sellatix.cms.idl.OnsError.xProvisionErrorHelper.write(out, _ex0);
                }
                break;
            }

            case 9: {
                out = handler.createReply();
                out.write_string(getAlarmProfileName());
                break;
            }

            case 10: {
                out = handler.createReply();
                out.write_ushort(getSlotsOccupied());
                break;
            }

            case 11: {
                out = handler.createReply();
                sellatix.cms.idl.Equipment.sCardOperModeListHelper.write(out, getCardOperModeList());
                break;
            }

            case 12: {
                try {
                    // Two enum arguments are read in declaration order, the eAdminState first and
                    // then the eEdAdminStateCmd. Swapping these reads would misread both values.
                    sellatix.cms.idl.Common.eAdminState adminState = sellatix.cms.idl.Common.eAdminStateHelper.read(_input);
                    sellatix.cms.idl.Common.eEdAdminStateCmd edAdminState = sellatix.cms.idl.Common.eEdAdminStateCmdHelper.read(_input);

                    out = handler.createReply();
                    setAdminState(adminState, edAdminState);
                } catch (sellatix.cms.idl.Equipment.xInvalidState _ex0) {
                    out = handler.createExceptionReply();
                    sellatix.cms.idl.Equipment.xInvalidStateHelper.write(out, _ex0);
                } catch (sellatix.cms.idl.Equipment.xNotSupportedOnEquipment _ex1) {
                    out = handler.createExceptionReply();
                    sellatix.cms.idl.Equipment.xNotSupportedOnEquipmentHelper.write(out, _ex1);
                }
                break;
            }

            case 13: {
                out = handler.createReply();
                out.write_boolean(unprovisionOnExtract());
                break;
            }

            case 14: {
                try {
                    sellatix.cms.idl.Equipment.eEqType newEqType = sellatix.cms.idl.Equipment.eEqTypeHelper.read(_input);
                    // The second argument is a sequence of eEqType values, read through
                    // sCarrierSubEntityListHelper into an array.
                    sellatix.cms.idl.Equipment.eEqType sfpArray[] = sellatix.cms.idl.Equipment.sCarrierSubEntityListHelper.read(_input);

                    out = handler.createReply();
                    changeCardEqType(newEqType, sfpArray);
                } catch (sellatix.cms.idl.Equipment.xInUse _ex0) {
                    out = handler.createExceptionReply();
                    sellatix.cms.idl.Equipment.xInUseHelper.write(out, _ex0);
                } catch (sellatix.cms.idl.OnsError.xProvisionError _ex1) {
                    out = handler.createExceptionReply();
                    sellatix.cms.idl.OnsError.xProvisionErrorHelper.write(out, _ex1);
                }
                break;
            }

            case 15: {
                out = handler.createReply();
                sellatix.cms.idl.Equipment.eCardTransportModeHelper.write(out, getCardTransportMode());
                break;
            }

            case 16: {
                out = handler.createReply();
                sellatix.cms.idl.Common.sServiceStateHelper.write(out, serviceState());
                break;
            }

            case 17: {
                try {
                    // The single argument selects the module command. doCommand can fail in twelve
                    // declared ways, and each is written with its own helper.
                    sellatix.cms.idl.Equipment.eModuleOp operation = sellatix.cms.idl.Equipment.eModuleOpHelper.read(_input);

                    out = handler.createReply();
                    doCommand(operation);
                } catch (sellatix.cms.idl.Equipment.xWorkingLocked _ex0) {
                    out = handler.createExceptionReply();
                    sellatix.cms.idl.Equipment.xWorkingLockedHelper.write(out, _ex0);
                } catch (sellatix.cms.idl.Equipment.xProtectFailedOrMissing _ex1) {
                    out = handler.createExceptionReply();
                    sellatix.cms.idl.Equipment.xProtectFailedOrMissingHelper.write(out, _ex1);
                } catch (sellatix.cms.idl.Equipment.xDuplexLocked _ex2) {
                    out = handler.createExceptionReply();
                    sellatix.cms.idl.Equipment.xDuplexLockedHelper.write(out, _ex2);
                } catch (sellatix.cms.idl.Equipment.xProtectActive _ex3) {
                    out = handler.createExceptionReply();
                    sellatix.cms.idl.Equipment.xProtectActiveHelper.write(out, _ex3);
                } catch (sellatix.cms.idl.Equipment.xWorkingFailedOrMissing _ex4) {
                    out = handler.createExceptionReply();
                    sellatix.cms.idl.Equipment.xWorkingFailedOrMissingHelper.write(out, _ex4);
                } catch (sellatix.cms.idl.Equipment.xSwitchMatrixFailure _ex5) {
                    out = handler.createExceptionReply();
                    sellatix.cms.idl.Equipment.xSwitchMatrixFailureHelper.write(out, _ex5);
                } catch (sellatix.cms.idl.Equipment.xAlreadyLocked _ex6) {
                    out = handler.createExceptionReply();
                    sellatix.cms.idl.Equipment.xAlreadyLockedHelper.write(out, _ex6);
                } catch (sellatix.cms.idl.Equipment.xProtectLocked _ex7) {
                    out = handler.createExceptionReply();
                    sellatix.cms.idl.Equipment.xProtectLockedHelper.write(out, _ex7);
                } catch (sellatix.cms.idl.Equipment.xBusy _ex8) {
                    out = handler.createExceptionReply();
                    sellatix.cms.idl.Equipment.xBusyHelper.write(out, _ex8);
                } catch (sellatix.cms.idl.OnsError.xProvisionError _ex9) {
                    out = handler.createExceptionReply();
                    sellatix.cms.idl.OnsError.xProvisionErrorHelper.write(out, _ex9);
                } catch (sellatix.cms.idl.Equipment.xDuplexUnlocked _ex10) {
                    out = handler.createExceptionReply();
                    sellatix.cms.idl.Equipment.xDuplexUnlockedHelper.write(out, _ex10);
                } catch (sellatix.cms.idl.Equipment.xInvalidState _ex11) {
                    out = handler.createExceptionReply();
                    sellatix.cms.idl.Equipment.xInvalidStateHelper.write(out, _ex11);
                }
                break;
            }

            case 18: {
                {
                    // There is no try block because getPluggableTypeList declares no checked
                    // exceptions, so anything it throws propagates out of _invoke. IDL unsigned
                    // long maps to int, so 3000000000 arrives as 3000000000 - 4294967296 =
                    // -1294967296.
                    int ppmIdx = _input.read_ulong();

                    out = handler.createReply();
                    sellatix.cms.idl.Equipment.sPluggableTypeListHelper.write(out, getPluggableTypeList(ppmIdx));
                    // This break sits inside an inner block but still leaves the switch, so the
                    // case does not fall into case 19.
                    break;
                }
            }

            case 19: {  // Equipment/PluggableModule/changePPMPortType
                try {
                    // The port index is read as an IDL unsigned long into an int, then the new
                    // pluggable type. changePPMPortType may refuse with xInUse or xProvisionError.
                    int ppmPortIdx = _input.read_ulong();
                    sellatix.cms.idl.Equipment.eEqType pluggableType = sellatix.cms.idl.Equipment.eEqTypeHelper.read(_input);

                    out = handler.createReply();
                    changePPMPortType(ppmPortIdx, pluggableType);
                } catch (sellatix.cms.idl.Equipment.xInUse _ex0) {
                    out = handler.createExceptionReply();
                    sellatix.cms.idl.Equipment.xInUseHelper.write(out, _ex0);
                } catch (sellatix.cms.idl.OnsError.xProvisionError _ex1) {
                    out = handler.createExceptionReply();
                    sellatix.cms.idl.OnsError.xProvisionErrorHelper.write(out, _ex1);
                }
                break;
            }

            case 20: {  // Equipment/PluggableModule/getAllPPMPortTypeList
                {
                    // Read as an IDL signed long, so every int value passes through unchanged. The
                    // eEqType array result is written with sPPMPortTypeListHelper.
                    int ppmPortTypeIdx = _input.read_long();

                    out = handler.createReply();
                    sellatix.cms.idl.Equipment.sPPMPortTypeListHelper.write(out, getAllPPMPortTypeList(ppmPortTypeIdx));
                    break;
                }
            }

            case 21: {
                try {
                    // xInvalidUpperBound from the Common module is the only declared failure for
                    // this string setter.
                    String profileName = _input.read_string();

                    out = handler.createReply();
                    setAlarmProfileName(profileName);
                } catch (sellatix.cms.idl.Common.xInvalidUpperBound _ex0) {
                    out = handler.createExceptionReply();
                    sellatix.cms.idl.Common.xInvalidUpperBoundHelper.write(out, _ex0);
                }
                break;
            }

            case 22: {
                try {
                    out = handler.createReply();
                    // Takes no arguments and may fail with xInUse or xProvisionError, each sent as
                    // its own exception reply.
                    unprovision();
                } catch (sellatix.cms.idl.Equipment.xInUse _ex0) {
                    out = handler.createExceptionReply();
                    sellatix.cms.idl.Equipment.xInUseHelper.write(out, _ex0);
                } catch (sellatix.cms.idl.OnsError.xProvisionError _ex1) {
                    out = handler.createExceptionReply();
                    sellatix.cms.idl.OnsError.xProvisionErrorHelper.write(out, _ex1);
                }
                break;
            }

            case 23: {
                out = handler.createReply();
                sellatix.cms.idl.Common.eAdminStateHelper.write(out, getAdminState());
                break;
            }

            case 24: {
                try {
                    // Three declared failures, xProvisionError, xNotSupportedOnEquipment and
                    // xUnsupportedTransportMode, are each sent as their own exception reply.
                    sellatix.cms.idl.Equipment.eCardTransportMode mode = sellatix.cms.idl.Equipment.eCardTransportModeHelper.read(_input);

                    out = handler.createReply();
                    setCardTransportMode(mode);
                } catch (sellatix.cms.idl.OnsError.xProvisionError _ex0) {
                    out = handler.createExceptionReply();
                    sellatix.cms.idl.OnsError.xProvisionErrorHelper.write(out, _ex0);
                } catch (sellatix.cms.idl.Equipment.xNotSupportedOnEquipment _ex1) {
                    out = handler.createExceptionReply();
                    sellatix.cms.idl.Equipment.xNotSupportedOnEquipmentHelper.write(out, _ex1);
                } catch (sellatix.cms.idl.Equipment.xUnsupportedTransportMode _ex2) {
                    out = handler.createExceptionReply();
                    sellatix.cms.idl.Equipment.xUnsupportedTransportModeHelper.write(out, _ex2);
                }
                break;
            }

            case 25: {
                out = handler.createReply();
                out.write_string(getFpgaVersion());
                break;
            }

            case 26: {
                out = handler.createReply();
                sellatix.cms.idl.Equipment.eCardOperModeHelper.write(out, getCardOperMode());
                break;
            }

            case 27: {
                out = handler.createReply();
                sellatix.cms.idl.Equipment.ePortToVtMappingModeHelper.write(out, getPortToVtMappingMode());
                break;
            }

            case 28: {
                try {
                    // Reads an unsigned long and then an unsigned short, matching the parameter
                    // order of getOcnPortGroupNumber. The unsigned short result is written back
                    // with write_ushort.
                    int partialPortNumber = _input.read_ulong();
                    short ocnNumber = _input.read_ushort();

                    out = handler.createReply();
                    out.write_ushort(getOcnPortGroupNumber(partialPortNumber, ocnNumber));
                } catch (sellatix.cms.idl.OnsError.xProvisionError _ex0) {
                    out = handler.createExceptionReply();
                    sellatix.cms.idl.OnsError.xProvisionErrorHelper.write(out, _ex0);
                } catch (sellatix.cms.idl.Equipment.xNotSupportedOnEquipment _ex1) {
                    out = handler.createExceptionReply();
                    sellatix.cms.idl.Equipment.xNotSupportedOnEquipmentHelper.write(out, _ex1);
                }
                break;
            }

            case 29: {
                out = handler.createReply();
                sellatix.cms.idl.Equipment.sEntityHelper.write(out, entityInfo());
                break;
            }

            case 30: {
                {
                    // Reads a whole sMfgData_2_01 structure as the single argument. programMfgData
                    // declares no checked exceptions, so this case has no exception-reply path.
                    sellatix.cms.idl.Equipment.sMfgData_2_01 mfgData = sellatix.cms.idl.Equipment.sMfgData_2_01Helper.read(_input);

                    out = handler.createReply();
                    programMfgData(mfgData);
                    break;
                }
            }

            case 31: {
                out = handler.createReply();
                out.write_boolean(inUse());
                break;
            }

            case 32: {
                out = handler.createReply();
                sellatix.cms.idl.Equipment.eProtectionStateHelper.write(out, protectionState());
                break;
            }

            case 33: {
                out = handler.createReply();
                out.write_boolean(suppressAlarms());
                break;
            }

            case 34: {
                try {
                    boolean retimingEnabled = _input.read_boolean();

                    out = handler.createReply();
                    setCardRetimingEnabled(retimingEnabled);
                } catch (sellatix.cms.idl.OnsError.xProvisionError _ex0) {
                    out = handler.createExceptionReply();
                    sellatix.cms.idl.OnsError.xProvisionErrorHelper.write(out, _ex0);
                } catch (sellatix.cms.idl.Equipment.xNotSupportedOnEquipment _ex1) {
                    out = handler.createExceptionReply();
                    sellatix.cms.idl.Equipment.xNotSupportedOnEquipmentHelper.write(out, _ex1);
                }
                break;
            }

            case 35: {
                out = handler.createReply();
                // Setter for the suppressAlarms attribute: the boolean is read inline and passed
                // to the one-argument overload, and the reply has no body.
                suppressAlarms(_input.read_boolean());
                break;
            }

            case 36: {
                out = handler.createReply();
                // Returns the sMfgData_2_01 form of the manufacturing data, distinct from the
                // sMfgData form that case 5 returns for _get_mfgData.
                sellatix.cms.idl.Equipment.sMfgData_2_01Helper.write(out, mfgData_2_01());
                break;
            }

            case 37: {
                try {
                    // Among all the operations here, only this one declares xNoSuchEquipment as a
                    // failure.
                    sellatix.cms.idl.Equipment.ePortToVtMappingMode mode = sellatix.cms.idl.Equipment.ePortToVtMappingModeHelper.read(_input);

                    out = handler.createReply();
                    setPortToVtMappingMode(mode);
                } catch (sellatix.cms.idl.OnsError.xProvisionError _ex0) {
                    out = handler.createExceptionReply();
                    sellatix.cms.idl.OnsError.xProvisionErrorHelper.write(out, _ex0);
                } catch (sellatix.cms.idl.Equipment.xNoSuchEquipment _ex1) {
                    out = handler.createExceptionReply();
                    sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write(out, _ex1);
                } catch (sellatix.cms.idl.Equipment.xNotSupportedOnEquipment _ex2) {
                    out = handler.createExceptionReply();
                    sellatix.cms.idl.Equipment.xNotSupportedOnEquipmentHelper.write(out, _ex2);
                }
                break;
            }

            case 38: {
                try {
                    sellatix.cms.idl.Equipment.eBackPlaneRate rate = sellatix.cms.idl.Equipment.eBackPlaneRateHelper.read(_input);

                    out = handler.createReply();
                    setBackPlaneRate(rate);
                } catch (sellatix.cms.idl.OnsError.xProvisionError _ex0) {
                    out = handler.createExceptionReply();
                    sellatix.cms.idl.OnsError.xProvisionErrorHelper.write(out, _ex0);
                } catch (sellatix.cms.idl.Equipment.xNotSupportedOnEquipment _ex1) {
                    out = handler.createExceptionReply();
                    sellatix.cms.idl.Equipment.xNotSupportedOnEquipmentHelper.write(out, _ex1);
                }
                break;
            }

            case 39: {
                try {
                    sellatix.cms.idl.Equipment.eCardOperMode mode = sellatix.cms.idl.Equipment.eCardOperModeHelper.read(_input);

                    out = handler.createReply();
                    setCardOperMode(mode);
                } catch (sellatix.cms.idl.Equipment.xInUse _ex0) {
                    out = handler.createExceptionReply();
                    sellatix.cms.idl.Equipment.xInUseHelper.write(out, _ex0);
                } catch (sellatix.cms.idl.OnsError.xProvisionError _ex1) {
                    out = handler.createExceptionReply();
                    sellatix.cms.idl.OnsError.xProvisionErrorHelper.write(out, _ex1);
                } catch (sellatix.cms.idl.Equipment.xUnsupportedOperMode _ex2) {
                    out = handler.createExceptionReply();
                    sellatix.cms.idl.Equipment.xUnsupportedOperModeHelper.write(out, _ex2);
                }
                break;
            }

            case 40: {
                try {
                    // The group number is read first as an unsigned short, so values above 32767
                    // become negative as in case 6, and the boolean state second.
                    short portGrpNumber = _input.read_ushort();
                    boolean portGrpState = _input.read_boolean();

                    out = handler.createReply();
                    setPortGroupState(portGrpNumber, portGrpState);
                } catch (sellatix.cms.idl.OnsError.xProvisionError _ex0) {
                    out = handler.createExceptionReply();
                    sellatix.cms.idl.OnsError.xProvisionErrorHelper.write(out, _ex0);
                } catch (sellatix.cms.idl.Equipment.xNotSupportedOnEquipment _ex1) {
                    out = handler.createExceptionReply();
                    sellatix.cms.idl.Equipment.xNotSupportedOnEquipmentHelper.write(out, _ex1);
                }
                break;
            }
        }

        // Every index in m_opsHash has a case that sets out from the handler, so this is the
        // normal or the exception reply for this request.
        return out;
    } // _invoke

    /**
     * Ignores both arguments and returns the ids array itself, so the same ids are reported for
     * every POA and object id.
     */
    public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId) {
        return ids;
    }
}
