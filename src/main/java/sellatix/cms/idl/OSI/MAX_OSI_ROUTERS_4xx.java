/*
 * Exposes the IDL constant 3 as a short field named value.
 */
package sellatix.cms.idl.OSI;

public interface MAX_OSI_ROUTERS_4xx
{
  public static final short value = (short)(3);
}
