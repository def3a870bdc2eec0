/*
 * Converts sOpticsTCAThresholds to and from the CORBA stream format and Any containers. write
 * sends ifIndex as an unsigned long and then delegates the thresholds to sValThresholdsHelper, and
 * read mirrors that order. type() caches a two-member struct TypeCode that insert attaches to the
 * Any.
 */
package sellatix.cms.idl.Optics;

final public class sOpticsTCAThresholdsHelper
{
  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Optics.sOpticsTCAThresholds that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // Encodes into a scratch stream and reads the bytes back into the Any, which then holds its
    // own encoded copy of both fields.
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Optics.sOpticsTCAThresholds extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  /**
   * Stays null until the first type() call and is reused afterwards.
   */
  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (sellatix.cms.idl.Optics.sOpticsTCAThresholdsHelper.id (), "sOpticsTCAThresholds", new org.omg.CORBA.StructMember[]{
        new org.omg.CORBA.StructMember (
          "ifIndex",
          sellatix.cms.idl.If.tIndexHelper.type (),
          null),
        new org.omg.CORBA.StructMember (
          "opticalPowerPMTh",
          sellatix.cms.idl.Optics.sValThresholdsHelper.type (),
          null)
      });
    }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:Optics/sOpticsTCAThresholds:1.0";
  }

  public static sellatix.cms.idl.Optics.sOpticsTCAThresholds read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Optics.sOpticsTCAThresholds value = new sellatix.cms.idl.Optics.sOpticsTCAThresholds ();
    // Stored in a signed Java int, so an unsigned value of 4294967295 on the wire reads as -1.
    value.ifIndex = istream.read_ulong ();
    value.opticalPowerPMTh = sellatix.cms.idl.Optics.sValThresholdsHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Optics.sOpticsTCAThresholds value)
  {
    // Field order here, in read and in the StructMember list must agree, or opticalPowerPMTh is
    // decoded from the wrong bytes.
    ostream.write_ulong (value.ifIndex);
    sellatix.cms.idl.Optics.sValThresholdsHelper.write (ostream, value.opticalPowerPMTh);
  }

}
