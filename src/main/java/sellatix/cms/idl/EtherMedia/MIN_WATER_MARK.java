/*
 * Exposes one short constant named value, set to 1 here.
 */
package sellatix.cms.idl.EtherMedia;

public interface MIN_WATER_MARK 
{
    public static final short value = 1; 
}
