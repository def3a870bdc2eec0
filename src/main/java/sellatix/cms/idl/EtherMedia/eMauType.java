/*
 * Enumeration of eight MAU types as a class with one shared instance per int from 0 to 7, so
 * instances can be compared with ==. from_int maps an int from the wire to its instance, and
 * readResolve makes Java deserialization return those same instances.
 */
package sellatix.cms.idl.EtherMedia;

public final class eMauType implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value = -1;
  /**
   * Count of constants; from_int accepts only 0 to __size - 1.
   */
  private static int __size = 8;
  // instances indexed by their value, filled by the constructor
  private static eMauType[] __array = new eMauType [__size];

  public static final int _M_UNKNOWN = 0;
  /**
   * Each constant's constructor stores it in __array, which is declared above so it exists before
   * these initializers run; with it declared below them, __array would still be null here and
   * class loading would fail.
   */
  public static final eMauType M_UNKNOWN = new sellatix.cms.idl.EtherMedia.eMauType(_M_UNKNOWN);
  public static final int _M_AUTO = 1;
  public static final eMauType M_AUTO = new sellatix.cms.idl.EtherMedia.eMauType(_M_AUTO);
  public static final int _M_10_BASE_TX_HD = 2;
  public static final eMauType M_10_BASE_TX_HD = new sellatix.cms.idl.EtherMedia.eMauType(_M_10_BASE_TX_HD);
  public static final int _M_10_BASE_TX_FD = 3;
  public static final eMauType M_10_BASE_TX_FD = new sellatix.cms.idl.EtherMedia.eMauType(_M_10_BASE_TX_FD);
  public static final int _M_100_BASE_TX_HD = 4;
  public static final eMauType M_100_BASE_TX_HD = new sellatix.cms.idl.EtherMedia.eMauType(_M_100_BASE_TX_HD);
  public static final int _M_100_BASE_TX_FD = 5;
  public static final eMauType M_100_BASE_TX_FD = new sellatix.cms.idl.EtherMedia.eMauType(_M_100_BASE_TX_FD);
  public static final int _M_1000_BASE_FX_HD = 6;
  public static final eMauType M_1000_BASE_FX_HD = new sellatix.cms.idl.EtherMedia.eMauType(_M_1000_BASE_FX_HD);
  public static final int _M_1000_BASE_FX_FD = 7;
  public static final eMauType M_1000_BASE_FX_FD = new sellatix.cms.idl.EtherMedia.eMauType(_M_1000_BASE_FX_FD);


  public int value ()
  {
    return __value;
  }

  public static eMauType from_int (int value)
  {
    // For example from_int(3) returns M_10_BASE_TX_FD, while from_int(8) or from_int(-1) throws
    // BAD_PARAM.
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected eMauType (int value)
  {
    __value = value;
    __array[__value] = this;
  }
  java.lang.Object readResolve () throws java.io.ObjectStreamException
  {
    return from_int (value ());
  }
}
