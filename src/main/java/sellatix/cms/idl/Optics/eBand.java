/*
 * Defines a closed set of nine eBand constants, each a singleton carrying an int code from 0 to 8.
 * The constructor registers every instance in a static lookup array, so from_int can map a wire
 * code back to the same object, and readResolve keeps Java deserialization from producing
 * duplicates.
 */
package sellatix.cms.idl.Optics;

import java.io.ObjectStreamException;

public final class eBand implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  /**
   * Must equal the number of constants, since it sizes the lookup array and bounds from_int.
   */
  private static int __size = 9;
  // instances indexed by their value, filled in by the constructor
  private static eBand[] __array = new eBand [__size];

  public static final int _BN_UNKNOWN = 0;
  public static final eBand BN_UNKNOWN = new eBand(_BN_UNKNOWN);
  public static final int _BN_1530_33 = 1;
  public static final eBand BN_1530_33 = new eBand(_BN_1530_33);
  public static final int _BN_1534_25 = 2;
  public static final eBand BN_1534_25 = new eBand(_BN_1534_25);
  public static final int _BN_1538_19 = 3;
  public static final eBand BN_1538_19 = new eBand(_BN_1538_19);
  public static final int _BN_1542_14 = 4;
  public static final eBand BN_1542_14 = new eBand(_BN_1542_14);
  public static final int _BN_1546_12 = 5;
  public static final eBand BN_1546_12 = new eBand(_BN_1546_12);
  public static final int _BN_1550_12 = 6;
  public static final eBand BN_1550_12 = new eBand(_BN_1550_12);
  public static final int _BN_1554_13 = 7;
  public static final eBand BN_1554_13 = new eBand(_BN_1554_13);
  public static final int _BN_1558_17 = 8;
  public static final eBand BN_1558_17 = new eBand(_BN_1558_17);

  public int value ()
  {
    return __value;
  }

  public static eBand from_int (int value)
  {
    // Codes outside 0..8, such as -1 or 9, raise BAD_PARAM instead of indexing the array.
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected eBand (int value)
  {
    __value = value;
    __array[__value] = this;
  }

  Object readResolve () throws ObjectStreamException
  {
    return from_int (value ());
  }
} // class eBand
