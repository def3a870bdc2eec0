/*
 * Holds the constant 64, typed short, published as MAXAIDLEN.value.
 */
package sellatix.cms.idl.Common;

public interface MAXAIDLEN {

  short value = (short)64;
}
