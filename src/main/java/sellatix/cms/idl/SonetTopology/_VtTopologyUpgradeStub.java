/*
 * Client-side CORBA stub for the VtTopologyUpgrade interface: each method either sends a request
 * through the ORB or, when the target object is in the same process, calls the servant directly.
 * On the remote path, _request names the operation, any argument is written into the request
 * stream, _invoke sends it and returns the reply, a Helper or primitive read decodes the result,
 * and _releaseReply runs in a finally block. A RemarshalException restarts the loop, which checks
 * locality again each time. On the local path, _servant_preinvoke with _opsClass yields the
 * servant, the call is forwarded through VtTopologyUpgradeOperations, and _servant_postinvoke
 * always follows.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Circuits.circuitIdListHelper;
import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Circuits.sCircuitIdHelper;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _VtTopologyUpgradeStub extends ObjectImpl implements VtTopologyUpgrade {
    /**
     * Repository IDs for the specific interface first, then the base TopologyUpgrade interface, so
     * the ORB can match this reference against either type. _ids returns this array itself, not a
     * copy, so a caller that changes it changes what every later call sees.
     */
    private String[] ids = { "IDL:SonetTopology/VtTopologyUpgrade:1.0", "IDL:SonetTopology/TopologyUpgrade:1.0", };

    public String[] _ids() {
        return ids;
    }

    /**
     * Each remote attempt that ends in RemarshalException is caught and ignored, and the loop runs
     * again. Because the loop condition checks _is_local() on every pass, a reference that becomes
     * colocated after a remarshal leaves the loop and takes the direct servant call below.
     */
    public eConnectionType getOldConnectionType() {
        while (!this._is_local()) {
            InputStream in = null;
            try {
                // Passing true to _request means a reply is expected. With no arguments, the
                // request stream goes straight to _invoke.
                InputStream $in = this._invoke(this._request("getOldConnectionType", true));
                in = $in;
                // The reply holds only the enum value, which the generated Helper decodes.
                eConnectionType _result = eConnectionTypeHelper.read(in);
                return _result;
            } catch (RemarshalException remarshalException) {
            } catch (ApplicationException applicationException) {
                // An ApplicationException carries a user exception raised by the server. This
                // operation declares none, so every ID ends up in a RuntimeException that includes
                // the repository ID.
                String _id = applicationException.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                // Runs on success, on retry and on error. If _invoke threw before the reply was
                // assigned, in is still null when it is passed here.
                this._releaseReply(in);
            }
        }
        // Local path: _opsClass lets the ORB check that the servant implements the Operations
        // interface before it is handed back.
        ServantObject _so = this._servant_preinvoke("getOldConnectionType", _opsClass);
        // A null result does not fall back to the remote path. The call fails with the CORBA
        // system exception UNKNOWN.
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        VtTopologyUpgradeOperations _self = (VtTopologyUpgradeOperations) _so.servant;
        try {
            eConnectionType _result = _self.getOldConnectionType();
            return _result;
        } finally {
            // Pairs with _servant_preinvoke and runs even when the servant throws, so the ORB's
            // per-call state is always released.
            this._servant_postinvoke(_so);
        }
    }

    /**
     * Same remote and local pattern, but the reply is a plain CORBA boolean read with read_boolean
     * instead of through a Helper.
     */
    public boolean isMasterNode() {
        while (!this._is_local()) {
            InputStream in = null;
            try {
                InputStream $in = this._invoke(this._request("isMasterNode", true));
                in = $in;
                boolean _result = in.read_boolean();
                return _result;
            } catch (RemarshalException remarshalException) {
            } catch (ApplicationException applicationException) {
                String _id = applicationException.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                this._releaseReply(in);
            }
        }
        ServantObject _so = this._servant_preinvoke("isMasterNode", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        VtTopologyUpgradeOperations _self = (VtTopologyUpgradeOperations) _so.servant;
        try {
            boolean _result = _self.isMasterNode();
            return _result;
        } finally {
            this._servant_postinvoke(_so);
        }
    }

    /**
     * The reply is a sequence decoded by sVtDefListHelper, which getOldVtPathDefList also uses. On
     * the local path the servant's array is returned without being marshalled.
     */
    public sVtDef[] getNewVtPathdefList() {
        while (!this._is_local()) {
            InputStream in = null;
            try {
                InputStream $in = this._invoke(this._request("getNewVtPathdefList", true));
                in = $in;
                sVtDef[] _result = sVtDefListHelper.read(in);
                return _result;
            } catch (RemarshalException remarshalException) {
            } catch (ApplicationException applicationException) {
                String _id = applicationException.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                this._releaseReply(in);
            }
        }
        ServantObject _so = this._servant_preinvoke("getNewVtPathdefList", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        VtTopologyUpgradeOperations _self = (VtTopologyUpgradeOperations) _so.servant;
        try {
            sVtDef[] _result = _self.getNewVtPathdefList();
            return _result;
        } finally {
            this._servant_postinvoke(_so);
        }
    }

    /**
     * The sequence type and its Helper come from the Circuits package, unlike the SonetTopology
     * types used elsewhere in this stub.
     */
    public sCircuitId[] getTempCircuitIdList() {
        while (!this._is_local()) {
            InputStream in = null;
            try {
                InputStream $in = this._invoke(this._request("getTempCircuitIdList", true));
                in = $in;
                sCircuitId[] _result = circuitIdListHelper.read(in);
                return _result;
            } catch (RemarshalException remarshalException) {
            } catch (ApplicationException applicationException) {
                String _id = applicationException.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                this._releaseReply(in);
            }
        }
        ServantObject _so = this._servant_preinvoke("getTempCircuitIdList", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        VtTopologyUpgradeOperations _self = (VtTopologyUpgradeOperations) _so.servant;
        try {
            sCircuitId[] _result = _self.getTempCircuitIdList();
            return _result;
        } finally {
            this._servant_postinvoke(_so);
        }
    }

    /**
     * Decoded with sConnCreateAttrsHelper, the same Helper that getOldConnCreateAttrs uses.
     */
    public sConnCreateAttrs getNewConnCreateAttrs() {
        while (!this._is_local()) {
            InputStream in = null;
            try {
                InputStream $in = this._invoke(this._request("getNewConnCreateAttrs", true));
                in = $in;
                sConnCreateAttrs _result = sConnCreateAttrsHelper.read(in);
                return _result;
            } catch (RemarshalException remarshalException) {
            } catch (ApplicationException applicationException) {
                String _id = applicationException.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                this._releaseReply(in);
            }
        }
        ServantObject _so = this._servant_preinvoke("getNewConnCreateAttrs", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        VtTopologyUpgradeOperations _self = (VtTopologyUpgradeOperations) _so.servant;
        try {
            sConnCreateAttrs _result = _self.getNewConnCreateAttrs();
            return _result;
        } finally {
            this._servant_postinvoke(_so);
        }
    }

    /**
     * This is the only operation here that takes an argument and declares a user exception, so its
     * remote path differs: it writes the argument first and translates one exception ID.
     */
    public void setTopologyUpgradeState(eTopologyUpgradeState eupgradeStatus) throws xStateTransitionNotAllowed {
        while (!this._is_local()) {
            InputStream in = null;
            try {
                // The request stream is kept in $out so the argument can be written after the
                // operation header and before _invoke sends the message. Calling _invoke first
                // would send a request with no argument.
                OutputStream $out = this._request("setTopologyUpgradeState", true);
                eTopologyUpgradeStateHelper.write($out, eupgradeStatus);
                InputStream $in = this._invoke($out);
                in = $in;
                // A void operation returns as soon as the reply arrives, without reading it.
                return;
            } catch (RemarshalException remarshalException) {
            } catch (ApplicationException applicationException) {
                String _id = applicationException.getId();
                // A reply carrying the declared exception's repository ID is decoded from the
                // exception's own stream and rethrown as xStateTransitionNotAllowed. Any other ID
                // falls through to RuntimeException.
                if (_id.equals("IDL:SonetTopology/xStateTransitionNotAllowed:1.0")) {
                    throw xStateTransitionNotAllowedHelper.read(applicationException.getInputStream());
                }
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                this._releaseReply(in);
            }
        }
        ServantObject _so = this._servant_preinvoke("setTopologyUpgradeState", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        VtTopologyUpgradeOperations _self = (VtTopologyUpgradeOperations) _so.servant;
        try {
            // On the local path an xStateTransitionNotAllowed thrown by the servant reaches the
            // caller directly, without being marshalled.
            _self.setTopologyUpgradeState(eupgradeStatus);
        } finally {
            this._servant_postinvoke(_so);
        }
    }

    /**
     * The enum reply is decoded with eTopologyUpgradeTypeHelper.
     */
    public eTopologyUpgradeType getUpgradeType() {
        while (!this._is_local()) {
            InputStream in = null;
            try {
                InputStream $in = this._invoke(this._request("getUpgradeType", true));
                in = $in;
                eTopologyUpgradeType _result = eTopologyUpgradeTypeHelper.read(in);
                return _result;
            } catch (RemarshalException remarshalException) {
            } catch (ApplicationException applicationException) {
                String _id = applicationException.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                this._releaseReply(in);
            }
        }
        ServantObject _so = this._servant_preinvoke("getUpgradeType", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        VtTopologyUpgradeOperations _self = (VtTopologyUpgradeOperations) _so.servant;
        try {
            eTopologyUpgradeType _result = _self.getUpgradeType();
            return _result;
        } finally {
            this._servant_postinvoke(_so);
        }
    }

    /**
     * The reply is an IDL unsigned long read into a signed Java int.
     */
    public int getConnectionIndex() {
        while (!this._is_local()) {
            InputStream in = null;
            try {
                InputStream $in = this._invoke(this._request("getConnectionIndex", true));
                in = $in;
                // read_ulong keeps all 32 bits, so values above Integer.MAX_VALUE come out
                // negative. For example, 4294967295 is read as -1, and callers that need the
                // unsigned value must widen it themselves, for instance with
                // Integer.toUnsignedLong.
                int _result = in.read_ulong();
                return _result;
            } catch (RemarshalException remarshalException) {
            } catch (ApplicationException applicationException) {
                String _id = applicationException.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                this._releaseReply(in);
            }
        }
        ServantObject _so = this._servant_preinvoke("getConnectionIndex", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        VtTopologyUpgradeOperations _self = (VtTopologyUpgradeOperations) _so.servant;
        try {
            int _result = _self.getConnectionIndex();
            return _result;
        } finally {
            this._servant_postinvoke(_so);
        }
    }

    /**
     * Returns a boolean decoded with read_boolean. The meaning of true and false is set by the
     * servant.
     */
    public boolean convert() {
        while (!this._is_local()) {
            InputStream in = null;
            try {
                InputStream $in = this._invoke(this._request("convert", true));
                in = $in;
                boolean _result = in.read_boolean();
                return _result;
            } catch (RemarshalException remarshalException) {
            } catch (ApplicationException applicationException) {
                String _id = applicationException.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                this._releaseReply(in);
            }
        }
        ServantObject _so = this._servant_preinvoke("convert", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        VtTopologyUpgradeOperations _self = (VtTopologyUpgradeOperations) _so.servant;
        try {
            boolean _result = _self.convert();
            return _result;
        } finally {
            this._servant_postinvoke(_so);
        }
    }

    /**
     * Uses the same Helper as getNewConnCreateAttrs.
     */
    public sConnCreateAttrs getOldConnCreateAttrs() {
        while (!this._is_local()) {
            InputStream in = null;
            try {
                InputStream $in = this._invoke(this._request("getOldConnCreateAttrs", true));
                in = $in;
                sConnCreateAttrs _result = sConnCreateAttrsHelper.read(in);
                return _result;
            } catch (RemarshalException remarshalException) {
            } catch (ApplicationException applicationException) {
                String _id = applicationException.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                this._releaseReply(in);
            }
        }
        ServantObject _so = this._servant_preinvoke("getOldConnCreateAttrs", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        VtTopologyUpgradeOperations _self = (VtTopologyUpgradeOperations) _so.servant;
        try {
            sConnCreateAttrs _result = _self.getOldConnCreateAttrs();
            return _result;
        } finally {
            this._servant_postinvoke(_so);
        }
    }

    /**
     * Void operation with no arguments: the remote path only waits for the reply and then releases
     * it.
     */
    public void destroy() {
        while (!this._is_local()) {
            InputStream in = null;
            try {
                InputStream $in = this._invoke(this._request("destroy", true));
                in = $in;
                return;
            } catch (RemarshalException remarshalException) {
            } catch (ApplicationException applicationException) {
                String _id = applicationException.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                this._releaseReply(in);
            }
        }
        // As in the other methods, destroy is forwarded to the servant only after a successful
        // preinvoke, and postinvoke runs afterward whether or not destroy throws.
        ServantObject _so = this._servant_preinvoke("destroy", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        VtTopologyUpgradeOperations _self = (VtTopologyUpgradeOperations) _so.servant;
        try {
            _self.destroy();
        } finally {
            this._servant_postinvoke(_so);
        }
    }

    /**
     * Decoded with sVtDefListHelper, like getNewVtPathdefList. The two names differ in the case of
     * "Def", and each string must match its IDL operation exactly.
     */
    public sVtDef[] getOldVtPathDefList() {
        while (!this._is_local()) {
            InputStream in = null;
            try {
                InputStream $in = this._invoke(this._request("getOldVtPathDefList", true));
                in = $in;
                sVtDef[] _result = sVtDefListHelper.read(in);
                return _result;
            } catch (RemarshalException remarshalException) {
            } catch (ApplicationException applicationException) {
                String _id = applicationException.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                this._releaseReply(in);
            }
        }
        ServantObject _so = this._servant_preinvoke("getOldVtPathDefList", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        VtTopologyUpgradeOperations _self = (VtTopologyUpgradeOperations) _so.servant;
        try {
            sVtDef[] _result = _self.getOldVtPathDefList();
            return _result;
        } finally {
            this._servant_postinvoke(_so);
        }
    }

    /**
     * Decoded with eTopologyUpgradeStateHelper, the same Helper that setTopologyUpgradeState uses
     * to write its argument, so both directions share one wire encoding.
     */
    public eTopologyUpgradeState getTopologyUpgradeState() {
        while (!this._is_local()) {
            InputStream in = null;
            try {
                InputStream $in = this._invoke(this._request("getTopologyUpgradeState", true));
                in = $in;
                eTopologyUpgradeState _result = eTopologyUpgradeStateHelper.read(in);
                return _result;
            } catch (RemarshalException remarshalException) {
            } catch (ApplicationException applicationException) {
                String _id = applicationException.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                this._releaseReply(in);
            }
        }
        ServantObject _so = this._servant_preinvoke("getTopologyUpgradeState", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        VtTopologyUpgradeOperations _self = (VtTopologyUpgradeOperations) _so.servant;
        try {
            eTopologyUpgradeState _result = _self.getTopologyUpgradeState();
            return _result;
        } finally {
            this._servant_postinvoke(_so);
        }
    }

    /**
     * Returns a single circuit ID decoded with sCircuitIdHelper, whereas getTempCircuitIdList
     * returns a sequence.
     */
    public sCircuitId getOldCircuitId() {
        while (!this._is_local()) {
            InputStream in = null;
            try {
                InputStream $in = this._invoke(this._request("getOldCircuitId", true));
                in = $in;
                sCircuitId _result = sCircuitIdHelper.read(in);
                return _result;
            } catch (RemarshalException remarshalException) {
            } catch (ApplicationException applicationException) {
                String _id = applicationException.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                this._releaseReply(in);
            }
        }
        ServantObject _so = this._servant_preinvoke("getOldCircuitId", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        VtTopologyUpgradeOperations _self = (VtTopologyUpgradeOperations) _so.servant;
        try {
            sCircuitId _result = _self.getOldCircuitId();
            return _result;
        } finally {
            this._servant_postinvoke(_so);
        }
    }

    /**
     * Uses the same Helper as getOldConnectionType.
     */
    public eConnectionType getNewConnectionType() {
        while (!this._is_local()) {
            InputStream in = null;
            try {
                InputStream $in = this._invoke(this._request("getNewConnectionType", true));
                in = $in;
                eConnectionType _result = eConnectionTypeHelper.read(in);
                return _result;
            } catch (RemarshalException remarshalException) {
            } catch (ApplicationException applicationException) {
                String _id = applicationException.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                this._releaseReply(in);
            }
        }
        ServantObject _so = this._servant_preinvoke("getNewConnectionType", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        VtTopologyUpgradeOperations _self = (VtTopologyUpgradeOperations) _so.servant;
        try {
            eConnectionType _result = _self.getNewConnectionType();
            return _result;
        } finally {
            this._servant_postinvoke(_so);
        }
    }

    /**
     * Package-private cache for the Operations class. It is still null when _opsClass is
     * initialized during class initialization, so loadClass runs exactly once at that point.
     */
    static Class opsClassCache;
    /**
     * Passed to every _servant_preinvoke call. Because it is resolved during class initialization,
     * a missing Operations class makes the stub class fail to load instead of failing on the first
     * local call.
     */
    public static final Class _opsClass 
            = opsClassCache == null 
            ? (opsClassCache = loadClass("sellatix.cms.idl.SonetTopology.VtTopologyUpgradeOperations")) 
            : opsClassCache;

    // Resolves a class by name, turning a missing class into a NoClassDefFoundError.
    static Class loadClass(String name) {
        try {
            // Class.forName loads and initializes the named class with the class loader of this
            // stub class.
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // initCause keeps the ClassNotFoundException as the cause. The cast is needed because
            // initCause is declared to return Throwable. When thrown from _opsClass's initializer,
            // this error leaves the stub class unusable for the rest of the class loader's life.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

}
