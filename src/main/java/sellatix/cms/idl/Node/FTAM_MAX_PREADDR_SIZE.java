/*
 * Declares one short constant, FTAM_MAX_PREADDR_SIZE.value, equal to 16, as a size limit.
 */
package sellatix.cms.idl.Node;

public interface FTAM_MAX_PREADDR_SIZE
{
    short value =  (short)(0x10);
}
