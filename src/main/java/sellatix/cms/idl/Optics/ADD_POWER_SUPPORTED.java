/*
 * IDL constant of type short, with value 16, exposed through the value field.
 */
package sellatix.cms.idl.Optics;

public interface ADD_POWER_SUPPORTED
{
    short value = (short)16;
		
}
