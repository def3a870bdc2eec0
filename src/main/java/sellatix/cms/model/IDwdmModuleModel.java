package sellatix.cms.model;

/**
 * A DWDM card: its wavelength, regeneration peer and OTN support.
 */
public interface IDwdmModuleModel extends IModuleModel
{
    /**
     * Only this getter declares the interface exceptions; the other two declare none.
     */
    public short getRegenPeer() throws NoSuchInterface, WrongInterfaceType;
    public String getWavelengthAsString();
    public boolean supportsOTN();
}
