/*
 * Holds the constant 10, typed short, published as DST_TZ_NAME_LENGTH.value.
 */
package sellatix.cms.idl.Common;

public interface DST_TZ_NAME_LENGTH {

  short value = (short)10;
}
