package sellatix.cms.ncp;

import sellatix.cms.model.CircuitEnd;
import sellatix.cms.model.ICircuitEnd;
import sellatix.cms.model.ILoAditModel;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.Network;
import sellatix.util.ComparisonUtil;
import sellatix.util.HoLoComparator;
import sellatix.util.IHoNum;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Applies filters to restrict list of circuits thats could be merged.
 */
public class CircuitMergeFilter
{
	private static SDebug db = new SDebug("CircuitMergeFilter");
	private static CircuitEndComparator cktEndComp = new CircuitEndComparator();
	private static HoLoComparator holoComp = HoLoComparator.instance();

	//singleton factory
	private static Network net = Network.instance();
	private static NetCircuitManager ncm = NetCircuitManager.instance();

	private NetCircuit masterCkt;
	private boolean stopRequired;

	public CircuitMergeFilter(INetCircuit master)
	{
		this.masterCkt = (NetCircuit) master;
	}

	//check size of circuit first
	public boolean isMergeable(INetCircuit candidate)
	{
		NetCircuit ckt = (NetCircuit) candidate;
		if(ckt.getCircuitSize()!=masterCkt.getCircuitSize())
			return false;

		try
		{
			NetCircuitMergeOperator.validateForMerge(ckt);
			CircuitMergeSplicer.checkOchnc(masterCkt, ckt, masterCkt);
			CircuitMergeSplicer.checkVlan(masterCkt, ckt, masterCkt);
			CircuitMergeSplicer.checkSla(masterCkt, ckt, masterCkt);
			CircuitMergeSplicer.checkMonitor(masterCkt, ckt, masterCkt);
			return true;
		}
		catch(CircuitMergeError cme)
		{
			if(db.on())
				db.printStackTrace(cme);
			return false;
		}
	}

	public void stopLinedupCircuitsSearch()
	{
		stopRequired = true;
	}

	/**
	* Find a list of candidate circuits and then use found free cktEnds of master and each candidate circuit
	* to determine which candidates lineup with master and which do not.
	* Order in which candidates appear in list indicates order in which they should be merged.
	*/
	public List findLinedupCircuits()
	{
		return findLinedupCircuits(ncm.getCircuits());
	}

	public List findLinedupCircuits(List allCircuits)
	{
		List candidates = new ArrayList();
		for(Iterator itCkt=allCircuits.iterator(); itCkt.hasNext();)
		{
			INetCircuit ckt = (INetCircuit) itCkt.next();
			//any non-master circuit with potential free connectivity is a candidate.
			if(ckt != masterCkt && isMergeable(ckt) && !findFreeCircuitEndSet(ckt).isEmpty())
				candidates.add(ckt);
		}

		List linedupCkts = new ArrayList();
		List nonLinedupCkts = new ArrayList();

		// The waiting set holds the peer ends that a lined-up circuit must present as its own free
		// ends. It is keyed by node, port and ho/lo through cktEndComp, so equal ends from
		// different objects collapse into one.
		Set allCurrWaitingSet = new TreeSet(cktEndComp);
		//Prefill the initial matching set to search against with the peerCktsEnds
		//of the master's free cktEnds.
		allCurrWaitingSet.addAll(getPeerCircuitEnds(findFreeCircuitEndSet(masterCkt)));

		// Reset on every search so that a stop requested during an earlier search does not cut
		// this one short.
		stopRequired = false;
		// add candidates that have a free end that intersects with the current set of waiting endpoints.
		// these are the ends at the other end of free cktEnds of potential lined up/merged circuits
		boolean found = false;
		// Each pass takes at most one candidate and then rescans from the start, so a candidate
		// skipped earlier can match the ends opened by a later one. The loop ends when a full pass
		// finds nothing or a stop is requested; candidates that never match are left out of the
		// result.
		do
		{
			found = false;
			for(Iterator itCkt=candidates.iterator(); itCkt.hasNext();)
			{
				INetCircuit ckt = (INetCircuit) itCkt.next();
				Set freeCktEndSet = findFreeCircuitEndSet(ckt);
				if(freeCktEndSet.isEmpty())
					continue;

				Set intersection = new TreeSet(cktEndComp);
				intersection.addAll(freeCktEndSet);
				intersection.retainAll(allCurrWaitingSet);

				if(!intersection.isEmpty()) // are end points lined up with previously deemed lined up endpoints?
				{
					if(db.on())
						db.println("size of waiting/free/intersect cktEnd set are: "
							+allCurrWaitingSet.size()+"/"+freeCktEndSet.size()+"/"+intersection.size());
					linedupCkts.add(ckt);
					// Matched ends are consumed on both sides, so no end can pair a second time.
					// For example, a waiting set of 3 ends, a candidate with 2 free ends and 1
					// match leaves 2 waiting ends plus the peer of the candidate's other free end.
					allCurrWaitingSet.removeAll(intersection); // already paired up so no longer waiting/free
					//mark as paired by removing from this potential free ends set
					freeCktEndSet.removeAll(intersection);
					//set allCurrWaitingSet to be left over free ends and other ends of new candidate
					allCurrWaitingSet.addAll(getPeerCircuitEnds(freeCktEndSet));
					itCkt.remove();
					found = true;
					// The break is required because the candidate iterator has just removed an
					// element and the waiting set has changed.
					break; // start again with reduced set of viable candidates
				}
			}
		}while(found && !stopRequired);
		return linedupCkts;
	}

