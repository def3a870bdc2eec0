/*
 * Converts sVtThresholds to and from CORBA streams and Any values under the repository id in _id.
 * read and write move the six fields as 32-bit longs in one fixed order: es, ses, cv, uas, fc,
 * bbe. That order must stay the same as the member order in type(). insert and extract route
 * through read and write.
 */
package sellatix.cms.idl.SonetMedia;

public final class sVtThresholdsHelper
{
  private static String  _id = "IDL:SonetMedia/sVtThresholds:1.0";

  public static void insert (org.omg.CORBA.Any a, sVtThresholds that)
  {
    // insert writes the struct into the Any's own output stream, then read_value loads those bytes
    // back into the Any, tagged with the same TypeCode.
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sVtThresholds extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    // Built once on the first call and then cached; each of the six members uses the
    // interval-counter TypeCode.
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (sVtThresholdsHelper.id (), "sVtThresholds", new org.omg.CORBA.StructMember[]{new org.omg.CORBA.StructMember("es", sellatix.cms.idl.Common.tIntervalCounterHelper.type(), null), new org.omg.CORBA.StructMember("ses", sellatix.cms.idl.Common.tIntervalCounterHelper.type(), null), new org.omg.CORBA.StructMember("cv", sellatix.cms.idl.Common.tIntervalCounterHelper.type(), null), new org.omg.CORBA.StructMember("uas", sellatix.cms.idl.Common.tIntervalCounterHelper.type(), null), new org.omg.CORBA.StructMember("fc", sellatix.cms.idl.Common.tIntervalCounterHelper.type(), null), new org.omg.CORBA.StructMember("bbe", sellatix.cms.idl.Common.tIntervalCounterHelper.type(), null)});
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static sVtThresholds read (org.omg.CORBA.portable.InputStream istream)
  {
    sVtThresholds value = new sVtThresholds ();
    value.es = istream.read_long ();
    value.ses = istream.read_long ();
    value.cv = istream.read_long ();
    value.uas = istream.read_long ();
    value.fc = istream.read_long ();
    value.bbe = istream.read_long ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sVtThresholds value)
  {
    // value is dereferenced without a check, so passing null fails with a NullPointerException
    // before anything is written.
    ostream.write_long (value.es);
    ostream.write_long (value.ses);
    ostream.write_long (value.cv);
    ostream.write_long (value.uas);
    ostream.write_long (value.fc);
    ostream.write_long (value.bbe);
  }

}
