/*
 * Client-side proxy that turns each OpticalLine call into either a remote ORB request or a direct
 * call on a servant in the same process. Every method follows one pattern: while the reference is
 * not local, it opens a request named after the operation, marshals the arguments in declaration
 * order, invokes it, and decodes the reply with the matching helper. A RemarshalException restarts
 * that loop, and a user-exception reply is matched by repository id and rethrown as its typed Java
 * exception. When the reference is local, the method asks the ORB for the servant through
 * _servant_preinvoke with _opsClass, calls the same operation on it, and finishes with
 * _servant_postinvoke in a finally block. The _ids array and the static _opsClass are the only
 * state the methods share.
 */
package sellatix.cms.idl.Optics;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Common.eIntervalTypeHelper;
import sellatix.cms.idl.If.xConfigError;
import sellatix.cms.idl.If.xConfigErrorHelper;
import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xInternalCommErrorHelper;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xNoSuchInterfaceHelper;
import sellatix.cms.idl.If.xReadOnlyAttr;
import sellatix.cms.idl.If.xReadOnlyAttrHelper;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.cms.idl.If.xWrongInterfaceTypeHelper;

/**
 * ObjectImpl supplies _request, _invoke, _releaseReply, _is_local and the servant pre/post hooks
 * used by every method here; they all forward to the delegate the ORB sets on this stub, so no
 * method can serve a call before that delegate exists.
 */
public class _OpticalLineStub extends org.omg.CORBA.portable.ObjectImpl implements OpticalLine {

    /**
     * Repository ids this reference claims, most specific first, with the General id after it
     * because OpticalLine carries that type as well; they must match the server's ids character
     * for character to be recognised.
     */
    private String[] ids = { "IDL:Optics/OpticalLine:1.0", "IDL:Optics/General:1.0" };

    /**
     * Returns the same array instance on every call, not a fresh copy.
     */
    @Override
    public String[] _ids() {
        return ids;
    }

