package sellatix.cms.model;

/**
 * Maps the link capacities of OSPF advertisements to link physical types.
 */
public final class LinkCapacityType implements ILinkCapacityType
{
    private LinkCapacityType() {
    }

    /**
     * The LinkPhysicalType number of a capacity: 155M is OC-3 (0) up to 40G, OC-768 (4); any
     * other capacity is unknown (5).
     */
    public static int getLinkPhysicalType(int linkCapacity) {
        // The capacity constants number the same as the physical types, so a capacity in range is
        // returned unchanged as its type.
        if (linkCapacity >= LINK_CAP_155M && linkCapacity <= LINK_CAP_40G)
            return linkCapacity;
        return LinkPhysicalType.UNKNOWN;
    }
}
