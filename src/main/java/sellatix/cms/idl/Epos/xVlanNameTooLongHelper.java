/*
 * Provides the CORBA encoding of xVlanNameTooLong, which is only the repository id string. write
 * puts the id on the stream, and read takes it off, checks it and returns a new exception. insert
 * and extract use these methods with an Any. type() creates the zero-member exception TypeCode on
 * first use and keeps it.
 */
package sellatix.cms.idl.Epos;


public final class xVlanNameTooLongHelper 
{

  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type () {
    if (_type == null) {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ( );
      org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [0];
      _type = orb.create_exception_tc ( id(), "xVlanNameTooLong", _members0 );
    } // if
    return _type;
  } // type



  public static void insert (org.omg.CORBA.Any any, xVlanNameTooLong that)
  {
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, that);
    any.read_value (out.create_input_stream (), type ());
  } // insert



  public static xVlanNameTooLong extract (org.omg.CORBA.Any that)
  {
    return read (that.create_input_stream ());
  } // extract



  public static String id ()
  {
    return "IDL:Epos/xVlanNameTooLong:1.0";
  } // id



  public static xVlanNameTooLong read (org.omg.CORBA.portable.InputStream istream)
  {
    xVlanNameTooLong value = new xVlanNameTooLong ();
    String _id = istream.read_string ();

    if (!_id.equals (id ()))
      throw new org.omg.CORBA.MARSHAL("wrong id");


    return value;
  } // read



  /**
   * The value argument is not consulted; the same id string is written for every instance,
   * including null.
   */
  public static void write (org.omg.CORBA.portable.OutputStream ostream, xVlanNameTooLong value)
  {
    ostream.write_string (id ());
  } // write

} // class xVlanNameTooLongHelper
