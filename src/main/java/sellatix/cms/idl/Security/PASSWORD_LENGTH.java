/*
 * Exposes one short constant, 20, readable as PASSWORD_LENGTH.value without an instance.
 */
package sellatix.cms.idl.Security;

public interface PASSWORD_LENGTH 
{
	final short value = (short)20;
}
