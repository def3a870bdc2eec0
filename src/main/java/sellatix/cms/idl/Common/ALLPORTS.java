/*
 * Holds the constant 255, typed short, published as ALLPORTS.value.
 */
package sellatix.cms.idl.Common;

public interface ALLPORTS {

  short value = (short)255;
}
