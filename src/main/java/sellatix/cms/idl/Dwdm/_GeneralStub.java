/*
 * Client-side proxy for the remote General interface, covering optics, line, section and 8B10B
 * thresholds and statistics, termination and AIS squelch modes, loopback, MAC address and card
 * configuration. Each operation loops: if _is_local says the object is not collocated, it writes
 * the arguments into a _request stream in IDL order, sends it with _invoke, reads the result or
 * fills an out holder, maps declared user exceptions by repository id and releases the reply in
 * finally. On a RemarshalException it starts over. Collocated calls go straight to the servant
 * between _servant_preinvoke and _servant_postinvoke. The only shared state is the id list and the
 * operations class.
 */
package sellatix.cms.idl.Dwdm;

import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Interface definition: General.
 */

public class _GeneralStub extends ObjectImpl implements General {
	/**
	 * Holds the one repository id, in the IDL:module/name:version form, that _ids hands to the ORB
	 * for this interface.
	 */
	private String[] ids = { "IDL:Dwdm/General:1.0" };

	/**
	 * ObjectImpl requires this method; it returns the ids field array itself, so every call yields
	 * the same one-element array.
	 */
	public String[] _ids() {
		return ids;
	}

	/**
	 * Expected servant type passed to every _servant_preinvoke call. The local branches cast the
	 * returned servant to GeneralOperations, so this class and that cast must name the same
	 * interface.
	 */
	public static final java.lang.Class _opsClass = sellatix.cms.idl.Dwdm.GeneralOperations.class;

