/*
 * Publishes the short length constant 16 as MFG_SERIAL_NUMBER_LENGTH.value.
 */
package sellatix.cms.idl.Equipment;

public interface MFG_SERIAL_NUMBER_LENGTH
{
  public static final short value = (short)16;
}
