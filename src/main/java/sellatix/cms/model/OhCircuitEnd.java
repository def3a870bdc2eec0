package sellatix.cms.model;

import sellatix.util.ComparisonUtil;

public class OhCircuitEnd implements IOhCircuitEnd, Comparable
{
    protected int nodeId;
    protected int shelf = 1;
    protected int slot = 0;
    protected int port;
    
    public OhCircuitEnd()
    {
        this(0, 1, 0, 0);
    }
    
    /**
     * The copy always uses shelf 1 whatever the source holds, because IOhCircuitEnd has no shelf
     * getter used here.
     */
    public OhCircuitEnd(IOhCircuitEnd ohc)
    {
        this(ohc.getNodeId(), 1, ohc.getSlot(), ohc.getPort());
    }
    
    public OhCircuitEnd(int nodeId, int port)
    {
        this(nodeId, 1, 0, port);
    }
    
    public OhCircuitEnd(int nodeId, int shelf, int slot, int port)
    {
        super();
        this.nodeId = nodeId;
        this.shelf = shelf;
        this.slot = slot;
        this.port = port;
    }
    
    public int getNodeId()
    {
        return nodeId;
    }
    
    public void setNodeId(int nodeId)
    {
        this.nodeId = nodeId;
    }
    
    public int getPort()
    {
        return port;
    }
    
    public void setPort(int port)
    {
        this.port = port;
    }
    
    public int getSlot()
    {
        return slot;
    }
    
    public void setSlot(int slot)
    {
        this.slot = slot;
    }
    
    public int getShelf()
    {
        return shelf;
    }
    
    public void setShelf(int shelf)
    {
        this.shelf = shelf;
    }
    
    public boolean equals(Object object)
    {
        if (object instanceof OhCircuitEnd)
        {
            return compareTo(object) == 0;
        }
        else
            return false;
    }
    
    /**
     * A constant keeps hashCode consistent with equals, which ignores the slot when either end's
     * slot is 0; every instance lands in one hash bucket.
     */
    public int hashCode()
    {
        return 0;
    }
    
    /**
     * The order is node, then shelf, then slot only when both ends' slots are positive, then port;
     * an end with slot 0 (as rebuilt from the idl struct) matches any slot.
     */
    public int compareTo(Object o)
    {
        if (o == null)
            return 1;
        
        OhCircuitEnd other = (OhCircuitEnd)o;
        if (getNodeId() != other.getNodeId())
            return ComparisonUtil.compare(getNodeId(), other.getNodeId());
        
        if (getShelf() != other.getShelf())
            return getShelf() - other.getShelf();
        
        if (slot > 0 && other.getSlot() > 0 && getSlot() != other.getSlot())
            return getSlot() - other.getSlot();
        else
            return getPort() - other.getPort();
    }
    
    public String toString()
    {
        String s = OhCircuitEnd.class.getName()+"[NID=" + Integer.toHexString(nodeId)+", SH=" + shelf+", S=" + slot+", P=" + Integer.toHexString(port) +"]";

        return s;
    }
}
