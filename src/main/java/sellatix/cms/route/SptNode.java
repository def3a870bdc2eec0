/*
 * Represents a vertex of a shortest-path tree over network elements. bestLink points to the
 * parent: its source node is the parent node, so paths are rebuilt by following best links back to
 * the root. The three-argument constructor rejects links that would revisit an element already on
 * the path. It also builds path characteristics inherited from the parent, and an AggregateMetric
 * cost that accumulates the parent's cost when an optimal path is requested. Nodes are ranked with
 * areYouBetterPath, and ties are broken with tieBreaker, which counts link kinds chosen by the
 * path-protection preference. equals treats nodes at the same element with similar path
 * characteristics as equal.
 */
package sellatix.cms.route;

import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

public class SptNode {

	private INetElement ne;

	private SptLink bestLink;

	private IMetric cost;

	private LinkedList reqNodes;

	private PathCharacteristics pc;

	private RoutePrefs prefs;

	/**
	 * The parent node must already have its path characteristics and cost, because both are read
	 * from it here. The loop check runs first, so a rejected node never builds a cost.
	 */
	public SptNode(INetElement ne, SptLink l, RoutePrefs prefs)
			throws xCausesRouteLoop {
		this.ne = ne;
		this.bestLink = l;
		this.prefs = prefs;
		reqNodes = new LinkedList();

		if (isAlsoAncestor()) {
			throw new xCausesRouteLoop("This link leads to a loop");
		}
		if (prefs.explorePathCharacterstics()) {
			pc = new SptNode.PathCharacteristics(this, true);
		} else {
			pc = new SptNode.PathCharacteristics(this, false);
		}

		cost = new AggregateMetric(prefs, this);
		if (prefs.needOptimalPath() && bestLink != null) {
			cost.accumulate(getBestLink().getSrcNode().getCost(),
					getBestLink(), prefs);
		}

	}

	/**
	 * Leaves prefs, cost, path characteristics and reqNodes null, so methods that read them need
	 * nodes built with the three-argument constructor.
	 */
	public SptNode(INetElement ne, SptLink l) throws xCausesRouteLoop {
		this.ne = ne;
		this.bestLink = l;

		if (isAlsoAncestor()) {
			throw new xCausesRouteLoop("This link leads to a loop");
		}

	}

	/**
	 * Root constructor: there is no best link, so no loop check, cost or path characteristics are
	 * set up.
	 */
	public SptNode(INetElement ne) {
		this.ne = ne;
		bestLink = null;
	}

	public INetElement getNetElement() {
		return ne;
	}

	protected IMetric getCost() {
		return cost;
	}

	private PathCharacteristics getPc() {
		return pc;
	}

	protected SptLink getBestLink() {
		return bestLink;
	}

	protected void setBestLink(SptLink newBestLink) {
		bestLink = newBestLink;
	}

	protected LinkedList getReqNodes() {
		return new LinkedList(reqNodes);
	}

	protected SptNode getParentNode() {
		if (getBestLink() == null) {
			return null;
		}
		return (getBestLink()).getSrcNode();
	}

	protected void setReqNodes(LinkedList list) {
		reqNodes = new LinkedList(list);
	}

	protected void setReqNodesInBestLink(LinkedList list) {
		if (pc != null) {
			pc.addReqNodes(list);
		}

	}

	protected void addReqLinkInBestLink(INetLink link) {
	}

	/**
	 * Walks from this node up to the root and adds each link at the front, so the result runs from
	 * root to this node.
	 */
	protected LinkedList getAllLinks() {
		LinkedList links = new LinkedList();

		SptLink sl = getBestLink();
		while (sl != null) {
			links.addFirst(sl);
			sl = (sl.getSrcNode()).getBestLink();
		}
		return links;
	}

	protected LinkedList getNetLinks() {
		LinkedList links = new LinkedList();

		SptLink sl = getBestLink();
		while (sl != null) {
			links.addFirst(sl.getLink());
			sl = (sl.getSrcNode()).getBestLink();
		}
		return links;
	}

