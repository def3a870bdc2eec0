/*
 * Declares one short constant, FTAM_MAX_AET_SIZE.value, equal to 64, as a size limit.
 */
package sellatix.cms.idl.Node;

public interface FTAM_MAX_AET_SIZE
{
    short value =  (short)(0x40);
}
