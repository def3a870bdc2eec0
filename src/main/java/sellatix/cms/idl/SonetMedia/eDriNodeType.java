/*
 * Represents the four DRI node-type values of the IDL enumeration as shared constant objects, each
 * carrying the int code 0 to 3 that is sent on the wire. from_int and value() convert between code
 * and constant for eDriNodeTypeHelper. readResolve maps deserialized copies back to those
 * constants, so identity comparison stays valid.
 */
package sellatix.cms.idl.SonetMedia;


/**
 * Node type for DRI OTN protection
 */
public final class eDriNodeType implements org.omg.CORBA.portable.IDLEntity
{

  public static final int _DRI_NOT_APPLICABLE = 0;
  public static final sellatix.cms.idl.SonetMedia.eDriNodeType DRI_NOT_APPLICABLE = new sellatix.cms.idl.SonetMedia.eDriNodeType (_DRI_NOT_APPLICABLE);
  public static final int _DRI_PRIMARY = 1;
  public static final sellatix.cms.idl.SonetMedia.eDriNodeType DRI_PRIMARY = new sellatix.cms.idl.SonetMedia.eDriNodeType (_DRI_PRIMARY);
  public static final int _DRI_SECONDARY = 2;
  public static final sellatix.cms.idl.SonetMedia.eDriNodeType DRI_SECONDARY = new sellatix.cms.idl.SonetMedia.eDriNodeType (_DRI_SECONDARY);
  public static final int _DRI_INTERMEDIATE = 3;
  public static final sellatix.cms.idl.SonetMedia.eDriNodeType DRI_INTERMEDIATE = new sellatix.cms.idl.SonetMedia.eDriNodeType (_DRI_INTERMEDIATE);

  public int value ()
  {
    return value;
  }

  /**
   * A code with no constant, for example 5, throws BAD_PARAM; 1 returns DRI_PRIMARY.
   */
  public static sellatix.cms.idl.SonetMedia.eDriNodeType from_int (int value)
  {
    switch (value) {
    case _DRI_NOT_APPLICABLE:
      return DRI_NOT_APPLICABLE;
    case _DRI_PRIMARY:
      return DRI_PRIMARY;
    case _DRI_SECONDARY:
      return DRI_SECONDARY;
    case _DRI_INTERMEDIATE:
      return DRI_INTERMEDIATE;
    default:
      throw new org.omg.CORBA.BAD_PARAM ();
    }
  }

  /**
   * The constructor always overwrites this, so the -1 never survives construction.
   */
  private int value = -1;
  protected eDriNodeType (int value)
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
