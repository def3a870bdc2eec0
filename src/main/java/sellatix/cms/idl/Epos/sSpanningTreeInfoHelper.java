/*
 * Marshals sSpanningTreeInfo between Java, CORBA streams and Any values, and describes its layout
 * as a struct TypeCode. The wire order is bridgeId, two unsigned longs, designatedRoot, then six
 * unsigned longs. The two bridge ids are delegated to sBridgeIdHelper, so their encoding comes
 * from that class. type(), read() and write() must list the ten members in the same order, or a
 * peer decoding by TypeCode would misread every later field.
 */
package sellatix.cms.idl.Epos;

public final class sSpanningTreeInfoHelper
{

  /**
   * Lazily built TypeCode shared by type(), insert() and the holder class.
   */
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
    {
      // Both bridge id members take their TypeCode from sBridgeIdHelper, matching the read and
      // write delegation below.
      _type = org.omg.CORBA.ORB.init().create_struct_tc(sellatix.cms.idl.Epos.sSpanningTreeInfoHelper.id(), "sSpanningTreeInfo", new org.omg.CORBA.StructMember[]
        {
          new org.omg.CORBA.StructMember(
            "bridgeId",
            sellatix.cms.idl.Epos.sBridgeIdHelper.type(),
            null),
          new org.omg.CORBA.StructMember(
            "timeSinceTopologyChange",
            org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(5)),
            null),
          new org.omg.CORBA.StructMember(
            "topologyChanges",
            org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(5)),
            null),
          new org.omg.CORBA.StructMember(
            "designatedRoot",
            sellatix.cms.idl.Epos.sBridgeIdHelper.type(),
            null),
          new org.omg.CORBA.StructMember(
            "rootCost",
            org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(5)),
            null),
          new org.omg.CORBA.StructMember(
            "rootPort",
            org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(5)),
            null),
          new org.omg.CORBA.StructMember(
            "maxAge",
            org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(5)),
            null),
          new org.omg.CORBA.StructMember(
            "helloTime",
            org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(5)),
            null),
          new org.omg.CORBA.StructMember(
            "holdTime",
            org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(5)),
            null),
          new org.omg.CORBA.StructMember(
            "forwardDelay",
            org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(5)),
            null)
        });
    }
    return _type;
  }

  public static void insert(org.omg.CORBA.Any any, sellatix.cms.idl.Epos.sSpanningTreeInfo s)
  {
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, s);
    // Replaces the Any's content with the bytes just written, typed by type(), so later extract()
    // calls read this exact encoding.
    any.read_value(out.create_input_stream(), type());
  }

  public static sellatix.cms.idl.Epos.sSpanningTreeInfo extract(org.omg.CORBA.Any any)
  {
    // Decodes the Any's stream as this struct whatever type the Any reports, so callers must use
    // it only on Anys filled by insert() or by an equal TypeCode.
    return read(any.create_input_stream());
  }

  public static String id()
  {
    return "IDL:Epos/sSpanningTreeInfo:1.0";
  }

  public static sellatix.cms.idl.Epos.sSpanningTreeInfo read(org.omg.CORBA.portable.InputStream _in)
  {
    sellatix.cms.idl.Epos.sSpanningTreeInfo result = new sellatix.cms.idl.Epos.sSpanningTreeInfo();
    // The order here mirrors write(); reading one field out of place shifts every field after it.
    result.bridgeId = sellatix.cms.idl.Epos.sBridgeIdHelper.read(_in);
    // Counts above 2147483647 appear negative in the int field; for example, 4294967295 reads as
    // -1.
    result.timeSinceTopologyChange = (_in.read_ulong());
    result.topologyChanges = (_in.read_ulong());
    result.designatedRoot = sellatix.cms.idl.Epos.sBridgeIdHelper.read(_in);
    result.rootCost = (_in.read_ulong());
    result.rootPort = (_in.read_ulong());
    result.maxAge = (_in.read_ulong());
    result.helloTime = (_in.read_ulong());
    result.holdTime = (_in.read_ulong());
    result.forwardDelay = (_in.read_ulong());
    return result;
  }

  public static void write(org.omg.CORBA.portable.OutputStream _out, sellatix.cms.idl.Epos.sSpanningTreeInfo s)
  {
    sellatix.cms.idl.Epos.sBridgeIdHelper.write(_out, s.bridgeId);
    _out.write_ulong(s.timeSinceTopologyChange);
    _out.write_ulong(s.topologyChanges);
    sellatix.cms.idl.Epos.sBridgeIdHelper.write(_out, s.designatedRoot);
    _out.write_ulong(s.rootCost);
    _out.write_ulong(s.rootPort);
    _out.write_ulong(s.maxAge);
    _out.write_ulong(s.helloTime);
    _out.write_ulong(s.holdTime);
    _out.write_ulong(s.forwardDelay);
  }

}
