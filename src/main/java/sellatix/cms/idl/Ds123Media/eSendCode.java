/*
 * Defines a closed set of seven eSendCode values, coded 0 to 6, each a single shared instance.
 * Integers from the wire pass through from_int, and that same lookup restores identity after Java
 * deserialization. The int constants and the switch must stay in step with the name list in
 * eSendCodeHelper.
 */
package sellatix.cms.idl.Ds123Media;

import java.io.ObjectStreamException;

public final class eSendCode implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Set to -1 only until the constructor runs. Every shared instance then holds its 0 to 6 code.
   */
  private        int __value = -1;

  public static final int _NO_CODE = 0;
  public static final sellatix.cms.idl.Ds123Media.eSendCode NO_CODE = new sellatix.cms.idl.Ds123Media.eSendCode(_NO_CODE);
  public static final int _FEAC_LINE_LOOP_CODE = 1;
  public static final sellatix.cms.idl.Ds123Media.eSendCode FEAC_LINE_LOOP_CODE = new sellatix.cms.idl.Ds123Media.eSendCode(_FEAC_LINE_LOOP_CODE);
  public static final int _PAYLOAD_LOOP_CODE = 2;
  public static final sellatix.cms.idl.Ds123Media.eSendCode PAYLOAD_LOOP_CODE = new sellatix.cms.idl.Ds123Media.eSendCode(_PAYLOAD_LOOP_CODE);
  public static final int _RESET_CODE = 3;
  public static final sellatix.cms.idl.Ds123Media.eSendCode RESET_CODE = new sellatix.cms.idl.Ds123Media.eSendCode(_RESET_CODE);
  public static final int _TEST_CODE = 4;
  public static final sellatix.cms.idl.Ds123Media.eSendCode TEST_CODE = new sellatix.cms.idl.Ds123Media.eSendCode(_TEST_CODE);
  public static final int _DS1_LOOP_CODE = 5;
  public static final sellatix.cms.idl.Ds123Media.eSendCode DS1_LOOP_CODE = new sellatix.cms.idl.Ds123Media.eSendCode(_DS1_LOOP_CODE);
  public static final int _LINE_LOOP_CODE = 6;
  public static final sellatix.cms.idl.Ds123Media.eSendCode LINE_LOOP_CODE = new sellatix.cms.idl.Ds123Media.eSendCode(_LINE_LOOP_CODE);

  public int value ()
  {
    return __value;
  }

  /**
   * Looks up the shared constant for a code. For example, a read_long result of 5 returns
   * DS1_LOOP_CODE and 6 returns LINE_LOOP_CODE.
   */
  public static sellatix.cms.idl.Ds123Media.eSendCode from_int (int i)
  {
    switch (i)
    {
      case _NO_CODE:
        return NO_CODE;
      case _FEAC_LINE_LOOP_CODE:
        return FEAC_LINE_LOOP_CODE;
      case _PAYLOAD_LOOP_CODE:
        return PAYLOAD_LOOP_CODE;
      case _RESET_CODE:
        return RESET_CODE;
      case _TEST_CODE:
        return TEST_CODE;
      case _DS1_LOOP_CODE:
        return DS1_LOOP_CODE;
      case _LINE_LOOP_CODE:
        return LINE_LOOP_CODE;
      default:
        // Codes outside 0 to 6, such as 7, end here with BAD_PARAM. The method never returns null.
        throw new org.omg.CORBA.BAD_PARAM ();
    }
  }

  /**
   * The constructor is protected and the class is final, so only the seven static fields above
   * create instances. That is why == comparison works.
   */
  protected eSendCode (int i)
  {
    __value = i;
  }
  /**
   * Serialization would otherwise produce a second object with the same code. Returning the shared
   * constant keeps identity, and a corrupted code throws BAD_PARAM.
   */
  Object readResolve () throws ObjectStreamException
  {
    return from_int (value ());
  }
} // class eSendCode
