/*
 * Models a closed three-value enumeration as fixed singleton instances. Each instance is tied to
 * an int code from 0 to 2, and that code is what gets stored and sent.
 */
package sellatix.cms.idl.Node;

public final class eTL1ProtocolEncoding
  implements org.omg.CORBA.portable.IDLEntity
{
  private int value = -1;
  public static final int _RAW_CISCO = 0;
  public static final eTL1ProtocolEncoding RAW_CISCO = new eTL1ProtocolEncoding(_RAW_CISCO);
  public static final int _RAW_STD = 1;
  public static final eTL1ProtocolEncoding RAW_STD = new eTL1ProtocolEncoding(_RAW_STD);
  public static final int _LV = 2;
  public static final eTL1ProtocolEncoding LV = new eTL1ProtocolEncoding(_LV);

  public int value() { return value; }

  public static eTL1ProtocolEncoding from_int( int i )
  {
    switch( i )
    {
      case _RAW_CISCO:
        return RAW_CISCO;
      case _RAW_STD:
        return RAW_STD;
      case _LV:
        return LV;
      default:
        // Any code outside 0 to 2, such as 3 or -1, is rejected here and never turned into a new
        // instance.
        throw new org.omg.CORBA.BAD_PARAM();
    }
  }

  protected eTL1ProtocolEncoding( int i )
  {
    this.value = i;
  }

  /**
   * Java deserialization swaps the fresh copy for the matching constant, so comparing with ==
   * against RAW_CISCO, RAW_STD or LV still works afterwards.
   */
  Object readResolve() throws java.io.ObjectStreamException
  {
    return from_int(value());
  }
}
