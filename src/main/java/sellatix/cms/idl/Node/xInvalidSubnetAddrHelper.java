/*
 * Converts the field-less exception to and from streams and Any values; only the repository ID
 * string is written, and read rejects any other string with MARSHAL. type creates the exception
 * TypeCode on first use.
 */
package sellatix.cms.idl.Node;

public final class xInvalidSubnetAddrHelper
{
private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init ().create_exception_tc (sellatix.cms.idl.Node.xInvalidSubnetAddrHelper.id (), "xInvalidSubnetAddr", new org.omg.CORBA.StructMember[0]);
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, xInvalidSubnetAddr that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // Reads back what write produced, so the Any holds it under this TypeCode.
    a.read_value (out.create_input_stream (), type ());
  }

  public static xInvalidSubnetAddr extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:Node/xInvalidSubnetAddr:1.0";
  }

  public static xInvalidSubnetAddr read (org.omg.CORBA.portable.InputStream istream)
  {
    // Created before the ID check; no reason is read, so its message is the ID.
    xInvalidSubnetAddr value = new xInvalidSubnetAddr ();
    // read and check the repository ID
    if (!istream.read_string ().equals (id ()))
    {
      throw new org.omg.CORBA.MARSHAL ("wrong id");
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, xInvalidSubnetAddr value)
  {
    // write the repository ID
    ostream.write_string (id ());
  }

}
