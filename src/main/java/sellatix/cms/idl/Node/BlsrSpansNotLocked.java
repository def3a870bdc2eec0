/*
 * Declares one int constant, BlsrSpansNotLocked.value, equal to 12, for shared use.
 */
package sellatix.cms.idl.Node;

public interface BlsrSpansNotLocked
{
    int value = (int)(0xc);
}
