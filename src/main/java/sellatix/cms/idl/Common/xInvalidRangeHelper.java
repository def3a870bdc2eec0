/*
 * Builds the exception TypeCode for xInvalidRange and marshals the exception as its repository ID
 * string followed by upperBound and then lowerBound as 32-bit longs. write emits that layout, and
 * read checks the ID before reading the two fields in the same order. The field order here, in
 * read and write and in the TypeCode has to stay in step. insert and extract wrap Any values
 * around read and write.
 */
package sellatix.cms.idl.Common;

final public class xInvalidRangeHelper {
  private static org.omg.CORBA.TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type () {
    if (_type == null) {
      // Built once on the first call; the member order upperBound, lowerBound matches the order
      // that read and write use.
      _type = org.omg.CORBA.ORB.init ().create_exception_tc (
        sellatix.cms.idl.Common.xInvalidRangeHelper.id (),
        "xInvalidRange",
        new org.omg.CORBA.StructMember[] {
          new org.omg.CORBA.StructMember (
            "upperBound",
            org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(3)),
            null),
          new org.omg.CORBA.StructMember (
            "lowerBound",
            org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(3)),
            null)
        }
      );
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.Common.xInvalidRange that) {
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, that);
    any.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Common.xInvalidRange extract (org.omg.CORBA.Any any) {
    return read (any.create_input_stream ());
  }

  public static String id () {
    return "IDL:Common/xInvalidRange:1.0";
  }

  public static sellatix.cms.idl.Common.xInvalidRange read (org.omg.CORBA.portable.InputStream istream) {
    // The no-argument constructor is used, so the decoded exception's message is just the ID, with
    // no reason text.
    sellatix.cms.idl.Common.xInvalidRange value = new sellatix.cms.idl.Common.xInvalidRange ();
    // check the repository ID
    if (!istream.read_string ().equals (id ())) {
      // Any other leading string stops decoding before the bounds are read.
      throw new org.omg.CORBA.MARSHAL ("wrong id");
    }
    value.upperBound = istream.read_long ();
    value.lowerBound = istream.read_long ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Common.xInvalidRange value) {
    // write the repository ID
    ostream.write_string (id ());
    ostream.write_long (value.upperBound);
    ostream.write_long (value.lowerBound);
  }

}
