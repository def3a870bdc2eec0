/*
 * Int bit mask 0x2000: bit 13, decimal 8192.
 */
package sellatix.cms.idl.Equipment;

public interface VIRT_WIRE_14_MASK
{
  public static final int value = (int)(0x2000L);
}
