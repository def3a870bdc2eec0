package sellatix.cms.ncp;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.CircuitSize;
import sellatix.cms.model.FeatureUnsupported;
import sellatix.cms.model.FramingType;
import sellatix.cms.model.ICircuitId;
import sellatix.cms.model.ICircuitType;
import sellatix.cms.model.IConnectionModel;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IFramingType;
import sellatix.cms.model.ILinkModel;
import sellatix.cms.model.ILoAditModel;
import sellatix.cms.model.ILoConnectionModel;
import sellatix.cms.model.ILoDefModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IOchTrailAditModel;
import sellatix.cms.model.IOchccConnectionModel;
import sellatix.cms.model.IOchccPathDefModel;
import sellatix.cms.model.LinkModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.OchPortsHelper;
import sellatix.cms.model.OchTrailHelper;
import sellatix.cms.route.NetLinkSpan;
import sellatix.cms.route.NoRoute;
import sellatix.cms.route.RoutePrefs;
import sellatix.cms.topo.DwdmNetLink;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.NetLink;
import sellatix.cms.topo.NetLinkFactory;
import sellatix.cms.topo.Network;
import sellatix.cms.topo.NonRoutableNetLink;
import sellatix.cms.topo.OchTrailTunnelNetLink;
import sellatix.cms.topo.ServerTrailLink;
import sellatix.util.AnnotatedException;
import sellatix.util.IHoLoNum;
import sellatix.util.IHoNum;
import sellatix.util.ILoNum;
import sellatix.util.SDebug;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
* The Network Circuit Path Service's auto-setup code that stitches together
* NetCcatCircuits when new links or nodes are added.
* 
* <p>
* This class is a Singleton.  Only one Splicer is needed for the entire
* NCP service.
* 
* <p>
* Two types of callbacks:
* <ol>
* <li>SpliceListeners: These callbacks are set by individual circuits nodes
*	upon activation and removed when the connection is deleted.  They attempt
*	to splice one connection at a network element with another connection at
*	the same NE.
*
* <li>SpliceLinks: These callbacks act as notifications to the Splicer when
*	new links are created.  If matching Splice connections can be found at
*	both ends of the new link, then the callback creates a accompanying conn
*	on the appropriate circuit and removes both SpliceConns from the appropriate
*	Listener tree.
*
*</ol>
*
* <p>
* When a callback is requested, it is always placed in a Holder collection first.
* The holder collection is a buffer which allows other operations to complete
* before actually changing the collections on which the Splicing lookups are performed.
* When generateCallbacks() is called on the Splicer, the new references are added to
* the trees and links used for actual splicing.
*
* @see NetCircuitNode
* @see SpliceListener
* @see Network
* @see INetLink
*
*/
public class NetCircuitSplicer implements Observer {
	/** Singleton instance **/
	private static NetCircuitSplicer splicer;
	/** The debug object for use in writing debug output **/
	private static SDebug db = new SDebug("NetCircuitSplicer");
	/**
	* A public debug class that dumps the contents of the SpliceListener trees.
	* @see NetCircuitSplicer.DumpDebug#dump()
	*/
	public DumpDebug spliceTreeDump = new DumpDebug("SpliceTree");
	/**
	* The collection containing all the SpliceListener objects.
	* Collection is a 2-level structure with each SpliceLinkIndex key in the first
	* level pointing to a second level collection of SpliceListener objects.
	*/
	private Map linkEntries;
	/** The Comparator containing the rules for ordering listeners in the linkEntries sub-collections **/
	private SpliceListenerComparator listenerComparator = new SpliceListenerComparator();
	/** The Comparator containing the rules for ordering objects in linkEntries tree **/
	private SpliceLinkIndexComparator linkIndexComparator = new SpliceLinkIndexComparator();
	/** Comparator containing the rules for ordering objects in callbackLinks tree **/
	private CallbackLinkComparator netLinkComparator = new CallbackLinkComparator();
	/** Comparator containing the rules for ordering objects in callbackIntLinks tree **/
	private InternalSpliceLinkComparator internalSpliceLinkComparator = new InternalSpliceLinkComparator();
	/**
	* Holder collections.  Listeners and links are added to these "buffer" collections
	* and are not moved into the lookup collections until synchronizeSpliceListeners()
	* or synchronizeCallbackLinks() gets invoked.
	*/
	private TreeSet spliceListenersAddHolder;
	private TreeSet spliceListenersRemoveHolder;
	private List callbackLinksHolder;
	private List callbackIntLinksHolder;
	private TreeSet callbackLinks;
	private TreeSet callbackIntLinks;
	private Object holderLockObject;
	
	private Network net;
	private NetCircuitManager ncMgr;

	/*
	* The debug class used for dumping the contents of the linkEntries collection.
	* @see NetCircuitSplicer#linkEntries
	*/
	public class DumpDebug extends SDebug {
		public DumpDebug(String name){
			super(name);
		}
		
		/**
		 * Forces the debug output on before printing. Holds the splicer lock so the trees do not
		 * change during the dump.
		 */
		public final void dump(){
			if (!on()) 
				set();
			
			synchronized (NetCircuitSplicer.this){
				Set kSet = linkEntries.keySet();
				Iterator iter = kSet.iterator();
				
				println(kSet.size() + " link indices found");
				while (iter.hasNext()){
					SpliceLinkIndex s = (SpliceLinkIndex)iter.next();

					println("Index: " + s.prettyString());

					Map listeners = (Map)linkEntries.get(s);
	
					if (listeners != null){
						Iterator i = listeners.values().iterator();
	
						println("---> " + listeners.size() + " listeners found");
						while (i.hasNext()){
							SpliceListener l = (SpliceListener)i.next();
							if (l != null) 
								println("     " + l.prettyString());
						}
					}
				}
			}
		}
		
	}
	
	/**
	* Constructor creates the trees and initializes the callback ordering Comparator
	*/
	protected NetCircuitSplicer(){
		//Construct empty Splice tables
		linkEntries = new TreeMap(linkIndexComparator);
		callbackLinks = new TreeSet(netLinkComparator);
		callbackIntLinks = new TreeSet(internalSpliceLinkComparator);

		callbackLinksHolder = new LinkedList();
		callbackIntLinksHolder = new LinkedList();
		
		SpliceListenerEntryComparator comparator = new SpliceListenerEntryComparator();

		spliceListenersAddHolder = new TreeSet(comparator);
		spliceListenersRemoveHolder = new TreeSet(comparator);

		holderLockObject = new Object();

		net = null;
		ncMgr = null;
	}

	/**
	 * Lazily creates the single instance under the class lock. net and ncMgr stay null until
	 * initialize() runs.
	 */
	public static synchronized NetCircuitSplicer instance(){
		if (splicer == null){
			if (dbgOn())
				debug("Creating a Circuit Splicer");
			splicer = new NetCircuitSplicer();
		}

		return splicer;
	}

	protected void initialize(){
		net = Network.instance();
		ncMgr = NetCircuitManager.instance();
	}
	
	/**
	* API to cancel a previously registered callback.
	*/
	public void cancelCallback(SpliceListenerEntry listener) {
		if (dbgOn())
			debug("Queuing callback cancel for " + listener.prettyString());

		// A cancel that arrives before the register has been applied removes the pending add. The
		// remove entry is still queued in case an earlier add was already applied.
		synchronized (holderLockObject){
			//If the callback is still waiting to be added, then remove it now
			spliceListenersAddHolder.remove(listener);
		
			//Set to be removed. Lookup is based only on SpliceListener and SpliceLinkIndex
			//Object not be actually removed until synchronizeSpliceListeners() call
			spliceListenersRemoveHolder.add(listener);
		}
	}
	
	/**
	 * Lookup is by index and by a probe listener built from the HO and LO numbers and the aDit
	 * flag; the comparator decides what counts as a match. Returns null when no tree exists at
	 * that index.
	 */
	protected synchronized SpliceListener findListener(INetElement ne, int entityIndex, eSpanDirection sd, IHoNum hoNum, ILoNum loNum, boolean isAdit){
		SpliceLinkIndex ind = new SpliceLinkIndex(ne, entityIndex, sd);
		
		Map tree = (Map)linkEntries.get(ind);
		
		if (tree == null)
			return null;

		return (SpliceListener) tree.get(new SpliceListener(hoNum, loNum, null, isAdit));
	}

	public SpliceListenerEntry registerCallback(INetElement ne, int entityIndex,
									   			eSpanDirection sd, 
												IHoNum hoNum, 
												ILoNum loNum, 
												NetCircuitNode node,
												boolean isLoAdit){
		// Registers a listener for one end of a connection. It also queues the net links or
		// internal splice link at that end, so generateCallbacks can try them without waiting for
		// a new link.
		boolean srcLinkValid = false;
		boolean dstLinkValid = false;
		INetLink srcEndLink = null, dstEndLink = null, re1Link = null, re2Link = null;
		LinkedList netLinks = new LinkedList();
		InternalSpliceLink intLink = null;
		LinkedList intLinks = new LinkedList();
		
		SpliceListenerEntry listener = new SpliceListenerEntry(ne, 
															   entityIndex, 
														   	   sd, 
															   hoNum, 
															   loNum, 
														   	   node,
														   	   isLoAdit);

		// The network may not be set yet if initialize() has not run, so it is fetched here.
		if (net == null)
			net = Network.instance();

		// Terminating-only ends look for links that arrive at this entity. Originating and
		// bidirectional ends look for links that leave it. The reverse link is kept only if it
		// accepts this HO number at the matching end.
		if (sd != eSpanDirection.ORIGINATING &&
			sd != eSpanDirection.BIDIRECTIONAL){
			srcEndLink = net.findNetLinkFromDestination(false, ne, entityIndex, hoNum, loNum);

			if (srcEndLink != null){
				re1Link = net.findReverseLink(srcEndLink);
				if (re1Link != null && 
					!re1Link.isValidSrcHoNumber(hoNum))
					re1Link = null;
			}

			if (loNum != null){
				dstEndLink = net.findNetLinkFromDestination(true, ne, entityIndex, hoNum, loNum);
				
				if (dstEndLink != null){
					re2Link = net.findReverseLink(dstEndLink);
					if (re2Link != null &&
						!re2Link.isValidSrcHoNumber(hoNum))
						re2Link = null;
				}
			}
		} else {
			srcEndLink = net.findNetLinkFromSource(false, ne, entityIndex, hoNum, loNum);
			if (srcEndLink != null){
				re1Link = net.findReverseLink(srcEndLink);
				if (re1Link != null && 
					!re1Link.isValidDstHoNumber(hoNum))
					re1Link = null;
			}

			if (loNum != null){
				dstEndLink = net.findNetLinkFromSource(true, ne, entityIndex, hoNum, loNum);

				if (dstEndLink != null){
					re2Link = net.findReverseLink(dstEndLink);
					
					if (re2Link != null &&
						!re2Link.isValidDstHoNumber(hoNum))
						re2Link = null;
				}
			} 
		}
			

		if (dbgOn()){
			if (srcEndLink != null && hasNullTdmReverseLink(srcEndLink, re1Link)){
				debug("registerCallback: WARNING-No reverse link for " + srcEndLink.prettyString());
			}

			if (dstEndLink != null && hasNullTdmReverseLink(dstEndLink, re2Link)){
				debug("registerCallback: WARNING-No reverse link for " + dstEndLink.prettyString());
			}
		}
		
		// An end link is usable only if its reverse exists or it is a DWDM link.
		if (srcEndLink != null && !hasNullTdmReverseLink(srcEndLink, re1Link))
			srcLinkValid = true;

		if (dstEndLink != null && !hasNullTdmReverseLink(dstEndLink, re2Link))
			dstLinkValid = true;

		
		if (dstLinkValid){
			if (!netLinks.contains(dstEndLink))
				netLinks.add(dstEndLink);
			// Reverse links are queued only for bidirectional ends. contains keeps each link
			// queued once.
			if (sd == eSpanDirection.BIDIRECTIONAL && re2Link != null)
				if (!netLinks.contains(re2Link))
					netLinks.add(re2Link);
		}

		if (srcLinkValid){
			if (!netLinks.contains(srcEndLink))
				netLinks.add(srcEndLink);
			
			if (sd == eSpanDirection.BIDIRECTIONAL && re1Link != null)
				if (!netLinks.contains(re1Link))
					netLinks.add(re1Link);
		}	

		//No net link at this end point: look for an internal splice link instead
		if (srcEndLink == null && dstEndLink == null){
			int trunkNum, ochNum;
			if ((node instanceof OchccCircuitNode) && (isLoAdit)){
				if (OchTrailHelper.isTrunkPort(ne.getNodeModel(), entityIndex) == true){
					trunkNum = entityIndex;
					try{
						int[] ochPorts = OchTrailHelper.getColocatedOchPorts(ne,trunkNum);
						if (ochPorts != null){
							if (sd == eSpanDirection.ORIGINATING)
								intLink = new InternalSpliceLink(ne,trunkNum, ochPorts[0]);
							else
								intLink = new InternalSpliceLink(ne,ochPorts[1], trunkNum);
							intLinks.add(intLink);
						}
					}catch (AbstractCmsNoSuchEntityException e){
						if (dbgOn())
							debug("Exception getting co-located ports: " + e);
					} catch(FeatureUnsupported fue){
						if (dbgOn())
							debug("Exception getting co-located ports: " + fue);
					} catch(NoSuchInterface e){
						if (dbgOn())
							debug("Exception getting co-located ports: " + e);
					}
				}
			} else if (node instanceof OchncCircuitNode){
				if(OchPortsHelper.isOchPort(ne.getNodeModel(),entityIndex)){
					ochNum = entityIndex;
					trunkNum = OchTrailHelper.getColocatedTrunkPort(ne.getNodeModel(),ochNum);
					if (trunkNum != 0){
						if (sd == eSpanDirection.TERMINATING)
							intLink = new InternalSpliceLink(ne, trunkNum, ochNum);
						else
							intLink = new InternalSpliceLink(ne,ochNum,trunkNum);
						intLinks.add(intLink);
					}
				}
			} else if (((node instanceof LoCircuitNode) && (isLoAdit)) || (node instanceof HoCircuitNode)){
				if (node.onXm(entityIndex)){
					int entNum = entityIndex;
					int partnerEntnum = node.getPairedPortlessPort(entNum);
					if (sd == eSpanDirection.TERMINATING){
						intLink = new InternalSpliceLink(ne, partnerEntnum, entNum);
					}else{
						intLink = new InternalSpliceLink(ne, entNum, partnerEntnum);
					}
					intLinks.add(intLink);
				}
			}
		}

		if (dbgOn())
			debug("Queuing callback register for " + listener.prettyString());

		// Removing from the opposite holder first makes the latest request win when register and
		// cancel both happen before the next synchronize.
		synchronized (holderLockObject){
			//If the callback was previously canceled, then remove it now
			spliceListenersRemoveHolder.remove(listener);

			//Set to be added. Equality based only on SpliceListener and SpliceLinkIndex
			//Object not be actually added until synchronizeSpliceListeners() call
			spliceListenersAddHolder.add(listener);

			//If the callback trigger is on an existing link in the network, then add here
			callbackLinksHolder.addAll(netLinks);
			callbackIntLinksHolder.addAll(intLinks);
		}

		return listener;
	}									   

