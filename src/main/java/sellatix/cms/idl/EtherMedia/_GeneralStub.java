/*
 * Sends each General operation either across the ORB or to a colocated servant, and is the object
 * a client holds when it calls the remote General interface. Every method has the same two stages.
 * First, a loop runs while _is_local() is false: it marshals the arguments, invokes the named
 * operation and decodes the reply, retrying after a RemarshalException and mapping an
 * ApplicationException's repository id to the typed exception the method declares. Once the
 * reference reports itself local, the method instead borrows the servant through
 * _servant_preinvoke, calls it directly and releases it in a finally block with
 * _servant_postinvoke. The only shared state is the repository id list and the operations class
 * used to check the local servant.
 */
package sellatix.cms.idl.EtherMedia;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Equipment.eEqTypeHelper;
import sellatix.cms.idl.Equipment.xInUse;
import sellatix.cms.idl.Equipment.xInUseHelper;
import sellatix.cms.idl.Equipment.xNoSuchEquipment;
import sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper;
import sellatix.cms.idl.Equipment.xNotSupportedOnEquipment;
import sellatix.cms.idl.Equipment.xNotSupportedOnEquipmentHelper;
import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xInternalCommErrorHelper;
import sellatix.cms.idl.If.xInvalidState;
import sellatix.cms.idl.If.xInvalidStateHelper;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xNoSuchInterfaceHelper;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.cms.idl.If.xWrongInterfaceTypeHelper;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.OnsError.xProvisionErrorHelper;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Inherits request creation, invocation, reply release and servant lookup from ObjectImpl, which
 * route them through the delegate the ORB attaches to this stub, so the stub itself holds no
 * connection or servant reference.
 */
public class _GeneralStub extends ObjectImpl implements General
{

	/**
	 * Lists the one repository id this reference claims to support; _ids() returns this very
	 * array, not a copy, so every caller shares it.
	 */
	private String [] ids = { "IDL:EtherMedia/General:1.0" };
	public String[] _ids() { return ids; }

	/**
	 * Passed to _servant_preinvoke on every local call as the type the servant must implement;
	 * each method then casts the servant to GeneralOperations, so this class and that cast have to
	 * name the same interface.
	 */
	public final static Class _opsClass = sellatix.cms.idl.EtherMedia.GeneralOperations.class; 

