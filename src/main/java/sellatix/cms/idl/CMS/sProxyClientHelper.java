/*
 * Marshals sProxyClient records to and from CORBA streams and Any values, encoding host,
 * maskLength, cost and flags in that fixed order. read and write must keep that order. It also
 * matches the member list in the TypeCode that type() builds once and caches.
 */
package sellatix.cms.idl.CMS;

public final class sProxyClientHelper
{
  private static String  _id = "IDL:CMS/sProxyClient:1.0";

  public static void insert (org.omg.CORBA.Any a, sProxyClient that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sProxyClient extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (sProxyClientHelper.id (), "sProxyClient", new org.omg.CORBA.StructMember[] {
        new org.omg.CORBA.StructMember ("host", org.omg.CORBA.ORB.init ().create_string_tc (0), null),
        new org.omg.CORBA.StructMember ("maskLength", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_ushort), null),
        new org.omg.CORBA.StructMember ("cost", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_ushort), null),
        new org.omg.CORBA.StructMember ("flags", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_ulong), null)
      });
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static sProxyClient read (org.omg.CORBA.portable.InputStream istream)
  {
    sProxyClient value = new sProxyClient ();
    value.host = istream.read_string ();
    // maskLength and cost are unsigned shorts on the wire but Java shorts here, so wire values
    // from 32768 to 65535 show up as negatives; for example 40000 reads as -25536.
    value.maskLength = istream.read_ushort ();
    value.cost = istream.read_ushort ();
    // flags likewise holds an unsigned long in a Java int, so a value with bit 31 set appears
    // negative.
    value.flags = istream.read_ulong ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sProxyClient value)
  {
    ostream.write_string (value.host);
    ostream.write_ushort (value.maskLength);
    ostream.write_ushort (value.cost);
    ostream.write_ulong (value.flags);
  }

}
