package sellatix.cms.route;

import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * The path that connects two members.  An <code>MemberPath</code> consists of a 
 * series of <code>PathSegment</code>, which is a pair of nodes that are cross-connected
 * end-to-end.
 * 
 *
 */
public class MemberPath {
	
	private DropPath dropPath;
	private LinkedList pathSegments;
	private MemberPrefs memberPrefs;
	
	public MemberPath(DropPath dp){
		dropPath = dp;
		pathSegments = new LinkedList();
	}
	
	public void addPathSegments(LinkedList segments){
		for(Iterator i=segments.iterator(); i.hasNext();){
			PathSegment segment = (PathSegment) i.next();
			addPathSegment(segment);
		}
	}
	public void addPathSegment(PathSegment segment){
		pathSegments.add(segment);
	}
	
	public LinkedList getPathSegments(){
		return pathSegments;
	}
	
	public LinkedList getSpans(){
		LinkedList spans = new LinkedList();
		for(Iterator i=pathSegments.iterator(); i.hasNext();){
			PathSegment segment = (PathSegment) i.next();
			spans.addAll(segment.getPrimary());
			spans.addAll(segment.getAlternate());
			spans.addAll(segment.getDri());
		}
		return spans;
	}
	
	/**
	 * attempt to find a segment to put the alternate path.
	 * If it is not put there, then add this as a new secondary segment
	 * 
	 * @param preferredPath
	 */
	public void updatePathSegment(MemberPath preferredPath){
		// he has the desired endpoints
		PathSegment preferred = (PathSegment) preferredPath.getPathSegments().getFirst();
		// DRI peers of the preferred endpoints, used as a second way to match a segment; either
		// may be null.
		INetElement preferredDriSrc = dropPath.getCircuitPath().getRoutePrefs().getActiveMember().findDriPeer(preferred.getSrc());
        INetElement preferredDriDst = dropPath.getCircuitPath().getRoutePrefs().getActiveMember().findDriPeer(preferred.getDst());
		
		boolean foundSegment = false;
		// Only the first matching segment gets the alternate.
		for(Iterator i=getPathSegments().iterator(); i.hasNext() && !foundSegment;){
			PathSegment segment = (PathSegment) i.next();
			// found a segment in the path
			if (segment.getSrc()==preferred.getSrc() || segment.getDst()==preferred.getDst()){
				// set the alternate path in the SNCP
				segment.setAlternate(preferred.getPrimary());
				foundSegment = true;
			} else if ((preferredDriSrc!=null&&segment.getSrc().equals(preferredDriSrc))&&(preferredDriDst!=null&&segment.getDst().equals(preferredDriDst))){
				// the segment ends at the DRI peers of the preferred endpoints
				segment.setAlternate(preferred.getPrimary());
				foundSegment = true;
			}
		}
		
		// we didn't find a segment, so add this as a new one
		if (!foundSegment){
			// No segment matched, so the preferred segment is added as a new one, primary path
			// included.
			addPathSegment(preferred);
		}
	}
	
	/**
	 * attempt to find a valid segment whose primary path terminates at either endpoint 
	 * of the dayisy-linked segment. If so, add the dri
	 * 
	 * @param preferredPath
	 */
	public void addDriPathSegment(MemberPath preferredPath){
		// Only the first segment of the preferred path is used; an empty path throws
		// NoSuchElementException.
		PathSegment preferred = (PathSegment) preferredPath.getPathSegments().getFirst();
		boolean foundDri = false;
		// I will find a valid primary endpoint that they touch
		INetElement ringPeer = preferred.getSrc();
		for(Iterator i=getPathSegments().iterator(); i.hasNext() && !foundDri;){
			PathSegment segment = (PathSegment) i.next();
			// found a segment in the path listed by the daisy-linked circuit
			for (Iterator l = segment.getPrimaryLinks().iterator(); l.hasNext() && !foundDri;) {
				INetLink link = (INetLink) l.next();
				// The first primary link touching the peer on either end gets the DRI; if no link
				// touches it, the path stays unchanged.
				if (link.getSrc().equals(ringPeer) || link.getDst().equals(ringPeer)){
					// set the dri path in the SNCP
					segment.setDri(preferred.getPrimary());
					foundDri = true;
				}
			}
		}
	}

    /**
     * attempt to find a valid segment whose primary path touches either endpoint
     * of the dri path. If so, add the dri secondary segment
     * 
     * @param preferredPath
     */
    public void addBlsrDriSecondary(MemberPath preferredPath){
        
        PathSegment preferred = (PathSegment) preferredPath.getPathSegments().getFirst();
        boolean foundDri = false;
        // I will find a valid primary endpoint that they touch
        INetElement ringPeer1 = preferred.getSrc();
        INetElement ringPeer2 = preferred.getDst();
        for(Iterator i=getPathSegments().iterator(); i.hasNext() && !foundDri;){
            PathSegment segment = (PathSegment) i.next();
            // found a segment in the path listed by the daisy-linked circuit
            for (Iterator l = segment.getPrimaryLinks().iterator(); l.hasNext() && !foundDri;) {
                INetLink link = (INetLink) l.next();
                // Either end of the preferred segment may touch either end of a primary link.
                if (link.getSrc().equals(ringPeer1) || link.getDst().equals(ringPeer1) || link.getSrc().equals(ringPeer2) || link.getDst().equals(ringPeer2)){
                    // set the dri path in the SNCP
                    segment.setDri(preferred.getPrimary());
                    foundDri = true;

                }
            }
        }
        
    }


	public void setMemberPrefs(MemberPrefs prefs){
		memberPrefs = prefs;
	}
	public MemberPrefs getMemberPrefs(){
		return memberPrefs;
	}
	public String prettyString(){
		String pathString = "\n\t\tMember Path: ";
		for(Iterator i=pathSegments.iterator(); i.hasNext();){
			PathSegment segment = (PathSegment) i.next();
			pathString += segment.prettyString();
		}
		
		return pathString;
	}
}
