package sellatix.cms.route;

import sellatix.cms.topo.INetElement;

import java.util.Iterator;
import java.util.LinkedList;

public class AutoRouteRequestor implements IRouteRequestor {
    private RoutePrefs prefs;

    /**
     * Creates a new Auto Route Requestor. Initializes DRI prefs if the
     * DebugLog provides them
     * @param prefs
     */
    public AutoRouteRequestor(RoutePrefs prefs) {
        this.prefs = prefs;

        // This constructor sets the shared prefs object's DRI node prefs itself. The two-argument
        // constructor skips that step.
        if (DebugLog.instance().driPrefs != null)
            prefs.getActiveMember().setDriNodePrefs(DebugLog.instance().driPrefs);
    }
    
    public AutoRouteRequestor(RoutePrefs prefs, boolean localized)
    {
    	this.prefs = prefs;
    }

    public CircuitPath getCircuitPath() throws NoRoute 
    {
    	VcatFilter vcatFilter;
    	CircuitPath circuitPath = null;
    	
        // getCircuitPath works on a copy so that the adjacency extractor it installs does not
        // change the caller's prefs. computeReachableNodes does change them.
        RoutePrefs myPrefs = new RoutePrefs(prefs);

        myPrefs.getLog().getDebugLog().info("AutoRR: " + myPrefs.prettyString());

    	myPrefs.setAdjacencyExtractor(new AutoAdjacencyExtractor(myPrefs));

        vcatFilter = new VcatFilter(myPrefs, this);
        
        try {

        circuitPath = vcatFilter.getCircuitPath();

        } catch (NoRoute e) {
        	throw new NoRoute ("No Route Found with Given Requirements", e.getDetailedLog());
        }

        myPrefs.getLog().getDebugLog().info("Auto RR: Complete Circuit Path: " 
        		+ circuitPath.prettyString());
        
        return circuitPath;
        
    }
    
    
    /**
     * Computes a set of reachable nodes with no any particular 
     * requirements
     * @return An array of INetElements
     */
    public INetElement[] computeReachableNodes(){
        
        AutoAdjacencyExtractor aAE = new AutoAdjacencyExtractor(this.prefs);
        prefs.setAdjacencyExtractor(aAE);
        
        //Determine the prefs here:
        prefs.setPathProt(8);
        prefs.setTsi(true);
        prefs.setOptimalPath(false);
        prefs.setAllTypesLabels(true);
        
        //First member prefs        
        prefs.getActiveDropPrefs().setCommonFiber(false);
        prefs.getActiveDropPrefs().getFirstMemberGroupPrefs().setMemberCount(1);
        
        prefs.getLog().getDebugLog().info(prefs.prettyString());
        
        VcatFilter vcatFilter = new VcatFilter(prefs, this);
        return vcatFilter.getReachableNodes();
    }
    
    
	public static LinkedList computeCircuitPathSegments(LinkedList pathSpans) 
	{
		LinkedList segments = new LinkedList();
		PathSegment segment = null;
		LinkedList segSpans = new LinkedList();
		  
	    NetLinkSpan span2 = null;
	 		    
		for(Iterator i = pathSpans.iterator();i.hasNext();) {
			NetLinkSpan span1 = (NetLinkSpan)(i.next());
			// A new segment starts at the first span and at each change in protection type.
			// Example: unprotected, unprotected, protected, unprotected gives 3 segments.
			if((span2 == null) || 
					(span2.getLink().getProtectionType() != span1.getLink().getProtectionType())) {
				//Find a break between protected and unprotected segments
				//Add the segment to the list of segments
				if(segment!=null) {
					segment.setPrimary(segSpans);
					segments.add(segment);
				}
				segment = new PathSegment(); //allocate path segment
				segSpans = new LinkedList(); //clear spans from previous segment
			}
			
			//Add current span to the segment
			segSpans.add(span1);
			span2 = span1;
		}
		
		//Add the last segment
		if(segment!=null) {
			segment.setPrimary(segSpans);
			segments.add(segment);
		}
		
		
		return segments;
	}
    
}
