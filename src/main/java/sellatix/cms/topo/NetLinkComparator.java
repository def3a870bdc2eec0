/*
 * Orders network links for sorting: nulls come first, objects that are not links come after links,
 * and two links are compared key by key from source to destination, stopping at the first key that
 * differs. The source side is compared by element, then by link id for virtual links or entity
 * index otherwise, then by HO number through the shared HoLoComparator. The destination side
 * repeats those three steps, followed by the SDCC flag and the server trail identity. A result of
 * zero means every one of those keys matched.
 */
package sellatix.cms.topo;

import sellatix.util.ComparisonUtil;
import sellatix.util.HoLoComparator;

import java.util.Comparator;

public class NetLinkComparator implements Comparator 
{
	/**
	 * A single HoLoComparator shared by every instance and set once when the class loads.
	 */
	static HoLoComparator holoComp;
	static
	{
		holoComp = HoLoComparator.instance();
	}
	 
	public NetLinkComparator()
	{
	}
	
	/**
	 * Returns a negative number, zero, or a positive number as the first
	 * argument is less than, equal to, or greater than the second.
	 */
    public int compare(Object obj1, Object obj2)
    {
	    // Nulls sort before any non-null object, and two nulls compare equal.
	    if (obj1 == null && obj2 == null) return 0;
	    if (obj1 == null) return -1;
	    if (obj2 == null) return 1;

	    // Any object that is not an INetLink is placed after a link, with a console message naming
	    // which argument failed.
	    if (!(obj1 instanceof INetLink))
	    {
	    	System.out.println("obj1 not instanceof INetLink");
	        return 1;
	    }
	    if (!(obj2 instanceof INetLink))
	    {
	    	System.out.println("obj2 not instanceof INetLink");
	        return -1;
    	}
	
   	    INetLink link1 = (INetLink)obj1;
   	    INetLink link2 = (INetLink)obj2;
	
   	    int srcNodeId1 = link1.getSrc().getNodeId();
   	    int srcNodeId2 = link2.getSrc().getNodeId();
        
	    int srcElemId1 = link1.getSrc().hashCode();
	    int srcElemId2 = link2.getSrc().hashCode();

        // When the source node ids differ, the order comes from the source elements' hash codes
        // rather than from the node ids themselves.
        if (srcNodeId1 != srcNodeId2)
	    {
	       	return ComparisonUtil.compare(srcElemId1,srcElemId2);
	    }
	    
	    int srcLinkId1 = -1;
	    int srcLinkId2 = -1;
	    
	    // Virtual links are keyed by link id and others by entity index, so a virtual link and a
	    // non-virtual link can tie here when those numbers coincide.
	    if(link1.isVirtual())
		{
        	srcLinkId1 = link1.getSrcLinkId();
		}
        else
        {
			srcLinkId1 = link1.getSrcEntityIndex();
        }
        
        if(link2.isVirtual())
		{
			srcLinkId2 = link2.getSrcLinkId();        	
		}
        else
		{
			srcLinkId2 = link2.getSrcEntityIndex();
        }
		
	    if (srcLinkId1 != srcLinkId2)
	    {
		   return ComparisonUtil.compare(srcLinkId1,srcLinkId2);
	    }

	    int res = holoComp.compare(link1.getSrcHo(), link2.getSrcHo());
	    if(res != 0)
	    {
	    	return res;
	    }

        int dstNodeId1 = link1.getDst().getNodeId();
        int dstNodeId2 = link2.getDst().getNodeId();
        
        int dstElemId1 = link1.getDst().hashCode();
        int dstElemId2 = link2.getDst().hashCode();

        if (dstNodeId1 != dstNodeId2)
        {
            return ComparisonUtil.compare(dstElemId1,dstElemId2);
        }
        
        int dstLinkId1 = -1;
        int dstLinkId2 = -2;
        
        if(link1.isVirtual())
        {
        	dstLinkId1 = link1.getDstLinkId();
        }
        else
        {
        	dstLinkId1 = link1.getDstEntityIndex();
        }
        
        if(link2.isVirtual())
        {
        	dstLinkId2 = link2.getDstLinkId();        	
        }
        else
        {
        	dstLinkId2 = link2.getDstEntityIndex();
        }
		
        if (dstLinkId1 != dstLinkId2)
        {
           return ComparisonUtil.compare(dstLinkId1,dstLinkId2);
        }

        
        res = holoComp.compare(link1.getDstHo(), link2.getDstHo());
        if(res != 0)
        {
        	return res;
        }

       	// A non-SDCC link sorts before an SDCC link: for example, link1 SDCC and link2 not gives 1
       	// - 0 = 1.
       	int src = link1.isSdccLink() ? 1 : 0;
        int dst = link2.isSdccLink() ? 1 : 0;
        if (src != dst)
        {
        	return src - dst;
        }//else sdcc links are equal(same src and dst elements and interfaces), neither might have a nth

        // Both links are cast only when both are server trails; otherwise a server trail
        // sorts after a link that is not one.
        if (link1.isServerTrail() && link2.isServerTrail())
        {
        	res = compServerTrails((ServerTrailLink)link1, (ServerTrailLink)link2);
        }
        else
        {
        	res = ComparisonUtil.compare(link1.isServerTrail(), link2.isServerTrail());
        }
        if(res != 0)
        {
        	return res;
        }
        else        
		{
      		return 0;
		}
    }
    
    /**
     * Orders server trails by unique id, treating a missing id as 0; for ids 5 and 3 the result is
     * 5 - 3 = 2, so the first sorts after.
     */
    private int compServerTrails(ServerTrailLink l1, ServerTrailLink l2)
    {
    	int id1 = 0;
    	if(l1.getServerTrailId() != null ) id1 = l1.getServerTrailId().getUniqueId();
    	
    	int id2 = 0;
    	if(l2.getServerTrailId() != null ) id2 = l2.getServerTrailId().getUniqueId();
    	
    	return id1 - id2;
    }
}
