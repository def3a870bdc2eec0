/*
 * Holds the int constant 500 as PWRMON_INCREMENT_VALUE.value, its only member.
 */
package sellatix.cms.idl.Node;

public interface PWRMON_INCREMENT_VALUE
{
  public static final int value = (int)(500L);
}
