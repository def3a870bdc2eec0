/*
 * Converts eApcAdminStatus to and from CORBA streams and Any values. write sends the enum's
 * integer as a 32-bit CDR long, read turns that integer back into a singleton through from_int,
 * and type() builds the enum TypeCode the first time it is needed. insert and extract go through
 * the same write and read.
 */
package sellatix.cms.idl.OpticsTopology;

public final class eApcAdminStatusHelper
{
  private static String  _id = "IDL:OpticsTopology/eApcAdminStatus:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.OpticsTopology.eApcAdminStatus that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // Reading the freshly written stream back stores the encoded value inside the Any under the
    // TypeCode set above.
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.OpticsTopology.eApcAdminStatus extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Member names must stay in the order of their integer values, because a CORBA enum TypeCode
      // identifies members by position.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (sellatix.cms.idl.OpticsTopology.eApcAdminStatusHelper.id (), "eApcAdminStatus", new String[] { "APC_FORCE_DISABLE", "APC_FREE_TO_RUN"} );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static sellatix.cms.idl.OpticsTopology.eApcAdminStatus read (org.omg.CORBA.portable.InputStream istream)
  {
    return sellatix.cms.idl.OpticsTopology.eApcAdminStatus.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.OpticsTopology.eApcAdminStatus value)
  {
    ostream.write_long (value.value ());
  }

}
