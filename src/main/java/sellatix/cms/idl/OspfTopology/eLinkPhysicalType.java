/*
 * Models the IDL enum eLinkPhysicalType as seven shared instances, one per value from 0 to 6. The
 * constructor records each instance in a static array at the slot equal to its value. Incoming
 * integers are mapped back to those same objects by from_int, both when decoding and in
 * readResolve.
 */
package sellatix.cms.idl.OspfTopology;

import java.io.ObjectStreamException;

public final class eLinkPhysicalType implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  /**
   * Seven slots, one per declared constant; adding a constant means raising this count, or the
   * constructor overruns the array.
   */
  private static int __size = 7;
  private static int __uniqueValue = 0;
  /**
   * Filled by the constructors below as the class initializes, so it is complete before any
   * from_int call from outside.
   */
  private static eLinkPhysicalType[] __array = new eLinkPhysicalType [__size];

  public static final int _LINK_TYPE_UNKNOWN = 0;
  public static final eLinkPhysicalType LINK_TYPE_UNKNOWN = new eLinkPhysicalType(_LINK_TYPE_UNKNOWN);
  public static final int _LINK_TYPE_SONET = 1;
  public static final eLinkPhysicalType LINK_TYPE_SONET = new eLinkPhysicalType(_LINK_TYPE_SONET);
  public static final int _LINK_TYPE_SDH = 2;
  public static final eLinkPhysicalType LINK_TYPE_SDH = new eLinkPhysicalType(_LINK_TYPE_SDH);
  public static final int _LINK_TYPE_OPTICAL_CHANNEL = 3;
  public static final eLinkPhysicalType LINK_TYPE_OPTICAL_CHANNEL = new eLinkPhysicalType(_LINK_TYPE_OPTICAL_CHANNEL);
  public static final int _LINK_TYPE_OSC = 4;
  public static final eLinkPhysicalType LINK_TYPE_OSC = new eLinkPhysicalType(_LINK_TYPE_OSC);
  public static final int _LINK_TYPE_OTS = 5;
  public static final eLinkPhysicalType LINK_TYPE_OTS = new eLinkPhysicalType(_LINK_TYPE_OTS);
  public static final int _LINK_TYPE_VIRTUAL = 6;
  public static final eLinkPhysicalType LINK_TYPE_VIRTUAL = new eLinkPhysicalType(_LINK_TYPE_VIRTUAL);

  public int value ()
  {
    return __value;
  }

  public static eLinkPhysicalType from_int (int value)
  {
    // For example, from_int(0) gives LINK_TYPE_UNKNOWN and from_int(6) gives LINK_TYPE_VIRTUAL; 7
    // or any negative number throws BAD_PARAM.
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected eLinkPhysicalType (int value)
  {
    __value = value;
    // The slot is the running count, not the value argument, so the array lines up only because
    // constants are declared in ascending order.
    __array[__uniqueValue++] = this;
  }
/**
 * Returns the shared constant with the same value instead of the freshly deserialized object.
 */
java.lang.Object readResolve() throws ObjectStreamException
{
            return eLinkPhysicalType.from_int(value());
}
}