	/**
	 * Takes the elements covered by the best link, minus its source element, and checks each
	 * ancestor link's element list against them; any shared element means a loop. Example: path
	 * A-B followed by link B-A gives the set {A}, and the ancestor link A-B contains A, so the
	 * result is true.
	 */
	protected boolean isAlsoAncestor() {

		if (getBestLink() == null)
			return false;

		SptLink parentLink;
		SptLink currentLink = getBestLink();

		ArrayList clist = currentLink.getLink().getNodesList(); // all the nodes in the link
		clist.remove(currentLink.getSrcNode().getNetElement());

		parentLink = (currentLink.getSrcNode()).getBestLink();


		while (parentLink != null)
		{
			if (parentLink == getBestLink()) {
				parentLink = (parentLink.getSrcNode()).getBestLink();
				continue;
			}
			ArrayList plist = parentLink.getLink().getNodesList();
			for (Iterator it = plist.iterator(); it.hasNext();) {
				INetElement ne = (INetElement) it.next();
				if (clist.contains(ne))
					return true;
			}

			parentLink = (parentLink.getSrcNode()).getBestLink();

		}
		return false;
	}

	/**
	 * Delegates to the metric, so both nodes need a cost.
	 */
	public boolean areYouBetterPath(SptNode incumbent) {
		if (this.getCost().betterThan(incumbent.getCost()))
			return true;
		else
			return false;
	}

	/**
	 * Returns myValue minus theirValue. The LO tunnel count decides first when isLoCircuit is set.
	 * For protection values 0, 1 and 6 the order is protected links, then BLSR links, then the
	 * negated count of distinct rings, so more rings gives a smaller value. Example: 3 vs 3
	 * protected, 2 vs 2 BLSR, 2 vs 1 rings gives -2 - (-1) = -1. Values that match no case leave
	 * equal numbers, so the result is 0.
	 */
	public int tieBreaker(SptNode theirs) {
		int myValue = 0;
		int theirValue = 0;

		/*Prefer paths with fewer LOTunnel links.
		 **/
		if (prefs.isLoCircuit()) {
			myValue = this.getNumLotLinks();
			theirValue = theirs.getNumLotLinks();
		}

		if (myValue - theirValue != 0) {
			return myValue - theirValue;
		}

		switch (prefs.getPathProt()) {
		case 0:
		case 1:
		case 6:
			myValue = this.getNumProtectedLinks();
			theirValue = theirs.getNumProtectedLinks();
			if (myValue == theirValue) {
				prefs.getLog().info(
						"equal prot links, breaking tie using # blsr links ");
				myValue = this.getNumBlsrLinks();
				theirValue = theirs.getNumBlsrLinks();
				if (myValue == theirValue && myValue != 0) {
					myValue = -1 * this.getNumDistinctBlsrRings();
					theirValue = -1 * theirs.getNumDistinctBlsrRings();
					prefs
							.getLog()
							.info(
									"equal blsr links, breaking ties using #distinct blsr rings my="
											+ myValue + " other = " + theirValue);
				}
			}
			break;
		case 2:
			myValue = this.getNumUnprotectedLinks();
			theirValue = theirs.getNumUnprotectedLinks();
			break;
		case 4:
			myValue = this.getNumPcaLinks();
			theirValue = theirs.getNumPcaLinks();
			break;
		case 5:
			// With no DRI node preferences, case 5 counts only unprotected links.
			if (prefs.getDriNodePrefs().size() == 0) {
				myValue = this.getNumUnprotectedLinks();
				theirValue = theirs.getNumUnprotectedLinks();
				break;
			}

			myValue = this.getNumBlsrDriLinks();
			theirValue = theirs.getNumBlsrDriLinks();
			if (myValue == theirValue) {
				myValue = this.getNumUnprotectedLinks();
				theirValue = theirs.getNumUnprotectedLinks();
			}
			break;
		}
		return (myValue - theirValue);
	}

