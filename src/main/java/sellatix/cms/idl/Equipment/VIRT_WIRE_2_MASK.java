/*
 * Int bit mask 0x4: bit 2, below wire 1's bit.
 */
package sellatix.cms.idl.Equipment;

public interface VIRT_WIRE_2_MASK
{
  public static final int value = (int)(0x4L);
}
