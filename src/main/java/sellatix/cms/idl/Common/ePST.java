/*
 * Defines a closed set of four values, each a shared constant that pairs a small int code (0 to 3)
 * with one instance. from_int maps a code back to its constant and value() gives the code.
 * readResolve keeps deserialized copies mapped onto the same constants.
 */
package sellatix.cms.idl.Common;

public final class ePST implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value = -1;

  public static final int _PST_IS_NR = 0;
  public static final sellatix.cms.idl.Common.ePST PST_IS_NR = new sellatix.cms.idl.Common.ePST(_PST_IS_NR);
  public static final int _PST_OOS_MA = 1;
  public static final sellatix.cms.idl.Common.ePST PST_OOS_MA = new sellatix.cms.idl.Common.ePST(_PST_OOS_MA);
  public static final int _PST_OOS_AU = 2;
  public static final sellatix.cms.idl.Common.ePST PST_OOS_AU = new sellatix.cms.idl.Common.ePST(_PST_OOS_AU);
  public static final int _PST_OOS_AUMA = 3;
  public static final sellatix.cms.idl.Common.ePST PST_OOS_AUMA = new sellatix.cms.idl.Common.ePST(_PST_OOS_AUMA);

  public int value ()
  {
    return __value;
  }

  public static sellatix.cms.idl.Common.ePST from_int (int value)
  {
    switch (value)
    {
      case _PST_IS_NR:
        return PST_IS_NR;
      case _PST_OOS_MA:
        return PST_OOS_MA;
      case _PST_OOS_AU:
        return PST_OOS_AU;
      case _PST_OOS_AUMA:
        return PST_OOS_AUMA;
      // Codes outside 0..3, such as 4 or -1, end here with a CORBA BAD_PARAM exception.
      default:
        throw new org.omg.CORBA.BAD_PARAM ();
    }
  }

  protected ePST (int value)
  {
    __value = value;
  }
  Object readResolve () throws java.io.ObjectStreamException
  {
    return from_int (value());
  }
} // class ePST
