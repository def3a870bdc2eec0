/*
 * Client-side proxy for the StsTap remote interface, following the same pattern for each IDL
 * method: a remote branch that marshals arguments, invokes through the ORB and decodes the reply,
 * and a co-located branch that calls the StsTapOperations servant between _servant_preinvoke and
 * _servant_postinvoke. Attribute reads go out as "_get_" operations with no arguments, while
 * setTestAccessMode and connectTestAccess write their arguments into the request before invoking
 * it. A RemarshalException restarts the loop with a new request, and application exceptions are
 * rebuilt as the declared IDL exceptions by comparing repository ids, with anything unmatched
 * raised as a RuntimeException.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.SonetMedia.sStsPathDef;
import sellatix.cms.idl.SonetMedia.sStsPathDefHelper;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 *	Generated from IDL interface "StsTap"
 */

public class _StsTapStub
	extends org.omg.CORBA.portable.ObjectImpl
	implements StsTap
{
	/**
	 * Repository ids for this reference: the StsTap interface first, then the Tap interface it
	 * derives from.
	 */
	private String[] ids = {"IDL:SonetTopology/StsTap:1.0",
		"IDL:SonetTopology/Tap:1.0"};

	/**
	 * Returns the field's own array, not a copy.
	 */
	public String[] _ids()
	{ return ids; }

	/**
	 * Reads the testAccessMode attribute; the enum value is decoded by eTestAccessModeHelper, and
	 * no user exceptions are declared, so every application exception becomes a RuntimeException.
	 */
	public eTestAccessMode testAccessMode()
	{
		final String opName = "_get_testAccessMode";
		// The loop body returns or throws on every path except a swallowed RemarshalException,
		// which is the only thing that brings control back here.
		while (! _is_local())
		{
			InputStream $in = null;
			try
			{
				OutputStream $out = _request(opName, true);
				$in = _invoke($out);
				eTestAccessMode $result = eTestAccessModeHelper.read($in);
				return $result;
			}
			catch (RemarshalException $rm)
			{
			}
			catch (org.omg.CORBA.portable.ApplicationException $ax)
			{
				String $id = $ax.getId();
				throw new RuntimeException("Unexpected exception " + $id);
			}
			finally
			{
				// Releases the reply on every exit; $in is null when the request failed before
				// _invoke returned.
				_releaseReply($in);
			}
		}
		// Co-located branch, reached only when _is_local() is true; a null servant object makes
		// the call fail with UNKNOWN.
		org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("_get_testAccessMode", _opsClass);
		if ($so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		StsTapOperations $self = (StsTapOperations)$so.servant;
		try
		{
			return $self.testAccessMode();
		}
		finally
		{
			_servant_postinvoke($so);
		}
	}

	/**
	 * Reads the tapA attribute as an sStsPathDef, using the same remote and local branches as the
	 * other attribute reads.
	 */
	public sStsPathDef tapA()
	{
		final String opName = "_get_tapA";
		while (! _is_local())
		{
			InputStream $in = null;
			try
			{
				OutputStream $out = _request(opName, true);
				$in = _invoke($out);
				sStsPathDef $result = sStsPathDefHelper.read($in);
				return $result;
			}
			catch (RemarshalException $rm)
			{
			}
			catch (org.omg.CORBA.portable.ApplicationException $ax)
			{
				String $id = $ax.getId();
				throw new RuntimeException("Unexpected exception " + $id);
			}
			finally
			{
				_releaseReply($in);
			}
		}
		org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("_get_tapA", _opsClass);
		if ($so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		StsTapOperations $self = (StsTapOperations)$so.servant;
		try
		{
			return $self.tapA();
		}
		finally
		{
			_servant_postinvoke($so);
		}
	}

	/**
	 * Reads the tapB attribute as an sStsPathDef.
	 */
	public sStsPathDef tapB()
	{
		final String opName = "_get_tapB";
		while (! _is_local())
		{
			InputStream $in = null;
			try
			{
				OutputStream $out = _request(opName, true);
				$in = _invoke($out);
				sStsPathDef $result = sStsPathDefHelper.read($in);
				return $result;
			}
			catch (RemarshalException $rm)
			{
			}
			catch (org.omg.CORBA.portable.ApplicationException $ax)
			{
				String $id = $ax.getId();
				throw new RuntimeException("Unexpected exception " + $id);
			}
			finally
			{
				_releaseReply($in);
			}
		}
		org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("_get_tapB", _opsClass);
		if ($so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		StsTapOperations $self = (StsTapOperations)$so.servant;
		try
		{
			return $self.tapB();
		}
		finally
		{
			_servant_postinvoke($so);
		}
	}

	/**
	 * Reads the pathE attribute as an sStsPathDef.
	 */
	public sStsPathDef pathE()
	{
		final String opName = "_get_pathE";
		while (! _is_local())
		{
			InputStream $in = null;
			try
			{
				OutputStream $out = _request(opName, true);
				$in = _invoke($out);
				sStsPathDef $result = sStsPathDefHelper.read($in);
				return $result;
			}
			catch (RemarshalException $rm)
			{
			}
			catch (org.omg.CORBA.portable.ApplicationException $ax)
			{
				String $id = $ax.getId();
				throw new RuntimeException("Unexpected exception " + $id);
			}
			finally
			{
				_releaseReply($in);
			}
		}
		org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("_get_pathE", _opsClass);
		if ($so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		StsTapOperations $self = (StsTapOperations)$so.servant;
		try
		{
			return $self.pathE();
		}
		finally
		{
			_servant_postinvoke($so);
		}
	}

	/**
	 * Sends the new mode as the single argument and expects an empty reply; three user exceptions
	 * are declared.
	 */
	public void setTestAccessMode(eTestAccessMode testMode)
		throws xInvalidTapMode, xConnectionInService, xTapNotConnected
	{
		final String opName = "setTestAccessMode";
		while (! _is_local())
		{
			InputStream $in = null;
			try
			{
				OutputStream $out = _request(opName, true);
				// The argument is written after _request and before _invoke, so it lands in the
				// request body; on a remarshal retry a new request is built and the mode is
				// written again.
				eTestAccessModeHelper.write($out, testMode);
				$in = _invoke($out);
				return;
			}
			catch (RemarshalException $rm)
			{
			}
			catch (org.omg.CORBA.portable.ApplicationException $ax)
			{
				String $id = $ax.getId();
				// Ids are compared in declaration order with exact string equality, version suffix
				// included; the first match is decoded from the exception's input stream and
				// thrown.
				if ($id.equals("IDL:SonetTopology/xInvalidTapMode:1.0"))
					throw xInvalidTapModeHelper.read($ax.getInputStream());
				else if ($id.equals("IDL:SonetTopology/xConnectionInService:1.0"))
					throw xConnectionInServiceHelper.read($ax.getInputStream());
				else if ($id.equals("IDL:SonetTopology/xTapNotConnected:1.0"))
					throw xTapNotConnectedHelper.read($ax.getInputStream());
				else
					throw new RuntimeException("Unexpected exception " + $id);
			}
			finally
			{
				_releaseReply($in);
			}
		}
		org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("setTestAccessMode", _opsClass);
		if ($so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		StsTapOperations $self = (StsTapOperations)$so.servant;
		try
		{
			// On the local path the caller's testMode object is passed straight to the servant
			// with no marshalling.
			$self.setTestAccessMode(testMode);
		}
		finally
		{
			_servant_postinvoke($so);
		}
	}

	/**
	 * Sends no arguments and has no declared user exceptions, so any application exception
	 * surfaces as a RuntimeException.
	 */
	public void destroy()
	{
		final String opName = "destroy";
		while (! _is_local())
		{
			InputStream $in = null;
			try
			{
				OutputStream $out = _request(opName, true);
				$in = _invoke($out);
				return;
			}
			catch (RemarshalException $rm)
			{
			}
			catch (org.omg.CORBA.portable.ApplicationException $ax)
			{
				String $id = $ax.getId();
				throw new RuntimeException("Unexpected exception " + $id);
			}
			finally
			{
				_releaseReply($in);
			}
		}
		org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("destroy", _opsClass);
		if ($so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		StsTapOperations $self = (StsTapOperations)$so.servant;
		try
		{
			$self.destroy();
		}
		finally
		{
			_servant_postinvoke($so);
		}
	}

	/**
	 * Reads the pathF attribute as an sStsPathDef.
	 */
	public sStsPathDef pathF()
	{
		final String opName = "_get_pathF";
		while (! _is_local())
		{
			InputStream $in = null;
			try
			{
				OutputStream $out = _request(opName, true);
				$in = _invoke($out);
				sStsPathDef $result = sStsPathDefHelper.read($in);
				return $result;
			}
			catch (RemarshalException $rm)
			{
			}
			catch (org.omg.CORBA.portable.ApplicationException $ax)
			{
				String $id = $ax.getId();
				throw new RuntimeException("Unexpected exception " + $id);
			}
			finally
			{
				_releaseReply($in);
			}
		}
		org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("_get_pathF", _opsClass);
		if ($so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		StsTapOperations $self = (StsTapOperations)$so.servant;
		try
		{
			return $self.pathF();
		}
		finally
		{
			_servant_postinvoke($so);
		}
	}

	/**
	 * Sends a path and a mode and expects an empty reply; ten user exceptions are declared, each
	 * mapped below by repository id.
	 */
	public void connectTestAccess(sStsPathDef pathTap, eTestAccessMode testMode)
		throws xInvalidPath, xDropsExceedMax, xInvalidTapMode, xConnectionInService, xConnectionInRoll, xWrongConnectionType, xPathInUse, xConnectionInTestAccess, xBusy, xConnectionInLoopback
	{
		final String opName = "connectTestAccess";
		while (! _is_local())
		{
			InputStream $in = null;
			try
			{
				OutputStream $out = _request(opName, true);
				// Arguments go into the stream in parameter order, path first and then mode, and
				// the receiving side reads them back in that same order.
				sStsPathDefHelper.write($out, pathTap);
				eTestAccessModeHelper.write($out, testMode);
				$in = _invoke($out);
				return;
			}
			catch (RemarshalException $rm)
			{
			}
			catch (org.omg.CORBA.portable.ApplicationException $ax)
			{
				String $id = $ax.getId();
				// The chain tries each declared id in turn; an id that matches none of the ten, or
				// differs only in version, ends in RuntimeException carrying that id.
				if ($id.equals("IDL:SonetTopology/xInvalidPath:1.0"))
					throw xInvalidPathHelper.read($ax.getInputStream());
				else if ($id.equals("IDL:SonetTopology/xDropsExceedMax:1.0"))
					throw xDropsExceedMaxHelper.read($ax.getInputStream());
				else if ($id.equals("IDL:SonetTopology/xInvalidTapMode:1.0"))
					throw xInvalidTapModeHelper.read($ax.getInputStream());
				else if ($id.equals("IDL:SonetTopology/xConnectionInService:1.0"))
					throw xConnectionInServiceHelper.read($ax.getInputStream());
				else if ($id.equals("IDL:SonetTopology/xConnectionInRoll:1.0"))
					throw xConnectionInRollHelper.read($ax.getInputStream());
				else if ($id.equals("IDL:SonetTopology/xWrongConnectionType:1.0"))
					throw xWrongConnectionTypeHelper.read($ax.getInputStream());
				else if ($id.equals("IDL:SonetTopology/xPathInUse:1.0"))
					throw xPathInUseHelper.read($ax.getInputStream());
				else if ($id.equals("IDL:SonetTopology/xConnectionInTestAccess:1.0"))
					throw xConnectionInTestAccessHelper.read($ax.getInputStream());
				else if ($id.equals("IDL:SonetTopology/xBusy:1.0"))
					throw xBusyHelper.read($ax.getInputStream());
				else if ($id.equals("IDL:SonetTopology/xConnectionInLoopback:1.0"))
					throw xConnectionInLoopbackHelper.read($ax.getInputStream());
				else
					throw new RuntimeException("Unexpected exception " + $id);
			}
			finally
			{
				_releaseReply($in);
			}
		}
		org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("connectTestAccess", _opsClass);
		if ($so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		StsTapOperations $self = (StsTapOperations)$so.servant;
		try
		{
			$self.connectTestAccess(pathTap, testMode);
		}
		finally
		{
			_servant_postinvoke($so);
		}
	}

	/**
	 * Reads the tapNumber attribute, sent as an IDL unsigned short.
	 */
	public short tapNumber()
	{
		final String opName = "_get_tapNumber";
		while (! _is_local())
		{
			InputStream $in = null;
			try
			{
				OutputStream $out = _request(opName, true);
				$in = _invoke($out);
				// The unsigned 16-bit value is held in a signed Java short: a wire value of 65535
				// comes back as -1, and values above 32767 are negative.
				short $result = $in.read_ushort();
				return $result;
			}
			catch (RemarshalException $rm)
			{
			}
			catch (org.omg.CORBA.portable.ApplicationException $ax)
			{
				String $id = $ax.getId();
				throw new RuntimeException("Unexpected exception " + $id);
			}
			finally
			{
				_releaseReply($in);
			}
		}
		org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("_get_tapNumber", _opsClass);
		if ($so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		StsTapOperations $self = (StsTapOperations)$so.servant;
		try
		{
			return $self.tapNumber();
		}
		finally
		{
			_servant_postinvoke($so);
		}
	}

	/**
	 * Wraps ClassNotFoundException as the cause of a NoClassDefFoundError, so a missing operations
	 * interface fails class initialization with an Error.
	 */
	static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

	/**
	 * stsTapOperationsClass is declared later with no initializer, so it is still null when this
	 * expression runs, and the loadClass call provides the value that is then stored in both
	 * fields.
	 */
	public static final Class _opsClass = (_StsTapStub.stsTapOperationsClass != null) ? _StsTapStub.stsTapOperationsClass : 
        (_StsTapStub.stsTapOperationsClass = loadClass("sellatix.cms.idl.SonetTopology.StsTapOperations"));
    static Class stsTapOperationsClass; // cached by the _opsClass initializer
}
