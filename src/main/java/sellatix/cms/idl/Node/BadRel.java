/*
 * Declares one negative int constant, read as BadRel.value, for shared use.
 */
package sellatix.cms.idl.Node;

public interface BadRel
{
    int value = (int)(0xffffd6fc);
}
