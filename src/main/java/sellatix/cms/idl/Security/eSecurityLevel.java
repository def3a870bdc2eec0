/*
 * A closed CORBA enum of four security levels with the ordinals 0 (RETRIEVE) to 3 (SUPERUSER). The
 * constants fill __array as they are built. from_int returns the registered instance for an
 * ordinal, and readResolve routes deserialization through it so reference comparisons stay valid.
 * The ordinals are positions in the list, and nothing in this class compares levels by them.
 */
package sellatix.cms.idl.Security;

import java.io.ObjectStreamException;

public final class eSecurityLevel implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 4;
  /**
   * The array is initialised before the constants because each constructor writes itself into it.
   */
  private static eSecurityLevel[] __array = new eSecurityLevel [__size];

  public static final int _RETRIEVE = 0;
  public static final eSecurityLevel RETRIEVE = new eSecurityLevel(_RETRIEVE);
  public static final int _MAINTENANCE = 1;
  public static final eSecurityLevel MAINTENANCE = new eSecurityLevel(_MAINTENANCE);
  public static final int _PROVISIONING = 2;
  public static final eSecurityLevel PROVISIONING = new eSecurityLevel(_PROVISIONING);
  public static final int _SUPERUSER = 3;
  public static final eSecurityLevel SUPERUSER = new eSecurityLevel(_SUPERUSER);

  public int value ()
  {
    return __value;
  }

  public static eSecurityLevel from_int (int value)
  {
    // For example, from_int(3) returns SUPERUSER, while from_int(-1) or from_int(4) throws
    // BAD_PARAM.
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected eSecurityLevel (int value)
  {
    __value = value;
    __array[__value] = this;
  }

  // keeps the constants unique after deserialization
  Object readResolve () throws ObjectStreamException
  {
    return from_int (value ());
  }
} // class eSecurityLevel
