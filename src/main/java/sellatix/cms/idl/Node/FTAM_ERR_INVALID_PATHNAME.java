/*
 * Declares one negative int constant, read as FTAM_ERR_INVALID_PATHNAME.value, for shared use.
 */
package sellatix.cms.idl.Node;

public interface FTAM_ERR_INVALID_PATHNAME
{
    int value = (int)(0xffffc54b);
}
