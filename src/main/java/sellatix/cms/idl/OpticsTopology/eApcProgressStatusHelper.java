/*
 * Moves eApcProgressStatus across CORBA streams and Any values. write emits the enum's integer as
 * a 32-bit long, read passes the received integer through from_int, and type() lazily builds and
 * caches the enum TypeCode that insert and the holder use.
 */
package sellatix.cms.idl.OpticsTopology;

public final class eApcProgressStatusHelper
{
  private static String  _id = "IDL:OpticsTopology/eApcProgressStatus:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.OpticsTopology.eApcProgressStatus that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.OpticsTopology.eApcProgressStatus extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The three names follow the integer order 0, 1, 2; the TypeCode is kept in the static field
      // after the first call.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (sellatix.cms.idl.OpticsTopology.eApcProgressStatusHelper.id (), "eApcProgressStatus", new String[] { "APC_PROGRESS_ENDED", "APC_PROGRESS_ABORTED", "APC_PROGRESS_RUNNING"} );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static sellatix.cms.idl.OpticsTopology.eApcProgressStatus read (org.omg.CORBA.portable.InputStream istream)
  {
    // A wire value outside 0 to 2 makes from_int throw BAD_PARAM here.
    return sellatix.cms.idl.OpticsTopology.eApcProgressStatus.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.OpticsTopology.eApcProgressStatus value)
  {
    ostream.write_long (value.value ());
  }

}