	/**
	 * 
	 * void setDefaultOpticsTCAThresholds(in Equipment::eEqType eqType, in
	 * Equipment::eEqType peerEqType, in eDwdmLineType lineType,in Common::eIntervalType
	 * binType, in sLaserThresholds thresholds) raises ( ::If::xConfigError,
	 * ::If::xUnsupportedOperation, ::Equipment::xNoSuchEquipment);;
	 * 
	 */
	public void setDefaultOpticsTCAThresholds(sellatix.cms.idl.Equipment.eEqType eqType,
			sellatix.cms.idl.Equipment.eEqType peerEqType,
			sellatix.cms.idl.Dwdm.eDwdmLineType lineType,
			sellatix.cms.idl.Common.eIntervalType binType,
			sellatix.cms.idl.Dwdm.sLaserThresholds thresholds)
			throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation,
			sellatix.cms.idl.Equipment.xNoSuchEquipment {
		// The loop is left only by a return or a throw. A RemarshalException sends control back
		// here, so the whole call is redone from scratch, including the local-or-remote choice.
		while (true) {
			// _is_local is checked on every pass, so after a remarshal the retry may take the
			// collocated branch even if the first attempt went remote.
			if (!_is_local()) {
				// Declared outside the try so that finally can release it. It stays null if
				// _request, a helper write or _invoke throws before any reply exists.
				InputStream _input = null;
				try {
					// The operation name must match the IDL operation exactly. Passing true asks
					// for a reply, which this void operation still needs so that user exceptions
					// can come back.
					OutputStream _output = _request("setDefaultOpticsTCAThresholds", true);
					// Arguments go on the wire in IDL parameter order: eqType, peerEqType,
					// lineType, binType, thresholds. The server reads them in that order, so
					// swapping the two eEqType writes would silently exchange equipment and peer.
					sellatix.cms.idl.Equipment.eEqTypeHelper.write(_output, eqType);
					sellatix.cms.idl.Equipment.eEqTypeHelper.write(_output, peerEqType);
					sellatix.cms.idl.Dwdm.eDwdmLineTypeHelper.write(_output, lineType);
					sellatix.cms.idl.Common.eIntervalTypeHelper.write(_output, binType);
					sellatix.cms.idl.Dwdm.sLaserThresholdsHelper.write(_output, thresholds);
					// The reply carries no return value; _input is kept only so that finally can
					// release it.
					_input = _invoke(_output);
					// Returning runs the finally block, so the reply is released before control
					// reaches the caller.
					return;
				} catch (RemarshalException ex) {
					// _invoke raises this when the ORB wants the request sent again, for example
					// after a location forward. Nothing from the aborted attempt is kept, so the
					// next pass rebuilds the request from the same arguments.
					continue;
				} catch (ApplicationException ex) {
					// The repository id names the user exception the server raised. Each branch
					// compares the full id string, so an id with another version, such as
					// IDL:If/xConfigError:1.1, matches nothing and ends in the RuntimeException.
					String _id = ex.getId();
					// The matching helper rebuilds the typed exception from the reply stream. Only
					// the three exceptions in the throws clause are mapped; any other id becomes
					// an unchecked RuntimeException that carries the id.
					if (_id.equals("IDL:If/xConfigError:1.0"))
						throw sellatix.cms.idl.If.xConfigErrorHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
						throw sellatix.cms.idl.If.xUnsupportedOperationHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
						throw sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.read(ex.getInputStream());
					else
						throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					// Runs on success, on a mapped exception and on remarshal alike, handing the
					// reply stream back to the ORB. _input is still null whenever _invoke did not
					// return.
					_releaseReply(_input);
				}
			} else {
				// Asks the ORB for the collocated servant, checked against _opsClass. The name
				// passed must be the operation being called.
				ServantObject _so = _servant_preinvoke("setDefaultOpticsTCAThresholds", _opsClass);
				// A null answer means the ORB will not allow a direct call. The stub then raises a
				// CORBA UNKNOWN system exception rather than falling back to the remote branch.
				if (_so == null)
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				// From here on, the servant receives the caller's own argument objects rather than
				// values rebuilt from a stream, so changes it makes to thresholds are visible to
				// the caller.
				GeneralOperations _self = (GeneralOperations) _so.servant;
				try {
					// Any exception the servant throws, declared or not, propagates unchanged; the
					// repository-id mapping of the remote branch plays no part here.
					_self.setDefaultOpticsTCAThresholds(eqType, peerEqType, lineType, binType, thresholds);
					return;
				} finally {
					// Closes the bracket opened by _servant_preinvoke. Because it sits in finally,
					// it runs even when the servant throws.
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * 
	 * void setOpticsAlmThresholds(in AmsId interfaceId, in sLaserThresholds
	 * thresholds) raises ( ::If::xConfigError, ::If::xWrongInterfaceType,
	 * ::If::xNoSuchInterface); ;
	 * 
	 */
	public void setOpticsAlmThresholds(int interfaceId,
			sellatix.cms.idl.Dwdm.sLaserThresholds thresholds)
			throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xWrongInterfaceType,
			sellatix.cms.idl.If.xNoSuchInterface {
		// Same retry loop, but only two values travel: an interface id and a laser threshold
		// struct. Unlike setOpticsTCAThresholds, no interval type is sent.
		while (true) {
			if (!_is_local()) {
				InputStream _input = null;
				try {
					OutputStream _output = _request("setOpticsAlmThresholds", true);
					// The Java int goes out as an IDL unsigned long, so its 32 bits are sent
					// unchanged. An id of -1 in Java arrives at the server as 4294967295.
					_output.write_ulong(interfaceId);
					// The struct helper writes every field of thresholds right after the id, in
					// the struct's declared order.
					sellatix.cms.idl.Dwdm.sLaserThresholdsHelper.write(_output, thresholds);
					_input = _invoke(_output);
					return;
				} catch (RemarshalException ex) {
					continue;
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					// Unlike the default-threshold setters, the mapped set is xConfigError,
					// xWrongInterfaceType and xNoSuchInterface, matching a target named by an
					// interface id rather than an equipment type.
					if (_id.equals("IDL:If/xConfigError:1.0"))
						throw sellatix.cms.idl.If.xConfigErrorHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
						throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
						throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(ex.getInputStream());
					else
						throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_input);
				}
			} else {
				// Local lookup under the name setOpticsAlmThresholds. An unsupported collocated
				// call ends in UNKNOWN, not in a remote retry.
				ServantObject _so = _servant_preinvoke("setOpticsAlmThresholds", _opsClass);
				if (_so == null)
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				GeneralOperations _self = (GeneralOperations) _so.servant;
				try {
					// The servant gets the caller's thresholds object itself.
					_self.setOpticsAlmThresholds(interfaceId, thresholds);
					return;
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * 
	 * ePayloadType getPayloadType(in AmsId interfaceId) raises (
	 * ::If::xWrongInterfaceType, ::If::xNoSuchInterface);;
	 * 
	 */
	public sellatix.cms.idl.Dwdm.ePayloadType getPayloadType(int interfaceId)
			throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface {
		// Returns the payload type enum of one interface, decoded from the reply. The loop repeats
		// only after a remarshal.
		while (true) {
			if (!_is_local()) {
				InputStream _input = null;
				try {
					OutputStream _output = _request("getPayloadType", true);
					// Only the interface id is sent, as an unsigned long carrying the int's raw 32
					// bits.
					_output.write_ulong(interfaceId);
					_input = _invoke(_output);
					// The enum must be read before returning, because the finally below releases
					// the stream the helper reads from.
					sellatix.cms.idl.Dwdm.ePayloadType _result = sellatix.cms.idl.Dwdm.ePayloadTypeHelper
							.read(_input);
					return _result;
				} catch (RemarshalException ex) {
					continue;
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					// Two user exceptions are mapped; any other id from the server surfaces as a
					// RuntimeException.
					if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
						throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
						throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(ex.getInputStream());
					else
						throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_input);
				}
			} else {
				ServantObject _so = _servant_preinvoke("getPayloadType", _opsClass);
				if (_so == null)
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				GeneralOperations _self = (GeneralOperations) _so.servant;
				try {
					// The servant's result is returned directly, and postinvoke still runs in
					// finally after it has been computed.
					return _self.getPayloadType(interfaceId);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * 
	 * void setDefaultSectionPmThresholdsByLineType(in Equipment::eEqType eqType,
	 * in Equipment::eEqType peerEqType, in eDwdmLineType lineType, in boolean
	 * isAdjacent, in Common::eIntervalType binType, in sSectionThresholds
	 * thresholds) raises ( ::If::xConfigError, ::If::xUnsupportedOperation,
	 * ::Equipment::xNoSuchEquipment);
	 * 
	 */
	public void setDefaultSectionPmThresholdsByLineType(
			sellatix.cms.idl.Equipment.eEqType eqType,
			sellatix.cms.idl.Equipment.eEqType peerEqType,
			sellatix.cms.idl.Dwdm.eDwdmLineType lineType,
			boolean isAdjacent,
			sellatix.cms.idl.Common.eIntervalType binType,
			sellatix.cms.idl.SonetMedia.sSectionThresholds thresholds)
			throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation,
			sellatix.cms.idl.Equipment.xNoSuchEquipment {
		// Sets the default section thresholds for an equipment pairing, line type, adjacency flag
		// and interval. Six values are marshalled in IDL order.
		while (true) {
			if (!_is_local()) {
				InputStream _input = null;
				try {
					// The name string is split across two source lines, but it must equal the IDL
					// operation name character for character.
					OutputStream _output = _request(
							"setDefaultSectionPmThresholdsByLineType", true);
					// The write order eqType, peerEqType, lineType, isAdjacent, binType,
					// thresholds mirrors the IDL signature. The boolean sits between the line type
					// and the interval type, and moving it would shift every later value on the
					// wire.
					sellatix.cms.idl.Equipment.eEqTypeHelper.write(_output, eqType);
					sellatix.cms.idl.Equipment.eEqTypeHelper.write(_output, peerEqType);
					sellatix.cms.idl.Dwdm.eDwdmLineTypeHelper.write(_output, lineType);
					_output.write_boolean(isAdjacent);
					sellatix.cms.idl.Common.eIntervalTypeHelper.write(_output, binType);
					// Here thresholds is the SonetMedia section struct, not a Dwdm type, so its
					// SonetMedia helper does the writing.
					sellatix.cms.idl.SonetMedia.sSectionThresholdsHelper.write(_output, thresholds);
					_input = _invoke(_output);
					return;
				} catch (RemarshalException ex) {
					continue;
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					// The same three exceptions are mapped as in the other default setters:
					// xConfigError, xUnsupportedOperation and xNoSuchEquipment.
					if (_id.equals("IDL:If/xConfigError:1.0"))
						throw sellatix.cms.idl.If.xConfigErrorHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
						throw sellatix.cms.idl.If.xUnsupportedOperationHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
						throw sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.read(ex.getInputStream());
					else
						throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_input);
				}
			} else {
				// The local lookup name is also split across lines and must match the remote one.
				ServantObject _so = _servant_preinvoke(
						"setDefaultSectionPmThresholdsByLineType", _opsClass);
				if (_so == null)
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				GeneralOperations _self = (GeneralOperations) _so.servant;
				try {
					// The six arguments reach the servant in the same order in which they are
					// written to the wire.
					_self.setDefaultSectionPmThresholdsByLineType(eqType, peerEqType, lineType,
							isAdjacent, binType, thresholds);
					return;
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * 
	 * sLaserThresholds getDefaultOpticsTCAThresholds(in Equipment::eEqType
	 * eqType, in Equipment::eEqType peerEqType, in eDwdmLineType lineType,
	 * in Common::eIntervalType binType)
	 * raises (::If::xUnsupportedOperation, ::Equipment::xNoSuchEquipment);
	 * 
	 */
	public sellatix.cms.idl.Dwdm.sLaserThresholds getDefaultOpticsTCAThresholds(
			sellatix.cms.idl.Equipment.eEqType eqType,
			sellatix.cms.idl.Equipment.eEqType peerEqType,
			sellatix.cms.idl.Dwdm.eDwdmLineType lineType,
			sellatix.cms.idl.Common.eIntervalType binType)
			throws sellatix.cms.idl.If.xUnsupportedOperation,
			sellatix.cms.idl.Equipment.xNoSuchEquipment {
		// Reads back the default TCA laser thresholds for an equipment pairing, line type and
		// interval. Its keys are the setDefaultOpticsTCAThresholds arguments without the
		// thresholds struct.
		while (true) {
			if (!_is_local()) {
				InputStream _input = null;
				try {
					OutputStream _output = _request("getDefaultOpticsTCAThresholds", true);
					// The four keys are written in the same order as the setter's first four
					// arguments.
					sellatix.cms.idl.Equipment.eEqTypeHelper.write(_output, eqType);
					sellatix.cms.idl.Equipment.eEqTypeHelper.write(_output, peerEqType);
					sellatix.cms.idl.Dwdm.eDwdmLineTypeHelper.write(_output, lineType);
					sellatix.cms.idl.Common.eIntervalTypeHelper.write(_output, binType);
					_input = _invoke(_output);
					// The result struct is decoded inside the try, before finally releases the
					// stream.
					sellatix.cms.idl.Dwdm.sLaserThresholds _result = sellatix.cms.idl.Dwdm.sLaserThresholdsHelper
							.read(_input);
					return _result;
				} catch (RemarshalException ex) {
					continue;
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					// No xConfigError is mapped for this read; only xUnsupportedOperation and
					// xNoSuchEquipment are recognised.
					if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
						throw sellatix.cms.idl.If.xUnsupportedOperationHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
						throw sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.read(ex.getInputStream());
					else
						throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_input);
				}
			} else {
				ServantObject _so = _servant_preinvoke("getDefaultOpticsTCAThresholds", _opsClass);
				if (_so == null)
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				GeneralOperations _self = (GeneralOperations) _so.servant;
				try {
					// The collocated call returns whatever object the servant hands back.
					return _self.getDefaultOpticsTCAThresholds(eqType, peerEqType, lineType, binType);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * 
	 * eTermMode getTermMode(in AmsId interfaceId) raises (
	 * ::If::xWrongInterfaceType, ::If::xNoSuchInterface);;
	 * 
	 */
	public sellatix.cms.idl.Dwdm.eTermMode getTermMode(int interfaceId)
			throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface {
		// Fetches the termination mode enum of one interface. Apart from the helper that decodes
		// the answer, the structure matches getPayloadType.
		while (true) {
			if (!_is_local()) {
				InputStream _input = null;
				try {
					OutputStream _output = _request("getTermMode", true);
					_output.write_ulong(interfaceId);
					_input = _invoke(_output);
					// eTermModeHelper decodes the enum from the reply body that follows the
					// header.
					sellatix.cms.idl.Dwdm.eTermMode _result = sellatix.cms.idl.Dwdm.eTermModeHelper
							.read(_input);
					return _result;
				} catch (RemarshalException ex) {
					continue;
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					// xWrongInterfaceType and xNoSuchInterface are the only ids mapped to typed
					// exceptions.
					if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
						throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
						throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(ex.getInputStream());
					else
						throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_input);
				}
			} else {
				ServantObject _so = _servant_preinvoke("getTermMode", _opsClass);
				if (_so == null)
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				GeneralOperations _self = (GeneralOperations) _so.servant;
				try {
					// setTermMode is the matching writer; this branch passes the id through
					// without conversion.
					return _self.getTermMode(interfaceId);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * 
	 * boolean getLineCurrentlyActive(in AmsId interfaceId) raises (
	 * ::If::xWrongInterfaceType, ::If::xNoSuchInterface);
	 * 
	 */
	public boolean getLineCurrentlyActive(int interfaceId)
			throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface {
		// Asks whether the line on an interface is currently active. The answer is a plain
		// boolean, not a helper-decoded type.
		while (true) {
			if (!_is_local()) {
				InputStream _input = null;
				try {
					OutputStream _output = _request("getLineCurrentlyActive", true);
					_output.write_ulong(interfaceId);
					_input = _invoke(_output);
					// read_boolean takes the one-octet CDR boolean of the reply body directly, and
					// it must run before finally releases _input.
					boolean _result = _input.read_boolean();
					return _result;
				} catch (RemarshalException ex) {
					continue;
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					// The same two interface exceptions are mapped as in the other
					// single-interface getters.
					if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
						throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
						throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(ex.getInputStream());
					else
						throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_input);
				}
			} else {
				ServantObject _so = _servant_preinvoke("getLineCurrentlyActive", _opsClass);
				if (_so == null)
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				GeneralOperations _self = (GeneralOperations) _so.servant;
				try {
					// The primitive result is returned straight from the servant.
					return _self.getLineCurrentlyActive(interfaceId);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * 
	 * void getBulkOpticsStats(in AmsId interfaceId, out sBulkOpticsPmStatsList stats)
	 * raises (::If::xInternalCommError, ::If::xNoSuchInterface);
	 * 
	 */
	public void getBulkOpticsStats(int interfaceId, sellatix.cms.idl.Dwdm.sBulkOpticsPmStatsListHolder stats)
			throws sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface {
		// Delivers its data through the holder argument instead of a return value, mirroring the
		// IDL out parameter. A null holder would throw NullPointerException at the stats.value
		// assignment in the remote branch.
		while (true) {
			if (!_is_local()) {
				InputStream _input = null;
				try {
					OutputStream _output = _request("getBulkOpticsStats", true);
					// Only the id is sent; an out parameter adds nothing to the request.
					_output.write_ulong(interfaceId);
					_input = _invoke(_output);
					// stats.value is replaced only after the whole list has decoded, so if _invoke
					// or the read throws, the holder keeps whatever the caller put in it.
					stats.value = sellatix.cms.idl.Dwdm.sBulkOpticsPmStatsListHelper
							.read(_input);
					return;
				} catch (RemarshalException ex) {
					continue;
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					// This operation maps xInternalCommError and xNoSuchInterface; it has no
					// xWrongInterfaceType mapping.
					if (_id.equals("IDL:If/xInternalCommError:1.0"))
						throw sellatix.cms.idl.If.xInternalCommErrorHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
						throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(ex.getInputStream());
					else
						throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_input);
				}
			} else {
				ServantObject _so = _servant_preinvoke("getBulkOpticsStats", _opsClass);
				if (_so == null)
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				GeneralOperations _self = (GeneralOperations) _so.servant;
				try {
					// In the collocated branch the holder itself goes to the servant, which has to
					// fill stats.value.
					_self.getBulkOpticsStats(interfaceId, stats);
					return;
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

    /**
     * 
     * eLoopback getLoopback(in AmsId interfaceId)
     * raises (::If::xWrongInterfaceType,  ::If::xNoSuchInterface);
     * 
     */
    public sellatix.cms.idl.If.eLoopback getLoopback(int interfaceId) throws sellatix.cms.idl.If.xWrongInterfaceType,sellatix.cms.idl.If.xNoSuchInterface {
        // Returns the loopback setting of an interface as the If module's eLoopback enum;
        // setLoopback writes the same type.
        while(true) {
            if(!_is_local()) {
                InputStream _input = null;
                try {
                    OutputStream _output = _request("getLoopback",true);
                    _output.write_ulong(interfaceId);
                    _input = _invoke(_output);
                    // eLoopbackHelper comes from the If package, not Dwdm, because the enum is
                    // declared in the If module.
                    sellatix.cms.idl.If.eLoopback _result = sellatix.cms.idl.If.eLoopbackHelper.read(_input);
                    return _result;
                } catch(RemarshalException ex) {
                    continue;
                } catch(ApplicationException ex) {
                    String _id = ex.getId();
                    // Two ids are mapped; anything else becomes a RuntimeException naming the id.
                    if(_id.equals("IDL:If/xWrongInterfaceType:1.0"))
                        throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(ex.getInputStream());
                    else if(_id.equals("IDL:If/xNoSuchInterface:1.0"))
                        throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(ex.getInputStream());
                    else
                	throw new RuntimeException("Unexpected exception " + _id);
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("getLoopback",_opsClass);
                if(_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                GeneralOperations _self = (GeneralOperations) _so.servant;
                try {
                    // Direct servant call, bracketed by preinvoke and postinvoke like the other
                    // operations.
                    return _self.getLoopback( interfaceId);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

	/**
	 * 
	 * sLinePmStats getLineStats(in AmsId interfaceId, in boolean currentStats, in
	 * Common::eIntervalType binType, in short numIter) raises (
	 * ::If::xWrongInterfaceType, ::If::xInternalCommError, ::If::xNoSuchInterface);;
	 * 
	 */
	public sellatix.cms.idl.Dwdm.sLinePmStats getLineStats(int interfaceId,
			boolean currentStats, sellatix.cms.idl.Common.eIntervalType binType, short numIter)
			throws sellatix.cms.idl.If.xWrongInterfaceType,
			sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface {
		// Fetches line performance statistics for one interface. The caller chooses current or
		// historical data, the interval type and an iteration count.
		while (true) {
			if (!_is_local()) {
				InputStream _input = null;
				try {
					OutputStream _output = _request("getLineStats", true);
					// The wire order is interfaceId as unsigned long, currentStats as boolean,
					// binType as enum, then numIter as short, and the server decodes them in this
					// order.
					_output.write_ulong(interfaceId);
					_output.write_boolean(currentStats);
					sellatix.cms.idl.Common.eIntervalTypeHelper.write(_output, binType);
					// numIter is a signed 16-bit short, so values from -32768 to 32767 can be
					// passed from Java.
					_output.write_short(numIter);
					_input = _invoke(_output);
					// The line statistics struct is decoded whole from the reply before release.
					sellatix.cms.idl.Dwdm.sLinePmStats _result = sellatix.cms.idl.Dwdm.sLinePmStatsHelper
							.read(_input);
					return _result;
				} catch (RemarshalException ex) {
					continue;
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					// Three user exceptions are mapped, including xInternalCommError, which the
					// simpler interface getters do not declare.
					if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
						throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:If/xInternalCommError:1.0"))
						throw sellatix.cms.idl.If.xInternalCommErrorHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
						throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(ex.getInputStream());
					else
						throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_input);
				}
			} else {
				ServantObject _so = _servant_preinvoke("getLineStats", _opsClass);
				if (_so == null)
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				GeneralOperations _self = (GeneralOperations) _so.servant;
				try {
					// The servant receives the same four values, including the short numIter,
					// unchanged.
					return _self.getLineStats(interfaceId, currentStats, binType, numIter);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * 
	 * void setDefaultLinePmThresholdsByLineType(in Equipment::eEqType eqType, in
	 * Equipment::eEqType peerEqType, in eDwdmLineType lineType, in boolean
	 * isAdjacent, in Common::eIntervalType binType, in sLineThresholds thresholds)
	 * raises ( ::If::xConfigError, ::If::xUnsupportedOperation,
	 * ::Equipment::xNoSuchEquipment);
	 * 
	 */
	public void setDefaultLinePmThresholdsByLineType(
			sellatix.cms.idl.Equipment.eEqType eqType,
			sellatix.cms.idl.Equipment.eEqType peerEqType,
			sellatix.cms.idl.Dwdm.eDwdmLineType lineType,
			boolean isAdjacent,
			sellatix.cms.idl.Common.eIntervalType binType,
			sellatix.cms.idl.SonetMedia.sLineThresholds thresholds)
			throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation,
			sellatix.cms.idl.Equipment.xNoSuchEquipment {
		// Line counterpart of setDefaultSectionPmThresholdsByLineType: the keys and their order
		// are the same, but the final argument is the SonetMedia line threshold struct.
		while (true) {
			if (!_is_local()) {
				InputStream _input = null;
				try {
					OutputStream _output = _request(
							"setDefaultLinePmThresholdsByLineType", true);
					sellatix.cms.idl.Equipment.eEqTypeHelper.write(_output, eqType);
					sellatix.cms.idl.Equipment.eEqTypeHelper.write(_output, peerEqType);
					sellatix.cms.idl.Dwdm.eDwdmLineTypeHelper.write(_output, lineType);
					// As in the section variant, isAdjacent follows lineType and comes before
					// binType.
					_output.write_boolean(isAdjacent);
					sellatix.cms.idl.Common.eIntervalTypeHelper.write(_output, binType);
					// This is SonetMedia.sLineThresholds, not the Dwdm struct of the same simple
					// name that setLineThresholds sends; their helpers are separate.
					sellatix.cms.idl.SonetMedia.sLineThresholdsHelper.write(_output, thresholds);
					_input = _invoke(_output);
					return;
				} catch (RemarshalException ex) {
					continue;
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					// Unknown ids are not swallowed; they become a RuntimeException with the id in
					// its message.
					if (_id.equals("IDL:If/xConfigError:1.0"))
						throw sellatix.cms.idl.If.xConfigErrorHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
						throw sellatix.cms.idl.If.xUnsupportedOperationHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
						throw sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.read(ex.getInputStream());
					else
						throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_input);
				}
			} else {
				ServantObject _so = _servant_preinvoke(
						"setDefaultLinePmThresholdsByLineType", _opsClass);
				if (_so == null)
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				GeneralOperations _self = (GeneralOperations) _so.servant;
				try {
					// The six arguments are forwarded to the servant in wire order.
					_self.setDefaultLinePmThresholdsByLineType(eqType, peerEqType, lineType,
							isAdjacent, binType, thresholds);
					return;
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * 
	 * sEtherMacAddr getMacAddress(in AmsId interfaceId) raises (
	 * ::If::xWrongInterfaceType, ::If::xNoSuchInterface);;
	 * 
	 */
	public sellatix.cms.idl.Common.sEtherMacAddr getMacAddress(int interfaceId)
			throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface {
		// Reads the Ethernet MAC address of an interface as the Common sEtherMacAddr struct.
		while (true) {
			if (!_is_local()) {
				InputStream _input = null;
				try {
					OutputStream _output = _request("getMacAddress", true);
					_output.write_ulong(interfaceId);
					_input = _invoke(_output);
					// The struct helper from the Common package decodes the address from the
					// reply.
					sellatix.cms.idl.Common.sEtherMacAddr _result = sellatix.cms.idl.Common.sEtherMacAddrHelper
							.read(_input);
					return _result;
				} catch (RemarshalException ex) {
					continue;
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					// Only the two interface exceptions are recognised.
					if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
						throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
						throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(ex.getInputStream());
					else
						throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_input);
				}
			} else {
				ServantObject _so = _servant_preinvoke("getMacAddress", _opsClass);
				if (_so == null)
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				GeneralOperations _self = (GeneralOperations) _so.servant;
				try {
					// The servant's struct is returned directly to the caller.
					return _self.getMacAddress(interfaceId);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * 
	 * eDataRate getDataRate(in AmsId interfaceId) raises ( ::If::xWrongInterfaceType,
	 * ::If::xNoSuchInterface);;
	 * 
	 */
	public sellatix.cms.idl.Dwdm.eDataRate getDataRate(int interfaceId)
			throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface {
		// Returns the interface's data rate enum, the same eDataRate type that keys the
		// ByPayloadDataType and 8B10B default-threshold operations.
		while (true) {
			if (!_is_local()) {
				InputStream _input = null;
				try {
					OutputStream _output = _request("getDataRate", true);
					_output.write_ulong(interfaceId);
					_input = _invoke(_output);
					// eDataRateHelper reads the enum before the reply is released.
					sellatix.cms.idl.Dwdm.eDataRate _result = sellatix.cms.idl.Dwdm.eDataRateHelper
							.read(_input);
					return _result;
				} catch (RemarshalException ex) {
					continue;
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					// Any id other than the two interface errors ends in a RuntimeException.
					if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
						throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
						throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(ex.getInputStream());
					else
						throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_input);
				}
			} else {
				ServantObject _so = _servant_preinvoke("getDataRate", _opsClass);
				if (_so == null)
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				GeneralOperations _self = (GeneralOperations) _so.servant;
				try {
					// The collocated branch passes only the interface id.
					return _self.getDataRate(interfaceId);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * 
	 * sLaserThresholds getOpticsAlmThresholds(in AmsId interfaceId) raises (
	 * ::If::xWrongInterfaceType, ::If::xNoSuchInterface );;
	 * 
	 */
	public sellatix.cms.idl.Dwdm.sLaserThresholds getOpticsAlmThresholds(int interfaceId)
			throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface {
		// Reads the per-interface alarm thresholds that setOpticsAlmThresholds writes, as the same
		// sLaserThresholds struct. No interval type is involved.
		while (true) {
			if (!_is_local()) {
				InputStream _input = null;
				try {
					OutputStream _output = _request("getOpticsAlmThresholds", true);
					_output.write_ulong(interfaceId);
					_input = _invoke(_output);
					// Decoded with the same struct helper that the setters use for writing.
					sellatix.cms.idl.Dwdm.sLaserThresholds _result = sellatix.cms.idl.Dwdm.sLaserThresholdsHelper
							.read(_input);
					return _result;
				} catch (RemarshalException ex) {
					continue;
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					// Two mapped ids, as for the other single-interface reads.
					if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
						throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
						throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(ex.getInputStream());
					else
						throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_input);
				}
			} else {
				ServantObject _so = _servant_preinvoke("getOpticsAlmThresholds", _opsClass);
				if (_so == null)
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				GeneralOperations _self = (GeneralOperations) _so.servant;
				try {
					// The servant's object comes back without conversion.
					return _self.getOpticsAlmThresholds(interfaceId);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * 
	 * void setMacAddress(in AmsId interfaceId, in sEtherMacAddr macAddr) raises (
	 * ::If::xWrongInterfaceType, ::If::xConfigError,
	 * ::If::xNoSuchInterface);;
	 * 
	 */
	public void setMacAddress(int interfaceId,
			sellatix.cms.idl.Common.sEtherMacAddr macAddr)
			throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xConfigError,
			sellatix.cms.idl.If.xNoSuchInterface {
		// Writes a MAC address to an interface. Three user exceptions are mapped; the ids are
		// distinct, so the order in which they are checked does not change the outcome.
		while (true) {
			if (!_is_local()) {
				InputStream _input = null;
				try {
					OutputStream _output = _request("setMacAddress", true);
					_output.write_ulong(interfaceId);
					// The MAC struct follows the id and is written by the Common helper.
					sellatix.cms.idl.Common.sEtherMacAddrHelper.write(_output, macAddr);
					_input = _invoke(_output);
					return;
				} catch (RemarshalException ex) {
					continue;
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					// xConfigError is checked here alongside the interface errors, which the MAC
					// getter does not map.
					if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
						throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:If/xConfigError:1.0"))
						throw sellatix.cms.idl.If.xConfigErrorHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
						throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(ex.getInputStream());
					else
						throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_input);
				}
			} else {
				ServantObject _so = _servant_preinvoke("setMacAddress", _opsClass);
				if (_so == null)
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				GeneralOperations _self = (GeneralOperations) _so.servant;
				try {
					// The caller's macAddr object is handed to the servant as is.
					_self.setMacAddress(interfaceId, macAddr);
					return;
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * 
	 * sLineThresholds getDefaultLinePmThresholdsByPayloadDataType( in
	 * Equipment::eEqType eqType, in Equipment::eEqType peerEqType, in eDataRate
	 * dataRate, in boolean isAdjacent, in Common::eIntervalType binType) raises (
	 * ::If::xUnsupportedOperation, ::Equipment::xNoSuchEquipment );
	 * 
	 */
	public sellatix.cms.idl.SonetMedia.sLineThresholds getDefaultLinePmThresholdsByPayloadDataType(
			sellatix.cms.idl.Equipment.eEqType eqType,
			sellatix.cms.idl.Equipment.eEqType peerEqType,
			sellatix.cms.idl.Dwdm.eDataRate dataRate,
			boolean isAdjacent,
			sellatix.cms.idl.Common.eIntervalType binType)
			throws sellatix.cms.idl.If.xUnsupportedOperation,
			sellatix.cms.idl.Equipment.xNoSuchEquipment {
		// Payload-rate variant of the default line threshold read. The third key is an eDataRate
		// instead of an eDwdmLineType; otherwise the keys match
		// getDefaultLinePmThresholdsByLineType.
		while (true) {
			if (!_is_local()) {
				InputStream _input = null;
				try {
					OutputStream _output = _request(
							"getDefaultLinePmThresholdsByPayloadDataType", true);
					sellatix.cms.idl.Equipment.eEqTypeHelper.write(_output, eqType);
					sellatix.cms.idl.Equipment.eEqTypeHelper.write(_output, peerEqType);
					// eDataRateHelper takes the third position where the line-type variants write
					// eDwdmLineType.
					sellatix.cms.idl.Dwdm.eDataRateHelper.write(_output, dataRate);
					_output.write_boolean(isAdjacent);
					sellatix.cms.idl.Common.eIntervalTypeHelper.write(_output, binType);
					_input = _invoke(_output);
					// The result is the SonetMedia line threshold struct, the same type the
					// ByLineType read returns.
					sellatix.cms.idl.SonetMedia.sLineThresholds _result = sellatix.cms.idl.SonetMedia.sLineThresholdsHelper
							.read(_input);
					return _result;
				} catch (RemarshalException ex) {
					continue;
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					// Reads map only xUnsupportedOperation and xNoSuchEquipment.
					if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
						throw sellatix.cms.idl.If.xUnsupportedOperationHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
						throw sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.read(ex.getInputStream());
					else
						throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_input);
				}
			} else {
				ServantObject _so = _servant_preinvoke(
						"getDefaultLinePmThresholdsByPayloadDataType", _opsClass);
				if (_so == null)
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				GeneralOperations _self = (GeneralOperations) _so.servant;
				try {
					// Five arguments are forwarded in wire order.
					return _self.getDefaultLinePmThresholdsByPayloadDataType(eqType, peerEqType,
							dataRate, isAdjacent, binType);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * 
	 * void clear8B10BStatsByRegister(in AmsId interfaceId, in
	 * Common::eIntervalType binType, in long lnId) raises (
	 * ::If::xWrongInterfaceType, ::If::xInternalCommError,
	 * ::If::xNoSuchInterface);;
	 * 
	 */
	public void clear8B10BStatsByRegister(int interfaceId,
			sellatix.cms.idl.Common.eIntervalType binType, int lnId)
			throws sellatix.cms.idl.If.xWrongInterfaceType,
			sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface {
		// Clears 8B10B statistics for one interface, interval type and an extra lnId value;
		// nothing is returned.
		while (true) {
			if (!_is_local()) {
				InputStream _input = null;
				try {
					OutputStream _output = _request("clear8B10BStatsByRegister",
							true);
					_output.write_ulong(interfaceId);
					sellatix.cms.idl.Common.eIntervalTypeHelper.write(_output, binType);
					// lnId goes out as a signed IDL long, while interfaceId above is unsigned, so
					// -1 here arrives as -1, not 4294967295.
					_output.write_long(lnId);
					// The empty reply still has to be awaited, because user exceptions arrive in
					// it.
					_input = _invoke(_output);
					return;
				} catch (RemarshalException ex) {
					continue;
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					// Three ids are mapped, with xInternalCommError between the two interface
					// errors.
					if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
						throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:If/xInternalCommError:1.0"))
						throw sellatix.cms.idl.If.xInternalCommErrorHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
						throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(ex.getInputStream());
					else
						throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_input);
				}
			} else {
				ServantObject _so = _servant_preinvoke("clear8B10BStatsByRegister",
						_opsClass);
				if (_so == null)
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				GeneralOperations _self = (GeneralOperations) _so.servant;
				try {
					// The servant receives interfaceId, binType and lnId unchanged.
					_self.clear8B10BStatsByRegister(interfaceId, binType, lnId);
					return;
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * 
	 * void setDefault8B10BPmThresholds(in Equipment::eEqType eqType, in
	 * Equipment::eEqType peerEqType, in eDataRate dataRate, in Common::eIntervalType
	 * binType, in s8B10BPmThresholds thresholds) raises ( ::If::xConfigError,
	 * ::If::xUnsupportedOperation, ::Equipment::xNoSuchEquipment);;
	 * 
	 */
	public void setDefault8B10BPmThresholds(sellatix.cms.idl.Equipment.eEqType eqType,
			sellatix.cms.idl.Equipment.eEqType peerEqType,
			sellatix.cms.idl.Dwdm.eDataRate dataRate,
			sellatix.cms.idl.Common.eIntervalType binType,
			sellatix.cms.idl.Dwdm.s8B10BPmThresholds thresholds)
			throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation,
			sellatix.cms.idl.Equipment.xNoSuchEquipment {
		// Sets default 8B10B thresholds keyed by equipment pair, data rate and interval. Compared
		// with the optics TCA setter, eDataRate replaces eDwdmLineType and the struct is
		// s8B10BPmThresholds.
		while (true) {
			if (!_is_local()) {
				InputStream _input = null;
				try {
					OutputStream _output = _request("setDefault8B10BPmThresholds", true);
					sellatix.cms.idl.Equipment.eEqTypeHelper.write(_output, eqType);
					sellatix.cms.idl.Equipment.eEqTypeHelper.write(_output, peerEqType);
					sellatix.cms.idl.Dwdm.eDataRateHelper.write(_output, dataRate);
					sellatix.cms.idl.Common.eIntervalTypeHelper.write(_output, binType);
					// The thresholds struct is written last, after binType, matching the IDL
					// order.
					sellatix.cms.idl.Dwdm.s8B10BPmThresholdsHelper.write(_output, thresholds);
					_input = _invoke(_output);
					return;
				} catch (RemarshalException ex) {
					continue;
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					// The same three-way mapping is used by the other default setters.
					if (_id.equals("IDL:If/xConfigError:1.0"))
						throw sellatix.cms.idl.If.xConfigErrorHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
						throw sellatix.cms.idl.If.xUnsupportedOperationHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
						throw sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.read(ex.getInputStream());
					else
						throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_input);
				}
			} else {
				ServantObject _so = _servant_preinvoke("setDefault8B10BPmThresholds", _opsClass);
				if (_so == null)
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				GeneralOperations _self = (GeneralOperations) _so.servant;
				try {
					// The five arguments go to the servant in wire order.
					_self.setDefault8B10BPmThresholds(eqType, peerEqType, dataRate, binType, thresholds);
					return;
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * 
	 * eTermMode getDefaultTermMode(in Equipment::eEqType eqType) raises (
	 * ::If::xUnsupportedOperation, ::Equipment::xNoSuchEquipment);
	 * 
	 */
	public sellatix.cms.idl.Dwdm.eTermMode getDefaultTermMode(sellatix.cms.idl.Equipment.eEqType eqType)
			throws sellatix.cms.idl.If.xUnsupportedOperation,
			sellatix.cms.idl.Equipment.xNoSuchEquipment {
		// Only one key, the equipment type, is sent; unlike the threshold defaults, there is no
		// peer type.
		while (true) {
			if (!_is_local()) {
				InputStream _input = null;
				try {
					OutputStream _output = _request("getDefaultTermMode", true);
					sellatix.cms.idl.Equipment.eEqTypeHelper.write(_output, eqType);
					_input = _invoke(_output);
					// The termination mode enum is decoded from the reply.
					sellatix.cms.idl.Dwdm.eTermMode _result = sellatix.cms.idl.Dwdm.eTermModeHelper
							.read(_input);
					return _result;
				} catch (RemarshalException ex) {
					continue;
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					// Two equipment-level exceptions are mapped.
					if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
						throw sellatix.cms.idl.If.xUnsupportedOperationHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
						throw sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.read(ex.getInputStream());
					else
						throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_input);
				}
			} else {
				ServantObject _so = _servant_preinvoke("getDefaultTermMode", _opsClass);
				if (_so == null)
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				GeneralOperations _self = (GeneralOperations) _so.servant;
				try {
					// The collocated call passes only eqType.
					return _self.getDefaultTermMode(eqType);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * 
	 * void setDefaultDwdmConfigData(in Equipment::eEqType eqType, in eTermMode
	 * termMode, in eAisSquelchMode aisSquelchMode) raises (
	 * ::If::xConfigError, ::If::xUnsupportedOperation, ::Equipment::xNoSuchEquipment);
	 * 
	 */
	public void setDefaultDwdmConfigData(sellatix.cms.idl.Equipment.eEqType eqType,
			sellatix.cms.idl.Dwdm.eTermMode termMode,
			sellatix.cms.idl.Dwdm.eAisSquelchMode aisSquelchMode)
			throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation,
			sellatix.cms.idl.Equipment.xNoSuchEquipment {
		// Sets two defaults at once for an equipment type: the eTermMode and eAisSquelchMode
		// values, the enum types that getDefaultTermMode and getDefaultAisSquelchMode return.
		while (true) {
			if (!_is_local()) {
				InputStream _input = null;
				try {
					OutputStream _output = _request("setDefaultDwdmConfigData", true);
					// Written in IDL order: eqType, termMode, aisSquelchMode.
					sellatix.cms.idl.Equipment.eEqTypeHelper.write(_output, eqType);
					sellatix.cms.idl.Dwdm.eTermModeHelper.write(_output, termMode);
					sellatix.cms.idl.Dwdm.eAisSquelchModeHelper.write(_output, aisSquelchMode);
					_input = _invoke(_output);
					return;
				} catch (RemarshalException ex) {
					continue;
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					// The standard default-setter exceptions are mapped.
					if (_id.equals("IDL:If/xConfigError:1.0"))
						throw sellatix.cms.idl.If.xConfigErrorHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
						throw sellatix.cms.idl.If.xUnsupportedOperationHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
						throw sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.read(ex.getInputStream());
					else
						throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_input);
				}
			} else {
				ServantObject _so = _servant_preinvoke("setDefaultDwdmConfigData", _opsClass);
				if (_so == null)
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				GeneralOperations _self = (GeneralOperations) _so.servant;
				try {
					// All three values are forwarded to the servant.
					_self.setDefaultDwdmConfigData(eqType, termMode, aisSquelchMode);
					return;
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * 
	 * void clearOpticsStats(in AmsId interfaceId, in Common::eIntervalType binType)
	 * raises (::If::xWrongInterfaceType, ::If::xInternalCommError,
	 * ::If::xNoSuchInterface);;
	 * 
	 */
	public void clearOpticsStats(int interfaceId, sellatix.cms.idl.Common.eIntervalType binType)
			throws sellatix.cms.idl.If.xWrongInterfaceType,
			sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface {
		// Clears optics statistics for one interface and interval type; clearOpticsStatsByRegister
		// adds an lnId.
		while (true) {
			if (!_is_local()) {
				InputStream _input = null;
				try {
					OutputStream _output = _request("clearOpticsStats", true);
					_output.write_ulong(interfaceId);
					// The interval enum follows the unsigned id.
					sellatix.cms.idl.Common.eIntervalTypeHelper.write(_output, binType);
					_input = _invoke(_output);
					return;
				} catch (RemarshalException ex) {
					continue;
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					// Three ids are mapped, as in the other clear operations.
					if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
						throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:If/xInternalCommError:1.0"))
						throw sellatix.cms.idl.If.xInternalCommErrorHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
						throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(ex.getInputStream());
					else
						throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_input);
				}
			} else {
				ServantObject _so = _servant_preinvoke("clearOpticsStats", _opsClass);
				if (_so == null)
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				GeneralOperations _self = (GeneralOperations) _so.servant;
				try {
					// The servant receives the two arguments directly.
					_self.clearOpticsStats(interfaceId, binType);
					return;
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * 
	 * s8B10BPmThresholds getDefault8B10BPmThresholds( in Equipment::eEqType eqType,
	 * in Equipment::eEqType peerEqType, in eDataRate dataRate, in
	 * Common::eIntervalType binType)
	 * raises (::If::xUnsupportedOperation, ::Equipment::xNoSuchEquipment);
	 * 
	 */
	public sellatix.cms.idl.Dwdm.s8B10BPmThresholds getDefault8B10BPmThresholds(
			sellatix.cms.idl.Equipment.eEqType eqType,
			sellatix.cms.idl.Equipment.eEqType peerEqType,
			sellatix.cms.idl.Dwdm.eDataRate dataRate,
			sellatix.cms.idl.Common.eIntervalType binType)
			throws sellatix.cms.idl.If.xUnsupportedOperation,
			sellatix.cms.idl.Equipment.xNoSuchEquipment {
		// Read counterpart of setDefault8B10BPmThresholds, sending the same first four keys.
		while (true) {
			if (!_is_local()) {
				InputStream _input = null;
				try {
					OutputStream _output = _request("getDefault8B10BPmThresholds", true);
					sellatix.cms.idl.Equipment.eEqTypeHelper.write(_output, eqType);
					sellatix.cms.idl.Equipment.eEqTypeHelper.write(_output, peerEqType);
					sellatix.cms.idl.Dwdm.eDataRateHelper.write(_output, dataRate);
					// binType is the last key written; no struct follows it in a read.
					sellatix.cms.idl.Common.eIntervalTypeHelper.write(_output, binType);
					_input = _invoke(_output);
					// The 8B10B threshold struct is decoded before the stream is released.
					sellatix.cms.idl.Dwdm.s8B10BPmThresholds _result = sellatix.cms.idl.Dwdm.s8B10BPmThresholdsHelper
							.read(_input);
					return _result;
				} catch (RemarshalException ex) {
					continue;
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					// Only the two read-side exceptions are recognised.
					if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
						throw sellatix.cms.idl.If.xUnsupportedOperationHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
						throw sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.read(ex.getInputStream());
					else
						throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_input);
				}
			} else {
				ServantObject _so = _servant_preinvoke("getDefault8B10BPmThresholds", _opsClass);
				if (_so == null)
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				GeneralOperations _self = (GeneralOperations) _so.servant;
				try {
					// Four keys are forwarded to the servant.
					return _self.getDefault8B10BPmThresholds(eqType, peerEqType, dataRate, binType);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * 
	 * void clear8B10BStats(in AmsId interfaceId, in Common::eIntervalType binType)
	 * raises (::If::xWrongInterfaceType, ::If::xInternalCommError,
	 * ::If::xNoSuchInterface);;
	 * 
	 */
	public void clear8B10BStats(int interfaceId, sellatix.cms.idl.Common.eIntervalType binType)
			throws sellatix.cms.idl.If.xWrongInterfaceType,
			sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface {
		// Clears 8B10B statistics for one interface and interval type, without the lnId that the
		// ByRegister variant takes.
		while (true) {
			if (!_is_local()) {
				InputStream _input = null;
				try {
					OutputStream _output = _request("clear8B10BStats", true);
					_output.write_ulong(interfaceId);
					// The id is written first, then the interval enum.
					sellatix.cms.idl.Common.eIntervalTypeHelper.write(_output, binType);
					_input = _invoke(_output);
					return;
				} catch (RemarshalException ex) {
					continue;
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					// The same three ids as clearOpticsStats are mapped.
					if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
						throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:If/xInternalCommError:1.0"))
						throw sellatix.cms.idl.If.xInternalCommErrorHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
						throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(ex.getInputStream());
					else
						throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_input);
				}
			} else {
				ServantObject _so = _servant_preinvoke("clear8B10BStats", _opsClass);
				if (_so == null)
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				GeneralOperations _self = (GeneralOperations) _so.servant;
				try {
					// Direct call; the servant's own exceptions pass through untouched.
					_self.clear8B10BStats(interfaceId, binType);
					return;
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * 
	 * void setDefaultLinePmThresholdsByPayloadDataType( in Equipment::eEqType
	 * eqType, in Equipment::eEqType peerEqType, in eDataRate dataRate, in boolean
	 * isAdjacent, in Common::eIntervalType binType, in sLineThresholds thresholds) raises ( ::If::xConfigError,
	 * ::If::xUnsupportedOperation, ::Equipment::xNoSuchEquipment);
	 * 
	 */
	public void setDefaultLinePmThresholdsByPayloadDataType(
			sellatix.cms.idl.Equipment.eEqType eqType,
			sellatix.cms.idl.Equipment.eEqType peerEqType,
			sellatix.cms.idl.Dwdm.eDataRate dataRate,
			boolean isAdjacent,
			sellatix.cms.idl.Common.eIntervalType binType,
			sellatix.cms.idl.SonetMedia.sLineThresholds thresholds)
			throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation,
			sellatix.cms.idl.Equipment.xNoSuchEquipment {
		// Payload-rate counterpart of setDefaultLinePmThresholdsByLineType: eDataRate is written
		// third, and the rest of the order is unchanged.
		while (true) {
			if (!_is_local()) {
				InputStream _input = null;
				try {
					OutputStream _output = _request(
							"setDefaultLinePmThresholdsByPayloadDataType", true);
					sellatix.cms.idl.Equipment.eEqTypeHelper.write(_output, eqType);
					sellatix.cms.idl.Equipment.eEqTypeHelper.write(_output, peerEqType);
					sellatix.cms.idl.Dwdm.eDataRateHelper.write(_output, dataRate);
					// The adjacency flag keeps the position it has in the ByLineType variant.
					_output.write_boolean(isAdjacent);
					sellatix.cms.idl.Common.eIntervalTypeHelper.write(_output, binType);
					// The SonetMedia line struct closes the request.
					sellatix.cms.idl.SonetMedia.sLineThresholdsHelper.write(_output, thresholds);
					_input = _invoke(_output);
					return;
				} catch (RemarshalException ex) {
					continue;
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					// Default-setter exception mapping.
					if (_id.equals("IDL:If/xConfigError:1.0"))
						throw sellatix.cms.idl.If.xConfigErrorHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
						throw sellatix.cms.idl.If.xUnsupportedOperationHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
						throw sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.read(ex.getInputStream());
					else
						throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_input);
				}
			} else {
				ServantObject _so = _servant_preinvoke(
						"setDefaultLinePmThresholdsByPayloadDataType", _opsClass);
				if (_so == null)
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				GeneralOperations _self = (GeneralOperations) _so.servant;
				try {
					// Six values are passed to the servant in wire order.
					_self.setDefaultLinePmThresholdsByPayloadDataType(eqType, peerEqType, dataRate,
							isAdjacent, binType, thresholds);
					return;
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * 
	 * void setOpticsTCAThresholds(in AmsId interfaceId, in sLaserThresholds
	 * thresholds, in Common::eIntervalType binType) raises ( ::If::xConfigError,
	 * ::If::xWrongInterfaceType, ::If::xNoSuchInterface);;
	 * 
	 */
	public void setOpticsTCAThresholds(int interfaceId,
			sellatix.cms.idl.Dwdm.sLaserThresholds thresholds,
			sellatix.cms.idl.Common.eIntervalType binType)
			throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xWrongInterfaceType,
			sellatix.cms.idl.If.xNoSuchInterface {
		// Sets per-interface TCA laser thresholds for one interval type.
		while (true) {
			if (!_is_local()) {
				InputStream _input = null;
				try {
					OutputStream _output = _request("setOpticsTCAThresholds", true);
					_output.write_ulong(interfaceId);
					// thresholds is written before binType here, the reverse of
					// setDefaultOpticsTCAThresholds, where binType precedes the struct; each
					// request follows its own IDL signature.
					sellatix.cms.idl.Dwdm.sLaserThresholdsHelper.write(_output, thresholds);
					sellatix.cms.idl.Common.eIntervalTypeHelper.write(_output, binType);
					_input = _invoke(_output);
					return;
				} catch (RemarshalException ex) {
					continue;
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					// Setter mapping for interface targets: xConfigError, xWrongInterfaceType and
					// xNoSuchInterface.
					if (_id.equals("IDL:If/xConfigError:1.0"))
						throw sellatix.cms.idl.If.xConfigErrorHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
						throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
						throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(ex.getInputStream());
					else
						throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_input);
				}
			} else {
				ServantObject _so = _servant_preinvoke("setOpticsTCAThresholds", _opsClass);
				if (_so == null)
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				GeneralOperations _self = (GeneralOperations) _so.servant;
				try {
					// The servant sees the arguments in the Java signature's order, thresholds
					// then binType.
					_self.setOpticsTCAThresholds(interfaceId, thresholds, binType);
					return;
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * 
	 * void setLoopback(in AmsId interfaceId, in ::If::eLoopback loopback) raises (
	 * ::If::xWrongInterfaceType, ::Dwdm::xDetailedConfigError,
	 * ::If::xNoSuchInterface); ;
	 * 
	 */
	public void setLoopback(int interfaceId, sellatix.cms.idl.If.eLoopback loopback)
			throws sellatix.cms.idl.If.xWrongInterfaceType,
			sellatix.cms.idl.Dwdm.xDetailedConfigError, sellatix.cms.idl.If.xNoSuchInterface {
		// Writes the loopback setting of an interface using the If module's eLoopback enum.
		while (true) {
			if (!_is_local()) {
				InputStream _input = null;
				try {
					OutputStream _output = _request("setLoopback", true);
					_output.write_ulong(interfaceId);
					// eLoopbackHelper writes the enum after the id.
					sellatix.cms.idl.If.eLoopbackHelper.write(_output, loopback);
					_input = _invoke(_output);
					return;
				} catch (RemarshalException ex) {
					continue;
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					// xDetailedConfigError belongs to the Dwdm module, with an id starting
					// IDL:Dwdm/, unlike the If-module xConfigError that most setters map.
					if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
						throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:Dwdm/xDetailedConfigError:1.0"))
						throw sellatix.cms.idl.Dwdm.xDetailedConfigErrorHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
						throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(ex.getInputStream());
					else
						throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_input);
				}
			} else {
				ServantObject _so = _servant_preinvoke("setLoopback", _opsClass);
				if (_so == null)
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				GeneralOperations _self = (GeneralOperations) _so.servant;
				try {
					// The servant gets the same two values.
					_self.setLoopback(interfaceId, loopback);
					return;
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * 
	 * sDwdmCardConfig getDwdmCardConfig(in AmsId interfaceId) raises (
	 * ::If::xWrongInterfaceType, ::If::xNoSuchInterface);;
	 * 
	 */
	public sellatix.cms.idl.Dwdm.sDwdmCardConfig getDwdmCardConfig(int interfaceId)
			throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface {
		// Reads the card configuration struct of an interface; setDwdmCardConfig and
		// setDwdmCardConfigWithPeerIndex write this type.
		while (true) {
			if (!_is_local()) {
				InputStream _input = null;
				try {
					OutputStream _output = _request("getDwdmCardConfig", true);
					_output.write_ulong(interfaceId);
					_input = _invoke(_output);
					// sDwdmCardConfigHelper decodes the whole struct from the reply.
					sellatix.cms.idl.Dwdm.sDwdmCardConfig _result = sellatix.cms.idl.Dwdm.sDwdmCardConfigHelper
							.read(_input);
					return _result;
				} catch (RemarshalException ex) {
					continue;
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					// The two interface exceptions are mapped.
					if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
						throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
						throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(ex.getInputStream());
					else
						throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_input);
				}
			} else {
				ServantObject _so = _servant_preinvoke("getDwdmCardConfig", _opsClass);
				if (_so == null)
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				GeneralOperations _self = (GeneralOperations) _so.servant;
				try {
					// The collocated result is returned as is.
					return _self.getDwdmCardConfig(interfaceId);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * 
	 * void setLineThresholds(in AmsId interfaceId, in sLineThresholds thresholds )
	 * raises ( ::If::xConfigError, ::If::xWrongInterfaceType,
	 * ::If::xNoSuchInterface);;
	 * 
	 */
	public void setLineThresholds(int interfaceId,
			sellatix.cms.idl.Dwdm.sLineThresholds thresholds)
			throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xWrongInterfaceType,
			sellatix.cms.idl.If.xNoSuchInterface {
		// Writes per-interface line thresholds.
		while (true) {
			if (!_is_local()) {
				InputStream _input = null;
				try {
					OutputStream _output = _request("setLineThresholds", true);
					_output.write_ulong(interfaceId);
					// This uses the Dwdm line threshold helper, not the SonetMedia one used by the
					// default line setters, because the parameter is Dwdm.sLineThresholds.
					sellatix.cms.idl.Dwdm.sLineThresholdsHelper.write(_output, thresholds);
					_input = _invoke(_output);
					return;
				} catch (RemarshalException ex) {
					continue;
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					// Interface-setter mapping with xConfigError.
					if (_id.equals("IDL:If/xConfigError:1.0"))
						throw sellatix.cms.idl.If.xConfigErrorHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
						throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
						throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(ex.getInputStream());
					else
						throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_input);
				}
			} else {
				ServantObject _so = _servant_preinvoke("setLineThresholds", _opsClass);
				if (_so == null)
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				GeneralOperations _self = (GeneralOperations) _so.servant;
				try {
					// The caller's struct goes directly to the servant.
					_self.setLineThresholds(interfaceId, thresholds);
					return;
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * 
	 * eAisSquelchMode getAisSquelchMode(in AmsId interfaceId) raises (
	 * ::If::xWrongInterfaceType, ::If::xNoSuchInterface);;
	 * 
	 */
	public sellatix.cms.idl.Dwdm.eAisSquelchMode getAisSquelchMode(int interfaceId)
			throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface {
		// Reads the AIS squelch mode enum of one interface.
		while (true) {
			if (!_is_local()) {
				InputStream _input = null;
				try {
					OutputStream _output = _request("getAisSquelchMode", true);
					_output.write_ulong(interfaceId);
					_input = _invoke(_output);
					// eAisSquelchModeHelper decodes the reply value.
					sellatix.cms.idl.Dwdm.eAisSquelchMode _result = sellatix.cms.idl.Dwdm.eAisSquelchModeHelper
							.read(_input);
					return _result;
				} catch (RemarshalException ex) {
					continue;
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					// Two interface exceptions are mapped.
					if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
						throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
						throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(ex.getInputStream());
					else
						throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_input);
				}
			} else {
				ServantObject _so = _servant_preinvoke("getAisSquelchMode", _opsClass);
				if (_so == null)
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				GeneralOperations _self = (GeneralOperations) _so.servant;
				try {
					// The servant's enum is returned directly.
					return _self.getAisSquelchMode(interfaceId);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * 
	 * sSectionThresholds getDefaultSectionPmThresholdsByPayloadDataType(
	 * in Equipment::eEqType eqType, in Equipment::eEqType peerEqType,
	 * 	in eDataRate dataRate, in boolean isAdjacent, in Common::eIntervalType binType) raises
	 * ( ::If::xUnsupportedOperation, ::Equipment::xNoSuchEquipment );
	 * 
	 */
	public sellatix.cms.idl.SonetMedia.sSectionThresholds getDefaultSectionPmThresholdsByPayloadDataType(
			sellatix.cms.idl.Equipment.eEqType eqType,
			sellatix.cms.idl.Equipment.eEqType peerEqType,
			sellatix.cms.idl.Dwdm.eDataRate dataRate,
			boolean isAdjacent,
			sellatix.cms.idl.Common.eIntervalType binType)
			throws sellatix.cms.idl.If.xUnsupportedOperation,
			sellatix.cms.idl.Equipment.xNoSuchEquipment {
		// Section threshold defaults keyed by data rate, the read counterpart of
		// setDefaultSectionPmThresholdsByPayloadDataType.
		while (true) {
			if (!_is_local()) {
				InputStream _input = null;
				try {
					OutputStream _output = _request(
							"getDefaultSectionPmThresholdsByPayloadDataType", true);
					sellatix.cms.idl.Equipment.eEqTypeHelper.write(_output, eqType);
					sellatix.cms.idl.Equipment.eEqTypeHelper.write(_output, peerEqType);
					sellatix.cms.idl.Dwdm.eDataRateHelper.write(_output, dataRate);
					// The adjacency flag goes between the data rate and the interval type.
					_output.write_boolean(isAdjacent);
					sellatix.cms.idl.Common.eIntervalTypeHelper.write(_output, binType);
					_input = _invoke(_output);
					// The SonetMedia section struct is decoded before release.
					sellatix.cms.idl.SonetMedia.sSectionThresholds _result = sellatix.cms.idl.SonetMedia.sSectionThresholdsHelper
							.read(_input);
					return _result;
				} catch (RemarshalException ex) {
					continue;
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					// Read-side mapping only.
					if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
						throw sellatix.cms.idl.If.xUnsupportedOperationHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
						throw sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.read(ex.getInputStream());
					else
						throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_input);
				}
			} else {
				ServantObject _so = _servant_preinvoke(
						"getDefaultSectionPmThresholdsByPayloadDataType", _opsClass);
				if (_so == null)
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				GeneralOperations _self = (GeneralOperations) _so.servant;
				try {
					// Five keys are forwarded to the servant.
					return _self.getDefaultSectionPmThresholdsByPayloadDataType(eqType, peerEqType,
							dataRate, isAdjacent, binType);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * 
	 * void setDwdmCardConfig(in AmsId interfaceId, in sDwdmCardConfig config) raises
	 * ( ::If::xWrongInterfaceType, ::Dwdm::xDetailedConfigError,
	 * ::If::xNoSuchInterface);;
	 * 
	 */
	public void setDwdmCardConfig(int interfaceId,
			sellatix.cms.idl.Dwdm.sDwdmCardConfig config)
			throws sellatix.cms.idl.If.xWrongInterfaceType,
			sellatix.cms.idl.Dwdm.xDetailedConfigError, sellatix.cms.idl.If.xNoSuchInterface {
		// Writes a whole card configuration struct for an interface.
		while (true) {
			if (!_is_local()) {
				InputStream _input = null;
				try {
					OutputStream _output = _request("setDwdmCardConfig", true);
					_output.write_ulong(interfaceId);
					// The struct follows the unsigned id.
					sellatix.cms.idl.Dwdm.sDwdmCardConfigHelper.write(_output, config);
					_input = _invoke(_output);
					return;
				} catch (RemarshalException ex) {
					continue;
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					// xDetailedConfigError from the Dwdm module is mapped instead of the If-module
					// xConfigError.
					if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
						throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:Dwdm/xDetailedConfigError:1.0"))
						throw sellatix.cms.idl.Dwdm.xDetailedConfigErrorHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
						throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(ex.getInputStream());
					else
						throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_input);
				}
			} else {
				ServantObject _so = _servant_preinvoke("setDwdmCardConfig", _opsClass);
				if (_so == null)
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				GeneralOperations _self = (GeneralOperations) _so.servant;
				try {
					// The servant receives the caller's config object.
					_self.setDwdmCardConfig(interfaceId, config);
					return;
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * 
	 * long getOpticsPmValidIntervals(in AmsId interfaceId) raises (
	 * ::If::xWrongInterfaceType, ::If::xInternalCommError,
	 * ::If::xNoSuchInterface );;
	 * 
	 */
	public int getOpticsPmValidIntervals(int interfaceId)
			throws sellatix.cms.idl.If.xWrongInterfaceType,
			sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface {
		// Returns a count of valid optics performance intervals for an interface as a Java int.
		while (true) {
			if (!_is_local()) {
				InputStream _input = null;
				try {
					OutputStream _output = _request("getOpticsPmValidIntervals", true);
					_output.write_ulong(interfaceId);
					_input = _invoke(_output);
					// The result is read as a signed IDL long, whereas the id was sent unsigned; a
					// wire value of 4294967295 would therefore come back as -1.
					int _result = _input.read_long();
					return _result;
				} catch (RemarshalException ex) {
					continue;
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					// Three ids are mapped, including xInternalCommError.
					if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
						throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:If/xInternalCommError:1.0"))
						throw sellatix.cms.idl.If.xInternalCommErrorHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
						throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(ex.getInputStream());
					else
						throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_input);
				}
			} else {
				ServantObject _so = _servant_preinvoke("getOpticsPmValidIntervals", _opsClass);
				if (_so == null)
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				GeneralOperations _self = (GeneralOperations) _so.servant;
				try {
					// The servant's int is returned without conversion.
					return _self.getOpticsPmValidIntervals(interfaceId);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * 
	 * void setAisSquelchMode(in AmsId interfaceId, in eAisSquelchMode aisSquelchMode )
	 * raises ( ::If::xWrongInterfaceType, ::If::xConfigError,
	 * ::If::xNoSuchInterface);;
	 * 
	 */
	public void setAisSquelchMode(int interfaceId,
			sellatix.cms.idl.Dwdm.eAisSquelchMode aisSquelchMode)
			throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xConfigError,
			sellatix.cms.idl.If.xNoSuchInterface {
		// Writes the AIS squelch mode of an interface.
		while (true) {
			if (!_is_local()) {
				InputStream _input = null;
				try {
					OutputStream _output = _request("setAisSquelchMode", true);
					_output.write_ulong(interfaceId);
					// The enum follows the unsigned id.
					sellatix.cms.idl.Dwdm.eAisSquelchModeHelper.write(_output, aisSquelchMode);
					_input = _invoke(_output);
					return;
				} catch (RemarshalException ex) {
					continue;
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					// xConfigError is mapped between the two interface exceptions.
					if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
						throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:If/xConfigError:1.0"))
						throw sellatix.cms.idl.If.xConfigErrorHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
						throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(ex.getInputStream());
					else
						throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_input);
				}
			} else {
				ServantObject _so = _servant_preinvoke("setAisSquelchMode", _opsClass);
				if (_so == null)
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				GeneralOperations _self = (GeneralOperations) _so.servant;
				try {
					// Both values go straight to the servant.
					_self.setAisSquelchMode(interfaceId, aisSquelchMode);
					return;
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * 
	 * s8B10BPmStats get8B10BStats(in AmsId interfaceId, in Common::eIntervalType binType,
	 * in short numIter) raises ( ::If::xWrongInterfaceType,
	 * ::If::xInternalCommError, ::If::xNoSuchInterface);;
	 * 
	 */
	public sellatix.cms.idl.Dwdm.s8B10BPmStats get8B10BStats(int interfaceId,
			sellatix.cms.idl.Common.eIntervalType binType, short numIter)
			throws sellatix.cms.idl.If.xWrongInterfaceType,
			sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface {
		// Fetches 8B10B statistics for one interface, interval type and iteration count; unlike
		// getLineStats, it has no current/history flag.
		while (true) {
			if (!_is_local()) {
				InputStream _input = null;
				try {
					OutputStream _output = _request("get8B10BStats", true);
					_output.write_ulong(interfaceId);
					sellatix.cms.idl.Common.eIntervalTypeHelper.write(_output, binType);
					// numIter is a signed 16-bit short written last.
					_output.write_short(numIter);
					_input = _invoke(_output);
					// The statistics struct is decoded before release.
					sellatix.cms.idl.Dwdm.s8B10BPmStats _result = sellatix.cms.idl.Dwdm.s8B10BPmStatsHelper
							.read(_input);
					return _result;
				} catch (RemarshalException ex) {
					continue;
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					// Three ids are mapped.
					if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
						throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:If/xInternalCommError:1.0"))
						throw sellatix.cms.idl.If.xInternalCommErrorHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
						throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(ex.getInputStream());
					else
						throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_input);
				}
			} else {
				ServantObject _so = _servant_preinvoke("get8B10BStats", _opsClass);
				if (_so == null)
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				GeneralOperations _self = (GeneralOperations) _so.servant;
				try {
					// The three arguments are forwarded unchanged.
					return _self.get8B10BStats(interfaceId, binType, numIter);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * 
	 * void clearOpticsStatsByRegister(in AmsId interfaceId, in
	 * Common::eIntervalType binType, in long lnId) raises ( ::If::xWrongInterfaceType,
	 * ::If::xInternalCommError, ::If::xNoSuchInterface);;
	 * 
	 */
	public void clearOpticsStatsByRegister(int interfaceId,
			sellatix.cms.idl.Common.eIntervalType binType, int lnId)
			throws sellatix.cms.idl.If.xWrongInterfaceType,
			sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface {
		// Optics counterpart of clear8B10BStatsByRegister, with the same three arguments and the
		// same wire types.
		while (true) {
			if (!_is_local()) {
				InputStream _input = null;
				try {
					OutputStream _output = _request("clearOpticsStatsByRegister",
							true);
					_output.write_ulong(interfaceId);
					sellatix.cms.idl.Common.eIntervalTypeHelper.write(_output, binType);
					// lnId is a signed long while interfaceId is unsigned; the two integer writes
					// are not interchangeable.
					_output.write_long(lnId);
					_input = _invoke(_output);
					return;
				} catch (RemarshalException ex) {
					continue;
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					// Three ids are mapped, as for the other clears.
					if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
						throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:If/xInternalCommError:1.0"))
						throw sellatix.cms.idl.If.xInternalCommErrorHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
						throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(ex.getInputStream());
					else
						throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_input);
				}
			} else {
				ServantObject _so = _servant_preinvoke("clearOpticsStatsByRegister",
						_opsClass);
				if (_so == null)
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				GeneralOperations _self = (GeneralOperations) _so.servant;
				try {
					// The servant receives interfaceId, binType and lnId.
					_self.clearOpticsStatsByRegister(interfaceId, binType, lnId);
					return;
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * 
	 * sOpticsCurrentValues getOpticsCurrentValues(in AmsId interfaceId) raises ( ::If::xWrongInterfaceType,
	 * ::If::xUnsupportedOperation, ::If::xInternalCommError, ::If::xNoSuchInterface);;
	 * 
	 */
	public sellatix.cms.idl.Dwdm.sOpticsCurrentValues getOpticsCurrentValues(
			int interfaceId)
			throws sellatix.cms.idl.If.xWrongInterfaceType,
			sellatix.cms.idl.If.xUnsupportedOperation,
			sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface {
		// Reads the current optics values of an interface.
		while (true) {
			if (!_is_local()) {
				InputStream _input = null;
				try {
					OutputStream _output = _request("getOpticsCurrentValues", true);
					_output.write_ulong(interfaceId);
					_input = _invoke(_output);
					// The values struct is decoded from the reply.
					sellatix.cms.idl.Dwdm.sOpticsCurrentValues _result = sellatix.cms.idl.Dwdm.sOpticsCurrentValuesHelper
							.read(_input);
					return _result;
				} catch (RemarshalException ex) {
					continue;
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					// Four user exceptions are mapped here, more than any other operation in this
					// class, adding xUnsupportedOperation to the usual three.
					if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
						throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
						throw sellatix.cms.idl.If.xUnsupportedOperationHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:If/xInternalCommError:1.0"))
						throw sellatix.cms.idl.If.xInternalCommErrorHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
						throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(ex.getInputStream());
					else
						throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_input);
				}
			} else {
				ServantObject _so = _servant_preinvoke("getOpticsCurrentValues", _opsClass);
				if (_so == null)
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				GeneralOperations _self = (GeneralOperations) _so.servant;
				try {
					// The servant's object is returned directly.
					return _self.getOpticsCurrentValues(interfaceId);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * 
	 * eAisSquelchMode getDefaultAisSquelchMode( in Equipment::eEqType eqType) 
	 * raises ( ::If::xUnsupportedOperation, ::Equipment::xNoSuchEquipment);;
	 * 
	 */
	public sellatix.cms.idl.Dwdm.eAisSquelchMode getDefaultAisSquelchMode(
			sellatix.cms.idl.Equipment.eEqType eqType)
			throws sellatix.cms.idl.If.xUnsupportedOperation,
			sellatix.cms.idl.Equipment.xNoSuchEquipment {
		// Equipment-level default for the AIS squelch mode, keyed by equipment type alone.
		while (true) {
			if (!_is_local()) {
				InputStream _input = null;
				try {
					OutputStream _output = _request("getDefaultAisSquelchMode", true);
					sellatix.cms.idl.Equipment.eEqTypeHelper.write(_output, eqType);
					_input = _invoke(_output);
					// The same enum helper as getAisSquelchMode decodes the answer.
					sellatix.cms.idl.Dwdm.eAisSquelchMode _result = sellatix.cms.idl.Dwdm.eAisSquelchModeHelper
							.read(_input);
					return _result;
				} catch (RemarshalException ex) {
					continue;
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					// Only xUnsupportedOperation and xNoSuchEquipment are recognised.
					if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
						throw sellatix.cms.idl.If.xUnsupportedOperationHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
						throw sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.read(ex.getInputStream());
					else
						throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_input);
				}
			} else {
				ServantObject _so = _servant_preinvoke("getDefaultAisSquelchMode", _opsClass);
				if (_so == null)
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				GeneralOperations _self = (GeneralOperations) _so.servant;
				try {
					// The collocated call takes the single eqType.
					return _self.getDefaultAisSquelchMode(eqType);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * 
	 * s8B10BPmThresholds get8B10BThresholds(in AmsId interfaceId, in Common::eIntervalType
	 * binType) raises ( ::If::xWrongInterfaceType, ::If::xNoSuchInterface );;
	 * 
	 */
	public sellatix.cms.idl.Dwdm.s8B10BPmThresholds get8B10BThresholds(int interfaceId,
			sellatix.cms.idl.Common.eIntervalType binType)
			throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface {
		// Reads per-interface 8B10B thresholds for one interval type.
		while (true) {
			if (!_is_local()) {
				InputStream _input = null;
				try {
					OutputStream _output = _request("get8B10BThresholds", true);
					_output.write_ulong(interfaceId);
					// binType follows the unsigned id.
					sellatix.cms.idl.Common.eIntervalTypeHelper.write(_output, binType);
					_input = _invoke(_output);
					// s8B10BPmThresholdsHelper decodes the result before release.
					sellatix.cms.idl.Dwdm.s8B10BPmThresholds _result = sellatix.cms.idl.Dwdm.s8B10BPmThresholdsHelper
							.read(_input);
					return _result;
				} catch (RemarshalException ex) {
					continue;
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					// Two interface exceptions are mapped.
					if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
						throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
						throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(ex.getInputStream());
					else
						throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_input);
				}
			} else {
				ServantObject _so = _servant_preinvoke("get8B10BThresholds", _opsClass);
				if (_so == null)
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				GeneralOperations _self = (GeneralOperations) _so.servant;
				try {
					// Two arguments are forwarded to the servant.
					return _self.get8B10BThresholds(interfaceId, binType);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * 
	 * void setDefaultOpticsAlmThresholds(in Equipment::eEqType eqType, in Equipment::eEqType
	 * peerEqType, in eDwdmLineType lineType, in sLaserThresholds thresholds) 
	 * raises ( ::If::xConfigError, ::If::xUnsupportedOperation, ::Equipment::xNoSuchEquipment);;
	 * 
	 */
	public void setDefaultOpticsAlmThresholds(
			sellatix.cms.idl.Equipment.eEqType eqType,
			sellatix.cms.idl.Equipment.eEqType peerEqType,
			sellatix.cms.idl.Dwdm.eDwdmLineType lineType,
			sellatix.cms.idl.Dwdm.sLaserThresholds thresholds)
			throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation,
			sellatix.cms.idl.Equipment.xNoSuchEquipment {
		// Sets default optics alarm thresholds per equipment pair and line type; unlike the TCA
		// default, no interval type is sent.
		while (true) {
			if (!_is_local()) {
				InputStream _input = null;
				try {
					OutputStream _output = _request("setDefaultOpticsAlmThresholds", true);
					sellatix.cms.idl.Equipment.eEqTypeHelper.write(_output, eqType);
					sellatix.cms.idl.Equipment.eEqTypeHelper.write(_output, peerEqType);
					sellatix.cms.idl.Dwdm.eDwdmLineTypeHelper.write(_output, lineType);
					// The struct comes directly after lineType.
					sellatix.cms.idl.Dwdm.sLaserThresholdsHelper.write(_output, thresholds);
					_input = _invoke(_output);
					return;
				} catch (RemarshalException ex) {
					continue;
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					// Default-setter mapping.
					if (_id.equals("IDL:If/xConfigError:1.0"))
						throw sellatix.cms.idl.If.xConfigErrorHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
						throw sellatix.cms.idl.If.xUnsupportedOperationHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
						throw sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.read(ex.getInputStream());
					else
						throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_input);
				}
			} else {
				ServantObject _so = _servant_preinvoke("setDefaultOpticsAlmThresholds", _opsClass);
				if (_so == null)
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				GeneralOperations _self = (GeneralOperations) _so.servant;
				try {
					// Four values go to the servant.
					_self.setDefaultOpticsAlmThresholds(eqType, peerEqType, lineType, thresholds);
					return;
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * 
	 * sLaserThresholds getDefaultOpticsAlmThresholds(in Equipment::eEqType eqType,
	 * in Equipment::eEqType peerEqType, in eDwdmLineType lineType)
	 * raises (::If::xUnsupportedOperation, ::Equipment::xNoSuchEquipment);;
	 * 
	 */
	public sellatix.cms.idl.Dwdm.sLaserThresholds getDefaultOpticsAlmThresholds(
			sellatix.cms.idl.Equipment.eEqType eqType,
			sellatix.cms.idl.Equipment.eEqType peerEqType,
			sellatix.cms.idl.Dwdm.eDwdmLineType lineType)
			throws sellatix.cms.idl.If.xUnsupportedOperation,
			sellatix.cms.idl.Equipment.xNoSuchEquipment {
		// Reads the default optics alarm thresholds using three keys, with no interval.
		while (true) {
			if (!_is_local()) {
				InputStream _input = null;
				try {
					OutputStream _output = _request("getDefaultOpticsAlmThresholds", true);
					sellatix.cms.idl.Equipment.eEqTypeHelper.write(_output, eqType);
					sellatix.cms.idl.Equipment.eEqTypeHelper.write(_output, peerEqType);
					// lineType is the last key written.
					sellatix.cms.idl.Dwdm.eDwdmLineTypeHelper.write(_output, lineType);
					_input = _invoke(_output);
					// The laser threshold struct is decoded before release.
					sellatix.cms.idl.Dwdm.sLaserThresholds _result = sellatix.cms.idl.Dwdm.sLaserThresholdsHelper
							.read(_input);
					return _result;
				} catch (RemarshalException ex) {
					continue;
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					// Read-side mapping.
					if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
						throw sellatix.cms.idl.If.xUnsupportedOperationHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
						throw sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.read(ex.getInputStream());
					else
						throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_input);
				}
			} else {
				ServantObject _so = _servant_preinvoke("getDefaultOpticsAlmThresholds", _opsClass);
				if (_so == null)
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				GeneralOperations _self = (GeneralOperations) _so.servant;
				try {
					// The servant is called with the three keys.
					return _self.getDefaultOpticsAlmThresholds(eqType, peerEqType, lineType);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * 
	 * sPassThruAttributes[] getPassThruInterfacesOnSlot(in Common::Slot slot);;
	 * 
	 */
	public sellatix.cms.idl.Dwdm.sPassThruAttributes[] getPassThruInterfacesOnSlot(int slot) {
		// Lists pass-through interface attributes on a slot. No user exceptions are declared, so
		// every ApplicationException ends in a RuntimeException.
		while (true) {
			if (!_is_local()) {
				InputStream _input = null;
				try {
					OutputStream _output = _request("getPassThruInterfacesOnSlot", true);
					// The slot number is sent as an unsigned long.
					_output.write_ulong(slot);
					_input = _invoke(_output);
					// The list helper reads the IDL sequence and yields a Java array.
					sellatix.cms.idl.Dwdm.sPassThruAttributes[] _result = sellatix.cms.idl.Dwdm.sPassThruAttributesListHelper
							.read(_input);
					return _result;
				} catch (RemarshalException ex) {
					continue;
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					// No ids are compared, because the signature declares no user exceptions.
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_input);
				}
			} else {
				ServantObject _so = _servant_preinvoke("getPassThruInterfacesOnSlot", _opsClass);
				if (_so == null)
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				GeneralOperations _self = (GeneralOperations) _so.servant;
				try {
					// The servant's array is returned without copying.
					return _self.getPassThruInterfacesOnSlot(slot);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * 
	 * void set8B10BThresholds(in AmsId interfaceId, in s8B10BPmThresholds
	 * thresholds, in Common::eIntervalType binType) raises (
	 * ::If::xConfigError, ::If::xWrongInterfaceType, ::If::xNoSuchInterface);;
	 * 
	 */
	public void set8B10BThresholds(int interfaceId,
			sellatix.cms.idl.Dwdm.s8B10BPmThresholds thresholds,
			sellatix.cms.idl.Common.eIntervalType binType)
			throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xWrongInterfaceType,
			sellatix.cms.idl.If.xNoSuchInterface {
		// Writes per-interface 8B10B thresholds for one interval type.
		while (true) {
			if (!_is_local()) {
				InputStream _input = null;
				try {
					OutputStream _output = _request("set8B10BThresholds", true);
					_output.write_ulong(interfaceId);
					// As in setOpticsTCAThresholds, thresholds precedes binType on the wire.
					sellatix.cms.idl.Dwdm.s8B10BPmThresholdsHelper.write(_output, thresholds);
					sellatix.cms.idl.Common.eIntervalTypeHelper.write(_output, binType);
					_input = _invoke(_output);
					return;
				} catch (RemarshalException ex) {
					continue;
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					// Interface-setter mapping with xConfigError.
					if (_id.equals("IDL:If/xConfigError:1.0"))
						throw sellatix.cms.idl.If.xConfigErrorHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
						throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
						throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(ex.getInputStream());
					else
						throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_input);
				}
			} else {
				ServantObject _so = _servant_preinvoke("set8B10BThresholds", _opsClass);
				if (_so == null)
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				GeneralOperations _self = (GeneralOperations) _so.servant;
				try {
					// Arguments go to the servant in Java signature order.
					_self.set8B10BThresholds(interfaceId, thresholds, binType);
					return;
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * 
	 * void clearLineStats(in AmsId interfaceId, in boolean currentStats, in 
	 * Common::eIntervalType binType) raises (::If::xWrongInterfaceType, ::If::xInternalCommError,
	 * ::If::xNoSuchInterface);;
	 * 
	 */
	public void clearLineStats(int interfaceId, boolean currentStats,
			sellatix.cms.idl.Common.eIntervalType binType)
			throws sellatix.cms.idl.If.xWrongInterfaceType,
			sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface {
		// Clears line statistics, choosing current or history with a flag and selecting the
		// interval.
		while (true) {
			if (!_is_local()) {
				InputStream _input = null;
				try {
					OutputStream _output = _request("clearLineStats", true);
					_output.write_ulong(interfaceId);
					// The boolean comes right after the id and before binType, the same layout
					// getLineStats uses minus numIter.
					_output.write_boolean(currentStats);
					sellatix.cms.idl.Common.eIntervalTypeHelper.write(_output, binType);
					_input = _invoke(_output);
					return;
				} catch (RemarshalException ex) {
					continue;
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					// Three ids are mapped.
					if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
						throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:If/xInternalCommError:1.0"))
						throw sellatix.cms.idl.If.xInternalCommErrorHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
						throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(ex.getInputStream());
					else
						throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_input);
				}
			} else {
				ServantObject _so = _servant_preinvoke("clearLineStats", _opsClass);
				if (_so == null)
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				GeneralOperations _self = (GeneralOperations) _so.servant;
				try {
					// Three values go to the servant.
					_self.clearLineStats(interfaceId, currentStats, binType);
					return;
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * 
	 * sLineThresholds getDefaultLinePmThresholdsByLineType( in Equipment::eEqType
	 * eqType, in Equipment::eEqType peerEqType, in eDwdmLineType lineType, in
	 * boolean isAdjacent, in Common::eIntervalType binType)
	 * raises (::If::xUnsupportedOperation, ::Equipment::xNoSuchEquipment);;
	 * 
	 */
	public sellatix.cms.idl.SonetMedia.sLineThresholds getDefaultLinePmThresholdsByLineType(
			sellatix.cms.idl.Equipment.eEqType eqType,
			sellatix.cms.idl.Equipment.eEqType peerEqType,
			sellatix.cms.idl.Dwdm.eDwdmLineType lineType,
			boolean isAdjacent,
			sellatix.cms.idl.Common.eIntervalType binType)
			throws sellatix.cms.idl.If.xUnsupportedOperation,
			sellatix.cms.idl.Equipment.xNoSuchEquipment {
		// Reads default line thresholds by line type, the counterpart of
		// setDefaultLinePmThresholdsByLineType without the struct.
		while (true) {
			if (!_is_local()) {
				InputStream _input = null;
				try {
					OutputStream _output = _request(
							"getDefaultLinePmThresholdsByLineType", true);
					sellatix.cms.idl.Equipment.eEqTypeHelper.write(_output, eqType);
					sellatix.cms.idl.Equipment.eEqTypeHelper.write(_output, peerEqType);
					sellatix.cms.idl.Dwdm.eDwdmLineTypeHelper.write(_output, lineType);
					// isAdjacent sits between lineType and binType.
					_output.write_boolean(isAdjacent);
					sellatix.cms.idl.Common.eIntervalTypeHelper.write(_output, binType);
					_input = _invoke(_output);
					// The SonetMedia line struct is decoded from the reply.
					sellatix.cms.idl.SonetMedia.sLineThresholds _result = sellatix.cms.idl.SonetMedia.sLineThresholdsHelper
							.read(_input);
					return _result;
				} catch (RemarshalException ex) {
					continue;
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					// Read-side mapping.
					if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
						throw sellatix.cms.idl.If.xUnsupportedOperationHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
						throw sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.read(ex.getInputStream());
					else
						throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_input);
				}
			} else {
				ServantObject _so = _servant_preinvoke("getDefaultLinePmThresholdsByLineType",
						_opsClass);
				if (_so == null)
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				GeneralOperations _self = (GeneralOperations) _so.servant;
				try {
					// Five keys are forwarded.
					return _self.getDefaultLinePmThresholdsByLineType(eqType, peerEqType, lineType,
							isAdjacent, binType);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * 
	 * sLineThresholds getLineThresholds(in AmsId interfaceId) raises (
	 * 	::If::xWrongInterfaceType, ::If::xNoSuchInterface);;
	 * 
	 */
	public sellatix.cms.idl.Dwdm.sLineThresholds getLineThresholds(int interfaceId)
			throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface {
		// Reads the per-interface line thresholds that setLineThresholds writes.
		while (true) {
			if (!_is_local()) {
				InputStream _input = null;
				try {
					OutputStream _output = _request("getLineThresholds", true);
					_output.write_ulong(interfaceId);
					_input = _invoke(_output);
					// The Dwdm line struct is read, not the SonetMedia one that the default reads
					// return.
					sellatix.cms.idl.Dwdm.sLineThresholds _result = sellatix.cms.idl.Dwdm.sLineThresholdsHelper
							.read(_input);
					return _result;
				} catch (RemarshalException ex) {
					continue;
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					// Two interface exceptions are mapped.
					if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
						throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
						throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(ex.getInputStream());
					else
						throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_input);
				}
			} else {
				ServantObject _so = _servant_preinvoke("getLineThresholds", _opsClass);
				if (_so == null)
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				GeneralOperations _self = (GeneralOperations) _so.servant;
				try {
					// The servant's struct is returned directly.
					return _self.getLineThresholds(interfaceId);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * 
	 * void setDefaultSectionPmThresholdsByPayloadDataType( in Equipment::eEqType
	 * eqType, in Equipment::eEqType peerEqType, in eDataRate dataRate, in boolean
	 * isAdjacent, in Common::eIntervalType binType, in sSectionThresholds
	 * thresholds) raises ( ::If::xConfigError, ::If::xUnsupportedOperation,
	 * ::Equipment::xNoSuchEquipment)
	 * 
	 */
	public void setDefaultSectionPmThresholdsByPayloadDataType(
			sellatix.cms.idl.Equipment.eEqType eqType,
			sellatix.cms.idl.Equipment.eEqType peerEqType,
			sellatix.cms.idl.Dwdm.eDataRate dataRate,
			boolean isAdjacent,
			sellatix.cms.idl.Common.eIntervalType binType,
			sellatix.cms.idl.SonetMedia.sSectionThresholds thresholds)
			throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation,
			sellatix.cms.idl.Equipment.xNoSuchEquipment {
		// Sets section threshold defaults keyed by data rate, with the same layout as the
		// ByLineType variant except for the third value.
		while (true) {
			if (!_is_local()) {
				InputStream _input = null;
				try {
					OutputStream _output = _request(
							"setDefaultSectionPmThresholdsByPayloadDataType", true);
					sellatix.cms.idl.Equipment.eEqTypeHelper.write(_output, eqType);
					sellatix.cms.idl.Equipment.eEqTypeHelper.write(_output, peerEqType);
					sellatix.cms.idl.Dwdm.eDataRateHelper.write(_output, dataRate);
					// The adjacency flag keeps its position.
					_output.write_boolean(isAdjacent);
					sellatix.cms.idl.Common.eIntervalTypeHelper.write(_output, binType);
					// The SonetMedia section struct is written last.
					sellatix.cms.idl.SonetMedia.sSectionThresholdsHelper.write(_output, thresholds);
					_input = _invoke(_output);
					return;
				} catch (RemarshalException ex) {
					continue;
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					// Default-setter mapping.
					if (_id.equals("IDL:If/xConfigError:1.0"))
						throw sellatix.cms.idl.If.xConfigErrorHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
						throw sellatix.cms.idl.If.xUnsupportedOperationHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
						throw sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.read(ex.getInputStream());
					else
						throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_input);
				}
			} else {
				ServantObject _so = _servant_preinvoke(
						"setDefaultSectionPmThresholdsByPayloadDataType", _opsClass);
				if (_so == null)
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				GeneralOperations _self = (GeneralOperations) _so.servant;
				try {
					// Six values go to the servant in wire order.
					_self.setDefaultSectionPmThresholdsByPayloadDataType(eqType, peerEqType, dataRate,
							isAdjacent, binType, thresholds);
					return;
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * 
	 * void getBulk8B10BStats(in AmsId interfaceId, out sBulk8B10BPmStatsList stats)
	 * raises (::If::xInternalCommError, ::If::xNoSuchInterface);;
	 * 
	 */
	public void getBulk8B10BStats(int interfaceId, sellatix.cms.idl.Dwdm.sBulk8B10BPmStatsListHolder stats)
			throws sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface {
		// 8B10B counterpart of getBulkOpticsStats, returning a list through the holder.
		while (true) {
			if (!_is_local()) {
				InputStream _input = null;
				try {
					OutputStream _output = _request("getBulk8B10BStats", true);
					// The out parameter adds nothing to the request, so only the id is sent.
					_output.write_ulong(interfaceId);
					_input = _invoke(_output);
					// The holder's value changes only after a full decode; on failure the caller's
					// old value stays.
					stats.value = sellatix.cms.idl.Dwdm.sBulk8B10BPmStatsListHelper
							.read(_input);
					return;
				} catch (RemarshalException ex) {
					continue;
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					// xInternalCommError and xNoSuchInterface are mapped.
					if (_id.equals("IDL:If/xInternalCommError:1.0"))
						throw sellatix.cms.idl.If.xInternalCommErrorHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
						throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(ex.getInputStream());
					else
						throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_input);
				}
			} else {
				ServantObject _so = _servant_preinvoke("getBulk8B10BStats", _opsClass);
				if (_so == null)
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				GeneralOperations _self = (GeneralOperations) _so.servant;
				try {
					// The servant is expected to fill the holder in the collocated branch.
					_self.getBulk8B10BStats(interfaceId, stats);
					return;
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * 
	 * sLaserThresholds getOpticsTCAThresholds(in AmsId interfaceId, in
	 * Common::eIntervalType binType)
	 * raises ( ::If::xWrongInterfaceType, ::If::xNoSuchInterface);;
	 * 
	 */
	public sellatix.cms.idl.Dwdm.sLaserThresholds getOpticsTCAThresholds(int interfaceId,
			sellatix.cms.idl.Common.eIntervalType binType)
			throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface {
		// Reads per-interface TCA thresholds for an interval type, as written by
		// setOpticsTCAThresholds.
		while (true) {
			if (!_is_local()) {
				InputStream _input = null;
				try {
					OutputStream _output = _request("getOpticsTCAThresholds", true);
					_output.write_ulong(interfaceId);
					// binType follows the id because a read sends no struct.
					sellatix.cms.idl.Common.eIntervalTypeHelper.write(_output, binType);
					_input = _invoke(_output);
					// The laser threshold struct is decoded before release.
					sellatix.cms.idl.Dwdm.sLaserThresholds _result = sellatix.cms.idl.Dwdm.sLaserThresholdsHelper
							.read(_input);
					return _result;
				} catch (RemarshalException ex) {
					continue;
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					// Two ids are mapped.
					if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
						throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
						throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(ex.getInputStream());
					else
						throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_input);
				}
			} else {
				ServantObject _so = _servant_preinvoke("getOpticsTCAThresholds", _opsClass);
				if (_so == null)
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				GeneralOperations _self = (GeneralOperations) _so.servant;
				try {
					// The servant is called with the id and binType.
					return _self.getOpticsTCAThresholds(interfaceId, binType);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * 
	 * sOpticsPmStats getOpticsStats(in AmsId interfaceId, in Common::eIntervalType
	 * binType, in short numIter) raises (
	 * ::If::xWrongInterfaceType, ::If::xInternalCommError,
	 * ::If::xNoSuchInterface);;
	 * 
	 */
	public sellatix.cms.idl.Dwdm.sOpticsPmStats getOpticsStats(int interfaceId,
			sellatix.cms.idl.Common.eIntervalType binType, short numIter)
			throws sellatix.cms.idl.If.xWrongInterfaceType,
			sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface {
		// Fetches optics statistics for an interface, interval and iteration count.
		while (true) {
			if (!_is_local()) {
				InputStream _input = null;
				try {
					OutputStream _output = _request("getOpticsStats", true);
					_output.write_ulong(interfaceId);
					sellatix.cms.idl.Common.eIntervalTypeHelper.write(_output, binType);
					// The short numIter is written last.
					_output.write_short(numIter);
					_input = _invoke(_output);
					// The optics statistics struct is decoded before release.
					sellatix.cms.idl.Dwdm.sOpticsPmStats _result = sellatix.cms.idl.Dwdm.sOpticsPmStatsHelper
							.read(_input);
					return _result;
				} catch (RemarshalException ex) {
					continue;
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					// Three ids are mapped.
					if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
						throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:If/xInternalCommError:1.0"))
						throw sellatix.cms.idl.If.xInternalCommErrorHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
						throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(ex.getInputStream());
					else
						throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_input);
				}
			} else {
				ServantObject _so = _servant_preinvoke("getOpticsStats", _opsClass);
				if (_so == null)
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				GeneralOperations _self = (GeneralOperations) _so.servant;
				try {
					// The three values are forwarded.
					return _self.getOpticsStats(interfaceId, binType, numIter);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * 
	 * void setDwdmCardConfigWithPeerIndex(in AmsId interfaceId, in sDwdmCardConfig
	 * config) raises ( ::If::xWrongInterfaceType, ::Dwdm::xDetailedConfigError,
	 * ::If::xNoSuchInterface);;
	 * 
	 */
	public void setDwdmCardConfigWithPeerIndex(int interfaceId,
			sellatix.cms.idl.Dwdm.sDwdmCardConfig config)
			throws sellatix.cms.idl.If.xWrongInterfaceType,
			sellatix.cms.idl.Dwdm.xDetailedConfigError, sellatix.cms.idl.If.xNoSuchInterface {
		// Sends the same id-plus-config request as setDwdmCardConfig, under its own operation
		// name.
		while (true) {
			if (!_is_local()) {
				InputStream _input = null;
				try {
					OutputStream _output = _request("setDwdmCardConfigWithPeerIndex", true);
					_output.write_ulong(interfaceId);
					// The card configuration struct follows the unsigned id.
					sellatix.cms.idl.Dwdm.sDwdmCardConfigHelper.write(_output, config);
					_input = _invoke(_output);
					return;
				} catch (RemarshalException ex) {
					continue;
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					// xDetailedConfigError from the Dwdm module is mapped, as in
					// setDwdmCardConfig.
					if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
						throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:Dwdm/xDetailedConfigError:1.0"))
						throw sellatix.cms.idl.Dwdm.xDetailedConfigErrorHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
						throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(ex.getInputStream());
					else
						throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_input);
				}
			} else {
				ServantObject _so = _servant_preinvoke("setDwdmCardConfigWithPeerIndex", _opsClass);
				if (_so == null)
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				GeneralOperations _self = (GeneralOperations) _so.servant;
				try {
					// The caller's config object goes to the servant.
					_self.setDwdmCardConfigWithPeerIndex(interfaceId, config);
					return;
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * 
	 * void getCardThresholds(in AmsId interfaceId, out sLineThresholdsList
	 * thresholdsList)
	 * raises (::If::xNoSuchInterface);;
	 * 
	 */
	public void getCardThresholds(int interfaceId, sellatix.cms.idl.Dwdm.sLineThresholdsListHolder thresholdsList)
			throws sellatix.cms.idl.If.xNoSuchInterface {
		// Fills a holder with a list of line thresholds for the interface's card.
		while (true) {
			if (!_is_local()) {
				InputStream _input = null;
				try {
					OutputStream _output = _request("getCardThresholds", true);
					_output.write_ulong(interfaceId);
					_input = _invoke(_output);
					// thresholdsList.value is assigned only after the whole list has decoded.
					thresholdsList.value = sellatix.cms.idl.Dwdm.sLineThresholdsListHelper
							.read(_input);
					return;
				} catch (RemarshalException ex) {
					continue;
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					// Only xNoSuchInterface is mapped; every other id becomes a RuntimeException.
					if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
						throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(ex.getInputStream());
					else
						throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_input);
				}
			} else {
				ServantObject _so = _servant_preinvoke("getCardThresholds", _opsClass);
				if (_so == null)
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				GeneralOperations _self = (GeneralOperations) _so.servant;
				try {
					// The servant is handed the holder to fill.
					_self.getCardThresholds(interfaceId, thresholdsList);
					return;
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * 
	 * void setTermMode(in AmsId interfaceId, in eTermMode termMode) raises
	 * (::If::xWrongInterfaceType, ::If::xConfigError,
	 * ::If::xNoSuchInterface);;
	 * 
	 */
	public void setTermMode(int interfaceId,
			sellatix.cms.idl.Dwdm.eTermMode termMode)
			throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xConfigError,
			sellatix.cms.idl.If.xNoSuchInterface {
		// Writes the termination mode of an interface.
		while (true) {
			if (!_is_local()) {
				InputStream _input = null;
				try {
					OutputStream _output = _request("setTermMode", true);
					_output.write_ulong(interfaceId);
					// The enum follows the unsigned id.
					sellatix.cms.idl.Dwdm.eTermModeHelper.write(_output, termMode);
					_input = _invoke(_output);
					return;
				} catch (RemarshalException ex) {
					continue;
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					// xConfigError sits between the two interface exceptions.
					if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
						throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:If/xConfigError:1.0"))
						throw sellatix.cms.idl.If.xConfigErrorHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
						throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(ex.getInputStream());
					else
						throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_input);
				}
			} else {
				ServantObject _so = _servant_preinvoke("setTermMode", _opsClass);
				if (_so == null)
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				GeneralOperations _self = (GeneralOperations) _so.servant;
				try {
					// Two values go to the servant.
					_self.setTermMode(interfaceId, termMode);
					return;
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * 
	 * sGFPAttributes[] getGFPInterfacesOnSlot(in Common::Slot slot);;
	 * 
	 */
	public sellatix.cms.idl.Dwdm.sGFPAttributes[] getGFPInterfacesOnSlot(int slot) {
		// Lists GFP interface attributes on a slot, with the same layout as
		// getPassThruInterfacesOnSlot.
		while (true) {
			if (!_is_local()) {
				InputStream _input = null;
				try {
					OutputStream _output = _request("getGFPInterfacesOnSlot", true);
					// The slot is written as an unsigned long.
					_output.write_ulong(slot);
					_input = _invoke(_output);
					// The sequence is decoded into an array by its list helper.
					sellatix.cms.idl.Dwdm.sGFPAttributes[] _result = sellatix.cms.idl.Dwdm.sGFPAttributesListHelper
							.read(_input);
					return _result;
				} catch (RemarshalException ex) {
					continue;
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					// No user exceptions are declared, so any id becomes a RuntimeException.
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_input);
				}
			} else {
				ServantObject _so = _servant_preinvoke("getGFPInterfacesOnSlot", _opsClass);
				if (_so == null)
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				GeneralOperations _self = (GeneralOperations) _so.servant;
				try {
					// The servant's array is returned directly.
					return _self.getGFPInterfacesOnSlot(slot);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * 
	 * sSectionThresholds getDefaultSectionPmThresholdsByLineType(
	 * in Equipment::eEqType eqType, in Equipment::eEqType peerEqType, in eDwdmLineType
	 * lineType, in boolean isAdjacent, in Common::eIntervalType binType) 
	 * raises ( ::If::xUnsupportedOperation, ::Equipment::xNoSuchEquipment);;
	 * 
	 */
	public sellatix.cms.idl.SonetMedia.sSectionThresholds getDefaultSectionPmThresholdsByLineType(
			sellatix.cms.idl.Equipment.eEqType eqType,
			sellatix.cms.idl.Equipment.eEqType peerEqType,
			sellatix.cms.idl.Dwdm.eDwdmLineType lineType,
			boolean isAdjacent,
			sellatix.cms.idl.Common.eIntervalType binType)
			throws sellatix.cms.idl.If.xUnsupportedOperation,
			sellatix.cms.idl.Equipment.xNoSuchEquipment {
		// Reads default section thresholds by line type, the counterpart of
		// setDefaultSectionPmThresholdsByLineType without the struct.
		while (true) {
			if (!_is_local()) {
				InputStream _input = null;
				try {
					OutputStream _output = _request(
							"getDefaultSectionPmThresholdsByLineType", true);
					sellatix.cms.idl.Equipment.eEqTypeHelper.write(_output, eqType);
					sellatix.cms.idl.Equipment.eEqTypeHelper.write(_output, peerEqType);
					sellatix.cms.idl.Dwdm.eDwdmLineTypeHelper.write(_output, lineType);
					// isAdjacent comes between lineType and binType.
					_output.write_boolean(isAdjacent);
					sellatix.cms.idl.Common.eIntervalTypeHelper.write(_output, binType);
					_input = _invoke(_output);
					// The SonetMedia section struct is decoded from the reply.
					sellatix.cms.idl.SonetMedia.sSectionThresholds _result = sellatix.cms.idl.SonetMedia.sSectionThresholdsHelper
							.read(_input);
					return _result;
				} catch (RemarshalException ex) {
					continue;
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					// Read-side mapping.
					if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
						throw sellatix.cms.idl.If.xUnsupportedOperationHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
						throw sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.read(ex.getInputStream());
					else
						throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_input);
				}
			} else {
				ServantObject _so = _servant_preinvoke(
						"getDefaultSectionPmThresholdsByLineType", _opsClass);
				if (_so == null)
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				GeneralOperations _self = (GeneralOperations) _so.servant;
				try {
					// Five keys are forwarded.
					return _self.getDefaultSectionPmThresholdsByLineType(eqType, peerEqType, lineType,
							isAdjacent, binType);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * 
	 * eDwdmLineType getLineType(in AmsId interfaceId) raises (
	 * ::If::xWrongInterfaceType, ::If::xNoSuchInterface);
	 * 
	 */
	public sellatix.cms.idl.Dwdm.eDwdmLineType getLineType(int interfaceId)
			throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface {
		// Reads the DWDM line type enum of an interface, the same type that keys the ByLineType
		// defaults.
		while (true) {
			if (!_is_local()) {
				InputStream _input = null;
				try {
					OutputStream _output = _request("getLineType", true);
					_output.write_ulong(interfaceId);
					_input = _invoke(_output);
					// eDwdmLineTypeHelper decodes the reply value.
					sellatix.cms.idl.Dwdm.eDwdmLineType _result = sellatix.cms.idl.Dwdm.eDwdmLineTypeHelper
							.read(_input);
					return _result;
				} catch (RemarshalException ex) {
					continue;
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					// Two interface exceptions are mapped.
					if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
						throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(ex.getInputStream());
					else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
						throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(ex.getInputStream());
					else
						throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_input);
				}
			} else {
				ServantObject _so = _servant_preinvoke("getLineType", _opsClass);
				if (_so == null)
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				GeneralOperations _self = (GeneralOperations) _so.servant;
				try {
					// The servant's enum is returned directly.
					return _self.getLineType(interfaceId);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}
}
