package sellatix.cms.idl.Dwdm;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Equipment.eEqType;

/**
 * Client-side proxy for Trunk. Each method marshals its arguments for a remote call, or goes
 * straight to an in-process TrunkOperations servant when the ORB reports the object is local.
 */
public class _TrunkStub
	extends org.omg.CORBA.portable.ObjectImpl
	implements sellatix.cms.idl.Dwdm.Trunk
{

	public String[] _ids()
	{
		return ids;
	}

	/**
	 * Sends the card index and termination mode. Remote failures surface only as the three
	 * declared If exceptions or as a RuntimeException.
	 */
	public void setTermMode(int pCardIndex, eTermMode pTermMode) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xNoSuchInterface
	{
		// Remote path. The loop only repeats when the ORB throws RemarshalException, for example
		// after a location forward, and each pass builds a fresh request. Once the object is
		// local, control drops to the in-process servant call below.
		while (!_is_local())
		{
			// This starts as null so the finally block can release it even when the request fails
			// before any reply arrives.
			org.omg.CORBA.portable.InputStream _is = null;
			try {
				// The operation name must match the IDL operation exactly. The true flag asks for
				// a reply, so _invoke blocks until the server answers or raises an exception.
				org.omg.CORBA.portable.OutputStream _os = _request("setTermMode", true);
				// Arguments go on the wire in IDL parameter order, and the server reads them back
				// in that order. A Java int is written as an IDL unsigned long, so a negative
				// index arrives as a large unsigned value.
				_os.write_ulong(pCardIndex);
				sellatix.cms.idl.Dwdm.eTermModeHelper.write(_os,pTermMode);
				// The reply stream is kept in _is only so the finally block can hand it back to
				// the ORB. This operation returns no result.
				_is = _invoke(_os);
				return;
			}
			catch (org.omg.CORBA.portable.RemarshalException remarshalException)
			{
				/// the while loop will iterate again!
			}
			catch (org.omg.CORBA.portable.ApplicationException _ex)
			{
				// Only user exceptions declared for this operation are read back into typed Java
				// exceptions. The id strings must match the repository ids the server sends. Any
				// other id becomes an unchecked RuntimeException, not a CORBA system exception.
				String id = _ex.getId();
				if (id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw (sellatix.cms.idl.If.xWrongInterfaceType)sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(_ex.getInputStream());
				else
				if (id.equals("IDL:If/xConfigError:1.0"))
					throw (sellatix.cms.idl.If.xConfigError)sellatix.cms.idl.If.xConfigErrorHelper.read(_ex.getInputStream());
				else
				if (id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw (sellatix.cms.idl.If.xNoSuchInterface)sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(_ex.getInputStream());
				else
				throw new RuntimeException("Unexpected exception " + id);
			}
			finally
			{
				// Runs on every exit: success, a remarshal retry, or a thrown exception. _is may
				// still be null here when no reply was read.
				_releaseReply(_is);
			}
		}
		// Local path. _opsClass lets the ORB check that the co-located servant implements
		// TrunkOperations before it hands the servant back.
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setTermMode",_opsClass);
		// A null ServantObject means the ORB refused the local call. No remote fallback is tried.
		if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		sellatix.cms.idl.Dwdm.TrunkOperations _localServant = (sellatix.cms.idl.Dwdm.TrunkOperations)_so.servant;
		try {
			// Arguments pass by reference in-process, so they are not copied as they would be on
			// the wire. Objects the servant changes stay changed for the caller.
			_localServant.setTermMode(pCardIndex,pTermMode);
		}
		finally {
			 // Must always pair with the preinvoke call, even when the servant throws, so the ORB
			 // can release the dispatch state it set up.
			 _servant_postinvoke(_so);
		}
	}// setTermMode

	/**
	 * Fetches line performance statistics for one port and one interval.
	 */
	public sLinePmStats getLineStats(int pPort, boolean pIsDirect, eIntervalType pIntervalType, short pInterval) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface
	{
		while (!_is_local())
		{
			org.omg.CORBA.portable.InputStream _is = null;
			try {
				org.omg.CORBA.portable.OutputStream _os = _request("getLineStats", true);
				_os.write_ulong(pPort);
				_os.write_boolean(pIsDirect);
				sellatix.cms.idl.Common.eIntervalTypeHelper.write(_os,pIntervalType);
				// The interval is written as a signed IDL short. The servant defines which values
				// are valid.
				_os.write_short(pInterval);
				_is = _invoke(_os);
				// The result is read before the finally block releases the reply, so the returned
				// struct no longer depends on the stream.
				sellatix.cms.idl.Dwdm.sLinePmStats _result = sellatix.cms.idl.Dwdm.sLinePmStatsHelper.read(_is);
				return _result;
			}
			catch (org.omg.CORBA.portable.RemarshalException remarshalException)
			{
				/// the while loop will iterate again!
			}
			catch (org.omg.CORBA.portable.ApplicationException _ex)
			{
				String id = _ex.getId();
				if (id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw (sellatix.cms.idl.If.xWrongInterfaceType)sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(_ex.getInputStream());
				else
				if (id.equals("IDL:If/xInternalCommError:1.0"))
					throw (sellatix.cms.idl.If.xInternalCommError)sellatix.cms.idl.If.xInternalCommErrorHelper.read(_ex.getInputStream());
				else
				if (id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw (sellatix.cms.idl.If.xNoSuchInterface)sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(_ex.getInputStream());
				else
				throw new RuntimeException("Unexpected exception " + id);
			}
			finally
			{
				_releaseReply(_is);
			}
		}
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getLineStats",_opsClass);
		if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		sellatix.cms.idl.Dwdm.TrunkOperations _localServant = (sellatix.cms.idl.Dwdm.TrunkOperations)_so.servant;
		try {
			return _localServant.getLineStats(pPort,pIsDirect,pIntervalType,pInterval);
		}
		finally {
			 _servant_postinvoke(_so);
		}
	}// getLineStats

	/**
	 * Sets default thresholds for the whole equipment type, not for one port. For that reason the
	 * arguments name equipment types rather than indices.
	 */
	public void setDefaultLinePmThresholdsByLineType(eEqType pEqType, eEqType pPeerEqType, eDwdmLineType pLineType, boolean pIsDirect, eIntervalType pIntervalType, sellatix.cms.idl.SonetMedia.sLineThresholds pThresholds) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
	{
		while (!_is_local())
		{
			org.omg.CORBA.portable.InputStream _is = null;
			try {
				org.omg.CORBA.portable.OutputStream _os = _request("setDefaultLinePmThresholdsByLineType", true);
				// The two eEqType values share one helper, so swapping these lines would still
				// compile yet exchange local and peer types on the server.
				sellatix.cms.idl.Equipment.eEqTypeHelper.write(_os,pEqType);
				sellatix.cms.idl.Equipment.eEqTypeHelper.write(_os,pPeerEqType);
				sellatix.cms.idl.Dwdm.eDwdmLineTypeHelper.write(_os,pLineType);
				_os.write_boolean(pIsDirect);
				sellatix.cms.idl.Common.eIntervalTypeHelper.write(_os,pIntervalType);
				// The threshold struct type comes from the SonetMedia module, while
				// getLineThresholds returns the Dwdm sLineThresholds. These are different types.
				sellatix.cms.idl.SonetMedia.sLineThresholdsHelper.write(_os,pThresholds);
				_is = _invoke(_os);
				return;
			}
			catch (org.omg.CORBA.portable.RemarshalException remarshalException)
			{
				/// the while loop will iterate again!
			}
			catch (org.omg.CORBA.portable.ApplicationException _ex)
			{
				String id = _ex.getId();
				if (id.equals("IDL:If/xConfigError:1.0"))
					throw (sellatix.cms.idl.If.xConfigError)sellatix.cms.idl.If.xConfigErrorHelper.read(_ex.getInputStream());
				else
				if (id.equals("IDL:If/xUnsupportedOperation:1.0"))
					throw (sellatix.cms.idl.If.xUnsupportedOperation)sellatix.cms.idl.If.xUnsupportedOperationHelper.read(_ex.getInputStream());
				else
				if (id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
					throw (sellatix.cms.idl.Equipment.xNoSuchEquipment)sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.read(_ex.getInputStream());
				else
				throw new RuntimeException("Unexpected exception " + id);
			}
			finally
			{
				_releaseReply(_is);
			}
		}
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setDefaultLinePmThresholdsByLineType",_opsClass);
		if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		sellatix.cms.idl.Dwdm.TrunkOperations _localServant = (sellatix.cms.idl.Dwdm.TrunkOperations)_so.servant;
		try {
			_localServant.setDefaultLinePmThresholdsByLineType(pEqType,pPeerEqType,pLineType,pIsDirect,pIntervalType,pThresholds);
		}
		finally {
			 _servant_postinvoke(_so);
		}
	}// setDefaultLinePmThresholdsByLineType

	/**
	 * Result comes back through the holder, not the return value. pThresholds must be non-null,
	 * and its value is replaced only on a successful reply.
	 */
	public void getCardThresholds(int pPort, sLineThresholdsListHolder pThresholds) throws sellatix.cms.idl.If.xNoSuchInterface
	{
		while (!_is_local())
		{
			org.omg.CORBA.portable.InputStream _is = null;
			try {
				org.omg.CORBA.portable.OutputStream _os = _request("getCardThresholds", true);
				_os.write_ulong(pPort);
				_is = _invoke(_os);
				// On an exception the holder keeps whatever value it had before.
				pThresholds.value = sellatix.cms.idl.Dwdm.sLineThresholdsListHelper.read(_is);
				return;
			}
			catch (org.omg.CORBA.portable.RemarshalException remarshalException)
			{
				/// the while loop will iterate again!
			}
			catch (org.omg.CORBA.portable.ApplicationException _ex)
			{
				String id = _ex.getId();
				if (id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw (sellatix.cms.idl.If.xNoSuchInterface)sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(_ex.getInputStream());
				else
				throw new RuntimeException("Unexpected exception " + id);
			}
			finally
			{
				_releaseReply(_is);
			}
		}
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getCardThresholds",_opsClass);
		if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		sellatix.cms.idl.Dwdm.TrunkOperations _localServant = (sellatix.cms.idl.Dwdm.TrunkOperations)_so.servant;
		try {
			// The holder is passed straight to the servant, which is responsible for setting
			// pThresholds.value.
			_localServant.getCardThresholds(pPort,pThresholds);
		}
		finally {
			 _servant_postinvoke(_so);
		}
	}// getCardThresholds

	/**
	 * Returns the trace format for the given port and monitor end, decoded from the eTraceFormat
	 * enum.
	 */
	public eTraceFormat getTTITraceFormat(int pPort, eMonitorType pType) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
	{
		while (!_is_local())
		{
			org.omg.CORBA.portable.InputStream _is = null;
			try {
				org.omg.CORBA.portable.OutputStream _os = _request("getTTITraceFormat", true);
				_os.write_ulong(pPort);
				sellatix.cms.idl.Dwdm.eMonitorTypeHelper.write(_os,pType);
				_is = _invoke(_os);
				eTraceFormat _result = eTraceFormatHelper.read(_is);
				return _result;
			}
			catch (org.omg.CORBA.portable.RemarshalException remarshalException)
			{
				/// the while loop will iterate again!
			}
			catch (org.omg.CORBA.portable.ApplicationException _ex)
			{
				String id = _ex.getId();
				if (id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw (sellatix.cms.idl.If.xWrongInterfaceType)sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(_ex.getInputStream());
				else
				if (id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw (sellatix.cms.idl.If.xNoSuchInterface)sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(_ex.getInputStream());
				else
				throw new RuntimeException("Unexpected exception " + id);
			}
			finally
			{
				_releaseReply(_is);
			}
		}
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getTTITraceFormat",_opsClass);
		if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		sellatix.cms.idl.Dwdm.TrunkOperations _localServant = (sellatix.cms.idl.Dwdm.TrunkOperations)_so.servant;
		try {
			return _localServant.getTTITraceFormat(pPort,pType);
		}
		finally {
			 _servant_postinvoke(_so);
		}
	}// getTTITraceFormat

	/**
	 * pSlotIndex is a Java short sent as an IDL unsigned short. A negative short, such as -1,
	 * arrives as 65535.
	 */
	public void setRegenPeerSlot(int pTrunkIndex, short pSlotIndex) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
	{
		while (!_is_local())
		{
			org.omg.CORBA.portable.InputStream _is = null;
			try {
				org.omg.CORBA.portable.OutputStream _os = _request("setRegenPeerSlot", true);
				_os.write_ulong(pTrunkIndex);
				// Order must stay: trunk index first, then slot.
				_os.write_ushort(pSlotIndex);
				_is = _invoke(_os);
				return;
			}
			catch (org.omg.CORBA.portable.RemarshalException remarshalException)
			{
				/// the while loop will iterate again!
			}
			catch (org.omg.CORBA.portable.ApplicationException _ex)
			{
				String id = _ex.getId();
				if (id.equals("IDL:If/xConfigError:1.0"))
					throw (sellatix.cms.idl.If.xConfigError)sellatix.cms.idl.If.xConfigErrorHelper.read(_ex.getInputStream());
				else
				if (id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw (sellatix.cms.idl.If.xWrongInterfaceType)sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(_ex.getInputStream());
				else
				if (id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw (sellatix.cms.idl.If.xNoSuchInterface)sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(_ex.getInputStream());
				else
				throw new RuntimeException("Unexpected exception " + id);
			}
			finally
			{
				_releaseReply(_is);
			}
		}
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setRegenPeerSlot",_opsClass);
		if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		sellatix.cms.idl.Dwdm.TrunkOperations _localServant = (sellatix.cms.idl.Dwdm.TrunkOperations)_so.servant;
		try {
			_localServant.setRegenPeerSlot(pTrunkIndex,pSlotIndex);
		}
		finally {
			 _servant_postinvoke(_so);
		}
	}// setRegenPeerSlot

	/**
	 * Received traces fill pTraces.value, and the holder must be non-null. On any exception the
	 * holder keeps its prior value.
	 */
	public void getReceivedTTITrace(int pPort, eMonitorType pType, tTraceArrayHolder pTraces) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface
	{
		while (!_is_local())
		{
			org.omg.CORBA.portable.InputStream _is = null;
			try {
				org.omg.CORBA.portable.OutputStream _os = _request("getReceivedTTITrace", true);
				_os.write_ulong(pPort);
				sellatix.cms.idl.Dwdm.eMonitorTypeHelper.write(_os,pType);
				_is = _invoke(_os);
				pTraces.value = tTraceArrayHelper.read(_is);
				return;
			}
			catch (org.omg.CORBA.portable.RemarshalException remarshalException)
			{
				/// the while loop will iterate again!
			}
			catch (org.omg.CORBA.portable.ApplicationException _ex)
			{
				String id = _ex.getId();
				if (id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw (sellatix.cms.idl.If.xWrongInterfaceType)sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(_ex.getInputStream());
				else
				if (id.equals("IDL:If/xInternalCommError:1.0"))
					throw (sellatix.cms.idl.If.xInternalCommError)sellatix.cms.idl.If.xInternalCommErrorHelper.read(_ex.getInputStream());
				else
				if (id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw (sellatix.cms.idl.If.xNoSuchInterface)sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(_ex.getInputStream());
				else
				throw new RuntimeException("Unexpected exception " + id);
			}
			finally
			{
				_releaseReply(_is);
			}
		}
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getReceivedTTITrace",_opsClass);
		if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		sellatix.cms.idl.Dwdm.TrunkOperations _localServant = (sellatix.cms.idl.Dwdm.TrunkOperations)_so.servant;
		try {
			_localServant.getReceivedTTITrace(pPort,pType,pTraces);
		}
		finally {
			 _servant_postinvoke(_so);
		}
	}// getReceivedTTITrace

	/**
	 * Looks up defaults by equipment type, peer type, line type and interval. No port is involved,
	 * so no interface exceptions are declared, only unsupported-operation and no-such-equipment.
	 */
	public sLaserThresholds getDefaultOpticsTCAThresholds(eEqType pEqType, eEqType pPeerEqType, eDwdmLineType pLineType, eIntervalType pInterval) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
	{
		while (!_is_local())
		{
			org.omg.CORBA.portable.InputStream _is = null;
			try {
				org.omg.CORBA.portable.OutputStream _os = _request("getDefaultOpticsTCAThresholds", true);
				sellatix.cms.idl.Equipment.eEqTypeHelper.write(_os,pEqType);
				sellatix.cms.idl.Equipment.eEqTypeHelper.write(_os,pPeerEqType);
				sellatix.cms.idl.Dwdm.eDwdmLineTypeHelper.write(_os,pLineType);
				// Unlike getLineStats, no direction flag or interval number is sent here. Only the
				// interval type is sent.
				sellatix.cms.idl.Common.eIntervalTypeHelper.write(_os,pInterval);
				_is = _invoke(_os);
				sellatix.cms.idl.Dwdm.sLaserThresholds _result = sellatix.cms.idl.Dwdm.sLaserThresholdsHelper.read(_is);
				return _result;
			}
			catch (org.omg.CORBA.portable.RemarshalException remarshalException)
			{
				/// the while loop will iterate again!
			}
			catch (org.omg.CORBA.portable.ApplicationException _ex)
			{
				String id = _ex.getId();
				if (id.equals("IDL:If/xUnsupportedOperation:1.0"))
					throw (sellatix.cms.idl.If.xUnsupportedOperation)sellatix.cms.idl.If.xUnsupportedOperationHelper.read(_ex.getInputStream());
				else
				if (id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
					throw (sellatix.cms.idl.Equipment.xNoSuchEquipment)sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.read(_ex.getInputStream());
				else
				throw new RuntimeException("Unexpected exception " + id);
			}
			finally
			{
				_releaseReply(_is);
			}
		}
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getDefaultOpticsTCAThresholds",_opsClass);
		if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		sellatix.cms.idl.Dwdm.TrunkOperations _localServant = (sellatix.cms.idl.Dwdm.TrunkOperations)_so.servant;
		try {
			return _localServant.getDefaultOpticsTCAThresholds(pEqType,pPeerEqType,pLineType,pInterval);
		}
		finally {
			 _servant_postinvoke(_so);
		}
	}// getDefaultOpticsTCAThresholds

	/**
	 * Returns the current thresholds for a single port.
	 */
	public sLineThresholds getLineThresholds(int pPort) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
	{
		while (!_is_local())
		{
			org.omg.CORBA.portable.InputStream _is = null;
			try {
				org.omg.CORBA.portable.OutputStream _os = _request("getLineThresholds", true);
				_os.write_ulong(pPort);
				_is = _invoke(_os);
				sellatix.cms.idl.Dwdm.sLineThresholds _result = sellatix.cms.idl.Dwdm.sLineThresholdsHelper.read(_is);
				return _result;
			}
			catch (org.omg.CORBA.portable.RemarshalException remarshalException)
			{
				/// the while loop will iterate again!
			}
			catch (org.omg.CORBA.portable.ApplicationException _ex)
			{
				String id = _ex.getId();
				if (id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw (sellatix.cms.idl.If.xWrongInterfaceType)sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(_ex.getInputStream());
				else
				if (id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw (sellatix.cms.idl.If.xNoSuchInterface)sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(_ex.getInputStream());
				else
				throw new RuntimeException("Unexpected exception " + id);
			}
			finally
			{
				_releaseReply(_is);
			}
		}
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getLineThresholds",_opsClass);
		if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		sellatix.cms.idl.Dwdm.TrunkOperations _localServant = (sellatix.cms.idl.Dwdm.TrunkOperations)_so.servant;
		try {
			return _localServant.getLineThresholds(pPort);
		}
		finally {
			 _servant_postinvoke(_so);
		}
	}// getLineThresholds

	/**
	 * The payload label comes back as a single IDL octet. Java byte is signed, so label values
	 * above 127 read as negative numbers; for example, octet 0x80 becomes -128.
	 */
	public byte getCurrentPayloadLabel(int pTrunkindex, eMonitorType pThisEnd) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
	{
		while (!_is_local())
		{
			org.omg.CORBA.portable.InputStream _is = null;
			try {
				org.omg.CORBA.portable.OutputStream _os = _request("getCurrentPayloadLabel", true);
				_os.write_ulong(pTrunkindex);
				sellatix.cms.idl.Dwdm.eMonitorTypeHelper.write(_os,pThisEnd);
				_is = _invoke(_os);
				// This is a raw read_octet with no helper, because the IDL return type is a plain
				// octet.
				byte _result = _is.read_octet();
				return _result;
			}
			catch (org.omg.CORBA.portable.RemarshalException remarshalException)
			{
				/// the while loop will iterate again!
			}
			catch (org.omg.CORBA.portable.ApplicationException _ex)
			{
				String id = _ex.getId();
				if (id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw (sellatix.cms.idl.If.xWrongInterfaceType)sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(_ex.getInputStream());
				else
				if (id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw (sellatix.cms.idl.If.xNoSuchInterface)sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(_ex.getInputStream());
				else
				throw new RuntimeException("Unexpected exception " + id);
			}
			finally
			{
				_releaseReply(_is);
			}
		}
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getCurrentPayloadLabel",_opsClass);
		if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		sellatix.cms.idl.Dwdm.TrunkOperations _localServant = (sellatix.cms.idl.Dwdm.TrunkOperations)_so.servant;
		try {
			return _localServant.getCurrentPayloadLabel(pTrunkindex,pThisEnd);
		}
		finally {
			 _servant_postinvoke(_so);
		}
	}// getCurrentPayloadLabel

	/**
	 * Same wire layout as getLineStats: port, direction flag, interval type, interval number. The
	 * reply, however, decodes as sOTNLinePmStats.
	 */
	public sOTNLinePmStats getOTNStats(int pPort, boolean pIsDirect, eIntervalType IntervalType, short pInterval) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface
	{
		while (!_is_local())
		{
			org.omg.CORBA.portable.InputStream _is = null;
			try {
				org.omg.CORBA.portable.OutputStream _os = _request("getOTNStats", true);
				_os.write_ulong(pPort);
				_os.write_boolean(pIsDirect);
				sellatix.cms.idl.Common.eIntervalTypeHelper.write(_os,IntervalType);
				_os.write_short(pInterval);
				_is = _invoke(_os);
				sellatix.cms.idl.Dwdm.sOTNLinePmStats _result = sellatix.cms.idl.Dwdm.sOTNLinePmStatsHelper.read(_is);
				return _result;
			}
			catch (org.omg.CORBA.portable.RemarshalException remarshalException)
			{
				/// the while loop will iterate again!
			}
			catch (org.omg.CORBA.portable.ApplicationException _ex)
			{
				String id = _ex.getId();
				if (id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw (sellatix.cms.idl.If.xWrongInterfaceType)sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(_ex.getInputStream());
				else
				if (id.equals("IDL:If/xInternalCommError:1.0"))
					throw (sellatix.cms.idl.If.xInternalCommError)sellatix.cms.idl.If.xInternalCommErrorHelper.read(_ex.getInputStream());
				else
				if (id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw (sellatix.cms.idl.If.xNoSuchInterface)sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(_ex.getInputStream());
				else
				throw new RuntimeException("Unexpected exception " + id);
			}
			finally
			{
				_releaseReply(_is);
			}
		}
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getOTNStats",_opsClass);
		if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		sellatix.cms.idl.Dwdm.TrunkOperations _localServant = (sellatix.cms.idl.Dwdm.TrunkOperations)_so.servant;
		try {
			return _localServant.getOTNStats(pPort,pIsDirect,IntervalType,pInterval);
		}
		finally {
			 _servant_postinvoke(_so);
		}
	}// getOTNStats

	/**
	 * This is the only operation here that declares four user exceptions. Each one must keep its
	 * id check below, or it degrades to a RuntimeException.
	 */
	public sOpticsCurrentValues getOpticsCurrentValues(int pPort) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface
	{
		while (!_is_local())
		{
			org.omg.CORBA.portable.InputStream _is = null;
			try {
				org.omg.CORBA.portable.OutputStream _os = _request("getOpticsCurrentValues", true);
				_os.write_ulong(pPort);
				_is = _invoke(_os);
				sellatix.cms.idl.Dwdm.sOpticsCurrentValues _result = sellatix.cms.idl.Dwdm.sOpticsCurrentValuesHelper.read(_is);
				return _result;
			}
			catch (org.omg.CORBA.portable.RemarshalException remarshalException)
			{
				/// the while loop will iterate again!
			}
			catch (org.omg.CORBA.portable.ApplicationException _ex)
			{
				String id = _ex.getId();
				if (id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw (sellatix.cms.idl.If.xWrongInterfaceType)sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(_ex.getInputStream());
				else
				if (id.equals("IDL:If/xUnsupportedOperation:1.0"))
					throw (sellatix.cms.idl.If.xUnsupportedOperation)sellatix.cms.idl.If.xUnsupportedOperationHelper.read(_ex.getInputStream());
				else
				if (id.equals("IDL:If/xInternalCommError:1.0"))
					throw (sellatix.cms.idl.If.xInternalCommError)sellatix.cms.idl.If.xInternalCommErrorHelper.read(_ex.getInputStream());
				else
				if (id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw (sellatix.cms.idl.If.xNoSuchInterface)sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(_ex.getInputStream());
				else
				throw new RuntimeException("Unexpected exception " + id);
			}
			finally
			{
				_releaseReply(_is);
			}
		}
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getOpticsCurrentValues",_opsClass);
		if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		sellatix.cms.idl.Dwdm.TrunkOperations _localServant = (sellatix.cms.idl.Dwdm.TrunkOperations)_so.servant;
		try {
			return _localServant.getOpticsCurrentValues(pPort);
		}
		finally {
			 _servant_postinvoke(_so);
		}
	}// getOpticsCurrentValues

	/**
	 * Returns FEC thresholds for one trunk and one interval type.
	 */
	public sFECPmThresholds getFECThresholds(int pTrunkIndex, eIntervalType pIntervalType) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
	{
		while (!_is_local())
		{
			org.omg.CORBA.portable.InputStream _is = null;
			try {
				org.omg.CORBA.portable.OutputStream _os = _request("getFECThresholds", true);
				_os.write_ulong(pTrunkIndex);
				sellatix.cms.idl.Common.eIntervalTypeHelper.write(_os,pIntervalType);
				_is = _invoke(_os);
				sellatix.cms.idl.Dwdm.sFECPmThresholds _result = sellatix.cms.idl.Dwdm.sFECPmThresholdsHelper.read(_is);
				return _result;
			}
			catch (org.omg.CORBA.portable.RemarshalException remarshalException)
			{
				/// the while loop will iterate again!
			}
			catch (org.omg.CORBA.portable.ApplicationException _ex)
			{
				String id = _ex.getId();
				if (id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw (sellatix.cms.idl.If.xWrongInterfaceType)sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(_ex.getInputStream());
				else
				if (id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw (sellatix.cms.idl.If.xNoSuchInterface)sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(_ex.getInputStream());
				else
				throw new RuntimeException("Unexpected exception " + id);
			}
			finally
			{
				_releaseReply(_is);
			}
		}
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getFECThresholds",_opsClass);
		if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		sellatix.cms.idl.Dwdm.TrunkOperations _localServant = (sellatix.cms.idl.Dwdm.TrunkOperations)_so.servant;
		try {
			return _localServant.getFECThresholds(pTrunkIndex,pIntervalType);
		}
		finally {
			 _servant_postinvoke(_so);
		}
	}// getFECThresholds

	/**
	 * Repository ids this stub answers to, most derived first. "IDL:Dwdm/Trunk:1.0" must stay
	 * first, and the list must match what the server registers, or narrowing and is_a checks fail.
	 */
	private String[] ids = 
	{
		"IDL:Dwdm/Trunk:1.0",
		"IDL:Dwdm/General:1.0"
	};

	/**
	 * Passed to every _servant_preinvoke call as the expected servant type for co-located calls.
	 */
	public static final Class _opsClass = sellatix.cms.idl.Dwdm.TrunkOperations.class;
}
