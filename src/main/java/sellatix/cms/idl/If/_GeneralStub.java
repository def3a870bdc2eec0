/*
 * Client-side proxy that turns calls on the General interface into CORBA requests, or into direct
 * calls on a servant in the same process. Every operation method first loops while the reference
 * is not local: it opens a request named after the operation, writes the arguments in parameter
 * order, invokes it, and decodes the reply with the matching helper or stream read. A
 * RemarshalException sends control back to the loop test so the request is rebuilt from scratch.
 * An ApplicationException is turned into the declared exception by comparing its repository id.
 * When the reference is local, the call goes through _servant_preinvoke with the shared _opsClass,
 * and the servant is invoked directly between the pre- and post-invoke hooks.
 */
package sellatix.cms.idl.If;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.eAdminStateHelper;
import sellatix.cms.idl.Common.eEdAdminStateCmd;
import sellatix.cms.idl.Common.eEdAdminStateCmdHelper;
import sellatix.cms.idl.Common.eReach;
import sellatix.cms.idl.Common.eReachHelper;
import sellatix.cms.idl.Common.eWavelength;
import sellatix.cms.idl.Common.eWavelengthHelper;
import sellatix.cms.idl.Common.sServiceState;
import sellatix.cms.idl.Common.sServiceStateHelper;
import sellatix.cms.idl.Common.xInvalidUpperBound;
import sellatix.cms.idl.Common.xInvalidUpperBoundHelper;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Equipment.eEqTypeHelper;
import sellatix.cms.idl.Equipment.xNoSuchEquipment;
import sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Extends ObjectImpl, so the delegate the ORB attaches to this object supplies _is_local,
 * _request, _invoke, _releaseReply and the servant hooks used by every method below. Implementing
 * General lets callers hold the proxy as that interface without knowing whether calls go over the
 * wire or stay in the process.
 */
public class _GeneralStub extends ObjectImpl implements General {

    /**
     * Holds the single repository id this reference reports through _ids. The ORB consults it, for
     * example, when asked whether this reference is of a given interface. Its string has the same
     * IDL:If/...:1.0 shape as the exception ids compared in the catch blocks below.
     */
    private String[] ids = {
        "IDL:If/General:1.0"
    };

    /**
     * Implements ObjectImpl's abstract _ids, which the ORB calls to learn which interface ids this
     * proxy supports.
     */
    @Override
    public String[] _ids() {
        // Returns the field's own array, not a copy, so writing into the returned array changes
        // what later calls to _ids report.
        return ids;
    }

    /**
     * The GeneralOperations Class object, passed to every _servant_preinvoke call below as the
     * type the local servant is expected to implement. It is set once by the static initializer
     * and shared by all instances.
     */
    public static final Class _opsClass;

    static {
        // Runs once, when the class is initialised. generalOperationsClass is declared after this
        // block and has no initializer, so it still holds null at this point and classForName does
        // the lookup; the result is stored in both fields. If GeneralOperations cannot be found,
        // the NoClassDefFoundError is an Error, so it escapes class initialisation unwrapped and
        // this proxy class cannot be used.
        _opsClass = _GeneralStub.generalOperationsClass == null ? (_GeneralStub.generalOperationsClass = classForName("sellatix.cms.idl.If.GeneralOperations")) : _GeneralStub.generalOperationsClass;
    }
    /**
     * Package-visible cache of the same Class object as _opsClass. Within this class only the
     * static initializer above reads or writes it.
     */
    static Class generalOperationsClass;

    /**
     * Sends two eEqType values and an eALSMode and waits for an empty reply. The pattern in this
     * body is the template every later method repeats; only the operation name, the argument
     * writes, the result read and the set of mapped exception ids change.
     */
    @Override
    public void setDefaultALSMode(eEqType line1, eEqType line2, eALSMode mode)
            throws xUnsupportedOperation, xAlsConfigError, xNoSuchEquipment {
        // The loop repeats only after a RemarshalException; every other path inside it either
        // returns or throws. Because _is_local is tested again on each pass, a reference that has
        // become local by the next pass leaves the loop and takes the servant path below.
        while (!this._is_local()) {
            // Declared outside the try so that the finally block can see it. It stays null if
            // _request or _invoke throws before any reply exists, and _releaseReply is then handed
            // that null.
            InputStream inputstream = null;
            try {
                // The second argument true marks the request as expecting a reply, so _invoke
                // blocks until the server answers, raises a user exception, or the ORB asks for a
                // remarshal.
                OutputStream out = this._request("setDefaultALSMode", true);
                // line1, line2 and mode are written in parameter order. The receiving side has to
                // read them in exactly this order, so swapping these writes would make it decode
                // the wrong values without any error here.
                eEqTypeHelper.write(out, line1);
                eEqTypeHelper.write(out, line2);
                eALSModeHelper.write(out, mode);
                // Nothing is read from the reply of a void operation. The call still waits for the
                // reply so that a user exception raised by the server reaches this caller through
                // the catch below.
                inputstream = this._invoke(out);
                return;
            } catch (RemarshalException remarshalexception) {//no-op
            } catch (ApplicationException e) {
                // An ApplicationException carries the repository id of the user exception the
                // server raised, plus a stream positioned at that exception's body. The id chooses
                // which helper decodes the body into a typed exception that is then thrown.
                String s = e.getId();
                // Ids are compared exactly, including the module prefix and the trailing version.
                // xNoSuchEquipment is matched under the Equipment module, while the other two ids
                // here are in If.
                if (s.equals("IDL:If/xUnsupportedOperation:1.0")) {
                    throw xUnsupportedOperationHelper.read(e.getInputStream());
                } else if (s.equals("IDL:If/xAlsConfigError:1.0")) {
                    throw xAlsConfigErrorHelper.read(e.getInputStream());
                } else if (s.equals("IDL:Equipment/xNoSuchEquipment:1.0")) {
                    throw xNoSuchEquipmentHelper.read(e.getInputStream());
                } else {
                  // Any id not mapped for this operation becomes an unchecked RuntimeException
                  // that carries only the id in its message. The exception body left on the stream
                  // is not read.
                  throw new RuntimeException("Unexpected exception " + s);
                }
            } finally {
                // Runs on every exit from the try: after the return, after a throw from the catch,
                // and after a swallowed RemarshalException. The reply stream is therefore handed
                // back to the ORB before the loop retries or the method leaves.
                this._releaseReply(inputstream);
            }
        }
        // Reached only once _is_local is true. The operation name and _opsClass let the ORB find
        // the co-located servant. A null result means the ORB will not serve this call locally.
        ServantObject servantobject = this._servant_preinvoke("setDefaultALSMode",  _opsClass);
        if (servantobject == null) {
            // UNKNOWN is an unchecked CORBA system exception, so it reaches callers without
            // appearing in the throws clause.
            throw new UNKNOWN("local invocations not supported!");
        }
        // The cast depends on the servant implementing GeneralOperations, the same type that was
        // passed to preinvoke as _opsClass.
        GeneralOperations generaloperations = (GeneralOperations) servantobject.servant;
        try {
            // Arguments are handed to the servant as Java references with no marshalling, and any
            // declared exception the servant throws propagates to the caller unchanged.
            generaloperations.setDefaultALSMode(line1, line2, mode);
        } finally {
            // Pairs with the preinvoke above. Because it sits in a finally block, the ORB's
            // local-call state is undone even when the servant throws.
            this._servant_postinvoke(servantobject);
        }
    }

