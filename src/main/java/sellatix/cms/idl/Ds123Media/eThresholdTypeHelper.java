/*
 * Moves eThresholdType through CORBA streams and Any containers. write and read carry the 0 or 1
 * code as a 32-bit long, insert and extract wrap them, and the enum TypeCode is cached after it is
 * first built.
 */
package sellatix.cms.idl.Ds123Media;

public final class eThresholdTypeHelper
{
  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Ds123Media.eThresholdType that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // Loads the written code back into the Any with the matching TypeCode, so extract can read it
    // later.
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Ds123Media.eThresholdType extract (org.omg.CORBA.Any a)
  {
    // If the Any holds a code other than 0 or 1, BAD_PARAM is thrown.
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Created once and reused. THRESHOLD_15_MIN must stay first and THRESHOLD_1_DAY second to
      // match their codes.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (id (), "eThresholdType", new String[]{"THRESHOLD_15_MIN","THRESHOLD_1_DAY"});
    }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:Ds123Media/eThresholdType:1.0";
  }

  public static sellatix.cms.idl.Ds123Media.eThresholdType read (org.omg.CORBA.portable.InputStream istream)
  {
    return sellatix.cms.idl.Ds123Media.eThresholdType.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Ds123Media.eThresholdType value)
  {
    // A null value throws NullPointerException before writing.
    ostream.write_long (value.value ());
  }

}
