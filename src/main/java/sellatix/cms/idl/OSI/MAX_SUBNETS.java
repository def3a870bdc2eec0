/*
 * Exposes the IDL constant 60 as a short field named value.
 */
package sellatix.cms.idl.OSI;

public interface MAX_SUBNETS
{
  public static final short value = (short)(60);
}
