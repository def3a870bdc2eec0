/*
 * Holds the short constant 256 as SNMP_PROXY_COMMUNITY_MAX.value, its only member.
 */
package sellatix.cms.idl.Node;

public interface SNMP_PROXY_COMMUNITY_MAX
{
  public static final short value = (short)(256);
}
