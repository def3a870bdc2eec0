/*
 * IDL constant of type short, with value 2, exposed through the value field.
 */
package sellatix.cms.idl.Optics;

public interface ALS_SUPPORTED
{

    short value = (short)2;
}
