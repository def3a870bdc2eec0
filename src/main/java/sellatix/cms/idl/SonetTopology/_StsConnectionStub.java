/*
 * Gives a client a Java object that implements StsConnection by sending each call either through
 * the ORB or to a servant in the same process. Every method follows one pattern. While the
 * reference is not local, it writes its arguments in parameter order into a request named after
 * the IDL operation or attribute accessor, invokes it, and reads the typed result. A user
 * exception in the reply is matched by repository id and rebuilt through its helper. When the
 * reference is local, or becomes local during a retry, the call goes to the servant between
 * _servant_preinvoke and _servant_postinvoke, checked against the operations class loaded once
 * when the class initializes.
 */
package sellatix.cms.idl.SonetTopology;

/**
 * Client stub for StsConnection. Remote calls are retried when the ORB asks for a remarshal;
 * local calls are dispatched directly to the servant.
 */
public class _StsConnectionStub
	extends org.omg.CORBA.portable.ObjectImpl
	implements sellatix.cms.idl.SonetTopology.StsConnection
{
	/**
	 * Repository ids this stub reports, most derived first, then the base interface
	 * StsCircuitPart, so the object presents both types. Each string, version suffix included, has
	 * to match the server's ids exactly.
	 */
	private String[] ids = {"IDL:SonetTopology/StsConnection:1.0","IDL:SonetTopology/StsCircuitPart:1.0"};
	/**
	 * Returns the field itself, not a copy, so a caller that writes into the array changes what
	 * this stub reports from then on.
	 */
	public String[] _ids() { return ids; }

	/**
	 * Sets the holdoff time. The int is marshalled as an IDL unsigned long, which sends its 32
	 * bits unchanged: a Java value of -1 reaches the server as 4294967295, and 0 to 2147483647
	 * arrive as written. Range and connection-type failures come back as the two declared checked
	 * exceptions, whether the call goes remote or local.
	 */
	public void setHoldoffTime (int holdoffTime)
		throws sellatix.cms.idl.Common.xInvalidRange,sellatix.cms.idl.SonetTopology.xConnectionTypeError
	{
			// The condition is tested again after every remarshal, so a reference that turns local
			// while retrying drops out of the loop to the servant path below instead of being sent
			// again.
			while (!this._is_local()) {
				// Declared outside the try so the finally block can release whatever reply was
				// obtained. It stays null when the request fails before any reply arrives.
				org.omg.CORBA.portable.InputStream _in = null;
				// A RemarshalException lands in the empty catch below, so control reaches the end
				// of this try, runs the finally and goes round the loop with a fresh request.
				try {
					// Builds a new request on every pass with a response expected, so a retried
					// call marshals all its arguments again instead of reusing a partly written
					// stream.
					org.omg.CORBA.portable.OutputStream _out = _request("setHoldoffTime",true);
	// Arguments go out in the IDL parameter order, because the server reads them by position; here
	// there is only the one unsigned long.
	_out.write_ulong(holdoffTime);
					// Blocks until the reply arrives. A user exception comes back as
					// ApplicationException, a request to resend as RemarshalException, and CORBA
					// system exceptions leave the method untouched, after the finally has run.
					_in = _invoke(_out);
					// A void operation has nothing to read, but returning from inside the try
					// still passes through the finally, so the reply is always released.
					return;
				} catch(org.omg.CORBA.portable.RemarshalException re) {
				} catch(org.omg.CORBA.portable.ApplicationException ae) {
					// The repository id names which declared exception the server raised; it is
					// compared against each expected id in turn.
					String _id = ae.getId();
					// On a match the exception body is read from the reply stream by its helper
					// and rethrown as the declared checked type, keeping the server's field
					// values.
					if (_id.equals("IDL:Common/xInvalidRange:1.0")) {
						throw sellatix.cms.idl.Common.xInvalidRangeHelper.read(ae.getInputStream());
					}
					if (_id.equals("IDL:SonetTopology/xConnectionTypeError:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read(ae.getInputStream());
					}
					// An id outside the declared list cannot be rethrown as a checked exception,
					// so it is wrapped in an unchecked one that carries only the id. The exception
					// body in the stream is never read.
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					// Runs on every exit from the try, whether by return, rethrow or retry, and
					// gives the reply stream back to the ORB before the next pass or the return.
					_releaseReply(_in);
				}
			}
			// Asks the ORB for the servant behind the local reference, typed against _opsClass.
			// The operation name must be the same string used for the remote request.
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setHoldoffTime",_opsClass);
			// A null answer means the local shortcut cannot be used. The loop above is no longer
			// entered once the reference is local, so the call fails with a CORBA system exception
			// instead of falling back to a remote request.
			if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			// The cast relies on _servant_preinvoke having been given _opsClass as the expected
			// type. The servant is reached through its operations interface, not through this
			// stub.
			StsConnectionOperations _self = (StsConnectionOperations) _so.servant;
			try {
				// Exceptions thrown by the servant pass through unchanged, with no repository-id
				// matching, because nothing is marshalled on the local path.
				_self.setHoldoffTime(holdoffTime);
			} finally {
				// Each preinvoke that returned a servant is paired with this call in a finally, so
				// the ORB's per-call state is released even when the servant throws.
				_servant_postinvoke(_so);
			}
	}

	/**
	 * Sends the new name as an IDL string. xInvalidCircuitName is the only declared failure, so
	 * any other user exception id from the server reaches the caller as a RuntimeException. The
	 * stub checks nothing about the name itself before marshalling it.
	 */
	public void setConnectionName (String name)
		throws sellatix.cms.idl.Circuits.xInvalidCircuitName
	{
			while (!this._is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("setConnectionName",true);
	// The string is the whole request body, with no other arguments before or after it.
	_out.write_string(name);
					_in = _invoke(_out);
					return;
				} catch(org.omg.CORBA.portable.RemarshalException re) {
				} catch(org.omg.CORBA.portable.ApplicationException ae) {
					String _id = ae.getId();
					if (_id.equals("IDL:Circuits/xInvalidCircuitName:1.0")) {
						throw sellatix.cms.idl.Circuits.xInvalidCircuitNameHelper.read(ae.getInputStream());
					}
					// Reached for every id other than xInvalidCircuitName, including ids that
					// other operations in this stub do declare.
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_in);
				}
			}
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setConnectionName",_opsClass);
			if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			StsConnectionOperations _self = (StsConnectionOperations) _so.servant;
			try {
				// The local servant receives the same String reference the caller passed in, with
				// no marshalling step in between.
				_self.setConnectionName(name);
			} finally {
				_servant_postinvoke(_so);
			}
	}

	/**
	 * Reads the reverse-direction holdoff time, an IDL unsigned long, into a Java int. A server
	 * value above 2147483647 comes back negative: 3000000000 reads as -1294967296. No user
	 * exceptions are declared, so any ApplicationException ends as RuntimeException.
	 */
	public int getReverseHoldoffTime ()
	{
			while (!this._is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("getReverseHoldoffTime",true);
					_in = _invoke(_out);
					// The result is read inside the try, before the finally hands the reply stream
					// back to the ORB.
					int __result = _in.read_ulong();
					return __result;
				} catch(org.omg.CORBA.portable.RemarshalException re) {
				} catch(org.omg.CORBA.portable.ApplicationException ae) {
					String _id = ae.getId();
					// With no declared exceptions, every user exception id from the server ends up
					// here.
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_in);
				}
			}
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getReverseHoldoffTime",_opsClass);
			if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			StsConnectionOperations _self = (StsConnectionOperations) _so.servant;
			try {
				return _self.getReverseHoldoffTime();
			} finally {
				_servant_postinvoke(_so);
			}
	}

	/**
	 * Attribute getter, which is why the operation name on both paths carries the _get_ prefix.
	 * The sequence in the reply is read by its list helper into an array; on the local path the
	 * servant's own array is returned.
	 */
	public sellatix.cms.idl.SonetTopology.sBridgePortAssociation[] bridgePortAssociationList ()
	{
			while (!this._is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					// The _get_ prefix is the CORBA naming rule for attribute reads; the same
					// string is passed to _servant_preinvoke below so both paths name the same
					// operation.
					org.omg.CORBA.portable.OutputStream _out = _request("_get_bridgePortAssociationList",true);
					_in = _invoke(_out);
					// The whole sequence is read here, before the finally releases the reply
					// stream.
					sellatix.cms.idl.SonetTopology.sBridgePortAssociation[] __result = sellatix.cms.idl.SonetTopology.sBridgePortAssociationListHelper.read(_in);
					return __result;
				} catch(org.omg.CORBA.portable.RemarshalException re) {
				} catch(org.omg.CORBA.portable.ApplicationException ae) {
					String _id = ae.getId();
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_in);
				}
			}
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_bridgePortAssociationList",_opsClass);
			if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			StsConnectionOperations _self = (StsConnectionOperations) _so.servant;
			try {
				return _self.bridgePortAssociationList();
			} finally {
				_servant_postinvoke(_so);
			}
	}

	/**
	 * Sets the SF level for one path. The short is written first and the path structure second,
	 * matching the parameter order the server reads. The level is a signed IDL short, so -32768 to
	 * 32767 cross unchanged.
	 */
	public void setUpsrSfBerLevelForPath (short level, sellatix.cms.idl.SonetMedia.sStsPathDef path)
		throws sellatix.cms.idl.SonetTopology.xInvalidPath,sellatix.cms.idl.SonetTopology.xConnectionTypeError
	{
			while (!this._is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("setUpsrSfBerLevelForPath",true);
	// Signed write: a Java short needs no reinterpretation here, unlike the unsigned index in
	// getSwitchCount.
	_out.write_short(level);
	// The path struct is written field by field by its helper after the level; swapping these two
	// lines would shift every field the server reads.
	sellatix.cms.idl.SonetMedia.sStsPathDefHelper.write(_out,path);
					_in = _invoke(_out);
					return;
				} catch(org.omg.CORBA.portable.RemarshalException re) {
				} catch(org.omg.CORBA.portable.ApplicationException ae) {
					String _id = ae.getId();
					// The two ids are distinct strings, so at most one branch can match a given
					// reply; the order of the tests does not change which exception is thrown.
					if (_id.equals("IDL:SonetTopology/xInvalidPath:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xInvalidPathHelper.read(ae.getInputStream());
					}
					if (_id.equals("IDL:SonetTopology/xConnectionTypeError:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read(ae.getInputStream());
					}
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_in);
				}
			}
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setUpsrSfBerLevelForPath",_opsClass);
			if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			StsConnectionOperations _self = (StsConnectionOperations) _so.servant;
			try {
				_self.setUpsrSfBerLevelForPath(level,path);
			} finally {
				_servant_postinvoke(_so);
			}
	}

	/**
	 * Fetches the reverse-direction statistic for an interval type and index. The index is sent as
	 * an IDL unsigned short, so a Java short of -1 reaches the server as 65535, and only 0 to
	 * 32767 mean the same on both sides. Three exceptions are declared.
	 */
	public sellatix.cms.idl.Common.sPmStat getReverseSwitchCount (sellatix.cms.idl.Common.eIntervalType intervalType, short index)
		throws sellatix.cms.idl.If.xInternalCommError,sellatix.cms.idl.SonetTopology.xConnectionTypeError,sellatix.cms.idl.OnsError.xProvisionError
	{
			while (!this._is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("getReverseSwitchCount",true);
	// The interval enum goes first, then the index; the server reads them in that order.
	sellatix.cms.idl.Common.eIntervalTypeHelper.write(_out,intervalType);
	// Unsigned write of a signed Java short: the 16 bits are sent as they are, so -2 arrives as
	// 65534.
	_out.write_ushort(index);
					_in = _invoke(_out);
					// The statistic struct is rebuilt from the reply by its helper; on the local
					// path the servant's own object is returned instead.
					sellatix.cms.idl.Common.sPmStat __result = sellatix.cms.idl.Common.sPmStatHelper.read(_in);
					return __result;
				} catch(org.omg.CORBA.portable.RemarshalException re) {
				} catch(org.omg.CORBA.portable.ApplicationException ae) {
					String _id = ae.getId();
					if (_id.equals("IDL:If/xInternalCommError:1.0")) {
						throw sellatix.cms.idl.If.xInternalCommErrorHelper.read(ae.getInputStream());
					}
					if (_id.equals("IDL:SonetTopology/xConnectionTypeError:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read(ae.getInputStream());
					}
					if (_id.equals("IDL:OnsError/xProvisionError:1.0")) {
						throw sellatix.cms.idl.OnsError.xProvisionErrorHelper.read(ae.getInputStream());
					}
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_in);
				}
			}
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getReverseSwitchCount",_opsClass);
			if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			StsConnectionOperations _self = (StsConnectionOperations) _so.servant;
			try {
				return _self.getReverseSwitchCount(intervalType,index);
			} finally {
				_servant_postinvoke(_so);
			}
	}

	/**
	 * Attribute getter paired with the setter overload of the same name later in the class; both
	 * use the _get_ and _set_ operation forms, and the value is a signed short read with no
	 * conversion.
	 */
	public short upsrSfBerLevel ()
	{
			while (!this._is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("_get_upsrSfBerLevel",true);
					_in = _invoke(_out);
					short __result = _in.read_short();
					return __result;
				} catch(org.omg.CORBA.portable.RemarshalException re) {
				} catch(org.omg.CORBA.portable.ApplicationException ae) {
					String _id = ae.getId();
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_in);
				}
			}
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_upsrSfBerLevel",_opsClass);
			if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			StsConnectionOperations _self = (StsConnectionOperations) _so.servant;
			try {
				return _self.upsrSfBerLevel();
			} finally {
				_servant_postinvoke(_so);
			}
	}

	/**
	 * Attribute setter sent as _set_circuitId with the identifier struct as its only argument. It
	 * declares no user exceptions, so a server-side rejection can only reach the caller as
	 * RuntimeException or a CORBA system exception.
	 */
	public void circuitId (sellatix.cms.idl.Circuits.sCircuitId circuitId)
	{
			while (!this._is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("_set_circuitId",true);
	// The struct helper writes every field of the identifier; the request carries nothing else.
	sellatix.cms.idl.Circuits.sCircuitIdHelper.write(_out,circuitId);
					_in = _invoke(_out);
					return;
				} catch(org.omg.CORBA.portable.RemarshalException re) {
				} catch(org.omg.CORBA.portable.ApplicationException ae) {
					String _id = ae.getId();
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_in);
				}
			}
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_set_circuitId",_opsClass);
			if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			StsConnectionOperations _self = (StsConnectionOperations) _so.servant;
			try {
				_self.circuitId(circuitId);
			} finally {
				_servant_postinvoke(_so);
			}
	}

	/**
	 * Reads the SD level attribute through _get_upsrSdBerLevel; the overload taking a short sends
	 * _set_upsrSdBerLevel, so together they form one read-write attribute on the wire.
	 */
	public short upsrSdBerLevel ()
	{
			while (!this._is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("_get_upsrSdBerLevel",true);
					_in = _invoke(_out);
					short __result = _in.read_short();
					return __result;
				} catch(org.omg.CORBA.portable.RemarshalException re) {
				} catch(org.omg.CORBA.portable.ApplicationException ae) {
					String _id = ae.getId();
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_in);
				}
			}
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_upsrSdBerLevel",_opsClass);
			if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			StsConnectionOperations _self = (StsConnectionOperations) _so.servant;
			try {
				return _self.upsrSdBerLevel();
			} finally {
				_servant_postinvoke(_so);
			}
	}

	/**
	 * Read side of setHoldoffTime: what that method writes as an unsigned long is read back into
	 * an int, so a value stored as 4294967295 returns as -1, mirroring the setter's conversion.
	 */
	public int getHoldoffTime ()
	{
			while (!this._is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("getHoldoffTime",true);
					_in = _invoke(_out);
					// read_ulong returns a Java int holding the raw 32 bits; callers needing the
					// unsigned value can widen it with Integer.toUnsignedLong.
					int __result = _in.read_ulong();
					return __result;
				} catch(org.omg.CORBA.portable.RemarshalException re) {
				} catch(org.omg.CORBA.portable.ApplicationException ae) {
					String _id = ae.getId();
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_in);
				}
			}
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getHoldoffTime",_opsClass);
			if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			StsConnectionOperations _self = (StsConnectionOperations) _so.servant;
			try {
				return _self.getHoldoffTime();
			} finally {
				_servant_postinvoke(_so);
			}
	}

	/**
	 * Returns the reverse-direction switch flag as an IDL boolean. Unlike most getters here it
	 * declares xConnectionTypeError, so the server can reject the read for the connection's type
	 * instead of answering.
	 */
	public boolean getReverseUpsrSwitchOnPdiP ()
		throws sellatix.cms.idl.SonetTopology.xConnectionTypeError
	{
			while (!this._is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("getReverseUpsrSwitchOnPdiP",true);
					_in = _invoke(_out);
					boolean __result = _in.read_boolean();
					return __result;
				} catch(org.omg.CORBA.portable.RemarshalException re) {
				} catch(org.omg.CORBA.portable.ApplicationException ae) {
					String _id = ae.getId();
					// The only declared id for this read; anything else falls to the
					// RuntimeException below.
					if (_id.equals("IDL:SonetTopology/xConnectionTypeError:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read(ae.getInputStream());
					}
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_in);
				}
			}
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getReverseUpsrSwitchOnPdiP",_opsClass);
			if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			StsConnectionOperations _self = (StsConnectionOperations) _so.servant;
			try {
				return _self.getReverseUpsrSwitchOnPdiP();
			} finally {
				_servant_postinvoke(_so);
			}
	}

	/**
	 * Sets the reverse-direction SF level with one signed short. Besides the type error it
	 * declares xProvisionError, so a caller must handle both checked exceptions even on the local
	 * path, where the servant may throw either.
	 */
	public void setReverseUpsrSfBerLevel (short level)
		throws sellatix.cms.idl.SonetTopology.xConnectionTypeError,sellatix.cms.idl.OnsError.xProvisionError
	{
			while (!this._is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("setReverseUpsrSfBerLevel",true);
	_out.write_short(level);
					_in = _invoke(_out);
					return;
				} catch(org.omg.CORBA.portable.RemarshalException re) {
				} catch(org.omg.CORBA.portable.ApplicationException ae) {
					String _id = ae.getId();
					if (_id.equals("IDL:SonetTopology/xConnectionTypeError:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read(ae.getInputStream());
					}
					// Provisioning failures are matched second; the branch reads the exception
					// body from the same reply stream as any other.
					if (_id.equals("IDL:OnsError/xProvisionError:1.0")) {
						throw sellatix.cms.idl.OnsError.xProvisionErrorHelper.read(ae.getInputStream());
					}
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_in);
				}
			}
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setReverseUpsrSfBerLevel",_opsClass);
			if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			StsConnectionOperations _self = (StsConnectionOperations) _so.servant;
			try {
				_self.setReverseUpsrSfBerLevel(level);
			} finally {
				_servant_postinvoke(_so);
			}
	}

	/**
	 * Sends the new connection type through its enum helper. Five exceptions are declared, tested
	 * one after another against the reply id and each rethrown as its own type, so a caller can
	 * tell which condition blocked the change.
	 */
	public void changeIntendedType (sellatix.cms.idl.SonetTopology.eConnectionType type)
		throws sellatix.cms.idl.SonetTopology.xConnectionInTestAccess,sellatix.cms.idl.SonetTopology.xConnectionInLoopback,sellatix.cms.idl.SonetTopology.xConnectionInTopologyUpgrade,sellatix.cms.idl.SonetTopology.xConnectionTypeError,sellatix.cms.idl.SonetTopology.xConnectionInRoll
	{
			while (!this._is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("changeIntendedType",true);
	// The enum helper writes the value in its IDL encoding; this is the request's only argument.
	sellatix.cms.idl.SonetTopology.eConnectionTypeHelper.write(_out,type);
					_in = _invoke(_out);
					return;
				} catch(org.omg.CORBA.portable.RemarshalException re) {
				} catch(org.omg.CORBA.portable.ApplicationException ae) {
					String _id = ae.getId();
					if (_id.equals("IDL:SonetTopology/xConnectionInTestAccess:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xConnectionInTestAccessHelper.read(ae.getInputStream());
					}
					if (_id.equals("IDL:SonetTopology/xConnectionInLoopback:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xConnectionInLoopbackHelper.read(ae.getInputStream());
					}
					if (_id.equals("IDL:SonetTopology/xConnectionInTopologyUpgrade:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xConnectionInTopologyUpgradeHelper.read(ae.getInputStream());
					}
					if (_id.equals("IDL:SonetTopology/xConnectionTypeError:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read(ae.getInputStream());
					}
					if (_id.equals("IDL:SonetTopology/xConnectionInRoll:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xConnectionInRollHelper.read(ae.getInputStream());
					}
					// Any id other than the five listed, for example one from removeOutput's list,
					// is not rethrown as checked but wrapped here.
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_in);
				}
			}
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("changeIntendedType",_opsClass);
			if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			StsConnectionOperations _self = (StsConnectionOperations) _so.servant;
			try {
				_self.changeIntendedType(type);
			} finally {
				_servant_postinvoke(_so);
			}
	}

	/**
	 * Reads the attribute listing admin states, decoded by the admin-state list helper into an
	 * array. It takes no arguments and declares no exceptions.
	 */
	public sellatix.cms.idl.Common.eAdminState[] validStates ()
	{
			while (!this._is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("_get_validStates",true);
					_in = _invoke(_out);
					// The sequence helper reads the length and then each enum element from the
					// reply before the stream is released.
					sellatix.cms.idl.Common.eAdminState[] __result = sellatix.cms.idl.Common.sAdminStateListHelper.read(_in);
					return __result;
				} catch(org.omg.CORBA.portable.RemarshalException re) {
				} catch(org.omg.CORBA.portable.ApplicationException ae) {
					String _id = ae.getId();
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_in);
				}
			}
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_validStates",_opsClass);
			if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			StsConnectionOperations _self = (StsConnectionOperations) _so.servant;
			try {
				return _self.validStates();
			} finally {
				_servant_postinvoke(_so);
			}
	}

	/**
	 * Sets the protection operation for one path. The enum is written first and the path second.
	 * Four exceptions are declared, including an internal communication error, which arrives as an
	 * ordinary checked exception read from the reply like the others.
	 */
	public void setProtectionOpForPath (sellatix.cms.idl.SonetTopology.eProtectionOp op, sellatix.cms.idl.SonetMedia.sStsPathDef path)
		throws sellatix.cms.idl.SonetTopology.xInvalidPath,sellatix.cms.idl.If.xInternalCommError,sellatix.cms.idl.SonetTopology.xConnectionTypeError,sellatix.cms.idl.SonetTopology.xInvalidProtectionOp
	{
			while (!this._is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("setProtectionOpForPath",true);
	// Order on the wire is enum then path, matching the parameter list; the per-path setters here
	// put their value before the path.
	sellatix.cms.idl.SonetTopology.eProtectionOpHelper.write(_out,op);
	sellatix.cms.idl.SonetMedia.sStsPathDefHelper.write(_out,path);
					_in = _invoke(_out);
					return;
				} catch(org.omg.CORBA.portable.RemarshalException re) {
				} catch(org.omg.CORBA.portable.ApplicationException ae) {
					String _id = ae.getId();
					if (_id.equals("IDL:SonetTopology/xInvalidPath:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xInvalidPathHelper.read(ae.getInputStream());
					}
					if (_id.equals("IDL:If/xInternalCommError:1.0")) {
						throw sellatix.cms.idl.If.xInternalCommErrorHelper.read(ae.getInputStream());
					}
					if (_id.equals("IDL:SonetTopology/xConnectionTypeError:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read(ae.getInputStream());
					}
					if (_id.equals("IDL:SonetTopology/xInvalidProtectionOp:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xInvalidProtectionOpHelper.read(ae.getInputStream());
					}
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_in);
				}
			}
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setProtectionOpForPath",_opsClass);
			if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			StsConnectionOperations _self = (StsConnectionOperations) _so.servant;
			try {
				_self.setProtectionOpForPath(op,path);
			} finally {
				_servant_postinvoke(_so);
			}
	}

	/**
	 * Forward-direction twin of getReverseSwitchCount, with the same arguments, wire types and
	 * exceptions; only the operation name differs, so both must change together when the interface
	 * does.
	 */
	public sellatix.cms.idl.Common.sPmStat getSwitchCount (sellatix.cms.idl.Common.eIntervalType intervalType, short index)
		throws sellatix.cms.idl.If.xInternalCommError,sellatix.cms.idl.SonetTopology.xConnectionTypeError,sellatix.cms.idl.OnsError.xProvisionError
	{
			while (!this._is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("getSwitchCount",true);
	sellatix.cms.idl.Common.eIntervalTypeHelper.write(_out,intervalType);
	// Same unsigned reinterpretation as the reverse variant: a Java index of -1 is sent as 65535.
	_out.write_ushort(index);
					_in = _invoke(_out);
					// The struct is read before the finally releases the reply, as in every getter
					// of this stub.
					sellatix.cms.idl.Common.sPmStat __result = sellatix.cms.idl.Common.sPmStatHelper.read(_in);
					return __result;
				} catch(org.omg.CORBA.portable.RemarshalException re) {
				} catch(org.omg.CORBA.portable.ApplicationException ae) {
					String _id = ae.getId();
					if (_id.equals("IDL:If/xInternalCommError:1.0")) {
						throw sellatix.cms.idl.If.xInternalCommErrorHelper.read(ae.getInputStream());
					}
					if (_id.equals("IDL:SonetTopology/xConnectionTypeError:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read(ae.getInputStream());
					}
					if (_id.equals("IDL:OnsError/xProvisionError:1.0")) {
						throw sellatix.cms.idl.OnsError.xProvisionErrorHelper.read(ae.getInputStream());
					}
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_in);
				}
			}
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getSwitchCount",_opsClass);
			if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			StsConnectionOperations _self = (StsConnectionOperations) _so.servant;
			try {
				return _self.getSwitchCount(intervalType,index);
			} finally {
				_servant_postinvoke(_so);
			}
	}

	/**
	 * Takes no arguments and declares no exceptions, so the request body is empty and the
	 * service-state struct is read back through its helper.
	 */
	public sellatix.cms.idl.Common.sServiceState getServiceState ()
	{
			while (!this._is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("getServiceState",true);
					_in = _invoke(_out);
					sellatix.cms.idl.Common.sServiceState __result = sellatix.cms.idl.Common.sServiceStateHelper.read(_in);
					return __result;
				} catch(org.omg.CORBA.portable.RemarshalException re) {
				} catch(org.omg.CORBA.portable.ApplicationException ae) {
					String _id = ae.getId();
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_in);
				}
			}
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getServiceState",_opsClass);
			if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			StsConnectionOperations _self = (StsConnectionOperations) _so.servant;
			try {
				return _self.getServiceState();
			} finally {
				_servant_postinvoke(_so);
			}
	}

	/**
	 * Attribute getter for the reverse-direction protection operation. Writing it uses
	 * setReverseProtectionOp, an ordinary operation rather than a _set_ accessor, so reads and
	 * writes use different naming forms.
	 */
	public sellatix.cms.idl.SonetTopology.eProtectionOp reverseProtectionOp ()
	{
			while (!this._is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("_get_reverseProtectionOp",true);
					_in = _invoke(_out);
					sellatix.cms.idl.SonetTopology.eProtectionOp __result = sellatix.cms.idl.SonetTopology.eProtectionOpHelper.read(_in);
					return __result;
				} catch(org.omg.CORBA.portable.RemarshalException re) {
				} catch(org.omg.CORBA.portable.ApplicationException ae) {
					String _id = ae.getId();
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_in);
				}
			}
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_reverseProtectionOp",_opsClass);
			if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			StsConnectionOperations _self = (StsConnectionOperations) _so.servant;
			try {
				return _self.reverseProtectionOp();
			} finally {
				_servant_postinvoke(_so);
			}
	}

	/**
	 * Removes the given path as an output. Seven exceptions are declared and matched against the
	 * reply id in the order listed; the path struct is the only argument.
	 */
	public void removeOutput (sellatix.cms.idl.SonetMedia.sStsPathDef path)
		throws sellatix.cms.idl.SonetTopology.xConnectionInTestAccess,sellatix.cms.idl.SonetTopology.xInvalidPath,sellatix.cms.idl.SonetTopology.xConnectionInLoopback,sellatix.cms.idl.SonetTopology.xDeleteInstead,sellatix.cms.idl.SonetTopology.xConnectionInTopologyUpgrade,sellatix.cms.idl.SonetTopology.xConnectionTypeError,sellatix.cms.idl.SonetTopology.xConnectionInRoll
	{
			while (!this._is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("removeOutput",true);
	// The path struct is the only data in the request.
	sellatix.cms.idl.SonetMedia.sStsPathDefHelper.write(_out,path);
					_in = _invoke(_out);
					return;
				} catch(org.omg.CORBA.portable.RemarshalException re) {
				} catch(org.omg.CORBA.portable.ApplicationException ae) {
					String _id = ae.getId();
					if (_id.equals("IDL:SonetTopology/xConnectionInTestAccess:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xConnectionInTestAccessHelper.read(ae.getInputStream());
					}
					if (_id.equals("IDL:SonetTopology/xInvalidPath:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xInvalidPathHelper.read(ae.getInputStream());
					}
					if (_id.equals("IDL:SonetTopology/xConnectionInLoopback:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xConnectionInLoopbackHelper.read(ae.getInputStream());
					}
					if (_id.equals("IDL:SonetTopology/xDeleteInstead:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xDeleteInsteadHelper.read(ae.getInputStream());
					}
					if (_id.equals("IDL:SonetTopology/xConnectionInTopologyUpgrade:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xConnectionInTopologyUpgradeHelper.read(ae.getInputStream());
					}
					if (_id.equals("IDL:SonetTopology/xConnectionTypeError:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read(ae.getInputStream());
					}
					if (_id.equals("IDL:SonetTopology/xConnectionInRoll:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xConnectionInRollHelper.read(ae.getInputStream());
					}
					// An id not among the seven above is wrapped here, with its body left unread
					// in the stream that the finally releases.
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_in);
				}
			}
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("removeOutput",_opsClass);
			if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			StsConnectionOperations _self = (StsConnectionOperations) _so.servant;
			try {
				_self.removeOutput(path);
			} finally {
				_servant_postinvoke(_so);
			}
	}

	/**
	 * SD counterpart of setReverseUpsrSfBerLevel, with the same signed short argument and the same
	 * two declared exceptions.
	 */
	public void setReverseUpsrSdBerLevel (short level)
		throws sellatix.cms.idl.SonetTopology.xConnectionTypeError,sellatix.cms.idl.OnsError.xProvisionError
	{
			while (!this._is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("setReverseUpsrSdBerLevel",true);
	_out.write_short(level);
					_in = _invoke(_out);
					return;
				} catch(org.omg.CORBA.portable.RemarshalException re) {
				} catch(org.omg.CORBA.portable.ApplicationException ae) {
					String _id = ae.getId();
					// Same two-way check as the SF variant: connection-type error first,
					// provisioning error second.
					if (_id.equals("IDL:SonetTopology/xConnectionTypeError:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read(ae.getInputStream());
					}
					if (_id.equals("IDL:OnsError/xProvisionError:1.0")) {
						throw sellatix.cms.idl.OnsError.xProvisionErrorHelper.read(ae.getInputStream());
					}
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_in);
				}
			}
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setReverseUpsrSdBerLevel",_opsClass);
			if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			StsConnectionOperations _self = (StsConnectionOperations) _so.servant;
			try {
				_self.setReverseUpsrSdBerLevel(level);
			} finally {
				_servant_postinvoke(_so);
			}
	}

	/**
	 * Sends the target admin state and then the command enum. Five exceptions are declared and
	 * rebuilt from the reply; on the local path both enum values go straight to the servant.
	 */
	public void setAdminState (sellatix.cms.idl.Common.eAdminState state, sellatix.cms.idl.Common.eEdAdminStateCmd cmd)
		throws sellatix.cms.idl.SonetTopology.xTestAccessActive,sellatix.cms.idl.SonetTopology.xConnectionInLoopback,sellatix.cms.idl.If.xInvalidState,sellatix.cms.idl.SonetTopology.xNoSuchConnection,sellatix.cms.idl.SonetTopology.xConnectionInRoll
	{
			while (!this._is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("setAdminState",true);
	// State first, command second, matching the parameter order the server reads.
	sellatix.cms.idl.Common.eAdminStateHelper.write(_out,state);
	sellatix.cms.idl.Common.eEdAdminStateCmdHelper.write(_out,cmd);
					_in = _invoke(_out);
					return;
				} catch(org.omg.CORBA.portable.RemarshalException re) {
				} catch(org.omg.CORBA.portable.ApplicationException ae) {
					String _id = ae.getId();
					if (_id.equals("IDL:SonetTopology/xTestAccessActive:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xTestAccessActiveHelper.read(ae.getInputStream());
					}
					if (_id.equals("IDL:SonetTopology/xConnectionInLoopback:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xConnectionInLoopbackHelper.read(ae.getInputStream());
					}
					if (_id.equals("IDL:If/xInvalidState:1.0")) {
						throw sellatix.cms.idl.If.xInvalidStateHelper.read(ae.getInputStream());
					}
					// xNoSuchConnection is declared by this operation alone in this stub, so only
					// setAdminState can raise it as a checked exception.
					if (_id.equals("IDL:SonetTopology/xNoSuchConnection:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xNoSuchConnectionHelper.read(ae.getInputStream());
					}
					if (_id.equals("IDL:SonetTopology/xConnectionInRoll:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xConnectionInRollHelper.read(ae.getInputStream());
					}
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_in);
				}
			}
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setAdminState",_opsClass);
			if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			StsConnectionOperations _self = (StsConnectionOperations) _so.servant;
			try {
				_self.setAdminState(state,cmd);
			} finally {
				_servant_postinvoke(_so);
			}
	}

	/**
	 * Attribute getter returning the active path definitions, read with the same path list helper
	 * that paths uses; only the attribute name differs.
	 */
	public sellatix.cms.idl.SonetMedia.sStsPathDef[] activePaths ()
	{
			while (!this._is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("_get_activePaths",true);
					_in = _invoke(_out);
					sellatix.cms.idl.SonetMedia.sStsPathDef[] __result = sellatix.cms.idl.SonetMedia.sStsPathDefListHelper.read(_in);
					return __result;
				} catch(org.omg.CORBA.portable.RemarshalException re) {
				} catch(org.omg.CORBA.portable.ApplicationException ae) {
					String _id = ae.getId();
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_in);
				}
			}
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_activePaths",_opsClass);
			if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			StsConnectionOperations _self = (StsConnectionOperations) _so.servant;
			try {
				return _self.activePaths();
			} finally {
				_servant_postinvoke(_so);
			}
	}

	/**
	 * SD twin of setUpsrSfBerLevelForPath: the level short is written before the path struct, and
	 * the same two exceptions are declared.
	 */
	public void setUpsrSdBerLevelForPath (short level, sellatix.cms.idl.SonetMedia.sStsPathDef path)
		throws sellatix.cms.idl.SonetTopology.xInvalidPath,sellatix.cms.idl.SonetTopology.xConnectionTypeError
	{
			while (!this._is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("setUpsrSdBerLevelForPath",true);
	// Signed short first, then the path; the server reads in this order.
	_out.write_short(level);
	sellatix.cms.idl.SonetMedia.sStsPathDefHelper.write(_out,path);
					_in = _invoke(_out);
					return;
				} catch(org.omg.CORBA.portable.RemarshalException re) {
				} catch(org.omg.CORBA.portable.ApplicationException ae) {
					String _id = ae.getId();
					if (_id.equals("IDL:SonetTopology/xInvalidPath:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xInvalidPathHelper.read(ae.getInputStream());
					}
					if (_id.equals("IDL:SonetTopology/xConnectionTypeError:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read(ae.getInputStream());
					}
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_in);
				}
			}
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setUpsrSdBerLevelForPath",_opsClass);
			if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			StsConnectionOperations _self = (StsConnectionOperations) _so.servant;
			try {
				_self.setUpsrSdBerLevelForPath(level,path);
			} finally {
				_servant_postinvoke(_so);
			}
	}

	/**
	 * Read side of setConnectionName, returning an IDL string. No user exceptions are declared for
	 * the read, so every reply exception id ends as RuntimeException.
	 */
	public String getConnectionName ()
	{
			while (!this._is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("getConnectionName",true);
					_in = _invoke(_out);
					String __result = _in.read_string();
					return __result;
				} catch(org.omg.CORBA.portable.RemarshalException re) {
				} catch(org.omg.CORBA.portable.ApplicationException ae) {
					String _id = ae.getId();
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_in);
				}
			}
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getConnectionName",_opsClass);
			if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			StsConnectionOperations _self = (StsConnectionOperations) _so.servant;
			try {
				return _self.getConnectionName();
			} finally {
				_servant_postinvoke(_so);
			}
	}

	/**
	 * Per-path holdoff read. The path goes out, an unsigned long comes back into an int, with the
	 * same sign reinterpretation as getHoldoffTime for values above 2147483647.
	 */
	public int getHoldoffTimeForPath (sellatix.cms.idl.SonetMedia.sStsPathDef path)
		throws sellatix.cms.idl.SonetTopology.xInvalidPath,sellatix.cms.idl.SonetTopology.xConnectionTypeError
	{
			while (!this._is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("getHoldoffTimeForPath",true);
	sellatix.cms.idl.SonetMedia.sStsPathDefHelper.write(_out,path);
					_in = _invoke(_out);
					// Read after the path was accepted; an invalid path arrives as an
					// ApplicationException instead and never reaches this line.
					int __result = _in.read_ulong();
					return __result;
				} catch(org.omg.CORBA.portable.RemarshalException re) {
				} catch(org.omg.CORBA.portable.ApplicationException ae) {
					String _id = ae.getId();
					if (_id.equals("IDL:SonetTopology/xInvalidPath:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xInvalidPathHelper.read(ae.getInputStream());
					}
					if (_id.equals("IDL:SonetTopology/xConnectionTypeError:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read(ae.getInputStream());
					}
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_in);
				}
			}
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getHoldoffTimeForPath",_opsClass);
			if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			StsConnectionOperations _self = (StsConnectionOperations) _so.servant;
			try {
				return _self.getHoldoffTimeForPath(path);
			} finally {
				_servant_postinvoke(_so);
			}
	}

	/**
	 * Adds the path as an output. Ten exceptions are declared, the most of any method in this
	 * stub, and the reply id is compared with each in turn before the RuntimeException fallback.
	 */
	public void addOutput (sellatix.cms.idl.SonetMedia.sStsPathDef path)
		throws sellatix.cms.idl.SonetTopology.xInvalidPath,sellatix.cms.idl.SonetTopology.xConnectionTypeError,sellatix.cms.idl.SonetTopology.xInvalidDriDrop,sellatix.cms.idl.SonetTopology.xDropsExceedMax,sellatix.cms.idl.SonetTopology.xConnectionInRoll,sellatix.cms.idl.SonetTopology.xPathNotSupported,sellatix.cms.idl.SonetTopology.xPathInUse,sellatix.cms.idl.SonetTopology.xConnectionInTestAccess,sellatix.cms.idl.SonetTopology.xConnectionInLoopback,sellatix.cms.idl.SonetTopology.xConnectionInTopologyUpgrade
	{
			while (!this._is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("addOutput",true);
	// The path struct is the request's only argument.
	sellatix.cms.idl.SonetMedia.sStsPathDefHelper.write(_out,path);
					_in = _invoke(_out);
					return;
				} catch(org.omg.CORBA.portable.RemarshalException re) {
				} catch(org.omg.CORBA.portable.ApplicationException ae) {
					String _id = ae.getId();
					if (_id.equals("IDL:SonetTopology/xInvalidPath:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xInvalidPathHelper.read(ae.getInputStream());
					}
					if (_id.equals("IDL:SonetTopology/xConnectionTypeError:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read(ae.getInputStream());
					}
					if (_id.equals("IDL:SonetTopology/xInvalidDriDrop:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xInvalidDriDropHelper.read(ae.getInputStream());
					}
					if (_id.equals("IDL:SonetTopology/xDropsExceedMax:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xDropsExceedMaxHelper.read(ae.getInputStream());
					}
					if (_id.equals("IDL:SonetTopology/xConnectionInRoll:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xConnectionInRollHelper.read(ae.getInputStream());
					}
					if (_id.equals("IDL:SonetTopology/xPathNotSupported:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xPathNotSupportedHelper.read(ae.getInputStream());
					}
					if (_id.equals("IDL:SonetTopology/xPathInUse:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xPathInUseHelper.read(ae.getInputStream());
					}
					if (_id.equals("IDL:SonetTopology/xConnectionInTestAccess:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xConnectionInTestAccessHelper.read(ae.getInputStream());
					}
					if (_id.equals("IDL:SonetTopology/xConnectionInLoopback:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xConnectionInLoopbackHelper.read(ae.getInputStream());
					}
					if (_id.equals("IDL:SonetTopology/xConnectionInTopologyUpgrade:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xConnectionInTopologyUpgradeHelper.read(ae.getInputStream());
					}
					// Up to ten string comparisons run before this fallback; an id that differs
					// from those above only in its version suffix also ends here.
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_in);
				}
			}
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("addOutput",_opsClass);
			if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			StsConnectionOperations _self = (StsConnectionOperations) _so.servant;
			try {
				// The local servant receives the same path object, with no copy made by this stub.
				_self.addOutput(path);
			} finally {
				_servant_postinvoke(_so);
			}
	}

	/**
	 * Sets the holdoff time for one path: the value is written as an unsigned long, then the path
	 * struct. It declares xInvalidRange on top of the per-path pair, so an out-of-range value is
	 * reported separately from a bad path.
	 */
	public void setHoldoffTimeForPath (int holdoffTime, sellatix.cms.idl.SonetMedia.sStsPathDef path)
		throws sellatix.cms.idl.SonetTopology.xInvalidPath,sellatix.cms.idl.Common.xInvalidRange,sellatix.cms.idl.SonetTopology.xConnectionTypeError
	{
			while (!this._is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("setHoldoffTimeForPath",true);
	// The same 32-bit reinterpretation as setHoldoffTime applies: -1 is sent as 4294967295.
	_out.write_ulong(holdoffTime);
	// Path second, after the holdoff value, matching the parameter order.
	sellatix.cms.idl.SonetMedia.sStsPathDefHelper.write(_out,path);
					_in = _invoke(_out);
					return;
				} catch(org.omg.CORBA.portable.RemarshalException re) {
				} catch(org.omg.CORBA.portable.ApplicationException ae) {
					String _id = ae.getId();
					if (_id.equals("IDL:SonetTopology/xInvalidPath:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xInvalidPathHelper.read(ae.getInputStream());
					}
					if (_id.equals("IDL:Common/xInvalidRange:1.0")) {
						throw sellatix.cms.idl.Common.xInvalidRangeHelper.read(ae.getInputStream());
					}
					if (_id.equals("IDL:SonetTopology/xConnectionTypeError:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read(ae.getInputStream());
					}
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_in);
				}
			}
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setHoldoffTimeForPath",_opsClass);
			if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			StsConnectionOperations _self = (StsConnectionOperations) _so.servant;
			try {
				_self.setHoldoffTimeForPath(holdoffTime,path);
			} finally {
				_servant_postinvoke(_so);
			}
	}

	/**
	 * Attribute getter for the connection's path definitions, decoded with the same list helper as
	 * activePaths; it declares no exceptions.
	 */
	public sellatix.cms.idl.SonetMedia.sStsPathDef[] paths ()
	{
			while (!this._is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("_get_paths",true);
					_in = _invoke(_out);
					sellatix.cms.idl.SonetMedia.sStsPathDef[] __result = sellatix.cms.idl.SonetMedia.sStsPathDefListHelper.read(_in);
					return __result;
				} catch(org.omg.CORBA.portable.RemarshalException re) {
				} catch(org.omg.CORBA.portable.ApplicationException ae) {
					String _id = ae.getId();
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_in);
				}
			}
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_paths",_opsClass);
			if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			StsConnectionOperations _self = (StsConnectionOperations) _so.servant;
			try {
				return _self.paths();
			} finally {
				_servant_postinvoke(_so);
			}
	}

	/**
	 * Reads the revertive-behaviour struct attribute. A _set_ overload taking the struct appears
	 * later, while the per-path and reverse-direction variants are ordinary operations with their
	 * own names.
	 */
	public sellatix.cms.idl.Common.sRevertiveBehavior upsrReversion ()
	{
			while (!this._is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("_get_upsrReversion",true);
					_in = _invoke(_out);
					sellatix.cms.idl.Common.sRevertiveBehavior __result = sellatix.cms.idl.Common.sRevertiveBehaviorHelper.read(_in);
					return __result;
				} catch(org.omg.CORBA.portable.RemarshalException re) {
				} catch(org.omg.CORBA.portable.ApplicationException ae) {
					String _id = ae.getId();
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_in);
				}
			}
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_upsrReversion",_opsClass);
			if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			StsConnectionOperations _self = (StsConnectionOperations) _so.servant;
			try {
				return _self.upsrReversion();
			} finally {
				_servant_postinvoke(_so);
			}
	}

	/**
	 * Sets the reverse-direction protection operation. Three exceptions are declared, two fewer
	 * than setProtectionOp, which also lists the test-access and loopback conditions.
	 */
	public void setReverseProtectionOp (sellatix.cms.idl.SonetTopology.eProtectionOp op)
		throws sellatix.cms.idl.If.xInternalCommError,sellatix.cms.idl.SonetTopology.xConnectionTypeError,sellatix.cms.idl.SonetTopology.xInvalidProtectionOp
	{
			while (!this._is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("setReverseProtectionOp",true);
	// The enum is the only argument on the wire.
	sellatix.cms.idl.SonetTopology.eProtectionOpHelper.write(_out,op);
					_in = _invoke(_out);
					return;
				} catch(org.omg.CORBA.portable.RemarshalException re) {
				} catch(org.omg.CORBA.portable.ApplicationException ae) {
					String _id = ae.getId();
					if (_id.equals("IDL:If/xInternalCommError:1.0")) {
						throw sellatix.cms.idl.If.xInternalCommErrorHelper.read(ae.getInputStream());
					}
					if (_id.equals("IDL:SonetTopology/xConnectionTypeError:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read(ae.getInputStream());
					}
					if (_id.equals("IDL:SonetTopology/xInvalidProtectionOp:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xInvalidProtectionOpHelper.read(ae.getInputStream());
					}
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_in);
				}
			}
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setReverseProtectionOp",_opsClass);
			if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			StsConnectionOperations _self = (StsConnectionOperations) _so.servant;
			try {
				_self.setReverseProtectionOp(op);
			} finally {
				_servant_postinvoke(_so);
			}
	}

	/**
	 * Sets the protection operation for the whole connection. Five exceptions are declared and
	 * matched in order, the first two being the test-access and loopback conditions that the
	 * reverse-direction variant does not list.
	 */
	public void setProtectionOp (sellatix.cms.idl.SonetTopology.eProtectionOp op)
		throws sellatix.cms.idl.SonetTopology.xConnectionInTestAccess,sellatix.cms.idl.SonetTopology.xConnectionInLoopback,sellatix.cms.idl.If.xInternalCommError,sellatix.cms.idl.SonetTopology.xConnectionTypeError,sellatix.cms.idl.SonetTopology.xInvalidProtectionOp
	{
			while (!this._is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("setProtectionOp",true);
	// One enum argument; unlike setProtectionOpForPath no path follows it.
	sellatix.cms.idl.SonetTopology.eProtectionOpHelper.write(_out,op);
					_in = _invoke(_out);
					return;
				} catch(org.omg.CORBA.portable.RemarshalException re) {
				} catch(org.omg.CORBA.portable.ApplicationException ae) {
					String _id = ae.getId();
					if (_id.equals("IDL:SonetTopology/xConnectionInTestAccess:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xConnectionInTestAccessHelper.read(ae.getInputStream());
					}
					if (_id.equals("IDL:SonetTopology/xConnectionInLoopback:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xConnectionInLoopbackHelper.read(ae.getInputStream());
					}
					if (_id.equals("IDL:If/xInternalCommError:1.0")) {
						throw sellatix.cms.idl.If.xInternalCommErrorHelper.read(ae.getInputStream());
					}
					if (_id.equals("IDL:SonetTopology/xConnectionTypeError:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read(ae.getInputStream());
					}
					if (_id.equals("IDL:SonetTopology/xInvalidProtectionOp:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xInvalidProtectionOpHelper.read(ae.getInputStream());
					}
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_in);
				}
			}
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setProtectionOp",_opsClass);
			if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			StsConnectionOperations _self = (StsConnectionOperations) _so.servant;
			try {
				_self.setProtectionOp(op);
			} finally {
				_servant_postinvoke(_so);
			}
	}

	/**
	 * Returns the type of one path. The path struct is the only argument, and the enum comes back
	 * through its helper once the server accepts the path.
	 */
	public sellatix.cms.idl.SonetTopology.ePathType getPathType (sellatix.cms.idl.SonetMedia.sStsPathDef path)
		throws sellatix.cms.idl.SonetTopology.xInvalidPath,sellatix.cms.idl.SonetTopology.xConnectionTypeError
	{
			while (!this._is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("getPathType",true);
	sellatix.cms.idl.SonetMedia.sStsPathDefHelper.write(_out,path);
					_in = _invoke(_out);
					sellatix.cms.idl.SonetTopology.ePathType __result = sellatix.cms.idl.SonetTopology.ePathTypeHelper.read(_in);
					return __result;
				} catch(org.omg.CORBA.portable.RemarshalException re) {
				} catch(org.omg.CORBA.portable.ApplicationException ae) {
					String _id = ae.getId();
					if (_id.equals("IDL:SonetTopology/xInvalidPath:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xInvalidPathHelper.read(ae.getInputStream());
					}
					if (_id.equals("IDL:SonetTopology/xConnectionTypeError:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read(ae.getInputStream());
					}
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_in);
				}
			}
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getPathType",_opsClass);
			if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			StsConnectionOperations _self = (StsConnectionOperations) _so.servant;
			try {
				return _self.getPathType(path);
			} finally {
				_servant_postinvoke(_so);
			}
	}

	/**
	 * Reads back, as a signed short, the value setUpsrSfBerLevelForPath stores for the given path.
	 */
	public short getUpsrSfBerLevelForPath (sellatix.cms.idl.SonetMedia.sStsPathDef path)
		throws sellatix.cms.idl.SonetTopology.xInvalidPath,sellatix.cms.idl.SonetTopology.xConnectionTypeError
	{
			while (!this._is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("getUpsrSfBerLevelForPath",true);
	sellatix.cms.idl.SonetMedia.sStsPathDefHelper.write(_out,path);
					_in = _invoke(_out);
					// Signed read, so the value returns exactly as the setter wrote it.
					short __result = _in.read_short();
					return __result;
				} catch(org.omg.CORBA.portable.RemarshalException re) {
				} catch(org.omg.CORBA.portable.ApplicationException ae) {
					String _id = ae.getId();
					if (_id.equals("IDL:SonetTopology/xInvalidPath:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xInvalidPathHelper.read(ae.getInputStream());
					}
					if (_id.equals("IDL:SonetTopology/xConnectionTypeError:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read(ae.getInputStream());
					}
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_in);
				}
			}
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getUpsrSfBerLevelForPath",_opsClass);
			if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			StsConnectionOperations _self = (StsConnectionOperations) _so.servant;
			try {
				return _self.getUpsrSfBerLevelForPath(path);
			} finally {
				_servant_postinvoke(_so);
			}
	}

	/**
	 * Returns the revertive behaviour for one path as a struct, read by its helper; the path is
	 * the only argument and the same two exceptions as the other per-path reads are declared.
	 */
	public sellatix.cms.idl.Common.sRevertiveBehavior getUpsrReversionForPath (sellatix.cms.idl.SonetMedia.sStsPathDef path)
		throws sellatix.cms.idl.SonetTopology.xInvalidPath,sellatix.cms.idl.SonetTopology.xConnectionTypeError
	{
			while (!this._is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("getUpsrReversionForPath",true);
	sellatix.cms.idl.SonetMedia.sStsPathDefHelper.write(_out,path);
					_in = _invoke(_out);
					sellatix.cms.idl.Common.sRevertiveBehavior __result = sellatix.cms.idl.Common.sRevertiveBehaviorHelper.read(_in);
					return __result;
				} catch(org.omg.CORBA.portable.RemarshalException re) {
				} catch(org.omg.CORBA.portable.ApplicationException ae) {
					String _id = ae.getId();
					if (_id.equals("IDL:SonetTopology/xInvalidPath:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xInvalidPathHelper.read(ae.getInputStream());
					}
					if (_id.equals("IDL:SonetTopology/xConnectionTypeError:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read(ae.getInputStream());
					}
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_in);
				}
			}
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getUpsrReversionForPath",_opsClass);
			if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			StsConnectionOperations _self = (StsConnectionOperations) _so.servant;
			try {
				return _self.getUpsrReversionForPath(path);
			} finally {
				_servant_postinvoke(_so);
			}
	}

	/**
	 * Sends one IDL boolean for the whole connection; only the connection-type error is declared.
	 */
	public void setUpsrSwitchOnPdiP (boolean enabled)
		throws sellatix.cms.idl.SonetTopology.xConnectionTypeError
	{
			while (!this._is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("setUpsrSwitchOnPdiP",true);
	_out.write_boolean(enabled);
					_in = _invoke(_out);
					return;
				} catch(org.omg.CORBA.portable.RemarshalException re) {
				} catch(org.omg.CORBA.portable.ApplicationException ae) {
					String _id = ae.getId();
					if (_id.equals("IDL:SonetTopology/xConnectionTypeError:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read(ae.getInputStream());
					}
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_in);
				}
			}
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setUpsrSwitchOnPdiP",_opsClass);
			if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			StsConnectionOperations _self = (StsConnectionOperations) _so.servant;
			try {
				_self.setUpsrSwitchOnPdiP(enabled);
			} finally {
				_servant_postinvoke(_so);
			}
	}

	/**
	 * Per-path form of setUpsrSwitchOnPdiP: the flag is written first and the path second, and an
	 * invalid path is reported as its own checked exception.
	 */
	public void setUpsrSwitchOnPdiPForPath (boolean enabled, sellatix.cms.idl.SonetMedia.sStsPathDef path)
		throws sellatix.cms.idl.SonetTopology.xInvalidPath,sellatix.cms.idl.SonetTopology.xConnectionTypeError
	{
			while (!this._is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("setUpsrSwitchOnPdiPForPath",true);
	// Boolean first, then the path struct.
	_out.write_boolean(enabled);
	sellatix.cms.idl.SonetMedia.sStsPathDefHelper.write(_out,path);
					_in = _invoke(_out);
					return;
				} catch(org.omg.CORBA.portable.RemarshalException re) {
				} catch(org.omg.CORBA.portable.ApplicationException ae) {
					String _id = ae.getId();
					if (_id.equals("IDL:SonetTopology/xInvalidPath:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xInvalidPathHelper.read(ae.getInputStream());
					}
					if (_id.equals("IDL:SonetTopology/xConnectionTypeError:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read(ae.getInputStream());
					}
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_in);
				}
			}
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setUpsrSwitchOnPdiPForPath",_opsClass);
			if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			StsConnectionOperations _self = (StsConnectionOperations) _so.servant;
			try {
				_self.setUpsrSwitchOnPdiPForPath(enabled,path);
			} finally {
				_servant_postinvoke(_so);
			}
	}

	/**
	 * Takes no arguments and declares no exceptions; a plain boolean comes back from either path.
	 */
	public boolean isInTopologyUpgrade ()
	{
			while (!this._is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("isInTopologyUpgrade",true);
					_in = _invoke(_out);
					boolean __result = _in.read_boolean();
					return __result;
				} catch(org.omg.CORBA.portable.RemarshalException re) {
				} catch(org.omg.CORBA.portable.ApplicationException ae) {
					String _id = ae.getId();
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_in);
				}
			}
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("isInTopologyUpgrade",_opsClass);
			if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			StsConnectionOperations _self = (StsConnectionOperations) _so.servant;
			try {
				return _self.isInTopologyUpgrade();
			} finally {
				_servant_postinvoke(_so);
			}
	}

	/**
	 * Reads back, as a signed short, the value setUpsrSdBerLevelForPath stores for the given path,
	 * with the same two declared exceptions.
	 */
	public short getUpsrSdBerLevelForPath (sellatix.cms.idl.SonetMedia.sStsPathDef path)
		throws sellatix.cms.idl.SonetTopology.xInvalidPath,sellatix.cms.idl.SonetTopology.xConnectionTypeError
	{
			while (!this._is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("getUpsrSdBerLevelForPath",true);
	sellatix.cms.idl.SonetMedia.sStsPathDefHelper.write(_out,path);
					_in = _invoke(_out);
					short __result = _in.read_short();
					return __result;
				} catch(org.omg.CORBA.portable.RemarshalException re) {
				} catch(org.omg.CORBA.portable.ApplicationException ae) {
					String _id = ae.getId();
					if (_id.equals("IDL:SonetTopology/xInvalidPath:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xInvalidPathHelper.read(ae.getInputStream());
					}
					if (_id.equals("IDL:SonetTopology/xConnectionTypeError:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read(ae.getInputStream());
					}
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_in);
				}
			}
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getUpsrSdBerLevelForPath",_opsClass);
			if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			StsConnectionOperations _self = (StsConnectionOperations) _so.servant;
			try {
				return _self.getUpsrSdBerLevelForPath(path);
			} finally {
				_servant_postinvoke(_so);
			}
	}

	/**
	 * Sends one boolean flag, whose meaning is decided by the server. Five exceptions are
	 * declared, among them xBusy and xVcatMemberNotOutOfGroup, which no other method in this stub
	 * declares.
	 */
	public void destroy (boolean flag)
		throws sellatix.cms.idl.SonetTopology.xConnectionInTestAccess,sellatix.cms.idl.SonetTopology.xBusy,sellatix.cms.idl.SonetTopology.xConnectionInTopologyUpgrade,sellatix.cms.idl.SonetTopology.xVcatMemberNotOutOfGroup,sellatix.cms.idl.SonetTopology.xConnectionInRoll
	{
			while (!this._is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("destroy",true);
	// The flag is the whole request body.
	_out.write_boolean(flag);
					_in = _invoke(_out);
					return;
				} catch(org.omg.CORBA.portable.RemarshalException re) {
				} catch(org.omg.CORBA.portable.ApplicationException ae) {
					String _id = ae.getId();
					if (_id.equals("IDL:SonetTopology/xConnectionInTestAccess:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xConnectionInTestAccessHelper.read(ae.getInputStream());
					}
					if (_id.equals("IDL:SonetTopology/xBusy:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xBusyHelper.read(ae.getInputStream());
					}
					if (_id.equals("IDL:SonetTopology/xConnectionInTopologyUpgrade:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xConnectionInTopologyUpgradeHelper.read(ae.getInputStream());
					}
					if (_id.equals("IDL:SonetTopology/xVcatMemberNotOutOfGroup:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xVcatMemberNotOutOfGroupHelper.read(ae.getInputStream());
					}
					if (_id.equals("IDL:SonetTopology/xConnectionInRoll:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xConnectionInRollHelper.read(ae.getInputStream());
					}
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_in);
				}
			}
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("destroy",_opsClass);
			if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			StsConnectionOperations _self = (StsConnectionOperations) _so.servant;
			try {
				_self.destroy(flag);
			} finally {
				_servant_postinvoke(_so);
			}
	}

	/**
	 * Reverse-direction form of setUpsrSwitchOnPdiP, sending one boolean and declaring only the
	 * type error.
	 */
	public void setReverseUpsrSwitchOnPdiP (boolean enabled)
		throws sellatix.cms.idl.SonetTopology.xConnectionTypeError
	{
			while (!this._is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("setReverseUpsrSwitchOnPdiP",true);
	_out.write_boolean(enabled);
					_in = _invoke(_out);
					return;
				} catch(org.omg.CORBA.portable.RemarshalException re) {
				} catch(org.omg.CORBA.portable.ApplicationException ae) {
					String _id = ae.getId();
					if (_id.equals("IDL:SonetTopology/xConnectionTypeError:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read(ae.getInputStream());
					}
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_in);
				}
			}
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setReverseUpsrSwitchOnPdiP",_opsClass);
			if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			StsConnectionOperations _self = (StsConnectionOperations) _so.servant;
			try {
				_self.setReverseUpsrSwitchOnPdiP(enabled);
			} finally {
				_servant_postinvoke(_so);
			}
	}

	/**
	 * Attribute getter through _get_upsrBerLevel. No setter for this attribute appears in this
	 * stub, unlike the SF and SD levels.
	 */
	public short upsrBerLevel ()
	{
			while (!this._is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("_get_upsrBerLevel",true);
					_in = _invoke(_out);
					short __result = _in.read_short();
					return __result;
				} catch(org.omg.CORBA.portable.RemarshalException re) {
				} catch(org.omg.CORBA.portable.ApplicationException ae) {
					String _id = ae.getId();
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_in);
				}
			}
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_upsrBerLevel",_opsClass);
			if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			StsConnectionOperations _self = (StsConnectionOperations) _so.servant;
			try {
				return _self.upsrBerLevel();
			} finally {
				_servant_postinvoke(_so);
			}
	}

	/**
	 * Attribute getter for the protection operation, read through the enum helper; writing uses
	 * setProtectionOp, an ordinary operation.
	 */
	public sellatix.cms.idl.SonetTopology.eProtectionOp protectionOp ()
	{
			while (!this._is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("_get_protectionOp",true);
					_in = _invoke(_out);
					sellatix.cms.idl.SonetTopology.eProtectionOp __result = sellatix.cms.idl.SonetTopology.eProtectionOpHelper.read(_in);
					return __result;
				} catch(org.omg.CORBA.portable.RemarshalException re) {
				} catch(org.omg.CORBA.portable.ApplicationException ae) {
					String _id = ae.getId();
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_in);
				}
			}
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_protectionOp",_opsClass);
			if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			StsConnectionOperations _self = (StsConnectionOperations) _so.servant;
			try {
				return _self.protectionOp();
			} finally {
				_servant_postinvoke(_so);
			}
	}

	/**
	 * Reads an IDL unsigned short into a Java short, so widths up to 32767 keep their value while
	 * a width of 40000 would read as -25536.
	 */
	public short pathWidth ()
	{
			while (!this._is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("_get_pathWidth",true);
					_in = _invoke(_out);
					// Unsigned read into a signed type; Short.toUnsignedInt recovers the full 0 to
					// 65535 range.
					short __result = _in.read_ushort();
					return __result;
				} catch(org.omg.CORBA.portable.RemarshalException re) {
				} catch(org.omg.CORBA.portable.ApplicationException ae) {
					String _id = ae.getId();
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_in);
				}
			}
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_pathWidth",_opsClass);
			if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			StsConnectionOperations _self = (StsConnectionOperations) _so.servant;
			try {
				return _self.pathWidth();
			} finally {
				_servant_postinvoke(_so);
			}
	}

	/**
	 * Reverse-direction SF level as a signed short; the read itself can fail with the
	 * connection-type error.
	 */
	public short getReverseUpsrSfBerLevel ()
		throws sellatix.cms.idl.SonetTopology.xConnectionTypeError
	{
			while (!this._is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("getReverseUpsrSfBerLevel",true);
					_in = _invoke(_out);
					short __result = _in.read_short();
					return __result;
				} catch(org.omg.CORBA.portable.RemarshalException re) {
				} catch(org.omg.CORBA.portable.ApplicationException ae) {
					String _id = ae.getId();
					if (_id.equals("IDL:SonetTopology/xConnectionTypeError:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read(ae.getInputStream());
					}
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_in);
				}
			}
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getReverseUpsrSfBerLevel",_opsClass);
			if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			StsConnectionOperations _self = (StsConnectionOperations) _so.servant;
			try {
				return _self.getReverseUpsrSfBerLevel();
			} finally {
				_servant_postinvoke(_so);
			}
	}

	/**
	 * Attribute setter through _set_upsrSfBerLevel. Unlike setReverseUpsrSfBerLevel it declares no
	 * user exceptions, so any rejection reaches the caller unchecked.
	 */
	public void upsrSfBerLevel (short level)
	{
			while (!this._is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("_set_upsrSfBerLevel",true);
	// Signed short, written unchanged.
	_out.write_short(level);
					_in = _invoke(_out);
					return;
				} catch(org.omg.CORBA.portable.RemarshalException re) {
				} catch(org.omg.CORBA.portable.ApplicationException ae) {
					String _id = ae.getId();
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_in);
				}
			}
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_set_upsrSfBerLevel",_opsClass);
			if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			StsConnectionOperations _self = (StsConnectionOperations) _so.servant;
			try {
				_self.upsrSfBerLevel(level);
			} finally {
				_servant_postinvoke(_so);
			}
	}

	/**
	 * Reads the reverse-direction revertive behaviour as a struct; the read declares the
	 * connection-type error.
	 */
	public sellatix.cms.idl.Common.sRevertiveBehavior getReverseUpsrReversion ()
		throws sellatix.cms.idl.SonetTopology.xConnectionTypeError
	{
			while (!this._is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("getReverseUpsrReversion",true);
					_in = _invoke(_out);
					sellatix.cms.idl.Common.sRevertiveBehavior __result = sellatix.cms.idl.Common.sRevertiveBehaviorHelper.read(_in);
					return __result;
				} catch(org.omg.CORBA.portable.RemarshalException re) {
				} catch(org.omg.CORBA.portable.ApplicationException ae) {
					String _id = ae.getId();
					if (_id.equals("IDL:SonetTopology/xConnectionTypeError:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read(ae.getInputStream());
					}
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_in);
				}
			}
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getReverseUpsrReversion",_opsClass);
			if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			StsConnectionOperations _self = (StsConnectionOperations) _so.servant;
			try {
				return _self.getReverseUpsrReversion();
			} finally {
				_servant_postinvoke(_so);
			}
	}

	/**
	 * Attribute getter returning one boolean; it takes no arguments and declares no exceptions.
	 */
	public boolean inRoll ()
	{
			while (!this._is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("_get_inRoll",true);
					_in = _invoke(_out);
					boolean __result = _in.read_boolean();
					return __result;
				} catch(org.omg.CORBA.portable.RemarshalException re) {
				} catch(org.omg.CORBA.portable.ApplicationException ae) {
					String _id = ae.getId();
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_in);
				}
			}
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_inRoll",_opsClass);
			if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			StsConnectionOperations _self = (StsConnectionOperations) _so.servant;
			try {
				return _self.inRoll();
			} finally {
				_servant_postinvoke(_so);
			}
	}

	/**
	 * Attribute getter for an IDL unsigned long returned as int, so an index above 2147483647
	 * reads as negative: 4294967295 comes back as -1.
	 */
	public int objIndex ()
	{
			while (!this._is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("_get_objIndex",true);
					_in = _invoke(_out);
					int __result = _in.read_ulong();
					return __result;
				} catch(org.omg.CORBA.portable.RemarshalException re) {
				} catch(org.omg.CORBA.portable.ApplicationException ae) {
					String _id = ae.getId();
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_in);
				}
			}
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_objIndex",_opsClass);
			if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			StsConnectionOperations _self = (StsConnectionOperations) _so.servant;
			try {
				return _self.objIndex();
			} finally {
				_servant_postinvoke(_so);
			}
	}

	/**
	 * Clears the switch counts for one interval type. Only the enum is sent, with no index unlike
	 * getSwitchCount, and the same three exceptions as the count reads are declared.
	 */
	public void clearSwitchCount (sellatix.cms.idl.Common.eIntervalType intervalType)
		throws sellatix.cms.idl.If.xInternalCommError,sellatix.cms.idl.SonetTopology.xConnectionTypeError,sellatix.cms.idl.OnsError.xProvisionError
	{
			while (!this._is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("clearSwitchCount",true);
	// The interval enum is the only argument.
	sellatix.cms.idl.Common.eIntervalTypeHelper.write(_out,intervalType);
					_in = _invoke(_out);
					return;
				} catch(org.omg.CORBA.portable.RemarshalException re) {
				} catch(org.omg.CORBA.portable.ApplicationException ae) {
					String _id = ae.getId();
					if (_id.equals("IDL:If/xInternalCommError:1.0")) {
						throw sellatix.cms.idl.If.xInternalCommErrorHelper.read(ae.getInputStream());
					}
					if (_id.equals("IDL:SonetTopology/xConnectionTypeError:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read(ae.getInputStream());
					}
					if (_id.equals("IDL:OnsError/xProvisionError:1.0")) {
						throw sellatix.cms.idl.OnsError.xProvisionErrorHelper.read(ae.getInputStream());
					}
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_in);
				}
			}
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("clearSwitchCount",_opsClass);
			if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			StsConnectionOperations _self = (StsConnectionOperations) _so.servant;
			try {
				_self.clearSwitchCount(intervalType);
			} finally {
				_servant_postinvoke(_so);
			}
	}

	/**
	 * Sends a candidate admin state and returns the server's boolean answer. No exceptions are
	 * declared, and the stub itself changes nothing.
	 */
	public boolean validateNewState (sellatix.cms.idl.Common.eAdminState state)
	{
			while (!this._is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("validateNewState",true);
	// The state enum is the only argument.
	sellatix.cms.idl.Common.eAdminStateHelper.write(_out,state);
					_in = _invoke(_out);
					boolean __result = _in.read_boolean();
					return __result;
				} catch(org.omg.CORBA.portable.RemarshalException re) {
				} catch(org.omg.CORBA.portable.ApplicationException ae) {
					String _id = ae.getId();
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_in);
				}
			}
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("validateNewState",_opsClass);
			if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			StsConnectionOperations _self = (StsConnectionOperations) _so.servant;
			try {
				return _self.validateNewState(state);
			} finally {
				_servant_postinvoke(_so);
			}
	}

	/**
	 * Attribute setter through _set_upsrSdBerLevel, the write side of the getter overload of the
	 * same name; it declares no user exceptions.
	 */
	public void upsrSdBerLevel (short level)
	{
			while (!this._is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("_set_upsrSdBerLevel",true);
	_out.write_short(level);
					_in = _invoke(_out);
					return;
				} catch(org.omg.CORBA.portable.RemarshalException re) {
				} catch(org.omg.CORBA.portable.ApplicationException ae) {
					String _id = ae.getId();
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_in);
				}
			}
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_set_upsrSdBerLevel",_opsClass);
			if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			StsConnectionOperations _self = (StsConnectionOperations) _so.servant;
			try {
				_self.upsrSdBerLevel(level);
			} finally {
				_servant_postinvoke(_so);
			}
	}

	/**
	 * Attribute getter for the current connection type, read through the enum helper; intendedType
	 * is a separate attribute read the same way.
	 */
	public sellatix.cms.idl.SonetTopology.eConnectionType connectionType ()
	{
			while (!this._is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("_get_connectionType",true);
					_in = _invoke(_out);
					sellatix.cms.idl.SonetTopology.eConnectionType __result = sellatix.cms.idl.SonetTopology.eConnectionTypeHelper.read(_in);
					return __result;
				} catch(org.omg.CORBA.portable.RemarshalException re) {
				} catch(org.omg.CORBA.portable.ApplicationException ae) {
					String _id = ae.getId();
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_in);
				}
			}
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_connectionType",_opsClass);
			if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			StsConnectionOperations _self = (StsConnectionOperations) _so.servant;
			try {
				return _self.connectionType();
			} finally {
				_servant_postinvoke(_so);
			}
	}

	/**
	 * Attribute getter for the admin state; the write side is setAdminState, which also takes a
	 * command enum.
	 */
	public sellatix.cms.idl.Common.eAdminState adminState ()
	{
			while (!this._is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("_get_adminState",true);
					_in = _invoke(_out);
					sellatix.cms.idl.Common.eAdminState __result = sellatix.cms.idl.Common.eAdminStateHelper.read(_in);
					return __result;
				} catch(org.omg.CORBA.portable.RemarshalException re) {
				} catch(org.omg.CORBA.portable.ApplicationException ae) {
					String _id = ae.getId();
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_in);
				}
			}
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_adminState",_opsClass);
			if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			StsConnectionOperations _self = (StsConnectionOperations) _so.servant;
			try {
				return _self.adminState();
			} finally {
				_servant_postinvoke(_so);
			}
	}

	/**
	 * Sends the node-type enum; only the connection-type error is declared.
	 */
	public void setDriNodeType (sellatix.cms.idl.SonetMedia.eDriNodeType type)
		throws sellatix.cms.idl.SonetTopology.xConnectionTypeError
	{
			while (!this._is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("setDriNodeType",true);
	sellatix.cms.idl.SonetMedia.eDriNodeTypeHelper.write(_out,type);
					_in = _invoke(_out);
					return;
				} catch(org.omg.CORBA.portable.RemarshalException re) {
				} catch(org.omg.CORBA.portable.ApplicationException ae) {
					String _id = ae.getId();
					if (_id.equals("IDL:SonetTopology/xConnectionTypeError:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read(ae.getInputStream());
					}
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_in);
				}
			}
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setDriNodeType",_opsClass);
			if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			StsConnectionOperations _self = (StsConnectionOperations) _so.servant;
			try {
				_self.setDriNodeType(type);
			} finally {
				_servant_postinvoke(_so);
			}
	}

	/**
	 * Reverse-direction SD level as a signed short; the read declares the connection-type error.
	 */
	public short getReverseUpsrSdBerLevel ()
		throws sellatix.cms.idl.SonetTopology.xConnectionTypeError
	{
			while (!this._is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("getReverseUpsrSdBerLevel",true);
					_in = _invoke(_out);
					short __result = _in.read_short();
					return __result;
				} catch(org.omg.CORBA.portable.RemarshalException re) {
				} catch(org.omg.CORBA.portable.ApplicationException ae) {
					String _id = ae.getId();
					if (_id.equals("IDL:SonetTopology/xConnectionTypeError:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read(ae.getInputStream());
					}
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_in);
				}
			}
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getReverseUpsrSdBerLevel",_opsClass);
			if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			StsConnectionOperations _self = (StsConnectionOperations) _so.servant;
			try {
				return _self.getReverseUpsrSdBerLevel();
			} finally {
				_servant_postinvoke(_so);
			}
	}

	/**
	 * Reports whether the given path is on the selector. It declares only xInvalidPath, while the
	 * other per-path calls here also declare the connection-type error.
	 */
	public boolean isPathOnSelector (sellatix.cms.idl.SonetMedia.sStsPathDef path)
		throws sellatix.cms.idl.SonetTopology.xInvalidPath
	{
			while (!this._is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("isPathOnSelector",true);
	sellatix.cms.idl.SonetMedia.sStsPathDefHelper.write(_out,path);
					_in = _invoke(_out);
					// Read only after the server accepted the path.
					boolean __result = _in.read_boolean();
					return __result;
				} catch(org.omg.CORBA.portable.RemarshalException re) {
				} catch(org.omg.CORBA.portable.ApplicationException ae) {
					String _id = ae.getId();
					if (_id.equals("IDL:SonetTopology/xInvalidPath:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xInvalidPathHelper.read(ae.getInputStream());
					}
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_in);
				}
			}
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("isPathOnSelector",_opsClass);
			if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			StsConnectionOperations _self = (StsConnectionOperations) _so.servant;
			try {
				return _self.isPathOnSelector(path);
			} finally {
				_servant_postinvoke(_so);
			}
	}

	/**
	 * Read side of setDriNodeType, but unlike the setter it declares no exception, so every reply
	 * exception id becomes a RuntimeException.
	 */
	public sellatix.cms.idl.SonetMedia.eDriNodeType getDriNodeType ()
	{
			while (!this._is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("getDriNodeType",true);
					_in = _invoke(_out);
					sellatix.cms.idl.SonetMedia.eDriNodeType __result = sellatix.cms.idl.SonetMedia.eDriNodeTypeHelper.read(_in);
					return __result;
				} catch(org.omg.CORBA.portable.RemarshalException re) {
				} catch(org.omg.CORBA.portable.ApplicationException ae) {
					String _id = ae.getId();
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_in);
				}
			}
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getDriNodeType",_opsClass);
			if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			StsConnectionOperations _self = (StsConnectionOperations) _so.servant;
			try {
				return _self.getDriNodeType();
			} finally {
				_servant_postinvoke(_so);
			}
	}

	/**
	 * Attribute getter for the intended connection type, read with the same enum helper as
	 * connectionType.
	 */
	public sellatix.cms.idl.SonetTopology.eConnectionType intendedType ()
	{
			while (!this._is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("_get_intendedType",true);
					_in = _invoke(_out);
					sellatix.cms.idl.SonetTopology.eConnectionType __result = sellatix.cms.idl.SonetTopology.eConnectionTypeHelper.read(_in);
					return __result;
				} catch(org.omg.CORBA.portable.RemarshalException re) {
				} catch(org.omg.CORBA.portable.ApplicationException ae) {
					String _id = ae.getId();
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_in);
				}
			}
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_intendedType",_opsClass);
			if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			StsConnectionOperations _self = (StsConnectionOperations) _so.servant;
			try {
				return _self.intendedType();
			} finally {
				_servant_postinvoke(_so);
			}
	}

	/**
	 * Connection-wide switch flag as a boolean; the read declares the connection-type error.
	 */
	public boolean getUpsrSwitchOnPdiP ()
		throws sellatix.cms.idl.SonetTopology.xConnectionTypeError
	{
			while (!this._is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("getUpsrSwitchOnPdiP",true);
					_in = _invoke(_out);
					boolean __result = _in.read_boolean();
					return __result;
				} catch(org.omg.CORBA.portable.RemarshalException re) {
				} catch(org.omg.CORBA.portable.ApplicationException ae) {
					String _id = ae.getId();
					if (_id.equals("IDL:SonetTopology/xConnectionTypeError:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read(ae.getInputStream());
					}
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_in);
				}
			}
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getUpsrSwitchOnPdiP",_opsClass);
			if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			StsConnectionOperations _self = (StsConnectionOperations) _so.servant;
			try {
				return _self.getUpsrSwitchOnPdiP();
			} finally {
				_servant_postinvoke(_so);
			}
	}

	/**
	 * Attribute setter through _set_upsrReversion, sending the whole revertive-behaviour struct;
	 * it declares no user exceptions.
	 */
	public void upsrReversion (sellatix.cms.idl.Common.sRevertiveBehavior behavior)
	{
			while (!this._is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("_set_upsrReversion",true);
	// The struct helper writes every field; nothing else is in the request.
	sellatix.cms.idl.Common.sRevertiveBehaviorHelper.write(_out,behavior);
					_in = _invoke(_out);
					return;
				} catch(org.omg.CORBA.portable.RemarshalException re) {
				} catch(org.omg.CORBA.portable.ApplicationException ae) {
					String _id = ae.getId();
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_in);
				}
			}
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_set_upsrReversion",_opsClass);
			if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			StsConnectionOperations _self = (StsConnectionOperations) _so.servant;
			try {
				_self.upsrReversion(behavior);
			} finally {
				_servant_postinvoke(_so);
			}
	}

	/**
	 * Per-path revertive behaviour: the struct is written first and the path second, with the same
	 * two exceptions as the other per-path setters.
	 */
	public void setUpsrReversionForPath (sellatix.cms.idl.Common.sRevertiveBehavior behavior, sellatix.cms.idl.SonetMedia.sStsPathDef path)
		throws sellatix.cms.idl.SonetTopology.xInvalidPath,sellatix.cms.idl.SonetTopology.xConnectionTypeError
	{
			while (!this._is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("setUpsrReversionForPath",true);
	// Behaviour struct first, path second, matching the parameter order.
	sellatix.cms.idl.Common.sRevertiveBehaviorHelper.write(_out,behavior);
	sellatix.cms.idl.SonetMedia.sStsPathDefHelper.write(_out,path);
					_in = _invoke(_out);
					return;
				} catch(org.omg.CORBA.portable.RemarshalException re) {
				} catch(org.omg.CORBA.portable.ApplicationException ae) {
					String _id = ae.getId();
					if (_id.equals("IDL:SonetTopology/xInvalidPath:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xInvalidPathHelper.read(ae.getInputStream());
					}
					if (_id.equals("IDL:SonetTopology/xConnectionTypeError:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read(ae.getInputStream());
					}
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_in);
				}
			}
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setUpsrReversionForPath",_opsClass);
			if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			StsConnectionOperations _self = (StsConnectionOperations) _so.servant;
			try {
				_self.setUpsrReversionForPath(behavior,path);
			} finally {
				_servant_postinvoke(_so);
			}
	}

	/**
	 * Reverse-direction form of setHoldoffTime, with the same unsigned-long conversion of the int
	 * and the same two declared exceptions.
	 */
	public void setReverseHoldoffTime (int holdoffTime)
		throws sellatix.cms.idl.Common.xInvalidRange,sellatix.cms.idl.SonetTopology.xConnectionTypeError
	{
			while (!this._is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("setReverseHoldoffTime",true);
	// A Java value of -1 goes out as 4294967295, as in setHoldoffTime.
	_out.write_ulong(holdoffTime);
					_in = _invoke(_out);
					return;
				} catch(org.omg.CORBA.portable.RemarshalException re) {
				} catch(org.omg.CORBA.portable.ApplicationException ae) {
					String _id = ae.getId();
					if (_id.equals("IDL:Common/xInvalidRange:1.0")) {
						throw sellatix.cms.idl.Common.xInvalidRangeHelper.read(ae.getInputStream());
					}
					if (_id.equals("IDL:SonetTopology/xConnectionTypeError:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read(ae.getInputStream());
					}
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_in);
				}
			}
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setReverseHoldoffTime",_opsClass);
			if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			StsConnectionOperations _self = (StsConnectionOperations) _so.servant;
			try {
				_self.setReverseHoldoffTime(holdoffTime);
			} finally {
				_servant_postinvoke(_so);
			}
	}

	/**
	 * Attribute getter for the circuit identifier struct, the read side of the circuitId setter
	 * overload; it declares no exceptions.
	 */
	public sellatix.cms.idl.Circuits.sCircuitId circuitId ()
	{
			while (!this._is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("_get_circuitId",true);
					_in = _invoke(_out);
					sellatix.cms.idl.Circuits.sCircuitId __result = sellatix.cms.idl.Circuits.sCircuitIdHelper.read(_in);
					return __result;
				} catch(org.omg.CORBA.portable.RemarshalException re) {
				} catch(org.omg.CORBA.portable.ApplicationException ae) {
					String _id = ae.getId();
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_in);
				}
			}
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_circuitId",_opsClass);
			if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			StsConnectionOperations _self = (StsConnectionOperations) _so.servant;
			try {
				return _self.circuitId();
			} finally {
				_servant_postinvoke(_so);
			}
	}

	/**
	 * Per-path switch flag as a boolean; the path is the only argument and the per-path pair of
	 * exceptions is declared.
	 */
	public boolean getUpsrSwitchOnPdiPForPath (sellatix.cms.idl.SonetMedia.sStsPathDef path)
		throws sellatix.cms.idl.SonetTopology.xInvalidPath,sellatix.cms.idl.SonetTopology.xConnectionTypeError
	{
			while (!this._is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("getUpsrSwitchOnPdiPForPath",true);
	sellatix.cms.idl.SonetMedia.sStsPathDefHelper.write(_out,path);
					_in = _invoke(_out);
					boolean __result = _in.read_boolean();
					return __result;
				} catch(org.omg.CORBA.portable.RemarshalException re) {
				} catch(org.omg.CORBA.portable.ApplicationException ae) {
					String _id = ae.getId();
					if (_id.equals("IDL:SonetTopology/xInvalidPath:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xInvalidPathHelper.read(ae.getInputStream());
					}
					if (_id.equals("IDL:SonetTopology/xConnectionTypeError:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read(ae.getInputStream());
					}
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_in);
				}
			}
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getUpsrSwitchOnPdiPForPath",_opsClass);
			if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			StsConnectionOperations _self = (StsConnectionOperations) _so.servant;
			try {
				return _self.getUpsrSwitchOnPdiPForPath(path);
			} finally {
				_servant_postinvoke(_so);
			}
	}

	/**
	 * Reverse-direction revertive behaviour, sending the struct alone; only the connection-type
	 * error is declared.
	 */
	public void setReverseUpsrReversion (sellatix.cms.idl.Common.sRevertiveBehavior behavior)
		throws sellatix.cms.idl.SonetTopology.xConnectionTypeError
	{
			while (!this._is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("setReverseUpsrReversion",true);
	sellatix.cms.idl.Common.sRevertiveBehaviorHelper.write(_out,behavior);
					_in = _invoke(_out);
					return;
				} catch(org.omg.CORBA.portable.RemarshalException re) {
				} catch(org.omg.CORBA.portable.ApplicationException ae) {
					String _id = ae.getId();
					if (_id.equals("IDL:SonetTopology/xConnectionTypeError:1.0")) {
						throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read(ae.getInputStream());
					}
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply(_in);
				}
			}
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setReverseUpsrReversion",_opsClass);
			if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			StsConnectionOperations _self = (StsConnectionOperations) _so.servant;
			try {
				_self.setReverseUpsrReversion(behavior);
			} finally {
				_servant_postinvoke(_so);
			}
	}

	/**
	 * Operations interface passed to every _servant_preinvoke call. It is loaded by name once when
	 * this class initializes and shared by all instances.
	 */
	public static final Class _opsClass;
	static {
		// The lookup runs in a static block because a final static field has to be assigned during
		// class initialization.
		try {
			// Loaded by its fully qualified name; the string must match the package and name of
			// StsConnectionOperations exactly.
			_opsClass = Class.forName("sellatix.cms.idl.SonetTopology.StsConnectionOperations");
		} catch(ClassNotFoundException cnfe) {
			// A missing class becomes NoClassDefFoundError with the lookup failure as its cause,
			// so initializing this stub class fails instead of leaving _opsClass unset.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(cnfe);
		}
	}

}
