package sellatix.cms.topo;

import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.ILinkModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.OchPortsHelper;
import sellatix.cms.model.OchTrailHelper;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.route.RoutePrefs;
import sellatix.cms.route.xLinkNotUsable;
import sellatix.util.IHoNum;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * <code>OchTrailTunnelNetLink</code> implements the NetLink
 * interface to represent an OchTrail Tunnel.
 * The links of a protected tunnel are split into the links reached from the
 * src end and the links reached from the dst end, starting at an AddPort.
 */
public class OchTrailTunnelNetLink extends NetLink {

	//members
	private LinkedList fromSrcList;
	/**
	 * Both lists stay null for an unprotected tunnel; isActive relies on fromDstList being null to
	 * treat every link as active.
	 */
	private LinkedList fromDstList;

	/**
	 * Pair of node models for a start link: the node at the tunnel end, then the node across the
	 * link that carries the AddPort.
	 */
	private class Data{
		INodeModel previousNodeModel, nextNodeModel;

		Data(INodeModel m, INodeModel n) {
			previousNodeModel = m;
			nextNodeModel = n;
		}
	}
	/**
	 * Constructor.
	 * - creates OTT link,
	 * - initialize the member linked lists if link is protected
	 */
	public OchTrailTunnelNetLink(Network nw, ILinkModel linkModel, INetElement srcNE, INetElement dstNE, 
			Topology topo, int numHops, boolean isConfigured, LinkedList lockSniff, 
			LinkedList trunkBfrLst, INetCircuit NycmCircuit)
	{
		super(nw, linkModel, srcNE, dstNE, topo, numHops, isConfigured, lockSniff, trunkBfrLst, NycmCircuit);
		// Only protected tunnels get src/dst link lists; this must run after super() so that
		// getSrc() and getSrcEntityIndex() are set.
		if (OchTrailHelper.isProtected(this.getSrc().getNodeModel(),this.getSrcEntityIndex()))//Protected
			fillLinkedLists();
	}

	/**
	 * initialize debug object
	 */
	protected void initializeDebug() {
		db = new NetLinkDebug("NLv"+getDebugName(src.getHostName())+"("+Integer.toHexString(getSrcEntityIndex())+")-"+getDebugName(dst.getHostName())+"("+Integer.toHexString(getDstEntityIndex())+")");
		if (db.on()) db.println("NetLink: creating new OchTrail Tunnel NetLink");
	}

	/**
	 * Any HO number is accepted.
	 */
	public boolean isValidSrcHoNumber(IHoNum srcHoNumber)
	{
		return true;
	}
	/**
	 * Any HO number is accepted.
	 */
	public boolean isValidDstHoNumber(IHoNum dstHoNumber)
	{
		return true;
	}

	/**
	 * Gives informations about the usability of this NetLink
	 * for the specific circuit.
	 * @param routePrefs RoutePref instance containing preferences and Ckt informations
	 */
	public boolean isUsable(RoutePrefs routePrefs) throws xLinkNotUsable
	{
		if(db.on())db.println("isUsable: Link : "+prettyString());

		if(!routePrefs.isOchTrailCircuit()) throw new xLinkNotUsable("OTT Link is usable only for OchTrail Circuit");
		// The return value is ignored, so this call only affects the result by throwing.
		containsSrg(routePrefs.getExcludeSrgs());

		// A disconnected end returns false quietly instead of throwing, so callers can tell "down"
		// apart from "wrong circuit".
		if (!(getSrc().getConnectionState() && getDst().getConnectionState()))//Connectivity check
			return false;
		
		if(!(getSrc().equals(routePrefs.getSrc()) && getDst().equals(routePrefs.getDst())))// Endpoints checking
			throw new xLinkNotUsable("OTT Link between "+this.getSrc().getName()+ " and "+this.getDst().getName()+" cannot be used for ckt between "+routePrefs.getSrc().getName()+" and "+routePrefs.getDst().getName());


		// Both ends must pass the co-location check; if either fails, the message below reports
		// only the src indexes, even when the dst side caused it.
		if(OchTrailHelper.areTrunkAndClientCoLocated(getSrc(),routePrefs.getcktSrcEntityIndex(),getSrcEntityIndex()) && (OchTrailHelper.areTrunkAndClientCoLocated(getDst(),routePrefs.getcktDstEntityIndex(),getDstEntityIndex())))
			{
				ArrayList linkList = getLinksList();
				Iterator iterList = linkList.iterator(); 
				while(iterList.hasNext())
				{
					INetLink currLink = (INetLink)iterList.next();

					// A state of 1 is taken as UP; any other value rejects the whole tunnel, not
					// just this link.
					if(currLink.state() != 1) throw new xLinkNotUsable("Link is Not UP");
					if(!currLink.getDst().getConnectionState()) throw new xLinkNotUsable("DstLink is not in UP state");
					if(!currLink.getSrc().getConnectionState()) throw new xLinkNotUsable("SrcLink is not in UP state");
				}
				return true;
			}

		else throw new xLinkNotUsable ("OTT Link srcId is "+Integer.toHexString(getSrcEntityIndex()) +", but ckt srcId is "+Integer.toHexString(routePrefs.getcktSrcEntityIndex()));
	}

