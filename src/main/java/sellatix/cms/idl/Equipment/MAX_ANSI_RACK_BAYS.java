package sellatix.cms.idl.Equipment;

public interface MAX_ANSI_RACK_BAYS
{

  // maximum number of bays in an ANSI rack
  public static final short value = (short)4;
}
