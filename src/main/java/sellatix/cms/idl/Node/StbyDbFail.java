/*
 * Holds the negative int -10800, a multiple of 100, as StbyDbFail.value.
 */
package sellatix.cms.idl.Node;

public interface StbyDbFail
{
  public static final int value = (int)(-10800L);
}
