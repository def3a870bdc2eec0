/*
 * Marshals sIpAddr as sixteen raw octets with no length prefix; sIpSubnetHelper uses this form for
 * both the address and the mask. type() caches a struct TypeCode with a single octet[16] member.
 * Every read() call allocates a new 16-byte array, and write() sends the first 16 bytes of addr.
 */
package sellatix.cms.idl.Common;

public final class sIpAddrHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
    {
      // struct with a single octet[16] member (TCKind 10 = tk_octet)
      _type = org.omg.CORBA.ORB.init ().create_struct_tc (sIpAddrHelper.id (), "sIpAddr", new org.omg.CORBA.StructMember[]{new org.omg.CORBA.StructMember ("addr", org.omg.CORBA.ORB.init ().create_array_tc (16, org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (10))), null)});
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, sIpAddr that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    // write() fills the Any's own stream, and read_value then loads those bytes back so the Any
    // holds the value under type().
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sIpAddr extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:Common/sIpAddr:1.0";
  }

  public static sIpAddr read (org.omg.CORBA.portable.InputStream istream)
  {
    sIpAddr value = new sIpAddr ();
    value.addr = new byte [16];
    istream.read_octet_array (value.addr, 0, 16);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sIpAddr value)
  {
// For example, a 4-byte array throws MARSHAL with "Incorrect array size 4, expecting 16".
if (value.addr.length >= 16)
        ostream.write_octet_array (value.addr, 0, 16);
else
        throw new org.omg.CORBA.MARSHAL ("Incorrect array size " + value.addr.length + ", expecting 16");  }

}
