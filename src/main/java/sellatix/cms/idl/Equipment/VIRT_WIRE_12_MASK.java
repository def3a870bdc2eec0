/*
 * Int bit mask 0x800: bit 11, decimal 2048.
 */
package sellatix.cms.idl.Equipment;

public interface VIRT_WIRE_12_MASK
{
  public static final int value = (int)(0x800L);
}
