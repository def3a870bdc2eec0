package sellatix.cms.idl.Node;

/**
 Directory status (212 reply).
* Now -5000 - 212 or 0xffffeba4.
**/
public interface FTP_DIR_STATUS
{
    /**
     * -5000 - 212 = -5212, which is 0xffffeba4.
     */
    int value = (int)(0xffffeba4);
}
