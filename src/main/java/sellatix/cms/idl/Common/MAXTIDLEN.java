/*
 * Holds the constant 21, typed short, published as MAXTIDLEN.value.
 */
package sellatix.cms.idl.Common;

public interface MAXTIDLEN {

  short value = (short)21;
}
