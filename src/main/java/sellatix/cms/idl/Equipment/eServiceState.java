/*
 * Represents in service and out of service as two shared instances with integers 0 and 1. Both are
 * kept in a static table indexed by integer, which from_int and readResolve use.
 */
package sellatix.cms.idl.Equipment;

public final class eServiceState implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  /**
   * Declared ahead of the constants so the table exists when their constructors write into it.
   */
  private static int __size = 2;
  private static eServiceState[] __array = new eServiceState [__size];

  public static final int _IN_SERVICE = 0;
  public static final eServiceState IN_SERVICE = new eServiceState(_IN_SERVICE);
  public static final int _OUT_OF_SERVICE = 1;
  public static final eServiceState OUT_OF_SERVICE = new eServiceState(_OUT_OF_SERVICE);

  public int value ()
  {
    return __value;
  }

  public static eServiceState from_int (int value)
  {
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected eServiceState (int value)
  {
    __value = value;
    __array[__value] = this;
  }

  // Deserialized copies resolve to the shared constants.
  Object readResolve () throws java.io.ObjectStreamException
  {
    return from_int (value ());
  }
} // class eServiceState
