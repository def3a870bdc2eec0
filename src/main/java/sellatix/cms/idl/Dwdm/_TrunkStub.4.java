package sellatix.cms.idl.Dwdm;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Common.eIntervalTypeHelper;
import sellatix.cms.idl.Common.sEtherMacAddr;
import sellatix.cms.idl.Common.sEtherMacAddrHelper;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Equipment.eEqTypeHelper;
import sellatix.cms.idl.Equipment.xNoSuchEquipment;
import sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper;
import sellatix.cms.idl.If.xConfigError;
import sellatix.cms.idl.If.xConfigErrorHelper;
import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xInternalCommErrorHelper;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xNoSuchInterfaceHelper;
import sellatix.cms.idl.If.xUnsupportedOperation;
import sellatix.cms.idl.If.xUnsupportedOperationHelper;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.cms.idl.If.xWrongInterfaceTypeHelper;
import sellatix.cms.idl.SonetMedia.sSectionThresholds;
import sellatix.cms.idl.SonetMedia.sSectionThresholdsHelper;
import org.omg.CORBA.portable.ObjectImpl;

/**
 * Client-side CORBA stub for the Trunk interface. Every method follows the same pattern: while the
 * target is remote it marshals the arguments into a request and reads the reply, otherwise it
 * calls the colocated servant directly through TrunkOperations.
 */
public class _TrunkStub extends ObjectImpl implements Trunk
{

