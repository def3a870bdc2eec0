package sellatix.cms.idl.Equipment;

public interface MFG_APP_FILENAME_LENGTH
{

  // module manufacturing data
  public static final short value = (short)29;
}
