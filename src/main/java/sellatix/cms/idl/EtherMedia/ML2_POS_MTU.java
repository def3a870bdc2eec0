/*
 * Exposes a single short constant named value, fixed at 1500.
 */
package sellatix.cms.idl.EtherMedia;

public interface ML2_POS_MTU 
{
    public static final short value = 1500;
}
