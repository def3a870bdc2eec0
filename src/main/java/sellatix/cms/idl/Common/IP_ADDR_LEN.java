/*
 * Holds the constant 16, typed short, published as IP_ADDR_LEN.value.
 */
package sellatix.cms.idl.Common;

public interface IP_ADDR_LEN {

  short value = (short)16;
}
