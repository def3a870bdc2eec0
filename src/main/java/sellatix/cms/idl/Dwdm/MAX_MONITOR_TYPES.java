/*
 * Declares a single short constant, value, equal to 4.
 */
package sellatix.cms.idl.Dwdm;

public interface MAX_MONITOR_TYPES
{
    /**
     * The Constant <code>value</code>.
     */
    static final short value = (short)4;
}
