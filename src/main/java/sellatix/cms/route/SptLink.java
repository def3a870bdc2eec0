/*
 * Models one edge of a shortest-path tree: an INetLink, its source SptNode and, once set, its
 * destination SptNode. It also holds source and destination label sets that are narrowed in place
 * by intersect calls. setLabelSets narrows this link's sets against its parent, which is the best
 * link of its source node. computeLabels walks from this link up to the root, narrowing each link
 * against the one visited before it. getNSpans then turns the narrowed sets into NetLinkSpans.
 */
package sellatix.cms.route;

import sellatix.cms.topo.INetLink;
import sellatix.util.ILabel;

import java.util.LinkedList;

public class SptLink {

	private ILabelSet srcLabelSet = null;

	private ILabelSet dstLabelSet = null;

	private INetLink link;

	private SptNode srcNode;

	private SptNode dstNode;

	private DebugLog dLog;

	private xLinkNotUsable unusableReason = null;

	/**
	 * dstNode stays null until setDstNode is called. The two-argument constructor leaves dLog
	 * null, and computeLabels checks for that before logging.
	 */
	public SptLink(SptNode src, INetLink link, DebugLog dLog) {
		this.link = link;
		this.dLog = dLog;
		this.srcNode = src;
		unusableReason = null;
	}

	public SptLink(INetLink l, SptNode sNode) {
		link = l;
		srcNode = sNode;
		unusableReason = null;

	}

	protected SptNode getSrcNode() {
		return srcNode;
	}

	public SptNode getDstNode() {
		return dstNode;
	}

	protected void setDstLabelSet(ILabelSet dstLabelSet) {
		this.dstLabelSet = dstLabelSet;
	}

	protected void setSrcLabelSet(ILabelSet srcLabelSet) {
		this.srcLabelSet = srcLabelSet;
	}

	protected ILabelSet getDstLabelSet() {
		return this.dstLabelSet;
	}

	protected ILabelSet getSrcLabelSet() {
		return this.srcLabelSet;
	}

	public void setDstNode(SptNode node) {
		dstNode = node;
	}

	protected void setUnusableException(xLinkNotUsable x) {
		unusableReason = x;
	}

	protected xLinkNotUsable getUnusableException() {
		return unusableReason;
	}

	/**
	 * Steps run in this order: ring continuity with the parent, then source/destination matching,
	 * then the LO tunnel step. The ring step applies only when Tsi routing is off and this link
	 * originates in the same ring that the parent link terminates in.
	 */
	protected void setLabelSets(ILabelSet srcSet, ILabelSet dstSet,
			RoutePrefs prefs) {
		boolean routingTsis = prefs.Tsi();
		SptLink currentSpt = this;
		SptLink parentSpt = currentSpt.getSrcNode().getBestLink();

		INetLink currentLink = currentSpt.getLink();
		INetLink parentLink = null;

		if (parentSpt != null) {
			parentLink = parentSpt.getLink();
		}

		if (parentLink
				!= null
				&& !routingTsis
				&& currentLink.originatingInRing()
				&& parentLink.terminatingInRing()
				&& currentLink.originatingRingName().equals(
						parentLink.terminatingRingName()) && srcSet != null) {
			srcSet.intersect(parentSpt.getDstLabelSet());
		}

		if (currentLink.shouldSrcDstLabelsMatch()) {
			if (dstSet != null)
				dstSet.intersect(srcSet);
			if (srcSet != null)
				srcSet.intersect(dstSet);
		}

		if (currentLink.isLOTunnel() && dstSet != null) {
			dstSet.intersectSelf(srcSet);

		}
		this.srcLabelSet = srcSet;
		this.dstLabelSet = dstSet;
	}

	/**
	 * Walks toward the root through each source node's best link. Here parentSpt is the link
	 * visited in the previous step, which lies nearer the leaf. For a chain A->B->C called on
	 * B->C, the first pass handles B->C with no parent, and the second handles A->B with B->C as
	 * its parent.
	 */
	protected void computeLabels(RoutePrefs prefs) {

		INetLink parentLink = null;
		INetLink currentLink = null;
		SptLink parentSpt = null;
		SptLink currentSpt = this;
		boolean routeToSamesize = prefs.sameStsRouting();

		LinkedList allHos = prefs.allStsToUse();

		while (currentSpt != null) {
			currentLink = currentSpt.getLink();

			// && binds tighter than ||, so same-STS routing alone is enough to narrow the
			// destination set, without the ring checks.
			if (parentLink != null
					&& (routeToSamesize || !prefs.Tsi()
							&& currentLink.terminatingInRing()
							&& parentLink.originatingInRing()
							&& currentLink.terminatingRingName().equals(
									parentLink.originatingRingName()))
					&& currentSpt.dstLabelSet != null) {
				currentSpt.dstLabelSet.intersect(parentSpt.getSrcLabelSet());
			}
			// With same-STS routing, each source set is also filtered against prefs.allStsToUse().
			if (routeToSamesize) {
				if (dLog != null && currentSpt.getSrcLabelSet() != null)
					dLog.finest("SptLink:srcLabelSet size = "
							+ currentSpt.getSrcLabelSet().size()
							+ " before filtering for " + allHos.size()
							+ " # of HOs");
				if (currentSpt.getSrcLabelSet() != null)
					currentSpt.getSrcLabelSet().hoFilter(allHos);
				if (dLog != null && currentSpt.getSrcLabelSet() != null)
					dLog
							.finest("SptLink:srcLabelSet size after sameSts filtering "
									+ currentSpt.getSrcLabelSet().size());
			}
			if (currentLink.shouldSrcDstLabelsMatch()) {
				if (currentSpt.getSrcLabelSet() != null)
					currentSpt.getSrcLabelSet().intersect(
							currentSpt.getDstLabelSet());
				if (currentSpt.getDstLabelSet() != null)
					currentSpt.getDstLabelSet().intersect(
							currentSpt.getSrcLabelSet());
			}
			if (currentLink.isLOTunnel() && currentSpt.getDstLabelSet() != null) {
				currentSpt.getDstLabelSet().intersectSelf(
						currentSpt.getSrcLabelSet());
			}

			parentLink = currentLink;
			parentSpt = currentSpt;
			// The loop ends after the root link, whose source node has no best link.
			currentSpt = currentSpt.getSrcNode().getBestLink();
		}

	}

	/**
	 * Returns an empty list if either set has fewer than requiredNumber labels. Otherwise it pairs
	 * the i-th source label with the i-th destination label; for example, requiredNumber 2 with
	 * sets of 3 and 5 labels gives 2 spans.
	 */
	protected LinkedList getNSpans(boolean trimLabels, int requiredNumber) {
		LinkedList spanList = new LinkedList();
		if ((srcLabelSet.size() < requiredNumber)
				|| (dstLabelSet.size() < requiredNumber))
			return spanList;

		ILabel[] labels = srcLabelSet.getLabels(requiredNumber);
		ILabel[] reqLabels = dstLabelSet.getLabels(requiredNumber);
		for (int i = 0; i < requiredNumber; i++) {
			spanList.add(new NetLinkSpan(getLink(), labels[i], reqLabels[i]));
		}
		return spanList;

	}

	public INetLink getLink() {
		return link;
	}

	/**
	 * Returns null at the root of the tree, where the source node has no best link.
	 */
	public INetLink getParentLink() {
		if (getSrcNode() != null && (getSrcNode()).getBestLink() != null) {
			return getSrcNode().getBestLink().getLink();
		}
		return null;
	}

	public String prettyString() {
		return getLink().prettyString();
	}

}
