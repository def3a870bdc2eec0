/*
 * Converts eIfType values to and from CORBA streams and Any containers, writing each value as its
 * int code. It describes the type with an enum TypeCode that is built on first use. insert writes
 * into a temporary stream and loads that stream into the Any, while extract and read decode
 * through eIfType.from_int.
 */
package sellatix.cms.idl.If;

public final class eIfTypeHelper
{
  private static org.omg.CORBA.TypeCode _type = null;

  /**
   * Builds the TypeCode with the singleton ORB and caches it in _type; the names must follow codes
   * 0 to 26.
   */
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {  
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
      _type = orb.create_enum_tc (id (), "eIfType", new String[]{ "ETHERNET", 
	 "DS1", "DS3", "ATM", "AAL5", "SONET_LINE", "SONET_PATH", "SONET_VT", 
	 "DS0", "DS0_BUNDLE", "PPP", "ANALOG_VIDEO", "E1", "E3", "DS3I", 
	 "E4", "DWDM_CLIENT_LINE", "DWDM_TRUNK_LINE", "OTS", "AOTS", "OMS", 
	 "OCH", "FC", "GFP_LINE", "ESCON", "PASS_THRU", "OCH_TERM"});
    }
    return _type;
  } // type

  public static void insert (org.omg.CORBA.Any a, eIfType that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  } // insert

  public static eIfType extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  } // extract

  public static String id ()
  {
    return "IDL:If/eIfType:1.0";
  } // id

  public static eIfType read (org.omg.CORBA.portable.InputStream istream)
  {
    // Reads a 32-bit long; from_int rejects codes outside 0 to 26 with BAD_PARAM.
    return eIfType.from_int (istream.read_long ());
  } // read

  public static void write (org.omg.CORBA.portable.OutputStream ostream, eIfType value)
  {
    ostream.write_long (value.value ());
  } // write

} // class eIfTypeHelper