    /**
     * Sends the two equipment types and decodes one eALSMode from the reply. It is the read
     * counterpart of setDefaultALSMode, with the same argument layout minus the mode.
     */
    @Override
    public eALSMode getDefaultALSMode(eEqType line1, eEqType line2) throws xUnsupportedOperation, xNoSuchEquipment {
        while (!this._is_local()) {
            InputStream inputstream = null;
            try {
                OutputStream out = this._request("getDefaultALSMode", true);
                eEqTypeHelper.write(out, line1);
                eEqTypeHelper.write(out, line2);
                inputstream = this._invoke(out);
                // The value is decoded into a local before returning because the finally block
                // releases the reply stream as the method leaves; reading after that release would
                // not be possible.
                eALSMode eal = eALSModeHelper.read(inputstream);
                return eal;
            } catch (RemarshalException remarshalexception) { //no-op
            } catch (ApplicationException e) {
                String s = e.getId();
                // Only two ids are mapped here. xAlsConfigError, which the setter maps, is not
                // among them, so that id would land in the RuntimeException branch.
                if (s.equals("IDL:If/xUnsupportedOperation:1.0")) {
                    throw xUnsupportedOperationHelper.read(e.getInputStream());
                } else if (s.equals("IDL:Equipment/xNoSuchEquipment:1.0")) {
                    throw xNoSuchEquipmentHelper.read(e.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + s);
                }
            } finally {
                this._releaseReply(inputstream);
            }
        }
        ServantObject servantobject = this._servant_preinvoke("getDefaultALSMode",  _opsClass);
        if (servantobject == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations generaloperations = (GeneralOperations) servantobject.servant;
        try {
            // The servant's result is returned as is. The finally block still runs postinvoke
            // after the value has been computed and before the caller receives it.
            return generaloperations.getDefaultALSMode(line1, line2);
        } finally {
            this._servant_postinvoke(servantobject);
        }
    }

    /**
     * Asks for the interface indexes listed below ifNum and returns them as an int array.
     * getHigherLayer has the same shape, differing only in the operation name.
     */
    @Override
    public int[] getLowerLayer(int ifNum) throws xNoSuchInterface {
        while (!this._is_local()) {
            InputStream inputstream = null;
            try {
                OutputStream out = this._request("getLowerLayer", true);
                // ifNum is sent as an IDL unsigned long taken from a Java int, so its 32 bits go
                // out unchanged. A negative int such as -1 therefore reaches the server as
                // 4294967295.
                out.write_ulong(ifNum);
                inputstream = this._invoke(out);
                // sIndexListHelper decodes the reply into an int array. Its length and contents
                // are whatever the server sent, and each element is an unsigned value held in a
                // signed int.
                int aint[] = sIndexListHelper.read(inputstream);
                return aint;
            } catch (RemarshalException remarshalexception) {
              //no-op
            } catch (ApplicationException e) {
                // xNoSuchInterface is the only declared user exception for this lookup; every
                // other id is reported as a RuntimeException.
                String s = e.getId();
                if (s.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(e.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + s);
                }
            } finally {
                this._releaseReply(inputstream);
            }
        }
        ServantObject servantobject = this._servant_preinvoke("getLowerLayer",  _opsClass);
        if (servantobject == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations generaloperations = (GeneralOperations) servantobject.servant;
        try {
            return generaloperations.getLowerLayer(ifNum);
        } finally {
            this._servant_postinvoke(servantobject);
        }
    }

    /**
     * Fetches the sInterface record for one interface number. The parameter is named line, but it
     * is written exactly like the ifNum of its neighbours.
     */
    @Override
    public sInterface getInfo(int line) throws xNoSuchInterface {
        while (!this._is_local()) {
            InputStream inputstream = null;
            try {
                OutputStream out = this._request("getInfo", true);
                // Written as an unsigned long, the same wire type the other per-interface methods
                // use for their index argument.
                out.write_ulong(line);
                inputstream = this._invoke(out);
                // sInterfaceHelper reads the whole struct in one call; its field layout is defined
                // by the helper, not by this proxy.
                sInterface sinterface = sInterfaceHelper.read(inputstream);
                return sinterface;
            } catch (RemarshalException remarshalexception) {
            } catch (ApplicationException e) {
                String s = e.getId();
                if (s.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(e.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + s);
                }
            } finally {
                this._releaseReply(inputstream);
            }
        }
        ServantObject servantobject = this._servant_preinvoke("getInfo",  _opsClass);
        if (servantobject == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations generaloperations = (GeneralOperations) servantobject.servant;
        try {
            // On the local path the int reaches the servant directly, so none of the
            // unsigned-to-signed reinterpretation of the wire path applies.
            return generaloperations.getInfo(line);
        } finally {
            this._servant_postinvoke(servantobject);
        }
    }

    /**
     * Sends a pair of equipment types and reads back a signed 16-bit value. It is the counterpart
     * of setDefaultALSRecoveryInterval, which writes the same wire type.
     */
    @Override
    public short getDefaultALSRecoveryInterval(eEqType line1, eEqType line2) throws xUnsupportedOperation, xNoSuchEquipment {
        while (!this._is_local()) {
            InputStream inputstream = null;
            try {
                OutputStream out = this._request("getDefaultALSRecoveryInterval", true);
                eEqTypeHelper.write(out, line1);
                eEqTypeHelper.write(out, line2);
                inputstream = this._invoke(out);
                // read_short keeps the sign, so a stored -5 reads back as -5. This differs from
                // the unsigned reads used for the default soak time.
                short word0 = inputstream.read_short();
                return word0;
            } catch (RemarshalException remarshalexception) {
            } catch (ApplicationException e) {
                String s = e.getId();
                if (s.equals("IDL:If/xUnsupportedOperation:1.0")) {
                    throw xUnsupportedOperationHelper.read(e.getInputStream());
                } else if (s.equals("IDL:Equipment/xNoSuchEquipment:1.0")) {
                    throw xNoSuchEquipmentHelper.read(e.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + s);
                }
            } finally {
                this._releaseReply(inputstream);
            }
        }
        ServantObject servantobject = this._servant_preinvoke("getDefaultALSRecoveryInterval",  _opsClass);
        if (servantobject == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations generaloperations = (GeneralOperations) servantobject.servant;
        try {
            // The two eEqType references are passed to the servant as they are; no default is
            // substituted when either one is null.
            return generaloperations.getDefaultALSRecoveryInterval(line1, line2);
        } finally {
            this._servant_postinvoke(servantobject);
        }
    }

    /**
     * Requests byte counters for one interface and decodes them as an sOctetStats struct.
     * getPacketStats is its twin for sPacketStats.
     */
    @Override
    public sOctetStats getOctetStats(int ifNum) throws xUnsupportedOperation, xNoSuchInterface {
        while (!this._is_local()) {
            InputStream inputstream = null;
            try {
                OutputStream out = this._request("getOctetStats", true);
                out.write_ulong(ifNum);
                inputstream = this._invoke(out);
                // The struct is decoded in full before returning. Unlike the plain lookups, this
                // query can also raise xUnsupportedOperation.
                sOctetStats soctetstats = sOctetStatsHelper.read(inputstream);
                return soctetstats;
            } catch (RemarshalException remarshalexception) {
            } catch (ApplicationException e) {
                String s = e.getId();
                // Checks xUnsupportedOperation before xNoSuchInterface. Order does not matter
                // here, because each id string can match at most one branch.
                if (s.equals("IDL:If/xUnsupportedOperation:1.0")) {
                    throw xUnsupportedOperationHelper.read(e.getInputStream());
                } else if (s.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(e.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + s);
                }
            } finally {
                this._releaseReply(inputstream);
            }
        }
        ServantObject servantobject = this._servant_preinvoke("getOctetStats",  _opsClass);
        if (servantobject == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations generaloperations = (GeneralOperations) servantobject.servant;
        try {
            return generaloperations.getOctetStats(ifNum);
        } finally {
            this._servant_postinvoke(servantobject);
        }
    }

    /**
     * Reads back a 16-bit countdown for one interface. It is the only per-interface getter here
     * that maps xInvalidState.
     */
    @Override
    public short getAinsSoakTimeCountdown(int ifNum)  throws xUnsupportedOperation, xInvalidState, xNoSuchInterface {
        while (!this._is_local()) {
            InputStream inputstream = null;
            try {
                OutputStream out = this._request("getAinsSoakTimeCountdown",  true);
                out.write_ulong(ifNum);
                inputstream = this._invoke(out);
                // read_short returns the 16 bits as a signed Java short. A wire value with the top
                // bit set, such as 40000, comes back as -25536.
                short word0 = inputstream.read_short();
                return word0;
            } catch (RemarshalException remarshalexception) {
            } catch (ApplicationException e) {
                // Three ids are mapped: xUnsupportedOperation, xInvalidState and xNoSuchInterface.
                // Within this class, xInvalidState is also mapped by setAdminState.
                String s = e.getId();
                if (s.equals("IDL:If/xUnsupportedOperation:1.0")) {
                    throw xUnsupportedOperationHelper.read(e.getInputStream());
                } else if (s.equals("IDL:If/xInvalidState:1.0")) {
                    throw xInvalidStateHelper.read(e.getInputStream());
                } else if (s.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(e.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + s);
                }
            } finally {
                this._releaseReply(inputstream);
            }
        }
        ServantObject servantobject = this._servant_preinvoke("getAinsSoakTimeCountdown",  _opsClass);
        if (servantobject == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations generaloperations = (GeneralOperations) servantobject.servant;
        try {
            return generaloperations.getAinsSoakTimeCountdown(ifNum);
        } finally {
            this._servant_postinvoke(servantobject);
        }
    }

    /**
     * Returns an eReach array for the interface. getPPMReachList sends the same request shape and
     * decodes with the same helper; only the operation name differs.
     */
    @Override
    public eReach[] getAllPPMReachList(int ifNum) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface {
        while (!this._is_local()) {
            InputStream inputstream = null;
            try {
                OutputStream out = this._request("getAllPPMReachList",  true);
                out.write_ulong(ifNum);
                inputstream = this._invoke(out);
                // sPPMReachListHelper reads a sequence of eReach enum values whose length comes
                // from the reply.
                eReach aereach[] = sPPMReachListHelper.read(inputstream);
                return aereach;
            } catch (RemarshalException remarshalexception) {
            } catch (ApplicationException e) {
                String s = e.getId();
                // xWrongInterfaceType is tested first, but any order works, since the ids are
                // distinct strings.
                if (s.equals("IDL:If/xWrongInterfaceType:1.0")) {
                    throw xWrongInterfaceTypeHelper.read(e.getInputStream());
                } else if (s.equals("IDL:If/xUnsupportedOperation:1.0")) {
                    throw xUnsupportedOperationHelper.read(e.getInputStream());
                } else if (s.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(e.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + s);
                }
            } finally {
                this._releaseReply(inputstream);
            }
        }
        ServantObject servantobject = this._servant_preinvoke("getAllPPMReachList",  _opsClass);
        if (servantobject == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations generaloperations = (GeneralOperations) servantobject.servant;
        try {
            return generaloperations.getAllPPMReachList(ifNum);
        } finally {
            this._servant_postinvoke(servantobject);
        }
    }

    /**
     * Reads the single eWavelength currently set on an interface. setLineWavelength writes the
     * same enum type.
     */
    public eWavelength getLineWavelength(int ifNum)
            throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface {
        while (!this._is_local()) {
            InputStream inputstream = null;
            try {
                OutputStream out = this._request("getLineWavelength",  true);
                out.write_ulong(ifNum);
                inputstream = this._invoke(out);
                // eWavelengthHelper, from the Common module, decodes one enum value from the
                // reply.
                eWavelength eng = eWavelengthHelper.read(inputstream);
                return eng;
            } catch (RemarshalException remarshalexception) {
            } catch (ApplicationException e) {
                String s = e.getId();
                if (s.equals("IDL:If/xWrongInterfaceType:1.0")) {
                    throw xWrongInterfaceTypeHelper.read(e.getInputStream());
                } else if (s.equals("IDL:If/xUnsupportedOperation:1.0")) {
                    throw xUnsupportedOperationHelper.read(e.getInputStream());
                } else if (s.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(e.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + s);
                }
            } finally {
                this._releaseReply(inputstream);
            }
        }
        ServantObject servantobject = this._servant_preinvoke("getLineWavelength",  _opsClass);
        if (servantobject == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations generaloperations = (GeneralOperations) servantobject.servant;
        try {
            // Local path: the servant's own xWrongInterfaceType, xUnsupportedOperation or
            // xNoSuchInterface propagates without any id lookup.
            return generaloperations.getLineWavelength(ifNum);
        } finally {
            this._servant_postinvoke(servantobject);
        }
    }

    /**
     * Sets a soak time on one interface. The short is sent as an unsigned value, and the reply is
     * empty.
     */
    public void setAinsSoakTime(int ifNum, short i)
            throws xUnsupportedOperation, xInvalidSoakTime {
        while (!this._is_local()) {
            InputStream inputstream = null;
            try {
                OutputStream out = this._request("setAinsSoakTime",  true);
                out.write_ulong(ifNum);
                // write_ushort sends the 16 bits of the Java short unchanged, so -1 here reaches
                // the server as 65535, and 40000 can only be passed as -25536.
                out.write_ushort(i);
                inputstream = this._invoke(out);
                return;
            } catch (RemarshalException remarshalexception) {
            } catch (ApplicationException e) {
                // Only xUnsupportedOperation and xInvalidSoakTime are mapped for this call. Every
                // other id, even one that this class maps for other operations, ends in the
                // RuntimeException branch.
                String s = e.getId();
                if (s.equals("IDL:If/xUnsupportedOperation:1.0")) {
                    throw xUnsupportedOperationHelper.read(e.getInputStream());
                } else if (s.equals("IDL:If/xInvalidSoakTime:1.0")) {
                    throw xInvalidSoakTimeHelper.read(e.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + s);
                }
            } finally {
                this._releaseReply(inputstream);
            }
        }
        ServantObject servantobject = this._servant_preinvoke("setAinsSoakTime",  _opsClass);
        if (servantobject == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations generaloperations = (GeneralOperations) servantobject.servant;
        try {
            generaloperations.setAinsSoakTime(ifNum, i);
        } finally {
            this._servant_postinvoke(servantobject);
        }
    }

    /**
     * Same wire layout as getAllPPMReachList: one unsigned long is sent and an eReach list comes
     * back. The two are told apart only by the operation name and the servant method called.
     */
    public eReach[] getPPMReachList(int ifNum)
            throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface {
        while (!this._is_local()) {
            InputStream inputstream = null;
            try {
                // The operation name string is what the server uses to dispatch, so it must stay
                // identical to the one the server registers.
                OutputStream out = this._request("getPPMReachList",  true);
                out.write_ulong(ifNum);
                inputstream = this._invoke(out);
                eReach aereach[] = sPPMReachListHelper.read(inputstream);
                return aereach;
            } catch (RemarshalException remarshalexception) {
            } catch (ApplicationException e) {
                String s = e.getId();
                if (s.equals("IDL:If/xWrongInterfaceType:1.0")) {
                    throw xWrongInterfaceTypeHelper.read(e.getInputStream());
                } else if (s.equals("IDL:If/xUnsupportedOperation:1.0")) {
                    throw xUnsupportedOperationHelper.read(e.getInputStream());
                } else if (s.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(e.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + s);
                }
            } finally {
                this._releaseReply(inputstream);
            }
        }
        ServantObject servantobject = this._servant_preinvoke("getPPMReachList",  _opsClass);
        if (servantobject == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations generaloperations = (GeneralOperations) servantobject.servant;
        try {
            return generaloperations.getPPMReachList(ifNum);
        } finally {
            this._servant_postinvoke(servantobject);
        }
    }

    /**
     * Sets the eALSMode of one interface. It carries the same mode type as setDefaultALSMode, but
     * it is addressed by interface number instead of equipment types.
     */
    public void setALSMode(int ifNum, eALSMode almode)
            throws xWrongInterfaceType, xAlsConfigError, xNoSuchInterface {
        while (!this._is_local()) {
            InputStream inputstream = null;
            try {
                OutputStream out = this._request("setALSMode",  true);
                // The interface number precedes the mode on the wire, matching the Java parameter
                // order.
                out.write_ulong(ifNum);
                eALSModeHelper.write(out, almode);
                inputstream = this._invoke(out);
                return;
            } catch (RemarshalException remarshalexception) {
            } catch (ApplicationException e) {
                // xAlsConfigError is mapped alongside the interface-type and missing-interface
                // ids.
                String s = e.getId();
                if (s.equals("IDL:If/xWrongInterfaceType:1.0")) {
                    throw xWrongInterfaceTypeHelper.read(e.getInputStream());
                } else if (s.equals("IDL:If/xAlsConfigError:1.0")) {
                    throw xAlsConfigErrorHelper.read(e.getInputStream());
                } else if (s.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(e.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + s);
                }
            } finally {
                this._releaseReply(inputstream);
            }
        }
        ServantObject servantobject = this._servant_preinvoke("setALSMode",  _opsClass);
        if (servantobject == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations generaloperations = (GeneralOperations) servantobject.servant;
        try {
            generaloperations.setALSMode(ifNum, almode);
        } finally {
            this._servant_postinvoke(servantobject);
        }
    }

    /**
     * Asks the server for the index that follows ifNum and returns it. The caller drives any
     * iteration by feeding each result back in.
     */
    public int nextInterface(int ifNum)
            throws xNoSuchInterface {
        while (!this._is_local()) {
            InputStream inputstream = null;
            try {
                OutputStream out = this._request("nextInterface",  true);
                out.write_ulong(ifNum);
                inputstream = this._invoke(out);
                // The result is an unsigned long stored in an int. An index above 2147483647
                // appears negative; for example, 4294967295 reads as -1.
                int i = inputstream.read_ulong();
                return i;
            } catch (RemarshalException remarshalexception) {
            } catch (ApplicationException e) {
                String s = e.getId();
                // An unknown starting index is reported as xNoSuchInterface. This method maps no
                // other exception id.
                if (s.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(e.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + s);
                }
            } finally {
                this._releaseReply(inputstream);
            }
        }
        ServantObject servantobject = this._servant_preinvoke("nextInterface",  _opsClass);
        if (servantobject == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations generaloperations = (GeneralOperations) servantobject.servant;
        try {
            return generaloperations.nextInterface(ifNum);
        } finally {
            this._servant_postinvoke(servantobject);
        }
    }

    /**
     * Asks whether the AIS flag is set for one eLoopback selector on an interface. setLoopbackAIS
     * writes the same three-part key plus the flag.
     */
    public boolean getLoopbackAIS(int ifNum, eLoopback eloopback)
            throws xNoSuchInterface {
        while (!this._is_local()) {
            InputStream inputstream = null;
            try {
                OutputStream out = this._request("getLoopbackAIS",  true);
                out.write_ulong(ifNum);
                // The eLoopback value follows the interface number, and the reply body is a single
                // IDL boolean.
                eLoopbackHelper.write(out, eloopback);
                inputstream = this._invoke(out);
                boolean flag = inputstream.read_boolean();
                return flag;
            } catch (RemarshalException remarshalexception) {
            } catch (ApplicationException e) {
                String s = e.getId();
                if (s.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(e.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + s);
                }
            } finally {
                this._releaseReply(inputstream);
            }
        }
        ServantObject servantobject = this._servant_preinvoke("getLoopbackAIS",  _opsClass);
        if (servantobject == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations generaloperations = (GeneralOperations) servantobject.servant;
        try {
            return generaloperations.getLoopbackAIS(ifNum, eloopback);
        } finally {
            this._servant_postinvoke(servantobject);
        }
    }

    /**
     * Sends only the interface number and reads nothing back. Success means that none of the
     * mapped user exceptions was raised.
     */
    public void restartLaser(int ifNum)
            throws xConfigError, xInvalidALSMode, xWrongInterfaceType, xNoSuchInterface {
        while (!this._is_local()) {
            InputStream inputstream = null;
            try {
                OutputStream out = this._request("restartLaser",  true);
                out.write_ulong(ifNum);
                inputstream = this._invoke(out);
                return;
            } catch (RemarshalException remarshalexception) {
            } catch (ApplicationException e) {
                String s = e.getId();
                // Four ids are mapped. xInvalidALSMode is mapped by this method alone within the
                // class.
                if (s.equals("IDL:If/xConfigError:1.0")) {
                    throw xConfigErrorHelper.read(e.getInputStream());
                } else if (s.equals("IDL:If/xInvalidALSMode:1.0")) {
                    throw xInvalidALSModeHelper.read(e.getInputStream());
                } else if (s.equals("IDL:If/xWrongInterfaceType:1.0")) {
                    throw xWrongInterfaceTypeHelper.read(e.getInputStream());
                } else if (s.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(e.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + s);
                }
            } finally {
                this._releaseReply(inputstream);
            }
        }
        ServantObject servantobject = this._servant_preinvoke("restartLaser",  _opsClass);
        if (servantobject == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations generaloperations = (GeneralOperations) servantobject.servant;
        try {
            // The servant call has no return value; any of the four declared exceptions passes
            // straight through to the caller.
            generaloperations.restartLaser(ifNum);
        } finally {
            this._servant_postinvoke(servantobject);
        }
    }

    /**
     * Reads the default soak time stored for a pair of equipment types. setDefaultAinsSoakTime
     * writes the same unsigned wire type.
     */
    public short getDefaultAinsSoakTime(eEqType eeqtype, eEqType eeqtype1)
            throws xUnsupportedOperation, xNoSuchEquipment {
        while (!this._is_local()) {
            InputStream inputstream = null;
            try {
                OutputStream out = this._request("getDefaultAinsSoakTime", true);
                eEqTypeHelper.write(out, eeqtype);
                eEqTypeHelper.write(out, eeqtype1);
                inputstream = this._invoke(out);
                // read_ushort puts the unsigned 16 bits into a signed Java short: a server value
                // of 40000 arrives as -25536, and (word0 & 0xFFFF) recovers 40000.
                short word0 = inputstream.read_ushort();
                return word0;
            } catch (RemarshalException remarshalexception) {
            } catch (ApplicationException e) {
                // The Equipment-module id xNoSuchEquipment stands in for xNoSuchInterface in the
                // default-value operations, which are keyed by equipment types instead of an
                // interface number.
                String s = e.getId();
                if (s.equals("IDL:If/xUnsupportedOperation:1.0")) {
                    throw xUnsupportedOperationHelper.read(e.getInputStream());
                } else if (s.equals("IDL:Equipment/xNoSuchEquipment:1.0")) {
                    throw xNoSuchEquipmentHelper.read(e.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + s);
                }
            } finally {
                this._releaseReply(inputstream);
            }
        }
        ServantObject servantobject = this._servant_preinvoke("getDefaultAinsSoakTime",  _opsClass);
        if (servantobject == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations generaloperations = (GeneralOperations) servantobject.servant;
        try {
            return generaloperations.getDefaultAinsSoakTime(eeqtype, eeqtype1);
        } finally {
            this._servant_postinvoke(servantobject);
        }
    }

    /**
     * Reads the single eReach value of one interface; setLineReach writes the same enum.
     */
    public eReach getLineReach(int ifNum)
            throws xWrongInterfaceType,xUnsupportedOperation, xNoSuchInterface {
        while (!this._is_local()) {
            InputStream inputstream = null;
            try {
                OutputStream out = this._request("getLineReach",  true);
                out.write_ulong(ifNum);
                inputstream = this._invoke(out);
                // The local variable is named eng but holds an eReach decoded by eReachHelper.
                eReach eng = eReachHelper.read(inputstream);
                return eng;
            } catch (RemarshalException remarshalexception) {
            } catch (ApplicationException e) {
                String s = e.getId();
                if (s.equals("IDL:If/xWrongInterfaceType:1.0")) {
                    throw xWrongInterfaceTypeHelper.read(e.getInputStream());
                } else if (s.equals("IDL:If/xUnsupportedOperation:1.0")) {
                    throw xUnsupportedOperationHelper.read(e.getInputStream());
                } else if (s.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(e.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + s);
                }
            } finally {
                this._releaseReply(inputstream);
            }
        }
        ServantObject servantobject = this._servant_preinvoke("getLineReach",  _opsClass);
        if (servantobject == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations generaloperations = (GeneralOperations) servantobject.servant;
        try {
            return generaloperations.getLineReach(ifNum);
        } finally {
            this._servant_postinvoke(servantobject);
        }
    }

    /**
     * Sets the recovery interval on one interface as a signed short. xReadOnlyAttr is mapped here
     * and in setALSRecoveryPulseWidth only.
     */
    public void setALSRecoveryInterval(int ifNum, short time)
            throws xWrongInterfaceType,xReadOnlyAttr, xAlsConfigError, xNoSuchInterface {
        while (!this._is_local()) {
            InputStream inputstream = null;
            try {
                OutputStream out = this._request("setALSRecoveryInterval",  true);
                out.write_ulong(ifNum);
                // write_short keeps the sign, unlike the unsigned writes used by the soak-time
                // setters, so a value such as -1 goes out as a negative short.
                out.write_short(time);
                inputstream = this._invoke(out);
                return;
            } catch (RemarshalException remarshalexception) {
            } catch (ApplicationException e) {
                // Four ids are mapped; xReadOnlyAttr is checked second, but branch order has no
                // effect on which exception is thrown.
                String s = e.getId();
                if (s.equals("IDL:If/xWrongInterfaceType:1.0")) {
                    throw xWrongInterfaceTypeHelper.read(e.getInputStream());
                } else if (s.equals("IDL:If/xReadOnlyAttr:1.0")) {
                    throw xReadOnlyAttrHelper.read(e.getInputStream());
                } else if (s.equals("IDL:If/xAlsConfigError:1.0")) {
                    throw xAlsConfigErrorHelper.read(e.getInputStream());
                } else if (s.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(e.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + s);
                }
            } finally {
                this._releaseReply(inputstream);
            }
        }
        ServantObject servantobject = this._servant_preinvoke("setALSRecoveryInterval",  _opsClass);
        if (servantobject == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations generaloperations = (GeneralOperations) servantobject.servant;
        try {
            generaloperations.setALSRecoveryInterval(ifNum, time);
        } finally {
            this._servant_postinvoke(servantobject);
        }
    }

    /**
     * Filters interfaces by eIfType and returns their indexes. No user exceptions are declared, so
     * no typed exception can come back.
     */
    public int[] getInterfacesByType(eIfType eiftype)  {
        while (!this._is_local()) {
            InputStream inputstream = null;
            try {
                OutputStream out = this._request("getInterfacesByType",  true);
                // The filter is the only argument; no interface number is sent.
                eIfTypeHelper.write(out, eiftype);
                inputstream = this._invoke(out);
                int aint[] = sIndexListHelper.read(inputstream);
                return aint;
            } catch (RemarshalException remarshalexception) {
            } catch (ApplicationException e) {
                // With nothing declared, any ApplicationException, whatever its id, is reported as
                // a RuntimeException carrying that id.
                String s = e.getId();
                throw new RuntimeException("Unexpected exception " + s);
            } finally {
                this._releaseReply(inputstream);
            }
        }
        ServantObject servantobject = this._servant_preinvoke("getInterfacesByType",  _opsClass);
        if (servantobject == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations generaloperations = (GeneralOperations) servantobject.servant;
        try {
            return generaloperations.getInterfacesByType(eiftype);
        } finally {
            this._servant_postinvoke(servantobject);
        }
    }

    /**
     * Sends an interface number and a boolean and expects an empty reply. xNoSuchInterface is the
     * only mapped failure.
     */
    public void setInService(int ifNum, boolean flag)
            throws xNoSuchInterface {
        while (!this._is_local()) {
            InputStream inputstream = null;
            try {
                OutputStream out = this._request("setInService",  true);
                out.write_ulong(ifNum);
                // The flag is written after the index as an IDL boolean.
                out.write_boolean(flag);
                inputstream = this._invoke(out);
                return;
            } catch (RemarshalException remarshalexception) {
            } catch (ApplicationException e) {
                String s = e.getId();
                if (s.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(e.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + s);
                }
            } finally {
                this._releaseReply(inputstream);
            }
        }
        ServantObject servantobject = this._servant_preinvoke("setInService",  _opsClass);
        if (servantobject == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations generaloperations = (GeneralOperations) servantobject.servant;
        try {
            generaloperations.setInService(ifNum, flag);
        } finally {
            this._servant_postinvoke(servantobject);
        }
    }

    /**
     * Like nextInterface, but with an eIfType filter added after the starting index.
     */
    public int nextInterfaceOfKind(int ifNum, eIfType eiftype)
            throws xNoSuchInterface {
        while (!this._is_local()) {
            InputStream inputstream = null;
            try {
                OutputStream out = this._request("nextInterfaceOfKind",  true);
                // The starting index goes first and the type filter second, matching the parameter
                // order; the reply is one unsigned long index.
                out.write_ulong(ifNum);
                eIfTypeHelper.write(out, eiftype);
                inputstream = this._invoke(out);
                int i = inputstream.read_ulong();
                return i;
            } catch (RemarshalException remarshalexception) {
            } catch (ApplicationException e) {
                String s = e.getId();
                if (s.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(e.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + s);
                }
            } finally {
                this._releaseReply(inputstream);
            }
        }
        ServantObject servantobject = this._servant_preinvoke("nextInterfaceOfKind",  _opsClass);
        if (servantobject == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations generaloperations = (GeneralOperations) servantobject.servant;
        try {
            return generaloperations.nextInterfaceOfKind(ifNum, eiftype);
        } finally {
            this._servant_postinvoke(servantobject);
        }
    }

    /**
     * Asks one interface for a yes/no state and returns the decoded boolean.
     */
    public boolean hasLaserBeenShutdown(int ifNum)
            throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface {
        while (!this._is_local()) {
            InputStream inputstream = null;
            try {
                OutputStream out = this._request("hasLaserBeenShutdown",  true);
                out.write_ulong(ifNum);
                inputstream = this._invoke(out);
                boolean flag = inputstream.read_boolean();
                return flag;
            } catch (RemarshalException remarshalexception) {
            } catch (ApplicationException e) {
                String s = e.getId();
                if (s.equals("IDL:If/xWrongInterfaceType:1.0")) {
                    throw xWrongInterfaceTypeHelper.read(e.getInputStream());
                } else if (s.equals("IDL:If/xInternalCommError:1.0")) {
                    // xInternalCommError is mapped by this method only, among all the operations
                    // in this proxy.
                    throw xInternalCommErrorHelper.read(e.getInputStream());
                } else if (s.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(e.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + s);
                }
            } finally {
                this._releaseReply(inputstream);
            }
        }
        ServantObject servantobject = this._servant_preinvoke("hasLaserBeenShutdown",  _opsClass);
        if (servantobject == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations generaloperations = (GeneralOperations) servantobject.servant;
        try {
            return generaloperations.hasLaserBeenShutdown(ifNum);
        } finally {
            this._servant_postinvoke(servantobject);
        }
    }

    /**
     * Changes the admin state of one interface using a state and a command value. It has the
     * widest exception mapping in this class.
     */
    public void setAdminState(int ifNum, eAdminState adminstate, eEdAdminStateCmd edadminstatecmd)
            throws xUnsupportedOperation, xInvalidState, xSyncProvBusy, xLoopbackActive, xNoSuchInterface {
        while (!this._is_local()) {
            InputStream inputstream = null;
            try {
                OutputStream out = this._request("setAdminState",  true);
                // Three values go out in order: the interface number, then the eAdminState, then
                // the eEdAdminStateCmd, the last two from the Common module.
                out.write_ulong(ifNum);
                eAdminStateHelper.write(out, adminstate);
                eEdAdminStateCmdHelper.write(out, edadminstatecmd);
                inputstream = this._invoke(out);
                return;
            } catch (RemarshalException remarshalexception) {
            } catch (ApplicationException e) {
                // Five ids are mapped, more than any other method here. xSyncProvBusy appears only
                // in this method, and xLoopbackActive is also mapped by setLoopbackAIS.
                String s = e.getId();
                if (s.equals("IDL:If/xUnsupportedOperation:1.0")) {
                    throw xUnsupportedOperationHelper.read(e.getInputStream());
                } else if (s.equals("IDL:If/xInvalidState:1.0")) {
                    throw xInvalidStateHelper.read(e.getInputStream());
                } else if (s.equals("IDL:If/xSyncProvBusy:1.0")) {
                    throw xSyncProvBusyHelper.read(e.getInputStream());
                } else if (s.equals("IDL:If/xLoopbackActive:1.0")) {
                    throw xLoopbackActiveHelper.read(e.getInputStream());
                } else if (s.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(e.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + s);
                }
            } finally {
                this._releaseReply(inputstream);
            }
        }
        ServantObject servantobject = this._servant_preinvoke("setAdminState",  _opsClass);
        if (servantobject == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations generaloperations = (GeneralOperations) servantobject.servant;
        try {
            generaloperations.setAdminState(ifNum, adminstate, edadminstatecmd);
        } finally {
            this._servant_postinvoke(servantobject);
        }
    }

    /**
     * Returns an eWavelength array for one interface, decoded with sPPMWavelengthListHelper.
     */
    public eWavelength[] getAllPPMWavelengthList(int ifNum)
            throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface {
        while (!this._is_local()) {
            InputStream inputstream = null;
            try {
                OutputStream out = this._request("getAllPPMWavelengthList",  true);
                out.write_ulong(ifNum);
                inputstream = this._invoke(out);
                // This helper is distinct from sWaveLengthListHelper, which getWavelengthList
                // uses, even though both produce eWavelength arrays.
                eWavelength aeng[] = sPPMWavelengthListHelper.read(inputstream);
                return aeng;
            } catch (RemarshalException remarshalexception) {
            } catch (ApplicationException e) {
                String s = e.getId();
                if (s.equals("IDL:If/xWrongInterfaceType:1.0")) {
                    throw xWrongInterfaceTypeHelper.read(e.getInputStream());
                } else if (s.equals("IDL:If/xUnsupportedOperation:1.0")) {
                    throw xUnsupportedOperationHelper.read(e.getInputStream());
                } else if (s.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(e.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + s);
                }
            } finally {
                this._releaseReply(inputstream);
            }
        }
        ServantObject servantobject = this._servant_preinvoke("getAllPPMWavelengthList",  _opsClass);
        if (servantobject == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations generaloperations = (GeneralOperations) servantobject.servant;
        try {
            return generaloperations.getAllPPMWavelengthList(ifNum);
        } finally {
            this._servant_postinvoke(servantobject);
        }
    }

    /**
     * Reads a signed short default for a pair of equipment types. It follows the same layout as
     * getDefaultALSRecoveryInterval, under a different operation name.
     */
    public short getDefaultALSRecoveryPulseWidth(eEqType eeqtype, eEqType eeqtype1)
            throws xUnsupportedOperation, xNoSuchEquipment {
        while (!this._is_local()) {
            InputStream inputstream = null;
            try {
                OutputStream out = this._request("getDefaultALSRecoveryPulseWidth", true);
                eEqTypeHelper.write(out, eeqtype);
                eEqTypeHelper.write(out, eeqtype1);
                inputstream = this._invoke(out);
                // Signed read, the same wire type that setDefaultALSRecoveryPulseWidth writes with
                // write_short.
                short word0 = inputstream.read_short();
                return word0;
            } catch (RemarshalException remarshalexception) {
            } catch (ApplicationException e) {
                String s = e.getId();
                if (s.equals("IDL:If/xUnsupportedOperation:1.0")) {
                    throw xUnsupportedOperationHelper.read(e.getInputStream());
                } else if (s.equals("IDL:Equipment/xNoSuchEquipment:1.0")) {
                    throw xNoSuchEquipmentHelper.read(e.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + s);
                }
            } finally {
                this._releaseReply(inputstream);
            }
        }
        ServantObject servantobject = this._servant_preinvoke("getDefaultALSRecoveryPulseWidth",  _opsClass);
        if (servantobject == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations generaloperations = (GeneralOperations) servantobject.servant;
        try {
            return generaloperations.getDefaultALSRecoveryPulseWidth(eeqtype, eeqtype1);
        } finally {
            this._servant_postinvoke(servantobject);
        }
    }
    /**
     * Looks up the default AIS flag for a pair of equipment types and one eLoopback selector.
     */
    public boolean getDefaultLoopbackAIS(eEqType eeqtype, eEqType eeqtype1, eLoopback eloopback)
            throws xUnsupportedOperation, xNoSuchEquipment {
        while (!this._is_local()) {
            InputStream inputstream = null;
            try {
                OutputStream out = this._request("getDefaultLoopbackAIS", true);
                // The two equipment types are written before the loopback selector; the reply is
                // one boolean.
                eEqTypeHelper.write(out, eeqtype);
                eEqTypeHelper.write(out, eeqtype1);
                eLoopbackHelper.write(out, eloopback);
                inputstream = this._invoke(out);
                boolean flag = inputstream.read_boolean();
                return flag;
            } catch (RemarshalException remarshalexception) {
            } catch (ApplicationException e) {
                String s = e.getId();
                if (s.equals("IDL:If/xUnsupportedOperation:1.0")) {
                    throw xUnsupportedOperationHelper.read(e.getInputStream());
                } else if (s.equals("IDL:Equipment/xNoSuchEquipment:1.0")) {
                    throw xNoSuchEquipmentHelper.read(e.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + s);
                }
            } finally {
                this._releaseReply(inputstream);
            }
        }
        ServantObject servantobject = this._servant_preinvoke("getDefaultLoopbackAIS",  _opsClass);
        if (servantobject == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations generaloperations = (GeneralOperations) servantobject.servant;
        try {
            return generaloperations.getDefaultLoopbackAIS(eeqtype, eeqtype1, eloopback);
        } finally {
            this._servant_postinvoke(servantobject);
        }
    }

    /**
     * Returns the default eAdminState for a pair of equipment types; setDefaultAdminState writes
     * the same enum.
     */
    public eAdminState getDefaultAdminState(eEqType eeqtype, eEqType eeqtype1) throws xUnsupportedOperation, xNoSuchEquipment {
        while (!this._is_local()) {
            InputStream inputstream = null;
            try {
                OutputStream out = this._request("getDefaultAdminState",  true);
                eEqTypeHelper.write(out, eeqtype);
                eEqTypeHelper.write(out, eeqtype1);
                inputstream = this._invoke(out);
                // eAdminStateHelper, shared with setAdminState, decodes a single enum value.
                eAdminState eas = eAdminStateHelper.read(inputstream);
                return eas;
            } catch (RemarshalException remarshalexception) {
            } catch (ApplicationException e) {
                String s = e.getId();
                if (s.equals("IDL:If/xUnsupportedOperation:1.0")) {
                    throw xUnsupportedOperationHelper.read(e.getInputStream());
                } else if (s.equals("IDL:Equipment/xNoSuchEquipment:1.0")) {
                    throw xNoSuchEquipmentHelper.read(e.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + s);
                }
            } finally {
                this._releaseReply(inputstream);
            }
        }
        ServantObject servantobject = this._servant_preinvoke("getDefaultAdminState",  _opsClass);
        if (servantobject == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations generaloperations = (GeneralOperations) servantobject.servant;
        try {
            return generaloperations.getDefaultAdminState(eeqtype, eeqtype1);
        } finally {
            this._servant_postinvoke(servantobject);
        }
    }

    /**
     * Reads the current eALSMode of one interface; it is the per-interface counterpart of
     * getDefaultALSMode.
     */
    public eALSMode getALSMode(int ifNum)
            throws xWrongInterfaceType, xNoSuchInterface {
        while (!this._is_local()) {
            InputStream inputstream = null;
            try {
                OutputStream out = this._request("getALSMode",  true);
                out.write_ulong(ifNum);
                inputstream = this._invoke(out);
                // Decoded with the same eALSModeHelper that setALSMode and setDefaultALSMode use
                // for writing.
                eALSMode almode = eALSModeHelper.read(inputstream);
                return almode;
            } catch (RemarshalException remarshalexception) {
            } catch (ApplicationException e) {
                String s = e.getId();
                if (s.equals("IDL:If/xWrongInterfaceType:1.0")) {
                    throw xWrongInterfaceTypeHelper.read(e.getInputStream());
                } else if (s.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(e.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + s);
                }
            } finally {
                this._releaseReply(inputstream);
            }
        }
        ServantObject servantobject = this._servant_preinvoke("getALSMode",  _opsClass);
        if (servantobject == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations generaloperations = (GeneralOperations) servantobject.servant;
        try {
            return generaloperations.getALSMode(ifNum);
        } finally {
            this._servant_postinvoke(servantobject);
        }
    }

    /**
     * Stores a signed short default for a pair of equipment types and reads nothing back.
     */
    public void setDefaultALSRecoveryInterval(eEqType eeqtype, eEqType eeqtype1, short i)
            throws xUnsupportedOperation, xAlsConfigError, xNoSuchEquipment {
        while (!this._is_local()) {
            InputStream inputstream = null;
            try {
                OutputStream out = this._request("setDefaultALSRecoveryInterval",  true);
                eEqTypeHelper.write(out, eeqtype);
                eEqTypeHelper.write(out, eeqtype1);
                // The interval follows both equipment types and is written signed, matching the
                // signed read in getDefaultALSRecoveryInterval.
                out.write_short(i);
                inputstream = this._invoke(out);
                return;
            } catch (RemarshalException remarshalexception) {
            } catch (ApplicationException e) {
                String s = e.getId();
                if (s.equals("IDL:If/xUnsupportedOperation:1.0")) {
                    throw xUnsupportedOperationHelper.read(e.getInputStream());
                } else if (s.equals("IDL:If/xAlsConfigError:1.0")) {
                    throw xAlsConfigErrorHelper.read(e.getInputStream());
                } else if (s.equals("IDL:Equipment/xNoSuchEquipment:1.0")) {
                    throw xNoSuchEquipmentHelper.read(e.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + s);
                }
            } finally {
                this._releaseReply(inputstream);
            }
        }
        ServantObject servantobject = this._servant_preinvoke("setDefaultALSRecoveryInterval",  _opsClass);
        if (servantobject == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations generaloperations = (GeneralOperations) servantobject.servant;
        try {
            generaloperations.setDefaultALSRecoveryInterval(eeqtype, eeqtype1, i);
        } finally {
            this._servant_postinvoke(servantobject);
        }
    }

    /**
     * Returns a single boolean for one interface, with only a missing interface treated as a
     * declared failure.
     */
    public boolean isALSSupported(int ifNum) throws xNoSuchInterface {
        while (!this._is_local()) {
            InputStream inputstream = null;
            try {
                OutputStream out = this._request("isALSSupported",  true);
                out.write_ulong(ifNum);
                inputstream = this._invoke(out);
                // The flag is read before the finally block releases the reply stream.
                boolean flag = inputstream.read_boolean();
                return flag;
            } catch (RemarshalException remarshalexception) { //no-op
            } catch (ApplicationException e) {
                String s = e.getId();
                if (s.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(e.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + s);
                }
            } finally {
                this._releaseReply(inputstream);
            }
        }
        ServantObject servantobject = this._servant_preinvoke("isALSSupported",  _opsClass);
        if (servantobject == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations generaloperations = (GeneralOperations) servantobject.servant;
        try {
            return generaloperations.isALSSupported(ifNum);
        } finally {
            this._servant_postinvoke(servantobject);
        }
    }

    /**
     * Sets or clears the AIS flag for one eLoopback selector on an interface. Its wire key matches
     * getLoopbackAIS, with the flag appended.
     */
    public void setLoopbackAIS(int ifNum, eLoopback eloopback, boolean flag)
            throws xUnsupportedOperation, xLoopbackActive, xNoSuchInterface {
        while (!this._is_local()) {
            InputStream inputstream = null;
            try {
                OutputStream out = this._request("setLoopbackAIS",  true);
                out.write_ulong(ifNum);
                eLoopbackHelper.write(out, eloopback);
                // The boolean comes after the selector, making three values in all: index,
                // selector and flag.
                out.write_boolean(flag);
                inputstream = this._invoke(out);
                return;
            } catch (RemarshalException remarshalexception) { //no-op
            } catch (ApplicationException e) {
                // xLoopbackActive is mapped here and in setAdminState; xUnsupportedOperation and
                // xNoSuchInterface make up the rest.
                String s = e.getId();
                if (s.equals("IDL:If/xUnsupportedOperation:1.0")) {
                    throw xUnsupportedOperationHelper.read(e.getInputStream());
                } else if (s.equals("IDL:If/xLoopbackActive:1.0")) {
                    throw xLoopbackActiveHelper.read(e.getInputStream());
                } else if (s.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(e.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + s);
                }
            } finally {
                this._releaseReply(inputstream);
            }
        }
        ServantObject servantobject = this._servant_preinvoke("setLoopbackAIS",  _opsClass);
        if (servantobject == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations generaloperations = (GeneralOperations) servantobject.servant;
        try {
            generaloperations.setLoopbackAIS(ifNum, eloopback, flag);
        } finally {
            this._servant_postinvoke(servantobject);
        }
    }

    /**
     * Writes an eReach to one interface. The parameter is named eng but is written with
     * eReachHelper.
     */
    public void setLineReach(int ifNum, eReach eng)
            throws xWrongInterfaceType, xConfigError, xUnsupportedOperation, xNoSuchInterface {
        while (!this._is_local()) {
            InputStream inputstream = null;
            try {
                OutputStream out = this._request("setLineReach",  true);
                out.write_ulong(ifNum);
                eReachHelper.write(out, eng);
                inputstream = this._invoke(out);
                return;
            } catch (RemarshalException remarshalexception) {
            } catch (ApplicationException e) {
                // Four ids are mapped, the same set as setLineWavelength.
                String s = e.getId();
                if (s.equals("IDL:If/xWrongInterfaceType:1.0")) {
                    throw xWrongInterfaceTypeHelper.read(e.getInputStream());
                } else if (s.equals("IDL:If/xConfigError:1.0")) {
                    throw xConfigErrorHelper.read(e.getInputStream());
                } else if (s.equals("IDL:If/xUnsupportedOperation:1.0")) {
                    throw xUnsupportedOperationHelper.read(e.getInputStream());
                } else if (s.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(e.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + s);
                }
            } finally {
                this._releaseReply(inputstream);
            }
        }
        ServantObject servantobject = this._servant_preinvoke("setLineReach",  _opsClass);
        if (servantobject == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations generaloperations = (GeneralOperations) servantobject.servant;
        try {
            generaloperations.setLineReach(ifNum, eng);
        } finally {
            this._servant_postinvoke(servantobject);
        }
    }

    /**
     * Counterpart of getLowerLayer: same argument, same sIndexListHelper decoding, different
     * operation name.
     */
    @Override
    public int[] getHigherLayer(int ifNum)  throws xNoSuchInterface {
        while (!this._is_local()) {
            InputStream inputstream = null;
            try {
                OutputStream out = this._request("getHigherLayer",  true);
                out.write_ulong(ifNum);
                inputstream = this._invoke(out);
                int aint[] = sIndexListHelper.read(inputstream);
                return aint;
            } catch (RemarshalException remarshalexception) {
            } catch (ApplicationException e) {
                String s = e.getId();
                if (s.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(e.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + s);
                }
            } finally {
                this._releaseReply(inputstream);
            }
        }
        ServantObject servantobject = this._servant_preinvoke("getHigherLayer",  _opsClass);
        if (servantobject == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations generaloperations = (GeneralOperations) servantobject.servant;
        try {
            return generaloperations.getHigherLayer(ifNum);
        } finally {
            this._servant_postinvoke(servantobject);
        }
    }

    /**
     * Returns the wavelength list of one interface using sWaveLengthListHelper; note the capital L
     * in its name, unlike sPPMWavelengthListHelper.
     */
    public eWavelength[] getWavelengthList(int i)
            throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface {
        while (!this._is_local()) {
            InputStream inputstream = null;
            try {
                OutputStream out = this._request("getWavelengthList", true);
                out.write_ulong(i);
                inputstream = this._invoke(out);
                // The array length and contents come entirely from the reply.
                eWavelength aeng[] = sWaveLengthListHelper.read(inputstream);
                return aeng;
            } catch (RemarshalException remarshalexception) {
            } catch (ApplicationException e) {
                String s = e.getId();
                if (s.equals("IDL:If/xWrongInterfaceType:1.0")) {
                    throw xWrongInterfaceTypeHelper.read(e.getInputStream());
                } else if (s.equals("IDL:If/xUnsupportedOperation:1.0")) {
                    throw xUnsupportedOperationHelper.read(e.getInputStream());
                } else if (s.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(e.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + s);
                }
            } finally {
                this._releaseReply(inputstream);
            }
        }
        ServantObject servantobject = this._servant_preinvoke("getWavelengthList",  _opsClass);
        if (servantobject == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations generaloperations = (GeneralOperations) servantobject.servant;
        try {
            return generaloperations.getWavelengthList(i);
        } finally {
            this._servant_postinvoke(servantobject);
        }
    }

    /**
     * Requests packet counters for one interface and decodes them as an sPacketStats struct.
     */
    public sPacketStats getPacketStats(int i)
            throws xUnsupportedOperation, xNoSuchInterface {
        while (!this._is_local()) {
            InputStream inputstream = null;
            try {
                OutputStream out = this._request("getPacketStats",  true);
                out.write_ulong(i);
                inputstream = this._invoke(out);
                // The struct helper reads every field before the method returns, so the released
                // stream is no longer needed.
                sPacketStats spacketstats = sPacketStatsHelper.read(inputstream);
                return spacketstats;
            } catch (RemarshalException remarshalexception) {
            } catch (ApplicationException e) {
                String s = e.getId();
                if (s.equals("IDL:If/xUnsupportedOperation:1.0")) {
                    throw xUnsupportedOperationHelper.read(e.getInputStream());
                } else if (s.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(e.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + s);
                }
            } finally {
                this._releaseReply(inputstream);
            }
        }
        ServantObject servantobject = this._servant_preinvoke("getPacketStats",  _opsClass);
        if (servantobject == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations generaloperations = (GeneralOperations) servantobject.servant;
        try {
            return generaloperations.getPacketStats(i);
        } finally {
            this._servant_postinvoke(servantobject);
        }
    }

    /**
     * Per-interface setter for a signed short, mapping the same four ids as
     * setALSRecoveryInterval.
     */
    public void setALSRecoveryPulseWidth(int i, short i1)
            throws xWrongInterfaceType, xReadOnlyAttr, xAlsConfigError, xNoSuchInterface {
        while (!this._is_local()) {
            InputStream inputstream = null;
            try {
                OutputStream out = this._request("setALSRecoveryPulseWidth",  true);
                out.write_ulong(i);
                // i1 is written signed, so a negative Java short keeps its sign on the wire.
                out.write_short(i1);
                inputstream = this._invoke(out);
                return;
            } catch (RemarshalException remarshalexception) {
            } catch (ApplicationException e) {
                String s = e.getId();
                if (s.equals("IDL:If/xWrongInterfaceType:1.0")) {
                    throw xWrongInterfaceTypeHelper.read(e.getInputStream());
                } else if (s.equals("IDL:If/xReadOnlyAttr:1.0")) {
                    throw xReadOnlyAttrHelper.read(e.getInputStream());
                } else if (s.equals("IDL:If/xAlsConfigError:1.0")) {
                    throw xAlsConfigErrorHelper.read(e.getInputStream());
                } else if (s.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(e.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + s);
                }
            } finally {
                this._releaseReply(inputstream);
            }
        }
        ServantObject servantobject = this._servant_preinvoke("setALSRecoveryPulseWidth",  _opsClass);
        if (servantobject == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations generaloperations = (GeneralOperations) servantobject.servant;
        try {
            generaloperations.setALSRecoveryPulseWidth(i, i1);
        } finally {
            this._servant_postinvoke(servantobject);
        }
    }

    /**
     * Stores a default soak time for a pair of equipment types, sent as an unsigned short.
     */
    public void setDefaultAinsSoakTime(eEqType eeqtype, eEqType eeqtype1, short i)
            throws xUnsupportedOperation, xInvalidSoakTime, xNoSuchEquipment {
        while (!this._is_local()) {
            InputStream inputstream = null;
            try {
                OutputStream out = this._request("setDefaultAinsSoakTime",  true);
                eEqTypeHelper.write(out, eeqtype);
                eEqTypeHelper.write(out, eeqtype1);
                // write_ushort sends the raw 16 bits, so -25536 here is what represents 40000 on
                // the wire, the same mapping getDefaultAinsSoakTime applies when reading.
                out.write_ushort(i);
                inputstream = this._invoke(out);
                return;
            } catch (RemarshalException remarshalexception) {
            } catch (ApplicationException e) {
                // xInvalidSoakTime is mapped here and in setAinsSoakTime, the two calls that send
                // a soak time.
                String s = e.getId();
                if (s.equals("IDL:If/xUnsupportedOperation:1.0")) {
                    throw xUnsupportedOperationHelper.read(e.getInputStream());
                } else if (s.equals("IDL:If/xInvalidSoakTime:1.0")) {
                    throw xInvalidSoakTimeHelper.read(e.getInputStream());
                } else if (s.equals("IDL:Equipment/xNoSuchEquipment:1.0")) {
                    throw xNoSuchEquipmentHelper.read(e.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + s);
                }
            } finally {
                this._releaseReply(inputstream);
            }
        }
        ServantObject servantobject = this._servant_preinvoke("setDefaultAinsSoakTime",  _opsClass);
        if (servantobject == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations generaloperations = (GeneralOperations) servantobject.servant;
        try {
            generaloperations.setDefaultAinsSoakTime(eeqtype, eeqtype1, i);
        } finally {
            this._servant_postinvoke(servantobject);
        }
    }

    /**
     * Reads a signed short for one interface; it is the read side of setALSRecoveryPulseWidth.
     */
    public short getALSRecoveryPulseWidth(int i)
            throws xWrongInterfaceType, xNoSuchInterface {
        while (!this._is_local()) {
            InputStream inputstream = null;
            try {
                OutputStream out = this._request("getALSRecoveryPulseWidth",  true);
                out.write_ulong(i);
                inputstream = this._invoke(out);
                short word0 = inputstream.read_short();
                return word0;
            } catch (RemarshalException remarshalexception) {
            } catch (ApplicationException e) {
                String s = e.getId();
                if (s.equals("IDL:If/xWrongInterfaceType:1.0")) {
                    throw xWrongInterfaceTypeHelper.read(e.getInputStream());
                } else if (s.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(e.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + s);
                }
            } finally {
                this._releaseReply(inputstream);
            }
        }
        ServantObject servantobject = this._servant_preinvoke("getALSRecoveryPulseWidth",  _opsClass);
        if (servantobject == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations generaloperations = (GeneralOperations) servantobject.servant;
        try {
            return generaloperations.getALSRecoveryPulseWidth(i);
        } finally {
            this._servant_postinvoke(servantobject);
        }
    }

    /**
     * Reads a signed short for one interface; it is the read side of setALSRecoveryInterval.
     */
    public short getALSRecoveryInterval(int i)
            throws xWrongInterfaceType, xNoSuchInterface {
        while (!this._is_local()) {
            InputStream inputstream = null;
            try {
                OutputStream out = this._request("getALSRecoveryInterval",  true);
                out.write_ulong(i);
                inputstream = this._invoke(out);
                short word0 = inputstream.read_short();
                return word0;
            } catch (RemarshalException remarshalexception) {
            } catch (ApplicationException e) {
                String s = e.getId();
                if (s.equals("IDL:If/xWrongInterfaceType:1.0")) {
                    throw xWrongInterfaceTypeHelper.read(e.getInputStream());
                } else if (s.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(e.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + s);
                }
            } finally {
                this._releaseReply(inputstream);
            }
        }
        ServantObject servantobject = this._servant_preinvoke("getALSRecoveryInterval",  _opsClass);
        if (servantobject == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations generaloperations = (GeneralOperations) servantobject.servant;
        try {
            return generaloperations.getALSRecoveryInterval(i);
        } finally {
            this._servant_postinvoke(servantobject);
        }
    }

    /**
     * Returns the alias string of one interface, as written by setAlias.
     */
    public String getAlias(int i) throws xNoSuchInterface {
        while (!this._is_local()) {
            InputStream inputstream = null;
            try {
                OutputStream out = this._request("getAlias",  true);
                out.write_ulong(i);
                inputstream = this._invoke(out);
                // read_string decodes an IDL string from the reply into a Java String.
                String s = inputstream.read_string();
                return s;
            } catch (RemarshalException remarshalexception) {
            } catch (ApplicationException e) {
                String s1 = e.getId();
                if (s1.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(e.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + s1);
                }
            } finally {
                this._releaseReply(inputstream);
            }
        }
        ServantObject servantobject = this._servant_preinvoke("getAlias",  _opsClass);
        if (servantobject == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations generaloperations = (GeneralOperations) servantobject.servant;
        try {
            return generaloperations.getAlias(i);
        } finally {
            this._servant_postinvoke(servantobject);
        }
    }

    /**
     * Sends a request with no arguments and returns every interface index the server lists.
     */
    public int[] getAllInterfaces() {
        while (!this._is_local()) {
            InputStream inputstream = null;
            try {
                // The request body is empty; only the operation name identifies what is asked.
                OutputStream out = this._request("getAllInterfaces",  true);
                inputstream = this._invoke(out);
                int aint[] = sIndexListHelper.read(inputstream);
                return aint;
            } catch (RemarshalException remarshalexception) {
            } catch (ApplicationException e) {
                // No user exceptions are declared, so any ApplicationException becomes a
                // RuntimeException.
                String s = e.getId();
                throw new RuntimeException("Unexpected exception " + s);
            } finally {
                this._releaseReply(inputstream);
            }
        }
        ServantObject servantobject = this._servant_preinvoke("getAllInterfaces",  _opsClass);
        if (servantobject == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations generaloperations = (GeneralOperations) servantobject.servant;
        try {
            return generaloperations.getAllInterfaces();
        } finally {
            this._servant_postinvoke(servantobject);
        }
    }

    /**
     * Stores a signed short default for a pair of equipment types, with the same argument layout
     * as setDefaultALSRecoveryInterval.
     */
    public void setDefaultALSRecoveryPulseWidth(eEqType eeqtype, eEqType eeqtype1, short i)
            throws xUnsupportedOperation, xAlsConfigError, xNoSuchEquipment {
        while (!this._is_local()) {
            InputStream inputstream = null;
            try {
                OutputStream out = this._request("setDefaultALSRecoveryPulseWidth",  true);
                eEqTypeHelper.write(out, eeqtype);
                eEqTypeHelper.write(out, eeqtype1);
                // Signed write, matching the read_short in getDefaultALSRecoveryPulseWidth.
                out.write_short(i);
                inputstream = this._invoke(out);
                return;
            } catch (RemarshalException remarshalexception) {
            } catch (ApplicationException e) {
                String s = e.getId();
                if (s.equals("IDL:If/xUnsupportedOperation:1.0")) {
                    throw xUnsupportedOperationHelper.read(e.getInputStream());
                } else if (s.equals("IDL:If/xAlsConfigError:1.0")) {
                    throw xAlsConfigErrorHelper.read(e.getInputStream());
                } else if (s.equals("IDL:Equipment/xNoSuchEquipment:1.0")) {
                    throw xNoSuchEquipmentHelper.read(e.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + s);
                }
            } finally {
                this._releaseReply(inputstream);
            }
        }
        ServantObject servantobject = this._servant_preinvoke("setDefaultALSRecoveryPulseWidth",  _opsClass);
        if (servantobject == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations generaloperations = (GeneralOperations) servantobject.servant;
        try {
            generaloperations.setDefaultALSRecoveryPulseWidth(eeqtype, eeqtype1, i);
        } finally {
            this._servant_postinvoke(servantobject);
        }
    }

    /**
     * Stores a default eAdminState for a pair of equipment types. xConfigError is mapped here in
     * addition to the two ids that all the default getters map.
     */
    public void setDefaultAdminState(eEqType eeqtype, eEqType eeqtype1, eAdminState adminstate) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment {
        while (!this._is_local()) {
            InputStream inputstream = null;
            try {
                OutputStream out = this._request("setDefaultAdminState",  true);
                eEqTypeHelper.write(out, eeqtype);
                eEqTypeHelper.write(out, eeqtype1);
                eAdminStateHelper.write(out, adminstate);
                inputstream = this._invoke(out);
                return;
            } catch (RemarshalException remarshalexception) {
            } catch (ApplicationException e) {
                String s = e.getId();
                if (s.equals("IDL:If/xConfigError:1.0")) {
                    throw xConfigErrorHelper.read(e.getInputStream());
                } else if (s.equals("IDL:If/xUnsupportedOperation:1.0")) {
                    throw xUnsupportedOperationHelper.read(e.getInputStream());
                } else if (s.equals("IDL:Equipment/xNoSuchEquipment:1.0")) {
                    throw xNoSuchEquipmentHelper.read(e.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + s);
                }
            } finally {
                this._releaseReply(inputstream);
            }
        }
        ServantObject servantobject = this._servant_preinvoke("setDefaultAdminState",  _opsClass);
        if (servantobject == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations generaloperations = (GeneralOperations) servantobject.servant;
        try {
            generaloperations.setDefaultAdminState(eeqtype, eeqtype1, adminstate);
        } finally {
            this._servant_postinvoke(servantobject);
        }
    }

    /**
     * Fetches an sServiceState for one index. No exceptions are declared, so every
     * ApplicationException is reported as a RuntimeException.
     */
    public sServiceState getServiceState(int i) {
        while (!this._is_local()) {
            InputStream inputstream = null;
            try {
                OutputStream out = this._request("getServiceState", true);
                out.write_ulong(i);
                inputstream = this._invoke(out);
                // sServiceStateHelper, from the Common module, decodes the whole struct.
                sServiceState sservicestate = sServiceStateHelper.read(inputstream);
                return sservicestate;
            } catch (RemarshalException remarshalexception) {
            } catch (ApplicationException e) {
                String s = e.getId();
                throw new RuntimeException("Unexpected exception " + s);
            } finally {
                this._releaseReply(inputstream);
            }
        }
        ServantObject servantobject = this._servant_preinvoke("getServiceState",  _opsClass);
        if (servantobject == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations generaloperations = (GeneralOperations) servantobject.servant;
        try {
            return generaloperations.getServiceState(i);
        } finally {
            this._servant_postinvoke(servantobject);
        }
    }

    /**
     * Sends an interface number and a string. xInvalidUpperBound, mapped by this method alone, is
     * the only Common-module exception id compared in this class.
     */
    public void setAlias(int i, String s)
            throws xUnsupportedOperation, xInvalidUpperBound, xNoSuchInterface {
        while (!this._is_local()) {
            InputStream inputstream = null;
            try {
                OutputStream out = this._request("setAlias", true);
                out.write_ulong(i);
                // The alias is written as an IDL string after the index; getAlias reads the same
                // type back.
                out.write_string(s);
                inputstream = this._invoke(out);
                return;
            } catch (RemarshalException remarshalexception) {
            } catch (ApplicationException e) {
                // The id is held in s1 because s is already the name of the alias parameter in
                // this method.
                String s1 = e.getId();
                if (s1.equals("IDL:If/xUnsupportedOperation:1.0")) {
                    throw xUnsupportedOperationHelper.read(e.getInputStream());
                } else if (s1.equals("IDL:Common/xInvalidUpperBound:1.0")) {
                    throw xInvalidUpperBoundHelper.read(e.getInputStream());
                } else if (s1.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(e.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + s1);
                }
            } finally {
                this._releaseReply(inputstream);
            }
        }
        ServantObject servantobject = this._servant_preinvoke("setAlias",  _opsClass);
        if (servantobject == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations generaloperations = (GeneralOperations) servantobject.servant;
        try {
            generaloperations.setAlias(i, s);
        } finally {
            this._servant_postinvoke(servantobject);
        }
    }

    /**
     * Writes one eWavelength to an interface, mapping the same four ids as setLineReach.
     */
    public void setLineWavelength(int i, eWavelength eng)
            throws xWrongInterfaceType, xConfigError, xUnsupportedOperation, xNoSuchInterface {
        while (!this._is_local()) {
            InputStream inputstream = null;
            try {
                OutputStream out = this._request("setLineWavelength", true);
                out.write_ulong(i);
                // eWavelengthHelper writes the enum after the unsigned long index.
                eWavelengthHelper.write(out, eng);
                inputstream = this._invoke(out);
                return;
            } catch (RemarshalException remarshalexception) {
            } catch (ApplicationException e) {
                String s = e.getId();
                if (s.equals("IDL:If/xWrongInterfaceType:1.0")) {
                    throw xWrongInterfaceTypeHelper.read(e.getInputStream());
                } else if (s.equals("IDL:If/xConfigError:1.0")) {
                    throw xConfigErrorHelper.read(e.getInputStream());
                } else if (s.equals("IDL:If/xUnsupportedOperation:1.0")) {
                    throw xUnsupportedOperationHelper.read(e.getInputStream());
                } else if (s.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(e.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + s);
                }
            } finally {
                this._releaseReply(inputstream);
            }
        }
        ServantObject servantobject = this._servant_preinvoke("setLineWavelength",  _opsClass);
        if (servantobject == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations generaloperations = (GeneralOperations) servantobject.servant;
        try {
            generaloperations.setLineWavelength(i, eng);
        } finally {
            this._servant_postinvoke(servantobject);
        }
    }

    /**
     * Takes no arguments and reads back one IDL long long as a Java long.
     */
    public long lastIfTableChange() {
        while (!this._is_local()) {
            InputStream inputstream = null;
            try {
                OutputStream out = this._request("lastIfTableChange",  true);
                inputstream = this._invoke(out);
                // read_longlong yields a signed 64-bit value; what that value measures is decided
                // by the server.
                long l = inputstream.read_longlong();
                return l;
            } catch (RemarshalException remarshalexception) {
          } catch (ApplicationException e) {
                // No user exceptions are declared, so any id ends up in the RuntimeException.
                String s = e.getId();
                throw new RuntimeException("Unexpected exception " + s);
            } finally {
                this._releaseReply(inputstream);
            }
        }
        ServantObject servantobject = this._servant_preinvoke("lastIfTableChange",  _opsClass);
        if (servantobject == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations generaloperations = (GeneralOperations) servantobject.servant;
        try {
            return generaloperations.lastIfTableChange();
        } finally {
            this._servant_postinvoke(servantobject);
        }
    }
    /**
     * Stores a default AIS flag for a pair of equipment types and one eLoopback selector. It
     * writes the most arguments of any request in this class.
     */
    public void setDefaultLoopbackAIS(eEqType eeqtype, eEqType eeqtype1, eLoopback eloopback, boolean flag) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment {
        while (!this._is_local()) {
            InputStream inputstream = null;
            try {
                OutputStream out = this._request("setDefaultLoopbackAIS",  true);
                // Four values go out in order: both equipment types, then the selector, then the
                // boolean.
                eEqTypeHelper.write(out, eeqtype);
                eEqTypeHelper.write(out, eeqtype1);
                eLoopbackHelper.write(out, eloopback);
                out.write_boolean(flag);
                inputstream = this._invoke(out);
                return;
            } catch (RemarshalException remarshalexception) {
            } catch (ApplicationException e) {
                // xConfigError, xUnsupportedOperation and xNoSuchEquipment are the mapped ids, the
                // same set as setDefaultAdminState.
                String s = e.getId();
                if (s.equals("IDL:If/xConfigError:1.0")) {
                    throw xConfigErrorHelper.read(e.getInputStream());
                } else if (s.equals("IDL:If/xUnsupportedOperation:1.0")) {
                    throw xUnsupportedOperationHelper.read(e.getInputStream());
                } else if (s.equals("IDL:Equipment/xNoSuchEquipment:1.0")) {
                    throw xNoSuchEquipmentHelper.read(e.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + s);
                }
            } finally {
                this._releaseReply(inputstream);
            }
        }
        ServantObject servantobject = this._servant_preinvoke("setDefaultLoopbackAIS",  _opsClass);
        if (servantobject == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations generaloperations = (GeneralOperations) servantobject.servant;
        try {
            generaloperations.setDefaultLoopbackAIS(eeqtype, eeqtype1, eloopback, flag);
        } finally {
            this._servant_postinvoke(servantobject);
        }
    }

    /**
     * Wraps the checked ClassNotFoundException in an unchecked NoClassDefFoundError, keeping the
     * original as its cause, so the static initializer can call it without a try block.
     */
    static Class classForName(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException classnotfoundexception) {
            // initCause returns Throwable, so the result is cast back to NoClassDefFoundError
            // before being thrown; the cast always holds because initCause returns the same object
            // it was called on.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(classnotfoundexception);
        }
    }
}
