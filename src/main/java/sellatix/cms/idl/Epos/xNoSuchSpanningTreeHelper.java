/*
 * Marshals xNoSuchSpanningTree for CORBA, with a wire form of a single string: the repository id
 * returned by id(). write emits that string, and read takes it back and compares it. insert and
 * extract wrap the same pair around an Any. The exception TypeCode, with zero members, is built
 * lazily on the first type() call and kept in _type.
 */
package sellatix.cms.idl.Epos;


public final class xNoSuchSpanningTreeHelper 
{

  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type () {
    if (_type == null) {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ( );
      org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [0];
      _type = orb.create_exception_tc ( id(), "xNoSuchSpanningTree", _members0 );
    } // if
    return _type;
  } // type



  public static void insert (org.omg.CORBA.Any any, xNoSuchSpanningTree that)
  {
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, that);
    any.read_value (out.create_input_stream (), type ());
  } // insert



  public static xNoSuchSpanningTree extract (org.omg.CORBA.Any that)
  {
    return read (that.create_input_stream ());
  } // extract



  public static String id ()
  {
    return "IDL:Epos/xNoSuchSpanningTree:1.0";
  } // id



  public static xNoSuchSpanningTree read (org.omg.CORBA.portable.InputStream istream)
  {
    xNoSuchSpanningTree value = new xNoSuchSpanningTree ();
    String _id = istream.read_string ();

    // Any other string, such as another exception's id, aborts with MARSHAL; a match yields the
    // empty exception created above.
    if (!_id.equals (id ()))
      throw new org.omg.CORBA.MARSHAL("wrong id");


    return value;
  } // read



  public static void write (org.omg.CORBA.portable.OutputStream ostream, xNoSuchSpanningTree value)
  {
    ostream.write_string (id ());
  } // write

} // class xNoSuchSpanningTreeHelper
