/*
 * A closed CORBA enum of three access states, DISABLED, NONSECURE and SECURE, with the ordinals 0
 * to 2. The constructors fill __array, from_int looks instances up by ordinal, and readResolve
 * reuses from_int so that deserialised copies collapse to the canonical constants.
 */
package sellatix.cms.idl.Security;

import java.io.ObjectStreamException;

public final class eAccessState implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 3;
  /**
   * This array must exist before the constant fields are initialised, since each constructor
   * writes into it.
   */
  private static eAccessState[] __array = new eAccessState [__size];

  public static final int _DISABLED = 0;
  public static final eAccessState DISABLED = new eAccessState(_DISABLED);
  public static final int _NONSECURE = 1;
  public static final eAccessState NONSECURE = new eAccessState(_NONSECURE);
  public static final int _SECURE = 2;
  public static final eAccessState SECURE = new eAccessState(_SECURE);

  public int value ()
  {
    return __value;
  }

  public static eAccessState from_int (int value)
  {
    // For example, from_int(1) yields NONSECURE, while 3 fails the range check and throws
    // BAD_PARAM.
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected eAccessState (int value)
  {
    __value = value;
    __array[__value] = this;
  }

  // keeps the constants unique after deserialization
  Object readResolve () throws ObjectStreamException
  {
    return from_int (value ());
  }
} // class eAccessState
