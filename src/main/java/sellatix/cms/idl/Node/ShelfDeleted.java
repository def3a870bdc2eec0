/*
 * Holds the negative int -11200, a multiple of 100, as ShelfDeleted.value.
 */
package sellatix.cms.idl.Node;

public interface ShelfDeleted
{
  public static final int value = (int)(-11200L);
}
