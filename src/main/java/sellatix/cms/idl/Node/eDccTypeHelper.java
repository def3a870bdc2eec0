/*
 * Encodes eDccType as a CORBA long through value() and decodes it with eDccType.from_int; insert
 * stores the TypeCode in the Any, writes the value to a fresh stream and reads that stream back
 * into the Any, while extract reads from the Any's own stream.
 */
package sellatix.cms.idl.Node;

//Defines DCC types
public final class eDccTypeHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any any, eDccType that)
  {
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, that);
    any.read_value (out.create_input_stream (), type ());
  }

  public static eDccType extract (org.omg.CORBA.Any any)
  {
    return read (any.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // Index 0 is IF_SDCC and index 1 is IF_LDCC, matching their codes.
      _type = org.omg.CORBA.ORB.init ().create_enum_tc (sellatix.cms.idl.Node.eDccTypeHelper.id (), "eDccType", new String[] { "IF_SDCC", "IF_LDCC"} );    }
    return _type;
  }

  public static String id ()
  {
    return "IDL:Node/eDccType:1.0";
  }

  public static eDccType read (org.omg.CORBA.portable.InputStream istream)
  {
    return eDccType.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, eDccType value)
  {
    ostream.write_long (value.value ());
  }

}
