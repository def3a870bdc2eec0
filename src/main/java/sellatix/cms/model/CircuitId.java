/*
 * Identifies a circuit by its node id plus a unique part. Ordering and equality use both, packed
 * into one long, with the node id in the high 32 bits.
 */
package sellatix.cms.model;

import sellatix.util.ComparisonUtil;

public class CircuitId
  implements ICircuitId,
    Comparable
{
  protected int nodeId;
  protected IUniqueCktIdPart uniquePart;
  
  /**
   * Leaves uniquePart null, so it must be set before longValue, compareTo or hashCode is called.
   */
  public CircuitId(){
  }

  public CircuitId(int nodeId, int cktId){
    this.nodeId = nodeId;
    uniquePart = new UniqueCktIdPart(cktId);
  }

  public CircuitId(int nodeId, IUniqueCktIdPart uniquePart){
    this.nodeId = nodeId;
    this.uniquePart = uniquePart;
  }

  public int getNodeId(){
    return nodeId;
  }

  public void setNodeId(int nodeId){
    this.nodeId = nodeId;
  }

  public IUniqueCktIdPart getUniquePart() {
    return uniquePart;
  }

  public void setUniquePart(IUniqueCktIdPart uniquePart) {
    this.uniquePart = uniquePart;
  }
  
  public long longValue(){
    // For example, nodeId 2 and unique id 5 give 2 × 2^32 + 5 = 8589934597.
    return (((long)nodeId)<<32)+uniquePart.getUniqueId();
  }
  
  public int compareTo(Object obj){
    // A null or non-ICircuitId argument gives -1, so equals returns false for it.
    if (obj == null || !(obj instanceof ICircuitId))
      return -1;
    ICircuitId id = (ICircuitId) obj;
    return ComparisonUtil.compare(longValue(), id.longValue());
  }
  
  public boolean equals(Object obj){
    return compareTo(obj) == 0;
  }
  
  public int hashCode(){
    // Only the unique part is hashed, so ids that differ only by node fall into the same bucket
    // yet stay unequal.
    return uniquePart.getUniqueId();
  }
}
