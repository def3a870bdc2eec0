/*
 * Marshalling support for xNoSuchVlan. The stream form is the repository id string and nothing
 * more: write sends it, and read verifies it, throwing MARSHAL on a mismatch. insert and extract
 * move the exception in and out of an Any through those methods, and type() lazily builds the
 * member-less exception TypeCode once.
 */
package sellatix.cms.idl.Epos;


public final class xNoSuchVlanHelper 
{

  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type () {
    if (_type == null) {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ( );
      org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [0];
      _type = orb.create_exception_tc ( id(), "xNoSuchVlan", _members0 );
    } // if
    return _type;
  } // type



  public static void insert (org.omg.CORBA.Any any, xNoSuchVlan that)
  {
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, that);
    any.read_value (out.create_input_stream (), type ());
  } // insert



  public static xNoSuchVlan extract (org.omg.CORBA.Any that)
  {
    // The Any must already hold an encoding that starts with the id, as insert produces; otherwise
    // read fails with MARSHAL.
    return read (that.create_input_stream ());
  } // extract



  public static String id ()
  {
    return "IDL:Epos/xNoSuchVlan:1.0";
  } // id



  public static xNoSuchVlan read (org.omg.CORBA.portable.InputStream istream)
  {
    xNoSuchVlan value = new xNoSuchVlan ();
    String _id = istream.read_string ();

    if (!_id.equals (id ()))
      throw new org.omg.CORBA.MARSHAL("wrong id");


    return value;
  } // read



  public static void write (org.omg.CORBA.portable.OutputStream ostream, xNoSuchVlan value)
  {
    ostream.write_string (id ());
  } // write

} // class xNoSuchVlanHelper
