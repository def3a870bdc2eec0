package sellatix.cms.idl.Dwdm;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Common.eIntervalTypeHelper;
import sellatix.cms.idl.Common.eWavelength;
import sellatix.cms.idl.Common.eWavelengthHelper;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Equipment.eEqTypeHelper;
import sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper;
import sellatix.cms.idl.If.xConfigErrorHelper;
import sellatix.cms.idl.If.xInternalCommErrorHelper;
import sellatix.cms.idl.If.xNoSuchInterfaceHelper;
import sellatix.cms.idl.If.xUnsupportedOperationHelper;
import sellatix.cms.idl.If.xWrongInterfaceTypeHelper;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Client stub for the Trunk interface. Each operation either sends a request through the ORB or,
 * when the target lives in this process, calls the TrunkOperations servant directly. Every method
 * follows the same remote-then-local pattern.
 */
public class _TrunkStub
	extends ObjectImpl
	implements Trunk
{

	/**
	 * Sets the optics alarm thresholds for one ODU index; the reply carries no data.
	 */
	public void setOpticsAlmThresholds(
		int oduIndex,
		sLaserThresholds thresholds)
		throws sellatix.cms.idl.If.xConfigError,
		sellatix.cms.idl.If.xWrongInterfaceType,
		sellatix.cms.idl.If.xNoSuchInterface
	{
		// The loop repeats only when the ORB raises RemarshalException, which the empty catch
		// swallows so the request is rebuilt and resent; every other outcome returns or throws out
		// of the loop.
		while (!_is_local())
		{
			InputStream _is = null;
			try
			{
				OutputStream _os = _request("setOpticsAlmThresholds", true);
				// Arguments go out in declared order: the index as an unsigned long, then the
				// threshold struct. The servant reads them back in the same order, so reordering
				// these writes breaks the call.
				_os.write_ulong(oduIndex);
				sLaserThresholdsHelper.write(_os, thresholds);
				_is = _invoke(_os);
				return;
			}
			catch (RemarshalException _rx)
			{
			}
			catch (org.omg.CORBA.portable.ApplicationException _ax)
			{
				// The repository id chooses which declared exception is unmarshalled from the
				// reply; an id this operation does not declare becomes a RuntimeException that
				// carries the id.
				String _id = _ax.getId();
				if (_id.equals("IDL:If/xConfigError:1.0"))
					throw xConfigErrorHelper.read(_ax.getInputStream());
				else if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw xWrongInterfaceTypeHelper.read(_ax.getInputStream());
				else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw xNoSuchInterfaceHelper.read(_ax.getInputStream());
				else
					throw new RuntimeException("Unexpected exception " + _id);
			}
			finally
			{
				// The reply stream is released on every exit, including exceptions; _is is still
				// null when _request or _invoke failed, and the release is handed that null.
				_releaseReply(_is);
			}
		}

		// Reached only once _is_local() is true, so the call goes straight to the servant in this
		// process and skips marshalling.
		ServantObject _so = _servant_preinvoke("setOpticsAlmThresholds", _opsClass);
		// A null ServantObject means the colocated servant could not be reached for this
		// operation, and the call fails with CORBA UNKNOWN; no remote retry is tried from here.
		if (_so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		TrunkOperations _self = (TrunkOperations) _so.servant;
		try
		{
			_self.setOpticsAlmThresholds(oduIndex, thresholds);
		}
		finally
		{
			// Pairs with _servant_preinvoke above and runs even when the servant throws, so every
			// preinvoke is always matched by a postinvoke.
			_servant_postinvoke(_so);
		}
	} // setOpticsAlmThresholds

	/**
	 * Returns the count of valid OTN PM intervals for the ODU, read from the reply as a signed
	 * long.
	 */
	public int getOTNPmValidIntervals(
		int oduIndex)
		throws sellatix.cms.idl.If.xWrongInterfaceType,
		sellatix.cms.idl.If.xInternalCommError,
		sellatix.cms.idl.If.xNoSuchInterface
	{
		while (!_is_local())
		{
			InputStream _is = null;
			try
			{
				OutputStream _os = _request("getOTNPmValidIntervals", true);
				// The int goes out as an unsigned long; a negative Java int is sent with the same
				// bit pattern, so -1 is seen as 4294967295 on the far side.
				_os.write_ulong(oduIndex);
				_is = _invoke(_os);
				// The result is read before the finally block runs, so the stream is still valid
				// when read_long consumes it.
				return _is.read_long();
			}
			catch (RemarshalException _rx)
			{
			}
			catch (org.omg.CORBA.portable.ApplicationException _ax)
			{
				String _id = _ax.getId();
				if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw xWrongInterfaceTypeHelper.read(_ax.getInputStream());
				else if (_id.equals("IDL:If/xInternalCommError:1.0"))
					throw xInternalCommErrorHelper.read(_ax.getInputStream());
				else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw xNoSuchInterfaceHelper.read(_ax.getInputStream());
				else
					throw new RuntimeException("Unexpected exception " + _id);
			}
			finally
			{
				_releaseReply(_is);
			}
		}

		ServantObject _so = _servant_preinvoke("getOTNPmValidIntervals", _opsClass);
		if (_so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		TrunkOperations _self = (TrunkOperations) _so.servant;
		try
		{
			return _self.getOTNPmValidIntervals(oduIndex);
		}
		finally
		{
			_servant_postinvoke(_so);
		}
	} // getOTNPmValidIntervals

	/**
	 * Sets the line thresholds for one ODU index; mirrors setOpticsAlmThresholds apart from the
	 * struct type.
	 */
	public void setLineThresholds(
		int oduIndex,
		sLineThresholds thresholds)
		throws sellatix.cms.idl.If.xConfigError,
		sellatix.cms.idl.If.xWrongInterfaceType,
		sellatix.cms.idl.If.xNoSuchInterface
	{
		while (!_is_local())
		{
			InputStream _is = null;
			try
			{
				OutputStream _os = _request("setLineThresholds", true);
				_os.write_ulong(oduIndex);
				sLineThresholdsHelper.write(_os, thresholds);
				_is = _invoke(_os);
				return;
			}
			catch (RemarshalException _rx)
			{
			}
			catch (org.omg.CORBA.portable.ApplicationException _ax)
			{
				String _id = _ax.getId();
				if (_id.equals("IDL:If/xConfigError:1.0"))
					throw xConfigErrorHelper.read(_ax.getInputStream());
				else if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw xWrongInterfaceTypeHelper.read(_ax.getInputStream());
				else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw xNoSuchInterfaceHelper.read(_ax.getInputStream());
				else
					throw new RuntimeException("Unexpected exception " + _id);
			}
			finally
			{
				_releaseReply(_is);
			}
		}

		ServantObject _so = _servant_preinvoke("setLineThresholds", _opsClass);
		if (_so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		TrunkOperations _self = (TrunkOperations) _so.servant;
		try
		{
			_self.setLineThresholds(oduIndex, thresholds);
		}
		finally
		{
			_servant_postinvoke(_so);
		}
	} // setLineThresholds

	/**
	 * Sets the wavelength of an ODU. It is the only operation here that can raise the
	 * Dwdm-specific xDetailedConfigError in place of xConfigError.
	 */
	public void setWavelength(
		int oduIndex,
		eWavelength wl)
		throws sellatix.cms.idl.If.xWrongInterfaceType,
		sellatix.cms.idl.Dwdm.xDetailedConfigError,
		sellatix.cms.idl.If.xNoSuchInterface
	{
		while (!_is_local())
		{
			InputStream _is = null;
			try
			{
				OutputStream _os = _request("setWavelength", true);
				_os.write_ulong(oduIndex);
				eWavelengthHelper.write(_os, wl);
				_is = _invoke(_os);
				return;
			}
			catch (RemarshalException _rx)
			{
			}
			catch (org.omg.CORBA.portable.ApplicationException _ax)
			{
				String _id = _ax.getId();
				// The repository ids sit under different modules, If and Dwdm, so each must match
				// the IDL module exactly for the exception to be recognised.
				if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw xWrongInterfaceTypeHelper.read(_ax.getInputStream());
				else if (_id.equals("IDL:Dwdm/xDetailedConfigError:1.0"))
					throw xDetailedConfigErrorHelper.read(_ax.getInputStream());
				else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw xNoSuchInterfaceHelper.read(_ax.getInputStream());
				else
					throw new RuntimeException("Unexpected exception " + _id);
			}
			finally
			{
				_releaseReply(_is);
			}
		}

		ServantObject _so = _servant_preinvoke("setWavelength", _opsClass);
		if (_so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		TrunkOperations _self = (TrunkOperations) _so.servant;
		try
		{
			_self.setWavelength(oduIndex, wl);
		}
		finally
		{
			_servant_postinvoke(_so);
		}
	} // setWavelength

	/**
	 * Sends two indexes in a fixed order, the ODU index followed by the IO slot index; swapping
	 * the writes would swap their meaning at the servant.
	 */
	public void setRegenPeerSlotIndex(
        int oduIdx,
        int ioSlotIdx)
        throws sellatix.cms.idl.If.xConfigError,
        sellatix.cms.idl.If.xWrongInterfaceType,
        sellatix.cms.idl.If.xNoSuchInterface
	{
		while (!_is_local())
		{
			InputStream _is = null;
			try
			{
				OutputStream _os = _request("setRegenPeerSlotIndex", true);
				_os.write_ulong(oduIdx);
				_os.write_ulong(ioSlotIdx);
				_is = _invoke(_os);
				return;
			}
			catch (RemarshalException _rx)
			{
			}
			catch (org.omg.CORBA.portable.ApplicationException _ax)
			{
				String _id = _ax.getId();
				if (_id.equals("IDL:If/xConfigError:1.0"))
					throw xConfigErrorHelper.read(_ax.getInputStream());
				else if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw xWrongInterfaceTypeHelper.read(_ax.getInputStream());
				else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw xNoSuchInterfaceHelper.read(_ax.getInputStream());
				else
					throw new RuntimeException("Unexpected exception " + _id);
			}
			finally
			{
				_releaseReply(_is);
			}
		}

		ServantObject _so = _servant_preinvoke("setRegenPeerSlotIndex", _opsClass);
		if (_so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		TrunkOperations _self = (TrunkOperations) _so.servant;
		try
		{
			_self.setRegenPeerSlotIndex(oduIdx, ioSlotIdx);
		}
		finally
		{
			_servant_postinvoke(_so);
		}
	} // setRegenPeerSlotIndex

	/**
	 * Looks up the default SD BER level for a pair of equipment types. The A type is written
	 * before the Z type, and the level comes back as a short.
	 */
	public short getDefaultLineSdBerLevel(
		eEqType eqTypeA,
		eEqType eqTypeZ)
		throws sellatix.cms.idl.If.xUnsupportedOperation,
		sellatix.cms.idl.Equipment.xNoSuchEquipment
	{
		while (!_is_local())
		{
			InputStream _is = null;
			try
			{
				OutputStream _os = _request("getDefaultLineSdBerLevel", true);
				eEqTypeHelper.write(_os, eqTypeA);
				eEqTypeHelper.write(_os, eqTypeZ);
				_is = _invoke(_os);
				return _is.read_short();
			}
			catch (RemarshalException _rx)
			{
			}
			catch (org.omg.CORBA.portable.ApplicationException _ax)
			{
				String _id = _ax.getId();
				// Only the two equipment-level exceptions are recognised here; an interface-level
				// id such as xNoSuchInterface falls through to the RuntimeException.
				if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
					throw xUnsupportedOperationHelper.read(_ax.getInputStream());
				else if (_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
					throw xNoSuchEquipmentHelper.read(_ax.getInputStream());
				else
					throw new RuntimeException("Unexpected exception " + _id);
			}
			finally
			{
				_releaseReply(_is);
			}
		}

		ServantObject _so = _servant_preinvoke("getDefaultLineSdBerLevel", _opsClass);
		if (_so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		TrunkOperations _self = (TrunkOperations) _so.servant;
		try
		{
			return _self.getDefaultLineSdBerLevel(eqTypeA, eqTypeZ);
		}
		finally
		{
			_servant_postinvoke(_so);
		}
	} // getDefaultLineSdBerLevel

	/**
	 * Returns the trace mode of the given TTI monitor type on one ODU; the enum is unmarshalled by
	 * its helper.
	 */
	public eTraceMode getTTITraceMode(
		int oduIndex,
		eMonitorType ttiType)
		throws sellatix.cms.idl.If.xWrongInterfaceType,
		sellatix.cms.idl.If.xNoSuchInterface
	{
		while (!_is_local())
		{
			InputStream _is = null;
			try
			{
				OutputStream _os = _request("getTTITraceMode", true);
				_os.write_ulong(oduIndex);
				eMonitorTypeHelper.write(_os, ttiType);
				_is = _invoke(_os);
				return eTraceModeHelper.read(_is);
			}
			catch (RemarshalException _rx)
			{
			}
			catch (org.omg.CORBA.portable.ApplicationException _ax)
			{
				String _id = _ax.getId();
				if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw xWrongInterfaceTypeHelper.read(_ax.getInputStream());
				else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw xNoSuchInterfaceHelper.read(_ax.getInputStream());
				else
					throw new RuntimeException("Unexpected exception " + _id);
			}
			finally
			{
				_releaseReply(_is);
			}
		}

		ServantObject _so = _servant_preinvoke("getTTITraceMode", _opsClass);
		if (_so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		TrunkOperations _self = (TrunkOperations) _so.servant;
		try
		{
			return _self.getTTITraceMode(oduIndex, ttiType);
		}
		finally
		{
			_servant_postinvoke(_so);
		}
	} // getTTITraceMode

	/**
	 * Returns the payload type configured on the ODU.
	 */
	public ePayloadType getPayloadType(
		int oduIndex)
		throws sellatix.cms.idl.If.xWrongInterfaceType,
		sellatix.cms.idl.If.xNoSuchInterface
	{
		while (!_is_local())
		{
			InputStream _is = null;
			try
			{
				OutputStream _os = _request("getPayloadType", true);
				_os.write_ulong(oduIndex);
				_is = _invoke(_os);
				return ePayloadTypeHelper.read(_is);
			}
			catch (RemarshalException _rx)
			{
			}
			catch (org.omg.CORBA.portable.ApplicationException _ax)
			{
				String _id = _ax.getId();
				if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw xWrongInterfaceTypeHelper.read(_ax.getInputStream());
				else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw xNoSuchInterfaceHelper.read(_ax.getInputStream());
				else
					throw new RuntimeException("Unexpected exception " + _id);
			}
			finally
			{
				_releaseReply(_is);
			}
		}

		ServantObject _so = _servant_preinvoke("getPayloadType", _opsClass);
		if (_so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		TrunkOperations _self = (TrunkOperations) _so.servant;
		try
		{
			return _self.getPayloadType(oduIndex);
		}
		finally
		{
			_servant_postinvoke(_so);
		}
	} // getPayloadType

	/**
	 * Sets default optics TCA thresholds keyed by the A and Z equipment types, the line type and
	 * the PM interval. All five values must be written in this order to match the operation
	 * signature.
	 */
	public void setDefaultOpticsTCAThresholds(
		eEqType eqTypeA,
		eEqType eqTypeZ,
		eDwdmLineType lineType,
		eIntervalType pmInterval,
		sLaserThresholds thresholds)
		throws sellatix.cms.idl.If.xConfigError,
		sellatix.cms.idl.If.xUnsupportedOperation,
		sellatix.cms.idl.Equipment.xNoSuchEquipment
	{
		while (!_is_local())
		{
			InputStream _is = null;
			try
			{
				OutputStream _os = _request("setDefaultOpticsTCAThresholds", true);
				eEqTypeHelper.write(_os, eqTypeA);
				eEqTypeHelper.write(_os, eqTypeZ);
				eDwdmLineTypeHelper.write(_os, lineType);
				eIntervalTypeHelper.write(_os, pmInterval);
				sLaserThresholdsHelper.write(_os, thresholds);
				_is = _invoke(_os);
				return;
			}
			catch (RemarshalException _rx)
			{
			}
			catch (org.omg.CORBA.portable.ApplicationException _ax)
			{
				String _id = _ax.getId();
				if (_id.equals("IDL:If/xConfigError:1.0"))
					throw xConfigErrorHelper.read(_ax.getInputStream());
				else if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
					throw xUnsupportedOperationHelper.read(_ax.getInputStream());
				else if (_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
					throw xNoSuchEquipmentHelper.read(_ax.getInputStream());
				else
					throw new RuntimeException("Unexpected exception " + _id);
			}
			finally
			{
				_releaseReply(_is);
			}
		}

		ServantObject _so = _servant_preinvoke("setDefaultOpticsTCAThresholds", _opsClass);
		if (_so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		TrunkOperations _self = (TrunkOperations) _so.servant;
		try
		{
			_self.setDefaultOpticsTCAThresholds(eqTypeA, eqTypeZ, lineType, pmInterval, thresholds);
		}
		finally
		{
			_servant_postinvoke(_so);
		}
	} // setDefaultOpticsTCAThresholds

	/**
	 * Sets the SD BER declare level on one ODU. The level travels as a signed short after the
	 * unsigned index.
	 */
	public void setLineDeclareSdBerLevel(
		int oduIdx,
		short ber)
		throws sellatix.cms.idl.If.xConfigError,
		sellatix.cms.idl.If.xWrongInterfaceType,
		sellatix.cms.idl.If.xNoSuchInterface
	{
		while (!_is_local())
		{
			InputStream _is = null;
			try
			{
				OutputStream _os = _request("setLineDeclareSdBerLevel", true);
				_os.write_ulong(oduIdx);
				_os.write_short(ber);
				_is = _invoke(_os);
				return;
			}
			catch (RemarshalException _rx)
			{
			}
			catch (org.omg.CORBA.portable.ApplicationException _ax)
			{
				String _id = _ax.getId();
				if (_id.equals("IDL:If/xConfigError:1.0"))
					throw xConfigErrorHelper.read(_ax.getInputStream());
				else if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw xWrongInterfaceTypeHelper.read(_ax.getInputStream());
				else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw xNoSuchInterfaceHelper.read(_ax.getInputStream());
				else
					throw new RuntimeException("Unexpected exception " + _id);
			}
			finally
			{
				_releaseReply(_is);
			}
		}

		ServantObject _so = _servant_preinvoke("setLineDeclareSdBerLevel", _opsClass);
		if (_so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		TrunkOperations _self = (TrunkOperations) _so.servant;
		try
		{
			_self.setLineDeclareSdBerLevel(oduIdx, ber);
		}
		finally
		{
			_servant_postinvoke(_so);
		}
	} // setLineDeclareSdBerLevel

	/**
	 * Returns the default FEC mode for a single equipment type.
	 */
	public eDwdmFecMode getDefaultFECMode(
		eEqType eqType)
		throws sellatix.cms.idl.If.xUnsupportedOperation,
		sellatix.cms.idl.Equipment.xNoSuchEquipment
	{
		while (!_is_local())
		{
			InputStream _is = null;
			try
			{
				OutputStream _os = _request("getDefaultFECMode", true);
				eEqTypeHelper.write(_os, eqType);
				_is = _invoke(_os);
				return eDwdmFecModeHelper.read(_is);
			}
			catch (RemarshalException _rx)
			{
			}
			catch (org.omg.CORBA.portable.ApplicationException _ax)
			{
				String _id = _ax.getId();
				if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
					throw xUnsupportedOperationHelper.read(_ax.getInputStream());
				else if (_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
					throw xNoSuchEquipmentHelper.read(_ax.getInputStream());
				else
					throw new RuntimeException("Unexpected exception " + _id);
			}
			finally
			{
				_releaseReply(_is);
			}
		}

		ServantObject _so = _servant_preinvoke("getDefaultFECMode", _opsClass);
		if (_so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		TrunkOperations _self = (TrunkOperations) _so.servant;
		try
		{
			return _self.getDefaultFECMode(eqType);
		}
		finally
		{
			_servant_postinvoke(_so);
		}
	} // getDefaultFECMode

	/**
	 * Reports the FTFL status of the ODU as a boolean read from the reply.
	 */
	public boolean getFTFLStatus(
		int oduIndex)
		throws sellatix.cms.idl.If.xWrongInterfaceType,
		sellatix.cms.idl.If.xNoSuchInterface
	{
		while (!_is_local())
		{
			InputStream _is = null;
			try
			{
				OutputStream _os = _request("getFTFLStatus", true);
				_os.write_ulong(oduIndex);
				_is = _invoke(_os);
				return _is.read_boolean();
			}
			catch (RemarshalException _rx)
			{
			}
			catch (org.omg.CORBA.portable.ApplicationException _ax)
			{
				String _id = _ax.getId();
				if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw xWrongInterfaceTypeHelper.read(_ax.getInputStream());
				else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw xNoSuchInterfaceHelper.read(_ax.getInputStream());
				else
					throw new RuntimeException("Unexpected exception " + _id);
			}
			finally
			{
				_releaseReply(_is);
			}
		}

		ServantObject _so = _servant_preinvoke("getFTFLStatus", _opsClass);
		if (_so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		TrunkOperations _self = (TrunkOperations) _so.servant;
		try
		{
			return _self.getFTFLStatus(oduIndex);
		}
		finally
		{
			_servant_postinvoke(_so);
		}
	} // getFTFLStatus

	/**
	 * Reports the OTN status of the ODU as a boolean.
	 */
	public boolean getOTNStatus(
		int oduIndex)
		throws sellatix.cms.idl.If.xWrongInterfaceType,
		sellatix.cms.idl.If.xNoSuchInterface
	{
		while (!_is_local())
		{
			InputStream _is = null;
			try
			{
				OutputStream _os = _request("getOTNStatus", true);
				_os.write_ulong(oduIndex);
				_is = _invoke(_os);
				return _is.read_boolean();
			}
			catch (RemarshalException _rx)
			{
			}
			catch (org.omg.CORBA.portable.ApplicationException _ax)
			{
				String _id = _ax.getId();
				if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw xWrongInterfaceTypeHelper.read(_ax.getInputStream());
				else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw xNoSuchInterfaceHelper.read(_ax.getInputStream());
				else
					throw new RuntimeException("Unexpected exception " + _id);
			}
			finally
			{
				_releaseReply(_is);
			}
		}

		ServantObject _so = _servant_preinvoke("getOTNStatus", _opsClass);
		if (_so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		TrunkOperations _self = (TrunkOperations) _so.servant;
		try
		{
			return _self.getOTNStatus(oduIndex);
		}
		finally
		{
			_servant_postinvoke(_so);
		}
	} // getOTNStatus

	/**
	 * Sets the default SD BER level for an A and Z equipment pair. It is the write counterpart of
	 * getDefaultLineSdBerLevel and can additionally raise xConfigError.
	 */
	public void setDefaultLineSdBerLevel(
		eEqType eqTypeA,
		eEqType eqTypeZ,
		short ber)
		throws sellatix.cms.idl.If.xConfigError,
		sellatix.cms.idl.If.xUnsupportedOperation,
		sellatix.cms.idl.Equipment.xNoSuchEquipment
	{
		while (!_is_local())
		{
			InputStream _is = null;
			try
			{
				OutputStream _os = _request("setDefaultLineSdBerLevel", true);
				eEqTypeHelper.write(_os, eqTypeA);
				eEqTypeHelper.write(_os, eqTypeZ);
				_os.write_short(ber);
				_is = _invoke(_os);
				return;
			}
			catch (RemarshalException _rx)
			{
			}
			catch (org.omg.CORBA.portable.ApplicationException _ax)
			{
				String _id = _ax.getId();
				if (_id.equals("IDL:If/xConfigError:1.0"))
					throw xConfigErrorHelper.read(_ax.getInputStream());
				else if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
					throw xUnsupportedOperationHelper.read(_ax.getInputStream());
				else if (_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
					throw xNoSuchEquipmentHelper.read(_ax.getInputStream());
				else
					throw new RuntimeException("Unexpected exception " + _id);
			}
			finally
			{
				_releaseReply(_is);
			}
		}

		ServantObject _so = _servant_preinvoke("setDefaultLineSdBerLevel", _opsClass);
		if (_so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		TrunkOperations _self = (TrunkOperations) _so.servant;
		try
		{
			_self.setDefaultLineSdBerLevel(eqTypeA, eqTypeZ, ber);
		}
		finally
		{
			_servant_postinvoke(_so);
		}
	} // setDefaultLineSdBerLevel

}
