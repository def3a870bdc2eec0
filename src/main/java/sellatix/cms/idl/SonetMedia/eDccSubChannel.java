/*
 * Represents the four IDL DCC subchannel values as shared constant objects, each carrying the int
 * code used on the wire. from_int turns a code into its constant and value() gives the code back,
 * which is the pair the helper uses to write and read the type. readResolve sends deserialized
 * copies through from_int, so == comparisons keep working.
 */
package sellatix.cms.idl.SonetMedia;


/**
 * Types of subChannels.
 */
public final class eDccSubChannel implements org.omg.CORBA.portable.IDLEntity
{

  // DCC Subchannels on Section overhead
  public static final int _DCC_SDCC = 0;
  public static final sellatix.cms.idl.SonetMedia.eDccSubChannel DCC_SDCC = new sellatix.cms.idl.SonetMedia.eDccSubChannel (_DCC_SDCC);

  //  DCC Tunnels on OSC
  public static final int _DCC_TUNNEL1 = 1;
  public static final sellatix.cms.idl.SonetMedia.eDccSubChannel DCC_TUNNEL1 = new sellatix.cms.idl.SonetMedia.eDccSubChannel (_DCC_TUNNEL1);

  public static final int _DCC_TUNNEL2 = 2;
  public static final sellatix.cms.idl.SonetMedia.eDccSubChannel DCC_TUNNEL2 = new sellatix.cms.idl.SonetMedia.eDccSubChannel (_DCC_TUNNEL2);

  public static final int _DCC_TUNNEL3 = 3;
  public static final sellatix.cms.idl.SonetMedia.eDccSubChannel DCC_TUNNEL3 = new sellatix.cms.idl.SonetMedia.eDccSubChannel (_DCC_TUNNEL3);

  public int value ()
  {
    return value;
  }

  /**
   * Returns the constant whose code matches, so 2 gives DCC_TUNNEL2; any code outside 0 to 3, such
   * as 4, throws BAD_PARAM instead of returning null.
   */
  public static sellatix.cms.idl.SonetMedia.eDccSubChannel from_int (int value)
  {
    switch (value) {
    case _DCC_SDCC:
      return DCC_SDCC;
    case _DCC_TUNNEL1:
      return DCC_TUNNEL1;
    case _DCC_TUNNEL2:
      return DCC_TUNNEL2;
    case _DCC_TUNNEL3:
      return DCC_TUNNEL3;
    default:
      throw new org.omg.CORBA.BAD_PARAM ();
    }
  }

  private int value = -1;
  protected eDccSubChannel (int value)
  {
    this.value = value;
  }

  /**
   * Resolves a deserialized instance to the shared constant of the same value.
   */
  Object readResolve () throws java.io.ObjectStreamException 
  {
	  return from_int (value ());
  }
}
