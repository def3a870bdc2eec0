/*
 * Acts as the client-side proxy for the CORBA interface whose repository id is held in ids,
 * turning each call on the General interface into either a remote request or a direct call on a
 * co-located servant. Every operation follows one pattern: while the target is not local, it opens
 * a request named after the operation, writes the arguments in declared order, invokes it, reads
 * any result, and maps user-exception repository ids back to typed exceptions through their helper
 * classes. When the target is local, it fetches the servant through _servant_preinvoke, with
 * _opsClass as the expected type, and pairs that with _servant_postinvoke. The ids array and the
 * _opsClass handle are the only state shared by the operations.
 */
package sellatix.cms.idl.Optics;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Common.eIntervalTypeHelper;
import sellatix.cms.idl.If.xConfigError;
import sellatix.cms.idl.If.xConfigErrorHelper;
import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xInternalCommErrorHelper;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xNoSuchInterfaceHelper;
import sellatix.cms.idl.If.xReadOnlyAttr;
import sellatix.cms.idl.If.xReadOnlyAttrHelper;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.cms.idl.If.xWrongInterfaceTypeHelper;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Stub for interface Optics::General 
 */
public class _GeneralStub extends ObjectImpl implements General
{
	/**
	 * Repository ids reported by _ids; the array holds a single entry, the id of this interface.
	 */
	private String ids[] = {"IDL:Optics/General:1.0"};

	/**
	 * Returns the field itself rather than a copy, so a caller that writes into the array changes
	 * what this proxy reports afterwards.
	 */
	public String[] _ids() { return ids; }

	/**
	 * Class handle of the operations interface, resolved once when this class is initialised; each
	 * local path passes it to _servant_preinvoke as the type the servant must implement. If the
	 * class cannot be loaded, class$ raises NoClassDefFoundError and this class fails to
	 * initialise.
	 */
	public static final java.lang.Class _opsClass   = class$("sellatix.cms.idl.Optics.GeneralOperations");

	/**
	 * Sends logIndex and val as two 32-bit values and returns nothing; the server may answer with
	 * any of five typed exceptions, each recovered by repository id below.
	 */
	public void setVOAPower (int logIndex, int val) 
		throws xWrongInterfaceType, xInternalCommError, xFeatureUnsupported, xProvisioningError, xNoSuchInterface

