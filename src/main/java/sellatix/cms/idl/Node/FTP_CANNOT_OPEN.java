package sellatix.cms.idl.Node;

/**
 Cannot open data connection (425 error).
* Now -5000 - 425  or  0xffffeacf
**/
public interface FTP_CANNOT_OPEN
{
    /**
     * -5000 - 425 = -5425, one above FTP_ABORTED's -5426.
     */
    int value = (int)(0xffffeacf);
}