	public void setOpticsTCAThresholds(int slotIndex, sLaserThresholds thresholds, eIntervalType intervalType) throws xConfigError, xWrongInterfaceType, xNoSuchInterface
	{
		// The loop only repeats when the ORB throws RemarshalException, for example after a
		// location forward. Each pass builds a fresh request, so a retry never reuses a
		// half-written stream. If the object becomes local between passes, the loop exits and the
		// local path below runs.
		while(!_is_local()){
			// This starts as null so the finally block can release it even when the failure
			// happens before _invoke returns a reply.
			org.omg.CORBA.portable.InputStream _in = null;
			try {
				// The operation name must match the IDL operation exactly, because the server
				// dispatches on it. The true argument asks for a reply, so the call waits for the
				// response and any user exception.
				org.omg.CORBA.portable.OutputStream _out = _request("setOpticsTCAThresholds",true);
				// Arguments must be written in IDL declaration order, since the skeleton reads
				// them back positionally. The Java int is sent as an unsigned long. A negative
				// value arrives as a large unsigned number, for example -1 becomes 4294967295.
				_out.write_ulong(slotIndex);
				sLaserThresholdsHelper.write(_out,thresholds);
				eIntervalTypeHelper.write(_out,intervalType);
				_in = _invoke(_out);
				// There is no return value to read, but _invoke has to complete so that a user
				// exception from the server surfaces as an ApplicationException.
				return;
			} catch(org.omg.CORBA.portable.RemarshalException _exception) {
				// do nothing
			} catch(org.omg.CORBA.portable.ApplicationException _exception) {
				// The repository id picks the typed exception to unmarshal. The helper reads the
				// body from the exception's stream, which is positioned after the id.
				String _exception_id = _exception.getId();
				if(_exception_id.equals("IDL:If/xConfigError:1.0"))
					throw xConfigErrorHelper.read(_exception.getInputStream());
				if(_exception_id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
				if(_exception_id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw xNoSuchInterfaceHelper.read(_exception.getInputStream());
				// A repository id not declared for this operation cannot be unmarshalled into a
				// checked exception, so it is reported as an unchecked RuntimeException that
				// carries the id.
				throw new RuntimeException("Unexpected exception " + _exception_id);
			} finally {
				// This runs on every exit, including the return and the retry, so each reply
				// stream is released exactly once. It is passed null when no reply was received.
				_releaseReply(_in);
			}
		}
		// The local path needs a servant compatible with _opsClass. A null result means colocated
		// dispatch is refused, and that is reported as CORBA UNKNOWN rather than falling back to a
		// remote call.
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setOpticsTCAThresholds",_opsClass);
		if(_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		TrunkOperations _localServant = (TrunkOperations)_so.servant;
		try {
			_localServant.setOpticsTCAThresholds(slotIndex, thresholds, intervalType);
		} finally {
			// This pairs with _servant_preinvoke and must run even if the servant throws, so the
			// ORB can end the local invocation.
			_servant_postinvoke(_so);
		}
	}

	/**
	 * The two eEqType values are written in the order lineEqType then eqType. Swapping the two
	 * arguments would still compile, because they share a type, but the server would read them the
	 * other way round.
	 */
	public sSectionThresholds getDefaultSectionPmThresholdsByLineType(eEqType lineEqType, eEqType eqType, eDwdmLineType lineType,  boolean isErrorCountDefect, eIntervalType intervalType) throws xUnsupportedOperation, xNoSuchEquipment
	{
		while(!_is_local()){
			org.omg.CORBA.portable.InputStream _in = null;
			try {
				org.omg.CORBA.portable.OutputStream _out = _request("getDefaultSectionPmThresholdsByLineType",true);
				eEqTypeHelper.write(_out,lineEqType);
				eEqTypeHelper.write(_out,eqType);
				eDwdmLineTypeHelper.write(_out,lineType);
				// The boolean is written between the line type and the interval, matching the IDL
				// parameter order.
				_out.write_boolean(isErrorCountDefect);
				eIntervalTypeHelper.write(_out,intervalType);
				_in = _invoke(_out);
				// The result has to be read before the finally block releases the reply stream.
				sSectionThresholds _result = sSectionThresholdsHelper.read(_in);
				return _result;
			} catch(org.omg.CORBA.portable.RemarshalException _exception) {
				// do nothing
			} catch(org.omg.CORBA.portable.ApplicationException _exception) {
				String _exception_id = _exception.getId();
				if(_exception_id.equals("IDL:If/xUnsupportedOperation:1.0"))
					throw xUnsupportedOperationHelper.read(_exception.getInputStream());
				if(_exception_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
					throw xNoSuchEquipmentHelper.read(_exception.getInputStream());
				// Only xUnsupportedOperation and xNoSuchEquipment are declared here.
				// Interface-level ids such as xNoSuchInterface end up in this RuntimeException.
				throw new RuntimeException("Unexpected exception " + _exception_id);
			} finally {
				_releaseReply(_in);
			}
		}
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getDefaultSectionPmThresholdsByLineType",_opsClass);
		if(_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		TrunkOperations _localServant = (TrunkOperations)_so.servant;
		try {
			return _localServant.getDefaultSectionPmThresholdsByLineType(lineEqType, eqType, lineType, isErrorCountDefect, intervalType);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * The interface number is sent as a 16-bit short after the interval type. Values outside the
	 * short range cannot be passed from Java without truncating first.
	 */
	public sOpticsPmStats getOpticsStats(int slotIndex, eIntervalType intervalType, short interfaceNumber) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
	{
		while(!_is_local()){
			org.omg.CORBA.portable.InputStream _in = null;
			try {
				org.omg.CORBA.portable.OutputStream _out = _request("getOpticsStats",true);
				_out.write_ulong(slotIndex);
				eIntervalTypeHelper.write(_out,intervalType);
				_out.write_short(interfaceNumber);
				_in = _invoke(_out);
				sOpticsPmStats _result = sOpticsPmStatsHelper.read(_in);
				return _result;
			} catch(org.omg.CORBA.portable.RemarshalException _exception) {
				// do nothing
			} catch(org.omg.CORBA.portable.ApplicationException _exception) {
				String _exception_id = _exception.getId();
				if(_exception_id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
				if(_exception_id.equals("IDL:If/xInternalCommError:1.0"))
					throw xInternalCommErrorHelper.read(_exception.getInputStream());
				if(_exception_id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw xNoSuchInterfaceHelper.read(_exception.getInputStream());
				throw new RuntimeException("Unexpected exception " + _exception_id);
			} finally {
				_releaseReply(_in);
			}
		}
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getOpticsStats",_opsClass);
		if(_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		TrunkOperations _localServant = (TrunkOperations)_so.servant;
		try {
			return _localServant.getOpticsStats(slotIndex, intervalType, interfaceNumber);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	public void setDwdmCardConfig(int slotIndex, sDwdmCardConfig config) throws xWrongInterfaceType, xDetailedConfigError, xNoSuchInterface
	{
		while(!_is_local()){
			org.omg.CORBA.portable.InputStream _in = null;
			try {
				org.omg.CORBA.portable.OutputStream _out = _request("setDwdmCardConfig",true);
				_out.write_ulong(slotIndex);
				sDwdmCardConfigHelper.write(_out,config);
				_in = _invoke(_out);
				return;
			} catch(org.omg.CORBA.portable.RemarshalException _exception) {
				// do nothing
			} catch(org.omg.CORBA.portable.ApplicationException _exception) {
				String _exception_id = _exception.getId();
				if(_exception_id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
				// This is the only operation here whose config failure uses the Dwdm-scoped
				// xDetailedConfigError instead of the If-scoped xConfigError. The id string must
				// keep the Dwdm module prefix.
				if(_exception_id.equals("IDL:Dwdm/xDetailedConfigError:1.0"))
					throw xDetailedConfigErrorHelper.read(_exception.getInputStream());
				if(_exception_id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw xNoSuchInterfaceHelper.read(_exception.getInputStream());
				throw new RuntimeException("Unexpected exception " + _exception_id);
			} finally {
				_releaseReply(_in);
			}
		}
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setDwdmCardConfig",_opsClass);
		if(_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		TrunkOperations _localServant = (TrunkOperations)_so.servant;
		try {
			_localServant.setDwdmCardConfig(slotIndex, config);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	public short getLineDeclareSfBerLevel(int slot) throws xWrongInterfaceType, xNoSuchInterface
	{
		while(!_is_local()){
			org.omg.CORBA.portable.InputStream _in = null;
			try {
				org.omg.CORBA.portable.OutputStream _out = _request("getLineDeclareSfBerLevel",true);
				_out.write_ulong(slot);
				_in = _invoke(_out);
				// The reply carries a 16-bit signed short, read back in the same width it was
				// declared with.
				short _result = _in.read_short();
				return _result;
			} catch(org.omg.CORBA.portable.RemarshalException _exception) {
				// do nothing
			} catch(org.omg.CORBA.portable.ApplicationException _exception) {
				String _exception_id = _exception.getId();
				if(_exception_id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
				if(_exception_id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw xNoSuchInterfaceHelper.read(_exception.getInputStream());
				throw new RuntimeException("Unexpected exception " + _exception_id);
			} finally {
				_releaseReply(_in);
			}
		}
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getLineDeclareSfBerLevel",_opsClass);
		if(_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		TrunkOperations _localServant = (TrunkOperations)_so.servant;
		try {
			return _localServant.getLineDeclareSfBerLevel(slot);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * The return type is written with its full package name, although sSectionThresholds is
	 * imported. The reply is decoded with the SonetMedia line-threshold helper.
	 */
	public sellatix.cms.idl.SonetMedia.sLineThresholds getDefaultLinePmThresholdsByPayloadDataType(eEqType lineEqType, eEqType eqType, eDataRate payloadDataRate, boolean isErrorCountDefect, eIntervalType intervalType) throws xUnsupportedOperation, xNoSuchEquipment
	{
		while(!_is_local()){
			org.omg.CORBA.portable.InputStream _in = null;
			try {
				org.omg.CORBA.portable.OutputStream _out = _request("getDefaultLinePmThresholdsByPayloadDataType",true);
				eEqTypeHelper.write(_out,lineEqType);
				eEqTypeHelper.write(_out,eqType);
				eDataRateHelper.write(_out,payloadDataRate);
				_out.write_boolean(isErrorCountDefect);
				eIntervalTypeHelper.write(_out,intervalType);
				_in = _invoke(_out);
				sellatix.cms.idl.SonetMedia.sLineThresholds _result = sellatix.cms.idl.SonetMedia.sLineThresholdsHelper.read(_in);
				return _result;
			} catch(org.omg.CORBA.portable.RemarshalException _exception) {
				// do nothing
			} catch(org.omg.CORBA.portable.ApplicationException _exception) {
				String _exception_id = _exception.getId();
				if(_exception_id.equals("IDL:If/xUnsupportedOperation:1.0"))
					throw xUnsupportedOperationHelper.read(_exception.getInputStream());
				if(_exception_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
					throw xNoSuchEquipmentHelper.read(_exception.getInputStream());
				throw new RuntimeException("Unexpected exception " + _exception_id);
			} finally {
				_releaseReply(_in);
			}
		}
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getDefaultLinePmThresholdsByPayloadDataType",_opsClass);
		if(_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		TrunkOperations _localServant = (TrunkOperations)_so.servant;
		try {
			return _localServant.getDefaultLinePmThresholdsByPayloadDataType(lineEqType, eqType, payloadDataRate, isErrorCountDefect, intervalType);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	public void setMacAddress(int slot, sEtherMacAddr address) throws xWrongInterfaceType, xConfigError, xNoSuchInterface
	{
		while(!_is_local()){
			org.omg.CORBA.portable.InputStream _in = null;
			try {
				org.omg.CORBA.portable.OutputStream _out = _request("setMacAddress",true);
				_out.write_ulong(slot);
				sEtherMacAddrHelper.write(_out,address);
				_in = _invoke(_out);
				return;
			} catch(org.omg.CORBA.portable.RemarshalException _exception) {
				// do nothing
			} catch(org.omg.CORBA.portable.ApplicationException _exception) {
				String _exception_id = _exception.getId();
				if(_exception_id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
				if(_exception_id.equals("IDL:If/xConfigError:1.0"))
					throw xConfigErrorHelper.read(_exception.getInputStream());
				if(_exception_id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw xNoSuchInterfaceHelper.read(_exception.getInputStream());
				throw new RuntimeException("Unexpected exception " + _exception_id);
			} finally {
				_releaseReply(_in);
			}
		}
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setMacAddress",_opsClass);
		if(_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		TrunkOperations _localServant = (TrunkOperations)_so.servant;
		try {
			_localServant.setMacAddress(slot, address);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * No user exceptions are declared for this operation, so any ApplicationException becomes a
	 * RuntimeException.
	 */
	public sTrunkLineAttributes[] getLineInterfacesOnSlot(int slot)
	{
		while(!_is_local()){
			org.omg.CORBA.portable.InputStream _in = null;
			try {
				org.omg.CORBA.portable.OutputStream _out = _request("getLineInterfacesOnSlot",true);
				_out.write_ulong(slot);
				_in = _invoke(_out);
				// The reply is a sequence. An empty sequence yields a zero-length array, not null.
				sTrunkLineAttributes _result[] = sTrunkLineAttributesListHelper.read(_in);
				return _result;
			} catch(org.omg.CORBA.portable.RemarshalException _exception) {
				// do nothing
			} catch(org.omg.CORBA.portable.ApplicationException _exception) {
				String _exception_id = _exception.getId();
				throw new RuntimeException("Unexpected exception " + _exception_id);
			} finally {
				_releaseReply(_in);
			}
		}
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getLineInterfacesOnSlot",_opsClass);
		if(_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		TrunkOperations _localServant = (TrunkOperations)_so.servant;
		try {
			return _localServant.getLineInterfacesOnSlot(slot);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	public int getRegenPeerSlotIndex(int slot) throws xWrongInterfaceType, xNoSuchInterface
	{
		while(!_is_local()){
			org.omg.CORBA.portable.InputStream _in = null;
			try {
				org.omg.CORBA.portable.OutputStream _out = _request("getRegenPeerSlotIndex",true);
				_out.write_ulong(slot);
				_in = _invoke(_out);
				// The unsigned long reply is stored in a signed int, so values at or above 2^31
				// come back negative. For example, 4294967295 reads as -1.
				int _result = _in.read_ulong();
				return _result;
			} catch(org.omg.CORBA.portable.RemarshalException _exception) {
				// do nothing
			} catch(org.omg.CORBA.portable.ApplicationException _exception) {
				String _exception_id = _exception.getId();
				if(_exception_id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
				if(_exception_id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw xNoSuchInterfaceHelper.read(_exception.getInputStream());
				throw new RuntimeException("Unexpected exception " + _exception_id);
			} finally {
				_releaseReply(_in);
			}
		}
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getRegenPeerSlotIndex",_opsClass);
		if(_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		TrunkOperations _localServant = (TrunkOperations)_so.servant;
		try {
			return _localServant.getRegenPeerSlotIndex(slot);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	public void clearOTNStats(int slotIndex, boolean isTCA, eIntervalType intervalType) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
	{
		while(!_is_local()){
			org.omg.CORBA.portable.InputStream _in = null;
			try {
				org.omg.CORBA.portable.OutputStream _out = _request("clearOTNStats",true);
				_out.write_ulong(slotIndex);
				// The flag is written before the interval type, matching the IDL parameter order
				// the server reads.
				_out.write_boolean(isTCA);
				eIntervalTypeHelper.write(_out,intervalType);
				_in = _invoke(_out);
				return;
			} catch(org.omg.CORBA.portable.RemarshalException _exception) {
				// do nothing
			} catch(org.omg.CORBA.portable.ApplicationException _exception) {
				String _exception_id = _exception.getId();
				if(_exception_id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
				if(_exception_id.equals("IDL:If/xInternalCommError:1.0"))
					throw xInternalCommErrorHelper.read(_exception.getInputStream());
				if(_exception_id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw xNoSuchInterfaceHelper.read(_exception.getInputStream());
				throw new RuntimeException("Unexpected exception " + _exception_id);
			} finally {
				_releaseReply(_in);
			}
		}
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("clearOTNStats",_opsClass);
		if(_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		TrunkOperations _localServant = (TrunkOperations)_so.servant;
		try {
			_localServant.clearOTNStats(slotIndex, isTCA, intervalType);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	public sGFPAttributes[] getGFPInterfacesOnSlot(int slot)
	{
		while(!_is_local()){
			org.omg.CORBA.portable.InputStream _in = null;
			try {
				org.omg.CORBA.portable.OutputStream _out = _request("getGFPInterfacesOnSlot",true);
				_out.write_ulong(slot);
				_in = _invoke(_out);
				sGFPAttributes _result[] = sGFPAttributesListHelper.read(_in);
				return _result;
			} catch(org.omg.CORBA.portable.RemarshalException _exception) {
				// do nothing
			} catch(org.omg.CORBA.portable.ApplicationException _exception) {
				String _exception_id = _exception.getId();
				throw new RuntimeException("Unexpected exception " + _exception_id);
			} finally {
				_releaseReply(_in);
			}
		}
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getGFPInterfacesOnSlot",_opsClass);
		if(_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		TrunkOperations _localServant = (TrunkOperations)_so.servant;
		try {
			return _localServant.getGFPInterfacesOnSlot(slot);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Six arguments are marshalled in a fixed order: both eEqType values, the flag, the interval,
	 * the monitor type, and then the threshold struct.
	 */
	public void setDefaultOTNThresholds(eEqType lineEqType, eEqType eqType, boolean isErrorCountDefect, eIntervalType intervalType, eMonitorType monitorType, sOTNThresholds thresholds) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment
	{
		while(!_is_local()){
			org.omg.CORBA.portable.InputStream _in = null;
			try {
				org.omg.CORBA.portable.OutputStream _out = _request("setDefaultOTNThresholds",true);
				eEqTypeHelper.write(_out,lineEqType);
				eEqTypeHelper.write(_out,eqType);
				_out.write_boolean(isErrorCountDefect);
				eIntervalTypeHelper.write(_out,intervalType);
				eMonitorTypeHelper.write(_out,monitorType);
				sOTNThresholdsHelper.write(_out,thresholds);
				_in = _invoke(_out);
				return;
			} catch(org.omg.CORBA.portable.RemarshalException _exception) {
				// do nothing
			} catch(org.omg.CORBA.portable.ApplicationException _exception) {
				String _exception_id = _exception.getId();
				if(_exception_id.equals("IDL:If/xConfigError:1.0"))
					throw xConfigErrorHelper.read(_exception.getInputStream());
				if(_exception_id.equals("IDL:If/xUnsupportedOperation:1.0"))
					throw xUnsupportedOperationHelper.read(_exception.getInputStream());
				if(_exception_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
					throw xNoSuchEquipmentHelper.read(_exception.getInputStream());
				throw new RuntimeException("Unexpected exception " + _exception_id);
			} finally {
				_releaseReply(_in);
			}
		}
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setDefaultOTNThresholds",_opsClass);
		if(_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		TrunkOperations _localServant = (TrunkOperations)_so.servant;
		try {
			_localServant.setDefaultOTNThresholds(lineEqType, eqType, isErrorCountDefect, intervalType, monitorType, thresholds);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	public sDwdmFECPmStats getFECStats(int slotIndex, eIntervalType intervalType, short interfaceNumber) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
	{
		while(!_is_local()){
			org.omg.CORBA.portable.InputStream _in = null;
			try {
				org.omg.CORBA.portable.OutputStream _out = _request("getFECStats",true);
				_out.write_ulong(slotIndex);
				eIntervalTypeHelper.write(_out,intervalType);
				_out.write_short(interfaceNumber);
				_in = _invoke(_out);
				sDwdmFECPmStats _result = sDwdmFECPmStatsHelper.read(_in);
				return _result;
			} catch(org.omg.CORBA.portable.RemarshalException _exception) {
				// do nothing
			} catch(org.omg.CORBA.portable.ApplicationException _exception) {
				String _exception_id = _exception.getId();
				if(_exception_id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
				if(_exception_id.equals("IDL:If/xInternalCommError:1.0"))
					throw xInternalCommErrorHelper.read(_exception.getInputStream());
				if(_exception_id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw xNoSuchInterfaceHelper.read(_exception.getInputStream());
				throw new RuntimeException("Unexpected exception " + _exception_id);
			} finally {
				_releaseReply(_in);
			}
		}
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getFECStats",_opsClass);
		if(_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		TrunkOperations _localServant = (TrunkOperations)_so.servant;
		try {
			return _localServant.getFECStats(slotIndex, intervalType, interfaceNumber);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Only the line equipment type and the mapping type are sent. No slot is involved, so the
	 * server answers with equipment-level exceptions rather than interface ones.
	 */
	public void setDefaultMappingType(eEqType lineEqType, eMappingType mappingType) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment
	{
		while(!_is_local()){
			org.omg.CORBA.portable.InputStream _in = null;
			try {
				org.omg.CORBA.portable.OutputStream _out = _request("setDefaultMappingType",true);
				eEqTypeHelper.write(_out,lineEqType);
				eMappingTypeHelper.write(_out,mappingType);
				_in = _invoke(_out);
				return;
			} catch(org.omg.CORBA.portable.RemarshalException _exception) {
				// do nothing
			} catch(org.omg.CORBA.portable.ApplicationException _exception) {
				String _exception_id = _exception.getId();
				if(_exception_id.equals("IDL:If/xConfigError:1.0"))
					throw xConfigErrorHelper.read(_exception.getInputStream());
				if(_exception_id.equals("IDL:If/xUnsupportedOperation:1.0"))
					throw xUnsupportedOperationHelper.read(_exception.getInputStream());
				if(_exception_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
					throw xNoSuchEquipmentHelper.read(_exception.getInputStream());
				throw new RuntimeException("Unexpected exception " + _exception_id);
			} finally {
				_releaseReply(_in);
			}
		}
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setDefaultMappingType",_opsClass);
		if(_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		TrunkOperations _localServant = (TrunkOperations)_so.servant;
		try {
			_localServant.setDefaultMappingType(lineEqType, mappingType);
		} finally {
			_servant_postinvoke(_so);
		}
	}

}
