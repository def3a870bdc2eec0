/*
 * Handles eSignalMode on CORBA streams and in Any containers. The value travels as its 0 to 4 code
 * in a 32-bit long, and the enum TypeCode is built once and cached.
 */
package sellatix.cms.idl.Ds123Media;

// signal modes
public final class eSignalModeHelper
{
  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Ds123Media.eSignalMode that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // Reads the written code back into the Any with the TypeCode, which completes the insert.
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Ds123Media.eSignalMode extract (org.omg.CORBA.Any a)
  {
    // The Any's stream must hold a valid code, otherwise from_int throws BAD_PARAM.
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Built on first use and then cached. The names must stay in code order, because CORBA
      // matches an enum by its position.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (id (), "eSignalMode", new String[]{"NO_SIGNALING","ROBBED_BIT_SIGNALING","BIT_ORIENTED_SIGNALING","MESSAGE_ORIENTED_SIGNALING","SIGNALMODE_NOT_APPLICABLE"});
    }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:Ds123Media/eSignalMode:1.0";
  }

  public static sellatix.cms.idl.Ds123Media.eSignalMode read (org.omg.CORBA.portable.InputStream istream)
  {
    return sellatix.cms.idl.Ds123Media.eSignalMode.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Ds123Media.eSignalMode value)
  {
    // A null value throws NullPointerException here.
    ostream.write_long (value.value ());
  }

}
