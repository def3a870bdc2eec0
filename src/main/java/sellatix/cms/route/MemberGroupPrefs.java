/*
 * Holds a per-member bandwidth value and a member count for one drop, and owns a single
 * MemberPrefs built with a back-reference to this group. Log and source lookups pass through to
 * the owning DropPrefs, and prettyString prints the group values followed by the member's own
 * text.
 */
package sellatix.cms.route;

import sellatix.cms.model.CircuitSize;
import sellatix.cms.topo.INetElement;

/**
 * Preferences for a group of members of a drop; currently holds the
 * preferences of a single member.
 *
 */
public class MemberGroupPrefs {
	private DropPrefs dropPrefs;
	private int memberBandwidth;
	private int numMembers;
	private MemberPrefs memberPrefs;

	public MemberGroupPrefs(DropPrefs preferences){
		dropPrefs = preferences;
		// Default bandwidth value, later passed to CircuitSize.getCircuitSize by prettyString.
		memberBandwidth = 29;
		numMembers = 1;
		memberPrefs = new MemberPrefs(this);
	}
	public MemberGroupPrefs(MemberGroupPrefs preferences,DropPrefs myDropPrefs){
		dropPrefs = myDropPrefs;
		memberBandwidth = preferences.memberBandwidth;
		numMembers = preferences.numMembers;
		// The copy is built with this new group rather than the source group, so it is tied to
		// myDropPrefs.
		memberPrefs = new MemberPrefs(preferences.memberPrefs,this);
	}
	
 	/**
 	 * Fixed at 1 whatever the bandwidth or member count.
 	 */
 	public int getGranularity(){
 		return 1;
 	}
	
 	public void setMemberBandwidth(int bandwidth){
 		memberBandwidth = bandwidth;
 	}
 	
 	public int getMemberBandwidth(){
 		return memberBandwidth;
 	}
	
 	public void setMemberCount(int mCount){
 		numMembers = mCount;
 	}
 	
 	public int getMemberCount(){
 		return numMembers;
 	}	
 	
	public MemberPrefs getMemberPrefs(){
		return memberPrefs;
	}	
	/**
	 * Only one MemberPrefs is held, so the active member is always that one.
	 */
	protected MemberPrefs getActiveMember(){
		return getMemberPrefs();
	}
	public RouteLog getLog(){
		return dropPrefs.getLog();
	}
	
	protected INetElement getSrc(){
		return dropPrefs.getSrc();
	}
	
	public String prettyString(){
		String groupPrefsString = "\n\t\tGroup Preferences: ";
		groupPrefsString += "\n\t\tNumber of members: " + getMemberCount();
		groupPrefsString += "\n\t\tEach Member Bandwidth: " + CircuitSize.getCircuitSize(getMemberBandwidth()).toString();
		groupPrefsString += getMemberPrefs().prettyString();
		return groupPrefsString;
	}
	
	public DropPrefs getDropPrefs(){
		return dropPrefs;
	}
}
