/*
 * Marshals eCopy over CORBA as a 32-bit long holding value(), decoding with eCopy.from_int so
 * codes outside 0 to 3 raise BAD_PARAM; insert and extract wrap the same write and read around an
 * Any.
 */
package sellatix.cms.idl.Node;

public final class eCopyHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any any, eCopy that)
  {
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, that);
    any.read_value (out.create_input_stream (), type ());
  }

  public static eCopy extract (org.omg.CORBA.Any any)
  {
    return read (any.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // Built lazily and cached; the name order must match the codes, so index 2 is BOTH_COPIES.
      _type = org.omg.CORBA.ORB.init ().create_enum_tc (sellatix.cms.idl.Node.eCopyHelper.id (), "eCopy", new String[] { "COPY_A", "COPY_B", "BOTH_COPIES", "COPY_UNAVAIL"} );    }
    return _type;
  }

  public static String id ()
  {
    return "IDL:Node/eCopy:1.0";
  }

  public static eCopy read (org.omg.CORBA.portable.InputStream istream)
  {
    return eCopy.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, eCopy value)
  {
    ostream.write_long (value.value ());
  }

}
