/*
 * Marshals eXconDiagResult values as CORBA enums, writing each as one long from value() and
 * reading it back through eXconDiagResult.from_int. type() builds the enum TypeCode once and
 * caches it in _type. insert and extract pass a value through an Any by way of write and read.
 */
package sellatix.cms.idl.Equipment;

public final class eXconDiagResultHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
          // Names in code order, so PASS is member 0 and NO_PATH is member 2, matching the longs
          // that write emits.
          _type = orb.create_enum_tc (sellatix.cms.idl.Equipment.eXconDiagResultHelper.id (), "eXconDiagResult", new String[] { "PASS", "FAIL", "NO_PATH"} );
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Equipment.eXconDiagResult that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // Reloads the marshalled bytes into the Any under the same TypeCode, so the Any holds the
    // encoded value.
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Equipment.eXconDiagResult extract (org.omg.CORBA.Any a)
  {
    // The Any's TypeCode is not checked; a stored long outside 0 to 2 makes from_int throw
    // BAD_PARAM.
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:Equipment/eXconDiagResult:1.0";
  }

  public static sellatix.cms.idl.Equipment.eXconDiagResult read (org.omg.CORBA.portable.InputStream istream)
  {
    return sellatix.cms.idl.Equipment.eXconDiagResult.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Equipment.eXconDiagResult value)
  {
    // A null value throws NullPointerException before anything reaches the stream.
    ostream.write_long (value.value ());
  }

}
