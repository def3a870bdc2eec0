/*
 * Marshals Roll references in Any values and streams, and narrows generic references to Roll. read
 * and extract both pass through narrow, which returns a Roll unchanged or wraps a checked
 * reference's delegate in a new _RollStub.
 */
package sellatix.cms.idl.SonetTopology;

public final class RollHelper
{
  /**
   * Repository id that narrow checks through _is_a and that type puts into its TypeCode.
   */
  private static String  _id = "IDL:SonetTopology/Roll:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.SonetTopology.Roll that)
  {
    a.insert_Object (that);
  }

  public static sellatix.cms.idl.SonetTopology.Roll extract (org.omg.CORBA.Any a)
  {
    return narrow (a.extract_Object ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    // Builds a fresh interface TypeCode on every call from the ORB returned by the no-argument
    // ORB.init.
    return org.omg.CORBA.ORB.init ().create_interface_tc (sellatix.cms.idl.SonetTopology.RollHelper.id (), "Roll");
  }

  public static String id ()
  {
    return _id;
  }

  public static sellatix.cms.idl.SonetTopology.Roll read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object (sellatix.cms.idl.SonetTopology._RollStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.SonetTopology.Roll value)
  {
    // The cast always succeeds because Roll extends org.omg.CORBA.Object.
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static sellatix.cms.idl.SonetTopology.Roll narrow (java.lang.Object obj)
  {
    // Null returns null and a Roll returns itself. Other CORBA references go to the checked
    // overload, and anything else, such as a String, throws BAD_PARAM.
    if (obj == null)
      return null;
    else if (obj instanceof sellatix.cms.idl.SonetTopology.Roll)
      return (sellatix.cms.idl.SonetTopology.Roll)obj;
    else if (obj instanceof org.omg.CORBA.Object)
      return narrow ((org.omg.CORBA.Object)obj);
    else
      throw new org.omg.CORBA.BAD_PARAM ("Failed to narrow in helper");
  }

  public static sellatix.cms.idl.SonetTopology.Roll narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof sellatix.cms.idl.SonetTopology.Roll)
      return (sellatix.cms.idl.SonetTopology.Roll)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ("Narrow failed");
    else
    {
      // Reached only after _is_a has accepted the repository id. The stub reuses the original
      // delegate, so both address the same object.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      sellatix.cms.idl.SonetTopology._RollStub stub = new sellatix.cms.idl.SonetTopology._RollStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  public static sellatix.cms.idl.SonetTopology.Roll unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof sellatix.cms.idl.SonetTopology.Roll)
      return (sellatix.cms.idl.SonetTopology.Roll)obj;
    else
    {
      // No _is_a check is made here, so a reference of another type is wrapped without error.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      sellatix.cms.idl.SonetTopology._RollStub stub = new sellatix.cms.idl.SonetTopology._RollStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
