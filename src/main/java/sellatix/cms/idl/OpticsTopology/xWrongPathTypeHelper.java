/*
 * Marshals xWrongPathType with no body beyond its repository id: write emits the id, read compares
 * it and returns a new exception, and insert and extract route that encoding through a CORBA Any.
 */
package sellatix.cms.idl.OpticsTopology;

public final class xWrongPathTypeHelper
{
  private static String  _id = "IDL:OpticsTopology/xWrongPathType:1.0";

  public static void insert (org.omg.CORBA.Any a, xWrongPathType that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static xWrongPathType extract (org.omg.CORBA.Any a)
  {
    // The id is read first, so an Any whose leading string is some other id fails here with
    // MARSHAL.
    return read (a.create_input_stream ());
  }

  /**
   * Cached type code with an empty member list, created on the first type() call.
   */
  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (xWrongPathTypeHelper.id (), "xWrongPathType", new org.omg.CORBA.StructMember[0]);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static xWrongPathType read (org.omg.CORBA.portable.InputStream istream)
  {
    xWrongPathType value = new xWrongPathType ();
    // read and check the repository ID
    if (!istream.read_string ().equals (id ()))
      throw new org.omg.CORBA.MARSHAL ("wrong id");
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, xWrongPathType value)
  {
    // write the repository ID
    ostream.write_string (id ());
  }

}
