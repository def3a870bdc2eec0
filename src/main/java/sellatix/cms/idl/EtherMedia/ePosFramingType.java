/*
 * Enumeration of five POS framing types as a class with a single instance per int from 0 to 4,
 * looked up by from_int and kept unique across Java deserialization by readResolve.
 */
package sellatix.cms.idl.EtherMedia;

public final class ePosFramingType implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value = -1;
  private static int __size = 5;
  // instances indexed by their value, filled by the constructor
  private static ePosFramingType[] __array = new ePosFramingType [__size];

  public static final int _GFP_F = 0;
  /**
   * These initializers rely on __array being created above them, since each constructor writes its
   * instance into it.
   */
  public static final ePosFramingType GFP_F = new sellatix.cms.idl.EtherMedia.ePosFramingType(_GFP_F);
  public static final int _HDLC = 1;
  public static final ePosFramingType HDLC = new sellatix.cms.idl.EtherMedia.ePosFramingType(_HDLC);
  public static final int _X86 = 2;
  public static final ePosFramingType X86 = new sellatix.cms.idl.EtherMedia.ePosFramingType(_X86);
  public static final int _GFP_NOCRC = 3;
  public static final ePosFramingType GFP_NOCRC = new sellatix.cms.idl.EtherMedia.ePosFramingType(_GFP_NOCRC);
  public static final int _RPR_802_17 = 4;
  public static final ePosFramingType RPR_802_17 = new sellatix.cms.idl.EtherMedia.ePosFramingType(_RPR_802_17);


  public int value ()
  {
    return __value;
  }

  public static ePosFramingType from_int (int value)
  {
    // from_int(4) returns RPR_802_17; from_int(5) throws BAD_PARAM.
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected ePosFramingType (int value)
  {
    __value = value;
    __array[__value] = this;
  }
  /**
   * Swaps a deserialized copy for the shared constant with the same value.
   */
  java.lang.Object readResolve () throws java.io.ObjectStreamException
  {
    return from_int (value ());
  }
}
