/*
 * Marshals eOperStatus values as their int code and lazily builds an enum TypeCode listing the
 * seven states in code order. insert writes the value into a stream from the Any and then loads it
 * back with that TypeCode. extract and read decode through eOperStatus.from_int.
 */
package sellatix.cms.idl.If;

public final class eOperStatusHelper
{
  private static org.omg.CORBA.TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {  
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
      _type = orb.create_enum_tc (id (), "eOperStatus", new String[]{ "OPER_UP", 
	"OPER_DOWN", "OPER_TESTING", "OPER_UNKNOWN", "OPER_DORMANT", "OPER_NOT_PRESENT", 
	"OPER_LOWER_LAYER_DOWN"});
    }
    return _type;
  } // type

  public static void insert (org.omg.CORBA.Any a, eOperStatus that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  } // insert

  public static eOperStatus extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  } // extract

  public static String id ()
  {
    return "IDL:If/eOperStatus:1.0";
  } // id

  public static eOperStatus read (org.omg.CORBA.portable.InputStream istream)
  {
    // A code outside 0 to 6 makes from_int throw BAD_PARAM here.
    return eOperStatus.from_int (istream.read_long ());
  } // read

  public static void write (org.omg.CORBA.portable.OutputStream ostream, eOperStatus value)
  {
    ostream.write_long (value.value ());
  } // write

} // class eOperStatusHelper
