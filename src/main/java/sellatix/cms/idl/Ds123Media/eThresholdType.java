/*
 * Defines two eThresholdType values, coded 0 and 1, each a single shared instance. Wire integers
 * and deserialized objects both pass through from_int, so == comparison stays valid.
 */
package sellatix.cms.idl.Ds123Media;

import java.io.ObjectStreamException;

public final class eThresholdType implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value = -1;

  public static final int _THRESHOLD_15_MIN = 0;
  public static final sellatix.cms.idl.Ds123Media.eThresholdType THRESHOLD_15_MIN = new sellatix.cms.idl.Ds123Media.eThresholdType(_THRESHOLD_15_MIN);
  public static final int _THRESHOLD_1_DAY = 1;
  public static final sellatix.cms.idl.Ds123Media.eThresholdType THRESHOLD_1_DAY = new sellatix.cms.idl.Ds123Media.eThresholdType(_THRESHOLD_1_DAY);

  public int value ()
  {
    return __value;
  }

  /**
   * Maps 0 to THRESHOLD_15_MIN and 1 to THRESHOLD_1_DAY. Any other code, such as 2, throws
   * BAD_PARAM.
   */
  public static sellatix.cms.idl.Ds123Media.eThresholdType from_int (int i)
  {
    switch (i)
    {
      case _THRESHOLD_15_MIN:
        return THRESHOLD_15_MIN;
      case _THRESHOLD_1_DAY:
        return THRESHOLD_1_DAY;
      default:
        throw new org.omg.CORBA.BAD_PARAM ();
    }
  }

  protected eThresholdType (int i)
  {
    __value = i;
  }
  /**
   * Returns the shared constant for the deserialized code, so no second copy stays in use.
   */
  Object readResolve () throws ObjectStreamException
  {
    return from_int (value ());
  }
} // class eThresholdType
