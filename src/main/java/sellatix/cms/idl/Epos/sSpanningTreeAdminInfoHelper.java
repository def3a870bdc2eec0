/*
 * Converts sSpanningTreeAdminInfo to and from the CORBA wire format and Any containers, and
 * supplies its struct TypeCode. On the wire, priority comes first as an unsigned short, followed
 * by the three bridge values as unsigned longs in declaration order. type(), read() and write()
 * must all keep that same order. insert() and extract() go through write() and read().
 */
package sellatix.cms.idl.Epos;

public final class sSpanningTreeAdminInfoHelper
{

  /**
   * Built once on the first type() call and then returned as is.
   */
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
    {
      // The member kinds here must match the ushort and ulong calls in read() and write().
      _type = org.omg.CORBA.ORB.init().create_struct_tc(sellatix.cms.idl.Epos.sSpanningTreeAdminInfoHelper.id(), "sSpanningTreeAdminInfo", new org.omg.CORBA.StructMember[]
        {
          new org.omg.CORBA.StructMember(
            "priority",
            org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(4)),
            null),
          new org.omg.CORBA.StructMember(
            "bridgeMaxAge",
            org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(5)),
            null),
          new org.omg.CORBA.StructMember(
            "bridgeHelloTime",
            org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(5)),
            null),
          new org.omg.CORBA.StructMember(
            "bridgeForwardDelay",
            org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(5)),
            null)
        });
    }
    return _type;
  }

  public static void insert(org.omg.CORBA.Any any, sellatix.cms.idl.Epos.sSpanningTreeAdminInfo s)
  {
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, s);
    // Reloads the Any from the freshly written stream under this TypeCode, replacing whatever it
    // held before.
    any.read_value(out.create_input_stream(), type());
  }

  public static sellatix.cms.idl.Epos.sSpanningTreeAdminInfo extract(org.omg.CORBA.Any any)
  {
    return read(any.create_input_stream());
  }

  public static String id()
  {
    return "IDL:Epos/sSpanningTreeAdminInfo:1.0";
  }

  public static sellatix.cms.idl.Epos.sSpanningTreeAdminInfo read(org.omg.CORBA.portable.InputStream _in)
  {
    sellatix.cms.idl.Epos.sSpanningTreeAdminInfo result = new sellatix.cms.idl.Epos.sSpanningTreeAdminInfo();
    // A stored priority above 32767 shows as negative in Java; for example, 32768 becomes -32768.
    // ulong values above 2147483647 likewise turn negative in the int fields.
    result.priority = (short)(_in.read_ushort());
    result.bridgeMaxAge = (_in.read_ulong());
    result.bridgeHelloTime = (_in.read_ulong());
    result.bridgeForwardDelay = (_in.read_ulong());
    return result;
  }

  public static void write(org.omg.CORBA.portable.OutputStream _out, sellatix.cms.idl.Epos.sSpanningTreeAdminInfo s)
  {
    _out.write_ushort(s.priority);
    _out.write_ulong(s.bridgeMaxAge);
    _out.write_ulong(s.bridgeHelloTime);
    _out.write_ulong(s.bridgeForwardDelay);
  }

}
