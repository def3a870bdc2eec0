/*
 * Converts xNoMoreCircuitOrigins between its Java form and CORBA encoding. write emits the
 * repository id and then the message, read verifies the id and restores the message, and insert
 * and extract reuse these through an Any's streams. type creates the exception TypeCode once, with
 * a single message member typed by tExceptionMessageHelper, and caches it for the insert,
 * read_value and Holder calls.
 */
package sellatix.cms.idl.UcpCircuits;

public final class xNoMoreCircuitOriginsHelper
{
  private static String  _id = "IDL:UcpCircuits/xNoMoreCircuitOrigins:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.UcpCircuits.xNoMoreCircuitOrigins that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // Rereading the written bytes with read_value stores the value in the Any together with its
    // type code, ready for extract.
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.UcpCircuits.xNoMoreCircuitOrigins extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (sellatix.cms.idl.UcpCircuits.xNoMoreCircuitOriginsHelper.id (), "xNoMoreCircuitOrigins", new org.omg.CORBA.StructMember[]{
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

  public static sellatix.cms.idl.UcpCircuits.xNoMoreCircuitOrigins read (org.omg.CORBA.portable.InputStream istream)
  {
    // The exception is built before the id check, so a stream whose first string is not this
    // repository id raises MARSHAL and the new object is discarded.
    sellatix.cms.idl.UcpCircuits.xNoMoreCircuitOrigins value = new sellatix.cms.idl.UcpCircuits.xNoMoreCircuitOrigins ();
    // read and check the repository ID
    if (!istream.read_string ().equals (id ()))
      throw new org.omg.CORBA.MARSHAL ("wrong id");

    value.message = istream.read_string ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.UcpCircuits.xNoMoreCircuitOrigins value)
  {
    // write the repository ID
    ostream.write_string (id ());

    ostream.write_string (value.message);
  }

}
