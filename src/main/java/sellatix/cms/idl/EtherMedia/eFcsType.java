/*
 * Models the two eFcsType choices as singleton instances with codes 0 and 1. from_int returns
 * FCS16 for 0, FCS32 for 1 and throws BAD_PARAM for anything else, and readResolve swaps
 * deserialized copies back to those singletons.
 */
package sellatix.cms.idl.EtherMedia;

public final class eFcsType implements org.omg.CORBA.portable.IDLEntity
{
  private int value = -1;

  public static final int _FCS16 = 0;
  public static final eFcsType FCS16 = new eFcsType(_FCS16);
  public static final int _FCS32 = 1;
  public static final eFcsType FCS32 = new eFcsType(_FCS32);

  public int value ()
  {
    return value;
  }

  public static eFcsType from_int (int value)
  {
    switch (value)
    {
      case _FCS16:
        return FCS16;
      case _FCS32:
        return FCS32;
      default:
        throw new org.omg.CORBA.BAD_PARAM ();
    }
  }

  protected eFcsType (int value)
  {
    this.value = value;
  }
  Object readResolve () throws java.io.ObjectStreamException
  {
    return from_int (value ());
  }
}
