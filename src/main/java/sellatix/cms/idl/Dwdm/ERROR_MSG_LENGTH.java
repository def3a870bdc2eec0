/*
 * Exposes one IDL constant, 128, as a short through the interface's value field.
 */
package sellatix.cms.idl.Dwdm;

public interface ERROR_MSG_LENGTH
{
	final public static short value = (short)128;
}
