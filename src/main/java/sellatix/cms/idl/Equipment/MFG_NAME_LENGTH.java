/*
 * Publishes the short length constant 63 as MFG_NAME_LENGTH.value.
 */
package sellatix.cms.idl.Equipment;

public interface MFG_NAME_LENGTH
{
  public static final short value = (short)63;
}
