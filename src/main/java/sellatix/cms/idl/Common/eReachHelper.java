/*
 * Connects eReach to CORBA marshaling. write puts value() on an output stream as a 32-bit long,
 * read takes a long and hands it to eReach.from_int, and insert and extract apply the same pair to
 * an Any. type() and id() describe the enum to the ORB, with the TypeCode built on first use and
 * kept in a static field.
 */
package sellatix.cms.idl.Common;

public final class eReachHelper
{
  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Common.eReach that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // read_value copies the written bytes into the Any under this TypeCode, which is the step that
    // actually stores the value.
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Common.eReach extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (sellatix.cms.idl.Common.eReachHelper.id (), "eReach", new String[] { "REACH_UNKNOWN", "REACH_AUTOPROV", "SR", "SR_1", "SR_2", "SR_3", "SR_5", "IR_1", "IR_2", "IR_3", "IR_5", "LR", "LR_1", "LR_2", "LR_3", "LR_5", "P1L1", "V2", "V3", "I1", "I2", "I3", "I5", "S1", "S2", "S3", "S5", "L1", "L2", "L3", "L5", "SX", "LX", "CX", "T", "DX", "HX", "ZX", "VX", "EW", "LW", "SW", "LRM", "ER", "SM", "MM", "MX" } );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:Common/eReach:1.0";
  }

  public static sellatix.cms.idl.Common.eReach read (org.omg.CORBA.portable.InputStream istream)
  {
    return sellatix.cms.idl.Common.eReach.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Common.eReach value)
  {
    ostream.write_long (value.value ());
  }

}
