/*
 * Client-side CORBA stub for the SonetTopology StsTopologyUpgrade interface: each interface method
 * either sends a request to a remote object or calls a servant that lives in the same process. On
 * the remote path a method opens a request with _request, writes any argument, sends it with
 * _invoke, decodes the reply with a helper or a primitive read, and releases the reply in a
 * finally block. On the local path it brackets the servant call with _servant_preinvoke and
 * _servant_postinvoke, using the operations class loaded once into _opsClass. Application
 * exceptions become RuntimeException, except the state-transition error that
 * setTopologyUpgradeState declares, and a RemarshalException makes a method reissue itself.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Circuits.circuitIdListHelper;
import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Circuits.sCircuitIdHelper;
import sellatix.cms.idl.SonetMedia.sStsPathDef;
import sellatix.cms.idl.SonetMedia.sStsPathDefListHelper;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Extends ObjectImpl so the ORB-supplied delegate handles transport, locality checks and reply
 * release; the interface methods below differ only in operation name, result decoding and, for one
 * method, argument and exception handling.
 */
public class _StsTopologyUpgradeStub extends ObjectImpl implements StsTopologyUpgrade {

    /**
     * Repository ids this stub answers to, most derived first and then the base TopologyUpgrade
     * interface; the ORB uses this list when it answers type checks on the reference.
     */
    private String[] ids = { "IDL:SonetTopology/StsTopologyUpgrade:1.0", "IDL:SonetTopology/TopologyUpgrade:1.0" };

    @Override
    public String[] _ids() {
        // Returns the field itself rather than a copy, so every caller sees the same array the
        // stub holds.
        return this.ids;
    }

    @Override
    public eConnectionType getOldConnectionType() {
        // _is_local is true only when the ORB finds the target servant in this process; otherwise
        // the call goes over the wire.
        if (!_is_local()) {
            // Declared outside the try so finally can release it; it stays null until _invoke
            // returns.
            InputStream in = null;
            try {
                // The operation name must match the IDL operation exactly because the server side
                // dispatches on this string, and the true flag asks for a reply, which _invoke
                // then waits for.
                final OutputStream out = _request("getOldConnectionType", true);
                in = _invoke(out);
                // The reply body holds only the encoded enum value, which the helper turns back
                // into an eConnectionType.
                final eConnectionType result = eConnectionTypeHelper.read(in);
                return result;
            } catch (final ApplicationException ex) {
                // This operation declares no user exceptions, so any ApplicationException becomes
                // a RuntimeException whose message carries the repository id that came back.
                final String _id = ex.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } catch (final RemarshalException rm) {
                // RemarshalException means the ORB wants the request sent again, for example after
                // a location forward; the method calls itself, building a fresh request, and
                // returns that call's result.
                return this.getOldConnectionType();
            } finally {
                // Runs on success, on any exception and after a retry, so the reply stream from
                // _invoke goes back to the ORB; in is still null here if _request or _invoke
                // threw.
                this._releaseReply(in);
            }
        } else {
            // Passing _opsClass tells the ORB which type the colocated servant is expected to have
            // before it hands the servant back.
            final ServantObject _so = this._servant_preinvoke("getOldConnectionType", _StsTopologyUpgradeStub._opsClass);
            // A null ServantObject means the ORB will not run this call locally, and this branch
            // then fails the call with UNKNOWN.
            if (_so == null) {
                throw new UNKNOWN("local invocations not supported!");
            }
            // The servant is cast to the operations interface rather than a skeleton class, so any
            // implementation of StsTopologyUpgradeOperations is accepted.
            final StsTopologyUpgradeOperations _self = (StsTopologyUpgradeOperations) _so.servant;
            try {
                return _self.getOldConnectionType();
            } finally {
                // Every successful preinvoke must be paired with a postinvoke even when the
                // servant throws, which is why it sits in finally.
                this._servant_postinvoke(_so);
            }
        }
    }

