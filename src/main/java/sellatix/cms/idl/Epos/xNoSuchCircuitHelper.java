/*
 * Converts the xNoSuchCircuit exception between Java objects, CORBA streams and Any values. write
 * emits just the repository id string, and read consumes that string and hands back a new
 * exception. insert and extract route an Any through those same two methods. type() builds an
 * exception TypeCode with no members on its first call and caches it in _type for every later
 * call.
 */
package sellatix.cms.idl.Epos;


public final class xNoSuchCircuitHelper 
{

  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type () {
    if (_type == null) {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ( );
      org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [0];
      _type = orb.create_exception_tc ( id(), "xNoSuchCircuit", _members0 );
    } // if
    return _type;
  } // type



  public static void insert (org.omg.CORBA.Any any, xNoSuchCircuit that)
  {
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, that);
    // Reading the freshly written bytes back in loads the Any's value under the TypeCode set on
    // the first line.
    any.read_value (out.create_input_stream (), type ());
  } // insert



  public static xNoSuchCircuit extract (org.omg.CORBA.Any that)
  {
    return read (that.create_input_stream ());
  } // extract



  public static String id ()
  {
    return "IDL:Epos/xNoSuchCircuit:1.0";
  } // id



  public static xNoSuchCircuit read (org.omg.CORBA.portable.InputStream istream)
  {
    xNoSuchCircuit value = new xNoSuchCircuit ();
    String _id = istream.read_string ();

    if (!_id.equals (id ()))
      throw new org.omg.CORBA.MARSHAL("wrong id");


    return value;
  } // read



  public static void write (org.omg.CORBA.portable.OutputStream ostream, xNoSuchCircuit value)
  {
    ostream.write_string (id ());
  } // write

} // class xNoSuchCircuitHelper
