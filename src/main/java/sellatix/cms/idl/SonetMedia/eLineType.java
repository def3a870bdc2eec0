/*
 * Represents the nine IDL transceiver line types as shared constant objects. Codes run in
 * declaration order, from VERY_SHORT_REACH at 0 to UTP at 8. eLineTypeHelper sends value() on the
 * wire and turns received codes back into constants through from_int. readResolve feeds
 * deserialized copies through the same lookup, so deserialization yields the shared constants.
 */
package sellatix.cms.idl.SonetMedia;


/**
 * Transceiver types
 */
public final class eLineType implements org.omg.CORBA.portable.IDLEntity
{

  public static final int _VERY_SHORT_REACH = 0;
  public static final sellatix.cms.idl.SonetMedia.eLineType VERY_SHORT_REACH = new sellatix.cms.idl.SonetMedia.eLineType (_VERY_SHORT_REACH);
  public static final int _SHORT_REACH = 1;
  public static final sellatix.cms.idl.SonetMedia.eLineType SHORT_REACH = new sellatix.cms.idl.SonetMedia.eLineType (_SHORT_REACH);
  public static final int _INTERMEDIATE_REACH = 2;
  public static final sellatix.cms.idl.SonetMedia.eLineType INTERMEDIATE_REACH = new sellatix.cms.idl.SonetMedia.eLineType (_INTERMEDIATE_REACH);
  public static final int _LONG_REACH = 3;
  public static final sellatix.cms.idl.SonetMedia.eLineType LONG_REACH = new sellatix.cms.idl.SonetMedia.eLineType (_LONG_REACH);
  public static final int _EXTRA_LONG_REACH = 4;
  public static final sellatix.cms.idl.SonetMedia.eLineType EXTRA_LONG_REACH = new sellatix.cms.idl.SonetMedia.eLineType (_EXTRA_LONG_REACH);
  public static final int _ULTRA_LONG_REACH = 5;
  public static final sellatix.cms.idl.SonetMedia.eLineType ULTRA_LONG_REACH = new sellatix.cms.idl.SonetMedia.eLineType (_ULTRA_LONG_REACH);
  public static final int _MULTI_MODE = 6;
  public static final sellatix.cms.idl.SonetMedia.eLineType MULTI_MODE = new sellatix.cms.idl.SonetMedia.eLineType (_MULTI_MODE);
  public static final int _COAX = 7;
  public static final sellatix.cms.idl.SonetMedia.eLineType COAX = new sellatix.cms.idl.SonetMedia.eLineType (_COAX);
  public static final int _UTP = 8;
  public static final sellatix.cms.idl.SonetMedia.eLineType UTP = new sellatix.cms.idl.SonetMedia.eLineType (_UTP);

  public int value ()
  {
    return value;
  }

  /**
   * Switches on the code, so 6 yields MULTI_MODE and 8 yields UTP, while 9 or any negative code
   * throws BAD_PARAM. Adding a line type needs a new constant, a new case here and a new name at
   * the matching index in eLineTypeHelper.type().
   */
  public static sellatix.cms.idl.SonetMedia.eLineType from_int (int value)
  {
    switch (value) {
    case _VERY_SHORT_REACH:
      return VERY_SHORT_REACH;
    case _SHORT_REACH:
      return SHORT_REACH;
    case _INTERMEDIATE_REACH:
      return INTERMEDIATE_REACH;
    case _LONG_REACH:
      return LONG_REACH;
    case _EXTRA_LONG_REACH:
      return EXTRA_LONG_REACH;
    case _ULTRA_LONG_REACH:
      return ULTRA_LONG_REACH;
    case _MULTI_MODE:
      return MULTI_MODE;
    case _COAX:
      return COAX;
    case _UTP:
      return UTP;
    default:
      throw new org.omg.CORBA.BAD_PARAM ();
    }
  }

  /**
   * Set once by the constructor and never changed afterwards, so value() is stable for each
   * constant.
   */
  private int value = -1;
  protected eLineType (int value)
  {
    this.value = value;
  }

  /**
   * Resolves a deserialized instance to the shared constant of the same value.
   */
  Object readResolve () throws java.io.ObjectStreamException 
  {
	  return from_int (value ());
  }
}
