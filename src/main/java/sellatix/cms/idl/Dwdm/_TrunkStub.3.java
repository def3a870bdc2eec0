package sellatix.cms.idl.Dwdm;

/**
 * Client-side CORBA stub for Trunk; every method follows one pattern: marshal arguments in IDL
 * order, invoke remotely, and unmarshal the reply, or call the servant directly when the object
 * reference is colocated.
 */
public class _TrunkStub extends org.omg.CORBA.portable.ObjectImpl
        implements sellatix.cms.idl.Dwdm.Trunk
{

	public void getBulkOpticsStats(int debug_id, sellatix.cms.idl.Dwdm.sBulkOpticsPmStatsListHolder dataIn)
		throws sellatix.cms.idl.If.xInternalCommError,
			   sellatix.cms.idl.If.xNoSuchInterface
	{
		// The loop runs only for remote references and exits by return or throw; a
		// RemarshalException falls through to the next pass, so the whole request is rebuilt and
		// sent again rather than resumed.
		while(!this._is_local()) {
			// Kept outside the try so the finally block can release whatever reply stream was
			// obtained, and passes null when _invoke never returned.
			org.omg.CORBA.portable.InputStream _is = null;
			try {
				// The operation name must match the IDL operation exactly, and true asks for a
				// reply, so the call blocks until the server answers or raises.
				org.omg.CORBA.portable.OutputStream _os = _request("getBulkOpticsStats",true);
				// debug_id goes out as a CORBA unsigned long; a negative Java int is sent as the
				// same 32 bits and read by the server as a large unsigned value.
				_os.write_ulong(debug_id);
				_is = _invoke(_os);
				// The result is delivered through the holder rather than a return value, so the
				// caller's holder object is overwritten in place and must not be null.
				dataIn.value = sellatix.cms.idl.Dwdm.sBulkOpticsPmStatsListHelper.read(_is);
				return;
			}
			catch(org.omg.CORBA.portable.RemarshalException _exRm) {
				// send the request again
			} catch(org.omg.CORBA.portable.ApplicationException _exAp) {
				// Repository ids are compared as exact strings; an id with a different version
				// suffix or module prefix is not recognized and ends in the RuntimeException
				// below.
				String _id = _exAp.getId();
				if(_id.equals("IDL:If/xInternalCommError:1.0"))
					throw sellatix.cms.idl.If.xInternalCommErrorHelper.read(_exAp.getInputStream());
				if(_id.equals("IDL:If/xNoSuchInterface:1.0"))
					throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(_exAp.getInputStream());
				// Any user exception the operation does not declare is turned into an unchecked
				// RuntimeException carrying the repository id, so callers see it only through
				// generic handlers.
				throw new RuntimeException("Unexpected exception "+_id);
			} finally {
				// Runs on every exit path, including the throws above, so the reply stream is
				// handed back even when unmarshalling fails.
				this._releaseReply(_is);
			}
		}
		// Colocated path: the servant is fetched through the ORB instead of marshalling, and
		// _opsClass restricts it to something implementing TrunkOperations.
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getBulkOpticsStats",_opsClass);
		if(_so == null) {
			// A null ServantObject means the ORB refuses a direct local call; this surfaces as a
			// CORBA system exception, with no fallback to the remote path.
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		}
		TrunkOperations _self = (TrunkOperations) _so.servant;
		try {
			// Arguments reach the servant by reference, with no marshalling copy, so the servant
			// may fill the caller's holder directly.
			_self.getBulkOpticsStats(debug_id,dataIn);
		} finally {
			// Must pair with _servant_preinvoke on every exit, including exceptions thrown by the
			// servant, or the ORB's per-call state is not cleaned up.
			_servant_postinvoke(_so);
		}
	}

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
				// The struct is marshalled after debug_id; the write order must match the IDL
				// parameter order, or the server reads fields misaligned.
				sellatix.cms.idl.Dwdm.sDwdmCardConfigHelper.write(_os,dataIn);
				_is = _invoke(_os);
				// No result is read; a successful reply just completes the call, and only declared
				// exceptions carry information back.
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
				// The enum is written before the short; swapping the two writes would still
				// compile but corrupt the request on the wire.
				sellatix.cms.idl.Common.eIntervalTypeHelper.write(_os,intervalToReturnDataFor);
				// numIntervalsBack is sent as a signed 16-bit short, so its Java range of -32768
				// to 32767 is carried unchanged.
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

	public short getRegenPeerSlot(int debug_id) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
	{
		while(!this._is_local()) {
			org.omg.CORBA.portable.InputStream _is = null;
			try {
				org.omg.CORBA.portable.OutputStream _os = _request("getRegenPeerSlot",true);
				_os.write_ulong(debug_id);
				_is = _invoke(_os);
				// The slot arrives as an unsigned short but is returned in a signed Java short;
				// values above 32767 appear negative, for example 65535 reads as -1.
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

	public int getOpticsPmValidIntervals(int debug_id) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface
	{
		while(!this._is_local()) {
			org.omg.CORBA.portable.InputStream _is = null;
			try {
				org.omg.CORBA.portable.OutputStream _os = _request("getOpticsPmValidIntervals",true);
				_os.write_ulong(debug_id);
				_is = _invoke(_os);
				// read_long is a 32-bit CORBA long, which fits a Java int exactly with no sign
				// reinterpretation.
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

	public sellatix.cms.idl.Dwdm.eTermMode getDefaultTermMode(sellatix.cms.idl.Equipment.eEqType eqType) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
	{
		while(!this._is_local()) {
			org.omg.CORBA.portable.InputStream _is = null;
			try {
				org.omg.CORBA.portable.OutputStream _os = _request("getDefaultTermMode",true);
				// This call takes no debug_id; the equipment type is the only argument, and the
				// exceptions are equipment-level rather than interface-level.
				sellatix.cms.idl.Equipment.eEqTypeHelper.write(_os,eqType);
				_is = _invoke(_os);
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
				// description is sent as a signed CORBA long, unlike debug_id, which goes out as
				// an unsigned long.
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
				// This operation raises the generic If config error rather than the Dwdm detailed
				// config error that the other setters declare, so callers must catch a different
				// type here.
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
			_self.setAisSquelchMode(debug_id,newMode);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	public boolean getDefaultG709OTN(sellatix.cms.idl.Equipment.eEqType eqType) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
	{
		while(!this._is_local()) {
			org.omg.CORBA.portable.InputStream _is = null;
			try {
				org.omg.CORBA.portable.OutputStream _os = _request("getDefaultG709OTN",true);
				sellatix.cms.idl.Equipment.eEqTypeHelper.write(_os,eqType);
				_is = _invoke(_os);
				// A CORBA boolean is one octet; the stream maps it straight to a Java boolean.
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

	public void setDefaultFECThresholds(sellatix.cms.idl.Equipment.eEqType eqType1, sellatix.cms.idl.Equipment.eEqType eqType2, sellatix.cms.idl.Common.eIntervalType pmInterval, sellatix.cms.idl.Dwdm.eDwdmFecMode fecSetID, sellatix.cms.idl.Dwdm.sFECPmThresholds thresholds) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
	{
		while(!this._is_local()) {
			org.omg.CORBA.portable.InputStream _is = null;
			try {
				org.omg.CORBA.portable.OutputStream _os = _request("setDefaultFECThresholds",true);
				// Both equipment types are written in the order given; the server tells them apart
				// only by position, so passing them in swapped order is accepted silently.
				sellatix.cms.idl.Equipment.eEqTypeHelper.write(_os,eqType1);
				sellatix.cms.idl.Equipment.eEqTypeHelper.write(_os,eqType2);
				sellatix.cms.idl.Common.eIntervalTypeHelper.write(_os,pmInterval);
				sellatix.cms.idl.Dwdm.eDwdmFecModeHelper.write(_os,fecSetID);
				// The thresholds struct is written last, after the FEC mode, following the IDL
				// signature.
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


	public sellatix.cms.idl.Common.sEtherMacAddr getMacAddress(int debug_id) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
	{
		while(!this._is_local()) {
			org.omg.CORBA.portable.InputStream _is = null;
			try {
				org.omg.CORBA.portable.OutputStream _os = _request("getMacAddress",true);
				_os.write_ulong(debug_id);
				_is = _invoke(_os);
				// The MAC address is read as a whole struct, so its layout must match the server's
				// IDL definition exactly.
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

}
