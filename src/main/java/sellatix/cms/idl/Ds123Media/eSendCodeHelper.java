/*
 * Moves eSendCode between CORBA streams, Any containers and a cached enum TypeCode. write and read
 * encode the 0 to 6 code as a long, and insert and extract wrap them for Any.
 */
package sellatix.cms.idl.Ds123Media;

public final class eSendCodeHelper
{
  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Ds123Media.eSendCode that)
  {
    // The type must be set before the value is written and read into the Any.
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // Copies the written long back into the Any under the same TypeCode, so the Any holds the
    // value.
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Ds123Media.eSendCode extract (org.omg.CORBA.Any a)
  {
    // Decodes from the Any's own stream. If it holds a code outside 0 to 6, BAD_PARAM is thrown.
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Created once and reused. The name order must match the int codes, with NO_CODE at 0 and
      // LINE_LOOP_CODE at 6.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (id (), "eSendCode", new String[]{"NO_CODE","FEAC_LINE_LOOP_CODE","PAYLOAD_LOOP_CODE","RESET_CODE","TEST_CODE","DS1_LOOP_CODE","LINE_LOOP_CODE"});
    }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:Ds123Media/eSendCode:1.0";
  }

  public static sellatix.cms.idl.Ds123Media.eSendCode read (org.omg.CORBA.portable.InputStream istream)
  {
    return sellatix.cms.idl.Ds123Media.eSendCode.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Ds123Media.eSendCode value)
  {
    // Throws NullPointerException for a null value before the stream is touched.
    ostream.write_long (value.value ());
  }

}
