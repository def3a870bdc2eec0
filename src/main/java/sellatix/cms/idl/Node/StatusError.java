/*
 * Holds the negative int -10000, a multiple of 100, as StatusError.value.
 */
package sellatix.cms.idl.Node;

public interface StatusError
{
  public static final int value = (int)(-10000L);
}
