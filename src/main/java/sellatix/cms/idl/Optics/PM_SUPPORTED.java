/*
 * Short constant, read as PM_SUPPORTED.value; the interface has no other member.
 */
package sellatix.cms.idl.Optics;

public interface PM_SUPPORTED {

  public static final short value = 8;

}
