/*
 * Exposes the constant 40, typed short, as the implicitly static final field
 * ENV_ALARM_DESC_LENGTH.value.
 */
package sellatix.cms.idl.Equipment;

public interface ENV_ALARM_DESC_LENGTH
{
  short value = (short)40;
}
