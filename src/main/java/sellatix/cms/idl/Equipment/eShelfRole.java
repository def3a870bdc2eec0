/*
 * Provides the two shelf roles as shared instances with integers 0 and 1. Each constructor records
 * its instance in a static table, which from_int uses to map an integer back to that instance.
 */
package sellatix.cms.idl.Equipment;

public final class eShelfRole implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 2;
  private static eShelfRole[] __array = new eShelfRole [__size];

  public static final int _SHELF_ROLE_NC = 0;
  public static final eShelfRole SHELF_ROLE_NC = new eShelfRole(_SHELF_ROLE_NC);
  public static final int _SHELF_ROLE_SC = 1;
  public static final eShelfRole SHELF_ROLE_SC = new eShelfRole(_SHELF_ROLE_SC);

  public int value ()
  {
    return __value;
  }

  public static eShelfRole from_int (int value)
  {
    // from_int(1) returns SHELF_ROLE_SC, while 2 or a negative value throws BAD_PARAM.
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected eShelfRole (int value)
  {
    __value = value;
    __array[__value] = this;
  }

  // Deserialized copies resolve to the shared constants.
  Object readResolve () throws java.io.ObjectStreamException
  {
    return from_int (value ());
  }
} // class eShelfRole
