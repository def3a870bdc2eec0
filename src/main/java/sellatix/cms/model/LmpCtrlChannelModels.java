/*
 * Keeps the LMP control-channel models of one node in step with the id list returned by the LMP
 * manager. getInstance() hands out one collection per NodeModelDelegate, and init() registers that
 * collection with the dispatcher and fills the cache. An update event of type 2, or a child
 * reporting through deleted(), re-reads the list in updateCache(). That method destroys models for
 * vanished ids, creates and initialises models for new ids, and notifies observers. Create and
 * delete requests go straight to the LMP manager; the map changes only when the list is re-read.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Lmp.General;
import sellatix.cms.idl.Lmp.sControlChannelAttrs;
import sellatix.cms.idl.Lmp.xLmpException;
import sellatix.cms.model.event.ObjectMessageInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Observable;

import org.omg.CORBA.UserException;

public class LmpCtrlChannelModels extends Model
{
	private static ModelSingletonCollection _singletons = null;

	private final static ObjectType _eventType = ObjectType.ObjectControlChannelList;

	private NodeModelDelegate _nmd;
	private EventDispatcher _dispatcher;

	/**
	 * Maps each Integer channel id to its LmpCtrlChannelModel, and is also the lock for every read
	 * and change of the cache.
	 */
	private HashMap _models;
	private Create _create;
	private Get _get;
	private Delete _delete;
	/**
	 * Holds the error from the last list read, or null after a successful read; getCtrlChannels()
	 * retries the read once while this is set.
	 */
	private UserException _getException;

	private LmpCtrlChannelModels(NodeModelDelegate nmd)
	{
		super(nmd.getChildDebug(LmpCtrlChannelModels.class));
		_nmd = nmd;
		_dispatcher = null;
		_models = new HashMap();
		_create = new Create(_nmd, "Lmp::ControlChannelManager::Create");
		_get = new Get(_nmd, "Lmp::ControlChannelManager::Get");
		_delete = new Delete(_nmd, "Lmp::ControlChannelManager::Delete");
		_getException = null;
		index = 0;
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
			// Registers under index 0, while the children register under their own ids.
			_dispatcher.addObserver(_eventType, 0, this);
		}

		updateLocal();

		if (db.on())
			db.println("init("+this+")");

		super.init0();
	}

	/**
	 * Diffs the fresh id list against the map keys. For example, cached {1,2,3} and a list of
	 * [2,3,4] leave {1} as removed and {4} as added, so model 1 is destroyed and model 4 is
	 * created and initialised. On a failed read the map is left as it was and observers are not
	 * notified.
	 */
	private void updateCache()
	{
		ArrayList deletedList = new ArrayList();
		ArrayList addedList   = new ArrayList();

		synchronized (_models)
		{
			try
			{
				_get.update();
				int listIds[] = (int[]) _get.get();
				_getException = null;

				HashSet oldCTRLChannels = new HashSet(_models.keySet());
				HashSet newCTRLChannels = new HashSet();

				for (int i=0; i<listIds.length; i++)
				{
					Integer key = new Integer(listIds[i]);
					if (oldCTRLChannels.contains(key))
						oldCTRLChannels.remove(key);
					else                      
						newCTRLChannels.add(key);
				}

				StringBuffer deleteLog = null;
				if (db.on())
				{
					deleteLog = new StringBuffer();
					deleteLog.append('-');
				}
				for (Iterator it = oldCTRLChannels.iterator(); it.hasNext();)
				{
					Integer key = (Integer) it.next();
					if (db.on())
					{
						deleteLog.append(' ');
						deleteLog.append(key);
					}
					deletedList.add(_models.remove(key));
				}
				if (db.on())
				{
					if (deleteLog.length() > 1) db.println(deleteLog.toString());
					// The same buffer is reused for the added ids once the removed ids have been
					// printed.
					deleteLog.setLength(0);  
					deleteLog.append('+'); 
				}
				for (Iterator it = newCTRLChannels.iterator(); it.hasNext();)
				{
					Integer key = (Integer) it.next();
					LmpCtrlChannelModel model = new LmpCtrlChannelModel(_nmd, this, key.intValue());
					if (db.on())
					{
						deleteLog.append(' ');
						deleteLog.append(key);
					}
					addedList.add(model);
					_models.put(key, model);
				}
				if (db.on() && (deleteLog.length() > 1))
					db.println(deleteLog.toString());
			}
			catch (xLmpException e)
			{
				db.println("Failed to get LMP control channels: "+e);
				_getException = e;
			}
			catch (UserException e)
			{
				db.println("Failed to get LMP control channels: "+e);
				_getException = e;
			}
		}

		// Runs after the synchronized block, so children are destroyed and initialised without the
		// _models lock, unless the caller already holds it, as getCtrlChannels() does.
		for (Iterator it = deletedList.iterator(); it.hasNext();)
		{
			((LmpCtrlChannelModel) it.next()).destroy();
		}
		for (Iterator it = addedList.iterator(); it.hasNext();)
		{
			((LmpCtrlChannelModel) it.next()).init();
		}
		// Observers are told when channels were added or removed.
		if (!addedList.isEmpty() || !deletedList.isEmpty())
		{
			setChanged();	// after the cache updates, before super.updateLocal() notifies observers
			super.updateLocal();	// notifies observers
		}
	}

	protected void updateLocal()
	{
		if (db.on())
			db.println("updateLocal("+this+")");

		updateCache();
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
			// Only update type 2 refreshes the list; all other types are ignored.
			case 2:
				updateLocal();
				break;

			default:
			{
				// should we notify about the case of the unexpected message type instead ??
			}
			}
		}
	}

	public void dispose()
	{
		if (_dispatcher != null)
		{
			_dispatcher.deleteObserver(_eventType, 0, this);
			_dispatcher = null;
		}

		_get.dispose();

		// Copies and clears the map under the lock, then disposes each child outside it.
		ArrayList children;
		synchronized (_models)
		{
			children = new ArrayList(_models.values());
			_models.clear();
		}
		for (Iterator it = children.iterator(); it.hasNext();)
		{
			((LmpCtrlChannelModel) it.next()).dispose();
		}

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
	 * Returns the id the LMP manager assigns to the new channel; the map gains a model for it only
	 * on a later list refresh.
	 */
	public int createCtrlChannel(sControlChannelAttrs udata) throws LmpException
	{
		try
		{
			return ((Integer) _create.get(udata)).intValue();
		}
		catch (xLmpException e)
		{
			throw new LmpException(e);
		}
		catch (UserException e)
		{
			throw _nmd.doUnknown(db, "createCtrlChannel", e);
		}
	}

	/**
	 * Returns a snapshot array of the cached models. If the last read failed, it re-reads once; a
	 * second failure is thrown as LmpException for xLmpException, or otherwise as whatever
	 * doUnknown returns. Java monitors are reentrant, so the lock that updateCache() takes again
	 * does not block here.
	 */
	public LmpCtrlChannelModel[] getCtrlChannels() throws LmpException
	{
		LmpCtrlChannelModel[] tmpArray;
		synchronized (_models)
		{
			if(_getException != null)
			{
				updateCache();
			}
			if(_getException != null)
			{
				if (_getException instanceof xLmpException)
				{
					throw new LmpException((xLmpException) _getException);
				}
				throw _nmd.doUnknown(db, "getCtrlChannels", _getException);
			}
			tmpArray = (LmpCtrlChannelModel[]) _models.values().toArray(new LmpCtrlChannelModel[_models.size()]);
			if (db.on())
			{
				StringBuffer tu = new StringBuffer();
				tu.append('=');
				for (int i = 0; i < tmpArray.length; i++)
				{
					tu.append(' ');
					tu.append(tmpArray[i].getIndex());
				}
				db.println(tu.toString());
			}
		}
		return tmpArray;
	}

	public void deleteCtrlChannel(int tid) throws LmpException
	{
		try
		{
			_delete.set(new Integer(tid));
		}
		catch (xLmpException e)
		{
			throw new LmpException(e);
		}
		catch (UserException e)
		{
			throw _nmd.doUnknown(db, "deleteCtrlChannel", e);
		}
	}
	
	/**
	 * Scans under the _models lock and returns true at the first match. Each getLocalPortId() call
	 * goes through that child's cached value, and an LmpException from any child ends the scan and
	 * propagates.
	 */
	public boolean isControlChannel(int portId) throws LmpException{ 
		synchronized (_models)
		{
			for (Iterator it = _models.values().iterator(); it.hasNext(); )
			{
				if(((LmpCtrlChannelModel)it.next()).getLocalPortId()==portId) return true;
			}
		}
		return false;
	}
	
	private void addCandidates(ArrayList candidates, AbstractTermConnectionModel termConnection) throws LmpException
	{
		for (Iterator it = termConnection.getTerms().iterator(); it.hasNext(); )
		{
			int tid = ((IOhTermModel) it.next()).getOpticalPortIndex();
			if(!isControlChannel(tid))
				candidates.add(new Integer(tid));
		}
	}
	
	/**
	 * Builds the port list in this order: 0 first, then the ports from the DCC, LDCC, GCC and OSC
	 * term connection models that no cached control channel already uses.
	 */
	public int[] getCandidates() throws LmpException
	{
		ArrayList candidates = new ArrayList(); 
		candidates.add(new Integer(0));
		addCandidates(candidates, (AbstractTermConnectionModel) getNodeModel().getDccTermConnectionModel());
		addCandidates(candidates, (AbstractTermConnectionModel) getNodeModel().getLdccTermConnectionModel());
		addCandidates(candidates, (AbstractTermConnectionModel) getNodeModel().getGccTermConnectionModel());
		addCandidates(candidates, (AbstractTermConnectionModel) getNodeModel().getOscTermConnectionModel());
		
		int[] toReturn = new int[candidates.size()];
		int i = 0;
		for (Iterator it = candidates.iterator(); it.hasNext(); )
		{
			toReturn[i++] = ((Integer) it.next()).intValue();			
		}
		return toReturn;
	}
	/**
	 * Ignores the argument and re-reads the whole list; the reporting model is destroyed only if
	 * its id is no longer listed.
	 */
	void deleted(LmpCtrlChannelModel model)
	{
		updateCache();
	}

	/**
	 * Use Model Singleton Collection
	 */
	public synchronized static LmpCtrlChannelModels getInstance(NodeModelDelegate nmd)
	{
		// The static lock keeps two callers from creating two collections for the same delegate;
		// the named singleton collection is looked up on first use.
		if (_singletons == null)
			_singletons = ModelSingletonCollection.getMSCInstanceByName("LmpCtrlChannelModels");

		LmpCtrlChannelModels h = (LmpCtrlChannelModels) _singletons.get(nmd);
		if (h == null)
		{
			h = new LmpCtrlChannelModels(nmd);
			_singletons.add(nmd, h);
		}
		return h;
	}

	public String toString()
	{
		return ("LmpCtrlChannels#"+index);
	}

	private class Get extends CachedValue
	{
		public Get(NodeModelDelegate nmd, String cmdName)
		{
			super(nmd, cmdName);
		}

		public Object outer()
		{
			return LmpCtrlChannelModels.this;
		}

		/**
		 * Returns the id array that updateCache() casts to int[].
		 */
		protected Object getValue() throws xLmpException
		{
			return getLmpMgrRef().getControlChannels();
		}
	}

	private class Delete extends NonCachedValue
	{
		public Delete(NodeModelDelegate nmd, String cmdName)
		{
			super(nmd, cmdName);
		}

		public Object outer()
		{
			return LmpCtrlChannelModels.this;
		}
		
		protected void setValue(Object udata) throws xLmpException
		{
			getLmpMgrRef().deleteControlChannel(((Integer) udata).intValue());
		}
	}

	private class Create extends NonCachedValue
	{
		public Create(NodeModelDelegate nmd, String cmdName)
		{
			super(nmd, cmdName);
		}

		public Object outer()
		{
			return LmpCtrlChannelModels.this;
		}

		protected Object getValue(Object udata) throws xLmpException
		{
			return new Integer(getLmpMgrRef().createControlChannel((sControlChannelAttrs) udata));
		}
	}
}
