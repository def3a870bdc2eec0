package sellatix.cms.idl.Node;

//
// Generic error codes
//
public interface NotAct
{
  /**
   * Negative status code -10100.
   */
  public static final int value = (int)(-10100L);
}
