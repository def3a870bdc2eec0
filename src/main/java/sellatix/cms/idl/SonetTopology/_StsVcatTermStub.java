/*
 * Acts as the client-side CORBA proxy for a remote StsVcatTerm object. Each method writes its
 * arguments into a named request, sends it through the delegate inherited from ObjectImpl, and
 * then either reads the reply or turns a returned user exception back into its Java type. Every
 * method has the same shape. A loop retries the remote path while the reference is not collocated
 * and restarts on RemarshalException. If the reference is collocated, a fallback calls the servant
 * directly between _servant_preinvoke and _servant_postinvoke. The _opsClass field names the
 * operations interface used for that local dispatch, and _ids lists the repository ids this
 * reference reports.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Circuits.sCircuitIdHelper;
import sellatix.cms.idl.Circuits.xInvalidCircuitName;
import sellatix.cms.idl.Circuits.xInvalidCircuitNameHelper;
import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.eAdminStateHelper;
import sellatix.cms.idl.Common.eTrafficDirection;
import sellatix.cms.idl.Common.eTrafficDirectionHelper;
import sellatix.cms.idl.SonetMedia.sStsPathDef;
import sellatix.cms.idl.SonetMedia.sStsPathDefHelper;

import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Holds no connection state of its own; everything goes through the delegate set on this
 * ObjectImpl, so calls work only once a delegate has been attached.
 */
public class _StsVcatTermStub extends ObjectImpl implements StsVcatTerm {
	
