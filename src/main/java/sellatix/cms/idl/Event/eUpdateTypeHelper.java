/*
 * Marshals eUpdateType as a 32-bit IDL long and supplies its enum TypeCode, built on first use and
 * cached in _type.
 */
package sellatix.cms.idl.Event;

public final class eUpdateTypeHelper
{

  private static org.omg.CORBA.TypeCode _type =  null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null) {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
      // Names must stay in the same order as the integer constants, since an enum TypeCode numbers
      // its members by position.
      _type = orb.create_enum_tc (
        eUpdateTypeHelper.id (), "eUpdateType",
          new String[] {"ObjectDeletedMsg","ObjectChangedMsg","ObjectAddedMsg","ObjectRebootMsg"});
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, eUpdateType that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static eUpdateType extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id (){return "IDL:Event/eUpdateType:1.0";}

  public static eUpdateType read (org.omg.CORBA.portable.InputStream istream)
  {
    // Decoding goes through from_int, so an out-of-range value from a peer surfaces as BAD_PARAM
    // rather than a new instance.
    return eUpdateType.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, eUpdateType value)
  {
    ostream.write_long (value.value ());
  }

}
