/*
 * Declares one negative int constant, read as FTAM_ERR.value, for shared use.
 */
package sellatix.cms.idl.Node;

public interface FTAM_ERR
{
    int value = (int)(0xffffc568);
}
