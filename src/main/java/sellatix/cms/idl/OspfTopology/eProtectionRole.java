/*
 * Represents the two-valued IDL enum eProtectionRole as shared instances: PROTECT at 0 and WORKING
 * at 1. from_int maps an integer to its instance through a static array, and readResolve relies on
 * it after deserialization.
 */
package sellatix.cms.idl.OspfTopology;

import java.io.ObjectStreamException;

public final class eProtectionRole implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 2;
  private static int __uniqueValue = 0;
  private static eProtectionRole[] __array = new eProtectionRole [__size];

  public static final int _PROTECT = 0;
  public static final eProtectionRole PROTECT = new eProtectionRole(_PROTECT);
  public static final int _WORKING = 1;
  public static final eProtectionRole WORKING = new eProtectionRole(_WORKING);

  public int value ()
  {
    return __value;
  }

  public static eProtectionRole from_int (int value)
  {
    // For example, from_int(1) returns WORKING, while 2 or -1 throws BAD_PARAM.
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected eProtectionRole (int value)
  {
    __value = value;
    // PROTECT fills slot 0 and WORKING slot 1, in declaration order, matching their values.
    __array[__uniqueValue++] = this;
  }
java.lang.Object readResolve() throws ObjectStreamException
{
            // Restores the canonical instance so identity comparisons keep working after
            // deserialization.
            return eProtectionRole.from_int(value());
}
}