	/**
	 * The count goes out as a CORBA unsigned short, so the Java short's bits are sent unchanged:
	 * -1 arrives as 65535. The count is written before the direction because arguments must be
	 * marshaled in declared order.
	 */
	public void setNumOfMems(short numOfMems, eTrafficDirection dir) throws xInvalidOperation , xInvalidParms {
		// A RemarshalException leaves the loop body without returning, so the request is rebuilt
		// and resent. If the reference has become local in the meantime, the loop exits to the
		// servant path below.
		while (!this._is_local()) {
			InputStream _input = null;
			try {
				// Passing true asks for a response, so _invoke waits for the reply or an
				// exception.
				OutputStream _output = this._request("setNumOfMems", true);
				_output.write_ushort(numOfMems);
				eTrafficDirectionHelper.write(_output, dir);
				// Nothing is read from this void reply; it is kept only so the finally block can
				// release it.
				_input = this._invoke(_output);
				return;
			} catch (RemarshalException _exception) {
			} catch (ApplicationException _exception) {
				String _exception_id = _exception.getId();
				// A user exception arrives as an ApplicationException whose id is the IDL
				// repository id; the helper rebuilds the typed exception from the reply stream.
				if (_exception_id.equals("IDL:SonetTopology/xInvalidOperation:1.0")) {
					throw xInvalidOperationHelper.read(_exception
							.getInputStream());
				} 
				if (_exception_id.equals("IDL:SonetTopology/xInvalidParms:1.0")) {
					throw xInvalidParmsHelper.read(_exception
							.getInputStream());
				} 
				else {
					// Any id not declared for this operation becomes an unchecked RuntimeException
					// that carries the id.
					throw new RuntimeException("Unexpected exception " + _exception_id);
				}
			} finally {
				// Runs after success, remarshal or exception alike; _input is still null if the
				// failure happened before _invoke returned.
				this._releaseReply(_input);
			}
		}
		// Collocated path: a ServantObject comes back only when the servant can be called
		// in-process for _opsClass, and a null result is reported as CORBA UNKNOWN.
		ServantObject _so = _servant_preinvoke("setNumOfMems", _opsClass);
		if (_so == null) {
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		}
		StsVcatTermOperations _self = (StsVcatTermOperations) _so.servant;
		try {
			// Arguments reach the servant directly, without marshaling.
			_self.setNumOfMems(numOfMems, dir);
		} finally {
			// Must follow every successful _servant_preinvoke, including when the servant throws.
			_servant_postinvoke(_so);
		}
	}
	

	
    /**
     * The force flag is sent as a CORBA boolean. Only xBusy and xVcatMemberNotOutOfGroup come back
     * typed; any other id is wrapped.
     */
    public void destroy(boolean force) throws  xBusy , xVcatMemberNotOutOfGroup {
		while (!this._is_local()) {
			InputStream _input = null;
			try {
				OutputStream _output = this._request("destroy", true);
				_output.write_boolean(force);
				_input = this._invoke(_output);
				return;
			} catch (RemarshalException _exception) {
			} catch (ApplicationException _exception) {
				String _exception_id = _exception.getId();
				if (_exception_id.equals("IDL:SonetTopology/xBusy:1.0"))
				{
					throw xBusyHelper.read(_exception
							.getInputStream());
				}
				if (_exception_id.equals("IDL:SonetTopology/xVcatMemberNotOutOfGroup:1.0")) {
					throw xVcatMemberNotOutOfGroupHelper.read(_exception
							.getInputStream());
				}
				else {
					throw new RuntimeException("Unexpected exception " + _exception_id);
				}
			} finally {
				this._releaseReply(_input);
			}
		}
		ServantObject _so = _servant_preinvoke("destroy", _opsClass);
		if (_so == null) {
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		}
		StsVcatTermOperations _self = (StsVcatTermOperations) _so.servant;
		try {
			_self.destroy(force);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	
	
	
	
	
	
	/**
	 * The remote result is a sequence decoded by sStatusStsConnListHelper. On the local path, the
	 * servant's own array is returned to the caller as given.
	 */
	public sStatusStsConn[] getMembersOfTheVcatTerm(eTrafficDirection dir) throws xInvalidParms {
		while (!this._is_local()) {
			InputStream _input = null;
			try {
				OutputStream _output = this._request("getMembersOfTheVcatTerm", true);
				eTrafficDirectionHelper.write(_output, dir);
				_input = this._invoke(_output);
				// The result is read while the reply is still held; the finally block releases the
				// reply only after this value is computed.
				sStatusStsConn _result[] = sStatusStsConnListHelper.read(_input);
				return _result;
			} catch (RemarshalException _exception) {
			} catch (ApplicationException _exception) {
				String _exception_id = _exception.getId();
				if (_exception_id.equals("IDL:SonetTopology/xInvalidParms:1.0")) {
					throw xInvalidParmsHelper.read(_exception.getInputStream());
				} else {
					throw new RuntimeException("Unexpected exception " + _exception_id);
				}
			} finally {
				this._releaseReply(_input);
			}
		}
		ServantObject _so = _servant_preinvoke("getMembersOfTheVcatTerm", _opsClass);
		if (_so == null) {
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		}
		StsVcatTermOperations _self = (StsVcatTermOperations) _so.servant;
		try {
			sStatusStsConn _result[] = _self.getMembersOfTheVcatTerm(dir);
			return _result;
		} finally {
			_servant_postinvoke(_so);
		}
	}





	
	
	
	
	
	/**
	 * Declares no user exceptions, so any ApplicationException that reaches it is wrapped as a
	 * RuntimeException.
	 */
	public short[] getAvailableVcatMemNums() {
		while (!this._is_local()) {
			InputStream _input = null;
			try {
				OutputStream _output = this._request("getAvailableVcatMemNums", true);
				_input = this._invoke(_output);
				short _result[] = vcatMemNumListHelper.read(_input);
				return _result;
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
		ServantObject _so = _servant_preinvoke("getAvailableVcatMemNums",
				_opsClass);
		if (_so == null) {
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		}
		StsVcatTermOperations _self = (StsVcatTermOperations) _so.servant;
		try {
			short _result[] = _self.getAvailableVcatMemNums();
			return _result;
		} finally {
			_servant_postinvoke(_so);
		}
	}
	
	/**
	 * Sends the admin state through eAdminStateHelper; only xInvalidParms is mapped back typed.
	 */
	public void setAdminState(eAdminState adminstate) throws xInvalidParms {
		while (!this._is_local()) {
			InputStream _input = null;
			try {
				OutputStream _output = this._request("setAdminState", true);
				eAdminStateHelper.write(_output, adminstate);
				_input = this._invoke(_output);
				return;
			} catch (RemarshalException _exception) {
			} catch (ApplicationException _exception) {
				String _exception_id = _exception.getId();
				if (_exception_id.equals("IDL:SonetTopology/xInvalidParms:1.0")) {
					throw xInvalidParmsHelper.read(_exception.getInputStream());
				} else {
					throw new RuntimeException("Unexpected exception " + _exception_id);
				}
			} finally {
				this._releaseReply(_input);
			}
		}
		ServantObject _so = _servant_preinvoke("setAdminState", _opsClass);
		if (_so == null) {
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		}
		StsVcatTermOperations _self = (StsVcatTermOperations) _so.servant;
		try {
			_self.setAdminState(adminstate);
		} finally {
			_servant_postinvoke(_so);
		}
	}
	

	/**
	 * stsPath is written first and status second, matching the declared parameter order.
	 */
	public void setMemberStatus(sStsPathDef stsPath, eVcatMemStatus status)	throws xInvalidPath, xInvalidStatus {
		while (!this._is_local()) {
			InputStream _input = null;
			try {
				OutputStream _output = this._request("setMemberStatus", true);
				sStsPathDefHelper.write(_output, stsPath);
				eVcatMemStatusHelper.write(_output, status);
				_input = this._invoke(_output);
				return;
			} catch (RemarshalException _exception) {
			} catch (ApplicationException _exception) {
				String _exception_id = _exception.getId();
				// The two id checks exclude each other; whichever matches throws, and any other id
				// reaches the else branch.
				if (_exception_id.equals("IDL:SonetTopology/xInvalidPath:1.0")) {
					throw xInvalidPathHelper.read(_exception.getInputStream());
				} 
				if (_exception_id.equals("IDL:SonetTopology/xInvalidStatus:1.0")) {
					throw xInvalidStatusHelper.read(_exception.getInputStream());
				} 
				else {
					throw new RuntimeException("Unexpected exception " + _exception_id);
				}
			} finally {
				this._releaseReply(_input);
			}
		}
		ServantObject _so = _servant_preinvoke("setMemberStatus", _opsClass);
		if (_so == null) {
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		}
		StsVcatTermOperations _self = (StsVcatTermOperations) _so.servant;
		try {
			_self.setMemberStatus(stsPath, status);
		} finally {
			_servant_postinvoke(_so);
		}
	}


	/**
	 * Takes no arguments; the reply holds a single CORBA string, read with read_string.
	 */
	public String getVcatName() {
		while (!this._is_local()) {
			InputStream _input = null;
			try {
				OutputStream _output = this._request("getVcatName", true);
				_input = this._invoke(_output);
				String _result = _input.read_string();
				return _result;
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
		ServantObject _so = _servant_preinvoke("getVcatName", _opsClass);
		if (_so == null) {
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		}
		StsVcatTermOperations _self = (StsVcatTermOperations) _so.servant;
		try {
			String _result = _self.getVcatName();
			return _result;
		} finally {
			_servant_postinvoke(_so);
		}
	}
		
		

	/**
	 * The declared exception belongs to the Circuits module, so its repository id is checked under
	 * IDL:Circuits rather than SonetTopology.
	 */
	public void setVcatName(String vcatName) throws xInvalidCircuitName {
		while (!this._is_local()) {
			InputStream _input = null;
			try {
				OutputStream _output = this._request("setVcatName", true);
				_output.write_string(vcatName);
				_input = this._invoke(_output);
				return;
			} catch (RemarshalException _exception) {
			} catch (ApplicationException _exception) {
				String _exception_id = _exception.getId();
				if (_exception_id.equals("IDL:Circuits/xInvalidCircuitName:1.0")) {
					throw xInvalidCircuitNameHelper.read(_exception.getInputStream());
				} else {
					throw new RuntimeException("Unexpected exception " + _exception_id);
				}
			} finally {
				this._releaseReply(_input);
			}
		}
		ServantObject _so = _servant_preinvoke("setVcatName", _opsClass);
		if (_so == null) {
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		}
		StsVcatTermOperations _self = (StsVcatTermOperations) _so.servant;
		try {
			_self.setVcatName(vcatName);
		} finally {
			_servant_postinvoke(_so);
		}
	}



	/**
	 * Sends the path and decodes the member status from the reply with eVcatMemStatusHelper.
	 */
	public eVcatMemStatus getMemberStatus(sStsPathDef stsPath) throws xInvalidPath {
		while (!this._is_local()) {
			InputStream _input = null;
			try {
				OutputStream _output = this._request("getMemberStatus", true);
				sStsPathDefHelper.write(_output, stsPath);
				_input = this._invoke(_output);
				eVcatMemStatus memstatus = eVcatMemStatusHelper.read(_input);
				return memstatus;
			} catch (RemarshalException _exception) {
			} catch (ApplicationException _exception) {
				String _exception_id = _exception.getId();
				if (_exception_id.equals("IDL:SonetTopology/xInvalidPath:1.0")) {
					throw xInvalidPathHelper.read(_exception.getInputStream());
				} else {
					throw new RuntimeException("Unexpected exception " + _exception_id);
				}
			} finally {
				this._releaseReply(_input);
			}
		}
		ServantObject _so = _servant_preinvoke("getMemberStatus", _opsClass);
		if (_so == null) {
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		}
		StsVcatTermOperations _self = (StsVcatTermOperations) _so.servant;
		try {
			eVcatMemStatus memStatus = _self.getMemberStatus(stsPath);
			return memStatus;
		} finally {
			_servant_postinvoke(_so);
		}
	}



	public short findNumOfNewMemsAllowedInVcat() throws xVcatNotReconfigurable {
		while (!this._is_local()) {
			InputStream _input = null;
			try {
				OutputStream _output = this._request("findNumOfNewMemsAllowedInVcat", true);
				_input = this._invoke(_output);
				// read_ushort returns the unsigned value in a Java short, so a wire value of 40000
				// comes back as -25536; a caller gets the full range with value & 0xFFFF.
				short _result = _input.read_ushort();
				return _result;
			} catch (RemarshalException _exception) {
			} catch (ApplicationException _exception) {
				String _exception_id = _exception.getId();
				if (_exception_id.equals("IDL:SonetTopology/xVcatNotReconfigurable:1.0")) {
					throw xVcatNotReconfigurableHelper.read(_exception.getInputStream());
				}
				else {
					throw new RuntimeException("Unexpected exception " + _exception_id);
				}
			} finally {
				this._releaseReply(_input);
			}
		}
		ServantObject _so = _servant_preinvoke("findNumOfNewMemsAllowedInVcat", _opsClass);
		if (_so == null) {
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		}
		StsVcatTermOperations _self = (StsVcatTermOperations) _so.servant;
		try {
			short _result = _self.findNumOfNewMemsAllowedInVcat();
			return _result;
		} finally {
			_servant_postinvoke(_so);
		}
	}
	
	
	/**
	 * The direction selects which count is returned; the value is an unsigned short held in a Java
	 * short, as in findNumOfNewMemsAllowedInVcat.
	 */
	public short getNumOfMems(eTrafficDirection dir) throws xInvalidParms {
		while (!this._is_local()) {
			InputStream _input = null;
			try {
				OutputStream _output = this._request("getNumOfMems", true);
				eTrafficDirectionHelper.write(_output, dir);
				_input = this._invoke(_output);
				short _result = _input.read_ushort();
				return _result;
			} catch (RemarshalException _exception) {
			} catch (ApplicationException _exception) {
				String _exception_id = _exception.getId();
					if (_exception_id
						.equals("IDL:SonetTopology/xInvalidParms:1.0")) {
					throw xInvalidParmsHelper.read(_exception.getInputStream());
				} else {
					throw new RuntimeException("Unexpected exception " + _exception_id);
				}
			} finally {
				this._releaseReply(_input);
			}
		}
		ServantObject _so = _servant_preinvoke("getNumOfMems", _opsClass);
		if (_so == null) {
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		}
		StsVcatTermOperations _self = (StsVcatTermOperations) _so.servant;
		try {
			short _result = _self.getNumOfMems(dir);
			return _result;
		} finally {
			_servant_postinvoke(_so);
		}
	}
	
	
	public int getObjectIndex() {
		while (!this._is_local()) {
			InputStream _input = null;
			try {
				OutputStream _output = this._request("getObjectIndex", true);
				_input = this._invoke(_output);
				// read_ulong yields a Java int, so an index of 2^31 or more comes back negative:
				// 3000000000 reads as -1294967296.
				int _result = _input.read_ulong();
				return _result;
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
		ServantObject _so = _servant_preinvoke("getObjectIndex", _opsClass);
		if (_so == null) {
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		}
		StsVcatTermOperations _self = (StsVcatTermOperations) _so.servant;
		try {
			int _result = _self.getObjectIndex();
			return _result;
		} finally {
			_servant_postinvoke(_so);
		}
	}
	
	
 	
	/**
	 * Decodes the enum with eAdminStateHelper. No user exceptions are declared, so any
	 * ApplicationException is wrapped.
	 */
	public eAdminState getAdminState() {
		while (!this._is_local()) {
			InputStream _input = null;
			try {
				OutputStream _output = this._request("getAdminState", true);
				_input = this._invoke(_output);
				eAdminState _result = eAdminStateHelper.read(_input);
				return _result;
			} catch (RemarshalException _exception) {
			} catch (ApplicationException _exception) {
				String _exception_id = _exception.getId();
				{
					throw new RuntimeException("Unexpected exception "	+ _exception_id);
				}
			} finally {
				this._releaseReply(_input);
			}
		}
		ServantObject _so = _servant_preinvoke("getAdminState", _opsClass);
		if (_so == null) {
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		}
		StsVcatTermOperations _self = (StsVcatTermOperations) _so
				.servant;
		try {
			eAdminState _result = _self.getAdminState();
			return _result;
		} finally {
			_servant_postinvoke(_so);
		}
	}
	
	

	/**
	 * No user exceptions are declared, so any server-side ApplicationException surfaces as a
	 * RuntimeException.
	 */
	public void setCircuitId(sCircuitId circuitId) {
		while (!this._is_local()) {
			InputStream _input = null;
			try {
				OutputStream _output = this._request("setCircuitId", true);
				sCircuitIdHelper.write(_output, circuitId);
				_input = this._invoke(_output);
				return;
			} catch (RemarshalException _exception) {
			} catch (ApplicationException _exception) {
				String _exception_id = _exception.getId();
				{
					throw new RuntimeException("Unexpected exception "	+ _exception_id);
				}
			} finally {
				this._releaseReply(_input);
			}
		}
		ServantObject _so = _servant_preinvoke("setCircuitId", _opsClass);
		if (_so == null) {
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		}
		StsVcatTermOperations _self = (StsVcatTermOperations) _so.servant;
		try {
			 _self.setCircuitId(circuitId);
		} finally {
			_servant_postinvoke(_so);
		}
	}
	
	
	
	/**
	 * Lists the repository ids, with StsVcatTerm first and the VcatTerm id after it.
	 */
	private String[] ids = { "IDL:SonetTopology/StsVcatTerm:1.0",
			"IDL:SonetTopology/VcatTerm:1.0" };

	/**
	 * Returns the field itself, not a copy, so callers must leave its contents unchanged.
	 */
	public String[] _ids() {
		return this.ids;
	}

	/**
	 * Loaded by name through class$ and cached in stsVcatTermOperationsClass. That field has no
	 * initializer, so it keeps the value assigned here even though it is declared later.
	 */
	public static final Class _opsClass = ((_StsVcatTermStub.stsVcatTermOperationsClass == null) ? (_StsVcatTermStub.stsVcatTermOperationsClass = _StsVcatTermStub.class$("sellatix.cms.idl.SonetTopology.StsVcatTermOperations"))
			: _StsVcatTermStub.stsVcatTermOperationsClass);

	static Class stsVcatTermOperationsClass;

	/**
	 * A Class.forName failure is rethrown as NoClassDefFoundError with the original exception as
	 * its cause; the cast is needed because initCause returns Throwable.
	 */
	static Class class$(String s) {
		try {
			return Class.forName(s);
		} catch (ClassNotFoundException _ex) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(_ex);
		}
	}
}
