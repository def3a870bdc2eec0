/*
 * Converts the nine-counter sPacketStats struct to and from CORBA streams and Any values. type()
 * builds the struct TypeCode once and caches it in _type. insert and extract go through write and
 * read. Those two must handle the fields in the same fixed order, because the encoding carries no
 * field names.
 */
package sellatix.cms.idl.If;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sPacketStatsHelper
{
  /**
   * Cached TypeCode; null until type() first runs.
   */
  private static TypeCode _type = null;
  public static TypeCode type()
  {
    if (_type == null)
    {
      // Member names and order here must match read and write. Each counter is declared as an IDL
      // unsigned long.
      _type = ORB.init().create_struct_tc(id(), "sPacketStats", new StructMember[] {new StructMember("inUcastPkts", ORB.init().get_primitive_tc(TCKind.from_int(TCKind._tk_ulong)), null),
        new StructMember("outUcastPkts", ORB.init().get_primitive_tc(TCKind.from_int(TCKind._tk_ulong)), null),
        new StructMember("inMcastPkts", ORB.init().get_primitive_tc(TCKind.from_int(TCKind._tk_ulong)), null),
        new StructMember("outMcastPkts", ORB.init().get_primitive_tc(TCKind.from_int(TCKind._tk_ulong)), null),
        new StructMember("inBcastPkts", ORB.init().get_primitive_tc(TCKind.from_int(TCKind._tk_ulong)), null),
        new StructMember("outBcastPkts", ORB.init().get_primitive_tc(TCKind.from_int(TCKind._tk_ulong)), null),
        new StructMember("inDiscards", ORB.init().get_primitive_tc(TCKind.from_int(TCKind._tk_ulong)), null),
        new StructMember("outDiscards", ORB.init().get_primitive_tc(TCKind.from_int(TCKind._tk_ulong)), null),
        new StructMember("inUnknownProtos", ORB.init().get_primitive_tc(TCKind.from_int(TCKind._tk_ulong)), null)});
    }
    return _type;
  }
  public static void insert(Any a, sPacketStats that)
  {
    // Sets the Any's TypeCode first, then marshals the struct into a stream the Any created. The
    // Any then reads those bytes back, so it holds the encoded value.
    a.type(type());
    OutputStream out = a.create_output_stream();
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }
  public static sPacketStats extract(Any a)
  {
    // Reads straight from the Any's stream without checking its TypeCode.
    InputStream in = a.create_input_stream();
    return read(in);
  }
  public static String id()
  {
    return "IDL:If/sPacketStats:1.0";
  }
  public static sPacketStats read(InputStream in)
  {
    // Each unsigned long arrives as a Java int, so a counter above 2147483647 turns negative:
    // 3000000000 reads as -1294967296.
    sPacketStats result = new sPacketStats();
    result.inUcastPkts = in.read_ulong();
    result.outUcastPkts = in.read_ulong();
    result.inMcastPkts = in.read_ulong();
    result.outMcastPkts = in.read_ulong();
    result.inBcastPkts = in.read_ulong();
    result.outBcastPkts = in.read_ulong();
    result.inDiscards = in.read_ulong();
    result.outDiscards = in.read_ulong();
    result.inUnknownProtos = in.read_ulong();
    return result;
  }
  public static void write(OutputStream out, sPacketStats s)
  {
    // s must not be null. Fields go out in exactly the order read expects them.
    out.write_ulong(s.inUcastPkts);
    out.write_ulong(s.outUcastPkts);
    out.write_ulong(s.inMcastPkts);
    out.write_ulong(s.outMcastPkts);
    out.write_ulong(s.inBcastPkts);
    out.write_ulong(s.outBcastPkts);
    out.write_ulong(s.inDiscards);
    out.write_ulong(s.outDiscards);
    out.write_ulong(s.inUnknownProtos);
  }
}
