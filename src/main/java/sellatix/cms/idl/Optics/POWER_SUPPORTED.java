/*
 * Short constant, read as POWER_SUPPORTED.value; the interface has no other member.
 */
package sellatix.cms.idl.Optics;

public interface POWER_SUPPORTED {

  public static final short value = 32;

}
