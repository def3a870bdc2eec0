/*
 * Converts sOpticsAlmThresholds to and from the CORBA stream format and Any containers. write
 * emits ifIndex as an unsigned long, then the three sAlarmThresholds in declaration order, and
 * read consumes them in that same order. type() builds a struct TypeCode whose members follow that
 * order, and insert and extract work through write and read.
 */
package sellatix.cms.idl.Optics;

final public class sOpticsAlmThresholdsHelper
{
  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Optics.sOpticsAlmThresholds that)
  {
    // Sets the TypeCode first, encodes the value into a scratch stream, then loads those bytes
    // into the Any with read_value, so the Any holds the encoded fields rather than the object
    // reference.
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Optics.sOpticsAlmThresholds extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  /**
   * Built on the first call to type() and reused by every later call.
   */
  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (sellatix.cms.idl.Optics.sOpticsAlmThresholdsHelper.id (), "sOpticsAlmThresholds", new org.omg.CORBA.StructMember[]{
        new org.omg.CORBA.StructMember (
          "ifIndex",
          sellatix.cms.idl.If.tIndexHelper.type (),
          null),
        new org.omg.CORBA.StructMember (
          "opticalPowerAlmTh",
          sellatix.cms.idl.Optics.sAlarmThresholdsHelper.type (),
          null),
        new org.omg.CORBA.StructMember (
          "voaAlmTh",
          sellatix.cms.idl.Optics.sAlarmThresholdsHelper.type (),
          null),
        new org.omg.CORBA.StructMember (
          "gainAlmTh",
          sellatix.cms.idl.Optics.sAlarmThresholdsHelper.type (),
          null)
      });
    }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:Optics/sOpticsAlmThresholds:1.0";
  }

  public static sellatix.cms.idl.Optics.sOpticsAlmThresholds read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Optics.sOpticsAlmThresholds value = new sellatix.cms.idl.Optics.sOpticsAlmThresholds ();
    // read_ulong returns a Java int, so a value above 2147483647 on the wire arrives negative; for
    // example, 4294967295 reads as -1.
    value.ifIndex = istream.read_ulong ();
    value.opticalPowerAlmTh = sellatix.cms.idl.Optics.sAlarmThresholdsHelper.read (istream);
    value.voaAlmTh = sellatix.cms.idl.Optics.sAlarmThresholdsHelper.read (istream);
    value.gainAlmTh = sellatix.cms.idl.Optics.sAlarmThresholdsHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Optics.sOpticsAlmThresholds value)
  {
    // This order must match read and the StructMember list; moving one field would shift every
    // later field in the stream.
    ostream.write_ulong (value.ifIndex);
    sellatix.cms.idl.Optics.sAlarmThresholdsHelper.write (ostream, value.opticalPowerAlmTh);
    sellatix.cms.idl.Optics.sAlarmThresholdsHelper.write (ostream, value.voaAlmTh);
    sellatix.cms.idl.Optics.sAlarmThresholdsHelper.write (ostream, value.gainAlmTh);
  }

}
