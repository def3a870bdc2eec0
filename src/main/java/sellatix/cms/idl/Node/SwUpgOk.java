/*
 * Holds the negative int -12200, a multiple of 100, as SwUpgOk.value.
 */
package sellatix.cms.idl.Node;

public interface SwUpgOk
{
  public static final int value = (int)(-12200L);
}
