/*
 * Marshals eLoopback values as their int code and builds the enum TypeCode once, naming the six
 * modes in code order. insert fills an Any by writing to its output stream and reading that stream
 * back with the TypeCode. extract and read decode through eLoopback.from_int.
 */
package sellatix.cms.idl.If;

public final class eLoopbackHelper
{
  private static org.omg.CORBA.TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {  
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
      _type = orb.create_enum_tc (id (), "eLoopback", new String[]{ "NO_LOOPBACK",
	"INWARD_LOOPBACK", "LINE_LOOPBACK", "PAYLOAD_LOOPBACK", "XC_LOOPBACK",
	"FE_LINE_LOOPBACK"});
    }
    return _type;
  } // type

  public static void insert (org.omg.CORBA.Any a, eLoopback that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  } // insert

  public static eLoopback extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  } // extract

  public static String id ()
  {
    return "IDL:If/eLoopback:1.0";
  } // id

  public static eLoopback read (org.omg.CORBA.portable.InputStream istream)
  {
    // A code of 6 or more, or a negative code, is rejected by from_int with BAD_PARAM.
    return eLoopback.from_int (istream.read_long ());
  } // read

  public static void write (org.omg.CORBA.portable.OutputStream ostream, eLoopback value)
  {
    ostream.write_long (value.value ());
  } // write

} // class eLoopbackHelper
