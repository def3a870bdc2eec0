/*
 * Exposes one short constant, 20, readable as USERID_LENGTH.value without an instance.
 */
package sellatix.cms.idl.Security;

public interface USERID_LENGTH 
{
	final short value = (short)20;
}
