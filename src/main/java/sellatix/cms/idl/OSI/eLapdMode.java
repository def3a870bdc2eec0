/*
 * Type-safe enumeration of the two LAPD modes. Each constant is a singleton registered under its
 * integer code, so from_int and deserialisation return the same instances.
 */
package sellatix.cms.idl.OSI;

// Whether the LAPD link is in user mode or network mode.
public final class eLapdMode implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 2;
  /**
   * Must be declared before the constants, because each constructor stores itself here and static
   * fields initialise in text order.
   */
  private static eLapdMode[] __array = new eLapdMode [__size];

  public static final int _LAPD_MODE_NETWORK = 0;
  public static final eLapdMode LAPD_MODE_NETWORK = new eLapdMode(_LAPD_MODE_NETWORK);
  public static final int _LAPD_MODE_USER = 1;
  public static final eLapdMode LAPD_MODE_USER = new eLapdMode(_LAPD_MODE_USER);

  public int value ()
  {
    return __value;
  }

  public static eLapdMode from_int (int value)
  {
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected eLapdMode (int value)
  {
    __value = value;
    __array[__value] = this;
  }
  // Keeps the constants singletons across deserialization
  Object readResolve () throws java.io.ObjectStreamException
  {
    return from_int (value ());
  }
} // class eLapdMode
