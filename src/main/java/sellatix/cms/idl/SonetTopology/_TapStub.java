/*
 * Acts as the client-side CORBA proxy for a remote Tap object, built the same way as the
 * StsVcatTerm stub. Each method retries the remote request on RemarshalException while the
 * reference is not collocated, and otherwise dispatches straight to a local TapOperations servant.
 * Two of the three operations read IDL attributes through _get_ names. None declares a user
 * exception, so any ApplicationException becomes a RuntimeException.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _TapStub extends ObjectImpl implements Tap {
	
	public eTestAccessMode testAccessMode() {
		while (!this._is_local()) {
			InputStream _input = null;
			try {
				// The _get_ prefix is the GIOP operation name for reading the testAccessMode
				// attribute, and the same name is passed to the local preinvoke.
				OutputStream _output = this._request("_get_testAccessMode", true);
				_input = this._invoke(_output);
				eTestAccessMode _result = eTestAccessModeHelper.read(_input);
				return _result;
			} catch (RemarshalException _exception) {
			} catch (ApplicationException _exception) {
				String _exception_id = _exception.getId();
				{
					throw new RuntimeException("Unexpected exception "
							+ _exception_id);
				}
			} finally {
				this._releaseReply(_input);
			}
		}
		ServantObject _so = _servant_preinvoke(
				"_get_testAccessMode", _opsClass);
		if (_so == null) {
			throw new org.omg.CORBA.UNKNOWN(
					"local invocations not supported!");
		}
		TapOperations _self = (TapOperations) _so.servant;
		try {
			eTestAccessMode _result = _self.testAccessMode();
			return _result;
		} finally {
			_servant_postinvoke(_so);
		}
	}
	
	
	public void destroy() {
		while (!this._is_local()) {
			InputStream _input = null;
			try {
				// Takes no arguments and reads nothing back; only success or an exception is
				// reported.
				OutputStream _output = this._request("destroy", true);
				_input = this._invoke(_output);
				return;
			} catch (RemarshalException _exception) {
			} catch (ApplicationException _exception) {
				String _exception_id = _exception.getId();
				{
					throw new RuntimeException("Unexpected exception " + _exception_id);
				}
			} finally {
				this._releaseReply(_input);
			}
		}
		ServantObject _so = _servant_preinvoke("destroy", _opsClass);
		if (_so == null) {
			throw new org.omg.CORBA.UNKNOWN(
					"local invocations not supported!");
		}
		TapOperations _self = (TapOperations) _so.servant;
		try {
			_self.destroy();
		} finally {
			_servant_postinvoke(_so);
		}
	}

	public short tapNumber() {
		while (!this._is_local()) {
			InputStream _input = null;
			try {
				OutputStream _output = this._request("_get_tapNumber", true);
				_input = this._invoke(_output);
				// The tap number is an unsigned short in a Java short, so a wire value of 65535
				// reads as -1.
				short _result = _input.read_ushort();
				return _result;
			} catch (RemarshalException _exception) {
			} catch (ApplicationException _exception) {
				String _exception_id = _exception.getId();
				{
					throw new RuntimeException("Unexpected exception "
							+ _exception_id);
				}
			} finally {
				this._releaseReply(_input);
			}
		}
		ServantObject _so = _servant_preinvoke("_get_tapNumber", _opsClass);
		if (_so == null) {
			throw new org.omg.CORBA.UNKNOWN(
					"local invocations not supported!");
		}
		TapOperations _self = (TapOperations) _so.servant;
		try {
			short _result = _self.tapNumber();
			return _result;
		} finally {
			_servant_postinvoke(_so);
		}
	}	

	
	/**
	 * The only repository id this reference reports.
	 */
	private String[] ids = { "IDL:SonetTopology/Tap:1.0" };

	public String[] _ids() {
		return this.ids;
	}

	/**
	 * Resolved once by class$ and cached in tapOperationsClass, which has no initializer of its
	 * own to reset it.
	 */
	public static final Class _opsClass = ((_TapStub.tapOperationsClass == null) ? (_TapStub.tapOperationsClass = _TapStub
			.class$("sellatix.cms.idl.SonetTopology.TapOperations"))
			: _TapStub.tapOperationsClass);

	static Class tapOperationsClass;

	static Class class$(String s) {
		try {
			return Class.forName(s);
		} catch (ClassNotFoundException _ex) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(_ex);
		}
	}
}
