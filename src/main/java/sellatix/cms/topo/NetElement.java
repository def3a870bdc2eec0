/*
 * Mirrors the state of one NodeModel (init and connection flags, node id, name, host and secure
 * addresses, software version, cross-connect capability) into cached fields and passes changes on
 * to this element's own observers. It observes the node model, the node's connection notifier and,
 * once a connection has been seen, an OSPF topology model; each event re-runs update methods that
 * call setChanged only when a value differs, then notifyObservers(CHANGED). Node id, host and
 * secure address changes are reported to the owning Topology, and OSPF area discovery sets the ABR
 * flag. A DELETED event from the node model disposes the element and removes it from its topology.
 */
package sellatix.cms.topo;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.CmsObservable;
import sellatix.cms.model.Feature;
import sellatix.cms.model.FramingType;
import sellatix.cms.model.IFramingType;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IOspfTopologyModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NodeModel;
import sellatix.cms.ncp.PortGrouping;
import sellatix.launcher.CtcHttpRetriever;
import sellatix.util.IObservable;
import sellatix.util.IObserver;
import sellatix.util.InetUtil;
import sellatix.util.SDebug;

import java.io.IOException;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.omg.CORBA.NO_IMPLEMENT;

public class NetElement extends CmsObservable implements INetElement, IObserver
{

	/**
	 * Shared switch: when on at construction, the instance's own debug channel is turned on too.
	 */
	private static final SDebug dbg = new SDebug("NetElement");
	private NodeModel node;
	/**
	 * Differs from nodeId only while an id change is being announced; update resets it after
	 * notifying, so observers can read both values during notification.
	 */
	private int nodeId, oldNodeId;
	/**
	 * True when the node provides XCVT or XCVXC; refreshed only while the node is inited.
	 */
	private boolean connected, loXCon;
	private Topology topology;
	/**
	 * Boxed topology id; setTopology locks on it, so it must never be null.
	 */
	private Integer topoId;
	private String name, defaultName;
	private boolean inited, isTopoHost;
	private boolean isABR;
	/**
	 * Synchronized list of Long area ids, rebuilt by discoverAreas.
	 */
	private List ospfAreas;
	private boolean deleted;
	private String hostName;
	/**
	 * Synchronized list of INetLink kept in descending order of source entity index plus HO
	 * number.
	 */
	private List adjacencyList;
	/**
	 * Held only after a connection has been seen; released on disconnect, on its own DELETED event
	 * and on disposal.
	 */
	private IOspfTopologyModel topoModel;
	private String swVersion;
	private boolean hasSecureIPAddress;
	private String secureIPAddress;
	private NetElemDebug db;
	
	/**
	 * Debug channel that reads the enclosing element's fields; every dump goes through the
	 * enclosing db instance.
	 */
	public class NetElemDebug extends SDebug
	{
		public NetElemDebug(String s)
		{
			super(s);
		}
		
		public final void dumpNMObservers()
		{
			db.println("NM observers:");
			node.printObservers();
		}
		
		public final void dumpObservers()
		{
			db.println("NE observers");
			printObservers();
		}
		
		public final void dump()
		{
			db.println("=================================");
			db.println("NetElement state:");
			db.println("name = " + name);
			db.println("defaultName = " + defaultName);
			db.println("IP address = " + hostName);
			db.println("Secure IP address = " + secureIPAddress);
			db.println("Node ID = " + nodeId);
			db.println("Connected = " + connected);
			db.println("Inited = " + inited);
			db.println("Topology Host = " + isTopoHost);
			db.println("TopoModel = " + topoModel);
			db.println("SW Version = " + swVersion);
			dumpAreas();
			db.println("loXCon = " + loXCon);
			db.println("Topology ID = " + topoId.intValue());
		}
		
		public final void dumpAreas()
		{
			db.println("----------------");
			db.println("ABR = " + isABR);
			db.println("OSPF area(s): ");
			for(Iterator it = getOspfAreas().iterator(); it.hasNext(); )
				db.println("    " + ((Long)it.next()).longValue());
		}
		
		/**
		 * Forces a CHANGED notification whatever the current state is.
		 */
		public final void testChangedUpdate()
		{
			setChanged();
			notifyObservers(ModelUpdateType.CHANGED);
		}
	}
	
	/**
	 * Name followed by "v" when low-order cross-connect is available, else a space; for example,
	 * name "east" gives "eastv".
	 */
	public String prettyString() { return getName() + (loXCon() ? "v" : " "); }

