/*
 * Exposes the IDL constant 13 as a short field named value.
 */
package sellatix.cms.idl.OSI;

public interface MAX_AREA_ADDR_LEN
{
  public static final short value = (short)(13);
}
