/*
 * Marshals sCIR as four consecutive unsigned longs and reads them back in the same order. It also
 * supplies a cached struct TypeCode, and Any insert and extract built on write and read.
 */
package sellatix.cms.idl.Epos;

public final class sCIRHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any a, sCIR that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sCIR extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // Each member's primitive kind must agree with the ulong calls in read and write, and the
      // member order must match theirs.
      _type = org.omg.CORBA.ORB.init().create_struct_tc(sellatix.cms.idl.Epos.sCIRHelper.id(), "sCIR", new org.omg.CORBA.StructMember[] {
        new org.omg.CORBA.StructMember (
        "cirRate",
        org.omg.CORBA.ORB.init().get_primitive_tc (org.omg.CORBA.TCKind.from_int(5)),
        null),
        new org.omg.CORBA.StructMember (
        "cirBurst",
        org.omg.CORBA.ORB.init().get_primitive_tc (org.omg.CORBA.TCKind.from_int(5)),
        null),
        new org.omg.CORBA.StructMember (
        "eirRate",
        org.omg.CORBA.ORB.init().get_primitive_tc (org.omg.CORBA.TCKind.from_int(5)),
        null),
        new org.omg.CORBA.StructMember (
        "eirBurst",
        org.omg.CORBA.ORB.init().get_primitive_tc (org.omg.CORBA.TCKind.from_int(5)),
        null)
      });
    }
    return _type;
  }

  public static String id()
  {
    return "IDL:Epos/sCIR:1.0";
  }

  public static sCIR read (org.omg.CORBA.portable.InputStream istream)
  {
    sCIR value = new sCIR ();
    // Unsigned values above 2147483647 arrive as negative Java ints; for example, 4294967295 reads
    // as -1. Callers needing the full range can widen them with & 0xFFFFFFFFL.
    value.cirRate = istream.read_ulong ();
    value.cirBurst = istream.read_ulong ();
    value.eirRate = istream.read_ulong ();
    value.eirBurst = istream.read_ulong ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sCIR value)
  {
    // value must be non-null; the field order mirrors read.
    ostream.write_ulong (value.cirRate);
    ostream.write_ulong (value.cirBurst);
    ostream.write_ulong (value.eirRate);
    ostream.write_ulong (value.eirBurst);
  }

}
