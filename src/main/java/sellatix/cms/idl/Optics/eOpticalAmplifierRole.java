/*
 * Defines three amplifier roles, NO_AMPLI as 0, PRE_AMPLI as 1 and BST_AMPLI as 2, as single
 * instances. The constructor indexes each into __array, from_int maps codes back with a range
 * check, and readResolve returns the registered instance after deserialization.
 */
package sellatix.cms.idl.Optics;

import java.io.ObjectStreamException;

public final class eOpticalAmplifierRole implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  /**
   * Kept equal to the constant count; it and __array must be initialized before the constants so
   * the constructor finds the array.
   */
  private static int __size = 3;
  // instances indexed by their value, filled in by the constructor
  private static eOpticalAmplifierRole[] __array = new eOpticalAmplifierRole [__size];

  public static final int _NO_AMPLI = 0;
  public static final eOpticalAmplifierRole NO_AMPLI = new eOpticalAmplifierRole(_NO_AMPLI);
  public static final int _PRE_AMPLI = 1;
  public static final eOpticalAmplifierRole PRE_AMPLI = new eOpticalAmplifierRole(_PRE_AMPLI);
  public static final int _BST_AMPLI = 2;
  public static final eOpticalAmplifierRole BST_AMPLI = new eOpticalAmplifierRole(_BST_AMPLI);

  public int value ()
  {
    return __value;
  }

  public static eOpticalAmplifierRole from_int (int value)
  {
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected eOpticalAmplifierRole (int value)
  {
    __value = value;
    __array[__value] = this;
  }

  Object readResolve () throws ObjectStreamException
  {
    return from_int (value ());
  }
} // class eOpticalAmplifierRole
