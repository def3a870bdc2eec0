/*
 * Holds the int constant 2 as POWER_SUPPLY_NUMBER.value, its only member.
 */
package sellatix.cms.idl.Node;

public interface POWER_SUPPLY_NUMBER
{
  public static final int value = (int)(2L);
}
