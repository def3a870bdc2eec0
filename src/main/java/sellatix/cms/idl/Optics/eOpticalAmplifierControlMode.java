/*
 * Defines two amplifier control modes, OUTPUT_POWER as 0 and GAIN as 1, as shared singletons. Each
 * constructor call stores the instance at its code in __array, which from_int reads back and
 * readResolve reuses after deserialization.
 */
package sellatix.cms.idl.Optics;

import java.io.ObjectStreamException;

public final class eOpticalAmplifierControlMode implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 2;
  // instances indexed by their value, filled in by the constructor
  private static eOpticalAmplifierControlMode[] __array = new eOpticalAmplifierControlMode [__size];

  public static final int _OUTPUT_POWER = 0;
  public static final eOpticalAmplifierControlMode OUTPUT_POWER = new eOpticalAmplifierControlMode(_OUTPUT_POWER);
  public static final int _GAIN = 1;
  public static final eOpticalAmplifierControlMode GAIN = new eOpticalAmplifierControlMode(_GAIN);

  public int value ()
  {
    return __value;
  }

  public static eOpticalAmplifierControlMode from_int (int value)
  {
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected eOpticalAmplifierControlMode (int value)
  {
    __value = value;
    // A new constant needs a matching larger __size, or this store throws
    // ArrayIndexOutOfBoundsException during class initialization.
    __array[__value] = this;
  }

  Object readResolve () throws ObjectStreamException
  {
    return from_int (value ());
  }
} // class eOpticalAmplifierControlMode
