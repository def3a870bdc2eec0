/*
 * Represents seventeen codes as shared singleton instances: a none value at 0 and numbered entries
 * 1 to 16, each carrying its own number as its code. value() yields the int code and from_int maps
 * an int back to the matching instance. readResolve sends deserialized copies through from_int, so
 * each code keeps one object and identity comparison stays valid. The int constants serve both as
 * case labels in from_int and as the values the helper writes to the stream.
 */
package sellatix.cms.idl.Equipment;

import java.io.ObjectStreamException;

public final class eVirtWire implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Always replaced by the constructor argument; -1 matches no constant and never survives
   * construction.
   */
  private int value = -1;

  /**
   * VIRT_WIRE_NONE takes code 0, which lets the numbered entries line up with their codes, so
   * VIRT_WIRE_7 carries 7.
   */
  public static final int _VIRT_WIRE_NONE = 0;
  public static final sellatix.cms.idl.Equipment.eVirtWire VIRT_WIRE_NONE = new sellatix.cms.idl.Equipment.eVirtWire (_VIRT_WIRE_NONE);
  public static final int _VIRT_WIRE_1 = 1;
  public static final sellatix.cms.idl.Equipment.eVirtWire VIRT_WIRE_1 = new sellatix.cms.idl.Equipment.eVirtWire (_VIRT_WIRE_1);
  public static final int _VIRT_WIRE_2 = 2;
  public static final sellatix.cms.idl.Equipment.eVirtWire VIRT_WIRE_2 = new sellatix.cms.idl.Equipment.eVirtWire (_VIRT_WIRE_2);
  public static final int _VIRT_WIRE_3 = 3;
  public static final sellatix.cms.idl.Equipment.eVirtWire VIRT_WIRE_3 = new sellatix.cms.idl.Equipment.eVirtWire (_VIRT_WIRE_3);
  public static final int _VIRT_WIRE_4 = 4;
  public static final sellatix.cms.idl.Equipment.eVirtWire VIRT_WIRE_4 = new sellatix.cms.idl.Equipment.eVirtWire (_VIRT_WIRE_4);
  public static final int _VIRT_WIRE_5 = 5;
  public static final sellatix.cms.idl.Equipment.eVirtWire VIRT_WIRE_5 = new sellatix.cms.idl.Equipment.eVirtWire (_VIRT_WIRE_5);
  public static final int _VIRT_WIRE_6 = 6;
  public static final sellatix.cms.idl.Equipment.eVirtWire VIRT_WIRE_6 = new sellatix.cms.idl.Equipment.eVirtWire (_VIRT_WIRE_6);
  public static final int _VIRT_WIRE_7 = 7;
  public static final sellatix.cms.idl.Equipment.eVirtWire VIRT_WIRE_7 = new sellatix.cms.idl.Equipment.eVirtWire (_VIRT_WIRE_7);
  public static final int _VIRT_WIRE_8 = 8;
  public static final sellatix.cms.idl.Equipment.eVirtWire VIRT_WIRE_8 = new sellatix.cms.idl.Equipment.eVirtWire (_VIRT_WIRE_8);
  public static final int _VIRT_WIRE_9 = 9;
  public static final sellatix.cms.idl.Equipment.eVirtWire VIRT_WIRE_9 = new sellatix.cms.idl.Equipment.eVirtWire (_VIRT_WIRE_9);
  public static final int _VIRT_WIRE_10 = 10;
  public static final sellatix.cms.idl.Equipment.eVirtWire VIRT_WIRE_10 = new sellatix.cms.idl.Equipment.eVirtWire (_VIRT_WIRE_10);
  public static final int _VIRT_WIRE_11 = 11;
  public static final sellatix.cms.idl.Equipment.eVirtWire VIRT_WIRE_11 = new sellatix.cms.idl.Equipment.eVirtWire (_VIRT_WIRE_11);
  public static final int _VIRT_WIRE_12 = 12;
  public static final sellatix.cms.idl.Equipment.eVirtWire VIRT_WIRE_12 = new sellatix.cms.idl.Equipment.eVirtWire (_VIRT_WIRE_12);
  public static final int _VIRT_WIRE_13 = 13;
  public static final sellatix.cms.idl.Equipment.eVirtWire VIRT_WIRE_13 = new sellatix.cms.idl.Equipment.eVirtWire (_VIRT_WIRE_13);
  public static final int _VIRT_WIRE_14 = 14;
  public static final sellatix.cms.idl.Equipment.eVirtWire VIRT_WIRE_14 = new sellatix.cms.idl.Equipment.eVirtWire (_VIRT_WIRE_14);
  public static final int _VIRT_WIRE_15 = 15;
  public static final sellatix.cms.idl.Equipment.eVirtWire VIRT_WIRE_15 = new sellatix.cms.idl.Equipment.eVirtWire (_VIRT_WIRE_15);
  /**
   * Code 16 is the highest defined, so from_int rejects 17 and anything above it.
   */
  public static final int _VIRT_WIRE_16 = 16;
  public static final sellatix.cms.idl.Equipment.eVirtWire VIRT_WIRE_16 = new sellatix.cms.idl.Equipment.eVirtWire (_VIRT_WIRE_16);

  public int value ()
  {
    return value;
  }

  /**
   * Example: from_int(12) returns VIRT_WIRE_12, while from_int(17) or from_int(-1) falls through
   * to the default branch.
   */
  public static sellatix.cms.idl.Equipment.eVirtWire from_int (int value)
  {
    switch (value)
    {
      case _VIRT_WIRE_NONE:
        return VIRT_WIRE_NONE;
      case _VIRT_WIRE_1:
        return VIRT_WIRE_1;
      case _VIRT_WIRE_2:
        return VIRT_WIRE_2;
      case _VIRT_WIRE_3:
        return VIRT_WIRE_3;
      case _VIRT_WIRE_4:
        return VIRT_WIRE_4;
      case _VIRT_WIRE_5:
        return VIRT_WIRE_5;
      case _VIRT_WIRE_6:
        return VIRT_WIRE_6;
      case _VIRT_WIRE_7:
        return VIRT_WIRE_7;
      case _VIRT_WIRE_8:
        return VIRT_WIRE_8;
      case _VIRT_WIRE_9:
        return VIRT_WIRE_9;
      case _VIRT_WIRE_10:
        return VIRT_WIRE_10;
      case _VIRT_WIRE_11:
        return VIRT_WIRE_11;
      case _VIRT_WIRE_12:
        return VIRT_WIRE_12;
      case _VIRT_WIRE_13:
        return VIRT_WIRE_13;
      case _VIRT_WIRE_14:
        return VIRT_WIRE_14;
      case _VIRT_WIRE_15:
        return VIRT_WIRE_15;
      case _VIRT_WIRE_16:
        return VIRT_WIRE_16;
      default:
        // Throwing keeps callers from ever receiving null for an unknown code;
        // eVirtWireHelper.read lets this exception propagate when the stream holds an unexpected
        // long.
        throw new org.omg.CORBA.BAD_PARAM ();
    }
  }

  /**
   * Code outside this package cannot make new instances, so the seventeen constants are the only
   * objects in circulation.
   */
  protected eVirtWire (int value)
  {
    this.value = value;
  }
  /**
   * Called by Java serialization after an instance is restored; without it the restored object
   * would be a distinct copy, and == against VIRT_WIRE_3 would be false even when both carry code
   * 3.
   */
  java.lang.Object readResolve () throws ObjectStreamException
  {
    return from_int (value ());
  }
} // class eVirtWire
