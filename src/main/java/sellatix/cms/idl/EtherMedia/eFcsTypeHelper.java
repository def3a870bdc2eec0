/*
 * Gives eFcsType its CORBA type code, repository id and wire form, which is a single long holding
 * the int code. read rebuilds the singleton with from_int, so an unknown code on the stream
 * surfaces as BAD_PARAM.
 */
package sellatix.cms.idl.EtherMedia;

public final class eFcsTypeHelper
{
  private static org.omg.CORBA.TypeCode _type = null;

  /**
   * The type code is built on the first call through the singleton ORB from ORB.init() and cached
   * in _type for later calls.
   */
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null) {
      _type = org.omg.CORBA.ORB.init ().create_enum_tc (eFcsTypeHelper.id (), "eFcsType", new String[] {"FCS16","FCS32"});

    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any any, eFcsType val) 
  {
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, val);
    any.read_value (out.create_input_stream (), type ());
  }
  public static eFcsType extract (org.omg.CORBA.Any any)
  {
    return read (any.create_input_stream());
  }

  public static String id ()
  {
    return "IDL:EtherMedia/eFcsType:1.0";
  }
  public static eFcsType read (org.omg.CORBA.portable.InputStream istream)
  {
    return eFcsType.from_int (istream.read_long ());
  }
  public static void write (org.omg.CORBA.portable.OutputStream ostream, eFcsType value)
  {
    ostream.write_long (value.value ());
  }

}
