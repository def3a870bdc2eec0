/*
 * Two-valued IDL enum with shared instances IF_SDCC (code 0) and IF_LDCC (code 1); from_int maps
 * codes back, throwing BAD_PARAM for anything else such as 2 or -1, and readResolve keeps
 * deserialized values identical to these two.
 */
package sellatix.cms.idl.Node;

//Defines DCC types
public final class eDccType implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;

  public static final int _IF_SDCC = 0;
  public static final sellatix.cms.idl.Node.eDccType IF_SDCC = new sellatix.cms.idl.Node.eDccType(_IF_SDCC);
  public static final int _IF_LDCC = 1;
  public static final sellatix.cms.idl.Node.eDccType IF_LDCC = new sellatix.cms.idl.Node.eDccType(_IF_LDCC);

  public int value ()
  {
    return __value;
  }

  public static eDccType from_int (int value)
  {
    switch (value) {
    case _IF_SDCC:
      return IF_SDCC;
    case _IF_LDCC:
      return IF_LDCC;
    default:
      throw new org.omg.CORBA.BAD_PARAM ();
    }
  } // from_int

  protected eDccType (int value)
  {
    __value = value;
  } // ctor

  java.lang.Object readResolve () throws java.io.ObjectStreamException
  {
    return from_int (value ());
  } // readResolve

} // class eDccType
