/*
 * Converts between generic CORBA values and typed StsLoopback references. It inserts into and
 * extracts from Any, reads and writes streams, and narrows untyped references by wrapping their
 * delegate in a _StsLoopbackStub.
 */
package sellatix.cms.idl.SonetTopology;

public final class StsLoopbackHelper
{
  private static String  _id = "IDL:SonetTopology/StsLoopback:1.0";

  public static void insert (org.omg.CORBA.Any a, StsLoopback that)
  {
    a.insert_Object (that);
  }

  public static StsLoopback extract (org.omg.CORBA.Any a)
  {
    return narrow (a.extract_Object ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    // Calls ORB.init() on every use to build the interface TypeCode.
    return org.omg.CORBA.ORB.init ().create_interface_tc (StsLoopbackHelper.id (), "StsLoopback");
  }

  public static String id ()
  {
    return _id;
  }

  public static StsLoopback read (org.omg.CORBA.portable.InputStream istream)
  {
    // read_Object receives the stub class so that the stream can build a _StsLoopbackStub, which
    // narrow then returns.
    return narrow (istream.read_Object (_StsLoopbackStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, StsLoopback value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static StsLoopback narrow (java.lang.Object obj)
  {
    // A null input gives null; a non-CORBA object is rejected with BAD_PARAM.
    if (obj == null)
      return null;
    else if (obj instanceof StsLoopback)
      return (StsLoopback)obj;
    else if (obj instanceof org.omg.CORBA.Object)
      return narrow ((org.omg.CORBA.Object)obj);
    else
      throw new org.omg.CORBA.BAD_PARAM ("Failed to narrow in helper");
  }

  public static StsLoopback narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof StsLoopback)
      return (StsLoopback)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ("Narrow failed");
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _StsLoopbackStub stub = new _StsLoopbackStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  public static StsLoopback unchecked_narrow (org.omg.CORBA.Object obj)
  {
    // Skips the _is_a check, so a wrong type surfaces only on a later call.
    if (obj == null)
      return null;
    else if (obj instanceof StsLoopback)
      return (StsLoopback)obj;
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _StsLoopbackStub stub = new _StsLoopbackStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
