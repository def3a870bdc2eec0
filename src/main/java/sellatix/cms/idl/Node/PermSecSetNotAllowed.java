/*
 * Holds the int constant 18 as PermSecSetNotAllowed.value, its only member.
 */
package sellatix.cms.idl.Node;

public interface PermSecSetNotAllowed
{
  public static final int value = (int)(18L);
}
