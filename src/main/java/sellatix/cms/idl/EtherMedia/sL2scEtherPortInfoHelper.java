/*
 * Marshals sL2scEtherPortInfo to and from CORBA streams and Any values and supplies its struct
 * TypeCode. The seven members travel in the same order in read, write and type(): adminState,
 * linkProtocolState, mtu, speed, duplex, flowControlNegotiated, opticsType. The four enum members
 * are encoded by their own helpers. insert and extract route an Any through write and read.
 */
package sellatix.cms.idl.EtherMedia;

public final class sL2scEtherPortInfoHelper
{
  /**
   * Null until type() first builds the TypeCode, which is then reused by every caller, including
   * sL2scEtherPortInfoHolder.
   */
  private static org.omg.CORBA.TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type()
  {
    // Built once; the two boolean members share one primitive kind code and mtu uses another,
    // matching the read_boolean and read_ulong calls in read.
    if (_type == null)
      _type = org.omg.CORBA.ORB.init().create_struct_tc(
        sellatix.cms.idl.EtherMedia.sL2scEtherPortInfoHelper.id(),
        "sL2scEtherPortInfo",
        new org.omg.CORBA.StructMember[]{
          new org.omg.CORBA.StructMember("adminState",
            org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(
              8)),
            null),
          new org.omg.CORBA.StructMember("linkProtocolState",
            org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(
              8)),
            null),
          new org.omg.CORBA.StructMember("mtu",
            org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(
              5)),
            null),
          new org.omg.CORBA.StructMember("speed",
            sellatix.cms.idl.EtherMedia.eEtherSpeedHelper.type(),
            null),
          new org.omg.CORBA.StructMember("duplex",
            sellatix.cms.idl.EtherMedia.eEtherDuplexHelper.type(),
            null),
          new org.omg.CORBA.StructMember("flowControlNegotiated",
            sellatix.cms.idl.EtherMedia.eFlowControlNegotiatedHelper.type(),
            null),
          new org.omg.CORBA.StructMember("opticsType",
            sellatix.cms.idl.EtherMedia.eGigEtherOpticsHelper.type(),
            null),
        }
        );
    return _type;
  }

  public static void insert(org.omg.CORBA.Any any, sellatix.cms.idl.EtherMedia.sL2scEtherPortInfo s)
  {
    // Setting the type first makes read_value below decode the marshalled bytes as this struct; a
    // null s throws NullPointerException inside write.
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, s);
    any.read_value(out.create_input_stream(), type());
  }

  public static sellatix.cms.idl.EtherMedia.sL2scEtherPortInfo extract(org.omg.CORBA.Any any)
  {
    // Expects an Any filled with this struct's layout, as insert produces.
    return read(any.create_input_stream());
  }

  public static String id()
  {
    return "IDL:EtherMedia/sL2scEtherPortInfo:1.0";
  }

  public static sellatix.cms.idl.EtherMedia.sL2scEtherPortInfo read(org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.EtherMedia.sL2scEtherPortInfo s = new sellatix.cms.idl.EtherMedia.sL2scEtherPortInfo();
    s.adminState = istream.read_boolean();
    s.linkProtocolState = istream.read_boolean();
    // mtu is unsigned 32-bit on the wire but a Java int here, so a value of 4294967295 would read
    // back as -1.
    s.mtu = istream.read_ulong();
    s.speed = sellatix.cms.idl.EtherMedia.eEtherSpeedHelper.read(istream);
    s.duplex = sellatix.cms.idl.EtherMedia.eEtherDuplexHelper.read(istream);
    s.flowControlNegotiated = sellatix.cms.idl.EtherMedia.eFlowControlNegotiatedHelper.read(istream);
    s.opticsType = sellatix.cms.idl.EtherMedia.eGigEtherOpticsHelper.read(istream);
    return s;
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.EtherMedia.sL2scEtherPortInfo s)
  {
    // Mirrors read exactly; any change in order breaks decoding of every later member.
    ostream.write_boolean(s.adminState);
    ostream.write_boolean(s.linkProtocolState);
    ostream.write_ulong(s.mtu);
    sellatix.cms.idl.EtherMedia.eEtherSpeedHelper.write(ostream, s.speed);
    sellatix.cms.idl.EtherMedia.eEtherDuplexHelper.write(ostream, s.duplex);
    sellatix.cms.idl.EtherMedia.eFlowControlNegotiatedHelper.write(ostream, s.flowControlNegotiated);
    sellatix.cms.idl.EtherMedia.eGigEtherOpticsHelper.write(ostream, s.opticsType);
  }
}
