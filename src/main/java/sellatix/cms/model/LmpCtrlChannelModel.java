/*
 * Presents one LMP control channel, identified by its integer index, as a model whose attributes
 * come from a cached copy of the LMP manager's control-channel response. LmpCtrlChannelModels
 * creates these models, and init() registers each one with the node's event dispatcher under its
 * index. Dispatcher events then either refresh the cache and notify observers, or hand the model
 * back to the owning collection, which re-reads the channel list. Every getter reads through the
 * private get(), and dispose() undoes the registration made in init().
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.sIpAddr;
import sellatix.cms.idl.Lmp.General;
import sellatix.cms.idl.Lmp.eControlChannelOperationalState;
import sellatix.cms.idl.Lmp.sControlChannelAttrs;
import sellatix.cms.idl.Lmp.sControlChannelResp;
import sellatix.cms.idl.Lmp.xLmpException;
import sellatix.cms.model.event.ObjectMessageInfo;

import java.util.Observable;

import org.omg.CORBA.UserException;

public class LmpCtrlChannelModel extends Model
{
	/**
	 * All channel models share this event type; the dispatcher tells them apart by the index
	 * passed with it in init() and dispose().
	 */
	private final static ObjectType _eventType = ObjectType.ObjectControlChannelList;
	
	private NodeModelDelegate _nmd;
	private LmpCtrlChannelModels _models;
	private EventDispatcher _dispatcher;
	/**
	 * Cached control-channel response, named after the channel id in hex; for example, id 26 gives
	 * "Lmp::ControlChannel1a".
	 */
	private Value _value;

	LmpCtrlChannelModel(NodeModelDelegate nmd, LmpCtrlChannelModels models, int id)
	{
		super(nmd.getChildDebug(LmpCtrlChannelModel.class));
		_nmd = nmd;
		_models = models;
		_dispatcher = null;
		index = id;
		_value = new Value(_nmd, "Lmp::ControlChannel"+Integer.toHexString(id));
	}

	General getLmpMgrRef()
	{
		return _nmd.getIorRepository().getLmpMgrRef();
	}
 
	public INodeModel getNodeModel()
	{
		return _nmd;
	}
	
	/**
	 * The dispatcher is looked up only once; if the delegate has none, the model still initialises
	 * its cached value but receives no events.
	 */
	public void init()
	{
		if (_dispatcher == null)
			_dispatcher = _nmd.getDispatcher();

		if (_dispatcher != null)
		{
			_dispatcher.addObserver(_eventType, index, this);
		}

		_value.init();
		
		if (db.on())
			db.println("init("+this+")");
		
		super.init0();
	}

	/**
	 * Called for update type 1; observers are notified after every refresh, even when the
	 * refreshed response is unchanged.
	 */
	protected void updateLocal()
	{
		if (db.on())
			db.println("updateLocal("+this+")");

		_value.update();
		
		setChanged();	// after _value updates, before super.updateLocal() notifies observers
		super.updateLocal();	// notifies observers
	}

	/**
	 * Observer update method.  Reacts to ObjectMessageInfo events from a CmsObservable.
	 */
	public void update(Observable from, Object arg)
	{
		if (db.on())
			db.println("update("+this+", arg="+arg+", from="+from+")");

		if (from instanceof CmsObservable && arg instanceof ObjectMessageInfo)
		{
			switch (((ObjectMessageInfo) arg).getUpdateType())
			{
			// Type 0 does not dispose this model here; the collection re-reads the channel list
			// and destroys models whose ids are gone.
			case 0:
				_models.deleted(this);
				break;

			case 1:
				updateLocal();
				break;

			default:
			{
				// should we notify about the case of the unexpected message type?
			}
			}
		}
	}
	
	/**
	 * Clears _dispatcher after unregistering, so a second dispose() does not unregister again.
	 */
	public void dispose()
	{
		if (_dispatcher != null)
		{
			_dispatcher.deleteObserver(_eventType, index, this);
			_dispatcher = null;
		}

		_value.dispose();
		
		if (db.on())
			db.println("dispose("+this+")");
		
		super.dispose();
	}

	public void destroy()
	{
		if (db.on())
			db.println("destroy("+this+")");

		super.destroy();
	}
	
	/**
	 * Shared by every getter, so each getter converts xLmpException into LmpException and throws
	 * whatever doUnknown returns for any other user exception.
	 */
	private sControlChannelResp get() throws LmpException
	{
		try
		{
			return (sControlChannelResp) _value.get();
		}
		catch (xLmpException e)
		{
			throw new LmpException(e);
		}
		catch (UserException e)
		{
			throw _nmd.doUnknown(db, "get", e);
		}
	}

	public void set(sControlChannelAttrs udata) throws LmpException
	{
		try
		{
			_value.set(udata);
		}
		catch (xLmpException e)
		{
			throw new LmpException(e);
		}
		catch (UserException e)
		{
			throw _nmd.doUnknown(db, "set", e);
		}
	}

	public eAdminState getAdminState() throws LmpException
	{
		return get().attrs.admin_status;
	}

	public int getLocalPortId() throws LmpException
	{
		return get().attrs.ifIndex;
	}
	
	public int getLocalCtrlChannelId() throws LmpException
	{
		return get().local_id;
	}
	
	public sIpAddr getRemoteNodeId() throws LmpException
	{
		return get().attrs.remote_ne;
	}

	public sIpAddr getRemoteNodeIpAddress() throws LmpException
	{
		return get().attrs.remote_ip;
	}

	public int getRemoteCtrlChannelId() throws LmpException
	{
		return get().remote_id;
	}

	/**
	 * Masks to 16 bits so the value reads as unsigned; for example, a raw -1 comes back as 65535.
	 * The other hello getters apply the same mask.
	 */
	public int getHello() throws LmpException
	{
		return get().attrs.requested_hello & 0xFFFF;
	}
	
	public int getHelloMin() throws LmpException
	{
		return get().attrs.hello_min & 0xFFFF;
	}
	
	public int getHelloMax() throws LmpException
	{
		return get().attrs.hello_max & 0xFFFF;
	}
	
	public int getHelloAct() throws LmpException
	{
		return get().actual_hello & 0xFFFF;
	}
	
	public int getHelloDead() throws LmpException
	{
		return get().attrs.requested_hello_dead & 0xFFFF;
	}
	
	public int getHelloDeadMin() throws LmpException
	{
		return get().attrs.hello_dead_min & 0xFFFF;
	}
	
	public int getHelloDeadMax() throws LmpException
	{
		return get().attrs.hello_dead_max & 0xFFFF;
	}
	
	public int getHelloDeadAct() throws LmpException
	{
		return get().actual_hello_dead & 0xFFFF;
	}
	
	public eControlChannelOperationalState getOperationalState() throws LmpException
	{
		return get().operational_status;
	}
	
	public String toString()
	{
		return ("LmpCtrlChannel#"+index);
	}

	private class Value extends CachedValue
	{
		public Value(NodeModelDelegate nmd, String cmdName)
		{
			super(nmd, cmdName);
		}
		
		public Object outer()
		{
			return LmpCtrlChannelModel.this;
		}

		protected Object getValue() throws xLmpException
		{
			return getLmpMgrRef().getControlChannel(getIndex());
		}
	
		protected void setValue(Object udata) throws xLmpException
		{
			// Writes the attributes through the LMP manager, then calls update() on this cached
			// value so later getters are not served the response read before the write.
			getLmpMgrRef().setControlChannel(getIndex(), (sControlChannelAttrs) udata);
			_value.update();
		}
	}
}
