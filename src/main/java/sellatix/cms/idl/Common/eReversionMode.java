/*
 * Defines three fixed values with codes 0, 1 and 2, each a shared instance. value() returns the
 * code, and from_int maps a code back and rejects anything else with BAD_PARAM. readResolve keeps
 * deserialized objects mapped to the shared constants.
 */
package sellatix.cms.idl.Common;

public final class eReversionMode implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value = -1;

  /**
   * Code 0 is USE_DEFAULT_BEHAVIOR, so reading a long of 0 yields it; from_int rejects codes of 3
   * or more.
   */
  public static final int _USE_DEFAULT_BEHAVIOR = 0;
  public static final sellatix.cms.idl.Common.eReversionMode USE_DEFAULT_BEHAVIOR = new sellatix.cms.idl.Common.eReversionMode(_USE_DEFAULT_BEHAVIOR);
  public static final int _NON_REVERTIVE_BEHAVIOR = 1;
  public static final sellatix.cms.idl.Common.eReversionMode NON_REVERTIVE_BEHAVIOR = new sellatix.cms.idl.Common.eReversionMode(_NON_REVERTIVE_BEHAVIOR);
  public static final int _REVERTIVE_BEHAVIOR = 2;
  public static final sellatix.cms.idl.Common.eReversionMode REVERTIVE_BEHAVIOR = new sellatix.cms.idl.Common.eReversionMode(_REVERTIVE_BEHAVIOR);

  public int value ()
  {
    return __value;
  }

  public static sellatix.cms.idl.Common.eReversionMode from_int (int value)
  {
    switch (value)
    {
      case _USE_DEFAULT_BEHAVIOR:
        return USE_DEFAULT_BEHAVIOR;
      case _NON_REVERTIVE_BEHAVIOR:
        return NON_REVERTIVE_BEHAVIOR;
      case _REVERTIVE_BEHAVIOR:
        return REVERTIVE_BEHAVIOR;
      default:
        throw new org.omg.CORBA.BAD_PARAM ();
    }
  }

  protected eReversionMode (int value)
  {
    __value = value;
  }
  Object readResolve () throws java.io.ObjectStreamException
  {
    return from_int (value());
  }
} // class eReversionMode
