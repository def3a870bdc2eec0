/*
 * Models the four link-rate states as singleton instances with codes 0–3, supporting lookup by
 * code and keeping instance identity after Java deserialization.
 */
package sellatix.cms.idl.Rmon;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public final class eLinkRate
  implements IDLEntity
{
  private int __value;
  private static int __size = 4;
  /**
   * Must be created before the constants below because their constructors store themselves into
   * it.
   */
  private static eLinkRate __array [] = new eLinkRate [__size];

  public static final int _FC_RATE_UNKNOWN = 0;
  public static final eLinkRate FC_RATE_UNKNOWN = new eLinkRate (_FC_RATE_UNKNOWN);
  public static final int _FC_RATE_1GIG = 1;
  public static final eLinkRate FC_RATE_1GIG = new eLinkRate (_FC_RATE_1GIG);
  public static final int _FC_RATE_2GIG = 2;
  public static final eLinkRate FC_RATE_2GIG = new eLinkRate (_FC_RATE_2GIG);
  public static final int _FC_RATE_UNPLUGGED = 3;
  public static final eLinkRate FC_RATE_UNPLUGGED = new eLinkRate (_FC_RATE_UNPLUGGED);

  public int value ()
  {
    return __value;
  }

  public static eLinkRate from_int (int value)
  {
    // Example: from_int(2) returns FC_RATE_2GIG, while from_int(4) or from_int(-1) throws
    // BAD_PARAM.
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new BAD_PARAM ();
  }

  protected eLinkRate (int value)
  {
    __value = value;
    __array[__value] = this;
  }
  Object readResolve() throws ObjectStreamException
  {
    return from_int (value ());
  }
} // eLinkRate
