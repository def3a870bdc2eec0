package sellatix.cms.model;

import sellatix.util.TDMTerminology;

/**
 * Values 10 to 17 continue from the base protection types; numProtectionTypes is one past the
 * highest value, so any new type must also raise it.
 */
public interface INetProtectionType extends IProtectionType
{

    /**
     * This element is protected.
     */
    int protProtected = 10;

    /**
     * This element carries BLSR traffic.
     */
    int protBLSR = 11;

    /**
     * This element carries UPSR traffic.
     */
    int protUPSR = 12;

    /**
     * This element is part of a PCA Protection group.
     */
    int protPCA = 13;

    /**
     * This element is not protected at all.
     */
    int protLost = 14;

    /**
     * We cannot determine the protection status of this element.
     */
    int protUnknown = 15;

    /**
     * We are calling this element not protected because
     * the protection type cannot be determined
     */
    int protNone = 16;

    /**
     * This element is part of a DRI protection group
     */
    int protDRI = 17;

    /**
     * The total number of Protection Types
     */
    int numProtectionTypes = 18;


    public boolean isPca();

    public String getNetProtectionTypeString(TDMTerminology terminology);

    public int getEnum();

}
