/*
 * Reads and writes xNoSuchStaticAddress over CORBA streams, where the encoding is just the
 * repository id string. read checks that string against id() before returning a new exception, and
 * write puts out that id alone. insert writes into a scratch stream and loads the result into an
 * Any, and extract reads from the Any's stream. type() creates and caches the zero-member
 * exception TypeCode.
 */
package sellatix.cms.idl.Epos;


public final class xNoSuchStaticAddressHelper 
{

  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type () {
    if (_type == null) {
      // The no-argument ORB.init returns the singleton ORB, used here only as a TypeCode factory.
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ( );
      org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [0];
      _type = orb.create_exception_tc ( id(), "xNoSuchStaticAddress", _members0 );
    } // if
    return _type;
  } // type



  public static void insert (org.omg.CORBA.Any any, xNoSuchStaticAddress that)
  {
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, that);
    any.read_value (out.create_input_stream (), type ());
  } // insert



  public static xNoSuchStaticAddress extract (org.omg.CORBA.Any that)
  {
    return read (that.create_input_stream ());
  } // extract



  public static String id ()
  {
    return "IDL:Epos/xNoSuchStaticAddress:1.0";
  } // id



  public static xNoSuchStaticAddress read (org.omg.CORBA.portable.InputStream istream)
  {
    xNoSuchStaticAddress value = new xNoSuchStaticAddress ();
    String _id = istream.read_string ();

    if (!_id.equals (id ()))
      throw new org.omg.CORBA.MARSHAL("wrong id");


    return value;
  } // read



  public static void write (org.omg.CORBA.portable.OutputStream ostream, xNoSuchStaticAddress value)
  {
    ostream.write_string (id ());
  } // write

} // class xNoSuchStaticAddressHelper
