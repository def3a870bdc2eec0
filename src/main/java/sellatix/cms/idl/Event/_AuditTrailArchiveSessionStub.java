/*
 * Client proxy for AuditTrailArchiveSession. Its one operation, complete, is sent remotely unless
 * the target is local, in which case it runs directly on the servant obtained through the
 * operations class loaded at initialization.
 */
package sellatix.cms.idl.Event;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class _AuditTrailArchiveSessionStub
	extends org.omg.CORBA.portable.ObjectImpl
	implements AuditTrailArchiveSession
{
	private String[] ids = {"IDL:Event/AuditTrailArchiveSession:1.0"};
	public void complete(boolean cancelSession)
	{
        // Retry the remote call on remarshal as long as the object is not local
        while (!_is_local()) {
            InputStream _input = null;
            try {
                // The true argument requests a reply. A RemarshalException skips the return, and
                // the loop sends the request again.
                OutputStream _output = _request("complete",true);
                _output.write_boolean(cancelSession);
                _input = _invoke(_output);
                return;
            }
            catch (org.omg.CORBA.portable.RemarshalException _ex) {}
            catch (org.omg.CORBA.portable.ApplicationException _ex) {
                // complete declares no user exceptions, so any application exception is reported
                // only by its id.
                String _id = _ex.getId();
                throw new RuntimeException("Unexpected exception "+_id);
            }
            finally {
                _releaseReply(_input);
            }
        }

        org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("complete",_opsClass);
        if (so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        AuditTrailArchiveSessionOperations servant = (AuditTrailArchiveSessionOperations)so.servant;
        try {
            servant.complete(cancelSession);
        }
        finally {
            this._servant_postinvoke(so);
        }
    }


	public String[] _ids() { 	return ids; 	}
	/**
	 * Runs before cachedOpsClass is assigned, so the class is always loaded by name and cached.
	 */
	public static final Class _opsClass =
	 (	_AuditTrailArchiveSessionStub.cachedOpsClass == null ?
	 (	_AuditTrailArchiveSessionStub.cachedOpsClass =
	 classForName("sellatix.cms.idl.Event.AuditTrailArchiveSessionOperations")) :
	 _AuditTrailArchiveSessionStub.cachedOpsClass);
    static Class classForName (String className ) {
        try {
            try {
                return Class.forName( className );
            } catch (java.lang.ClassNotFoundException ce) {
                throw (java.lang.NoClassDefFoundError) new java.lang.NoClassDefFoundError().initCause(ce);
            }
        } catch (Throwable thr) {
            throw rethrow(thr);
        }
    }

    /**
     * The cast to T is unchecked, so thr is rethrown unwrapped. The return type only lets callers
     * write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thr) throws T {
        throw (T) thr;
    }

    static Class cachedOpsClass;
}
