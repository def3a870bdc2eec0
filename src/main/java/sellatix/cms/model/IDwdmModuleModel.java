package sellatix.cms.model;

public interface IDwdmModuleModel extends IModuleModel
{
    public short getRegenPeer() throws NoSuchInterface, WrongInterfaceType;
    public String getWavelengthAsString();
    public boolean supportsOTN();
}
