/*
 * A closed CORBA enum of six entries, USER through ACCESS, with the ordinals 0 to 5. Each
 * constant's constructor stores the instance in __array at its ordinal. from_int uses that table
 * to turn an integer into the canonical instance, and it throws BAD_PARAM for anything outside the
 * table. readResolve calls from_int so a deserialised copy is replaced by the existing constant.
 */
package sellatix.cms.idl.Security;

import java.io.ObjectStreamException;

public final class eSecurityPaneIdx implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 6;
  /**
   * The array's length comes from __size, so __size must equal the number of constants; a larger
   * size leaves null slots that from_int would return, and a smaller one makes a constructor
   * overflow the array.
   */
  private static eSecurityPaneIdx[] __array = new eSecurityPaneIdx [__size];

  public static final int _USER = 0;
  public static final eSecurityPaneIdx USER = new eSecurityPaneIdx(_USER);
  public static final int _DISCLAIMER = 1;
  public static final eSecurityPaneIdx DISCLAIMER = new eSecurityPaneIdx(_DISCLAIMER);
  public static final int _ACTIVE_LOGINS = 2;
  public static final eSecurityPaneIdx ACTIVE_LOGINS = new eSecurityPaneIdx(_ACTIVE_LOGINS);
  public static final int _POLICY = 3;
  public static final eSecurityPaneIdx POLICY = new eSecurityPaneIdx(_POLICY);
  public static final int _LOGOUT = 4;
  public static final eSecurityPaneIdx LOGOUT = new eSecurityPaneIdx(_LOGOUT);
  public static final int _ACCESS = 5;
  public static final eSecurityPaneIdx ACCESS = new eSecurityPaneIdx(_ACCESS);

  public int value ()
  {
    return __value;
  }

  public static eSecurityPaneIdx from_int (int value)
  {
    // For example, from_int(5) returns ACCESS, while from_int(6) fails the check and throws
    // BAD_PARAM.
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected eSecurityPaneIdx (int value)
  {
    __value = value;
    // Registering the instance here is what from_int and readResolve rely on to hand back this
    // same object.
    __array[__value] = this;
  }

  // keeps the constants unique after deserialization
  Object readResolve () throws ObjectStreamException
  {
    return from_int (value ());
  }
} // class eSecurityPaneIdx