	/**
	 * Populates every cached field from the node model and then clears the changed flag, so the
	 * initial fill is never announced to observers.
	 */
	protected NetElement(NodeModel nodeModel_, Topology topo, int tId) throws AbstractCmsIOException
	{
		// The debug channel is created first because every update method below logs through it.
		db = new NetElemDebug("NetElement_" +
			getDebugName(nodeModel_.getHostName()));
		if(dbg.on())
			db.set(true);
		
		if(db.on())
			db.println("NetElement: creating new NE instance");

		// Needs a non-null value before setTopology, which synchronizes on it.
		topoId = new Integer(0);
		deleted = false;
		topoModel = null;
		node = nodeModel_;
		name = defaultName = node.getDefaultName();
		// Sentinel that lets updateHostName detect the first real host name and report it to the
		// topology.
		hostName = "unknown";
		swVersion = "";
		isTopoHost = false;
		isABR = false;
		hasSecureIPAddress = false;
		secureIPAddress = "unknown";
		// Set before the update calls so that host and secure address changes can be reported to
		// the topology.
		setTopology(topo, tId);
		// Created before observers are registered, because updateConnectionState may acquire the
		// topo model, and discoverAreas writes into this list.
		ospfAreas =
			Collections.synchronizedList(new LinkedList());
		node.addObserver(this);
		node.getConnectionNotifier().addObserver(this);
		adjacencyList =
			Collections.synchronizedList(new LinkedList());
		// Must precede updateConnectionState, which marks the element connected only once it is
		// inited.
		updateInitedState();
		updateConnectionState();
		// Sets old and current id to the same value, so hasNodeIdChanged starts false.
		initializeNodeId();
		updateName();
		updateLoXCon();
		updateHostName();
		updateSwVersion();
		updateSecureIPAddress();
		clearChanged();
	}

	/**
	 * Dispatches by event source: node model changes, connection notifier events and topology
	 * model events each re-run a different set of update methods before observers are notified.
	 */
	public void update(IObservable ob, Object object)
	{
		if(ob instanceof NodeModel)
		{
			if(object == ModelUpdateType.DELETED)
			{
				if(db.on())
					db.println("update: received DELETED event from NM");
					
				dispose();
			}
			else if(object == ModelUpdateType.CHANGED)
			{
				if(db.on())
					db.println("update: received CHANGED update from NM");

				updateName();
				updateLoXCon();
				updateHostName();
				updateSecureIPAddress();
				notifyObservers(ModelUpdateType.CHANGED);

				// Clears the pending id change after observers have had the chance to read the old
				// id.
				if (hasNodeIdChanged())
					oldNodeId = nodeId;
			}
		}
		else if(ob instanceof NodeModel.ConnectionNotifier)
		{
			if(db.on())
				db.println("update: received " + object + " event from " +
					"ConnectionNotifier");

			updateInitedState(); //must be done before checking for nodeId in update
			updateConnectionState();
			// Skipped unless inited, which is why the inited state is refreshed first.
			updateNodeId();
			updateName();
			updateLoXCon();
			updateHostName();
			updateSwVersion();
			updateSecureIPAddress();
			// Server trails are refreshed before observers hear of the change.
			Network.instance().updateServerTrails(this);
			notifyObservers(ModelUpdateType.CHANGED);
			
			if (hasNodeIdChanged())
				oldNodeId = nodeId;
		}
		else if(ob instanceof IOspfTopologyModel)
		{
			if(object == ModelUpdateType.CHANGED)
			{
				if(db.on())
					db.println("update: received CHANGED event from " +
						"TopoModel");
					
				discoverAreas();
				notifyObservers(ModelUpdateType.CHANGED);
			}
			else if(object == ModelUpdateType.DELETED)
			{
				if(db.on())
					db.println("update: received DELETED event from " +
						"TopoModel");
					
				// Only the topo model is dropped; the connection state is left as it is.
				releaseTopoModel();
			}
		}
	}

	public boolean getConnectionState()
	{
		return connected;
	}

	public boolean isInited()
	{
		return inited;
	}

	public INodeModel getNodeModel()
	{
		return node;
	}

	public int getFramingType()
	{
		return node.getFramingType();
	}

	public IFramingType getFramingTypeObj()
	{
		return FramingType.getFramingType(getFramingType());
	}

	public int getNodeId()
	{
		return nodeId;
	}
	
