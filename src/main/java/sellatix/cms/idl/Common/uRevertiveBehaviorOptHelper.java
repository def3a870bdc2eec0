/*
 * Encodes the optional sRevertiveBehavior as a boolean flag followed, only when the flag is true,
 * by the struct as written by sRevertiveBehaviorHelper. read and write mirror each other on that
 * flag, and insert and extract route Any values through them. type() builds a union TypeCode with
 * one member labelled true and caches it.
 */
package sellatix.cms.idl.Common;

final public class uRevertiveBehaviorOptHelper {
  private static org.omg.CORBA.TypeCode _type = null;

  public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.Common.uRevertiveBehaviorOpt that) {
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, that);
    any.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Common.uRevertiveBehaviorOpt extract (org.omg.CORBA.Any any) {
    return read (any.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type () {
    if (_type == null) {
      org.omg.CORBA.UnionMember[] _members = new org.omg.CORBA.UnionMember[1];
      org.omg.CORBA.Any _tmp;
      _tmp = org.omg.CORBA.ORB.init().create_any ();
      // The only member's label is true, so a false discriminator means the union carries no
      // member.
      _tmp.insert_boolean (true);
      _members[0] = new org.omg.CORBA.UnionMember (
        "value",
        _tmp,
        sellatix.cms.idl.Common.sRevertiveBehaviorHelper.type (),
        null);
      _type = org.omg.CORBA.ORB.init ().create_union_tc (
        sellatix.cms.idl.Common.uRevertiveBehaviorOptHelper.id (),
        "uRevertiveBehaviorOpt",
        org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(8)),
        _members);
    }
    return _type;
  }

  public static String id () {
    return "IDL:Common/uRevertiveBehaviorOpt:1.0";
  }

  public static sellatix.cms.idl.Common.uRevertiveBehaviorOpt read (org.omg.CORBA.portable.InputStream istream) {
    sellatix.cms.idl.Common.uRevertiveBehaviorOpt new_one = new sellatix.cms.idl.Common.uRevertiveBehaviorOpt ();
    // The flag decides whether a body follows; when it is false the result keeps its discriminator
    // false and nothing more is consumed.
    boolean disc = istream.read_boolean ();
    if (disc == true) {
      new_one.value(sellatix.cms.idl.Common.sRevertiveBehaviorHelper.read (istream));
    }
    return new_one;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Common.uRevertiveBehaviorOpt value) {
    // Only the flag is written when no value is present, so an empty optional costs a single
    // boolean on the wire.
    ostream.write_boolean (value.discriminator ());
    if (value.discriminator()) {
      sellatix.cms.idl.Common.sRevertiveBehaviorHelper.write (ostream, value.value());
    }
  }

}
