/*
 * Int bit mask 0x20: bit 5, decimal 32.
 */
package sellatix.cms.idl.Equipment;

public interface VIRT_WIRE_6_MASK
{
  public static final int value = (int)(0x20L);
}
