/*
 * Encodes the optional unsigned short as a boolean flag followed, when the flag is true, by a
 * ushort. read and write share that order, and insert and extract go through them. type() builds
 * the union TypeCode once and keeps it in the static field.
 */
package sellatix.cms.idl.Common;

final public class uUShortOptHelper {
  private static org.omg.CORBA.TypeCode _type = null;

  public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.Common.uUShortOpt that) {
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, that);
    any.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Common.uUShortOpt extract (org.omg.CORBA.Any any) {
    return read (any.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type () {
    if (_type == null) {
      org.omg.CORBA.UnionMember[] _members = new org.omg.CORBA.UnionMember[1];
      org.omg.CORBA.Any _tmp;
      _tmp = org.omg.CORBA.ORB.init().create_any ();
      // true is the only label, so a false discriminator leaves the union with no member.
      _tmp.insert_boolean (true);
      _members[0] = new org.omg.CORBA.UnionMember (
        "value",
        _tmp,
        org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(4)),
        null);
      _type = org.omg.CORBA.ORB.init ().create_union_tc (
        sellatix.cms.idl.Common.uUShortOptHelper.id (),
        "uUShortOpt",
        org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(8)),
        _members);
    }
    return _type;
  }

  public static String id () {
    return "IDL:Common/uUShortOpt:1.0";
  }

  public static sellatix.cms.idl.Common.uUShortOpt read (org.omg.CORBA.portable.InputStream istream) {
    sellatix.cms.idl.Common.uUShortOpt new_one = new sellatix.cms.idl.Common.uUShortOpt ();
    boolean disc = istream.read_boolean ();
    if (disc == true) {
      // read_ushort returns the 16 bits as a Java short, so the wire value 65535 becomes -1, and
      // writing it back sends the same 16 bits.
      new_one.value(istream.read_ushort());
    }
    return new_one;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Common.uUShortOpt value) {
    ostream.write_boolean (value.discriminator ());
    if (value.discriminator()) {
      ostream.write_ushort (value.value());
    }
  }

}
