/*
 * Provides the IDL enum eProtectionType as ten shared instances numbered 0 to 9. Each constructor
 * call appends its instance to a static array in declaration order, so the array index equals the
 * value. from_int uses that array to turn decoded integers back into instances, and readResolve
 * does the same after Java deserialization.
 */
package sellatix.cms.idl.OspfTopology;

import java.io.ObjectStreamException;

public final class eProtectionType implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  /**
   * Equals the ten constants below; it bounds both the array and the range that from_int accepts.
   */
  private static int __size = 10;
  private static int __uniqueValue = 0;
  /**
   * Declared ahead of the constants, because static initializers run top to bottom and every
   * constructor writes into it.
   */
  private static eProtectionType[] __array = new eProtectionType [__size];

  public static final int _protBLSR2F = 0;
  public static final eProtectionType protBLSR2F = new eProtectionType(_protBLSR2F);
  public static final int _protOnePlusOne = 1;
  public static final eProtectionType protOnePlusOne = new eProtectionType(_protOnePlusOne);
  public static final int _protVtt = 2;
  public static final eProtectionType protVtt = new eProtectionType(_protVtt);
  public static final int _protUnProt = 3;
  public static final eProtectionType protUnProt = new eProtectionType(_protUnProt);
  public static final int _protBLSR4F = 4;
  public static final eProtectionType protBLSR4F = new eProtectionType(_protBLSR4F);
  public static final int _protPCA2F = 5;
  public static final eProtectionType protPCA2F = new eProtectionType(_protPCA2F);
  public static final int _protPCA4F = 6;
  public static final eProtectionType protPCA4F = new eProtectionType(_protPCA4F);
  public static final int _protYCable = 7;
  public static final eProtectionType protYCable = new eProtectionType(_protYCable);
  public static final int _protSplitter = 8;
  public static final eProtectionType protSplitter = new eProtectionType(_protSplitter);
  public static final int _protUnknown = 9;
  public static final eProtectionType protUnknown = new eProtectionType(_protUnknown);

  public int value ()
  {
    return __value;
  }

  public static eProtectionType from_int (int value)
  {
    // For example, from_int(4) returns protBLSR4F and from_int(9) returns protUnknown; 10 or a
    // negative number throws BAD_PARAM.
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected eProtectionType (int value)
  {
    __value = value;
    // Uses the running counter as the slot, so inserting a constant anywhere but the end requires
    // renumbering every value after it.
    __array[__uniqueValue++] = this;
  }
/**
 * Maps a deserialized object back to the shared constant with the same value.
 */
java.lang.Object readResolve() throws ObjectStreamException
{
            return eProtectionType.from_int(value());
}
}
