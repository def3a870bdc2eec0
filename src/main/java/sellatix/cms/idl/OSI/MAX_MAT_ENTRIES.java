/*
 * Exposes the IDL constant 10 as a short field named value.
 */
package sellatix.cms.idl.OSI;

public interface MAX_MAT_ENTRIES
{
  public static final short value = (short)(10);
}
