/*
 * Holds the negative int -10900, a multiple of 100, as SwUpgLoadBad.value.
 */
package sellatix.cms.idl.Node;

public interface SwUpgLoadBad
{
  public static final int value = (int)(-10900L);
}