    @Override
    public boolean isMasterNode() {
        if (!_is_local()) {
            InputStream in = null;
            try {
                final OutputStream out = _request("isMasterNode", true);
                in = _invoke(out);
                // A boolean result is read straight from the stream, so no helper is involved.
                final boolean result = in.read_boolean();
                return result;
            } catch (final ApplicationException ex) {
                final String _id = ex.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } catch (final RemarshalException rm) {
                return this.isMasterNode();
            } finally {
                this._releaseReply(in);
            }
        } else {
            final ServantObject _so = this._servant_preinvoke("isMasterNode", _StsTopologyUpgradeStub._opsClass);
            if (_so == null) {
                throw new UNKNOWN("local invocations not supported!");
            }
            final StsTopologyUpgradeOperations _self = (StsTopologyUpgradeOperations) _so.servant;
            try {
                return _self.isMasterNode();
            } finally {
                this._servant_postinvoke(_so);
            }
        }
    }

    @Override
    public sCircuitId[] getTempCircuitIdList() {
        if (!_is_local()) {
            InputStream in = null;
            try {
                final OutputStream out = _request("getTempCircuitIdList", true);
                in = _invoke(out);
                // The helper from the Circuits module decodes the circuit-id sequence in the reply
                // into an sCircuitId array.
                final sCircuitId[] result = circuitIdListHelper.read(in);
                return result;
            } catch (final ApplicationException ex) {
                final String _id = ex.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } catch (final RemarshalException rm) {
                return this.getTempCircuitIdList();
            } finally {
                this._releaseReply(in);
            }
        } else {
            final ServantObject _so = this._servant_preinvoke("getTempCircuitIdList",
                    _StsTopologyUpgradeStub._opsClass);
            if (_so == null) {
                throw new UNKNOWN("local invocations not supported!");
            }
            final StsTopologyUpgradeOperations _self = (StsTopologyUpgradeOperations) _so.servant;
            try {
                return _self.getTempCircuitIdList();
            } finally {
                this._servant_postinvoke(_so);
            }
        }
    }

    @Override
    public sStsPathDef[] getOldStsPathDefList() {
        if (!_is_local()) {
            InputStream in = null;
            try {
                final OutputStream out = _request("getOldStsPathDefList", true);
                in = _invoke(out);
                // Old and new path-definition lists share sStsPathDefListHelper, so both come back
                // as sStsPathDef arrays decoded the same way.
                final sStsPathDef[] result = sStsPathDefListHelper.read(in);
                return result;
            } catch (final ApplicationException ex) {
                final String _id = ex.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } catch (final RemarshalException rm) {
                return this.getOldStsPathDefList();
            } finally {
                this._releaseReply(in);
            }
        } else {
            final ServantObject _so = this._servant_preinvoke("getOldStsPathDefList",
                    _StsTopologyUpgradeStub._opsClass);
            if (_so == null) {
                throw new UNKNOWN("local invocations not supported!");
            }
            final StsTopologyUpgradeOperations _self = (StsTopologyUpgradeOperations) _so.servant;
            try {
                return _self.getOldStsPathDefList();
            } finally {
                this._servant_postinvoke(_so);
            }
        }
    }

    @Override
    public sConnCreateAttrs getNewConnCreateAttrs() {
        if (!_is_local()) {
            InputStream in = null;
            try {
                final OutputStream out = _request("getNewConnCreateAttrs", true);
                in = _invoke(out);
                // Uses the same helper and result type as getOldConnCreateAttrs; only the
                // operation name sent to the server differs.
                final sConnCreateAttrs result = sConnCreateAttrsHelper.read(in);
                return result;
            } catch (final ApplicationException ex) {
                final String _id = ex.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } catch (final RemarshalException rm) {
                return this.getNewConnCreateAttrs();
            } finally {
                this._releaseReply(in);
            }
        } else {
            final ServantObject _so = this._servant_preinvoke("getNewConnCreateAttrs",
                    _StsTopologyUpgradeStub._opsClass);
            if (_so == null) {
                throw new UNKNOWN("local invocations not supported!");
            }
            final StsTopologyUpgradeOperations _self = (StsTopologyUpgradeOperations) _so.servant;
            try {
                return _self.getNewConnCreateAttrs();
            } finally {
                this._servant_postinvoke(_so);
            }
        }
    }

