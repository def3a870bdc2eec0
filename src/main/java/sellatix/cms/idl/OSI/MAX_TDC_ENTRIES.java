/*
 * Exposes the IDL constant 249 as a short field named value.
 */
package sellatix.cms.idl.OSI;

public interface MAX_TDC_ENTRIES
{
  public static final short value = (short)(249);
}
