/*
 * Represents the ten IDL overhead channel types as shared constant objects, grouped into operator
 * channels at codes 0 to 6, UDC channels at 7 and 8, and an SDCC IP tunnel at 9. value() gives the
 * code and from_int maps a code back to its constant. readResolve sends deserialized copies
 * through from_int, so identity comparison holds.
 */
package sellatix.cms.idl.SonetMedia;


/**
 * Types of overhead channel.
 */
public final class eOverheadChannelType implements org.omg.CORBA.portable.IDLEntity
{
  //Operator channels
  public static final int _SDCC = 0;
  public static final sellatix.cms.idl.SonetMedia.eOverheadChannelType SDCC = new sellatix.cms.idl.SonetMedia.eOverheadChannelType (_SDCC);
  public static final int _LDCC_TUNNEL1 = 1;
  public static final sellatix.cms.idl.SonetMedia.eOverheadChannelType LDCC_TUNNEL1 = new sellatix.cms.idl.SonetMedia.eOverheadChannelType (_LDCC_TUNNEL1);
  public static final int _LDCC_TUNNEL2 = 2;
  public static final sellatix.cms.idl.SonetMedia.eOverheadChannelType LDCC_TUNNEL2 = new sellatix.cms.idl.SonetMedia.eOverheadChannelType (_LDCC_TUNNEL2);
  public static final int _LDCC_TUNNEL3 = 3;
  public static final sellatix.cms.idl.SonetMedia.eOverheadChannelType LDCC_TUNNEL3 = new sellatix.cms.idl.SonetMedia.eOverheadChannelType (_LDCC_TUNNEL3);
  public static final int _LDCC = 4;
  public static final sellatix.cms.idl.SonetMedia.eOverheadChannelType LDCC = new sellatix.cms.idl.SonetMedia.eOverheadChannelType (_LDCC);
  public static final int _LOW = 5;
  public static final sellatix.cms.idl.SonetMedia.eOverheadChannelType LOW = new sellatix.cms.idl.SonetMedia.eOverheadChannelType (_LOW);
  public static final int _EOW = 6;
  public static final sellatix.cms.idl.SonetMedia.eOverheadChannelType EOW = new sellatix.cms.idl.SonetMedia.eOverheadChannelType (_EOW);
  
  //UDC channels for SBP
  public static final int _UDC_F1 = 7;
  public static final sellatix.cms.idl.SonetMedia.eOverheadChannelType UDC_F1 = new sellatix.cms.idl.SonetMedia.eOverheadChannelType (_UDC_F1);
  public static final int _UDC_MS = 8;
  public static final sellatix.cms.idl.SonetMedia.eOverheadChannelType UDC_MS = new sellatix.cms.idl.SonetMedia.eOverheadChannelType (_UDC_MS);
  
  //SDCC IP tunnel
  public static final int _SDCC_IPTUNNEL = 9;
  /**
   * At 9 this is the highest code, the upper bound that from_int accepts.
   */
  public static final sellatix.cms.idl.SonetMedia.eOverheadChannelType SDCC_IPTUNNEL = new sellatix.cms.idl.SonetMedia.eOverheadChannelType (_SDCC_IPTUNNEL);

  public int value ()
  {
    return value;
  }

  /**
   * The cases cover exactly codes 0 through 9, so 7 returns UDC_F1 and 9 returns SDCC_IPTUNNEL,
   * while 10 or any negative code throws BAD_PARAM. A new channel type needs a fresh code, a
   * constant and a case here, and existing codes should not be renumbered, because value() and
   * from_int both depend on them.
   */
  public static sellatix.cms.idl.SonetMedia.eOverheadChannelType from_int (int value)
  {
    switch (value) {
    case _SDCC:
      return SDCC;
    case _LDCC_TUNNEL1:
      return LDCC_TUNNEL1;
    case _LDCC_TUNNEL2:
      return LDCC_TUNNEL2;
    case _LDCC_TUNNEL3:
      return LDCC_TUNNEL3;
    case _LDCC:
      return LDCC;
    case _LOW:
      return LOW;
    case _EOW:
      return EOW;
    case _UDC_F1:
      return UDC_F1;
    case _UDC_MS:
      return UDC_MS;
    case _SDCC_IPTUNNEL:
      return SDCC_IPTUNNEL;
    default:
      throw new org.omg.CORBA.BAD_PARAM ();
    }
  }

  /**
   * Fixed at construction; the -1 initializer is always replaced.
   */
  private int value = -1;
  protected eOverheadChannelType (int value)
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
