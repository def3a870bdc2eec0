/*
 * Marshals sOchTrailConnectionItem between CORBA streams, Any values and a struct TypeCode. type()
 * builds and caches the TypeCode, and read and write walk its eight fields in the declared order.
 * The connection reference goes to OchTrailConnectionHelper, paths to sOchTrailPathDefListHelper,
 * and the circuit id, enums and service state to their helpers, while objIndex and name are
 * streamed as an unsigned long and a string. Unlike the trail ADIT item, this struct has no inUse
 * flag, so the two layouts differ after paths.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Circuits.sCircuitIdHelper;
import sellatix.cms.idl.Circuits.tCktNameHelper;
import sellatix.cms.idl.Common.eAdminStateHelper;
import sellatix.cms.idl.Common.sServiceStateHelper;

import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;

public final class sOchTrailConnectionItemHelper
{
  /**
   * Null until the first type() call builds the TypeCode; later calls reuse it.
   */
  private static TypeCode _type = null;

  
  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
    {
      // ochTrailConn gets an interface TypeCode created inline from its repository id; the member
      // order here is the wire order that read and write must follow.
      _type = ORB.init().create_struct_tc(sOchTrailConnectionItemHelper.id(),
                                          "sOchTrailConnectionItem",
                                          new StructMember[] { new StructMember("ochTrailConn",
                                                                                ORB.init().create_interface_tc("IDL:SonetTopology/OchTrailConnection:1.0", "OchTrailConnection"),
                                                                                null),
                                                               new StructMember("objIndex",
                                                                                ORB.init().get_primitive_tc(TCKind.from_int(5)),
                                                                                null),
                                                               new StructMember("circuitId",
                                                                                sCircuitIdHelper.type(),
                                                                                null),
                                                               new StructMember("connectionType",
                                                                                eConnectionTypeHelper.type(),
                                                                                null),
                                                               new StructMember("paths",
                                                                                sOchTrailPathDefListHelper.type(),
                                                                                null),
                                                               new StructMember("adminState",
                                                                                eAdminStateHelper.type(),
                                                                                null),
                                                               new StructMember("name",
                                                                                tCktNameHelper.type(),
                                                                                null),
                                                               new StructMember("serviceState",
                                                                                sServiceStateHelper.type(),
                                                                                null) });
    }
    return _type;
  }
  
  /**
   * Writes the struct into the Any's own output stream, then loads that stream back into the Any
   * together with type().
   */
  public static void insert(org.omg.CORBA.Any any, sOchTrailConnectionItem s)
  {
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, s);
    any.read_value(out.create_input_stream(), type());
  }

  /**
   * Reads without inspecting the Any's TypeCode, so the caller must know the Any holds this
   * struct.
   */
  public static sOchTrailConnectionItem extract(org.omg.CORBA.Any any)
  {
    return read(any.create_input_stream());
  }

  public static java.lang.String id()
  {
    return "IDL:SonetTopology/sOchTrailConnectionItem:1.0";
  }
    
  /**
   * adminState follows paths directly here; reading an inUse boolean in between, as the ADIT item
   * does, would misalign every later field.
   */
  public static sOchTrailConnectionItem read(org.omg.CORBA.portable.InputStream istream)
  {
    sOchTrailConnectionItem s_var = new sOchTrailConnectionItem();
    s_var.ochTrailConn = OchTrailConnectionHelper.read(istream);
    s_var.objIndex = istream.read_ulong();
    s_var.circuitId = sCircuitIdHelper.read(istream);
    s_var.connectionType = eConnectionTypeHelper.read(istream);
    s_var.paths = sOchTrailPathDefListHelper.read(istream);
    s_var.adminState = eAdminStateHelper.read(istream);
    s_var.name = istream.read_string();
    s_var.serviceState = sServiceStateHelper.read(istream);
    
    return s_var;
  }

  /**
   * The emission order defines the layout; changing it here without matching read and the TypeCode
   * breaks decoding on the other side.
   */
  public static void write(org.omg.CORBA.portable.OutputStream ostream, sOchTrailConnectionItem s)
  {
    OchTrailConnectionHelper.write(ostream, s.ochTrailConn);
    ostream.write_ulong(s.objIndex);
    sCircuitIdHelper.write(ostream, s.circuitId);
    eConnectionTypeHelper.write(ostream, s.connectionType);
    sOchTrailPathDefListHelper.write(ostream, s.paths);
    eAdminStateHelper.write(ostream, s.adminState);
    ostream.write_string(s.name);
    sServiceStateHelper.write(ostream, s.serviceState);
    
  }

}
