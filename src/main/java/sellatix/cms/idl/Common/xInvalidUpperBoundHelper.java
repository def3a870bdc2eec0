/*
 * Marshals xInvalidUpperBound as its repository ID string followed by upperBound as a 32-bit long,
 * and builds the matching one-member exception TypeCode once. read checks the ID before taking the
 * bound. insert and extract route Any values through write and read.
 */
package sellatix.cms.idl.Common;

final public class xInvalidUpperBoundHelper {
  private static org.omg.CORBA.TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type () {
    if (_type == null) {
      _type = org.omg.CORBA.ORB.init ().create_exception_tc (
        sellatix.cms.idl.Common.xInvalidUpperBoundHelper.id (),
        "xInvalidUpperBound",
        new org.omg.CORBA.StructMember[] {
          new org.omg.CORBA.StructMember (
            "upperBound",
            org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(3)),
            null)
        }
      );
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.Common.xInvalidUpperBound that) {
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, that);
    any.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Common.xInvalidUpperBound extract (org.omg.CORBA.Any any) {
    return read (any.create_input_stream ());
  }

  public static String id () {
    return "IDL:Common/xInvalidUpperBound:1.0";
  }

  public static sellatix.cms.idl.Common.xInvalidUpperBound read (org.omg.CORBA.portable.InputStream istream) {
    // Built with the no-argument constructor, so the result's message carries no reason text.
    sellatix.cms.idl.Common.xInvalidUpperBound value = new sellatix.cms.idl.Common.xInvalidUpperBound ();
    // check the repository ID
    if (!istream.read_string ().equals (id ())) {
      // A mismatched ID stops decoding before upperBound is read.
      throw new org.omg.CORBA.MARSHAL ("wrong id");
    }
    value.upperBound = istream.read_long ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Common.xInvalidUpperBound value) {
    // write the repository ID
    ostream.write_string (id ());
    ostream.write_long (value.upperBound);
  }

}
