package sellatix.cms.ncp;

import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.Network;
import sellatix.util.IHoNum;
import sellatix.util.SDebug;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Holds the UPSR bridge node, the shorter and longer node paths from bridge to selector, and the
 * spans leaving the bridge and reaching the selector on the longer path.
 */
class UpsrCircuitPaths {
	public NetCircuitNode bridge;
	public List shortestPaths;
	public List longestPaths;
	public NetCircuitSpan origSpan, termSpan;
	public boolean inConversionCreation = false;
	
	private final static SDebug db = new SDebug("UpsrCircuitPaths");
	
	public UpsrCircuitPaths() {
		this.bridge = null;
		// Synchronized lists at creation. setPaths may later replace them with plain lists, after
		// which access is no longer synchronized.
		this.shortestPaths = Collections.synchronizedList(new LinkedList());
		this.longestPaths = Collections.synchronizedList(new LinkedList());
		this.origSpan = null;
		this.termSpan = null;
	}
	
	public UpsrCircuitPaths(INetCircuit ncc, List srcNeIds, List dstNeIds) {
		this();
		setBridge(ncc, srcNeIds, dstNeIds);
		setPaths(ncc, srcNeIds, dstNeIds);
	}
	
	protected NetCircuitNode getBridge() { return this.bridge; }
	
	/**
	 * Returns a copy, so callers may modify it without changing this object.
	 */
	protected List getShortestPaths() { 
		LinkedList ll = new LinkedList();
		ll.addAll(this.shortestPaths);
		return ll;
	}
	
	protected List getLongestPaths() { 
		LinkedList ll = new LinkedList();
		ll.addAll(this.longestPaths);
		return ll;
	}
	
	protected NetCircuitSpan getOrigSpan() { return this.origSpan; }
	
	protected NetCircuitSpan getTermSpan() { return this.termSpan; }
	
	public void clear() {
		this.bridge = null;
		shortestPaths.clear();
		longestPaths.clear();
		origSpan = null;
		termSpan = null;
	}

	/**
	 * Only sets the flag, never clears it; it stays true once any node has a conversion in state
	 * 0.
	 */
	public void setInConversionCreation(INetCircuit ncc) {
		int circuitState = ncc.getState();
		if(circuitState == 11) {
			Iterator it = ncc.getCircuitNodes().iterator();	
			while(it.hasNext()) {			
				NetCircuitNode node = (NetCircuitNode) it.next();		
				if(node.inConnectionConversion() && node.getConnectionConversionModel().getState() == 0) {
					inConversionCreation = true;
				}
			}
		}
	}
	
	protected void setBridge(INetCircuit ncc, List neIds, List selNeIds) {
		NetCircuitNode node = null;
		
		Iterator it = ncc.getCircuitNodes().iterator();

		int circuitState = ncc.getState();
		// In state 11 the bridge is set only while a conversion is being created, otherwise it
		// stays null and setPaths returns early.
		if(circuitState == 11) {
			setInConversionCreation(ncc);
			// while a connection conversion is being created, the bridge is the
			// bridge/selector node whose conversion is still in state 0
			if(!inConversionCreation) {
				return;
			}
			
			while (it.hasNext()) {
				node = (NetCircuitNode) it.next();
				if (node.upsrBridgeOrSelector() && node.inConnectionConversion() && node.getConnectionConversionModel().getState() == 0) {
					this.bridge = node;
					break;
				}
			}
			
			return;
		}
		
		db.println("UpsrCircuitPaths: setBridge called for circuit " + ncc.getCircuitName());
				
		while (it.hasNext()) {
			node = (NetCircuitNode) it.next();
			// Bridge is the first bridge/selector node in neIds with exactly two originating spans
			// on selected links; more or fewer matches are skipped.
			if (neIds.contains(node.getNetElement()) && node.upsrBridgeOrSelector()) {
				LinkedList list = new LinkedList();
				list.addAll(node.getOrigSpans());

				if (list.size() >= 2) {
					// check whether both origSpans belong to selected spans
					db.println("UpsrCircuitPaths: got at least two origSpans for " + ncc.getCircuitName());
					int count = 0;
					for (Iterator iter = list.iterator(); iter.hasNext();) {
						NetCircuitSpan span = (NetCircuitSpan) iter.next();
						boolean ret =  belongTo(selNeIds, span.getLink(), span.getSrcHoNum(), span.getDstHoNum());
						if (ret) // the span belongs to one of selected spans
							count++;
					}
					if (count == 2) { // exactly two origSpans belong to selected spans
						this.bridge = node;
						db.println("UpsrCircuitPaths: find the bridge on " + node.getName() + " for circuit " + ncc.getCircuitName());
						break;
					}
				}
			} 
		}

		if (this.bridge == null) {
			db.println("UpsrCircuitPaths: setBridge - failed to find bridge node " + ncc.getCircuitName());
		}
	}

