/*
 * Declares one int constant, read as ActFailure.value, equal to 2.
 */
package sellatix.cms.idl.Node;

public interface ActFailure
{
    int    value = (int)(0x2);
}
