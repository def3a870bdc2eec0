/*
 * Defines forty-seven fixed values with int codes 0 through 46, each a single shared instance
 * created during class initialization. The int constants give the wire code and the object
 * constants give the instance. value() goes from instance to code, and from_int goes back,
 * rejecting unknown codes with BAD_PARAM. The companion helper writes value() as a CORBA long and
 * reads through from_int, and readResolve applies the same mapping on Java deserialization, so
 * decoded values resolve to the shared objects and identity comparison holds on both paths.
 */
package sellatix.cms.idl.Common;

public final class eReach implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Set once by the constructor and not changed afterwards. The -1 initializer is overwritten
   * before any constant is published, so each listed instance reports its own code.
   */
  private        int __value = -1;

  /**
   * Each pair is an int code usable in switch labels plus the instance carrying that code. Codes
   * are consecutive from 0 in declaration order. eReachHelper.type() lists the names in the same
   * order, with each name's position equal to its code: REACH_UNKNOWN is 0 and REACH_AUTOPROV is
   * 1.
   */
  public static final int _REACH_UNKNOWN = 0;
  /**
   * Static initialization runs these in textual order, so every instance exists before another
   * class can call from_int.
   */
  public static final sellatix.cms.idl.Common.eReach REACH_UNKNOWN = new sellatix.cms.idl.Common.eReach(_REACH_UNKNOWN);
  public static final int _REACH_AUTOPROV = 1;
  public static final sellatix.cms.idl.Common.eReach REACH_AUTOPROV = new sellatix.cms.idl.Common.eReach(_REACH_AUTOPROV);
  public static final int _SR = 2;
  public static final sellatix.cms.idl.Common.eReach SR = new sellatix.cms.idl.Common.eReach(_SR);
  public static final int _SR_1 = 3;
  public static final sellatix.cms.idl.Common.eReach SR_1 = new sellatix.cms.idl.Common.eReach(_SR_1);
  public static final int _SR_2 = 4;
  public static final sellatix.cms.idl.Common.eReach SR_2 = new sellatix.cms.idl.Common.eReach(_SR_2);
  public static final int _SR_3 = 5;
  public static final sellatix.cms.idl.Common.eReach SR_3 = new sellatix.cms.idl.Common.eReach(_SR_3);
  public static final int _SR_5 = 6;
  public static final sellatix.cms.idl.Common.eReach SR_5 = new sellatix.cms.idl.Common.eReach(_SR_5);
  public static final int _IR_1 = 7;
  public static final sellatix.cms.idl.Common.eReach IR_1 = new sellatix.cms.idl.Common.eReach(_IR_1);
  public static final int _IR_2 = 8;
  public static final sellatix.cms.idl.Common.eReach IR_2 = new sellatix.cms.idl.Common.eReach(_IR_2);
  public static final int _IR_3 = 9;
  public static final sellatix.cms.idl.Common.eReach IR_3 = new sellatix.cms.idl.Common.eReach(_IR_3);
  public static final int _IR_5 = 10;
  public static final sellatix.cms.idl.Common.eReach IR_5 = new sellatix.cms.idl.Common.eReach(_IR_5);
  public static final int _LR = 11;
  public static final sellatix.cms.idl.Common.eReach LR = new sellatix.cms.idl.Common.eReach(_LR);
  public static final int _LR_1 = 12;
  public static final sellatix.cms.idl.Common.eReach LR_1 = new sellatix.cms.idl.Common.eReach(_LR_1);
  public static final int _LR_2 = 13;
  public static final sellatix.cms.idl.Common.eReach LR_2 = new sellatix.cms.idl.Common.eReach(_LR_2);
  public static final int _LR_3 = 14;
  public static final sellatix.cms.idl.Common.eReach LR_3 = new sellatix.cms.idl.Common.eReach(_LR_3);
  public static final int _LR_5 = 15;
  public static final sellatix.cms.idl.Common.eReach LR_5 = new sellatix.cms.idl.Common.eReach(_LR_5);
  /**
   * P1L1 takes code 16, right after LR_5 at 15. Inserting a new value in the middle of the list
   * would shift every later code and change what existing peers decode.
   */
  public static final int _P1L1 = 16;
  public static final sellatix.cms.idl.Common.eReach P1L1 = new sellatix.cms.idl.Common.eReach(_P1L1);
  public static final int _V2 = 17;
  public static final sellatix.cms.idl.Common.eReach V2 = new sellatix.cms.idl.Common.eReach(_V2);
  public static final int _V3 = 18;
  public static final sellatix.cms.idl.Common.eReach V3 = new sellatix.cms.idl.Common.eReach(_V3);
  public static final int _I1 = 19;
  public static final sellatix.cms.idl.Common.eReach I1 = new sellatix.cms.idl.Common.eReach(_I1);
  public static final int _I2 = 20;
  public static final sellatix.cms.idl.Common.eReach I2 = new sellatix.cms.idl.Common.eReach(_I2);
  public static final int _I3 = 21;
  public static final sellatix.cms.idl.Common.eReach I3 = new sellatix.cms.idl.Common.eReach(_I3);
  public static final int _I5 = 22;
  public static final sellatix.cms.idl.Common.eReach I5 = new sellatix.cms.idl.Common.eReach(_I5);
  public static final int _S1 = 23;
  public static final sellatix.cms.idl.Common.eReach S1 = new sellatix.cms.idl.Common.eReach(_S1);
  public static final int _S2 = 24;
  public static final sellatix.cms.idl.Common.eReach S2 = new sellatix.cms.idl.Common.eReach(_S2);
  public static final int _S3 = 25;
  public static final sellatix.cms.idl.Common.eReach S3 = new sellatix.cms.idl.Common.eReach(_S3);
  public static final int _S5 = 26;
  public static final sellatix.cms.idl.Common.eReach S5 = new sellatix.cms.idl.Common.eReach(_S5);
  public static final int _L1 = 27;
  public static final sellatix.cms.idl.Common.eReach L1 = new sellatix.cms.idl.Common.eReach(_L1);
  public static final int _L2 = 28;
  public static final sellatix.cms.idl.Common.eReach L2 = new sellatix.cms.idl.Common.eReach(_L2);
  public static final int _L3 = 29;
  public static final sellatix.cms.idl.Common.eReach L3 = new sellatix.cms.idl.Common.eReach(_L3);
  public static final int _L5 = 30;
  public static final sellatix.cms.idl.Common.eReach L5 = new sellatix.cms.idl.Common.eReach(_L5);
  public static final int _SX = 31;
  public static final sellatix.cms.idl.Common.eReach SX = new sellatix.cms.idl.Common.eReach(_SX);
  public static final int _LX = 32;
  public static final sellatix.cms.idl.Common.eReach LX = new sellatix.cms.idl.Common.eReach(_LX);
  public static final int _CX = 33;
  public static final sellatix.cms.idl.Common.eReach CX = new sellatix.cms.idl.Common.eReach(_CX);
  public static final int _T = 34;
  public static final sellatix.cms.idl.Common.eReach T = new sellatix.cms.idl.Common.eReach(_T);
  public static final int _DX = 35;
  public static final sellatix.cms.idl.Common.eReach DX = new sellatix.cms.idl.Common.eReach(_DX);
  public static final int _HX = 36;
  public static final sellatix.cms.idl.Common.eReach HX = new sellatix.cms.idl.Common.eReach(_HX);
  public static final int _ZX = 37;
  public static final sellatix.cms.idl.Common.eReach ZX = new sellatix.cms.idl.Common.eReach(_ZX);
  public static final int _VX = 38;
  public static final sellatix.cms.idl.Common.eReach VX = new sellatix.cms.idl.Common.eReach(_VX);
  public static final int _EW = 39;
  public static final sellatix.cms.idl.Common.eReach EW = new sellatix.cms.idl.Common.eReach(_EW);
  public static final int _LW = 40;
  public static final sellatix.cms.idl.Common.eReach LW = new sellatix.cms.idl.Common.eReach(_LW);
  public static final int _SW = 41;
  public static final sellatix.cms.idl.Common.eReach SW = new sellatix.cms.idl.Common.eReach(_SW);
  public static final int _LRM = 42;
  public static final sellatix.cms.idl.Common.eReach LRM = new sellatix.cms.idl.Common.eReach(_LRM);
  public static final int _ER = 43;
  public static final sellatix.cms.idl.Common.eReach ER = new sellatix.cms.idl.Common.eReach(_ER);
  public static final int _SM = 44;
  public static final sellatix.cms.idl.Common.eReach SM = new sellatix.cms.idl.Common.eReach(_SM);
  public static final int _MM = 45;
  public static final sellatix.cms.idl.Common.eReach MM = new sellatix.cms.idl.Common.eReach(_MM);
  /**
   * MX is the last value at 46, so 46 is the top of the range that from_int accepts.
   */
  public static final int _MX = 46;
  public static final sellatix.cms.idl.Common.eReach MX = new sellatix.cms.idl.Common.eReach(_MX);

  /**
   * Returns the code sent on the wire; for example, SR_3.value() is 5, and eReachHelper.write
   * sends 5.
   */
  public int value ()
  {
    return __value;
  }

  /**
   * Maps a code to its shared instance with one case per value and builds no new object, so
   * results can be compared with ==. Each case label is a compile-time constant, so giving two
   * values the same code would fail to compile. Example: from_int(31) returns SX and from_int(0)
   * returns REACH_UNKNOWN.
   */
  public static sellatix.cms.idl.Common.eReach from_int (int value)
  {
    switch (value)
    {
      case _REACH_UNKNOWN:
        return REACH_UNKNOWN;
      case _REACH_AUTOPROV:
        return REACH_AUTOPROV;
      case _SR:
        return SR;
      case _SR_1:
        return SR_1;
      case _SR_2:
        return SR_2;
      case _SR_3:
        return SR_3;
      case _SR_5:
        return SR_5;
      case _IR_1:
        return IR_1;
      case _IR_2:
        return IR_2;
      case _IR_3:
        return IR_3;
      case _IR_5:
        return IR_5;
      case _LR:
        return LR;
      case _LR_1:
        return LR_1;
      case _LR_2:
        return LR_2;
      case _LR_3:
        return LR_3;
      case _LR_5:
        return LR_5;
      case _P1L1:
        return P1L1;
      case _V2:
        return V2;
      case _V3:
        return V3;
      case _I1:
        return I1;
      case _I2:
        return I2;
      case _I3:
        return I3;
      case _I5:
        return I5;
      case _S1:
        return S1;
      case _S2:
        return S2;
      case _S3:
        return S3;
      case _S5:
        return S5;
      case _L1:
        return L1;
      case _L2:
        return L2;
      case _L3:
        return L3;
      case _L5:
        return L5;
      case _SX:
        return SX;
      case _LX:
        return LX;
      case _CX:
        return CX;
      case _T:
        return T;
      case _DX:
        return DX;
      case _HX:
        return HX;
      case _ZX:
        return ZX;
      case _VX:
        return VX;
      case _EW:
        return EW;
      case _LW:
        return LW;
      case _SW:
        return SW;
      case _LRM:
        return LRM;
      case _ER:
        return ER;
      case _SM:
        return SM;
      case _MM:
        return MM;
      case _MX:
        return MX;
      // Negative codes and codes above 46, such as -1 or 47, raise BAD_PARAM instead of returning
      // null.
      default:
        throw new org.omg.CORBA.BAD_PARAM ();
    }
  }

  /**
   * Because the class is final, only code inside this package can call this constructor. Instances
   * made this way are not among the constants, and from_int never returns them.
   */
  protected eReach (int value)
  {
    __value = value;
  }
  /**
   * Java deserialization calls this after rebuilding an instance from its stored __value.
   * Returning from_int(value()) replaces the copy with the shared constant for that code, and a
   * stored code outside 0..46 makes deserialization fail with BAD_PARAM.
   */
  Object readResolve () throws java.io.ObjectStreamException
  {
    return from_int (value());
  }
} // class eReach
