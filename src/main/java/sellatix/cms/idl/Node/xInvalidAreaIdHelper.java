/*
 * Converts xInvalidAreaId between its in-memory form, CORBA streams and Any values. Its wire form
 * is only the repository ID string, so write and read handle just that. insert and extract route
 * through them, and type supplies the matching TypeCode.
 */
package sellatix.cms.idl.Node;

public final class xInvalidAreaIdHelper
{

  public static void insert (org.omg.CORBA.Any a, xInvalidAreaId that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // Loads the freshly written bytes back into the Any together with the TypeCode set above.
    a.read_value (out.create_input_stream (), type ());
  }

  public static xInvalidAreaId extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (xInvalidAreaIdHelper.id (), "xInvalidAreaId", new org.omg.CORBA.StructMember [0]);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:Node/xInvalidAreaId:1.0";
  }

  public static xInvalidAreaId read (org.omg.CORBA.portable.InputStream istream)
  {
    xInvalidAreaId value = new xInvalidAreaId ();
    // read and verify the repository ID
    if (!istream.read_string ().equals (id ()))
    {
      throw new org.omg.CORBA.MARSHAL ("wrong id");
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, xInvalidAreaId value)
  {
    // write the repository ID
    ostream.write_string (id ());
  }

}
