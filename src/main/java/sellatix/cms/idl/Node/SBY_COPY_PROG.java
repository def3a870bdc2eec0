/*
 * Holds the short constant 1 as SBY_COPY_PROG.value, its only member.
 */
package sellatix.cms.idl.Node;

public interface SBY_COPY_PROG
{
  public static final short value = (short)(1);
}
