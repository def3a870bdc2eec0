/*
 * Publishes the short length constant 6 as MFG_REVISION_LENGTH.value.
 */
package sellatix.cms.idl.Equipment;

public interface MFG_REVISION_LENGTH
{
  public static final short value = (short)6;
}