	/**
	 * Adds are applied before removes. The register and cancel paths keep a listener out of both
	 * holders, so this order does not undo a later cancel. A sub-tree emptied by removals stays in
	 * linkEntries.
	 */
	private void synchronizeSpliceListeners(){
		synchronized (holderLockObject){
			//Fill the actual query tree with entries in the add holder
			Iterator i = spliceListenersAddHolder.iterator();

			while (i.hasNext()){
				SpliceListenerEntry entry = (SpliceListenerEntry)i.next();

				//Find the sub-collection for the given link/direction pair
				Map tree = (Map)linkEntries.get(entry.spliceLinkIndex);

				// The second-level tree is created on the first listener for a link index.
				if (tree == null){
					tree = new TreeMap(listenerComparator);
					linkEntries.put(entry.spliceLinkIndex, tree);
				}

				tree.put(entry.spliceListener, entry.spliceListener);

				if (dbgOn())
					debug("Added " + entry.prettyString() + " to listenerTree");
			}

			//Clear the holder since this information has been synchronized
			spliceListenersAddHolder.clear();

			//Same as above for remove holder
			i = spliceListenersRemoveHolder.iterator();
		
			while (i.hasNext()){
				SpliceListenerEntry listener = (SpliceListenerEntry)i.next();
			
				if (dbgOn())
					debug("Deleting " + listener.prettyString() + " from listenerTree");

				//Find the sub-collection for the given link/direction pair
				Map tree = (Map)linkEntries.get(listener.spliceLinkIndex);

				if (tree == null){
					if (dbgOn())
						debug("Splice link index tree not found");
					continue;
				}

				//Find the listener object in the tree and remove it
				SpliceListener l = (SpliceListener)tree.get(listener.spliceListener);
								
				if (l == null){
					if (dbgOn())
						debug("Splice listener not found in listener tree");
					continue;
				}

				tree.remove(l);
			}
			spliceListenersRemoveHolder.clear();

		}
		
	}
	
	/**
	 * Links already in callbackLinks are skipped. Links whose state() is 2 are not added to the
	 * lookup.
	 */
	private void synchronizeCallbackLinks(){
		synchronized (holderLockObject){
			Iterator i = callbackLinksHolder.iterator();

			while (i.hasNext()){
				INetLink callbackLink = (INetLink)i.next();
				
				if (callbackLinks.contains(callbackLink)) 
					continue;
				
				if (dbgOn())
					debug("Adding " + callbackLink.prettyString() + " to callback links");

				if (callbackLink.state() != 2)
					callbackLinks.add(callbackLink);
			}

			callbackLinksHolder.clear();

			i = callbackIntLinksHolder.iterator();
			while (i.hasNext()){
				InternalSpliceLink isl = (InternalSpliceLink)i.next();
				
				if (callbackIntLinks.contains(isl))
					continue;
				
				if (dbgOn())
					debug("Adding " + isl.prettyString() + " to callback internal splice links");

				callbackIntLinks.add(isl);
			}

			callbackIntLinksHolder.clear();

		}
	}
	
	/**
	* API for the Network to register newly installed NetLinks with the Splicer.
	*/
	public void newNetLink(INetLink link){
		// Non-routable links are never queued or observed.
		if( link instanceof NonRoutableNetLink )
			return;
			
		if (dbgOn())
			debug("newNetLink(" + link.prettyString() + ")");

		// The reverse link is queued and observed as well, so a splice can start from either
		// direction.
		INetLink reverseLink = Network.instance().findReverseLink(link);
		
		synchronized (holderLockObject){
			callbackLinksHolder.add(link);
			link.addObserver(this);

			if (reverseLink != null){
				callbackLinksHolder.add(reverseLink);
				reverseLink.addObserver(this);
			}
		}
	}

	/**
	* API for the Network to register changed NetLinks with the Splicer.
	*/	
	public void changeNetLink(INetLink link){
		if (dbgOn())
			debug("changeNetLink(" + link.prettyString() + ")");

		INetLink reverseLink = Network.instance().findReverseLink(link);

		synchronized (holderLockObject){
			callbackLinksHolder.add(link);
			if (reverseLink != null)
				callbackLinksHolder.add(reverseLink);
		}
	}


	protected void deleteNetLink(INetLink link){
		if( link instanceof NonRoutableNetLink )
			return;
		synchronized (holderLockObject){
			// Only the holder is cleared. A link already moved into callbackLinks stays there
			// until generateCallbacks consumes it.
			link.deleteObserver(this);
			callbackLinksHolder.remove(link);
		}
	}
	
	/**
	 * Allows for node insertion into a ring topology.  Iterates over all existing links at the new
	 * node and tries to find valid splice pairs.
	 * @param ne - The network element being added to the ring
	 * @param observer - Optional Observer object that gets updated with the percentage completed
	 * @throws MissingLinks - This exception is asserted if the new node is inserted without its
	 * 	links added to the Network database first.
	 * @return The number of circuits that were extended
	 */
	public synchronized int addNeToRing(INetElement ne, Observer observer)
		throws MissingLinks, AnnotatedException
	{
		// Pairs each reverse link with every later one, so n links give n(n-1)/2 attempts.
		// Progress is i/n: with 4 links the observer sees 0, 25, 50 and 75 during the loop, then
		// 100 at the end.
		float percentDone;
		int i = 0, updated = 0;

		//Get the network if we don't have it already
		if (net == null){
			net = Network.instance();
			if (net == null){
				debug("addNeToRing failed: Couldn't get network object");
				return 0;
			}
		}

		ListIterator lop, liter, tempIter;

		// Buffered listeners and links must be in the lookup trees before the pairs are examined.
		synchronizeSpliceListeners();
		synchronizeCallbackLinks();

		LinkedList srcLinkList = (LinkedList)net.findAllNetLinksWithSource(ne);
		LinkedList rList = new LinkedList();
		INetLink retLink, temp;

		if (srcLinkList == null)
			throw new MissingLinks("Netlink list null");

		//Generate the list of reverse links to be used in iteration.
		lop = srcLinkList.listIterator();
		while (lop.hasNext()){
			temp = (INetLink)lop.next();
			retLink = net.findReverseLink(temp);
			if (retLink == null){
				if (dbgOn())
					debug("processAddNe: No reverse link for " + ne.getName());
				// Any source link without a reverse aborts the whole insertion before anything is
				// changed.
				throw new MissingLinks("No reverse link!");
			}
			else
				rList.add(retLink);
				
		}

		liter = rList.listIterator(0);
		percentDone = rList.size();

		//Iterate over 2-tuples of the reverse links
		while (liter.hasNext()){
			try{
				tempIter = rList.listIterator(i + 1);
			}catch (IndexOutOfBoundsException e){
				if (dbgOn())
					debug("addNodeToNetwork: Done processing");
				break;
			}

			temp = (INetLink)liter.next();

			//Pair the i-th link with every link after it
			while (tempIter.hasNext()){
				updated += spliceConnForMatchedListeners(ne, temp, (INetLink)tempIter.next());
			}

			if (observer != null){
				int percent = (int)Math.floor(((float)i/percentDone)*100);
				observer.update(null, new Integer(percent));
			}
				
			i++;
		}

		if (observer != null)
			observer.update(null, new Integer(100));	

		return updated;
	}

	/* Returns the number of circuits spliced in this adding event. */
	public synchronized int addNeToOnePlusOne(INetElement inserted, 
											  IEntityModel cToAEnt, IEntityModel cToBEnt,
											  INetElement a, IEntityModel aToCEnt,
											  INetElement b, IEntityModel bToCEnt,
											  Observer obs)
		throws MissingLinks, AnnotatedException											 	  
	{
		return addNeToOnePlusOne(inserted, cToAEnt.getEntityIndex(), cToBEnt.getEntityIndex(), a, aToCEnt.getEntityIndex(), b, bToCEnt.getEntityIndex(), obs);
	}
	
	private synchronized int addNeToOnePlusOne(INetElement inserted, 
										  	   int cToAEnt, 
										  	   int cToBEnt,
										  	   INetElement a,
										  	   int aToCEnt,
										  	   INetElement b,
										  	   int bToCEnt,
										  	   Observer obs)
		throws MissingLinks, AnnotatedException
	{
		INetLink abLink, baLink;
		NetLink aToCLink, cToALink, bToCLink, cToBLink;
		int totalUpdates = 0;

		if (dbgOn())
			debug("addNeToOnePlusOne(C=" + inserted.getName() + " CtoA=" + Integer.toHexString(cToAEnt)
										+ " CtoB=" + Integer.toHexString(cToBEnt)
										+ " A=" + a.getName()
										+ " AtoC=" + Integer.toHexString(aToCEnt)
										+ " B=" + b.getName()
										+ " BtoC=" + Integer.toHexString(bToCEnt));

		//1 - Find link A -> B
		abLink = net.findNetLink(a, aToCEnt, null, b, bToCEnt, null, true);

		if (abLink == null){
			if (dbgOn())
				debug("addNeToOnePlusOne: No A-->B link found");

			throw new MissingLinks("Missing link from "
					+ a.getName() + " to " + b.getName());
		}

		if (dbgOn())
			debug("addNeToOnePlusOne: link A-->B = " + abLink.prettyString());

		//2 - Find link B -> A
		baLink = net.findReverseLink(abLink);

		if (baLink == null){
			if (dbgOn())
				debug("addNeToOnePlusOne: No A<--B link found");

			throw new MissingLinks("No reverse link");
		}

		if (dbgOn())
			debug("addNeToOnePlusOne: link A<--B = " + baLink.prettyString());

		//3 - For each of the circuits, mark the span on the link between A and B
		//as deleted.
		NetCircuit ckt;
		Iterator citer = ncMgr.getCircuits().iterator(), siterator;

		while (citer.hasNext()){
			ckt = (NetCircuit)citer.next();

			if (ckt instanceof NetVcatCircuit){
			
				siterator = ((NetVcatCircuit)ckt).getAllMemberCircuits().iterator();
				
				while (siterator.hasNext()){
					ckt = (NetCircuit)siterator.next();
					updateDeleted(ckt, abLink, baLink);
				}
			}
			else{
				updateDeleted(ckt, abLink, baLink);
			}							

		}
		
		//4 - create a temp link A->C
		synchronizeSpliceListeners();
		synchronizeCallbackLinks();

		// The temporary links copy type, protection and cost from the A-B link. They exist only
		// for the splice below and are disposed right after it.
		aToCLink = createLocalNetLink(abLink, a, aToCEnt, inserted, cToAEnt);
		cToALink = createLocalNetLink(abLink, inserted, cToAEnt, a, aToCEnt);
		
		if (dbgOn()){
			debug("addNeToOnePlusOne: Created temp link A-->C");
			debug("  " + aToCLink.prettyString());
		}
		
		//5 - create a temp link B->C
		bToCLink = createLocalNetLink(abLink, b, bToCEnt, inserted, cToBEnt);
		cToBLink = createLocalNetLink(abLink, inserted, cToBEnt, b, bToCEnt);

		if (dbgOn()){
			debug("addNeToOnePlusOne: Created temp link B-->C");
			debug("  " + bToCLink.prettyString());
		}


		//6 - Call spliceNode on the new ne
		totalUpdates += spliceConnForMatchedListeners(inserted, aToCLink, cToALink, bToCLink, cToBLink);

		//7 - Delete the temp links
		aToCLink.dispose();
		cToALink.dispose();
		bToCLink.dispose();
		cToBLink.dispose();
		
		if (dbgOn())
			debug("addNeToOnePlusOne: updated " + totalUpdates + " circuits");

		return totalUpdates;
	}
	
	
	/**
	 * Looks for the circuit span on the forward link and falls back to the reverse link. If
	 * neither is found, nothing changes.
	 */
	private void updateDeleted(NetCircuit ckt, INetLink abLink, INetLink baLink){
		//found forward link.
		INetCircuitSpan span = ckt.getCircuitSpanFromNetLink(abLink);
		//fall back to the reverse link if there is no span on the forward link
		if (span == null)
			span = ckt.getCircuitSpanFromNetLink(baLink);
		
		if (span != null)
			((NetCircuitSpan)span).updateDeleted();
	}	

