/*
 * Int bit mask 0x40: bit 6, decimal 64.
 */
package sellatix.cms.idl.Equipment;

public interface VIRT_WIRE_7_MASK
{
  public static final int value = (int)(0x40L);
}
