/*
 * Converts Tap object references to and from CORBA Any values and CDR streams, and narrows generic
 * references to Tap. read and extract go through narrow. narrow returns existing _TapStub or Tap
 * objects unchanged. Any other CORBA object is checked with _is_a against the id in _id and then
 * wrapped in a new _TapStub that shares its delegate. unchecked_narrow does the same wrapping but
 * skips the _is_a check.
 */
package sellatix.cms.idl.SonetTopology;

public final class TapHelper
{
  private static String  _id = "IDL:SonetTopology/Tap:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.SonetTopology.Tap that)
  {
    a.insert_Object (that);
  }

  public static sellatix.cms.idl.SonetTopology.Tap extract (org.omg.CORBA.Any a)
  {
    return narrow (a.extract_Object ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    // A new TypeCode is built on each call from the repository id and the simple name Tap.
    return org.omg.CORBA.ORB.init ().create_interface_tc (sellatix.cms.idl.SonetTopology.TapHelper.id (), "Tap");
  }

  public static String id ()
  {
    return _id;
  }

  public static sellatix.cms.idl.SonetTopology.Tap read (org.omg.CORBA.portable.InputStream istream)
  {
    // Giving the stub class lets the stream produce a _TapStub, which narrow then returns through
    // its first class test.
    return narrow (istream.read_Object (_TapStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.SonetTopology.Tap value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  /**
   * Java objects that are neither CORBA objects nor Tap instances are rejected with BAD_PARAM.
   */
  public static sellatix.cms.idl.SonetTopology.Tap narrow (java.lang.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj.getClass () == sellatix.cms.idl.SonetTopology._TapStub.class)
      return (sellatix.cms.idl.SonetTopology.Tap)obj;
    else if (obj instanceof sellatix.cms.idl.SonetTopology.Tap)
      return (sellatix.cms.idl.SonetTopology.Tap)obj;
    else if (obj instanceof org.omg.CORBA.Object)
      return narrow ((org.omg.CORBA.Object)obj);
    else
      throw new org.omg.CORBA.BAD_PARAM ("Failed to narrow in helper");
  }

  public static sellatix.cms.idl.SonetTopology.Tap narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj.getClass () == sellatix.cms.idl.SonetTopology._TapStub.class)
      return (sellatix.cms.idl.SonetTopology.Tap)obj;
    else if (obj instanceof sellatix.cms.idl.SonetTopology.Tap)
      return (sellatix.cms.idl.SonetTopology.Tap)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ("Narrow failed");
    else
    {
      // The stub reuses the existing delegate, so calls go to the same target.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      sellatix.cms.idl.SonetTopology._TapStub stub = new sellatix.cms.idl.SonetTopology._TapStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  /**
   * No _is_a check is made, so any non-null reference is wrapped as a Tap.
   */
  public static sellatix.cms.idl.SonetTopology.Tap unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj.getClass () == sellatix.cms.idl.SonetTopology._TapStub.class)
      return (sellatix.cms.idl.SonetTopology.Tap)obj;
    else if (obj instanceof sellatix.cms.idl.SonetTopology.Tap)
      return (sellatix.cms.idl.SonetTopology.Tap)obj;
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      sellatix.cms.idl.SonetTopology._TapStub stub = new sellatix.cms.idl.SonetTopology._TapStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
