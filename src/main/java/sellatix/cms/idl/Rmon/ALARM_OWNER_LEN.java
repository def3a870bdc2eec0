/*
 * Defines the constant 32 as a short, exposed through the field value.
 */
package sellatix.cms.idl.Rmon;

public interface ALARM_OWNER_LEN {
	short value = (short) (32);
}
