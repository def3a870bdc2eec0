/*
 * Exposes the IDL constant 64 as a short field named value.
 */
package sellatix.cms.idl.OSI;

public interface MAX_GRE_TUNNELS
{
  public static final short value = (short)(64);
}
