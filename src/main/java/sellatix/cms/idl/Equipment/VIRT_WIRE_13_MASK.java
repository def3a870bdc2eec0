/*
 * Int bit mask 0x1000: bit 12, decimal 4096.
 */
package sellatix.cms.idl.Equipment;

public interface VIRT_WIRE_13_MASK
{
  public static final int value = (int)(0x1000L);
}
