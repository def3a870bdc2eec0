/*
 * Holds the negative int -11100, a multiple of 100, as TaskDeleted.value.
 */
package sellatix.cms.idl.Node;

public interface TaskDeleted
{
  public static final int value = (int)(-11100L);
}
