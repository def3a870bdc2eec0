/*
 * Represents the two IDL medium values, SDH as code 0 and SONET as code 1, as shared constants.
 * value() and from_int convert them to and from their codes, and readResolve maps deserialized
 * copies back onto them.
 */
package sellatix.cms.idl.SonetMedia;


/**
 * SDH or SONET digital hierarchy
 */
public final class eMediumType implements org.omg.CORBA.portable.IDLEntity
{
  public static final int _SDH = 0;
  public static final sellatix.cms.idl.SonetMedia.eMediumType SDH = new sellatix.cms.idl.SonetMedia.eMediumType (_SDH);
  public static final int _SONET = 1;
  public static final sellatix.cms.idl.SonetMedia.eMediumType SONET = new sellatix.cms.idl.SonetMedia.eMediumType (_SONET);

  public int value ()
  {
    return value;
  }

  /**
   * Any code other than 0 or 1 throws BAD_PARAM.
   */
  public static sellatix.cms.idl.SonetMedia.eMediumType from_int (int value)
  {
    switch (value) {
    case _SDH:
      return SDH;
    case _SONET:
      return SONET;
    default:
      throw new org.omg.CORBA.BAD_PARAM ();
    }
  }

  private int value = -1;
  protected eMediumType (int value)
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
