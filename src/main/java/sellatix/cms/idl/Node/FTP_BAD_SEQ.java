package sellatix.cms.idl.Node;

/**
 Bad sequence of FTP commands (503 error).
* Now -5000 - 503  which is 0xffffea81
**/
public interface FTP_BAD_SEQ
{
    /**
     * -5000 - 503 = -5503, which is 0xffffea81.
     */
    int value = (int)(0xffffea81);
}
