/*
 * Marshals sOchTrailAditItem between CORBA streams, Any values and its struct TypeCode. type()
 * builds the TypeCode on first use and caches it. read and write walk the nine fields in the same
 * order the TypeCode lists them, handing nested values to their own helpers: the adit reference to
 * OchTrailAditHelper, the path array to sOchncPathDefListHelper, and the circuit id, enums and
 * service state to theirs. objIndex, inUse and name are streamed directly as an unsigned long, a
 * boolean and a string.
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

public final class sOchTrailAditItemHelper
{
  /**
   * Cached TypeCode; stays null until type() first runs.
   */
  private static TypeCode _type = null;

  
  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
    {
      // The adit member is described by an interface TypeCode built inline from its repository id
      // rather than through a helper call; the member order here is the wire order.
      _type = ORB.init().create_struct_tc(sOchTrailAditItemHelper.id(),
                                          "sOchTrailAditItem",
                                          new StructMember[] { new StructMember("adit",
                                                                                ORB.init().create_interface_tc("IDL:SonetTopology/OchTrailAdit:1.0", "OchTrailAdit"),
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
                                                                                sOchncPathDefListHelper.type(),
                                                                                null),
                                                               new StructMember("inUse",
                                                                                ORB.init().get_primitive_tc(TCKind.from_int(8)),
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
   * Marshals into a stream the Any creates, then reads the bytes back into the Any under type(),
   * so value and TypeCode are stored together.
   */
  public static void insert(org.omg.CORBA.Any any, sOchTrailAditItem s)
  {
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, s);
    any.read_value(out.create_input_stream(), type());
  }

  /**
   * No check that the Any holds this type; a mismatched Any is decoded as if it did.
   */
  public static sOchTrailAditItem extract(org.omg.CORBA.Any any)
  {
    return read(any.create_input_stream());
  }

  public static java.lang.String id()
  {
    return "IDL:SonetTopology/sOchTrailAditItem:1.0";
  }
    
  /**
   * Each step consumes exactly what the matching step in write produced, so the two methods must
   * change together; paths arrives as a length-prefixed array read through
   * sOchncPathDefListHelper.
   */
  public static sOchTrailAditItem read(org.omg.CORBA.portable.InputStream istream)
  {
    sOchTrailAditItem s_var = new sOchTrailAditItem();
    s_var.adit = OchTrailAditHelper.read(istream);
    s_var.objIndex = istream.read_ulong();
    s_var.circuitId = sCircuitIdHelper.read(istream);
    s_var.connectionType = eConnectionTypeHelper.read(istream);
    s_var.paths = sOchncPathDefListHelper.read(istream);
    s_var.inUse = istream.read_boolean();
    s_var.adminState = eAdminStateHelper.read(istream);
    s_var.name = istream.read_string();
    s_var.serviceState = sServiceStateHelper.read(istream);
    
    return s_var;
  }

  /**
   * The order of these writes defines the wire layout and must stay identical to read and to the
   * TypeCode member list.
   */
  public static void write(org.omg.CORBA.portable.OutputStream ostream, sOchTrailAditItem s)
  {
    OchTrailAditHelper.write(ostream, s.adit);
    // write_ulong sends the int's bits unchanged, so a negative objIndex goes out as a large
    // unsigned value.
    ostream.write_ulong(s.objIndex);
    sCircuitIdHelper.write(ostream, s.circuitId);
    eConnectionTypeHelper.write(ostream, s.connectionType);
    sOchncPathDefListHelper.write(ostream, s.paths);
    ostream.write_boolean(s.inUse);
    eAdminStateHelper.write(ostream, s.adminState);
    ostream.write_string(s.name);
    sServiceStateHelper.write(ostream, s.serviceState);
    
  }

}
