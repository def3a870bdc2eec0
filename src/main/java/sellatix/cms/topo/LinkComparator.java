package sellatix.cms.topo;

import sellatix.util.ComparisonUtil;
import sellatix.util.HoLoComparator;

import java.util.Comparator;

/**
 * Sort by source element, then link type, src link id and src HO number,
 * then by destination element, dst link id and dst HO number,
 * then by SDCC flag and finally by unique server trail id.
 */
public class LinkComparator implements java.util.Comparator
{
    /**
     * A single shared comparator instance used for the HO number tie breaks below.
     */
    static HoLoComparator holoComp = HoLoComparator.instance ();
   /**
    * returns 0 if the two elements are equal to each other.  
    * returns a negative value if element 1 comes before element 2
    * returns a positive value if element 1 comes after element 2
    */
   public int compare (Object obj1, Object obj2) 
   {
      if (obj1 == null && obj2 == null) {
         return (0); // equals
      }
      
      if (obj1 == null) {
         return (-1);
      }
      
      if (obj2 == null) {
         return (1);
      }
      
      NetLinkComparatorKey key1 = (NetLinkComparatorKey)obj1;
      NetLinkComparatorKey key2 = (NetLinkComparatorKey)obj2;
      
      int node1 = key1.getSrc ().getNodeId ();
      int node2 = key2.getSrc ().getNodeId ();
      int hash1 = key1.getSrc ().hashCode ();
      int hash2 = key2.getSrc ().hashCode ();
      
      
      // Whether two elements differ is decided by node id, but their order comes from hashCode. If
      // node ids differ and hash codes are equal, 0 is returned, so that pair counts as equal.
      if (node1 != node2)
         return ComparisonUtil.compare (hash1, hash2);
                  
      node1 = key1.getLinkType ();
      node2 = key2.getLinkType ();
      
      // Link type 0 on either side skips this step, so typed and untyped links then compare on the
      // later fields.
      if (key1.getLinkType () != 0 && key2.getLinkType () != 0  && 
          node1 != node2)
         return ComparisonUtil.compare (node1, node2);
      

      // A link id of -1 means none is set, so the entity index is used instead. For example, link
      // id -1 with entity index 5 sorts as 5.
      if (key1.getSrcLinkId () != -1)
         node1 = key1.getSrcLinkId ();
      else
         node1 = key1.getSrcEntityIndex ();
      
      if (key2.getSrcLinkId () != -1)
         node2 = key2.getSrcLinkId ();      
      else
         node2 = key2.getSrcEntityIndex ();
      
      if (node1 != node2)
         return ComparisonUtil.compare (node1, node2);

      int holoRet = holoComp.compare (key1.getSrcHo (), key2.getSrcHo ());
      
      if (holoRet != 0)
          return holoRet;
      
      node1 = key1.getDst ().getNodeId ();
      node2 = key2.getDst ().getNodeId ();
      
      hash1 = key1.getDst ().hashCode ();
      hash2 = key2.getDst ().hashCode ();
      
      if (node1 != node2)
         return ComparisonUtil.compare (hash1, hash2);
      
      if (key1.getDstLinkId () != -1)
         node1 = key1.getDstLinkId ();
      else
         node1 = key1.getDstEntityIndex ();
      
      if (key2.getDstLinkId () != -1)
         node2 = key2.getDstLinkId ();
      else
         node2 = key2.getDstEntityIndex ();
      
      if (node1 != node2)
         return ComparisonUtil.compare (node1, node2);
      
      holoRet = holoComp.compare (key1.getDstHo (), key2.getDstHo ());
      
      if (holoRet != 0)
          return holoRet;
      
      int sdcc1 = key1.isSdccLink () ? 1 : 0;
      int sdcc2 = key2.isSdccLink () ? 1 : 0;
      
      if (sdcc1 != sdcc2) return ComparisonUtil.compare (sdcc1, sdcc2);
      
      if (key1.getServerTrailId () == null && key2.getServerTrailId () == null)
          return 0;
      // A missing server trail id counts as uniqueId 0, so a null id equals a trail whose uniqueId
      // is 0.
      int uid1 = 0, uid2 = 0;
      if (key1.getServerTrailId () == null)
          uid1 = 0;
      else
          uid1 = key1.getServerTrailId ().getUniqueId ();
      
      if (key2.getServerTrailId () == null)
          uid2 = 0;
      else
          uid2 = key2.getServerTrailId ().getUniqueId ();

          if (uid1 == uid2)
              return 0;
          return ComparisonUtil.compare (uid1, uid2);
   }
   
}
