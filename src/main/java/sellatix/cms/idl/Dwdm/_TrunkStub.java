/*
 * Client proxy for the Dwdm Trunk interface. Each operation method either sends a remote request
 * or, when the reference is colocated, calls the servant directly. On the remote route, arguments
 * are written in a fixed order into a request named after the operation, sent through the
 * ObjectImpl delegate, and the reply or a declared user exception is read back. On the colocated
 * route, the servant is fetched with _servant_preinvoke, cast to TrunkOperations and called, and
 * every such call ends with _servant_postinvoke in a finally block. The only state shared by the
 * methods is the ids array reported by _ids and the _opsClass constant given to
 * _servant_preinvoke. A remote call that raises RemarshalException is sent again: most methods
 * loop, while the last group of methods calls itself.
 */
package sellatix.cms.idl.Dwdm;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Common.eIntervalTypeHelper;
import sellatix.cms.idl.Common.eWavelength;
import sellatix.cms.idl.Common.eWavelengthHelper;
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
import sellatix.cms.idl.Common.sEtherMacAddr;
import sellatix.cms.idl.Common.sEtherMacAddrHelper;
import sellatix.cms.idl.Equipment.xNoSuchEquipment;
import sellatix.cms.idl.If.xConfigError;
import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xUnsupportedOperation;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.cms.idl.SonetMedia.sSectionThresholds;
import sellatix.cms.idl.SonetMedia.sSectionThresholdsHelper;
import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import sellatix.cms.idl.If.eLoopback;

/**
 * Stub type that callers hold in place of a Trunk. ObjectImpl supplies _request, _invoke,
 * _releaseReply, _is_local and the servant hooks used by every method below. The class adds only
 * the marshalling for each operation and the mapping of reply exceptions to the Java types each
 * method declares.
 */
