package sellatix.cms.model;

public interface ISfSdModel
{
    public short getSdBerLevel() throws NoSuchInterface, WrongInterfaceType;
    public short getSfBerLevel() throws NoSuchInterface, WrongInterfaceType;
    public void setSdBerLevel(short sdBerLevel) throws NoSuchInterface, WrongInterfaceType;
    public void setSfBerLevel(short sfBerLevel) throws NoSuchInterface, WrongInterfaceType;
}
