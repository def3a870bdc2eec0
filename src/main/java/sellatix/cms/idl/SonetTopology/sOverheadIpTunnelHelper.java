/*
 * Streams sOverheadIpTunnel. write emits srcNodeIp and destNodeIp through sIpAddrHelper, then
 * destPortIdx as an unsigned long and maxBwPercent as an unsigned short, and read rebuilds a new
 * record from the same sequence. insert and extract reuse these for CORBA Any values. type()
 * caches the four-member struct typecode after first building it.
 */
package sellatix.cms.idl.SonetTopology;

public final class sOverheadIpTunnelHelper
{
  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.SonetTopology.sOverheadIpTunnel that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.SonetTopology.sOverheadIpTunnel extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Member order here matches the read and write order, so a new field has to go in the same
      // position in all three places.
      __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (sellatix.cms.idl.SonetTopology.sOverheadIpTunnelHelper.id (), "sOverheadIpTunnel", new org.omg.CORBA.StructMember[] {
        new org.omg.CORBA.StructMember (
        "srcNodeIp",
        sellatix.cms.idl.Common.sIpAddrHelper.type (),
        null),
        new org.omg.CORBA.StructMember (
        "destNodeIp",
        sellatix.cms.idl.Common.sIpAddrHelper.type (),
        null),
        new org.omg.CORBA.StructMember (
        "destPortIdx",
        sellatix.cms.idl.Equipment.tIndexHelper.type (),
        null),
        new org.omg.CORBA.StructMember (
        "maxBwPercent",
        org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (4)),
        null)
      });
    }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:SonetTopology/sOverheadIpTunnel:1.0";
  }

  public static sellatix.cms.idl.SonetTopology.sOverheadIpTunnel read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.SonetTopology.sOverheadIpTunnel value = new sellatix.cms.idl.SonetTopology.sOverheadIpTunnel ();
    value.srcNodeIp = sellatix.cms.idl.Common.sIpAddrHelper.read (istream);
    value.destNodeIp = sellatix.cms.idl.Common.sIpAddrHelper.read (istream);
    value.destPortIdx = istream.read_ulong ();
    // read_ushort yields a Java short, so values above 32767 come back negative; for example,
    // 65535 reads as -1. write_ushort sends the same 16 bits back out.
    value.maxBwPercent = istream.read_ushort ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.SonetTopology.sOverheadIpTunnel value)
  {
    sellatix.cms.idl.Common.sIpAddrHelper.write (ostream, value.srcNodeIp);
    sellatix.cms.idl.Common.sIpAddrHelper.write (ostream, value.destNodeIp);
    ostream.write_ulong (value.destPortIdx);
    ostream.write_ushort (value.maxBwPercent);
  }

}
