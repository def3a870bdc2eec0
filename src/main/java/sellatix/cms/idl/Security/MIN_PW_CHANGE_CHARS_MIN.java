/*
 * Exposes one short constant, 1; interface fields are implicitly public, static and final.
 */
package sellatix.cms.idl.Security;

public interface MIN_PW_CHANGE_CHARS_MIN 
{
	final short value = (short)1;
}
