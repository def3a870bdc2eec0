/*
 * Carries eLineCoding over CORBA as a long containing its code. write and read do the stream work,
 * insert and extract adapt them to Any, and type() supplies a cached enum TypeCode.
 */
package sellatix.cms.idl.SonetMedia;


/**
 * Line coding
 */
public final class eLineCodingHelper
{

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.SonetMedia.eLineCoding that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.SonetMedia.eLineCoding extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The names are listed by code, B3ZS at index 0 through RZ at index 3, so reordering them
      // would attach the wrong names to the codes in the TypeCode.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (sellatix.cms.idl.SonetMedia.eLineCodingHelper.id (), "eLineCoding", new String[] { "B3ZS", "CMI", "NRZ", "RZ"} );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:SonetMedia/eLineCoding:1.0";
  }

  public static sellatix.cms.idl.SonetMedia.eLineCoding read (org.omg.CORBA.portable.InputStream istream)
  {
    return sellatix.cms.idl.SonetMedia.eLineCoding.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.SonetMedia.eLineCoding value)
  {
    // A null value throws NullPointerException here.
    ostream.write_long (value.value ());
  }

}
