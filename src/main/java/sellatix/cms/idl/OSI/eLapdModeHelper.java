/*
 * Converts eLapdMode to and from CORBA streams and Any values, writing each constant as its 32-bit
 * integer code, and builds the enum TypeCode the first time it is needed.
 */
package sellatix.cms.idl.OSI;

// Whether the LAPD link is in user mode or network mode.
public final class eLapdModeHelper
{
  private static String  _id = "IDL:OSI/eLapdMode:1.0";

  public static void insert (org.omg.CORBA.Any a, eLapdMode that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // The value is written to a scratch stream and read back, which places it in the Any together
    // with its TypeCode.
    a.read_value (out.create_input_stream (), type ());
  }

  public static eLapdMode extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (sellatix.cms.idl.OSI.eLapdModeHelper.id (), "eLapdMode", new String[] { "LAPD_MODE_NETWORK", "LAPD_MODE_USER" });
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static eLapdMode read (org.omg.CORBA.portable.InputStream istream)
  {
    // An unknown code, such as 2, makes from_int throw BAD_PARAM.
    return eLapdMode.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, eLapdMode value)
  {
    ostream.write_long (value.value ());
  }

}
