/*
 * Int bit mask 0x200: bit 9, decimal 512.
 */
package sellatix.cms.idl.Equipment;

public interface VIRT_WIRE_10_MASK
{
  public static final int value = (int)(0x200L);
}
