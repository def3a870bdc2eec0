/*
 * Acts as the client-side proxy for the OpticalChannel remote interface. Each method either sends
 * a request through the ORB or, when the target object is in the same process, calls the servant
 * directly. On the remote path a method opens a request named after the operation, writes its
 * arguments in a fixed order, invokes it and decodes the reply with the matching helper, and a
 * RemarshalException makes the surrounding while loop try again. User exceptions arrive as
 * ApplicationException and are turned back into typed exceptions by comparing repository ids. On
 * the local path, _servant_preinvoke and _servant_postinvoke bracket the direct call, with
 * _opsClass naming the type the servant must have.
 */
package sellatix.cms.idl.Optics;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Common.eIntervalTypeHelper;
import sellatix.cms.idl.Common.eWavelength;
import sellatix.cms.idl.Common.eWavelengthHelper;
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
 * Every method below has the same two-branch shape, so a change to the retry, the exception
 * mapping or the local dispatch has to be made in each method to keep them consistent. The
 * ObjectImpl base and its delegate supply _request, _invoke, _is_local and the servant hooks. The
 * only state this class holds itself is the id list and the operations class.
 */
public class _OpticalChannelStub extends ObjectImpl implements sellatix.cms.idl.Optics.OpticalChannel {
	/**
	 * Repository ids this stub answers to, with OpticalChannel first and General second, so the
	 * object is also treated as a General. The strings must match the ids the server side uses
	 * exactly, version suffix included.
	 */
	private String[] ids = { "IDL:Optics/OpticalChannel:1.0", "IDL:Optics/General:1.0"};

	/**
	 * Returns the field itself rather than a copy, so any code that changes an element changes
	 * what this stub reports from then on.
	 */
	public String[] _ids() {
		return ids;
	}

	/**
	 * Sends oCh as an IDL unsigned long and power as a signed long. Only the bit pattern is
	 * written, so a Java int of -1 for oCh goes out as 4294967295. The method returns normally
	 * once a reply arrives with no exception. Otherwise it raises one of the five declared user
	 * exceptions, or a RuntimeException for any other id.
	 */
	public void setVOAPower(int oCh, int power) throws xWrongInterfaceType , xInternalCommError , xFeatureUnsupported , xProvisioningError , xNoSuchInterface {
		// The loop runs only while the target is remote. After a RemarshalException it checks
		// again, so a retry switches to the local path below if the object has become collocated
		// in the meantime.
		while (!_is_local()) {
			// Declared outside the try so the finally block can release the reply. If _request or
			// _invoke throws before _in is assigned, the value passed there is still null.
			InputStream _in = null;
			try {
				// The true flag asks for a response, so _invoke waits until the server replies or
				// raises an exception. Operations that return void still wait for completion this
				// way.
				OutputStream _out = _request( "setVOAPower", true);
				// Argument order on the wire must match the server's parameter order: the channel
				// first, then the power value.
				_out.write_ulong(oCh);
				_out.write_long(power);
				// For a void operation the reply body is never read; the stream is kept only so
				// the finally block can release it.
				_in = _invoke(_out);
				return;
			} catch( RemarshalException _rx) {
				//this simply means we are retrying
			} catch( ApplicationException _ax) {
				// The id is the repository id of the exception the server raised. It picks the
				// helper that decodes the exception body from the ApplicationException's own
				// stream.
				String _id = _ax.getId();
				// Comparison is exact string equality, so an id with a different module prefix or
				// a version suffix such as :2.0 falls through to the RuntimeException branch.
				if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) 
					throw xWrongInterfaceTypeHelper.read( _ax.getInputStream());
				else if (_id.equals("IDL:If/xInternalCommError:1.0")) 
					throw xInternalCommErrorHelper.read( _ax.getInputStream());
				else if (_id.equals("IDL:Optics/xFeatureUnsupported:1.0")) 
					throw xFeatureUnsupportedHelper.read( _ax.getInputStream());
				else if (_id.equals("IDL:Optics/xProvisioningError:1.0")) 
					throw xProvisioningErrorHelper.read( _ax.getInputStream());
				else if (_id.equals("IDL:If/xNoSuchInterface:1.0")) 
					throw xNoSuchInterfaceHelper.read( _ax.getInputStream());
				else 
					throw new RuntimeException ("Unexpected exception " + _id) ;
			} finally {
				// Runs on every exit from the try: after a normal return, after a mapped exception
				// is thrown, and before each retry. No reply stream is left held across loop
				// passes.
				_releaseReply( _in );
			}
		}
		// Reached only once _is_local() is true. It asks the ORB for the servant and passes
		// _opsClass so the ORB can check that the servant implements the operations interface.
		ServantObject _object = _servant_preinvoke( "setVOAPower", _opsClass);
		// A null result means the ORB will not hand out the servant for a direct call. The method
		// then fails with a CORBA UNKNOWN system exception instead of falling back to a remote
		// request.
		if (_object == null)
			throw new UNKNOWN("local invocations not supported!");

