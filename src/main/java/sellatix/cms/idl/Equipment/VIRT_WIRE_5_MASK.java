/*
 * Bit 4 (0x10); from wire 5 upward, bits ascend.
 */
package sellatix.cms.idl.Equipment;

public interface VIRT_WIRE_5_MASK
{
  public static final int value = (int)(0x10L);
}
