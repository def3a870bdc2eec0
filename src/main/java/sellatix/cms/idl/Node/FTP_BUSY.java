package sellatix.cms.idl.Node;

/**
 Requested file action not taken. File busy (450 error).
* Now is -5000 - 450 or 0xffffeab6
**/
public interface FTP_BUSY
{
    /**
     * -5000 - 450 = -5450, which is 0xffffeab6.
     */
    int value = (int)(0xffffeab6);
}