	/**
	 * fill 2 linked lists of Links (reached from the src of tunnel, reached from the dst of tunnel)
	 */
	private void fillLinkedLists(){
		// initializing the two Linked Lists
		fromSrcList = new LinkedList();
		fromDstList = new LinkedList();

		// These are shared by both branches below; each branch assigns them before it uses them,
		// so a value left over from the other branch is never read.
		INodeModel predecessorModel = null;
		INodeModel currentModel = null;

		boolean stillSearchingForSrcLink = true, stillSearchingForDstLink = true;

		// evaluate the Links in order to find the starting link from each end
		for (Iterator iter = linksList.iterator(); iter.hasNext(); ) {
			INetLink link = (INetLink)iter.next();

			INetLink startLink = null;

			// check if we have found the first link from srcList
			if(stillSearchingForSrcLink){
				Data myData = isStartSrcLink(link);

				// if link is a StartSrcLink
				if(myData != null){
					predecessorModel = myData.previousNodeModel;
					currentModel = myData.nextNodeModel;
					startLink = link;
					findFromSrcLinks(startLink, predecessorModel, currentModel);
					stillSearchingForSrcLink = false;
				}
			}

			// check if we have found the first link from dstList
			if(stillSearchingForDstLink){ 
				Data myData = isStartDstLink(link);

				// if link is a StartDstLink
				if(myData != null){
					predecessorModel = myData.previousNodeModel;
					currentModel = myData.nextNodeModel;
					startLink = link;
					findFromDstLinks(startLink, predecessorModel, currentModel);
					stillSearchingForDstLink = false;
				}
			}
			// Stops at the first start link found for each end; later candidates for the same end
			// are ignored.
			if(!stillSearchingForSrcLink && !stillSearchingForDstLink)
				break;
		}
	}

	/**
	 * verify if link starts from src of tunnel
	 */
	private Data isStartSrcLink(INetLink link){
		// A missing entity at the far end is treated as "not a start link", so the scan goes on
		// with the next link.
		try{
			// if linkSrcNode equals myTunnelSrcNode
			if(link.getSrc().equals(getSrc())){
				// The link counts as a start link only when its far end, away from the tunnel src,
				// is an AddPort.
				if( OchPortsHelper.isAddPort(link.getDst().getNodeModel().getEntityTable().getEntityModelByIndex(link.getDstEntityIndex())) )
					return new Data(link.getSrc().getNodeModel(),link.getDst().getNodeModel());
				else
					return null;
			}else if (link.getDst().equals(getSrc())){
				if(OchPortsHelper.isAddPort(link.getSrc().getNodeModel().getEntityTable().getEntityModelByIndex(link.getSrcEntityIndex())) )
					return new Data(link.getDst().getNodeModel(),link.getSrc().getNodeModel());
				else
					return null;
			}else{//not a Start Src Link
				return null;
			}
		}catch (AbstractCmsNoSuchEntityException e) {
			if(db.on()) SDebug.printStackTrace(e);
		}
		return null;
	}
	
	/**
	 * verify if link starts from dst of tunnel
	 */
	private Data isStartDstLink(INetLink link){
		try{
			// if linkSrcNode equals mytunnelDstNode
			if(link.getSrc().equals(getDst()) && OchPortsHelper.isAddPort(link.getDst().getNodeModel().getEntityTable().getEntityModelByIndex(link.getDstEntityIndex())))
				return new Data(link.getSrc().getNodeModel(),link.getDst().getNodeModel());

			else if (link.getDst().equals(getDst()) && OchPortsHelper.isAddPort(link.getSrc().getNodeModel().getEntityTable().getEntityModelByIndex(link.getSrcEntityIndex())))
				return new Data(link.getDst().getNodeModel(),link.getSrc().getNodeModel());

			else // not a Start Dst Link
				return null;
		}catch (AbstractCmsNoSuchEntityException e) {
			if(db.on()) SDebug.printStackTrace(e);
		}
		return null;
	}


