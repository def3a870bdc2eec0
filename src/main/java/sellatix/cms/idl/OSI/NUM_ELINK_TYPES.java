/*
 * Exposes the IDL constant 5 as a short field named value.
 */
package sellatix.cms.idl.OSI;

public interface NUM_ELINK_TYPES
{
  public static final short value = (short)(5);
}
