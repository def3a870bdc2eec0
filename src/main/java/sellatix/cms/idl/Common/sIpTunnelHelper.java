/*
 * Marshals sIpTunnel by writing its source and destination subnets one after the other through
 * sIpSubnetHelper. The cached struct TypeCode reuses sIpSubnetHelper.type() for both members.
 * insert() and extract() use the same read() and write() path.
 */
package sellatix.cms.idl.Common;

public final class sIpTunnelHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init ().create_struct_tc (sIpTunnelHelper.id (), "sIpTunnel", new org.omg.CORBA.StructMember[]{new org.omg.CORBA.StructMember ("source", sIpSubnetHelper.type (), null), new org.omg.CORBA.StructMember ("destination", sIpSubnetHelper.type (), null)});
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, sIpTunnel that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sIpTunnel extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:Common/sIpTunnel:1.0";
  }

  public static sIpTunnel read (org.omg.CORBA.portable.InputStream istream)
  {
    sIpTunnel value = new sIpTunnel ();
    // On the wire the tunnel is source then destination, and each subnet is two 16-octet
    // addresses, so 4 × 16 = 64 octets.
    value.source = sIpSubnetHelper.read (istream);
    value.destination = sIpSubnetHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sIpTunnel value)
  {
    sIpSubnetHelper.write (ostream, value.source);
    sIpSubnetHelper.write (ostream, value.destination);
  }

}
