package sellatix.cms.idl.SonetTopology;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.ServantObject;

public class _SonetFactoryStub extends ObjectImpl implements SonetFactory
{
	public sellatix.cms.idl.SonetTopology.sVtRollItem getVtRollFromPath(sellatix.cms.idl.SonetTopology.sVtDef a_vtPathDef) throws sellatix.cms.idl.SonetTopology.xInvalidPath
	{
		// This loop keeps a remote call going until it either returns or throws. A
		// RemarshalException, for example from a location forward, falls through the empty catch
		// and sends the request again. The loop ends without a result only if the object has
		// become local, and then the call goes to the servant below.
		while (!_is_local())
		{
			// This starts as null for each attempt, so a request that fails before _invoke passes
			// null to _releaseReply in the finally block.
			org.omg.CORBA.portable.InputStream $in = null;
			try
			{
				// Passing true asks for a reply. The argument writes that follow must stay in the
				// IDL parameter order, because the server reads them by position.
				org.omg.CORBA.portable.OutputStream $out = _request("getVtRollFromPath",true);
					sellatix.cms.idl.SonetTopology.sVtDefHelper.write($out,a_vtPathDef);
				$in = _invoke($out);
				sellatix.cms.idl.SonetTopology.sVtRollItem $result = sellatix.cms.idl.SonetTopology.sVtRollItemHelper.read($in);
				return $result;
			}
			catch (org.omg.CORBA.portable.RemarshalException $rm)
			{
			}
			catch (org.omg.CORBA.portable.ApplicationException $ex)
			{
				String $_id = $ex.getId();
				
				// Matching is exact on the full repository id, version suffix included. A user
				// exception the server raises under any other id, or a changed version, drops to
				// the RuntimeException below and loses its body.
				if ($_id.equals("IDL:SonetTopology/xInvalidPath:1.0"))
				{
					// The exception body is read from the ApplicationException's own stream, not
					// from $in, which is still null here because _invoke did not return.
					throw sellatix.cms.idl.SonetTopology.xInvalidPathHelper.read($ex.getInputStream());
				}
				else
				{
					// Any user exception not declared for this operation is wrapped unchecked, so
					// callers see only the id and none of its fields.
					throw new RuntimeException ("Unexpected exception " + $_id);
				}
			}
			finally
			{
				// This runs on every exit from the try, whether by return, a typed exception, a
				// RuntimeException or a retry. Each attempt therefore releases its own reply
				// stream before the next one starts.
				_releaseReply($in);
			}
		}
		// This is reached only when the object is local. The servant is fetched under the same
		// operation name that the remote path sends.
		ServantObject $so = _servant_preinvoke ("getVtRollFromPath", _opsClass);
		// A null ServantObject means the co-located call cannot be dispatched. This is reported as
		// CORBA UNKNOWN rather than by falling back to the remote path.
		if ($so == null)
			throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
		// The cast assumes the servant implements the operations interface. A servant of any other
		// type fails here with ClassCastException before any work is done.
		SonetFactoryOperations $self = (SonetFactoryOperations) $so.servant;
		try
		{
			return $self.getVtRollFromPath (a_vtPathDef);
		}
		finally
		{
			// Every successful preinvoke must be paired with this postinvoke, even when the
			// servant throws. That is why it sits in finally.
			_servant_postinvoke ($so);
		}
	}

	public sellatix.cms.idl.SonetTopology.StsConnection[] getStsConnections()
	{
		while (!_is_local())
		{
			org.omg.CORBA.portable.InputStream $in = null;
			try
			{
				String _req = "getStsConnections";
				org.omg.CORBA.portable.OutputStream $out = _request(_req,true);
				$in = _invoke($out);
				// The whole sequence is decoded from the reply in one read. An empty list comes
				// back as a zero-length array.
				sellatix.cms.idl.SonetTopology.StsConnection $result[] = sellatix.cms.idl.SonetTopology.sStsConnectionListHelper.read($in);
				return $result;
			}
			catch (org.omg.CORBA.portable.RemarshalException $rm)
			{
			}
			catch (org.omg.CORBA.portable.ApplicationException $ex)
			{
				String $_id = $ex.getId();
				
				throw new RuntimeException ("Unexpected exception " + $_id);
			}
			finally
			{
				_releaseReply($in);
			}
		}
		ServantObject $so = _servant_preinvoke ("getStsConnections", _opsClass);
		if ($so == null)
			throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
		SonetFactoryOperations $self = (SonetFactoryOperations) $so.servant;
		try
		{
			return $self.getStsConnections ();
		}
		finally
		{
			_servant_postinvoke ($so);
		}
	}

