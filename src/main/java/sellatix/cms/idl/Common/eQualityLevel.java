/*
 * Defines seventeen fixed values with codes 0 through 16, each a shared instance built once when
 * the class loads and paired with its int code. Callers compare instances by identity, get the
 * code with value(), and turn a code back into its instance with from_int, which accepts only the
 * listed codes. Java serialization goes through readResolve, so a deserialized copy is swapped for
 * the matching shared constant.
 */
package sellatix.cms.idl.Common;

public final class eQualityLevel implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Holds the int code. The field initializer runs before the constructor body, which then
   * overwrites -1 with the given code.
   */
  private        int __value = -1;

  /**
   * Codes run consecutively from 0 in declaration order. The helper's TypeCode lists the names in
   * the same order, so adding or reordering a value means changing both lists and from_int
   * together.
   */
  public static final int _PRS = 0;
  public static final sellatix.cms.idl.Common.eQualityLevel PRS = new sellatix.cms.idl.Common.eQualityLevel(_PRS);
  public static final int _STU = 1;
  public static final sellatix.cms.idl.Common.eQualityLevel STU = new sellatix.cms.idl.Common.eQualityLevel(_STU);
  public static final int _ST2 = 2;
  public static final sellatix.cms.idl.Common.eQualityLevel ST2 = new sellatix.cms.idl.Common.eQualityLevel(_ST2);
  public static final int _TNC = 3;
  public static final sellatix.cms.idl.Common.eQualityLevel TNC = new sellatix.cms.idl.Common.eQualityLevel(_TNC);
  public static final int _ST3E = 4;
  public static final sellatix.cms.idl.Common.eQualityLevel ST3E = new sellatix.cms.idl.Common.eQualityLevel(_ST3E);
  public static final int _ST3 = 5;
  public static final sellatix.cms.idl.Common.eQualityLevel ST3 = new sellatix.cms.idl.Common.eQualityLevel(_ST3);
  public static final int _SMC = 6;
  public static final sellatix.cms.idl.Common.eQualityLevel SMC = new sellatix.cms.idl.Common.eQualityLevel(_SMC);
  public static final int _ST4 = 7;
  public static final sellatix.cms.idl.Common.eQualityLevel ST4 = new sellatix.cms.idl.Common.eQualityLevel(_ST4);
  public static final int _DUS = 8;
  public static final sellatix.cms.idl.Common.eQualityLevel DUS = new sellatix.cms.idl.Common.eQualityLevel(_DUS);
  public static final int _RES = 9;
  public static final sellatix.cms.idl.Common.eQualityLevel RES = new sellatix.cms.idl.Common.eQualityLevel(_RES);
  public static final int _G811 = 10;
  public static final sellatix.cms.idl.Common.eQualityLevel G811 = new sellatix.cms.idl.Common.eQualityLevel(_G811);
  public static final int _STU_SDH = 11;
  public static final sellatix.cms.idl.Common.eQualityLevel STU_SDH = new sellatix.cms.idl.Common.eQualityLevel(_STU_SDH);
  public static final int _G812T = 12;
  public static final sellatix.cms.idl.Common.eQualityLevel G812T = new sellatix.cms.idl.Common.eQualityLevel(_G812T);
  public static final int _G812L = 13;
  public static final sellatix.cms.idl.Common.eQualityLevel G812L = new sellatix.cms.idl.Common.eQualityLevel(_G812L);
  public static final int _SETS = 14;
  public static final sellatix.cms.idl.Common.eQualityLevel SETS = new sellatix.cms.idl.Common.eQualityLevel(_SETS);
  public static final int _DUS_SDH = 15;
  public static final sellatix.cms.idl.Common.eQualityLevel DUS_SDH = new sellatix.cms.idl.Common.eQualityLevel(_DUS_SDH);
  public static final int _RES_SDH = 16;
  public static final sellatix.cms.idl.Common.eQualityLevel RES_SDH = new sellatix.cms.idl.Common.eQualityLevel(_RES_SDH);

  public int value ()
  {
    return __value;
  }

  /**
   * Returns the shared constant rather than a new object, so results compare equal with ==; for
   * example, from_int(10) yields G811.
   */
  public static sellatix.cms.idl.Common.eQualityLevel from_int (int value)
  {
    switch (value)
    {
      case _PRS:
        return PRS;
      case _STU:
        return STU;
      case _ST2:
        return ST2;
      case _TNC:
        return TNC;
      case _ST3E:
        return ST3E;
      case _ST3:
        return ST3;
      case _SMC:
        return SMC;
      case _ST4:
        return ST4;
      case _DUS:
        return DUS;
      case _RES:
        return RES;
      case _G811:
        return G811;
      case _STU_SDH:
        return STU_SDH;
      case _G812T:
        return G812T;
      case _G812L:
        return G812L;
      case _SETS:
        return SETS;
      case _DUS_SDH:
        return DUS_SDH;
      case _RES_SDH:
        return RES_SDH;
      // Any code outside 0..16, for instance 17, fails with BAD_PARAM rather than returning null.
      default:
        throw new org.omg.CORBA.BAD_PARAM ();
    }
  }

  protected eQualityLevel (int value)
  {
    __value = value;
  }
  /**
   * Java deserialization calls this. Passing the stored code through from_int returns the shared
   * constant, and an out-of-range code in the stream surfaces as BAD_PARAM.
   */
  Object readResolve () throws java.io.ObjectStreamException
  {
    return from_int (value());
  }
} // class eQualityLevel
