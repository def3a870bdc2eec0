/*
 * Marshals the optional ring name as a boolean presence flag and, only when that flag is true, a
 * CORBA string. write and read follow the same flag-then-body order, and insert and extract pass
 * through them. type() builds a one-member union TypeCode whose member type comes from
 * tRingNameHelper, and caches it.
 */
package sellatix.cms.idl.Common;

final public class uRingNameOptHelper {
  private static org.omg.CORBA.TypeCode _type = null;

  public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.Common.uRingNameOpt that) {
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, that);
    any.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Common.uRingNameOpt extract (org.omg.CORBA.Any any) {
    return read (any.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type () {
    if (_type == null) {
      org.omg.CORBA.UnionMember[] _members = new org.omg.CORBA.UnionMember[1];
      org.omg.CORBA.Any _tmp;
      _tmp = org.omg.CORBA.ORB.init().create_any ();
      _tmp.insert_boolean (true);
      // The member type comes from tRingNameHelper, while read and write encode the body as a
      // plain CORBA string.
      _members[0] = new org.omg.CORBA.UnionMember (
        "value",
        _tmp,
        sellatix.cms.idl.Common.tRingNameHelper.type (),
        null);
      _type = org.omg.CORBA.ORB.init ().create_union_tc (
        sellatix.cms.idl.Common.uRingNameOptHelper.id (),
        "uRingNameOpt",
        org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(8)),
        _members);
    }
    return _type;
  }

  public static String id () {
    return "IDL:Common/uRingNameOpt:1.0";
  }

  public static sellatix.cms.idl.Common.uRingNameOpt read (org.omg.CORBA.portable.InputStream istream) {
    sellatix.cms.idl.Common.uRingNameOpt new_one = new sellatix.cms.idl.Common.uRingNameOpt ();
    boolean disc = istream.read_boolean ();
    if (disc == true) {
      // The string is read only after a true flag; a false flag yields an optional with no value.
      new_one.value(istream.read_string());
    }
    return new_one;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Common.uRingNameOpt value) {
    ostream.write_boolean (value.discriminator ());
    if (value.discriminator()) {
      ostream.write_string (value.value());
    }
  }

}
