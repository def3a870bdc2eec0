/*
 * Marshals xWrongConnectionType to and from CORBA streams and Any values; because the exception
 * has no fields, the stream carries only its repository id.
 */
package sellatix.cms.idl.SonetTopology;

public final class xWrongConnectionTypeHelper
{
  private static org.omg.CORBA.TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type ()
  {
    // Created once on first use and kept in the static field, so later calls return the same
    // TypeCode.
    if (_type == null)
    {
      final org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
      _type = orb.create_exception_tc (id (),"xWrongConnectionType",new org.omg.CORBA.StructMember[0]);
    }
    return _type;
  }

  public static void insert (final org.omg.CORBA.Any a,final sellatix.cms.idl.SonetTopology.xWrongConnectionType that)
  {
    a.type (type ());
    final org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out,that);
    // Writing and then reading back makes the Any hold the marshaled value, tagged with this
    // TypeCode.
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.SonetTopology.xWrongConnectionType extract (final org.omg.CORBA.Any a)
  {
    final org.omg.CORBA.portable.InputStream in = a.create_input_stream ();
    return read (in);
  }

  public static String id()
  {
    return "IDL:SonetTopology/xWrongConnectionType:1.0";
  }

  public static sellatix.cms.idl.SonetTopology.xWrongConnectionType read (final org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.SonetTopology.xWrongConnectionType value = new sellatix.cms.idl.SonetTopology.xWrongConnectionType();
    // The id string is consumed and compared; a mismatch, such as the xWrongNumberOfPaths id,
    // raises MARSHAL.
    if ( ! istream.read_string().equals(id()) ) throw new org.omg.CORBA.MARSHAL("wrong id");
    return value;
  }

  public static void write (final org.omg.CORBA.portable.OutputStream ostream,final sellatix.cms.idl.SonetTopology.xWrongConnectionType value)
  {
    ostream.write_string (id ());
  }

}