    /**
     * Sends n and vid to the remote setVOAPower and waits for an empty reply, or runs the local
     * servant's method directly.
     */
    @Override
    public void setVOAPower(int n, int vid) throws xWrongInterfaceType, xInternalCommError, xFeatureUnsupported, xProvisioningError, xNoSuchInterface {
        // Each remote attempt runs inside this loop. A RemarshalException is swallowed by the
        // empty catch and control comes back here; _is_local() is checked again each time, so a
        // retried call can move to the local path below.
        while (!_is_local()) {
            // _in stays null if marshalling or _invoke throws, and that null is what the finally
            // passes to _releaseReply for this iteration.
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                // The operation string must equal the server's operation name exactly, because it
                // alone selects what runs remotely; true asks for a reply, so _invoke below blocks
                // until the server answers or fails.
                org.omg.CORBA.portable.OutputStream _out = _request("setVOAPower", true);
                // write_ulong sends n's 32 bits as an unsigned value: n = 7 arrives as 7, while n
                // = -1 arrives as 4294967295.
                _out.write_ulong(n);
                // vid is written as a signed 32-bit long, after n; the server reads the two values
                // in this same order, so swapping the writes would swap their meaning.
                _out.write_long(vid);
                // _invoke sends the request and returns the reply stream. A user-exception reply
                // surfaces as ApplicationException, and RemarshalException signals that the ORB
                // wants the request rebuilt, for example after a location forward.
                _in = _invoke(_out);
                // A void operation reads nothing from the reply; the finally still hands the
                // stream back.
                return;
            } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                // The id is the repository id of the user exception the server raised. Each branch
                // below decodes the exception body from getInputStream with the matching helper
                // and throws it, so the caller sees the declared Java type rather than the ORB
                // wrapper.
                final String _id = _exception.getId();
                // Checked one at a time; the ids are distinct strings, so the order of these tests
                // does not change which exception is thrown.
                if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
                    throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
                }
                if (_id.equals("IDL:If/xInternalCommError:1.0")) {
                    throw xInternalCommErrorHelper.read(_exception.getInputStream());
                }
                if (_id.equals("IDL:Optics/xFeatureUnsupported:1.0")) {
                    throw xFeatureUnsupportedHelper.read(_exception.getInputStream());
                }
                if (_id.equals("IDL:Optics/xProvisioningError:1.0")) {
                    throw xProvisioningErrorHelper.read(_exception.getInputStream());
                }
                if (_id.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(_exception.getInputStream());
                }
                // Any id outside the five declared exceptions becomes an unchecked
                // RuntimeException naming that id, and the call is not retried.
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                // Runs after the return, after each throw and before each retry, so the reply
                // stream from every iteration goes back to the ORB.
                this._releaseReply(_in);
            }
        }
        // Reached only when _is_local() is true, because every other exit from the loop returns or
        // throws. _opsClass tells the ORB which operations interface the returned servant must
        // implement.
        final org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setVOAPower", _opsClass);
        // A null ServantObject means the ORB declined local dispatch; the call then fails with the
        // CORBA system exception UNKNOWN instead of falling back to the remote loop.
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        // The cast relies on the servant implementing OpticalLineOperations, the interface named
        // in _opsClass.
        final OpticalLineOperations _self = (OpticalLineOperations) _so.servant;
        // Arguments reach the servant as plain Java values with no marshalling, so exceptions
        // thrown by the servant propagate to the caller unchanged.
        try {
            _self.setVOAPower(n, vid);
        } finally {
            // Pairs with the successful _servant_preinvoke; because it sits in finally, it runs
            // whether the servant returns or throws.
            _servant_postinvoke(_so);
        }
    }

    /**
     * Fetches the alarm thresholds for n. Only xWrongInterfaceType and xNoSuchInterface are mapped
     * here; any other user-exception id ends in the RuntimeException branch.
     */
    @Override
    public sOpticsAlmThresholds getOpticsAlmThresholds(int n) throws xWrongInterfaceType, xNoSuchInterface {
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("getOpticsAlmThresholds", true);
                // This is the only argument: the reply carries the whole result, so no further
                // fields are written.
                _out.write_ulong(n);
                _in = _invoke(_out);
                // The return value is fully decoded by sOpticsAlmThresholdsHelper before the
                // finally releases _in, because Java computes the return expression before running
                // finally.
                return sOpticsAlmThresholdsHelper.read(_in);
            } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                final String _id = _exception.getId();
                if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
                    throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
                }
                if (_id.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(_exception.getInputStream());
                }
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                this._releaseReply(_in);
            }
        }
        // The local path uses the same operation name string as the remote request.
        final org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getOpticsAlmThresholds", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        final OpticalLineOperations _self = (OpticalLineOperations) _so.servant;
        try {
            // Locally, the object the servant returns is handed straight to the caller, with no
            // marshalled copy in between.
            return _self.getOpticsAlmThresholds(n);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sends only n and expects an empty reply; returning normally is the only sign of success, and
     * nothing else is checked.
     */
    @Override
    public void manualRestart(int n) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface {
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("manualRestart", true);
                _out.write_ulong(n);
                // The reply stream is obtained here only to be released; a void operation decodes
                // no body from it.
                _in = _invoke(_out);
                return;
            } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                final String _id = _exception.getId();
                if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
                    throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
                }
                if (_id.equals("IDL:If/xInternalCommError:1.0")) {
                    throw xInternalCommErrorHelper.read(_exception.getInputStream());
                }
                // Three ids are mapped here. Each method maps exactly the exceptions in its throws
                // clause, because throwing an undeclared checked exception would not compile.
                if (_id.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(_exception.getInputStream());
                }
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                this._releaseReply(_in);
            }
        }
        final org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("manualRestart", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        final OpticalLineOperations _self = (OpticalLineOperations) _so.servant;
        try {
            // The local call returns void too, so both paths give the caller the same contract.
            _self.manualRestart(n);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Writes new TCA thresholds for n, keyed by an interval type.
     */
    @Override
    public void setOpticsTCAThresholds(int n, sOpticsTCAThresholds sopticsTCAThresholds, eIntervalType eIntervalType) throws xWrongInterfaceType, xProvisioningError, xNoSuchInterface {
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("setOpticsTCAThresholds", true);
                // The wire order is ulong, then struct, then enum. The server decodes in that
                // order, so adding or reordering a write here without matching it on the server
                // breaks decoding of every later field.
                _out.write_ulong(n);
                sOpticsTCAThresholdsHelper.write(_out, sopticsTCAThresholds);
                // The enum is encoded by eIntervalTypeHelper, so the Java constant itself is not
                // sent as an object.
                eIntervalTypeHelper.write(_out, eIntervalType);
                _in = _invoke(_out);
                return;
            } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                final String _id = _exception.getId();
                if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
                    throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
                }
                // Setters on this interface can also report xProvisioningError, which comes from
                // the Optics package, while the interface errors come from If.
                if (_id.equals("IDL:Optics/xProvisioningError:1.0")) {
                    throw xProvisioningErrorHelper.read(_exception.getInputStream());
                }
                if (_id.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(_exception.getInputStream());
                }
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                this._releaseReply(_in);
            }
        }
        final org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setOpticsTCAThresholds", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        final OpticalLineOperations _self = (OpticalLineOperations) _so.servant;
        try {
            // Locally, the servant receives the caller's own sOpticsTCAThresholds instance rather
            // than a marshalled copy, so any change the servant makes to it is visible to the
            // caller.
            _self.setOpticsTCAThresholds(n, sopticsTCAThresholds, eIntervalType);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Reads a single signed integer calibration value for n.
     */
    @Override
    public int getPowerCalibration(int n) throws xWrongInterfaceType, xNoSuchInterface {
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("getPowerCalibration", true);
                _out.write_ulong(n);
                _in = _invoke(_out);
                // read_long decodes a signed 32-bit value, so negative results arrive intact; for
                // example, a server value of -30 returns -30.
                return _in.read_long();
            } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                final String _id = _exception.getId();
                if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
                    throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
                }
                if (_id.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(_exception.getInputStream());
                }
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                this._releaseReply(_in);
            }
        }
        final org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getPowerCalibration", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        final OpticalLineOperations _self = (OpticalLineOperations) _so.servant;
        try {
            // Returns the servant's int directly; no encoding takes place on the local path.
            return _self.getPowerCalibration(n);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * The only setter here that maps xReadOnlyAttr, four ids in all, raised when the server
     * refuses to change the thresholds.
     */
    @Override
    public void setOpticsAlmThresholds(int n, sOpticsAlmThresholds sopticsAlmThresholds) throws xWrongInterfaceType, xReadOnlyAttr, xProvisioningError, xNoSuchInterface {
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("setOpticsAlmThresholds", true);
                _out.write_ulong(n);
                // The struct goes after n through sOpticsAlmThresholdsHelper, the same helper
                // getOpticsAlmThresholds uses to decode, so the two operations share one layout.
                sOpticsAlmThresholdsHelper.write(_out, sopticsAlmThresholds);
                _in = _invoke(_out);
                return;
            } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                final String _id = _exception.getId();
                if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
                    throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
                }
                // xReadOnlyAttr and its helper come from the If package, matching the "IDL:If/"
                // prefix of this id.
                if (_id.equals("IDL:If/xReadOnlyAttr:1.0")) {
                    throw xReadOnlyAttrHelper.read(_exception.getInputStream());
                }
                if (_id.equals("IDL:Optics/xProvisioningError:1.0")) {
                    throw xProvisioningErrorHelper.read(_exception.getInputStream());
                }
                if (_id.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(_exception.getInputStream());
                }
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                this._releaseReply(_in);
            }
        }
        final org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setOpticsAlmThresholds", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        final OpticalLineOperations _self = (OpticalLineOperations) _so.servant;
        try {
            _self.setOpticsAlmThresholds(n, sopticsAlmThresholds);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * A read keyed by both n and an interval type, which mirrors the arguments
     * setOpticsTCAThresholds takes apart from the struct.
     */
    @Override
    public sOpticsTCAThresholds getOpticsTCAThresholds(int n, eIntervalType eIntervalType) throws xWrongInterfaceType, xNoSuchInterface {
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("getOpticsTCAThresholds", true);
                _out.write_ulong(n);
                // The interval type follows n on the wire; the reply is decoded with the same
                // helper the setter uses to encode.
                eIntervalTypeHelper.write(_out, eIntervalType);
                _in = _invoke(_out);
                return sOpticsTCAThresholdsHelper.read(_in);
            } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                final String _id = _exception.getId();
                if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
                    throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
                }
                if (_id.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(_exception.getInputStream());
                }
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                this._releaseReply(_in);
            }
        }
        final org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getOpticsTCAThresholds", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        final OpticalLineOperations _self = (OpticalLineOperations) _so.servant;
        try {
            // The local path passes the same enum constant through without encoding it.
            return _self.getOpticsTCAThresholds(n, eIntervalType);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Fetches performance statistics for n, one interval type and the short value n1.
     */
    @Override
    public sOpticsPmStats getOpticsStats(int n, eIntervalType eIntervalType, short n1) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface {
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("getOpticsStats", true);
                _out.write_ulong(n);
                eIntervalTypeHelper.write(_out, eIntervalType);
                // write_short sends n1 as a signed 16-bit value, range -32768 to 32767; since n1
                // is already a Java short, nothing is truncated here.
                _out.write_short(n1);
                _in = _invoke(_out);
                // sOpticsPmStatsHelper decodes the whole statistics struct from the reply before
                // the finally releases the stream.
                return sOpticsPmStatsHelper.read(_in);
            } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                final String _id = _exception.getId();
                if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
                    throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
                }
                // Reads that query the device, such as this one, also map xInternalCommError; the
                // pure attribute reads do not.
                if (_id.equals("IDL:If/xInternalCommError:1.0")) {
                    throw xInternalCommErrorHelper.read(_exception.getInputStream());
                }
                if (_id.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(_exception.getInputStream());
                }
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                this._releaseReply(_in);
            }
        }
        final org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getOpticsStats", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        final OpticalLineOperations _self = (OpticalLineOperations) _so.servant;
        try {
            return _self.getOpticsStats(n, eIntervalType, n1);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Returns the ring direction for n as an eRingDirection constant, the same type
     * setDirectionality accepts.
     */
    @Override
    public eRingDirection getDirectionality(int n) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface {
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("getDirectionality", true);
                _out.write_ulong(n);
                _in = _invoke(_out);
                // eRingDirectionHelper turns the encoded enum in the reply back into its Java
                // constant.
                return eRingDirectionHelper.read(_in);
            } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                final String _id = _exception.getId();
                if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
                    throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
                }
                if (_id.equals("IDL:If/xInternalCommError:1.0")) {
                    throw xInternalCommErrorHelper.read(_exception.getInputStream());
                }
                if (_id.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(_exception.getInputStream());
                }
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                this._releaseReply(_in);
            }
        }
        final org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getDirectionality", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        final OpticalLineOperations _self = (OpticalLineOperations) _so.servant;
        try {
            return _self.getDirectionality(n);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Returns a signed 32-bit count read from the reply, with three user exceptions mapped.
     */
    @Override
    public int getPmValidIntervals(int n) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface {
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("getPmValidIntervals", true);
                _out.write_ulong(n);
                _in = _invoke(_out);
                // read_long, not read_ulong, so the value is interpreted as signed, in contrast to
                // how n is sent.
                return _in.read_long();
            } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                final String _id = _exception.getId();
                if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
                    throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
                }
                if (_id.equals("IDL:If/xInternalCommError:1.0")) {
                    throw xInternalCommErrorHelper.read(_exception.getInputStream());
                }
                if (_id.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(_exception.getInputStream());
                }
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                this._releaseReply(_in);
            }
        }
        final org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getPmValidIntervals", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        final OpticalLineOperations _self = (OpticalLineOperations) _so.servant;
        try {
            return _self.getPmValidIntervals(n);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * The one operation here that declares no user exceptions, so its signature has no throws
     * clause.
     */
    @Override
    public sGeneralOpticsAttributes[] getOpticsInterfacesOnSlot(int n) {
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("getOpticsInterfacesOnSlot", true);
                // n is still sent as an unsigned 32-bit value, like every other operation's first
                // argument.
                _out.write_ulong(n);
                _in = _invoke(_out);
                // The reply is a sequence decoded by sGeneralOpticsAttributesListHelper into a
                // Java array of sGeneralOpticsAttributes.
                return sGeneralOpticsAttributesListHelper.read(_in);
            } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                final String _id = _exception.getId();
                // With nothing declared, every user-exception reply, whatever its id, becomes a
                // RuntimeException.
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                this._releaseReply(_in);
            }
        }
        final org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getOpticsInterfacesOnSlot", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        final OpticalLineOperations _self = (OpticalLineOperations) _so.servant;
        try {
            return _self.getOpticsInterfacesOnSlot(n);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * A read that can also raise xProvisioningError, mapped alongside the two interface errors.
     */
    @Override
    public eSwitchablePortState getPortState(int n) throws xWrongInterfaceType, xProvisioningError, xNoSuchInterface {
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("getPortState", true);
                _out.write_ulong(n);
                _in = _invoke(_out);
                // The reply is decoded into an eSwitchablePortState constant, the type
                // setPortState writes.
                return eSwitchablePortStateHelper.read(_in);
            } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                final String _id = _exception.getId();
                if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
                    throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
                }
                if (_id.equals("IDL:Optics/xProvisioningError:1.0")) {
                    throw xProvisioningErrorHelper.read(_exception.getInputStream());
                }
                if (_id.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(_exception.getInputStream());
                }
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                this._releaseReply(_in);
            }
        }
        final org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getPortState", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        final OpticalLineOperations _self = (OpticalLineOperations) _so.servant;
        try {
            return _self.getPortState(n);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Shares its result type and decoding helper with getGeneralOpticsAttributes; only the
     * operation name sent to the server differs between the two.
     */
    @Override
    public sGeneralOpticsAttributes getOpticsAttributes(int n) throws xWrongInterfaceType, xNoSuchInterface {
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("getOpticsAttributes", true);
                _out.write_ulong(n);
                _in = _invoke(_out);
                // Decoded with sGeneralOpticsAttributesHelper, the element type of the list that
                // getOpticsInterfacesOnSlot returns.
                return sGeneralOpticsAttributesHelper.read(_in);
            } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                final String _id = _exception.getId();
                if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
                    throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
                }
                if (_id.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(_exception.getInputStream());
                }
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                this._releaseReply(_in);
            }
        }
        final org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getOpticsAttributes", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        final OpticalLineOperations _self = (OpticalLineOperations) _so.servant;
        try {
            return _self.getOpticsAttributes(n);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Writes the add-power alarm thresholds for n; getAddPowerThreshold reads back the same struct
     * type.
     */
    @Override
    public void setAddPowerThreshold(int n, sAlarmThresholds salarmThresholds) throws xWrongInterfaceType, xProvisioningError, xNoSuchInterface {
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("setAddPowerThreshold", true);
                _out.write_ulong(n);
                // The struct is encoded by sAlarmThresholdsHelper directly after n.
                sAlarmThresholdsHelper.write(_out, salarmThresholds);
                _in = _invoke(_out);
                return;
            } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                final String _id = _exception.getId();
                if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
                    throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
                }
                if (_id.equals("IDL:Optics/xProvisioningError:1.0")) {
                    throw xProvisioningErrorHelper.read(_exception.getInputStream());
                }
                if (_id.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(_exception.getInputStream());
                }
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                this._releaseReply(_in);
            }
        }
        final org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setAddPowerThreshold", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        final OpticalLineOperations _self = (OpticalLineOperations) _so.servant;
        try {
            // Locally the servant gets the caller's sAlarmThresholds object as-is, not a copy.
            _self.setAddPowerThreshold(n, salarmThresholds);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Fetches bulk statistics for n in one reply, with no interval argument, unlike
     * getOpticsStats.
     */
    @Override
    public sBulkOpticsPmStats getBulkOpticsStats(int n) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface {
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("getBulkOpticsStats", true);
                _out.write_ulong(n);
                _in = _invoke(_out);
                // The entire bulk struct is decoded by sBulkOpticsPmStatsHelper before the reply
                // is released.
                return sBulkOpticsPmStatsHelper.read(_in);
            } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                final String _id = _exception.getId();
                if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
                    throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
                }
                if (_id.equals("IDL:If/xInternalCommError:1.0")) {
                    throw xInternalCommErrorHelper.read(_exception.getInputStream());
                }
                if (_id.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(_exception.getInputStream());
                }
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                this._releaseReply(_in);
            }
        }
        final org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getBulkOpticsStats", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        final OpticalLineOperations _self = (OpticalLineOperations) _so.servant;
        try {
            return _self.getBulkOpticsStats(n);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sets the eOSRIStatus for n and expects an empty reply.
     */
    @Override
    public void setOSRI(int n, eOSRIStatus eosriStatus) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface {
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("setOSRI", true);
                _out.write_ulong(n);
                // The status enum is written after n; its encoding belongs to eOSRIStatusHelper.
                eOSRIStatusHelper.write(_out, eosriStatus);
                _in = _invoke(_out);
                return;
            } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                final String _id = _exception.getId();
                if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
                    throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
                }
                if (_id.equals("IDL:If/xInternalCommError:1.0")) {
                    throw xInternalCommErrorHelper.read(_exception.getInputStream());
                }
                if (_id.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(_exception.getInputStream());
                }
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                this._releaseReply(_in);
            }
        }
        final org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setOSRI", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        final OpticalLineOperations _self = (OpticalLineOperations) _so.servant;
        try {
            _self.setOSRI(n, eosriStatus);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * The only operation that maps xConfigError; it also maps xSettingDisabled, four ids in all.
     */
    @Override
    public void setDirectionality(int n, eRingDirection eRingDirection) throws xConfigError, xWrongInterfaceType, xSettingDisabled, xNoSuchInterface {
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("setDirectionality", true);
                _out.write_ulong(n);
                // The direction enum follows n on the wire, in the same encoding getDirectionality
                // decodes.
                eRingDirectionHelper.write(_out, eRingDirection);
                _in = _invoke(_out);
                return;
            } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                final String _id = _exception.getId();
                // xConfigError comes from the If package and xSettingDisabled from Optics,
                // matching the prefixes of their ids.
                if (_id.equals("IDL:If/xConfigError:1.0")) {
                    throw xConfigErrorHelper.read(_exception.getInputStream());
                }
                if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
                    throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
                }
                if (_id.equals("IDL:Optics/xSettingDisabled:1.0")) {
                    throw xSettingDisabledHelper.read(_exception.getInputStream());
                }
                if (_id.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(_exception.getInputStream());
                }
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                this._releaseReply(_in);
            }
        }
        final org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setDirectionality", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        final OpticalLineOperations _self = (OpticalLineOperations) _so.servant;
        try {
            _self.setDirectionality(n, eRingDirection);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Returns an sActualOpticsAttributes struct for n; unlike the general-attributes reads, it
     * also maps xInternalCommError.
     */
    @Override
    public sActualOpticsAttributes getActualOpticsAttributes(int n) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface {
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("getActualOpticsAttributes", true);
                _out.write_ulong(n);
                _in = _invoke(_out);
                // Decoded by sActualOpticsAttributesHelper from the reply stream.
                return sActualOpticsAttributesHelper.read(_in);
            } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                final String _id = _exception.getId();
                if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
                    throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
                }
                if (_id.equals("IDL:If/xInternalCommError:1.0")) {
                    throw xInternalCommErrorHelper.read(_exception.getInputStream());
                }
                if (_id.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(_exception.getInputStream());
                }
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                this._releaseReply(_in);
            }
        }
        final org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getActualOpticsAttributes", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        final OpticalLineOperations _self = (OpticalLineOperations) _so.servant;
        try {
            return _self.getActualOpticsAttributes(n);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sends its own operation name but decodes the same struct type as getOpticsAttributes, so
     * both calls return sGeneralOpticsAttributes values.
     */
    @Override
    public sGeneralOpticsAttributes getGeneralOpticsAttributes(int n) throws xWrongInterfaceType, xNoSuchInterface {
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("getGeneralOpticsAttributes", true);
                _out.write_ulong(n);
                _in = _invoke(_out);
                return sGeneralOpticsAttributesHelper.read(_in);
            } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                final String _id = _exception.getId();
                if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
                    throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
                }
                if (_id.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(_exception.getInputStream());
                }
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                this._releaseReply(_in);
            }
        }
        final org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getGeneralOpticsAttributes", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        final OpticalLineOperations _self = (OpticalLineOperations) _so.servant;
        try {
            return _self.getGeneralOpticsAttributes(n);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Writes a signed calibration value vid for n; getPowerCalibration reads back an int of the
     * same signed form.
     */
    @Override
    public void setPowerCalibration(int n, int vid) throws xWrongInterfaceType, xSettingDisabled, xProvisioningError, xNoSuchInterface {
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("setPowerCalibration", true);
                _out.write_ulong(n);
                // vid is sent signed with write_long, while n is sent with write_ulong: for
                // example, vid = -5 arrives as -5, but n = -5 would arrive as 4294967291.
                _out.write_long(vid);
                _in = _invoke(_out);
                return;
            } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                final String _id = _exception.getId();
                if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
                    throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
                }
                // xSettingDisabled is mapped here, as it is in setDirectionality.
                if (_id.equals("IDL:Optics/xSettingDisabled:1.0")) {
                    throw xSettingDisabledHelper.read(_exception.getInputStream());
                }
                if (_id.equals("IDL:Optics/xProvisioningError:1.0")) {
                    throw xProvisioningErrorHelper.read(_exception.getInputStream());
                }
                if (_id.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(_exception.getInputStream());
                }
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                this._releaseReply(_in);
            }
        }
        final org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setPowerCalibration", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        final OpticalLineOperations _self = (OpticalLineOperations) _so.servant;
        try {
            _self.setPowerCalibration(n, vid);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Reads back the sAlarmThresholds set by setAddPowerThreshold; this read can also raise
     * xProvisioningError.
     */
    @Override
    public sAlarmThresholds getAddPowerThreshold(int n) throws xWrongInterfaceType, xProvisioningError, xNoSuchInterface {
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("getAddPowerThreshold", true);
                _out.write_ulong(n);
                _in = _invoke(_out);
                // The struct is decoded with the same helper setAddPowerThreshold uses to encode.
                return sAlarmThresholdsHelper.read(_in);
            } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                final String _id = _exception.getId();
                if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
                    throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
                }
                if (_id.equals("IDL:Optics/xProvisioningError:1.0")) {
                    throw xProvisioningErrorHelper.read(_exception.getInputStream());
                }
                if (_id.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(_exception.getInputStream());
                }
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                this._releaseReply(_in);
            }
        }
        final org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getAddPowerThreshold", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        final OpticalLineOperations _self = (OpticalLineOperations) _so.servant;
        try {
            return _self.getAddPowerThreshold(n);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Returns a signed 32-bit reference value for n.
     */
    @Override
    public int getPowerReference(int n) throws xWrongInterfaceType, xNoSuchInterface {
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("getPowerReference", true);
                _out.write_ulong(n);
                _in = _invoke(_out);
                // As with the other int reads, the return value comes from read_long and is
                // interpreted as signed.
                return _in.read_long();
            } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                final String _id = _exception.getId();
                if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
                    throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
                }
                if (_id.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(_exception.getInputStream());
                }
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                this._releaseReply(_in);
            }
        }
        final org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getPowerReference", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        final OpticalLineOperations _self = (OpticalLineOperations) _so.servant;
        try {
            return _self.getPowerReference(n);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Clears statistics for n for one interval type and expects an empty reply.
     */
    @Override
    public void clearOpticsStats(int n, eIntervalType eIntervalType) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface {
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("clearOpticsStats", true);
                _out.write_ulong(n);
                // The interval type is written with the same helper that getOpticsStats and the
                // TCA operations use.
                eIntervalTypeHelper.write(_out, eIntervalType);
                _in = _invoke(_out);
                return;
            } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                final String _id = _exception.getId();
                if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
                    throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
                }
                if (_id.equals("IDL:If/xInternalCommError:1.0")) {
                    throw xInternalCommErrorHelper.read(_exception.getInputStream());
                }
                if (_id.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(_exception.getInputStream());
                }
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                this._releaseReply(_in);
            }
        }
        final org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("clearOpticsStats", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        final OpticalLineOperations _self = (OpticalLineOperations) _so.servant;
        try {
            _self.clearOpticsStats(n, eIntervalType);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Returns the eLaserStatus for n; this is the only read that maps xFeatureUnsupported.
     */
    @Override
    public eLaserStatus getLaserStatus(int n) throws xWrongInterfaceType, xInternalCommError, xFeatureUnsupported, xNoSuchInterface {
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("getLaserStatus", true);
                _out.write_ulong(n);
                _in = _invoke(_out);
                // eLaserStatusHelper decodes the enum from the reply.
                return eLaserStatusHelper.read(_in);
            } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                final String _id = _exception.getId();
                if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
                    throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
                }
                if (_id.equals("IDL:If/xInternalCommError:1.0")) {
                    throw xInternalCommErrorHelper.read(_exception.getInputStream());
                }
                if (_id.equals("IDL:Optics/xFeatureUnsupported:1.0")) {
                    throw xFeatureUnsupportedHelper.read(_exception.getInputStream());
                }
                if (_id.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(_exception.getInputStream());
                }
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                this._releaseReply(_in);
            }
        }
        final org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getLaserStatus", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        final OpticalLineOperations _self = (OpticalLineOperations) _so.servant;
        try {
            return _self.getLaserStatus(n);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Takes the same argument shape and maps the same five exceptions as setVOAPower; only the
     * operation name string sent to the server tells the two apart.
     */
    @Override
    public void setVOAAttenuation(int n, int vid) throws xWrongInterfaceType, xInternalCommError, xFeatureUnsupported, xProvisioningError, xNoSuchInterface {
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("setVOAAttenuation", true);
                _out.write_ulong(n);
                // vid follows n as a signed 32-bit value.
                _out.write_long(vid);
                _in = _invoke(_out);
                return;
            } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                final String _id = _exception.getId();
                if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
                    throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
                }
                if (_id.equals("IDL:If/xInternalCommError:1.0")) {
                    throw xInternalCommErrorHelper.read(_exception.getInputStream());
                }
                if (_id.equals("IDL:Optics/xFeatureUnsupported:1.0")) {
                    throw xFeatureUnsupportedHelper.read(_exception.getInputStream());
                }
                if (_id.equals("IDL:Optics/xProvisioningError:1.0")) {
                    throw xProvisioningErrorHelper.read(_exception.getInputStream());
                }
                if (_id.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(_exception.getInputStream());
                }
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                this._releaseReply(_in);
            }
        }
        final org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setVOAAttenuation", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        final OpticalLineOperations _self = (OpticalLineOperations) _so.servant;
        try {
            _self.setVOAAttenuation(n, vid);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Writes the eSwitchablePortState for n, the counterpart of getPortState.
     */
    @Override
    public void setPortState(int n, eSwitchablePortState eswitchablePortState) throws xWrongInterfaceType, xProvisioningError, xNoSuchInterface {
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("setPortState", true);
                _out.write_ulong(n);
                // The state enum is encoded after n by eSwitchablePortStateHelper.
                eSwitchablePortStateHelper.write(_out, eswitchablePortState);
                _in = _invoke(_out);
                return;
            } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                final String _id = _exception.getId();
                if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
                    throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
                }
                if (_id.equals("IDL:Optics/xProvisioningError:1.0")) {
                    throw xProvisioningErrorHelper.read(_exception.getInputStream());
                }
                if (_id.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(_exception.getInputStream());
                }
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                this._releaseReply(_in);
            }
        }
        final org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setPortState", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        final OpticalLineOperations _self = (OpticalLineOperations) _so.servant;
        try {
            _self.setPortState(n, eswitchablePortState);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Resolves a class by name with Class.forName and turns ClassNotFoundException into
     * NoClassDefFoundError, keeping the original as its cause. Because the result is an Error, a
     * failure while _opsClass is initialized propagates unchanged instead of being wrapped in
     * ExceptionInInitializerError, and the stub class then cannot be initialized.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch(java.lang.ClassNotFoundException e) {
            NoClassDefFoundError err = new NoClassDefFoundError();
            err.initCause( e );
            throw err;
        }
    }

    /**
     * Package-visible and not final. It has no initializer, so it holds null until _opsClass's
     * initializer assigns it.
     */
    static Class _opsClassCache;
    /**
     * Static initializers run in textual order, so _opsClassCache is still null here and the class
     * is loaded by name. The resulting Class is what every local path passes to
     * _servant_preinvoke, and the cast to OpticalLineOperations in each method depends on it
     * naming that interface.
     */
    public static final Class _opsClass = (_opsClassCache == null ) ? (_opsClassCache = _OpticalLineStub.loadClass("sellatix.cms.idl.Optics.OpticalLineOperations")) : _opsClassCache;

}
