/*
 * Holds the short constant 118 as OPERATOR_SI_LENGTH.value, its only member.
 */
package sellatix.cms.idl.Node;

public interface OPERATOR_SI_LENGTH
{
  public static final short value = (short)(118);
}
