package sellatix.cms.model;

/**
 * A model whose loopback can be read as a number.
 */
public interface ILoopback
{
    /**
     * The loopback can only be read as a number; this interface offers no way to set it.
     */
    public int getLoopbackAsInt() throws NoSuchInterface, WrongInterfaceType;
}
