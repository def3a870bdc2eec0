/*
 * Implements the client side of the OnePlusOne remote interface: each method forwards one
 * attribute access or operation either to a remote object through the ORB, or directly to a
 * servant in the same process. On the remote path a method opens a request by operation name,
 * marshals its argument, invokes, and unmarshals the result or a declared user exception from the
 * reply. It retries from the start whenever the ORB asks for remarshalling. On the local path it
 * borrows the co-located servant, calls it through OnePlusOneOperations, and then hands it back.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Common.sRevertiveBehavior;
import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xInternalCommErrorHelper;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xNoSuchInterfaceHelper;
import sellatix.cms.idl.If.xUnsupportedOperation;
import sellatix.cms.idl.If.xUnsupportedOperationHelper;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.cms.idl.If.xWrongInterfaceTypeHelper;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.OnsError.xProvisionErrorHelper;
import sellatix.cms.idl.SonetMedia.Pool;
import sellatix.cms.idl.SonetMedia.PoolHelper;
import sellatix.cms.idl.SonetMedia.eOnePlusOneOptimizedSide;
import sellatix.cms.idl.SonetMedia.eOnePlusOneOptimizedSideHelper;

/**
 *	Client-side CORBA stub for {@link OnePlusOne}.
 */

public class _OnePlusOneStub
	extends org.omg.CORBA.portable.ObjectImpl
	implements OnePlusOne
{

	/**
	 * Creates a stub with no delegate. The ORB or a narrow must attach one through ObjectImpl
	 * before any call, since _is_local, _request, _invoke and _servant_preinvoke all go through
	 * the delegate.
	 */
	public _OnePlusOneStub()
    {
    }

	/**
	 * Gives the repository ids this reference claims to support, most derived first. Narrowing and
	 * type checks against this stub compare against these strings.
	 */
	public String[] _ids()
	{
		return __ids;
	}

	/**
	 * Both OnePlusOne and Element are listed, so a check for either id accepts this stub.
	 * Reordering or editing these strings changes how references are matched.
	 */
	private String[] __ids = {
		"IDL:SonetTopology/OnePlusOne:1.0", 
		"IDL:SonetTopology/Element:1.0"};

	/**
	 * Passed to _servant_preinvoke so the ORB can confirm that a co-located servant implements
	 * OnePlusOneOperations before the local branches cast so.servant to it.
	 */
	public static final java.lang.Class _opsClass = sellatix.cms.idl.SonetTopology.OnePlusOneOperations.class;

	/**
	 * Writes the protectionOp attribute, which goes on the wire as "_set_protectionOp". Unlike
	 * setProtectionOp below, this path declares no user exceptions, so any application exception
	 * from the server ends as a RuntimeException.
	 */
	public void protectionOp(eProtectionOp __arg)
	{
		boolean _invRes = false;
		// The loop only ends through a return or a throw. A RemarshalException, caught with an
		// empty handler, leaves _invRes false and rebuilds and resends the whole request from
		// scratch. The same pattern is used in every method of this class.
		while (!_invRes)
		{
			// Picks the path per call, because a reference can be co-located or remote. The local
			// branch skips marshalling entirely.
			if (!this._is_local())
			 {
				final String opName = "_set_protectionOp";
				org.omg.CORBA.portable.InputStream _in = null;
				try
				{
					// The true flag marks the request as expecting a response, so _invoke waits
					// for the reply and can surface the server's exceptions.
					org.omg.CORBA.portable.OutputStream _os = _request(opName, true);
						sellatix.cms.idl.SonetTopology.eProtectionOpHelper.write(_os, __arg);
					// Sends the request and blocks until the reply arrives. For a void attribute
					// setter the reply stream carries no body to read.
					_in = this._invoke(_os);
					_invRes = true;
					return;
				}
				catch (org.omg.CORBA.portable.RemarshalException _rx)
				{
				}
				catch (org.omg.CORBA.portable.ApplicationException _ax)
				{
					// The id is the repository id of the user exception raised by the server. This
					// method maps none, so the exception's members are dropped and only the id
					// reaches the caller inside a RuntimeException.
					final String _id = _ax.getId();
					throw new RuntimeException("Unexpected exception " + _id);
				}
				finally
				{
					// Runs on success, retry and exception alike, so the reply stream is released
					// before the next loop pass or before control leaves the method.
					this._releaseReply(_in);
				}
			}
			else
			{
				// Asks the ORB for the co-located servant, checking it against _opsClass. It must
				// be paired with _servant_postinvoke, which the finally below guarantees even when
				// the servant throws.
				final org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("_set_protectionOp", _opsClass);
				if (so == null)
				 {
					// A null ServantObject means the ORB will not hand out the local servant for
					// this operation. No fallback to the remote path is tried here.
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				}
				// The cast relies on the _opsClass check made by _servant_preinvoke. Exceptions
				// thrown by the servant propagate to the caller unchanged.
				sellatix.cms.idl.SonetTopology.OnePlusOneOperations _so = (sellatix.cms.idl.SonetTopology.OnePlusOneOperations) so.servant;
				try
				{
					_so.protectionOp(__arg);
					return;
				} finally {
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Reads the type attribute as "_get_type". The enum is unmarshalled from the reply by
	 * eElementTypeHelper before the finally releases the stream.
	 */
	public eElementType type()
	{
		boolean _invRes = false;
		while (!_invRes)
		{
			if (!this._is_local())
			 {
				final String opName = "_get_type";
				org.omg.CORBA.portable.InputStream _in = null;
				try
				{
					org.omg.CORBA.portable.OutputStream _os = _request(opName, true);
					_in = this._invoke(_os);
					// The result must be read here, inside the try, because the finally releases
					// _in as soon as the block exits.
					eElementType __result = eElementTypeHelper.read(_in);
					_invRes = true;
					return __result;
				}
				catch (org.omg.CORBA.portable.RemarshalException _rx)
				{
				}
				catch (org.omg.CORBA.portable.ApplicationException _ax)
				{
					final String _id = _ax.getId();
					throw new RuntimeException("Unexpected exception " + _id);
				}
				finally
				{
					this._releaseReply(_in);
				}
			}
			else
			{
				final org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("_get_type", _opsClass);
				if (so == null)
				 {
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				}

				sellatix.cms.idl.SonetTopology.OnePlusOneOperations _so = (sellatix.cms.idl.SonetTopology.OnePlusOneOperations) so.servant;
				try
				{
					return _so.type();
				} finally {
					_servant_postinvoke(so);
				}
			}
		}
		// Reached by no path, since every loop pass returns or throws. Java still requires a
		// return statement here because the loop condition is not a constant.
		return null;
	}

	/**
	 * Reads the name attribute as "_get_name". It unmarshals a plain string from the reply, with
	 * no helper involved.
	 */
	public String name()
	{
		boolean _invRes = false;
		while (!_invRes)
		{
			if (!this._is_local())
			 {
				final String opName = "_get_name";
				org.omg.CORBA.portable.InputStream _in = null;
				try
				{
					org.omg.CORBA.portable.OutputStream _os = _request(opName, true);
					_in = this._invoke(_os);
					String __result = _in.read_string();
					_invRes = true;
					return __result;
				}
				catch (org.omg.CORBA.portable.RemarshalException _rx)
				{
				}
				catch (org.omg.CORBA.portable.ApplicationException _ax)
				{
					final String _id = _ax.getId();
					throw new RuntimeException("Unexpected exception " + _id);
				}
				finally
				{
					this._releaseReply(_in);
				}
			}
			else
			{
				final org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("_get_name", _opsClass);
				if (so == null)
				 {
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				}

				sellatix.cms.idl.SonetTopology.OnePlusOneOperations _so = (sellatix.cms.idl.SonetTopology.OnePlusOneOperations) so.servant;
				try
				{
					return _so.name();
				} finally {
					_servant_postinvoke(so);
				}
			}
		}
		return null;
	}



	/**
	 * Sends the setBidirectional operation with a single boolean argument. On the remote path, of
	 * all user exceptions only xUniDirectionalNotSupported is mapped back to its Java type.
	 */
	public void setBidirectional(boolean __arg)
		throws xUniDirectionalNotSupported
	{
		boolean _invRes = false;
		while (!_invRes)
		{
			if (!this._is_local())
			 {
				final String opName = "setBidirectional";
				org.omg.CORBA.portable.InputStream _in = null;
				try
				{
					org.omg.CORBA.portable.OutputStream _os = _request(opName, true);
						// Arguments must be written after _request and before _invoke, in the
						// order the server reads them.
						_os.write_boolean(__arg);
					_in = this._invoke(_os);
					_invRes = true;
					return;
				}
				catch (org.omg.CORBA.portable.RemarshalException _rx)
				{
				}
				catch (org.omg.CORBA.portable.ApplicationException _ax)
				{
					final String _id = _ax.getId();
					// Matching is done by exact repository id string. A server raising the same
					// exception under a different version suffix would fall through to the
					// RuntimeException below.
					if (_id.equals("IDL:SonetTopology/xUniDirectionalNotSupported:1.0"))
					{
						// The helper rebuilds the typed exception from the reply stream positioned
						// at the exception body, so its fields reach the caller.
						throw xUniDirectionalNotSupportedHelper.read(_ax.getInputStream());
					}
					throw new RuntimeException("Unexpected exception " + _id);
				}
				finally
				{
					this._releaseReply(_in);
				}
			}
			else
			{
				final org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("setBidirectional", _opsClass);
				if (so == null)
				 {
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				}
				sellatix.cms.idl.SonetTopology.OnePlusOneOperations _so = (sellatix.cms.idl.SonetTopology.OnePlusOneOperations) so.servant;
				try
				{
					_so.setBidirectional(__arg);
					return;
				} finally {
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Sends role to the server and returns which side of the 1+1 pair the server reports as
	 * optimized for it. Three interface exceptions are declared and mapped.
	 */
	public eOnePlusOneOptimizedSide getOptimized1P1Side(int role)
		throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface
	{
		boolean _invRes = false;
		while (!_invRes)
		{
			if (!this._is_local())
			 {
				final String opName = "getOptimized1P1Side";
				org.omg.CORBA.portable.InputStream _in = null;
				try
				{
					org.omg.CORBA.portable.OutputStream _os = _request(opName, true);

						// role goes out as an IDL unsigned long from a signed Java int, with the
						// same 32 bits. For example, -1 arrives at an unsigned reader as
						// 4294967295.
						_os.write_ulong(role);
					_in = this._invoke(_os);
					// The side enum is decoded by its helper only after a normal reply.
					// Exceptional replies come through ApplicationException instead.
					eOnePlusOneOptimizedSide __result = eOnePlusOneOptimizedSideHelper.read(_in);
					_invRes = true;
					return __result;
				}
				catch (org.omg.CORBA.portable.RemarshalException _rx)
				{
				}
				catch (org.omg.CORBA.portable.ApplicationException _ax)
				{
					final String _id = _ax.getId();
					// Each declared exception id is tested in turn, and the first match throws. An
					// id matching none of the three becomes a RuntimeException naming it.
					if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
					{
						throw xWrongInterfaceTypeHelper.read(_ax.getInputStream());
					}
					if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
					{
						throw xUnsupportedOperationHelper.read(_ax.getInputStream());
					}
					if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
					{
						throw xNoSuchInterfaceHelper.read(_ax.getInputStream());
					}
					throw new RuntimeException("Unexpected exception " + _id);
				}
				finally
				{
					this._releaseReply(_in);
				}
			}
			else
			{
				final org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("getOptimized1P1Side", _opsClass);
				if (so == null)
				 {
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				}
				sellatix.cms.idl.SonetTopology.OnePlusOneOperations _so = (sellatix.cms.idl.SonetTopology.OnePlusOneOperations) so.servant;
				try
				{
					return _so.getOptimized1P1Side(role);
				} finally {
					_servant_postinvoke(so);
				}
			}
		}
		return null;
	}

	/* (non-Javadoc)
	 * @see sellatix.cms.idl.SonetTopology.OnePlusOneOperations#setReversion(sellatix.cms.idl.Common.sRevertiveBehavior)
	 */
	public void setReversion(sRevertiveBehavior __arg)
		throws xRevertiveNotAllowed
	{
		// setReversion passes an sRevertiveBehavior structure to the server. Only
		// xRevertiveNotAllowed is mapped back as a typed exception.
		boolean _invRes = false;
		while (!_invRes)
		{
			if (!this._is_local())
			 {
				final String opName = "setReversion";
				org.omg.CORBA.portable.InputStream _in = null;
				try
				{
					org.omg.CORBA.portable.OutputStream _os = _request(opName, true);
						// The whole structure is marshalled field by field through
						// sRevertiveBehaviorHelper, so its layout must match what the server
						// expects.
						sellatix.cms.idl.Common.sRevertiveBehaviorHelper.write(_os, __arg);
					_in = this._invoke(_os);
					_invRes = true;
					return;
				}
				catch (org.omg.CORBA.portable.RemarshalException _rx)
				{
				}
				catch (org.omg.CORBA.portable.ApplicationException _ax)
				{
					final String _id = _ax.getId();
					// xRevertiveNotAllowed is identified by its SonetTopology repository id. Any
					// other id is reported only by name.
					if (_id.equals("IDL:SonetTopology/xRevertiveNotAllowed:1.0"))
					{
						throw xRevertiveNotAllowedHelper.read(_ax.getInputStream());
					}
					throw new RuntimeException("Unexpected exception " + _id);
				}
				finally
				{
					this._releaseReply(_in);
				}
			}
			else
			{
				final org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("setReversion", _opsClass);
				if (so == null)
				 {
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				}
				sellatix.cms.idl.SonetTopology.OnePlusOneOperations _so = (sellatix.cms.idl.SonetTopology.OnePlusOneOperations) so.servant;
				try
				{
					_so.setReversion(__arg);
					return;
				} finally {
					_servant_postinvoke(so);
				}
			}
		}
	}


	/**
	 * Reads the protectionOp attribute as "_get_protectionOp". It pairs with the void
	 * protectionOp(eProtectionOp) writer above, under the same attribute name but a different wire
	 * operation.
	 */
	public eProtectionOp protectionOp()
	{
		boolean _invRes = false;
		while (!_invRes)
		{
			if (!this._is_local())
			 {
				final String opName = "_get_protectionOp";
				org.omg.CORBA.portable.InputStream _in = null;
				try
				{
					org.omg.CORBA.portable.OutputStream _os = _request(opName, true);
					_in = this._invoke(_os);
					// The enum is read with eProtectionOpHelper, which is the same helper the
					// setters use to write it.
					eProtectionOp __result = eProtectionOpHelper.read(_in);
					_invRes = true;
					return __result;
				}
				catch (org.omg.CORBA.portable.RemarshalException _rx)
				{
				}
				catch (org.omg.CORBA.portable.ApplicationException _ax)
				{
					final String _id = _ax.getId();
					throw new RuntimeException("Unexpected exception " + _id);
				}
				finally
				{
					this._releaseReply(_in);
				}
			}
			else
			{
				final org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("_get_protectionOp", _opsClass);
				if (so == null)
				 {
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				}

				sellatix.cms.idl.SonetTopology.OnePlusOneOperations _so = (sellatix.cms.idl.SonetTopology.OnePlusOneOperations) so.servant;
				try
				{
					return _so.protectionOp();
				} finally {
					_servant_postinvoke(so);
				}
			}
		}
		return null;
	}


	/* (non-Javadoc)
	 * @see sellatix.cms.idl.SonetTopology.OnePlusOneOperations#setRecoveryGuardTimer(sellatix.cms.idl.SonetTopology.eRecoveryGuardTimer)
	 */
	public void setRecoveryGuardTimer(eRecoveryGuardTimer __arg)
		throws xProvisionError
	{
		// setRecoveryGuardTimer shares its pattern with the detection and verify timer setters
		// below. Each marshals one enum through its own helper and maps only xProvisionError.
		boolean _invRes = false;
		while (!_invRes)
		{
			if (!this._is_local())
			 {
				final String opName = "setRecoveryGuardTimer";
				org.omg.CORBA.portable.InputStream _in = null;
				try
				{
					org.omg.CORBA.portable.OutputStream _os = _request(opName, true);
						sellatix.cms.idl.SonetTopology.eRecoveryGuardTimerHelper.write(_os, __arg);
					_in = this._invoke(_os);
					_invRes = true;
					return;
				}
				catch (org.omg.CORBA.portable.RemarshalException _rx)
				{
				}
				catch (org.omg.CORBA.portable.ApplicationException _ax)
				{
					final String _id = _ax.getId();
					// xProvisionError comes from the OnsError module, so its id carries that
					// prefix rather than SonetTopology.
					if (_id.equals("IDL:OnsError/xProvisionError:1.0"))
					{
						throw xProvisionErrorHelper.read(_ax.getInputStream());
					}
					throw new RuntimeException("Unexpected exception " + _id);
				}
				finally
				{
					this._releaseReply(_in);
				}
			}
			else
			{
				final org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("setRecoveryGuardTimer", _opsClass);
				if (so == null)
				 {
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				}
				sellatix.cms.idl.SonetTopology.OnePlusOneOperations _so = (sellatix.cms.idl.SonetTopology.OnePlusOneOperations) so.servant;
				try
				{
					_so.setRecoveryGuardTimer(__arg);
					return;
				} finally {
					_servant_postinvoke(so);
				}
			}
		}
	}


	/* (non-Javadoc)
	 * @see sellatix.cms.idl.SonetTopology.OnePlusOneOperations#setDetectionGuardTimer(sellatix.cms.idl.SonetTopology.eDetectionGuardTimer)
	 */
	public void setDetectionGuardTimer(eDetectionGuardTimer __arg)
		throws xProvisionError
	{
		// Sends the detection guard timer value. The structure is the same as
		// setRecoveryGuardTimer, differing only in the enum type and the operation name.
		boolean _invRes = false;
		while (!_invRes)
		{
			if (!this._is_local())
			 {
				final String opName = "setDetectionGuardTimer";
				org.omg.CORBA.portable.InputStream _in = null;
				try
				{
					org.omg.CORBA.portable.OutputStream _os = _request(opName, true);
						// The eDetectionGuardTimer value is written by its helper. The helper must
						// agree with the server on how the enum is encoded.
						sellatix.cms.idl.SonetTopology.eDetectionGuardTimerHelper.write(_os, __arg);
					_in = this._invoke(_os);
					_invRes = true;
					return;
				}
				catch (org.omg.CORBA.portable.RemarshalException _rx)
				{
				}
				catch (org.omg.CORBA.portable.ApplicationException _ax)
				{
					final String _id = _ax.getId();
					if (_id.equals("IDL:OnsError/xProvisionError:1.0"))
					{
						throw xProvisionErrorHelper.read(_ax.getInputStream());
					}
					throw new RuntimeException("Unexpected exception " + _id);
				}
				finally
				{
					this._releaseReply(_in);
				}
			}
			else
			{
				final org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("setDetectionGuardTimer", _opsClass);
				if (so == null)
				 {
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				}
				sellatix.cms.idl.SonetTopology.OnePlusOneOperations _so = (sellatix.cms.idl.SonetTopology.OnePlusOneOperations) so.servant;
				try
				{
					_so.setDetectionGuardTimer(__arg);
					return;
				} finally {
					_servant_postinvoke(so);
				}
			}
		}
	}


	/* (non-Javadoc)
	 * @see sellatix.cms.idl.SonetTopology.OnePlusOneOperations#setVerifyGuardTimer(sellatix.cms.idl.SonetTopology.eVerifyGuardTimer)
	 */
	public void setVerifyGuardTimer(eVerifyGuardTimer __arg)
		throws xProvisionError
	{
		// Sends the verify guard timer value, following the same request, exception-mapping and
		// local-servant steps as the other two timer setters.
		boolean _invRes = false;
		while (!_invRes)
		{
			if (!this._is_local())
			 {
				final String opName = "setVerifyGuardTimer";
				org.omg.CORBA.portable.InputStream _in = null;
				try
				{
					org.omg.CORBA.portable.OutputStream _os = _request(opName, true);
						sellatix.cms.idl.SonetTopology.eVerifyGuardTimerHelper.write(_os, __arg);
					_in = this._invoke(_os);
					_invRes = true;
					return;
				}
				catch (org.omg.CORBA.portable.RemarshalException _rx)
				{
				}
				catch (org.omg.CORBA.portable.ApplicationException _ax)
				{
					final String _id = _ax.getId();
					if (_id.equals("IDL:OnsError/xProvisionError:1.0"))
					{
						// A provision error from the server is rethrown as the typed
						// xProvisionError declared by this method.
						throw xProvisionErrorHelper.read(_ax.getInputStream());
					}
					throw new RuntimeException("Unexpected exception " + _id);
				}
				finally
				{
					this._releaseReply(_in);
				}
			}
			else
			{
				final org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("setVerifyGuardTimer", _opsClass);
				if (so == null)
				 {
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				}
				sellatix.cms.idl.SonetTopology.OnePlusOneOperations _so = (sellatix.cms.idl.SonetTopology.OnePlusOneOperations) so.servant;
				try
				{
					_so.setVerifyGuardTimer(__arg);
					return;
				} finally {
					_servant_postinvoke(so);
				}
			}
		}
	}


	/* (non-Javadoc)
	 * @see sellatix.cms.idl.SonetTopology.OnePlusOneOperations#pool()
	 */
	public Pool pool()
	{
		// Reads the pool attribute as "_get_pool". No user exceptions are declared, so every
		// application exception is reported only by its id.
		boolean _invRes = false;
		while (!_invRes)
		{
			if (!this._is_local())
			 {
				final String opName = "_get_pool";
				org.omg.CORBA.portable.InputStream _in = null;
				try
				{
					org.omg.CORBA.portable.OutputStream _os = _request(opName, true);
					_in = this._invoke(_os);
					// PoolHelper.read unmarshals the Pool value from the reply. The local branch
					// instead returns whatever the servant returns.
					Pool __result = PoolHelper.read(_in);
					_invRes = true;
					return __result;
				}
				catch (org.omg.CORBA.portable.RemarshalException _rx)
				{
				}
				catch (org.omg.CORBA.portable.ApplicationException _ax)
				{
					final String _id = _ax.getId();
					throw new RuntimeException("Unexpected exception " + _id);
				}
				finally
				{
					this._releaseReply(_in);
				}
			}
			else
			{
				final org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("_get_pool", _opsClass);
				if (so == null)
				 {
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				}

				sellatix.cms.idl.SonetTopology.OnePlusOneOperations _so = (sellatix.cms.idl.SonetTopology.OnePlusOneOperations) so.servant;
				try
				{
					return _so.pool();
				} finally {
					_servant_postinvoke(so);
				}
			}
		}
		return null;
	}


	/* (non-Javadoc)
	 * @see sellatix.cms.idl.SonetTopology.OnePlusOneOperations#setProtectionOp(sellatix.cms.idl.SonetTopology.eProtectionOp)
	 */
	public void setProtectionOp(eProtectionOp __arg)
		throws xInternalCommError,
			xInvalidProtectionOp,
			xForceToPrimaryNotAllowed
	{
		// setProtectionOp is the operation form of changing the protection op. Unlike the
		// protectionOp attribute writer, it maps three user exceptions.
		boolean _invRes = false;
		while (!_invRes)
		{
			if (!this._is_local())
			 {
				final String opName = "setProtectionOp";
				org.omg.CORBA.portable.InputStream _in = null;
				try
				{
					org.omg.CORBA.portable.OutputStream _os = _request(opName, true);
						sellatix.cms.idl.SonetTopology.eProtectionOpHelper.write(_os, __arg);
					_in = this._invoke(_os);
					_invRes = true;
					return;
				}
				catch (org.omg.CORBA.portable.RemarshalException _rx)
				{
				}
				catch (org.omg.CORBA.portable.ApplicationException _ax)
				{
					final String _id = _ax.getId();
					// The ids checked are xInternalCommError from the If module and then two
					// SonetTopology exceptions. The order does not matter because the ids are
					// distinct.
					if (_id.equals("IDL:If/xInternalCommError:1.0"))
					{
						throw xInternalCommErrorHelper.read(_ax.getInputStream());
					}
					if (_id.equals("IDL:SonetTopology/xInvalidProtectionOp:1.0"))
					{
						throw xInvalidProtectionOpHelper.read(_ax.getInputStream());
					}
					if (_id.equals("IDL:SonetTopology/xForceToPrimaryNotAllowed:1.0"))
					{
						throw xForceToPrimaryNotAllowedHelper.read(_ax.getInputStream());
					}
					throw new RuntimeException("Unexpected exception " + _id);
				}
				finally
				{
					this._releaseReply(_in);
				}
			}
			else
			{
				final org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("setProtectionOp", _opsClass);
				if (so == null)
				 {
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				}
				sellatix.cms.idl.SonetTopology.OnePlusOneOperations _so = (sellatix.cms.idl.SonetTopology.OnePlusOneOperations) so.servant;
				try
				{
					_so.setProtectionOp(__arg);
					return;
				} finally {
					_servant_postinvoke(so);
				}
			}
		}
	}


	/* (non-Javadoc)
	 * @see sellatix.cms.idl.SonetTopology.OnePlusOneOperations#destroy()
	 */
	public void destroy()
		throws xBusy
	{
		// destroy sends no arguments. A server reporting xBusy has that exception rethrown typed;
		// anything else becomes a RuntimeException.
		boolean _invRes = false;
		while (!_invRes)
		{
			if (!this._is_local())
			 {
				final String opName = "destroy";
				org.omg.CORBA.portable.InputStream _in = null;
				try
				{
					org.omg.CORBA.portable.OutputStream _os = _request(opName, true);
					// No argument is written: the request contains only the operation name
					// "destroy".
					_in = this._invoke(_os);
					_invRes = true;
					return;
				}
				catch (org.omg.CORBA.portable.RemarshalException _rx)
				{
				}
				catch (org.omg.CORBA.portable.ApplicationException _ax)
				{
					final String _id = _ax.getId();
					if (_id.equals("IDL:SonetTopology/xBusy:1.0"))
					{
						// xBusy is read back through its helper so the caller can catch it
						// separately from other failures.
						throw xBusyHelper.read(_ax.getInputStream());
					}
					throw new RuntimeException("Unexpected exception " + _id);
				}
				finally
				{
					this._releaseReply(_in);
				}
			}
			else
			{
				final org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("destroy", _opsClass);
				if (so == null)
				 {
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				}
				sellatix.cms.idl.SonetTopology.OnePlusOneOperations _so = (sellatix.cms.idl.SonetTopology.OnePlusOneOperations) so.servant;
				try
				{
					_so.destroy();

					return;
				} finally {
					_servant_postinvoke(so);
				}
			}
		}
	}


	/**
	 * Reads the provision attribute as "_get_provision". The value is decoded as an
	 * sOnePlusOneProvision structure by its helper.
	 */
	public sOnePlusOneProvision provision()
	{
		boolean _invRes = false;
		while (!_invRes)
		{
			if (!this._is_local())
			 {
				final String opName = "_get_provision";
				org.omg.CORBA.portable.InputStream _in = null;
				try
				{
					org.omg.CORBA.portable.OutputStream _os = _request(opName, true);
					_in = this._invoke(_os);
					sOnePlusOneProvision __result = sOnePlusOneProvisionHelper.read(_in);
					_invRes = true;
					return __result;
				}
				catch (org.omg.CORBA.portable.RemarshalException _rx)
				{
				}
				catch (org.omg.CORBA.portable.ApplicationException _ax)
				{
					final String _id = _ax.getId();
					throw new RuntimeException("Unexpected exception " + _id);
				}
				finally
				{
					this._releaseReply(_in);
				}
			}
			else
			{
				final org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("_get_provision", _opsClass);
				if (so == null)
				 {
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				}

				sellatix.cms.idl.SonetTopology.OnePlusOneOperations _so = (sellatix.cms.idl.SonetTopology.OnePlusOneOperations) so.servant;
				try
				{
					return _so.provision();
				} finally {
					_servant_postinvoke(so);
				}
			}
		}
		return null;
	}

	/**
	 * Writes the name attribute as "_set_name", the counterpart of the name() reader. Like the
	 * other attribute writers, it maps no user exceptions.
	 */
	public void name(String __arg)
	{
		boolean _invRes = false;
		while (!_invRes)
		{
			if (!this._is_local())
			 {
				final String opName = "_set_name";
				org.omg.CORBA.portable.InputStream _in = null;
				try
				{
					org.omg.CORBA.portable.OutputStream _os = _request(opName, true);
						// The string is marshalled as an IDL string. The server reads it back
						// through its matching setter for "_set_name".
						_os.write_string(__arg);
					_in = this._invoke(_os);
					_invRes = true;
					return;
				}
				catch (org.omg.CORBA.portable.RemarshalException _rx)
				{
				}
				catch (org.omg.CORBA.portable.ApplicationException _ax)
				{
					final String _id = _ax.getId();
					throw new RuntimeException("Unexpected exception " + _id);
				}
				finally
				{
					this._releaseReply(_in);
				}
			}
			else
			{
				final org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("_set_name", _opsClass);
				if (so == null)
				 {
					throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
				}
				sellatix.cms.idl.SonetTopology.OnePlusOneOperations _so = (sellatix.cms.idl.SonetTopology.OnePlusOneOperations) so.servant;
				try
				{
					_so.name(__arg);
					return;
				} finally {
					_servant_postinvoke(so);
				}
			}
		}
	}

}
