/*
 * Holds the int constant 3 as RvtFailure.value, its only member.
 */
package sellatix.cms.idl.Node;

public interface RvtFailure
{
  public static final int value = (int)(3L);
}
