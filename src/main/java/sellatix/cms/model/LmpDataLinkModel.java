/*
 * Presents one LMP data link, identified by its integer index, as a model whose attributes come
 * from a cached copy of the LMP manager's data-link response. init() registers the model with the
 * node's event dispatcher under its index. Dispatcher events then either refresh the cache and
 * notify observers, or pass the model to the LmpDataLinkModels given at construction. Getters read
 * through the private get(), set() writes through the same cached value, and dispose() undoes the
 * registration made in init().
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Lmp.General;
import sellatix.cms.idl.Lmp.eDataLinkOperationalState;
import sellatix.cms.idl.Lmp.eDataLinkType;
import sellatix.cms.idl.Lmp.sDataLinkAttrs;
import sellatix.cms.idl.Lmp.sDataLinkResp;
import sellatix.cms.idl.Lmp.xLmpException;
import sellatix.cms.model.event.ObjectMessageInfo;

import java.util.Observable;

import org.omg.CORBA.UserException;

public class LmpDataLinkModel extends Model
{
	private final static ObjectType _eventType = ObjectType.ObjectDataLinkList;
	
	private NodeModelDelegate _nmd;
	private LmpDataLinkModels _models;
	private EventDispatcher _dispatcher;
	/**
	 * Cached data-link response, named after the link id in hex; for example, id 255 gives
	 * "Lmp::DataLinkff".
	 */
	private Value _value;

	LmpDataLinkModel(NodeModelDelegate nmd, LmpDataLinkModels models, int id)
	{
		super(nmd.getChildDebug(LmpDataLinkModel.class));
		_nmd = nmd;
		_models = models;
		_dispatcher = null;
		index = id;
		_value = new Value(_nmd, "Lmp::DataLink"+Integer.toHexString(id));
	}

	General getLmpMgrRef()
	{
		return _nmd.getIorRepository().getLmpMgrRef();
	}
 
	public INodeModel getNodeModel()
	{
		return _nmd;
	}
	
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
	 * Called for update type 1; observers are notified after every refresh, whether or not the
	 * values changed.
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
			// Type 0 hands this model to the owning collection's deleted(); the model does not
			// dispose itself here.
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
	 * Clears _dispatcher after unregistering, so a repeated dispose() skips a second
	 * unregistration.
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
	 * Every getter goes through here, so each one converts xLmpException into LmpException and
	 * other user exceptions via doUnknown.
	 */
	private sDataLinkResp get() throws LmpException
	{
		try
		{
			return (sDataLinkResp) _value.get();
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

	public void set(sDataLinkAttrs udata) throws LmpException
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

	public int getLocalPortId() throws LmpException
	{
		return get().attrs.tIndex;
	}
	
	public int getLocalDataLinkId() throws LmpException
	{
		return get().local_id;
	}
	
	public eDataLinkType getType() throws LmpException
	{
		return get().attrs.type;
	}
	
	public int getLocalTeLinkId() throws LmpException
	{
		return get().attrs.te_link_id;
	}

	public int getRemoteDataLinkId() throws LmpException
	{
		return get().attrs.remote_id;
	}
	
	public eDataLinkOperationalState getOperationalState() throws LmpException
	{
		return get().operational_status;
	}

	public String toString()
	{
		return ("LmpDataLink#"+index);
	}

	private class Value extends CachedValue
	{
		public Value(NodeModelDelegate nmd, String cmdName)
		{
			super(nmd, cmdName);
		}
		
		public Object outer()
		{
			return LmpDataLinkModel.this;
		}

		protected Object getValue() throws xLmpException
		{
			return getLmpMgrRef().getDataLink(getIndex());
		}
	
		/**
		 * After writing through the LMP manager, it calls update() on this cached value so later
		 * getters are not served the response read before the write.
		 */
		protected void setValue(Object udata) throws xLmpException
		{
			getLmpMgrRef().setDataLink(getIndex(), (sDataLinkAttrs) udata);
			_value.update();
		}
	}
}