	/**
	 * Returns the admin record for cardIndex. The index is written as an IDL unsigned long, so
	 * Java's signed int is sent bit for bit: -1 is encoded as 0xFFFFFFFF, which the IDL type
	 * defines as 4294967295. Only the two If exceptions in the throws clause come back typed; any
	 * other user exception the server raises surfaces as RuntimeException.
	 */
	@Override
	public sAsapEtherLineAdminInfo getAsapEtherLineAdminInfo(int cardIndex)
	throws xWrongInterfaceType, xNoSuchInterface
	{

		// Each pass makes one complete attempt. The condition is tested again after a
		// RemarshalException, so a retry may land on the local path below instead; there is no
		// attempt counter, so the loop repeats for as long as remarshal requests keep arriving.
		while (!this._is_local())
		{
			// Declared before the try so the finally block can see it; it stays null when the
			// failure happens before _invoke returns, and the release still runs in that case.
			InputStream _in = null;
			try
			{
				// The name string is what the server dispatches on, so it must equal the operation
				// name exactly; true asks for a reply, without which no result or exception could
				// come back.
				OutputStream _out = _request("getAsapEtherLineAdminInfo", true);
				// Arguments are written in declaration order, and that order must match the order
				// in which the server reads them.
				_out.write_ulong(cardIndex);
				// Blocks until the reply arrives. A server user exception is delivered as
				// ApplicationException, and a request the ORB wants resent arrives as
				// RemarshalException; both are handled below.
				_in = _invoke(_out);
				// The helper decodes the whole structure here, before the finally block hands the
				// reply stream back.
				sAsapEtherLineAdminInfo _result = sAsapEtherLineAdminInfoHelper.read(_in);
				return _result;
			}
			catch (RemarshalException _exception) {
			}
			catch (ApplicationException _exception) {
				// The id is compared as an exact string, including the module prefix and the :1.0
				// version, so an id that differs in any character is treated as unexpected.
				String _id = _exception.getId();
				// Each helper reads the exception body from the ApplicationException's own stream,
				// since _in was never assigned when _invoke threw.
				if(_id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
				if(_id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw xNoSuchInterfaceHelper.read(_exception.getInputStream());

				// Ids this operation does not declare end here as an unchecked exception that
				// carries only the id; the exception body on the stream is never read.
				throw new RuntimeException(
						"Unexpected exception " + _id
						);
			}
			finally {
				// Runs on every exit from the try, including the typed throws above, so the reply
				// buffer goes back to the ORB whether the call succeeded or not.
				_releaseReply(_in);
			}
		}

		// Reached only when _is_local() is true at the loop test. The operation name labels the
		// local call, and _opsClass is the type the servant must satisfy.
		ServantObject _servant = _servant_preinvoke("getAsapEtherLineAdminInfo", _opsClass);
		// No usable servant means the call fails with the CORBA system exception UNKNOWN; the stub
		// does not fall back to a remote request here.
		if (_servant == null)
			throw new UNKNOWN("local invocations not supported!");
		// The servant gets cardIndex directly, with no marshalling. Whatever it throws, declared
		// or not, reaches the caller unchanged rather than passing through the id mapping above.
		GeneralOperations _egs_ops = (GeneralOperations)_servant.servant;
		try {
			return _egs_ops.getAsapEtherLineAdminInfo(cardIndex);
		}
		finally {
			// Closes the preinvoke above on every exit, including when the servant throws, so each
			// borrowed servant is released exactly once.
			_servant_postinvoke(_servant);
		}
	}

	/**
	 * Fetches the info record for the same kind of line as getAsapEtherLineAdminInfo and maps the
	 * same two If exceptions; the two calls differ on the wire only in operation name and in the
	 * helper that decodes the reply.
	 */
	@Override
	public sAsapEtherLineInfo getAsapEtherLineInfo(int cardIndex)
	throws xWrongInterfaceType, xNoSuchInterface
	{
		// Each iteration builds a fresh request, so a remarshalled attempt writes cardIndex again
		// instead of reusing the earlier buffer.
		while (!this._is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request("getAsapEtherLineInfo", true);
				_out.write_ulong(cardIndex);
				_in = _invoke(_out);
				sAsapEtherLineInfo _result = sAsapEtherLineInfoHelper.read(_in);
				return _result;
			}
			catch (RemarshalException _exception) {
			}
			catch (ApplicationException _exception) {
				String _id = _exception.getId();
				if(_id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
				if(_id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw xNoSuchInterfaceHelper.read(_exception.getInputStream());

				throw new RuntimeException(
						"Unexpected exception " + _id
						);
			}
			finally {
				_releaseReply(_in);
			}
		}

		// The same operation string is used for the local lookup as for the remote request, so
		// renaming an operation means changing both places in this method.
		ServantObject _servant = _servant_preinvoke("getAsapEtherLineInfo", _opsClass);
		if (_servant == null)
			throw new UNKNOWN("local invocations not supported!");
		GeneralOperations _egs_ops = (GeneralOperations)_servant.servant;
		try {
			return _egs_ops.getAsapEtherLineInfo(cardIndex);
		}
		finally {
			_servant_postinvoke(_servant);
		}
	}

	/**
	 * Returns sAsapPosPortAdminInfo for cardIndex, raising xWrongInterfaceType or xNoSuchInterface
	 * from the If module.
	 */
	@Override
	public sAsapPosPortAdminInfo getAsapPosPortAdminInfo(int cardIndex)
	throws xWrongInterfaceType, xNoSuchInterface
	{
		while (!this._is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request("getAsapPosPortAdminInfo", true);
				_out.write_ulong(cardIndex);
				_in = _invoke(_out);
				// Decoded with sAsapPosPortAdminInfoHelper, the helper setAsapPosPortAdminInfo
				// uses for writing, so a record read here has the type that setter accepts.
				sAsapPosPortAdminInfo _result = sAsapPosPortAdminInfoHelper.read(_in);
				return _result;
			}
			catch (RemarshalException _exception) {
			}
			catch (ApplicationException _exception) {
				String _id = _exception.getId();
				if(_id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
				if(_id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw xNoSuchInterfaceHelper.read(_exception.getInputStream());

				throw new RuntimeException(
						"Unexpected exception " + _id
						);
			}
			finally {
				_releaseReply(_in);
			}
		}

		ServantObject _servant = _servant_preinvoke("getAsapPosPortAdminInfo", _opsClass);
		if (_servant == null)
			throw new UNKNOWN("local invocations not supported!");
		GeneralOperations _egs_ops = (GeneralOperations)_servant.servant;
		try {
			return _egs_ops.getAsapPosPortAdminInfo(cardIndex);
		}
		finally {
			_servant_postinvoke(_servant);
		}
	}

	/**
	 * Reads the sAsapPosPortInfo record for cardIndex; this class has no setter for this type,
	 * only for the admin record.
	 */
	@Override
	public sAsapPosPortInfo getAsapPosPortInfo(int cardIndex)
	throws xWrongInterfaceType, xNoSuchInterface
	{
		while (!this._is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request("getAsapPosPortInfo", true);
				_out.write_ulong(cardIndex);
				_in = _invoke(_out);
				// A successful decode returns at once without another pass of the loop; any
				// failure between building the request and this line leaves the reply to the
				// finally block.
				sAsapPosPortInfo _result = sAsapPosPortInfoHelper.read(_in);
				return _result;
			}
			catch (RemarshalException _exception) {
			}
			catch (ApplicationException _exception) {
				String _id = _exception.getId();
				if(_id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
				if(_id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw xNoSuchInterfaceHelper.read(_exception.getInputStream());

				throw new RuntimeException(
						"Unexpected exception " + _id
						);
			}
			finally {
				_releaseReply(_in);
			}
		}

		ServantObject _servant = _servant_preinvoke("getAsapPosPortInfo", _opsClass);
		if (_servant == null)
			throw new UNKNOWN("local invocations not supported!");
		GeneralOperations _egs_ops = (GeneralOperations)_servant.servant;
		try {
			return _egs_ops.getAsapPosPortInfo(cardIndex);
		}
		finally {
			_servant_postinvoke(_servant);
		}
	}

	/**
	 * Returns the CE1000 ether line admin record for cardIndex. The same structure is written by
	 * setCE1000EtherLineAdminInfo and setDefaultCE1000EtherLineAdminInfo and returned by
	 * getDefaultCE1000EtherLineAdminInfo, so all four share sCE1000EtherLineAdminInfoHelper.
	 */
	@Override
	public sCE1000EtherLineAdminInfo getCE1000EtherLineAdminInfo(int cardIndex)
	throws xWrongInterfaceType, xNoSuchInterface
	{
		while (!this._is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request("getCE1000EtherLineAdminInfo", true);
				_out.write_ulong(cardIndex);
				_in = _invoke(_out);
				sCE1000EtherLineAdminInfo _result = sCE1000EtherLineAdminInfoHelper.read(_in);
				return _result;
			}
			catch (RemarshalException _exception) {
			}
			catch (ApplicationException _exception) {
				String _id = _exception.getId();
				if(_id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
				if(_id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw xNoSuchInterfaceHelper.read(_exception.getInputStream());

				throw new RuntimeException(
						"Unexpected exception " + _id
						);
			}
			finally {
				_releaseReply(_in);
			}
		}

		// On a colocated call the caller sees only the servant's own exceptions; an
		// xWrongInterfaceType or xNoSuchInterface then comes straight from the servant rather than
		// from the helpers above.
		ServantObject _servant = _servant_preinvoke("getCE1000EtherLineAdminInfo", _opsClass);
		if (_servant == null)
			throw new UNKNOWN("local invocations not supported!");
		GeneralOperations _egs_ops = (GeneralOperations)_servant.servant;
		try {
			return _egs_ops.getCE1000EtherLineAdminInfo(cardIndex);
		}
		finally {
			_servant_postinvoke(_servant);
		}
	}

	/**
	 * Reads sCE1000EtherLineInfo for cardIndex and declares only the two If exceptions; the id
	 * checks turn any other user exception the server raises into a RuntimeException.
	 */
	@Override
	public sCE1000EtherLineInfo getCE1000EtherLineInfo(int cardIndex)
	throws xWrongInterfaceType, xNoSuchInterface
	{
		while (!this._is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request("getCE1000EtherLineInfo", true);
				_out.write_ulong(cardIndex);
				_in = _invoke(_out);
				sCE1000EtherLineInfo _result = sCE1000EtherLineInfoHelper.read(_in);
				return _result;
			}
			catch (RemarshalException _exception) {
			}
			catch (ApplicationException _exception) {
				String _id = _exception.getId();
				if(_id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
				if(_id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw xNoSuchInterfaceHelper.read(_exception.getInputStream());

				throw new RuntimeException(
						"Unexpected exception " + _id
						);
			}
			finally {
				_releaseReply(_in);
			}
		}

		ServantObject _servant = _servant_preinvoke("getCE1000EtherLineInfo", _opsClass);
		if (_servant == null)
			throw new UNKNOWN("local invocations not supported!");
		GeneralOperations _egs_ops = (GeneralOperations)_servant.servant;
		try {
			return _egs_ops.getCE1000EtherLineInfo(cardIndex);
		}
		finally {
			_servant_postinvoke(_servant);
		}
	}

	/**
	 * Despite the CE1000 operation name, the result type is sML2PosPortAdminInfo. The same
	 * structure is returned by getML2PosPortAdminInfo and getDefaultCE1000PosPortAdminInfo and
	 * accepted by setCE1000PosPortAdminInfo, setML2PosPortAdminInfo and
	 * setDefaultCE1000PosPortAdminInfo.
	 */
	@Override
	public sML2PosPortAdminInfo getCE1000PosPortAdminInfo(int cardIndex)
	throws xWrongInterfaceType, xNoSuchInterface
	{
		while (!this._is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request("getCE1000PosPortAdminInfo", true);
				// cardIndex is sent as one unsigned long; the same int, named portIndex in
				// getML2PosPortAdminInfo, goes out identically there.
				_out.write_ulong(cardIndex);
				_in = _invoke(_out);
				// Decoded with sML2PosPortAdminInfoHelper; the operation name above, not the
				// result type, is what distinguishes this request from getML2PosPortAdminInfo on
				// the wire.
				sML2PosPortAdminInfo _result = sML2PosPortAdminInfoHelper.read(_in);
				return _result;
			}
			catch (RemarshalException _exception) {
			}
			catch (ApplicationException _exception) {
				String _id = _exception.getId();
				if(_id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
				if(_id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw xNoSuchInterfaceHelper.read(_exception.getInputStream());

				throw new RuntimeException(
						"Unexpected exception " + _id
						);
			}
			finally {
				_releaseReply(_in);
			}
		}

		ServantObject _servant = _servant_preinvoke("getCE1000PosPortAdminInfo", _opsClass);
		if (_servant == null)
			throw new UNKNOWN("local invocations not supported!");
		GeneralOperations _egs_ops = (GeneralOperations)_servant.servant;
		try {
			return _egs_ops.getCE1000PosPortAdminInfo(cardIndex);
		}
		finally {
			_servant_postinvoke(_servant);
		}
	}

	/**
	 * Returns sML2PosPortInfo, the type getML2PosPortInfo also returns; apart from the argument's
	 * name, the two requests differ only in operation name.
	 */
	@Override
	public sML2PosPortInfo getCE1000PosPortInfo(int cardIndex)
	throws xWrongInterfaceType, xNoSuchInterface
	{
		while (!this._is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request("getCE1000PosPortInfo", true);
				_out.write_ulong(cardIndex);
				_in = _invoke(_out);
				sML2PosPortInfo _result = sML2PosPortInfoHelper.read(_in);
				return _result;
			}
			catch (RemarshalException _exception) {
			}
			catch (ApplicationException _exception) {
				String _id = _exception.getId();
				if(_id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
				if(_id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw xNoSuchInterfaceHelper.read(_exception.getInputStream());

				throw new RuntimeException(
						"Unexpected exception " + _id
						);
			}
			finally {
				_releaseReply(_in);
			}
		}

		ServantObject _servant = _servant_preinvoke("getCE1000PosPortInfo", _opsClass);
		if (_servant == null)
			throw new UNKNOWN("local invocations not supported!");
		GeneralOperations _egs_ops = (GeneralOperations)_servant.servant;
		try {
			return _egs_ops.getCE1000PosPortInfo(cardIndex);
		}
		finally {
			_servant_postinvoke(_servant);
		}
	}

	/**
	 * Writes an admin record for portIndex and returns nothing. It takes the same arguments and
	 * declares the same two exceptions as setLineAdminInfo, including xInvalidMauType from this
	 * module; the two differ only in the operation name sent.
	 */
	@Override
	public void setLineAdminInfoNoProv(int portIndex, sLineAdminInfo admin)
	throws xInvalidMauType, xNoSuchInterface
	{
		while (!this._is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request("setLineAdminInfoNoProv", true);
				_out.write_ulong(portIndex);
				// sLineAdminInfoHelper appends the record after the index; getLineAdminInfo
				// decodes its reply with the same helper, so a record read there has the type sent
				// here.
				sLineAdminInfoHelper.write(_out, admin);
				// Even with no result, the call waits for the reply, and that is how a server-side
				// xInvalidMauType or xNoSuchInterface reaches the caller; nothing is read from the
				// returned stream before it is released.
				_in = _invoke(_out);
				return;
			}
			catch (RemarshalException _exception) {
			}
			catch (ApplicationException _exception) {
				String _id = _exception.getId();
				if(_id.equals("IDL:EtherMedia/xInvalidMauType:1.0"))
					throw xInvalidMauTypeHelper.read(_exception.getInputStream());
				if(_id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw xNoSuchInterfaceHelper.read(_exception.getInputStream());

				throw new RuntimeException(
						"Unexpected exception " + _id
						);
			}
			finally {
				_releaseReply(_in);
			}
		}

		// The local call is looked up under the NoProv operation name, not under setLineAdminInfo.
		ServantObject _servant = _servant_preinvoke("setLineAdminInfoNoProv", _opsClass);
		if (_servant == null)
			throw new UNKNOWN("local invocations not supported!");
		GeneralOperations _egs_ops = (GeneralOperations)_servant.servant;
		try {
			_egs_ops.setLineAdminInfoNoProv(portIndex,admin);
		}
		finally {
			_servant_postinvoke(_servant);
		}
	}

	/**
	 * Takes an equipment type, not a slot index. getIosConsolePortAccess is the slot-indexed read,
	 * and setDefaultIosConsolePortAccess writes the value read here.
	 */
	@Override
	public boolean getDefaultIosConsolePortAccess(eEqType type)
	throws xNotSupportedOnEquipment
	{
		while (!this._is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request("getDefaultIosConsolePortAccess", true);
				// eEqTypeHelper writes the enum as its IDL enum value; the reply is then a single
				// boolean, read without a helper.
				eEqTypeHelper.write(_out, type);
				_in = _invoke(_out);
				boolean _result = _in.read_boolean();
				return _result;
			}
			catch (RemarshalException _exception) {
			}
			catch (ApplicationException _exception) {
				String _id = _exception.getId();
				// Only xNotSupportedOnEquipment from the Equipment module is mapped; any other id,
				// including the If exceptions used by the index-based calls, becomes a
				// RuntimeException.
				if(_id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0"))
					throw xNotSupportedOnEquipmentHelper.read(_exception.getInputStream());

				throw new RuntimeException(
						"Unexpected exception " + _id
						);
			}
			finally {
				_releaseReply(_in);
			}
		}

		ServantObject _servant = _servant_preinvoke("getDefaultIosConsolePortAccess", _opsClass);
		if (_servant == null)
			throw new UNKNOWN("local invocations not supported!");
		GeneralOperations _egs_ops = (GeneralOperations)_servant.servant;
		try {
			return _egs_ops.getDefaultIosConsolePortAccess(type);
		}
		finally {
			_servant_postinvoke(_servant);
		}
	}

	/**
	 * Sends portIndex and reads back one unsigned long, mapping three If exceptions.
	 */
	@Override
	public int getStatsLineLastClearedTime(int portIndex)
	throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
	{
		while (!this._is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request("getStatsLineLastClearedTime", true);
				_out.write_ulong(portIndex);
				_in = _invoke(_out);
				// The unsigned value is held in a signed int. Values up to 2147483647 arrive
				// unchanged and larger ones wrap negative: 3000000000 comes back as -1294967296,
				// and Integer.toUnsignedLong or masking with 0xFFFFFFFFL restores it.
				int _result = _in.read_ulong();
				return _result;
			}
			catch (RemarshalException _exception) {
			}
			catch (ApplicationException _exception) {
				// xInternalCommError is among the three ids mapped here; only this method,
				// clearLineStats and the four getL2sc methods declare it.
				String _id = _exception.getId();
				if(_id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
				if(_id.equals("IDL:If/xInternalCommError:1.0"))
					throw xInternalCommErrorHelper.read(_exception.getInputStream());
				if(_id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw xNoSuchInterfaceHelper.read(_exception.getInputStream());

				throw new RuntimeException(
						"Unexpected exception " + _id
						);
			}
			finally {
				_releaseReply(_in);
			}
		}

		ServantObject _servant = _servant_preinvoke("getStatsLineLastClearedTime", _opsClass);
		if (_servant == null)
			throw new UNKNOWN("local invocations not supported!");
		GeneralOperations _egs_ops = (GeneralOperations)_servant.servant;
		try {
			return _egs_ops.getStatsLineLastClearedTime(portIndex);
		}
		finally {
			_servant_postinvoke(_servant);
		}
	}

	/**
	 * Writes an sML2PosPortAdminInfo record for portIndex and declares four exceptions.
	 * xProvisioningError is the EtherMedia one, distinct from the OnsError xProvisionError that
	 * the Gmac setters map, and the id strings keep the two apart.
	 */
	@Override
	public void setML2PosPortAdminInfo(int portIndex, sML2PosPortAdminInfo info)
	throws xWrongInterfaceType, xProvisioningError, xInvalidState, xNoSuchInterface
	{
		while (!this._is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request("setML2PosPortAdminInfo", true);
				_out.write_ulong(portIndex);
				// The record follows portIndex in the request body.
				sML2PosPortAdminInfoHelper.write(_out, info);
				_in = _invoke(_out);
				return;
			}
			catch (RemarshalException _exception) {
			}
			catch (ApplicationException _exception) {
				String _id = _exception.getId();
				if(_id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
				// Only the EtherMedia/xProvisioningError id is tested for that exception; an
				// OnsError/xProvisionError from the server does not match here and surfaces as
				// RuntimeException.
				if(_id.equals("IDL:EtherMedia/xProvisioningError:1.0"))
					throw xProvisioningErrorHelper.read(_exception.getInputStream());
				if(_id.equals("IDL:If/xInvalidState:1.0"))
					throw xInvalidStateHelper.read(_exception.getInputStream());
				if(_id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw xNoSuchInterfaceHelper.read(_exception.getInputStream());

				throw new RuntimeException(
						"Unexpected exception " + _id
						);
			}
			finally {
				_releaseReply(_in);
			}
		}

		ServantObject _servant = _servant_preinvoke("setML2PosPortAdminInfo", _opsClass);
		if (_servant == null)
			throw new UNKNOWN("local invocations not supported!");
		GeneralOperations _egs_ops = (GeneralOperations)_servant.servant;
		try {
			// The servant runs with the caller's info object; the finally below still pairs the
			// preinvoke if the servant throws any of the four declared exceptions.
			_egs_ops.setML2PosPortAdminInfo(portIndex,info); 
		}
		finally {
			_servant_postinvoke(_servant);
		}
	}

	/**
	 * Unlike the port-indexed getters, this one addresses a slot and maps the two Equipment
	 * exceptions, xNoSuchEquipment and xNotSupportedOnEquipment.
	 */
	@Override
	public sSonetPathsPosPortInfo[] getSonetPathsPosPortInfoList(int slotIndex)
	throws xNoSuchEquipment, xNotSupportedOnEquipment
	{
		while (!this._is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request("getSonetPathsPosPortInfoList", true);
				_out.write_ulong(slotIndex);
				_in = _invoke(_out);
				// The reply is decoded with the list helper, not the element helper, because it
				// carries a sequence of sSonetPathsPosPortInfo values that becomes the returned
				// array.
				sSonetPathsPosPortInfo _result [] = sSonetPathsPosPortInfoListHelper.read(_in);
				return _result;
			}
			catch (RemarshalException _exception) {
			}
			catch (ApplicationException _exception) {
				String _id = _exception.getId();
				if(_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
					throw xNoSuchEquipmentHelper.read(_exception.getInputStream());
				if(_id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0"))
					throw xNotSupportedOnEquipmentHelper.read(_exception.getInputStream());

				throw new RuntimeException(
						"Unexpected exception " + _id
						);
			}
			finally {
				_releaseReply(_in);
			}
		}

		ServantObject _servant = _servant_preinvoke("getSonetPathsPosPortInfoList", _opsClass);
		if (_servant == null)
			throw new UNKNOWN("local invocations not supported!");
		GeneralOperations _egs_ops = (GeneralOperations)_servant.servant;
		try {
			return _egs_ops.getSonetPathsPosPortInfoList(slotIndex);
		}
		finally {
			_servant_postinvoke(_servant);
		}
	}

	/**
	 * Writes a Gmac line admin record for cardIndex and maps five exceptions drawn from three
	 * modules: If, EtherMedia and OnsError. The record type is the one getGmacLineAdminInfo
	 * returns; the _4_01 pair below uses a separate structure and helper.
	 */
	@Override
	public void setGmacLineAdminInfo(int cardIndex, sGmacLineAdminInfo info)
	throws xWrongInterfaceType, xInvalidState, xInvalidMaxFrameSize,
	xProvisionError, xNoSuchInterface
	{
		while (!this._is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request("setGmacLineAdminInfo", true);
				// cardIndex is the only index argument and is written before the record.
				_out.write_ulong(cardIndex);
				sGmacLineAdminInfoHelper.write(_out, info);
				_in = _invoke(_out);
				return;
			}
			catch (RemarshalException _exception) {
			}
			catch (ApplicationException _exception) {
				String _id = _exception.getId();
				// The If id is tested first, then the EtherMedia and OnsError ids, each matched
				// against its full string including the module.
				if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
				if(_id.equals("IDL:If/xInvalidState:1.0"))
					throw xInvalidStateHelper.read(_exception.getInputStream());
				if(_id.equals("IDL:EtherMedia/xInvalidMaxFrameSize:1.0"))
					throw xInvalidMaxFrameSizeHelper.read(_exception.getInputStream());
				// OnsError-scoped id, matching the import from sellatix.cms.idl.OnsError.
				if(_id.equals("IDL:OnsError/xProvisionError:1.0"))
					throw xProvisionErrorHelper.read(_exception.getInputStream());
				if(_id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw xNoSuchInterfaceHelper.read(_exception.getInputStream());

				throw new RuntimeException(
						"Unexpected exception " + _id
						);
			}
			finally {
				_releaseReply(_in);
			}
		}

		ServantObject _servant = _servant_preinvoke("setGmacLineAdminInfo", _opsClass);
		if (_servant == null)
			throw new UNKNOWN("local invocations not supported!");
		GeneralOperations _egs_ops = (GeneralOperations)_servant.servant;
		try {
			_egs_ops.setGmacLineAdminInfo(cardIndex,info);
		}
		finally {
			_servant_postinvoke(_servant);
		}
	}

	/**
	 * Sends the _4_01 record for lineIndex. Nine user exceptions are mapped, the most of any
	 * method here; any id outside that list, even one used elsewhere in this class such as
	 * EtherMedia/xProvisioningError, becomes a RuntimeException.
	 */
	@Override
	public void setGmacLineAdminInfo_4_01(int lineIndex,
			sGmacLineAdminInfo_4_01 info)
			throws xInvalidState,
			xInvalidWaterMarkValue,
			xInvalidEtherTransponderProvisioning,
			xWrongInterfaceType, xUni2PortAutonegProvError,
			xProvisionError,
			xNoSuchInterface,
			xInvalidMaxFrameSize, xTransponderInvalidWithCircuits
	{
		while (!this._is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request("setGmacLineAdminInfo_4_01", true);
				_out.write_ulong(lineIndex);
				// sGmacLineAdminInfo_4_01Helper is paired with getGmacLineAdminInfo_4_01; an
				// sGmacLineAdminInfo record has to go through setGmacLineAdminInfo, since the two
				// Java types are not interchangeable.
				sGmacLineAdminInfo_4_01Helper.write(_out, info);
				_in = _invoke(_out);
				return;
			}
			catch (RemarshalException _exception) {
			}
			catch (ApplicationException _exception) {
				String _id = _exception.getId();
				// The tests here start with xInvalidState, in a different order from
				// setGmacLineAdminInfo; because ids are compared for equality, the order never
				// changes which exception is thrown.
				if (_id.equals("IDL:If/xInvalidState:1.0"))
					throw xInvalidStateHelper.read(_exception.getInputStream());
				if(_id.equals("IDL:EtherMedia/xInvalidWaterMarkValue:1.0"))
					throw xInvalidWaterMarkValueHelper.read(_exception.getInputStream());
				if(_id.equals("IDL:EtherMedia/xInvalidEtherTransponderProvisioning:1.0"))
					throw xInvalidEtherTransponderProvisioningHelper.read(_exception.getInputStream());
				if(_id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
				if(_id.equals("IDL:EtherMedia/xUni2PortAutonegProvError:1.0"))
					throw xUni2PortAutonegProvErrorHelper.read(_exception.getInputStream());
				if(_id.equals("IDL:OnsError/xProvisionError:1.0"))
					throw xProvisionErrorHelper.read(_exception.getInputStream());
				if(_id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw xNoSuchInterfaceHelper.read(_exception.getInputStream());
				if(_id.equals("IDL:EtherMedia/xInvalidMaxFrameSize:1.0"))
					throw xInvalidMaxFrameSizeHelper.read(_exception.getInputStream());
				if(_id.equals("IDL:EtherMedia/xTransponderInvalidWithCircuits:1.0"))
					throw xTransponderInvalidWithCircuitsHelper.read(_exception.getInputStream());

				throw new RuntimeException(
						"Unexpected exception " + _id
						);
			}
			finally {
				_releaseReply(_in);
			}
		}

		ServantObject _servant = _servant_preinvoke("setGmacLineAdminInfo_4_01", _opsClass);
		if (_servant == null)
			throw new UNKNOWN("local invocations not supported!");
		GeneralOperations _egs_ops = (GeneralOperations)_servant.servant;
		try {
			// The servant gets lineIndex and info as passed, and any of the nine exceptions it
			// throws reaches the caller directly rather than through the id tests above.
			_egs_ops.setGmacLineAdminInfo_4_01(lineIndex,info);
		}
		finally {
			_servant_postinvoke(_servant);
		}
	}

	/**
	 * Returns sEtherStats for port and maps only xNoSuchInterface; the Gmac and Txpd stats readers
	 * return their own structures and also map xWrongInterfaceType.
	 */
	@Override
	public sEtherStats getLineStats(int port)
	throws xNoSuchInterface
	{
		while (!this._is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request("getLineStats", true);
				_out.write_ulong(port);
				_in = _invoke(_out);
				sEtherStats _result = sEtherStatsHelper.read(_in);
				return _result;
			}
			catch (RemarshalException _exception) {
			}
			catch (ApplicationException _exception) {
				String _id = _exception.getId();
				if(_id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw xNoSuchInterfaceHelper.read(_exception.getInputStream());

				throw new RuntimeException(
						"Unexpected exception " + _id
						);
			}
			finally {
				_releaseReply(_in);
			}
		}

		ServantObject _servant = _servant_preinvoke("getLineStats", _opsClass);
		if (_servant == null)
			throw new UNKNOWN("local invocations not supported!");
		GeneralOperations _egs_ops = (GeneralOperations)_servant.servant;
		try {
			return _egs_ops.getLineStats(port);
		}
		finally {
			_servant_postinvoke(_servant);
		}
	}

	/**
	 * Returns sEtherGmacStats for port; unlike getLineStats, it maps xWrongInterfaceType as well
	 * as xNoSuchInterface.
	 */
	@Override
	public sEtherGmacStats getGmacLineStats(int port)
	throws xWrongInterfaceType, xNoSuchInterface {
		while (!this._is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request("getGmacLineStats", true);
				_out.write_ulong(port);
				_in = _invoke(_out);
				sEtherGmacStats _result = sEtherGmacStatsHelper.read(_in);
				return _result;
			}
			catch (RemarshalException _exception) {
			}
			catch (ApplicationException _exception) {
				String _id = _exception.getId();
				if(_id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
				if(_id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw xNoSuchInterfaceHelper.read(_exception.getInputStream());

				throw new RuntimeException(
						"Unexpected exception " + _id
						);
			}
			finally {
				_releaseReply(_in);
			}
		}

		ServantObject _servant = _servant_preinvoke("getGmacLineStats", _opsClass);
		if (_servant == null)
			throw new UNKNOWN("local invocations not supported!");
		GeneralOperations _egs_ops = (GeneralOperations)_servant.servant;
		try {
			return _egs_ops.getGmacLineStats(port);
		}
		finally {
			_servant_postinvoke(_servant);
		}
	}

	/**
	 * Reads sGmacLineInfo for cardIndex; this class has no matching setter, so this record only
	 * flows from server to caller.
	 */
	@Override
	public sGmacLineInfo getGmacLineInfo(int cardIndex)
	throws xWrongInterfaceType, xNoSuchInterface {
		while (!this._is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request("getGmacLineInfo", true);
				_out.write_ulong(cardIndex);
				_in = _invoke(_out);
				sGmacLineInfo _result = sGmacLineInfoHelper.read(_in);
				return _result;
			}
			catch (RemarshalException _exception) {
			}
			catch (ApplicationException _exception) {
				String _id = _exception.getId();
				if(_id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
				if(_id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw xNoSuchInterfaceHelper.read(_exception.getInputStream());

				throw new RuntimeException(
						"Unexpected exception " + _id
						);
			}
			finally {
				_releaseReply(_in);
			}
		}

		ServantObject _servant = _servant_preinvoke("getGmacLineInfo", _opsClass);
		if (_servant == null)
			throw new UNKNOWN("local invocations not supported!");
		GeneralOperations _egs_ops = (GeneralOperations)_servant.servant;
		try {
			return _egs_ops.getGmacLineInfo(cardIndex);
		}
		finally {
			_servant_postinvoke(_servant);
		}
	}

	/**
	 * Reads the record that setGmacLineAdminInfo writes, through the same
	 * sGmacLineAdminInfoHelper, so a read followed by a write pairs these two calls on the same
	 * cardIndex.
	 */
	@Override
	public sGmacLineAdminInfo getGmacLineAdminInfo(int cardIndex)
	throws xWrongInterfaceType, xNoSuchInterface {
		while (!this._is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request("getGmacLineAdminInfo", true);
				_out.write_ulong(cardIndex);
				_in = _invoke(_out);
				sGmacLineAdminInfo _result = sGmacLineAdminInfoHelper.read(_in);
				return _result;
			}
			catch (RemarshalException _exception) {
			}
			catch (ApplicationException _exception) {
				String _id = _exception.getId();
				if(_id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
				if(_id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw xNoSuchInterfaceHelper.read(_exception.getInputStream());

				throw new RuntimeException(
						"Unexpected exception " + _id
						);
			}
			finally {
				_releaseReply(_in);
			}
		}

		ServantObject _servant = _servant_preinvoke("getGmacLineAdminInfo", _opsClass);
		if (_servant == null)
			throw new UNKNOWN("local invocations not supported!");
		GeneralOperations _egs_ops = (GeneralOperations)_servant.servant;
		try {
			return _egs_ops.getGmacLineAdminInfo(cardIndex);
		}
		finally {
			_servant_postinvoke(_servant);
		}
	}

	/**
	 * Reads the _4_01 form of the Gmac admin record for cardIndex. Its setter calls the index
	 * lineIndex but sends it the same way, as one unsigned long ahead of the record.
	 */
	@Override
	public sGmacLineAdminInfo_4_01 getGmacLineAdminInfo_4_01(int cardIndex)
	throws xWrongInterfaceType, xNoSuchInterface
	{
		while (!this._is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request("getGmacLineAdminInfo_4_01", true);
				_out.write_ulong(cardIndex);
				_in = _invoke(_out);
				sGmacLineAdminInfo_4_01 _result = sGmacLineAdminInfo_4_01Helper.read(_in);
				return _result;
			}
			catch (RemarshalException _exception) {
			}
			catch (ApplicationException _exception) {
				String _id = _exception.getId();
				if(_id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
				if(_id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw xNoSuchInterfaceHelper.read(_exception.getInputStream());

				throw new RuntimeException(
						"Unexpected exception " + _id
						);
			}
			finally {
				_releaseReply(_in);
			}
		}

		ServantObject _servant = _servant_preinvoke("getGmacLineAdminInfo_4_01", _opsClass);
		if (_servant == null)
			throw new UNKNOWN("local invocations not supported!");
		GeneralOperations _egs_ops = (GeneralOperations)_servant.servant;
		try {
			return _egs_ops.getGmacLineAdminInfo_4_01(cardIndex);
		}
		finally {
			_servant_postinvoke(_servant);
		}
	}

	/**
	 * Returns sEtherTxpdStats for portIndex and maps the same two If exceptions as
	 * getGmacLineStats.
	 */
	@Override
	public sEtherTxpdStats getTxpdLineStats(int portIndex)
	throws xWrongInterfaceType, xNoSuchInterface {
		while (!this._is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request("getTxpdLineStats", true);
				_out.write_ulong(portIndex);
				_in = _invoke(_out);
				sEtherTxpdStats _result = sEtherTxpdStatsHelper.read(_in);
				return _result;
			}
			catch (RemarshalException _exception) {
			}
			catch (ApplicationException _exception) {
				String _id = _exception.getId();
				if(_id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
				if(_id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw xNoSuchInterfaceHelper.read(_exception.getInputStream());

				throw new RuntimeException(
						"Unexpected exception " + _id
						);
			}
			finally {
				_releaseReply(_in);
			}
		}

		ServantObject _servant = _servant_preinvoke("getTxpdLineStats", _opsClass);
		if (_servant == null)
			throw new UNKNOWN("local invocations not supported!");
		GeneralOperations _egs_ops = (GeneralOperations)_servant.servant;
		try {
			return _egs_ops.getTxpdLineStats(portIndex);
		}
		finally {
			_servant_postinvoke(_servant);
		}
	}

	/**
	 * Sends portIndex with no other data and expects an empty reply. Because _request asks for a
	 * response, the caller waits, and xInternalCommError or the other mapped exceptions can reach
	 * it.
	 */
	@Override
	public void clearLineStats(int portIndex)
	throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface {
		while (!this._is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request("clearLineStats", true);
				_out.write_ulong(portIndex);
				// _invoke returns the reply stream even though this operation has no result; it is
				// assigned so the finally block can release it.
				_in = _invoke(_out);
				// Returning here skips the catch blocks, but the finally block still releases the
				// empty reply.
				return;
			}
			catch (RemarshalException _exception) {
			}
			catch (ApplicationException _exception) {
				String _id = _exception.getId();
				if(_id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
				if(_id.equals("IDL:If/xInternalCommError:1.0"))
					throw xInternalCommErrorHelper.read(_exception.getInputStream());
				if(_id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw xNoSuchInterfaceHelper.read(_exception.getInputStream());

				throw new RuntimeException(
						"Unexpected exception " + _id
						);
			}
			finally {
				_releaseReply(_in);
			}
		}

		ServantObject _servant = _servant_preinvoke("clearLineStats", _opsClass);
		if (_servant == null)
			throw new UNKNOWN("local invocations not supported!");
		GeneralOperations _egs_ops = (GeneralOperations)_servant.servant;
		try {
			_egs_ops.clearLineStats(portIndex); 
		}
		finally {
			_servant_postinvoke(_servant);
		}
	}

	/**
	 * Writes sLineAdminInfo for portIndex; setLineAdminInfoNoProv sends identical arguments under
	 * another operation name and maps the same two exceptions.
	 */
	@Override
	public void setLineAdminInfo(int portIndex, sLineAdminInfo info)
	throws xInvalidMauType, xNoSuchInterface {
		while (!this._is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request("setLineAdminInfo", true);
				_out.write_ulong(portIndex);
				sLineAdminInfoHelper.write(_out, info);
				_in = _invoke(_out);
				return;
			}
			catch (RemarshalException _exception) {
			}
			catch (ApplicationException _exception) {
				String _id = _exception.getId();
				// xInvalidMauType is an EtherMedia id, so its string carries that module prefix
				// rather than If.
				if(_id.equals("IDL:EtherMedia/xInvalidMauType:1.0"))
					throw xInvalidMauTypeHelper.read(_exception.getInputStream());
				if(_id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw xNoSuchInterfaceHelper.read(_exception.getInputStream());

				throw new RuntimeException(
						"Unexpected exception " + _id
						);
			}
			finally {
				_releaseReply(_in);
			}
		}

		ServantObject _servant = _servant_preinvoke("setLineAdminInfo", _opsClass);
		if (_servant == null)
			throw new UNKNOWN("local invocations not supported!");
		GeneralOperations _egs_ops = (GeneralOperations)_servant.servant;
		try {
			_egs_ops.setLineAdminInfo(portIndex,info); 
		}
		finally {
			_servant_postinvoke(_servant);
		}
	}

	/**
	 * Reads the sLineAdminInfo record that setLineAdminInfo and setLineAdminInfoNoProv send. Only
	 * xNoSuchInterface is mapped, so an xInvalidMauType never comes back typed from this call.
	 */
	@Override
	public sLineAdminInfo getLineAdminInfo(int port)
	throws xNoSuchInterface {
		while (!this._is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request("getLineAdminInfo", true);
				_out.write_ulong(port);
				_in = _invoke(_out);
				sLineAdminInfo _result = sLineAdminInfoHelper.read(_in);
				return _result;
			}
			catch (RemarshalException _exception) {
			}
			catch (ApplicationException _exception) {
				String _id = _exception.getId();
				if(_id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw xNoSuchInterfaceHelper.read(_exception.getInputStream());

				throw new RuntimeException(
						"Unexpected exception " + _id
						);
			}
			finally {
				_releaseReply(_in);
			}
		}

		ServantObject _servant = _servant_preinvoke("getLineAdminInfo", _opsClass);
		if (_servant == null)
			throw new UNKNOWN("local invocations not supported!");
		GeneralOperations _egs_ops = (GeneralOperations)_servant.servant;
		try {
			return _egs_ops.getLineAdminInfo(port);
		}
		finally {
			_servant_postinvoke(_servant);
		}
	}

	/**
	 * Reads sLineInfo for port; like getLineAdminInfo, it maps only xNoSuchInterface.
	 */
	@Override
	public sLineInfo getLineInfo(int port)
	throws xNoSuchInterface {
		while (!this._is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request("getLineInfo", true);
				_out.write_ulong(port);
				_in = _invoke(_out);
				sLineInfo _result = sLineInfoHelper.read(_in);
				return _result;
			}
			catch (RemarshalException _exception) {
			}
			catch (ApplicationException _exception) {
				String _id = _exception.getId();
				if(_id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw xNoSuchInterfaceHelper.read(_exception.getInputStream());

				throw new RuntimeException(
						"Unexpected exception " + _id
						);
			}
			finally {
				_releaseReply(_in);
			}
		}

		ServantObject _servant = _servant_preinvoke("getLineInfo", _opsClass);
		if (_servant == null)
			throw new UNKNOWN("local invocations not supported!");
		GeneralOperations _egs_ops = (GeneralOperations)_servant.servant;
		try {
			return _egs_ops.getLineInfo(port);
		}
		finally {
			_servant_postinvoke(_servant);
		}
	}

	/**
	 * Reads the per-slot boolean that setIosConsolePortAccess writes; slotIndex goes out as an
	 * unsigned long.
	 */
	@Override
	public boolean getIosConsolePortAccess(int slotIndex)
	throws xNoSuchEquipment, xNotSupportedOnEquipment {
		while (!this._is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request("getIosConsolePortAccess", true);
				_out.write_ulong(slotIndex);
				_in = _invoke(_out);
				// read_boolean decodes one octet from the reply, and the method returns it
				// directly.
				boolean _result = _in.read_boolean();
				return _result;
			}
			catch (RemarshalException _exception) {
			}
			catch (ApplicationException _exception) {
				String _id = _exception.getId();
				if(_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
					throw xNoSuchEquipmentHelper.read(_exception.getInputStream());
				if(_id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0"))
					throw xNotSupportedOnEquipmentHelper.read(_exception.getInputStream());

				throw new RuntimeException(
						"Unexpected exception " + _id
						);
			}
			finally {
				_releaseReply(_in);
			}
		}

		ServantObject _servant = _servant_preinvoke("getIosConsolePortAccess", _opsClass);
		if (_servant == null)
			throw new UNKNOWN("local invocations not supported!");
		GeneralOperations _egs_ops = (GeneralOperations)_servant.servant;
		try {
			return _egs_ops.getIosConsolePortAccess(slotIndex);
		}
		finally {
			_servant_postinvoke(_servant);
		}
	}

	/**
	 * Reads the slot's boolean for the IosRadiusRelay operation. Its setter is named
	 * setIosRadiusRelayFunctionAccess, so the two operation strings differ by more than the get
	 * and set prefixes.
	 */
	@Override
	public boolean getIosRadiusRelayAccess(int slotIndex)
	throws xNoSuchEquipment, xNotSupportedOnEquipment {
		while (!this._is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request("getIosRadiusRelayAccess", true);
				_out.write_ulong(slotIndex);
				_in = _invoke(_out);
				boolean _result = _in.read_boolean();
				return _result;
			}
			catch (RemarshalException _exception) {
			}
			catch (ApplicationException _exception) {
				String _id = _exception.getId();
				if(_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
					throw xNoSuchEquipmentHelper.read(_exception.getInputStream());
				if(_id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0"))
					throw xNotSupportedOnEquipmentHelper.read(_exception.getInputStream());

				throw new RuntimeException(
						"Unexpected exception " + _id
						);
			}
			finally {
				_releaseReply(_in);
			}
		}

		ServantObject _servant = _servant_preinvoke("getIosRadiusRelayAccess", _opsClass);
		if (_servant == null)
			throw new UNKNOWN("local invocations not supported!");
		GeneralOperations _egs_ops = (GeneralOperations)_servant.servant;
		try {
			return _egs_ops.getIosRadiusRelayAccess(slotIndex);
		}
		finally {
			_servant_postinvoke(_servant);
		}
	}

	/**
	 * Writes slotIndex and then the boolean; the reply carries no value, and both Equipment
	 * exceptions are mapped.
	 */
	@Override
	public void setIosConsolePortAccess(int slotIndex, boolean access)
	throws xNoSuchEquipment, xNotSupportedOnEquipment {
		while (!this._is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request("setIosConsolePortAccess", true);
				_out.write_ulong(slotIndex);
				// write_boolean encodes one octet, and the operation's parameter order fixes its
				// place after the slot index.
				_out.write_boolean(access);
				_in = _invoke(_out);
				return;
			}
			catch (RemarshalException _exception) {
			}
			catch (ApplicationException _exception) {
				String _id = _exception.getId();
				if(_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
					throw xNoSuchEquipmentHelper.read(_exception.getInputStream());
				if(_id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0"))
					throw xNotSupportedOnEquipmentHelper.read(_exception.getInputStream());

				throw new RuntimeException(
						"Unexpected exception " + _id
						);
			}
			finally {
				_releaseReply(_in);
			}
		}

		ServantObject _servant = _servant_preinvoke("setIosConsolePortAccess", _opsClass);
		if (_servant == null)
			throw new UNKNOWN("local invocations not supported!");
		GeneralOperations _egs_ops = (GeneralOperations)_servant.servant;
		try {
			_egs_ops.setIosConsolePortAccess(slotIndex,access); 
		}
		finally {
			_servant_postinvoke(_servant);
		}
	}

	/**
	 * Writes the slot's access flag under the operation name setIosRadiusRelayFunctionAccess,
	 * which is what the server dispatches on, even though the getter is getIosRadiusRelayAccess.
	 */
	@Override
	public void setIosRadiusRelayFunctionAccess(int slotIndex, boolean access)
	throws xNoSuchEquipment, xNotSupportedOnEquipment {
		while (!this._is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request("setIosRadiusRelayFunctionAccess", true);
				// Same body layout as setIosConsolePortAccess: the slot index, then one boolean.
				_out.write_ulong(slotIndex);
				_out.write_boolean(access);
				_in = _invoke(_out);
				return;
			}
			catch (RemarshalException _exception) {
			}
			catch (ApplicationException _exception) {
				String _id = _exception.getId();
				if(_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
					throw xNoSuchEquipmentHelper.read(_exception.getInputStream());
				if(_id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0"))
					throw xNotSupportedOnEquipmentHelper.read(_exception.getInputStream());

				throw new RuntimeException(
						"Unexpected exception " + _id
						);
			}
			finally {
				_releaseReply(_in);
			}
		}

		ServantObject _servant = _servant_preinvoke("setIosRadiusRelayFunctionAccess", _opsClass);
		if (_servant == null)
			throw new UNKNOWN("local invocations not supported!");
		GeneralOperations _egs_ops = (GeneralOperations)_servant.servant;
		try {
			_egs_ops.setIosRadiusRelayFunctionAccess(slotIndex,access); 
		}
		finally {
			_servant_postinvoke(_servant);
		}
	}

	/**
	 * Writes sAsapEtherLineAdminInfo for cardIndex and maps four exceptions, including the
	 * EtherMedia xProvisioningError and the If xInvalidState.
	 */
	@Override
	public void setAsapEtherLineAdminInfo(int cardIndex, sAsapEtherLineAdminInfo info)
	throws xWrongInterfaceType, xProvisioningError, xInvalidState, xNoSuchInterface {
		while (!this._is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request("setAsapEtherLineAdminInfo", true);
				_out.write_ulong(cardIndex);
				sAsapEtherLineAdminInfoHelper.write(_out, info);
				_in = _invoke(_out);
				return;
			}
			catch (RemarshalException _exception) {
			}
			catch (ApplicationException _exception) {
				String _id = _exception.getId();
				if(_id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
				if(_id.equals("IDL:EtherMedia/xProvisioningError:1.0"))
					throw xProvisioningErrorHelper.read(_exception.getInputStream());
				if(_id.equals("IDL:If/xInvalidState:1.0"))
					throw xInvalidStateHelper.read(_exception.getInputStream());
				if(_id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw xNoSuchInterfaceHelper.read(_exception.getInputStream());

				throw new RuntimeException(
						"Unexpected exception " + _id
						);
			}
			finally {
				_releaseReply(_in);
			}
		}

		ServantObject _servant = _servant_preinvoke("setAsapEtherLineAdminInfo", _opsClass);
		if (_servant == null)
			throw new UNKNOWN("local invocations not supported!");
		GeneralOperations _egs_ops = (GeneralOperations)_servant.servant;
		try {
			_egs_ops.setAsapEtherLineAdminInfo(cardIndex,info); 
		}
		finally {
			_servant_postinvoke(_servant);
		}
	}

	/**
	 * Writes the Asap Pos port admin record for cardIndex and maps three exceptions. Unlike
	 * setAsapEtherLineAdminInfo, it does not map xInvalidState, so an xInvalidState from the
	 * server here surfaces as RuntimeException.
	 */
	@Override
	public void setAsapPosPortAdminInfo(int cardIndex, sAsapPosPortAdminInfo info)
	throws xWrongInterfaceType, xProvisioningError, xNoSuchInterface {
		while (!this._is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request("setAsapPosPortAdminInfo", true);
				_out.write_ulong(cardIndex);
				sAsapPosPortAdminInfoHelper.write(_out, info);
				_in = _invoke(_out);
				return;
			}
			catch (RemarshalException _exception) {
			}
			catch (ApplicationException _exception) {
				String _id = _exception.getId();
				if(_id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
				if(_id.equals("IDL:EtherMedia/xProvisioningError:1.0"))
					throw xProvisioningErrorHelper.read(_exception.getInputStream());
				if(_id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw xNoSuchInterfaceHelper.read(_exception.getInputStream());

				throw new RuntimeException(
						"Unexpected exception " + _id
						);
			}
			finally {
				_releaseReply(_in);
			}
		}

		ServantObject _servant = _servant_preinvoke("setAsapPosPortAdminInfo", _opsClass);
		if (_servant == null)
			throw new UNKNOWN("local invocations not supported!");
		GeneralOperations _egs_ops = (GeneralOperations)_servant.servant;
		try {
			_egs_ops.setAsapPosPortAdminInfo(cardIndex,info); 
		}
		finally {
			_servant_postinvoke(_servant);
		}
	}

	/**
	 * Writes the CE1000 ether line record for cardIndex and maps five exceptions;
	 * xInvalidWaterMarkValue is also mapped by setGmacLineAdminInfo_4_01, with the same EtherMedia
	 * id.
	 */
	@Override
	public void setCE1000EtherLineAdminInfo(int cardIndex,
			sCE1000EtherLineAdminInfo info)
			throws xWrongInterfaceType,
			xProvisioningError,
			xInvalidState,
			xInvalidWaterMarkValue,
			xNoSuchInterface
	{
		while (!this._is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request("setCE1000EtherLineAdminInfo", true);
				_out.write_ulong(cardIndex);
				sCE1000EtherLineAdminInfoHelper.write(_out, info);
				_in = _invoke(_out);
				return;
			}
			catch (RemarshalException _exception) {
			}
			catch (ApplicationException _exception) {
				String _id = _exception.getId();
				if(_id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
				if(_id.equals("IDL:EtherMedia/xProvisioningError:1.0"))
					throw xProvisioningErrorHelper.read(_exception.getInputStream());
				if(_id.equals("IDL:If/xInvalidState:1.0"))
					throw xInvalidStateHelper.read(_exception.getInputStream());
				if(_id.equals("IDL:EtherMedia/xInvalidWaterMarkValue:1.0"))
					throw xInvalidWaterMarkValueHelper.read(_exception.getInputStream());
				if(_id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw xNoSuchInterfaceHelper.read(_exception.getInputStream());

				throw new RuntimeException(
						"Unexpected exception " + _id
						);
			}
			finally {
				_releaseReply(_in);
			}
		}

		ServantObject _servant = _servant_preinvoke("setCE1000EtherLineAdminInfo", _opsClass);
		if (_servant == null)
			throw new UNKNOWN("local invocations not supported!");
		GeneralOperations _egs_ops = (GeneralOperations)_servant.servant;
		try {
			_egs_ops.setCE1000EtherLineAdminInfo(cardIndex,info); 
		}
		finally {
			_servant_postinvoke(_servant);
		}
	}

	/**
	 * Sends an sML2PosPortAdminInfo record under the CE1000 operation name. The request body is
	 * built exactly as in setML2PosPortAdminInfo and the same four exceptions are mapped, so only
	 * the operation string differs.
	 */
	@Override
	public void setCE1000PosPortAdminInfo(int cardIndex, sML2PosPortAdminInfo info)
	throws xWrongInterfaceType, xProvisioningError, xInvalidState, xNoSuchInterface
	{
		while (!this._is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request("setCE1000PosPortAdminInfo", true);
				_out.write_ulong(cardIndex);
				sML2PosPortAdminInfoHelper.write(_out, info);
				_in = _invoke(_out);
				return;
			}
			catch (RemarshalException _exception) {
			}
			catch (ApplicationException _exception) {
				String _id = _exception.getId();
				if(_id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
				if(_id.equals("IDL:EtherMedia/xProvisioningError:1.0"))
					throw xProvisioningErrorHelper.read(_exception.getInputStream());
				if(_id.equals("IDL:If/xInvalidState:1.0"))
					throw xInvalidStateHelper.read(_exception.getInputStream());
				if(_id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw xNoSuchInterfaceHelper.read(_exception.getInputStream());

				throw new RuntimeException(
						"Unexpected exception " + _id
						);
			}
			finally {
				_releaseReply(_in);
			}
		}

		ServantObject _servant = _servant_preinvoke("setCE1000PosPortAdminInfo", _opsClass);
		if (_servant == null)
			throw new UNKNOWN("local invocations not supported!");
		GeneralOperations _egs_ops = (GeneralOperations)_servant.servant;
		try {
			_egs_ops.setCE1000PosPortAdminInfo(cardIndex,info); 
		}
		finally {
			_servant_postinvoke(_servant);
		}
	}

	/**
	 * Reads a default record keyed by two eEqType values rather than an index. type is written
	 * before subType, and both have the same Java type, so swapping them at the call site compiles
	 * but asks the server for a different pair.
	 */
	@Override
	public sML2PosPortAdminInfo getDefaultCE1000PosPortAdminInfo(eEqType type,
			eEqType subType)
			throws xNotSupportedOnEquipment
	{
		while (!this._is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request("getDefaultCE1000PosPortAdminInfo", true);
				// The two enum values are written back to back, and the server tells them apart
				// only by position.
				eEqTypeHelper.write(_out, type);
				eEqTypeHelper.write(_out, subType);
				_in = _invoke(_out);
				sML2PosPortAdminInfo _result = sML2PosPortAdminInfoHelper.read(_in);
				return _result;
			}
			catch (RemarshalException _exception) {
			}
			catch (ApplicationException _exception) {
				String _id = _exception.getId();
				if(_id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0"))
					throw xNotSupportedOnEquipmentHelper.read(_exception.getInputStream());

				throw new RuntimeException(
						"Unexpected exception " + _id
						);
			}
			finally {
				_releaseReply(_in);
			}
		}

		ServantObject _servant = _servant_preinvoke("getDefaultCE1000PosPortAdminInfo", _opsClass);
		if (_servant == null)
			throw new UNKNOWN("local invocations not supported!");
		GeneralOperations _egs_ops = (GeneralOperations)_servant.servant;
		try {
			return _egs_ops.getDefaultCE1000PosPortAdminInfo(type,subType);
		}
		finally {
			_servant_postinvoke(_servant);
		}
	}

	/**
	 * Reads the default sCE1000EtherLineAdminInfo for a type and subType pair, the record
	 * setDefaultCE1000EtherLineAdminInfo writes for the same pair.
	 */
	@Override
	public sCE1000EtherLineAdminInfo getDefaultCE1000EtherLineAdminInfo(eEqType type,
			eEqType subType)
			throws xNotSupportedOnEquipment
	{
		while (!this._is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request("getDefaultCE1000EtherLineAdminInfo", true);
				eEqTypeHelper.write(_out, type);
				eEqTypeHelper.write(_out, subType);
				_in = _invoke(_out);
				sCE1000EtherLineAdminInfo _result = sCE1000EtherLineAdminInfoHelper.read(_in);
				return _result;
			}
			catch (RemarshalException _exception) {
			}
			catch (ApplicationException _exception) {
				String _id = _exception.getId();
				if(_id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0"))
					throw xNotSupportedOnEquipmentHelper.read(_exception.getInputStream());

				throw new RuntimeException(
						"Unexpected exception " + _id
						);
			}
			finally {
				_releaseReply(_in);
			}
		}

		ServantObject _servant = _servant_preinvoke("getDefaultCE1000EtherLineAdminInfo", _opsClass);
		if (_servant == null)
			throw new UNKNOWN("local invocations not supported!");
		GeneralOperations _egs_ops = (GeneralOperations)_servant.servant;
		try {
			return _egs_ops.getDefaultCE1000EtherLineAdminInfo(type,subType);
		}
		finally {
			_servant_postinvoke(_servant);
		}
	}

	/**
	 * Sets a slot's eCardFpgaMode and maps four exceptions from two modules: the EtherMedia
	 * xProvisioningError, and the Equipment xInUse, xNoSuchEquipment and xNotSupportedOnEquipment.
	 */
	@Override
	public void setCardFpgaMode(int slotIndex, eCardFpgaMode type)
	throws xProvisioningError, xInUse, xNoSuchEquipment, xNotSupportedOnEquipment
	{
		while (!this._is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request("setCardFpgaMode", true);
				_out.write_ulong(slotIndex);
				// The enum is written through eCardFpgaModeHelper, the same helper getCardFpgaMode
				// reads it back with.
				eCardFpgaModeHelper.write(_out, type);
				_in = _invoke(_out);
				return;
			}
			catch (RemarshalException _exception) {
			}
			catch (ApplicationException _exception) {
				String _id = _exception.getId();
				if(_id.equals("IDL:EtherMedia/xProvisioningError:1.0"))
					throw xProvisioningErrorHelper.read(_exception.getInputStream());
				if(_id.equals("IDL:Equipment/xInUse:1.0"))
					throw xInUseHelper.read(_exception.getInputStream());
				if(_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
					throw xNoSuchEquipmentHelper.read(_exception.getInputStream());
				if(_id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0"))
					throw xNotSupportedOnEquipmentHelper.read(_exception.getInputStream());

				throw new RuntimeException(
						"Unexpected exception " + _id
						);
			}
			finally {
				_releaseReply(_in);
			}
		}

		ServantObject _servant = _servant_preinvoke("setCardFpgaMode", _opsClass);
		if (_servant == null)
			throw new UNKNOWN("local invocations not supported!");
		GeneralOperations _egs_ops = (GeneralOperations)_servant.servant;
		try {
			_egs_ops.setCardFpgaMode(slotIndex,type); 
		}
		finally {
			_servant_postinvoke(_servant);
		}
	}

	/**
	 * Reads the slot's eCardFpgaMode; unlike its setter, it maps neither xProvisioningError nor
	 * xInUse.
	 */
	@Override
	public eCardFpgaMode getCardFpgaMode(int slotIndex)
	throws xNoSuchEquipment, xNotSupportedOnEquipment
	{
		while (!this._is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request("getCardFpgaMode", true);
				_out.write_ulong(slotIndex);
				_in = _invoke(_out);
				eCardFpgaMode _result = eCardFpgaModeHelper.read(_in);
				return _result;
			}
			catch (RemarshalException _exception) {
			}
			catch (ApplicationException _exception) {
				String _id = _exception.getId();
				if(_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
					throw xNoSuchEquipmentHelper.read(_exception.getInputStream());
				if(_id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0"))
					throw xNotSupportedOnEquipmentHelper.read(_exception.getInputStream());

				throw new RuntimeException(
						"Unexpected exception " + _id
						);
			}
			finally {
				_releaseReply(_in);
			}
		}

		ServantObject _servant = _servant_preinvoke("getCardFpgaMode", _opsClass);
		if (_servant == null)
			throw new UNKNOWN("local invocations not supported!");
		GeneralOperations _egs_ops = (GeneralOperations)_servant.servant;
		try {
			return _egs_ops.getCardFpgaMode(slotIndex);
		}
		finally {
			_servant_postinvoke(_servant);
		}
	}

	/**
	 * Writes a default CE1000 ether line record for a type and subType pair. Three values go out
	 * in order (type, subType, record), and only xNotSupportedOnEquipment is mapped.
	 */
	@Override
	public void setDefaultCE1000EtherLineAdminInfo(eEqType type,
			eEqType subType,
			sCE1000EtherLineAdminInfo admin)
			throws xNotSupportedOnEquipment
	{
		while (!this._is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request("setDefaultCE1000EtherLineAdminInfo", true);
				eEqTypeHelper.write(_out, type);
				eEqTypeHelper.write(_out, subType);
				// The record is the last field written, after both enums.
				sCE1000EtherLineAdminInfoHelper.write(_out, admin);
				_in = _invoke(_out);
				return;
			}
			catch (RemarshalException _exception) {
			}
			catch (ApplicationException _exception) {
				String _id = _exception.getId();
				if(_id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0"))
					throw xNotSupportedOnEquipmentHelper.read(_exception.getInputStream());

				throw new RuntimeException(
						"Unexpected exception " + _id
						);
			}
			finally {
				_releaseReply(_in);
			}
		}

		ServantObject _servant = _servant_preinvoke("setDefaultCE1000EtherLineAdminInfo", _opsClass);
		if (_servant == null)
			throw new UNKNOWN("local invocations not supported!");
		GeneralOperations _egs_ops = (GeneralOperations)_servant.servant;
		try {
			_egs_ops.setDefaultCE1000EtherLineAdminInfo(type,subType,admin); 
		}
		finally {
			_servant_postinvoke(_servant);
		}
	}

	/**
	 * Same layout as setDefaultCE1000EtherLineAdminInfo, but the record is an
	 * sML2PosPortAdminInfo, the structure getDefaultCE1000PosPortAdminInfo returns for the same
	 * pair.
	 */
	@Override
	public void setDefaultCE1000PosPortAdminInfo(eEqType type,
			eEqType subType,
			sML2PosPortAdminInfo admin)
			throws xNotSupportedOnEquipment
	{
		while (!this._is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request("setDefaultCE1000PosPortAdminInfo", true);
				eEqTypeHelper.write(_out, type);
				eEqTypeHelper.write(_out, subType);
				sML2PosPortAdminInfoHelper.write(_out, admin);
				_in = _invoke(_out);
				return;
			}
			catch (RemarshalException _exception) {
			}
			catch (ApplicationException _exception) {
				String _id = _exception.getId();
				if(_id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0"))
					throw xNotSupportedOnEquipmentHelper.read(_exception.getInputStream());

				throw new RuntimeException(
						"Unexpected exception " + _id
						);
			}
			finally {
				_releaseReply(_in);
			}
		}

		ServantObject _servant = _servant_preinvoke("setDefaultCE1000PosPortAdminInfo", _opsClass);
		if (_servant == null)
			throw new UNKNOWN("local invocations not supported!");
		GeneralOperations _egs_ops = (GeneralOperations)_servant.servant;
		try {
			_egs_ops.setDefaultCE1000PosPortAdminInfo(type,subType,admin); 
		}
		finally {
			_servant_postinvoke(_servant);
		}
	}

	/**
	 * Writes the default flag for an equipment type, the eEqType first and then one boolean;
	 * getDefaultIosConsolePortAccess returns this value.
	 */
	@Override
	public void setDefaultIosConsolePortAccess(eEqType type,
			boolean access)
			throws xNotSupportedOnEquipment
	{
		while (!this._is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request("setDefaultIosConsolePortAccess", true);
				eEqTypeHelper.write(_out, type);
				_out.write_boolean(access);
				_in = _invoke(_out);
				return;
			}
			catch (RemarshalException _exception) {
			}
			catch (ApplicationException _exception) {
				String _id = _exception.getId();
				if(_id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0"))
					throw xNotSupportedOnEquipmentHelper.read(_exception.getInputStream());

				throw new RuntimeException(
						"Unexpected exception " + _id
						);
			}
			finally {
				_releaseReply(_in);
			}
		}

		ServantObject _servant = _servant_preinvoke("setDefaultIosConsolePortAccess", _opsClass);
		if (_servant == null)
			throw new UNKNOWN("local invocations not supported!");
		GeneralOperations _egs_ops = (GeneralOperations)_servant.servant;
		try {
			_egs_ops.setDefaultIosConsolePortAccess(type,access); 
		}
		finally {
			_servant_postinvoke(_servant);
		}
	}

	/**
	 * Writes the default flag for an equipment type under setDefaultIosRadiusRelayAccess; unlike
	 * the per-slot setter, its name matches its getter's.
	 */
	@Override
	public void setDefaultIosRadiusRelayAccess(eEqType type,
			boolean access)
			throws xNotSupportedOnEquipment
	{
		while (!this._is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request("setDefaultIosRadiusRelayAccess", true);
				eEqTypeHelper.write(_out, type);
				_out.write_boolean(access);
				_in = _invoke(_out);
				return;
			}
			catch (RemarshalException _exception) {
			}
			catch (ApplicationException _exception) {
				String _id = _exception.getId();
				if(_id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0"))
					throw xNotSupportedOnEquipmentHelper.read(_exception.getInputStream());

				throw new RuntimeException(
						"Unexpected exception " + _id
						);
			}
			finally {
				_releaseReply(_in);
			}
		}

		ServantObject _servant = _servant_preinvoke("setDefaultIosRadiusRelayAccess", _opsClass);
		if (_servant == null)
			throw new UNKNOWN("local invocations not supported!");
		GeneralOperations _egs_ops = (GeneralOperations)_servant.servant;
		try {
			_egs_ops.setDefaultIosRadiusRelayAccess(type,access); 
		}
		finally {
			_servant_postinvoke(_servant);
		}
	}

	/**
	 * Reads the per-type boolean that setDefaultIosRadiusRelayAccess writes, mapping only
	 * xNotSupportedOnEquipment.
	 */
	@Override
	public boolean getDefaultIosRadiusRelayAccess(eEqType type)
	throws xNotSupportedOnEquipment
	{
		while (!this._is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request("getDefaultIosRadiusRelayAccess", true);
				eEqTypeHelper.write(_out, type);
				_in = _invoke(_out);
				boolean _result = _in.read_boolean();
				return _result;
			}
			catch (RemarshalException _exception) {
			}
			catch (ApplicationException _exception) {
				String _id = _exception.getId();
				if(_id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0"))
					throw xNotSupportedOnEquipmentHelper.read(_exception.getInputStream());

				throw new RuntimeException(
						"Unexpected exception " + _id
						);
			}
			finally {
				_releaseReply(_in);
			}
		}

		ServantObject _servant = _servant_preinvoke("getDefaultIosRadiusRelayAccess", _opsClass);
		if (_servant == null)
			throw new UNKNOWN("local invocations not supported!");
		GeneralOperations _egs_ops = (GeneralOperations)_servant.servant;
		try {
			return _egs_ops.getDefaultIosRadiusRelayAccess(type);
		}
		finally {
			_servant_postinvoke(_servant);
		}
	}

	/**
	 * Returns sML2PosPortInfo for portIndex; the request is built exactly as in
	 * getCE1000PosPortInfo apart from the operation name.
	 */
	@Override
	public sML2PosPortInfo getML2PosPortInfo(int portIndex)
	throws xWrongInterfaceType, xNoSuchInterface {
		while (!this._is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request("getML2PosPortInfo", true);
				_out.write_ulong(portIndex);
				_in = _invoke(_out);
				sML2PosPortInfo _result = sML2PosPortInfoHelper.read(_in);
				return _result;
			}
			catch (RemarshalException _exception) {
			}
			catch (ApplicationException _exception) {
				String _id = _exception.getId();
				if(_id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
				if(_id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw xNoSuchInterfaceHelper.read(_exception.getInputStream());

				throw new RuntimeException(
						"Unexpected exception " + _id
						);
			}
			finally {
				_releaseReply(_in);
			}
		}

		ServantObject _servant = _servant_preinvoke("getML2PosPortInfo", _opsClass);
		if (_servant == null)
			throw new UNKNOWN("local invocations not supported!");
		GeneralOperations _egs_ops = (GeneralOperations)_servant.servant;
		try {
			return _egs_ops.getML2PosPortInfo(portIndex);
		}
		finally {
			_servant_postinvoke(_servant);
		}
	}

	/**
	 * Returns sML2PosPortAdminInfo for portIndex, the record setML2PosPortAdminInfo writes with
	 * the same helper.
	 */
	@Override
	public sML2PosPortAdminInfo getML2PosPortAdminInfo(int portIndex)
	throws xWrongInterfaceType, xNoSuchInterface {
		while (!this._is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request("getML2PosPortAdminInfo", true);
				_out.write_ulong(portIndex);
				_in = _invoke(_out);
				sML2PosPortAdminInfo _result = sML2PosPortAdminInfoHelper.read(_in);
				return _result;
			}
			catch (RemarshalException _exception) {
			}
			catch (ApplicationException _exception) {
				String _id = _exception.getId();
				if(_id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
				if(_id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw xNoSuchInterfaceHelper.read(_exception.getInputStream());

				throw new RuntimeException(
						"Unexpected exception " + _id
						);
			}
			finally {
				_releaseReply(_in);
			}
		}

		ServantObject _servant = _servant_preinvoke("getML2PosPortAdminInfo", _opsClass);
		if (_servant == null)
			throw new UNKNOWN("local invocations not supported!");
		GeneralOperations _egs_ops = (GeneralOperations)_servant.servant;
		try {
			return _egs_ops.getML2PosPortAdminInfo(portIndex);
		}
		finally {
			_servant_postinvoke(_servant);
		}
	}

	/**
	 * Declares no user exceptions, so there are no id tests: every ApplicationException, whatever
	 * its id, is rethrown as RuntimeException. The reply is a sequence that
	 * sEtherAttributesListHelper decodes into an array.
	 */
	@Override
	public sEtherAttributes[] getInterfacesOnSlot(int slotIndex)
	{
		while (!this._is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request("getInterfacesOnSlot", true);
				_out.write_ulong(slotIndex);
				_in = _invoke(_out);
				// The array holds as many entries as the server's sequence; this stub imposes no
				// bound.
				sEtherAttributes _result [] = sEtherAttributesListHelper.read(_in);
				return _result;
			}
			catch (RemarshalException _exception) {
			}
			catch (ApplicationException _exception) {
				// The id is still fetched so that the RuntimeException message names the exception
				// the server raised.
				String _id = _exception.getId();

				throw new RuntimeException(
						"Unexpected exception " + _id
						);
			}
			finally {
				_releaseReply(_in);
			}
		}

		// If no servant is found, UNKNOWN is thrown even though this operation declares no
		// exceptions, since UNKNOWN is an unchecked CORBA system exception.
		ServantObject _servant = _servant_preinvoke("getInterfacesOnSlot", _opsClass);
		if (_servant == null)
			throw new UNKNOWN("local invocations not supported!");
		GeneralOperations _egs_ops = (GeneralOperations)_servant.servant;
		try {
			return _egs_ops.getInterfacesOnSlot(slotIndex); 
		}
		finally {
			_servant_postinvoke(_servant);
		}
	}

	/**
	 * Writes a default sML2MapperEtherLineAdminInfo for a type and subType pair, in the same order
	 * getDefaultML2MapperEtherLineAdminInfo takes them.
	 */
	@Override
	public void setDefaultML2MapperEtherLineAdminInfo(eEqType type,
			eEqType subType,
			sML2MapperEtherLineAdminInfo admin)
			throws xNotSupportedOnEquipment
	{
		while (!this._is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request("setDefaultML2MapperEtherLineAdminInfo", true);
				eEqTypeHelper.write(_out, type);
				eEqTypeHelper.write(_out, subType);
				sML2MapperEtherLineAdminInfoHelper.write(_out, admin);
				_in = _invoke(_out);
				return;
			}
			catch (RemarshalException _exception) {
			}
			catch (ApplicationException _exception) {
				String _id = _exception.getId();
				if(_id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0"))
					throw xNotSupportedOnEquipmentHelper.read(_exception.getInputStream());

				throw new RuntimeException(
						"Unexpected exception " + _id
						);
			}
			finally {
				_releaseReply(_in);
			}
		}

		ServantObject _servant = _servant_preinvoke("setDefaultML2MapperEtherLineAdminInfo", _opsClass);
		if (_servant == null)
			throw new UNKNOWN("local invocations not supported!");
		GeneralOperations _egs_ops = (GeneralOperations)_servant.servant;
		try {
			_egs_ops.setDefaultML2MapperEtherLineAdminInfo(type,subType,admin); 
		}
		finally {
			_servant_postinvoke(_servant);
		}
	}

	/**
	 * Reads the default sML2MapperEtherLineAdminInfo for a type and subType pair; only
	 * xNotSupportedOnEquipment is mapped.
	 */
	@Override
	public sML2MapperEtherLineAdminInfo getDefaultML2MapperEtherLineAdminInfo(eEqType type,
			eEqType subType)
			throws xNotSupportedOnEquipment
	{
		while (!this._is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request("getDefaultML2MapperEtherLineAdminInfo", true);
				eEqTypeHelper.write(_out, type);
				eEqTypeHelper.write(_out, subType);
				_in = _invoke(_out);
				sML2MapperEtherLineAdminInfo _result = sML2MapperEtherLineAdminInfoHelper.read(_in);
				return _result;
			}
			catch (RemarshalException _exception) {
			}
			catch (ApplicationException _exception) {
				String _id = _exception.getId();
				if(_id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0"))
					throw xNotSupportedOnEquipmentHelper.read(_exception.getInputStream());

				throw new RuntimeException(
						"Unexpected exception " + _id
						);
			}
			finally {
				_releaseReply(_in);
			}
		}

		ServantObject _servant = _servant_preinvoke("getDefaultML2MapperEtherLineAdminInfo", _opsClass);
		if (_servant == null)
			throw new UNKNOWN("local invocations not supported!");
		GeneralOperations _egs_ops = (GeneralOperations)_servant.servant;
		try {
			return _egs_ops.getDefaultML2MapperEtherLineAdminInfo(type,subType);
		}
		finally {
			_servant_postinvoke(_servant);
		}
	}

	/**
	 * Reads the port's sML2MapperEtherLineAdminInfo, the record setML2MapperEtherLineAdminInfo
	 * writes through the same helper.
	 */
	@Override
	public sML2MapperEtherLineAdminInfo getML2MapperEtherLineAdminInfo(int portIndex)
	throws xWrongInterfaceType, xNoSuchInterface
	{
		while (!this._is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request("getML2MapperEtherLineAdminInfo", true);
				_out.write_ulong(portIndex);
				_in = _invoke(_out);
				sML2MapperEtherLineAdminInfo _result = sML2MapperEtherLineAdminInfoHelper.read(_in);
				return _result;
			}
			catch (RemarshalException _exception) {
			}
			catch (ApplicationException _exception) {
				String _id = _exception.getId();
				if(_id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
				if(_id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw xNoSuchInterfaceHelper.read(_exception.getInputStream());

				throw new RuntimeException(
						"Unexpected exception " + _id
						);
			}
			finally {
				_releaseReply(_in);
			}
		}

		ServantObject _servant = _servant_preinvoke("getML2MapperEtherLineAdminInfo", _opsClass);
		if (_servant == null)
			throw new UNKNOWN("local invocations not supported!");
		GeneralOperations _egs_ops = (GeneralOperations)_servant.servant;
		try {
			return _egs_ops.getML2MapperEtherLineAdminInfo(portIndex);
		}
		finally {
			_servant_postinvoke(_servant);
		}
	}

	/**
	 * Writes the port's sML2MapperEtherLineAdminInfo and maps the same four exceptions as
	 * setML2PosPortAdminInfo, with xProvisioningError taken from EtherMedia.
	 */
	@Override
	public void setML2MapperEtherLineAdminInfo(int portIndex, sML2MapperEtherLineAdminInfo info)
	throws xWrongInterfaceType, xProvisioningError, xInvalidState, xNoSuchInterface
	{
		while (!this._is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request("setML2MapperEtherLineAdminInfo", true);
				_out.write_ulong(portIndex);
				sML2MapperEtherLineAdminInfoHelper.write(_out, info);
				_in = _invoke(_out);
				return;
			}
			catch (RemarshalException _exception) {
			}
			catch (ApplicationException _exception) {
				String _id = _exception.getId();
				if(_id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
				if(_id.equals("IDL:EtherMedia/xProvisioningError:1.0"))
					throw xProvisioningErrorHelper.read(_exception.getInputStream());
				if(_id.equals("IDL:If/xInvalidState:1.0"))
					throw xInvalidStateHelper.read(_exception.getInputStream());
				if(_id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw xNoSuchInterfaceHelper.read(_exception.getInputStream());

				throw new RuntimeException(
						"Unexpected exception " + _id
						);
			}
			finally {
				_releaseReply(_in);
			}
		}

		ServantObject _servant = _servant_preinvoke("setML2MapperEtherLineAdminInfo", _opsClass);
		if (_servant == null)
			throw new UNKNOWN("local invocations not supported!");
		GeneralOperations _egs_ops = (GeneralOperations)_servant.servant;
		try {
			_egs_ops.setML2MapperEtherLineAdminInfo(portIndex,info); 
		}
		finally {
			_servant_postinvoke(_servant);
		}
	}

	/**
	 * Returns an array decoded from the sequence the server sends for slotIndex, with the same two
	 * Equipment exceptions as getSonetPathsPosPortInfoList.
	 */
	@Override
	public sSonetPathsPosChipInfo[] getSonetPathsPosChipInfoList(int slotIndex)
	throws xNoSuchEquipment, xNotSupportedOnEquipment
	{
		while (!this._is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request("getSonetPathsPosChipInfoList", true);
				_out.write_ulong(slotIndex);
				_in = _invoke(_out);
				// The list helper reads the whole sequence here; the element type is
				// sSonetPathsPosChipInfo, not the port type used by the sibling list call.
				sSonetPathsPosChipInfo _result [] = sSonetPathsPosChipInfoListHelper.read(_in);
				return _result;
			}
			catch (RemarshalException _exception) {
			}
			catch (ApplicationException _exception) {
				String _id = _exception.getId();
				if(_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
					throw xNoSuchEquipmentHelper.read(_exception.getInputStream());
				if(_id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0"))
					throw xNotSupportedOnEquipmentHelper.read(_exception.getInputStream());

				throw new RuntimeException(
						"Unexpected exception " + _id
						);
			}
			finally {
				_releaseReply(_in);
			}
		}

		ServantObject _servant = _servant_preinvoke("getSonetPathsPosChipInfoList", _opsClass);
		if (_servant == null)
			throw new UNKNOWN("local invocations not supported!");
		GeneralOperations _egs_ops = (GeneralOperations)_servant.servant;
		try {
			return _egs_ops.getSonetPathsPosChipInfoList(slotIndex);
		}
		finally {
			_servant_postinvoke(_servant);
		}
	}

	/**
	 * Reads sL2scEtherPortInfo for portIndex and maps three If exceptions, xInternalCommError
	 * among them.
	 */
	@Override
	public sL2scEtherPortInfo getL2scEtherPortInfo(int portIndex)
	throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
	{
		while (!this._is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request("getL2scEtherPortInfo", true);
				_out.write_ulong(portIndex);
				_in = _invoke(_out);
				sL2scEtherPortInfo _result = sL2scEtherPortInfoHelper.read(_in);
				return _result;
			}
			catch (RemarshalException _exception) {
			}
			catch (ApplicationException _exception) {
				String _id = _exception.getId();
				if(_id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
				if(_id.equals("IDL:If/xInternalCommError:1.0"))
					throw xInternalCommErrorHelper.read(_exception.getInputStream());
				if(_id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw xNoSuchInterfaceHelper.read(_exception.getInputStream());

				throw new RuntimeException(
						"Unexpected exception " + _id
						);
			}
			finally {
				_releaseReply(_in);
			}
		}

		ServantObject _servant = _servant_preinvoke("getL2scEtherPortInfo", _opsClass);
		if (_servant == null)
			throw new UNKNOWN("local invocations not supported!");
		GeneralOperations _egs_ops = (GeneralOperations)_servant.servant;
		try {
			return _egs_ops.getL2scEtherPortInfo(portIndex);
		}
		finally {
			_servant_postinvoke(_servant);
		}
	}

	/**
	 * The only reading operation here that maps OnsError/xProvisionError. The three If ids are
	 * tested around it, but since each id is distinct, the order does not change the outcome.
	 */
	@Override
	public sL2scPosPortInfo getL2scPosPortInfo(int portIndex)
	throws xWrongInterfaceType, xInternalCommError, xProvisionError, xNoSuchInterface
	{
		while (!this._is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request("getL2scPosPortInfo", true);
				_out.write_ulong(portIndex);
				_in = _invoke(_out);
				sL2scPosPortInfo _result = sL2scPosPortInfoHelper.read(_in);
				return _result;
			}
			catch (RemarshalException _exception) {
			}
			catch (ApplicationException _exception) {
				String _id = _exception.getId();
				if(_id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
				if(_id.equals("IDL:If/xInternalCommError:1.0"))
					throw xInternalCommErrorHelper.read(_exception.getInputStream());
				// Matched by the OnsError module prefix, the same id string the Gmac setters test
				// for this exception.
				if(_id.equals("IDL:OnsError/xProvisionError:1.0"))
					throw xProvisionErrorHelper.read(_exception.getInputStream());
				if(_id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw xNoSuchInterfaceHelper.read(_exception.getInputStream());

				throw new RuntimeException(
						"Unexpected exception " + _id
						);
			}
			finally {
				_releaseReply(_in);
			}
		}

		ServantObject _servant = _servant_preinvoke("getL2scPosPortInfo", _opsClass);
		if (_servant == null)
			throw new UNKNOWN("local invocations not supported!");
		GeneralOperations _egs_ops = (GeneralOperations)_servant.servant;
		try {
			return _egs_ops.getL2scPosPortInfo(portIndex);
		}
		finally {
			_servant_postinvoke(_servant);
		}
	}

	/**
	 * Reads sL2scEtherPortStats for portIndex, with the same three exceptions as
	 * getL2scEtherPortInfo.
	 */
	@Override
	public sL2scEtherPortStats getL2scEtherPortStats(int portIndex)
	throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
	{
		while (!this._is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request("getL2scEtherPortStats", true);
				_out.write_ulong(portIndex);
				_in = _invoke(_out);
				sL2scEtherPortStats _result = sL2scEtherPortStatsHelper.read(_in);
				return _result;
			}
			catch (RemarshalException _exception) {
			}
			catch (ApplicationException _exception) {
				String _id = _exception.getId();
				if(_id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
				if(_id.equals("IDL:If/xInternalCommError:1.0"))
					throw xInternalCommErrorHelper.read(_exception.getInputStream());
				if(_id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw xNoSuchInterfaceHelper.read(_exception.getInputStream());

				throw new RuntimeException(
						"Unexpected exception " + _id
						);
			}
			finally {
				_releaseReply(_in);
			}
		}

		ServantObject _servant = _servant_preinvoke("getL2scEtherPortStats", _opsClass);
		if (_servant == null)
			throw new UNKNOWN("local invocations not supported!");
		GeneralOperations _egs_ops = (GeneralOperations)_servant.servant;
		try {
			return _egs_ops.getL2scEtherPortStats(portIndex);
		}
		finally {
			_servant_postinvoke(_servant);
		}
	}

	/**
	 * Reads sL2scPosPortStats; unlike getL2scPosPortInfo, it does not map xProvisionError, so that
	 * id would surface here as RuntimeException.
	 */
	@Override
	public sL2scPosPortStats getL2scPosPortStats(int portIndex)
	throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
	{
		while (!this._is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request("getL2scPosPortStats", true);
				_out.write_ulong(portIndex);
				_in = _invoke(_out);
				sL2scPosPortStats _result = sL2scPosPortStatsHelper.read(_in);
				return _result;
			}
			catch (RemarshalException _exception) {
			}
			catch (ApplicationException _exception) {
				String _id = _exception.getId();
				if(_id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
				if(_id.equals("IDL:If/xInternalCommError:1.0"))
					throw xInternalCommErrorHelper.read(_exception.getInputStream());
				if(_id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw xNoSuchInterfaceHelper.read(_exception.getInputStream());

				throw new RuntimeException(
						"Unexpected exception " + _id
						);
			}
			finally {
				_releaseReply(_in);
			}
		}

		ServantObject _servant = _servant_preinvoke("getL2scPosPortStats", _opsClass);
		if (_servant == null)
			throw new UNKNOWN("local invocations not supported!");
		GeneralOperations _egs_ops = (GeneralOperations)_servant.servant;
		try {
			return _egs_ops.getL2scPosPortStats(portIndex);
		}
		finally {
			_servant_postinvoke(_servant);
		}
	}

	/**
	 * Reads sML2EtherLineInfo for cardIndex; this class has neither a setter nor a default
	 * accessor for this record, so it only flows from the server.
	 */
	@Override
	public sML2EtherLineInfo getML2EtherLineInfo(int cardIndex)
	throws xWrongInterfaceType, xNoSuchInterface {
		while (!this._is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request("getML2EtherLineInfo", true);
				_out.write_ulong(cardIndex);
				_in = _invoke(_out);
				sML2EtherLineInfo _result = sML2EtherLineInfoHelper.read(_in);
				return _result;
			}
			catch (RemarshalException _exception) {
			}
			catch (ApplicationException _exception) {
				String _id = _exception.getId();
				if(_id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
				if(_id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw xNoSuchInterfaceHelper.read(_exception.getInputStream());

				throw new RuntimeException(
						"Unexpected exception " + _id
						);
			}
			finally {
				_releaseReply(_in);
			}
		}

		ServantObject _servant = _servant_preinvoke("getML2EtherLineInfo", _opsClass);
		if (_servant == null)
			throw new UNKNOWN("local invocations not supported!");
		GeneralOperations _egs_ops = (GeneralOperations)_servant.servant;
		try {
			// The servant's returned object goes straight to the caller, with no decoding step.
			return _egs_ops.getML2EtherLineInfo(cardIndex); 
		}
		finally {
			_servant_postinvoke(_servant);
		}
	}

}
