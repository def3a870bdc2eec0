package sellatix.cms.idl.Node;

/**
 Data connection already open; Transfer starting.
* Now -5000 - 125  or 0xffffebfb
**/
public interface FTP_ALREADY_OPEN
{
    /**
     * -5000 - 125 = -5125; even a success reply maps to a negative code.
     */
    int value = (int)(0xffffebfb);
}
