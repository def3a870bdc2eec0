/*
 * Converts sCircuitOrigin to and from CORBA streams and Any values. read and write walk the twelve
 * fields in one fixed order, handing nested structs and enums to their own helpers. type()
 * describes the same members, in the same order, as a struct TypeCode. insert stores a value in an
 * Any by writing it under that TypeCode and reading it back, while extract reads the fields from
 * the Any's stream. Field order is the wire layout, so the three member lists must change
 * together.
 */
package sellatix.cms.idl.UcpCircuits;

import sellatix.cms.idl.Circuits.eCircuitSizeHelper;
import sellatix.cms.idl.Circuits.sCircuitIdHelper;
import sellatix.cms.idl.If.tIndexHelper;
import sellatix.cms.idl.Ucp.sTnaAddrHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sCircuitOriginHelper
{
  private static TypeCode _type = null;

  public static TypeCode type()
  {
    // Built once and cached. Each StructMember pairs a field name with a TypeCode, taken either
    // from a nested helper or from a primitive kind that must describe the same wire type that
    // read and write use for that field.
    if (_type == null)
      _type = ORB.init().create_struct_tc(id(), "sCircuitOrigin", new StructMember[] { new StructMember("objIndex", ORB.init().get_primitive_tc(TCKind.from_int(5)), null), new StructMember("circuitId", sCircuitIdHelper.type(), null), new StructMember("originInterface", tIndexHelper.type(), null), new StructMember("termTna", sTnaAddrHelper.type(), null), new StructMember("cktSize", eCircuitSizeHelper.type(), null), new StructMember("concatenated", ORB.init().get_primitive_tc(TCKind.from_int(8)), null), new StructMember("gPid", tGpidHelper.type(), null), new StructMember("sla", ORB.init().get_primitive_tc(TCKind.from_int(4)), null), new StructMember("label", sLabelHelper.type(), null), new StructMember("egressLabel", sEgressLabelHelper.type(), null), new StructMember("tunnelId", tTunnelIdHelper.type(), null), new StructMember("state", eCircuitStateHelper.type(), null) });

    return _type;
  }

  public static void insert(Any a, sCircuitOrigin that) {
    a.type(type());
    OutputStream out = a.create_output_stream();
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static sCircuitOrigin extract(Any a) {
    return read(a.create_input_stream());
  }

  public static String id() {
    return "IDL:UcpCircuits/sCircuitOrigin:1.0"; } 
  public static sCircuitOrigin read(InputStream istream) { sCircuitOrigin value = new sCircuitOrigin();
    // Fields are read in exactly the order write emits them. Unsigned values land in signed Java
    // types, so a ushort of 65535 becomes -1.
    value.objIndex = istream.read_ulong();
    value.circuitId = sCircuitIdHelper.read(istream);
    value.originInterface = istream.read_ulong();
    value.termTna = sTnaAddrHelper.read(istream);
    value.cktSize = eCircuitSizeHelper.read(istream);
    value.concatenated = istream.read_boolean();
    value.gPid = istream.read_ushort();
    value.sla = istream.read_ushort();
    value.label = sLabelHelper.read(istream);
    value.egressLabel = sEgressLabelHelper.read(istream);
    value.tunnelId = istream.read_ushort();
    // An unknown state code throws BAD_PARAM here, after all earlier fields have already been
    // consumed from the stream.
    value.state = eCircuitStateHelper.read(istream);

    return value;
  }

  public static void write(OutputStream ostream, sCircuitOrigin value) {
    // Write order mirrors read order; reordering either side would misalign every later field for
    // the peer.
    ostream.write_ulong(value.objIndex);
    sCircuitIdHelper.write(ostream, value.circuitId);
    ostream.write_ulong(value.originInterface);
    sTnaAddrHelper.write(ostream, value.termTna);
    eCircuitSizeHelper.write(ostream, value.cktSize);
    ostream.write_boolean(value.concatenated);
    ostream.write_ushort(value.gPid);
    ostream.write_ushort(value.sla);
    sLabelHelper.write(ostream, value.label);
    sEgressLabelHelper.write(ostream, value.egressLabel);
    ostream.write_ushort(value.tunnelId);
    eCircuitStateHelper.write(ostream, value.state);
  }
}
