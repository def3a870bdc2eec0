/*
 * Marshals xClearPMStatsError, which carries no fields, so its whole wire form is the repository
 * id string.
 */
package sellatix.cms.idl.SonetMedia;

public final class xClearPMStatsErrorHelper
{
  private static String  _id = "IDL:SonetMedia/xClearPMStatsError:1.0";

  public static void insert (org.omg.CORBA.Any a, xClearPMStatsError that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static xClearPMStatsError extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Cached exception TypeCode with an empty member array, matching a wire form that holds only
      // the id.
      __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (xClearPMStatsErrorHelper.id (),"xClearPMStatsError", new org.omg.CORBA.StructMember[0]);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static xClearPMStatsError read (org.omg.CORBA.portable.InputStream istream)
  {
    // The exception is created before the id check; a mismatched id raises MARSHAL and the new
    // instance is discarded, while a match returns it with no further reads.
    xClearPMStatsError value = new xClearPMStatsError ();
    // read and check the repository ID
    if (!istream.read_string ().equals (id ()))
      throw new org.omg.CORBA.MARSHAL ("wrong id");
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, xClearPMStatsError value)
  {
    // write the repository ID
    ostream.write_string (id ());
  }

}
