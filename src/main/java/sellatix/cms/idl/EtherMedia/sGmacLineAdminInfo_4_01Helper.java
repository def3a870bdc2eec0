/*
 * Converts sGmacLineAdminInfo_4_01 values to and from CORBA streams and Any values, and describes
 * their layout as a struct TypeCode. write emits the ten members in one fixed order and read
 * consumes them in that same order. type() lists the members in that order too, so adding,
 * removing or moving a member means changing all three together. insert and extract carry an Any
 * through write and read, and the TypeCode is built once into a static field shared by every
 * caller.
 */
package sellatix.cms.idl.EtherMedia;

public final class sGmacLineAdminInfo_4_01Helper
{
  /**
   * Null until the first type() call, which stores the built TypeCode here for every later call.
   */
  private static org.omg.CORBA.TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type()
  {
    // Built only on the first call; the enum and alias member types come from their own helpers,
    // and each primitive member gets its own ORB.init() call.
    if (_type == null)
      _type = org.omg.CORBA.ORB.init().create_struct_tc(
        sellatix.cms.idl.EtherMedia.sGmacLineAdminInfo_4_01Helper.id(),
        "sGmacLineAdminInfo_4_01",
        new org.omg.CORBA.StructMember[]{
          new org.omg.CORBA.StructMember("maxFrame",
            sellatix.cms.idl.EtherMedia.tGmacMaxFrameSizeHelper.type(),
            null),
          new org.omg.CORBA.StructMember("negotiate",
            org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(
              8)),
            null),
          new org.omg.CORBA.StructMember("loopback",
            sellatix.cms.idl.If.eLoopbackHelper.type(),
            null),
          new org.omg.CORBA.StructMember("mode",
            sellatix.cms.idl.EtherMedia.eTransponderModeHelper.type(),
            null),
          new org.omg.CORBA.StructMember("transpondingInterface",
            sellatix.cms.idl.If.tIndexHelper.type(),
            null),
          new org.omg.CORBA.StructMember("flowControlLowWatermark",
            org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(
              4)),
            null),
          new org.omg.CORBA.StructMember("flowControlHighWatermark",
            org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(
              4)),
            null),
          new org.omg.CORBA.StructMember("bufferSize",
            org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(
              4)),
            null),
          new org.omg.CORBA.StructMember("flowControl",
            org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(
              8)),
            null),
          new org.omg.CORBA.StructMember("fcsType",
            sellatix.cms.idl.EtherMedia.eFcsTypeHelper.type(),
            null),
        }
        );
    return _type;
  }

  public static void insert(org.omg.CORBA.Any any, sellatix.cms.idl.EtherMedia.sGmacLineAdminInfo_4_01 s)
  {
    // The type is set before the bytes are loaded so that read_value decodes them as this struct.
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    // A null s throws NullPointerException here at its first field access.
    write(out, s);
    any.read_value(out.create_input_stream(), type());
  }

  public static sellatix.cms.idl.EtherMedia.sGmacLineAdminInfo_4_01 extract(org.omg.CORBA.Any any)
  {
    // Decodes the Any's bytes with read, so the Any must hold data laid out as write produces it.
    return read(any.create_input_stream());
  }

  public static String id()
  {
    return "IDL:EtherMedia/sGmacLineAdminInfo_4_01:1.0";
  }

  public static sellatix.cms.idl.EtherMedia.sGmacLineAdminInfo_4_01 read(org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.EtherMedia.sGmacLineAdminInfo_4_01 s = new sellatix.cms.idl.EtherMedia.sGmacLineAdminInfo_4_01();
    // maxFrame's TypeCode comes from tGmacMaxFrameSizeHelper yet it moves here as a plain ulong,
    // so that helper's type must describe the same 32-bit unsigned encoding; transpondingInterface
    // and tIndexHelper follow the same rule.
    s.maxFrame = istream.read_ulong();
    s.negotiate = istream.read_boolean();
    s.loopback = sellatix.cms.idl.If.eLoopbackHelper.read(istream);
    s.mode = sellatix.cms.idl.EtherMedia.eTransponderModeHelper.read(istream);
    s.transpondingInterface = istream.read_ulong();
    // The two flow-control watermarks and bufferSize each move as a 16-bit ushort.
    s.flowControlLowWatermark = istream.read_ushort();
    s.flowControlHighWatermark = istream.read_ushort();
    s.bufferSize = istream.read_ushort();
    s.flowControl = istream.read_boolean();
    s.fcsType = sellatix.cms.idl.EtherMedia.eFcsTypeHelper.read(istream);
    return s;
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.EtherMedia.sGmacLineAdminInfo_4_01 s)
  {
    // Must mirror read step by step; writing one member out of order shifts every later member for
    // the reader.
    ostream.write_ulong(s.maxFrame);
    ostream.write_boolean(s.negotiate);
    sellatix.cms.idl.If.eLoopbackHelper.write(ostream, s.loopback);
    sellatix.cms.idl.EtherMedia.eTransponderModeHelper.write(ostream, s.mode);
    ostream.write_ulong(s.transpondingInterface);
    ostream.write_ushort(s.flowControlLowWatermark);
    ostream.write_ushort(s.flowControlHighWatermark);
    ostream.write_ushort(s.bufferSize);
    ostream.write_boolean(s.flowControl);
    sellatix.cms.idl.EtherMedia.eFcsTypeHelper.write(ostream, s.fcsType);
  }

}
