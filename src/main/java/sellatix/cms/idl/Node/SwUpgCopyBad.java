/*
 * Holds the negative int -11000, a multiple of 100, as SwUpgCopyBad.value.
 */
package sellatix.cms.idl.Node;

public interface SwUpgCopyBad
{
  public static final int value = (int)(-11000L);
}
