/*
 * Converts sVOA to and from the CORBA stream format and Any containers. write sends the mode
 * through eVOAControlModeHelper and then four signed longs in declaration order, and read restores
 * them in that order. type() caches a struct TypeCode whose members use the alias TypeCodes for
 * attenuation and optical power.
 */
package sellatix.cms.idl.Optics;

final public class sVOAHelper
{
  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Optics.sVOA that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // Encodes the value into a scratch stream and loads the bytes back into the Any, so the Any
    // holds an encoded copy of all five fields.
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Optics.sVOA extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The attenuation and power members carry alias TypeCodes from their helpers, while read and
      // write treat the same values as plain longs, so the bytes are identical either way.
      __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (sellatix.cms.idl.Optics.sVOAHelper.id (), "sVOA", new org.omg.CORBA.StructMember[]{
        new org.omg.CORBA.StructMember (
          "mode",
          sellatix.cms.idl.Optics.eVOAControlModeHelper.type (),
          null),
        new org.omg.CORBA.StructMember (
          "calibrationAttenuation",
          sellatix.cms.idl.Optics.tVOA_AttenuationHelper.type (),
          null),
        new org.omg.CORBA.StructMember (
          "referenceAttenuation",
          sellatix.cms.idl.Optics.tVOA_AttenuationHelper.type (),
          null),
        new org.omg.CORBA.StructMember (
          "calibrationPower",
          sellatix.cms.idl.Optics.tOpticalPowerHelper.type (),
          null),
        new org.omg.CORBA.StructMember (
          "referencePower",
          sellatix.cms.idl.Optics.tOpticalPowerHelper.type (),
          null)
      });
    }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:Optics/sVOA:1.0";
  }

  public static sellatix.cms.idl.Optics.sVOA read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Optics.sVOA value = new sellatix.cms.idl.Optics.sVOA ();
    // The mode comes first on the wire, and the four ints follow in the order
    // calibrationAttenuation, referenceAttenuation, calibrationPower, referencePower.
    value.mode = sellatix.cms.idl.Optics.eVOAControlModeHelper.read (istream);
    value.calibrationAttenuation = istream.read_long ();
    value.referenceAttenuation = istream.read_long ();
    value.calibrationPower = istream.read_long ();
    value.referencePower = istream.read_long ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Optics.sVOA value)
  {
    // Must mirror read exactly; reordering the ints would swap attenuation and power values with
    // no error raised.
    sellatix.cms.idl.Optics.eVOAControlModeHelper.write (ostream, value.mode);
    ostream.write_long (value.calibrationAttenuation);
    ostream.write_long (value.referenceAttenuation);
    ostream.write_long (value.calibrationPower);
    ostream.write_long (value.referencePower);
  }

}
