/*
 * Integer constant exposed as POWER_MIN_VALUE.value in the constant-interface form.
 */
package sellatix.cms.idl.Optics;

public interface POWER_MIN_VALUE {

  public static final int value = -500;

}
