package sellatix.cms.idl.Node;

/**
 Requested action not taken. Invalid file name (553 error).
* Now -5000 - 553  or 0xffffea4f
**/
public interface FTP_BAD_FILENAME
{
    /**
     * -5000 - 553 = -5553, which is 0xffffea4f.
     */
    int value = (int)(0xffffea4f);
}
