/*
 * Marshals xNoSuchCircuitTermination. write outputs the repository id and the message, and read
 * checks the id before restoring the message. insert and extract apply that pair through an Any's
 * streams. type constructs the exception TypeCode lazily, with one message member typed by
 * tExceptionMessageHelper, and reuses it on every later call.
 */
package sellatix.cms.idl.UcpCircuits;

public final class xNoSuchCircuitTerminationHelper
{
  private static String  _id = "IDL:UcpCircuits/xNoSuchCircuitTermination:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.UcpCircuits.xNoSuchCircuitTermination that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.UcpCircuits.xNoSuchCircuitTermination extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // This type code describes exactly the single message string that read and write transfer.
      __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (sellatix.cms.idl.UcpCircuits.xNoSuchCircuitTerminationHelper.id (), "xNoSuchCircuitTermination", new org.omg.CORBA.StructMember[]{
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

  public static sellatix.cms.idl.UcpCircuits.xNoSuchCircuitTermination read (org.omg.CORBA.portable.InputStream istream)
  {
    // A fresh exception is created first; it is returned only if the leading string equals the id.
    sellatix.cms.idl.UcpCircuits.xNoSuchCircuitTermination value = new sellatix.cms.idl.UcpCircuits.xNoSuchCircuitTermination ();
    // read and check the repository ID
    if (!istream.read_string ().equals (id ()))
      throw new org.omg.CORBA.MARSHAL ("wrong id");

    value.message = istream.read_string ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.UcpCircuits.xNoSuchCircuitTermination value)
  {
    // write the repository ID
    ostream.write_string (id ());

    // The message goes after the id, matching the order read expects.
    ostream.write_string (value.message);
  }

}
