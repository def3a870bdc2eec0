/*
 * Holds the negative int -10400, a multiple of 100, as StbyFail.value.
 */
package sellatix.cms.idl.Node;

public interface StbyFail
{
  public static final int value = (int)(-10400L);
}
