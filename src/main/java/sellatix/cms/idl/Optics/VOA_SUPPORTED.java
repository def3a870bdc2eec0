/*
 * Short constant, read as VOA_SUPPORTED.value; the interface has no other member.
 */
package sellatix.cms.idl.Optics;

public interface VOA_SUPPORTED {

  public static final short value = 1;

}
