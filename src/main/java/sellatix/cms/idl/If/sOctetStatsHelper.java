/*
 * Converts sOctetStats values to and from CORBA streams and Any values, and builds their struct
 * type code. The four counters travel as unsigned 32-bit values and the discontinuity field as a
 * signed 64-bit one, in the same order in read, write and type().
 */
package sellatix.cms.idl.If;

public final class sOctetStatsHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    // Built on first use and cached, with no locking, so concurrent first calls may each create
    // one.
    if (_type == null)
    {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
      org.omg.CORBA.StructMember _members[] = new org.omg.CORBA.StructMember [5];
      _members[0] = new org.omg.CORBA.StructMember (
            "inOctets",
            orb.get_primitive_tc (org.omg.CORBA.TCKind.from_int (5)),
            null);
      _members[1] = new org.omg.CORBA.StructMember (
            "outOctets",
            orb.get_primitive_tc (org.omg.CORBA.TCKind.from_int (5)),
            null);
      _members[2] = new org.omg.CORBA.StructMember (
            "inErrors",
            orb.get_primitive_tc (org.omg.CORBA.TCKind.from_int (5)),
            null);
      _members[3] = new org.omg.CORBA.StructMember (
            "outErrors",
            orb.get_primitive_tc (org.omg.CORBA.TCKind.from_int (5)),
            null);
      // Uses the Node package's tick-count type code, while read and write move this field with
      // plain longlong calls.
      _members[4] = new org.omg.CORBA.StructMember (
            "ifCounterDiscontinuity",
            sellatix.cms.idl.Node.tTickCountHelper.type (),
            null);
      _type = orb.create_struct_tc (id (), "sOctetStats", _members);
    }
    return _type;
  }
  public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.If.sOctetStats that)
  {
    // Writes the value into a stream from the Any, then reads it back in as the Any's contents.
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, that);
    any.read_value (out.create_input_stream (), type ());
  }
  public static sellatix.cms.idl.If.sOctetStats extract (org.omg.CORBA.Any any)
  {
    // Reads without checking the Any's type code.
    return read (any.create_input_stream ());
  }
  public static String id ()
  {
    return "IDL:If/sOctetStats:1.0";
  }
  public static sellatix.cms.idl.If.sOctetStats read (org.omg. CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.If.sOctetStats value = new sellatix.cms.idl.If.sOctetStats ();
    // read_ulong fills a signed int, so counts at or above 2^31 appear negative and have to be
    // treated as unsigned.
    value.inOctets = istream.read_ulong ();
    value.outOctets = istream.read_ulong ();
    value.inErrors = istream.read_ulong ();
    value.outErrors = istream.read_ulong ();
    value.ifCounterDiscontinuity = istream.read_longlong ();
    return value;
  }
  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.If.sOctetStats value)
  {
    ostream.write_ulong (value.inOctets);
    ostream.write_ulong (value.outOctets);
    ostream.write_ulong (value.inErrors);
    ostream.write_ulong (value.outErrors);
    ostream.write_longlong (value.ifCounterDiscontinuity);
  }
}