	/**
	* Returns set of free circuitEnd endpoints represented by node, port, ho, and lo.
	* Does not consider whether paths from conn model are protected or not.
	*/
	private Set findFreeCircuitEndSet(INetCircuit circuit)
	{
		Set circuitEndSet = new TreeSet(cktEndComp);
		List freeCircuitEndList = findFreeCircuitEnds(circuit);
		for(Iterator it=freeCircuitEndList.iterator(); it.hasNext();)
		{
			NetCircuitEnd freeEnd = (NetCircuitEnd)it.next();
			circuitEndSet.add(freeEnd.getCircuitEnd());
		}
		return circuitEndSet;
	}

	/**
	* Returns a list of NetCircuitEnds, that are free or unconnected endpoints of circuit
	*/
	public static List findFreeCircuitEnds(INetCircuit circuit)
	{
		List freeCircuitEndList = new ArrayList();
		for(Iterator it=circuit.getCircuitNodes().iterator(); it.hasNext();)
		{
			NetCircuitNode node = (NetCircuitNode)it.next();
			// A node whose check passes and which has no sources or drops is skipped, as it offers
			// no free end.
			if(node.completeCheck() && node.sources().isEmpty() && node.drops().isEmpty())
				continue;

			List list = findFreeCircuitEnds(node);
			freeCircuitEndList.addAll(list);
		}
		return freeCircuitEndList;
	}

	/** Searches node looking for free or unconnected endpoints. Can be more than 1 per node. 
	* Looks at what was committed to the conn - not just span endpoints
	* but payload from conn path list.
	*/
	public static List findFreeCircuitEnds(NetCircuitNode node)
	{
		List list = new ArrayList();

		//build list of paths from committed object that are either from Conn or cktEnd
		Object[] paths;
		// A LoTunnelNode yields exactly one path, the ho number of its lo conn model, because it
		// may have a conn without a cktEnd.
		if(node instanceof LoTunnelNode)
		{
			//tunnel may not have cktEnd (in case of ctp on higher order tunnel) yet have conn if lotunnel on LoTunnel.
			ILoAditModel lomodel = (ILoAditModel)node.getConn();
			Object hono = lomodel.getHo();		
			paths = new Object[]{hono};
		}
		else
		{
			//no predefined way to know whether UPSRoverUPSR node model is considering used paths or not.
			paths = node.getPathsFromConnModel();
		}

		//every path of the conn is reported as a free end unless it is already an endpoint of a span
		pathLoop:
		for(int idx=0; idx<paths.length; idx++)
		{
			Object path = paths[idx];
			NetCircuitEnd freeCktEnd = NetCircuitEndFactory.createCircuitEndFromConn(node.getNetElement(), path);

			// A path matching a span end is already connected, so it is skipped and not added
			// below.
			for(Iterator itSpan=node.getAllSpans().keySet().iterator(); itSpan.hasNext();)
			{
				INetCircuitSpan nspan = (INetCircuitSpan)itSpan.next();
				if(isSpanEnd(nspan, freeCktEnd))
				{
					continue pathLoop;
				}
			}
			if(db.on())
				db.println("find free cktEnd - "+freeCktEnd.prettyString());
		   	list.add(freeCktEnd);
		}

		return list;
	}

