package sellatix.cms.idl.Node;

/**
 Syntax error, command unrecognized (500 error).
* Now -5000 - 500 or 0xffffea84.
**/
public interface FTP_ERR_CMD
{
    /**
     * -5000 - 500 = -5500, which is 0xffffea84.
     */
    int value = (int)(0xffffea84);
}
