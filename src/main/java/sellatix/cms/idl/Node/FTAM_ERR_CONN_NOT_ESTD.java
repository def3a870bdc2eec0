/*
 * Declares one negative int constant, read as FTAM_ERR_CONN_NOT_ESTD.value, for shared use.
 */
package sellatix.cms.idl.Node;

public interface FTAM_ERR_CONN_NOT_ESTD
{
    int value = (int)(0xffffc563);
}
