package sellatix.cms.idl.Node;

//
// Stby operation relative
//
public interface NoRedTCC
{
  /**
   * Negative status code -12300.
   */
  public static final int value = (int)(-12300L);
}
