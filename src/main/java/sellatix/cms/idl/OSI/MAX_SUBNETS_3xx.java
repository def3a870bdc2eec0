/*
 * Exposes the IDL constant 11 as a short field named value.
 */
package sellatix.cms.idl.OSI;

public interface MAX_SUBNETS_3xx
{
  public static final short value = (short)(11);
}