	/**
	 * Builds a NetLink from a to ex with no HO numbers, taking the link attributes from abLink.
	 */
	private NetLink createLocalNetLink(INetLink abLink, 
									   INetElement a, 
									   int aEnt, 
									   INetElement ex,
									   int xEnt)
	{
		NetLink retLink;
		ILinkModel linkModel = abLink.getLinkModel();
		INodeModel nodeModelA = a.getNodeModel();
		INodeModel nodeModelX = ex.getNodeModel();
		LinkModel mod = new LinkModel(nodeModelA, 
										  aEnt,
										  (IHoNum)null,
										  nodeModelX,
										  xEnt,
										  (IHoNum)null,
										  linkModel.linkType(),
										  linkModel.physicalType(),
										  linkModel.physicalLinkType(),
										  true,
										  true,
										  -1,
										  -1,
										  linkModel.protectionType(),
										  "",
										  (byte)0,
										  linkModel.protectionGroup(),
										  linkModel.protectionRole(),
										  linkModel.cost(),
										  0,
										  0);

		retLink = (NetLink)NetLinkFactory.createNetLink(net, 
														mod, 
														a, 
														ex, 
														a.getTopology(),
														false,
														false);

		return retLink;
	}

	/**
	* Boolean decider to determine whether or not UPSRover1+1 connections are allowed to
	* be spliced with other connections.  Splicing of 1s/2d or 2s/1d connections with
	* other connections is denied.
	*
	* @see NetCircuitNode#isUpsrOverOnePluOne()
	*/
	protected boolean spliceAllowed(NetCircuitNode node, NetCircuitNode other){
		if (node.isUpsrOverOnePluOne() || other.isUpsrOverOnePluOne()){
			if (dbgOn())
				debug("Splicing denied on 1s/2d or 2s/1d UPSRover1+1 connections");
			return false;
		}

		return spliceAllowed(node.getCircuit(), other.getCircuit());
	}

	protected boolean spliceAllowed(INetCircuit ckt1, INetCircuit ckt2){
		//Determine if there is a circuid ID conflict
		ICircuitId id = ckt1.getCircuitId();
		ICircuitId id2 = ckt2.getCircuitId();

		//If a circuit is bogus, don't allow the slice
		if (id == null || id2 == null) return false;

		// Circuit IDs are compared only when both node IDs are non-zero. Otherwise any two
		// non-null IDs are allowed.
		if (id.getNodeId() != 0 && id2.getNodeId() != 0){
			if (!id.equals(id2)){
				if (dbgOn())
					debug("spliceAllowed: Encountered circuit ID conflict");
				return false;
			}
		}

		return true;
	}

	/**
	 * This method should be called before any splicing is actually done.
	 */
	private boolean spliceCheck(SpliceListener sl, SpliceListener match, boolean loTunnelFormat) {
		//Verify that the circuit reference is valid for us to use.
		if (!sl.node.isNodeRefValid() ||
			!match.node.isNodeRefValid())	{
			if (dbgOn())	
				debug("spliceCheck: Invalid node reference");
			return false;
		}
		INetCircuit ckt = sl.node.getCircuit();
		INetCircuit matchCkt = match.node.getCircuit();
		if (!ckt.isCircuitRefValid() || !matchCkt.isCircuitRefValid()){
			if (dbgOn())
				debug("spliceCheck: Invalid circuit reference");
			return false;
		}
		if (!spliceAllowed(sl.node, match.node)){
			if (dbgOn())
				debug("spliceCheck: Failed spliceAllowed()");
			return false;
		}
		if (!loTunnelFormat){//High order connection
			//Verify that the circuit sizes are the same
			if (ckt.getCircuitSize() != matchCkt.getCircuitSize()){
				if (dbgOn())
					debug("spliceCheck: Circuit size conflict");
				return false;
			}
		}
		// When either circuit is OCHNC, the optical channel and the circuit direction must match.
		if(ckt.getCircuitTypeObj().isOchncType() 
			|| matchCkt.getCircuitTypeObj().isOchncType()){
			if(sl.optChannel != match.optChannel || 
				ckt.getCircuitDir() != matchCkt.getCircuitDir())
			{
				if(dbgOn()){
					debug("spliceCheck: OCHNC Circuit optChannel or direction conflict ("
						+ckt.getCircuitName()+"/"+ckt.getCircuitTypeObj()
						+" has "+sl.optChannel+ ", "+ckt.getCircuitDir()
						+" - "+ matchCkt.getCircuitName()+"/"+ matchCkt.getCircuitTypeObj()
						+" has "+ match.optChannel + ", " +matchCkt.getCircuitDir()+")");
				}
				return false;	
			}
			else{
				if (dbgOn())
					debug("spliceCheck: OCHNC check on optChannel/direction succeeded ("
						+ckt.getCircuitName()+"/"+ckt.getCircuitTypeObj()
						+" has "+sl.optChannel+ ", "+ckt.getCircuitDir()
						+" - "+ matchCkt.getCircuitName()+"/"+ matchCkt.getCircuitTypeObj()
						+" has "+ match.optChannel + ", " +matchCkt.getCircuitDir()+")");
			}

		}
		return true;
	}
	
	/* Wrap up the code for adding a complete aDit-to-tunnel link
	* into a circuit.
	* 
	* @param linkEnd The netlink in the case of a directional splice, or the
	* InternalSpliceLink in the case of an internal splice
	*/
	private void addTl1TunnelEnd(SpliceListenerEntry listener, SpliceListenerEntry otherListener, Object linkEnd, INetLink otherLink){
		NetLinkSpan ls;
		SpliceListener sl = listener.spliceListener;
		SpliceLinkIndex idx1 = listener.spliceLinkIndex;
		SpliceListener match = otherListener.spliceListener;
		SpliceLinkIndex idx2 = otherListener.spliceLinkIndex;
		NetCircuitNode srcNode = sl.node;
		NetCcatCircuit ckt = (NetCcatCircuit)srcNode.getCircuit();
		INetCircuitNode tunnelNode;
		INetLink netLink = null;
		boolean internalSplice = true;
		
		if (linkEnd instanceof INetLink){
			internalSplice = false;
			netLink = (INetLink)linkEnd;
		}
		else if (linkEnd instanceof InternalSpliceLink){
			internalSplice = true;
		}
		else{
			if (dbgOn())
				debug("addTl1TunnelEnd: ERROR-Invalid link object");
			return;
		}

		tunnelNode = ckt.getCircuitNodeFromNE(match.node.getNetElement());
		
		NetCircuitNode tunnelEnd;
		//Add a node only if we don't find one for this tunnel already
		if (tunnelNode == null || !(tunnelNode instanceof LoTunnelNode) 
			    && !(tunnelNode instanceof OchTrailTunnelNode) 
			    && !(tunnelNode instanceof DualConnectionCircuitNode)){
			IConnectionModel matchConn = match.node.getConn();
			int routeIndex = idx2.entityIndex;
			Object tunnelAdit = null;
			Object[] paths = null;
			if (matchConn instanceof ILoConnectionModel)
				paths = ((ILoConnectionModel)matchConn).getPaths();
			else if (matchConn instanceof IOchccConnectionModel)
				paths = ((IOchccConnectionModel)matchConn).getPaths();

			//Find the adit model whose port matches the listener's entity index
			for (int i = 0; i < paths.length; i++){
				Object path = paths[i];
				Object aditLocal = null;
				if (path instanceof ILoDefModel)
					aditLocal = ((ILoDefModel)path).getLoAdit();
				else if (path instanceof IOchccPathDefModel)
					aditLocal = ((IOchccPathDefModel)path).getOchTrailAdit();

				int portIndex = 0;
				if (aditLocal instanceof ILoAditModel)
					portIndex = ((ILoAditModel)aditLocal).getHo().getPool().getEntityIndex();
				else if (aditLocal instanceof IOchTrailAditModel)
					portIndex = ((IOchTrailAditModel)aditLocal).getPaths()[0].getPortEntityIdx();

				if (portIndex == routeIndex){
					tunnelAdit = aditLocal;
					break;
				}
			}
			//Verify that the aDit model was found
			if (tunnelAdit == null){
				if (dbgOn())
					debug("addTl1TunnelEnd: ERROR: Could not find tunnel adit model");
				return;
			}
			//Add the node to the circuit at end 2		
			tunnelEnd = NetCircuitNodeFactory.createCircuitNode(match.node.getNetElement(), ckt, tunnelAdit);
		
			tunnelEnd.setState(2);

			NetCircuitEnd drop;

			//Make the other end a drop port
			drop = NetCircuitEndFactory.createNodeDrop(ckt.getCircuitType(), match.node.getNetElement());
			drop.setStage(INetCircuitCreatStage.ACTIVE);
			tunnelEnd.insertDrop(drop);
			
			//Insert the node into the circuit for a net link splice, or
			//create a dual connection node for an internal splice.
			if (!internalSplice)
				ckt.insertCktNode(tunnelEnd);
			else
				NetCircuitNodeFactory.createDualConnectionCircuitNode(srcNode, tunnelEnd);

			tunnelEnd.cleanupSpliceListeners();
		}else{
			tunnelEnd = (NetCircuitNode)tunnelNode;
		}

		//Spans are only added for splices across a net link
		if (!internalSplice){
			// When both ends are bidirectional, the span runs from whichever link starts at the
			// source node's NE.
			if (idx2.direction == eSpanDirection.BIDIRECTIONAL && 
				idx1.direction == eSpanDirection.BIDIRECTIONAL){
				if (netLink.getSrc().equals(srcNode.getNetElement())){
					ls = new NetLinkSpan(netLink, otherLink, match.hoNum, match.hoNum);
				}
				else{
					ls = new NetLinkSpan(otherLink, netLink, match.hoNum, match.hoNum);
				}
			}
			else{
				ls = new NetLinkSpan(netLink, otherLink, match.hoNum, match.hoNum);
			}

			NetCircuitSpan span = NetCircuitSpanFactory.createCircuitSpan(ckt, ls);

			span.setSrcState(INetCircuitCreatStage.ACTIVE);
			span.setDstState(INetCircuitCreatStage.ACTIVE);
			tunnelEnd.addActiveSpan(span, 
					   	   			idx2.direction);

			srcNode.addActiveSpan(span, 
					      		  idx1.direction);
		}
		
	}

