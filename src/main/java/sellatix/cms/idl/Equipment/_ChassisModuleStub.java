/*
 * Client-side CORBA proxy for the ChassisModule interface. Each method either sends a request
 * through the ORB or, when the ORB finds the servant in the same process, calls that servant
 * directly. On the remote path a method builds a request with _request, writes its arguments in
 * IDL parameter order and sends it with _invoke. It then decodes the reply with the matching
 * Helper or primitive read and releases the reply stream in a finally block. Declared IDL user
 * exceptions come back as ApplicationException and are rebuilt by repository id into their Java
 * types; any other id becomes a RuntimeException. On the local path _servant_preinvoke and
 * _servant_postinvoke bracket a direct call on the servant, with _opsClass as the expected type
 * and __ids naming the interfaces this reference supports.
 */
package sellatix.cms.idl.Equipment;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.eAdminStateHelper;
import sellatix.cms.idl.Common.eEdAdminStateCmd;
import sellatix.cms.idl.Common.eEdAdminStateCmdHelper;
import sellatix.cms.idl.Common.sServiceState;
import sellatix.cms.idl.Common.xInvalidUpperBound;
import sellatix.cms.idl.Common.xInvalidUpperBoundHelper;
import sellatix.cms.idl.Node.eChassisVoltageType;
import sellatix.cms.idl.Node.eChassisVoltageTypeHelper;
import sellatix.cms.idl.Node.sPwrMonVoltage;
import sellatix.cms.idl.Node.sPwrMonVoltageHelper;
import sellatix.cms.idl.Node.sVoltageInfo;
import sellatix.cms.idl.Node.sVoltageInfoListHelper;
import sellatix.cms.idl.Node.xInvalidOperation;
import sellatix.cms.idl.Node.xInvalidOperationHelper;
import sellatix.cms.idl.Node.xPwrMonInvalidHi;
import sellatix.cms.idl.Node.xPwrMonInvalidHiHelper;
import sellatix.cms.idl.Node.xPwrMonInvalidInc;
import sellatix.cms.idl.Node.xPwrMonInvalidIncHelper;
import sellatix.cms.idl.Node.xPwrMonInvalidLo;
import sellatix.cms.idl.Node.xPwrMonInvalidLoHelper;
import sellatix.cms.idl.Node.xPwrMonOrderError;
import sellatix.cms.idl.Node.xPwrMonOrderErrorHelper;
import sellatix.cms.idl.Node.xPwrMonSavLimits;
import sellatix.cms.idl.Node.xPwrMonSavLimitsHelper;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.OnsError.xProvisionErrorHelper;

import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Every public method repeats the same two-branch shape, so a change to dispatch, retry or
 * exception handling has to be made in each method to keep them consistent. Inherited ObjectImpl
 * state, the delegate set by the ORB, decides which branch runs and where requests go.
 */
public class _ChassisModuleStub extends ObjectImpl implements ChassisModule {

    /**
     * ObjectImpl subclasses must supply this list, and the ORB uses it to answer type queries on
     * the reference. The field itself is returned, not a copy, so every caller of one stub
     * instance sees the same array object.
     */
    public String[] _ids() {
        return __ids;
    }

