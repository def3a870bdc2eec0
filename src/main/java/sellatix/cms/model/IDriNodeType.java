package sellatix.cms.model;

/**
 * The roles of a node in a dual ring interconnect (the values of the IDL eDriNodeType), named
 * for EnumStrings.
 */
public interface IDriNodeType
{
    /**
     * Zero means no DRI role, and the values match the IDL enum.
     */
    int DRI_NOT_APPLICABLE = 0;
    int DRI_PRIMARY = 1;
    int DRI_SECONDARY = 2;
    int DRI_INTERMEDIATE = 3;
}
