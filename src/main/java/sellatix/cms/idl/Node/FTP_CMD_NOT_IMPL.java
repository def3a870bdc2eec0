package sellatix.cms.idl.Node;

/**
 Command not implemented (502 error).
* Now -5000 - 502 which is 0xffffea82
**/
public interface FTP_CMD_NOT_IMPL
{
    /**
     * -5000 - 502 = -5502, which is 0xffffea82.
     */
    int value = (int)(0xffffea82);
}
