/*
 * Marshals sStsConnectionItem values for CORBA streams and Any containers. write emits all fifteen
 * members in declaration order. It uses direct stream calls for the index, the width, the two
 * flags and the name, and it delegates references, enums, nested structs and the three arrays to
 * their helpers. read rebuilds an item in exactly that order, and type caches a struct TypeCode
 * that lists the members in the same order. Adding or moving a field therefore means changing all
 * three places together.
 */
package sellatix.cms.idl.SonetTopology;

final public class sStsConnectionItemHelper
{
  public static void insert(org.omg.CORBA.Any a, sellatix.cms.idl.SonetTopology.sStsConnectionItem that)
  {
    // The TypeCode is set first, then the item is written and read back into the Any, which leaves
    // the Any holding the marshalled item under a matching type.
    a.type(type());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write (out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static sellatix.cms.idl.SonetTopology.sStsConnectionItem extract(org.omg.CORBA.Any a)
  {
    return read(a.create_input_stream());
  }

  /**
   * Null until type() first runs; after that, every call shares the TypeCode built at that point.
   */
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
    {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
      // The entries must follow the order in which read and write stream the members. An Any
      // described by a TypeCode that disagrees with the byte layout would be decoded into the
      // wrong members.
      _type = orb.create_struct_tc(id(), "sStsConnectionItem", 
        new org.omg.CORBA.StructMember[]
        {
          new org.omg.CORBA.StructMember("stsConn", orb.create_interface_tc("IDL:SonetTopology/StsConnection:1.0", "StsConnection"), null), 
          new org.omg.CORBA.StructMember("objIndex", orb.get_primitive_tc(org.omg.CORBA.TCKind.from_int(5)), null), 
          new org.omg.CORBA.StructMember("circuitId", sellatix.cms.idl.Circuits.sCircuitIdHelper.type(), null), 
          new org.omg.CORBA.StructMember("pathWidth", sellatix.cms.idl.SonetMedia.tStsPathWidthHelper.type(), null), 
          new org.omg.CORBA.StructMember("connectionType", sellatix.cms.idl.SonetTopology.eConnectionTypeHelper.type(), null), 
          new org.omg.CORBA.StructMember("intendedType", sellatix.cms.idl.SonetTopology.eConnectionTypeHelper.type(), null), 
          new org.omg.CORBA.StructMember("paths", sellatix.cms.idl.SonetMedia.sStsPathDefListHelper.type(), null), 
          new org.omg.CORBA.StructMember("activePaths", sellatix.cms.idl.SonetMedia.sStsPathDefListHelper.type(), null), 
          new org.omg.CORBA.StructMember("bridgePortAssociations", sellatix.cms.idl.SonetTopology.sBridgePortAssociationListHelper.type(), null), 
          new org.omg.CORBA.StructMember("adminState", sellatix.cms.idl.Common.eAdminStateHelper.type(), null), 
          new org.omg.CORBA.StructMember("inRoll", orb.get_primitive_tc(org.omg.CORBA.TCKind.from_int(8)), null), 
          new org.omg.CORBA.StructMember("inTopologyUpgrade", orb.get_primitive_tc(org.omg.CORBA.TCKind.from_int(8)), null),
          new org.omg.CORBA.StructMember("name", sellatix.cms.idl.Circuits.tCktNameHelper.type(), null),
          new org.omg.CORBA.StructMember("serviceState", sellatix.cms.idl.Common.sServiceStateHelper.type(), null),
          new org.omg.CORBA.StructMember("driNodeType", sellatix.cms.idl.SonetMedia.eDriNodeTypeHelper.type(), null)
        });
    }
    return _type;
  }

  public static String id()
  {
    return "IDL:SonetTopology/sStsConnectionItem:1.0";
  }

  public static sellatix.cms.idl.SonetTopology.sStsConnectionItem read(org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.SonetTopology.sStsConnectionItem value = new sellatix.cms.idl.SonetTopology.sStsConnectionItem();
    value.stsConn = sellatix.cms.idl.SonetTopology.StsConnectionHelper.read(istream);
    // objIndex and pathWidth arrive as unsigned values but are stored in a Java int and short, so
    // large values read back negative; write sends the same bits back unchanged.
    value.objIndex = istream.read_ulong();
    value.circuitId = sellatix.cms.idl.Circuits.sCircuitIdHelper.read(istream);
    value.pathWidth = istream.read_ushort();
    value.connectionType = sellatix.cms.idl.SonetTopology.eConnectionTypeHelper.read(istream);
    value.intendedType = sellatix.cms.idl.SonetTopology.eConnectionTypeHelper.read(istream);
    // paths and activePaths use the same list helper, so each one is read as its own
    // length-prefixed sequence, one after the other.
    value.paths = sellatix.cms.idl.SonetMedia.sStsPathDefListHelper.read(istream);
    value.activePaths = sellatix.cms.idl.SonetMedia.sStsPathDefListHelper.read(istream);
    value.bridgePortAssociations = sellatix.cms.idl.SonetTopology.sBridgePortAssociationListHelper.read(istream);
    value.adminState = sellatix.cms.idl.Common.eAdminStateHelper.read(istream);
    value.inRoll = istream.read_boolean();
    value.inTopologyUpgrade = istream.read_boolean();
    value.name = istream.read_string();
    value.serviceState = sellatix.cms.idl.Common.sServiceStateHelper.read(istream);
    value.driNodeType = sellatix.cms.idl.SonetMedia.eDriNodeTypeHelper.read(istream);
    return value;
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.SonetTopology.sStsConnectionItem value)
  {
    // Members go out in the same order read consumes them. If any helper or stream call fails on a
    // field, ostream is left holding the members written up to that point.
    sellatix.cms.idl.SonetTopology.StsConnectionHelper.write(ostream, value.stsConn);
    ostream.write_ulong(value.objIndex);
    sellatix.cms.idl.Circuits.sCircuitIdHelper.write(ostream, value.circuitId);
    ostream.write_ushort(value.pathWidth);
    sellatix.cms.idl.SonetTopology.eConnectionTypeHelper.write(ostream, value.connectionType);
    sellatix.cms.idl.SonetTopology.eConnectionTypeHelper.write(ostream, value.intendedType);
    sellatix.cms.idl.SonetMedia.sStsPathDefListHelper.write(ostream, value.paths);
    sellatix.cms.idl.SonetMedia.sStsPathDefListHelper.write(ostream, value.activePaths);
    sellatix.cms.idl.SonetTopology.sBridgePortAssociationListHelper.write(ostream, value.bridgePortAssociations);
    sellatix.cms.idl.Common.eAdminStateHelper.write(ostream, value.adminState);
    ostream.write_boolean(value.inRoll);
    ostream.write_boolean(value.inTopologyUpgrade);
    ostream.write_string(value.name);
    sellatix.cms.idl.Common.sServiceStateHelper.write(ostream, value.serviceState);
    sellatix.cms.idl.SonetMedia.eDriNodeTypeHelper.write(ostream, value.driNodeType);
  }

}
