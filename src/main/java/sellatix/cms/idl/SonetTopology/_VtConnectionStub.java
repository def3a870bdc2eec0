/*
 * Client-side CORBA proxy for the SonetTopology VtConnection interface, covering holdoff times,
 * UPSR bit-error levels, protection settings, outputs, admin state and lifecycle. Each operation
 * method either marshals its arguments onto a request stream from the ObjectImpl delegate and
 * unmarshals the reply, or, when the target object lives in the same ORB process, calls the
 * servant's VtConnectionOperations implementation directly. Remote calls follow one order:
 * _request, argument writes in declaration order, _invoke, result read, then _releaseReply in a
 * finally block. Declared user exceptions come back as ApplicationException and are rebuilt by
 * repository ID through the matching Helper, while a RemarshalException restarts the loop and
 * re-checks locality. The only shared state is the repository ID array and the operations Class
 * loaded once during static initialization.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Common.sRevertiveBehavior;
import sellatix.cms.idl.Common.sRevertiveBehaviorHelper;
import sellatix.cms.idl.Common.sServiceState;
import sellatix.cms.idl.Common.sServiceStateHelper;
import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xInternalCommErrorHelper;
import sellatix.cms.idl.SonetMedia.eDriNodeType;
import sellatix.cms.idl.SonetMedia.eDriNodeTypeHelper;

/**
 * Extending ObjectImpl makes the ORB-supplied delegate provide _request, _invoke, _is_local and
 * the servant pre/post-invoke hooks; these calls fail until the ORB or _set_delegate has attached
 * a delegate to this stub, so instances are meant to come from narrowing an object reference
 * rather than a bare constructor.
 */
public class _VtConnectionStub extends org.omg.CORBA.portable.ObjectImpl implements VtConnection {

	/**
	 * Repository IDs this proxy claims to support; only the VtConnection ID is listed, so is_a
	 * checks against base interface IDs are left to the delegate rather than answered from this
	 * array.
	 */
	private String[] ids = { "IDL:SonetTopology/VtConnection:1.0" };

	/**
	 * Hands back the field itself, not a copy, so a caller that writes into the returned array
	 * changes what every later _ids call on this stub reports.
	 */
	public String[] _ids() { return ids; }

	// Operations interface used when the servant is co-located
	public static final java.lang.Class _opsClass =
            (_VtConnectionStub.vtConnectionOperationsClass == null) ?
                (vtConnectionOperationsClass =
                     classForName("sellatix.cms.idl.SonetTopology.VtConnectionOperations")) :
                _VtConnectionStub.vtConnectionOperationsClass;
	/**
	 * Static fields initialize in textual order, so when _opsClass is evaluated this field still
	 * holds its default null; the conditional therefore always takes the classForName branch,
	 * stores the Class here, and both fields end up referring to the same Class. Because this
	 * declaration has no initializer of its own, the value assigned during _opsClass setup is not
	 * overwritten afterwards.
	 */
	static java.lang.Class vtConnectionOperationsClass;

