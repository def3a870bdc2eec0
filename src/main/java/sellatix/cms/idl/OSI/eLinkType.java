/*
 * Type-safe enumeration of six link kinds with codes 0 through 5. Each constant registers itself
 * in a lookup table, so an integer read from a stream maps back to the same instance.
 */
package sellatix.cms.idl.OSI;

// Defines the various types of connections.
public final class eLinkType implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 6;
  /**
   * Declared before the constants because their constructors fill it. __size must equal the number
   * of constants: with more constants, a constructor would write past the end of the array; with
   * fewer, from_int would return null for the unused codes.
   */
  private static eLinkType[] __array = new eLinkType [__size];

  public static final int _LINK_TYPE_LAN = 0;
  public static final eLinkType LINK_TYPE_LAN = new eLinkType(_LINK_TYPE_LAN);
  public static final int _LINK_TYPE_LDCC = 1;
  public static final eLinkType LINK_TYPE_LDCC = new eLinkType(_LINK_TYPE_LDCC);
  public static final int _LINK_TYPE_SDCC = 2;
  public static final eLinkType LINK_TYPE_SDCC = new eLinkType(_LINK_TYPE_SDCC);
  public static final int _LINK_TYPE_GCC = 3;
  public static final eLinkType LINK_TYPE_GCC = new eLinkType(_LINK_TYPE_GCC);
  public static final int _LINK_TYPE_OSC = 4;
  public static final eLinkType LINK_TYPE_OSC = new eLinkType(_LINK_TYPE_OSC);
  public static final int _LINK_TYPE_INTERNAL = 5;
  public static final eLinkType LINK_TYPE_INTERNAL = new eLinkType(_LINK_TYPE_INTERNAL);

  public int value ()
  {
    return __value;
  }

  public static eLinkType from_int (int value)
  {
    // For example, from_int(3) returns LINK_TYPE_GCC, while 6 or -1 throws BAD_PARAM.
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected eLinkType (int value)
  {
    __value = value;
    __array[__value] = this;
  }
  // Keeps the constants singletons across deserialization
  Object readResolve () throws java.io.ObjectStreamException
  {
    return from_int (value ());
  }
} // class eLinkType
