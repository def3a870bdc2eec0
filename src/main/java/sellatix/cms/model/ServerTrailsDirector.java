package sellatix.cms.model;

import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.Network;
import sellatix.util.ComparisonUtil;
import sellatix.util.SDebug;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;
import java.util.TreeSet;

/**
 * Provides model of all server trails.
 *
 */
public class ServerTrailsDirector
    extends Model
    implements Observer
{
    private static final Network network = Network.instance();

    // Sorted set of node models, sorted by IP Address.
    private Set nodes =
	Collections.synchronizedSet(new TreeSet(new NodeComparator()));
    
    public class NodeComparator implements Comparator
    {
	// For Nodes:
	//  A node without an Ip Address (unauthenticated) is sorted before ones with Ip Addresses.
	//  Otherwise, the nodes are sorted by IpAddress
	public int compare (Object obj1, Object obj2)
	{
	    if (obj1 instanceof INodeModel)
	    {
		if (obj2 instanceof INodeModel)
		{
		    INodeModel n1 = (INodeModel) obj1;
		    INodeModel n2 = (INodeModel) obj2;

		    try {
			IIpAddr nc1 = n1.getIpConfig().getIpAddress();
			IIpAddr nc2 = n2.getIpConfig().getIpAddress();

			// Nodes without an IP address sort first; two distinct address-less nodes are ordered
			// by identity.
			if (nc1 == null || nc2 == null)
			// At least one node is an unauthenticated node.
			{
			    if (n1 == n2) return 0;
			    if (nc1 != null) return 1;
			    else if (nc2 != null) return -1;
			    else             return ComparisonUtil.compareIdentity(n1, n2);
			}
			// If nc1 cannot compare against nc2's type, the comparison is done the other way and
			// negated to keep the sign consistent.
			try {
			    return nc1.compareTo(nc2);
			} catch (ClassCastException e) {
			    return -(nc2.compareTo(nc1));
			}
		    } catch (AbstractCmsCommFailException e)
		    {
			// Without the addresses, two distinct nodes are ordered by identity, and a node is
			// equal only to itself.
			return ComparisonUtil.compareIdentity(n1, n2);
		    }
		} else
		// sort nodes after other objects.
		return 1;
	    } else
	    // sort other objects before nodes.
	    return -1;
	}
	public boolean equals(Object comparator) 
	{
	    boolean res = false;
	    if(comparator instanceof NodeComparator) {
		// Equal only to itself, so two comparator instances never count as the same ordering.
		res = ((NodeComparator)comparator) == this;
	    }
	    return res;
	}
    }

    public final static synchronized ServerTrailsDirector instance()
    {
	if(instance == null)
	    instance = new ServerTrailsDirector();
	return instance;
    }

    public IServerTrailEnd[] getServerTrails(INodeModel nodeModel)
    {
	// Null on any failure, including nodes without server-trail support; callers skip null.
	IServerTrailEnd[] result = null;
	try {
	    IServerTrailsManager stlcManager = nodeModel.getServerTrailsManager();
	    result = stlcManager.getServerTrails();
	} catch (Exception e) {
	    if (db.on()) db.printStackTrace(e);
	    result=null;
	}
	return result;
    }

    private ServerTrailsDirector() 
    {
	// Nodes already known are registered before subscribing, so nodes created later arrive through
	// update.
	super(db);


	// register the nodes already known to the network
	updateNodeTable();

	// Now we want to add ourselves as observers of the Network, which will notify when Nodes are added later on.
	Network.instance().getNetElementCreationNotifier().addObserver(this);
    }

    // part of the observer interface
    public void update(Observable o, Object param)
    {
	db.fine("update from " + o + " regarding " + param);

	if(o instanceof Network.NetElementCreationNotifier) {
	    // A new element only gets its connection notifier observed here; registration waits for a
	    // later connection event.
	    if(param instanceof INetElement) { 
		  Observable connectionNotifier =
		  ((INetElement)(param)).getNodeModel().getConnectionNotifier();
		  if(connectionNotifier != null) 
		      connectionNotifier.addObserver(this);
	    }
	} else 
	if(o instanceof NodeModel.ConnectionNotifier) {
	    NodeModel.ConnectionNotifier connectionNotifier =
		(NodeModel.ConnectionNotifier)o;
	    NodeModel nodeModel =
		connectionNotifier.getNodeModel();
	    // DELETED unregisters the node; every other connection event tries to register it, which
	    // is a no-op if it is already present or not inited.
	    if(param ==  ModelUpdateType.DELETED) {
		// deregister from the delete message.
		deregisterNode(nodeModel, connectionNotifier);
	    } else 
		// any other update registers the node
		registerNode(nodeModel);
	    setChanged();
	    notifyObservers(ModelUpdateType.CHANGED);
	} else if(o instanceof IServerTrailsManager) {
	    setChanged();
   	    notifyObservers(param);
	}
    }

    private void updateNodeTable()
    {
	// fill in the array
	Iterator itr = Network.instance().getElements().iterator();

	INetElement netElement;
	while(itr.hasNext()) {
	    netElement = (INetElement) itr.next();
	    INodeModel nodeModel = netElement.getNodeModel();
	    Observable connectionNotifier  = nodeModel.getConnectionNotifier();
	    if(connectionNotifier != null) 
		connectionNotifier.addObserver(this);
	    registerNode(nodeModel);

	}
    }


    public synchronized ServerTrailModel getTrailModelById(IServerTrailLinkId stId) {
	// NOTE: this assumes the internal data structure is not
	//holding both in and out ends for the Trail.

	ServerTrailModel result = null;
	// Rebuilds every trail from all nodes on each call, so each lookup is a linear scan over a
	// fresh set.
	Set sTrails = getServerTrails();

	Iterator iter = sTrails.iterator();
	while (iter.hasNext())
	{
	    ServerTrailModel st = (ServerTrailModel)iter.next();
	    if ( st.getServerTrailLinkId().equals(stId) )
	    {
		result = st;
		break;
	    }
	}
	return result;
    }
    /**
     * Get all server trails from all nodes
     * @return Set of ServerTrailModel objects
     */
    public synchronized Set getServerTrails()
    {
	IServerTrailEnd[] trailArr;

	// A TreeSet, so trail ends reported by several nodes are deduplicated by their natural
	// ordering.
	TreeSet sTrailEnds = new TreeSet();

	// loop over all nodes
	synchronized (nodes) {
	    Iterator itr = nodes.iterator();

	    while (itr.hasNext())
	   {
		INodeModel nm = (INodeModel) itr.next();
		trailArr = getServerTrails(nm);
		if (trailArr != null)
		{
		    db.fine(nm.getName()+" returned "+trailArr.length+" strails.");
		    sTrailEnds.addAll(Arrays.asList(trailArr));
		}
	    }
	}

	Set combinedSTrails = combineSTrailFragments(sTrailEnds);

	return combinedSTrails;
    }


    private Set combineSTrailFragments( TreeSet sTrailFrags )
    {
	Set combinedSTrails = new TreeSet();
	IServerTrailEnd sTrailFrag;

	if (db.on())
	{
	    db.println("combineSTrailFragments ---- BEFORE ("+sTrailFrags.size()+") ----");
	    Iterator frags = sTrailFrags.iterator();
	    while (frags.hasNext())
	    {
		sTrailFrag = (IServerTrailEnd) frags.next();

		db.println("  "+sTrailFrag);
	    }
	    db.println("combineSTrailFragements ^^^^ BEFORE ^^^^");
	}

	// Each pass removes the first end and at most one partner, so the loop always ends; ends pair
	// only by equal link id, and a third end with the same id becomes its own partial trail.
	while (sTrailFrags.size() > 0)
	{
	    sTrailFrag = (IServerTrailEnd) sTrailFrags.first();

            boolean removed;
            // This relies on the ends' compareTo agreeing with the order the set was built with; a
            // false result is only logged.
            removed = sTrailFrags.remove(sTrailFrag);
            if ( ! removed )
            {
                db.warning("***** ERROR removing "+sTrailFrag+" from set! *****");
            }

	    boolean frgroupFound = false;
	    Iterator itr = sTrailFrags.iterator();
	    IServerTrailEnd rem;
	    while (itr.hasNext())
	    {
		rem = (IServerTrailEnd) itr.next();
		// an end with the same link id is the partner of this end
		if ( sTrailFrag.getServerTrailLinkId().equals(rem.getServerTrailLinkId()))
		{
		    itr.remove();
		    combinedSTrails.add(combineSTrails(sTrailFrag, rem));
		    frgroupFound = true;
		    break;
		}
	    }
	    if (! frgroupFound)
	    {
		// No partner end is known; build the trail from this end only.
		if (db.on()) db.println("Couldn't find partner for "+sTrailFrag);
		combinedSTrails.add(combinePartialSTrails(sTrailFrag));
	    }
	}

	if (db.on())
	{
	    db.println("combineStrailFragements ---- AFTER ("+combinedSTrails.size()+") ----");
	    Iterator stIt = combinedSTrails.iterator();
	    ServerTrailModel sTrail;
	    while (stIt.hasNext())
	    {
		sTrail = (ServerTrailModel) stIt.next();
		db.println("  "+sTrail);
	    }
	    db.println("combineStrailFragements ^^^^ AFTER ^^^^");
	}

	return combinedSTrails;
    }

    private ServerTrailModel combineSTrails(IServerTrailEnd sTrailFrag1,
                                            IServerTrailEnd sTrailFrag2 )
    {
	IServerTrailEnd sTrailFromEnd;
	IServerTrailEnd sTrailToEnd;
	// If neither end reports isSource, the second one becomes the source end.
	if (sTrailFrag1.isSource())
	{
	    sTrailFromEnd = sTrailFrag1;
	    sTrailToEnd = sTrailFrag2;
	} else {
	    sTrailFromEnd = sTrailFrag2;
	    sTrailToEnd = sTrailFrag1;
	}
	
	IHoServerTrailEnd hoSTFrom = null;
	IHoServerTrailEnd hoSTTo = null;
	ILoServerTrailEnd loSTFrom = null;
	ILoServerTrailEnd loSTTo = null;
	if (db.on())
	{
	    db.println(" combining "+sTrailFromEnd);
	    db.println("       and "+sTrailToEnd);
	}

	// The type of the source end decides; a mixed high-order and low-order pair fails with
	// ClassCastException.
	if (sTrailFromEnd instanceof IHoServerTrailEnd)
	{
	    hoSTFrom = (IHoServerTrailEnd) sTrailFromEnd;
	    hoSTTo = (IHoServerTrailEnd) sTrailToEnd;
	    return new HoServerTrailModel( hoSTFrom, hoSTTo );
	} else {
	    loSTFrom = (ILoServerTrailEnd) sTrailFromEnd;
	    loSTTo = (ILoServerTrailEnd) sTrailToEnd;
	    return new  LoServerTrailModel( loSTFrom, loSTTo );
	}
    }


    private ServerTrailModel combinePartialSTrails( IServerTrailEnd sTrailPart )
    {
	IServerTrailEnd sTrailFromEnd = null;
	IServerTrailEnd sTrailToEnd = null;

	// The lone end goes to the source or destination slot by isSource; the other slot stays null.
	if (sTrailPart.isSource())
	{
	    sTrailFromEnd = sTrailPart;
	    sTrailToEnd = null;
	} else {
	    sTrailFromEnd = null;
	    sTrailToEnd = sTrailPart;
	}
	
	IHoServerTrailEnd hoSTFrom = null;
	IHoServerTrailEnd hoSTTo = null;
	ILoServerTrailEnd loSTFrom = null;
	ILoServerTrailEnd loSTTo = null;

	if (sTrailPart instanceof IHoServerTrailEnd)
	{
	    if (sTrailFromEnd != null) hoSTFrom = (IHoServerTrailEnd) sTrailFromEnd;
	    if (sTrailToEnd != null) hoSTTo = (IHoServerTrailEnd) sTrailToEnd;

	    return new HoServerTrailModel( hoSTFrom, hoSTTo );
	} else {
	    if (sTrailFromEnd != null) loSTFrom = (ILoServerTrailEnd) sTrailFromEnd;
	    if (sTrailToEnd != null) loSTTo = (ILoServerTrailEnd) sTrailToEnd;

	    return new  LoServerTrailModel( loSTFrom, loSTTo );
	}
    }


    private void registerNode(INodeModel node)
    {
	// add observers for each node.  Note, we are not registering for
	// messages from the nodes that do not support the
	// ServerTrailManager because they are not supported.
	db.fine("registerNode("+node+")");

        // Only inited nodes that provide SERVER_TRAIL are kept, and a node is never added twice.
        if (! nodes.contains(node) && node.isInited())
        {
            try {
                if (node.provides(Feature.SERVER_TRAIL)) {
                    // Observed before it is kept, so a failed lookup leaves the node unknown.
                    node.getServerTrailsManager().addObserver(this);
                    synchronized(nodes)
                    {
                        nodes.add(node);
                    }
                }
            } catch (FeatureNotSupported e)
            {
                db.println(node.getName()+" does not support server trails.");
                db.printStackTrace(e);
            } catch (AbstractCmsCommFailException e)
            {
                db.println(node.getName()+" is not connected.");
                db.printStackTrace(e);
            }
        }
    }

    private void deregisterNode(INodeModel node, INodeModel.AbstractConnectionNotifier connectionNotifier)
    {
	db.fine("deregisterNode("+node+")");

	// If it is being deleted don't listen to any more updates.
	connectionNotifier.deleteObserver(this);

	try {
	    node.getServerTrailsManager().deleteObserver(this);
	} catch (AbstractCmsCommFailException e) {
	    // If it is already disconnected, it might fail because it is already disconnected.
	    if (db.isFineEnabled()) db.printStackTrace(e);
	}

	synchronized(nodes)
	{
	    // The node is removed even when detaching from its manager failed.
	    if (! nodes.remove(node))
	    {
		// The sorted lookup may miss a node whose address can no longer be read.
		Iterator itr = nodes.iterator();
		while (itr.hasNext())
		{
		    if (itr.next() == node)
		    {
			itr.remove();
			break;
		    }
		}
	    }
	}
    }





    private static ServerTrailsDirector instance = null;


    private static final SDebug db = new SDebug("ServerTrailsDirector");

    public static final String ipToString( IIpAddr adr )
    {
	byte[] ca = adr.getAddr();
	boolean start = true;
	StringBuffer sb = new StringBuffer("");
	// Leading zero bytes are dropped: {0,0,10,1} gives "10.1", and an all-zero address gives "".
	for (int i=0; i<ca.length; i++)
	{
	    // leading zero bytes are skipped
	    if (start && ca[i]==0) continue;
	    start = false;
	    sb.append(Integer.toString(((int)ca[i] & 0xff)));
	    if (i+1<ca.length) sb.append(".");
	}
	
	return sb.toString();
    }

}
