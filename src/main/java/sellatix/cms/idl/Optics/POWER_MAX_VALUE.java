/*
 * Integer constant exposed as POWER_MAX_VALUE.value in the constant-interface form.
 */
package sellatix.cms.idl.Optics;

public interface POWER_MAX_VALUE {

  public static final int value = 300;

}
