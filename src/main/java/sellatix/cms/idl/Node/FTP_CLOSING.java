package sellatix.cms.idl.Node;

/**
 Service closing control connection (221 error).
* Now -5000 - 221 or 0xffffeb9b.
**/
public interface FTP_CLOSING
{
    /**
     * -5000 - 221 = -5221, which is 0xffffeb9b.
     */
    int value = (int)(0xffffeb9b);
}