    @Override
    public void setTopologyUpgradeState(final eTopologyUpgradeState i_TopologyUpgradeState)
            throws xStateTransitionNotAllowed {
        // The only operation here that takes an argument and declares a user exception; apart from
        // that it follows the same remote and local split.
        if (!_is_local()) {
            InputStream in = null;
            try {
                final OutputStream out = _request("setTopologyUpgradeState", true);
                // The argument must be written after _request creates the request body and before
                // _invoke sends it, otherwise the request would go out without it.
                eTopologyUpgradeStateHelper.write(out, i_TopologyUpgradeState);
                in = _invoke(out);
                return;
            } catch (final ApplicationException ex) {
                final String _id = ex.getId();
                // The id is compared as an exact string; on a match the helper rebuilds the typed
                // exception from the reply body in ex.getInputStream and it propagates to the
                // caller, while any other id becomes a RuntimeException.
                if (_id.equals("IDL:SonetTopology/xStateTransitionNotAllowed:1.0")) {
                    throw xStateTransitionNotAllowedHelper.read(ex.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + _id);
                }
            } catch (final RemarshalException rm) {
                // The retry resends the same argument; because the method is void, control then
                // leaves through finally and the method returns normally.
                this.setTopologyUpgradeState(i_TopologyUpgradeState);
            } finally {
                this._releaseReply(in);
            }
        } else {
            final ServantObject _so = this._servant_preinvoke("setTopologyUpgradeState",
                    _StsTopologyUpgradeStub._opsClass);
            if (_so == null) {
                throw new UNKNOWN("local invocations not supported!");
            }
            final StsTopologyUpgradeOperations _self = (StsTopologyUpgradeOperations) _so.servant;
            try {
                // An xStateTransitionNotAllowed thrown by a local servant reaches the caller
                // directly, whereas on the remote path it has to be decoded from the reply.
                _self.setTopologyUpgradeState(i_TopologyUpgradeState);
            } finally {
                this._servant_postinvoke(_so);
            }
        }
    }

    @Override
    public eTopologyUpgradeType getUpgradeType() {
        if (!_is_local()) {
            InputStream in = null;
            try {
                final OutputStream out = _request("getUpgradeType", true);
                in = _invoke(out);
                // The reply carries the upgrade-type enum, decoded by its own helper.
                final eTopologyUpgradeType result = eTopologyUpgradeTypeHelper.read(in);
                return result;
            } catch (final ApplicationException ex) {
                final String _id = ex.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } catch (final RemarshalException rm) {
                return this.getUpgradeType();
            } finally {
                this._releaseReply(in);
            }
        } else {
            final ServantObject _so = this._servant_preinvoke("getUpgradeType", _StsTopologyUpgradeStub._opsClass);
            if (_so == null) {
                throw new UNKNOWN("local invocations not supported!");
            }
            final StsTopologyUpgradeOperations _self = (StsTopologyUpgradeOperations) _so.servant;
            try {
                return _self.getUpgradeType();
            } finally {
                this._servant_postinvoke(_so);
            }
        }
    }

    @Override
    public int getConnectionIndex() {
        if (!_is_local()) {
            InputStream in = null;
            try {
                final OutputStream out = _request("getConnectionIndex", true);
                in = _invoke(out);
                // An IDL unsigned long maps to a Java int, so values above 2147483647 arrive
                // negative: a wire value of 4294967295 reads as -1.
                final int result = in.read_ulong();
                return result;
            } catch (final ApplicationException ex) {
                final String _id = ex.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } catch (final RemarshalException rm) {
                return this.getConnectionIndex();
            } finally {
                this._releaseReply(in);
            }
        } else {
            final ServantObject _so = this._servant_preinvoke("getConnectionIndex", _StsTopologyUpgradeStub._opsClass);
            if (_so == null) {
                throw new UNKNOWN("local invocations not supported!");
            }
            final StsTopologyUpgradeOperations _self = (StsTopologyUpgradeOperations) _so.servant;
            try {
                return _self.getConnectionIndex();
            } finally {
                this._servant_postinvoke(_so);
            }
        }
    }

