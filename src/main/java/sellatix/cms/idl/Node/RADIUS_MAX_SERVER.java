/*
 * Holds the short constant 10 as RADIUS_MAX_SERVER.value, its only member.
 */
package sellatix.cms.idl.Node;

//
// Radius related
//
public interface RADIUS_MAX_SERVER
{
  public static final short value = (short)(10);
}
