/*
 * Client-side proxy for a remote StsLoopback object, built the same way: each call either marshals
 * a request and decodes the reply or, for a colocated servant, calls it between _servant_preinvoke
 * and _servant_postinvoke. It offers two attribute reads and one operation, destroy, which is the
 * only one declaring a user exception.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.SonetMedia.sStsPathDef;
import sellatix.cms.idl.SonetMedia.sStsPathDefHelper;

import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _StsLoopbackStub extends ObjectImpl implements sellatix.cms.idl.SonetTopology.StsLoopback
{
	/**
	 * Repository id this stub reports as its type through _ids.
	 */
	private String [] ids = {"IDL:SonetTopology/StsLoopback:1.0"};
	public static final java.lang.Class _opsClass = sellatix.cms.idl.SonetTopology.StsLoopbackOperations.class;
	public String[] _ids () { return ids; }

	public int connectionIndex () 
	{
		if (! _is_local()) {
			InputStream _input = null;
			try {
				_input = this._invoke(this._request("_get_connectionIndex", true));
				// An unsigned IDL value held in a Java int, so indexes above 2147483647 come back
				// negative.
				int _result = _input.read_ulong();
				return _result;
			} catch (ApplicationException _ex) {
				String _id = _ex.getId();
				throw new RuntimeException("Unexpected exception " + _id);
			} catch (RemarshalException _ex) {
				return connectionIndex();
			} finally {
				this._releaseReply(_input);
			}
		}
		else{
			ServantObject _so = _servant_preinvoke("_get_connectionIndex", _opsClass);
			if (_so == null)
				throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
			StsLoopbackOperations _localServant = (StsLoopbackOperations)_so.servant;
			try {
				return _localServant.connectionIndex();
			}
			finally {
				_servant_postinvoke(_so);
			}
		}
	} // connectionIndex

	/**
	 * Sends no arguments and expects no result; the reply is obtained only to detect an exception
	 * and is then released.
	 */
	public void destroy () throws sellatix.cms.idl.If.xInvalidState
	{
		if (! _is_local()) {
			InputStream _input = null;
			try {
				_input = this._invoke(this._request("destroy", true));
			} catch (ApplicationException _ex) {
				String _id = _ex.getId();
				// An xInvalidState reply is turned back into the typed exception; every other id
				// becomes a RuntimeException.
				if (_id.equals("IDL:If/xInvalidState:1.0"))
					throw sellatix.cms.idl.If.xInvalidStateHelper.read(_ex.getInputStream());
				else
					throw new RuntimeException("Unexpected exception " + _id);
			} catch (RemarshalException _ex) {
				// Retries by calling itself; nothing is returned, and finally still runs for this
				// attempt.
				destroy();
			} finally {
				this._releaseReply(_input);
			}
		}
		else{
			ServantObject _so = _servant_preinvoke("destroy", _opsClass);
			// Preinvoke returns null when the servant cannot be used locally, reported as UNKNOWN.
			if (_so == null)
				throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
			StsLoopbackOperations _localServant = (StsLoopbackOperations)_so.servant;
			try {
				_localServant.destroy();
			}
			finally {
				_servant_postinvoke(_so);
			}
		}
	} // destroy

	public sStsPathDef loopbackPath () 
	{
		if (! _is_local()) {
			InputStream _input = null;
			try {
				_input = this._invoke(this._request("_get_loopbackPath", true));
				// sStsPathDefHelper decodes the whole path definition from the reply before it is
				// released.
				sStsPathDef _result = sStsPathDefHelper.read(_input);
				return _result;
			} catch (ApplicationException _ex) {
				String _id = _ex.getId();
				throw new RuntimeException("Unexpected exception " + _id);
			} catch (RemarshalException _ex) {
				return loopbackPath();
			} finally {
				this._releaseReply(_input);
			}
		}
		else{
			ServantObject _so = _servant_preinvoke("_get_loopbackPath", _opsClass);
			if (_so == null)
				throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
			StsLoopbackOperations _localServant = (StsLoopbackOperations)_so.servant;
			try {
				return _localServant.loopbackPath();
			}
			finally {
				_servant_postinvoke(_so);
			}
		}
	} // loopbackPath

} // class _StsLoopbackStub
