/*
 * Declares a single short constant, value, equal to 2.
 */
package sellatix.cms.idl.Dwdm;

public interface TCM_MAX_CHANNELS_IN_USE
{
    /**
     * The Constant <code>value</code>.
     */
    static final short value = (short)2;
}
