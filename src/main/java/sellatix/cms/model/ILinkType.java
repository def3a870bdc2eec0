package sellatix.cms.model;

/**
 * The physical link types a node advertises for a topology link (the values of the IDL
 * OspfTopology eLinkPhysicalType), named for EnumStrings.
 */
public interface ILinkType
{
    /**
     * Unknown is 0 here but LINK_CAP_UNKNOWN is 5; don't mix the two sets.
     */
    int LINK_TYPE_UNKNOWN = 0;
    int LINK_TYPE_SONET = 1;
    int LINK_TYPE_SDH = 2;
    int LINK_TYPE_OPTICAL_CHANNEL = 3;
    int LINK_TYPE_OSC = 4;
    int LINK_TYPE_OTS = 5;
    int LINK_TYPE_VIRTUAL = 6;
}
