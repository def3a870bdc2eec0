/*
 * Int bit mask 0x80: bit 7, decimal 128.
 */
package sellatix.cms.idl.Equipment;

public interface VIRT_WIRE_8_MASK
{
  public static final int value = (int)(0x80L);
}
