/*
 * Holds the int constant 4 as NoSw.value, its only member.
 */
package sellatix.cms.idl.Node;

public interface NoSw
{
  public static final int value = (int)(4L);
}
