/*
 * Exposes the IDL constant 12 as a short field named value.
 */
package sellatix.cms.idl.OSI;

public interface MAX_OSI_ROUTERS_6xx
{
  public static final short value = (short)(12);
}
