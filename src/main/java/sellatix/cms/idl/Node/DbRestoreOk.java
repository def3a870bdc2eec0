/*
 * Declares one negative int constant, read as DbRestoreOk.value, for shared use.
 */
package sellatix.cms.idl.Node;

public interface DbRestoreOk
{
    int value = (int)(0xffffd0bc);
}
