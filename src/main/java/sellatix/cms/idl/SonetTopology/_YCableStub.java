/*
 * Client-side CORBA proxy for the YCable interface. Each method either marshals the call into a
 * request, sends it through the ORB delegate and unmarshals the reply, or, when the reference is
 * collocated, hands the call straight to the in-process servant. Every method has the same shape:
 * a loop runs while the reference is not local, where a RemarshalException restarts the request
 * and an ApplicationException is mapped by repository ID to a declared user exception or a
 * RuntimeException. After that comes a local path bracketed by _servant_preinvoke and
 * _servant_postinvoke. Attribute accessors use the _get_ and _set_ operation names, while plain
 * operations use their own names.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Common.sRevertiveBehavior;
import sellatix.cms.idl.Common.sRevertiveBehaviorHelper;
import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xInternalCommErrorHelper;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.OnsError.xProvisionErrorHelper;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _YCableStub extends ObjectImpl implements YCable {

    /**
     * Repository IDs returned by _ids(), most derived first, so the reference reports both the
     * YCable type and the Element type it inherits from.
     */
    private String[] ids =
            {"IDL:SonetTopology/YCable:1.0", "IDL:SonetTopology/Element:1.0"};
            
    public String[] _ids() {
        return ids;
    }

    /**
     * Sets the protectionOp attribute through the _set_protectionOp operation. This is separate
     * from the setProtectionOp operation further down, which declares user exceptions.
     */
    public void protectionOp(eProtectionOp __arg) {
        final String __method = "_set_protectionOp";
        // The loop repeats only when the ORB throws RemarshalException, such as after a location
        // forward, so the request is rebuilt from scratch for the new target. A return or a throw
        // leaves the loop.
        while (!_is_local()) {
            InputStream __is = null;
            try {
                // The true flag asks for a reply, so the call waits for the server even though
                // nothing is returned.
                OutputStream __os = _request(__method, true);
                eProtectionOpHelper.write(__os, __arg);
                __is = _invoke(__os);
                return;
            } catch (RemarshalException ex) {
                // retry the request
            } catch (ApplicationException ex) {
                // No user exceptions are declared for this attribute, so any application exception
                // from the server is reported only by its repository ID inside a RuntimeException.
                String id = ex.getId();
                throw new RuntimeException("Unexpected exception " + id);
            } finally {
                // Runs on every exit from the try, including retries, so each reply is released
                // before the next attempt. __is is still null if _invoke did not return.
                _releaseReply(__is);
            }
        }
        // Collocated path: the delegate is asked for the servant, with _opsClass naming the
        // operations interface that servant must implement.
        ServantObject __so = _servant_preinvoke(__method, _opsClass);
        if (__so == null) {
            // A null ServantObject means the delegate cannot supply a local servant for this call.
            // The call then fails with a CORBA UNKNOWN system exception instead of taking the
            // remote path.
            throw new UNKNOWN("local invocations not supported!");
        }
        YCableOperations __localServant = (YCableOperations) __so.servant;
        try {
            __localServant.protectionOp(__arg);
        } finally {
            // Paired with the preinvoke even when the servant throws, so the delegate can release
            // whatever it set up for the local call.
            _servant_postinvoke(__so);
        }
    }

    /**
     * Reads the type attribute through _get_type. The request has no arguments, so the stream from
     * _request goes straight to _invoke.
     */
    public eElementType type() {
        final String __method = "_get_type";
        while (!_is_local()) {
            InputStream __is = null;
            try {
                __is = _invoke(_request(__method, true));
                // The reply body is a single eElementType value, decoded from the reply stream by
                // its helper.
                return eElementTypeHelper.read(__is);
            } catch (RemarshalException ex) {
                // retry the request
            } catch (ApplicationException ex) {
                String id = ex.getId();
                throw new RuntimeException("Unexpected exception " + id);
            } finally {
                _releaseReply(__is);
            }
        }
        ServantObject __so = _servant_preinvoke(__method, _opsClass);
        if (__so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        YCableOperations __localServant = (YCableOperations) __so.servant;
        try {
            return __localServant.type();
        } finally {
            _servant_postinvoke(__so);
        }
    }

    public String name() {
        final String __method = "_get_name";
        while (!_is_local()) {
            InputStream __is = null;
            try {
                __is = _invoke(_request(__method, true));
                // The reply body is a single CDR string.
                return __is.read_string();
            } catch (RemarshalException ex) {
                // retry the request
            } catch (ApplicationException ex) {
                String id = ex.getId();
                throw new RuntimeException("Unexpected exception " + id);
            } finally {
                _releaseReply(__is);
            }
        }
        ServantObject __so = _servant_preinvoke(__method, _opsClass);
        if (__so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        YCableOperations __localServant = (YCableOperations) __so.servant;
        try {
            return __localServant.name();
        } finally {
            _servant_postinvoke(__so);
        }
    }

    /**
     * The only operation here that turns a server-side xProvisionError back into a typed Java
     * exception. Any other repository ID still becomes a RuntimeException.
     */
    public void setBidirectional(boolean arg) throws xProvisionError {
        final String __method = "setBidirectional";
        while (!_is_local()) {
            InputStream __is = null;
            try {
                OutputStream __os = _request(__method, true);
                __os.write_boolean(arg);
                __is = _invoke(__os);
                return;
            } catch (RemarshalException ex) {
                // retry the request
            } catch (ApplicationException ex) {
                String id = ex.getId();
                // The ID must match exactly, including the version suffix. The helper then
                // rebuilds the exception from the body held in the ApplicationException's stream.
                if (id.equals("IDL:OnsError/xProvisionError:1.0")) {
                    throw xProvisionErrorHelper.read(ex.getInputStream());
                }
                throw new RuntimeException("Unexpected exception " + id);
            } finally {
                _releaseReply(__is);
            }
        }
        ServantObject __so = _servant_preinvoke(__method, _opsClass);
        if (__so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        YCableOperations __localServant = (YCableOperations) __so.servant;
        try {
            __localServant.setBidirectional(arg);
        } finally {
            _servant_postinvoke(__so);
        }
    }

    public void setReversion(sRevertiveBehavior arg) {
        final String __method = "setReversion";
        while (!_is_local()) {
            InputStream __is = null;
            try {
                OutputStream __os = _request(__method, true);
                // The revertive behaviour value is marshalled by its helper as the only request
                // argument.
                sRevertiveBehaviorHelper.write(__os, arg);
                __is = _invoke(__os);
                return;
            } catch (RemarshalException ex) {
                // retry the request
            } catch (ApplicationException ex) {
                String id = ex.getId();
                throw new RuntimeException("Unexpected exception " + id);
            } finally {
                _releaseReply(__is);
            }
        }
        ServantObject __so = _servant_preinvoke(__method, _opsClass);
        if (__so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        YCableOperations __localServant = (YCableOperations) __so.servant;
        try {
            __localServant.setReversion(arg);
        } finally {
            _servant_postinvoke(__so);
        }
    }

    /**
     * Getter counterpart of protectionOp(eProtectionOp), using the _get_protectionOp operation
     * name and decoding the reply with eProtectionOpHelper.
     */
    public eProtectionOp protectionOp() {
        final String __method = "_get_protectionOp";
        while (!_is_local()) {
            InputStream __is = null;
            try {
                __is = _invoke(_request(__method, true));
                return eProtectionOpHelper.read(__is);
            } catch (RemarshalException ex) {
                // retry the request
            } catch (ApplicationException ex) {
                String id = ex.getId();
                throw new RuntimeException("Unexpected exception " + id);
            } finally {
                _releaseReply(__is);
            }
        }
        ServantObject __so = _servant_preinvoke(__method, _opsClass);
        if (__so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        YCableOperations __localServant = (YCableOperations) __so.servant;
        try {
            return __localServant.protectionOp();
        } finally {
            _servant_postinvoke(__so);
        }
    }

    /**
     * Unlike the attribute setter, this operation maps two repository IDs back to typed
     * exceptions, one for an internal communication error and one for an invalid protection
     * operation.
     */
    public void setProtectionOp(eProtectionOp arg) throws xInternalCommError, xInvalidProtectionOp {
        final String __method = "setProtectionOp";
        while (!_is_local()) {
            InputStream __is = null;
            try {
                OutputStream __os = _request(__method, true);
                eProtectionOpHelper.write(__os, arg);
                __is = _invoke(__os);
                return;
            } catch (RemarshalException ex) {
                // retry the request
            } catch (ApplicationException ex) {
                String id = ex.getId();
                // The IDs are tested in order. A reply carrying
                // IDL:SonetTopology/xInvalidProtectionOp:1.0 fails the first test and is thrown by
                // the second, and an ID matching neither falls through to the RuntimeException.
                if (id.equals("IDL:If/xInternalCommError:1.0")) {
                    throw xInternalCommErrorHelper.read(ex.getInputStream());
                }
                if (id.equals("IDL:SonetTopology/xInvalidProtectionOp:1.0")) {
                    throw xInvalidProtectionOpHelper.read(ex.getInputStream());
                }
                throw new RuntimeException("Unexpected exception " + id);
            } finally {
                _releaseReply(__is);
            }
        }
        ServantObject __so = _servant_preinvoke(__method, _opsClass);
        if (__so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        YCableOperations __localServant = (YCableOperations) __so.servant;
        try {
            __localServant.setProtectionOp(arg);
        } finally {
            _servant_postinvoke(__so);
        }
    }

    /**
     * Sends no arguments. The only declared failure is xBusy, which is rebuilt from the reply and
     * rethrown.
     */
    public void destroy() throws xBusy {
        final String __method = "destroy";
        while (!_is_local()) {
            InputStream __is = null;
            try {
                // A normal reply ends the call without reading anything from it.
                __is = _invoke(_request(__method, true));
                return;
            } catch (RemarshalException ex) {
                // retry the request
            } catch (ApplicationException ex) {
                String id = ex.getId();
                if (id.equals("IDL:SonetTopology/xBusy:1.0")) {
                    throw xBusyHelper.read(ex.getInputStream());
                }
                throw new RuntimeException("Unexpected exception " + id);
            } finally {
                _releaseReply(__is);
            }
        }
        ServantObject __so = _servant_preinvoke(__method, _opsClass);
        if (__so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        YCableOperations __localServant = (YCableOperations) __so.servant;
        try {
            __localServant.destroy();
        } finally {
            _servant_postinvoke(__so);
        }
    }

    /**
     * Fetches the whole provisioning struct in one _get_provision call and decodes it with
     * sYCableProvisionHelper.
     */
    public sYCableProvision provision() {
        final String __method = "_get_provision";
        while (!_is_local()) {
            InputStream __is = null;
            try {
                __is = _invoke(_request(__method, true));
                return sYCableProvisionHelper.read(__is);
            } catch (RemarshalException ex) {
                // retry the request
            } catch (ApplicationException ex) {
                String id = ex.getId();
                throw new RuntimeException("Unexpected exception " + id);
            } finally {
                _releaseReply(__is);
            }
        }
        ServantObject __so = _servant_preinvoke(__method, _opsClass);
        if (__so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        YCableOperations __localServant = (YCableOperations) __so.servant;
        try {
            return __localServant.provision();
        } finally {
            _servant_postinvoke(__so);
        }
    }

    /**
     * Writes the new name as the only argument of _set_name, and the local path passes it to the
     * servant's name(String).
     */
    public void name(String __arg) {
        final String __method = "_set_name";
        while (!_is_local()) {
            InputStream __is = null;
            try {
                OutputStream __os = _request(__method, true);
                __os.write_string(__arg);
                __is = _invoke(__os);
                return;
            } catch (RemarshalException ex) {
                // retry the request
            } catch (ApplicationException ex) {
                String id = ex.getId();
                throw new RuntimeException("Unexpected exception " + id);
            } finally {
                _releaseReply(__is);
            }
        }
        ServantObject __so = _servant_preinvoke(__method, _opsClass);
        if (__so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        YCableOperations __localServant = (YCableOperations) __so.servant;
        try {
            __localServant.name(__arg);
        } finally {
            _servant_postinvoke(__so);
        }
    }

    /**
     * Passed to _servant_preinvoke by every method so the delegate knows which operations
     * interface the local servant must implement. Each local path then casts the servant to
     * YCableOperations.
     */
    public static final Class _opsClass = YCableOperations.class;
}
