/*
 * Exposes a single short constant named value, fixed at 5.
 */
package sellatix.cms.idl.EtherMedia;

public interface LOW_LATENCY_LOW_WATER_MARK 
{
    public static final short value = 5;
}
