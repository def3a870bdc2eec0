/*
 * Marshals eNeType as its int code; eNeTypeListHelper reuses read, write and type() from here for
 * each element of its sequence.
 */
package sellatix.cms.idl.Node;

public final class eNeTypeHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any any, eNeType that)
  {
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, that);
    any.read_value (out.create_input_stream (), type ());
  }

  public static eNeType extract (org.omg.CORBA.Any any)
  {
    return read (any.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // Built on first use and cached; the order ADM, DCS, MSPP, MSTP, MSSP gives codes 0 to 4, so
      // reordering would change what each wire value means.
      _type = org.omg.CORBA.ORB.init ().create_enum_tc (sellatix.cms.idl.Node.eNeTypeHelper.id (), "eNeType", new String[] { "ADM", "DCS", "MSPP", "MSTP", "MSSP"} );    }
    return _type;
  }

  public static String id ()
  {
    return "IDL:Node/eNeType:1.0";
  }

  public static eNeType read (org.omg.CORBA.portable.InputStream istream)
  {
    return eNeType.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, eNeType value)
  {
    ostream.write_long (value.value ());
  }

}