	/**
	 * Method to handle the case where one of the two listeners
	 * being spliced is a loAdit.
	 *@param listener SpliceListener entry for src side.
	 *@param otherListener splice listener entry for the dst side.
	 */ 
	private boolean spliceTl1TunnelEnd(SpliceListenerEntry listener, 
									   SpliceListenerEntry otherListener, 
									   Object linkEnd, 
									   INetLink otherLink,
									   boolean bidirectional,
									   boolean otherBidirectional){
		INetLink netLink = null;
		InternalSpliceLink intLink = null;
		boolean internalSplice = true;
		
		if (linkEnd instanceof INetLink){
			internalSplice = false;
			netLink = (INetLink)linkEnd;
		}
		else if (linkEnd instanceof InternalSpliceLink){
			internalSplice = true;
			intLink = (InternalSpliceLink)linkEnd;
		}
		else{
			if (dbgOn())
				debug("spliceTl1TunnelEnd: ERROR-Invalid link object");
			return false;
		}

		if (dbgOn()){
			String out;

			if (!internalSplice)
				out = netLink.prettyString();
			else
				out = intLink.prettyString();
			
			debug("spliceTl1TunnelEnd for " + out);
		}
		
		SpliceListener sl = listener.spliceListener;
		SpliceListener match = otherListener.spliceListener;
		NetCcatCircuit srcCkt, dstCkt;
		SpliceListenerEntry aditListener, otherEnd;
		SpliceListener otherSl;
		NetCcatCircuit ckt;
		boolean bidi;

		srcCkt = (NetCcatCircuit)sl.node.getCircuit();
		dstCkt = (NetCcatCircuit)match.node.getCircuit();
		
		if (dbgOn())
			debug("Splicing TL1 tunnel end listeners: " + sl.prettyString() +
				  " and " + match.prettyString());

		//Both sides cannot be Adits
		if (sl.loAdit && match.loAdit){
			if (dbgOn())
				debug("spliceTl1TunnelEnd: Both listeners cannot be Adits");
			return false;
		}

		//Determine the adit side and the circuit at the other side
		if (sl.loAdit){
			aditListener = listener;
			otherSl = match;
			otherEnd = otherListener;
			ckt = dstCkt;
			bidi = otherBidirectional;
		}else if (match.loAdit){
			aditListener = otherListener;
			otherSl = sl;
			otherEnd = listener;
			ckt = srcCkt;
			bidi = bidirectional;
		}else{
			if (dbgOn())
				debug("spliceTl1TunnelEnd: No loAdit found");
			return false;
		}
		// Apart from OCHNC, the non-aDit side must be bidirectional.
		if (!(otherSl.node instanceof OchncCircuitNode) && !(bidi)){
			if (dbgOn()){
				debug("Unidirectional TL1 tunnels are not recognized as links");
			}	
			return false;
		}
		int framingType = otherSl.node.getNetElement().getNodeModel().getFramingType();
		IFramingType frameType = FramingType.getFramingType(framingType);
		
		// LAP and HO circuits must already have the LO tunnel size for this NE's framing before
		// they are converted.
		if (ckt.getCircuitTypeObj().isLAPCircuitType() || ckt.getCircuitTypeObj().isHoCircuitType()){
			int tunSize = CircuitSize.getLoTunnelSize(framingType).getEnum();
			if(ckt.getCircuitSize() != tunSize){
				if (dbgOn())
					debug("spliceTl1Lot:: hoCkt size does not match LAP/LOT");
				return false;
			}
		}
		// A LAP circuit is removed from the LAP registry before it becomes a tunnel circuit.
		if (ckt.getCircuitTypeObj().isLAPCircuitType()){
			// Convert this LAP circuit to a LO tunnel circuit
			if (dbgOn())
				debug("spliceTl1TunnelEnd: Converting LAP to LOT ");
			ckt.checkAndUpdateCircuit();
			ncMgr.removeCircuitIfLAP(ckt);
			ckt.setCircuitType(frameType.getTunnelCircuitType());
			addTl1TunnelEnd(otherEnd, aditListener, linkEnd, otherLink);
			ckt.tl1CircuitCompleteCheck();
		}
		else if (ckt.getCircuitTypeObj().isHoCircuitType()){
			// A HO circuit whose source is the other listener's endpoint has its routing direction
			// reversed before it becomes LAP. A failed reversal aborts the splice.
			if (ckt.isSource(otherSl.node.getSpliceListenerEndpoint(otherEnd))){
				try{
					ckt.reverseRoutingDir();
				}catch(IncorrectCircuitState icse){
					if (dbgOn()){
						debug("spliceTl1TunnelEnd: Error during ckt. reversal");
					}
					return false;
				}
			}
			if (dbgOn())
				debug("spliceTl1TunnelEnd: Converting circuit to LAP");
					
			ckt.setCircuitType(frameType.getAggCircuitType());
			addTl1TunnelEnd(otherEnd, aditListener, linkEnd, otherLink);
			ckt.tl1CircuitCompleteCheck();
			// The converted circuit is registered as LAP only after its tunnel end has been added.
			ncMgr.insertCircuitIfLAP(ckt);
		}
		else if (ckt.getCircuitTypeObj().isOchncType() || ckt.getCircuitTypeObj().isOchTrailTunnelCircuitType()){
			if(ckt.getCircuitTypeObj().isOchncType()){
				if(dbgOn())
					debug("spliceTl1TunnelEnd: Converting OCHNC circuit to OTT");
				ckt.setCircuitType(15);
				ckt.checkAndUpdateCircuit();
			}else{
				if(dbgOn())
					debug("spliceTl1TunnelEnd: Completing OTT circuit");
			}
			addTl1TunnelEnd(otherEnd, aditListener, linkEnd, otherLink);
			ckt.tl1CircuitCompleteCheck();
		}
		else{
			if (dbgOn())
				debug("spliceTl1TunnelEnd: Invalid Circuit Type ");
			return false;
		}
		ckt.notifyChanged();
		
		return true;
	}


	/** 
	 * Method used to splice the listeners in the src tree with matching listeners
	 * in the dst tree across the given link end.
	 * @param linkEnd The INetLink or InternalSpliceLink being spliced across
	 * @param otherLink The reverse link of a net link, null for an internal splice
	 */
	private void spliceListenersInTrees(Map src, 
										Map dst, 
										SpliceLinkIndex srcIndex, 
										SpliceLinkIndex dstIndex,
										Object linkEnd,
										INetLink otherLink,
										boolean bidirectionalState,
										boolean otherBidirectionalState){
		Iterator iterator;
		TreeMap hasBeenTried = new TreeMap(listenerComparator);
		INetLink netLink = null;
		InternalSpliceLink intLink = null;
		boolean internalSplice = true;
		SpliceListener searchQuery;

		if (linkEnd instanceof INetLink){
			internalSplice = false;
			netLink = (INetLink)linkEnd;
		}
		else if (linkEnd instanceof InternalSpliceLink){
			internalSplice = true;
			intLink = (InternalSpliceLink)linkEnd;
		}
		else{
			if (dbgOn())
				debug("spliceListenersinTrees: ERROR-Invalid link object");
			return;
		}
		// A null tree means no listener is registered at that index, so there is nothing to
		// splice.
		if (src==null || dst == null) return;

		if (dbgOn()){
			String out;

			if (!internalSplice)
				out = netLink.prettyString();
			else
				out = intLink.prettyString();

			debug("spliceListenersinTrees for " + out);
		}
		iterator = src.values().iterator();

		while (iterator.hasNext()){
			SpliceListener a = (SpliceListener)iterator.next(); 
			NetCcatCircuit ckt = (NetCcatCircuit)a.node.getCircuit();
			ICircuitType cktType = ckt.getCircuitTypeObj();
			
			// The exclusion list applies to one source listener only, so it is cleared before each
			// one.
			hasBeenTried.clear();
			IHoNum dstSplicingHo;
			if (!internalSplice){
				if (!netLink.isValidSrcHoNumber(a.hoNum)){
					if (dbgOn())
						debug("spliceListenersinTrees: Link does not support HO num" + a.hoNum.getHoNum());
					continue;
				}
				// For a link of type 2, the destination HO number comes from the link rather than
				// from the listener.
				if (netLink.getLinkType() == 2)
					dstSplicingHo = netLink.getDstHo();
				else
					dstSplicingHo = a.hoNum;
			}else{
				dstSplicingHo = a.hoNum;
			}

			if (a.loAdit && 
				aditListenerSuperceded(src, a))
				continue;

			//
			// If the link is a server trail link, construct the query
			// SpliceListener from the mapped dstHo (and dstLo if the
			// listener has a loNum).
			//
			if (!internalSplice && netLink.isServerTrail()){
				ILoNum dstLo = null;

				if (a.loNum != null){
					IHoLoNum p = ((ServerTrailLink)netLink).getDstHoLo(a.hoNum, a.loNum);
					dstSplicingHo = p.getHoNum();
					dstLo = p.getLoNum();
				}else{
					dstSplicingHo = ((ServerTrailLink)netLink).getDstHo(a.hoNum);
				}

				searchQuery = new SpliceListener(dstSplicingHo, dstLo, null, false);
			}else{
				searchQuery = new SpliceListener(dstSplicingHo, a.loNum, null, false);
			}
			
			// Each pass asks for the next candidate in dst. A candidate that fails spliceCheck
			// goes into hasBeenTried, so the next findNextMatch skips it. Without that the loop
			// would find the same candidate forever.
			matchEntry : while (true){
				SpliceListener c = (SpliceListener)findNextMatch(dst, hasBeenTried, searchQuery);

				/* If no HO match was found for a HO listener, look for an aDit
				* listener without the loNum. */
				if (c == null && a.loNum == null && !a.loAdit){
					searchQuery.loNum = null;
					searchQuery.loAdit = true;
					c = (SpliceListener)findNextMatch(dst, hasBeenTried, searchQuery);
					if (c != null && c.loAdit && 
						aditListenerSuperceded(dst, c)){
						hasBeenTried.put(c, c);
						searchQuery.loAdit = false;
						continue matchEntry;
					}
				}	
					
				//Test to see if we've finished searching for matches
				if (c == null)
					break matchEntry;

				// The size check in spliceCheck is skipped whenever either side is an aDit. Tunnel
				// splices join circuits of different sizes, and spliceTl1TunnelEnd checks the size
				// there instead.
				if (!spliceCheck(a, c, a.loAdit || c.loAdit)){
					hasBeenTried.put(c, c);
					continue matchEntry;
				}

				SpliceListenerEntry srcSp = new SpliceListenerEntry(srcIndex, a);
				SpliceListenerEntry dstSp = new SpliceListenerEntry(dstIndex, c);

				if (dbgOn())
					debug("Splicing listeners: " + srcSp.prettyString() + " and " + dstSp.prettyString());

				NetCcatCircuit otherCkt = (NetCcatCircuit)c.node.getCircuit();
				ICircuitType otherCktType = otherCkt.getCircuitTypeObj();
				// The whole splice runs under the source circuit's monitor. Node references are
				// checked again inside the lock because a node may have been deleted since
				// spliceCheck ran.
				synchronized (ckt){
					if (!a.node.isNodeRefValid() ||
						!c.node.isNodeRefValid()){
						if (dbgOn())						
							debug("Node on ckt got deleted - skipping");
						break matchEntry;
					}
					if (ckt != otherCkt){
						//Only perform the splice if the circuitid was OK
						if (!spliceAllowed(a.node, c.node)){
							if (dbgOn())
								debug("Splice match for two non-null circuits. Skipping");
							break matchEntry;
						}else{
							if (!a.loAdit && !c.loAdit){
								boolean result = passedTwoConnsSameNECheck(ckt, otherCkt);
								if (!result)
									break matchEntry;
							}
						}
						if(!internalSplice && !netLink.isLAP()){
							if(cktType.isLAPCircuitType()){
								if(dbgOn()) debug("Splicer: Extending existing TL1-LAP circuit"); 
								ckt.checkAndUpdateCircuit();
							}
							if(otherCktType.isLAPCircuitType()){
								if(dbgOn()) debug("Splicer: Extending existing TL1-LAP circuit");
								otherCkt.checkAndUpdateCircuit();
							}
						}
					}else{
						// Both listeners are on the same circuit. For an internal splice, the
						// listeners are dropped without creating anything, so they are never tried
						// again.
						if (internalSplice){
							/*Both listeners belong to the *same* circuit, and are internal splices*/
							if (dbgOn()) 
								debug("Internal splice cancelled: Both xconns from same circuit.");
							iterator.remove();
							a.node.removeSpliceListener(srcSp);
							dst.remove(c);
							c.node.removeSpliceListener(dstSp);
							break matchEntry;	
						}
						else{
							// A tunnel, LAP or OTT circuit must not splice across a link of its
							// own kind. Otherwise the circuit would be routed over itself.
							if (cktType.isTunnelCircuitType() && netLink.isLOTunnel()){
								if (dbgOn())
									debug("Attempt to splice LOT ckt with LOT link. Skipping...");
								break matchEntry;
							}
							if (cktType.isLAPCircuitType() && netLink.isLAP()){
								if (dbgOn()) 
									debug("Attempt to splice LAP ckt with LAP net link. Skipping...");
								break matchEntry;
							}
							if(cktType.isOchTrailTunnelCircuitType() && netLink instanceof OchTrailTunnelNetLink){
								if (dbgOn())
									debug("Attempt to splice OTT ckt with OTT net link. Skipping...");
								break matchEntry;
							}

							if (alreadyConnected(a.node, c.node)){
								if (dbgOn())
									debug("Two nodes have already connected.");
								break matchEntry;
							}
						}
					}		
					if (!ckt.isCircuitRefValid()){
						if (dbgOn())
							debug("Splicer: Circuit got destroyed. Skipping");
						break matchEntry;
					}

					// Either side being an aDit sends the pair through the tunnel-end path. The
					// listeners are removed only if that path reports success, so a failed attempt
					// can be retried later.
					if (a.loAdit || c.loAdit){
						/* SPECIAL CASE - One of the listeners is an aDit and needs to
						* be processed separately. */
						if (!internalSplice && 
							(netLink.isLAP() || netLink.isLOTunnel() 
								|| (netLink.isOchTrailTunnel()))){
							if (dbgOn())
								debug("Skipping LoAdit listener on tunnel links");
							break matchEntry;
						}
						if (spliceTl1TunnelEnd(srcSp, 
												dstSp, 
												linkEnd, 
												otherLink,
												bidirectionalState, 
												otherBidirectionalState)){
							//Remove the 2 splice listeners from the trees
							iterator.remove();
							a.node.removeSpliceListener(srcSp);
							dst.remove(c);
							c.node.removeSpliceListener(dstSp);
						}
																	
						break matchEntry;
					}
					
					//Remove the 2 splice listeners from the trees
					iterator.remove();
					a.node.removeSpliceListener(srcSp);
					dst.remove(c);
					c.node.removeSpliceListener(dstSp);
	
					if (!internalSplice){
						//Create the CircuitSpan
						NetCircuitSpan span = NetCircuitSpanFactory.createCircuitSpan(ckt,
														  								new NetLinkSpan(netLink, 
																	  			  				 		otherLink, 
																	  			  				 		a.hoNum, 
																	  			  				 		dstSplicingHo,
																	  			  				 		a.loNum));
						if (dbgOn())
							debug("Created the splicing span");
																					  			  
						span.setSrcState(INetCircuitCreatStage.ACTIVE);
						span.setDstState(INetCircuitCreatStage.ACTIVE);
						
						// When both ends are bidirectional and the circuit already knows this
						// span, the splice stops here. By this point the listeners have already
						// been removed from the trees and nodes.
						if(bidirectionalState && otherBidirectionalState && ckt.isBiDirSpanKnown(span)){
							if (dbgOn())
								debug("Span already present in circuit. Skipping");
							break matchEntry;
						}

						//Add the new CircuitSpan to each NetCircuitNode
						a.node.addActiveSpan(span, 
											 bidirectionalState ? eSpanDirection.BIDIRECTIONAL : eSpanDirection.ORIGINATING);
						c.node.addActiveSpan(span, 
											 otherBidirectionalState ? eSpanDirection.BIDIRECTIONAL : eSpanDirection.TERMINATING);

						if (dbgOn())
							debug("Successfully added active splicing span");

						// If completeSplice fails, the span is taken off both nodes and disposed.
						// The listeners stay removed.
						try{
							completeSplice(a.node, c.node);
						}catch(AbstractCmsIOException ase){
							if (dbgOn())
								debug("Exception on complete check! Undoing " + ase);

							//Undo the splice
							a.node.disposeActiveSpan(span);
							c.node.disposeActiveSpan(span);
							span.dispose();
					
							break matchEntry;
						} catch(IllegalStateException ale){
							if (dbgOn())
								debug("Exception on unify! Undoing " + ale);

							//Undo the splice
							a.node.disposeActiveSpan(span);
							c.node.disposeActiveSpan(span);
							span.dispose();

							break matchEntry;
						}


					}else{
						//All assertions passed - splice the ckt!
						ckt.unify(otherCkt);
					}
					
				}
					
				// After unify, one of the two circuits may no longer be valid. The deleted circuit
				// is notified, and ckt is pointed at the survivor before notifyChanged.
				if (!otherCkt.isCircuitRefValid())
					otherCkt.notifyDeleted();
				else if (!ckt.isCircuitRefValid()){
					ckt.notifyDeleted();
					ckt = otherCkt;
				}
				ckt.notifyChanged();

				// When a tunnel circuit reaches state 1, the new LOT link is spliced first, and
				// then the current link is retried. Those recursive calls change src and dst, and
				// TreeMap iterators fail fast. This method therefore returns instead of continuing
				// the outer iterator.
				if (ckt.getState() == 1 && 
					cktType.isTunnelCircuitType()){
					//A LOT spanned... splice across the new LOT link and retry this link
					spliceListenersInTrees(src,dst,srcIndex, dstIndex, ckt.getLotLink(), ckt.getReverseLotLink(), bidirectionalState, otherBidirectionalState);
					spliceListenersInTrees(src,dst,srcIndex, dstIndex, netLink, otherLink, bidirectionalState, otherBidirectionalState);
					return;
				}

				break matchEntry;
			}
		}
	}
	