	/**
	 * recursively search all the link available on the path from the tunnel SRC element to the tunnel DST element
	 */
	private void findFromSrcLinks(INetLink link, INodeModel prevModel, INodeModel currentModel){

		if(db.on()) db.print("Adding in srcList the Link started from src of Tunnel: "+link);
		// The link is added before the end check, so the link that reaches the opposite tunnel end
		// is included.
		fromSrcList.add(link);

		// if dst of tunnel was reached, stop this evaluation
		if(currentModel.equals(getDst().getNodeModel()))
			return;

		// Recursion depth equals the number of hops walked. The walk stops at the opposite end or
		// when no continuing link exists; it has no visited set, so a ring that never returns to
		// prevModel is only avoided by the non-AddPort rule.
		INetLink nextLink = searchNextNetLink(prevModel, currentModel);

		// if I am at the end of the link, stop the evaluation
		if(nextLink == null)
			return;

		INodeModel nextPreviousModel = null;
		INodeModel nextCurrentModel = null;

		// Orients the next hop so that prev is always the node just left and current is the node
		// to explore next, whichever way the link is stored.
		if(nextLink.getSrc().getNodeModel().equals(currentModel)){
			nextPreviousModel = currentModel;
			nextCurrentModel = nextLink.getDst().getNodeModel();
		}else{
			nextPreviousModel = nextLink.getDst().getNodeModel();
			nextCurrentModel = nextLink.getSrc().getNodeModel();
		}

		findFromSrcLinks(nextLink, nextPreviousModel, nextCurrentModel);
	}

	/**
	 * 
	 * searches next link which defines the path of the Tunnel
	 * @param prevModel previous node model of the link
	 * @param currentModel current node model of the link
	 */
	private INetLink searchNextNetLink(INodeModel prevModel, INodeModel currentModel){
		INetLink bufferLink = null;
		INodeModel myNcpSrcModel = null;
		INodeModel myNcpDstModel = null;

		// Returns the first match in linksList order; when several links continue from the same
		// node, the others are never followed.
		for(Iterator iterLink = linksList.iterator(); iterLink.hasNext(); ){
			bufferLink = (INetLink)iterLink.next();
			myNcpSrcModel = bufferLink.getSrc().getNodeModel();
			myNcpDstModel = bufferLink.getDst().getNodeModel();

			// next link touches the current node on a non-AddPort and does not lead back to the previous node
			if(myNcpSrcModel.equals(currentModel) && (!OchPortsHelper.isAddPort(bufferLink.getSrc().getNodeModel(),bufferLink.getSrcEntityIndex()))){
				if(!(myNcpDstModel.equals(prevModel)))
					return bufferLink;
			}else if(myNcpDstModel.equals(currentModel) && (!OchPortsHelper.isAddPort(bufferLink.getDst().getNodeModel(),bufferLink.getDstEntityIndex()))){
				if(!(myNcpSrcModel.equals(prevModel)))
					return bufferLink;
			}
		}
		return null;
	}

	/**
	 * recursively search all the link available on the path from the tunnel DST element to the tunnel SRC element
	 */
	private void findFromDstLinks(INetLink link, INodeModel prevModel, INodeModel currentModel){

		if(db.on()) db.print("Adding in dstList the Link started from dst of Tunnel: "+link);
		// Same walk as findFromSrcLinks, run from the dst end and stopping at the tunnel src.
		fromDstList.add(link);

		// if src of tunnel was reached, stop this evaluation
		if(currentModel.equals(getSrc().getNodeModel()))
			return;

		INetLink nextLink = searchNextNetLink(prevModel, currentModel);

		// if I am at the end of the link, stop the evaluation
		if(nextLink == null)
			return;

		INodeModel nextPreviousModel = null;
		INodeModel nextCurrentModel = null;

		if(nextLink.getSrc().getNodeModel().equals(currentModel)){
			nextPreviousModel = currentModel;
			nextCurrentModel = nextLink.getDst().getNodeModel();
		}else{
			nextPreviousModel = nextLink.getDst().getNodeModel();
			nextCurrentModel = nextLink.getSrc().getNodeModel();
		}

		findFromDstLinks(nextLink, nextPreviousModel, nextCurrentModel);
	}

	/**
	 * link is active only if its extreme is an active trunk
	 */
	public boolean isActive(INetLink link)
	{
		boolean status = false;

		// if buffer lists are not yet filled, link will be active
		if(fromDstList == null) return true;

		// Src-side links are active when the far (dst) trunk port is active, and dst-side links
		// when the src port is, so each half follows the trunk it leads to.
		if(fromSrcList.contains(link)){ //verify if this is a link coming from the src
			// active if the dst port of the tunnel is active
			if(OchTrailHelper.isActivePort(this.getDst().getNodeModel(), getDstEntityIndex())){
				status = true;
			}
		} else if (fromDstList.contains(link)){ //verify if this is a link coming from the dst
			// active if the src port of the tunnel is active
			if(OchTrailHelper.isActivePort(this.getSrc().getNodeModel(), getSrcEntityIndex())){
				status = true;
			}
		} else {
			if(db.on()) db.println("Link not found in any list, link:"+link+" - Tunnel: "+this);
		}

		if(db.on()){
			if (status) db.println("The Link: "+link+" is directed to an active Trunk");
			else db.println("The Link: "+link+" is directed to a standby Trunk");
		}
		return status;
	}




}
