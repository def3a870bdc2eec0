/*
 * Marshals xGeneralException, an exception with no data members, to and from CORBA streams and Any
 * values. write emits just the repository ID, read checks it and returns a new instance, and
 * insert and extract pass through those two methods.
 */
package sellatix.cms.idl.Node;

public final class xGeneralExceptionHelper
{

  public static void insert (org.omg.CORBA.Any a, xGeneralException that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static xGeneralException extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Built once on the first call and cached; the empty member array matches the ID-only wire
      // form.
      __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (xGeneralExceptionHelper.id (), "xGeneralException", new org.omg.CORBA.StructMember [0]);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:Node/xGeneralException:1.0";
  }

  public static xGeneralException read (org.omg.CORBA.portable.InputStream istream)
  {
    xGeneralException value = new xGeneralException ();
    // read and verify the repository ID
    if (!istream.read_string ().equals (id ()))
    {
      // Any other ID, such as one from a different exception, stops here.
      throw new org.omg.CORBA.MARSHAL ("wrong id");
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, xGeneralException value)
  {
    // write the repository ID
    ostream.write_string (id ());
  }

}
