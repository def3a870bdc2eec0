package sellatix.cms.idl.Node;

/**
 * Default port for incoming IIOP requests.
 */
public interface DEFAULT_IIOP_PORT
{
    /**
     * 0xe1be is port 57790; the SSL port is kept exactly one higher.
     */
    int    value =  (int)(0xe1be);
}
