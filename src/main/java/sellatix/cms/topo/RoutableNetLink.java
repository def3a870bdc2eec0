package sellatix.cms.topo;

import sellatix.cms.model.CircuitSize;
import sellatix.cms.model.CircuitType;
import sellatix.cms.model.ICircuitSize;
import sellatix.cms.model.ICircuitType;
import sellatix.cms.model.ILinkModel;
import sellatix.cms.model.ILoAditModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IPathInfo;
import sellatix.cms.model.IPoolModel;
import sellatix.cms.ncp.PortGrouping;
import sellatix.cms.route.DropPrefs;
import sellatix.cms.route.HoLabelSet;
import sellatix.cms.route.ILabelSet;
import sellatix.cms.route.INetLinkSpan;
import sellatix.cms.route.LoLabelSet;
import sellatix.cms.route.LotLabelSet;
import sellatix.cms.route.MemberGroupPrefs;
import sellatix.cms.route.RoutePrefs;
import sellatix.cms.route.xLinkNotUsable;
import sellatix.util.HoLoFactory;
import sellatix.util.IHoLoNum;
import sellatix.util.IHoNum;
import sellatix.util.ILabel;
import sellatix.util.ILoNum;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Provides additional support for links which must be routed and/or
 * resilience routed.
 */
public abstract class RoutableNetLink extends AbstractNetLink {
	protected int lotProtectionType;

	/**
	 * @param n
	 *            the network to which this link belongs.
	 * @param link
	 *            the link model.
	 * @param src
	 *            the src NetElement.
	 * @param dst
	 *            the dst NetElement.
	 * @param inCreation
	 *            an indication of whether this is a link under creation.
	 * @param linkFactory
	 *            the topology of this link.
	 * @param index
	 *            the index of this link.
	 */
	protected RoutableNetLink(Network n, ILinkModel link, INetElement src, INetElement dst, boolean inCreation,
			Topology linkFactory, int index) {
		super(n, link, src, dst, inCreation, linkFactory, index);

		if (db.on())
			db.println("Creating new RoutableNetLink");
	}

	/**
	 * Passes the protected and connected link lists on to the superclass.
	 */
	protected RoutableNetLink(Network n, ILinkModel link, INetElement src, INetElement dst, Topology linkFactory, int index,
			boolean synchInMemoryOnly, LinkedList protectedLinks, LinkedList connectedLinks) {
		super(n, link, src, dst, linkFactory, index, false, protectedLinks, connectedLinks);
	}

	public RoutableNetLink(Network net_, ILinkModel stm, INetElement elem1_, INetElement elem2_, boolean newCombinedLink_) {
		super(net_, stm, elem1_, elem2_, newCombinedLink_);
	}

	public RoutableNetLink(INetElement elem1_, INetElement elem2_) {
		super(elem1_, elem2_);
	}

	/**
	 * Indicates whether the LO tunnel has mixed protection.
	 */
	public boolean isLotInMixedProtection() {
		return this.lotProtectionType == ILotProtectionType.LOT_MIXED_PROTECTION;
	}

	/**
	 * Indicates whether this link is in a BLSR.
	 */
	public boolean inBLSR() {
		// Default for this class; it reports no BLSR membership.
		return false;
	}

