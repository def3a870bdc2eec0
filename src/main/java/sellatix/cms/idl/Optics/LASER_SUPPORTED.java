package sellatix.cms.idl.Optics;

/**
 * Holds a short constant taken from its hex literal, 0x80 (128).
 */
public interface LASER_SUPPORTED
{

  /**
   * Value as Java constant: {@value #value}
   */
  short value = (short)0x00000080L;

} // interface LASER_SUPPORTED
