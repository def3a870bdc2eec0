/*
 * Converts the sVtAditItem struct to and from CORBA streams and Any values, and gives its
 * TypeCode. read and write walk the seven members in one fixed order, and that order must match
 * the member list built in type(). insert and extract go through write and read. The TypeCode is
 * built once and kept in the static _type, which every caller shares.
 */
package sellatix.cms.idl.SonetTopology;

public final class sVtAditItemHelper
{
  /**
   * Null until type() first runs. After that it holds the struct TypeCode that insert and
   * sVtAditItemHolder reuse.
   */
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // Each member TypeCode comes from that member's own helper, except adit, which uses an
      // interface TypeCode built from a literal repository id. The two primitive kinds must agree
      // with the read_ulong and read_boolean calls in read.
      _type = org.omg.CORBA.ORB.init ().create_struct_tc (sellatix.cms.idl.SonetTopology.sVtAditItemHelper.id (), "sVtAditItem", new org.omg.CORBA.StructMember[]  {
        new org.omg.CORBA.StructMember (
          "adit",
          org.omg.CORBA.ORB.init ().create_interface_tc ("IDL:SonetTopology/VtAdit:1.0", "VtAdit"),
          null),
        new org.omg.CORBA.StructMember (
          "objIndex",
          org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (5)),
          null),
        new org.omg.CORBA.StructMember (
          "circuitId",
          sellatix.cms.idl.Circuits.sCircuitIdHelper.type (),
          null),
        new org.omg.CORBA.StructMember (
          "a",
          sellatix.cms.idl.SonetMedia.sStsPathDefHelper.type (),
          null),
        new org.omg.CORBA.StructMember (
          "inUse",
          org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (8)),
          null),
        new org.omg.CORBA.StructMember (
          "adminState",
          sellatix.cms.idl.Common.eAdminStateHelper.type (),
          null),
        new org.omg.CORBA.StructMember (
          "serviceState",
          sellatix.cms.idl.Common.sServiceStateHelper.type (),
          null)
      });
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.SonetTopology.sVtAditItem that)
  {
    // The Any's type is set first. The value is then marshaled into a fresh stream and read back
    // by the Any, so the Any holds the encoded form and not the Java object.
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.SonetTopology.sVtAditItem extract (org.omg.CORBA.Any a)
  {
    // Decodes whatever the Any holds as this struct. No TypeCode comparison is made here.
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:SonetTopology/sVtAditItem:1.0";
  }

  public static sellatix.cms.idl.SonetTopology.sVtAditItem read (org.omg.CORBA.portable.InputStream istream)
  {
    // Members are filled in exactly the order that write emits them. Reordering either side shifts
    // every later member onto the wrong bytes.
    sellatix.cms.idl.SonetTopology.sVtAditItem value = new sellatix.cms.idl.SonetTopology.sVtAditItem ();
    value.adit = sellatix.cms.idl.SonetTopology.VtAditHelper.read (istream);
    value.objIndex = istream.read_ulong ();
    value.circuitId = sellatix.cms.idl.Circuits.sCircuitIdHelper.read (istream);
    value.a = sellatix.cms.idl.SonetMedia.sStsPathDefHelper.read (istream);
    value.inUse = istream.read_boolean ();
    value.adminState = sellatix.cms.idl.Common.eAdminStateHelper.read (istream);
    value.serviceState = sellatix.cms.idl.Common.sServiceStateHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.SonetTopology.sVtAditItem value)
  {
    // A null value fails here with NullPointerException on value.adit, before anything is written.
    sellatix.cms.idl.SonetTopology.VtAditHelper.write (ostream, value.adit);
    ostream.write_ulong (value.objIndex);
    sellatix.cms.idl.Circuits.sCircuitIdHelper.write (ostream, value.circuitId);
    sellatix.cms.idl.SonetMedia.sStsPathDefHelper.write (ostream, value.a);
    ostream.write_boolean (value.inUse);
    sellatix.cms.idl.Common.eAdminStateHelper.write (ostream, value.adminState);
    sellatix.cms.idl.Common.sServiceStateHelper.write (ostream, value.serviceState);
  }

}
