/*
 * Provides an int constant with value -10600 through the interface field value.
 */
package sellatix.cms.idl.Node;

public interface MixTcc
{
    int value = -10600;

}
