/*
 * Exposes one short constant, 5; interface fields are implicitly public, static and final.
 */
package sellatix.cms.idl.Security;

public interface MIN_PW_CHANGE_CHARS_MAX 
{
	final short value = (short)5;
}