    @Override
    public boolean convert() {
        if (!_is_local()) {
            InputStream in = null;
            try {
                // The request carries nothing but the operation name, and the server's answer is a
                // single boolean.
                final OutputStream out = _request("convert", true);
                in = _invoke(out);
                final boolean $result = in.read_boolean();
                return $result;
            } catch (final ApplicationException ex) {
                final String _id = ex.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } catch (final RemarshalException rm) {
                return this.convert();
            } finally {
                this._releaseReply(in);
            }
        } else {
            final ServantObject _so = this._servant_preinvoke("convert", _StsTopologyUpgradeStub._opsClass);
            if (_so == null) {
                throw new UNKNOWN("local invocations not supported!");
            }
            final StsTopologyUpgradeOperations _self = (StsTopologyUpgradeOperations) _so.servant;
            try {
                return _self.convert();
            } finally {
                this._servant_postinvoke(_so);
            }
        }
    }

    @Override
    public sConnCreateAttrs getOldConnCreateAttrs() {
        if (!_is_local()) {
            InputStream in = null;
            try {
                final OutputStream out = _request("getOldConnCreateAttrs", true);
                in = _invoke(out);
                final sConnCreateAttrs result = sConnCreateAttrsHelper.read(in);
                return result;
            } catch (final ApplicationException ex) {
                final String _id = ex.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } catch (final RemarshalException rm) {
                return this.getOldConnCreateAttrs();
            } finally {
                this._releaseReply(in);
            }
        } else {
            final ServantObject _so = this._servant_preinvoke("getOldConnCreateAttrs",
                    _StsTopologyUpgradeStub._opsClass);
            if (_so == null) {
                throw new UNKNOWN("local invocations not supported!");
            }
            final StsTopologyUpgradeOperations _self = (StsTopologyUpgradeOperations) _so.servant;
            try {
                return _self.getOldConnCreateAttrs();
            } finally {
                this._servant_postinvoke(_so);
            }
        }
    }

    @Override
    public void destroy() {
        if (!_is_local()) {
            InputStream in = null;
            try {
                // Even with no result to read, destroy asks for a reply, so the call blocks until
                // the server has processed it.
                final OutputStream out = _request("destroy", true);
                in = _invoke(out);
                return;
            } catch (final ApplicationException ex) {
                final String _id = ex.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } catch (final RemarshalException rm) {
                // After the retry finishes, finally releases this attempt's reply and the method
                // returns.
                this.destroy();
            } finally {
                this._releaseReply(in);
            }
        } else {
            final ServantObject _so = this._servant_preinvoke("destroy", _StsTopologyUpgradeStub._opsClass);
            if (_so == null) {
                throw new UNKNOWN("local invocations not supported!");
            }
            final StsTopologyUpgradeOperations _self = (StsTopologyUpgradeOperations) _so.servant;
            try {
                // On the local path the servant's destroy runs directly, with postinvoke still
                // guaranteed by the finally block.
                _self.destroy();
            } finally {
                this._servant_postinvoke(_so);
            }
        }
    }

    @Override
    public eTopologyUpgradeState getTopologyUpgradeState() {
        if (!_is_local()) {
            InputStream in = null;
            try {
                final OutputStream out = _request("getTopologyUpgradeState", true);
                in = _invoke(out);
                // Same enum helper that setTopologyUpgradeState uses to write its argument, here
                // used to read the current state.
                final eTopologyUpgradeState result = eTopologyUpgradeStateHelper.read(in);
                return result;
            } catch (final ApplicationException ex) {
                final String _id = ex.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } catch (final RemarshalException rm) {
                return this.getTopologyUpgradeState();
            } finally {
                this._releaseReply(in);
            }
        } else {
            final ServantObject _so = this._servant_preinvoke("getTopologyUpgradeState",
                    _StsTopologyUpgradeStub._opsClass);
            if (_so == null) {
                throw new UNKNOWN("local invocations not supported!");
            }
            final StsTopologyUpgradeOperations _self = (StsTopologyUpgradeOperations) _so.servant;
            try {
                return _self.getTopologyUpgradeState();
            } finally {
                this._servant_postinvoke(_so);
            }
        }
    }

