/*
 * Marshals sClassBSubnetAddr, a struct of exactly two raw octets, to and from CORBA streams and
 * Any values. type() builds the struct TypeCode once and caches it for insert() and for the holder
 * class. read() and write() define the wire form, which has no length prefix, and insert() and
 * extract() go through them, so an Any carries the same bytes as a plain stream.
 */
package sellatix.cms.idl.Common;

public final class sClassBSubnetAddrHelper
{
  /**
   * Cached TypeCode; it is null until the first type() call builds it.
   */
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
    {
      // struct with a single octet[2] member (TCKind 10 = tk_octet)
      _type = org.omg.CORBA.ORB.init ().create_struct_tc (sClassBSubnetAddrHelper.id (), "sClassBSubnetAddr", new org.omg.CORBA.StructMember[]{new org.omg.CORBA.StructMember ("addr", org.omg.CORBA.ORB.init ().create_array_tc (2, org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (10))), null)});
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, sClassBSubnetAddr that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sClassBSubnetAddr extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:Common/sClassBSubnetAddr:1.0";
  }

  public static sClassBSubnetAddr read (org.omg.CORBA.portable.InputStream istream)
  {
    sClassBSubnetAddr value = new sClassBSubnetAddr ();
    value.addr = new byte [2];
    istream.read_octet_array (value.addr, 0, 2);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sClassBSubnetAddr value)
  {
// An array of 2 or more bytes passes and only addr[0] and addr[1] are sent, so length 3 sends two
// bytes; length 1 throws MARSHAL.
if (value.addr.length >= 2)
        ostream.write_octet_array (value.addr, 0, 2);
else
        throw new org.omg.CORBA.MARSHAL ("Incorrect array size " + value.addr.length + ", expecting 2");  }

}
