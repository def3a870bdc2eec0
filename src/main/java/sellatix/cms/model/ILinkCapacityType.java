package sellatix.cms.model;

/**
 * The link capacities that OSPF advertisements carry, numbered as the IDL enum
 * sellatix.cms.idl.OspfTopology.eLinkCapacity; EnumStrings names them from these constants.
 */
public interface ILinkCapacityType
{
    /**
     * Values must match the IDL enum ordinals; UNKNOWN is 5 here but 0 in ILinkType.
     */
    public static final int LINK_CAP_155M = 0;
    public static final int LINK_CAP_622M = 1;
    public static final int LINK_CAP_2_5G = 2;
    public static final int LINK_CAP_10G = 3;
    public static final int LINK_CAP_40G = 4;
    public static final int LINK_CAP_UNKNOWN = 5;
}
