/*
 * Describes and marshals the sTimeZone struct for CORBA. type() builds and caches a struct
 * TypeCode. read and write carry two 32-bit integers followed by five strings, in declaration
 * order. insert and extract wrap a value in an Any by passing it through read and write. All three
 * places must keep the same member order.
 */
package sellatix.cms.idl.Node;

public final class sTimeZoneHelper
{
  /**
   * Stays null until the first type() call, then holds the cached TypeCode that insert and
   * sTimeZoneHolder reuse.
   */
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // The two integer members use the kind that matches read_long. The string members carry
      // bounds of 10, 10, 16, 16 and 32. read and write below pass strings through without
      // checking length, so these bounds appear only in this TypeCode.
      _type = org.omg.CORBA.ORB.init ().create_struct_tc (sellatix.cms.idl.Node.sTimeZoneHelper.id (), "sTimeZone",
        new org.omg.CORBA.StructMember[]
          {
            new org.omg.CORBA.StructMember (
                "secondsBehindUtc",
                org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (3)),
                null),
            new org.omg.CORBA.StructMember (
                "secondsDstBehindUtc",
                org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (3)),
                null),
            new org.omg.CORBA.StructMember (
                "standardTzName",
                org.omg.CORBA.ORB.init ().create_string_tc (10),
                null),
            new org.omg.CORBA.StructMember (
                "dstTzName",
                org.omg.CORBA.ORB.init ().create_string_tc (10),
                null),
            new org.omg.CORBA.StructMember (
                "dstStart",
                org.omg.CORBA.ORB.init ().create_string_tc (16),
                null),
            new org.omg.CORBA.StructMember (
                "dstEnd",
                org.omg.CORBA.ORB.init ().create_string_tc (16),
                null),
            new org.omg.CORBA.StructMember (
                "timeZoneID",
                org.omg.CORBA.ORB.init ().create_string_tc (32),
                null)
          });
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Node.sTimeZone that)
  {
    // Sets the type, writes the value into an output stream created by the Any, then read_value
    // reloads those bytes into the Any under the same TypeCode.
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Node.sTimeZone extract (org.omg.CORBA.Any a)
  {
    // No check that the Any really holds an sTimeZone; the bytes are decoded as one regardless.
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:Node/sTimeZone:1.0";
  }

  public static sellatix.cms.idl.Node.sTimeZone read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Node.sTimeZone value = new sellatix.cms.idl.Node.sTimeZone ();
    // Reads the two offsets first, then the five strings, in the same order that write emits them.
    value.secondsBehindUtc = istream.read_long ();
    value.secondsDstBehindUtc = istream.read_long ();
    value.standardTzName = istream.read_string ();
    value.dstTzName = istream.read_string ();
    value.dstStart = istream.read_string ();
    value.dstEnd = istream.read_string ();
    value.timeZoneID = istream.read_string ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Node.sTimeZone value)
  {
    // value and its five strings are written as given; a struct from the no-argument constructor
    // writes five empty strings.
    ostream.write_long (value.secondsBehindUtc);
    ostream.write_long (value.secondsDstBehindUtc);
    ostream.write_string (value.standardTzName);
    ostream.write_string (value.dstTzName);
    ostream.write_string (value.dstStart);
    ostream.write_string (value.dstEnd);
    ostream.write_string (value.timeZoneID);
  }

}
