/*
 * Client-side proxy for an OverheadXConnection object. It can read and write the object's circuit
 * id and overhead cross-connect attributes, read its object index, and ask the object to destroy
 * itself. While the reference is not colocated, each method marshals a request, invokes it and
 * unmarshals the reply, and it redoes the whole exchange on a remarshal signal. When the reference
 * is colocated, the loop is skipped and the call goes straight to the servant, bracketed by
 * preinvoke and postinvoke. The static operations class is resolved once at class initialization
 * and passed to every preinvoke.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.SonetMedia.sOverheadXcon;
import sellatix.cms.idl.SonetMedia.sOverheadXconHelper;

public class _OverheadXConnectionStub extends org.omg.CORBA.portable.ObjectImpl
	implements OverheadXConnection
{

	/**
	 * Single repository id that _ids reports as the interface this reference implements.
	 */
	private String[] ids = {"IDL:SonetTopology/OverheadXConnection:1.0"};

	public String[] _ids()
	{
		return ids;
	}

	public sCircuitId circuitId()
	{
		// The loop repeats only when a RemarshalException is swallowed below, so the request is
		// rebuilt and resent from scratch. Any return or throw leaves the loop.
		while (!_is_local())
		{
			org.omg.CORBA.portable.InputStream $in = null;
			try
			{
				// Attribute reads go out as the operation name prefixed with _get_, and true asks
				// for a reply that carries the sCircuitId value.
				org.omg.CORBA.portable.OutputStream $out = _request("_get_circuitId", true);
				$in = _invoke($out);
				sellatix.cms.idl.Circuits.sCircuitId $result = sellatix.cms.idl.Circuits.sCircuitIdHelper.read($in);
				return $result;
			}
			catch (org.omg.CORBA.portable.RemarshalException $ex) {}
			catch (org.omg.CORBA.portable.ApplicationException $ex)
			{
				// This attribute declares no user exceptions, so any application exception is
				// reported as an unchecked error naming its id.
				String _id = $ex.getId();
				throw new RuntimeException("Unexpected exception "+_id);
			}
			finally
			{
				// Runs on every exit, including a remarshal retry, so each reply stream is handed
				// back before the next attempt. $in is still null if _invoke did not return.
				_releaseReply($in);
			}
		}
		// Colocated path: the ORB returns the local servant for this operation, or null when it
		// will not dispatch in-process.
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_circuitId", _opsClass);
		if (_so == null)
		{
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		}
		OverheadXConnectionOperations _self = (OverheadXConnectionOperations)_so.servant;
		try
		{
			return _self.circuitId();
		}
		finally
		{
			// Pairs with the preinvoke above and runs even if the servant throws, so the ORB can
			// undo whatever preinvoke set up.
			_servant_postinvoke(_so);
		}
	}

	public int objIndex()
	{
		while (!_is_local())
		{
			org.omg.CORBA.portable.InputStream $in = null;
			try
			{
				org.omg.CORBA.portable.OutputStream $out = _request("_get_objIndex", true);
				$in = _invoke($out);
				// An IDL unsigned long lands in a signed Java int, so values above 2147483647 read
				// as negative; for example, 4294967295 comes back as -1.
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
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_objIndex", _opsClass);
		if (_so == null)
		{
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		}
		OverheadXConnectionOperations _self = (OverheadXConnectionOperations)_so.servant;
		try
		{
			return _self.objIndex();
		}
		finally
		{
			_servant_postinvoke(_so);
		}
	}

	public sOverheadXcon xcon()
	{
		while (!_is_local())
		{
			org.omg.CORBA.portable.InputStream $in = null;
			try
			{
				org.omg.CORBA.portable.OutputStream $out = _request("_get_xcon", true);
				$in = _invoke($out);
				sOverheadXcon $result = sOverheadXconHelper.read($in);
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
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_xcon", _opsClass);
		if (_so == null)
		{
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		}
		OverheadXConnectionOperations _self = (OverheadXConnectionOperations)_so.servant;
		try
		{
			return _self.xcon();
		}
		finally
		{
			_servant_postinvoke(_so);
		}
	}

	public void xcon(sOverheadXcon newXcon)
	{
		while (!_is_local())
		{
			org.omg.CORBA.portable.InputStream $in = null;
			try
			{
				org.omg.CORBA.portable.OutputStream $out = _request("_set_xcon", true);
				// The new value is written into the request body before invoking. The reply has no
				// payload, so the method returns as soon as _invoke completes.
				sOverheadXconHelper.write($out, newXcon);
				$in = _invoke($out);
				return;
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
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_set_xcon", _opsClass);
		if (_so == null)
		{
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		}
		OverheadXConnectionOperations _self = (OverheadXConnectionOperations)_so.servant;
		try
		{
			_self.xcon(newXcon);
		}
		finally
		{
			_servant_postinvoke(_so);
		}
	}

	public void circuitId(sCircuitId newCircuitId)
	{
		while (!_is_local())
		{
			org.omg.CORBA.portable.InputStream $in = null;
			try
			{
				org.omg.CORBA.portable.OutputStream $out = _request("_set_circuitId", true);
				sellatix.cms.idl.Circuits.sCircuitIdHelper.write($out, newCircuitId);
				$in = _invoke($out);
				return;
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
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_set_circuitId", _opsClass);
		if (_so == null)
		{
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		}
		OverheadXConnectionOperations _self = (OverheadXConnectionOperations)_so.servant;
		try
		{
			_self.circuitId(newCircuitId);
		}
		finally
		{
			_servant_postinvoke(_so);
		}
	}

	public void destroy() throws xBusy
	{
		while (!_is_local())
		{
			org.omg.CORBA.portable.InputStream $in = null;
			try
			{
				org.omg.CORBA.portable.OutputStream $out = _request("destroy", true);
				$in = _invoke($out);
				return;
			}
			catch (org.omg.CORBA.portable.RemarshalException $ex) {}
			catch (org.omg.CORBA.portable.ApplicationException $ex)
			{
				String _id = $ex.getId();
				// xBusy is the only declared exception for destroy. Its contents are decoded from
				// the exception's stream and thrown as the checked type, and any other id becomes
				// a RuntimeException.
				if (_id.equals("IDL:SonetTopology/xBusy:1.0"))
					throw xBusyHelper.read($ex.getInputStream());
				else
					throw new RuntimeException("Unexpected exception "+_id);
			}
			finally
			{
				_releaseReply($in);
			}
		}
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("destroy", _opsClass);
		if (_so == null)
		{
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		}
		OverheadXConnectionOperations _self = (OverheadXConnectionOperations)_so.servant;
		try
		{
			_self.destroy();
		}
		finally
		{
			_servant_postinvoke(_so);
		}
	}

	/**
	 * This runs during static initialization, while overheadXConnectionOperationsClass still holds
	 * its default null, so the operations interface is loaded here and cached in both fields.
	 */
	public static final Class _opsClass = (_OverheadXConnectionStub.overheadXConnectionOperationsClass == null) ? _OverheadXConnectionStub.overheadXConnectionOperationsClass = loadClass("sellatix.cms.idl.SonetTopology.OverheadXConnectionOperations") : _OverheadXConnectionStub.overheadXConnectionOperationsClass;
	static Class overheadXConnectionOperationsClass;

	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (java.lang.ClassNotFoundException e)
		{
			// A missing operations interface surfaces as NoClassDefFoundError, with the lookup
			// failure as its cause. Being an Error, it passes out of static initialization
			// unwrapped.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}
}
