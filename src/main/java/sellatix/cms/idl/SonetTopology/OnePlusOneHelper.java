/*
 * Converts between OnePlusOne object references and CORBA's generic forms: Any values, TypeCodes,
 * marshalling streams and plain object references. Every read and extract path ends in narrow. If
 * the reference already has the OnePlusOne type, narrow returns it unchanged. Otherwise it wraps
 * the reference's delegate in a new _OnePlusOneStub, so every incoming reference can be used
 * through the OnePlusOne interface.
 */
package sellatix.cms.idl.SonetTopology;

public final class OnePlusOneHelper
{
  /**
   * Repository id used both for the _is_a check in narrow and for building the interface TypeCode.
   */
  private static String  _id = "IDL:SonetTopology/OnePlusOne:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.SonetTopology.OnePlusOne that)
  {
    a.insert_Object (that);
  }

  public static sellatix.cms.idl.SonetTopology.OnePlusOne extract (org.omg.CORBA.Any a)
  {
    return narrow (a.extract_Object ());
  }

  /**
   * The no-argument ORB.init() returns the ORB singleton, so callers need not supply an
   * application ORB just to get a TypeCode.
   */
  public static org.omg.CORBA.TypeCode type ()
  {
    return org.omg.CORBA.ORB.init ().create_interface_tc (sellatix.cms.idl.SonetTopology.OnePlusOneHelper.id (), "OnePlusOne");
  }

  public static String id ()
  {
    return _id;
  }

  /**
   * Passing the stub class lets the stream build a _OnePlusOneStub, which narrow then passes
   * straight through.
   */
  public static sellatix.cms.idl.SonetTopology.OnePlusOne read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object (_OnePlusOneStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.SonetTopology.OnePlusOne value)
  {
    ostream.write_Object (value);
  }

  /**
   * Null gives null and OnePlusOne instances are cast. Other CORBA objects go to the checked
   * overload, and any other Java object raises BAD_PARAM.
   */
  public static sellatix.cms.idl.SonetTopology.OnePlusOne narrow (java.lang.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj.getClass ().getName ().equals("sellatix.cms.idl.SonetTopology._OnePlusOneStub")) // already a stub of this type
      return (sellatix.cms.idl.SonetTopology.OnePlusOne)obj;
    else if (obj instanceof sellatix.cms.idl.SonetTopology.OnePlusOne)
      return (sellatix.cms.idl.SonetTopology.OnePlusOne)obj;
    else if (obj instanceof org.omg.CORBA.Object)
      return narrow ((org.omg.CORBA.Object)obj);

    throw new org.omg.CORBA.BAD_PARAM ("Failed to narrow in helper");
  }

  public static sellatix.cms.idl.SonetTopology.OnePlusOne narrow (org.omg.CORBA.Object obj)
  {
    // A reference not yet of this type is checked with _is_a against id() before it is wrapped,
    // and _is_a may consult the remote object.
    if (obj == null)
      return null;
    else if (obj.getClass ().getName ().equals("sellatix.cms.idl.SonetTopology._OnePlusOneStub")) // already a stub of this type
      return (sellatix.cms.idl.SonetTopology.OnePlusOne)obj;
    else if (obj instanceof sellatix.cms.idl.SonetTopology.OnePlusOne)
      return (sellatix.cms.idl.SonetTopology.OnePlusOne)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ("Narrow failed");

    _OnePlusOneStub stub = new _OnePlusOneStub ();
    // The stub shares the original's delegate, so both refer to the same remote object; the
    // argument must be an ObjectImpl for this cast.
    stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
    return stub;
  }

  /**
   * No _is_a check is made, so any non-null reference that is not already a OnePlusOne is wrapped
   * in a stub without verifying its type.
   */
  public static sellatix.cms.idl.SonetTopology.OnePlusOne unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj.getClass ().getName ().equals("sellatix.cms.idl.SonetTopology._OnePlusOneStub")) // already a stub of this type
      return (sellatix.cms.idl.SonetTopology.OnePlusOne)obj;
    else if (obj instanceof sellatix.cms.idl.SonetTopology.OnePlusOne )
      return (sellatix.cms.idl.SonetTopology.OnePlusOne)obj;
    else
    {
      _OnePlusOneStub stub = new _OnePlusOneStub ();
      stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
      return stub;
    }
  }

}
