/*
 * Fixed set of three circuit-order values, each a shared instance paired with its int code 0 to 2;
 * from_int maps a code back to that instance and readResolve keeps serialization returning it, so
 * values can be compared with ==.
 */
package sellatix.cms.idl.Node;

public final class eCircuitOrder implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;

  public static final int _NO_ORDER = 0;
  public static final sellatix.cms.idl.Node.eCircuitOrder NO_ORDER = new sellatix.cms.idl.Node.eCircuitOrder(_NO_ORDER);
  public static final int _LO_ORDER = 1;
  public static final sellatix.cms.idl.Node.eCircuitOrder LO_ORDER = new sellatix.cms.idl.Node.eCircuitOrder(_LO_ORDER);
  public static final int _HI_ORDER = 2;
  public static final sellatix.cms.idl.Node.eCircuitOrder HI_ORDER = new sellatix.cms.idl.Node.eCircuitOrder(_HI_ORDER);

  public int value ()
  {
    return __value;
  }

  public static eCircuitOrder from_int (int value)
  {
    switch (value) {
    case _NO_ORDER:
      return NO_ORDER;
    case _LO_ORDER:
      return LO_ORDER;
    case _HI_ORDER:
      return HI_ORDER;
    default:
      // Any code other than 0, 1 or 2, for example 3, is rejected with BAD_PARAM.
      throw new org.omg.CORBA.BAD_PARAM ();
    }
  } // from_int

  protected eCircuitOrder (int value)
  {
    __value = value;
  } // ctor

  java.lang.Object readResolve () throws java.io.ObjectStreamException
  {
    return from_int (value ());
  } // readResolve

} // class eCircuitOrder