	public sellatix.cms.idl.SonetTopology.VtConnection getVtConnection(sellatix.cms.idl.SonetTopology.sVtDef a_vtRollPathDef) throws sellatix.cms.idl.SonetTopology.xNoSuchConnection
	{
		while (!_is_local())
		{
			org.omg.CORBA.portable.InputStream $in = null;
			try
			{
				org.omg.CORBA.portable.OutputStream $out = _request("getVtConnection",true);
					sellatix.cms.idl.SonetTopology.sVtDefHelper.write($out,a_vtRollPathDef);
				$in = _invoke($out);
				sellatix.cms.idl.SonetTopology.VtConnection $result = sellatix.cms.idl.SonetTopology.VtConnectionHelper.read($in);
				return $result;
			}
			catch (org.omg.CORBA.portable.RemarshalException $rm)
			{
			}
			catch (org.omg.CORBA.portable.ApplicationException $ex)
			{
				String $_id = $ex.getId();
				
				if ($_id.equals("IDL:SonetTopology/xNoSuchConnection:1.0"))
				{
					throw sellatix.cms.idl.SonetTopology.xNoSuchConnectionHelper.read($ex.getInputStream());
				}
				else
				{
					throw new RuntimeException ("Unexpected exception " + $_id);
				}
			}
			finally
			{
				_releaseReply($in);
			}
		}
		ServantObject $so = _servant_preinvoke ("getVtConnection", _opsClass);
		if ($so == null)
			throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
		SonetFactoryOperations $self = (SonetFactoryOperations) $so.servant;
		try
		{
			return $self.getVtConnection (a_vtRollPathDef);
		}
		finally
		{
			_servant_postinvoke ($so);
		}
	}

	public sellatix.cms.idl.Common.sRevertiveBehavior defaultYCableReversion()
	{
		while (!_is_local())
		{
			org.omg.CORBA.portable.InputStream $in = null;
			try
			{
				// Attribute reads use the "_get_" operation name that the IDL-to-Java mapping
				// gives attribute accessors. The local path below must use the same name.
				String _req = "_get_defaultYCableReversion";
				org.omg.CORBA.portable.OutputStream $out = _request(_req,true);
				$in = _invoke($out);
				sellatix.cms.idl.Common.sRevertiveBehavior $result = sellatix.cms.idl.Common.sRevertiveBehaviorHelper.read($in);
				return $result;
			}
			catch (org.omg.CORBA.portable.RemarshalException $rm)
			{
			}
			catch (org.omg.CORBA.portable.ApplicationException $ex)
			{
				String $_id = $ex.getId();
				
				throw new RuntimeException ("Unexpected exception " + $_id);
			}
			finally
			{
				_releaseReply($in);
			}
		}
		ServantObject $so = _servant_preinvoke ("_get_defaultYCableReversion", _opsClass);
		if ($so == null)
			throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
		SonetFactoryOperations $self = (SonetFactoryOperations) $so.servant;
		try
		{
			return $self.defaultYCableReversion ();
		}
		finally
		{
			_servant_postinvoke ($so);
		}
	}

	public sellatix.cms.idl.SonetTopology.StsConnection[] getStsConnectionsOnPort(int a_slot)
	{
		while (!_is_local())
		{
			org.omg.CORBA.portable.InputStream $in = null;
			try
			{
				org.omg.CORBA.portable.OutputStream $out = _request("getStsConnectionsOnPort",true);
					// The Java int is sent as an IDL unsigned long with the same 32 bits, so a
					// negative slot such as -1 reaches the server as 4294967295.
					$out.write_ulong(a_slot);
				$in = _invoke($out);
				sellatix.cms.idl.SonetTopology.StsConnection $result[] = sellatix.cms.idl.SonetTopology.sStsConnectionListHelper.read($in);
				return $result;
			}
			catch (org.omg.CORBA.portable.RemarshalException $rm)
			{
			}
			catch (org.omg.CORBA.portable.ApplicationException $ex)
			{
				String $_id = $ex.getId();
				
				throw new RuntimeException ("Unexpected exception " + $_id);
			}
			finally
			{
				_releaseReply($in);
			}
		}
		ServantObject $so = _servant_preinvoke ("getStsConnectionsOnPort", _opsClass);
		if ($so == null)
			throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
		SonetFactoryOperations $self = (SonetFactoryOperations) $so.servant;
		try
		{
			return $self.getStsConnectionsOnPort (a_slot);
		}
		finally
		{
			_servant_postinvoke ($so);
		}
	}

