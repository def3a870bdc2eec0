/*
 * Marshals xVlanInUse to and from CORBA streams and Any values. The only payload is the repository
 * id string: write sends it, and read compares it with id() and throws MARSHAL on a mismatch.
 * insert and extract wrap these for Any, and type() supplies the cached exception TypeCode.
 */
package sellatix.cms.idl.Epos;


public final class xVlanInUseHelper 
{

  private static org.omg.CORBA.TypeCode _type = null;
  /**
   * Built once on the first call; later calls return the TypeCode stored in _type.
   */
  public static org.omg.CORBA.TypeCode type () {
    if (_type == null) {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ( );
      org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [0];
      _type = orb.create_exception_tc ( id(), "xVlanInUse", _members0 );
    } // if
    return _type;
  } // type



  public static void insert (org.omg.CORBA.Any any, xVlanInUse that)
  {
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, that);
    any.read_value (out.create_input_stream (), type ());
  } // insert



  public static xVlanInUse extract (org.omg.CORBA.Any that)
  {
    return read (that.create_input_stream ());
  } // extract



  public static String id ()
  {
    return "IDL:Epos/xVlanInUse:1.0";
  } // id



  public static xVlanInUse read (org.omg.CORBA.portable.InputStream istream)
  {
    xVlanInUse value = new xVlanInUse ();
    String _id = istream.read_string ();

    if (!_id.equals (id ()))
      throw new org.omg.CORBA.MARSHAL("wrong id");


    return value;
  } // read



  public static void write (org.omg.CORBA.portable.OutputStream ostream, xVlanInUse value)
  {
    ostream.write_string (id ());
  } // write

} // class xVlanInUseHelper