	/**
	 * Determines whether this link is usable under a set of constraints.
	 * <CODE> xLinkNotUsable </CODE> is thrown with a message telling why this
	 * link is not usable. Returns true if the exception is not thrown.
	 */
	public boolean isUsable(RoutePrefs netElementConstraints) throws xLinkNotUsable {
		if (db.on())
			db.println("isUsable: Link : " + prettyString());

		INetLink connectedLink;
		Iterator it = getLinksList().iterator();

		while (it.hasNext()) {
			connectedLink = (INetLink) it.next();
			// A value of 1 is treated as UP; any other state makes the whole link unusable.
			if (connectedLink.state() != 1) {
				throw new xLinkNotUsable("Link is Not UP");
			} else {
				if (!netElementConstraints.getFwdDropPrefs().isCommonFiber()) {
					// containsSrg is called for its side effect of throwing xLinkNotUsable; its
					// return value is ignored. With common fiber, the SRG exclusion is skipped
					// when either this link or the connected link is preferred.
					connectedLink.containsSrg(netElementConstraints.getExcludeSrgs());
				} else {
					if (!(netElementConstraints.getPreferredLinks().contains(this))
							&& !(netElementConstraints.getPreferredLinks().contains(connectedLink))) {
						connectedLink.containsSrg(netElementConstraints.getExcludeSrgs());
					}
				}
			}
			if (!connectedLink.getDst().getConnectionState()) {
				throw new xLinkNotUsable("DstLink is not in UP state");
			} else if (!connectedLink.getSrc().getConnectionState()) {
				throw new xLinkNotUsable("SrcLink is not in UP state");
			} else {
				// The route constraints are checked once per connected link, always against this
				// link.
				netElementConstraints.isUsable(this);
			}
		}
		// Reaching this line means no check threw, including when the links list is empty.
		return true;
	}

	public boolean isRoutable() {
		return true;
	}

	public abstract boolean isBlsrCapable();

	/**
	 * Indicates whether this link has the requisite bandwidth for the given
	 * route preferences.
	 * 
	 * @param constraints
	 *            the route preferences to satisfy
	 * @return Whether the requisite resources are available.
	 */
	public boolean availBW(RoutePrefs constraints) {
		DropPrefs dropPrefs = constraints.getFwdDropPrefs();

		// With more than one member group on common fiber, bandwidth is judged by the route
		// constraints alone. Otherwise the first member group must find at least memberCount free
		// spans.
		if (dropPrefs.getMemberGroupPrefs().size() > 1 && dropPrefs.isCommonFiber()) {
			try {
				constraints.isUsable(this);
			} catch (xLinkNotUsable e) {
				if (db.on())
					db.println("availBW: " + e.getString());
				return false;
			}
		} else {
			MemberGroupPrefs memberGroupPrefs = dropPrefs.getFirstMemberGroupPrefs();
			INetLinkSpan[] spans = this.getNAvailSpans(memberGroupPrefs.getMemberBandwidth(), constraints.getCircuitType(),
					memberGroupPrefs.getMemberCount());
			if (spans == null || spans.length < memberGroupPrefs.getMemberCount()) {

				if (db.on())
					db.println("availBW: Returned false");
				return false;
			}
		}
		return true;
	}

	private ILabelSet recalcLabelSetForLAP(ILabelSet stlabels_) {
		ILabelSet ls = new LotLabelSet();

		// A null input yields an empty LotLabelSet rather than null, so callers can always add to
		// or intersect the result.
		if (stlabels_ == null)
			return ls;

		ILabel lbl;
		Iterator i = stlabels_.getLabelSet().iterator();
		// Non-LAP links return the input set unchanged; only a LAP rebuilds the labels onto a
		// single HO.
		if (!this.isLAP())
			return stlabels_;

		IHoNum theHoNum;

		// The HO used is the one at the end that is not extendable, or the destination HO when the
		// source end is extendable.
		if (!this.isSrcExtendable()) {
			theHoNum = getSrcHo();
		} else {
			theHoNum = this.getDstHo();
		}

		while (i.hasNext()) {
			lbl = (ILabel) i.next();
			// Rebuild each label on the LAP's HO, keeping its LO number.
			ls.addLabel(HoLoFactory.createHoLoNum(theHoNum, ((IHoLoNum) lbl).getLoNum()));
		}

		if (db.on())
			db.println("recalcLabelSetForLAP: Returning " + ls.size() + " Labels");
		return ls;
	}

