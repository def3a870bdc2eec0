/*
 * Holds the int constant 15 as PortsInOosDisabledState.value, its only member.
 */
package sellatix.cms.idl.Node;

public interface PortsInOosDisabledState
{
  public static final int value = (int)(15L);
}
