/*
 * Handles CORBA marshalling of xVlanHardwareViolation. On the wire the exception is its repository
 * id string alone. write sends that string, and read accepts it only when it equals id(),
 * returning a new exception. insert and extract pass an Any through those two methods. The
 * exception TypeCode has zero members and is created on the first call to type(), then reused.
 */
package sellatix.cms.idl.Epos;


public final class xVlanHardwareViolationHelper 
{

  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type () {
    if (_type == null) {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ( );
      org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [0];
      _type = orb.create_exception_tc ( id(), "xVlanHardwareViolation", _members0 );
    } // if
    return _type;
  } // type



  public static void insert (org.omg.CORBA.Any any, xVlanHardwareViolation that)
  {
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, that);
    // Setting the type before writing and then re-reading the stream leaves the Any holding a
    // value consistent with that TypeCode.
    any.read_value (out.create_input_stream (), type ());
  } // insert



  public static xVlanHardwareViolation extract (org.omg.CORBA.Any that)
  {
    return read (that.create_input_stream ());
  } // extract



  public static String id ()
  {
    return "IDL:Epos/xVlanHardwareViolation:1.0";
  } // id



  public static xVlanHardwareViolation read (org.omg.CORBA.portable.InputStream istream)
  {
    xVlanHardwareViolation value = new xVlanHardwareViolation ();
    String _id = istream.read_string ();

    if (!_id.equals (id ()))
      throw new org.omg.CORBA.MARSHAL("wrong id");


    return value;
  } // read



  public static void write (org.omg.CORBA.portable.OutputStream ostream, xVlanHardwareViolation value)
  {
    ostream.write_string (id ());
  } // write

} // class xVlanHardwareViolationHelper
