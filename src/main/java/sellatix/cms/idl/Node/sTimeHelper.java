/*
 * Describes and marshals the sTime struct for CORBA. type() builds a struct TypeCode once and
 * caches it. read and write move the seven fields through a stream in a fixed order, and insert
 * and extract wrap a value in an Any through those same stream methods. The member order in
 * type(), read and write must stay identical, because the bytes carry no field names, only values
 * in sequence.
 */
package sellatix.cms.idl.Node;

public final class sTimeHelper
{
  /**
   * Stays null until the first type() call, then holds the TypeCode that insert, read_value and
   * sTimeHolder share.
   */
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // Member kinds here must agree with read and write: six members marshalled as shorts, then
      // one boolean. A mismatch would make an Any's declared type disagree with the bytes it
      // carries.
      _type = org.omg.CORBA.ORB.init ().create_struct_tc (sellatix.cms.idl.Node.sTimeHelper.id (), "sTime",
        new org.omg.CORBA.StructMember[]
          {
            new org.omg.CORBA.StructMember (
                "second",
                org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (2)),
                null),
            new org.omg.CORBA.StructMember (
                "minute",
                org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (2)),
                null),
            new org.omg.CORBA.StructMember (
                "hour",
                org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (2)),
                null),
            new org.omg.CORBA.StructMember (
                "day",
                org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (2)),
                null),
            new org.omg.CORBA.StructMember (
                "month",
                org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (2)),
                null),
            new org.omg.CORBA.StructMember (
                "year",
                org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (2)),
                null),
            new org.omg.CORBA.StructMember (
                "dstInEffect",
                org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (8)),
                null)
          });
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Node.sTime that)
  {
    // The type is set before any bytes exist. The value is then written to a stream the Any itself
    // creates, and read_value loads those bytes back into the Any under the same TypeCode.
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Node.sTime extract (org.omg.CORBA.Any a)
  {
    // Reads straight from the Any's stream without comparing its type with type(), so the caller
    // must pass an Any that holds an sTime.
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    // Repository id that create_struct_tc embeds in the TypeCode.
    return "IDL:Node/sTime:1.0";
  }

  public static sellatix.cms.idl.Node.sTime read (org.omg.CORBA.portable.InputStream istream)
  {
    // Fields are read in this order: second, minute, hour, day, month, year, then the flag. write
    // emits the same order, so changing one method needs the same change in the other.
    sellatix.cms.idl.Node.sTime value = new sellatix.cms.idl.Node.sTime ();
    value.second = istream.read_short ();
    value.minute = istream.read_short ();
    value.hour = istream.read_short ();
    value.day = istream.read_short ();
    value.month = istream.read_short ();
    value.year = istream.read_short ();
    value.dstInEffect = istream.read_boolean ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Node.sTime value)
  {
    // value must be non-null. Each numeric field goes out as a 16-bit short.
    ostream.write_short (value.second);
    ostream.write_short (value.minute);
    ostream.write_short (value.hour);
    ostream.write_short (value.day);
    ostream.write_short (value.month);
    ostream.write_short (value.year);
    ostream.write_boolean (value.dstInEffect);
  }

}
