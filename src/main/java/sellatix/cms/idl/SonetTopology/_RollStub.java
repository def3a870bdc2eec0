/*
 * Client-side proxy for a Roll object. It can cancel, complete or destroy the roll, read its
 * connection index, and call setRollControlled for a boolean result. Each method has two paths:
 * while the reference is not colocated, it sends a request that expects a reply, decodes the
 * result and retries on a remarshal signal; otherwise it calls the local servant between preinvoke
 * and postinvoke. Declared user exceptions are recognized by the repository id in the reply and
 * rethrown as their checked types.
 */
package sellatix.cms.idl.SonetTopology;

public class _RollStub extends org.omg.CORBA.portable.ObjectImpl
	implements Roll
{

	/**
	 * Single repository id reported by _ids for this reference's interface.
	 */
	private String[] ids = {"IDL:SonetTopology/Roll:1.0"};

	public String[] _ids()
	{
		return ids;
	}

	public void rollCancel() throws xRollNotConnected
	{
		// Only a return or a throw leaves this loop. A swallowed RemarshalException sends control
		// back to rebuild and resend the request.
		while (!_is_local())
		{
			org.omg.CORBA.portable.InputStream $in = null;
			try
			{
				org.omg.CORBA.portable.OutputStream $out = _request("rollCancel", true);
				$in = _invoke($out);
				return;
			}
			catch (org.omg.CORBA.portable.RemarshalException $ex) {}
			catch (org.omg.CORBA.portable.ApplicationException $ex)
			{
				String _id = $ex.getId();
				// A matching id is rethrown as xRollNotConnected, with its fields decoded from the
				// reply; any other id becomes an unchecked RuntimeException.
				if (_id.equals("IDL:SonetTopology/xRollNotConnected:1.0"))
					throw xRollNotConnectedHelper.read($ex.getInputStream());
				else
					throw new RuntimeException("Unexpected exception "+_id);
			}
			finally
			{
				// Releases the reply on every exit, including before a remarshal retry.
				_releaseReply($in);
			}
		}
		// A null here means the ORB will not dispatch in-process, which is reported as CORBA
		// UNKNOWN.
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("rollCancel", _opsClass);
		if (_so == null)
		{
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		}
		RollOperations _self = (RollOperations)_so.servant;
		try
		{
			_self.rollCancel();
		}
		finally
		{
			_servant_postinvoke(_so);
		}
	}

	public void destroyRoll() throws xConnectionInRoll
	{
		while (!_is_local())
		{
			org.omg.CORBA.portable.InputStream $in = null;
			try
			{
				org.omg.CORBA.portable.OutputStream $out = _request("destroyRoll", true);
				$in = _invoke($out);
				return;
			}
			catch (org.omg.CORBA.portable.RemarshalException $ex) {}
			catch (org.omg.CORBA.portable.ApplicationException $ex)
			{
				String _id = $ex.getId();
				// destroyRoll declares only xConnectionInRoll, so that id alone is decoded into
				// its checked type.
				if (_id.equals("IDL:SonetTopology/xConnectionInRoll:1.0"))
					throw xConnectionInRollHelper.read($ex.getInputStream());
				else
					throw new RuntimeException("Unexpected exception "+_id);
			}
			finally
			{
				_releaseReply($in);
			}
		}
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("destroyRoll", _opsClass);
		if (_so == null)
		{
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		}
		RollOperations _self = (RollOperations)_so.servant;
		try
		{
			_self.destroyRoll();
		}
		finally
		{
			_servant_postinvoke(_so);
		}
	}

	public int connectionIndex()
	{
		while (!_is_local())
		{
			org.omg.CORBA.portable.InputStream $in = null;
			try
			{
				org.omg.CORBA.portable.OutputStream $out = _request("_get_connectionIndex", true);
				$in = _invoke($out);
				// The unsigned long is read into a signed int, so indexes of 2147483648 and above
				// come back negative.
				int $result = ($in.read_ulong());
				return $result;
			}
			catch (org.omg.CORBA.portable.RemarshalException $ex) {}
			catch (org.omg.CORBA.portable.ApplicationException $ex)
			{
				String _id = $ex.getId();
				throw new RuntimeException("Unexpected exception "+_id);
			}
			finally
			{
				_releaseReply($in);
			}
		}
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_connectionIndex", _opsClass);
		if (_so == null)
		{
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		}
		RollOperations _self = (RollOperations)_so.servant;
		try
		{
			return _self.connectionIndex();
		}
		finally
		{
			_servant_postinvoke(_so);
		}
	}

	public void rollComplete() throws xNoRollCondition, xNoRollValidSignal, xInvalidRollMode, xRollNotConnected
	{
		while (!_is_local())
		{
			org.omg.CORBA.portable.InputStream $in = null;
			try
			{
				org.omg.CORBA.portable.OutputStream $out = _request("rollComplete", true);
				$in = _invoke($out);
				return;
			}
			catch (org.omg.CORBA.portable.RemarshalException $ex) {}
			catch (org.omg.CORBA.portable.ApplicationException $ex)
			{
				String _id = $ex.getId();
				// The id is tested against the four declared exceptions in turn, and the first
				// match is decoded and thrown. For example, an xInvalidRollMode id fails the first
				// two tests and is thrown by the third.
				if (_id.equals("IDL:SonetTopology/xNoRollCondition:1.0"))
					throw xNoRollConditionHelper.read($ex.getInputStream());
				else
					if (_id.equals("IDL:SonetTopology/xNoRollValidSignal:1.0"))
						throw xNoRollValidSignalHelper.read($ex.getInputStream());
					else
						if (_id.equals("IDL:SonetTopology/xInvalidRollMode:1.0"))
							throw xInvalidRollModeHelper.read($ex.getInputStream());
						else
							if (_id.equals("IDL:SonetTopology/xRollNotConnected:1.0"))
								throw xRollNotConnectedHelper.read($ex.getInputStream());
							else
								throw new RuntimeException("Unexpected exception "+_id);
			}
			finally
			{
				_releaseReply($in);
			}
		}
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("rollComplete", _opsClass);
		if (_so == null)
		{
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		}
		RollOperations _self = (RollOperations)_so.servant;
		try
		{
			_self.rollComplete();
		}
		finally
		{
			_servant_postinvoke(_so);
		}
	}

	public boolean setRollControlled()
	{
		while (!_is_local())
		{
			org.omg.CORBA.portable.InputStream $in = null;
			try
			{
				// This is an operation rather than an attribute setter, so it goes out under its
				// plain name with no _set_ prefix, and its reply is decoded as a boolean.
				org.omg.CORBA.portable.OutputStream $out = _request("setRollControlled", true);
				$in = _invoke($out);
				boolean $result = ($in.read_boolean());
				return $result;
			}
			catch (org.omg.CORBA.portable.RemarshalException $ex) {}
			catch (org.omg.CORBA.portable.ApplicationException $ex)
			{
				String _id = $ex.getId();
				throw new RuntimeException("Unexpected exception "+_id);
			}
			finally
			{
				_releaseReply($in);
			}
		}
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setRollControlled", _opsClass);
		if (_so == null)
		{
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		}
		RollOperations _self = (RollOperations)_so.servant;
		try
		{
			return _self.setRollControlled();
		}
		finally
		{
			// Runs whether the servant returns or throws, closing the preinvoke bracket.
			_servant_postinvoke(_so);
		}
	}

	/**
	 * At class initialization rollOperationsClass is still null, so RollOperations is loaded once
	 * here and stored in both fields for use by every preinvoke.
	 */
	public static final Class _opsClass = (_RollStub.rollOperationsClass == null) ? _RollStub.rollOperationsClass = loadClass("sellatix.cms.idl.SonetTopology.RollOperations") : _RollStub.rollOperationsClass;
	static Class rollOperationsClass;

	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (java.lang.ClassNotFoundException e)
		{
			// A ClassNotFoundException becomes a NoClassDefFoundError with the original as its
			// cause, which stops initialization of this stub class.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}
}
