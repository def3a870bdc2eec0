/*
 * Holds the short constant 8 as OSPF_AUTH_KEY_LEN.value, its only member.
 */
package sellatix.cms.idl.Node;

public interface OSPF_AUTH_KEY_LEN
{
  public static final short value = (short)(8);
}
