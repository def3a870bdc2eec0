/*
 * Groups the member paths that make up one drop of a circuit path and gives combined views across
 * them. The span and path-segment getters concatenate the lists of every member in insertion
 * order. The three merge methods pair members by position with another DropPath and pass each pair
 * to MemberPath. When the two member counts differ, they do nothing.
 */
package sellatix.cms.route;

import java.util.Iterator;
import java.util.LinkedList;

public class DropPath {
	private CircuitPath circuitPath;
	/**
	 * Raw list of MemberPath objects. Its order matters, because the merge methods pair members by
	 * index.
	 */
	private LinkedList memberPaths;
	
	public DropPath(CircuitPath circuitPath) {
		this.circuitPath = circuitPath;
		memberPaths = new LinkedList();
	}
	
	protected CircuitPath getCircuitPath() {
		return circuitPath;
	}
	
	public void addMemberPath(MemberPath memberPath) {
		memberPaths.add(memberPath);
	}
	
	public void addMemberPaths (LinkedList memberPaths) {
		this.memberPaths.addAll(memberPaths);
	}

	/**
	 * Returns the stored list itself, so changes made by callers alter this drop path.
	 */
	public LinkedList getMemberPaths() {
		return memberPaths;
	}
	
	/**
	 * The returned list combines the spans for 
	 * all the members in this dropPath.
	 */
	public LinkedList getSpans() {
		LinkedList list = new LinkedList();
		Iterator it = memberPaths.iterator();
		while (it.hasNext()) {
			MemberPath memberPath = (MemberPath) it.next();
			list.addAll(memberPath.getSpans());
		}
		return list;
	}
	
    /*
     *  This extracts the primary links of each segment of the first member path 
     */
	protected LinkedList getMemberSegments() {
		LinkedList segments = new LinkedList();
		
		// Only the first member path is read. The result has one entry per segment, each entry
		// being that segment's primary links.
		MemberPath memberPath = (MemberPath) memberPaths.iterator().next();
		if (memberPath != null) {
			Iterator in = memberPath.getPathSegments().iterator();
			while(in.hasNext()) {
				PathSegment pathSegment = (PathSegment) in.next();
				segments.add( pathSegment.getPrimaryLinks() );
			}
		}
		return segments;
	}
	
	public LinkedList getPathSegments() {
		LinkedList list = new LinkedList();
		Iterator it = memberPaths.iterator();
		while (it.hasNext()) {
			MemberPath memberPath = (MemberPath) it.next();
			list.addAll(memberPath.getPathSegments());
		}
		return list;
	}
	
	/**
	 * Updates the PathSegments of the oldPath with PathSegments
	 * from newPath
	 */
	public void updatePathSegments (DropPath newPath) {
		DropPath oldPath = this;
		// A count mismatch returns quietly and leaves this path unchanged. Example: 2 members here
		// and 3 in newPath means no segment is updated.
		if (oldPath.memberPaths.size() != newPath.memberPaths.size())
			return;
		for (int i = 0; i < oldPath.memberPaths.size(); i++) {
			MemberPath oldMemPath = (MemberPath)oldPath.memberPaths.get(i);
			MemberPath newMemPath = (MemberPath)newPath.memberPaths.get(i);
			oldMemPath.updatePathSegment(newMemPath);
		}
	}
	
	public void addDriSegment (DropPath newPath) {
		DropPath oldPath = this;
		// Same positional pairing as updatePathSegments; each pair is handed to addDriPathSegment.
		if (oldPath.memberPaths.size() != newPath.memberPaths.size())
			return;
		for (int i = 0; i < oldPath.memberPaths.size(); i++) {
			MemberPath oldMemPath = (MemberPath)oldPath.memberPaths.get(i);
			MemberPath newMemPath = (MemberPath)newPath.memberPaths.get(i);
			oldMemPath.addDriPathSegment(newMemPath);
		}
	}
	
	public void addBlsrDriSecondary (DropPath newPath) {
		DropPath oldPath = this;
		// Same positional pairing again; each member pair is merged by
		// MemberPath.addBlsrDriSecondary.
		if (oldPath.memberPaths.size() != newPath.memberPaths.size())
			return;
		for (int i = 0; i < oldPath.memberPaths.size(); i++) {
			MemberPath oldMemPath = (MemberPath)oldPath.memberPaths.get(i);
			MemberPath newMemPath = (MemberPath)newPath.memberPaths.get(i);
			oldMemPath.addBlsrDriSecondary(newMemPath);
		}
	}
	
	public String prettyString() {
		String s = "\n\tDrop Path:";
		// Each member's text is appended after the header, in list order.
		Iterator it = memberPaths.iterator();
		while (it.hasNext()) {
            MemberPath memberPath = (MemberPath) it.next(); 
            s += memberPath.prettyString();
		}
		return s;
	}
}