public class _TrunkStub
	extends org.omg.CORBA.portable.ObjectImpl
	implements sellatix.cms.idl.Dwdm.Trunk
{

	/**
	 * Returns the ids field itself rather than a copy. A caller that writes into the returned
	 * array changes what every later call to _ids sees on this instance.
	 */
	public String[] _ids()
	{
		return ids;
	}

	/**
	 * Sends setTermMode with the card index as a CORBA ulong followed by the eTermMode enum, and
	 * returns nothing. The reply carries no body, so success is simply _invoke returning without
	 * an exception. Only xWrongInterfaceType, xConfigError and xNoSuchInterface are turned back
	 * into typed Java exceptions. Any other user exception id becomes a RuntimeException.
	 */
	public void setTermMode(int pCardIndex, eTermMode pTermMode) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xNoSuchInterface
	{
		// Locality is tested again on every pass. A request that had to be remarshalled can
		// therefore finish on the colocated path below instead of being sent a second time.
		while (!_is_local())
		{
			// Declared outside the try so that the finally block can pass the reply stream back to
			// the ORB. It stays null when _request or _invoke throws before a reply is read.
			org.omg.CORBA.portable.InputStream _is = null;
			try {
				// The true argument asks for a reply. Without it the call would be one-way, and
				// neither completion nor a user exception would come back to this method.
				org.omg.CORBA.portable.OutputStream _os = _request("setTermMode", true);
				// A Java int goes out as an unsigned 32-bit value. A pCardIndex of -1 is sent with
				// bits 0xFFFFFFFF, which a server reading a ulong sees as 4294967295.
				_os.write_ulong(pCardIndex);
				// The receiving side reads the card index first and the mode second. Reordering
				// these writes would make it decode the wrong fields, because the stream carries
				// no field names.
				sellatix.cms.idl.Dwdm.eTermModeHelper.write(_os,pTermMode);
				// Blocks until the reply arrives. A declared user exception surfaces here as
				// ApplicationException, and a request the ORB wants re-sent surfaces as
				// RemarshalException.
				_is = _invoke(_os);
				return;
			}
			catch (org.omg.CORBA.portable.RemarshalException remarshalException)
			{
				/// the while loop will iterate again!
			}
			catch (org.omg.CORBA.portable.ApplicationException _ex)
			{
				// The repository id names the user exception the server raised. It is matched as
				// an exact string, so an id with any other version suffix than 1.0 falls through
				// to the RuntimeException.
				String id = _ex.getId();
				// The helper rebuilds the exception object from the reply stream held by the
				// ApplicationException, and the method rethrows it as its declared checked type.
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
				// Runs on success, after a remarshal and after a user exception alike, so each
				// _invoke attempt is paired with one release of whatever reply stream it produced.
				_releaseReply(_is);
			}
		}
		// Reached only once _is_local() reports a colocated object. The ORB is asked for the
		// servant of this operation, typed against _opsClass.
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setTermMode",_opsClass);
		// A null ServantObject means no usable local servant was returned. This stub then fails
		// with CORBA UNKNOWN and does not attempt the remote path.
		if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		// The servant field holds an object fitting _opsClass, which is why every local branch in
		// this class casts it to TrunkOperations.
		sellatix.cms.idl.Dwdm.TrunkOperations _localServant = (sellatix.cms.idl.Dwdm.TrunkOperations)_so.servant;
		try {
			// Arguments pass by reference here, while the remote path copies them onto the wire.
			// The servant therefore receives the caller's own objects.
			_localServant.setTermMode(pCardIndex,pTermMode);
		}
		finally {
			 // Closes the local call even when the servant throws. Each successful
			 // _servant_preinvoke here is matched by exactly one _servant_postinvoke.
			 _servant_postinvoke(_so);
		}
	}// setTermMode

	/**
	 * Fetches an sLinePmStats record. The request carries the port as a ulong, the pIsDirect flag,
	 * the interval type and pInterval as a signed short, in that order. The record is then read
	 * from the reply. Failures map to xWrongInterfaceType, xInternalCommError or xNoSuchInterface.
	 */
	public sLinePmStats getLineStats(int pPort, boolean pIsDirect, eIntervalType pIntervalType, short pInterval) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface
	{
		// Same retry loop as setTermMode. A remarshalled request goes round again, and the ORB's
		// answer about locality may differ on the next pass.
		while (!_is_local())
		{
			org.omg.CORBA.portable.InputStream _is = null;
			try {
				org.omg.CORBA.portable.OutputStream _os = _request("getLineStats", true);
				_os.write_ulong(pPort);
				_os.write_boolean(pIsDirect);
				sellatix.cms.idl.Common.eIntervalTypeHelper.write(_os,pIntervalType);
				// write_short keeps the sign, so a pInterval of -1 arrives as -1. The port written
				// above, by contrast, goes out unsigned.
				_os.write_short(pInterval);
				_is = _invoke(_os);
				// The structure is read inside the try, before the finally releases the stream.
				// The reply is therefore never read after _releaseReply has run.
				sellatix.cms.idl.Dwdm.sLinePmStats _result = sellatix.cms.idl.Dwdm.sLinePmStatsHelper.read(_is);
				return _result;
			}
			catch (org.omg.CORBA.portable.RemarshalException remarshalException)
			{
				/// the while loop will iterate again!
			}
			catch (org.omg.CORBA.portable.ApplicationException _ex)
			{
				// Compared with setTermMode, xInternalCommError takes the place of xConfigError.
				// This getter never reports a configuration error as its own type.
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
			// The servant's return value passes straight through. The finally still runs
			// postinvoke after that value has been computed and before the method returns it.
			return _localServant.getLineStats(pPort,pIsDirect,pIntervalType,pInterval);
		}
		finally {
			 _servant_postinvoke(_so);
		}
	}// getLineStats

	/**
	 * Stores default line PM thresholds. The key is the equipment type, the peer equipment type,
	 * the DWDM line type, the direct flag and the interval type, and the value is a SonetMedia
	 * sLineThresholds. getDefaultLinePmThresholdsByLineType sends the same five keys in the same
	 * order and reads back this structure type.
	 */
	public void setDefaultLinePmThresholdsByLineType(eEqType pEqType, eEqType pPeerEqType, eDwdmLineType pLineType, boolean pIsDirect, eIntervalType pIntervalType, sellatix.cms.idl.SonetMedia.sLineThresholds pThresholds) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
	{
		while (!_is_local())
		{
			org.omg.CORBA.portable.InputStream _is = null;
			try {
				org.omg.CORBA.portable.OutputStream _os = _request("setDefaultLinePmThresholdsByLineType", true);
				// pEqType and pPeerEqType share one wire type. Swapping them would store the
				// thresholds under the reversed key without any decoding error.
				sellatix.cms.idl.Equipment.eEqTypeHelper.write(_os,pEqType);
				sellatix.cms.idl.Equipment.eEqTypeHelper.write(_os,pPeerEqType);
				sellatix.cms.idl.Dwdm.eDwdmLineTypeHelper.write(_os,pLineType);
				_os.write_boolean(pIsDirect);
				sellatix.cms.idl.Common.eIntervalTypeHelper.write(_os,pIntervalType);
				// The thresholds travel last, after all five key values, so the server reads the
				// complete key before the value it belongs to.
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
				// One of the three ids comes from the Equipment module rather than If. Its prefix
				// is therefore IDL:Equipment/, and a match on only the If prefix would miss it.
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
			// The local servant receives the same six arguments in the same order as the wire
			// request, so both routes give the same result for the same input.
			_localServant.setDefaultLinePmThresholdsByLineType(pEqType,pPeerEqType,pLineType,pIsDirect,pIntervalType,pThresholds);
		}
		finally {
			 _servant_postinvoke(_so);
		}
	}// setDefaultLinePmThresholdsByLineType

	/**
	 * Returns its result through an out parameter. The caller supplies an
	 * sLineThresholdsListHolder, and its value field is replaced by the list read from the reply.
	 * Only xNoSuchInterface is mapped, so any other user exception id arrives as a
	 * RuntimeException.
	 */
	public void getCardThresholds(int pPort, sLineThresholdsListHolder pThresholds) throws sellatix.cms.idl.If.xNoSuchInterface
	{
		while (!_is_local())
		{
			org.omg.CORBA.portable.InputStream _is = null;
			try {
				org.omg.CORBA.portable.OutputStream _os = _request("getCardThresholds", true);
				// The port is the only input and goes out as a ulong. The port's thresholds come
				// back in the holder rather than as a return value.
				_os.write_ulong(pPort);
				_is = _invoke(_os);
				// The holder is assigned only after the whole list has been read. If _invoke or
				// the read throws, pThresholds.value keeps whatever the caller put there.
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
			// On the local path the same holder object is handed to the servant, so any value the
			// servant stores ends up in the caller's holder.
			_localServant.getCardThresholds(pPort,pThresholds);
		}
		finally {
			 _servant_postinvoke(_so);
		}
	}// getCardThresholds

	/**
	 * Asks for the trace format of one port and monitor type, and decodes the reply with
	 * eTraceFormatHelper. setTTITraceFormat writes the same enum for the same two keys.
	 */
	public eTraceFormat getTTITraceFormat(int pPort, eMonitorType pType) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
	{
		while (!_is_local())
		{
			org.omg.CORBA.portable.InputStream _is = null;
			try {
				org.omg.CORBA.portable.OutputStream _os = _request("getTTITraceFormat", true);
				_os.write_ulong(pPort);
				// The monitor type picks which trace the query is about. It follows the port on
				// the wire, matching the order the setter uses.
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
			// A format returned by the local servant skips marshalling entirely, so no helper is
			// involved on this branch.
			return _localServant.getTTITraceFormat(pPort,pType);
		}
		finally {
			 _servant_postinvoke(_so);
		}
	}// getTTITraceFormat

	/**
	 * Sets the regen peer slot as a 16-bit value. setRegenPeerSlotIndex carries its slot as a
	 * 32-bit ulong instead, so the largest slot this method can express is 65535.
	 */
	public void setRegenPeerSlot(int pTrunkIndex, short pSlotIndex) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
	{
		while (!_is_local())
		{
			org.omg.CORBA.portable.InputStream _is = null;
			try {
				org.omg.CORBA.portable.OutputStream _os = _request("setRegenPeerSlot", true);
				_os.write_ulong(pTrunkIndex);
				// ushort has no Java equivalent, so the short is sent as its unsigned bit pattern.
				// A slot of 40000 is passed as (short)40000, which is -25536, and still arrives as
				// 40000.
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
				// The checks run in the order xConfigError, xWrongInterfaceType, xNoSuchInterface.
				// Since the ids are distinct and each match throws, the order does not change
				// which exception the caller sees.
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
	 * Reads the received trace for a port and monitor type into the caller's tTraceArrayHolder and
	 * returns nothing directly. xInternalCommError is mapped alongside the wrong-type and
	 * missing-interface cases.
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
				// The value field is assigned only after tTraceArrayHelper has read the whole
				// array. A failure during the read leaves pTraces.value unchanged rather than half
				// filled.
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
			// The local servant gets the caller's holder and fills it directly. No copy is made on
			// this branch.
			_localServant.getReceivedTTITrace(pPort,pType,pTraces);
		}
		finally {
			 _servant_postinvoke(_so);
		}
	}// getReceivedTTITrace

	/**
	 * Looks up default optics TCA thresholds by equipment type, peer equipment type, line type and
	 * interval type, and returns an sLaserThresholds. No interface index is involved, so the only
	 * failures mapped are xUnsupportedOperation and xNoSuchEquipment.
	 * setDefaultOpticsTCAThresholds sends the same four keys in this order, followed by the
	 * thresholds.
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
				// With no interface index in the request, xNoSuchInterface is not among the ids. A
				// server that raised it would reach the caller as a RuntimeException.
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
	 * Returns the Dwdm module's sLineThresholds for a port, decoded by the Dwdm helper. This type
	 * differs from the SonetMedia sLineThresholds used by the default line PM threshold methods.
	 * setLineThresholds writes this same Dwdm type.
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
				// The fully qualified Dwdm helper is used here to keep it apart from the
				// SonetMedia helper of the same simple name.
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
	 * Returns one octet read with read_octet. Java byte is signed, so a label of 200 on the wire
	 * comes back as -56, and (label & 0xFF) restores 200.
	 */
	public byte getCurrentPayloadLabel(int pTrunkindex, eMonitorType pThisEnd) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
	{
		while (!_is_local())
		{
			org.omg.CORBA.portable.InputStream _is = null;
			try {
				org.omg.CORBA.portable.OutputStream _os = _request("getCurrentPayloadLabel", true);
				_os.write_ulong(pTrunkindex);
				// pThisEnd is an eMonitorType, the same enum the TTI methods use to pick which
				// monitor a value belongs to.
				sellatix.cms.idl.Dwdm.eMonitorTypeHelper.write(_os,pThisEnd);
				_is = _invoke(_os);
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
	 * Same request layout as getLineStats: ulong port, boolean, interval type and signed short.
	 * The operation name differs, and the reply is read as an sOTNLinePmStats. The interval
	 * parameter is spelled IntervalType, without the p prefix.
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
				// The OTN statistics helper decides how many bytes are consumed. A mismatch with
				// the server's structure would corrupt the values read rather than fail cleanly.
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
	 * Reads the current optics values for one port as an sOpticsCurrentValues. Four user
	 * exceptions are mapped: xWrongInterfaceType, xUnsupportedOperation, xInternalCommError and
	 * xNoSuchInterface.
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
				// An id matching none of the four checks becomes a RuntimeException naming that
				// id, so a user exception outside this list reaches the caller unchecked.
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
	 * Reads the FEC PM thresholds of one trunk for a given interval type. setFECThresholds writes
	 * the same sFECPmThresholds type but sends the thresholds before the interval type.
	 */
	public sFECPmThresholds getFECThresholds(int pTrunkIndex, eIntervalType pIntervalType) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
	{
		while (!_is_local())
		{
			org.omg.CORBA.portable.InputStream _is = null;
			try {
				org.omg.CORBA.portable.OutputStream _os = _request("getFECThresholds", true);
				_os.write_ulong(pTrunkIndex);
				// The interval type follows the trunk index. The server needs both to pick which
				// stored set of thresholds to return.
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
	 * Repository ids reported by _ids: the Trunk interface first, then the Dwdm General interface.
	 * The array lives in each stub instance and is handed out by reference.
	 */
	private String[] ids = 
	{
		"IDL:Dwdm/Trunk:1.0",
		"IDL:Dwdm/General:1.0"
	};

	/**
	 * Passed to every _servant_preinvoke call in this class so the ORB returns a servant usable as
	 * TrunkOperations.
	 */
	public static final Class _opsClass = sellatix.cms.idl.Dwdm.TrunkOperations.class;

	/**
	 * Writes alarm thresholds for the optics of one interface: the index as a ulong, then an
	 * sLaserThresholds structure. From here the helpers are named without a package. They resolve
	 * through the imports or, for Dwdm types such as sLaserThresholdsHelper, through this class's
	 * own package.
	 */
	public void setOpticsAlmThresholds(
		int oduIndex,
		sLaserThresholds thresholds)
		throws sellatix.cms.idl.If.xConfigError,
		sellatix.cms.idl.If.xWrongInterfaceType,
		sellatix.cms.idl.If.xNoSuchInterface
	{
		// The remarshal catch below is empty, so control reaches the loop test again and the
		// request is rebuilt from scratch with a fresh _request.
		while (!_is_local())
		{
			InputStream _is = null;
			try
			{
				OutputStream _os = _request("setOpticsAlmThresholds", true);
				_os.write_ulong(oduIndex);
				// getOpticsAlmThresholds reads back this same sLaserThresholds type for an index,
				// and the default-alarm pair uses it too.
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
				// No cast is needed before throw, because each helper's read already returns the
				// declared exception type. Without that, the throw would not compile against this
				// method's throws clause.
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

		ServantObject _so = _servant_preinvoke("setOpticsAlmThresholds", _opsClass);
		if (_so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		TrunkOperations _self = (TrunkOperations) _so.servant;
		try
		{
			// The servant is called with the same index and threshold object the caller passed.
			// Nothing is copied on this branch.
			_self.setOpticsAlmThresholds(oduIndex, thresholds);
		}
		finally
		{
			_servant_postinvoke(_so);
		}
	} // setOpticsAlmThresholds

	/**
	 * Returns a count read with read_long, a signed 32-bit value, so a negative number comes back
	 * unchanged. getRegenPeerSlotIndex, by contrast, reads a ulong into the same Java int.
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
				_os.write_ulong(oduIndex);
				_is = _invoke(_os);
				// The int is read and returned within the try. The finally then releases the
				// stream after the value has already been copied out.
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
			// The local servant's int goes back as is, with no signed or unsigned conversion,
			// since no wire encoding is involved.
			return _self.getOTNPmValidIntervals(oduIndex);
		}
		finally
		{
			_servant_postinvoke(_so);
		}
	} // getOTNPmValidIntervals

	/**
	 * Writes a Dwdm sLineThresholds for one interface. It is the counterpart of getLineThresholds,
	 * which returns the same type for a port index.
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
				// The unqualified sLineThresholdsHelper resolves to the Dwdm one, because the
				// imports bring in no other class of that name.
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
	 * Sends the interface index and an eWavelength from the Common module. A configuration failure
	 * comes back as the Dwdm-specific xDetailedConfigError rather than the If module's
	 * xConfigError used by most setters.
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
				// The middle id carries the Dwdm prefix, IDL:Dwdm/xDetailedConfigError:1.0.
				// Comparing it with the If form would never match.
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
			// getWavelength on the same index reads back an eWavelength, so a local set followed
			// by a get goes through the same servant.
			_self.setWavelength(oduIndex, wl);
		}
		finally
		{
			_servant_postinvoke(_so);
		}
	} // setWavelength

	/**
	 * Both values go out as 32-bit ulongs, so ioSlotIdx is twice as wide as the ushort slot in
	 * setRegenPeerSlot. getRegenPeerSlotIndex reads the value back as a ulong.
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
				// An ioSlotIdx of -1 is sent as 4294967295, because write_ulong reinterprets the
				// int's bits rather than rejecting negatives.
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
	 * Keyed only by the A and Z equipment types, with no line type or interval, and the reply is a
	 * signed short. setDefaultLineSdBerLevel sends the same two types followed by the short level.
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
				// read_short keeps the sign, so a level stored as -5 is returned as -5 rather than
				// 65531.
				return _is.read_short();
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
	 * Counterpart of setTTITraceMode. It uses the same index and monitor type key, and the reply
	 * is decoded by eTraceModeHelper.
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
				// The enum helper reads the mode straight from the reply stream and the method
				// returns it without a local variable. The stream is still released in the finally
				// afterwards.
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
	 * Only an interface index goes out, and the reply is an ePayloadType enum value.
	 * getCurrentPayloadLabel reports the label as a raw octet instead.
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
	 * Stores default TCA thresholds under the A and Z equipment types, the line type and the PM
	 * interval, with the thresholds last on the wire. The per-interface setOpticsTCAThresholds
	 * orders its values differently, putting the thresholds before the interval.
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
				// The same sLaserThresholdsHelper marshals the value that
				// getDefaultOpticsTCAThresholds returns, so a set followed by a get uses one
				// encoding.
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
	 * Sets the SdBer level of one interface as a signed short after the ulong index.
	 * getLineDeclareSdBerLevel reads that level back with read_short.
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
				// The short keeps its sign on the wire. Unlike the ushort in setRegenPeerSlot, no
				// unsigned reinterpretation takes place.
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
	 * Returns the default FEC mode for an equipment type, decoded with eDwdmFecModeHelper.
	 * getFECMode asks the same question for one line index.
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
	 * Reads a single boolean for an index. enableFTFL is the setter that takes the same ulong
	 * index with a boolean.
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
				// read_boolean consumes exactly one octet of reply, the whole body for this
				// operation.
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
	 * Same shape as getFTFLStatus, a ulong index in and one boolean out, under the getOTNStatus
	 * operation name. enableOTN takes the same index with an is_enabled flag.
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
	 * Writes the A and Z equipment types and then the level, mirroring getDefaultLineSdBerLevel
	 * with the value added at the end.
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
				// The level is a signed short, so the same value comes back unchanged from
				// getDefaultLineSdBerLevel.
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
	}

	/**
	 * Fills the caller's sBulkOpticsPmStatsListHolder with the list read from the reply for the
	 * given id, and returns nothing directly. Only xInternalCommError and xNoSuchInterface are
	 * mapped.
	 */
	public void getBulkOpticsStats(int debug_id, sellatix.cms.idl.Dwdm.sBulkOpticsPmStatsListHolder dataIn)
		throws sellatix.cms.idl.If.xInternalCommError,
			   sellatix.cms.idl.If.xNoSuchInterface
	{
		while(!this._is_local()) {
			org.omg.CORBA.portable.InputStream _is = null;
			try {
				org.omg.CORBA.portable.OutputStream _os = _request("getBulkOpticsStats",true);
				_os.write_ulong(debug_id);
				_is = _invoke(_os);
				// The holder is assigned after the list has been read completely, so dataIn keeps
				// its old value if the call fails.
				dataIn.value = sellatix.cms.idl.Dwdm.sBulkOpticsPmStatsListHelper.read(_is);
				return;
			}
			catch(org.omg.CORBA.portable.RemarshalException _exRm) {
				// send the request again
			} catch(org.omg.CORBA.portable.ApplicationException _exAp) {
				String _id = _exAp.getId();
				// These checks are plain ifs without else. Since each match throws, only the first
				// matching id takes effect, and an unmatched id reaches the RuntimeException
				// below.
				if(_id.equals("IDL:If/xInternalCommError:1.0"))
					throw sellatix.cms.idl.If.xInternalCommErrorHelper.read(_exAp.getInputStream());
				if(_id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(_exAp.getInputStream());
				throw new RuntimeException("Unexpected exception "+_id);
			} finally {
				this._releaseReply(_is);
			}
		}
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getBulkOpticsStats",_opsClass);
		if(_so == null) {
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		}
		TrunkOperations _self = (TrunkOperations) _so.servant;
		try {
			// The local branch hands dataIn to the servant, which writes into the caller's holder
			// itself.
			_self.getBulkOpticsStats(debug_id,dataIn);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Sends an index and a full sDwdmCardConfig structure, with rejection reported as
	 * xDetailedConfigError. setDwdmCardConfig has the same wire layout and exception set, and
	 * differs only in operation name.
	 */
	public void setDwdmCardConfigWithPeerIndex(int debug_id, sellatix.cms.idl.Dwdm.sDwdmCardConfig dataIn)
		throws sellatix.cms.idl.If.xWrongInterfaceType,
			   sellatix.cms.idl.Dwdm.xDetailedConfigError,
			   sellatix.cms.idl.If.xNoSuchInterface
	{
		while(!this._is_local()) {
			org.omg.CORBA.portable.InputStream _is = null;
			try {
				org.omg.CORBA.portable.OutputStream _os = _request("setDwdmCardConfigWithPeerIndex",true);
				_os.write_ulong(debug_id);
				// The whole configuration structure is marshalled in one helper call, so all its
				// fields reach the server in a single request.
				sellatix.cms.idl.Dwdm.sDwdmCardConfigHelper.write(_os,dataIn);
				_is = _invoke(_os);
				return;
			}
			catch(org.omg.CORBA.portable.RemarshalException _exRm) {
				// send the request again
			} catch(org.omg.CORBA.portable.ApplicationException _exAp) {
				String _id = _exAp.getId();
				if(_id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(_exAp.getInputStream());
				if(_id.equals("IDL:Dwdm/xDetailedConfigError:1.0"))
					throw sellatix.cms.idl.Dwdm.xDetailedConfigErrorHelper.read(_exAp.getInputStream());
				if(_id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(_exAp.getInputStream());
				throw new RuntimeException("Unexpected exception "+_id);
			} finally {
				this._releaseReply(_is);
			}
		}
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setDwdmCardConfigWithPeerIndex",_opsClass);
		if(_so == null) {
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		}
		TrunkOperations _self = (TrunkOperations) _so.servant;
		try {
			_self.setDwdmCardConfigWithPeerIndex(debug_id,dataIn);
		} finally {
			_servant_postinvoke(_so);
		}
	}


	/**
	 * Asks for s8B10BPmStats of one interface for an interval type, with numIntervalsBack sent as
	 * a signed short. The decoded structure is returned straight from the helper call.
	 */
	public sellatix.cms.idl.Dwdm.s8B10BPmStats get8B10BStats(int debug_id, sellatix.cms.idl.Common.eIntervalType intervalToReturnDataFor, short numIntervalsBack)
		throws sellatix.cms.idl.If.xWrongInterfaceType,
			   sellatix.cms.idl.If.xInternalCommError,
			   sellatix.cms.idl.If.xNoSuchInterface
	{
		while(!this._is_local()) {
			org.omg.CORBA.portable.InputStream _is = null;
			try {
				org.omg.CORBA.portable.OutputStream _os = _request("get8B10BStats",true);
				_os.write_ulong(debug_id);
				sellatix.cms.idl.Common.eIntervalTypeHelper.write(_os,intervalToReturnDataFor);
				// numIntervalsBack of -1 arrives as -1. The short is written signed, unlike the
				// leading index.
				_os.write_short(numIntervalsBack);
				_is = _invoke(_os);
				return sellatix.cms.idl.Dwdm.s8B10BPmStatsHelper.read(_is);
			}
			catch(org.omg.CORBA.portable.RemarshalException _exRm) {
				// send the request again
			} catch(org.omg.CORBA.portable.ApplicationException _exAp) {
				String _id = _exAp.getId();
				if(_id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(_exAp.getInputStream());
				if(_id.equals("IDL:If/xInternalCommError:1.0"))
					throw sellatix.cms.idl.If.xInternalCommErrorHelper.read(_exAp.getInputStream());
				if(_id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(_exAp.getInputStream());
				throw new RuntimeException("Unexpected exception "+_id);
			} finally {
				this._releaseReply(_is);
			}
		}
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("get8B10BStats",_opsClass);
		if(_so == null) {
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		}
		TrunkOperations _self = (TrunkOperations) _so.servant;
		try {
			return _self.get8B10BStats(debug_id,intervalToReturnDataFor,numIntervalsBack);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Sets the If module's eLoopback mode on one interface. getLoopback reads the same enum back
	 * for an index.
	 */
	public void setLoopback(int debug_id, sellatix.cms.idl.If.eLoopback newMode) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.Dwdm.xDetailedConfigError, sellatix.cms.idl.If.xNoSuchInterface
	{
		while(!this._is_local()) {
			org.omg.CORBA.portable.InputStream _is = null;
			try {
				org.omg.CORBA.portable.OutputStream _os = _request("setLoopback",true);
				_os.write_ulong(debug_id);
				sellatix.cms.idl.If.eLoopbackHelper.write(_os,newMode);
				_is = _invoke(_os);
				return;
			}
			catch(org.omg.CORBA.portable.RemarshalException _exRm) {
				// send the request again
			} catch(org.omg.CORBA.portable.ApplicationException _exAp) {
				String _id = _exAp.getId();
				if(_id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(_exAp.getInputStream());
				// Loopback changes report configuration trouble as the Dwdm xDetailedConfigError,
				// the same as setWavelength and the card-config setters.
				if(_id.equals("IDL:Dwdm/xDetailedConfigError:1.0"))
					throw sellatix.cms.idl.Dwdm.xDetailedConfigErrorHelper.read(_exAp.getInputStream());
				if(_id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(_exAp.getInputStream());
				throw new RuntimeException("Unexpected exception "+_id);
			} finally {
				this._releaseReply(_is);
			}
		}
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setLoopback",_opsClass);
		if(_so == null) {
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		}
		TrunkOperations _self = (TrunkOperations) _so.servant;
		try {
			_self.setLoopback(debug_id,newMode);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Reads the slot with read_ushort into a Java short. Slot 40000 comes back as -25536, and
	 * (slot & 0xFFFF) restores 40000. setRegenPeerSlot sends the value the same way.
	 */
	public short getRegenPeerSlot(int debug_id) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
	{
		while(!this._is_local()) {
			org.omg.CORBA.portable.InputStream _is = null;
			try {
				org.omg.CORBA.portable.OutputStream _os = _request("getRegenPeerSlot",true);
				_os.write_ulong(debug_id);
				_is = _invoke(_os);
				// The short is returned before the finally runs, so the stream release happens
				// after the value has been taken.
				return _is.read_ushort();
			}
			catch(org.omg.CORBA.portable.RemarshalException _exRm) {
				// send the request again
			} catch(org.omg.CORBA.portable.ApplicationException _exAp) {
				String _id = _exAp.getId();
				if(_id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(_exAp.getInputStream());
				if(_id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(_exAp.getInputStream());
				throw new RuntimeException("Unexpected exception "+_id);
			} finally {
				this._releaseReply(_is);
			}
		}
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getRegenPeerSlot",_opsClass);
		if(_so == null) {
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		}
		TrunkOperations _self = (TrunkOperations) _so.servant;
		try {
			return _self.getRegenPeerSlot(debug_id);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Returns a signed 32-bit count, like getOTNPmValidIntervals and getFECPmValidIntervals, with
	 * xInternalCommError mapped in addition to the two index errors.
	 */
	public int getOpticsPmValidIntervals(int debug_id) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface
	{
		while(!this._is_local()) {
			org.omg.CORBA.portable.InputStream _is = null;
			try {
				org.omg.CORBA.portable.OutputStream _os = _request("getOpticsPmValidIntervals",true);
				_os.write_ulong(debug_id);
				_is = _invoke(_os);
				return _is.read_long();
			}
			catch(org.omg.CORBA.portable.RemarshalException _exRm) {
				// send the request again
			} catch(org.omg.CORBA.portable.ApplicationException _exAp) {
				String _id = _exAp.getId();
				if(_id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(_exAp.getInputStream());
				if(_id.equals("IDL:If/xInternalCommError:1.0"))
					throw sellatix.cms.idl.If.xInternalCommErrorHelper.read(_exAp.getInputStream());
				if(_id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(_exAp.getInputStream());
				throw new RuntimeException("Unexpected exception "+_id);
			} finally {
				this._releaseReply(_is);
			}
		}
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getOpticsPmValidIntervals",_opsClass);
		if(_so == null) {
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		}
		TrunkOperations _self = (TrunkOperations) _so.servant;
		try {
			return _self.getOpticsPmValidIntervals(debug_id);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Returns the default termination mode for an equipment type. getTermMode returns the mode for
	 * one interface, and setTermMode changes it.
	 */
	public sellatix.cms.idl.Dwdm.eTermMode getDefaultTermMode(sellatix.cms.idl.Equipment.eEqType eqType) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
	{
		while(!this._is_local()) {
			org.omg.CORBA.portable.InputStream _is = null;
			try {
				org.omg.CORBA.portable.OutputStream _os = _request("getDefaultTermMode",true);
				sellatix.cms.idl.Equipment.eEqTypeHelper.write(_os,eqType);
				_is = _invoke(_os);
				// The enum is decoded and returned directly. Its wire form is whatever
				// eTermModeHelper reads, the same helper setTermMode writes with.
				return sellatix.cms.idl.Dwdm.eTermModeHelper.read(_is);
			}
			catch(org.omg.CORBA.portable.RemarshalException _exRm) {
				// send the request again
			} catch(org.omg.CORBA.portable.ApplicationException _exAp) {
				String _id = _exAp.getId();
				if(_id.equals("IDL:If/xUnsupportedOperation:1.0"))
					throw sellatix.cms.idl.If.xUnsupportedOperationHelper.read(_exAp.getInputStream());
				if(_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
					throw sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.read(_exAp.getInputStream());
				throw new RuntimeException("Unexpected exception "+_id);
			} finally {
				this._releaseReply(_is);
			}
		}
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getDefaultTermMode",_opsClass);
		if(_so == null) {
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		}
		TrunkOperations _self = (TrunkOperations) _so.servant;
		try {
			return _self.getDefaultTermMode(eqType);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * The third argument, named description, is sent with write_long as a signed 32-bit value,
	 * while the leading index goes out as a ulong. clearOpticsStats sends the same request without
	 * this last field.
	 */
	public void clearOpticsStatsByRegister(int debug_id, sellatix.cms.idl.Common.eIntervalType intervalsToClear, int description)
		throws sellatix.cms.idl.If.xWrongInterfaceType,
			   sellatix.cms.idl.If.xInternalCommError,
			   sellatix.cms.idl.If.xNoSuchInterface
	{
		while(!this._is_local()) {
			org.omg.CORBA.portable.InputStream _is = null;
			try {
				org.omg.CORBA.portable.OutputStream _os = _request("clearOpticsStatsByRegister",true);
				_os.write_ulong(debug_id);
				sellatix.cms.idl.Common.eIntervalTypeHelper.write(_os,intervalsToClear);
				// A description of -1 arrives as -1, because write_long does not reinterpret the
				// sign the way write_ulong does.
				_os.write_long(description);
				_is = _invoke(_os);
				return;
			}
			catch(org.omg.CORBA.portable.RemarshalException _exRm) {
				// send the request again
			} catch(org.omg.CORBA.portable.ApplicationException _exAp) {
				String _id = _exAp.getId();
				if(_id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(_exAp.getInputStream());
				if(_id.equals("IDL:If/xInternalCommError:1.0"))
					throw sellatix.cms.idl.If.xInternalCommErrorHelper.read(_exAp.getInputStream());
				if(_id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(_exAp.getInputStream());
				throw new RuntimeException("Unexpected exception "+_id);
			} finally {
				this._releaseReply(_is);
			}
		}
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("clearOpticsStatsByRegister",_opsClass);
		if(_so == null) {
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		}
		TrunkOperations _self = (TrunkOperations) _so.servant;
		try {
			_self.clearOpticsStatsByRegister(debug_id,intervalsToClear,description);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Returns the mapping type of one interface. getDefaultMappingType and setDefaultMappingType
	 * work by equipment type instead of index.
	 */
	public sellatix.cms.idl.Dwdm.eMappingType getMappingType(int debug_id) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
	{
		while(!this._is_local()) {
			org.omg.CORBA.portable.InputStream _is = null;
			try {
				org.omg.CORBA.portable.OutputStream _os = _request("getMappingType",true);
				_os.write_ulong(debug_id);
				_is = _invoke(_os);
				return sellatix.cms.idl.Dwdm.eMappingTypeHelper.read(_is);
			}
			catch(org.omg.CORBA.portable.RemarshalException _exRm) {
				// send the request again
			} catch(org.omg.CORBA.portable.ApplicationException _exAp) {
				String _id = _exAp.getId();
				if(_id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(_exAp.getInputStream());
				if(_id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(_exAp.getInputStream());
				throw new RuntimeException("Unexpected exception "+_id);
			} finally {
				this._releaseReply(_is);
			}
		}
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getMappingType",_opsClass);
		if(_so == null) {
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		}
		TrunkOperations _self = (TrunkOperations) _so.servant;
		try {
			return _self.getMappingType(debug_id);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Reads the TCA thresholds of one interface for a PM interval as sLaserThresholds, the
	 * structure setOpticsTCAThresholds writes for that index and interval.
	 */
	public sellatix.cms.idl.Dwdm.sLaserThresholds getOpticsTCAThresholds(int debug_id, sellatix.cms.idl.Common.eIntervalType pmInterval) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
	{
		while(!this._is_local()) {
			org.omg.CORBA.portable.InputStream _is = null;
			try {
				org.omg.CORBA.portable.OutputStream _os = _request("getOpticsTCAThresholds",true);
				_os.write_ulong(debug_id);
				sellatix.cms.idl.Common.eIntervalTypeHelper.write(_os,pmInterval);
				_is = _invoke(_os);
				return sellatix.cms.idl.Dwdm.sLaserThresholdsHelper.read(_is);
			}
			catch(org.omg.CORBA.portable.RemarshalException _exRm) {
				// send the request again
			} catch(org.omg.CORBA.portable.ApplicationException _exAp) {
				String _id = _exAp.getId();
				if(_id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(_exAp.getInputStream());
				if(_id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(_exAp.getInputStream());
				throw new RuntimeException("Unexpected exception "+_id);
			} finally {
				this._releaseReply(_is);
			}
		}
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getOpticsTCAThresholds",_opsClass);
		if(_so == null) {
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		}
		TrunkOperations _self = (TrunkOperations) _so.servant;
		try {
			return _self.getOpticsTCAThresholds(debug_id,pmInterval);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Sends an eAisSquelchMode for one interface. Configuration errors use the If module's
	 * xConfigError here, not xDetailedConfigError.
	 */
	public void setAisSquelchMode(int debug_id, sellatix.cms.idl.Dwdm.eAisSquelchMode newMode) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xNoSuchInterface
	{
		while(!this._is_local()) {
			org.omg.CORBA.portable.InputStream _is = null;
			try {
				org.omg.CORBA.portable.OutputStream _os = _request("setAisSquelchMode",true);
				_os.write_ulong(debug_id);
				sellatix.cms.idl.Dwdm.eAisSquelchModeHelper.write(_os,newMode);
				_is = _invoke(_os);
				return;
			}
			catch(org.omg.CORBA.portable.RemarshalException _exRm) {
				// send the request again
			} catch(org.omg.CORBA.portable.ApplicationException _exAp) {
				String _id = _exAp.getId();
				if(_id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(_exAp.getInputStream());
				if(_id.equals("IDL:If/xConfigError:1.0"))
					throw sellatix.cms.idl.If.xConfigErrorHelper.read(_exAp.getInputStream());
				if(_id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(_exAp.getInputStream());
				throw new RuntimeException("Unexpected exception "+_id);
			} finally {
				this._releaseReply(_is);
			}
		}
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setAisSquelchMode",_opsClass);
		if(_so == null) {
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		}
		TrunkOperations _self = (TrunkOperations) _so.servant;
		try {
			// getAisSquelchMode reads back the same enum for the same index, through the same
			// servant on this branch.
			_self.setAisSquelchMode(debug_id,newMode);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Looks up a boolean default by equipment type alone. The only failures are
	 * xUnsupportedOperation and xNoSuchEquipment, since no interface index is involved.
	 */
	public boolean getDefaultG709OTN(sellatix.cms.idl.Equipment.eEqType eqType) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
	{
		while(!this._is_local()) {
			org.omg.CORBA.portable.InputStream _is = null;
			try {
				org.omg.CORBA.portable.OutputStream _os = _request("getDefaultG709OTN",true);
				sellatix.cms.idl.Equipment.eEqTypeHelper.write(_os,eqType);
				_is = _invoke(_os);
				return _is.read_boolean();
			}
			catch(org.omg.CORBA.portable.RemarshalException _exRm) {
				// send the request again
			} catch(org.omg.CORBA.portable.ApplicationException _exAp) {
				String _id = _exAp.getId();
				if(_id.equals("IDL:If/xUnsupportedOperation:1.0"))
					throw sellatix.cms.idl.If.xUnsupportedOperationHelper.read(_exAp.getInputStream());
				if(_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
					throw sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.read(_exAp.getInputStream());
				throw new RuntimeException("Unexpected exception "+_id);
			} finally {
				this._releaseReply(_is);
			}
		}
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getDefaultG709OTN",_opsClass);
		if(_so == null) {
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		}
		TrunkOperations _self = (TrunkOperations) _so.servant;
		try {
			return _self.getDefaultG709OTN(eqType);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * The key order is equipment type, peer equipment type, PM interval, then the eDwdmFecMode
	 * named fecSetID, followed by the thresholds. getDefaultFECThresholds sends the same four keys
	 * in the same order, so the FEC mode is part of the key.
	 */
	public void setDefaultFECThresholds(sellatix.cms.idl.Equipment.eEqType eqType1, sellatix.cms.idl.Equipment.eEqType eqType2, sellatix.cms.idl.Common.eIntervalType pmInterval, sellatix.cms.idl.Dwdm.eDwdmFecMode fecSetID, sellatix.cms.idl.Dwdm.sFECPmThresholds thresholds) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
	{
		while(!this._is_local()) {
			org.omg.CORBA.portable.InputStream _is = null;
			try {
				org.omg.CORBA.portable.OutputStream _os = _request("setDefaultFECThresholds",true);
				sellatix.cms.idl.Equipment.eEqTypeHelper.write(_os,eqType1);
				sellatix.cms.idl.Equipment.eEqTypeHelper.write(_os,eqType2);
				sellatix.cms.idl.Common.eIntervalTypeHelper.write(_os,pmInterval);
				// Leaving out or moving the FEC mode would shift the thresholds structure on the
				// wire and make the server misread every field after it.
				sellatix.cms.idl.Dwdm.eDwdmFecModeHelper.write(_os,fecSetID);
				sellatix.cms.idl.Dwdm.sFECPmThresholdsHelper.write(_os,thresholds);
				_is = _invoke(_os);
				return;
			}
			catch(org.omg.CORBA.portable.RemarshalException _exRm) {
				// send the request again
			} catch(org.omg.CORBA.portable.ApplicationException _exAp) {
				String _id = _exAp.getId();
				if(_id.equals("IDL:If/xConfigError:1.0"))
					throw sellatix.cms.idl.If.xConfigErrorHelper.read(_exAp.getInputStream());
				if(_id.equals("IDL:If/xUnsupportedOperation:1.0"))
					throw sellatix.cms.idl.If.xUnsupportedOperationHelper.read(_exAp.getInputStream());
				if(_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
					throw sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.read(_exAp.getInputStream());
				throw new RuntimeException("Unexpected exception "+_id);
			} finally {
				this._releaseReply(_is);
			}
		}
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setDefaultFECThresholds",_opsClass);
		if(_so == null) {
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		}
		TrunkOperations _self = (TrunkOperations) _so.servant;
		try {
			_self.setDefaultFECThresholds(eqType1,eqType2,pmInterval,fecSetID,thresholds);
		} finally {
			_servant_postinvoke(_so);
		}
	}


	/**
	 * Returns a Common sEtherMacAddr for one interface. setMacAddress writes the same structure
	 * after an index.
	 */
	public sellatix.cms.idl.Common.sEtherMacAddr getMacAddress(int debug_id) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
	{
		while(!this._is_local()) {
			org.omg.CORBA.portable.InputStream _is = null;
			try {
				org.omg.CORBA.portable.OutputStream _os = _request("getMacAddress",true);
				_os.write_ulong(debug_id);
				_is = _invoke(_os);
				return sellatix.cms.idl.Common.sEtherMacAddrHelper.read(_is);
			}
			catch(org.omg.CORBA.portable.RemarshalException _exRm) {
				// send the request again
			} catch(org.omg.CORBA.portable.ApplicationException _exAp) {
				String _id = _exAp.getId();
				if(_id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(_exAp.getInputStream());
				if(_id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(_exAp.getInputStream());
				throw new RuntimeException("Unexpected exception "+_id);
			} finally {
				this._releaseReply(_is);
			}
		}
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getMacAddress",_opsClass);
		if(_so == null) {
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		}
		TrunkOperations _self = (TrunkOperations) _so.servant;
		try {
			return _self.getMacAddress(debug_id);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Per-interface TCA setter: a ulong index, then the thresholds, then the interval type. This
	 * is the reverse of setDefaultOpticsTCAThresholds, where the interval comes before the
	 * thresholds.
	 */
	public void setOpticsTCAThresholds(int slotIndex, sLaserThresholds thresholds, eIntervalType intervalType) throws xConfigError, xWrongInterfaceType, xNoSuchInterface
	{
		while(!_is_local()){
			org.omg.CORBA.portable.InputStream _in = null;
			try {
				org.omg.CORBA.portable.OutputStream _out = _request("setOpticsTCAThresholds",true);
				_out.write_ulong(slotIndex);
				sLaserThresholdsHelper.write(_out,thresholds);
				// The interval goes last here. Sending it before the thresholds would not match
				// what the server reads for this operation.
				eIntervalTypeHelper.write(_out,intervalType);
				_in = _invoke(_out);
				return;
			} catch(org.omg.CORBA.portable.RemarshalException _exception) {
				// do nothing
			} catch(org.omg.CORBA.portable.ApplicationException _exception) {
				String _exception_id = _exception.getId();
				if(_exception_id.equals("IDL:If/xConfigError:1.0"))
					throw xConfigErrorHelper.read(_exception.getInputStream());
				if(_exception_id.equals("IDL:If/xWrongInterfaceType:1.0"))
					throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
				if(_exception_id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw xNoSuchInterfaceHelper.read(_exception.getInputStream());
				throw new RuntimeException("Unexpected exception " + _exception_id);
			} finally {
				_releaseReply(_in);
			}
		}
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setOpticsTCAThresholds",_opsClass);
		if(_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		TrunkOperations _localServant = (TrunkOperations)_so.servant;
		try {
			_localServant.setOpticsTCAThresholds(slotIndex, thresholds, intervalType);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Returns SonetMedia sSectionThresholds for the A and Z equipment types, the line type, the
	 * isErrorCountDefect flag and the interval. setDefaultSectionPmThresholdsByLineType sends the
	 * same five keys before its thresholds.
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
				_out.write_boolean(isErrorCountDefect);
				eIntervalTypeHelper.write(_out,intervalType);
				_in = _invoke(_out);
				// The SonetMedia helper comes in through the imports, so the simple name
				// sSectionThresholdsHelper refers to that module's class.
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
	 * The request body is the index, the interval type, then interfaceNumber as a signed short,
	 * and the reply is an sOpticsPmStats. getFECStats uses the same layout for FEC data.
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

	/**
	 * Writes an sDwdmCardConfig for one slot index. getDwdmCardConfig returns that structure for
	 * an index, and setDwdmCardConfigWithPeerIndex shares this wire layout.
	 */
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

	/**
	 * Reads the SfBer level as a signed short, the same encoding getLineDeclareSdBerLevel uses for
	 * the SdBer level.
	 */
	public short getLineDeclareSfBerLevel(int slot) throws xWrongInterfaceType, xNoSuchInterface
	{
		while(!_is_local()){
			org.omg.CORBA.portable.InputStream _in = null;
			try {
				org.omg.CORBA.portable.OutputStream _out = _request("getLineDeclareSfBerLevel",true);
				_out.write_ulong(slot);
				_in = _invoke(_out);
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
	 * Looks up SonetMedia sLineThresholds keyed by eDataRate instead of line type. Apart from
	 * that, the key layout matches getDefaultLinePmThresholdsByLineType: two equipment types, the
	 * rate, the flag, then the interval.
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
				// The SonetMedia type is written out in full because the simple name
				// sLineThresholds in this package means the Dwdm type.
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

	/**
	 * Writes the Common sEtherMacAddr after the slot index. Rejection of the address is reported
	 * as the If module's xConfigError.
	 */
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
	 * Declares no user exceptions, so any ApplicationException becomes a RuntimeException whatever
	 * its id. The list comes back as a plain array through sTrunkLineAttributesListHelper.
	 */
	public sTrunkLineAttributes[] getLineInterfacesOnSlot(int slot)
	{
		while(!_is_local()){
			org.omg.CORBA.portable.InputStream _in = null;
			try {
				org.omg.CORBA.portable.OutputStream _out = _request("getLineInterfacesOnSlot",true);
				_out.write_ulong(slot);
				_in = _invoke(_out);
				sTrunkLineAttributes _result[] = sTrunkLineAttributesListHelper.read(_in);
				return _result;
			} catch(org.omg.CORBA.portable.RemarshalException _exception) {
				// do nothing
			} catch(org.omg.CORBA.portable.ApplicationException _exception) {
				String _exception_id = _exception.getId();
				// The id is still read so the RuntimeException message can name which user
				// exception the server sent.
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

	/**
	 * read_ulong puts an unsigned 32-bit value into a signed int. 3000000000 arrives as
	 * -1294967296, and Integer.toUnsignedLong(result) recovers 3000000000.
	 */
	public int getRegenPeerSlotIndex(int slot) throws xWrongInterfaceType, xNoSuchInterface
	{
		while(!_is_local()){
			org.omg.CORBA.portable.InputStream _in = null;
			try {
				org.omg.CORBA.portable.OutputStream _out = _request("getRegenPeerSlotIndex",true);
				_out.write_ulong(slot);
				_in = _invoke(_out);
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

	/**
	 * Clears OTN counters for one slot index. The isTCA flag goes out as a boolean between the
	 * index and the interval type.
	 */
	public void clearOTNStats(int slotIndex, boolean isTCA, eIntervalType intervalType) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
	{
		while(!_is_local()){
			org.omg.CORBA.portable.InputStream _in = null;
			try {
				org.omg.CORBA.portable.OutputStream _out = _request("clearOTNStats",true);
				_out.write_ulong(slotIndex);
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

	/**
	 * Like getLineInterfacesOnSlot, it declares no user exceptions, and the reply list is decoded
	 * into an sGFPAttributes array.
	 */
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
	 * Six values go out: two equipment types, the isErrorCountDefect flag, the interval, the
	 * monitor type, then the sOTNThresholds. getDefaultOTNThresholds uses the same first five in
	 * the same order.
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
				// The monitor type is part of the key, so thresholds stored for one monitor type
				// are separate from those for another.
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

	/**
	 * Mirrors getOpticsStats in layout (index, interval, signed short interface number) but reads
	 * the reply as sDwdmFECPmStats.
	 */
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
	 * Stores a default eMappingType for an equipment type. getDefaultMappingType reads it back
	 * using only that equipment type.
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

    /**
     * Reads an IDL attribute rather than calling an operation. The request name is
     * _get_dwdmNumberDefinitions and no arguments are written, so the fresh request stream goes
     * straight into _invoke.
     */
    public sDwdmNumberDefinition[] dwdmNumberDefinitions()
    {
        while(!_is_local()) {
            org.omg.CORBA.portable.InputStream _is = null;
            try {
                _is = _invoke(_request("_get_dwdmNumberDefinitions", true));
                // The list helper turns the reply into an sDwdmNumberDefinition array, which is
                // returned before the finally releases the stream.
                sDwdmNumberDefinition _aresult[] = sDwdmNumberDefinitionListHelper.read(_is);
                return _aresult;
            } catch(org.omg.CORBA.portable.RemarshalException _ex) {
            } catch(org.omg.CORBA.portable.ApplicationException _ax) {
                String _id = _ax.getId();
                // No user exceptions are declared for this attribute read, so every
                // ApplicationException is reported as unexpected.
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        }

        // The local branch uses the same _get_ operation name, so the ORB sees one name for both
        // routes.
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_dwdmNumberDefinitions", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        else {
            // The else only follows a throw, so this block is where the method always ends when
            // the servant is available.
            TrunkOperations _self = (TrunkOperations)_so.servant;
            try {
                return _self.dwdmNumberDefinitions();
            } finally {
                _servant_postinvoke(_so);
            } 
        }
    }

    /**
     * Sends the index, the monitor type and the trace text. getSendTTITrace reads that text back
     * into a StringHolder for the same index and monitor type.
     */
    public void setSendTTITrace(int i, eMonitorType _emonitortype, String s)
        throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
    {
        while(!_is_local()) {
            org.omg.CORBA.portable.InputStream _is = null;
            try {
                org.omg.CORBA.portable.OutputStream _os = _request("setSendTTITrace", true);
                _os.write_ulong(i);
                eMonitorTypeHelper.write(_os, _emonitortype);
                // The string is the last field on the wire, after the two fixed-size values.
                _os.write_string(s);
                _is = _invoke(_os);
                return;
            } catch(org.omg.CORBA.portable.RemarshalException _ex) {
            } catch(org.omg.CORBA.portable.ApplicationException _ax) {
                String _id = _ax.getId();
                if(_id.equals("IDL:If/xConfigError:1.0"))
                    throw sellatix.cms.idl.If.xConfigErrorHelper.read(_ax.getInputStream());
                if(_id.equals("IDL:If/xWrongInterfaceType:1.0"))
                    throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(_ax.getInputStream());
                if(_id.equals("IDL:If/xNoSuchInterface:1.0"))
                    throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(_ax.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        }
        
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setSendTTITrace", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        else {
            TrunkOperations _self = (TrunkOperations)_so.servant;
            try {
                _self.setSendTTITrace(i, _emonitortype, s);
            } finally {
                _servant_postinvoke(_so);
            } 
        }
    }

    /**
     * Removes an sTandemMonitor from one index. Four user exceptions are mapped, two of them from
     * the Dwdm module, xChannelInUse and xNoMoreChannels, whose helpers resolve in this package.
     * addTCM has the same layout and exception set.
     */
    public void deleteTCM(int i, sellatix.cms.idl.Dwdm.sTandemMonitor _standemmonitor)
        throws sellatix.cms.idl.Dwdm.xChannelInUse, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.Dwdm.xNoMoreChannels, sellatix.cms.idl.If.xNoSuchInterface
    {
        while(!_is_local()) {
            org.omg.CORBA.portable.InputStream _is = null;
            try {
                org.omg.CORBA.portable.OutputStream _os = _request("deleteTCM", true);
                _os.write_ulong(i);
                sTandemMonitorHelper.write(_os, _standemmonitor);
                _is = _invoke(_os);
                return;
            } catch(org.omg.CORBA.portable.RemarshalException _ex) {
            } catch(org.omg.CORBA.portable.ApplicationException _ax) {
                String _id = _ax.getId();
                if(_id.equals("IDL:Dwdm/xChannelInUse:1.0"))
                    throw xChannelInUseHelper.read(_ax.getInputStream());
                if(_id.equals("IDL:If/xWrongInterfaceType:1.0"))
                    throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(_ax.getInputStream());
                if(_id.equals("IDL:Dwdm/xNoMoreChannels:1.0"))
                    throw xNoMoreChannelsHelper.read(_ax.getInputStream());
                // This last test is an if/else, so it and the final throw form one statement. The
                // earlier ifs each throw on their own match.
                if(_id.equals("IDL:If/xNoSuchInterface:1.0"))
                    throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(_ax.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        }
        
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("deleteTCM", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        else {
            TrunkOperations _self = (TrunkOperations)_so.servant;
            try {
                _self.deleteTCM(i, _standemmonitor);
            } finally {
                _servant_postinvoke(_so);
            } 
        }
    }

    /**
     * Sends the index and a boolean. getFTFLStatus reads a boolean back for the same index.
     */
    public void enableFTFL(int i, boolean flag)
        throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
    {
        while(!_is_local()) {
            org.omg.CORBA.portable.InputStream _is = null;
            try {
                org.omg.CORBA.portable.OutputStream _os = _request("enableFTFL", true);
                _os.write_ulong(i);
                _os.write_boolean(flag);
                _is = _invoke(_os);
                return;
            } catch(org.omg.CORBA.portable.RemarshalException _ex) {
            } catch(org.omg.CORBA.portable.ApplicationException _ax) {
                String _id = _ax.getId();
                if(_id.equals("IDL:If/xWrongInterfaceType:1.0"))
                    throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(_ax.getInputStream());
                if(_id.equals("IDL:If/xNoSuchInterface:1.0"))
                    throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(_ax.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        }
        
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("enableFTFL", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        else {
            TrunkOperations _self = (TrunkOperations)_so.servant;
            try {
                _self.enableFTFL(i, flag);
            } finally {
                _servant_postinvoke(_so);
            } 
        }
    }

    /**
     * Returns sOTNThresholds keyed by two equipment types, a flag, an interval and a monitor type,
     * in the order setDefaultOTNThresholds uses before its value.
     */
    public sOTNThresholds getDefaultOTNThresholds(sellatix.cms.idl.Equipment.eEqType _eeqtype, sellatix.cms.idl.Equipment.eEqType _eeqtype1, boolean flag, sellatix.cms.idl.Common.eIntervalType _eintervaltype, eMonitorType _emonitortype)
        throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
    {
        while(!_is_local()) {
            org.omg.CORBA.portable.InputStream _is = null;
            try {
                org.omg.CORBA.portable.OutputStream _os = _request("getDefaultOTNThresholds", true);
                sellatix.cms.idl.Equipment.eEqTypeHelper.write(_os, _eeqtype);
                sellatix.cms.idl.Equipment.eEqTypeHelper.write(_os, _eeqtype1);
                _os.write_boolean(flag);
                sellatix.cms.idl.Common.eIntervalTypeHelper.write(_os, _eintervaltype);
                eMonitorTypeHelper.write(_os, _emonitortype);
                _is = _invoke(_os);
                return sOTNThresholdsHelper.read(_is);
            } catch(org.omg.CORBA.portable.RemarshalException _ex) {
            } catch(org.omg.CORBA.portable.ApplicationException _ax) {
                String _id = _ax.getId();
                if(_id.equals("IDL:If/xUnsupportedOperation:1.0"))
                    throw sellatix.cms.idl.If.xUnsupportedOperationHelper.read(_ax.getInputStream());
                if(_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
                    throw sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.read(_ax.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        }
        
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getDefaultOTNThresholds", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        else {
            TrunkOperations _self = (TrunkOperations)_so.servant;
            try {
                return _self.getDefaultOTNThresholds(_eeqtype, _eeqtype1, flag, _eintervaltype, _emonitortype);
            } finally {
                _servant_postinvoke(_so);
            } 
        }
    }

    /**
     * Third slot listing, alongside the line and GFP listings, returning sPassThruAttributes. With
     * no declared exceptions, a server user exception surfaces unchecked.
     */
    public sPassThruAttributes[] getPassThruInterfacesOnSlot(int i)
    {
        while(!_is_local()) {
            org.omg.CORBA.portable.InputStream _is = null;
            try {
                org.omg.CORBA.portable.OutputStream _os = _request("getPassThruInterfacesOnSlot", true);
                _os.write_ulong(i);
                _is = _invoke(_os);
                sPassThruAttributes _aresult[] = sPassThruAttributesListHelper.read(_is);
                return _aresult;
            } catch(org.omg.CORBA.portable.RemarshalException _ex) {
            } catch(org.omg.CORBA.portable.ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        }
        
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getPassThruInterfacesOnSlot", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        else {
            TrunkOperations _self = (TrunkOperations)_so.servant;
            try {
                return _self.getPassThruInterfacesOnSlot(i);
            } finally {
                _servant_postinvoke(_so);
            } 
        }
    }

    /**
     * Setter for the payload-data-rate variant: two equipment types, eDataRate, the flag and the
     * interval, then SonetMedia sLineThresholds. The key order matches
     * getDefaultLinePmThresholdsByPayloadDataType.
     */
    public void setDefaultLinePmThresholdsByPayloadDataType(sellatix.cms.idl.Equipment.eEqType _eeqtype, sellatix.cms.idl.Equipment.eEqType _eeqtype1, eDataRate _edatarate, boolean flag, sellatix.cms.idl.Common.eIntervalType _eintervaltype, sellatix.cms.idl.SonetMedia.sLineThresholds _slinethresholds)
        throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
    {
        while(!_is_local()) {
            org.omg.CORBA.portable.InputStream _is = null;
            try {
                org.omg.CORBA.portable.OutputStream _os = _request("setDefaultLinePmThresholdsByPayloadDataType", true);
                sellatix.cms.idl.Equipment.eEqTypeHelper.write(_os, _eeqtype);
                sellatix.cms.idl.Equipment.eEqTypeHelper.write(_os, _eeqtype1);
                eDataRateHelper.write(_os, _edatarate);
                _os.write_boolean(flag);
                sellatix.cms.idl.Common.eIntervalTypeHelper.write(_os, _eintervaltype);
                // The SonetMedia helper is named in full, keeping it apart from the Dwdm
                // sLineThresholdsHelper used by setLineThresholds.
                sellatix.cms.idl.SonetMedia.sLineThresholdsHelper.write(_os, _slinethresholds);
                _is = _invoke(_os);
                return;
            } catch(org.omg.CORBA.portable.RemarshalException _ex) {
            } catch(org.omg.CORBA.portable.ApplicationException _ax) {
                String _id = _ax.getId();
                if(_id.equals("IDL:If/xConfigError:1.0"))
                    throw sellatix.cms.idl.If.xConfigErrorHelper.read(_ax.getInputStream());
                if(_id.equals("IDL:If/xUnsupportedOperation:1.0"))
                    throw sellatix.cms.idl.If.xUnsupportedOperationHelper.read(_ax.getInputStream());
                if(_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
                    throw sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.read(_ax.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        }
        
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setDefaultLinePmThresholdsByPayloadDataType", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        else {
            TrunkOperations _self = (TrunkOperations)_so.servant;
            try {
                _self.setDefaultLinePmThresholdsByPayloadDataType(_eeqtype, _eeqtype1, _edatarate, flag, _eintervaltype, _slinethresholds);
            } finally {
                _servant_postinvoke(_so);
            } 
        }
    }

    /**
     * Returns the sDwdmCardConfig of one index, the same structure the two card-config setters
     * write.
     */
    public sDwdmCardConfig getDwdmCardConfig(int i)
        throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
    {
        while(!_is_local()) {
            org.omg.CORBA.portable.InputStream _is = null;
            try {
                org.omg.CORBA.portable.OutputStream _os = _request("getDwdmCardConfig", true);
                _os.write_ulong(i);
                _is = _invoke(_os);
                return sDwdmCardConfigHelper.read(_is);
            } catch(org.omg.CORBA.portable.RemarshalException _ex) {
            } catch(org.omg.CORBA.portable.ApplicationException _ax) {
                String _id = _ax.getId();
                if(_id.equals("IDL:If/xWrongInterfaceType:1.0"))
                    throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(_ax.getInputStream());
                if(_id.equals("IDL:If/xNoSuchInterface:1.0"))
                    throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(_ax.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        }
        
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getDwdmCardConfig", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        else {
            TrunkOperations _self = (TrunkOperations)_so.servant;
            try {
                return _self.getDwdmCardConfig(i);
            } finally {
                _servant_postinvoke(_so);
            } 
        }
    }

    /**
     * Unlike the other default getters in this class, this one also declares xConfigError, so its
     * checks cover three ids instead of two.
     */
    public eMappingType getDefaultMappingType(sellatix.cms.idl.Equipment.eEqType _eeqtype)
        throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
    {
        while(!_is_local()) {
            org.omg.CORBA.portable.InputStream _is = null;
            try {
                org.omg.CORBA.portable.OutputStream _os = _request("getDefaultMappingType", true);
                sellatix.cms.idl.Equipment.eEqTypeHelper.write(_os, _eeqtype);
                _is = _invoke(_os);
                return eMappingTypeHelper.read(_is);
            } catch(org.omg.CORBA.portable.RemarshalException _ex) {
            } catch(org.omg.CORBA.portable.ApplicationException _ax) {
                String _id = _ax.getId();
                if(_id.equals("IDL:If/xConfigError:1.0"))
                    throw sellatix.cms.idl.If.xConfigErrorHelper.read(_ax.getInputStream());
                if(_id.equals("IDL:If/xUnsupportedOperation:1.0"))
                    throw sellatix.cms.idl.If.xUnsupportedOperationHelper.read(_ax.getInputStream());
                if(_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
                    throw sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.read(_ax.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        }
        
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getDefaultMappingType", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        else {
            TrunkOperations _self = (TrunkOperations)_so.servant;
            try {
                return _self.getDefaultMappingType(_eeqtype);
            } finally {
                _servant_postinvoke(_so);
            } 
        }
    }

    /**
     * Returns section thresholds keyed by data rate.
     * setDefaultSectionPmThresholdsByPayloadDataType sends the same five keys and then the
     * sSectionThresholds.
     */
    public sSectionThresholds getDefaultSectionPmThresholdsByPayloadDataType(sellatix.cms.idl.Equipment.eEqType _eeqtype, sellatix.cms.idl.Equipment.eEqType _eeqtype1, eDataRate _edatarate, boolean flag, sellatix.cms.idl.Common.eIntervalType _eintervaltype)
        throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
    {
        while(!_is_local()) {
            org.omg.CORBA.portable.InputStream _is = null;
            try {
                org.omg.CORBA.portable.OutputStream _os = _request("getDefaultSectionPmThresholdsByPayloadDataType", true);
                sellatix.cms.idl.Equipment.eEqTypeHelper.write(_os, _eeqtype);
                sellatix.cms.idl.Equipment.eEqTypeHelper.write(_os, _eeqtype1);
                eDataRateHelper.write(_os, _edatarate);
                _os.write_boolean(flag);
                sellatix.cms.idl.Common.eIntervalTypeHelper.write(_os, _eintervaltype);
                _is = _invoke(_os);
                return sSectionThresholdsHelper.read(_is);
            } catch(org.omg.CORBA.portable.RemarshalException _ex) {
            } catch(org.omg.CORBA.portable.ApplicationException _ax) {
                String _id = _ax.getId();
                if(_id.equals("IDL:If/xUnsupportedOperation:1.0"))
                    throw sellatix.cms.idl.If.xUnsupportedOperationHelper.read(_ax.getInputStream());
                if(_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
                    throw sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.read(_ax.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        }
        
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getDefaultSectionPmThresholdsByPayloadDataType", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        else {
            TrunkOperations _self = (TrunkOperations)_so.servant;
            try {
                return _self.getDefaultSectionPmThresholdsByPayloadDataType(_eeqtype, _eeqtype1, _edatarate, flag, _eintervaltype);
            } finally {
                _servant_postinvoke(_so);
            } 
        }
    }

    /**
     * Four keys with no boolean flag: two equipment types, the data rate and the interval.
     * setDefault8B10BPmThresholds sends those four and then the s8B10BPmThresholds.
     */
    public s8B10BPmThresholds getDefault8B10BPmThresholds(sellatix.cms.idl.Equipment.eEqType _eeqtype, sellatix.cms.idl.Equipment.eEqType _eeqtype1, eDataRate _edatarate, sellatix.cms.idl.Common.eIntervalType _eintervaltype)
        throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
    {
        while(!_is_local()) {
            org.omg.CORBA.portable.InputStream _is = null;
            try {
                org.omg.CORBA.portable.OutputStream _os = _request("getDefault8B10BPmThresholds", true);
                sellatix.cms.idl.Equipment.eEqTypeHelper.write(_os, _eeqtype);
                sellatix.cms.idl.Equipment.eEqTypeHelper.write(_os, _eeqtype1);
                eDataRateHelper.write(_os, _edatarate);
                sellatix.cms.idl.Common.eIntervalTypeHelper.write(_os, _eintervaltype);
                _is = _invoke(_os);
                return s8B10BPmThresholdsHelper.read(_is);
            } catch(org.omg.CORBA.portable.RemarshalException _ex) {
            } catch(org.omg.CORBA.portable.ApplicationException _ax) {
                String _id = _ax.getId();
                if(_id.equals("IDL:If/xUnsupportedOperation:1.0"))
                    throw sellatix.cms.idl.If.xUnsupportedOperationHelper.read(_ax.getInputStream());
                if(_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
                    throw sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.read(_ax.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        }
        
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getDefault8B10BPmThresholds", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        else {
            TrunkOperations _self = (TrunkOperations)_so.servant;
            try {
                return _self.getDefault8B10BPmThresholds(_eeqtype, _eeqtype1, _edatarate, _eintervaltype);
            } finally {
                _servant_postinvoke(_so);
            } 
        }
    }

    /**
     * Fills the caller's sBulkOTNPmStatsListHolder with the list read for the given id, following
     * the same out-parameter rule as getBulkOpticsStats.
     */
    public void getBulkOTNStats(int i, sBulkOTNPmStatsListHolder sotntpmstatslistholder)
        throws sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface
    {
        while(!_is_local()) {
            org.omg.CORBA.portable.InputStream _is = null;
            try {
                org.omg.CORBA.portable.OutputStream _os = _request("getBulkOTNStats", true);
                _os.write_ulong(i);
                _is = _invoke(_os);
                // The holder changes only after a complete read, so the caller's earlier value
                // survives a failed call.
                sotntpmstatslistholder.value = sBulkOTNPmStatsListHelper.read(_is);
                return;
            } catch(org.omg.CORBA.portable.RemarshalException _ex) {
            } catch(org.omg.CORBA.portable.ApplicationException _ax) {
                String _id = _ax.getId();
                if(_id.equals("IDL:If/xInternalCommError:1.0"))
                    throw sellatix.cms.idl.If.xInternalCommErrorHelper.read(_ax.getInputStream());
                if(_id.equals("IDL:If/xNoSuchInterface:1.0"))
                    throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(_ax.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        }
        
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getBulkOTNStats", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        else {
            TrunkOperations _self = (TrunkOperations)_so.servant;
            try {
                _self.getBulkOTNStats(i, sotntpmstatslistholder);
            } finally {
                _servant_postinvoke(_so);
            } 
        }
    }

    /**
     * Bulk FEC variant of the holder pattern: one ulong in, and an sBulkFECPmStatsList written
     * into the caller's holder.
     */
    public void getBulkFECStats(int i, sBulkFECPmStatsListHolder sbulkfecpmstatslistholder)
        throws sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface
    {
        while(!_is_local()) {
            org.omg.CORBA.portable.InputStream _is = null;
            try {
                org.omg.CORBA.portable.OutputStream _os = _request("getBulkFECStats", true);
                _os.write_ulong(i);
                _is = _invoke(_os);
                sbulkfecpmstatslistholder.value = sBulkFECPmStatsListHelper.read(_is);
                return;
            } catch(org.omg.CORBA.portable.RemarshalException _ex) {
            } catch(org.omg.CORBA.portable.ApplicationException _ax) {
                String _id = _ax.getId();
                if(_id.equals("IDL:If/xInternalCommError:1.0"))
                    throw sellatix.cms.idl.If.xInternalCommErrorHelper.read(_ax.getInputStream());
                if(_id.equals("IDL:If/xNoSuchInterface:1.0"))
                    throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(_ax.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        }
        
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getBulkFECStats", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        else {
            TrunkOperations _self = (TrunkOperations)_so.servant;
            try {
                _self.getBulkFECStats(i, sbulkfecpmstatslistholder);
            } finally {
                _servant_postinvoke(_so);
            } 
        }
    }

    /**
     * Maps four ids, including IDL:OnsError/xProvisionError:1.0 from the OnsError module, which no
     * other method in this class declares.
     */
    public void setFECThresholds(int i, sFECPmThresholds _sfecpmthresholds, eIntervalType _eintervaltype)
        throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.OnsError.xProvisionError, sellatix.cms.idl.If.xNoSuchInterface
    {
        while(!_is_local()) {
            org.omg.CORBA.portable.InputStream _is = null;
            try {
                org.omg.CORBA.portable.OutputStream _os = _request("setFECThresholds", true);
                _os.write_ulong(i);
                sFECPmThresholdsHelper.write(_os, _sfecpmthresholds);
                // The interval type follows the thresholds here, the reverse of getFECThresholds,
                // which sends the interval right after the index.
                eIntervalTypeHelper.write(_os, _eintervaltype);
                _is = _invoke(_os);
                return;
            } catch(org.omg.CORBA.portable.RemarshalException _ex) {
            } catch(org.omg.CORBA.portable.ApplicationException _ax) {
                String _id = _ax.getId();
                if(_id.equals("IDL:If/xConfigError:1.0"))
                    throw sellatix.cms.idl.If.xConfigErrorHelper.read(_ax.getInputStream());
                if(_id.equals("IDL:If/xWrongInterfaceType:1.0"))
                    throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(_ax.getInputStream());
                if(_id.equals("IDL:OnsError/xProvisionError:1.0"))
                    throw sellatix.cms.idl.OnsError.xProvisionErrorHelper.read(_ax.getInputStream());
                if(_id.equals("IDL:If/xNoSuchInterface:1.0"))
                    throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(_ax.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        }
        
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setFECThresholds", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        else {
            TrunkOperations _self = (TrunkOperations)_so.servant;
            try {
                _self.setFECThresholds(i, _sfecpmthresholds, _eintervaltype);
            } finally {
                _servant_postinvoke(_so);
            } 
        }
    }

    /**
     * Uses the same retry rule written as while(true) with an explicit if/else. The remote branch
     * loops only on RemarshalException, and the local branch needs its own return to leave the
     * loop after the servant call.
     */
    public void clearLineStats(int lineIndex, boolean near, eIntervalType intervalType) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface {
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream read = null;
                try {
                    OutputStream $out = this._request("clearLineStats", true);
                    $out.write_ulong(lineIndex);
                    // The near flag comes between the ulong index and the interval type, the same
                    // slot isTCA takes in clearOTNStats.
                    $out.write_boolean(near);
                    eIntervalTypeHelper.write($out, intervalType);
                    read = this._invoke($out);
                    return;
                } catch (RemarshalException rx) {
                } catch (ApplicationException x) {
                    String $_id = x.getId();
                    if ($_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
                        throw xWrongInterfaceTypeHelper.read(x.getInputStream());
                    }
                    if ($_id.equals("IDL:If/xInternalCommError:1.0")) {
                        throw xInternalCommErrorHelper.read(x.getInputStream());
                    }
                    if ($_id.equals("IDL:If/xNoSuchInterface:1.0")) {
                        throw xNoSuchInterfaceHelper.read(x.getInputStream());
                    }
                    throw new RuntimeException("Unexpected exception " + $_id);
                } finally {
                    this._releaseReply(read);
                }
            } else {
                org.omg.CORBA.portable.ServantObject $so = this._servant_preinvoke("clearLineStats", _opsClass);
                if ($so == null) {
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                }
                TrunkOperations $self = (TrunkOperations) $so.servant;
                try {
                    $self.clearLineStats(lineIndex, near, intervalType);
                    // Without this return, the void local call would fall through, go round the
                    // loop, and call the servant a second time.
                    return;
                } finally {
                    this._servant_postinvoke($so);
                }
            }
        }
    }

    /**
     * Getter for the SdBer level set by setLineDeclareSdBerLevel, read as a signed short inside
     * the same while(true) form.
     */
    public short getLineDeclareSdBerLevel(int line) throws xWrongInterfaceType, xNoSuchInterface {
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream read = null;
                try {
                    OutputStream $out = this._request("getLineDeclareSdBerLevel", true);
                    $out.write_ulong(line);
                    read = this._invoke($out);
                    return read.read_short();
                } catch (RemarshalException rx) {
                } catch (ApplicationException x) {
                    String $_id = x.getId();
                    if ($_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
                        throw xWrongInterfaceTypeHelper.read(x.getInputStream());
                    }
                    if ($_id.equals("IDL:If/xNoSuchInterface:1.0")) {
                        throw xNoSuchInterfaceHelper.read(x.getInputStream());
                    }
                    throw new RuntimeException("Unexpected exception " + $_id);
                } finally {
                    this._releaseReply(read);
                }
            } else {
                org.omg.CORBA.portable.ServantObject $so = this._servant_preinvoke("getLineDeclareSdBerLevel", _opsClass);
                if ($so == null) {
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                }
                TrunkOperations $self = (TrunkOperations) $so.servant;
                try {
                    // Returning from inside the try leaves the loop, and the finally still runs
                    // postinvoke first.
                    return $self.getLineDeclareSdBerLevel(line);
                } finally {
                    this._servant_postinvoke($so);
                }
            }
        }
    }

    /**
     * Returns the eDwdmLineType of one line index, the same enum that keys the default threshold
     * methods by line type.
     */
    public eDwdmLineType getLineType(int lineIndex) throws xWrongInterfaceType, xNoSuchInterface {
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream read = null;
                try {
                    OutputStream $out = this._request("getLineType", true);
                    $out.write_ulong(lineIndex);
                    read = this._invoke($out);
                    return eDwdmLineTypeHelper.read(read);
                } catch (RemarshalException rx) {
                } catch (ApplicationException x) {
                    String $_id = x.getId();
                    if ($_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
                        throw xWrongInterfaceTypeHelper.read(x.getInputStream());
                    }
                    if ($_id.equals("IDL:If/xNoSuchInterface:1.0")) {
                        throw xNoSuchInterfaceHelper.read(x.getInputStream());
                    }
                    throw new RuntimeException("Unexpected exception " + $_id);
                } finally {
                    this._releaseReply(read);
                }
            } else {
                org.omg.CORBA.portable.ServantObject $so = this._servant_preinvoke("getLineType", _opsClass);
                if ($so == null) {
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                }
                TrunkOperations $self = (TrunkOperations) $so.servant;
                try {
                    return $self.getLineType(lineIndex);
                } finally {
                    this._servant_postinvoke($so);
                }
            }
        }
    }

    /**
     * Clears optics counters for an index and interval. clearOpticsStatsByRegister adds a signed
     * register field after the interval.
     */
    public void clearOpticsStats(int lineIndex, eIntervalType intervalType) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface {
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream read = null;
                try {
                    OutputStream $out = this._request("clearOpticsStats", true);
                    $out.write_ulong(lineIndex);
                    eIntervalTypeHelper.write($out, intervalType);
                    read = this._invoke($out);
                    return;
                } catch (RemarshalException rx) {
                } catch (ApplicationException x) {
                    String $_id = x.getId();
                    if ($_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
                        throw xWrongInterfaceTypeHelper.read(x.getInputStream());
                    }
                    if ($_id.equals("IDL:If/xInternalCommError:1.0")) {
                        throw xInternalCommErrorHelper.read(x.getInputStream());
                    }
                    if ($_id.equals("IDL:If/xNoSuchInterface:1.0")) {
                        throw xNoSuchInterfaceHelper.read(x.getInputStream());
                    }
                    throw new RuntimeException("Unexpected exception " + $_id);
                } finally {
                    this._releaseReply(read);
                }
            } else {
                org.omg.CORBA.portable.ServantObject $so = this._servant_preinvoke("clearOpticsStats", _opsClass);
                if ($so == null) {
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                }
                TrunkOperations $self = (TrunkOperations) $so.servant;
                try {
                    $self.clearOpticsStats(lineIndex, intervalType);
                    // Explicit return needed to leave the while(true) after the local call, as in
                    // clearLineStats.
                    return;
                } finally {
                    this._servant_postinvoke($so);
                }
            }
        }
    }

    /**
     * Returns the FEC mode of one line index. getDefaultFECMode gives the equipment-type default
     * in the same enum.
     */
    public eDwdmFecMode getFECMode(int line) throws xWrongInterfaceType, xNoSuchInterface {
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream read = null;
                try {
                    OutputStream $out = this._request("getFECMode", true);
                    $out.write_ulong(line);
                    read = this._invoke($out);
                    return eDwdmFecModeHelper.read(read);
                } catch (RemarshalException rx) {
                } catch (ApplicationException x) {
                    String $_id = x.getId();
                    if ($_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
                        throw xWrongInterfaceTypeHelper.read(x.getInputStream());
                    }
                    if ($_id.equals("IDL:If/xNoSuchInterface:1.0")) {
                        throw xNoSuchInterfaceHelper.read(x.getInputStream());
                    }
                    throw new RuntimeException("Unexpected exception " + $_id);
                } finally {
                    this._releaseReply(read);
                }
            } else {
                org.omg.CORBA.portable.ServantObject $so = this._servant_preinvoke("getFECMode", _opsClass);
                if ($so == null) {
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                }
                TrunkOperations $self = (TrunkOperations) $so.servant;
                try {
                    return $self.getFECMode(line);
                } finally {
                    this._servant_postinvoke($so);
                }
            }
        }
    }

    /**
     * Five values are sent: the index, the thresholds, the clearPrevious flag, the interval type
     * and the monitor type. The thresholds come second here, while getOTNThresholds puts its flag
     * second and sends no thresholds.
     */
    public void setOTNThresholds(int lineIndex, sOTNThresholds val, boolean clearPrevious, eIntervalType intervalType, eMonitorType monitorType) throws xConfigError, xWrongInterfaceType, xNoSuchInterface {
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream read = null;
                try {
                    OutputStream $out = this._request("setOTNThresholds", true);
                    $out.write_ulong(lineIndex);
                    sOTNThresholdsHelper.write($out, val);
                    // clearPrevious travels between the thresholds and the interval. Moving it
                    // would shift both enums that follow it on the wire.
                    $out.write_boolean(clearPrevious);
                    eIntervalTypeHelper.write($out, intervalType);
                    eMonitorTypeHelper.write($out, monitorType);
                    read = this._invoke($out);
                    return;
                } catch (RemarshalException rx) {
                } catch (ApplicationException x) {
                    String $_id = x.getId();
                    if ($_id.equals("IDL:If/xConfigError:1.0")) {
                        throw xConfigErrorHelper.read(x.getInputStream());
                    }
                    if ($_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
                        throw xWrongInterfaceTypeHelper.read(x.getInputStream());
                    }
                    if ($_id.equals("IDL:If/xNoSuchInterface:1.0")) {
                        throw xNoSuchInterfaceHelper.read(x.getInputStream());
                    }
                    throw new RuntimeException("Unexpected exception " + $_id);
                } finally {
                    this._releaseReply(read);
                }
            } else {
                org.omg.CORBA.portable.ServantObject $so = this._servant_preinvoke("setOTNThresholds", _opsClass);
                if ($so == null) {
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                }
                TrunkOperations $self = (TrunkOperations) $so.servant;
                try {
                    $self.setOTNThresholds(lineIndex, val, clearPrevious, intervalType, monitorType);
                    return;
                } finally {
                    this._servant_postinvoke($so);
                }
            }
        }
    }

    /**
     * Extends clearOTNStats with a trailing regIndex sent through signed write_long. The index
     * still goes first as a ulong, and the near flag comes before the interval.
     */
    public void clearOTNStatsByRegister(int lineIndex, boolean near, eIntervalType intervalType, int regIndex) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface {
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream read = null;
                try {
                    OutputStream $out = this._request("clearOTNStatsByRegister", true);
                    $out.write_ulong(lineIndex);
                    $out.write_boolean(near);
                    eIntervalTypeHelper.write($out, intervalType);
                    $out.write_long(regIndex);
                    read = this._invoke($out);
                    return;
                } catch (RemarshalException rx) {
                } catch (ApplicationException x) {
                    String $_id = x.getId();
                    if ($_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
                        throw xWrongInterfaceTypeHelper.read(x.getInputStream());
                    }
                    if ($_id.equals("IDL:If/xInternalCommError:1.0")) {
                        throw xInternalCommErrorHelper.read(x.getInputStream());
                    }
                    if ($_id.equals("IDL:If/xNoSuchInterface:1.0")) {
                        throw xNoSuchInterfaceHelper.read(x.getInputStream());
                    }
                    throw new RuntimeException("Unexpected exception " + $_id);
                } finally {
                    this._releaseReply(read);
                }
            } else {
                org.omg.CORBA.portable.ServantObject $so = this._servant_preinvoke("clearOTNStatsByRegister", _opsClass);
                if ($so == null) {
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                }
                TrunkOperations $self = (TrunkOperations) $so.servant;
                try {
                    $self.clearOTNStatsByRegister(lineIndex, near, intervalType, regIndex);
                    return;
                } finally {
                    this._servant_postinvoke($so);
                }
            }
        }
    }

    /**
     * Clears 8B10B counters for an index and interval, with no flag. clear8B10BStatsByRegister
     * adds a signed register value after the interval.
     */
    public void clear8B10BStats(int lineIndex, eIntervalType intervalType) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface {
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream read = null;
                try {
                    OutputStream $out = this._request("clear8B10BStats", true);
                    $out.write_ulong(lineIndex);
                    eIntervalTypeHelper.write($out, intervalType);
                    read = this._invoke($out);
                    return;
                } catch (RemarshalException rx) {
                } catch (ApplicationException x) {
                    String $_id = x.getId();
                    if ($_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
                        throw xWrongInterfaceTypeHelper.read(x.getInputStream());
                    }
                    if ($_id.equals("IDL:If/xInternalCommError:1.0")) {
                        throw xInternalCommErrorHelper.read(x.getInputStream());
                    }
                    if ($_id.equals("IDL:If/xNoSuchInterface:1.0")) {
                        throw xNoSuchInterfaceHelper.read(x.getInputStream());
                    }
                    throw new RuntimeException("Unexpected exception " + $_id);
                } finally {
                    this._releaseReply(read);
                }
            } else {
                org.omg.CORBA.portable.ServantObject $so = this._servant_preinvoke("clear8B10BStats", _opsClass);
                if ($so == null) {
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                }
                TrunkOperations $self = (TrunkOperations) $so.servant;
                try {
                    $self.clear8B10BStats(lineIndex, intervalType);
                    return;
                } finally {
                    this._servant_postinvoke($so);
                }
            }
        }
    }

    /**
     * Same body layout as clearOTNStatsByRegister under another operation name: ulong index, near
     * flag, interval, signed register index.
     */
    public void clearFECStatsByRegister(int lineIndex, boolean near, eIntervalType intervalType, int regIndex) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface {
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream read = null;
                try {
                    OutputStream $out = this._request("clearFECStatsByRegister", true);
                    $out.write_ulong(lineIndex);
                    $out.write_boolean(near);
                    eIntervalTypeHelper.write($out, intervalType);
                    // A regIndex of -1 arrives as -1, because write_long keeps the sign.
                    $out.write_long(regIndex);
                    read = this._invoke($out);
                    return;
                } catch (RemarshalException rx) {
                } catch (ApplicationException x) {
                    String $_id = x.getId();
                    if ($_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
                        throw xWrongInterfaceTypeHelper.read(x.getInputStream());
                    }
                    if ($_id.equals("IDL:If/xInternalCommError:1.0")) {
                        throw xInternalCommErrorHelper.read(x.getInputStream());
                    }
                    if ($_id.equals("IDL:If/xNoSuchInterface:1.0")) {
                        throw xNoSuchInterfaceHelper.read(x.getInputStream());
                    }
                    throw new RuntimeException("Unexpected exception " + $_id);
                } finally {
                    this._releaseReply(read);
                }
            } else {
                org.omg.CORBA.portable.ServantObject $so = this._servant_preinvoke("clearFECStatsByRegister", _opsClass);
                if ($so == null) {
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                }
                TrunkOperations $self = (TrunkOperations) $so.servant;
                try {
                    $self.clearFECStatsByRegister(lineIndex, near, intervalType, regIndex);
                    return;
                } finally {
                    this._servant_postinvoke($so);
                }
            }
        }
    }

    /**
     * Stores default 8B10B thresholds under two equipment types, a data rate and an interval. The
     * key order is the one getDefault8B10BPmThresholds uses.
     */
    public void setDefault8B10BPmThresholds(eEqType eqType, eEqType peerEqType, eDataRate dataRate, eIntervalType intervalType, s8B10BPmThresholds thresholds) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment {
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream read = null;
                try {
                    OutputStream $out = this._request("setDefault8B10BPmThresholds", true);
                    eEqTypeHelper.write($out, eqType);
                    eEqTypeHelper.write($out, peerEqType);
                    eDataRateHelper.write($out, dataRate);
                    eIntervalTypeHelper.write($out, intervalType);
                    s8B10BPmThresholdsHelper.write($out, thresholds);
                    read = this._invoke($out);
                    return;
                } catch (RemarshalException rx) {
                } catch (ApplicationException x) {
                    String $_id = x.getId();
                    if ($_id.equals("IDL:If/xConfigError:1.0")) {
                        throw xConfigErrorHelper.read(x.getInputStream());
                    }
                    if ($_id.equals("IDL:If/xUnsupportedOperation:1.0")) {
                        throw xUnsupportedOperationHelper.read(x.getInputStream());
                    }
                    if ($_id.equals("IDL:Equipment/xNoSuchEquipment:1.0")) {
                        throw xNoSuchEquipmentHelper.read(x.getInputStream());
                    }
                    throw new RuntimeException("Unexpected exception " + $_id);
                } finally {
                    this._releaseReply(read);
                }
            } else {
                org.omg.CORBA.portable.ServantObject $so = this._servant_preinvoke("setDefault8B10BPmThresholds", _opsClass);
                if ($so == null) {
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                }
                TrunkOperations $self = (TrunkOperations) $so.servant;
                try {
                    $self.setDefault8B10BPmThresholds(eqType, peerEqType, dataRate, intervalType, thresholds);
                    return;
                } finally {
                    this._servant_postinvoke($so);
                }
            }
        }
    }

    /**
     * Returns the eWavelength of one line index, the Common enum setWavelength writes.
     */
    public eWavelength getWavelength(int lineIndex) throws xWrongInterfaceType, xNoSuchInterface {
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream read = null;
                try {
                    OutputStream $out = this._request("getWavelength", true);
                    $out.write_ulong(lineIndex);
                    read = this._invoke($out);
                    return eWavelengthHelper.read(read);
                } catch (RemarshalException rx) {
                } catch (ApplicationException x) {
                    String $_id = x.getId();
                    if ($_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
                        throw xWrongInterfaceTypeHelper.read(x.getInputStream());
                    }
                    if ($_id.equals("IDL:If/xNoSuchInterface:1.0")) {
                        throw xNoSuchInterfaceHelper.read(x.getInputStream());
                    }
                    throw new RuntimeException("Unexpected exception " + $_id);
                } finally {
                    this._releaseReply(read);
                }
            } else {
                org.omg.CORBA.portable.ServantObject $so = this._servant_preinvoke("getWavelength", _opsClass);
                if ($so == null) {
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                }
                TrunkOperations $self = (TrunkOperations) $so.servant;
                try {
                    return $self.getWavelength(lineIndex);
                } finally {
                    this._servant_postinvoke($so);
                }
            }
        }
    }

    /**
     * Setter matching getTTITraceFormat: the index, the monitor type, then the eTraceFormat value.
     */
    public void setTTITraceFormat(int lineIndex, eMonitorType type, eTraceFormat format) throws xConfigError, xWrongInterfaceType, xNoSuchInterface {
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream read = null;
                try {
                    OutputStream $out = this._request("setTTITraceFormat", true);
                    $out.write_ulong(lineIndex);
                    eMonitorTypeHelper.write($out, type);
                    eTraceFormatHelper.write($out, format);
                    read = this._invoke($out);
                    return;
                } catch (RemarshalException rx) {
                } catch (ApplicationException x) {
                    String $_id = x.getId();
                    if ($_id.equals("IDL:If/xConfigError:1.0")) {
                        throw xConfigErrorHelper.read(x.getInputStream());
                    }
                    if ($_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
                        throw xWrongInterfaceTypeHelper.read(x.getInputStream());
                    }
                    if ($_id.equals("IDL:If/xNoSuchInterface:1.0")) {
                        throw xNoSuchInterfaceHelper.read(x.getInputStream());
                    }
                    throw new RuntimeException("Unexpected exception " + $_id);
                } finally {
                    this._releaseReply(read);
                }
            } else {
                org.omg.CORBA.portable.ServantObject $so = this._servant_preinvoke("setTTITraceFormat", _opsClass);
                if ($so == null) {
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                }
                TrunkOperations $self = (TrunkOperations) $so.servant;
                try {
                    $self.setTTITraceFormat(lineIndex, type, format);
                    return;
                } finally {
                    this._servant_postinvoke($so);
                }
            }
        }
    }

    /**
     * Setter matching getTTITraceMode: the index, the monitor type, then the eTraceMode value.
     */
    public void setTTITraceMode(int lineIndex, eMonitorType type, eTraceMode mode) throws xConfigError, xWrongInterfaceType, xNoSuchInterface {
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream read = null;
                try {
                    OutputStream $out = this._request("setTTITraceMode", true);
                    $out.write_ulong(lineIndex);
                    eMonitorTypeHelper.write($out, type);
                    eTraceModeHelper.write($out, mode);
                    read = this._invoke($out);
                    return;
                } catch (RemarshalException rx) {
                } catch (ApplicationException x) {
                    String $_id = x.getId();
                    if ($_id.equals("IDL:If/xConfigError:1.0")) {
                        throw xConfigErrorHelper.read(x.getInputStream());
                    }
                    if ($_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
                        throw xWrongInterfaceTypeHelper.read(x.getInputStream());
                    }
                    if ($_id.equals("IDL:If/xNoSuchInterface:1.0")) {
                        throw xNoSuchInterfaceHelper.read(x.getInputStream());
                    }
                    throw new RuntimeException("Unexpected exception " + $_id);
                } finally {
                    this._releaseReply(read);
                }
            } else {
                org.omg.CORBA.portable.ServantObject $so = this._servant_preinvoke("setTTITraceMode", _opsClass);
                if ($so == null) {
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                }
                TrunkOperations $self = (TrunkOperations) $so.servant;
                try {
                    $self.setTTITraceMode(lineIndex, type, mode);
                    return;
                } finally {
                    this._servant_postinvoke($so);
                }
            }
        }
    }

    /**
     * Sets two defaults at once for an equipment type, the eTermMode and the eAisSquelchMode.
     * getDefaultTermMode and getDefaultAisSquelchMode read them back separately.
     */
    public void setDefaultDwdmConfigData(eEqType eqType, eTermMode termMode, eAisSquelchMode aisSquelchMode) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment {
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream read = null;
                try {
                    OutputStream $out = this._request("setDefaultDwdmConfigData", true);
                    eEqTypeHelper.write($out, eqType);
                    eTermModeHelper.write($out, termMode);
                    eAisSquelchModeHelper.write($out, aisSquelchMode);
                    read = this._invoke($out);
                    return;
                } catch (RemarshalException rx) {
                } catch (ApplicationException x) {
                    String $_id = x.getId();
                    if ($_id.equals("IDL:If/xConfigError:1.0")) {
                        throw xConfigErrorHelper.read(x.getInputStream());
                    }
                    if ($_id.equals("IDL:If/xUnsupportedOperation:1.0")) {
                        throw xUnsupportedOperationHelper.read(x.getInputStream());
                    }
                    if ($_id.equals("IDL:Equipment/xNoSuchEquipment:1.0")) {
                        throw xNoSuchEquipmentHelper.read(x.getInputStream());
                    }
                    throw new RuntimeException("Unexpected exception " + $_id);
                } finally {
                    this._releaseReply(read);
                }
            } else {
                org.omg.CORBA.portable.ServantObject $so = this._servant_preinvoke("setDefaultDwdmConfigData", _opsClass);
                if ($so == null) {
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                }
                TrunkOperations $self = (TrunkOperations) $so.servant;
                try {
                    $self.setDefaultDwdmConfigData(eqType, termMode, aisSquelchMode);
                    return;
                } finally {
                    this._servant_postinvoke($so);
                }
            }
        }
    }
  /**
   * Returns the alarm thresholds of one index as sLaserThresholds, the structure
   * setOpticsAlmThresholds writes.
   */
  public sLaserThresholds getOpticsAlmThresholds(int eqIdx)
    throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
  {
    while (!this._is_local())
    {
      org.omg.CORBA.portable.InputStream _is = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _os = _request("getOpticsAlmThresholds",true);
        _os.write_ulong(eqIdx);
        _is = _invoke(_os);
        return sLaserThresholdsHelper.read(_is);
      }
      catch (org.omg.CORBA.portable.RemarshalException _rm) { }
      catch (org.omg.CORBA.portable.ApplicationException _ex)
      {
        String _id = _ex.getId();
        if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
          { throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(_ex.getInputStream()); }
        else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
          { throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(_ex.getInputStream()); }
        else
          throw new RuntimeException("Unexpected exception " + _id);
      }
      finally
      {
        _releaseReply(_is);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getOpticsAlmThresholds", _opsClass);
    if (_so == null)
      {
        throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
      }
    TrunkOperations _localServant = (TrunkOperations) _so.servant;
    try
      { return _localServant.getOpticsAlmThresholds(eqIdx); }
    finally
      { _servant_postinvoke(_so); }
  }
  /**
   * Reads the expected trace for an index and monitor type into a tTraceArrayHolder.
   * setExpectedTTITrace sends the expected trace as a single string, so the two sides use
   * different shapes.
   */
  public void getExpectedTTITrace(int eqIdx, eMonitorType type, tTraceArrayHolder trace)
    throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
  {
    while (!this._is_local())
    {
      org.omg.CORBA.portable.InputStream _is = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _os = _request("getExpectedTTITrace",true);
        _os.write_ulong(eqIdx);
        eMonitorTypeHelper.write(_os,type);
        _is = _invoke(_os);
        // trace.value is set only after the whole array has been read.
        trace.value = tTraceArrayHelper.read(_is);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _rm) { }
      catch (org.omg.CORBA.portable.ApplicationException _ex)
      {
        String _id = _ex.getId();
        if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
          { throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(_ex.getInputStream()); }
        else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
          { throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(_ex.getInputStream()); }
        else
          throw new RuntimeException("Unexpected exception " + _id);
      }
      finally
      {
        _releaseReply(_is);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getExpectedTTITrace", _opsClass);
    if (_so == null)
      {
        throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
      }
    TrunkOperations _localServant = (TrunkOperations) _so.servant;
    try
      { _localServant.getExpectedTTITrace(eqIdx, type, trace); }
    finally
      { _servant_postinvoke(_so); }
  }
  /**
   * Returns the sent trace text through an org.omg.CORBA StringHolder, reading one CORBA string
   * from the reply.
   */
  public void getSendTTITrace(int eqIdx, eMonitorType type, org.omg.CORBA.StringHolder trace)
    throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
  {
    while (!this._is_local())
    {
      org.omg.CORBA.portable.InputStream _is = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _os = _request("getSendTTITrace",true);
        _os.write_ulong(eqIdx);
        eMonitorTypeHelper.write(_os,type);
        _is = _invoke(_os);
        // read_string consumes the whole reply body, and the holder is assigned only once it
        // returns.
        trace.value = _is.read_string();
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _rm) { }
      catch (org.omg.CORBA.portable.ApplicationException _ex)
      {
        String _id = _ex.getId();
        if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
          { throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(_ex.getInputStream()); }
        else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
          { throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(_ex.getInputStream()); }
        else
          throw new RuntimeException("Unexpected exception " + _id);
      }
      finally
      {
        _releaseReply(_is);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getSendTTITrace", _opsClass);
    if (_so == null)
      {
        throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
      }
    TrunkOperations _localServant = (TrunkOperations) _so.servant;
    try
      { _localServant.getSendTTITrace(eqIdx, type, trace); }
    finally
      { _servant_postinvoke(_so); }
  }
  /**
   * Sends the index, the monitor type and the expected trace text, in the same layout
   * setSendTTITrace uses for the sent trace.
   */
  public void setExpectedTTITrace(int eqIdx, eMonitorType type, String trace)
    throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
  {
    while (!this._is_local())
    {
      org.omg.CORBA.portable.InputStream _is = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _os = _request("setExpectedTTITrace",true);
        _os.write_ulong(eqIdx);
        eMonitorTypeHelper.write(_os,type);
        _os.write_string(trace);
        _is = _invoke(_os);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _rm) { }
      catch (org.omg.CORBA.portable.ApplicationException _ex)
      {
        String _id = _ex.getId();
        if (_id.equals("IDL:If/xConfigError:1.0"))
          { throw sellatix.cms.idl.If.xConfigErrorHelper.read(_ex.getInputStream()); }
        else if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
          { throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(_ex.getInputStream()); }
        else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
          { throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(_ex.getInputStream()); }
        else
          throw new RuntimeException("Unexpected exception " + _id);
      }
      finally
      {
        _releaseReply(_is);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setExpectedTTITrace", _opsClass);
    if (_so == null)
      {
        throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
      }
    TrunkOperations _localServant = (TrunkOperations) _so.servant;
    try
      { _localServant.setExpectedTTITrace(eqIdx, type, trace); }
    finally
      { _servant_postinvoke(_so); }
  }
  /**
   * Setter for section thresholds keyed by data rate: two equipment types, eDataRate, the bidir
   * flag and the interval, then the sSectionThresholds.
   */
  public void setDefaultSectionPmThresholdsByPayloadDataType(eEqType eqType, eEqType peerEqType, eDataRate pmPayloadType, boolean bidir, eIntervalType intType, sSectionThresholds param)
    throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
  {
    while (!this._is_local())
    {
      org.omg.CORBA.portable.InputStream _is = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _os = _request("setDefaultSectionPmThresholdsByPayloadDataType",true);
        eEqTypeHelper.write(_os,eqType);
        eEqTypeHelper.write(_os,peerEqType);
        eDataRateHelper.write(_os,pmPayloadType);
        _os.write_boolean(bidir);
        eIntervalTypeHelper.write(_os,intType);
        sSectionThresholdsHelper.write(_os,param);
        _is = _invoke(_os);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _rm) { }
      catch (org.omg.CORBA.portable.ApplicationException _ex)
      {
        String _id = _ex.getId();
        if (_id.equals("IDL:If/xConfigError:1.0"))
          { throw sellatix.cms.idl.If.xConfigErrorHelper.read(_ex.getInputStream()); }
        else if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
          { throw sellatix.cms.idl.If.xUnsupportedOperationHelper.read(_ex.getInputStream()); }
        else if (_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
          { throw sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.read(_ex.getInputStream()); }
        else
          throw new RuntimeException("Unexpected exception " + _id);
      }
      finally
      {
        _releaseReply(_is);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setDefaultSectionPmThresholdsByPayloadDataType", _opsClass);
    if (_so == null)
      {
        throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
      }
    TrunkOperations _localServant = (TrunkOperations) _so.servant;
    try
      { _localServant.setDefaultSectionPmThresholdsByPayloadDataType(eqType, peerEqType, pmPayloadType, bidir, intType, param); }
    finally
      { _servant_postinvoke(_so); }
  }
  /**
   * Getter matching setDefaultLinePmThresholdsByLineType. It sends the same five keys and reads a
   * SonetMedia sLineThresholds.
   */
  public sellatix.cms.idl.SonetMedia.sLineThresholds getDefaultLinePmThresholdsByLineType(eEqType eqType, eEqType peerEqType, eDwdmLineType lineType, boolean bidir, eIntervalType intType)
    throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
  {
    while (!this._is_local())
    {
      org.omg.CORBA.portable.InputStream _is = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _os = _request("getDefaultLinePmThresholdsByLineType",true);
        eEqTypeHelper.write(_os,eqType);
        eEqTypeHelper.write(_os,peerEqType);
        eDwdmLineTypeHelper.write(_os,lineType);
        _os.write_boolean(bidir);
        eIntervalTypeHelper.write(_os,intType);
        _is = _invoke(_os);
        return sellatix.cms.idl.SonetMedia.sLineThresholdsHelper.read(_is);
      }
      catch (org.omg.CORBA.portable.RemarshalException _rm) { }
      catch (org.omg.CORBA.portable.ApplicationException _ex)
      {
        String _id = _ex.getId();
        if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
          { throw sellatix.cms.idl.If.xUnsupportedOperationHelper.read(_ex.getInputStream()); }
        else if (_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
          { throw sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.read(_ex.getInputStream()); }
        else
          throw new RuntimeException("Unexpected exception " + _id);
      }
      finally
      {
        _releaseReply(_is);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getDefaultLinePmThresholdsByLineType", _opsClass);
    if (_so == null)
      {
        throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
      }
    TrunkOperations _localServant = (TrunkOperations) _so.servant;
    try
      { return _localServant.getDefaultLinePmThresholdsByLineType(eqType, peerEqType, lineType, bidir, intType); }
    finally
      { _servant_postinvoke(_so); }
  }
  /**
   * Default alarm thresholds use three keys and no interval, unlike the TCA defaults, which add an
   * interval type.
   */
  public sLaserThresholds getDefaultOpticsAlmThresholds(eEqType eqType, eEqType peerEqType, eDwdmLineType lineType)
    throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
  {
    while (!this._is_local())
    {
      org.omg.CORBA.portable.InputStream _is = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _os = _request("getDefaultOpticsAlmThresholds",true);
        eEqTypeHelper.write(_os,eqType);
        eEqTypeHelper.write(_os,peerEqType);
        eDwdmLineTypeHelper.write(_os,lineType);
        _is = _invoke(_os);
        return sLaserThresholdsHelper.read(_is);
      }
      catch (org.omg.CORBA.portable.RemarshalException _rm) { }
      catch (org.omg.CORBA.portable.ApplicationException _ex)
      {
        String _id = _ex.getId();
        if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
          { throw sellatix.cms.idl.If.xUnsupportedOperationHelper.read(_ex.getInputStream()); }
        else if (_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
          { throw sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.read(_ex.getInputStream()); }
        else
          throw new RuntimeException("Unexpected exception " + _id);
      }
      finally
      {
        _releaseReply(_is);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getDefaultOpticsAlmThresholds", _opsClass);
    if (_so == null)
      {
        throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
      }
    TrunkOperations _localServant = (TrunkOperations) _so.servant;
    try
      { return _localServant.getDefaultOpticsAlmThresholds(eqType, peerEqType, lineType); }
    finally
      { _servant_postinvoke(_so); }
  }
  /**
   * Clears 8B10B counters by register with no near flag. The body is the ulong index, the
   * interval, then reg through signed write_long.
   */
  public void clear8B10BStatsByRegister(int eqIdx, eIntervalType intervalType, int reg)
    throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface
  {
    while (!this._is_local())
    {
      org.omg.CORBA.portable.InputStream _is = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _os = _request("clear8B10BStatsByRegister",true);
        _os.write_ulong(eqIdx);
        eIntervalTypeHelper.write(_os,intervalType);
        _os.write_long(reg);
        _is = _invoke(_os);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _rm) { }
      catch (org.omg.CORBA.portable.ApplicationException _ex)
      {
        String _id = _ex.getId();
        if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
          { throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(_ex.getInputStream()); }
        else if (_id.equals("IDL:If/xInternalCommError:1.0"))
          { throw sellatix.cms.idl.If.xInternalCommErrorHelper.read(_ex.getInputStream()); }
        else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
          { throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(_ex.getInputStream()); }
        else
          throw new RuntimeException("Unexpected exception " + _id);
      }
      finally
      {
        _releaseReply(_is);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("clear8B10BStatsByRegister", _opsClass);
    if (_so == null)
      {
        throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
      }
    TrunkOperations _localServant = (TrunkOperations) _so.servant;
    try
      { _localServant.clear8B10BStatsByRegister(eqIdx, intervalType, reg); }
    finally
      { _servant_postinvoke(_so); }
  }
  /**
   * Returns the eDataRate of one index, the same enum that keys the payload-data-rate default
   * methods.
   */
  public eDataRate getDataRate(int eqIdx)
    throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
  {
    while (!this._is_local())
    {
      org.omg.CORBA.portable.InputStream _is = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _os = _request("getDataRate",true);
        _os.write_ulong(eqIdx);
        _is = _invoke(_os);
        return eDataRateHelper.read(_is);
      }
      catch (org.omg.CORBA.portable.RemarshalException _rm) { }
      catch (org.omg.CORBA.portable.ApplicationException _ex)
      {
        String _id = _ex.getId();
        if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
          { throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(_ex.getInputStream()); }
        else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
          { throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(_ex.getInputStream()); }
        else
          throw new RuntimeException("Unexpected exception " + _id);
      }
      finally
      {
        _releaseReply(_is);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getDataRate", _opsClass);
    if (_so == null)
      {
        throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
      }
    TrunkOperations _localServant = (TrunkOperations) _so.servant;
    try
      { return _localServant.getDataRate(eqIdx); }
    finally
      { _servant_postinvoke(_so); }
  }
  /**
   * Getter matching setDefaultFECThresholds. It sends the same four keys, with the FEC mode last,
   * and reads sFECPmThresholds.
   */
  public sFECPmThresholds getDefaultFECThresholds(eEqType eqType, eEqType peerEqType, eIntervalType intervalType, eDwdmFecMode fecMode)
    throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
  {
    while (!this._is_local())
    {
      org.omg.CORBA.portable.InputStream _is = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _os = _request("getDefaultFECThresholds",true);
        eEqTypeHelper.write(_os,eqType);
        eEqTypeHelper.write(_os,peerEqType);
        eIntervalTypeHelper.write(_os,intervalType);
        eDwdmFecModeHelper.write(_os,fecMode);
        _is = _invoke(_os);
        return sFECPmThresholdsHelper.read(_is);
      }
      catch (org.omg.CORBA.portable.RemarshalException _rm) { }
      catch (org.omg.CORBA.portable.ApplicationException _ex)
      {
        String _id = _ex.getId();
        if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
          { throw sellatix.cms.idl.If.xUnsupportedOperationHelper.read(_ex.getInputStream()); }
        else if (_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
          { throw sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.read(_ex.getInputStream()); }
        else
          throw new RuntimeException("Unexpected exception " + _id);
      }
      finally
      {
        _releaseReply(_is);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getDefaultFECThresholds", _opsClass);
    if (_so == null)
      {
        throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
      }
    TrunkOperations _localServant = (TrunkOperations) _so.servant;
    try
      { return _localServant.getDefaultFECThresholds(eqType, peerEqType, intervalType, fecMode); }
    finally
      { _servant_postinvoke(_so); }
  }
  /**
   * Reads the OTN thresholds of one index. The request is the index, the bidir flag, the interval
   * and the monitor type. setOTNThresholds places its thresholds before its flag, so the field
   * orders differ.
   */
  public sOTNThresholds getOTNThresholds(int eqIdx, boolean bidir, eIntervalType intType, eMonitorType monitorType)
    throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
  {
    while (!this._is_local())
    {
      org.omg.CORBA.portable.InputStream _is = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _os = _request("getOTNThresholds",true);
        _os.write_ulong(eqIdx);
        _os.write_boolean(bidir);
        eIntervalTypeHelper.write(_os,intType);
        eMonitorTypeHelper.write(_os,monitorType);
        _is = _invoke(_os);
        return sOTNThresholdsHelper.read(_is);
      }
      catch (org.omg.CORBA.portable.RemarshalException _rm) { }
      catch (org.omg.CORBA.portable.ApplicationException _ex)
      {
        String _id = _ex.getId();
        if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
          { throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(_ex.getInputStream()); }
        else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
          { throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(_ex.getInputStream()); }
        else
          throw new RuntimeException("Unexpected exception " + _id);
      }
      finally
      {
        _releaseReply(_is);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getOTNThresholds", _opsClass);
    if (_so == null)
      {
        throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
      }
    TrunkOperations _localServant = (TrunkOperations) _so.servant;
    try
      { return _localServant.getOTNThresholds(eqIdx, bidir, intType, monitorType); }
    finally
      { _servant_postinvoke(_so); }
  }
  /**
   * Adds an sTandemMonitor at channelIdx. Its wire layout and four exception ids are the same as
   * deleteTCM, and getTCMList returns the monitors for an index.
   */
  public void addTCM(int channelIdx, sTandemMonitor tandemMonitor)
    throws sellatix.cms.idl.Dwdm.xChannelInUse, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.Dwdm.xNoMoreChannels, sellatix.cms.idl.If.xNoSuchInterface
  {
    while (!this._is_local())
    {
      org.omg.CORBA.portable.InputStream _is = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _os = _request("addTCM",true);
        _os.write_ulong(channelIdx);
        sTandemMonitorHelper.write(_os,tandemMonitor);
        _is = _invoke(_os);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _rm) { }
      catch (org.omg.CORBA.portable.ApplicationException _ex)
      {
        String _id = _ex.getId();
        if (_id.equals("IDL:Dwdm/xChannelInUse:1.0"))
          { throw sellatix.cms.idl.Dwdm.xChannelInUseHelper.read(_ex.getInputStream()); }
        else if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
          { throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(_ex.getInputStream()); }
        else if (_id.equals("IDL:Dwdm/xNoMoreChannels:1.0"))
          { throw sellatix.cms.idl.Dwdm.xNoMoreChannelsHelper.read(_ex.getInputStream()); }
        else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
          { throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(_ex.getInputStream()); }
        else
          throw new RuntimeException("Unexpected exception " + _id);
      }
      finally
      {
        _releaseReply(_is);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("addTCM", _opsClass);
    if (_so == null)
      {
        throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
      }
    TrunkOperations _localServant = (TrunkOperations) _so.servant;
    try
      { _localServant.addTCM(channelIdx, tandemMonitor); }
    finally
      { _servant_postinvoke(_so); }
  }
  /**
   * Returns the s8B10BPmThresholds of one index for an interval. set8B10BThresholds writes the
   * thresholds before the interval.
   */
  public s8B10BPmThresholds get8B10BThresholds(int eqIdx, eIntervalType intervalType)
    throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
  {
    while (!this._is_local())
    {
      org.omg.CORBA.portable.InputStream _is = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _os = _request("get8B10BThresholds",true);
        _os.write_ulong(eqIdx);
        eIntervalTypeHelper.write(_os,intervalType);
        _is = _invoke(_os);
        return s8B10BPmThresholdsHelper.read(_is);
      }
      catch (org.omg.CORBA.portable.RemarshalException _rm) { }
      catch (org.omg.CORBA.portable.ApplicationException _ex)
      {
        String _id = _ex.getId();
        if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
          { throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(_ex.getInputStream()); }
        else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
          { throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(_ex.getInputStream()); }
        else
          throw new RuntimeException("Unexpected exception " + _id);
      }
      finally
      {
        _releaseReply(_is);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("get8B10BThresholds", _opsClass);
    if (_so == null)
      {
        throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
      }
    TrunkOperations _localServant = (TrunkOperations) _so.servant;
    try
      { return _localServant.get8B10BThresholds(eqIdx, intervalType); }
    finally
      { _servant_postinvoke(_so); }
  }
	/**
	 * From here to the end of the class, a remarshalled request is retried by the method calling
	 * itself instead of looping. The nested call tests _is_local() again, so it may switch to the
	 * servant path.
	 */
	public eAisSquelchMode getDefaultAisSquelchMode (eEqType equipment_type) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
	{
		if (!_is_local ())
		{
   org.omg.CORBA.portable.InputStream $in = null;
   try {
    org.omg.CORBA.portable.OutputStream $out = _request ("getDefaultAisSquelchMode", true);
    sellatix.cms.idl.Equipment.eEqTypeHelper.write ($out, equipment_type);
    $in = _invoke ($out);
    sellatix.cms.idl.Dwdm.eAisSquelchMode $result = sellatix.cms.idl.Dwdm.eAisSquelchModeHelper.read ($in);
    return $result;
   } catch (org.omg.CORBA.portable.RemarshalException $ex) {
    // The nested call's result is returned from inside the catch. This frame's finally then runs
    // with $in still null, because _invoke threw before assigning it. Each retry adds one stack
    // frame.
    return getDefaultAisSquelchMode (equipment_type);
   } catch (org.omg.CORBA.portable.ApplicationException $ex) {
    String _id = $ex.getId ();
    if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
     throw sellatix.cms.idl.If.xUnsupportedOperationHelper.read ($ex.getInputStream ());
    else if (_id.equals ("IDL:Equipment/xNoSuchEquipment:1.0"))
     throw sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.read ($ex.getInputStream ());
    else
     throw new RuntimeException ("Unexpected exception " + _id);
   } finally {
    _releaseReply ($in);
   }
  }
  else
  {
   org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("getDefaultAisSquelchMode", _opsClass );
   if ($so == null)
    throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
   // The servant's enum is returned as is, and postinvoke runs in the finally after it has been
   // obtained.
   sellatix.cms.idl.Dwdm.TrunkOperations $self = (sellatix.cms.idl.Dwdm.TrunkOperations)$so.servant;
   try
   {
    return $self.getDefaultAisSquelchMode (equipment_type);
   }
   finally
   {
    _servant_postinvoke ($so);
   }
  }
	} // getDefaultAisSquelchMode

	/**
	 * Clears FEC counters for a trunk, with the from_hardware flag between the index and the
	 * interval type.
	 */
	public void clearFECStats (int trunk, boolean from_hardware, sellatix.cms.idl.Common.eIntervalType interval) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface
	{
		if (!_is_local ())
		{
   org.omg.CORBA.portable.InputStream $in = null;
   try {
    org.omg.CORBA.portable.OutputStream $out = _request ("clearFECStats", true);
    $out.write_ulong (trunk);
    $out.write_boolean (from_hardware);
    sellatix.cms.idl.Common.eIntervalTypeHelper.write ($out, interval);
    $in = _invoke ($out);
    return;
   } catch (org.omg.CORBA.portable.RemarshalException $ex) {
    // The retry call is not followed by a return. Control leaves the catch, runs this frame's
    // finally, and reaches the end of the method, which for void means the call is complete.
    clearFECStats (trunk, from_hardware, interval );
   } catch (org.omg.CORBA.portable.ApplicationException $ex) {
    String _id = $ex.getId ();
    if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
     throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read ($ex.getInputStream ());
    else if (_id.equals ("IDL:If/xInternalCommError:1.0"))
     throw sellatix.cms.idl.If.xInternalCommErrorHelper.read ($ex.getInputStream ());
    else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
     throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read ($ex.getInputStream ());
    else
     throw new RuntimeException ("Unexpected exception " + _id);
   } finally {
    _releaseReply ($in);
   }
  }
  else
  {
   org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("clearFECStats", _opsClass );
   if ($so == null)
    throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
   sellatix.cms.idl.Dwdm.TrunkOperations $self = (sellatix.cms.idl.Dwdm.TrunkOperations)$so.servant;
   try
   {
    $self.clearFECStats (trunk, from_hardware, interval);
   }
   finally
   {
    _servant_postinvoke ($so);
   }
  }
	} // clearFECStats

	/**
	 * Writes s8B10BPmThresholds for a trunk and then the interval. get8B10BThresholds reads them
	 * for the same index and interval.
	 */
	public void set8B10BThresholds (int trunk, sellatix.cms.idl.Dwdm.s8B10BPmThresholds thresholds, sellatix.cms.idl.Common.eIntervalType interval) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
	{
		if (!_is_local ())
		{
   org.omg.CORBA.portable.InputStream $in = null;
   try {
    org.omg.CORBA.portable.OutputStream $out = _request ("set8B10BThresholds", true);
    $out.write_ulong (trunk);
    sellatix.cms.idl.Dwdm.s8B10BPmThresholdsHelper.write ($out, thresholds);
    sellatix.cms.idl.Common.eIntervalTypeHelper.write ($out, interval);
    $in = _invoke ($out);
    return;
   } catch (org.omg.CORBA.portable.RemarshalException $ex) {
    // A retry passes the same threshold object, which is marshalled again from the start in the
    // nested call.
    set8B10BThresholds (trunk, thresholds, interval );
   } catch (org.omg.CORBA.portable.ApplicationException $ex) {
    String _id = $ex.getId ();
    if (_id.equals ("IDL:If/xConfigError:1.0"))
     throw sellatix.cms.idl.If.xConfigErrorHelper.read ($ex.getInputStream ());
    else if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
     throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read ($ex.getInputStream ());
    else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
     throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read ($ex.getInputStream ());
    else
     throw new RuntimeException ("Unexpected exception " + _id);
   } finally {
    _releaseReply ($in);
   }
  }
  else
  {
   org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("set8B10BThresholds", _opsClass );
   if ($so == null)
    throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
   sellatix.cms.idl.Dwdm.TrunkOperations $self = (sellatix.cms.idl.Dwdm.TrunkOperations)$so.servant;
   try
   {
    $self.set8B10BThresholds (trunk, thresholds, interval);
   }
   finally
   {
    _servant_postinvoke ($so);
   }
  }
	} // set8B10BThresholds

	/**
	 * Returns the sTandemMonitor array for one trunk, decoded by the list helper. addTCM and
	 * deleteTCM change the same per-index monitors.
	 */
	public sTandemMonitor[] getTCMList (int trunk) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
	{
		if (!_is_local ())
		{
   org.omg.CORBA.portable.InputStream $in = null;
   try {
    org.omg.CORBA.portable.OutputStream $out = _request ("getTCMList", true);
    $out.write_ulong (trunk);
    $in = _invoke ($out);
    sTandemMonitor $result[] = sellatix.cms.idl.Dwdm.sTandemMonitorListHelper.read ($in);
    return $result;
   } catch (org.omg.CORBA.portable.RemarshalException $ex) {
    // The nested retry's array is returned directly, and this frame releases nothing, since $in
    // was never assigned.
    return getTCMList (trunk);
   } catch (org.omg.CORBA.portable.ApplicationException $ex) {
    String _id = $ex.getId ();
    if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
     throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read ($ex.getInputStream ());
    else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
     throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read ($ex.getInputStream ());
    else
     throw new RuntimeException ("Unexpected exception " + _id);
   } finally {
    _releaseReply ($in);
   }
  }
  else
  {
   org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("getTCMList", _opsClass );
   if ($so == null)
    throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
   sellatix.cms.idl.Dwdm.TrunkOperations $self = (sellatix.cms.idl.Dwdm.TrunkOperations)$so.servant;
   try
   {
    return $self.getTCMList (trunk);
   }
   finally
   {
    _servant_postinvoke ($so);
   }
  }
	} // getTCMList

	/**
	 * Stores default alarm thresholds for equipment type, peer equipment type and line type.
	 * getDefaultOpticsAlmThresholds reads them using these three keys.
	 */
	public void setDefaultOpticsAlmThresholds (eEqType equipment_type, eEqType peer_equipment_type, sellatix.cms.idl.Dwdm.eDwdmLineType line_type, sellatix.cms.idl.Dwdm.sLaserThresholds laser_thresholds) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
	{
		if (!_is_local ())
		{
   org.omg.CORBA.portable.InputStream $in = null;
   try {
    org.omg.CORBA.portable.OutputStream $out = _request ("setDefaultOpticsAlmThresholds", true);
    sellatix.cms.idl.Equipment.eEqTypeHelper.write ($out, equipment_type);
    sellatix.cms.idl.Equipment.eEqTypeHelper.write ($out, peer_equipment_type);
    sellatix.cms.idl.Dwdm.eDwdmLineTypeHelper.write ($out, line_type);
    sellatix.cms.idl.Dwdm.sLaserThresholdsHelper.write ($out, laser_thresholds);
    $in = _invoke ($out);
    return;
   } catch (org.omg.CORBA.portable.RemarshalException $ex) {
    setDefaultOpticsAlmThresholds (equipment_type, peer_equipment_type, line_type, laser_thresholds );
   } catch (org.omg.CORBA.portable.ApplicationException $ex) {
    String _id = $ex.getId ();
    if (_id.equals ("IDL:If/xConfigError:1.0"))
     throw sellatix.cms.idl.If.xConfigErrorHelper.read ($ex.getInputStream ());
    else if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
     throw sellatix.cms.idl.If.xUnsupportedOperationHelper.read ($ex.getInputStream ());
    else if (_id.equals ("IDL:Equipment/xNoSuchEquipment:1.0"))
     throw sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.read ($ex.getInputStream ());
    else
     throw new RuntimeException ("Unexpected exception " + _id);
   } finally {
    _releaseReply ($in);
   }
  }
  else
  {
   org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("setDefaultOpticsAlmThresholds", _opsClass );
   if ($so == null)
    throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
   sellatix.cms.idl.Dwdm.TrunkOperations $self = (sellatix.cms.idl.Dwdm.TrunkOperations)$so.servant;
   try
   {
    $self.setDefaultOpticsAlmThresholds (equipment_type, peer_equipment_type, line_type, laser_thresholds);
   }
   finally
   {
    _servant_postinvoke ($so);
   }
  }
	} // setDefaultOpticsAlmThresholds

	/**
	 * Returns the If module's eLoopback of one trunk, the enum setLoopback sends.
	 */
	public eLoopback getLoopback (int trunk) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
	{
		if (!_is_local ())
		{
   org.omg.CORBA.portable.InputStream $in = null;
   try {
    org.omg.CORBA.portable.OutputStream $out = _request ("getLoopback", true);
    $out.write_ulong (trunk);
    $in = _invoke ($out);
    sellatix.cms.idl.If.eLoopback $result = sellatix.cms.idl.If.eLoopbackHelper.read ($in);
    return $result;
   } catch (org.omg.CORBA.portable.RemarshalException $ex) {
    return getLoopback (trunk);
   } catch (org.omg.CORBA.portable.ApplicationException $ex) {
    String _id = $ex.getId ();
    if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
     throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read ($ex.getInputStream ());
    else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
     throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read ($ex.getInputStream ());
    else
     throw new RuntimeException ("Unexpected exception " + _id);
   } finally {
    _releaseReply ($in);
   }
  }
  else
  {
   org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("getLoopback", _opsClass );
   if ($so == null)
    throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
   sellatix.cms.idl.Dwdm.TrunkOperations $self = (sellatix.cms.idl.Dwdm.TrunkOperations)$so.servant;
   try
   {
    return $self.getLoopback (trunk);
   }
   finally
   {
    _servant_postinvoke ($so);
   }
  }
	} // getLoopback

	/**
	 * Sets a default using three equipment types, named cfep_type, trunk_type and tsc_type, then
	 * the fec_enabled flag and the FEC mode, in that order.
	 */
	public void setDefaultDwdmPluggableType (eEqType cfep_type, eEqType trunk_type, eEqType tsc_type, boolean fec_enabled, sellatix.cms.idl.Dwdm.eDwdmFecMode fec_mode) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
	{
		if (!_is_local ())
		{
   org.omg.CORBA.portable.InputStream $in = null;
   try {
    org.omg.CORBA.portable.OutputStream $out = _request ("setDefaultDwdmPluggableType", true);
    sellatix.cms.idl.Equipment.eEqTypeHelper.write ($out, cfep_type);
    sellatix.cms.idl.Equipment.eEqTypeHelper.write ($out, trunk_type);
    sellatix.cms.idl.Equipment.eEqTypeHelper.write ($out, tsc_type);
    $out.write_boolean (fec_enabled);
    sellatix.cms.idl.Dwdm.eDwdmFecModeHelper.write ($out, fec_mode);
    $in = _invoke ($out);
    return;
   } catch (org.omg.CORBA.portable.RemarshalException $ex) {
    // The retry passes all five values again, so the nested request rewrites them in the same
    // order.
    setDefaultDwdmPluggableType (cfep_type, trunk_type, tsc_type, fec_enabled, fec_mode );
   } catch (org.omg.CORBA.portable.ApplicationException $ex) {
    String _id = $ex.getId ();
    if (_id.equals ("IDL:If/xConfigError:1.0"))
     throw sellatix.cms.idl.If.xConfigErrorHelper.read ($ex.getInputStream ());
    else if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
     throw sellatix.cms.idl.If.xUnsupportedOperationHelper.read ($ex.getInputStream ());
    else if (_id.equals ("IDL:Equipment/xNoSuchEquipment:1.0"))
     throw sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.read ($ex.getInputStream ());
    else
     throw new RuntimeException ("Unexpected exception " + _id);
   } finally {
    _releaseReply ($in);
   }
  }
  else
  {
   org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("setDefaultDwdmPluggableType", _opsClass );
   if ($so == null)
    throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
   sellatix.cms.idl.Dwdm.TrunkOperations $self = (sellatix.cms.idl.Dwdm.TrunkOperations)$so.servant;
   try
   {
    $self.setDefaultDwdmPluggableType (cfep_type, trunk_type, tsc_type, fec_enabled, fec_mode);
   }
   finally
   {
    _servant_postinvoke ($so);
   }
  }
	} // setDefaultDwdmPluggableType

	/**
	 * Returns a signed 32-bit count read with read_long. A negative value comes back unchanged, as
	 * in the other ValidIntervals getters.
	 */
	public int getFECPmValidIntervals (int trunk) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface
	{
		if (!_is_local ())
		{
   org.omg.CORBA.portable.InputStream $in = null;
   try {
    org.omg.CORBA.portable.OutputStream $out = _request ("getFECPmValidIntervals", true);
    $out.write_ulong (trunk);
    $in = _invoke ($out);
    int $result = $in.read_long ();
    return $result;
   } catch (org.omg.CORBA.portable.RemarshalException $ex) {
    return getFECPmValidIntervals (trunk);
   } catch (org.omg.CORBA.portable.ApplicationException $ex) {
    String _id = $ex.getId ();
    if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
     throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read ($ex.getInputStream ());
    else if (_id.equals ("IDL:If/xInternalCommError:1.0"))
     throw sellatix.cms.idl.If.xInternalCommErrorHelper.read ($ex.getInputStream ());
    else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
     throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read ($ex.getInputStream ());
    else
     throw new RuntimeException ("Unexpected exception " + _id);
   } finally {
    _releaseReply ($in);
   }
  }
  else
  {
   org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("getFECPmValidIntervals", _opsClass );
   if ($so == null)
    throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
   sellatix.cms.idl.Dwdm.TrunkOperations $self = (sellatix.cms.idl.Dwdm.TrunkOperations)$so.servant;
   try
   {
    return $self.getFECPmValidIntervals (trunk);
   }
   finally
   {
    _servant_postinvoke ($so);
   }
  }
	} // getFECPmValidIntervals

	/**
	 * Returns the eTermMode of one interface. setTermMode changes it, and getDefaultTermMode gives
	 * the equipment-type default.
	 */
	public eTermMode getTermMode (int interface_id) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
	{
		if (!_is_local ())
		{
   org.omg.CORBA.portable.InputStream $in = null;
   try {
    org.omg.CORBA.portable.OutputStream $out = _request ("getTermMode", true);
    $out.write_ulong (interface_id);
    $in = _invoke ($out);
    eTermMode $result = eTermModeHelper.read ($in);
    return $result;
   } catch (org.omg.CORBA.portable.RemarshalException $ex) {
    return getTermMode (interface_id);
   } catch (org.omg.CORBA.portable.ApplicationException $ex) {
    String _id = $ex.getId ();
    if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
     throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read ($ex.getInputStream ());
    else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
     throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read ($ex.getInputStream ());
    else
     throw new RuntimeException ("Unexpected exception " + _id);
   } finally {
    _releaseReply ($in);
   }
  }
  else
  {
   org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("getTermMode", _opsClass );
   if ($so == null)
    throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
   sellatix.cms.idl.Dwdm.TrunkOperations $self = (sellatix.cms.idl.Dwdm.TrunkOperations)$so.servant;
   try
   {
    return $self.getTermMode (interface_id);
   }
   finally
   {
    _servant_postinvoke ($so);
   }
  }
	} // getTermMode

	/**
	 * Returns the eAisSquelchMode of one interface, the enum setAisSquelchMode sends.
	 */
	public eAisSquelchMode getAisSquelchMode (int interface_id) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
	{
		if (!_is_local ())
		{
   org.omg.CORBA.portable.InputStream $in = null;
   try {
    org.omg.CORBA.portable.OutputStream $out = _request ("getAisSquelchMode", true);
    $out.write_ulong (interface_id);
    $in = _invoke ($out);
    eAisSquelchMode $result = eAisSquelchModeHelper.read ($in);
    return $result;
   } catch (org.omg.CORBA.portable.RemarshalException $ex) {
    return getAisSquelchMode (interface_id);
   } catch (org.omg.CORBA.portable.ApplicationException $ex) {
    String _id = $ex.getId ();
    if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
     throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read ($ex.getInputStream ());
    else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
     throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read ($ex.getInputStream ());
    else
     throw new RuntimeException ("Unexpected exception " + _id);
   } finally {
    _releaseReply ($in);
   }
  }
  else
  {
   org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("getAisSquelchMode", _opsClass );
   if ($so == null)
    throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
   sellatix.cms.idl.Dwdm.TrunkOperations $self = (sellatix.cms.idl.Dwdm.TrunkOperations)$so.servant;
   try
   {
    return $self.getAisSquelchMode (interface_id);
   }
   finally
   {
    _servant_postinvoke ($so);
   }
  }
	} // getAisSquelchMode

	/**
	 * Fills the caller's sBulk8B10BPmStatsListHolder for the given id. xInternalCommError and
	 * xNoSuchInterface are the mapped failures.
	 */
	public void getBulk8B10BStats (int stats_id, sBulk8B10BPmStatsListHolder stats) throws sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface
	{
		if (!_is_local ())
		{
   org.omg.CORBA.portable.InputStream $in = null;
   try {
    org.omg.CORBA.portable.OutputStream $out = _request ("getBulk8B10BStats", true);
    $out.write_ulong (stats_id);
    $in = _invoke ($out);
    stats.value = sellatix.cms.idl.Dwdm.sBulk8B10BPmStatsListHelper.read ($in);
    return;
   } catch (org.omg.CORBA.portable.RemarshalException $ex) {
    // The retry passes the same holder, so a successful nested call leaves its result in the
    // caller's object before this frame ends.
    getBulk8B10BStats (stats_id, stats);
   } catch (org.omg.CORBA.portable.ApplicationException $ex) {
    String _id = $ex.getId ();
    if (_id.equals ("IDL:If/xInternalCommError:1.0"))
     throw sellatix.cms.idl.If.xInternalCommErrorHelper.read ($ex.getInputStream ());
    else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
     throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read ($ex.getInputStream ());
    else
     throw new RuntimeException ("Unexpected exception " + _id);
   } finally {
    _releaseReply ($in);
   }
  }
  else
  {
   org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("getBulk8B10BStats", _opsClass );
   if ($so == null)
    throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
   sellatix.cms.idl.Dwdm.TrunkOperations $self = (sellatix.cms.idl.Dwdm.TrunkOperations)$so.servant;
   try
   {
    $self.getBulk8B10BStats (stats_id, stats);
   }
   finally
   {
    _servant_postinvoke ($so);
   }
  }
	} // getBulk8B10BStats

	/**
	 * Reads one boolean for an interface, returned as read. Local calls return the servant's
	 * boolean directly.
	 */
	public boolean getLineCurrentlyActive (int interface_id) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
	{
		if (!_is_local ())
		{
   org.omg.CORBA.portable.InputStream $in = null;
   try {
    org.omg.CORBA.portable.OutputStream $out = _request ("getLineCurrentlyActive", true);
    $out.write_ulong (interface_id);
    $in = _invoke ($out);
    boolean $result = $in.read_boolean ();
    return $result;
   } catch (org.omg.CORBA.portable.RemarshalException $ex) {
    return getLineCurrentlyActive (interface_id);
   } catch (org.omg.CORBA.portable.ApplicationException $ex) {
    String _id = $ex.getId ();
    if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
     throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read ($ex.getInputStream ());
    else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
     throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read ($ex.getInputStream ());
    else
     throw new RuntimeException ("Unexpected exception " + _id);
   } finally {
    _releaseReply ($in);
   }
  }
  else
  {
   org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("getLineCurrentlyActive", _opsClass );
   if ($so == null)
    throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
   sellatix.cms.idl.Dwdm.TrunkOperations $self = (sellatix.cms.idl.Dwdm.TrunkOperations)$so.servant;
   try
   {
    return $self.getLineCurrentlyActive (interface_id);
   }
   finally
   {
    _servant_postinvoke ($so);
   }
  }
	} // getLineCurrentlyActive

	/**
	 * Sends the index, the is_enabled flag, the FEC mode and the mapping type in one request.
	 * Rejection comes back as xDetailedConfigError. getOTNStatus reads the flag part back for an
	 * index.
	 */
	public void enableOTN (int interface_id, boolean is_enabled, sellatix.cms.idl.Dwdm.eDwdmFecMode fec_mode, sellatix.cms.idl.Dwdm.eMappingType mapping_type) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.Dwdm.xDetailedConfigError, sellatix.cms.idl.If.xNoSuchInterface
	{
		if (!_is_local ())
		{
   org.omg.CORBA.portable.InputStream $in = null;
   try {
    org.omg.CORBA.portable.OutputStream $out = _request ("enableOTN", true);
    $out.write_ulong (interface_id);
    $out.write_boolean (is_enabled);
    sellatix.cms.idl.Dwdm.eDwdmFecModeHelper.write ($out, fec_mode);
    sellatix.cms.idl.Dwdm.eMappingTypeHelper.write ($out, mapping_type);
    $in = _invoke ($out);
    return;
   } catch (org.omg.CORBA.portable.RemarshalException $ex) {
    enableOTN (interface_id, is_enabled, fec_mode, mapping_type );
   } catch (org.omg.CORBA.portable.ApplicationException $ex) {
    String _id = $ex.getId ();
    if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
     throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read ($ex.getInputStream ());
    else if (_id.equals ("IDL:Dwdm/xDetailedConfigError:1.0"))
     throw sellatix.cms.idl.Dwdm.xDetailedConfigErrorHelper.read ($ex.getInputStream ());
    else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
     throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read ($ex.getInputStream ());
    else
     throw new RuntimeException ("Unexpected exception " + _id);
   } finally {
    _releaseReply ($in);
   }
  }
  else
  {
   org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("enableOTN", _opsClass );
   if ($so == null)
    throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
   sellatix.cms.idl.Dwdm.TrunkOperations $self = (sellatix.cms.idl.Dwdm.TrunkOperations)$so.servant;
   try
   {
    $self.enableOTN (interface_id, is_enabled, fec_mode, mapping_type);
   }
   finally
   {
    _servant_postinvoke ($so);
   }
  }
	} // enableOTN

	/**
	 * Setter matching getDefaultSectionPmThresholdsByLineType. It sends the two equipment types,
	 * the line type, the is_esp flag and the period, then the SonetMedia sSectionThresholds.
	 */
	public void setDefaultSectionPmThresholdsByLineType (eEqType equipment_type, eEqType peer_equipment_type, sellatix.cms.idl.Dwdm.eDwdmLineType line_type, boolean is_esp, sellatix.cms.idl.Common.eIntervalType period, sellatix.cms.idl.SonetMedia.sSectionThresholds thresholds) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
	{
		if (!_is_local ())
		{
   org.omg.CORBA.portable.InputStream $in = null;
   try {
    org.omg.CORBA.portable.OutputStream $out = _request ("setDefaultSectionPmThresholdsByLineType", true);
    sellatix.cms.idl.Equipment.eEqTypeHelper.write ($out, equipment_type);
    sellatix.cms.idl.Equipment.eEqTypeHelper.write ($out, peer_equipment_type);
    sellatix.cms.idl.Dwdm.eDwdmLineTypeHelper.write ($out, line_type);
    $out.write_boolean (is_esp);
    sellatix.cms.idl.Common.eIntervalTypeHelper.write ($out, period);
    sellatix.cms.idl.SonetMedia.sSectionThresholdsHelper.write ($out, thresholds);
    $in = _invoke ($out);
    return;
   } catch (org.omg.CORBA.portable.RemarshalException $ex) {
    setDefaultSectionPmThresholdsByLineType (equipment_type, peer_equipment_type, line_type, is_esp, period, thresholds );
   } catch (org.omg.CORBA.portable.ApplicationException $ex) {
    String _id = $ex.getId ();
    if (_id.equals ("IDL:If/xConfigError:1.0"))
     throw sellatix.cms.idl.If.xConfigErrorHelper.read ($ex.getInputStream ());
    else if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
     throw sellatix.cms.idl.If.xUnsupportedOperationHelper.read ($ex.getInputStream ());
    else if (_id.equals ("IDL:Equipment/xNoSuchEquipment:1.0"))
     throw sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.read ($ex.getInputStream ());
    else
     throw new RuntimeException ("Unexpected exception " + _id);
   } finally {
    _releaseReply ($in);
   }
  }
  else
  {
   org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("setDefaultSectionPmThresholdsByLineType", _opsClass );
   if ($so == null)
    throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
   sellatix.cms.idl.Dwdm.TrunkOperations $self = (sellatix.cms.idl.Dwdm.TrunkOperations)$so.servant;
   try
   {
    $self.setDefaultSectionPmThresholdsByLineType (equipment_type, peer_equipment_type, line_type, is_esp, period, thresholds);
   }
   finally
   {
    _servant_postinvoke ($so);
   }
  }
	}

}
