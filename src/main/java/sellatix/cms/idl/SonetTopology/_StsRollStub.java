/*
 * Client-side proxy for the StsRoll remote interface: each IDL method either sends a request
 * through the ORB and decodes the reply, or, when the reference is co-located, calls the servant's
 * StsRollOperations implementation directly. A remote call builds a request, invokes it, reads any
 * result from the reply stream and releases the reply in a finally block, and a RemarshalException
 * sends control round the loop to try again. Application exceptions become typed IDL exceptions by
 * matching their repository id, and the static _opsClass names the interface handed to
 * _servant_preinvoke for the local path.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.SonetMedia.sStsPathDef;
import sellatix.cms.idl.SonetMedia.sStsPathDefHelper;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 *	Generated from IDL interface "StsRoll"
 */

public class _StsRollStub
	extends org.omg.CORBA.portable.ObjectImpl
	implements StsRoll
{
	/**
	 * Repository ids this reference answers to, the most derived interface first and then the Roll
	 * interface it inherits from.
	 */
	private String[] ids = {"IDL:SonetTopology/StsRoll:1.0",
		"IDL:SonetTopology/Roll:1.0"};

	/**
	 * Hands back the field's own array rather than a copy, so a caller that writes into it changes
	 * what later calls see.
	 */
	public String[] _ids()
	{ return ids; }

	/**
	 * Reads the rollToPath attribute, which is why the wire operation carries the "_get_" prefix;
	 * the result is decoded by sStsPathDefHelper from the reply stream.
	 */
	public sStsPathDef rollToPath()
	{
		final String opName = "_get_rollToPath";
		// Stays on the remote path while the reference is not co-located; the loop only repeats
		// when a RemarshalException is swallowed below, and a fresh request is built on each pass.
		while (! _is_local())
		{
			InputStream $in = null;
			try
			{
				// The true flag asks for a reply, which _invoke waits for before the result can be
				// read.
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
				// No user exceptions are declared for this attribute, so any application exception
				// id reaching here is reported as a plain RuntimeException carrying that id.
				String $id = $ax.getId();
				throw new RuntimeException("Unexpected exception " + $id);
			}
			finally
			{
				// Runs on every exit, including a return; $in is still null if _request or _invoke
				// threw, and the release is done even then.
				_releaseReply($in);
			}
		}
		// Co-located path: asks the ORB for the servant, checked against _opsClass so the cast
		// below to StsRollOperations holds.
		org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("_get_rollToPath", _opsClass);
		// A null servant object means the ORB will not dispatch locally, and the call fails with
		// UNKNOWN instead of falling back to a remote request.
		if ($so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		StsRollOperations $self = (StsRollOperations)$so.servant;
		try
		{
			return $self.rollToPath();
		}
		finally
		{
			// Pairs with _servant_preinvoke and runs whether the servant returns or throws.
			_servant_postinvoke($so);
		}
	}

	/**
	 * Sends no arguments and reads no result; the only declared failure is xRollNotConnected,
	 * rebuilt from the exception's own input stream.
	 */
	public void rollCancel()
		throws xRollNotConnected
	{
		final String opName = "rollCancel";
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
				// Matching is an exact string compare that includes the ":1.0" version, so an id
				// with any other version falls through to RuntimeException.
				if ($id.equals("IDL:SonetTopology/xRollNotConnected:1.0"))
					throw xRollNotConnectedHelper.read($ax.getInputStream());
				else
					throw new RuntimeException("Unexpected exception " + $id);
			}
			finally
			{
				_releaseReply($in);
			}
		}
		org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("rollCancel", _opsClass);
		if ($so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		StsRollOperations $self = (StsRollOperations)$so.servant;
		try
		{
			$self.rollCancel();
		}
		finally
		{
			_servant_postinvoke($so);
		}
	}

	public sStsPathDef rollFromPath()
	{
		final String opName = "_get_rollFromPath";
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
		org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("_get_rollFromPath", _opsClass);
		if ($so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		StsRollOperations $self = (StsRollOperations)$so.servant;
		try
		{
			return $self.rollFromPath();
		}
		finally
		{
			_servant_postinvoke($so);
		}
	}

	public sStsPathDef rollPath()
	{
		final String opName = "_get_rollPath";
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
		org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("_get_rollPath", _opsClass);
		if ($so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		StsRollOperations $self = (StsRollOperations)$so.servant;
		try
		{
			return $self.rollPath();
		}
		finally
		{
			_servant_postinvoke($so);
		}
	}

	public void destroyRoll()
		throws xConnectionInRoll
	{
		final String opName = "destroyRoll";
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
				if ($id.equals("IDL:SonetTopology/xConnectionInRoll:1.0"))
					throw xConnectionInRollHelper.read($ax.getInputStream());
				else
					throw new RuntimeException("Unexpected exception " + $id);
			}
			finally
			{
				_releaseReply($in);
			}
		}
		org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("destroyRoll", _opsClass);
		if ($so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		StsRollOperations $self = (StsRollOperations)$so.servant;
		try
		{
			$self.destroyRoll();
		}
		finally
		{
			_servant_postinvoke($so);
		}
	}

	/**
	 * Reads the connectionIndex attribute, sent as an IDL unsigned long.
	 */
	public int connectionIndex()
	{
		final String opName = "_get_connectionIndex";
		while (! _is_local())
		{
			InputStream $in = null;
			try
			{
				OutputStream $out = _request(opName, true);
				$in = _invoke($out);
				// The unsigned 32-bit value lands in a signed Java int: a wire value of 4294967295
				// comes back as -1, and anything above 2147483647 is negative.
				int $result = $in.read_ulong();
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
		org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("_get_connectionIndex", _opsClass);
		if ($so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		StsRollOperations $self = (StsRollOperations)$so.servant;
		try
		{
			return $self.connectionIndex();
		}
		finally
		{
			_servant_postinvoke($so);
		}
	}

	/**
	 * Four user exceptions are declared; the id is checked against each in turn and the first
	 * match is decoded and thrown.
	 */
	public void rollComplete()
		throws xNoRollCondition, xNoRollValidSignal, xInvalidRollMode, xRollNotConnected
	{
		final String opName = "rollComplete";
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
				if ($id.equals("IDL:SonetTopology/xNoRollCondition:1.0"))
					throw xNoRollConditionHelper.read($ax.getInputStream());
				else if ($id.equals("IDL:SonetTopology/xNoRollValidSignal:1.0"))
					throw xNoRollValidSignalHelper.read($ax.getInputStream());
				else if ($id.equals("IDL:SonetTopology/xInvalidRollMode:1.0"))
					throw xInvalidRollModeHelper.read($ax.getInputStream());
				else if ($id.equals("IDL:SonetTopology/xRollNotConnected:1.0"))
					throw xRollNotConnectedHelper.read($ax.getInputStream());
				else
					throw new RuntimeException("Unexpected exception " + $id);
			}
			finally
			{
				_releaseReply($in);
			}
		}
		org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("rollComplete", _opsClass);
		if ($so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		StsRollOperations $self = (StsRollOperations)$so.servant;
		try
		{
			$self.rollComplete();
		}
		finally
		{
			_servant_postinvoke($so);
		}
	}

	/**
	 * Unlike the attribute reads this is an operation, sent under its plain name with no "_get_"
	 * prefix, and its reply carries a single boolean.
	 */
	public boolean setRollControlled()
	{
		final String opName = "setRollControlled";
		while (! _is_local())
		{
			InputStream $in = null;
			try
			{
				OutputStream $out = _request(opName, true);
				$in = _invoke($out);
				boolean $result = $in.read_boolean();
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
		org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("setRollControlled", _opsClass);
		if ($so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		StsRollOperations $self = (StsRollOperations)$so.servant;
		try
		{
			return $self.setRollControlled();
		}
		finally
		{
			_servant_postinvoke($so);
		}
	}

	/**
	 * Turns a missing class into NoClassDefFoundError with the ClassNotFoundException as its
	 * cause, so static initialization of _opsClass fails with an Error.
	 */
	static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

	/**
	 * stsRollOperationsClass has no initializer and is declared after this field, so it is still
	 * null when this runs during class initialization, and the loadClass branch supplies the
	 * value.
	 */
	public static final Class _opsClass = (_StsRollStub.stsRollOperationsClass != null) ? _StsRollStub.stsRollOperationsClass : 
        (_StsRollStub.stsRollOperationsClass = loadClass("sellatix.cms.idl.SonetTopology.StsRollOperations"));
    static Class stsRollOperationsClass; // cached by the _opsClass initializer
}
