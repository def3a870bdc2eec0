/*
 * Client-side CORBA stub for the Pool interface. Each method first checks _is_local(). When the
 * object is remote, it marshals the arguments into a request named after the IDL operation
 * (attribute reads use a "_get_" prefix), invokes it, and decodes the reply with the matching
 * helper or primitive reader. When the object is local, it fetches the servant through
 * _servant_preinvoke with the shared static _opsClass and calls PoolOperations directly, without
 * marshalling. Every remote branch retries itself on RemarshalException, turns
 * ApplicationException into RuntimeException, and releases the reply in finally.
 */
package sellatix.cms.idl.SonetMedia;

import org.omg.CORBA.ShortHolder;
import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _PoolStub extends ObjectImpl implements Pool {

    /**
     * Repository id list returned by _ids(); the ORB compares it against a target's type id when
     * narrowing or answering _is_a.
     */
    private String[] ids = {"IDL:SonetMedia/Pool:1.0"};

    public String[] _ids() {
        return ids;
    }

    //  Methods for SonetMedia.Pool
    public sPathInfo[] getAvailableVcatPaths(short numberOfVcats, short maxPathCapacityDesired) {
        // The remote and local branches must stay in step: each operation name string is used in
        // both, and the two must agree with the server's IDL names.
        if (!this._is_local()) {
            InputStream _input = null;
            try {
                // The second argument asks for a reply, so _invoke blocks until the server answers
                // even for void operations.
                OutputStream _output = this._request("getAvailableVcatPaths", true);
                // Arguments go on the wire in declaration order, and the server reads them in the
                // same order. numberOfVcats is written as ushort and maxPathCapacityDesired as
                // signed short, whereas getAvailablePaths writes its argument of the same name as
                // ushort.
                _output.write_ushort(numberOfVcats);
                _output.write_short(maxPathCapacityDesired);
                // _invoke throws RemarshalException when the ORB wants the request sent again, for
                // example after a location forward, and ApplicationException when the server
                // replies with a user exception.
                _input = this._invoke(_output);
                sPathInfo[] _result = sStsPathInfoListHelper.read(_input);
                return _result;
            } catch (RemarshalException _exception) {
                // The retry builds a fresh request by re-entering the same method with the
                // original arguments. There is no count, so each further RemarshalException adds
                // one more level of recursion.
                return getAvailableVcatPaths(numberOfVcats, maxPathCapacityDesired);
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                // Pool declares no user exceptions here, so any ApplicationException is reported
                // only by its repository id. The exception's own stream is not read.
                throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                // Runs on success, retry and failure alike, handing the reply stream back to the
                // ORB. _input stays null if the failure happened before a reply arrived.
                this._releaseReply(_input);
            }
        } else {
            // Local path: the ORB hands over the colocated servant if it implements _opsClass. The
            // operation name matches the remote request name.
            ServantObject _so = _servant_preinvoke("getAvailableVcatPaths", _opsClass);
            // A null ServantObject means the ORB cannot serve this call in-process, and the stub
            // does not fall back to the remote path.
            if (_so == null) {
                throw new UNKNOWN("local invocations not supported!");
            }
            // The caller's own objects, including holders, go straight to the servant with no
            // marshalling step in between.
            PoolOperations _self = (PoolOperations) _so.servant;
            try {
                return _self.getAvailableVcatPaths(numberOfVcats, maxPathCapacityDesired);
            } finally {
                // Postinvoke must pair with every successful preinvoke, including when the servant
                // throws, so it sits in finally.
                _servant_postinvoke(_so);
            }
        }
    }

    public String containerName() {
        String _result;
        if (!this._is_local()) {
            InputStream _input = null;
            try {
                // containerName is an attribute getter, so the wire operation is
                // "_get_containerName" with an empty request body.
                OutputStream _output = this._request("_get_containerName", true);
                _input = this._invoke(_output);
                _result = _input.read_string();
                return _result;
            } catch (RemarshalException _exception) {
                return containerName();
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                this._releaseReply(_input);
            }
        } else {
            ServantObject _so = _servant_preinvoke("_get_containerName", _opsClass);
            if (_so == null) {
                throw new UNKNOWN("local invocations not supported!");
            }
            PoolOperations _self = (PoolOperations) _so.servant;
            try {
                return _self.containerName();
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Both holders are out parameters: they must be non-null, their incoming values are ignored,
     * and they are overwritten from the reply.
     */
    public void getVtStsIndexes(short vtPathIndex, ShortHolder srcStsIndex, ShortHolder snkStsIndex) {
        if (!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _output = this._request("getVtStsIndexes", true);
                _output.write_ushort(vtPathIndex);
                _input = this._invoke(_output);
                // The reply carries srcStsIndex first and snkStsIndex second, so the read order is
                // fixed. A ushort above 32767 lands as a negative Java short; for example 40000
                // becomes -25536.
                srcStsIndex.value = _input.read_ushort();
                snkStsIndex.value = _input.read_ushort();
            } catch (RemarshalException _exception) {
                // The retried call fills the same holder objects, so the caller sees the values
                // from whichever attempt finally succeeds.
                getVtStsIndexes(vtPathIndex, srcStsIndex, snkStsIndex);
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                this._releaseReply(_input);
            }
        } else {
            ServantObject _so = _servant_preinvoke("getVtStsIndexes", _opsClass);
            if (_so == null) {
                throw new UNKNOWN("local invocations not supported!");
            }
            PoolOperations _self = (PoolOperations) _so.servant;
            try {
                _self.getVtStsIndexes(vtPathIndex, srcStsIndex, snkStsIndex);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    public int getPortIndex() {
        int _result;
        if (!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _output = this._request("getPortIndex", true);
                _input = this._invoke(_output);
                // An IDL ulong is read into a signed int, so values above 2147483647 come back
                // negative; for example 3000000000 becomes -1294967296.
                _result = _input.read_ulong();
                return _result;
            } catch (RemarshalException _exception) {
                return getPortIndex();
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                this._releaseReply(_input);
            }
        } else {
            ServantObject _so = _servant_preinvoke("getPortIndex", _opsClass);
            if (_so == null) {
                throw new UNKNOWN("local invocations not supported!");
            }
            PoolOperations _self = (PoolOperations) _so.servant;
            try {
                return _self.getPortIndex();
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * nsts is an inout parameter: its current value is sent, and it is replaced with the value the
     * server returns.
     */
    public boolean addConnectedVtAditPath(ShortHolder nsts) {
        boolean _result;
        if (!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _output = this._request("addConnectedVtAditPath", true);
                _output.write_ushort(nsts.value);
                _input = this._invoke(_output);
                // The reply holds the boolean result first and the updated nsts second. Reading
                // them in the other order would misparse the stream.
                _result = _input.read_boolean();
                nsts.value = _input.read_ushort();
                return _result;
            } catch (RemarshalException _exception) {
                return addConnectedVtAditPath(nsts);
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                this._releaseReply(_input);
            }
        } else {
            ServantObject _so = _servant_preinvoke("addConnectedVtAditPath", _opsClass);
            if (_so == null) {
                throw new UNKNOWN("local invocations not supported!");
            }
            PoolOperations _self = (PoolOperations) _so.servant;
            try {
                return _self.addConnectedVtAditPath(nsts);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * vtPathIndex is input only; lastIndex is inout, sent as it is now and overwritten after the
     * boolean result is read.
     */
    public boolean addConnectedPath(short vtPathIndex, ShortHolder lastIndex) {
        boolean _result;
        if (!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _output = this._request("addConnectedPath", true);
                _output.write_ushort(vtPathIndex);
                _output.write_ushort(lastIndex.value);
                _input = this._invoke(_output);
                _result = _input.read_boolean();
                lastIndex.value = _input.read_ushort();
                return _result;
            } catch (RemarshalException _exception) {
                return addConnectedPath(vtPathIndex, lastIndex);
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                this._releaseReply(_input);
            }
        } else {
            ServantObject _so = _servant_preinvoke("addConnectedPath", _opsClass);
            if (_so == null) {
                throw new UNKNOWN("local invocations not supported!");
            }
            PoolOperations _self = (PoolOperations) _so.servant;
            try {
                return _self.addConnectedPath(vtPathIndex, lastIndex);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * A sequence attribute: the list helper reads the element count and then each sPathInfo. The
     * same helper decodes both getAvailablePaths and getAvailableVcatPaths.
     */
    public sPathInfo[] connectedPaths() {
        if (!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _output = this._request("_get_connectedPaths", true);
                _input = this._invoke(_output);
                sPathInfo[] _result = sStsPathInfoListHelper.read(_input);
                return _result;
            } catch (RemarshalException _exception) {
                return connectedPaths();
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                this._releaseReply(_input);
            }
        } else {
            ServantObject _so = _servant_preinvoke("_get_connectedPaths", _opsClass);
            if (_so == null) {
                throw new UNKNOWN("local invocations not supported!");
            }
            PoolOperations _self = (PoolOperations) _so.servant;
            try {
                return _self.connectedPaths();
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Struct-valued attribute decoded field by field by sBundleInfoHelper; bundle1 uses the same
     * helper with a different operation name.
     */
    public sBundleInfo bundleOnePlusOne() {
        if (!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _output = this._request("_get_bundleOnePlusOne", true);
                _input = this._invoke(_output);
                sBundleInfo _result = sBundleInfoHelper.read(_input);
                return _result;
            } catch (RemarshalException _exception) {
                return bundleOnePlusOne();
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                this._releaseReply(_input);
            }
        } else {
            ServantObject _so = _servant_preinvoke("_get_bundleOnePlusOne", _opsClass);
            if (_so == null) {
                throw new UNKNOWN("local invocations not supported!");
            }
            PoolOperations _self = (PoolOperations) _so.servant;
            try {
                return _self.bundleOnePlusOne();
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    public short biggestPathAvailable() {
        short _result;
        if (!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _output = this._request("_get_biggestPathAvailable", true);
                _input = this._invoke(_output);
                // Read as IDL ushort, so results above 32767 show up as negative shorts in Java.
                _result = _input.read_ushort();
                return _result;
            } catch (RemarshalException _exception) {
                return biggestPathAvailable();
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                this._releaseReply(_input);
            }
        } else {
            ServantObject _so = _servant_preinvoke("_get_biggestPathAvailable", _opsClass);
            if (_so == null) {
                throw new UNKNOWN("local invocations not supported!");
            }
            PoolOperations _self = (PoolOperations) _so.servant;
            try {
                return _self.biggestPathAvailable();
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Another ulong attribute read into an int, with the same sign wrap as getPortIndex.
     */
    public int objIndex() {
        int _result;
        if (!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _output = this._request("_get_objIndex", true);
                _input = this._invoke(_output);
                _result = _input.read_ulong();
                return _result;
            } catch (RemarshalException _exception) {
                return objIndex();
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                this._releaseReply(_input);
            }
        } else {
            ServantObject _so = _servant_preinvoke("_get_objIndex", _opsClass);
            if (_so == null) {
                throw new UNKNOWN("local invocations not supported!");
            }
            PoolOperations _self = (PoolOperations) _so.servant;
            try {
                return _self.objIndex();
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Both arguments are written as ushort, in the order map then termIndex.
     */
    public void removeConnectedPath(short map, short termIndex) {
        if (!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _output = this._request("removeConnectedPath", true);
                _output.write_ushort(map);
                _output.write_ushort(termIndex);
                // No result is decoded; _input is kept only so that finally can release the reply.
                _input = this._invoke(_output);
            } catch (RemarshalException _exception) {
                removeConnectedPath(map, termIndex);
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                this._releaseReply(_input);
            }
        } else {
            ServantObject _so = _servant_preinvoke("removeConnectedPath", _opsClass);
            if (_so == null) {
                throw new UNKNOWN("local invocations not supported!");
            }
            PoolOperations _self = (PoolOperations) _so.servant;
            try {
                _self.removeConnectedPath(map, termIndex);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * The enum arrives as a 32-bit code, and eMediumTypeHelper turns it into the Java constant.
     */
    public eMediumType mediumType() {
        if (!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _output = this._request("_get_mediumType", true);
                _input = this._invoke(_output);
                eMediumType _result = eMediumTypeHelper.read(_input);
                return _result;
            } catch (RemarshalException _exception) {
                return mediumType();
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                this._releaseReply(_input);
            }
        } else {
            ServantObject _so = _servant_preinvoke("_get_mediumType", _opsClass);
            if (_so == null) {
                throw new UNKNOWN("local invocations not supported!");
            }
            PoolOperations _self = (PoolOperations) _so.servant;
            try {
                return _self.mediumType();
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    public sPathInfo[] getAvailablePaths(short maxPathCapacityDesired) {
        if (!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _output = this._request("getAvailablePaths", true);
                // The single argument is sent as ushort, so a negative Java short arrives at the
                // server as its unsigned form; for example -1 arrives as 65535.
                _output.write_ushort(maxPathCapacityDesired);
                _input = this._invoke(_output);
                sPathInfo[] _result = sStsPathInfoListHelper.read(_input);
                return _result;
            } catch (RemarshalException _exception) {
                return getAvailablePaths(maxPathCapacityDesired);
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                this._releaseReply(_input);
            }
        } else {
            ServantObject _so = _servant_preinvoke("getAvailablePaths", _opsClass);
            if (_so == null) {
                throw new UNKNOWN("local invocations not supported!");
            }
            PoolOperations _self = (PoolOperations) _so.servant;
            try {
                return _self.getAvailablePaths(maxPathCapacityDesired);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    public sPathInfo includedPath() {
        if (!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _output = this._request("_get_includedPath", true);
                _input = this._invoke(_output);
                // A single sPathInfo, so sPathInfoHelper is used here rather than the sequence
                // helper used by the list-returning methods.
                sPathInfo _result = sPathInfoHelper.read(_input);
                return _result;
            } catch (RemarshalException _exception) {
                return includedPath();
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                this._releaseReply(_input);
            }
        } else {
            ServantObject _so = _servant_preinvoke("_get_includedPath", _opsClass);
            if (_so == null) {
                throw new UNKNOWN("local invocations not supported!");
            }
            PoolOperations _self = (PoolOperations) _so.servant;
            try {
                return _self.includedPath();
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Same marshalling as bundleOnePlusOne; only the attribute name in the request differs.
     */
    public sBundleInfo bundle1() {
        if (!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _output = this._request("_get_bundle1", true);
                _input = this._invoke(_output);
                sBundleInfo _result = sBundleInfoHelper.read(_input);
                return _result;
            } catch (RemarshalException _exception) {
                return bundle1();
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                this._releaseReply(_input);
            }
        } else {
            ServantObject _so = _servant_preinvoke("_get_bundle1", _opsClass);
            if (_so == null) {
                throw new UNKNOWN("local invocations not supported!");
            }
            PoolOperations _self = (PoolOperations) _so.servant;
            try {
                return _self.bundle1();
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Evaluated once when the class is initialised. poolOperationsClass is declared below and has
     * no initialiser, so it is still null here and the load branch runs, also storing the Class in
     * that field.
     */
    public static final Class _opsClass = _PoolStub.poolOperationsClass == null ? (_PoolStub.poolOperationsClass = classForName("sellatix.cms.idl.SonetMedia.PoolOperations")) : _PoolStub.poolOperationsClass;

    /**
     * Has no initialiser of its own, so declaring it after _opsClass does not clear the value
     * stored during _opsClass's initialisation.
     */
    static Class poolOperationsClass;

    /**
     * Loads the operations interface by its fully qualified name. If that name and the real
     * package ever differ, class initialisation fails.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // initCause returns Throwable, hence the cast. Because this is an Error thrown during
            // static initialisation, it propagates unwrapped, and later uses of the stub class
            // fail with NoClassDefFoundError.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
