/*
 * Holds the set of node models in one named domain and tells observers of each change. add and
 * remove change the set while holding this object's lock, then release it before notifying
 * observers with the affected node. dispose swaps in an empty set and notifies with
 * ModelUpdateType.DELETED while still holding the lock.
 */
package sellatix.cms.model;

import sellatix.util.SDebug;

import java.util.HashSet;

/**
 * DomainModel contains and manages a list of NodeModels that belong to 
 * a specific domain.
 */
public class DomainModel extends CmsObservable 
{
	private String name = "";
	/**
	 * A hash set, so adding a node already present keeps one entry, yet add still notifies
	 * observers each time.
	 */
	private HashSet nodeSet = new HashSet();
	
	public DomainModel(String name) 
	{
		this.name = name;
	}
	
/* public interface methods */
	
	public String getName() { return name; }
		
	public synchronized int size()
	{
		return nodeSet.size();
	}
	
	public synchronized boolean contains( NodeModel nm )
	{
		return nodeSet.contains(nm);
	}
	
	private void sendUpdate( NodeModel nm )
	{
		if( db.on )
			db.println("sendUpdate: domain="+name+" node="+nm.getName());
		setChanged();
		notifyObservers(nm);
	}
	
	void add( NodeModel nm )
	{
		if( db.on )
			db.println("add: node="+nm.getName()+" to domain="+name);
		synchronized(this)
		{
			nodeSet.add(nm);
		} 
		sendUpdate(nm);
	}
	
	void remove( NodeModel nm )
	{
		if( db.on )
			db.println("remove: node="+nm.getName()+" from domain="+name);
		synchronized(this)
		{
			nodeSet.remove(nm);
		}
		sendUpdate(nm);
	}
	
	public synchronized NodeModel[] getModelList()
	{
		return (NodeModel[])nodeSet.toArray(new NodeModel[0]);
	}
	
	synchronized void dispose() 
	{
		if( db.on )
			db.println("dispose: domain="+name);
		nodeSet = new HashSet();
		setChanged();
		notifyObservers(ModelUpdateType.DELETED);
	}

	public static SDebug db = new SDebug("DomainModel");
	
}
