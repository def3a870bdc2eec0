/*
 * Encodes sUcpInterface as three fixed-size numbers followed by the nested sDataLink and
 * sUcpInterfaceRw structs, each nested struct handled by its own helper. type() names the numeric
 * members by their alias TypeCodes, so readers of the TypeCode see tIndex, tNeighborIndex and
 * tCcId rather than bare primitives.
 */
package sellatix.cms.idl.Ucp;

import sellatix.cms.idl.If.tIndexHelper;

public final class sUcpInterfaceHelper
{
  private static String _id = "IDL:Ucp/sUcpInterface:1.0";

  public static void insert(org.omg.CORBA.Any a, sUcpInterface that)
  {
    a.type(type());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static sUcpInterface extract(org.omg.CORBA.Any a)
  {
    return read(a.create_input_stream());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;

  public static org.omg.CORBA.TypeCode type()
  {
    if (__typeCode == null)
    {
      int _memberCount = 5;
      org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[_memberCount];

      // tIndexHelper is imported from the If package, while the other two aliases come from this
      // package.
      _members[0] = new org.omg.CORBA.StructMember("index", tIndexHelper.type(), null);
      _members[1] = new org.omg.CORBA.StructMember("neighborIndex", tNeighborIndexHelper.type(), null);
      _members[2] = new org.omg.CORBA.StructMember("ccId", tCcIdHelper.type(), null);
      _members[3] = new org.omg.CORBA.StructMember("dataLink", sDataLinkHelper.type(), null);
      _members[4] = new org.omg.CORBA.StructMember("rwAttributes", sUcpInterfaceRwHelper.type(), null);
      __typeCode = org.omg.CORBA.ORB.init().create_struct_tc(sUcpInterfaceHelper.id(), "sUcpInterface", _members);
    }
    return __typeCode;
  }

  public static String id()
  {
    return _id;
  }

  public static sUcpInterface read(org.omg.CORBA.portable.InputStream istream)
  {
    sUcpInterface value = new sUcpInterface();
    // The alias-typed members are read with raw read_ulong/read_ushort calls. On the wire an alias
    // encodes exactly like its base type, so this matches what tNeighborIndexHelper and
    // tCcIdHelper read.
    value.index = istream.read_ulong();
    value.neighborIndex = istream.read_ushort();
    value.ccId = istream.read_ulong();
    value.dataLink = sDataLinkHelper.read(istream);
    value.rwAttributes = sUcpInterfaceRwHelper.read(istream);
    return value;
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, sUcpInterface value)
  {
    // The order must stay index, neighborIndex, ccId, dataLink, rwAttributes to match read and the
    // member array in type().
    ostream.write_ulong(value.index);
    ostream.write_ushort(value.neighborIndex);
    ostream.write_ulong(value.ccId);
    sDataLinkHelper.write(ostream, value.dataLink);
    sUcpInterfaceRwHelper.write(ostream, value.rwAttributes);
  }

} // class sUcpInterfaceHelper
