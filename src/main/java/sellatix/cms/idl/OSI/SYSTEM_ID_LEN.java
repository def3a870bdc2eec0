/*
 * Exposes the IDL constant 6 as a short field named value.
 */
package sellatix.cms.idl.OSI;

public interface SYSTEM_ID_LEN
{
  public static final short value = (short)(6);
}
