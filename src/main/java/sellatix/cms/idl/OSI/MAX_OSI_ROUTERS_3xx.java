/*
 * Exposes the IDL constant 1 as a short field named value.
 */
package sellatix.cms.idl.OSI;

public interface MAX_OSI_ROUTERS_3xx
{
  public static final short value = (short)(1);
}
