/*
 * Moves xVlanSpanningTreeViolation between Java, CORBA streams and Any values. The encoded form is
 * one string, the repository id. write emits it, and read requires an exact match with id() before
 * returning a new exception. insert serializes into a temporary stream and loads that into the
 * Any, and extract reads it back. The member-less exception TypeCode is built on the first type()
 * call and cached.
 */
package sellatix.cms.idl.Epos;


public final class xVlanSpanningTreeViolationHelper 
{

  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type () {
    if (_type == null) {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ( );
      org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [0];
      _type = orb.create_exception_tc ( id(), "xVlanSpanningTreeViolation", _members0 );
    } // if
    return _type;
  } // type



  public static void insert (org.omg.CORBA.Any any, xVlanSpanningTreeViolation that)
  {
    // The Any's type is set before writing so that read_value below decodes under the same
    // TypeCode.
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, that);
    any.read_value (out.create_input_stream (), type ());
  } // insert



  public static xVlanSpanningTreeViolation extract (org.omg.CORBA.Any that)
  {
    return read (that.create_input_stream ());
  } // extract



  public static String id ()
  {
    return "IDL:Epos/xVlanSpanningTreeViolation:1.0";
  } // id



  public static xVlanSpanningTreeViolation read (org.omg.CORBA.portable.InputStream istream)
  {
    xVlanSpanningTreeViolation value = new xVlanSpanningTreeViolation ();
    String _id = istream.read_string ();

    // A mismatch, such as another exception's id, throws MARSHAL instead of returning.
    if (!_id.equals (id ()))
      throw new org.omg.CORBA.MARSHAL("wrong id");


    return value;
  } // read



  public static void write (org.omg.CORBA.portable.OutputStream ostream, xVlanSpanningTreeViolation value)
  {
    ostream.write_string (id ());
  } // write

} // class xVlanSpanningTreeViolationHelper
