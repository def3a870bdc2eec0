/*
 * Two-valued direction type with EAST_WEST at 0 and WEST_EAST at 1. from_int and value() convert
 * between the codes and the shared instances, and readResolve maps deserialized copies back onto
 * those instances.
 */
package sellatix.cms.idl.Optics;

public final class eRingDirection implements org.omg.CORBA.portable.IDLEntity
{
  private        int value = -1;

  public static final int _EAST_WEST = 0;
  public static final eRingDirection EAST_WEST = new eRingDirection(_EAST_WEST);
  public static final int _WEST_EAST = 1;
  public static final eRingDirection WEST_EAST = new eRingDirection(_WEST_EAST);

  public int value ()
  {
    return value;
  }

  /**
   * Any code other than 0 or 1 throws BAD_PARAM.
   */
  public static eRingDirection from_int (int value)
  {
    switch (value)
    {
      case _EAST_WEST:
        return EAST_WEST;
      case _WEST_EAST:
        return WEST_EAST;
      default:
        throw new org.omg.CORBA.BAD_PARAM ();
    }
  }

  protected eRingDirection (int value)
  {
    this.value = value;
  }

  Object readResolve() throws java.io.ObjectStreamException {
    return from_int(this.value());
  }
} // class eRingDirection
