/*
 * Client-side proxy for the CORBA interface AmplifiedOpticalLine, whose operations read and change
 * settings for the slot number given as the first argument. Each operation runs one of two paths.
 * While the reference is not colocated, it writes the slot number as an unsigned long and then the
 * other arguments in signature order, sends the request, decodes the reply or user exception, and
 * releases the reply stream. When the reference is colocated, it obtains the servant with
 * _servant_preinvoke, calls the same operation on it directly, and always pairs that with
 * _servant_postinvoke. The only shared state is the two static-like descriptors: the repository id
 * list and the operations class used for the local lookup.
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

import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Generated from IDL interface "AmplifiedOpticalLine"
**/

public class _AmplifiedOpticalLineStub
		extends ObjectImpl
		implements AmplifiedOpticalLine
{
	/**
	 * Repository ids this stub reports for its object, listed from the most derived interface to
	 * the base one; two entries, so the object is also seen as an Optics General.
	 */
	private String[] ids = { "IDL:Optics/AmplifiedOpticalLine:1.0", "IDL:Optics/General:1.0"};
	/**
	 * Operations interface handed to _servant_preinvoke so that a colocated servant is returned
	 * only if it can be cast to AmplifiedOpticalLineOperations, as every local path below does.
	 */
	public static final Class _opsClass = AmplifiedOpticalLineOperations.class;

	/**
	 * Returns the ids field itself rather than a copy, so every call sees the same two-element
	 * array in the same order.
	 */
	public String[] _ids ()
	{ return ids;}

	/**
	 * Sends a power value for one slot; the slot goes out as an unsigned long and the power as a
	 * signed long, in that order, matching the IDL parameter order the servant expects, and
	 * nothing is read back since the operation returns void.
	 */
	@Override
	public void setVOAPower (int slotNumber, int power) throws xWrongInterfaceType, xInternalCommError, xFeatureUnsupported, xProvisioningError, xNoSuchInterface
	{
		// The loop repeats only when the ORB asks for a remarshal; the condition is re-checked
		// each time, so a retried call can switch to the local path if the reference has become
		// colocated.
		while( !_is_local() )
		{
 			// Starts as null so the finally block can release the reply even when _invoke throws
 			// before any reply stream exists.
 			InputStream _input = null;
			try {
				// Opens a request for the named operation; the true flag asks the ORB to wait for
				// a reply, which is how user exceptions and completion come back.
				org.omg.CORBA.portable.OutputStream _output = _request( "setVOAPower", true );
				// A Java int is written as the 32-bit unsigned IDL type, so the bit pattern is
				// kept: a slot of -1 arrives as 4294967295 at a receiver reading it as unsigned.
				_output.write_ulong( slotNumber );
				_output.write_long( power );
				// Blocks until the reply arrives; a user exception surfaces as
				// ApplicationException, a forward or retry request as RemarshalException, and any
				// other system exception passes straight to the caller after the finally block
				// runs.
				_input = _invoke(_output);
				// The return still runs the finally block, so the reply stream is released before
				// control leaves the method.
				return;
			} catch( RemarshalException _e ) {
			} catch( ApplicationException _ax ) {
				// The repository id of the user exception picks which helper decodes the exception
				// body from the stream that ApplicationException carries.
				String _id = _ax.getId();
				// Each id literal differs from the others, so at most one branch matches; only the
				// five exceptions this method declares are rebuilt, and any other id becomes a
				// RuntimeException whose message ends with that id.
				if(_id.equals( "IDL:If/xWrongInterfaceType:1.0" ))
					throw xWrongInterfaceTypeHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:If/xInternalCommError:1.0" ))
					throw xInternalCommErrorHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:Optics/xFeatureUnsupported:1.0" ))
					throw xFeatureUnsupportedHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:Optics/xProvisioningError:1.0" ))
					throw xProvisioningErrorHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:If/xNoSuchInterface:1.0" ))
					throw xNoSuchInterfaceHelper.read( _ax.getInputStream() );
				else throw new RuntimeException( "Unexpected exception " + _id );
			} finally {
				// Runs on success, on a thrown user exception and on a remarshal alike, returning
				// the reply buffer to the ORB before the next loop pass or exit.
				this._releaseReply( _input );
			}
		}
		// Asks the ORB for the colocated servant of this operation, checked against _opsClass.
		ServantObject _so = _servant_preinvoke( "setVOAPower",_opsClass );
		// A null servant means the local call cannot go ahead; the CORBA UNKNOWN system exception
		// is thrown before the try block, so _servant_postinvoke is not called in this case.
		if( _so == null ) throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
		AmplifiedOpticalLineOperations _self = ( AmplifiedOpticalLineOperations ) _so.servant;
		// The servant is called with the same arguments and no marshalling; the try ensures the
		// pairing below happens even if the servant throws one of the declared exceptions.
		try {
			_self.setVOAPower(slotNumber,power);
		} finally {
			// Ends the local invocation started by _servant_preinvoke; every successful preinvoke
			// in this class is matched by exactly one postinvoke here or in the other methods'
			// finally blocks.
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Reads one signed 32-bit value for a slot; the reply body holds only that int, decoded with
	 * read_long.
	 */
	@Override
	public int getDcuLoss (int slotNumber) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
	{
		while( !_is_local() )
		{
 			InputStream _input = null;
			try {
				org.omg.CORBA.portable.OutputStream _output = _request( "getDcuLoss", true );
				_output.write_ulong( slotNumber );
				_input = _invoke(_output);
				// The result is read inside the try, before the finally releases the stream;
				// reading it after release would leave no reply to decode.
				int _result = _input.read_long();
				return _result;
			} catch( RemarshalException _e ) {
			} catch( ApplicationException _ax ) {
				String _id = _ax.getId();
				// Only three user exceptions are declared for this read, so any other id,
				// including Optics-specific ones, ends in a RuntimeException.
				if(_id.equals( "IDL:If/xWrongInterfaceType:1.0" ))
					throw xWrongInterfaceTypeHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:If/xInternalCommError:1.0" ))
					throw xInternalCommErrorHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:If/xNoSuchInterface:1.0" ))
					throw xNoSuchInterfaceHelper.read( _ax.getInputStream() );
				else throw new RuntimeException( "Unexpected exception " + _id );
			} finally {
				this._releaseReply( _input );
			}
		}
		ServantObject _so = _servant_preinvoke( "getDcuLoss",_opsClass );
		// Same local guard as the other operations: no servant, UNKNOWN is thrown and nothing
		// reaches the servant.
		if( _so == null ) throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
		AmplifiedOpticalLineOperations _self = ( AmplifiedOpticalLineOperations ) _so.servant;
		try {
			return _self.getDcuLoss(slotNumber);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Fetches the alarm threshold structure for a slot; its fields are decoded by the struct's
	 * helper in the order the IDL defines them.
	 */
	@Override
	public sOpticsAlmThresholds getOpticsAlmThresholds (int slotNumber) throws xWrongInterfaceType, xNoSuchInterface
	{
		while( !_is_local() )
		{
 			InputStream _input = null;
			try {
				org.omg.CORBA.portable.OutputStream _output = _request( "getOpticsAlmThresholds", true );
				_output.write_ulong( slotNumber );
				_input = _invoke(_output);
				// The helper consumes the whole struct from the reply before the finally block
				// gives the stream back.
				sOpticsAlmThresholds _result = sOpticsAlmThresholdsHelper.read( _input );
				return _result;
			} catch( RemarshalException _e ) {
			} catch( ApplicationException _ax ) {
				String _id = _ax.getId();
				// This getter maps just two user exceptions; a provisioning or comm error id from
				// the server would end up as a RuntimeException here.
				if(_id.equals( "IDL:If/xWrongInterfaceType:1.0" ))
					throw xWrongInterfaceTypeHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:If/xNoSuchInterface:1.0" ))
					throw xNoSuchInterfaceHelper.read( _ax.getInputStream() );
				else throw new RuntimeException( "Unexpected exception " + _id );
			} finally {
				this._releaseReply( _input );
			}
		}
		ServantObject _so = _servant_preinvoke( "getOpticsAlmThresholds",_opsClass );
		if( _so == null ) throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
		AmplifiedOpticalLineOperations _self = ( AmplifiedOpticalLineOperations ) _so.servant;
		try {
			// On the local path the servant's struct is returned as is, with no marshalling, so
			// the caller receives the same object the servant built.
			return _self.getOpticsAlmThresholds(slotNumber);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Sets the amplifier role enum for a slot; the enum is written by its helper after the slot,
	 * and the server may answer with a config error or a disabled-setting error.
	 */
	public void setAmpliRole (int slotNumber, eOpticalAmplifierRole setPoint) throws xConfigError, xWrongInterfaceType, xSettingDisabled, xNoSuchInterface
	{
		while( !_is_local() )
		{
 			InputStream _input = null;
			try {
				org.omg.CORBA.portable.OutputStream _output = _request( "setAmpliRole", true );
				_output.write_ulong( slotNumber );
				// The enum helper writes the value the IDL enum maps to; writing it before the
				// slot would shift every field the server reads.
				eOpticalAmplifierRoleHelper.write( _output, setPoint );
				_input = _invoke(_output);
				return;
			} catch( RemarshalException _e ) {
			} catch( ApplicationException _ax ) {
				String _id = _ax.getId();
				// The four ids are tested in the order the method declares its exceptions; since
				// they are distinct, the order does not change which exception is thrown.
				if(_id.equals( "IDL:If/xConfigError:1.0" ))
					throw xConfigErrorHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:If/xWrongInterfaceType:1.0" ))
					throw xWrongInterfaceTypeHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:Optics/xSettingDisabled:1.0" ))
					throw xSettingDisabledHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:If/xNoSuchInterface:1.0" ))
					throw xNoSuchInterfaceHelper.read( _ax.getInputStream() );
				else throw new RuntimeException( "Unexpected exception " + _id );
			} finally {
				this._releaseReply( _input );
			}
		}
		ServantObject _so = _servant_preinvoke( "setAmpliRole",_opsClass );
		if( _so == null ) throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
		AmplifiedOpticalLineOperations _self = ( AmplifiedOpticalLineOperations ) _so.servant;
		try {
			// Local call passes the enum object straight through, with no conversion to its wire
			// value.
			_self.setAmpliRole(slotNumber,setPoint);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Sends a signed 32-bit gain set point for a slot; nothing is returned, and a disabled setting
	 * or provisioning failure comes back as a typed exception.
	 */
	@Override
	public void setGainSetPoint (int slotNumber, int setPoint) throws xWrongInterfaceType, xSettingDisabled, xProvisioningError, xNoSuchInterface
	{
		while( !_is_local() )
		{
 			InputStream _input = null;
			try {
				org.omg.CORBA.portable.OutputStream _output = _request( "setGainSetPoint", true );
				_output.write_ulong( slotNumber );
				// write_long keeps the sign, so a set point of -5 arrives as -5, unlike the slot
				// number that is written as unsigned.
				_output.write_long( setPoint );
				_input = _invoke(_output);
				return;
			} catch( RemarshalException _e ) {
			} catch( ApplicationException _ax ) {
				String _id = _ax.getId();
				// Four declared exceptions are rebuilt; an internal comm error id is not among
				// them for this operation, so it would become a RuntimeException.
				if(_id.equals( "IDL:If/xWrongInterfaceType:1.0" ))
					throw xWrongInterfaceTypeHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:Optics/xSettingDisabled:1.0" ))
					throw xSettingDisabledHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:Optics/xProvisioningError:1.0" ))
					throw xProvisioningErrorHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:If/xNoSuchInterface:1.0" ))
					throw xNoSuchInterfaceHelper.read( _ax.getInputStream() );
				else throw new RuntimeException( "Unexpected exception " + _id );
			} finally {
				this._releaseReply( _input );
			}
		}
		ServantObject _so = _servant_preinvoke( "setGainSetPoint",_opsClass );
		if( _so == null ) throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
		AmplifiedOpticalLineOperations _self = ( AmplifiedOpticalLineOperations ) _so.servant;
		try {
			// Servant call on the colocated path; its declared exceptions propagate unchanged
			// after the finally block ends the invocation.
			_self.setGainSetPoint(slotNumber,setPoint);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Sends only the slot number and waits for completion; an empty reply means success.
	 */
	@Override
	public void manualRestart (int slotNumber) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
	{
		while( !_is_local() )
		{
 			InputStream _input = null;
			try {
				org.omg.CORBA.portable.OutputStream _output = _request( "manualRestart", true );
				_output.write_ulong( slotNumber );
				_input = _invoke(_output);
				// The operation returns void, so the reply stream is released without being read.
				return;
			} catch( RemarshalException _e ) {
			} catch( ApplicationException _ax ) {
				String _id = _ax.getId();
				// Three user exceptions are mapped for this operation, the same set as getDcuLoss.
				if(_id.equals( "IDL:If/xWrongInterfaceType:1.0" ))
					throw xWrongInterfaceTypeHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:If/xInternalCommError:1.0" ))
					throw xInternalCommErrorHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:If/xNoSuchInterface:1.0" ))
					throw xNoSuchInterfaceHelper.read( _ax.getInputStream() );
				else throw new RuntimeException( "Unexpected exception " + _id );
			} finally {
				this._releaseReply( _input );
			}
		}
		ServantObject _so = _servant_preinvoke( "manualRestart",_opsClass );
		if( _so == null ) throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
		AmplifiedOpticalLineOperations _self = ( AmplifiedOpticalLineOperations ) _so.servant;
		try {
			// Local servant call with the single slot argument.
			_self.manualRestart(slotNumber);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Writes three arguments in order: the slot, the TCA threshold struct and the interval type
	 * from the Common module; the server decodes them in that same order.
	 */
	@Override
	public void setOpticsTCAThresholds (int slotNumber, sOpticsTCAThresholds setPoint, eIntervalType intervalType) throws xWrongInterfaceType, xProvisioningError, xNoSuchInterface
	{
		while( !_is_local() )
		{
 			InputStream _input = null;
			try {
				org.omg.CORBA.portable.OutputStream _output = _request( "setOpticsTCAThresholds", true );
				_output.write_ulong( slotNumber );
				// The struct helper writes each field of the thresholds, then the interval enum
				// follows; swapping these two writes would make the server read the struct bytes
				// as the enum.
				sOpticsTCAThresholdsHelper.write( _output, setPoint );
				eIntervalTypeHelper.write( _output, intervalType );
				_input = _invoke(_output);
				return;
			} catch( RemarshalException _e ) {
			} catch( ApplicationException _ax ) {
				String _id = _ax.getId();
				// Three user exceptions are mapped; all others from the server become
				// RuntimeException.
				if(_id.equals( "IDL:If/xWrongInterfaceType:1.0" ))
					throw xWrongInterfaceTypeHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:Optics/xProvisioningError:1.0" ))
					throw xProvisioningErrorHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:If/xNoSuchInterface:1.0" ))
					throw xNoSuchInterfaceHelper.read( _ax.getInputStream() );
				else throw new RuntimeException( "Unexpected exception " + _id );
			} finally {
				this._releaseReply( _input );
			}
		}
		ServantObject _so = _servant_preinvoke( "setOpticsTCAThresholds",_opsClass );
		if( _so == null ) throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
		AmplifiedOpticalLineOperations _self = ( AmplifiedOpticalLineOperations ) _so.servant;
		try {
			// Local call forwards all three arguments unchanged.
			_self.setOpticsTCAThresholds(slotNumber,setPoint,intervalType);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Sets the control mode enum for a slot; its argument layout and exception set match
	 * setAmpliRole, with a different enum helper.
	 */
	@Override
	public void setControlMode (int slotNumber, eOpticalAmplifierControlMode setPoint) throws xConfigError, xWrongInterfaceType, xSettingDisabled, xNoSuchInterface
	{
		while( !_is_local() )
		{
 			InputStream _input = null;
			try {
				org.omg.CORBA.portable.OutputStream _output = _request( "setControlMode", true );
				_output.write_ulong( slotNumber );
				// The control-mode helper must match the type the servant expects for this
				// operation, or the enum value would be misread.
				eOpticalAmplifierControlModeHelper.write( _output, setPoint );
				_input = _invoke(_output);
				return;
			} catch( RemarshalException _e ) {
			} catch( ApplicationException _ax ) {
				String _id = _ax.getId();
				// Config, wrong-type, disabled-setting and no-such-interface ids are rebuilt; any
				// other id ends in a RuntimeException.
				if(_id.equals( "IDL:If/xConfigError:1.0" ))
					throw xConfigErrorHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:If/xWrongInterfaceType:1.0" ))
					throw xWrongInterfaceTypeHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:Optics/xSettingDisabled:1.0" ))
					throw xSettingDisabledHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:If/xNoSuchInterface:1.0" ))
					throw xNoSuchInterfaceHelper.read( _ax.getInputStream() );
				else throw new RuntimeException( "Unexpected exception " + _id );
			} finally {
				this._releaseReply( _input );
			}
		}
		ServantObject _so = _servant_preinvoke( "setControlMode",_opsClass );
		if( _so == null ) throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
		AmplifiedOpticalLineOperations _self = ( AmplifiedOpticalLineOperations ) _so.servant;
		try {
			// Servant call with the slot and the enum object.
			_self.setControlMode(slotNumber,setPoint);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Reads the power calibration as a signed 32-bit int; setPowerCalibration writes the same
	 * type, so the value round-trips without change.
	 */
	@Override
	public int getPowerCalibration (int slotNumber) throws xWrongInterfaceType, xNoSuchInterface
	{
		while( !_is_local() )
		{
 			InputStream _input = null;
			try {
				org.omg.CORBA.portable.OutputStream _output = _request( "getPowerCalibration", true );
				_output.write_ulong( slotNumber );
				_input = _invoke(_output);
				// Decoded before the finally block releases the reply.
				int _result = _input.read_long();
				return _result;
			} catch( RemarshalException _e ) {
			} catch( ApplicationException _ax ) {
				String _id = _ax.getId();
				// Only wrong-type and no-such-interface are declared for this getter.
				if(_id.equals( "IDL:If/xWrongInterfaceType:1.0" ))
					throw xWrongInterfaceTypeHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:If/xNoSuchInterface:1.0" ))
					throw xNoSuchInterfaceHelper.read( _ax.getInputStream() );
				else throw new RuntimeException( "Unexpected exception " + _id );
			} finally {
				this._releaseReply( _input );
			}
		}
		ServantObject _so = _servant_preinvoke( "getPowerCalibration",_opsClass );
		if( _so == null ) throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
		AmplifiedOpticalLineOperations _self = ( AmplifiedOpticalLineOperations ) _so.servant;
		try {
			// Local path returns the servant's int directly.
			return _self.getPowerCalibration(slotNumber);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Writes an alarm threshold struct for a slot; this is the counterpart of
	 * getOpticsAlmThresholds and uses the same helper, so the layout written matches the layout
	 * read.
	 */
	@Override
	public void setOpticsAlmThresholds (int slotNumber, sOpticsAlmThresholds setPoint) throws xWrongInterfaceType, xReadOnlyAttr, xProvisioningError, xNoSuchInterface
	{
		while( !_is_local() )
		{
 			InputStream _input = null;
			try {
				org.omg.CORBA.portable.OutputStream _output = _request( "setOpticsAlmThresholds", true );
				_output.write_ulong( slotNumber );
				// Written after the slot; the server reads the slot first to find the target and
				// then the struct.
				sOpticsAlmThresholdsHelper.write( _output, setPoint );
				_input = _invoke(_output);
				return;
			} catch( RemarshalException _e ) {
			} catch( ApplicationException _ax ) {
				String _id = _ax.getId();
				// This is the only operation here that maps xReadOnlyAttr, from the If module,
				// alongside wrong-type, provisioning and no-such-interface.
				if(_id.equals( "IDL:If/xWrongInterfaceType:1.0" ))
					throw xWrongInterfaceTypeHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:If/xReadOnlyAttr:1.0" ))
					throw xReadOnlyAttrHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:Optics/xProvisioningError:1.0" ))
					throw xProvisioningErrorHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:If/xNoSuchInterface:1.0" ))
					throw xNoSuchInterfaceHelper.read( _ax.getInputStream() );
				else throw new RuntimeException( "Unexpected exception " + _id );
			} finally {
				this._releaseReply( _input );
			}
		}
		ServantObject _so = _servant_preinvoke( "setOpticsAlmThresholds",_opsClass );
		if( _so == null ) throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
		AmplifiedOpticalLineOperations _self = ( AmplifiedOpticalLineOperations ) _so.servant;
		try {
			// Servant call; a read-only rejection from the servant reaches the caller as
			// xReadOnlyAttr.
			_self.setOpticsAlmThresholds(slotNumber,setPoint);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Reads TCA thresholds for a slot and interval type; the interval type is sent after the slot,
	 * so one slot can hold different thresholds per interval type.
	 */
	@Override
	public sOpticsTCAThresholds getOpticsTCAThresholds (int slotNumber, eIntervalType intervalType) throws xWrongInterfaceType, xNoSuchInterface
	{
		while( !_is_local() )
		{
 			InputStream _input = null;
			try {
				org.omg.CORBA.portable.OutputStream _output = _request( "getOpticsTCAThresholds", true );
				_output.write_ulong( slotNumber );
				eIntervalTypeHelper.write( _output, intervalType );
				_input = _invoke(_output);
				// The struct is decoded with the same helper that setOpticsTCAThresholds uses to
				// write it.
				sOpticsTCAThresholds _result = sOpticsTCAThresholdsHelper.read( _input );
				return _result;
			} catch( RemarshalException _e ) {
			} catch( ApplicationException _ax ) {
				String _id = _ax.getId();
				// Two user exceptions are mapped; a provisioning error, which the setter declares,
				// is not expected here.
				if(_id.equals( "IDL:If/xWrongInterfaceType:1.0" ))
					throw xWrongInterfaceTypeHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:If/xNoSuchInterface:1.0" ))
					throw xNoSuchInterfaceHelper.read( _ax.getInputStream() );
				else throw new RuntimeException( "Unexpected exception " + _id );
			} finally {
				this._releaseReply( _input );
			}
		}
		ServantObject _so = _servant_preinvoke( "getOpticsTCAThresholds",_opsClass );
		if( _so == null ) throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
		AmplifiedOpticalLineOperations _self = ( AmplifiedOpticalLineOperations ) _so.servant;
		try {
			// Local call with both arguments.
			return _self.getOpticsTCAThresholds(slotNumber,intervalType);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Requests performance statistics for one interval of one interval type on a slot; three
	 * arguments are written in order: slot, interval type, interval number.
	 */
	@Override
	public sOpticsPmStats getOpticsStats (int slotNumber, eIntervalType intervalType, short intervalNumber) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
	{
		while( !_is_local() )
		{
 			InputStream _input = null;
			try {
				org.omg.CORBA.portable.OutputStream _output = _request( "getOpticsStats", true );
				_output.write_ulong( slotNumber );
				eIntervalTypeHelper.write( _output, intervalType );
				// The interval number is a 16-bit short on the wire, so only values from -32768 to
				// 32767 can be passed.
				_output.write_short( intervalNumber );
				_input = _invoke(_output);
				// The statistics struct is decoded whole inside the try, before the reply is
				// released.
				sOpticsPmStats _result = sOpticsPmStatsHelper.read( _input );
				return _result;
			} catch( RemarshalException _e ) {
			} catch( ApplicationException _ax ) {
				String _id = _ax.getId();
				// Wrong-type, internal comm and no-such-interface are mapped; other ids become
				// RuntimeException.
				if(_id.equals( "IDL:If/xWrongInterfaceType:1.0" ))
					throw xWrongInterfaceTypeHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:If/xInternalCommError:1.0" ))
					throw xInternalCommErrorHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:If/xNoSuchInterface:1.0" ))
					throw xNoSuchInterfaceHelper.read( _ax.getInputStream() );
				else throw new RuntimeException( "Unexpected exception " + _id );
			} finally {
				this._releaseReply( _input );
			}
		}
		ServantObject _so = _servant_preinvoke( "getOpticsStats",_opsClass );
		if( _so == null ) throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
		AmplifiedOpticalLineOperations _self = ( AmplifiedOpticalLineOperations ) _so.servant;
		try {
			// Servant call with the slot, the interval type and the interval number.
			return _self.getOpticsStats(slotNumber,intervalType,intervalNumber);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Fetches the actual, as opposed to configured, amplifier optics attributes for a slot,
	 * decoded by their own struct helper.
	 */
	@Override
	public sActualOpticalLineAmplifierAttributes getActualAmplifierOpticsAttributes (int slotNumber) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
	{
		while( !_is_local() )
		{
 			InputStream _input = null;
			try {
				org.omg.CORBA.portable.OutputStream _output = _request( "getActualAmplifierOpticsAttributes", true );
				_output.write_ulong( slotNumber );
				_input = _invoke(_output);
				// Read within the try so the finally block releases the stream only after the
				// struct is built.
				sActualOpticalLineAmplifierAttributes _result = sActualOpticalLineAmplifierAttributesHelper.read( _input );
				return _result;
			} catch( RemarshalException _e ) {
			} catch( ApplicationException _ax ) {
				String _id = _ax.getId();
				// Three user exceptions are mapped, including internal comm error.
				if(_id.equals( "IDL:If/xWrongInterfaceType:1.0" ))
					throw xWrongInterfaceTypeHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:If/xInternalCommError:1.0" ))
					throw xInternalCommErrorHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:If/xNoSuchInterface:1.0" ))
					throw xNoSuchInterfaceHelper.read( _ax.getInputStream() );
				else throw new RuntimeException( "Unexpected exception " + _id );
			} finally {
				this._releaseReply( _input );
			}
		}
		ServantObject _so = _servant_preinvoke( "getActualAmplifierOpticsAttributes",_opsClass );
		if( _so == null ) throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
		AmplifiedOpticalLineOperations _self = ( AmplifiedOpticalLineOperations ) _so.servant;
		try {
			// Local path returns whatever struct the servant produces.
			return _self.getActualAmplifierOpticsAttributes(slotNumber);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Reads how many valid performance intervals a slot holds, as a signed 32-bit int.
	 */
	@Override
	public int getPmValidIntervals (int slotNumber) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
	{
		while( !_is_local() )
		{
 			InputStream _input = null;
			try {
				org.omg.CORBA.portable.OutputStream _output = _request( "getPmValidIntervals", true );
				_output.write_ulong( slotNumber );
				_input = _invoke(_output);
				// A count is read with read_long, so a value above 2147483647 sent by the server
				// would come back negative; within the int range it arrives unchanged.
				int _result = _input.read_long();
				return _result;
			} catch( RemarshalException _e ) {
			} catch( ApplicationException _ax ) {
				String _id = _ax.getId();
				// Same three mapped exceptions as the other reads that declare an internal comm
				// error.
				if(_id.equals( "IDL:If/xWrongInterfaceType:1.0" ))
					throw xWrongInterfaceTypeHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:If/xInternalCommError:1.0" ))
					throw xInternalCommErrorHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:If/xNoSuchInterface:1.0" ))
					throw xNoSuchInterfaceHelper.read( _ax.getInputStream() );
				else throw new RuntimeException( "Unexpected exception " + _id );
			} finally {
				this._releaseReply( _input );
			}
		}
		ServantObject _so = _servant_preinvoke( "getPmValidIntervals",_opsClass );
		if( _so == null ) throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
		AmplifiedOpticalLineOperations _self = ( AmplifiedOpticalLineOperations ) _so.servant;
		try {
			// Local call returns the servant's count.
			return _self.getPmValidIntervals(slotNumber);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Reads the ring direction enum for a slot; setDirectionality writes the same enum type.
	 */
	@Override
	public eRingDirection getDirectionality (int slotNumber) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
	{
		while( !_is_local() )
		{
 			InputStream _input = null;
			try {
				org.omg.CORBA.portable.OutputStream _output = _request( "getDirectionality", true );
				_output.write_ulong( slotNumber );
				_input = _invoke(_output);
				// The enum helper turns the wire value back into the shared enum instance.
				eRingDirection _result = eRingDirectionHelper.read( _input );
				return _result;
			} catch( RemarshalException _e ) {
			} catch( ApplicationException _ax ) {
				String _id = _ax.getId();
				// Three user exceptions are mapped.
				if(_id.equals( "IDL:If/xWrongInterfaceType:1.0" ))
					throw xWrongInterfaceTypeHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:If/xInternalCommError:1.0" ))
					throw xInternalCommErrorHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:If/xNoSuchInterface:1.0" ))
					throw xNoSuchInterfaceHelper.read( _ax.getInputStream() );
				else throw new RuntimeException( "Unexpected exception " + _id );
			} finally {
				this._releaseReply( _input );
			}
		}
		ServantObject _so = _servant_preinvoke( "getDirectionality",_opsClass );
		if( _so == null ) throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
		AmplifiedOpticalLineOperations _self = ( AmplifiedOpticalLineOperations ) _so.servant;
		try {
			// Servant call for the colocated case.
			return _self.getDirectionality(slotNumber);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Returns an array of attribute structs for the slot; this operation declares no user
	 * exceptions, so its signature has no throws clause.
	 */
	@Override
	public sOpticalLineAmplifierAttributes[] getOpticsInterfacesOnSlot (int slotNumber)
	{
		while( !_is_local() )
		{
 			InputStream _input = null;
			try {
				org.omg.CORBA.portable.OutputStream _output = _request( "getOpticsInterfacesOnSlot", true );
				_output.write_ulong( slotNumber );
				_input = _invoke( _output );
				sOpticalLineAmplifierAttributes[] _result;
				// The list helper reads a sequence length and then that many structs; an empty
				// sequence yields a zero-length array rather than null.
				_result = sOpticalLineAmplifierAttributesListHelper.read( _input );
				return _result;
			} catch( RemarshalException _e ) {
			} catch( ApplicationException _ax ) {
				// With no declared exceptions, any ApplicationException id from the server is
				// turned into a RuntimeException carrying that id.
				String _id = _ax.getId();
				throw new RuntimeException( "Unexpected exception " + _id );
			} finally {
				this._releaseReply( _input );
			}
		}
		ServantObject _so = _servant_preinvoke( "getOpticsInterfacesOnSlot",_opsClass );
		// Same null-servant rule as the other local paths, written across two lines.
		if( _so == null )
			throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
		AmplifiedOpticalLineOperations _self = ( AmplifiedOpticalLineOperations ) _so.servant;
		try {
			// Local call returns the servant's array directly.
			return _self.getOpticsInterfacesOnSlot(slotNumber);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Reads the amplifier role enum for a slot, the counterpart of setAmpliRole.
	 */
	@Override
	public eOpticalAmplifierRole getAmpliRole (int slotNumber) throws xWrongInterfaceType, xNoSuchInterface
	{
		while( !_is_local() )
		{
 			InputStream _input = null;
			try {
				org.omg.CORBA.portable.OutputStream _output = _request( "getAmpliRole", true );
				_output.write_ulong( slotNumber );
				_input = _invoke(_output);
				// Decoded with the same role helper the setter uses to write.
				eOpticalAmplifierRole _result = eOpticalAmplifierRoleHelper.read( _input );
				return _result;
			} catch( RemarshalException _e ) {
			} catch( ApplicationException _ax ) {
				String _id = _ax.getId();
				// Only wrong-type and no-such-interface are mapped; the setter's config and
				// disabled-setting errors are not declared here.
				if(_id.equals( "IDL:If/xWrongInterfaceType:1.0" ))
					throw xWrongInterfaceTypeHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:If/xNoSuchInterface:1.0" ))
					throw xNoSuchInterfaceHelper.read( _ax.getInputStream() );
				else throw new RuntimeException( "Unexpected exception " + _id );
			} finally {
				this._releaseReply( _input );
			}
		}
		ServantObject _so = _servant_preinvoke( "getAmpliRole",_opsClass );
		if( _so == null ) throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
		AmplifiedOpticalLineOperations _self = ( AmplifiedOpticalLineOperations ) _so.servant;
		try {
			// Servant call for the colocated case.
			return _self.getAmpliRole(slotNumber);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Reads the switchable port state enum for a slot; unlike most getters it can also fail with a
	 * provisioning error.
	 */
	@Override
	public eSwitchablePortState getPortState (int slotNumber) throws xWrongInterfaceType, xProvisioningError, xNoSuchInterface
	{
		while( !_is_local() )
		{
 			InputStream _input = null;
			try {
				org.omg.CORBA.portable.OutputStream _output = _request( "getPortState", true );
				_output.write_ulong( slotNumber );
				_input = _invoke(_output);
				// The enum helper decodes the state from the reply before the finally block runs.
				eSwitchablePortState _result = eSwitchablePortStateHelper.read( _input );
				return _result;
			} catch( RemarshalException _e ) {
			} catch( ApplicationException _ax ) {
				String _id = _ax.getId();
				// Wrong-type, provisioning and no-such-interface are mapped.
				if(_id.equals( "IDL:If/xWrongInterfaceType:1.0" ))
					throw xWrongInterfaceTypeHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:Optics/xProvisioningError:1.0" ))
					throw xProvisioningErrorHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:If/xNoSuchInterface:1.0" ))
					throw xNoSuchInterfaceHelper.read( _ax.getInputStream() );
				else throw new RuntimeException( "Unexpected exception " + _id );
			} finally {
				this._releaseReply( _input );
			}
		}
		ServantObject _so = _servant_preinvoke( "getPortState",_opsClass );
		if( _so == null ) throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
		AmplifiedOpticalLineOperations _self = ( AmplifiedOpticalLineOperations ) _so.servant;
		try {
			// Local path returns the servant's enum value.
			return _self.getPortState(slotNumber);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Reads the configured attribute struct for one slot; the same struct type is the element type
	 * of getOpticsInterfacesOnSlot's array.
	 */
	@Override
	public sOpticalLineAmplifierAttributes getOpticsAttributes (int slotNumber) throws xWrongInterfaceType, xNoSuchInterface
	{
		while( !_is_local() )
		{
 			InputStream _input = null;
			try {
				org.omg.CORBA.portable.OutputStream _output = _request( "getOpticsAttributes", true );
				_output.write_ulong( slotNumber );
				_input = _invoke(_output);
				// The single-struct helper is used here, not the list helper, since the reply
				// carries one struct.
				sOpticalLineAmplifierAttributes _result = sOpticalLineAmplifierAttributesHelper.read( _input );
				return _result;
			} catch( RemarshalException _e ) {
			} catch( ApplicationException _ax ) {
				String _id = _ax.getId();
				// Two user exceptions are mapped.
				if(_id.equals( "IDL:If/xWrongInterfaceType:1.0" ))
					throw xWrongInterfaceTypeHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:If/xNoSuchInterface:1.0" ))
					throw xNoSuchInterfaceHelper.read( _ax.getInputStream() );
				else throw new RuntimeException( "Unexpected exception " + _id );
			} finally {
				this._releaseReply( _input );
			}
		}
		ServantObject _so = _servant_preinvoke( "getOpticsAttributes",_opsClass );
		if( _so == null ) throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
		AmplifiedOpticalLineOperations _self = ( AmplifiedOpticalLineOperations ) _so.servant;
		try {
			// Servant call for the colocated case.
			return _self.getOpticsAttributes(slotNumber);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Writes an alarm threshold struct for add power on a slot; getAddPowerThreshold reads back
	 * the same struct type.
	 */
	@Override
	public void setAddPowerThreshold (int slotNumber, sAlarmThresholds setPoint) throws xWrongInterfaceType, xProvisioningError, xNoSuchInterface
	{
		while( !_is_local() )
		{
 			InputStream _input = null;
			try {
				org.omg.CORBA.portable.OutputStream _output = _request( "setAddPowerThreshold", true );
				_output.write_ulong( slotNumber );
				// Written after the slot with the shared alarm threshold helper.
				sAlarmThresholdsHelper.write( _output, setPoint );
				_input = _invoke(_output);
				return;
			} catch( RemarshalException _e ) {
			} catch( ApplicationException _ax ) {
				String _id = _ax.getId();
				// Three user exceptions are mapped.
				if(_id.equals( "IDL:If/xWrongInterfaceType:1.0" ))
					throw xWrongInterfaceTypeHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:Optics/xProvisioningError:1.0" ))
					throw xProvisioningErrorHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:If/xNoSuchInterface:1.0" ))
					throw xNoSuchInterfaceHelper.read( _ax.getInputStream() );
				else throw new RuntimeException( "Unexpected exception " + _id );
			} finally {
				this._releaseReply( _input );
			}
		}
		ServantObject _so = _servant_preinvoke( "setAddPowerThreshold",_opsClass );
		if( _so == null ) throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
		AmplifiedOpticalLineOperations _self = ( AmplifiedOpticalLineOperations ) _so.servant;
		try {
			// Local call passes the struct object straight to the servant.
			_self.setAddPowerThreshold(slotNumber,setPoint);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Fetches bulk statistics for a slot in one reply; only the slot is sent, with no interval
	 * selectors, unlike getOpticsStats.
	 */
	@Override
	public sBulkOpticsPmStats getBulkOpticsStats (int slotNumber) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
	{
		while( !_is_local() )
		{
 			InputStream _input = null;
			try {
				org.omg.CORBA.portable.OutputStream _output = _request( "getBulkOpticsStats", true );
				_output.write_ulong( slotNumber );
				_input = _invoke(_output);
				// The bulk struct is decoded whole before the reply is released.
				sBulkOpticsPmStats _result = sBulkOpticsPmStatsHelper.read( _input );
				return _result;
			} catch( RemarshalException _e ) {
			} catch( ApplicationException _ax ) {
				String _id = _ax.getId();
				// Three user exceptions are mapped, including internal comm error.
				if(_id.equals( "IDL:If/xWrongInterfaceType:1.0" ))
					throw xWrongInterfaceTypeHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:If/xInternalCommError:1.0" ))
					throw xInternalCommErrorHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:If/xNoSuchInterface:1.0" ))
					throw xNoSuchInterfaceHelper.read( _ax.getInputStream() );
				else throw new RuntimeException( "Unexpected exception " + _id );
			} finally {
				this._releaseReply( _input );
			}
		}
		ServantObject _so = _servant_preinvoke( "getBulkOpticsStats",_opsClass );
		if( _so == null ) throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
		AmplifiedOpticalLineOperations _self = ( AmplifiedOpticalLineOperations ) _so.servant;
		try {
			// Servant call for the colocated case.
			return _self.getBulkOpticsStats(slotNumber);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Sets the OSRI status enum for a slot as it stands; nothing is returned.
	 */
	@Override
	public void setOSRI (int slotNumber, eOSRIStatus setPoint) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
	{
		while( !_is_local() )
		{
 			InputStream _input = null;
			try {
				org.omg.CORBA.portable.OutputStream _output = _request( "setOSRI", true );
				_output.write_ulong( slotNumber );
				// Enum written after the slot by its own helper.
				eOSRIStatusHelper.write( _output, setPoint );
				_input = _invoke(_output);
				return;
			} catch( RemarshalException _e ) {
			} catch( ApplicationException _ax ) {
				String _id = _ax.getId();
				// Wrong-type, internal comm and no-such-interface are mapped.
				if(_id.equals( "IDL:If/xWrongInterfaceType:1.0" ))
					throw xWrongInterfaceTypeHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:If/xInternalCommError:1.0" ))
					throw xInternalCommErrorHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:If/xNoSuchInterface:1.0" ))
					throw xNoSuchInterfaceHelper.read( _ax.getInputStream() );
				else throw new RuntimeException( "Unexpected exception " + _id );
			} finally {
				this._releaseReply( _input );
			}
		}
		ServantObject _so = _servant_preinvoke( "setOSRI",_opsClass );
		if( _so == null ) throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
		AmplifiedOpticalLineOperations _self = ( AmplifiedOpticalLineOperations ) _so.servant;
		try {
			// Local call passes the enum through.
			_self.setOSRI(slotNumber,setPoint);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Sets the ring direction for a slot; its exception set matches setAmpliRole and
	 * setControlMode, so a config error or disabled setting can be reported.
	 */
	@Override
	public void setDirectionality (int slotNumber, eRingDirection direction) throws xConfigError, xWrongInterfaceType, xSettingDisabled, xNoSuchInterface
	{
		while( !_is_local() )
		{
 			InputStream _input = null;
			try {
				org.omg.CORBA.portable.OutputStream _output = _request( "setDirectionality", true );
				_output.write_ulong( slotNumber );
				// Written with the same ring direction helper that getDirectionality reads with.
				eRingDirectionHelper.write( _output, direction );
				_input = _invoke(_output);
				return;
			} catch( RemarshalException _e ) {
			} catch( ApplicationException _ax ) {
				String _id = _ax.getId();
				// Four user exceptions are mapped; anything else becomes a RuntimeException.
				if(_id.equals( "IDL:If/xConfigError:1.0" ))
					throw xConfigErrorHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:If/xWrongInterfaceType:1.0" ))
					throw xWrongInterfaceTypeHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:Optics/xSettingDisabled:1.0" ))
					throw xSettingDisabledHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:If/xNoSuchInterface:1.0" ))
					throw xNoSuchInterfaceHelper.read( _ax.getInputStream() );
				else throw new RuntimeException( "Unexpected exception " + _id );
			} finally {
				this._releaseReply( _input );
			}
		}
		ServantObject _so = _servant_preinvoke( "setDirectionality",_opsClass );
		if( _so == null ) throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
		AmplifiedOpticalLineOperations _self = ( AmplifiedOpticalLineOperations ) _so.servant;
		try {
			// Servant call with the slot and direction.
			_self.setDirectionality(slotNumber,direction);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Reads the actual optics attribute struct for a slot; this is a different struct type from
	 * the amplifier-specific one in getActualAmplifierOpticsAttributes.
	 */
	@Override
	public sActualOpticsAttributes getActualOpticsAttributes (int slotNumber) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
	{
		while( !_is_local() )
		{
 			InputStream _input = null;
			try {
				org.omg.CORBA.portable.OutputStream _output = _request( "getActualOpticsAttributes", true );
				_output.write_ulong( slotNumber );
				_input = _invoke(_output);
				// Decoded inside the try, before release.
				sActualOpticsAttributes _result = sActualOpticsAttributesHelper.read( _input );
				return _result;
			} catch( RemarshalException _e ) {
			} catch( ApplicationException _ax ) {
				String _id = _ax.getId();
				// Three user exceptions are mapped.
				if(_id.equals( "IDL:If/xWrongInterfaceType:1.0" ))
					throw xWrongInterfaceTypeHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:If/xInternalCommError:1.0" ))
					throw xInternalCommErrorHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:If/xNoSuchInterface:1.0" ))
					throw xNoSuchInterfaceHelper.read( _ax.getInputStream() );
				else throw new RuntimeException( "Unexpected exception " + _id );
			} finally {
				this._releaseReply( _input );
			}
		}
		ServantObject _so = _servant_preinvoke( "getActualOpticsAttributes",_opsClass );
		if( _so == null ) throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
		AmplifiedOpticalLineOperations _self = ( AmplifiedOpticalLineOperations ) _so.servant;
		try {
			// Local path returns the servant's struct.
			return _self.getActualOpticsAttributes(slotNumber);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Reads the general optics attribute struct for a slot, with only two declared exceptions.
	 */
	@Override
	public sGeneralOpticsAttributes getGeneralOpticsAttributes (int slotNumber) throws xWrongInterfaceType, xNoSuchInterface
	{
		while( !_is_local() )
		{
 			InputStream _input = null;
			try {
				org.omg.CORBA.portable.OutputStream _output = _request( "getGeneralOpticsAttributes", true );
				_output.write_ulong( slotNumber );
				_input = _invoke(_output);
				// Decoded by the general attributes helper before the reply stream is released.
				sGeneralOpticsAttributes _result = sGeneralOpticsAttributesHelper.read( _input );
				return _result;
			} catch( RemarshalException _e ) {
			} catch( ApplicationException _ax ) {
				String _id = _ax.getId();
				// Wrong-type and no-such-interface are mapped.
				if(_id.equals( "IDL:If/xWrongInterfaceType:1.0" ))
					throw xWrongInterfaceTypeHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:If/xNoSuchInterface:1.0" ))
					throw xNoSuchInterfaceHelper.read( _ax.getInputStream() );
				else throw new RuntimeException( "Unexpected exception " + _id );
			} finally {
				this._releaseReply( _input );
			}
		}
		ServantObject _so = _servant_preinvoke( "getGeneralOpticsAttributes",_opsClass );
		if( _so == null ) throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
		AmplifiedOpticalLineOperations _self = ( AmplifiedOpticalLineOperations ) _so.servant;
		try {
			// Servant call for the colocated case.
			return _self.getGeneralOpticsAttributes(slotNumber);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Writes a signed calibration value for a slot; getPowerCalibration reads the same int type
	 * back.
	 */
	@Override
	public void setPowerCalibration (int slotNumber, int setPoint) throws xWrongInterfaceType, xSettingDisabled, xProvisioningError, xNoSuchInterface
	{
		while( !_is_local() )
		{
 			InputStream _input = null;
			try {
				org.omg.CORBA.portable.OutputStream _output = _request( "setPowerCalibration", true );
				_output.write_ulong( slotNumber );
				// Signed long on the wire, so negative calibration values keep their sign.
				_output.write_long( setPoint );
				_input = _invoke(_output);
				return;
			} catch( RemarshalException _e ) {
			} catch( ApplicationException _ax ) {
				String _id = _ax.getId();
				// Wrong-type, disabled-setting, provisioning and no-such-interface are mapped.
				if(_id.equals( "IDL:If/xWrongInterfaceType:1.0" ))
					throw xWrongInterfaceTypeHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:Optics/xSettingDisabled:1.0" ))
					throw xSettingDisabledHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:Optics/xProvisioningError:1.0" ))
					throw xProvisioningErrorHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:If/xNoSuchInterface:1.0" ))
					throw xNoSuchInterfaceHelper.read( _ax.getInputStream() );
				else throw new RuntimeException( "Unexpected exception " + _id );
			} finally {
				this._releaseReply( _input );
			}
		}
		ServantObject _so = _servant_preinvoke( "setPowerCalibration",_opsClass );
		if( _so == null ) throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
		AmplifiedOpticalLineOperations _self = ( AmplifiedOpticalLineOperations ) _so.servant;
		try {
			// Local call passes the int unchanged.
			_self.setPowerCalibration(slotNumber,setPoint);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Reads the control mode enum for a slot, the counterpart of setControlMode.
	 */
	@Override
	public eOpticalAmplifierControlMode getControlMode (int slotNumber) throws xWrongInterfaceType, xNoSuchInterface
	{
		while( !_is_local() )
		{
 			InputStream _input = null;
			try {
				org.omg.CORBA.portable.OutputStream _output = _request( "getControlMode", true );
				_output.write_ulong( slotNumber );
				_input = _invoke(_output);
				// Decoded with the same helper the setter writes with.
				eOpticalAmplifierControlMode _result = eOpticalAmplifierControlModeHelper.read( _input );
				return _result;
			} catch( RemarshalException _e ) {
			} catch( ApplicationException _ax ) {
				String _id = _ax.getId();
				// Two user exceptions are mapped.
				if(_id.equals( "IDL:If/xWrongInterfaceType:1.0" ))
					throw xWrongInterfaceTypeHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:If/xNoSuchInterface:1.0" ))
					throw xNoSuchInterfaceHelper.read( _ax.getInputStream() );
				else throw new RuntimeException( "Unexpected exception " + _id );
			} finally {
				this._releaseReply( _input );
			}
		}
		ServantObject _so = _servant_preinvoke( "getControlMode",_opsClass );
		if( _so == null ) throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
		AmplifiedOpticalLineOperations _self = ( AmplifiedOpticalLineOperations ) _so.servant;
		try {
			// Servant call for the colocated case.
			return _self.getControlMode(slotNumber);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Reads the add power alarm thresholds for a slot, using the struct type that
	 * setAddPowerThreshold writes.
	 */
	@Override
	public sAlarmThresholds getAddPowerThreshold (int slotNumber) throws xWrongInterfaceType, xProvisioningError, xNoSuchInterface
	{
		while( !_is_local() )
		{
 			InputStream _input = null;
			try {
				org.omg.CORBA.portable.OutputStream _output = _request( "getAddPowerThreshold", true );
				_output.write_ulong( slotNumber );
				_input = _invoke(_output);
				// Decoded before the finally block releases the stream.
				sAlarmThresholds _result = sAlarmThresholdsHelper.read( _input );
				return _result;
			} catch( RemarshalException _e ) {
			} catch( ApplicationException _ax ) {
				String _id = _ax.getId();
				// Wrong-type, provisioning and no-such-interface are mapped.
				if(_id.equals( "IDL:If/xWrongInterfaceType:1.0" ))
					throw xWrongInterfaceTypeHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:Optics/xProvisioningError:1.0" ))
					throw xProvisioningErrorHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:If/xNoSuchInterface:1.0" ))
					throw xNoSuchInterfaceHelper.read( _ax.getInputStream() );
				else throw new RuntimeException( "Unexpected exception " + _id );
			} finally {
				this._releaseReply( _input );
			}
		}
		ServantObject _so = _servant_preinvoke( "getAddPowerThreshold",_opsClass );
		if( _so == null ) throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
		AmplifiedOpticalLineOperations _self = ( AmplifiedOpticalLineOperations ) _so.servant;
		try {
			// Local path returns the servant's struct.
			return _self.getAddPowerThreshold(slotNumber);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Reads a signed 32-bit reference value for a slot; there is no matching setter among these
	 * operations.
	 */
	@Override
	public int getPowerReference (int slotNumber) throws xWrongInterfaceType, xNoSuchInterface
	{
		while( !_is_local() )
		{
 			InputStream _input = null;
			try {
				org.omg.CORBA.portable.OutputStream _output = _request( "getPowerReference", true );
				_output.write_ulong( slotNumber );
				_input = _invoke(_output);
				// read_long decodes the int before release.
				int _result = _input.read_long();
				return _result;
			} catch( RemarshalException _e ) {
			} catch( ApplicationException _ax ) {
				String _id = _ax.getId();
				// Two user exceptions are mapped.
				if(_id.equals( "IDL:If/xWrongInterfaceType:1.0" ))
					throw xWrongInterfaceTypeHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:If/xNoSuchInterface:1.0" ))
					throw xNoSuchInterfaceHelper.read( _ax.getInputStream() );
				else throw new RuntimeException( "Unexpected exception " + _id );
			} finally {
				this._releaseReply( _input );
			}
		}
		ServantObject _so = _servant_preinvoke( "getPowerReference",_opsClass );
		if( _so == null ) throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
		AmplifiedOpticalLineOperations _self = ( AmplifiedOpticalLineOperations ) _so.servant;
		try {
			// Servant call for the colocated case.
			return _self.getPowerReference(slotNumber);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Sends the slot and an interval type to clear statistics for that interval type only; nothing
	 * is returned.
	 */
	@Override
	public void clearOpticsStats (int slotNumber, eIntervalType intervalType) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
	{
		while( !_is_local() )
		{
 			InputStream _input = null;
			try {
				org.omg.CORBA.portable.OutputStream _output = _request( "clearOpticsStats", true );
				_output.write_ulong( slotNumber );
				// The interval type follows the slot, the same order that getOpticsTCAThresholds
				// uses.
				eIntervalTypeHelper.write( _output, intervalType );
				_input = _invoke(_output);
				return;
			} catch( RemarshalException _e ) {
			} catch( ApplicationException _ax ) {
				String _id = _ax.getId();
				// Wrong-type, internal comm and no-such-interface are mapped.
				if(_id.equals( "IDL:If/xWrongInterfaceType:1.0" ))
					throw xWrongInterfaceTypeHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:If/xInternalCommError:1.0" ))
					throw xInternalCommErrorHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:If/xNoSuchInterface:1.0" ))
					throw xNoSuchInterfaceHelper.read( _ax.getInputStream() );
				else throw new RuntimeException( "Unexpected exception " + _id );
			} finally {
				this._releaseReply( _input );
			}
		}
		ServantObject _so = _servant_preinvoke( "clearOpticsStats",_opsClass );
		if( _so == null ) throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
		AmplifiedOpticalLineOperations _self = ( AmplifiedOpticalLineOperations ) _so.servant;
		try {
			// Local call with both arguments.
			_self.clearOpticsStats(slotNumber,intervalType);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Reads the laser status enum for a slot; this getter can also report xFeatureUnsupported.
	 */
	@Override
	public eLaserStatus getLaserStatus (int slotNumber) throws xWrongInterfaceType, xInternalCommError, xFeatureUnsupported, xNoSuchInterface
	{
		while( !_is_local() )
		{
 			InputStream _input = null;
			try {
				org.omg.CORBA.portable.OutputStream _output = _request( "getLaserStatus", true );
				_output.write_ulong( slotNumber );
				_input = _invoke(_output);
				// Enum decoded before the reply is released.
				eLaserStatus _result = eLaserStatusHelper.read( _input );
				return _result;
			} catch( RemarshalException _e ) {
			} catch( ApplicationException _ax ) {
				String _id = _ax.getId();
				// Four user exceptions are mapped, in the declared order.
				if(_id.equals( "IDL:If/xWrongInterfaceType:1.0" ))
					throw xWrongInterfaceTypeHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:If/xInternalCommError:1.0" ))
					throw xInternalCommErrorHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:Optics/xFeatureUnsupported:1.0" ))
					throw xFeatureUnsupportedHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:If/xNoSuchInterface:1.0" ))
					throw xNoSuchInterfaceHelper.read( _ax.getInputStream() );
				else throw new RuntimeException( "Unexpected exception " + _id );
			} finally {
				this._releaseReply( _input );
			}
		}
		ServantObject _so = _servant_preinvoke( "getLaserStatus",_opsClass );
		if( _so == null ) throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
		AmplifiedOpticalLineOperations _self = ( AmplifiedOpticalLineOperations ) _so.servant;
		try {
			// Servant call for the colocated case.
			return _self.getLaserStatus(slotNumber);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Sends a signed attenuation value for a slot; the argument layout and the five mapped
	 * exceptions match setVOAPower.
	 */
	@Override
	public void setVOAAttenuation (int slotNumber, int Attenuation) throws xWrongInterfaceType, xInternalCommError, xFeatureUnsupported, xProvisioningError, xNoSuchInterface
	{
		while( !_is_local() )
		{
 			InputStream _input = null;
			try {
				org.omg.CORBA.portable.OutputStream _output = _request( "setVOAAttenuation", true );
				_output.write_ulong( slotNumber );
				// Signed long after the unsigned slot, the same layout setVOAPower uses for its
				// power value.
				_output.write_long( Attenuation );
				_input = _invoke(_output);
				return;
			} catch( RemarshalException _e ) {
			} catch( ApplicationException _ax ) {
				String _id = _ax.getId();
				// Wrong-type, internal comm, feature-unsupported, provisioning and
				// no-such-interface are mapped.
				if(_id.equals( "IDL:If/xWrongInterfaceType:1.0" ))
					throw xWrongInterfaceTypeHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:If/xInternalCommError:1.0" ))
					throw xInternalCommErrorHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:Optics/xFeatureUnsupported:1.0" ))
					throw xFeatureUnsupportedHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:Optics/xProvisioningError:1.0" ))
					throw xProvisioningErrorHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:If/xNoSuchInterface:1.0" ))
					throw xNoSuchInterfaceHelper.read( _ax.getInputStream() );
				else throw new RuntimeException( "Unexpected exception " + _id );
			} finally {
				this._releaseReply( _input );
			}
		}
		ServantObject _so = _servant_preinvoke( "setVOAAttenuation",_opsClass );
		if( _so == null ) throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
		AmplifiedOpticalLineOperations _self = ( AmplifiedOpticalLineOperations ) _so.servant;
		try {
			// Local call passes the attenuation unchanged.
			_self.setVOAAttenuation(slotNumber,Attenuation);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Sets the switchable port state enum for a slot, the counterpart of getPortState.
	 */
	@Override
	public void setPortState (int slotNumber, eSwitchablePortState setPoint) throws xWrongInterfaceType, xProvisioningError, xNoSuchInterface
	{
		while( !_is_local() )
		{
 			InputStream _input = null;
			try {
				org.omg.CORBA.portable.OutputStream _output = _request( "setPortState", true );
				_output.write_ulong( slotNumber );
				// Written with the same helper getPortState reads with, after the slot.
				eSwitchablePortStateHelper.write( _output, setPoint );
				_input = _invoke(_output);
				return;
			} catch( RemarshalException _e ) {
			} catch( ApplicationException _ax ) {
				String _id = _ax.getId();
				// Three user exceptions are mapped.
				if(_id.equals( "IDL:If/xWrongInterfaceType:1.0" ))
					throw xWrongInterfaceTypeHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:Optics/xProvisioningError:1.0" ))
					throw xProvisioningErrorHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:If/xNoSuchInterface:1.0" ))
					throw xNoSuchInterfaceHelper.read( _ax.getInputStream() );
				else throw new RuntimeException( "Unexpected exception " + _id );
			} finally {
				this._releaseReply( _input );
			}
		}
		ServantObject _so = _servant_preinvoke( "setPortState",_opsClass );
		if( _so == null ) throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
		AmplifiedOpticalLineOperations _self = ( AmplifiedOpticalLineOperations ) _so.servant;
		try {
			// Servant call with the slot and state.
			_self.setPortState(slotNumber,setPoint);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Sends a signed tilt calibration value for a slot; its layout and exception set match
	 * setPowerCalibration.
	 */
	@Override
	public void setTiltCalibration (int slotNumber, int setPoint) throws xWrongInterfaceType, xSettingDisabled, xProvisioningError, xNoSuchInterface
	{
		while( !_is_local() )
		{
 			InputStream _input = null;
			try {
				org.omg.CORBA.portable.OutputStream _output = _request( "setTiltCalibration", true );
				_output.write_ulong( slotNumber );
				// Signed long written after the unsigned slot.
				_output.write_long( setPoint );
				_input = _invoke(_output);
				return;
			} catch( RemarshalException _e ) {
			} catch( ApplicationException _ax ) {
				String _id = _ax.getId();
				// Wrong-type, disabled-setting, provisioning and no-such-interface are mapped;
				// anything else becomes a RuntimeException.
				if(_id.equals( "IDL:If/xWrongInterfaceType:1.0" ))
					throw xWrongInterfaceTypeHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:Optics/xSettingDisabled:1.0" ))
					throw xSettingDisabledHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:Optics/xProvisioningError:1.0" ))
					throw xProvisioningErrorHelper.read( _ax.getInputStream() );
				else if(_id.equals( "IDL:If/xNoSuchInterface:1.0" ))
					throw xNoSuchInterfaceHelper.read( _ax.getInputStream() );
				else throw new RuntimeException( "Unexpected exception " + _id );
			} finally {
				this._releaseReply( _input );
			}
		}
		ServantObject _so = _servant_preinvoke( "setTiltCalibration",_opsClass );
		if( _so == null ) throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
		AmplifiedOpticalLineOperations _self = ( AmplifiedOpticalLineOperations ) _so.servant;
		try {
			// Local servant call; postinvoke follows in the finally block as in every other
			// operation.
			_self.setTiltCalibration(slotNumber,setPoint);
		} finally {
			_servant_postinvoke(_so);
		}
	}

}
