/*
 * Converts sCircuitEnd to and from CORBA streams and Any values and builds its TypeCode. nodeId
 * and portNum travel as unsigned 32-bit values, the three short fields as unsigned 16-bit values
 * and dropProt as a boolean, always in declaration order. read, write and the member list in
 * type() must stay aligned, because the encoding carries no field names.
 */
package sellatix.cms.idl.Circuits;

public final class sCircuitEndHelper
{
  private static String  _id = "IDL:Circuits/sCircuitEnd:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Circuits.sCircuitEnd that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Circuits.sCircuitEnd extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The member TypeCodes for nodeId and portNum come from the Common and Equipment alias
      // helpers. The primitive kinds passed to from_int must match the ushort and boolean calls in
      // read and write.
      __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (sellatix.cms.idl.Circuits.sCircuitEndHelper.id (), "sCircuitEnd", new org.omg.CORBA.StructMember[] {
            new org.omg.CORBA.StructMember (
              "nodeId",
              sellatix.cms.idl.Common.tNodeIdHelper.type (),
              null),
            new org.omg.CORBA.StructMember (
              "portNum",
              sellatix.cms.idl.Equipment.tIndexHelper.type (),
              null),
            new org.omg.CORBA.StructMember (
              "stsNum",
              org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (4)),
              null),
            new org.omg.CORBA.StructMember (
              "vtNum",
              org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (4)),
              null),
            new org.omg.CORBA.StructMember (
              "memberNumber",
              org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (4)),
              null),
            new org.omg.CORBA.StructMember (
              "dropProt",
              org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (8)),
              null)});
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static sellatix.cms.idl.Circuits.sCircuitEnd read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Circuits.sCircuitEnd value = new sellatix.cms.idl.Circuits.sCircuitEnd ();
    // Java has no unsigned int, so a wire value above 2147483647 comes back negative. For example,
    // 4000000000 reads as -294967296, and write sends the same bits back unchanged.
    value.nodeId = istream.read_ulong ();
    value.portNum = istream.read_ulong ();
    // In the same way, a 16-bit wire value of 40000 reads as the short -25536.
    value.stsNum = istream.read_ushort ();
    value.vtNum = istream.read_ushort ();
    value.memberNumber = istream.read_ushort ();
    value.dropProt = istream.read_boolean ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Circuits.sCircuitEnd value)
  {
    // value must be non-null, since each field is read from it directly.
    ostream.write_ulong (value.nodeId);
    ostream.write_ulong (value.portNum);
    ostream.write_ushort (value.stsNum);
    ostream.write_ushort (value.vtNum);
    ostream.write_ushort (value.memberNumber);
    ostream.write_boolean (value.dropProt);
  }

}
