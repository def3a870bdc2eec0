/*
 * Marshals xInvalidParms as just its repository id string, since the exception has no data
 * members. write sends the id and read consumes it and builds a fresh exception. insert and
 * extract pass through that pair for an Any, and type() lazily builds and caches a member-less
 * exception TypeCode.
 */
package sellatix.cms.idl.SonetTopology;

public final class xInvalidParmsHelper
{
  private static String  _id = "IDL:SonetTopology/xInvalidParms:1.0";

  public static void insert (org.omg.CORBA.Any a, xInvalidParms that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static xInvalidParms extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (xInvalidParmsHelper.id (), "xInvalidParms", new org.omg.CORBA.StructMember[0]);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static xInvalidParms read (org.omg.CORBA.portable.InputStream istream)
  {
    xInvalidParms value = new xInvalidParms ();
    // read and discard the repository ID
    istream.read_string ();
    return value;
  }

  /**
   * Only the id goes on the stream, so the reader's read call consumes exactly one string.
   */
  public static void write (org.omg.CORBA.portable.OutputStream ostream, xInvalidParms value)
  {
    // write the repository ID
    ostream.write_string (id ());
  }

}
