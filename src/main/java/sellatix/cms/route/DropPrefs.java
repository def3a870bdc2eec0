package sellatix.cms.route;

import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;

import java.util.Iterator;
import java.util.LinkedList;

/**
 *  contains preferences applicable for one dropNode
 */
public class DropPrefs {
	/**
	 * dropNe is applicable for all members in the default member group.
	 */
	private INetElement dropNe;
	/** 
	 * A secondary drop may optionally be specified for every member group.
	 */
    private INetElement secondaryDropNe;
    /**
     * Indicates whether all members in the Drop are traversing the same
     * span to reach the drop. This applies only to circuits being created
     * between two SONET nodes.
     */
    private boolean commonFiber;
    /**
     * List of MemberGroupPreferences specifying set of members with common bandwidth.
     * There should be at least one group.
     */
    private LinkedList memberGroupPrefs;
    private MemberGroupPrefs activeMemberGroupPrefs;
    
    // Provides access to global parameters.
	private RoutePrefs routePrefs; 
    
	public DropPrefs(RoutePrefs routePrefs, boolean bSingleGroup) {
		// Starts from a single default group that is also the active one, which
		// getFirstMemberGroupPrefs relies on.
		this(routePrefs);
        MemberGroupPrefs memberGroupPrefs = new MemberGroupPrefs(this);
        this.memberGroupPrefs.add(memberGroupPrefs);
        activeMemberGroupPrefs = memberGroupPrefs;
	}
	
	public DropPrefs (RoutePrefs routePrefs) {
        this.routePrefs = routePrefs;
        memberGroupPrefs = new LinkedList();
        commonFiber = true; // default.
	}
    
	/**
	 * Copy Constructor.
	 * Creates a new copy of the supplied DropPrefs 
	 */
	public DropPrefs (DropPrefs dropPrefs, RoutePrefs routePrefs) {
        // routePrefs are not copied; the supplied routePrefs are used.
        this.routePrefs = routePrefs;
		this.dropNe = dropPrefs.dropNe;
		this.secondaryDropNe = dropPrefs.secondaryDropNe;
		this.commonFiber = dropPrefs.commonFiber;
		memberGroupPrefs = new LinkedList();
		Iterator in = dropPrefs.memberGroupPrefs.iterator();
		while (in.hasNext()) {
            MemberGroupPrefs newMemberPrefs = new MemberGroupPrefs(
                    (MemberGroupPrefs) in.next(), this);
	        memberGroupPrefs.add(newMemberPrefs);
	        activeMemberGroupPrefs = newMemberPrefs; // will finally set to last.
		}
	}
	
	/**
	 * The drop applies to all member groups for the drop as a
	 * whole.
	 */
	public void setDrop(INetElement dropNe) {
		this.dropNe = dropNe;
	}
	public INetElement getDrop() {
		return dropNe;
	}

	/**
	 * Secondary drop applies to all member groups (As a whole)
	 */
	public void setSecondaryDrop(INetElement secondaryDropNe) {
		this.secondaryDropNe = secondaryDropNe;
	}
	public INetElement getSecondaryDrop() {
		return secondaryDropNe;
	}
	
	/**
	 * commonFiber applies to all member groups.
	 * applies only to packet cards on sonet nodes.
	 */
	public void setCommonFiber(boolean commonFiber) {
		this.commonFiber = commonFiber;
	}
	public boolean isCommonFiber() {
		return commonFiber;
	}
	
	public void addMemberGroupPrefs(MemberGroupPrefs memberGroupPrefs) {
		this.memberGroupPrefs.add(memberGroupPrefs);
	}

	public LinkedList getMemberGroupPrefs() {
		return memberGroupPrefs;
	}

	/**
	 * Sets the memberGroupPrefs.
	 * Does not directly store the passed list of memberPrefs
	 * but copies the values into the existing list of MemberPrefs.
	 */
	public void setMemberGroupPrefs (LinkedList memberGroupPrefs) {
		// Clears first, so passing this object's own list empties it before iterating; the copies
		// are owned by this DropPrefs.
		this.memberGroupPrefs.clear();
		Iterator in = memberGroupPrefs.iterator();
		while(in.hasNext()) {
			MemberGroupPrefs newPrefs = new MemberGroupPrefs(
					(MemberGroupPrefs) in.next(), this);
			this.memberGroupPrefs.add(newPrefs);
			activeMemberGroupPrefs = newPrefs;
		}
	}
	
	public MemberGroupPrefs getActiveMemberGroupPrefs() {
		return activeMemberGroupPrefs;
	}
	
	public MemberGroupPrefs getFirstMemberGroupPrefs() {
		// Throws NoSuchElementException when no group has been added.
		return (MemberGroupPrefs) memberGroupPrefs.getFirst();
	}
	
	protected void setActiveMemberGroupPrefs(MemberGroupPrefs activeMemberGroupPrefs) {
		this.activeMemberGroupPrefs = activeMemberGroupPrefs;
	}

	public RouteLog getLog() {
		return (routePrefs.getLog());
	}
	
