/*
 * Exposes one short constant, value, fixed at 511, one below 512.
 */
package sellatix.cms.idl.EtherMedia;

public interface MAX_WATER_MARK 
{
    public static final short value = 511; 
}
