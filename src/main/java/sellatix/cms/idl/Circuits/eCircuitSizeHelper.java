/*
 * Converts eCircuitSize values to and from CORBA streams and Any containers, always as a single
 * long holding the size's code. read and write are the primitives, and insert and extract route an
 * Any through them. type supplies the enum TypeCode both for the Any and for the Holder.
 */
package sellatix.cms.idl.Circuits;

public final class eCircuitSizeHelper
{
  private static String  _id = "IDL:Circuits/eCircuitSize:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Circuits.eCircuitSize that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // Feeds the freshly written bytes back into the Any together with the TypeCode, which is what
    // leaves the Any holding the value.
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Circuits.eCircuitSize extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Built once, on the first call, with the singleton ORB and then cached. The names must stay
      // in code order, so "SIZE_NULL" sits at index 29 to match _SIZE_NULL.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (sellatix.cms.idl.Circuits.eCircuitSizeHelper.id (), "eCircuitSize", new String[] { "SIZE_VT_1_5", "SIZE_STS_1", "SIZE_STS_3C", "SIZE_STS_6C", "SIZE_STS_12C", "SIZE_STS_48C", "SIZE_STS_192C", "SIZE_STS_9C", "SIZE_STS_24C", "SIZE_VC_11", "SIZE_VC_12", "SIZE_VC_3", "SIZE_VC_4", "SIZE_VC_4_2C", "SIZE_VC_4_3C", "SIZE_VC_4_4C", "SIZE_VC_4_8C", "SIZE_VC_4_16C", "SIZE_VC_4_64C", "SIZE_OCHNC_NOSPEC", "SIZE_OCHNC_MULTI", "SIZE_OCHNC_2_5_NOFEC", "SIZE_OCHNC_2_5_FEC", "SIZE_OCHNC_10_NOFEC", "SIZE_OCHNC_10_FEC", "SIZE_STS_36C", "SIZE_VC_4_12C", "SIZE_STS_18C", "SIZE_VC_4_6C", "SIZE_NULL", "SIZE_VT_2", "SIZE_OCH_TRAIL"} );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static sellatix.cms.idl.Circuits.eCircuitSize read (org.omg.CORBA.portable.InputStream istream)
  {
    // An incoming long outside 0..31 surfaces here as BAD_PARAM from from_int.
    return sellatix.cms.idl.Circuits.eCircuitSize.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Circuits.eCircuitSize value)
  {
    ostream.write_long (value.value ());
  }

}
