/*
 * Holds a node and two entity indexes and gives them value semantics through equals and hashCode,
 * so equal splices collapse into one entry in hashed collections; prettyString renders them for
 * logs.
 */
package sellatix.cms.ncp;

import sellatix.cms.topo.INetElement;

// This class represents an internal InLoop/ExLoop splice on a node,
// identified by the node and its source and destination entity indexes.
class InternalSpliceLink {
  /**
   * equals and hashCode read these public fields, so they must not change while the object is a
   * hash key.
   */
  public INetElement ne;
  public int srcEntityIndex;
  public int dstEntityIndex;

  public InternalSpliceLink(INetElement ne, int srcEntityIndex, int dstEntityIndex) {
    this.ne = ne;
    this.srcEntityIndex = srcEntityIndex;
    this.dstEntityIndex = dstEntityIndex;
  }

  public String getNodeName() {
    return ne.getName();
  }

  public String prettyString() {
    // Indexes print in hex, so a node with indexes 26 and 255 prints as "name: 1a --> ff".
    return getNodeName() + ": " +
           Integer.toHexString(srcEntityIndex) + " --> " + Integer.toHexString(dstEntityIndex);
  }

  public boolean equals(Object o) {
    if (o instanceof InternalSpliceLink) {
      InternalSpliceLink sl = (InternalSpliceLink)o;
      return  sl.ne.equals(ne) &&
              sl.srcEntityIndex == srcEntityIndex &&
              sl.dstEntityIndex == dstEntityIndex;
    } else {
      return false;
    }
  }

  public int hashCode() {
    int result = 17;
    result = 37*result + ne.hashCode();
    result = 37*result + srcEntityIndex;
    result = 37*result + dstEntityIndex;
    return result;
  }
}
