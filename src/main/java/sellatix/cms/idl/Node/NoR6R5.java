/*
 * Holds the int constant 16 as NoR6R5.value, its only member.
 */
package sellatix.cms.idl.Node;

public interface NoR6R5
{
  public static final int value = (int)(16L);
}
