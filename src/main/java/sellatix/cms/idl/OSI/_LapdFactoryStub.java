/*
 * Client-side proxy for a LapdFactory object. Each method first tries the remote path: it marshals
 * its arguments into a request, sends it through the ORB and unmarshals the reply. When the
 * reference turns out to be co-located, it calls the servant directly instead. The remote loop
 * re-checks _is_local() on every pass, so a call that has to be remarshalled can still end up on
 * the local path. Declared user exceptions arrive as ApplicationException and are rebuilt by
 * matching their repository ID. The local path always brackets the servant call with
 * _servant_preinvoke and _servant_postinvoke.
 */
package sellatix.cms.idl.OSI;

public class _LapdFactoryStub extends org.omg.CORBA.portable.ObjectImpl implements LapdFactory {

    public _LapdFactoryStub() {
		super();
	}

    /**
     * Repository ID that _ids() reports, the only interface type this stub claims to support.
     */
    private String[] __ids = {
        "IDL:OSI/LapdFactory:1.0"
    };

	public String[] _ids() {
		return __ids;
	}

    // Operations interface, used to dispatch calls to a co-located servant
    public static final Class _opsClass = _LapdFactoryStub.lapdFactoryOperationsClass == null ? (_LapdFactoryStub.lapdFactoryOperationsClass = class$("sellatix.cms.idl.OSI.LapdFactoryOperations")) : _LapdFactoryStub.lapdFactoryOperationsClass;

    public void editLapdTerm(sellatix.cms.idl.OSI.sLapdTerm newSettings) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.OSI.xNoSuchLapdTerm, sellatix.cms.idl.SonetMedia.xInvalidDcc, sellatix.cms.idl.OSI.xLspSizeExceedsMtu {
        // The condition is tested before every attempt, so a RemarshalException can leave the loop
        // and fall through to the local dispatch below.
        while(!this._is_local()){
            org.omg.CORBA.portable.InputStream in = null;
            try {
                org.omg.CORBA.portable.OutputStream out = this._request("editLapdTerm", true);
                // The whole request body is the single sLapdTerm, written by its helper; nothing
                // is read back for this void operation.
                sellatix.cms.idl.OSI.sLapdTermHelper.write(out,newSettings);
                in = this._invoke(out);
                return;
            } catch(org.omg.CORBA.portable.RemarshalException e){
                // RemarshalException asks for the request to be rebuilt, for example after a
                // location forward, so the loop starts over with a fresh _request.
                continue;
            } catch(org.omg.CORBA.portable.ApplicationException ex) {
                String _id = ex.getId();
                // Each declared exception is matched on its repository ID and rebuilt from the
                // reply stream. The IDs are distinct, so the order of the tests does not matter,
                // and an ID outside the list becomes a RuntimeException naming it.
                if (_id.equals("IDL:If/xConfigError:1.0"))
                    throw sellatix.cms.idl.If.xConfigErrorHelper.read(ex.getInputStream());
                if (_id.equals("IDL:OSI/xNoSuchLapdTerm:1.0"))
                    throw sellatix.cms.idl.OSI.xNoSuchLapdTermHelper.read(ex.getInputStream());
                if (_id.equals("IDL:SonetMedia/xInvalidDcc:1.0"))
                    throw sellatix.cms.idl.SonetMedia.xInvalidDccHelper.read(ex.getInputStream());
                if (_id.equals("IDL:OSI/xLspSizeExceedsMtu:1.0"))
                    throw sellatix.cms.idl.OSI.xLspSizeExceedsMtuHelper.read(ex.getInputStream());
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                // Runs on success, retry and exception alike. in is still null if _request or
                // _invoke threw before a reply existed.
                this._releaseReply(in);
            }
        }

        // Reached only once the reference is local. A null result means no servant could be
        // obtained for _opsClass, which is reported as UNKNOWN rather than retried remotely.
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("editLapdTerm", _opsClass);
        if(_so == null)
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");        
        LapdFactoryOperations _localServant = (LapdFactoryOperations)_so.servant;
		try {
            _localServant.editLapdTerm(newSettings);
        } finally {
            // Postinvoke must pair with every successful preinvoke, even when the servant throws.
            _servant_postinvoke(_so);
        }
    }

    public sLapdTerm[] getLapdTerms() {
        while(!this._is_local()){
            org.omg.CORBA.portable.InputStream in = null;
            try {
                org.omg.CORBA.portable.OutputStream out = this._request("getLapdTerms", true);
                in = this._invoke(out);
                // The list is fully read before return, because the finally block releases the
                // reply stream afterwards. No user exceptions are declared, so every
                // ApplicationException becomes a RuntimeException.
                sLapdTerm[] ret = sellatix.cms.idl.OSI.sLapdTermListHelper.read(in);
                return ret;
            } catch(org.omg.CORBA.portable.RemarshalException e){
                continue;
            } catch(org.omg.CORBA.portable.ApplicationException ex) {
                String _id = ex.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                this._releaseReply(in);
            }
        }

        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getLapdTerms", _opsClass);
        if(_so == null)
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");        
        LapdFactoryOperations _localServant = (LapdFactoryOperations)_so.servant;
		try {
            return _localServant.getLapdTerms();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    public short getMinMtu() {
        while(!this._is_local()){
            org.omg.CORBA.portable.InputStream in = null;
            try {
                org.omg.CORBA.portable.OutputStream out = this._request("getMinMtu", true);
                in = this._invoke(out);
                // A signed 16-bit value read straight off the reply, ranging from -32768 to 32767.
                short ret =  in.read_short();
                return ret;
            } catch(org.omg.CORBA.portable.RemarshalException e){
                continue;
            } catch(org.omg.CORBA.portable.ApplicationException ex) {
                String _id = ex.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                this._releaseReply(in);
            }
        }

        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getMinMtu", _opsClass);
        if(_so == null)
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");        
        LapdFactoryOperations _localServant = (LapdFactoryOperations)_so.servant;
		try {
            return _localServant.getMinMtu();
        } finally {
            _servant_postinvoke(_so);
        }
    }

	/**
	 * Resolves a class by name for _opsClass. A missing class is rethrown as NoClassDefFoundError,
	 * with the ClassNotFoundException kept as its cause.
	 */
	static Class class$(final String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
		}
	}

 /**
  * Still null when _opsClass is initialized, so class$ runs once and its result is stored here as
  * well.
  */
 static Class lapdFactoryOperationsClass;
}
