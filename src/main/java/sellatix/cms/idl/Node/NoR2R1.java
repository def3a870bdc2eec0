/*
 * Holds the int constant 5 as NoR2R1.value, its only member.
 */
package sellatix.cms.idl.Node;

public interface NoR2R1
{
  public static final int value = (int)(5L);
}
