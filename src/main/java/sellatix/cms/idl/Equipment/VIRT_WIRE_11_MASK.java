/*
 * Int bit mask 0x400: bit 10, decimal 1024.
 */
package sellatix.cms.idl.Equipment;

public interface VIRT_WIRE_11_MASK
{
  public static final int value = (int)(0x400L);
}
