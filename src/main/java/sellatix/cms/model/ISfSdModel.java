package sellatix.cms.model;

/**
 * The SF and SD BER levels of a path or line.
 */
public interface ISfSdModel
{
    /**
     * Every accessor, reads included, declares NoSuchInterface and WrongInterfaceType, so callers
     * must handle both.
     */
    public short getSdBerLevel() throws NoSuchInterface, WrongInterfaceType;
    public short getSfBerLevel() throws NoSuchInterface, WrongInterfaceType;
    public void setSdBerLevel(short sdBerLevel) throws NoSuchInterface, WrongInterfaceType;
    public void setSfBerLevel(short sfBerLevel) throws NoSuchInterface, WrongInterfaceType;
}
