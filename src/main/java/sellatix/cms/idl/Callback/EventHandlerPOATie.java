/*
 * Servant that forwards every callback to a separate EventHandlerOperations object instead of
 * requiring a subclass, and can be bound to a fixed POA. Requests pass from the inherited _invoke
 * dispatch to these overrides and then on to _delegate.
 */
package sellatix.cms.idl.Callback;

import org.omg.PortableServer.POA;

public class EventHandlerPOATie extends EventHandlerPOA
{

	private EventHandlerOperations _delegate;

	private POA _poa;
	public EventHandlerPOATie(EventHandlerOperations delegate)
	{
		this._delegate = delegate;
	}
	public EventHandlerPOATie(EventHandlerOperations delegate, POA poa)
	{
		this._delegate = delegate;
		this._poa = poa;
	}
	public EventHandler _this()
	{
		return EventHandlerHelper.narrow(_this_object());
	}
	public EventHandler _this(org.omg.CORBA.ORB orb)
	{
		return EventHandlerHelper.narrow(_this_object(orb));
	}
	public EventHandlerOperations _delegate()
	{
		return this._delegate;
	}
	/**
	 * Replacing the delegate redirects later calls; a null delegate makes them throw
	 * NullPointerException.
	 */
	public void _delegate(EventHandlerOperations delegate)
	{
		this._delegate = delegate;
	}
	public POA _default_POA()
	{
		// Without a POA from the constructor, falls back to the servant's inherited default POA.
		if (_poa != null)
		{
			return _poa;
		}
		else
		{
			return super._default_POA();
		}
	}
	public void updateAlarms(int trClient, sellatix.cms.idl.Alarm.sAlarmMessage[] objects)
	{
		_delegate.updateAlarms(trClient, objects);
	}
	public void updateObjects(int trClient, sellatix.cms.idl.Event.sObjectChange[] objects)
	{
		_delegate.updateObjects(trClient, objects);
	}
	public void update(int trClient, sellatix.cms.idl.Common.ObjectType objectType, int objectID, sellatix.cms.idl.Event.eUpdateType action)
	{
		_delegate.update(trClient, objectType, objectID, action);
	}
}