	public ILabelSet getSrcLabelSet(int circuitSize_, int circuitType_) {
		if (db.on())
			db.println("getSrcLabelSet");
		ILabelSet retVal = null;

		// A LAP end that is not extendable takes its labels from the opposite end, re-homed onto
		// this link's HO. When both ends are non-extendable the source end uses its own labels,
		// so the two getters never call each other endlessly.
		if (this.isLAP() && !isSrcExtendable() && isDstExtendable()) {
			return recalcLabelSetForLAP(getDstLabelSet(circuitSize_, circuitType_));
		} else {
			if (!this.getSrc().getConnectionState())
				return retVal;
			else {
				IPoolModel p = getSrcPool();
				return getLabelSet(getSrc(), p, circuitSize_, circuitType_, true);
			}
		}

	}

	public ILabelSet getDstLabelSet(int circuitSize_, int circuitType_) {
		if (db.on())
			db.println("getDstLabelSet");
		ILabelSet retVal = null;

		// A non-extendable destination end of a LAP borrows the source end's labels, whatever the
		// source end is; getSrcLabelSet borrows only from an extendable destination end.
		if (this.isLAP() && !isDstExtendable()) {
			return recalcLabelSetForLAP(getSrcLabelSet(circuitSize_, circuitType_));
		} else {
			if (!this.getDst().getConnectionState())
				return retVal;
			else {
				IPoolModel p = getDstPool();
				return getLabelSet(getDst(), p, circuitSize_, circuitType_, false);
			}
		}
	}

	/**
	 * Builds the set of labels available in the given pool of the given
	 * element, or null if the pool or element is missing or the element
	 * cannot carry the circuit size.
	 */
	protected ILabelSet getLabelSet(INetElement elem_, IPoolModel p_, int circuitSize_, int circuitType_, boolean srcEndLink_) {
		if (p_ == null || elem_ == null)
			return null;

		// Make sure NE can support this circuit size.
		if (!elem_.canSupportCircuitSize(circuitSize_)) {
			if (db.on())
				db.println("NE does not support circuit size");
			return null;
		}

		if (db.on())
			db.println("getLabelSet: Link : " + prettyString());
		if (db.on())
			db.println("getLabelSet: Pool entIdx => " + p_.getEntityIndex());

		short availBwNeeded = 0;

		boolean checkLoAdits = false;
		boolean checkPaths = false;

		ICircuitType circuitType = CircuitType.getCircuitType(circuitType_);
		// LO and LO-VCAT circuits are carried inside an HO tunnel, so the path width needed is
		// that of the tunnel size, not of the circuit size.
		checkLoAdits = circuitType.isLoCircuitType() || circuitType.isLoVcatCircuitType();

		ILabelSet retVal;
		if (checkLoAdits) {
			ICircuitSize tunnelSize = CircuitSize.getCircuitSize(getLoTunnelSize(this.src.getNodeModel()
					.getFramingType()));
			// Get the number of pathLabels that are needed for the tunnel(not
			// link)
			availBwNeeded = tunnelSize.size2widthOfHoCircuit();

			// Tunnel and LAP links collect LotLabelSet labels; other LO links collect LoLabelSet
			// labels.
			if (isLOTunnel() || isLAP()) {
				retVal = new LotLabelSet();
			} else
				retVal = new LoLabelSet();

		} else {
			ICircuitSize size = CircuitSize.getCircuitSize(circuitSize_);
			availBwNeeded = size.size2widthOfHoCircuit();
			retVal = new HoLabelSet();
		}

		if (checkLoAdits) {
			// Determine Avail lo adits that can fit this request
			ILoAditModel[] loAdits = aditsWithCapacity(elem_.getNodeModel().getConnectionModels().getLoAditsInPool(p_),
					CircuitSize.getCircuitSize(circuitSize_));

			for (int i = 0; i < loAdits.length; i++) {
				ILoAditModel adit = loAdits[i];
				IHoNum ho = physicalHo(adit);

				// On a tunnel or LAP only the adit on this end's own HO counts. On other links, an
				// HO already used by an LO tunnel toward the far end is skipped.
				if (isLOTunnel() || isLAP()) {
					// Only the HO of this end of the tunnel is usable
					if (srcEndLink_) {
						if (!ho.equals(this.getSrcHo()))
							continue;
					} else if (!ho.equals(this.getDstHo()))
						continue;
					if (db.on())
						db.println("getLabelSet: Lot Ho " + ho);
				} else {
					// If it is in use then it should be excluded
					if (net.findLoTunnelNetLink(elem_, (srcEndLink_) ? this.getDst() : this.getSrc(),
							(srcEndLink_) ? this.getSrcEntityIndex() : this.getDstEntityIndex(), ho) != null)
						continue;
				}

				ICircuitSize loCircuitSize = CircuitSize.getCircuitSize(circuitSize_);
				short loBwNeeded = loCircuitSize.size2widthOfLoCircuit();

				Set loLabelsAvail = getAllLoNums(adit.getAvailableLos(loBwNeeded));

				if (db.on())
					db.println("getLabelSet: Num Los " + loLabelsAvail.size());

				// Need to get the Ho num and add one label for each available
				// lo connection
				for (Iterator it = loLabelsAvail.iterator(); it.hasNext();)
					retVal.addLabel(HoLoFactory.createHoLoNum(ho, (ILoNum) it.next()));

			}
		}

		// Collect path labels for the link types that carry paths.
		if (getLinkType() == 1 || getLinkType() == 4 || getLinkType() == 3 || getLinkType() == 9)
			checkPaths = true;
		else
			checkPaths = false;

		if (checkPaths) {
			// availBwNeeded stays at the width set above: the tunnel width for LO circuits, or the
			// circuit width for HO circuits.
			IPathInfo[] pathAvail = p_.getAvailablePaths(availBwNeeded);

			if (db.on())
				db.println("getLabelSet: obtained available paths for pathSize " + availBwNeeded);

			if (db.on())
				db.println("getLabelSet: paths.length = " + pathAvail.length);

			Set pathLabelsAvail = getAllHoNums(pathAvail, getBaseHo(p_));
			for (Iterator it = pathLabelsAvail.iterator(); it.hasNext();) {
				IHoNum ho = (IHoNum) it.next();

				// Now get the loNums if necessary
				if (checkLoAdits) {
					List los = HoLoFactory.getAllLoNums(ho.getFramingType(), circuitSize_);
					for (Iterator loIt = los.iterator(); loIt.hasNext();) {
						retVal.addLabel(HoLoFactory.createHoLoNum(ho, (ILoNum) loIt.next()));
					}
				} else {
					retVal.addLabel(ho);
				}
			}
		}

		if (db.on())
			db.println("getLabelSet: Returning " + retVal.size() + " Labels");
		return retVal;
	}