	/**
	 * A LO tunnel link counts only if every span of its tunnel circuit lies on a selected link in
	 * either direction; an unknown tunnel gives false.
	 */
	public static boolean belongTo(List selNeIds, INetLink link, IHoNum srchoNum, IHoNum dsthoNum) {
		db.println("UpsrCircuitPaths->belongTo is called");
		if (link.isLOTunnel()) {
			NetCircuit tunnel = NetCircuitManager.instance().findLoTunnel(link, srchoNum, dsthoNum);
			if (tunnel != null) {
				List spans = tunnel.getCircuitSpans();
				for (Iterator it = spans.iterator(); it.hasNext();) {
					NetCircuitSpan span = (NetCircuitSpan) it.next();
					if (!selNeIds.contains(span.getLink()) && !selNeIds.contains(span.getReverseLink()))
						return false;
				}
				db.println("UpsrCircuitPaths->belongTo return true for tunnel link");
				return true;
			} else
				return false;
		} else {
			// The link matches in either direction.
			if (selNeIds.contains(link) || selNeIds.contains(Network.instance().findReverseLink(link))){
				db.println("UpsrCircuitPaths->belongTo return true for a link" + link.prettyString());
				return true;
			}
			else
				return false;
		}		
	}
		
	protected void setPaths(INetCircuit ncc, List neIds, List selNeIds) {
		LinkedList paths1 = new LinkedList();
		LinkedList paths2 = new LinkedList();
		LinkedList tmpPaths = new LinkedList();
		
		db.println("UpsrCircuitPaths setPaths called for circuit " + ncc.getCircuitName());
		
		// Without a bridge no paths are built and origSpan and termSpan stay null.
		if (this.bridge == null) {	
			if (ncc.getState() == 11 && !inConversionCreation)
				return;
			db.println(ncc.getCircuitName() + " has no bridge found");
			return;
		}
		
		if(inConversionCreation) {
			LinkedList selSpans = new LinkedList();
			Iterator spanIt = bridge.getAllSpansList().iterator();
			while(spanIt.hasNext()) {
				NetCircuitSpan span = (NetCircuitSpan)spanIt.next();
				if (belongTo(selNeIds, span.getLink(), span.getSrcHoNum(), span.getDstHoNum()))
					selSpans.add(span);
			}

			Iterator selIt = selSpans.iterator();
			while (selIt.hasNext()) {
				NetCircuitSpan ospan = (NetCircuitSpan) selIt.next();
				// walk from the bridge along this span up to the selector
				NetCircuitNode tmpNode = bridge.spanGetPeer(ospan);
				// Walks selected spans until a selector; findAlternateSpan returning null here
				// would stop the walk with an exception.
				while (!tmpNode.isUpsrSelector()) {
					ospan = findAlternateSpan(tmpNode, ospan, selNeIds);
					tmpNode = tmpNode.spanGetPeer(ospan);
				}
				
				NetCircuitNode dstNode = tmpNode;
				List entIndAL = new LinkedList();
				Iterator it2 = tmpNode.getActivePathList().iterator();
				while(it2.hasNext()) {
					Object pathDef = it2.next();
					int eIndex = tmpNode.getEntityIndexFromPathDef(pathDef);
					entIndAL.add(new Integer(eIndex));
				}
				
				// span already carries an active path at the selector: try the next one
				if(entIndAL.contains(new Integer(ospan.getEntityIndex(tmpNode.getNetElement()))))
					continue;
				
				termSpan = ospan;
				
				// walk back to the bridge, collecting the longest path
				longestPaths.add(tmpNode);
				while (tmpNode != bridge) {
					tmpNode = tmpNode.spanGetPeer(ospan);
					if (tmpNode != bridge)
						ospan = findAlternateSpan(tmpNode, ospan, selNeIds);
					longestPaths.add(0, tmpNode);
				}
				
				origSpan = ospan;
				
				NetCircuitSpan otherSpan;
				// Assumes exactly two selected spans at the bridge; fewer would throw here.
				if(selSpans.indexOf(ospan) == 0) {
					otherSpan = (NetCircuitSpan)selSpans.get(1);
				} else {
					otherSpan = (NetCircuitSpan)selSpans.get(0);
				}
				
				// walk the other selected span from the bridge to the selector
				shortestPaths.add(bridge);
				NetCircuitNode pathNode = bridge;
				NetCircuitSpan pathSpan = otherSpan;
				while (pathNode != dstNode) {
					pathNode = pathNode.spanGetPeer(pathSpan);
					pathSpan = findAlternateSpan(pathNode, pathSpan, selNeIds);
					shortestPaths.add(pathNode);
				}
				break;
			}
			return;
		}

		// With a known direction, paths contain selectors plus the nodes before them, and the walk
		// goes round the ring until it comes back to the bridge.
		if (ncc.getCircuitDir() != 1) {
			LinkedList selSpans = new LinkedList();
			Iterator spanIt = bridge.getOrigSpans().iterator();
			while(spanIt.hasNext()) {
				NetCircuitSpan span = (NetCircuitSpan)spanIt.next();
				if (belongTo(selNeIds, span.getLink(), span.getSrcHoNum(), span.getDstHoNum()))
					selSpans.add(span);
			}
			// selSpans contains the two working and protection spans

			NetCircuitSpan span0 = (NetCircuitSpan) selSpans.get(0);
			NetCircuitSpan span1 = (NetCircuitSpan) selSpans.get(1);

			short len0 = 0, len1 = 0;
			short alongSpan0 = 0, alongSpan1 = 0;
		
			NetCircuitSpan ospan = span0; 
			NetCircuitNode tmpNode = bridge.spanGetPeer(ospan);
			while (tmpNode != null && tmpNode != bridge) {
			
				// If the link between tmpNode and its peer is an LO tunnel, then the
				// nodes inside the tunnel have to be added to the path length.
				INetLink olink = ospan.getLink();
				// A tunnel adds its inner nodes: a tunnel link listing 5 nodes adds 3 to the
				// length.
				if (olink.isLOTunnel()) {
					int num = olink.getNodesList().size();
					alongSpan0 += num-2;
				}
				
				if (tmpNode.isUpsrSelector()) {
					// selector: flush the pending nodes, then add the selector itself
					if (!tmpPaths.isEmpty()) {
						paths1.addAll(tmpPaths);
						len0 += tmpPaths.size();
						tmpPaths.clear();
					}
					paths1.add(tmpNode);
					// Tunnel nodes count only once a selector is reached; plain nodes after the
					// last selector are never added.
					len0 += 1+alongSpan0;
					alongSpan0 = 0;
				} else {
					tmpPaths.add(tmpNode);
				}
				
				ospan = findAlternateSpan(tmpNode, ospan, selNeIds);
							
				tmpNode = tmpNode.spanGetPeer(ospan);
			}
		
			ospan = span1;
			tmpNode = bridge.spanGetPeer(ospan);
			tmpPaths.clear();
			while (tmpNode != null && tmpNode != bridge) {
		
				// If the link between tmpNode and its peer is an LO tunnel, then the
				// nodes inside the tunnel have to be added to the path length.
				INetLink olink = ospan.getLink();
				if (olink.isLOTunnel()) {
					int num = olink.getNodesList().size();
					alongSpan1 += num-2;
				}

				if (tmpNode.isUpsrSelector()) {
					// selector: flush the pending nodes, then add the selector itself
					if (!tmpPaths.isEmpty()) {
						paths2.addAll(tmpPaths);
						len1 += tmpPaths.size();
						tmpPaths.clear();
					}
					paths2.add(tmpNode);
					len1 += 1+alongSpan1;
					alongSpan1 = 0;
				} else
					tmpPaths.add(tmpNode);
			
				ospan = findAlternateSpan(tmpNode, ospan, selNeIds);
				
				tmpNode = tmpNode.spanGetPeer(ospan);
			}
		
			// The longer side is cut after its first selector, so it ends where the shorter path
			// does. On a tie span0 is treated as shorter.
			if (len0 <	len1) {
				// span0 is the shortestPath
				shortestPaths = paths1;
				tmpPaths.clear();
				while(!paths2.isEmpty()) {
					NetCircuitNode cNode = (NetCircuitNode)paths2.remove(0);
					if (cNode.isUpsrSelector()) {
						tmpPaths.add(cNode);
						break;
					} else
						tmpPaths.add(cNode);
				}
				longestPaths = tmpPaths;
				origSpan = (NetCircuitSpan)selSpans.get(1);
			} else if (len0 > len1) {
				shortestPaths = paths2;
				tmpPaths.clear();
				while(!paths1.isEmpty()) {
					NetCircuitNode cNode = (NetCircuitNode)paths1.remove(0);
					if (cNode.isUpsrSelector()) {
						tmpPaths.add(cNode);
						break;
					} else
						tmpPaths.add(cNode);
				}
				longestPaths = tmpPaths;
				origSpan = (NetCircuitSpan)selSpans.get(0);
			} else {
				tmpPaths.clear();
				LinkedList tmpList = new LinkedList();
				shortestPaths = paths1;
				tmpList = paths2;
				while(!tmpList.isEmpty()) {
					NetCircuitNode cNode = (NetCircuitNode)tmpList.remove(0);
					if (cNode.isUpsrSelector()) {
						tmpPaths.add(cNode);
						break;
					} else
						tmpPaths.add(cNode);
				}
				longestPaths = tmpPaths;
				origSpan = (NetCircuitSpan)selSpans.get(1);
			}
		} else {
			// direction is undetermined	
			NetCircuitSpan span0 = (NetCircuitSpan) this.bridge.getOrigSpans().get(0);
				NetCircuitSpan span1 = (NetCircuitSpan) this.bridge.getOrigSpans().get(1);

				short len0 = 0, len1 = 0;
					
				NetCircuitSpan ospan = span0; 
				NetCircuitNode tmpNode = bridge.spanGetPeer(ospan);
				while (tmpNode != null && !tmpNode.isUpsrSelector()) {
						
					paths1.add(tmpNode);
						
					len0 += 1;
					
					// If the link between tmpNode and its peer is an LO tunnel, then the
					// nodes inside the tunnel have to be added to the path length.
					INetLink olink = ospan.getLink();
					if (olink.isLOTunnel()) {
						int num = olink.getNodesList().size();
						len0 += num-2;
					}
					
					ospan = findAlternateSpan(tmpNode, ospan, selNeIds);
							
					tmpNode = tmpNode.spanGetPeer(ospan);
				}
					
				paths1.add(tmpNode);
			
				len0 += 1;
				// If the link between tmpNode and its peer is an LO tunnel, then the
				// nodes inside the tunnel have to be added to the path length.
				INetLink olink = ospan.getLink();
				if (olink.isLOTunnel()) {
					int num = olink.getNodesList().size();
					len0 += num-2;
				}
					
				ospan = span1;
				tmpNode = bridge.spanGetPeer(ospan);
				while (tmpNode != null && !tmpNode.isUpsrSelector()) {
						
					paths2.add(tmpNode);
						
					len1++;
					
					// If the link between tmpNode and its peer is an LO tunnel, then the
					// nodes inside the tunnel have to be added to the path length.
					olink = ospan.getLink();
					if (olink.isLOTunnel()) {
						int num = olink.getNodesList().size();
						len1 += num-2;
					}
					
					ospan = findAlternateSpan(tmpNode, ospan, selNeIds);
						
					tmpNode = tmpNode.spanGetPeer(ospan);
				}
					
				paths2.add(tmpNode);
				
				len1++;
				
				// If the link between tmpNode and its peer is an LO tunnel, then the
				// nodes inside the tunnel have to be added to the path length.
				olink = ospan.getLink();
				if (olink.isLOTunnel()) {
					int num = olink.getNodesList().size();
					len1 += num-2;
				}
					
				if (len0 < len1) {
					this.shortestPaths = paths1;
					this.longestPaths = paths2;
					// a protection span is originating span
					this.origSpan = (NetCircuitSpan)this.bridge.getOrigSpans().get(1);	
				}
				else if (len0 > len1) {
					this.shortestPaths = paths2;
					this.longestPaths = paths1;
					// a working span is originating span
					this.origSpan = (NetCircuitSpan)this.bridge.getOrigSpans().get(0);
				}
				else {
					// On a tie the working span's side counts as the shorter path.
					if (this.bridge.getWorkingSpans().contains(span0)) {
						this.shortestPaths = paths1;
						this.longestPaths = paths2;
						this.origSpan = (NetCircuitSpan)this.bridge.getOrigSpans().get(1);
					} else {
						this.shortestPaths = paths2;
						this.longestPaths = paths1;
						// working span is originating span
						this.origSpan = (NetCircuitSpan)this.bridge.getOrigSpans().get(0);
					}
				}
		}

		// Follows origSpan to the selector; the span arriving at it becomes termSpan.
		NetCircuitSpan sp = this.origSpan;
		NetCircuitNode tmpNode = bridge.spanGetPeer(sp);
		
		while (tmpNode != null && !tmpNode.isUpsrSelector()) {
			sp = findAlternateSpan(tmpNode, sp, selNeIds);
				
			tmpNode = tmpNode.spanGetPeer(sp);
		}
				
		this.termSpan = sp;		
	}
	
	/**
	 * Returns the first other span at the node on a selected link, or null. It suits nodes with at
	 * most two selected spans.
	 */
	private NetCircuitSpan findAlternateSpan(NetCircuitNode node, NetCircuitSpan span, List selNeIds)
	{
		List spanList = node.getAllSpansList();
		for (Iterator sIt = spanList.iterator(); sIt.hasNext();) {
			NetCircuitSpan aSpan = (NetCircuitSpan)sIt.next();
			if (aSpan != span && belongTo(selNeIds, aSpan.getLink(), aSpan.getSrcHoNum(), aSpan.getDstHoNum()))
				return aSpan;
		}
		return null;
	}
}
