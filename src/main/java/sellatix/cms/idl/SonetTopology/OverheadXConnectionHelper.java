/*
 * Moves OverheadXConnection references in and out of CORBA Any values and marshalling streams, and
 * narrows generic references to that interface. Both read and extract end in narrow. narrow either
 * returns an object that already has the type, or checks the repository id and then wraps the
 * reference's delegate in a new _OverheadXConnectionStub.
 */
package sellatix.cms.idl.SonetTopology;

public final class OverheadXConnectionHelper
{
  /**
   * Repository id that narrow checks through _is_a and that type puts into the TypeCode it builds.
   */
  private static String  _id = "IDL:SonetTopology/OverheadXConnection:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.SonetTopology.OverheadXConnection that)
  {
    a.insert_Object (that);
  }

  public static sellatix.cms.idl.SonetTopology.OverheadXConnection extract (org.omg.CORBA.Any a)
  {
    // If the Any holds a reference of another interface, narrow throws BAD_PARAM.
    return narrow (a.extract_Object ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    // Builds a new interface TypeCode on every call, using the ORB returned by the no-argument
    // ORB.init.
    return org.omg.CORBA.ORB.init ().create_interface_tc (sellatix.cms.idl.SonetTopology.OverheadXConnectionHelper.id (), "OverheadXConnection");
  }

  public static String id ()
  {
    return _id;
  }

  public static sellatix.cms.idl.SonetTopology.OverheadXConnection read (org.omg.CORBA.portable.InputStream istream)
  {
    // The stub class tells the stream which stub type to create for the incoming reference.
    return narrow (istream.read_Object (sellatix.cms.idl.SonetTopology._OverheadXConnectionStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.SonetTopology.OverheadXConnection value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static sellatix.cms.idl.SonetTopology.OverheadXConnection narrow (java.lang.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof sellatix.cms.idl.SonetTopology.OverheadXConnection)
      return (sellatix.cms.idl.SonetTopology.OverheadXConnection)obj;
    else if (obj instanceof org.omg.CORBA.Object)
      return narrow ((org.omg.CORBA.Object)obj);
    else
      throw new org.omg.CORBA.BAD_PARAM ("Failed to narrow in helper");
  }

  public static sellatix.cms.idl.SonetTopology.OverheadXConnection narrow (org.omg.CORBA.Object obj)
  {
    // _is_a may consult the remote object; a reference that is not an OverheadXConnection throws
    // BAD_PARAM.
    if (obj == null)
      return null;
    else if (obj instanceof sellatix.cms.idl.SonetTopology.OverheadXConnection)
      return (sellatix.cms.idl.SonetTopology.OverheadXConnection)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ("Narrow failed");
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      sellatix.cms.idl.SonetTopology._OverheadXConnectionStub stub = new sellatix.cms.idl.SonetTopology._OverheadXConnectionStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  public static sellatix.cms.idl.SonetTopology.OverheadXConnection unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof sellatix.cms.idl.SonetTopology.OverheadXConnection)
      return (sellatix.cms.idl.SonetTopology.OverheadXConnection)obj;
    else
    {
      // No _is_a check is made here, so a reference of another type is wrapped without error.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      sellatix.cms.idl.SonetTopology._OverheadXConnectionStub stub = new sellatix.cms.idl.SonetTopology._OverheadXConnectionStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
