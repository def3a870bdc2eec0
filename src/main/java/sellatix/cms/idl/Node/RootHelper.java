/*
 * Converts Root references to and from Any values and CORBA streams, keyed by the repository id in
 * _id. Both extract and read end in narrow, which turns a generic reference into a _RootStub that
 * reuses the original's delegate. type() builds an interface TypeCode from ORB.init() on each
 * call.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public final class RootHelper
{
  private static String  _id = "IDL:Node/Root:1.0";

  public static void insert (Any a, sellatix.cms.idl.Node.Root that)
  {
    a.insert_Object (that);
  }

  public static sellatix.cms.idl.Node.Root extract (Any a)
  {
    return narrow (a.extract_Object ());
  }

  public static TypeCode type ()
  {
    return ORB.init ().create_interface_tc (sellatix.cms.idl.Node.RootHelper.id (), "Root");
  }

  public static String id ()
  {
    return _id;
  }

  public static sellatix.cms.idl.Node.Root read (InputStream istream)
  {
    return narrow (istream.read_Object (_RootStub.class));
  }

  public static void write (OutputStream ostream, sellatix.cms.idl.Node.Root value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static sellatix.cms.idl.Node.Root narrow (java.lang.Object obj)
  {
    // Accepts any Java object: null maps to null, and a Root is returned as is. Any other CORBA
    // object goes through the checked narrow, and anything else raises BAD_PARAM.
    if (obj == null)
      return null;
    else if (obj instanceof sellatix.cms.idl.Node.Root)
      return (sellatix.cms.idl.Node.Root)obj;
    else if (obj instanceof org.omg.CORBA.Object)
      return narrow ((org.omg.CORBA.Object)obj);
    throw new BAD_PARAM ("Failed to narrow in helper");
  }

  /**
   * Checks with _is_a, which can mean a remote call, that the object supports this repository id.
   * On a match, it wraps the existing delegate in a new _RootStub.
   */
  public static sellatix.cms.idl.Node.Root narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof sellatix.cms.idl.Node.Root)
      return (sellatix.cms.idl.Node.Root)obj;
    else if (!obj._is_a (id ()))
      throw new BAD_PARAM ("Narrow failed");
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((ObjectImpl)obj)._get_delegate ();
      sellatix.cms.idl.Node._RootStub stub = new sellatix.cms.idl.Node._RootStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  /**
   * Same as the checked narrow but skips _is_a, so no type check or round trip takes place before
   * the stub is built.
   */
  public static sellatix.cms.idl.Node.Root unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof sellatix.cms.idl.Node.Root)
      return (sellatix.cms.idl.Node.Root)obj;
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((ObjectImpl)obj)._get_delegate ();
      sellatix.cms.idl.Node._RootStub stub = new sellatix.cms.idl.Node._RootStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