	public int getOldNodeId() {
		return oldNodeId;
	}
	
	public boolean hasNodeIdChanged() {
		return oldNodeId != nodeId;
	}
	
	public IOspfTopologyModel getOspfTopologyModel()
	{
		return topoModel;
	}

	private void updateInitedState()
	{
		boolean oState = inited;
		inited = node.isInited();
		// Marks a change only on a transition, so repeated events with the same state stay silent.
		if (oState != inited)
		{
			setChanged();
			if(db.on())
				db.println("updateInitedState: state change, old = "
					+ oState + ", new = " + inited);
		}
	}

	/**
	 * Connecting while not inited leaves connected false, so a later event retries; the topo model
	 * acquisition still runs because acquireTopoModel checks init itself. Disconnecting always
	 * releases the topo model.
	 */
	private void updateConnectionState()
	{
		boolean conn = node.getConnectionState();
		if(connected == conn)
			return;
		
		if(conn)
		{
			if(inited)
			{
				if(db.on())
					db.println("updateConnectionState: state change, old = "
						+ connected + ", new = " + conn);
						
				connected = conn;
				setChanged();
			}
			acquireTopoModel();
		}
		else
		{
			if(db.on())
				db.println("updateConnectionState: state change, old = "
					+ connected + ", new = " + conn);
					
			connected = conn;
			releaseTopoModel();
			setChanged();
		}
	}

	/**
	 * Does nothing until the node is inited. The stored id and oldNodeId are updated only when a
	 * topology is set, and the topology is told after both are set so it can read old and new ids.
	 */
	private void updateNodeId()
	{
		if(db.on())
			db.println("Entering updateNodeId");
		if(!isInited())
		{
			if(db.on())
				db.println("Exitting updateNodeId");
			return;
		}
		
		int newNodeId = node.getNodeId();
		if(nodeId != newNodeId)
		{
			
			if(topology != null)
			{
				oldNodeId = nodeId;
				nodeId = newNodeId;
				if(db.on())
					db.println("Calling Topology.updateNodeId for " + topology);
					
				topology.updateNodeId(this);
			}
			setChanged();
			if(db.on())
				db.println("updateNodeId: nodeId changed, old = " +
					Integer.toHexString(oldNodeId) + ", new = " + 
					Integer.toHexString(nodeId));
		}
		if(db.on())
			db.println("Exitting updateNodeId");
	}

	private void initializeNodeId()
	{
		oldNodeId = nodeId = node.getNodeId();
		if(db.on())
			db.println("initializeNodeId: nodeId = " +
				Integer.toHexString(nodeId));
	}

	/**
	 * While the node is not inited the previous value is kept.
	 */
	private void updateLoXCon()
	{
		boolean oLoXCon = loXCon;
		if(node.isInited())
		{
			loXCon = node.provides(Feature.XCVT) || 
				node.provides(Feature.XCVXC);				
			if(oLoXCon != loXCon)
				{
					setChanged();
					if(db.on())
						db.println("updateLoXCon: loXCon changed, old = " +
							oLoXCon + ", new = " + loXCon);
				}
		}
	}

	/**
	 * Until the node is inited the name stays at the default name set by the constructor.
	 */
	private void updateName()
	{
		if(node.isInited())
		{
			String oName = name;
			name = node.getName();
			if(db.on())
				db.println("updateName = " + name);
			if(!oName.equals(name))
			{
				setChanged();
				if(db.on())
					db.println("updateName: name changed, old = " + oName +
						", new = " + name);
			}
		}
	}

	private void updateHostName()
	{
		String oHostname = hostName;
		hostName = node.getHostName();
		if(!oHostname.equals(hostName))
		{
			// The topology receives the old host name so it can find the entry it has stored under
			// that name.
			if(topology != null)
				topology.updateIPAddress(this, oHostname);
			setChanged();
			if(db.on())
					db.println("updateHostName: hostname changed, old = " +
						oHostname + ", new = " + hostName);
		}
	}

