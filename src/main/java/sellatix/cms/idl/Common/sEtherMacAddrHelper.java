/*
 * Converts sEtherMacAddr to and from its wire form, which is exactly six raw octets with no length
 * prefix. type() builds the struct TypeCode lazily and then reuses it. insert() writes the struct
 * into the Any's stream and reloads it with that TypeCode, and extract() reads it back through
 * read().
 */
package sellatix.cms.idl.Common;

public final class sEtherMacAddrHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
    {
      // struct with a single octet[6] member (TCKind 10 = tk_octet)
      _type = org.omg.CORBA.ORB.init ().create_struct_tc (sEtherMacAddrHelper.id (), "sEtherMacAddr", new org.omg.CORBA.StructMember[]{new org.omg.CORBA.StructMember ("addr", org.omg.CORBA.ORB.init ().create_array_tc (6, org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (10))), null)});
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, sEtherMacAddr that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sEtherMacAddr extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:Common/sEtherMacAddr:1.0";
  }

  public static sEtherMacAddr read (org.omg.CORBA.portable.InputStream istream)
  {
    sEtherMacAddr value = new sEtherMacAddr ();
    // The array is allocated at exactly 6 so read_octet_array fills it whole; no length is read
    // from the stream.
    value.addr = new byte [6];
    istream.read_octet_array (value.addr, 0, 6);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sEtherMacAddr value)
  {
// A null value or a null addr throws NullPointerException here, before anything is written.
if (value.addr.length >= 6)
        ostream.write_octet_array (value.addr, 0, 6);
else
        throw new org.omg.CORBA.MARSHAL ("Incorrect array size " + value.addr.length + ", expecting 6");  }

}
