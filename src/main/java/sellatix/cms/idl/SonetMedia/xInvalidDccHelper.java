/*
 * Marshals xInvalidDcc as its repository id string followed by the sDccId; read and write keep
 * that order, and type() lists dccId as the single member.
 */
package sellatix.cms.idl.SonetMedia;

public final class xInvalidDccHelper
{
  private static String  _id = "IDL:SonetMedia/xInvalidDcc:1.0";

  public static void insert (org.omg.CORBA.Any a, xInvalidDcc that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static xInvalidDcc extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (xInvalidDccHelper.id (),"xInvalidDcc", new org.omg.CORBA.StructMember[]{new org.omg.CORBA.StructMember("dccId", sellatix.cms.idl.SonetMedia.sDccIdHelper.type(), null)});
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static xInvalidDcc read (org.omg.CORBA.portable.InputStream istream)
  {
    xInvalidDcc value = new xInvalidDcc ();
    // read and check the repository ID
    if (!istream.read_string ().equals (id ()))
      throw new org.omg.CORBA.MARSHAL ("wrong id");
    // Reached only after the id has matched; a different leading string raises MARSHAL before any
    // sDccId bytes are read.
    value.dccId = sellatix.cms.idl.SonetMedia.sDccIdHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, xInvalidDcc value)
  {
    // write the repository ID
    ostream.write_string (id ());
    // dccId is passed as is to sDccIdHelper.write, so an exception built by the no-argument
    // constructor still has a null dccId here.
    sellatix.cms.idl.SonetMedia.sDccIdHelper.write (ostream, value.dccId);
  }

}
