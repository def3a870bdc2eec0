/*
 * Holds the short constant 9 as OPERATOR_ID_LENGTH.value, its only member.
 */
package sellatix.cms.idl.Node;

public interface OPERATOR_ID_LENGTH
{
  public static final short value = (short)(9);
}
