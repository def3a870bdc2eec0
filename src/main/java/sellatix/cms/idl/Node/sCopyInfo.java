package sellatix.cms.idl.Node;

/**
 * Data class for sCopyInfo. 
 * <b>Coded From IDL definition:	* struct sCopyInfo	* {	*    unsigned short slot; 	*    eCopy preferredData; 	*    eCopy preferredClock; 	*    eCopy selectedData; 	*    eCopy selectedClock; 	* };
 */
public final class sCopyInfo
  implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * The eCopy fields start null, and slot starts at 0.
   */
  public sCopyInfo () {}
  /**
   * slot is an IDL unsigned short held in a Java short, so values 32768 to 65535 appear negative;
   * mask with 0xFFFF to get the true value.
   */
  public short slot;
  public eCopy preferredData;
  public eCopy preferredClock;
  public eCopy selectedData;
  public eCopy selectedClock;
  public sCopyInfo (short _slot, eCopy _preferredData, eCopy _preferredClock, eCopy _selectedData, eCopy _selectedClock)
  {
    slot = _slot;
    preferredData = _preferredData;
    preferredClock = _preferredClock;
    selectedData = _selectedData;
    selectedClock = _selectedClock;
  }
}
