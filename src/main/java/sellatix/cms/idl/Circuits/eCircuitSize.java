/*
 * Models a closed set of 32 circuit sizes as an int-backed type, where each size pairs a public
 * int code (0 through 31) with one shared instance built from it. value reads the code out of an
 * instance, and from_int turns a code back into the shared instance, rejecting anything outside
 * 0..31. from_int and deserialization through readResolve only ever hand out the listed instances,
 * so callers can compare sizes with == or switch on value(). eCircuitSizeHelper in this package
 * reads and writes the code as a CORBA long through these same two methods.
 */
package sellatix.cms.idl.Circuits;

/**
 * The class is final, so it has no subclasses. IDLEntity extends java.io.Serializable, which is
 * why the readResolve hook at the end of the class matters.
 */
public final class eCircuitSize implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Holds the int code of this instance, for example 29 for SIZE_NULL. It is set once in the
   * constructor and never changed afterwards.
   */
  private        int __value;

  /**
   * Codes are assigned densely from 0 to 31 in declaration order. That order must agree with the
   * name array in eCircuitSizeHelper.type, where index 0 names SIZE_VT_1_5. The int constants are
   * compile-time constants, which lets them serve as case labels in from_int.
   */
  public static final int _SIZE_VT_1_5 = 0;
  public static final sellatix.cms.idl.Circuits.eCircuitSize SIZE_VT_1_5 = new sellatix.cms.idl.Circuits.eCircuitSize(_SIZE_VT_1_5);
  public static final int _SIZE_STS_1 = 1;
  public static final sellatix.cms.idl.Circuits.eCircuitSize SIZE_STS_1 = new sellatix.cms.idl.Circuits.eCircuitSize(_SIZE_STS_1);
  public static final int _SIZE_STS_3C = 2;
  public static final sellatix.cms.idl.Circuits.eCircuitSize SIZE_STS_3C = new sellatix.cms.idl.Circuits.eCircuitSize(_SIZE_STS_3C);
  public static final int _SIZE_STS_6C = 3;
  public static final sellatix.cms.idl.Circuits.eCircuitSize SIZE_STS_6C = new sellatix.cms.idl.Circuits.eCircuitSize(_SIZE_STS_6C);
  public static final int _SIZE_STS_12C = 4;
  public static final sellatix.cms.idl.Circuits.eCircuitSize SIZE_STS_12C = new sellatix.cms.idl.Circuits.eCircuitSize(_SIZE_STS_12C);
  public static final int _SIZE_STS_48C = 5;
  public static final sellatix.cms.idl.Circuits.eCircuitSize SIZE_STS_48C = new sellatix.cms.idl.Circuits.eCircuitSize(_SIZE_STS_48C);
  public static final int _SIZE_STS_192C = 6;
  public static final sellatix.cms.idl.Circuits.eCircuitSize SIZE_STS_192C = new sellatix.cms.idl.Circuits.eCircuitSize(_SIZE_STS_192C);
  public static final int _SIZE_STS_9C = 7;
  public static final sellatix.cms.idl.Circuits.eCircuitSize SIZE_STS_9C = new sellatix.cms.idl.Circuits.eCircuitSize(_SIZE_STS_9C);
  public static final int _SIZE_STS_24C = 8;
  public static final sellatix.cms.idl.Circuits.eCircuitSize SIZE_STS_24C = new sellatix.cms.idl.Circuits.eCircuitSize(_SIZE_STS_24C);
  public static final int _SIZE_VC_11 = 9;
  public static final sellatix.cms.idl.Circuits.eCircuitSize SIZE_VC_11 = new sellatix.cms.idl.Circuits.eCircuitSize(_SIZE_VC_11);
  public static final int _SIZE_VC_12 = 10;
  public static final sellatix.cms.idl.Circuits.eCircuitSize SIZE_VC_12 = new sellatix.cms.idl.Circuits.eCircuitSize(_SIZE_VC_12);
  public static final int _SIZE_VC_3 = 11;
  public static final sellatix.cms.idl.Circuits.eCircuitSize SIZE_VC_3 = new sellatix.cms.idl.Circuits.eCircuitSize(_SIZE_VC_3);
  public static final int _SIZE_VC_4 = 12;
  public static final sellatix.cms.idl.Circuits.eCircuitSize SIZE_VC_4 = new sellatix.cms.idl.Circuits.eCircuitSize(_SIZE_VC_4);
  public static final int _SIZE_VC_4_2C = 13;
  public static final sellatix.cms.idl.Circuits.eCircuitSize SIZE_VC_4_2C = new sellatix.cms.idl.Circuits.eCircuitSize(_SIZE_VC_4_2C);
  public static final int _SIZE_VC_4_3C = 14;
  public static final sellatix.cms.idl.Circuits.eCircuitSize SIZE_VC_4_3C = new sellatix.cms.idl.Circuits.eCircuitSize(_SIZE_VC_4_3C);
  public static final int _SIZE_VC_4_4C = 15;
  public static final sellatix.cms.idl.Circuits.eCircuitSize SIZE_VC_4_4C = new sellatix.cms.idl.Circuits.eCircuitSize(_SIZE_VC_4_4C);
  public static final int _SIZE_VC_4_8C = 16;
  public static final sellatix.cms.idl.Circuits.eCircuitSize SIZE_VC_4_8C = new sellatix.cms.idl.Circuits.eCircuitSize(_SIZE_VC_4_8C);
  public static final int _SIZE_VC_4_16C = 17;
  public static final sellatix.cms.idl.Circuits.eCircuitSize SIZE_VC_4_16C = new sellatix.cms.idl.Circuits.eCircuitSize(_SIZE_VC_4_16C);
  public static final int _SIZE_VC_4_64C = 18;
  public static final sellatix.cms.idl.Circuits.eCircuitSize SIZE_VC_4_64C = new sellatix.cms.idl.Circuits.eCircuitSize(_SIZE_VC_4_64C);
  public static final int _SIZE_OCHNC_NOSPEC = 19;
  public static final sellatix.cms.idl.Circuits.eCircuitSize SIZE_OCHNC_NOSPEC = new sellatix.cms.idl.Circuits.eCircuitSize(_SIZE_OCHNC_NOSPEC);
  public static final int _SIZE_OCHNC_MULTI = 20;
  public static final sellatix.cms.idl.Circuits.eCircuitSize SIZE_OCHNC_MULTI = new sellatix.cms.idl.Circuits.eCircuitSize(_SIZE_OCHNC_MULTI);
  public static final int _SIZE_OCHNC_2_5_NOFEC = 21;
  public static final sellatix.cms.idl.Circuits.eCircuitSize SIZE_OCHNC_2_5_NOFEC = new sellatix.cms.idl.Circuits.eCircuitSize(_SIZE_OCHNC_2_5_NOFEC);
  public static final int _SIZE_OCHNC_2_5_FEC = 22;
  public static final sellatix.cms.idl.Circuits.eCircuitSize SIZE_OCHNC_2_5_FEC = new sellatix.cms.idl.Circuits.eCircuitSize(_SIZE_OCHNC_2_5_FEC);
  public static final int _SIZE_OCHNC_10_NOFEC = 23;
  public static final sellatix.cms.idl.Circuits.eCircuitSize SIZE_OCHNC_10_NOFEC = new sellatix.cms.idl.Circuits.eCircuitSize(_SIZE_OCHNC_10_NOFEC);
  public static final int _SIZE_OCHNC_10_FEC = 24;
  public static final sellatix.cms.idl.Circuits.eCircuitSize SIZE_OCHNC_10_FEC = new sellatix.cms.idl.Circuits.eCircuitSize(_SIZE_OCHNC_10_FEC);
  /**
   * Codes 25 to 31 are appended after the earlier ones rather than placed beside similar sizes. A
   * new size would take the next free code (32) and need a matching case in from_int and a name at
   * the same index in the helper's array. Renumbering an existing code would change what a stored
   * or transmitted int means.
   */
  public static final int _SIZE_STS_36C = 25;
  public static final sellatix.cms.idl.Circuits.eCircuitSize SIZE_STS_36C = new sellatix.cms.idl.Circuits.eCircuitSize(_SIZE_STS_36C);
  public static final int _SIZE_VC_4_12C = 26;
  public static final sellatix.cms.idl.Circuits.eCircuitSize SIZE_VC_4_12C = new sellatix.cms.idl.Circuits.eCircuitSize(_SIZE_VC_4_12C);
  public static final int _SIZE_STS_18C = 27;
  public static final sellatix.cms.idl.Circuits.eCircuitSize SIZE_STS_18C = new sellatix.cms.idl.Circuits.eCircuitSize(_SIZE_STS_18C);
  public static final int _SIZE_VC_4_6C = 28;
  public static final sellatix.cms.idl.Circuits.eCircuitSize SIZE_VC_4_6C = new sellatix.cms.idl.Circuits.eCircuitSize(_SIZE_VC_4_6C);
  public static final int _SIZE_NULL = 29;
  public static final sellatix.cms.idl.Circuits.eCircuitSize SIZE_NULL = new sellatix.cms.idl.Circuits.eCircuitSize(_SIZE_NULL);
  public static final int _SIZE_VT_2 = 30;
  public static final sellatix.cms.idl.Circuits.eCircuitSize SIZE_VT_2 = new sellatix.cms.idl.Circuits.eCircuitSize(_SIZE_VT_2);
  public static final int _SIZE_OCH_TRAIL = 31;
  public static final sellatix.cms.idl.Circuits.eCircuitSize SIZE_OCH_TRAIL = new sellatix.cms.idl.Circuits.eCircuitSize(_SIZE_OCH_TRAIL);

  /**
   * Returns the code as stored, which is the number eCircuitSizeHelper.write puts on the wire; for
   * SIZE_STS_3C it is 2.
   */
  public int value ()
  {
    return __value;
  }

  /**
   * Maps a code back to its shared instance, so from_int(x.value()) == x holds for each listed
   * constant; for example, from_int(7) returns SIZE_STS_9C.
   */
  public static eCircuitSize from_int (int value)
  {
    switch (value) {
    
    case _SIZE_VT_1_5:
      return SIZE_VT_1_5;
    case _SIZE_STS_1:
      return SIZE_STS_1;
    case _SIZE_STS_3C:
      return SIZE_STS_3C;
    case _SIZE_STS_6C:
      return SIZE_STS_6C;
    case _SIZE_STS_12C:
      return SIZE_STS_12C;
    case _SIZE_STS_48C:
      return SIZE_STS_48C;
    case _SIZE_STS_192C:
      return SIZE_STS_192C;
    case _SIZE_STS_9C:
      return SIZE_STS_9C;
    case _SIZE_STS_24C:
      return SIZE_STS_24C;
    case _SIZE_VC_11:
      return SIZE_VC_11;
    case _SIZE_VC_12:
      return SIZE_VC_12;
    case _SIZE_VC_3:
      return SIZE_VC_3;
    case _SIZE_VC_4:
      return SIZE_VC_4;
    case _SIZE_VC_4_2C:
      return SIZE_VC_4_2C;
    case _SIZE_VC_4_3C:
      return SIZE_VC_4_3C;
    case _SIZE_VC_4_4C:
      return SIZE_VC_4_4C;
    case _SIZE_VC_4_8C:
      return SIZE_VC_4_8C;
    case _SIZE_VC_4_16C:
      return SIZE_VC_4_16C;
    case _SIZE_VC_4_64C:
      return SIZE_VC_4_64C;
    case _SIZE_OCHNC_NOSPEC:
      return SIZE_OCHNC_NOSPEC;
    case _SIZE_OCHNC_MULTI:
      return SIZE_OCHNC_MULTI;
    case _SIZE_OCHNC_2_5_NOFEC:
      return SIZE_OCHNC_2_5_NOFEC;
    case _SIZE_OCHNC_2_5_FEC:
      return SIZE_OCHNC_2_5_FEC;
    case _SIZE_OCHNC_10_NOFEC:
      return SIZE_OCHNC_10_NOFEC;
    case _SIZE_OCHNC_10_FEC:
      return SIZE_OCHNC_10_FEC;
    case _SIZE_STS_36C:
      return SIZE_STS_36C;
    case _SIZE_VC_4_12C:
      return SIZE_VC_4_12C;
    case _SIZE_STS_18C:
      return SIZE_STS_18C;
    case _SIZE_VC_4_6C:
      return SIZE_VC_4_6C;
    case _SIZE_NULL:
      return SIZE_NULL;
    case _SIZE_VT_2:
      return SIZE_VT_2;
    case _SIZE_OCH_TRAIL:
      return SIZE_OCH_TRAIL;
  // Any code outside 0..31, such as -1 or 32, throws org.omg.CORBA.BAD_PARAM, an unchecked CORBA
  // system exception, instead of returning null.
  default:
      throw new org.omg.CORBA.BAD_PARAM();
    }
  }

  /**
   * Stores the code without a range check. The listed constants are the only instances this class
   * itself creates.
   */
  protected eCircuitSize (int value)
  {
    __value = value;
  }

  /**
   * Serialization hook that swaps a deserialized copy for the shared instance with the same code,
   * so == comparisons still hold after a round trip. A serialized form carrying a code outside
   * 0..31 makes from_int throw BAD_PARAM here.
   */
  Object readResolve() throws java.io.ObjectStreamException 
  {
    return from_int(value());
  } 
} // class eCircuitSize