	public List getAvailableHoNumbers(int circuitSize_, int circuitType_) {
		ArrayList availLabels = new ArrayList();
		getAvailableHoNumbers(availLabels, circuitSize_, circuitType_);
		return availLabels;
	}

	public void getAvailableHoNumbers(java.util.Collection c_, int circuitSize_, int circuitType_) {
		ILabel lbl;

		// Get the intersected list.
		ILabelSet srcLs = getSrcLabelSet(circuitSize_, circuitType_);
		// Only labels present at both ends survive. srcLs is null when the source element is down,
		// in which case no labels are added.
		if (srcLs == null)
			return;
		srcLs.intersectSelf(getDstLabelSet(circuitSize_, circuitType_));
		TreeSet availLabels = new TreeSet();

		for (Iterator i = srcLs.getLabelSet().iterator(); i.hasNext();) {
			lbl = (ILabel) i.next();
			// HO-LO labels are reduced to their HO, and the TreeSet removes duplicates, so each HO
			// is reported once and in sorted order.
			if (lbl instanceof IHoNum) {
				availLabels.add(lbl);
			} else {
				availLabels.add(((IHoLoNum) lbl).getHoNum());
			}
		}

		c_.addAll(availLabels);
	}

	private List getAvailLoAdits(ICircuitSize size_) {
		List availLoAdits = new ArrayList();

		ILoAditModel[] srcLoAdits = getSrcLoAdits(size_);
		ILoAditModel[] dstLoAdits = getDstLoAdits(size_);

		Set availHoNums = null;

		if (isLOTunnel()) {
			availHoNums = new TreeSet();
			// A tunnel offers its source HO only when both ends still have an adit with capacity
			// on their own tunnel HO.
			if (getAllHoNums(srcLoAdits).contains(getSrcHo()) && getAllHoNums(dstLoAdits).contains(getDstHo())) {
				availHoNums.add(getSrcHo());
			}

		} else if (isLAP()) {
			availHoNums = new TreeSet();

			// A LAP offers the HO of its extendable end, source taking precedence; when neither
			// end is extendable it offers nothing.
			if (isSrcExtendable()) {
				availHoNums.add(getSrcHo());
			} else if (isDstExtendable()) {
				availHoNums.add(getDstHo());
			}
		} else {
			availHoNums = getCommonHoNums(srcLoAdits, dstLoAdits);
		}

		if (!availHoNums.isEmpty())
			availLoAdits.addAll(availHoNums);

		return availLoAdits;
	}

