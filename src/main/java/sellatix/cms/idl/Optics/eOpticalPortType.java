/*
 * Defines seventeen optical port types as singleton objects with int codes 0 through 16, from
 * INPUT to OUT_EXPRESS_A. Each constructor call stores its instance in a static array at its code,
 * which from_int uses to turn a wire code back into the same object. readResolve routes Java
 * deserialization through from_int, so copies are replaced by the shared instances.
 */
package sellatix.cms.idl.Optics;

import java.io.ObjectStreamException;

public final class eOpticalPortType implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  /**
   * Must match the number of constants, 17 here; adding a constant at code 17 without raising this
   * makes the constructor throw ArrayIndexOutOfBoundsException while the class initializes.
   */
  private static int __size = 17;
  // instances indexed by their value, filled in by the constructor
  private static eOpticalPortType[] __array = new eOpticalPortType [__size];

  public static final int _INPUT = 0;
  public static final eOpticalPortType INPUT = new eOpticalPortType(_INPUT);
  public static final int _OUTPUT = 1;
  public static final eOpticalPortType OUTPUT = new eOpticalPortType(_OUTPUT);
  public static final int _ADD = 2;
  public static final eOpticalPortType ADD = new eOpticalPortType(_ADD);
  public static final int _DROP = 3;
  public static final eOpticalPortType DROP = new eOpticalPortType(_DROP);
  public static final int _IN_EXPRESS = 4;
  public static final eOpticalPortType IN_EXPRESS = new eOpticalPortType(_IN_EXPRESS);
  public static final int _OUT_EXPRESS = 5;
  public static final eOpticalPortType OUT_EXPRESS = new eOpticalPortType(_OUT_EXPRESS);
  public static final int _IN_LINE = 6;
  public static final eOpticalPortType IN_LINE = new eOpticalPortType(_IN_LINE);
  public static final int _OUT_LINE = 7;
  public static final eOpticalPortType OUT_LINE = new eOpticalPortType(_OUT_LINE);
  public static final int _IN_COM = 8;
  public static final eOpticalPortType IN_COM = new eOpticalPortType(_IN_COM);
  public static final int _OUT_COM = 9;
  public static final eOpticalPortType OUT_COM = new eOpticalPortType(_OUT_COM);
  public static final int _IN_OSC = 10;
  public static final eOpticalPortType IN_OSC = new eOpticalPortType(_IN_OSC);
  public static final int _OUT_OSC = 11;
  public static final eOpticalPortType OUT_OSC = new eOpticalPortType(_OUT_OSC);
  public static final int _IN_DC = 12;
  public static final eOpticalPortType IN_DC = new eOpticalPortType(_IN_DC);
  public static final int _OUT_DC = 13;
  public static final eOpticalPortType OUT_DC = new eOpticalPortType(_OUT_DC);
  public static final int _IN_PASS_THROUGH = 14;
  public static final eOpticalPortType IN_PASS_THROUGH = new eOpticalPortType(_IN_PASS_THROUGH);
  public static final int _IN_EXPRESS_A = 15;
  public static final eOpticalPortType IN_EXPRESS_A = new eOpticalPortType(_IN_EXPRESS_A);
  public static final int _OUT_EXPRESS_A = 16;
  public static final eOpticalPortType OUT_EXPRESS_A = new eOpticalPortType(_OUT_EXPRESS_A);

  public int value ()
  {
    return __value;
  }

  public static eOpticalPortType from_int (int value)
  {
    // For example, 14 returns IN_PASS_THROUGH and 16 returns OUT_EXPRESS_A, while 17 or any
    // negative code throws BAD_PARAM.
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected eOpticalPortType (int value)
  {
    __value = value;
    // Relies on textual order: __array is set up above the constants, so it exists when each
    // constant is constructed.
    __array[__value] = this;
  }

  /**
   * Looks up by the deserialized code and fails only if that code lies outside 0..16.
   */
  Object readResolve () throws ObjectStreamException
  {
    return from_int (value ());
  }
} // class eOpticalPortType
