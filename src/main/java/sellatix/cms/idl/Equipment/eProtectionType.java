/*
 * Models the three protection types as shared instances with integers 0 to 2. They are registered
 * by integer in a static table as they are built, so from_int and readResolve return those same
 * instances.
 */
package sellatix.cms.idl.Equipment;

public final class eProtectionType implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 3;
  private static eProtectionType[] __array = new eProtectionType [__size];

  public static final int _ONE_FOR_N = 0;
  public static final eProtectionType ONE_FOR_N = new eProtectionType(_ONE_FOR_N);
  public static final int _ONE_FOR_ONE = 1;
  public static final eProtectionType ONE_FOR_ONE = new eProtectionType(_ONE_FOR_ONE);
  public static final int _NOT_PROTECTED = 2;
  public static final eProtectionType NOT_PROTECTED = new eProtectionType(_NOT_PROTECTED);

  public int value ()
  {
    return __value;
  }

  public static eProtectionType from_int (int value)
  {
    // For example, from_int(2) returns NOT_PROTECTED, while from_int(3) throws BAD_PARAM because
    // __size is 3.
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected eProtectionType (int value)
  {
    __value = value;
    __array[__value] = this;
  }

  // Deserialized copies resolve to the shared constants.
  Object readResolve () throws java.io.ObjectStreamException
  {
    return from_int (value ());
  }
} // class eProtectionType
