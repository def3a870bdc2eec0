/*
 * Exposes the IDL constant 40 as a short field named value.
 */
package sellatix.cms.idl.OSI;

public interface MAX_SUBNETS_4xx
{
  public static final short value = (short)(40);
}
