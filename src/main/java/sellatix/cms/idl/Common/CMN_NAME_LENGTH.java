/*
 * Holds the constant 32, typed int, published as CMN_NAME_LENGTH.value.
 */
package sellatix.cms.idl.Common;

public interface CMN_NAME_LENGTH {

  int value = (int)32;
}
