package sellatix.cms.idl.Equipment;

public interface MAX_SHELF_ID
{

  // maximum shelf id
  public static final short value = (short)8;
}
