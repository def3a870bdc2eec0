/*
 * Int bit mask 0x8000: bit 15, decimal 32768.
 */
package sellatix.cms.idl.Equipment;

public interface VIRT_WIRE_16_MASK
{
  public static final int value = (int)(0x8000L);
}
