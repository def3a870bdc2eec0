/*
 * Declares one negative int constant, read as BadVol.value, for shared use.
 */
package sellatix.cms.idl.Node;

public interface BadVol
{
    int value = (int)(0xffffd7c4);
}