    /**
     * Reads the state attribute. "_get_state" is the IDL attribute-getter operation name, so the
     * servant side dispatches it as an attribute read rather than as an ordinary operation. The
     * value is decoded by eEqStateHelper on the remote path or taken as-is from a colocated
     * servant.
     */
    public eEqState state() {
        // _is_local is true only when the ORB has the servant in this process and allows a direct
        // call; otherwise the request goes through the ORB's transport. Both branches must give
        // callers the same result type and the same exception behaviour.
        if (!_is_local()) {
            // Declared outside the try so the finally block can release the reply stream. It stays
            // null when _request or _invoke throws before a reply arrives.
            InputStream _in = null;
            try {
                // Passing true marks the request as expecting a response, which this getter needs
                // because the caller waits for the decoded value.
                OutputStream _out = _request("_get_state", true);
                // Sends the request and blocks until the reply arrives. Instead of returning, it
                // throws RemarshalException when the ORB wants the request rebuilt, or
                // ApplicationException when the servant raised an IDL user exception.
                _in = _invoke(_out);
                // The reply body holds only the attribute value, so one helper read consumes it
                // before the stream is released in finally.
                eEqState __result1 = eEqStateHelper.read(_in);
                return __result1;
            } catch (RemarshalException _exception) {
                // Retries by calling the whole method again, which builds a fresh request against
                // whatever target the ORB now resolves. There is no counter, so each further
                // remarshal signal adds another nested call.
                return state();
            } catch (ApplicationException _exception) {
                // The id is the repository id of the user exception carried in the reply. This
                // getter declares no user exceptions, so every id reaches the RuntimeException
                // below.
                String _exception_id = _exception.getId();
                // Only the id survives in the message; the exception body waiting in the reply
                // stream is never read.
                throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                // Runs on success and on every exception path, handing the reply stream back to
                // the ORB. After a remarshal retry the outer call reaches this with _in still
                // null, because its own _invoke never returned.
                _releaseReply(_in);
            }
        } else {
            // Asks the ORB for the colocated servant, checked against _opsClass. The ServantObject
            // must be paired with exactly one _servant_postinvoke, which the finally block below
            // guarantees.
            ServantObject _so = _servant_preinvoke("_get_state", _opsClass);
            // A null ServantObject means the ORB declined the direct call. The stub does not fall
            // back to the remote path; it raises the CORBA system exception UNKNOWN instead.
            if (_so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            // The cast matches the _opsClass given to preinvoke, so the servant field holds an
            // object implementing the operations interface.
            ChassisModuleOperations _self = (ChassisModuleOperations) _so.servant;
            try {
                // The servant's return value reaches the caller without any marshalling or Helper
                // decoding.
                eEqState __result = _self.state();
                return __result;
            } finally {
                // Releases the ORB's hold on the servant even when the servant method throws,
                // keeping preinvoke and postinvoke balanced.
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Reads the lastInterfaceChange attribute as an IDL long long. That type maps onto Java long
     * with the same signed 64-bit range, so no sign adjustment is needed, unlike the unsigned
     * reads elsewhere in this class.
     */
    public long lastInterfaceChange() {
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("_get_lastInterfaceChange", true);
                _in = _invoke(_out);
                // read_longlong consumes exactly the 8-byte value for this attribute, which is the
                // whole reply body.
                long __result1 = _in.read_longlong();
                return __result1;
            } catch (RemarshalException _exception) {
                // Same rebuild-and-retry as the other getters; the recursive call's own finally
                // releases its own reply stream.
                return lastInterfaceChange();
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                _releaseReply(_in);
            }
        } else {
            // Uses the same operation name as the remote request, so the ORB sees one operation
            // whichever path is taken.
            ServantObject _so = _servant_preinvoke("_get_lastInterfaceChange", _opsClass);
            if (_so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            ChassisModuleOperations _self = (ChassisModuleOperations) _so.servant;
            try {
                // On this local path no value crosses a stream, so the full long from the servant
                // is returned as is.
                long __result = _self.lastInterfaceChange();
                return __result;
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * An operation with no arguments and no result; a normal reply means the servant finished
     * without raising anything. The declared user exceptions xInUse and xProvisionError are
     * rebuilt from the reply by repository id.
     */
    public void disableMultishelf() throws xInUse, xProvisionError {
        if (!_is_local()) {
            InputStream _in = null;
            try {
                // Only the operation name goes into the request; the body carries no arguments.
                OutputStream _out = _request("disableMultishelf", true);
                // The reply stream is kept only so it can be released; a void result needs no
                // decoding.
                _in = _invoke(_out);
                return;
            } catch (RemarshalException _exception) {
                // In void methods the retry's outcome is not returned. Control falls out of the
                // catch, through finally, to the end of the method, which then completes normally,
                // or propagates whatever the retry threw.
                disableMultishelf();
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                // Ids are compared as exact strings including the version suffix; for example
                // "IDL:Equipment/xInUse:1.1" matches neither branch and ends as a
                // RuntimeException. A match reads the exception body from the
                // ApplicationException's own input stream through its Helper and throws it as the
                // declared checked type.
                if (_exception_id.equals("IDL:Equipment/xInUse:1.0"))
                    throw xInUseHelper.read(_exception.getInputStream());
                else if (_exception_id.equals("IDL:OnsError/xProvisionError:1.0"))
                    throw xProvisionErrorHelper.read(_exception.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                _releaseReply(_in);
            }
        } else {
            // The local branch never consults the repository ids, because the servant throws Java
            // exceptions directly.
            ServantObject _so = _servant_preinvoke("disableMultishelf", _opsClass);
            if (_so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            ChassisModuleOperations _self = (ChassisModuleOperations) _so.servant;
            try {
                // Checked exceptions thrown by a local servant reach the caller unchanged, without
                // the id mapping used on the remote path.
                _self.disableMultishelf();
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * The IDL unsigned long result is held in a Java int. Values above 2147483647 appear negative;
     * for example 4294967295 arrives as -1, and Integer.toUnsignedLong(-1) gives back 4294967295.
     */
    public int getTemp() throws xNotSupportedOnEquipment {
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("getTemp", true);
                _in = _invoke(_out);
                // read_ulong hands back the raw 32 bits with no range check or conversion.
                int __result1 = _in.read_ulong();
                return __result1;
            } catch (RemarshalException _exception) {
                return getTemp();
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                // xNotSupportedOnEquipment is the only declared user exception, so any other id is
                // treated as unexpected.
                if (_exception_id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0"))
                    throw xNotSupportedOnEquipmentHelper.read(_exception.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("getTemp", _opsClass);
            if (_so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            ChassisModuleOperations _self = (ChassisModuleOperations) _so.servant;
            try {
                // A local servant returns its int directly, so no unsigned-to-signed
                // reinterpretation happens on this path.
                int __result = _self.getTemp();
                return __result;
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * shelfId travels as an IDL unsigned short: the bits of the Java short are sent unchanged, so
     * -1 reaches the servant as 65535. Three user exceptions are rebuilt: xInvalidData, xInUse and
     * xProvisionError.
     */
    public void changeShelfRoleToSc(short shelfId)
            throws xInvalidData, xInUse, xProvisionError {
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("changeShelfRoleToSc", true);
                // Arguments must be written after _request and before _invoke, in IDL parameter
                // order, because the servant reads them back by position.
                _out.write_ushort(shelfId);
                _in = _invoke(_out);
                return;
            } catch (RemarshalException _exception) {
                // The retry passes the same shelfId, so the rebuilt request carries an identical
                // argument.
                changeShelfRoleToSc(shelfId);
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                // Each repository id is distinct, so at most one branch matches and the order of
                // these checks does not change the result.
                if (_exception_id.equals("IDL:Equipment/xInvalidData:1.0"))
                    throw xInvalidDataHelper.read(_exception.getInputStream());
                else if (_exception_id.equals("IDL:Equipment/xInUse:1.0"))
                    throw xInUseHelper.read(_exception.getInputStream());
                else if (_exception_id.equals("IDL:OnsError/xProvisionError:1.0"))
                    throw xProvisionErrorHelper.read(_exception.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("changeShelfRoleToSc", _opsClass);
            if (_so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            ChassisModuleOperations _self = (ChassisModuleOperations) _so.servant;
            try {
                // Locally the short goes to the servant with its Java signed value, so -1 stays -1
                // here, while the remote path delivers 65535.
                _self.changeShelfRoleToSc(shelfId);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Returns the sShelfInfo structure, which sShelfInfoHelper decodes field by field from the
     * reply. No user exceptions are declared, so any ApplicationException ends as a
     * RuntimeException.
     */
    public sShelfInfo getShelfInfo() {
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("getShelfInfo", true);
                _in = _invoke(_out);
                // The helper must read fields in the same order the servant side wrote them; any
                // mismatch corrupts every field after it.
                sellatix.cms.idl.Equipment.sShelfInfo __result1 = sellatix.cms.idl.Equipment.sShelfInfoHelper.read(_in);
                return __result1;
            } catch (RemarshalException _exception) {
                return getShelfInfo();
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("getShelfInfo", _opsClass);
            if (_so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            ChassisModuleOperations _self = (ChassisModuleOperations) _so.servant;
            try {
                // Locally the struct object produced by the servant is handed straight back
                // without any decoding step.
                sellatix.cms.idl.Equipment.sShelfInfo __result = _self.getShelfInfo();
                return __result;
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Reads the everPluggedIn attribute through its "_get_" operation; the reply carries a single
     * IDL boolean.
     */
    public boolean everPluggedIn() {
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("_get_everPluggedIn", true);
                _in = _invoke(_out);
                // read_boolean consumes the one boolean octet that makes up the reply body.
                boolean __result1 = _in.read_boolean();
                return __result1;
            } catch (RemarshalException _exception) {
                return everPluggedIn();
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("_get_everPluggedIn", _opsClass);
            if (_so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            ChassisModuleOperations _self = (ChassisModuleOperations) _so.servant;
            try {
                boolean __result = _self.everPluggedIn();
                return __result;
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Sends the whole sPwrMonVoltage struct and rebuilds any of six declared user exceptions. Five
     * carry Node repository ids and xNotSupportedOnEquipment carries an Equipment id, matching the
     * packages their Helpers come from.
     */
    public void setPwrMonValues(sPwrMonVoltage voltage)
            throws xPwrMonInvalidInc, xPwrMonInvalidLo, xPwrMonSavLimits, xPwrMonInvalidHi, xNotSupportedOnEquipment, xPwrMonOrderError {
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("setPwrMonValues", true);
                // The Helper writes every field of voltage in its declared order into the request
                // body.
                sPwrMonVoltageHelper.write(_out, voltage);
                _in = _invoke(_out);
                return;
            } catch (RemarshalException _exception) {
                // The retry re-marshals the same voltage object from scratch into a new request.
                setPwrMonValues(voltage);
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                // The chain covers the four xPwrMon limit exceptions, then
                // xNotSupportedOnEquipment, then xPwrMonOrderError. Adding a user exception to the
                // operation needs a branch here; without one it would surface as RuntimeException.
                if (_exception_id.equals("IDL:Node/xPwrMonInvalidInc:1.0"))
                    throw xPwrMonInvalidIncHelper.read(_exception.getInputStream());
                else if (_exception_id.equals("IDL:Node/xPwrMonInvalidLo:1.0"))
                    throw xPwrMonInvalidLoHelper.read(_exception.getInputStream());
                else if (_exception_id.equals("IDL:Node/xPwrMonSavLimits:1.0"))
                    throw xPwrMonSavLimitsHelper.read(_exception.getInputStream());
                else if (_exception_id.equals("IDL:Node/xPwrMonInvalidHi:1.0"))
                    throw xPwrMonInvalidHiHelper.read(_exception.getInputStream());
                else if (_exception_id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0"))
                    throw xNotSupportedOnEquipmentHelper.read(_exception.getInputStream());
                else if (_exception_id.equals("IDL:Node/xPwrMonOrderError:1.0"))
                    throw xPwrMonOrderErrorHelper.read(_exception.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("setPwrMonValues", _opsClass);
            if (_so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            ChassisModuleOperations _self = (ChassisModuleOperations) _so.servant;
            try {
                // Locally the struct reference is passed to the servant as a Java argument rather
                // than being written to a stream.
                _self.setPwrMonValues(voltage);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Reads a boolean result from an ordinary operation, not an attribute, so the request name has
     * no "_get_" prefix. xNotSupportedOnEquipment is the one mapped exception.
     */
    public boolean getCardRetimingEnabled() throws xNotSupportedOnEquipment {
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("getCardRetimingEnabled", true);
                _in = _invoke(_out);
                boolean __result1 = _in.read_boolean();
                return __result1;
            } catch (RemarshalException _exception) {
                return getCardRetimingEnabled();
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                // Any id other than xNotSupportedOnEquipment, including ids of exceptions other
                // operations here declare, becomes a RuntimeException.
                if (_exception_id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0"))
                    throw xNotSupportedOnEquipmentHelper.read(_exception.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("getCardRetimingEnabled", _opsClass);
            if (_so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            ChassisModuleOperations _self = (ChassisModuleOperations) _so.servant;
            try {
                boolean __result = _self.getCardRetimingEnabled();
                return __result;
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Returns an eBackPlaneRate enum decoded by its Helper. Either xProvisionError or
     * xNotSupportedOnEquipment may be rebuilt from the reply.
     */
    public eBackPlaneRate getBackPlaneRate()
            throws xProvisionError, xNotSupportedOnEquipment {
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("getBackPlaneRate", true);
                _in = _invoke(_out);
                // The enum arrives as its ordinal on the wire, and the Helper turns it back into
                // the enum value.
                sellatix.cms.idl.Equipment.eBackPlaneRate __result1 = sellatix.cms.idl.Equipment.eBackPlaneRateHelper.read(_in);
                return __result1;
            } catch (RemarshalException _exception) {
                return getBackPlaneRate();
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                // xProvisionError is checked first, but the ids are distinct, so reordering these
                // branches would not change the result.
                if (_exception_id.equals("IDL:OnsError/xProvisionError:1.0"))
                    throw xProvisionErrorHelper.read(_exception.getInputStream());
                else if (_exception_id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0"))
                    throw xNotSupportedOnEquipmentHelper.read(_exception.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("getBackPlaneRate", _opsClass);
            if (_so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            ChassisModuleOperations _self = (ChassisModuleOperations) _so.servant;
            try {
                sellatix.cms.idl.Equipment.eBackPlaneRate __result = _self.getBackPlaneRate();
                return __result;
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Reads the mfgData attribute, a structure decoded by sMfgDataHelper. No user exceptions
     * apply, so any ApplicationException becomes RuntimeException.
     */
    public sMfgData mfgData() {
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("_get_mfgData", true);
                _in = _invoke(_out);
                // The reply is decoded entirely by sMfgDataHelper, field order included.
                sellatix.cms.idl.Equipment.sMfgData __result1 = sellatix.cms.idl.Equipment.sMfgDataHelper.read(_in);
                return __result1;
            } catch (RemarshalException _exception) {
                return mfgData();
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("_get_mfgData", _opsClass);
            if (_so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            ChassisModuleOperations _self = (ChassisModuleOperations) _so.servant;
            try {
                sellatix.cms.idl.Equipment.sMfgData __result = _self.mfgData();
                return __result;
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Sends portGroup as an IDL unsigned short and reads back a single boolean. Failures come back
     * as xProvisionError or xNotSupportedOnEquipment.
     */
    public boolean isPortGroupStateClosed(short portGroup)
            throws xProvisionError, xNotSupportedOnEquipment {
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("isPortGroupStateClosed", true);
                // A negative Java short is sent as its unsigned counterpart; for example -2
                // arrives as 65534.
                _out.write_ushort(portGroup);
                _in = _invoke(_out);
                boolean __result1 = _in.read_boolean();
                return __result1;
            } catch (RemarshalException _exception) {
                // The retry carries the same portGroup value into the rebuilt request.
                return isPortGroupStateClosed(portGroup);
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                if (_exception_id.equals("IDL:OnsError/xProvisionError:1.0"))
                    throw xProvisionErrorHelper.read(_exception.getInputStream());
                else if (_exception_id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0"))
                    throw xNotSupportedOnEquipmentHelper.read(_exception.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("isPortGroupStateClosed", _opsClass);
            if (_so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            ChassisModuleOperations _self = (ChassisModuleOperations) _so.servant;
            try {
                boolean __result = _self.isPortGroupStateClosed(portGroup);
                return __result;
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Returns protectionGrp, an IDL interface type, so the result is an object reference rather
     * than copied data. Calls made on it are requests of their own.
     */
    public ProtectionGroup protectionGrp() {
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("_get_protectionGrp", true);
                _in = _invoke(_out);
                // ProtectionGroupHelper reads the object reference from the reply stream.
                ProtectionGroup __result1 = ProtectionGroupHelper.read(_in);
                return __result1;
            } catch (RemarshalException _exception) {
                return protectionGrp();
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("_get_protectionGrp", _opsClass);
            if (_so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            ChassisModuleOperations _self = (ChassisModuleOperations) _so.servant;
            try {
                // Locally the reference the servant returns is passed through without any Helper
                // step.
                ProtectionGroup __result = _self.protectionGrp();
                return __result;
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Returns the sVoltageInfo sequence as a Java array whose length is taken from the count in
     * the reply; a zero count yields an empty array rather than null. xNotSupportedOnEquipment is
     * the one mapped exception.
     */
    public sVoltageInfo[] getPowerVoltage() throws xNotSupportedOnEquipment {
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("getPowerVoltage", true);
                _in = _invoke(_out);
                // sVoltageInfoListHelper reads the sequence length first, then that many
                // structures.
                sVoltageInfo[] __result1 = sVoltageInfoListHelper.read(_in);
                return __result1;
            } catch (RemarshalException _exception) {
                return getPowerVoltage();
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                // Only xNotSupportedOnEquipment is recognised; every other id is reported by id
                // alone.
                if (_exception_id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0"))
                    throw xNotSupportedOnEquipmentHelper.read(_exception.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("getPowerVoltage", _opsClass);
            if (_so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            ChassisModuleOperations _self = (ChassisModuleOperations) _so.servant;
            try {
                sVoltageInfo[] __result = _self.getPowerVoltage();
                return __result;
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Returns the current sPwrMonVoltage values with no arguments. Unlike the setter, it declares
     * no user exceptions.
     */
    public sPwrMonVoltage getPwrMonValues() {
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("getPwrMonValues", true);
                _in = _invoke(_out);
                // The same Helper is used by setPwrMonValues to write this struct, so reply and
                // request share one layout.
                sPwrMonVoltage __result1 = sPwrMonVoltageHelper.read(_in);
                return __result1;
            } catch (RemarshalException _exception) {
                return getPwrMonValues();
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("getPwrMonValues", _opsClass);
            if (_so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            ChassisModuleOperations _self = (ChassisModuleOperations) _so.servant;
            try {
                sPwrMonVoltage __result = _self.getPwrMonValues();
                return __result;
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Sends ic as an IDL string. Only xProvisionError is mapped back from the reply.
     */
    public void setInventoryCode(String ic) throws xProvisionError {
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("setInventoryCode", true);
                // write_string places the string into the request body ahead of _invoke.
                _out.write_string(ic);
                _in = _invoke(_out);
                return;
            } catch (RemarshalException _exception) {
                // Retries with the same ic string against a freshly built request.
                setInventoryCode(ic);
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                if (_exception_id.equals("IDL:OnsError/xProvisionError:1.0"))
                    throw xProvisionErrorHelper.read(_exception.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("setInventoryCode", _opsClass);
            if (_so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            ChassisModuleOperations _self = (ChassisModuleOperations) _so.servant;
            try {
                _self.setInventoryCode(ic);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Reads the alarm profile name as an IDL string through an ordinary operation. No user
     * exceptions are declared.
     */
    public String getAlarmProfileName() {
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("getAlarmProfileName", true);
                _in = _invoke(_out);
                // read_string consumes the string value that forms the whole reply.
                String __result1 = _in.read_string();
                return __result1;
            } catch (RemarshalException _exception) {
                return getAlarmProfileName();
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("getAlarmProfileName", _opsClass);
            if (_so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            ChassisModuleOperations _self = (ChassisModuleOperations) _so.servant;
            try {
                String __result = _self.getAlarmProfileName();
                return __result;
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Sends volType as an eChassisVoltageType enum and returns the matching sPwrMonVoltage struct.
     * No user exceptions are declared, unlike the setDefaultPwrMonValues operation.
     */
    public sPwrMonVoltage getDefaultPwrMonValues(eChassisVoltageType volType) {
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("getDefaultPwrMonValues", true);
                // The enum is written before _invoke, as the only argument in the request body.
                eChassisVoltageTypeHelper.write(_out, volType);
                _in = _invoke(_out);
                sPwrMonVoltage __result1 = sPwrMonVoltageHelper.read(_in);
                return __result1;
            } catch (RemarshalException _exception) {
                // The retry sends the same volType again.
                return getDefaultPwrMonValues(volType);
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("getDefaultPwrMonValues", _opsClass);
            if (_so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            ChassisModuleOperations _self = (ChassisModuleOperations) _so.servant;
            try {
                sPwrMonVoltage __result = _self.getDefaultPwrMonValues(volType);
                return __result;
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Returns an IDL unsigned short in a Java short. Counts above 32767 appear negative; for
     * example 65535 arrives as -1, and Short.toUnsignedInt(-1) gives 65535.
     */
    public short getSlotsOccupied() {
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("getSlotsOccupied", true);
                _in = _invoke(_out);
                // read_ushort returns the raw 16 bits with no range check.
                short __result1 = _in.read_ushort();
                return __result1;
            } catch (RemarshalException _exception) {
                return getSlotsOccupied();
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("getSlotsOccupied", _opsClass);
            if (_so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            ChassisModuleOperations _self = (ChassisModuleOperations) _so.servant;
            try {
                short __result = _self.getSlotsOccupied();
                return __result;
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Returns a sequence of eCardOperMode values as an array sized from the count in the reply. No
     * user exceptions are declared.
     */
    public eCardOperMode[] getCardOperModeList() {
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("getCardOperModeList", true);
                _in = _invoke(_out);
                // sCardOperModeListHelper reads the element count and then each enum value in
                // turn.
                sellatix.cms.idl.Equipment.eCardOperMode[] __result1 = sellatix.cms.idl.Equipment.sCardOperModeListHelper.read(_in);
                return __result1;
            } catch (RemarshalException _exception) {
                return getCardOperModeList();
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("getCardOperModeList", _opsClass);
            if (_so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            ChassisModuleOperations _self = (ChassisModuleOperations) _so.servant;
            try {
                sellatix.cms.idl.Equipment.eCardOperMode[] __result = _self.getCardOperModeList();
                return __result;
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Sends the eMultishelfLanConfig enum ct. Only xProvisionError is mapped back.
     */
    public void setMultishelfLanConfig(eMultishelfLanConfig ct)
            throws xProvisionError {
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("setMultishelfLanConfig", true);
                // The same enum Helper marshals the argument of enableMultishelfAsNc and
                // changeShelfRoleToNc.
                eMultishelfLanConfigHelper.write(_out, ct);
                _in = _invoke(_out);
                return;
            } catch (RemarshalException _exception) {
                // The retry re-sends the same ct value.
                setMultishelfLanConfig(ct);
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                if (_exception_id.equals("IDL:OnsError/xProvisionError:1.0"))
                    throw xProvisionErrorHelper.read(_exception.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("setMultishelfLanConfig", _opsClass);
            if (_so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            ChassisModuleOperations _self = (ChassisModuleOperations) _so.servant;
            try {
                _self.setMultishelfLanConfig(ct);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Sends two enums: first adminState, then cmd. xInvalidState and xNotSupportedOnEquipment are
     * mapped back from the reply.
     */
    public void setAdminState(eAdminState adminState, eEdAdminStateCmd cmd)
            throws xInvalidState, xNotSupportedOnEquipment {
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("setAdminState", true);
                // adminState must be written before cmd, because the servant reads arguments in
                // IDL order; swapping these lines would decode each as the other's type.
                eAdminStateHelper.write(_out, adminState);
                eEdAdminStateCmdHelper.write(_out, cmd);
                _in = _invoke(_out);
                return;
            } catch (RemarshalException _exception) {
                // Both original arguments are passed again to the retry.
                setAdminState(adminState, cmd);
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                if (_exception_id.equals("IDL:Equipment/xInvalidState:1.0"))
                    throw xInvalidStateHelper.read(_exception.getInputStream());
                else if (_exception_id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0"))
                    throw xNotSupportedOnEquipmentHelper.read(_exception.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("setAdminState", _opsClass);
            if (_so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            ChassisModuleOperations _self = (ChassisModuleOperations) _so.servant;
            try {
                _self.setAdminState(adminState, cmd);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Reads the unprovisionOnExtract attribute, a boolean, through its "_get_" operation. No user
     * exceptions are declared.
     */
    public boolean unprovisionOnExtract() {
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("_get_unprovisionOnExtract", true);
                _in = _invoke(_out);
                // The reply's single boolean is the attribute value.
                boolean __result1 = _in.read_boolean();
                return __result1;
            } catch (RemarshalException _exception) {
                return unprovisionOnExtract();
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("_get_unprovisionOnExtract", _opsClass);
            if (_so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            ChassisModuleOperations _self = (ChassisModuleOperations) _so.servant;
            try {
                boolean __result = _self.unprovisionOnExtract();
                return __result;
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Sends newCardEqType followed by the listPluggableTypes array. xInUse and xProvisionError are
     * mapped back.
     */
    public void changeCardEqType(eEqType newCardEqType,
                                 eEqType[] listPluggableTypes) throws xInUse, xProvisionError {
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("changeCardEqType", true);
                // The enum goes first, matching the parameter order the servant reads.
                eEqTypeHelper.write(_out, newCardEqType);
                // sCarrierSubEntityListHelper writes the array as a sequence: its length first,
                // then each element.
                sCarrierSubEntityListHelper.write(_out, listPluggableTypes);
                _in = _invoke(_out);
                return;
            } catch (RemarshalException _exception) {
                // The retry re-marshals both the enum and the whole array.
                changeCardEqType(newCardEqType, listPluggableTypes);
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                if (_exception_id.equals("IDL:Equipment/xInUse:1.0"))
                    throw xInUseHelper.read(_exception.getInputStream());
                else if (_exception_id.equals("IDL:OnsError/xProvisionError:1.0"))
                    throw xProvisionErrorHelper.read(_exception.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("changeCardEqType", _opsClass);
            if (_so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            ChassisModuleOperations _self = (ChassisModuleOperations) _so.servant;
            try {
                _self.changeCardEqType(newCardEqType, listPluggableTypes);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Sends multishelfLanConfig as its only argument. xProvisionError or xNotSupportedOnEquipment
     * may come back.
     */
    public void enableMultishelfAsNc(
            eMultishelfLanConfig multishelfLanConfig)
            throws xProvisionError, xNotSupportedOnEquipment {
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("enableMultishelfAsNc", true);
                // The eMultishelfLanConfig enum is written with its Helper before _invoke.
                eMultishelfLanConfigHelper.write(_out, multishelfLanConfig);
                _in = _invoke(_out);
                return;
            } catch (RemarshalException _exception) {
                enableMultishelfAsNc(multishelfLanConfig);
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                // Two ids are recognised; everything else ends in a RuntimeException carrying the
                // id.
                if (_exception_id.equals("IDL:OnsError/xProvisionError:1.0"))
                    throw xProvisionErrorHelper.read(_exception.getInputStream());
                else if (_exception_id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0"))
                    throw xNotSupportedOnEquipmentHelper.read(_exception.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("enableMultishelfAsNc", _opsClass);
            if (_so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            ChassisModuleOperations _self = (ChassisModuleOperations) _so.servant;
            try {
                _self.enableMultishelfAsNc(multishelfLanConfig);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Returns an eCardTransportMode enum decoded from the reply. No user exceptions are declared.
     */
    public eCardTransportMode getCardTransportMode() {
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("getCardTransportMode", true);
                _in = _invoke(_out);
                // eCardTransportModeHelper converts the ordinal on the wire back to the enum.
                eCardTransportMode __result1 = eCardTransportModeHelper.read(_in);
                return __result1;
            } catch (RemarshalException _exception) {
                return getCardTransportMode();
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("getCardTransportMode", _opsClass);
            if (_so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            ChassisModuleOperations _self = (ChassisModuleOperations) _so.servant;
            try {
                eCardTransportMode __result = _self.getCardTransportMode();
                return __result;
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Takes no arguments and declares no user exceptions. Because the request still expects a
     * response, the call blocks until the servant replies.
     */
    public void cutoffAllAudibleAlarms() {
        if (!_is_local()) {
            InputStream _in = null;
            try {
                // The request is sent with only the operation name; there is nothing to marshal.
                OutputStream _out = _request("cutoffAllAudibleAlarms", true);
                _in = _invoke(_out);
                return;
            } catch (RemarshalException _exception) {
                // The retry repeats the request; a remote servant may therefore receive it more
                // than once if the first attempt reached it.
                cutoffAllAudibleAlarms();
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("cutoffAllAudibleAlarms", _opsClass);
            if (_so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            ChassisModuleOperations _self = (ChassisModuleOperations) _so.servant;
            try {
                _self.cutoffAllAudibleAlarms();
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Reads the serviceState attribute, an sServiceState struct from the Common package. No user
     * exceptions are declared.
     */
    public sServiceState serviceState() {
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("_get_serviceState", true);
                _in = _invoke(_out);
                // sServiceStateHelper from the Common package decodes the structure.
                sellatix.cms.idl.Common.sServiceState __result1 = sellatix.cms.idl.Common.sServiceStateHelper.read(_in);
                return __result1;
            } catch (RemarshalException _exception) {
                return serviceState();
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("_get_serviceState", _opsClass);
            if (_so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            ChassisModuleOperations _self = (ChassisModuleOperations) _so.servant;
            try {
                sellatix.cms.idl.Common.sServiceState __result = _self.serviceState();
                return __result;
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Sends one eModuleOp command. Twelve user exceptions are declared, and each has its own
     * repository-id branch below; xProvisionError is the only one with an OnsError id.
     */
    public void doCommand(eModuleOp cmd) throws xWorkingLocked,
            xProtectFailedOrMissing, xDuplexLocked, xProtectActive,
            xWorkingFailedOrMissing, xSwitchMatrixFailure, xAlreadyLocked,
            xProtectLocked, xBusy, xProvisionError, xDuplexUnlocked,
            xInvalidState {
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("doCommand", true);
                // The command enum is the only argument in the request body.
                eModuleOpHelper.write(_out, cmd);
                _in = _invoke(_out);
                return;
            } catch (RemarshalException _exception) {
                // The same command is sent again on retry, so the remote servant may see it twice
                // if the first attempt arrived.
                doCommand(cmd);
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                // Twelve exact-match branches, one per declared exception; an id matching none of
                // them, for example one with a different version suffix, is reported only by id.
                if (_exception_id.equals("IDL:Equipment/xWorkingLocked:1.0"))
                    throw xWorkingLockedHelper.read(_exception.getInputStream());
                else if (_exception_id.equals("IDL:Equipment/xProtectFailedOrMissing:1.0"))
                    throw xProtectFailedOrMissingHelper.read(_exception.getInputStream());
                else if (_exception_id.equals("IDL:Equipment/xDuplexLocked:1.0"))
                    throw xDuplexLockedHelper.read(_exception.getInputStream());
                else if (_exception_id.equals("IDL:Equipment/xProtectActive:1.0"))
                    throw xProtectActiveHelper.read(_exception.getInputStream());
                else if (_exception_id.equals("IDL:Equipment/xWorkingFailedOrMissing:1.0"))
                    throw xWorkingFailedOrMissingHelper.read(_exception.getInputStream());
                else if (_exception_id.equals("IDL:Equipment/xSwitchMatrixFailure:1.0"))
                    throw xSwitchMatrixFailureHelper.read(_exception.getInputStream());
                else if (_exception_id.equals("IDL:Equipment/xAlreadyLocked:1.0"))
                    throw xAlreadyLockedHelper.read(_exception.getInputStream());
                else if (_exception_id.equals("IDL:Equipment/xProtectLocked:1.0"))
                    throw xProtectLockedHelper.read(_exception.getInputStream());
                else if (_exception_id.equals("IDL:Equipment/xBusy:1.0"))
                    throw xBusyHelper.read(_exception.getInputStream());
                else if (_exception_id.equals("IDL:OnsError/xProvisionError:1.0"))
                    throw xProvisionErrorHelper.read(_exception.getInputStream());
                else if (_exception_id.equals("IDL:Equipment/xDuplexUnlocked:1.0"))
                    throw xDuplexUnlockedHelper.read(_exception.getInputStream());
                else if (_exception_id.equals("IDL:Equipment/xInvalidState:1.0"))
                    throw xInvalidStateHelper.read(_exception.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("doCommand", _opsClass);
            if (_so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            ChassisModuleOperations _self = (ChassisModuleOperations) _so.servant;
            try {
                // Locally the servant throws any of the twelve exceptions as Java exceptions, and
                // they propagate without mapping.
                _self.doCommand(cmd);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Sends protectNumber as an IDL unsigned long and returns the eEqType sequence as an array. No
     * user exceptions are declared.
     */
    public eEqType[] getPluggableTypeList(int protectNumber) {
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("getPluggableTypeList", true);
                // A negative Java int is sent as its unsigned counterpart; for example -1 arrives
                // as 4294967295.
                _out.write_ulong(protectNumber);
                _in = _invoke(_out);
                // sPluggableTypeListHelper reads the sequence count and then each eEqType.
                eEqType[] __result1 = sellatix.cms.idl.Equipment.sPluggableTypeListHelper.read(_in);
                return __result1;
            } catch (RemarshalException _exception) {
                return getPluggableTypeList(protectNumber);
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("getPluggableTypeList", _opsClass);
            if (_so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            ChassisModuleOperations _self = (ChassisModuleOperations) _so.servant;
            try {
                eEqType[] __result = _self.getPluggableTypeList(protectNumber);
                return __result;
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Sends shelfId as an IDL unsigned short. Three user exceptions are mapped: xInvalidData,
     * xProvisionError and xNotSupportedOnEquipment.
     */
    public void enableMultishelfAsSc(short shelfId)
            throws xInvalidData, xProvisionError, xNotSupportedOnEquipment {
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("enableMultishelfAsSc", true);
                // The same unsigned reinterpretation applies as in changeShelfRoleToSc; -1 reaches
                // a remote servant as 65535.
                _out.write_ushort(shelfId);
                _in = _invoke(_out);
                return;
            } catch (RemarshalException _exception) {
                enableMultishelfAsSc(shelfId);
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                // Three ids are recognised, in no significant order since they are distinct.
                if (_exception_id.equals("IDL:Equipment/xInvalidData:1.0"))
                    throw xInvalidDataHelper.read(_exception.getInputStream());
                else if (_exception_id.equals("IDL:OnsError/xProvisionError:1.0"))
                    throw xProvisionErrorHelper.read(_exception.getInputStream());
                else if (_exception_id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0"))
                    throw xNotSupportedOnEquipmentHelper.read(_exception.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("enableMultishelfAsSc", _opsClass);
            if (_so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            ChassisModuleOperations _self = (ChassisModuleOperations) _so.servant;
            try {
                _self.enableMultishelfAsSc(shelfId);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Sends name as an IDL string. The only mapped exception is xInvalidUpperBound, whose
     * repository id is in the Common module.
     */
    public void setAlarmProfileName(String name)
            throws xInvalidUpperBound {
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("setAlarmProfileName", true);
                // The string is the sole argument and is written before _invoke.
                _out.write_string(name);
                _in = _invoke(_out);
                return;
            } catch (RemarshalException _exception) {
                setAlarmProfileName(name);
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                // The id is checked with the "IDL:Common/" prefix, matching the package of its
                // Helper.
                if (_exception_id.equals("IDL:Common/xInvalidUpperBound:1.0"))
                    throw xInvalidUpperBoundHelper.read(_exception.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("setAlarmProfileName", _opsClass);
            if (_so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            ChassisModuleOperations _self = (ChassisModuleOperations) _so.servant;
            try {
                _self.setAlarmProfileName(name);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Takes no arguments and returns nothing. xInUse and xProvisionError are rebuilt from the
     * reply.
     */
    public void unprovision() throws xInUse, xProvisionError {
        if (!_is_local()) {
            InputStream _in = null;
            try {
                // No argument is written; the operation name alone identifies the request.
                OutputStream _out = _request("unprovision", true);
                _in = _invoke(_out);
                return;
            } catch (RemarshalException _exception) {
                // The retry issues the same argument-free request again.
                unprovision();
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                if (_exception_id.equals("IDL:Equipment/xInUse:1.0"))
                    throw xInUseHelper.read(_exception.getInputStream());
                else if (_exception_id.equals("IDL:OnsError/xProvisionError:1.0"))
                    throw xProvisionErrorHelper.read(_exception.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("unprovision", _opsClass);
            if (_so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            ChassisModuleOperations _self = (ChassisModuleOperations) _so.servant;
            try {
                _self.unprovision();
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * An ordinary operation named "getAdminState", not an attribute getter, so the request name
     * has no "_get_" prefix. No user exceptions are declared.
     */
    public eAdminState getAdminState() {
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("getAdminState", true);
                _in = _invoke(_out);
                // eAdminStateHelper, from the Common package, decodes the enum in the reply.
                eAdminState __result1 = eAdminStateHelper.read(_in);
                return __result1;
            } catch (RemarshalException _exception) {
                return getAdminState();
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("getAdminState", _opsClass);
            if (_so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            ChassisModuleOperations _self = (ChassisModuleOperations) _so.servant;
            try {
                eAdminState __result = _self.getAdminState();
                return __result;
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Sends an eCardTransportMode enum. Three user exceptions are mapped, including
     * xUnsupportedTransportMode, which only this operation declares here.
     */
    public void setCardTransportMode(eCardTransportMode transport)
            throws xProvisionError, xNotSupportedOnEquipment, xUnsupportedTransportMode {
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("setCardTransportMode", true);
                // The enum is written with the same Helper that getCardTransportMode uses to read
                // it.
                eCardTransportModeHelper.write(_out, transport);
                _in = _invoke(_out);
                return;
            } catch (RemarshalException _exception) {
                setCardTransportMode(transport);
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                // Three distinct ids are checked; any other becomes a RuntimeException.
                if (_exception_id.equals("IDL:OnsError/xProvisionError:1.0"))
                    throw xProvisionErrorHelper.read(_exception.getInputStream());
                else if (_exception_id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0"))
                    throw xNotSupportedOnEquipmentHelper.read(_exception.getInputStream());
                else if (_exception_id.equals("IDL:Equipment/xUnsupportedTransportMode:1.0"))
                    throw xUnsupportedTransportModeHelper.read(_exception.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("setCardTransportMode", _opsClass);
            if (_so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            ChassisModuleOperations _self = (ChassisModuleOperations) _so.servant;
            try {
                _self.setCardTransportMode(transport);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Returns a string decoded from the reply of an ordinary operation. No user exceptions are
     * declared.
     */
    public String getFpgaVersion() {
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("getFpgaVersion", true);
                _in = _invoke(_out);
                // read_string reads the whole reply body as one IDL string.
                String __result1 = _in.read_string();
                return __result1;
            } catch (RemarshalException _exception) {
                return getFpgaVersion();
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("getFpgaVersion", _opsClass);
            if (_so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            ChassisModuleOperations _self = (ChassisModuleOperations) _so.servant;
            try {
                String __result = _self.getFpgaVersion();
                return __result;
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Returns the current eCardOperMode; setCardOperMode writes the same enum type.
     */
    public eCardOperMode getCardOperMode() {
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("getCardOperMode", true);
                _in = _invoke(_out);
                // eCardOperModeHelper decodes the enum value from the reply.
                eCardOperMode __result1 = eCardOperModeHelper.read(_in);
                return __result1;
            } catch (RemarshalException _exception) {
                return getCardOperMode();
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("getCardOperMode", _opsClass);
            if (_so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            ChassisModuleOperations _self = (ChassisModuleOperations) _so.servant;
            try {
                eCardOperMode __result = _self.getCardOperMode();
                return __result;
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Returns an ePortToVtMappingMode enum with no arguments and no declared user exceptions.
     */
    public ePortToVtMappingMode getPortToVtMappingMode() {
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("getPortToVtMappingMode", true);
                _in = _invoke(_out);
                // The Helper converts the value on the wire back to the enum.
                ePortToVtMappingMode __result1 = ePortToVtMappingModeHelper.read(_in);
                return __result1;
            } catch (RemarshalException _exception) {
                return getPortToVtMappingMode();
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("getPortToVtMappingMode", _opsClass);
            if (_so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            ChassisModuleOperations _self = (ChassisModuleOperations) _so.servant;
            try {
                ePortToVtMappingMode __result = _self.getPortToVtMappingMode();
                return __result;
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Sends by as an IDL unsigned long and then portNumber as an unsigned short, and returns an
     * unsigned short. xProvisionError and xNotSupportedOnEquipment are mapped.
     */
    public short getOcnPortGroupNumber(int by, short portNumber)
            throws xProvisionError, xNotSupportedOnEquipment {
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("getOcnPortGroupNumber", true);
                // by goes before portNumber; the servant reads them back in this order, so
                // reordering these writes would misread both.
                _out.write_ulong(by);
                _out.write_ushort(portNumber);
                _in = _invoke(_out);
                // Results above 32767 appear negative in the Java short, just as in
                // getSlotsOccupied.
                short __result1 = _in.read_ushort();
                return __result1;
            } catch (RemarshalException _exception) {
                // Both arguments are passed unchanged to the retry.
                return getOcnPortGroupNumber(by, portNumber);
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                if (_exception_id.equals("IDL:OnsError/xProvisionError:1.0"))
                    throw xProvisionErrorHelper.read(_exception.getInputStream());
                else if (_exception_id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0"))
                    throw xNotSupportedOnEquipmentHelper.read(_exception.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("getOcnPortGroupNumber", _opsClass);
            if (_so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            ChassisModuleOperations _self = (ChassisModuleOperations) _so.servant;
            try {
                short __result = _self.getOcnPortGroupNumber(by, portNumber);
                return __result;
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Reads the entityInfo attribute, an sEntity struct. No user exceptions are declared.
     */
    public sEntity entityInfo() {
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("_get_entityInfo", true);
                _in = _invoke(_out);
                // sEntityHelper decodes the structure from the reply.
                sEntity __result1 = sEntityHelper.read(_in);
                return __result1;
            } catch (RemarshalException _exception) {
                return entityInfo();
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("_get_entityInfo", _opsClass);
            if (_so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            ChassisModuleOperations _self = (ChassisModuleOperations) _so.servant;
            try {
                sEntity __result = _self.entityInfo();
                return __result;
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Sends an sMfgData_2_01 struct and returns nothing. No user exceptions are declared, so any
     * servant-side user exception surfaces as RuntimeException.
     */
    public void programMfgData(
            sMfgData_2_01 sData) {
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("programMfgData", true);
                // The same Helper that reads the mfgData_2_01 attribute marshals this argument.
                sMfgData_2_01Helper.write(_out, sData);
                _in = _invoke(_out);
                return;
            } catch (RemarshalException _exception) {
                // The retry re-marshals the whole struct into a new request.
                programMfgData(sData);
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("programMfgData", _opsClass);
            if (_so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            ChassisModuleOperations _self = (ChassisModuleOperations) _so.servant;
            try {
                _self.programMfgData(sData);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * An ordinary operation returning a boolean; the request name "inUse" has no "_get_" prefix.
     * No user exceptions are declared.
     */
    public boolean inUse() {
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("inUse", true);
                _in = _invoke(_out);
                // read_boolean consumes the single result value.
                boolean __result1 = _in.read_boolean();
                return __result1;
            } catch (RemarshalException _exception) {
                return inUse();
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("inUse", _opsClass);
            if (_so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            ChassisModuleOperations _self = (ChassisModuleOperations) _so.servant;
            try {
                boolean __result = _self.inUse();
                return __result;
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Reads the protectionState attribute as an eProtectionState enum. No user exceptions are
     * declared.
     */
    public eProtectionState protectionState() {
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("_get_protectionState", true);
                _in = _invoke(_out);
                // eProtectionStateHelper turns the wire value back into the enum.
                eProtectionState __result1 = eProtectionStateHelper.read(_in);
                return __result1;
            } catch (RemarshalException _exception) {
                return protectionState();
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("_get_protectionState", _opsClass);
            if (_so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            ChassisModuleOperations _self = (ChassisModuleOperations) _so.servant;
            try {
                eProtectionState __result = _self.protectionState();
                return __result;
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Getter half of the suppressAlarms attribute. The setter overload further down sends
     * "_set_suppressAlarms", so the two are told apart by name prefix, not by Java signature.
     */
    public boolean suppressAlarms() {
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("_get_suppressAlarms", true);
                _in = _invoke(_out);
                // The single boolean in the reply is the attribute value.
                boolean __result1 = _in.read_boolean();
                return __result1;
            } catch (RemarshalException _exception) {
                return suppressAlarms();
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("_get_suppressAlarms", _opsClass);
            if (_so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            ChassisModuleOperations _self = (ChassisModuleOperations) _so.servant;
            try {
                boolean __result = _self.suppressAlarms();
                return __result;
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Sends state as an IDL boolean. xProvisionError and xNotSupportedOnEquipment are mapped back.
     */
    public void setCardRetimingEnabled(boolean state)
            throws xProvisionError, xNotSupportedOnEquipment {
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("setCardRetimingEnabled", true);
                // write_boolean puts the flag into the body as the only argument.
                _out.write_boolean(state);
                _in = _invoke(_out);
                return;
            } catch (RemarshalException _exception) {
                setCardRetimingEnabled(state);
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                // Two ids are handled; anything else is reported by id alone.
                if (_exception_id.equals("IDL:OnsError/xProvisionError:1.0"))
                    throw xProvisionErrorHelper.read(_exception.getInputStream());
                else if (_exception_id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0"))
                    throw xNotSupportedOnEquipmentHelper.read(_exception.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("setCardRetimingEnabled", _opsClass);
            if (_so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            ChassisModuleOperations _self = (ChassisModuleOperations) _so.servant;
            try {
                _self.setCardRetimingEnabled(state);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Sends an sPwrMonVoltage struct like setPwrMonValues but maps seven user exceptions. The
     * extra one is xInvalidOperation, with a Node repository id.
     */
    public void setDefaultPwrMonValues(sPwrMonVoltage voltage)
            throws xPwrMonInvalidInc, xPwrMonInvalidLo, xPwrMonSavLimits,
            xPwrMonInvalidHi, xNotSupportedOnEquipment, xInvalidOperation,
            xPwrMonOrderError {
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("setDefaultPwrMonValues", true);
                // The struct is written with the same Helper as in setPwrMonValues, so both
                // requests share one body layout.
                sPwrMonVoltageHelper.write(_out, voltage);
                _in = _invoke(_out);
                return;
            } catch (RemarshalException _exception) {
                setDefaultPwrMonValues(voltage);
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                // The chain matches setPwrMonValues with an added xInvalidOperation branch before
                // xPwrMonOrderError.
                if (_exception_id.equals("IDL:Node/xPwrMonInvalidInc:1.0"))
                    throw xPwrMonInvalidIncHelper.read(_exception.getInputStream());
                else if (_exception_id.equals("IDL:Node/xPwrMonInvalidLo:1.0"))
                    throw xPwrMonInvalidLoHelper.read(_exception.getInputStream());
                else if (_exception_id.equals("IDL:Node/xPwrMonSavLimits:1.0"))
                    throw xPwrMonSavLimitsHelper.read(_exception.getInputStream());
                else if (_exception_id.equals("IDL:Node/xPwrMonInvalidHi:1.0"))
                    throw xPwrMonInvalidHiHelper.read(_exception.getInputStream());
                else if (_exception_id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0"))
                    throw xNotSupportedOnEquipmentHelper.read(_exception.getInputStream());
                else if (_exception_id.equals("IDL:Node/xInvalidOperation:1.0"))
                    throw xInvalidOperationHelper.read(_exception.getInputStream());
                else if (_exception_id.equals("IDL:Node/xPwrMonOrderError:1.0"))
                    throw xPwrMonOrderErrorHelper.read(_exception.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("setDefaultPwrMonValues", _opsClass);
            if (_so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            ChassisModuleOperations _self = (ChassisModuleOperations) _so.servant;
            try {
                _self.setDefaultPwrMonValues(voltage);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Setter half of the suppressAlarms attribute, sent as "_set_suppressAlarms" with the new
     * boolean as the only argument. No user exceptions are declared.
     */
    public void suppressAlarms(boolean state) {
        if (!_is_local()) {
            InputStream _in = null;
            try {
                // The "_set_" prefix tells the servant side this is an attribute write rather than
                // the getter.
                OutputStream _out = _request("_set_suppressAlarms", true);
                _out.write_boolean(state);
                _in = _invoke(_out);
                return;
            } catch (RemarshalException _exception) {
                // The retry sends the same state value again.
                suppressAlarms(state);
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("_set_suppressAlarms", _opsClass);
            if (_so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            ChassisModuleOperations _self = (ChassisModuleOperations) _so.servant;
            try {
                _self.suppressAlarms(state);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Reads the mfgData_2_01 attribute, decoded by sMfgData_2_01Helper. No user exceptions are
     * declared.
     */
    public sMfgData_2_01 mfgData_2_01() {
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("_get_mfgData_2_01", true);
                _in = _invoke(_out);
                // The reply layout is the same struct that programMfgData writes.
                sMfgData_2_01 __result1 = sMfgData_2_01Helper.read(_in);
                return __result1;
            } catch (RemarshalException _exception) {
                return mfgData_2_01();
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("_get_mfgData_2_01", _opsClass);
            if (_so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            ChassisModuleOperations _self = (ChassisModuleOperations) _so.servant;
            try {
                sMfgData_2_01 __result = _self.mfgData_2_01();
                return __result;
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Sends an ePortToVtMappingMode enum. Three exceptions are mapped, including xNoSuchEquipment,
     * which only this operation declares here.
     */
    public void setPortToVtMappingMode(ePortToVtMappingMode mode)
            throws xProvisionError, xNoSuchEquipment, xNotSupportedOnEquipment {
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("setPortToVtMappingMode", true);
                // The enum is the sole argument, written before _invoke.
                ePortToVtMappingModeHelper.write(_out, mode);
                _in = _invoke(_out);
                return;
            } catch (RemarshalException _exception) {
                setPortToVtMappingMode(mode);
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                // Three distinct ids are recognised; the rest end as RuntimeException.
                if (_exception_id.equals("IDL:OnsError/xProvisionError:1.0"))
                    throw xProvisionErrorHelper.read(_exception.getInputStream());
                else if (_exception_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
                    throw xNoSuchEquipmentHelper.read(_exception.getInputStream());
                else if (_exception_id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0"))
                    throw xNotSupportedOnEquipmentHelper.read(_exception.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("setPortToVtMappingMode", _opsClass);
            if (_so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            ChassisModuleOperations _self = (ChassisModuleOperations) _so.servant;
            try {
                _self.setPortToVtMappingMode(mode);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Sends an eBackPlaneRate enum, the same type getBackPlaneRate returns. xProvisionError and
     * xNotSupportedOnEquipment are mapped.
     */
    public void setBackPlaneRate(eBackPlaneRate rate)
            throws xProvisionError, xNotSupportedOnEquipment {
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("setBackPlaneRate", true);
                // eBackPlaneRateHelper writes the enum that getBackPlaneRate reads back.
                eBackPlaneRateHelper.write(_out, rate);
                _in = _invoke(_out);
                return;
            } catch (RemarshalException _exception) {
                setBackPlaneRate(rate);
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                if (_exception_id.equals("IDL:OnsError/xProvisionError:1.0"))
                    throw xProvisionErrorHelper.read(_exception.getInputStream());
                else if (_exception_id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0"))
                    throw xNotSupportedOnEquipmentHelper.read(_exception.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("setBackPlaneRate", _opsClass);
            if (_so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            ChassisModuleOperations _self = (ChassisModuleOperations) _so.servant;
            try {
                _self.setBackPlaneRate(rate);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Sends an eMultishelfLanConfig argument named config. xInUse and xProvisionError are mapped
     * back.
     */
    public void changeShelfRoleToNc(eMultishelfLanConfig config)
            throws xInUse, xProvisionError {
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("changeShelfRoleToNc", true);
                // The enum is written with the Helper shared by the other multishelf operations.
                eMultishelfLanConfigHelper.write(_out, config);
                _in = _invoke(_out);
                return;
            } catch (RemarshalException _exception) {
                changeShelfRoleToNc(config);
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                if (_exception_id.equals("IDL:Equipment/xInUse:1.0"))
                    throw xInUseHelper.read(_exception.getInputStream());
                else if (_exception_id.equals("IDL:OnsError/xProvisionError:1.0"))
                    throw xProvisionErrorHelper.read(_exception.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("changeShelfRoleToNc", _opsClass);
            if (_so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            ChassisModuleOperations _self = (ChassisModuleOperations) _so.servant;
            try {
                _self.changeShelfRoleToNc(config);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Sends an eCardOperMode enum. Three exceptions are mapped, including xUnsupportedOperMode,
     * which only this operation declares here.
     */
    public void setCardOperMode(eCardOperMode mode)
            throws xInUse, xProvisionError, xUnsupportedOperMode {
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("setCardOperMode", true);
                // The enum is written with the Helper that getCardOperMode uses to read.
                eCardOperModeHelper.write(_out, mode);
                _in = _invoke(_out);
                return;
            } catch (RemarshalException _exception) {
                setCardOperMode(mode);
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                // Three ids are checked: xInUse, xProvisionError and xUnsupportedOperMode.
                if (_exception_id.equals("IDL:Equipment/xInUse:1.0"))
                    throw xInUseHelper.read(_exception.getInputStream());
                else if (_exception_id.equals("IDL:OnsError/xProvisionError:1.0"))
                    throw xProvisionErrorHelper.read(_exception.getInputStream());
                else if (_exception_id.equals("IDL:Equipment/xUnsupportedOperMode:1.0"))
                    throw xUnsupportedOperModeHelper.read(_exception.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("setCardOperMode", _opsClass);
            if (_so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            ChassisModuleOperations _self = (ChassisModuleOperations) _so.servant;
            try {
                _self.setCardOperMode(mode);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Sends portNumber as an IDL unsigned short, then opened as a boolean. xProvisionError and
     * xNotSupportedOnEquipment are mapped back.
     */
    public void setPortGroupState(short portNumber, boolean opened)
            throws xProvisionError, xNotSupportedOnEquipment {
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("setPortGroupState", true);
                // portNumber goes first, then opened; the servant reads them in that order.
                _out.write_ushort(portNumber);
                _out.write_boolean(opened);
                _in = _invoke(_out);
                return;
            } catch (RemarshalException _exception) {
                // Both original arguments are repeated in the retry request.
                setPortGroupState(portNumber, opened);
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                if (_exception_id.equals("IDL:OnsError/xProvisionError:1.0"))
                    throw xProvisionErrorHelper.read(_exception.getInputStream());
                else if (_exception_id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0"))
                    throw xNotSupportedOnEquipmentHelper.read(_exception.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("setPortGroupState", _opsClass);
            if (_so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            ChassisModuleOperations _self = (ChassisModuleOperations) _so.servant;
            try {
                _self.setPortGroupState(portNumber, opened);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Repository ids returned by _ids. The first entry names the most derived interface and the
     * others name interfaces it also supports. It is an instance field, so each stub object holds
     * its own array.
     */
    private String[] __ids = {"IDL:Equipment/ChassisModule:1.0",
            "IDL:Equipment/Entity:1.0",
            "IDL:Equipment/IModule:1.0"};

    /**
     * Expected servant type passed to every _servant_preinvoke call; the local path casts the
     * returned servant to this interface.
     */
    public static final Class _opsClass = ChassisModuleOperations.class;
}
