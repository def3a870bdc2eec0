/*
 * Converts eEqState to and from a 32-bit code on CORBA streams and inside Any values, and
 * describes the type with a cached enum TypeCode and repository id.
 */
package sellatix.cms.idl.Equipment;

public final class eEqStateHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  /**
   * The order of the names fixes each member's index, so index 4 is STANDBY; reordering them would
   * make the TypeCode disagree with the codes from value().
   */
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
      _type = orb.create_enum_tc (id (), "eEqState", new String[]
             {"NOT_PRESENT","MISMATCH","LOADING","FAILED","STANDBY","ACTIVE","DELETED"});
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any any, eEqState s)
  {
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, s);
    any.read_value (out.create_input_stream (), type ());
  }

  /**
   * Reads the code from the Any without checking its TypeCode first.
   */
  public static eEqState extract (org.omg.CORBA.Any any)
  {
    return read (any.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:Equipment/eEqState:1.0";
  }

  public static eEqState read (org.omg.CORBA.portable.InputStream in)
  {
    return eEqState.from_int (in.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream out, eEqState s)
  {
    out.write_long (s.value ());
  }

}