	/**
	* Tests if span is an endpoint of append-in-process circuit with ckte endpoint.
	*/
	private static boolean isSpanEnd(INetCircuitSpan span, NetCircuitEnd ckte)
	{
		INetLink link = span.getLink();
		// A span matches when either side of its link has the same element, entity index and ho as
		// the end, and the span lo equals the end's lo.
		if((link.getSrc() == ckte.getNetElement()) && 
		   (link.getSrcEntityIndex() == ckte.getEntityIndex()) && 
		   holoComp.isEqual(link.getSrcHo(), ckte.getHoNum()) &&
		   holoComp.isEqual(span.getLoNum(), ckte.getLoNum())
		   )
			return true;
		else if((link.getDst() == ckte.getNetElement()) && 
		   (link.getDstEntityIndex() == ckte.getEntityIndex()) && 
		   holoComp.isEqual(link.getDstHo(), ckte.getHoNum()) &&
		   holoComp.isEqual(span.getLoNum(), ckte.getLoNum())
		   )
			return true;
		else
			return false;
	}

	private Set getPeerCircuitEnds(Set circuitEndSet)
	{
		Set peerCircuitEndSet = new TreeSet(cktEndComp);
		for(Iterator it=circuitEndSet.iterator(); it.hasNext();)
		{
			ICircuitEnd ce = (ICircuitEnd)it.next();
			CircuitEnd peerCktEnd = getPeerCircuitEnd(ce);
			if(peerCktEnd != null)
				peerCircuitEndSet.add(peerCktEnd);
		}
		return peerCircuitEndSet;
	}

	/**
	For given circuit end find peer circuit end that should be on the new span between the two circuits.
	@param The circuitEnd must contain enough info for com finding free cktEnds to construct cktEnds completely.
	A circuitEnd taken from committed span endpoints meets this requirement.
	*/
	public static CircuitEnd getPeerCircuitEnd(ICircuitEnd sourceCktEnd)
	{
		INetLink nlink = null;
		INetElement srcElem = net.getNetElem(sourceCktEnd.getNodeId());
		IHoNum destHo = null;
		// An unknown node or a missing ho/lo gives no peer; callers drop null peers.
		if((srcElem == null) || (sourceCktEnd.getHoLoNum() == null))
			return null;
		//possible that srcHolo is null and part of the tunnel
		if(sourceCktEnd.getHoLoNum().getLoNum() != null)
		{
			nlink = net.findNetLinkFromSource(true, srcElem, sourceCktEnd.getPortNum(), sourceCktEnd.getHoLoNum().getHoNum());
			if(nlink != null)
				destHo = nlink.getDstHo();
		}

		if(nlink == null)
		{
			//no lo conn, check if ho conn
			nlink = Network.instance().findNetLinkFromSource(false, srcElem, sourceCktEnd.getPortNum(), sourceCktEnd.getHoLoNum().getHoNum());
			if(nlink != null)
				destHo = sourceCktEnd.getHoLoNum().getHoNum();
		}

		//if hoLoPath may imply netlink exists, but if non-working link - fails
		if((nlink == null) || (nlink.state() != 1))
			return null;

		// The peer keeps the source lo number, sits on the link destination node and entity index,
		// and is built with false and 0 for the remaining fields.
		CircuitEnd cktEnd = new CircuitEnd(nlink.getDst().getNodeId(), nlink.getDstEntityIndex(),
					destHo, sourceCktEnd.getHoLoNum().getLoNum(), false, 0);
		if(db.on())
			db.println("create peer end: "+prettyString(cktEnd));
		return cktEnd;
	}

	private static String prettyString(CircuitEnd cktEnd)
	{
		return "[ "+cktEnd.getNodeId()+", "+Integer.toHexString(cktEnd.getPortNum())+", "+
			(cktEnd.getHoLoNum() == null ? "null" : (cktEnd.getHoLoNum().getHoNum()+", "+cktEnd.getHoLoNum().getLoNum()));
	}

	//orders circuit ends by node id, port number and then ho/lo number
	private static class CircuitEndComparator implements Comparator
	{
		/**
		 * The difference of node ids and of port numbers is used as the result; ties fall through
		 * to the ho/lo comparator.
		 */
		public int compare(Object o1, Object o2)
		{
		   	CircuitEnd ce1 = (CircuitEnd) o1;
		   	CircuitEnd ce2 = (CircuitEnd) o2;
			if(ce1.getNodeId() != ce2.getNodeId())
				return ComparisonUtil.compare(ce1.getNodeId(), ce2.getNodeId());
			else if(ce1.getPortNum() != ce2.getPortNum())
				return ce1.getPortNum() - ce2.getPortNum();
			else
				return holoComp.compare(ce1.getHoLoNum(), ce2.getHoLoNum());
		}
	}
}