	/**
	 * The holdoff value travels as an IDL unsigned long even though Java holds it in a signed int,
	 * so a caller wanting 3,000,000,000 passes -1,294,967,296 and the server sees the intended
	 * unsigned value. Range validation happens only on the far side and comes back as
	 * xInvalidRange.
	 */
	public void setHoldoffTime (int wprt) throws sellatix.cms.idl.Common.xInvalidRange, xConnectionTypeError {
		// The endless loop exists solely so a RemarshalException can restart the whole call; every
		// other path out of the body either returns or throws, so at most one successful
		// invocation is made per call.
		for (;;) {
			// Locality is re-evaluated on each pass, so a retry after a remarshal may switch from
			// the remote path to the co-located path or the other way round.
			if (!_is_local()) {
				// Declared outside the try so the finally block can release the reply; it stays
				// null when _invoke throws, which covers both the remarshal and the user-exception
				// cases.
				org.omg.CORBA.portable.InputStream $in = null;
				try {
					// The true flag asks for a response, so _invoke blocks until the server
					// replies or raises, and the operation name string must match exactly what the
					// servant side dispatches on.
					org.omg.CORBA.portable.OutputStream $out =
					_request( "setHoldoffTime", true );

					// Arguments must be written in the same order and with the same CDR types the
					// server reads them; here a single unsigned long makes up the whole request
					// body.
					$out.write_ulong (wprt);

					// On success the returned stream holds the (empty) reply body; a server-raised
					// user exception surfaces instead as ApplicationException with its own stream,
					// and a location forward or similar retry condition surfaces as
					// RemarshalException.
					$in = _invoke ($out);
					// Nothing is read from the reply because the operation returns void, but the
					// stream is still handed back to the ORB by the finally block.
					return;
				} catch (org.omg.CORBA.portable.RemarshalException $ex) {
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					// The repository ID identifies which user exception the server raised, and the
					// exception's stream is positioned so the Helper can read the exception from
					// it.
					String $id = $ex.getId ();

					// IDs are compared exactly, including the version suffix, so an exception
					// arriving as version 1.1 of the same name would fall through to the
					// RuntimeException branch.
					if ($id.equals("IDL:Common/xInvalidRange:1.0"))
					{
						// The Helper rebuilds the typed exception from the reply data and it is
						// thrown as this method's declared checked exception, so callers see the
						// same type whether the call went remote or local.
						throw sellatix.cms.idl.Common.xInvalidRangeHelper.read ($ex.getInputStream());

					}
					else if ($id.equals("IDL:SonetTopology/xConnectionTypeError:1.0"))
					{
						throw xConnectionTypeErrorHelper.read ($ex.getInputStream() );

					}
					else
					{
						// Any user exception this operation does not declare becomes an unchecked
						// RuntimeException whose message carries the ID, for example "Unexpected
						// exception IDL:OnsError/xProvisionError:1.0" if the server raised a
						// provisioning error here.
						throw new RuntimeException("Unexpected exception " + $id);
					}
					
				} finally {
					// Runs on success, on mapped exceptions and on remarshal, returning the reply
					// stream to the ORB before the method exits or the loop retries.
					_releaseReply ($in);
				}
			}
			else
			{
				// Asks the delegate for the co-located servant, checking it against the operations
				// interface; _opsClass is passed so the ORB can verify the servant really
				// implements VtConnectionOperations before it is cast below.
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "setHoldoffTime", _opsClass );
				// A null result means the ORB refuses a direct call for this object even though it
				// reported it as local, and the proxy has no fallback, so it reports CORBA UNKNOWN
				// instead of retrying remotely.
				if( _so == null )
					throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
				// On this path arguments reach the servant as the same Java objects the caller
				// passed, with no marshalling or copying, and checked exceptions from the servant
				// propagate straight to the caller without Helper decoding.
				VtConnectionOperations _self = (VtConnectionOperations) _so.servant;
				try {
					// Unchecked exceptions thrown by the servant also pass through unchanged here,
					// unlike the remote path where only declared user exceptions are
					// reconstructed.
					_self.setHoldoffTime( wprt );
					return;
				} finally {
					// Every successful preinvoke must be paired with postinvoke so the ORB can
					// undo whatever per-call state it set up, which is why it sits in finally and
					// runs even when the servant throws.
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * A single IDL string is the whole request body; the only declared failure is
	 * xInvalidCircuitName from the Circuits module, which the server raises for names it rejects.
	 */
	public void setConnectionName (String name) throws sellatix.cms.idl.Circuits.xInvalidCircuitName {
		for (;;) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream $out =
					_request( "setConnectionName", true );

					// The name is marshalled as an IDL string, so any length or character limit is
					// enforced only by the server and reported through xInvalidCircuitName.
					$out.write_string (name);

					$in = _invoke ($out);
					return;
				} catch (org.omg.CORBA.portable.RemarshalException $ex) {
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String $id = $ex.getId ();

					if ($id.equals("IDL:Circuits/xInvalidCircuitName:1.0"))
					{
						// This exception type lives in the Circuits package rather than
						// SonetTopology, so its Helper is reached through the fully qualified
						// name.
						throw sellatix.cms.idl.Circuits.xInvalidCircuitNameHelper.read ($ex.getInputStream());

					}
					else
					{
						// Because only one user exception is declared, any other ID, such as an
						// xConnectionTypeError the server might raise, is turned into a
						// RuntimeException here.
						throw new RuntimeException("Unexpected exception " + $id);
					}
					
				} finally {
					_releaseReply ($in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "setConnectionName", _opsClass );
				if( _so == null )
					throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
				VtConnectionOperations _self = (VtConnectionOperations) _so.servant;
				try {
					// The co-located servant receives the caller's String reference directly,
					// including null, whereas the remote path would have to marshal it first.
					_self.setConnectionName( name );
					return;
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * The reverse-direction holdoff time comes back as an unsigned long read into a signed int, so
	 * a stored value above 2,147,483,647 appears negative; for example 4,000,000,000 reads back as
	 * -294,967,296.
	 */
	public int getReverseHoldoffTime () {
		for (;;) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream $out =
					_request( "getReverseHoldoffTime", true );

					// An empty request body is sent because the operation takes no arguments; the
					// reply carries only the 32-bit result.
					$in = _invoke ($out);
					int $result =  $in.read_ulong ();
					return $result;
				} catch (org.omg.CORBA.portable.RemarshalException $ex) {
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String $id = $ex.getId ();

					// No user exceptions are declared for this read, so every
					// ApplicationException, whatever its ID, becomes a RuntimeException.
					throw new RuntimeException("Unexpected exception " + $id);

                } finally {
					_releaseReply ($in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "getReverseHoldoffTime", _opsClass );
				if( _so == null )
					throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
				VtConnectionOperations _self = (VtConnectionOperations) _so.servant;
				try {
					// Returning from inside try still runs the finally, so postinvoke happens
					// after the servant's value has been computed but before the caller receives
					// it.
					return _self.getReverseHoldoffTime ();
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Reads performance statistics for reverse-direction protection switches in one reporting
	 * interval; the interval kind and interval number together select which bucket the server
	 * returns.
	 */
	public sellatix.cms.idl.Common.sPmStat getReverseSwitchCount (sellatix.cms.idl.Common.eIntervalType interval, short intervalNumber) throws xInternalCommError, xConnectionTypeError, sellatix.cms.idl.OnsError.xProvisionError {
		for (;;) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream $out =
					_request( "getReverseSwitchCount", true );

					// The enum is written first and the interval number second; swapping these
					// writes would make the server decode the number as the interval type.
					sellatix.cms.idl.Common.eIntervalTypeHelper.write ($out, interval);
					// intervalNumber is sent as an unsigned short, so Java values from -32768 to
					// -1 encode wire numbers 32768 to 65535, for example -25536 is sent as 40000.
					$out.write_ushort (intervalNumber);

					$in = _invoke ($out);
					// The Helper reads the sPmStat structure field by field from the reply,
					// consuming the whole body.
					sellatix.cms.idl.Common.sPmStat $result =  sellatix.cms.idl.Common.sPmStatHelper.read ($in);
					return $result;
				} catch (org.omg.CORBA.portable.RemarshalException $ex) {
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String $id = $ex.getId ();

					// Three user exceptions are declared, and they are checked in sequence; the
					// internal communication error comes from the If module.
					if ($id.equals("IDL:If/xInternalCommError:1.0"))
					{
						throw xInternalCommErrorHelper.read ($ex.getInputStream());

					}
					else if ($id.equals("IDL:SonetTopology/xConnectionTypeError:1.0"))
					{
						throw xConnectionTypeErrorHelper.read ($ex.getInputStream ());

					}
					else if ($id.equals("IDL:OnsError/xProvisionError:1.0"))
					{
						// Provisioning errors come from the OnsError module and share this mapping
						// with the other switch-count and bit-error-level operations.
						throw sellatix.cms.idl.OnsError.xProvisionErrorHelper.read ($ex.getInputStream ());

					}
					else
					{
						throw new RuntimeException("Unexpected exception " + $id);
					}
					
				} finally {
					_releaseReply ($in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "getReverseSwitchCount", _opsClass );
				if( _so == null )
					throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
				VtConnectionOperations _self = (VtConnectionOperations) _so.servant;
				try {
					// Both arguments go to the servant unchanged, so the unsigned-short
					// reinterpretation described above happens only on the remote path; a local
					// servant sees the raw negative Java short.
					return _self.getReverseSwitchCount (interval, intervalNumber);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Getter for the upsrSfBerLevel IDL attribute, so the wire operation is named with the _get_
	 * prefix rather than the Java method name.
	 */
	public short upsrSfBerLevel () {
		for (;;) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream $out =
					_request( "_get_upsrSfBerLevel", true );

					$in = _invoke ($out);
					// The level travels as a signed IDL short, so no sign reinterpretation occurs,
					// unlike the unsigned holdoff values.
					short $result =  $in.read_short ();
					return $result;
				} catch (org.omg.CORBA.portable.RemarshalException $ex) {
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String $id = $ex.getId ();
					// Attribute accessors declare no user exceptions, so even an error the server
					// considers normal for this connection arrives as RuntimeException.
					throw new RuntimeException("Unexpected exception " + $id);
				} finally {
					_releaseReply ($in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "_get_upsrSfBerLevel", _opsClass );
				if( _so == null )
					throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
				VtConnectionOperations _self = (VtConnectionOperations) _so.servant;
				try {
					// The co-located path calls the no-argument Java accessor, which is how the
					// IDL attribute getter appears on the operations interface.
					return _self.upsrSfBerLevel();
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Asks whether protection switching on PDI-P is enabled for one specific path of the
	 * connection; the path is identified by an sVtDef structure.
	 */
	public boolean getUpsrSwitchOnPdiPForPath (sVtDef path) throws xInvalidPath, xConnectionTypeError {
		for (;;) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream $out =
					_request( "getUpsrSwitchOnPdiPForPath", true );

					// sVtDefHelper writes every field of the path structure; on the remote path
					// the caller's object is serialized at this point, so later changes to it do
					// not affect the request.
					sVtDefHelper.write ($out, path);

					$in = _invoke ($out);
					// The boolean reply is a single CDR octet the ORB turns into true or false.
					boolean $result =  $in.read_boolean ();
					return $result;
				} catch (org.omg.CORBA.portable.RemarshalException $ex) {
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String $id = $ex.getId ();

					if ($id.equals("IDL:SonetTopology/xInvalidPath:1.0"))
					{
						// xInvalidPath is checked before xConnectionTypeError, though the order
						// only matters for readability since each ID matches at most one branch.
						throw sellatix.cms.idl.SonetTopology.xInvalidPathHelper.read($ex.getInputStream () );

					}
					else if ($id.equals("IDL:SonetTopology/xConnectionTypeError:1.0"))
					{
						throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read ($ex.getInputStream ());

					}
					else
					{
						throw new RuntimeException("Unexpected exception " + $id);
					}
					
				} finally {
					_releaseReply ($in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "getUpsrSwitchOnPdiPForPath", _opsClass );
				if( _so == null )
					throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
				VtConnectionOperations _self = (VtConnectionOperations) _so.servant;
				try {
					// The servant receives the same sVtDef instance the caller holds, so any
					// change it makes to the object is visible to the caller after the call.
					return _self.getUpsrSwitchOnPdiPForPath (path);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Sets the signal-degrade bit-error level for one path; the level precedes the path on the
	 * wire, matching the Java parameter order.
	 */
	public void setUpsrSdBerLevelForPath (short berLevel, sVtDef path) throws xInvalidPath, xConnectionTypeError, sellatix.cms.idl.OnsError.xProvisionError {
		for (;;) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream $out =
					_request( "setUpsrSdBerLevelForPath", true );

					// The level is a signed short on both sides, so any value from -32768 to 32767
					// can be sent and validation is left to the server, which reports refusals as
					// xProvisionError or xInvalidPath.
					$out.write_short (berLevel);
					// Writing the path after the level is required by the request layout; the
					// server reads the fields back in the same sequence.
					sVtDefHelper.write ($out, path);

					$in = _invoke ($out);
					return;
				} catch (org.omg.CORBA.portable.RemarshalException $ex) {
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String $id = $ex.getId ();

					if ($id.equals("IDL:SonetTopology/xInvalidPath:1.0"))
					{
						throw sellatix.cms.idl.SonetTopology.xInvalidPathHelper.read ($ex.getInputStream());

					}
					else if ($id.equals("IDL:SonetTopology/xConnectionTypeError:1.0"))
					{
						throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read ($ex.getInputStream ());

					}
					else if ($id.equals("IDL:OnsError/xProvisionError:1.0"))
					{
						// A provisioning error here means the server accepted the path but failed
						// to apply the level, as distinct from xInvalidPath for an unknown path.
						throw sellatix.cms.idl.OnsError.xProvisionErrorHelper.read($ex.getInputStream ());

					}
					else
					{
						throw new RuntimeException("Unexpected exception " + $id);
					}
					
				} finally {
					_releaseReply ($in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "setUpsrSdBerLevelForPath", _opsClass );
				if( _so == null )
					throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
				VtConnectionOperations _self = (VtConnectionOperations) _so.servant;
				try {
					// The local servant is called with the same two arguments in the same order,
					// so the local and remote paths see identical parameter positions.
					_self.setUpsrSdBerLevelForPath (berLevel, path);
					return;
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Setter for the circuitId attribute, sent as _set_circuitId with the structure as the only
	 * argument; it declares no user exceptions.
	 */
	public void circuitId (sellatix.cms.idl.Circuits.sCircuitId _attrvalue) {
		for (;;) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream $out =
					_request( "_set_circuitId", true );

					// The circuit ID structure is marshalled through its Helper from the Circuits
					// module.
					sellatix.cms.idl.Circuits.sCircuitIdHelper.write ($out, _attrvalue);

					$in = _invoke ($out);
					return;
				} catch (org.omg.CORBA.portable.RemarshalException $ex) {
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String $id = $ex.getId ();
					// Any server-raised user exception, including a rejected circuit ID, becomes a
					// RuntimeException here because attribute setters carry no raises clause.
					throw new RuntimeException("Unexpected exception " + $id);
				} finally {
					_releaseReply ($in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "_set_circuitId", _opsClass );
				if( _so == null )
					throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
				VtConnectionOperations _self = (VtConnectionOperations) _so.servant;
				try {
					// The Java overload taking one argument corresponds to the attribute setter;
					// the no-argument overload further down is the getter.
					_self.circuitId (_attrvalue);
					return;
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Getter for the upsrSdBerLevel attribute, the signal-degrade counterpart of upsrSfBerLevel,
	 * read as a signed short.
	 */
	public short upsrSdBerLevel () {
		for (;;) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream $out =
					_request( "_get_upsrSdBerLevel", true );

					$in = _invoke ($out);
					short $result =  $in.read_short ();
					return $result;
				} catch (org.omg.CORBA.portable.RemarshalException $ex) {
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String $id = $ex.getId ();
					// As with the other attribute accessors, no ID is matched; everything reported
					// by the server is wrapped unchecked.
					throw new RuntimeException("Unexpected exception " + $id);
				} finally {
					_releaseReply ($in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "_get_upsrSdBerLevel", _opsClass );
				if( _so == null )
					throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
				VtConnectionOperations _self = (VtConnectionOperations) _so.servant;
				try {
					// Co-located calls skip marshalling entirely, so the returned short is
					// whatever the servant produced.
					return _self.upsrSdBerLevel();
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Reports the type of a single path, as an ePathType enum value read through its Helper.
	 */
	public ePathType getPathType (sVtDef path) throws xInvalidPath, xConnectionTypeError {
		for (;;) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream $out =
					_request( "getPathType", true );

					sVtDefHelper.write ($out, path);

					$in = _invoke ($out);
					// The enum travels as an unsigned long index; the Helper turns that index back
					// into the matching ePathType constant.
					ePathType $result =  ePathTypeHelper.read ($in);
					return $result;
				} catch (org.omg.CORBA.portable.RemarshalException $ex) {
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String $id = $ex.getId ();

					if ($id.equals("IDL:SonetTopology/xInvalidPath:1.0"))
					{
						throw sellatix.cms.idl.SonetTopology.xInvalidPathHelper.read($ex.getInputStream ());

					}
					else if ($id.equals("IDL:SonetTopology/xConnectionTypeError:1.0"))
					{
						throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read ($ex.getInputStream());

					}
					else
					{
						// Any ID other than the two path-related exceptions is treated as
						// unexpected.
						throw new RuntimeException("Unexpected exception " + $id);
					}
					
				} finally {
					_releaseReply ($in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "getPathType", _opsClass );
				if( _so == null )
					throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
				VtConnectionOperations _self = (VtConnectionOperations) _so.servant;
				try {
					return _self.getPathType (path);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Connection-wide holdoff time, read back as an unsigned long in a signed int; the pair
	 * setHoldoffTime/getHoldoffTime round-trips exactly, including negative Java values that stand
	 * for large unsigned ones.
	 */
	public int getHoldoffTime () {
		for (;;) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream $out =
					_request( "getHoldoffTime", true );

					$in = _invoke ($out);
					// Interpret a negative result with Integer.toUnsignedLong if the full unsigned
					// range is needed; for example -1 stands for 4,294,967,295.
					int $result =  $in.read_ulong ();
					return $result;
				} catch (org.omg.CORBA.portable.RemarshalException $ex) {
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String $id = $ex.getId ();
					// This getter has no raises clause, so even a connection-type error from the
					// server appears only as RuntimeException.
					throw new RuntimeException("Unexpected exception " + $id);
				} finally {
					_releaseReply ($in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "getHoldoffTime", _opsClass );
				if( _so == null )
					throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
				VtConnectionOperations _self = (VtConnectionOperations) _so.servant;
				try {
					return _self.getHoldoffTime();
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Reads whether reverse-direction protection switching on PDI-P is enabled, with
	 * xConnectionTypeError as the only declared failure.
	 */
	public boolean getReverseUpsrSwitchOnPdiP () throws xConnectionTypeError {
		for (;;) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream $out =
					_request( "getReverseUpsrSwitchOnPdiP", true );

					$in = _invoke ($out);
					// The reply body is a single boolean.
					boolean $result =  $in.read_boolean ();
					return $result;
				} catch (org.omg.CORBA.portable.RemarshalException $ex) {
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String $id = $ex.getId ();

					if ($id.equals("IDL:SonetTopology/xConnectionTypeError:1.0"))
					{
						throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read ($ex.getInputStream());

					}
					else
					{
						// Only one ID is mapped, so every other user exception ends here.
						throw new RuntimeException("Unexpected exception " + $id);
					}
					
				} finally {
					_releaseReply ($in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "getReverseUpsrSwitchOnPdiP", _opsClass );
				if( _so == null )
					throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
				VtConnectionOperations _self = (VtConnectionOperations) _so.servant;
				try {
					return _self.getReverseUpsrSwitchOnPdiP();
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Returns the signal-degrade bit-error level of a single path; the three declared exceptions
	 * match those of the corresponding setter.
	 */
	public short getUpsrSdBerLevelForPath (sVtDef path) throws xInvalidPath, xConnectionTypeError, sellatix.cms.idl.OnsError.xProvisionError {
		for (;;) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream $out =
					_request( "getUpsrSdBerLevelForPath", true );

					sVtDefHelper.write ($out, path);

					$in = _invoke ($out);
					// The short is read directly from the reply with no helper, as it is a
					// primitive IDL type.
					short $result =  $in.read_short ();
					return $result;
				} catch (org.omg.CORBA.portable.RemarshalException $ex) {
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String $id = $ex.getId ();

					if ($id.equals("IDL:SonetTopology/xInvalidPath:1.0"))
					{
						throw sellatix.cms.idl.SonetTopology.xInvalidPathHelper.read ($ex.getInputStream());

					}
					else if ($id.equals("IDL:SonetTopology/xConnectionTypeError:1.0"))
					{
						throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read ($ex.getInputStream ());

					}
					else if ($id.equals("IDL:OnsError/xProvisionError:1.0"))
					{
						throw sellatix.cms.idl.OnsError.xProvisionErrorHelper.read ($ex.getInputStream());

					}
					else
					{
						// The message embeds the unrecognised ID so it can be matched against the
						// IDL when diagnosing.
						throw new RuntimeException("Unexpected exception " + $id);
					}
					
				} finally {
					_releaseReply ($in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "getUpsrSdBerLevelForPath", _opsClass );
				if( _so == null )
					throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
				VtConnectionOperations _self = (VtConnectionOperations) _so.servant;
				try {
					return _self.getUpsrSdBerLevelForPath (path);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Signal-fail counterpart of setUpsrSdBerLevelForPath, with the same argument order and the
	 * same three declared exceptions.
	 */
	public void setUpsrSfBerLevelForPath (short berLevel, sVtDef path) throws xInvalidPath, xConnectionTypeError, sellatix.cms.idl.OnsError.xProvisionError {
		for (;;) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream $out =
					_request( "setUpsrSfBerLevelForPath", true );

					// The level is written before the path, mirroring the Java signature.
					$out.write_short (berLevel);
					sVtDefHelper.write ($out, path);

					$in = _invoke ($out);
					return;
				} catch (org.omg.CORBA.portable.RemarshalException $ex) {
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String $id = $ex.getId ();

					if ($id.equals("IDL:SonetTopology/xInvalidPath:1.0"))
					{
						throw sellatix.cms.idl.SonetTopology.xInvalidPathHelper.read ($ex.getInputStream());

					}
					else if ($id.equals("IDL:SonetTopology/xConnectionTypeError:1.0"))
					{
						throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read ($ex.getInputStream ());

					}
					else if ($id.equals("IDL:OnsError/xProvisionError:1.0"))
					{
						// Provisioning errors come from the OnsError module and are reconstructed
						// through its Helper.
						throw sellatix.cms.idl.OnsError.xProvisionErrorHelper.read($ex.getInputStream ());

					}
					else
					{
						throw new RuntimeException("Unexpected exception " + $id);
					}
					
				} finally {
					_releaseReply ($in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "setUpsrSfBerLevelForPath", _opsClass );
				if( _so == null )
					throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
				VtConnectionOperations _self = (VtConnectionOperations) _so.servant;
				try {
					// On the local path the servant sees the raw short, including negative values,
					// with no range check in between.
					_self.setUpsrSfBerLevelForPath (berLevel, path);
					return;
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Sets the reverse-direction signal-fail level for the connection as a whole, with no path
	 * argument, so only the short is sent.
	 */
	public void setReverseUpsrSfBerLevel (short berLevel) throws xConnectionTypeError, sellatix.cms.idl.OnsError.xProvisionError {
		for (;;) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream $out =
					_request( "setReverseUpsrSfBerLevel", true );

					$out.write_short (berLevel);

					$in = _invoke ($out);
					return;
				} catch (org.omg.CORBA.portable.RemarshalException $ex) {
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String $id = $ex.getId ();

					if ($id.equals("IDL:SonetTopology/xConnectionTypeError:1.0"))
					{
						throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read ($ex.getInputStream());

					}
					else if ($id.equals("IDL:OnsError/xProvisionError:1.0"))
					{
						// Unlike the path variants, this operation does not declare xInvalidPath,
						// so a path-related error would become RuntimeException.
						throw sellatix.cms.idl.OnsError.xProvisionErrorHelper.read ($ex.getInputStream());

					}
					else
					{
						throw new RuntimeException("Unexpected exception " + $id);
					}
					
				} finally {
					_releaseReply ($in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "setReverseUpsrSfBerLevel", _opsClass );
				if( _so == null )
					throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
				VtConnectionOperations _self = (VtConnectionOperations) _so.servant;
				try {
					// Argument and exceptions pass straight through between caller and co-located
					// servant.
					_self.setReverseUpsrSfBerLevel (berLevel);
					return;
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Requests a change of the connection's intended type; the server can refuse while a topology
	 * upgrade is in progress or when the requested type does not fit.
	 */
	public void changeIntendedType (eConnectionType intendedType) throws xConnectionInTopologyUpgrade, xConnectionTypeError {
		for (;;) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream $out =
					_request( "changeIntendedType", true );

					// The enum is written as its unsigned long index, so client and server must
					// share the same constant order in eConnectionType.
					eConnectionTypeHelper.write ($out, intendedType);

					$in = _invoke ($out);
					return;
				} catch (org.omg.CORBA.portable.RemarshalException $ex) {
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String $id = $ex.getId ();

					if ($id.equals("IDL:SonetTopology/xConnectionInTopologyUpgrade:1.0"))
					{
						// Reconstructs the in-upgrade refusal, which the caller can recover from
						// by retrying after isInTopologyUpgrade reports false.
						throw sellatix.cms.idl.SonetTopology.xConnectionInTopologyUpgradeHelper.read( $ex.getInputStream());

					}
					else if ($id.equals("IDL:SonetTopology/xConnectionTypeError:1.0"))
					{
						throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read ($ex.getInputStream());

					}
					else
					{
						throw new RuntimeException("Unexpected exception " + $id);
					}
					
				} finally {
					_releaseReply ($in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "changeIntendedType", _opsClass );
				if( _so == null )
					throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
				VtConnectionOperations _self = (VtConnectionOperations) _so.servant;
				try {
					// The servant receives the enum constant itself; no index conversion happens
					// locally.
					_self.changeIntendedType (intendedType);
					return;
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Getter for the validStates attribute, read as a sequence of eAdminState values.
	 */
	public sellatix.cms.idl.Common.eAdminState[] validStates () {
		for (;;) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream $out =
					_request( "_get_validStates", true );

					$in = _invoke ($out);
					// sAdminStateListHelper reads the sequence length from the reply and then that
					// many enum values, so a zero length yields an empty array rather than null.
					sellatix.cms.idl.Common.eAdminState $result[] =  sellatix.cms.idl.Common.sAdminStateListHelper.read ($in);
					return $result;
				} catch (org.omg.CORBA.portable.RemarshalException $ex) {
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String $id = $ex.getId ();
					// A read-only attribute has no raises clause, so all user exceptions are
					// unexpected here.
					throw new RuntimeException("Unexpected exception " + $id);
				} finally {
					_releaseReply ($in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "_get_validStates", _opsClass );
				if( _so == null )
					throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
				VtConnectionOperations _self = (VtConnectionOperations) _so.servant;
				try {
					// Locally the servant's array is returned as is; no copy is made, so the
					// caller and servant may share it.
					return _self.validStates();
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Forward-direction counterpart of getReverseSwitchCount with identical marshalling: enum
	 * interval, then unsigned-short interval number, then an sPmStat read.
	 */
	public sellatix.cms.idl.Common.sPmStat getSwitchCount (sellatix.cms.idl.Common.eIntervalType interval, short intervalNumber) throws xInternalCommError, xConnectionTypeError, sellatix.cms.idl.OnsError.xProvisionError {
		for (;;) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream $out =
					_request( "getSwitchCount", true );

					sellatix.cms.idl.Common.eIntervalTypeHelper.write ($out, interval);
					// The same signed-to-unsigned mapping applies: a Java intervalNumber of -1
					// reaches the server as 65535.
					$out.write_ushort (intervalNumber);

					$in = _invoke ($out);
					// The result structure is read only after _invoke returns normally; a raised
					// exception skips this line.
					sellatix.cms.idl.Common.sPmStat $result =  sellatix.cms.idl.Common.sPmStatHelper.read ($in);
					return $result;
				} catch (org.omg.CORBA.portable.RemarshalException $ex) {
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String $id = $ex.getId ();

					if ($id.equals("IDL:If/xInternalCommError:1.0"))
					{
						// Same three-way mapping as the reverse variant, checked in the same
						// order.
						throw sellatix.cms.idl.If.xInternalCommErrorHelper.read ($ex.getInputStream());

					}
					else if ($id.equals("IDL:SonetTopology/xConnectionTypeError:1.0"))
					{
						throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read ($ex.getInputStream ());

					}
					else if ($id.equals("IDL:OnsError/xProvisionError:1.0"))
					{
						throw sellatix.cms.idl.OnsError.xProvisionErrorHelper.read ($ex.getInputStream ());

					}
					else
					{
						throw new RuntimeException("Unexpected exception " + $id);
					}
					
				} finally {
					_releaseReply ($in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "getSwitchCount", _opsClass );
				if( _so == null )
					throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
				VtConnectionOperations _self = (VtConnectionOperations) _so.servant;
				try {
					// Passes interval and interval number to the servant in the same order as they
					// are marshalled remotely.
					return _self.getSwitchCount( interval, intervalNumber );
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Removes one output path from the connection; five outcomes are possible: success or one of
	 * the four declared refusals, including xDeleteInstead, which the server uses when removing
	 * this output is not allowed and the whole connection should be destroyed instead.
	 */
	public void removeOutput (sVtDef dstVc1) throws xInvalidPath, xDeleteInstead, xConnectionInTopologyUpgrade, xConnectionTypeError {
		for (;;) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream $out =
					_request( "removeOutput", true );

					// Only the path to remove is sent; the connection itself is identified by the
					// object reference this stub wraps.
					sVtDefHelper.write ($out, dstVc1);

					$in = _invoke ($out);
					return;
				} catch (org.omg.CORBA.portable.RemarshalException $ex) {
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String $id = $ex.getId ();

					if ($id.equals("IDL:SonetTopology/xInvalidPath:1.0"))
					{
						throw sellatix.cms.idl.SonetTopology.xInvalidPathHelper.read ($ex.getInputStream());

					}
					else if ($id.equals("IDL:SonetTopology/xDeleteInstead:1.0"))
					{
						// xDeleteInstead is decoded like the others; callers typically respond by
						// calling destroy rather than retrying removeOutput.
						throw sellatix.cms.idl.SonetTopology.xDeleteInsteadHelper.read ($ex.getInputStream ());

					}
					else if ($id.equals("IDL:SonetTopology/xConnectionInTopologyUpgrade:1.0"))
					{
						throw sellatix.cms.idl.SonetTopology.xConnectionInTopologyUpgradeHelper.read( $ex.getInputStream());

					}
					else if ($id.equals("IDL:SonetTopology/xConnectionTypeError:1.0"))
					{
						throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read( $ex.getInputStream() );

					}
					else
					{
						// IDs outside the four declared exceptions end as RuntimeException.
						throw new RuntimeException("Unexpected exception " + $id);
					}
					
				} finally {
					_releaseReply ($in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "removeOutput", _opsClass );
				if( _so == null )
					throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
				VtConnectionOperations _self = (VtConnectionOperations) _so.servant;
				try {
					// The local servant decides on the same four outcomes; its checked exceptions
					// propagate without passing through the Helpers.
					_self.removeOutput( dstVc1 );
					return;
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Reads the connection's service state structure; no user exceptions are declared.
	 */
	public sServiceState getServiceState () {
		for (;;) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream $out =
					_request( "getServiceState", true );

					$in = _invoke ($out);
					// sServiceStateHelper decodes the structure fields in the order the IDL
					// defines them.
					sServiceState $result =  sServiceStateHelper.read ($in);
					return $result;
				} catch (org.omg.CORBA.portable.RemarshalException $ex) {
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String $id = $ex.getId ();
					throw new RuntimeException("Unexpected exception " + $id);
				} finally {
					_releaseReply ($in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "getServiceState", _opsClass );
				if( _so == null )
					throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
				VtConnectionOperations _self = (VtConnectionOperations) _so.servant;
				try {
					// The servant's object is returned directly to the caller in the co-located
					// case.
					return _self.getServiceState();
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Getter for the reverseProtectionOp attribute; the value is an eProtectionOp enum.
	 */
	public eProtectionOp reverseProtectionOp () {
		for (;;) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream $out =
					_request( "_get_reverseProtectionOp", true );

					$in = _invoke ($out);
					// The enum index is mapped back to a constant by its Helper.
					eProtectionOp $result =  eProtectionOpHelper.read ($in);
					return $result;
				} catch (org.omg.CORBA.portable.RemarshalException $ex) {
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String $id = $ex.getId ();
					throw new RuntimeException("Unexpected exception " + $id);
				} finally {
					_releaseReply ($in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "_get_reverseProtectionOp", _opsClass );
				if( _so == null )
					throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
				VtConnectionOperations _self = (VtConnectionOperations) _so.servant;
				try {
					// The attribute getter maps to the no-argument reverseProtectionOp method on
					// the operations interface.
					return _self.reverseProtectionOp();
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Reverse-direction signal-degrade level, the counterpart of setReverseUpsrSfBerLevel with the
	 * same single-short body and the same two declared exceptions.
	 */
	public void setReverseUpsrSdBerLevel (short berLevel) throws xConnectionTypeError, sellatix.cms.idl.OnsError.xProvisionError {
		for (;;) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream $out =
					_request( "setReverseUpsrSdBerLevel", true );

					$out.write_short (berLevel);

					$in = _invoke ($out);
					return;
				} catch (org.omg.CORBA.portable.RemarshalException $ex) {
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String $id = $ex.getId ();

					if ($id.equals("IDL:SonetTopology/xConnectionTypeError:1.0"))
					{
						throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read ($ex.getInputStream());

					}
					else if ($id.equals("IDL:OnsError/xProvisionError:1.0"))
					{
						// Provisioning failures are reported separately from connection-type
						// errors, so callers can tell a rejected value from an unsupported
						// connection.
						throw sellatix.cms.idl.OnsError.xProvisionErrorHelper.read ($ex.getInputStream());

					}
					else
					{
						throw new RuntimeException("Unexpected exception " + $id);
					}
					
				} finally {
					_releaseReply ($in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "setReverseUpsrSdBerLevel", _opsClass );
				if( _so == null )
					throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
				VtConnectionOperations _self = (VtConnectionOperations) _so.servant;
				try {
					_self.setReverseUpsrSdBerLevel (berLevel);
					return;
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Getter for the activePaths attribute, returned as an array of path definitions.
	 */
	public sVtDef[] activePaths () {
		for (;;) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream $out =
					_request( "_get_activePaths", true );

					$in = _invoke ($out);
					// The list helper reads a length and then each sVtDef, so the array size
					// always equals the count the server sent.
					sVtDef $result[] =  sVtDefListHelper.read ($in);
					return $result;
				} catch (org.omg.CORBA.portable.RemarshalException $ex) {
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String $id = $ex.getId ();
					throw new RuntimeException("Unexpected exception " + $id);
				} finally {
					_releaseReply ($in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "_get_activePaths", _opsClass );
				if( _so == null )
					throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
				VtConnectionOperations _self = (VtConnectionOperations) _so.servant;
				try {
					// The local servant's array is passed back as is.
					return _self.activePaths();
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Changes administrative state; the target state and the command that qualifies it are written
	 * in that order.
	 */
	public void setAdminState (sellatix.cms.idl.Common.eAdminState adminState, sellatix.cms.idl.Common.eEdAdminStateCmd cmd) throws xTestAccessActive, sellatix.cms.idl.If.xInvalidState, xConnectionInRoll {
		for (;;) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream $out =
					_request( "setAdminState", true );

					// Both values are enums marshalled as unsigned long indices through their
					// Helpers.
					sellatix.cms.idl.Common.eAdminStateHelper.write ($out, adminState);
					sellatix.cms.idl.Common.eEdAdminStateCmdHelper.write ($out, cmd);

					$in = _invoke ($out);
					return;
				} catch (org.omg.CORBA.portable.RemarshalException $ex) {
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String $id = $ex.getId ();

					if ($id.equals("IDL:SonetTopology/xTestAccessActive:1.0"))
					{
						// xTestAccessActive lives in SonetTopology, while xInvalidState below
						// comes from the If module, so the three mapped exceptions span two
						// packages.
						throw sellatix.cms.idl.SonetTopology.xTestAccessActiveHelper.read($ex.getInputStream ());

					}
					else if ($id.equals("IDL:If/xInvalidState:1.0"))
					{
						throw sellatix.cms.idl.If.xInvalidStateHelper.read ($ex.getInputStream());

					}
					else if ($id.equals("IDL:SonetTopology/xConnectionInRoll:1.0"))
					{
						// Raised when the connection is in a roll; inRoll can be read first to
						// avoid this refusal.
						throw sellatix.cms.idl.SonetTopology.xConnectionInRollHelper.read( $ex.getInputStream() );

					}
					else
					{
						throw new RuntimeException("Unexpected exception " + $id);
					}
					
				} finally {
					_releaseReply ($in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "setAdminState", _opsClass );
				if( _so == null )
					throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
				VtConnectionOperations _self = (VtConnectionOperations) _so.servant;
				try {
					// The local call receives both enums unchanged, in the same order as the
					// remote path writes them.
					_self.setAdminState( adminState, cmd );
					return;
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Enables or disables PDI-P switching for one path; the boolean is written before the path.
	 */
	public void setUpsrSwitchOnPdiPForPath (boolean enableSwitch, sVtDef path) throws xInvalidPath, xConnectionTypeError {
		for (;;) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream $out =
					_request( "setUpsrSwitchOnPdiPForPath", true );

					// The boolean is a single octet; the path follows immediately after it.
					$out.write_boolean (enableSwitch);
					sVtDefHelper.write ($out, path);

					$in = _invoke ($out);
					return;
				} catch (org.omg.CORBA.portable.RemarshalException $ex) {
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String $id = $ex.getId ();

					if ($id.equals("IDL:SonetTopology/xInvalidPath:1.0"))
					{
						throw sellatix.cms.idl.SonetTopology.xInvalidPathHelper.read ($ex.getInputStream());

					}
					else if ($id.equals("IDL:SonetTopology/xConnectionTypeError:1.0"))
					{
						throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read($ex.getInputStream() );

					}
					else
					{
						throw new RuntimeException("Unexpected exception " + $id);
					}
					
				} finally {
					_releaseReply ($in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "setUpsrSwitchOnPdiPForPath", _opsClass );
				if( _so == null )
					throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
				VtConnectionOperations _self = (VtConnectionOperations) _so.servant;
				try {
					// Argument order to the servant matches the marshalling order above.
					_self.setUpsrSwitchOnPdiPForPath( enableSwitch, path );
					return;
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Reads the connection name as an IDL string; no user exceptions are declared.
	 */
	public String getConnectionName () {
		for (;;) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream $out =
					_request( "getConnectionName", true );

					$in = _invoke ($out);
					// read_string allocates a new String from the reply, so the remote path never
					// shares a reference with server state.
					String $result =  $in.read_string ();
					return $result;
				} catch (org.omg.CORBA.portable.RemarshalException $ex) {
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String $id = $ex.getId ();
					throw new RuntimeException("Unexpected exception " + $id);
				} finally {
					_releaseReply ($in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "getConnectionName", _opsClass );
				if( _so == null )
					throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
				VtConnectionOperations _self = (VtConnectionOperations) _so.servant;
				try {
					// Locally the servant's own String is returned.
					return _self.getConnectionName();
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Getter for the paths attribute, presumably the full set of configured paths as opposed to
	 * activePaths; both use the same list Helper.
	 */
	public sVtDef[] paths () {
		for (;;) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream $out =
					_request( "_get_paths", true );

					$in = _invoke ($out);
					// As with activePaths, a zero-length sequence becomes an empty array.
					sVtDef $result[] =  sVtDefListHelper.read ($in);
					return $result;
				} catch (org.omg.CORBA.portable.RemarshalException $ex) {
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String $id = $ex.getId ();
					throw new RuntimeException("Unexpected exception " + $id);
				} finally {
					_releaseReply ($in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "_get_paths", _opsClass );
				if( _so == null )
					throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
				VtConnectionOperations _self = (VtConnectionOperations) _so.servant;
				try {
					// The servant's array is returned without copying.
					return _self.paths();
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Getter for the upsrReversion attribute, an sRevertiveBehavior structure read through its
	 * Helper.
	 */
	public sRevertiveBehavior upsrReversion () {
		for (;;) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream $out =
					_request( "_get_upsrReversion", true );

					$in = _invoke ($out);
					// The structure is decoded field by field; its exact layout is defined by the
					// Common module's Helper.
					sRevertiveBehavior $result =  sRevertiveBehaviorHelper.read ($in);
					return $result;
				} catch (org.omg.CORBA.portable.RemarshalException $ex) {
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String $id = $ex.getId ();
					throw new RuntimeException("Unexpected exception " + $id);
				} finally {
					_releaseReply ($in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "_get_upsrReversion", _opsClass );
				if( _so == null )
					throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
				VtConnectionOperations _self = (VtConnectionOperations) _so.servant;
				try {
					// Local callers receive the servant's own structure instance.
					return _self.upsrReversion();
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Sets the reverse-direction protection operation; three exceptions can come back, spanning
	 * the If and SonetTopology modules.
	 */
	public void setReverseProtectionOp (eProtectionOp protectionOp) throws xInternalCommError, xConnectionTypeError, xInvalidProtectionOp {
		for (;;) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream $out =
					_request( "setReverseProtectionOp", true );

					// The enum index is the only argument on the wire.
					eProtectionOpHelper.write ($out, protectionOp);

					$in = _invoke ($out);
					return;
				} catch (org.omg.CORBA.portable.RemarshalException $ex) {
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String $id = $ex.getId ();

					if ($id.equals("IDL:If/xInternalCommError:1.0"))
					{
						throw sellatix.cms.idl.If.xInternalCommErrorHelper.read($ex.getInputStream () );

					}
					else if ($id.equals("IDL:SonetTopology/xConnectionTypeError:1.0"))
					{
						throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read($ex.getInputStream());

					}
					else if ($id.equals("IDL:SonetTopology/xInvalidProtectionOp:1.0"))
					{
						// xInvalidProtectionOp is raised when the requested operation is not
						// acceptable for the current connection.
						throw sellatix.cms.idl.SonetTopology.xInvalidProtectionOpHelper.read ( $ex.getInputStream() );

					}
					else
					{
						throw new RuntimeException("Unexpected exception " + $id);
					}
					
				} finally {
					_releaseReply ($in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "setReverseProtectionOp", _opsClass );
				if( _so == null )
					throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
				VtConnectionOperations _self = (VtConnectionOperations) _so.servant;
				try {
					// Checked exceptions from a co-located servant reach the caller directly.
					_self.setReverseProtectionOp( protectionOp );
					return;
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Forward-direction counterpart of setReverseProtectionOp, with the same single-enum body and
	 * the same three declared exceptions.
	 */
	public void setProtectionOp (eProtectionOp protectionOp) throws xInternalCommError, xConnectionTypeError, xInvalidProtectionOp {
		for (;;) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream $out =
					_request( "setProtectionOp", true );

					eProtectionOpHelper.write ($out, protectionOp);

					$in = _invoke ($out);
					return;
				} catch (org.omg.CORBA.portable.RemarshalException $ex) {
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String $id = $ex.getId ();

					if ($id.equals("IDL:If/xInternalCommError:1.0"))
					{
						// Internal communication errors come from the If module's Helper.
						throw sellatix.cms.idl.If.xInternalCommErrorHelper.read ($ex.getInputStream());

					}
					else if ($id.equals("IDL:SonetTopology/xConnectionTypeError:1.0"))
					{
						throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read ($ex.getInputStream ());

					}
					else if ($id.equals("IDL:SonetTopology/xInvalidProtectionOp:1.0"))
					{
						throw sellatix.cms.idl.SonetTopology.xInvalidProtectionOpHelper.read( $ex.getInputStream() );

					}
					else
					{
						throw new RuntimeException("Unexpected exception " + $id);
					}
					
				} finally {
					_releaseReply ($in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "setProtectionOp", _opsClass );
				if( _so == null )
					throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
				VtConnectionOperations _self = (VtConnectionOperations) _so.servant;
				try {
					// The servant receives the enum constant as passed.
					_self.setProtectionOp (protectionOp);
					return;
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Reads revertive behaviour for one path; the path is the only argument and the reply is an
	 * sRevertiveBehavior structure.
	 */
	public sRevertiveBehavior getUpsrReversionForPath (sVtDef path) throws xInvalidPath, xConnectionTypeError {
		for (;;) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream $out =
					_request( "getUpsrReversionForPath", true );

					sVtDefHelper.write ($out, path);

					$in = _invoke ($out);
					// The reply structure is read only after a normal return from _invoke.
					sRevertiveBehavior $result =  sRevertiveBehaviorHelper.read ($in);
					return $result;
				} catch (org.omg.CORBA.portable.RemarshalException $ex) {
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String $id = $ex.getId ();

					if ($id.equals("IDL:SonetTopology/xInvalidPath:1.0"))
					{
						throw sellatix.cms.idl.SonetTopology.xInvalidPathHelper.read ($ex.getInputStream ());

					}
					else if ($id.equals("IDL:SonetTopology/xConnectionTypeError:1.0"))
					{
						throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read($ex.getInputStream() );

					}
					else
					{
						throw new RuntimeException("Unexpected exception " + $id);
					}
					
				} finally {
					_releaseReply ($in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "getUpsrReversionForPath", _opsClass );
				if( _so == null )
					throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
				VtConnectionOperations _self = (VtConnectionOperations) _so.servant;
				try {
					// Local calls receive the caller's sVtDef instance directly.
					return _self.getUpsrReversionForPath (path);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Connection-wide PDI-P switch flag; the per-path variant above takes a path after the
	 * boolean.
	 */
	public void setUpsrSwitchOnPdiP (boolean enableSwitch) throws xConnectionTypeError {
		for (;;) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream $out =
					_request( "setUpsrSwitchOnPdiP", true );

					// One boolean octet forms the entire request body.
					$out.write_boolean (enableSwitch);

					$in = _invoke ($out);
					return;
				} catch (org.omg.CORBA.portable.RemarshalException $ex) {
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String $id = $ex.getId ();

					if ($id.equals("IDL:SonetTopology/xConnectionTypeError:1.0"))
					{
						throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read ($ex.getInputStream());

					}
					else
					{
						throw new RuntimeException("Unexpected exception " + $id);
					}
					
				} finally {
					_releaseReply ($in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "setUpsrSwitchOnPdiP", _opsClass );
				if( _so == null )
					throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
				VtConnectionOperations _self = (VtConnectionOperations) _so.servant;
				try {
					// Passes the flag straight to the co-located servant.
					_self.setUpsrSwitchOnPdiP( enableSwitch );
					return;
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Sets the holdoff time for one path: an unsigned long followed by the path structure.
	 */
	public void setHoldoffTimeForPath (int holdoffTime, sVtDef path) throws xInvalidPath, sellatix.cms.idl.Common.xInvalidRange, xConnectionTypeError {
		for (;;) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream $out =
					_request( "setHoldoffTimeForPath", true );

					// The int is reinterpreted as unsigned on the wire, so -1 arrives as
					// 4,294,967,295 and may be rejected as out of range.
					$out.write_ulong (holdoffTime);
					sVtDefHelper.write ($out, path);

					$in = _invoke ($out);
					return;
				} catch (org.omg.CORBA.portable.RemarshalException $ex) {
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String $id = $ex.getId ();

					if ($id.equals("IDL:SonetTopology/xInvalidPath:1.0"))
					{
						throw sellatix.cms.idl.SonetTopology.xInvalidPathHelper.read (	$ex.getInputStream());

					}
					else if ($id.equals("IDL:Common/xInvalidRange:1.0"))
					{
						// Three exceptions are checked: invalid path first, then out-of-range
						// value, then wrong connection type.
						throw sellatix.cms.idl.Common.xInvalidRangeHelper.read ($ex.getInputStream ());

					}
					else if ($id.equals("IDL:SonetTopology/xConnectionTypeError:1.0"))
					{
						throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read ($ex.getInputStream ());

					}
					else
					{
						throw new RuntimeException("Unexpected exception " + $id);
					}
					
				} finally {
					_releaseReply ($in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "setHoldoffTimeForPath", _opsClass );
				if( _so == null )
					throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
				VtConnectionOperations _self = (VtConnectionOperations) _so.servant;
				try {
					// On the local path the int and path pass unchanged to the servant.
					_self.setHoldoffTimeForPath( holdoffTime, path );
					return;
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Reads a path's holdoff time; the result uses the same unsigned-long-in-int encoding as the
	 * setter.
	 */
	public int getHoldoffTimeForPath (sVtDef path) throws xInvalidPath, xConnectionTypeError {
		for (;;) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream $out =
					_request( "getHoldoffTimeForPath", true );

					sVtDefHelper.write ($out, path);

					$in = _invoke ($out);
					// Values above 2,147,483,647 come back negative; Integer.toUnsignedLong
					// recovers the original.
					int $result =  $in.read_ulong ();
					return $result;
				} catch (org.omg.CORBA.portable.RemarshalException $ex) {
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String $id = $ex.getId ();

					if ($id.equals("IDL:SonetTopology/xInvalidPath:1.0"))
					{
						throw sellatix.cms.idl.SonetTopology.xInvalidPathHelper.read ($ex.getInputStream());

					}
					else if ($id.equals("IDL:SonetTopology/xConnectionTypeError:1.0"))
					{
						throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read ($ex.getInputStream());

					}
					else
					{
						throw new RuntimeException("Unexpected exception " + $id);
					}
					
				} finally {
					_releaseReply ($in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "getHoldoffTimeForPath", _opsClass );
				if( _so == null )
					throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
				VtConnectionOperations _self = (VtConnectionOperations) _so.servant;
				try {
					// Local calls return the servant's int directly.
					return _self.getHoldoffTimeForPath (path);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Signal-fail counterpart of getUpsrSdBerLevelForPath, with the same path argument and the
	 * same three declared exceptions.
	 */
	public short getUpsrSfBerLevelForPath (sVtDef path) throws xInvalidPath, xConnectionTypeError, sellatix.cms.idl.OnsError.xProvisionError {
		for (;;) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream $out =
					_request( "getUpsrSfBerLevelForPath", true );

					sVtDefHelper.write ($out, path);

					$in = _invoke ($out);
					// The signed short from the reply is returned directly.
					short $result =  $in.read_short ();
					return $result;
				} catch (org.omg.CORBA.portable.RemarshalException $ex) {
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String $id = $ex.getId ();

					if ($id.equals("IDL:SonetTopology/xInvalidPath:1.0"))
					{
						throw sellatix.cms.idl.SonetTopology.xInvalidPathHelper.read ($ex.getInputStream ());

					}
					else if ($id.equals("IDL:SonetTopology/xConnectionTypeError:1.0"))
					{
						throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read( $ex.getInputStream ());

					}
					else if ($id.equals("IDL:OnsError/xProvisionError:1.0"))
					{
						throw sellatix.cms.idl.OnsError.xProvisionErrorHelper.read ($ex.getInputStream ());

					}
					else
					{
						throw new RuntimeException("Unexpected exception " + $id);
					}
					
				} finally {
					_releaseReply ($in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "getUpsrSfBerLevelForPath", _opsClass );
				if( _so == null )
					throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
				VtConnectionOperations _self = (VtConnectionOperations) _so.servant;
				try {
					// Co-located servant result is returned as is.
					return _self.getUpsrSfBerLevelForPath (path);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Sets the protection operation for one path, with four possible user exceptions: the union of
	 * the path-related and protection-related failures.
	 */
	public void setProtectionOpForPath (eProtectionOp protectionOp, sVtDef path) throws xInvalidPath, xInternalCommError, xConnectionTypeError, xInvalidProtectionOp {
		for (;;) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream $out =
					_request( "setProtectionOpForPath", true );

					// The enum is written first and the path second.
					eProtectionOpHelper.write ($out, protectionOp);
					sVtDefHelper.write ($out, path);

					$in = _invoke ($out);
					return;
				} catch (org.omg.CORBA.portable.RemarshalException $ex) {
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String $id = $ex.getId ();

					if ($id.equals("IDL:SonetTopology/xInvalidPath:1.0"))
					{
						throw sellatix.cms.idl.SonetTopology.xInvalidPathHelper.read ($ex.getInputStream ());

					}
					else if ($id.equals("IDL:If/xInternalCommError:1.0"))
					{
						throw sellatix.cms.idl.If.xInternalCommErrorHelper.read ($ex.getInputStream ());

					}
					else if ($id.equals("IDL:SonetTopology/xConnectionTypeError:1.0"))
					{
						throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read ($ex.getInputStream ());

					}
					else if ($id.equals("IDL:SonetTopology/xInvalidProtectionOp:1.0"))
					{
						// This is the last of the four mapped IDs; anything else falls to the
						// RuntimeException branch.
						throw sellatix.cms.idl.SonetTopology.xInvalidProtectionOpHelper.read($ex.getInputStream() );

					}
					else
					{
						throw new RuntimeException("Unexpected exception " + $id);
					}
					
				} finally {
					_releaseReply ($in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "setProtectionOpForPath", _opsClass );
				if( _so == null )
					throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
				VtConnectionOperations _self = (VtConnectionOperations) _so.servant;
				try {
					// The servant receives both arguments in marshalling order.
					_self.setProtectionOpForPath( protectionOp, path );
					return;
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Reports whether a topology upgrade is in progress; operations such as addOutput,
	 * removeOutput, changeIntendedType and destroy declare xConnectionInTopologyUpgrade for that
	 * state.
	 */
	public boolean isInTopologyUpgrade () {
		for (;;) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream $out =
					_request( "isInTopologyUpgrade", true );

					$in = _invoke ($out);
					// A single boolean forms the reply.
					boolean $result =  $in.read_boolean ();
					return $result;
				} catch (org.omg.CORBA.portable.RemarshalException $ex) {
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String $id = $ex.getId ();
					throw new RuntimeException("Unexpected exception " + $id);
				} finally {
					_releaseReply ($in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "isInTopologyUpgrade", _opsClass );
				if( _so == null )
					throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
				VtConnectionOperations _self = (VtConnectionOperations) _so.servant;
				try {
					// Local servant result is returned directly.
					return _self.isInTopologyUpgrade();
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Adds an output path; five user exceptions are mapped, the most of any operation here,
	 * covering a path already in use, an invalid or unsupported path, an upgrade in progress and a
	 * wrong connection type.
	 */
	public void addOutput (sVtDef dstVc1) throws xPathInUse, xInvalidPath, xConnectionInTopologyUpgrade, xPathNotSupported, xConnectionTypeError {
		for (;;) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream $out =
					_request( "addOutput", true );

					// Only the destination path is sent; the connection is the object behind this
					// reference.
					sVtDefHelper.write ($out, dstVc1);

					$in = _invoke ($out);
					return;
				} catch (org.omg.CORBA.portable.RemarshalException $ex) {
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String $id = $ex.getId ();

					if ($id.equals("IDL:SonetTopology/xPathInUse:1.0"))
					{
						// xPathInUse is checked first, but the order of checks has no effect
						// because each ID matches at most one branch.
						throw sellatix.cms.idl.SonetTopology.xPathInUseHelper.read ($ex.getInputStream ());

					}
					else if ($id.equals("IDL:SonetTopology/xInvalidPath:1.0"))
					{
						throw sellatix.cms.idl.SonetTopology.xInvalidPathHelper.read ($ex.getInputStream ());

					}
					else if ($id.equals("IDL:SonetTopology/xConnectionInTopologyUpgrade:1.0"))
					{
						throw sellatix.cms.idl.SonetTopology.xConnectionInTopologyUpgradeHelper.read( $ex.getInputStream() );

					}
					else if ($id.equals("IDL:SonetTopology/xPathNotSupported:1.0"))
					{
						// xPathNotSupported differs from xInvalidPath in that the path exists but
						// cannot be used for this connection.
						throw sellatix.cms.idl.SonetTopology.xPathNotSupportedHelper.read($ex.getInputStream () );

					}
					else if ($id.equals("IDL:SonetTopology/xConnectionTypeError:1.0"))
					{
						throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read($ex.getInputStream());

					}
					else
					{
						throw new RuntimeException("Unexpected exception " + $id);
					}
					
				} finally {
					_releaseReply ($in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "addOutput", _opsClass );
				if( _so == null )
					throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
				VtConnectionOperations _self = (VtConnectionOperations) _so.servant;
				try {
					// Locally the servant makes the same five-way decision and its exceptions pass
					// straight through.
					_self.addOutput( dstVc1 );
					return;
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Tears down the connection; the force flag is the only argument, and the server can refuse
	 * while busy, during a topology upgrade, or while the connection is still in a VCAT group.
	 */
	public void destroy (boolean force) throws xBusy, xConnectionInTopologyUpgrade, xVcatMemberNotOutOfGroup {
		for (;;) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream $out =
					_request( "destroy", true );

					// The force flag is written as one boolean octet; what forcing bypasses is
					// decided by the server.
					$out.write_boolean (force);

					$in = _invoke ($out);
					return;
				} catch (org.omg.CORBA.portable.RemarshalException $ex) {
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String $id = $ex.getId ();

					if ($id.equals("IDL:SonetTopology/xBusy:1.0"))
					{
						throw sellatix.cms.idl.SonetTopology.xBusyHelper.read ($ex.getInputStream());

					}
					else if ($id.equals("IDL:SonetTopology/xConnectionInTopologyUpgrade:1.0"))
					{
						throw sellatix.cms.idl.SonetTopology.xConnectionInTopologyUpgradeHelper.read ($ex.getInputStream ());

					}
					else if ($id.equals("IDL:SonetTopology/xVcatMemberNotOutOfGroup:1.0"))
					{
						// xVcatMemberNotOutOfGroup means the connection must first leave its VCAT
						// group before it can be destroyed.
						throw sellatix.cms.idl.SonetTopology.xVcatMemberNotOutOfGroupHelper.read ($ex.getInputStream());

					}
					else
					{
						throw new RuntimeException("Unexpected exception " + $id);
					}
					
				} finally {
					_releaseReply ($in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "destroy", _opsClass );
				if( _so == null )
					throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
				VtConnectionOperations _self = (VtConnectionOperations) _so.servant;
				try {
					// After a local destroy the stub still wraps the same object reference; later
					// calls reach whatever the servant does for a destroyed object.
					_self.destroy( force );
					return;
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Reverse-direction PDI-P switch flag, counterpart of setUpsrSwitchOnPdiP.
	 */
	public void setReverseUpsrSwitchOnPdiP (boolean enableSwitch) throws xConnectionTypeError {
		for (;;) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream $out =
					_request( "setReverseUpsrSwitchOnPdiP", true );

					// The boolean is the entire request body.
					$out.write_boolean (enableSwitch);

					$in = _invoke ($out);
					return;
				} catch (org.omg.CORBA.portable.RemarshalException $ex) {
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String $id = $ex.getId ();

					if ($id.equals("IDL:SonetTopology/xConnectionTypeError:1.0"))
					{
						throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read ($ex.getInputStream());

					}
					else
					{
						throw new RuntimeException("Unexpected exception " + $id);
					}
					
				} finally {
					_releaseReply ($in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "setReverseUpsrSwitchOnPdiP", _opsClass );
				if( _so == null )
					throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
				VtConnectionOperations _self = (VtConnectionOperations) _so.servant;
				try {
					// The flag passes straight through to the co-located servant.
					_self.setReverseUpsrSwitchOnPdiP( enableSwitch );
					return;
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Sets revertive behaviour for one path; the structure is written before the path.
	 */
	public void setUpsrReversionForPath (sRevertiveBehavior upsrReversion, sVtDef path) throws xInvalidPath, xConnectionTypeError {
		for (;;) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream $out =
					_request( "setUpsrReversionForPath", true );

					// The structure goes out first, then the path, mirroring the Java parameter
					// order.
					sRevertiveBehaviorHelper.write ($out, upsrReversion);
					sVtDefHelper.write ($out, path);

					$in = _invoke ($out);
					return;
				} catch (org.omg.CORBA.portable.RemarshalException $ex) {
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String $id = $ex.getId ();

					if ($id.equals("IDL:SonetTopology/xInvalidPath:1.0"))
					{
						throw sellatix.cms.idl.SonetTopology.xInvalidPathHelper.read ($ex.getInputStream());

					}
					else if ($id.equals("IDL:SonetTopology/xConnectionTypeError:1.0"))
					{
						throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read($ex.getInputStream() );

					}
					else
					{
						throw new RuntimeException("Unexpected exception " + $id);
					}
					
				} finally {
					_releaseReply ($in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "setUpsrReversionForPath", _opsClass );
				if( _so == null )
					throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
				VtConnectionOperations _self = (VtConnectionOperations) _so.servant;
				try {
					// The servant receives the caller's structure and path objects themselves.
					_self.setUpsrReversionForPath( upsrReversion, path );
					return;
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Getter for the protectionOp attribute, the forward-direction counterpart of
	 * reverseProtectionOp.
	 */
	public eProtectionOp protectionOp () {
		for (;;) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream $out =
					_request( "_get_protectionOp", true );

					$in = _invoke ($out);
					// The enum index is converted back to an eProtectionOp constant.
					eProtectionOp $result =  eProtectionOpHelper.read ($in);
					return $result;
				} catch (org.omg.CORBA.portable.RemarshalException $ex) {
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String $id = $ex.getId ();
					throw new RuntimeException("Unexpected exception " + $id);
				} finally {
					_releaseReply ($in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "_get_protectionOp", _opsClass );
				if( _so == null )
					throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
				VtConnectionOperations _self = (VtConnectionOperations) _so.servant;
				try {
					// Local calls go through the attribute getter method on the operations
					// interface.
					return _self.protectionOp();
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Reads the reverse-direction signal-fail level; only xConnectionTypeError is declared, unlike
	 * the setter, which also declares xProvisionError.
	 */
	public short getReverseUpsrSfBerLevel () throws xConnectionTypeError {
		for (;;) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream $out =
					_request( "getReverseUpsrSfBerLevel", true );

					$in = _invoke ($out);
					// The signed short is returned unchanged.
					short $result =  $in.read_short ();
					return $result;
				} catch (org.omg.CORBA.portable.RemarshalException $ex) {
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String $id = $ex.getId ();

					if ($id.equals("IDL:SonetTopology/xConnectionTypeError:1.0"))
					{
						throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read ($ex.getInputStream());

					}
					else
					{
						// A provisioning error from the server is not declared for this read and
						// so ends up here as RuntimeException.
						throw new RuntimeException("Unexpected exception " + $id);
					}
					
				} finally {
					_releaseReply ($in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "getReverseUpsrSfBerLevel", _opsClass );
				if( _so == null )
					throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
				VtConnectionOperations _self = (VtConnectionOperations) _so.servant;
				try {
					return _self.getReverseUpsrSfBerLevel();
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Attribute setter for upsrSfBerLevel, sent as _set_upsrSfBerLevel; unlike
	 * setReverseUpsrSfBerLevel it declares no exceptions.
	 */
	public void upsrSfBerLevel (short _attrvalue) {
		for (;;) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream $out =
					_request( "_set_upsrSfBerLevel", true );

					// A single signed short forms the request body.
					$out.write_short (_attrvalue);

					$in = _invoke ($out);
					return;
				} catch (org.omg.CORBA.portable.RemarshalException $ex) {
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String $id = $ex.getId ();
					// Every server-side refusal of this value surfaces only as an unchecked
					// RuntimeException.
					throw new RuntimeException("Unexpected exception " + $id);
				} finally {
					_releaseReply ($in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "_set_upsrSfBerLevel", _opsClass );
				if( _so == null )
					throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
				VtConnectionOperations _self = (VtConnectionOperations) _so.servant;
				try {
					// The one-argument overload is the setter; the no-argument one is the getter.
					_self.upsrSfBerLevel (_attrvalue);
					return;
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Reads revertive behaviour for the reverse direction; only xConnectionTypeError is declared.
	 */
	public sRevertiveBehavior getReverseUpsrReversion () throws xConnectionTypeError {
		for (;;) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream $out =
					_request( "getReverseUpsrReversion", true );

					$in = _invoke ($out);
					// The structure is decoded through the Common module Helper.
					sRevertiveBehavior $result =  sRevertiveBehaviorHelper.read ($in);
					return $result;
				} catch (org.omg.CORBA.portable.RemarshalException $ex) {
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String $id = $ex.getId ();

					if ($id.equals("IDL:SonetTopology/xConnectionTypeError:1.0"))
					{
						throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read ($ex.getInputStream());

					}
					else
					{
						throw new RuntimeException("Unexpected exception " + $id);
					}
					
				} finally {
					_releaseReply ($in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "getReverseUpsrReversion", _opsClass );
				if( _so == null )
					throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
				VtConnectionOperations _self = (VtConnectionOperations) _so.servant;
				try {
					// The servant's structure instance is returned directly.
					return _self.getReverseUpsrReversion();
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Getter for the inRoll attribute; a true value means setAdminState may fail with
	 * xConnectionInRoll.
	 */
	public boolean inRoll () {
		for (;;) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream $out =
					_request( "_get_inRoll", true );

					$in = _invoke ($out);
					// The reply is a single boolean octet.
					boolean $result =  $in.read_boolean ();
					return $result;
				} catch (org.omg.CORBA.portable.RemarshalException $ex) {
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String $id = $ex.getId ();
					throw new RuntimeException("Unexpected exception " + $id);
				} finally {
					_releaseReply ($in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "_get_inRoll", _opsClass );
				if( _so == null )
					throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
				VtConnectionOperations _self = (VtConnectionOperations) _so.servant;
				try {
					// Local calls use the attribute getter on the operations interface.
					return _self.inRoll();
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Getter for the objIndex attribute, read as an unsigned long, so indices above 2,147,483,647
	 * appear negative in Java.
	 */
	public int objIndex () {
		for (;;) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream $out =
					_request( "_get_objIndex", true );

					$in = _invoke ($out);
					// Use Integer.toUnsignedLong if the index is compared or stored as a
					// non-negative number.
					int $result =  $in.read_ulong ();
					return $result;
				} catch (org.omg.CORBA.portable.RemarshalException $ex) {
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String $id = $ex.getId ();
					throw new RuntimeException("Unexpected exception " + $id);
				} finally {
					_releaseReply ($in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "_get_objIndex", _opsClass );
				if( _so == null )
					throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
				VtConnectionOperations _self = (VtConnectionOperations) _so.servant;
				try {
					// The local servant's int is returned directly.
					return _self.objIndex();
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Asks whether a given path is currently on the selector; only xInvalidPath is declared.
	 */
	public boolean isPathOnSelector (sVtDef path) throws xInvalidPath {
		for (;;) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream $out =
					_request( "isPathOnSelector", true );

					// The path structure is the only argument.
					sVtDefHelper.write ($out, path);

					$in = _invoke ($out);
					boolean $result =  $in.read_boolean ();
					return $result;
				} catch (org.omg.CORBA.portable.RemarshalException $ex) {
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String $id = $ex.getId ();

					if ($id.equals("IDL:SonetTopology/xInvalidPath:1.0"))
					{
						throw sellatix.cms.idl.SonetTopology.xInvalidPathHelper.read ($ex.getInputStream ());

					}
					else
					{
						// Connection-type errors are not declared here, so they would arrive as
						// RuntimeException.
						throw new RuntimeException("Unexpected exception " + $id);
					}
					
				} finally {
					_releaseReply ($in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "isPathOnSelector", _opsClass );
				if( _so == null )
					throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
				VtConnectionOperations _self = (VtConnectionOperations) _so.servant;
				try {
					// The caller's sVtDef instance reaches the servant directly.
					return _self.isPathOnSelector( path );
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Resets the switch counter for one interval kind; unlike the getters it takes no interval
	 * number, so it is the whole interval type that is cleared.
	 */
	public void clearSwitchCount (sellatix.cms.idl.Common.eIntervalType interval) throws xInternalCommError, xConnectionTypeError, sellatix.cms.idl.OnsError.xProvisionError {
		for (;;) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream $out =
					_request( "clearSwitchCount", true );

					// Only the enum index is sent.
					sellatix.cms.idl.Common.eIntervalTypeHelper.write ($out, interval);

					$in = _invoke ($out);
					return;
				} catch (org.omg.CORBA.portable.RemarshalException $ex) {
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String $id = $ex.getId ();

					if ($id.equals("IDL:If/xInternalCommError:1.0"))
					{
						throw sellatix.cms.idl.If.xInternalCommErrorHelper.read ($ex.getInputStream());

					}
					else if ($id.equals("IDL:SonetTopology/xConnectionTypeError:1.0"))
					{
						throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read ($ex.getInputStream());

					}
					else if ($id.equals("IDL:OnsError/xProvisionError:1.0"))
					{
						// Same three-exception mapping as getSwitchCount and
						// getReverseSwitchCount.
						throw sellatix.cms.idl.OnsError.xProvisionErrorHelper.read ($ex.getInputStream ());

					}
					else
					{
						throw new RuntimeException("Unexpected exception " + $id);
					}
					
				} finally {
					_releaseReply ($in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "clearSwitchCount", _opsClass );
				if( _so == null )
					throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
				VtConnectionOperations _self = (VtConnectionOperations) _so.servant;
				try {
					// The servant receives the interval enum unchanged.
					_self.clearSwitchCount( interval );
					return;
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Attribute setter for upsrSdBerLevel, the signal-degrade counterpart of the upsrSfBerLevel
	 * setter.
	 */
	public void upsrSdBerLevel (short _attrvalue) {
		for (;;) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream $out =
					_request( "_set_upsrSdBerLevel", true );

					// One signed short makes up the request.
					$out.write_short (_attrvalue);

					$in = _invoke ($out);
					return;
				} catch (org.omg.CORBA.portable.RemarshalException $ex) {
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String $id = $ex.getId ();
					throw new RuntimeException("Unexpected exception " + $id);
				} finally {
					_releaseReply ($in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "_set_upsrSdBerLevel", _opsClass );
				if( _so == null )
					throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
				VtConnectionOperations _self = (VtConnectionOperations) _so.servant;
				try {
					// The setter overload takes one short; the getter above takes none.
					_self.upsrSdBerLevel (_attrvalue);
					return;
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Asks the server whether the given admin state is acceptable, returning a boolean instead of
	 * raising; setAdminState reports refusals through exceptions instead.
	 */
	public boolean validateNewState (sellatix.cms.idl.Common.eAdminState currentState) {
		for (;;) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream $out =
					_request( "validateNewState", true );

					// The state is marshalled as the enum index.
					sellatix.cms.idl.Common.eAdminStateHelper.write ($out, currentState);

					$in = _invoke ($out);
					boolean $result =  $in.read_boolean ();
					return $result;
				} catch (org.omg.CORBA.portable.RemarshalException $ex) {
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String $id = $ex.getId ();
					// No user exceptions are declared, so a refusal must come back through the
					// boolean result, not an exception.
					throw new RuntimeException("Unexpected exception " + $id);
				} finally {
					_releaseReply ($in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "validateNewState", _opsClass );
				if( _so == null )
					throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
				VtConnectionOperations _self = (VtConnectionOperations) _so.servant;
				try {
					// The servant receives the enum constant itself.
					return _self.validateNewState( currentState );
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Getter for the connectionType attribute, an eConnectionType enum; changeIntendedType is the
	 * operation that requests a different type.
	 */
	public eConnectionType connectionType () {
		for (;;) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream $out =
					_request( "_get_connectionType", true );

					$in = _invoke ($out);
					// The index on the wire is mapped back to the eConnectionType constant.
					eConnectionType $result =  eConnectionTypeHelper.read ($in);
					return $result;
				} catch (org.omg.CORBA.portable.RemarshalException $ex) {
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String $id = $ex.getId ();
					throw new RuntimeException("Unexpected exception " + $id);
				} finally {
					_releaseReply ($in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "_get_connectionType", _opsClass );
				if( _so == null )
					throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
				VtConnectionOperations _self = (VtConnectionOperations) _so.servant;
				try {
					// Local calls use the attribute getter method.
					return _self.connectionType();
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Getter for the adminState attribute; setAdminState and validStates work on the same
	 * eAdminState enum.
	 */
	public sellatix.cms.idl.Common.eAdminState adminState () {
		for (;;) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream $out =
					_request( "_get_adminState", true );

					$in = _invoke ($out);
					// The enum index read from the reply is turned into an eAdminState constant by
					// its Helper.
					sellatix.cms.idl.Common.eAdminState $result =  sellatix.cms.idl.Common.eAdminStateHelper.read ($in);
					return $result;
				} catch (org.omg.CORBA.portable.RemarshalException $ex) {
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String $id = $ex.getId ();
					throw new RuntimeException("Unexpected exception " + $id);
				} finally {
					_releaseReply ($in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "_get_adminState", _opsClass );
				if( _so == null )
					throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
				VtConnectionOperations _self = (VtConnectionOperations) _so.servant;
				try {
					// The servant's value is returned directly.
					return _self.adminState();
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Sets the DRI node type, an enum from the SonetMedia module; the only declared failure is a
	 * wrong connection type.
	 */
	public void setDriNodeType (sellatix.cms.idl.SonetMedia.eDriNodeType driNodeType) throws xConnectionTypeError {
		for (;;) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream $out =
					_request( "setDriNodeType", true );

					// The SonetMedia Helper writes the enum index.
					sellatix.cms.idl.SonetMedia.eDriNodeTypeHelper.write ($out, driNodeType);

					$in = _invoke ($out);
					return;
				} catch (org.omg.CORBA.portable.RemarshalException $ex) {
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String $id = $ex.getId ();

					if ($id.equals("IDL:SonetTopology/xConnectionTypeError:1.0"))
					{
						throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read ($ex.getInputStream());

					}
					else
					{
						throw new RuntimeException("Unexpected exception " + $id);
					}
					
				} finally {
					_releaseReply ($in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "setDriNodeType", _opsClass );
				if( _so == null )
					throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
				VtConnectionOperations _self = (VtConnectionOperations) _so.servant;
				try {
					// The servant receives the enum as passed.
					_self.setDriNodeType( driNodeType );
					return;
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Reverse-direction signal-degrade level, counterpart of getReverseUpsrSfBerLevel, with the
	 * same single declared exception.
	 */
	public short getReverseUpsrSdBerLevel () throws xConnectionTypeError {
		for (;;) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream $out =
					_request( "getReverseUpsrSdBerLevel", true );

					$in = _invoke ($out);
					// The signed short reply is returned as is.
					short $result =  $in.read_short ();
					return $result;
				} catch (org.omg.CORBA.portable.RemarshalException $ex) {
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String $id = $ex.getId ();

					if ($id.equals("IDL:SonetTopology/xConnectionTypeError:1.0"))
					{
						throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read ($ex.getInputStream());

					}
					else
					{
						throw new RuntimeException("Unexpected exception " + $id);
					}
					
				} finally {
					_releaseReply ($in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "getReverseUpsrSdBerLevel", _opsClass );
				if( _so == null )
					throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
				VtConnectionOperations _self = (VtConnectionOperations) _so.servant;
				try {
					// Local servant result is returned directly.
					return _self.getReverseUpsrSdBerLevel();
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Reads the DRI node type set by setDriNodeType; this read declares no exceptions, though the
	 * setter does.
	 */
	public eDriNodeType getDriNodeType () {
		for (;;) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream $out =
					_request( "getDriNodeType", true );

					$in = _invoke ($out);
					// The imported Helper maps the enum index back to an eDriNodeType constant.
					eDriNodeType $result =  eDriNodeTypeHelper.read ($in);
					return $result;
				} catch (org.omg.CORBA.portable.RemarshalException $ex) {
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String $id = $ex.getId ();
					throw new RuntimeException("Unexpected exception " + $id);
				} finally {
					_releaseReply ($in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "getDriNodeType", _opsClass );
				if( _so == null )
					throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
				VtConnectionOperations _self = (VtConnectionOperations) _so.servant;
				try {
					// The servant's value is returned directly.
					return _self.getDriNodeType();
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Reads the connection-wide PDI-P switch flag set by setUpsrSwitchOnPdiP.
	 */
	public boolean getUpsrSwitchOnPdiP () throws xConnectionTypeError {
		for (;;) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream $out =
					_request( "getUpsrSwitchOnPdiP", true );

					$in = _invoke ($out);
					// A single boolean forms the reply.
					boolean $result =  $in.read_boolean ();
					return $result;
				} catch (org.omg.CORBA.portable.RemarshalException $ex) {
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String $id = $ex.getId ();

					if ($id.equals("IDL:SonetTopology/xConnectionTypeError:1.0"))
					{
						throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read ($ex.getInputStream());

					}
					else
					{
						throw new RuntimeException("Unexpected exception " + $id);
					}
					
				} finally {
					_releaseReply ($in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "getUpsrSwitchOnPdiP", _opsClass );
				if( _so == null )
					throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
				VtConnectionOperations _self = (VtConnectionOperations) _so.servant;
				try {
					// Local calls reach the servant's getter without marshalling.
					return _self.getUpsrSwitchOnPdiP ();
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Attribute setter for upsrReversion; unlike setReverseUpsrReversion it declares no
	 * exceptions.
	 */
	public void upsrReversion (sRevertiveBehavior _attrvalue) {
		for (;;) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream $out =
					_request( "_set_upsrReversion", true );

					// The structure is marshalled through the Common module Helper.
					sRevertiveBehaviorHelper.write ($out, _attrvalue);

					$in = _invoke ($out);
					return;
				} catch (org.omg.CORBA.portable.RemarshalException $ex) {
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String $id = $ex.getId ();
					throw new RuntimeException("Unexpected exception " + $id);
				} finally {
					_releaseReply ($in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "_set_upsrReversion", _opsClass );
				if( _so == null )
					throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
				VtConnectionOperations _self = (VtConnectionOperations) _so.servant;
				try {
					// The servant receives the caller's structure instance.
					_self.upsrReversion (_attrvalue);
					return;
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Reverse-direction holdoff setter, identical in layout to setHoldoffTime: one unsigned long
	 * and the same two declared exceptions.
	 */
	public void setReverseHoldoffTime (int wprt) throws sellatix.cms.idl.Common.xInvalidRange, xConnectionTypeError {
		for (;;) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream $out =
					_request( "setReverseHoldoffTime", true );

					// The same signed-to-unsigned mapping applies: the Java value -2 reaches the
					// server as 4,294,967,294.
					$out.write_ulong (wprt);

					$in = _invoke ($out);
					return;
				} catch (org.omg.CORBA.portable.RemarshalException $ex) {
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String $id = $ex.getId ();

					if ($id.equals("IDL:Common/xInvalidRange:1.0"))
					{
						throw sellatix.cms.idl.Common.xInvalidRangeHelper.read ($ex.getInputStream());

					}
					else if ($id.equals("IDL:SonetTopology/xConnectionTypeError:1.0"))
					{
						throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read ($ex.getInputStream());

					}
					else
					{
						throw new RuntimeException("Unexpected exception " + $id);
					}
					
				} finally {
					_releaseReply ($in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "setReverseHoldoffTime", _opsClass );
				if( _so == null )
					throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
				VtConnectionOperations _self = (VtConnectionOperations) _so.servant;
				try {
					// The raw int reaches the co-located servant with no unsigned
					// reinterpretation.
					_self.setReverseHoldoffTime( wprt );
					return;
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Getter for the circuitId attribute, the counterpart of the one-argument circuitId setter
	 * above.
	 */
	public sCircuitId circuitId () {
		for (;;) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream $out =
					_request( "_get_circuitId", true );

					$in = _invoke ($out);
					// The Circuits Helper decodes the structure from the reply.
					sCircuitId $result =  sellatix.cms.idl.Circuits.sCircuitIdHelper.read ($in);
					return $result;
				} catch (org.omg.CORBA.portable.RemarshalException $ex) {
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String $id = $ex.getId ();
					throw new RuntimeException("Unexpected exception " + $id);
				} finally {
					_releaseReply ($in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "_get_circuitId", _opsClass );
				if( _so == null )
					throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
				VtConnectionOperations _self = (VtConnectionOperations) _so.servant;
				try {
					// The servant's structure is returned directly.
					return _self.circuitId();
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Sets reverse-direction revertive behaviour; only xConnectionTypeError is declared.
	 */
	public void setReverseUpsrReversion (sRevertiveBehavior revertive) throws xConnectionTypeError {
		for (;;) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream $out =
					_request( "setReverseUpsrReversion", true );

					// The structure is the only argument on the wire.
					sRevertiveBehaviorHelper.write ($out, revertive);

					$in = _invoke ($out);
					return;
				} catch (org.omg.CORBA.portable.RemarshalException $ex) {
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String $id = $ex.getId ();

					if ($id.equals("IDL:SonetTopology/xConnectionTypeError:1.0"))
					{
						throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read ($ex.getInputStream());

					}
					else
					{
						throw new RuntimeException("Unexpected exception " + $id);
					}
					
				} finally {
					_releaseReply ($in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "setReverseUpsrReversion", _opsClass );
				if( _so == null )
					throw new org.omg.CORBA.UNKNOWN( "local invocations not supported!" );
				VtConnectionOperations _self = (VtConnectionOperations) _so.servant;
				try {
					// The servant receives the caller's structure instance.
					_self.setReverseUpsrReversion( revertive );
					return;
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Converts the checked ClassNotFoundException from Class.forName into an unchecked
	 * NoClassDefFoundError, keeping the original as its cause; it is used during static
	 * initialization, where a checked exception cannot be thrown.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			// initCause returns Throwable, so the cast restores the concrete Error type; because
			// an Error escaping a static initializer is rethrown as is, a missing operations
			// interface leaves the whole stub class unusable.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
		}
	}

}
