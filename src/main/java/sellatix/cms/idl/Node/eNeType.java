/*
 * Five network-element types as shared instances with codes 0 to 4, following the generated IDL
 * enum pattern; value() exposes the code used on the wire, and from_int with readResolve make each
 * code map to exactly one instance, even after Java deserialization.
 */
package sellatix.cms.idl.Node;

public final class eNeType implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;

  public static final int _ADM = 0;
  public static final sellatix.cms.idl.Node.eNeType ADM = new sellatix.cms.idl.Node.eNeType(_ADM);
  public static final int _DCS = 1;
  public static final sellatix.cms.idl.Node.eNeType DCS = new sellatix.cms.idl.Node.eNeType(_DCS);
  public static final int _MSPP = 2;
  public static final sellatix.cms.idl.Node.eNeType MSPP = new sellatix.cms.idl.Node.eNeType(_MSPP);
  public static final int _MSTP = 3;
  public static final sellatix.cms.idl.Node.eNeType MSTP = new sellatix.cms.idl.Node.eNeType(_MSTP);
  public static final int _MSSP = 4;
  public static final sellatix.cms.idl.Node.eNeType MSSP = new sellatix.cms.idl.Node.eNeType(_MSSP);

  public int value ()
  {
    return __value;
  }

  public static eNeType from_int (int value)
  {
    switch (value) {
    case _ADM:
      return ADM;
    case _DCS:
      return DCS;
    case _MSPP:
      return MSPP;
    case _MSTP:
      return MSTP;
    case _MSSP:
      return MSSP;
    default:
      // Codes outside 0 to 4 raise BAD_PARAM, so a stream carrying 5 fails while being read rather
      // than producing an unknown type.
      throw new org.omg.CORBA.BAD_PARAM ();
    }
  } // from_int

  protected eNeType (int value)
  {
    __value = value;
  } // ctor

  java.lang.Object readResolve () throws java.io.ObjectStreamException
  {
    return from_int (value ());
  } // readResolve

} // class eNeType
