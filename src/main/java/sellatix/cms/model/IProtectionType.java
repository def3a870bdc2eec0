package sellatix.cms.model;

/**
 * The base protection types of a topology link (the values of the IDL OspfTopology
 * eProtectionType), named for EnumStrings; INetProtectionType continues them from 10.
 */
public interface IProtectionType
{
    /**
     * Do not renumber or extend past 9: INetProtectionType continues the numbering from 10.
     */
    int protBLSR2F = 0;
    int protOnePlusOne = 1;
    int protVtt = 2;
    int protUnProt = 3;
    int protBLSR4F = 4;
    int protPCA2F = 5;
    int protPCA4F = 6;
    int protYCable = 7;
    int protSplitter = 8;
    int protUnknown = 9;
}
