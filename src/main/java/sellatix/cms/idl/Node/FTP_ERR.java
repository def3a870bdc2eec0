/*
 * Holds -5000 as an int, the base from which the commented FTP reply constants subtract their
 * codes.
 */
package sellatix.cms.idl.Node;

public interface FTP_ERR
{
    int value = (int)(0xffffec78);
}
