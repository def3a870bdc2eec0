/*
 * Marshals sActualOpticalLineAmplifierAttributes as the nested sActualOpticsAttributes followed by
 * three longs: compAsePower, gain and dcuLoss. read, write and the struct TypeCode from type() all
 * follow that member order. insert and extract go through read and write to fill or drain an Any,
 * and the nested helper does its own TypeCode caching and field streaming.
 */
package sellatix.cms.idl.Optics;

//Amplifier
public final class sActualOpticalLineAmplifierAttributesHelper
{
  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Optics.sActualOpticalLineAmplifierAttributes that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Optics.sActualOpticalLineAmplifierAttributes extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The member order must match the order used by read and write, because the TypeCode is how
      // an Any or a receiver learns the layout; the three int members carry alias TypeCodes from
      // tOpticalPowerHelper, tOpticalGainHelper and tInsertionLossHelper but travel as plain
      // longs.
      __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (sellatix.cms.idl.Optics.sActualOpticalLineAmplifierAttributesHelper.id (), "sActualOpticalLineAmplifierAttributes", new org.omg.CORBA.StructMember[]
        {
          new org.omg.CORBA.StructMember (
            "actualGeneral",
            sellatix.cms.idl.Optics.sActualOpticsAttributesHelper.type (),
            null),
          new org.omg.CORBA.StructMember (
            "compAsePower",
            sellatix.cms.idl.Optics.tOpticalPowerHelper.type (),
            null),
          new org.omg.CORBA.StructMember (
            "gain",
            sellatix.cms.idl.Optics.tOpticalGainHelper.type (),
            null),
          new org.omg.CORBA.StructMember (
            "dcuLoss",
            sellatix.cms.idl.Optics.tInsertionLossHelper.type (),
            null)
        });
    }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:Optics/sActualOpticalLineAmplifierAttributes:1.0";
  }

  public static sellatix.cms.idl.Optics.sActualOpticalLineAmplifierAttributes read (org.omg.CORBA.portable.InputStream istream)
  {
    // The nested struct comes first; reading a long before it would misalign every field after it.
    sellatix.cms.idl.Optics.sActualOpticalLineAmplifierAttributes value = new sellatix.cms.idl.Optics.sActualOpticalLineAmplifierAttributes ();
    value.actualGeneral = sellatix.cms.idl.Optics.sActualOpticsAttributesHelper.read (istream);
    value.compAsePower = istream.read_long ();
    value.gain = istream.read_long ();
    value.dcuLoss = istream.read_long ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Optics.sActualOpticalLineAmplifierAttributes value)
  {
    // A null actualGeneral throws NullPointerException here, because the nested write reads its
    // power field.
    sellatix.cms.idl.Optics.sActualOpticsAttributesHelper.write (ostream, value.actualGeneral);
    ostream.write_long (value.compAsePower);
    ostream.write_long (value.gain);
    ostream.write_long (value.dcuLoss);
  }

}