	/**
	 * This is a convenience method which returns Lo Adits (associated with a
	 * given <CODE> ICircuitSize </CODE>) for the source side of this link.
	 */
	protected ILoAditModel[] getSrcLoAdits(ICircuitSize size_) {
		return getLoAdits(getSrc(), getSrcEntityIndex(), size_);
	}

	/**
	 * Returns the source side Lo Adits regardless of circuit size.
	 */
	protected ILoAditModel[] getSrcLoAdits() {
		return getSrcLoAdits(null);
	}

	/**
	 * This is a convenience method which returns Lo Adits (associated with a
	 * given <CODE> ICircuitSize </CODE>) for the destination side of this link.
	 */
	protected ILoAditModel[] getDstLoAdits(ICircuitSize size_) {
		return getLoAdits(getDst(), getDstEntityIndex(), size_);
	}

	/**
	 * Returns the destination side Lo Adits regardless of circuit size.
	 */
	protected ILoAditModel[] getDstLoAdits() {
		return getDstLoAdits(null);
	}

	/**
	 * Returns the Lo Adits with capacity in the pool of the given element and
	 * entity index; for framing type 1, port group reservation is taken into
	 * account.
	 */
	protected ILoAditModel[] getLoAdits(INetElement el_, int entityIndex_, ICircuitSize size_) {
		final INodeModel nodeModel = el_.getNodeModel();
		ILoAditModel[] loAdits = aditsWithCapacity(nodeModel.getConnectionModels().getLoAditsInPool(getPool(el_, entityIndex_)),
				size_);
		if (nodeModel.getFramingType() == 1) {
			List availableLoAdits = new ArrayList();
			for (int i = 0; i < loAdits.length; i++) {
				ILoAditModel aLoAdit = loAdits[i];
				// XOR keeps an adit only when its reservation matches the port-grouping mode:
				// while a port group is in creation only reserved adits pass, otherwise only
				// unreserved ones pass.
				if (PortGrouping.getInstance().isInCreation() ^ !aLoAdit.isReservedForPortGroup())
					availableLoAdits.add(aLoAdit);
			}
			// The filtered array replaces the original only when something was dropped, so the
			// common case returns the array from aditsWithCapacity unchanged.
			if (availableLoAdits.size() != loAdits.length)
				loAdits = (ILoAditModel[]) availableLoAdits.toArray(new ILoAditModel[0]);
		}
		return loAdits;
	}

	/**
	 * Add all valid available lo labels (instances of <CODE> ILoNum </CODE>)
	 * to the <CODE> Collection </CODE> instance <CODE> c_ </CODE>.
	 */
	public void getAvailableLoNumbers(Collection c_, IHoNum ho_, int circuitSize_) {
		c_.addAll(this.getAvailableLoNumbers(ho_, circuitSize_));
	}

