/*
 * A closed CORBA enum of four operations with the ordinals 0 to 3. Each constant registers itself
 * in __array when it is constructed. from_int maps an integer back to that shared instance or
 * throws BAD_PARAM. readResolve keeps serialised copies identical to the constants.
 */
package sellatix.cms.idl.Security;

import java.io.ObjectStreamException;

public final class eOperation implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 4;
  /**
   * This array is sized from __size and must be created before the constant fields, whose
   * constructors store into it.
   */
  private static eOperation[] __array = new eOperation [__size];

  public static final int _CLEAR_PM = 0;
  public static final eOperation CLEAR_PM = new eOperation(_CLEAR_PM);
  public static final int _ACTIVATE_REVERT_SW = 1;
  public static final eOperation ACTIVATE_REVERT_SW = new eOperation(_ACTIVATE_REVERT_SW);
  public static final int _RESTORE_DB = 2;
  public static final eOperation RESTORE_DB = new eOperation(_RESTORE_DB);
  public static final int _RETRIEVE_AUDIT = 3;
  public static final eOperation RETRIEVE_AUDIT = new eOperation(_RETRIEVE_AUDIT);

  public int value ()
  {
    return __value;
  }

  public static eOperation from_int (int value)
  {
    // For example, from_int(2) returns RESTORE_DB, while from_int(4) is out of range and throws
    // BAD_PARAM.
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected eOperation (int value)
  {
    __value = value;
    __array[__value] = this;
  }

  // keeps the constants unique after deserialization
  Object readResolve () throws ObjectStreamException
  {
    return from_int (value ());
  }
} // class eOperation
