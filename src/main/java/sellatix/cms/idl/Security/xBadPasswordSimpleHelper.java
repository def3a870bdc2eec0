/*
 * Marshals xBadPasswordSimple, an exception with no members, so its encoding is only its
 * repository id. write outputs that string, and read checks it against id before creating a new
 * instance. The type method lazily makes the exception TypeCode that insert sets on an Any before
 * the value is copied into it.
 */
package sellatix.cms.idl.Security;

public final class xBadPasswordSimpleHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    // Made once on the first call with a default ORB and cached; the zero-length member array
    // reflects the id-only layout.
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init ().create_exception_tc (xBadPasswordSimpleHelper.id (), "xBadPasswordSimple", new org.omg.CORBA.StructMember[0]);
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, xBadPasswordSimple that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static xBadPasswordSimple extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:Security/xBadPasswordSimple:1.0";
  }

  public static xBadPasswordSimple read (org.omg.CORBA.portable.InputStream istream)
  {
    xBadPasswordSimple value = new xBadPasswordSimple ();
    String _id = istream.read_string ();
    // A mismatched leading string, such as another exception's id, is rejected with MARSHAL.
    if (!_id.equals (id ()))
      throw new org.omg.CORBA.MARSHAL ("wrong id");
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, xBadPasswordSimple value)
  {
    ostream.write_string (id ());
  }

}
