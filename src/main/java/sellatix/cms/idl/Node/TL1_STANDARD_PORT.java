/*
 * Holds 3083 as a short, which fits below the short maximum 32767.
 */
package sellatix.cms.idl.Node;

public interface TL1_STANDARD_PORT
{
  public static final short value = (short)(3083);
}
