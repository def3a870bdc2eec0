/*
 * Int bit mask 0x100: bit 8, decimal 256.
 */
package sellatix.cms.idl.Equipment;

public interface VIRT_WIRE_9_MASK
{
  public static final int value = (int)(0x100L);
}