	/**
	 * Skipped while not inited. With TCC2P security mode the address is rebuilt as a dotted string
	 * from the secure IP config; without it the flag clears and the value resets to "unknown"
	 * without marking a change.
	 */
	private void updateSecureIPAddress()
	{
		if(!node.isInited())
			return;
			
		if(node.provides(Feature.TCC2P_SECURITY_MODE))
		{
			hasSecureIPAddress = true;
			String oSecureIPAddress = secureIPAddress;
			secureIPAddress = InetUtil.makeDottedString
				(node.getSecureIpConfig().getIpAddress());
				
				if(!oSecureIPAddress.equals(secureIPAddress))
				{
					if(topology != null)
						topology.updateSecureIPAddress(this, oSecureIPAddress);

					setChanged();
					if(db.on())
						db.println("updateSecureIPAddress: secure IP address " +
							"changed, old = " + oSecureIPAddress + 
							", new = " + secureIPAddress);
				}
		}
		else
		{
			hasSecureIPAddress = false;
			secureIPAddress = "unknown";
		}
	}
	
	/**
	 * Fetches the version over HTTP from the current host name on every call and keeps at most
	 * five characters; "abcdefg" becomes "abcde". Any IO failure resets it to an empty string.
	 */
	private void updateSwVersion()
	{
		String oSwVersion = swVersion;
		try
		{
			swVersion = CtcHttpRetriever.getSwVersion(hostName);
			if(swVersion.length() >= 5)
				swVersion = swVersion.substring(0, 5);
		}
		catch(MalformedURLException e)
		{
			if(db.on())
				db.println("updateSwVersion: caught IO exception");

			NetElemDebug.printStackTrace(e);
			swVersion = "";
		}
		catch(IOException e)
		{
			if(db.on())
				db.println("updateSwVersion: caught IO exception");
				
			NetElemDebug.printStackTrace(e);
			swVersion = "";
		}
		
		if(!oSwVersion.equals(swVersion))
		{
			setChanged();
			if(db.on())
				db.println("updateSwVersion: SW version changed, old = " +
					oSwVersion + ", new = " + swVersion);
		}
	}

	/**
	 * Sets the id with no change flag, no topology notice and no oldNodeId update, so
	 * hasNodeIdChanged reports true until the next event handler resets oldNodeId.
	 */
	public void setNodeId(int newNodeId)
	{
		if(db.on())
			db.println("setNodeId: nodeId = " + Integer.toHexString(newNodeId));
			
		nodeId = newNodeId;
	}

	/**
	 * Every size is accepted while port grouping is in creation; otherwise the node decides, and
	 * any exception counts as unsupported.
	 */
	public boolean canSupportCircuitSize(int circuitSize)
	{
		if(PortGrouping.getInstance().isInCreation())
			return true;

		boolean supported = false;
		try
		{
			if(node != null)
				supported = node.canSupportCircuitSize(circuitSize);
		}
		catch(Exception exception)
		{
			if(db.on())
			{
				db.println("canSupportCircuitSize( " + circuitSize + " )" +
					" encountered exception");
				NetElemDebug.printStackTrace(exception);
			}
		}
		return supported;
	}

	public boolean loXCon()
	{
		return loXCon;
	}
	
	public String getDefaultName() { return defaultName; }

	public String getName()
	{
		return name;
	}

	public String getHostName()
	{
		return hostName;
	}

	public String getSecureIPAddress()
	{
		return secureIPAddress;
	}
	
	/**
	 * Requires both the feature flag and a value other than the "unknown" sentinel.
	 */
	public boolean hasSecureIPAddress()
	{
		return hasSecureIPAddress && !secureIPAddress.equals("unknown");
	}

	/**
	 * The node model is updated first; if it rejects the name, the cached host name is left
	 * untouched. Unlike updateHostName, this does not report to the topology.
	 */
	protected void setHostName(String newHostName) throws UnknownHostException
	{
		try
		{
			node.setHostName(newHostName);
		}

		catch(UnknownHostException e)
		{
			throw e;
		}
		boolean changed = !hostName.equals(newHostName);
		if(db.on())
			db.println("setHostName: changed from " + hostName +
				" to " + newHostName);
		hostName = newHostName;
		
		if(changed)
		{
			setChanged();
			notifyObservers(ModelUpdateType.CHANGED);
		}
	}

	public String getSwVersion()
	{
		return swVersion;
	}

