/*
 * Marshals sRPRSpanStateInfo as an unsigned long, a boolean, an enum, a boolean and two more
 * enums, passing each enum to its own helper. read and write walk the six fields in the same order
 * as the members of the struct TypeCode, which type() builds once and caches. insert and extract
 * go through write and read.
 */
package sellatix.cms.idl.Epos;

import sellatix.cms.idl.EtherMedia.ePosFramingTypeHelper;

public final class sRPRSpanStateInfoHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any a, sRPRSpanStateInfo that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sRPRSpanStateInfo extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // The two members built from a numbered primitive kind are the boolean fields adminState and
      // jumbo, matching read_boolean and write_boolean.
      _type = org.omg.CORBA.ORB.init().create_struct_tc(sellatix.cms.idl.Epos.sRPRSpanStateInfoHelper.id(), "sRPRSpanStateInfo", new org.omg.CORBA.StructMember[] {
        new org.omg.CORBA.StructMember (
        "rprStationIndex",
        sellatix.cms.idl.If.tIndexHelper.type(),
        null),
        new org.omg.CORBA.StructMember (
        "adminState",
        org.omg.CORBA.ORB.init().get_primitive_tc (org.omg.CORBA.TCKind.from_int(8)),
        null),
        new org.omg.CORBA.StructMember (
        "framingType",
        sellatix.cms.idl.EtherMedia.ePosFramingTypeHelper.type(),
        null),
        new org.omg.CORBA.StructMember (
        "jumbo",
        org.omg.CORBA.ORB.init().get_primitive_tc (org.omg.CORBA.TCKind.from_int(8)),
        null),
        new org.omg.CORBA.StructMember (
        "spanInterface",
        sellatix.cms.idl.Epos.eRPRSpanTypeHelper.type(),
        null),
        new org.omg.CORBA.StructMember (
        "edge",
        sellatix.cms.idl.Epos.eRPRTopoEdgeHelper.type(),
        null)
      });
    }
    return _type;
  }

  public static String id()
  {
    return "IDL:Epos/sRPRSpanStateInfo:1.0";
  }

  public static sRPRSpanStateInfo read (org.omg.CORBA.portable.InputStream istream)
  {
    sRPRSpanStateInfo value = new sRPRSpanStateInfo ();
    // rprStationIndex comes from read_ulong, so values above 2147483647 appear as negative ints;
    // the remaining reads must follow write's order exactly.
    value.rprStationIndex = istream.read_ulong ();
    value.adminState = istream.read_boolean ();
    value.framingType = sellatix.cms.idl.EtherMedia.ePosFramingTypeHelper.read (istream);
    value.jumbo = istream.read_boolean ();
    value.spanInterface = sellatix.cms.idl.Epos.eRPRSpanTypeHelper.read (istream);
    value.edge = sellatix.cms.idl.Epos.eRPRTopoEdgeHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sRPRSpanStateInfo value)
  {
    // value must be non-null; changing this order without also changing read misaligns every field
    // after the change.
    ostream.write_ulong (value.rprStationIndex);
    ostream.write_boolean (value.adminState);
    ePosFramingTypeHelper.write (ostream, value.framingType);
    ostream.write_boolean (value.jumbo);
    eRPRSpanTypeHelper.write (ostream, value.spanInterface);
    eRPRTopoEdgeHelper.write (ostream, value.edge);
  }

}