	/**
	 * Returns true if a HO listener with the same HO number as the given
	 * adit listener exists, in which case the adit listener is skipped.
	 */
	 private boolean aditListenerSuperceded(Map listeners, SpliceListener match){

		SpliceListener temp = new SpliceListener(
		                     match.hoNum, null, null, false);
		
		SpliceListener returnedListener = (SpliceListener)findNextMatch(
							listeners, 
						        null, 
							temp);
		if (returnedListener != null){
			if (dbgOn())
				debug("Matching HO listener for adit found; "+
					" (Skipping the Adit Listener) ");
			return true;
		}else
			return false;
	}

	/**
	 * Two circuits that both have a node on the same NE may be joined only if they are HO, LAP,
	 * OCHNC or OTT circuits. Neither node on that NE may already carry dual connections. Only the
	 * first shared NE found is checked.
	 */
	protected boolean passedTwoConnsSameNECheck(INetCircuit ckt, INetCircuit otherCkt){

		NetCircuitNode node;
		INetElement duplicateNe = null;
		//Find an NE that has a node in both circuits
		Iterator iter = ckt.getCircuitNodes().iterator();

		ex : while(iter.hasNext()){
			node = (NetCircuitNode)iter.next();
			if(otherCkt.getCircuitNodeFromNE(node.getNetElement()) != null){
				duplicateNe= node.getNetElement();
				break ex;
			}
		}
		
		if(duplicateNe != null){
			ICircuitType ctype = ckt.getCircuitTypeObj();
			if(!ctype.isHoCircuitType() 
				&& !ctype.isLAPCircuitType() 
				&& !ctype.isOchncType() 
				&& !ctype.isOchTrailTunnelCircuitType()){
				if(dbgOn())
					debug("Splice skipped: Circuit type does not support 2 conns on same NE");
				return false;
			}

			if (((NetCircuitNode)otherCkt.getCircuitNodeFromNE(duplicateNe)).hasDualConnections() 
					|| ((NetCircuitNode)ckt.getCircuitNodeFromNE(duplicateNe)).hasDualConnections()){
				if(dbgOn())
					debug("splice skipped: already has 2 conns on same NE");
				return false;
			}
		}
		return true;
	}

	/**
	 * Splices the listeners at the src end of a LAP link, creating a LO HO cktNode
	 * at the link's dst end if needed.
	 * @param link Active Lap link
	 * @param bidirectionalState whether the listeners in the tree are bidirectional
	 */
	private void spliceLapListenerInSrcTree(Map tree, SpliceLinkIndex idx, INetLink link, INetLink reverseLink, boolean bidirectionalState){
		if (dbgOn())
			debug("spliceLapListenerInSrcTree for " + link.prettyString());
		//sanity check
		if (!link.isLAP()){
			if (dbgOn()) debug("called for non- lap link");
			return;
		}
		//Src check	
		if (tree == null){
			if (dbgOn()) debug("Source tree is null!");
			return;
		}
		Iterator iterator = tree.values().iterator();
		while (iterator.hasNext()){
			SpliceListener listener = (SpliceListener)iterator.next();
			if (dbgOn())
				debug("considering splice listener " + listener.prettyString());
			
			// Only listeners with a LO number that is valid on the link source are spliced. Each
			// spliced listener is removed through the iterator.
			if (!link.isValidSrcHoNumber(listener.hoNum)) continue;
			if (listener.loNum == null){
				if (dbgOn())
					debug("skipping over this listener");
				continue;
			}
			IHoNum dstHoNum = null;
			//Sink ho number.
			dstHoNum = link.getDstHo();
			NetCircuitNode node = listener.node;
			LoCcatCircuit circuit = (LoCcatCircuit)node.getCircuit();
			boolean createdNode = false;
			NetCircuitNode cktNode = (NetCircuitNode)
					circuit.getCircuitNodeFromNE(link.getDst());
			//If no node is found at the end, create one
			if (cktNode == null){
				//But first check whether this lap can be added at all.
				if (circuit.circuitInfoActive()){
					int count = 0;
					Iterator idropcktit = circuit.getDropCktEnds().iterator();
					//Check the first drop end, then the first source end
					for (int pass = 0; pass < 2; pass++){
						NetCircuitEnd end = (NetCircuitEnd)idropcktit.next();
						if (end.getNetElement() != link.getDst())
							count++;
						idropcktit = circuit.getSources().iterator();
					}

					if (count == (circuit.getDrops().size()
							+circuit.getSources().size())){
						continue;
					}
				}
				if (dbgOn())
					debug("circuit node on LAP HO grooming end not found, creating one");

				cktNode = circuit.createLapHoCircuitNode(
						(HoCcatCircuit)((NetLink)link).getLotCircuit(), 
						link.getDst(), link.getDstEntityIndex(), link.getDstHo(),
						listener.loNum, false);
				createdNode = true;	
			}
			NetCircuitSpan span = 
				NetCircuitSpanFactory.createCircuitSpan(circuit, new NetLinkSpan(link, 
																reverseLink, 
																listener.hoNum,
																dstHoNum,
																listener.loNum));

			//Set SRC/DST states active
			span.setSrcState(INetCircuitCreatStage.ACTIVE);
			span.setDstState(INetCircuitCreatStage.ACTIVE);
		
			if (dbgOn()) 
				debug("Adding active spans to the circuit");
		
			//Src
			node.addActiveSpan(span, 
							(bidirectionalState) 
								? eSpanDirection.BIDIRECTIONAL 
								: eSpanDirection.ORIGINATING);
			//Dst end
			cktNode.addActiveSpan(span,
							(bidirectionalState) 
								? eSpanDirection.BIDIRECTIONAL 
								: eSpanDirection.TERMINATING);

			if (dbgOn())
				debug("removing splice listener");
			//Removing splice listener
			node.removeSpliceListener(new SpliceListenerEntry(idx, listener));
			// lapNodeCreated is called only for nodes created here, after the listener is removed.
			if (createdNode)
				circuit.lapNodeCreated(cktNode);
		
			//Remove from the src treeMap
			iterator.remove();
			
			//Determine if the circuit is now complete
			if (dbgOn())
				debug("spliceLapListenerInSrcTree: check circuit's completeness");
			if (circuit.circuitInfoActive()){
				circuit.completeCheck();
			}else{
				circuit.tl1CircuitCompleteCheck();
			}
			circuit.notifyChanged();
		}//all splice listeners		
	}//spliceLapListener


