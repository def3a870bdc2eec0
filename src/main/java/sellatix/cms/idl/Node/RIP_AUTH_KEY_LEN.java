/*
 * Holds the short constant 16 as RIP_AUTH_KEY_LEN.value, its only member.
 */
package sellatix.cms.idl.Node;

public interface RIP_AUTH_KEY_LEN
{
  public static final short value = (short)(16);
}
