package sellatix.cms.idl.Optics;

/**
 * Holds a short constant taken from its hex literal, 4.
 */
public interface IL_PRESENT
{

  /**
   * Value as Java constant: {@value #value}
   */
  short value = (short)0x00000004L;

} // interface IL_PRESENT
