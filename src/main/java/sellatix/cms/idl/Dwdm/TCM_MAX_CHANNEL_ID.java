/*
 * Declares a single short constant, value, equal to 6.
 */
package sellatix.cms.idl.Dwdm;

public interface TCM_MAX_CHANNEL_ID
{
    /**
     * The Constant <code>value</code>.
     */
    static final short value = (short)6;
}