	{

		// The loop holds the remote path and is left by return or throw. It repeats only after a
		// RemarshalException, and it checks locality again on each pass, so a reference that has
		// become local by the retry falls through to the servant path.
		while (!(this._is_local())) {
			// Declared outside the try so the finally block can release whatever reply stream
			// _invoke produced; it stays null if the invoke threw before returning.
			InputStream _in = null;
			try {
				// Passing true asks for a reply, so _invoke waits for the outcome and a
				// server-side user exception comes back as ApplicationException; a fresh request
				// is built on every pass of the loop.
				OutputStream os = (OutputStream) _request("setVOAPower", true);
				// logIndex goes out as an IDL unsigned long, and its 32 bits are kept as they are:
				// a Java value of -1 arrives as 4294967295. The val on the next line is written as
				// a signed long.
				os.write_ulong(logIndex);
				os.write_long(val);
				// For a void operation the reply carries no result; the stream is kept only so the
				// finally block can release it.
				_in = _invoke(os);
				return;
			} catch (RemarshalException _rm) {
				// retry
			} catch (ApplicationException _aex) {
				// The repository id names the user exception the server raised and is compared
				// exactly, version suffix included, with each exception this operation declares;
				// an id matching none of them ends in a RuntimeException carrying that id.
				String _id = _aex.getId();
				if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
					// The helper reads the exception body from the stream held by the
					// ApplicationException, and the resulting typed exception is rethrown to the
					// caller.
					throw xWrongInterfaceTypeHelper.read(_aex.getInputStream());
				}
				else if (_id.equals("IDL:If/xInternalCommError:1.0")) {
					throw xInternalCommErrorHelper.read(_aex.getInputStream());
				}
				else if (_id.equals("IDL:Optics/xFeatureUnsupported:1.0")) {
					// This id belongs to the Optics module, unlike the If-module ids around it, so
					// the package of the helper differs as well.
					throw xFeatureUnsupportedHelper.read(_aex.getInputStream());
				}
				else if (_id.equals("IDL:Optics/xProvisioningError:1.0")) {
					throw xProvisioningErrorHelper.read(_aex.getInputStream());
				}
				else if (_id.equals("IDL:If/xNoSuchInterface:1.0")) {
					throw xNoSuchInterfaceHelper.read(_aex.getInputStream());
				}
				else { throw new RuntimeException("Unexpected exception " + _id); }
			} finally {
				// Runs on every exit from the try, whether by return, throw or retry, so the reply
				// goes back to the ORB before the method leaves or the loop starts a new request.
				this._releaseReply(_in);
			}
		}
		// local (optimized) invocation
		final ServantObject _so = _servant_preinvoke("setVOAPower", _opsClass);
		// A null ServantObject means no servant could be used locally; the call then fails with
		// the CORBA UNKNOWN system exception instead of going remote.
		if (_so == null) {
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		}
		// The cast relies on _opsClass having been passed to _servant_preinvoke, so the servant is
		// expected to implement GeneralOperations.
		GeneralOperations _self = (GeneralOperations)_so.servant;
		try
		{
			// Arguments reach the servant as plain Java values with no marshalling, and any typed
			// exception it throws propagates without the id mapping used above.
			_self.setVOAPower(logIndex,val);
		} finally {
			// Every successful _servant_preinvoke must be followed by _servant_postinvoke, so the
			// call sits in finally and still runs when the servant throws.
			_servant_postinvoke(_so);
		}
	}


	/**
	 * Fetches the alarm thresholds for one logIndex; only two exception ids are recognised here,
	 * so any other id from the server becomes a RuntimeException.
	 */
	public sellatix.cms.idl.Optics.sOpticsAlmThresholds getOpticsAlmThresholds (int logIndex) 
		throws xWrongInterfaceType, xNoSuchInterface

	{

		while (!(this._is_local())) {
			InputStream _in = null;
			try {
				OutputStream os = (OutputStream) _request("getOpticsAlmThresholds", true);
				os.write_ulong(logIndex);
				// The reply stream comes back from _invoke positioned at the result, and the next
				// line stores it in _in for release in finally.
				InputStream _is = _invoke(os);
				_in = (InputStream) _is;
				sellatix.cms.idl.Optics.sOpticsAlmThresholds _result;
				// The structure is decoded completely before return, so the finally block can
				// release the reply stream afterwards.
				_result = sOpticsAlmThresholdsHelper.read(_in);
				return _result;
			} catch (RemarshalException _rm) {
				// retry
			} catch (ApplicationException _aex) {
				String _id = _aex.getId();
				if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
					throw xWrongInterfaceTypeHelper.read(_aex.getInputStream());
				}
				else if (_id.equals("IDL:If/xNoSuchInterface:1.0")) {
					throw xNoSuchInterfaceHelper.read(_aex.getInputStream());
				}
				else { throw new RuntimeException("Unexpected exception " + _id); }
			} finally {
				// Releases the reply after the result has been read, or after the exception branch
				// has read its body from its own stream.
				this._releaseReply(_in);
			}
		}
		// local (optimized) invocation
		final ServantObject _so = _servant_preinvoke("getOpticsAlmThresholds", _opsClass);
		if (_so == null) {
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		}
		GeneralOperations _self = (GeneralOperations)_so.servant;
		try
		{
			// The local path returns the servant's own result object directly; nothing is decoded
			// here.
			return _self.getOpticsAlmThresholds(logIndex);
		} finally {
			_servant_postinvoke(_so);
		}
	}


	/**
	 * Takes only logIndex and returns nothing; a normal return signals success, and failure
	 * arrives as one of three typed exceptions.
	 */
	public void manualRestart (int logIndex) 
		throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface

	{

		while (!(this._is_local())) {
			InputStream _in = null;
			try {
				OutputStream os = (OutputStream) _request("manualRestart", true);
				os.write_ulong(logIndex);
				// The reply stream is kept only for release; a return here means the server
				// finished the restart request without raising a declared exception.
				_in = _invoke(os);
				return;
			} catch (RemarshalException _rm) {
				// retry
			} catch (ApplicationException _aex) {
				String _id = _aex.getId();
				if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
					throw xWrongInterfaceTypeHelper.read(_aex.getInputStream());
				}
				else if (_id.equals("IDL:If/xInternalCommError:1.0")) {
					throw xInternalCommErrorHelper.read(_aex.getInputStream());
				}
				else if (_id.equals("IDL:If/xNoSuchInterface:1.0")) {
					throw xNoSuchInterfaceHelper.read(_aex.getInputStream());
				}
				else { throw new RuntimeException("Unexpected exception " + _id); }
			} finally {
				this._releaseReply(_in);
			}
		}
		// local (optimized) invocation
		final ServantObject _so = _servant_preinvoke("manualRestart", _opsClass);
		if (_so == null) {
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		}
		GeneralOperations _self = (GeneralOperations)_so.servant;
		try
		{
			// Runs the servant's manualRestart inline on the caller's thread, bracketed by the
			// pre- and post-invoke calls.
			_self.manualRestart(logIndex);
		} finally {
			_servant_postinvoke(_so);
		}
	}


	/**
	 * Writes three arguments, one of them a structure and one an enum from the Common module, and
	 * may raise xProvisioningError besides the two If-module exceptions.
	 */
	public void setOpticsTCAThresholds (int logIndex, sellatix.cms.idl.Optics.sOpticsTCAThresholds thresholds, sellatix.cms.idl.Common.eIntervalType intervalType) 
		throws xWrongInterfaceType, xProvisioningError, xNoSuchInterface

	{

		while (!(this._is_local())) {
			InputStream _in = null;
			try {
				OutputStream os = (OutputStream) _request("setOpticsTCAThresholds", true);
				os.write_ulong(logIndex);
				// Wire order must match the declared parameters: logIndex, then the threshold
				// structure, then the interval type. Swapping these writes would make the server
				// decode the fields at the wrong offsets.
				sOpticsTCAThresholdsHelper.write(os, thresholds);
				// The interval type is marshalled by its own helper from the Common module, after
				// the structure.
				sellatix.cms.idl.Common.eIntervalTypeHelper.write(os, intervalType);
				_in = _invoke(os);
				return;
			} catch (RemarshalException _rm) {
				// retry
			} catch (ApplicationException _aex) {
				String _id = _aex.getId();
				if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
					throw xWrongInterfaceTypeHelper.read(_aex.getInputStream());
				}
				else if (_id.equals("IDL:Optics/xProvisioningError:1.0")) {
					// xProvisioningError is matched by its Optics-module id, which differs from
					// the If-module ids it sits between.
					throw xProvisioningErrorHelper.read(_aex.getInputStream());
				}
				else if (_id.equals("IDL:If/xNoSuchInterface:1.0")) {
					throw xNoSuchInterfaceHelper.read(_aex.getInputStream());
				}
				else { throw new RuntimeException("Unexpected exception " + _id); }
			} finally {
				this._releaseReply(_in);
			}
		}
		// local (optimized) invocation
		final ServantObject _so = _servant_preinvoke("setOpticsTCAThresholds", _opsClass);
		if (_so == null) {
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		}
		GeneralOperations _self = (GeneralOperations)_so.servant;
		try
		{
			// The servant receives the same three arguments in the same order that the remote path
			// writes them.
			_self.setOpticsTCAThresholds(logIndex,thresholds,intervalType);
		} finally {
			_servant_postinvoke(_so);
		}
	}


	/**
	 * Returns one 32-bit value for logIndex; only the wrong-type and no-such-interface exceptions
	 * are mapped.
	 */
	public int getPowerCalibration (int logIndex) 
		throws xWrongInterfaceType, xNoSuchInterface

	{

		while (!(this._is_local())) {
			InputStream _in = null;
			try {
				OutputStream os = (OutputStream) _request("getPowerCalibration", true);
				os.write_ulong(logIndex);
				InputStream _is = _invoke(os);
				_in = (InputStream) _is;
				int _result;
				// Read as a signed 32-bit IDL long, so the whole Java int range, negative values
				// included, comes back unchanged; it mirrors the write_long in
				// setPowerCalibration.
				_result = _in.read_long();
				return _result;
			} catch (RemarshalException _rm) {
				// retry
			} catch (ApplicationException _aex) {
				String _id = _aex.getId();
				if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
					throw xWrongInterfaceTypeHelper.read(_aex.getInputStream());
				}
				else if (_id.equals("IDL:If/xNoSuchInterface:1.0")) {
					throw xNoSuchInterfaceHelper.read(_aex.getInputStream());
				}
				else { throw new RuntimeException("Unexpected exception " + _id); }
			} finally {
				this._releaseReply(_in);
			}
		}
		// local (optimized) invocation
		final ServantObject _so = _servant_preinvoke("getPowerCalibration", _opsClass);
		if (_so == null) {
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		}
		GeneralOperations _self = (GeneralOperations)_so.servant;
		try
		{
			// Locally the servant's int result is returned as is.
			return _self.getPowerCalibration(logIndex);
		} finally {
			_servant_postinvoke(_so);
		}
	}


	/**
	 * Unlike the matching getter, this setter may also raise xReadOnlyAttr, which is mapped by its
	 * If-module id below.
	 */
	public void setOpticsAlmThresholds (int logIndex, sellatix.cms.idl.Optics.sOpticsAlmThresholds thresholds) 
		throws xWrongInterfaceType, xReadOnlyAttr, xProvisioningError, xNoSuchInterface

	{

		while (!(this._is_local())) {
			InputStream _in = null;
			try {
				OutputStream os = (OutputStream) _request("setOpticsAlmThresholds", true);
				os.write_ulong(logIndex);
				// The structure follows logIndex, and its fields are laid out by the helper in the
				// same order that sOpticsAlmThresholdsHelper.read uses in getOpticsAlmThresholds.
				sOpticsAlmThresholdsHelper.write(os, thresholds);
				_in = _invoke(os);
				return;
			} catch (RemarshalException _rm) {
				// retry
			} catch (ApplicationException _aex) {
				String _id = _aex.getId();
				if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
					throw xWrongInterfaceTypeHelper.read(_aex.getInputStream());
				}
				else if (_id.equals("IDL:If/xReadOnlyAttr:1.0")) {
					// Recovers the read-only error from the reply so the caller can tell it apart
					// from a provisioning failure.
					throw xReadOnlyAttrHelper.read(_aex.getInputStream());
				}
				else if (_id.equals("IDL:Optics/xProvisioningError:1.0")) {
					throw xProvisioningErrorHelper.read(_aex.getInputStream());
				}
				else if (_id.equals("IDL:If/xNoSuchInterface:1.0")) {
					throw xNoSuchInterfaceHelper.read(_aex.getInputStream());
				}
				else { throw new RuntimeException("Unexpected exception " + _id); }
			} finally {
				this._releaseReply(_in);
			}
		}
		// local (optimized) invocation
		final ServantObject _so = _servant_preinvoke("setOpticsAlmThresholds", _opsClass);
		if (_so == null) {
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		}
		GeneralOperations _self = (GeneralOperations)_so.servant;
		try
		{
			// Passes the caller's threshold object straight to the servant.
			_self.setOpticsAlmThresholds(logIndex,thresholds);
		} finally {
			_servant_postinvoke(_so);
		}
	}


	/**
	 * Takes an interval type next to logIndex and returns a threshold structure, mirroring
	 * setOpticsTCAThresholds without its structure argument.
	 */
	public sellatix.cms.idl.Optics.sOpticsTCAThresholds getOpticsTCAThresholds (int logIndex, sellatix.cms.idl.Common.eIntervalType intervalType) 
		throws xWrongInterfaceType, xNoSuchInterface

	{

		while (!(this._is_local())) {
			InputStream _in = null;
			try {
				OutputStream os = (OutputStream) _request("getOpticsTCAThresholds", true);
				os.write_ulong(logIndex);
				// Written after logIndex to match the declared parameter order.
				sellatix.cms.idl.Common.eIntervalTypeHelper.write(os, intervalType);
				InputStream _is = _invoke(os);
				_in = (InputStream) _is;
				sellatix.cms.idl.Optics.sOpticsTCAThresholds _result;
				// Decoded with the same helper that setOpticsTCAThresholds uses to write the
				// structure.
				_result = sOpticsTCAThresholdsHelper.read(_in);
				return _result;
			} catch (RemarshalException _rm) {
				// retry
			} catch (ApplicationException _aex) {
				String _id = _aex.getId();
				if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
					throw xWrongInterfaceTypeHelper.read(_aex.getInputStream());
				}
				else if (_id.equals("IDL:If/xNoSuchInterface:1.0")) {
					throw xNoSuchInterfaceHelper.read(_aex.getInputStream());
				}
				else { throw new RuntimeException("Unexpected exception " + _id); }
			} finally {
				this._releaseReply(_in);
			}
		}
		// local (optimized) invocation
		final ServantObject _so = _servant_preinvoke("getOpticsTCAThresholds", _opsClass);
		if (_so == null) {
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		}
		GeneralOperations _self = (GeneralOperations)_so.servant;
		try
		{
			return _self.getOpticsTCAThresholds(logIndex,intervalType);
		} finally {
			_servant_postinvoke(_so);
		}
	}


	/**
	 * Takes three arguments of three different wire sizes: an unsigned 32-bit index, an enum and a
	 * 16-bit interval number.
	 */
	public sellatix.cms.idl.Optics.sOpticsPmStats getOpticsStats (int logIndex, sellatix.cms.idl.Common.eIntervalType intervalType, short intervalNumber) 
		throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface

	{

		while (!(this._is_local())) {
			InputStream _in = null;
			try {
				OutputStream os = (OutputStream) _request("getOpticsStats", true);
				os.write_ulong(logIndex);
				sellatix.cms.idl.Common.eIntervalTypeHelper.write(os, intervalType);
				// intervalNumber travels as an IDL short; a Java short covers the same range,
				// -32768 to 32767, so no value is narrowed on the way out.
				os.write_short(intervalNumber);
				InputStream _is = _invoke(os);
				_in = (InputStream) _is;
				sellatix.cms.idl.Optics.sOpticsPmStats _result;
				// The statistics structure is decoded in full before the reply is released.
				_result = sOpticsPmStatsHelper.read(_in);
				return _result;
			} catch (RemarshalException _rm) {
				// retry
			} catch (ApplicationException _aex) {
				String _id = _aex.getId();
				if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
					throw xWrongInterfaceTypeHelper.read(_aex.getInputStream());
				}
				else if (_id.equals("IDL:If/xInternalCommError:1.0")) {
					throw xInternalCommErrorHelper.read(_aex.getInputStream());
				}
				else if (_id.equals("IDL:If/xNoSuchInterface:1.0")) {
					throw xNoSuchInterfaceHelper.read(_aex.getInputStream());
				}
				else { throw new RuntimeException("Unexpected exception " + _id); }
			} finally {
				this._releaseReply(_in);
			}
		}
		// local (optimized) invocation
		final ServantObject _so = _servant_preinvoke("getOpticsStats", _opsClass);
		if (_so == null) {
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		}
		GeneralOperations _self = (GeneralOperations)_so.servant;
		try
		{
			// Locally the three arguments go to the servant unchanged and its result is returned
			// directly.
			return _self.getOpticsStats(logIndex,intervalType,intervalNumber);
		} finally {
			_servant_postinvoke(_so);
		}
	}


	/**
	 * Returns an enum value for logIndex, decoded by its helper; three exception ids are mapped.
	 */
	public sellatix.cms.idl.Optics.eRingDirection getDirectionality (int logIndex) 
		throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface

	{

		while (!(this._is_local())) {
			InputStream _in = null;
			try {
				OutputStream os = (OutputStream) _request("getDirectionality", true);
				os.write_ulong(logIndex);
				InputStream _is = _invoke(os);
				_in = (InputStream) _is;
				sellatix.cms.idl.Optics.eRingDirection _result;
				// The meaning of each value is defined by eRingDirection, not here.
				_result = eRingDirectionHelper.read(_in);
				return _result;
			} catch (RemarshalException _rm) {
				// retry
			} catch (ApplicationException _aex) {
				String _id = _aex.getId();
				if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
					throw xWrongInterfaceTypeHelper.read(_aex.getInputStream());
				}
				else if (_id.equals("IDL:If/xInternalCommError:1.0")) {
					throw xInternalCommErrorHelper.read(_aex.getInputStream());
				}
				else if (_id.equals("IDL:If/xNoSuchInterface:1.0")) {
					throw xNoSuchInterfaceHelper.read(_aex.getInputStream());
				}
				else { throw new RuntimeException("Unexpected exception " + _id); }
			} finally {
				this._releaseReply(_in);
			}
		}
		// local (optimized) invocation
		final ServantObject _so = _servant_preinvoke("getDirectionality", _opsClass);
		if (_so == null) {
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		}
		GeneralOperations _self = (GeneralOperations)_so.servant;
		try
		{
			// Returns the servant's enum value directly.
			return _self.getDirectionality(logIndex);
		} finally {
			_servant_postinvoke(_so);
		}
	}


	/**
	 * Returns a count-like int read as a signed 32-bit value, with the same three exceptions as
	 * getDirectionality.
	 */
	public int getPmValidIntervals (int logIndex) 
		throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface

	{

		while (!(this._is_local())) {
			InputStream _in = null;
			try {
				OutputStream os = (OutputStream) _request("getPmValidIntervals", true);
				os.write_ulong(logIndex);
				InputStream _is = _invoke(os);
				_in = (InputStream) _is;
				int _result;
				// read_long gives the signed value, so a negative number sent by the server stays
				// negative here.
				_result = _in.read_long();
				return _result;
			} catch (RemarshalException _rm) {
				// retry
			} catch (ApplicationException _aex) {
				String _id = _aex.getId();
				if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
					throw xWrongInterfaceTypeHelper.read(_aex.getInputStream());
				}
				else if (_id.equals("IDL:If/xInternalCommError:1.0")) {
					throw xInternalCommErrorHelper.read(_aex.getInputStream());
				}
				else if (_id.equals("IDL:If/xNoSuchInterface:1.0")) {
					throw xNoSuchInterfaceHelper.read(_aex.getInputStream());
				}
				else { throw new RuntimeException("Unexpected exception " + _id); }
			} finally {
				this._releaseReply(_in);
			}
		}
		// local (optimized) invocation
		final ServantObject _so = _servant_preinvoke("getPmValidIntervals", _opsClass);
		if (_so == null) {
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		}
		GeneralOperations _self = (GeneralOperations)_so.servant;
		try
		{
			return _self.getPmValidIntervals(logIndex);
		} finally {
			_servant_postinvoke(_so);
		}
	}


	/**
	 * Even this read can fail with xProvisioningError, which the branch below maps by its
	 * Optics-module id.
	 */
	public sellatix.cms.idl.Optics.eSwitchablePortState getPortState (int logIndex) 
		throws xWrongInterfaceType, xProvisioningError, xNoSuchInterface

	{

		while (!(this._is_local())) {
			InputStream _in = null;
			try {
				OutputStream os = (OutputStream) _request("getPortState", true);
				os.write_ulong(logIndex);
				InputStream _is = _invoke(os);
				_in = (InputStream) _is;
				sellatix.cms.idl.Optics.eSwitchablePortState _result;
				// Decoded through the enum helper, the same one setPortState uses to write the
				// value.
				_result = eSwitchablePortStateHelper.read(_in);
				return _result;
			} catch (RemarshalException _rm) {
				// retry
			} catch (ApplicationException _aex) {
				String _id = _aex.getId();
				if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
					throw xWrongInterfaceTypeHelper.read(_aex.getInputStream());
				}
				else if (_id.equals("IDL:Optics/xProvisioningError:1.0")) {
					throw xProvisioningErrorHelper.read(_aex.getInputStream());
				}
				else if (_id.equals("IDL:If/xNoSuchInterface:1.0")) {
					throw xNoSuchInterfaceHelper.read(_aex.getInputStream());
				}
				else { throw new RuntimeException("Unexpected exception " + _id); }
			} finally {
				this._releaseReply(_in);
			}
		}
		// local (optimized) invocation
		final ServantObject _so = _servant_preinvoke("getPortState", _opsClass);
		if (_so == null) {
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		}
		GeneralOperations _self = (GeneralOperations)_so.servant;
		try
		{
			return _self.getPortState(logIndex);
		} finally {
			_servant_postinvoke(_so);
		}
	}


	/**
	 * Writes an sAlarmThresholds structure, the same type getAddPowerThreshold returns, after
	 * logIndex.
	 */
	public void setAddPowerThreshold (int logIndex, sellatix.cms.idl.Optics.sAlarmThresholds thresholds) 
		throws xWrongInterfaceType, xProvisioningError, xNoSuchInterface

	{

		while (!(this._is_local())) {
			InputStream _in = null;
			try {
				OutputStream os = (OutputStream) _request("setAddPowerThreshold", true);
				os.write_ulong(logIndex);
				// Must follow logIndex on the wire, matching the declared parameter order.
				sAlarmThresholdsHelper.write(os, thresholds);
				_in = _invoke(os);
				return;
			} catch (RemarshalException _rm) {
				// retry
			} catch (ApplicationException _aex) {
				String _id = _aex.getId();
				if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
					throw xWrongInterfaceTypeHelper.read(_aex.getInputStream());
				}
				else if (_id.equals("IDL:Optics/xProvisioningError:1.0")) {
					throw xProvisioningErrorHelper.read(_aex.getInputStream());
				}
				else if (_id.equals("IDL:If/xNoSuchInterface:1.0")) {
					throw xNoSuchInterfaceHelper.read(_aex.getInputStream());
				}
				else { throw new RuntimeException("Unexpected exception " + _id); }
			} finally {
				this._releaseReply(_in);
			}
		}
		// local (optimized) invocation
		final ServantObject _so = _servant_preinvoke("setAddPowerThreshold", _opsClass);
		if (_so == null) {
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		}
		GeneralOperations _self = (GeneralOperations)_so.servant;
		try
		{
			// Locally the caller's structure goes to the servant as is.
			_self.setAddPowerThreshold(logIndex,thresholds);
		} finally {
			_servant_postinvoke(_so);
		}
	}


	/**
	 * Takes no interval arguments, unlike getOpticsStats, and returns a different structure type,
	 * sBulkOpticsPmStats.
	 */
	public sellatix.cms.idl.Optics.sBulkOpticsPmStats getBulkOpticsStats (int logIndex) 
		throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface

	{

		while (!(this._is_local())) {
			InputStream _in = null;
			try {
				OutputStream os = (OutputStream) _request("getBulkOpticsStats", true);
				os.write_ulong(logIndex);
				InputStream _is = _invoke(os);
				_in = (InputStream) _is;
				sellatix.cms.idl.Optics.sBulkOpticsPmStats _result;
				// The bulk structure is decoded in full before finally releases the reply.
				_result = sBulkOpticsPmStatsHelper.read(_in);
				return _result;
			} catch (RemarshalException _rm) {
				// retry
			} catch (ApplicationException _aex) {
				String _id = _aex.getId();
				if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
					throw xWrongInterfaceTypeHelper.read(_aex.getInputStream());
				}
				else if (_id.equals("IDL:If/xInternalCommError:1.0")) {
					throw xInternalCommErrorHelper.read(_aex.getInputStream());
				}
				else if (_id.equals("IDL:If/xNoSuchInterface:1.0")) {
					throw xNoSuchInterfaceHelper.read(_aex.getInputStream());
				}
				else { throw new RuntimeException("Unexpected exception " + _id); }
			} finally {
				this._releaseReply(_in);
			}
		}
		// local (optimized) invocation
		final ServantObject _so = _servant_preinvoke("getBulkOpticsStats", _opsClass);
		if (_so == null) {
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		}
		GeneralOperations _self = (GeneralOperations)_so.servant;
		try
		{
			return _self.getBulkOpticsStats(logIndex);
		} finally {
			_servant_postinvoke(_so);
		}
	}


	/**
	 * Same request shape as the other single-index getters; the result is an
	 * sActualOpticsAttributes structure, and xInternalCommError is among the mapped exceptions.
	 */
	public sellatix.cms.idl.Optics.sActualOpticsAttributes getActualOpticsAttributes (int logIndex) 
		throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface

	{

		while (!(this._is_local())) {
			InputStream _in = null;
			try {
				OutputStream os = (OutputStream) _request("getActualOpticsAttributes", true);
				os.write_ulong(logIndex);
				InputStream _is = _invoke(os);
				_in = (InputStream) _is;
				sellatix.cms.idl.Optics.sActualOpticsAttributes _result;
				// Decoded before the reply is released in finally.
				_result = sActualOpticsAttributesHelper.read(_in);
				return _result;
			} catch (RemarshalException _rm) {
				// retry
			} catch (ApplicationException _aex) {
				String _id = _aex.getId();
				if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
					throw xWrongInterfaceTypeHelper.read(_aex.getInputStream());
				}
				else if (_id.equals("IDL:If/xInternalCommError:1.0")) {
					throw xInternalCommErrorHelper.read(_aex.getInputStream());
				}
				else if (_id.equals("IDL:If/xNoSuchInterface:1.0")) {
					throw xNoSuchInterfaceHelper.read(_aex.getInputStream());
				}
				else { throw new RuntimeException("Unexpected exception " + _id); }
			} finally {
				this._releaseReply(_in);
			}
		}
		// local (optimized) invocation
		final ServantObject _so = _servant_preinvoke("getActualOpticsAttributes", _opsClass);
		if (_so == null) {
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		}
		GeneralOperations _self = (GeneralOperations)_so.servant;
		try
		{
			return _self.getActualOpticsAttributes(logIndex);
		} finally {
			_servant_postinvoke(_so);
		}
	}


	/**
	 * xConfigError is declared by no other operation here. xSettingDisabled is shared with
	 * setPowerCalibration only.
	 */
	public void setDirectionality (int logIndex, sellatix.cms.idl.Optics.eRingDirection direction) 
		throws xConfigError, xWrongInterfaceType, xSettingDisabled, xNoSuchInterface

	{

		while (!(this._is_local())) {
			InputStream _in = null;
			try {
				OutputStream os = (OutputStream) _request("setDirectionality", true);
				os.write_ulong(logIndex);
				// The direction enum is written after logIndex, with the same helper that
				// getDirectionality uses to read it.
				eRingDirectionHelper.write(os, direction);
				_in = _invoke(os);
				return;
			} catch (RemarshalException _rm) {
				// retry
			} catch (ApplicationException _aex) {
				String _id = _aex.getId();
				// The branches can be checked in any order, because each repository id matches at
				// most one of them.
				if (_id.equals("IDL:If/xConfigError:1.0")) {
					throw xConfigErrorHelper.read(_aex.getInputStream());
				}
				else if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
					throw xWrongInterfaceTypeHelper.read(_aex.getInputStream());
				}
				else if (_id.equals("IDL:Optics/xSettingDisabled:1.0")) {
					// xSettingDisabled comes from the Optics module; its helper reads the body
					// from the reply stream.
					throw xSettingDisabledHelper.read(_aex.getInputStream());
				}
				else if (_id.equals("IDL:If/xNoSuchInterface:1.0")) {
					throw xNoSuchInterfaceHelper.read(_aex.getInputStream());
				}
				else { throw new RuntimeException("Unexpected exception " + _id); }
			} finally {
				this._releaseReply(_in);
			}
		}
		// local (optimized) invocation
		final ServantObject _so = _servant_preinvoke("setDirectionality", _opsClass);
		if (_so == null) {
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		}
		GeneralOperations _self = (GeneralOperations)_so.servant;
		try
		{
			_self.setDirectionality(logIndex,direction);
		} finally {
			_servant_postinvoke(_so);
		}
	}


	/**
	 * Writes logIndex and an eOSRIStatus value; no getter for this value is declared on this
	 * proxy.
	 */
	public void setOSRI (int logIndex, sellatix.cms.idl.Optics.eOSRIStatus osri) 
		throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface

	{

		while (!(this._is_local())) {
			InputStream _in = null;
			try {
				OutputStream os = (OutputStream) _request("setOSRI", true);
				os.write_ulong(logIndex);
				// Marshalled by the enum helper after logIndex, matching the declared order.
				eOSRIStatusHelper.write(os, osri);
				_in = _invoke(os);
				return;
			} catch (RemarshalException _rm) {
				// retry
			} catch (ApplicationException _aex) {
				String _id = _aex.getId();
				if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
					throw xWrongInterfaceTypeHelper.read(_aex.getInputStream());
				}
				else if (_id.equals("IDL:If/xInternalCommError:1.0")) {
					throw xInternalCommErrorHelper.read(_aex.getInputStream());
				}
				else if (_id.equals("IDL:If/xNoSuchInterface:1.0")) {
					throw xNoSuchInterfaceHelper.read(_aex.getInputStream());
				}
				else { throw new RuntimeException("Unexpected exception " + _id); }
			} finally {
				this._releaseReply(_in);
			}
		}
		// local (optimized) invocation
		final ServantObject _so = _servant_preinvoke("setOSRI", _opsClass);
		if (_so == null) {
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		}
		GeneralOperations _self = (GeneralOperations)_so.servant;
		try
		{
			// The servant receives logIndex and the status value unchanged.
			_self.setOSRI(logIndex,osri);
		} finally {
			_servant_postinvoke(_so);
		}
	}


	/**
	 * Maps only two exception ids; communication errors declared by the sibling getters are not
	 * among them.
	 */
	public sellatix.cms.idl.Optics.sGeneralOpticsAttributes getGeneralOpticsAttributes (int logIndex) 
		throws xWrongInterfaceType, xNoSuchInterface

	{

		while (!(this._is_local())) {
			InputStream _in = null;
			try {
				OutputStream os = (OutputStream) _request("getGeneralOpticsAttributes", true);
				os.write_ulong(logIndex);
				InputStream _is = _invoke(os);
				_in = (InputStream) _is;
				sellatix.cms.idl.Optics.sGeneralOpticsAttributes _result;
				// The attribute structure is decoded in full from the reply.
				_result = sGeneralOpticsAttributesHelper.read(_in);
				return _result;
			} catch (RemarshalException _rm) {
				// retry
			} catch (ApplicationException _aex) {
				String _id = _aex.getId();
				if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
					throw xWrongInterfaceTypeHelper.read(_aex.getInputStream());
				}
				else if (_id.equals("IDL:If/xNoSuchInterface:1.0")) {
					throw xNoSuchInterfaceHelper.read(_aex.getInputStream());
				}
				else { throw new RuntimeException("Unexpected exception " + _id); }
			} finally {
				this._releaseReply(_in);
			}
		}
		// local (optimized) invocation
		final ServantObject _so = _servant_preinvoke("getGeneralOpticsAttributes", _opsClass);
		if (_so == null) {
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		}
		GeneralOperations _self = (GeneralOperations)_so.servant;
		try
		{
			return _self.getGeneralOpticsAttributes(logIndex);
		} finally {
			_servant_postinvoke(_so);
		}
	}


	/**
	 * Among the setters, this one and setDirectionality are the only ones that can raise
	 * xSettingDisabled; setPowerCalibration also declares xProvisioningError.
	 */
	public void setPowerCalibration (int logIndex, int powerCalibration) 
		throws xWrongInterfaceType, xSettingDisabled, xProvisioningError, xNoSuchInterface

	{

		while (!(this._is_local())) {
			InputStream _in = null;
			try {
				OutputStream os = (OutputStream) _request("setPowerCalibration", true);
				os.write_ulong(logIndex);
				// Written as a signed 32-bit long, so getPowerCalibration reads back the same bit
				// pattern with read_long.
				os.write_long(powerCalibration);
				_in = _invoke(os);
				return;
			} catch (RemarshalException _rm) {
				// retry
			} catch (ApplicationException _aex) {
				String _id = _aex.getId();
				if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
					throw xWrongInterfaceTypeHelper.read(_aex.getInputStream());
				}
				else if (_id.equals("IDL:Optics/xSettingDisabled:1.0")) {
					throw xSettingDisabledHelper.read(_aex.getInputStream());
				}
				else if (_id.equals("IDL:Optics/xProvisioningError:1.0")) {
					throw xProvisioningErrorHelper.read(_aex.getInputStream());
				}
				else if (_id.equals("IDL:If/xNoSuchInterface:1.0")) {
					throw xNoSuchInterfaceHelper.read(_aex.getInputStream());
				}
				else { throw new RuntimeException("Unexpected exception " + _id); }
			} finally {
				this._releaseReply(_in);
			}
		}
		// local (optimized) invocation
		final ServantObject _so = _servant_preinvoke("setPowerCalibration", _opsClass);
		if (_so == null) {
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		}
		GeneralOperations _self = (GeneralOperations)_so.servant;
		try
		{
			// The local call passes the int through unchanged.
			_self.setPowerCalibration(logIndex,powerCalibration);
		} finally {
			_servant_postinvoke(_so);
		}
	}


	/**
	 * Returns the structure written by setAddPowerThreshold, decoded with the same
	 * sAlarmThresholds helper.
	 */
	public sellatix.cms.idl.Optics.sAlarmThresholds getAddPowerThreshold (int logIndex) 
		throws xWrongInterfaceType, xProvisioningError, xNoSuchInterface

	{

		while (!(this._is_local())) {
			InputStream _in = null;
			try {
				OutputStream os = (OutputStream) _request("getAddPowerThreshold", true);
				os.write_ulong(logIndex);
				InputStream _is = _invoke(os);
				_in = (InputStream) _is;
				sellatix.cms.idl.Optics.sAlarmThresholds _result;
				_result = sAlarmThresholdsHelper.read(_in);
				return _result;
			} catch (RemarshalException _rm) {
				// retry
			} catch (ApplicationException _aex) {
				String _id = _aex.getId();
				if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
					throw xWrongInterfaceTypeHelper.read(_aex.getInputStream());
				}
				else if (_id.equals("IDL:Optics/xProvisioningError:1.0")) {
					// A read can also raise xProvisioningError here; its body is decoded from the
					// exception stream.
					throw xProvisioningErrorHelper.read(_aex.getInputStream());
				}
				else if (_id.equals("IDL:If/xNoSuchInterface:1.0")) {
					throw xNoSuchInterfaceHelper.read(_aex.getInputStream());
				}
				else { throw new RuntimeException("Unexpected exception " + _id); }
			} finally {
				this._releaseReply(_in);
			}
		}
		// local (optimized) invocation
		final ServantObject _so = _servant_preinvoke("getAddPowerThreshold", _opsClass);
		if (_so == null) {
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		}
		GeneralOperations _self = (GeneralOperations)_so.servant;
		try
		{
			return _self.getAddPowerThreshold(logIndex);
		} finally {
			_servant_postinvoke(_so);
		}
	}


	/**
	 * Returns a signed 32-bit value for logIndex; no matching setter is declared on this proxy.
	 */
	public int getPowerReference (int logIndex) 
		throws xWrongInterfaceType, xNoSuchInterface

	{

		while (!(this._is_local())) {
			InputStream _in = null;
			try {
				OutputStream os = (OutputStream) _request("getPowerReference", true);
				os.write_ulong(logIndex);
				InputStream _is = _invoke(os);
				_in = (InputStream) _is;
				int _result;
				// Read as a signed IDL long, just like getPowerCalibration.
				_result = _in.read_long();
				return _result;
			} catch (RemarshalException _rm) {
				// retry
			} catch (ApplicationException _aex) {
				String _id = _aex.getId();
				if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
					throw xWrongInterfaceTypeHelper.read(_aex.getInputStream());
				}
				else if (_id.equals("IDL:If/xNoSuchInterface:1.0")) {
					throw xNoSuchInterfaceHelper.read(_aex.getInputStream());
				}
				else { throw new RuntimeException("Unexpected exception " + _id); }
			} finally {
				this._releaseReply(_in);
			}
		}
		// local (optimized) invocation
		final ServantObject _so = _servant_preinvoke("getPowerReference", _opsClass);
		if (_so == null) {
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		}
		GeneralOperations _self = (GeneralOperations)_so.servant;
		try
		{
			return _self.getPowerReference(logIndex);
		} finally {
			_servant_postinvoke(_so);
		}
	}


	/**
	 * Takes logIndex and an interval type and returns nothing; the same three exceptions as
	 * getOpticsStats are mapped.
	 */
	public void clearOpticsStats (int logIndex, sellatix.cms.idl.Common.eIntervalType intervalType) 
		throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface

	{

		while (!(this._is_local())) {
			InputStream _in = null;
			try {
				OutputStream os = (OutputStream) _request("clearOpticsStats", true);
				os.write_ulong(logIndex);
				// The interval type follows logIndex, as in the other interval-based operations.
				sellatix.cms.idl.Common.eIntervalTypeHelper.write(os, intervalType);
				_in = _invoke(os);
				return;
			} catch (RemarshalException _rm) {
				// retry
			} catch (ApplicationException _aex) {
				String _id = _aex.getId();
				if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
					throw xWrongInterfaceTypeHelper.read(_aex.getInputStream());
				}
				else if (_id.equals("IDL:If/xInternalCommError:1.0")) {
					throw xInternalCommErrorHelper.read(_aex.getInputStream());
				}
				else if (_id.equals("IDL:If/xNoSuchInterface:1.0")) {
					throw xNoSuchInterfaceHelper.read(_aex.getInputStream());
				}
				else { throw new RuntimeException("Unexpected exception " + _id); }
			} finally {
				this._releaseReply(_in);
			}
		}
		// local (optimized) invocation
		final ServantObject _so = _servant_preinvoke("clearOpticsStats", _opsClass);
		if (_so == null) {
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		}
		GeneralOperations _self = (GeneralOperations)_so.servant;
		try
		{
			// Locally the servant clears the statistics directly, with no request built.
			_self.clearOpticsStats(logIndex,intervalType);
		} finally {
			_servant_postinvoke(_so);
		}
	}


	/**
	 * Writes the port state enum after logIndex; the same helper is used by getPortState to read
	 * it back.
	 */
	public void setPortState (int logIndex, sellatix.cms.idl.Optics.eSwitchablePortState state) 
		throws xWrongInterfaceType, xProvisioningError, xNoSuchInterface

	{

		while (!(this._is_local())) {
			InputStream _in = null;
			try {
				OutputStream os = (OutputStream) _request("setPortState", true);
				os.write_ulong(logIndex);
				// Must follow logIndex on the wire.
				eSwitchablePortStateHelper.write(os, state);
				_in = _invoke(os);
				return;
			} catch (RemarshalException _rm) {
				// retry
			} catch (ApplicationException _aex) {
				String _id = _aex.getId();
				if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
					throw xWrongInterfaceTypeHelper.read(_aex.getInputStream());
				}
				else if (_id.equals("IDL:Optics/xProvisioningError:1.0")) {
					throw xProvisioningErrorHelper.read(_aex.getInputStream());
				}
				else if (_id.equals("IDL:If/xNoSuchInterface:1.0")) {
					throw xNoSuchInterfaceHelper.read(_aex.getInputStream());
				}
				else { throw new RuntimeException("Unexpected exception " + _id); }
			} finally {
				this._releaseReply(_in);
			}
		}
		// local (optimized) invocation
		final ServantObject _so = _servant_preinvoke("setPortState", _opsClass);
		if (_so == null) {
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		}
		GeneralOperations _self = (GeneralOperations)_so.servant;
		try
		{
			// The servant receives the enum value unchanged.
			_self.setPortState(logIndex,state);
		} finally {
			_servant_postinvoke(_so);
		}
	}


	/**
	 * Has the same wire shape as setVOAPower, logIndex then a signed val, so the two differ on the
	 * wire only in operation name.
	 */
	public void setVOAAttenuation (int logIndex, int val) 
		throws xWrongInterfaceType, xInternalCommError, xFeatureUnsupported, xProvisioningError, xNoSuchInterface

	{

		while (!(this._is_local())) {
			InputStream _in = null;
			try {
				OutputStream os = (OutputStream) _request("setVOAAttenuation", true);
				os.write_ulong(logIndex);
				// val is written as a signed long, keeping negative values intact.
				os.write_long(val);
				_in = _invoke(os);
				return;
			} catch (RemarshalException _rm) {
				// retry
			} catch (ApplicationException _aex) {
				String _id = _aex.getId();
				if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
					throw xWrongInterfaceTypeHelper.read(_aex.getInputStream());
				}
				else if (_id.equals("IDL:If/xInternalCommError:1.0")) {
					throw xInternalCommErrorHelper.read(_aex.getInputStream());
				}
				else if (_id.equals("IDL:Optics/xFeatureUnsupported:1.0")) {
					// xFeatureUnsupported is matched by its Optics-module id, as in setVOAPower.
					throw xFeatureUnsupportedHelper.read(_aex.getInputStream());
				}
				else if (_id.equals("IDL:Optics/xProvisioningError:1.0")) {
					throw xProvisioningErrorHelper.read(_aex.getInputStream());
				}
				else if (_id.equals("IDL:If/xNoSuchInterface:1.0")) {
					throw xNoSuchInterfaceHelper.read(_aex.getInputStream());
				}
				else { throw new RuntimeException("Unexpected exception " + _id); }
			} finally {
				this._releaseReply(_in);
			}
		}
		// local (optimized) invocation
		final ServantObject _so = _servant_preinvoke("setVOAAttenuation", _opsClass);
		if (_so == null) {
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		}
		GeneralOperations _self = (GeneralOperations)_so.servant;
		try
		{
			_self.setVOAAttenuation(logIndex,val);
		} finally {
			_servant_postinvoke(_so);
		}
	}


	/**
	 * The only getter on this proxy that declares xFeatureUnsupported; it returns an enum value
	 * for logIndex.
	 */
	public sellatix.cms.idl.Optics.eLaserStatus getLaserStatus (int logIndex) 
		throws xWrongInterfaceType, xInternalCommError, xFeatureUnsupported, xNoSuchInterface

	{

		while (!(this._is_local())) {
			InputStream _in = null;
			try {
				OutputStream os = (OutputStream) _request("getLaserStatus", true);
				os.write_ulong(logIndex);
				InputStream _is = _invoke(os);
				_in = (InputStream) _is;
				sellatix.cms.idl.Optics.eLaserStatus _result;
				// Decoded through the enum helper before the reply is released.
				_result = eLaserStatusHelper.read(_in);
				return _result;
			} catch (RemarshalException _rm) {
				// retry
			} catch (ApplicationException _aex) {
				String _id = _aex.getId();
				if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
					throw xWrongInterfaceTypeHelper.read(_aex.getInputStream());
				}
				else if (_id.equals("IDL:If/xInternalCommError:1.0")) {
					throw xInternalCommErrorHelper.read(_aex.getInputStream());
				}
				else if (_id.equals("IDL:Optics/xFeatureUnsupported:1.0")) {
					throw xFeatureUnsupportedHelper.read(_aex.getInputStream());
				}
				else if (_id.equals("IDL:If/xNoSuchInterface:1.0")) {
					throw xNoSuchInterfaceHelper.read(_aex.getInputStream());
				}
				else { throw new RuntimeException("Unexpected exception " + _id); }
			} finally {
				this._releaseReply(_in);
			}
		}
		// local (optimized) invocation
		final ServantObject _so = _servant_preinvoke("getLaserStatus", _opsClass);
		if (_so == null) {
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		}
		GeneralOperations _self = (GeneralOperations)_so.servant;
		try
		{
			// Returns the servant's enum value directly.
			return _self.getLaserStatus(logIndex);
		} finally {
			_servant_postinvoke(_so);
		}
	}


	/**
	 * Loads a class by fully qualified name and is used once, for _opsClass, while this class is
	 * initialised.
	 */
	static java.lang.Class class$(String className) {
		try {
			// Class.forName resolves the name with the class loader of this class and initialises
			// the loaded class.
			return java.lang.Class.forName(className);
		} catch (ClassNotFoundException ex) {
			// initCause keeps the original ClassNotFoundException as the cause, and the cast is
			// needed because initCause returns a plain Throwable.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
		}
	}
}
