/*
 * Holds the int constant 13 as ProtectionSwitchInProgress.value, its only member.
 */
package sellatix.cms.idl.Node;

public interface ProtectionSwitchInProgress
{
  public static final int value = (int)(13L);
}
