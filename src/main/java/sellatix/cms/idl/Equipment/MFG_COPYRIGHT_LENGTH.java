/*
 * Publishes the short length constant 39 as MFG_COPYRIGHT_LENGTH.value.
 */
package sellatix.cms.idl.Equipment;

public interface MFG_COPYRIGHT_LENGTH
{
  public static final short value = (short)39;
}
