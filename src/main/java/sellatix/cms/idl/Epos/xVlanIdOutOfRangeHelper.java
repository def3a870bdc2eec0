/*
 * Serializes xVlanIdOutOfRange as the single repository id string, with no range data or other
 * fields. read checks that string and write produces it, and insert and extract connect these
 * methods to Any values. type() caches a member-less exception TypeCode after building it on first
 * use.
 */
package sellatix.cms.idl.Epos;


public final class xVlanIdOutOfRangeHelper 
{

  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type () {
    if (_type == null) {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ( );
      org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [0];
      _type = orb.create_exception_tc ( id(), "xVlanIdOutOfRange", _members0 );
    } // if
    return _type;
  } // type



  public static void insert (org.omg.CORBA.Any any, xVlanIdOutOfRange that)
  {
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, that);
    any.read_value (out.create_input_stream (), type ());
  } // insert



  public static xVlanIdOutOfRange extract (org.omg.CORBA.Any that)
  {
    return read (that.create_input_stream ());
  } // extract



  public static String id ()
  {
    return "IDL:Epos/xVlanIdOutOfRange:1.0";
  } // id



  public static xVlanIdOutOfRange read (org.omg.CORBA.portable.InputStream istream)
  {
    xVlanIdOutOfRange value = new xVlanIdOutOfRange ();
    String _id = istream.read_string ();

    // For example, reading the id of a different exception here throws MARSHAL("wrong id"); only
    // an exact match returns.
    if (!_id.equals (id ()))
      throw new org.omg.CORBA.MARSHAL("wrong id");


    return value;
  } // read



  public static void write (org.omg.CORBA.portable.OutputStream ostream, xVlanIdOutOfRange value)
  {
    ostream.write_string (id ());
  } // write

} // class xVlanIdOutOfRangeHelper
