/*
 * Holds the negative int constant -1000 as PWRMON_SCALE_FACTOR.value.
 */
package sellatix.cms.idl.Node;

public interface PWRMON_SCALE_FACTOR
{
  public static final int value = (int)(-1000L);
}
