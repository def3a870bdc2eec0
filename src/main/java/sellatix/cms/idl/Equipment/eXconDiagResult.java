/*
 * Encodes three diagnostic outcomes, PASS, FAIL and NO_PATH, as singleton instances with codes 0,
 * 1 and 2. from_int maps a code back to its instance and throws BAD_PARAM for anything else.
 * readResolve swaps deserialized copies for the singletons so identity comparison holds.
 */
package sellatix.cms.idl.Equipment;

import java.io.ObjectStreamException;

public final class eXconDiagResult implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Always overwritten by the constructor; -1 is not a defined code.
   */
  private int value = -1;

  public static final int _PASS = 0;
  public static final sellatix.cms.idl.Equipment.eXconDiagResult PASS = new sellatix.cms.idl.Equipment.eXconDiagResult (_PASS);
  public static final int _FAIL = 1;
  public static final sellatix.cms.idl.Equipment.eXconDiagResult FAIL = new sellatix.cms.idl.Equipment.eXconDiagResult (_FAIL);
  public static final int _NO_PATH = 2;
  public static final sellatix.cms.idl.Equipment.eXconDiagResult NO_PATH = new sellatix.cms.idl.Equipment.eXconDiagResult (_NO_PATH);

  public int value ()
  {
    return value;
  }

  /**
   * from_int(2) returns NO_PATH, while from_int(3) hits the default branch and throws.
   */
  public static sellatix.cms.idl.Equipment.eXconDiagResult from_int (int value)
  {
    switch (value)
    {
      case _PASS:
        return PASS;
      case _FAIL:
        return FAIL;
      case _NO_PATH:
        return NO_PATH;
      default:
        throw new org.omg.CORBA.BAD_PARAM ();
    }
  }

  protected eXconDiagResult (int value)
  {
    this.value = value;
  }
  /**
   * Keeps one object per code after Java deserialization by returning the constant that from_int
   * finds for the restored code.
   */
  java.lang.Object readResolve () throws ObjectStreamException
  {
    return from_int (value ());
  }
} // class eXconDiagResult
