/*
 * Defines eleven fixed values with codes 0 through 10, each a shared instance paired with its int
 * code. value() gives the code that eSSTHelper writes, and from_int turns a decoded code back into
 * its instance. readResolve does the same after Java deserialization, so any path that resolves a
 * code through from_int returns the single shared constant for it.
 */
package sellatix.cms.idl.Common;

public final class eSST implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value = -1;

  public static final int _SST_NONE = 0;
  public static final sellatix.cms.idl.Common.eSST SST_NONE = new sellatix.cms.idl.Common.eSST(_SST_NONE);
  public static final int _SST_AINS = 1;
  public static final sellatix.cms.idl.Common.eSST SST_AINS = new sellatix.cms.idl.Common.eSST(_SST_AINS);
  public static final int _SST_DSBLD = 2;
  public static final sellatix.cms.idl.Common.eSST SST_DSBLD = new sellatix.cms.idl.Common.eSST(_SST_DSBLD);
  public static final int _SST_MEA = 3;
  public static final sellatix.cms.idl.Common.eSST SST_MEA = new sellatix.cms.idl.Common.eSST(_SST_MEA);
  public static final int _SST_MT = 4;
  public static final sellatix.cms.idl.Common.eSST SST_MT = new sellatix.cms.idl.Common.eSST(_SST_MT);
  public static final int _SST_LPBK = 5;
  public static final sellatix.cms.idl.Common.eSST SST_LPBK = new sellatix.cms.idl.Common.eSST(_SST_LPBK);
  public static final int _SST_UAS = 6;
  public static final sellatix.cms.idl.Common.eSST SST_UAS = new sellatix.cms.idl.Common.eSST(_SST_UAS);
  public static final int _SST_UEQ = 7;
  public static final sellatix.cms.idl.Common.eSST SST_UEQ = new sellatix.cms.idl.Common.eSST(_SST_UEQ);
  public static final int _SST_SWDL = 8;
  public static final sellatix.cms.idl.Common.eSST SST_SWDL = new sellatix.cms.idl.Common.eSST(_SST_SWDL);
  public static final int _SST_OOG = 9;
  public static final sellatix.cms.idl.Common.eSST SST_OOG = new sellatix.cms.idl.Common.eSST(_SST_OOG);
  public static final int _SST_FLT = 10;
  public static final sellatix.cms.idl.Common.eSST SST_FLT = new sellatix.cms.idl.Common.eSST(_SST_FLT);

  public int value ()
  {
    return __value;
  }

  /**
   * Has one case per code and returns existing constants only; from_int(5) returns SST_LPBK and
   * from_int(10) returns SST_FLT.
   */
  public static sellatix.cms.idl.Common.eSST from_int (int value)
  {
    switch (value)
    {
      case _SST_NONE:
        return SST_NONE;
      case _SST_AINS:
        return SST_AINS;
      case _SST_DSBLD:
        return SST_DSBLD;
      case _SST_MEA:
        return SST_MEA;
      case _SST_MT:
        return SST_MT;
      case _SST_LPBK:
        return SST_LPBK;
      case _SST_UAS:
        return SST_UAS;
      case _SST_UEQ:
        return SST_UEQ;
      case _SST_SWDL:
        return SST_SWDL;
      case _SST_OOG:
        return SST_OOG;
      case _SST_FLT:
        return SST_FLT;
      // Codes below 0 or above 10, such as 11, throw BAD_PARAM, and so does eSSTHelper.read when
      // it receives one.
      default:
        throw new org.omg.CORBA.BAD_PARAM ();
    }
  }

  protected eSST (int value)
  {
    __value = value;
  }
  /**
   * Swaps a deserialized copy for the shared constant, so == comparisons against SST_NONE and the
   * other constants keep working.
   */
  Object readResolve () throws java.io.ObjectStreamException
  {
    return from_int (value());
  }
} // class eSST
