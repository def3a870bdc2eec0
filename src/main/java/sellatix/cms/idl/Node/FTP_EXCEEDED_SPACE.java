package sellatix.cms.idl.Node;

/**
 Requested file action aborted. Exceeded storage allocation (552 error).
* Now -5000 - 552 or 0xffffea50
**/
public interface FTP_EXCEEDED_SPACE
{
    /**
     * -5000 - 552 = -5552, which is 0xffffea50.
     */
    int value = (int)(0xffffea50);
}
