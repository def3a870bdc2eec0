/*
 * Holds 2361 as a short, which fits below the short maximum 32767.
 */
package sellatix.cms.idl.Node;

//
// PORT DEFINES
//
public interface TL1_TCP_PORT
{
  public static final short value = (short)(2361);
}
