/*
 * Marshals sTnaAddr as its three members in turn, delegating each to that member's own helper.
 * insert and extract route through the Any's streams using the same read and write. type() builds
 * a struct TypeCode from the nested helpers' TypeCodes and caches it after the first call.
 */
package sellatix.cms.idl.Ucp;

public final class sTnaAddrHelper
{
  private static String _id = "IDL:Ucp/sTnaAddr:1.0";

  public static void insert(org.omg.CORBA.Any a, sTnaAddr that)
  {
    a.type(type());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static sTnaAddr extract(org.omg.CORBA.Any a)
  {
    return read(a.create_input_stream());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;

  public static org.omg.CORBA.TypeCode type()
  {
    if (__typeCode == null)
    {
      int _memberCount = 3;
      org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[_memberCount];

      // Each member TypeCode comes from a nested helper, so the first call to type() also triggers
      // building those TypeCodes.
      _members[0] = new org.omg.CORBA.StructMember("type", eTnaTypeHelper.type(), null);
      _members[1] = new org.omg.CORBA.StructMember("ipAddr", sellatix.cms.idl.Common.sIpAddrHelper.type(), null);
      _members[2] = new org.omg.CORBA.StructMember("nsap", sNsapAddrHelper.type(), null);
      __typeCode = org.omg.CORBA.ORB.init().create_struct_tc(sTnaAddrHelper.id(), "sTnaAddr", _members);
    }
    return __typeCode;
  }

  public static String id()
  {
    return _id;
  }

  public static sTnaAddr read(org.omg.CORBA.portable.InputStream istream)
  {
    sTnaAddr value = new sTnaAddr();
    // The read order (type, ipAddr, nsap) must match write. Both address members are decoded
    // whatever value type holds.
    value.type = eTnaTypeHelper.read(istream);
    value.ipAddr = sellatix.cms.idl.Common.sIpAddrHelper.read(istream);
    value.nsap = sNsapAddrHelper.read(istream);
    return value;
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, sTnaAddr value)
  {
    // Every call writes all three members, so the encoded size does not depend on the tag.
    eTnaTypeHelper.write(ostream, value.type);
    sellatix.cms.idl.Common.sIpAddrHelper.write(ostream, value.ipAddr);
    sNsapAddrHelper.write(ostream, value.nsap);
  }

} // class sTnaAddrHelper
