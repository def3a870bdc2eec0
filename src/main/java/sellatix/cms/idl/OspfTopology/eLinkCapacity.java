/*
 * Stands in for the IDL enum eLinkCapacity as a class with exactly one shared instance per value.
 * Each constructor call stores its instance at the next array slot, so the ordinals and slots line
 * up. from_int and readResolve both look values up in that array, which keeps identity comparison
 * reliable after decoding or deserialization.
 */
package sellatix.cms.idl.OspfTopology;

import java.io.ObjectStreamException;

public final class eLinkCapacity implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  /**
   * Must equal the number of constants; from_int uses it as the upper bound of valid values.
   */
  private static int __size = 6;
  private static int __uniqueValue = 0;
  /**
   * Must be declared before the constants, since static initializers run in textual order and each
   * constant's constructor writes into this array.
   */
  private static eLinkCapacity[] __array = new eLinkCapacity [__size];

  public static final int _LINK_CAP_155M = 0;
  public static final eLinkCapacity LINK_CAP_155M = new eLinkCapacity(_LINK_CAP_155M);
  public static final int _LINK_CAP_622M = 1;
  public static final eLinkCapacity LINK_CAP_622M = new eLinkCapacity(_LINK_CAP_622M);
  public static final int _LINK_CAP_2_5G = 2;
  public static final eLinkCapacity LINK_CAP_2_5G = new eLinkCapacity(_LINK_CAP_2_5G);
  public static final int _LINK_CAP_10G = 3;
  public static final eLinkCapacity LINK_CAP_10G = new eLinkCapacity(_LINK_CAP_10G);
  public static final int _LINK_CAP_40G = 4;
  public static final eLinkCapacity LINK_CAP_40G = new eLinkCapacity(_LINK_CAP_40G);
  public static final int _LINK_CAP_UNKNOWN = 5;
  public static final eLinkCapacity LINK_CAP_UNKNOWN = new eLinkCapacity(_LINK_CAP_UNKNOWN);

  public int value ()
  {
    return __value;
  }

  public static eLinkCapacity from_int (int value)
  {
    // For example, from_int(3) returns LINK_CAP_10G, while 6 or -1 throws BAD_PARAM.
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected eLinkCapacity (int value)
  {
    __value = value;
    // Slots are filled in declaration order, so the constants must be declared with values 0, 1, 2
    // and so on for each slot to match its value.
    __array[__uniqueValue++] = this;
  }
/**
 * Swaps a deserialized copy for the canonical instance of the same value, since IDLEntity is
 * Serializable.
 */
java.lang.Object readResolve() throws ObjectStreamException
{
            return eLinkCapacity.from_int(value());
}
}
