/*
 * Exposes a single short constant, 64, through the field named value.
 */
package sellatix.cms.idl.Optics;

public interface DCULOSS_SUPPORTED {

    short value = 64;
}
