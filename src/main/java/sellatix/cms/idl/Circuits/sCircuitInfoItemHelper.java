/*
 * Converts sCircuitInfoItem to and from CORBA streams and Any values and builds its TypeCode. The
 * wire form is the CircuitInfo object reference, then the sCircuitInfo struct, then the
 * sCircuitId, each handled by its own helper. read, write and type() keep this order and must
 * change together.
 */
package sellatix.cms.idl.Circuits;

public final class sCircuitInfoItemHelper
{
  private static String  _id = "IDL:Circuits/sCircuitInfoItem:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Circuits.sCircuitInfoItem that)
  {
    // Setting the type, writing, and then calling read_value leaves the Any holding the value
    // together with its TypeCode.
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Circuits.sCircuitInfoItem extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The circuit member is described by an interface TypeCode built from its repository id
      // rather than one obtained from CircuitInfoHelper.
      __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (sellatix.cms.idl.Circuits.sCircuitInfoItemHelper.id (), "sCircuitInfoItem", new org.omg.CORBA.StructMember[] {
            new org.omg.CORBA.StructMember (
              "circuit",
              org.omg.CORBA.ORB.init ().create_interface_tc ("IDL:Circuits/CircuitInfo:1.0", "CircuitInfo"),
              null),
            new org.omg.CORBA.StructMember (
              "info",
              sellatix.cms.idl.Circuits.sCircuitInfoHelper.type (),
              null),
            new org.omg.CORBA.StructMember (
              "id",
              sellatix.cms.idl.Circuits.sCircuitIdHelper.type (),
              null)});
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static sellatix.cms.idl.Circuits.sCircuitInfoItem read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Circuits.sCircuitInfoItem value = new sellatix.cms.idl.Circuits.sCircuitInfoItem ();
    // Each read advances the shared stream, so changing this order would misread every field that
    // follows.
    value.circuit = sellatix.cms.idl.Circuits.CircuitInfoHelper.read (istream);
    value.info = sellatix.cms.idl.Circuits.sCircuitInfoHelper.read (istream);
    value.id = sellatix.cms.idl.Circuits.sCircuitIdHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Circuits.sCircuitInfoItem value)
  {
    // value, info and id must be non-null, since the helpers reached for info and id read their
    // fields.
    sellatix.cms.idl.Circuits.CircuitInfoHelper.write (ostream, value.circuit);
    sellatix.cms.idl.Circuits.sCircuitInfoHelper.write (ostream, value.info);
    sellatix.cms.idl.Circuits.sCircuitIdHelper.write (ostream, value.id);
  }

}