		// The cast relies on the preinvoke contract that the servant matches _opsClass. The direct
		// call passes the Java values as they are, with no marshalling.
		OpticalChannelOperations _serv = (OpticalChannelOperations)_object.servant;
		try {
			_serv.setVOAPower(oCh, power );
		} finally {
			// Pairs with the preinvoke call and must run even if the servant throws, so the ORB's
			// bookkeeping for the direct call is always closed.
			_servant_postinvoke(_object);
		}
	}

	/**
	 * Sends only the channel number and returns the decoded equalization structure. Only
	 * xWrongInterfaceType and xNoSuchInterface are mapped, so any other user exception id from the
	 * server surfaces as a RuntimeException.
	 */
	public sOChEqualizationInfo getOChEqualizationAttributes(int oCh) throws xWrongInterfaceType , xNoSuchInterface {
		while (!_is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request( "getOChEqualizationAttributes", true);
				_out.write_ulong(oCh);
				_in = _invoke(_out);
				// The helper reads the whole result while evaluating the return expression. Only
				// after that does the finally block release the reply, so decoding always happens
				// while the reply stream is still held.
				return sOChEqualizationInfoHelper.read( _in );
			} catch( RemarshalException _rx) {
				//this simply means we are retrying
			} catch( ApplicationException _ax) {
				String _id = _ax.getId();
				if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) 
					throw xWrongInterfaceTypeHelper.read( _ax.getInputStream());
				else if (_id.equals("IDL:If/xNoSuchInterface:1.0")) 
					throw xNoSuchInterfaceHelper.read( _ax.getInputStream());
				else 
					throw new RuntimeException ("Unexpected exception " + _id) ;
			} finally {
				_releaseReply( _in );
			}
		}
		// Same local dispatch as in setVOAPower; the operation name passed here must match the
		// servant method that is called below.
		ServantObject _object = _servant_preinvoke( "getOChEqualizationAttributes", _opsClass);
		if (_object == null)
			throw new UNKNOWN("local invocations not supported!");

		OpticalChannelOperations _serv = (OpticalChannelOperations)_object.servant;
		try {
			// On the local path the value the servant returns is passed straight back. Nothing in
			// this code copies it through marshalling.
			return _serv.getOChEqualizationAttributes(oCh);
		} finally {
			_servant_postinvoke(_object);
		}
	}

	/**
	 * Writes the channel, then the wavelength enum through eWavelengthHelper, whose encoding must
	 * match the server's enum layout. Four user exceptions are recognized, including xConfigError
	 * and xSettingDisabled.
	 */
	public void setExpectedWavelength(int oCh, eWavelength wavelength) throws xConfigError , xWrongInterfaceType , xSettingDisabled , xNoSuchInterface {
		while (!_is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request( "setExpectedWavelength", true);
				_out.write_ulong(oCh);
				// The enum goes through its helper rather than a raw integer write, so its wire
				// encoding is defined in one place.
				eWavelengthHelper.write( _out, wavelength);
				_in = _invoke(_out);
				return;
			} catch( RemarshalException _rx) {
				//this simply means we are retrying
			} catch( ApplicationException _ax) {
				String _id = _ax.getId();
				// xConfigError is under the If module while xSettingDisabled is under Optics. The
				// module prefix in each id must match exactly for the exception to be mapped.
				if (_id.equals("IDL:If/xConfigError:1.0")) 
					throw xConfigErrorHelper.read( _ax.getInputStream());
				else if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) 
					throw xWrongInterfaceTypeHelper.read( _ax.getInputStream());
				else if (_id.equals("IDL:Optics/xSettingDisabled:1.0")) 
					throw xSettingDisabledHelper.read( _ax.getInputStream());
				else if (_id.equals("IDL:If/xNoSuchInterface:1.0")) 
					throw xNoSuchInterfaceHelper.read( _ax.getInputStream());
				else 
					throw new RuntimeException ("Unexpected exception " + _id) ;
			} finally {
				_releaseReply( _in );
			}
		}
		ServantObject _object = _servant_preinvoke( "setExpectedWavelength", _opsClass);
		if (_object == null)
			throw new UNKNOWN("local invocations not supported!");

		OpticalChannelOperations _serv = (OpticalChannelOperations)_object.servant;
		try {
			_serv.setExpectedWavelength(oCh, wavelength );
		} finally {
			_servant_postinvoke(_object);
		}
	}

	/**
	 * Read counterpart of setOpticsAlmThresholds. It sends the channel and decodes an
	 * sOpticsAlmThresholds from the reply, so both sides must agree on that structure's layout.
	 */
	public sOpticsAlmThresholds getOpticsAlmThresholds(int oCh) throws xWrongInterfaceType , xNoSuchInterface {
		while (!_is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request( "getOpticsAlmThresholds", true);
				_out.write_ulong(oCh);
				_in = _invoke(_out);
				// Decoding failures from a malformed reply surface from this helper call, and the
				// finally block still releases the reply.
				return sOpticsAlmThresholdsHelper.read( _in );
			} catch( RemarshalException _rx) {
				//this simply means we are retrying
			} catch( ApplicationException _ax) {
				String _id = _ax.getId();
				if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) 
					throw xWrongInterfaceTypeHelper.read( _ax.getInputStream());
				else if (_id.equals("IDL:If/xNoSuchInterface:1.0")) 
					throw xNoSuchInterfaceHelper.read( _ax.getInputStream());
				else 
					throw new RuntimeException ("Unexpected exception " + _id) ;
			} finally {
				_releaseReply( _in );
			}
		}
		ServantObject _object = _servant_preinvoke( "getOpticsAlmThresholds", _opsClass);
		if (_object == null)
			throw new UNKNOWN("local invocations not supported!");

		OpticalChannelOperations _serv = (OpticalChannelOperations)_object.servant;
		try {
			return _serv.getOpticsAlmThresholds(oCh);
		} finally {
			_servant_postinvoke(_object);
		}
	}

	/**
	 * Returns the wavelength the server reports for the channel. The same eWavelengthHelper used
	 * by setExpectedWavelength decodes it, so a change to eWavelength affects both directions.
	 */
	public eWavelength getActualWavelength(int oCh) throws xWrongInterfaceType , xNoSuchInterface {
		while (!_is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request( "getActualWavelength", true);
				_out.write_ulong(oCh);
				_in = _invoke(_out);
				// The enum is decoded before the finally block releases the reply, as with every
				// other return in this class.
				return eWavelengthHelper.read( _in );
			} catch( RemarshalException _rx) {
				//this simply means we are retrying
			} catch( ApplicationException _ax) {
				String _id = _ax.getId();
				if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) 
					throw xWrongInterfaceTypeHelper.read( _ax.getInputStream());
				else if (_id.equals("IDL:If/xNoSuchInterface:1.0")) 
					throw xNoSuchInterfaceHelper.read( _ax.getInputStream());
				else 
					throw new RuntimeException ("Unexpected exception " + _id) ;
			} finally {
				_releaseReply( _in );
			}
		}
		ServantObject _object = _servant_preinvoke( "getActualWavelength", _opsClass);
		if (_object == null)
			throw new UNKNOWN("local invocations not supported!");

		OpticalChannelOperations _serv = (OpticalChannelOperations)_object.servant;
		try {
			return _serv.getActualWavelength(oCh);
		} finally {
			_servant_postinvoke(_object);
		}
	}

	/**
	 * Takes a laser index rather than a channel number, but the index travels the same way, as an
	 * unsigned long. The call waits for the server to reply and returns nothing.
	 */
	public void manualRestart(int laserIndex) throws xWrongInterfaceType , xInternalCommError , xNoSuchInterface {
		while (!_is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request( "manualRestart", true);
				// laserIndex is the only argument, so the request body is a single 4-byte unsigned
				// value; a negative Java int arrives as a large unsigned number.
				_out.write_ulong(laserIndex);
				_in = _invoke(_out);
				return;
			} catch( RemarshalException _rx) {
				//this simply means we are retrying
			} catch( ApplicationException _ax) {
				String _id = _ax.getId();
				if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) 
					throw xWrongInterfaceTypeHelper.read( _ax.getInputStream());
				else if (_id.equals("IDL:If/xInternalCommError:1.0")) 
					throw xInternalCommErrorHelper.read( _ax.getInputStream());
				else if (_id.equals("IDL:If/xNoSuchInterface:1.0")) 
					throw xNoSuchInterfaceHelper.read( _ax.getInputStream());
				else 
					throw new RuntimeException ("Unexpected exception " + _id) ;
			} finally {
				_releaseReply( _in );
			}
		}
		ServantObject _object = _servant_preinvoke( "manualRestart", _opsClass);
		if (_object == null)
			throw new UNKNOWN("local invocations not supported!");

		OpticalChannelOperations _serv = (OpticalChannelOperations)_object.servant;
		try {
			_serv.manualRestart(laserIndex );
		} finally {
			_servant_postinvoke(_object);
		}
	}

	/**
	 * Returns the expected wavelength for the channel. Unlike setExpectedWavelength, it maps only
	 * the two interface lookup exceptions, not the configuration or setting errors.
	 */
	public eWavelength getExpectedWavelength(int oCh) throws xWrongInterfaceType , xNoSuchInterface {
		while (!_is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request( "getExpectedWavelength", true);
				_out.write_ulong(oCh);
				_in = _invoke(_out);
				return eWavelengthHelper.read( _in );
			} catch( RemarshalException _rx) {
				//this simply means we are retrying
			} catch( ApplicationException _ax) {
				String _id = _ax.getId();
				if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) 
					throw xWrongInterfaceTypeHelper.read( _ax.getInputStream());
				else if (_id.equals("IDL:If/xNoSuchInterface:1.0")) 
					throw xNoSuchInterfaceHelper.read( _ax.getInputStream());
				else 
					throw new RuntimeException ("Unexpected exception " + _id) ;
			} finally {
				_releaseReply( _in );
			}
		}
		ServantObject _object = _servant_preinvoke( "getExpectedWavelength", _opsClass);
		if (_object == null)
			throw new UNKNOWN("local invocations not supported!");

		OpticalChannelOperations _serv = (OpticalChannelOperations)_object.servant;
		try {
			return _serv.getExpectedWavelength(oCh);
		} finally {
			_servant_postinvoke(_object);
		}
	}

	/**
	 * Marshals three arguments in order: the channel, the thresholds structure, then the interval
	 * type. getOpticsTCAThresholds reads thresholds back for a given channel and period.
	 */
	public void setOpticsTCAThresholds(int oCh, sOpticsTCAThresholds thresholds, eIntervalType period) throws xWrongInterfaceType , xProvisioningError , xNoSuchInterface {
		while (!_is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request( "setOpticsTCAThresholds", true);
				_out.write_ulong(oCh);
				sOpticsTCAThresholdsHelper.write( _out, thresholds);
				// The period goes last. Swapping it with the thresholds would make the server
				// decode the structure from the wrong bytes.
				eIntervalTypeHelper.write( _out, period);
				_in = _invoke(_out);
				return;
			} catch( RemarshalException _rx) {
				//this simply means we are retrying
			} catch( ApplicationException _ax) {
				String _id = _ax.getId();
				if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) 
					throw xWrongInterfaceTypeHelper.read( _ax.getInputStream());
				else if (_id.equals("IDL:Optics/xProvisioningError:1.0")) 
					throw xProvisioningErrorHelper.read( _ax.getInputStream());
				else if (_id.equals("IDL:If/xNoSuchInterface:1.0")) 
					throw xNoSuchInterfaceHelper.read( _ax.getInputStream());
				else 
					throw new RuntimeException ("Unexpected exception " + _id) ;
			} finally {
				_releaseReply( _in );
			}
		}
		ServantObject _object = _servant_preinvoke( "setOpticsTCAThresholds", _opsClass);
		if (_object == null)
			throw new UNKNOWN("local invocations not supported!");

		OpticalChannelOperations _serv = (OpticalChannelOperations)_object.servant;
		try {
			// The local call receives the same three values in the same order as the remote
			// request, with no conversion.
			_serv.setOpticsTCAThresholds(oCh, thresholds, period );
		} finally {
			_servant_postinvoke(_object);
		}
	}

	/**
	 * The reply is a bare signed 32-bit value read with read_long, not a structure, so no helper
	 * is involved. setPowerCalibration is the matching setter.
	 */
	public int getPowerCalibration(int oCh) throws xWrongInterfaceType , xNoSuchInterface {
		while (!_is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request( "getPowerCalibration", true);
				_out.write_ulong(oCh);
				_in = _invoke(_out);
				// IDL long maps to Java int, so the full signed range from -2147483648 to
				// 2147483647 comes back unchanged.
				return _in.read_long();
			} catch( RemarshalException _rx) {
				//this simply means we are retrying
			} catch( ApplicationException _ax) {
				String _id = _ax.getId();
				if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) 
					throw xWrongInterfaceTypeHelper.read( _ax.getInputStream());
				else if (_id.equals("IDL:If/xNoSuchInterface:1.0")) 
					throw xNoSuchInterfaceHelper.read( _ax.getInputStream());
				else 
					throw new RuntimeException ("Unexpected exception " + _id) ;
			} finally {
				_releaseReply( _in );
			}
		}
		ServantObject _object = _servant_preinvoke( "getPowerCalibration", _opsClass);
		if (_object == null)
			throw new UNKNOWN("local invocations not supported!");

		OpticalChannelOperations _serv = (OpticalChannelOperations)_object.servant;
		try {
			return _serv.getPowerCalibration(oCh);
		} finally {
			_servant_postinvoke(_object);
		}
	}

	/**
	 * The only method here that maps xReadOnlyAttr, so besides xProvisioningError the server can
	 * refuse the write as a read-only attribute.
	 */
	public void setOpticsAlmThresholds(int oCh, sOpticsAlmThresholds thresholds) throws xWrongInterfaceType , xReadOnlyAttr , xProvisioningError , xNoSuchInterface {
		while (!_is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request( "setOpticsAlmThresholds", true);
				_out.write_ulong(oCh);
				// The structure is written after the channel, in the order the server reads its
				// parameters.
				sOpticsAlmThresholdsHelper.write( _out, thresholds);
				_in = _invoke(_out);
				return;
			} catch( RemarshalException _rx) {
				//this simply means we are retrying
			} catch( ApplicationException _ax) {
				String _id = _ax.getId();
				if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) 
					throw xWrongInterfaceTypeHelper.read( _ax.getInputStream());
				else if (_id.equals("IDL:If/xReadOnlyAttr:1.0")) 
					throw xReadOnlyAttrHelper.read( _ax.getInputStream());
				else if (_id.equals("IDL:Optics/xProvisioningError:1.0")) 
					throw xProvisioningErrorHelper.read( _ax.getInputStream());
				else if (_id.equals("IDL:If/xNoSuchInterface:1.0")) 
					throw xNoSuchInterfaceHelper.read( _ax.getInputStream());
				else 
					throw new RuntimeException ("Unexpected exception " + _id) ;
			} finally {
				_releaseReply( _in );
			}
		}
		ServantObject _object = _servant_preinvoke( "setOpticsAlmThresholds", _opsClass);
		if (_object == null)
			throw new UNKNOWN("local invocations not supported!");

		OpticalChannelOperations _serv = (OpticalChannelOperations)_object.servant;
		try {
			_serv.setOpticsAlmThresholds(oCh, thresholds );
		} finally {
			_servant_postinvoke(_object);
		}
	}

	/**
	 * Sends the channel and then the period, so the server can return the thresholds for that
	 * interval type. The order mirrors the first and last arguments of setOpticsTCAThresholds.
	 */
	public sOpticsTCAThresholds getOpticsTCAThresholds(int oCh, eIntervalType period) throws xWrongInterfaceType , xNoSuchInterface {
		while (!_is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request( "getOpticsTCAThresholds", true);
				_out.write_ulong(oCh);
				// The period is written through eIntervalTypeHelper, the same encoder the setter
				// and the statistics calls use.
				eIntervalTypeHelper.write( _out, period);
				_in = _invoke(_out);
				return sOpticsTCAThresholdsHelper.read( _in );
			} catch( RemarshalException _rx) {
				//this simply means we are retrying
			} catch( ApplicationException _ax) {
				String _id = _ax.getId();
				if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) 
					throw xWrongInterfaceTypeHelper.read( _ax.getInputStream());
				else if (_id.equals("IDL:If/xNoSuchInterface:1.0")) 
					throw xNoSuchInterfaceHelper.read( _ax.getInputStream());
				else 
					throw new RuntimeException ("Unexpected exception " + _id) ;
			} finally {
				_releaseReply( _in );
			}
		}
		ServantObject _object = _servant_preinvoke( "getOpticsTCAThresholds", _opsClass);
		if (_object == null)
			throw new UNKNOWN("local invocations not supported!");

		OpticalChannelOperations _serv = (OpticalChannelOperations)_object.servant;
		try {
			return _serv.getOpticsTCAThresholds(oCh, period);
		} finally {
			_servant_postinvoke(_object);
		}
	}

	/**
	 * Selects one statistics record by channel, interval type and interval number, then decodes it
	 * as sOpticsPmStats. It can also fail with xInternalCommError.
	 */
	public sOpticsPmStats getOpticsStats(int oCh, eIntervalType period, short interval) throws xWrongInterfaceType , xInternalCommError , xNoSuchInterface {
		while (!_is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request( "getOpticsStats", true);
				_out.write_ulong(oCh);
				eIntervalTypeHelper.write( _out, period);
				// interval is an IDL short, so only values from -32768 to 32767 can be sent; the
				// Java short parameter already limits the range.
				_out.write_short(interval);
				_in = _invoke(_out);
				return sOpticsPmStatsHelper.read( _in );
			} catch( RemarshalException _rx) {
				//this simply means we are retrying
			} catch( ApplicationException _ax) {
				String _id = _ax.getId();
				if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) 
					throw xWrongInterfaceTypeHelper.read( _ax.getInputStream());
				else if (_id.equals("IDL:If/xInternalCommError:1.0")) 
					throw xInternalCommErrorHelper.read( _ax.getInputStream());
				else if (_id.equals("IDL:If/xNoSuchInterface:1.0")) 
					throw xNoSuchInterfaceHelper.read( _ax.getInputStream());
				else 
					throw new RuntimeException ("Unexpected exception " + _id) ;
			} finally {
				_releaseReply( _in );
			}
		}
		ServantObject _object = _servant_preinvoke( "getOpticsStats", _opsClass);
		if (_object == null)
			throw new UNKNOWN("local invocations not supported!");

		OpticalChannelOperations _serv = (OpticalChannelOperations)_object.servant;
		try {
			return _serv.getOpticsStats(oCh, period, interval);
		} finally {
			_servant_postinvoke(_object);
		}
	}

	/**
	 * Returns the ring direction enum for the channel, read with eRingDirectionHelper;
	 * setDirectionality writes the same type.
	 */
	public eRingDirection getDirectionality(int oCh) throws xWrongInterfaceType , xInternalCommError , xNoSuchInterface {
		while (!_is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request( "getDirectionality", true);
				_out.write_ulong(oCh);
				_in = _invoke(_out);
				// A reply holding an enum value the helper does not know fails inside this read,
				// and the reply is still released.
				return eRingDirectionHelper.read( _in );
			} catch( RemarshalException _rx) {
				//this simply means we are retrying
			} catch( ApplicationException _ax) {
				String _id = _ax.getId();
				if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) 
					throw xWrongInterfaceTypeHelper.read( _ax.getInputStream());
				else if (_id.equals("IDL:If/xInternalCommError:1.0")) 
					throw xInternalCommErrorHelper.read( _ax.getInputStream());
				else if (_id.equals("IDL:If/xNoSuchInterface:1.0")) 
					throw xNoSuchInterfaceHelper.read( _ax.getInputStream());
				else 
					throw new RuntimeException ("Unexpected exception " + _id) ;
			} finally {
				_releaseReply( _in );
			}
		}
		ServantObject _object = _servant_preinvoke( "getDirectionality", _opsClass);
		if (_object == null)
			throw new UNKNOWN("local invocations not supported!");

		OpticalChannelOperations _serv = (OpticalChannelOperations)_object.servant;
		try {
			return _serv.getDirectionality(oCh);
		} finally {
			_servant_postinvoke(_object);
		}
	}

	/**
	 * Returns the raw signed int the server sends. This code applies no range check, so a caller
	 * using it as a count should handle negative values.
	 */
	public int getPmValidIntervals(int oCh) throws xWrongInterfaceType , xInternalCommError , xNoSuchInterface {
		while (!_is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request( "getPmValidIntervals", true);
				_out.write_ulong(oCh);
				_in = _invoke(_out);
				// Read directly from the stream, like getPowerCalibration, with no helper in
				// between.
				return _in.read_long();
			} catch( RemarshalException _rx) {
				//this simply means we are retrying
			} catch( ApplicationException _ax) {
				String _id = _ax.getId();
				if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) 
					throw xWrongInterfaceTypeHelper.read( _ax.getInputStream());
				else if (_id.equals("IDL:If/xInternalCommError:1.0")) 
					throw xInternalCommErrorHelper.read( _ax.getInputStream());
				else if (_id.equals("IDL:If/xNoSuchInterface:1.0")) 
					throw xNoSuchInterfaceHelper.read( _ax.getInputStream());
				else 
					throw new RuntimeException ("Unexpected exception " + _id) ;
			} finally {
				_releaseReply( _in );
			}
		}
		ServantObject _object = _servant_preinvoke( "getPmValidIntervals", _opsClass);
		if (_object == null)
			throw new UNKNOWN("local invocations not supported!");

		OpticalChannelOperations _serv = (OpticalChannelOperations)_object.servant;
		try {
			return _serv.getPmValidIntervals(oCh);
		} finally {
			_servant_postinvoke(_object);
		}
	}

	/**
	 * Keyed by slot number instead of channel, and declares no user exceptions. Any
	 * ApplicationException therefore becomes a RuntimeException carrying the id. The reply is
	 * decoded as a sequence, which can be empty.
	 */
	public sOpticalChannelAttributes[] getOpticsInterfacesOnSlot(int slotNumber) {
		while (!_is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request( "getOpticsInterfacesOnSlot", true);
				_out.write_ulong(slotNumber);
				_in = _invoke(_out);
				// The list helper reads the sequence length first and then each element, giving a
				// Java array of that length; a length of zero gives an empty array.
				return sOpticalChannelAttributesListHelper.read( _in );
			} catch( RemarshalException _rx) {
				//this simply means we are retrying
			} catch( ApplicationException _ax) {
				String _id = _ax.getId();
				// With no declared exceptions there is nothing to compare, but the message still
				// carries the id for diagnosis.
				throw new RuntimeException ("Unexpected exception " + _id) ;
			} finally {
				_releaseReply( _in );
			}
		}
		ServantObject _object = _servant_preinvoke( "getOpticsInterfacesOnSlot", _opsClass);
		if (_object == null)
			throw new UNKNOWN("local invocations not supported!");

		OpticalChannelOperations _serv = (OpticalChannelOperations)_object.servant;
		try {
			// Locally the servant's array is returned to the caller as is.
			return _serv.getOpticsInterfacesOnSlot(slotNumber);
		} finally {
			_servant_postinvoke(_object);
		}
	}

	/**
	 * Reads the switchable port state enum for the channel. Unlike most getters here, it can raise
	 * xProvisioningError, mapped from the Optics module id.
	 */
	public eSwitchablePortState getPortState(int oCh) throws xWrongInterfaceType , xProvisioningError , xNoSuchInterface {
		while (!_is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request( "getPortState", true);
				_out.write_ulong(oCh);
				_in = _invoke(_out);
				// eSwitchablePortStateHelper is also used by setPortState to write, so both calls
				// share one encoding.
				return eSwitchablePortStateHelper.read( _in );
			} catch( RemarshalException _rx) {
				//this simply means we are retrying
			} catch( ApplicationException _ax) {
				String _id = _ax.getId();
				if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) 
					throw xWrongInterfaceTypeHelper.read( _ax.getInputStream());
				else if (_id.equals("IDL:Optics/xProvisioningError:1.0")) 
					throw xProvisioningErrorHelper.read( _ax.getInputStream());
				else if (_id.equals("IDL:If/xNoSuchInterface:1.0")) 
					throw xNoSuchInterfaceHelper.read( _ax.getInputStream());
				else 
					throw new RuntimeException ("Unexpected exception " + _id) ;
			} finally {
				_releaseReply( _in );
			}
		}
		ServantObject _object = _servant_preinvoke( "getPortState", _opsClass);
		if (_object == null)
			throw new UNKNOWN("local invocations not supported!");

		OpticalChannelOperations _serv = (OpticalChannelOperations)_object.servant;
		try {
			return _serv.getPortState(oCh);
		} finally {
			_servant_postinvoke(_object);
		}
	}

	/**
	 * Returns one sOpticalChannelAttributes for the channel. This is the same element type that
	 * getOpticsInterfacesOnSlot returns as an array for a slot.
	 */
	public sOpticalChannelAttributes getOpticsAttributes(int oCh) throws xWrongInterfaceType , xNoSuchInterface {
		while (!_is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request( "getOpticsAttributes", true);
				_out.write_ulong(oCh);
				_in = _invoke(_out);
				// Uses the single-structure helper, not the list helper, so the reply carries no
				// length prefix.
				return sOpticalChannelAttributesHelper.read( _in );
			} catch( RemarshalException _rx) {
				//this simply means we are retrying
			} catch( ApplicationException _ax) {
				String _id = _ax.getId();
				if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) 
					throw xWrongInterfaceTypeHelper.read( _ax.getInputStream());
				else if (_id.equals("IDL:If/xNoSuchInterface:1.0")) 
					throw xNoSuchInterfaceHelper.read( _ax.getInputStream());
				else 
					throw new RuntimeException ("Unexpected exception " + _id) ;
			} finally {
				_releaseReply( _in );
			}
		}
		ServantObject _object = _servant_preinvoke( "getOpticsAttributes", _opsClass);
		if (_object == null)
			throw new UNKNOWN("local invocations not supported!");

		OpticalChannelOperations _serv = (OpticalChannelOperations)_object.servant;
		try {
			return _serv.getOpticsAttributes(oCh);
		} finally {
			_servant_postinvoke(_object);
		}
	}

	/**
	 * Writes the channel and an sAlarmThresholds structure. getAddPowerThreshold reads the same
	 * structure back and maps the same three exceptions.
	 */
	public void setAddPowerThreshold(int oCh, sAlarmThresholds power) throws xWrongInterfaceType , xProvisioningError , xNoSuchInterface {
		while (!_is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request( "setAddPowerThreshold", true);
				_out.write_ulong(oCh);
				// The structure is written through its helper immediately after the channel
				// number.
				sAlarmThresholdsHelper.write( _out, power);
				_in = _invoke(_out);
				return;
			} catch( RemarshalException _rx) {
				//this simply means we are retrying
			} catch( ApplicationException _ax) {
				String _id = _ax.getId();
				if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) 
					throw xWrongInterfaceTypeHelper.read( _ax.getInputStream());
				else if (_id.equals("IDL:Optics/xProvisioningError:1.0")) 
					throw xProvisioningErrorHelper.read( _ax.getInputStream());
				else if (_id.equals("IDL:If/xNoSuchInterface:1.0")) 
					throw xNoSuchInterfaceHelper.read( _ax.getInputStream());
				else 
					throw new RuntimeException ("Unexpected exception " + _id) ;
			} finally {
				_releaseReply( _in );
			}
		}
		ServantObject _object = _servant_preinvoke( "setAddPowerThreshold", _opsClass);
		if (_object == null)
			throw new UNKNOWN("local invocations not supported!");

		OpticalChannelOperations _serv = (OpticalChannelOperations)_object.servant;
		try {
			_serv.setAddPowerThreshold(oCh, power );
		} finally {
			_servant_postinvoke(_object);
		}
	}

	/**
	 * Takes only the channel, with no period or interval, and decodes an sBulkOpticsPmStats from a
	 * single reply.
	 */
	public sBulkOpticsPmStats getBulkOpticsStats(int oCh) throws xWrongInterfaceType , xInternalCommError , xNoSuchInterface {
		while (!_is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request( "getBulkOpticsStats", true);
				_out.write_ulong(oCh);
				_in = _invoke(_out);
				// The whole bulk structure is decoded before the reply is released, so a large
				// result costs one round trip.
				return sBulkOpticsPmStatsHelper.read( _in );
			} catch( RemarshalException _rx) {
				//this simply means we are retrying
			} catch( ApplicationException _ax) {
				String _id = _ax.getId();
				if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) 
					throw xWrongInterfaceTypeHelper.read( _ax.getInputStream());
				else if (_id.equals("IDL:If/xInternalCommError:1.0")) 
					throw xInternalCommErrorHelper.read( _ax.getInputStream());
				else if (_id.equals("IDL:If/xNoSuchInterface:1.0")) 
					throw xNoSuchInterfaceHelper.read( _ax.getInputStream());
				else 
					throw new RuntimeException ("Unexpected exception " + _id) ;
			} finally {
				_releaseReply( _in );
			}
		}
		ServantObject _object = _servant_preinvoke( "getBulkOpticsStats", _opsClass);
		if (_object == null)
			throw new UNKNOWN("local invocations not supported!");

		OpticalChannelOperations _serv = (OpticalChannelOperations)_object.servant;
		try {
			return _serv.getBulkOpticsStats(oCh);
		} finally {
			_servant_postinvoke(_object);
		}
	}

	/**
	 * Sends the channel and an eOSRIStatus enum. Besides the lookup exceptions it can fail with
	 * xInternalCommError.
	 */
	public void setOSRI(int oCh, eOSRIStatus osri) throws xWrongInterfaceType , xInternalCommError , xNoSuchInterface {
		while (!_is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request( "setOSRI", true);
				_out.write_ulong(oCh);
				// The enum is written through eOSRIStatusHelper after the channel, matching the
				// server's parameter order.
				eOSRIStatusHelper.write( _out, osri);
				_in = _invoke(_out);
				return;
			} catch( RemarshalException _rx) {
				//this simply means we are retrying
			} catch( ApplicationException _ax) {
				String _id = _ax.getId();
				if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) 
					throw xWrongInterfaceTypeHelper.read( _ax.getInputStream());
				else if (_id.equals("IDL:If/xInternalCommError:1.0")) 
					throw xInternalCommErrorHelper.read( _ax.getInputStream());
				else if (_id.equals("IDL:If/xNoSuchInterface:1.0")) 
					throw xNoSuchInterfaceHelper.read( _ax.getInputStream());
				else 
					throw new RuntimeException ("Unexpected exception " + _id) ;
			} finally {
				_releaseReply( _in );
			}
		}
		ServantObject _object = _servant_preinvoke( "setOSRI", _opsClass);
		if (_object == null)
			throw new UNKNOWN("local invocations not supported!");

		OpticalChannelOperations _serv = (OpticalChannelOperations)_object.servant;
		try {
			_serv.setOSRI(oCh, osri );
		} finally {
			_servant_postinvoke(_object);
		}
	}

	/**
	 * Same argument shape and the same four exceptions as setExpectedWavelength, here with an
	 * eRingDirection written by its helper.
	 */
	public void setDirectionality(int oCh, eRingDirection direction) throws xConfigError , xWrongInterfaceType , xSettingDisabled , xNoSuchInterface {
		while (!_is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request( "setDirectionality", true);
				_out.write_ulong(oCh);
				// Written with the same helper that getDirectionality uses to read the value back.
				eRingDirectionHelper.write( _out, direction);
				_in = _invoke(_out);
				return;
			} catch( RemarshalException _rx) {
				//this simply means we are retrying
			} catch( ApplicationException _ax) {
				String _id = _ax.getId();
				if (_id.equals("IDL:If/xConfigError:1.0")) 
					throw xConfigErrorHelper.read( _ax.getInputStream());
				else if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) 
					throw xWrongInterfaceTypeHelper.read( _ax.getInputStream());
				else if (_id.equals("IDL:Optics/xSettingDisabled:1.0")) 
					throw xSettingDisabledHelper.read( _ax.getInputStream());
				else if (_id.equals("IDL:If/xNoSuchInterface:1.0")) 
					throw xNoSuchInterfaceHelper.read( _ax.getInputStream());
				else 
					throw new RuntimeException ("Unexpected exception " + _id) ;
			} finally {
				_releaseReply( _in );
			}
		}
		ServantObject _object = _servant_preinvoke( "setDirectionality", _opsClass);
		if (_object == null)
			throw new UNKNOWN("local invocations not supported!");

		OpticalChannelOperations _serv = (OpticalChannelOperations)_object.servant;
		try {
			_serv.setDirectionality(oCh, direction );
		} finally {
			_servant_postinvoke(_object);
		}
	}

	/**
	 * Decodes sActualOpticsAttributes for the channel. It maps xInternalCommError, which
	 * getOpticsAttributes and getGeneralOpticsAttributes do not.
	 */
	public sActualOpticsAttributes getActualOpticsAttributes(int oCh) throws xWrongInterfaceType , xInternalCommError , xNoSuchInterface {
		while (!_is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request( "getActualOpticsAttributes", true);
				_out.write_ulong(oCh);
				_in = _invoke(_out);
				return sActualOpticsAttributesHelper.read( _in );
			} catch( RemarshalException _rx) {
				//this simply means we are retrying
			} catch( ApplicationException _ax) {
				String _id = _ax.getId();
				if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) 
					throw xWrongInterfaceTypeHelper.read( _ax.getInputStream());
				else if (_id.equals("IDL:If/xInternalCommError:1.0")) 
					throw xInternalCommErrorHelper.read( _ax.getInputStream());
				else if (_id.equals("IDL:If/xNoSuchInterface:1.0")) 
					throw xNoSuchInterfaceHelper.read( _ax.getInputStream());
				else 
					throw new RuntimeException ("Unexpected exception " + _id) ;
			} finally {
				_releaseReply( _in );
			}
		}
		ServantObject _object = _servant_preinvoke( "getActualOpticsAttributes", _opsClass);
		if (_object == null)
			throw new UNKNOWN("local invocations not supported!");

		OpticalChannelOperations _serv = (OpticalChannelOperations)_object.servant;
		try {
			return _serv.getActualOpticsAttributes(oCh);
		} finally {
			_servant_postinvoke(_object);
		}
	}

	/**
	 * Decodes sGeneralOpticsAttributes for the channel and maps only the two interface lookup
	 * exceptions.
	 */
	public sGeneralOpticsAttributes getGeneralOpticsAttributes(int oCh) throws xWrongInterfaceType , xNoSuchInterface {
		while (!_is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request( "getGeneralOpticsAttributes", true);
				_out.write_ulong(oCh);
				_in = _invoke(_out);
				// Any id other than the two compared below, including xInternalCommError, reaches
				// the caller as a RuntimeException.
				return sGeneralOpticsAttributesHelper.read( _in );
			} catch( RemarshalException _rx) {
				//this simply means we are retrying
			} catch( ApplicationException _ax) {
				String _id = _ax.getId();
				if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) 
					throw xWrongInterfaceTypeHelper.read( _ax.getInputStream());
				else if (_id.equals("IDL:If/xNoSuchInterface:1.0")) 
					throw xNoSuchInterfaceHelper.read( _ax.getInputStream());
				else 
					throw new RuntimeException ("Unexpected exception " + _id) ;
			} finally {
				_releaseReply( _in );
			}
		}
		ServantObject _object = _servant_preinvoke( "getGeneralOpticsAttributes", _opsClass);
		if (_object == null)
			throw new UNKNOWN("local invocations not supported!");

		OpticalChannelOperations _serv = (OpticalChannelOperations)_object.servant;
		try {
			return _serv.getGeneralOpticsAttributes(oCh);
		} finally {
			_servant_postinvoke(_object);
		}
	}

	/**
	 * Sends the calibration as a signed long after the channel. It can fail with xSettingDisabled
	 * or xProvisioningError, which getPowerCalibration does not map.
	 */
	public void setPowerCalibration(int oCh, int calibration) throws xWrongInterfaceType , xSettingDisabled , xProvisioningError , xNoSuchInterface {
		while (!_is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request( "setPowerCalibration", true);
				_out.write_ulong(oCh);
				// write_long carries the full signed int, so negative calibration values are sent
				// unchanged.
				_out.write_long(calibration);
				_in = _invoke(_out);
				return;
			} catch( RemarshalException _rx) {
				//this simply means we are retrying
			} catch( ApplicationException _ax) {
				String _id = _ax.getId();
				if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) 
					throw xWrongInterfaceTypeHelper.read( _ax.getInputStream());
				else if (_id.equals("IDL:Optics/xSettingDisabled:1.0")) 
					throw xSettingDisabledHelper.read( _ax.getInputStream());
				else if (_id.equals("IDL:Optics/xProvisioningError:1.0")) 
					throw xProvisioningErrorHelper.read( _ax.getInputStream());
				else if (_id.equals("IDL:If/xNoSuchInterface:1.0")) 
					throw xNoSuchInterfaceHelper.read( _ax.getInputStream());
				else 
					throw new RuntimeException ("Unexpected exception " + _id) ;
			} finally {
				_releaseReply( _in );
			}
		}
		ServantObject _object = _servant_preinvoke( "setPowerCalibration", _opsClass);
		if (_object == null)
			throw new UNKNOWN("local invocations not supported!");

		OpticalChannelOperations _serv = (OpticalChannelOperations)_object.servant;
		try {
			_serv.setPowerCalibration(oCh, calibration );
		} finally {
			_servant_postinvoke(_object);
		}
	}

	/**
	 * Reads back the sAlarmThresholds stored for the channel. Like the setter, it can raise
	 * xProvisioningError.
	 */
	public sAlarmThresholds getAddPowerThreshold(int oCh) throws xWrongInterfaceType , xProvisioningError , xNoSuchInterface {
		while (!_is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request( "getAddPowerThreshold", true);
				_out.write_ulong(oCh);
				_in = _invoke(_out);
				return sAlarmThresholdsHelper.read( _in );
			} catch( RemarshalException _rx) {
				//this simply means we are retrying
			} catch( ApplicationException _ax) {
				String _id = _ax.getId();
				if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) 
					throw xWrongInterfaceTypeHelper.read( _ax.getInputStream());
				else if (_id.equals("IDL:Optics/xProvisioningError:1.0")) 
					throw xProvisioningErrorHelper.read( _ax.getInputStream());
				else if (_id.equals("IDL:If/xNoSuchInterface:1.0")) 
					throw xNoSuchInterfaceHelper.read( _ax.getInputStream());
				else 
					throw new RuntimeException ("Unexpected exception " + _id) ;
			} finally {
				_releaseReply( _in );
			}
		}
		ServantObject _object = _servant_preinvoke( "getAddPowerThreshold", _opsClass);
		if (_object == null)
			throw new UNKNOWN("local invocations not supported!");

		OpticalChannelOperations _serv = (OpticalChannelOperations)_object.servant;
		try {
			return _serv.getAddPowerThreshold(oCh);
		} finally {
			_servant_postinvoke(_object);
		}
	}

	/**
	 * Returns a signed int read straight from the reply. No method in this class writes a power
	 * reference.
	 */
	public int getPowerReference(int oCh) throws xWrongInterfaceType , xNoSuchInterface {
		while (!_is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request( "getPowerReference", true);
				_out.write_ulong(oCh);
				_in = _invoke(_out);
				// Same bare read_long decoding as getPowerCalibration and getPmValidIntervals.
				return _in.read_long();
			} catch( RemarshalException _rx) {
				//this simply means we are retrying
			} catch( ApplicationException _ax) {
				String _id = _ax.getId();
				if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) 
					throw xWrongInterfaceTypeHelper.read( _ax.getInputStream());
				else if (_id.equals("IDL:If/xNoSuchInterface:1.0")) 
					throw xNoSuchInterfaceHelper.read( _ax.getInputStream());
				else 
					throw new RuntimeException ("Unexpected exception " + _id) ;
			} finally {
				_releaseReply( _in );
			}
		}
		ServantObject _object = _servant_preinvoke( "getPowerReference", _opsClass);
		if (_object == null)
			throw new UNKNOWN("local invocations not supported!");

		OpticalChannelOperations _serv = (OpticalChannelOperations)_object.servant;
		try {
			return _serv.getPowerReference(oCh);
		} finally {
			_servant_postinvoke(_object);
		}
	}

	/**
	 * Sends the channel and the period to the server's clearOpticsStats operation. The call
	 * returns nothing once the server replies, and it can fail with xInternalCommError.
	 */
	public void clearOpticsStats(int oCh, eIntervalType period) throws xWrongInterfaceType , xInternalCommError , xNoSuchInterface {
		while (!_is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request( "clearOpticsStats", true);
				_out.write_ulong(oCh);
				// The period is encoded exactly as in getOpticsStats, so the same eIntervalType
				// value addresses the same statistics on both calls.
				eIntervalTypeHelper.write( _out, period);
				_in = _invoke(_out);
				return;
			} catch( RemarshalException _rx) {
				//this simply means we are retrying
			} catch( ApplicationException _ax) {
				String _id = _ax.getId();
				if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) 
					throw xWrongInterfaceTypeHelper.read( _ax.getInputStream());
				else if (_id.equals("IDL:If/xInternalCommError:1.0")) 
					throw xInternalCommErrorHelper.read( _ax.getInputStream());
				else if (_id.equals("IDL:If/xNoSuchInterface:1.0")) 
					throw xNoSuchInterfaceHelper.read( _ax.getInputStream());
				else 
					throw new RuntimeException ("Unexpected exception " + _id) ;
			} finally {
				_releaseReply( _in );
			}
		}
		ServantObject _object = _servant_preinvoke( "clearOpticsStats", _opsClass);
		if (_object == null)
			throw new UNKNOWN("local invocations not supported!");

		OpticalChannelOperations _serv = (OpticalChannelOperations)_object.servant;
		try {
			_serv.clearOpticsStats(oCh, period );
		} finally {
			_servant_postinvoke(_object);
		}
	}

	/**
	 * Decodes an eLaserStatus enum. This is the only getter in this class that maps
	 * xFeatureUnsupported.
	 */
	public eLaserStatus getLaserStatus(int oCh) throws xWrongInterfaceType , xInternalCommError , xFeatureUnsupported , xNoSuchInterface {
		while (!_is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request( "getLaserStatus", true);
				_out.write_ulong(oCh);
				_in = _invoke(_out);
				return eLaserStatusHelper.read( _in );
			} catch( RemarshalException _rx) {
				//this simply means we are retrying
			} catch( ApplicationException _ax) {
				String _id = _ax.getId();
				if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) 
					throw xWrongInterfaceTypeHelper.read( _ax.getInputStream());
				else if (_id.equals("IDL:If/xInternalCommError:1.0")) 
					throw xInternalCommErrorHelper.read( _ax.getInputStream());
				else if (_id.equals("IDL:Optics/xFeatureUnsupported:1.0")) 
					throw xFeatureUnsupportedHelper.read( _ax.getInputStream());
				else if (_id.equals("IDL:If/xNoSuchInterface:1.0")) 
					throw xNoSuchInterfaceHelper.read( _ax.getInputStream());
				else 
					throw new RuntimeException ("Unexpected exception " + _id) ;
			} finally {
				_releaseReply( _in );
			}
		}
		ServantObject _object = _servant_preinvoke( "getLaserStatus", _opsClass);
		if (_object == null)
			throw new UNKNOWN("local invocations not supported!");

		OpticalChannelOperations _serv = (OpticalChannelOperations)_object.servant;
		try {
			return _serv.getLaserStatus(oCh);
		} finally {
			_servant_postinvoke(_object);
		}
	}

	/**
	 * Same channel-then-signed-int layout and the same five exceptions as setVOAPower, here
	 * carrying an attenuation value.
	 */
	public void setVOAAttenuation(int oCh, int attenuation) throws xWrongInterfaceType , xInternalCommError , xFeatureUnsupported , xProvisioningError , xNoSuchInterface {
		while (!_is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request( "setVOAAttenuation", true);
				_out.write_ulong(oCh);
				// The attenuation is written as a signed long, so negative values survive the
				// round trip unchanged.
				_out.write_long(attenuation);
				_in = _invoke(_out);
				return;
			} catch( RemarshalException _rx) {
				//this simply means we are retrying
			} catch( ApplicationException _ax) {
				String _id = _ax.getId();
				if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) 
					throw xWrongInterfaceTypeHelper.read( _ax.getInputStream());
				else if (_id.equals("IDL:If/xInternalCommError:1.0")) 
					throw xInternalCommErrorHelper.read( _ax.getInputStream());
				else if (_id.equals("IDL:Optics/xFeatureUnsupported:1.0")) 
					throw xFeatureUnsupportedHelper.read( _ax.getInputStream());
				else if (_id.equals("IDL:Optics/xProvisioningError:1.0")) 
					throw xProvisioningErrorHelper.read( _ax.getInputStream());
				else if (_id.equals("IDL:If/xNoSuchInterface:1.0")) 
					throw xNoSuchInterfaceHelper.read( _ax.getInputStream());
				else 
					throw new RuntimeException ("Unexpected exception " + _id) ;
			} finally {
				_releaseReply( _in );
			}
		}
		ServantObject _object = _servant_preinvoke( "setVOAAttenuation", _opsClass);
		if (_object == null)
			throw new UNKNOWN("local invocations not supported!");

		OpticalChannelOperations _serv = (OpticalChannelOperations)_object.servant;
		try {
			_serv.setVOAAttenuation(oCh, attenuation );
		} finally {
			_servant_postinvoke(_object);
		}
	}

	/**
	 * Writes the port state enum after the channel. It pairs with getPortState and maps the same
	 * three exceptions.
	 */
	public void setPortState(int oCh, eSwitchablePortState portState) throws xWrongInterfaceType , xProvisioningError , xNoSuchInterface {
		while (!_is_local()) {
			InputStream _in = null;
			try {
				OutputStream _out = _request( "setPortState", true);
				_out.write_ulong(oCh);
				// The helper here must agree with the one getPortState uses to read, or a value
				// written by one call will not read back correctly.
				eSwitchablePortStateHelper.write( _out, portState);
				_in = _invoke(_out);
				return;
			} catch( RemarshalException _rx) {
				//this simply means we are retrying
			} catch( ApplicationException _ax) {
				String _id = _ax.getId();
				if (_id.equals("IDL:If/xWrongInterfaceType:1.0")) 
					throw xWrongInterfaceTypeHelper.read( _ax.getInputStream());
				else if (_id.equals("IDL:Optics/xProvisioningError:1.0")) 
					throw xProvisioningErrorHelper.read( _ax.getInputStream());
				else if (_id.equals("IDL:If/xNoSuchInterface:1.0")) 
					throw xNoSuchInterfaceHelper.read( _ax.getInputStream());
				else 
					throw new RuntimeException ("Unexpected exception " + _id) ;
			} finally {
				_releaseReply( _in );
			}
		}
		ServantObject _object = _servant_preinvoke( "setPortState", _opsClass);
		if (_object == null)
			throw new UNKNOWN("local invocations not supported!");

		OpticalChannelOperations _serv = (OpticalChannelOperations)_object.servant;
		try {
			_serv.setPortState(oCh, portState );
		} finally {
			_servant_postinvoke(_object);
		}
	}

	/**
	 * Passed to every _servant_preinvoke call so the ORB can confirm that a local servant
	 * implements OpticalChannelOperations before the cast that follows it.
	 */
	public static final Class _opsClass = OpticalChannelOperations.class;
}