	public sellatix.cms.idl.SonetTopology.sVtTapItem getVtTapFromPath(sellatix.cms.idl.SonetTopology.sVtDef a_vtPathDef) throws sellatix.cms.idl.SonetTopology.xInvalidPath
	{
		while (!_is_local())
		{
			org.omg.CORBA.portable.InputStream $in = null;
			try
			{
				org.omg.CORBA.portable.OutputStream $out = _request("getVtTapFromPath",true);
					sellatix.cms.idl.SonetTopology.sVtDefHelper.write($out,a_vtPathDef);
				$in = _invoke($out);
				sellatix.cms.idl.SonetTopology.sVtTapItem $result = sellatix.cms.idl.SonetTopology.sVtTapItemHelper.read($in);
				return $result;
			}
			catch (org.omg.CORBA.portable.RemarshalException $rm)
			{
			}
			catch (org.omg.CORBA.portable.ApplicationException $ex)
			{
				String $_id = $ex.getId();
				
				if ($_id.equals("IDL:SonetTopology/xInvalidPath:1.0"))
				{
					throw sellatix.cms.idl.SonetTopology.xInvalidPathHelper.read($ex.getInputStream());
				}
				else
				{
					throw new RuntimeException ("Unexpected exception " + $_id);
				}
			}
			finally
			{
				_releaseReply($in);
			}
		}
		ServantObject $so = _servant_preinvoke ("getVtTapFromPath", _opsClass);
		if ($so == null)
			throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
		SonetFactoryOperations $self = (SonetFactoryOperations) $so.servant;
		try
		{
			return $self.getVtTapFromPath (a_vtPathDef);
		}
		finally
		{
			_servant_postinvoke ($so);
		}
	}

	public sellatix.cms.idl.SonetTopology.OnePlusOne createOnePlusOne(sellatix.cms.idl.SonetTopology.sOnePlusOneProvision a_stsProvision, String a_name) throws sellatix.cms.idl.SonetTopology.xRevertiveNotAllowed, sellatix.cms.idl.SonetTopology.xMediumTypeNotSupported, sellatix.cms.idl.SonetTopology.xUniDirectionalNotSupported, sellatix.cms.idl.Common.xInvalidUpperBound, sellatix.cms.idl.SonetTopology.xBusy, sellatix.cms.idl.SonetTopology.xNoMoreVtCapableSts, sellatix.cms.idl.OnsError.xProvisionError
	{
		while (!_is_local())
		{
			org.omg.CORBA.portable.InputStream $in = null;
			try
			{
				org.omg.CORBA.portable.OutputStream $out = _request("createOnePlusOne",true);
					// The provision is written first and the name second. The server decodes them
					// in that order.
					sellatix.cms.idl.SonetTopology.sOnePlusOneProvisionHelper.write($out,a_stsProvision);
					// A null name would fail during marshalling here, before any request is sent.
					$out.write_string(a_name);
				$in = _invoke($out);
				sellatix.cms.idl.SonetTopology.OnePlusOne $result = sellatix.cms.idl.SonetTopology.OnePlusOneHelper.read($in);
				return $result;
			}
			catch (org.omg.CORBA.portable.RemarshalException $rm)
			{
			}
			catch (org.omg.CORBA.portable.ApplicationException $ex)
			{
				String $_id = $ex.getId();
				
				// Each declared exception gets its own id branch. To add one to the operation's
				// raises list, add a branch here and to its throws clause, or it will arrive as a
				// RuntimeException.
				if ($_id.equals("IDL:SonetTopology/xRevertiveNotAllowed:1.0"))
				{
					throw sellatix.cms.idl.SonetTopology.xRevertiveNotAllowedHelper.read($ex.getInputStream());
				}
				else if ($_id.equals("IDL:SonetTopology/xMediumTypeNotSupported:1.0"))
				{
					throw sellatix.cms.idl.SonetTopology.xMediumTypeNotSupportedHelper.read($ex.getInputStream());
				}
				else if ($_id.equals("IDL:SonetTopology/xUniDirectionalNotSupported:1.0"))
				{
					throw sellatix.cms.idl.SonetTopology.xUniDirectionalNotSupportedHelper.read($ex.getInputStream());
				}
				else if ($_id.equals("IDL:Common/xInvalidUpperBound:1.0"))
				{
					throw sellatix.cms.idl.Common.xInvalidUpperBoundHelper.read($ex.getInputStream());
				}
				else if ($_id.equals("IDL:SonetTopology/xBusy:1.0"))
				{
					throw sellatix.cms.idl.SonetTopology.xBusyHelper.read($ex.getInputStream());
				}
				else if ($_id.equals("IDL:SonetTopology/xNoMoreVtCapableSts:1.0"))
				{
					throw sellatix.cms.idl.SonetTopology.xNoMoreVtCapableStsHelper.read($ex.getInputStream());
				}
				else if ($_id.equals("IDL:OnsError/xProvisionError:1.0"))
				{
					throw sellatix.cms.idl.OnsError.xProvisionErrorHelper.read($ex.getInputStream());
				}
				else
				{
					throw new RuntimeException ("Unexpected exception " + $_id);
				}
			}
			finally
			{
				_releaseReply($in);
			}
		}
		ServantObject $so = _servant_preinvoke ("createOnePlusOne", _opsClass);
		if ($so == null)
			throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
		SonetFactoryOperations $self = (SonetFactoryOperations) $so.servant;
		try
		{
			return $self.createOnePlusOne (a_stsProvision, a_name);
		}
		finally
		{
			_servant_postinvoke ($so);
		}
	}

