package sellatix.cms.model;

public interface ILoopback
{
    public int getLoopbackAsInt() throws NoSuchInterface, WrongInterfaceType;
}
