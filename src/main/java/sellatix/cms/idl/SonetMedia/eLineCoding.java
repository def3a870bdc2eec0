/*
 * Represents the four IDL line-coding values, B3ZS, CMI, NRZ and RZ, with codes 0 to 3, as shared
 * constant objects. eLineCodingHelper writes value() and reads codes back through from_int, and
 * readResolve gives deserialization the same constants.
 */
package sellatix.cms.idl.SonetMedia;


/**
 * Line coding
 */
public final class eLineCoding implements org.omg.CORBA.portable.IDLEntity
{

  public static final int _B3ZS = 0;
  public static final sellatix.cms.idl.SonetMedia.eLineCoding B3ZS = new sellatix.cms.idl.SonetMedia.eLineCoding (_B3ZS);
  public static final int _CMI = 1;
  public static final sellatix.cms.idl.SonetMedia.eLineCoding CMI = new sellatix.cms.idl.SonetMedia.eLineCoding (_CMI);
  public static final int _NRZ = 2;
  public static final sellatix.cms.idl.SonetMedia.eLineCoding NRZ = new sellatix.cms.idl.SonetMedia.eLineCoding (_NRZ);
  public static final int _RZ = 3;
  public static final sellatix.cms.idl.SonetMedia.eLineCoding RZ = new sellatix.cms.idl.SonetMedia.eLineCoding (_RZ);

  public int value ()
  {
    return value;
  }

  /**
   * Looks up the constant by code, so 3 gives RZ; codes outside 0 to 3 throw BAD_PARAM, and a new
   * member therefore needs both a constant and a case here.
   */
  public static sellatix.cms.idl.SonetMedia.eLineCoding from_int (int value)
  {
    switch (value) {
    case _B3ZS:
      return B3ZS;
    case _CMI:
      return CMI;
    case _NRZ:
      return NRZ;
    case _RZ:
      return RZ;
    default:
      throw new org.omg.CORBA.BAD_PARAM ();
    }
  }

  private int value = -1;
  protected eLineCoding (int value)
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