	/**
	 * Splices the listeners at the dst end of a LAP link, creating a LO HO cktNode
	 * at the link's src end if needed.
	 * @param link Active Lap link
	 * @param bidirectionalState whether the listeners in the tree are bidirectional
	 */
	private void spliceLapListenerInDstTree(Map tree, SpliceLinkIndex idx, INetLink link, INetLink reverseLink, boolean bidirectionalState){
		if (dbgOn())
			debug("spliceLapListenerInDstTree for " + link.prettyString());
		//sanity check
		if (!link.isLAP()){
			if (dbgOn()) debug("called for non- lap link");
			return;
		}

		if (tree == null){
			if (dbgOn()) debug("Destination tree is null!");
			return;
		}
		Iterator iterator = tree.values().iterator();
		while (iterator.hasNext()){
			SpliceListener listener = (SpliceListener)iterator.next();
			if (dbgOn())
				debug("considering splice listener " + listener.prettyString());

			if (!link.isValidDstHoNumber(listener.hoNum)) continue;
			if (listener.loNum == null){
				if (dbgOn())
					debug("skipping over this listener");
				continue;
			}
			IHoNum hoNum = null;
			//Source ho number.
			hoNum = link.getSrcHo(); 
			NetCircuitNode node = listener.node;
			LoCcatCircuit circuit = (LoCcatCircuit)node.getCircuit();
			boolean createdNode = false;
			NetCircuitNode cktNode = (NetCircuitNode)
					circuit.getCircuitNodeFromNE(link.getSrc());
		
			// A node is created at the link source only when that NE is the circuit's first source
			// or first drop, or when circuit info is not active.
			if (cktNode == null){
				//Skip unless the link src is the first source or the first drop
				if (circuit.circuitInfoActive()
					&& ((NetCircuitEnd)circuit.getSources().get(0)).getNetElement() != link.getSrc()
					&& ((NetCircuitDropInfo)circuit.getDrops().get(0)).getNetElement() != link.getSrc()){
					continue;
				}
				if (dbgOn())
					debug("circuit node on LAP HO grooming end not found, creating one");
				cktNode = circuit.createLapHoCircuitNode(
						(HoCcatCircuit)((NetLink)link).getLotCircuit(),
						link.getSrc(), 
						link.getSrcEntityIndex(), 
						link.getSrcHo(),
						listener.loNum, true);

				createdNode = true;
			}//if
			NetCircuitSpan span =
			NetCircuitSpanFactory.createCircuitSpan(circuit, new NetLinkSpan(link, 
								reverseLink, 
								hoNum,
								listener.hoNum, 
								listener.loNum));
			//Set SRC/DST states active
			span.setSrcState(INetCircuitCreatStage.ACTIVE);
			span.setDstState(INetCircuitCreatStage.ACTIVE);

			if (dbgOn())
				debug("Adding active spans to the circuit");

			//Adding termination span to srcNode side.
			node.addActiveSpan(span,
				(bidirectionalState)
				? eSpanDirection.BIDIRECTIONAL
				: eSpanDirection.TERMINATING);
			//adding source span to dst end.
			cktNode.addActiveSpan(span,
				(bidirectionalState)
				? eSpanDirection.BIDIRECTIONAL
				: eSpanDirection.ORIGINATING);

			if (dbgOn())
				debug("removing splice listener");
			node.removeSpliceListener(new SpliceListenerEntry(idx, listener));
			if (createdNode)
				circuit.lapNodeCreated(cktNode);
			//Remove from the dst treeMap
			iterator.remove();
			if (dbgOn())
				debug("spliceLapListenerInDstTree: check circuit's completeness");
			if (circuit.circuitInfoActive()){
				circuit.completeCheck();
			}else{
				circuit.tl1CircuitCompleteCheck();
			}
			circuit.notifyChanged();
		}//for all splice listeners.
	}//spliceLapDstListener
	

	/**
	 * Unifies the circuits of the two spliced nodes, or checks the circuit's
	 * completeness if both nodes are already on the same circuit.
	 * @throws IllegalStateException if the circuits cannot be unified
	 */
	protected void completeSplice(NetCircuitNode srcNode, NetCircuitNode matchNode)
	{
		// tdmSrcCkt keeps the original source circuit so the swap below can still reach it.
		NetCcatCircuit tdmSrcCkt = null;
		NetCcatCircuit srcCkt = (NetCcatCircuit)srcNode.getCircuit();
		NetCcatCircuit matchCkt = (NetCcatCircuit)matchNode.getCircuit();
		tdmSrcCkt = (NetCcatCircuit)srcNode.getCircuit();

		// When only the matched circuit has active circuit info, the roles are swapped so that
		// circuit is the receiver of unify.
		if (!srcCkt.circuitInfoActive() && matchCkt.circuitInfoActive()){	
			if (dbgOn())debug("Unify: swapping source ckt " + NetCcatCircuit.prettyString(srcCkt.getCircuitId()) 
									+ " with matchCkt " + NetCcatCircuit.prettyString(matchCkt.getCircuitId()));
			srcCkt = matchCkt;
			matchCkt = tdmSrcCkt;
			if (dbgOn())debug("After the SWAP: source ckt " + NetCcatCircuit.prettyString(srcCkt.getCircuitId()) 
									+ " with matchCkt " + NetCcatCircuit.prettyString(matchCkt.getCircuitId()));
		}
			
		if (srcCkt != matchCkt){
			//Try to unify the two scopes
			if (!srcCkt.unify(matchCkt)){
				throw new IllegalStateException("Fail to unify the circuits");
			}
		}
		else{
			checkCircuitComplete(srcCkt);
			srcCkt.notifyChanged();
		}			
	}

	/**
	 * Returns whether the two nodes are already connected; false by default.
	 * Subclasses may override this method.
	 */
	protected boolean alreadyConnected(
			NetCircuitNode node, 
			NetCircuitNode match)
	{
		return false;
	}

	/**
	 * Checks the circuit's completeness, using the TL1 check for circuits without
	 * active circuit info.
	 * @param ckt
	 */
	protected void checkCircuitComplete(NetCcatCircuit ckt){
		if (dbgOn())
			debug("Check circuit's completeness");

		// Circuits without active info use the TL1 completeness check. If that check fails,
		// checkAndUpdateCircuit is called.
		if (!ckt.circuitInfoActive()){
			if (!ckt.tl1CircuitCompleteCheck()){
				ckt.checkAndUpdateCircuit();
			}
		}else
			ckt.completeCheck();
	}

	/**
	 * Review all NetLinks registered in the Splicer to look for a match.
	 *
	 * @see	NetCircuitSplicer
	 */
	public synchronized void generateCallbacks(){
		//Copy the buffer lists to the primary lookup collections
		synchronizeSpliceListeners();
		synchronizeCallbackLinks();

		//Iterate over all callbackLinks in the set
		while (true){
			INetLink link;
			if (callbackLinks.size() == 0) break;	

			try{
				// Links are consumed one at a time from the front. A link that cannot be removed
				// ends the loop so it is not processed forever.
				link = (INetLink)callbackLinks.first();
				if (!callbackLinks.remove(link)){
					if (dbgOn()){
						debug("Splicer: WARNING! - Unable to remove Link from callbackLinks");
						debug(link.prettyString());
					}
					break;
				}
			}catch(IndexOutOfBoundsException ioobe){
				if (dbgOn())
					debug("Splicer: Link disappeared from callbackLinks unexpectedly");
				break;
			}

			if (dbgOn()){
				debug("Splicer: Considering network link: ");
				debug(link.prettyString());
			}

			INetLink reverseLink = Network.instance().findReverseLink(link);

			//If the reverse link isn't there, something's wrong with the network
			//and it's not a good idea to add circuits right now
			if (hasNullTdmReverseLink(link, reverseLink)) {
				if (dbgOn())
					debug("Splicer: WARNING-Reverse link not found; aborting...");
				return;
			}
					
			SpliceLinkIndex origIdx = new SpliceLinkIndex(link.getSrc(), 
														  link.getSrcEntityIndex(), 
													  	  eSpanDirection.ORIGINATING);
			Map origTree = (Map)linkEntries.get(origIdx);

			SpliceLinkIndex termIdx = new SpliceLinkIndex(link.getDst(),
														  link.getDstEntityIndex(),
													  	  eSpanDirection.TERMINATING);
			Map termTree = (Map)linkEntries.get(termIdx);

			SpliceLinkIndex srcBiIdx = new SpliceLinkIndex(link.getSrc(),
														   link.getSrcEntityIndex(),
													   	   eSpanDirection.BIDIRECTIONAL);
			Map srcBiTree = (Map)linkEntries.get(srcBiIdx);

			SpliceLinkIndex dstBiIdx = new SpliceLinkIndex(link.getDst(),
														   link.getDstEntityIndex(),
														   eSpanDirection.BIDIRECTIONAL);
			Map dstBiTree = (Map)linkEntries.get(dstBiIdx);

			//Each pair may be null if no entries are found
			if (origTree != null && termTree != null){
				if (dbgOn()) debug("Splicer: origTree-->termTree");
				spliceListenersInTrees(origTree, termTree, origIdx, termIdx, link, reverseLink, false, false);
			}

			if (srcBiTree != null && dstBiTree != null){
				if (dbgOn()) debug("Splicer: srcBiTree-->dstBiTree");
				spliceListenersInTrees(srcBiTree, dstBiTree, srcBiIdx, dstBiIdx, link, reverseLink, true, true);
			}

			if (origTree != null && dstBiTree != null){
				if (dbgOn()) debug("Splicer: origTree-->dstBiTree");
				spliceListenersInTrees(origTree, dstBiTree, origIdx, dstBiIdx, link, reverseLink, false, true);
			}
			if (srcBiTree != null && termTree != null){
				if (dbgOn()) debug("Splicer: srcBiTree-->termTree");
				spliceListenersInTrees(srcBiTree, termTree, srcBiIdx, termIdx, link, reverseLink, true, false);
			}		

			// LAP links also splice LO listeners at a single end, creating the far-end node when
			// one is missing.
			if (link.isLAP()){
				//Check whether a LO HO splice point exists at either end
				if (srcBiTree != null){
					if (dbgOn()) debug("Splicer: srcBiTree-->");
					spliceLapListenerInSrcTree(srcBiTree, srcBiIdx, link, reverseLink, true);
				}
				if (dstBiTree != null){
					if (dbgOn()) debug("Splicer: -->dstBiTree");	
					spliceLapListenerInDstTree(dstBiTree, dstBiIdx, link, reverseLink, true);
				}

				if (origTree != null){
					if (dbgOn()) debug("Splicer: origTree-->");
					spliceLapListenerInSrcTree(origTree, origIdx, link, reverseLink, false);
				}
				if (termTree != null){
					if (dbgOn()) debug("Splicer: -->termTree");
					spliceLapListenerInDstTree(termTree, termIdx, link, reverseLink, false);
				}
			}

		}//for all level 1 callback links

		while (true){
			InternalSpliceLink link;

			if (callbackIntLinks.size() == 0) break;

			try{
				link = (InternalSpliceLink)callbackIntLinks.first();
				callbackIntLinks.remove(link);
			}catch (IndexOutOfBoundsException ioobe){
				if (dbgOn())
					debug("Splicer: intLink disappeared from callbackIntLinks unexpectedly");
				return;
			}

			if (dbgOn()){
				debug("Splicer: Considering internal splice link: ");
				debug(link.prettyString());
			}

			// An internal splice link has both ends on one NE. The source side is keyed by
			// srcEntityIndex and the destination side by dstEntityIndex. There is no reverse link,
			// so null is passed.
			SpliceLinkIndex origIdx = new SpliceLinkIndex(link.ne, 
														  link.srcEntityIndex, 
													  	  eSpanDirection.ORIGINATING);
			Map origTree = (Map)linkEntries.get(origIdx);

			SpliceLinkIndex termIdx = new SpliceLinkIndex(link.ne,
														  link.dstEntityIndex,
													  	  eSpanDirection.TERMINATING);
			Map termTree = (Map)linkEntries.get(termIdx);

			SpliceLinkIndex srcBiIdx = new SpliceLinkIndex(link.ne,
														   link.srcEntityIndex,
													   	   eSpanDirection.BIDIRECTIONAL);
			Map srcBiTree = (Map)linkEntries.get(srcBiIdx);

			SpliceLinkIndex dstBiIdx = new SpliceLinkIndex(link.ne,
														   link.dstEntityIndex,
														   eSpanDirection.BIDIRECTIONAL);
			Map dstBiTree = (Map)linkEntries.get(dstBiIdx);
			
			if (origTree != null && termTree != null){
				if (dbgOn()) debug("Splicer: origTree-->termTree");
				spliceListenersInTrees(origTree, termTree, origIdx, termIdx, link, null, false, false);
			}

			if (srcBiTree != null && dstBiTree != null){
				if (dbgOn()) debug("Splicer: srcBiTree-->dstBiTree");
				spliceListenersInTrees(srcBiTree, dstBiTree, srcBiIdx, dstBiIdx, link, null, true, true);
			}

			if (origTree != null && dstBiTree != null){
				if (dbgOn()) debug("Splicer: origTree-->dstBiTree");
				spliceListenersInTrees(origTree, dstBiTree, origIdx, dstBiIdx, link, null, false, true);
			}
			if (srcBiTree != null && termTree != null){
				if (dbgOn()) debug("Splicer: srcBiTree-->termTree");
				spliceListenersInTrees(srcBiTree, termTree, srcBiIdx, termIdx, link, null, true, false);
			}

		}
	}

