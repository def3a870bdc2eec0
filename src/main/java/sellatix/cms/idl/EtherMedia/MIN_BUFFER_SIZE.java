/*
 * Exposes one short constant named value, set to 10 here.
 */
package sellatix.cms.idl.EtherMedia;

public interface MIN_BUFFER_SIZE 
{
    public static final short value = 10;
}
