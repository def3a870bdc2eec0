/*
 * Defines three laser states, OFF as 0, ON as 1 and APR as 2, each a single shared instance that
 * registers itself in a lookup array. from_int and readResolve both return those registered
 * instances, so == comparison between values holds.
 */
package sellatix.cms.idl.Optics;

import java.io.ObjectStreamException;

public final class eLaserStatus implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 3;
  // instances indexed by their value, filled in by the constructor
  private static eLaserStatus[] __array = new eLaserStatus [__size];

  public static final int _OFF = 0;
  public static final eLaserStatus OFF = new eLaserStatus(_OFF);
  public static final int _ON = 1;
  public static final eLaserStatus ON = new eLaserStatus(_ON);
  public static final int _APR = 2;
  public static final eLaserStatus APR = new eLaserStatus(_APR);

  public int value ()
  {
    return __value;
  }

  public static eLaserStatus from_int (int value)
  {
    // For example, 2 returns APR, while 3 throws BAD_PARAM.
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected eLaserStatus (int value)
  {
    __value = value;
    __array[__value] = this;
  }

  Object readResolve () throws ObjectStreamException
  {
    return from_int (value ());
  }
} // class eLaserStatus
