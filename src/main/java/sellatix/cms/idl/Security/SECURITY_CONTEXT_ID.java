/*
 * Exposes one int constant, readable as SECURITY_CONTEXT_ID.value without an instance.
 */
package sellatix.cms.idl.Security;

public interface SECURITY_CONTEXT_ID 
{
	final int value = (int)123456789;
}
