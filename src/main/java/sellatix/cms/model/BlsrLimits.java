/*
 * Holds a node's BLSR limits, either copied from an sBlsrLimits struct or taken from fixed
 * defaults when the struct is null. The fields are set only in the constructor and afterwards are
 * only read. wasNullBlsrLimits tells callers whether the defaults were used.
 */
package sellatix.cms.model;

import sellatix.cms.idl.SonetTopology.sBlsrLimits;

public class BlsrLimits implements IBlsrLimits {
    /**
     * Set only in the null branch; otherwise it keeps Java's default of false.
     */
    private boolean nullBlsrLimits;  // true if we are only a "default" set of limits
    private short maxBlsr;
    private short max4FBlsr;
    private short maxNodesIn2FiberRing;
    private short maxNodesIn4FiberRing;
    private short ringNameLength;
    
    /** Constructor */
    public BlsrLimits( sBlsrLimits blsrLimits ) {
        // Defaults when there is no struct: maxBlsr 2, max4FBlsr 1, 32 nodes for both ring kinds,
        // and a ring name length of 4.
        if (blsrLimits == null) {
            nullBlsrLimits = true;
            maxBlsr = (short)2;
            max4FBlsr = (short)1;
            maxNodesIn2FiberRing = (short)32;
            maxNodesIn4FiberRing = (short)32;
            ringNameLength = (short)4;
        } else {
            maxBlsr = blsrLimits.maxBlsr;
            max4FBlsr = blsrLimits.max4FBlsr;
            maxNodesIn2FiberRing = blsrLimits.maxNodesIn2FiberRing;
            maxNodesIn4FiberRing = blsrLimits.maxNodesIn4FiberRing;
            // The ring name length is never read from the struct: it is 6 with supplied limits and
            // 4 with the defaults.
            ringNameLength = (short)6;  // always 6
        }
    }
    
// queries
    
    public boolean wasNullBlsrLimits() {
        return nullBlsrLimits;
    }
    /* Returns  maxBlsr */
    public short getMaxBlsr() { return maxBlsr; }
    
    /* Returns  max4FBlsr */
    public short getMax4FBlsr() { return max4FBlsr; }
    
    /* Returns  maxNodesIn2FiberRing */
    public short getMaxNodesIn2FiberRing() { return maxNodesIn2FiberRing; }
    
    /* Returns  maxNodesIn4FiberRing */
    public short getMaxNodesIn4FiberRing() { return maxNodesIn4FiberRing; }
    
    /* Returns  ringNameLength */
    public short getRingNameLength() { return ringNameLength; }

    // for debug!
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("BlsrLimits: maxBlsr: "+maxBlsr);
        buffer.append(", max4FBlsr: "+max4FBlsr);
        buffer.append(", maxNodesIn2FiberRing: "+maxNodesIn2FiberRing);
        buffer.append(", maxNodesIn4FiberRing: "+maxNodesIn4FiberRing);
        buffer.append(", ringNameLength: "+ringNameLength);
        return buffer.toString();
    }
}
