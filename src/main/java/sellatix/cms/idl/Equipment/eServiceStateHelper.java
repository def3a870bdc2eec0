/*
 * Marshals eServiceState as a CORBA long of its integer and back. It uses that to put values into,
 * and take them out of, an Any tagged with the enum TypeCode that type() builds lazily.
 */
package sellatix.cms.idl.Equipment;

public final class eServiceStateHelper
{
  private static String  _id = "IDL:Equipment/eServiceState:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Equipment.eServiceState that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // Copies the long just written back into the Any, which is the step that stores the value in
    // it.
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Equipment.eServiceState extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (sellatix.cms.idl.Equipment.eServiceStateHelper.id (), "eServiceState", new String[] { "IN_SERVICE", "OUT_OF_SERVICE"} );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static sellatix.cms.idl.Equipment.eServiceState read (org.omg.CORBA.portable.InputStream istream)
  {
    // 0 gives IN_SERVICE, 1 gives OUT_OF_SERVICE, and anything else throws BAD_PARAM.
    return sellatix.cms.idl.Equipment.eServiceState.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Equipment.eServiceState value)
  {
    ostream.write_long (value.value ());
  }

}
