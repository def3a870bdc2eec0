/*
 * Represents the IDL enum eLinkDirection with three shared instances, each registered at the array
 * slot matching its value. from_int bounds-checks against that array, and readResolve uses it to
 * restore the canonical instance after deserialization.
 */
package sellatix.cms.idl.OspfTopology;

import java.io.ObjectStreamException;

public final class eLinkDirection implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  /**
   * Sets both the array length and the exclusive upper bound that from_int accepts.
   */
  private static int __size = 3;
  private static int __uniqueValue = 0;
  private static eLinkDirection[] __array = new eLinkDirection [__size];

  public static final int _LINK_DIRECTION_RXTX = 0;
  public static final eLinkDirection LINK_DIRECTION_RXTX = new eLinkDirection(_LINK_DIRECTION_RXTX);
  public static final int _LINK_DIRECTION_RX = 1;
  public static final eLinkDirection LINK_DIRECTION_RX = new eLinkDirection(_LINK_DIRECTION_RX);
  public static final int _LINK_DIRECTION_TX = 2;
  public static final eLinkDirection LINK_DIRECTION_TX = new eLinkDirection(_LINK_DIRECTION_TX);

  public int value ()
  {
    return __value;
  }

  public static eLinkDirection from_int (int value)
  {
    // For example, from_int(2) yields LINK_DIRECTION_TX, while 3 is out of range and throws
    // BAD_PARAM.
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected eLinkDirection (int value)
  {
    __value = value;
    // Each new instance takes the next slot, which ties declaration order to value: RXTX 0, RX 1,
    // TX 2.
    __array[__uniqueValue++] = this;
  }
/**
 * Keeps a single instance per value across Java serialization.
 */
java.lang.Object readResolve() throws ObjectStreamException
{
            return eLinkDirection.from_int(value());
}
}
