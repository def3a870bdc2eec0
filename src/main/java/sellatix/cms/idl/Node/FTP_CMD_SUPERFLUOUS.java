package sellatix.cms.idl.Node;

/**
 Command not needed in this system. Superfluous (202 error).
* Now -5000 - 202 or 0xffffebae
**/
public interface FTP_CMD_SUPERFLUOUS
{
    /**
     * -5000 - 202 = -5202, which is 0xffffebae.
     */
    int value = (int)(0xffffebae);
}
