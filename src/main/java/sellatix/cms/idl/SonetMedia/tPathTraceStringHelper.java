/*
 * Marshals tPathTraceString, an alias for a string bounded to 62 characters, as a plain CORBA
 * string; only the TypeCode carries the alias name and the bound.
 */
package sellatix.cms.idl.SonetMedia;

public final class tPathTraceStringHelper
{
  private static String  _id = "IDL:SonetMedia/tPathTraceString:1.0";

  public static void insert (org.omg.CORBA.Any a, String that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static String extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Built on first use and cached; the 62 bound is part of the string TypeCode, while read and
      // write hand the text straight to read_string and write_string.
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (tPathTraceStringHelper.id (), "tPathTraceString", org.omg.CORBA.ORB.init ().create_string_tc (62));
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static String read (org.omg.CORBA.portable.InputStream istream)
  {
    String value = null;
    value = istream.read_string ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, String value)
  {
    ostream.write_string (value);
  }

}