	public int getNumLotLinks() {
		int value = 0;
		LinkedList links = this.getNetLinks();
		Iterator iter = links.iterator();
		while (iter.hasNext()) {
			INetLink link = (INetLink) iter.next();
			if (link.isLOTunnel()) {
				value++;
			}
		}
		return value;
	}

	public int getNumPcaLinks() {
		int value = 0;
		LinkedList links = this.getNetLinks();
		Iterator iter = links.iterator();
		while (iter.hasNext()) {
			INetLink link = (INetLink) iter.next();
			if (link.isPca()) {
				value++;
			}
		}
		return value;
	}

	public int getNumUnprotectedLinks() {
		int value = 0;
		LinkedList links = this.getNetLinks();
		Iterator iter = links.iterator();
		while (iter.hasNext()) {
			INetLink link = (INetLink) iter.next();
			if (link.isFullyUnprotected()) {
				value++;
			}
		}
		return value;
	}

	public int getNumProtectedLinks() {
		int value = 0;
		LinkedList links = this.getNetLinks();
		Iterator iter = links.iterator();
		while (iter.hasNext()) {
			INetLink link = (INetLink) iter.next();
			if (link.isProtected()) {
				value++;
			}
		}
		return value;
	}

	public int getNumBlsrLinks() {
		int value = 0;
		LinkedList links = this.getNetLinks();
		Iterator iter = links.iterator();
		while (iter.hasNext()) {
			INetLink link = (INetLink) iter.next();
			if (link.inBLSR()) {
				value++;
			}
		}
		return value;
	}

	/**
	 * Counts distinct ring names across the sub-links of every link in the path, ignoring null
	 * names.
	 */
	public int getNumDistinctBlsrRings() {
		int value = 0;
		String ringName = "";
		LinkedList ringList = new LinkedList();
		LinkedList links = this.getNetLinks();
		Iterator iter = links.iterator();
		prefs.getLog().info("get distinct blsr rings");
		while (iter.hasNext()) {
			INetLink link = (INetLink) iter.next();
			ArrayList sublinks = link.getLinksList();
			INetLink sublink = null;
			Iterator subiter = sublinks.iterator();
			while (subiter.hasNext()) {
				sublink = (INetLink) subiter.next();
				ringName = sublink.blsrRingName();
				if (ringName != null && ringName != "") {
					if (!ringList.contains(ringName))
						ringList.add(ringName);
				}

			}
		}
		value = ringList.size();
		return value;

	}

	/**
	 * Uses each BLSR link's own ring name, not its sub-links' names, and returns 0 when the active
	 * member has no preferred DRI rings.
	 */
	public int getNumBlsrDriLinks() {
		int value = 0;
		LinkedList driRings = prefs.getActiveMember().getPreferredDriRings();
		if (driRings == null || driRings.size() == 0)
			return 0;
		LinkedList links = this.getNetLinks();
		Iterator iter = links.iterator();
		while (iter.hasNext()) {
			INetLink link = (INetLink) iter.next();
			if (link.inBLSR()) {
				String ringName = link.blsrRingName();
				if (ringName != null && ringName != "") {
					if (driRings.contains(ringName)) {
						value++;
					}
				}
			}
		}
		return value;

	}

	public String prettyString() {
		return getNetElement().prettyString();
	}

	/**
	 * Lists the source of each link, then this node. For a path A->B->C, node C gives
	 * "C:Path=A-B-C".
	 */
	protected String dumpPathToNode() {
		String path = "";
		LinkedList plink = this.getNetLinks();

		path += prettyString() + ":";
		path += "Path=";

		Iterator iter = plink.iterator();
		while (iter.hasNext()) {
			INetLink element = (INetLink) iter.next();
			path += element.getSrc().prettyString() + "-";
		}
		path += this.prettyString();
		return path;
	}

	public String getCostString() {
		return getCost().prettyString();
	}

	public boolean isCharacteristicallySimilar(SptNode node) {
		prefs.getLog().getDebugLog();
		// A node without path characteristics counts as similar to any node.
		if (this.getPc() != null)
			return this.getPc().equal(node.getPc());
		else
			return true;
	}

