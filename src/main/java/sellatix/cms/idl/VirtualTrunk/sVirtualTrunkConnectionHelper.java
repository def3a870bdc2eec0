/*
 * Encodes and decodes sVirtualTrunkConnection values as three consecutive ulongs in field order.
 * It describes them with a struct TypeCode that is built once and then cached. insert and extract
 * move a value through an Any: the value is written to a stream, then read back with that
 * TypeCode.
 */
package sellatix.cms.idl.VirtualTrunk;

public final class sVirtualTrunkConnectionHelper
{
  /**
   * Built on the first type() call and reused after that.
   */
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init ().create_struct_tc (sellatix.cms.idl.VirtualTrunk.sVirtualTrunkConnectionHelper.id (),"sVirtualTrunkConnection", members ());
    }
    return _type;
  }

  /**
   * Member order and types must match read and write: two tIndex members, then a
   * tVirtualTrunkConnectionId.
   */
  private static org.omg.CORBA.StructMember[] members ()
  {
    org.omg.CORBA.StructMember[] _members = null;
    _members = new org.omg.CORBA.StructMember [3];

    _members [0] = new org.omg.CORBA.StructMember (
      "iosPortInterfaceIndex",
      sellatix.cms.idl.If.tIndexHelper.type (),
      null);
    _members [1] = new org.omg.CORBA.StructMember (
      "pathInterfaceIndex",
      sellatix.cms.idl.If.tIndexHelper.type (),
      null);
    _members [2] = new org.omg.CORBA.StructMember (
      "connectionId",
      sellatix.cms.idl.VirtualTrunk.tVirtualTrunkConnectionIdHelper.type (),
      null);
    return _members;
  }

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.VirtualTrunk.sVirtualTrunkConnection that)
  {
    // The Any's type is set first, then the encoded bytes are loaded into it with read_value.
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.VirtualTrunk.sVirtualTrunkConnection extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:VirtualTrunk/sVirtualTrunkConnection:1.0";
  }

  /**
   * Reads three ulongs into a fresh instance; a ulong above 2147483647 comes back as a negative
   * Java int.
   */
  public static sellatix.cms.idl.VirtualTrunk.sVirtualTrunkConnection read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.VirtualTrunk.sVirtualTrunkConnection value = new sellatix.cms.idl.VirtualTrunk.sVirtualTrunkConnection ();
    value.iosPortInterfaceIndex = istream.read_ulong ();
    value.pathInterfaceIndex = istream.read_ulong ();
    value.connectionId = istream.read_ulong ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.VirtualTrunk.sVirtualTrunkConnection value)
  {
    ostream.write_ulong (value.iosPortInterfaceIndex);
    ostream.write_ulong (value.pathInterfaceIndex);
    ostream.write_ulong (value.connectionId);
  }

}
