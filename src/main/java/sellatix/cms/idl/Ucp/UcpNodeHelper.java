/*
 * Turns generic CORBA references, Any values and stream data into typed UcpNode references, and
 * writes them back. read and extract go through narrow, which keeps an existing stub or UcpNode as
 * it is. Otherwise narrow checks the type with _is_a and wraps the delegate in a new _UcpNodeStub.
 */
package sellatix.cms.idl.Ucp;

public final class UcpNodeHelper
{
  /**
   * Repository ID passed to _is_a during narrowing and to the interface type code.
   */
  private static String  _id = "IDL:Ucp/UcpNode:1.0";

  public static void insert (org.omg.CORBA.Any a, UcpNode that)
  {
    a.insert_Object (that);
  }

  public static UcpNode extract (org.omg.CORBA.Any a)
  {
    return narrow (a.extract_Object ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    // Builds a new interface type code on each call from the singleton ORB.
    return org.omg.CORBA.ORB.init ().create_interface_tc (UcpNodeHelper.id (), "UcpNode");
  }

  public static String id ()
  {
    return _id;
  }

  public static UcpNode read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object (_UcpNodeStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, UcpNode value)
  {
    ostream.write_Object (value);
  }

  /**
   * Sends CORBA objects to the checked overload; any other Java object raises BAD_PARAM.
   */
  public static UcpNode narrow (java.lang.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj.getClass () == _UcpNodeStub.class)
      return (UcpNode)obj;
    else if (obj instanceof UcpNode)
      return (UcpNode)obj;
    else if (obj instanceof org.omg.CORBA.Object)
      return narrow ((org.omg.CORBA.Object)obj);
    else
      throw new org.omg.CORBA.BAD_PARAM ("Failed to narrow in helper");
  }

  /**
   * The _is_a check may contact the remote object; a reference of another type raises BAD_PARAM.
   */
  public static UcpNode narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj.getClass () == _UcpNodeStub.class)
      return (UcpNode)obj;
    else if (obj instanceof UcpNode)
      return (UcpNode)obj;
    else if (obj._is_a (id ()))
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _UcpNodeStub stub = new _UcpNodeStub ();
      stub._set_delegate(delegate);
      return stub;
    }
    else
      throw new org.omg.CORBA.BAD_PARAM ("Narrow failed");
  }

  /**
   * Skips _is_a, so no type check is made and any reference is wrapped in a stub.
   */
  public static UcpNode unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj.getClass () == _UcpNodeStub.class)
      return (UcpNode)obj;
    else if (obj instanceof UcpNode)
      return (UcpNode)obj;
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _UcpNodeStub stub = new _UcpNodeStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