	public sellatix.cms.idl.SonetTopology.OchTrailConnection createOchTrail(sellatix.cms.idl.Circuits.sCircuitId a_circuitId, sellatix.cms.idl.SonetTopology.eConnectionType a_connType, sellatix.cms.idl.SonetTopology.sOchTrailPathDef[] a_pathDefs, sellatix.cms.idl.SonetTopology.sConnCreateAttrs a_connCreateAttrs) throws sellatix.cms.idl.SonetTopology.xPathInUse, sellatix.cms.idl.SonetTopology.xWrongNumberOfPaths, sellatix.cms.idl.SonetTopology.xInvalidPath, sellatix.cms.idl.If.xInvalidState, sellatix.cms.idl.SonetTopology.xConnectionTypeError, sellatix.cms.idl.Circuits.xInvalidCircuitName
	{
		while (!_is_local())
		{
			org.omg.CORBA.portable.InputStream $in = null;
			try
			{
				// Four arguments are written in the IDL order: circuit id, connection type, path
				// list, then create attributes. A sequence is sent with its length followed by its
				// elements, so an empty path array is valid on the wire. Whether that count is
				// accepted is the server's decision, and it can report it as xWrongNumberOfPaths.
				org.omg.CORBA.portable.OutputStream $out = _request("createOchTrail",true);
					sellatix.cms.idl.Circuits.sCircuitIdHelper.write($out,a_circuitId);
					sellatix.cms.idl.SonetTopology.eConnectionTypeHelper.write($out,a_connType);
					sellatix.cms.idl.SonetTopology.sOchTrailPathDefListHelper.write($out,a_pathDefs);
					sellatix.cms.idl.SonetTopology.sConnCreateAttrsHelper.write($out,a_connCreateAttrs);
				$in = _invoke($out);
				sellatix.cms.idl.SonetTopology.OchTrailConnection $result = sellatix.cms.idl.SonetTopology.OchTrailConnectionHelper.read($in);
				return $result;
			}
			catch (org.omg.CORBA.portable.RemarshalException $rm)
			{
			}
			catch (org.omg.CORBA.portable.ApplicationException $ex)
			{
				String $_id = $ex.getId();
				
				// The ids are compared one after another. Order does not matter because each id is
				// distinct, but each branch must use the helper that matches its own id.
				if ($_id.equals("IDL:SonetTopology/xPathInUse:1.0"))
				{
					throw sellatix.cms.idl.SonetTopology.xPathInUseHelper.read($ex.getInputStream());
				}
				else if ($_id.equals("IDL:SonetTopology/xWrongNumberOfPaths:1.0"))
				{
					throw sellatix.cms.idl.SonetTopology.xWrongNumberOfPathsHelper.read($ex.getInputStream());
				}
				else if ($_id.equals("IDL:SonetTopology/xInvalidPath:1.0"))
				{
					throw sellatix.cms.idl.SonetTopology.xInvalidPathHelper.read($ex.getInputStream());
				}
				else if ($_id.equals("IDL:If/xInvalidState:1.0"))
				{
					throw sellatix.cms.idl.If.xInvalidStateHelper.read($ex.getInputStream());
				}
				else if ($_id.equals("IDL:SonetTopology/xConnectionTypeError:1.0"))
				{
					throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read($ex.getInputStream());
				}
				else if ($_id.equals("IDL:Circuits/xInvalidCircuitName:1.0"))
				{
					throw sellatix.cms.idl.Circuits.xInvalidCircuitNameHelper.read($ex.getInputStream());
				}
				else
				{
					throw new RuntimeException ("Unexpected exception " + $_id);
				}
			}
			finally
			{
				_releaseReply($in);
			}
		}
		ServantObject $so = _servant_preinvoke ("createOchTrail", _opsClass);
		if ($so == null)
			throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
		SonetFactoryOperations $self = (SonetFactoryOperations) $so.servant;
		try
		{
			return $self.createOchTrail (a_circuitId, a_connType, a_pathDefs, a_connCreateAttrs);
		}
		finally
		{
			_servant_postinvoke ($so);
		}
	}

