/*
 * A client-side CORBA proxy for the remote IModule interface. Each method either marshals its
 * arguments into a two-way request, invokes it and decodes the typed reply, or calls the servant
 * directly through IModuleOperations when the target is collocated in the same ORB. Every remote
 * path loops while the object is not local, resends after a RemarshalException and re-checks
 * locality on each pass. A reply carrying a declared user exception is matched by repository id
 * and rethrown as that typed exception, read with its Helper; any other id becomes a
 * RuntimeException. Operation names starting with _get_ or _set_ read or write IDL attributes, and
 * the static _opsClass, resolved once when the class loads, is passed to every collocated
 * dispatch.
 */
package sellatix.cms.idl.Equipment;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.eAdminStateHelper;
import sellatix.cms.idl.Common.eEdAdminStateCmd;
import sellatix.cms.idl.Common.eEdAdminStateCmdHelper;
import sellatix.cms.idl.Common.sServiceState;
import sellatix.cms.idl.Common.sServiceStateHelper;
import sellatix.cms.idl.Common.xInvalidUpperBound;
import sellatix.cms.idl.Common.xInvalidUpperBoundHelper;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.OnsError.xProvisionErrorHelper;

import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _IModuleStub extends ObjectImpl implements IModule {

    /**
     * Repository ids this reference reports as supported, the module interface first and then
     * Entity; the ORB reads this list through _ids when it checks or narrows the reference's type.
     */
    private String[] ids = {"IDL:Equipment/IModule:1.0", "IDL:Equipment/Entity:1.0"};

    /**
     * Returns the field's own array rather than a copy, so every caller sees the same two-element
     * array.
     */
    public String[] _ids() {
        return ids;
    }

    /**
     * Reads the state attribute. Every other method in the class repeats this shape: a remote loop
     * that sends a two-way request and decodes the reply, then a collocated path that calls the
     * servant directly.
     */
    @Override
    public eEqState state() {
        // The locality test runs again on each pass. If a remarshal retry finds the object has
        // become collocated, control leaves the loop and falls through to the direct servant call
        // below.
        while (!_is_local()) {
            // Declared outside the try so the finally block can release whatever reply stream
            // _invoke produced. It stays null when _request or _invoke throws before a reply
            // arrives.
            InputStream input = null;
            try {
                // _get_state is the wire name for reading the state attribute, and the server
                // dispatches on that exact string. The true flag asks for a reply, which the
                // decoding below depends on.
                org.omg.CORBA.portable.OutputStream output = _request("_get_state", true);
                // Sends the request and blocks for the reply. A reply holding a user exception
                // surfaces here as ApplicationException, and a request that must be sent again
                // surfaces as RemarshalException.
                input = _invoke(output);
                // The enum is fully decoded with its Helper before the return lets the finally
                // block hand the reply buffer back.
                eEqState result = eEqStateHelper.read(input);
                return result;
            } catch (RemarshalException e) {
            } catch (ApplicationException e) {
                // The empty RemarshalException handler above lets the loop go round and build a
                // fresh request. This attribute declares no user exceptions, so every id reported
                // here becomes an unchecked RuntimeException that carries only the id text.
                String id = e.getId();
                throw new RuntimeException("Unexpected exception " + id);
            } finally {
                // Runs on the return, on both caught exceptions and on anything else _invoke
                // throws, handing the reply stream back to the ORB.
                _releaseReply(input);
            }
        }
        // Collocated path: the ORB is asked for the local servant for this operation name, with
        // _opsClass as the type the servant is expected to have.
        ServantObject so = _servant_preinvoke("_get_state", _opsClass);
        // A null ServantObject means the ORB will not hand out a local servant. The remote loop
        // has already been left, so there is no fallback and the call fails with CORBA UNKNOWN.
        if (so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        // The cast relies on the servant having the type passed as _opsClass to
        // _servant_preinvoke.
        IModuleOperations servant = (IModuleOperations) so.servant;
        try {
            return servant.state();
        } finally {
            // Always runs after a non-null preinvoke, even when the servant throws, so the ORB can
            // end the local dispatch it began. Exceptions from the servant reach the caller
            // unchanged, with no id matching.
            _servant_postinvoke(so);
        }

    }

    /**
     * Reads the lastInterfaceChange attribute as an IDL long long. That is a signed 64-bit value,
     * so it maps straight to a Java long with no range change. The retry, error and collocated
     * paths are the same as in state().
     */
    public long lastInterfaceChange() {
        while (!_is_local()) {
            InputStream input = null;
            try {
                org.omg.CORBA.portable.OutputStream output = _request("_get_lastInterfaceChange", true);
                input = _invoke(output);
                long result = input.read_longlong();
                return result;
            } catch (RemarshalException e) {
            } catch (ApplicationException e) {
                String id = e.getId();
                throw new RuntimeException("Unexpected exception " + id);
            } finally {
                _releaseReply(input);
            }
        }
        ServantObject so = _servant_preinvoke("_get_lastInterfaceChange", _opsClass);
        if (so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        IModuleOperations servant = (IModuleOperations) so.servant;
        try {
            return servant.lastInterfaceChange();
        } finally {
            _servant_postinvoke(so);
        }

    }

    /**
     * Reads the boolean everPluggedIn attribute through _get_everPluggedIn. No user exception is
     * declared, so any application-level error id surfaces as a RuntimeException.
     */
    public boolean everPluggedIn() {
        while (!_is_local()) {
            InputStream input = null;
            try {
                org.omg.CORBA.portable.OutputStream output = _request("_get_everPluggedIn", true);
                input = _invoke(output);
                boolean result = input.read_boolean();
                return result;
            } catch (RemarshalException e) {
            } catch (ApplicationException e) {
                String id = e.getId();
                throw new RuntimeException("Unexpected exception " + id);
            } finally {
                _releaseReply(input);
            }
        }
        ServantObject so = _servant_preinvoke("_get_everPluggedIn", _opsClass);
        if (so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        IModuleOperations servant = (IModuleOperations) so.servant;
        try {
            return servant.everPluggedIn();
        } finally {
            _servant_postinvoke(so);
        }

    }

    /**
     * An ordinary operation, with no _get_ prefix, that returns a boolean. A reply carrying
     * xNotSupportedOnEquipment is rebuilt from the exception stream and thrown as that checked
     * type.
     */
    public boolean getCardRetimingEnabled() throws xNotSupportedOnEquipment {
        while (!_is_local()) {
            InputStream input = null;
            try {
                org.omg.CORBA.portable.OutputStream output = _request("getCardRetimingEnabled", true);
                input = _invoke(output);
                boolean result = input.read_boolean();
                return result;
            } catch (RemarshalException e) {
            } catch (ApplicationException e) {
                String id = e.getId();
                // The match compares the full repository id exactly, version suffix included. An
                // id ending in :1.1, or one with another module prefix, is not recognised and
                // falls through to the RuntimeException.
                if (id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0")) {
                    throw xNotSupportedOnEquipmentHelper.read(e.getInputStream());
                }
                throw new RuntimeException("Unexpected exception " + id);
            } finally {
                _releaseReply(input);
            }
        }
        ServantObject so = _servant_preinvoke("getCardRetimingEnabled", _opsClass);
        if (so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        IModuleOperations servant = (IModuleOperations) so.servant;
        try {
            return servant.getCardRetimingEnabled();
        } finally {
            _servant_postinvoke(so);
        }

    }

    /**
     * Fetches the back plane rate enum. Two user exceptions can come back, xProvisionError from
     * the OnsError module and xNotSupportedOnEquipment. Each has a distinct id, so the order of
     * the checks does not change which one is thrown.
     */
    public eBackPlaneRate getBackPlaneRate() throws xProvisionError, xNotSupportedOnEquipment {
        while (!_is_local()) {
            InputStream input = null;
            try {
                org.omg.CORBA.portable.OutputStream output = _request("getBackPlaneRate", true);
                input = _invoke(output);
                eBackPlaneRate result = eBackPlaneRateHelper.read(input);
                return result;
            } catch (RemarshalException e) {
            } catch (ApplicationException e) {
                String id = e.getId();
                if (id.equals("IDL:OnsError/xProvisionError:1.0")) {
                    // Helper.read consumes the exception body from the ApplicationException's own
                    // stream. The local variable input is still null here because _invoke threw
                    // instead of returning, so the finally block passes null to _releaseReply.
                    throw xProvisionErrorHelper.read(e.getInputStream());
                }
                if (id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0")) {
                    throw xNotSupportedOnEquipmentHelper.read(e.getInputStream());
                }
                throw new RuntimeException("Unexpected exception " + id);
            } finally {
                _releaseReply(input);
            }
        }
        ServantObject so = _servant_preinvoke("getBackPlaneRate", _opsClass);
        if (so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        IModuleOperations servant = (IModuleOperations) so.servant;
        try {
            return servant.getBackPlaneRate();
        } finally {
            _servant_postinvoke(so);
        }

    }

    /**
     * Reads the mfgData attribute, decoded whole as an sMfgData struct by its Helper. This is a
     * separate attribute and type from the one mfgData_2_01 reads.
     */
    public sMfgData mfgData() {
        while (!_is_local()) {
            InputStream input = null;
            try {
                org.omg.CORBA.portable.OutputStream output = _request("_get_mfgData", true);
                input = _invoke(output);
                sMfgData result = sMfgDataHelper.read(input);
                return result;
            } catch (RemarshalException e) {
            } catch (ApplicationException e) {
                String id = e.getId();
                throw new RuntimeException("Unexpected exception " + id);
            } finally {
                _releaseReply(input);
            }
        }
        ServantObject so = _servant_preinvoke("_get_mfgData", _opsClass);
        if (so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        IModuleOperations servant = (IModuleOperations) so.servant;
        try {
            return servant.mfgData();
        } finally {
            _servant_postinvoke(so);
        }

    }

    /**
     * Sends the group number as an IDL unsigned short. Java has no unsigned short, so groups 32768
     * to 65535 must be passed as negative shorts: group 40000 is (short) -25536, which goes on the
     * wire as the same 16 bits.
     */
    public boolean isPortGroupStateClosed(short portGroupNumber) throws xProvisionError, xNotSupportedOnEquipment {
        while (!_is_local()) {
            InputStream input = null;
            try {
                org.omg.CORBA.portable.OutputStream output = _request("isPortGroupStateClosed", true);
                // Arguments must be written after _request and before _invoke, in the parameter
                // order the server reads them.
                output.write_ushort(portGroupNumber);
                input = _invoke(output);
                boolean result = input.read_boolean();
                return result;
            } catch (RemarshalException e) {
            } catch (ApplicationException e) {
                String id = e.getId();
                if (id.equals("IDL:OnsError/xProvisionError:1.0")) {
                    throw xProvisionErrorHelper.read(e.getInputStream());
                }
                if (id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0")) {
                    throw xNotSupportedOnEquipmentHelper.read(e.getInputStream());
                }
                throw new RuntimeException("Unexpected exception " + id);
            } finally {
                _releaseReply(input);
            }
        }
        ServantObject so = _servant_preinvoke("isPortGroupStateClosed", _opsClass);
        if (so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        IModuleOperations servant = (IModuleOperations) so.servant;
        try {
            return servant.isPortGroupStateClosed(portGroupNumber);
        } finally {
            _servant_postinvoke(so);
        }

    }

    /**
     * Reads the protectionGrp attribute, decoded by ProtectionGroupHelper. No user exceptions are
     * declared, so any ApplicationException becomes a RuntimeException.
     */
    public ProtectionGroup protectionGrp() {
        while (!_is_local()) {
            InputStream input = null;
            try {
                org.omg.CORBA.portable.OutputStream output = _request("_get_protectionGrp", true);
                input = _invoke(output);
                ProtectionGroup result = ProtectionGroupHelper.read(input);
                return result;
            } catch (RemarshalException e) {
            } catch (ApplicationException e) {
                String id = e.getId();
                throw new RuntimeException("Unexpected exception " + id);
            } finally {
                _releaseReply(input);
            }
        }
        ServantObject so = _servant_preinvoke("_get_protectionGrp", _opsClass);
        if (so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        IModuleOperations servant = (IModuleOperations) so.servant;
        try {
            return servant.protectionGrp();
        } finally {
            _servant_postinvoke(so);
        }

    }

    /**
     * Sends the inventory code as an IDL string and expects an empty reply. The return inside the
     * try still runs the finally block, so the reply stream is released even though nothing is
     * read from it. Only xProvisionError is mapped to a checked exception.
     */
    public void setInventoryCode(String invCode) throws xProvisionError {
        while (!_is_local()) {
            InputStream input = null;
            try {
                org.omg.CORBA.portable.OutputStream output = _request("setInventoryCode", true);
                output.write_string(invCode);
                input = _invoke(output);
                return;
            } catch (RemarshalException e) {
            } catch (ApplicationException e) {
                String id = e.getId();
                if (id.equals("IDL:OnsError/xProvisionError:1.0")) {
                    throw xProvisionErrorHelper.read(e.getInputStream());
                }
                throw new RuntimeException("Unexpected exception " + id);
            } finally {
                _releaseReply(input);
            }
        }
        ServantObject so = _servant_preinvoke("setInventoryCode", _opsClass);
        if (so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        IModuleOperations servant = (IModuleOperations) so.servant;
        try {
            servant.setInventoryCode(invCode);
        } finally {
            _servant_postinvoke(so);
        }

    }

    /**
     * An operation with no arguments that returns the alarm profile name as an IDL string. Its
     * counterpart setAlarmProfileName is the one that can fail with xInvalidUpperBound.
     */
    public String getAlarmProfileName() {
        while (!_is_local()) {
            InputStream input = null;
            try {
                org.omg.CORBA.portable.OutputStream output = _request("getAlarmProfileName", true);
                input = _invoke(output);
                String result = input.read_string();
                return result;
            } catch (RemarshalException e) {
            } catch (ApplicationException e) {
                String id = e.getId();
                throw new RuntimeException("Unexpected exception " + id);
            } finally {
                _releaseReply(input);
            }
        }
        ServantObject so = _servant_preinvoke("getAlarmProfileName", _opsClass);
        if (so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        IModuleOperations servant = (IModuleOperations) so.servant;
        try {
            return servant.getAlarmProfileName();
        } finally {
            _servant_postinvoke(so);
        }

    }

    /**
     * The slot count arrives as an unsigned short held in a Java short, so a reply above 32767
     * reads as negative. For example, 65535 reads as -1, and masking with 0xFFFF restores 65535.
     */
    public short getSlotsOccupied() {
        while (!_is_local()) {
            InputStream input = null;
            try {
                org.omg.CORBA.portable.OutputStream output = _request("getSlotsOccupied", true);
                input = _invoke(output);
                short result = input.read_ushort();
                return result;
            } catch (RemarshalException e) {
            } catch (ApplicationException e) {
                String id = e.getId();
                throw new RuntimeException("Unexpected exception " + id);
            } finally {
                _releaseReply(input);
            }
        }
        ServantObject so = _servant_preinvoke("getSlotsOccupied", _opsClass);
        if (so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        IModuleOperations servant = (IModuleOperations) so.servant;
        try {
            return servant.getSlotsOccupied();
        } finally {
            _servant_postinvoke(so);
        }

    }

    /**
     * Reads a sequence of card operating modes through sCardOperModeListHelper. Under the standard
     * mapping of IDL sequences to Java arrays, the array length comes from the sequence length in
     * the reply, so an empty sequence gives a zero-length array.
     */
    public eCardOperMode[] getCardOperModeList() {
        while (!_is_local()) {
            InputStream input = null;
            try {
                org.omg.CORBA.portable.OutputStream output = _request("getCardOperModeList", true);
                input = _invoke(output);
                sellatix.cms.idl.Equipment.eCardOperMode[] result = sCardOperModeListHelper.read(input);
                return result;
            } catch (RemarshalException e) {
            } catch (ApplicationException e) {
                String id = e.getId();
                throw new RuntimeException("Unexpected exception " + id);
            } finally {
                _releaseReply(input);
            }
        }
        ServantObject so = _servant_preinvoke("getCardOperModeList", _opsClass);
        if (so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        IModuleOperations servant = (IModuleOperations) so.servant;
        try {
            return servant.getCardOperModeList();
        } finally {
            _servant_postinvoke(so);
        }

    }

    /**
     * Writes two enum arguments in order: first the target admin state, then the command that goes
     * with it. The server unmarshals by position, so swapping the two writes would misread both.
     * The declared failures are xInvalidState and xNotSupportedOnEquipment.
     */
    public void setAdminState(eAdminState newState, eEdAdminStateCmd command) throws xInvalidState, xNotSupportedOnEquipment {
        while (!_is_local()) {
            InputStream input = null;
            try {
                org.omg.CORBA.portable.OutputStream output = _request("setAdminState", true);
                eAdminStateHelper.write(output, newState);
                // Uses the imported Common-module Helper, so the enum's encoding is whatever that
                // module defines, not the Equipment module's.
                eEdAdminStateCmdHelper.write(output, command);
                input = _invoke(output);
                return;
            } catch (RemarshalException e) {
            } catch (ApplicationException e) {
                String id = e.getId();
                if (id.equals("IDL:Equipment/xInvalidState:1.0")) {
                    throw xInvalidStateHelper.read(e.getInputStream());
                }
                if (id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0")) {
                    throw xNotSupportedOnEquipmentHelper.read(e.getInputStream());
                }
                throw new RuntimeException("Unexpected exception " + id);
            } finally {
                _releaseReply(input);
            }
        }
        ServantObject so = _servant_preinvoke("setAdminState", _opsClass);
        if (so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        IModuleOperations servant = (IModuleOperations) so.servant;
        try {
            servant.setAdminState(newState, command);
        } finally {
            _servant_postinvoke(so);
        }

    }

    /**
     * Reads the boolean unprovisionOnExtract attribute. This proxy has no
     * _set_unprovisionOnExtract call, so the attribute can only be read from here.
     */
    public boolean unprovisionOnExtract() {
        while (!_is_local()) {
            InputStream input = null;
            try {
                org.omg.CORBA.portable.OutputStream output = _request("_get_unprovisionOnExtract", true);
                input = _invoke(output);
                boolean result = input.read_boolean();
                return result;
            } catch (RemarshalException e) {
            } catch (ApplicationException e) {
                String id = e.getId();
                throw new RuntimeException("Unexpected exception " + id);
            } finally {
                _releaseReply(input);
            }
        }
        ServantObject so = _servant_preinvoke("_get_unprovisionOnExtract", _opsClass);
        if (so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        IModuleOperations servant = (IModuleOperations) so.servant;
        try {
            return servant.unprovisionOnExtract();
        } finally {
            _servant_postinvoke(so);
        }

    }

    /**
     * Sends the base card type, then the list of sub-entity types as a sequence. The declared
     * failures are xInUse and xProvisionError, checked in that order.
     */
    public void changeCardEqType(eEqType baseCard, eEqType[] subEntities) throws xInUse, xProvisionError {
        while (!_is_local()) {
            InputStream input = null;
            try {
                org.omg.CORBA.portable.OutputStream output = _request("changeCardEqType", true);
                eEqTypeHelper.write(output, baseCard);
                // The fully qualified Helper name points into this class's own package. It writes
                // the array length before the elements, so the server can size its array.
                sellatix.cms.idl.Equipment.sCarrierSubEntityListHelper.write(output, subEntities);
                input = _invoke(output);
                return;
            } catch (RemarshalException e) {
            } catch (ApplicationException e) {
                String id = e.getId();
                if (id.equals("IDL:Equipment/xInUse:1.0")) {
                    throw xInUseHelper.read(e.getInputStream());
                }
                if (id.equals("IDL:OnsError/xProvisionError:1.0")) {
                    throw xProvisionErrorHelper.read(e.getInputStream());
                }
                throw new RuntimeException("Unexpected exception " + id);
            } finally {
                _releaseReply(input);
            }
        }
        ServantObject so = _servant_preinvoke("changeCardEqType", _opsClass);
        if (so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        IModuleOperations servant = (IModuleOperations) so.servant;
        try {
            servant.changeCardEqType(baseCard, subEntities);
        } finally {
            _servant_postinvoke(so);
        }

    }

    /**
     * Reads the card transport mode enum through getCardTransportMode. setCardTransportMode writes
     * the same type with the same Helper.
     */
    public eCardTransportMode getCardTransportMode() {
        while (!_is_local()) {
            InputStream input = null;
            try {
                org.omg.CORBA.portable.OutputStream output = _request("getCardTransportMode", true);
                input = _invoke(output);
                eCardTransportMode result = eCardTransportModeHelper.read(input);
                return result;
            } catch (RemarshalException e) {
            } catch (ApplicationException e) {
                String id = e.getId();
                throw new RuntimeException("Unexpected exception " + id);
            } finally {
                _releaseReply(input);
            }
        }
        ServantObject so = _servant_preinvoke("getCardTransportMode", _opsClass);
        if (so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        IModuleOperations servant = (IModuleOperations) so.servant;
        try {
            return servant.getCardTransportMode();
        } finally {
            _servant_postinvoke(so);
        }

    }

    /**
     * Reads the serviceState attribute as the Common module's sServiceState struct, using the
     * Helper imported from that package.
     */
    public sServiceState serviceState() {
        while (!_is_local()) {
            InputStream input = null;
            try {
                org.omg.CORBA.portable.OutputStream output = _request("_get_serviceState", true);
                input = _invoke(output);
                sServiceState result = sServiceStateHelper.read(input);
                return result;
            } catch (RemarshalException e) {
            } catch (ApplicationException e) {
                String id = e.getId();
                throw new RuntimeException("Unexpected exception " + id);
            } finally {
                _releaseReply(input);
            }
        }
        ServantObject so = _servant_preinvoke("_get_serviceState", _opsClass);
        if (so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        IModuleOperations servant = (IModuleOperations) so.servant;
        try {
            return servant.serviceState();
        } finally {
            _servant_postinvoke(so);
        }

    }

    /**
     * Sends a single module command enum and expects an empty reply. Twelve user exceptions are
     * declared, and the chain below compares the reply id against each in turn until one matches.
     */
    public void doCommand(eModuleOp cmd) throws xWorkingLocked, xProtectFailedOrMissing, xDuplexLocked, xProtectActive, xWorkingFailedOrMissing, xSwitchMatrixFailure, xAlreadyLocked, xProtectLocked, xBusy, xProvisionError, xDuplexUnlocked, xInvalidState {
        while (!_is_local()) {
            InputStream input = null;
            try {
                org.omg.CORBA.portable.OutputStream output = _request("doCommand", true);
                eModuleOpHelper.write(output, cmd);
                input = _invoke(output);
                return;
            } catch (RemarshalException e) {
            } catch (ApplicationException e) {
                // Each branch is a separate equals test. An id matching none of the twelve passes
                // through every comparison before it ends as a RuntimeException.
                String id = e.getId();
                if (id.equals("IDL:Equipment/xWorkingLocked:1.0")) {
                    throw xWorkingLockedHelper.read(e.getInputStream());
                }
                if (id.equals("IDL:Equipment/xProtectFailedOrMissing:1.0")) {
                    throw xProtectFailedOrMissingHelper.read(e.getInputStream());
                }
                if (id.equals("IDL:Equipment/xDuplexLocked:1.0")) {
                    throw xDuplexLockedHelper.read(e.getInputStream());
                }
                if (id.equals("IDL:Equipment/xProtectActive:1.0")) {
                    throw xProtectActiveHelper.read(e.getInputStream());
                }
                if (id.equals("IDL:Equipment/xWorkingFailedOrMissing:1.0")) {
                    throw xWorkingFailedOrMissingHelper.read(e.getInputStream());
                }
                if (id.equals("IDL:Equipment/xSwitchMatrixFailure:1.0")) {
                    throw xSwitchMatrixFailureHelper.read(e.getInputStream());
                }
                if (id.equals("IDL:Equipment/xAlreadyLocked:1.0")) {
                    throw xAlreadyLockedHelper.read(e.getInputStream());
                }
                if (id.equals("IDL:Equipment/xProtectLocked:1.0")) {
                    throw xProtectLockedHelper.read(e.getInputStream());
                }
                if (id.equals("IDL:Equipment/xBusy:1.0")) {
                    throw xBusyHelper.read(e.getInputStream());
                }
                // xProvisionError is the only one of the twelve from the OnsError module; the rest
                // use the Equipment prefix. Adding an exception means matching its exact module
                // prefix as well as its name.
                if (id.equals("IDL:OnsError/xProvisionError:1.0")) {
                    throw xProvisionErrorHelper.read(e.getInputStream());
                }
                if (id.equals("IDL:Equipment/xDuplexUnlocked:1.0")) {
                    throw xDuplexUnlockedHelper.read(e.getInputStream());
                }
                if (id.equals("IDL:Equipment/xInvalidState:1.0")) {
                    throw xInvalidStateHelper.read(e.getInputStream());
                }
                throw new RuntimeException("Unexpected exception " + id);
            } finally {
                _releaseReply(input);
            }
        }
        ServantObject so = _servant_preinvoke("doCommand", _opsClass);
        if (so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        IModuleOperations servant = (IModuleOperations) so.servant;
        try {
            servant.doCommand(cmd);
        } finally {
            _servant_postinvoke(so);
        }

    }

    /**
     * The int argument goes on the wire as an IDL unsigned long, so a negative Java value such as
     * -1 arrives as 4294967295. The reply sequence is decoded by sPluggableTypeListHelper into an
     * eEqType array.
     */
    public eEqType[] getPluggableTypeList(int reserved) {
        while (!_is_local()) {
            InputStream input = null;
            try {
                org.omg.CORBA.portable.OutputStream output = _request("getPluggableTypeList", true);
                output.write_ulong(reserved);
                input = _invoke(output);
                sellatix.cms.idl.Equipment.eEqType[] result = sPluggableTypeListHelper.read(input);
                return result;
            } catch (RemarshalException e) {
            } catch (ApplicationException e) {
                String id = e.getId();
                throw new RuntimeException("Unexpected exception " + id);
            } finally {
                _releaseReply(input);
            }
        }
        ServantObject so = _servant_preinvoke("getPluggableTypeList", _opsClass);
        if (so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        IModuleOperations servant = (IModuleOperations) so.servant;
        try {
            return servant.getPluggableTypeList(reserved);
        } finally {
            _servant_postinvoke(so);
        }

    }

    /**
     * Sends the new alarm profile name. A reply carrying Common's xInvalidUpperBound is rethrown
     * as that checked type; every other user exception id becomes a RuntimeException.
     */
    public void setAlarmProfileName(String profileName) throws xInvalidUpperBound {
        while (!_is_local()) {
            InputStream input = null;
            try {
                org.omg.CORBA.portable.OutputStream output = _request("setAlarmProfileName", true);
                output.write_string(profileName);
                input = _invoke(output);
                return;
            } catch (RemarshalException e) {
            } catch (ApplicationException e) {
                String id = e.getId();
                if (id.equals("IDL:Common/xInvalidUpperBound:1.0")) {
                    throw xInvalidUpperBoundHelper.read(e.getInputStream());
                }
                throw new RuntimeException("Unexpected exception " + id);
            } finally {
                _releaseReply(input);
            }
        }
        ServantObject so = _servant_preinvoke("setAlarmProfileName", _opsClass);
        if (so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        IModuleOperations servant = (IModuleOperations) so.servant;
        try {
            servant.setAlarmProfileName(profileName);
        } finally {
            _servant_postinvoke(so);
        }

    }

    /**
     * Sends an unprovision request with no arguments. xInUse and xProvisionError are the declared
     * failures. Other errors reach the caller as RuntimeException or as CORBA system exceptions
     * from _invoke.
     */
    public void unprovision() throws xInUse, xProvisionError {
        while (!_is_local()) {
            InputStream input = null;
            try {
                org.omg.CORBA.portable.OutputStream output = _request("unprovision", true);
                input = _invoke(output);
                return;
            } catch (RemarshalException e) {
            } catch (ApplicationException e) {
                String id = e.getId();
                if (id.equals("IDL:Equipment/xInUse:1.0")) {
                    throw xInUseHelper.read(e.getInputStream());
                }
                if (id.equals("IDL:OnsError/xProvisionError:1.0")) {
                    throw xProvisionErrorHelper.read(e.getInputStream());
                }
                throw new RuntimeException("Unexpected exception " + id);
            } finally {
                _releaseReply(input);
            }
        }
        ServantObject so = _servant_preinvoke("unprovision", _opsClass);
        if (so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        IModuleOperations servant = (IModuleOperations) so.servant;
        try {
            servant.unprovision();
        } finally {
            _servant_postinvoke(so);
        }

    }

    /**
     * Reads the admin state with an ordinary operation rather than an attribute accessor. The
     * value is decoded with the same eAdminStateHelper that setAdminState writes with.
     */
    public eAdminState getAdminState() {
        while (!_is_local()) {
            InputStream input = null;
            try {
                org.omg.CORBA.portable.OutputStream output = _request("getAdminState", true);
                input = _invoke(output);
                eAdminState result = eAdminStateHelper.read(input);
                return result;
            } catch (RemarshalException e) {
            } catch (ApplicationException e) {
                String id = e.getId();
                throw new RuntimeException("Unexpected exception " + id);
            } finally {
                _releaseReply(input);
            }
        }
        ServantObject so = _servant_preinvoke("getAdminState", _opsClass);
        if (so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        IModuleOperations servant = (IModuleOperations) so.servant;
        try {
            return servant.getAdminState();
        } finally {
            _servant_postinvoke(so);
        }

    }

    /**
     * Writes the transport mode enum. Three failures are mapped, each matched by its exact
     * repository id: xProvisionError, xNotSupportedOnEquipment and xUnsupportedTransportMode.
     */
    public void setCardTransportMode(eCardTransportMode cardTMode) throws xProvisionError, xNotSupportedOnEquipment, xUnsupportedTransportMode {
        while (!_is_local()) {
            InputStream input = null;
            try {
                org.omg.CORBA.portable.OutputStream output = _request("setCardTransportMode", true);
                eCardTransportModeHelper.write(output, cardTMode);
                input = _invoke(output);
                return;
            } catch (RemarshalException e) {
            } catch (ApplicationException e) {
                String id = e.getId();
                if (id.equals("IDL:OnsError/xProvisionError:1.0")) {
                    throw xProvisionErrorHelper.read(e.getInputStream());
                }
                if (id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0")) {
                    throw xNotSupportedOnEquipmentHelper.read(e.getInputStream());
                }
                if (id.equals("IDL:Equipment/xUnsupportedTransportMode:1.0")) {
                    throw xUnsupportedTransportModeHelper.read(e.getInputStream());
                }
                throw new RuntimeException("Unexpected exception " + id);
            } finally {
                _releaseReply(input);
            }
        }
        ServantObject so = _servant_preinvoke("setCardTransportMode", _opsClass);
        if (so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        IModuleOperations servant = (IModuleOperations) so.servant;
        try {
            servant.setCardTransportMode(cardTMode);
        } finally {
            _servant_postinvoke(so);
        }

    }

    /**
     * Returns a string from the server. With no arguments and no user exceptions, a failure can
     * only be a RuntimeException or a CORBA system exception.
     */
    public String getFpgaVersion() {
        while (!_is_local()) {
            InputStream input = null;
            try {
                org.omg.CORBA.portable.OutputStream output = _request("getFpgaVersion", true);
                input = _invoke(output);
                String result = input.read_string();
                return result;
            } catch (RemarshalException e) {
            } catch (ApplicationException e) {
                String id = e.getId();
                throw new RuntimeException("Unexpected exception " + id);
            } finally {
                _releaseReply(input);
            }
        }
        ServantObject so = _servant_preinvoke("getFpgaVersion", _opsClass);
        if (so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        IModuleOperations servant = (IModuleOperations) so.servant;
        try {
            return servant.getFpgaVersion();
        } finally {
            _servant_postinvoke(so);
        }

    }

    /**
     * Reads the current card operating mode as a single eCardOperMode. getCardOperModeList returns
     * a sequence of the same enum, and setCardOperMode writes one.
     */
    public eCardOperMode getCardOperMode() {
        while (!_is_local()) {
            InputStream input = null;
            try {
                org.omg.CORBA.portable.OutputStream output = _request("getCardOperMode", true);
                input = _invoke(output);
                eCardOperMode result = eCardOperModeHelper.read(input);
                return result;
            } catch (RemarshalException e) {
            } catch (ApplicationException e) {
                String id = e.getId();
                throw new RuntimeException("Unexpected exception " + id);
            } finally {
                _releaseReply(input);
            }
        }
        ServantObject so = _servant_preinvoke("getCardOperMode", _opsClass);
        if (so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        IModuleOperations servant = (IModuleOperations) so.servant;
        try {
            return servant.getCardOperMode();
        } finally {
            _servant_postinvoke(so);
        }

    }

    /**
     * Reads the ePortToVtMappingMode enum. setPortToVtMappingMode writes the same type with the
     * same Helper.
     */
    public ePortToVtMappingMode getPortToVtMappingMode() {
        while (!_is_local()) {
            InputStream input = null;
            try {
                org.omg.CORBA.portable.OutputStream output = _request("getPortToVtMappingMode", true);
                input = _invoke(output);
                ePortToVtMappingMode result = ePortToVtMappingModeHelper.read(input);
                return result;
            } catch (RemarshalException e) {
            } catch (ApplicationException e) {
                String id = e.getId();
                throw new RuntimeException("Unexpected exception " + id);
            } finally {
                _releaseReply(input);
            }
        }
        ServantObject so = _servant_preinvoke("getPortToVtMappingMode", _opsClass);
        if (so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        IModuleOperations servant = (IModuleOperations) so.servant;
        try {
            return servant.getPortToVtMappingMode();
        } finally {
            _servant_postinvoke(so);
        }

    }

    /**
     * Writes two arguments in IDL order, an unsigned long and then an unsigned short, and reads an
     * unsigned short back. Each value travels in a signed Java type of the same width, so a
     * returned 65535 shows up as -1.
     */
    public short getOcnPortGroupNumber(int ocn, short ipPortGroupNumber) throws xProvisionError, xNotSupportedOnEquipment {
        while (!_is_local()) {
            InputStream input = null;
            try {
                org.omg.CORBA.portable.OutputStream output = _request("getOcnPortGroupNumber", true);
                output.write_ulong(ocn);
                // Must follow the unsigned long written above, because the server reads the two
                // arguments by position.
                output.write_ushort(ipPortGroupNumber);
                input = _invoke(output);
                short result = input.read_ushort();
                return result;
            } catch (RemarshalException e) {
            } catch (ApplicationException e) {
                String id = e.getId();
                if (id.equals("IDL:OnsError/xProvisionError:1.0")) {
                    throw xProvisionErrorHelper.read(e.getInputStream());
                }
                if (id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0")) {
                    throw xNotSupportedOnEquipmentHelper.read(e.getInputStream());
                }
                throw new RuntimeException("Unexpected exception " + id);
            } finally {
                _releaseReply(input);
            }
        }
        ServantObject so = _servant_preinvoke("getOcnPortGroupNumber", _opsClass);
        if (so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        IModuleOperations servant = (IModuleOperations) so.servant;
        try {
            return servant.getOcnPortGroupNumber(ocn, ipPortGroupNumber);
        } finally {
            _servant_postinvoke(so);
        }

    }

    /**
     * Reads the entityInfo attribute as an sEntity struct decoded by sEntityHelper, with the same
     * retry and collocated paths as the other attribute readers.
     */
    public sEntity entityInfo() {
        while (!_is_local()) {
            InputStream input = null;
            try {
                org.omg.CORBA.portable.OutputStream output = _request("_get_entityInfo", true);
                input = _invoke(output);
                sEntity result = sEntityHelper.read(input);
                return result;
            } catch (RemarshalException e) {
            } catch (ApplicationException e) {
                String id = e.getId();
                throw new RuntimeException("Unexpected exception " + id);
            } finally {
                _releaseReply(input);
            }
        }
        ServantObject so = _servant_preinvoke("_get_entityInfo", _opsClass);
        if (so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        IModuleOperations servant = (IModuleOperations) so.servant;
        try {
            return servant.entityInfo();
        } finally {
            _servant_postinvoke(so);
        }

    }

    /**
     * Writes a whole sMfgData_2_01 struct as the only argument and expects an empty reply. No user
     * exceptions are declared, so any error id the server reports becomes a RuntimeException.
     */
    public void programMfgData(sMfgData_2_01 mfgData) {
        while (!_is_local()) {
            InputStream input = null;
            try {
                org.omg.CORBA.portable.OutputStream output = _request("programMfgData", true);
                sMfgData_2_01Helper.write(output, mfgData);
                input = _invoke(output);
                return;
            } catch (RemarshalException e) {
            } catch (ApplicationException e) {
                String id = e.getId();
                throw new RuntimeException("Unexpected exception " + id);
            } finally {
                _releaseReply(input);
            }
        }
        ServantObject so = _servant_preinvoke("programMfgData", _opsClass);
        if (so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        IModuleOperations servant = (IModuleOperations) so.servant;
        try {
            servant.programMfgData(mfgData);
        } finally {
            _servant_postinvoke(so);
        }

    }

    /**
     * An ordinary boolean operation, not an attribute. Its wire name is inUse rather than
     * _get_inUse, and the server dispatches on that exact string.
     */
    public boolean inUse() {
        while (!_is_local()) {
            InputStream input = null;
            try {
                org.omg.CORBA.portable.OutputStream output = _request("inUse", true);
                input = _invoke(output);
                boolean result = input.read_boolean();
                return result;
            } catch (RemarshalException e) {
            } catch (ApplicationException e) {
                String id = e.getId();
                throw new RuntimeException("Unexpected exception " + id);
            } finally {
                _releaseReply(input);
            }
        }
        ServantObject so = _servant_preinvoke("inUse", _opsClass);
        if (so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        IModuleOperations servant = (IModuleOperations) so.servant;
        try {
            return servant.inUse();
        } finally {
            _servant_postinvoke(so);
        }

    }

    /**
     * Reads the protectionState attribute through _get_protectionState, decoded with
     * eProtectionStateHelper.
     */
    public eProtectionState protectionState() {
        while (!_is_local()) {
            InputStream input = null;
            try {
                org.omg.CORBA.portable.OutputStream output = _request("_get_protectionState", true);
                input = _invoke(output);
                eProtectionState result = eProtectionStateHelper.read(input);
                return result;
            } catch (RemarshalException e) {
            } catch (ApplicationException e) {
                String id = e.getId();
                throw new RuntimeException("Unexpected exception " + id);
            } finally {
                _releaseReply(input);
            }
        }
        ServantObject so = _servant_preinvoke("_get_protectionState", _opsClass);
        if (so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        IModuleOperations servant = (IModuleOperations) so.servant;
        try {
            return servant.protectionState();
        } finally {
            _servant_postinvoke(so);
        }

    }

    /**
     * The getter half of the read-write suppressAlarms attribute. Java overloading pairs it with
     * suppressAlarms(boolean), which sends _set_suppressAlarms.
     */
    public boolean suppressAlarms() {
        while (!_is_local()) {
            InputStream input = null;
            try {
                org.omg.CORBA.portable.OutputStream output = _request("_get_suppressAlarms", true);
                input = _invoke(output);
                boolean result = input.read_boolean();
                return result;
            } catch (RemarshalException e) {
            } catch (ApplicationException e) {
                String id = e.getId();
                throw new RuntimeException("Unexpected exception " + id);
            } finally {
                _releaseReply(input);
            }
        }
        ServantObject so = _servant_preinvoke("_get_suppressAlarms", _opsClass);
        if (so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        IModuleOperations servant = (IModuleOperations) so.servant;
        try {
            return servant.suppressAlarms();
        } finally {
            _servant_postinvoke(so);
        }

    }

    /**
     * Writes the flag as an IDL boolean. The mapped failures are xProvisionError and
     * xNotSupportedOnEquipment, while getCardRetimingEnabled declares only the latter.
     */
    public void setCardRetimingEnabled(boolean enable) throws xProvisionError, xNotSupportedOnEquipment {
        while (!_is_local()) {
            InputStream input = null;
            try {
                org.omg.CORBA.portable.OutputStream output = _request("setCardRetimingEnabled", true);
                output.write_boolean(enable);
                input = _invoke(output);
                return;
            } catch (RemarshalException e) {
            } catch (ApplicationException e) {
                String id = e.getId();
                if (id.equals("IDL:OnsError/xProvisionError:1.0")) {
                    throw xProvisionErrorHelper.read(e.getInputStream());
                }
                if (id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0")) {
                    throw xNotSupportedOnEquipmentHelper.read(e.getInputStream());
                }
                throw new RuntimeException("Unexpected exception " + id);
            } finally {
                _releaseReply(input);
            }
        }
        ServantObject so = _servant_preinvoke("setCardRetimingEnabled", _opsClass);
        if (so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        IModuleOperations servant = (IModuleOperations) so.servant;
        try {
            servant.setCardRetimingEnabled(enable);
        } finally {
            _servant_postinvoke(so);
        }

    }

    /**
     * The setter half of the suppressAlarms attribute. The _set_ prefix marks an attribute write,
     * the new value is the only argument, and the reply carries no result.
     */
    public void suppressAlarms(boolean arg) {
        while (!_is_local()) {
            InputStream input = null;
            try {
                org.omg.CORBA.portable.OutputStream output = _request("_set_suppressAlarms", true);
                output.write_boolean(arg);
                input = _invoke(output);
                return;
            } catch (RemarshalException e) {
            } catch (ApplicationException e) {
                // This attribute write declares no user exceptions, so every ApplicationException
                // becomes a RuntimeException.
                String id = e.getId();
                throw new RuntimeException("Unexpected exception " + id);
            } finally {
                _releaseReply(input);
            }
        }
        ServantObject so = _servant_preinvoke("_set_suppressAlarms", _opsClass);
        if (so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        IModuleOperations servant = (IModuleOperations) so.servant;
        try {
            servant.suppressAlarms(arg);
        } finally {
            _servant_postinvoke(so);
        }

    }

    /**
     * Writes the mapping mode enum. Besides xProvisionError and xNotSupportedOnEquipment, it is
     * the only method in the class that maps xNoSuchEquipment.
     */
    public void setPortToVtMappingMode(ePortToVtMappingMode pvtMode) throws xProvisionError, xNoSuchEquipment, xNotSupportedOnEquipment {
        while (!_is_local()) {
            InputStream input = null;
            try {
                org.omg.CORBA.portable.OutputStream output = _request("setPortToVtMappingMode", true);
                ePortToVtMappingModeHelper.write(output, pvtMode);
                input = _invoke(output);
                return;
            } catch (RemarshalException e) {
            } catch (ApplicationException e) {
                String id = e.getId();
                if (id.equals("IDL:OnsError/xProvisionError:1.0")) {
                    throw xProvisionErrorHelper.read(e.getInputStream());
                }
                if (id.equals("IDL:Equipment/xNoSuchEquipment:1.0")) {
                    throw xNoSuchEquipmentHelper.read(e.getInputStream());
                }
                if (id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0")) {
                    throw xNotSupportedOnEquipmentHelper.read(e.getInputStream());
                }
                throw new RuntimeException("Unexpected exception " + id);
            } finally {
                _releaseReply(input);
            }
        }
        ServantObject so = _servant_preinvoke("setPortToVtMappingMode", _opsClass);
        if (so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        IModuleOperations servant = (IModuleOperations) so.servant;
        try {
            servant.setPortToVtMappingMode(pvtMode);
        } finally {
            _servant_postinvoke(so);
        }

    }

    /**
     * Reads the mfgData_2_01 attribute, whose struct type differs from the one mfgData returns.
     * Each is decoded whole by its own Helper.
     */
    public sMfgData_2_01 mfgData_2_01() {
        while (!_is_local()) {
            InputStream input = null;
            try {
                org.omg.CORBA.portable.OutputStream output = _request("_get_mfgData_2_01", true);
                input = _invoke(output);
                sMfgData_2_01 result = sMfgData_2_01Helper.read(input);
                return result;
            } catch (RemarshalException e) {
            } catch (ApplicationException e) {
                String id = e.getId();
                throw new RuntimeException("Unexpected exception " + id);
            } finally {
                _releaseReply(input);
            }
        }
        ServantObject so = _servant_preinvoke("_get_mfgData_2_01", _opsClass);
        if (so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        IModuleOperations servant = (IModuleOperations) so.servant;
        try {
            return servant.mfgData_2_01();
        } finally {
            _servant_postinvoke(so);
        }

    }

    /**
     * Writes the rate enum with eBackPlaneRateHelper, the same Helper getBackPlaneRate reads with,
     * so a value read there can be sent back here unchanged.
     */
    public void setBackPlaneRate(eBackPlaneRate backPlaneRate) throws xProvisionError, xNotSupportedOnEquipment {
        while (!_is_local()) {
            InputStream input = null;
            try {
                org.omg.CORBA.portable.OutputStream output = _request("setBackPlaneRate", true);
                eBackPlaneRateHelper.write(output, backPlaneRate);
                input = _invoke(output);
                return;
            } catch (RemarshalException e) {
            } catch (ApplicationException e) {
                String id = e.getId();
                if (id.equals("IDL:OnsError/xProvisionError:1.0")) {
                    throw xProvisionErrorHelper.read(e.getInputStream());
                }
                if (id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0")) {
                    throw xNotSupportedOnEquipmentHelper.read(e.getInputStream());
                }
                throw new RuntimeException("Unexpected exception " + id);
            } finally {
                _releaseReply(input);
            }
        }
        ServantObject so = _servant_preinvoke("setBackPlaneRate", _opsClass);
        if (so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        IModuleOperations servant = (IModuleOperations) so.servant;
        try {
            servant.setBackPlaneRate(backPlaneRate);
        } finally {
            _servant_postinvoke(so);
        }

    }

    /**
     * Writes the new operating mode. xInUse, xProvisionError and xUnsupportedOperMode are matched
     * in that order; this is the only method in the class that maps xUnsupportedOperMode.
     */
    public void setCardOperMode(eCardOperMode newOperMode) throws xInUse, xProvisionError, xUnsupportedOperMode {
        while (!_is_local()) {
            InputStream input = null;
            try {
                org.omg.CORBA.portable.OutputStream output = _request("setCardOperMode", true);
                eCardOperModeHelper.write(output, newOperMode);
                input = _invoke(output);
                return;
            } catch (RemarshalException e) {
            } catch (ApplicationException e) {
                String id = e.getId();
                if (id.equals("IDL:Equipment/xInUse:1.0")) {
                    throw xInUseHelper.read(e.getInputStream());
                }
                if (id.equals("IDL:OnsError/xProvisionError:1.0")) {
                    throw xProvisionErrorHelper.read(e.getInputStream());
                }
                if (id.equals("IDL:Equipment/xUnsupportedOperMode:1.0")) {
                    throw xUnsupportedOperModeHelper.read(e.getInputStream());
                }
                throw new RuntimeException("Unexpected exception " + id);
            } finally {
                _releaseReply(input);
            }
        }
        ServantObject so = _servant_preinvoke("setCardOperMode", _opsClass);
        if (so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        IModuleOperations servant = (IModuleOperations) so.servant;
        try {
            servant.setCardOperMode(newOperMode);
        } finally {
            _servant_postinvoke(so);
        }

    }

    /**
     * Writes the port group as an unsigned short, then the closed flag as a boolean. The group
     * number uses the same 16-bit encoding as in isPortGroupStateClosed, so a group above 32767 is
     * passed as a negative short.
     */
    public void setPortGroupState(short portGroup, boolean stateClosed) throws xProvisionError, xNotSupportedOnEquipment {
        while (!_is_local()) {
            InputStream input = null;
            try {
                org.omg.CORBA.portable.OutputStream output = _request("setPortGroupState", true);
                output.write_ushort(portGroup);
                // Written second because the server reads the group number first and the flag
                // after it.
                output.write_boolean(stateClosed);
                input = _invoke(output);
                return;
            } catch (RemarshalException e) {
            } catch (ApplicationException e) {
                String id = e.getId();
                if (id.equals("IDL:OnsError/xProvisionError:1.0")) {
                    throw xProvisionErrorHelper.read(e.getInputStream());
                }
                if (id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0")) {
                    throw xNotSupportedOnEquipmentHelper.read(e.getInputStream());
                }
                throw new RuntimeException("Unexpected exception " + id);
            } finally {
                _releaseReply(input);
            }
        }
        ServantObject so = _servant_preinvoke("setPortGroupState", _opsClass);
        if (so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        IModuleOperations servant = (IModuleOperations) so.servant;
        try {
            servant.setPortGroupState(portGroup, stateClosed);
        } finally {
            _servant_postinvoke(so);
        }

    }

    // Operations interface used for local (collocated) servant dispatch
    public static final Class _opsClass = _IModuleStub.opsClassCache != null ? _IModuleStub.opsClassCache : (opsClassCache = classForName("sellatix.cms.idl.Equipment.IModuleOperations"));
    /**
     * Holds the resolved operations class. Static fields initialize in textual order, so while
     * _opsClass is being set this field still holds its default null; classForName therefore runs,
     * and its result is stored here.
     */
    static Class opsClassCache;

    /**
     * Loads a class by name with Class.forName. A missing class is rethrown as
     * NoClassDefFoundError, an Error, so during static initialization it propagates unwrapped and
     * this class fails to initialize.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException ex) {
            NoClassDefFoundError error = new NoClassDefFoundError();
            // initCause attaches the original ClassNotFoundException, because NoClassDefFoundError
            // has no constructor that takes a cause.
            error.initCause(ex);
            throw error;
        }
    }
}
