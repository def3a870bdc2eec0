/*
 * Closed set of four copy selectors, each a single shared instance tied to its int code 0 to 3;
 * from_int is the way back from a code to an instance, and readResolve routes deserialized objects
 * through it so identity comparison keeps working.
 */
package sellatix.cms.idl.Node;

public final class eCopy implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;

  public static final int _COPY_A = 0;
  public static final sellatix.cms.idl.Node.eCopy COPY_A = new sellatix.cms.idl.Node.eCopy(_COPY_A);
  public static final int _COPY_B = 1;
  public static final sellatix.cms.idl.Node.eCopy COPY_B = new sellatix.cms.idl.Node.eCopy(_COPY_B);
  public static final int _BOTH_COPIES = 2;
  public static final sellatix.cms.idl.Node.eCopy BOTH_COPIES = new sellatix.cms.idl.Node.eCopy(_BOTH_COPIES);
  public static final int _COPY_UNAVAIL = 3;
  public static final sellatix.cms.idl.Node.eCopy COPY_UNAVAIL = new sellatix.cms.idl.Node.eCopy(_COPY_UNAVAIL);

  public int value ()
  {
    return __value;
  }

  public static eCopy from_int (int value)
  {
    switch (value) {
    case _COPY_A:
      return COPY_A;
    case _COPY_B:
      return COPY_B;
    case _BOTH_COPIES:
      return BOTH_COPIES;
    case _COPY_UNAVAIL:
      return COPY_UNAVAIL;
    default:
      throw new org.omg.CORBA.BAD_PARAM ();
    }
  } // from_int

  /**
   * The class is final and this constructor protected, so only code in this package can create
   * further instances.
   */
  protected eCopy (int value)
  {
    __value = value;
  } // ctor

  java.lang.Object readResolve () throws java.io.ObjectStreamException
  {
    return from_int (value ());
  } // readResolve

} // class eCopy