	/**
	 * The sort key is the source entity index plus the HO number when valid. A link goes before
	 * the first entry with a smaller key, or at the end; keys [9,5,5,2] and a new 5 insert at
	 * index 3. An equal link is ignored only among entries with the same key.
	 */
	public void addAdjacentLink(INetLink link)
	{
		int srcEntityIndex = link.getSrcEntityIndex();
		if((link.isValidSrcHoNumber(link.getSrcHo()) != false) && (link.getSrcHo() != null))
			srcEntityIndex += link.getSrcHo().getHoNum();

		// Other threads add and remove links too: the list is iterated under its own lock.
		synchronized (adjacencyList) {
		int insertionIndex = 0;
		for (Iterator iterator = adjacencyList.iterator(); iterator.hasNext();insertionIndex++)
		{
			
			INetLink iLink = (INetLink)iterator.next();
			int ent = iLink.getSrcEntityIndex();
			
			if((iLink.isValidSrcHoNumber(iLink.getSrcHo()) != false) && (iLink.getSrcHo() != null))
				ent += iLink.getSrcHo().getHoNum();
			if (srcEntityIndex == ent)
			{
				if (link.equals(iLink))
					return;
			}
			
			else if (ent < srcEntityIndex)
			{
				adjacencyList.add(insertionIndex, link);
				return;
			}
		}

		adjacencyList.add(link);
		}
	}
	
	public void removeAdjacentLink(INetLink link)
	{
		adjacencyList.remove(link);
	}

	/**
	 * Returns the live synchronized list; callers that iterate must lock it, as getBlsrLinks does.
	 */
	public Collection getAdjacencyList()
	{
		return adjacencyList;
	}
	
	/**
	 * Copies, in adjacency order, every link whose originating ring name matches the given link's,
	 * including the link itself if it is present.
	 */
	public LinkedList getBlsrLinks(INetLink link)
	{
		LinkedList blsrList = new LinkedList();
		// The synchronized list is iterated under its own lock, so concurrent add or remove
		// waits until the iteration is done.
		synchronized (adjacencyList) {
		Iterator iter = getAdjacencyList().iterator();
		while (iter.hasNext())
		{
			INetLink nxtLnk = (INetLink)iter.next();
			if (nxtLnk.originatingRingName().equals(link.originatingRingName()))
				blsrList.add(nxtLnk);
		}
		}
		
		return blsrList;
	}

	public void setTopology(Topology topology_, int id)
	{
		if(db.on())
			db.println("setTopology: topo = " +  topology_ + ", topo id = " + id);
			
		// Topology and id are replaced together so that readers holding the lock see a matching
		// pair.
		synchronized(topoId)
		{
			topology = topology_;
			topoId = new Integer(id);
		}
	}

	public int getTopoId()
	{
		return topoId;
	}

	public Topology getTopology()
	{
		return topology;
	}

	/**
	 * Observers are notified right away, but only when the flag actually changes.
	 */
	protected void setTopoHost(boolean topoHost)
	{
		if(isTopoHost != topoHost)
		{
			isTopoHost = topoHost;
			if(db.on())
				db.println("setTopoHost: NE is topo host = " +topoHost);
			setChanged();
			notifyObservers(ModelUpdateType.CHANGED);
		}
	}

	public boolean isTopoHost()
	{
		return isTopoHost;
	}

	private void setIsABR(boolean value)
	{
		if(isABR != value)
		{
			setChanged();
			isABR = value;
			if(db.on())
				db.println("setIsABR: NE is ABR => " + isABR);
		}
		// The topology is told on every call while the element is ABR, even if the flag did not
		// change.
		if(isABR && topology != null)
			topology.discoveredABR(this);
	}

	public boolean isABR()
	{
		return isABR;
	}

	/**
	 * With multi-area support, reads the area list from the topo model and drops duplicates; a
	 * read failure leaves no areas. Otherwise it stores the single DCC area id converted to a
	 * long. More than one area makes the element an ABR.
	 */
	private synchronized void discoverAreas()
	{
		if(topoModel == null)
		{
			if(db.on())
				db.println("discoverAreas: topoModel is null"); 
			return;
		}
		
		int ospfAreaList[] = null;
		long myOspfAreaId = 0L;
		
		if(db.on())
			db.println("discoverAreas: retrieving OSPF areas from topoModel");
			
		if(node.provides(Feature.MULTI_OSPF_AREAS))
		{
			try
			{
				ospfAreaList = topoModel.getOspfAreas().getOspfAreaList();
			}
			
			catch(AbstractCmsIOException e)
			{
				if(db.on())
				{
					db.println("discoverAreas: caught exception => " +
						e.getMessage());
					NetElemDebug.printStackTrace(e);
				}
				// An empty list leaves no areas, so the element will not be an ABR.
				ospfAreaList = new int[0];
			}
			if(db.on())
				db.println("discoverAreas: NE belongs to " +
					ospfAreaList.length + " areas");
			ospfAreas.clear();
			for(int i = 0; i < ospfAreaList.length; i++)
			{
				if(db.on())
					db.println("discoverAreas: adding area " + ospfAreaList[i]);
				Long area = new Long(ospfAreaList[i]);
				// Duplicates are skipped: [1,1,2] stores [1,2], size 2, so the element becomes an
				// ABR.
				if(!ospfAreas.contains(area))
					ospfAreas.add(area);
			}
		}
		else
		{
			// the area id stays 0 when the node cannot report it
			try
			{
				myOspfAreaId = Topology.ipAddrToLong
					(node.getOspfLanConfigModel().getDccOspfAreaId());
			}
			
			catch(NO_IMPLEMENT nofeature)
			{
			}
			
			catch(AbstractMethodError e)
			{
			}
			
			ospfAreas.clear();
			Long area = new Long(myOspfAreaId);
			ospfAreas.add(area);
		}
		if(ospfAreas.size() > 1)
			setIsABR(true);
		else
			setIsABR(false);
	}

