/*
 * Marshals sOverheadIpTunnelItem as two nested structs. write sends overheadTerm through
 * sOverheadTermItemHelper, then ipTunnel through sOverheadIpTunnelHelper, and read creates a new
 * item and decodes both in that order. insert and extract wrap the same calls around a CORBA Any.
 * type() builds the two-member struct typecode from the nested helpers' typecodes and caches it.
 */
package sellatix.cms.idl.SonetTopology;

public final class sOverheadIpTunnelItemHelper
{
  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.SonetTopology.sOverheadIpTunnelItem that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.SonetTopology.sOverheadIpTunnelItem extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Asking sOverheadIpTunnelHelper for its type() here also builds and caches that helper's
      // typecode if it does not exist yet.
      __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (sellatix.cms.idl.SonetTopology.sOverheadIpTunnelItemHelper.id (), "sOverheadIpTunnelItem", new org.omg.CORBA.StructMember[] {
        new org.omg.CORBA.StructMember (
        "overheadTerm",
        sellatix.cms.idl.SonetTopology.sOverheadTermItemHelper.type (),
        null),
        new org.omg.CORBA.StructMember (
        "ipTunnel",
        sellatix.cms.idl.SonetTopology.sOverheadIpTunnelHelper.type (),
        null)
      });
    }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:SonetTopology/sOverheadIpTunnelItem:1.0";
  }

  public static sellatix.cms.idl.SonetTopology.sOverheadIpTunnelItem read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.SonetTopology.sOverheadIpTunnelItem value = new sellatix.cms.idl.SonetTopology.sOverheadIpTunnelItem ();
    value.overheadTerm = sellatix.cms.idl.SonetTopology.sOverheadTermItemHelper.read (istream);
    // ipTunnel is read second because write puts it after overheadTerm; the stream carries no
    // field names that could realign a wrong order.
    value.ipTunnel = sellatix.cms.idl.SonetTopology.sOverheadIpTunnelHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.SonetTopology.sOverheadIpTunnelItem value)
  {
    sellatix.cms.idl.SonetTopology.sOverheadTermItemHelper.write (ostream, value.overheadTerm);
    sellatix.cms.idl.SonetTopology.sOverheadIpTunnelHelper.write (ostream, value.ipTunnel);
  }

}
