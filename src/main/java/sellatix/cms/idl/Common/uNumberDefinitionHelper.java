/*
 * Marshals the four-way number-definition union to and from CORBA streams and Any values, and
 * builds its TypeCode. On the wire the discriminator goes out as a 32-bit long, followed by only
 * the branch struct it selects, each encoded by that struct's own helper. read and write must keep
 * the same branch numbering. insert and extract pass through write and read, and type() builds one
 * TypeCode and keeps it in the static field for later calls.
 */
package sellatix.cms.idl.Common;

final public class uNumberDefinitionHelper {
  /**
   * Built on the first type() call and reused afterwards; null means it has not been built yet.
   */
  private static org.omg.CORBA.TypeCode _type = null;

  public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.Common.uNumberDefinition that) {
    // The Any's type is set before writing, so the stream and the later read_value agree on the
    // union layout.
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, that);
    // read_value loads the marshalled bytes back into the Any, so the Any now holds its own
    // encoded copy of the union.
    any.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Common.uNumberDefinition extract (org.omg.CORBA.Any any) {
    // Decodes through read from the Any's stream, so the Any must hold this union's encoding.
    return read (any.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type () {
    if (_type == null) {
      // One member per enum branch; each label is an Any holding the enum constant that selects
      // that member.
      org.omg.CORBA.UnionMember[] _members = new org.omg.CORBA.UnionMember[4];
      org.omg.CORBA.Any _tmp;
      _tmp = org.omg.CORBA.ORB.init().create_any ();
      sellatix.cms.idl.Common.eNumberDefinitionTypeHelper.insert (_tmp, sellatix.cms.idl.Common.eNumberDefinitionType.BOUNDED);
      _members[0] = new org.omg.CORBA.UnionMember (
        "bn",
        _tmp,
        sellatix.cms.idl.Common.sBoundedNumberHelper.type (),
        null);
      _tmp = org.omg.CORBA.ORB.init().create_any ();
      sellatix.cms.idl.Common.eNumberDefinitionTypeHelper.insert (_tmp, sellatix.cms.idl.Common.eNumberDefinitionType.BOUNDED64);
      _members[1] = new org.omg.CORBA.UnionMember (
        "bn64",
        _tmp,
        sellatix.cms.idl.Common.sBoundedNumber64Helper.type (),
        null);
      _tmp = org.omg.CORBA.ORB.init().create_any ();
      sellatix.cms.idl.Common.eNumberDefinitionTypeHelper.insert (_tmp, sellatix.cms.idl.Common.eNumberDefinitionType.BOUNDED_DENORMALIZED);
      _members[2] = new org.omg.CORBA.UnionMember (
        "bdn",
        _tmp,
        sellatix.cms.idl.Common.sBoundedDenormalizedNumberHelper.type (),
        null);
      _tmp = org.omg.CORBA.ORB.init().create_any ();
      sellatix.cms.idl.Common.eNumberDefinitionTypeHelper.insert (_tmp, sellatix.cms.idl.Common.eNumberDefinitionType.BOUNDED_DENORMALIZED64);
      _members[3] = new org.omg.CORBA.UnionMember (
        "bdn64",
        _tmp,
        sellatix.cms.idl.Common.sBoundedDenormalizedNumber64Helper.type (),
        null);
      // The discriminator TypeCode is the enum's, so union labels are compared as enum values and
      // not as raw integers.
      _type = org.omg.CORBA.ORB.init ().create_union_tc (
        sellatix.cms.idl.Common.uNumberDefinitionHelper.id (),
        "uNumberDefinition",
        sellatix.cms.idl.Common.eNumberDefinitionTypeHelper.type (),
        _members);
    }
    return _type;
  }

  public static String id () {
    return "IDL:Common/uNumberDefinition:1.0";
  }

  public static sellatix.cms.idl.Common.uNumberDefinition read (org.omg.CORBA.portable.InputStream istream) {
    sellatix.cms.idl.Common.uNumberDefinition new_one = new sellatix.cms.idl.Common.uNumberDefinition ();
    // The long read first goes through the enum and back to its int, and the case numbers match
    // those write uses, so each branch is decoded by the same helper that encoded it.
    switch (sellatix.cms.idl.Common.eNumberDefinitionType.from_int (istream.read_long ()).value ()) {
      case 0:
        new_one.bn(sellatix.cms.idl.Common.sBoundedNumberHelper.read (istream));
        break;
      case 1:
        new_one.bn64(sellatix.cms.idl.Common.sBoundedNumber64Helper.read (istream));
        break;
      case 2:
        new_one.bdn(sellatix.cms.idl.Common.sBoundedDenormalizedNumberHelper.read (istream));
        break;
      case 3:
        new_one.bdn64(sellatix.cms.idl.Common.sBoundedDenormalizedNumber64Helper.read (istream));
        break;
      // A discriminator with no branch leaves new_one with no member set, and nothing more is read
      // from the stream.
      default:
        break;
    }
    return new_one;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Common.uNumberDefinition value) {
    // The discriminator goes out first so that read can pick the branch before decoding the body.
    ostream.write_long (value.discriminator ().value ());
    switch (value.discriminator ().value ()) {
      case 0: // BOUNDED
        sellatix.cms.idl.Common.sBoundedNumberHelper.write (ostream, value.bn());
        break;
      case 1: // BOUNDED64
        sellatix.cms.idl.Common.sBoundedNumber64Helper.write (ostream, value.bn64());
        break;
      case 2: // BOUNDED_DENORMALIZED
        sellatix.cms.idl.Common.sBoundedDenormalizedNumberHelper.write (ostream, value.bdn());
        break;
      case 3: // BOUNDED_DENORMALIZED64
        sellatix.cms.idl.Common.sBoundedDenormalizedNumber64Helper.write (ostream, value.bdn64());
        break;
      // A discriminator outside the four branches writes only the long, with no body after it.
      default:
        break;
    }
  }

}
