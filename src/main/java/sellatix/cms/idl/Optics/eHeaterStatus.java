/*
 * Defines two heater states, HEAT_OFF as 0 and HEAT_ON as 1, as singleton objects. from_int maps a
 * code back to its instance and throws BAD_PARAM outside 0..1, and readResolve swaps deserialized
 * copies for the shared instances.
 */
package sellatix.cms.idl.Optics;

import java.io.ObjectStreamException;

public final class eHeaterStatus implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 2;
  // instances indexed by their value, filled in by the constructor
  private static eHeaterStatus[] __array = new eHeaterStatus [__size];

  public static final int _HEAT_OFF = 0;
  public static final eHeaterStatus HEAT_OFF = new eHeaterStatus(_HEAT_OFF);
  public static final int _HEAT_ON = 1;
  public static final eHeaterStatus HEAT_ON = new eHeaterStatus(_HEAT_ON);

  public int value ()
  {
    return __value;
  }

  public static eHeaterStatus from_int (int value)
  {
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected eHeaterStatus (int value)
  {
    __value = value;
    // Works because __size and __array are declared above the constants and so are initialized
    // first.
    __array[__value] = this;
  }

  Object readResolve () throws ObjectStreamException
  {
    return from_int (value ());
  }
} // class eHeaterStatus
