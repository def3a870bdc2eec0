/*
 * Publishes the short constant 3 as MAX_ETSI_RACK_BAYS.value.
 */
package sellatix.cms.idl.Equipment;

public interface MAX_ETSI_RACK_BAYS
{
  public static final short value = (short)3;
}
