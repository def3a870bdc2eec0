/*
 * Encodes and decodes sTandemMonitor as a string followed by two unsigned longs and a short, in
 * field declaration order. read and write walk the fields in that order, and type() caches a
 * struct TypeCode whose members name the same fields. insert and extract move the struct through
 * Any values using the same stream calls.
 */
package sellatix.cms.idl.Dwdm;


/** Generic Tandem Monitor section - OH data */
public final class sTandemMonitorHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // Each member's TypeCode must stay in step with the stream call read and write use for that
      // field; channelId takes a primitive kind directly rather than a named alias.
      _type = org.omg.CORBA.ORB.init ()
                   .create_struct_tc (id (), "sTandemMonitor", new org.omg.CORBA.StructMember[] { new org.omg.CORBA.StructMember ("operId", sellatix.cms.idl.Node.tOperatorIdHelper.type (), null)
                        , new org.omg.CORBA.StructMember ("nodeId", sellatix.cms.idl.Common.tNodeIdHelper.type (), null)
                        , new org.omg.CORBA.StructMember ("slotIdIndex", sellatix.cms.idl.If.tIndexHelper.type (), null)
                        , new org.omg.CORBA.StructMember ("channelId", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (2)), null)
                   });
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.Dwdm.sTandemMonitor s)
  {
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, s);
    any.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Dwdm.sTandemMonitor extract (org.omg.CORBA.Any any)
  {
    return read (any.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:Dwdm/sTandemMonitor:1.0";
  }

  public static sellatix.cms.idl.Dwdm.sTandemMonitor read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Dwdm.sTandemMonitor s = new sellatix.cms.idl.Dwdm.sTandemMonitor ();
    s.operId = istream.read_string ();
    // read_ulong delivers an unsigned 32-bit value in a Java int, so 4294967295 on the wire
    // arrives as -1; slotIdIndex behaves the same way.
    s.nodeId = istream.read_ulong ();
    s.slotIdIndex = istream.read_ulong ();
    s.channelId = istream.read_short ();
    return s;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Dwdm.sTandemMonitor s)
  {
    // The order operId, nodeId, slotIdIndex, channelId must match read exactly, since the stream
    // carries no field tags.
    ostream.write_string (s.operId);
    ostream.write_ulong (s.nodeId);
    ostream.write_ulong (s.slotIdIndex);
    ostream.write_short (s.channelId);
  }

}
