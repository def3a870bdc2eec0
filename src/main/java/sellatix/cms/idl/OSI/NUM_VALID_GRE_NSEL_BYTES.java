/*
 * Exposes the IDL constant 2 as a short field named value.
 */
package sellatix.cms.idl.OSI;

public interface NUM_VALID_GRE_NSEL_BYTES
{
  public static final short value = (short)(2);
}
