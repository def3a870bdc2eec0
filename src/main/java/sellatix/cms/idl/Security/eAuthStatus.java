/*
 * A closed CORBA enum of three authentication outcomes with the ordinals 0 to 2. Constructing each
 * constant stores it in __array, which lets from_int return canonical instances for wire integers.
 * readResolve applies the same lookup after Java deserialization.
 */
package sellatix.cms.idl.Security;

import java.io.ObjectStreamException;

public final class eAuthStatus implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 3;
  /**
   * This array is declared ahead of the constants because their constructors index into it while
   * the class initialises.
   */
  private static eAuthStatus[] __array = new eAuthStatus [__size];

  public static final int _AUTH_AUTH = 0;
  public static final eAuthStatus AUTH_AUTH = new eAuthStatus(_AUTH_AUTH);
  public static final int _AUTH_REJ = 1;
  public static final eAuthStatus AUTH_REJ = new eAuthStatus(_AUTH_REJ);
  public static final int _AUTH_CHAL = 2;
  public static final eAuthStatus AUTH_CHAL = new eAuthStatus(_AUTH_CHAL);

  public int value ()
  {
    return __value;
  }

  public static eAuthStatus from_int (int value)
  {
    // For example, from_int(2) gives AUTH_CHAL, while any negative value or any value of 3 or more
    // throws BAD_PARAM.
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected eAuthStatus (int value)
  {
    __value = value;
    __array[__value] = this;
  }

  // keeps the constants unique after deserialization
  Object readResolve () throws ObjectStreamException
  {
    return from_int (value ());
  }
} // class eAuthStatus