	public sellatix.cms.idl.SonetTopology.sStsVcatTermItem getStsVcatTerm(int a_stsSlot) throws sellatix.cms.idl.SonetTopology.xNoSuchVcat
	{
		while (!_is_local())
		{
			org.omg.CORBA.portable.InputStream $in = null;
			try
			{
				org.omg.CORBA.portable.OutputStream $out = _request("getStsVcatTerm",true);
					// This is the same unsigned encoding as the other slot arguments: negative
					// values arrive at the server as large unsigned numbers.
					$out.write_ulong(a_stsSlot);
				$in = _invoke($out);
				sellatix.cms.idl.SonetTopology.sStsVcatTermItem $result = sellatix.cms.idl.SonetTopology.sStsVcatTermItemHelper.read($in);
				return $result;
			}
			catch (org.omg.CORBA.portable.RemarshalException $rm)
			{
			}
			catch (org.omg.CORBA.portable.ApplicationException $ex)
			{
				String $_id = $ex.getId();
				
				if ($_id.equals("IDL:SonetTopology/xNoSuchVcat:1.0"))
				{
					throw sellatix.cms.idl.SonetTopology.xNoSuchVcatHelper.read($ex.getInputStream());
				}
				else
				{
					throw new RuntimeException ("Unexpected exception " + $_id);
				}
			}
			finally
			{
				_releaseReply($in);
			}
		}
		ServantObject $so = _servant_preinvoke ("getStsVcatTerm", _opsClass);
		if ($so == null)
			throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
		SonetFactoryOperations $self = (SonetFactoryOperations) $so.servant;
		try
		{
			return $self.getStsVcatTerm (a_stsSlot);
		}
		finally
		{
			_servant_postinvoke ($so);
		}
	}

	public sellatix.cms.idl.SonetTopology.Blsr createBlsr(sellatix.cms.idl.SonetTopology.sBlsrProvisionHolder a_blsrProvision, sellatix.cms.idl.SonetTopology.eElementType nm_scheme) throws sellatix.cms.idl.SonetTopology.xBusy, sellatix.cms.idl.OnsError.xProvisionError
	{
		while (!_is_local())
		{
			org.omg.CORBA.portable.InputStream $in = null;
			try
			{
				org.omg.CORBA.portable.OutputStream $out = _request("createBlsr",true);
					// Only the holder's current value goes on the wire, because the parameter is
					// inout. The caller keeps the same holder object and gets the server's copy
					// back in it after the reply.
					sellatix.cms.idl.SonetTopology.sBlsrProvisionHelper.write($out,a_blsrProvision.value);
					// The element type is written after the provision value, as the second
					// parameter.
					sellatix.cms.idl.SonetTopology.eElementTypeHelper.write($out,nm_scheme);
				$in = _invoke($out);
				sellatix.cms.idl.SonetTopology.Blsr $result = sellatix.cms.idl.SonetTopology.BlsrHelper.read($in);
				// The reply carries the return value first and then the updated provision for the
				// inout holder. This read order must match the order in which the server marshals
				// them, or both values are decoded from the wrong bytes. The holder is overwritten
				// only after the whole reply has been read, so a failed call leaves the caller's
				// value unchanged.
				a_blsrProvision.value = sellatix.cms.idl.SonetTopology.sBlsrProvisionHelper.read($in);
				return $result;
			}
			catch (org.omg.CORBA.portable.RemarshalException $rm)
			{
			}
			catch (org.omg.CORBA.portable.ApplicationException $ex)
			{
				String $_id = $ex.getId();
				
				if ($_id.equals("IDL:SonetTopology/xBusy:1.0"))
				{
					throw sellatix.cms.idl.SonetTopology.xBusyHelper.read($ex.getInputStream());
				}
				else if ($_id.equals("IDL:OnsError/xProvisionError:1.0"))
				{
					throw sellatix.cms.idl.OnsError.xProvisionErrorHelper.read($ex.getInputStream());
				}
				else
				{
					throw new RuntimeException ("Unexpected exception " + $_id);
				}
			}
			finally
			{
				_releaseReply($in);
			}
		}
		ServantObject $so = _servant_preinvoke ("createBlsr", _opsClass);
		if ($so == null)
			throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
		SonetFactoryOperations $self = (SonetFactoryOperations) $so.servant;
		try
		{
			// In-process calls pass the holder object itself, so the servant updates the caller's
			// provision directly. Nothing is marshalled or copied on this path.
			return $self.createBlsr (a_blsrProvision, nm_scheme);
		}
		finally
		{
			_servant_postinvoke ($so);
		}
	}

