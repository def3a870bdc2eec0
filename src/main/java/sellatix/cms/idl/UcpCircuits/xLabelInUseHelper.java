/*
 * Marshals xLabelInUse exceptions. write puts the repository id and then the message string on a
 * stream, and read checks that id before rebuilding the exception. insert and extract move the
 * same encoding into and out of an Any. type lazily builds one exception TypeCode with a single
 * message member and reuses it.
 */
package sellatix.cms.idl.UcpCircuits;

public final class xLabelInUseHelper
{
  private static String  _id = "IDL:UcpCircuits/xLabelInUse:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.UcpCircuits.xLabelInUse that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // read_value reloads the Any from the bytes just written, so the Any ends up holding the
    // encoded exception tagged with this type code.
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.UcpCircuits.xLabelInUse extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    // Built on the first call only; later calls return the cached TypeCode.
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (sellatix.cms.idl.UcpCircuits.xLabelInUseHelper.id (), "xLabelInUse", new org.omg.CORBA.StructMember[]{
        new org.omg.CORBA.StructMember (
        "message",
        sellatix.cms.idl.Ucp.tExceptionMessageHelper.type (),
        null)});
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static sellatix.cms.idl.UcpCircuits.xLabelInUse read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.UcpCircuits.xLabelInUse value = new sellatix.cms.idl.UcpCircuits.xLabelInUse ();
    // read and check the repository ID
    if (!istream.read_string ().equals (id ()))
      throw new org.omg.CORBA.MARSHAL ("wrong id");

    value.message = istream.read_string ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.UcpCircuits.xLabelInUse value)
  {
    // write the repository ID
    ostream.write_string (id ());

    ostream.write_string (value.message);
  }

}
