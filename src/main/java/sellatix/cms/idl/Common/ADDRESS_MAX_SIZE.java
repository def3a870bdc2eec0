/*
 * Holds the constant 20, typed short, published as ADDRESS_MAX_SIZE.value.
 */
package sellatix.cms.idl.Common;

public interface ADDRESS_MAX_SIZE {

  short value = (short)20;
}
