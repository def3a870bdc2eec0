package sellatix.cms.idl.Node;

/**
 Need account for storing files (532 error).
* Now -5000 - 532  or 0xffffea64
**/
public interface FTP_ACCT_NEEDED
{
    /**
     * -5000 - 532 = -5532, which is 0xffffea64.
     */
    int value = (int)(0xffffea64);
}