	/**
	 * @return List of available lo numbers
	 */
	public List getAvailableLoNumbers(IHoNum hoNum_, int circuitSize_) {
		return getAvailLoNums(hoNum_, false, circuitSize_);
	}

	/**
	 * @param hoNum_
	 *            the HO to look for lo numbers in
	 * @param checkTunnel_
	 *            whether LO tunnel and LAP links are to be rejected
	 * @param circuitSize_
	 *            the circuit size requested
	 * @return List of available lo numbers
	 */
	public List getAvailLoNums(IHoNum hoNum_, boolean checkTunnel_, int circuitSize_) {
		List retVal = new ArrayList();
		boolean foundLos = false;
		IHoNum hoSrc = hoNum_;
		IHoNum hoDst = hoNum_;

		if (db.on())
			db.println("getAvailLoNums: looking at link " + prettyString() + "srcExtensible = " + isSrcExtendable()
					+ " dstExtensible " + isDstExtendable());

		// Lap or tunnel links are not valid when checkTunnel_ is set.
		if (isLOTunnel() || isLAP()) {
			if (checkTunnel_) {
				if (db.on())
					db.println("getAvailLoNums: Tunnel is not a valid link");
				return retVal;
			}
			hoSrc = getSrcHo();
			hoDst = getDstHo();
		}

		ILoAditModel[] srcLoAdits = getSrcLoAdits();
		ILoAditModel[] dstLoAdits = getDstLoAdits();

		ILoAditModel aditSrc = (ILoAditModel) linearSearch(srcLoAdits, hoSrc, AditComparator.instance());
		ILoAditModel aditDst = (ILoAditModel) linearSearch(dstLoAdits, hoDst, AditComparator.instance());

		if (isLAP()) {
			// Get the list of los for the lap and return that to the caller
			short availBwNeeded;
			availBwNeeded = CircuitSize.getCircuitSize(circuitSize_).size2widthOfLoCircuit();
			if (isSrcExtendable()) {
				// On a LAP, aditSrc or aditDst can be null when the HO has no adit at that end. In
				// that case no LOs are added here.
				if (aditSrc != null)
					retVal.addAll(getAllLoNums(aditSrc.getAvailableLos(availBwNeeded)));
			} else if (isDstExtendable()) {
				if (aditDst != null)
					retVal.addAll(getAllLoNums(aditDst.getAvailableLos(availBwNeeded)));
			}

			if (!retVal.isEmpty()) {
				if (db.on())
					db.println("getAvailLoNums: " + retVal.size() + " Lo Numbers are available");
				foundLos = true;
			}
		}

		// When both ends have an adit on the HO, the result is the set of LOs free at both ends.
		// This runs even after the LAP branch, so its results add to the LAP list.
		if (aditSrc != null && aditDst != null) {
			// find the intersection of available los from the nodes
			short availBwNeeded;
			availBwNeeded = CircuitSize.getCircuitSize(circuitSize_).size2widthOfLoCircuit();

			Set availLos = AbstractNetLink.getCommonLoNums(aditSrc.getAvailableLos(availBwNeeded), aditDst
					.getAvailableLos(availBwNeeded));

			if (availLos != null) {
				retVal.addAll(availLos);
				if (db.on())
					db.println("getAvailLoNums: " + availLos.size() + " Lo Numbers are available");
				foundLos = true;
			}
		}

		// Fallback when no adit-based LOs were found: the HO is checked against free tunnel-sized
		// paths at each end. Duplicates can reach retVal, because it is a List.
		if (!foundLos) {
			// Default to checking paths and adding all of the available los.
			short noSts;
			ICircuitSize lotSize = CircuitSize.getLoTunnelSize(src.getNodeModel().getFramingType());
			int maxLoSize = lotSize.getEnum();
			noSts = CircuitSize.getCircuitSize(maxLoSize).size2widthOfHoCircuit();

			IPoolModel srcPool = getSrcPool();
			IPoolModel dstPool = getDstPool();

			IPathInfo[] paths = srcPool.getAvailablePaths(noSts);
			IPathInfo[] pathsDst = dstPool.getAvailablePaths(noSts);

			// Link type 4 is absent here, unlike in getLabelSet, so type 4 links get no path-based
			// fallback.
			if (getLinkType() == 1 || getLinkType() == 3 || getLinkType() == 9) {
				// If the ho is in the available paths then
				// return all los for this circuit size.
				IPathInfo path;

				// Check avail Ho's against paths
				path = (IPathInfo) linearSearch(paths, hoNum_, new PathInfoComparator(srcPool));
				IPathInfo pathDst = (IPathInfo) linearSearch(pathsDst, hoNum_, new PathInfoComparator(dstPool));

				// ends meet at a ho we are ok
				if ((path != null) && (pathDst != null)) {
					// Now get the all possible los
					retVal.addAll(HoLoFactory.getAllLoNums(hoNum_.getFramingType(), circuitSize_));
				}

				// The rest of the conditions below are satisfied by a lo at one
				// end.
				if ((aditSrc != null) && (pathDst != null)) {
					Set availLos = getAllLoNums(aditSrc.getAvailableLos(CircuitSize.getCircuitSize(circuitSize_)
							.size2widthOfLoCircuit()));

					if (availLos != null)
						retVal.addAll(availLos);
				}

				if ((path != null) && (aditDst != null)) {
					Set availLos = getAllLoNums(aditDst.getAvailableLos(CircuitSize.getCircuitSize(circuitSize_)
							.size2widthOfLoCircuit()));

					if (availLos != null)
						retVal.addAll(availLos);
				}
			}
		}

		if (db.on())
			db.println("getAvailLoNums: returning " + retVal.size() + " Lo Numbers");
		return retVal;
	}

