/*
 * Provides a short constant with value 12 through the interface field value.
 */
package sellatix.cms.idl.Node;

public interface MAX_PROXY_TUNNELS
{
    short value = 12;

}