	/**
	* For the link pair, find the NetLink quad that can be formed from them and
	* splice the matched listeners at both link sources.
	* @see SpliceLinkIndex
 	* @see SpliceListener
	*/
	private int spliceConnForMatchedListeners(INetElement ne,
											  INetLink link1,
											  INetLink link2)
			throws AnnotatedException
			{
			// e2Link and e4Link are the reverses of the two links. addNeToRing has already
			// confirmed that reverses exist for these links.
			INetLink e1Link, e2Link;
			
			e1Link = link1;
			e2Link = net.findReverseLink(link1);

			INetLink e3Link, e4Link;

			e3Link = link2;
			e4Link = net.findReverseLink(link2);

			return spliceConnForMatchedListeners(ne, e1Link, e2Link, e3Link, e4Link);
			}

	private int spliceConnForMatchedListeners(INetElement ne,
											  INetLink e1Link,
											  INetLink e2Link,
											  INetLink e3Link,
											  INetLink e4Link)	throws AnnotatedException
			{
			int updated = 0;
			LinkedList listeners = new LinkedList();
			
			if (dbgOn()){
				debug("spliceConnForMatchedListeners: considering links: ");
				debug("  " + e1Link.prettyString());
				debug("  " + e3Link.prettyString());
			}

			// Two links from the same source cannot bracket the inserted NE, so the pair is
			// skipped.
			if (e1Link.getSrc().equals(e3Link.getSrc())) {
				if (dbgOn())
					debug("spliceConnForMatchedListeners: skipping link pair (same src)");
				return 0;
			}
			else {
				//Listeners at the e1 source spliced to listeners at the e3 source
				SpliceLinkIndex bookendOrgIdx = new SpliceLinkIndex(e1Link.getSrc(), 
																		e1Link.getSrcEntityIndex(), 
															   			eSpanDirection.ORIGINATING);
				Map bookendOrgTree = (Map)linkEntries.get(bookendOrgIdx);

				SpliceLinkIndex bookendTermIdx = new SpliceLinkIndex(e3Link.getSrc(),
																		e3Link.getSrcEntityIndex(),
																		eSpanDirection.TERMINATING);
				Map bookendTermTree = (Map)linkEntries.get(bookendTermIdx);

				SpliceLinkIndex bookendSrcBiIdx = new SpliceLinkIndex(e1Link.getSrc(),
																		e1Link.getSrcEntityIndex(),
																		eSpanDirection.BIDIRECTIONAL);
				Map bookendSrcBiTree = (Map)linkEntries.get(bookendSrcBiIdx);

				SpliceLinkIndex bookendDstBiIdx = new SpliceLinkIndex(e3Link.getSrc(),
																		e3Link.getSrcEntityIndex(),
																		eSpanDirection.BIDIRECTIONAL);
				Map bookendDstBiTree = (Map)linkEntries.get(bookendDstBiIdx);	
	
				if (bookendOrgTree != null && 
					bookendTermTree != null){
					LinkedList l = findCktIdMatchedListeners(bookendOrgTree, bookendTermTree);
					listeners.addAll(l);
					updated += spliceNode(ne, e1Link, e2Link, e3Link, e4Link, 
									  		 eSpanDirection.ORIGINATING, 
									  		 eSpanDirection.TERMINATING,
											 bookendOrgTree, bookendTermTree,
											 bookendOrgIdx, bookendTermIdx, l);            
				}

				listeners.clear();
				if (bookendSrcBiTree != null && 
					bookendDstBiTree != null){
					LinkedList l = findCktIdMatchedListeners(bookendSrcBiTree, bookendDstBiTree);
					listeners.addAll(l);
					updated += spliceNode(ne, e1Link, e2Link, e3Link, e4Link, 
									  		 eSpanDirection.BIDIRECTIONAL, 
									  		 eSpanDirection.BIDIRECTIONAL,
											 bookendSrcBiTree, bookendDstBiTree,
											 bookendSrcBiIdx, bookendDstBiIdx, l);
				}

				listeners.clear();
				if (bookendOrgTree != null && 
					bookendDstBiTree != null){
					LinkedList l = findCktIdMatchedListeners(bookendOrgTree, bookendDstBiTree);
					listeners.addAll(l);
					updated += spliceNode(ne, e1Link, e2Link, e3Link, e4Link,  
											 eSpanDirection.ORIGINATING, 
											 eSpanDirection.BIDIRECTIONAL,
											 bookendOrgTree, bookendDstBiTree,
											 bookendOrgIdx, bookendDstBiIdx, l);
				}

			}

			//Re-check with first links reversed
			SpliceLinkIndex bookendOrgIdx = new SpliceLinkIndex(e3Link.getSrc(), 
																	e3Link.getSrcEntityIndex(), 
														   			eSpanDirection.ORIGINATING);
			Map bookendOrgTree = (Map)linkEntries.get(bookendOrgIdx);

			SpliceLinkIndex bookendTermIdx = new SpliceLinkIndex(e1Link.getSrc(), 
																	 e1Link.getSrcEntityIndex(),
														   			 eSpanDirection.TERMINATING);
			Map bookendTermTree = (Map)linkEntries.get(bookendTermIdx);

			SpliceLinkIndex bookendSrcBiIdx = new SpliceLinkIndex(e3Link.getSrc(),
																	  e3Link.getSrcEntityIndex(),
													   		 		  eSpanDirection.BIDIRECTIONAL);
			Map bookendSrcBiTree = (Map)linkEntries.get(bookendSrcBiIdx);

			SpliceLinkIndex bookendDstBiIdx = new SpliceLinkIndex(e1Link.getSrc(),
																	  e1Link.getSrcEntityIndex(),
																	  eSpanDirection.BIDIRECTIONAL);
			Map bookendDstBiTree = (Map)linkEntries.get(bookendDstBiIdx);

			listeners.clear();
			if (bookendOrgTree != null && bookendTermTree != null){
				LinkedList l = findCktIdMatchedListeners(bookendOrgTree, bookendTermTree);
				listeners.addAll(l);
				updated += spliceNode(ne, e3Link, e4Link, e1Link, e2Link, 	 
										 eSpanDirection.ORIGINATING, 
										 eSpanDirection.TERMINATING,
										 bookendOrgTree, bookendTermTree,
										 bookendOrgIdx, bookendTermIdx, l);
			}

			listeners.clear();
			if (bookendOrgTree != null && bookendDstBiTree != null){
				LinkedList l = findCktIdMatchedListeners(bookendOrgTree, bookendDstBiTree);
				listeners.addAll(l);
				updated += spliceNode(ne, e3Link, e4Link, e1Link, e2Link,  
										 eSpanDirection.ORIGINATING, 
										 eSpanDirection.BIDIRECTIONAL,
										 bookendOrgTree, bookendDstBiTree,
										 bookendOrgIdx, bookendDstBiIdx, l);
			}

			return updated;
	}

	/**
	 * Returns the listeners in srcTree that have a partner in dstTree passing spliceCheck, as
	 * consecutive (source, destination) entries. Only the first passing partner is taken for each
	 * source. Returns null when either tree is null; callers pass non-null trees only.
	 */
	private LinkedList findCktIdMatchedListeners(Map srcTree, Map dstTree){
		if (srcTree != null && dstTree != null){
			Iterator i = srcTree.values().iterator();
			LinkedList list = new LinkedList();
			TreeMap hasBeenTriedAlready = new TreeMap(listenerComparator);

			while (i.hasNext()){
				hasBeenTriedAlready.clear();
				SpliceListener a = (SpliceListener)i.next();
				SpliceListener tempSl = new SpliceListener(a.hoNum, a.loNum, null, false);

				matchEntry: while (true){
					SpliceListener c = (SpliceListener)findNextMatch(dstTree, hasBeenTriedAlready, tempSl);
					if (c != null){
						if (spliceCheck(a, c, false))
							;
						else{
							hasBeenTriedAlready.put(c,c);
							continue matchEntry;
						}
					}
					
					if (c == null)
						break matchEntry;

					if (dbgOn())
						debug("findCktIdMatchedListeners: matched "
							+ a.prettyString());

					list.add(a);
					list.add(c);

					break matchEntry;
				}
			}

			return list;
		}

		return null;
	}

	private int spliceNode(INetElement ne,
							   INetLink e1Link,
							   INetLink e2Link,
							   INetLink e3Link,
							   INetLink e4Link,
							   eSpanDirection e1,
							   eSpanDirection e3,
							   Map origTree,
							   Map termTree,
							   SpliceLinkIndex srcIdx,
							   SpliceLinkIndex dstIdx,
							   LinkedList matchedListeners)
					throws AnnotatedException
	{
		// matchedListeners holds pairs: a source listener followed by its matched destination
		// listener. Each loop reads two entries, so the list must have even length. HO pairs are
		// spliced in the first pass and LO pairs in the second.
		int updated = 0;

		Iterator i = matchedListeners.iterator();

		//First, try to splice two HO connections directly
		while (i.hasNext()){
			SpliceListener e1SrcListener = (SpliceListener)i.next();
			SpliceListener e3SrcListener = (SpliceListener)i.next();

			//Verify we're only splicing HO connections this time around
			if (e1SrcListener.loNum != null)
				continue;

			if (spliceNodeListeners(ne, 
									e1SrcListener, e3SrcListener, 
									e1Link, e2Link, 
									e3Link, e4Link, 
									e1, e3,
									origTree, termTree,
									srcIdx, dstIdx))
				updated++;
		}

		i = matchedListeners.iterator();
		//Next, try to splice two low order connections together
		while (i.hasNext()){
			SpliceListener e1SrcListener = (SpliceListener)i.next();
			SpliceListener e3SrcListener = (SpliceListener)i.next();

			//Verify we're only splicing LO connections this time around
			if (e1SrcListener.loNum == null)
				continue;

			if (spliceNodeListeners(ne,
									e1SrcListener,
									e3SrcListener,
									e1Link,
									e2Link,
									e3Link,
									e4Link,
									e1,
									e3,
								 	origTree,
								 	termTree,
								 	srcIdx,
								 	dstIdx))
				updated++;
		}
					
		return updated;
	}

