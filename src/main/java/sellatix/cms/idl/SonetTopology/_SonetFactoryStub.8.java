package sellatix.cms.idl.SonetTopology;
import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Circuits.sCircuitIdHelper;
import sellatix.cms.idl.Circuits.xInvalidCircuitName;
import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.eAdminStateHelper;
import sellatix.cms.idl.Common.sRevertiveBehavior;
import sellatix.cms.idl.Common.sRevertiveBehaviorHelper;
import sellatix.cms.idl.If.xInvalidState;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.SonetMedia.sStsPathDef;
import sellatix.cms.idl.SonetMedia.sStsPathDefHelper;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Client-side stub for SonetFactory. Each operation either marshals a request to a remote servant
 * or, when the object reference is co-located, calls the servant directly through
 * SonetFactoryOperations. Every method follows the same pattern, so a change to one should usually
 * be repeated in all of them.
 */
public class _SonetFactoryStub extends ObjectImpl implements SonetFactory {

	/*
	 * IDL operations 
	 */ 
	public OchncConnection createOchncOneWay(sCircuitId id, sOchncPathDef logicalPath, sOchncPathDef physicalPath, eAdminState adminState, String label)
			throws xPathInUse, xInvalidPath, xInvalidState, xInvalidCircuitName {
		// The loop only repeats when a RemarshalException is caught below, which discards the
		// half-built request and rebuilds it from scratch. _is_local() is checked again on each
		// pass, so a reference that becomes co-located during a retry falls through to the direct
		// servant call.
		while (!_is_local()) {
			InputStream _is = null;
			try {
				// Passing true means a reply is expected. The parameters below must be written in
				// exactly the IDL declaration order, because the server reads them positionally
				// and nothing on the wire marks which value is which.
				OutputStream _os = _request("createOchncOneWay", true);
				sCircuitIdHelper.write(_os, id);
				sOchncPathDefHelper.write(_os, logicalPath);
				sOchncPathDefHelper.write(_os, physicalPath);
				eAdminStateHelper.write(_os, adminState);
				// The label is written as a CORBA string. A null label cannot be marshalled and
				// fails here, before anything is sent.
				_os.write_string(label);
				_is = _invoke(_os);
				OchncConnection _result = sellatix.cms.idl.SonetTopology.OchncConnectionHelper.read(_is);
				return _result;
			} catch (RemarshalException _rx) {
			} catch (ApplicationException _ax) {
				String _id = _ax.getId();
				// User exceptions are matched by repository id. Only the ids listed in the throws
				// clause are rebuilt as typed exceptions; any other id becomes the
				// RuntimeException below, so a new IDL exception needs a new branch here as well.
				if (_id.equals("IDL:SonetTopology/xPathInUse:1.0")) {
					throw sellatix.cms.idl.SonetTopology.xPathInUseHelper.read(_ax.getInputStream());
				} else if (_id.equals("IDL:SonetTopology/xInvalidPath:1.0")) {
					throw sellatix.cms.idl.SonetTopology.xInvalidPathHelper.read(_ax.getInputStream());
				} else if (_id.equals("IDL:If/xInvalidState:1.0")) {
					throw sellatix.cms.idl.If.xInvalidStateHelper.read(_ax.getInputStream());
				} else if (_id.equals("IDL:Circuits/xInvalidCircuitName:1.0")) {
					throw sellatix.cms.idl.Circuits.xInvalidCircuitNameHelper.read(_ax.getInputStream());
				} throw new RuntimeException("Unexpected exception " + _id);
			} finally {
				// This runs on success, on every exception and before each retry. _is is still
				// null if _invoke never returned, and _releaseReply receives that null unchanged.
				this._releaseReply(_is);
			}
		}
		// Co-located path. A null ServantObject means the ORB would not hand out the servant for
		// this operation, and that is reported as CORBA UNKNOWN rather than retried.
		ServantObject _so = _servant_preinvoke("createOchncOneWay", _opsClass);
		if (_so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
		try {
			return _self.createOchncOneWay(id, logicalPath, physicalPath, adminState, label);
		} finally {
			// The postinvoke call must pair with every successful preinvoke, including when the
			// servant throws, which is why it sits in a finally block.
			_servant_postinvoke(_so);
		}
	}

	public StsConnection createEtherStitch(sCircuitId circuitId, short mapping)
			throws xInsufficientBandwidth, xInvalidPath {
		while (!_is_local()) {
			InputStream _is = null;
			try {
				OutputStream _os = _request("createEtherStitch", true);
				sCircuitIdHelper.write(_os, circuitId);
				// The Java short is sent as an IDL unsigned short using the same 16 bits. A
				// negative value therefore reaches the server as a large number: -1 is received as
				// 65535.
				_os.write_ushort(mapping);
				_is = _invoke(_os);
				StsConnection _result = sellatix.cms.idl.SonetTopology.StsConnectionHelper.read(_is);
				return _result;
			} catch (RemarshalException _rx) {
			} catch (ApplicationException _ax) {
				String _id = _ax.getId();
				if (_id.equals("IDL:SonetTopology/xInsufficientBandwidth:1.0")) {
					throw sellatix.cms.idl.SonetTopology.xInsufficientBandwidthHelper.read(_ax.getInputStream());
				} else if (_id.equals("IDL:SonetTopology/xInvalidPath:1.0")) {
					throw sellatix.cms.idl.SonetTopology.xInvalidPathHelper.read(_ax.getInputStream());
				} throw new RuntimeException("Unexpected exception " + _id);
			} finally {
				this._releaseReply(_is);
			}
		}
		ServantObject _so = _servant_preinvoke("createEtherStitch", _opsClass);
		if (_so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
		try {
			return _self.createEtherStitch(circuitId, mapping);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	public VtConnection[] getVtConnectionsUsingPath(sVtDef path) throws xNoSuchConnection {
		while (!_is_local()) {
			InputStream _is = null;
			try {
				OutputStream _os = _request("getVtConnectionsUsingPath", true);
				sVtDefHelper.write(_os, path);
				_is = _invoke(_os);
				// The sequence is read into a fresh array. Its length comes from the reply, so an
				// empty list gives a zero-length array.
				VtConnection[] _result = sVtConnectionListHelper.read(_is);
				return _result;
			} catch (RemarshalException _rx) {
			} catch (ApplicationException _ax) {
				String _id = _ax.getId();
				if (_id.equals("IDL:SonetTopology/xNoSuchConnection:1.0")) {
					throw sellatix.cms.idl.SonetTopology.xNoSuchConnectionHelper.read(_ax.getInputStream());
				} throw new RuntimeException("Unexpected exception " + _id);
			} finally {
				this._releaseReply(_is);
			}
		}
		ServantObject _so = _servant_preinvoke("getVtConnectionsUsingPath", _opsClass);
		if (_so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
		try {
			return _self.getVtConnectionsUsingPath(path);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	public void defaultYCableBidirectional(boolean defaultYCableBidirectional) {
		while (!_is_local()) {
			InputStream _is = null;
			try {
				// The _set_ prefix marks this as the write accessor of the IDL attribute
				// defaultYCableBidirectional, not an ordinary operation. The reply carries no
				// value, but _is is still assigned so that the finally block can release it.
				OutputStream _os = _request("_set_defaultYCableBidirectional", true);
				_os.write_boolean(defaultYCableBidirectional);
				_is = _invoke(_os);
				return;
			} catch (RemarshalException _rx) {
			} catch (ApplicationException _ax) {
				String _id = _ax.getId();
				// The attribute declares no user exceptions, so any application exception id ends
				// up here.
				throw new RuntimeException("Unexpected exception " + _id);
			} finally {
				this._releaseReply(_is);
			}
		}
		ServantObject _so = _servant_preinvoke("_set_defaultYCableBidirectional", _opsClass);
		if (_so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
		try {
			_self.defaultYCableBidirectional(defaultYCableBidirectional);
			return;
		} finally {
			_servant_postinvoke(_so);
		}
	}

	public VtConnection[] getVtConnectionsOnPort(int p2PortIndex) {
		while (!_is_local()) {
			InputStream _is = null;
			try {
				OutputStream _os = _request("getVtConnectionsOnPort", true);
				// The int is sent as an IDL unsigned long. Index values from 2^31 upward travel as
				// negative Java ints, for example 2147483648 is passed in as -2147483648.
				_os.write_ulong(p2PortIndex);
				_is = _invoke(_os);
				VtConnection[] _result = sVtConnectionListHelper.read(_is);
				return _result;
			} catch (RemarshalException _rx) {
			} catch (ApplicationException _ax) {
				String _id = _ax.getId();
				throw new RuntimeException("Unexpected exception " + _id);
			} finally {
				this._releaseReply(_is);
			}
		}
		ServantObject _so = _servant_preinvoke("getVtConnectionsOnPort", _opsClass);
		if (_so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
		try {
			return _self.getVtConnectionsOnPort(p2PortIndex);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	public OchTrailAdit getOchTrailAdit(sOchncPathDef path) throws xNoSuchConnection {
		while (!_is_local()) {
			InputStream _is = null;
			try {
				OutputStream _os = _request("getOchTrailAdit", true);
				sOchncPathDefHelper.write(_os, path);
				_is = _invoke(_os);
				OchTrailAdit _result = sellatix.cms.idl.SonetTopology.OchTrailAditHelper.read(_is);
				return _result;
			} catch (RemarshalException _rx) {
			} catch (ApplicationException _ax) {
				String _id = _ax.getId();
				if (_id.equals("IDL:SonetTopology/xNoSuchConnection:1.0")) {
					throw sellatix.cms.idl.SonetTopology.xNoSuchConnectionHelper.read(_ax.getInputStream());
				} throw new RuntimeException("Unexpected exception " + _id);
			} finally {
				this._releaseReply(_is);
			}
		}
		ServantObject _so = _servant_preinvoke("getOchTrailAdit", _opsClass);
		if (_so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
		try {
			return _self.getOchTrailAdit(path);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	public boolean defaultOnePlusOneBidirectional() {
		while (!_is_local()) {
			InputStream _is = null;
			try {
				// The _get_ prefix makes this the read accessor of the attribute. It has no
				// arguments, so the request is invoked without writing anything to it.
				_is = _invoke(_request("_get_defaultOnePlusOneBidirectional", true));
				boolean _result = _is.read_boolean();
				return _result;
			} catch (RemarshalException _rx) {
			} catch (ApplicationException _ax) {
				String _id = _ax.getId();
				throw new RuntimeException("Unexpected exception " + _id);
			} finally {
				this._releaseReply(_is);
			}
		}
		ServantObject _so = _servant_preinvoke("_get_defaultOnePlusOneBidirectional", _opsClass);
		if (_so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
		try {
			return _self.defaultOnePlusOneBidirectional();
		} finally {
			_servant_postinvoke(_so);
		}
	}

	public sOchTrailAditItem[] getOchTrailAditList() {
		while (!_is_local()) {
			InputStream _is = null;
			try {
				_is = _invoke(_request("getOchTrailAditList", true));
				sOchTrailAditItem[] _result = sOchTrailAditItemListHelper.read(_is);
				return _result;
			} catch (RemarshalException _rx) {
			} catch (ApplicationException _ax) {
				String _id = _ax.getId();
				throw new RuntimeException("Unexpected exception " + _id);
			} finally {
				this._releaseReply(_is);
			}
		}
		ServantObject _so = _servant_preinvoke("getOchTrailAditList", _opsClass);
		if (_so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
		try {
			return _self.getOchTrailAditList();
		} finally {
			_servant_postinvoke(_so);
		}
	}

	public sStsConnectionItem[] getStsConnectionList() {
		while (!_is_local()) {
			InputStream _is = null;
			try {
				_is = _invoke(_request("getStsConnectionList", true));
				sStsConnectionItem[] _result = sStsConnectionItemListHelper.read(_is);
				return _result;
			} catch (RemarshalException _rx) {
			} catch (ApplicationException _ax) {
				String _id = _ax.getId();
				throw new RuntimeException("Unexpected exception " + _id);
			} finally {
				this._releaseReply(_is);
			}
		}
		ServantObject _so = _servant_preinvoke("getStsConnectionList", _opsClass);
		if (_so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
		try {
			return _self.getStsConnectionList();
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Attribute setter. The name differs from the parameter, but the operation string still has to
	 * be _set_defaultBlsrRingReversion.
	 */
	public void defaultBlsrRingReversion(sRevertiveBehavior newDefaultRingReversion) {
		while (!_is_local()) {
			InputStream _is = null;
			try {
				OutputStream _os = _request("_set_defaultBlsrRingReversion", true);
				sRevertiveBehaviorHelper.write(_os, newDefaultRingReversion);
				_is = _invoke(_os);
				return;
			} catch (RemarshalException _rx) {
			} catch (ApplicationException _ax) {
				String _id = _ax.getId();
				throw new RuntimeException("Unexpected exception " + _id);
			} finally {
				this._releaseReply(_is);
			}
		}
		ServantObject _so = _servant_preinvoke("_set_defaultBlsrRingReversion", _opsClass);
		if (_so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
		try {
			_self.defaultBlsrRingReversion(newDefaultRingReversion);
			return;
		} finally {
			_servant_postinvoke(_so);
		}
	}

	public void defaultRecoveryGuardTimer(eRecoveryGuardTimer newDefaultRecoveryGuardTimer) {
		while (!_is_local()) {
			InputStream _is = null;
			try {
				OutputStream _os = _request("_set_defaultRecoveryGuardTimer", true);
				eRecoveryGuardTimerHelper.write(_os, newDefaultRecoveryGuardTimer);
				_is = _invoke(_os);
				return;
			} catch (RemarshalException _rx) {
			} catch (ApplicationException _ax) {
				String _id = _ax.getId();
				throw new RuntimeException("Unexpected exception " + _id);
			} finally {
				this._releaseReply(_is);
			}
		}
		ServantObject _so = _servant_preinvoke("_set_defaultRecoveryGuardTimer", _opsClass);
		if (_so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
		try {
			_self.defaultRecoveryGuardTimer(newDefaultRecoveryGuardTimer);
			return;
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * connectionIndices and p2portIndices are sent as two separate sequences, and nothing here
	 * checks that their lengths match. The two holders are out parameters.
	 */
	public boolean editBulkRoll(int[] connectionIndices, int[] p2portIndices,
			eRollOperation opr, sStsFailedPathRollListHolder failedStsRollList,
			sVtFailedPathRollListHolder failedVtRollList)
			throws xNoSuchConnection {
		while (!_is_local()) {
			InputStream _is = null;
			try {
				OutputStream _os = _request("editBulkRoll", true);
				sRollIndexListHelper.write(_os, connectionIndices);
				sRollIndexListHelper.write(_os, p2portIndices);
				eRollOperationHelper.write(_os, opr);
				_is = _invoke(_os);
				// Reply order is fixed: the boolean return value first, then the out parameters in
				// declaration order. Reading them in any other order would misparse the stream.
				boolean _result = _is.read_boolean();
				// Holders are filled only when the reply is read successfully. After an exception
				// they keep whatever value the caller put in them.
				failedStsRollList.value = sStsFailedPathRollListHelper.read(_is);
				failedVtRollList.value = sVtFailedPathRollListHelper.read(_is);
				return _result;
			} catch (RemarshalException _rx) {
			} catch (ApplicationException _ax) {
				String _id = _ax.getId();
				if (_id.equals("IDL:SonetTopology/xNoSuchConnection:1.0")) {
					throw sellatix.cms.idl.SonetTopology.xNoSuchConnectionHelper.read(_ax.getInputStream());
				} throw new RuntimeException("Unexpected exception " + _id);
			} finally {
				this._releaseReply(_is);
			}
		}
		ServantObject _so = _servant_preinvoke("editBulkRoll", _opsClass);
		if (_so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
		try {
			// On the co-located path the caller's holders are passed straight to the servant, so
			// it is the servant, not this stub, that fills them.
			return _self.editBulkRoll(connectionIndices, p2portIndices,
					opr, failedStsRollList, failedVtRollList);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	public sVtVcatTermItem[] getAllVtVcatTerms() {
		while (!_is_local()) {
			InputStream _is = null;
			try {
				_is = _invoke(_request("getAllVtVcatTerms", true));
				sVtVcatTermItem[] _result = sVtVcatTermItemListHelper.read(_is);
				return _result;
			} catch (RemarshalException _rx) {
			} catch (ApplicationException _ax) {
				String _id = _ax.getId();
				throw new RuntimeException("Unexpected exception " + _id);
			} finally {
				this._releaseReply(_is);
			}
		}
		ServantObject _so = _servant_preinvoke("getAllVtVcatTerms", _opsClass);
		if (_so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
		try {
			return _self.getAllVtVcatTerms();
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Only the three ranges and the operation are sent. The four holders are pure out parameters,
	 * and their incoming values are never marshalled.
	 */
	public boolean editBulkRollRange(sBulkRollRangeInfo currRange,
			sBulkRollRangeInfo startRange, sBulkRollRangeInfo endRange,
			eRollOperation oper, sStsFailedPathRollListHolder failedStsRollList,
			sVtFailedPathRollListHolder failedVtRollList,
			IntHolder processedConnectionCount, IntHolder processedTimeslotCount)
			throws xBridgeAndRollNotSupported, xNoSuchElement,
					xAllRollsFailed, xNoSuchConnection, xProvisionError,
					xRollDestNoBandwidth, xBlsrSpanSwitched, xRollDestNotAligned {
		while (!_is_local()) {
			InputStream _is = null;
			try {
				OutputStream _os = _request("editBulkRollRange", true);
				sBulkRollRangeInfoHelper.write(_os, currRange);
				sBulkRollRangeInfoHelper.write(_os, startRange);
				sBulkRollRangeInfoHelper.write(_os, endRange);
				eRollOperationHelper.write(_os, oper);
				_is = _invoke(_os);
				boolean _result = _is.read_boolean();
				failedStsRollList.value = sStsFailedPathRollListHelper.read(_is);
				failedVtRollList.value = sVtFailedPathRollListHelper.read(_is);
				// The counts arrive as unsigned longs and are stored in IntHolder, so a count of
				// 2^31 or more would appear negative.
				processedConnectionCount.value = _is.read_ulong();
				processedTimeslotCount.value = _is.read_ulong();
				return _result;
			} catch (RemarshalException _rx) {
			} catch (ApplicationException _ax) {
				String _id = _ax.getId();
				if (_id.equals("IDL:SonetTopology/xBridgeAndRollNotSupported:1.0")) {
					throw sellatix.cms.idl.SonetTopology.xBridgeAndRollNotSupportedHelper.read(_ax.getInputStream());
				} else if (_id.equals("IDL:SonetTopology/xNoSuchElement:1.0")) {
					throw sellatix.cms.idl.SonetTopology.xNoSuchElementHelper.read(_ax.getInputStream());
				} else if (_id.equals("IDL:SonetTopology/xAllRollsFailed:1.0")) {
					throw sellatix.cms.idl.SonetTopology.xAllRollsFailedHelper.read(_ax.getInputStream());
				} else if (_id.equals("IDL:SonetTopology/xNoSuchConnection:1.0")) {
					throw sellatix.cms.idl.SonetTopology.xNoSuchConnectionHelper.read(_ax.getInputStream());
				} else if (_id.equals("IDL:OnsError/xProvisionError:1.0")) {
					throw sellatix.cms.idl.OnsError.xProvisionErrorHelper.read(_ax.getInputStream());
				} else if (_id.equals("IDL:SonetTopology/xRollDestNoBandwidth:1.0")) {
					throw sellatix.cms.idl.SonetTopology.xRollDestNoBandwidthHelper.read(_ax.getInputStream());
				} else if (_id.equals("IDL:SonetTopology/xBlsrSpanSwitched:1.0")) {
					throw sellatix.cms.idl.SonetTopology.xBlsrSpanSwitchedHelper.read(_ax.getInputStream());
				} else if (_id.equals("IDL:SonetTopology/xRollDestNotAligned:1.0")) {
					throw sellatix.cms.idl.SonetTopology.xRollDestNotAlignedHelper.read(_ax.getInputStream());
				} throw new RuntimeException("Unexpected exception " + _id);
			} finally {
				this._releaseReply(_is);
			}
		}
		ServantObject _so = _servant_preinvoke("editBulkRollRange", _opsClass);
		if (_so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
		try {
			return _self.editBulkRollRange(currRange, startRange, endRange,
					oper, failedStsRollList, failedVtRollList,
					processedConnectionCount, processedTimeslotCount);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	public sStsTapItem getStsTapFromPath(sStsPathDef path)
			throws xInvalidPath {
		while (!_is_local()) {
			InputStream _is = null;
			try {
				OutputStream _os = _request("getStsTapFromPath", true);
				sStsPathDefHelper.write(_os, path);
				_is = _invoke(_os);
				sStsTapItem _result = sStsTapItemHelper.read(_is);
				return _result;
			} catch (RemarshalException _rx) {
			} catch (ApplicationException _ax) {
				String _id = _ax.getId();
				if (_id.equals("IDL:SonetTopology/xInvalidPath:1.0")) {
					throw sellatix.cms.idl.SonetTopology.xInvalidPathHelper.read(_ax.getInputStream());
				} throw new RuntimeException("Unexpected exception " + _id);
			} finally {
				this._releaseReply(_is);
			}
		}
		ServantObject _so = _servant_preinvoke("getStsTapFromPath", _opsClass);
		if (_so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
		try {
			return _self.getStsTapFromPath(path);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	public sStsTapItem getStsTap(short mapping) throws xInvalidTapNumber {
		while (!_is_local()) {
			InputStream _is = null;
			try {
				OutputStream _os = _request("getStsTap", true);
				// Same unsigned short conversion as createEtherStitch: a negative mapping such as
				// -1 is received by the server as 65535.
				_os.write_ushort(mapping);
				_is = _invoke(_os);
				sStsTapItem _result = sStsTapItemHelper.read(_is);
				return _result;
			} catch (RemarshalException _rx) {
			} catch (ApplicationException _ax) {
				String _id = _ax.getId();
				if (_id.equals("IDL:SonetTopology/xInvalidTapNumber:1.0")) {
					throw sellatix.cms.idl.SonetTopology.xInvalidTapNumberHelper.read(_ax.getInputStream());
				} throw new RuntimeException("Unexpected exception " + _id);
			} finally {
				this._releaseReply(_is);
			}
		}
		ServantObject _so = _servant_preinvoke("getStsTap", _opsClass);
		if (_so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
		try {
			return _self.getStsTap(mapping);
		} finally {
			_servant_postinvoke(_so);
		}
	}

}