    @Override
    public sCircuitId getOldCircuitId() {
        if (!_is_local()) {
            InputStream in = null;
            try {
                final OutputStream out = _request("getOldCircuitId", true);
                in = _invoke(out);
                // sCircuitIdHelper reads a single circuit id, whereas getTempCircuitIdList reads a
                // whole list of them.
                final sCircuitId result = sCircuitIdHelper.read(in);
                return result;
            } catch (final ApplicationException ex) {
                final String _id = ex.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } catch (final RemarshalException rm) {
                return this.getOldCircuitId();
            } finally {
                this._releaseReply(in);
            }
        } else {
            final ServantObject _so = this._servant_preinvoke("getOldCircuitId", _StsTopologyUpgradeStub._opsClass);
            if (_so == null) {
                throw new UNKNOWN("local invocations not supported!");
            }
            final StsTopologyUpgradeOperations _self = (StsTopologyUpgradeOperations) _so.servant;
            try {
                return _self.getOldCircuitId();
            } finally {
                this._servant_postinvoke(_so);
            }
        }
    }

    @Override
    public sStsPathDef[] newStsPathdefList() {
        if (!_is_local()) {
            InputStream in = null;
            try {
                // The operation string is spelled exactly as the method name, with a lower-case d
                // in Pathdef, and it has to match the server's name for the operation character
                // for character.
                final OutputStream out = _request("newStsPathdefList", true);
                in = _invoke(out);
                final sStsPathDef[] result = sStsPathDefListHelper.read(in);
                return result;
            } catch (final ApplicationException ex) {
                final String _id = ex.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } catch (final RemarshalException rm) {
                return this.newStsPathdefList();
            } finally {
                this._releaseReply(in);
            }
        } else {
            final ServantObject _so = this._servant_preinvoke("newStsPathdefList", _StsTopologyUpgradeStub._opsClass);
            if (_so == null) {
                throw new UNKNOWN("local invocations not supported!");
            }
            final StsTopologyUpgradeOperations _self = (StsTopologyUpgradeOperations) _so.servant;
            try {
                return _self.newStsPathdefList();
            } finally {
                this._servant_postinvoke(_so);
            }
        }
    }

    @Override
    public eConnectionType getNewConnectionType() {
        if (!_is_local()) {
            InputStream in = null;
            try {
                final OutputStream out = _request("getNewConnectionType", true);
                in = _invoke(out);
                // Pairs with getOldConnectionType; both decode eConnectionType the same way.
                final eConnectionType result = eConnectionTypeHelper.read(in);
                return result;
            } catch (final ApplicationException ex) {
                final String _id = ex.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } catch (final RemarshalException rm) {
                return this.getNewConnectionType();
            } finally {
                this._releaseReply(in);
            }
        } else {
            final ServantObject _so = this._servant_preinvoke("getNewConnectionType", _StsTopologyUpgradeStub._opsClass);
            if (_so == null) {
                throw new UNKNOWN("local invocations not supported!");
            }
            final StsTopologyUpgradeOperations _self = (StsTopologyUpgradeOperations) _so.servant;
            try {
                return _self.getNewConnectionType();
            } finally {
                this._servant_postinvoke(_so);
            }
        }
    }

    // Operations interface, used when invoking a local servant
    public static final java.lang.Class _opsClass = _StsTopologyUpgradeStub.loadClass(
            "sellatix.cms.idl.SonetTopology.StsTopologyUpgradeOperations");

    /**
     * Resolves a class by name and turns a missing class into NoClassDefFoundError; it runs while
     * _opsClass is statically initialized, so if the operations interface cannot be found the stub
     * class fails to initialize and later uses of it error.
     */
    static java.lang.Class loadClass(final java.lang.String className) {
        try {
            // Class.forName with one argument loads through the class loader that defined this
            // stub.
            return java.lang.Class.forName(className);
        } catch (final java.lang.ClassNotFoundException e) {
            // initCause keeps the original ClassNotFoundException attached, and the cast is needed
            // because initCause returns a Throwable.
            throw (java.lang.NoClassDefFoundError) new java.lang.NoClassDefFoundError().initCause(e);
        }
    }
}