	/**
	 * hashCode uses only the node id, so nodes that are equal here always hash alike.
	 */
	public boolean equals(Object o) {
		if (!(o instanceof SptNode))
			return false;
		SptNode node = (SptNode) o;
		if (node.getNetElement().getNodeId() == this.getNetElement().getNodeId()
				&& node.isCharacteristicallySimilar(this))
			return true;
		return false;
	}

	public int hashCode() {
		return this.getNetElement().getNodeId();
	}

	/**
	 * Stores a run-length list of protection states along the path from root to node, plus the
	 * required nodes inherited from ancestors. For example, links P,P,U,P give the segment list
	 * [P,U,P].
	 */
	private class PathCharacteristics {

		private LinkedList scList;

		LinkedList reqNodesList = new LinkedList();

		private class SegmentCharacteristics {
			protected boolean lineProtected; // false if unprotected

			public SegmentCharacteristics(SptNode node) {
				lineProtected = false;
				if (node.getBestLink() == null)
					return;
				else if (node.getBestLink().getLink().isProtected())
					lineProtected = true;

			}

			private boolean equal(SegmentCharacteristics s) {
				if (s.lineProtected == this.lineProtected)
					return true;
				return false;
			}

		}

		/**
		 * Copies the parent's entries into new lists. A new entry is added only when
		 * analyzeSegment is set and this node's best-link protection differs from the last entry.
		 */
		public PathCharacteristics(SptNode ne, boolean analyzeSegment) {
			scList = new LinkedList();

			if (ne.getBestLink() != null) {
				SptNode srcNode = ne.getBestLink().getSrcNode();
				SptNode.PathCharacteristics srcPc = srcNode.getPc();
				if (srcPc != null) {
					LinkedList linkList = srcPc.getScList();
					scList.addAll(linkList);
					LinkedList ll = srcPc.getReqNodesList();
					reqNodesList.addAll(ll);
				}
			}
			if (analyzeSegment) {
				SegmentCharacteristics segChar = new SegmentCharacteristics(ne);
				if (scList.size() == 0
						|| !(segChar.equal((SegmentCharacteristics) scList
								.getLast()))) {
					scList.add(segChar);
				}
			}

		}

		private void addReqNodes(LinkedList recNodes) {
			reqNodesList.addAll(recNodes);
		}

		private LinkedList getScList() {
			return this.scList;
		}

		private LinkedList getReqNodesList() {
			return this.reqNodesList;
		}

		/**
		 * Compares segment lists entry by entry, but compares the required-node lists only by
		 * their size.
		 */
		protected boolean equal(SptNode.PathCharacteristics pc) {
			LinkedList lList = pc.getScList();
			SegmentCharacteristics sChar = null;
			SegmentCharacteristics sc = null;
			LinkedList scList = this.getScList();
			if (lList.size() != scList.size())
				return false;

			for (int i = 0; i < scList.size(); i++) {
				sChar = (SegmentCharacteristics) scList.get(i);
				sc = (SegmentCharacteristics) lList.get(i);

				if (sChar.equal(sc) == false)
					return false;
			}

			lList = pc.getReqNodesList();
			scList = this.getReqNodesList();
			if (lList.size() != scList.size())
				return false;

			return true;
		}

		protected String prettyString() {
			String ss = "Path Characteristics: ";
			SegmentCharacteristics sc = null;
			LinkedList list = this.getScList();
			ss += "Segment List: ";
			for (int i = 0; i < list.size(); i++) {
				sc = (SegmentCharacteristics) list.get(i);
				if (sc.lineProtected)
					ss += " P ";
				else
					ss += " U ";
			}
			ss += " Required Nodes: ";
			list = this.getReqNodesList();
			for (int i = 0; i < list.size(); i++) {
				INetElement n = (INetElement) list.get(i);
				ss += n.prettyString() + " ";
			}
			return ss;
		}

	}

}
