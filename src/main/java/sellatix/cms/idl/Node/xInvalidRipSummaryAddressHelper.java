/*
 * Converts xInvalidRipSummaryAddress between CORBA streams and Any values. The encoding is the
 * repository ID by itself: write emits it, read compares it and returns a new instance, and insert
 * and extract route an Any through these two. type builds and caches a matching memberless
 * TypeCode.
 */
package sellatix.cms.idl.Node;

public final class xInvalidRipSummaryAddressHelper
{

  public static void insert (org.omg.CORBA.Any a, xInvalidRipSummaryAddress that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static xInvalidRipSummaryAddress extract (org.omg.CORBA.Any a)
  {
    // Assumes the Any holds the ID as insert left it; a different one throws MARSHAL in read.
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (xInvalidRipSummaryAddressHelper.id (), "xInvalidRipSummaryAddress", new org.omg.CORBA.StructMember [0]);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:Node/xInvalidRipSummaryAddress:1.0";
  }

  public static xInvalidRipSummaryAddress read (org.omg.CORBA.portable.InputStream istream)
  {
    xInvalidRipSummaryAddress value = new xInvalidRipSummaryAddress ();
    // read and verify the repository ID
    if (!istream.read_string ().equals (id ()))
    {
      throw new org.omg.CORBA.MARSHAL ("wrong id");
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, xInvalidRipSummaryAddress value)
  {
    // write the repository ID
    ostream.write_string (id ());
  }

}
