/*
 * Marshals sActualOpticsAttributes as two longs, power and addPower, followed by laserStatus,
 * awgStatus and heaterStatus through eLaserStatusHelper, eAWGStatusHelper and eHeaterStatusHelper.
 * type() describes the same five members in the same order. insert and extract reuse write and
 * read to move the struct into and out of an Any. sActualOpticalLineAmplifierAttributesHelper
 * calls this helper for its nested actualGeneral member.
 */
package sellatix.cms.idl.Optics;

// /Optic Interface
public final class sActualOpticsAttributesHelper
{
  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Optics.sActualOpticsAttributes that)
  {
    // Setting the TypeCode before read_value keeps the Any's type and its stored bytes describing
    // the same struct.
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Optics.sActualOpticsAttributes extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Both power members use the tOpticalPowerHelper alias TypeCode while being streamed as
      // plain longs, and the member order here matches read and write.
      __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (sellatix.cms.idl.Optics.sActualOpticsAttributesHelper.id (), "sActualOpticsAttributes", new org.omg.CORBA.StructMember[]
        {
          new org.omg.CORBA.StructMember (
            "power",
            sellatix.cms.idl.Optics.tOpticalPowerHelper.type (),
            null),
          new org.omg.CORBA.StructMember (
            "addPower",
            sellatix.cms.idl.Optics.tOpticalPowerHelper.type (),
            null),
          new org.omg.CORBA.StructMember (
            "laserStatus",
            sellatix.cms.idl.Optics.eLaserStatusHelper.type (),
            null),
          new org.omg.CORBA.StructMember (
            "awgStatus",
            sellatix.cms.idl.Optics.eAWGStatusHelper.type (),
            null),
          new org.omg.CORBA.StructMember (
            "heaterStatus",
            sellatix.cms.idl.Optics.eHeaterStatusHelper.type (),
            null)
        });
    }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:Optics/sActualOpticsAttributes:1.0";
  }

  public static sellatix.cms.idl.Optics.sActualOpticsAttributes read (org.omg.CORBA.portable.InputStream istream)
  {
    // These reads mirror the order in write exactly; the stream carries no field names, so
    // swapping two reads would silently put values into the wrong fields.
    sellatix.cms.idl.Optics.sActualOpticsAttributes value = new sellatix.cms.idl.Optics.sActualOpticsAttributes ();
    value.power = istream.read_long ();
    value.addPower = istream.read_long ();
    value.laserStatus = sellatix.cms.idl.Optics.eLaserStatusHelper.read (istream);
    value.awgStatus = sellatix.cms.idl.Optics.eAWGStatusHelper.read (istream);
    value.heaterStatus = sellatix.cms.idl.Optics.eHeaterStatusHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Optics.sActualOpticsAttributes value)
  {
    // value is used directly, so a null struct throws NullPointerException before anything is
    // written.
    ostream.write_long (value.power);
    ostream.write_long (value.addPower);
    sellatix.cms.idl.Optics.eLaserStatusHelper.write (ostream, value.laserStatus);
    sellatix.cms.idl.Optics.eAWGStatusHelper.write (ostream, value.awgStatus);
    sellatix.cms.idl.Optics.eHeaterStatusHelper.write (ostream, value.heaterStatus);
  }

}
