/*
 * Encodes xInvalidUdcRate as its repository id string alone, since the exception carries no data
 * members. write emits the id and read consumes it and creates a new exception. insert and extract
 * apply that pair to an Any, and type() caches a zero-member exception TypeCode after its first
 * call.
 */
package sellatix.cms.idl.SonetTopology;

public final class xInvalidUdcRateHelper
{
  private static String  _id = "IDL:SonetTopology/xInvalidUdcRate:1.0";

  public static void insert (org.omg.CORBA.Any a, xInvalidUdcRate that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static xInvalidUdcRate extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Synchronized, so concurrent first callers cannot each build a separate TypeCode; all of them
   * get the one cached instance.
   */
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (xInvalidUdcRateHelper.id (), "xInvalidUdcRate", new org.omg.CORBA.StructMember[0]);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static xInvalidUdcRate read (org.omg.CORBA.portable.InputStream istream)
  {
    xInvalidUdcRate value = new xInvalidUdcRate ();
    // read and discard the repository ID
    istream.read_string ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, xInvalidUdcRate value)
  {
    // write the repository ID
    ostream.write_string (id ());
  }

}
