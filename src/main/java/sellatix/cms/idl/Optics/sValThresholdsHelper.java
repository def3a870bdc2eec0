/*
 * Converts sValThresholds to and from the CORBA stream format and Any containers. write sends high
 * and then low as signed longs, and read takes them back in that order. type() caches a struct
 * TypeCode whose two members use the tIntervalCounter alias.
 */
package sellatix.cms.idl.Optics;

final public class sValThresholdsHelper
{
  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Optics.sValThresholds that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // The Any is filled from the encoded bytes, not from the object, so changing the object
    // afterwards does not alter it.
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Optics.sValThresholds extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Both members use the tIntervalCounter alias TypeCode, which marshals as the same signed
      // long that read and write use directly.
      __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (sellatix.cms.idl.Optics.sValThresholdsHelper.id (), "sValThresholds", new org.omg.CORBA.StructMember[]{
        new org.omg.CORBA.StructMember (
          "high",
          sellatix.cms.idl.Optics.tIntervalCounterHelper.type (),
          null),
        new org.omg.CORBA.StructMember (
          "low",
          sellatix.cms.idl.Optics.tIntervalCounterHelper.type (),
          null)
      });
    }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:Optics/sValThresholds:1.0";
  }

  public static sellatix.cms.idl.Optics.sValThresholds read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Optics.sValThresholds value = new sellatix.cms.idl.Optics.sValThresholds ();
    // High precedes low on the wire, matching the constructor's argument order; reading in any
    // other order would swap them.
    value.high = istream.read_long ();
    value.low = istream.read_long ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Optics.sValThresholds value)
  {
    ostream.write_long (value.high);
    ostream.write_long (value.low);
  }

}
