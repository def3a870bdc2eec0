/*
 * Converts StsCircuitPart references to and from CORBA Any values and portable streams, and turns
 * untyped references into typed ones. insert and write pass the reference through unchanged.
 * extract and read send every incoming reference through narrow, which either reuses an already
 * typed object or wraps its delegate in a new _StsCircuitPartStub.
 */
package sellatix.cms.idl.SonetTopology;

public final class StsCircuitPartHelper
{
  private static String  _id = "IDL:SonetTopology/StsCircuitPart:1.0";

  public static void insert (org.omg.CORBA.Any a, StsCircuitPart that)
  {
    a.insert_Object (that);
  }

  public static StsCircuitPart extract (org.omg.CORBA.Any a)
  {
    return narrow (a.extract_Object ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    return org.omg.CORBA.ORB.init ().create_interface_tc (StsCircuitPartHelper.id (), "StsCircuitPart");
  }

  public static String id ()
  {
    return _id;
  }

  public static StsCircuitPart read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object (_StsCircuitPartStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, StsCircuitPart value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  /**
   * Null gives null and typed objects are cast. Other CORBA objects go to the checked overload
   * below, and anything else raises BAD_PARAM.
   */
  public static StsCircuitPart narrow (java.lang.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj.getClass() == _StsCircuitPartStub.class)
      return (StsCircuitPart)obj;
    else if (obj instanceof StsCircuitPart)
      return (StsCircuitPart)obj;
    else if (obj instanceof org.omg.CORBA.Object)
      return narrow ((org.omg.CORBA.Object)obj);

    throw new org.omg.CORBA.BAD_PARAM ("Failed to narrow in helper");
  }

  public static StsCircuitPart narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj.getClass() == _StsCircuitPartStub.class)
      return (StsCircuitPart)obj;
    else if (obj instanceof StsCircuitPart)
      return (StsCircuitPart)obj;
    else if (obj._is_a (id ()))
    {
      // Reached only when _is_a accepts this repository id; the new stub shares the given
      // reference's delegate.
      _StsCircuitPartStub stub = new _StsCircuitPartStub ();
      stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
      return stub;
    }

    throw new org.omg.CORBA.BAD_PARAM ("Narrow failed");
  }

    public static StsCircuitPart unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj.getClass() == _StsCircuitPartStub.class)
      return (StsCircuitPart)obj;
    else if (obj instanceof StsCircuitPart)
      return (StsCircuitPart)obj;
    else
    {
      // No _is_a check is made here, so any untyped reference is wrapped as a stub without asking
      // whether it supports the interface.
      _StsCircuitPartStub stub = new _StsCircuitPartStub ();
      stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
      return stub;
    }
  }

}
