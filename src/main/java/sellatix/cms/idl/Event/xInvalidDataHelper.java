/*
 * Marshals the field-less xInvalidData exception as nothing but its repository id string. read
 * checks that string against id() and throws MARSHAL if it differs, while write emits only the id.
 * The exception TypeCode has an empty member list and is cached after its first build.
 */
package sellatix.cms.idl.Event;

/**
 * The submitted data is invalid 
 */
public final class xInvalidDataHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
        // Zero StructMembers, matching an exception that carries no data beyond its id.
        _type = org.omg.CORBA.ORB.init ().create_exception_tc (sellatix.cms.idl.Event.xInvalidDataHelper.id (), "xInvalidData", new org.omg.CORBA.StructMember [0]);    }
    return _type;
  }
  public static void insert (org.omg.CORBA.Any a, xInvalidData that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }
  public static xInvalidData extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }
  public static String id ()
  {
    return "IDL:Event/xInvalidData:1.0";
  }
  public static xInvalidData read (org.omg.CORBA.portable.InputStream istream)
  {
    xInvalidData value = new xInvalidData ();
    // read and check the repository ID
    if (!istream.read_string ().equals (id ()))
      throw new org.omg.CORBA.MARSHAL ("wrong id");
    return value;
  }
  public static void write (org.omg.CORBA.portable.OutputStream ostream, xInvalidData value)
  {
    // write the repository ID
    ostream.write_string (id ());
  }
}
