/*
 * Marshals eReversionMode as a CORBA long holding value() and decodes it through
 * eReversionMode.from_int, and wraps both directions for Any values. type() describes the
 * three-member enum with a TypeCode cached after the first call.
 */
package sellatix.cms.idl.Common;

public final class eReversionModeHelper
{
  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Common.eReversionMode that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Common.eReversionMode extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Names are listed in code order because the enum TypeCode identifies a member by its
      // position: index 2 is REVERTIVE_BEHAVIOR, matching _REVERTIVE_BEHAVIOR.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (sellatix.cms.idl.Common.eReversionModeHelper.id (), "eReversionMode", new String[] { "USE_DEFAULT_BEHAVIOR", "NON_REVERTIVE_BEHAVIOR", "REVERTIVE_BEHAVIOR" } );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:Common/eReversionMode:1.0";
  }

  public static sellatix.cms.idl.Common.eReversionMode read (org.omg.CORBA.portable.InputStream istream)
  {
    return sellatix.cms.idl.Common.eReversionMode.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Common.eReversionMode value)
  {
    ostream.write_long (value.value ());
  }

}
