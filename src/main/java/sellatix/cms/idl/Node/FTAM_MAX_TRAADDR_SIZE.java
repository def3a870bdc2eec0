/*
 * Declares one short constant, FTAM_MAX_TRAADDR_SIZE.value, equal to 32, as a size limit.
 */
package sellatix.cms.idl.Node;

public interface FTAM_MAX_TRAADDR_SIZE
{
    short value =  (short)(0x20);
}
