/*
 * Streams xNoSuchCircuitOrigin exceptions as a repository id followed by one message string. read
 * rejects any other leading id with MARSHAL. insert and extract wrap the same write and read
 * around an Any. type builds the matching exception TypeCode on first use and returns the cached
 * instance afterwards.
 */
package sellatix.cms.idl.UcpCircuits;

public final class xNoSuchCircuitOriginHelper
{
  private static String  _id = "IDL:UcpCircuits/xNoSuchCircuitOrigin:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.UcpCircuits.xNoSuchCircuitOrigin that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // Copying the written bytes back with read_value leaves the Any holding this exception under
    // its type code.
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.UcpCircuits.xNoSuchCircuitOrigin extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (sellatix.cms.idl.UcpCircuits.xNoSuchCircuitOriginHelper.id (), "xNoSuchCircuitOrigin", new org.omg.CORBA.StructMember[]{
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

  public static sellatix.cms.idl.UcpCircuits.xNoSuchCircuitOrigin read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.UcpCircuits.xNoSuchCircuitOrigin value = new sellatix.cms.idl.UcpCircuits.xNoSuchCircuitOrigin ();
    // read and check the repository ID
    if (!istream.read_string ().equals (id ()))
      throw new org.omg.CORBA.MARSHAL ("wrong id");

    // The message is the second string on the stream, read only after the id check has passed.
    value.message = istream.read_string ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.UcpCircuits.xNoSuchCircuitOrigin value)
  {
    // write the repository ID
    ostream.write_string (id ());

    ostream.write_string (value.message);
  }

}
