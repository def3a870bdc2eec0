/*
 * Marshals eUdcRate values as their int code and builds the enum TypeCode on first use, with the
 * names in code order. insert writes the value into a stream from the Any and loads it back with
 * that TypeCode. extract and read decode through eUdcRate.from_int.
 */
package sellatix.cms.idl.If;

public final class eUdcRateHelper
{
  private static org.omg.CORBA.TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {  
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
      _type = orb.create_enum_tc (id (), "eUdcRate", new String[]{ "UDC_RATE_DEFAULT",
	"SERIAL_9600", "SERIAL_19200", "SERIAL_38400", "SERIAL_57600", "CLEAR_CHANNEL"});
    }
    return _type;
  } // type

  public static void insert (org.omg.CORBA.Any a, eUdcRate that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  } // insert

  public static eUdcRate extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  } // extract

  public static String id ()
  {
    return "IDL:If/eUdcRate:1.0";
  } // id

  public static eUdcRate read (org.omg.CORBA.portable.InputStream istream)
  {
    // Codes outside 0 to 5 are rejected by from_int with BAD_PARAM.
    return eUdcRate.from_int (istream.read_long ());
  } // read

  public static void write (org.omg.CORBA.portable.OutputStream ostream, eUdcRate value)
  {
    ostream.write_long (value.value ());
  } // write

} // class eUdcRateHelper
