/*
 * Moves OverheadFactory references between Any values, TypeCodes, marshalling streams and plain
 * object references. Reading or extracting a reference always passes through narrow. Narrow keeps
 * references that already have the OverheadFactory type, and otherwise builds an
 * _OverheadFactoryStub that shares the incoming reference's delegate.
 */
package sellatix.cms.idl.SonetTopology;

public final class OverheadFactoryHelper
{
  /**
   * Repository id checked with _is_a in narrow and used to create the interface TypeCode.
   */
  private static String  _id = "IDL:SonetTopology/OverheadFactory:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.SonetTopology.OverheadFactory that)
  {
    a.insert_Object (that);
  }

  public static sellatix.cms.idl.SonetTopology.OverheadFactory extract (org.omg.CORBA.Any a)
  {
    return narrow (a.extract_Object ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    // Uses the ORB singleton from the no-argument ORB.init(), so no application ORB is needed.
    return org.omg.CORBA.ORB.init ().create_interface_tc (sellatix.cms.idl.SonetTopology.OverheadFactoryHelper.id (), "OverheadFactory");
  }

  public static String id ()
  {
    return _id;
  }

  public static sellatix.cms.idl.SonetTopology.OverheadFactory read (org.omg.CORBA.portable.InputStream istream)
  {
    // The stub class hint lets the stream construct an _OverheadFactoryStub, which narrow accepts
    // by its class-name test.
    return narrow (istream.read_Object (_OverheadFactoryStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.SonetTopology.OverheadFactory value)
  {
    ostream.write_Object (value);
  }

  /**
   * Null maps to null and OverheadFactory instances are cast. Other CORBA objects defer to the
   * checked overload, and any non-CORBA object raises BAD_PARAM.
   */
  public static sellatix.cms.idl.SonetTopology.OverheadFactory narrow (java.lang.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj.getClass ().getName ().equals("sellatix.cms.idl.SonetTopology._OverheadFactoryStub")) // already a stub of this type
      return (sellatix.cms.idl.SonetTopology.OverheadFactory)obj;
    else if (obj instanceof sellatix.cms.idl.SonetTopology.OverheadFactory)
      return (sellatix.cms.idl.SonetTopology.OverheadFactory)obj;
    else if (obj instanceof org.omg.CORBA.Object)
      return narrow ((org.omg.CORBA.Object)obj);

    throw new org.omg.CORBA.BAD_PARAM ("Failed to narrow in helper");
  }

  public static sellatix.cms.idl.SonetTopology.OverheadFactory narrow (org.omg.CORBA.Object obj)
  {
    // References of another type must pass _is_a against id(), possibly a remote call, or
    // BAD_PARAM is thrown.
    if (obj == null)
      return null;
    else if (obj.getClass ().getName ().equals("sellatix.cms.idl.SonetTopology._OverheadFactoryStub")) // already a stub of this type
      return (sellatix.cms.idl.SonetTopology.OverheadFactory)obj;
    else if (obj instanceof sellatix.cms.idl.SonetTopology.OverheadFactory)
      return (sellatix.cms.idl.SonetTopology.OverheadFactory)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ("Narrow failed");

    _OverheadFactoryStub stub = new _OverheadFactoryStub ();
    // Copying the delegate makes the new stub address the same object as the argument, which must
    // be an ObjectImpl.
    stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
    return stub;
  }

  /**
   * Builds the stub without any _is_a check, so the reference's type is not verified.
   */
  public static sellatix.cms.idl.SonetTopology.OverheadFactory unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj.getClass ().getName ().equals("sellatix.cms.idl.SonetTopology._OverheadFactoryStub")) // already a stub of this type
      return (sellatix.cms.idl.SonetTopology.OverheadFactory)obj;
    else if (obj instanceof sellatix.cms.idl.SonetTopology.OverheadFactory )
      return (sellatix.cms.idl.SonetTopology.OverheadFactory)obj;
    else
    {
      _OverheadFactoryStub stub = new _OverheadFactoryStub ();
      stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
      return stub;
    }
  }

}
