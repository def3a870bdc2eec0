/*
 * Holds the negative int -10200, a multiple of 100, as Qualify.value.
 */
package sellatix.cms.idl.Node;

public interface Qualify
{
  public static final int value = (int)(-10200L);
}
