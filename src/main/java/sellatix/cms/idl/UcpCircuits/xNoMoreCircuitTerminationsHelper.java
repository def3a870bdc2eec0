/*
 * Encodes and decodes xNoMoreCircuitTerminations for CORBA. write sends the repository id followed
 * by the message, and read requires that same id before taking the message. insert and extract
 * route through an Any's output and input streams using the same pair. type supplies a lazily
 * created, cached exception TypeCode whose single member is message.
 */
package sellatix.cms.idl.UcpCircuits;

public final class xNoMoreCircuitTerminationsHelper
{
  private static String  _id = "IDL:UcpCircuits/xNoMoreCircuitTerminations:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.UcpCircuits.xNoMoreCircuitTerminations that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.UcpCircuits.xNoMoreCircuitTerminations extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The member list must match what read and write move: exactly one string, named message.
      __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (sellatix.cms.idl.UcpCircuits.xNoMoreCircuitTerminationsHelper.id (), "xNoMoreCircuitTerminations", new org.omg.CORBA.StructMember[]{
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

  public static sellatix.cms.idl.UcpCircuits.xNoMoreCircuitTerminations read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.UcpCircuits.xNoMoreCircuitTerminations value = new sellatix.cms.idl.UcpCircuits.xNoMoreCircuitTerminations ();
    // read and check the repository ID
    if (!istream.read_string ().equals (id ()))
      throw new org.omg.CORBA.MARSHAL ("wrong id");

    value.message = istream.read_string ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.UcpCircuits.xNoMoreCircuitTerminations value)
  {
    // write the repository ID
    ostream.write_string (id ());

    // The message must follow the id, in the same order read consumes them; changing either side
    // alone breaks decoding.
    ostream.write_string (value.message);
  }

}