	public sellatix.cms.idl.SonetTopology.sStsLoopbackItem[] getStsLoopbacks()
	{
		while (!_is_local())
		{
			org.omg.CORBA.portable.InputStream $in = null;
			try
			{
				String _req = "getStsLoopbacks";
				org.omg.CORBA.portable.OutputStream $out = _request(_req,true);
				$in = _invoke($out);
				sellatix.cms.idl.SonetTopology.sStsLoopbackItem $result[] = sellatix.cms.idl.SonetTopology.sStsLoopbackItemListHelper.read($in);
				return $result;
			}
			catch (org.omg.CORBA.portable.RemarshalException $rm)
			{
			}
			catch (org.omg.CORBA.portable.ApplicationException $ex)
			{
				String $_id = $ex.getId();
				
				throw new RuntimeException ("Unexpected exception " + $_id);
			}
			finally
			{
				_releaseReply($in);
			}
		}
		ServantObject $so = _servant_preinvoke ("getStsLoopbacks", _opsClass);
		if ($so == null)
			throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
		SonetFactoryOperations $self = (SonetFactoryOperations) $so.servant;
		try
		{
			return $self.getStsLoopbacks ();
		}
		finally
		{
			_servant_postinvoke ($so);
		}
	}

	public sellatix.cms.idl.SonetTopology.sOchncConnectionItem[] getOchncConnectionList()
	{
		while (!_is_local())
		{
			org.omg.CORBA.portable.InputStream $in = null;
			try
			{
				String _req = "getOchncConnectionList";
				org.omg.CORBA.portable.OutputStream $out = _request(_req,true);
				$in = _invoke($out);
				sellatix.cms.idl.SonetTopology.sOchncConnectionItem $result[] = sellatix.cms.idl.SonetTopology.sOchncConnectionItemListHelper.read($in);
				return $result;
			}
			catch (org.omg.CORBA.portable.RemarshalException $rm)
			{
			}
			catch (org.omg.CORBA.portable.ApplicationException $ex)
			{
				String $_id = $ex.getId();
				
				throw new RuntimeException ("Unexpected exception " + $_id);
			}
			finally
			{
				_releaseReply($in);
			}
		}
		ServantObject $so = _servant_preinvoke ("getOchncConnectionList", _opsClass);
		if ($so == null)
			throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
		SonetFactoryOperations $self = (SonetFactoryOperations) $so.servant;
		try
		{
			return $self.getOchncConnectionList ();
		}
		finally
		{
			_servant_postinvoke ($so);
		}
	}

