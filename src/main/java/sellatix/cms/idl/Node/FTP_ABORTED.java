package sellatix.cms.idl.Node;

/**
 Connection closed; transfer aborted (426 error).
* Now -5000 - 426 or 0xffffeace.
**/
public interface FTP_ABORTED
{
    /**
     * -5000 - 426 = -5426, stored as two's complement 0xffffeace.
     */
    int value = (int)(0xffffeace);
}