	// Gets source Node from routePrefs   
	protected INetElement getSrc() {
		return routePrefs.getSrc();
	}
	
    
    /*
     * Method performs all the required tests to check whether
     * the specified Link is usable as dropTerminatingLink 
     * Exception is thrown if any of the tests fails.
     */
    
    public void isUsable (INetLink link) throws xLinkNotUsable {
        // Checks run only for more than one member group sharing a common fiber; otherwise every
        // link is accepted.
        if (memberGroupPrefs.size() > 1) {
            if (isCommonFiber()) {
        		boolean cardProtection = false;
                boolean anyProtection = false;
                int anyProtectionCount = 0;
        		int cardProtectionCount = 0;
        		
                // Find out which groups specify card protection
                // and any protection, and their member counts.
                Iterator in = memberGroupPrefs.iterator();
                while (in.hasNext()) {
                    MemberGroupPrefs mgPrefs = (MemberGroupPrefs) in.next();
                    MemberPrefs mPrefs =mgPrefs.getMemberPrefs();
        			// Protection 4 in a group's member prefs counts as card protection and 6 as
        			// any protection; if several groups match, the last one's member count wins.
        			if (mPrefs.getPathProtection() == 4) {
                        cardProtection = true;
                        cardProtectionCount = mgPrefs.getMemberCount();
                    }
        			if (mPrefs.getPathProtection() == 6) {
                        anyProtection = true;
                        anyProtectionCount = mgPrefs.getMemberCount();
                    }
                }
        		// Without an any-protection group there is no shared-span constraint to check.
        		if (!(anyProtection == true)) 
                    return;
        		// At least one link (Card/Blsr for Any protection) 
                // must be unused
        		// Blsr/Blsr, Pca/Blsr(Corr Blsr is available)
        		if (link.getProtectionType() == 4 ||
        				link.getProtectionType() == 6)
        			throw (new xLinkNotUsable(
                            "DropPrefs: 4F BLSR/PCA link is not allowed"));
        		// For protection types 0 and 5 the counterpart link must have enough labels free
        		// at both ends for the groups riding it, so the protection has somewhere to go.
        		if (link.getProtectionType() == 0 || 
                        link.getProtectionType() == 5) {
        			// check for BLSR/PCA link
        			INetLink counterPartLink = link.getCounterpartLink();
        			if (counterPartLink == null)
        				throw new xLinkNotUsable(
                                "DropPrefs:  Corresponding BLSR/PCA counterPart" +
                                        "link does not exist");
                    // labels on corresponding link.
                    MemberGroupPrefs memberGroupPrefs = getFirstMemberGroupPrefs();
       				// Label sets use the first group's member bandwidth for every group.
       				ILabelSet cpLabelSet = counterPartLink.getSrcLabelSet(
                            memberGroupPrefs.getMemberBandwidth(), 
                            routePrefs.getCircuitType());
       				if (cpLabelSet == null)
       					throw new xLinkNotUsable(
                                "DropPrefs: Null srcLabelSet ");
       				ILabelSet cpDstLabelSet = counterPartLink.getDstLabelSet(
                            memberGroupPrefs.getMemberBandwidth(), 
                            routePrefs.getCircuitType());
       				if (cpDstLabelSet == null)
       					throw new xLinkNotUsable(
                                "DropPrefs: Null dstLabelSet ");
        			// Narrows the source label set in place to labels free at both ends; for
        			// example 8 free at the source and 5 of them free at the destination leaves 5.
        			cpLabelSet.intersectSelf(cpDstLabelSet);
        			if (link.getProtectionType() == 0) {
                        // A type 0 link is checked against the card-protection count, a type 5
                        // link against the any-protection count.
                        if (cpLabelSet.size() < cardProtectionCount)
                            throw new xLinkNotUsable(
                                "DropPrefs: " + cardProtectionCount + 
                                " Labels are not available on the" +
                                " corresponding PCA link" );
        			} else {
                        if (cpLabelSet.size() < anyProtectionCount)
                            throw new xLinkNotUsable(
                                "DropPrefs: " + anyProtectionCount + 
                                " Labels are not available" +
                                " on the corresponding BLSR link");
        			}
        			return;
        		}
            }
        }
    }
	
	protected String prettyString() {
		String prefsStr = "\n\t\tDrop Preferences: " + "Drop Node: ";
		if (getDrop() != null)
			prefsStr += getDrop().prettyString();
		if (getSecondaryDrop() != null) {
			prefsStr += "\n\t\tSecondaryDrop Node: ";
			prefsStr += getSecondaryDrop().prettyString();
		}
		prefsStr += "\n\tCommonFiber = " + isCommonFiber();
		int count = 1;
		for (Iterator in = getMemberGroupPrefs().iterator(); in.hasNext(); ) {
			MemberGroupPrefs memberGroupPrefs = (MemberGroupPrefs) in.next();
			prefsStr += "\nMember Group Number: " + count++;
			prefsStr += memberGroupPrefs.prettyString();
		}
		return prefsStr;
	}
    
    public RoutePrefs getRoutePrefs() {
        return routePrefs;
    }
}
