/*
 * Marshals eNodeUpdate as a CORBA long: write sends value() and read returns the shared instance
 * from eNodeUpdate.from_int, so unknown codes raise BAD_PARAM. insert and extract wrap the same
 * pair around an Any.
 */
package sellatix.cms.idl.Node;

public final class eNodeUpdateHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any any, eNodeUpdate that)
  {
    // The type is set before writing so the Any is tagged with this enum TypeCode; read_value then
    // loads the written bytes into it.
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, that);
    any.read_value (out.create_input_stream (), type ());
  }

  public static eNodeUpdate extract (org.omg.CORBA.Any any)
  {
    return read (any.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init ().create_enum_tc (sellatix.cms.idl.Node.eNodeUpdateHelper.id (), "eNodeUpdate", new String[] { "GENERAL_UPDATE", "NETWORK_UPDATE", "IP_NAME_UPDATE", "TIME_UPDATE", "POWER_MON_UPDATE", "PROXY_TNL_UPDATE", "FIREWALL_TNL_UPDATE", "LMP_UPDATE"} );    }
    return _type;
  }

  public static String id ()
  {
    return "IDL:Node/eNodeUpdate:1.0";
  }

  public static eNodeUpdate read (org.omg.CORBA.portable.InputStream istream)
  {
    return eNodeUpdate.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, eNodeUpdate value)
  {
    ostream.write_long (value.value ());
  }

}