	public sellatix.cms.idl.SonetTopology.OchTrailAdit createOchTrailAdit(sellatix.cms.idl.Circuits.sCircuitId a_circuitId, sellatix.cms.idl.SonetTopology.sOchncPathDef[] a_pathDefs, sellatix.cms.idl.Common.eAdminState a_adminState) throws sellatix.cms.idl.SonetTopology.xPathInUse, sellatix.cms.idl.SonetTopology.xInvalidPath, sellatix.cms.idl.If.xInvalidState
	{
		while (!_is_local())
		{
			org.omg.CORBA.portable.InputStream $in = null;
			try
			{
				// The circuit id, path list and admin state are written in that order, to match
				// the server's parameter order.
				org.omg.CORBA.portable.OutputStream $out = _request("createOchTrailAdit",true);
					sellatix.cms.idl.Circuits.sCircuitIdHelper.write($out,a_circuitId);
					sellatix.cms.idl.SonetTopology.sOchncPathDefListHelper.write($out,a_pathDefs);
					sellatix.cms.idl.Common.eAdminStateHelper.write($out,a_adminState);
				$in = _invoke($out);
				sellatix.cms.idl.SonetTopology.OchTrailAdit $result = sellatix.cms.idl.SonetTopology.OchTrailAditHelper.read($in);
				return $result;
			}
			catch (org.omg.CORBA.portable.RemarshalException $rm)
			{
			}
			catch (org.omg.CORBA.portable.ApplicationException $ex)
			{
				String $_id = $ex.getId();
				
				if ($_id.equals("IDL:SonetTopology/xPathInUse:1.0"))
				{
					throw sellatix.cms.idl.SonetTopology.xPathInUseHelper.read($ex.getInputStream());
				}
				else if ($_id.equals("IDL:SonetTopology/xInvalidPath:1.0"))
				{
					throw sellatix.cms.idl.SonetTopology.xInvalidPathHelper.read($ex.getInputStream());
				}
				else if ($_id.equals("IDL:If/xInvalidState:1.0"))
				{
					throw sellatix.cms.idl.If.xInvalidStateHelper.read($ex.getInputStream());
				}
				else
				{
					throw new RuntimeException ("Unexpected exception " + $_id);
				}
			}
			finally
			{
				_releaseReply($in);
			}
		}
		ServantObject $so = _servant_preinvoke ("createOchTrailAdit", _opsClass);
		if ($so == null)
			throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
		SonetFactoryOperations $self = (SonetFactoryOperations) $so.servant;
		try
		{
			return $self.createOchTrailAdit (a_circuitId, a_pathDefs, a_adminState);
		}
		finally
		{
			_servant_postinvoke ($so);
		}
	}

	public sellatix.cms.idl.SonetTopology.sOchTrailConnectionItem[] getOchTrailConnectionList()
	{
		while (!_is_local())
		{
			org.omg.CORBA.portable.InputStream $in = null;
			try
			{
				String _req = "getOchTrailConnectionList";
				org.omg.CORBA.portable.OutputStream $out = _request(_req,true);
				$in = _invoke($out);
				sellatix.cms.idl.SonetTopology.sOchTrailConnectionItem $result[] = sellatix.cms.idl.SonetTopology.sOchTrailConnectionItemListHelper.read($in);
				return $result;
			}
			catch (org.omg.CORBA.portable.RemarshalException $rm)
			{
			}
			catch (org.omg.CORBA.portable.ApplicationException $ex)
			{
				String $_id = $ex.getId();
				
				throw new RuntimeException ("Unexpected exception " + $_id);
			}
			finally
			{
				_releaseReply($in);
			}
		}
		ServantObject $so = _servant_preinvoke ("getOchTrailConnectionList", _opsClass);
		if ($so == null)
			throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
		SonetFactoryOperations $self = (SonetFactoryOperations) $so.servant;
		try
		{
			return $self.getOchTrailConnectionList ();
		}
		finally
		{
			_servant_postinvoke ($so);
		}
	}

	public sellatix.cms.idl.SonetTopology.StsConnection[] getStsConnectionsUsingPath(sellatix.cms.idl.SonetMedia.sStsPathDef a_stsPathDef) throws sellatix.cms.idl.SonetTopology.xNoSuchConnection
	{
		while (!_is_local())
		{
			org.omg.CORBA.portable.InputStream $in = null;
			try
			{
				// The path definition is the only argument. If the server finds no connection on
				// that path, it raises xNoSuchConnection, which is rethrown typed below.
				org.omg.CORBA.portable.OutputStream $out = _request("getStsConnectionsUsingPath",true);
					sellatix.cms.idl.SonetMedia.sStsPathDefHelper.write($out,a_stsPathDef);
				$in = _invoke($out);
				sellatix.cms.idl.SonetTopology.StsConnection $result[] = sellatix.cms.idl.SonetTopology.sStsConnectionListHelper.read($in);
				return $result;
			}
			catch (org.omg.CORBA.portable.RemarshalException $rm)
			{
			}
			catch (org.omg.CORBA.portable.ApplicationException $ex)
			{
				String $_id = $ex.getId();
				
				if ($_id.equals("IDL:SonetTopology/xNoSuchConnection:1.0"))
				{
					throw sellatix.cms.idl.SonetTopology.xNoSuchConnectionHelper.read($ex.getInputStream());
				}
				else
				{
					throw new RuntimeException ("Unexpected exception " + $_id);
				}
			}
			finally
			{
				_releaseReply($in);
			}
		}
		ServantObject $so = _servant_preinvoke ("getStsConnectionsUsingPath", _opsClass);
		if ($so == null)
			throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
		SonetFactoryOperations $self = (SonetFactoryOperations) $so.servant;
		try
		{
			return $self.getStsConnectionsUsingPath (a_stsPathDef);
		}
		finally
		{
			_servant_postinvoke ($so);
		}
	}

