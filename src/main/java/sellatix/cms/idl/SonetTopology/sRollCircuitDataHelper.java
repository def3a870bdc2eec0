/*
 * Converts sRollCircuitData to and from CORBA streams and Any values. read and write move the two
 * fields as unsigned shorts, circuitRollMode then numCircuitRolls, the same order the struct type
 * code declares. Keep all three in step when changing the struct. insert and extract reuse write
 * and read.
 */
package sellatix.cms.idl.SonetTopology;

public final class sRollCircuitDataHelper
{
  private static String  _id = "IDL:SonetTopology/sRollCircuitData:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.SonetTopology.sRollCircuitData that)
  {
    // The type must be set before the value bytes are loaded with read_value below.
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.SonetTopology.sRollCircuitData extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Built on the first call and cached; both members are tk_ushort, matching the stream calls
      // in read and write.
      __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (sellatix.cms.idl.SonetTopology.sRollCircuitDataHelper.id (), "sRollCircuitData", new org.omg.CORBA.StructMember[]
        {
          new org.omg.CORBA.StructMember (
            "circuitRollMode",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_ushort),
            null),
          new org.omg.CORBA.StructMember (
            "numCircuitRolls",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_ushort),
            null)
        });
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static sellatix.cms.idl.SonetTopology.sRollCircuitData read (org.omg.CORBA.portable.InputStream istream)
  {
    // Decodes in declaration order into a new object, consuming two unsigned shorts.
    sellatix.cms.idl.SonetTopology.sRollCircuitData value = new sellatix.cms.idl.SonetTopology.sRollCircuitData ();
    value.circuitRollMode = istream.read_ushort ();
    value.numCircuitRolls = istream.read_ushort ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.SonetTopology.sRollCircuitData value)
  {
    // value must be non-null; a mode of -1 is sent as 65535.
    ostream.write_ushort (value.circuitRollMode);
    ostream.write_ushort (value.numCircuitRolls);
  }

}
