/*
 * Groups node models into DomainModel instances by each node's "domain" property, and keeps that
 * grouping current by observing the Network and every node in it. The constructor registers with
 * the network and files each existing element's node. After that, a network update carrying an
 * INetElement starts observing that node, and any update from a node re-reads its property. A node
 * whose domain changes leaves its old DomainModel, which is dropped and disposed once empty,
 * before joining the new one. Observers of this object hear only of newly created domains, while
 * adds and removes are announced by each DomainModel.
 */
package sellatix.cms.model;

import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.Network;
import sellatix.util.Debug;

import java.util.Collection;
import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

/**
 * DomainModels observes Network and MUST be updated at the end 
 * of the Network construction. It provides a publicly accessible 
 * and observable view of NodeModel membership within user definable
 * domains. 
 */
public class DomainModels extends CmsObservable implements Observer 
{
	private static INetElement[] ElementArrayTemplate = new INetElement[0];
	/**
	 * Property read from each node to find its domain.
	 */
	private static String PROP_DOMAIN = "domain";
	private Network netModel;
	private HashMap nodeMap = new HashMap();
	private HashMap domMap = new HashMap();
	public Debug db = new DmsDebug("DomainModels");
	
	public DomainModels( Network nm )
    {
		discover(nm);
    }
	
	private synchronized void discover( Network n )
	{
		netModel = n;
		n.addObserver(this);
		INetElement[] elems = (INetElement[])n.getElements().toArray(ElementArrayTemplate);
		for( INetElement elem : (Collection<INetElement>)n.getElements() )
		{
			NodeModel nm = (NodeModel)elem.getNodeModel();
			nm.addObserver(this);
			setNewMembership(getNodeDomain(nm), nm);
		}
	}
	
	/**
	 * Example: a node filed under "east" whose property now reads "west" is removed from east.
	 * East is disposed if that left it empty, and the node is then added to west, which is created
	 * if absent. If the domain is unchanged, the node is added again to the same domain, which
	 * notifies that domain's observers once more.
	 */
	private synchronized void setMembership( NodeModel nm )
	{
		String dom = getNodeDomain(nm);
		if( nodeMap.containsKey(nm) )
		{
			String currentDom = (String)nodeMap.get(nm);
			if( !currentDom.equals(dom))
			{
				nodeMap.remove(nm);
				DomainModel dm = (DomainModel)domMap.get(currentDom);
				if( dm != null )
				{
					dm.remove(nm);
					if( dm.size() == 0 )
					{
						domMap.remove(currentDom);
						dm.dispose();
					}
				}
			}
		}
		setNewMembership(dom, nm);
	}
	
	private synchronized void setNewMembership( String dom, NodeModel nm )
	{
		nodeMap.put(nm, dom);
		if( domMap.containsKey(dom) )
		{
			DomainModel dm = (DomainModel)domMap.get(dom);
			if( dm != null )
				dm.add(nm);
		} else {
			createNewDM(dom, nm);
		}
	}
	
	/**
	 * Observers of this object are told of the new domain before the node is added, so one that
	 * subscribes to it at that moment also receives the add notification. Runs only from
	 * synchronized callers, which guard domMap.
	 */
	private void createNewDM( String dom, NodeModel nm )
	{
		DomainModel dm = new DomainModel(dom);
		domMap.put(dom, dm);
		if( db.on )
			db.println("createNewDM: domain="+dom);
		
		setChanged(); 
		notifyObservers(dm);
		dm.add(nm);
		
	}
	
	/**
	 * Other observed sources or arguments leave membership untouched. Membership changes
	 * themselves run under this object's lock in setMembership.
	 */
	public void update( Observable observed, Object arg ) 
	{
		if( db.on() )
			db.println("Received an update from:"+observed+" arg="+arg);
		
		NodeModel nm = null;
		if( arg instanceof INetElement )
		{
			nm = (NodeModel)((INetElement)arg).getNodeModel();
			if( nm != null )
				nm.addObserver(this);
		}
		else if( observed instanceof NodeModel )
			nm = (NodeModel)observed;
		if( nm != null )
			setMembership(nm);
	}
	
	public synchronized DomainModel[] getDomainModels()
	{
		return (DomainModel[])domMap.values().toArray(new DomainModel[0]);
	}
	
	private String getNodeDomain( NodeModel nm )
	{
		try
		{ 
			String retval = nm.getProperty(PROP_DOMAIN);
			// The debug trace shows underscores as spaces; the returned name keeps them.
			if( db.on )
				db.println("getNodeDomain: node="+nm.getName()+" domain="+
									retval.replace('_',' '));
			return retval;
		}catch(Exception e){
			// Any failure to read the property, including NoSuchProperty, files the node under the
			// empty-string domain.
			return "";
		}
	}
	
	/**
	 * Stops observing the network and every node listed in nodeMap. The DomainModels already built
	 * are not disposed, and a failure is only printed when debugging is on.
	 */
	public void dispose() 
	{
		try
		{
			netModel.deleteObserver(this);
			Object[] objs = nodeMap.keySet().toArray();
			for( int i=0; i<objs.length; i++ )
				((NodeModel)objs[i]).deleteObserver(this);
			db.dispose(); 
		}
		catch( Exception e )
		{
			if( db.on )
				Debug.printStackTrace(e);
		}
	}

	/**
	 * Inner class so that domains() can read domMap, printing each domain's name followed by the
	 * names of its member nodes.
	 */
	public class DmsDebug extends Debug 
	{
		DmsDebug(String s) { super(s); }
		public final synchronized void domains()
		{
			String[] s = (String[])domMap.keySet().toArray(new String[0]);
			for( int i=0; i<s.length; i++ )
			{
				DomainModel dm = (DomainModel)domMap.get(s[i]);
				if( dm != null ) 
				{
					println("domain="+dm.getName());
					NodeModel[] nms = dm.getModelList();
					for( int j=0; j<nms.length; j++ )
					{
						println("    node="+nms[j].getName());
					}
				}
			}
		}
	}
}
