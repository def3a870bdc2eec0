package sellatix.cms.idl.Node;

/**
 FTP command OK (200 reply).
* Now -5000 - 200 or 0xffffebb0.
**/
public interface FTP_CMD_OK
{
    /**
     * -5000 - 200 = -5200; an OK reply is still a negative value.
     */
    int value = (int)(0xffffebb0);
}
