/*
 * Moves eOpticalAmplifierRole values across CORBA as their int code in a long, and into or out of
 * Any values under an enum TypeCode built once and then cached.
 */
package sellatix.cms.idl.Optics;

public final class eOpticalAmplifierRoleHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init ().create_enum_tc (id (), "eOpticalAmplifierRole", new String[] { "NO_AMPLI", "PRE_AMPLI", "BST_AMPLI" });
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, eOpticalAmplifierRole that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // Reads the just written bytes back into the Any so it stores the encoded role.
    a.read_value (out.create_input_stream (), type ());
  }

  public static eOpticalAmplifierRole extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:Optics/eOpticalAmplifierRole:1.0";
  }

  public static eOpticalAmplifierRole read (org.omg.CORBA.portable.InputStream istream)
  {
    // For example, 1 gives PRE_AMPLI, and 3 throws BAD_PARAM.
    return eOpticalAmplifierRole.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, eOpticalAmplifierRole value)
  {
    ostream.write_long (value.value ());
  }

}
