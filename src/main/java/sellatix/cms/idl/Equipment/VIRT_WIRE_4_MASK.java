/*
 * Int bit mask 0x1: bit 0, the lowest bit.
 */
package sellatix.cms.idl.Equipment;

public interface VIRT_WIRE_4_MASK
{
  public static final int value = (int)(0x1L);
}
