/*
 * Client-side proxy for a remote callback object. While the reference is not local, each operation
 * marshals its name and arguments, invokes, and returns; a remarshal request restarts the loop.
 * Once the reference is local, the call goes straight to the servant obtained from
 * _servant_preinvoke, and _servant_postinvoke runs afterwards.
 */
package sellatix.cms.idl.Callback;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _EventHandlerStub extends ObjectImpl implements EventHandler
{
	/**
	 * Single repository id returned by _ids, matching the id used in the helper and the skeleton.
	 */
	private String[] ids = {"IDL:Callback/EventHandler:1.0"};
	public String[] _ids() { return ids;}

	/**
	 * Passed to _servant_preinvoke as the type the local servant is expected to implement.
	 */
	public final static Class _opsClass = sellatix.cms.idl.Callback.EventHandlerOperations.class;
	public void updateAlarms(int trClient, sellatix.cms.idl.Alarm.sAlarmMessage[] objects)
	{
		// Remote calls are retried on remarshal; locality is re-checked each time
		while (!this._is_local())
		{
			InputStream $in = null;
			try
			{
				// true requests a reply, so _invoke waits for the server to answer.
				OutputStream $out = this._request("updateAlarms", true);
				// Argument order must match the reading order in the skeleton's _invoke case.
				$out.write_ulong(trClient);
				sellatix.cms.idl.Alarm.sAlarmMessageListHelper.write($out, objects);
				$in = this._invoke($out);
				return;
			}
			catch (RemarshalException $rm){
			}
			catch (ApplicationException $ex) {
				// No user exceptions are mapped, so an application exception surfaces as a
				// RuntimeException naming its repository id.
				String _id = $ex.getId();
				throw new RuntimeException("Unexpected exception " + _id);
			}
			finally {
				// Runs on success and failure alike; $in stays null if the request failed before
				// _invoke returned.
				this._releaseReply($in);
			}
		}
		ServantObject $so = _servant_preinvoke("updateAlarms", _opsClass);
		if( $so == null )
		{
			// A null ServantObject means the local servant cannot be used directly, and the call
			// fails instead of retrying remotely.
			throw new UNKNOWN ("local invocations not supported!");
		}
		EventHandlerOperations $self = (EventHandlerOperations) $so.servant;
		try
		{
			$self.updateAlarms(trClient, objects);
		}
		finally
		{
			// Releases the servant obtained from _servant_preinvoke even if the callback throws.
			_servant_postinvoke($so );
		}
	}

	public void updateObjects(int trClient, sellatix.cms.idl.Event.sObjectChange[] objects)
	{
		while (!this._is_local())
		{
			InputStream $in = null;
			try
			{
				OutputStream $out = this._request("updateObjects", true);
				$out.write_ulong(trClient);
				sellatix.cms.idl.Event.sObjectChangesListHelper.write($out, objects);
				$in = this._invoke($out);
				return;
			}
			catch (RemarshalException $rm){
			}
			catch (ApplicationException $ex) {
				String _id = $ex.getId();
				throw new RuntimeException("Unexpected exception " + _id);
			}
			finally {
				this._releaseReply($in);
			}
		}
		ServantObject $so = _servant_preinvoke("updateObjects", _opsClass);
		if( $so == null )
		{
			throw new UNKNOWN ("local invocations not supported!");
		}
		EventHandlerOperations $self = (EventHandlerOperations) $so.servant;
		try
		{
			$self.updateObjects(trClient, objects);
		}
		finally
		{
			_servant_postinvoke($so );
		}
	}

	public void update(int trClient, sellatix.cms.idl.Common.ObjectType objectType, int objectID, sellatix.cms.idl.Event.eUpdateType action)
	{
		while (!this._is_local())
		{
			InputStream $in = null;
			try
			{
				OutputStream $out = this._request("update", true);
				// update sends four values in order: trClient as ulong, objectType, objectID as
				// long, then action.
				$out.write_ulong(trClient);
				sellatix.cms.idl.Common.ObjectTypeHelper.write($out, objectType);
				$out.write_long(objectID);
				sellatix.cms.idl.Event.eUpdateTypeHelper.write($out, action);
				$in = this._invoke($out);
				return;
			}
			catch (RemarshalException $rm){
			}
			catch (ApplicationException $ex) {
				String _id = $ex.getId();
				throw new RuntimeException("Unexpected exception " + _id);
			}
			finally {
				this._releaseReply($in);
			}
		}
		ServantObject $so = _servant_preinvoke("update", _opsClass);
		if( $so == null )
		{
			throw new UNKNOWN ("local invocations not supported!");
		}
		EventHandlerOperations $self = (EventHandlerOperations) $so.servant;
		try
		{
			$self.update(trClient, objectType, objectID, action);
		}
		finally
		{
			_servant_postinvoke($so );
		}
	}

}
