/*
 * Converts sRPRStationData values to and from the CORBA wire format and Any containers, and
 * describes the struct's layout as a TypeCode. write() and read() handle the five fields in one
 * fixed order: two unsigned shorts, then three unsigned longs. That order must match the member
 * order given to type(). insert() and extract() route values through those two methods.
 */
package sellatix.cms.idl.Epos;

public final class sRPRStationDataHelper
{

  /**
   * Cached struct TypeCode, built on the first call to type() and returned unchanged afterwards.
   */
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
    {
      // The order and kinds of these members must stay in step with read() and write(). The three
      // index members reuse the TypeCode from tIndexHelper.
      _type = org.omg.CORBA.ORB.init().create_struct_tc(sellatix.cms.idl.Epos.sRPRStationDataHelper.id(), "sRPRStationData", new org.omg.CORBA.StructMember[]
        {
          new org.omg.CORBA.StructMember(
            "slotNum",
            org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(4)),
            null),
          new org.omg.CORBA.StructMember(
            "rprStationNum",
            org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(4)),
            null),
          new org.omg.CORBA.StructMember(
            "rprStationIndex",
            sellatix.cms.idl.If.tIndexHelper.type(),
            null),
          new org.omg.CORBA.StructMember(
            "eastSpan",
            sellatix.cms.idl.If.tIndexHelper.type(),
            null),
          new org.omg.CORBA.StructMember(
            "westSpan",
            sellatix.cms.idl.If.tIndexHelper.type(),
            null)
        });
    }
    return _type;
  }

  public static void insert(org.omg.CORBA.Any any, sellatix.cms.idl.Epos.sRPRStationData s)
  {
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, s);
    // Loads the bytes just written back into the Any under this TypeCode, so the Any holds the
    // marshalled form rather than the Java object.
    any.read_value(out.create_input_stream(), type());
  }

  public static sellatix.cms.idl.Epos.sRPRStationData extract(org.omg.CORBA.Any any)
  {
    // Reads straight from the Any's stream without comparing type codes, so the caller must
    // already know the Any holds this struct.
    return read(any.create_input_stream());
  }

  public static String id()
  {
    return "IDL:Epos/sRPRStationData:1.0";
  }

  public static sellatix.cms.idl.Epos.sRPRStationData read(org.omg.CORBA.portable.InputStream _in)
  {
    sellatix.cms.idl.Epos.sRPRStationData result = new sellatix.cms.idl.Epos.sRPRStationData();
    // An unsigned value above 32767 comes back negative in the Java short; for example, 40000
    // reads as -25536, and the same bit pattern is written back unchanged.
    result.slotNum = (short)(_in.read_ushort());
    result.rprStationNum = (short)(_in.read_ushort());
    result.rprStationIndex = (_in.read_ulong());
    result.eastSpan = (_in.read_ulong());
    result.westSpan = (_in.read_ulong());
    return result;
  }

  public static void write(org.omg.CORBA.portable.OutputStream _out, sellatix.cms.idl.Epos.sRPRStationData s)
  {
    _out.write_ushort(s.slotNum);
    _out.write_ushort(s.rprStationNum);
    _out.write_ulong(s.rprStationIndex);
    _out.write_ulong(s.eastSpan);
    _out.write_ulong(s.westSpan);
  }

}
