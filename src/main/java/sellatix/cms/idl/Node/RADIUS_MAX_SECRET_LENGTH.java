/*
 * Holds the short constant 128 as RADIUS_MAX_SECRET_LENGTH.value, its only member.
 */
package sellatix.cms.idl.Node;

public interface RADIUS_MAX_SECRET_LENGTH
{
  public static final short value = (short)(128);
}
