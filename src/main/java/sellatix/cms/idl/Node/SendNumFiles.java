/*
 * Holds the negative int -12400, a multiple of 100, as SendNumFiles.value.
 */
package sellatix.cms.idl.Node;

public interface SendNumFiles
{
  public static final int value = (int)(-12400L);
}
