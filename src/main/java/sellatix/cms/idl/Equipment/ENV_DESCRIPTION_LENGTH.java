/*
 * Exposes the constant 64, typed int, as the implicitly static final field
 * ENV_DESCRIPTION_LENGTH.value.
 */
package sellatix.cms.idl.Equipment;

public interface ENV_DESCRIPTION_LENGTH
{
  int value = (int)(64);
}
