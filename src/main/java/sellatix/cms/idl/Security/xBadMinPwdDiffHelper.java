/*
 * Marshals the memberless xBadMinPwdDiff exception for CORBA. Its wire form is only its repository
 * id string, which write emits and read checks. The type method builds the TypeCode that insert
 * sets on an Any before the encoded value is copied in.
 */
package sellatix.cms.idl.Security;

public final class xBadMinPwdDiffHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    // Built on the first call through a default ORB and then reused; the empty member array
    // matches the id-only encoding.
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init ().create_exception_tc (xBadMinPwdDiffHelper.id (), "xBadMinPwdDiff", new org.omg.CORBA.StructMember[0]);
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, xBadMinPwdDiff that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static xBadMinPwdDiff extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:Security/xBadMinPwdDiff:1.0";
  }

  public static xBadMinPwdDiff read (org.omg.CORBA.portable.InputStream istream)
  {
    xBadMinPwdDiff value = new xBadMinPwdDiff ();
    String _id = istream.read_string ();
    // A stream that starts with any other id, such as another exception's, fails with MARSHAL
    // rather than giving back the wrong type.
    if (!_id.equals (id ()))
      throw new org.omg.CORBA.MARSHAL ("wrong id");
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, xBadMinPwdDiff value)
  {
    ostream.write_string (id ());
  }

}
