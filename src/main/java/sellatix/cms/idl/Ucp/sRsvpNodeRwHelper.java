/*
 * Converts sRsvpNodeRw to and from CDR streams and Any values, and builds its TypeCode. read and
 * write walk the eight fields in one fixed order, and that order must match the member order in
 * type(), because the encoding carries no field names. insert and extract reuse write and read
 * through the Any's own streams.
 */
package sellatix.cms.idl.Ucp;

public final class sRsvpNodeRwHelper
{
  /**
   * Repository id placed into the struct TypeCode built by type().
   */
  private static String _id = "IDL:Ucp/sRsvpNodeRw:1.0";

  public static void insert(org.omg.CORBA.Any a, sRsvpNodeRw that)
  {
    // The TypeCode is set first. The value is then marshalled into a scratch stream, and those
    // bytes are loaded back into the Any, so the Any ends up holding the encoded value under this
    // type.
    a.type(type());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static sRsvpNodeRw extract(org.omg.CORBA.Any a)
  {
    // Decodes the Any's contents using this struct's field layout and order.
    return read(a.create_input_stream());
  }

  /**
   * Built on the first call to type() and returned unchanged on later calls.
   */
  private static org.omg.CORBA.TypeCode __typeCode = null;

  public static org.omg.CORBA.TypeCode type()
  {
    if (__typeCode == null)
    {
      org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember[8];
      org.omg.CORBA.TypeCode _tcOf_members0 = null;
      // Kind 4 is tk_ushort. It matches the read_ushort/write_ushort calls used for every field
      // except refreshInterval.
      _tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(4));
      _members0[0] = new org.omg.CORBA.StructMember("restartTime", _tcOf_members0, null);
      _tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(4));
      _members0[1] = new org.omg.CORBA.StructMember("recoveryTime", _tcOf_members0, null);
      _tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(4));
      _members0[2] = new org.omg.CORBA.StructMember("rxmtInterval", _tcOf_members0, null);
      // Kind 5 is tk_ulong, matching the read_ulong/write_ulong calls for the int refreshInterval.
      _tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(5));
      _members0[3] = new org.omg.CORBA.StructMember("refreshInterval", _tcOf_members0, null);
      _tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(4));
      _members0[4] = new org.omg.CORBA.StructMember("resvTimeout", _tcOf_members0, null);
      _tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(4));
      _members0[5] = new org.omg.CORBA.StructMember("resvConfTimeout", _tcOf_members0, null);
      _tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(4));
      _members0[6] = new org.omg.CORBA.StructMember("sourceDip", _tcOf_members0, null);
      _tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(4));
      _members0[7] = new org.omg.CORBA.StructMember("destinationDip", _tcOf_members0, null);
      __typeCode = org.omg.CORBA.ORB.init().create_struct_tc(sRsvpNodeRwHelper.id(), "sRsvpNodeRw", _members0);
    }
    return __typeCode;
  }

  public static String id()
  {
    return _id;
  }

  public static sRsvpNodeRw read(org.omg.CORBA.portable.InputStream istream)
  {
    // Fields must be read in exactly the order write emits them. Each unsigned short lands in a
    // Java short, so a wire value of 65535 becomes -1.
    sRsvpNodeRw value = new sRsvpNodeRw();
    value.restartTime = istream.read_ushort();
    value.recoveryTime = istream.read_ushort();
    value.rxmtInterval = istream.read_ushort();
    value.refreshInterval = istream.read_ulong();
    value.resvTimeout = istream.read_ushort();
    value.resvConfTimeout = istream.read_ushort();
    value.sourceDip = istream.read_ushort();
    value.destinationDip = istream.read_ushort();
    return value;
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, sRsvpNodeRw value)
  {
    // value must be non-null, because its fields are read directly.
    ostream.write_ushort(value.restartTime);
    ostream.write_ushort(value.recoveryTime);
    ostream.write_ushort(value.rxmtInterval);
    // This is the only 4-byte field. After three 2-byte fields (6 bytes), CDR alignment adds 2
    // padding bytes so this value starts at offset 8, counting from an aligned struct start.
    ostream.write_ulong(value.refreshInterval);
    ostream.write_ushort(value.resvTimeout);
    ostream.write_ushort(value.resvConfTimeout);
    ostream.write_ushort(value.sourceDip);
    ostream.write_ushort(value.destinationDip);
  }

} // class sRsvpNodeRwHelper
