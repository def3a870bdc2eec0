/*
 * Holds the negative int -10700, a multiple of 100, as SysErr.value.
 */
package sellatix.cms.idl.Node;

public interface SysErr
{
  public static final int value = (int)(-10700L);
}
