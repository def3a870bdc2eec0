package sellatix.cms.idl.Node;

/**
 * Default port for incoming SSL IIOP requests.
 */
public interface DEFAULT_SSLIIOP_PORT
{
    /**
     * 0xe1bf is 57791, one above the plain port, so the two must change together.
     */
    int    value =  (int)(0xe1bf);
}
