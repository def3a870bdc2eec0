/*
 * Exposes a single short constant named value, fixed at 512.
 */
package sellatix.cms.idl.EtherMedia;

public interface MAX_BUFFER_SIZE 
{
    public static final short value= 512;
}
