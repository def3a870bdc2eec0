/*
 * Marshals sUcpInterfaceRw as the nested sTnaAddr followed by one unsigned short. The nested part
 * is handled by sTnaAddrHelper in read, write and type(). insert and extract route through the
 * Any's streams, and the struct TypeCode is built once and then cached.
 */
package sellatix.cms.idl.Ucp;

public final class sUcpInterfaceRwHelper
{
  private static String _id = "IDL:Ucp/sUcpInterfaceRw:1.0";

  public static void insert(org.omg.CORBA.Any a, sUcpInterfaceRw that)
  {
    a.type(type());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static sUcpInterfaceRw extract(org.omg.CORBA.Any a)
  {
    return read(a.create_input_stream());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;

  public static org.omg.CORBA.TypeCode type()
  {
    if (__typeCode == null)
    {
      int _memberCount = 2;
      org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[_memberCount];

      _members[0] = new org.omg.CORBA.StructMember("tnaAddr", sTnaAddrHelper.type(), null);
      // Kind 4 is tk_ushort, the same encoding that read_ushort and write_ushort use for
      // coreNetworkId.
      _members[1] = new org.omg.CORBA.StructMember("coreNetworkId", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(4)), null);
      __typeCode = org.omg.CORBA.ORB.init().create_struct_tc(sUcpInterfaceRwHelper.id(), "sUcpInterfaceRw", _members);
    }
    return __typeCode;
  }

  public static String id()
  {
    return _id;
  }

  public static sUcpInterfaceRw read(org.omg.CORBA.portable.InputStream istream)
  {
    sUcpInterfaceRw value = new sUcpInterfaceRw();
    // tnaAddr must be decoded before coreNetworkId because write emits them in that order.
    value.tnaAddr = sTnaAddrHelper.read(istream);
    value.coreNetworkId = istream.read_ushort();
    return value;
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, sUcpInterfaceRw value)
  {
    sTnaAddrHelper.write(ostream, value.tnaAddr);
    ostream.write_ushort(value.coreNetworkId);
  }

} // class sUcpInterfaceRwHelper
