package sellatix.cms.idl.Dwdm;

/**
 * IDL constant exposed as a short field; the interface carries no methods.
 */
public interface TRACE_LENGTH
{
    /**
     * The Constant <code>value</code>.
     */
    static final short value = (short)64;
}
