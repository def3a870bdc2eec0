/*
 * Client-side proxy for the AiciModule interface that turns each Java call into either a remote
 * request through the ORB or a direct call on a servant in the same process. For a remote
 * reference, a method opens a request named after the operation or attribute accessor, writes its
 * arguments in declared order, invokes it, reads the result, and maps user exceptions back by
 * repository id. A RemarshalException from the ORB restarts the loop, so the request is rebuilt
 * from scratch and locality is checked again. When the reference is local, the call is bracketed
 * by _servant_preinvoke and _servant_postinvoke around a direct call on the servant. The only
 * state besides the inherited delegate is the ids array and the _opsClass constant; streams live
 * in local variables of each call.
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
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * Extends ObjectImpl, whose delegate carries every _request, _invoke, _releaseReply, _is_local and
 * _servant_preinvoke call made below. An ObjectImpl with no delegate set throws BAD_OPERATION on
 * those calls, so an instance can only be used once it is bound to an object reference. None of
 * the methods take locks or keep per-call state in fields, so concurrent calls share only the
 * delegate.
 */
public class _AiciModuleStub
        extends ObjectImpl
        implements AiciModule {

    /**
     * Repository ids reported by _ids(). The first is the id of AiciModule itself, and the other
     * two name the interfaces this reference also answers to when the ORB checks its type, as
     * _is_a does. Each id is a full string including the module prefix and the version suffix.
     */
    private String[] ids = {"IDL:Equipment/AiciModule:1.0", "IDL:Equipment/Entity:1.0", "IDL:Equipment/IModule:1.0"};

    /**
     * Returns the field itself, not a fresh array, so every caller gets the same three entries in
     * the same order.
     */
    public String[] _ids() {
        return ids;
    }

    /**
     * Passed as the expected servant type to each _servant_preinvoke call. The cast of _so.servant
     * to AiciModuleOperations on the local path relies on the ORB having matched the servant
     * against this class.
     */
    public final static Class _opsClass = sellatix.cms.idl.Equipment.AiciModuleOperations.class;

    /**
     * Reads the stationNum attribute. The wire name _get_stationNum is the accessor form for an
     * attribute read. Writing is done by setStationNum further down, a separate operation rather
     * than a _set_ accessor. Every method in the class repeats this shape: a remote branch that
     * may loop and a local branch that runs once.
     */
    public String stationNum() {
        // The loop repeats only when the ORB asks for the request to be remarshalled, which is the
        // empty RemarshalException catch. Every other path returns or throws. Re-testing _is_local
        // on each pass lets the call fall through to the servant branch below if the reference now
        // reports itself local.
        while (!this._is_local()) {
            InputStream _is = null;
            try {
                // The true flag asks for a reply, so _invoke waits for the server's answer and can
                // deliver either a result or an exception. The returned stream is where arguments
                // would be written; this attribute read has none.
                OutputStream _os = _request("_get_stationNum", true);

                // _invoke sends the request and returns the reply stream positioned at the return
                // value. A user exception from the server arrives as ApplicationException. CORBA
                // system exceptions are unchecked and are not caught anywhere here, so they pass
                // straight to the caller.
                _is = _invoke(_os);
                // The return expression is evaluated before the finally clause runs, so the string
                // is read while the reply is still held.
                return (java.lang.String) _is.read_string();
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                // stationNum declares no user exceptions, so no id can be mapped here. Only the id
                // string goes into the RuntimeException message; the exception body waiting in
                // _ax's stream is never read.
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                // Runs on every exit from the try block, including a retry and a throw. _is is
                // still null if _request or _invoke failed before assigning it, and that null is
                // passed on as it is.
                _releaseReply(_is);
            }
        }

        // Reached only when _is_local is true. Uses the same operation name as the remote request,
        // together with _opsClass as the expected servant type.
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_stationNum", _opsClass);
        // A null ServantObject means the ORB will not hand out a local servant for this call.
        // Instead of retrying remotely, the stub fails with CORBA UNKNOWN.
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        // On this path the servant is called through the AiciModuleOperations interface. Nothing
        // is marshalled, and arguments and results are passed as Java references.
        sellatix.cms.idl.Equipment.AiciModuleOperations _self = (sellatix.cms.idl.Equipment.AiciModuleOperations) _so.servant;
        try {
            return _self.stationNum();
        } finally {
            // Each successful _servant_preinvoke must be paired with _servant_postinvoke, so the
            // call sits in finally and also runs when the servant throws. Servant exceptions,
            // checked or not, reach the caller unchanged.
            _servant_postinvoke(_so);
        }
    }

    /**
     * Boolean query sent as a plain operation named getInputOutputPortMode rather than as an
     * attribute accessor, so the server dispatches it by that exact name. setInputOutputPortMode
     * is the matching write and has its own exception list; this read declares none.
     */
    public boolean getInputOutputPortMode() {
        while (!this._is_local()) {
            InputStream _is = null;
            try {
                OutputStream _os = _request("getInputOutputPortMode", true);

                _is = _invoke(_os);
                // read_boolean decodes a single octet from the reply; the cast to boolean changes
                // nothing.
                return (boolean) _is.read_boolean();
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        }

        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getInputOutputPortMode", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        sellatix.cms.idl.Equipment.AiciModuleOperations _self = (sellatix.cms.idl.Equipment.AiciModuleOperations) _so.servant;
        try {
            return _self.getInputOutputPortMode();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Reads the state attribute as an eEqState. The value is decoded by eEqStateHelper, so the
     * client and the server must agree on that helper's encoding.
     */
    public eEqState state() {
        while (!this._is_local()) {
            InputStream _is = null;
            try {
                OutputStream _os = _request("_get_state", true);

                _is = _invoke(_os);
                return (sellatix.cms.idl.Equipment.eEqState) eEqStateHelper.read(_is);
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        }

        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_state", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        sellatix.cms.idl.Equipment.AiciModuleOperations _self = (sellatix.cms.idl.Equipment.AiciModuleOperations) _so.servant;
        try {
            return _self.state();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Reads lastInterfaceChange as an IDL long long, which maps one to one onto Java long. The
     * full signed 64-bit range comes back with no narrowing or sign reinterpretation. Nothing in
     * this class fixes the units of the value.
     */
    public long lastInterfaceChange() {
        while (!this._is_local()) {
            InputStream _is = null;
            try {
                OutputStream _os = _request("_get_lastInterfaceChange", true);

                _is = _invoke(_os);
                return (long) _is.read_longlong();
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        }

        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_lastInterfaceChange", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        sellatix.cms.idl.Equipment.AiciModuleOperations _self = (sellatix.cms.idl.Equipment.AiciModuleOperations) _so.servant;
        try {
            return _self.lastInterfaceChange();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Attribute read of a single boolean. It follows the same remote and local flow as stationNum,
     * with no argument and no declared user exception.
     */
    public boolean everPluggedIn() {
        while (!this._is_local()) {
            InputStream _is = null;
            try {
                OutputStream _os = _request("_get_everPluggedIn", true);

                _is = _invoke(_os);
                return (boolean) _is.read_boolean();
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        }

        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_everPluggedIn", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        sellatix.cms.idl.Equipment.AiciModuleOperations _self = (sellatix.cms.idl.Equipment.AiciModuleOperations) _so.servant;
        try {
            return _self.everPluggedIn();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * The first method here with a declared user exception. xNotSupportedOnEquipment is the only
     * id recognised; any other user exception the server raises is reported as a RuntimeException
     * that carries only its id.
     */
    public boolean getCardRetimingEnabled()
            throws xNotSupportedOnEquipment {
        while (!this._is_local()) {
            InputStream _is = null;
            try {
                OutputStream _os = _request("getCardRetimingEnabled", true);

                _is = _invoke(_os);
                return (boolean) _is.read_boolean();
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                // The comparison is an exact, case-sensitive String.equals against the full
                // repository id, version suffix included. An exception arriving under any other id
                // string falls through to the RuntimeException branch.
                if (_id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0")) {
                    // The helper rebuilds the exception from _ax's own input stream, not from _is,
                    // which was never assigned because _invoke threw. The result is thrown
                    // directly as the declared checked type.
                    throw xNotSupportedOnEquipmentHelper.read(_ax.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + _id);
                }
            } finally {
                _releaseReply(_is);
            }
        }

        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getCardRetimingEnabled", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        sellatix.cms.idl.Equipment.AiciModuleOperations _self = (sellatix.cms.idl.Equipment.AiciModuleOperations) _so.servant;
        try {
            return _self.getCardRetimingEnabled();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Read operation with two declared exceptions. The chain tests xProvisionError first and
     * xNotSupportedOnEquipment second; because the ids differ, the order does not change which
     * branch matches.
     */
    public eBackPlaneRate getBackPlaneRate()
            throws xProvisionError, xNotSupportedOnEquipment {
        while (!this._is_local()) {
            InputStream _is = null;
            try {
                OutputStream _os = _request("getBackPlaneRate", true);

                _is = _invoke(_os);
                // eBackPlaneRateHelper decodes the returned value. setBackPlaneRate encodes its
                // argument with the same helper, so reads and writes use one encoding.
                return (sellatix.cms.idl.Equipment.eBackPlaneRate) eBackPlaneRateHelper.read(_is);
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                if (_id.equals("IDL:OnsError/xProvisionError:1.0")) {
                    throw xProvisionErrorHelper.read(_ax.getInputStream());
                } else if (_id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0")) {
                    throw xNotSupportedOnEquipmentHelper.read(_ax.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + _id);
                }
            } finally {
                _releaseReply(_is);
            }
        }

        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getBackPlaneRate", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        sellatix.cms.idl.Equipment.AiciModuleOperations _self = (sellatix.cms.idl.Equipment.AiciModuleOperations) _so.servant;
        try {
            return _self.getBackPlaneRate();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Attribute read returning the sMfgData struct decoded by sMfgDataHelper. mfgData_2_01 and
     * programMfgData work with the separate sMfgData_2_01 type, so this getter and programMfgData
     * use different struct types.
     */
    public sMfgData mfgData() {
        while (!this._is_local()) {
            InputStream _is = null;
            try {
                OutputStream _os = _request("_get_mfgData", true);

                _is = _invoke(_os);
                return (sellatix.cms.idl.Equipment.sMfgData) sMfgDataHelper.read(_is);
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        }

        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_mfgData", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        sellatix.cms.idl.Equipment.AiciModuleOperations _self = (sellatix.cms.idl.Equipment.AiciModuleOperations) _so.servant;
        try {
            return _self.mfgData();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Attribute read of an eAiciExtAlarms value that declares no user exception. Writes go through
     * setExtAlarmUsage, a separate operation that can raise xProvisionError.
     */
    public eAiciExtAlarms extAlarmUsage() {
        while (!this._is_local()) {
            InputStream _is = null;
            try {
                OutputStream _os = _request("_get_extAlarmUsage", true);

                _is = _invoke(_os);
                return (sellatix.cms.idl.Equipment.eAiciExtAlarms) eAiciExtAlarmsHelper.read(_is);
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        }

        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_extAlarmUsage", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        sellatix.cms.idl.Equipment.AiciModuleOperations _self = (sellatix.cms.idl.Equipment.AiciModuleOperations) _so.servant;
        try {
            return _self.extAlarmUsage();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * A query that sends one argument. The argument is written between _request and _invoke, so
     * after a RemarshalException the retry writes portGroup again into a fresh stream.
     */
    public boolean isPortGroupStateClosed(short portGroup)
            throws xProvisionError, xNotSupportedOnEquipment {
        while (!this._is_local()) {
            InputStream _is = null;
            try {
                OutputStream _os = _request("isPortGroupStateClosed", true);
                // portGroup is an IDL unsigned short held in a Java short, and its 16 bits go out
                // unchanged. A value of -1 reaches the server as 65535, and values from 32768 to
                // 65535 must be passed as negative shorts: for example, 40000 is passed as -25536.
                _os.write_ushort(portGroup);

                _is = _invoke(_os);
                return (boolean) _is.read_boolean();
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                if (_id.equals("IDL:OnsError/xProvisionError:1.0")) {
                    throw xProvisionErrorHelper.read(_ax.getInputStream());
                } else if (_id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0")) {
                    throw xNotSupportedOnEquipmentHelper.read(_ax.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + _id);
                }
            } finally {
                _releaseReply(_is);
            }
        }

        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("isPortGroupStateClosed", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        sellatix.cms.idl.Equipment.AiciModuleOperations _self = (sellatix.cms.idl.Equipment.AiciModuleOperations) _so.servant;
        try {
            // On the local path portGroup reaches the servant as the same Java short, so the
            // unsigned reading of negative values applies on both paths.
            return _self.isPortGroupStateClosed(portGroup);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Attribute read whose result is an object reference rather than a value.
     * ProtectionGroupHelper.read unmarshals the reference from the reply, and calls on the
     * returned ProtectionGroup go to whatever object it designates.
     */
    public ProtectionGroup protectionGrp() {
        while (!this._is_local()) {
            InputStream _is = null;
            try {
                OutputStream _os = _request("_get_protectionGrp", true);

                _is = _invoke(_os);
                return (sellatix.cms.idl.Equipment.ProtectionGroup) ProtectionGroupHelper.read(_is);
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        }

        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_protectionGrp", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        sellatix.cms.idl.Equipment.AiciModuleOperations _self = (sellatix.cms.idl.Equipment.AiciModuleOperations) _so.servant;
        try {
            return _self.protectionGrp();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Void operation. A reply is still requested so that a failure reported as xProvisionError
     * reaches the caller, and success is signalled only by _invoke returning normally.
     */
    public void setInventoryCode(String invCode)
            throws xProvisionError {
        while (!this._is_local()) {
            InputStream _is = null;
            try {
                OutputStream _os = _request("setInventoryCode", true);
                _os.write_string(invCode);

                _is = _invoke(_os);
                // Nothing is read from the reply of a void operation. The return still passes
                // through finally, which releases the reply stream held in _is.
                return;
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                if (_id.equals("IDL:OnsError/xProvisionError:1.0")) {
                    throw xProvisionErrorHelper.read(_ax.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + _id);
                }
            } finally {
                _releaseReply(_is);
            }
        }

        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setInventoryCode", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        sellatix.cms.idl.Equipment.AiciModuleOperations _self = (sellatix.cms.idl.Equipment.AiciModuleOperations) _so.servant;
        try {
            _self.setInventoryCode(invCode);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * String-returning operation with no declared user exception. setAlarmProfileName is the
     * matching write and can reject a name with xInvalidUpperBound.
     */
    public String getAlarmProfileName() {
        while (!this._is_local()) {
            InputStream _is = null;
            try {
                OutputStream _os = _request("getAlarmProfileName", true);

                _is = _invoke(_os);
                return (java.lang.String) _is.read_string();
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        }

        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getAlarmProfileName", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        sellatix.cms.idl.Equipment.AiciModuleOperations _self = (sellatix.cms.idl.Equipment.AiciModuleOperations) _so.servant;
        try {
            return _self.getAlarmProfileName();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sends the new value as an operation named setStationNum, not as a _set_stationNum accessor,
     * which lets it declare xInvalidData. Only the string value travels on the wire; the Java
     * parameter name newName does not.
     */
    public void setStationNum(String newName)
            throws xInvalidData {
        while (!this._is_local()) {
            InputStream _is = null;
            try {
                OutputStream _os = _request("setStationNum", true);
                _os.write_string(newName);

                _is = _invoke(_os);
                return;
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                // xInvalidData is the only id mapped here, and it is matched under the Equipment
                // module prefix.
                if (_id.equals("IDL:Equipment/xInvalidData:1.0")) {
                    throw xInvalidDataHelper.read(_ax.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + _id);
                }
            } finally {
                _releaseReply(_is);
            }
        }

        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setStationNum", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        sellatix.cms.idl.Equipment.AiciModuleOperations _self = (sellatix.cms.idl.Equipment.AiciModuleOperations) _so.servant;
        try {
            _self.setStationNum(newName);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Returns an IDL unsigned short in a Java short, so counts above 32767 come back negative:
     * 65535 reads as -1. The unsigned value can be recovered with & 0xFFFF.
     */
    public short getSlotsOccupied() {
        while (!this._is_local()) {
            InputStream _is = null;
            try {
                OutputStream _os = _request("getSlotsOccupied", true);

                _is = _invoke(_os);
                return (short) _is.read_ushort();
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        }

        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getSlotsOccupied", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        sellatix.cms.idl.Equipment.AiciModuleOperations _self = (sellatix.cms.idl.Equipment.AiciModuleOperations) _so.servant;
        try {
            return _self.getSlotsOccupied();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Returns a sequence decoded by sCardOperModeListHelper. The element count comes from the
     * reply, not from anything the caller supplies. On the local path the servant's array is
     * returned to the caller as it is.
     */
    public eCardOperMode[] getCardOperModeList() {
        while (!this._is_local()) {
            InputStream _is = null;
            try {
                OutputStream _os = _request("getCardOperModeList", true);

                _is = _invoke(_os);
                return (sellatix.cms.idl.Equipment.eCardOperMode[]) sCardOperModeListHelper.read(_is);
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        }

        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getCardOperModeList", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        sellatix.cms.idl.Equipment.AiciModuleOperations _self = (sellatix.cms.idl.Equipment.AiciModuleOperations) _so.servant;
        try {
            return _self.getCardOperModeList();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Two-argument write. eAdminStateHelper writes adminState first and eEdAdminStateCmdHelper
     * writes cmd second. CDR arguments are positional, so this write order must follow the
     * parameter order the server reads.
     */
    public void setAdminState(eAdminState adminState,
                              eEdAdminStateCmd cmd)
            throws xInvalidState, xNotSupportedOnEquipment {
        while (!this._is_local()) {
            InputStream _is = null;
            try {
                OutputStream _os = _request("setAdminState", true);
                eAdminStateHelper.write(_os,
                        adminState);
                eEdAdminStateCmdHelper.write(_os,
                        cmd);

                _is = _invoke(_os);
                return;
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                // xInvalidState and xNotSupportedOnEquipment are the only two ids mapped back to
                // checked exceptions for this call.
                if (_id.equals("IDL:Equipment/xInvalidState:1.0")) {
                    throw xInvalidStateHelper.read(_ax.getInputStream());
                } else if (_id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0")) {
                    throw xNotSupportedOnEquipmentHelper.read(_ax.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + _id);
                }
            } finally {
                _releaseReply(_is);
            }
        }

        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setAdminState", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        sellatix.cms.idl.Equipment.AiciModuleOperations _self = (sellatix.cms.idl.Equipment.AiciModuleOperations) _so.servant;
        try {
            _self.setAdminState(adminState, cmd);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Attribute read of a boolean flag. This stub has no _set_unprovisionOnExtract accessor, so
     * the flag is read-only from this client.
     */
    public boolean unprovisionOnExtract() {
        while (!this._is_local()) {
            InputStream _is = null;
            try {
                OutputStream _os = _request("_get_unprovisionOnExtract", true);

                _is = _invoke(_os);
                return (boolean) _is.read_boolean();
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        }

        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_unprovisionOnExtract", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        sellatix.cms.idl.Equipment.AiciModuleOperations _self = (sellatix.cms.idl.Equipment.AiciModuleOperations) _so.servant;
        try {
            return _self.unprovisionOnExtract();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Writes the new eEqType, then the entities array as a sequence through
     * sCarrierSubEntityListHelper. The sequence carries its own length, so the server learns how
     * many elements follow.
     */
    public void changeCardEqType(eEqType eqType,
                                 eEqType[] entities)
            throws xInUse, xProvisionError {
        while (!this._is_local()) {
            InputStream _is = null;
            try {
                OutputStream _os = _request("changeCardEqType", true);
                eEqTypeHelper.write(_os,
                        eqType);
                sCarrierSubEntityListHelper.write(_os,
                        entities);

                _is = _invoke(_os);
                return;
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                // xInUse is checked before xProvisionError. Both are in the method's throws
                // clause, which is what allows the helper results to be thrown as checked
                // exceptions.
                if (_id.equals("IDL:Equipment/xInUse:1.0")) {
                    throw xInUseHelper.read(_ax.getInputStream());
                } else if (_id.equals("IDL:OnsError/xProvisionError:1.0")) {
                    throw xProvisionErrorHelper.read(_ax.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + _id);
                }
            } finally {
                _releaseReply(_is);
            }
        }

        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("changeCardEqType", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        sellatix.cms.idl.Equipment.AiciModuleOperations _self = (sellatix.cms.idl.Equipment.AiciModuleOperations) _so.servant;
        try {
            _self.changeCardEqType(eqType, entities);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Reads the eCardTransportMode with the same helper that setCardTransportMode uses to write
     * it.
     */
    public eCardTransportMode getCardTransportMode() {
        while (!this._is_local()) {
            InputStream _is = null;
            try {
                OutputStream _os = _request("getCardTransportMode", true);

                _is = _invoke(_os);
                return (sellatix.cms.idl.Equipment.eCardTransportMode) eCardTransportModeHelper.read(_is);
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        }

        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getCardTransportMode", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        sellatix.cms.idl.Equipment.AiciModuleOperations _self = (sellatix.cms.idl.Equipment.AiciModuleOperations) _so.servant;
        try {
            return _self.getCardTransportMode();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Attribute read of the sServiceState struct from the Common module, decoded by
     * sServiceStateHelper. It is a different type from the eEqState returned by state().
     */
    public sServiceState serviceState() {
        while (!this._is_local()) {
            InputStream _is = null;
            try {
                OutputStream _os = _request("_get_serviceState", true);

                _is = _invoke(_os);
                return (sellatix.cms.idl.Common.sServiceState) sServiceStateHelper.read(_is);
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        }

        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_serviceState", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        sellatix.cms.idl.Equipment.AiciModuleOperations _self = (sellatix.cms.idl.Equipment.AiciModuleOperations) _so.servant;
        try {
            return _self.serviceState();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sends one eModuleOp and maps twelve user exception ids back to their declared Java types.
     * The throws clause and the if chain list the same twelve. An exception added to one list but
     * not the other would either never be thrown by the stub or would surface as a
     * RuntimeException.
     */
    public void doCommand(eModuleOp oper)
            throws xWorkingLocked, xProtectFailedOrMissing, xDuplexLocked, xProtectActive, xWorkingFailedOrMissing, xSwitchMatrixFailure, xAlreadyLocked, xProtectLocked, xBusy, xProvisionError, xDuplexUnlocked, xInvalidState {
        while (!this._is_local()) {
            InputStream _is = null;
            try {
                OutputStream _os = _request("doCommand", true);
                // The operation code is the only request argument, written by eModuleOpHelper.
                eModuleOpHelper.write(_os,
                        oper);

                _is = _invoke(_os);
                return;
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                // Each branch compares a full repository id. Only xProvisionError is under the
                // OnsError prefix; the other eleven are under Equipment. A wrong prefix in any
                // branch turns that declared exception into the generic RuntimeException.
                if (_id.equals("IDL:Equipment/xWorkingLocked:1.0")) {
                    throw xWorkingLockedHelper.read(_ax.getInputStream());
                } else if (_id.equals("IDL:Equipment/xProtectFailedOrMissing:1.0")) {
                    throw xProtectFailedOrMissingHelper.read(_ax.getInputStream());
                } else if (_id.equals("IDL:Equipment/xDuplexLocked:1.0")) {
                    throw xDuplexLockedHelper.read(_ax.getInputStream());
                } else if (_id.equals("IDL:Equipment/xProtectActive:1.0")) {
                    throw xProtectActiveHelper.read(_ax.getInputStream());
                } else if (_id.equals("IDL:Equipment/xWorkingFailedOrMissing:1.0")) {
                    throw xWorkingFailedOrMissingHelper.read(_ax.getInputStream());
                } else if (_id.equals("IDL:Equipment/xSwitchMatrixFailure:1.0")) {
                    throw xSwitchMatrixFailureHelper.read(_ax.getInputStream());
                } else if (_id.equals("IDL:Equipment/xAlreadyLocked:1.0")) {
                    throw xAlreadyLockedHelper.read(_ax.getInputStream());
                } else if (_id.equals("IDL:Equipment/xProtectLocked:1.0")) {
                    throw xProtectLockedHelper.read(_ax.getInputStream());
                } else if (_id.equals("IDL:Equipment/xBusy:1.0")) {
                    throw xBusyHelper.read(_ax.getInputStream());
                } else if (_id.equals("IDL:OnsError/xProvisionError:1.0")) {
                    throw xProvisionErrorHelper.read(_ax.getInputStream());
                } else if (_id.equals("IDL:Equipment/xDuplexUnlocked:1.0")) {
                    throw xDuplexUnlockedHelper.read(_ax.getInputStream());
                } else if (_id.equals("IDL:Equipment/xInvalidState:1.0")) {
                    throw xInvalidStateHelper.read(_ax.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + _id);
                }
            } finally {
                _releaseReply(_is);
            }
        }

        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("doCommand", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        sellatix.cms.idl.Equipment.AiciModuleOperations _self = (sellatix.cms.idl.Equipment.AiciModuleOperations) _so.servant;
        try {
            _self.doCommand(oper);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Query that takes one unsigned long and returns the eEqType array decoded by
     * sPluggableTypeListHelper. It declares no user exception.
     */
    public eEqType[] getPluggableTypeList(int slotId) {
        while (!this._is_local()) {
            InputStream _is = null;
            try {
                OutputStream _os = _request("getPluggableTypeList", true);
                // slotId is an IDL unsigned long held in a Java int, and its 32 bits are sent
                // unchanged. A slot value of 3000000000 must therefore be passed as -1294967296.
                _os.write_ulong(slotId);

                _is = _invoke(_os);
                return (sellatix.cms.idl.Equipment.eEqType[]) sPluggableTypeListHelper.read(_is);
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        }

        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getPluggableTypeList", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        sellatix.cms.idl.Equipment.AiciModuleOperations _self = (sellatix.cms.idl.Equipment.AiciModuleOperations) _so.servant;
        try {
            return _self.getPluggableTypeList(slotId);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Writes one boolean flag and maps xProvisionError and xNoSuchEquipment. This method and
     * setPortToVtMappingMode are the only two in the stub that map xNoSuchEquipment.
     */
    public void setInputOutputPortMode(boolean enable)
            throws xProvisionError, xNoSuchEquipment {
        while (!this._is_local()) {
            InputStream _is = null;
            try {
                OutputStream _os = _request("setInputOutputPortMode", true);
                _os.write_boolean(enable);

                _is = _invoke(_os);
                return;
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                if (_id.equals("IDL:OnsError/xProvisionError:1.0")) {
                    throw xProvisionErrorHelper.read(_ax.getInputStream());
                } else if (_id.equals("IDL:Equipment/xNoSuchEquipment:1.0")) {
                    throw xNoSuchEquipmentHelper.read(_ax.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + _id);
                }
            } finally {
                _releaseReply(_is);
            }
        }

        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setInputOutputPortMode", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        sellatix.cms.idl.Equipment.AiciModuleOperations _self = (sellatix.cms.idl.Equipment.AiciModuleOperations) _so.servant;
        try {
            _self.setInputOutputPortMode(enable);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * The only method whose user exception comes from the Common module: xInvalidUpperBound,
     * matched under the IDL:Common prefix. The string is sent without any length check here, so
     * the bound is enforced only on the server side.
     */
    public void setAlarmProfileName(String alarmProfileName)
            throws xInvalidUpperBound {
        while (!this._is_local()) {
            InputStream _is = null;
            try {
                OutputStream _os = _request("setAlarmProfileName", true);
                _os.write_string(alarmProfileName);

                _is = _invoke(_os);
                return;
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                if (_id.equals("IDL:Common/xInvalidUpperBound:1.0")) {
                    throw xInvalidUpperBoundHelper.read(_ax.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + _id);
                }
            } finally {
                _releaseReply(_is);
            }
        }

        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setAlarmProfileName", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        sellatix.cms.idl.Equipment.AiciModuleOperations _self = (sellatix.cms.idl.Equipment.AiciModuleOperations) _so.servant;
        try {
            _self.setAlarmProfileName(alarmProfileName);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Operation with neither arguments nor a result, so the request body is empty. The call
     * completes when _invoke returns, or ends with xInUse or xProvisionError.
     */
    public void unprovision()
            throws xInUse, xProvisionError {
        while (!this._is_local()) {
            InputStream _is = null;
            try {
                OutputStream _os = _request("unprovision", true);

                _is = _invoke(_os);
                return;
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                if (_id.equals("IDL:Equipment/xInUse:1.0")) {
                    throw xInUseHelper.read(_ax.getInputStream());
                } else if (_id.equals("IDL:OnsError/xProvisionError:1.0")) {
                    throw xProvisionErrorHelper.read(_ax.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + _id);
                }
            } finally {
                _releaseReply(_is);
            }
        }

        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("unprovision", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        sellatix.cms.idl.Equipment.AiciModuleOperations _self = (sellatix.cms.idl.Equipment.AiciModuleOperations) _so.servant;
        try {
            _self.unprovision();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Reads the eAdminState with eAdminStateHelper, the same helper setAdminState uses for its
     * first argument. No command value is involved in the read.
     */
    public eAdminState getAdminState() {
        while (!this._is_local()) {
            InputStream _is = null;
            try {
                OutputStream _os = _request("getAdminState", true);

                _is = _invoke(_os);
                return (sellatix.cms.idl.Common.eAdminState) eAdminStateHelper.read(_is);
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        }

        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getAdminState", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        sellatix.cms.idl.Equipment.AiciModuleOperations _self = (sellatix.cms.idl.Equipment.AiciModuleOperations) _so.servant;
        try {
            return _self.getAdminState();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Maps three declared exceptions; xUnsupportedTransportMode is used only by this method. The
     * mode is encoded by eCardTransportModeHelper before the request is sent.
     */
    public void setCardTransportMode(eCardTransportMode cardTransportMode)
            throws xProvisionError, xNotSupportedOnEquipment, xUnsupportedTransportMode {
        while (!this._is_local()) {
            InputStream _is = null;
            try {
                OutputStream _os = _request("setCardTransportMode", true);
                eCardTransportModeHelper.write(_os,
                        cardTransportMode);

                _is = _invoke(_os);
                return;
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                if (_id.equals("IDL:OnsError/xProvisionError:1.0")) {
                    throw xProvisionErrorHelper.read(_ax.getInputStream());
                } else if (_id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0")) {
                    throw xNotSupportedOnEquipmentHelper.read(_ax.getInputStream());
                } else if (_id.equals("IDL:Equipment/xUnsupportedTransportMode:1.0")) {
                    throw xUnsupportedTransportModeHelper.read(_ax.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + _id);
                }
            } finally {
                _releaseReply(_is);
            }
        }

        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setCardTransportMode", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        sellatix.cms.idl.Equipment.AiciModuleOperations _self = (sellatix.cms.idl.Equipment.AiciModuleOperations) _so.servant;
        try {
            _self.setCardTransportMode(cardTransportMode);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Plain string query with no argument and no declared user exception.
     */
    public String getFpgaVersion() {
        while (!this._is_local()) {
            InputStream _is = null;
            try {
                OutputStream _os = _request("getFpgaVersion", true);

                _is = _invoke(_os);
                return (java.lang.String) _is.read_string();
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        }

        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getFpgaVersion", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        sellatix.cms.idl.Equipment.AiciModuleOperations _self = (sellatix.cms.idl.Equipment.AiciModuleOperations) _so.servant;
        try {
            return _self.getFpgaVersion();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Returns a single eCardOperMode, while getCardOperModeList returns an array of them.
     * setCardOperMode is the write side and can fail with xUnsupportedOperMode.
     */
    public eCardOperMode getCardOperMode() {
        while (!this._is_local()) {
            InputStream _is = null;
            try {
                OutputStream _os = _request("getCardOperMode", true);

                _is = _invoke(_os);
                return (sellatix.cms.idl.Equipment.eCardOperMode) eCardOperModeHelper.read(_is);
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        }

        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getCardOperMode", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        sellatix.cms.idl.Equipment.AiciModuleOperations _self = (sellatix.cms.idl.Equipment.AiciModuleOperations) _so.servant;
        try {
            return _self.getCardOperMode();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Reads an ePortToVtMappingMode with the same helper that setPortToVtMappingMode uses to write
     * it. The read declares no exceptions, while the write declares three.
     */
    public ePortToVtMappingMode getPortToVtMappingMode() {
        while (!this._is_local()) {
            InputStream _is = null;
            try {
                OutputStream _os = _request("getPortToVtMappingMode", true);

                _is = _invoke(_os);
                return (sellatix.cms.idl.Equipment.ePortToVtMappingMode) ePortToVtMappingModeHelper.read(_is);
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        }

        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getPortToVtMappingMode", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        sellatix.cms.idl.Equipment.AiciModuleOperations _self = (sellatix.cms.idl.Equipment.AiciModuleOperations) _so.servant;
        try {
            return _self.getPortToVtMappingMode();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sends ocnId as an unsigned long, then vcgNum as an unsigned short, in parameter order, and
     * reads back an unsigned short into a Java short. A result of 50000 therefore arrives as
     * -15536.
     */
    public short getOcnPortGroupNumber(int ocnId,
                                       short vcgNum)
            throws xProvisionError, xNotSupportedOnEquipment {
        while (!this._is_local()) {
            InputStream _is = null;
            try {
                OutputStream _os = _request("getOcnPortGroupNumber", true);
                _os.write_ulong(ocnId);
                _os.write_ushort(vcgNum);

                _is = _invoke(_os);
                return (short) _is.read_ushort();
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                if (_id.equals("IDL:OnsError/xProvisionError:1.0")) {
                    throw xProvisionErrorHelper.read(_ax.getInputStream());
                } else if (_id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0")) {
                    throw xNotSupportedOnEquipmentHelper.read(_ax.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + _id);
                }
            } finally {
                _releaseReply(_is);
            }
        }

        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getOcnPortGroupNumber", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        sellatix.cms.idl.Equipment.AiciModuleOperations _self = (sellatix.cms.idl.Equipment.AiciModuleOperations) _so.servant;
        try {
            return _self.getOcnPortGroupNumber(ocnId, vcgNum);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Attribute read of the sEntity struct decoded by sEntityHelper. It declares no user
     * exception.
     */
    public sEntity entityInfo() {
        while (!this._is_local()) {
            InputStream _is = null;
            try {
                OutputStream _os = _request("_get_entityInfo", true);

                _is = _invoke(_os);
                return (sellatix.cms.idl.Equipment.sEntity) sEntityHelper.read(_is);
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        }

        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_entityInfo", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        sellatix.cms.idl.Equipment.AiciModuleOperations _self = (sellatix.cms.idl.Equipment.AiciModuleOperations) _so.servant;
        try {
            return _self.entityInfo();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Writes an sMfgData_2_01 struct and declares no user exceptions, so any user exception from
     * the server becomes a RuntimeException naming only its id. Success means only that no
     * exception arrived.
     */
    public void programMfgData(sMfgData_2_01 mfgData_2_01) {
        while (!this._is_local()) {
            InputStream _is = null;
            try {
                OutputStream _os = _request("programMfgData", true);
                sMfgData_2_01Helper.write(_os,
                        mfgData_2_01);

                _is = _invoke(_os);
                return;
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        }

        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("programMfgData", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        sellatix.cms.idl.Equipment.AiciModuleOperations _self = (sellatix.cms.idl.Equipment.AiciModuleOperations) _so.servant;
        try {
            _self.programMfgData(mfgData_2_01);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Boolean operation sent under the plain wire name inUse rather than as an attribute accessor.
     * It is separate from the xInUse exception that several write operations here can raise.
     */
    public boolean inUse() {
        while (!this._is_local()) {
            InputStream _is = null;
            try {
                OutputStream _os = _request("inUse", true);

                _is = _invoke(_os);
                return (boolean) _is.read_boolean();
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        }

        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("inUse", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        sellatix.cms.idl.Equipment.AiciModuleOperations _self = (sellatix.cms.idl.Equipment.AiciModuleOperations) _so.servant;
        try {
            return _self.inUse();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Attribute read of an eProtectionState decoded by eProtectionStateHelper. This stub has no
     * write for it.
     */
    public eProtectionState protectionState() {
        while (!this._is_local()) {
            InputStream _is = null;
            try {
                OutputStream _os = _request("_get_protectionState", true);

                _is = _invoke(_os);
                return (sellatix.cms.idl.Equipment.eProtectionState) eProtectionStateHelper.read(_is);
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        }

        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_protectionState", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        sellatix.cms.idl.Equipment.AiciModuleOperations _self = (sellatix.cms.idl.Equipment.AiciModuleOperations) _so.servant;
        try {
            return _self.protectionState();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Getter half of the suppressAlarms attribute. The Java overload with a boolean parameter
     * further down is the setter, and the two are told apart only by their parameter lists.
     */
    public boolean suppressAlarms() {
        while (!this._is_local()) {
            InputStream _is = null;
            try {
                OutputStream _os = _request("_get_suppressAlarms", true);

                _is = _invoke(_os);
                return (boolean) _is.read_boolean();
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        }

        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_suppressAlarms", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        sellatix.cms.idl.Equipment.AiciModuleOperations _self = (sellatix.cms.idl.Equipment.AiciModuleOperations) _so.servant;
        try {
            return _self.suppressAlarms();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Writes one boolean and maps xProvisionError and xNotSupportedOnEquipment. Its read
     * counterpart, getCardRetimingEnabled, maps only the latter.
     */
    public void setCardRetimingEnabled(boolean retimingEnabled)
            throws xProvisionError, xNotSupportedOnEquipment {
        while (!this._is_local()) {
            InputStream _is = null;
            try {
                OutputStream _os = _request("setCardRetimingEnabled", true);
                _os.write_boolean(retimingEnabled);

                _is = _invoke(_os);
                return;
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                if (_id.equals("IDL:OnsError/xProvisionError:1.0")) {
                    throw xProvisionErrorHelper.read(_ax.getInputStream());
                } else if (_id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0")) {
                    throw xNotSupportedOnEquipmentHelper.read(_ax.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + _id);
                }
            } finally {
                _releaseReply(_is);
            }
        }

        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setCardRetimingEnabled", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        sellatix.cms.idl.Equipment.AiciModuleOperations _self = (sellatix.cms.idl.Equipment.AiciModuleOperations) _so.servant;
        try {
            _self.setCardRetimingEnabled(retimingEnabled);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Writes an eAiciExtAlarms value with the same helper that extAlarmUsage uses to read it.
     * xProvisionError is the only exception mapped.
     */
    public void setExtAlarmUsage(eAiciExtAlarms inp)
            throws xProvisionError {
        while (!this._is_local()) {
            InputStream _is = null;
            try {
                OutputStream _os = _request("setExtAlarmUsage", true);
                eAiciExtAlarmsHelper.write(_os,
                        inp);

                _is = _invoke(_os);
                return;
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                if (_id.equals("IDL:OnsError/xProvisionError:1.0")) {
                    throw xProvisionErrorHelper.read(_ax.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + _id);
                }
            } finally {
                _releaseReply(_is);
            }
        }

        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setExtAlarmUsage", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        sellatix.cms.idl.Equipment.AiciModuleOperations _self = (sellatix.cms.idl.Equipment.AiciModuleOperations) _so.servant;
        try {
            _self.setExtAlarmUsage(inp);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Setter overload of suppressAlarms, sent as _set_suppressAlarms to pair with
     * _get_suppressAlarms above. It declares no user exception, so every ApplicationException here
     * becomes a RuntimeException.
     */
    public void suppressAlarms(boolean suppressAlarms) {
        while (!this._is_local()) {
            InputStream _is = null;
            try {
                OutputStream _os = _request("_set_suppressAlarms", true);
                _os.write_boolean(suppressAlarms);

                _is = _invoke(_os);
                return;
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        }

        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_set_suppressAlarms", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        sellatix.cms.idl.Equipment.AiciModuleOperations _self = (sellatix.cms.idl.Equipment.AiciModuleOperations) _so.servant;
        try {
            _self.suppressAlarms(suppressAlarms);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Attribute read of sMfgData_2_01, the same struct type that programMfgData writes. It is a
     * different type from the sMfgData returned by mfgData().
     */
    public sMfgData_2_01 mfgData_2_01() {
        while (!this._is_local()) {
            InputStream _is = null;
            try {
                OutputStream _os = _request("_get_mfgData_2_01", true);

                _is = _invoke(_os);
                return (sellatix.cms.idl.Equipment.sMfgData_2_01) sMfgData_2_01Helper.read(_is);
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        }

        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_mfgData_2_01", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        sellatix.cms.idl.Equipment.AiciModuleOperations _self = (sellatix.cms.idl.Equipment.AiciModuleOperations) _so.servant;
        try {
            return _self.mfgData_2_01();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Writes an ePortToVtMappingMode and maps three ids. The chain checks them in the order
     * xProvisionError, xNoSuchEquipment, then xNotSupportedOnEquipment.
     */
    public void setPortToVtMappingMode(ePortToVtMappingMode portToVtMappingMode)
            throws xProvisionError, xNoSuchEquipment, xNotSupportedOnEquipment {
        while (!this._is_local()) {
            InputStream _is = null;
            try {
                OutputStream _os = _request("setPortToVtMappingMode", true);
                ePortToVtMappingModeHelper.write(_os,
                        portToVtMappingMode);

                _is = _invoke(_os);
                return;
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                if (_id.equals("IDL:OnsError/xProvisionError:1.0")) {
                    throw xProvisionErrorHelper.read(_ax.getInputStream());
                } else if (_id.equals("IDL:Equipment/xNoSuchEquipment:1.0")) {
                    throw xNoSuchEquipmentHelper.read(_ax.getInputStream());
                } else if (_id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0")) {
                    throw xNotSupportedOnEquipmentHelper.read(_ax.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + _id);
                }
            } finally {
                _releaseReply(_is);
            }
        }

        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setPortToVtMappingMode", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        sellatix.cms.idl.Equipment.AiciModuleOperations _self = (sellatix.cms.idl.Equipment.AiciModuleOperations) _so.servant;
        try {
            _self.setPortToVtMappingMode(portToVtMappingMode);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Writes the new eBackPlaneRate with eBackPlaneRateHelper and maps the same two exceptions as
     * getBackPlaneRate.
     */
    public void setBackPlaneRate(eBackPlaneRate newBackPlaneRate)
            throws xProvisionError, xNotSupportedOnEquipment {
        while (!this._is_local()) {
            InputStream _is = null;
            try {
                OutputStream _os = _request("setBackPlaneRate", true);
                eBackPlaneRateHelper.write(_os,
                        newBackPlaneRate);

                _is = _invoke(_os);
                return;
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                if (_id.equals("IDL:OnsError/xProvisionError:1.0")) {
                    throw xProvisionErrorHelper.read(_ax.getInputStream());
                } else if (_id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0")) {
                    throw xNotSupportedOnEquipmentHelper.read(_ax.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + _id);
                }
            } finally {
                _releaseReply(_is);
            }
        }

        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setBackPlaneRate", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        sellatix.cms.idl.Equipment.AiciModuleOperations _self = (sellatix.cms.idl.Equipment.AiciModuleOperations) _so.servant;
        try {
            _self.setBackPlaneRate(newBackPlaneRate);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Writes an eCardOperMode and maps xInUse, xProvisionError and xUnsupportedOperMode. The value
     * sent can be one of those returned by getCardOperModeList, but nothing here checks that
     * before sending.
     */
    public void setCardOperMode(eCardOperMode cardOperMode)
            throws xInUse, xProvisionError, xUnsupportedOperMode {
        while (!this._is_local()) {
            InputStream _is = null;
            try {
                OutputStream _os = _request("setCardOperMode", true);
                eCardOperModeHelper.write(_os,
                        cardOperMode);

                _is = _invoke(_os);
                return;
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                if (_id.equals("IDL:Equipment/xInUse:1.0")) {
                    throw xInUseHelper.read(_ax.getInputStream());
                } else if (_id.equals("IDL:OnsError/xProvisionError:1.0")) {
                    throw xProvisionErrorHelper.read(_ax.getInputStream());
                } else if (_id.equals("IDL:Equipment/xUnsupportedOperMode:1.0")) {
                    throw xUnsupportedOperModeHelper.read(_ax.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + _id);
                }
            } finally {
                _releaseReply(_is);
            }
        }

        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setCardOperMode", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        sellatix.cms.idl.Equipment.AiciModuleOperations _self = (sellatix.cms.idl.Equipment.AiciModuleOperations) _so.servant;
        try {
            _self.setCardOperMode(cardOperMode);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Writes portGroup as an unsigned short, then enable as a boolean. portGroup uses the same
     * encoding as in isPortGroupStateClosed, so port group 40000 is passed as -25536 to both.
     */
    public void setPortGroupState(short portGroup,
                                  boolean enable)
            throws xProvisionError, xNotSupportedOnEquipment {
        while (!this._is_local()) {
            InputStream _is = null;
            try {
                OutputStream _os = _request("setPortGroupState", true);
                _os.write_ushort(portGroup);
                _os.write_boolean(enable);

                _is = _invoke(_os);
                return;
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                if (_id.equals("IDL:OnsError/xProvisionError:1.0")) {
                    throw xProvisionErrorHelper.read(_ax.getInputStream());
                } else if (_id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0")) {
                    throw xNotSupportedOnEquipmentHelper.read(_ax.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + _id);
                }
            } finally {
                _releaseReply(_is);
            }
        }

        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setPortGroupState", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        sellatix.cms.idl.Equipment.AiciModuleOperations _self = (sellatix.cms.idl.Equipment.AiciModuleOperations) _so.servant;
        try {
            // Locally the servant receives the same two Java values in the same order as the
            // remote request writes them.
            _self.setPortGroupState(portGroup, enable);
        } finally {
            _servant_postinvoke(_so);
        }
    }
}
