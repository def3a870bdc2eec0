/*
 * Publishes the short length constant 16 as MFG_FIRMWARE_VER_LENGTH.value.
 */
package sellatix.cms.idl.Equipment;

public interface MFG_FIRMWARE_VER_LENGTH
{
  public static final short value = (short)16;
}
