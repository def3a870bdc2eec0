/*
 * Converts sVtConnectionItem to and from CORBA streams and Any values, and builds its struct
 * TypeCode. read and write handle the twelve members in one fixed order, matching the member list
 * in type(). Nested members go through their own helpers. paths and activePaths both use
 * sVtDefListHelper. The TypeCode is built lazily and cached in the static _type, and the holder's
 * _type() returns the same cached object.
 */
package sellatix.cms.idl.SonetTopology;

public final class sVtConnectionItemHelper
{
  /**
   * Null until the first type() call. After that it holds the shared struct TypeCode.
   */
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // Member order here must stay equal to the read and write order below. The name member is
      // typed through tCktNameHelper while its value travels as a plain string. The primitive
      // kinds must agree with the read_ulong and read_boolean calls.
      _type = org.omg.CORBA.ORB.init ().create_struct_tc (sellatix.cms.idl.SonetTopology.sVtConnectionItemHelper.id (), "sVtConnectionItem", new org.omg.CORBA.StructMember[]  {
        new org.omg.CORBA.StructMember (
          "vtConn",
          org.omg.CORBA.ORB.init ().create_interface_tc ("IDL:SonetTopology/VtConnection:1.0", "VtConnection"),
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
          "connectionType",
          sellatix.cms.idl.SonetTopology.eConnectionTypeHelper.type (),
          null),
        new org.omg.CORBA.StructMember (
          "paths",
          sellatix.cms.idl.SonetTopology.sVtDefListHelper.type (),
          null),
        new org.omg.CORBA.StructMember (
          "activePaths",
          sellatix.cms.idl.SonetTopology.sVtDefListHelper.type (),
          null),
        new org.omg.CORBA.StructMember (
          "adminState",
          sellatix.cms.idl.Common.eAdminStateHelper.type (),
          null),
        new org.omg.CORBA.StructMember (
          "inTopologyUpgrade",
          org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (8)),
          null),
        new org.omg.CORBA.StructMember (
          "name",
          sellatix.cms.idl.Circuits.tCktNameHelper.type (),
          null),
        new org.omg.CORBA.StructMember (
          "serviceState",
          sellatix.cms.idl.Common.sServiceStateHelper.type (),
          null),
        new org.omg.CORBA.StructMember (
          "inRoll",
          org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (8)),
          null),
        new org.omg.CORBA.StructMember (
          "driNodeType",
          sellatix.cms.idl.SonetMedia.eDriNodeTypeHelper.type (),
          null)
      });
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.SonetTopology.sVtConnectionItem that)
  {
    // The type is set before marshaling. The encoded bytes are then loaded back into the Any, so
    // it holds the wire form of the struct.
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.SonetTopology.sVtConnectionItem extract (org.omg.CORBA.Any a)
  {
    // Reads the Any's contents as this struct without comparing TypeCodes first.
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:SonetTopology/sVtConnectionItem:1.0";
  }

  public static sellatix.cms.idl.SonetTopology.sVtConnectionItem read (org.omg.CORBA.portable.InputStream istream)
  {
    // Starts from a default instance and overwrites every field, so no default survives a
    // successful read.
    sellatix.cms.idl.SonetTopology.sVtConnectionItem value = new sellatix.cms.idl.SonetTopology.sVtConnectionItem ();
    value.vtConn = sellatix.cms.idl.SonetTopology.VtConnectionHelper.read (istream);
    // Read as an unsigned long into an int. Large values come back negative.
    value.objIndex = istream.read_ulong ();
    value.circuitId = sellatix.cms.idl.Circuits.sCircuitIdHelper.read (istream);
    value.connectionType = sellatix.cms.idl.SonetTopology.eConnectionTypeHelper.read (istream);
    // Two separate list reads. The first fills paths and the second activePaths, matching the two
    // list writes in write.
    value.paths = sellatix.cms.idl.SonetTopology.sVtDefListHelper.read (istream);
    value.activePaths = sellatix.cms.idl.SonetTopology.sVtDefListHelper.read (istream);
    value.adminState = sellatix.cms.idl.Common.eAdminStateHelper.read (istream);
    value.inTopologyUpgrade = istream.read_boolean ();
    // The name comes back as a plain string, the same form write_string sends.
    value.name = istream.read_string ();
    value.serviceState = sellatix.cms.idl.Common.sServiceStateHelper.read (istream);
    value.inRoll = istream.read_boolean ();
    value.driNodeType = sellatix.cms.idl.SonetMedia.eDriNodeTypeHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.SonetTopology.sVtConnectionItem value)
  {
    // A null value fails here on value.vtConn with NullPointerException, before any member is
    // written.
    sellatix.cms.idl.SonetTopology.VtConnectionHelper.write (ostream, value.vtConn);
    ostream.write_ulong (value.objIndex);
    sellatix.cms.idl.Circuits.sCircuitIdHelper.write (ostream, value.circuitId);
    sellatix.cms.idl.SonetTopology.eConnectionTypeHelper.write (ostream, value.connectionType);
    // paths is written before activePaths. Swapping these lines would silently exchange the two
    // lists on the receiving side.
    sellatix.cms.idl.SonetTopology.sVtDefListHelper.write (ostream, value.paths);
    sellatix.cms.idl.SonetTopology.sVtDefListHelper.write (ostream, value.activePaths);
    sellatix.cms.idl.Common.eAdminStateHelper.write (ostream, value.adminState);
    ostream.write_boolean (value.inTopologyUpgrade);
    ostream.write_string (value.name);
    sellatix.cms.idl.Common.sServiceStateHelper.write (ostream, value.serviceState);
    ostream.write_boolean (value.inRoll);
    sellatix.cms.idl.SonetMedia.eDriNodeTypeHelper.write (ostream, value.driNodeType);
  }

}