	private static class AditComparator implements Comparator {
		static AditComparator instance_ = new AditComparator();

		static AditComparator instance() {
			return instance_;
		}

		/**
		 * @see java.util.Comparator#compare(Object, Object)
		 */
		public int compare(Object o1, Object o2) {
			IHoNum ho1, ho2;

			// Elements are compared by the HO their adit sits on, so linearSearch can match an
			// adit array against a bare IHoNum key.
			if (o1 instanceof ILoAditModel)
				ho1 = physicalHo((ILoAditModel) o1);
			else
				ho1 = (IHoNum) o1;

			if (o2 instanceof ILoAditModel)
				ho2 = physicalHo((ILoAditModel) o2);
			else
				ho2 = (IHoNum) o2;

			return holoComp.compare(ho1, ho2);
		}

		public boolean equals(Object anObj_) {
			return anObj_ instanceof AditComparator;
		}

	}

	private static class PathInfoComparator implements Comparator {
		IHoNum baseHo;

		public PathInfoComparator(IHoNum baseHo_) {
			baseHo = baseHo_;
		}

		public PathInfoComparator(IPoolModel pool_) {
			this(getBaseHo(pool_));
		}

		public int compare(Object o1, Object o2) {
			IHoNum h1, h2;

			// Path entries are turned into physical HOs relative to the pool's base HO, so the key
			// must be a physical HO as well.
			h1 = o1 instanceof IPathInfo ? physicalHo(baseHo, (IPathInfo) o1) : (IHoNum) o1;

			h2 = o2 instanceof IPathInfo ? physicalHo(baseHo, (IPathInfo) o2) : (IHoNum) o2;

			return holoComp.compare(h1, h2);
		}

		public boolean equals(Object anObj_) {
			return anObj_ instanceof PathInfoComparator;
		}

	}

	/**
	 * Values for lotProtectionType; only LOT_MIXED_PROTECTION is tested in this class.
	 */
	protected static interface ILotProtectionType {
		public static final int LOT_PROTECTION_UNDEFINED = 0;
		public static final int LOT_UNPROTECTED = 1;
		public static final int LOT_PROTECTED = 2;
		public static final int LOT_MIXED_PROTECTION = 3;
	}

}
