/*
 * Marshals eCircuitType as a single CORBA long carrying its code: read decodes it through
 * eCircuitType.from_int, and write emits value(). insert and extract wrap an Any around the same
 * pair. type caches the enum TypeCode built from the repository id and the ordered member names.
 */
package sellatix.cms.idl.Circuits;

public final class eCircuitTypeHelper
{
  private static String  _id = "IDL:Circuits/eCircuitType:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Circuits.eCircuitType that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // Reading the written bytes back in with the TypeCode is the step that actually stores the
    // value in the Any.
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Circuits.eCircuitType extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (sellatix.cms.idl.Circuits.eCircuitTypeHelper.id (), "eCircuitType", new String[] { "ETHERNET", "STS_CIRCUIT", "VT_CIRCUIT", "VT_TUNNEL", "VC_HO_PATH_CIRCUIT", "VC_LO_PATH_CIRCUIT", "VC_LO_PATH_TUNNEL", "VT_AGGREGATION", "VC_LO_PATH_AGGREGATION", "OCHNC_CIRCUIT", "OCH_TRAIL_CIRCUIT", "OCH_TRAIL_TUNNEL", "STS_VCAT_CIRCUIT", "VT_VCAT_CIRCUIT", "VC_HO_PATH_VCAT_CIRCUIT", "VC_LO_PATH_VCAT_CIRCUIT"} );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static sellatix.cms.idl.Circuits.eCircuitType read (org.omg.CORBA.portable.InputStream istream)
  {
    // An incoming long outside 0..15 surfaces as BAD_PARAM from from_int.
    return sellatix.cms.idl.Circuits.eCircuitType.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Circuits.eCircuitType value)
  {
    ostream.write_long (value.value ());
  }

}