	private boolean spliceNodeListeners(INetElement ne,
				   	   		   			SpliceListener e1SrcListener,
				   			   			SpliceListener e3SrcListener,
				   			   			INetLink e1Link,
				   			   			INetLink e2Link,
				   			   			INetLink e3Link,
				   			   			INetLink e4Link,
								   		eSpanDirection e1,
								   		eSpanDirection e3,
								   		Map origTree,
								   		Map termTree,
								   		SpliceLinkIndex srcIdx,
								   		SpliceLinkIndex dstIdx) 
			throws AnnotatedException
	{
		ICircuitId circuitId = e1SrcListener.node.getCircuit().getCircuitId();

		if (!circuitId.equals(e3SrcListener.node.getCircuit().getCircuitId())){
			if (dbgOn())
				debug("spliceNode: Circuit Id mismatch unexpected");
			return false;
		}
		// Both listener HO numbers must be valid sources on their links. Otherwise nothing is done
		// and false is returned.
		if (e1Link.isValidSrcHoNumber(e1SrcListener.hoNum) &&
				e3Link.isValidSrcHoNumber(e3SrcListener.hoNum)){
			//Check for low-order connection.  Create a LOT if
			//one doesn't already exist in both directions.
			if (e1SrcListener.loNum != null){
				boolean e1TrapExists = false;
				boolean e3TrapExists = false;
		
				//Determine if LOTs already exist connecting these nodes
				INetLink tunnel = null;
		
				tunnel = net.findNetLink(e1Link.getSrc(),
										 srcIdx.entityIndex,
										 e1SrcListener.hoNum,
										 e3Link.getSrc(),
										 dstIdx.entityIndex,
										 e3SrcListener.hoNum,
										 false);

				if (tunnel != null)
					e1TrapExists = tunnel.getLinkType() == 2?true:false;

				tunnel = net.findNetLink(e3Link.getSrc(),
										 dstIdx.entityIndex,
										 e3SrcListener.hoNum,		 
										 e1Link.getSrc(),
										 srcIdx.entityIndex,
										 e1SrcListener.hoNum,
										 false);
		
				if (tunnel != null)
					e3TrapExists = tunnel.getLinkType() == 2?true:false;
		
				if (e1TrapExists && e3TrapExists){
					if (dbgOn())
						debug("spliceNode: Found existing LOT");
					return true;
				}
				
				if (!ne.loXCon()){
					return createLoTunnelForSpliceNode(ne, e1SrcListener, e3SrcListener, e1Link, e3Link, e2Link, e4Link);
				}
			}
			
			NetCcatCircuit ckt = (NetCcatCircuit)e1SrcListener.node.getCircuit();
			NetCcatCircuit matchCkt = (NetCcatCircuit)e3SrcListener.node.getCircuit();
			NetCircuitNode circuitNode;  
			NetCircuitSpan se1, se3;

			// Both circuit monitors are held, ckt first and then matchCkt. If ckt and matchCkt are
			// the same object, the second lock is simply re-entered.
			synchronized (ckt){
				synchronized (matchCkt){
			
					if (!ckt.isCircuitRefValid() ||
						!matchCkt.isCircuitRefValid()){
						if (dbgOn())
							debug("spliceNode: circuit got destroyed unexpectedly");
						return false;
					}

					//Add the Node to the circuit scope's map
					try{
						// This adds the NE to the circuit and then fetches its node back. A null
						// node means the add did not take effect, and the splice stops.
						ckt.addNeForAddNode(ne);
					}catch (IncorrectCircuitState ics){
						if (dbgOn())
							debug("spliceNode: Cannot add NodeImpl. unexpected");
						return false;
					}
          
					//Retrieve the reference for the added node
					circuitNode = (NetCircuitNode)ckt.getCircuitNodeFromNE(ne);
          
					if (circuitNode == null){
						if (dbgOn())
							debug("spliceNode: added node disappeared!");
						return false;
					}

					//Create the SRC connection
					if (e1 != eSpanDirection.TERMINATING){
						se1 = NetCircuitSpanFactory.createCircuitSpan(ckt,
                                                        new NetLinkSpan(e1Link,
                                                                        e2Link,
                                                                        e1SrcListener.hoNum,
                                                                        e1SrcListener.hoNum,
                                                                        e1SrcListener.loNum));

						se1.setSrcState(INetCircuitCreatStage.ACTIVE);
						se1.setDstState(INetCircuitCreatStage.ROUTED);
					}else{
						se1 = NetCircuitSpanFactory.createCircuitSpan(ckt,
                                                        new NetLinkSpan(e2Link,
                                                                        e1Link,
                                                                        e1SrcListener.hoNum,
                                                                        e1SrcListener.hoNum,
                                                                        e1SrcListener.loNum));

						se1.setSrcState(INetCircuitCreatStage.ROUTED);
						se1.setDstState(INetCircuitCreatStage.ACTIVE);
					}
          
					//Create the DST connection
					if (e3 == eSpanDirection.ORIGINATING){
						se3 = NetCircuitSpanFactory.createCircuitSpan(matchCkt,
                                                        new NetLinkSpan(e3Link,
                                                                        e4Link,
                                                                        e3SrcListener.hoNum,
                                                                        e3SrcListener.hoNum,
                                                                        e3SrcListener.loNum));

						se3.setSrcState(INetCircuitCreatStage.ACTIVE);
						se3.setDstState(INetCircuitCreatStage.ROUTED);
					}else{
						se3 = NetCircuitSpanFactory.createCircuitSpan(matchCkt,
                                                        new NetLinkSpan(e4Link,
                                                                        e3Link,
                                                                        e3SrcListener.hoNum,
                                                                        e3SrcListener.hoNum,
                                                                        e3SrcListener.loNum));

						se3.setSrcState(INetCircuitCreatStage.ROUTED);
						se3.setDstState(INetCircuitCreatStage.ACTIVE);
					}
          
					//Add the connections
					circuitNode.addRoutedSpan(se1, (e1 == eSpanDirection.BIDIRECTIONAL) ? e1 : e3);
					circuitNode.addRoutedSpan(se3, (e3 == eSpanDirection.BIDIRECTIONAL) ? e3 : e1);

					//Finish adding the ne to the ckt scope
					circuitNode.setupConnListOnCreation(circuitNode.findConnType());

					circuitNode.updateBlsrDriNodeType();
          
					//Attempt to activate this node 
					try{
						// If activation fails, the node is removed again so the circuit is left
						// without the tentative node.
						circuitNode.activate();
					}catch (CircuitProvError ae){
						if (dbgOn())
							debug("spliceNode:Unable to activate cktnode");
            
						//Remove the NodeImpl from the circuit scope
						ckt.removeCktNode(circuitNode);
            
						return false;
					}

					//Graduate the ne from tentative to active
					circuitNode.tentative2Active();
          
					e1SrcListener.node.addActiveSpan(se1, e1);
					e3SrcListener.node.addActiveSpan(se3, e3);

					//Determine if the circuit is now complete
					if (dbgOn())
						debug("spliceNodeListeners: check circuit's completeness");
					
					boolean complete;
					// For one circuit, only completeness is checked; for two circuits they are
					// unified. The listeners are removed only after this step succeeds.
					if (ckt == matchCkt){
						if (!ckt.circuitInfoActive())
							complete = ckt.tl1CircuitCompleteCheck();
						else
							complete = ckt.completeCheck();
					}else
						complete = ckt.unify(matchCkt);

					if (!complete){
						if (dbgOn())
							debug("spliceNode: Circuit failure!");
						
						return false;
					}

					if (dbgOn())
						debug("spliceNode: Added circuit" + NetCcatCircuit.prettyString(circuitId));
		
					origTree.remove(e1SrcListener);
					e1SrcListener.node.removeSpliceListener(new SpliceListenerEntry(srcIdx, e1SrcListener));
		
					termTree.remove(e3SrcListener);
					e3SrcListener.node.removeSpliceListener(new SpliceListenerEntry(dstIdx, e3SrcListener));
				}//synch
			} // sync        

			ckt.notifyChanged();
			// After unify, matchCkt has been merged into ckt, so observers are told it is deleted.
			if (ckt != matchCkt)
				matchCkt.notifyDeleted();

			return true;
		}else{
			if (dbgOn())
				debug("spliceNode: link does not support listener HO");
        	
			return false;
		}
	}

	/**
	* Searches the given tree of SpliceListeners and return the first match that's not on the exclude
	* tree.  This allows searching for objects that are semantically a match, but not a natural match
	* from having an identical key.
	* @return null if no next object cannot be found, or a valid Object matching the criteria defined
	*	in the Comparator class used by the Map implementation
	*/
	private Object findNextMatch(Map basis, Map exclude, Object key){
		TreeSet nm = new TreeSet(listenerComparator);
		TreeSet tofind = new TreeSet(listenerComparator);

		nm.addAll(basis.values());
			
		if (exclude != null)
			nm.removeAll(exclude.values());
			
		tofind.add(key);
		// retainAll keeps only the entries that the comparator ranks equal to key. For example, a
		// query with loAdit true and loNum null keeps whatever the comparator groups with that
		// key.
		nm.retainAll(tofind);
		
		try{
			// TreeSet.first() throws NoSuchElementException on an empty set. That exception is the
			// "no match" signal and becomes null.
			return nm.first();
		}catch (NoSuchElementException nse){
			return null;
		}
	}
		
	/**
	 * Creates, routes and provisions a LO tunnel circuit between the two listener NEs, using the
	 * NE framing's tunnel type and size. Returns false and destroys the partial circuit on any
	 * failure in setup or provisioning.
	 */
	private boolean createLoTunnelForSpliceNode(INetElement ne,
										  	   	 SpliceListener e1SrcListener,
                                              	 SpliceListener e3SrcListener,
                                                 INetLink e1Link,
                                                 INetLink e3Link,
												 INetLink e2Link,
												 INetLink e4Link)
		throws AnnotatedException
	{
		NetCcatCircuit ckt = null;
		boolean exception = false;

		try{
			IFramingType frameType = FramingType.getFramingType(ne.getNodeModel().getFramingType());

			int tunCktType = frameType.getTunnelCircuitType();
			int loTunSize = frameType.getLoTunnelSize();
				   
			ckt = (NetCcatCircuit)NetCircuitFactory.newCircuit(new CircuitCreatInfo(tunCktType, loTunSize, 1),
	   											  e1SrcListener.node.getNetElement()); 
			   
			if (ckt != null){
				ckt.addNetElement(e3SrcListener.node.getNetElement(), new RoutePrefs());
	         
				ckt.addCircuitSpan(new NetLinkSpan(e1Link, 
	 									     		e2Link, 
	 									     		e1SrcListener.hoNum, 
	 									     		e1SrcListener.hoNum));
	       	
				ckt.addCircuitSpan(new NetLinkSpan(e4Link,
											 		e3Link,
											 		e3SrcListener.hoNum,
											 		e3SrcListener.hoNum));

				ckt.sanityCheck();
			}else
				exception = true;
		}catch(SanityCheckFailed scf){
			exception = true;
		}catch(IncorrectCircuitState ics){
			exception = true;
		}
	   
		if (exception){
			if (dbgOn())
				debug("createLoTunnelForSpliceNode: LOT creation failed!");
	   		    
			if (ckt != null)
				destroyCktCatchExceptions(ckt);
			    
			return false;
		}

		//Let the tunnel reuse existing LO adits while provisioning
		ckt.lotReuseLoAdits(true);

		exception = false;

		try{
			ckt.provision();
		}catch(NoRoute nr){
			exception = true;
		}catch(ConnTypeUnsupported ctue){
			exception = true;
		}catch(SanityCheckFailed scf){ 
			exception = true;
		}catch(CircuitProvError cpe){ 
			exception = true;
		}catch(AbstractCmsIOException ace){
			exception = true;
		}

		if (exception){
			if (dbgOn())
				debug("createLoTunnelForSpliceNode: LOT creation failed!");
		   	
			destroyCktCatchExceptions(ckt);
			   
			return false;
		}
				
		ckt.lotReuseLoAdits(false);

		if (dbgOn())
			debug("createLoTunnelForSpliceNode: LOT created successfully");
	    
		return true;
	}

	/**
	 * Returns true when destroying the circuit threw one of the listed exceptions, false when it
	 * succeeded.
	 */
	private boolean destroyCktCatchExceptions(NetCcatCircuit ckt){
	    boolean exception = false;
	    
	    try{
	    	ckt.destroyCircuit();
	    }catch(AbstractCmsIOException ase){
	    	exception = true;
	    }catch(IncorrectCircuitState ics){
	    	exception = true;
	    }catch(SanityCheckFailed scf){
	    	exception = true;
	    }catch(DeletionError ce){
	    	exception = true;
	    }	

		if (exception && dbgOn())
			debug("Circuit destroy failure due to exception");

	    return exception;
	}

	/**
	* Implementation of Observer interface for capturing callbacks from other
	* objects to which Splicer has registered for events.
	*/
	public void update(Observable o, Object arg){
		//Add a link to the Splicer for callbacks to be made
		if (o instanceof Network.NetLinkCreationNotifier){
			//Determine if this is a NetLink and not some other event
			if (arg instanceof INetLink){
				INetLink link = (INetLink)arg;
				
				if (db.on()) debug("update: received notification about new NL " + link.prettyString() );

				newNetLink(link);	
			}					
		}
		else if (o instanceof INetLink ){
			if (arg == ModelUpdateType.DELETED){
				INetLink dNL = (INetLink)o;

				if (db.on()) debug("NetLink deleted " + dNL .prettyString());

				deleteNetLink(dNL);
			}
			else	
				if (arg == ModelUpdateType.CHANGED){
					INetLink dNL = (INetLink)o;
                
					if (db.on()) debug("NetLink changed " + dNL.prettyString());
                
					changeNetLink(dNL);
				}
		}
		//Ignore all other calls
	}

	/**
	* Interface method for entity that owns the Splicer to dispose the Splicer.
	* Method gives the Splicer the opportunity to respond to the close request and
	* log out of any callback registrations.
	*/
	public void dispose(){
		// Observer registrations are removed from links in both the lookup set and the holder.
		// Links already consumed by generateCallbacks are not covered here.
		spliceTreeDump.dispose();
		
		Iterator iterator = callbackLinks.iterator();
		
		INetLink l;
		
		while (iterator.hasNext()){
			l = (INetLink)iterator.next();
			l.deleteObserver(this);
		}
			
		iterator = callbackLinksHolder.iterator();
		
		while (iterator.hasNext()){
			l = (INetLink)iterator.next();
			l.deleteObserver(this);
		}
	}

	/**
	 * Only a non-DWDM link with a missing reverse counts as broken. DWDM links may have no
	 * reverse.
	 */
	private boolean hasNullTdmReverseLink(INetLink link, INetLink rev){
		return ((!(link instanceof DwdmNetLink)) && rev == null);
	}

	/**
	* Returns whether splicer or package debugging is enabled
	*/
	protected static boolean dbgOn(){
		return db.on() || NetCircuitManager.pkgDbgOn();
	}
	
	/**
	* Writes the text to the splicer's debug output
	*/
	protected static void debug(String text){
		db.println(text);
	}
}
