/*
 * Exposes the constant 40, typed short, as the implicitly static final field
 * CONTROL_DESCR_LENGTH.value.
 */
package sellatix.cms.idl.Equipment;

public interface CONTROL_DESCR_LENGTH
{
  short value = (short)40;
}
