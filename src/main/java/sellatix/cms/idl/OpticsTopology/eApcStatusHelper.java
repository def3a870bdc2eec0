/*
 * Serialises eApcStatus for CORBA. write sends value() as a 32-bit long, read maps the received
 * integer back through from_int, and type() builds the enum TypeCode once and caches it for insert
 * and the holder.
 */
package sellatix.cms.idl.OpticsTopology;

public final class eApcStatusHelper
{
  private static String  _id = "IDL:OpticsTopology/eApcStatus:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.OpticsTopology.eApcStatus that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.OpticsTopology.eApcStatus extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The four names are listed in integer order 0 to 3, matching the constants in eApcStatus by
      // position.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (sellatix.cms.idl.OpticsTopology.eApcStatusHelper.id (), "eApcStatus", new String[] { "APC_NOTAPPLICABLE", "APC_ENABLE", "APC_DISABLE", "APC_FORCEDISABLE"} );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static sellatix.cms.idl.OpticsTopology.eApcStatus read (org.omg.CORBA.portable.InputStream istream)
  {
    // An out-of-range wire value, for example 7, ends in BAD_PARAM from from_int.
    return sellatix.cms.idl.OpticsTopology.eApcStatus.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.OpticsTopology.eApcStatus value)
  {
    ostream.write_long (value.value ());
  }

}
