/*
 * Provides a short constant with value 64 through the interface field value.
 */
package sellatix.cms.idl.Node;

public interface NAME_LENGTH
{
    short value = 64;

}
