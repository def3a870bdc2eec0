/*
 * Converts between generic CORBA references, Any values, stream data and the typed UcpNeighbor
 * reference. read and extract both end in narrow. narrow returns an existing stub or
 * implementation as it is, and otherwise wraps the reference's delegate in a new stub.
 */
package sellatix.cms.idl.Ucp;

public final class UcpNeighborHelper
{
  /**
   * Repository ID that narrow checks with _is_a and that type uses to build the type code.
   */
  private static String  _id = "IDL:Ucp/UcpNeighbor:1.0";

  public static void insert (org.omg.CORBA.Any a, UcpNeighbor that)
  {
    a.insert_Object (that);
  }

  public static UcpNeighbor extract (org.omg.CORBA.Any a)
  {
    return narrow (a.extract_Object ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    return org.omg.CORBA.ORB.init ().create_interface_tc (UcpNeighborHelper.id (), "UcpNeighbor");
  }

  public static String id ()
  {
    return _id;
  }

  public static UcpNeighbor read (org.omg.CORBA.portable.InputStream istream)
  {
    // The stream already builds an instance of the stub class, so narrow returns it through the
    // class check.
    return narrow (istream.read_Object (_UcpNeighborStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, UcpNeighbor value)
  {
    ostream.write_Object (value);
  }

  /**
   * Plain Java objects that are not CORBA objects cannot be narrowed and raise BAD_PARAM.
   */
  public static UcpNeighbor narrow (java.lang.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj.getClass () == _UcpNeighborStub.class)
      return (UcpNeighbor)obj;
    else if (obj instanceof UcpNeighbor)
      return (UcpNeighbor)obj;
    else if (obj instanceof org.omg.CORBA.Object)
      return narrow ((org.omg.CORBA.Object)obj);
    else
      throw new org.omg.CORBA.BAD_PARAM ("Failed to narrow in helper");
  }

  public static UcpNeighbor narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj.getClass () == _UcpNeighborStub.class)
      return (UcpNeighbor)obj;
    else if (obj instanceof UcpNeighbor)
      return (UcpNeighbor)obj;
    else if (obj._is_a (id ()))
    {
      // The new stub reuses the existing reference's delegate, so both refer to the same remote
      // object.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _UcpNeighborStub stub = new _UcpNeighborStub ();
      stub._set_delegate(delegate);
      return stub;
    }
    else
      throw new org.omg.CORBA.BAD_PARAM ("Narrow failed");
  }

  /**
   * Same as narrow but without the _is_a check, so a reference of another type is not detected
   * here.
   */
  public static UcpNeighbor unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj.getClass () == _UcpNeighborStub.class)
      return (UcpNeighbor)obj;
    else if (obj instanceof UcpNeighbor)
      return (UcpNeighbor)obj;
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _UcpNeighborStub stub = new _UcpNeighborStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
