/*
 * Bit 3 (0x8); wires 1 to 4 run bits 3 down to 0.
 */
package sellatix.cms.idl.Equipment;

public interface VIRT_WIRE_1_MASK
{
  public static final int value = (int)(0x8L);
}
