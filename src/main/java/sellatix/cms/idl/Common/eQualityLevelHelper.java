/*
 * Marshals eQualityLevel between CORBA streams and Any values. write puts value() on the stream as
 * a 32-bit CORBA long, read takes a long and resolves it with from_int, and insert and extract
 * wrap those two for Any. type() builds the enum TypeCode once and caches it in a static field.
 */
package sellatix.cms.idl.Common;

public final class eQualityLevelHelper
{
  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Common.eQualityLevel that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // Reading the just-written bytes back with read_value is what stores the value inside the Any,
    // together with its TypeCode.
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Common.eQualityLevel extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (sellatix.cms.idl.Common.eQualityLevelHelper.id (), "eQualityLevel", new String[] { "PRS", "STU", "ST2", "TNC", "ST3E", "ST3", "SMC", "ST4", "DUS", "RES", "G811", "STU_SDH", "G812T", "G812L", "SETS", "DUS_SDH", "RES_SDH" } );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:Common/eQualityLevel:1.0";
  }

  public static sellatix.cms.idl.Common.eQualityLevel read (org.omg.CORBA.portable.InputStream istream)
  {
    return sellatix.cms.idl.Common.eQualityLevel.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Common.eQualityLevel value)
  {
    ostream.write_long (value.value ());
  }

}
