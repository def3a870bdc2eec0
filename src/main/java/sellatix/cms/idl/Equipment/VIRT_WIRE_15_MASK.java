/*
 * Int bit mask 0x4000: bit 14, decimal 16384.
 */
package sellatix.cms.idl.Equipment;

public interface VIRT_WIRE_15_MASK
{
  public static final int value = (int)(0x4000L);
}