	/**
	 * The value is boxed as Long because the list holds Long values.
	 */
	public boolean containsOspfArea(long ospfArea)
	{
		return ospfAreas.contains(new Long(ospfArea));
	}

	/**
	 * Copies under the list's lock so callers can iterate without holding it.
	 */
	public List getOspfAreas()
	{
		synchronized(ospfAreas)
		{		
			return (List) (new LinkedList(ospfAreas));
		}
	}

	public boolean isDeleted()
	{
		return deleted;
	}

	/**
	 * Stops listening to connection events and destroys the node model; this element is disposed
	 * in update when the node model reports DELETED.
	 */
	public void destroy()
	{
		if(db.on())
			db.println("destroy: destroying NM");
			
		if(isDeleted())
		{
			if(db.on())
				db.println("destroy: NE already deleted");
			return;
		}
		else
		{
			node.getConnectionNotifier().deleteObserver(this);
			node.destroy();
			return;
		}
	}

	/**
	 * Marks the element deleted and notifies DELETED before removing it from the topology and
	 * releasing the topo model; the debug channel is closed last.
	 */
	private void dispose()
	{
		if(db != null && db.on())
			db.println("dispose: disposing NE");
		deleted = true;
		setChanged();
		notifyObservers(ModelUpdateType.DELETED);
		if(topology != null)
			topology.delete(this);
		releaseTopoModel();
		super.destroy();
		if(node != null)
			node.deleteObserver(this);
		if(db != null)
			db.dispose();
	}

	public static String getDebugName(String addrStr)
	{
		String debugName = null;
		InetAddress addr = null;
		
		try
		{
			addr = InetAddress.getByName(addrStr);
		}
		
		catch(UnknownHostException unknownHostException)
		{
			return addrStr;
		}
		
		if(addr == null)
			return addrStr;
		
		byte address[] = addr.getAddress();
		
		debugName = "" + (address[3] & 0xff) + "-" + 
			(address[2] & 0xff) + "-" + (address[1] & 0xff) + "-" +
			(address[0] & 0xff);
		return debugName;
	}

	/**
	 * Mirrors acquireTopoModel: the model is destroyed here only when the node lacks topology
	 * lifecycle management, which is also the only case where it was inited here.
	 */
	private synchronized void releaseTopoModel()
	{
		if(topoModel != null)
		{
			topoModel.deleteObserver(this);
			if(!node.provides(Feature.TOPO_LIFECYCLE_MGMT))
			{
				if(db.on())
					db.println("releaseTopoModel: topoModel support not " +
						"provided, destroying topoModel");
				topoModel.destroy();
			}
			topoModel = null;
			if(db.on())
				db.println("releaseTopoModel: released TopoModel");
		}
	}

	/**
	 * Acquires only once per connection while inited. The observer is registered before areas are
	 * discovered, so later topo changes also rerun discovery.
	 */
	private void acquireTopoModel()
	{
		if(node.isInited() && topoModel == null)
		{
			topoModel = node.getOspfTopologyModel();
			if (topoModel != null)
			{
				if(db.on())
					db.println("acquireTopoModel: acquired TopoModel");
				
				if(!node.provides(Feature.TOPO_LIFECYCLE_MGMT))
				{
					if(db.on())
						db.println("acquireTopoModel: topoModel support not " +
							"provided, initing topoModel");

					topoModel.init();
				}
				
				topoModel.addObserver(this);
				discoverAreas();
				setChanged();
			}
		}
	}
}
