/*
 * Converts xInterfaceInUse exceptions to and from CORBA streams and Any values, and supplies their
 * repository ID and TypeCode. write puts the ID string and then the message string on a stream,
 * and read expects exactly that order. insert and extract both round-trip through write and read,
 * so the three must stay in step.
 */
package sellatix.cms.idl.Ucp;

import org.omg.CORBA.MARSHAL;


// specified interface resource is already in use
public final class xInterfaceInUseHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    // The TypeCode is built on the first call and cached in _type, so later calls return the same
    // object.
    if (_type == null)
    {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
      org.omg.CORBA.StructMember [] _members0 = new org.omg.CORBA.StructMember [1];
      org.omg.CORBA.TypeCode _tcOf_members0 = null;
      _tcOf_members0 = sellatix.cms.idl.Ucp.tExceptionMessageHelper.type ();
      _members0[0] = new org.omg.CORBA.StructMember (
        "message",
        _tcOf_members0,
        null);
      // Describes an exception with a single member, message, whose type comes from
      // tExceptionMessageHelper.
      _type = orb.create_exception_tc (id (), "xInterfaceInUse", _members0);
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Ucp.xInterfaceInUse that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // Re-reads the freshly written bytes into the Any, so it holds the ID plus the message under
    // this TypeCode.
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Ucp.xInterfaceInUse extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:Ucp/xInterfaceInUse:1.0";
  }

  public static sellatix.cms.idl.Ucp.xInterfaceInUse read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Ucp.xInterfaceInUse value = new sellatix.cms.idl.Ucp.xInterfaceInUse ();
    // the repository ID must match this exception's
    if (!istream.read_string ().equals (id ()))
      throw new MARSHAL ("wrong id");
    value.message = istream.read_string ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Ucp.xInterfaceInUse value)
  {
    // write the repository ID
    ostream.write_string (id ());
    ostream.write_string (value.message);
  }

}
