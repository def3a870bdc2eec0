/*
 * Encodes and decodes xNoMoreUcpInterfaces exceptions for CORBA. It supplies the repository ID and
 * an exception TypeCode that is created once and then cached. Both the stream methods and the Any
 * methods use the same layout, the ID string followed by the message string. read refuses any
 * other leading ID with MARSHAL.
 */
package sellatix.cms.idl.Ucp;

import org.omg.CORBA.MARSHAL;


// no more resources of the type requested are available
public final class xNoMoreUcpInterfacesHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    // The TypeCode is created only while _type is still null and is reused on every later call.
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
      // The single member message takes its type from tExceptionMessageHelper.
      _type = orb.create_exception_tc (id (), "xNoMoreUcpInterfaces", _members0);
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Ucp.xNoMoreUcpInterfaces that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // Moves the bytes just written by write back into the Any under this TypeCode.
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Ucp.xNoMoreUcpInterfaces extract (org.omg.CORBA.Any a)
  {
    // Decodes the Any's contents with read, so the ID that write stored is checked first.
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:Ucp/xNoMoreUcpInterfaces:1.0";
  }

  public static sellatix.cms.idl.Ucp.xNoMoreUcpInterfaces read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Ucp.xNoMoreUcpInterfaces value = new sellatix.cms.idl.Ucp.xNoMoreUcpInterfaces ();
    // the repository ID must match this exception's
    if (!istream.read_string ().equals (id ()))
      throw new MARSHAL ("wrong id");
    value.message = istream.read_string ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Ucp.xNoMoreUcpInterfaces value)
  {
    // write the repository ID
    ostream.write_string (id ());
    ostream.write_string (value.message);
  }

}
