/*
 * Holds the int constant 17 as SecNotSupported.value, its only member.
 */
package sellatix.cms.idl.Node;

public interface SecNotSupported
{
  public static final int value = (int)(17L);
}
