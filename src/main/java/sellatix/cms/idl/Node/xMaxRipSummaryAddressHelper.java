/*
 * Handles CORBA marshalling for xMaxRipSummaryAddress, an exception carrying no fields, so its
 * encoding is only the repository ID. write and read form a matched pair that insert and extract
 * reuse for Any conversion. type lazily builds the exception TypeCode that these Any operations
 * need.
 */
package sellatix.cms.idl.Node;


// Maximum number of RIP summary addresses has been reached.
public final class xMaxRipSummaryAddressHelper
{
  private static String  _id = "IDL:Node/xMaxRipSummaryAddress:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Node.xMaxRipSummaryAddress that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static xMaxRipSummaryAddress extract (org.omg.CORBA.Any a)
  {
    // Decoding goes through read, so an Any holding a different exception fails with MARSHAL
    // rather than returning the wrong object.
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (sellatix.cms.idl.Node.xMaxRipSummaryAddressHelper.id (), "xMaxRipSummaryAddress",
            new org.omg.CORBA.StructMember [0]);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static xMaxRipSummaryAddress read (org.omg.CORBA.portable.InputStream istream)
  {
    xMaxRipSummaryAddress value = new xMaxRipSummaryAddress ();
    // read and check the repository ID
    if (!istream.read_string ().equals (id ()))
      throw new org.omg.CORBA.MARSHAL ("wrong id");

    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, xMaxRipSummaryAddress value)
  {
    // write the repository ID
    ostream.write_string (id ());

  }

}
