/*
 * Converts sCircuitInfo to and from CORBA streams and Any values and builds its TypeCode. write
 * sends the fourteen fields in declaration order; it passes the endpoints, lists and enums to
 * their helpers and writes the numbers, flag and name directly. read consumes the fields in the
 * same order into a fresh struct. The encoding carries no field names, so type(), read and write
 * must list the same members in the same order.
 */
package sellatix.cms.idl.Circuits;

public final class sCircuitInfoHelper
{
  /**
   * Repository id returned by id() and placed inside the struct TypeCode.
   */
  private static String  _id = "IDL:Circuits/sCircuitInfo:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Circuits.sCircuitInfo that)
  {
    // The type is set before writing so that the Any and read_value agree on how to decode the
    // bytes just written.
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Circuits.sCircuitInfo extract (org.omg.CORBA.Any a)
  {
    // Reads the fields straight from the Any's stream, so the Any must already hold an
    // sCircuitInfo.
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    // Built lazily on the first call and then reused. Building it also builds the nested TypeCodes
    // of each member helper it calls.
    if (__typeCode == null)
    {
      // Each primitive kind passed to from_int matches the ushort or boolean call used for that
      // member in read and write. circuitName is declared as a string bounded to 48 characters.
      __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (sellatix.cms.idl.Circuits.sCircuitInfoHelper.id (), "sCircuitInfo", new org.omg.CORBA.StructMember[] {
            new org.omg.CORBA.StructMember (
              "circuitProvVersion",
              org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (4)),
              null),
            new org.omg.CORBA.StructMember (
              "srcPoint",
              sellatix.cms.idl.Circuits.sCircuitEndHelper.type (),
              null),
            new org.omg.CORBA.StructMember (
              "secSrcPoint",
              sellatix.cms.idl.Circuits.sCircuitEndHelper.type (),
              null),
            new org.omg.CORBA.StructMember (
              "dropInfo",
              sellatix.cms.idl.Circuits.sCircuitDropInfoListHelper.type (),
              null),
            new org.omg.CORBA.StructMember (
              "monitor",
              org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (8)),
              null),
            new org.omg.CORBA.StructMember (
              "vlans",
              sellatix.cms.idl.Circuits.sVlanInfoListHelper.type (),
              null),
            new org.omg.CORBA.StructMember (
              "circuitSize",
              sellatix.cms.idl.Circuits.eCircuitSizeHelper.type (),
              null),
            new org.omg.CORBA.StructMember (
              "circuitType",
              sellatix.cms.idl.Circuits.eCircuitTypeHelper.type (),
              null),
            new org.omg.CORBA.StructMember (
              "dir",
              sellatix.cms.idl.Circuits.eCircuitDirectionHelper.type (),
              null),
            new org.omg.CORBA.StructMember (
              "circuitName",
              org.omg.CORBA.ORB.init ().create_string_tc (48),
              null),
            new org.omg.CORBA.StructMember (
              "sla",
              org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (4)),
              null),
            new org.omg.CORBA.StructMember (
              "ochncChannel",
              org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (4)),
              null),
            new org.omg.CORBA.StructMember (
              "ochncDir",
              org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (4)),
              null),
            new org.omg.CORBA.StructMember (
              "routingPrefs",
              sellatix.cms.idl.Circuits.eVcatRoutePreferenceHelper.type (),
              null)});
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static sellatix.cms.idl.Circuits.sCircuitInfo read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Circuits.sCircuitInfo value = new sellatix.cms.idl.Circuits.sCircuitInfo ();
    // An unsigned 16-bit value lands in a signed short, so a wire value of 40000 reads as -25536.
    // write sends the same bits back.
    value.circuitProvVersion = istream.read_ushort ();
    value.srcPoint = sellatix.cms.idl.Circuits.sCircuitEndHelper.read (istream);
    value.secSrcPoint = sellatix.cms.idl.Circuits.sCircuitEndHelper.read (istream);
    // The drop list is length-prefixed, and sCircuitDropInfoListHelper checks the length against
    // the available bytes before allocating the array.
    value.dropInfo = sellatix.cms.idl.Circuits.sCircuitDropInfoListHelper.read (istream);
    value.monitor = istream.read_boolean ();
    // vlans is typed in the Vlan package but is marshalled by the Circuits package's list helper.
    value.vlans = sellatix.cms.idl.Circuits.sVlanInfoListHelper.read (istream);
    value.circuitSize = sellatix.cms.idl.Circuits.eCircuitSizeHelper.read (istream);
    value.circuitType = sellatix.cms.idl.Circuits.eCircuitTypeHelper.read (istream);
    value.dir = sellatix.cms.idl.Circuits.eCircuitDirectionHelper.read (istream);
    value.circuitName = istream.read_string ();
    value.sla = istream.read_ushort ();
    value.ochncChannel = istream.read_ushort ();
    value.ochncDir = istream.read_ushort ();
    value.routingPrefs = sellatix.cms.idl.Circuits.eVcatRoutePreferenceHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Circuits.sCircuitInfo value)
  {
    // value, srcPoint, secSrcPoint and dropInfo must be non-null, because the code reached from
    // here reads their fields or length.
    ostream.write_ushort (value.circuitProvVersion);
    sellatix.cms.idl.Circuits.sCircuitEndHelper.write (ostream, value.srcPoint);
    sellatix.cms.idl.Circuits.sCircuitEndHelper.write (ostream, value.secSrcPoint);
    sellatix.cms.idl.Circuits.sCircuitDropInfoListHelper.write (ostream, value.dropInfo);
    ostream.write_boolean (value.monitor);
    sellatix.cms.idl.Circuits.sVlanInfoListHelper.write (ostream, value.vlans);
    sellatix.cms.idl.Circuits.eCircuitSizeHelper.write (ostream, value.circuitSize);
    sellatix.cms.idl.Circuits.eCircuitTypeHelper.write (ostream, value.circuitType);
    sellatix.cms.idl.Circuits.eCircuitDirectionHelper.write (ostream, value.dir);
    ostream.write_string (value.circuitName);
    ostream.write_ushort (value.sla);
    ostream.write_ushort (value.ochncChannel);
    ostream.write_ushort (value.ochncDir);
    sellatix.cms.idl.Circuits.eVcatRoutePreferenceHelper.write (ostream, value.routingPrefs);
  }

}
