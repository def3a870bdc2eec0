/*
 * Publishes the short length constant 10 as MFG_CLEI_CODE_LENGTH.value.
 */
package sellatix.cms.idl.Equipment;

public interface MFG_CLEI_CODE_LENGTH
{
  public static final short value = (short)10;
}
