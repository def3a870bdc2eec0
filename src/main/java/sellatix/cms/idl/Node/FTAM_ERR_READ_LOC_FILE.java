/*
 * Declares one negative int constant, read as FTAM_ERR_READ_LOC_FILE.value, for shared use.
 */
package sellatix.cms.idl.Node;

public interface FTAM_ERR_READ_LOC_FILE
{
    int value = (int)(0xffffc549);
}
