/*
 * Int bit mask 0x2: bit 1, decimal 2.
 */
package sellatix.cms.idl.Equipment;

public interface VIRT_WIRE_3_MASK
{
  public static final int value = (int)(0x2L);
}
