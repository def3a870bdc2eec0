/*
 * Publishes the short shelf id constant 1 as NC_SHELF_ID.value.
 */
package sellatix.cms.idl.Equipment;

public interface NC_SHELF_ID
{
  public static final short value = (short)1;
}