	public boolean defaultYCableBidirectional()
	{
		while (!_is_local())
		{
			org.omg.CORBA.portable.InputStream $in = null;
			try
			{
				// This is the reader for the defaultYCableBidirectional attribute, sent under its
				// "_get_" operation name. No arguments are written.
				String _req = "_get_defaultYCableBidirectional";
				org.omg.CORBA.portable.OutputStream $out = _request(_req,true);
				$in = _invoke($out);
				// A single CDR boolean is the entire reply body for this attribute.
				boolean $result = ($in.read_boolean());
				return $result;
			}
			catch (org.omg.CORBA.portable.RemarshalException $rm)
			{
			}
			catch (org.omg.CORBA.portable.ApplicationException $ex)
			{
				String $_id = $ex.getId();
				
				throw new RuntimeException ("Unexpected exception " + $_id);
			}
			finally
			{
				_releaseReply($in);
			}
		}
		ServantObject $so = _servant_preinvoke ("_get_defaultYCableBidirectional", _opsClass);
		if ($so == null)
			throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
		SonetFactoryOperations $self = (SonetFactoryOperations) $so.servant;
		try
		{
			return $self.defaultYCableBidirectional ();
		}
		finally
		{
			_servant_postinvoke ($so);
		}
	}

	public sellatix.cms.idl.SonetTopology.sStsConnectionItem getStsConnectionItem(int a_connKey) throws sellatix.cms.idl.SonetTopology.xNoSuchConnection
	{
		while (!_is_local())
		{
			org.omg.CORBA.portable.InputStream $in = null;
			try
			{
				org.omg.CORBA.portable.OutputStream $out = _request("getStsConnectionItem",true);
					// The connection key is sent as an unsigned long, so a negative int key is
					// seen as a value above 2147483647 on the server side.
					$out.write_ulong(a_connKey);
				$in = _invoke($out);
				sellatix.cms.idl.SonetTopology.sStsConnectionItem $result = sellatix.cms.idl.SonetTopology.sStsConnectionItemHelper.read($in);
				return $result;
			}
			catch (org.omg.CORBA.portable.RemarshalException $rm)
			{
			}
			catch (org.omg.CORBA.portable.ApplicationException $ex)
			{
				String $_id = $ex.getId();
				
				if ($_id.equals("IDL:SonetTopology/xNoSuchConnection:1.0"))
				{
					throw sellatix.cms.idl.SonetTopology.xNoSuchConnectionHelper.read($ex.getInputStream());
				}
				else
				{
					throw new RuntimeException ("Unexpected exception " + $_id);
				}
			}
			finally
			{
				_releaseReply($in);
			}
		}
		ServantObject $so = _servant_preinvoke ("getStsConnectionItem", _opsClass);
		if ($so == null)
			throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
		SonetFactoryOperations $self = (SonetFactoryOperations) $so.servant;
		try
		{
			return $self.getStsConnectionItem (a_connKey);
		}
		finally
		{
			_servant_postinvoke ($so);
		}
	}

	public sellatix.cms.idl.Common.sRevertiveBehavior defaultBlsrSpanReversion()
	{
		while (!_is_local())
		{
			org.omg.CORBA.portable.InputStream $in = null;
			try
			{
				// This is the attribute getter for defaultBlsrSpanReversion. The operation name
				// carries the "_get_" prefix, as the other attribute reads do.
				String _req = "_get_defaultBlsrSpanReversion";
				org.omg.CORBA.portable.OutputStream $out = _request(_req,true);
				$in = _invoke($out);
				sellatix.cms.idl.Common.sRevertiveBehavior $result = sellatix.cms.idl.Common.sRevertiveBehaviorHelper.read($in);
				return $result;
			}
			catch (org.omg.CORBA.portable.RemarshalException $rm)
			{
			}
			catch (org.omg.CORBA.portable.ApplicationException $ex)
			{
				String $_id = $ex.getId();
				
				throw new RuntimeException ("Unexpected exception " + $_id);
			}
			finally
			{
				_releaseReply($in);
			}
		}
		ServantObject $so = _servant_preinvoke ("_get_defaultBlsrSpanReversion", _opsClass);
		if ($so == null)
			throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
		SonetFactoryOperations $self = (SonetFactoryOperations) $so.servant;
		try
		{
			return $self.defaultBlsrSpanReversion ();
		}
		finally
		{
			_servant_postinvoke ($so);
		}
	}

}
