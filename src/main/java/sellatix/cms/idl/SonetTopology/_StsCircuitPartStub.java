/*
 * Client-side proxy for a remote StsCircuitPart object. Each method either marshals a request to
 * the remote object or, when the target is in the same process, calls the servant directly. The
 * remote path builds a request with _request, writes any arguments, sends it with _invoke and
 * decodes the reply with the helper classes. It hands the reply stream back with _releaseReply in
 * a finally block. The local path brackets the servant call between _servant_preinvoke and
 * _servant_postinvoke. Declared user exceptions are rebuilt from the reply by repository id, any
 * other id becomes a RuntimeException, and a RemarshalException makes the method call itself again
 * with the same arguments.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Circuits.sCircuitIdHelper;
import sellatix.cms.idl.Circuits.xInvalidCircuitName;
import sellatix.cms.idl.Circuits.xInvalidCircuitNameHelper;
import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.eAdminStateHelper;
import sellatix.cms.idl.Common.sAdminStateListHelper;
import sellatix.cms.idl.Common.sServiceState;
import sellatix.cms.idl.Common.sServiceStateHelper;

import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _StsCircuitPartStub extends ObjectImpl implements sellatix.cms.idl.SonetTopology.StsCircuitPart
{
	/**
	 * Repository id of the IDL interface, which this stub reports as its type through _ids.
	 */
	private String [] ids = {"IDL:SonetTopology/StsCircuitPart:1.0"};
	/**
	 * The type the colocated servant is expected to implement; it is passed to every
	 * _servant_preinvoke, and the local branches cast _so.servant to it.
	 */
	public static final java.lang.Class _opsClass = sellatix.cms.idl.SonetTopology.StsCircuitPartOperations.class;
	/**
	 * Returns the field itself rather than a copy, so every caller sees the same array.
	 */
	public String[] _ids () { return ids; }

	/**
	 * Reads the connectionType attribute; both branches name the operation _get_connectionType,
	 * the wire form of an IDL attribute read.
	 */
	public eConnectionType connectionType () 
	{
		// _is_local is true when the target servant is colocated in this process; then nothing is
		// marshalled at all.
		if (! _is_local()) {
			InputStream _input = null;
			try {
				// The second argument true asks for a reply; _invoke returns the reply stream
				// positioned at the result, which eConnectionTypeHelper decodes.
				_input = this._invoke(this._request("_get_connectionType", true));
				eConnectionType _result = eConnectionTypeHelper.read(_input);
				return _result;
			} catch (ApplicationException _ex) {
				// No user exceptions are declared here, so whatever the repository id is, it
				// survives only in the RuntimeException message.
				String _id = _ex.getId();
				throw new RuntimeException("Unexpected exception " + _id);
			} catch (RemarshalException _ex) {
				// RemarshalException asks the stub to send the request again; the method recurses
				// with the same arguments and returns the result of that attempt.
				return connectionType();
			} finally {
				// Runs on every exit, including after a retry, so this attempt's reply stream is
				// given back; _input is still null if _invoke threw before returning.
				this._releaseReply(_input);
			}
		}
		else{
			// A null result means the servant cannot be used locally, and the stub reports that as
			// UNKNOWN instead of falling back to a remote call.
			ServantObject _so = _servant_preinvoke("_get_connectionType", _opsClass);
			if (_so == null)
				throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
			StsCircuitPartOperations _localServant = (StsCircuitPartOperations)_so.servant;
			try {
				return _localServant.connectionType();
			}
			finally {
				// Must pair with the preinvoke even when the servant throws, which is why it sits
				// in finally.
				_servant_postinvoke(_so);
			}
		}
	} // connectionType

	public java.lang.String getConnectionName () 
	{
		if (! _is_local()) {
			InputStream _input = null;
			try {
				// The wire name has no _get_ prefix, so this is sent as an ordinary operation, not
				// an attribute read, and takes no arguments.
				_input = this._invoke(this._request("getConnectionName", true));
				String _result = _input.read_string();
				return _result;
			} catch (ApplicationException _ex) {
				String _id = _ex.getId();
				throw new RuntimeException("Unexpected exception " + _id);
			} catch (RemarshalException _ex) {
				return getConnectionName();
			} finally {
				this._releaseReply(_input);
			}
		}
		else{
			ServantObject _so = _servant_preinvoke("getConnectionName", _opsClass);
			if (_so == null)
				throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
			StsCircuitPartOperations _localServant = (StsCircuitPartOperations)_so.servant;
			try {
				return _localServant.getConnectionName();
			}
			finally {
				_servant_postinvoke(_so);
			}
		}
	} // getConnectionName

	public eAdminState adminState () 
	{
		if (! _is_local()) {
			InputStream _input = null;
			try {
				_input = this._invoke(this._request("_get_adminState", true));
				eAdminState _result = eAdminStateHelper.read(_input);
				return _result;
			} catch (ApplicationException _ex) {
				String _id = _ex.getId();
				throw new RuntimeException("Unexpected exception " + _id);
			} catch (RemarshalException _ex) {
				return adminState();
			} finally {
				this._releaseReply(_input);
			}
		}
		else{
			ServantObject _so = _servant_preinvoke("_get_adminState", _opsClass);
			if (_so == null)
				throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
			StsCircuitPartOperations _localServant = (StsCircuitPartOperations)_so.servant;
			try {
				return _localServant.adminState();
			}
			finally {
				_servant_postinvoke(_so);
			}
		}
	} // adminState

	/**
	 * Declares xInvalidCircuitName, which the remote branch rebuilds from the exception's reply
	 * stream when the repository id matches.
	 */
	public void setConnectionName (java.lang.String newName) throws xInvalidCircuitName
	{
		if (! _is_local()) {
			OutputStream _output = null;
			InputStream _input = null;
			try {
				// Arguments must be written after _request and before _invoke, in IDL parameter
				// order, because the server reads them back in that order.
				_output = this._request("setConnectionName", true);
				_output.write_string(newName);
				// A void operation's reply carries no result; _input is kept only so the finally
				// block can release it.
				_input = this._invoke(_output);
			} catch (ApplicationException _ex) {
				String _id = _ex.getId();
				// Only this exact repository id maps to the typed exception; the helper decodes
				// its members from the ApplicationException's stream.
				if (_id.equals("IDL:Circuits/xInvalidCircuitName:1.0"))
					throw xInvalidCircuitNameHelper.read(_ex.getInputStream());
				else
					throw new RuntimeException("Unexpected exception " + _id);
			} catch (RemarshalException _ex) {
				// For a void operation the retry's outcome is not returned; control falls through
				// to finally.
				setConnectionName(newName);
			} finally {
				this._releaseReply(_input);
			}
		}
		else{
			ServantObject _so = _servant_preinvoke("setConnectionName", _opsClass);
			if (_so == null)
				throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
			StsCircuitPartOperations _localServant = (StsCircuitPartOperations)_so.servant;
			try {
				// A servant reached locally throws xInvalidCircuitName directly, so it propagates
				// without any repository-id mapping.
				_localServant.setConnectionName(newName);
			}
			finally {
				_servant_postinvoke(_so);
			}
		}
	} // setConnectionName

	/**
	 * Getter for the circuitId attribute; the overload taking an sCircuitId is its setter.
	 */
	public sCircuitId circuitId () 
	{
		if (! _is_local()) {
			InputStream _input = null;
			try {
				_input = this._invoke(this._request("_get_circuitId", true));
				sCircuitId _result = sCircuitIdHelper.read(_input);
				return _result;
			} catch (ApplicationException _ex) {
				String _id = _ex.getId();
				throw new RuntimeException("Unexpected exception " + _id);
			} catch (RemarshalException _ex) {
				return circuitId();
			} finally {
				this._releaseReply(_input);
			}
		}
		else{
			ServantObject _so = _servant_preinvoke("_get_circuitId", _opsClass);
			if (_so == null)
				throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
			StsCircuitPartOperations _localServant = (StsCircuitPartOperations)_so.servant;
			try {
				return _localServant.circuitId();
			}
			finally {
				_servant_postinvoke(_so);
			}
		}
	} // circuitId

	public short pathWidth () 
	{
		if (! _is_local()) {
			InputStream _input = null;
			try {
				_input = this._invoke(this._request("_get_pathWidth", true));
				// The IDL unsigned short lands in a Java short, so values above 32767 come back
				// negative: 40000 arrives as -25536, and masking with 0xFFFF restores 40000.
				short _result = _input.read_ushort();
				return _result;
			} catch (ApplicationException _ex) {
				String _id = _ex.getId();
				throw new RuntimeException("Unexpected exception " + _id);
			} catch (RemarshalException _ex) {
				return pathWidth();
			} finally {
				this._releaseReply(_input);
			}
		}
		else{
			ServantObject _so = _servant_preinvoke("_get_pathWidth", _opsClass);
			if (_so == null)
				throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
			StsCircuitPartOperations _localServant = (StsCircuitPartOperations)_so.servant;
			try {
				return _localServant.pathWidth();
			}
			finally {
				_servant_postinvoke(_so);
			}
		}
	} // pathWidth

	public sServiceState getServiceState () 
	{
		if (! _is_local()) {
			InputStream _input = null;
			try {
				// Sent as a plain operation named getServiceState; the reply is decoded whole by
				// sServiceStateHelper.
				_input = this._invoke(this._request("getServiceState", true));
				sServiceState _result = sServiceStateHelper.read(_input);
				return _result;
			} catch (ApplicationException _ex) {
				String _id = _ex.getId();
				throw new RuntimeException("Unexpected exception " + _id);
			} catch (RemarshalException _ex) {
				return getServiceState();
			} finally {
				this._releaseReply(_input);
			}
		}
		else{
			ServantObject _so = _servant_preinvoke("getServiceState", _opsClass);
			if (_so == null)
				throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
			StsCircuitPartOperations _localServant = (StsCircuitPartOperations)_so.servant;
			try {
				return _localServant.getServiceState();
			}
			finally {
				_servant_postinvoke(_so);
			}
		}
	} // getServiceState

	/**
	 * Setter for the circuitId attribute, sent as _set_circuitId with the new value as its only
	 * argument; it declares no user exceptions.
	 */
	public void circuitId (sCircuitId _newValue)
	{
		if (! _is_local()) {
			OutputStream _output = null;
			InputStream _input = null;
			try {
				_output = this._request("_set_circuitId", true);
				sCircuitIdHelper.write(_output, _newValue);
				_input = this._invoke(_output);
			} catch (ApplicationException _ex) {
				String _id = _ex.getId();
				throw new RuntimeException("Unexpected exception " + _id);
			} catch (RemarshalException _ex) {
				circuitId(_newValue);
			} finally {
				this._releaseReply(_input);
			}
		}
		else{
			ServantObject _so = _servant_preinvoke("_set_circuitId", _opsClass);
			if (_so == null)
				throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
			StsCircuitPartOperations _localServant = (StsCircuitPartOperations)_so.servant;
			try {
				_localServant.circuitId(_newValue);
			}
			finally {
				_servant_postinvoke(_so);
			}
		}
	} // circuitId

	/**
	 * Writes newState and then cmd, and checks the reply against five declared user exceptions
	 * before giving up with a RuntimeException.
	 */
	public void setAdminState (sellatix.cms.idl.Common.eAdminState newState, sellatix.cms.idl.Common.eEdAdminStateCmd cmd) throws sellatix.cms.idl.SonetTopology.xTestAccessActive, sellatix.cms.idl.SonetTopology.xConnectionInLoopback, sellatix.cms.idl.If.xInvalidState, sellatix.cms.idl.SonetTopology.xNoSuchConnection, sellatix.cms.idl.SonetTopology.xConnectionInRoll
	{
		if (! _is_local()) {
			OutputStream _output = null;
			InputStream _input = null;
			try {
				_output = this._request("setAdminState", true);
				sellatix.cms.idl.Common.eAdminStateHelper.write(_output, newState);
				sellatix.cms.idl.Common.eEdAdminStateCmdHelper.write(_output, cmd);
				_input = this._invoke(_output);
			} catch (ApplicationException _ex) {
				String _id = _ex.getId();
				// Ids are compared by exact string equality, so the same exception name with a
				// different version suffix, such as :1.1, would match none and fall to the
				// RuntimeException.
				if (_id.equals("IDL:SonetTopology/xTestAccessActive:1.0"))
					throw sellatix.cms.idl.SonetTopology.xTestAccessActiveHelper.read(_ex.getInputStream());
				else if (_id.equals("IDL:SonetTopology/xConnectionInLoopback:1.0"))
					throw sellatix.cms.idl.SonetTopology.xConnectionInLoopbackHelper.read(_ex.getInputStream());
				else if (_id.equals("IDL:If/xInvalidState:1.0"))
					throw sellatix.cms.idl.If.xInvalidStateHelper.read(_ex.getInputStream());
				else if (_id.equals("IDL:SonetTopology/xNoSuchConnection:1.0"))
					throw sellatix.cms.idl.SonetTopology.xNoSuchConnectionHelper.read(_ex.getInputStream());
				else if (_id.equals("IDL:SonetTopology/xConnectionInRoll:1.0"))
					throw sellatix.cms.idl.SonetTopology.xConnectionInRollHelper.read(_ex.getInputStream());
				else
					throw new RuntimeException("Unexpected exception " + _id);
			} catch (RemarshalException _ex) {
				// The retry builds a fresh request and writes newState and cmd into it again.
				setAdminState(newState, cmd);
			} finally {
				this._releaseReply(_input);
			}
		}
		else{
			ServantObject _so = _servant_preinvoke("setAdminState", _opsClass);
			if (_so == null)
				throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
			StsCircuitPartOperations _localServant = (StsCircuitPartOperations)_so.servant;
			try {
				// Exceptions thrown by a colocated servant reach the caller unchanged, with no
				// mapping by id.
				_localServant.setAdminState(newState, cmd);
			}
			finally {
				_servant_postinvoke(_so);
			}
		}
	} // setAdminState

	public int objIndex () 
	{
		if (! _is_local()) {
			InputStream _input = null;
			try {
				_input = this._invoke(this._request("_get_objIndex", true));
				// The IDL unsigned long lands in a Java int: 3000000000 arrives as -1294967296,
				// and Integer.toUnsignedLong restores it.
				int _result = _input.read_ulong();
				return _result;
			} catch (ApplicationException _ex) {
				String _id = _ex.getId();
				throw new RuntimeException("Unexpected exception " + _id);
			} catch (RemarshalException _ex) {
				return objIndex();
			} finally {
				this._releaseReply(_input);
			}
		}
		else{
			ServantObject _so = _servant_preinvoke("_get_objIndex", _opsClass);
			if (_so == null)
				throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
			StsCircuitPartOperations _localServant = (StsCircuitPartOperations)_so.servant;
			try {
				return _localServant.objIndex();
			}
			finally {
				_servant_postinvoke(_so);
			}
		}
	} // objIndex

	public eAdminState[] validStates () 
	{
		if (! _is_local()) {
			InputStream _input = null;
			try {
				_input = this._invoke(this._request("_get_validStates", true));
				// sAdminStateListHelper decodes the sequence into an eAdminState array returned
				// directly to the caller.
				eAdminState _result[] = sAdminStateListHelper.read(_input);
				return _result;
			} catch (ApplicationException _ex) {
				String _id = _ex.getId();
				throw new RuntimeException("Unexpected exception " + _id);
			} catch (RemarshalException _ex) {
				return validStates();
			} finally {
				this._releaseReply(_input);
			}
		}
		else{
			ServantObject _so = _servant_preinvoke("_get_validStates", _opsClass);
			if (_so == null)
				throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
			StsCircuitPartOperations _localServant = (StsCircuitPartOperations)_so.servant;
			try {
				return _localServant.validStates();
			}
			finally {
				_servant_postinvoke(_so);
			}
		}
	} // validStates

	/**
	 * Sends one eAdminState and reads back a single boolean; no user exceptions are declared, so
	 * any application exception becomes a RuntimeException.
	 */
	public boolean validateNewState (sellatix.cms.idl.Common.eAdminState newState) 
	{
		if (! _is_local()) {
			OutputStream _output = null;
			InputStream _input = null;
			try {
				_output = this._request("validateNewState", true);
				sellatix.cms.idl.Common.eAdminStateHelper.write(_output, newState);
				_input = this._invoke(_output);
				// The boolean must be read before finally releases the reply stream.
				boolean _result = _input.read_boolean();
				return _result;
			} catch (ApplicationException _ex) {
				String _id = _ex.getId();
				throw new RuntimeException("Unexpected exception " + _id);
			} catch (RemarshalException _ex) {
				return validateNewState(newState);
			} finally {
				this._releaseReply(_input);
			}
		}
		else{
			ServantObject _so = _servant_preinvoke("validateNewState", _opsClass);
			if (_so == null)
				throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
			StsCircuitPartOperations _localServant = (StsCircuitPartOperations)_so.servant;
			try {
				return _localServant.validateNewState(newState);
			}
			finally {
				_servant_postinvoke(_so);
			}
		}
	} // validateNewState

} // class _StsCircuitPartStub
