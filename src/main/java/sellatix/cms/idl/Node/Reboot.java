package sellatix.cms.idl.Node;

//
// Node Error/Status Codes
//
public interface Reboot
{
  /**
   * Negative status code -12000.
   */
  public static final int value = (int)(-12000L);
}
